/*
 * Robolectric tests drive the game through taps, keys and dialog answers against a local server
 * whose players start with 2000 balls and 300 points. Each test checks the game's fields and the
 * server's player record together, so a change must show on both sides. Stopping the server
 * mid-test turns the next request into a retry prompt and then a failure path.
 */
package jp.co.rennetix.archives.superwanwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's jobs: the launch values, the points exchange, the shop and the member present. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest extends GameTest {

	/**
	 * Setting flg[3] before launch means no present is claimed, so no present dialog stands
	 * between the launch and the title.
	 */
	private void memberAtTitle() {
		player().member = true;
		player().flg[3] = 1; // the present is already taken
		launchToTitle();
	}

	/**
	 * Normal play opens only for a member; the second tap reaches the step 5 screen, from which
	 * the exchange is opened.
	 */
	private void normalPlayMenu() {
		memberAtTitle();
		tap(240, 358);
		waitFor(() -> m.step[0] == 2 && m.gameStatus == 0, 5000);
		tap(48, 624);
		waitFor(() -> m.step[0] == 5, 5000);
	}

	private void shop() {
		tap(240, 556);
		waitFor(() -> m.step[0] == 30, 5000);
	}

	@Test
	public void withoutTheServerTheLaunchOffersRetriesThenStartsWithoutMembership() {
		server.stop(); // the setting still points at this machine, where nothing answers now
		launch();
		answer(dialog("リトライしますか"), DialogInterface.BUTTON_POSITIVE);
		answer(dialog("リトライしますか"), DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> m.step != null && m.step[0] == 10 && m.step[1] == 1, 20000);
		assertFalse(m.memberFlg);
		assertEquals(0, m.n_motitama);
	}

	@Test
	public void aGainIsExchangedForPointsThroughSetPoint() {
		// Worked numbers: 2000 balls and 300 points at launch plus a 500-ball gain give 300 + 500
		// = 800 points on both sides and 2000 + 500 = 2500 balls on the server, and the backup
		// count catches up with the current count.
		normalPlayMenu();
		m.n_motitama += 500; // balls won since the title
		tap(240, 282);
		waitFor(() -> m.step[0] == 8 && m.step[1] == 1, 5000);
		tap(160, 435); // はい
		waitFor(() -> m.step[1] == 4, 5000);
		assertEquals(800, m.n_point);
		assertEquals(800, player().point);
		assertEquals(2500, player().tama);
		assertEquals(m.n_motitama, m.n_motitama_bak);
		tap(320, 435); // いいえ: not to the shop
		waitFor(() -> m.step[0] == 5, 5000);
	}

	@Test
	public void noGainCannotBeExchangedAndAFailedExchangeIsReported() {
		// With no gain the exchange opens in state 2, where the confirm tap does nothing; later, a
		// 100-ball gain with the server down ends in state 1 with the points still 300.
		normalPlayMenu();
		tap(240, 282);
		waitFor(() -> m.step[0] == 8 && m.step[1] == 2, 5000);
		tap(160, 435);
		sleep(200);
		assertEquals(2, m.step[1]);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> m.step[0] == 5, 5000);
		m.n_motitama += 100;
		server.stop();
		tap(240, 282);
		waitFor(() -> m.step[0] == 8 && m.step[1] == 1, 5000);
		tap(160, 435);
		answer(dialog("リトライしますか"), DialogInterface.BUTTON_NEGATIVE);
		answer(dialog("ポイントへの交換に失敗しました"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[1] == 1, 5000);
		assertEquals(300, m.n_point);
	}

	@Test
	public void theShopExchangesPointsForAnUnlockThatTakesEffect() {
		// The 300-point demo uses all 300 launch points; flag 0, set on both sides, then lets the
		// title's DEMO button reach step 31.
		memberAtTitle();
		shop();
		answer(dialog("ポイントでコンテンツ"), DialogInterface.BUTTON_POSITIVE); // first-visit help
		tap(130, 275); // the reach demo, 300 points
		waitFor(() -> m.step[1] == 2 && m.afterPoint == 0, 5000);
		tap(240, 702);
		answer(dialog("コンテンツを交換しますか"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[1] == 8, 5000);
		assertEquals(0, m.n_point);
		assertEquals(1, m.demoOpenState);
		assertEquals(1, player().flg[0]);
		assertEquals(0, player().point);
		tap(390, 770); // back to the title, where the demo now opens
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 5000);
		tap(240, 490);
		waitFor(() -> m.step[0] == 31, 5000);
	}

	@Test
	public void theShopRefusesAShortageReportsAFailedExchangeAndOpensTheDownloadPage() {
		// Demo 300 > 150 points leaves afterPoint negative; the item at 515 gives 150 - 100 = 50.
		// Flag 3 is content 101 + 3 = 104, the page's item_id.
		player().point = 150;
		memberAtTitle();
		shop();
		answer(dialog("ポイントでコンテンツ"), DialogInterface.BUTTON_POSITIVE);
		// not enough points for the demo: no exchange button
		tap(130, 275);
		waitFor(() -> m.step[1] == 2 && m.afterPoint < 0, 5000);
		tap(240, 702);
		sleep(200);
		assertEquals(2, m.step[1]);
		tap(90, 770); // LIST
		waitFor(() -> m.step[1] == 1, 5000);
		// a failed exchange
		tap(130, 515);
		waitFor(() -> m.step[1] == 2 && m.afterPoint == 50, 5000);
		server.stop();
		tap(240, 702);
		answer(dialog("コンテンツを交換しますか"), DialogInterface.BUTTON_POSITIVE);
		answer(dialog("リトライしますか"), DialogInterface.BUTTON_NEGATIVE);
		answer(dialog("データの送信に失敗しました"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[1] == 2, 5000);
		assertEquals(150, m.n_point);
		assertEquals(0, m.cutOpenState);
		// the owned download item leads to its page
		tap(90, 770);
		waitFor(() -> m.step[1] == 1, 5000);
		tap(350, 515);
		waitFor(() -> m.step[1] == 9, 5000);
		tap(240, 702);
		answer(dialog("ダウンロードページに移動しますか"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[1] == 9, 5000);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("&item_id=104"));
	}

	@Test
	public void shopHelpShowsByItselfOnceThenOnTheHelpButton() {
		// On the second visit the help does not appear by itself and state 1 holds; only the help
		// button brings it back.
		memberAtTitle();
		shop();
		answer(dialog("ポイントでコンテンツ"), DialogInterface.BUTTON_POSITIVE);
		tap(390, 770);
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 5000);
		shop();
		sleep(500);
		assertFalse(MainView.contentsPresent.callFastHelpDialog());
		assertEquals(1, m.step[1]);
		tap(440, 40);
		answer(dialog("ポイントでコンテンツ"), DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void aDueMemberPresentIsClaimedAndShown() {
		// Without flg[3], the launch claims the present: points go from 300 to 500, and flag 3 is
		// set on the server.
		player().member = true;
		launch();
		answer(dialog("会員特典を受け取りました"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(500, m.n_point);
		assertEquals(1, player().flg[3]);
		assertEquals(1, m.step[1]);
	}

	@Test
	public void aFailedPresentReportsAndReturnsToTheTitle() {
		// The server stops once loading is under way, so the present fails and the points stay at
		// 300.
		player().member = true;
		launch();
		waitFor(() -> m.step != null && m.step[0] == 1 && m.step[1] == 100, 20000);
		server.stop();
		answer(dialog("リトライしますか"), DialogInterface.BUTTON_NEGATIVE);
		answer(dialog("電波状況の良い場所で"), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> m.step[0] == 10 && m.step[1] == 1, 5000);
		assertEquals(300, m.n_point);
	}
}
