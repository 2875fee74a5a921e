/*
 * Full-screen scope activity that shows a camera preview behind a scope image and tracks a
 * ten-round magazine. Each tap on the scope image while ammo is above zero records a shot, plays
 * the shot sound and slide animation, decrements ammo, and swaps the magazine button's picture; at
 * zero it plays only the empty sound. Tapping the magazine button refills ammo to ten. The camera
 * is opened in onResume and released in onPause, and preview starts only after configurePreview
 * has chosen a size. The surface callback is built with this activity.
 */
package com.elvito.snipershooting.activity.sima;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvito.snipershooting.R;

public class Sc1 extends Activity implements View.OnClickListener {

	private ImageView fiftycal;
	private ImageButton fiftycal1;
	/**
	 * Rounds left, from 10 down to 0; it starts full.
	 */
	private int ammo = 10;
	
    Camera camera = null;
    private SurfaceView previewView = null;
    SurfaceHolder previewHolder = null;
    
    
    boolean previewSizeSet = false;
    
    private boolean previewing = false;
    
    
	private Animation tra;
	private SharedPreferences prefs;
	private SoundPool scopeSounds;
	private SoundPool emptySound;
	private SoundPool reloadSound;
	/**
	 * Each id starts at 1 and is replaced by the SoundPool.load result; onClick skips an action
	 * whose id is 0.
	 */
	private int scopeSoundId = 1;
	private int emptySoundId = 1;
	private int reloadSoundId = 1;
	
	/**
	 * Static, so every instance of this class shares one count. It is loaded from key lus in
	 * preferences bf in onCreate and written back after each shot.
	 */
	private static int shotCount;
	/**
	 * Plays the slide animation, then persists the incremented count with commit, which writes
	 * synchronously on the calling thread.
	 */
	private void recordShot() {
		fiftycal.startAnimation(tra);
		shotCount= shotCount +1;
		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		Editor editor =prefs.edit();
		editor.putInt("lus", shotCount);
		editor.commit();
	}
	
