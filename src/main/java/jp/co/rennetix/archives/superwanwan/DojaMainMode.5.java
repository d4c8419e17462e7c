package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import java.util.Random;

/*******************************************************************/
/**
	メインモード
*/
/*******************************************************************/
@SuppressWarnings("unused")
public final class DojaMainMode {
	/** 停止絵柄 */
	public int[] stopPict;
	public int atariPict;

	public byte n_horyuu;
	/** 乱数発生器 */
	public Random random;

	public int reelSection;

	public int lot_SorW;
	/** 抽選結果･･･のCall Reach */
	public int lot_callReach;
	/** 抽選結果･･･のSaichu打込み */
	public int lot_saichuFlg;
	/** 抽選結果･･･のLine番号 */
	public int lot_line;
	/** 抽選結果･･･の再度停止回数 */
	public int lot_saisido;
	/** 抽選結果･･･のリール振分け補正 */
	public boolean lot_reelHosei;
	/** 抽選結果を保存 */
	public boolean lot_atari;
	/** 抽選結果･･･の4枚役フラグ */
	public boolean lot_4Flg;
	/** 抽選結果･･･の裏ボーナス4枚役フラグ */
	public boolean lot_ura4Flg;
	public int lot_reach;

	/** 補正率 */
	public int ratio;
	/** 補正率2 */
	public int ratio2;

	public int kakuJitan;

	public int n_saisidoHosei;
	/** リールすべらし */
	public int n_saisidoZurasi;

	/** アニメーションセット番号 */
	public int m_nowAnimeSet;

	public int m_AnimeNextFlag;

	public int[][][] ANIME;
	public int[][][] ANIME_MOV;

	public int m_animeReachChar;

	public int m_animeReachCharMotion;

	public int m_animeReachCharCount;

	public int[] m_animeMotionBak;

	public int[] m_animeCountBak;

	public int[][][] ANIMESET_SOUND;
	public int[][][][] ANIMESET;

	public int[] m_animeMotion;

	public int[] m_animeCount;

	public int m_animeEndCount;

	public int[] ANIMESET_END;

	public int[][][] OBJSET;

	public Bitmap[] images;

	public final int[][] paletteData;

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
		int nowAnimeHolder = m_nowAnimeSet;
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

	public boolean tokakuAnimeFlg;
	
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
}
