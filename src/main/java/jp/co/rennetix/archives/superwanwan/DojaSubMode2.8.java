package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2 {

	public int[][][] ANIME;
	public int ANIMESET_ANIME_MAX_NUM; // 1アニメーションセットの同時実行アニメーションの最大数
	public int[][][] ANIMESET_NEXT;
	public int[][][] ANIME_MOV;
	public int ANIME_MOV_MAX_NUM;
	public int[][][] ANIME_NEXT;
	public int[] ANIME_ROOP;
	public int[][] OBJECT;
	public int[][][] OBJSET;
	public boolean demoFlg = false;
	public Bitmap[] images;
	public int m_AnimeNextFlag = 0; // NEXT先を指定するためのフラグ
	public int m_AnimeSetNextFlag = 0; // 同上(アニメーションセット用)
	public int[] m_animeCount = null; // モーション内で何コマ進んでいるか
	public int[] m_animeCountBak = null; // 一つ手前のコマ数
	public int m_animeEndCount = 0;
	public boolean[] m_animeFin = null; // アニメーションの再生終了フラグ
	public int[] m_animeMotion = null; // 現在のモーション番号
	public int[] m_animeMotionBak = null; // 一つ手前のモーション番号
	public int[][] m_animeMov = null; // x,y座標に対するオフセット
	public int[] m_animeRoopCount = null; // アニメーションのn回繰り返し対応用カウンタ
	public int[] m_animeStatus = null; // 現在のアニメーションID
	public boolean[] m_motionFin = null; // モーションの再生終了フラグ
	public int m_nowAnimeSet = 0; // 現在表示中のアニメセット
	public int ratio;
	public int ratio2;
	public int[][][] reelInfo;
	public final int[][] NUM_OBJ;
	public final int[][][] reelAnimData;
	public final int[][] reelAnimPos;
	public DojaMainMode comVar;

	public void drawAnimeAll(Canvas g) {

		int i;
		int j, k;
		int ap = 0;
		int aec = 0;

		// 画面140x84
		if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {

			// x軸でオバ-しない場合
			if (comVar.bg_x >= 0) {
				if (comVar.bg_imgID == 16) {
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 7,
							140, 84 - comVar.bg_y);
				} else {
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 0,
							140, 84 - comVar.bg_y);

				}
			}

			// x軸でオバ-した場合
			if (comVar.bg_x < 0) {

				if (comVar.bg_imgID == 16) {
					drawImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 7,
							140 - comVar.bg_x2, 84 - comVar.bg_y);
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84,
							comVar.bg_w - comVar.bg_x2, 7, comVar.bg_x2, 84 - comVar.bg_y);
				} else {
					drawImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
							140 - comVar.bg_x2, 84 - comVar.bg_y);
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84,
							comVar.bg_w - comVar.bg_x2, 0, comVar.bg_x2, 84 - comVar.bg_y);
				}
			}

			if (comVar.bg_y >= 30) {
				drawImage(g, images[17], 50, 84, 0, 55 - comVar.bg_y, 140, comVar.bg_y);
			}
		}

		// 背景を拡大して描画
		if (((comVar.lot_reach == 6) || (comVar.lot_reach == 7))
				&& (((m_nowAnimeSet >= 9) && (m_nowAnimeSet <= 14))
						|| ((m_nowAnimeSet >= 16) && (m_nowAnimeSet <= 17)) || (m_nowAnimeSet == 23))) {
			if (comVar.bg_x >= 0) { // x軸でオバ-しない場合
				drawScaledImage(g, images[16], 50, comVar.bg_y + 84, comVar.bg_x, 0, 140, 84 - comVar.bg_y,
						140 *
				130 / 100, 84 *
				130 / 100);
			}
			if (comVar.bg_x < 0) { // x軸でオバ-した場合
				drawScaledImage(g, images[16], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
						140 - comVar.bg_x2,
						84 - comVar.bg_y, (140 - comVar.bg_x2) * 130 / 100, 84 *
				130 / 100);
				drawScaledImage(g, images[16], 50, comVar.bg_y + 84, comVar.bg_w - comVar.bg_x2, 0,
						comVar.bg_x2, 84 - comVar.bg_y, comVar.bg_x2 * 130 / 100, 84 *
				130 / 100);
			}
		}

		if (m_nowAnimeSet == 21)
		{
			if (comVar.kakuJitan == 1) {
				if (m_animeEndCount > 10 && m_animeEndCount < 40) {

					setColor(g, 0xffffff); // 白
					fillRect(g, 50, 84, 140, 84);

				}
			}
		}

		if (m_nowAnimeSet != 65535) {

			// Walks a fixed 16 slots, so ANIMESET_ANIME_MAX_NUM must be at least 16.
			for (i = 0; i < 16; i++) {

				// 背景を合成比率を変えながら再描画
				if ((i == 10) && (m_nowAnimeSet == 23) && (m_animeEndCount >= 54)) {

					if (m_animeEndCount % 3 == 0) {
						ratio += 31;
						ratio2 -= 31;
					}
					if (ratio >= 0xff) {
						ratio = 0xff;
					}
					if (ratio2 <= 0) {
						ratio2 = 0;
					}

					if (comVar.bg_x >= 0) { // x軸でオバ-しない場合
						drawRopImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 0,
								140, 84 - comVar.bg_y,
								ratio, ratio2);
					}
					if (comVar.bg_x < 0) { // x軸でオバ-した場合
						drawRopImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
								140 - comVar.bg_x2, 84 - comVar.bg_y, ratio, ratio2);
						drawRopImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_w - comVar.bg_x2, 0,
								comVar.bg_x2, 84 - comVar.bg_y, ratio, ratio2);
					}

					if (comVar.bg_y >= 30) {
						drawRopImage(g, images[17], 50, 84, 0, 55 - comVar.bg_y, 140, comVar.bg_y,
								ratio, ratio2);
					}
				}

				if (m_animeStatus[i] != 65535) {
					// An exception while drawing one slot is dropped, so the remaining slots and
					// the reels are still drawn.
					try {
						drawAnime(i, g);
					} catch (Exception e) {
					}
				}

				// 9番目のアニメーションの後にリール図柄を描画
				if (((m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 23)) || ((m_nowAnimeSet >= 19) && (m_nowAnimeSet <= 21))) {
					// Reel symbols are drawn right after slot 9, so slots 10 to 15 draw over the
					// reels and slots 0 to 9 stay under them.
					if (i == 9) {

						if ((m_nowAnimeSet != 0) && (m_nowAnimeSet != 1) && (m_nowAnimeSet != 22)) {

							comVar.hart_ox = 24;

							int objset_y = 0;
							int wakugaiHosei_x = 0;
							int wakugaiHosei_y = 0;

							// Cycles 0..7 once every 8 counts from count 30: phases 0-1 use source
							// row 13, 2-3 and 6-7 row 31, and 4-5 row 49. The blinking branch only
							// runs from count 30, so this value is never negative where it is
							// used.
							aec = (m_animeEndCount - 30) % 8;

							for (j = 0; j < 3; j++) {
								for (k = 0; k < 4; k++) {
									// Reels 0 and 2 take their symbol base from NUM_OBJ[0], and
									// reel 1 takes it from NUM_OBJ[1].
									ap = reelInfo[j][k][0] - NUM_OBJ[j % 2][0];
									if (m_nowAnimeSet == 18) {
										// Reset for every cell so that one cell's highlight does
										// not carry over to the next.
										objset_y = wakugaiHosei_x = wakugaiHosei_y = 0;

										if ((m_animeEndCount >= 30
												&& m_animeEndCount < 48)
												&& (ap == comVar.atariPict)) {

											// 枠点滅用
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

										} else if (((m_animeEndCount >= 0 && j == 0) ||
												(m_animeEndCount >= 10 && j == 1) ||
												(m_animeEndCount >= 20 && j == 2)) &&
												(ap == comVar.atariPict) && m_animeEndCount < 48) {

											objset_y = 13;
											wakugaiHosei_x = 6;
											wakugaiHosei_y = 5;

										}
									}

									if (m_nowAnimeSet == 19) {
										drawImageScene(g, 82, reelInfo[j][k][1] + 20, reelInfo[j][k][2] - 6,
												((comVar.hartCnt >> 2) * 17), 0, 17, 16, ap, j, 1);
									}
									// The highlight frame is 6 wider and 5 taller (20x18 against
									// 14x13), so the position shifts left 3 and up 2 to keep it
									// centred. The source x steps by the cell width per symbol,
									// e.g. ap 2 with highlight gives 40.
									drawImageScene(g, 6, reelInfo[j][k][1] + 48 - (wakugaiHosei_x >> 1),
											reelInfo[j][k][2] - (wakugaiHosei_y >> 1), ((14 + wakugaiHosei_x) * ap),
											objset_y, 14 + wakugaiHosei_x, 13 + wakugaiHosei_y, ap, j + 1, 1);

									if ((comVar.reelAnim[2][3] != 0)
											&& ((((ap == comVar.atariPict) || ((comVar.atariPict == 9) && (ap == 3)))
													&& (m_nowAnimeSet == 23))
													|| ((comVar.reelAnim[2][3] == 2) && (j == 1))
													|| ((comVar.reelAnim[2][3] == 2)
															&& ((m_nowAnimeSet == 19) || (m_nowAnimeSet == 21))))) {
										// Symbol 9 is shown with symbol 3's reel image, which
										// matches the atariPict 9 / ap 3 test above.
										if (ap == 9) {
											ap = 3;
										}
										if (((comVar.lot_reach == 3) && ((m_nowAnimeSet == 9) || (m_nowAnimeSet == 10))
												&& (comVar.lot_line == 0) && (reelInfo[j][k][1] < 96))
												|| ((comVar.lot_line == 1) && (reelInfo[j][k][1] > 56)
														&& (reelInfo[j][k][1] < 136))
												|| ((comVar.lot_line == 2) && (reelInfo[j][k][1] > 96))) {
											drawImage(g,
													images[reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][0]
															+ ap],
													reelInfo[j][k][1], reelInfo[j][k][2],
													reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][1],
													reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][2], 70,
													28, true);
										} else {
											if (comVar.lot_reach != 3) {
												drawImage(g,
														images[reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][0]
																+ ap],
														reelInfo[j][k][1], reelInfo[j][k][2],
														reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][1],
														reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][2], 70,
														28, true);
											}
										}
									}
								}
							}
						} else {
							comVar.hart_ox = 0;
						}

					}
				}

			}
		}

		comVar.hartCnt++;

		// In sets 9 and 10 with reach 4 or 5, odd values are bumped to even, so the counter moves
		// 2 per frame. It still lands exactly on 4, 8, 12 and 16, which doubles the heart speed.
		if ((m_nowAnimeSet >= 9) && (m_nowAnimeSet <= 10)) {
			if ((comVar.lot_reach == 4) || (comVar.lot_reach == 5)) {
				if ((comVar.hartCnt % 2) == 1) {
					comVar.hartCnt++;

				}
			}
		}

		// ハートの表示位置を更新
		if (comVar.hartCnt == 4) {
			OBJECT[20][1] = 140 + comVar.hart_ox;
		} else if (comVar.hartCnt == 8) {
			OBJECT[20][1] = 148 + comVar.hart_ox;
		} else if (comVar.hartCnt == 12) {
			OBJECT[20][1] = 156 + comVar.hart_ox;
		} else if (comVar.hartCnt == 16) {
			OBJECT[20][1] = 148 + comVar.hart_ox;
			comVar.hartCnt = 0;
		}

		if (comVar.hartStopFlg)
		{
			// A stopped heart ignores hart_ox.
			OBJECT[20][1] = 140;
		}

	}

	/**
	 * Call this after ANIMESET_ANIME_MAX_NUM and ANIME_MOV_MAX_NUM are set. Each m_animeMov entry
	 * holds an x and a y offset.
	 */
	public void initAnime() {
		m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];

		m_animeMov = new int[ANIME_MOV_MAX_NUM][2];

		m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
	}

	public void doAnime(int array) {

		// 1つ前の番号を記憶しておく
		m_animeMotionBak[array] = m_animeMotion[array];
		m_animeCountBak[array] = m_animeCount[array];

		++m_animeCount[array];
		m_motionFin[array] = false;
		m_animeFin[array] = false;

		// Status 255 still advances the count but plays nothing.
		if (m_animeStatus[array] == 255) {
			return;
		}

		int f = m_animeStatus[array];

		int mov = ANIME[m_animeStatus[array]][m_animeMotion[array]][4];

		// Animation 45 writes into the shared ANIME_MOV table, alternating the x step between -1
		// and 0 on odd and even counts.
		if (f == 45) {
			ANIME_MOV[mov][0][0] = -1;
			if (m_animeEndCount % 2 == 0) {
				ANIME_MOV[mov][0][0] = 0;
			}
		}

		// Offsets accumulate every frame until initField clears them.
		for (int k = 0; k < ANIME_MOV_MAX_NUM; ++k) {
			m_animeMov[k][0] += ANIME_MOV[mov][k][0];
			m_animeMov[k][1] += ANIME_MOV[mov][k][1];
		}

		// モーションのコマ数に到達したら次のモーションへ
		if ((ANIME[m_animeStatus[array]][m_animeMotion[array]][3] != 0)
				&& (ANIME[m_animeStatus[array]][m_animeMotion[array]][3] <= m_animeCount[array])) {
			m_motionFin[array] = true;
			m_animeCount[array] = 0;

			++m_animeMotion[array];
			if (ANIME[m_animeStatus[array]].length <= m_animeMotion[array]) {
				m_animeFin[array] = true;

				++m_animeRoopCount[array];
				// An ANIME_ROOP of 0 loops forever. Otherwise the animation moves on once the loop
				// count reaches ANIME_ROOP, and on each earlier loop it restarts with its offsets
				// cleared.
				if ((ANIME_ROOP[m_animeStatus[array]] != 0)
						&& ((ANIME_ROOP[m_animeStatus[array]] == 0)
								|| (m_animeRoopCount[array] >= ANIME_ROOP[m_animeStatus[array]]))) {
					go2NextAnime(array);
				} else {
					initField(m_animeStatus[array]);
					m_animeMotion[array] = 0;
				}
			}
		}
	}

	public void go2NextAnime(int array) {
		int next = 65535;
		// The flag is updated before the lookup so that it picks the branch.
		changeAnimeFlag(m_animeStatus[array]);

		// The first entry whose flag matches wins. If none match, the slot is set to 65535 and
		// stops.
		for (int k = 0; k < ANIME_NEXT[m_animeStatus[array]].length; ++k) {
			int id = ANIME_NEXT[m_animeStatus[array]][k][0];

			if (id != 65535) {
				int flag = ANIME_NEXT[m_animeStatus[array]][k][1];
				if (m_AnimeNextFlag == flag) {
					next = id;
					break;
				}
			}
		}

		setAnime(array, next);
	}

	public void go2NextAnimeSet() {

		int next = 65535;

		if (((m_nowAnimeSet == 11) || (m_nowAnimeSet == 17)) && (!comVar.lot_atari)) {
			clearimageReach();
		}
		if (m_nowAnimeSet == 21) {
			clearImageScene(8);
			System.gc();
			stopBGM();
			if (!demoFlg) {
				comVar.kakuJitan = 1;
				comVar.seStopFlg = false;
				comVar.atariPict = 10;

				datagrafStart();
				datagrafEnd();
			}
		}
		if (m_nowAnimeSet == 25) {
			clearimage(38 + 45);
		}

		// Same rule as go2NextAnime; with no match the set becomes 65535.
		for (int k = 0; k < ANIMESET_NEXT[m_nowAnimeSet].length; ++k) {
			int id = ANIMESET_NEXT[m_nowAnimeSet][k][0];

			if (id != 65535) {
				int flag = ANIMESET_NEXT[m_nowAnimeSet][k][1];
				if (m_AnimeSetNextFlag == flag) {
					next = id;
					break;
				}
			}

		}

		setAnimeSet(next);
	}

	public void initField(int id) {
		// These ids keep their accumulated offsets across loops and restarts. This includes 45,
		// whose x step doDoAnime rewrites.
		if ((id >= 60 && id <= 63) || (id >= 66 && id <= 68) || (id > 73 && id <= 75) || (id == 45)) {

			return;
		}

		for (int j = 0, k = ANIME[id].length; j < k; ++j) {
			int os_id = ANIME[id][j][0];

			for (int m = 0, l = OBJSET[os_id].length; m < l; ++m) {
				int aid = OBJSET[os_id][m][3];

				// An aid of 255 marks an object with no offset slot.
				if (aid != 255) {
					m_animeMov[aid][0] = 0;
					m_animeMov[aid][1] = 0;
				}
			}
		}
	}

	public void setAnime(int array, int id) {

		// 65535 is skipped because it is not a valid ANIME index.
		if (id != 65535) {
			initField(id);
		}
		m_animeStatus[array] = id;

		m_animeMotion[array] = 0;
		m_animeCount[array] = 0;
		m_animeRoopCount[array] = 0;
	}

}
