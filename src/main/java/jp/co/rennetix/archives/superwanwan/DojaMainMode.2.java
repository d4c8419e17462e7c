package jp.co.rennetix.archives.superwanwan;

import java.util.Random;

public final class DojaMainMode {

	/*----------------------------------
	 * リール関連
	 *---------------------------------*/
	public int n_kaiten;
	public int n_saisidoZurasi; // 再度ずらしフラグ
	public int n_saisidoHosei;

	public final int[][] stopLine;
	public int stopLineMain[];
	/**
	 * Index 0 and 2 hold 0..8 and index 1 holds 0..9.
	 */
	public int stopPict[];

	public int kakuJitan;

	public boolean tokakuAnimeFlg;

	/*--- 状態フラグ ---*/
	public int gameStatus;
	public int tranimgMode_rnd;

	/*----------------------------------
	 * リーチ表現
	 *---------------------------------*/
	public int atariPict;

	public boolean lot_atari;
	public boolean lot_kakuhenFlg;
	public int lot_reach;
	public int lot_saichuFlg;
	/**
	 * 0..4, where 4 is a miss with no reach.
	 */
	public int lot_SorW;
	/**
	 * Row index into stopLine, 0..26 as drawn by getLotLine.
	 */
	public int lot_line;
	public boolean lot_tokkaku;
	public boolean lot_tokkakuSaichuFlg;
	public int lot_saisido;
	public int lot_sound;
	public int lot_callReach;

	public int lot_round;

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

}
