/*
 * Each test starts training from the free title (or, where membership matters, sets the player
 * record first) and drives the main board through real taps and keys on the 480x800 layout.
 * Assertions read the main mode's public figures, the ball ledger, saved option bytes, window
 * flags, toasts and dialogs. Wins are forced by setting the training odds and shortening the frame
 * wait, so a jackpot or hit-cut sequence comes within seconds. The tulip test instead pauses the
 * loop and calls each board's entrance check directly.
 */
package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Free play on the main machine: training and the function menu with its screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTest {

	@Test
	public void theHandleShootsBallsThatRunTheirPathsAndTurnTheFans() {
		startTraining();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// One RIGHT press raises the shot power above 92; LEFT must then lower it.
		assertTrue(m.shotpower > 92);
		int power = m.shotpower;
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(m.shotpower < power);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, m.shotallow);
		// Waits until at least six balls are shot and at least one of the two fans is turning.
		waitFor(() -> m.n_shoottama >= 6 && (m.fuusya_vel[0] > 0 || m.fuusya_vel[1] > 0), 10000);
		// a touch on the handle stops shooting
		touch(MotionEvent.ACTION_DOWN, 420, 540);
		waitFor(() -> m.shotallow == 0, 3000);
		touch(MotionEvent.ACTION_UP, 420, 540);
		int shot = m.n_shoottama;
		sleep(500);
		// Half a second with no new shots shows that shooting stopped.
		assertEquals(shot, m.n_shoottama);
		assertEquals(10000000 - m.n_shoottama + m.n_detama, m.n_motitama);
	}

	@Test
	public void aPocketedBallAddsAHoldThatSpinsTheReelsToTheLotteryLine() {
		startTraining();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.n_detama > 0, 10000);
		// Every payout seen here is a multiple of 3 balls.
		assertEquals(0, m.n_detama % 3);
		waitFor(() -> m.n_kaiten > 0 && m.m_nowAnimeSet == 5, 20000);
		int[] line = m.stopLine[m.lot_line];
		// The reels stop with their first and third figures on the drawn lottery line.
		assertEquals(line[0], m.stopLineMain[0]);
		assertEquals(line[2], m.stopLineMain[2]);
		assertTrue(m.n_soukaiten >= 1);
	}

	@Test
	public void theOpenTulipFlagsEachCaughtBallByWhereItEnteredOnEveryBoard() {
		startTraining();
		// Pausing waits for the loop to go idle, so inYakumono runs here with no frame running on
		// the game thread.
		view.pause();
		m.n_cpflug = true;
		Runnable[] boards = { () -> m.inYakumono(0, 3), () -> m.dojaSubMode1.inYakumono(0, 3), () -> m.dojaSubMode2.inYakumono(0, 3) };
		int[] xs = { 100, 114, 120, 124, 130 };
		for (Runnable board : boards) {
			int[] flags = new int[xs.length];
			for (int i = 0; i < xs.length; i++) {
				m.ball_x[0] = (short) xs[i];
				// Reset before each ball so one entry's result cannot carry into the next.
				m.toplayerinf[3][5] = -1;
				m.ball_ruripinf = 0;
				board.run();
				flags[i] = m.ball_turipflg[0];
			}
			// far left starts at 1, near left at 2, the middle pays at once, near right 5, far right 4
			assertArrayEquals(new int[] { 1, 2, 7, 5, 4 }, flags);
		}
	}

	@Test
	public void aWinPlaysTheJackpotRoundAndReturnsToTheMachine() {
		startTraining();
		m.setWaitTime(2);
		m.tranimgMode_rnd = 631; // every spin wins
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.roundFlg, 30000);
		// Reaches are summed over the main board and chapter 2, since the board in play may have
		// moved.
		int reaches = java.util.Arrays.stream(m.n_eachReach).sum() + java.util.Arrays.stream(m.dojaSubMode2.n_eachReach).sum();
		assertTrue(reaches + m.n_tokkakuCnt > 0);
		assertEquals(1, m.n_atari);
		int paid = m.n_detama;
		int[] lastRound = new int[1];
		waitFor(() -> {
			lastRound[0] = Math.max(lastRound[0], m.roundNo);
			return !m.roundFlg;
		}, 120000);
		// The highest round number seen must be 14.
		assertEquals(14, lastRound[0]);
		assertTrue(m.n_detama - paid >= 15 * 9 * 14);
		// every round frame restores the canvas state that it saved
		assertTrue(m.gCanvas.getSaveCount() <= 3);
		assertEquals(1, m.gameMode);
		assertEquals(10000000 - m.n_shoottama + m.n_detama, m.n_motitama);
	}

	@Test
	public void withHitCutOnAWinSkipsTheRoundAndPaysTheGuarantee() {
		startTraining();
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 162);
		waitFor(() -> m.step[0] == 17, 5000);
		// CENTER on row 0 turns hit-cut on; two BACK presses return to play.
		key(KeyEvent.KEYCODE_DPAD_CENTER); // hit-cut on
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 2, 5000);
		m.setWaitTime(2);
		m.tranimgMode_rnd = 631;
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		boolean[] seen = new boolean[2];
		waitFor(() -> {
			seen[0] |= m.roundFlg;
			seen[1] |= m.m_nowAnimeSet == 25;
			// Waits until animation set 25 has been seen and then left, so the whole hit-cut
			// sequence has run.
			return seen[1] && m.m_nowAnimeSet != 25;
		}, 30000);
		assertFalse(seen[0]);
		// With hit-cut on, the round must never start, yet at least 1680 balls must be paid.
		assertTrue(m.n_detama >= 1680);
	}

	@Test
	public void runningOutOfBallsInNormalPlayGives500AndSaysSo() {
		player().member = true;
		// Two balls run out after two shots, so the refill fires soon; n_motitama_bak ends as 2 +
		// 500 = 502.
		player().tama = 2;
		launchToTitle();
		tap(240, 358);
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 0, 5000);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
		assertEquals("持ち玉が無くなったので500発補充しました", ShadowToast.getTextOfLatestToast());
		assertTrue(m.n_motitama >= 500);
		assertEquals(502, m.n_motitama_bak);
	}

	@Test
	public void theFunctionMenuPausesPlayAndBackResumesIt() {
		startTraining();
		waitFor(() -> m.audioState[0] == 1, 5000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
		// Opening the menu pauses the BGM; leaving it must resume playing.
		assertFalse(view.independent.mplayer[0].isPlaying());
		tap(48, 624); // soft key 戻る
		waitFor(() -> m.step[0] == 2 && view.independent.mplayer[0].isPlaying(), 5000);
	}

	@Test
	public void optionsChangeVolumeBacklightAndCutAndAreReadBackAtTheNextStart() throws Exception {
		startTraining();
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 162); // OPTION
		waitFor(() -> m.step[0] == 17, 5000);
		key(KeyEvent.KEYCODE_DPAD_CENTER); // row 0: hit-cut on
		assertEquals(1, m.menuItem[2]);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_RIGHT); // volume 5 wraps to 0
		assertEquals(0, m.menuItem[0]);
		// Two LEFT presses from 0 wrap back to 5 and then down to 4.
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(4, m.menuItem[0]);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER); // backlight off
		waitFor(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0, 3000);
		key(KeyEvent.KEYCODE_DPAD_CENTER); // and on again
		waitFor(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0, 3000);
		// The third CENTER turns the backlight off again, which is why 0 is saved below.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
		// The file holds volume, backlight and hit-cut in its first three bytes.
		byte[] saved = Files.readAllBytes(new File(activity.getFilesDir(), "0_2.txt").toPath());
		assertEquals(4, saved[0]);
		assertEquals(0, saved[1]);
		assertEquals(1, saved[2]);
		// A full teardown and new launch shows the values are read back from the file, not kept in
		// memory.
		controller.pause().stop().destroy();
		launchToTitle();
		assertEquals(4, m.soundFlg);
		assertEquals(0, m.blightFlg);
		assertEquals(1, m.atariCutFlg);
	}

	@Test
	public void playDataPagesThroughThisSessionsFigures() {
		startTraining();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.n_shoottama > 3, 10000);
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 222); // DATA
		waitFor(() -> m.step[0] == 7 && m.drawflag == 0, 5000);
		key(KeyEvent.KEYCODE_DPAD_DOWN); // graph
		// Six RIGHT presses leave the column at 4.
		for (int i = 0; i < 6; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertEquals(1, m.dataCursorUD);
		assertEquals(4, m.dataCursorLR);
		key(KeyEvent.KEYCODE_DPAD_UP);
		// From row 1, two UP presses go to row 0 and then wrap to row 4, with the column reset to
		// 0.
		key(KeyEvent.KEYCODE_DPAD_UP); // wraps to hits
		assertEquals(4, m.dataCursorUD);
		assertEquals(0, m.dataCursorLR);
		tap(80, 320); // category spins
		// The tap selects row 2 and must redraw (drawflag back to 0).
		waitFor(() -> m.dataCursorUD == 2 && m.drawflag == 0, 5000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
	}

	@Test
	public void backToTitleAsksFirstAndDropsTheTrainingBalls() {
		startTraining();
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 342); // TITLE
		// NEGATIVE keeps the menu and resets step 1 to 0; POSITIVE then leaves for the title.
		answer(dialog("タイトルに戻りますか"), DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> m.step[0] == 5 && m.step[1] == 0, 5000);
		tap(240, 342);
		answer(dialog("タイトルに戻りますか"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 5000);
		// Back at the title, the training balls are gone: the count returns to 2000 and gameStatus
		// to -1.
		assertEquals(2000, m.n_motitama);
		assertEquals(-1, m.gameStatus);
	}
}
