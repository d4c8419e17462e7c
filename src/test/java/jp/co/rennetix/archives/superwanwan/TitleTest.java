/*
 * Robolectric tests cover the title screen for a non-member: which buttons respond, when the
 * registration notice appears, what the manual and banner start, and that quitting saves. Each
 * test starts from launchToTitle and then drives taps, keys and dialog answers.
 */
package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;

import jp.co.rennetix.archives.superwanwan.fanction.LocalFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The free title: its buttons, the registration notice, the manual, the banners and quitting. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest extends GameTest {

	@Test
	public void aTouchOnTrainingStartsItAndMemberButtonsStayLocked() {
		// For a non-member, the PLAY tap is ignored and step 10 holds, while TRAINING starts play
		// in status 1 with 10000000 balls.
		launchToTitle();
		tap(240, 358); // PLAY, members only
		sleep(200);
		assertEquals(10, m.step[0]);
		tap(240, 424); // TRAINING
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 1, 5000);
		assertEquals(10000000, m.n_motitama);
	}

	@Test
	public void theRegistrationNoticeShowsOnEvenTitleEntries() {
		// Launch 1 shows no dialog that mentions registration; after the activity is destroyed and
		// launched again, launch number 2 shows the notice.
		launchToTitle();
		waitFor(() -> activity.getLaunchNum() == 1, 2000);
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog
				&& String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()).contains("会員登録")));
		controller.pause().stop().destroy();
		launchToTitle();
		waitFor(() -> activity.getLaunchNum() == 2, 2000);
		answer(dialog("会員登録すると通常プレイが遊べます"), DialogInterface.BUTTON_POSITIVE);
		// a launch record that cannot be written is reported, not counted as saved
		File launch = activity.getFileStreamPath("launch");
		// With a directory in place of the launch record file, Save returns -1.
		assertTrue(launch.delete() && launch.mkdir());
		assertEquals(-1, new LocalFileManager(activity).Save(java.util.Arrays.asList(3), "launch"));
	}

	@Test
	public void theManualOpensTheWebViewOnTheFreeManual() {
		// The manual tap starts WebviewActivity with the page in the URL extra, and an activity
		// built from that intent loads the same address.
		launchToTitle();
		tap(240, 622);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://www.game-vendor.example/spsp/archive_app/setting_manual/7/", next.getStringExtra("URL"));
		WebviewActivity manual = org.robolectric.Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
		assertEquals(next.getStringExtra("URL"), shadowOf(manual.webView).getLastLoadedUrl());
	}

	@Test
	public void aBannerAsksThenOpensTheBrowser() {
		// There are two touches on the banner: declining starts nothing, and accepting starts an
		// ACTION_VIEW intent for the banner's address.
		launchToTitle();
		touch(android.view.MotionEvent.ACTION_DOWN, 240, 710);
		answer(dialog("パチワールドforSP"), DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> m.step[1] == 1, 5000);
		assertNull(shadowOf(activity).getNextStartedActivity());
		touch(android.view.MotionEvent.ACTION_DOWN, 250, 710);
		answer(dialog("パチワールドforSP"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[1] == 1, 5000);
		Intent site = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.game-vendor.example/spsp/access?url=ac201611_003", site.getDataString());
	}

	@Test
	public void backAtTheTitleAsksThenSavesAndQuits() {
		// Declining the quit prompt keeps the activity open; 0_2.txt is deleted before accepting,
		// which proves that quitting writes the file again.
		launchToTitle();
		key(KeyEvent.KEYCODE_BACK);
		answer(dialog("終了しますか"), DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> m.step[1] == 1, 5000);
		assertFalse(activity.isFinishing());
		new File(activity.getFilesDir(), "0_2.txt").delete();
		key(KeyEvent.KEYCODE_BACK);
		answer(dialog("終了しますか"), DialogInterface.BUTTON_POSITIVE);
		waitFor(activity::isFinishing, 5000);
		assertTrue(new File(activity.getFilesDir(), "0_2.txt").exists());
	}
}
