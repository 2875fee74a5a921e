/*
 * Runs a sniper-rifle shooting screen. Taps on the gun image fire shots, each spending one of the
 * bullet icons laid out under the gun, and set off sound, vibration, recoil, shell-ejection and
 * smoke animations. onCreate binds views, sets default timings and loads three SoundPools.
 * onWindowFocusChanged then sizes widgets from measured sizes and fills the geometry fields that
 * spawnSmoke and spawnShell read. onClick handles both the shots and five option toggles in a
 * slide menu. ammo, the children of munLayout and the visibility of magazineView change together
 * on each shot and reload.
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
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.snipershooting.R;

import java.util.Random;

/**
 * Registered as the click listener for the gun image, the settings button and the five option
 * buttons, so one onClick switch on the view id serves all of them.
 */
public class L_1_1_5 extends Activity implements View.OnClickListener {
	/**
	 * Bound to genMun in onCreate. layoutBullets looks up the same layout into a local variable of
	 * the same name, so both point at one view.
	 */
	RelativeLayout munLayout;
	/**
	 * Its measured width and height drive the size of every menu widget in onWindowFocusChanged;
	 * onBackPressed may also clear it.
	 */
	private RelativeLayout mainLayout; 
	RelativeLayout frameAnimLayout;
	private RelativeLayout optionsLayout;
	private RelativeLayout adLayout;
	private ScrollView menuScroll;
	private ImageButton settingsButton;
	private ImageButton optionButton1;
	private ImageButton optionButton2;
	private ImageButton optionButton3;
	private ImageButton optionButton4;
	private ImageButton optionButton5;
	private SLD slideMenu;

	private TextView menuText2;
	private TextView menuText1;
	private TextView menuText3;
	private TextView menuText5;
	private TextView menuText6;
	private TextView headerText;

	private Typeface typeface;
	ImageView gunImage;
	private ImageView okImage;
	ImageView fireImage;
	private ImageView magazineImage;
	private ImageView magazineView;
	private ImageView networkIcon;
	private ImageView bulletView;
	ImageView whiteImage;

	/**
	 * fire* is the pixel rectangle where spawnShell places each ejected shell, and mun* is where
	 * spawnSmoke places each flash. All eight values stay 0 until onWindowFocusChanged runs.
	 */
	private int fireWidth;
	private int fireHeight;
	private int fireLeftMargin;
	private int fireTopMargin;
	private int munHeight;
	private int munLeftMargin;
	private int munTopMargin;
	private int munWidth;

	/**
	 * Times in milliseconds, set in onCreate and swapped between a normal set and a slow set by
	 * option b3.
	 */
	private int spinDuration;
	private int moveDuration;
	private int recoilDuration;
	private int vibrateDuration;
	private int frameDuration;
	private int animOffset;
	private int bulletWidth;
	private int bulletHeight;
	/**
	 * layoutBullets fixes its row width at five by itself, independent of this value.
	 */
	private int magazineSize=5;
	int bulletIcon = R.drawable.ffty_cl1;
	private int fireFrameIndex=0;
	/**
	 * Field initializers run in order, so this copies the already-set magazineSize of 5. ammo
	 * reaching 0 means the magazine is empty.
	 */
	int ammo = magazineSize;
	/**
	 * Each sound id is replaced in onCreate by the id that SoundPool.load returns.
	 */
	private int shotSoundId=1;
	private int emptySoundId=1;
	int reloadSoundId=1;

	/**
	 * Holds ammo-1 on each shot, which is the child index of the rightmost bullet view removed in
	 * onClick.
	 */
	int unusedCounter;
	/**
	 * Starts at 4 in onCreate and is incremented on each auto reload in onClick.
	 */
	int reloadCount;
	/**
	 * Starts true. animateMagazine sets it true again, and clearMagazineSliding sets it false.
	 */
	boolean magazineSliding=true;
	boolean returnStarted;
	boolean recoilSettled;
	/** True while the tap text shows; ShootClickListener hides it on the next reload tap. */
	boolean tapTextShown;
	int frameCount;
	/**
	 * Static, so it is shared by every instance. It is loaded from preference key "lus" in
	 * onCreate and written back by playRecoil.
	 */
	private static int shotTotal;

	/**
	 * Display density in pixels per dp; spawnShell multiplies by it so shell travel in pixels
	 * grows with the screen density.
	 */
	private float density;

	/**
	 * spawnShell cycles through these as the muzzle-flash image.
	 */
	private static final int[] fireFrames = {
		R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf3
	};

	/**
	 * Each of these five flags mirrors one toggle button, b1 to b5. onCreate sets the defaults and
	 * onClick flips them.
	 */
	private boolean frameAnimEnabled;
	private boolean option1Checked;
	private boolean autoReload;
	private boolean vibrateEnabled;
	private boolean slowMode;
	
	private AnimationSet shellSet;
	private AnimationDrawable flashDrawable;
	private TranslateAnimation shellMove;
	private TranslateAnimation shellDrift;
	private RotateAnimation shellSpin;
	
	SoundPool reloadSounds;

	private Vibrator vibrator;
	private SoundPool shotSound;
	private SoundPool emptySound;
	private AdView adView;
	private SharedPreferences prefs;
	private RelativeLayout gunLayout;

