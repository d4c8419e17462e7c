package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import jp.co.rennetix.library.Trace;

/**
 * Reel animation state and sound selection, image loading and caching, and
 * text and board drawing helpers.
 */
public final class DojaMainMode {

	public Paint paint = new Paint();
	public int font, fonth, sox;

	public Bitmap[] imageAndroid;
	public Bitmap[] imageSys;
	public Bitmap[] imageArchives;

	public int[][][] ANIMESET_SOUND;

	public Bitmap[] images;
	public int m_nowAnimeSet;

	public boolean tokakuAnimeFlg;

	public int m_animeEndCount;
	/**
	 * Per reel: [0] ticks left in the frame, [1] action, [2] frame index into reelAnimData, [3]
	 * field 2 of that frame.
	 */
	public int[][] reelAnim;
	public int[][] OBJECT;
	public int reelSection;
	public int n_jikan, n_hamari, n_renzokukakuhen, n_purernekaku;
	public byte n_horyuu;
	public int n_kaiten, n_soukaiten;
	public int lot_sound;
	public int lot_SorW;
	public boolean lot_atari;
	public int atariPict, hazurePict;
	public int lot_reach, lot_saisido;

	public int kakuJitan;
	public boolean seStopFlg;
	public boolean soundChangeFlg;
	public int nextSound;
	public int lot_saichuFlg;

	public final int[][][] reelAnimData;

	public final int[][] reelAnimPos;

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

}
