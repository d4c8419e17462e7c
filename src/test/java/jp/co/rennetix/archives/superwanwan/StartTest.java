package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {

	@Test
	public void startsLoadsEveryModeAndShowsTheTitle() {
		launch();
		// the loading screen runs its gauge while MultiLoad works
		waitFor(() -> m.step != null && m.step[0] == 1 && m.step[1] == 100 && m.gaugeCapCnt > 0, 20000);
		int loadingPixel = m.comBitmap.getPixel(240, 400);
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 20000);
		// appInit ran to its end with the launch values from the server
		assertEquals(m.Kakuritsu[0], m.tranimgMode_rnd);
		assertEquals(2000, m.n_motitama);
		assertEquals(300, m.n_point);
		// MultiLoad loaded the main machine and both chapters
		assertNotNull(m.fileoffsetRoundSound);
		assertNotNull(m.dojaSubMode1.stopLineChance);
		assertNotNull(m.dojaSubMode2.ANIME);
		assertEquals(0, m.m_nowAnimeSet);
		// the free title is drawn over the loading screen
		sleep(200);
		assertTrue(m.comBitmap.getPixel(240, 420) != loadingPixel);
	}

	@Test
	public void aFailedLoadShowsTheErrorAndQuits() {
		controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		view = activity.mainView;
		m = view.dojaMainMode;
		// chapter 1 cannot hold its images, so its loader stops half way
		view.dojaSubMode1.images = null;
		controller.start().resume();
		answer(dialog("アプリを終了します"), DialogInterface.BUTTON_POSITIVE);
		waitFor(activity::isFinishing, 5000);
	}
}
