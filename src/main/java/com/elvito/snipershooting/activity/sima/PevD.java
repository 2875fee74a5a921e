/*
 * Activity that shows a live camera preview on a SurfaceView. The camera is opened in onResume and
 * released in onPause. The surface callback registered in onCreate is built with this activity,
 * and configurePreview attaches the holder and applies a preview size. startPreview does nothing
 * until that size has been set, so a call made before sizing starts nothing.
 */
package com.elvito.snipershooting.activity.sima;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.elvito.snipershooting.R;

public class PevD extends Activity {
	private SurfaceView previewView = null;
    SurfaceHolder previewHolder = null;
    Camera camera = null;
    private boolean previewing = false;
    /**
     * Becomes true only after configurePreview applies a size; onPause resets it so each newly
     * opened camera is sized again.
     */
    boolean previewSizeSet = false;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        previewView = (SurfaceView)findViewById(R.id.preview);
        previewHolder = previewView.getHolder();
        // Registered before the surface exists so that surface lifecycle events reach the
        // callback.
        previewHolder.addCallback(surfaceCallback);
        // Push-buffer surfaces are what camera preview needs on older Android versions; newer
        // versions ignore this setting.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    
    final void startPreview() {
    	// Without a chosen size the camera is not started, and previewing stays false, so onPause
    	// will not call stopPreview.
    	if (!previewSizeSet) {
    		return;
    	}
    	
    	if (camera != null) {
    		camera.startPreview();
    		previewing = true;
    	}
    }

    // Attaches the preview surface and picks the largest supported preview size that fits it.
    static void configurePreview(PevD activity, int width, int height) {
    	// Does nothing until a camera is open and the holder has a surface.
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
    			// Keeps the fitting size with the largest area, and on equal area the first one
    			// seen. For example, at 800x480 with 640x480, 720x480 and 1280x720 offered,
    			// 720x480 wins because 345600 is greater than 307200, and 1280x720 is skipped
    			// because it does not fit.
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
    			
    			// If no supported size fits, previewSizeSet stays false and the preview is never
    			// started.
    			if (best != null) {
    				parameters.setPreviewSize(best.width, best.height);
    				activity.camera.setParameters(parameters);
    				activity.previewSizeSet = true;
    			}
    		}
    	}
    }

    @Override
    public void onPause() {
    	// stopPreview is only called when startPreview actually started the preview.
    	if (previewing) {
    		camera.stopPreview();
    	}
    	
    	if (camera != null) {
    		camera.release();
    	}
    	// Clearing all three fields lets onResume open a fresh camera and run sizing again from
    	// scratch.
    	camera = null;
    	previewing = false;
    	previewSizeSet = false;
    	
    	super.onPause();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
    	camera = Camera.open();
    	
    	// After onPause has reset previewSizeSet, this call returns early until the new camera has
    	// been sized.
    	startPreview();
    }
    
    private SurfaceHolder.Callback surfaceCallback = new PevdSurfaceCallback(this);
}
