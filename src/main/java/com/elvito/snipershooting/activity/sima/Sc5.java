/*
 * Camera-backed scope screen with a ten-round magazine. Scope taps fire, animating the scope,
 * saving the shot total, playing the shot and stepping the silver_*_cm icon down from
 * silver_10_cm. An empty magazine only clicks. The magazine button refills to ten at any time.
 * onResume opens the camera and onPause releases it and resets previewSizeSet, so initPreview has
 * to size each newly opened camera before startPreviewIfReady will start the preview.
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

public class Sc5 extends Activity implements OnClickListener {
	/**
	 * Static, so the count outlives one instance. onCreate reloads it from "bf"/"lus", which the
	 * other scope screens also write, so shots from any scope add to the same total.
	 */
	private static int shotCount=0;
	private SoundPool fireSound, emptySound,reloadSound;
	private SharedPreferences prefs;
	
	private ImageButton ammoButton;
	private Animation scopeAnimation;
	private ImageView scopeImage;
	/**
	 * Rounds left, 0 to 10. Only onClick changes it: shots lower it by one and a reload resets it
	 * to 10.
	 */
	private int ammo=10;
	Camera camera = null;
	private SurfaceView previewView = null;
	SurfaceHolder surfaceHolder = null;
	boolean previewSizeSet=false;
	private boolean previewing = false;
	
	  private int fireSoundId=1;
	  private int emptySoundId=1;
	  private int reloadSoundId=1;
	
	/**
	 * Runs once per round fired and commits synchronously, so the stored total is current after
	 * each shot.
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
	 * Binds the camera to the surface, then sets the largest fitting preview size once per
	 * opened camera.
	 */
	static void initPreview(Sc5 activity, int width, int height) {
		// Needs both an open camera and an existing surface. Before the surface exists, or after
		// onPause nulls the camera, it returns without doing anything.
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
					// Example: for a 1920x1080 surface with sizes 1920x1080, 1280x720 and
					// 2560x1440, the exact match is taken first. 1280x720 has a smaller area and
					// 2560x1440 does not fit, so 1920x1080 is kept.
					if (size.width <= width && size.height <= height) {
						if (best == null) {
							best = size;
						} else if (size.width * size.height > best.width * best.height) {
							best = size;
						}
					}
				}
				// If nothing fits, the size is left alone and previewSizeSet stays false, so a
				// later call retries.
				if (best != null) {
					parameters.setPreviewSize(best.width, best.height);
					activity.camera.setParameters(parameters);
					activity.previewSizeSet = true;
				}
			}
		}
	}
	/**
	 * Starts only once a size has been chosen for the current camera, and records that the preview
	 * is running so onPause knows to stop it.
	 */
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
			// Refills to 10 whatever the count and shows silver_10_cm. If reloadSoundId is 0,
			// nothing happens.
			if(reloadSoundId!=0)
			{
					ammo=10;
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					ammoButton.setBackgroundResource(R.drawable.silver_10_cm);
			}
		break;
		
		case R.id.koncanica_image: 
			// Ten branches count down one step per tap. For example, ammo 6 fires, becomes 5 and
			// shows silver_5_cm. With fireSoundId 0 no branch matches, so nothing fires.
			if ((ammo==10) && (fireSoundId!=0))
				{
				recordShot();
					fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
					ammo--;
					ammoButton.setBackgroundResource(R.drawable.silver_9_cm);
				}
			else if ((ammo==9) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_8_cm);
			}
			else if ((ammo==8) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_7_cm);
			}
			else if ((ammo==7) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_6_cm);
			}
			else if ((ammo==6) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_5_cm);
			}
			else if ((ammo==5) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_4_cm);
			}
			else if ((ammo==4) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_3_cm);
			}
			else if ((ammo==3) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_2_cm);
			}
			else if ((ammo==2) && (fireSoundId!=0))
			{
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.silver_1_cm);
			}
			else if ((ammo==1) && (fireSoundId!=0))
			{
				// The tenth shot empties the magazine and swaps the icon to reload_new instead of
				// a number.
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.reload_new);
			}
			else if((emptySoundId!=0) && (ammo==0))
			{
				// Only an empty magazine reaches here, and the count stays at 0.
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
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Restores the shared total so this screen continues from the latest value any scope
		// saved.
		shotCount = prefs.getInt("lus", 0);
		
		previewView = (SurfaceView) findViewById(R.id.preview);
		fireSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		// SoundPool.load finishes in the background, so a play() issued right away may not sound.
		fireSoundId = fireSound.load(this, R.raw.snipershot1got, 1);
		emptySoundId=emptySound.load(this, R.raw.ggggg_empty, 1);
		reloadSoundId=reloadSound.load(this, R.raw.ggggg_reload, 1);
		
		scopeImage = (ImageView) findViewById(R.id.koncanica_image);
		scopeImage.setImageResource(R.drawable.scopev5);
	
		ammoButton = (ImageButton)findViewById(R.id.municija_scope);
		ammoButton.setBackgroundResource(R.drawable.silver_10_cm);
		scopeImage.setOnClickListener(this);
		ammoButton.setOnClickListener(this);
		
		surfaceHolder = previewView.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		// Needed for camera preview surfaces on older Android; newer versions set it themselves.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	scopeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.translate2);
	}
	
	
	 /**
	  * Field initializers run at construction, before onCreate, so this is set when onCreate
	  * registers it with the holder.
	  */
	 private Callback surfaceCallback = new CameraPreviewSurfaceCallbackB(this);

	@Override
	public void onPause() {
		// Stops a running preview first, then releases the camera for use elsewhere while paused.
		if (previewing) {
			
			camera.stopPreview();
		}

		if (camera != null) {
			camera.release();
		}
		camera = null;
		previewing = false;
		// Resetting this makes the next opened camera go through size selection again.
		previewSizeSet = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Camera.open() with no argument opens the first back-facing camera.
		camera = Camera.open();
		startPreviewIfReady();
	}

	@Override
	protected void onDestroy() {
		// Frees the three pools that onCreate built.
		fireSound.release();
		emptySound.release();
		reloadSound.release();
		super.onDestroy();
	}
	
}
