/*
 * Bridges a preview surface's lifecycle to Sc4: each size change reconfigures the preview for the
 * new width and height, then asks Sc4 to start it; destroying the surface releases Sc4's camera
 * when one is held.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.SurfaceHolder;

final class CameraPreviewSurfaceCallback implements SurfaceHolder.Callback {
	
	private Sc4 owner;
	
	CameraPreviewSurfaceCallback(Sc4 owner) {
		this.owner = owner;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Sc4.initPreview(owner, width, height);
		owner.startPreviewIfReady();
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		if (owner.camera != null) {
			owner.camera.release();
		}
	}

}
