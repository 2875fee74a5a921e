// Stand-in for the ad service's request: it only keeps the test devices it was built with.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final Set<String> testDevices;

	private AdRequest(Builder builder) {
		testDevices = new HashSet<String>(builder.testDevices);
	}

	public static final class Builder {
		private final Set<String> testDevices = new HashSet<String>();

		/**
		 * Only test devices can be set; the library's builder offers many more settings.
		 */
		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
