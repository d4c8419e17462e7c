package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {

	@Test
	public void startsLoadsAndShowsTheTitle() {
		launch();
		waitFor(() -> m.step != null && m.step[0] == 1 && m.step[1] == 100, 20000);
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 20000);
		assertEquals(1, m.gameMode);
		assertTrue(m.images[16] != null && m.dojaSubMode1.iuv != null && m.dojaSubMode2.ANIME != null);
	}
}
