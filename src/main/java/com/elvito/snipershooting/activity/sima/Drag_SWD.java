/*
 * Runs a one-gun shooting screen in which firing uses up a round shown as a bullet icon and
 * triggers a shot sound, vibration, a recoil sway, a muzzle flash, an ejected shell and,
 * optionally, a smoke puff. onCreate wires the views, sets the default timings and loads three
 * SoundPools. onWindowFocusChanged then sizes and places the overlays as fractions of the measured
 * gun image and main layout, and stores the shell, smoke and bullet sizes that spawnShell,
 * spawnSmoke and fillAmmoIcons read later. Toggle buttons in the slide menu change the clipMode,
 * autoReloadEnabled, hardModeEnabled, vibrationEnabled and smokeEnabled fields, which fire and its
 * helpers check on every shot. The running shot count is kept in the "bf" preferences under "lus".
 */
package com.elvito.snipershooting.activity.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.View.OnClickListener;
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.snipershooting.R;

import java.util.Random;

/**
 * Serves as the click listener for the five option buttons, the gun image and the settings button;
 * onClick dispatches on the view id.
 */
public class Drag_SWD extends Activity implements OnClickListener {

	private SLD slideMenu;
	ImageView gunImage;
	ImageView fireImage;
	private ImageButton settingsButton;
	RelativeLayout frameAnimLayout;
	ImageView flashImage;
	RelativeLayout ammoLayout;
	/**
	 * Replaced in onCreate by the id that SoundPool.load returns.
	 */
	int reloadSoundId=1;
	SoundPool reloadSound;
	private Typeface typeface;
	private ImageButton checkButton1;
	private ImageButton checkButton2;
	private ImageButton checkButton3;
	private ImageButton checkButton4;
	private ImageButton checkButton5;
	private ImageView magImage;
	private ImageView reloadImage;
	private TextView textLabel1;
	private TextView textLabel2;
	private TextView textLabel3;
	private TextView textLabel5;
	private TextView textLabel6;
	private RelativeLayout gunLayout;
	/**
	 * Drawable used for every ammo icon that fillAmmoIcons creates.
	 */
	int bulletImageRes=R.drawable.co_zo1;
	/**
	 * Rounds left in the magazine; fire decrements it outside clip mode, and each reload path
	 * resets it to magazineSize.
	 */
	int ammo=10;
	private RelativeLayout mainLayout;
	@SuppressWarnings("deprecation")
	private SoundPool shotSound;
	@SuppressWarnings("deprecation")
	private SoundPool emptySound;
	private int shotSoundId=1;
	private int emptySoundId=1;
	private float density;
	private int bulletWidth;
	private int bulletHeight;
	private ImageView bulletView;
	private ScrollView menuScroll;
	private TextView headerLabel;
	private AnimationDrawable fireAnimation;
	private RelativeLayout optionsLayout;
	private int slideDuration;
	private int rotateDuration;
	private boolean vibrationEnabled;
	private SharedPreferences prefs; 
	private boolean smokeEnabled;
	private int smokeWidth;
	private int smokeHeight;
	private int smokeLeft;
	private int smokeTop;
	/**
	 * Counts puffs across the activity's lifetime; spawnSmoke only varies placement for the values
	 * 1 to 4.
	 */
	int smokeCount=0;
	int reloadStreamId;
	private int shellWidth;
	private int shellHeight;
	private int shellLeft;
	private int shellTop;
	/**
	 * Cycled by spawnShell through frameIndex, which wraps back to 0 after the third entry.
	 */
	private static final int[] flashFrames={R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf3};
	private int frameIndex=0;
	private ImageView someImage;
	
	/**
	 * Starts at 3 in onCreate; fire sets it to -1 when it is 4 and two or fewer rounds remain, and
	 * increments it on each automatic reload inside fire.
	 */
	int burstCount;
	private int swayDuration;
	private ImageView okImage;
	private boolean autoReloadEnabled;
	private boolean hardModeEnabled;
	/**
	 * When true, fire plays every shot effect but leaves ammo and the icons untouched.
	 */
	private boolean clipMode;
	private int trailOffset;
	private TranslateAnimation shellSlideAnim;
	private RotateAnimation shellSpinAnim;
	private TranslateAnimation shellMoveAnim;
	/**
	 * Milliseconds per smoke frame; the hide delay in spawnSmoke is derived from it.
	 */
	private int frameDuration;
	boolean stopped;
	private AnimationSet shellAnimSet;
	private Vibrator vibrator;
	private int vibrateMs;
	int repeatDelay;
	boolean rotateFirst;
	private AdView adView;
	private RelativeLayout adLayout;
	/**
	 * Static, so it holds the count across instances; onCreate reloads it from preferences, and
	 * playRecoil writes it back after each shot.
	 */
	private static int shotTotal;
	
	

