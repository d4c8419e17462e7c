package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {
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

	public String[] contentsName, contentsName2, contentsMsg1,
			contentsMsg2;
	public int[] contentsPrice, contentsPos, contentsType, contentsCnt,
			contentsImg1, contentsImg2, contentsImg3, contentsImg4;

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

	public int[][] shopIuv;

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

	public byte[] step;
	public int[] point_conno;
	public int[][] touchAreaPoint;	// タッチエリア
	public int key;
	public int font;
	public MainView mainview;
	public int cutOpenState;
	public Bitmap[] imageArchives;
	public int n_point;
	public int page;
	public int contNumber;
	public byte drawflag;
	public int afterPoint;
	public int touchAreaMax, touchAreaId, pressAreaId;
	public int gameStatus;
	public byte atariCutFlg;
	public int backScene;
	public Canvas comCanvas;
}
