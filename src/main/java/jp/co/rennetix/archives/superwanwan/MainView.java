/*
 * Events cross from the UI thread to the game thread through a lock-free queue; the game thread
 * turns them into the public touch fields and key bits that the modes read. The launch request
 * runs on the game thread before the first frame. Pause and resume use a handshake: the UI thread
 * raises paused, the loop reports idle, and only then is sound state saved. The modes share this
 * view's fields (touch, scale, user values) as their view of input and server data.
 */
package jp.co.rennetix.archives.superwanwan;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.net.URLEncoder;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

/**
 * The SurfaceView that owns the game. It builds the modes and wires them, fetches the player's
 * launch values from the server, and runs the loop on its own thread: each frame hands the
 * queued touches and keys to the current screen, runs the mode that roundFlg and gameMode name,
 * and posts the 480x800 frame scaled by smod.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/** 起動時のユーザー情報取得 */
	public static final String LAUNCH_URL = "https://www.points-portal.example/spsp/api/app/getPoint/";

	/**
	 * Static, so every mode reaches it; each new MainView replaces it.
	 */
	public static ContentsPresent contentsPresent;

	public MainActivity mainAct;
	public AssetManager getAs;
	public SurfaceHolder holder;
	public Independent independent;
	public DojaMainMode dojaMainMode;
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;
	public DojaRound dojaRound;

	/** 最後のタッチ操作 (MotionEvent の action、0..3 以外はタッチ無し) */
	public int touchStatus;
	public float touchMoveX;
	public float touchMoveY;
	/**
	 * Set by surfaceChanged to the smaller of width/480 and height/800, so the whole 480x800
	 * layout fits; 1080x1920 gives min(2.25, 2.4) = 2.25.
	 */
	public float smod = 1f;
	public int disp_w = 480;
	public int disp_h = 800;
	public int keyTouch;

	public String skey = "";
	public int userTama;
	public int userPoint;
	public int[] userCntent = new int[0];

	/**
	 * Each entry is {0, action, x, y} for a touch, {1, keyCode} for a key press or {2, keyCode}
	 * for a key release.
	 */
	private final ConcurrentLinkedQueue<float[]> events = new ConcurrentLinkedQueue<float[]>();
	private Thread loop;
	private volatile boolean running = true;
	/**
	 * Written by the UI thread and read by the loop; idle is the loop's answer that it has seen
	 * paused and stopped running frames.
	 */
	private volatile boolean paused;
	private volatile boolean idle;
	/**
	 * Makes the present step open at most once for the life of this view.
	 */
	private boolean presentAsked;

	public MainView(MainActivity activity) {
		super(activity);
		mainAct = activity;
		holder = getHolder();
		holder.addCallback(this);
		getAs = activity.getAssets();
		initTouchStatus();
		setFocusable(true);

		independent = new Independent(this);
		dojaMainMode = new DojaMainMode(independent);
		dojaSubMode1 = new DojaSubMode1(independent, dojaMainMode);
		dojaSubMode2 = new DojaSubMode2(independent, dojaMainMode);
		dojaRound = new DojaRound(independent, dojaMainMode);
		// Sub-modes take the main mode in their constructors, so the main mode gets them back
		// through setters after all are built.
		dojaMainMode.setDojaSubMode1(dojaSubMode1);
		dojaMainMode.setDojaSubMode2(dojaSubMode2);
		dojaMainMode.setDojaRound(dojaRound);
		contentsPresent = new ContentsPresent(activity);

		dojaMainMode.init();
		dojaSubMode1.init();
		dojaSubMode2.init();
		dojaRound.init();
		// ロード画面の画像
		for (int i = 0; i < 3; i++) {
			dojaMainMode.imageArchives[i] = dojaMainMode.loadImage(i, null, 4);
		}
	}

	public void MakeSKey(String key) {
		try {
			// The key is URL-encoded for the form body; if encoding throws, the parameter is sent
			// empty.
			skey = "skey=" + URLEncoder.encode(key, "UTF-8");
		} catch (Exception e) {
			skey = "skey=";
		}
	}

	public void gosite(String url) {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void initTouchStatus() {
		touchStatus = -1;
		touchMoveX = -1;
		touchMoveY = -1;
	}

	/** ゲームループ開始 (初回) / 再開 */
	public void resume() {
		// The first call only starts the thread; paused starts false, so there is nothing to undo.
		if (loop == null) {
			loop = new Thread(this, "game");
			loop.start();
			return;
		}
		dojaMainMode.resume();
		initTouchStatus();
		// Step 0 equal to 2 is the playing state, the only one whose BGM is restarted at the saved
		// position.
		if (dojaMainMode.step[0] == 2) {
			dojaMainMode.restartBGM(independent.bgmplaypos);
		}
		paused = false;
	}

	public void pause() {
		idle = false;
		paused = true;
		// Waits at most 100 × 10 ms for the loop to report idle; it returns at once if the thread
		// has not started or has ended.
		for (int i = 0; i < 100 && !idle && loop != null && loop.isAlive(); i++) {
			dojaMainMode.threadSleep(10);
		}
		independent.SetBgmPlayPos();
		independent.pauseSound();
	}

	public void destroy() {
		// The thread is not joined; it exits the next time it checks the flag.
		running = false;
		for (int i = 0; i < 4; i++) {
			independent.stopSound(i);
		}
	}

	public void run() {
		// The blocking request runs here and not on the UI thread, and it finishes before any
		// frame is run.
		launch();
		while (running) {
			if (paused) {
				idle = true;
				dojaMainMode.threadSleep(5);
				continue;
			}
			// A nonzero wait means the frame's time has not come; sleeping 1 ms keeps the loop
			// from spinning.
			if (dojaMainMode.loopWait() != 0) {
				dojaMainMode.threadSleep(1);
				continue;
			}
			handleEvents();
			// A jackpot round takes priority over the chapter; gameMode 2 runs DojaSubMode2,
			// gameMode 3 runs DojaSubMode1, any other value runs the main mode.
			if (dojaMainMode.roundFlg) {
				dojaRound.exe();
			} else if (dojaMainMode.gameMode == 2) {
				dojaSubMode2.exe();
			} else if (dojaMainMode.gameMode == 3) {
				dojaSubMode1.exe();
			} else {
				dojaMainMode.exe();
			}
			dojaMainMode.drawAll();
		}
	}

	/**
	 * Fetches skey, balls, points, content flags and membership; the progress dialog it leaves
	 * open is closed by gameInit. Declined retries start the game without membership.
	 */
	private void launch() {
		String uid = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		byte[] dat = independent.showretryhttpdialog("", LAUNCH_URL, ("uid=" + uid).getBytes());
		// On failure the user values stay at their defaults and memberFlg is left unchanged, so
		// play starts without membership.
		if (dat == null || independent.sanyo_ret != 0) {
			return;
		}
		try {
			JSONObject json = new JSONObject(new String(dat));
			MakeSKey(json.getString("skey"));
			userTama = json.getInt("tama");
			userPoint = json.getInt("point");
			JSONArray cont = json.getJSONArray("contents");
			userCntent = new int[cont.length()];
			for (int i = 0; i < userCntent.length; i++) {
				userCntent[i] = cont.getJSONObject(i).getInt("flg");
			}
			// Reached only when every earlier key parsed, so a JSON error leaves memberFlg
			// unchanged.
			dojaMainMode.memberFlg = json.getInt("member") == 1;
		} catch (JSONException e) {
			// Only these three fields are reset; an skey parsed before the failing key is kept.
			userTama = 0;
			userPoint = 0;
			userCntent = new int[0];
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the centring offset is removed, not the scale: with 1080x1920 and smod 2.25, offX
		// is 0 and offY is (1920 - 1800) / 2 = 60.
		int offX = (disp_w - (int) (480 * smod)) / 2;
		int offY = (disp_h - (int) (800 * smod)) / 2;
		events.add(new float[] { 0, event.getActionMasked(), event.getX() - offX, event.getY() - offY });
		return true;
	}

	/** キー押下。ゲームで使うキーなら true */
	public boolean keyDown(int keyCode) {
		// BACK has no key bit, but its press is still queued so handleEvents can turn it into the
		// exit prompt or the 0x80000 bit.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyBit(keyCode) != 0) {
			events.add(new float[] { 1, keyCode });
			return true;
		}
		return false;
	}

	public boolean keyUp(int keyCode) {
		if (keyBit(keyCode) != 0) {
			events.add(new float[] { 2, keyCode });
			return true;
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Maps a key to the game's key-bit value; unmapped keys give 0, so keyDown and keyUp leave
	 * them to the system.
	 */
	private int keyBit(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return 0x1000;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return 0x2000;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return 0x4000;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return 0x8000;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return 0x10000;
		case KeyEvent.KEYCODE_SOFT_LEFT:
		case KeyEvent.KEYCODE_MENU:
			return 0x20000;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return 0x40000;
		}
		return 0;
	}

	/**
	 * Runs on the loop thread before each frame. A release that follows a press of the same
	 * frame waits for the next frame, so the game sees every press.
	 */
	private void handleEvents() {
		DojaMainMode m = dojaMainMode;
		boolean pressed = false;
		float[] e;
		while ((e = events.peek()) != null) {
			// A touch ACTION_UP (1) or ACTION_CANCEL (3), or a key release, is a release;
			// ACTION_MOVE counts as a press. With down and up both queued, the down runs now and
			// the up stays for the next frame.
			boolean release = (e[0] == 0 && (e[1] == 1 || e[1] == 3)) || e[0] == 2;
			if (release && pressed) {
				break;
			}
			// The entry is peeked first and removed only here, so a deferred release stays at the
			// head of the queue.
			events.poll();
			pressed |= !release;
			if (e[0] == 0) {
				touchStatus = (int) e[1];
				touchMoveX = e[2];
				touchMoveY = e[3];
				m.touchCheck();
				touchProcess();
			} else if (e[0] == 1 && e[1] == KeyEvent.KEYCODE_BACK) {
				if (m.step[0] == 10 && m.step[1] == 1) {
					// タイトルでの終了確認
					independent.createDialog("終了確認", "アプリを終了しますか？", "はい", "いいえ");
					// Moving step 1 on means a second BACK press does not open a second prompt.
					m.step[1] = 2;
				} else {
					m.keyPressed(0x80000);
				}
			} else if (e[0] == 1) {
				m.keyPressed(keyBit((int) e[1]));
			} else {
				m.keyReleased(keyBit((int) e[1]));
			}
		}
		// 会員プレゼントの受け取り
		if (m.memberFlg && !presentAsked && m.step[0] == 10 && m.step[1] == 1
				&& contentsPresent.callPresentDialog()) {
			presentAsked = true;
			m.step[1] = 12;
		}
	}

	private void touchProcess() {
		DojaMainMode m = dojaMainMode;
		// Steps not listed get only touchCheck; step 15 sends the touch to the demo of whichever
		// board gameMode names.
		switch (m.step[0]) {
		case 5:
			m.menuTouchProcess();
			break;
		case 7:
			m.dataTouchProcess();
			break;
		case 8:
			m.saveTouchProcess();
			break;
		case 12:
			m.trainingTouchProcess();
			break;
		case 15:
			if (m.gameMode == 2) {
				dojaSubMode2.demoTouchProcess();
			} else if (m.gameMode == 3) {
				dojaSubMode1.demoTouchProcess();
			} else {
				m.demoTouchProcess();
			}
			break;
		case 17:
			m.optionTouchProcess();
			break;
		case 30:
			m.shopTouchProcess();
			break;
		case 31:
			m.selectTouchProcess();
			break;
		}
	}

	public void surfaceCreated(SurfaceHolder h) {
	}

	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
		disp_w = width;
		disp_h = height;
		// Taking the smaller ratio keeps the 480x800 layout whole, and onTouchEvent then centres
		// touches on it.
		smod = Math.min(width / 480f, height / 800f);
	}

	public void surfaceDestroyed(SurfaceHolder h) {
	}
}
