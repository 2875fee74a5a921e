/*
 * Simulates a gun on one screen. A tap on the gun image removes the last bullet view from a grid,
 * plays a shot sound, flings an animated casing and rocks frameAnimLayout in a recoil; when
 * enabled, it also vibrates and adds a smoke puff. When bulletsLeft falls to 0 a reload image
 * appears, and tapping it (or the auto-reload flag) rebuilds the grid through magstring. Five
 * checkbox buttons in a slide-out menu flip flags that onClick and the animation methods read on
 * the next shot. onWindowFocusChanged derives casing, smoke and widget geometry from the measured
 * gun image, so those values stay 0 until it runs after layout; each shot also adds to a total
 * saved in shared preferences.
 */
package com.elvito.snipershooting.activity.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Serves as the click listener for the gun, the settings button and the five checkboxes. Listener
 * callbacks, animation callbacks and the posted runnables all run on the main thread, so the
 * shared fields below are only touched from there.
 */
public class ShooterActivity extends Activity implements OnClickListener {
	
	/**
	 * Obtained in onCreate and used only by vibrate(), which checks option4Enabled first.
	 */
	private Vibrator vibrator;
	/**
	 * Length of one casing spin cycle: 1100 ms by default, 4400 ms with option3.
	 */
	private int spinDuration;
	/**
	 * Set in onWindowFocusChanged as 0.078909 of the gun image width; createNewCasing sizes every
	 * new casing with it.
	 */
	private int casingWidth;
	private RotateAnimation casingRotate;
	private RelativeLayout gunLayout;
	
	
	/**
	 * Toggled by the settings button, the menu key, the back key and a gun tap made while it is
	 * open.
	 */
	private SLD menuSlider;
	private ScrollView menuScroll;
	private ImageView reloadButtonImage;
	/**
	 * Holds one ImageView per round, added in order by magstring. onClick removes the child at
	 * bulletsLeft-1, so while rounds are consumed the child count follows bulletsLeft.
	 */
	RelativeLayout bulletGrid;
	private AnimationSet casingAnimSet;
	private ImageView fireImage;
	private RelativeLayout optionsLayout;
	private ImageButton settingsButton;
	/**
	 * Casing start position inside caura_lay, computed with casingTopMargin in
	 * onWindowFocusChanged.
	 */
	private int casingLeftMargin;
	private ImageView magazineImage;
	ImageView gunImage;

	private ImageView kazionka;
	private ImageView connectionImage;
	private TextView headerText;
	private TextView menuText1;
	private TextView menuText2;
	private TextView menuText3;
	private TextView menuText5;
	private TextView menuText6;
	private ImageButton checkbox1Button;
	private ImageButton checkbox2Button;
	private ImageView jokImage;
	private ImageButton checkbox3Button;
	private Typeface typeface;
	

	private ImageButton checkbox4Button;
	private TranslateAnimation casingFall;
	private TranslateAnimation casingRise;
	private RelativeLayout mainLayout;

	private ImageButton checkbox5Button;
	private int casingTopMargin;
	private RelativeLayout adLayout;
	private int smokeWidth;
	private int smokeHeight;
	private int smokeLeftMargin;
	private AdView adView;
	private int smokeTopMargin;
	/**
	 * Display density, used by createNewCasing to scale the casing's upward and leftward fling.
	 */
	private float density;

	SoundPool magReload2;
	/**
	 * Drawable id that magstring puts in every bullet view.
	 */
	int bulletDrawable = R.drawable.silv_1;
	/**
	 * Replaced in onCreate by the sample id that shellPool.load returns; the same applies to
	 * reload_sound_id and emptySoundId.
	 */
	private int shoot1 = 1;
	int reload_sound_id = 1;
	private int vibrationDuration;
	int rezult= 0;
	/**
	 * Rounds remaining. Only the non-option1 firing path decrements it; every refill sets it to 5
	 * or maxMagazineSize.
	 */
	int bulletsLeft = 5;
	private int casingHeight;
	boolean clickable = true;
	

	private int bulletHeight;
	private SharedPreferences prefs;
	private int bulletWidth;	
	private int recoilDuration;
	private int frameDuration;
	private int casingDuration;
	private int casingDelay;
	
	RelativeLayout frameAnimLayout;
	private SoundPool shellPool;
	
	private SoundPool gameShellPool;

	boolean isFiring;
	/**
	 * Chooses the recoil order in animateGunImageFrames. When true, the shot plays the kick and
	 * then the return; when false, it plays the return alone. The reload animation sets it back to
	 * true.
	 */
	boolean toggleFrames;
	private boolean option4Enabled;
	private boolean option1Enabled;
	private boolean option2Enabled;
	private boolean option3Enabled;
	private boolean option5Enabled;
	/**
	 * Running count of shots, loaded from prefs "bf" key "lus" in onCreate and written back on
	 * every shot.
	 */
	private static int shotTotal;
	private int emptySoundId = 1;
	/**
	 * Starts at 4 from onCreate, is reset to -1 in onClick when it is 4 and bulletsLeft is 2 or
	 * less, and each auto reload adds 1.
	 */
	int shot_count = 0;
	
	private AnimationDrawable smokeDrawable;
	/**
	 * Number of smoke puffs still on screen: playSmokeAnimation adds 1 and its delayed runnable
	 * subtracts 1. The value picks each new puff's vertical offset.
	 */
	int i4=0;

	/**
	 * Round count that both reload paths load into bulletsLeft.
	 */
	private int maxMagazineSize = 5;

