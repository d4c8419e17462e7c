package jp.co.rennetix.archives.superwanwan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the member present and the first-visit shop help. A present is due while a content that
 * initPresent marks as presentable is not owned yet; the help is pending until it has been shown
 * once on this device.
 */
public class ContentsPresent {

	private final SharedPreferences pref;
	private int[] owned;
	private int[] enable;
	private boolean presentDialog;

	public ContentsPresent(Context context) {
		pref = context.getSharedPreferences("contentsPresent", Context.MODE_PRIVATE);
	}

	public boolean IsEffective() {
		return true;
	}

	public void initPresent(int[] owned, int[] enable) {
		this.owned = owned;
		this.enable = enable;
	}

	public void initNormal() {
		presentDialog = false;
		for (int i = 0; i < enable.length; i++) {
			if (enable[i] == 1 && owned[i] == 0) {
				presentDialog = true;
			}
		}
	}

	public void initFree() {
		presentDialog = false;
	}

	/** プレゼント受け取り待ちか */
	public boolean callPresentDialog() {
		return presentDialog;
	}

	public void setPresentDialog(boolean pending) {
		presentDialog = pending;
	}

	public boolean callFastHelpDialog() {
		return pref.getBoolean("fastHelp", true);
	}

	public void setFastHelpDialog(boolean pending) {
		pref.edit().putBoolean("fastHelp", pending).apply();
	}
}