	@TargetApi(11)
	final void spawnSmoke() {
		if (frameAnimEnabled) {
			flashDrawable = new AnimationDrawable();
			flashDrawable.setOneShot(true);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram37), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram36), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram35), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram34), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram33), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram32), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram31), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram30), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram29), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram28), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram27), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram26), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram25), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram24), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram23), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram22), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram21), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram20), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram19), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram18), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram17), frameDuration);
			flashDrawable.addFrame(getResources().getDrawable(R.drawable.fram16), frameDuration);

			final ImageView flashView = new ImageView(this);
			RelativeLayout infoLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams flashViewParams = new RelativeLayout.LayoutParams(munWidth, munHeight);
			flashViewParams.topMargin = munTopMargin; 
			flashViewParams.leftMargin=munLeftMargin;
			flashView.setLayoutParams(flashViewParams);
			Random rand_frame = new Random();
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				// The rotation falls in -100 to 49 degrees. For example, nextInt 120 gives 20,
				// which is above 10, so the view is pushed 1000 px down. For flashes one to four,
				// the count branches below overwrite this translation, so the push lasts only from
				// the fifth flash on.
				flashView.setRotation(rand_frame.nextInt(150)-100);
				if (flashView.getRotation()>10) {
					flashView.setTranslationY(1000);
				}
			}
			// frameCount is never reset here, so the per-count offsets below apply only to the
			// first four flashes. The fourth flash also removes child 1 of finAn, if any, and undoes
			// the push-down.
			frameCount++;
			infoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			RelativeLayout finLayout = (RelativeLayout) findViewById(R.id.finAn);
			finLayout.addView(infoLayout);
			infoLayout.addView(flashView);
			if (frameCount == 4) {
				if (finLayout.getChildCount() > 1)
					finLayout.removeViewAt(1);
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					flashView.setTranslationY(0);
				}
			}
			// The ranges are 0 to -7 px for the first flash, 0 to -17 px for the second and 0 to
			// -23 px for the third.
			if (frameCount == 1) {
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					float frame1stPosition = -rand_frame.nextInt(8);
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						flashView.setTranslationY(frame1stPosition);
					}
				}
			}

			if (frameCount == 2) {
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					float frame2ndPosition = -rand_frame.nextInt(18);
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						flashView.setTranslationY(frame2ndPosition);
					}
				}
			}
			if (frameCount == 3) {
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					float frame3thPosition = rand_frame.nextInt(24);
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						flashView.setTranslationY(-frame3thPosition);
					}
				}
			}

			flashView.setBackgroundDrawable(flashDrawable);
			// setVisible with restart true rewinds the drawable to its first frame, so start()
			// plays from fram37.
			flashDrawable.setVisible(false, true);
			flashDrawable.start();
			// With frameDuration 80, the runnable fires after 21 × 80 = 1680 ms, one frame before
			// the 22 frames (1760 ms) end.
			flashView.postDelayed(new HideImageRunnable3(this,flashView), 21 * frameDuration);
		}
	}

	/**
	 * Every position below is a fraction of measured view sizes, and those are only non-zero after
	 * layout. This runs on each focus gain and loss, and it fills the mun* and fire* fields that
	 * spawnSmoke and spawnShell read, so those fields stay zero until the first focus change.
	 */
	public void onWindowFocusChanged (boolean hasFocus)
	{			
		super.onWindowFocusChanged(hasFocus);
		// Most vertical positions below follow (screen_height - viewHeight)/2 + viewHeight ×
		// fraction - 1, truncated to int. For example, with a screen of 1080 and a gun height of
		// 600, the magazine top is 240 + 350.6 - 1, which gives 589.
		int screen_height=getResources().getDisplayMetrics().heightPixels;
		float gunImageWidth=gunImage.getMeasuredWidth();
		float gunImageHeight=gunImage.getMeasuredHeight();
		gunLayout.getMeasuredWidth();
		// adView is added to adLayout in onCreate. The network icon is sized here only while
		// adLayout has fewer than two children, and it is made visible when a connected network
		// exists; it is never hidden here.
		if (adLayout.getChildCount()<2){
			// For a gun image 1000 px wide, the icon is 15 px tall and fills the parent's width.
			RelativeLayout.LayoutParams srlp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(gunImageWidth*0.01509965f));
			networkIcon.setLayoutParams(srlp);	
			ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
			if (isConnected) {
				networkIcon.setVisibility(View.VISIBLE);
			}
		}
		RelativeLayout.LayoutParams magazineParams = new RelativeLayout.LayoutParams(
				(int) (gunImageWidth * 0.07540800f), (int) (gunImageHeight * 0.14073540f));
		magazineParams.leftMargin = (int) (gunImageWidth * 0.32942920f);
		magazineParams.topMargin = (int) (((screen_height-gunImageHeight)/2)+(gunImageHeight*0.58436530f)-1);
		magazineImage.setLayoutParams(magazineParams);
		
		RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(
				(int) (gunImageWidth * 0.01103364f), (int) (gunImageHeight * 0.07016950f));
		okParams.leftMargin = (int) (gunImageWidth * 0.27791820f);
		okParams.topMargin = (int) (((screen_height-gunImageHeight)/2)+(gunImageHeight*0.57476270f)-1);
		okImage.setLayoutParams(okParams);
		
		// For a gun image 1000 × 600, the shell rectangle is 60 × 29 px at left 329.
		fireWidth=(int) (gunImageWidth * 0.06090900f);
		fireHeight=(int) (gunImageHeight * 0.04895930f);
		fireLeftMargin=(int) (gunImageWidth * 0.32942920f);
		fireTopMargin=(int) (((screen_height-gunImageHeight)/2)+(gunImageHeight*0.39590090f)-1);
		
		//Widgets in the main layout
		float mainLayoutWidth=mainLayout.getMeasuredWidth();
		float mainLayoutHeight=mainLayout.getMeasuredHeight();
		
		//Widgets within the Options menu layout
		float optionButtonWidth=mainLayout.getMeasuredWidth();
		float optionButtonHeight=mainLayout.getMeasuredHeight();

		float menuScrollWidth=mainLayout.getMeasuredWidth();
		
		// The menu scroll takes 30% of the main layout width; for 1280 px that is 384 px.
		FrameLayout.LayoutParams slideParams=new FrameLayout.LayoutParams((int)(menuScrollWidth *0.30003640f),LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(slideParams);
		
		// The five option buttons share one size and one top margin. Buttons 2 to 5 are chained
		// BELOW the previous button id. For example, with a main height and screen height both
		// 720, the margin is 0 + 12.9 - 1, which gives 11 px.
		RelativeLayout.LayoutParams optionButtonParams =new RelativeLayout.LayoutParams(
				(int) (mainLayoutWidth *0.2426036f), (int) (mainLayoutHeight*0.141169500f));
		optionButtonParams.topMargin=(int) (((screen_height-mainLayoutHeight)/2)+(mainLayoutHeight*0.017963000f)-1);
		optionButton1.setLayoutParams(optionButtonParams);
		
		RelativeLayout.LayoutParams optionButtonParams2 =new RelativeLayout.LayoutParams(
				(int) (mainLayoutWidth *0.2426036f), (int) (mainLayoutHeight*0.14117f));
		optionButtonParams2.addRule(RelativeLayout.BELOW,R.id.b1);
		optionButtonParams2.topMargin=(int) (((screen_height-mainLayoutHeight)/2)+(mainLayoutHeight*0.017963000f)-1);
		optionButton2.setLayoutParams(optionButtonParams2);
		
		RelativeLayout.LayoutParams optionButtonParams3 =new RelativeLayout.LayoutParams(
				(int) (mainLayoutWidth *0.2426036f), (int) (mainLayoutHeight*0.14117f));
		optionButtonParams3.addRule(RelativeLayout.BELOW,R.id.b2);
		optionButtonParams3.topMargin=(int) (((screen_height-mainLayoutHeight)/2)+(mainLayoutHeight*0.017963000f)-1);
		optionButton3.setLayoutParams(optionButtonParams3);
		
		RelativeLayout.LayoutParams optionButtonParams4 =new RelativeLayout.LayoutParams(
				(int) (mainLayoutWidth *0.2426036f), (int) (mainLayoutHeight*0.14117f));
		optionButtonParams4.addRule(RelativeLayout.BELOW,R.id.b3);
		optionButtonParams4.topMargin=(int) (((screen_height-mainLayoutHeight)/2)+(mainLayoutHeight*0.017963000f)-1);
		optionButton4.setLayoutParams(optionButtonParams4);
		

		RelativeLayout.LayoutParams optionButtonParams5 =new RelativeLayout.LayoutParams(
				(int) (mainLayoutWidth *0.2426036f), (int) (mainLayoutHeight*0.14117f));
		optionButtonParams5.addRule(RelativeLayout.BELOW,R.id.b4);
		optionButtonParams5.topMargin=(int) (((screen_height-mainLayoutHeight)/2)+(mainLayoutHeight*0.017963000f)-1);
		optionButton5.setLayoutParams(optionButtonParams5);
		
		
		RelativeLayout.LayoutParams optionTextParams=new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth *0.99260370f), (int) (optionButtonHeight*0.18117000f));
		menuText1.setLayoutParams(optionTextParams);
		
		RelativeLayout.LayoutParams optionTextParams2=new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth *0.59260360f), (int) (optionButtonHeight*0.06116950f));
		optionTextParams2.addRule(RelativeLayout.BELOW,R.id.t1);
		optionTextParams2.topMargin=(int) (((screen_height-optionButtonHeight)/2)+(optionButtonHeight*0.03896270f)-1);
		menuText2.setLayoutParams(optionTextParams2);
		
		RelativeLayout.LayoutParams optionTextParams3=new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth *0.59260360f), (int) (optionButtonHeight*0.06116950f));
		optionTextParams3.addRule(RelativeLayout.BELOW,R.id.t2);
		optionTextParams3.topMargin=(int) (((screen_height-optionButtonHeight)/2)+(optionButtonHeight*0.08796270f)-1);
		menuText3.setLayoutParams(optionTextParams3);
		
		RelativeLayout.LayoutParams optionTextParams5=new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth *0.59260360f), (int) (optionButtonHeight*0.06116950f));
		optionTextParams5.addRule(RelativeLayout.BELOW,R.id.t3);
		optionTextParams5.topMargin=(int) (((screen_height-optionButtonHeight)/2)+(optionButtonHeight*0.09896270f)-1);
		menuText5.setLayoutParams(optionTextParams5);
		
		RelativeLayout.LayoutParams optionTextParams6=new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth *0.59260360f), (int) (optionButtonHeight*0.06116950f));
		optionTextParams6.addRule(RelativeLayout.BELOW,R.id.t5);
		optionTextParams6.topMargin=(int) (((screen_height-optionButtonHeight)/2)+(optionButtonHeight*0.09896270f)-1);
		menuText6.setLayoutParams(optionTextParams6);
		
		// setTextSize takes sp. A width of 1280 gives 1280/40 = 32 for the items and 1280/32 = 40
		// for the header. A width of 1920 gives 24 for the items and about 31 for the header.
		if (mainLayoutWidth>1300){  //set textfonts depending on screen dimensions.
			menuText1.setTextSize((optionButtonWidth/80)*1f);
			menuText2.setTextSize((optionButtonWidth/80)*1f);
			menuText3.setTextSize((optionButtonWidth/80)*1f);
			menuText5.setTextSize((optionButtonWidth/80)*1f);
			menuText6.setTextSize((optionButtonWidth/80)*1f);
			headerText.setTextSize((optionButtonWidth/62)*1f);
		}else{
			menuText1.setTextSize((optionButtonWidth/40)*1f);
			menuText2.setTextSize((optionButtonWidth/40)*1f);
			menuText3.setTextSize((optionButtonWidth/40)*1f);
			menuText5.setTextSize((optionButtonWidth/40)*1f);
			menuText6.setTextSize((optionButtonWidth/40)*1f);
			headerText.setTextSize((optionButtonWidth/32)*1f);
		}

		
		RelativeLayout.LayoutParams heardParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// With a main height and screen height both 720, the options block starts 559 px down.
		heardParams.topMargin=(int) (((screen_height-optionButtonHeight)/2)+(optionButtonHeight*0.77896270f)-1);
		optionsLayout.setLayoutParams(heardParams);
		
		RelativeLayout.LayoutParams settingsParams =new RelativeLayout.LayoutParams(
				(int) (optionButtonWidth*0.19236363f), (int) (optionButtonHeight*0.30236363f));
		settingsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsButton.setLayoutParams(settingsParams);
		
		RelativeLayout.LayoutParams zalxParams = new RelativeLayout.LayoutParams(
				(int) (gunImageWidth * 0.04990364f), (int) (gunImageHeight * 0.18316950f));
		zalxParams.topMargin = (int) (((screen_height-gunImageHeight)/2)+(gunImageHeight*0.34800270f)-1);
		zalxParams.leftMargin = (int) (gunImageWidth * 0.94408190f);
		fireImage.setLayoutParams(zalxParams);
		
		// Used by spawnSmoke for the flash rectangle. For a gun image 1000 × 600, that is 164 ×
		// 246 px at left 878.
		munWidth=(int) (gunImageWidth * 0.16410364f);
		munHeight=(int) (gunImageHeight * 0.41008190f);
		munLeftMargin=(int) (gunImageWidth * 0.87808190f);
		munTopMargin=(int) (((screen_height-gunImageHeight)/2)+(gunImageHeight*0.25062700f)-1);
		
		// These are overwritten on every layoutBullets call, which picks its own fractions.
		bulletWidth=(int) (gunImageWidth * 0.02410364f);
		bulletHeight=(int) (gunImageHeight * 0.10008190f);
	}

	/**
	 * Plays R.anim.translate on the magazine image and marks magazineSliding true while the view's
	 * listener is attached.
	 */
	final void animateMagazine() {
		Animation animationC = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.translate);
		magazineSliding=true;
		magazineImage.startAnimation(animationC);
		animationC.setAnimationListener(new ViewClickableAnimListener(this));
	}

	// the boolean argument is ignored; the flag is always cleared
	static void clearMagazineSliding(L_1_1_5 activity, boolean value) {
		activity.magazineSliding = false;
	}

	/**
	 * Adds bullet ImageViews with ids counting up from 1000, each row five wide. Only whole groups
	 * of five produce rows, and when a remainder exists the last row holds the remainder instead.
	 * For example, 5 gives one row of 5, 12 gives rows of 5 and 2, and 4 gives none. The ids
	 * restart at 1000 on every call, so callers empty munLayout first, as every caller in onClick
	 * does, to keep ids and RIGHT_OF anchors unique.
	 */
	public final void layoutBullets(int bulletCount, int bulletGraphics) {
		int newMId;

		RelativeLayout munLayout = (RelativeLayout) findViewById(R.id.genMun);//Reference layout  holding bullets
		int bulletX = bulletCount / 5; //rows based on 5 per row
		int bulletY = bulletCount % 5; //incomplete rows
		float munGifWidth=gunImage.getMeasuredWidth();
		float screenWidth=mainLayout.getMeasuredWidth();
		int lastIndex=0;
		// Hides the reload prompt, which onClick shows when ammo reaches 0.
		magazineView.setVisibility(View.INVISIBLE);

		newMId = 1000; //start id numbers from 1000
		float munGifHeight=gunImage.getMeasuredHeight();

		int qc = R.id.image_gun;	//first row of bullets anchors 

		// For a gun image 1000 × 400 on a main layout under 1200 px wide, each bullet is 26 × 92
		// px; at 1200 px or more it is 17 × 60 px.
		if (screenWidth>=1200){
			bulletWidth = (int) (munGifWidth * 0.01710364f); //substantially small bullets for larger screens
			bulletHeight = (int) (munGifHeight * 0.15008190f);
		}else{
			bulletWidth = (int) (munGifWidth * 0.02610364f);
			bulletHeight = (int) (munGifHeight * 0.23008190f);
		}

		while (bulletX > 0) {
			if (bulletX == 1 && bulletY != 0) {
				lastIndex = Math.min(5, bulletY); //rest of bullets to be laid horizontally
			} else {
				lastIndex = 5; // 5 bullets per row
			}
			for (int idx = 0; idx < lastIndex; idx++) {
				bulletView = new ImageView(this);
				bulletView.setId(newMId);
				bulletView.setImageResource(bulletGraphics);
				RelativeLayout.LayoutParams bulletParams = new RelativeLayout.LayoutParams(
						bulletWidth, bulletHeight);
				bulletView.setAdjustViewBounds(true);
				// -1 is RelativeLayout.TRUE. The first bullet of a row sits at the left edge, and
				// each later one is placed RIGHT_OF the id one below its own.
				if (idx == 0)
					bulletParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				else
					bulletParams.addRule(RelativeLayout.RIGHT_OF,bulletView.getId() - 1);

				bulletParams.addRule(RelativeLayout.BELOW, qc);
				bulletView.setLayoutParams(bulletParams);
				munLayout.addView(bulletView);
				newMId++;
			}
			bulletX--;
			// The next row is placed below the last bullet of the row just built.
			qc = newMId - 1;
		}
	}

