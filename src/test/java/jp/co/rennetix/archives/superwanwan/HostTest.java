/*
 * Resizes the surface, then taps at the scaled point, expecting training to start as if the tap
 * had been made on the 480x800 layout. Reads the shadowed MediaPlayer to check that BGM volume
 * follows soundFlg, and that playback stops on pause and resumes at or past the saved position.
 */
package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What MainView adds around the game: the scaled touch layout, and sound over pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class HostTest extends GameTest {

	@Test
	public void touchesAreMappedIntoTheScaledLayout() {
		launchToTitle();
		view.surfaceChanged(view.getHolder(), 0, 1080, 1920);
		assertEquals(2.25f, view.smod, 0.001f);
		// the 480x800 layout is centred: 1800 high, 60 pixels from the top
		tap(240 * 2.25f, 424 * 2.25f + 60);
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 1, 5000);
	}

	@Test
	public void theBgmPlaysAtTheVolumeSettingPausesAndResumesWhereItWas() {
		launchToTitle();
		tap(240, 424);
		waitFor(() -> m.step[0] == 2 && m.audioState[0] == 1, 5000);
		MediaPlayer bgm = view.independent.mplayer[0];
		assertTrue(bgm.isPlaying());
		assertEquals(0.2f * m.soundFlg, shadowOf(bgm).getLeftVolume(), 0.001f);
		// Moves the looper clock on two seconds so the player's position is past zero when pause
		// saves it.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		controller.pause();
		assertFalse(bgm.isPlaying());
		int kept = view.independent.bgmplaypos;
		assertTrue(kept > 0);
		// Resume restarts BGM from the saved position only because step 0 is still 2.
		controller.resume();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MediaPlayer again = view.independent.mplayer[0];
		assertTrue(again.isPlaying());
		assertTrue(again.getCurrentPosition() >= kept);
	}
}
