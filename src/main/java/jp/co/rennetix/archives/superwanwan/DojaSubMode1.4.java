/*
 * Draws the outcome of one round and adjusts the per-reel stop data kept on comVar to match.
 * getLot clears the result fields and draws whether the round wins. getLotSorW then picks the
 * lot_reach kind and its flags, and the line, stop pictures, call, saisido, funsui and yakumono
 * results follow in that order. setStopPict is later called with a step number and rewrites
 * comVar.stopPict and comVar.stopLineMain for that step, reading rows of stopLine selected by
 * comVar.lot_line. Pictures on reels 0 and 2 wrap modulo 9, and on reel 1 modulo 10.
 */
package jp.co.rennetix.archives.superwanwan;

public final class DojaSubMode1 {

	/**
	 * Rows are indexed by comVar.lot_line, with one column per reel; setStopPict copies columns
	 * into comVar.stopLineMain, sometimes with the low bit flipped by ^ 1.
	 */
	public final int[][] stopLine;

	/**
	 * Holds the getLotFunsui result from getLot; nothing in this class reads it.
	 */
	public int lot_funsui;
	/**
	 * Read by step 10 to pick the reel-1 offset, and copied back into comVar.lot_line by step 26.
	 */
	public int lot_lineBak; //前回のlot_lineの値

	/**
	 * getLot clears it first; getLotSorW sets it on most reach branches, and getLot adds a
	 * 200-in-512 draw when lot_reach is 1.
	 */
	public boolean lot_hikousen;
	/**
	 * Selects the offsets step 2 applies. Values 0 to 11 are handled, and any other value leaves
	 * the pictures unchanged.
	 */
	public int lot_lineChance;//チャンス目の場合に何ラインが来たかを記憶する

	/**
	 * getLot forces it to false when the rare lot_sound draw hits, after getLotYakumono has run.
	 */
	public boolean lot_yakumono;

	/**
	 * Step 26 restores comVar.stopPict from its first three entries, so it must hold at least
	 * three.
	 */
	public int[] stopPictBak; //前回の停止ピクチャデータ

	/**
	 * Holds all the shared round state; it must be set before any method here is called.
	 */
	public DojaMainMode comVar;