/**
 * Vibrates for vibrateDuration ms (75 normal, 150 slow) only when option b4 is on.
 */
private void vibrateOnShot() {
	if (vibrateEnabled) {
		vibrator.vibrate(vibrateDuration);
	}
}

	// counts actions; once the limit is reached the counter is reset and MaAc is triggered
	static void countAction(L_1_1_5 activity) {
		// The counter is incremented after the check, so after a reset it reads 1. With an
		// interval of 3, the next show comes on the third call after the one that reset it.
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(activity);
			// new Handler() binds to the calling thread's looper, so this must run on a thread
			// that has one, such as the UI thread.
			new Handler().postDelayed(new AfterInterstitialRunnable(activity), 1200);
		}
		MaAc.adCounter++;
	}

	/**
	 * Fired once per shot from onClick. It shows the muzzle flash, then launches a shell image
	 * from the fire* rectangle with a spin, an upward throw and a downward drift.
	 */
	private void spawnShell() {
		// The index is advanced before use, so the first shot shows gnf2, and the flash cycles
		// gnf2, gnf3, gnf1.
		fireFrameIndex++;
		if (fireFrameIndex >= fireFrames.length)
			fireFrameIndex = 0;	
		fireImage.setImageResource(fireFrames[fireFrameIndex]);
		// onClick calls this before decrementing ammo, so in normal mode ammo is still at least 1
		// here. The two views are handed to runnables posted 50 ms later.
		if (ammo>0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new L115HideFireRunnable(this), 50);
			whiteImage.postDelayed(new L115HideWhiteRunnable(this), 50);
		}

		Random rand = new Random();		
		final ImageView shellView = new ImageView(this);		
		RelativeLayout.LayoutParams shellParams = new RelativeLayout.LayoutParams(fireWidth, fireHeight);
		shellParams.leftMargin= fireLeftMargin;
		shellParams.topMargin= fireTopMargin;
		shellView.setLayoutParams(shellParams);
		shellView.setImageResource(R.drawable.co_zo_shll);
		if(android.os.Build.VERSION.SDK_INT>=11){
		// Both tilts fall in -50 to -1 degrees.
		shellView.setRotationX(rand.nextInt(50) - 50);
		shellView.setRotationY(rand.nextInt(50) - 50);
		}
		RelativeLayout shellLayout = (RelativeLayout) findViewById(R.id.caura_lay);
		// Removing the oldest child before adding keeps caura_lay at no more than five children.
		if (shellLayout.getChildCount() > 4)
			shellLayout.removeViewAt(0);	
		shellLayout.addView(shellView);
		shellSet = new AnimationSet(true);
		// In pixels. x goes from 0 to -density × 0..179, and y goes from 0 to -2 × density ×
		// 20..69. With density 2, nextInt 90 and nextInt 30, the shell moves 360 px left and 200
		// px up.
		shellMove = new TranslateAnimation(Animation.ABSOLUTE, 0
				* density, Animation.ABSOLUTE, -density
				* rand.nextInt(180), Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, -2*density * (rand.nextInt(50) + 20));
		shellMove.setDuration(moveDuration);
		// x lies in (-0.4, 0.1] parent widths. The vertical end is 2 to 3 parent heights down, so
		// the drift carries the shell out of the parent downward after animOffset ms.
		float x = rand.nextFloat() / -2 + 0.1f;
		shellDrift = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, x, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, rand.nextFloat() + 2);
		// Turns about -1358 degrees around the shell's centre per run, repeats five times, and
		// starts with a negative offset of up to 549 ms. Because the set was built with
		// shareInterpolator true, the set's interpolator is the one applied.
		shellSpin = new RotateAnimation(-2, -1360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shellSpin.setInterpolator(new AccelerateDecelerateInterpolator());
		shellSpin.setDuration(spinDuration);
		shellSpin.setRepeatMode(Animation.RESTART);
		shellSpin.setStartOffset(-1 * rand.nextInt(550));
		shellSpin.setRepeatCount(5);
		shellDrift.setStartOffset(animOffset);
		shellDrift.setDuration(moveDuration);
		shellSet.addAnimation(shellSpin);
		shellSet.addAnimation(shellDrift);
		shellSet.addAnimation(shellMove);
		shellSet.setInterpolator(new AccelerateDecelerateInterpolator());
		// Shell views keep their last frame and are never removed by the animation itself, only by
		// the five-child cap above.
		shellSet.setFillAfter(true);
		shellView.startAnimation(shellSet);
	}

	static void noOp(L_1_1_5 activity) {
	}

	// shows or hides the tap text
	final void tapTxt(boolean shown) {
		tapTextShown = shown;
	}

	// the tutorial step after the tap text; this screen has no further step
	final void tutoraltw() {
	}

	// the counted reload: shows the interstitial through AudioStartRunnable
	final void tutoralz() {
		runOnUiThread(new AudioStartRunnable(this));
	}


	/**
	 * Each shot increments the static shotTotal and writes it synchronously with commit(), so
	 * the value survives restarts.
	 */
	private void playRecoil() {

		shotTotal++;
		// The preferences file "bf" and key "lus" are the same pair onCreate reads.
		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lus", shotTotal);
		editor.commit();

		// Both branches build an outward set (0 to -10 px, 0 to -0.5 degrees, over
		// recoilDuration/2) and a return set (-10 to 0 px, -0.5 to 0 degrees). The pivot is at the
		// left edge, two view-heights down. With 160 ms the return takes 310 ms. In slow mode, 640
		// ms gives 320 ms out and 790 ms back for the slide, while the rotation back takes 740 ms.
		if (!slowMode){
			//normal speed recoil
			AnimationSet f8Set = new AnimationSet(true);
			AnimationSet f8Set2 = new AnimationSet(true);

			RotateAnimation rotaAnimation2 = new RotateAnimation(0, -0.5f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation animation2 = new TranslateAnimation(0f,-10f,0F,0f);

			animation2.setDuration(recoilDuration/2);
			rotaAnimation2.setDuration(recoilDuration/2);
			f8Set.addAnimation(rotaAnimation2);
			f8Set.addAnimation(animation2);
			// fillAfter false with fillBefore true makes the layout snap back to its resting place
			// when each set ends.
			f8Set.setFillAfter(false);
			f8Set.setFillBefore(true);

			RotateAnimation rotaAnimation = new RotateAnimation(-0.5f, 0, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation animation = new TranslateAnimation(-10f,0f,0F,0f);
			animation.setDuration(recoilDuration+150);
			rotaAnimation.setDuration(recoilDuration+150);		
			f8Set2.addAnimation(rotaAnimation);
			f8Set2.addAnimation(animation);
			f8Set2.setFillAfter(false);
			f8Set2.setFillBefore(true);

			// When recoilSettled is set, only the outward set starts, and its listener is handed the
			// return set. Otherwise the return set starts at once, together with the smoke.
			if (recoilSettled){
				frameAnimLayout.startAnimation(f8Set);
			}
			else{
				frameAnimLayout.startAnimation(f8Set2);
				spawnSmoke();
			}
			f8Set.setAnimationListener(new FadeChainAnimListener(this,f8Set2));
			f8Set2.setAnimationListener(new FadeFlagAnimListener(this));
		} else{
			//slow motion recoil
			AnimationSet f8Set = new AnimationSet(true);
			AnimationSet f8Set2 = new AnimationSet(true);

			RotateAnimation rotaAnimation2 = new RotateAnimation(0, -0.5f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation animation2 = new TranslateAnimation(0f,-10f,0F,0f);

			animation2.setDuration(recoilDuration/2);
			rotaAnimation2.setDuration(recoilDuration/2);
			f8Set.addAnimation(rotaAnimation2);
			f8Set.addAnimation(animation2);
			f8Set.setFillAfter(false);
			f8Set.setFillBefore(true);

			RotateAnimation rotaAnimation = new RotateAnimation(-0.5f, 0, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
			TranslateAnimation animation = new TranslateAnimation(-10f,0f,0F,0f);
			animation.setDuration(recoilDuration+150);
			rotaAnimation.setDuration(recoilDuration+100);		
			f8Set2.addAnimation(rotaAnimation);
			f8Set2.addAnimation(animation);
			f8Set2.setFillAfter(false);
			f8Set2.setFillBefore(true);

			if (recoilSettled){
				frameAnimLayout.startAnimation(f8Set);
			}
			else{
				frameAnimLayout.startAnimation(f8Set2);
				spawnSmoke();
			}
			// Slow mode hands the same two sets to a different pair of listeners than the normal
			// branch does.
			f8Set.setAnimationListener(new RevealAnimationListener(this, f8Set2));
			f8Set2.setAnimationListener(new MenuAnimationListener(this));
		}
	}

	@Override
	public void onBackPressed() {
		// With the menu closed, the layout is cleared when it holds more than five children, and
		// then default back handling runs. removeAllViews empties it in one pass, so the loops do
		// work at most once. With the menu open, back only closes the menu.
		if (!slideMenu.isOpen()){
			for (int i=0;i<20;i++){
				while(mainLayout.getChildCount()>5){
					mainLayout.removeAllViews();
				}

			}
			super.onBackPressed();
		}else{
			slideMenu.toggle();
		}
	}

   @Override
    public void onClick(View view) {
        switch(view.getId())
        {
		case R.id.settingsid:
			slideMenu.toggle();
			break;

		case R.id.b1:
			// Turning b1 on refills ammo and rebuilds the bullet row. While it is on, shots
			// neither remove bullets nor lower ammo. Turning it off keeps the current ammo.
			if (!option1Checked){
				optionButton1.setImageResource(R.drawable.che_on);
				option1Checked=true;
				ammo=magazineSize;
				munLayout.removeAllViews();
				layoutBullets(ammo, bulletIcon);
			}else{
				optionButton1.setImageResource(R.drawable.che_off);
				option1Checked=false;
			}
			break;

		case R.id.b2:
			if (!autoReload){
				optionButton2.setImageResource(R.drawable.che_on);
				autoReload=true;
			}else{
				optionButton2.setImageResource(R.drawable.che_off);
				autoReload=false;
			}
			break;

		case R.id.b3:
			// Slow mode quadruples recoil, lengthens spin, move and shell-drift delay, and doubles
			// vibration. frameDuration stays 80 in both modes.
			if (!slowMode){
				optionButton3.setImageResource(R.drawable.che_on);
				slowMode=true;
				spinDuration=4400;
				moveDuration=4200;
				recoilDuration=640;
				vibrateDuration=150;
				frameDuration=80;
				animOffset=1500;
			}else{
				optionButton3.setImageResource(R.drawable.che_off);
				slowMode=false;
				spinDuration=1100;
				moveDuration=700;
				recoilDuration=160;
				vibrateDuration=75;
				animOffset=300;
				frameDuration=80;
			}
			break;

		case R.id.b4:
			if (!vibrateEnabled){
				optionButton4.setImageResource(R.drawable.che_on);
				vibrateEnabled=true;
			}else{
				optionButton4.setImageResource(R.drawable.che_off);
				vibrateEnabled=false;
			}
			break;

		case R.id.b5:
			if (!frameAnimEnabled){
				optionButton5.setImageResource(R.drawable.che_on);
				frameAnimEnabled=true;
			}else{
				optionButton5.setImageResource(R.drawable.che_off);
				frameAnimEnabled=false;
			}
			break;

		case R.id.image_gun:
			// While the menu is open, a gun tap only closes it and fires nothing.
			if (slideMenu.isOpen()){
				slideMenu.toggle();}
			else{
				if (munLayout.getChildCount() >= 0) {
					if (magazineView.getVisibility()==View.INVISIBLE) {

						// For example, with ammo 3 this removes child 2, leaving two bullet views,
						// and ammo becomes 2 below.
						unusedCounter = ammo-1;

						// reloadCount starts at 4, so the first tap with ammo at most 2 sets it to
						// -1. Five auto reloads then bring it back to 4, and the next low-ammo tap
						// resets it again.
						if (reloadCount==4 && ammo<=2){
							reloadCount=-1;
						}

						if (option1Checked) {
							playRecoil();
							shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
							vibrateOnShot();
							spawnShell();
						} else {
							if (ammo>=0)
								munLayout.removeViewAt(unusedCounter);
							if (ammo>0){
								spawnShell();
								playRecoil();
								vibrateOnShot();
								shotSound.play(shotSoundId,1,1,0,0,1);}
							else{ 
								if (autoReload){
									ammo=magazineSize;
									animateMagazine();
									munLayout.removeAllViews();
									layoutBullets(ammo, bulletIcon);
								}else{
									emptySound.play(emptySoundId, 1, 1, 0, 0, 1);}
							}
							ammo=ammo-1;
						}
					}

					munLayout.getChildCount();

					// This runs on the same tap that fires the last bullet. Once the prompt is
					// visible, later gun taps skip firing until it is hidden again, as
					// layoutBullets does.
					if (ammo==0){
						magazineView.setVisibility(View.VISIBLE);
					}

					if (magazineView.getVisibility()==View.VISIBLE && ammo==0){
						RotateAnimation animationA;

						// The ok image swings from 20 degrees back to 0 around its top centre in
						// 70 ms and keeps its final state.
						animationA = new RotateAnimation(20, 0, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0f);

						animationA.setDuration(70);
						animationA.setFillAfter(true);
						okImage.startAnimation(animationA);	
						emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
						// Auto reload refills and rebuilds at once, and the break skips the second
						// empty sound.
						if (autoReload){
							munLayout.removeAllViews();
							ammo=magazineSize;
							reloadSounds.play(reloadSoundId,1,1,0,0,1);
							reloadCount++;
							layoutBullets(ammo, bulletIcon);
							break;
						}
						emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
					}
				}
			}

			break;
        }           
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_1_1_5_a);
		adLayout = (RelativeLayout) findViewById(R.id.ad_rel);
		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Restores the lifetime shot count that playRecoil writes after every shot.
		shotTotal = prefs.getInt("lus", 0);

		//advert
		adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();


		adView.loadAd(adRequest);

		// The ad view becomes a child of adLayout, which onWindowFocusChanged counts before sizing
		// the network icon.
		adLayout.addView(adView);
		density = getResources().getDisplayMetrics().density;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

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
		settingsButton=(ImageButton) findViewById(R.id.settingsid);
		optionsLayout =(RelativeLayout) findViewById(R.id.options_rel);
		whiteImage = (ImageView) findViewById(R.id.white);
		findViewById(R.id.sdneki);

		typeface=Typeface.createFromAsset(getAssets(),"fonts/amuro.ttf");

		menuText1 =(TextView) findViewById(R.id.t1);
		menuText2 =(TextView) findViewById(R.id.t2);
		menuText3 =(TextView) findViewById(R.id.t3);
		menuText5 =(TextView) findViewById(R.id.t5);
		menuText6 =(TextView) findViewById(R.id.t6);
		headerText=(TextView) findViewById(R.id.header_id);

		networkIcon=(ImageView) findViewById(R.id.someid);
		optionButton1 =(ImageButton) findViewById(R.id.b1);
		optionButton2 =(ImageButton) findViewById(R.id.b2);
		optionButton3 =(ImageButton) findViewById(R.id.b3);
		optionButton4 =(ImageButton) findViewById(R.id.b4);
		optionButton5 =(ImageButton) findViewById(R.id.b5);
		magazineImage = (ImageView) findViewById(R.id.mag_id);
		gunLayout =(RelativeLayout) findViewById(R.id.gun_lay);
		gunImage = (ImageView) findViewById(R.id.image_gun);
		okImage= (ImageView) findViewById(R.id.ok_image);
		magazineView = (ImageView) findViewById(R.id.mun_id);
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
		menuText5.setTextColor(getResources().getColor(R.color.sivv));
		menuText6.setTextColor(getResources().getColor(R.color.sivv));

		menuText1.setTypeface(typeface);
		menuText2.setTypeface(typeface);
		menuText3.setTypeface(typeface);
		menuText5.setTypeface(typeface);
		menuText6.setTypeface(typeface);
		headerText.setTypeface(typeface);

		menuText1.setMaxLines(1);
		menuText2.setMaxLines(1);
		menuText3.setMaxLines(1);
		menuText5.setMaxLines(1);
		menuText6.setMaxLines(1);
		headerText.setMaxLines(1);		

		// These defaults equal the values option b3 restores when slow mode is turned off.
		spinDuration =1100;
		moveDuration = 700;
		recoilDuration = 160;
		vibrateDuration = 75;
		frameDuration = 80;
		animOffset = 300;
		frameAnimEnabled = true;
		option1Checked = false;
		autoReload = false;
		vibrateEnabled = true;
		slowMode=false;
		// Three pools, each allowing two simultaneous streams on the music stream that the volume
		// keys control. SoundPool.load works asynchronously, so a play issued before loading ends
		// can be silent.
		shotSound=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		emptySound=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		reloadSounds=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		shotSoundId=shotSound.load(this, R.raw.zasniper_l115a3,1);
		emptySoundId=emptySound.load(this, R.raw.usp_empty  ,1);
		reloadSoundId=reloadSounds.load(this,R.raw.reload_1,1);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		getSystemService(Context.AUDIO_SERVICE);
		magazineView.setImageResource(R.drawable.reload_bu);
		magazineView.setScaleType(ScaleType.FIT_CENTER);
		magazineView.setVisibility(View.INVISIBLE);
		// Starts the reload counter at the value that the low-ammo check in onClick tests for.
		reloadCount=4;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		magazineView.setOnClickListener(new ShootClickListener(this));
		networkIcon.setVisibility(View.INVISIBLE);
		// Gun taps are ignored until BulletLayoutRunnable runs, 500 ms after creation.
		gunImage.setClickable(false);
		gunImage.postDelayed(new BulletLayoutRunnable(this), 500);
		// The scope button gets its own listener instead of the activity's onClick.
		Button dr = (Button)findViewById(R.id.dragunov_scope);
		dr.setOnClickListener(new OpenScopeClickListener(this))  ;
	}

    @Override
    protected void onDestroy() {
        // After release the pools cannot play, so this comes last in the lifecycle, after onPause.
        shotSound.release();
        emptySound.release();
        reloadSounds.release();
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the slide menu and reports the event as handled; any other key goes
        // to default handling.
        boolean result = true;
        switch (keyCode) {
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
        // autoPause pauses every active stream in each pool, and onResume's autoResume restarts
        // only the streams that it paused.
        shotSound.autoPause();
        emptySound.autoPause();
        reloadSounds.autoPause();
        if(adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        shotSound.autoResume();
        emptySound.autoResume();
        reloadSounds.autoResume();
        if(adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
