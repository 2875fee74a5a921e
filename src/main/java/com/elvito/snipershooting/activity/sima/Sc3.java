/*
 * Camera-backed scope screen: a full-screen live camera preview under a scope image, with a
 * magazine button that starts at five rounds. Tapping the scope fires a round until the magazine
 * is empty, and after that only a click sounds. Firing animates the scope, plays a shot, saves the
 * shot count and swaps the magazine icon. Tapping the magazine refills it. onResume opens the
 * camera, and onPause releases it and clears the preview flags, so initPreview must pick a size
 * again for each opened camera before startPreviewIfReady does anything.
 */
package com.elvito.snipershooting.activity.sima;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvito.snipershooting.R;

public class Sc3 extends Activity implements OnClickListener {
	/**
	 * Static, so the count lives for the whole process across instances. onCreate reloads it from
	 * the "bf" preferences under "lus", the same file and key that Sc4 and Sc5 use, so all three
	 * scopes add to one stored total.
	 */
	private static int shotCount=0;
	private SoundPool fireSound, emptySound,reloadSound;
	private SharedPreferences prefs;
	private ImageButton ammoButton;
	private Animation scopeAnimation;
	private ImageView scopeImage;
	private int ammo=5;
	Camera camera = null;
	private SurfaceView previewView = null;
	SurfaceHolder surfaceHolder = null;
	/**
	 * True once initPreview has applied a size to the current camera; onPause clears it.
	 */
	boolean previewSizeSet=false;
	private boolean previewing = false;
	
	  /**
	   * Placeholder ids until onCreate stores what SoundPool.load returns. onClick skips any
	   * action whose id is 0.
	   */
	  private int fireSoundId=1;
	  private int emptySoundId=1;
	  private int reloadSoundId=1;
	
	/**
	 * Saves with commit(), which writes synchronously, so the stored total matches every shot.
	 */
	private void recordShot()
	{
			scopeImage.startAnimation(scopeAnimation);
		shotCount++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		 ed.putInt("lus", shotCount);
		 ed.commit();		
	}
	/**
	 * Binds the preview to the holder, then chooses a preview size only once per opened camera.
	 * An error from setPreviewDisplay is logged and toasted, and sizing still goes ahead.
	 */
	static void initPreview(Sc3 activity, int width, int height) {
		if (activity.camera != null && activity.surfaceHolder.getSurface() != null) {
			try {
				activity.camera.setPreviewDisplay(activity.surfaceHolder);
			} catch (Throwable t) {
				Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", t);
				Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
			}
			if (!activity.previewSizeSet) {
				Camera.Parameters parameters = activity.camera.getParameters();
				Camera.Size best = null;
				// pick the largest supported preview size that fits the surface
				for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
					// Example: for a 1280x720 surface with sizes 1920x1080, 640x480 and 1280x720,
					// the first is too big and 640x480 is taken. Then 1280x720 replaces it because
					// its area is larger. Equal areas keep the earlier size.
					if (size.width <= width && size.height <= height) {
						if (best == null) {
							best = size;
						} else if (size.width * size.height > best.width * best.height) {
							best = size;
						}
					}
				}
				// If no size fits, nothing is set and previewSizeSet stays false, so the next call
				// tries again.
				if (best != null) {
					parameters.setPreviewSize(best.width, best.height);
					activity.camera.setParameters(parameters);
					activity.previewSizeSet = true;
				}
			}
		}
	}
	final void startPreviewIfReady() {
		if ((previewSizeSet)
				&& (null != camera)) {
			camera.startPreview();
			previewing = true;
		}
	}
	public void Fire(View view)
	{
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.municija_scope: 
			// Reload works at any ammo level, even on a full magazine, and always resets the count
			// to five.
			if(reloadSoundId!=0)
			{
					ammo=5;
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					ammoButton.setBackgroundResource(R.drawable.fifty_cal5_cam);
			}
		break;
		
		case R.id.koncanica_image: 
			// Each branch fires from one count, for example 3 becomes 2 and shows fifty_cal2_cam.
			// At 1 the icon becomes reload_new. When fireSoundId is 0, no branch fires and the
			// count stays.
			if ((ammo==5) && (fireSoundId!=0))
				{
					recordShot();
					fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
					ammo--;
					ammoButton.setBackgroundResource(R.drawable.fifty_cl4_cm);
				}
			else if ((ammo==4) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.fifty_cal3_cm);
			}
			else if ((ammo==3) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.fifty_cal2_cam);
			}
			else if ((ammo==2) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.fifty_cal1_cm);
			}
			else if ((ammo==1) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.reload_new);
			}
			else if((emptySoundId!=0) && (ammo==0))
			{
				// A tap on an empty magazine only plays the click and changes nothing else.
				emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
			}
		break;
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.s_pe_act);
		

		Window window = getWindow();
		View rootView = window.getDecorView()
                .findViewById(android.R.id.content).getRootView();
		
		previewView = (SurfaceView) findViewById(R.id.preview);
		fireSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		shotCount = prefs.getInt("lus", 0);
		
		// SoundPool.load decodes in the background, so a play() issued before loading finishes may
		// be silent.
		fireSoundId = fireSound.load(this, R.raw.zasniper_l115a3, 1);
		emptySoundId=emptySound.load(this, R.raw.usp_empty, 1);
		reloadSoundId=reloadSound.load(this, R.raw.reload_1, 1);
		
		scopeImage = (ImageView) findViewById(R.id.koncanica_image);
		scopeImage.setImageResource(R.drawable.scopev3);
		ammoButton = (ImageButton)findViewById(R.id.municija_scope);
		ammoButton.setBackgroundResource(R.drawable.fifty_cal5_cam);
		scopeImage.setOnClickListener(this);
		ammoButton.setOnClickListener(this);
		
		surfaceHolder = previewView.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		ammoButton.setBackgroundResource(R.drawable.fifty_cal5_cam);
	scopeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.translate2);	
	}
	
	
	 /**
	  * Field initializers run when the activity is constructed, before onCreate, so the callback
	  * already exists when onCreate registers it.
	  */
	 private Callback surfaceCallback = new CameraSurfaceCallbackThree(this);

	@Override
	public void onPause() {
		if (previewing) {
			camera.stopPreview();
		}

		if (camera != null) {
			camera.release();
		}
		camera = null;
		previewing = false;
		// Clearing both flags makes the camera opened on the next resume go through size selection
		// again.
		previewSizeSet = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		camera = Camera.open();
		startPreviewIfReady();
	}

	@Override
	protected void onDestroy() {
		fireSound.release();
		emptySound.release();
		reloadSound.release();
		super.onDestroy();
	}
	
}
