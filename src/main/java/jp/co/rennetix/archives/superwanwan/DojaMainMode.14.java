package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import jp.co.rennetix.library.Trace;

// Data screen: drawing of the ball, graph and rotation panels, and upkeep of the graph data.
public final class DojaMainMode {

	//X座標開始位置
	private static final int COORDINATE_START_X = 15;
	//Y座標開始位置
	private static final int COORDINATE_START_Y = 25;
	//X座標終了位置
	private static final int COORDINATE_END_X = 9;
	//Y座標終了位置
	private static final int COORDINATE_END_Y = 20;

	//データ画面のカーソル位置
	public int dataCursorLR;
	public int dataCursorUD;
	//再描画フラグ
	public byte drawflag;
	public int font;
	public Bitmap[] imageSys;
	//玉・回転数データ
	public int n_detama;
	public int n_hamari;
	public int n_kaiten;
	public int n_motitama;
	public int n_shoottama;
	public int n_soukaiten;
	//項目ごとの左右ページ数の上限
	public int[] dataCursorUDMax;

	//画像ごとの画像番号、切り出し位置とサイズ、表示位置
	public final int[][] iuv_function;

	//文字列位置
	public int fontofs_y;

	//データ項目ごとのタイトルと説明文（2つずつ）
	public final String[] DATA_EXPlANATION_TEXT;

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

	//データ表示用変数
	//計測時間
	public int dg_time;
	//グラフデータ
	public byte[] dg_data;
	//縦軸の最大値
	public int dg_verMax;
	//時間
	public int dg_hour;
	//横方向の微調整用
	public int sox;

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

}
