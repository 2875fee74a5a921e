/*
 * Ties Sc1's camera to its preview surface: each size change reconfigures and restarts the
 * preview, and losing the surface releases the camera.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.SurfaceHolder;

final class CameraSurfaceCallbackOne implements SurfaceHolder.Callback {
	
	private Sc1 owner;
	
	CameraSurfaceCallbackOne(Sc1 owner) {
		this.owner = owner;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The preview is sized to the new surface before it is started.
		Sc1.configurePreview(owner, width, height);
		owner.startPreview();
	}

	/**
	 * Nothing happens here, because the surfaceChanged call that follows creation sets up and
	 * starts the preview.
	 */
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		// camera is released only when non-null, since the surface may die before a camera exists.
		if (owner.camera != null) {
			owner.camera.release();
		}
	}

}
