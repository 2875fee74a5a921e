// Stand-in for the ad service's banner sizes: only the one size the screens ask for.
package com.google.android.gms.ads;

/**
 * This stub has one size and no getWidth() or getHeight(), both of which the library's AdSize has.
 */
public final class AdSize {
	public static final AdSize g = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
