/*
 * Ties Sc3's camera to its preview surface: each size change calls initPreview and then
 * startPreviewIfReady, and losing the surface releases the camera.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.SurfaceHolder;

final class CameraSurfaceCallbackThree implements SurfaceHolder.Callback {
	
	private Sc3 owner;
	
	CameraSurfaceCallbackThree(Sc3 owner) {
		this.owner = owner;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The preview is sized to the new surface before it is started.
		Sc3.initPreview(owner, width, height);
		owner.startPreviewIfReady();
	}

	/**
	 * Nothing happens here, because the surfaceChanged call that follows creation sets up the
	 * preview.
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
