/*
 * Runs a single gun screen: each tap on the gun image removes the last bullet view, ejects a
 * spinning case, runs a recoil animation with an optional muzzle flash, plays a shot sound,
 * vibrates and stores a running shot total in shared preferences. A slide menu holds five toggles
 * that change fields read by the next shot: endless magazine, refill on empty, slow motion
 * timings, vibration and flash. onWindowFocusChanged turns measured view sizes into the pixel
 * sizes and margins that ejectCase, showMuzzleFlash and the menu use, so shots rely on it having
 * run after layout. layoutAmmo builds one numbered image view per round, and onClick removes them
 * by index as ammo falls. Sound pools and the ad banner follow the activity's pause, resume and
 * destroy calls.
 */
package com.elvito.snipershooting.activity.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.snipershooting.R;

import java.util.Random;

public class M2_6_a extends Activity implements
		View.OnClickListener {
	/**
	 * Static, so every instance of this activity shares one count; onCreate reloads it from key
	 * "lus" in preferences file "bf", and playRecoilAnimation increments it and writes it back on
	 * each shot.
	 */
	private static int shotTotal = 0;
	/** Drawable ids for the fire image, accessed by fireFrameIndex */
	private static final int[] fireFrames = { R.drawable.gnf1,
			R.drawable.gnf2, R.drawable.gnf3 };
	/**
	 * Timing fields in milliseconds, set in onCreate and switched by the b3 toggle: spin
	 * 1100/4400, move 700/4200, recoil 160/640, vibrate 75/150 for normal/slow motion, while
	 * frameDuration stays 80 in both.
	 */
	private int spinDuration;
	private int moveDuration;
	/**
	 * Bullet image size in pixels; onWindowFocusChanged sets it, but layoutAmmo recomputes both
	 * values from the screen width before adding views.
	 */
	private int ammoWidth;
	private int ammoHeight;
	private RelativeLayout gunLayout;
	/**
	 * Size and margins of each ejected case and of the flash view, in pixels, filled by
	 * onWindowFocusChanged from the gun's measured size; they stay 0 until that runs after layout,
	 * and 0 here gives zero-sized views.
	 */
	private int caseHeight;
	private int caseLeft;
	private int caseTop;
	private int caseWidth;
	private int flashHeight;
	private int flashLeft;
	private int flashTop;
	private int flashWidth;
	private int frameDuration;
	private int recoilDuration;
	private int vibrateDuration;
	private ImageView okImage;
	ImageView gunImage;
	private ImageView networkIndicator;
	private ImageView bulletView;
	private ImageView reloadButton;
	private ImageView magazineImage;
	private ImageButton settingsButton;
	SoundPool reloadSound;
	private ImageButton optionButton1;
	private ImageButton optionButton2;
	private ImageButton optionButton3;
	private ImageButton optionButton4;
	private ImageButton optionButton5;
	private AdView adView;
	private Typeface typeface;
	private TextView menuText1;
	private TextView menuText2;
	private TextView menuText3;
	private TextView menuText4;
	private TextView menuText5;
	private TextView headerText;
	RelativeLayout frameAnimLayout;
	private RelativeLayout mainLayout;
	private RelativeLayout adLayout;
	private RelativeLayout optionsLayout;
	private ScrollView menuScroll;
	private boolean endlessMagazineEnabled;
	private boolean vibrationEnabled;
	private boolean slowMotionEnabled;
	private boolean reloadLoopEnabled;
	private boolean flashEnabled;
	int reloadStreamId;
	int reloadCount;
	/**
	 * Read by showMuzzleFlash right after its increment to choose the flash's vertical offset;
	 * only the values 1 to 4 select a case there.
	 */
	int flashFrameCount;
	ImageView fireImage;
	ImageView whiteImage;
	RelativeLayout ammoLayout;
	boolean spareFlag;
	/**
	 * When true, playRecoilAnimation starts only the quick kick half; it defaults to false, so
	 * each shot starts the return leg and the flash together.
	 */
	boolean kickFirst;
	private SharedPreferences prefs;
	private AnimationSet caseAnimation;
	private AnimationDrawable flashAnimation;
	private TranslateAnimation caseMoveAnim;
	private TranslateAnimation caseSlideAnim;
	private RotateAnimation caseSpinAnim;
	private SLD slideMenu;
	private Vibrator vibrator;
	private SoundPool shotSound;
	private SoundPool emptySound;
	/**
	 * Screen density scale from onCreate; multiplies the random case travel so it spans the same
	 * number of dp on every screen.
	 */
	private float density;
	/**
	 * Delay in ms before the case's downward slide starts: 150 normally, 450 in slow motion.
	 */
	private int slideOffset;

	/**
	 * Starts the muzzle flash animation and staggers slightly random rotation
	 * and translation over the last few Views
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void showMuzzleFlash() {
		// The whole flash is skipped when the b5 toggle has turned flashEnabled off, so
		// flashFrameCount then stays unchanged too.
		if (flashEnabled) {
			// A fresh one-shot drawable is built per shot, so overlapping shots each play their
			// own 22 frames, fram37 down to fram16, and each stops on its last frame instead of
			// looping.
			flashAnimation = new AnimationDrawable();
			flashAnimation.setOneShot(true);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram37),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram36),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram35),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram34),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram33),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram32),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram31),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram30),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram29),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram28),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram27),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram26),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram25),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram24),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram23),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram22),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram21),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram20),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram19),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram18),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram17),
					frameDuration);
			flashAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram16),
					frameDuration);

			// The flash view sits inside its own new wrapper layout and is placed by the flash
			// margins from onWindowFocusChanged.
			final ImageView flashView = new ImageView(this);
			final RelativeLayout flashWrapper = new RelativeLayout(this);
			RelativeLayout.LayoutParams lytParam = new RelativeLayout.LayoutParams(
					flashWidth, flashHeight);
			lytParam.topMargin = flashTop;
			lytParam.leftMargin = flashLeft;
			flashView.setLayoutParams(lytParam);

			Random rand = new Random();
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				// Rotation is -100 to 49 degrees; setRotation and setTranslationY exist from API
				// 11, hence the SDK checks around every call.
				flashView.setRotation(rand.nextInt(150) - 100);
				// Rotations of 11 to 49 degrees push the view 1000 px down; the branches for
				// counts 1 to 4 below overwrite that offset, so the push only lasts when the count
				// is above 4.
				if (flashView.getRotation() > 10) {
					flashView.setTranslationY(1000f);
				}
			}
			// Counts calls to this method. Calls 1 to 3 shift the flash up by at most 7, 17 and 23
			// px. The fourth call removes the child at index 1 of finAn, if any.
			flashFrameCount++;

			flashWrapper.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Each shot adds another wrapper to finAn; within this method only the single removal
			// at count 4 takes one away.
			RelativeLayout finAnContainer = (RelativeLayout) findViewById(R.id.finAn);
			finAnContainer.addView(flashWrapper);
			flashWrapper.addView(flashView);
			if (flashFrameCount == 4) {
				if (finAnContainer.getChildCount() > 1)
					finAnContainer.removeViewAt(1);

				if (android.os.Build.VERSION.SDK_INT >= 11) {
					// Resets the offset to 0 at count 4, cancelling any 1000 px push from a large
					// rotation.
					flashView.setTranslationY(0);
				}
			}
			if (flashFrameCount == 1 && (android.os.Build.VERSION.SDK_INT >= 11)) {

				int curTranslation = -rand.nextInt(8);
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					flashView.setTranslationY(curTranslation);
				}
			}
			if (flashFrameCount == 2 && (android.os.Build.VERSION.SDK_INT >= 11)) {

				int curTranslation = -rand.nextInt(18);
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					flashView.setTranslationY(curTranslation);
				}
			}
			if (flashFrameCount == 3 && (android.os.Build.VERSION.SDK_INT >= 11)) {

				int curTranslation = rand.nextInt(24);
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					flashView.setTranslationY(-curTranslation);
				}
			}
			flashView.setBackgroundDrawable(flashAnimation);

			flashAnimation.setVisible(false, true);
			flashAnimation.start();
			// The runnable runs after frameDuration * 21 ms, 1680 ms at 80, while the 22 frames
			// last 22 * 80 = 1760 ms.
			flashView.postDelayed(new M2HideAndDecrementRunnable(
					this, flashView), frameDuration * 21);

		}

	}

	/** Clears the animating flag; the second argument is not used */
	static void clearAnimating(M2_6_a activity, boolean value) {
		// Resets the flag that animateMagazineIn sets to true.
		activity.animating = false;
	}

	/**
	 * Animates the reload when no more bullets remain
	 */
	final void animateMagazineIn() {
		// Loads R.anim.translate from resources on each call; the magazine view plays it once per
		// call.
		Animation slideAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.translate);
		magazineImage.startAnimation(slideAnimation);
		// Marks the magazine animation as running
		animating = true;
		// Setting the listener after startAnimation still catches the start and end, because the
		// animation only begins on the next drawn frame on this same UI thread.
		slideAnimation
				.setAnimationListener(new M2ClickableAnimListener(this));
	}

	/** Vibrates if vibration is enabled */
	private void vibrate() {
		if (vibrationEnabled) {
			// Vibrates for 75 ms normally and 150 ms in slow motion; the vibrator comes from
			// onCreate.
			vibrator.vibrate(vibrateDuration);
		}
	}

	/**
	 * Counts an action; once the limit in MaAc is reached the counter is reset
	 * and MaAc is told about it
	 */
	static void countAction(M2_6_a activity) {
		// Example with adInterval 5: the call that finds the counter at 5 resets it to 0 and then
		// raises it to 1, so the next four calls bring it back to 5 and the call after them
		// triggers again, one interstitial per adInterval calls.
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(activity);
			// new Handler() binds to the calling thread's looper, so this needs a thread with one,
			// such as the UI thread; the runnable runs 1.2 s later.
			new Handler().postDelayed(new LimitReachedRunnable(activity), 1200L);
		}
		MaAc.adCounter++;
	}

	/**
	 * Handles the recoil animation and stores the shot counter
	 */
	private void playRecoilAnimation() {
		// commit writes synchronously, so each shot waits for the preferences file to be saved
		// before its animation is built.
		shotTotal++;

		// Mode 0 is MODE_PRIVATE; the same "bf" file and "lus" key are read back in onCreate.
		prefs = getSharedPreferences("bf", 0);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("lus", shotTotal);
		ed.commit();
		// Both branches build the same animations; they differ only in the return rotation time
		// (recoilDuration + 150 here, + 100 in slow motion) and in the listener classes attached.
		if (!slowMotionEnabled) {

			AnimationSet quickAnimation = new AnimationSet(true);
			AnimationSet shotAnim = new AnimationSet(true);
			// Animations quickly rotate gun upwards when firing and more slowly
			// set it back to its default position

			RotateAnimation firstHalfRotate = new RotateAnimation(0.0f, -0.5f,
					Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
			// Kick: rotate 0 to -0.5 degrees about a pivot at x 0 and twice the view's height
			// below its top while shifting 10 px left; each part takes recoilDuration / 2, 80 ms
			// normally or 320 ms in slow motion.
			TranslateAnimation firstHalfTranslate = new TranslateAnimation(0,
					0.0f, 0, -10.0f, 0, 0, 0, 0);
			firstHalfTranslate.setDuration(recoilDuration / 2);
			firstHalfRotate.setDuration(recoilDuration / 2);
			quickAnimation.addAnimation(firstHalfRotate);
			quickAnimation.addAnimation(firstHalfTranslate);
			// Fill before with no fill after applies the transform from the start and drops it
			// when the set ends, leaving the layout at its laid-out position.
			quickAnimation.setFillAfter(false);
			quickAnimation.setFillBefore(true);

			RotateAnimation secondHalfRotate = new RotateAnimation(-0.5f, 0.0f,
					Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
			// Return leg: rotation -0.5 back to 0 and a slide from -10 px back to 0, so the gun
			// ends where it started.
			TranslateAnimation secondHalfTranslate = new TranslateAnimation(0,
					-10.0f, 0, 0.0f, 0, 0, 0, 0);
			// Return leg: 310 ms at the default 160, and 790 ms in slow motion (640 + 150).
			secondHalfTranslate.setDuration(recoilDuration + 150);
			secondHalfRotate.setDuration(recoilDuration + 150);
			shotAnim.addAnimation(secondHalfRotate);
			shotAnim.addAnimation(secondHalfTranslate);
			shotAnim.setFillAfter(false);
			shotAnim.setFillBefore(true);
			// With kickFirst set, only the quick half is started here. Its listener gets
			// shotAnim to run next, and no flash is shown on this path.
			if (kickFirst) {
				// Run first portion of the animation
				frameAnimLayout.startAnimation(quickAnimation);
			} else {
				// Run second portion together with the muzzle flash
				frameAnimLayout.startAnimation(shotAnim);
				showMuzzleFlash();
			}
			// Attached after start; an animation set only begins on the next drawn frame, so its
			// start and end are still reported to these listeners.
			quickAnimation
					.setAnimationListener(new M2FadeChainAnimListener(this,
							shotAnim));
			shotAnim.setAnimationListener(new M2FadeFlagAnimListener(
					this));

		} else {
			// Slow motion: longer durations
			AnimationSet quickAnimation = new AnimationSet(true);
			AnimationSet shotAnim = new AnimationSet(true);
			RotateAnimation firstHalfRotate = new RotateAnimation(0.0f, -0.5f,
					Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
			TranslateAnimation firstHalfTranslate = new TranslateAnimation(0,
					0.0f, 0, -10.0f, 0, 0, 0, 0);
			firstHalfTranslate.setDuration(recoilDuration / 2);
			firstHalfRotate.setDuration(recoilDuration / 2);
			quickAnimation.addAnimation(firstHalfRotate);
			quickAnimation.addAnimation(firstHalfTranslate);
			quickAnimation.setFillAfter(false);
			quickAnimation.setFillBefore(true);

			RotateAnimation secondHalfRotate = new RotateAnimation(-0.5f, 0.0f,
					Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
			TranslateAnimation secondHalfTranslate = new TranslateAnimation(0,
					-10.0f, 0, 0.0f, 0, 0, 0, 0);
			secondHalfTranslate.setDuration(recoilDuration + 150);
			// In this branch the rotation returns in 740 ms and the slide in 790 ms at
			// recoilDuration 640.
			secondHalfRotate.setDuration(recoilDuration + 100);
			shotAnim.addAnimation(secondHalfRotate);
			shotAnim.addAnimation(secondHalfTranslate);
			shotAnim.setFillAfter(false);
			shotAnim.setFillBefore(true);
			if (kickFirst) {
				frameAnimLayout.startAnimation(quickAnimation);
			} else {
				// Run second portion together with the muzzle flash
				frameAnimLayout.startAnimation(shotAnim);
				showMuzzleFlash();
			}
			// Slow motion attaches M2ChainAnimListener and M2ClickableFlagAnimListener where the
			// normal branch attaches the Fade variants.
			quickAnimation
					.setAnimationListener(new M2ChainAnimListener(this,
							shotAnim));
			shotAnim.setAnimationListener(new M2ClickableFlagAnimListener(
					this));
		}
	}

	/** The index of the current frame in fireFrames */
	private int fireFrameIndex = 0;

	/**
	 * Shows the fire image and ejects a spent case from the gun
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void ejectCase() {
		// Advanced before use, so the first shot shows gnf2, then gnf3, then the index reaches 3,
		// resets to 0 and shows gnf1.
		fireFrameIndex++;
		if (fireFrameIndex >= fireFrames.length)
			fireFrameIndex = 0;
		fireImage.setImageResource(fireFrames[fireFrameIndex]);
		// Fire and white images show only while ammo is above 0; onClick calls this before
		// decrementing, so the last round still shows them, with runnables posted to both 50 ms
		// later.
		if (ammo > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(
					new M2HideFireRunnable(this), 50);
			whiteImage.postDelayed(new M2HideWhiteRunnable(
					this), 50);
		}
		final Random rand = new Random();

		// A new case view per shot, placed by the case margins from onWindowFocusChanged.
		ImageView viewCase = new ImageView(this);
		RelativeLayout.LayoutParams caseParams = new RelativeLayout.LayoutParams(
				caseWidth, caseHeight);
		caseParams.leftMargin = caseLeft;
		caseParams.topMargin = caseTop;
		viewCase.setLayoutParams(caseParams);
		viewCase.setImageResource(R.drawable.silver_ca);
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			// Random tilt of -50 to -1 degrees about both X and Y gives each case a different
			// perspective.
			viewCase.setRotationX(rand.nextInt(50) - 50);
			viewCase.setRotationY(rand.nextInt(50) - 50);
		}

		// If too many cases are being ejected already, remove the oldest one
		// first
		RelativeLayout caseViews = (RelativeLayout) findViewById(R.id.caura_lay);
		// Keeps at most five case views: with five already present, the oldest at index 0 goes
		// before the new one is added.
		if (caseViews.getChildCount() > 4) {
			caseViews.removeViewAt(0);
		}
		caseViews.addView(viewCase);

		caseAnimation = new AnimationSet(true);
		// viewLeft is always 0, so the move starts at the case's own position.
		float viewLeft = 0.0f * density;
		// Upward travel of (nextInt(100) + 30) * -2 * density, from -60 to -258 dp; e.g. 20 drawn
		// at density 2 gives 50 * -2 * 2 = -200 px.
		float viewTop = (rand.nextInt(100) + 30) * -2 * density;
		// Moves from the start point to 0..-179 dp in X and up by viewTop in Y over moveDuration.
		caseMoveAnim = new TranslateAnimation(0, viewLeft, 0,
				-rand.nextInt(180) * density, 0, 0, 0, viewTop);
		caseMoveAnim.setDuration(moveDuration);

		// Second translation in parent fractions, added to the first: X ends between -0.4 and 0.1
		// of the parent width, Y between 2 and 3 parent heights down, well past the parent's
		// bottom edge.
		caseSlideAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, rand.nextFloat() / -2 + 0.1f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				rand.nextFloat() + 2);
		caseSpinAnim = new RotateAnimation(-2f, -1360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		caseSpinAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		caseSpinAnim.setDuration(spinDuration);
		caseSpinAnim.setRepeatMode(Animation.RESTART);
		// A negative start offset of 0 to -549 ms begins each case's spin part way through, so
		// cases ejected in a row do not turn in step.
		caseSpinAnim.setStartOffset(-rand.nextInt(550));
		caseSpinAnim.setRepeatCount(5);
		// The slide waits slideOffset ms (150 or 450) before moving, so the case first rises and
		// then drops.
		caseSlideAnim.setStartOffset(slideOffset);
		caseSlideAnim.setDuration(moveDuration);
		caseAnimation.addAnimation(caseSpinAnim);
		caseAnimation.addAnimation(caseSlideAnim);
		caseAnimation.addAnimation(caseMoveAnim);
		// The set shares one interpolator (constructor argument true), so this
		// accelerate-decelerate curve is applied to all three children.
		caseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// Fill after keeps each case at its end position until the five-view limit removes it.
		caseAnimation.setFillAfter(true);

		viewCase.startAnimation(caseAnimation);
	}

	/** Handles taps on the gun, the settings button and the option buttons */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_gun:
			// While the slide menu is open, a gun tap only closes it and fires nothing.
			if (slideMenu.isOpen()) {
				slideMenu.toggle();
			} else {
				if (ammoLayout.getChildCount() >= 0) {

					// Firing needs the reload button hidden; it is shown when ammo reaches 0 and
					// hidden again by layoutAmmo.
					if (reloadButton.getVisibility() == View.INVISIBLE) {

						// Bullet views are added in order, so ammo - 1 is the index of the last
						// remaining one; e.g. with ammo 10 the tap removes view 9 and leaves ammo
						// 9.
						int curAmmoValue = ammo - 1;
						// reloadCount starts at 4 and is set to -1 only when ammo is 2 or less at
						// that point. A looped reload adds one to it.
						if (reloadCount == 4) {
							if (ammo <= 2) {
								reloadCount = -1;
							}
						}

						// With the endless magazine on, a shot never changes ammo and removes no
						// bullet view, so the magazine never runs out.
						if (endlessMagazineEnabled) {
							playRecoilAnimation();
							shotSound.play(shotSoundId, 1, 1, 0, 0, 1);

							vibrate();

							ejectCase();
						} else {
							if (ammo >= 0) {
								ammoLayout.removeViewAt(curAmmoValue);
							}
							// ammo is checked before the decrement below, so the shot made at ammo
							// 1 still fires and leaves ammo at 0.
							if (ammo > 0) {
								ejectCase();
								playRecoilAnimation();
								vibrate();
								shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
							} else {
								if (reloadLoopEnabled) {

									ammo = magazineSize;

									animateMagazineIn();

									ammoLayout.removeAllViews();

									layoutAmmo(ammo, bulletImage);

								} else {
									emptySound.play(emptySoundId, 1,
											1, 0, 0, 1);
								}
							}
							ammo--;
						}
					}
					int showNormalReloadButton = ammoLayout.getChildCount();

					// Reached on the tap that takes ammo to 0, since the check runs after the
					// decrement.
					if (ammo == 0) {
						// Shows the reload button instead
						reloadButton.setVisibility(View.VISIBLE);
					}
					// Empty magazine: okImage swings from 20 degrees back to 0 about its top
					// centre in 70 ms and the empty sound plays; with reload looping on the
					// magazine refills at once, and layoutAmmo hides the reload button again, so
					// the next tap fires.
					if (reloadButton.getVisibility() == View.VISIBLE
							&& ammo == 0) {
						RotateAnimation buounceAnim = new RotateAnimation(
								20.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						buounceAnim.setDuration(70);
						buounceAnim.setFillAfter(true);
						okImage.startAnimation(buounceAnim);
						emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
						if (reloadLoopEnabled) {
							ammoLayout.removeAllViews();
							ammo = magazineSize;
							reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
							reloadCount++;
							layoutAmmo(ammo, bulletImage);
						} else {
							emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
						}
					}
				}
			}
			break;

		// The settings button and the menu key in onKeyDown both toggle the same slide menu.
		case R.id.settingsid:
			slideMenu.toggle();
			break;

		case R.id.b1:
			// Turning the endless magazine on always refills to 10 and redraws the bullets.
			if (!endlessMagazineEnabled) {
				optionButton1.setImageResource(R.drawable.che_on);
				endlessMagazineEnabled = true;
				ammo = 10;
				ammoLayout.removeAllViews();
				layoutAmmo(ammo, bulletImage);
			} else {
				optionButton1.setImageResource(R.drawable.che_off);
				endlessMagazineEnabled = false;
			}
			break;
		case R.id.b2:
			// Reload looping is read only in the gun tap path, when the magazine runs empty.
			if (!reloadLoopEnabled) {
				optionButton2.setImageResource(R.drawable.che_on);
				reloadLoopEnabled = true;
			} else {
				optionButton2.setImageResource(R.drawable.che_off);
				reloadLoopEnabled = false;
			}
			break;
		case R.id.b3:
			if (!slowMotionEnabled) {
				optionButton3.setImageResource(R.drawable.che_on);
				slowMotionEnabled = true;
				// Slow motion scales the case spin 4x, case travel 6x, recoil 4x, vibration 2x and
				// slide delay 3x; frameDuration stays 80, so the flash runs at the same speed.
				spinDuration = 4400;
				moveDuration = 4200;
				recoilDuration = 640;
				vibrateDuration = 150;
				frameDuration = 80;
				slideOffset = 450;
			} else {
				optionButton3.setImageResource(R.drawable.che_off);
				slowMotionEnabled = false;
				// These equal the defaults set in onCreate, so turning slow motion off restores
				// the starting timings.
				spinDuration = 1100;
				moveDuration = 700;
				recoilDuration = 160;
				vibrateDuration = 75;
				slideOffset = 150;
				frameDuration = 80;
			}
			break;
		case R.id.b4:
			// The vibration and flash toggles only flip flags that vibrate and showMuzzleFlash
			// read on the next shot.
			if (!vibrationEnabled) {
				optionButton4.setImageResource(R.drawable.che_on);
				vibrationEnabled = true;
			} else {
				optionButton4.setImageResource(R.drawable.che_off);
				vibrationEnabled = false;
			}

			break;
		case R.id.b5:
			if (!flashEnabled) {
				optionButton5.setImageResource(R.drawable.che_on);
				flashEnabled = true;
			} else {
				optionButton5.setImageResource(R.drawable.che_off);
				flashEnabled = false;
			}
			break;
		}
	}

	/**
	 * magazineSize is declared before ammo, so field initialisation gives ammo its value of 10; a
	 * refill in onClick also resets ammo to it.
	 */
	private int magazineSize = 10;
	/**
	 * Drawable passed to layoutAmmo for each bullet view.
	 */
	int bulletImage = R.drawable.silv_1;
	/** The id of the shot sound */
	private int shotSoundId = 1;
	/** The id of the empty magazine sound */
	private int emptySoundId = 1;
	/** The id of the reload sound */
	int reloadSoundId = 1;
	int ammo = magazineSize;

	/**
	 * Sets up the views, fonts, sounds and the ad banner.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_2_6_a);

		adLayout = (RelativeLayout) findViewById(R.id.ad_rel);
		prefs = getSharedPreferences("bf", 0);
		prefs.getInt("lus", 0);
		// Restores the stored total into the static counter so counting continues across launches.
		shotTotal = prefs.getInt("lus", 0);
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Marks the emulator as a test device so ads loaded there are test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();

		// Start loading the ad.
		adView.loadAd(adRequest);
		// The AdView becomes a child of adLayout; onWindowFocusChanged checks that container's
		// child count.
		adLayout.addView(adView);
		density = getResources().getDisplayMetrics().density;
		// Volume keys then adjust the music stream, stream type 3, which the sound pools below
		// play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ammoLayout = (RelativeLayout) findViewById(R.id.genMun);
		menuScroll = (ScrollView) findViewById(R.id.scrl_menu);
		frameAnimLayout = (RelativeLayout) findViewById(R.id.frAnim);
		fireImage = (ImageView) findViewById(R.id.fireImage);
		frameAnimLayout = (RelativeLayout) findViewById(R.id.frAnim);
		findViewById(R.id.finAn);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		slideMenu = (SLD) findViewById(R.id.slide);
		findViewById(R.id.tab);
		findViewById(R.id.tab2);
		settingsButton = (ImageButton) findViewById(R.id.settingsid);
		optionsLayout = (RelativeLayout) findViewById(R.id.options_rel);
		whiteImage = (ImageView) findViewById(R.id.white);
		findViewById(R.id.sdneki);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/amuro.ttf");
		menuText1 = (TextView) findViewById(R.id.t1);
		menuText2 = (TextView) findViewById(R.id.t2);
		menuText3 = (TextView) findViewById(R.id.t3);
		menuText4 = (TextView) findViewById(R.id.t5);
		menuText5 = (TextView) findViewById(R.id.t6);
		headerText = (TextView) findViewById(R.id.header_id);
		networkIndicator = (ImageView) findViewById(R.id.someid);
		optionButton1 = (ImageButton) findViewById(R.id.b1);
		optionButton2 = (ImageButton) findViewById(R.id.b2);
		optionButton3 = (ImageButton) findViewById(R.id.b3);
		optionButton4 = (ImageButton) findViewById(R.id.b4);
		optionButton5 = (ImageButton) findViewById(R.id.b5);
		magazineImage = (ImageView) findViewById(R.id.mag_id);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_lay);

		gunImage = (ImageView) findViewById(R.id.image_gun);

		okImage = (ImageView) findViewById(R.id.ok_image);

		reloadButton = (ImageView) findViewById(R.id.mun_id);

		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		optionButton5.setOnClickListener(this);
		gunImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);

		menuText1.setTextColor(getResources().getColor(R.color.sivv));
		menuText2.setTextColor(getResources().getColor(R.color.sivv));
		menuText3.setTextColor(getResources().getColor(R.color.sivv));
		menuText4.setTextColor(getResources().getColor(R.color.sivv));
		menuText5.setTextColor(getResources().getColor(R.color.sivv));

		menuText1.setTypeface(typeface);
		menuText2.setTypeface(typeface);
		menuText3.setTypeface(typeface);
		menuText4.setTypeface(typeface);
		menuText5.setTypeface(typeface);
		headerText.setTypeface(typeface);

		menuText1.setMaxLines(1);
		menuText2.setMaxLines(1);
		menuText3.setMaxLines(1);
		menuText4.setMaxLines(1);
		menuText5.setMaxLines(1);
		headerText.setMaxLines(1);

		// Default (non-slow) mode values
		spinDuration = 1100;
		moveDuration = 700;
		recoilDuration = 160;
		vibrateDuration = 75;
		frameDuration = 80;
		slideOffset = 150;
		flashEnabled = true;
		endlessMagazineEnabled = false;
		reloadLoopEnabled = false;
		vibrationEnabled = true;
		slowMotionEnabled = false;
		// Each pool allows two overlapping streams on stream type 3 (STREAM_MUSIC) at source
		// quality 0.
		shotSound = new SoundPool(2, 3, 0);
		emptySound = new SoundPool(2, 3, 0);
		reloadSound = new SoundPool(2, 3, 0);
		// load returns the sample id that play uses in onClick, replacing the initial value 1;
		// loading runs asynchronously.
		shotSoundId = shotSound.load(this, R.raw.snipershot1got, 1);
		emptySoundId = emptySound.load(this, R.raw.ggggg_empty, 1);
		reloadSoundId = reloadSound.load(this, R.raw.ggggg_reload, 1);// recharge
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		getSystemService(AUDIO_SERVICE);
		reloadButton.setImageResource(R.drawable.reload_bu);
		reloadButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Hidden at start; onClick shows it when the magazine empties and layoutAmmo hides it.
		reloadButton.setVisibility(View.INVISIBLE);
		reloadCount = 4;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		reloadButton.setOnClickListener(new M2PlayRoundClickListener(
				this));

		// Shown later by onWindowFocusChanged only when an active network connection exists.
		networkIndicator.setVisibility(View.INVISIBLE);
		// The gun takes no taps until the delayed runnable enables it again
		gunImage.setClickable(false);
		gunImage.postDelayed(new RefreshAndEnableRunnable(
				this), 500);
		Button scopeButton = (Button)findViewById(R.id.dragunov_scope);
		scopeButton.setOnClickListener(new OpenSc5ClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The pools are released before super.onDestroy, and the AdView is destroyed only if it
		// was created.
		shotSound.release();
		emptySound.release();
		reloadSound.release();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// The menu key toggles the slide menu and reports the event handled; every other key goes
		// to the default handling.
		case KeyEvent.KEYCODE_MENU:

			slideMenu.toggle();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/** Pauses the sound pools and the ad until the activity is resumed */
	@Override
	protected void onPause() {
		// autoPause pauses every active stream in each pool; autoResume in onResume restarts only
		// those streams.
		shotSound.autoPause();
		emptySound.autoPause();
		reloadSound.autoPause();
		if (adView != null) {
			adView.pause();
		}
		super.onPause();

	}

	/** Resumes the sound pools and the ad */
	@Override
	protected void onResume() {
		shotSound.autoResume();
		emptySound.autoResume();
		reloadSound.autoResume();

		if (adView != null) {
			adView.resume();
		}
		super.onResume();

	}
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus gain and loss, so every size below is recomputed each time; before
		// the first layout the measured sizes are 0 and so is every derived size. (screenHeight -
		// viewHeight) / 2 is the top edge of a vertically centred view and offsets each top
		// margin.
		int gunLayoutmyHight = getResources().getDisplayMetrics().heightPixels;
		float gunLayoutmyW = gunImage.getMeasuredWidth();
		float gunLayoutmyH = gunImage.getMeasuredHeight();
		float mainLayoutmyW = gunLayout.getMeasuredWidth();
		// Runs while adLayout holds fewer than two children; the AdView added in onCreate is one
		// of them.
		if (adLayout.getChildCount() < 2) {

			RelativeLayout.LayoutParams mainRelLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (gunLayoutmyW * 0.01509965F));
			// The indicator spans the full width and is as tall as 1.5% of the gun width.
			networkIndicator.setLayoutParams(mainRelLayoutParams);
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// Shown only with a connected active network; this block never hides it again.
			if (netInfo != null && netInfo.isConnected()) {
				networkIndicator.setVisibility(View.VISIBLE);
			}

		}
		// Worked example for a gun measured 1000 x 500 px on a 720 px tall screen: okWidth 16,
		// okHeight 30, okLeft 384, okTop 110 + 295.4 = 405.4, stored as 404 after the -1 and
		// truncation.
		int okWidth = (int) (gunLayoutmyW * 0.01603364F);
		int okHeight = (int) (0.0610695F * gunLayoutmyH);
		RelativeLayout.LayoutParams okLytParam = new RelativeLayout.LayoutParams(okWidth, okHeight);
		int okLeft = (int) (gunLayoutmyW * 0.38491818F);
		float okTop = (gunLayoutmyHight - gunLayoutmyH) / 2.0F + 0.5907627F * gunLayoutmyH;
		okLytParam.leftMargin = okLeft;
		okLytParam.topMargin = (int) (okTop - 1); // okImage
		okImage.setLayoutParams(okLytParam);

		// Same example: case 64 x 21 px at left 399 and top (int)(110 + 232.95 - 1) = 341.
		caseWidth = (int) (0.064909F * gunLayoutmyW);
		caseHeight = (int) (0.0429593F * gunLayoutmyH);

		float caseTopValue = (gunLayoutmyHight - gunLayoutmyH) / 2.0F + 0.4659009F * gunLayoutmyH;
		caseLeft = (int) (0.3994292F * gunLayoutmyW);
		caseTop = (int) (caseTopValue - 1);

		// All of these read mainLayout; gunLayoutmyH1 holds the main layout's height.
		float mainLayoutmyW1 = mainLayout.getMeasuredWidth();
		float gunLayoutmyH1 = mainLayout.getMeasuredHeight();
		float mainLayoutmyW2 = mainLayout.getMeasuredWidth();
		float mainLayoutmyH1 = mainLayout.getMeasuredHeight();
		float mainLayoutmyW3 = mainLayout.getMeasuredWidth();
		

		// The menu is 30% of the main layout width and full height.
		FrameLayout.LayoutParams menuScrollLayoutParams = new FrameLayout.LayoutParams(
				(int) (mainLayoutmyW3 * 0.3000364F), LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(menuScrollLayoutParams);

		// Each option button is 24.3% of the main width by 14.1% of its height; b2 to b5 sit BELOW
		// the previous one, so their shared top margin is a gap above each button rather than a
		// screen position.
		RelativeLayout.LayoutParams b1LytParam = new RelativeLayout.LayoutParams(
				(int) (0.2426036F * mainLayoutmyW1), (int) (0.1411695F * gunLayoutmyH1));
		float b1Top = (gunLayoutmyHight - gunLayoutmyH1) / 2.0F + 0.017963F * gunLayoutmyH1;
		b1LytParam.topMargin = ((int) (b1Top - 1));

		optionButton1.setLayoutParams(b1LytParam);

		RelativeLayout.LayoutParams b2LytParam = new RelativeLayout.LayoutParams(
				(int) (0.2426036F * mainLayoutmyW1), (int) (0.14117F * gunLayoutmyH1));

		b2LytParam.addRule(RelativeLayout.BELOW, optionButton1.getId());

		float b2Top = (gunLayoutmyHight - gunLayoutmyH1) / 2.0F + 0.017963F * gunLayoutmyH1;
		b2LytParam.topMargin = ((int) (b2Top - 1));
		optionButton2.setLayoutParams(b2LytParam);

		RelativeLayout.LayoutParams b3LytParam = new RelativeLayout.LayoutParams(
				(int) (0.2426036F * mainLayoutmyW1), (int) (0.14117F * gunLayoutmyH1));

		b3LytParam.addRule(RelativeLayout.BELOW, optionButton2.getId());

		float b3Top = (gunLayoutmyHight - gunLayoutmyH1) / 2.0F + 0.017963F * gunLayoutmyH1;
		b3LytParam.topMargin = ((int) (b3Top - 1));
		optionButton3.setLayoutParams(b3LytParam);

		RelativeLayout.LayoutParams b4LytParam = new RelativeLayout.LayoutParams(
				(int) (0.2426036F * mainLayoutmyW1), (int) (0.14117F * gunLayoutmyH1));

		b4LytParam.addRule(RelativeLayout.BELOW, optionButton3.getId());

		float b4Top = (gunLayoutmyHight - gunLayoutmyH1) / 2.0F + 0.017963F * gunLayoutmyH1;
		b4LytParam.topMargin = ((int) (b4Top - 1));

		optionButton4.setLayoutParams(b4LytParam);

		RelativeLayout.LayoutParams b5LytParam = new RelativeLayout.LayoutParams(
				(int) (0.2426036F * mainLayoutmyW1), (int) (0.14117F * gunLayoutmyH1));

		b5LytParam.addRule(RelativeLayout.BELOW, optionButton4.getId());

		float b5Top = 0.017963F * gunLayoutmyH1 + (gunLayoutmyHight - gunLayoutmyH1) / 2.0F;
		b5LytParam.topMargin = ((int) (b5Top - 1));

		optionButton5.setLayoutParams(b5LytParam);

		// Setup of standard menu options
		RelativeLayout.LayoutParams t1LytParam = new RelativeLayout.LayoutParams(
				(int) (0.9926037F * mainLayoutmyW2), (int) (0.18117F * mainLayoutmyH1));

		menuText1.setLayoutParams(t1LytParam);

		RelativeLayout.LayoutParams t2LytParam = new RelativeLayout.LayoutParams(
				(int) (0.5926036F * mainLayoutmyW2), (int) (0.0611695F * mainLayoutmyH1));

		// Texts t2 to t5 stack below the previous text with margins of 3.9%, 8.8%, 9.9% and 9.9%
		// of the main height plus the centring offset.
		t2LytParam.addRule(RelativeLayout.BELOW, menuText1.getId());

		float t2Top = (gunLayoutmyHight - mainLayoutmyH1) / 2.0F + 0.0389627F * mainLayoutmyH1;
		t2LytParam.topMargin = ((int) (t2Top - 1));
		menuText2.setLayoutParams(t2LytParam);

		RelativeLayout.LayoutParams t3LytParam = new RelativeLayout.LayoutParams(
				(int) (0.5926036F * mainLayoutmyW2), (int) (0.0611695F * mainLayoutmyH1));

		t3LytParam.addRule(RelativeLayout.BELOW, menuText2.getId());

		float t3Top = (gunLayoutmyHight - mainLayoutmyH1) / 2.0F + 0.0879627F * mainLayoutmyH1;
		t3LytParam.topMargin = ((int) (t3Top - 1));
		menuText3.setLayoutParams(t3LytParam);

		RelativeLayout.LayoutParams t4LytParam = new RelativeLayout.LayoutParams(
				(int) (0.5926036F * mainLayoutmyW2), (int) (0.0611695F * mainLayoutmyH1));

		t4LytParam.addRule(RelativeLayout.BELOW, menuText3.getId());

		float t4Top = (gunLayoutmyHight - mainLayoutmyH1) / 2.0F + 0.0989627F * mainLayoutmyH1;
		t4LytParam.topMargin = ((int) (t4Top - 1));
		menuText4.setLayoutParams(t4LytParam);

		RelativeLayout.LayoutParams t5LytParam = new RelativeLayout.LayoutParams(
				(int) (0.5926036F * mainLayoutmyW2), (int) (0.0611695F * mainLayoutmyH1));

		t5LytParam.addRule(RelativeLayout.BELOW, menuText4.getId());

		float t5Top = (gunLayoutmyHight - mainLayoutmyH1) / 2.0F + 0.0989627F * mainLayoutmyH1;
		t5LytParam.topMargin = ((int) (t5Top - 1));
		menuText5.setLayoutParams(t5LytParam);

		// Smaller text relative to the width on wide screens
		if (mainLayoutmyW1 > 1300.0f) {
			// setTextSize(float) takes sp; e.g. a main width of 1920 gives 24 sp items and a
			// header of about 31 sp, while 1280 falls in the other branch with 32 sp and 40 sp.
			menuText1.setTextSize(1.0f * mainLayoutmyW2 / 80.0f);
			menuText2.setTextSize(1.0f * mainLayoutmyW2 / 80.0f);
			menuText3.setTextSize(1.0f * mainLayoutmyW2 / 80.0f);
			menuText4.setTextSize(1.0f * mainLayoutmyW2 / 80.0f);
			menuText5.setTextSize(1.0f * mainLayoutmyW2 / 80.0f);
			headerText.setTextSize(1.0f * mainLayoutmyW2 / 62.0f);
		} else {
			menuText1.setTextSize(1.0f * mainLayoutmyW2 / 40.0f);
			menuText2.setTextSize(1.0f * mainLayoutmyW2 / 40.0f);
			menuText3.setTextSize(1.0f * mainLayoutmyW2 / 40.0f);
			menuText4.setTextSize(1.0f * mainLayoutmyW2 / 40.0f);
			menuText5.setTextSize(1.0f * mainLayoutmyW2 / 40.0f);
			headerText.setTextSize(1.0f * mainLayoutmyW2 / 32.0f);
		}

		RelativeLayout.LayoutParams optionsLayoutparams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The options block starts about 78% of the main layout height down.
		float optionsTop = (gunLayoutmyHight - mainLayoutmyH1) / 2.0F + 0.7789627F * mainLayoutmyH1;
		optionsLayoutparams.topMargin = ((int) (optionsTop - 1));
		optionsLayout.setLayoutParams(optionsLayoutparams);

		int settingsWidth = (int) (mainLayoutmyW2 * 0.19236363F);
		int settingsHeight = (int) (0.30236363F * mainLayoutmyH1);
		RelativeLayout.LayoutParams settingsIdParams = new RelativeLayout.LayoutParams(settingsWidth, settingsHeight);
		// Settings button: 19.2% by 30.2% of the main layout, pinned to the right edge.
		settingsIdParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		settingsButton.setLayoutParams(settingsIdParams);

		// Same 1000 x 500 example: fire image 69 x 36 px at left 916, top (int)(110 + 214.95 - 1)
		// = 323.
		int fireWidth = (int) (gunLayoutmyW * 0.06990364F);
		int fireHeight = (int) (0.0731695F * gunLayoutmyH);
		float fireTop = (gunLayoutmyHight - gunLayoutmyH) / 2.0F + 0.4299027F * gunLayoutmyH;
		RelativeLayout.LayoutParams fireImageParams = new RelativeLayout.LayoutParams(fireWidth, fireHeight);

		fireImageParams.topMargin = (int) (fireTop - 1);
		fireImageParams.leftMargin = (int) (0.9160819F * gunLayoutmyW);
		fireImage.setLayoutParams(fireImageParams);
		// Flash: 94 x 150 px at left 862, top (int)(110 + 160.03 - 1) = 269; showMuzzleFlash reads
		// these.
		flashWidth = (int) (0.09410364F * gunLayoutmyW);
		flashHeight = (int) (0.3000819F * gunLayoutmyH);

		flashLeft = (int) (0.8620819F * gunLayoutmyW);
		float flashTopValue = (gunLayoutmyHight - gunLayoutmyH) / 2.0F + 0.3200627F * gunLayoutmyH;
		flashTop = (int) (flashTopValue - 1);

		// Replaced by layoutAmmo before it adds any bullet view.
		ammoWidth = (int) (0.02410364F * gunLayoutmyW);
		ammoHeight = (int) (0.1000819F * gunLayoutmyH);
	}

	/**
	 * Lays out one bullet image per round in rows of ten below the gun
	 */
	public final void layoutAmmo(int ammo, int drawableImage) {
		// Looks up the same genMun layout that ammoLayout holds.
		RelativeLayout ammoLayout1 = (RelativeLayout) findViewById(R.id.genMun);

		// Full rows of ten and the remainder; with ammo 10, intBox is 1 and extraBoxCount 0,
		// giving one row of ten views with ids 1000 to 1009.
		int intBox = ammo / 10;
		int extraBoxCount = ammo % 10;
		float imageViewWidth = gunImage.getMeasuredWidth();
		float mainLayoutmyW = mainLayout.getMeasuredWidth();
		// Any call hides the reload button, which reopens the gun tap path in onClick.
		reloadButton.setVisibility(View.INVISIBLE);
		float imageViewHight = gunImage.getMeasuredHeight();
		int topIdRule;
		int ammoid;
		toreturn: {
			// Main layouts 1200 px or wider get narrower bullets: for a 1000 x 500 px gun, 17 x 75
			// px instead of 26 x 115 px; both branches start ids at 1000 and place the first row
			// below the gun image.
			if (mainLayoutmyW >= 1200.0f) {
				ammoWidth = (int) (0.01710364f * imageViewWidth);
				ammoHeight = (int) (0.1500819f * imageViewHight);
				ammoid = 1000;
				 topIdRule = R.id.image_gun;
				break toreturn;
			} else {
				ammoWidth = (int) (0.02610364f * imageViewWidth);
				ammoHeight = (int) (0.2300819f * imageViewHight);
				ammoid = 1000;
				 topIdRule = R.id.image_gun;
				break toreturn;
			}

		}
		while (intBox > 0) {
			int size;
			// The shortened row is used only on the final pass and only when there is a remainder;
			// every other pass lays out ten.
			if (intBox == 1 & extraBoxCount != 0) {
				size = Math.min(10, extraBoxCount);// last row with a remainder
			} else {

				size = 10;// full row
			}
			for (int child = 0; child < size; child++) {// one row of bullet images

				bulletView = new ImageView(this);// an imageview to add a bullet
													// image
				bulletView.setId(ammoid);

				bulletView.setImageResource(drawableImage);

				RelativeLayout.LayoutParams bulletlayoutParam = new RelativeLayout.LayoutParams(
						ammoWidth, ammoHeight);
				bulletView.setAdjustViewBounds(true);
				// The first bullet of each row aligns to the left edge; the rest sit RIGHT_OF the
				// previous view, found by id - 1, so the ids must stay consecutive.
				if (child == 0) {
					bulletlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
							RelativeLayout.TRUE);
				} else {
					bulletlayoutParam.addRule(RelativeLayout.RIGHT_OF,
							bulletView.getId() - 1);
				}
				// Every bullet in a row sits below topIdRule: the gun image for the first row,
				// then the last bullet of the row above.
				bulletlayoutParam.addRule(RelativeLayout.BELOW, topIdRule);
				bulletView.setLayoutParams(bulletlayoutParam);
				// Views are added in order, so a child's index matches its round number; onClick
				// removes the last one at ammo - 1.
				ammoLayout1.addView(bulletView);// adds the bullet image to the
												// Relative Layout

				++ammoid;
			}
			--intBox;
			// ammoid has already moved past the row, so ammoid - 1 is that row's last bullet.
			topIdRule = ammoid - 1;
		}

	}

	@Override
	public void onBackPressed() {
		
		// When close() returns false, mainLayout is emptied if it holds more than five children
		// and the default back handling runs; when it returns true, the menu is toggled and the
		// activity stays.
		if (!slideMenu.close()) {
			for (int i = 0; i < 20; i++) {
				while (mainLayout.getChildCount() > 5) {
					mainLayout.removeAllViews();
				}
			}
			super.onBackPressed();
		}else{
	slideMenu.toggle();

	}
	}

	/**
	 * Starts true; animateMagazineIn sets it and clearAnimating resets it.
	 */
	boolean animating = true;
}
