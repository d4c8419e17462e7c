package jp.co.rennetix.archives.superwanwan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {
	// デモ用

	/* 各種グローバル変数 */
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;
	/****************************************************** DemoMode **************************************************************/
	
	/****************************************************  Real  ***************************************************************/

	public DojaRound dojaRound;

	public MainView mainview;
	public Independent independent;

	public Canvas gCanvas;
	//再描画フラグ

	public byte drawflag;
	public int fontofs;

	public Paint paint = new Paint();
	public Paint paint2 = new Paint();

	public int waittime;
	public long laststep;
	//横方向の微調整用
	public int sox;
	public int soy;
	// イメージ

	public Bitmap imageSys[] = null;
	public byte soundFlg;

	public int[] playApNo = {0xFF, 0xFF};
	public int[] audioState;

	public int[] softLabel;

	public int keycode;
	public int getBgmTime = 0;

	public boolean hdflg;
	public boolean roundFlg;

	public int gameMode;
	/*********************************************************************************************************************************************************/
	/**
	 * オブジェクトセット
	 * @see 第１インデックスはオブジェクトセットＩＤ
	 * @see 第２インデックスはセル番号
	 */

	public int[][][] OBJSET;
	public boolean[] m_animeFin;
	/** アニメーションセット番号 */
	public int m_nowAnimeSet;
	public int[] stopLineMain;
	public final int[][] NUM_OBJ = {
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20},
			{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20}
	};
	public final int[][] REEL_LINE_X = {{-5, 66, 75, 146, 155, 226, 235}, {-45, 26, 35, 106, 115, 186, 195}};
	public int[][] reelPict = {{2, 10, 1, 10, 0, 10, 8}, {2, 10, 3, 10, 4, 10, 5}, {4, 10, 5, 10, 6, 10, 7}};
	public int spCount;
	public boolean spFlg;
	public int roundCnt;

	public DojaMainMode(Independent ind) {
		independent = ind;
		mainview = independent.mainview;
	}

	public void setDojaSubMode1(DojaSubMode1 dojasub1) {
		dojaSubMode1 = dojasub1;
	}

	public void setDojaSubMode2(DojaSubMode2 dojasub2) {
		dojaSubMode2 = dojasub2;
	}

	public void setDojaRound(DojaRound dojarnd) {
		dojaRound = dojarnd;
	}

	/**
	 * c is 0xRRGGBB and the top byte is ignored, e.g. 0x12FF8040 gives red 255, green 128, blue 64
	 * at full alpha.
	 */
	public void setColor(Canvas g, int c) {
		paint.setARGB(255, (c >> 16) & 0xFF, (c >> 8) & 0xFF, (c) & 0xFF);
	}

	public void setColorAlph(Canvas g, int c, int alph) {
		paint.setARGB(alph, (c >> 16) & 0xFF, (c >> 8) & 0xFF, (c) & 0xFF);
	}

	public void drawRect(Canvas g, int x, int y, int w, int h) {
		x *= 2;
		y *= 2;
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(sox + x, soy + y, sox + (x + w * 2), soy + (y + h * 2),
				paint);
	}

	public void fillRect(Canvas g, int x, int y, int w, int h) {
		x *= 2;
		y *= 2;
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(sox + x, soy + y, sox + (x + w * 2), soy + (y + h * 2),
				paint);
	}

	public void drawLine(Canvas g, int x1, int y1, int x2, int y2) {
		g.drawLine(sox + x1 * 2, soy + y1 * 2, sox + x2 * 2, soy + y2 * 2,
				paint);
	}

	/**
	 * restore() drops the previous clip before the new one is applied, so clips replace each other
	 * instead of intersecting. It needs an earlier save() on this canvas, because an unbalanced
	 * restore() throws.
	 */
	public void setClip(Canvas g, int x, int y, int w, int h) {
		x *= 2;
		y *= 2;
		g.restore();
		g.save();
		g.clipRect(sox + x, soy + y, sox + (x + w * 2), soy + (y + h * 2));
	}

	/**
	 * Size 24 suits the doubled coordinates; it is put back to 12 afterwards, which drawStringSame
	 * then uses.
	 */
	public void drawString(Canvas g, String str, int x, int y) {
		int fofs;
		fofs = fontofs * 2;
		paint.setTextSize(24);
		g.drawText(str, sox + (x * 2), soy + ((y * 2) + fofs), paint);
		paint.setTextSize(12);
	}

	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h) {
		drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, this.paint);
	}

	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h, boolean flg) {
		if (flg)
			drawImageExTwice(g, image, x1, y1, w, h, x2, y2, w, h, this.paint);
		else
			drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, this.paint);
	}

	public void drawImageSys(Canvas g, int imgno, int x1, int y1, int x2,
			int y2, int w, int h) {
		drawImageEx(g, imageSys[imgno], x1, y1, w, h, x2, y2, w, h,
				this.paint);
	}

	/**
	 * No doubling and no sox/soy offset: coordinates are already in screen pixels.
	 */
	public void drawImageSame(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h) {
		Rect src = new Rect(x2, y2, x2 + w, y2 + h);
		Rect dst = new Rect(x1, y1, x1 + w, y1 + h);
		g.drawBitmap(image, src, dst, paint);
	}

	public void drawImageNewMenu(Canvas g, Bitmap image, int x1, int y1,
			int x2, int y2, int w, int h) {
		x1 *= 2;
		y1 *= 2;
		x2 *= 2;
		y2 *= 2;
		w *= 2;
		h *= 2;

		Rect src = new Rect(x2, y2, x2 + w, y2 + h);
		Rect dst = new Rect(x1, y1, x1 + w, y1 + h);
		g.drawBitmap(image, src, dst, paint);
	}

	/**
	 * Destination coordinates and size are doubled. In HD mode the source rectangle is doubled
	 * too, for bitmaps stored at twice the size.
	 */
	public void drawImageEx(Canvas g, Bitmap image, int x1, int y1, int w1,
			int h1, int x2, int y2, int w2, int h2, Paint _paint) {
		if (hdflg) {
			drawImageExTwice(g, image, x1, y1, w1, h1, x2, y2, w2, h2, _paint);
		} else {
			x1 *= 2;
			y1 *= 2;
			Rect src = new Rect(x2, y2, x2 + w2, y2 + h2);
			Rect dst = new Rect(x1, y1, x1 + (w1 * 2), y1 + (h1 * 2));
			g.drawBitmap(image, src, dst, _paint);
		}
	}

	public void drawImageExTwice(Canvas g, Bitmap image, int x1, int y1,
			int w1, int h1, int x2, int y2, int w2, int h2, Paint _paint) {
		x1 *= 2;
		y1 *= 2;
		x2 *= 2;
		y2 *= 2;
		Rect src = new Rect(x2, y2, x2 + (w2 * 2), y2 + (h2 * 2));
		Rect dst = new Rect(x1, y1, x1 + (w1 * 2), y1 + (h1 * 2));
		g.drawBitmap(image, src, dst, _paint);
	}

	public void drawRectSame(Canvas g, int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(sox + x, soy + y, sox + (x + w), soy + (y + h), paint);
	}

	public void fillRectSame(Canvas g, int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(sox + x, soy + y, sox + (x + w), soy + (y + h), paint);
	}

	public void drawStringSame(Canvas g, String str, int x, int y) {
		int fofs;
		fofs = fontofs * 2;
		g.drawText(str, sox + x, soy + (y + fofs), paint);
	}

	public void drawImageRect(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h, Paint _paint) {
		Rect src = new Rect(x2, y2, x2 + w, y2 + h);
		Rect dst = new Rect(x1, y1, x1 + w, y1 + h);
		g.drawBitmap(image, src, dst, _paint);
	}

	/**
	 * Four channels: 0 BGM, 1 SE, 2 notify, 3 SE2. Each play call stops its own channel first.
	 */
	public void soundInit(int numberofse) {
		int i;

		audioState = new int[4];
		for (i = 0; i < 4; i++) {
			audioState[i] = 0;
		}
		independent.mediaPlayer_init(4);
	}

	public void stopSeAll() {
		stopSE();
		stopSE2();
		stopNotify();
	}

	public void playSE2(int num) {
		try {
			stopSE2();
			independent.mediaPlayer_set(3, num);
			playAp(3, 0);
		} catch (Exception e) {
			Trace.e("error:playSE2 = " + e.toString());
		}
	}

	public void stopSE2() {
		try {
			independent.stopSound(3);
		} catch (Exception e) {
			Trace.e("error:stopCompass = " + e.toString());
		}
	}

	public void playNotify(int seNo) {
		try {
			stopNotify();
			independent.mediaPlayer_set(2, seNo);
			playAp(2, 0);
		} catch (Exception e) {
			Trace.e("error:playNotify = " + e.toString());
		}
	}

	public void stopNotify() {
		try {
			independent.stopSound(2);
		} catch (Exception e) {
			Trace.e("error:stopCompass = " + e.toString());
		}
	}

	public void playAp(int apNum, int time) {
		independent.mediaPlayer_play(apNum, time, soundFlg);

	}

	/**
	 * 0xFF in playApNo[0] means no BGM is set; resumes from count only when channel 0 is marked
	 * active.
	 */
	public void restartBGM(int count) {
		if (playApNo[0] != 0xFF && audioState[0] != 0) {
			getBgmTime = count;
			playBGM(playApNo[0], getBgmTime);
		}
	}

	public void restartSE(int count) {

	}

	public void playBGM(int sndNo) {
		playBGM(sndNo, 0);
	}

	public void playBGM(int sndNo, int time) {
		try {
			stopBGM();
			playApNo[0] = sndNo;
			independent.mediaPlayer_set(0, sndNo);
			playAp(0, time);
		} catch (Exception e) {
			Trace.e("error:playBGM = " + e.toString());
		}
	}

	public void stopBGM() {
		try {
			independent.stopSound(0);
		} catch (Exception e) {
			Trace.e("error:stopCompass = " + e.toString());
		}
	}

	public void playSE(int sndNo) {
		try {
			playApNo[1] = sndNo;
			stopSE();
			independent.mediaPlayer_set(1, sndNo);
			playAp(1, 0);
		} catch (Exception e) {
			Trace.e("error:playSE = " + e.toString());
		}
	}

	public void stopSE() {
		try {
			independent.stopSound(1);
		} catch (Exception e) {
			Trace.e("error:stopCompass = " + e.toString());
		}
	}

	public void drawImage2(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h, int trans) {
		drawImage(g, image, x1, y1, x2, y2, w, h);
	}

	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix,
			int iy, int iw, int ih, int _srcRatio, int _dstRatio) {
		// Alpha is clamped to 0..255, e.g. 300 becomes 255.
		final int sr = (_srcRatio > 255) ? 255 : (_srcRatio < 0) ? 0 : _srcRatio;
		paint2.setAlpha(sr);
		drawImageEx(g, img, dx, dy, iw, ih, ix, iy, iw, ih, paint2);
	}

	/**
	 * Centres the sw x sh result inside the iw x ih box, e.g. iw = 40 and sw = 20 shift dx by 10.
	 */
	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy, int ix,
			int iy, int iw, int ih, int sw, int sh) {
		if (hdflg) {
			drawImageExTwice(g, img, dx + ((iw - sw) >> 1), dy
					+ ((ih - sh) >> 1), sw, sh, ix, iy, iw, ih, null);
		} else {
			drawImageEx(g, img, dx + ((iw - sw) >> 1), dy + ((ih - sh) >> 1),
					sw, sh, ix, iy, iw, ih, null);
		}
	}

	public void drawImageClip(Canvas g, Bitmap image, int x1, int y1, int x2,
			int y2, int w, int h) {
		drawImage(g, image, x1, y1, x2, y2, w, h);
	}

	public void disposeImage(Bitmap image) {
		independent.bitmapRecycle(image);
	}

	/**
	 * keycode is a bitmask, so several keys can be held at once.
	 */
	public void keyPressed(int key) {
		keycode |= key;
	}

	public void keyReleased(int key) {
		keycode &= ~key;
	}

	public void setSoftkeyLabel(String n1, String n2) {
		setSoftLabel(0, n1);
		setSoftLabel(1, n2);
	}

	public void removeSoftKeyLabel() {
		setSoftLabel(0, null);
		setSoftLabel(1, null);
	}

	/**
	 * The slot is reset to -1 first, so a null or unmatched label clears it. Two different labels
	 * both map to 2.
	 */
	public void setSoftLabel(int pos, String label) {
		softLabel[pos] = -1;
		if (label != null) {
			if (label.equals("\uff83\uff9e\uff70\uff80")) {
				softLabel[pos] = 0;
			} else if (label.equals("機能")) {
				softLabel[pos] = 1;
			} else if (label.equals("戻る")) {
				softLabel[pos] = 2;
			} else if (label.equals("終了")) {
				softLabel[pos] = 3;
			} else if (label.equals("次へ")) {
				softLabel[pos] = 4;
			} else if (label.equals("ｻｲﾄへ")) {
				softLabel[pos] = 5;
			} else if (label.equals("停止")) {
				softLabel[pos] = 6;
			} else if (label.equals("ﾀｲﾄﾙ")) {
				softLabel[pos] = 7;
			} else if (label.equals("\uff79\uff9e\uff70\uff91\u3078")) {
				softLabel[pos] = 2;
			}
		}
	}

	public int getFont(int type) {
		return type;
	}

	/**
	 * Returns the magnitude of the paint's ascent, which Android reports as negative.
	 */
	public int getFontDrawOffset(int f) {
		return (int) paint.ascent() < 0 ? -(int) paint.ascent() : (int) paint.ascent();
	}

	public void setBackLight(boolean _flg) {
		if (!_flg) {
			independent.setBackLight(0);
		}
		if (_flg) {
			independent.setBackLight(1);
		}
	}

	public void appQuit() {
		mainview.mainAct.finish();
	}

	/**
	 * Returns -1 until waittime ms have passed since the last accepted step. A negative diff, from
	 * the clock moving back, counts as elapsed so the loop cannot stall.
	 */
	public int loopWait() {

		Thread.yield();
		long diff = System.currentTimeMillis() - laststep;
		if (diff < waittime && diff >= 0) {
			return -1;
		}
		laststep = System.currentTimeMillis();

		return 0;
	}

	public void setWaitTime(int time) {
		waittime = time;
	}

	public void threadSleep(int time) {
		try {
			Thread.sleep(time);
		} catch (Exception e) {
		}
	}

	/**
	 * roundFlg takes precedence over gameMode; modes other than 1 to 3 draw nothing.
	 */
	public void requestDraw() {
		drawflag = 1;
		if (roundFlg) {
			dojaRound.draw(gCanvas);
		} else {
			if (gameMode == 1) {
				draw(gCanvas);
			}
			if (gameMode == 2) {
				dojaSubMode2.draw(gCanvas);
			}
			if (gameMode == 3) {
				dojaSubMode1.draw(gCanvas);
			}
		}
	}

	public byte[] httpGet(String url) throws Exception {
		return null;
	}

	public byte[] httpGet(String url, int length) throws Exception {
		return null;
	}

	// 画像にハイスペックをつかうかのチェック用
	public boolean checkHDFlg(int img, int type) {
		boolean _ret = false;
		// タイプ指定
		if (type == 0) {
			if ((img == 6 || (img >= 7 && img <= 15) || (img >= 35 && img <= 70))) {
				_ret = true;
			}
		} else if (type == 1) {
			if ((img == 1) || (img == 95) || (img == 0) || img == 96)
				_ret = true;
		}
		return _ret;
	}

	// サウンド用

	public void playOneNotify(int seNo) {
		playNotify(seNo);
	}

	public void stopOneNotify() {
		stopNotify();
	}

	/**
	 * Reels 0 and 2 advance only for the listed anime sets; reel 1 advances for every set except 0
	 * and 23 to 25. Each one also needs its m_animeFin flag (4, 5 or 6).
	 */
	public void controlReel() {
		if (m_animeFin[4]
				&& (m_nowAnimeSet == 2 || m_nowAnimeSet == 3
						|| m_nowAnimeSet == 4 || m_nowAnimeSet == 15
						|| m_nowAnimeSet == 20)) {
			changeReelPict(0);
			setReelPictLCR(0);
		}
		if (m_animeFin[5]
				&& m_nowAnimeSet != 0
				&& !(m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25)) {
			changeReelPict(1);
			setReelPictLCR(1);
		}

		if (m_animeFin[6]
				&& (m_nowAnimeSet == 2 || m_nowAnimeSet == 3
						|| m_nowAnimeSet == 4 || m_nowAnimeSet == 15
						|| m_nowAnimeSet == 19 || m_nowAnimeSet == 20)) {

			changeReelPict(2);
			setReelPictLCR(2);
		}
	}

	/**
	 * Shifts the even slots (0, 2, 4, 6) of one reel by one symbol; odd slots are never touched.
	 * Reel 0 steps down, reels 1 and 2 step up. Reels 0 and 2 wrap modulo 9 and reel 1 modulo 10,
	 * e.g. reel 0 at 0 becomes (-1 + 9) % 9 = 8 and reel 1 at 9 becomes (10 + 10) % 10 = 0.
	 */
	public void changeReelPict(int reel) {
		int e = 9;
		for (int k = 6; k >= 0; k--) {
			if ((k != 1) && (k != 3) && (k != 5)) {

				if (reel == 0)
					reelPict[reel][k]--;
				else
					reelPict[reel][k]++;

				if (reel == 1)
					e = 10;
				// Adding e before the modulo keeps the result non-negative after a decrement below
				// zero.
				reelPict[reel][k] = (reelPict[reel][k] + e) % e;

			}
		}

	}

	/**
	 * Reel n writes OBJSET row n + 1, from the last entry down to 0. reelPict[reel] and the
	 * REEL_LINE_X row chosen by stopLineMain must be at least as long as that row.
	 */
	public void setReelPictLCR(int reel) {
		int objsetReel = reel + 1;

		int pictNum = OBJSET[objsetReel].length;
		int k = pictNum - 1;
		for (int i = 0; i < pictNum; i++) {
			int pict = reelPict[reel][k];

			OBJSET[objsetReel][k][0] = NUM_OBJ[reel][pict];
			OBJSET[objsetReel][k][1] = REEL_LINE_X[stopLineMain[reel]][k];

			k--;
		}
	}

	/**
	 * Lays out a reel's even slots around the stop symbol p: reel 0 counts down with slot index,
	 * the others count up. For r = 0 and p = 3, slots 6, 4, 2, 0 get 0, 1, 2, 3; for r = 1 and p =
	 * 8, slot 6 gets (11 + 10) % 10 = 1.
	 */
	public void setLinePict(int r, int add) {
		int e = 9;
		if (r == 1)
			e = 10;

		for (int i = 6; i >= 0; i--) {
			if (i == 1 || i == 3 || i == 5)
				continue;

			int p = getStopPict(r, add);

			if (i == 0) {
				reelPict[r][i] = p;
			}

			if (r == 0) {
				reelPict[r][i] = p - (i / 2);
			} else {
				reelPict[r][i] = (i / 2) + p;
			}
			reelPict[r][i] = (reelPict[r][i] + e) % e;

		}

		setReelPictLCR(r);
	}

	/*----------------------------------
	 * リール関連
	 *---------------------------------*/
	public int n_kaiten;
	/** リールすべらし */
	public int n_saisidoZurasi; // 再度ずらしフラグ
	public int n_saisidoHosei;

	public final int[][] stopLine = {
			{0, 0, 0},
			{1, 1, 1},
			{0, 0, 0},
			{0, 1, 0},
			{0, 1, 0},
			{0, 1, 1},
			{1, 1, 0},
			{0, 0, 1},
			{1, 0, 0},
			{0, 1, 0},
			{0, 1, 0},
			{0, 0, 0},
			{0, 0, 0},
			{1, 0, 1},
			{1, 0, 1},
			{0, 1, 0},
			{0, 1, 0},
			{0, 1, 0},
			{0, 1, 0},
			{0, 0, 0},
			{0, 0, 0},
			{1, 1, 1},
			{1, 1, 1},
			{1, 0, 1},
			{1, 0, 1},
			{1, 0, 1},
			{1, 0, 1}
	};
	/** 停止絵柄 */
	/**
	 * Index 0 and 2 hold 0..8 and index 1 holds 0..9.
	 */
	public int stopPict[];
	/**
	 * 確変状態
	 * 0:非確変状態, 1:確変状態
	 */

	public int kakuJitan;

	public boolean tokakuAnimeFlg;

	/*--- 状態フラグ ---*/
	public int gameStatus;
	public int tranimgMode_rnd;

	/*----------------------------------
	 * リーチ表現
	 *---------------------------------*/
	public int atariPict;
	/** 抽選結果を保存 */
	/**
	 * 当り外れ抽選処理用
	 */

	public boolean lot_atari;
	/**
	 * 確変当り抽選処理用
	 */
	public boolean lot_kakuhenFlg;
	/**
	 * リーチ抽選処理用
	 */
	public int lot_reach;
	/** 抽選結果･･･のSaichu打込み */
	/**
	 * 最終停止リールフラグ
	 */
	public int lot_saichuFlg;
	// ------------------------------------------------------
	/**
	 * 赤７／通常抽選用
	 */
	/**
	 * 0..4, where 4 is a miss with no reach.
	 */
	public int lot_SorW;
	/** 抽選結果･･･のLine番号 */
	/**
	 * リーチライン
	 */
	/**
	 * Row index into stopLine, 0..26 as drawn by getLotLine.
	 */
	public int lot_line;
	public boolean lot_tokkaku;
	public boolean lot_tokkakuSaichuFlg;
	/** 抽選結果･･･の再度停止回数 */
	public int lot_saisido;
	/**
	 * サウンド抽選
	 * 0：　なし、1：はずれ、2：当り
	 */
	public int lot_sound;
	/** 抽選結果･･･のCall Reach */
	public int lot_callReach;

	public int lot_round;
	/** 乱数発生器 */
	/**
	 * 乱数クラス
	 */

	/*----------------------------------
	 * 抽選において使うインスタンス
	 *---------------------------------*/
	public Random random;

	public void setStopPict(int now) {
		switch (now) {
		case 3:
			if (tokakuAnimeFlg) {

				lot_line = 1;
				stopPict[0] = 8;
				stopPict[1] = 8;
				stopPict[2] = 7;

				stopLineMain[0] = stopLine[lot_line][0];
				stopLineMain[1] = stopLine[lot_line][1];
				stopLineMain[2] = stopLine[lot_line][2];

				setLinePict(0, 0);
				setLinePict(1, 0);
				setLinePict(2, 0);
				break;
			}

			stopLineMain[0] = stopLine[lot_line][0];
			stopLineMain[1] = stopLine[lot_line][1];
			stopLineMain[2] = stopLine[lot_line][2];

			setLinePict(0, -4);
			setLinePict(1, -4);
			setLinePict(2, -1);
			break;

		case 4:

			// リーチ発生時、センターリールがずれないようにする
			stopLineMain[0] = stopLine[lot_line][0];
			stopLineMain[1] = stopLine[lot_line][1];
			stopLineMain[2] = stopLine[lot_line][2];
			if (lot_reach >= 1 && lot_reach <= 7)
				stopLineMain[1] = 1;

			setLinePict(0, -4);
			setLinePict(1, -5 - stopPict[1]);
			setLinePict(2, -1);
			break;

		case 5:
			if (lot_atari && lot_saisido == 4) {
				if (n_saisidoZurasi == 0) {
					// 同じ絵柄で止まる
					stopLineMain[1] = stopLine[lot_line][1];
					stopPict[1] = n_saisidoHosei;

					if (lot_line == 0)
						setLinePict(1, -1);
					if (lot_line == 2)
						setLinePict(1, -2);

					break;
				}

				// 1コマ上にずれる
				if (lot_line == 0 || lot_line == 1) {
					// XOR with 1 moves the stop line to its pair, 0 with 1 or 2 with 3.
					stopLineMain[1] = stopLine[lot_line][1] ^ 0x01;
					stopPict[1] = n_saisidoHosei + 1;
					// Wraps over the centre reel's 10 frames, so n_saisidoHosei 9 plus 1 gives 0.
					stopPict[1] = (stopPict[1] + 10) % 10;
					setLinePict(1, -2);
				}

				// 1コマ下にずれる
				if (lot_line == 2) {
					stopLineMain[1] = stopLine[lot_line][1] ^ 0x01;
					stopPict[1] = n_saisidoHosei - 1;
					// n_saisidoHosei 0 minus 1 wraps to 9.
					stopPict[1] = (stopPict[1] + 10) % 10;
					setLinePict(1, -1);
				}

				// Lines above 4 match no shift branch and leave the centre reel unchanged.
				if (lot_line == 3 || lot_line == 4) {
					// 1コマ下にずれる
					stopLineMain[1] = stopLine[lot_line][1] ^ 0x01;
					stopPict[1] = n_saisidoHosei - 1;
					stopPict[1] = (stopPict[1] + 10) % 10;
					setLinePict(1, 0);
				}

			} else {
				stopLineMain[1] = stopLine[lot_line][1];

				if (lot_line == 13 || lot_line == 15 || lot_line == 16
						|| lot_line == 12) {
					setLinePict(1, -2);
				} else {
					setLinePict(1, -1);
				}
			}
			break;

		case 7:

			stopLineMain[1] = stopLine[lot_line][1];

			if (lot_line == 0)
				setLinePict(1, -1);
			if (lot_line == 1)
				setLinePict(1, -2);
			if (lot_line == 2 || lot_line == 3 || lot_line == 4)
				setLinePict(1, 0);
			break;

		case 13:
		case 14:
			stopLineMain[1] = stopLine[lot_line][1];
			setLinePict(1, 0);
			break;

		case 11:
			if (lot_atari) {
				stopLineMain[1] = stopLine[lot_line][1];
				setLinePict(1, 0);
			}
			break;

		case 12:
			stopLineMain[1] = stopLine[lot_line][1];
			setLinePict(1, -1);
			break;

		case 15:
		case 23:
			if (now == 23 && lot_reach == 8 && lot_saichuFlg != 1
					|| now == 15 && lot_reach == 8) {
				if (lot_line == 22) {
					stopPict[0] = (atariPict + 1) % 9;
					stopPict[1] = (atariPict - 1 + 10) % 10;
					stopPict[2] = (atariPict - 1 + 9) % 9;
					lot_line = 2;
					if (atariPict % 2 != 0)
						lot_line = 1;
				} else if (lot_line == 21) {
					if (atariPict % 2 != 0) {
						stopPict[0] = (atariPict + 1) % 9;
						stopPict[1] = (atariPict - 1 + 10)
								% 10;
						stopPict[2] = (atariPict - 1 + 9)
								% 9;
						lot_line = 1;
					} else {
						stopPict[0] = atariPict;
						stopPict[1] = atariPict;
						stopPict[2] = atariPict;
						lot_line = 0;
					}
				} else if (lot_line == 23 || lot_line == 24) {
					stopPict[0] = (stopPict[0] - 1 + 9) % 9;
					stopPict[1] = (stopPict[1] + 1 + 10) % 10;
					stopPict[2] = (stopPict[2] + 1 + 9) % 9;
					lot_line = 3;
				} else if (lot_line == 25 || lot_line == 26) {
					stopPict[0] = (stopPict[0] - 1 + 9) % 9;
					stopPict[1] = (stopPict[1] + 1 + 10) % 10;
					stopPict[2] = (stopPict[2] + 1 + 9) % 9;
					lot_line = 4;
				}

				// 抽選結果の値をセット
				stopLineMain[0] = stopLine[lot_line][0];
				stopLineMain[1] = stopLine[lot_line][1];
				stopLineMain[2] = stopLine[lot_line][2];

				setLinePict(0, 0);
				setLinePict(1, 0);
				setLinePict(2, 0);
			}
			break;

		case 18:
			if (lot_line == 21) {
				// Left and right wrap over 9 frames and centre over 10. lot_line is not changed
				// here.
				stopPict[0] = (((stopPict[0] + 1) + 9)) % 9;
				stopPict[1] = (((stopPict[1] - 2) + 10)) % 10;
				stopPict[2] = (((stopPict[2] - 1) + 9)) % 9;
			} else if (lot_line == 22) {
				stopPict[1] = (((stopPict[1] - 1) + 10)) % 10;
			} else if (lot_line == 23) {
				stopPict[1] = (((stopPict[1] - 1) + 10)) % 10;
			} else if (lot_line == 24) {
				stopPict[0] = (((stopPict[0] + 1) + 9)) % 9;
				stopPict[1] = (((stopPict[1] - 2) + 10)) % 10;
				stopPict[2] = (((stopPict[2] - 1) + 9)) % 9;
			} else if (lot_line == 25) {
				stopPict[0] = (((stopPict[0] + 1) + 9)) % 9;
				stopPict[1] = (((stopPict[1] - 2) + 10)) % 10;
				stopPict[2] = (((stopPict[2] - 1) + 9)) % 9;
			} else if (lot_line == 26) {
				stopPict[1] = (((stopPict[1] - 1) + 10)) % 10;
			}

			setLinePict(0, 0);
			setLinePict(1, 0);
			setLinePict(2, 0);
			break;

		case 20:
			// Only reach 9 flips the left reel, and any other reach pins the centre stop line to
			// 0.
			if (lot_reach != 9) {
				stopLineMain[1] = 0;
				setLinePict(1, -5 - stopPict[1]);
				break;
			}

			// 左リールの停止ラインを反転させる
			stopLineMain[0] = stopLineMain[0] ^ 0x01;
			if (stopLineMain[0] == 0)
				changeReelPict(0);
			setReelPictLCR(0);
			break;

		default:
			break;
		}
	}

	// 絵柄を返す
	// 中リールは10コマ、左右リールは9コマ
	public int getStopPict(int reel, int add) {
		int e = 9;
		if (reel == 1)
			e = 10;

		// Adding e keeps the result non-negative for add down to -e. For reel 0, stopPict 1 and
		// add -2 this gives (1 - 2 + 9) % 9 = 8.
		return (stopPict[reel] + add + e) % e;
	}

	// 抽選開始処理
	public void getLot() {

		// Every result field is reset first because getLotSorW assigns them only on some branches.
		lot_atari = false;
		lot_reach = 0;
		lot_kakuhenFlg = false;
		lot_saichuFlg = 0;
		lot_tokkaku = false;
		lot_sound = 0;
		lot_round = 0;
		lot_tokkakuSaichuFlg = false;
		tokakuAnimeFlg = false;

		// 抽選
		int _rnd = Math.abs(random.nextInt()) % 631;
		if (n_kaiten > 600) { // １／２
			// Halving maps 0..630 onto 0..315 and doubles each threshold's hit rate. _rnd < 2 then
			// passes for raw values 0..3, so 4 in 631 instead of 2.
			_rnd = _rnd >> 1;
		}
		if (kakuJitan == 1) {
			if (gameStatus == 1) {
				if (tranimgMode_rnd > 20) {
					if (_rnd < tranimgMode_rnd)
						lot_atari = true;
				} else {
					if (_rnd < 20)
						lot_atari = true;
				}
			} else {
				if (_rnd < 20)
					lot_atari = true;
			}
		} else {
			if (gameStatus == 1) {
				if (_rnd < tranimgMode_rnd)
					lot_atari = true;
			} else {
				if (_rnd < 2)
					lot_atari = true;
			}
		}

		// Order matters: getLotSorW sets lot_reach and the kakuhen and tokkaku flags, and
		// getLotLine reads lot_SorW and lot_reach.
		lot_SorW = getLotSorW();
		lot_line = getLotLine();

		stopPict = getLotPict();

		lot_callReach = getLotCall();
		lot_saisido = getLotSaisido();

		// Read after getLotSorW has set the two tokkaku flags.
		if (lot_tokkaku || lot_tokkakuSaichuFlg) {
			tokakuAnimeFlg = true;
		}

		return;
	}

	// //////////////////////////////
	// random結果に応じて中外ハズレリーチ当選を判定する。
	// lot_reachもここで設定している。
	// //////////////////////////////
	public int getLotSorW() {
		int sorW = 4; // 返り値
		int work; // 乱数用ワーク
		int work2; // 乱数用ワーク
		int i = kakuJitan; // テーブル選択

		// The row is picked by kakuJitan, so it must be 0..2. Row 0 splits 211 as 0..190 no reach
		// (sorW 4), 191..193 the reach band and 194..210 lot_reach 1. Row 1 leaves nothing above
		// 210 for the last band.
		final int[][] soDivider = { { 191, 17, 3 }, { 208, 0, 3 },
				{ 205, 3, 3 }, };

		if (lot_atari == false) { // 外れ確定
			work = Math.abs(random.nextInt()) % 211;

			if (work >= soDivider[i][0]) {
				if (work < soDivider[i][0] + soDivider[i][2]) {
					work2 = Math.abs(random.nextInt()) % 92;
					work = Math.abs(random.nextInt()) % 199;
					if (work2 < 60) {
						if (work < 10) {
							lot_reach = 1;
						} else if (Math.abs(random.nextInt()) % 2 == 0) {
							lot_reach = 2;
						} else {
							lot_reach = 4;
						}
						sorW = 0;
					} else {
						if (work < 14) {
							lot_reach = 1;
						} else {
							lot_reach = 6;
						}
						sorW = 1;
					}
				} else {
					work = Math.abs(random.nextInt()) % (450 + 128);
					lot_reach = 1;
					if (work < 450) {
						sorW = 2;
					} else {
						sorW = 3;
					}
				}
			}
		}
		// 強制当選
		else if (lot_atari == true) {
			// Of 100, 0..45 gives kakuhen only, 46..53 gives kakuhen plus tokkaku and 54..99 gives
			// neither.
			work2 = Math.abs(random.nextInt()) % 100;
			if (work2 < 46) {
				lot_kakuhenFlg = true;
			}

			else if (work2 < 46 + 8) {
				lot_kakuhenFlg = true;
				lot_tokkaku = true;

				if (kakuJitan == 1)
					return sorW;
				if (kakuJitan != 1) {
					// The modulus is 199, so work is 0..198 and the work < 199 test below always
					// holds. For kakuJitan other than 1 this branch always returns 0 or 1 and
					// never reaches the common draw.
					if ((work = Math.abs(random.nextInt()) % (200 + 0 - 1)) < 29) {
						lot_reach = 9;
						return sorW;
					}
					if (work < 199) {
						lot_reach = 1;
						return Math.abs(random.nextInt()) % 2 + 0;
					}
				}
			}

			work2 = Math.abs(random.nextInt()) % 50;
			work = Math.abs(random.nextInt()) % (200 - 1);

			// 30 in 50 wins go to sorW 0 and the rest to sorW 1.
			if (work2 < 30) {
				if (work < 2 && lot_kakuhenFlg && kakuJitan != 1) {
					lot_saichuFlg = 1;
					lot_reach = 9;
					lot_tokkakuSaichuFlg = true;
					// Work 0 replaces the reach 9 just set with reach 1, and the saichu flags
					// stay.
					if (work < (0 + 1))
						lot_reach = 1;
				}
				else if (work < 6 && lot_kakuhenFlg) {
					lot_reach = 8;
					if (work < 4) {
						lot_saichuFlg = 1;
					}
				}
				else if (work < (6 + 48)) {
					lot_reach = 1;
					if (work < (6 + 11) && lot_kakuhenFlg) {
						lot_saichuFlg = 1;
						if ((work < (6 + 2)))
							lot_saichuFlg = 2;
					}
				}
				else {
					if (Math.abs(random.nextInt()) % 1024 >= 928 && lot_kakuhenFlg) {
						if (Math.abs(random.nextInt()) % 2 == 0) {
							lot_reach = 3;
						} else {
							lot_reach = 5;
						}
					} else if (Math.abs(random.nextInt()) % 2 == 0) {
						lot_reach = 2;
					} else {
						lot_reach = 4;
					}
					if (work < 96 && lot_kakuhenFlg) {
						lot_saichuFlg = 1;
						if (work < 61 && (lot_reach == 2 || lot_reach == 4))
							lot_saichuFlg = 2;
					}
				}
				sorW = 0;
			}
			else {
				if (work < 2 && lot_kakuhenFlg) {
					lot_reach = 8;
					if (work < 1)
						lot_saichuFlg = 1;
				}
				else if (work < (2 + 68)) {
					lot_reach = 1;
					if (work < (2 + 3) && lot_kakuhenFlg)
						lot_saichuFlg = 2;
				}
				else {
					if (Math.abs(random.nextInt()) % 1024 >= 928 && lot_kakuhenFlg)
						lot_reach = 7;
					else
						lot_reach = 6;

					if (lot_reach == 6) {
						if (work < (160 - 82) && lot_kakuhenFlg)
							lot_saichuFlg = 1;

						if ((work < (166 - 82)) && lot_kakuhenFlg)
							lot_saichuFlg = 2;
					}
				}
				sorW = 1;
			}
		}

		return sorW;
	}

	// //////////////////////////////
	// lot_SorWとlot_reachから停止ラインを決める
	// //////////////////////////////
	public int getLotLine() {
		int _ret; // lot_lineの項目を指す

		// ハズレ
		if (lot_atari == false) {
			if (lot_SorW == 0) {
				_ret = Math.abs(random.nextInt()) % 6 + 13;
				// lot_reachに応じてラインの奇偶を寄せる
				if (lot_reach == 4) {
					if ((Math.abs(random.nextInt()) % 3) < 2) {
						if (_ret % 2 == 0)
							--_ret;
					} else {
						if (_ret % 2 == 1)
							++_ret;
					}
				}
				if (lot_reach == 2) {
					if ((Math.abs(random.nextInt()) % 3) < 2) {
						if (_ret % 2 == 1)
							++_ret;
					} else {
						if (_ret % 2 == 0)
							--_ret;
					}
				}
				return _ret;
			}
			else if (lot_SorW == 1) {
				_ret = 11 + Math.abs(random.nextInt()) % 2;
				return _ret;
			}
			else if (lot_SorW == 2) {
				int _rnd = Math.abs(random.nextInt()) % 9;
				if (_rnd < 3) {
					_ret = 0 + _rnd;
				} else {
					// 13,15,16は使わずに14,17,18へ振り替える
					_ret = 13 + _rnd - 3;
					if (_ret == 13) {
						_ret = 14;
					} else if (_ret == 15) {
						_ret = 17;
					} else if (_ret == 16) {
						_ret = 18;
					}
				}
				return _ret;
			}
			else if (lot_SorW == 3) {
				int _rnd = Math.abs(random.nextInt()) % 4;
				if (_rnd < 2) {
					_ret = 3 + _rnd;
				} else {
					_ret = 3 + 8;
				}
				return _ret;
			}
			else if (lot_SorW == 4) {
				int _rnd = Math.abs(random.nextInt()) % 11;
				if (_rnd < 5) {
					_ret = 0 + _rnd;
				} else if (_rnd < 9) {
					_ret = 5 + (_rnd - 5);
				} else {
					_ret = 13 + (_rnd - 9);
				}
				return _ret;
			}
			// 当り
		} else if (lot_atari == true) {
			if (lot_SorW == 0) {
				if (lot_reach == 8)
					_ret = 21 + Math.abs(random.nextInt()) % 2;
				else
					_ret = 0 + Math.abs(random.nextInt()) % 3;
				return _ret;
			}
			else if (lot_SorW == 1) {
				if (lot_reach == 8) {
					_ret = 23 + Math.abs(random.nextInt()) % 4;
				} else {
					_ret = 3 + Math.abs(random.nextInt()) % 2;
				}
				return _ret;
			}
		}
		// Reached for any lot_SorW the branches above do not handle, such as a win with sorW 4.
		return 0;
	}

	/**
	 * オブジェクト定義
	 */

	public int OBJECT[][] ;


	/****************************************************************************/
	/**
	 * アニメセット一覧
	 *	<p> アニメ_ＳＥＴの定義テーブル
	 */
	public int ANIMESET[][][][] ;


	/**
	 * アニメセット内のアニメ数の最大値
	 */
	public int ANIMESET_ANIME_MAX_NUM;
	/**
	 * アニメセット数
	 */
	public	int m_animeSetNum;


	/****************************************************************************/

	/**
	 * アニメテーブル
	 */
	public int ANIME[][][] ;
	/**
	 * 移動テーブル
	 */
	public int ANIME_MOV[][][] ;
	/**
     *	<p> アニメ_ＭＯＶの定義テーブルのデータ数
	 */
	public int ANIME_MOV_MAX_NUM;

	/**
	 * ループ開始
	 */
	public int[] ANIME_ROOP;

	/**
	 * アニメNEXT
	 */
	public int ANIME_NEXT[][][] ;


	/**
	 * ANIMESET再生終了時処理フラグ
	 */
	public boolean ANIMESET_SOUND_FLAG;
	/** 抽選結果･･･のリール振分け補正 */

	/**
	 * リールの補正フラグ
	 */
	public boolean lot_reelHosei;
	/** 抽選結果･･･の裏ボーナス4枚役フラグ */

	/**
	 * 裏４フラグ
	 */
	public boolean lot_ura4Flg;
	/** 抽選結果･･･の4枚役フラグ */

	/**
	 * ４フラグ
	 */
	public boolean lot_4Flg;

	/**
	 * 抽選結果の図柄を取得
	 * @return 図柄
	 */
	public int[] getLotPict(){
		int[] ret = new int[3];
		int btm_x = 0;
		int mld_x = 0;
		int top_x = 0;
		int rndPick = 0;
		// This is drawn once per call and shared by the SorW 1 branch (reel timing flag) and the
		// SorW 3 branch (shift direction).
		int rnd_zurasi = Math.abs(random.nextInt()) % 2;
		// hazurePict stays -1 unless a losing SorW 0 or 2 result sets it.
		hazurePict = -1;
		lot_reelHosei = false;
		lot_ura4Flg   = false;
		lot_4Flg 	  = false;
		// The lower and upper reels wrap at 9 (0..8) and the middle reel at 10, because the middle
		// reel also has picture 9, used as the variant of picture 3. Every shift adds 9 or 10
		// before % so a negative sum wraps: (0 - 1 + 9) % 9 = 8.
		ret[0]        = Math.abs(random.nextInt()) % 9 ;

		if( lot_atari == true) {
			// Without kakuhen a win is forced to an odd picture: an even one moves up by one,
			// except 8, which moves down to 7 to stay within 0..8.
			if (lot_kakuhenFlg == false) {
				if( ret[0]%2 == 0 ){
					if( ret[0] == 8 ){
						ret[0] = 7;
					}else{
						ret[0]++;
					}
				}
			}

			if (lot_kakuhenFlg == true) {
				// With kakuhen and lot_saichuFlg 0 the picture is made even (7 becomes 8). With
				// lot_saichuFlg 1 or more it is made odd, and 0 becomes 1.
				if ( lot_saichuFlg == 0 ) {
					if( ret[0]%2 != 0 ){
						ret[0]++;
					}
				}
				if ( lot_saichuFlg >=  1 ) {
					if( ret[0]%2 == 0 ){
						if( ret[0] == 0 ){
							ret[0] = 1;
						}else{
							ret[0]--;
						}
					}
				}
			}

			// All three reels match before the per-line offsets move them apart.
			ret[1] = ret[0];
			ret[2] = ret[0];

			atariPict = ret[0];
			if( lot_reach == 8) {
				if( lot_line == 22) {
						// Example for picture 5: lower (5+2)%9 = 7, middle (5-2+10)%10 = 3, upper
						// (5-2+9)%9 = 3.
						ret[0] = (ret[0]   + 2)%9	;		//下リール
						ret[1] = (ret[1]   - 2 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 2 + 9)%9	;		//上リール
				}
				if( lot_line == 23) {
						ret[0] = (ret[0]   + 1)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 2 + 9)%9	;		//上リール
				}
				if( lot_line == 24) {
						ret[0] = (ret[0])%9			;		//下リール
						ret[1] = (ret[1]   + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
				if( lot_line == 25) {
						ret[0] = (ret[0]   + 1)%9	;		//下リール
				}
				if( lot_line == 26) {
						ret[0] = (ret[0]   + 2)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
			} else {

				if (lot_SorW == 0) {
					// 図柄３の場合、半分の確率で中リールの図柄を修正する。
					if( ret[0] == 3) {
						if( Math.abs(random.nextInt()) % 2 == 0 ){
							ret[1] = 9;
							atariPict = 9;
						}
					}
					if( lot_line != 0 ){
						ret[0] = (ret[0]   + 1)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
					}

				} else if (lot_SorW == 1) {
					rndPick = Math.abs(random.nextInt()) % 4;
					// Both values derive from ret[0], so a picture of 0 gives middle 9 and upper
					// 8.
					ret[1] = (ret[0]   - 1 + 10)%10	;		//中リール
					ret[2] = (ret[0]   - 1 + 9)%9	;		//上リール

					if( ret[0] == 3) {
						// rndPick 0 or 1 (half) sets the 裏４ variant unless lot_reach is 1; rndPick
						// 2 (a quarter) sets only lot_4Flg.
						if(ret[0] == 3 && rndPick <= 1 && lot_reach != 1 ){
							lot_ura4Flg = true;
							ret[1] = 9;
							atariPict = 9;
						}else if(rndPick == 2){
							lot_4Flg = true;
						}
					}
					if( lot_line == 4) {
						ret[2] = ret[0];
						ret[0] = (ret[0]   + 1)%9	;		//下リール
					}
					// This is a second shift on top of the one at 228, so middle 9 becomes 8.
					if( lot_ura4Flg == true ){
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
					}
				}
			}

		} else {
			if( lot_SorW == 4) {

				// リールの止まるタイミング修正フラグはfalseなので、何もしない。
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = Math.abs(random.nextInt()) % 10 ;

				//リール(上リール)の図柄の図柄を抽選する
				ret[2] = Math.abs(random.nextInt()) % 9 ;
				top_x  = (ret[0]  - 1 + 9) % 9;
				btm_x  = ((ret[2] + 1) % 9)   ;

				// This moves the lower reel two steps whenever it would repeat the upper reel or
				// line up with it. Example: 1 - 2 = -1, which wraps to 8.
				if( ret[0] == ret[2]           ||
					top_x  == btm_x            ||
					ret[0] == btm_x
				  ) {
					if( ret[0] == ret[2] ) {
						ret[0] -= 2;
					} else {
						ret[0] += 2;
					}
					//リール(下リール)の図柄の図柄の補正,番号の範囲調整
					ret[0] = (ret[0] + 9) % 9;
				}
			} else if( lot_SorW == 0 ) {
				ret[1] = ret[0];
				ret[2] = ret[0];

				if( ret[0] == 3 && Math.abs(random.nextInt()) % 2 == 0 ){
					ret[1] = 9;
				}

				if (lot_line!=15 && lot_line!=17) {
					ret[0] = (ret[0]   + 1)%9	;		//下リール
					ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
					ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
				if( lot_line == 13 || lot_line == 14 ){
					ret[1] = (ret[1]   + 1 + 10)%10	;		//中リール
				}

				atariPict  = ret[1];
				hazurePict = ret[0];

				// This steps hazurePict back by one to undo the +1 shift applied to the lower
				// reel.
				if( lot_line!=0 && lot_line!=15 && lot_line!=17 ){
					hazurePict = (ret[0] - 1 + 9 ) % 9;
				}

			}else if( lot_SorW == 1) {
				rndPick = Math.abs(random.nextInt()) % 4;
				ret[1] = (ret[0]   - 1 + 10)%10	;		//中リール
				ret[2] = (ret[0]   - 1 + 9)%9	;		//上リール

				if( ret[0] == 3) {
					// These are two separate if/else chains, so rndPick 2 passes through both of
					// them.
					if(lot_line == 12 && ret[0] == 3 && rndPick <= 1 ){
						ret[1] = 9;
						lot_ura4Flg = true;
					}else if(rndPick == 2){
						lot_4Flg = true;
					}

					if(lot_line == 11 && ret[0] == 3 && rndPick <= 1 ){
						ret[1] = 9;
						lot_ura4Flg = true;
					}else if(rndPick == 2){
						lot_4Flg = true;
					}
				}

				// リーチラインが傾いている場合の、チャンス目の中リールをズラす。
				// 右下はね用
				if(lot_line == 11 && ret[0] == 0) {
					ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
				}
				// 右上はね用
				if( lot_line == 12) {
					ret[2] = ret[0];
					ret[0] = (ret[0]   + 1)%9	;		//下リール
					if( lot_ura4Flg == false){
						ret[1] = (ret[1]   + 1 + 10)%10	;		//中リール
					}
				}


				if(rnd_zurasi == 0){
					// リールの止まるタイミング修正フラグをtrueにする。
					lot_reelHosei = true;
				}

				atariPict  = ret[1];
			}else if( lot_SorW == 2) {
				// 左下がりの場合
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = Math.abs(random.nextInt()) % 10;
				ret[2] = ret[0];

				if (lot_line!=15 && lot_line!=17 && lot_line!=0) {
					//リール(下リール)の図柄の図柄の補正,番号の範囲調整
					ret[0] = (ret[0] + 1)%9;
					ret[1] = (ret[1]   - 1 + 10)%10	;
					ret[2] = (ret[2]   - 1 + 9)%9	;

					// 揃いやすい組み合わせの場合、中リールをずらす
					if( ret[2] == ret[1]            ||
						ret[0] == 4 && ret[1] == 6   ||
						ret[0] == 4 && ret[1] == 5   ||
						ret[2] == 8 && ret[1] == 9   ||
						ret[2] == 2 && ret[1] == 8   ||
	                    ret[2] == ret[1] + 1         ||
	                    ret[2] == 0 && ret[1] == 9   ||
	                    ret[2] == 3 && ret[1] == 8   ||
	                    ret[0] == ret[1] + 1         ||
	                    ret[0] == 4 && ret[1] == 9   ||
						ret[0] == 0 && ret[1] == 8
	                  ) {
	                  // A lower reel of 4 always moves the middle reel to 6. Otherwise it moves by
	                  // 3 or 4 and then wraps at 10.
	                  if (ret[0] == 4){
	                  	ret[1] = 6;
	                  }else{
	                  	if( ret[2] == 3 && ret[1] == 8 ) {
		                  	ret[1] = ret[1] + 3;
		                 } else {
		                 	ret[1] = ret[1] + 4;
		                 }
	                  }
	                  ret[1] = (ret[1] + 10) % 10;
				  }
				}else{
					if( ret[0] == ret[1]            ||
						ret[0] == 3 && ret[1] == 9    ||
						ret[2] == ret[1] + 1         ||
						ret[2] == 0 && ret[1] == 9   ||
						ret[2] == 3 && ret[1] == 8
					  ) {//ふたつ後ろにずらす
						ret[1] = ret[1] - 2;
                  		ret[1] = (ret[1] + 10) % 10;
					}
				}

				atariPict  = ret[1];
				hazurePict = ret[0];

				if( lot_line!=0 && lot_line!=15 && lot_line!=17 ){
					hazurePict = (ret[0] - 1 + 9 ) % 9;
				}

			}else if( lot_SorW == 3) {
				// 中段ねらいの場合
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = (Math.abs(random.nextInt()) % 10 - 1 + 10) % 10;
				ret[2] = (ret[0] - 1 + 9)%9	;

				mld_x  = ((ret[1] + 1) % 10)   ;

				if( ret[0] == mld_x           ||
					ret[2] == mld_x           ||
					ret[0] == 3 && mld_x == 9 ||
					ret[2] == 3 && mld_x == 9 ||
					lot_line == 11 && (ret[0] == ret[1] ||
					 				ret[0] == 3 && ret[1] == 9)  ||
					lot_line == 11 && (ret[2] == ret[1] ||
										ret[2] == 3 && ret[1] == 9)
					)
				{
					if (lot_line == 11){
          				if (ret[0]==3 || ret[0]==4){
      						ret[1] = 6;
          				}else{
          					ret[1] = ret[1] + 4;
	          			}
					}else{
						if(rnd_zurasi == 0){
							//上下斜め用(チャンス目）
	          				if( mld_x == 8  ||
	          					mld_x == 0 ){
	          					ret[1] = ret[1] + 3;
	          				}else{
	          					ret[1] = ret[1] + 2;
		          			}
						}else{
							//上下斜め用(チャンス目）
	          				if( mld_x == 8 ||
	          					mld_x == 0 ){
	          					ret[1] = ret[1] - 3;
	          				}else{
	          					ret[1] = ret[1] - 2;
				          	}
		          		}
					}

					ret[1] = (ret[1] + 10) % 10;

				}

				atariPict = ret[1];

			}
		}
		return ret;
	}

	/**
	 * リーチで２リールが停止した後のリーチアクションを取得
	 * @return リーチアクション（なしのときは0）
	 */
	public int getLotCall() {
		int rnd = 1;


		int call = 0;
		int snd_rnd = 1;
		int _gyogun[][] = {
            { 138,  81, 118, 684},
            {  43, 150, 110, 600, 336, 680}
        };
		int _tokutei = 0;
		int _gyostate = 0;   // 通常の行を指定するための変数
		// Values are 0..1023; for lot_reach 1, values below 512 give no action, so that is one
		// half.
		rnd = Math.abs(random.nextInt()) % 1024 ;

		if (lot_reach ==  0 || lot_reach ==  8){
			call =  0;
		} else if (lot_reach == 1) {
			if(rnd < 512){
				call =  0;
			}else{
				call =  1;
			}

		} else {

            if( kakuJitan == 1 ) {
                _gyostate = 1;      // 確変非確変を判別するフラグを確変に

                if( lot_kakuhenFlg == false || lot_saichuFlg == 2) {
                    // 当りになっているか？
                    if( lot_atari == true ) {
                        // This early return leaves lot_sound untouched.
                        return 1;                   // 確変時の当りは１を返す
                    }
                }
            }

            // 行先決定
            if( atariPict    % 2 == 0 ) {
                _tokutei = 1;
            }


            if( lot_atari == false &&  (lot_reach == 2 || lot_reach == 4 )) {
                // rnd is 0..1023, so each _gyogun entry is a threshold out of 1024. Row 0 has four
                // entries and row 1 has six; columns 4 and 5 are only chosen when kakuJitan is 1,
                // which has already selected row 1.
                if(rnd < _gyogun[_gyostate][_tokutei]){
                    return 2;
                } else {
                    return 1;
                }
            }

            if( lot_atari == false &&  lot_reach == 6) {
                if(rnd < _gyogun[_gyostate][2]){
                    return 2;
                } else {
                    return 1;
                }
            }


            if( lot_atari == true) {
                // lot_sound changes only when snd_rnd is 0, a 1 in 199 chance.
                snd_rnd =
						Math.abs(random.nextInt()) % 199;

                if( lot_reach == 2 || lot_reach == 4 ) {
                    _tokutei = 3;
                    if( kakuJitan == 1 && lot_saichuFlg == 1 ) {
                        _tokutei = 4;
                    }
                    if(rnd < _gyogun[_gyostate][_tokutei]){
                        // 確変終了確定の組込
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 2;
                        }
                        call = 2;
                    } else {
                        // 確変継続確定の組込（ハズレ）
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 1;
                        }
                        call = 1;
                    }
                } else if(lot_reach == 6) {
                    _tokutei = 3;
                    if( kakuJitan == 1 && lot_saichuFlg == 1 ) {
                        _tokutei = 5;
                    }
                    if(rnd < _gyogun[_gyostate][_tokutei]){
                        // 確変終了確定の組込
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 2;
                        }
                        call = 2;
                    } else {
                        //確変継続確定の組込（ハズレ）
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 1;
                        }
                        call = 1;
                    }
				} else  if( lot_reach == 7 ||
							 lot_reach == 5 ||
							 lot_reach == 3) {
                    // 0-127 gives 2, 128-255 gives 1, and the remaining three quarters give 3.
                    if(rnd < 128) {
                		call = 2;
                	} else if(rnd < 256){
                		call = 1;
                	} else {
                		call = 3;
                	}
                }
			}

		}
		return call;
	}

	/**
	 * 抽選結果の当り再生度を取得
	 * @return 0:何もなし、1:弱、2:中、3:強、4:再生度を抽選しないとき
	 */
	public int getLotSaisido(){
		int rnd = 0;
		int ret = 0;
		int saisido = 4;

		// 抽選が当りである && 確変時に最終リールが停止でない
		if ( lot_atari != false &&
		  	 !( kakuJitan == 1 && lot_saichuFlg == 2) ) {

			// && binds tighter than ||, and each random draw runs only when the terms before it
			// leave the result open, so how many values are taken from random varies. When the
			// whole test is false, saisido stays 4.
			if ( lot_reach != 1 ||
				 (lot_SorW != 1 || lot_kakuhenFlg == false || lot_saichuFlg != 0) &&
				 (kakuJitan != 1 || lot_kakuhenFlg == false) &&
				 (kakuJitan == 1 || lot_SorW != 0) ||
				 (lot_SorW != 0 || ( Math.abs(random.nextInt()) % 199) >= 27) &&
				 (lot_SorW != 1 || ( Math.abs(random.nextInt()) % 199) >= 62) ) {

				if( kakuJitan == 1 && lot_kakuhenFlg == false ) {
					saisido = 0;
				} else {

					// rnd is 0..240: 0-11 gives 1, 12-17 gives 2, 18-23 gives 3, and anything else
					// gives 0. Reach values outside 2..7 always give 0.
					rnd = Math.abs(random.nextInt()) % 241 ;
					if ((lot_reach >= 2) && (lot_reach <= 7)) {
						ret = 0;
						if (rnd < 12) {
							ret = 1;
						} else if (rnd < 18) {
							ret = 2;
						} else if (rnd < 24) {
							ret = 3;
						}
					}
					saisido = ret;

				}
			}
		} else {
			saisido = ret;
		}
		return saisido;
	}

	public int      hazurePict;

	/**
	 * アニメ・テーブル・ファイルの読み込み
	 * @see (アニメ・テーブル),
	 * @see (階層モーション・テーブル),
	 * @see (ＣＥＬＬセットテーブル),
	 * @see (アニメ終了後の再生テーブル),
	 * @see (アニメセット終了後の再生テーブル)
	 */
    public void loadAnimeData(int resno){
		byte[] data = loadBynary(143);
		int pos = 0;

		// 先頭４バイトを読み飛ばす
		pos += 4;
		// Each loader reads from pos and returns the position after its section, so this order
		// must match the section order of the data.
		pos = loadAnimeDataMove (data,pos);
		pos = loadAnimeDataObject (data,pos);
		pos = loadAnimeDataObjSet (data,pos);
		pos = loadAnimeDataAnimeRoop (data,pos);
		pos = loadAnimeDataAnimeNext (data,pos);
		pos = loadAnimeDataAnime (data,pos);
		pos = loadAnimeDataAnimeSet (data,pos);
		pos = loadAnimeDataAnimeSetEnd (data,pos);
		pos = loadAnimeDataAnimeSetNext (data,pos);

		// A single flag byte follows the anime-set-next section, and the sound section is read
		// only when that byte is non-zero.
		if(((data[pos]) & 0x000000ff) == 0x00000000) {
			ANIMESET_SOUND_FLAG=false;
		} else {
			ANIMESET_SOUND_FLAG=true;
		}
		++pos;

		if(ANIMESET_SOUND_FLAG == true){
			loadAnimeDataAnimeSetSound (data,pos);
		}
		initAnime();
	}

    /**
     * アニメテーブル・ファイルの読み込み(移動テーブル)
     */
    public int loadAnimeDataMove(byte[] data, int pos)
    {
    	int i,ii;
		int num;
		int _animemax = 0;


		/*  アニメ移動量 */
		num	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;

		//データの存在数
	 	_animemax	= data[pos] & 0x000000ff;
		++pos;
		ANIME_MOV_MAX_NUM = _animemax;

		ANIME_MOV = new int[num][][];
		// サイズ決めて初期化
		for(i = 0; i < ANIME_MOV.length; i++){
			ANIME_MOV[i] = new int[_animemax][2];
	    	for(ii = 0; ii < _animemax; ii++){
	    		for(int iii = 0 ; iii < 2 ; iii++){
					// Unlike the other tables, these bytes are not masked, so they are kept signed
					// (-128..127). Each entry takes _animemax*2 bytes.
					ANIME_MOV[i][ii][iii] = (int)data[pos];
					++pos;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(リソース数,座標オフセットテーブル)
     */
    public int loadAnimeDataObject(byte[] data, int pos)
	{
    	int i,dataNum;
		/*  数字リソースＩＤ、座標オフセット */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数
		OBJECT = new int[dataNum][5];
		//  オブジェクトセットテーブルデータの読み込み
		//  数字リソースＩＤ、座標オフセット
		for(i = 0; i < dataNum;++i){//次のアニメ種類の数だけ繰り返し
	    	for(int j = 0; j < 5; ++j){
				// Each object has five unsigned bytes.
				OBJECT[i][j]	= data[pos] & 0x000000ff;
				++pos;
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ_ＯＢＪＳＥＴ定義)
     */
    public int loadAnimeDataObjSet(byte[] data, int pos)
	{
	    int i,ii,dataNum;
		/*  アニメ_ＯＢＪＳＥＴの定義テーブル */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);

		pos += 2;
		//データの存在数
		OBJSET = new int[dataNum][][];


		int[] tesObj = new int[dataNum];

		// All per-set cell counts come first, and only then the cell data.
		for(i = 0; i < OBJSET.length;++i){ //オブジェクト個数を読み込む
		 	tesObj[i]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
			pos += 2;
		}

		for(i = 0; i < OBJSET.length;++i){ //次のオブジェクト種類の数だけ繰り返し
			OBJSET[i] = new int[tesObj[i]][4];
	    	for(ii = 0; ii < OBJSET[i].length; ++ii){//セル格納数だけ繰り返し
	    		for(int j = 0; j < 4; ++j){
	    			// 符号付き１６ビット値として読み込む
	    			OBJSET[i][ii][j]	= (short)(((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff));
					pos += 2;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ終了後の再生)
     */
    public int loadAnimeDataAnimeRoop(byte[] data, int pos)
	{
	    int i,dataNum;

		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;

		//データの存在数
		ANIME_ROOP = new int[dataNum];

		//アニメ・エンド・オープションの読み込み
		for(i = 0; i < dataNum; ++i){
			ANIME_ROOP[i]	= data[pos] & 0x000000ff;
			++pos;
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメNEXT)
     */
    public int loadAnimeDataAnimeNext(byte[] data, int pos)
	{
	    int i,dataNum;

		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数

		int[] list = new int[dataNum];

		//アニメ・エンド・オープションの読み込み
		for(i = 0; i < list.length; ++i){
			list[i]	= data[pos] & 0x000000ff;
			++pos;
		}

		ANIME_NEXT = new int[dataNum][][];

		for(i = 0; i < list.length; ++i){
			// A count of 0 reads no bytes and stores the single sentinel 0xffff.
			if(list[i] == 0){
				ANIME_NEXT[i] = new int[1][1];
				ANIME_NEXT[i][0][0] = 0xffff;
			}else{
				ANIME_NEXT[i] = new int[list[i]][2];
				for(int j = 0; j < ANIME_NEXT[i].length; ++j){
					// Each entry takes 3 bytes: a byte that is stored in [1], then a 16-bit value
					// stored in [0], the reverse of file order.
					ANIME_NEXT[i][j][1]=data[pos] & 0x000000ff;
					++pos;
				    ANIME_NEXT[i][j][0] = ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
				    pos += 2;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ)
     */
    public int loadAnimeDataAnime(byte[] data, int pos)
	{
	    int i,ii,dataNum;
		/*  アニメ */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数
		ANIME = new int[dataNum][][];
		int[] list = new int[ANIME.length];
		for(i = 0; i < ANIME.length; ++i){//次のアニメ種類の数だけ繰り返し
			// Counts are read in this first pass and allocated here; the cell data follows in the
			// second pass.
			list[i]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
			ANIME[i] = new int[list[i]][5];
			pos += 2;
		}
		for(i = 0; i < ANIME.length; ++i){//次のアニメ種類の数だけ繰り返し
	    	for(ii = 0; ii < ANIME[i].length; ++ii){//セル格納数だけ繰り返し
	    		for(int j = 0; j < 5; ++j){
	    			// 符号付き１６ビット値として読み込む
	    			ANIME[i][ii][j]	= (short)(((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff));
					pos += 2;
				}
			}
		}
		return pos;
	}

	/**
	 * アニメセットの定義テーブル
	 */
    public int loadAnimeDataAnimeSet(byte[] data, int pos)
	{
		/*  アニメ_ＳＥＴの定義テーブル, MAX数を取得 */
		int i,ii,dataNum;
		int _animemax = 0;
		int j = 0;
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;

		m_animeSetNum = dataNum ;	// アニメの実数をセットしておく

		ANIMESET = new int[dataNum][][][];
		//データの存在数を読み込む１）＜＝アニメット番号
		int[] list = new int[dataNum];

		for(i = 0; i < list.length; ++i){			//アニメ_ＳＥＴの数だけ繰り返し
			// Each set count is a single byte, so a set holds at most 255 anime; the largest count
			// is kept in ANIMESET_ANIME_MAX_NUM.
			list[i]	= data[pos] & 0x000000ff;
			//アニメット内のアニメのMAX数を保持する
			if(_animemax < list[i]){
				_animemax = list[i];
			}
			++pos;
		}
		ANIMESET_ANIME_MAX_NUM = _animemax;

		int[][] list2 = new int[dataNum][];

		for(i = 0; i < list2.length; ++i){
			list2[i] = new int[list[i]];
			for(j = 0; j < list[i]; ++j){
				// Every slot holds exactly one pair, and each pair consumes 2 bytes.
				list2[i][j] = 1;
			}
		}

		for(i = 0; i < ANIMESET.length; ++i){
			ANIMESET[i] = new int[list[i]][][];
			for(j = 0; j < list[i]; ++j){
				ANIMESET[i][j] = new int[list2[i][j]][];


				for(ii = 0; ii < list2[i][j]; ++ii){
					ANIMESET[i][j][ii] = new int[2];
					// Only element 0 is read from the data; element 1 stays 0 here.
					ANIMESET[i][j][ii][0]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
					pos += 2;
				}
			}
		}
		return pos;
	}

	/**
	 * メインモード Doja互換のアニメーションなど
	 */

    public int bg_x = 0;
    public int bg_imgID = 0;
    public int bg_spd = 0;
    public int bg_x2 = 0;
    public int bg_w = 0;
    public int bg_y = 0;
	/** 補正率 */
    public int ratio;
	/** 補正率2 */
    public int ratio2;
    public int hart_ox;
    public int hartCnt;
    public boolean hartStopFlg;
	/**
	 * Per reel: [0] ticks left in the frame, [1] action, [2] frame index into reelAnimData, [3]
	 * field 2 of that frame.
	 */

    public int[][] reelAnim;
    public boolean bg_spfHalf = false;

    public int[] ANIMESET_END;
    public int[][][] ANIMESET_NEXT;
    public int[][][] ANIMESET_SOUND;

    public int[] m_animeStatus;

    public int m_animeEndCount;

    public int[][] m_animeMov;
    public int[] m_animeCount;
    public int m_AnimeSetNextFlag;
    public int m_AnimeNextFlag;
    public boolean demoFlg;
    public Bitmap[] images;
    public boolean seStopFlg;
	/********************************** 全体(localVals) **********************************/

    public int[][][] reelInfo;

    public final int[][][] reelAnimData = {
			{{5, 0, 0}, {0, 0, 0}},
			{{5, 1, 0}, {5, 2, 0}, {5, 3, 0}, {0, 0, 0}},
			{{5, 4, 0}, {5, 5, 0}, {0, 0, 0}},
			{{20, 0, 0}, {6, 6, 0}, {6, 7, 0}, {6, 6, 0}, {6, 7, 0}, {-1, 0, 0}, {0, 0, 0}},
			{{20, 8, 1}, {-1, 8, 0}, {0, 0, 0}},
			{{5, 1, 0}, {5, 9, 0}, {5, 3, 0}, {0, 0, 0}},
			{{3, 10, 0}, {3, 11, 0}, {0, 0, 0}},
			{{5, 12, 2}, {5, 13, 2}, {5, 14, 2}, {0, 0, 0}},
			{{-1, 15, 0}, {0, 0, 0}},
			{{2, 1, 0}, {2, 2, 0}, {2, 3, 0}, {0, 0, 0}},
			{{2, 16, 2}, {2, 17, 2}, {2, 18, 2}, {0, 0, 0}},
			{{6, 6, 0}, {6, 7, 0}, {-1, 0, 0}, {0, 0, 0}},
			{{6, 6, 0}, {6, 7, 0}, {0, 0, 0}},
			{{5, 19, 2}, {5, 20, 2}, {5, 21, 2}, {0, 0, 0}},
			{{5, 1, 0}, {5, 2, 0}, {5, 3, 0}, {0, 0, 0}}
	};

    public final int[][] reelAnimPos = {
			{7, 0, 0},
			{7, 0, 28},
			{7, 70, 28},
			{7, 140, 28},
			{7, 0, 56},
			{7, 70, 56},
			{62, 0, 0},
			{62, 70, 0},
			{62, 140, 0},
			{35, 70, 0},
			{35, 0, 28},
			{35, 70, 28},
			{44, 0, 0},
			{44, 70, 0},
			{44, 140, 0},
			{53, 0, 0},
			{53, 0, 28},
			{53, 70, 28},
			{53, 140, 28},
			{62, 0, 28},
			{62, 70, 28},
			{62, 140, 28}
	};
	// スクリーン・アニメ関係

    public int m_animeMotion[];
    public int m_animeRoopCount[];
    public int m_animeCountBak[];
    public int m_animeMotionBak[];
    public boolean m_motionFin[];

    public int loadAnimeDataAnimeSetEnd(byte[] data, int pos) {
        // Block layout is a 2-byte big-endian count followed by one 2-byte big-endian value per
        // entry. The return value is the offset just past the block, so the loaders can be
        // chained. Example: count bytes 0x00 0x03 read 3 entries and return pos + 8.
        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;

        ANIMESET_END = new int[size];
        for (int i = 0; i < size; i++) {
            ANIMESET_END[i] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
            p += 2;
        }
        return p;
    }

    /**
     * Layout is a 2-byte count, then one condition-count byte per set, then for each condition a
     * 1-byte flag and a 2-byte next-set id. All count bytes come before any condition data, so two
     * passes are needed.
     */
    public int loadAnimeDataAnimeSetNext(byte[] data, int pos) {
        int i, j;

        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;
        ANIMESET_NEXT = new int[size][][];
        int[] num = new int[size];

        for (i = 0; i < size; i++) {
            num[i] = data[p] & 0xff;
            p++;
        }

        for (i = 0; i < size; i++) {
            if (num[i] == 0) {
                // With no conditions the row holds only {0xffff} and has no flag column.
                // go2NextAnimeSet skips 0xffff before reading column 1, so it never indexes past
                // this one-element row.
                ANIMESET_NEXT[i] = new int[1][1];
                ANIMESET_NEXT[i][0][0] = 0xffff;
            } else {
                ANIMESET_NEXT[i] = new int[num[i]][2];
                for (j = 0; j < num[i]; j++) {
                    ANIMESET_NEXT[i][j][1] = data[p] & 0xff;
                    p++;
                    ANIMESET_NEXT[i][j][0] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
                    p += 2;
                }
            }
        }
        return p;
    }

    /**
     * Each condition is a 2-byte value stored in column 1, then one byte for column 0 and one for
     * column 2. A set with no conditions gets a one-element row holding 0xff instead of a 3-column
     * row.
     */
    public int loadAnimeDataAnimeSetSound(byte[] data, int pos) {
        int i, j;

        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;
        ANIMESET_SOUND = new int[size][][];
        int[] num = new int[size];

        for (i = 0; i < size; i++) {
            num[i] = data[p] & 0xff;
            p++;
        }

        for (i = 0; i < size; i++) {
            if (num[i] == 0) {
                ANIMESET_SOUND[i] = new int[1][1];
                ANIMESET_SOUND[i][0][0] = 0xff;
            } else {
                ANIMESET_SOUND[i] = new int[num[i]][3];
                for (j = 0; j < num[i]; j++) {
                    ANIMESET_SOUND[i][j][1] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
                    p += 2;
                    ANIMESET_SOUND[i][j][0] = data[p] & 0xff;
                    p++;
                    ANIMESET_SOUND[i][j][2] = data[p] & 0xff;
                    p++;
                }
            }
        }
        return p;
    }

    public void animeAll() {

        try {
            if (m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) {
                // The background scroll is skipped only when lot_reach is 2 or 3 and either the
                // set is 9–15 or it is set 23 before count 53.
                if ((m_nowAnimeSet < 9 || m_nowAnimeSet > 15) && (m_nowAnimeSet != 23 || m_animeEndCount >= 53) || (lot_reach != 2 && lot_reach != 3)) {
                    // With bg_spfHalf the step is applied only on even m_animeEndCount, which
                    // halves the speed. Once bg_x is negative, bg_x2 grows by the same step and
                    // sets the width of the wrapped piece.
                    if (m_animeEndCount % 2 == 0 && bg_spfHalf) {
                        bg_x -= bg_spd;
                        if (bg_x < 0) {
                            bg_x2 += bg_spd;
                        }
                    }
                    if (bg_spfHalf == false) {
                        bg_x -= bg_spd;
                        if (bg_x < 0) {
                            bg_x2 += bg_spd;
                        }
                    }
                    // The view is 140 wide. Past -140 the strip restarts so that its right edge
                    // lines up with the window.
                    if (bg_x < -140) {
                        bg_x = bg_w - 140;
                        bg_x2 = 0;
                    }
                }
                // In set 23, bg_y starts at 30 at count 53. From count 54 it grows by 1 every
                // third count; (53-60)%3 is -1 in Java, so the first step comes at 54. It stops
                // after reaching 55 at count 126.
                if (m_nowAnimeSet == 23 && m_animeEndCount >= 53) {
                    if (m_animeEndCount == 53) {
                        bg_y = 30;
                    }
                    if (bg_y > 54) {

                    } else {
                        if ((m_animeEndCount - 60) % 3 == 0) {
                            bg_y++;
                        }
                    }
                }
            }
            // Any exception from the scroll or from controlAnime is swallowed, so the slot loop
            // below still runs.
            controlAnime();
        } catch (Exception e0) {
        }

        // 0xffff means no animation set, so no slot is advanced.
        if (m_nowAnimeSet == 0xffff) {
            return;
        }
        // コントロールリストに登録されてあるアニメーションを動作させる
        for (int i = 0; i < 16; i++) {
            // The loop is fixed at 16 slots, so ANIMESET_ANIME_MAX_NUM must be at least 16. Empty
            // slots hold 0xffff.
            if (m_animeStatus[i] == 0xffff) {
                continue;
            }
            // Each slot has its own try so that one failing slot does not stop the others.
            try {
                doAnime(i);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Call this only after ANIMESET_ANIME_MAX_NUM and ANIME_MOV_MAX_NUM are set. New arrays are
     * zero-filled, so every slot starts with status 0, not the empty marker 0xffff.
     */
    public void initAnime() {
        // アニメーションステータス配列生成
        m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
        m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
        // アニメーションカウント配列生成
        m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
        // アニメーション終了配列生成
        m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        // モーション終了配列生成
        m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        // アニメーション繰り返しカウント配列生成
        m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];
        // イメージ移動量配列生成
        m_animeMov = new int[ANIME_MOV_MAX_NUM][2];

        m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];

        m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
    }

    /**
     * 指定のコントロールの位置のアニメーションカウンタをアニメーションさせる
     *
     * @param i 指定の位置
     */
    public void doAnime(int i) {

        // The motion and count from before this step are saved on every call, before anything
        // advances.
        m_animeMotionBak[i] = m_animeMotion[i];

        m_animeCountBak[i] = m_animeCount[i];

        // アニメーションカウンタ１進める
        m_animeCount[i]++;
        // モーション終了フラグ用変数初期化
        m_motionFin[i] = false;
        // アニメーション終了フラグ用変数初期化
        m_animeFin[i] = false;

        // Status 0xff only advances the counter; no movement or motion change is applied.
        if (m_animeStatus[i] != 0xff) {
            // 位置移動を反映
            int ani = ANIME[m_animeStatus[i]][m_animeMotion[i]][4];
            // 差分が0のときは移動を行わなくする
            if (m_animeStatus[i] == 45) {
                // This writes into the shared ANIME_MOV table: -1 on odd counts and 0 on even
                // ones. Every animation using that movement row therefore drifts at half speed.
                ANIME_MOV[ani][0][0] = -1;
                if (m_animeEndCount % 2 == 0) {
                    ANIME_MOV[ani][0][0] = 0;
                }
            }

            // Offsets accumulate every frame and are cleared only by initField.
            for (int j = 0; j < ANIME_MOV_MAX_NUM; j++) {
                m_animeMov[j][0] += ANIME_MOV[ani][j][0];
                m_animeMov[j][1] += ANIME_MOV[ani][j][1];
            }

            // モーション繰り返し時間
            if (ANIME[m_animeStatus[i]][m_animeMotion[i]][3] != 0) {
                // アニメーションカウンタがモーション繰り返し時間に達したらモーション終了
                if (ANIME[m_animeStatus[i]][m_animeMotion[i]][3] <= m_animeCount[i]) {
                    // モーション終了フラグON
                    m_motionFin[i] = true;
                    // カウンタクリア
                    m_animeCount[i] = 0;
                    // 次のモーション
                    m_animeMotion[i]++;
                    // 次のモーションがあるか
                    if (ANIME[m_animeStatus[i]].length <= m_animeMotion[i]) {
                        // 無かったらアニメーション終了
                        // アニメーション終了フラグON
                        m_animeFin[i] = true;
                        // A motion duration of 0 never ends the motion. The next animation is
                        // chosen only when ANIME_ROOP is nonzero and the pass count has reached
                        // it; a ROOP of 0 repeats forever.
                        m_animeRoopCount[i]++;
                        // 繰り返し回数に達していれば次のアニメーションに切り替える
                        if (ANIME_ROOP[m_animeStatus[i]] != 0 && (ANIME_ROOP[m_animeStatus[i]] == 0 || m_animeRoopCount[i] >= ANIME_ROOP[m_animeStatus[i]])) {
                            go2NextAnime(i);
                        } else {
                            // Accumulated offsets are cleared before the loop restarts at motion
                            // 0.
                            initField(m_animeStatus[i]);
                            // 達していなければ最初からアニメーションを行う
                            m_animeMotion[i] = 0;
                        }
                    }
                }
            }
        }
    }

    public void go2NextAnime(int i) {
        // This runs before the lookup, so the flag compared below is whatever is current after
        // this call.
        changeAnimeFlag(m_animeStatus[i]);
        // デフォルトはnullアニメーション
        int data = 0xffff;

        // The first entry whose flag equals m_AnimeNextFlag wins. With no match the slot becomes
        // 0xffff.
        for (int j = 0; j < ANIME_NEXT[m_animeStatus[i]].length; j++) {
            data = ANIME_NEXT[m_animeStatus[i]][j][0];
            // 次の条件が設定されていなければ無視
            if (data == 0xffff) {
                continue;
            }

            int flag = ANIME_NEXT[m_animeStatus[i]][j][1];

            if (m_AnimeNextFlag == flag) {
                break;
            }

            // Without this reset, a non-matching last entry would leak its id into setAnime.
            data = 0xffff;
        }
        setAnime(i, data);
    }

    public void go2NextAnimeSet() {
        // デフォルトはnullアニメーション
        int data = 0xffff;

        // These clean-ups depend on the set that is ending, so they must run before setAnimeSet
        // replaces m_nowAnimeSet.
        if ((m_nowAnimeSet == 11 || m_nowAnimeSet == 17) && lot_atari == false) {
            clearimageReach();
        }

        if (m_nowAnimeSet == 21) {
            clearImageScene(8);
            System.gc();

            stopBGM();
            if (demoFlg == false) {
                kakuJitan = 1;
                seStopFlg = false;

                atariPict = 10;
                datagrafStart();
                datagrafEnd();
            }
        }

        if (m_nowAnimeSet == 25) {
            clearimage(83);
        }

        // Same selection rule as go2NextAnime, using m_AnimeSetNextFlag.
        for (int i = 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++) {
            data = ANIMESET_NEXT[m_nowAnimeSet][i][0];
            // 次の条件が設定されていなければ無視
            if (data == 0xffff) {
                continue;
            }

            int flag = ANIMESET_NEXT[m_nowAnimeSet][i][1];

            if (m_AnimeSetNextFlag == flag) {
                break;
            }

            data = 0xffff;
        }

        setAnimeSet(data);

    }

    /**
     * Clears the accumulated offsets of every movement slot named by this animation's object sets;
     * 0xff means none. Ids 45, 60–63, 66–68 and 74–75 keep their offsets.
     */
    public void initField(int data) {

        if ((data >= 60 && data <= 63) || (data >= 66 && data <= 68) || (data > 73 && data <= 75) || data == 45) {
        } else {
            int animeNum = ANIME[data].length;
            for (int ani = 0; ani < animeNum; ani++) {
                int setNum = OBJSET[ANIME[data][ani][0]].length;
                for (int set = 0; set < setNum; set++) {
                    int mov = OBJSET[ANIME[data][ani][0]][set][3];
                    if (mov == 0xff) {
                        continue;
                    }
                    m_animeMov[mov][0] = 0;
                    m_animeMov[mov][1] = 0;
                }
            }
        }
    }

    public void drawAnimeAll(Canvas g) {

        if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {
            if (bg_x >= 0) {
                if (bg_imgID == 16) {
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 7, 140, 84 - bg_y);
                } else {
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 0, 140, 84 - bg_y);
                }
            }
            if (bg_x < 0) {
                if (bg_imgID == 16) {
                    drawImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 7, 140 - bg_x2, 84 - bg_y);
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 7, bg_x2, 84 - bg_y);
                } else {
                    drawImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 0, 140 - bg_x2, 84 - bg_y);
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 0, bg_x2, 84 - bg_y);
                }
            }
            // Image 17 covers the top bg_y rows. The source y 55 - bg_y gives 25 at 30 and 0 at
            // 55.
            if (bg_y >= 30) {
                drawImage(g, images[17], 50, 84, 0, 55 - bg_y, 140, bg_y);
            }
        }
        // White fill over the 140x84 window for counts 11–39.
        if (m_nowAnimeSet == 21 && kakuJitan == 1 && m_animeEndCount > 10 && m_animeEndCount < 40) {
            setColor(g, 0xffffff);
            fillRect(g, 50, 84, 140, 84);
        }

        if (m_nowAnimeSet != 0xffff) {
            for (int i = 0; i < 16; i++) {

                // Crossfade drawn just before slot 7, so slot 7 and later slots appear above it.
                // Each step is ±31 every third count, clamped to 0–255; from 0, ratio reaches 255
                // in 9 steps.
                if (i == 7 && m_nowAnimeSet == 23 && m_animeEndCount >= 54) {

                    if (m_animeEndCount % 3 == 0) {
                        ratio += 31;
                        ratio2 -= 31;
                    }
                    if (ratio >= 255) {
                        ratio = 255;
                    }
                    if (ratio2 <= 0) {
                        ratio2 = 0;
                    }

                    if (bg_x >= 0) {
                        drawRopImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 0, 140, 84 - bg_y, ratio, ratio2);
                    }
                    if (bg_x < 0) {
                        drawRopImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 0, 140 - bg_x2, 84 - bg_y, ratio, ratio2);
                        drawRopImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 0, bg_x2, 84 - bg_y, ratio, ratio2);
                    }
                    if (bg_y >= 30) {
                        drawRopImage(g, images[17], 50, 84, 0, 55 - bg_y, 140, bg_y, ratio, ratio2);
                    }
                }

                // 描画
                if (m_animeStatus[i] != 0xffff) {
                    try {
                        drawAnime(i, g);
                    } catch (Exception e0) {
                    }
                }

                // Reel symbols are drawn after slot 6, layering them between slots 6 and 7.
                if (i == 6) {
                    if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {
                        if (m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22) {
                            hart_ox = 0;
                        } else {
                            hart_ox = 24;
                            int objset_y = 0;
                            int wakugaiHosei_x = 0;
                            int wakugaiHosei_y = 0;
                            // The cycle of 8 counts maps to frame rows 13,13,31,31,49,49,31,31.
                            // The branch using it needs count >= 30, so no negative remainder is
                            // used.
                            int aec = (m_animeEndCount - 30) % 8;

                            int ref;

                            for (int k = 0; k < 3; k++) {
                                for (int l = 0; l < 4; l++) {
                                    // Reels 0 and 2 share the NUM_OBJ[0] base.
                                    ref = reelInfo[k][l][0] - NUM_OBJ[k % 2][0];

                                    if (m_nowAnimeSet == 18) {
                                        objset_y = 0;
                                        wakugaiHosei_x = 0;
                                        wakugaiHosei_y = 0;
                                        // In set 18, counts 30–47, the winning symbol uses a 20x18
                                        // frame shifted left and up by 3 and 2 to stay centred.
                                        if (m_animeEndCount >= 30 && m_animeEndCount < 30 + 18 && ref == atariPict) {
                                            if (aec == 0 || aec == 1) {
                                                objset_y = 13;
                                            }
                                            if (aec == 2 || aec == 3 || aec == 6 || aec == 7) {
                                                objset_y = 31;
                                            }
                                            if (aec == 4 || aec == 5) {
                                                objset_y = 49;
                                            }
                                            wakugaiHosei_x = 6;
                                            wakugaiHosei_y = 5;
                                        } else if ((m_animeEndCount >= 0 && k == 0) || (m_animeEndCount >= 10 && k == 1) || (m_animeEndCount >= 20 && k == 2)) {
                                            if (ref == atariPict && m_animeEndCount < 30 + 18) {
                                                objset_y = 13;
                                                wakugaiHosei_x = 6;
                                                wakugaiHosei_y = 5;
                                            }
                                        }
                                    }
                                    if (m_nowAnimeSet == 19) {
                                        drawImageScene(g, 82, reelInfo[k][l][1] + 20, reelInfo[k][l][2] - 6, ((hartCnt >> 2) * 17), 0, 17, 16, ref, k, 1);
                                    }
                                    // Symbols sit side by side at a 14-pixel pitch, or 20 when
                                    // enlarged.
                                    drawImageScene(g, 6, (reelInfo[k][l][1] + 48) - (wakugaiHosei_x >> 1), reelInfo[k][l][2] - (wakugaiHosei_y >> 1), ref * (14 + wakugaiHosei_x), objset_y, 14 + wakugaiHosei_x, 13 + wakugaiHosei_y, ref, k + 1, 1);

                                    //リーチ演出描画スタート
                                    if (reelAnim[2][3] != 0) {
                                        if (((ref == atariPict || (atariPict == 9 && ref == 3)) && m_nowAnimeSet == 23) || (reelAnim[2][3] == 2 && k == 1) || (reelAnim[2][3] == 2 && (m_nowAnimeSet == 19 || m_nowAnimeSet == 21))) {

                                            // Symbol 9 is drawn with the art of symbol 3.
                                            if (ref == 9) {
                                                ref = 3;
                                            }

                                            if (lot_reach == 3 && (m_nowAnimeSet == 9 || m_nowAnimeSet == 10) && lot_line == 0 && reelInfo[k][l][1] < 96) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_line == 1 && reelInfo[k][l][1] > 56 && reelInfo[k][l][1] < 136) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_line == 2 && reelInfo[k][l][1] > 96) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_reach != 3) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            }

                                        }
                                        //リーチ演出描画エンド
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The heart counter has a period of 16 draws. In sets 9–10 with lot_reach 4 or 5 it steps
        // by 2 and stays even, so 4, 8, 12 and 16 are still hit. x goes 140, 148, 156, 148 plus
        // hart_ox.
        hartCnt++;
        if (m_nowAnimeSet >= 9 && m_nowAnimeSet <= 10 && (lot_reach == 4 || lot_reach == 5)) {
            if (hartCnt % 2 == 1) {
                hartCnt++;
            }
        }
        if (hartCnt == 4) {
            OBJECT[20][1] = 140 + hart_ox;
        } else if (hartCnt == 8) {
            OBJECT[20][1] = 140 + 8 + hart_ox;
        } else if (hartCnt == 12) {
            OBJECT[20][1] = 140 + 16 + hart_ox;
        } else if (hartCnt == 16) {
            OBJECT[20][1] = 140 + 8 + hart_ox;
            hartCnt = 0;
        }
        if (hartStopFlg) {
            OBJECT[20][1] = 140;
        }
    }

    public void setAnime(int index, int data) {
        // 0xffff clears the slot without touching offsets. Otherwise offsets are reset before
        // motion 0 starts.
        if (data != 0xffff) {
            initField(data);
        }
        m_animeStatus[index] = data;
        m_animeMotion[index] = 0;
        m_animeCount[index] = 0;
        m_animeRoopCount[index] = 0;
    }

	/*******************************************************************/
	/**
		メインモード
	*/
	/*******************************************************************/
	// ゲーム関係

	public byte n_horyuu;

	public int reelSection;

	public int m_animeReachChar;

	public int m_animeReachCharMotion;

	public int m_animeReachCharCount;
	// パレットデータ

	public final int[][] paletteData = {
			{},
			{0xE03030, 0xFFFFFF},
			{0x3050E0, 0xFFFFFF},
			{0x30A040, 0xFFFFFF},
			{0xE08020, 0xFFFFFF},
			{0x20A0C0, 0xFFFFFF},
			{0x808080, 0xFFFFFF},
			{0xC04040, 0xFFFFFF},
			{0x4040C0, 0xFFFFFF},
			{0xE0C000, 0x000000},
			{0xC000C0, 0xFFFFFF}
	};

	/*******************************************************************/
	/**
		アニメーションセット
		@param c アニメーションセット
	*/
	/*******************************************************************/
	public void setAnimeSet(int c) {
		switch(c) {
		case 2:
			// Base length 80. It is shortened to 20 when kakuJitan is 0 and two or more are held,
			// or to 4 when kakuJitan is nonzero and any are held.
			ANIMESET_END[2] = 80;
			if(kakuJitan == 0) {
				if(n_horyuu >= 2)
					ANIMESET_END[2] = 20;
			}
			else {
				if(n_horyuu >= 1)
					ANIMESET_END[2] = 4;
			}
			break;
		case 3:
			reelSection = 0;
			break;
		case 4:
			int[] normal_end = {
				0,0,0,0,0,0,0,0,0,0
			};
			normal_end[0] = 30;
			normal_end[1] = 40;
			normal_end[2] = 50;
			normal_end[3] = 60;
			normal_end[4] = 70;
			normal_end[5] = 80;
			normal_end[6] = 90;
			normal_end[8] = 10;
			normal_end[9] = 20;
			if(lot_reach == 1) {
				if(lot_atari && lot_saisido == 4) {
					n_saisidoHosei = Math.abs(random.nextInt()) % 10;
					// _rnd is in 0..240. Below 19, the correction becomes the picture before
					// atariPict, wrapping so that 0 gives 9. From 19 to 36 it equals atariPict.
					// From 37 to 132 the random value kept. Every value below 133 marks a slide
					// (n_saisidoZurasi 1).
					int _rnd = Math.abs(random.nextInt()) % 241;
					n_saisidoZurasi = 0;
					if (_rnd < 133) {
						n_saisidoZurasi = 1;
						if(_rnd < 19) {
							n_saisidoHosei = ((atariPict - 1) +10)% 10;
						}
						else if (_rnd < 37) {
							n_saisidoHosei = atariPict;
						}
					}
					if(n_saisidoZurasi == 0) {
						// Without a slide, the correction may not match stopPict[0] or atariPict,
						// and atariPict 3 or 9 always forces this. It then moves two pictures past
						// atariPict, so 9 gives 1. After this it never equals atariPict.
						if(stopPict[0] == n_saisidoHosei || atariPict == n_saisidoHosei || atariPict == 3 || atariPict == 9) {
							n_saisidoHosei = (atariPict + 2 +10)% 10;
						}
					}
					// The end count is 127 plus normal_end[n_saisidoHosei]. Index 7 is never
					// assigned, so it stays 0. For example, n_saisidoHosei 3 gives 60 + 122 + 5 =
					// 187, and n_saisidoHosei 7 gives 127.
					ANIMESET_END[4] = normal_end[ n_saisidoHosei%10 ] + 122 + 5;
				}
				else {
					ANIMESET_END[4] = normal_end[ (atariPict)%10 ] + 122 + 5;
				}

				if(lot_atari) {
					if(lot_line == 0) ANIMESET_END[4] += 5;
					if(lot_line == 2) ANIMESET_END[4] -= 5;

					if(lot_saisido == 4) {
						if(n_saisidoZurasi == 0) {
							if(n_saisidoHosei >= atariPict) {
								// Distance in steps of 8. With atariPict 2 and correction 5 this
								// gives (10 - 3) * 8 = 56. With atariPict 5 and correction 2 the
								// else branch gives 3 * 8 = 24.
								ANIMESET_END[6] = (10 - Math.abs(atariPict - n_saisidoHosei)) * 8;
							}
							else {
								ANIMESET_END[6] = (Math.abs(atariPict - n_saisidoHosei)) * 8;
							}
						}
						else {
							ANIMESET_END[4] += 5;
							if(n_saisidoHosei >= atariPict) {
								// A slide counts one step fewer plus 4. With atariPict 2 and
								// correction 5 this gives (9 - 3) * 8 + 4 = 52. An equal value
								// gives 76.
								ANIMESET_END[7] = (9 - Math.abs(atariPict - n_saisidoHosei)) * 8 + 4;
							}
							else {
								if((atariPict - n_saisidoHosei) == 1) {
									ANIMESET_END[7] = 4;
								}
								else {
									ANIMESET_END[7] = (Math.abs(atariPict - n_saisidoHosei) - 1) * 8 + 4;
								}
							}
						}
					}
				}
				else {
					if(lot_line == 13 || lot_line == 12) {
						ANIMESET_END[4] -= 5;
					}

					if(lot_line == 14 || lot_line == 11 || lot_line == 0 || lot_line == 2) {
						ANIMESET_END[4] += 5;
					}

					if(lot_line == 3 || lot_line == 4 || lot_line == 17 || lot_line == 18 || lot_line == 1) {
						ANIMESET_END[4] += 10;
					}

					// Picture 6 on these lines cancels the long stop. From the else branch above,
					// 90 + 127 + 10 - 100 = 127.
					if(((lot_line == 17) && (atariPict == 6)) || ((lot_line == 18) && (atariPict == 6)) || ((lot_line == 1) && (atariPict == 6)) || ((lot_line == 3) && (atariPict == 6)) || ((lot_line == 4) && (atariPict == 6))) {
						ANIMESET_END[4] -= 100;
					}
				}
			}
			// These two checks run last, so they replace every adjustment above. tokakuAnimeFlg
			// wins over a reach of 2 to 7.
			if(lot_reach >= 2 && lot_reach <= 7) {
				ANIMESET_END[4] = 122;
			}
			if(tokakuAnimeFlg) {
				ANIMESET_END[4] = 317;
			}
			break;
		case 10:
			ANIMESET_END[c] = 60;
			if( !lot_atari ) {
				if(lot_SorW == 0) {
					if(lot_line == 15 || lot_line == 16 || lot_line == 13) {
						ANIMESET_END[c] -= 20;
					}

					if(lot_line == 17 || lot_line == 18 || lot_line == 14) {
						ANIMESET_END[c] += 20;
					}
				}

				if(lot_SorW == 1){
					if((lot_line == 11) && (stopPict[0] == 0)) {
						ANIMESET_END[c] = 160;
					}
					else if(lot_ura4Flg) {
						ANIMESET_END[c] = 40;
						if(lot_reelHosei) ANIMESET_END[c] += 40;
					}
					else {
						if(lot_line == 11) {
							ANIMESET_END[c] = 80;
						}
						else if( lot_line == 12 ) {
							ANIMESET_END[c] = 40;
						}
						if(lot_reelHosei) {
							ANIMESET_END[c] += 40;
						}
					}
				}
			} /* if( !lot_atari ) */
			if(lot_atari) {
				if(lot_SorW == 1) {
					if((lot_line == 3) && (stopPict[0] == 0)) {
						ANIMESET_END[c] = 140;
					}
					else if((lot_line == 4) || ((atariPict == 9) && ((stopPict[0] == 3) || (stopPict[0] == 4)))) {
						ANIMESET_END[c] = 60;
					}
					else if((lot_line == 3) || ((stopPict[1] == 9) && (stopPict[0] == 4))) {
						ANIMESET_END[c] = 100;
					}
				}
				// The lot_saisido adjustment applies after the override chosen by lot_SorW. For
				// example, 140 becomes 120.
				if(lot_saisido == 1) ANIMESET_END[c] -= 20;
				if(lot_saisido == 2 || lot_saisido == 3) ANIMESET_END[c] += 20;
			}
			break;

		case 9:
			ANIMESET_SOUND[9][1][1] = 35;
			if(lot_reach == 2 || lot_reach == 3) {
				ANIMESET_SOUND[9][1][1] = 65;
			}
			ANIMESET_END[c] = 85;
			if(lot_4Flg) {
				if(stopPict[0] == 3 && lot_SorW == 1){
					ANIMESET_END[c] = 115;
					// The break keeps 115, because the assignment of 125 would otherwise overwrite
					// it.
					break;
				}
				ANIMESET_END[c] = 125;
			}
			break;
		case 16:
			if(stopPict[0] == 3 && lot_line == 3 && lot_ura4Flg) {
				ANIMESET_END[c] = 24;
			}
			else if(stopPict[0] == 4 && lot_line == 4 && lot_ura4Flg) {
				ANIMESET_END[c] = 40;
			}
			else if((stopPict[0] % 2) == 0 && lot_line == 4) {
				ANIMESET_END[c] = 8;
			}
			else {
				ANIMESET_END[c] = 72;
			}
			break;
		case 21:
			ANIMESET_END[c] = 200;
			break;
		case 20:
			ANIMESET_END[c] = 76;
			if(lot_saichuFlg == 1) {
				ANIMESET_END[c] = 96;
			}

			reelSection = 0;
			break;
		default:
			break;
		}

		if(c == 11 || c == 5) {
			reelSection = 0;
		}
		m_nowAnimeSet = c;

		/* 初起時はアニメを設定しない */
		if( m_nowAnimeSet != 0xffff ) {
			for(int i=0;i < ANIMESET[c].length;i++) {
				// Slots refused here keep the animation already running in them. For example,
				// slots 2 and 7 were set by set 9 for reach 4 and 5.
				if( animeSetFlg( c,i )) {
					setAnime( i, ANIMESET[c][i][0][0] );
				}
			}
		}

		// The condition-specific setup runs after the default slots, so its setAnime calls replace
		// those defaults. It may also rewrite the end counts of 5, 8, 11 and 17.
		m_animeEndCount = 0;
		jyokenAnimeSet( c );
		setStopPict( m_nowAnimeSet );
		changeAsetFlag( m_nowAnimeSet );
		return;
	}
	
	/*******************************************************************/
	/**
		@return アニメを設定するならtrue
		@param id ID
		@param num 番号
	*/
	/*******************************************************************/
	public boolean animeSetFlg(int id, int num) {
		boolean _ret = true;
		// False only when the set id, a reach of 4 or 5, and slot 2, 4, 6 or 7 all match.
		if( (( id == 10 ) || ( id == 13 ) || ( id == 14 ) || ( id == 12 )) &&
			( ( lot_reach == 4 ) || ( lot_reach == 5 ) ) && (( num == 2 ) || ( num == 7 ) || ( num == 4 ) || ( num == 6 )) ) {
			
			_ret = false;
			
		}
		return _ret;
	}

	/*******************************************************************/
	/**
		
		@return void
		@param	id	対応ID
	*/
	/*******************************************************************/
	public void jyokenAnimeSet(int id) {
		int i = 0;
		if(id == 4 ) {
			if(lot_callReach == 1) {
				int _dat1 = 0;
				int[][] yokokuPos = {
					{
						88,84 /* osu */,
						50,108/* mawari */,
						140,108/* migi */,
						89,112 /* naka */
					},
					{
						50,84 /* osu */,
						50,132 /* mawari */,
						140,84 /* migi */,
						128,112	/* naka */
					}
				};


				if(lot_line == 1 ||  lot_line == 13 || lot_line == 14) {
					_dat1 = 1;
				}
				else {
					_dat1 = 0;
				}
				for(i=0;i<7;i++) {
					if(i < 2) {
						ANIME[48][i][1] = yokokuPos[_dat1][0];
						ANIME[48][i][2] = yokokuPos[_dat1][1];
					}
					if (i < 4) {
						ANIME[49][i][1] = yokokuPos[_dat1][2];
						ANIME[49][i][2] = yokokuPos[_dat1][3];
						ANIME[50][i][1] = yokokuPos[_dat1][4];
						ANIME[50][i][2] = yokokuPos[_dat1][5];
					}
					ANIME[51][i][1] = yokokuPos[_dat1][6];
					ANIME[51][i][2] = yokokuPos[_dat1][7];
				}
				setAnime(7,52);
				setAnime(8,53);
				setAnime(9,54);
				setAnime(10,55);
			}
			if(lot_callReach == 2) {
				setAnime(3,57);
			}
			if(lot_callReach == 3) {
				setAnime(3,58);
			}
		}
		if(id == 5) {
			ANIMESET_END[id] = 40;
			if(lot_saichuFlg == 1 && lot_saisido == 0) {
				ANIMESET_END[id] = 50;
			}
		}
		if(id == 8) {
			ANIMESET_END[id] = 30;
			if(lot_saichuFlg == 1) {
				ANIMESET_END[id] = 40;
			}
		}
		
		if(id == 5) {
			ANIMESET_END[id] = 40;
			if(lot_saichuFlg == 1 && lot_saisido == 0) {
				ANIMESET_END[id] = 50;
			}
		}


		if(id == 9) {
			if(lot_reach == 2 || lot_reach == 3) {
				int _dat2 = 0;
				int _dat3 = 0;

				if(lot_line == 1 ||  lot_line == 13 || lot_line == 14) {
					_dat2 = -5;
					_dat3 = 65;
				}
				else if(lot_line == 0 || lot_line == 15 || lot_line == 17) {
					_dat2 = -7;
					_dat3 = 30;
				}
				else {
					_dat2 = -3;
					_dat3 = 100;
				}

				for(i=0;i<4;i++) {
					ANIME[65][i][1] = _dat3;
					if(i < 3) {
						// ANIME[59][i][4] must hold valid ANIME_MOV indices for rows 0 to 2.
						ANIME_MOV[ANIME[59][i][4]][4][0] = _dat2;
					}
				}

				setAnime(2,64);
				setAnime(3,59);

				if(lot_reach == 3) {
					OBJSET[39][0][1] = 16;
					OBJSET[40][0][1] = 0;
					OBJSET[41][0][1] = -37;
					OBJSET[42][0][1] = -37;OBJSET[42][1][1] = -55;
					OBJSET[43][0][1] = -37;OBJSET[43][1][1] = -61;
					OBJSET[44][0][1] = -37;OBJSET[44][1][1] = -60;
					OBJSET[45][0][1] = -37;
					OBJSET[46][0][1] = -37;OBJSET[46][1][1] = 11;
					OBJSET[47][0][1] = -37;OBJSET[47][1][1] = 12;
				}
			}
			if(lot_reach == 4 || lot_reach == 5) {
				// paletteData must have at least kakuJitan + 4 rows.
				images[16] = loadImage(16,paletteData[kakuJitan + 3],0);
				setAnime(2,69);
				setAnime(7,70);
			}
			if(lot_reach == 5) {
				setAnime(3,73);
			}
			if(lot_reach == 6) {
				setAnime(3,76);
				setAnime(7,92);
			}
			if(lot_reach == 7) {
				setAnime(3,87);
			}
		}


		if(( id == 10 )|| ( id == 13 ) || ( id == 14 ) || ( id == 12 )) {
			if(lot_reach == 2) {
				setAnime(3,61);
				if(id != 10) {
					// setAnime is called first, then its motion and count are overwritten with the
					// saved values. Set 10 is the only one that keeps the fresh start for reach 2.
					m_animeMotion[3] = m_animeMotionBak[3];
					m_animeCount[3] = m_animeCountBak[3];
				}
			}
			if(lot_reach == 3) {
				setAnime(3,67);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
			}
			if(lot_reach == 5) {
				setAnime(3,74);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
			}
			if(lot_reach == 6) {
				setAnime(3,79);
				setAnime(7,93);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
				m_animeMotion[7] = m_animeMotionBak[7];
				m_animeCount[7] = m_animeCountBak[7];
			}
			if(lot_reach == 7) {
				setAnime(3,89);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
			}
		}
		if(  id == 11 || id == 17 ) {
			ANIMESET_END[id] = 40;
			if(lot_atari) {
				ANIMESET_END[id] = 50;
			}

			if( lot_atari == false || ( lot_reach == 4 || lot_reach == 5 ) ) {
				setAction(1,		1);
				setAction(14,		0);
				setAction(0,		2);
			}
			if(lot_reach == 2) {
				if(lot_atari) {
					setAnime(3,63);
					setAnime(7,65);
					setAction(6,		1);
					OBJSET[27][0][1] = -10;OBJSET[27][1][1] = -20;										//Tora1
					OBJSET[28][0][1] = -14;OBJSET[28][1][1] = -28;										//Tora2
					OBJSET[29][0][1] = -14;OBJSET[29][1][1] = -20;										//Tora3
					OBJSET[30][0][1] = -42;																//ML

					OBJSET[31][0][1] = -20;OBJSET[31][1][1] = -47;										//ML
				}
				if(lot_atari == false) {
					setAnime(3,62);
					if(lot_line == 13 || lot_line == 15 || lot_line == 16) {
						m_animeMotion[3] = 1;
					}
				}
			}
			if(lot_reach == 3) {
				setAction(2,		1);
				setAction(0,		2);
				setAnime(3,68);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
			}
			if(lot_reach == 4 || lot_reach == 5) {
				if(kakuJitan == 0) {
					// When kakuJitan is 0 no palette is passed; otherwise row kakuJitan is used.
					images[16] = loadImage(16,null,0);
				}
				if(kakuJitan != 0) {
					images[16] = loadImage(16,paletteData[kakuJitan],0);
				}
			}

			if(lot_reach == 5) {
				setAnime(3,75);
			}
			if(lot_reach == 6) {
				if(lot_atari == false) {
					setAnime(3,82);
				}
				else if(id == 11 && lot_saichuFlg == 1) {
					setAnime(3,85);
					// Replaces the 40 or 50 chosen at the top of this block.
					ANIMESET_END[11] = 22;
				}
				else {
					setAnime(3,83);
				}
			}
			if(( id == 11 ) &&  lot_reach == 7 ) {
				setAnime(3,91);
			}
		}
		if(id == 16) {
			setAnime(3,85);
			m_animeMotion[3] = m_animeMotionBak[3];
			m_animeCount[3] = m_animeCountBak[3];
		}

		if(id == 17) {
			ANIMESET_END[11] = 50;
		}

		if( id == 23 || id == 15) {
			// If no case matches, 0xffff is still passed to setAnime for slot 3 with motion and
			// count 0.
			int _set = 0xffff;
			int _motion = 0;
			int _count = 0;

			if(id == 23) {
				// Both ratios are reset only for set 23.
				ratio2 = 127;
				ratio = 127;
				if(atariPict % 2 == 0) {
					setAnime(12,100);
				}
			}
			if(lot_reach == 2) {
				_set = 63;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}
			else if(lot_reach == 3) {
				_set = 68;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}
			else if(lot_reach == 5) {
				_set = 75;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}
			else if(lot_reach == 6) {
				_set = 84;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}
			else if(lot_reach == 7) {
				_set = 91;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}
			else if(tokakuAnimeFlg) {
				_set = 96;
				_motion = m_animeMotionBak[3];
				_count = m_animeCountBak[3];
			}

			m_animeReachChar = _set;
			m_animeReachCharMotion = _motion;
			m_animeReachCharCount = _count;

			setAnime(3,m_animeReachChar);
			m_animeMotion[3] = m_animeReachCharMotion;
			m_animeCount[3] = m_animeReachCharCount;
		}

		if(id == 24) {
			if(lot_saichuFlg != 2) {
				if(atariPict % 2 == 0) {
					setAnime(6,122);
				}
				if(atariPict % 2 != 0) {
					setAnime(6,120);
				}
			}
			if(lot_saichuFlg == 2) {
				setAnime(4,117);
				setAnime(5,115);
				setAnime(6,124);
			}
		}
		if(id == 21) {
			if(kakuJitan == 1) {
				setAnime(3,141);
			}
			if(kakuJitan != 1) {
				setAnime(3,96);
				m_animeMotion[3] = m_animeMotionBak[3];
				m_animeCount[3] = m_animeCountBak[3];
			}
		}

		return;
	}

	/*******************************************************************/
	/**
	
		@return void
		@param now int
	*/
	/*******************************************************************/
	public void changeAnimeFlag( int now ) {
		m_AnimeNextFlag = 0;
		if( now == 30 || now == 31 || now == 32 ) {
			if( lot_line == 21 ) {			/* 左はずれ */
				m_AnimeNextFlag = 1;
				if( atariPict % 2 != 0 ) m_AnimeNextFlag = 3;
			}
			else if( lot_line == 22 ) {	/* 右はずれ */
				if( atariPict % 2 != 0 ) m_AnimeNextFlag = 2;
			}
			else if( lot_line == 24 || lot_line == 25) {		/* 中はずれ */
				m_AnimeNextFlag = 1;
			}
		}

		if( now == 59 ) {
			if( lot_reach == 3 ) {
				m_AnimeNextFlag = 1;
			}
		}
	}

	/**
	 * Drives the reel animation sets: changeAsetFlag runs once when a set starts, controlAnime once
	 * per tick, drawAnime draws one reel's current frame.
	 */
  public int[][] atariinfo;
  public boolean hosyouFlg;
  public int[] n_eachReach;
  public int n_kakuhen;
  public int n_premiumCnt;
  public int n_reach;
  public int n_tokkakuCnt;
  public boolean titleFlg;

  /**
   * Prepares the set numbered anime. It loads or frees images, sets lamps and actions, and picks
   * the branch in m_AnimeSetNextFlag. Sets with no branch rule leave it at 0.
   */
  public void changeAsetFlag(int anime) {
    // Reset first so a case that assigns nothing gives 0. Within a case, a later assignment wins
    // over an earlier one.
    m_AnimeSetNextFlag = 0;

    switch (anime) {
      case 0: {
        setLampAnime(0);
        setAction(0, 0);
        setAction(0, 1);
        hartStopFlg = false;
        // Slots 85 and 94 are filled only by set 22, so they are freed only when present.
        if (images[85] != null) {
          clearimage(85);
        }

        if (images[94] != null) {
          clearimage(94);
        }

        // The title scene is loaded by set 1 and freed only while titleFlg says it is loaded, so
        // it is never freed twice.
        if (titleFlg) {
          clearImageScene(9);
          titleFlg = false;
        }
        break;
      }

      case 1: {
        loadImageScene(9);
        titleFlg = true;
        break;
      }

      case 2: {
        setLampAnime(1);
        if (titleFlg) {
          titleFlg = false;
          clearImageScene(9);
        }

        if (lot_reach != 0 && lot_reach != 8 && (kakuJitan != 1 || !tokakuAnimeFlg)) {
          m_AnimeSetNextFlag = 1;
        }

        break;
      }

      case 3: {
        if (lot_reach == 8) {
          m_AnimeSetNextFlag = 1;
        }

        // Overrides the lot_reach == 8 branch when both hold.
        if (kakuJitan == 1 && tokakuAnimeFlg) {
          m_AnimeSetNextFlag = 2;
        }
        break;
      }

      case 4: {
        if (lot_reach >= 2 && lot_reach <= 7) {
          m_AnimeSetNextFlag = 1;
        }

        // Takes priority over the lot_reach 2..7 branch.
        if (tokakuAnimeFlg) {
          m_AnimeSetNextFlag = 2;
        }
        break;
      }

      case 5: {
        if (!demoFlg) {
          n_eachReach[0]++;
        }

        // Winning results: saisido 4 gives branch 2, or 3 when n_saisidoZurasi is 1. Otherwise
        // saichuFlg 1 gives 4, and anything else keeps 1.
        if (lot_atari) {
          m_AnimeSetNextFlag = 1;
          if (lot_saisido == 4) {
            m_AnimeSetNextFlag = 2;
            if (n_saisidoZurasi == 1) {
              m_AnimeSetNextFlag = 3;
            }
          } else {
            if (lot_saichuFlg != 1) {
              break;
            }
            m_AnimeSetNextFlag = 4;
          }
        }
        break;
      }

      case 6:
      case 7: {
        setLampAnime(9);
        break;
      }

      case 8: {
        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 9: {
        if (!demoFlg) {
          // Requires lot_reach >= 1. A value of 0 would index -1 and throw. Counters are only
          // advanced outside demo mode.
          n_eachReach[lot_reach - 1]++;
          if (lot_reach == 3 || lot_reach == 5 || lot_reach == 7) {
            n_premiumCnt++;
          }
        }
        // Lamp pairs: reach 2/3 uses lamp 3, 4/5 uses 7, 6/7 uses 5. Other values set no lamp
        // here.
        if (lot_reach == 2 || lot_reach == 3) {
          setLampAnime(3);
        }
        if (lot_reach == 4 || lot_reach == 5) {
          setLampAnime(7);
        }
        if (lot_reach != 6 && lot_reach != 7) {
          break;
        }
        setLampAnime(5);
        break;
      }

      case 10: {
        if (lot_reach == 2 || lot_reach == 3) {
          setLampAnime(4);
        }
        if (lot_reach == 4 || lot_reach == 5) {
          setLampAnime(8);
        }
        if (lot_reach == 6 || lot_reach == 7) {
          setLampAnime(6);
        }
        // saisido 1..3 maps straight to branches 1..3. Any other value leaves 0.
        if (lot_saisido == 1) {
          m_AnimeSetNextFlag = 1;
          break;
        }
        if (lot_saisido == 2) {
          m_AnimeSetNextFlag = 2;
          break;
        }
        if (lot_saisido != 3) {
          break;
        }
        m_AnimeSetNextFlag = 3;
        break;
      }

      case 11: {
        if (lot_reach == 6) {
          if (lot_atari && lot_saichuFlg == 1) {
            images[31] = loadImage(31, null, 0);
          } else {
            images[30] = loadImage(30, null, 0);
          }
        }
        if (lot_atari) {
          m_AnimeSetNextFlag = 1;
          if (lot_saichuFlg == 1) {
            m_AnimeSetNextFlag = 4;
            if (lot_reach == 6) {
              m_AnimeSetNextFlag = 5;
            }
          }
        }
        break;
      }

      case 12:
      case 13:
      case 14:
      case 17:
      default: {
        break;
      }

      case 15: {
        setLampAnime(9);
        // atariPict cycles 0..9, wrapping 9 back to 0.
        if (atariPict == 9) {
          atariPict = 0;
        } else {
          atariPict = atariPict + 1;
        }
        images[33] = loadImage(33, null, 0);
        break;
      }

      case 16: {
        setLampAnime(9);
        if (stopPict[0] % 2 == 0 && lot_line == 4) {
          lot_line = 3;
        } else {
          lot_line = 4;
        }

        if (atariPict == 9) {
          if (lot_line == 3) {
            atariPict = 4;
          } else {
            atariPict = 2;
          }
        } else if (lot_line == 3) {
          atariPict = atariPict + 1;
        } else {
          atariPict = atariPict - 1;
        }
        break;
      }

      case 18: {
        setLampAnime(9);
        if (!demoFlg) {
          n_eachReach[7]++;
          n_premiumCnt++;
        }

        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 19: {
        setLampAnime(13);
        loadImageScene(8);
        break;
      }

      case 20: {
        setLampAnime(14);
        setAction(1, 1);
        setAction(14, 0);
        setAction(0, 2);
        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 21: {
        setLampAnime(15);
        if (kakuJitan == 1) {
          loadImageScene(8);
        }
        setAction(0, 0);
        setAction(0, 1);
        if (!demoFlg) {
          if (lot_reach == 1) {
            n_eachReach[0]++;
          }
          n_tokkakuCnt++;
        }
        break;
      }

      case 22: {
        images[85] = loadImage(85, null, 0);
        // Slot 94 holds image 85 recoloured with palette 10, not image 94.
        images[94] = loadImage(85, paletteData[10], 0);
        break;
      }

      case 23: {
        seStopFlg = false;
        setLampAnime(10);
        setAction(3, 0);
        setAction(3, 1);
        setAction(4, 2);
        if (lot_saichuFlg == 1) {
          clearimage(33);
        }
        loadImageScene(1);
        // Palette follows kakuJitan: 1 uses palette 7, 2 uses palette 8.
        images[17] = loadImage(17, paletteData[kakuJitan + 6], 0);
        if (atariPict % 2 == 0) {
          images[72] = loadImage(72, null, 0);
          images[78] = loadImage(78, paletteData[9], 0);
        }
        if (atariPict % 2 != 0) {
          images[78] = loadImage(78, null, 0);
        }
        loadImageScene(2);
        if (atariPict == 9) {
          OBJECT[229][1] = 66;
          OBJECT[229][2] = 0;
        } else {
          // Source x steps 22 per symbol and wraps after 6. Symbols 6..8 come from the row at y
          // 38, and 9 is fixed at (66, 0). For example, atariPict 7 gives x 154 % 132 = 22, y 38.
          OBJECT[229][1] = atariPict * 22 % 132;
          if (atariPict >= 6) {
            OBJECT[229][2] = 38;
          } else {
            OBJECT[229][2] = 0;
          }
        }
        if (!demoFlg) {
          datagrafStart();
        }
        break;
      }

      case 24: {
        clearimageReach();
        clearImageScene(1);
        // Image 72 was loaded in set 23 only for even atariPict.
        clearimage(72);
        if (!isAtariCutFlg()) {
          launchAppliNormal(0);
        } else {
          setLampAnime(12);
          if (atariPict % 2 == 0) {
            images[77] = loadImage(77, null, 0);
          }
          if (atariPict % 2 != 0) {
            images[76] = loadImage(76, null, 0);
          }
          // Loaded whatever the parity of atariPict, in addition to 76 or 77 above.
          if (lot_saichuFlg == 2) {
            images[77] = loadImage(77, null, 0);
            images[80] = loadImage(80, null, 0);
          }
          hosyouFlg = true;
        }
        break;
      }

      case 25: {
        clearImageScene(3);
        // Odd atariPict without saichuFlg 2 gives kakuJitan 2. Everything else gives kakuJitan 1,
        // with the matching palette on image 16.
        if (atariPict % 2 != 0 && lot_saichuFlg != 2) {
          kakuJitan = 2;
          images[16] = loadImage(16, paletteData[2], 0);
        } else {
          kakuJitan = 1;
          images[16] = loadImage(16, paletteData[1], 0);
          if (lot_saichuFlg == 2) {
            n_kakuhen++;
            // Capped so the count stays at most 99.
            if (n_kakuhen > 99) {
              n_kakuhen = 99;
            }
            atariinfo[0][1] = 1;
          }
        }
        datagrafEnd();
        bg_y = 0;
        hartStopFlg = false;
        setAction(0, 2);
      }
    }
  }

  /**
   * Draws every object of the current frame of reel reelnum. For reels 4..6 it also records each
   * drawn number symbol in reelInfo, in drawing order.
   */
  public void drawAnime(int reelnum, Canvas g) {
    int i = 0; int reelPal = 0;

    reelPal = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][0];
    // Object sets 132..149 have an alternate variant 18 entries later
    if (reelPal >= 132 && reelPal <= 149 && tokakuAnimeFlg && kakuJitan == 1) {
      reelPal += 18;
    }
    for (int setObj = 0; setObj < OBJSET[reelPal].length; setObj++) {
      int objNum = OBJSET[reelPal][setObj][0];
      int dx = OBJSET[reelPal][setObj][1];
      int dy = OBJSET[reelPal][setObj][2];
      int mtd = OBJSET[reelPal][setObj][3];
      // 255 marks an object with no movement offset. Any other value indexes m_animeMov.
      if (mtd != 255) {
        dx += m_animeMov[mtd][0];
        dy += m_animeMov[mtd][1];
      }
      int ax = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][1];
      int ay = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][2];
      int img = OBJECT[objNum][0];
      int ix = OBJECT[objNum][1];
      int iy = OBJECT[objNum][2];
      int iw = OBJECT[objNum][3];
      int ih = OBJECT[objNum][4];
      // Shake the winning symbol horizontally for a short span
      if (m_nowAnimeSet == 18 && m_animeEndCount >= 35 && m_animeEndCount <= 50 && (objNum == atariPict || objNum - 10 == atariPict)) {
        if (m_animeEndCount % 2 == 0) {
          dx--;
        } else {
          dx++;
        }
      }
      // Record positions of number symbols drawn on the reels
      if ((objNum >= NUM_OBJ[0][0] && objNum <= NUM_OBJ[0][9] || objNum >= NUM_OBJ[1][0] && objNum <= NUM_OBJ[1][9]) && reelnum >= 4 && reelnum <= 6) {
        // i counts only recorded symbols, so reelInfo rows fill from 0 without gaps.
        reelInfo[reelnum - 4][i][0] = objNum;
        reelInfo[reelnum - 4][i][1] = ax + dx;
        reelInfo[reelnum - 4][i][2] = ay + dy;
        i++;
      }
      // A failing object is skipped so the remaining objects of the set are still drawn.
      try {
        drawImageScene(g, img, ax + dx, ay + dy, ix, iy, iw, ih, objNum, reelPal, 0);
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Runs one tick of the current set. 65535 means no set is active, and then nothing happens. Each
   * case fires its events on exact m_animeEndCount values.
   */
  public void controlAnime() {
    if (m_nowAnimeSet != 65535) {
      switch (m_nowAnimeSet) {
        default: {
          break;
        }

        case 1: {
          // Every second tick the x offset steps 0, 70, 140, 0. Object 322 must be updated before
          // it is copied to 323..330.
          if (m_animeEndCount % 2 == 0) {
            // Advance the frame offset and share it with the linked objects
            OBJECT[322][1] += 70;
            OBJECT[322][1] = OBJECT[322][1] % 210;
            int[] obj323 = OBJECT[323];
            int[] obj324 = OBJECT[324];
            int[] obj325 = OBJECT[325];
            int[] obj326 = OBJECT[326];
            int frameX = OBJECT[322][1];
            obj326[1] = frameX;
            obj325[1] = frameX;
            obj324[1] = frameX;
            obj323[1] = frameX;
            int[] obj327 = OBJECT[327];
            int[] obj328 = OBJECT[328];
            int[] obj329 = OBJECT[329];
            int[] obj330 = OBJECT[330];
            int frameX2 = OBJECT[322][1];
            obj330[1] = frameX2;
            obj329[1] = frameX2;
            obj328[1] = frameX2;
            obj327[1] = frameX2;
          }
          break;
        }

        case 3: {
          if (m_animeEndCount == 80 && !lot_atari) {
            setAction(0, 0);
            setAction(0, 1);
            hartStopFlg = true;
          }
          if (m_animeEndCount != 75 || !tokakuAnimeFlg) {
            break;
          }
          setAction(0, 0);
          setAction(0, 1);
          break;
        }

        case 4: {
          if ((lot_callReach == 2 || lot_callReach == 3) && m_animeEndCount % 2 == 0) {
            // Toggle the frame offset and share it with the linked objects
            int[] obj30 = OBJECT[30];
            // XOR toggles between two values every second tick, for example 0 and 23. Object 30 is
            // updated before it is copied.
            obj30[1] ^= 0x17;
            int[] obj31 = OBJECT[31];
            int[] obj32 = OBJECT[32];
            int[] obj34 = OBJECT[34];
            int frameX = OBJECT[30][1];
            obj34[1] = frameX;
            obj32[1] = frameX;
            obj31[1] = frameX;
            int[] obj35 = OBJECT[35];
            int[] obj36 = OBJECT[36];
            int[] obj37 = OBJECT[37];
            int[] obj33 = OBJECT[33];
            int frameX2 = OBJECT[30][1];
            obj33[1] = frameX2;
            obj37[1] = frameX2;
            obj36[1] = frameX2;
            obj35[1] = frameX2;
          }
          if (m_animeEndCount == 52) {
            if (!demoFlg) {
              n_reach++;
            }
            setLampAnime(2);
            if (lot_reach == 2 || lot_reach == 4 || lot_reach == 3 || lot_reach == 5) {
              if (lot_reach == 2) {
                images[20] = loadImage(20, null, 0);
              }
              if (lot_reach == 3) {
                loadImageScene(4);
              }
              if (lot_reach == 4) {
                images[23] = loadImage(23, null, 0);
              } else if (lot_reach == 5) {
                loadImageScene(5);
              }
            }
            if (lot_reach == 6 || lot_reach == 7) {
              if (lot_reach == 6) {
                loadImageScene(6);
              }
              if (lot_reach == 7) {
                loadImageScene(7);
              }
            }
          }
          if (m_animeEndCount == 60 && lot_callReach == 1) {
            setAction(2, 0);
          }
          if (m_animeEndCount == 107 && lot_callReach == 1) {
            setAction(14, 0);
          }
          if (tokakuAnimeFlg && m_animeEndCount == 237) {
            setLampAnime(13);
            loadImageScene(8);
            setAnime(3, 94);
            // 65535 is the same value that marks no active set in this method.
            setAnime(7, 65535);
          }
          break;
        }

        case 5: {
          if (lot_saichuFlg == 1 || m_animeEndCount != 32 || lot_saisido == 4) {
            break;
          }
          setAction(0, 1);
          setAction(0, 0);
          hartStopFlg = true;
          break;
        }

        case 8: {
          if (lot_saichuFlg == 1 || m_animeEndCount != 12) {
            break;
          }
          setAction(0, 1);
          setAction(0, 0);
          hartStopFlg = true;
          break;
        }

        case 9: {
          if (m_animeEndCount == 19) {
            if (lot_SorW != 0) {
              if (lot_SorW == 1) {
                // Computed at count 19, before the count-25 actions below.
                if (!lot_atari || (lot_line != 4 && !lot_ura4Flg && (lot_line != 3 || stopPict[0] != 0))) {
                  if (lot_4Flg) {
                    if (stopPict[0] == 3) {
                      setLinePict(1, -3);
                    } else {
                      setLinePict(1, -4);
                    }
                  }
                  if (!lot_4Flg) {
                    setLinePict(1, 0);
                  }
                } else {
                  if (lot_4Flg) {
                    setLinePict(1, -3);
                  }
                  if (!lot_4Flg) {
                    if (lot_line == 3 && stopPict[0] == 0) {
                      setLinePict(1, -1);
                    } else {
                      setLinePict(1, 1);
                    }
                  }
                }
                if (lot_atari) {
                  // XOR 1 flips the lowest bit, so 4 becomes 5 and 5 becomes 4.
                  stopLineMain[1] = stopLine[lot_line][1] ^ 1;
                }
                if (!lot_atari) {
                  stopLineMain[1] = stopLine[lot_line][1];
                }
              }
            } else {
              if (lot_atari && lot_line == 1) {
                if (lot_4Flg) {
                  setLinePict(1, -3);
                }
                if (!lot_4Flg) {
                  setLinePict(1, 1);
                }
              } else {
                if (lot_4Flg) {
                  setLinePict(1, -4);
                }
                if (!lot_4Flg) {
                  setLinePict(1, 0);
                }
              }
              if (lot_atari) {
                stopLineMain[1] = stopLine[lot_line][1] ^ 1;
              }
              if (!lot_atari) {
                stopLineMain[1] = stopLine[lot_line][1];
              }
            }
          }
          if ((lot_reach == 2 || lot_reach == 3) && m_animeEndCount == 25) {
            setAction(5, 1);
          }

          if ((lot_reach == 4 || lot_reach == 5) && m_animeEndCount == 25) {
            setAction(8, 0);
            setAction(9, 1);
            setAction(10, 2);
            setAnime(4, 71);
            setAnime(6, 72);
          }

          if (lot_reach == 3 && m_animeEndCount == 35) {
            setAction(1, 1);
            setAction(7, 2);
          }
          break;
        }

        case 11:
        case 17: {
          // Exactly one of these two blocks runs: set 17 or saichuFlg other than 1 takes this one.
          // Reach 3 fires at count 20, every other reach at 12.
          if (lot_saichuFlg != 1 || m_nowAnimeSet == 17) {
            if (m_animeEndCount == 12 && lot_reach != 3 || m_animeEndCount == 20 && lot_reach == 3) {
              setAction(0, 1);
              setAction(0, 0);
              setAction(0, 2);
              hartStopFlg = true;
            }
          }
          if (lot_saichuFlg == 1 && m_nowAnimeSet != 17) {
            if (m_animeEndCount == 12 && lot_reach != 3 || m_animeEndCount == 20 && lot_reach == 3) {
              setAction(1, 1);
              setAction(14, 0);
              setAction(0, 2);
            }
          }
          break;
        }

        case 15: {
          if (m_animeEndCount == 25) {
            bg_imgID = 33;
            bg_spfHalf = false;
            bg_spd = 4;
            bg_x = 0;
            bg_x2 = 0;
            bg_w = 140;
            setAnime(3, 65535);
          } else if (m_animeEndCount == 64) {
            bg_imgID = 16;
            bg_spfHalf = true;
            bg_spd = 1;
            bg_x = 0;
            bg_x2 = 0;
            bg_w = 240;
            // Restores the reach character together with its saved motion and count.
            setAnime(3, m_animeReachChar);
            m_animeMotion[3] = m_animeReachCharMotion;
            m_animeCount[3] = m_animeReachCharCount;
          }

          if (m_animeEndCount == 24) {
            if (lot_line == 0) {
              stopPict[0] = (atariPict - 2 + 9) % 9;
              stopPict[1] = (atariPict + 3 + 10) % 10;
              stopPict[2] = (atariPict + 2 + 9) % 9;
            } else if (lot_line == 3) {
              stopPict[0] = (atariPict - 2 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 1 + 9) % 9;
            } else if (lot_line == 4) {
              stopPict[0] = (atariPict - 1 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 2 + 9) % 9;
            } else {
              stopPict[0] = (atariPict - 1 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 1 + 9) % 9;
            }

            setLinePict(0, 0);
            setLinePict(1, 0);
            setLinePict(2, 0);
          }

          if (m_animeEndCount == 64) {
            setAction(0, 1);
            setAction(0, 0);
            hartStopFlg = true;
          }
          break;
        }

        case 18: {
          if (m_animeEndCount == 0) {
            setAction(12, 1);
            setAction(12, 0);
          }
          if (m_animeEndCount == 30) {
            setAction(0, 1);
            setAction(0, 0);
            hartStopFlg = true;
          }
          if (m_animeEndCount == 54 && lot_saichuFlg != 1) {
            setAction(11, 1);
            setAction(11, 0);
          }
          if (m_animeEndCount == 54 && lot_saichuFlg == 1) {
            setAction(1, 1);
            setAction(1, 0);
          }
          break;
        }

        case 20: {
          if (m_animeEndCount == 28) {
            // lot_line must be set before stopLine[lot_line] is read below.
            lot_line = 1;
            stopPict[0] = 1;
            stopPict[1] = 5;
            stopPict[2] = 1;
            stopLineMain[0] = 1;
            stopLineMain[1] = stopLine[lot_line][1];
            stopLineMain[2] = stopLine[lot_line][2];
            setLinePict(0, 0);
            setLinePict(1, 0);
            setLinePict(2, 0);
          }
          break;
        }

        case 21: {
          if (m_animeEndCount == 10) {
            setAction(1, 0);
            setAction(1, 1);
            setAction(13, 2);
          }
          if (m_animeEndCount == 30) {
            if (kakuJitan != 1) {
              setAction(12, 0);
              setAction(12, 1);
            }
            setAction(0, 2);
          }
          if (m_animeEndCount == 160) {
            setAction(0, 0);
            setAction(0, 1);
            images[16] = loadImage(16, paletteData[1], 0);
            setAnime(3, 65535);
          }
          if (m_animeEndCount == 44) {
            setLampAnime(16);
          }
          break;
        }
      }

      // An end value of 0 means the set has no fixed length and the count keeps rising. Otherwise,
      // with end 80, counts 0..79 run and the next set starts at 79.
      if (ANIMESET_END[m_nowAnimeSet] != 0) {
        if (m_animeEndCount >= ANIMESET_END[m_nowAnimeSet] - 1) {
          go2NextAnimeSet();
        } else {
          m_animeEndCount++;
        }
      } else {
        m_animeEndCount++;
      }

      if (!demoFlg) {
        switchAnime();
      } else {
        switchAnimeDemo();
      }

      controlAnimeSound();
    }
  }

	/**
	 * Reel animation state and sound selection, image loading and caching, and
	 * text and board drawing helpers.
	 */
	/****************************************************  Real  ***************************************************************/
	public int font, fonth;

	public Bitmap[] imageAndroid;
	//アーカイブ関連
	public Bitmap[] imageArchives;
	public int n_jikan, n_hamari, n_renzokukakuhen, n_purernekaku;
	public int n_soukaiten;
	public boolean soundChangeFlg;
	public int nextSound;

	public void switchAnime() {
		if (!(m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22)
				|| reelSection != 0 || n_horyuu <= 0)
			return;
		// The post-increment compares the old value. n_jikan advances only while kakuJitan is 2,
		// and the reset runs on the call where it was 100.
		if (kakuJitan == 2 && n_jikan++ == 100) {
			kakuJitan = 0;
			images[16] = loadImage(16, null, 0);
			n_renzokukakuhen = 0;
			n_purernekaku = 0;
			n_jikan = -(255);
			seStopFlg = false;
			detagraphRenEndInit();
		}
		// The animation chosen below depends on lot_reach, so it is read only after getLot().
		getLot();

		n_horyuu--;
		// n_hamari grows only while n_kaiten is above it, and it is compared before n_kaiten is
		// incremented.
		if (n_kaiten > n_hamari)
			n_hamari++;
		n_kaiten++;
		n_soukaiten++;
		// A nonzero reelSection blocks further calls until it is set back to 0.
		reelSection = 1;
		if (lot_reach == 9) {
			setAnimeSet(19);
			setAction(9, 0);
			setAction(9, 1);
			setAction(10, 2);
		} else {
			setAnimeSet(2);
			setAction(1, 0);
			setAction(1, 1);
			setAction(0, 2);
		}
		System.gc();
	}

	public void controlAnimeSound() {
		if (m_nowAnimeSet == 0xFFFF)
			return;
		// Rows are {sound, frame}; a sound of 0xFF or a frame of -1 ends the list. Every early
		// return below skips the remaining rows for this tick, and if several rows match, the last
		// one written to nextSound wins.
		for (int i = 0; i < ANIMESET_SOUND[m_nowAnimeSet].length; i++) {
			if (ANIMESET_SOUND[m_nowAnimeSet][i][0] == 0xFF)
				return;
			if (ANIMESET_SOUND[m_nowAnimeSet][i][1] == -1)
				return;
			if (ANIMESET_SOUND[m_nowAnimeSet][i][1] == m_animeEndCount) {
				int s = ANIMESET_SOUND[m_nowAnimeSet][i][0];
				// A sound of 0 is replaced by the current kakuJitan value.
				if (s == 0)
					s = kakuJitan;
				if (s == 4 && (lot_SorW == 1 || lot_SorW == 3))
					s = 5;
				if (s == 44)
					if (lot_sound == 2)
						s = 43;
					else if (lot_sound == 1)
						s = 44;
					else
						return;

				if (!tokakuAnimeFlg) {
					if (s == 48 || s == 46)
						return;
				} else {
					if (s == 30 && kakuJitan == 1)
						s = 31;
				}

				if (s == 18)
					if (lot_reach == 2 || lot_reach == 3)
						s = 9;
					else if (lot_reach == 4 || lot_reach == 5)
						s = 15;
				if (s == 19)
					if (lot_reach == 2)
						s = 10;
					else if (lot_reach == 3)
						s = 13;
					else if (lot_reach == 4 || lot_reach == 5)
						s = 16;
				if (s == 12 && lot_reach != 3)
					return;
				if (s == 20)
					if (lot_reach == 4)
						s = 45;
					else if (lot_reach == 6 || lot_reach == 7)
						s = 20;
					else
						return;
				if (s == 23)
					if (!lot_atari)
						return;
					else if (lot_reach == 2)
						s = 11;
					else if (lot_reach == 3)
						s = 14;
					else if (lot_reach == 5)
						s = 17;
					else if (lot_reach == 6
							&& m_nowAnimeSet == 11
							&& lot_saichuFlg == 1)
						s = 22;
					else if (lot_reach == 6)
						s = 23;
					else if (lot_reach == 7)
						s = 24;
					else
						return;

				if (s == 38 && atariPict % 2 == 0)
					s = 39;
				if (s == 40 && atariPict % 2 == 0 && lot_saichuFlg != 2)
					s = 41;
				if (s == 42 && lot_saichuFlg != 2)
					return;

				nextSound = s;
				soundChangeFlg = true;
			}
		}
	}

	public void setAction(int newAct, int _reel) {
		// Setting the action that is already running is a no-op, so it does not restart its frame
		// counter.
		if (reelAnim[_reel][1] == newAct)
			return;
		Trace.d("setAction newAct = " + newAct + ":_reel = " + _reel);
		reelAnim[_reel][1] = newAct;
		// Action 14 copies reel 1's frame index and remaining ticks, so it stays in step with reel
		// 1. Every other action restarts at frame 0.
		if (newAct == 14) {
			reelAnim[_reel][2] = reelAnim[1][2];
			reelAnim[_reel][0] = reelAnim[1][0];
		}
		if (newAct != 14) {
			reelAnim[_reel][2] = 0;
			reelAnim[_reel][0] = reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][0];
		}
		reelAnim[_reel][3] = reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][2];
		updateAnimCommon(_reel);
	}

	public void updateAnim() {
		for (int _reel = 0; _reel <= 2; _reel++) {
			reelAnim[_reel][0]--;
			if (reelAnim[_reel][0] == 0) {
				reelAnim[_reel][2]++;
				// A frame whose duration is 0 ends the sequence and wraps back to frame 0. Every
				// action needs that terminator row, and frame 0 needs a nonzero duration;
				// otherwise the counter drops below 0 and never reaches 0 again.
				if (reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][0] == 0)
					reelAnim[_reel][2] = 0;
				reelAnim[_reel][0] = reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][0];
				reelAnim[_reel][3] = reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][2];
				updateAnimCommon(_reel);
			}
		}
	}

	public void updateAnimCommon(final int _reel) {

		int _img = 0;

		int reelobjid = 0;
		if (_reel == 1) {
			reelobjid = 10;
		}

		// Only reels 0 and 1 own OBJECT rows (0-9 and 10-19); reel 2 changes nothing here.
		if (_reel < 2) {
			for (int i = reelobjid; i < reelobjid + 10; i++) {
				// Entry 9 takes offset 3, the same as entry 3. Likewise atariPict 9 matches entry
				// 3, and a hidden entry 9 gets 10, which equals 3 + 7.
				if (_img == 9)
					OBJECT[i][0] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][0] + 3;
				if (_img != 9)
					OBJECT[i][0] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][0]
							+ _img;
				if (m_nowAnimeSet >= 0 && m_nowAnimeSet <= 3
						|| m_nowAnimeSet == 15
						|| m_nowAnimeSet == 4 && m_animeEndCount < 56
						|| m_nowAnimeSet == 5 && m_animeEndCount > 32
								&& lot_saichuFlg == 1 && lot_saisido == 0
						|| m_nowAnimeSet == 8 && m_animeEndCount > 22
								&& lot_saichuFlg == 1
						|| m_nowAnimeSet == 11 && m_animeEndCount > 32
								&& lot_saichuFlg == 1
						|| m_nowAnimeSet == 11
								&& (lot_reach == 4 || lot_reach == 5)
						|| m_nowAnimeSet == 19 || m_nowAnimeSet == 20
						|| m_nowAnimeSet == 21
						|| m_nowAnimeSet == 18 && m_animeEndCount > 54
								&& lot_saichuFlg == 1) {
					OBJECT[i][1] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][1];
					OBJECT[i][2] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][2];
				} else if (m_nowAnimeSet == 23 && reelAnim[_reel][1] == 3
						|| m_nowAnimeSet == 18) {
					if (atariPict == _img || atariPict == 9 && _img == 3) {
						OBJECT[i][1] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][1];
						OBJECT[i][2] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][2];
					} else {
						if (_img == 9)
							OBJECT[i][0] = 10;
						if (_img != 9)
							OBJECT[i][0] = _img + 7;
						OBJECT[i][1] = 0;
						OBJECT[i][2] = 0;
					}
				} else if (_reel == 1
						&& (lot_reach == 2 || lot_reach == 3)
						&& m_nowAnimeSet == 11
						&& lot_atari) {
					if (atariPict == _img || atariPict == 9 && _img == 3) {
						OBJECT[i][1] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][1];
						OBJECT[i][2] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][2];
					} else {
						if (_img == 9)
							OBJECT[i][0] = 10;
						if (_img != 9)
							OBJECT[i][0] = _img + 7;
						OBJECT[i][1] = 0;
						OBJECT[i][2] = 0;
					}
				} else if (_reel != 1 && lot_SorW != 1 && lot_SorW != 3) {

					if (m_nowAnimeSet >= 4 && m_nowAnimeSet <= 14) {
						if (!lot_atari && hazurePict == _img
								|| hazurePict == 9 && _img == 3 || lot_atari
								&& atariPict == _img || atariPict == 9
								&& _img == 3) {
							OBJECT[i][1] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][1];
							OBJECT[i][2] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][2];
						} else {
							if (_img == 9)
								OBJECT[i][0] = 10;
							if (_img != 9)
								OBJECT[i][0] = _img + 7;
							OBJECT[i][1] = 0;
							OBJECT[i][2] = 0;
						}
					}
				} else {
					OBJECT[i][1] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][1];
					OBJECT[i][2] = reelAnimPos[reelAnimData[reelAnim[_reel][1]][reelAnim[_reel][2]][1]][2];
				}
				_img++;
			}
		}

	}

	public Bitmap loadImage(int no, int[] rgbtable, int loadtype) {
		Bitmap image = null;
		// loadtype selects the folder: 255 uses android/, 2 uses sys/ (10 is a jpg), and 4 uses
		// archives/ (0 is a jpg). Types 0 and 1 go through loadBitmap2, and any other type returns
		// null.
		if (loadtype == 255) {
			image = loadBitmap("android/" + no + ".png", rgbtable);
		} else if (loadtype == 2) {
			if (no == 10) {
				image = loadBitmap("sys/" + no + ".jpg", rgbtable);
			} else {
				image = loadBitmap("sys/" + no + ".png", rgbtable);
			}
		} else if (loadtype == 4) {
			if (no == 0) {
				image = loadBitmap("archives/" + no + ".jpg", rgbtable);
			} else {
				image = loadBitmap("archives/" + no + ".png", rgbtable);
			}
		} else if (loadtype == 0 || loadtype == 1) {
			// 96 and 95 load 73 and 71 in their place, and the given rgbtable is dropped.
			if (no == 96) {
				image = loadBitmap2(73, null, 4);
			} else if (no == 95) {
				image = loadBitmap2(71, null, 4);
			} else if (no == 0 || no == 1 || no == 6 || (no >= 7 && no <= 15)
					|| (no >= 35 && no <= 70)) {
				// これらの番号は常にモード4で読み込む
				image = loadBitmap2(no, rgbtable, 4);
			} else {
				image = loadBitmap2(no, rgbtable, 1);
			}
		}

		return image;
	}
	public Bitmap loadImage(String name, int[] rgbtable) {
		String fname = name + ".png";
		return loadBitmap(fname, rgbtable);
	}

	public Bitmap loadImageNullCheck(int buf, int no, int[] rgbtable,
			int loadtype) {
		if (loadtype == 255) {
			// A cached entry is returned as is. A freshly loaded image is not stored back, so the
			// caller has to assign it.
			return imageAndroid[buf] == null ? loadImage(no, rgbtable,
					loadtype) : imageAndroid[buf];
		} else if (loadtype == 2) {
			return imageSys[buf] == null ? loadImage(no, rgbtable, loadtype)
					: imageSys[buf];
		} else if (loadtype == 4) {
			return imageArchives[buf] == null ? loadImage(no, rgbtable,
					loadtype) : imageArchives[buf];
		} else if (loadtype == 0 || loadtype == 1) {
			return images[buf] == null ? loadImage(no, rgbtable, loadtype)
					: images[buf];
		}
		return null;
	}

	public void clearimage(int imageno) {
		if (images[imageno] != null) {
			disposeImage(images[imageno]);
			images[imageno] = null;
		}
	}

	public void clearimage(int imageno, int type) {
		if (type == 255 && imageAndroid[imageno] != null) {
			disposeImage(imageAndroid[imageno]);
			imageAndroid[imageno] = null;
		}
		if (type == 2 && imageSys[imageno] != null) {
			disposeImage(imageSys[imageno]);
			imageSys[imageno] = null;
		}
		if (type == 4 && imageArchives[imageno] != null) {
			disposeImage(imageArchives[imageno]);
			imageArchives[imageno] = null;
		}
		if (type == 0) {
			if (images[imageno] != null) {
				disposeImage(images[imageno]);
				images[imageno] = null;
			}
		}
	}

	public void allClearimageSys() {
		for (int i = 0; i < 20; i++) {
			// Slot 0 is kept; slots 1-19 are released, so imageSys needs at least 20 entries.
			if (i != 0) {
				if (imageSys[i] != null) {
					disposeImage(imageSys[i]);
					imageSys[i] = null;
				}
			}
		}
		System.gc();
	}

	public void loadBGM(int trackno, int no) {
	}

	public void loadBGMRound(int trackno, int no) {
	}

	public byte[] loadBynary(int resno) {
		byte[] buff = null;
		String fname = "dat/" + resno + ".dat";
		buff = loadDataFromFile(fname);
		return buff;
	}

	public void drawString2(Canvas g, int f, String s, int x, int y, int anc) {
		if (anc == 1) {
			// The cast binds before the shift, so the integer width is halved. anc 1 centres, anc
			// 2 right-aligns and also shifts left by sox, and any other value draws from x.
			x -= (int) paint.measureText(s) >> 1;
		} else if (anc == 2) {
			x -= (int) paint.measureText(s);
			x -= sox;
		}
		drawString(g, s, x, y);
	}

	public void drawString2(Canvas g, int f, String s, int x, int y, int anc,
			int color1, int color2) {
		setColor(g, color1);
		drawString2(g, f, s, x, y, anc);
	}

	public void drawStringShadow(Canvas g, int f, String s, int x, int y,
			int anc, int color1, int color2) {
		// The shadow is drawn first, one pixel right, so the main colour overlays it.
		setColor(g, color2);
		drawString2(g, f, s, x + 1, y, anc);
		setColor(g, color1);
		drawString2(g, f, s, x, y, anc);
	}

	public void drawDecorateLine(Canvas g, int x1, int y1, int x2, int y2) {
		setColor(g, 0x9999);
		// The darker line sits one pixel below, and both lines are shifted left by sox.
		drawLine(g, x1 - sox, y1 + 1, x2 - sox, y2 + 1);
		setColor(g, 0xcccc);
		drawLine(g, x1 - sox, y1, x2 - sox, y2);
	}

	public void drawDecorateLine2(Canvas g, int x1, int y1, int x2, int y2) {
		setColor(g, 0x9999);
		// Unlike drawDecorateLine, the darker line sits one pixel to the right and no sox offset
		// is applied.
		drawLine(g, x1 + 1, y1, x2 + 1, y2);
		setColor(g, 0xcccc);
		drawLine(g, x1, y1, x2, y2);
	}

	public void drawValue(Canvas g, int f, int val, int x, int y, int anc,
			int color1, int color2) {
		drawString2(g, f, String.valueOf(val), x, y, anc, color1, color2);
	}

	/**
	 * 文字列を区切り文字で分割し、分割した各文字列の入った配列を返す
	 *
	 * @param mes 分割元の文字列
	 * @param str 区切り文字
	 * @return 区切り文字を基に分割した各文字列の入った配列
	 */
	public String[] split(String mes, String str) {
		// A trailing delimiter is appended so the last piece is counted. For example, "a,b" with
		// "," becomes "a,b," and yields {"a", "b"}.
		if (!mes.endsWith(str))
			mes = mes.concat(str);
		int pos = 0, max = 0;
		while (pos != -1) {
			pos = mes.indexOf(str, pos + 1);
			if (pos != -1)
				max++;
		}

		int nowPos = 0, nextPos;
		String[] spStr = new String[max];

		for (int i = 0; i < max; i++) {
			nextPos = mes.indexOf(str, nowPos);
			spStr[i] = mes.substring(nowPos, nextPos);
			// This skips one character, so the delimiter is expected to be a single character.
			nowPos = nextPos + 1;
		}
		return spStr;
	}

	/**
	 * 文字を四角い枠で囲んで表示
	 */
	public void drawBoardStr(Canvas g, String[] str) {
		int strh = fonth + 8;
		int strw = (int) paint.measureText("あ");
		// The frame is two rows taller than the text. For example, 3 lines with fonth 16 give strh
		// 24, a height of 120, and wakuy (240 - 120) / 2 = 60.
		int strhnum = str.length - 1 + 3;
		int strwnum = 17;
		int wakux = (240 - strwnum * strw) >> 1;
		int wakuy = (240 - strhnum * strh) >> 1;

		drawDecorateBoard(g, wakux, wakuy, strwnum * strw, strhnum * strh,
				0xDBAE35, 0xF0FF23, 0x0481);

		for (int i = 0; i < str.length; i++) {
			drawString2(g, font, str[i],
					(240 - (int) paint.measureText(str[i])) >> 1, wakuy
							+ strh * i + fonth * 2, 0, 0xffffff, 0);
		}
	}

	/**
	 * drawBoardStr()の枠の幅を文字数wで指定する版
	 */
	public void drawBoardStr2(Canvas g, String[] str, int w) {
		int strh = fonth + 8;
		int strw = (int) paint.measureText("あ");
		int strhnum = str.length - 1 + 3;
		int strwnum = w;
		int wakux = (240 - strwnum * strw) >> 1;
		int wakuy = (240 - strhnum * strh) >> 1;

		drawDecorateBoard(g, wakux, wakuy, strwnum * strw, strhnum * strh,
				0xDBAE35, 0xF0FF23, 0x0481);

		for (int i = 0; i < str.length; i++) {
			drawString2(g, font, str[i],
					(240 - (int) paint.measureText(str[i])) >> 1, wakuy
							+ strh * i + fonth * 2, 0, 0xffffff, 0);
		}
	}

	public void drawGradation(int x, int y, int width, int height,
			int colorTop, int colorBtm, final int option, int anchor, Canvas gra) {
		// option is the band count, and 0 throws ArithmeticException. The last band absorbs the
		// remainder: height 100 with option 3 gives bands of 33, 33 and 34.
		int perH = height / option, per = option, perH2 = perH;
		final int rTop = (colorTop >> 16) & 0xff, gTop = (colorTop >> 8) & 0xff, bTop = (colorTop >> 0)
				& 0xff;// 上の色
		final int rBtm = (colorBtm >> 16) & 0xff, gBtm = (colorBtm >> 8) & 0xff, bBtm = (colorBtm >> 0) & 0xff;// 下の色

		int rPer, gPer, bPer;
		if (rTop > rBtm) {
			rPer = rTop - rBtm;
		} else {
			rPer = rBtm - rTop;
		}
		if (gTop > gBtm) {
			gPer = gTop - gBtm;
		} else {
			gPer = gBtm - gTop;
		}
		if (bTop > bBtm) {
			bPer = bTop - bBtm;
		} else {
			bPer = bBtm - bTop;
		}
		// The per-band step is truncated. For example, red going from 255 to 0 over 4 bands steps
		// by 63, so it ends near 3 rather than 0, and it is clamped to 0..255.
		rPer /= option;
		gPer /= option;
		bPer /= option;

		int color = colorTop;

		int r = rTop;
		int g = gTop;
		int b = bTop;

		for (int i = 0; i < per; i++) {
			if (i == per - 1) {
				if (perH * i + perH < height) {
					perH2 += height - (perH * i + perH);
				}
			}

			// Each band is filled before the colour advances, so the first band is exactly
			// colorTop.
			setColor(gra, color);
			fillRect(gra, x, y + perH * i, width, perH2);

			r += (rTop < rBtm) ? rPer : -rPer;
			g += (gTop < gBtm) ? gPer : -gPer;
			b += (bTop < bBtm) ? bPer : -bPer;

			if (r > 255) {
				r = 255;
			}
			if (g > 255) {
				g = 255;
			}
			if (b > 255) {
				b = 255;
			}

			if (r < 0) {
				r = 0;
			}
			if (g < 0) {
				g = 0;
			}
			if (b < 0) {
				b = 0;
			}

			color = r << 16 | g << 8 | b << 0;
		}

	}
    public int		roundNo;
    public boolean graphRenFlashFlg;

    public void	drawImageScene(Canvas g, int img, int dx, int dy, int ix, int iy, int iw, int ih, int obj, int objset, int type){
        // egara is the stopped symbol; on lines other than 0, 15 and 17 it moves back one place
        // among the 9 symbols, wrapping 0 to 8. The +9 keeps the modulo from going negative.
        int		egara = stopPict[0];

        // hdflg holds only for this one draw and is cleared at the end.
        hdflg = checkHDFlg(img, 0);

        if (lot_line != 0 && lot_line != 15 && lot_line != 17) {
            egara = (egara - 1 + 9) % 9;
        }

        if (((lot_SorW == 0 || lot_SorW == 2))
                && ( objset == 1 || objset == 3) && obj != egara && ((m_nowAnimeSet == 4 && m_animeEndCount >= 56) || (m_nowAnimeSet == 9 || m_nowAnimeSet == 10) ) ) {
            drawRopImage(g, images[img], dx, dy, ix, iy, iw, ih, 128, 128);
        } else if (((m_nowAnimeSet == 2 && m_animeEndCount >= 16) || (m_nowAnimeSet == 3 || m_nowAnimeSet == 4) && m_animeEndCount <= 16
                || m_nowAnimeSet == 15 && m_animeEndCount >= 25 && m_animeEndCount <= 60
                || m_nowAnimeSet == 20 && m_animeEndCount >= 25 && m_animeEndCount <= 58) && (objset == 1 || objset == 2 || objset == 3)) {
            drawRopImage(g, images[img], dx, dy, ix, iy, iw, ih, 128, 128);
        } else if (((m_nowAnimeSet != 9 && m_nowAnimeSet != 10) || lot_reach != 2) && ((m_nowAnimeSet != 9) || m_animeEndCount >= 35 || lot_reach != 3) || objset != 2) {
            if (((objset >= 27 && objset <= 31) || (objset >= 39 && objset <= 47)) && lot_line == 0) {
                drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
            } else if (m_nowAnimeSet == 18 && (m_animeEndCount >= 0 && m_animeEndCount < 30)) {
                if ((obj == atariPict || (obj-10) == atariPict) && type == 0) {
                    int scl_point = 0;

                    // Pulse size over each 10-frame step: 0,2,4,6,8,10, then 8,6,4,2 for steps 6
                    // to 9.
                    scl_point = (((m_animeEndCount%10)<<1));
                    if (scl_point >10) {
                        scl_point = 8-(((m_animeEndCount%10)-6)*2);
                    }

                    // Each reel (objset 1, 2, 3) pulses only in its own 10-frame window of frames
                    // 0 to 29, so the win symbol pulses reel by reel.
                    if ((objset == 1) && (m_animeEndCount >= 0 && m_animeEndCount < 10)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else if ((objset == 2) && (m_animeEndCount >= 10 && m_animeEndCount < 20)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else if ((objset == 3) && (m_animeEndCount >= 20 && m_animeEndCount < 30)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else {
                        drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
                    }
                } else {
                    drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
                }
            } else {
                drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
            }
        } else {
            int		scl = 100, scl_point = 0;

            // shrink the symbol the farther it is from the centre of the line
            if (lot_line == 0 || lot_line == 15 || lot_line == 17) scl_point = 76;
            else if (lot_line == 1 || lot_line == 13 || lot_line == 14) scl_point = 121;
            else if (lot_line == 2 || lot_line == 16 || lot_line == 18) scl_point = 164;

            // Outside a 5-pixel dead zone around the line centre, scale drops 2/3 percent per
            // pixel, with a floor of 70%. With scl_point 76 and a symbol centre at 50:
            // 100-(71-50)*2/3 = 86%.
            if ((iw/2)+dx < scl_point-5) {
                scl = 100-((scl_point-5-((iw/2)+dx))*2/3);
            }
            if ((iw/2)+dx > scl_point+5) {
                scl = 100-(((iw/2)+dx-scl_point-5)*2/3);
            }

            if (scl < 70) {
                scl = 70;
            }

            drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw*scl/100, ih*scl/100);
        }

        hdflg = false;
    }

    public void	drawBG(Canvas g) {
        // 5x5 tiles of 125 cover a 625x625 area. drawBG800 uses 7 rows for 875 pixels of height.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) drawImageSame(g, imageSys[0], j*125, i*125, 0, 0, 125, 125);
        }
    }

    public void	drawBG800(Canvas g) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 5; j++) drawImageSame(g, imageSys[0], j*125, i*125, 0, 0, 125, 125);
        }
    }

    public void	drawreadframe(Canvas g) {
        drawBG(g);

        if ((step[0] == 0)&&(step[1] != 4)) {
            drawImage(g, imageSys[1], 70, 95, 50, 0, 93, 15);
        } else {
            if (step[1] == 1 || step[1] == 40 || step[1] == 41 ) {
                drawImage(g, imageSys[1], 67, 94, 44, 16, 106, 16);
            } else {
                drawImage(g, imageSys[1], 67, 94, 44, 32, 106, 16);
            }
        }
    }

    public void	drawreadlineSame(Canvas g, int max, int no, int cnt) {
        // fno cycles 0,1,2 every 4 counts, picking one of three 11-pixel frame rows of the bar.
        int wid = 0, fno = cnt/4%3;
        int n;

        if (no != 0) {
            // Equals no unless no*max overflows.
            n = no * max / max;
            // fixed point: 25755255 = 393 * 65535
            wid = 25755255 / max * n / 65535;
        } else {
            n = -1;
        }

        drawImageSame(g, imageSys[1], 27, 756, 0, 96, 426, 23);
        // A full bar is drawn at its fixed width, so rounding in wid never leaves it short.
        // Dividing by max before multiplying keeps the product inside int. With max 100 and n 50,
        // the width is 196, half of 393.
        if (n >= max) {
            drawImageSame(g, imageSys[1], 43, 762, 16, 119+fno*11, 393, 11);
        } else {
            drawImageSame(g, imageSys[1], 43, 762, 16, 119+fno*11, wid, 11);
        }
    }

    public void	drawreadline(Canvas g, int max, int no) {
        int wid = 0;
        int n;

        if (no != 0) {
            n = no * max / max;
            // fixed point: 12189510 = 186 * 65535
            wid = 12189510 / max * n / 65535;
        } else {
            n = -1;
        }

        drawImage(g, imageSys[1], 23, 120, 0, 48, 194, 12);
        // With max 100 and n 50, wid is 121895*50/65535 = 93, half of 186. The full width is drawn
        // only when n equals max exactly.
        if (n == max) {
            drawImage(g, imageSys[1], 28, 123, 4, 61, 186, 5);
        } else {
            drawImage(g, imageSys[1], 28, 123, 4, 61, wid, 5);
        }
    }

    // key -------------------------------------------------
    public int		key, keyold, keyonce;
    public boolean	reumeflag;
    public int		nowSound;

    public void	keyinit() {
        key = 0;
        keyold = 0;
        keyonce = 0;
        mainview.keyTouch = 0;
    }

    public void	keysub() {
        key = keycode;
        // Bits set in the current frame but not the previous one, so a held key counts as pressed
        // only once.
        keyonce = (key ^ keyold) & key;
        keyold = key;
    }

    public void	playbgm(int no) {
        playBGM(no, 0);
    }

    public void	playse(int no) {
        if (soundFlg != 0) {
            playSE(no);
        }
    }

    public void	playse2(int no) {
        if (soundFlg != 0) {
            playSE2(no);
        }
    }

    public void	stopbgm() {
        stopBGM();
    }

    public void	stopse() {
        stopSE();
    }

    public void	stopse2() {
        stopSE2();
    }

    // controlSound -----------------------------------------
    public void controlSound() {
        // Runs only while a change is pending, nextSound is not 0xff, and no resume is in
        // progress.
        if (soundChangeFlg && nextSound != 0xff && reumeflag == false) {
            // These sounds are loaded and played through the SE channel, not as BGM.
            if (nextSound == 40 || nextSound == 41 || nextSound == 42 || nextSound == 47 ||
                    nextSound == 46 || nextSound == 22 || nextSound == 48 || nextSound ==45 || nextSound == 43 || nextSound == 44) {
                stopSE(); loadBGM(nowSound, nextSound); playSE(nextSound);
            } else if(kakuJitan!=0 && (kakuJitan==0 || nextSound == 37)){
                if (((m_nowAnimeSet != 2) && (m_nowAnimeSet != 3)) || n_horyuu == 0) {
                    stopSE(); stopBGM(); seStopFlg = false;
                }
                stopSE();
                if (seStopFlg == false) { playBGM(nextSound); } else { playSE(nextSound); }
            } else {
                // This early return leaves soundChangeFlg set and nowSound unchanged, so the
                // request is retried on every call while seStopFlg holds.
                if (kakuJitan != 0 && (seStopFlg == true) && (nextSound == 2 || nextSound == 1)) {
                    return;
                }
                stopBGM();
                if (nextSound == 37) stopSE();
                loadBGM(nowSound, nextSound);
                playBGM(nextSound);
                if (kakuJitan != 0 && (nextSound == 2 || nextSound == 1)) {
                    seStopFlg = true;
                }
            }

            nowSound = nextSound;
            soundChangeFlg = false;
        }

        // The resume runs after any pending change, and only once per flag.
        if (reumeflag == true) { independent.restartSound(); reumeflag = false; }
    }

    public boolean	n_cpflug;
    public int		n_atari;

    public int		n_shoottama;
	//玉・回転数データ

    public int		n_detama;
    public byte		n_surhoryuu;

    public byte		gameover;
    public long		gameovertime;
    public int		rounddetama;
    public int		n_motitama;

    public byte		graph[] = new byte[10];

    public byte		renchan[] = new byte[10];
    public int		graphRenzokukakuhen;
    public int[][]	iuv;

    public void	datagrafStart() {
        int g_kaiten;

        g_kaiten = n_kaiten;
        rounddetama = n_motitama;

        // Shifts the 12-entry win history down one place. The newest win is always at index 0, and
        // entry 11 is dropped.
        for (int i = 11 ; i > 0 ; i--){
            atariinfo[i][0] = atariinfo[i-1][0];
            atariinfo[i][2] = atariinfo[i-1][2];
            atariinfo[i][1] = atariinfo[i-1][1];
            atariinfo[i][3] = atariinfo[i-1][3];
        }
        atariinfo[0][0] = atariPict;
        atariinfo[0][2] = n_kaiten;
        atariinfo[0][1] = 0;
        atariinfo[0][3] = 0;

        if (graphRenzokukakuhen == 0) {
            // Keeps 10 graph and renchan entries, newest at index 0.
            for (int i = 8; i >= 0 ; i--){
                graph[i+1] = graph[i];
                renchan[i+1] = renchan[i];
            }

            // The spin count is capped at 800, so the bar height is 1 to 9. For example, 350 spins
            // gives 4.
            if (g_kaiten > 800) g_kaiten = 800;
            graph[0] = (byte)((g_kaiten/100)+1);

            graphRenFlashFlg = true;
        }

        // Adding 16 marks an entry that is a continuation of a chain, keeping the height in the
        // low bits.
        if (graphRenzokukakuhen == 1) graph[0] += 16;

        n_atari++;
        // Display counters stop at 999.
        if (n_atari > 999) { n_atari = 999; }

        if (atariPict % 2 == 0) {
            n_kakuhen++;
            if (n_kakuhen > 999) n_kakuhen = 999;
        }

        // Records the spin count at the first hit of a chain.
        if (n_renzokukakuhen == 0) { n_FirstAtari = n_kaiten; }
        n_renzokukakuhen++;

        if (!lot_tokkaku) {
            n_purernekaku++;
        }
        lot_round = 0;
        if (atariPict % 2 == 0) {
            // Only for an even atariPict: lot_round is 1 at 5 wins, 2 at 10, and 3 at 15, 20, 25
            // and so on. The reach check below then replaces it with 4, or with 5 on any multiple
            // of 5.
            if (n_purernekaku == 5) {

                lot_round = 1;

            }
            if (n_purernekaku == 10) {
                lot_round = 2;

            }
            if ((n_purernekaku >= 15) && ((n_purernekaku % 5) == 0)) {

                lot_round = 3;

            }
            if (lot_reach == 5 || (gameMode == 3 && (lot_reach == 3 || lot_reach == 7))) {
                lot_round = 4;
                if ((n_purernekaku >= 5) && ((n_purernekaku % 5) == 0)) {

                    lot_round = 5;

                }
            }
        }

        graphRenzokukakuhen++;
        renchan[0] = (byte)graphRenzokukakuhen;

        // Keeps the longest chain. On a tie, it keeps the smaller first-hit spin count.
        if(n_trenzokukakuhen < n_renzokukakuhen) { n_trenzokukakuhen = n_renzokukakuhen; n_tFirstAtari = n_FirstAtari; }
        if(n_trenzokukakuhen == n_renzokukakuhen && n_tFirstAtari > n_FirstAtari) n_tFirstAtari = n_FirstAtari;
    }

    public void	datagrafEnd() {
        int	dedama_bak = n_motitama-rounddetama;
        // The guaranteed payout is drawn from 1680 to 1729.
        int	cut_dedama = (Math.abs(random.nextInt())%50)+1680;
        int	cut_shoottama;

        n_kaiten = 0;
        n_jikan = 0;

        roundNo = 0;
        if (hosyouFlg && m_nowAnimeSet != 21) {
            // When the round paid less than the guarantee, the round's payout is swapped for the
            // guaranteed amount in both counters.
            if (cut_dedama < dedama_bak) {
                atariinfo[0][3] = dedama_bak;
            } else {
                n_motitama -= dedama_bak;
                n_detama -= dedama_bak;

                atariinfo[0][3] = cut_dedama;

                n_motitama += cut_dedama;
                n_detama += cut_dedama;
            }
            // Example: a payout of 1700 gives 1700/173 = 9, so 144 extra shot balls.
            cut_shoottama = (atariinfo[0][3]/173)*16;

            n_shoottama += cut_shoottama;

            // Both hold counters are refilled to their cap of 4.
            n_horyuu = 4;				// チャッカー保留
            n_surhoryuu = 4;

            gameover = 0;
            hosyouFlg = false;
        } else {
            atariinfo[0][3] = dedama_bak;
        }
    }

    public void	drawDecorateBoard(Canvas g, int x1, int y1, int x2, int y2, int col1, int col2, int col3) {
        setColor(g, col1);
        drawRect(g, x1, y1, x2, y2);
        setColor(g, 0xf4f4f4);
        // x2 and y2 act as width and height: each inner frame moves in one pixel and loses two.
        drawRect(g, x1+1, y1+1, x2-2, y2-2);
        setColor(g, col2);
        drawRect(g, x1+2, y1+2, x2-4, y2-4);
        setColor(g, col3);
        fillRect(g, x1+3, y1+3, x2-5, y2-5);
    }

    public void	drawString2Same(Canvas g, int f, String s, int x, int y, int anc, int size) {
        paint.setTextSize((float)size);
        // anc 1 centres the text on x; anc 2 right-aligns it and shifts it further left by sox.
        if (anc == 1) {
            x = x - ((int)paint.measureText(s) >> 1);
        } else if(anc == 2){
            x -= (int)paint.measureText(s);
            x -= sox;
        }
        drawStringSame(g, s, x, y);
        // paint is shared, so the size goes back to 12 for later text.
        paint.setTextSize(12.0F);
    }

    public void	drawString2Same(Canvas g, int f, String s, int x, int y, int anc, int col, int colb, int size) {
        setColor(g, col);
        drawString2Same(g, f, s, x, y, anc, size);
    }

    public void	drawValueSame(Canvas g, int f, int no, int x, int y, int anc, int col, int colb, int size) {
        drawString2Same(g, f, String.valueOf(no), x, y, anc, col, colb, size);
    }

    public void	drawDecorateBoardSame(Canvas g, int x1, int y1, int x2, int y2, int col1, int col2, int col3) {
        setColor(g, col1);
        drawRectSame(g, x1, y1, x2, y2);
        setColor(g, 0xf4f4f4);
        drawRectSame(g, x1+1, y1+1, x2-2, y2-2);
        setColor(g, col2);
        drawRectSame(g, x1+2, y1+2, x2-4, y2-4);
        setColor(g, col3);
        fillRectSame(g, x1+3, y1+3, x2-5, y2-5);
    }

    public byte			cur_ball;
    public short[]		ball_x;
    public short[]		ball_y;
    public byte[]		ball_len;
    public byte[]		ball_idx;
    public int[]		ball_offset;
    public short[]		ball_count;
    public byte[]		ball_prio;
    public byte			ball_num;
    public byte[]		ball_buf;
    public int			ball_ruripinf;
    public int[]		ball_turipflg;

    public final byte [][] ball_patern = {
			{0, 1, 0, 1, 1},
			{0, 1, 1, 2, 1},
			{0, 1, 1, 2, 2}
	};

    /**
     * The buffer is a run of records. Each is a count byte followed by that many x,y byte pairs,
     * so a record spans count*2+1 bytes.
     */
    public void	loadBall(int resno) {
        int ofs, len, next;

        ball_buf = loadBynary(resno);

        next = ball_buf.length;

        len = 0;
        ofs = 0;
        do {
            len++;
            ofs += (ball_buf[ofs] * 2) + 1;
        } while (ofs < next);

        ball_num = (byte)len;

        ball_offset = new int[ball_num];
        ball_len = new byte[ball_num];

        ofs = 0;
        for (int i = 0; i < ball_num; ofs += (int)ball_len[i++] * 2 + 1) {
            ball_len[i] = ball_buf[ofs];
            // The offset points past the count byte, at the first x,y pair.
            ball_offset[i] = ofs + 1;
        }
    }

    public void	ballInit() {
        for (int i = 0; i < 30; i++) {
            ball_x[i] = 0;
            ball_y[i] = 0;
            // A count of -1 marks a free slot among the 30 balls.
            ball_count[i] = -1;
            ball_idx[i] = 0;
        }
    }

    public void shotBall(int power) {
        int ofs, ball_next_idx, ipp;
        int[] nkaku = new int[6];

        nkaku[0] = 5;
        nkaku[1] = 4;
        nkaku[2] = 3;
        nkaku[3] = 2;
        nkaku[4] = 1;

        if (n_motitama > 0) {
            boolean nyuusyou;
            nyuusyou = false;
            // Maps power 0 to 255 onto the pattern rows. For example, 16 rows and power 128 give
            // row 8, and power must stay below 256.
            ipp = (ball_patern.length * power) >> 8;
            // The ball enters with a chance of 1 in (row[4] + nkaku[n_rank]). nkaku[5] adds 0.
            if ((Math.abs(random.nextInt()) % (ball_patern[ipp][4] + nkaku[n_rank])) == 0) nyuusyou = true;
            if (nyuusyou == false) {
                ofs = ball_patern[ipp][0];
                ball_next_idx = ball_patern[ipp][1];
            } else {
                ofs = ball_patern[ipp][2];
                ball_next_idx = ball_patern[ipp][3];
            }
            // Picks a path index in [ofs, ball_next_idx). The end must exceed the start, or the
            // modulo divides by zero.
            ball_idx[cur_ball] = (byte)((Math.abs(random.nextInt()) % (ball_next_idx - ofs)) + ofs);
            ball_count[cur_ball] = 0;
            ball_prio[cur_ball] = 1;

            // The slot is reused, so objects that remember this slot as their last hitter must
            // forget it, or the new ball could not trigger them.
            yakuLastIdxReset(cur_ball);
            // The 30 slots form a ring, and the oldest ball is overwritten.
            if (++cur_ball >= 30) cur_ball = 0;

            n_shoottama++;
            n_motitama--;
            if (n_motitama <= 0) {
                gameover = 1;
                gameovertime = System.currentTimeMillis();
            }
        }
    }

    public void	moveBall() {
        int	ofs, len;
        int			no;

        for (int i = 0; i < 30; i++) {
            if (ball_count[i] >= 0 && ball_count[i] < ball_len[ball_idx[i]]) {
                ofs = ball_offset[ball_idx[i]] + (ball_count[i] << 1);
                // Path bytes are unsigned and doubled, so positions run from 0 to 510.
                ball_x[i] = (short)((ball_buf[ofs + 0] & 0xff) << 1);
                ball_y[i] = (short)((ball_buf[ofs + 1] & 0xff) << 1);
                ball_count[i]++;

                len = toplayerinf.length;
                for (int j = 0; j < len; j++) {
                    no = toplayerinf[j][0];
                    // The hit box is the object's rectangle widened by 3 pixels on each side.
                    if (ball_x[i] + 3 >= iuv[no][5] && ball_x[i] - 3 <= iuv[no][5] + iuv[no][3] && ball_y[i] + 3 >= iuv[no][6] && ball_y[i] - 3 <= iuv[no][6] + iuv[no][4]) {

                        if (toplayerinf[j][0] == 17 || toplayerinf[j][0] == 18 || toplayerinf[j][0] == 6 || toplayerinf[j][0] == 26) {
                            toplayerinf[j][4] = 1;
                        }
                        if (toplayerinf[j][0] == 22) {
                            toplayerinf[j][4] = 0;
                        }
                        // A negative priority leaves the ball's current priority unchanged.
                        if (toplayerinf[j][1] >= 0) ball_prio[i] = toplayerinf[j][1];
                        if (toplayerinf[j][2] != -1) inYakumono(i, j);
                    }
                }

                len = fuusya_num;
                for (int k = 0; k < len; k++) {
                    no = fuusyainfo[k][0];
                    if (ball_x[i] + 3 >= fuusyainfo[k][2] && ball_x[i] - 3 <= fuusyainfo[k][2] + iuv[no][3] && ball_y[i] + 3 >= fuusyainfo[k][3] && ball_y[i] - 3 <= fuusyainfo[k][3] + iuv[no][4]) {
                        fuusya_vel[k] = 90;
                        // The wheel spins toward the side of its centre that the ball touched.
                        if (ball_x[i] < fuusyainfo[k][2]+(iuv[no][3]>>1)) fuusya_muki[k] = -1; else fuusya_muki[k] = 1;
                    }
                }
            } else {
                // A finished path frees the slot.
                ball_count[i] = -1;
            }
        }
    }

    public void	inYakumono(int tamaidx, int objidx) {
        // Slot 5 holds the last ball to hit this object, so a ball staying inside the box over
        // several frames triggers it only once. 0xff means none.
        if (toplayerinf[objidx][5] != (byte)tamaidx) {
            toplayerinf[objidx][5] = (byte)tamaidx;
            if (toplayerinf[objidx][2] == 0x0002) {	// 役物 - 払い出し
                n_motitama += toplayerinf[objidx][3];
                n_detama += toplayerinf[objidx][3];
                gameover = 0;
                goChacker();
            } else if (toplayerinf[objidx][2] == 0x0000 || toplayerinf[objidx][2] == 0x0001) {	// 保留アップ
                goSurChacker();
            } else if (toplayerinf[objidx][2] == 0x0003) {								// ＣＰ専用
                if (n_cpflug) {
                    ball_count[tamaidx] = -1;
                    if (ball_x[tamaidx] < 112) {
                        ball_turipflg[ball_ruripinf] = 1;
                    } else if (ball_x[tamaidx] < 118) {
                        ball_turipflg[ball_ruripinf] = 2;
                    } else if (ball_x[tamaidx] > 124) {
                        ball_turipflg[ball_ruripinf] = 4;
                    } else if (ball_x[tamaidx] > 122) {
                        ball_turipflg[ball_ruripinf] = 5;
                    } else {
                        ball_turipflg[ball_ruripinf] = 7;
                    }
                    // Cycles through three result slots.
                    ball_ruripinf = (ball_ruripinf + 1) % 3;
                }
            }
        }
    }

    public void	yakuLastIdxReset(int tamaidx) {
        int len;

        len = toplayerinf.length;
        for (int i = 0; i < len; i++) {
            if (toplayerinf[i][5] == (byte)tamaidx) toplayerinf[i][5] = (byte)0xff;
        }
    }

    public void goChacker(){
        // Holds are capped at 4.
        if(n_horyuu < 4){
            n_horyuu++;
        }
    }

    public void goSurChacker(){
        if(n_surhoryuu < 4){
            n_surhoryuu++;
        }
    }
	//暫定スプライトいろいろ

    public byte[]			step;
    public byte[][]			toplayerinf = {
			{20, -1, 2, 3, 0, -1},
			{17, -1, -1, 0, 0, -1},
			{18, -1, -1, 0, 0, -1},
			{23, 0, 3, 10, 0, -1}
	};

    public short[][]		fuusyainfo = {
			{24, 0, 24, 50, 0, 1},
			{25, 0, 200, 50, 0, 1}
	};
    public byte				fuusya_num;

    public byte[] fuusya_vel;
    public byte[] fuusya_muki;

    public int		n_FirstAtari;
    public int		n_trenzokukakuhen;
    public int		n_tFirstAtari;
    public int		n_rank;
  public byte shotallow;//0 or1

  public String[] appParam = new String[14];

  public int[] fileoffsetLos;
  public int[] fileoffsetLove;
  public int[] fileoffsetLas;
  public int[] fileoffsetRound;
  public int[] fileoffsetHR;
  public int[] fileoffsetLosSound;
  public int[] fileoffsetLoveSound;
  public int[] fileoffsetLasSound;
  public int[] fileoffsetRoundSound;



  public byte lmp_aidx;
  public byte lmp_ano;
  public byte lmp_acnt;
  public byte lmp_patern;
  public byte blightFlg;
  public byte atariCutFlg;
  public byte[] menuItem;
	//バックアップ用変数
  public int n_motitama_bak;
  public boolean n_horyuublink1;

  public int n_surlot_cnt;
  public int n_surconbo;
  public int n_surstatus;
  public boolean n_surlot;

  public long n_surtime;
  public short handle_viewcnt;
  public int shotpower;

  public int lmp_datapat[][];
  public byte lmp_dataanime[][];


  public byte shotcount;
  public short[] fuusya_ang;
  public Thread multi;

  public boolean loadEnd;
  public int gaugeCnt;
  public int gaugeCap;
  public int gaugeCapCnt;
  public boolean memberFlg;
  public Canvas comCanvas;
	// グラフ用


  public long dg_nowTime;
  public long dg_lastTime;

  /**
   * Lottery state machine driven once per call: 0 idle, 1 spinning, 2 hit shown, 3 600 ms
   * cool-down, then back to 0. The checks are separate ifs, so a state entered in this call is
   * handled again in the same call.
   */
  public void controlSur(){
    if((n_surstatus == 0) && (n_surhoryuu > 0)){
      long j;
      // The "zone" test is kakuJitan nonzero and m_nowAnimeSet neither 21 nor 23..25. It is
      // repeated in the lottery, the hit display and the zone drawing, so all copies must change
      // together.
      if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
        if(n_surhoryuu == 1){
            // Inside the zone the last stored lottery waits 5100 ms and the others 1500 ms.
            // Outside it every lottery waits 28500 ms.
            j = 5100;
          }else{
            j = 1500;
          }
      }else{
        j = 28500;
      }
      n_surhoryuu --;
      n_surstatus++;
      n_surtime = System.currentTimeMillis() + j;
    }
    if(n_surstatus == 1){
      n_surlot_cnt++;
      if(n_surlot_cnt == 3){
        n_surlot = !n_surlot;
        n_surlot_cnt = 0;
      }
      if(n_surtime < System.currentTimeMillis()){
        // Win chance is 149 out of 251 draws, about 59%. A win holds the hit display for 1840 ms
        // (920*2) inside the zone and 200 ms outside it.
        if(Math.abs(random.nextInt())%251 < 149){
          if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
            n_surconbo = 2;
            n_surtime = System.currentTimeMillis() + 920*2;
          }else{
            n_surconbo = 1;
            n_surtime = System.currentTimeMillis() + 200;
          }
          n_surlot = true;
          n_surstatus++;
        }else{
          n_surlot = false;
          n_surtime += 600;
            n_surstatus = 3;
        }
      }
    }
    if(n_surstatus == 2){
//スーパーの制御
      if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
        if(n_surtime - System.currentTimeMillis() < 920*2 ){
          n_cpflug = true;
        }else{
          n_cpflug = false;
        }
        if(n_surtime < System.currentTimeMillis()){
          if(n_surconbo > 0){
            n_surconbo--;
            // n_surtime is advanced from its old deadline, not from now, so a late call does not
            // stretch the sequence. Each extra combo adds 2440 ms, and n_cpflug is on only in its
            // last 1840 ms.
            n_surtime += 1220*2;
          }else{
            n_surtime += 600;
              n_surstatus = 3;
          }
        }
      }else{
        n_cpflug = true;
        if(n_surtime < System.currentTimeMillis()){
          n_surtime += 600;
            n_surstatus = 3;
        }
      }

    }
    if(n_surstatus == 3){
      n_cpflug = false;
      if(n_surtime < System.currentTimeMillis()){
        n_surstatus = 0;
        n_surlot_cnt = 0;
      }
    }
  }

  public void setLampAnime(int no){
    // Restarting only when the number changes keeps a repeated request from resetting a running
    // animation.
    if(lmp_ano != no){
      lmp_ano = (byte)no;
      lmp_aidx = 0;
      lmp_patern = lmp_dataanime[no][0];
      lmp_acnt = lmp_dataanime[no][1];
    }
  }

  public void lampAnime(){
    // A count of 127 ends the current sequence and jumps to animation 19 instead of waiting.
    if(lmp_acnt == 127){
      setLampAnime(19);
    }else if(lmp_acnt > 0){
      lmp_acnt--;

    }else{
      // Each lmp_dataanime row holds (pattern, frames) pairs, so the index steps by 2 and wraps to
      // 0. The row length must be even.
      lmp_aidx+=2;
      if(lmp_aidx >= lmp_dataanime[lmp_ano].length) lmp_aidx = 0;
      lmp_patern = lmp_dataanime[lmp_ano][lmp_aidx+0];
      lmp_acnt = lmp_dataanime[lmp_ano][lmp_aidx+1];
    }
  }

  public void fuusyaInit(){
    for(int i = 0;i<fuusya_num;i++){
      fuusya_ang[i] = 0;
      fuusya_vel[i] = -1;
    }
  }

  public void moveFuusya(){
    for(int i = 0;i<fuusya_num;i++){
      // A velocity of -1 means stopped. Velocity drops by 1 per call, so vel 3 with muki 1 turns
      // the angle by 3, 2, 1, 0, then stops.
      if(fuusya_vel[i]>=0){
      fuusya_ang[i] += (fuusya_vel[i]*(fuusya_muki[i]));
      // The angle stays in 0..255. drawFrontParts uses ang>>6, giving frame 0..3 as a horizontal
      // offset of that many sprite widths.
      fuusya_ang[i] &= 255;
      fuusya_vel[i] --;
      if(fuusya_vel[i]<0){
        fuusya_vel[i] = -1;
      }
      }

    }
  }

  public void moveHandle(){
    if(handle_viewcnt > 0) handle_viewcnt--;
    shotcount = (byte)((shotcount+1)%15);
    // With the counter cycling 0..14, a ball is fired once every 15 calls while power is above
    // zero and shooting is on.
    if((shotcount == 0)&&(shotpower>0)&&(shotallow == 1)){
      shotBall(shotpower);
    }
  }

  public void setShotFlg(){
    if(shotallow != 1){
      shotallow = 1;
    }else{
      shotallow = 0;
    }
    // Showing the lever overlay for 60 calls after any change.
    handle_viewcnt = 60;
  }

  public void handlePower(int add){
    shotpower+= add;
    if(shotpower<0) shotpower = 0;
    if(shotpower>255) shotpower = 255;
    handle_viewcnt = 60;
  }

  public void drawinnerparts(Canvas g){
    int i;
    drawImage(g, images[0],  0,  0,         0,  0,  240,  240,  true);

    //保留の表示（左から）
    for(i=0; i<n_horyuu; i++){
        drawImage(g, images[iuv[i+1][0]], iuv[i+1][5], iuv[i+1][6],  iuv[i+1][1],  iuv[i+1][2],  iuv[i+1][3],  iuv[i+1][4],checkHDFlg(iuv[i+1][0],1));
    }
    //保留数に応じた点滅表示
    if((n_horyuu == 1) && n_horyuublink1){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
    }
    if(n_horyuu == 2){
      if(n_horyuublink1){
        drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
        drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
      }
    }
    if(n_horyuu == 3){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
      if(n_horyuublink1) drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
    }
    if(n_horyuu == 4){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
      drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
    }
    // Blinking of rows 7 and 8 toggles every third value of m_animeEndCount.
    if((m_animeEndCount% 3) == 0){
      n_horyuublink1 = !n_horyuublink1;
    }

    //スーパー抽選のあたりはずれランプ
    if(n_surlot){
      drawImage(g, images[iuv[15][0]], iuv[15][5], iuv[15][6],  iuv[15][1],  iuv[15][2],  iuv[15][3],  iuv[15][4],checkHDFlg(iuv[15][0],1));
    }else{
      drawImage(g, images[iuv[16][0]], iuv[16][5], iuv[16][6],  iuv[16][1],  iuv[16][2],  iuv[16][3],  iuv[16][4],checkHDFlg(iuv[16][0],1));
    }
    //ここらへんスーパーゾーンの表示
    if(kakuJitan >= 1){
      if(((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
    drawImage(g, images[iuv[9][0]], iuv[9][5], iuv[9][6],  iuv[9][1],  iuv[9][2],  iuv[9][3],  iuv[9][4],checkHDFlg(iuv[9][0],1));
      }
    }
    if(kakuJitan == 2){
      if(((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
    drawImage(g, images[iuv[9][0]], iuv[9][5], iuv[9][6],  iuv[9][1],  iuv[9][2],  iuv[9][3],  iuv[9][4],checkHDFlg(iuv[9][0],1));
    drawImage(g, images[iuv[10][0]], iuv[10][5], iuv[10][6],  iuv[10][1],  iuv[10][2],  iuv[10][3],  iuv[10][4],checkHDFlg(iuv[10][0],1));
      }
    }

    //ここからスーパー値の表示
    for(i=0; i<n_surhoryuu; i++){
        drawImage(g, images[iuv[i+11][0]], iuv[i+11][5], iuv[i+11][6],  iuv[i+11][1],  iuv[i+11][2],  iuv[i+11][3],  iuv[i+11][4],checkHDFlg(iuv[i+11][0],1));
    }

    if(n_cpflug){
      drawImageSame(g, images[1], 207, 436, 262, 244, 66, 24);
    }

    // Flags run 1 to 2 to 7 and 4 to 5 to 7. Testing 7 first means a flag advanced in this call is
    // drawn or credited only on the next call, one step per frame.
    for(i = 0;i<3;i++){
      if(ball_turipflg[i] != 0){
        if(ball_turipflg[i] == 7){
          // Reaching 7 credits toplayerinf[3][3] balls to both counters and clears gameover.
          n_motitama += toplayerinf[3][3];
          n_detama += toplayerinf[3][3];
          gameover = 0;
          goChacker();
          ball_turipflg[i] = 0;
        }
        if(ball_turipflg[i] == 5){
          drawImage(g, images[iuv[0][0]], 124  , 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
          ball_turipflg[i] = 7;
        }
        if(ball_turipflg[i] == 4){
          drawImage(g, images[iuv[0][0]], 131, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        ball_turipflg[i] = 5;
        }
        if(ball_turipflg[i] == 2){
          drawImage(g, images[iuv[0][0]], 109, 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
          ball_turipflg[i] = 7;
        }
        if(ball_turipflg[i] == 1){
          drawImage(g, images[iuv[0][0]], 106, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        ball_turipflg[i] = 2;
        }

      }
    }
  }

  public void drawBall(Canvas g,int prio){
    int i;
    for(i=0;i<30;i++){
      // A negative ball_count marks an unused slot. prio selects which pass draws the ball.
      if(ball_count[i]>=0){
        if(ball_prio[i]==prio){
          drawImage(g, images[iuv[0][0]], ball_x[i], ball_y[i], iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        }
      }
    }
  }

  public void drawmiddleparts(Canvas g){
    int i;
    int len;
    len = toplayerinf.length;
    for(i=0;i<len;i++){
        // Column 4 is a one-shot request: the part is drawn once, then cleared until set again.
        if(toplayerinf[i][4] == 1){
            drawImage(g, images[iuv[toplayerinf[i][0]][0]], iuv[toplayerinf[i][0]][5], iuv[toplayerinf[i][0]][6],  iuv[toplayerinf[i][0]][1],  iuv[toplayerinf[i][0]][2],  iuv[toplayerinf[i][0]][3],  iuv[toplayerinf[i][0]][4],checkHDFlg(iuv[toplayerinf[i][0]][0],1));
            toplayerinf[i][4] = 0;

        }
    }
  }

  public void drawFrontParts(Canvas g,int f){
    int frnabg = 96;
    this.drawImage(g,images[frnabg],0,0,0,0,240,240,true);
    for(int i = 0;i<fuusya_num;i++){
        // A windmill is drawn while spinning, when its info column 5 is set, or always when f is
        // nonzero.
        if((fuusya_vel[i] >= 0)||(fuusyainfo[i][5] != 0)||(f != 0)){
          drawImage(g, images[iuv[fuusyainfo[i][0]][0]], fuusyainfo[i][2], fuusyainfo[i][3],  iuv[fuusyainfo[i][0]][1]+((fuusya_ang[i]>>6)*iuv[fuusyainfo[i][0]][3]),  iuv[fuusyainfo[i][0]][2],  iuv[fuusyainfo[i][0]][3],  iuv[fuusyainfo[i][0]][4],checkHDFlg(iuv[fuusyainfo[i][0]][0],1));
        }
    }
    //ここで、レバー部分のパワーと座標値周りを表示します。
    if(handle_viewcnt > 0){
      this.setColor(g,0x6666FF);
      this.fillRect(g,197, 229, 33, 6);
      this.fillRect(g,198, 228, 31, 8);
      this.setColor(g,0x660033);
      this.fillRect(g,198, 229, 31, 6);
      this.setColor(g,0xFF0099);
      // Power 0..255 shifted by 3 gives 0..31 px, the width of the bar background.
      this.fillRect(g,198, 229, shotpower>>3, 6);
      if(shotpower == 4) this.fillRect(g,198, 229, 1, 6);
      this.drawImageSame(g, images[2],  381,  374,        0,  0,  88,  73);
      if(shotallow == 0) this.drawImageSame(g, images[2],  383,  394,        0,  74,  88,  42);
    }
  }

  public void drawLampAnime(Canvas g){
    int i;
    int len;

    len = lmp_datapat[lmp_patern].length;
    for(i=0;i<len;i++){
        drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]], iuv[lmp_datapat[lmp_patern][i]][5], iuv[lmp_datapat[lmp_patern][i]][6],  iuv[lmp_datapat[lmp_patern][i]][1],  iuv[lmp_datapat[lmp_patern][i]][2],  iuv[lmp_datapat[lmp_patern][i]][3],  iuv[lmp_datapat[lmp_patern][i]][4],checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0],1));
    }
  }
  public void load(){
    // Runs only while gameInit is in state 100. Byte 0 of storage is a first-run marker. When it
    // is 0, default menu settings are saved before it is set to 1.
    if (step[1] == 100) {
      imageSys[0] = loadImage(0, null, 2);
      imageSys[1] = loadImage(1, null, 2);
      step[0] = 1;
      n_rank = 5;
      n_motitama = 50000;
      n_motitama_bak = n_motitama;
      step[1] = 0;
      byte[] firstFlag = {readByteArray(0,1,0)[0]};
      if (firstFlag[0] == 0) {
        soundFlg = 5;
        blightFlg = 1;
        atariCutFlg = 0;
        saveMenuItem();
        firstFlag[0] = 1;
        writeByteArray(0,firstFlag,0);
      }
    }
  }

  public void drawLoadingAd(Canvas g){
    // 4 by 7 tiles of 125 px cover a 500 by 875 area behind the panel.
    for (int y = 0; y < 7; y++) {
      for (int x = 0; x < 4; x++) {
        drawImageSame(g, imageArchives[2], 0 + (125 * x), 0 + (125 * y), 0, 0, 125, 125);
      }
    }
    drawImageSame(g, imageArchives[0], 30, 80, 0, 0, 420, 640);
    if(memberFlg){
      drawImageSame(g, imageArchives[1],  30,  26,          0,     0,  177,  40);
    }
    drawImageSame(g, imageArchives[1],  299,  726,          0,     40,  152,  29);
  }

  public void drawLoad(Canvas g) {
    // Redraws only when drawflag is set, and paints comCanvas rather than g.
    if(drawflag!=0){
      drawLoadingAd(comCanvas);
      drawreadlineSame(comCanvas, 10, 0, 0);
      drawflag = 0;
    }
  }

  public void loadMenuItem() {
    menuItem = new byte[3];
    // Menu bytes from offset 2: sound, brightness, hit-cut.
    menuItem = readByteArray(2,3,0);
    soundFlg = menuItem[0];
    blightFlg = menuItem[1];
    atariCutFlg = menuItem[2];
  }

  /**
   * step[1] states: 0 starts the loader thread and goes to 100. 100 waits for the gauge to reach
   * 100 and loadEnd. Then 2 pauses 500 ms, and 5 hands over to step[0] 10. 101 marks a failed
   * load, and 10 waits on its dialog and quits.
   */
  public void gameInit(){
    requestDraw();
    if (step[1] == 0) {
      independent.closepdialog();
      appInit();
      keyinit();
      step[1] = 100;
      multi = new Thread(new MultiLoad(this));
      multi.start();
    } else if (step[1] == 2) {
      threadSleep(500);
      step[1] = 5;
    } else if (step[1] == 5) {
      step[0] = 10;
      step[1] = 0;
      clearimage(0,4);
      clearimage(1,4);
      drawflag=1;

    } else if (step[1] == 10) {
      //データ作成失敗後、ダイアログの選択を待って終了
        if (independent.dialogSelect != 0) {
          appQuit();
        }
    }else if(step[1] == 100){
      if((gaugeCapCnt >= 100)&&(loadEnd)){
        loadEnd = false;
        step[1] = 2;
        System.gc();
      }
    } else if(step[1] == 101){
      step[1] = 10;
      independent.createDialog("データ作成失敗","アプリを終了します");
    }
    if(step[1] != 10){
      gaugeCnt +=2;
      // gaugeCapCnt climbs 2 per call only while below gaugeCap, so state 100 cannot finish until
      // gaugeCap lets it reach 100.
      if(gaugeCapCnt<gaugeCap){
        gaugeCapCnt +=2;
      }
    }
  }
  public void drawGameinit(Canvas g) {
    drawLoadingAd(comCanvas);
    drawreadlineSame(comCanvas, 100, gaugeCapCnt, gaugeCnt);
  }

  public void gameInitLoading(){
    try{
      iuv = commonloadint(146);
      // Rows 111 and 159 get the same source rectangle and position in columns 1..6, overriding
      // the loaded table.
      int[] pos = {110,20,47,20,120,30};
      for(int i = 0;i<6;i++){
        iuv[111][i+1] = pos[i];
        iuv[159][i+1] = pos[i];
      }
      iuv[77][1] = 140;
      iuv[77][2] = 2 + 132;
      iuv[125][1] = 140;
      iuv[125][2] = 2 + 132;
      //データ系のoffsetを取得しておきます。
      fileoffsetLos = filePosCheck("los");
      fileoffsetLove = filePosCheck("love");
      fileoffsetLas = filePosCheck("las");
      fileoffsetRound = filePosCheck("round");
      fileoffsetHR = filePosCheck("hr");
      fileoffsetLosSound = filePosCheck("losSound");
      fileoffsetLoveSound = filePosCheck("loveSound");
      fileoffsetLasSound = filePosCheck("lasSound");
      fileoffsetRoundSound = filePosCheck("roundSound");
      loadImageScene(0);
      for(int k = 0; k <= 3; k++){
        images[k] = loadImage(k,null,1);
        if(k == 1){
          images[95] = loadImage(95,null,1);
        }
      }
      // Image 96 is the full-screen front overlay used by drawFrontParts. Together with 95 it is
      // kept when gameInitTitle frees images.
      images[96] = loadImage(96,null,1);

      loadBall(142);
      loadAnimeData(143);
      lmp_datapat = commonloadint(145);
      lmp_dataanime = commonloadbyte(144);
      loadMenuItem();
      setAnimeSet(0);
      setAction(0,0);
      setAction(0,1);
      setReelPictLCR(0);
      setReelPictLCR(1);
      setReelPictLCR(2);
      dg_nowTime = System.currentTimeMillis();
      dg_lastTime = dg_nowTime;
      ballInit();
      fuusyaInit();
      if(!memberFlg){
        appParam[6] = "0";
      }
    }catch(Exception e){
    }

  }
  public void gameInitTitle(){
    try{
      //4～96番の画像を解放（95,96は残す）
      for(int i = 4;i<97; i++){
        // 95 and 96 survive because later drawing reuses them without reloading.
        if(i != 95 && i != 96){
          clearimage(i,0);
        }
      }
      loadImageScene(0);
      bg_imgID = 16;
      bg_spfHalf = true;
      bg_spd = 1;
      bg_y = 0;
      bg_x = 0;
      bg_x2 = 0;
      bg_w = 240;
      int[] is = {3, 4, 3};
      // reelInfo is rebuilt as 3 by 4 by 3 on every title init, discarding earlier reel state.
      reelInfo = new int[is[0]][is[1]][is[2]];
      setAction(1,0);
      setAction(1,1);
      setAnimeSet(0);
      setReelPictLCR(0);
      setReelPictLCR(1);
      setReelPictLCR(2);
    }catch(Exception e){
      Trace.e("gameInitTitle error:"+e.toString());
    }
  }
	// 共通Counter
	public int commonCnt;
	//値

	// メニュー関係
	public int menuCursor;
	public int menuCursorBak;
	public int menuMax;
	// 定義済み領域
	//画像ごとの画像番号、切り出し位置とサイズ、表示位置
	/**
	 * Rows are laid out as: column 0 indexes the bitmap array, columns 5 and 6 give the screen
	 * position, and the touch checks use columns 3 and 4 as width and height.
	 */
	public final int[][] iuv_function = {
			{13, 0, 0, 195, 26, 22, 8},
			{12, 0, 0, 140, 16, 32, 13},
			{12, 0, 16, 140, 16, 32, 43},
			{12, 0, 0, 140, 16, 32, 73},
			{12, 0, 0, 140, 16, 32, 103},
			{12, 0, 32, 140, 16, 32, 13},
			{12, 0, 48, 140, 16, 32, 13},
			{12, 0, 64, 140, 16, 32, 13},
			{0, 0, 0, 0, 0, 0, 0},
			{3, 0, 80, 70, 12, 39, 98},
			{12, 0, 96, 140, 16, 32, 13},
			{0, 0, 0, 220, 56, 10, 178},
			{13, 0, 0, 195, 26, 22, 44},
			{16, 0, 0, 80, 16, 32, 49},
			{16, 0, 16, 80, 16, 32, 79},
			{16, 0, 32, 80, 16, 32, 109},
			{16, 0, 48, 40, 16, 170, 49},
			{16, 40, 48, 40, 16, 170, 49},
			{16, 80, 48, 10, 16, 150, 49},
			{16, 90, 48, 10, 16, 215, 49},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{13, 0, 0, 60, 20, 10, 40},
			{14, 0, 0, 50, 12, 15, 44},
			{14, 0, 12, 50, 12, 15, 69},
			{14, 0, 24, 50, 12, 15, 94},
			{14, 0, 36, 50, 12, 15, 119},
			{14, 0, 48, 50, 12, 15, 144},
			{0, 0, 0, 155, 134, 80, 38},
			{9, 0, 0, 16, 16, 0, 0},
			{9, 0, 16, 16, 16, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{6, 100, 48, 4, 16, 140, 79},
			{6, 104, 48, 4, 16, 206, 79},
			{6, 108, 48, 10, 16, 145, 79},
			{6, 108, 48, 10, 16, 157, 79},
			{6, 108, 48, 10, 16, 169, 79},
			{6, 108, 48, 10, 16, 181, 79},
			{6, 108, 48, 10, 16, 193, 79},
			{6, 118, 48, 10, 16, 145, 79},
			{6, 118, 48, 10, 16, 157, 79},
			{6, 118, 48, 10, 16, 169, 79},
			{6, 118, 48, 10, 16, 181, 79},
			{6, 118, 48, 10, 16, 193, 79},
			{8, 0, 0, 400, 60, 40, 20},
			{8, 0, 60, 360, 80, 0, 0},
			{8, 360, 60, 360, 80, 0, 0},
			{8, 0, 140, 360, 80, 0, 0},
			{8, 0, 220, 360, 80, 0, 0},
			{8, 0, 300, 360, 80, 0, 0},
			{8, 360, 140, 360, 80, 0, 0},
			{8, 360, 220, 360, 80, 0, 0},
			{8, 360, 300, 360, 80, 0, 0}
	};
	public final int[][] iuv_function_new = {
			{7, 0, 0, 300, 56, 90, 330},
			{7, 0, 56, 300, 56, 90, 396},
			{7, 0, 112, 300, 56, 90, 462},
			{7, 0, 168, 300, 56, 90, 528},
			{7, 0, 224, 300, 56, 90, 594},
			{7, 300, 0, 300, 56, 90, 330},
			{7, 300, 56, 300, 56, 90, 396},
			{7, 300, 112, 300, 56, 90, 462},
			{7, 300, 168, 300, 56, 90, 528},
			{7, 300, 224, 300, 56, 90, 594},
			{7, 600, 56, 300, 56, 90, 462},
			{2, 0, 0, 390, 52, 0, 0},
			{2, 0, 52, 390, 52, 0, 0},
			{17, 0, 0, 140, 60, 15, 680},
			{17, 0, 60, 140, 60, 170, 680},
			{18, 0, 0, 140, 60, 325, 680},
			{7, 600, 0, 300, 56, 90, 330},
			{7, 600, 112, 300, 56, 90, 462},
			{7, 600, 168, 300, 56, 90, 528}
	};
	public boolean touchHandleDrawFlg;
	public final String[] KINOU_TEXT = {
		"音量などの設定を変更します",
		"今回の遊技データを表示します",
		"差玉をポイントに交換します",
		"タイトル画面に戻ります"
	};
	public final String[] KINOU_TEXT2 = {
		"音量などの設定を変更します",
		"今回の遊技データを表示します",
		"練習の大当り確率を変更します",
		"タイトル画面に戻ります"
	};
	public final String[] KINOU_TEXT3 = {
		"音量などの設定を変更します",
		"今回の遊技データを表示します",
		"アプリを終了します"
	};
	public int n_point;
	public int addPoint;
	public int saveCursor;

	public int trainingOpenState;
	public int cutOpenState;

	public void game() {
		try {
			keysub(); // 押したタイミング判定
			if (step[1] < 100) {
				if ((key & 0x4000) != 0) {
					handlePower(-4);
				}
				if ((key & 0x8000) != 0) {
					handlePower(4);
				}

				if ((keyonce & 0x10000) != 0) {
					Trace.d("fffffffffffffffffff " + appParam[6]);
					if (m_nowAnimeSet != 22) {
						setShotFlg();
					}
					if (Integer.parseInt(appParam[6]) > 0 && m_nowAnimeSet == 22) {
						setAnimeSet(0);
					}
				}

				if (Integer.parseInt(appParam[6]) > 0 && ((keyonce & 0x800) != 0 || (keyonce & 2) != 0)) {
					if (m_nowAnimeSet == 0 || m_nowAnimeSet == 1) {
						if (reelSection == 0 && n_horyuu == 0 && shotallow == 0 && gameover == 0) {
							setAnimeSet(22);
							setAnime(7, 130);
						}
					}
					if (m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132) {
						launchAppliNormal(2); // アプリ起動
					}
				}
				if (Integer.parseInt(appParam[6]) > 0 && m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132) {
					if (m_animeMotion[7] == 1) {
						setAnimeSet(0);
					}
				}

				if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
					step[2] = step[0];
					step[0] = 4;
					step[1] = 0;
					return;
				}

				touchHandle();
				moveHandle(); // 玉発射レバー操作
				moveBall(); // 球移動
				moveFuusya(); // 風車移動
				controlSur(); // 穴判定

				updateAnim(); // アニメ座標更新
				animeAll(); // アニメ登録
				lampAnime();

				if (dg_nowTime - dg_lastTime >= 300000) {	// 5分毎にグラフ用データを登録
					setDataToGraph();
					dg_lastTime = System.currentTimeMillis();
				}
				controlReel();
				controlSound();
				gameoverComPro();
			}
			requestDraw(); // 描画開始
			dg_nowTime = System.currentTimeMillis();

			commonCnt = (commonCnt + 1) & 0xFFFF;
		} catch (Exception e) {
		}
	}

	public void drawGame(Canvas g) {
		try {
			if (step[1] < 100) {
				setClip(g, 50, 84, 140, 84);
				drawAnimeAll(g); // アニメ描画
				setClip(g, 0, 0, 240, 240);
				drawinnerparts(g);
				drawLampAnime(g);    // ランプアニメ描画
				drawBall(g,0);
				drawmiddleparts(g);
				drawBall(g, 1);
				drawFrontParts(g, drawflag);
				drawDatagraph(g);
			}
			drawflag = 0;
		} catch (Exception e) {
		}
	}
	public void gameTouchProcess() {
		if (key == 0) {
			return;
		}

	}

	//
	// 画面タッチ処理
	//
	public void touchHandle() {
		if (handle_viewcnt > 0 && touchAreaCheck((int)(231 + 150), (int)(293 + 201), 47 * 2, 103)) {
			if (mainview.touchStatus == 0 || mainview.touchStatus == 2) {
				if (touchHandleDrawFlg == false) {
					setShotFlg();
					touchHandleDrawFlg = true;
				}
			}
			
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				touchHandleDrawFlg = false;
			}
		} 
		// 盤面の中央以外をタッチしたらハンドルを表示する
		if (key == 0 && (mainview.touchStatus == 0 || mainview.touchStatus == 2)
				&& touchAreaCheck(0.0F, 120.0F, 480.0F, 480.0F) && !touchAreaCheck(100.0F, 288.0F, 280.0F, 168.0F)) {
			handle_viewcnt = 60;
		}
	}

	// デバッグ用キー処理
	public void judDebugKey() {
		}

	//
	// ゲームオーバー
	//
	public void gameover() {
		if (step[1] == 0) {
			removeSoftKeyLabel();
			step[1] = 1;
			drawflag = 1;
			independent.createDialog("GAME OVER", "終了しますか？", "タイトルへ戻る", "継続する");
		} else if (step[1] == 1) {
			keysub();
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				independent.dialogSelect = 0;
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				step[0] = 10;
				step[1] = 0;
				drawflag = 1;
				return;
			} else if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				independent.dialogSelect = 0;
				n_motitama = 500;
				n_motitama_bak += 500;
				setSoftkeyLabel("機能", "ﾃﾞｰﾀ");
				reumeflag = true;
				gameover = 0;
				if (roundFlg == true) {
					rounddetama = n_motitama;
				}
				step[0] = 2;
				step[1] = 0;
			}

		}
		requestDraw();
	}

	public void drawGameover(Canvas g) {
	}

	public void gameoverComPro() {
		if (gameover == 1) {
			if (gameStatus == 1 || gameStatus == 3) {
				n_motitama = 10000000;
				gameover = 0;
			} else if (gameStatus == 0 || gameStatus == 4) {
				Trace.d(new StringBuilder().append("n_motitama_bak = ").append(n_motitama_bak).toString()); 
				n_motitama = 500;
				n_motitama_bak += 500;
				if (roundFlg == true) {
					rounddetama = n_motitama;
				}
				gameover = 0;
				
				mainview.mainAct.displayToastThroughHandler();

			}

		}
	}

	//
	// メニュー処理
	//
	public void menuInit() {
		menuCursor = 0;
		if (menuCursorBak != -1) {
			menuCursor = menuCursorBak;
		}
		menuCursorBak = -1;
		menuMax = 4;
		if (gameStatus == 3) {
			menuMax = 3;
		}
		menuItem = new byte[3];
		menuItem[0] = soundFlg;
		menuItem[1] = blightFlg;
		menuItem[2] = atariCutFlg;

		setSoftkeyLabel("戻る", null);
		
		independent.pauseSound();

		imageSys[3] = loadImageNullCheck(3,3,null, 2);
		imageSys[12] = loadImageNullCheck(12,12,null, 2);
		imageSys[4] = loadImageNullCheck(4,4,null, 2);
		imageSys[13] = loadImageNullCheck(13,13,null, 2);
		if (trainingOpenState == 0 || cutOpenState == 0) {
			imageSys[2] = loadImageNullCheck(2,2,null, 2);
		}

		drawflag = 2;
		step[0] = 5;
		step[1] = 0;
		requestDraw();
		keyReleased(524288);
	}
	
	public void menu() {
		keysub(); // 押したタイミング判定
		
		if (step[1] == 0) {
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				menuReturnComProcess();
				return;
			}
			if ((keyonce & 0x10000) != 0) {
				menuSelectKeyCommonProcess();
			}
			if ((keyonce & 0x2000) != 0) {
				menuCursor++;
				if (menuCursor >= menuMax) {
					menuCursor = 0;
				}
				if (gameStatus == 1) {
					if (roundFlg == true || trainingOpenState == 0) {
						if (menuCursor == 2) {
							// ラウンド中／トレーニング未開放時は項目2を飛ばす
							menuCursor++;
						}
					}
				} 
				drawflag = 1;
			}
			if ((keyonce & 0x1000) != 0) {
				menuCursor--;
				if (gameStatus == 1) {
					if (roundFlg == true || trainingOpenState == 0) {
						if (menuCursor == 2) {
							// ラウンド中／トレーニング未開放時は項目2を飛ばす
							menuCursor--;
						}
					}
				} 
				if (menuCursor < 0) {
					menuCursor = menuMax - 1;
				}
				drawflag = 1;
			}
		} else if (step[1] == 1) {
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				independent.dialogSelect = 0;
				quitToTitle();
			} 
			if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				independent.dialogSelect = 0;
				step[1] = 0;
			}
		}

		requestDraw();
	}

	// メニュー描画
	public void drawMenu(Canvas g) {
		if (drawflag > 0) {
			int cursor_hosei;
			// 内枠の背景表示
			drawBG(g);
			for(int i = 0; i < menuMax; i++) {
				drawImageNewMenu(g, imageSys[13], iuv_function[0][5], iuv_function[0][6] + i * 30, iuv_function[0][1], iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
				if (i == 0) {
					drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[1][1], iuv_function[1][2], iuv_function[1][3], iuv_function[1][4]);
				} else if (i == 1){
					if (gameStatus == 3) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[6][1], iuv_function[6][2], iuv_function[6][3], iuv_function[6][4]);
					} else {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[2][1], iuv_function[2][2], iuv_function[2][3], iuv_function[2][4]);
					}
				} 
				if (i == 2) {
					if (gameStatus == 1) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[7][1], iuv_function[7][2], iuv_function[7][3], iuv_function[7][4]);
					} else if (gameStatus == 3) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[5][1], iuv_function[5][2], iuv_function[5][3], iuv_function[5][4]);
					} else {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[10][1], iuv_function[10][2], iuv_function[10][3], iuv_function[10][4]);
					}
				} else if (i == 3){
					drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[5][1], iuv_function[5][2], iuv_function[5][3], iuv_function[5][4]);
				}				
			}
			drawImageNewMenu(g, imageSys[4], iuv_function[0][5], iuv_function[0][6] + menuCursor * 30, 0, iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);

						
			//カーソル文字列
			if (gameStatus == 1) {
				if (menuCursor == 2) {
					cursor_hosei = 4;
				} else if (menuCursor == 3){
					cursor_hosei = 1;
				} else {
					cursor_hosei = 0;
				}
			} else if (gameStatus == 3) {
				if (menuCursor == 1) {
					cursor_hosei = 4;
				} else if (menuCursor == 2){
					cursor_hosei = 2;
				} else {
					cursor_hosei = 0;
				}
			} else {
				if (menuCursor == 2) {
					cursor_hosei = 7;
				} else if (menuCursor == 3){
					cursor_hosei = 1;
				} else {
					cursor_hosei = 0;
				}
			}
			drawImageNewMenu(g, imageSys[3], iuv_function[menuCursor + 1][5], iuv_function[menuCursor + 1][6], iuv_function[menuCursor + 1 + cursor_hosei][1], iuv_function[menuCursor + 1 + cursor_hosei][2], iuv_function[menuCursor + 1 + cursor_hosei][3], iuv_function[menuCursor + 1 + cursor_hosei][4]);

			if (trainingOpenState == 0 && gameStatus == 1) {
				drawImageSame(g, imageSys[2], iuv_function[0][5] * 2, (iuv_function[0][6] + 60) * 2, iuv_function_new[11][1], iuv_function_new[11][2], iuv_function_new[11][3], iuv_function_new[11][4]);
			}

			// 枠描画
			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4], 0x00FDFD40, 0x00C46017, 0x0009021A);
			//文字列描画
			if (gameStatus == 1) {
				drawString2(g, font, KINOU_TEXT2[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			} else if (gameStatus == 3) {
				drawString2(g, font, KINOU_TEXT3[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			} else {
				drawString2(g, font, KINOU_TEXT[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			}

			drawflag--;

			return;
		}
	}

	public void menuReturnComProcess() {
		menuCursorBak = -1;

		soundFlg = menuItem[0];
		blightFlg = menuItem[1];
		atariCutFlg = menuItem[2];
		
		saveMenuItem();

		clearimage(3, 2);
		clearimage(12, 2);
		clearimage(4, 2);
		clearimage(13, 2);
		clearimage(2, 2);

		setSoftkeyLabel("機能", null);

		drawflag = 1;
		step[0] = step[2];
		step[1] = 0;
		requestDraw();
		reumeflag = true;
		keyReleased(524288);
	}
	
	public boolean menuTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * 2 * mainview.smod;
		float y = (_y * 2 + 120) * mainview.smod;
		float w = _w * 2 * mainview.smod;
		float h = _h * 2 * mainview.smod;
		
		if (mainview.touchMoveX >= x && mainview.touchMoveX <= x + w && mainview.touchMoveY >= y && mainview.touchMoveY <= y + h) {
				return true;
		}
		return false;
	}
	
	public void menuTouchProcess() {
		boolean bf = false;
		int cursor = 0;
				
		if (key != 0) {
			return;
		}
		for(int i = 0; i < menuMax; i++) {
			if (menuTouchAreaCheck(iuv_function[0][5], iuv_function[0][6] + i * 30, iuv_function[0][3], iuv_function[0][4])) {
				bf = true;
				cursor = i;
				break;
			}
		}
		if (bf) {
			if (gameStatus == 1) {
				if (roundFlg == true || trainingOpenState == 0) {
					// ラウンド中／トレーニング未開放時は項目2を選択させない
					if (cursor == 2) {
						return;
					}
					menuCursor = cursor;
				} else {
					menuCursor = cursor;
				}
			} else {
				menuCursor = cursor;
			}
			
			if (mainview.touchStatus != 0) {
				if (mainview.touchStatus == 1) {
				}
			}
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				if (menuCursor == 0) {
					imageSys[4] = loadImageNullCheck(4,4,null, 2);
					imageSys[13] = loadImageNullCheck(13,13,null, 2);
				
					imageSys[6] = loadImageNullCheck(6,6,null, 2);
					imageSys[16] = loadImageNullCheck(16,16,null, 2);
				}
				
				menuSelectKeyCommonProcess();
			} 
		} 
	}

	
	public void menuSelectKeyCommonProcess() {
		if (menuCursor == 0) {
			optionInit();
		} else if (menuCursor == 1) {
			dataInit();
		} else {
			if (gameStatus == 1) {
				if (menuCursor == 2) {
					trainingInit();
					return;
				}
			} else if (gameStatus == 3) {
				step[0] = 9;
				step[1] = 0;
				return;
			} else {
				if (menuCursor == 2) {
					step[0] = 8;
					step[1] = 0;
					return;
				}
			}
			
			if (menuCursor == 3) {
				int sadama = n_motitama - n_motitama_bak; 
				if (sadama > 0 && gameStatus == 0) {
					independent.createDialog("確認",
						"現在、" + sadama + "発の\n差玉があります。\nタイトルに戻りますか？", "はい", "いいえ");
					step[1] = 1;

				} else {
					independent.createDialog("確認", "タイトルに戻りますか？", "はい", "いいえ");
					step[1] = 1;
				}
			} else {
				drawflag = 1;
			}

		}
	}

	// ポイント保存
	public void save() {
		keysub(); // 押したタイミング判定

		if (step[1] == 0) {
			imageArchives[18] = loadImageNullCheck(18,18,null, 4);

			addPoint = n_motitama - n_motitama_bak; 
			if (addPoint > 0) {
				step[1] = 1;
			} else {
				step[1] = 2;
			}
			saveCursor = 0;
			drawflag = 1;
		} else if (step[1] == 1) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
			if ((keyonce & 0x8000) != 0) {
				saveCursor++;
				if (saveCursor >= 2) {
					saveCursor = 0;
				}
			}
			if ((keyonce & 0x4000) != 0) {
				saveCursor--;
				if (saveCursor < 0) {
					saveCursor = 1;
				}
			}
			if ((keyonce & 0x10000) != 0) {
				saveSelectKeyCommonProcess();
			}

		} else if (step[1] == 2) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
		} else if (step[1] == 3){
			drawflag = 1;
			int save_point = n_point + addPoint;
			String pp = mainview.skey + "&point=" + save_point + "&tama=" + n_motitama;
			Trace.d("save_point:" + save_point);
			Trace.d("save_tama:" + n_motitama);
			independent.pdlgmflg = 1;
			byte[] da = independent.showretryhttpdialog(
					"ポイント保存通信中", "https://www.points-portal.example/spsp/api/app/setPoint/", pp.getBytes());
			independent.closepdialog();
			Trace.d("save_independent.sanyo_ret:" + independent.sanyo_ret);
			if (independent.sanyo_ret == 0 && da != null) {
				Trace.d("save_success_________");
				String list = new String(da);
				// JSON文字列からのインスタンスの生成
				try {
					JSONObject json = new JSONObject(list);
					mainview.MakeSKey(json.getString("skey"));
					mainview.userTama = json.getInt("tama");
					mainview.userPoint = json.getInt("point");
					n_motitama = mainview.userTama;
					n_motitama_bak = n_motitama;
					n_point = mainview.userPoint;
					Trace.d("get_point:" + n_point);
					Trace.d("get_tama:" + n_motitama);
					addPoint = n_motitama - n_motitama_bak; 
					step[1] = 4;
					setSoftkeyLabel("戻る", null);
				} catch (JSONException e) {
					Trace.d("save_success_To_Err_____");
					step[1] = 5;
				}
			} else {
				Trace.d("save_error_________");
				step[1] = 5;
			}

		} else if (step[1] == 4) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
			if ((keyonce & 0x8000) != 0) {
				saveCursor++;
				if (saveCursor >= 2) {
					saveCursor = 0;
				}
			}
			if ((keyonce & 0x4000) != 0) {
				saveCursor--;
				if (saveCursor < 0) {
					saveCursor = 1;
				}
			}
			if ((keyonce & 0x10000) != 0) {
				saveSelectKeyCommonProcess();
			}
		} else if (step[1] == 5) {
			independent.createDialog("通信エラー", "ポイントへの交換に失敗しました。");
			step[1] = 6;
		} else if (step[1] == 6) {
			if (independent.dialogSelect != 0) {
				step[1] = 1;
				setSoftkeyLabel("戻る", null);
			}
		}

		requestDraw();
	}

	/**
	 * Holds the state of the main mode and draws its save, quit and demo-select screens. step[0]
	 * selects the screen and step[1] the phase within it; drawflag must be set to 1 for the next draw
	 * call to repaint.
	 */
	
	public int		loadGaugeNum;
		
	public int demoSelectCursor;
	public int[][] imageID = {
			{16, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50,
					51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70},
			{71, 73, 74, 75, 29},
			{79, 83},
			{76, 77, 78, 79, 80},
			{20, 21, 22},
			{23, 24, 25},
			{26, 27, 28, 29},
			{26, 29, 32, 94},
			{82, 34, 81},
			{83, 84}
	};
	//文字列位置

	public int		fontofs_y;

	public final int[][] DEMO_SELECT_XY = {{60, 100}, {60, 200}, {60, 300}};
	
	public int[][] shopIuv = {
			{4, 0, 0, 140, 60, 0, 0},
			{4, 140, 0, 140, 60, 0, 0},
			{4, 0, 60, 140, 60, 0, 0},
			{4, 140, 60, 140, 60, 0, 0},
			{4, 0, 120, 140, 60, 0, 0},
			{4, 140, 120, 140, 60, 0, 0},
			{4, 0, 180, 140, 60, 0, 0},
			{4, 140, 180, 140, 60, 0, 0},
			{4, 0, 0, 140, 60, 20, 740},
			{0, 0, 0, 0, 0, 0, 0},
			{4, 0, 0, 140, 60, 320, 740},
			{0, 0, 0, 0, 0, 0, 0},
			{4, 0, 0, 140, 60, 170, 740},
			{0, 0, 0, 0, 0, 0, 0},
			{3, 0, 0, 460, 560, 10, 150},
			{0, 0, 0, 0, 0, 0, 0},
			{6, 0, 0, 20, 30, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{6, 200, 0, 40, 30, 420, 100},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{6, 0, 30, 200, 150, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{5, 0, 0, 200, 150, 30, 200},
			{5, 0, 0, 200, 150, 250, 200},
			{5, 0, 0, 200, 150, 30, 440},
			{5, 0, 0, 200, 150, 250, 440},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{4, 0, 240, 140, 60, 0, 0},
			{4, 0, 300, 140, 60, 0, 0},
			{4, 140, 240, 140, 60, 0, 0},
			{4, 140, 300, 140, 60, 0, 0},
			{4, 0, 0, 140, 60, 170, 672},
			{5, 0, 0, 200, 150, 0, 0},
			{5, 200, 0, 200, 150, 0, 0},
			{5, 400, 0, 200, 150, 0, 0},
			{5, 600, 0, 200, 150, 0, 0},
			{6, 200, 30, 120, 40, 180, 220},
			{6, 200, 70, 120, 40, 180, 400},
			{6, 200, 110, 120, 40, 180, 400},
			{6, 200, 150, 120, 40, 180, 400},
			{6, 200, 190, 120, 40, 180, 400},
			{7, 0, 0, 300, 225, 90, 220},
			{7, 0, 0, 150, 150, 85, 260},
			{7, 0, 0, 150, 150, 245, 260},
			{7, 0, 0, 300, 225, 90, 220},
			{18, 0, 0, 120, 50, 100, 290},
			{18, 120, 0, 120, 50, 260, 290},
			{18, 0, 50, 120, 50, 100, 290},
			{18, 120, 50, 120, 50, 260, 290},
			{4, 0, 420, 140, 60, 0, 0},
			{4, 140, 420, 140, 60, 0, 0},
			{4, 0, 360, 140, 60, 0, 0},
			{6, 320, 30, 120, 30, 0, 0},
			{6, 320, 60, 120, 30, 0, 0},
			{19, 0, 0, 60, 40, 410, 20},
			{19, 60, 0, 60, 40, 410, 20}
	};
			
	/**
	 * The byte order sound, blight, atariCut must match the order quit() and quitToTitle() read
	 * back. Each call replaces menuItem with a new array.
	 */
	public void saveMenuItem() {
		menuItem = new byte[3];
		menuItem[0] = soundFlg;
		menuItem[1] = blightFlg;
		menuItem[2] = atariCutFlg;
		writeByteArray(2, menuItem, 0);
		return;
	}
		
	/**
	 * Repaints only while drawflag is non-zero and clears it at the end. step[1] selects the text:
	 * 0 calculating, 1 exchange prompt, 2 negative balance, 3/5/6 balance only, 4 exchange done.
	 */
	public void drawSave(Canvas g){
		if(drawflag!=0){
			drawBG(g);

			drawImageNewMenu(g,imageSys[iuv_function[0][0]],iuv_function[0][5],iuv_function[0][6],iuv_function[0][1],iuv_function[0][2],iuv_function[0][3],iuv_function[0][4]);

			drawImageNewMenu(g,imageSys[iuv_function[10][0]],iuv_function[4][5],iuv_function[1][6],iuv_function[10][1],iuv_function[10][2],iuv_function[10][3],iuv_function[10][4]);
		
			drawDecorateBoard( g,
					   iuv_function[11][5],
					   45,
					   iuv_function[11][3],
					   180,
					   0xFDFD40,
					   0xC46017,
					   0x09021A);
			drawString2(g, font, "所持ポイント",
				iuv_function[11][5] + 10,
				55, 0, 0xFFFFFF, 0x000000);
			// The value sits two fontofs_y left of the board's right edge and its unit one
			// fontofs_y left. E.g. board x 20, width 200, fontofs_y 12 puts the value at 196 and
			// the unit at 208.
			drawValue(g, font, n_point, 
						iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
						69, 2, 0xFFFFFF, 0x000000);
			drawString2(g, font, "Ｐ", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10  - fontofs_y),
								69, 2, 0xFFFFFF, 0x000000);

			if(step[1] == 0){
				drawString2(g, font, "現在の獲得差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawString2(g, font, "計算中", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10  - fontofs_y),
							97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "準備中", iuv_function[11][5] + 10,
							111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "しばらくお待ちください...", iuv_function[11][5] + 10,
							125, 0, 0xC1F7FF, 0x000000);
			}
			if(step[1] == 1){

				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10,
								83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
								97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "差玉をポイントに交換しますか？", iuv_function[11][5] + 10,
								125, 0, 0xC1F7FF, 0x000000);
				
				// Cursor 0 draws rows 58 and 61, otherwise 60 and 59, so each button has a
				// highlighted and a plain image.
				if(saveCursor == 0){
					drawImageSame(g, imageArchives[shopIuv[58][0]],
								     shopIuv[58][5],
								     shopIuv[58][6],
								     shopIuv[58][1],
								     shopIuv[58][2],
								     shopIuv[58][3],
								     shopIuv[58][4]
								     );
					drawImageSame(g, imageArchives[shopIuv[61][0]],
								     shopIuv[61][5],
								     shopIuv[61][6],
								     shopIuv[61][1],
								     shopIuv[61][2],
								     shopIuv[61][3],
								     shopIuv[61][4]);
					
				}else{
					drawImageSame(g, imageArchives[shopIuv[60][0]],
								     shopIuv[60][5],
								     shopIuv[60][6],
								     shopIuv[60][1],
								     shopIuv[60][2],
								     shopIuv[60][3],
								     shopIuv[60][4]);
					drawImageSame(g, imageArchives[shopIuv[59][0]],
								     shopIuv[59][5],
								     shopIuv[59][6],
								     shopIuv[59][1],
								     shopIuv[59][2],
								     shopIuv[59][3],
								     shopIuv[59][4]
								     );
				}
			}else if(step[1] == 2){
				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
					97, 2, 0xFFFFFF, 0x000000);
				
				drawString2(g, font, "現在の差玉がマイナスの為", iuv_function[11][5] + 10, 111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "ポイントに交換できません", iuv_function[11][5] + 10, 125, 0, 0xC1F7FF, 0x000000);
			}

			if(step[1] == 3 ||
			   step[1] == 5 ||
			   step[1] == 6
			  ){
				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
					97, 2, 0xFFFFFF, 0x000000);
			}else if(step[1] == 4){
				drawString2(g, font, "正常にポイントに交換されました", iuv_function[11][5] + 10, 111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "ポイント交換所に移動しますか？", iuv_function[11][5] + 10, 125, 0, 0xC1F7FF, 0x000000);

				if(saveCursor == 0){
					drawImageSame(g, imageArchives[shopIuv[58][0]],
								     shopIuv[58][5],
								     shopIuv[58][6],
								     shopIuv[58][1],
								     shopIuv[58][2],
								     shopIuv[58][3],
								     shopIuv[58][4]
								     );
					drawImageSame(g, imageArchives[shopIuv[61][0]],
								     shopIuv[61][5],
								     shopIuv[61][6],
								     shopIuv[61][1],
								     shopIuv[61][2],
								     shopIuv[61][3],
								     shopIuv[61][4]);
					
				}else{
					drawImageSame(g, imageArchives[shopIuv[60][0]],
								     shopIuv[60][5],
								     shopIuv[60][6],
								     shopIuv[60][1],
								     shopIuv[60][2],
								     shopIuv[60][3],
								     shopIuv[60][4]);
					drawImageSame(g, imageArchives[shopIuv[59][0]],
								     shopIuv[59][5],
								     shopIuv[59][6],
								     shopIuv[59][1],
								     shopIuv[59][2],
								     shopIuv[59][3],
								     shopIuv[59][4]
								     );
				}

			}

			// The reset notice shows in every phase except 2 and 4.
			if(step[1] == 0 ||
			   step[1] == 1 ||
			   step[1] == 3 ||
			   step[1] == 5 ||
			   step[1] == 6
			  ){
				drawString2(g, font, "ポイント交換後、", iuv_function[11][5] + 10, 181, 0, 0xF0F000, 0x000000);
				drawString2(g, font, "獲得差玉は初期化されます。", iuv_function[11][5] + 10, 195, 0, 0xF0F000, 0x000000);
			}
			
			drawflag = 0;
		}
	}
	
	public boolean saveTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * mainview.smod;
		// The 120 offset is added before scaling, so a design y of 10 with smod 2 tests from 260.
		// All edges count as inside.
		float y = (_y + 120) * mainview.smod;
		float w = _w * mainview.smod;
		float h = _h * mainview.smod;
		if ((mainview.touchMoveX >= x) && (mainview.touchMoveX <= x + w)
				&& (mainview.touchMoveY >= y) && (mainview.touchMoveY <= y + h)) {
			return true;
		} else {
			return false;
		}
	}
	public void saveTouchProcess(){
		boolean bf = false;
		int cursor = 0;
		// Touch only acts while no key is held, and only in phases 1 and 4, the two that show
		// buttons. Row 58 maps to cursor 0 and row 59 to cursor 1.
		if (key == 0){	
			if ((step[1] == 1)||(step[1] == 4)){
				for (int i = 0; i < 2; i++) {
					if (saveTouchAreaCheck(shopIuv[i + 58][5],
							shopIuv[i + 58][6],
							shopIuv[i + 58][3],
							shopIuv[i + 58][4])) {
						bf = true;
						cursor = i;
						break;
					}
				}
				if (bf == true) {
					saveCursor = cursor;	
					
					// A touch inside a button moves the cursor, but only lifting or cancelling the
					// touch commits the choice.
					switch (mainview.touchStatus) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						saveSelectKeyCommonProcess();
						break;
					default:
						break;
					}
				}
			}
		}
	}
	
	public void saveReturnComProcess() {
		// Images are cleared before leaving so the return to mode 5 does not keep them loaded.
		clearimage(18, 4);

		step[0] = 5;
		step[1] = 0;
	}
	public void saveSelectKeyCommonProcess() {
		if(step[1] == 1){
			if(saveCursor == 0){
				// Cursor 0 moves on to phase 3, and the softkeys are blanked meanwhile. Cursor 1
				// abandons the exchange and returns to mode 5.
				step[1] = 3;
				setSoftkeyLabel(null,null);
			}else{
				step[0] = 5;
				step[1] = 0;
			}
		}else if(step[1] == 4){
			if(saveCursor == 0){
				Trace.d("shop_goooooo");
				shopInit();
				setSoftkeyLabel(null,null);
				Trace.d("shop_goooooo_end");
			}else{
				saveReturnComProcess();
			}
		}
	}

	/**
	 * Phase 0 opens the dialog once and moves to phase 1. Phase 1 polls dialogSelect on every call
	 * until a button is chosen.
	 */
	public void quit(){
		if(step[1] == 0){
			removeSoftKeyLabel();
			step[1]++;
			drawflag=1;

			String title = "確認";
			String mes =  "終了しますか？";
			String label_l = "タイトルへ戻る。";
			String label_r = "継続する。";
			independent.createDialog(title,mes,label_l,label_r);

		}else if(step[1] == 1 ){
			keysub();
			// 1: left button (back to title), 2: right button (continue)
			if ( independent.dialogSelect == independent.DIALOG_SELECT_YES ) {
				// dialogSelect is reset so the same choice is not handled twice.
				independent.dialogSelect = 0;
				setSoftkeyLabel( null , null );
				// The flags are taken back from the snapshot in menuItem and written out, so
				// menuItem must already hold three bytes.
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				step[0] = 10;
				step[1] = 0;
				drawflag=1;
				if(gameStatus==0){
					n_motitama_bak = n_motitama;
				}
				loadGaugeNum = 0;
				return;
			}else if( independent.dialogSelect == independent.DIALOG_SELECT_NO ){
				independent.dialogSelect = 0;
				setSoftkeyLabel("戻る",null);

				step[0] = 5;
				step[1] = 0;
				drawflag=1;
				return;
			}
		}
		// Reached only while no dialog choice has been made, since both choices return early.
		requestDraw();
	}
	
	public void drawQuit(Canvas g){
		if(drawflag!=0){
			drawBG(g);
			drawImageNewMenu(g,imageSys[iuv_function[0][0]],iuv_function[0][5],iuv_function[0][6],iuv_function[0][1],iuv_function[0][2],iuv_function[0][3],iuv_function[0][4]);
			drawImageNewMenu(g,imageSys[iuv_function[5][0]],iuv_function[5][5],iuv_function[1][6],iuv_function[5][1],iuv_function[5][2],iuv_function[5][3],iuv_function[5][4]);
			drawflag=0;
		}
	}

	/**
	 * When gameStatus is 0, this reloads the title images and draws the title at once, leaving
	 * step[1] at 99 instead of 0.
	 */
	public void quitToTitle() {
		setSoftkeyLabel(null,null);
		soundFlg = menuItem[0];
		blightFlg = menuItem[1];
		atariCutFlg = menuItem[2];
		saveMenuItem();

		step[0] = 10;
		step[1] = 0;
		drawflag=1;
		if(gameStatus==0){
			n_motitama_bak = n_motitama;

			imageSys[10] = loadImageNullCheck(10, 10, null, 2);

			imageSys[7] = loadImageNullCheck(7, 7, null, 2);
			
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);
			
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);

			step[1] = 99;
			drawGameTitle(gCanvas);
		}

		loadGaugeNum = 0;
		gameMode = 1;
		roundFlg = false;
	}

	// Layout: row count (2 bytes), value width flag (0: 1 byte, else 4 bytes), row lengths, values
	public int[][] commonloadint(int resno) {
		int[][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		// The count is big-endian and unsigned, so 0x01 0x02 gives 258 rows.
		int num = ((data[pos] & 0xFF) << 8) + (data[pos+1] & 0xFF);
		back = new int[num][];
		pos += 2;

		int type = data[pos] & 0xFF; pos += 1;
		for (int i = 0; i < num; i++) {
			int num2 = data[pos] & 0xFF; pos += 1;
			back[i] = new int[num2];
		}
		if (type == 0) {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++){
					back[i][j] = data[pos] & 0xFF; pos += 1;
				}
			}
		}
		else {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++){
					// The value is big-endian, and a set top bit yields a negative int.
					back[i][j] = ((data[pos] & 0xFF) << 24) + ((data[pos + 1] & 0xFF) << 16) + ((data[pos + 2] & 0xFF) << 8) + (data[pos + 3] & 0xFF);
					pos += 4;
				}
			}
		}
		return back;
	}
	public byte[][] commonloadbyte(int resno) {
		byte[][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		// Unlike commonloadint, the count and row lengths are read as signed bytes, so each row
		// length must stay within 0..127. pos skips the count and one more header byte.
		int num = (data[pos + 0] << 8) + data[pos + 1];
		back = new byte[num][];
		pos += 3;

		for (int i = 0; i < num; i++) {
			int num2 = data[pos + 0];
			back[i] = new byte[num2];
			pos++;
		}
		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				back[i][j] = data[pos];
				pos++;
			}
		}
		return back;
	}
	public int[][][] commonloadint2(int resno) {
		int[][][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos+1] & 0xFF);
		back = new int[num][][];
		pos += 2;
		for (int i = 0; i < num; i++) {
			int num2 = data[pos] & 0xFF; pos += 1;
			back[i] = new int[num2][];
			for (int j = 0; j < back[i].length; j++) {
				num2 = data[pos] & 0xFF; pos += 1;
				back[i][j] = new int[num2];
			}
		}
		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				for (int k = 0; k < back[i][j].length; k++) {
					// The value is a big-endian 16-bit value with the high byte signed, giving
					// -32768..32767. E.g. 0xFF 0xFE gives -2.
					back[i][j][k] = (data[pos]<<8)+(data[pos+1] & 0xFF); pos += 2;
				}
			}
		}
		return back;
	}

	public void loadImageScene(int scene)
	{
		// Only images that are still null are loaded. Any exception ends the loop silently,
		// leaving the rest of the scene null.
		try {
			for (int i = 0; i < imageID[scene].length; i++) {
				if (images[imageID[scene][i]] == null) images[imageID[scene][i]] = loadImage(imageID[scene][i],null,0);
			}
		} catch (Exception e) {
		}
	}

	public void clearImageScene(int scene)
	{
		for ( int i = 0; i < imageID[ scene ].length; i++ ){
			clearimage( imageID[ scene ][ i ] );
		}
	}
	
	public void clearimageReach()
	{
		// lot_reach values outside 2..7 clear nothing.
		if (lot_reach == 2) clearimage(20);		
		if (lot_reach == 3) clearImageScene(4);
		if (lot_reach == 4) clearimage(23);
		if (lot_reach == 5) clearImageScene(5);
		if (lot_reach == 6) {
			clearImageScene(6);
			clearimage(31);
			clearimage(30);
		}
		if (lot_reach == 7) clearImageScene(7);
	}

	public void demoModeSelectInit(){
			setSoftkeyLabel("戻る",null);

			imageSys[8] = loadImageNullCheck(8, 8, null, 2);

			demoSelectCursor = 0;
			drawflag=1;
			step[0] = 31;
			step[1] = 0;
	}

	public void demoModeSelect(){
		keysub();
		if(step[1] == 0){

			// Either of these bits leaves the selection for mode 10.
			if((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0)
			{
				keyReleased(0x80000);
				setSoftkeyLabel(null,"終了");

				clearimage(8, 2);

				step[0] = 10;
				step[1] = 0;
				return;
			}

			if( ( keyonce & 0x1000) != 0 )
			{
				demoSelectCursor--;
			}

			if(( keyonce & 0x2000) != 0 )
			{
				demoSelectCursor++;
			}
			
			// This wraps the cursor into 0..2, so -1 becomes 2 and 3 becomes 0.
			demoSelectCursor = (demoSelectCursor + 3) % 3;
			
			if( (keyonce & 0x10000) != 0)
			{
			
				selectSelectKeyCommonProcess();	
			}
			drawflag=1;
		}	
		requestDraw();
	}

	public void drawDemoModeSelect(Canvas g){
		if(drawflag!=0){
			drawBG(g);
			drawImageSame(g, imageSys[iuv_function[48][0]],
					    iuv_function[48][5],
					    iuv_function[48][6],
					    iuv_function[48][1],
					    iuv_function[48][2],
					    iuv_function[48][3],
					    iuv_function[48][4]);

			// The selected entry uses rows 49 and 51+i and the others 50 and 54+i, so rows 48 to
			// 56 must exist.
			for (int i = 0;i<3;i++){
				if (demoSelectCursor == i){
					drawImageSame(g, imageSys[iuv_function[49][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[49][1],
								    iuv_function[49][2],
								    iuv_function[49][3],
								    iuv_function[49][4]);
					drawImageSame(g, imageSys[iuv_function[51+i][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[51+i][1],
								    iuv_function[51+i][2],
								    iuv_function[51+i][3],
								    iuv_function[51+i][4]);
				}else{
					drawImageSame(g, imageSys[iuv_function[50][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[50][1],
								    iuv_function[50][2],
								    iuv_function[50][3],
								    iuv_function[50][4]);
					drawImageSame(g, imageSys[iuv_function[54+i][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[54+i][1],
								    iuv_function[54+i][2],
								    iuv_function[54+i][3],
								    iuv_function[54+i][4]);
				}
			}
			drawflag=0;
		}
	}
	public void selectTouchProcess(){
		boolean bf = false;
		int cursor = 0;
		if (key == 0){	
					for (int i = 0; i < 3; i++) {
						// All three hit boxes take their size from row 51.
						if (selectTouchAreaCheck(DEMO_SELECT_XY[i][0],
								DEMO_SELECT_XY[i][1],
								iuv_function[51][3],
								iuv_function[51][4])) {
							bf = true;
							cursor = i;
							break;
						}
					}
					if (bf == true) {
						demoSelectCursor = cursor;	
						
						switch (mainview.touchStatus) {
						case MotionEvent.ACTION_DOWN:
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							selectSelectKeyCommonProcess();
							break;
						default:
							break;
						}
					}
			}
	}
	public void selectSelectKeyCommonProcess(){
		// Cursor 0 starts this class's demo, 1 starts DojaSubMode2 and 2 starts DojaSubMode1.
		// gameStatus becomes 2 whatever the cursor.
		if (demoSelectCursor == 0){
			demoInit();
		}
		if (demoSelectCursor == 1){
			dojaSubMode2.changeGameModeInit(1);
			dojaSubMode2.demoInit();
		}
		if (demoSelectCursor == 2){
			dojaSubMode1.changeGameModeInit(1);
			dojaSubMode1.demoInit();
		}
		gameStatus = 2;
				
		drawflag=1;				
		return;		
	}
	public boolean selectTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * mainview.smod;
		float y = (_y + 120) * mainview.smod;
		float w = _w * mainview.smod;
		float h = _h * mainview.smod;
		if ((mainview.touchMoveX >= x) && (mainview.touchMoveX <= x + w)
				&& (mainview.touchMoveY >= y) && (mainview.touchMoveY <= y + h)) {
			return true;
		} else {
			return false;
		}
	}

	/************************************************************************************
	
	                      DojaMainMode
	
	 ************************************************************************************/
	/********************************** 全体(localVals) **********************************/
	
	/***************************************************** DemoMode **************************************************************/
	public int[]		contentsCnt;
	public int			demoCursor;
	public int			demoStep;
	public int			dm_cursorAnime;
	public int			dm_drawChangeCnt;
	public boolean		dm_drawChangeFlg;
	public int			dm_kakuJitanBak;
	public int			dm_lineBak;
	public int			dm_nowAnimeSetBak;
	public int			dm_soundBak;
	public int			titleMax;
	public int			title_banner_cursor;
	public int[]		dm_stopPictBak;
	public int[][]		dm_reelPictBak = {{2, 11, 1, 10, 0, 11, 9}, {1, 11, 2, 10, 3, 11, 4}, {0, 11, 1, 11, 2, 11, 3}};
	public final String[]	DEMO_ERROR_TEXT = {
		"　 リーチデモエラー　 ",
		"リーチデモを起動すると",
		"きは、玉の発射を停止し",
		"保留玉を０にして、待機",
		"画面に入ってから起動し",
		"てください。"
	};
	public final String[]	DEMO_TEXT_REACH = {
		"　ノーマルリーチ　",
		"　　　 当り 　　　",
		"　ノーマルリーチ　",
		"　　　はずれ　　　",
		"　  犬吉リーチ  　",
		"　　　 当り 　　　",
		"　  犬吉リーチ  　",
		"　　　はずれ　　　",
		"　　突風リーチ　　",
		"　　　 当り 　　　",
		"　　突風リーチ　　",
		"　　　はずれ　　　",
		"ラブちゃんリーチ  ",
		"　　　 当り 　　　",
		"ラブちゃんリーチ  ",
		"　　　はずれ　　　",
		"　 ナースリーチ 　",
		"　 確変大当り!? 　",
		"突風ロッキーリーチ",
		"　 確変大当り!? 　",
		"　　水着リーチ　　",
		"　 確変大当り!? 　",
		"　枠外プレミアム　",
		"　 確変大当り!? 　",
		"確変突入アクション",
		"　  確変突入!?  　"
	};
	public final String[]	DEMO_TEXT_YOKOKU = {
		"　 予告無し：☆　　　",
		" BOWWOW予告：★☆　　",
		"　 猫群予告：★★★★"
	};
	public int[]		contentsID = {101, 102, 103, 104, 105, 106, 107, 108};

	/************************************************************************************

                      DEMO制御：TOP

	 ************************************************************************************/

	public void demoInit(){

		Trace.d("demoInit start");

		// アニメセット禁止ならラインアップ画面は表示せずデモは行わない。
		// 弾き中の場合も禁止
		if( (m_nowAnimeSet != 0 && m_nowAnimeSet != 1) || shotallow != 0 || n_horyuu != 0 ) {

			// This path takes no backup and changes no game state.
			step[0] = 16;

		} else {

			stopBGM();
			stopSE();
			// Snapshot of every field the demo overwrites. demo() restores the same fields on
			// exit, so a field added here needs a matching restore there.
			dm_nowAnimeSetBak  = m_nowAnimeSet;
			dm_kakuJitanBak    = kakuJitan;
			dm_lineBak         = lot_line;
			dm_stopPictBak[0]  = stopPict[0];
			dm_stopPictBak[1]  = stopPict[1];
			dm_stopPictBak[2]  = stopPict[2];

			// Copies all 3 reels x 7 pictures; the restore loop in demo() uses the same 3x7
			// bounds.
			for( int i = 2; i >= 0; i-- ) {
				for( int j = 6; j >= 0; j-- ) {
					dm_reelPictBak[i][j] = reelPict[i][j];
				}
			}

			dm_soundBak = nextSound;	// デモ終了時に戻す

			demoFlg            = true;
			demoStep           = 0;
			kakuJitan          = 0;

			setAnimeSet(0);

			// kakuJitan is 0 during the demo, so image 16 loads without a palette; on exit it is
			// reloaded with paletteData[kakuJitan] if the restored value is nonzero.
			images[16] = loadImage(16, null, 0);

			images[89] = loadImage(89, null, 1);
			images[92] = loadImage(92, null, 0);
			images[90] = loadImage(90, null, 0);
			imageSys[19] = loadImageNullCheck(19, 19, null, 2);
			step[0] = 15;

		}
		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ") ;

		Trace.d("demoInit end");
	}

	public void demo() {
		keysub() ; 	// キーデータを更新

		if( ( keyonce & 0x20000 ) != 0 || ( keyonce & 0x80000 ) != 0 ) {
			// While demoStep is 3 the exit keys only cut the running demo short: sound stops and
			// anime set 0 lets switchAnimeDemo finish it, and the demo screen stays open.
			keyReleased(0x80000);
			if ( demoStep != 3 )
			{
				ANIMESET_SOUND_FLAG = false;
				stopBGM();
				stopSE();
				reelSection       = 0;
				// Restore order matters: lot_line must be back before stopLineMain is rebuilt from
				// stopLine[lot_line] just below.
				m_nowAnimeSet     = dm_nowAnimeSetBak;
				kakuJitan         = dm_kakuJitanBak;
				lot_line          = dm_lineBak;
				stopPict[0]       = dm_stopPictBak[0];
				stopPict[1]       = dm_stopPictBak[1];
				stopPict[2]       = dm_stopPictBak[2];

				for( int i = 2; i >= 0; i-- ) {
					for( int j = 6; j >= 0; j-- ) {
						reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}

				stopLineMain[0]   = stopLine[lot_line][0];
				stopLineMain[1]   = stopLine[lot_line][1];
				stopLineMain[2]   = stopLine[lot_line][2];

				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
				nextSound         = dm_soundBak;
				demoCursor        = 0;
				demoFlg           = false;
				setAnimeSet(m_nowAnimeSet);
				if( kakuJitan == 0 ) {
					images[16] = loadImage(16, null, 0);
				}
				if( kakuJitan != 0 ) {
					images[16] = loadImage(16, paletteData[kakuJitan], 0);
				}
				clearimage(89);
				clearimage(92);
				clearimage(90);
				clearimage(19, 2);

				drawflag          = 1;
				step[0]           = 31;

				step[1]           = 0;

				setSoftkeyLabel("戻る", null);

			}
			else
			{
				stopBGM();
				stopSE();
				nextSound = 255;
				reelSection = 0;
				setAnimeSet(0);
			}

		} else if( ( keyonce & 0x40000 ) != 0 ) {

			if( demoStep != 3 ) {
				step[0] = 10;
				step[1] = 0;
			}

		} else if( ( keyonce & 0x4000 ) != 0 ) {

			// Cursor range is 0..12. Moving stops any running demo: step 1 goes back to 0, and
			// step 2 becomes 3 so switchAnimeDemo finishes it.
			if( demoCursor != 0 ) {
				if( demoStep > 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 0;
					setAnimeSet(0);
				}
				if( demoStep == 1 ) {
					demoStep = 0;
				}
				if( demoStep == 2 ) {
					demoStep = 3;
				}
				demoCursor--;
				dm_drawChangeCnt = 0;			// 表示切替カウンタをリセット
				dm_drawChangeFlg = false;
			}

			drawflag = 1;

		} else if( ( keyonce & 0x8000 ) != 0 ) {
			if( demoCursor != 12 ) {
				if( demoStep > 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 0;
					setAnimeSet(0);
				}
				if( demoStep == 1 ) {
					demoStep = 0;
				}
				if( demoStep == 2 ) {
					demoStep = 3;
				}
				demoCursor++;
				dm_drawChangeCnt = 0;			// 表示切替カウンタをリセット
				dm_drawChangeFlg = false;
			}
			drawflag = 1;

		} else if( ( keyonce & 0x10000 ) != 0 ) {

			if( demoStep != 3 ) {	// デモ終了中は無視
				// Starts only from idle (step 0). Step 2 asks switchAnimeDemo to draw the lot and
				// move to step 3 on its next pass.
				if( demoStep == 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 1;
					demoStep = 2;
					setSoftkeyLabel("停止", null) ;
					drawflag = 1;
				}
			}
		}

		// デモ終了後の復帰
		if( demoStep == 20 ) {
			// switchAnimeDemo sets 20 when a demo finishes; it becomes idle here and the labels
			// from demoInit come back.
			demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ") ;
		}

		updateAnim() ;
		lampAnime();
		animeAll() ;
		controlSound();	// 音制御
		controlReel();
		requestDraw();

	}

	public void drawDemo(Canvas g) {
		int	strx = 120, stry = 120, strh = fonth + 4;

		setClip(g, 50,84,140,84);	// クリッピング
		drawAnimeAll(g) ;

		setClip(g, 0,0,240,240);	// クリッピング

		// 背景描画
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true) ; // 背景画像

		// 背景描画
		drawImage(g, images[96], 0, 0, 0, 0, 240, 240, true) ;

		drawLampAnime(g);

		drawImageNewMenu(g , imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24) ;

		if( demoStep != 2 && demoStep != 3 ) {
			// 右カーソル
			if( demoCursor != 12 ) {
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}

			if( demoCursor != 0 ) {
				// 左カーソル
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}

			// カーソルアニメ用カウンタ(2Cycleごとにずらす)
			if( m_animeEndCount % 2 == 0 ) {
				// Cycles 0..4, advancing only on even m_animeEndCount, so the arrows drift by up
				// to 4 px.
				dm_cursorAnime = ((dm_cursorAnime + 1) % 5);
			}
		}

		drawImage(g, images[iuv[61][0]], iuv[61][5], 185, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0], 1));

		drawImage(g, images[iuv[57][0]], iuv[57][5], 211, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0], 1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 211, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0], 1));
		drawImage(g, images[iuv[59][0]], iuv[59][5], 229, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0], 1));

		drawImage(g, images[iuv[60][0]], iuv[60][5], 199, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0], 1));

		//----- テキスト表示

		if( dm_drawChangeFlg ) {
			switch( demoCursor ) {
				case 0:
				case 1:
					drawString2(g, font, DEMO_TEXT_YOKOKU[0], strx, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
					drawString2(g, font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
					break;

				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					drawString2(g, font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
					drawString2(g, font, DEMO_TEXT_YOKOKU[2], strx, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
					break;

				default:
					break;
			}
		}

		if( !dm_drawChangeFlg ) {
			// Two lines per cursor, entries 2n and 2n+1, so DEMO_TEXT_REACH needs 26 entries for
			// cursors 0..12.
			drawString2(g, font, DEMO_TEXT_REACH[ demoCursor << 1        ], 126, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
			drawString2(g, font, DEMO_TEXT_REACH[(demoCursor << 1) + 1   ], 126, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
		}

		dm_drawChangeCnt++;

		// Toggles every 50 draws and only for cursors below 8, so cursors 8..12 keep the reach
		// text. Moving the cursor resets the count and the flag.
		if( (dm_drawChangeCnt % 50) == 0 ) {
			if ( demoCursor < 8 ) {
				dm_drawChangeFlg = !dm_drawChangeFlg;
			}
			dm_drawChangeCnt = 0;
		}

		drawflag = 0 ;

	}

	// デモエラー画面用制御
	public void demoError() {

		keysub() ;	// キーデータを更新

			// 戻る
		if( ( keyonce & 0x20000 ) != 0 ) {
			step[0] = 5;
		}

	}

	public void drawDemoError(Canvas g) {

		// 背景描画
		drawBG(g) ;

		drawBoardStr(g, DEMO_ERROR_TEXT) ;

	}


	// デモ用抽選
	public void getLotDemo() {

		// Every lot_ field is reset first, then demoCursor picks a fixed outcome; only cursors 0,
		// 1, 11 and 12 draw at random.
		lot_atari = false;
		lot_saichuFlg = 0;
		lot_kakuhenFlg = false;
		lot_saisido = 0;
		lot_tokkaku = false;
		lot_sound = 0;

		lot_tokkakuSaichuFlg = false;
		tokakuAnimeFlg = false;

		if ( demoCursor == 0 ) {
			lot_atari = true;
			lot_SorW = Math.abs(random.nextInt())%2;
			lot_reach = 1;
		} else if ( demoCursor == 1 ) {
			switch( Math.abs(random.nextInt())%4 ) {
				case 0:
					lot_SorW = 0;
					break;
				case 1:
					lot_SorW = 1;
					break;
				case 2:
					lot_SorW = 2;
					break;
				case 3:
					lot_SorW = 3;
					break;
			}
			lot_reach = 1;
		} else if ( demoCursor == 2 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 2;
		} else if ( demoCursor == 3 ) {
			lot_SorW = 0;
			lot_reach = 2;
		} else if ( demoCursor == 4 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 4;
		} else if ( demoCursor == 5 ) {
			lot_SorW = 0;
			lot_reach = 4;
		} else if ( demoCursor == 6 ) {
			lot_atari = true;
			lot_SorW = 1;
			lot_reach = 6;
		} else if ( demoCursor == 7 ) {
			lot_SorW = 1;
			lot_reach = 6;
		} else if ( demoCursor == 8 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 3;
		} else if ( demoCursor == 9 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 5;
		} else if ( demoCursor == 10 ) {
			lot_atari = true;
			lot_SorW = 1;
			lot_reach = 7;
		} else if ( demoCursor == 11 ) {
			lot_atari = true;
			lot_SorW = Math.abs(random.nextInt())%2;
			lot_reach = 8;
		} else if ( demoCursor == 12 ) {
			lot_atari = true;
			lot_kakuhenFlg = true;
			lot_tokkaku = true;
			if( Math.abs(random.nextInt())%2 == 0 ) {
				lot_reach = 9;
				lot_SorW = 4;
			} else {
				lot_reach = 1;
				lot_SorW = 0 + ( Math.abs(random.nextInt())%2 );
			}
		}

		// A win always sets kakuhenFlg from cursor 8 up and half the time below. saichuFlg then
		// has a 1-in-3 chance, never for cursors 10 and 12, and is cleared for SorW 1 with reach
		// 1.
		if ( lot_atari && ( (Math.abs(random.nextInt())%2 == 0) || demoCursor >= 8 ) ) {
			lot_kakuhenFlg = true;
			if( ( Math.abs(random.nextInt())%3 == 0 ) && demoCursor <= 11 && demoCursor != 10) {
				lot_saichuFlg = 1;
				if ( lot_SorW == 1 && lot_reach == 1 ) {
					lot_saichuFlg = 0;
				}
			}
		}

		// These run only after all lot_ fields above are settled.
		lot_line 	  = getLotLine(); 	// 当選ライン取得
		stopPict      = getLotPict();
		lot_callReach = getLotCall();
		lot_saisido   = getLotSaisido();

		if ( lot_tokkaku || lot_tokkakuSaichuFlg ) {
			tokakuAnimeFlg = true;
		}

	}

	// デモ用アニメセット切替
	public void switchAnimeDemo() {

		// デモ停止済み or アニメ終了の時
		if( ( m_nowAnimeSet == 0 &&
				demoStep == 3 ) ||
				m_nowAnimeSet >= 23 ) {
			// Ends the demo when a stop was requested and the anime is back at set 0, or when the
			// set index reaches 23 or more. demo() turns step 20 back into 0 on its next pass.
			demoStep = 20;		// 終了処理
			setAnimeSet(0);
			setLampAnime(0);
			clearimageReach();
			// 背景設定を戻す
			bg_imgID = 16;
			bg_spfHalf = true;
			bg_spd		= 1;
			bg_x		= 0;
			bg_x2		= 0;
			bg_w		= 240;
			images[16] = loadImage(16, null, 0);
			drawflag = 1;
		}

		// Runs after the end check, so a demo ended above (demoStep 20) cannot restart in the same
		// call.
		if( ( m_nowAnimeSet == 0 || m_nowAnimeSet == 1 ) && demoStep == 2 ) {
			demoStep = 3;
			// 抽選
			getLotDemo();	// デモ用抽選
		 	// Reach 9 comes only from cursor 12 and uses anime set 19 with actions 9, 9, 10; every
		 	// other lot uses set 2 with 1, 1, 0.
		 	if( lot_reach == 9 ) {
		 		setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
		 	} else {
		 		setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
		 	}
		 	Runtime.getRuntime().gc();
		}

	}

	public void demoTouchProcess() {

		// キー入力中、タッチが離されていない時、デモ再生中は無視
		if( key != 0 ||
			( mainview.touchStatus != 1 &&
			mainview.touchStatus != 3 ) ||
			demoStep == 2 ||
			demoStep == 3 ) {
			return;
		}

		// 左カーソル
		if( demoCursor > 0 && menuTouchAreaCheck(iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][3], iuv[62][4]) ) {
			// The hit boxes include dm_cursorAnime so they follow the drawn arrows. Both checks
			// can fire in one call; the right check then sees the updated cursor.
			demoCursor--;
			if ( demoCursor < 0 ) demoCursor = 0;			// 0より下にいかないようにガード
			dm_drawChangeCnt = 0;							// 表示切替カウンタをリセット
			dm_drawChangeFlg = false;
		}

		// 右カーソル
		if( demoCursor < 12 && menuTouchAreaCheck(iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][3], iuv[63][4]) ) {
			demoCursor++;
			if ( demoCursor > 12 ) demoCursor = 12; // 12より上にいかないようにガード
			dm_drawChangeCnt = 0;									// 表示切替カウンタをリセット
			dm_drawChangeFlg = false;
		}

	}



	/************************************************************************************

                            TITLE

	************************************************************************************/

	public void title() {

		// タイトルは別サブプロセス
		if (step[1] == 0 || step[1] == 99) {
			Trace.d("Title = " + step[1]);
			setSoftkeyLabel(null, null);
			titleMax = 5;

			// gameStatus -1 marks the init as done, so coming back to the title does not run
			// pachiAllInit again.
			if (gameStatus != -1) {
				pachiAllInit();
			}

			gameStatus = -1;	// 初期化判断用
			imageSys[10] = loadImageNullCheck(10, 10, null, 2);	// システム画像読み込み
			imageSys[7]  = loadImageNullCheck(7,   7, null, 2);	// システム画像読み込み
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);	// システム画像読み込み
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);	// システム画像読み込み
			step[1] = 1;

			drawflag = 1 ;

			mainview. initTouchStatus();	// タッチ状態初期化

			// keycode を初期化する。
			keycode = 0;
			titleButtonAllOff();
			keysub() ;		 				// キーデータを更新


		} else if (step[1] == 1) {
			// メイン
			keysub() ;
			titleTouchProcess();
			drawflag = 1 ;

		} else if (step[1] == 2) {
			// 終了確認中
			keysub() ;

			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				/* YESボタンが選択された。*/
				independent.dialogSelect = 0;	/* 応答を消費した。 */

				// Menu choices are committed and saved before the app quits.
				soundFlg    = menuItem[0];
				blightFlg   = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				appQuit();

			} else if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				/* NOボタンが選択された。*/
				independent.dialogSelect = 0;	/* 応答を消費した。 */

				step[1] = 1;
			}
		} else if (step[1] == 10) {
			// サイト遷移確認
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {

				String url = "http://www.pachi-maker.example/spsp/";
				// Banner cursor 0..2 picks a link; any other value keeps the base one.
				if (title_banner_cursor == 0){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_001";
				}
				if (title_banner_cursor == 1){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_003";
				}
				if (title_banner_cursor == 2){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_002";
				}

				Trace.d("url:" + url);
				mainview.gosite(url);

				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();

			} else if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();
			}
		}
		else if (step[1] == 12) {
			// 商品一覧を取得
			{
				// Sends the current points plus 200 with contentsID[3]; n_point 300 sends 500.
				int send_point = n_point + 200;
				int send_id = contentsID[3];
				Trace.d("aaaaaaaaaaaaaaaaaaaaaa send_point:"+send_point);
				Trace.d("aaaaaaaaaaaaaaaaaaaaaa send_id:"+send_id);
				String pp = mainview.skey +"&point="+send_point+"&contid="+send_id;

				byte[] dat;

				String url = "https://mypage.pachi-maker.example/spsp/api/app/buyArcitem/";

				independent.pdlgmflg = 1;
				dat = independent.showretryhttpdialog("", url, pp.getBytes());
				independent.closepdialog();

				// A nonzero status or no data goes to the error dialog at step 14, the same as a
				// parse error.
				if (independent.sanyo_ret != 0 || dat == null) {
					step[1] = 14;
				}
				else {
					String list;
					list = new String(dat);
					try {
						JSONObject json = new JSONObject(list);
						mainview.MakeSKey(json.getString("skey"));
						mainview.userPoint = json.getInt("point");
						JSONArray cont = json.getJSONArray("contents");
						int i,cmax;
						cmax = cont.length();
						// contentsCnt must hold at least as many entries as the response's
						// contents array. Only JSONException is caught and sent to step 14.
						mainview.userCntent = new int[cmax];
						for (i = 0; i < cmax; i++) {
							JSONObject torjs = cont.getJSONObject(i);
							mainview.userCntent[i] = torjs.getInt("flg");
							Trace.d("aaaaaaaaaaaaaaaaaaaaaa userCntent["+i+"]:"+mainview.userCntent[i]);

							contentsCnt[i] = mainview.userCntent[i];
							Trace.d("aaaaaaaaaaaaaaaaaaaaaa contentsCnt["+i+"]:"+contentsCnt[i]);
						}


						step[1] = 13;
					} catch (JSONException e) {
						step[1] = 14;
					}
				}
			}
		}
		else if (step[1] == 13) {
			MainView.contentsPresent.setPresentDialog(false);
			// 取得したアイテム一覧をダイアログに表示する。
			mainview.mainAct.dialogShopPresent();
			// ポイント表示更新
			n_point = mainview.userPoint;
			step[1] = 1;
		}
		else if (step[1] == 14) {
			// 一覧取得エラーのときのダイアログ。
			independent.createDialog("確認", "電波状況の良い場所で\nお試し下さい。");
			// Step 14 shows the dialog once; step 15 then waits for the answer.
			step[1] = 15;
		}
		else if (step[1] == 15) {
			// エラーダイアログでOKが押されたときの処理。
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				independent.dialogSelect = 0;
				step[1] = 1;
			}
		}

		requestDraw() ;
	}
	//データ画面のカーソル位置
	public int		dataCursorLR;
	// その他のデータ
	public int		dataCursorUD;
	//グラフデータ
	public byte[]	dg_data;
	//時間
	public int		dg_hour;
	//データ表示用変数
	//計測時間
	public int		dg_time;
	public boolean	graphRenFlashDrawFlg;
	public int		title_cursor;
	public int[]	Kakuritsu = {2, 5, 9, 21, 63, 126};
	public int		backSound;
	public int		seBackSound;
	public int		bgmBackSound;
	public final int[][]	reelPictInit = {{2, 10, 1, 10, 0, 10, 8}, {2, 10, 3, 10, 4, 10, 5}, {4, 10, 5, 10, 6, 10, 7}};
	public boolean[]	title_buttonOnOff = new boolean[5];
	//項目ごとの左右ページ数の上限
	public int[]	dataCursorUDMax = {0, 4, 0, 4, 3};
	public int		demoOpenState;

	public void drawGameTitle(Canvas g)
	{
		Trace.d("drawGameTitle = " + step[1]);

		if(this.drawflag != 0){
		    if(step[1] == 1 || step[1] == 2 || (step[1] >= 12 && step[1] <= 15) || step[1] == 99){
	    		drawBG800(comCanvas);
	    		//背景ロゴ
	    		drawImageSame(comCanvas, imageSys[10], 30, 50, 0, 0, 420, 700);
	    		for(int i = 0; i < titleMax; i++){
					//ＤＥＭＯ未解禁時は別の絵
					if(demoOpenState == 0 && i == 2){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[10][5], iuv_function_new[10][6], iuv_function_new[10][1], iuv_function_new[10][2], iuv_function_new[10][3], iuv_function_new[10][4]);
					}
					else if(!title_buttonOnOff[i]){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][1], iuv_function_new[i+0][2], iuv_function_new[i+0][3], iuv_function_new[i+0][4]);
					}
					else{
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+5][5], iuv_function_new[i+5][6], iuv_function_new[i+5][1], iuv_function_new[i+5][2], iuv_function_new[i+5][3], iuv_function_new[i+0][4]);
					}
	    		}

				for(int i = 0; i < 3; i++){
    				drawImageSame(comCanvas, imageSys[iuv_function_new[i+13][0]], iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][1], iuv_function_new[i+13][2], iuv_function_new[i+13][3], iuv_function_new[i+13][4]);
				}
		    }
			this.drawflag = 0;
		}
	}

	/**
	 * Runs only while no key is held (key == 0). Buttons 0, 2 and 3 need memberFlg, and button 2
	 * also needs demoOpenState != 0. A touch on a locked button counts as no hit, so the banner
	 * row is tested instead.
	 */
	public void titleTouchProcess(){
		boolean check = false;
		boolean bannerCheck = false;
		int cursor = 0;

		titleButtonAllOff();
		//タッチ処理
		if(key == 0){
			for(int i = 0; i < titleMax; i++){
				if(touchAreaCheck(iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][3], iuv_function_new[i+0][4])){
					check = true;
					cursor = i;
					break;
				}
			}
			// If nothing was hit, cursor stays 0 and check stays false, so this test makes no
			// difference for that case.
			if(cursor == 0 || cursor == 2 || cursor == 3){
				if(!memberFlg){
					check = false;
				}
			}

			if(demoOpenState == 0){
				if(cursor == 2){
					check = false;
				}
			}

			if(check){
				title_cursor = cursor;
				//ボタン点灯
				if(mainview.touchStatus == 0 || mainview.touchStatus == 2){
					title_buttonOnOff[title_cursor] = true;
				}

				//決定
				if(mainview.touchStatus == 1 || mainview.touchStatus == 3){
					drawImageSame(comCanvas, imageSys[7], iuv_function_new[title_cursor+0][5], iuv_function_new[title_cursor+0][6], iuv_function_new[title_cursor+0][1], iuv_function_new[title_cursor+0][2], iuv_function_new[title_cursor+0][3], iuv_function_new[title_cursor+0][4]);
					titleSelectKeyCommonProcess();
				}
			}
			else{
				for(int i = 0; i < 3; i++){
					if(touchAreaCheck(iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][3], iuv_function_new[i+13][4])){
						bannerCheck = true;
						cursor = i;
						break;
					}
				}

				if(bannerCheck){
					title_banner_cursor = cursor;
					if(mainview.touchStatus == 0 || mainview.touchStatus == 2){
						if(title_banner_cursor == 0){
							independent.createDialog("確認", "CRスーパーわんわんパラダイス おかわりver.の機種サイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}
						if(title_banner_cursor == 1){
							independent.createDialog("確認", "パチワールドforSPのサイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}
						if(title_banner_cursor == 2){
							independent.createDialog("確認", "CRスーパーわんわんパラダイスの機種サイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}

						// Step 10 makes titleFree wait for the answer to the dialog just opened;
						// it reads title_banner_cursor to pick the URL.
						step[1] = 10;
					}
				}
			}
		}
	}
	public void titleSelectKeyCommonProcess(){
		//決定処理
		if(title_cursor == 0){
			migrationGameStep();
			gameStatus = 0;
		}
		else if(title_cursor == 1){
			if(trainingOpenState == 0){
				// The real ball count is saved before the 10000000 balls are given. pachiAllInit
				// puts n_motitama back from n_motitama_bak on the next return to the title.
				n_motitama_bak = n_motitama;
				n_motitama = 10000000;
				tranimgMode_rnd = Kakuritsu[0];
				n_rank = 5;
				migrationGameStep();
				gameStatus = 1;
			}
			else{
				trainingInit();
			}
		}
		else if(title_cursor == 2){
			demoModeSelectInit();
		}
		else if(title_cursor == 3){
			shopInit();
		}
		else if(title_cursor == 4){
			//設定マニュアル
			mainview.initTouchStatus();

			Intent intent = new Intent(mainview.mainAct.getApplicationContext() , WebviewActivity.class);
			if(memberFlg){
				intent.putExtra("URL", "http://www.game-vendor.example/spsp/archive_app/setting_manual/3/");
			}
			else{
				intent.putExtra("URL", "http://www.game-vendor.example/spsp/archive_app/setting_manual/7/");
			}
			mainview.getContext().startActivity(intent);
		}
	}
	public void titleButtonAllOff(){
		for(int i = 0; i < title_buttonOnOff.length; i++){
			title_buttonOnOff[i] = false;
		}
	}

	public void migrationGameStep(){
		setSoftkeyLabel("機能", null);
		step[0] = 2;
		step[1] = 0;

		allClearimageSys();

		// Both times start equal, so the elapsed time the game measures starts at zero.
		dg_nowTime = System.currentTimeMillis();

		dg_lastTime = dg_nowTime;
	}

	public void titleFree() {
    	if(step[1] == 0){

    		int launch_num = mainview.mainAct.getLaunchNum();

        	setSoftkeyLabel(null, null);

			titleMax = 5;

    		// gameStatus is -1 only while on the title. Coming back from a game (status 0 or 1)
    		// clears the whole game state once, and later entries to step 0 from the title keep
    		// it.
    		if(gameStatus != -1){
    			pachiAllInit();
    		}

    		gameStatus = -1;

        	imageSys[10] = loadImageNullCheck(10, 10, null, 2);
        	imageSys[7] = loadImageNullCheck(7, 7, null, 2);
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);
        	step[1] = 1;
    		drawflag = 1;

			mainview.initTouchStatus();
			keycode = 0;
			titleButtonAllOff();
			keysub();

			// Counted after this launch. Non-members see notice 0 on even launches and notice 1 on
			// multiples of 4, since the second test overrides the first. Launches 2 and 6 give 0,
			// 4 and 8 give 1, odd launches give none.
			launch_num++;
			//アプリ登録する項目実行
			if(!memberFlg){
	    		int requestCode = -1;
				if((launch_num % 2) == 0){
					requestCode = 0;
				}
				if((launch_num % 4) == 0){
					requestCode = 1;
				}
				if(requestCode >= 0){
					mainview.mainAct.dialoNoticeRegistration(requestCode);
				}
			}
			// Saved every time, including when the notice is skipped, so the count keeps growing.
			mainview.mainAct.putLaunchNum(launch_num);
    	}
    	else if(step[1] == 1){
    		//キーセット
    		keysub();
    		titleTouchProcess();

			drawflag = 1;
    	}
		else if(step[1] == 2){
    		//キーセット
    		keysub();

			//ダイアログ選択 1:はい 2:いいえ
			if(independent.dialogSelect == independent.DIALOG_SELECT_YES){
				independent.dialogSelect = 0;
				// The settings in menuItem are copied into the live flags before saving, so the
				// saved values match what was on the menu.
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
	    		saveMenuItem();
	    		appQuit();					//アプリ終了メソッド
			}
			if(independent.dialogSelect == independent.DIALOG_SELECT_NO){
				independent.dialogSelect = 0;
				step[1] = 1;
			}
    	}
		else if(step[1] == 10){

    		if(independent.dialogSelect == independent.DIALOG_SELECT_YES){

				// The default URL is kept only if title_banner_cursor is outside 0..2.
				String url = "http://www.game-vendor.example/spsp/";

				if(title_banner_cursor == 0){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_001";
				}
				if(title_banner_cursor == 1){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_003";
				}
				if(title_banner_cursor == 2){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_002";
				}

				Trace.d("url:" + url);

				mainview.gosite(url);
				independent.dialogSelect = 0;
				step[1] = 1;
				// Touch state is reset so the touch that closed the dialog does not press a title
				// button.
				mainview.initTouchStatus();
			}
    		if(independent.dialogSelect == independent.DIALOG_SELECT_NO){
				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();
			}
    	}

		requestDraw();
	}

	public void drawGameTitleFree(Canvas g)
	{
		// Draws only when drawflag is set and then clears it; every path that changes the screen
		// must set drawflag to 1 again.
		if(this.drawflag != 0){
		    if(step[1] == 1 || step[1] == 2){
	    		drawBG800(comCanvas);
	    		//背景ロゴ
	    		drawImageSame(comCanvas, imageSys[10], 30, 50, 0, 0, 420, 700);
	    		for(int i = 0; i < titleMax; i++){
					if(title_buttonOnOff[i]){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+5][5], iuv_function_new[i+5][6], iuv_function_new[i+5][1], iuv_function_new[i+5][2], iuv_function_new[i+5][3], iuv_function_new[i+0][4]);
					}
					else{
						// Unlit buttons 0, 2 and 3 use the other images in rows 16, 17 and 18.
						// These are the same buttons that titleTouchProcess blocks without
						// memberFlg.
						if(i == 0){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[16][5], iuv_function_new[16][6], iuv_function_new[16][1], iuv_function_new[16][2], iuv_function_new[16][3], iuv_function_new[i+0][4]);
						}
						else if(i == 2){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[17][5], iuv_function_new[17][6], iuv_function_new[17][1], iuv_function_new[17][2], iuv_function_new[17][3], iuv_function_new[i+0][4]);
						}
						else if(i == 3){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[18][5], iuv_function_new[18][6], iuv_function_new[18][1], iuv_function_new[18][2], iuv_function_new[18][3], iuv_function_new[i+0][4]);
						}
						else{
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][1], iuv_function_new[i+0][2], iuv_function_new[i+0][3], iuv_function_new[i+0][4]);
						}
					}
	    		}

				for(int i = 0; i < 3; i++){
    				drawImageSame(comCanvas, imageSys[iuv_function_new[i+13][0]], iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][1], iuv_function_new[i+13][2], iuv_function_new[i+13][3], iuv_function_new[i+13][4]);
				}
		    }
			this.drawflag = 0;
		}
	}

	/**
	 * Resets all play state for a new session. It must run before the sub-mode init calls, which
	 * follow the reset values. atariinfo needs at least 12 rows, and renchan must be at least as
	 * long as graph.
	 */
	public void pachiAllInit()
	{
		dg_data = new byte[61];
		shotpower = 92;
		handle_viewcnt = 0;
		n_surlot = true;

		for(int i = 0; i < 12; i++){
			atariinfo[i][0] = 255;
			atariinfo[i][1] = 0;
			atariinfo[i][2] = 0;
			atariinfo[i][3] = 0;
		}
		for(int i = 0; i < graph.length; i++){
			graph[i] = 0;
			renchan[i] = 0;
		}
		graphRenzokukakuhen = 0;
		graphRenFlashFlg = false;
		graphRenFlashDrawFlg = false;

		// Picks a rank from 0 to 5.
		n_rank = Math.abs(random.nextInt()) % 6;
		n_motitama = n_motitama_bak;
		n_atari = 0;
		n_kakuhen = 0;
		n_renzokukakuhen = 0;
		n_purernekaku = 0;
		n_kaiten = 0;
		n_jikan = -255;
		n_soukaiten = 0;
		n_hamari = 0;
		n_shoottama = 0;
		n_detama = 0;
		n_reach = 0;
		n_premiumCnt = 0;
		n_eachReach = new int[8];

		dg_nowTime = System.currentTimeMillis();
		dg_lastTime = dg_nowTime;
		dg_time = 0;
		dg_hour = 0;

		n_tFirstAtari = 0;
		n_FirstAtari = 0;
		n_horyuu = 0;
		n_surhoryuu = 0;
		n_cpflug = false;
		n_surlot_cnt = 0;
		n_surstatus = 0;
		n_surtime = 0L;
		n_surconbo = 0;

		ballInit();
		shotallow = 0;
		shotcount = 0;
		fuusyaInit();

		kakuJitan = 0;
		lot_round = 0;
		reelSection = 0;
		atariPict = 0;
		demoCursor = 0;
		demoFlg = false;

		stopLineMain = new int[3];
		stopLineMain[0] = 1;
		stopLineMain[1] = 1;
		stopLineMain[2] = 1;
		lot_line = 1;
		reelAnim = new int[4][4];
		stopPict = new int[3];
		blightFlg = 1;
		dm_stopPictBak = new int[3];
		gameMode = 1;
		hdflg = false;

		//リール図柄を初期配列に戻す
		for(int i = 2; i >= 0; i--){
			for(int j = 6; j >= 0; j--){
				reelPict[i][j] = reelPictInit[i][j];
			}
		}

		gameInitTitle();
		dojaSubMode2.gameInitTitle();
		dojaSubMode1.gameInitTitle();
		dojaRound.gameInitTitle();

		gameover = 0;
		tranimgMode_rnd = Kakuritsu[0];

		// Every sound slot gets the same value 255, and the BGM and both effect channels are
		// stopped, so no sound is carried over into the new session.
		nowSound = 255;
		nextSound = 255;
		backSound = 255;
		seBackSound = 255;
		bgmBackSound = 255;
		playApNo[0] = 255;
		playApNo[1] = 255;
		soundChangeFlg = false;
		stopBGM();
		stopse();
		stopse2();

		touchHandleDrawFlg = false;
		roundFlg = false;
		System.gc();
	}

	public void dataInit()
	{
		dataCursorUD = 0;
		dataCursorLR = 0;

		this.drawflag = 1;

		// step[0] = 7 selects the data screen, and step[1] = 0 starts it at its first sub-step.
		step[0] = 7;
		step[1] = 0;

		imageSys[9] = loadImageNullCheck(9, 9, null, 2);
		imageSys[11] = loadImageNullCheck(11, 11, null, 2);
		imageSys[5] = loadImageNullCheck(5, 5, null, 2);
		imageSys[14] = loadImageNullCheck(14, 14, null, 2);
	}


	public void data()
	{
		//キーセット
		keysub();

		// A return key is handled alone; the cursor keys are not read in the same frame.
		if((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0){	//共通リターンコマンド
			dataReturnComProcess();
		}
		else{
		// 0x2000 moves to the next page and 0x1000 to the previous one. Both reset the column to
		// 0, and page 1 rebuilds its graph when entered.
		if((keyonce & 0x2000) != 0){
				dataCursorUD++;
				dataCursorLR = 0;

				if(dataCursorUD == 1){
					//グラフ初期化
					dataGraphInit();
				}

				//描画命令
				this.drawflag = 1;
		}else if((keyonce & 0x1000) != 0){
				dataCursorUD--;
				dataCursorLR = 0;

				if(dataCursorUD == 1){
					//グラフ初期化
					dataGraphInit();
				}

				//描画命令
				this.drawflag = 1;
		}
		else if((keyonce & 0x4000) != 0){
				if(dataCursorLR > 0){
					dataCursorLR--;
				}

				//描画命令
				this.drawflag = 1;
		}else if((keyonce & 0x8000) != 0){
			// The column stays within 0..dataCursorUDMax[dataCursorUD]. The page index is always
			// 0..4 here because the wrap below runs every frame.
			if(dataCursorLR < dataCursorUDMax[dataCursorUD]){
				dataCursorLR++;
			}

			//描画命令
			this.drawflag = 1;
		}

				//ページは0～4で循環
				if(dataCursorUD < 0){
					// The wrap runs after the page-1 check. Pages reached by wrapping are only 0
					// or 4, so the graph is never rebuilt from here.
					dataCursorUD = 4;
				}
				if(dataCursorUD > 4){
					dataCursorUD = 0;
				}

		    	requestDraw();
		}
	}

	// Data screen: drawing of the ball, graph and rotation panels, and upkeep of the graph data.

	//X座標開始位置
	private static final int COORDINATE_START_X = 15;
	//Y座標開始位置
	private static final int COORDINATE_START_Y = 25;
	//X座標終了位置
	private static final int COORDINATE_END_X = 9;
	//Y座標終了位置
	private static final int COORDINATE_END_Y = 20;

	//データ項目ごとのタイトルと説明文（2つずつ）
	public final String[] DATA_EXPlANATION_TEXT = {
		"玉データ",
		"持ち玉・出玉・出玉率を表示します",
		"出玉グラフ",
		"5分ごとの差玉の推移を表示します",
		"回転数データ",
		"総回転数とハマリを表示します",
		"リーチデータ",
		"リーチの発生回数を表示します",
		"大当りデータ",
		"大当り回数と履歴を表示します"
	};

	/**
	 * 表面データを表示します。
	 */
	public void drawdata(Canvas g) {
		try {
			// Draws only when a redraw is requested. If an exception is thrown first, the flag
			// stays set and the next call tries again.
			if (drawflag != 0) {
				//背景表示
				drawBG(g);

				drawImageNewMenu(g, imageSys[iuv_function[0][0]],
						iuv_function[0][5] - 10, iuv_function[0][6],
						iuv_function[0][1], iuv_function[0][2],
						iuv_function[0][3], iuv_function[0][4]);
				drawImageNewMenu(g, imageSys[iuv_function[2][0]],
						iuv_function[1][5] - 10, iuv_function[1][6],
						iuv_function[2][1], iuv_function[2][2],
						iuv_function[2][3], iuv_function[2][4]);

				//データ表示枠
				drawDecorateBoard(g, iuv_function[28][5], iuv_function[28][6],
						iuv_function[28][3], iuv_function[28][4], 0xFDFD40,
						0xC46017, 0x09021A);
				//項目選択カーソルの表示
				for (int i = 0; i < 5; i++) {
					drawImageNewMenu(g, imageSys[13],
							iuv_function[22][5] - 5, iuv_function[22][6]
									+ i * 25, iuv_function[22][1],
							iuv_function[22][2], iuv_function[22][3],
							iuv_function[22][4]);
					drawImageNewMenu(g, imageSys[14], iuv_function[i + 23][5]
							- 5, iuv_function[i + 23][6], iuv_function[i + 23][1],
							iuv_function[i + 23][2], iuv_function[i + 23][3],
							iuv_function[i + 23][4]);
				}
				//選択中の項目の表示
				drawImageNewMenu(g, imageSys[4], iuv_function[22][5] - 5,
						iuv_function[22][6] + dataCursorUD * 25,
						iuv_function[22][1], iuv_function[22][2],
						iuv_function[22][3], iuv_function[22][4]);
				drawImageNewMenu(g, imageSys[5], iuv_function[dataCursorUD + 23][5]
						- 5, iuv_function[dataCursorUD + 23][6],
						iuv_function[dataCursorUD + 23][1],
						iuv_function[dataCursorUD + 23][2],
						iuv_function[dataCursorUD + 23][3],
						iuv_function[dataCursorUD + 23][4]);

				//説明部分の枠
				drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6],
						iuv_function[11][3], iuv_function[11][4], 0xFDFD40,
						0xC46017, 0x09021A);
				//タイトルの表示
				drawString2(g, font,
						DATA_EXPlANATION_TEXT[dataCursorUD << 1], iuv_function[11][5]
								+ 10, iuv_function[11][6] + 10, 0, 0xC1F7FF, 0);
				//説明文の表示
				drawString2(g, font,
						DATA_EXPlANATION_TEXT[(dataCursorUD << 1) + 1],
						iuv_function[11][5] + 10, iuv_function[11][6] + 15
								+ fontofs_y, 0, 0xC1F7FF, 0);

				//データの表示
				if (dataCursorUD == 0)
					drawBalldata(g);
				// Each item value selects one panel. Any other value draws no data.
				if (dataCursorUD == 1)
					drawGraphdata(g);
				if (dataCursorUD == 2)
					drawRooldata(g);
				if (dataCursorUD == 3)
					drawReachdata(g);
				if (dataCursorUD == 4)
					drawAtaridata(g);

				drawflag = 0;
			}
		} catch (Exception e) {
			Trace.e("error:drawdata" + e.toString());
		}
	}

	/**
	 * 玉データを表示します。
	 */
	public void drawBalldata(Canvas g) {
		int ballRatio;
		//表示位置（下方の表示分を考慮）
		int base;

		base = 0;

		//持ち玉数
		drawString2(g, font, "☆持ち玉数", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + base, 0, 0xFFFFFF, 0);
		// Align 2 puts values right-aligned at the board width less 12 and twice fontofs_y.
		drawValue(g, font, n_motitama, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 + base, 2, 0xFFFFFF, 0);

		//打ち玉数
		drawString2(g, font, "☆打った玉", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 2 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_shoottama, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 3 + base, 2, 0xFFFFFF, 0);

		//出玉数
		drawString2(g, font, "☆出玉", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 4 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_detama, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 5 + base, 2, 0xFFFFFF, 0);

		//差し引き数
		drawString2(g, font, "☆差し引き", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 6 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_detama - n_shoottama,
				iuv_function[28][5] + 10
						+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 7 + base, 2, 0xFFFFFF, 0);

		//出玉率
		ballRatio = 0;
		if (n_shoottama > 0) {
			if (n_detama > 0) {
				// The payout ratio is in percent and capped at 999 to fit the field. Example: 350
				// paid out of 500 shot gives 70. It stays 0 when nothing was shot or paid out.
				ballRatio = n_detama * 100 / n_shoottama;
				if (ballRatio > 999)
					ballRatio = 999;
			}
		}
		drawString2(g, font, "☆出玉率", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 8 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, ballRatio, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 9 + base, 2, 0xFFFFFF, 0);

		//単位の表示
		for (int i = 0; i < 5; ++i) {
			// Units go on the value rows, 12 + i * 24. Only the fifth row, the ratio, uses
			// percent.
			if (i == 4)
				drawString2(g, font, "％", iuv_function[28][5]
						+ 10
						+ (iuv_function[28][3] - 10 - fontofs_y),
						iuv_function[28][6] + 10 + i * 12 * 2 + 12, 2,
						0xFFFFFF, 0);
			else
				drawString2(g, font, "発", iuv_function[28][5]
						+ 10
						+ (iuv_function[28][3] - 10 - fontofs_y),
						iuv_function[28][6] + 10 + i * 12 * 2 + 12, 2,
						0xFFFFFF, 0);
		}
	}
	//縦軸の最大値
	public int dg_verMax;

	/**
	 * グラフデータの最大値から縦軸の最大値を設定します。
	 */
	public void dataGraphInit() {
		int j = 0;

		for (int i = 0; i < dg_data.length; i++) {
			// Clears the sign bit to get the magnitude in units of 200 balls. The largest stored
			// value, 95, is 19000 balls and selects the 20000 scale.
			int f = dg_data[i] & 0xff;
			if (f >= 128)
				f -= 128;
			if (f > j)
				j = f;
		}

		// Example: a peak of 30 is 6000 balls, above 5000, so the axis is 10000.
		if (j * 200 <= 5000)
			dg_verMax = 5000;
		else if (j * 200 <= 10000)
			dg_verMax = 10000;
		else
			dg_verMax = 20000;
	}

	/**
	 * 出玉グラフを表示します。
	 */
	public void drawGraphdata(Canvas g) {
		//グラフ横幅の割り数
		final int h_fine = 1;

		// 縦軸
		drawDecorateLine2(g, iuv_function[28][5] + COORDINATE_START_X,
				iuv_function[28][6] + COORDINATE_START_Y, iuv_function[28][5] + COORDINATE_START_X,
				iuv_function[28][6] + iuv_function[28][4]
						- COORDINATE_END_Y);
		// 横軸
		drawDecorateLine(g, iuv_function[28][5] + COORDINATE_START_X + sox, iuv_function[28][6]
				+ iuv_function[28][4] - COORDINATE_END_Y, iuv_function[28][5]
				+ iuv_function[28][3] - COORDINATE_END_X + sox, iuv_function[28][6]
				+ iuv_function[28][4] - COORDINATE_END_Y);

		// ０線
		setColor(g, 0xffffff);
		drawLine(g, iuv_function[28][5] + COORDINATE_START_X,
				iuv_function[28][6] + (iuv_function[28][4] >> 1) + 5,
				iuv_function[28][5] + iuv_function[28][3] - COORDINATE_END_X,
				iuv_function[28][6] + (iuv_function[28][4] >> 1) + 5);
		//y軸文字
		drawString(g, "0", iuv_function[28][5] + 8, iuv_function[28][6]
				+ (iuv_function[28][4] >> 1) - 3);
		drawString(g, "+", iuv_function[28][5] + 8, iuv_function[28][6] + 30);
		drawString(g, "-", iuv_function[28][5] + 8, iuv_function[28][6]
				+ iuv_function[28][4] - 30);
		// x軸
		drawString(g, "" + (dg_hour + dataCursorLR) + "h",
				iuv_function[28][5] + 15, iuv_function[28][6]
						+ iuv_function[28][4] - 15);
		// The axis is labelled with the page's start hour and the next hour.
		drawString(g, "" + (dg_hour + dataCursorLR + 1) + "h",
				iuv_function[28][5] + iuv_function[28][3] - 23,
				iuv_function[28][6] + iuv_function[28][4] - 15);

		// 上の最大値
		if (dg_verMax == 5000)
			drawString(g, "-5000from 5000", iuv_function[28][5] + 19,
					iuv_function[28][6] + 10);
		if (dg_verMax == 10000)
			drawString(g, "-10000from10000", iuv_function[28][5] + 15,
					iuv_function[28][6] + 10);
		if (dg_verMax == 20000)
			drawString(g, "-20000from20000", iuv_function[28][5] + 15,
					iuv_function[28][6] + 10);

		// 矢印
		if (dataCursorLR != 0)
			drawImageNewMenu(g, imageSys[iuv_function[29][0]],
					iuv_function[28][5] + 10 - 18, iuv_function[28][6] + 10
							- 3, iuv_function[29][1], iuv_function[29][2],
					iuv_function[29][3], iuv_function[29][4]);
		// The right arrow is shown until the last page of the current item.
		if (dataCursorLR != dataCursorUDMax[dataCursorUD])
			drawImageNewMenu(g, imageSys[iuv_function[30][0]],
					iuv_function[28][5] + iuv_function[28][3] - 11,
					iuv_function[28][6] + 10 - 3, iuv_function[30][1],
					iuv_function[30][2], iuv_function[30][3],
					iuv_function[30][4]);

		// グラフの表示
		setColor(g, 0x00ff00);
		for (int i = 0; i < 12; i++) {
			int i0 = i;
			// After the first page, each segment starts one entry earlier, so the first segment
			// joins to the last point of the previous page.
			if (dataCursorLR != 0)
				i0--;
			// Entry i0 + 1 must not pass dg_time, the newest entry written.
			if (i + dataCursorLR * 12 >= dg_time)
				break; // 最終データなら終了

			getDataFromGraph(dataCursorLR * 12 + i0);
			getDataFromGraph(dataCursorLR * 12 + i0 + 1);

			int x_from = getDataFromGraph(dataCursorLR * 12 + i0);
			int x_to = getDataFromGraph(dataCursorLR * 12 + i0 + 1);

			// 線を書く
			drawLine(g, iuv_function[28][5] + 15 + (iuv_function[28][3] - 24)
							/ 12 * (i + 0) / h_fine,
					iuv_function[28][6] + x_from - 15,
					iuv_function[28][5] + 15 + (iuv_function[28][3] - 24)
							/ 12 * (i + 1) / h_fine, iuv_function[28][6] + x_to - 15);
		}
	}

	//指定した位置のグラフデータを表示用のY座標に変換して取得
	public int getDataFromGraph(int hour) {
		int h_scale = 1 + (47 - 47);
		int value = dg_data[hour] & 0xff;
		if (value == 128)
			value = (iuv_function[28][6] + iuv_function[28][4] >> 1)
					+ 5;
		else if (value > 128)
			value = (iuv_function[28][6] + iuv_function[28][4] >> 1)
					+ 5 - (value - 128) * 200
					/ (dg_verMax / 47) / h_scale;
		else if (value < 128)
			value = (iuv_function[28][6] + iuv_function[28][4] >> 1)
					+ 5 + value * 200
					/ (dg_verMax / 47) / h_scale;
		return value;
	}

	//現在の差し引き玉数をグラフデータに追加する（正は128以上、負は128未満、0は128）
	public void setDataToGraph() {
		int i = n_detama - n_shoottama;
		dg_time++;
		// When the buffer is full, the oldest 12 entries are dropped, the index moves back 12 and
		// the start hour moves on by one.
		if (dg_data.length <= dg_time) {
			for (int j = 0; j < dg_data.length - 1 * 12; j++)
				dg_data[j] = dg_data[j + 1 * 12];

			dg_time -= 1 * 12;
			dg_hour++;
		}

		if (i > 0) {
			if (i > 19000)
				i = 19000;
			// Positive balance is stored as 128 + balance / 200, capped at 19000, so the byte runs
			// 129..223. Example: +5000 gives 25 + 128 = 153. A balance of +1..+199 gives 128, the
			// same as zero.
			dg_data[dg_time] = (byte) (i / 200 + 128);
		} else if (i < 0) {
			if (i < -19000)
				i = -19000;
			// Negative balance is stored as its magnitude / 200, capped at 19000, so 0..95.
			// Example: -5000 gives 25. A balance of -1..-199 gives 0.
			dg_data[dg_time] = (byte) (i * -1 / 200);
		} else
			dg_data[dg_time] = -128;
	}

	/**
	 * 回転数情報
	 */
	public void drawRooldata(Canvas g) {
		int base;

		//見出し
		base = 0;
		drawString2(g, font, "回転数詳細",
				iuv_function[28][5] + (iuv_function[28][3] >> 1),
				iuv_function[28][6] + 10 + base, 1, 0xFFFFFF, 0);
		setColor(g, 0xEC7E7D);
		drawLine(g, iuv_function[28][5] + 3, iuv_function[28][6] + 10
				+ 12 + (fontofs_y >> 1), iuv_function[28][5]
				+ iuv_function[28][3] - 4, iuv_function[28][6] + 10
				+ 12 + (fontofs_y >> 1));
		drawLine(g, iuv_function[28][5] + 3, iuv_function[28][6] + 10
				+ 12 + 1 + (fontofs_y >> 1), iuv_function[28][5]
				+ iuv_function[28][3] - 4, iuv_function[28][6] + 10
				+ 12 + 1 + (fontofs_y >> 1));

		//回転数表示
		base = 0;
		drawString2(g, font, "☆総回転数", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + base + 12 * 2, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_soukaiten, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 3 + base, 2, 0xFFFFFF, 0);
		drawString2(g, font, "☆前回大当りから", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 4 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_kaiten, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 5 + base, 2, 0xFFFFFF, 0);
		drawString2(g, font, "☆最大ハマリ", iuv_function[28][5] + 10,
				iuv_function[28][6] + 10 + 12 * 6 + base, 0, 0xFFFFFF, 0);
		drawValue(g, font, n_hamari, iuv_function[28][5] + 10
				+ (iuv_function[28][3] - (6 << 1) - (fontofs_y << 1)),
				iuv_function[28][6] + 10 + 12 * 7 + base, 2, 0xFFFFFF, 0);

		//単位の表示
		for (int i = 0; i < 3; ++i) {
			// The units fall on rows 3, 5 and 7, next to the three counts.
			drawString2(g, font, "回", iuv_function[28][5] + 10
					+ (iuv_function[28][3] - 10 - fontofs_y),
					iuv_function[28][6] + 10 + (i * 2 + 3) * 12, 2, 0xFFFFFF,
					0);
		}
	}

    /**
     * Draws one page of reach statistics inside the box in iuv_function[28], where index 5 is used
     * as the left edge, 6 as the top and 3 as the width. dataCursorLR picks the page: 0 is the
     * summary and 1 to 4 break the count down by reach type. Any other value draws only the rule,
     * the markers and no title.
     */
    public void drawReachdata(Canvas g1) {
        // リーチデータの表示
        setColor(g1, 15498877);
        // Two lines one pixel apart form a 2-pixel rule under the title. Its y is top + 22 +
        // fontofs_y / 2.
        drawLine(g1, iuv_function[28][5] + 3, iuv_function[28][6] + 10 + 12 + (fontofs_y >> 1), iuv_function[28][5] + iuv_function[28][3] - 4, iuv_function[28][6] + 10 + 12 + (fontofs_y >> 1));
        drawLine(g1, iuv_function[28][5] + 3, iuv_function[28][6] + 10 + 12 + 1 + (fontofs_y >> 1), iuv_function[28][5] + iuv_function[28][3] - 4, iuv_function[28][6] + 10 + 12 + 1 + (fontofs_y >> 1));
        // Rows step 12 pixels from top + 10. Labels sit on even multiples (2, 4, 6, 8) and their
        // values on the odd row just below, so a page holds at most four entries.
        if (dataCursorLR == 0) {
            // 16777215 is 0xFFFFFF, plain white text.
            drawString2(g1, font, "☆リーチ回数", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            // Numbers use anchor 2 at left + 10 + width - 12 - 2 * fontofs_y. The "回" suffix uses
            // left + 10 + width - 10 - fontofs_y, so it lands after the number's anchor point.
            drawValue(g1, font, n_reach, iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "☆プレミアム回数", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, n_premiumCnt, iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "☆リーチ確率", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            // Both counts must be positive, so the division below can never divide by zero. With
            // no reaches or no spins the page shows "--".
            if (n_reach > 0 && n_soukaiten > 0) {
                // The integer division truncates, so 1000 spins over 30 reaches shows "1 / 33".
                drawString2(g1, font, "1 / " + (n_soukaiten / n_reach), iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            } else {
                drawString2(g1, font, "--", iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            }
        }
        if (dataCursorLR == 1) {
            // Breakdown labels start 3 pixels left of the summary labels.
            drawString2(g1, font, "ﾉｰﾏﾙﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            // Totals add this mode's counter to both sub-modes' counters, but array slots do not
            // line up: a label can read different indices per array, or only one array.
            drawValue(g1, font, (dojaSubMode1.n_eachReach[0] + dojaSubMode2.n_eachReach[0]) + n_eachReach[0], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "犬吉ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, (dojaSubMode1.n_eachReach[1] + dojaSubMode2.n_eachReach[1]) + n_eachReach[1], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);

            drawString2(g1, font, "突風ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode2.n_eachReach[3] + n_eachReach[3], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "ﾈｵﾝﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[3], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 2) {
            drawString2(g1, font, "ﾗﾌﾞちゃんﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[5] + (dojaSubMode1.n_eachReach[5] + dojaSubMode2.n_eachReach[5]), iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "ﾗﾌﾞﾁｬﾝｽ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[7], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "ﾅｰｽﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[2] + dojaSubMode2.n_eachReach[2], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "犬吉ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[2], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 3) {
            drawString2(g1, font, "突風ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode2.n_eachReach[4] + n_eachReach[4], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "ﾈｵﾝﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[4], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "水着ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[6] + dojaSubMode2.n_eachReach[6], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[6], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 4) {
            drawString2(g1, font, "ﾗﾌﾞﾁｬﾝｽﾌﾟﾚﾐｱﾑ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[8], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "枠外ﾌﾟﾚﾐｱﾑ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            // This total reads three different slots, n_eachReach[7], dojaSubMode1 [9] and
            // dojaSubMode2 [7], so dojaSubMode1.n_eachReach needs at least 10 entries.
            drawValue(g1, font, n_eachReach[7] + dojaSubMode1.n_eachReach[9] + dojaSubMode2.n_eachReach[7], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
        }
        if (dataCursorLR == 0) {
            drawString2(g1, font, "リーチ詳細", iuv_function[28][5] + (iuv_function[28][3] >> 1), iuv_function[28][6] + 10 + 0, 1, 16777215, 0);
        }
        // Every page after the summary gets the left marker and the "リーチ履歴" title, while page 0
        // uses "リーチ詳細" instead.
        if (dataCursorLR != 0) {
            drawImageNewMenu(g1, imageSys[iuv_function[29][0]], iuv_function[28][5] + 10 - 14, iuv_function[28][6] + 10 - 3, iuv_function[29][1], iuv_function[29][2], iuv_function[29][3], iuv_function[29][4]);
            drawString2(g1, font, "リーチ履歴", iuv_function[28][5] + (iuv_function[28][3] >> 1), iuv_function[28][6] + 10 + 0, 1, 16777215, 0);
        }
        // The right marker shows only while dataCursorLR is below the last page for the current
        // row. dataCursorUD must be a valid index into dataCursorUDMax.
        if (dataCursorLR != dataCursorUDMax[dataCursorUD]) {
            drawImageNewMenu(g1, imageSys[iuv_function[30][0]], iuv_function[28][5] + iuv_function[28][3] - 11, iuv_function[28][6] + 10 - 3, iuv_function[30][1], iuv_function[30][2], iuv_function[30][3], iuv_function[30][4]);
        }
    }
	public int OPTION_MAX;
	public int OPTION_SOUND_NO;
	public int optCursorBak;
	/*byte[] menuItem
	 * [0]VOL [1]点灯
	 */
	public boolean optionFlg;
	public String[] OPTION_TEXT = {
		"大当りラウンドを省略します",
		"獲得玉数は保証されます",
		"音量を０〜５で設定します",
		"０で消音になります",
		"画面の明るさを保ちます",
		"ＯＦＦで自動消灯します"
	};

	public void drawAtaridata(Canvas g) {

		setColor(g, 0xec7e7d);
		drawLine(g, iuv_function[28][5]+3, iuv_function[28][6] + 10 + 12+(fontofs_y>>1), iuv_function[28][5] + iuv_function[28][3] - (2 << 1), iuv_function[28][6] + 10 + 12+(fontofs_y>>1));
		drawLine(g, iuv_function[28][5]+3, iuv_function[28][6] + 10 + 12+1+(fontofs_y>>1), iuv_function[28][5] + iuv_function[28][3] - (2 << 1), iuv_function[28][6] + 10 + 12+1+(fontofs_y>>1));

		if (dataCursorLR == 0) {
			drawString2(g, font,"大当り詳細", iuv_function[28][5]+(iuv_function[28][3]>>1), iuv_function[28][6] + 10 + 0, 1, 0xFFFFFF, 0);

			drawString2(g, font,"☆大当り回数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 24, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_atari, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y <<1))), iuv_function[28][6] + 10 + 36, 2, 0xFFFFFF, 0x0);
			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + 36, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"☆大当り確率", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 48, 0, 0xFFFFFF, 0x0);
			// The divisor is clamped to 1 so that zero hits cannot divide by zero. The result is
			// only shown when both counts are positive; otherwise "--" is shown.
			int kakuritu = n_soukaiten / ((n_atari>0)?n_atari:1);
			if(n_atari>0&&n_soukaiten>0){
				drawString2(g, font,"1 / "+kakuritu, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 60, 2, 0xFFFFFF, 0x0);
			}else{
				drawString2(g, font,"--", (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 60, 2, 0xFFFFFF, 0x0);
			}

			drawString2(g, font,"☆連荘数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 72, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_renzokukakuhen, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 84, 2, 0xFFFFFF, 0x0);
			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + 84, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"☆突然確変回数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 96, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_tokkakuCnt, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 108, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y))), iuv_function[28][6] + 10 + 108, 2, 0xFFFFFF, 0x0);

		} else if(dataCursorLR <= dataCursorUDMax[dataCursorUD]){
			// history page: four entries per page
			drawString2(g, font,"大当り履歴", iuv_function[28][5]+(iuv_function[28][3]>>1), iuv_function[28][6] + 10 + 0, 1, 0xFFFFFF, 0);
			for (int i = 0; i < 4; i++) {
				// Page p (1 or more) shows rows 4p-4 to 4p-1 of atariinfo, labelled 4p-3 to 4p.
				// For example, page 3 shows rows 8 to 11 as labels 9 to 12.
				if ((dataCursorLR <<2 )-3+i>=10) {
					// Two-digit labels start half of fontofs_y further left so they line up with
					// the one-digit labels below.
					drawString2(g, font,"" + ((dataCursorLR <<2 )-3+i) + "）", iuv_function[28][5]+10-(fontofs_y>>1), iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 0, 0xFFFFFF, 0x0);
				}
				else{
					drawString2(g, font,"" + ((dataCursorLR <<2 )-3+i) + "）", iuv_function[28][5]+10, iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 0, 0xFFFFFF, 0x0);
				}
				drawString2(g, font,String.valueOf(atariinfo[(dataCursorLR <<2) - 4 + i][2]) + "回転", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 2, 0xFFFFFF, 0x0);
				// A kind of 0xFF leaves this entry without an icon; the spin count and ball count
				// are still drawn.
				if (atariinfo[(dataCursorLR <<2) - 4 + i][0] != 0xFF) {
					// Each icon in imageSys[11] is one 17px-tall row, so kind k starts at source y
					// k*17. For example, kind 4 starts at y 68.
					int g1_y;
					// Kind 9 borrows the row of kind 3, and kind 10 uses row 9 (y 153).
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] ==9) {
						g1_y = 3 * 17;
					}
					else if (atariinfo[(dataCursorLR <<2) - 4 + i][0] ==10) {
						g1_y = (atariinfo[(dataCursorLR <<2) - 4 + i][0]-1) * 17;
					}
					else {
						g1_y = (atariinfo[(dataCursorLR <<2) - 4 + i][0]) * 17;
					}
					drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-11 , 0, g1_y, 36, 17);
					// Kind 10 has no images[6] digit. Instead it gets the overlay from source y
					// 170.
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] != 10) {
						drawImage(g, images[6], iuv_function[28][5]+10+36, iuv_function[28][6]+10+ ((i << 1) + 3) *12-15, atariinfo[(dataCursorLR <<2) - 4 + i][0]*14, 0, 14, 13, true);
					}
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] == 10) {
						drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12+2, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-9 , 0, 170, 36, 17);
					}
					// A flag of 1 in column 1 adds the overlay from source y 187 on top of the
					// icon.
					if (atariinfo[(dataCursorLR <<2) - 4 + i][1] == 1) {
						drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12+2, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-9 , 0, 187, 36, 17);

					}
				}
				drawString2(g, font,String.valueOf(atariinfo[(dataCursorLR <<2) - 4 + i][3])+"玉", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y))), iuv_function[28][6] + 10 + ((i << 1) + 3) * 12, 2, 0xFFFFFF, 0x0);
			}
		}
		// The left arrow is drawn only past page 0, and the right arrow only before the last page
		// of the current category.
		if (dataCursorLR != 0) {
			drawImageNewMenu(g, imageSys[iuv_function[29][0]], iuv_function[28][5]+10-18, iuv_function[28][6]+10-3, iuv_function[29][1], iuv_function[29][2], iuv_function[29][3], iuv_function[29][4]);
		}
		if (dataCursorLR != dataCursorUDMax[dataCursorUD]) {
			drawImageNewMenu(g, imageSys[iuv_function[30][0]], iuv_function[28][5]+iuv_function[28][3]-11, iuv_function[28][6]+10-3, iuv_function[30][1], iuv_function[30][2], iuv_function[30][3], iuv_function[30][4]);
		}
	}

	public void dataReturnComProcess() {
		// This frees the data screen images before returning to step 5.
		clearimage(9,2);
		clearimage(11,2);
		step[0] = 5;
		step[1] = 0;
		drawflag = 1;
		keyReleased(0x80000);
	}

	public void dataTouchProcess() {
		switch(key) {
		case	0:
			boolean hit = false;
			int hit_idx = 0;
			// The five category rows are 25px apart. A touch on one selects that category and
			// resets it to page 0.
			for(int i = 0; i < 5; i++)
			if(menuTouchAreaCheck(iuv_function[22][5], iuv_function[22][6]+i*25, iuv_function[22][3], iuv_function[22][4])) {
				hit = true;
				hit_idx = i;
				break;
			}
			if(hit){
				dataCursorUD = hit_idx;
				dataCursorLR = 0;
				// Category 1 also rebuilds its graph data before returning.
				if(dataCursorUD==1)
				dataGraphInit();
				return;
			}
			switch(mainview.touchStatus) {
			case	1:
			case	3:

				// page arrows only on the paged views
				if(dataCursorUD==1||dataCursorUD==3||dataCursorUD==4){
					if(dataCursorLR != 0) {
						// The arrow hit areas are the arrow images grown by 2px on each side, so
						// they are a little easier to hit than they look.
						if(menuTouchAreaCheck(iuv_function[28][5]+10-18-2, iuv_function[28][6]+10-3-2, iuv_function[29][3]+4, iuv_function[29][4]+4)) {
							if(dataCursorLR > 0)dataCursorLR--;
						}
					}
					if(dataCursorLR != dataCursorUDMax[dataCursorUD]) {
						if(menuTouchAreaCheck(iuv_function[28][5]+iuv_function[28][3]-11-2, iuv_function[28][6]+10-3-2, iuv_function[29][3]+2, iuv_function[29][4]+4)) {
							if(dataCursorLR < dataCursorUDMax[dataCursorUD]) dataCursorLR++;
						}
					}
				}
				drawflag = 1;
				break;
			}
			return;
		}
	}

	public void optionInit() {
		menuCursor = 0;
		optCursorBak= 0;
		Trace.i("optionInitoptionInitoptionInitoptionInitoptionInitoptionInit");
		drawflag	= 0;
		step[0]	= 17;
		step[1]	= 0;

		imageSys[3]	= loadImageNullCheck(3,3,null,2);
		imageSys[12]	= loadImageNullCheck(12,12,null,2);

		imageSys[4]	= loadImageNullCheck(4,4,null,2);
		imageSys[13]	= loadImageNullCheck(13,13,null,2);

		imageSys[6]	= loadImageNullCheck(6,6,null,2);
		imageSys[16]	= loadImageNullCheck(16,16,null,2);

		optionFlg=true;

		OPTION_MAX = 3;
		OPTION_SOUND_NO = 1;

		// When cutOpenState and gameStatus are both 0, row 0 cannot be selected, so the cursor
		// starts on row 1.
		if(cutOpenState==0&&gameStatus==0){menuCursor=1;}
	
		if (gameStatus == 2) {
			setSoftkeyLabel("戻る", null);
		}
		else {
			Trace.i("optionInitoptionInitoptionInitoptionInitoptionInitoptionInit 2");
		}

	}

	public void option() {
		keysub();
		if(((keyonce & 0x20000) != 0) || ((keyonce & 0x80000) != 0)) {
			optionReturnComProcess();
		}
		if((keyonce & 0x10000) != 0 || (keyonce & 0x4000) != 0 || (keyonce & 0x8000) != 0) {
			// With optionFlg set, the rows are: 0 = menuItem[2], 1 = volume, 2 = backlight.
			// Without it, the rows are: 0 = volume, 1 = backlight.
			if((optionFlg&&menuCursor==1)||!optionFlg&&menuCursor==0) {
				if((keyonce & 0x4000) != 0) {
					menuItem[0]--;
					// Volume runs from 0 to 5 and wraps at both ends.
					if(menuItem[0] < 0)	menuItem[0] = 5;
				}
				else if((keyonce & 0x8000) != 0) {
					menuItem[0]++;
					if(menuItem[0] > 5)	menuItem[0] = 0;
				}
			}
			if((optionFlg&&menuCursor==2)||!optionFlg&&menuCursor==1) {
				menuItem[1] ^= 1;
				// Backlight takes effect immediately. The other settings are only copied into
				// their flags when the screen is left.
				blightFlg = menuItem[1];
				if(blightFlg == 1)	setBackLight(true);
				else				setBackLight(false);
			}
			if(optionFlg&&menuCursor==0) {
				menuItem[2] ^= 1;
			}
			drawflag = 1;
		}
		if((keyonce & 0x2000) != 0) {
			menuCursor++;
			// If row 0 is locked, moving down from row 2 goes to row 1 and moving up from row 1
			// goes to row 2.
			if(cutOpenState==0&&gameStatus==0&&menuCursor==3){menuCursor=1;}
			drawflag = 1;
		}
		if((keyonce & 0x1000) != 0) {
			menuCursor--;
			if(cutOpenState==0&&gameStatus==0&&menuCursor==0){menuCursor=2;}
			drawflag = 1;
		}
		// Adding OPTION_MAX before the modulo turns -1 into 2 instead of a negative index.
		menuCursor = (menuCursor+OPTION_MAX)%OPTION_MAX;

		requestDraw();
	}

	public void drawOption(Canvas g) {
		int str_hosei = 0;
		// cursor row of each menu item
		int[] s_menuCursor = new int[]{1,2,0};
		int option_hosei = 0;
		int option_hosei2 = 0;
		if(!optionFlg){
			s_menuCursor = new int[]{0,1,2};
			option_hosei = 1;
			option_hosei2 = 30;
		}

		// The whole screen is redrawn only when drawflag is set, and drawflag is cleared at the
		// end.
		if(drawflag != 0) {
			drawBG(g);
			drawImageNewMenu(g, imageSys[iuv_function[0][0]], iuv_function[0][5], iuv_function[0][6], iuv_function[0][1], iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
			drawImageNewMenu(g, imageSys[iuv_function[1][0]], iuv_function[1][5], iuv_function[1][6], iuv_function[1][1], iuv_function[1][2], iuv_function[1][3], iuv_function[1][4]);

			for(int i=0;i<OPTION_MAX;i++){
				drawImageNewMenu(g, imageSys[13], iuv_function[12][5], iuv_function[12][6]+i*30, iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);
				// Without optionFlg, the labels start one entry later and are raised by 30px.
				drawImageNewMenu(g, imageSys[16], iuv_function[i+13+option_hosei][5], iuv_function[i+13+option_hosei][6]-option_hosei2, iuv_function[i+13+option_hosei][1], iuv_function[i+13+option_hosei][2], iuv_function[i+13+option_hosei][3]-str_hosei, iuv_function[i+13+option_hosei][4]);
			}

			drawImageNewMenu(g, imageSys[4], iuv_function[12][5], iuv_function[12][6]+menuCursor*30, iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);

			drawImageNewMenu(g, imageSys[6], iuv_function[menuCursor+13+option_hosei][5], iuv_function[menuCursor+13+option_hosei][6]-option_hosei2, iuv_function[menuCursor+13+option_hosei][1], iuv_function[menuCursor+13+option_hosei][2], iuv_function[menuCursor+13+option_hosei][3]-str_hosei, iuv_function[menuCursor+13+option_hosei][4]);

			for(int i = 0; i < OPTION_MAX; i++) {
				// The sound row shows the gauge instead of these arrows.
				if(i!=OPTION_SOUND_NO){
					int rc = 16;
					if(i == menuCursor)	{
						rc = 6;
					}
					drawImageNewMenu(g, imageSys[rc], iuv_function[18][5]-10, iuv_function[18][6]+i*30, iuv_function[18][1], iuv_function[18][2], iuv_function[18][3], iuv_function[18][4]);
					drawImageNewMenu(g, imageSys[rc], iuv_function[19][5]-10, iuv_function[19][6]+i*30, iuv_function[19][1], iuv_function[19][2], iuv_function[19][3], iuv_function[19][4]);
				}
			}

			for(int i = 0; i < OPTION_MAX; i++) {
				// menuItem[0] is the volume gauge, so only items 1 and 2 are drawn as on/off
				// images.
				if(i!=0){
					if(menuItem[i] == 0) {
						if(menuCursor==s_menuCursor[i])	drawImageNewMenu(g, imageSys[6], iuv_function[17][5]-10, iuv_function[17][6]+s_menuCursor[i]*30, iuv_function[17][1], iuv_function[17][2], iuv_function[17][3], iuv_function[17][4]);
						else	drawImageNewMenu(g, imageSys[16], iuv_function[17][5]-10, iuv_function[17][6]+s_menuCursor[i]*30, iuv_function[17][1], iuv_function[17][2], iuv_function[17][3], iuv_function[17][4]);
					}
					if(menuItem[i] != 0) {
						if(menuCursor==s_menuCursor[i])	drawImageNewMenu(g, imageSys[6], iuv_function[16][5]-10, iuv_function[16][6]+s_menuCursor[i]*30, iuv_function[16][1], iuv_function[16][2], iuv_function[16][3], iuv_function[16][4]);
						else							drawImageNewMenu(g, imageSys[16], iuv_function[16][5]-10, iuv_function[16][6]+s_menuCursor[i]*30, iuv_function[16][1], iuv_function[16][2], iuv_function[16][3], iuv_function[16][4]);
					}

				}
			}
			// sound volume gauge
			for( int i =0;i<5;i++){
				// The gauge has five segments. menuItem[0] of them use the lit images (43 to 47)
				// and the rest use the unlit images (38 to 42). For example, volume 3 lights
				// segments 0 to 2.
				if(menuCursor==OPTION_SOUND_NO){
					if(menuItem[0]>i){
						drawImageNewMenu(g, imageSys[6], iuv_function[i+43][5], iuv_function[i+43][6]-option_hosei2, iuv_function[i+43][1], iuv_function[i+43][2], iuv_function[i+43][3], iuv_function[i+43][4]);
					}else {
						drawImageNewMenu(g, imageSys[6], iuv_function[i+38][5], iuv_function[i+38][6]-option_hosei2, iuv_function[i+38][1], iuv_function[i+38][2], iuv_function[i+38][3], iuv_function[i+38][4]);
					}
					drawImageNewMenu(g, imageSys[6], iuv_function[36][5], iuv_function[36][6]-option_hosei2, iuv_function[36][1], iuv_function[36][2], iuv_function[36][3], iuv_function[36][4]);
					drawImageNewMenu(g, imageSys[6], iuv_function[37][5], iuv_function[37][6]-option_hosei2, iuv_function[37][1], iuv_function[37][2], iuv_function[37][3], iuv_function[37][4]);
				}else {
					if(menuItem[0]>i){
						drawImageNewMenu(g, imageSys[16], iuv_function[i+38][5], iuv_function[i+43][6]-option_hosei2, iuv_function[i+43][1], iuv_function[i+43][2], iuv_function[i+43][3], iuv_function[i+43][4]);
					}else {
						drawImageNewMenu(g, imageSys[16], iuv_function[i+38][5], iuv_function[i+38][6]-option_hosei2, iuv_function[i+38][1], iuv_function[i+38][2], iuv_function[i+38][3], iuv_function[i+38][4]);
					}
					drawImageNewMenu(g, imageSys[16], iuv_function[36][5], iuv_function[36][6]-option_hosei2, iuv_function[36][1], iuv_function[36][2], iuv_function[36][3], iuv_function[36][4]);
					drawImageNewMenu(g, imageSys[16], iuv_function[37][5], iuv_function[37][6]-option_hosei2, iuv_function[37][1], iuv_function[37][2], iuv_function[37][3], iuv_function[37][4]);

				}

			}

			if(cutOpenState==0&&gameStatus==0){
				drawImageSame(g, imageSys[2], iuv_function[12][5]*2, iuv_function[12][6]*2-1, iuv_function_new[12][1], iuv_function_new[12][2],  iuv_function_new[12][3],  iuv_function_new[12][4]);
			}

			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4], 0xfdfd40,  0xc46017,  0x09021a);
			// OPTION_TEXT holds two help lines per row, at indices 2*row and 2*row+1, so it needs
			// 2*OPTION_MAX entries.
			drawString2(g, font, OPTION_TEXT[menuCursor<<1],
			iuv_function[11][5]+10, iuv_function[11][6]+10, 0,
			0xc1f7ff, 0);

			drawString2(g, font, OPTION_TEXT[(menuCursor<<1)+1],
			iuv_function[11][5]+10, iuv_function[11][6]+15+fontofs_y, 0,
			0xc1f7ff, 0);

			drawflag = 0;
		}
	}

	public void optionReturnComProcess() {
		drawflag = 1;
		menuCursor = 0;
		clearimage(6,2); clearimage(16,2);
		// The flags must be updated before saveMenuItem() so that the saved values are the current
		// menu values.
		soundFlg      = menuItem[0];
		blightFlg	= menuItem[1];
		atariCutFlg	= menuItem[2];

		saveMenuItem();

		// This clears key 0x80000 so that the same press is not handled again on the next screen.
		keyReleased(0x80000);

		// From gameStatus 2, the screen goes back to step 15 and frees the option images. Every
		// other state goes to step 5.
		if (gameStatus == 2) {
			step[0] = 15;
			step[1] = 0;

			setSoftkeyLabel("機能", "ﾀｲﾄﾙ");
			clearimage(3,2); clearimage(12,2);
			clearimage(4,2); clearimage(13,2);
			clearimage(6,2); clearimage(16,2);
		}
		else {

			step[0] = 5;
			step[1] = 0;
		}
	}
	public int backScene;
	public int touchAreaId;

	public final String[] TRAINING_TEXT = {
		"左右で大当り確率を選び、",
		"決定で練習を始めます"
	};

	public final String[] KAKURITSU_TEXT = {
		"1/315",
		"1/126",
		"1/70",
		"1/30",
		"1/10",
		"1/5"
	};
	public final String[] TRAINING_ERROR_TEXT = {
		"　 練習モードエラー　 ",
		"練習モードを起動すると",
		"きは、玉の発射を停止し",
		"保留玉を０にして、待機",
		"画面に入ってから起動し",
		"てください。"
	};
	public int page;
	public int[] contentsPrice = {300, 200, 100, 500, 0, 0, 0, 0};
	public int[] contentsPos = {0, 1, 2, 3, 4, 5, 6, 7};
	public int[] contentsType = {1, 1, 1, 0, 1, 1, 1, 1};
	public int[] contentsImg1 = {45, 46, 47, 48, -1, -1, -1, -1};
	public int[] contentsImg2 = {7, 9, 11, 13, 15, 15, 15, 15};
	public int[] contentsImg3 = {8, 10, 12, 14, 16, 16, 16, 16};

	//練習
	public int trainingCursor; //カーソル番号
	public int trainingCursorBak; //トレーニング状態の進行度用バックアップ

	public int arrow_wait;

	public int title_count;

	public int contNumber;
	public int afterPoint;

	public void optionTouchProcess() {
		boolean bf = false;
		int cursor = 0;
		int i;
		if (key == 0) {
			for (i = 0; i < OPTION_MAX; i++) {
				if (menuTouchAreaCheck(iuv_function[12][5], iuv_function[12][6] + (i * 30),
						iuv_function[12][3], iuv_function[12][4])) {
					bf = true;
					cursor = i;
					break;
				}
			}
			if (cutOpenState == 0 && gameStatus == 0) {
				if (cursor == 0) {
					bf = false;
				}
			}

			if (bf) {
				menuCursor = cursor;

				if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
					if (menuCursor == optCursorBak) {
						if (optionFlg && menuCursor == 1 || !optionFlg && menuCursor == 0) {
							menuItem[0]++;
							if (menuItem[0] > 5) {
								menuItem[0] = 0;
							}
						}
						if (optionFlg && menuCursor == 2 || !optionFlg && menuCursor == 1) {
							menuItem[1] ^= 1;
							blightFlg = menuItem[1];
							if (blightFlg == 1) {
								setBackLight(true);
							} else {
								setBackLight(false);
							}
						}
						if (optionFlg && menuCursor == 0) {
							menuItem[2] ^= 1;
						}
						drawflag = 1;
					} else {
						optCursorBak = menuCursor;
					}
				}
			}
		}
	}

	public void trainingInit() {
		Trace.d("gameStatus = " + gameStatus);
		Trace.d("n_horyuu = " + n_horyuu);
		Trace.d("shotallow = " + shotallow);
		Trace.d("los m_nowAnimeSet = " + m_nowAnimeSet);
		Trace.d("lave m_nowAnimeSet = " + dojaSubMode2.m_nowAnimeSet);
		Trace.d("las m_nowAnimeSet = " + dojaSubMode1.m_nowAnimeSet);
		if (gameStatus == -1
				|| gameStatus == 1
				&& shotallow == 0  && reelSection == 0
				&& n_horyuu == 0
				&& (gameMode == 1 && (m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
						|| gameMode == 2 && (dojaSubMode2.m_nowAnimeSet == 0 || dojaSubMode2.m_nowAnimeSet == 1)
						|| gameMode == 3 && (dojaSubMode1.m_nowAnimeSet == 0 || dojaSubMode1.m_nowAnimeSet == 1))
				&& !roundFlg) {
			if (gameStatus == 1) {
				trainingCursor = trainingCursorBak;
			} else {
				trainingCursor = 0;
			}

			setSoftkeyLabel("戻る", null);
			stopBGM();
			stopSeAll();
			reumeflag = true;

			imageSys[4] = loadImageNullCheck(4, 4, null, 2);
			imageSys[3] = loadImageNullCheck(3, 3, null, 2);
			imageSys[5] = loadImageNullCheck(5, 5, null, 2);
			imageSys[9] = loadImageNullCheck(9, 9, null, 2);

			drawflag = 1;
			step[0] = 12;
			step[1] = 1;
		} else { // エラー
			step[0] = 13;
		}
		requestDraw();
	}

	public void training() {
		if (step[1] == 1) {
			keysub();
			if ((keyonce & 0x00020000) != 0 || (keyonce & 0x00080000) != 0) { // 戻る処理
				trainingReturnComProcess();
			}
			if ((int) System.currentTimeMillis() - arrow_wait > 80) {
				arrow_wait = (int) System.currentTimeMillis();
				title_count = title_count ^ 2;
			}

			if ((keyonce & 0x00004000) != 0) {
				trainingCursor--;
				if (trainingCursor < 0) {
					trainingCursor = 0;
				}
			}
			if ((keyonce & 0x00008000) != 0) {
				trainingCursor++;
				if (trainingCursor > 5) {
					trainingCursor = 5;
				}
			}
			if ((keyonce & 0x00010000) != 0) {
				trainingCursorBak = trainingCursor;

				if (gameStatus != 1) { //初回起動時
					n_motitama_bak = n_motitama;
					//トレーニング用の持ち玉を設定
					n_motitama = 10000000;
				}
				tranimgMode_rnd = Kakuritsu[trainingCursor];

				n_rank = 5;
				migrationGameStep();
				gameStatus = 1;
				return;
			}
			drawflag = 1;
		}
		requestDraw();
	}

	public void drawTraining(Canvas g) {
		if (drawflag != 0) {
			drawBG(g);
			drawImageNewMenu(g, imageSys[4],
					iuv_function[12][5] - 10 + 10, iuv_function[12][6] + 60 - 20,
					iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);
			drawImageNewMenu(g, imageSys[3], 39, 98, iuv_function[9][1], iuv_function[9][2], iuv_function[9][3], iuv_function[9][4]);
			//カーソル時の矢印変化

			if (trainingCursor > 0) {
				drawImageNewMenu(g, imageSys[9], 115 - title_count - 10 + 10, 97, 0, 0, 16, 16);
			}
			if (trainingCursor < 5) {
				drawImageNewMenu(g, imageSys[9], 200 + title_count - 10 + 10, 97, 0, 16, 16, 16);
			}

			if (trainingCursor == 0 || trainingCursor == 1) {
				//フィーパーモード(確率)
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 145, 100, 0, 0xffffff, 0x000000);
			} else if (trainingCursor == 2) { //位置調整の処理
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 150, 100, 0, 0xffffff, 0x000000);
			} else if (trainingCursor == 5) {
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 160, 100, 0, 0xffffff, 0x000000);
			} else { //位置調整の処理
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 155, 100, 0, 0xffffff, 0x000000);
			}

			drawImageNewMenu(g, imageSys[4], iuv_function[0][5], iuv_function[0][6], 0, iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
			drawImageNewMenu(g, imageSys[3], iuv_function[7][5], iuv_function[7][6], iuv_function[7][1], iuv_function[7][2], iuv_function[7][3], iuv_function[7][4]);


			//説明文を表示
			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4],
					0xFDFD40, 0xC46017, 0x09021A);
			drawString2(g, font, TRAINING_TEXT[0], iuv_function[11][5]
							+ 10, iuv_function[11][6] + 10, 0, 0xC1F7FF, 0x0);
			drawString2(g, font, TRAINING_TEXT[1], iuv_function[11][5]
							+ 10, iuv_function[11][6] + 25, 0, 0xC1F7FF, 0x0);


			drawflag = 0;
		}
	}

	public void trainingError() {
		keysub();
		if ((keyonce & 0x00020000) != 0 || (keyonce & 0x00080000) != 0) {
			step[0] = 5;
			menuCursorBak = menuCursor;
			keyReleased(0x00080000);
		}
		requestDraw();
	}

	public void drawTrainingError(Canvas g) {
		drawBG(g);
		drawBoardStr(g, TRAINING_ERROR_TEXT);
	}

	public void trainingReturnComProcess() {
		//戻る時の処理
		keyReleased(0x00080000);
		if (gameStatus == 1 || gameStatus == 13) {
			step[0] = 5;
			step[1] = 0;
			menuCursorBak = menuCursor;
		} else {
			setSoftkeyLabel(null, "終了");
			//フィーバーモードを初期化
			tranimgMode_rnd = Kakuritsu[0];

			// 画像データを削除
			clearimage(3, 2);
			clearimage(12, 2);
			clearimage(5, 2);
			clearimage(4, 2);
			clearimage(9, 2);
			step[0] = 10;
			step[1] = 0;
		}
	}

	public void trainingTouchProcess() {
		if (key == 0) {
			if (mainview.touchStatus == 0 || mainview.touchStatus == 2) {
				if (menuTouchAreaCheck(145, 93, 40, 24)) {
					keyPressed(0x00010000);
				}
			}
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				if (trainingCursor > 0 && menuTouchAreaCheck(111, 93, 22, 24)) {
					trainingCursor--;
					if (trainingCursor < 0) {
						trainingCursor = 0;
					}
				}
				if (trainingCursor < 5 && menuTouchAreaCheck(198, 93, 22, 24)) {
					trainingCursor++;
					if (trainingCursor > 5) {
						trainingCursor = 5;
					}
				}
			}
		}
	}

	public void setNextTouchArea (int stp){
		clrTouchArea();
		if (stp == 1) {	//各画面の初期設定
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[12][5], shopIuv[12][6], shopIuv[12][3], shopIuv[12][4], 2);
			//前へを設定

			for (int i = 0; i < 4; i++) {
				int s_img = contentsImg1[page * 4 + i];
				int s_waku = 34 + i;
				if (s_img != -1) {
					if (contentsType[page * 4 + i] != 1 || contentsCnt[contentsPos[page * 4 + i]] == 0) {
						setTouchArea(shopIuv[s_waku][5], shopIuv[s_waku][6], shopIuv[s_waku][3], shopIuv[s_waku][4], 3+i);
						//Num4-7を設定
					}
				}
			}
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 2) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			if (afterPoint >= 0) {
				setTouchArea(shopIuv[44][5], shopIuv[44][6], shopIuv[44][3], shopIuv[44][4], 2);
				//購入を設定(購入後のPtが0未満ならでない)
			}
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 8) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 9) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[44][5], shopIuv[44][6], shopIuv[44][3], shopIuv[44][4], 2);
			//ダウンロードページを設定
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}
	}

	public void shopInit() {
		imageArchives[3] = loadImageNullCheck(3, 3, null, 4); //画像データを読み込み
		imageArchives[4] = loadImageNullCheck(4, 4, null, 4);
		imageArchives[5] = loadImageNullCheck(5, 5, null, 4);
		imageArchives[6] = loadImageNullCheck(6, 6, null, 4);
		imageArchives[19] = loadImageNullCheck(19, 19, null, 4);

		backScene = step[0]; //前のステップを保持
		step[0] = 30;
		step[1] = 0;
		page = 0;
		contNumber = 0;
	}

	public void shop() {
		keysub();
		if (step[1] > 0) {
			if (touchAreaId == 100) {
				touchAreaId = -1;
				mainview.mainAct.dialogHelp(memberFlg);
			}
		}

		if (step[1] == 0) { //各画面の初期設定
			step[1] = 1;
			setNextTouchArea(step[1]);
			if (MainView.contentsPresent.IsEffective()) {
				if (MainView.contentsPresent.callFastHelpDialog()) {
					step[1] = 11;
				}
			}
		} else if (step[1] == 1) { //トップ画面の制御
			if ((keyonce & 0x00080000) != 0) {
				shopReturnComProcess();
				return;
			}
			if (touchAreaId == 0) { //MENUが押されたとき
				touchAreaId = -1;
				if (page < 0) {
					page++;
					setNextTouchArea(step[1]);
				}
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			} else if (touchAreaId == 2) { //前へが押されたとき
				touchAreaId = -1;
				if (page > 0) {
					page--;
					setNextTouchArea(step[1]);
				}
			} else if (3 <= touchAreaId && touchAreaId <= 6) { //Num4～7が選択されたとき
				contNumber = page * 4 + (touchAreaId - 3);
				Trace.d("contNumber = " + contNumber);
				touchAreaId = -1;

				imageArchives[contentsImg2[contNumber]] = loadImageNullCheck(contentsImg2[contNumber],
						contentsImg2[contNumber], null, 4); //セットされたら画像読み込み
				imageArchives[contentsImg3[contNumber]] = loadImageNullCheck(contentsImg3[contNumber],
						contentsImg3[contNumber], null, 4); //セットされたら画像読み込み

				if (contentsCnt[contentsPos[contNumber]] == 0 && contNumber != 4) { //未所持の場合
					afterPoint = n_point - contentsPrice[contNumber];
					step[1] = 2;
					setNextTouchArea(step[1]);
				} else if (contentsType[contNumber] == 0) { //ダウンロードデーターの場合
					step[1]= 9;
					setNextTouchArea(step[1]);
				} else {
					step[1]= 8;
					setNextTouchArea(step[1]);
				}
			}
		} else if (step[1] == 2) { //確認画面での処理
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			} else if (touchAreaId == 2) { //購入が押されたとき
				touchAreaId = -1;
				independent.createDialog("確認", "コンテンツを交換しますか？", "はい", "いいえ");
				step[1] = 4;
				clrTouchArea();
			}
		} else if (step[1] == 3) { //購入失敗時の表示処理
			if (independent.dialogSelect != 0) {
				step[1] = 2;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 4) { //購入時の確認処理
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				independent.dialogSelect = 0;
				step[1] = 5;
			}
			if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				independent.dialogSelect = 0;
				step[1] = 2;
				setNextTouchArea(step[1]);
			}

		} else if (step[1] == 5) { //サーバの通信の処理
			String pp;
			int send_point = n_point - contentsPrice[contNumber]; //送るポイント
			int send_id = contentsID[contNumber]; //送るコンテンツ

			Trace.d("send_point:" + send_point);
			Trace.d("send_id:" + send_id);

			pp = mainview.skey
					+ "&point="+ send_point
					+ "&contid=" + send_id;

			byte[] da;

			independent.pdlgmflg = 1;
			da = independent.showretryhttpdialog("", "https://points.example/spsp/api/app/buyArcitem/", pp.getBytes());
			independent.closepdialog();

			if (independent.sanyo_ret == 0 && da != null) {
				String list = new String(da);

				try {
					JSONObject json = new JSONObject(list);

					mainview.MakeSKey(json.getString("skey"));

					mainview.userPoint = json.getInt("point");

					JSONArray conts = json.getJSONArray("contents");

					int contsMax = conts.length();
					int i;
					Trace.d("getparametermainOK_contsMax:" + contsMax);

					mainview.userCntent = new int[contsMax];

					for (i = 0; i < contsMax; i++) {
						JSONObject cont = conts.getJSONObject(i);
						mainview.userCntent[i] = cont.getInt("flg");
						Trace.d("getparametermainOK_userCntent[" + i + "]:" + mainview.userCntent[i]);
					}

					//ポイント変更
					n_point = mainview.userPoint;
					Trace.d("get_point:" + n_point);
					//契約状態変更
					for (i = 0; i < contsMax; i++) {
						contentsCnt[i] = mainview.userCntent[i];
						Trace.d("contentsCnt[" + i + "]:" + contentsCnt[i]);
					}
					demoOpenState = contentsCnt[contentsPos[0]];
					trainingOpenState = contentsCnt[contentsPos[1]];
					cutOpenState = contentsCnt[contentsPos[2]];

					if (contentsType[contNumber] == 0) { //ダウンロードデーターの場合
						step[1]= 9;
					} else {
						step[1]= 8;
					}
					setNextTouchArea(step[1]);

				} catch (JSONException e) {
					step[1] = 6;
				}
			} else {
				step[1] = 6;
			}

		} else if (step[1] == 6) {
			independent.createDialog("通信エラー", "データの送信に失敗しました。");
			step[1] = 7;
		} else if (step[1] == 7) { //通信失敗時の処理
			if (independent.dialogSelect != 0) {
				step[1] = 2;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 8) { //確認画面での処理(商品所持時の処理)
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			}
		} else if (step[1] == 9) { //確認画面での処理(ダウンロード商材時の処理)
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			}

			if (touchAreaId == 2) { //ダウンロードページが押されたとき
				touchAreaId = -1;
				independent.createDialog("確認", "ダウンロードページに移動しますか？", "はい", "いいえ");
				step[1] = 10;
				clrTouchArea();
			}

		} else if (step[1] == 10) { //ダウンロードページに移動するかの確認処理
			if (independent.dialogSelect == independent.DIALOG_SELECT_YES) {
				independent.dialogSelect = 0;
				String url;
				url = "http://www.shop-site.example/spsp/archive_app/items?app_id=YOUR_APP_ID&item_id=" + contentsID[contNumber];

				Trace.d("contNumber = " + contNumber);
				Trace.d("url:" + url);

				mainview.gosite(url);
				step[1] = 9;
				setNextTouchArea(step[1]);
			}

			if (independent.dialogSelect == independent.DIALOG_SELECT_NO) {
				independent.dialogSelect = 0;
				step[1] = 9;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 11) { //ヘルプダイアログ表示
			threadSleep(100);
			if (MainView.contentsPresent.callFastHelpDialog()) {
				MainView.contentsPresent.setFastHelpDialog(false);
				mainview.mainAct.dialogHelp(memberFlg);
			}
			step[1] = 0;
		}
		requestDraw();
	}
	public void shopReturnComProcess() {
		// Releases the held key, and clears the touch areas so that shop buttons cannot fire on
		// the next screen.
		keyReleased(524288);
		clrTouchArea();
		// Slots 3 to 17 and 19 are cleared with the same second argument.
		clearimage(3, 4);
		clearimage(4, 4);
		clearimage(5, 4);
		clearimage(6, 4);
		clearimage(7, 4);
		clearimage(19, 4);
		clearimage(8, 4);
		clearimage(9, 4);
		clearimage(10, 4);
		clearimage(11, 4);
		clearimage(12, 4);
		clearimage(13, 4);
		clearimage(14, 4);
		clearimage(15, 4);
		clearimage(16, 4);
		clearimage(17, 4);
		// backScene 8 goes to step 5 with a back label on the soft key. Every other scene goes to
		// step 10. step[1] restarts at 0 in both cases.
		if (backScene == 8) {
			step[0] = 5;
			step[1] = 0;
			setSoftkeyLabel("戻る", null);
		} else {
			step[0] = 10;
			step[1] = 0;
		}
	}

	public String[] contentsName = {
		"リーチデモ",
		"練習確率",
		"大当りカット",
		"壁紙",
		"",
		"",
		"",
		""
	}, contentsName2 = {
		"リーチデモ解放",
		"練習モード確率変更",
		"大当りカット解放",
		"オリジナル壁紙",
		"",
		"",
		"",
		""
	}, contentsMsg1 = {
		"好きなリーチを選んで",
		"何度でも見られる",
		"リーチデモが遊べます。",
		"練習モードの大当り確率を",
		"1/315から1/5まで",
		"選べるようになります。",
		"大当りラウンドを省略して",
		"出玉だけを受け取る",
		"大当りカットが使えます。",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	},
			contentsMsg2 = {
		"リーチデモは解放済みです",
		"タイトルのデモから遊べます",
		"練習確率は解放済みです",
		"練習開始時に確率を選べます",
		"大当りカットは解放済みです",
		"オプションで設定できます",
		"壁紙は取得済みです",
		"ダウンロードページから保存できます",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};
	public int[] contentsImg4 = {50, 51, 52, 53, 50, 50, 50, 50};

	// タッチエリアを初期化
	public void clrTouchArea() {
		touchAreaMax = 0;
		// Columns are x, y, w, h, id in layout coordinates. A fresh array drops every area the
		// previous screen registered.
		touchAreaPoint = new int[20][5];
		touchAreaId = -1;
	}

	public void setTouchArea(int _x, int _y, int _w, int _h, int _id) {
		// There is no bounds check. touchAreaPoint holds 20 rows, so a 21st call after
		// clrTouchArea throws ArrayIndexOutOfBoundsException.
		touchAreaPoint[touchAreaMax][0] = _x;
		touchAreaPoint[touchAreaMax][1] = _y;
		touchAreaPoint[touchAreaMax][2] = _w;
		touchAreaPoint[touchAreaMax][3] = _h;
		touchAreaPoint[touchAreaMax][4] = _id;
		Trace.d("setTouch_x:" + touchAreaPoint[touchAreaMax][0]);
		Trace.d("setTouch_y:" + touchAreaPoint[touchAreaMax][1]);
		Trace.d("setTouch_w:" + touchAreaPoint[touchAreaMax][2]);
		Trace.d("setTouch_h:" + touchAreaPoint[touchAreaMax][3]);
		Trace.d("setTouch_id:" + touchAreaPoint[touchAreaMax][4]);
		touchAreaMax++;
	}

	public boolean shopTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x, y, w, h;
		// Areas are kept unscaled, and touch positions are in screen pixels, so each rectangle is
		// scaled by smod before the test. Edges count as inside.
		x = _x * mainview.smod;
		y = _y * mainview.smod;
		w = _w * mainview.smod;
		h = _h * mainview.smod;
		if (mainview.touchMoveX >= x && mainview.touchMoveX <= x + w
				&& mainview.touchMoveY >= y && mainview.touchMoveY <= y + h) {
			return true;
		}
		return false;
	}

	public void drawGraphNumPoint(Canvas g, int no, int x, int y,
			int sam_w) {
		// 数値をグラフィックで表現
		int i, s_keta, s_wide, hosei_x, i2;
		s_keta = 0;

		// 数値から桁数を割り出し表示位置を割り出す
		for (i = 0; i < 6; i++) {
			point_conno[i] = no % 10;
			no /= 10;
			if (no == 0) {
				s_keta = i + 1;
				break;
			}
		}
		// Worked example: for no = 120 with digit width 20, left image width 30 and sam_w 120,
		// s_keta is 3, s_wide is 20*3 + 30 = 90 and the group is shifted right by (120 - 90) / 2 =
		// 15.
		s_wide = shopIuv[16][3] * s_keta + shopIuv[26][3];// 全体の幅を得る
		hosei_x = (sam_w - s_wide) / 2;// 補正値
		x = x + hosei_x;
		drawImageSame(g, imageArchives[shopIuv[26][0]], x, y,
				shopIuv[26][1], shopIuv[26][2], shopIuv[26][3],
				shopIuv[26][4]);
		// 左端の画像の右に、下の桁から右詰めで数値を描く
		i2 = x + (shopIuv[26][3] + shopIuv[16][3] * (s_keta - 1));
		y = y + 3;
		for (i = 0; i < s_keta; i++) {
			// The source x moves by digit * width, so row 16 must point at a strip of glyphs 0 to
			// 9 laid out left to right.
			drawImageSame(g, imageArchives[shopIuv[16][0]], i2
					- shopIuv[16][3] * i, y, shopIuv[16][1]
					+ point_conno[i] * shopIuv[16][3], shopIuv[16][2],
					shopIuv[16][3], shopIuv[16][4]);
		}

	}

	public void drawShop(Canvas g) {
		int i;
		int s_img, c_price, c_pos, s_waku;
		int pointPos_y;
		int btnIuv;						// ボタン切替用

		// The whole screen is redrawn only while drawflag is set, and the flag is cleared at the
		// end.
		if (drawflag != 0) {

			drawBG800(comCanvas);

			// Rows of shopIuv are used as: [0] imageArchives index, [1],[2] source x and y,
			// [3],[4] width and height, [5],[6] destination x and y.
			drawImageSame(comCanvas, imageArchives[shopIuv[14][0]], shopIuv[14][5], shopIuv[14][6], shopIuv[14][1], shopIuv[14][2], shopIuv[14][3], shopIuv[14][4]);

			btnIuv = 67;
			if(pressAreaId == 100){	// 押してたら
				btnIuv = 68;
			}
			// The pressed variant only swaps the source x and y. The image, size and position come
			// from the base row.
			drawImageSame(comCanvas, imageArchives[shopIuv[67][0]], shopIuv[67][5], shopIuv[67][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[67][3], shopIuv[67][4]);

			// 所持ポイント表示
			drawString2Same(comCanvas, font, "現在の所持ポイント", 240, shopIuv[26][6], 2, 0xc1f7ff, 0x000000, 24);
			// The value is drawn 5 pixels left of the icon at row 26.
			drawValueSame(comCanvas, font, n_point, shopIuv[26][5]-5, shopIuv[26][6], 2, 0xc1f7ff, 0x000000, 24);
			drawImageSame(comCanvas, imageArchives[shopIuv[26][0]], shopIuv[26][5], shopIuv[26][6], shopIuv[26][1], shopIuv[26][2], shopIuv[26][3], shopIuv[26][4]);

			if (step[1] == 0 || step[1] == 1 || step[1] == 11) {
				if(backScene == 8){
					btnIuv = 62;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 63;
					}
				} else {
					btnIuv = 6;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 7;
					}
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[btnIuv][0]], shopIuv[10][5], shopIuv[10][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[10][3], shopIuv[10][4]);

				if (page == 0) {
					int len = 1;
					if (len > 1) {
						btnIuv = 0;
						if(pressAreaId == 0){	// 押してたら
							btnIuv = 1;
						}
						drawImageSame(comCanvas, imageArchives[shopIuv[0][0]], shopIuv[8][5], shopIuv[8][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[8][3], shopIuv[8][4]);
					}
				} else if(page == 0){
					btnIuv = 2;
					if(pressAreaId == 2){	// 押してたら
						btnIuv = 3;
					}
					drawImageSame(comCanvas, imageArchives[shopIuv[2][0]], shopIuv[12][5], shopIuv[12][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[12][3], shopIuv[12][4]);
				} else {
					btnIuv = 2;
					if(pressAreaId == 2){	// 押してたら
						btnIuv = 3;
					}
					drawImageSame(comCanvas, imageArchives[shopIuv[0][0]], shopIuv[8][5], shopIuv[8][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[8][3], shopIuv[8][4]);
					drawImageSame(comCanvas, imageArchives[shopIuv[2][0]], shopIuv[12][5], shopIuv[12][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[12][3], shopIuv[12][4]);

				}

				// Each page shows 4 items starting at page * 4. An item whose contentsImg1 is -1
				// leaves its slot empty.
				for (i = 0; i < 4; i++) {
					s_img = contentsImg1[page * 4 + i];
					s_waku = 34 + i;
					c_pos = contentsPos[page * 4 + i];
					if (s_img != -1) {
						// アイテムタイトル表示
						drawString2Same(comCanvas, font, contentsName[page * 4 + i], shopIuv[s_waku][5] + (shopIuv[30][3]/2), shopIuv[s_waku][6] - 30, 1, 0xc1f7ff, 0x000000, 20);
						drawImageSame(comCanvas, imageArchives[shopIuv[s_img][0]], shopIuv[s_waku][5], shopIuv[s_waku][6], shopIuv[s_img][1], shopIuv[s_img][2], shopIuv[s_img][3], shopIuv[s_img][4]);
						// 押下中、1ページ目で所持済み、ポイント不足の場合は暗くする
						if (pressAreaId == (i + 3)
								|| ((contentsCnt[c_pos] != 0) && (page == 0))
								|| ((contentsCnt[c_pos] == 0) && (n_point < contentsPrice[page * 4 + i]))) {
							setColorAlph(g, 0x000000, 127);
							fillRectSame(comCanvas, shopIuv[s_waku][5], shopIuv[s_waku][6], shopIuv[s_img][3], shopIuv[s_img][4]);
							setColorAlph(g, 0x000000, 255);
						}
						drawImageSame(comCanvas, imageArchives[shopIuv[30][0]], shopIuv[s_waku][5], shopIuv[s_waku][6], shopIuv[30][1], shopIuv[30][2], shopIuv[30][3], shopIuv[30][4]);
						pointPos_y = shopIuv[s_waku][6] + shopIuv[30][4] + 3;

						c_price = contentsPrice[page * 4 + i];
						// Item index 4 shows image 66 in place of a price.
						if (page * 4 + i == 4) {
							drawImageSame(comCanvas, imageArchives[shopIuv[66][0]], shopIuv[s_waku][5] + 65, pointPos_y + 5, shopIuv[66][1], shopIuv[66][2], shopIuv[66][3], shopIuv[66][4]);
						} else {
							// ポイント数値表示
							drawGraphNumPoint(comCanvas, c_price, shopIuv[s_waku][5], pointPos_y, shopIuv[30][3]);
						}
						if(contentsCnt[c_pos] != 0){
							// 所持済みの印を描画
							drawImageSame(comCanvas, imageArchives[shopIuv[65][0]], shopIuv[s_waku][5] + 40, pointPos_y, shopIuv[65][1], shopIuv[65][2], shopIuv[65][3], shopIuv[65][4]);
						}
					}
				}
			}
			else if (step[1] >= 2 && step[1] <= 7) {
				btnIuv = 4;
				if(pressAreaId == 0){	// 押してたら
					btnIuv = 5;
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[4][0]], shopIuv[8][5], shopIuv[8][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[8][3], shopIuv[8][4]);
				if(backScene == 8){
					btnIuv = 62;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 63;
					}
				} else {
					btnIuv = 6;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 7;
					}
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[btnIuv][0]], shopIuv[10][5], shopIuv[10][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[10][3], shopIuv[10][4]);

				btnIuv = 41;
				// A shortage shows image 64 whatever the press state, so the exchange button never
				// shows as pressed then.
				if(afterPoint < 0){	// ポイント不足
					btnIuv = 64;
				} else if(pressAreaId == 2){	// 押してたら
					btnIuv = 43;
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[41][0]], shopIuv[44][5], shopIuv[44][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[44][3], shopIuv[44][4]);

				drawString2Same(comCanvas, font, "消費ポイント", 240, 600, 2, 0xc1f7ff, 0x000000, 16);
				drawValueSame(comCanvas, font, contentsPrice[contNumber], 360, 600, 2, 0xc1f7ff, 0x000000, 16);
				drawString2Same(comCanvas, font, "ポイント", 365, 600, 0, 0xc1f7ff, 0x000000, 16);
				if(afterPoint < 0){
					drawString2Same(comCanvas, font, "ポイントが不足しています。", 240, 630, 1, 0xff0000, 0x000000, 20);
				} else {
					drawString2Same(comCanvas, font, "交換後の所持ポイント", 240, 630, 2, 0xc1f7ff, 0x000000, 16);
					drawValueSame(comCanvas, font, afterPoint, 360, 630, 2, 0xc1f7ff, 0x000000, 16);
					drawString2Same(comCanvas, font, "ポイント", 365, 630, 0, 0xc1f7ff, 0x000000, 16);
				}

				if(contentsType[contNumber] == 0){
					// アイテムタイトル表示
					drawString2Same(comCanvas, font, contentsName2[contNumber], 240, shopIuv[54][6] - 30, 1, 0xc1f7ff, 0x000000, 20);
					drawImageSame(comCanvas, imageArchives[contentsImg2[contNumber]], shopIuv[54][5], shopIuv[54][6],
						shopIuv[54][1], shopIuv[54][2], shopIuv[54][3], shopIuv[54][4]);
				} else {
					drawString2Same(comCanvas, font, contentsName2[contNumber],
						240, 208, 1,
						0xc1f7ff, 0x000000, 20);
					drawDecorateBoardSame(comCanvas, 50, 238, 380, 257, 0xfdfd40, 0xc46017, 0x09021a);

					// contentsMsg1 holds 3 lines per item, so the lines for item n are at n*3 to
					// n*3+2.
					drawString2Same(comCanvas, font, contentsMsg1[contNumber*3],
						60, 425, 0,
						0xc1f7ff, 0x000000, 16);
					drawString2Same(comCanvas, font, contentsMsg1[contNumber*3+1],
						60, 445, 0,
						0xc1f7ff, 0x000000, 16);
					drawString2Same(comCanvas, font, contentsMsg1[contNumber*3+2],
						60, 465, 0,
						0xc1f7ff, 0x000000, 16);

					// 画像表示
					drawImageSame(comCanvas, imageArchives[contentsImg2[contNumber]], shopIuv[55][5], shopIuv[55][6],
					shopIuv[55][1], shopIuv[55][2], shopIuv[55][3], shopIuv[55][4]);
					// The source x is moved one frame width right, so this draws the frame next to
					// the one drawn at row 55.
					drawImageSame(comCanvas, imageArchives[contentsImg2[contNumber]], shopIuv[56][5], shopIuv[56][6],
					shopIuv[56][1]+shopIuv[56][3], shopIuv[56][2], shopIuv[56][3], shopIuv[56][4]);
				}
			} else if (step[1] == 8) {
				btnIuv = 4;
				if(pressAreaId == 0){	// 押してたら
					btnIuv = 5;
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[4][0]], shopIuv[8][5], shopIuv[8][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[8][3], shopIuv[8][4]);
				if(backScene == 8){
					btnIuv = 62;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 63;
					}
				} else {
					btnIuv = 6;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 7;
					}
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[btnIuv][0]], shopIuv[10][5], shopIuv[10][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[10][3], shopIuv[10][4]);
				drawString2Same(comCanvas, font, contentsName2[contNumber], 240, shopIuv[54][6] - 30, 1, 0xc1f7ff, 0x000000, 20);
				drawImageSame(comCanvas, imageArchives[contentsImg3[contNumber]], shopIuv[57][5], shopIuv[57][6],
				shopIuv[57][1], shopIuv[57][2], shopIuv[57][3], shopIuv[57][4]);
				drawImageSame(comCanvas, imageArchives[shopIuv[49][0]], shopIuv[49][5], shopIuv[49][6], shopIuv[49][1], shopIuv[49][2], shopIuv[49][3], shopIuv[49][4]);
				drawImageSame(comCanvas, imageArchives[shopIuv[contentsImg4[contNumber]][0]], shopIuv[contentsImg4[contNumber]][5], shopIuv[contentsImg4[contNumber]][6], shopIuv[contentsImg4[contNumber]][1], shopIuv[contentsImg4[contNumber]][2], shopIuv[contentsImg4[contNumber]][3], shopIuv[contentsImg4[contNumber]][4]);
				// contentsMsg2 holds 2 lines per item. contNumber << 1 is contNumber * 2.
				drawString2Same(comCanvas, font, contentsMsg2[contNumber << 1],
					240, 590, 1,
					0xc1f7ff, 0x000000, 16);
				drawString2Same(comCanvas, font, contentsMsg2[(contNumber << 1) + 1],
					240, 615, 1,
					0xc1f7ff, 0x000000, 16);
			} else if (step[1] == 9 || step[1] == 10) {
				btnIuv = 4;
				if(pressAreaId == 0){	// 押してたら
					btnIuv = 5;
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[4][0]], shopIuv[8][5], shopIuv[8][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[8][3], shopIuv[8][4]);
				if(backScene == 8){
					btnIuv = 62;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 63;
					}
				} else {
					btnIuv = 6;
					if(pressAreaId == 1){	// 押してたら
						btnIuv = 7;
					}
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[btnIuv][0]], shopIuv[10][5], shopIuv[10][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[10][3], shopIuv[10][4]);
				drawString2Same(comCanvas, font, contentsName2[contNumber], 240, shopIuv[54][6] - 30, 1, 0xc1f7ff, 0x000000, 20);
				drawImageSame(comCanvas, imageArchives[contentsImg2[contNumber]], shopIuv[54][5], shopIuv[54][6],
					shopIuv[54][1], shopIuv[54][2], shopIuv[54][3], shopIuv[54][4]);
				// contNumber 4 以外は画像を暗くして上に重ねる
				if(contNumber != 4){
					setColorAlph(g, 0x000000, 127);
					fillRectSame(comCanvas, shopIuv[54][5], shopIuv[54][6], shopIuv[54][3], shopIuv[54][4]);
					setColorAlph(g, 0x000000, 0xff);

					drawImageSame(comCanvas, imageArchives[shopIuv[49][0]], shopIuv[49][5], shopIuv[49][6], shopIuv[49][1], shopIuv[49][2], shopIuv[49][3], shopIuv[49][4]);
					drawImageSame(comCanvas, imageArchives[shopIuv[contentsImg4[contNumber]][0]], shopIuv[contentsImg4[contNumber]][5], shopIuv[contentsImg4[contNumber]][6], shopIuv[contentsImg4[contNumber]][1], shopIuv[contentsImg4[contNumber]][2], shopIuv[contentsImg4[contNumber]][3], shopIuv[contentsImg4[contNumber]][4]);
				}
				btnIuv = 40;
				if(pressAreaId == 2){	// 押してたら
					btnIuv = 42;
				}
				drawImageSame(comCanvas, imageArchives[shopIuv[40][0]], shopIuv[44][5], shopIuv[44][6], shopIuv[btnIuv][1], shopIuv[btnIuv][2], shopIuv[44][3], shopIuv[44][4]);
				drawString2Same(comCanvas, font, "※ブラウザが起動します",
					240, 575, 1,
					0xc1f7ff, 0x000000, 16);
				if(contNumber != 4){
					drawString2Same(comCanvas, font, "獲得ページへ移動しない場合、SANYOパチワールド   ",
						240, 600, 1,
						0xc1f7ff, 0x000000, 16);
					drawString2Same(comCanvas, font, "トップページから有料会員ログインをしてください。",
						240, 625, 1,
						0xc1f7ff, 0x000000, 16);
				}
			}

			drawflag = 0;
		}
	}

	public void shopTouchProcess() {
		// タッチイベント
		int i;
		boolean bf = false;
		int cursor = 0;

		// The highlight is recomputed on every call. touchAreaId is left as it was when nothing is
		// hit or key is nonzero.
		pressAreaId = -1;

		if (key == 0) {
			// タッチチェック
			for (i = 0; i < touchAreaMax; i++) {
				if (shopTouchAreaCheck(touchAreaPoint[i][0],
						touchAreaPoint[i][1], touchAreaPoint[i][2],
						touchAreaPoint[i][3])) {
					Trace.d("shopTouchProcess_hit:" + touchAreaPoint[i][4]);
					bf = true;
					cursor = i;
					break;
				}
			}
			if (bf) {
				// Statuses 0 and 2 only mark the area as pressed for highlighting. Statuses 1 and
				// 3 fire it through touchAreaId and clear the highlight.
				if (mainview.touchStatus == 0 || mainview.touchStatus == 2) {
					pressAreaId = touchAreaPoint[cursor][4];
				}
				if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				Trace.d("shopTouchProcess_bf:"
						+ touchAreaPoint[cursor][4]);
				pressAreaId = -1;
				touchAreaId = touchAreaPoint[cursor][4];
				}
			}
		} else {
			Trace.d("shopTouchProcess_return");
		}
	}

	public boolean isAtariCutFlg(){
		// This is true only when atariCutFlg is set and either cutOpenState or gameStatus is
		// nonzero.
		return (((cutOpenState != 0) || (gameStatus != 0)) && (atariCutFlg != 0));
	}
	public int[] point_conno = new int[6];
	public int[][] touchAreaPoint;	// タッチエリア
	public int touchAreaMax, pressAreaId;
	public Canvas sCanvas;
	public Canvas graphCanvas;
	public Bitmap gBitmap;// 画面バッファのBitmap
	public Bitmap sBitmap;// 画面バッファのBitmap
	public Bitmap graphBitmap;// グラフ用 画面バッファのBitmap
	public Bitmap comBitmap;// COM用 画面バッファのBitmap

	public int sw;
	public int sh;
	public int touchcode;
	public int gameSleep;
	public int n_retrycnt;// リトライ数
	public byte[] work;

	public boolean graphHamariDrawFlg;
	public int[] dgn_conno_big = new int[3];
	public int[] dgn_conno_small = new int[8];
	public int[] dgn_conno_chan = new int[2];
	public int fontw;

	/********************* 大当たり時のグラフ更新 *************************/

	/**
	 * 大当りデータ画面の初期化
	 */
	public void detagraphRenEndInit() {
		graphRenzokukakuhen = 0;
		graphRenFlashFlg = false;
		graphRenFlashDrawFlg = false;
	}

	/********************* グラフ *************************/

	/***
	 * グラフの枠など描画 数値はグラフと一緒に描画
	 */
	public void drawDatagraph(Canvas g) {
		// グラフベースイメージ描画
		g = graphCanvas;
		drawImageSame(g, imageAndroid[8], 0, 0, 0, 0, 480, 120);

		// グラフ描画
		drawGraph(g);

		// 当たり数描画
		drawGraphNumBig(g, n_atari, 3, 85, 24);
		// 確変数描画
		drawGraphNumBig(g, n_kakuhen, 3, 85, 71);
		// 持ち玉数描画
		if (n_motitama > 99999999) {
			drawGraphNumSmall(g, 99999999, 8, 361, 80);
		} else {
			drawGraphNumSmall(g, n_motitama, 8, 361, 80);
		}
		// 回転数描画
		drawGraphNumSmall(g, n_kaiten, 4, 413, 33);
	}

	/**
	 * グラフ描画
	 */
	public void drawGraph(Canvas g) {
		int r = 0;
		// 点滅処理 簡易版
		if (commonCnt % 8 == 0) {
			graphHamariDrawFlg = !graphHamariDrawFlg;
		}

		for (int i = 0; i < 10; i++) {
			if (graph[i] != 0) {
				// Any bit of the high nibble switches the column head to the sprite row 11 px
				// lower in the source image.
				r = (graph[i] >> 4 != 0) ? 11 : 0;
				drawImageSame(g, imageAndroid[9], i * 20 + 150, 78, i * 15,
						45 + r, 15, 11);

				// 連チャン数描画
				if (graphRenFlashFlg && i == 0) {//連荘数点滅
					if (commonCnt % 5 == 0) {
						graphRenFlashDrawFlg = !graphRenFlashDrawFlg;
					}
					if (graphRenFlashDrawFlg) {
						drawGraphNumChan(g, renchan[i], 2, i * 20 + 151, 91);
					}
				} else {
					drawGraphNumChan(g, renchan[i], 2, i * 20 + 151, 91);
				}

				int oy = 0;
				// The bar height is the entry with bit 0x10 cleared; that bit does not add
				// segments.
				for (int j = 0; j < (graph[i] & 0xef); j++) {
					// Segments climb 7 px each (68 - j * 7). The source row moves up 6 px after
					// the third segment and 12 px after the sixth, giving three colour bands.
					if (j > 5) {
						oy = -12;
					} else if (j > 2) {
						oy = -6;
					} else {
						oy = 0;
					}
					// At height 9 the eighth segment (j == 7) blinks and the loop stops there, so
					// a ninth segment is never drawn.
					if ((graph[i] & 0xef) == 9 && j == 7) {// 最上段は点滅
						if (graphHamariDrawFlg) {
							drawImageSame(g, imageAndroid[9], i * 20 + 150, 68
									- j * 6 - j, 123, 37 + oy, 15, 6);
						}
						break;
					}
					drawImageSame(g, imageAndroid[9], i * 20 + 150, 68 - j * 6
							- j, 123, 37 + oy, 15, 6);
				}
			} else {
				// The first empty entry ends the graph, so no column after a zero is drawn.
				break;
			}
		}
	}

	/**
	 * 「999」データグラフ（当たり回数・確変回数）描画 グラフ描画
	 */
	public void drawGraphNumBig(Canvas g, int no, int keta, int x, int y) {
		// x moves to the ones digit. For keta 3: x += 2 * 15 + 2 = 32, and each further digit is
		// 16 px to the left. Leading zeros are drawn, and digits above keta are dropped.
		x += (keta - 1) * 15 + (keta - 1);// 一の位を指定座標として計算
		for (int i = 0; i < keta; i++) {
			dgn_conno_big[i] = no % 10;
			no /= 10;
		}
		for (int i = 0; i < keta; i++) {
			drawImageSame(g, imageAndroid[9], x - i * 15 - i, y,
					dgn_conno_big[i] * 15, 0, 15, 23);
		}
	}

	/**
	 * 「99999999」データグラフ（持ち玉数・回転数）描画 グラフ描画
	 */
	public void drawGraphNumSmall(Canvas g, int no, int keta, int x, int y) {
		// For keta 8: x += 7 * 12 + 7 = 91, with 13 px per digit.
		x += (keta - 1) * 12 + (keta - 1);// 一の位を指定座標として計算
		for (int i = 0; i < keta; i++) {
			dgn_conno_small[i] = no % 10;
			no /= 10;
		}
		for (int i = 0; i < keta; i++) {
			drawImageSame(g, imageAndroid[9], x - i * 12 - i, y,
					dgn_conno_small[i] * 12, 23, 12, 20);
		}
	}

	/**
	 * 「01」データグラフ（連荘数）描画 グラフ描画
	 */
	public void drawGraphNumChan(Canvas g, int no, int keta, int x, int y) {
		// x is fixed before keta may drop to 1, so a value under 10 is drawn alone at the ones
		// position, with no leading zero. For keta 2: x += 7.
		x += (keta - 1) * 6 + (keta - 1);// 一の位を指定座標として計算
		if (no < 10) {
			keta = 1;// 10未満の連荘数時
		}
		for (int i = 0; i < keta; i++) {
			dgn_conno_chan[i] = no % 10;
			no /= 10;
		}
		if (keta == 1) {
			drawImageSame(g, imageAndroid[9], x, y, dgn_conno_chan[0] * 6, 67,
					6, 9);
		} else {
			for (int i = 0; i < keta; i++) {
				drawImageSame(g, imageAndroid[9], x - i * 6 - i, y,
						dgn_conno_chan[i] * 6, 67, 6, 9);
			}
		}
	}

	public void appInit() {
		setWaitTime(gameSleep);
		soundInit(49);
		keyinit();// キー入力値初期化
		random = new Random(System.currentTimeMillis());

		paint.setTextSize(12.0F);
		font = getFont(0);
		fontw = (int) paint.measureText("X");
		fonth = 12;
		fontofs = getFontDrawOffset(font);

		paint.setAntiAlias(true);
		fontofs_y = fontofs;

		images = new Bitmap[97];
		imageAndroid = new Bitmap[10];

		// Entries 1 and 2 stay null, so nothing may draw them.
		for (int i = 0; i < 10; i++) {
			if (i == 1 || i == 2) {
				// 1と2はロードしない
			} else {
				imageAndroid[i] = loadImage(i, null, 0xff);
			}
		}

		n_rank = Math.abs(random.nextInt()) % 6;

		// ユーザーデータ取込
		n_motitama = mainview.userTama;
		n_motitama_bak = n_motitama;// ゲーム終了後の所持玉数保存
		n_point = mainview.userPoint;

		if (memberFlg) {
			// 会員の場合契約プランフラグ取込
			contentsCnt = new int[mainview.userCntent.length];
			for (int i = 0; i < contentsCnt.length; i++) {
				contentsCnt[i] = mainview.userCntent[i];
				Trace.d("contentsCnt[" + i + "]:" + contentsCnt[i]);
			}
		} else {
			// Non-members get 16 zero entries, so each contentsPos lookup below reads 0.
			// contentsPos values must be under 16.
			contentsCnt = new int[16];
		}

		if (MainView.contentsPresent.IsEffective()) {

			if (memberFlg) {

				// 有効権取得制御設定
				int[] enableCnt = new int[contentsCnt.length];

				for (int i = 0; i < contentsCnt.length; i++) {
					enableCnt[i] = 0;

					if (i == contentsPos[3]) {
						// 会員チェック有効権取得
						enableCnt[i] = 1;
					}
				}

				// 権利取得処理開始
				MainView.contentsPresent.initPresent(contentsCnt, enableCnt);

				// 制御開始
				MainView.contentsPresent.initNormal();
			} else {
				// 制御開始
				MainView.contentsPresent.initFree();
			}
		}

		// デモ・練習モードオープン状態の取込
		demoOpenState = contentsCnt[contentsPos[0]];
		trainingOpenState = contentsCnt[contentsPos[1]];
		cutOpenState = contentsCnt[contentsPos[2]];
		Trace.d("demoOpenState:" + demoOpenState);
		Trace.d("trainingOpenState:" + trainingOpenState);
		Trace.d("cutOpenState:" + cutOpenState);

		// 初回時フラグ取得
		byte[] firstFlag = { readByteArray(0, 1, 0)[0] };
		// Defaults are saved before the flag is written. A first run cut off before the write
		// repeats the defaults next start.
		if (firstFlag[0] == 0) {
			// デフォルトサウンド設定
			soundFlg = 5;
			blightFlg = 1;
			atariCutFlg = 0;

			saveMenuItem();
			// 最後に書き込み
			firstFlag[0] = 1;
			writeByteArray(0, firstFlag, 0);
		}

		setSoftkeyLabel(null, null);

		// ダイアログ選択用変数の初期化
		independent.dialogSelect = 0;

		work = new byte[4];

		drawflag = 0;
		ball_x = new short[30];
		ball_y = new short[30];
		ball_count = new short[30];
		ball_idx = new byte[30];
		ball_prio = new byte[30];
		ball_turipflg = new int[3];
		// The length is cast to byte, so fuusyainfo must exist before this call and hold at most
		// 127 entries.
		fuusya_num = (byte) fuusyainfo.length;
		fuusya_ang = new short[fuusya_num];
		fuusya_vel = new byte[fuusya_num];
		fuusya_muki = new byte[fuusya_num];
		shotpower = 92;
		n_surlot = false;
		n_jikan = -255;
		dg_data = new byte[61];
		atariinfo = new int[12][4];

		for (int i = 0; i < 12; i++) {
			atariinfo[i][0] = 255;
		}
		n_retrycnt = 3;
		n_eachReach = new int[8];
		// グラフィック用
		bg_imgID = 16;
		bg_spfHalf = true;
		bg_spd = 1;
		bg_x = 0;
		bg_x2 = 0;
		bg_w = 240;
		gameStatus = -1;
		stopLineMain = new int[3];
		stopLineMain[0] = 1;
		stopLineMain[1] = 1;
		stopLineMain[2] = 1;

		lot_line = 1;// 選択している番号
		reelInfo = new int[3][4][3];// 回転情報
		reelAnim = new int[4][4];// アニメーション情報
		stopPict = new int[3];// 停止図柄
		blightFlg = 1;
		dm_stopPictBak = new int[3];// 停止図柄バックアップ
		gameMode = 1;
		// 持ち玉バックアップ
		n_motitama_bak = n_motitama;// ゲーム終了後の所持玉数保存
		// Kakuritsu must be set before appInit.
		tranimgMode_rnd = Kakuritsu[0];
	}

	public void resume() {
		keycode = 0;// 押下しているキーコード
		touchcode = 0;// タッチ制御用
		mainview.keyTouch = 0;
		reumeflag = true;
		drawflag = 1;
	}

	public void init() {
		sw = 240;
		sh = 240;
		sox = 0;
		soy = 0;
		gBitmap = Bitmap.createBitmap(480, 480,
				Bitmap.Config.ARGB_8888);

		gCanvas = new Canvas(gBitmap);
		gCanvas.clipRect(0, 0, 480, 480);
		gCanvas.save();

		sBitmap = Bitmap.createBitmap(480, 800,
				Bitmap.Config.ARGB_8888);
		sCanvas = new Canvas(sBitmap);

		// グラフ
		graphBitmap = Bitmap.createBitmap(480, 120,
				Bitmap.Config.ARGB_8888);
		graphCanvas = new Canvas(graphBitmap);

		comBitmap = Bitmap.createBitmap(480, 800,
				Bitmap.Config.ARGB_8888);

		comCanvas = new Canvas(comBitmap);

		// 各種初期化
		String[] strAp = new String[] { "50", "renkei", "0.0.1", "1" };
		appParam[0] = strAp[0];
		appParam[1] = strAp[1];
		appParam[5] = strAp[2];
		appParam[6] = strAp[3];
		// Frame wait comes from appParam[0], 50 here.
		gameSleep = Integer.parseInt(appParam[0]);
		waittime = 0;
		laststep = 0;

		setWaitTime(gameSleep);

		imageSys = new Bitmap[20];

		imageSys[0] = loadImage(0, null, 2);
		imageSys[1] = loadImage(1, null, 2);

		imageArchives = new Bitmap[20];
		step = new byte[3];
		// The first exe() call runs gameInit().
		step[0] = 1;
		step[1] = 0;
		loadGaugeNum = 0;
		softLabel = new int[2];
		softLabel[0] = -1;
		softLabel[1] = -1;
		setSoftkeyLabel(null, null);
	}
	
	
	/**
	 * Dispatches on step[0]. Values with no branch do nothing.
	 */
	public void exe() {
		if (step[0] == 0) {
			load();
		} else if (step[0] == 1) {
			gameInit();
		} else if (step[0] == 2) {
			game();
		} else if (step[0] == 3) {
			gameover();
		} else if (step[0] == 4) {
			menuInit();
		} else if (step[0] == 5) {
			menu();
		} else if (step[0] == 6) {
			dataInit();
		} else if (step[0] == 7) {
			data();
		} else if (step[0] == 8) {
			save();
		} else if (step[0] == 9) {
			quit();
		} else if (step[0] == 17) {
			option();
		} else if (step[0] == 10) {
			// 会員と非会員でタイトルを分ける
			if (memberFlg) {
				title();
			}
			else {
				titleFree();
			}
		}
		// 紹介会員
		else if (step[0] == 14) {
			demoInit();
		} else if (step[0] == 16) {
			demoError();
		} else if (step[0] == 15) {
			demo();
		} else if (step[0] == 31) {
			demoModeSelect();
		} else if (step[0] == 11) {
			trainingInit();
		} else if (step[0] == 12) {
			training();
		} else if (step[0] == 13) {
			trainingError();
		} else if (step[0] == 30) {
			if (memberFlg) {
				shop();
			}
			else {
				shop();
			}
		}
	}// exe()

	public void draw(Canvas g) {
		// Steps 1, 2, 3, 10 and 15 draw over the previous frame. All other steps start from a
		// cleared canvas, so steps without a draw branch (4, 6, 11, 14) show nothing.
		if (step[0] != 2 && step[0] != 3 && step[0] != 10
				&& step[0] != 1 && step[0] != 15) {
			g.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}

		setClip(g, 0, 0, 240, 240);
		if (step[0] == 0) {
			drawLoad(g);
		} else if (step[0] == 1) {
			drawGameinit(g);
		} else if (step[0] == 2) {
			drawGame(g);
		} else if (step[0] == 3) {
			drawGameover(g);
		} else if (step[0] == 5) {
			drawMenu(g);
		} 
		else if (step[0] == 7) {
			drawdata(g);
		} else if (step[0] == 8) {
			drawSave(g);
		} else if (step[0] == 9) {
			drawQuit(g);
		} else if (step[0] == 17) {
			drawOption(g);
		} else if (step[0] == 10) {
			if (memberFlg) {
				drawGameTitle(g);
			}
			else {
				drawGameTitleFree(g);
			}
		}
		// 紹介会員	
		else if(step[0] == 15){
			drawDemo(g);
		}else if(step[0] == 31){
			drawDemoModeSelect(g);
		}else if(step[0] == 16){
			drawDemoError(g);
		}else if(step[0] == 12){
			drawTraining(g);
		}else if(step[0] == 13){
			drawTrainingError(g);
		}else if(step[0] == 30){
			if(memberFlg){
				drawShop(g);
			}
			else{
				// 未会員版も同じメソッドを使う
				drawShop(g);
			}
		}
	}// draw()

	public void touchCheck() {
		if( step[0] < 2 ){
			// 何もしない
		} else if( step[0] == 10 // タイトル画面は除外
			|| step[0] == 0
			|| step[0] == 1
			|| step[0] == 30 // ショップ画面は除外
		) {
			if( mainview.touchStatus == 1 || mainview.touchStatus == 3 ) {
				keyReleased(keycode);
			}
		} else {
			if( mainview.touchStatus == 0 || mainview.touchStatus == 2 ) {

				// ソフトキー
				if( softLabel[0] != -1 ) {
					if( touchAreaCheck( 0, 600, 96, 48 ) ) {
						keyPressed( 131072 );
						return;
					} else {
						keyReleased( 131072 );
					}
				}
				if( softLabel[1] != -1 ) {
					if( touchAreaCheck( 384, 600, 96, 48 ) ) {
						keyPressed( 262144 );
						return;
					} else {
						keyReleased( 262144 );
					}
				}

				// The pad image is centred in a 480 x 200 area starting at y = 600. Its cells are
				// 128 x 64, in a cross of up, left, centre, right and down.
				int key_ox = ( ( 480 - imageAndroid[ 5 ].getWidth() ) / 2 );
				int key_oy = ( ( 200 - imageAndroid[ 5 ].getHeight() ) / 2 ) + 600;

				int w = 86;
				int h = 42;

				// x, y, width, height, code
				float[][] tbl = {
					{ 10, 538, w, h, 2 },
					{ key_ox + 128, key_oy + 0, 128, 64, 4096 },
					{ key_ox + 0, key_oy + 64, 128, 64, 16384 },
					{ key_ox + 128, key_oy + 64, 128, 64, 65536 },
					{ key_ox + 256, key_oy + 64, 128, 64, 32768 },
					{ key_ox + 128, key_oy + 128, 128, 64, 8192 },
				};
				for( int i = 0; i < tbl.length; i++ ) {
					boolean ret = touchAreaCheck( tbl[ i ][ 0 ], tbl[ i ][ 1 ], tbl[ i ][ 2 ], tbl[ i ][ 3 ] );
					
					// The first entry is accepted only in the game step and in demo step 3.
					if( step[0] != 2 && !( step[0] == 15 && demoStep == 3) && i == 0 ) // ゲーム画面とデモ画面の一部以外では先頭のボタンを無効化
						ret = false;
					
					// Every entry is either pressed or released on each call, so sliding off a
					// cell releases its key.
					if( ret ) {
						keyPressed( (int) tbl[ i ][ 4 ] );
					} else {
						keyReleased( (int) tbl[ i ][ 4 ] );
					}
				}
			}
			if( mainview.touchStatus == 1 || mainview.touchStatus == 3 ) {
				keyReleased(keycode);
			}
		}
	}

	public boolean touchAreaCheck( float x, float y, float w, float h ) {
		// Touch points are divided by smod to reach the 480-wide layout. Edges count as inside.
		float touchX = mainview.touchMoveX / mainview.smod;
		float touchY = mainview.touchMoveY / mainview.smod;
		
		return ( touchX >= x && touchX <= x + w ) && ( touchY >= y && touchY <= y + h );
	}

	public void drawTouchAreaDebug() {

		int key_ox = ( ( 480 - imageAndroid[ 5 ].getWidth() ) / 2 );
		int key_oy = ( ( 200 - imageAndroid[ 5 ].getHeight() ) / 2 ) + 600;

		int w = 86;
		int h = 42;
		
		// x, y, width, height, code
		int[][] tbl = {
			{ 30, 528, w, h, 2 },
			{ key_ox + 128, key_oy + 0, 128, 64, 4096 },
			{ key_ox + 0, key_oy + 64, 128, 64, 16384 },
			{ key_ox + 128, key_oy + 64, 128, 64, 65536 },
			{ key_ox + 256, key_oy + 64, 128, 64, 32768 },
			{ key_ox + 128, key_oy + 128, 128, 64, 8192 },
			{ 368, 530, 112, 72, 8 },
		};
		paint.setColor(Color.argb(127, 255, 0, 0));
		for( int[] e : tbl ) {
			Rect dst = new Rect( e[ 0 ], e[ 1 ], e[ 0 ] + e[ 2 ], e[ 1 ] + e[ 3 ] );
			sCanvas.drawRect( dst, paint );
		}		

		// Only alpha is restored; the paint colour stays red afterwards.
		paint.setAlpha(255);
	}

	/**
	 * Modes other than 0, 2 and 3 do nothing. Exceptions are discarded without a log.
	 */
	public void launchAppliNormal(int _mode) {
		try {
			if(_mode == 0){
				dojaRound.gameInit();
			}
			if(_mode == 2){//第2章
				dojaSubMode2.changeGameModeInit(1);
			}
			if(_mode == 3){//第1章
				dojaSubMode1.changeGameModeInit(1);
			}
		}catch (Exception e) {
		}
	}

	/***
	 *　通常モードに変える。
	 ***/
	public void changeGameModeInit(int _mode) {
		try{

			Trace.d("changeGameModeInit:kakujitan = " + kakuJitan);
			roundFlg = false;

			gameMode = 1;

			nowSound = 0xff;
			nextSound = 0xff;
			backSound= 0xff;
			seBackSound = 0xff;
			bgmBackSound = 0xff;
			playApNo[0] = 0xff;
			playApNo[1] = 0xff;
			soundChangeFlg = false;
			seStopFlg = false;

			// kakuJitan 0 loads the image unchanged. Any other value loads it with that row of
			// paletteData.
			if (kakuJitan == 0) {
				images[16] = loadImage(16, null, 0);
			}
			if (kakuJitan != 0) {
				images[16] = loadImage(16, paletteData[kakuJitan], 0);
			}
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			bg_imgID = 16;
			bg_spfHalf = true;
			bg_spd = 1;
			bg_y = 0;
			bg_w = 240;
			// In mode 3 the centre pictures are copied from dojaSubMode1 before the neighbours are
			// derived from them.
			if (_mode == 3) {
				reelPict[0][0] = dojaSubMode1.reelPict[0][0];
				reelPict[1][0] = dojaSubMode1.reelPict[1][0];
				reelPict[2][0] = dojaSubMode1.reelPict[2][0];
			}
			if (_mode == 2 || _mode == 3) {
				// 上下図柄情報設定
				for (int i = 2; i <= 6; i++) {
					if (i % 2 != 1) {
						reelPict[0][i] = (reelPict[0][i - 2] - 1 + 9) % 9;
						reelPict[1][i] = (reelPict[1][i - 2] + 1) % 10;
						reelPict[2][i] = (reelPict[2][i - 2] + 1) % 9;
					}
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			// The extra animation is set only when switching during the game step.
			if (step[0] == 2) {
				setAnimeSet(22);
				setAnime(7, 50 + 85);
			}

			System.gc();

		}catch(Exception e){
			Trace.e("changeGameModeInit error:"+e.toString());
		}
	}

	// デバッグ用
	public void debugmenuInit() {

	}
	public Canvas mainCanvas;

	/**
	 * Step values 0, 1, 10 and 30 show comBitmap as it stands. All other steps rebuild sBitmap on
	 * a 480x800 layout: graph in rows 0-120, map from row 120, and the key area from row 600.
	 */
	public void drawAll(){

		Bitmap drawAllBmp;
		
		//画面描画
		if (step[0]==10 || step[0]==0 || step[0]==1 || step[0]==30) {drawAllBmp=comBitmap;}
		else{

			//背景BMP作成 sBitmap
			sCanvas.save();
			sCanvas.translate(0, 0);
			sCanvas.clipRect(new Rect(0,0,480,800));
			// Clears to transparent so nothing from the last frame shows through areas this frame
			// leaves undrawn.
			sCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
			
			//グラフを貼る
			if (step[0]==2 || step[0]==4){
				Rect srcg=new Rect(0,0,480,120);
				Rect dstg=new Rect(0,0,480,120);
				sCanvas.drawBitmap(graphBitmap, srcg, dstg,paint);
			}

			//マップを書く
			sCanvas.drawBitmap(gBitmap, 0,120,paint);

			if (step[0]==2 || step[0]==4 || (step[0]==15 && demoStep==3)){
				//ボタンを書く
				int w=86;
				Rect srcOn=new Rect(0,92,w,134);
				Rect srcPush=new Rect(0,134,w,176);
				Rect dst0=new Rect(10,538,96,580);
	        	
				if ((key&0x2)!=0){
					sCanvas.drawBitmap(imageAndroid[0], srcPush,dst0,paint);
				}
				else{
					sCanvas.drawBitmap(imageAndroid[0], srcOn,dst0,paint);
				}
			}

			//ソフトキーを書く
			if (step[0]>=2){
				sCanvas.drawBitmap(imageAndroid[7], 0,600,paint);
				if (softLabel[0]!=-1){
					// Label sheets hold 48-pixel rows, one per label index. Index 2, for example,
					// takes source rows 96-144.
					Rect src1=new Rect(0,softLabel[0]*48,96,softLabel[0]*48+48);
					Rect dst1=new Rect(0,600,96,600+48);
					// Bit 0x20000 selects the pressed sheet for the left label, and bit 0x40000
					// does the same for the right.
					if ((keyonce&0x20000)!=0){
						sCanvas.drawBitmap(imageAndroid[4], src1,dst1,paint);
					}
					else{
						sCanvas.drawBitmap(imageAndroid[3], src1,dst1,paint);
					}
				}
				if (softLabel[1]!=-1){
					Rect src2=new Rect(0,softLabel[1]*48,96,softLabel[1]*48+48);
					Rect dst2=new Rect(384,600,480,600+48);
					if ((keyonce&0x40000)!=0){
						sCanvas.drawBitmap(imageAndroid[4], src2,dst2,paint);
					}
					else{
						sCanvas.drawBitmap(imageAndroid[3], src2,dst2,paint);
					}
				}
				//十字キーを書く
				int key_ox=(480-imageAndroid[5].getWidth())/2;
				int key_oy=(200-imageAndroid[5].getHeight())/2+600;
				sCanvas.drawBitmap(imageAndroid[5], key_ox,key_oy,paint);
				//各キーの押され具合
				if ((key&0x1000)!=0){
					// The pressed sheet uses the pad's own layout in 128x64 cells, so each key
					// copies the same cell to the same place.
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,0+key_oy, 128,0 ,128, 64, paint);
				}
				if ((key&0x4000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 0+key_ox,64+key_oy, 0,64 ,128, 64, paint);
				}
				if ((key&0x10000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,64+key_oy, 128,64 ,128, 64, paint);
				}
				if ((key&0x8000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 256+key_ox,64+key_oy, 256,64 ,128, 64, paint);
				}
				if ((key&0x2000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,128+key_oy, 128,128 ,128, 64, paint);
				}
			}
			sCanvas.restore(); 
			drawAllBmp=sBitmap;
		}

		//ここからすべてのBMP
		mainCanvas = mainview.holder.lockCanvas();
		if(mainCanvas != null) {

			mainCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
			mainCanvas.save();

			//Offset
			int x=(mainview.disp_w-(int)(480*mainview.smod))/2;
			int y=(mainview.disp_h-(int)(800*mainview.smod))/2;

			//Resize
			mainCanvas.translate(x, y);
			mainCanvas.clipRect(0, 0, mainview.disp_w, mainview.disp_h); //Clip
			Rect src=new Rect(0,0,480,800);
			Rect dst=new Rect(0,0,0+(int)(480*mainview.smod),0+(int)(800*mainview.smod));
			mainCanvas.drawBitmap(drawAllBmp, src,dst,paint);

			//背景出力終了
			mainCanvas.restore(); 
			mainview.holder.unlockCanvasAndPost(mainCanvas);
		}
	}

	//-----------------------------------------------
	//その他共通関数
	//-----------------------------------------------


	//ファイル読み込み準備系
	public int[] filePosCheck(String name){
		int[] spfilepos=null;
		try {
			InputStream in=mainview.getAs.open(name);
			int num=0;
			int add=2;
			//read total number of sprite files
			num=in.read();	num|=(in.read()<<8);
			//read all file position(offset address)
			spfilepos=new int[num+1];
			for(int i=0;i<num;i++){
				int data=0;
				data=in.read();		data|=(in.read()<<8);
				data|=(in.read()<<16);		data|=(in.read()<<24);
				//ファイルサイズが見たい
				//長さを見て位置を足す
				in.skip(data);
				add+=4;
				spfilepos[i]=add;
				add+=data;
			}
			// This extra slot lets getFileSize treat the last entry like the others. On an
			// exception the array stays null or partly filled.
			spfilepos[num]=add+4;
			in.close();
		} catch (Exception e)
		{
		}
		System.gc();
		return spfilepos;
	}

	public int getOffset(int[] fileposdata, int no){
		return fileposdata[no];
	}
	public int getFileSize(int[] fileposdata, int no){
		int fileSize;
		// Next offset minus this offset minus the next entry's 4-byte length field.
		fileSize=fileposdata[no+1]-fileposdata[no]-4;
		return fileSize;
	}

	public byte[] readByteArray(int offset, int size, int spNo){
		byte[] buf=new byte[size];
		// Pairs with writeByteArray through the name spNo_offset.txt in app-private storage. On
		// failure the zero-filled buffer is still returned.
		String fileName=spNo+"_"+offset+".txt";
		try 
		{
			FileInputStream file=mainview.getContext().openFileInput(fileName);
			BufferedInputStream in=new BufferedInputStream(file);
			in.read(buf, 0, size);
			in.close();
			file.close();
		}
		catch (Exception e) 
		{
			Trace.e("error:readByteArray/"+e.toString());
		}
		return buf;
	}

	public void writeByteArray(int offset, byte[] data, int spNo){
		String fileName=spNo+"_"+offset+".txt";
		try 
		{
			FileOutputStream file = mainview.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
			BufferedOutputStream out = new BufferedOutputStream(file);
			out.write(data, 0, data.length);
			out.flush();
			out.close();
			file.close();
		}
		catch (Exception e)
		{
			Trace.e("miss file");
			Trace.e("error:writeByteArray/"+e.toString());
		}
	}

	public byte[] loadDataFromRecord(int[] fileposdata, int no,String name) {
		byte[] buf=null;
		try {
			InputStream in=mainview.getAs.open(name);
			int size=getFileSize(fileposdata,no);
			Trace.d("size = "+size);
			buf=new byte[size];
			in.skip(getOffset(fileposdata,no));
			in.read(buf);
			in.close();
		} catch (Exception e)
		{
		}
		return buf;
	}

	public byte[] loadDataFromFile(String name) {
		byte[] data=null;
		try {
			InputStream is=mainview.getAs.open(name);
			DataInputStream dis=new DataInputStream(is);
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			while (true) {
				int ret=dis.read();
				if (ret==-1){
					break;
				}
				baos.write(ret);
			}
			data=baos.toByteArray();
			baos.close();
			dis.close();
		} catch (Exception e)
		{	
			Trace.e("error:loadDataFromFile/"+e.toString());
		}
		return data;
	}

	public Bitmap loadBitmap(String name, int[] rgbtable) {
		byte[] data=null;
		try 
		{
			InputStream is=mainview.getAs.open(name);
			DataInputStream dis=new DataInputStream(is);
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			while (true) {
				int ret=dis.read();
				if (ret==-1){
					break;
				}
				baos.write(ret);
			}
			data=baos.toByteArray();
			baos.close();
			dis.close();
			is.close();

			// The palette must be patched before decoding.
			if (rgbtable!=null){ palleteChange(data, rgbtable); }
		}
		catch (Exception e) {
			Trace.e("error:loadBitmap/"+e.toString());
		}

		Bitmap bmp=BitmapFactory.decodeByteArray(data,0,data.length);

		if (bmp==null) Trace.e("loadBitmap error :"+name);

		return bmp;
	}

	/**
	 * Mode selects the archive: 0 round, 1 los, 2 love, 3 las, 4 hr. Other modes load nothing.
	 */
	public Bitmap loadBitmap2(int no,int[] rgbtable, int mode) {
		byte[] data=null;
		Bitmap bmp=null;
		try {
			if (mode==0){
				data=loadDataFromRecord(fileoffsetRound,no,"round");
			}
			if (mode==1){
				data=loadDataFromRecord(fileoffsetLos,no,"los");
			}
			if (mode==3){
				data=loadDataFromRecord(fileoffsetLas,no,"las");
			}
			if (mode==2){
				data=loadDataFromRecord(fileoffsetLove,no,"love");
			}
			if (mode==4){
				data=loadDataFromRecord(fileoffsetHR,no,"hr");
			}
			if (rgbtable!=null){
				//Pallete change
				palleteChange(data, rgbtable);
			}
		} catch (Exception e){
			Trace.e("error:loadBitmap2/"+e.toString());
		}
		bmp=BitmapFactory.decodeByteArray(data,0,data.length);
		if (bmp==null) Trace.e("loadBitmap error :"+no);
		return bmp;
	}

	public void palleteChange(byte[] imagebytes,int[] rgbtable) {
		int i;
		int palData=0;
		int palPos=palData;

		//PLTE検索
		for (i=33; i<256;i++ ){
			if ( imagebytes[i]==0x50 && 
					imagebytes[i+1]==0x4C && 
					imagebytes[i+2]==0x54 && 
					imagebytes[i+3]==0x45 ){
				palData=i+4;
				palPos=palData;
				break;
			}
		}

		//PLTE抜き出し
		int palStart=palPos-8;
		int palChunk=palPos-4;

		//パレット置き換え
		for ( i=0 ; i< rgbtable.length ; i++ ) {
			imagebytes[palPos]=(byte)((rgbtable[i]>>16) & 0xff);
			imagebytes[palPos+1]=(byte)((rgbtable[i]>>8) & 0xff);
			imagebytes[palPos+2]=(byte)(rgbtable[i] & 0xff);
			palPos+=3;
		}

		//CRC計算し直し
		long c;
		int n,len;
		len=(imagebytes[palStart] & 0xff)<<24 | (imagebytes[palStart+1] & 0xff)<<16 
		| (imagebytes[palStart+2] & 0xff)<<8 | (imagebytes[palStart+3] & 0xff);
		long[] crc_table=pngcrcx();
		c=0xffffffffL;
		for (n=0;n<len+4;n++){
			// The byte sign-extends, but & 0xff keeps only the low 8 bits, which the sign does not
			// change.
			c=crc_table[(int)((c^imagebytes[palChunk+n]) & 0xff)] ^ (c >> 8);
		}
		c=c^0xffffffffL;
		// The CRC covers type plus data (len+4 bytes) and is stored big-endian right after the
		// data.
		imagebytes[palData+len]=(byte)((c>>>24)&0xff);
		imagebytes[palData+len+1]=(byte)((c>>>16)&0xff);
		imagebytes[palData+len+2]=(byte)((c>>>8)&0xff);
		imagebytes[palData+len+3]=(byte)(c&0xff);

	}

	/**
	 * Reflected CRC-32 table with polynomial 0xedb88320, as PNG uses. It is rebuilt on every call.
	 */
	public long[] pngcrcx(){
		long[] crctable=new long[256];
		for (int n=0;n<256;n++){
			long c=n;
			for (int k=0;k<8;k++){
				if ((c & 1)!=0){
					c=0xedb88320L^(c>>1);
				}
				else c=c>>1;
			}
			crctable[n]=c;
		}
		return crctable;
	}

	public boolean isLowSpec(){
		return false;
	}
}
