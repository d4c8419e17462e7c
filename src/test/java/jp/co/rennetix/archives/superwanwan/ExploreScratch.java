package jp.co.rennetix.archives.superwanwan;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreScratch extends GameTest {
	@Test
	public void explore() throws Exception {
		launchToTitle();
		tap(240, 420);
		waitFor(() -> m.step[0] == 2, 5000);
		System.out.println("tama " + m.n_motitama + " status " + m.gameStatus);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		sleep(3000);
		System.out.println("shot " + m.n_shoottama + " tama " + m.n_motitama + " horyuu " + m.n_horyuu + " set " + m.m_nowAnimeSet + " kaiten " + m.n_kaiten + " fan " + m.fuusya_ang[0] + "," + m.fuusya_ang[1]);
		saveScreen("/tmp/play1.png");
		sleep(4000);
		System.out.println("shot " + m.n_shoottama + " tama " + m.n_motitama + " horyuu " + m.n_horyuu + " set " + m.m_nowAnimeSet + " kaiten " + m.n_kaiten + " reach " + m.n_eachReach[0]);
		saveScreen("/tmp/play2.png");
	}
}