	/**
	 * Builds a one-shot AnimationDrawable of 22 frames, from fram37 down to fram16, each held for
	 * frameDuration ms, and plays it on a new ImageView inside its own RelativeLayout in finAn.
	 * The box uses smokeLeft, smokeTop, smokeWidth and smokeHeight, so it has zero size until
	 * onWindowFocusChanged has run. The hide runnable fires after 21 frames: with the default 80
	 * ms that is 1680 ms, one frame before the 1760 ms animation ends.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void spawnSmoke() {
		if(smokeEnabled){
			fireAnimation=new AnimationDrawable();
			fireAnimation.setOneShot(true);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram37), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram36), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram35), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram34), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram33), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram32), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram31), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram30), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram29), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram28), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram27), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram26), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram25), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram24), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram23), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram22), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram21), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram20), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram19), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram18), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram17), frameDuration);
			fireAnimation.addFrame(getResources().getDrawable(R.drawable.fram16), frameDuration);
			ImageView smokeImg =new ImageView(this);
			RelativeLayout container=new RelativeLayout(this);
			LayoutParams p= new RelativeLayout.LayoutParams(smokeWidth, smokeHeight);
			p.topMargin=smokeTop;
			p.leftMargin=smokeLeft;
			smokeImg.setLayoutParams(p);
			Random ran=new Random();
			// The rotation falls in -100..49 degrees. A puff tilted past 10 degrees, e.g. nextInt
			// returns 120 giving 20 degrees, is pushed 1000 px down. Devices below API 11 skip
			// both rotation and offset.
			if(Build.VERSION.SDK_INT>=11)smokeImg.setRotation(ran.nextInt(150)-100);
			if(Build.VERSION.SDK_INT>=11)if(smokeImg.getRotation()>10)smokeImg.setTranslationY(1000);
			smokeCount++;
            container.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RelativeLayout auraLay=(RelativeLayout)findViewById(R.id.finAn);
            
            auraLay.addView(container);
            container.addView(smokeImg);
            // Only on the fourth puff, the child at index 1 of finAn, if any, is removed and this puff is
            // brought back on screen. smokeCount keeps rising afterwards, so neither this branch
            // nor the offsets below run again.
            if(smokeCount==4){
            	if(auraLay.getChildCount()>1)auraLay.removeViewAt(1);
            	if(Build.VERSION.SDK_INT>=11)smokeImg.setTranslationY(0);
            }
            // On the first three puffs these calls replace any 1000 px offset with a small lift of
            // up to 7, 17 or 23 px. Later puffs tilted past 10 degrees keep the downward offset.
            if(smokeCount==1)if(Build.VERSION.SDK_INT>=11)smokeImg.setTranslationY(-ran.nextInt(8));
            if(smokeCount==2)if(Build.VERSION.SDK_INT>=11)smokeImg.setTranslationY(-ran.nextInt(18));
            if(smokeCount==3)if(Build.VERSION.SDK_INT>=11)smokeImg.setTranslationY(-ran.nextInt(24));
            smokeImg.setBackgroundDrawable(fireAnimation);
    		fireAnimation.setVisible(false, true);
    		fireAnimation.start();
    		smokeImg.postDelayed(new HideImageRunnable(this, smokeImg), 21*frameDuration);
		}
	}

	/**
	 * Counterpart of playMagazineAnim, which sets animationPending to true before it attaches its
	 * listener.
	 */
	static void clearAnimationPending(Drag_SWD activity, boolean pending) {
		activity.animationPending = false;
	}
	
	/**
	 * Runs the R.anim.translate animation on the magazine image and marks animationPending until
	 * the listener clears it.
	 */
	final void playMagazineAnim(){
		Animation magAnim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
		magImage.startAnimation(magAnim);
		animationPending=true;
		magAnim.setAnimationListener(new DragAnimationListener(this));
	}