    // Attaches the preview surface and picks the largest supported preview size that fits it.
    static void configurePreview(Sc1 activity, int width, int height) {
    	if (activity.camera != null && activity.previewHolder.getSurface() != null) {
    		try {
    			activity.camera.setPreviewDisplay(activity.previewHolder);
    		} catch (Throwable t) {
    			Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", t);
    			Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    		}
    		
    		if (!activity.previewSizeSet) {
    			Camera.Parameters parameters = activity.camera.getParameters();
    			Camera.Size best = null;
    			// For a 1280x720 surface, offered sizes 1920x1080, 1280x720 and 640x480 give
    			// 1280x720, the largest that fits both limits.
    			for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
    				if (size.width <= width && size.height <= height) {
    					if (best == null) {
    						best = size;
    						continue;
    					}
    					int bestArea = best.width * best.height;
    					if (size.width * size.height > bestArea) {
    						best = size;
    					}
    				}
    			}
    			
    			// No fitting size leaves previewSizeSet false, so startPreview keeps returning
    			// early.
    			if (best != null) {
    				parameters.setPreviewSize(best.width, best.height);
    				activity.camera.setParameters(parameters);
    				activity.previewSizeSet = true;
    			}
    		}
    	}
    }
	
	     final void startPreview() {
    	// Waits for configurePreview to have applied a size before starting the camera.
    	if (!previewSizeSet) {
    		return;
    	}
    	
    	if (camera != null) {
    		camera.startPreview();
    		previewing = true;
    	}
    }

    @Override
    public void onPause() {
    	// stopPreview runs only if this activity started the preview.
    	if (previewing) {
    		camera.stopPreview();
    	}
    	
    	if (camera != null) {
    		camera.release();
    	}
    	// Resetting these fields lets the next onResume open and size a fresh camera.
    	camera = null;
    	previewing = false;
    	previewSizeSet = false;
    	
    	super.onPause();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
    	// The new camera has no size yet, so the following call returns early until
    	// configurePreview runs.
    	camera = Camera.open();
    	
    	startPreview();
    }
    
    @Override
    protected void onDestroy() {
    	// Releases the three pools created in onCreate.
    	scopeSounds.release();
    	emptySound.release();
    	reloadSound.release();
    	super.onDestroy();
    }
    
    private SurfaceHolder.Callback surfaceCallback = new CameraSurfaceCallbackOne(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        setContentView(R.layout.s_pe_act);
        
        getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Restores the saved shot count, defaulting to 0 on first run.
		shotCount= prefs.getInt("lus", 0);
		
		
        previewView = (SurfaceView)findViewById(R.id.preview);
		// Three separate pools, each with two streams on the music stream, one for each sound.
		scopeSounds = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        
        // load is asynchronous: the id is returned at once, but playing before decoding finishes
        // may be silent.
        scopeSoundId = scopeSounds.load(this, R.raw.m82_50cal, 1);
    	emptySoundId = emptySound.load(this, R.raw.reload_1, 1);
    	reloadSoundId = reloadSound.load(this, R.raw.ggggg_reload, 1);
    	
    	fiftycal = (ImageView) findViewById(R.id.koncanica_image);
    	fiftycal.setImageResource(R.drawable.scopev1);
    	 	
    	fiftycal1 = (ImageButton) findViewById(R.id.municija_scope);
    	fiftycal1.setBackgroundResource(R.drawable.fifty_cl10_cam);
        fiftycal.setOnClickListener(this);
        fiftycal1.setOnClickListener(this);
        
        
        previewHolder = previewView.getHolder();
        previewHolder.addCallback(surfaceCallback);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        // Overrides the background set a few lines above, so this picture is what the button shows
        // after creation.
        fiftycal1.setBackgroundResource(R.drawable.co_zo10_cam);

		//Slide animation
		 tra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate2);
}
    public void Fire(View view) {
    	
    	
    }
    @Override
    public void onBackPressed()
    {         
         super.onBackPressed();
         
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.municija_scope:
		    // Reload refills to ten and resets the button picture, but only when the reload sound
		    // id is nonzero.
		    if (reloadSoundId != 0) {
		        	ammo = 10;
		        	reloadSound.play(reloadSoundId, 1f, 1f, 0, 0, 1f);
		        	fiftycal1.setBackgroundResource(R.drawable.fifty_cl10_cam);
		    }
		    break;
			
		case R.id.koncanica_image:
				// do/while(false) lets each branch leave with break, so at most one branch runs
				// per tap. For example, at ammo 7 a shot is recorded, the shot sound plays, ammo
				// becomes 6 and the button shows fifty_cal6_cm.
				do {
					if (ammo == 10 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cl9_cm);
						break;
		
					} else if (ammo == 9 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal8_cam);
						break;
						
					} else if (ammo == 8 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cl7_cm);
						break;
						
			       } else if (ammo == 7 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal6_cm);
						break;
						
			       } else if (ammo == 6 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal5_cam);
						break;
						
			       } else if (ammo == 5 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cl4_cm);
						break;
						
			       } else if (ammo == 4 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);	
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal3_cm);
						break;
					
					} else if (ammo == 3 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal2_cam);
						break;
						
					} else if (ammo == 2 && scopeSoundId != 0) {
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.fifty_cal1_cm);
						break;
		
					} else if (ammo == 1 && scopeSoundId != 0) {
						// Last round: ammo reaches 0 and the button switches to reload_new.
						recordShot();
						scopeSounds.play(scopeSoundId, 1f, 1f, 0, 0, 1f);
						ammo--;
						fiftycal1.setBackgroundResource(R.drawable.reload_new);
						break;
						
					} else if (emptySoundId != 0 && ammo == 0) {
						emptySound.play(emptySoundId, 1f, 1f, 0, 0, 1f);
						break;
					}
				} while (false);
			break;

		default:
			break;
		}
	}
}
