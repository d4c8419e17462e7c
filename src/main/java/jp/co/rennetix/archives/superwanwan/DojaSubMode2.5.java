package jp.co.rennetix.archives.superwanwan;

/*
 * Lottery step and saisido calculation, reading state from the main mode
 * object.
 */
public final class DojaSubMode2 {
	public boolean baloon_Purple_Flag;
	public DojaMainMode comVar;

	public int getLotStep() {
		int result = 1;
		// Drawn before the early returns, so every call advances comVar.random once, even when it
		// returns straight away.
		int rnd = Math.abs(comVar.random.nextInt()) % 1024;
		if (comVar.lot_reach == 0 || comVar.lot_reach == 8) {
			return 0;
		}
		if (comVar.lot_reach == 1) {
			if (rnd < 512) {
				result = 0;
			} else {
				result = 1;
			}
			return result;
		}
		// Cleared only after the reach 0, 8 and 1 exits, so those calls leave the flag from the
		// previous call.
		baloon_Purple_Flag = false;
		if (!comVar.lot_atari) {
			if (comVar.lot_reach == 2 || comVar.lot_reach == 4) {
				if (rnd < 305) {
					return result;
				}
				if (rnd < 531) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 636) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 2;
					}
					return 3;
				}
				if (rnd < 799) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 885) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 4;
					}
					return 5;
				}
				if (rnd < 979) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1024) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 7;
					}
					return 8;
				}
				return result;
			}

			if (comVar.lot_reach == 6) {
				if (rnd < 309) {
					return result;
				}
				if (rnd < 544) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 651) {
					if (comVar.lot_reelHosei) {
						return 3;
					}
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 816) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 905) {
					if (comVar.lot_reelHosei) {
						return 5;
					}
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 984) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1024) {
					if (comVar.lot_reelHosei) {
						return 8;
					}
					baloon_Purple_Flag = true;
					return 7;
				}
			}
		}
		if (comVar.lot_atari) {
			if (comVar.lot_reach == 2 || comVar.lot_reach == 4
					|| comVar.lot_reach == 3 || comVar.lot_reach == 5) {
				if (rnd < 76) {
					return result;
				}
				if (rnd < 144) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 186) {
					return 3;
				}
				if (rnd < 288) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 332) {
					return 5;
				}
				if (rnd < 780) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1004) {
					return 8;
				}
				// Steps 6 and 9 exist only for reach 3 or 5, so reach 2 or 4 with rnd 1004 to 1023
				// (20 in 1024) gets the default step 1.
				if (rnd < 1014 && (comVar.lot_reach == 3 || comVar.lot_reach == 5)) {
					return 6;
				}
				if (rnd < 1024 && (comVar.lot_reach == 3 || comVar.lot_reach == 5)) {
					baloon_Purple_Flag = true;
					return 9;
				}
				// Remaining values keep the default step
				return result;
			} else if (comVar.lot_reach == 6
					|| comVar.lot_reach == 7 && comVar.atariPict % 2 == 0
					&& comVar.lot_saichuFlg == 0) {
				if (rnd < 86) {
					return result;
				}
				if (rnd < 149) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 186) {
					return 3;
				}
				if (rnd < 283) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 328) {
					return 5;
				}
				if (rnd < 776) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1002) {
					return 8;
				}
				if (rnd < 1013 && comVar.lot_reach == 7) {
					return 6;
				}
				if (rnd < 1024 && comVar.lot_reach == 7) {
					baloon_Purple_Flag = true;
					return 9;
				}
				// Remaining values keep the default step
				return result;
			}
		}
		// Reached for a miss with reach 3, 5 or 7, and for a hit with a reach outside both groups.
		return 0;
	}

	public int getLotSaisido() {
		int result = 4;
		int ret = 0;
		if (!comVar.lot_atari) {
			return 0;
		}
		if (comVar.kakuJitan == 1 && comVar.lot_saichuFlg == 2) {
			return 0;
		}
		// A lucky draw on a single reach keeps the default value
		if (comVar.lot_reach == 1
				&& (comVar.lot_SorW == 1 && comVar.lot_kakuhenFlg
						&& comVar.lot_saichuFlg == 0
						|| comVar.kakuJitan == 1 && comVar.lot_kakuhenFlg
						|| comVar.kakuJitan != 1 && comVar.lot_SorW == 0)
				&& (comVar.lot_SorW == 0
						&& Math.abs(comVar.random.nextInt()) % 199 < 27
						|| comVar.lot_SorW == 1
						&& Math.abs(comVar.random.nextInt()) % 199 < 62)) {
			return result;
		}
		if (!comVar.lot_kakuhenFlg && comVar.kakuJitan == 1) {
			return 0;
		}
		// Drawn before the reach check, so it is used up even when the result is 0.
		int rnd = Math.abs(comVar.random.nextInt()) % 241;
		ret = 0;
		if (comVar.lot_reach < 2 || comVar.lot_reach > 7) {
			return ret;
		}
		// Out of 241, values 0 to 11 give 1 (12 values), 12 to 17 give 2 (6), and 18 to 23 give 3
		// (6).
		if (rnd < 12) {
			return 1;
		}
		if (rnd < 18) {
			return 2;
		}
		ret = 0;
		if (rnd < 24) {
			return 3;
		}
		return ret;
	}
}
