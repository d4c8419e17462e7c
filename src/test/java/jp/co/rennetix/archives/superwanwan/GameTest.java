package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import jp.co.rennetix.archives.superwanwan.fanction.Http;
import stub.PointServer;

/** Starts MainActivity with the server stand-in and drives it as a player does. */
public abstract class GameTest {

	protected PointServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainView view;
	protected DojaMainMode m;

	@Before
	public void startServer() throws Exception {
		server = new PointServer(0);
		System.setProperty(Http.SERVER_PROPERTY, server.url());
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void stopAll() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		server.stop();
		System.clearProperty(Http.SERVER_PROPERTY);
	}

	/** The server's record of this device's player, made before the launch asks for it. */
	protected PointServer.Player player() {
		return server.player(String.valueOf(android.provider.Settings.Secure.getString(
				org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)));
	}

	/** From the free title into training, with faster frames. */
	protected void startTraining() {
		launchToTitle();
		tap(240, 424);
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 1, 5000);
		m.setWaitTime(10);
	}

	/** Creates, starts and resumes MainActivity, whose resume starts the game thread. */
	protected void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.mainView;
		m = view.dojaMainMode;
	}

	protected void launchToTitle() {
		launch();
		waitFor(() -> m.step != null && m.step[0] == 10 && m.step[1] == 1, 20000);
	}

	/** Idles the main looper (dialogs and toasts the game thread posts) until cond holds. */
	protected void waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			pause(2);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A real pause: Robolectric's SystemClock.sleep would only move the looper's clock. */
	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	protected void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** A tap at a point of the 480x800 layout: down, then up one frame later. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		sleep(120);
		touch(MotionEvent.ACTION_UP, x, y);
		sleep(120);
	}

	protected void key(int code) {
		activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		sleep(120);
		activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		sleep(120);
	}

	protected void sleep(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			pause(2);
		}
	}

	/** Waits for a dialog with the given message and answers it with a button. */
	protected AlertDialog dialog(String message) {
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing()
				&& String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains(message), 10000);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Writes the 480x800 frame that drawAll posts to the screen. */
	protected void saveScreen(String path) throws java.io.IOException {
		boolean com = m.step[0] == 10 || m.step[0] == 0 || m.step[0] == 1 || m.step[0] == 30;
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
			(com ? m.comBitmap : m.sBitmap).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	protected void answer(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
