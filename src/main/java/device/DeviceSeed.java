/*
 * Builds a byte seed once, at class initialization, from the build fingerprint followed by the
 * serial, skipping each one that is null. If both are missing, the seed is an empty array.
 */
package device;

import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * The device's build fingerprint and serial, as UTF-8 bytes.
 */
public final class DeviceSeed {

	public static final byte[] deviceSeed;

	static {
		StringBuilder seed = new StringBuilder();

		String fingerprint = Build.FINGERPRINT;

		if (fingerprint != null) {
			seed.append(fingerprint);
		}

		String serial = null;
		try {
			// The field is read by reflection so that any failure leaves serial null instead of
			// aborting class initialization.
			serial = (String) Build.class.getField("SERIAL").get(null);
		} catch (Exception e) {
			// Do nothing
		}

		if (serial != null) {
			seed.append(serial);
		}

		try {
			deviceSeed = seed.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UTF-8 encoding not supported");
		}
	}
	
}
