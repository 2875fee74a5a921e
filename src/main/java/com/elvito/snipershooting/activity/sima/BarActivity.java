/*
 * Runs a gun screen on which each shot removes one bullet icon from a magazine row, plays a sound,
 * can vibrate, kicks the gun layout back, ejects a spinning shell and can puff smoke. fire() is
 * the centre: onClick calls it for the gun image and it reads the menu flags set by onClick.
 * onWindowFocusChanged sizes and places the overlays as fractions of the measured gun image and
 * main layout, and stores the shell and smoke geometry that ejectShell and showSmoke read later. A
 * menu of five toggles switches those flags and the timing fields. The total shot count is kept in
 * the preference file "bf" under the key "lus", and finished recoil animations drive MaAc's
 * interstitial counter.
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
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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

public class BarActivity extends Activity implements View.OnClickListener {
	/**
	 * Layout moved by recoil(): a short kick back and a slower return.
	 */
	RelativeLayout frameAnimLayout;
	private RelativeLayout adLayout;
	/**
	 * Geometry for the smoke view (fin*, mun*) and the shell view (shell*), in pixels.
	 * onWindowFocusChanged sets them from the measured gun size, so shots fired before that use
	 * zero sizes.
	 */
	private int finLeftMargin;
	private int finTopMargin;
	private int munWidth;
	private int munHeight;
	ImageView fireImage;
	private int shellWidth;
	private int shellHeight;
	private int shellLeftMargin;
	private int shellTopMargin;
	/**
	 * Bullet icon size. onWindowFocusChanged sets it, and fillMagazine overwrites it on each
	 * refill.
	 */
	private int markWidth;
	private int markHeight;
	/**
	 * Timing fields in milliseconds. onCreate sets the normal values and the b3 toggle switches
	 * between the normal and the slow set.
	 */
	private int rotateDuration;
	private int shiftDuration;
	/**
	 * Drawable for each bullet icon and the size of a full magazine, used by each refill.
	 */
	int bulletRes = R.drawable.ffty_cl1;
	private int maxAmmo = 10;
	private int animDuration;
	private int vibrateDuration;
	int delayMs;
	private int frameDuration;
	private int startOffset;
	private AdView adView;
	private RelativeLayout mainLayout;
	private SLD slideMenu;
	private Vibrator vibrator;
	private ImageButton settingsButton;
	private RelativeLayout optionsLayout;
	ImageView whiteImage;
	private TextView titleText1;
	private TextView titleText2;
	private TextView titleText3;
	private TextView titleText5;
	private TextView titleText6;
	private TextView headerText;
	private Typeface typeface;
	private float density;
	/**
	 * Three separate pools (reload, click, shot), each allowing two streams. The *SoundId fields
	 * hold the IDs that load() returns in onCreate.
	 */
	SoundPool reloadSound;
	private SoundPool clickPool;
	private SoundPool shotPool;
	private ImageView wifiBar;
	// GUN
	private int shotSoundId = 1;
	private int clickSoundId = 1;
	int reloadSoundId = 1;
	RelativeLayout munLayout;
	private ImageView ammoImage;
	/**
	 * Rounds left. Bullet icons in munLayout are indexed 0..ammo-1, so fire() removes the icon at
	 * ammo-1, the one added last.
	 */
	int ammo = 10;
	private RelativeLayout gunLayout;
	ImageView gunImage;
	private ImageView okImage;
	private ImageView reloadImage;
	private ImageButton modeToggle;
	private ImageButton autoReloadToggle;
	private ImageButton slowToggle;
	private ImageButton vibrateToggle;
	private ImageButton animToggle;
	private ImageView magImage;
	private ScrollView menuScroll;
	/**
	 * Menu flags toggled in onClick. modeOn makes shots not use up ammo, and autoReloadOn refills
	 * the magazine when it runs empty.
	 */
	private boolean modeOn;
	private boolean vibrateOn;
	private boolean slowOn;
	private boolean autoReloadOn;
	private boolean animOn;

	 private AnimationDrawable smokeDrawable;
	 boolean unusedFlag;
	/**
	 * Muzzle flash images that ejectShell cycles through, one per shot.
	 */
	private static final int[] fireFrames = { R.drawable.gnf1, R.drawable.gnf2,
			R.drawable.gnf3 };
	int shotCount;
	/**
	 * True while the magazine slide runs; it starts true, and the reload tap
	 * (ThirdPlayClickListener) clears it and stops the slide first.
	 */
	boolean reloading = true;
	private TranslateAnimation shiftAnim;
	private TranslateAnimation shiftEndAnim;
	private RotateAnimation rotateAnim;
	private AnimationSet shellSet;
	/**
	 * Chooses the recoil path: when true, recoil runs the kick set first and then the return set;
	 * when false it runs only the return set.
	 */
	boolean flipped;
	/**
	 * Starts at 4 in onCreate, goes to -1 when a shot is taken at 4 with two or fewer rounds left,
	 * and goes up by one on each auto reload in fire().
	 */
	int roundCounter;
	/**
	 * Index into fireFrames. It is advanced before use, so the first shot shows gnf2.
	 */
	private int frameIndex = 0;
	int flashCount;
	private SharedPreferences prefs;
	/**
	 * Static, so every instance shares it. recoil() increments it and writes it to preferences on
	 * each shot.
	 */
	private static int shotTotal;

	@TargetApi(11)
	final void showSmoke() {
		
		// The smoke runs only while the b5 toggle is on. Otherwise the method does nothing.
		if (animOn) {
			// A new one-shot drawable is built on each call and replaces the field, so overlapping
			// shots each keep their own animation.
			smokeDrawable =  new AnimationDrawable();
			smokeDrawable.setOneShot(true);
			// Add each frame to your animation drawable
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram37),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram36),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram35),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram34),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram33),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram32),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram31),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram30),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram29),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram28),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram27),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram26),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram25),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram24),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram23),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram22),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram21),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram20),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram19),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram18),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram17),
					frameDuration);
			smokeDrawable.addFrame(getResources().getDrawable(R.drawable.fram16),
					frameDuration);

			ImageView sdneki = new ImageView(this);

			final RelativeLayout lau = new RelativeLayout(this);

			RelativeLayout.LayoutParams finLayoutParams = new RelativeLayout.LayoutParams(
					munWidth, munHeight);

			finLayoutParams.topMargin = finTopMargin;
			finLayoutParams.leftMargin = finLeftMargin;
			sdneki.setLayoutParams(finLayoutParams);

			final Random dneksRandom = new Random();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// The rotation is drawn from -100 to 49 degrees.
				sdneki.setRotation(dneksRandom.nextInt(150) - 100);
				// A rotation of 11 to 49 moves the view 1000 px down. The fourth puff resets this
				// to 0.
				if (sdneki.getRotation() > 10)
					sdneki.setTranslationY(1000);
				
			}

			// flashCount counts smoke views and is never reset here. Only views 1 to 3 get a small
			// upward offset (up to 7, 17 and 23 px), and only the fourth removes child 1 of finAn,
			// if any.
			flashCount++;

			RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lau.setLayoutParams(rel);

		
			// Each puff sits in its own wrapper layout inside finAn, so the delayed cleanup can
			// remove just that wrapper.
			final RelativeLayout ln= (RelativeLayout)findViewById(R.id.finAn);
			ln.addView(lau);
			lau.addView(sdneki);

			// Sets translationY to 0 after the random rotation, so the fourth puff is never moved
			// down by the 1000 px rule.
			if (flashCount==4){
			if (ln.getChildCount() > 1)
				ln.removeViewAt(1);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)

				sdneki.setTranslationY(0);
				
			}
			if (flashCount==1){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					
					int qqq=-dneksRandom.nextInt(8);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						sdneki.setTranslationY(qqq);
					}
					
				}
				
				}
				if (flashCount==2){
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						
						int qqq=-dneksRandom.nextInt(18);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
							sdneki.setTranslationY(qqq);
						}
						
					}
					
					}
				
					if (flashCount==3){
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
							int qq=dneksRandom.nextInt(24);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
								sdneki.setTranslationY(-qq);
							}
							
						}
						
						}	

			

			sdneki.setBackgroundDrawable(smokeDrawable);

			// setVisible with restart true resets the drawable to its first frame before start().
			smokeDrawable.setVisible(false, true);
			smokeDrawable.start();

			// 22 frames at 80 ms last 1760 ms, but the view is hidden after 21 frames (1680 ms),
			// so the last frame is not seen. The view is set GONE and its wrapper leaves finAn.
			sdneki.postDelayed(new Runnable() {
				public void run() {

					sdneki.setVisibility(View.GONE);
					ln.removeView(lau);

				}
			}, frameDuration*21);

		}

	}

	final void animateMagazine() {

		// Slides the magazine image with the translate resource animation. The listener puts
		// reloading back to false when the slide ends on its own.
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.translate);

		magImage.startAnimation(anim);
		
		// Set after startAnimation, so reloading reads true for the whole slide.
		reloading = true;
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				reloading=false;

			}
		});

	}

	/**
	 * Sets reloading; the reload tap passes false when it cuts a running magazine slide short.
	 */
	final void setReloading(boolean running) {
		reloading = running;
	}

	/**
	 * Stops the magazine slide where it is.
	 */
	final void resetReload() {
		magImage.clearAnimation();
	}

	/**
	 * Shows the interstitial MaAc holds, on the UI thread.
	 */
	final void showAdB() {
		runOnUiThread(new MaAcInitRunnableC(this));
	}

	final void fire() {
		
		// A child count is never negative, so this body runs on every call.
		if (munLayout.getChildCount() >= 0) {
			if (reloadImage.getVisibility() == View.INVISIBLE) {
				// Index of the last bullet icon. With ammo 10 it is 9, the rightmost icon.
				int ggg = ammo - 1;
				
				
				// Only changes roundCounter. Nothing else in fire() reads it.
				if (roundCounter == 4 && ammo <= 2) {
					roundCounter = -1;
				}

				// Mode on: the shot plays without touching ammo or the icons. The click for b1
				// also refilled the magazine.
				if (modeOn == true) {
					recoil();
					shotPool.play(shotSoundId, 1, 1, 0, 0, 1);
					
					vibrate();
					ejectShell();
				} else {
					if (ammo >= 0) {
						
						// Normal mode, for example ammo 3: icon 2 is removed, the shot plays, and
						// ammo drops to 2.
						munLayout.removeViewAt(ggg);
						
					}
					// ejectShell runs while ammo still counts this round, so its muzzle flash
					// shows for the last round as well (ammo 1).
					if (ammo > 0) {
						

						ejectShell();
					
						recoil();
						vibrate();
						
						shotPool.play(shotSoundId, 1, 1, 0, 0, 1);
					} else {
						// Reached only when the reload image is hidden and no rounds are left.
						// With auto reload the magazine is refilled and slides in; without it only
						// the dry click plays.
						if (autoReloadOn == true) {
							ammo = maxAmmo;
							animateMagazine();
							
							munLayout.removeAllViews();
							fillMagazine(ammo, bulletRes);
						} else {
							
							clickPool.play(clickSoundId, 1, 1, 0, 0, 1);

						}
					}
					// The decrement happens after the checks, so the shot that fires the last
					// round leaves ammo at 0.
					ammo = ammo - 1;
				}
			}

			munLayout.getChildCount();
		
			// After the last round the reload image is shown. While it stays visible, later calls
			// skip the shot block above.
			if (ammo == 0) {
				

				reloadImage.setVisibility(View.VISIBLE);
			}

			// Runs on each call while empty: it tips the ok image from 20 to 0 degrees over 70 ms
			// and plays a click.
			if (reloadImage.getVisibility() == View.VISIBLE && ammo == 0) {

				RotateAnimation ro6 = new RotateAnimation(20, 00,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0);
				ro6.setDuration(70);
				ro6.setFillAfter(true);
				okImage.startAnimation(ro6);
				clickPool.play(clickSoundId, 1, 1, 0, 0, 1);

				// Auto reload refills right after the last round. fillMagazine also hides the
				// reload image again, so the next tap fires.
				if (autoReloadOn == true) {

					munLayout.removeAllViews();
					ammo = maxAmmo;
					
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);

					// The copy in re is not read again. Only the increment has an effect.
					int re = roundCounter;
					roundCounter++;
					
					
					fillMagazine(ammo, bulletRes);
					

				}

				else {

					clickPool.play(clickSoundId, 1, 1, 0, 0, 1);
					

				}
			}

		}

		
	}

	private void vibrate() {
		if (vibrateOn == true) {
			// vibrateDuration is 75 ms normally and 150 ms in slow mode.
			vibrator.vibrate(vibrateDuration);
		}
	}

	// Counts the calls and lets MaAc show its ad once the counter reaches the interval.
	private void showAdIfDue() {
		// The counter is reset to 0 before the increment below, so after a show it stands at 1 and
		// the next show comes once it climbs back to adInterval. With an interval of 5 that is
		// every fifth call.
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(this);
			new Handler().postDelayed(new Runnable() {
				public void run() {
				}
			}, 1200L);
		}
		MaAc.adCounter++;
	}

	
	private void recoil() {
		// The shared count is written synchronously with commit() on each shot, before any
		// animation starts.
		shotTotal++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);

		SharedPreferences.Editor snp = prefs.edit();
		snp.putInt("lus", shotTotal);
		snp.commit();

		if (slowOn == false) {

			// Two sets: set kicks 10 px left and rotates to -0.5 degrees in animDuration/2, and
			// set2 returns in animDuration+150. Normal timing (animDuration 160) gives 80 ms and
			// 310 ms.
			AnimationSet set = new AnimationSet(true);
			AnimationSet set2 = new AnimationSet(true);

			// The pivot is x = 0 px and y = twice the view's height, so the small rotation swings
			// the layout around a point below it.
			RotateAnimation ro = new RotateAnimation(0, -0.5f,
					Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF,
					2);
			TranslateAnimation tr = new TranslateAnimation(0, -10, 0, 00);
			tr.setDuration(animDuration / 2);
			ro.setDuration(animDuration / 2);
			set.addAnimation(ro);
			set.addAnimation(tr);
			set.setFillAfter(false);
			set.setFillBefore(true);

	

			RotateAnimation ro2 = new RotateAnimation(-0.5f, 0,
					Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF,
					2);
			TranslateAnimation tr2 = new TranslateAnimation(-10, 0, 0, 00);

			tr2.setDuration(animDuration + 150);
			ro2.setDuration(animDuration + 150);

			set2.addAnimation(ro2);
			set2.addAnimation(tr2);
			set2.setFillAfter(false);
			set2.setFillBefore(true);

			// Smoke starts together with the return set, so with flipped it starts only after the
			// kick set ends.
			if (flipped == true) {
				frameAnimLayout.startAnimation(set);

			} else {
				frameAnimLayout.startAnimation(set2);
				
				showSmoke();
			}
			// The listeners are attached after startAnimation. The end callbacks chain set into
			// set2 and set2 into the ad check.
			set.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					// shotCount is set to -1 just after this increment, so every kick end leaves
					// it at -1.
					shotCount++;

					if (flipped == true) {
						frameAnimLayout.startAnimation(set2);
						showSmoke();
					
						
					}

					shotCount = -1;

				}
			});

			set2.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// Each completed return motion counts once toward the interstitial.
					showAdIfDue();
				}
			});

		} else {

			// Same as the normal branch except that ro2 runs for animDuration+100. With slow
			// timing (640) the translate lasts 790 ms and the rotate 740 ms.
			AnimationSet set = new AnimationSet(true);
			AnimationSet set2 = new AnimationSet(true);

			RotateAnimation ro = new RotateAnimation(0, -0.5f,
					Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF,
					2);
			TranslateAnimation tr = new TranslateAnimation(0, -10, 0, 00);
			tr.setDuration(animDuration / 2);
			ro.setDuration(animDuration / 2);
			set.addAnimation(ro);
			set.addAnimation(tr);
			set.setFillAfter(false);
			set.setFillBefore(true);

			

			RotateAnimation ro2 = new RotateAnimation(-0.5f, 0,
					Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF,
					2);
			TranslateAnimation tr2 = new TranslateAnimation(-10, 0, 0, 00);

			tr2.setDuration(animDuration + 150);
			ro2.setDuration(animDuration + 100);

			set2.addAnimation(ro2);
			set2.addAnimation(tr2);
			set2.setFillAfter(false);
			set2.setFillBefore(true);

			if (flipped == true) {
				frameAnimLayout.startAnimation(set);

			} else {
				frameAnimLayout.startAnimation(set2);
				
				showSmoke();
			}
			set.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					shotCount++;

					if (flipped == true) {
						frameAnimLayout.startAnimation(set2);
						showSmoke();
					
						
					}

					shotCount = -1;

				}
			});

			set2.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					showAdIfDue();
				}
			});

		}

	}





	@TargetApi(11)
	private void ejectShell() {
		// Cycles 1, 2, 0, 1 and so on through the three flash frames.
		frameIndex++;
		if (frameIndex >= fireFrames.length) {
			frameIndex = 0;
		}
		fireImage.setImageResource(fireFrames[frameIndex]);

		// The flash and white overlay show for 50 ms and only while rounds remain. In mode on, a
		// magazine at 0 fires without a flash.
		if (ammo > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new Runnable() {
				public void run() {
					fireImage.setVisibility(View.GONE);

				}
			}, 50);
			whiteImage.postDelayed(new Runnable() {
				public void run() {
					whiteImage.setVisibility(View.GONE);

				}
			}, 50);

		}

		// Each shell is a new view placed from the shell* fields, with a random tilt of -50 to -1
		// degrees on both the X and Y axes.
		final Random shellRandom = new Random();
		ImageView shellImage = new ImageView(this);

		RelativeLayout.LayoutParams shellLayoutParams = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);

		shellLayoutParams.leftMargin = shellLeftMargin;
		shellLayoutParams.topMargin = shellTopMargin;

		shellImage.setLayoutParams(shellLayoutParams);
		shellImage.setImageResource(R.drawable.co_zo_shll);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			shellImage.setRotationX(shellRandom.nextInt(50) - 50);
			shellImage.setRotationY(shellRandom.nextInt(50) - 50);
		}

		RelativeLayout lay = (RelativeLayout) findViewById(R.id.caura_lay);

		// Keeps caura_lay at no more than five children by dropping the oldest view before adding,
		// as long as it never held more than five.
		if (lay.getChildCount() > 4) {
			lay.removeViewAt(0);

		}
		lay.addView(shellImage);

		shellSet = new AnimationSet(true);

		// First motion: up to 179 dp to the left and 40 to 138 dp up. For example, density 2 and a
		// roll of 90 give a shift of -180 px.
		float shiftLeft = 0 * density;
		float shiftRight = -shellRandom.nextInt(180) * density;
		float shiftTop = 0;
		float shiftTop2 = (20 + shellRandom.nextInt(50)) * -2 * density;

		shiftAnim = new TranslateAnimation(Animation.ABSOLUTE, shiftLeft,
				Animation.ABSOLUTE, shiftRight, Animation.ABSOLUTE, shiftTop,
				Animation.ABSOLUTE, shiftTop2);
		
		shiftAnim.setDuration(shiftDuration);
		

		// Second motion, relative to the parent: x ends between -0.4 and 0.1 parent widths and y
		// between 2 and 3 parent heights down. It starts after startOffset (300 ms normally), so
		// the shell rises and then falls.
		shiftEndAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.1f + shellRandom.nextFloat() / (-2), Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 2.0f + shellRandom.nextFloat());

		// The shell spins from -2 to -1360 degrees per run, six runs in total (repeat count 5).
		// That is 6600 ms at the normal 1100 ms duration.
		rotateAnim = new RotateAnimation(-2, -1360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateAnim.setDuration(rotateDuration);
		rotateAnim.setRepeatMode(Animation.RESTART);
		// A negative offset moves the start time earlier, so each shell begins its spin at a
		// different point.
		rotateAnim.setStartOffset(-shellRandom.nextInt(550));
		rotateAnim.setRepeatCount(5);
		

		shiftEndAnim.setStartOffset(startOffset);
		shiftEndAnim.setDuration(shiftDuration);

		shellSet.addAnimation(rotateAnim);

		 shellSet.addAnimation(shiftEndAnim);

		shellSet.addAnimation(shiftAnim);

		// The set was built with shareInterpolator true, so this interpolator replaces the
		// children's own for all three motions.
		shellSet.setInterpolator(new AccelerateDecelerateInterpolator());
		// fillAfter keeps each shell at its final, far-down position until the view is removed
		// from caura_lay.
		shellSet.setFillAfter(true);

		shellImage.startAnimation(shellSet);
	}

	public final void fillMagazine(int fill, int bulletProperty) {
	
		// The same layout as munLayout. The method only adds icons, so callers call removeAllViews
		// first.
		RelativeLayout reload = (RelativeLayout) findViewById(R.id.genMun);
		
		// Splits fill into rows of ten. For example fill 10 gives one full row, and fill 25 gives
		// a row of 10 and then a row of 5.
		int child = fill / 10;

		int remainder = fill % 10;
		boolean hasRes = remainder != 0;

		// Measured sizes are 0 before the first layout pass, which makes the icons 0 by 0.
		float gunR = gunImage.getMeasuredWidth();

		float springGun = mainLayout.getMeasuredWidth();

		reloadImage.setVisibility(View.INVISIBLE);

		
		float gunBackMarg = gunImage.getMeasuredHeight();

		
		int marks = 1000;
		int prevMark = 1000;

		int markR2 = R.id.image_gun;
		// A main layout at least 1200 px wide uses smaller fractions. With a gun 1000 px wide that
		// gives 17 px instead of 26 px.
		if (springGun >= 1200.0f) {

			markWidth = (int) (gunR * 0.01710364f);
			markHeight = (int) (gunBackMarg * 0.1500819f);
		

		} else {
			markWidth = (int) (gunR * 0.02610364f);
			markHeight = (int) (gunBackMarg * 0.2300819f);
		
		}

		// Rows run from child down to 1. Only row 1 is shortened to the remainder.
		for (int row = child; row > 0; --row) {
					
			// IDs start at 1000 and go up by one per icon, which lets RIGHT_OF point at the
			// previous icon's ID.
			boolean shortRow = (row == 1) & hasRes;

			int colNum = shortRow ? Math.min(10, remainder) : 10;
			
			for (int column = 0; column < colNum; column++) {

				ammoImage = new ImageView(this);

				ammoImage.setId(marks);

				ammoImage.setImageResource(bulletProperty);

				RelativeLayout.LayoutParams markRelLayoutParams = new RelativeLayout.LayoutParams(
						markWidth, markHeight);

				ammoImage.setAdjustViewBounds(true);

				// The first icon of a row aligns to the left edge of the parent. Each later icon
				// sits right of the icon before it.
				if (column == 0) {
					markRelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
							-1);
				} else {
					markRelLayoutParams.addRule(RelativeLayout.RIGHT_OF,
							ammoImage.getId() - 1);
				}

				// The first row sits below the gun image. Later rows sit below the last icon of
				// the row before (see markR2 below).
				markRelLayoutParams.addRule(RelativeLayout.BELOW, markR2);

				ammoImage.setLayoutParams(markRelLayoutParams);

				reload.addView(ammoImage);

				prevMark = marks;

				++marks;
			}
			// The last ID of this row becomes the anchor for the next row.
			markR2 = prevMark;

		}

	


	}

	 @Override
	 public void onBackPressed() {
	
		 // When slideMenu.close() returns false, mainLayout is emptied if it holds more than five
		 // children and back is handled by super. Otherwise the menu is toggled.
		 if (!slideMenu.close()) {
			 int ll=20;
			 for (int i = 0; i < ll; i++) {
			   	 // removeAllViews leaves no children, so the while loop clears at most once and
			   	 // the other outer passes do nothing.
			   	 while (mainLayout.getChildCount() > 5) {
			                  mainLayout.removeAllViews();
			   	 }
			 }
			 super.onBackPressed();
			 return;
		 }
		 slideMenu.toggle();
		 }

	@Override
	public void onClick(View v) {
		
		// All toggles flip their flag and swap the che_on/che_off image. Some also reset state.
		switch (v.getId()) {
		case R.id.settingsid:
			slideMenu.toggle();
			break;
		case R.id.b1:

			if (modeOn == false) {
				modeToggle.setImageResource(R.drawable.che_on);
				modeOn = true;

				// Turning mode on refills to maxAmmo. Turning it off leaves ammo as it is.
				ammo = maxAmmo;
				munLayout.removeAllViews();
				fillMagazine(ammo, bulletRes);
				
				

			} else {
				modeToggle.setImageResource(R.drawable.che_off);
				modeOn = false;
				
				
			}
			
			break;
		case R.id.b2:

			if (autoReloadOn == false) {
				autoReloadToggle.setImageResource(R.drawable.che_on);
				autoReloadOn = true;

			} else {
				autoReloadToggle.setImageResource(R.drawable.che_off);
				autoReloadOn = false;

			}

			break;
		case R.id.b3:
			if (slowOn == false) {
				slowToggle.setImageResource(R.drawable.che_on);
				slowOn = true;

				// Slow set. These fields are read when each animation is built, so the change
				// applies from the next shot.
				rotateDuration = 4400;
				shiftDuration = 4200;
				animDuration = 640;
				vibrateDuration = 150;
				delayMs = 1700;
				frameDuration=80;
				startOffset=1500;
				

			} else {
				slowToggle.setImageResource(R.drawable.che_off);
				slowOn = false;

				// Normal set, the same values onCreate uses.
				rotateDuration = 1100;
				shiftDuration = 700;
				animDuration = 160;
				vibrateDuration = 75;
				delayMs = 340;
				startOffset=300;
				frameDuration=80;
				
			}

			break;

		case R.id.b4:
			if (vibrateOn == false) {
				vibrateToggle.setImageResource(R.drawable.che_on);
				vibrateOn = true;

			} else {
				vibrateToggle.setImageResource(R.drawable.che_off);
				vibrateOn = false;

			}

			break;
		case R.id.b5:
			if (animOn == false) {
				animToggle.setImageResource(R.drawable.che_on);
				animOn = true;

			} else {
				animToggle.setImageResource(R.drawable.che_off);
				animOn = false;

			}

			break;
		case R.id.image_gun:
			// A tap on the gun while the menu is open closes the menu instead of firing.
			if (!slideMenu.isOpen()) {
				fire();
			} else {
				slideMenu.toggle();
			}

			break;
		default:
			break;
		}
	}

	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	   
	    setContentView(R.layout.bar);
	   
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		// Preferences hold the shot total across runs. The first read here is discarded.
		prefs.getInt("lus", 0);
		// shotTotal is static, so it is reloaded from preferences each time the activity is
		// created.
		BarActivity.shotTotal = prefs.getInt("lus", 0);

		// Banner ad
		adLayout =  (RelativeLayout) findViewById(R.id.ad_rel);
	    adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		 adView.loadAd(adRequest);
		adLayout.addView(adView);
		 
		// Screen density, used by ejectShell to scale its dp offsets into pixels.
		density = getResources().getDisplayMetrics().density;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// ANIMATION
		munLayout = (RelativeLayout) findViewById(R.id.genMun);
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

		typeface = Typeface.createFromAsset(getAssets(), "fonts/amuro.ttf");

		titleText1 = (TextView) findViewById(R.id.t1);
		titleText2 = (TextView) findViewById(R.id.t2);
		titleText3 = (TextView) findViewById(R.id.t3);
		titleText5 = (TextView) findViewById(R.id.t5);
		titleText6 = (TextView) findViewById(R.id.t6);
		headerText = (TextView) findViewById(R.id.header_id);
		wifiBar = (ImageView) findViewById(R.id.someid);

		modeToggle = (ImageButton) findViewById(R.id.b1);
		autoReloadToggle = (ImageButton) findViewById(R.id.b2);
		slowToggle = (ImageButton) findViewById(R.id.b3);
		vibrateToggle = (ImageButton) findViewById(R.id.b4);
		animToggle = (ImageButton) findViewById(R.id.b5);
		magImage = (ImageView) findViewById(R.id.mag_id);

		gunLayout = (RelativeLayout) findViewById(R.id.gun_lay);
		gunImage = (ImageView) findViewById(R.id.image_gun);
		okImage = (ImageView) findViewById(R.id.ok_image);
		reloadImage = (ImageView) findViewById(R.id.mun_id);
		modeToggle.setOnClickListener(this);
		autoReloadToggle.setOnClickListener(this);
		slowToggle.setOnClickListener(this);
		vibrateToggle.setOnClickListener(this);
		animToggle.setOnClickListener(this);
		gunImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		
		titleText1.setTextColor(getResources().getColor(R.color.sivv));
		titleText2.setTextColor(getResources().getColor(R.color.sivv));
		titleText3.setTextColor(getResources().getColor(R.color.sivv));
		titleText5.setTextColor(getResources().getColor(R.color.sivv));
		titleText6.setTextColor(getResources().getColor(R.color.sivv));

		titleText1.setTypeface(typeface);
		titleText2.setTypeface(typeface);
		titleText3.setTypeface(typeface);
		titleText5.setTypeface(typeface);
		titleText6.setTypeface(typeface);
		headerText.setTypeface(typeface);



		titleText1.setMaxLines(1);
		titleText2.setMaxLines(1);
		titleText3.setMaxLines(1);
		titleText5.setMaxLines(1);
		titleText6.setMaxLines(1);
		headerText.setMaxLines(1);

		// INITIAL ANIMATION SETUP
		rotateDuration = 1100;
		// These match the normal set used by the b3 toggle, so slow mode starts off.
		shiftDuration = 700;
		animDuration = 160;
		vibrateDuration = 75;
		delayMs = 340;
		frameDuration=80;
		startOffset=300;
		animOn = true;
		// GUN
		modeOn = false;
		autoReloadOn = false;
		vibrateOn = true;
		slowOn = false;
		// Each pool allows two streams of STREAM_MUSIC at once.
		shotPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		clickPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		// SoundPool loads in the background, so a play issued before a load finishes is dropped.
		shotSoundId = shotPool.load(this, R.raw.m82_50cal, 1);

		clickSoundId = clickPool.load(this, R.raw.reload_1, 1);
		reloadSoundId = reloadSound.load(this, R.raw.ggggg_reload, 1);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		this.getSystemService(Context.AUDIO_SERVICE);
		reloadImage.setImageResource(R.drawable.reload_bu);
		reloadImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

		reloadImage.setVisibility(View.INVISIBLE);

		// Starts at 4. fire() reads this value to drop the counter to -1.
		roundCounter = 4;
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		reloadImage.setOnClickListener(new ThirdPlayClickListener(this));

		// Always returns false, so the tap still reaches onClick. Holding the gun fires every
		// delayMs through holdListener; 200 ms after the finger lifts, any animation left on the
		// gun image is cleared.
		final HoldRepeatTouchListener holdListener = new HoldRepeatTouchListener(this);
		gunImage.setOnTouchListener(new View.OnTouchListener() {

@Override
public boolean onTouch(View v, MotionEvent event) {

		// The hold listener gets every event first. Its return value is ignored.
		holdListener.onTouch(v, event);
int action = MotionEventCompat.getActionMasked(event);





switch (action) {

case (MotionEvent.ACTION_DOWN):

return false;

case (MotionEvent.ACTION_UP):


				gunImage.postDelayed(new Runnable() {
				public void run() {
					gunImage.clearAnimation();
					gunImage.clearFocus();
				}
				}, 200); 
	
return false;
case (MotionEvent.ACTION_CANCEL) :

return false;

case (MotionEvent.ACTION_OUTSIDE):

return false;

default :
return false;

}
}
});

		wifiBar.setVisibility(View.INVISIBLE);
		// setOnClickListener marks a view clickable, and this call undoes that, so taps on the gun
		// do not reach onClick until it is made clickable again.
		gunImage.setClickable(false);

		// Runs ThirdReplayRunnable 500 ms after creation, once the layout has had time to settle.
		gunImage.postDelayed(new ThirdReplayRunnable(this), 500);
				

		Button Dragunov = (Button) findViewById(R.id.dragunov_scope);

		// Add behavior for button click
		Dragunov.setOnClickListener(new ThirdOpenClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Releases the pools here, so no sound can play after this point.
		shotPool.release();
		clickPool.release();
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

		// The menu key toggles the slide menu and is consumed (result stays true).
		case KeyEvent.KEYCODE_MENU:

			slideMenu.toggle();
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		// Pauses and resumes the sound pools and the banner along with the activity.
		shotPool.autoPause();

		clickPool.autoPause();

		reloadSound.autoPause();
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		shotPool.autoResume();

		clickPool.autoResume();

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

	@SuppressWarnings("deprecation")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		
		
		// Runs on every focus change, gaining or losing, and recomputes the whole layout from
		// measured sizes. fire() needs the shell, smoke and mark fields set here.
		super.onWindowFocusChanged(hasFocus);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int screenHeight = metrics.heightPixels;

		float gunWidth = gunImage.getMeasuredWidth();
		float gunHeight = gunImage.getMeasuredHeight();
		gunLayout.getMeasuredWidth();

		int adcount = adLayout.getChildCount();
		// With only the banner in adLayout (one child), a thin bar of 1.5% of the gun width is
		// shown, but only when a network is connected.
		if (adcount < 2) {

			float vay3 = gunWidth * 0.01509965f;
			int vay4 = (int) vay3;
			RelativeLayout.LayoutParams wifiBarLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, vay4);
			wifiBar.setLayoutParams(wifiBarLayoutParams);
			 ConnectivityManager mgrr = (ConnectivityManager)
			 getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo netInfoo = mgrr.getActiveNetworkInfo();
			 boolean netAvil = (netInfoo != null && netInfoo.isConnected());

			 if (netAvil == true) {
			 wifiBar.setVisibility(View.VISIBLE);
			 }

		}

		// The magazine box is 11.5% of the gun width and 15% of its height, offset 36.2% of the
		// width from the left. A gun 1000 px wide gives 115 px and 362 px.
		float vay = gunWidth * 0.115408f;
		int vay2 = (int) vay;

		float vay224 = gunHeight * 0.1507354f;
		int vay22 = (int) vay224;

		float vaymarg = gunWidth * 0.3624292f;
		int vaymarg2 = (int) vaymarg;

		// The first term is where the top of a gun of that height would be if centred in
		// screenHeight. Height 1080 and gun height 600 give 240 + 317.6 = 557.6, so topMargin 556.
		float vayHeight = (screenHeight - gunHeight) / 2 + gunHeight
				* 0.5293653f;

		RelativeLayout.LayoutParams magLayoutParams = new RelativeLayout.LayoutParams(
				vay2, vay22);

		magLayoutParams.leftMargin = vaymarg2;

		magLayoutParams.topMargin = (int) (vayHeight - 1);

		magImage.setLayoutParams(magLayoutParams);

		

		// The ok image (the one tipped when the magazine runs empty) is placed by the same
		// centred-gun formula.
		float gunReload = gunWidth * 0.01903364f;
		int gunReload2 = (int) gunReload;

		float gunReload3 = gunHeight * 0.0371695f;
		int gunReload32 = (int) gunReload3;

		float gunReloadMarg = gunWidth * 0.3149182f;
		int gunReloadMarg2 = (int) gunReloadMarg;

		float gunReloadMargTop = (screenHeight - gunHeight) / 2 + gunHeight
				* 0.5507627f;

		RelativeLayout.LayoutParams gunReloadLayoutParams = new RelativeLayout.LayoutParams(
				gunReload2, gunReload32);

		gunReloadLayoutParams.leftMargin = gunReloadMarg2;

		gunReloadLayoutParams.topMargin = (int) (gunReloadMargTop - 1);

		okImage.setLayoutParams(gunReloadLayoutParams);

		// The shell size and start point that ejectShell uses for each new shell.
		float shell = gunWidth * 0.097909f;
		shellWidth = (int) shell;

		float shell2 = gunHeight * 0.0259593f;
		shellHeight = (int) shell2;

		float shellMarg = gunWidth * 0.3494292f;
		shellLeftMargin = (int) shellMarg;

		float shellMargTop = (screenHeight - gunHeight) / 2 + gunHeight
				* 0.4699009f;
		shellTopMargin = (int) (shellMargTop - 1);

		float screenWidth = mainLayout.getMeasuredWidth();
		float manWidth = mainLayout.getMeasuredWidth();
		float manHeight = mainLayout.getMeasuredHeight();

		float tv9Height = mainLayout.getMeasuredHeight();
		float tv9 = mainLayout.getMeasuredWidth();

		float scrollWidth = mainLayout.getMeasuredWidth();
	
		FrameLayout.LayoutParams frLayoutParams = null;

		
			// The menu scroll takes 30% of the main layout width and the full height.
			frLayoutParams = new FrameLayout.LayoutParams(
					(int) (scrollWidth * 0.3000364f), FrameLayout.LayoutParams.MATCH_PARENT);
		

		menuScroll.setLayoutParams(frLayoutParams);

		// Toggle b1 size: 24.3% of the main width and 14.1% of its height. b2 to b5 each stack
		// below the one before.
		float xxx2 = manWidth * 0.2426036f;
		int xxx21 = (int) xxx2;

		float xxx3 = manHeight * 0.1411695f;
		int xxx31 = (int) xxx3;

		float manToggle = (screenHeight - manHeight) / 2 + manHeight
				* 0.017963f;

		RelativeLayout.LayoutParams modeToggleLayoutParams = new RelativeLayout.LayoutParams(
				xxx21, xxx31);

		modeToggleLayoutParams.topMargin = (int) (manToggle - 1);

		modeToggle.setLayoutParams(modeToggleLayoutParams);

		float abToggle = manWidth * 0.2426036f;
		int abToggle2 = (int) abToggle;

		float abHeight = manHeight * 0.14117f;
		int abHeight2 = (int) abHeight;

		int rule = RelativeLayout.BELOW;
		RelativeLayout.LayoutParams autoReloadToggleLayoutParams = new RelativeLayout.LayoutParams(
				abToggle2, abHeight2);

		autoReloadToggleLayoutParams.addRule(rule, R.id.b1);

		autoReloadToggleLayoutParams.topMargin = (int) (manToggle - 1);

		autoReloadToggle.setLayoutParams(autoReloadToggleLayoutParams);

		RelativeLayout.LayoutParams slowToggleLayoutParams = new RelativeLayout.LayoutParams(
				abToggle2, abHeight2);

		slowToggleLayoutParams.addRule(rule, R.id.b2);

		slowToggleLayoutParams.topMargin = (int) (manToggle - 1);

		slowToggle.setLayoutParams(slowToggleLayoutParams);

		RelativeLayout.LayoutParams vibrateLayoutParams = new RelativeLayout.LayoutParams(
				abToggle2, abHeight2);

		vibrateLayoutParams.addRule(rule, R.id.b3);

		vibrateLayoutParams.topMargin = (int) (manToggle - 1);

		vibrateToggle.setLayoutParams(vibrateLayoutParams);

		RelativeLayout.LayoutParams animatLayoutParams = new RelativeLayout.LayoutParams(
				abToggle2, abHeight2);

		animatLayoutParams.addRule(rule, R.id.b4);

		// The same value as manToggle minus 1, written in a different order.
		animatLayoutParams.topMargin = (int) (manHeight * 0.017963f
				+ (screenHeight - manHeight) / 2 - 1);

		animToggle.setLayoutParams(animatLayoutParams);

		// Title t1 spans almost the full main width. t2, t3, t5 and t6 are narrower rows, each
		// below the one before.
		float titleWidth = 0.9926037f * tv9;
		int titleWidth2 = (int) titleWidth;

		float titleHeight = 0.18117f * tv9Height;
		int titleHeight2 = (int) titleHeight;

		RelativeLayout.LayoutParams t1LayoutParams = new RelativeLayout.LayoutParams(
				titleWidth2, titleHeight2);

		titleText1.setLayoutParams(t1LayoutParams);

		float txWidth = 0.5926036f * tv9;
		int txWidth2 = (int) txWidth;

		float txHeight = tv9Height * 0.0611695f;

		int txHeight2 = (int) txHeight;

		// The vertical margin uses the same centring formula, this time on the main layout height.
		float txMArgin = (screenHeight - tv9Height) / 2
				+ tv9Height * 0.0389627f;

		RelativeLayout.LayoutParams t2LayoutParams = new RelativeLayout.LayoutParams(
				txWidth2, txHeight2);

		int rule2 = RelativeLayout.BELOW;

		t2LayoutParams.addRule(rule2, R.id.t1);

		t2LayoutParams.topMargin = (int) (txMArgin - 1);

		titleText2.setLayoutParams(t2LayoutParams);

		float txMArgin22 = (screenHeight - tv9Height) / 2
				+ tv9Height * 0.0879627f;

		RelativeLayout.LayoutParams t3LayoutParams = new RelativeLayout.LayoutParams(
				txWidth2, txHeight2);

		t3LayoutParams.addRule(rule2, R.id.t2);

		t3LayoutParams.topMargin = (int) (txMArgin22 - 1);

		titleText3.setLayoutParams(t3LayoutParams);

		float txMArgin33 = (screenHeight - tv9Height) / 2
				+ tv9Height * 0.0989627f;

		RelativeLayout.LayoutParams t5LayoutParams = new RelativeLayout.LayoutParams(
				txWidth2, txHeight2);

		t5LayoutParams.addRule(rule2, R.id.t3);

		t5LayoutParams.topMargin = (int) (txMArgin33 - 1);

		titleText5.setLayoutParams(t5LayoutParams);

		float txMArgin44 = (screenHeight - tv9Height) / 2
				+ tv9Height * 0.0989627f;

		RelativeLayout.LayoutParams t6LayoutParams = new RelativeLayout.LayoutParams(
				txWidth2, txHeight2);

		t6LayoutParams.addRule(rule2, R.id.t5);

		t6LayoutParams.topMargin = (int) (txMArgin44 - 1);

		titleText6.setLayoutParams(t6LayoutParams);

		// setTextSize takes sp here. A width of 1920 gives 24 sp for the titles and about 31 sp
		// for the header, and 1280 gives 32 sp and 40 sp.
		if (screenWidth > 1300) {

			titleText1.setTextSize((scrollWidth) / 80 * 1.0f);
			titleText2.setTextSize((scrollWidth) / 80 * 1.0f);
			titleText3.setTextSize((scrollWidth) / 80 * 1.0f);
			titleText5.setTextSize((scrollWidth) / 80 * 1.0f);
			titleText6.setTextSize((scrollWidth) / 80 * 1.0f);

			headerText.setTextSize((scrollWidth) / 62 * 1.0f);

		} else {
			titleText1.setTextSize((scrollWidth) / 40 * 1.0f);
			titleText2.setTextSize((scrollWidth) / 40 * 1.0f);
			titleText3.setTextSize((scrollWidth) / 40 * 1.0f);
			titleText5.setTextSize((scrollWidth) / 40 * 1.0f);
			titleText6.setTextSize((scrollWidth) / 40 * 1.0f);

			headerText.setTextSize((scrollWidth) / 32 * 1.0f);

		}

		RelativeLayout.LayoutParams myMarginLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		// The options block starts about 77.9% of the way down the main layout.
		myMarginLayoutParams.topMargin = (int) ((screenHeight - manHeight) / 2
				+ manHeight * 0.7789627f - 1);

		optionsLayout.setLayoutParams(myMarginLayoutParams);

		// The settings button is pinned to the right edge, 19.2% of the main width by 30.2% of its
		// height.
		RelativeLayout.LayoutParams frameRelParams2 = new RelativeLayout.LayoutParams(
				(int) (scrollWidth * 0.19236363f),
				(int) (manHeight * 0.30236363f));
		frameRelParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsButton.setLayoutParams(frameRelParams2);


		// Muzzle flash box, placed near the gun's right end (95.9% of its width).
		RelativeLayout.LayoutParams fire = new RelativeLayout.LayoutParams(

		(int) (gunWidth * 0.06990364f),
				(int) ((gunHeight) * 0.0731695f));

		fire.topMargin = (int) ((screenHeight - gunHeight) / 2
				+ gunHeight * 0.4490027f - 1);

		fire.leftMargin = (int) (gunWidth * 0.9590819f);

		fireImage.setLayoutParams(fire);



		// The smoke view size and offset that showSmoke reads.
		float finesi = gunWidth * 0.14410365f;
		munWidth = (int) finesi;

		float finesi2 = gunHeight * 0.3000819f;

		munHeight = (int) finesi2;

		float finMarg = gunWidth * (0.8620819f);
		finLeftMargin = (int) finMarg;

		float vayLandscape = (screenHeight - gunHeight) / 2 + gunHeight
				* (0.3200627f);
		finTopMargin = (int) (vayLandscape - 1);

		// Overwritten by fillMagazine's own fractions on the next refill.
		float markWidth2 = gunWidth * 0.02410364f;
		markWidth = (int) markWidth2;

		float markHeight2 = gunHeight * 0.1000819f;
		markHeight = (int) markHeight2;

	}
}
