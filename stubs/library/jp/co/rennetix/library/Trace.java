/*
 * Stand-in for the maker's logging library, which can't be had: it passes each message to
 * android.util.Log under one tag.
 */
package jp.co.rennetix.library;

import android.util.Log;

public final class Trace {

	private static final String TAG = "superwanwan";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
