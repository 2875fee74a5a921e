/*
 * Camera-backed scope screen with a five-round magazine drawn with the silver_*_cm icons. Each
 * scope tap fires one round: it animates the scope, counts and saves the shot, plays the shot
 * sound and steps the icon down. At zero, a tap gives only the empty sound, and a tap on the
 * magazine refills it to five. The camera opened in onResume is released in onPause along with the
 * preview flags, so a preview can only start once initPreview has sized the newly opened camera.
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

public class Sc4 extends Activity implements OnClickListener {
	/**
	 * Shared by all instances in the process and restored in onCreate from "bf"/"lus", the total
	 * that the other scope screens also update.
	 */
	private static int shotCount=0;
	private SoundPool fireSound, emptySound,reloadSound;
	private SharedPreferences prefs;
	
	private ImageButton ammoButton;
	private Animation scopeAnimation;
	private ImageView scopeImage;
	/**
	 * Rounds left, 0 to 5. Each shot removes one, and any reload sets it back to 5.
	 */
	private int ammo=5;
	Camera camera = null;
	private SurfaceView previewView = null;
	SurfaceHolder surfaceHolder = null;
	/**
	 * Set only by initPreview after a fitting size is applied, and cleared in onPause.
	 */
	boolean previewSizeSet=false;
	private boolean previewing = false;
	
	  private int fireSoundId=1;
	  private int emptySoundId=1;
	  private int reloadSoundId=1;
	
	/**
	 * Called once per round fired, before the sound and the decrement. It re-fetches the
	 * preferences and commits the new total synchronously.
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
	 * Binds the camera to the surface and sets the preview size only on the first call per opened
	 * camera that finds a fitting size. A setPreviewDisplay failure is reported, and sizing
	 * still runs.
	 */
	static void initPreview(Sc4 activity, int width, int height) {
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
					// Example: for an 800x480 surface with 1024x768, 720x480 and 800x480, the 1024
					// width is too large. 720x480 (345600) is taken first, then 800x480 (384000)
					// replaces it. An exact match counts, since the test is <=.
					if (size.width <= width && size.height <= height) {
						if (best == null) {
							best = size;
						} else if (size.width * size.height > best.width * best.height) {
							best = size;
						}
					}
				}
				// When nothing fits, the camera keeps its own preview size and previewSizeSet
				// stays false.
				if (best != null) {
					parameters.setPreviewSize(best.width, best.height);
					activity.camera.setParameters(parameters);
					activity.previewSizeSet = true;
				}
			}
		}
	}
	/**
	 * A no-op until a size is set for the open camera.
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
			// Refills at any level and restores silver_5_cm. If reloadSoundId is 0, the tap is
			// ignored.
			if(reloadSoundId!=0)
			{
					ammo=5;
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					ammoButton.setBackgroundResource(R.drawable.silver_5_cm);
			}
		break;
		
		case R.id.koncanica_image: 
			// The branches form a countdown: five taps run 5, 4, 3, 2, 1, 0, each showing the next
			// lower silver icon. The last tap shows reload_new.
			if ((ammo==5) && (fireSoundId!=0))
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
				recordShot();
				fireSound.play(fireSoundId, 1, 1, 0, 0, 1);
				ammo--;
				ammoButton.setBackgroundResource(R.drawable.reload_new);
			}
			else if((emptySoundId!=0) && (ammo==0))
			{
				// Reached only with ammo 0, so the empty sound never overlaps a real shot.
				emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
				
			}
		break;
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which fixes the window's features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.s_pe_act);

		Window window = getWindow();
		View rootView = window.getDecorView()
                .findViewById(android.R.id.content).getRootView();
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		shotCount = prefs.getInt("lus", 0);
		
		previewView = (SurfaceView) findViewById(R.id.preview);
		// Each pool allows two simultaneous streams, so fast taps can layer at most two copies of
		// a sound.
		fireSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		fireSoundId = fireSound.load(this, R.raw.silence_is_good, 1);
		emptySoundId=emptySound.load(this, R.raw.komp_empty, 1);
		reloadSoundId=reloadSound.load(this, R.raw.komp_reload, 1);
		
		scopeImage = (ImageView) findViewById(R.id.koncanica_image);
		scopeImage.setImageResource(R.drawable.scopev4);
	
		ammoButton = (ImageButton)findViewById(R.id.municija_scope);
		ammoButton.setBackgroundResource(R.drawable.silver_5_cm);
		scopeImage.setOnClickListener(this);
		ammoButton.setOnClickListener(this);
		
		surfaceHolder = previewView.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	ammoButton.setBackgroundResource(R.drawable.silver_5_cm);
	scopeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.translate2);
	}
	
	
	 /**
	  * Initialized at construction, before onCreate runs, so it is ready when onCreate adds it to
	  * the holder.
	  */
	 private Callback surfaceCallback = new CameraPreviewSurfaceCallback(this);

	@Override
	public void onPause() {
		// Stops only a running preview, then releases the camera so it can be opened again on
		// resume.
		if (previewing) {
			
			camera.stopPreview();
		}

		if (camera != null) {
			camera.release();
		}
		camera = null;
		previewing = false;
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
		// The pools are created in onCreate, so they are released here and not in onPause.
		fireSound.release();
		emptySound.release();
		reloadSound.release();
		super.onDestroy();
	}
	
}
