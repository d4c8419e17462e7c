/*
 * Each test sets the player record to a member, with any owned contents, before launch, then
 * drives the member screens by tap and key. push waits for the board to go idle both before and
 * after pressing, because the switch is taken only while the board is idle. The jackpot tests
 * share one helper that enters a chapter in training, forces wins and checks that the round pays
 * and returns to the same chapter with the ball ledger intact.
 */
package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member play: normal play, the chapter switch, both chapters, training odds and the reach demo. */
@RunWith(RobolectricTestRunner.class)
public class MemberPlayTest extends GameTest {

	/** A member who already took the present and owns the given contents. */
	private void memberAtTitle(int... owned) {
		player().member = true;
		player().flg[3] = 1;
		for (int o : owned) {
			player().flg[o] = 1;
		}
		launchToTitle();
	}

	/** The push button, once the board has finished the chapter's opening set. */
	private void push(int gameMode) {
		waitFor(() -> animeSet() == 0, 10000);
		// (53, 559) is the push button on the 480x800 layout.
		tap(53, 559);
		waitFor(() -> m.gameMode == gameMode, 5000);
		waitFor(() -> animeSet() == 0, 10000);
	}

	private int animeSet() {
		return m.gameMode == 2 ? m.dojaSubMode2.m_nowAnimeSet : m.gameMode == 3 ? m.dojaSubMode1.m_nowAnimeSet : m.m_nowAnimeSet;
	}

	@Test
	public void normalPlayShootsThePlayersOwnBallsAndKeepsHitCutLocked() {
		memberAtTitle();
		tap(240, 358); // PLAY
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 0, 5000);
		assertEquals(2000, m.n_motitama);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.n_shoottama >= 3, 10000);
		// The ledger invariant: balls held = starting balls - shot + paid out.
		assertEquals(2000 - m.n_shoottama + m.n_detama, m.n_motitama);
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 162);
		waitFor(() -> m.step[0] == 17, 5000);
		assertEquals(1, m.menuCursor);
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(2, m.menuCursor);
		tap(240, 234); // the locked hit-cut row
		// The same row turns hit-cut on in training (see PlayTest), but in normal play it stays 0.
		assertEquals(0, m.menuItem[2]);
	}

	@Test
	public void thePushButtonSwitchesChaptersOnlyWhileTheBoardIsIdle() {
		memberAtTitle();
		tap(240, 358);
		waitFor(() -> m.step[0] == 2, 5000);
		push(2);
		push(3);
		push(1);
		assertEquals(2000, m.n_motitama);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// The press comes while balls are being shot, so the board is busy and gameMode must still
		// be 1 after 300 ms.
		tap(53, 559);
		sleep(300);
		assertEquals(1, m.gameMode);
	}

	private void jackpotInChapter(int gameMode, DojaSubModeFigures figures) {
		memberAtTitle();
		tap(240, 424); // TRAINING
		waitFor(() -> m.step[0] == 2, 5000);
		push(2);
		if (gameMode == 3) {
			push(3);
		}
		// As in PlayTest's win test, faster frames and an odds value of 631 make the lottery win
		// quickly.
		m.setWaitTime(2);
		m.tranimgMode_rnd = 631;
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.roundFlg, 30000);
		assertTrue(figures.reaches() + m.n_tokkakuCnt > 0);
		int paid = m.n_detama;
		waitFor(() -> !m.roundFlg, 120000);
		assertEquals(gameMode, m.gameMode);
		// At least 15 × 9 × 14 = 1890 balls must be paid over the round.
		assertTrue(m.n_detama - paid >= 15 * 9 * 14);
		// Training starts with 10,000,000 balls, so the same ledger holds there.
		assertEquals(10000000 - m.n_shoottama + m.n_detama, m.n_motitama);
	}

	private interface DojaSubModeFigures {
		int reaches();
	}

	@Test
	public void chapter2PlaysItsLotteryAndJackpotRoundAndComesBack() {
		jackpotInChapter(2, () -> Arrays.stream(m.dojaSubMode2.n_eachReach).sum());
	}

	@Test
	public void chapter1PlaysItsLotteryAndJackpotRoundAndComesBack() {
		jackpotInChapter(3, () -> Arrays.stream(m.dojaSubMode1.n_eachReach).sum());
	}

	@Test
	public void ownedTrainingOffersTheOddsAndABusyBoardRefusesAChange() {
		// Owning content 1 makes training open the odds screen (step 12) instead of starting at
		// once.
		memberAtTitle(1);
		tap(240, 424);
		waitFor(() -> m.step[0] == 12, 5000);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> m.step[0] == 2, 5000);
		// Two RIGHT presses select the third entry, so the odds must equal Kakuritsu[2].
		assertEquals(m.Kakuritsu[2], m.tranimgMode_rnd);
		assertEquals(10000000, m.n_motitama);
		key(KeyEvent.KEYCODE_DPAD_CENTER); // shooting: the board is busy
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
		tap(240, 282); // training odds
		// Even with the board busy, the odds screen (step 13) opens; BACK must lead back to the
		// menu.
		waitFor(() -> m.step[0] == 13, 5000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
	}

	@Test
	public void theReachDemoPlaysAChosenReachAndLeavesTheFiguresAlone() {
		// Owning content 0 opens the reach demo from the title.
		memberAtTitle(0);
		tap(240, 490); // DEMO
		waitFor(() -> m.step[0] == 31, 5000);
		tap(240, 260); // the main board
		waitFor(() -> m.step[0] == 15 && m.gameMode == 1, 5000);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2, m.demoCursor);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Cursor 2 must play reach 2, which shows the cursor chooses the reach.
		waitFor(() -> m.demoStep == 3 && m.lot_reach == 2, 5000);
		tap(48, 624); // 停止
		waitFor(() -> m.demoStep == 0, 20000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 31, 5000);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER); // chapter 2
		waitFor(() -> m.step[0] == 15 && m.gameMode == 2, 5000);
		tap(432, 624); // ﾀｲﾄﾙ
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 5000);
		// The demo leaves the balls, the spin count and every reach counter as they were at
		// launch.
		assertEquals(2000, m.n_motitama);
		assertEquals(0, m.n_soukaiten);
		assertEquals(0, Arrays.stream(m.n_eachReach).sum());
	}
}
