package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {

	/* 各種グローバル変数 */
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;

	public DojaRound dojaRound;

	public MainView mainview;
	public Independent independent;

	public Canvas gCanvas;

	public byte drawflag;
	public int fontofs;

	public Paint paint = new Paint();
	public Paint paint2 = new Paint();

	public int waittime;
	public long laststep;
	public int sox;
	public int soy;

	public Bitmap imageSys[] = null;
	public byte soundFlg;

	public int[] playApNo;
	public int[] audioState;

	public int[] softLabel;

	public int keycode;
	public int getBgmTime = 0;

	public boolean hdflg;
	public boolean roundFlg;

	public int gameMode;

	public int[][][] OBJSET;
	public boolean[] m_animeFin;
	public int m_nowAnimeSet;
	public int[] stopLineMain;
	public final int[][] NUM_OBJ;
	public final int[][] REEL_LINE_X;
	public int[][] reelPict;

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
}
