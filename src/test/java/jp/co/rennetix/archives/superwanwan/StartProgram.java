package jp.co.rennetix.archives.superwanwan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: the server stand-in, then MainActivity under Robolectric, and writes what
 * the screen shows once the title is up to the file named by -Dscreen (screen.png by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram extends GameTest {

	@Test
	public void start() throws Exception {
		launchToTitle();
		sleep(500);
		saveScreen(System.getProperty("screen", "screen.png"));
	}
}
