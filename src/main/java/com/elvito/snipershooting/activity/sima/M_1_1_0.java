/*
 * Simulates a rifle on one screen: a tap on the gun image goes through onClick to shoot(), which
 * consumes a bullet view, plays the shot sound, may vibrate, and runs playRecoil and spawnShell,
 * while playRecoil may add a smoke puff through spawnSmoke. When the count reaches zero, a reload
 * image appears and, with the auto-reload option on, the magazine is refilled through addBullets.
 * A slide menu holds five toggles: firing without using bullets, auto reload, slow timing (which
 * rescales every animation duration), vibration and smoke. onWindowFocusChanged sizes the
 * magazine, flash, shell, smoke and menu views as fractions of the measured gun and main layout,
 * so shell and smoke sizes stay zero until it has run. A running shot total is saved in the "bf"
 * preferences under "lus", and the three sound pools and the ad view follow the activity
 * lifecycle.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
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

public class M_1_1_0 extends Activity implements View.OnClickListener {

	/**
	 * Image given to every bullet view that addBullets creates when the magazine is refilled.
	 */
	int bulletDrawable = R.drawable.dug_1;

	ImageView gunImage;
	SoundPool reloadPool;
	private RelativeLayout optionsLayout;
	int reloadSoundId = 1;
	RelativeLayout frameAnimLayout;
	private AdView adView;
	/**
	 * Muzzle-flash images that spawnShell cycles through with frameIndex, one per shot.
	 */
	private static final int[] flashFrames = new int[] { R.drawable.gnf1,
			R.drawable.gnf2, R.drawable.gnf3 };
	private TextView headerLabel;

	private AnimationDrawable smokeAnimation;

	private TextView label6;
	/**
	 * Opened and closed by the settings button and the menu key; while it is open, a back press or
	 * a gun tap only closes it.
	 */
	private SLD slideMenu;
	/**
	 * Capacity restored on each refill. It must stay declared above bulletsLeft, whose initializer
	 * reads it: field initializers run in source order, so moving it below would start bulletsLeft
	 * at 0 instead of 10.
	 */
	private int magazineSize = 10;
	private AnimationSet shellSet;
	private TranslateAnimation shellTranslate;
	private RotateAnimation shellRotate;
	private TranslateAnimation shellSlide;
	private int shellWidth;
	private int shellHeight;
	private int shellLeft;
	private int shellTop;
	private float density;
	/**
	 * Milliseconds per smoke frame. Both timing modes set it to 80, so a 22-frame puff lasts 1760
	 * ms.
	 */
	private int smokeFrameDuration;
	private TextView label5;
	private RelativeLayout mainLayout;
	private TextView label1, label2, label3;
	private ImageButton settingsButton;
	/**
	 * Selects the long timing set in onClick and the slow branch of playRecoil.
	 */
	private boolean slowMode;

	private int emptySoundId = 1;

	private ImageButton option1Button;

	private int shellDuration;
	boolean firing;

	private ScrollView menuScroll;
	private int vibrateMs;

	private ImageView magazineImage;
	int reloadStreamId;
	private Vibrator vibrator;
	/**
	 * Set to 3 in onCreate, raised by one on each auto reload in shoot, and set to -1 there when
	 * it is 4 with two or fewer bullets left.
	 */
	int magazineCounter;
	private boolean vibrationEnabled;
	/**
	 * spawnSmoke only ever increments this, so its special cases for counts 1 to 4 apply to the
	 * first four puffs it makes.
	 */
	int smokeCount;
	private ImageButton option4Button;
	private ImageButton option5Button;

	private RelativeLayout adLayout;

	/**
	 * When true, an empty magazine refills itself in shoot instead of only clicking.
	 */
	private boolean reloadOnEmpty;
	private int frameIndex;
	private SharedPreferences prefs;
	/**
	 * Set true when animateMagazine starts the slide and set false by clearTranslateActive.
	 */
	boolean translateActive = true;
	int fastDelay;
	private ImageView okImage;
	private ImageView reloadImage;
	private ImageView bulletView;
	private Typeface menuTypeface;
	/**
	 * Starts at 10 because magazineSize is initialized first. shoot treats it as the number of
	 * bullet views in bulletContainer and uses bulletsLeft - 1 as the index of the last one.
	 */
	int bulletsLeft = magazineSize;

	/**
	 * Static, so it survives across instances of the activity. It is reloaded from preferences in
	 * onCreate and saved again on every recoil.
	 */
	private static int shotTotal = 0;

	/**
	 * aimed chooses between the two recoil paths in playRecoil: kick followed by return when true,
	 * or return only, with a smoke puff, when false.
	 */
	boolean aimed, zoomFlag;
	/**
	 * When true, shoot plays every effect but never touches bulletsLeft or the bullet views, so
	 * the magazine does not run down.
	 */
	private boolean autoFire;
	private boolean smokeEnabled;
	private int bulletWidth, bulletHeight;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void spawnSmoke() {
		if (!smokeEnabled) {
			return;
		}
		smokeAnimation = new AnimationDrawable();
		smokeAnimation.setOneShot(true);
		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram37),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram36),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram35),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram34),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram33),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram32),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram31),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram30),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram29),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram28),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram27),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram26),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram25),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram24),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram23),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram22),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram21),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram20),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram19),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram18),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram17),
				smokeFrameDuration);

		smokeAnimation.addFrame(
				getResources().getDrawable(R.drawable.fram16),
				smokeFrameDuration);

		// Placed at the smoke bounds computed in onWindowFocusChanged; before that method runs,
		// all four values are 0.
		ImageView smokeView0 = new ImageView(this);
		RelativeLayout smokeHolder = new RelativeLayout(this);
		RelativeLayout.LayoutParams smokeLayoutParams = new RelativeLayout.LayoutParams(
				smokeWidth, smokeHeight);
		smokeLayoutParams.topMargin = smokeTop;
		smokeLayoutParams.leftMargin = smokeLeft;
		smokeView0.setLayoutParams(smokeLayoutParams);
		Random random = new Random();
		// nextInt(150) - 100 gives a tilt from -100 to 49 degrees. For example, a draw of 130
		// gives 30 degrees, which is above 10, so the next line pushes the view 1000 px down.
		if (Build.VERSION.SDK_INT >= 11)
			smokeView0.setRotation(random.nextInt(150) - 100);
		if (Build.VERSION.SDK_INT >= 11)
			if (smokeView0.getRotation() > 10) {
				smokeView0.setTranslationY(1000);
			}
		// The counter rises before the checks below, so the first puff is handled by the == 1
		// case.
		smokeCount++;
		smokeHolder.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout framesLayout = (RelativeLayout) findViewById(R.id.finAn);

		// Every puff adds a new holder to finAn. Only the fourth puff removes a child there.
		framesLayout.addView(smokeHolder);
		smokeHolder.addView(smokeView0);

		if (smokeCount == 4) {
			// On the fourth puff this drops the child at index 1 of finAn, when there is one.
			if (framesLayout.getChildCount() > 1)
				framesLayout.removeViewAt(1);
			if (Build.VERSION.SDK_INT >= 11)
				smokeView0.setTranslationY(0);
		}
		// For puffs 1 to 3, these lines replace any 1000 px push with a small upward offset of up
		// to 7, 17 or 23 px. From the fifth puff on, the push set above stays in effect.
		if (smokeCount == 1)
			if (Build.VERSION.SDK_INT >= 11)
				smokeView0.setTranslationY(-random.nextInt(8));
		if (smokeCount == 2)
			if (Build.VERSION.SDK_INT >= 11)
				smokeView0.setTranslationY(-random.nextInt(18));
		if (smokeCount == 3)
			if (Build.VERSION.SDK_INT >= 11)
				smokeView0.setTranslationY(-random.nextInt(24));
		smokeView0.setBackgroundDrawable(smokeAnimation);
		smokeAnimation.setVisible(false, true);
		smokeAnimation.start();
		// With the 80 ms frames, the runnable is posted 80 * 21 = 1680 ms later, which falls
		// during the 22nd frame.
		smokeView0.postDelayed(new HideImageRunnable4(this, smokeView0),
				smokeFrameDuration * 21);
	}

	static void clearTranslateActive(M_1_1_0 activity, boolean active) {
		// Always leaves translateActive false, whatever value active carries.
		activity.translateActive = false;
	}

	final void animateMagazine() {
		// Loads a new animation from R.anim.translate on each call. The listener is attached after
		// startAnimation, but in the same UI-thread turn, which is before the first drawn frame.
		Animation animlol = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.translate);
		magazineImage.startAnimation(animlol);
		translateActive = true;
		animlol.setAnimationListener(new MainButtonLockAnimListener(this));

	}

	/** The reload tap calls this with false while a magazine slide runs: the flag is cleared. */
	final void translateMagazine(boolean active) {
		clearTranslateActive(this, active);
	}

	/** Stops a running magazine slide; its listener's end makes the gun clickable again. */
	final void stopMagazineAnim() {
		magazineImage.clearAnimation();
	}

	/** On the counted reload: MaAcInitRunnable shows the interstitial through MaAc. */
	final void showAd() {
		runOnUiThread(new MaAcInitRunnable(this));
	}

	final void shoot() {
		// For a tap that hits the gun while bullets remain and the reload image is hidden: the
		// last bullet view is removed, and then shell, recoil, vibration and shot sound follow.
		// When the count reaches zero, the reload image is shown, okImage tilts, and either the
		// empty sound plays or, with auto reload on, the magazine refills.
		if (bulletContainer.getChildCount() >= 0) {

			// A visible reload image blocks firing altogether. Only the zero-count check further
			// down can run until addBullets hides the image again.
			if (reloadImage.getVisibility() == View.INVISIBLE) {
				int lastBulletIndex = bulletsLeft - 1;
				// Starting from 3, successive auto reloads move the counter 3, 4, and then, once a
				// magazine is down to two or fewer bullets, -1, 0, 1, 2, 3, 4, and back to -1.
				if (magazineCounter == 4 && bulletsLeft <= 2) {
					magazineCounter = -1;
				}

				// This path never removes a bullet view or decrements bulletsLeft.
				if (autoFire) {
					playRecoil();
					shotPool.play(shotSoundId, 1, 1, 0, 0, 1f);
					if (vibrationEnabled) {
						vibrator.vibrate(vibrateMs);
					}
					spawnShell();
				} else {
					if (bulletsLeft >= 0) {
						bulletContainer.removeViewAt(lastBulletIndex);
					}

					// spawnShell runs before the decrement, so its bulletsLeft > 0 check sees the
					// count that includes the bullet being fired.
					if (0 < bulletsLeft) {
						spawnShell();
						playRecoil();
						if (vibrationEnabled) {
							vibrator.vibrate(vibrateMs);
						}
						shotPool.play(shotSoundId, 1, 1, 0, 0, 1f);

					} else {
						// výstřelí prázdnej zásobník
						if (reloadOnEmpty) {
							// Refills the count, slides the magazine image, and rebuilds the
							// bullet views from scratch so that the view count matches the new
							// count.
							bulletsLeft = magazineSize;
							animateMagazine();
							bulletContainer.removeAllViews();
							addBullets(bulletsLeft, bulletDrawable);

						} else {
							emptyPool.play(emptySoundId, 1, 1, 0, 0, 1f);

						}
					}
					--bulletsLeft;
				}
			}
			bulletContainer.getChildCount();
			// Only an exact zero shows the reload image; the firing path above takes the count
			// there on the last bullet.
			if (bulletsLeft == 0) {
				reloadImage.setVisibility(View.VISIBLE);
			}
			if (reloadImage.getVisibility() == View.VISIBLE && bulletsLeft == 0) {
				// Tilts okImage from 20 degrees back to 0 around its top centre over 70 ms.
				// fillAfter keeps the final pose.
				RotateAnimation anim = new RotateAnimation(20, 0,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				anim.setDuration(70);
				anim.setFillAfter(true);
				okImage.startAnimation(anim);
				emptyPool.play(emptySoundId, 1, 1, 0, 0, 1f);
				// With auto reload on, the magazine refills on the same tap that fired the last
				// bullet. addBullets hides the reload image again, so the next tap fires normally.
				if (reloadOnEmpty) {

					bulletContainer.removeAllViews();

					bulletsLeft = magazineSize;
					reloadPool.play(reloadSoundId, 1, 1, 0, 0, 1f);
					// This is the only place that counts refills, so the refill triggered from the
					// empty branch above leaves magazineCounter unchanged.
					magazineCounter++;

					addBullets(bulletsLeft, bulletDrawable);
				} else {
					emptyPool.play(emptySoundId, 1, 1, 0, 0, 1f);

				}
			}
		}

	}

	// Every time the counter in MaAc reaches its limit it is reset and MaAc is notified
	static void checkCounter(M_1_1_0 activity) {
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(activity);
			// Example with adInterval 3: calls at counter 0, 1 and 2 only increment. The call at
			// 3 resets, notifies MaAc, schedules the follow-up after 1200 ms, and leaves counter
			// at 1.
			new Handler().postDelayed(new LimitFollowUpRunnable(activity), 1200L);
		}
		MaAc.adCounter++;
	}

	private void playRecoil() {
		AnimationSet kickSet;
		// Each recoil commits the new total to "bf"/"lus" with commit(), which writes
		// synchronously on the UI thread before the animation is built.
		shotTotal++;
		prefs = getSharedPreferences("bf", 0);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("lus", shotTotal);

		// Commit the edits!
		editor.commit();
		if (slowMode) {
			// Kick: rotation from 0 to -0.5 degrees about a pivot at x 0 and y twice the view
			// height, plus a 10 px shift to the left, both lasting recoilDuration / 2. Return: the
			// reverse. With the slow value 640, the kick takes 320 ms, the return shift 790 ms and
			// the return rotation 740 ms.
			kickSet = new AnimationSet(true);
			AnimationSet returnSet = new AnimationSet(true);

			RotateAnimation rt6 = new RotateAnimation(0, -0.5f,
					Animation.ABSOLUTE, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);

			TranslateAnimation translateAnimation6 = new TranslateAnimation(0,
					-10, 0, 0.0f);
			translateAnimation6.setDuration(recoilDuration / 2);
			rt6.setDuration(recoilDuration / 2);

			kickSet.addAnimation(rt6);
			kickSet.addAnimation(translateAnimation6);
			kickSet.setFillAfter(false);
			kickSet.setFillBefore(true);

			RotateAnimation rt6222 = new RotateAnimation(-0.5f, 0,
					Animation.ABSOLUTE, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);

			TranslateAnimation translateAnimation6333 = new TranslateAnimation(
					-10, 0, 0.0f, 0.0f);
			translateAnimation6333.setDuration(recoilDuration + 150);
			rt6222.setDuration(recoilDuration + 100);

			returnSet.addAnimation(rt6222);
			returnSet.addAnimation(translateAnimation6333);
			returnSet.setFillAfter(false);
			returnSet.setFillBefore(true);

			// Only one set is started here. On the aimed path, the kick's listener is given
			// returnSet, and spawnSmoke is called only on the path that is not aimed.
			if (aimed) {
				frameAnimLayout.startAnimation(kickSet);

			} else {

				frameAnimLayout.startAnimation(returnSet);
				spawnSmoke();
			}
			// Listeners are attached after startAnimation in the same UI-thread turn, so they are
			// in place before the first frame and receive its start callback.
			kickSet
					.setAnimationListener(new ChainedAnimListener(this,
							returnSet));
			returnSet
					.setAnimationListener(new MainFlagAnimListener(this));

		} else {
			// Same shapes as the slow branch. With the normal value 160, the kick lasts 80 ms and
			// both return parts last 310 ms. This branch uses a different pair of listener
			// classes.
			kickSet = new AnimationSet(true);
			AnimationSet returnSet = new AnimationSet(true);

			RotateAnimation rt6 = new RotateAnimation(0, -0.5f,
					Animation.ABSOLUTE, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);

			TranslateAnimation translateAnimation6 = new TranslateAnimation(0,
					-10, 0, 0.0f);
			translateAnimation6.setDuration(recoilDuration / 2);
			rt6.setDuration(recoilDuration / 2);

			kickSet.addAnimation(rt6);
			kickSet.addAnimation(translateAnimation6);
			kickSet.setFillAfter(false);
			kickSet.setFillBefore(true);

			RotateAnimation rt62 = new RotateAnimation(-0.5f, 0,
					Animation.ABSOLUTE, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);

			TranslateAnimation translateAnimation62 = new TranslateAnimation(
					-10, 0, 0.0f, 0.0f);
			translateAnimation62.setDuration(recoilDuration + 150);
			rt62.setDuration(recoilDuration + 150);

			returnSet.addAnimation(rt62);
			returnSet.addAnimation(translateAnimation62);
			returnSet.setFillAfter(false);
			returnSet.setFillBefore(true);

			if (aimed) {
				frameAnimLayout.startAnimation(kickSet);

			} else {

				frameAnimLayout.startAnimation(returnSet);
				spawnSmoke();
			}
			kickSet
					.setAnimationListener(new MainRestartAnimListener(this,
							returnSet));
			returnSet
					.setAnimationListener(new MainClickableAnimListener(this));

		}
	}

	private ImageButton option2Button;

	private int smokeTop;

	private int smokeLeft;

	private int smokeWidth;

	private int smokeHeight;

	/**
	 * Recoil timing base: 160 ms in normal mode and 640 ms in slow mode.
	 */
	private int recoilDuration;

	/**
	 * Delay in ms before the shell's parent-relative slide starts: 300 in normal mode and 1500 in
	 * slow mode.
	 */
	private int shellStartOffset;

	private RelativeLayout gunLayout;

	private ImageButton option3Button;

	/**
	 * Holds one view per remaining bullet, in the order addBullets adds them, so that shoot can
	 * remove the last one by index.
	 */
	RelativeLayout bulletContainer;

	ImageView fireImage;

	private int spinDuration;
	ImageView flashImage;

	private ImageView networkBanner;

	static void noOp(M_1_1_0 activity) {
	}

	public final void addBullets(int count, int bulletDrawable) {
		// Same genMun layout as the field of the same name, fetched again here.
		RelativeLayout bulletContainer = (RelativeLayout) findViewById(R.id.genMun);
		// Rows of 10. For a count of 10 this gives one full row; for 20 it gives two rows, the
		// second placed below bullet id 1009.
		int rowCount = count / 10;
		int extraBullets = count % 10;
		// Measured sizes are 0 until the first layout pass, so a call made before then produces
		// bullets of zero size.
		float gunViewWidth = gunImage.getMeasuredWidth();
		float mainLayoutWidth = mainLayout.getMeasuredWidth();
		// Hiding the reload image here is what lets shoot's firing branch run again after a
		// refill.
		reloadImage.setVisibility(View.INVISIBLE);
		float gunViewHeight = gunImage.getMeasuredHeight();

		int anchorId;
		int bulletId;
		// On a main layout at least 1200 px wide, smaller fractions of the gun size are used. With
		// a gun 1000 px wide, the narrow-screen width is (int) 26.1 = 26 px.
		if (mainLayoutWidth >= 1200) {

			bulletWidth = (int) (0.01710364f * gunViewWidth);
			bulletHeight = (int) (0.1500819f * gunViewHeight);
			bulletId = 1000;
			anchorId = R.id.image_gun;
		} else {
			bulletWidth = (int) (0.02610364f * gunViewWidth);
			bulletHeight = (int) (0.2300819f * gunViewHeight);
			bulletId = 1000;
			anchorId = R.id.image_gun;
		}

		for (int row = 0; row < rowCount; row++) {

			boolean lastRow = (row == rowCount - 1);
			boolean hasExtraBullets = extraBullets != 0;

			int count2;
			// The row count only covers whole tens, so this shortened-row case applies to the last
			// of those rows when count leaves a remainder.
			if (lastRow & hasExtraBullets) {
				int availableBullets = 10;
				int remainingBullets = extraBullets;
				count2 = Math.min(availableBullets, remainingBullets);

			} else {

				count2 = 10;
			}
			for (int j = 0; j < count2; j++) {
				bulletView = new ImageView(this);

				bulletView.setId(bulletId);

				bulletView.setImageResource(bulletDrawable);
				RelativeLayout.LayoutParams bulletParams = new RelativeLayout.LayoutParams(
						bulletWidth, bulletHeight);

				bulletView.setAdjustViewBounds(true);

				// The first bullet in a row is pinned to the left edge, and each later one sits
				// right of the id just before it. Ids therefore have to run consecutively from
				// 1000.
				if (j == 0) {
					bulletParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
							RelativeLayout.TRUE);
				} else {
					int leftBulletId = bulletView.getId() - 1;
					bulletParams.addRule(RelativeLayout.RIGHT_OF, leftBulletId);
				}
				bulletParams
						.addRule(RelativeLayout.BELOW, anchorId);

				bulletView.setLayoutParams(bulletParams);

				bulletContainer.addView(bulletView);

				bulletId++;
			}

			// The next row anchors below the last bullet placed, instead of below the gun image.
			int lastBulletIndex = bulletId - 1;
			anchorId = lastBulletIndex;
		}

	}

	@Override
	public void onBackPressed() {

		// An open menu takes the back press: it is closed and the activity stays.
		if (slideMenu.isOpen()) {
			slideMenu.toggle();

			return;

		}
		// removeAllViews leaves no children, so the while body runs at most once, on the first
		// pass, and the later passes change nothing.
		for (int i = 0; i < 20; i++) {
			while (mainLayout.getChildCount() > 5) {

				mainLayout.removeAllViews();
			}
		}
		super.onBackPressed();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b1:

			// Turning the mode on also refills to 10 and redraws the bullets. Turning it off
			// leaves the count as it is.
			if (autoFire) {
				option1Button.setImageResource(R.drawable.che_off);
				autoFire = false;

			} else {
				option1Button.setImageResource(R.drawable.che_on);
				autoFire = true;
				bulletsLeft = 10;
				bulletContainer.removeAllViews();
				addBullets(bulletsLeft, bulletDrawable);
			}

			break;
		case R.id.b2:

			if (reloadOnEmpty) {
				option2Button.setImageResource(R.drawable.che_off);
				reloadOnEmpty = false;
			} else {
				option2Button.setImageResource(R.drawable.che_on);
				reloadOnEmpty = true;
			}

			break;
		case R.id.b3:

			// The two timing sets are normal (vibrate 75, delay 300, spin 1100, shell 700, recoil
			// 160, offset 300) and slow (150, 900, 4400, 4200, 640, 1500). Smoke frames stay at 80
			// ms in both.
			if (slowMode) {
				option3Button.setImageResource(R.drawable.che_off);
				slowMode = false;
				vibrateMs = 75;
				fastDelay = 300;
				spinDuration = 1100;
				shellDuration = 700;
				recoilDuration = 160;
				vibrateMs = 75;
				shellStartOffset = 300;
				smokeFrameDuration = 80;
			} else {
				option3Button.setImageResource(R.drawable.che_on);
				slowMode = true;
				fastDelay = 900;

				spinDuration = 4400;
				shellDuration = 4200;
				recoilDuration = 640;
				vibrateMs = 150;
				smokeFrameDuration = 80;
				shellStartOffset = 1500;
			}

			break;
		case R.id.b4:

			if (vibrationEnabled) {
				option4Button.setImageResource(R.drawable.che_off);
				vibrationEnabled = false;
			} else {
				option4Button.setImageResource(R.drawable.che_on);
				vibrationEnabled = true;
			}

			break;
		case R.id.b5:
			if (smokeEnabled) {
				option5Button.setImageResource(R.drawable.che_off);
				smokeEnabled = false;
			} else {
				option5Button.setImageResource(R.drawable.che_on);
				smokeEnabled = true;
			}
			break;
		case R.id.image_gun:
			// While the menu is open, a gun tap only closes it and does not fire.
			if (slideMenu.isOpen()) {

				slideMenu.toggle();
				return;

			}

			shoot();

			break;
		case R.id.settingsid:
			slideMenu.toggle();

			break;
		default:
			break;
		}

	}

	private void spawnShell() {
		// frameIndex starts at 0, so the first shot shows gnf2, the second gnf3, and the third
		// wraps to gnf1.
		if (++frameIndex >= flashFrames.length) {
			frameIndex = 0;
		}
		fireImage.setImageResource(flashFrames[frameIndex]);

		if (bulletsLeft > 0) {
			fireImage.setVisibility(View.VISIBLE);
			flashImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new M110HideFireRunnable(this), 50L);
			flashImage.postDelayed(new M110HideFlashRunnable(this), 50L);
		}

		Random randomGen = new Random();
		ImageView shell = new ImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);
		params.leftMargin = shellLeft;
		params.topMargin = shellTop;
		shell.setLayoutParams(params);
		shell.setImageResource(R.drawable.dug_shell);
		RelativeLayout shellContainer = (RelativeLayout) findViewById(R.id.caura_lay);
		// Once five shells are present, the oldest one at index 0 is dropped before the new one is
		// added, which keeps at most five.
		if (shellContainer.getChildCount() > 4) {
			shellContainer.removeViewAt(0);
		}
		shellContainer.addView(shell);

		shellSet = new AnimationSet(true);

		// Absolute shift: x from 0 to between 0 and -179 dp, and y upward between 60 and 258 dp,
		// since (30..129) * 2 is scaled by density.
		shellTranslate = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, 0 * density,
				TranslateAnimation.ABSOLUTE, -randomGen.nextInt(180) * density,
				TranslateAnimation.ABSOLUTE, 0.0f,
				TranslateAnimation.ABSOLUTE,
				-(randomGen.nextInt(100) + 30) * 2 * density);
		shellTranslate.setDuration(shellDuration);
		shellTranslate.setInterpolator(new AccelerateInterpolator());

		// Parent-relative slide: x ends between -0.4 and 0.1 parent widths, because 0.1 - [0, 0.5)
		// is used, and y falls 2 to 3 parent heights, starting after shellStartOffset.
		shellSlide = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.1f + randomGen.nextFloat() / -2,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 2 + randomGen.nextFloat());

		// -1860 degrees is five full turns plus 60 degrees, spun about the shell's own centre.
		shellRotate = new RotateAnimation(0, -1860,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		shellRotate.setInterpolator(new AccelerateDecelerateInterpolator());
		shellRotate.setDuration(spinDuration);
		shellRotate.setRepeatMode(Animation.RESTART);
		shellRotate.setRepeatCount(5);

		shellSlide.setStartOffset(shellStartOffset);
		shellSlide.setDuration(shellDuration);
		shellSet.addAnimation(shellRotate);
		shellSet.addAnimation(shellSlide);
		shellSet.addAnimation(shellTranslate);
		// The set was built with true, so it shares its interpolator: this one replaces the
		// interpolators given to each child above.
		shellSet.setInterpolator(new AccelerateDecelerateInterpolator());
		// fillAfter keeps each shell at its end pose until it is removed as one of the oldest
		// five.
		shellSet.setFillAfter(true);

		shell.startAnimation(shellSet);

	}

	private void setupSounds() {
		// Each sound has its own pool of two streams on the music stream, which is also the stream
		// the volume keys control.
		shotPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptyPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		reloadPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		// load() works asynchronously, and the returned ids are what shoot later passes to play().
		shotSoundId = shotPool.load(M_1_1_0.this,
				R.raw.snipershot3got, 1);
		emptySoundId = emptyPool.load(M_1_1_0.this, R.raw.usp_empty, 1);
		reloadSoundId = reloadPool.load(M_1_1_0.this,
				R.raw.usp_reload, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		getSystemService(Context.AUDIO_SERVICE);

	}

	private int shotSoundId = 1;
	private SoundPool shotPool;
	private SoundPool emptyPool;

	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		setContentView(R.layout.m110_a);

		adLayout = (RelativeLayout) findViewById(R.id.ad_rel);

		// Mode 0 is MODE_PRIVATE; playRecoil writes the same file and key.
		prefs = getSharedPreferences("bf", 0);

		// The static shotTotal resumes from the value playRecoil last stored.
		prefs.getInt("lus", 0);
		shotTotal = prefs.getInt("lus", 0);

		adView = new AdView(this);

		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Marks the emulator as a test device for this ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);
		adLayout.addView(adView);

		// Scale factor used by spawnShell to turn its dp ranges into pixels.
		density = getResources().getDisplayMetrics().density;

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		bulletContainer = (RelativeLayout) findViewById(R.id.genMun);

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
		flashImage = (ImageView) findViewById(R.id.white);
		findViewById(R.id.sdneki);

		menuTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/amuro.ttf");
		label1 = (TextView) findViewById(R.id.t1);
		label2 = (TextView) findViewById(R.id.t2);
		label3 = (TextView) findViewById(R.id.t3);
		label5 = (TextView) findViewById(R.id.t5);
		label6 = (TextView) findViewById(R.id.t6);
		headerLabel = (TextView) findViewById(R.id.header_id);
		networkBanner = (ImageView) findViewById(R.id.someid);

		option1Button = (ImageButton) findViewById(R.id.b1);
		option2Button = (ImageButton) findViewById(R.id.b2);
		option3Button = (ImageButton) findViewById(R.id.b3);
		option4Button = (ImageButton) findViewById(R.id.b4);
		option5Button = (ImageButton) findViewById(R.id.b5);

		magazineImage = (ImageView) findViewById(R.id.mag_id);

		gunLayout = (RelativeLayout) findViewById(R.id.gun_lay);
		gunImage = (ImageView) findViewById(R.id.image_gun);
		okImage = (ImageView) findViewById(R.id.ok_image);
		reloadImage = (ImageView) findViewById(R.id.mun_id);

		option1Button.setOnClickListener(this);
		option2Button.setOnClickListener(this);
		option3Button.setOnClickListener(this);
		option4Button.setOnClickListener(this);
		option5Button.setOnClickListener(this);

		gunImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);

		label1.setTextColor(getResources().getColor(R.color.sivv));
		label2.setTextColor(getResources().getColor(R.color.sivv));
		label3.setTextColor(getResources().getColor(R.color.sivv));
		label5.setTextColor(getResources().getColor(R.color.sivv));
		label6.setTextColor(getResources().getColor(R.color.sivv));

		label1.setTypeface(menuTypeface);
		label2.setTypeface(menuTypeface);
		label3.setTypeface(menuTypeface);
		label5.setTypeface(menuTypeface);
		label6.setTypeface(menuTypeface);
		headerLabel.setTypeface(menuTypeface);

		label1.setMaxLines(1);
		label2.setMaxLines(1);
		label3.setMaxLines(1);
		label5.setMaxLines(1);
		label6.setMaxLines(1);
		headerLabel.setMaxLines(1);

		// These starting values match the normal set that onClick's b3 case restores.
		spinDuration = 1100;

		shellDuration = 700;
		recoilDuration = 160;

		vibrateMs = 75;

		fastDelay = 300;

		smokeFrameDuration = 80;
		shellStartOffset = 300;
		smokeEnabled = true;

		autoFire = false;
		reloadOnEmpty = false;
		vibrationEnabled = true;
		slowMode = false;

		setupSounds();

		reloadImage.setImageResource(R.drawable.reload_bu);
		reloadImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		reloadImage.setVisibility(View.INVISIBLE);
		// Starting point of the refill counter sequence that shoot advances.
		magazineCounter = 3;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		reloadImage.setOnClickListener(new MainPlayClickListener(this));

		gunImage.setOnTouchListener(new HoldTouchListenerB(this));
		networkBanner.setVisibility(View.INVISIBLE);
		// setOnClickListener above made the gun clickable, so this call has to come after it to
		// keep taps from firing at first.
		gunImage.setClickable(false);

		gunImage.postDelayed(new MainReplayRunnable(this), 500);

		Button scopeButton = (Button) findViewById(R.id.m110_lay_scope);
		scopeButton.setOnClickListener(new CameraOpenClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// The pools are released here; shoot must not play sounds after this point.
		shotPool.release();
		emptyPool.release();
		reloadPool.release();
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {

		// The menu key opens or closes the slide menu and consumes the event.
		case KeyEvent.KEYCODE_MENU:
			slideMenu.toggle();
			result = true;
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {

		// autoPause pauses every active stream in each pool, and onResume's autoResume continues
		// them.
		shotPool.autoPause();
		emptyPool.autoPause();
		reloadPool.autoPause();

		if (adView != null)
			adView.pause();
		super.onPause();

	}

	@Override
	protected void onResume() {

		shotPool.autoResume();
		emptyPool.autoResume();
		reloadPool.autoResume();
		if (adView != null)
			adView.resume();
		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus gain and loss and recomputes all sizes each time. (screenHeight -
		// gunViewHeight) / 2 is the top edge a vertically centred gun would have.
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		float gunViewWidth = gunImage.getMeasuredWidth();
		float gunViewHeight = gunImage.getMeasuredHeight();
		gunLayout.getMeasuredWidth();
		// The banner is 1.5% of the gun width tall and is shown only when the active network
		// reports that it is connected; a null network info counts as offline.
		if (adLayout.getChildCount() < 2) {
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (0.01509965f * gunViewWidth));
			networkBanner.setLayoutParams(adParams);
			Object connectionStatus = M_1_1_0.this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = ((ConnectivityManager) connectionStatus)
					.getActiveNetworkInfo();
			boolean connected = activeNetwork != null && activeNetwork.isConnected();
			if (connected) {
				networkBanner.setVisibility(View.VISIBLE);
			}

		}

		RelativeLayout.LayoutParams mdnParams = new RelativeLayout.LayoutParams(
				(int) (0.074408f * gunViewWidth), (int) (0.3907354f * gunViewHeight));
		mdnParams.leftMargin = (int) (0.3654292f * gunViewWidth);
		// Example: screen 1080 px and gun 800 px tall give 140 + 499.49 - 1 = 638.49, so the
		// magazine top margin is 638.
		mdnParams.topMargin = (int) ((screenHeight - gunViewHeight) / 2 + 0.6243653f * gunViewHeight - 1);
		magazineImage.setLayoutParams(mdnParams);

		RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(
				(int) (0.01403364f * gunViewWidth), (int) (0.0851695f * gunViewHeight));
		okParams.leftMargin = (int) (0.33391818f * gunViewWidth);
		okParams.topMargin = (int) ((screenHeight - gunViewHeight) / 2 + 0.5957627f * gunViewHeight - 1);
		okImage.setLayoutParams(okParams);

		// Shell bounds used by spawnShell; they stay 0 until this method has run once.
		shellWidth = (int) (0.094909f * gunViewWidth);
		shellHeight = (int) (0.0569593f * gunViewHeight);
		shellLeft = (int) (0.3594292f * gunViewWidth);
		shellTop = (int) ((screenHeight - gunViewHeight) / 2 + 0.3759009f * gunViewHeight - 1);

		float muMenuWidth = mainLayout.getMeasuredWidth();
		float muMenuHeight = mainLayout.getMeasuredHeight();
		float muMenuWidth2 = mainLayout.getMeasuredWidth();
		float muMenuHeight2 = mainLayout.getMeasuredHeight();
		float muMenuWidth3 = mainLayout.getMeasuredWidth();

		FrameLayout.LayoutParams menuLayout_scroll = new FrameLayout.LayoutParams(
				(int) (0.3000364f * muMenuWidth3), ViewGroup.LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(menuLayout_scroll);

		RelativeLayout.LayoutParams menuLayoutparas_b1 = new RelativeLayout.LayoutParams(
				(int) (0.2426036f * muMenuWidth), (int) (0.1411695f * muMenuHeight));
		menuLayoutparas_b1.topMargin = (int) ((screenHeight - muMenuHeight) / 2 + 0.017963f * muMenuHeight - 1.0f);
		option1Button.setLayoutParams(menuLayoutparas_b1);

		RelativeLayout.LayoutParams menuLayoutparas_b2 = new RelativeLayout.LayoutParams(
				(int) (0.2426036f * muMenuWidth), (int) (0.14117f * muMenuHeight));
		menuLayoutparas_b2.addRule(RelativeLayout.BELOW, R.id.b1);
		menuLayoutparas_b2.topMargin = (int) ((screenHeight - muMenuHeight) / 2 + 0.017963f * muMenuHeight - 1.0f);
		option2Button.setLayoutParams(menuLayoutparas_b2);

		RelativeLayout.LayoutParams menuLayoutparas_b3 = new RelativeLayout.LayoutParams(
				(int) (0.2426036f * muMenuWidth), (int) (0.14117f * muMenuHeight));
		menuLayoutparas_b3.addRule(RelativeLayout.BELOW, R.id.b2);
		menuLayoutparas_b3.topMargin = (int) ((screenHeight - muMenuHeight) / 2 + 0.017963f * muMenuHeight - 1.0f);
		option3Button.setLayoutParams(menuLayoutparas_b3);

		RelativeLayout.LayoutParams menuLayoutparas_b4 = new RelativeLayout.LayoutParams(
				(int) (0.2426036f * muMenuWidth), (int) (0.14117f * muMenuHeight));
		menuLayoutparas_b4.addRule(RelativeLayout.BELOW, R.id.b3);
		menuLayoutparas_b4.topMargin = (int) ((screenHeight - muMenuHeight) / 2 + 0.017963f * muMenuHeight - 1.0f);
		option4Button.setLayoutParams(menuLayoutparas_b4);

		RelativeLayout.LayoutParams menuLayoutparas_b5 = new RelativeLayout.LayoutParams(
				(int) (0.2426036f * muMenuWidth), (int) (0.14117f * muMenuHeight));
		menuLayoutparas_b5.addRule(RelativeLayout.BELOW, R.id.b4);
		menuLayoutparas_b5.topMargin = (int) ((screenHeight - muMenuHeight) / 2 + 0.017963f * muMenuHeight - 1.0f);
		option5Button.setLayoutParams(menuLayoutparas_b5);

		RelativeLayout.LayoutParams settingsLayoutparams_t1 = new RelativeLayout.LayoutParams(
				(int) (0.9926037f * muMenuWidth2), (int) (0.18117f * muMenuHeight2));
		label1.setLayoutParams(settingsLayoutparams_t1);

		RelativeLayout.LayoutParams settingsLayoutparas_t2 = new RelativeLayout.LayoutParams(
				(int) (0.5926036f * muMenuWidth2), (int) (0.0611695f * muMenuHeight2));
		settingsLayoutparas_t2.addRule(RelativeLayout.BELOW, R.id.t1);
		settingsLayoutparas_t2.topMargin = (int) ((screenHeight - muMenuHeight2) / 2 + 0.0389627f * muMenuHeight2 - 1);
		label2.setLayoutParams(settingsLayoutparas_t2);
		

		RelativeLayout.LayoutParams settingsLayoutparas_t3 = new RelativeLayout.LayoutParams(
				(int) (0.5926036f * muMenuWidth2), (int) (0.0611695f * muMenuHeight2));
		settingsLayoutparas_t3.addRule(RelativeLayout.BELOW, R.id.t2);
		settingsLayoutparas_t3.topMargin = (int) ((screenHeight - muMenuHeight2) / 2 + 0.0879627f * muMenuHeight2 - 1);
		label3.setLayoutParams(settingsLayoutparas_t3);

		RelativeLayout.LayoutParams settingsLayoutparas_t5 = new RelativeLayout.LayoutParams(
				(int) (0.5926036f * muMenuWidth2), (int) (0.0611695f * muMenuHeight2));
		settingsLayoutparas_t5.addRule(RelativeLayout.BELOW, R.id.t3);
		settingsLayoutparas_t5.topMargin = (int) ((screenHeight - muMenuHeight2) / 2 + 0.0989627f * muMenuHeight2 - 1);
		label5.setLayoutParams(settingsLayoutparas_t5);

		RelativeLayout.LayoutParams settingsLayoutparas_t6 = new RelativeLayout.LayoutParams(
				(int) (0.5926036f * muMenuWidth2), (int) (0.0611695f * muMenuHeight2));
		settingsLayoutparas_t6.addRule(RelativeLayout.BELOW, R.id.t5);
		settingsLayoutparas_t6.topMargin = (int) ((screenHeight - muMenuHeight2) / 2 + 0.0989627f * muMenuHeight2 - 1);
		label6.setLayoutParams(settingsLayoutparas_t6);

		// setTextSize(float) takes sp. A 1280 px menu gives labels of 32 sp and a header of 40 sp;
		// a 1920 px menu gives 24 sp and about 31 sp.
		if (muMenuWidth > 1300) {
			label1.setTextSize(1.000f * muMenuWidth2 / 80f);
			label2.setTextSize(1.000f * muMenuWidth2 / 80f);
			label3.setTextSize(1.000f * muMenuWidth2 / 80f);
			label5.setTextSize(1.000f * muMenuWidth2 / 80f);
			label6.setTextSize(1.000f * muMenuWidth2 / 80f);
			headerLabel.setTextSize(1.000f * muMenuWidth2 / 62f);

		} else {
			label1.setTextSize(1.000f * muMenuWidth2 / 40f);
			label2.setTextSize(1.000f * muMenuWidth2 / 40f);
			label3.setTextSize(1.000f * muMenuWidth2 / 40f);
			label5.setTextSize(1.000f * muMenuWidth2 / 40f);
			label6.setTextSize(1.000f * muMenuWidth2 / 40f);
			headerLabel.setTextSize(1.000f * muMenuWidth2 / 32f);
		}
		RelativeLayout.LayoutParams optionsLayoutparas = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		optionsLayoutparas.topMargin = (int) ((screenHeight - muMenuHeight2) / 2 + 0.7789627f * muMenuHeight2 - 1);
		optionsLayout.setLayoutParams(optionsLayoutparas);

		RelativeLayout.LayoutParams headerlLayoutParams = new RelativeLayout.LayoutParams(
				(int) (0.19236363f * muMenuWidth2), (int) (0.30236363f * muMenuHeight2));
		headerlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsButton.setLayoutParams(headerlLayoutParams);

		RelativeLayout.LayoutParams fLayout = new RelativeLayout.LayoutParams(
				(int) (0.04990364f * gunViewWidth), (int) (0.1831695f * gunViewHeight));
		fLayout.topMargin = (int) ((screenHeight - gunViewHeight) / 2
				+ 0.3510027f * gunViewHeight - 1.0f);
		fLayout.leftMargin = (int) (0.9440819f * gunViewWidth);
		fireImage.setLayoutParams(fLayout);

		// Smoke bounds read by spawnSmoke; until this method runs they are 0.
		smokeWidth = (int) (0.09410364f * gunViewWidth);
		smokeHeight = (int) (0.3000819f * gunViewHeight);
		smokeLeft = (int) (0.9080819f * gunViewWidth);
		smokeTop = (int) ((screenHeight - gunViewHeight) / 2 + 0.3000627f * gunViewHeight - 1.0f);

		// addBullets recomputes both fields from the gun size before it uses them, so these values
		// last only until the next refill.
		bulletWidth = (int) (0.02410364f * gunViewWidth);
		bulletHeight = (int) (0.1000819f * gunViewHeight);

	}

}
