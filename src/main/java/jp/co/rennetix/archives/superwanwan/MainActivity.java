/*
 * Forwards each lifecycle and key event to MainView and leaves every game decision to it. The only
 * state kept here is the launch count, stored through LocalFileManager as a one-element list under
 * the name "launch". Pause reaches the view before the activity's own pause, and destroy reaches
 * it before the activity's own destroy, so the game thread stops touching sound and drawing first.
 */
package jp.co.rennetix.archives.superwanwan;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jp.co.rennetix.archives.superwanwan.fanction.LocalFileManager;

/**
 * Hosts MainView and the dialogs the game asks for. The game calls these from its own thread, so
 * each one posts its work to the UI thread and returns at once.
 */
public class MainActivity extends Activity {

	public MainView mainView;
	private LocalFileManager localFileManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		localFileManager = new LocalFileManager(this);
		// The constructor builds and initialises every mode and loads the loading-screen images,
		// so the view exists before setContentView shows it.
		mainView = new MainView(this);
		setContentView(mainView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first call starts the game thread; later calls restart BGM and clear the pause flag.
		mainView.resume();
	}

	@Override
	protected void onPause() {
		// Blocks for up to about one second until the game thread goes idle, then saves the BGM
		// position and pauses sound.
		mainView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Clears the loop flag, so the thread exits after its current frame, and stops the four
		// sound channels.
		mainView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True for BACK and the mapped game keys, which are queued for the next frame; any other
		// key gets the default handling.
		return mainView.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// BACK's release is consumed without being queued, so the default BACK handling never
		// finishes the activity.
		return mainView.keyUp(keyCode) || super.onKeyUp(keyCode, event);
	}

	/**
	 * The OK button has no listener and only dismisses.
	 */
	private void showDialog(final String title, final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setTitle(title).setMessage(msg)
						.setPositiveButton("OK", null).show();
			}
		});
	}

	public void dialogHelp(boolean member) {
		showDialog("ヘルプ", member
				? "貯めたポイントでコンテンツと交換できます。\n交換したいコンテンツを選んで「交換する」を押してください。"
				: "会員登録するとポイントでコンテンツと交換できます。");
	}

	public void dialogShopPresent() {
		// Lists each content whose flag is nonzero in userCntent. A position past the end of
		// userCntent is skipped: with contentsPos {0, 5} and four flags, only position 0 is
		// checked.
		DojaMainMode m = mainView.dojaMainMode;
		StringBuilder list = new StringBuilder("会員特典を受け取りました。\n");
		for (int i = 0; i < m.contentsPos.length; i++) {
			if (m.contentsPos[i] < mainView.userCntent.length && mainView.userCntent[m.contentsPos[i]] != 0) {
				list.append("\n・").append(m.contentsName[i]);
			}
		}
		list.append("\n\n所持ポイント：").append(mainView.userPoint);
		showDialog("プレゼント", list.toString());
	}

	public void dialoNoticeRegistration(int requestCode) {
		// Only requestCode 1 gives the longer message; every other value gives the short one.
		showDialog("お知らせ", requestCode == 1
				? "会員登録すると通常プレイ・リーチデモ・ポイント交換所がすべて遊べます。ぜひご登録ください。"
				: "会員登録すると通常プレイが遊べます。");
	}

	public void displayToastThroughHandler() {
		// Posting to the main looper's Handler queues the toast even when called from the UI
		// thread, where runOnUiThread would run it at once.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this, "持ち玉が無くなったので500発補充しました", Toast.LENGTH_LONG).show();
			}
		});
	}

	public int getLaunchNum() {
		List<Integer> data = localFileManager.Load("launch");
		// Nothing saved yet, or an empty load, counts as zero launches.
		return data.isEmpty() ? 0 : data.get(0);
	}

	public void putLaunchNum(int num) {
		// Replaces the stored value with a one-element list.
		List<Integer> data = new ArrayList<Integer>();
		data.add(num);
		localFileManager.Save(data, "launch");
	}
}
