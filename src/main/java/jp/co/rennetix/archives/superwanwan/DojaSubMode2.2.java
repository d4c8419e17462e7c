package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaSubMode2 {
	public DojaMainMode comVar;
	public MainView mainview;
	public Independent independent;

	public final String[] DEMO_ERROR_TEXT = {
		"　 リーチデモエラー　 ",
		"リーチデモを起動すると",
		"きは、玉の発射を停止し",
		"保留玉を０にして、待機",
		"画面に入ってから起動し",
		"てください。"
	};

	/**
	 * Entries come in pairs. Index 2n is a reach title and 2n+1 is its outcome line, giving 13
	 * pairs in 26 entries.
	 */
	public final String[] DEMO_TEXT_REACH = {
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

	public final String[] DEMO_TEXT_YOKOKU = {
		"　 予告無し：☆　　　",
		" BOWWOW予告：★☆　　",
		"　 猫群予告：★★★★"
	};

	public boolean sigusa_fin = true;
	public boolean love_lowBody_drawFlag = true;


	/**
	 * Row 1 is row 0 shifted by 10, so index 3 gives 3 in rows 0 and 2 but 13 in row 1. The last
	 * entry is 20 in every row.
	 */
	public final int[][] NUM_OBJ = {
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20},
			{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20}
	};


	/**
	 * Row 1 is row 0 moved 40 to the left; for example, -5 becomes -45. Within a row, neighbouring
	 * values alternate steps of 71 and 9.
	 */
	public final int[][] REEL_LINE_X = {{-5, 66, 75, 146, 155, 226, 235}, {-45, 26, 35, 106, 115, 186, 195}};

	public final int OBJ_MTD_NONE = 0xff;
	/**
	 * Each of the 27 rows holds three flags, and every flag is 0 or 1.
	 */
	public final int[][] stopLine = new int[][]{
			new int[]{0, 0, 0},
			new int[]{1, 1, 1},
			new int[]{0, 0, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 1},
			new int[]{1, 1, 0},
			new int[]{0, 0, 1},
			new int[]{1, 0, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},

			new int[]{0, 0, 0},
			new int[]{0, 0, 0},

			new int[]{1, 0, 1},
			new int[]{1, 0, 1},

			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 0, 0},
			new int[]{0, 0, 0},
			new int[]{1, 1, 1},
			new int[]{1, 1, 1},

			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
	};
	/**
	 * Every sequence ends with an all-zero row, so anything walking a sequence has to stop there.
	 * Each row holds three ints, and the middle values stay within 0..21, the index range of the
	 * 22 rows in reelAnimPos.
	 */
	public final int[][][] reelAnimData = new int[][][]
			{
					new int[][]{
							new int[]{5, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 2, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 4, 0},
							new int[]{5, 5, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{20, 0, 0},
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{-1, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{20, 8, 1},
							new int[]{-1, 8, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 9, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{3, 10, 0},
							new int[]{3, 11, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 12, 2},
							new int[]{5, 13, 2},
							new int[]{5, 14, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{-1, 15, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{2, 1, 0},
							new int[]{2, 2, 0},
							new int[]{2, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{2, 16, 2},
							new int[]{2, 17, 2},
							new int[]{2, 18, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{-1, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 19, 2},
							new int[]{5, 20, 2},
							new int[]{5, 21, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 2, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
			};

	/* 座標はここ */
	public final int[][] reelAnimPos = new int[][]
			{
					new int[]{7, 0, 0},
					new int[]{7, 0, 28},
					new int[]{7, 70, 28},
					new int[]{7, 140, 28},

					new int[]{7, 0, 56},
					new int[]{7, 70, 56},

					new int[]{62, 0, 0},
					new int[]{62, 70, 0},
					new int[]{62, 140, 0},

					new int[]{35, 70, 0},
					new int[]{35, 0, 28},
					new int[]{35, 70, 28},

					new int[]{44, 0, 0},
					new int[]{44, 70, 0},
					new int[]{44, 140, 0},

					new int[]{53, 0, 0},
					new int[]{53, 0, 28},
					new int[]{53, 70, 28},
					new int[]{53, 140, 28},

					new int[]{62, 0, 28},
					new int[]{62, 70, 28},
					new int[]{62, 140, 28},
			};

	public int[][] imageID = {
			{16, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 96, 97, 98, 99, 100, 101, 103, 104},
			{71, 73, 74, 75, 29, 62, 63, 64, 65, 66, 67, 68, 69, 70},
			{79, 83},
			{76, 77, 78, 79, 80},
			{20, 21, 22, 44, 45, 46, 47, 48, 49, 50, 51, 52},
			{23, 24, 25},
			{26, 27, 28, 29, 95},
			{26, 29, 32, 95, 105, 94},
			{82, 34, 81, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70},
			{83, 84},
			{62, 63, 64, 65, 66, 67, 68, 69, 70},
			{35, 36, 37, 38, 39, 40, 41, 42, 43},
			{53, 54, 55, 56, 57, 58, 59, 60, 61},
	};

	public int dm_stopPictBak[] = {2, 3, 0};

	/**
	 * There are three rows of seven, the same width as each REEL_LINE_X row.
	 */
	public int dm_reelPictBak[][] = {
			{2, 11, 1, 10, 0, 11, 9},
			{1, 11, 2, 10, 3, 11, 4},
			{0, 11, 1, 11, 2, 11, 3},
	};

	/**
	 * There are three slots, all zero until assigned.
	 */
	public int[] dm_stopPict = new int[3];

	public int m_animeSetNum = 1;

	public boolean roundBgmFlag = false;

	/**
	 * sys must be non-null, because its mainview is read once here and kept from then on.
	 */
	public DojaSubMode2(Independent sys, DojaMainMode t) {
		this.independent = sys;
		mainview = independent.mainview;
		comVar = t;
	}

	/**　画像表示
	 * @param image
	 * @param sx
	 * @param sy
	 * @param dx
	 * @param dy
	 * @param dw
	 * @param dh
	 * @param g	描画対象
	 */
	public void drawImage(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh)
	{
		// Source and destination both use dw by dh, so the image is copied unscaled from (sx, sy)
		// in the bitmap to (dx, dy) on the canvas.
		comVar.drawImageEx( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
	}
	public void drawImage(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh,boolean twice)
	{
		// This is the same unscaled copy. The twice flag only chooses drawImageExTwice over
		// drawImageEx.
		if( twice ) {
			comVar.drawImageExTwice( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
		}
		else {
			comVar.drawImageEx( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
		}
	}
	/**
	 * These wrappers pass their arguments to comVar unchanged, so comVar must be set before any of
	 * them runs.
	 */
	public void setColor(Canvas g, int t) {
		comVar.setColor(g, t);
	}
	public void drawRect(Canvas g, int x,int y,int w,int h) {
		comVar.drawRect(g, x, y, w, h);
	}
	public void fillRect(Canvas g, int x, int y, int w, int h) {
		comVar.fillRect(g, x, y, w, h);
	}
	public void drawLine(Canvas g, int x, int y, int w,int h) {
		comVar.drawLine(g, x, y, w, h);
	}
	public void setClip(Canvas g, int x,int y,int w,int h) {
		comVar.setClip(g, x, y, w, h);
	}
	public void drawString(Canvas g, String str,int x,int y) {
		comVar.drawString(g, str, x, y);
	}
	/**
	 * playObj and stopObj go to the notify calls of comVar, not to the BGM or SE calls.
	 */
	public void playObj(int apNum) {
		comVar.playNotify(apNum);
	}
	public void stopObj() {
		comVar.stopNotify();
	}
	public void playAp(int apNum, int count) {
		comVar.playAp(apNum, count);
	}
	public void restartBGM(int count) {
		comVar.restartBGM(count);
	}
	public void playBGM(int apNum) {
		comVar.playbgm(apNum);
	}
	public void stopBGM() {
		comVar.stopBGM();
	}
	public void playSE(int apNum) {
		comVar.playSE(apNum);
	}
	public void stopSE() {
		comVar.stopSE();
	}
	public void drawImage2(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh,int newPal)
	{
			comVar.drawImage(g, image, sx, sy, dx, dy, dw, dh);
	}
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int iv, int ov)
	{
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, iv, ov);
	}

}
