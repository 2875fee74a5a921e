/*
 * Runs a tap-to-fire gun screen. onCreate binds the views, loads the sounds and sets default
 * timings, and onWindowFocusChanged then sizes and places the magazine, shells, muzzle flash,
 * smoke and menu views as fractions of the gun image's measured size. A gun tap reaches fireShot,
 * which spends one bullet view and drives playRecoil, showMuzzleFlash and vibrateDevice. On an
 * empty magazine it shows the reload image, or refills through loadBullets when auto reload is on.
 * The option buttons in the sliding panel flip the shared flags and durations those methods read,
 * and the lifecycle callbacks pause, resume and release the three sound pools and the ad view.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Acts as its own click listener for the gun, the five option buttons and the settings button; the
 * reload image, gun touches and the link button use separate listener classes set up in onCreate.
 */
public class As5zero extends Activity implements View.OnClickListener
{
	private Typeface fontTypeface;

	private TextView label1;

	private TextView label2;

	private TextView label3;

	private TextView label5;

	private TextView label6;

	private ImageButton settingsButton;

	/**
	 * View moved by the recoil animation sets built in playRecoil.
	 */
	RelativeLayout animFrame;

	SoundPool thompsonSoundPool;

	ImageView fireImage;

	ImageView whiteImage;

	private RelativeLayout mainLayout;
	/**
	 * Counts smoke puffs spawned so far; spawnSmoke treats the first four values specially, and
	 * nothing in this class resets it.
	 */
	int flyCount;
	private RelativeLayout optionsLayout;

	private ScrollView menuScroll;

	private TextView headerText;

	private ImageButton chainButton;

	private ImageButton autoReloadButton;

	private ImageButton slowModeButton;

	private ImageButton vibrateButton;

	private ImageButton effectButton;

	private ImageView networkIcon;

	private ImageView magazineImage;

	ImageView gunImage;

	private ImageView bulletImage;

	private ImageView okImage;

	private SLD slidePanel;

	private ImageView reloadImage;

	private SoundPool reloadSoundPool;

	private SharedPreferences prefs;

	private RelativeLayout adLayout;

	private RelativeLayout gunLayout;

	/**
	 * Running shot total shared by every instance, read from preferences file bf, key lus, in
	 * onCreate and written back after each recoil.
	 */
	private static int shotTotal;

	/**
	 * Starts at 4; fireShot drops it to -1 when it is 4 with two or fewer bullets left, and the
	 * auto reload path adds one per refill.
	 */
	int roundCounter;

	private SoundPool shotSoundPool;

	private AnimationSet shotAnimSet;

	private TranslateAnimation riseAnim;

	private TranslateAnimation driftAnim;

	private RotateAnimation spinAnim;

	RelativeLayout bulletLayout;

	private Vibrator vibrator;
	/**
	 * Bullet view size in pixels; loadBullets overwrites both from the gun size before it builds
	 * rows, so the values set at the end of onWindowFocusChanged do not reach the bullet views.
	 */
	private int bulletWidth;

	private int bulletHeight;

	/**
	 * Ejected shell size and offset, set in onWindowFocusChanged; they stay 0 until that first
	 * runs, so a shell made earlier has zero size.
	 */
	private int shellWidth;

	private int shellHeight;

	private int shellLeft;

	private int shellTop;

	/**
	 * Bullets per refill; loadBullets draws them in rows of five.
	 */
	private int magazineSize = 5;

	private int shotSoundId = 1;

	private int reloadSoundId = 1;

	/**
	 * Bullets still shown; fireShot removes the view at index bulletsLeft - 1, so outside chain
	 * mode this must match the child count of bulletLayout.
	 */
	int bulletsLeft = 5;

	private AdView adView;
	/**
	 * Smoke puff box in pixels, computed in onWindowFocusChanged from the gun image size and read
	 * by spawnSmoke.
	 */
	private int frameWidth;

	private int frameHeight;

	private int frameLeft;

	private int frameTop;

	/**
	 * Muzzle flash images cycled by showMuzzleFlash.
	 */
	private static final int[] fireFrames = {R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf3};
	/**
	 * Index into fireFrames; it is advanced before use, so the first shot shows the second image,
	 * then the third, then the first.
	 */
	private int frameIndex = 0;

	/**
	 * Animation timings in milliseconds; onCreate and the slow mode toggle set them together as
	 * one set.
	 */
	private int rotateDuration;

	private int slideDuration;

	int reloadDelay;

	private int slideStartOffset;

	/**
	 * Raised by animateMagazine while the magazine slide plays.
	 */
	boolean animating = true;

	private int frameDuration;

	private float density;

	/**
	 * Replaced on each spawnSmoke call, so only the latest puff's drawable is held here.
	 */
	private AnimationDrawable smokeFrames;

	private int recoilDuration;

	private int vibrateDuration;

	private boolean autoReload;

	private boolean vibrateEnabled;

	private boolean slowMode;

	boolean flipped;

	private boolean chainMode;

	private boolean effectEnabled;

	int thompsonSoundId = 1;

	boolean unusedFlag;
	int unusedCount;