	/**
	 * Works only while reloadImage is hidden, i.e. while the player is not waiting to reload.
	 * Outside clip mode it removes the icon at index ammo-1, the last one fillAmmoIcons added, and
	 * then decrements ammo. For example, ammo 1 removes icon 0 and fires. ammo then becomes 0, so
	 * the block below shows the reload image, swings okImage, plays the empty sound, and either
	 * refills to magazineSize with the reload sound or plays the empty sound a second time.
	 */
	final void fire() {
		if(ammoLayout.getChildCount()>=0){
		if(reloadImage.getVisibility()==View.INVISIBLE){
			int nokuma=ammo-1;
			if(burstCount==4&&ammo<=2)burstCount=-1;
			if(clipMode){
				playRecoil();
				shotSound.play(shotSoundId, 1, 1, 0, 0, 1f);
				vibrate();
				spawnShell();
			}else{
				if (ammo>=0) {
					ammoLayout.removeViewAt(nokuma);
				}
				if (ammo>0) {
					spawnShell();
					playRecoil();
					vibrate();
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1f);
				} else { 
					// Auto reload refills the magazine and redraws ten icons at once instead of
					// playing the empty click.
					if(autoReloadEnabled){
									ammo=magazineSize;
									playMagazineAnim();
									ammoLayout.removeAllViews();
									fillAmmoIcons(ammo , bulletImageRes);
					}else{
						emptySound.play(emptySoundId, 1, 1, 0, 0, 1f);
					}
				}
				// Decremented after the icon removal, which is why that index was computed from
				// the pre-shot count.
				ammo--;
			}
		}
		int t=ammoLayout.getChildCount();
		// Runs even when the firing block was skipped, so the empty state is rechecked on every
		// call.
		if (ammo==0) {
			reloadImage.setVisibility(View.VISIBLE);
		}
		if(reloadImage.getVisibility()==View.VISIBLE){
			if (ammo==0) {
				// okImage swings from 20 degrees to 0 in 70 ms about its top-centre pivot (half
				// its width, zero height), and fillAfter keeps it at rest.
				RotateAnimation okAnim=new RotateAnimation(20, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
				okAnim.setDuration(70);okAnim.setFillAfter(true);
				okImage.startAnimation(okAnim);
				emptySound.play(emptySoundId, 1, 1, 0, 0, 1f);
				if(autoReloadEnabled){
					ammoLayout.removeAllViews();
					ammo=magazineSize;
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1f);
					burstCount++;
					fillAmmoIcons(ammo, bulletImageRes);
				}else{
					emptySound.play(emptySoundId, 1, 1, 0, 0, 1f);
				}
			}
		}
		}
	}
	
	/**
	 * Vibrates for vibrateMs: 75 ms normally and 150 ms in hard mode.
	 */
	private void vibrate(){
		boolean vibration=vibrationEnabled;
		if(vibration){
			vibrator.vibrate(vibrateMs);
		}
	}

	// Counts actions; once MaAc's limit is reached the counter restarts and MaAc is notified
	static void countAction(Drag_SWD activity) {
		// The check runs before the increment. With adInterval 3 and adCounter 3 on entry, the
		// counter is reset to 0, ends at 1, and the runnable runs 1200 ms later on the calling
		// thread's looper.
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(activity);
			new Handler().postDelayed(new LimitReachedRunnable(activity), 1200);
		}
		MaAc.adCounter++;
	}
	
	
	/**
	 * Counts the shot and persists it with commit, which writes synchronously before returning. It
	 * then builds a two-part sway on frameAnimLayout: rotate1 tilts to -0.5 degrees and shifts 10
	 * px left in swayDuration/2, and rotate2 returns in swayDuration+150. Both pivot at x 0 and
	 * twice the view's height. With the default 160 ms the two parts last 80 ms and 310 ms.
	 */
	private void playRecoil(){
		shotTotal++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
	    Editor ed=prefs.edit();ed.putInt("lus", shotTotal);ed.commit();
		if(!hardModeEnabled){
		AnimationSet rotate1=new AnimationSet(true);
		AnimationSet rotate2=new AnimationSet(true);
		RotateAnimation rotAn1=new RotateAnimation(0,-0.5f , Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation moveAn1=new TranslateAnimation(0, -10f, 0, 0f);
		moveAn1.setDuration(swayDuration/2);
		rotAn1.setDuration(swayDuration/2);
		rotate1.addAnimation(rotAn1);
		rotate1.addAnimation(moveAn1);
		rotate1.setFillAfter(false);
		rotate1.setFillBefore(true);
		
		RotateAnimation rotAn2=new RotateAnimation(-0.5f,0f , Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation moveAn2=new TranslateAnimation(-10f, 0, 0, 0f);
		moveAn2.setDuration(swayDuration+150);
		rotAn2.setDuration(swayDuration+150);
		rotate2.addAnimation(rotAn2);
		rotate2.addAnimation(moveAn2);
		
		rotate2.setFillAfter(false);
		rotate2.setFillBefore(true);
		// When rotateFirst is false, only the return half plays and smoke spawns at once.
		// Otherwise rotate1 starts and is given rotate2 through its listener.
		if(rotateFirst){
		frameAnimLayout.startAnimation(rotate1);}
		else{
			frameAnimLayout.startAnimation(rotate2);
			spawnSmoke();
		}
		// rotate1's listener receives rotate2, the set meant to follow it; rotate2's listener
		// receives only the activity.
		rotate1.setAnimationListener(new DragAnimationListener2(this, rotate2));
		rotate2.setAnimationListener(new DragAnimListener(this));
		
		}else{
		// Hard mode uses the same shapes with longer swayDuration, e.g. 640 ms gives 320 ms and
		// 790 ms. Here the return rotation runs 50 ms shorter than its translation, and different
		// listener classes are attached.
		AnimationSet rotate1=new AnimationSet(true);
		AnimationSet rotate2=new AnimationSet(true);
		RotateAnimation rotAn1=new RotateAnimation(0,-0.5f , Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation moveAn1=new TranslateAnimation(0, -10f, 0, 0f);
		moveAn1.setDuration(swayDuration/2);
		rotAn1.setDuration(swayDuration/2);
		rotate1.addAnimation(rotAn1);
		rotate1.addAnimation(moveAn1);
		rotate1.setFillAfter(false);
		rotate1.setFillBefore(true);
		
		RotateAnimation rotAn2=new RotateAnimation(-0.5f,0f , Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation moveAn2=new TranslateAnimation(-10f, 0, 0, 0f);
		
		moveAn2.setDuration(swayDuration+150);
		rotAn2.setDuration(swayDuration+100);
		rotate2.addAnimation(rotAn2);
		rotate2.addAnimation(moveAn2);
		
		rotate2.setFillAfter(false);
		rotate2.setFillBefore(true);
		if(rotateFirst){
			frameAnimLayout.startAnimation(rotate1);
		}else{
			frameAnimLayout.startAnimation(rotate2);
			spawnSmoke();
		}
		rotate1.setAnimationListener(new ClickableAnimListener(this, rotate2));
		rotate2.setAnimationListener(new DragSetAnimListener(this));
		}}
		
	
	/**
	 * Advances the flash frame before showing it, so the first shot shows gnf2. The flash and
	 * white overlay appear only while ammo is above 0, and separate runnables hide them after 50
	 * ms. It then throws a shell image from shellLeft/shellTop, using random tilt, lift, drift and
	 * spin, so no two shells follow the same path.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void spawnShell(){
		frameIndex++; if(frameIndex>=flashFrames.length)frameIndex=0;
		fireImage.setImageResource(flashFrames[frameIndex]);
		if(ammo>0){
		fireImage.setVisibility(View.VISIBLE);
		flashImage.setVisibility(View.VISIBLE);
		fireImage.postDelayed(new DragHideFireRunnable(this), 50);
		flashImage.postDelayed(new DragHideFlashRunnable(this), 50);
		}
		Random ran=new Random();
		ImageView shellImage =new ImageView(this);
		RelativeLayout.LayoutParams shellParams = new RelativeLayout.LayoutParams(shellWidth, shellHeight);
		shellParams.leftMargin = shellLeft;
		shellParams.topMargin = shellTop;
		shellImage.setLayoutParams(shellParams);
		shellImage.setImageResource(R.drawable.co_zo_shll);
		 // Each axis gets a tilt in -50..-1 degrees; devices below API 11 get none.
		 if(Build.VERSION.SDK_INT>=11)shellImage.setRotationX(ran.nextInt(50)-50);
		 if(Build.VERSION.SDK_INT>=11)shellImage.setRotationY(ran.nextInt(50)-50);
		 		RelativeLayout auraLay=(RelativeLayout)findViewById(R.id.caura_lay);
		 		// The container keeps at most five shells: once it holds more than four, the
		 		// oldest child, at index 0, is dropped before the new one is added.
		 		if(auraLay.getChildCount()>4)auraLay.removeViewAt(0);
	            auraLay.addView(shellImage);
		shellAnimSet=new AnimationSet(true);
		// Absolute offsets scaled by density: x ends 0 to 179 dp left, and y rises 60 to 258 dp,
		// from -2 times (30..129).
		shellMoveAnim=new TranslateAnimation(Animation.ABSOLUTE, 0*density, Animation.ABSOLUTE, 
				-(ran.nextInt(180)*density), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 
				(-2*density)*(ran.nextInt(100)+30));
		shellMoveAnim.setDuration(slideDuration);
		// Parent-relative drift: x ends between -0.4 and 0.1 of the parent width, y falls 2 to 3
		// parent heights, and it starts after trailOffset ms.
		shellSlideAnim=new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, 
				Animation.RELATIVE_TO_PARENT, 0.1f+(ran.nextFloat()/-2),
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 2f+ran.nextFloat());
		shellSpinAnim=new RotateAnimation(-2f, -1360, Animation.RELATIVE_TO_SELF,   
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shellSpinAnim.setInterpolator(new AccelerateDecelerateInterpolator());

		shellSpinAnim.setDuration(rotateDuration);
		shellSpinAnim.setRepeatMode(Animation.RESTART);
		// A negative start offset of up to 549 ms makes the spin appear already under way when the
		// shell appears.
		shellSpinAnim.setStartOffset(-ran.nextInt(550));
		shellSpinAnim.setRepeatCount(5);
		shellSlideAnim.setStartOffset(trailOffset);
		shellSlideAnim.setDuration(slideDuration);
		shellAnimSet.addAnimation(shellSpinAnim);
		shellAnimSet.addAnimation(shellSlideAnim);
		shellAnimSet.addAnimation(shellMoveAnim);
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		// fillAfter keeps each shell at its end position until a later shell evicts it from the
		// container.
		shellAnimSet.setFillAfter(true);
		shellImage.startAnimation(shellAnimSet);
		}

	static void emptyCallback(Drag_SWD activity) {}
	
	/**
	 * Refill size for both automatic reload paths in fire.
	 */
	private int magazineSize=10;
	
	/**
	 * Starts true; playMagazineAnim sets it and clearAnimationPending clears it.
	 */
	boolean animationPending = true;
	/**
	 * Adds `rounds` icons to genMun in rows of ten and hides the reload image. The icons take ids
	 * from 1000 upward; the first in a row aligns to the parent's left, each later one sits
	 * RIGHT_OF the id before it, and every row sits BELOW prevViewId. That is image_gun for the
	 * first row and the previous row's last id after that. With the usual 10 rounds, rows is 1 and
	 * lastRow 0, so one full row uses ids 1000 to 1009, and fire removes them from the end.
	 */
	public final void fillAmmoIcons(int rounds, int bulletGraphics) {
		int ec=rounds;
	int r=10;
	RelativeLayout ammoContainer=(RelativeLayout)findViewById(R.id.genMun);
		// Sizes come from measured widths, so this must run after layout; before the first pass
		// they are 0 and every icon gets zero size.
		int rows = ec/r;int lastRow=ec%r;float iw = gunImage.getMeasuredWidth();float ih = gunImage.getMeasuredHeight();
		float w = mainLayout.getMeasuredWidth();
		int gid=1000;int prevViewId=R.id.image_gun;reloadImage.setVisibility(View.INVISIBLE);
		// With a gun image of 1000 by 400 px, a layout at least 1200 px wide gives 17 by 60 px
		// icons; a narrower one gives 26 by 92 px.
		if(w>=1200){
			bulletWidth=(int)(iw*0.01710364f);bulletHeight=(int)(ih*0.1500819f);}else{
				bulletWidth=(int)(iw*0.02610364f);bulletHeight=(int)(ih*0.2300819f);
		    }
		for(int rw=rows; rw>0; rw--){
			int ln=r;
			if(rw==1&&lastRow!=0)ln=Math.min(r, lastRow);
			for(int cl=0; cl<ln; cl++){
				bulletView=new ImageView(this);
				bulletView.setId(gid);
				bulletView.setImageResource(bulletGraphics);
				RelativeLayout.LayoutParams icp=new RelativeLayout.LayoutParams(bulletWidth, bulletHeight);
				bulletView.setAdjustViewBounds(true);
				if(cl==0)icp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
				else icp.addRule(RelativeLayout.RIGHT_OF,bulletView.getId()-1);
				icp.addRule(RelativeLayout.BELOW, prevViewId);
				bulletView.setLayoutParams(icp);
				ammoContainer.addView(bulletView);
				gid++;
				}
			prevViewId=gid-1;
		}
		
	}

	/**
	 * Inflates drg, restores shotTotal, adds a banner ad view to ad_rel and looks up every view.
	 * It styles the option labels with the bundled font and sets the default timings. Fixed sizes
	 * are not assigned here because nothing has been measured yet; onWindowFocusChanged handles
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drg);
		adLayout=(RelativeLayout)findViewById(R.id.ad_rel);
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		shotTotal=prefs.getInt("lus", 0);
		adView = new AdView(this);
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Requests are built with the emulator marked as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adLayout.addView(adView);
		density = getResources().getDisplayMetrics().density;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		ammoLayout=(RelativeLayout)findViewById(R.id.genMun);
		menuScroll=(ScrollView)findViewById(R.id.scrl_menu);
		frameAnimLayout=(RelativeLayout)findViewById(R.id.frAnim);
		fireImage=(ImageView)findViewById(R.id.fireImage);
		frameAnimLayout=(RelativeLayout)findViewById(R.id.frAnim);
		View smokeAnimLayout=findViewById(R.id.finAn);
		mainLayout=(RelativeLayout)findViewById(R.id.main_rel);
		slideMenu = (SLD) findViewById(R.id.slide);
		View leftTabButton = findViewById(R.id.tab);
		View rightTabButton = findViewById(R.id.tab2);
		settingsButton=(ImageButton)findViewById(R.id.settingsid);
		optionsLayout=(RelativeLayout)findViewById(R.id.options_rel);
		flashImage=(ImageView)findViewById(R.id.white);
		View leftPanel = findViewById(R.id.sdneki);
		typeface=Typeface.createFromAsset(getAssets(), "fonts/amuro.ttf");
		textLabel1=(TextView)findViewById(R.id.t1);
		textLabel2=(TextView)findViewById(R.id.t2);
		textLabel3=(TextView)findViewById(R.id.t3);
		textLabel5=(TextView)findViewById(R.id.t5);
		textLabel6=(TextView)findViewById(R.id.t6);
		headerLabel=(TextView)findViewById(R.id.header_id);
		someImage=(ImageView)findViewById(R.id.someid);
		checkButton1=(ImageButton)findViewById(R.id.b1);
		checkButton2=(ImageButton)findViewById(R.id.b2);
		checkButton3=(ImageButton)findViewById(R.id.b3);
		checkButton4=(ImageButton)findViewById(R.id.b4);
		checkButton5=(ImageButton)findViewById(R.id.b5);
		magImage=(ImageView)findViewById(R.id.mag_id);
		gunLayout=(RelativeLayout)findViewById(R.id.gun_lay);
		gunImage=(ImageView)findViewById(R.id.image_gun);
		okImage=(ImageView)findViewById(R.id.ok_image);
		reloadImage=(ImageView)findViewById(R.id.mun_id);
		checkButton1.setOnClickListener(this);
		checkButton2.setOnClickListener(this);
		checkButton3.setOnClickListener(this);
		checkButton4.setOnClickListener(this);
		checkButton5.setOnClickListener(this);
		gunImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		textLabel1.setTextColor(getResources().getColor(R.color.sivv));
		textLabel2.setTextColor(getResources().getColor(R.color.sivv));
		textLabel3.setTextColor(getResources().getColor(R.color.sivv));
		textLabel5.setTextColor(getResources().getColor(R.color.sivv));
		textLabel6.setTextColor(getResources().getColor(R.color.sivv));
		textLabel1.setTypeface(typeface);
		textLabel2.setTypeface(typeface);
		textLabel3.setTypeface(typeface);
		textLabel5.setTypeface(typeface);
		textLabel6.setTypeface(typeface);
		headerLabel.setTypeface(typeface);
		textLabel1.setMaxLines(1);
		textLabel2.setMaxLines(1);
		textLabel3.setMaxLines(1);
		textLabel5.setMaxLines(1);
		textLabel6.setMaxLines(1);
		headerLabel.setMaxLines(1);
		// These match the values b3 restores when hard mode is switched off, apart from
		// repeatDelay (440 here, 470 there).
		rotateDuration=1100;
		slideDuration=700;
		swayDuration=160;
		vibrateMs=75;
		repeatDelay=440;
		frameDuration=80;
		trailOffset=150;
		clipMode=false;
		autoReloadEnabled=false;
		vibrationEnabled=true;
		smokeEnabled=true;
		hardModeEnabled=false;
		// Each pool allows two simultaneous streams. load works asynchronously, so a play call
		// made before loading has finished produces no sound.
		shotSound=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		emptySound=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		reloadSound=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		shotSoundId=shotSound.load(this, R.raw.dobar_dragunov, 1);
		emptySoundId=emptySound.load(this, R.raw.komp_empty, 1);
		reloadSoundId=reloadSound.load(this, R.raw.ggggg_reload, 1);
		vibrator=(Vibrator)(getSystemService(Context.VIBRATOR_SERVICE));
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		reloadImage.setImageResource(R.drawable.reload_bu);
		reloadImage.setScaleType(ScaleType.FIT_CENTER);
		reloadImage.setVisibility(View.INVISIBLE);
		burstCount=3;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		reloadImage.setOnClickListener(new FireClickListener(this));
		gunImage.setOnTouchListener(new RepeatTouchListener(this));
		someImage.setVisibility(View.INVISIBLE);
		// The gun starts non-clickable, and DragRunnable is posted 500 ms later. Taps can also
		// arrive through RepeatTouchListener.
		gunImage.setClickable(false);
		gunImage.postDelayed(new DragRunnable(this), 500);
		Button buka=(Button)findViewById(R.id.dragunov_scope);
		buka.setOnClickListener(new OpenCameraListener(this));
	}


	/**
	 * After release, the stored sound ids are no longer playable, so nothing may call play once
	 * this has run.
	 */
	@Override protected void onDestroy() {
		shotSound.release();
		emptySound.release();
		reloadSound.release();
		 if (adView != null) {
		      adView.destroy();
		    }
		super.onDestroy();
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The menu key toggles the slide menu and consumes the event; every other key falls
		// through to the default handling.
		switch (keyCode) {case KeyEvent.KEYCODE_MENU:slideMenu.toggle();break;default:result = super.onKeyDown(keyCode, event);break;}
		return result;}


	/**
	 * autoPause pauses every active stream in each pool, and onResume's autoResume restarts them.
	 */
	@Override
	protected void onPause() {
		shotSound.autoPause();
		emptySound.autoPause();
		reloadSound.autoPause();
		 if (adView != null) {
		      adView.pause();
		    }
		super.onPause();
	}
	
	@Override protected void onStop() {
		super.onStop(); }
	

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
	
	/**
	 * When close() returns false, mainLayout loses all its children if it holds more than five,
	 * then the default back action runs. When close() returns true, the menu is toggled instead.
	 */
	@Override
	public void onBackPressed() {
		if(!slideMenu.close()){
			for(int i=0;i<20;i++){
			while(mainLayout.getChildCount()>5){
				mainLayout.removeAllViews();}
			}
			super.onBackPressed();
			return;
		}
		slideMenu.toggle();
	}
	
	@Override
	public void onClick(View view) {
		int i=view.getId();
		switch (i) {
		// Turning clip mode on also resets ammo to 10 and redraws the icons; turning it off leaves
		// the current count in place.
		case R.id.b1:
			if(clipMode)
			{checkButton1.setImageResource(R.drawable.che_off);clipMode=false;}else{
				checkButton1.setImageResource(R.drawable.che_on);
				clipMode=true;
				ammo=10;
				ammoLayout.removeAllViews();
				fillAmmoIcons(ammo, bulletImageRes);
			}
			break;
		case R.id.b2:
			if(autoReloadEnabled)
			{checkButton2.setImageResource(R.drawable.che_off);autoReloadEnabled=false;}else{
				checkButton2.setImageResource(R.drawable.che_on);autoReloadEnabled=true;
			}
			break;
		case R.id.b4:
			if(vibrationEnabled)
			{checkButton4.setImageResource(R.drawable.che_off);vibrationEnabled=false;}else{
				checkButton4.setImageResource(R.drawable.che_on);vibrationEnabled=true;
			}
			break;
		case R.id.b5:
			if(smokeEnabled)
			{checkButton5.setImageResource(R.drawable.che_off);smokeEnabled=false;}else{
				checkButton5.setImageResource(R.drawable.che_on);smokeEnabled=true;
			}
			break;
		// A tap while the menu is open only closes the menu and does not fire.
		case R.id.image_gun:
			if(slideMenu.isOpen()){
     			slideMenu.toggle();
			}else{
			fire();}
				break;
		case R.id.settingsid:slideMenu.toggle();break;
		case R.id.b3:
			// Hard mode stretches the timings: the sway goes from 160 to 640 ms, the shell slide
			// from 700 to 4200 ms and vibration from 75 to 150 ms. Turning it off restores the
			// normal values.
			if(hardModeEnabled)
			{checkButton3.setImageResource(R.drawable.che_off);hardModeEnabled=false;rotateDuration=1100;
			slideDuration=700;
			swayDuration=160;
			vibrateMs=75;
			repeatDelay=470;
			trailOffset=150;
			frameDuration=80;}else{
				checkButton3.setImageResource(R.drawable.che_on);hardModeEnabled=true;rotateDuration=4400;
				slideDuration=4200;
				swayDuration=640;
				vibrateMs=150;
				repeatDelay=1320;
				frameDuration=80;
				trailOffset=450;
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Runs on every focus change, gained or lost, and recomputes all fixed sizes from the measured
	 * views. Vertical positions centre the gun image in the screen height h and then add a
	 * fraction of its height. For example, h 1080 and ih 600 give shellTop = 240 + 213.5 - 1,
	 * which truncates to 452.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int h = getResources().getDisplayMetrics().heightPixels;
		float iw = gunImage.getMeasuredWidth();
		float ih = gunImage.getMeasuredHeight();
		float ow = gunLayout.getMeasuredWidth();
		// The ad view added in onCreate counts as one child. someImage becomes a full-width strip
		// about 1.5% of the gun width tall, e.g. 15 px for 1000 px, and is shown only while a
		// connected network is active.
		if(adLayout.getChildCount()<2){
			RelativeLayout.LayoutParams p3=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(iw*0.01509965f));
			someImage.setLayoutParams(p3);
			ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			  NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			  boolean net = false;
			  if (netInfo != null && netInfo.isConnected())net = true;
			  if(net)someImage.setVisibility(View.VISIBLE);
		}
		RelativeLayout.LayoutParams magParams=new RelativeLayout.LayoutParams
				((int)(iw*0.085408f), (int)(ih*0.3707354f));
		magParams.leftMargin=(int)(iw*0.3324292f);
		magParams.topMargin = (int)(((h-ih)/2)+(ih*0.5503653f)-1);
		magImage.setLayoutParams(magParams);
		RelativeLayout.LayoutParams okParams=new RelativeLayout.LayoutParams
				((int)(iw*0.012533640f), (int)(ih*0.0881695f));
		okParams.leftMargin=(int)(iw*0.2559182f);
		okParams.topMargin = (int)(((h-ih)/2)+(ih*0.5957627f)-1);
		okImage.setLayoutParams(okParams);
		shellWidth = (int)(iw*0.064909f);
		shellHeight = (int)(ih*0.0569593f);
		shellLeft = (int) (iw* 0.3298292f);
		shellTop = (int) (((h - ih) / 2) + (ih * 0.3559009f)-1);
		float lw = mainLayout.getMeasuredWidth();
		float lh = mainLayout.getMeasuredHeight();
		 float tw = mainLayout.getMeasuredWidth();
		 float th = mainLayout.getMeasuredHeight();
		 float sw = mainLayout.getMeasuredWidth();
		 // The menu scroll takes 30% of the main layout's width.
		 FrameLayout.LayoutParams sp=new FrameLayout.LayoutParams((int)(sw*0.3000364f), LayoutParams.FILL_PARENT);
		 menuScroll.setLayoutParams(sp);
		// The five option buttons share one size and one top margin; b2 to b5 each stack BELOW the
		// one before.
		RelativeLayout.LayoutParams supt=new RelativeLayout.LayoutParams((int)(lw*0.2426036f), (int)(lh*0.1411695f));
		supt.topMargin = (int)(((h-lh)/2)+(lh*0.017963f)-1);
		checkButton1.setLayoutParams(supt);
		RelativeLayout.LayoutParams supt2=new RelativeLayout.LayoutParams((int)(lw*0.2426036f), (int)(lh*0.14117f));
		supt2.addRule(RelativeLayout.BELOW,R.id.b1);supt2.topMargin =(int)( ((h-lh)/2)+(lh*0.017963f)-1);
		checkButton2.setLayoutParams(supt2);
		RelativeLayout.LayoutParams supt3=new RelativeLayout.LayoutParams((int)(lw*0.2426036f), (int)(lh*0.14117f));
		supt3.addRule(RelativeLayout.BELOW,R.id.b2);supt3.topMargin = (int)(((h-lh)/2)+(lh*0.017963f)-1);
		checkButton3.setLayoutParams(supt3);
		RelativeLayout.LayoutParams supt4=new RelativeLayout.LayoutParams((int)(lw*0.2426036f), (int)(lh*0.14117f));
		supt4.addRule(RelativeLayout.BELOW,R.id.b3);supt4.topMargin =(int)( ((h-lh)/2)+(lh*0.017963f)-1);
		checkButton4.setLayoutParams(supt4);
		RelativeLayout.LayoutParams supt5=new RelativeLayout.LayoutParams((int)(lw*0.2426036f), (int)(lh*0.14117f));
		supt5.addRule(RelativeLayout.BELOW,R.id.b4);supt5.topMargin = (int)(((h-lh)/2)+(lh*0.017963f)-1);
		checkButton5.setLayoutParams(supt5);
		RelativeLayout.LayoutParams textPar1=new RelativeLayout.LayoutParams((int)(tw*0.9926037f), (int)(th*0.18117f));
		textLabel1.setLayoutParams(textPar1);
		RelativeLayout.LayoutParams textPar2=new RelativeLayout.LayoutParams((int)(tw*0.5926036f), (int)(th*0.0611695f));
		textPar2.addRule(RelativeLayout.BELOW,R.id.t1);textPar2.topMargin = (int)(((h-th)/2)+(th*0.0389627f)-1);
		textLabel2.setLayoutParams(textPar2);
		RelativeLayout.LayoutParams textPar3=new RelativeLayout.LayoutParams((int)(tw*0.5926036f), (int)(th*0.0611695f));
		textPar3.addRule(RelativeLayout.BELOW,R.id.t2);textPar3.topMargin = (int)(((h-th)/2)+(th*0.0879627f)-1);
		textLabel3.setLayoutParams(textPar3);
		RelativeLayout.LayoutParams textPar5=new RelativeLayout.LayoutParams((int)(tw*0.5926036f), (int)(th*0.0611695f));
		textPar5.addRule(RelativeLayout.BELOW,R.id.t3);textPar5.topMargin = (int)(((h-th)/2)+(th*0.0989627f)-1);
		textLabel5.setLayoutParams(textPar5);
		RelativeLayout.LayoutParams textPar6=new RelativeLayout.LayoutParams((int)(tw*0.5926036f), (int)(th*0.0611695f));
		textPar6.addRule(RelativeLayout.BELOW,R.id.t5);textPar6.topMargin = (int)(((h-th)/2)+(th*0.0989627f)-1);
		textLabel6.setLayoutParams(textPar6);
		// lw and tw hold the same measured width. Text size is in sp: a 1280 px layout gives
		// 1280/40 = 32, and a 1920 px one gives 1920/80 = 24.
		if(lw>1300){
			textLabel1.setTextSize((tw/80f)*1.0f);
			textLabel2.setTextSize((tw/80f)*1.0f);
			textLabel3.setTextSize((tw/80f)*1.0f);
			textLabel5.setTextSize((tw/80f)*1.0f);
			textLabel6.setTextSize((tw/80f)*1.0f);
			headerLabel.setTextSize((tw/62f)*1.0f);
		}else{
			textLabel1.setTextSize((tw/40f)*1.0f);
			textLabel2.setTextSize((tw/40f)*1.0f);
			textLabel3.setTextSize((tw/40f)*1.0f);
			textLabel5.setTextSize((tw/40f)*1.0f);
			textLabel6.setTextSize((tw/40f)*1.0f);
			headerLabel.setTextSize((tw/32f)*1.0f);
		}
		RelativeLayout.LayoutParams textPar4=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textPar4.topMargin = (int)(((h-th)/2)+(th*0.7789627f)-1);
		optionsLayout.setLayoutParams(textPar4);
		RelativeLayout.LayoutParams lpp=new RelativeLayout.LayoutParams((int)(tw*0.19236363f), (int)(th*0.30236363f));
		lpp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsButton.setLayoutParams(lpp);
		RelativeLayout.LayoutParams fireParams=new RelativeLayout.LayoutParams((int)(iw*0.04990364f), (int)(ih*0.1531695f));
		fireParams.topMargin=(int)(((h-ih)/2)+(ih*0.3800027f)-1);fireParams.leftMargin=(int)(iw*0.9380819f);
		fireImage.setLayoutParams(fireParams);
		// spawnSmoke reads these bounds for every puff.
		smokeWidth = (int)(iw*0.09410364f);
		smokeHeight = (int)(ih*0.3700819f);
		smokeLeft = (int) (iw* 0.9000819f);
		smokeTop = (int) (((h - ih) / 2) + (ih * 0.2760627f)-1);
		// fillAmmoIcons overwrites these with its own fractions each time it runs.
		bulletWidth = (int)(iw*0.02410364f);
		bulletHeight = (int)(ih*0.1000819f);
	}
}
