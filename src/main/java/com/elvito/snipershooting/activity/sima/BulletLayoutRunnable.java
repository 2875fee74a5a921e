/*
 * Runs later on the UI thread to lay out the target's bullet icons for its current ammo, then
 * makes its gun image clickable again.
 */
package com.elvito.snipershooting.activity.sima;

final class BulletLayoutRunnable implements Runnable {

    private L_1_1_5 target;
    
    BulletLayoutRunnable(final L_1_1_5 target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.layoutBullets(this.target.ammo, this.target.bulletIcon);
        this.target.gunImage.setClickable(true);
    }
}