	/**
	 * Builds a one-shot 22-frame smoke animation, fram37 down to fram16, each shown for
	 * frameDuration ms, and places it in its own wrapper inside finAn at the frame box from
	 * onWindowFocusChanged. Does nothing while the effect option is off.
	 */
	@TargetApi(11)
	final void spawnSmoke()
	{
		if(effectEnabled)
		{
			smokeFrames = new AnimationDrawable();
			smokeFrames.setOneShot(true);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram37), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram36), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram35), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram34), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram33), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram32), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram31), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram30), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram29), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram28), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram27), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram26), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram25), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram24), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram23), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram22), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram21), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram20), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram19), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram18), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram17), frameDuration);
			smokeFrames.addFrame(getResources().getDrawable(R.drawable.fram16), frameDuration);
			final ImageView imageFrame = new ImageView(this);
			RelativeLayout relLay = new RelativeLayout(this);
			RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
			ll.topMargin = frameTop;
			ll.leftMargin = frameLeft;
			imageFrame.setLayoutParams(ll);
			Random r = new Random();
			if(Build.VERSION.SDK_INT >= 11)
			{
				// nextInt(150) - 100 gives a tilt from -100 to 49 degrees; any tilt above 10
				// pushes the puff 1000 px down.
				imageFrame.setRotation(r.nextInt(150) - 100);
				if(imageFrame.getRotation() > 10)
				{
					imageFrame.setTranslationY(1000);
				}
			}
			// flyCount picks an extra vertical offset below; puffs 1 to 3 overwrite the 1000 px
			// push with a small upward shift and puff 4 resets it to 0, so only puffs 5 onward
			// keep that push when tilted.
			flyCount++;
			relLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
			RelativeLayout rL = (RelativeLayout) findViewById(R.id.finAn);
			rL.addView(relLay);
			relLay.addView(imageFrame);
			// On the fourth puff the view at index 1 of finAn, if any, is removed and this puff's
			// downward push is cancelled.
			if(flyCount == 4)
			{
				if(rL.getChildCount() > 1)
					rL.removeViewAt(1);
				if(Build.VERSION.SDK_INT >= 11)
				{
					imageFrame.setTranslationY(0);
				}
			}
			// Puff 1 rises 0 to 7 px, puff 2 rises 0 to 17 px and puff 3 rises 0 to 23 px.
			if(flyCount == 1)
			{
				if(Build.VERSION.SDK_INT >= 11)
				{
					int v = -r.nextInt(8);
					if(Build.VERSION.SDK_INT >= 11)
					{
						imageFrame.setTranslationY(v);
					}
				}
			}
			if(flyCount == 2)
			{
				if(Build.VERSION.SDK_INT >= 11)
				{
					int v = -r.nextInt(18);
					if(Build.VERSION.SDK_INT >= 11)
					{
						imageFrame.setTranslationY(v);
					}
				}
			}
			if(flyCount == 3)
			{
				if(Build.VERSION.SDK_INT >= 11)
				{
					int v = r.nextInt(24);
					if(Build.VERSION.SDK_INT >= 11)
					{
						imageFrame.setTranslationY(-v);
					}
				}
			}
			imageFrame.setBackgroundDrawable(smokeFrames);
			smokeFrames.setVisible(false, true);
			smokeFrames.start();
			// With frameDuration 80 the runnable fires after 21 × 80 = 1680 ms, as the 22nd and
			// last frame begins.
			imageFrame.postDelayed(new SecondHideImageRunnable(this, imageFrame), 21 * frameDuration);
		}
	}

	/**
	 * Plays the R.anim.translate animation on the magazine image and marks animating true until
	 * setAnimating clears it.
	 */
	final void animateMagazine()
	{
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.translate);
		magazineImage.startAnimation(anim);
		animating = true;
		anim.setAnimationListener(new SecondButtonLockAnimListener(this));
	}

	/**
	 * Sets the flag animateMagazine() raises; the reload tap passes false when it stops the slide.
	 */
	final void setAnimating(boolean running)
	{
		animating = running;
	}

	/**
	 * Stops a running magazine slide; its listener's onAnimationEnd makes the gun clickable again.
	 */
	final void stopMagazineAnim()
	{
		magazineImage.clearAnimation();
	}

	/**
	 * Fires once per gun tap. While the reload image is hidden, chain mode plays the shot effects
	 * without spending a bullet; otherwise the rightmost bullet view is removed, the effects run
	 * only if bullets remained, and bulletsLeft drops by one. Worked: from 5 bullets, taps remove
	 * views 4, 3, 2, 1 and 0; the fifth tap leaves bulletsLeft at 0, which shows the reload image
	 * and plays the reload cues, refilling at once when auto reload is on.
	 */
	final void fireShot()
	{
		if(bulletLayout.getChildCount() >= 0)
		{
			if(reloadImage.getVisibility() == View.INVISIBLE)
			{
				int lastIndex = bulletsLeft - 1;
				// roundCounter 4 is its start value; this resets it to -1 once two or fewer
				// bullets are left.
				if(roundCounter == 4 && bulletsLeft <= 2)
				{
					roundCounter = -1;
				}
				if(chainMode == true)
				{
					playRecoil();
					shotSoundPool.play(shotSoundId, 1, 1, 0, 0, 1);
					vibrateDevice();
					showMuzzleFlash();
				}
				else
				{
					if(bulletsLeft >= 0)
					{
						bulletLayout.removeViewAt(lastIndex);
					}
					if(bulletsLeft > 0)
					{
						showMuzzleFlash();
						playRecoil();
						vibrateDevice();
						shotSoundPool.play(shotSoundId, 1, 1, 0, 0, 1);
					}
					else if(autoReload)
					{
						bulletsLeft = magazineSize;
						animateMagazine();
						bulletLayout.removeAllViews();
						loadBullets(bulletsLeft, bulletResId);
					}
					else
					{
						reloadSoundPool.play(reloadSoundId, 1, 1, 0, 0, 1);
					}
					bulletsLeft--;
				}
			}
			int chCount = bulletLayout.getChildCount();
			// Without auto reload the reload image stays visible, so later taps skip the firing
			// block and only replay the okImage tilt and reload sounds until loadBullets hides it.
			if(bulletsLeft == 0)
			{
				reloadImage.setVisibility(View.VISIBLE);
			}
			if(reloadImage.getVisibility() == View.VISIBLE)
			{
				if(bulletsLeft == 0)
				{
					// okImage swings from 20 degrees back to 0 about its top centre in 70 ms and
					// holds there.
					RotateAnimation ra2 = new RotateAnimation(20f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0f);
					ra2.setDuration(70);
					ra2.setFillAfter(true);
					okImage.startAnimation(ra2);
					reloadSoundPool.play(reloadSoundId, 1, 1, 0, 0, 1);
					if(this.autoReload)
					{
						bulletLayout.removeAllViews();
						// The refill uses magazineSize, 5 here; loadBullets then hides the reload
						// image again.
						bulletsLeft = this.magazineSize;
						thompsonSoundPool.play(thompsonSoundId, 1, 1, 0, 0, 1);
						roundCounter++;
						loadBullets(bulletsLeft, bulletResId);
					}
					else
					{
						reloadSoundPool.play(reloadSoundId, 1, 1, 0, 0, 1);
					}
				}
			}
		}
	}

	/**
	 * Vibrates for vibrateDuration ms, 75 by default or 150 in slow mode, when vibration is on.
	 */
	private void vibrateDevice()
	{
		if(vibrateEnabled)
		{
			vibrator.vibrate(vibrateDuration);
		}
	}

	// Counts calls in MaAc; once the limit is reached the counter restarts and MaAc takes over
	static void checkAdCounter(As5zero activity)
	{
		Log.d("MyTag", Integer.toString(MaAc.adCounter));
		Log.d("MyTag", Integer.toString(MaAc.adInterval));
		// Worked: with adInterval 3 and the counter at 0, three calls raise it to 3; the fourth
		// resets it to 0, calls showInterstitial and posts SecondDelayedRunnable for 1200 ms, and
		// the trailing increment leaves 1, so later hits come every third call.
		if(MaAc.adCounter >= MaAc.adInterval)
		{
			MaAc.adCounter = 0;
			MaAc.showInterstitial(activity);
			new Handler().postDelayed(new SecondDelayedRunnable(activity), 1200);
		}
		MaAc.adCounter++;
	}

	/**
	 * Counts and saves the shot, then runs the recoil on animFrame: set as kicks the frame 10 px
	 * left while tilting it 0.5 degrees about a pivot on its left edge two heights below its top,
	 * and set as2 brings it back. Unflipped, only the return set is started and a smoke puff is
	 * spawned; flipped, the kick set starts and its listener is handed as2.
	 */
	private void playRecoil()
	{
		shotTotal++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		SharedPreferences.Editor edi = prefs.edit();
		int saveFor = shotTotal;
		edi.putInt("lus", saveFor);
		// commit returns only after the write, so the saved total is current before the animation
		// starts.
		edi.commit();
		if(slowMode == false)
		{
			AnimationSet as2 = new AnimationSet(true);
			AnimationSet as = new AnimationSet(true);
			RotateAnimation ra = new RotateAnimation(0f, -0.5f, Animation.ABSOLUTE, 0,
				Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation fr4 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -10,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			// Kick-back takes half of recoilDuration and the return takes recoilDuration + 150 ms.
			// At the default of 160 that is 80 ms and 310 ms; with the slow option's 640 it is 320
			// ms and 790 ms.
			fr4.setDuration(recoilDuration / 2);
			ra.setDuration(recoilDuration / 2);
			as.addAnimation(ra);
			as.addAnimation(fr4);
			as.setFillAfter(false);
			as.setFillBefore(true);
			RotateAnimation ra2 = new RotateAnimation(-0.5f, 0f, Animation.ABSOLUTE, 0,
				Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation fr5 = new TranslateAnimation(Animation.ABSOLUTE, -10, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			fr5.setDuration(recoilDuration + 150);
			ra2.setDuration(recoilDuration + 150);
			as2.addAnimation(ra2);
			as2.addAnimation(fr5);
			as2.setFillAfter(false);
			as2.setFillBefore(true);
			if(flipped == true)
			{
				animFrame.startAnimation(as);
			}
			else
			{
				animFrame.startAnimation(as2);
				spawnSmoke();
			}
			as.setAnimationListener(new SecondRestartAnimListenerB(this, as2));
			as2.setAnimationListener(new SecondFlagAnimListener(this));
		}
		else
		{
			AnimationSet as2 = new AnimationSet(true);
			AnimationSet as = new AnimationSet(true);
			RotateAnimation ra = new RotateAnimation(0f, -0.5f, Animation.ABSOLUTE, 0,
				Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation fr4 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -10,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			fr4.setDuration(recoilDuration / 2);
			ra.setDuration(recoilDuration / 2);
			as.addAnimation(ra);
			as.addAnimation(fr4);
			as.setFillAfter(false);
			as.setFillBefore(true);
			RotateAnimation ra2 = new RotateAnimation(-0.5f, 0f, Animation.ABSOLUTE, 0,
				Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation fr5 = new TranslateAnimation(Animation.ABSOLUTE, -10, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			fr5.setDuration(recoilDuration + 150);
			// In slow mode the return rotation runs recoilDuration + 100, 50 ms shorter than the
			// return slide; at 640 that is 740 against 790 ms. This branch also uses different
			// listener classes.
			ra2.setDuration(recoilDuration + 100);
			as2.addAnimation(ra2);
			as2.addAnimation(fr5);
			as2.setFillAfter(false);
			as2.setFillBefore(true);
			if(flipped)
			{
				animFrame.startAnimation(as);
			}
			else
			{
				animFrame.startAnimation(as2);
				spawnSmoke();
			}
			as.setAnimationListener(new SecondRestartAnimListener(this, as2));
			as2.setAnimationListener(new SecondClickableAnimListener(this));
		}
	}

	/**
	 * Shows the next flash image and the white overlay when bullets remain, with hide runnables
	 * posted for 50 ms later, then ejects a new shell view into caura_lay and animates it.
	 */
	@TargetApi(11)
	private void showMuzzleFlash()
	{
		frameIndex++;
		if(frameIndex >= fireFrames.length) frameIndex = 0;
		fireImage.setImageResource(fireFrames[frameIndex]);
		if(bulletsLeft > 0)
		{
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new SecondHideViewRunnable(this), 50);
			whiteImage.postDelayed(new SecondHideViewRunnableB(this), 50);
		}
		Random r = new Random();
		final ImageView shellImage = new ImageView(this);
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(shellWidth, shellHeight);
		ll.leftMargin = shellLeft;
		ll.topMargin = shellTop;
		shellImage.setLayoutParams(ll);
		shellImage.setImageResource(R.drawable.fifty_cl_shll);
		if(Build.VERSION.SDK_INT >= 11)
		{
			// Tilts the shell by a random -50 to -1 degrees on each axis.
			shellImage.setRotationX(r.nextInt(50) - 50);
			shellImage.setRotationY(r.nextInt(50) - 50);
		}
		RelativeLayout relLay = (RelativeLayout) findViewById(R.id.caura_lay);
		int maxCh = 4;
		// From five children on, the oldest is removed before each add, so the shell container's
		// count stops growing.
		if(relLay.getChildCount() > maxCh)
		{
			relLay.removeViewAt(0);
		}
		relLay.addView(shellImage);
		shotAnimSet = new AnimationSet(true);
		// Rise: up to 179 dp left and 60 to 198 dp up over slideDuration; with density 2 and draws
		// of 90 and 50 that is -180 px and -320 px.
		riseAnim = new TranslateAnimation(Animation.ABSOLUTE, 0 * density, Animation.ABSOLUTE, -r.nextInt(180) * density,
			Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, (r.nextInt(70) + 30) * -2 * density);
		riseAnim.setDuration(slideDuration);
		// Drift, relative to the parent: x ends between -0.4 and 0.1 widths and y two to three
		// parent heights down, starting slideStartOffset ms in, so the shell drops after it rises.
		driftAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
			0.1f - (r.nextFloat()) / 2, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 2f
				+ (r.nextFloat()));
		// Spin from -2 to -1360 degrees around the shell's centre, with a random negative start
		// offset of up to 549 ms.
		spinAnim = new RotateAnimation(-2f, -1360, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
		spinAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		spinAnim.setDuration(rotateDuration);
		spinAnim.setRepeatMode(RotateAnimation.RESTART);
		spinAnim.setStartOffset(-r.nextInt(550));
		spinAnim.setRepeatCount(5);
		driftAnim.setStartOffset(slideStartOffset);
		driftAnim.setDuration(slideDuration);
		shotAnimSet.addAnimation(spinAnim);
		shotAnimSet.addAnimation(driftAnim);
		shotAnimSet.addAnimation(riseAnim);
		// Because the set was built to share its interpolator, this accelerate-decelerate curve
		// applies to all three children, and fillAfter keeps the shell at its end point.
		shotAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shotAnimSet.setFillAfter(true);
		shellImage.startAnimation(shotAnimSet);
	}

	/**
	 * Bullet image used whenever this class refills the rows.
	 */
	int bulletResId = R.drawable.ffty_cl1;

	/**
	 * Rebuilds the bullet rows in genMun, up to five per row, giving the views ids counting up
	 * from 1000 and chaining them with RIGHT_OF and BELOW rules. It needs measured gun and main
	 * layout sizes, and callers clear the container first since ids restart at 1000 on each call;
	 * it also hides the reload image.
	 */
	public final void loadBullets(int magazineSize, int bulletResId)
	{
		RelativeLayout bul = (RelativeLayout) findViewById(R.id.genMun);
		int elMod = magazineSize / 5;
		int mo = magazineSize % 5;
		float gunWidth = gunImage.getMeasuredWidth();
		float rW = mainLayout.getMeasuredWidth();
		reloadImage.setVisibility(View.INVISIBLE);
		float gunHeight = gunImage.getMeasuredHeight();
		int idSubtr = 0;
		int bulNum = 1000;
		// Bullets are sized as a share of the gun image, smaller when the main layout is 1200 px
		// wide or more; for example a 1000 × 400 px gun on a narrower layout gives 26 × 92 px
		// bullets.
		if(rW >= 1200)
		{
			bulletWidth = (int) (gunWidth * 0.01710364f);
			bulletHeight = (int) (gunHeight * 0.1500819f);
			bulNum = 1000;
			idSubtr = R.id.image_gun;
		}
		else
		{
			bulletWidth = (int) (gunWidth * 0.02610364f);
			bulletHeight = (int) (gunHeight * 0.2300819f);
			bulNum = 1000;
			idSubtr = R.id.image_gun;
		}
		while(elMod > 0)
		{
			int nc = 0;
			{
				// Worked: magazineSize 5 gives one row of five; 10 gives two rows of five, the
				// second placed below id 1004, the last bullet of the first row.
				boolean b = elMod == 1 ? true : false;
				boolean f = mo != 0 ? true : false;
				if(b & f)
				{
					nc = Math.min(5, mo);
				}
				else
				{
					nc = 5;
				}
				for(int kl = 0; kl < nc; kl++)
				{
					bulletImage = new ImageView(this);
					bulletImage.setId(bulNum);
					bulletImage.setImageResource(bulletResId);
					RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(bulletWidth,
						bulletHeight);
					bulletImage.setAdjustViewBounds(true);
					if(kl == 0)
					{
						// ALIGN_PARENT_LEFT takes -1, RelativeLayout.TRUE, as its value; the
						// following bullets sit right of id - 1, the one added just before.
						ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
					}
					else
					{
						int bImId = bulletImage.getId();
						ll.addRule(RelativeLayout.RIGHT_OF, bImId - 1);
					}
					ll.addRule(RelativeLayout.BELOW, idSubtr);
					bulletImage.setLayoutParams(ll);
					bul.addView(bulletImage);
					bulNum++;
				}
				idSubtr = bulNum - 1;
				elMod--;
			}
		}
	}

	/**
	 * When slidePanel.close() returns false, the main layout is cleared if it holds more than five
	 * children and the default back handling runs; otherwise the panel is toggled.
	 */
	@Override
	public void onBackPressed()
	{
		boolean isOpen = slidePanel.close();
		if(!isOpen)
		{
			for(int lo = 0; lo < 20; lo++)
			{
				while(mainLayout.getChildCount() > 5)
				{
					mainLayout.removeAllViews();
				}
			}
			super.onBackPressed();
		}
		else
		{
			slidePanel.toggle();
		}
	};

	/**
	 * Gun taps close an open settings panel instead of firing. Each option button flips its flag
	 * and swaps its che_on or che_off image; turning chain mode on also reloads five bullets, and
	 * slow mode swaps the whole timing set.
	 */
	@Override
	public void onClick(View paramView)
	{
		switch(paramView.getId())
		{
		case R.id.image_gun:
			if(slidePanel.isOpen())
			{
				slidePanel.toggle();
			}
			else
			{
				fireShot();
			}
			break;
		case R.id.b1:
			if(chainMode == false)
			{
				chainButton.setImageResource(R.drawable.che_on);
				chainMode = true;
				bulletsLeft = 5;
				bulletLayout.removeAllViews();
				loadBullets(bulletsLeft, bulletResId);
			}
			else
			{
				chainButton.setImageResource(R.drawable.che_off);
				chainMode = false;
			}
			break;
		case R.id.b2:
			if(autoReload == false)
			{
				autoReloadButton.setImageResource(R.drawable.che_on);
				autoReload = true;
			}
			else
			{
				autoReloadButton.setImageResource(R.drawable.che_off);
				autoReload = false;
			}
			break;
		case R.id.b3:
			if(slowMode == false)
			{
				slowModeButton.setImageResource(R.drawable.che_on);
				slowMode = true;
				// Slow timings: shells spin for 4400 ms and slide for 4200 ms after a 1500 ms
				// delay, recoil uses 640 ms and vibration 150 ms; frameDuration stays 80 either
				// way.
				rotateDuration = 4400;
				slideDuration = 4200;
				recoilDuration = 640;
				vibrateDuration = 150;
				reloadDelay = 1700;
				frameDuration = 80;
				slideStartOffset = 1500;
			}
			else
			{
				slowModeButton.setImageResource(R.drawable.che_off);
				slowMode = false;
				// Normal timings, the same values onCreate sets.
				rotateDuration = 1100;
				slideDuration = 700;
				recoilDuration = 160;
				vibrateDuration = 75;
				reloadDelay = 340;
				slideStartOffset = 300;
				frameDuration = 80;
			}
			break;
		case R.id.b4:
			if(vibrateEnabled == false)
			{
				vibrateButton.setImageResource(R.drawable.che_on);
				vibrateEnabled = true;
			}
			else
			{
				vibrateButton.setImageResource(R.drawable.che_off);
				vibrateEnabled = false;
			}
			break;
		case R.id.b5:
			if(effectEnabled == false)
			{
				effectButton.setImageResource(R.drawable.che_on);
				effectEnabled = true;
			}
			else
			{
				effectButton.setImageResource(R.drawable.che_off);
				effectEnabled = false;
			}
			break;
		case R.id.settingsid:
			slidePanel.toggle();
			break;
		default:
			break;
		}
	}

	/**
	 * Binds views and listeners, restores the shot total, starts the banner ad and sets the
	 * defaults: effect and vibration on, chain, auto reload and slow mode off.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_s_50);
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Restores the persisted count into the static total, 0 on first run.
		shotTotal = prefs.getInt("lus", 0);
		adLayout = (RelativeLayout) findViewById(R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adLayout.addView(adView);
		density = getResources().getDisplayMetrics().density;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		bulletLayout = (RelativeLayout) findViewById(R.id.genMun);
		menuScroll = (ScrollView) findViewById(R.id.scrl_menu);
		animFrame = (RelativeLayout) findViewById(R.id.frAnim);
		fireImage = (ImageView) findViewById(R.id.fireImage);
		RelativeLayout finAn = (RelativeLayout) findViewById(R.id.finAn);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		slidePanel = (SLD) findViewById(R.id.slide);
		View tab = findViewById(R.id.tab);
		View tab2 = findViewById(R.id.tab2);
		settingsButton = (ImageButton) findViewById(R.id.settingsid);
		optionsLayout = (RelativeLayout) findViewById(R.id.options_rel);
		whiteImage = (ImageView) findViewById(R.id.white);
		View scrl_menu = findViewById(R.id.sdneki);
		fontTypeface = Typeface.createFromAsset(getAssets(),
			"fonts/amuro.ttf");
		label1 = (TextView) findViewById(R.id.t1);
		label2 = (TextView) findViewById(R.id.t2);
		label3 = (TextView) findViewById(R.id.t3);
		label5 = (TextView) findViewById(R.id.t5);
		label6 = (TextView) findViewById(R.id.t6);
		headerText = (TextView) findViewById(R.id.header_id);
		networkIcon = (ImageView) findViewById(R.id.someid);
		chainButton = (ImageButton) findViewById(R.id.b1);
		autoReloadButton = (ImageButton) findViewById(R.id.b2);
		slowModeButton = (ImageButton) findViewById(R.id.b3);
		vibrateButton = (ImageButton) findViewById(R.id.b4);
		effectButton = (ImageButton) findViewById(R.id.b5);
		magazineImage = (ImageView) findViewById(R.id.mag_id);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_lay);
		gunImage = (ImageView) findViewById(R.id.image_gun);
		okImage = (ImageView) findViewById(R.id.ok_image);
		reloadImage = (ImageView) findViewById(R.id.mun_id);
		chainButton.setOnClickListener(this);
		autoReloadButton.setOnClickListener(this);
		slowModeButton.setOnClickListener(this);
		vibrateButton.setOnClickListener(this);
		effectButton.setOnClickListener(this);
		gunImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		label1.setTextColor(getResources().getColor(R.color.sivv));
		label2.setTextColor(getResources().getColor(R.color.sivv));
		label3.setTextColor(getResources().getColor(R.color.sivv));
		label5.setTextColor(getResources().getColor(R.color.sivv));
		label6.setTextColor(getResources().getColor(R.color.sivv));
		label1.setTypeface(fontTypeface);
		label2.setTypeface(fontTypeface);
		label3.setTypeface(fontTypeface);
		label5.setTypeface(fontTypeface);
		label6.setTypeface(fontTypeface);
		headerText.setTypeface(fontTypeface);
		label1.setMaxLines(1);
		label2.setMaxLines(1);
		label3.setMaxLines(1);
		label5.setMaxLines(1);
		label6.setMaxLines(1);
		headerText.setMaxLines(1);
		rotateDuration = 1100;
		slideDuration = 700;
		recoilDuration = 160;
		vibrateDuration = 75;
		reloadDelay = 340;
		frameDuration = 80;
		slideStartOffset = 300;
		effectEnabled = true;
		chainMode = false;
		autoReload = false;
		vibrateEnabled = true;
		slowMode = false;
		// Each pool plays at most two streams at once; load is asynchronous, so a play issued
		// before loading finishes may be silent.
		shotSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		thompsonSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		shotSoundId = shotSoundPool.load(this, R.raw.dobar_shoot, 1);
		reloadSoundId = reloadSoundPool.load(this, R.raw.reload_1, 1);
		thompsonSoundId = thompsonSoundPool.load(this, R.raw.thompson_reload, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		AudioManager aud = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		reloadImage.setImageResource(R.drawable.reload_bu);
		reloadImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		reloadImage.setVisibility(View.INVISIBLE);
		// roundCounter starts at 4, the value fireShot checks.
		roundCounter = 4;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		reloadImage.setOnClickListener(new SecondPlayClickListener(this));
		gunImage.setOnTouchListener(new HoldTouchListener(this));
		networkIcon.setVisibility(View.INVISIBLE);
		// setOnClickListener above makes the gun clickable, so this must come after those calls to
		// keep the gun unclickable at start.
		gunImage.setClickable(false);
		gunImage.postDelayed(new SecondReplayRunnable(this), 500);
		Button openLink = (Button) findViewById(R.id.dragunov_scope);
		openLink.setOnClickListener(new SecondOpenClickListener(this));
	}

	/**
	 * Frees the three sound pools and destroys the ad view before the activity goes.
	 */
	@Override
	protected void onDestroy()
	{
		shotSoundPool.release();
		reloadSoundPool.release();
		thompsonSoundPool.release();
		if(adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * The menu key toggles the settings panel and is consumed; other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean f = false;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			slidePanel.toggle();
			f = true;
			break;
		default:
			f = super.onKeyDown(keyCode, event);
		}
		return f;
	}

	/**
	 * Pauses all streams in the three pools and the ad; onResume undoes both.
	 */
	@Override
	protected void onPause()
	{
		shotSoundPool.autoPause();
		reloadSoundPool.autoPause();
		thompsonSoundPool.autoPause();
		if(adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		shotSoundPool.autoResume();
		reloadSoundPool.autoResume();
		thompsonSoundPool.autoResume();
		if(adView != null)
		{
			adView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * Runs on every focus gain and loss, re-laying out the overlay views from measured sizes. Top
	 * margins treat the gun as centred vertically on the screen: (deviceHeight - gunHeight) / 2
	 * plus a share of gunHeight, minus 1. Worked for the magazine with deviceHeight 1080 and
	 * gunHeight 600: 240 + 356.6 - 1 gives 595 px.
	 */
	@Override
	public void onWindowFocusChanged(boolean b)
	{
		super.onWindowFocusChanged(b);
		int deviceHeight = getResources().getDisplayMetrics().heightPixels;
		float gunWidth = gunImage.getMeasuredWidth();
		float gunHeight = gunImage.getMeasuredHeight();
		gunLayout.getMeasuredWidth();
		// The network strip is sized and shown only while the ad layout has fewer than two
		// children, and only when an active network is connected; a 1000 px gun gives it a 15 px
		// height.
		if(adLayout.getChildCount() < 2)
		{
			RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (int) (gunWidth * 0.01509965f));
			networkIcon.setLayoutParams(aParams);
			ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo info = connMgr.getActiveNetworkInfo();
			boolean networkAvailable = info != null && info.isConnected();
			if(networkAvailable)
			{
				networkIcon.setVisibility(View.VISIBLE);
			}
		}
		RelativeLayout.LayoutParams mlParams = new RelativeLayout.LayoutParams(
			(int) (gunWidth * 0.095408f), (int) (gunHeight * 0.3007354f));
		mlParams.leftMargin = (int) (gunWidth * 0.3234292f);
		mlParams.topMargin = (int) ((deviceHeight - gunHeight) / 2f + gunHeight * 0.5943653f - 1);
		magazineImage.setLayoutParams(mlParams);
		RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
			(int) (gunWidth * 0.01003364f), (int) (gunHeight * 0.0901695f));
		aParams.leftMargin = (int) (gunWidth * 0.26950818f);
		aParams.topMargin = (int) ((deviceHeight - gunHeight) / 2f + gunHeight * 0.6657627f - 1);
		okImage.setLayoutParams(aParams);
		// Shell and smoke geometry are stored for later shells and puffs rather than applied to a
		// view here.
		shellWidth = (int) (gunWidth * 0.094909f);
		shellHeight = (int) (gunHeight * 0.0569593f);
		shellLeft = (int) (gunWidth * 0.3124292f);
		shellTop = (int) ((deviceHeight - gunHeight) / 2f + gunHeight * 0.3279009f - 1);
		float rW = mainLayout.getMeasuredWidth();
		float rH = mainLayout.getMeasuredHeight();
		float scrHeight = mainLayout.getMeasuredHeight();
		float scrWidth = mainLayout.getMeasuredWidth();
		FrameLayout.LayoutParams sParams = new FrameLayout.LayoutParams((int) (scrWidth * 0.3000364f),
			ViewGroup.LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(sParams);
		// Menu buttons are each 24.26 % of the layout width and about 14.1 % of its height,
		// stacked b1 to b5 with BELOW rules.
		RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams((int) (rW * 0.2426036f),
			(int) (rH * 0.1411695f));
		pp.topMargin = (int) ((deviceHeight - rH) / 2f + rH * 0.017963f - 1);
		chainButton.setLayoutParams(pp);
		RelativeLayout.LayoutParams pp2 = new RelativeLayout.LayoutParams((int) (rW * 0.2426036f),
			(int) (rH * 0.14117f));
		pp2.addRule(RelativeLayout.BELOW, R.id.b1);
		pp2.topMargin = (int) ((deviceHeight - rH) / 2f + rH * 0.017963f - 1);
		autoReloadButton.setLayoutParams(pp2);
		RelativeLayout.LayoutParams pp3 = new RelativeLayout.LayoutParams((int) (rW * 0.2426036f),
			(int) (rH * 0.14117f));
		pp3.addRule(RelativeLayout.BELOW, R.id.b2);
		pp3.topMargin = (int) ((deviceHeight - rH) / 2f + rH * 0.017963f - 1);
		slowModeButton.setLayoutParams(pp3);
		RelativeLayout.LayoutParams pp4 = new RelativeLayout.LayoutParams((int) (rW * 0.2426036f),
			(int) (rH * 0.14117f));
		pp4.addRule(RelativeLayout.BELOW, R.id.b3);
		pp4.topMargin = (int) ((deviceHeight - rH) / 2f + rH * 0.017963f - 1);
		vibrateButton.setLayoutParams(pp4);
		RelativeLayout.LayoutParams pp5 = new RelativeLayout.LayoutParams((int) (rW * 0.2426036f),
			(int) (rH * 0.14117f));
		pp5.addRule(RelativeLayout.BELOW, R.id.b4);
		pp5.topMargin = (int) ((deviceHeight - rH) / 2f + rH * 0.017963f - 1);
		effectButton.setLayoutParams(pp5);
		RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.9926037f),
			(int) (scrHeight * 0.18117f));
		label1.setLayoutParams(p3);
		RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.5926036f),
			(int) (scrHeight * 0.0611695f));
		p4.addRule(RelativeLayout.BELOW, R.id.t1);
		p4.topMargin = (int) ((deviceHeight - scrHeight) / 2f + scrHeight * 0.0389627f - 1);
		label2.setLayoutParams(p4);
		RelativeLayout.LayoutParams p5 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.5926036f),
			(int) (scrHeight * 0.0611695f));
		p5.addRule(RelativeLayout.BELOW, R.id.t2);
		p5.topMargin = (int) ((deviceHeight - scrHeight) / 2f + scrHeight * 0.0879627f - 1);
		label3.setLayoutParams(p5);
		RelativeLayout.LayoutParams p6 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.5926036f),
			(int) (scrHeight * 0.0611695f));
		p6.addRule(RelativeLayout.BELOW, R.id.t3);
		p6.topMargin = (int) ((deviceHeight - scrHeight) / 2f + scrHeight * 0.0989627f - 1);
		label5.setLayoutParams(p6);
		RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.5926036f),
			(int) (scrHeight * 0.0611695f));
		p7.addRule(RelativeLayout.BELOW, R.id.t5);
		p7.topMargin = (int) ((deviceHeight - scrHeight) / 2f + scrHeight * 0.0989627f - 1);
		label6.setLayoutParams(p7);
		// setTextSize takes sp: a 1280 px wide layout gives labels 32 sp and the header 40 sp,
		// while above 1300 px the divisors become 80 and 62.
		if(rW > 1300)
		{
			label1.setTextSize((1f * scrWidth) / 80);
			label2.setTextSize((1f * scrWidth) / 80);
			label3.setTextSize((1f * scrWidth) / 80);
			label5.setTextSize((1f * scrWidth) / 80);
			label6.setTextSize((1f * scrWidth) / 80);
			headerText.setTextSize((1f * scrWidth) / 62);
		}
		else
		{
			label1.setTextSize((1f * scrWidth) / 40);
			label2.setTextSize((1f * scrWidth) / 40);
			label3.setTextSize((1f * scrWidth) / 40);
			label5.setTextSize((1f * scrWidth) / 40);
			label6.setTextSize((1f * scrWidth) / 40);
			headerText.setTextSize((1f * scrWidth) / 32);
		}
		RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		p8.topMargin = (int) ((deviceHeight - scrHeight) / 2f + scrHeight * 0.7789627f - 1);
		optionsLayout.setLayoutParams(p8);
		RelativeLayout.LayoutParams p9 = new RelativeLayout.LayoutParams((int) (scrWidth * 0.19236363f),
			(int) (scrHeight * 0.20236364f));
		p9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsButton.setLayoutParams(p9);
		RelativeLayout.LayoutParams pr = new RelativeLayout.LayoutParams((int) (gunWidth * 0.04990364f),
			(int) (gunHeight * 0.1831695f));
		pr.topMargin = (int) ((deviceHeight - gunHeight) / 2f + gunHeight * 0.3280027f - 1);
		pr.leftMargin = (int) (gunWidth * 0.9490819f);
		fireImage.setLayoutParams(pr);
		// Smoke box: 14.4 % of the gun width by 60 % of its height, left edge at 87.8 % of the gun
		// width.
		frameWidth = (int) (gunWidth * 0.14410365f);
		frameHeight = (int) (gunHeight * 0.6000819f);
		frameLeft = (int) (gunWidth * 0.8780819f);
		frameTop = (int) ((deviceHeight - gunHeight) / 2f + gunHeight * 0.1430627f - 1);
		bulletWidth = (int) (gunWidth * 0.02410364f);
		bulletHeight = (int) (gunHeight * 0.1000819f);
	}
}