	/**
	 * Applies the stop adjustment for step now. Steps without a case fall to default and change
	 * nothing.
	 */
	public void setStopPict(int now) {

		switch (now) {
			case 2:
				//チャンス目の場合に各リールの停止図柄をずらす
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					if (lot_lineChance == 0) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 1 || lot_lineChance == 2) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 3) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
					}
					if (lot_lineChance == 4 || lot_lineChance == 5) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
					}
					if (lot_lineChance == 6 || lot_lineChance == 9) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 7 || lot_lineChance == 8 || lot_lineChance == 10 || lot_lineChance == 11) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;

					}
				}
				break;


			case 3:
				if (comVar.tokakuAnimeFlg) {
					comVar.lot_line = 1;
					comVar.stopPict[0] = 8;
					comVar.stopPict[1] = 8;
					comVar.stopPict[2] = 7;
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
				} else {
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					// Otherwise the drawn line and pictures are kept, and only the row and these
					// offsets are applied.
					setLinePict(0, -4);
					setLinePict(1, -4);
					setLinePict(2, -1);
				}
				break;

			case 4:
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				// This override must follow the row copy, or the copy would overwrite it.
				if (comVar.lot_reach >= 1 && comVar.lot_reach <= 7) // リーチ目の時は強制的に１ライン
					comVar.stopLineMain[1] = 1;
				setLinePict(0, -4);
				// The offset depends on the reel-1 picture; for example, stopPict[1]=3 passes -8.
				setLinePict(1, -5 - comVar.stopPict[1]);
				setLinePict(2, -1);
				break;

			case 5:
				// Only wins with saisido 4 take this path. When n_saisidoZurasi is 0, the break
				// inside the if leaves the whole switch early.
				if (comVar.lot_atari && comVar.lot_saisido == 4) {
					if (comVar.n_saisidoZurasi == 0) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						comVar.stopPict[1] = comVar.n_saisidoHosei;
						if (comVar.lot_line == 0) setLinePict(1, -1);
						if (comVar.lot_line == 2) setLinePict(1, -2);
						break;
					}
					if (comVar.lot_line == 0 || comVar.lot_line == 1) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei + 1 + 10) % 10;
						setLinePict(1, -2);
					}
					if (comVar.lot_line == 2) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
						setLinePict(1, -1);
					}
					if (comVar.lot_line == 3 || comVar.lot_line == 4) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
						setLinePict(1, 0);
					}
				} else {
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					if (comVar.lot_line == 13 || comVar.lot_line == 15 || comVar.lot_line == 16 || comVar.lot_line == 12)
						setLinePict(1, -2);
					else
						setLinePict(1, -1);
				}
				break;

			case 7:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				if (comVar.lot_line == 0) {
					setLinePict(1, -1);
				}
				if (comVar.lot_line == 1) {
					setLinePict(1, -2);
				}
				if (comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
					setLinePict(1, 0);
				}
				break;

			case 10:
				// Step 10 only acts for reaches 8 and 9.
				if (comVar.lot_reach != 8 && comVar.lot_reach != 9) break;

				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];

				if (comVar.lot_atari)
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
				else
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];

				setLinePict(0, 0);

				if (comVar.lot_atari && comVar.lot_line == 3 && comVar.stopPict[0] == 0) {
					setLinePict(1, -3);
				}
				else if (comVar.lot_line == 1 || lot_lineBak == 4 || (lot_lineBak == 3 && comVar.lot_ura4Flg)) {
					setLinePict(1, -1);
				} else {
					setLinePict(1, -2);
				}

				setLinePict(2, 0);
				break;

			case 11:

				// Step 11 changes nothing unless the round wins.
				if (comVar.lot_atari) {
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					setLinePict(1, 0);
				}
				break;

			case 12:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				setLinePict(1, -1);
				break;

			case 13:
			case 14:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				setLinePict(1, 0);
				break;


			case 15:
			case 23:
				// Both steps require reach 10, and step 23 also requires lot_saichuFlg other than
				// 1.
				if ((now == 23 && comVar.lot_reach == 10 && comVar.lot_saichuFlg != 1)
						|| (now == 15 && comVar.lot_reach == 10)) {

					if (comVar.lot_line == 22) {
						comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
						comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
						comVar.lot_line = 2;
						if (comVar.atariPict % 2 != 0) comVar.lot_line = 1;

					} else if (comVar.lot_line == 21) {
						if (comVar.atariPict % 2 != 0) {
							comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else {
							comVar.stopPict[0] = comVar.atariPict;
							comVar.stopPict[1] = comVar.atariPict;
							comVar.stopPict[2] = comVar.atariPict;
							comVar.lot_line = 0;
						}
					} else if (comVar.lot_line == 23 || comVar.lot_line == 24) {
						// Shifts by -1, +1, +1; the extra +10 or +9 does not change the result,
						// since the sum is never negative.
						comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
						comVar.lot_line = 3;

					} else if (comVar.lot_line == 25 || comVar.lot_line == 26) {
						comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
						comVar.lot_line = 4;

					}

					// The row copy must come after the remapping above.
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);

				}
				break;

			case 18:
			{
				if (comVar.lot_line == 21) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;

				} else if (comVar.lot_line == 22) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				} else if (comVar.lot_line == 23) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				} else if (comVar.lot_line == 24) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
				} else if (comVar.lot_line == 25) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
				} else if (comVar.lot_line == 26) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				}

				setLinePict(0, 0);
				setLinePict(1, 0);
				setLinePict(2, 0);
				break;
			}
			case 20:
				// Reach 11 toggles reel 0's line entry, calls changeReelPict(0) only when the
				// entry becomes 0, and then calls setReelPictLCR(0).
				if (comVar.lot_reach != 11) {
					comVar.stopLineMain[1] = 0;
					setLinePict(1, -5 - comVar.stopPict[1]);
				} else
				{
					comVar.stopLineMain[0] = comVar.stopLineMain[0] ^ 1;
					if (comVar.stopLineMain[0] == 0) changeReelPict(0);
					setReelPictLCR(0);
				}
				break;

			case 26:
				// Restores the line and pictures but leaves stopLineMain untouched.
				comVar.lot_line = lot_lineBak; //前回のlot_lineの値を入れる
				comVar.stopPict[0] = stopPictBak[0]; //前回の停止ピクチャデータを入れる
				comVar.stopPict[1] = stopPictBak[1];
				comVar.stopPict[2] = stopPictBak[2];
				break;
			default:
				break;
		}
	}

	/**
	 * Returns a reel's picture shifted by add, wrapping modulo 10 on reel 1 and modulo 9 on the
	 * other reels. For example, reel 1 at 0 with add -1 gives 9. The result stays in 0..max-1 only
	 * while ret+add+max is not negative.
	 */
	public int getStopPict(int reel, int add) {
		int max = 9;
		int ret = comVar.stopPict[reel];
		if (reel == 1) max = 10;
		ret = (ret + add + max) % max;
		return ret;
	}

	/**
	 * Resets every result field before drawing. The later calls run in a fixed order, so that
	 * getLotSorW sees the lot_atari just drawn.
	 */
	public void getLot() {

		comVar.lot_atari = false;
		comVar.lot_reach = 0;
		comVar.lot_kakuhenFlg = false;//角変フラグ
		comVar.lot_saichuFlg = 0;        //最中フラグ
		comVar.lot_tokkaku = false;        //特殊角変フラグ
		comVar.lot_sound = 0;
		comVar.lot_round = 0;

		comVar.lot_tokkakuSaichuFlg = false;
		comVar.tokakuAnimeFlg = false;


		int lotRnd;
		int work;

		lot_hikousen = false;

		//-------------
		//- 当りは選ばれた？
		//-------------
		lotRnd = Math.abs(comVar.random.nextInt()) % 631;

		// Past 600 n_kaiten, the draw is halved into 0..315, which doubles the chance of falling
		// under a threshold; for example, 39 becomes 19, which is below 20.
		if (comVar.n_kaiten > 600) {
			work = lotRnd >> 1;
			lotRnd = work;
		}

		// With kakuJitan 1, the threshold is tranimgMode_rnd when gameStatus is 1 and it exceeds
		// 20, and 20 otherwise. Otherwise it is tranimgMode_rnd under gameStatus 1, and 2
		// elsewhere.
		if ((comVar.kakuJitan == 1)) {
			if (comVar.gameStatus == 1) {
				if (comVar.tranimgMode_rnd > 20) {
					if (lotRnd < comVar.tranimgMode_rnd) {
						comVar.lot_atari = true;//当たり決定
					}
				} else {
					if (lotRnd < 20) {
						comVar.lot_atari = true;//当たり決定
					}
				}
			} else {
				if (lotRnd < 20) {
					comVar.lot_atari = true;//当たり決定
				}
			}
		} else {
			if (comVar.gameStatus == 1) {
				if (lotRnd < comVar.tranimgMode_rnd) {
					comVar.lot_atari = true;//当たり決定
				}
			} else {
				if (lotRnd < 2) {
					comVar.lot_atari = true;//当たり決定
				}
			}
		}


		//-------------
		//- どのラインに入賞したか
		//-------------
		comVar.lot_SorW = getLotSorW();
		// Adds a second chance on top of any lot_hikousen that getLotSorW already set.
		if (comVar.lot_reach == 1) {
			if (Math.abs(comVar.random.nextInt()) % 512 < 200) {
				lot_hikousen = true;//飛行船フラグON
			}
		}

		comVar.lot_line = getLotLine();

		comVar.stopPict = getLotPict();

		//-------------
		//- コールリーチ
		//-------------
		comVar.lot_callReach = getLotCall();

		comVar.lot_saisido = getLotSaisido();

		lot_funsui = getLotFunsui();
		getLotFunsuiAnimk();

		getLotYakumono();

		// This draw hits for 1 value in 128. It must run after getLotYakumono, because it
		// overrides lot_yakumono.
		lotRnd = Math.abs(comVar.random.nextInt()) % 128;
		if (!comVar.lot_tokkaku && comVar.lot_atari && comVar.lot_kakuhenFlg &&
				comVar.kakuJitan == 0 && comVar.lot_saichuFlg != 2 &&
				(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 6) && lotRnd == 0) {
			comVar.lot_sound = 1;
			lot_yakumono = false;
		}

		// Step 3 of setStopPict reads tokakuAnimeFlg.
		if (comVar.lot_tokkaku || comVar.lot_tokkakuSaichuFlg) {
			comVar.tokakuAnimeFlg = true;
		}

	}

	//---------------------------------------------------
	//- リーチ種別と各フラグを抽選し、停止タイプを返す
	//---------------------------------------------------
	public int getLotSorW() {
		// Sets lot_reach and the kakuhen and saichu flags on comVar, and returns a stop type from
		// 0 to 4. The default 4 is returned for a loss with no reach. probabTab is indexed by
		// kakuJitan, so kakuJitan must be 0, 1 or 2. For kakuJitan 0, draws 0 to 190 give 4, 191
		// to 193 take the reach branch, and 194 to 210 give reach 1.
		int stopType = 4;
		int lotRnd, lotRnd2;

		int probabTab[][] = {
				{191, 17, 3},
				{208,  0, 3},
				{205,  3, 3}
		};

		if (!comVar.lot_atari) {
			//ハズレ時
			lotRnd = Math.abs(comVar.random.nextInt()) % 211;
			if (lotRnd >= probabTab[comVar.kakuJitan][0]) {
				if (lotRnd < probabTab[comVar.kakuJitan][0] + probabTab[comVar.kakuJitan][2]) {
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 92;
					lotRnd = Math.abs(comVar.random.nextInt()) % 199;
					// 60 of the 92 values lead to stopType 0, and the rest to 1.
					if (lotRnd2 < 60) {
						if (lotRnd < 10) {
							comVar.lot_reach = 1;
						} else {
							lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
							if (lotRnd2 < 45) {
								comVar.lot_reach = 8;
							} else if (lotRnd2 < 534) {
								comVar.lot_reach = 2;
							} else {
								comVar.lot_reach = 4;
							}
							lot_hikousen = true;
						}
						stopType = 0;
					} else {
						if (lotRnd < 14) {
							comVar.lot_reach = 1;
						} else {
							if (Math.abs(comVar.random.nextInt()) % 1024 < 50) {
								comVar.lot_reach = 8;
							} else {
								comVar.lot_reach = 6;
							}
							lot_hikousen = true;
						}
						stopType = 1;
					}
				} else {
					lotRnd = Math.abs(comVar.random.nextInt()) % 578;
					comVar.lot_reach = 1;
					// 450 of the 578 values give type 2, and the rest give 3.
					stopType = lotRnd < 450 ? 2 : 3;
				}
			}
		} else {
			//当たり時
			lotRnd2 = Math.abs(comVar.random.nextInt()) % 100;
			// Values 0 to 45 give kakuhen, and 46 to 53 give kakuhen plus tokkaku. Under tokkaku,
			// kakuJitan 1 returns 4 with reach 0. Otherwise, 29 of 199 values give reach 11 and
			// return 4, and every other value passes lotRnd < 199, so tokkaku never reaches the
			// draws below.
			if (lotRnd2 < 46) {
				comVar.lot_kakuhenFlg = true;
			} else if (lotRnd2 < 54) {
				comVar.lot_kakuhenFlg = true;
				comVar.lot_tokkaku = true;
				if (comVar.kakuJitan == 1) {
					return stopType;
				}
				if (comVar.kakuJitan != 1) {
					lotRnd = Math.abs(comVar.random.nextInt()) % 199;
					if (lotRnd < 29) {
						comVar.lot_reach = 11;
						return stopType;
					}
					if (lotRnd < 199) {
						comVar.lot_reach = 1;
						return (Math.abs(comVar.random.nextInt()) % 2) + 0;
					}
				}
			}

			lotRnd2 = Math.abs(comVar.random.nextInt()) % 50;
			lotRnd = Math.abs(comVar.random.nextInt()) % 199;
			// 30 of the 50 values take the type-0 path, and the rest take type 1.
			if (lotRnd2 < 30) {
				// When kakuhen is set and kakuJitan is not 1, lotRnd 1 gives reach 11, and lotRnd
				// 0 first sets reach 11 and then overrides it to 1; both get saichu 1.
				if (lotRnd < 2 && comVar.lot_kakuhenFlg && comVar.kakuJitan != 1) {
					comVar.lot_saichuFlg = 1;
					comVar.lot_reach = 11;
					comVar.lot_tokkakuSaichuFlg = true;
					if (lotRnd < 1) {
						comVar.lot_reach = 1;
					}
				} else if (lotRnd < 6 && comVar.lot_kakuhenFlg) {
					comVar.lot_reach = 10;
					if (lotRnd < 4) {
						comVar.lot_saichuFlg = 1;
					}
				} else if (lotRnd < 54) {
					comVar.lot_reach = 1;
					int lotRnd3 = Math.abs(comVar.random.nextInt()) % 1000;
					// Saichu 1 needs lotRnd below 17, and the 242-in-1000 draw for saichu 2
					// applies only when saichu is still 0.
					if (lotRnd < 17 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					if (lotRnd3 < 242 && comVar.lot_kakuhenFlg && comVar.lot_saichuFlg == 0) {
						comVar.lot_saichuFlg = 2;
					}
				} else {
					// The 1024 draw picks the reach kind; kinds 9, 3 and 5 require kakuhen.
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
					if (lotRnd2 < 118 && (comVar.kakuJitan != 1 || comVar.lot_kakuhenFlg)) {
						if (lotRnd2 >= 98 && comVar.lot_kakuhenFlg) {
							comVar.lot_reach = 9;
						} else {
							comVar.lot_reach = 8;
						}
					} else if (lotRnd2 >= 942 && comVar.lot_kakuhenFlg) {
						if (lotRnd2 < 983) {
							comVar.lot_reach = 3;
						} else {
							comVar.lot_reach = 5;
						}
					} else if (lotRnd2 < 530) {
						comVar.lot_reach = 2;
					} else {
						comVar.lot_reach = 4;
					}
					if (lotRnd < 96 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					if (Math.abs(comVar.random.nextInt()) % 1000 < 247 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0
							&& (comVar.lot_reach == 8 || comVar.lot_reach == 2 || comVar.lot_reach == 4)) {
						comVar.lot_saichuFlg = 2;
					}
					// Runs after the saichu draws, so under kakuJitan 1, reaches 8 and 9 always
					// end with saichu 0.
					if ((comVar.lot_reach == 8 || comVar.lot_reach == 9) && comVar.kakuJitan == 1) {
						comVar.lot_saichuFlg = 0;
					}
					lot_hikousen = true;
				}
				stopType = 0;
			} else {
				// Type-1 path: with kakuhen, lotRnd 0 gives reach 10 with saichu 1, lotRnd 1 gives
				// reach 10 alone, and values up to 69 give reach 1.
				if (lotRnd < 2 && comVar.lot_kakuhenFlg) {
					comVar.lot_reach = 10;
					if (lotRnd < 1) {
						comVar.lot_saichuFlg = 1;
					}
				} else if (lotRnd < 70) {
					comVar.lot_reach = 1;
					if (Math.abs(comVar.random.nextInt()) % 1000 < 48 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0) {
						comVar.lot_saichuFlg = 2;
					}
				} else {
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
					if (lotRnd2 < 160 && (comVar.kakuJitan != 1 || comVar.lot_kakuhenFlg)) {
						if (lotRnd2 >= 128 && comVar.lot_kakuhenFlg) {
							comVar.lot_reach = 9;
						} else {
							comVar.lot_reach = 8;
						}
					} else if (lotRnd2 >= 936 && comVar.lot_kakuhenFlg) {
						comVar.lot_reach = 7;
					} else {
						comVar.lot_reach = 6;
					}
					if ((comVar.lot_reach == 6 || comVar.lot_reach == 8) && lotRnd < 78 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					// Because && binds tighter than ||, reach 6 qualifies whatever kakuJitan is,
					// and reach 8 qualifies only when kakuJitan is not 1.
					if (Math.abs(comVar.random.nextInt()) % 1000 < 402 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0
							&& (comVar.lot_reach == 6 || comVar.lot_reach == 8 && comVar.kakuJitan != 1)) {
						comVar.lot_saichuFlg = 2;
					}
					lot_hikousen = true;
				}
				stopType = 1;
			}
		}
		return stopType;

	}

}