	static {
		int[] gunFrames = new int[] {R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf3} ;
	}

	
	/**
	 * Builds a new one-shot AnimationDrawable of 22 frames, fram37 down to fram16, each shown for
	 * frameDuration. It places the drawable in a fresh view inside a wrapper layout added to
	 * finAn. Nothing happens unless option5Enabled; at 80 ms per frame one puff plays for 1760 ms.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void playSmokeAnimation() {
		
		if (option5Enabled){
			
		smokeDrawable = new AnimationDrawable();
		smokeDrawable.setOneShot(true);
		
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram37)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram36)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram35)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram34)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram33)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram32)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram31)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram30)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram29)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram28)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram27)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram26)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram25)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram24)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram23)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram22)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram21)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram20)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram19)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram18)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram17)),frameDuration );
		smokeDrawable.addFrame(getResources().getDrawable((R.drawable.fram16)),frameDuration );
		
		
	
	
	
		// Size and margins come from the smoke fields set in onWindowFocusChanged.
		final ImageView i5 = new ImageView(this);
		final RelativeLayout lay1 = new RelativeLayout(ShooterActivity.this);
		
		RelativeLayout.LayoutParams farms = new RelativeLayout.LayoutParams(smokeWidth,smokeHeight);
		farms.topMargin = smokeTopMargin;
		farms.leftMargin = smokeLeftMargin;
		i5.setLayoutParams(farms);
		
		Random random = new Random();
		
		
		if (Build.VERSION.SDK_INT>=11){
			// nextInt(150) yields 0..149, so the tilt ranges from -100 to 49 degrees.
			float f=0f + random.nextInt(150) - 100;
			i5.setRotation(f);
			
			// A tilt of 11 to 49 degrees moves the puff 1000 px down. The i4 cases below overwrite
			// that offset when i4 is 1 to 4, so it only lasts for a fifth or later concurrent
			// puff.
			if (i5.getRotation()>10f){
				i5.setTranslationY(1000);
			}	
			
		}
		i4++;
		
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lay1.setLayoutParams(params2);	
		
		final RelativeLayout finAnim = (RelativeLayout) findViewById(R.id.finAn);
		
		
		finAnim.addView(lay1);
		lay1.addView(i5);
		
		// With four puffs pending, the view at index 1 of finAn, if there is one, is removed and
		// the new puff's offset is reset to 0.
		if (i4==4){
			if (finAnim.getChildCount() > 1)
				finAnim.removeViewAt(1);
			if (Build.VERSION.SDK_INT>=11){
				i5.setTranslationY(0f);
			}
		}
		
		// each of the first three puffs is lifted by a random amount
		if (i4==1&&Build.VERSION.SDK_INT>=11){
			// nextInt(8) gives 0..7, so the first puff rises 0 to 7 px; the second and third puffs
			// use up to 17 and 23 px.
			float translateY = 0 - (random.nextInt(8));
			if (Build.VERSION.SDK_INT>=11){
				i5.setTranslationY(translateY);
			}
		}
		
		if (i4==2&&Build.VERSION.SDK_INT>=11){
			float translateY = 0  - (random.nextInt(18));
			if (Build.VERSION.SDK_INT>=11){
				i5.setTranslationY(translateY);
			}
		}
		
		if (i4==3&&Build.VERSION.SDK_INT>=11){
			float translateY = 0  - (random.nextInt(24));
			if (Build.VERSION.SDK_INT>=11){
				i5.setTranslationY(translateY);
			}
		}
		 
		i5.setBackgroundDrawable(smokeDrawable);
		// Restarting with setVisible resets the drawable to its first frame. Because it is
		// one-shot, start() then plays it once and it stops on the last frame.
		smokeDrawable.setVisible(false, true);
		smokeDrawable.start();
		
		// Decrements the pending count after 21 frame durations, 1680 ms at 80 ms, about when the
		// last frame begins, and takes the puff's wrapper out of finAn.
		i5.postDelayed(new Runnable() {
		    public void run() {
		    	i4--;
		    	finAnim.removeView(lay1);
				
		    }
		}, frameDuration * 21);
	}}

	/**
	 * Slides magazineImage with R.anim.translate. It sets toggleFrames at both start and end, so
	 * the next shot after an auto reload begins with the kick.
	 */
	final void startReloadAnimation() {
		Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.translate);
		magazineImage.startAnimation(anim2);
		clickable = true;
		anim2.setAnimationListener(new Animation.AnimationListener() { 
	        @Override 
	        public void onAnimationEnd(Animation animation) {
	        	toggleFrames=true;
	        }
	 
	        @Override 
	        public void onAnimationRepeat(Animation animation) { 
	            // Called when an animation repeats (optional) 
	        } 
	 
	        @Override 
	        public void onAnimationStart(Animation animation) { 
	        	toggleFrames=true;
	        } 
	    });
	}

	private void vibrate() {
		
		if (option4Enabled){
		vibrator.vibrate(vibrationDuration);
		}
	}

	// counts reloads and shows an ad once the counter reaches its limit
	private void showAdIfDue() {
		// The check runs before the increment, so a show leaves the counter at 1. With adInterval
		// 3, the next show comes on the third call after it.
		if (MaAc.adCounter >= MaAc.adInterval) {
			MaAc.adCounter = 0;
			MaAc.showInterstitial(this);
			// new Handler() attaches to the calling thread's looper, here the main thread, so the
			// runnable runs there 1200 ms later.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					clickable = true;
				}
			}, 1200);
		}
		MaAc.adCounter++;
	}

	
	/**
	 * Each call bumps shotTotal and writes it with commit, which blocks until the write
	 * finishes. Both branches play a kick of 0 to -0.5 degrees and 10 px left over
	 * recoilDuration/2, then a return over recoilDuration+150. That is 80 ms and 310 ms by
	 * default, and 320 ms and 790 ms with option3.
	 */
	private void animateGunImageFrames() {
		shotTotal++;
		// Reopens the same preferences file that onCreate reads. commit writes the new total
		// synchronously before the animation starts.
		prefs = getSharedPreferences("bf",0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lus", shotTotal);
		editor.commit();
		
		// The two branches differ in two ways. Here the kick's end flips toggleFrames and nothing
		// runs when the return ends. Trace with toggleFrames true: the first shot kicks, sets it
		// false and then returns; later shots play only the return plus smoke until a reload
		// animation sets it true again.
		if(option3Enabled==false){
		
			final AnimationSet kickSet = new AnimationSet(true);
			final AnimationSet returnSet = new AnimationSet(true);
			
			// Pivot x is the layout's left edge and pivot y is twice its height below its top. The
			// half-degree swing therefore turns about a point below the layout.
			final RotateAnimation recoil = new RotateAnimation(0, -0.5f, Animation.ABSOLUTE, .0f, Animation.RELATIVE_TO_SELF, 2.0f);
			final TranslateAnimation recoilTranslate = new TranslateAnimation(0, -10,0,0);
			recoilTranslate.setDuration(recoilDuration/2);
			recoil.setDuration(recoilDuration/2);
			kickSet.addAnimation(recoil);
			kickSet.addAnimation(recoilTranslate);
			// fillBefore true with fillAfter false makes the layout snap back to its untransformed
			// position once each set ends, so repeated shots do not accumulate offset.
			kickSet.setFillAfter(false);
			kickSet.setFillBefore(true);
			final RotateAnimation nrecoil = new RotateAnimation(-0.5f,0, Animation.ABSOLUTE, .0f, Animation.RELATIVE_TO_SELF, 2.0f);
			final TranslateAnimation nrecoilTranslate = new TranslateAnimation(-10,0,0,0);
			nrecoilTranslate.setDuration(recoilDuration+150);
			nrecoil.setDuration(recoilDuration+150);
			
			returnSet.addAnimation(nrecoil);
			returnSet.addAnimation(nrecoilTranslate);
			returnSet.setFillAfter(false);
			returnSet.setFillBefore(true);
			if (toggleFrames) 
				frameAnimLayout.startAnimation(kickSet);
			else {
				frameAnimLayout.startAnimation(returnSet);
				playSmokeAnimation();
				}
			
			// Attaching the listener after startAnimation still catches its end, because a view
			// animation only begins advancing on the next draw pass.
			kickSet.setAnimationListener(new Animation.AnimationListener() { 
		        @Override 
		        public void onAnimationEnd(Animation animation) {
		        	toggleFrames=!toggleFrames;
		        	frameAnimLayout.startAnimation(returnSet);
		        	playSmokeAnimation();
					}
		 
		        @Override 
		        public void onAnimationRepeat(Animation animation) { 
		         } 
		 
		        @Override 
		        public void onAnimationStart(Animation animation) { 
		         } 
		    });
			returnSet.setAnimationListener(new Animation.AnimationListener() { 
		        @Override 
		        public void onAnimationEnd(Animation animation) {

		 
		        } 
		 
		        @Override 
		        public void onAnimationRepeat(Animation animation) { 
		         } 
		 
		        @Override 
		        public void onAnimationStart(Animation animation) { 
		         } 
		    });}
		
		else {
			// With option3 the kick's end does not flip toggleFrames, so while toggleFrames is
			// true every shot plays the full kick and return. The return's end sets clickable.
			final AnimationSet kickSet = new AnimationSet(true);
			final AnimationSet returnSet = new AnimationSet(true);
			
			final RotateAnimation recoil = new RotateAnimation(0, -0.5f, Animation.ABSOLUTE, .0f, Animation.RELATIVE_TO_SELF, 2.0f);
			final TranslateAnimation recoilTranslate = new TranslateAnimation(0, -10,0,0);
			recoilTranslate.setDuration(recoilDuration/2);
			recoil.setDuration(recoilDuration/2);
			kickSet.addAnimation(recoil);
			kickSet.addAnimation(recoilTranslate);
			kickSet.setFillAfter(false);
			kickSet.setFillBefore(true);
			final RotateAnimation nrecoil = new RotateAnimation(-0.5f,0, Animation.ABSOLUTE, .0f, Animation.RELATIVE_TO_SELF, 2.0f);
			final TranslateAnimation nrecoilTranslate = new TranslateAnimation(-10,0,0,0);
			nrecoilTranslate.setDuration(recoilDuration+150);
			// In this branch the rotation returns over recoilDuration+100, ending 50 ms before the
			// shift does.
			nrecoil.setDuration(recoilDuration+100);
			
			returnSet.addAnimation(nrecoil);
			returnSet.addAnimation(nrecoilTranslate);
			returnSet.setFillAfter(false);
			returnSet.setFillBefore(true);
			if (toggleFrames) 
				frameAnimLayout.startAnimation(kickSet);
			else {
				frameAnimLayout.startAnimation(returnSet);
				playSmokeAnimation();
				}
			
			kickSet.setAnimationListener(new Animation.AnimationListener() { 
		        @Override 
		        public void onAnimationEnd(Animation animation) {
		        	frameAnimLayout.startAnimation(returnSet);
		        	playSmokeAnimation();
					
					}
		 
		        @Override 
		        public void onAnimationRepeat(Animation animation) { 
		         } 
		 
		        @Override 
		        public void onAnimationStart(Animation animation) { 
		         } 
		    });
			returnSet.setAnimationListener(new Animation.AnimationListener() { 
		        @Override 
		        public void onAnimationEnd(Animation animation) {
		        	clickable = true;
		 
		        } 
		 
		        @Override 
		        public void onAnimationRepeat(Animation animation) { 
		         } 
		 
		        @Override 
		        public void onAnimationStart(Animation animation) { 
		         } 
		    });
		
		}}
	
	
	/**
	 * Adds a casing view to caura_lay at the position that onWindowFocusChanged computed, then
	 * runs three combined animations on it: a spin, a random fling up and left, and a delayed
	 * fall.
	 */
	@TargetApi(11)
	private void createNewCasing() {
		Random random = new Random();
		final ImageView casingImage = new ImageView(this); // ImageView creation
		  
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				casingWidth,casingHeight);
		params.leftMargin = casingLeftMargin;
		params.topMargin = casingTopMargin;
    
		casingImage.setLayoutParams(params);
		casingImage.setImageResource(R.drawable.silver_ca);
	    
		RelativeLayout casingLayout = (RelativeLayout) findViewById(R.id.caura_lay);
		
		// Keeps at most five casings. With 5 children, index 0 (the oldest) is removed and the new
		// one is added, giving 5 again.
		int casingCount = casingLayout.getChildCount();
    
		if(casingCount>4)
		casingLayout.removeViewAt(0);
    
		casingLayout.addView(casingImage);
    
		// The set is made with shareInterpolator true, so the AccelerateDecelerateInterpolator set
		// on it below drives all three children, including casingRotate.
		casingAnimSet = new AnimationSet(true);
		// This moves on both axes: x goes to -(0..179) * density and y to
		// -(30..129) * 2 * density, so the casing flies left and up. At density 2 that is up to
		// 358 px left and 120 to 516 px up.
		casingRise = new TranslateAnimation(
				Animation.ABSOLUTE, 0 * density ,
				Animation.ABSOLUTE, - (random.nextInt(180)) * density
				,Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, (random.nextInt(100)+30) *-2 * density);
		
		   casingRise.setDuration(casingDuration);
		   // Starting after casingDelay, the fall moves x by 0.1 minus a random 0 to 0.5 of the
		   // parent width (between -0.4 and 0.1). It moves y by 2 to 3 parent heights; the
		   // parent-relative values take the casing well below the parent's bottom edge.
		   casingFall = new TranslateAnimation(
				   Animation.RELATIVE_TO_PARENT, 0.0f,
				   Animation.RELATIVE_TO_PARENT, +.1f  + (random.nextFloat()/-2), 
				   Animation.RELATIVE_TO_PARENT, 0.0f,
				   Animation.RELATIVE_TO_PARENT, 2.0f  + (random.nextFloat()));
		   // Turns from -2 to -1360 degrees about the casing's centre. repeatCount 5 gives six
		   // runs, 6600 ms at the default 1100 ms, each starting over because of RESTART; the
		   // start offset is 0 to -549 ms.
		   casingRotate = new RotateAnimation(-2.0f,
				   -1360.0f,Animation.RELATIVE_TO_SELF , .5f, Animation.RELATIVE_TO_SELF , 0.5f);
		   
		   casingRotate.setInterpolator(new AccelerateDecelerateInterpolator());
	      
		   casingRotate.setDuration(spinDuration);
		   casingRotate.setRepeatMode(Animation.RESTART);
		   casingRotate.setStartOffset(0-random.nextInt(550));
		   casingRotate.setRepeatCount(5);
      
		   casingFall.setStartOffset(casingDelay);
		   casingFall.setDuration(casingDuration);
		   casingAnimSet.addAnimation(casingRotate);
		   casingAnimSet.addAnimation(casingFall);
		   casingAnimSet.addAnimation(casingRise);
		   casingAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		   // fillAfter holds the casing at its end position. The view stays in caura_lay until a
		   // later casing pushes it out.
		   casingAnimSet.setFillAfter(true);
		   casingImage.startAnimation(casingAnimSet);
	}


	/**
	 * Builds the bullet grid in genMun in rows of five, with ids counting up from 1000. In the
	 * shown code it is only called with 5, which gives one row of five views, each RIGHT_OF the
	 * previous id and BELOW image_gun. It also hides the reload image.
	 */
	public final void magstring(int size,int id) {
		RelativeLayout bulletLayout = (RelativeLayout) findViewById(R.id.genMun);
		int rows = size/5;
		 int bull = size%5;
		// Measured sizes are 0 before layout, which is why onCreate delays its first call by 500
		// ms.
		float magU = gunImage.getMeasuredWidth();
		float scrW = mainLayout.getMeasuredWidth();
		reloadButtonImage.setVisibility(View.INVISIBLE);
		
		float magH = gunImage.getMeasuredHeight();
		int mId = 1000;
		
		int nR = R.id.image_gun;
		
		// Wide screens use smaller factors. For a gun image 1000 px wide, a bullet is 17 px wide
		// when scrW is 1200 or more and 26 px otherwise. These values replace the ones that
		// onWindowFocusChanged stored.
		if (scrW>=1200){
		bulletWidth = (int) (magU * 0.01710364f);
		bulletHeight = (int)  (magH  * 0.1500819f);
		}else {
			bulletWidth = (int) (magU * 0.02610364f);
			bulletHeight = (int)  (magH  * 0.2300819f);
		}
		
		for (int i = rows; i > 0; --i) {
			int doleft = 5;
			
			if (i==1&bull!=0){
				doleft = Math.min(5,bull);
				
			}
			for (int a=0; a<doleft;a=a+1){
			kazionka = new ImageView(this);
			kazionka.setId(mId++);
			kazionka.setImageResource(id);
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
					bulletWidth,bulletHeight);
			kazionka.setAdjustViewBounds(true);
			if (a==0){
			params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);}
			else{params5.addRule(RelativeLayout.RIGHT_OF,kazionka.getId()-1);}
			params5.addRule(RelativeLayout.BELOW,nR);
			
			kazionka.setLayoutParams(params5);
			bulletLayout.addView(kazionka);
			
		}
			// A following row would sit BELOW the last id of this row.
			nR = mId-1;
		} 
			}
	

	
	@Override
	public void onBackPressed() {
		
		// When close() returns true the back key only toggles the menu. Otherwise, if main_rel has
		// more than five children, all of them are removed (the first pass empties it) before the
		// default back handling.
		if(menuSlider.close()==false){
			
			for (int i=0; i<20; ++i){
				

			 while (mainLayout.getChildCount()>5){
				
				mainLayout.removeAllViews();
				
			}}
			
			super.onBackPressed();
		}
		else
		menuSlider.toggle();
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.settingsid:
			menuSlider.toggle();
			break;
		
		case R.id.b1:

			// Turning option1 on also refills the grid to 5. Turning it off leaves bulletsLeft and
			// the grid as they are.
			if (!option1Enabled) {
				
				checkbox1Button.setImageResource(R.drawable.che_on);
				
			
				option1Enabled = true;	
				bulletsLeft = 5;
				bulletGrid.removeAllViews();
				magstring(bulletsLeft, bulletDrawable);
			}
			else {
				checkbox1Button.setImageResource(R.drawable.che_off);
				option1Enabled = false;
				
			}
			
			break;
		
			
		case R.id.b2:
			if (option2Enabled==false){
				checkbox2Button.setImageResource(R.drawable.che_on);
				option2Enabled = true;
				
				
				
			}
			else {
				checkbox2Button.setImageResource(R.drawable.che_off);
				option2Enabled = false;
				
				
			}
			break;
			
		
		case R.id.b3:
			// Slow mode: spin 1100 to 4400 ms, casing flight 700 to 4200, recoil 160 to 640,
			// vibration 75 to 150 and casing delay 300 to 1500. frameDuration stays at 80 in both
			// states.
			if (option3Enabled==false){
				checkbox3Button.setImageResource(R.drawable.che_on);
				option3Enabled = true;
				
				spinDuration = 4400;
				casingDuration = 4200;
				recoilDuration = 640;
				vibrationDuration = 150;
				frameDuration = 80;
				casingDelay = 1500;
			
			}
			else {
				checkbox3Button.setImageResource(R.drawable.che_off);
				option3Enabled = false;
				
				spinDuration = 1100;
				casingDuration = 700;
				recoilDuration = 160;
				vibrationDuration = 75;
				casingDelay = 300;
				frameDuration = 80;
			}
			
			break;
			
		case R.id.b4:
			if (option4Enabled==false){
				checkbox4Button.setImageResource(R.drawable.che_on);
				option4Enabled = true;
				
			}
			else {
				checkbox4Button.setImageResource(R.drawable.che_off);
				option4Enabled = false;
				
			}
			
			break;
			
		case R.id.b5:
			if (option5Enabled==false){
				checkbox5Button.setImageResource(R.drawable.che_on);
				option5Enabled = true;
				
			}
			else {
				checkbox5Button.setImageResource(R.drawable.che_off);
				option5Enabled = false;
				
			}
			break;
			
		
		case R.id.image_gun:
			// While the menu is open, a gun tap only toggles the menu and fires nothing.
			if(menuSlider.isOpen())
			{
				menuSlider.toggle();
				return;
			}
			if(bulletGrid.getChildCount() >= 0){
				// Firing only happens while the reload image is hidden. Once it shows, taps skip
				// to the empty-magazine handling below.
				if(reloadButtonImage.getVisibility() == View.INVISIBLE ){
					// Children are added left to right and removed from the end. With bulletsLeft
					// 5, child 4 is removed, leaving 4 views to match the decremented count.
					int lastIndex = bulletsLeft-1;
					 
					 if(shot_count==4&bulletsLeft<=2){
						 shot_count = -1;
					 }
					
					 
					// With option1 the shot runs in full but removes no view and leaves
					// bulletsLeft unchanged, so firing never empties the grid.
					if (option1Enabled){
						animateGunImageFrames();
						shellPool.play(shoot1, 1, 1, 0, 0, 1.0f);
						vibrate();
						createNewCasing();
					}
					else{
					// Trace with bulletsLeft 1: child 0 is removed, the shot fires and bulletsLeft
					// becomes 0. The checks below then show the reload image on that same tap.
					if (bulletsLeft>=0){
						bulletGrid.removeViewAt(lastIndex);
						}
						if (bulletsLeft>0){
						createNewCasing();
						animateGunImageFrames();
						vibrate();
						shellPool.play(shoot1, 1, 1, 0, 0, 1.0f);
						
						}
						else {
							// Reached when bulletsLeft is already 0 but the reload image is
							// hidden. With option2 the magazine refills; otherwise only the empty
							// click sounds.
							if (option2Enabled){
								
								bulletsLeft = maxMagazineSize;
								startReloadAnimation();
								bulletGrid.removeAllViews();
								magstring(bulletsLeft, bulletDrawable);
								
							
							}
							else {	
								gameShellPool.play(emptySoundId, 1, 1, 0, 0, 1.0f);
								}
							
							}bulletsLeft--;
						}
				}
				
				bulletGrid.getChildCount();
				
				
				if (bulletsLeft==0){
					reloadButtonImage.setVisibility(View.VISIBLE);
				}
				
				// Runs on the tap that uses the last round and on every later tap until reload. It
				// kicks ok_image and plays the empty sound.
				if((reloadButtonImage.getVisibility() == View.VISIBLE)&&bulletsLeft==0){ 

						
					// Swings from 20 degrees to 0 about the view's top centre in 70 ms; fillAfter
					// holds it at 0.
					RotateAnimation jok = new RotateAnimation(20f,0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
					jok.setDuration(70);
					
					jok.setFillAfter(true);
					jokImage.startAnimation(jok);
					
					gameShellPool.play(emptySoundId, 1, 1, 0, 0, 1.0f);
					
					// Auto reload: bulletsLeft returns to maxMagazineSize, the reload sound plays,
					// and magstring rebuilds the grid and hides the reload image again, so the
					// next tap fires.
					if (option2Enabled){
						bulletGrid.removeAllViews();
						bulletsLeft = maxMagazineSize;
						magReload2.play(reload_sound_id, 1, 1, 0, 0, 1.0f);
						shot_count++;
						magstring(bulletsLeft, bulletDrawable);
						
						
					}
					else { 
					
						
						gameShellPool.play(emptySoundId, 1, 1, 0, 0, 1.0f);
						}
					 
					}
				
		}
	}
	}

	/**
	 * Restores shotTotal from prefs "bf", key "lus". The default timings must match the
	 * option3-off values in onClick. Smoke and vibration start on; the other options start off.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		setContentView(R.layout.sniperr_a);
		

		
		adLayout = (RelativeLayout) findViewById(R.id.ad_rel);
		prefs = getSharedPreferences("bf", 0);
		prefs.getInt("lus", 0);
		shotTotal = prefs.getInt("lus", 0);
		
		adView =  new AdView(this);	

		
		// The banner is added to ad_rel. onWindowFocusChanged only sizes and shows the connection
		// indicator while ad_rel has fewer than two children.
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
		adView.loadAd(adRequest);
		
		adLayout.addView(adView);
		density = this.getResources().getDisplayMetrics().density;
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
		bulletGrid = (RelativeLayout) findViewById(R.id.genMun);
		menuScroll = (ScrollView) findViewById(R.id.scrl_menu);
		frameAnimLayout = (RelativeLayout) findViewById(R.id.frAnim);
		fireImage = (ImageView) findViewById(R.id.fireImage);
		frameAnimLayout = (RelativeLayout) findViewById(R.id.frAnim);
		findViewById(R.id.finAn);
		
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		
		menuSlider = (SLD) findViewById(R.id.slide);
		findViewById(R.id.tab);
		findViewById(R.id.tab2);
		settingsButton = (ImageButton) findViewById(R.id.settingsid);
		optionsLayout = (RelativeLayout) findViewById(R.id.options_rel);
		findViewById(R.id.white);
		findViewById(R.id.sdneki);
		
		typeface = Typeface.createFromAsset(getAssets(), "fonts/amuro.ttf");
		menuText1 = (TextView) findViewById(R.id.t1);
		menuText2 = (TextView) findViewById(R.id.t2);
		menuText3 = (TextView) findViewById(R.id.t3);
		menuText5 = (TextView) findViewById(R.id.t5);
		menuText6 = (TextView) findViewById(R.id.t6);
		headerText = (TextView) findViewById(R.id.header_id);

		
		connectionImage = (ImageView) findViewById(R.id.someid);
		checkbox1Button = (ImageButton) findViewById(R.id.b1);
		checkbox2Button = (ImageButton) findViewById(R.id.b2);
		checkbox3Button = (ImageButton) findViewById(R.id.b3);
		checkbox4Button = (ImageButton) findViewById(R.id.b4);
		checkbox5Button = (ImageButton) findViewById(R.id.b5);
		
		magazineImage = (ImageView) findViewById(R.id.mag_id);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_lay);
		
		gunImage = (ImageView) findViewById(R.id.image_gun);
		jokImage = (ImageView) findViewById(R.id.ok_image);
		reloadButtonImage = (ImageView) findViewById(R.id.mun_id);

		checkbox1Button.setOnClickListener(this);
		checkbox2Button.setOnClickListener(this);
		checkbox3Button.setOnClickListener(this);
		checkbox4Button.setOnClickListener(this);
		checkbox5Button.setOnClickListener(this);
		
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
		
		// option5 and option4 begin on, so smoke and vibration are active until their checkboxes
		// are tapped.
		spinDuration = 1100; 
		casingDuration = 700;
		recoilDuration = 160;
		vibrationDuration = 75;
		frameDuration = 80;
		casingDelay = 300;
		option5Enabled = true;
		option1Enabled = false;
		option2Enabled = false;
		option4Enabled = true;
		option3Enabled = false;
		
		// Three pools of up to two streams each: the empty click, the shot and the reload. load is
		// asynchronous, so a play issued before a sample finishes loading produces no sound.
		gameShellPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		shellPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		magReload2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		shoot1 = shellPool.load(this,R.raw.silence_is_good, 1);
		emptySoundId = gameShellPool.load(this,R.raw.komp_empty, 1);
		reload_sound_id = magReload2.load(this,R.raw.komp_reload, 1);
		
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        
		getSystemService(Context.AUDIO_SERVICE);
		reloadButtonImage.setImageResource(R.drawable.reload_bu);
		reloadButtonImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		reloadButtonImage.setVisibility(View.INVISIBLE);
		shot_count = 4;
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		// Acts only while the reload image is visible. It refills to maxMagazineSize, rebuilds the
		// grid, plays the reload sound and counts the reload towards an interstitial through
		// showAdIfDue.
		reloadButtonImage.setOnClickListener(new OnClickListener() { 
	           @Override
	           public void onClick(View v) {
	        	  
	              
	               if((reloadButtonImage.getVisibility() == View.VISIBLE)){ 
	            	   
	                        reloadButtonImage.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	                        reloadButtonImage.setVisibility(View.INVISIBLE);
	                        reloadButtonImage.clearAnimation();
	                        bulletsLeft = maxMagazineSize;
	                        bulletGrid.removeAllViews();
	                        magstring(bulletsLeft, bulletDrawable);
	                        magReload2.play(reload_sound_id, 1, 1, 0, 0, 1.0f);
	                        showAdIfDue();
	               }                        
	           } 
	       });	
	
	
		connectionImage.setVisibility(View.INVISIBLE);	
		// The gun stays unclickable until the delayed first magstring fills the grid, so a tap
		// cannot try to remove a bullet view before any exist.
		gunImage.setClickable(false);
		gunImage.postDelayed(new Runnable() {
		    public void run() {
		        magstring(bulletsLeft, bulletDrawable);
		        gunImage.setClickable(true);
		    }
		}, 500);
		
		Button btn = (Button) findViewById(R.id.dragunov_scope);
		 btn.setOnClickListener(new OnClickListener() {
			   public void onClick(View v) { 
		           Intent i = new Intent(ShooterActivity.this, Sc4.class);
		           startActivity(i);
		
			   }});  
		
	}
	
	@Override
	protected void onDestroy(){
		 // Each pool is released and the banner destroyed here, matching the pause and resume
		 // calls below.
		 gameShellPool.release();
		 shellPool.release();
		 magReload2.release();
		 if (adView != null) {
		    	adView.destroy();
		    }
		 
		 

		super.onDestroy();
	}

	/**
	 * The menu key toggles the slide-out menu and is reported as handled; every other key goes to
	 * the default handling.
	 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean handled = false;  
	    
	    switch (keyCode){
	    
	    case KeyEvent.KEYCODE_MENU: 
	    	menuSlider.toggle();
	    	handled = true;
	        break; 
	    default:
	    	handled = super.onKeyDown(keyCode, event);  
			
	    }
		 return handled;  
	 }

	@Override
	protected void onPause(){
		// autoPause pauses every active stream in each pool, and autoResume in onResume restarts
		// only the streams paused this way.
		gameShellPool.autoPause();
		shellPool.autoPause();
		magReload2.autoPause();
		if (adView != null) {
			adView.pause();
		}
		
		super.onPause();
    }
	
	
	@Override
    protected void onResume() {
       
       
		
		gameShellPool.autoResume();
		shellPool.autoResume();
		magReload2.autoResume();
		if (adView != null) {
			adView.resume();
		}
       
        
        super.onResume();

       
    }
	
	 @Override
	 protected void onStop() { 
		
		 super.onStop(); 
	 
	 
	 }
	
	
	
	 /**
	  * Runs on every focus gain and loss and recomputes all geometry from the current
	  * measurements. Gun-related sizes are fractions of the gun image width magU and height s.
	  * Vertical positions assume the image is centred in the screen height: (height - s)/2 + s *
	  * factor - 1.
	  */
	 @Override
	 public void onWindowFocusChanged(boolean hasFocus){
		 
		 
		 super.onWindowFocusChanged(hasFocus); 
			
		
		
		int height = getResources().getDisplayMetrics().heightPixels;
		float magU = gunImage.getMeasuredWidth();
		float s = gunImage.getMeasuredHeight();
		gunLayout.getMeasuredWidth();
		float scrH = mainLayout.getMeasuredHeight();
		float scrW = mainLayout.getMeasuredWidth();
	
				// The connection strip spans the full width and is 0.01509965 of magU tall, 30 px
				// for a 2000 px gun. It is shown only when the active network reports connected.
				if (adLayout.getChildCount() <2){
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT, 
							(int)(magU * 0.01509965f));
						connectionImage.setLayoutParams(params);
						
						
					    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				        
				        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
						
				        if (isConnected){
				        	connectionImage.setVisibility(View.VISIBLE);
				        }
				}
				

				RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
						(int)(magU * 0.08040800f), 
						(int)(s * 0.2357354f));
				
					params6.leftMargin = (int) (magU * 0.3164292f);
					// For height 1080 and s 600, the magazine top is 240 + 332.6 - 1, giving 571
					// px.
					params6.topMargin =  (int) ((((height-s)/2)+ (s * 0.5543653f)) -1);
					magazineImage.setLayoutParams(params6);
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
					(int)(magU * 0.01603364f), 
					(int)(s * 0.0751695f));
				
					params3.leftMargin = (int) (magU * 0.2779182f);
					params3.topMargin =  (int) ((((height-s)/2)+ (s * 0.5507627f)) -1);
					jokImage.setLayoutParams(params3);
				
				casingWidth = (int) (magU * 0.078909f);
				casingHeight = (int) (s * 0.0469593f);
				casingLeftMargin = (int) (magU * 0.3294292f);
				// For height 1080 and s 600, the casing top is 240 + 221.9 - 1, giving 460 px; a
				// 1500 px gun gives a casing 118 px wide.
				casingTopMargin = (int) ((((height - s) / 2) + (s * 0.3699009f)) - 1);
			
			
				
				scrH = mainLayout.getMeasuredHeight();
				scrW = mainLayout.getMeasuredWidth();
				
				
				// The menu scroll view is 30 percent of the main layout width.
				FrameLayout.LayoutParams paramsc = new FrameLayout.LayoutParams(
						(int) (scrW * 0.3000364f),
						FrameLayout.LayoutParams.MATCH_PARENT); 
						
						menuScroll.setLayoutParams(paramsc);
						
				RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
					(int)	(scrW * 0.2426036f),(int)(scrH * 0.1411695f));
					
						ViewGroup.LayoutParams pp0 = params7;
						params7.topMargin = (int) (((height - scrH) / 2) + (scrH * .017963f) -1);
						checkbox1Button.setLayoutParams(pp0);
				RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.2426036f), (int)(scrH * 0.14117f));
						// Checkboxes 2 to 5 each stack BELOW the previous one, and each keeps the
						// same extra top margin.
						params8.addRule(RelativeLayout.BELOW, R.id.b1);
						params8.topMargin = (int) (((height - scrH) / 2) + (scrH * .017963f) -1);
						checkbox2Button.setLayoutParams(params8);	
				RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.2426036f), (int)(scrH * 0.14117f));
						params9.addRule(RelativeLayout.BELOW, R.id.b2);
						params9.topMargin = (int) (((height - scrH) / 2) + (scrH * .017963f) -1);
						checkbox3Button.setLayoutParams(params9);
				RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.2426036f), (int)(scrH * 0.14117f));
						params10.addRule(RelativeLayout.BELOW, R.id.b3);
						params10.topMargin = (int) (((height - scrH) / 2) + (scrH * .017963f) -1);
						checkbox4Button.setLayoutParams(params10);
				RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.2426036f), (int)(scrH * 0.14117f));
						params11.addRule(RelativeLayout.BELOW, R.id.b4);
						params11.topMargin = (int) (((height - scrH) / 2) + (scrH * .017963f) -1);
						checkbox5Button.setLayoutParams(params11);
						
				RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.9926037f), (int)(scrH * 0.18117f));		
						menuText1.setLayoutParams(params13);
				RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.5926036f), (int)(scrH * 0.0611695f));
						params14.addRule(RelativeLayout.BELOW, R.id.t1);
						params14.topMargin = (int) (((height - scrH) / 2) + (scrH * 0.0389627f) -1);
						menuText2.setLayoutParams(params14);
				RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.5926036f), (int)(scrH * 0.0611695f));
						params15.addRule(RelativeLayout.BELOW, R.id.t2);
						params15.topMargin = (int) (((height - scrH) / 2) + (scrH * 0.0879627f) -1);
						menuText3.setLayoutParams(params15);
				RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.5926036f), (int)(scrH * 0.0611695f));
						params16.addRule(RelativeLayout.BELOW, R.id.t3);
						params16.topMargin = (int) (((height - scrH) / 2) + (scrH * 0.0989627f) -1);
						menuText5.setLayoutParams(params16);
				RelativeLayout.LayoutParams params17 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.5926036f), (int)(scrH * 0.0611695f));
						params17.addRule(RelativeLayout.BELOW, R.id.t5);
						params17.topMargin = (int) (((height - scrH) / 2) + (scrH * 0.0989627f) -1);
						menuText6.setLayoutParams(params17);
						
				// setTextSize(float) takes scaled pixels. At scrW 1920 the menu text is 24 sp and
				// the header about 31 sp; at 1280 the text is 32 sp and the header 40 sp.
				if (scrW>1300){
						
						
					menuText1.setTextSize(scrW/80f);
					menuText2.setTextSize(scrW/80f);
					menuText3.setTextSize(scrW/80f);
					menuText5.setTextSize(scrW/80f);
					menuText6.setTextSize(scrW/80f);
					headerText.setTextSize(scrW/62f);
					
				}
				else{
					
					menuText1.setTextSize(scrW/40f);
					menuText2.setTextSize(scrW/40f);
					menuText3.setTextSize(scrW/40f);
					menuText5.setTextSize(scrW/40f);
					menuText6.setTextSize(scrW/40f);
					headerText.setTextSize(scrW/32f);
				}		
				RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,	 
						RelativeLayout.LayoutParams.MATCH_PARENT);
						
						params18.topMargin = (int) (((height - scrH) / 2) + (scrH * 0.7789627f) -1);
						optionsLayout.setLayoutParams(params18);	
				RelativeLayout.LayoutParams params20 = new RelativeLayout.LayoutParams(
						(int)(scrW * 0.19236363f), (int)(scrH * 0.30236363f));
						params20.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						settingsButton.setLayoutParams(params20);
				
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
					(int)(magU * 0.04990364f),
					(int)(s * 0.1831695f));
					params4.topMargin = (int) (((height - s) / 2) + (s * 0.3280027f) -1);
					params4.leftMargin = (int) (magU * 0.9440819f);
					fireImage.setLayoutParams(params4);
				
					// The smoke puff sits at 0.908 of the gun width and is 0.114 of the width by
					// 0.300 of the height in size.
					smokeWidth = (int)(magU * 0.11410364f);
					smokeHeight = (int)(s * 0.3000819f);
					smokeLeftMargin = (int)(magU * 0.9080819f);
					smokeTopMargin = (int) (((height - s) / 2) + (s * 0.2600627f) -1);
					
					// magstring recomputes bulletWidth and bulletHeight with its own factors
					// before it uses them, so these values are replaced on every grid rebuild.
					bulletWidth = (int)(magU * 0.02410364f);
					bulletHeight = (int) (s * 0.1000819f);

					


 }
		
	 
}
