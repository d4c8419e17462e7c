package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

/**
 * Per-tick state of the stage animation sets. Each set runs actions keyed to m_animeEndCount and
 * reads and writes the shared lottery state in comVar.
 */
public final class DojaSubMode2 {
	public int[] m_animeCount;
	public int[] m_animeMotion;

	public final int[][] stopLine; // ラインの停止玉の位置

	public Bitmap[] images;		// ゲームで使用する画像。
	public int lot_step;		// 駒抽選ステップ

	public int m_animeEndCount;	// アニメの終了カウント
	public int m_nowAnimeSet;
	public int m_animeReachChar;
	public int m_animeReachCharCount;
	public int m_animeReachCharMotion;

	public boolean baloonSoundFlag;
	public boolean baloonSound2Flag;
	public boolean demoFlg;
	public boolean baloon_Purple_Flag;

	public int[][] OBJECT;

	public int[] ANIMESET_END;	// 各セットの終了カウント
	public int[][][] ANIMESET_SOUND;

	public DojaMainMode comVar;

	/**
 	 * 各パーツの状態を設定(2)
 	 */
	public void controlAnime(){
		//　ステージアニメ
		if(m_nowAnimeSet != 65535){
			// With m_nowAnimeSet at 65535 nothing below runs, so neither the count nor the sound
			// changes.
			switch(m_nowAnimeSet){
			case 1:
				// Every second tick the value advances by 70 and wraps at 210, so one starting at
				// 0 cycles 0, 70, 140. Objects 323 to 330 copy it to stay in step.
				if(m_animeEndCount % 2 == 0){
					OBJECT[322][1] += 70;
					OBJECT[322][1] = OBJECT[322][1] % 210;

					OBJECT[323][1] = OBJECT[324][1] = OBJECT[325][1] = OBJECT[326][1] = OBJECT[322][1];
					OBJECT[327][1] = OBJECT[328][1] = OBJECT[329][1] = OBJECT[330][1] = OBJECT[322][1];
				}
				break;
			case 3:
				if(m_animeEndCount == 80 && !comVar.lot_atari){
					setAction(0, 0);
					setAction(0, 1);
					comVar.hartStopFlg = true;
				}
				// Tick 75 acts only when tokakuAnimeFlg is set; tick 80 acts only without a hit
				// and also sets hartStopFlg.
				if(m_animeEndCount == 75 && comVar.tokakuAnimeFlg){
					setAction(0, 0);
					setAction(0, 1);
				}
				break;
			case 4:
				if(lot_step >= 1){
					if(m_animeEndCount == 5){
						setAnime(10, 52);
						setAnime(11, 53);
						setAnime(12, 54);
						setAnime(13, 55);
					}
				}
				if(lot_step >= 2){
					if(m_animeEndCount == 85){
						baloonSoundFlag = true;
						if(lot_step == 6){
							setAnime(3, 189);
						}
						else{
							if(baloon_Purple_Flag){
								setAnime(3, 187);
							}
							else{
								setAnime(3, 188);
							}
						}
					}
					if(m_animeEndCount == 100 && lot_step == 6){
						baloonSound2Flag = true;
					}
				}

				if(m_animeEndCount == 52){
					if(!demoFlg){
						comVar.n_reach++;
					}
					//　パトランプアニメ
					setLampAnime(2);
					if(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 3 || comVar.lot_reach == 5){
						if(comVar.lot_reach == 2 || comVar.lot_reach == 3){
							images[20] = loadImage(20, null, 0);
							loadImageScene(11);
							if(comVar.lot_reach == 3){
								loadImageScene(4);
							}
						}
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							images[23] = loadImage(23, null, 0);
							loadImageScene(12);
							if(comVar.lot_reach == 5){
								loadImageScene(5);
							}
						}
					}
					if(comVar.lot_reach == 6 || comVar.lot_reach == 7){
						if(comVar.lot_reach == 6){
							loadImageScene(6);
						}
						if(comVar.lot_reach == 7){
							loadImageScene(7);
						}
					}
				}
				if(m_animeEndCount == 60 && lot_step >= 1){
					setAction(2, 0);
				}
				if(m_animeEndCount == 107 && lot_step >= 1){
					setAction(14, 0);
				}
				if(comVar.tokakuAnimeFlg && m_animeEndCount == 237){
					setLampAnime(13);
					loadImageScene(8);
					setAnime(6, 94);
					setAnime(10, 65535);
				}
				break;
			case 5:
				if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 32 && comVar.lot_saisido != 4) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 8:
				if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 12) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 9:
				if(lot_step >= 7 && lot_step <= 9){
					if(lot_step == 7 || lot_step == 8){
						if(m_animeEndCount == 5){
							setAnime(4, 57);
						}
					}
					if(lot_step == 9){
						if(m_animeEndCount == 5){
							setAnime(4, 58);
						}
					}
					if(m_animeEndCount % 2 == 0){
						//小マス
						OBJECT[30][1] ^= 0x0007 + 0x0010;

						OBJECT[31][1] = OBJECT[32][1] = OBJECT[34][1] = OBJECT[30][1];
						OBJECT[35][1] = OBJECT[36][1] = OBJECT[37][1] = OBJECT[33][1] = OBJECT[30][1];
					}
				}

				if(m_animeEndCount == 19){
					if(comVar.lot_SorW == 0){
						if(comVar.lot_atari){
							if(comVar.lot_line == 1){
								if(comVar.lot_4Flg){
									setLinePict(1, -3);
								}
								if(!comVar.lot_4Flg){
									setLinePict(1, 1);
								}
							}
							else{
								if(comVar.lot_4Flg){
									setLinePict(1, -4);
								}
								if(!comVar.lot_4Flg){
									setLinePict(1, 0);
								}
							}
						}
						else{
							if(comVar.lot_4Flg){
								setLinePict(1, -4);
							}
							if(!comVar.lot_4Flg){
								setLinePict(1, 0);
							}
						}
						if(comVar.lot_atari){
							// On a hit the middle stop position is the stopLine entry with its low
							// bit flipped.
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 0x01;
						}
						if(!comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						}
					}
					if(comVar.lot_SorW == 1){
						if(comVar.lot_atari && (comVar.lot_line == 4 || comVar.lot_ura4Flg
							|| (comVar.lot_line == 3 && comVar.stopPict[0%3] == 0))){
							if(comVar.lot_4Flg){
								setLinePict(1, -3);
							}
							if(!comVar.lot_4Flg){
								if(comVar.lot_line == 3 && comVar.stopPict[0%3] == 0){
									setLinePict(1, -1);
								}
								else{
									setLinePict(1, 1);
								}
							}
						}
						else{
							if(comVar.lot_4Flg){
								if(comVar.stopPict[0%3] == 3){
									setLinePict(1, -3);
								}
								else{
									setLinePict(1, -4);
								}
							}
							if(!comVar.lot_4Flg){
								setLinePict(1, 0);
							}
						}
						if(comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 0x01;
						}
						if(!comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						}
					}
				}

				if((comVar.lot_reach == 2 || comVar.lot_reach == 3)){
					if(m_animeEndCount == 25){
						setAction(5, 1);
					}
				}

				if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
					if(m_animeEndCount == 25){
						setAction(8, 0);
						setAction(9, 1);
						setAction(10, 2);
						setAnime(7, 71);
						setAnime(9, 72);
					}
				}
				if(comVar.lot_reach == 3){
					if(m_animeEndCount == 35){
						setAction(1, 1);
						setAction(7, 2);
					}
				}
				break;
			case 10:
				if(comVar.lot_reach == 6){
					if(comVar.kakuJitan == 1 && comVar.stopPict[0] != 0){
						// Reads as (even stopPict[0] or lot_ura4Flg) at count 40, or odd
						// stopPict[0] at count 80.
						if(((comVar.stopPict[0] % 2 == 0) || comVar.lot_ura4Flg) && m_animeEndCount == 40
							|| (comVar.stopPict[0] % 2 != 0) && m_animeEndCount == 80){
							images[93] = loadImage(93, null, 0);
							setAnime(6, 191);
						}
					}
				}
				break;
			case 11:
			case 17:
				// Set 17 takes this branch whatever lot_saichuFlg is. The trigger tick is 12, or
				// 20 when lot_reach is 3; at that tick exactly one of this block and the next one
				// runs.
				if (((comVar.lot_saichuFlg != 1 || m_nowAnimeSet == 17) && (((m_animeEndCount == 12) && comVar.lot_reach != 3) || ((m_animeEndCount == 20) && comVar.lot_reach == 3)))) {
					setAction(0, 1);
					setAction(0, 0);
					setAction(0, 2);
					comVar.hartStopFlg = true;
				}
				if (comVar.lot_saichuFlg == 1 && m_nowAnimeSet != 17 && (((m_animeEndCount == 12) && comVar.lot_reach != 3) || ((m_animeEndCount == 20) && comVar.lot_reach == 3))) {
					setAction(1, 1);
					setAction(14, 0);
					setAction(0, 2);
				}
				break;
			case 15:
		  		if(m_animeEndCount == 45){
					comVar.bg_imgID = 33;
					comVar.bg_spfHalf = false;
					comVar.bg_spd = 4;
					comVar.bg_x = 0;
					comVar.bg_x2 = 0;
					comVar.bg_w = 140;
					setAnime(6, 65535);
					setAnime(0, 65535);
					setAnime(1, 65535);
					setAnime(2, 65535);
		  		}
		  		else if(m_animeEndCount == 84){
					comVar.bg_imgID = 16;
					comVar.bg_spfHalf = true;
					comVar.bg_spd = 1;
					comVar.bg_x = 0;
					comVar.bg_x2 = 0;
					comVar.bg_w = 240;
					setAnime(6, m_animeReachChar);
					// Assigned after setAnime(6, ...) so the saved motion and count are the values
					// left in place.
					m_animeMotion[6] = m_animeReachCharMotion;
					m_animeCount[6] = m_animeReachCharCount;
					if((comVar.lot_reach == 1 && !comVar.tokakuAnimeFlg)
						|| comVar.lot_reach == 4 || comVar.lot_reach == 8){
						setAnime(1, 145);
						setAnime(2, 146);
						setAnime(0, 167);
					}
		  		}
				// Stop pictures are set at count 44, one tick before the background switch at 45.
				if(m_animeEndCount == 44){
					int pict1, pict2, pict3;
					if(comVar.lot_line == 0){
						// Adding 9 or 10 before the modulo keeps results non-negative for small
						// atariPict. stopPict[0] and [2] wrap in 0..8, stopPict[1] in 0..9. With
						// lot_line 0 and atariPict 1 this gives 8, 4, 3.
						pict1 = (comVar.atariPict - 2 + 9) % 9;
						pict2 = (comVar.atariPict + 3 + 10) % 10;
						pict3 = (comVar.atariPict + 2 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else if(comVar.lot_line == 3){
						pict1 = (comVar.atariPict - 2 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 1 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else if(comVar.lot_line == 4){
						pict1 = (comVar.atariPict - 1 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 2 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else{
						pict1 = (comVar.atariPict - 1 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 1 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
				}

				if(m_animeEndCount == 84){
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 18:
				// Count 0 is the first tick of the set, so these actions run once as set 18
				// starts.
				if(m_animeEndCount == 0){
					setAction(12, 1);
					setAction(12, 0);
					loadImageScene(10);
				}
				if(m_animeEndCount == 30){
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				if(m_animeEndCount == 54 && comVar.lot_saichuFlg != 1){
					setAction(11, 1);
					setAction(11, 0);
				}
				if(m_animeEndCount == 54 && comVar.lot_saichuFlg == 1){
					setAction(1, 1);
					setAction(1, 0);
				}
				break;
			case 20:
	  			if(m_animeEndCount == 28){
					comVar.lot_line = 1;
					comVar.stopPict[0] = 1;
					comVar.stopPict[1] = 5;
					comVar.stopPict[2] = 1;
					comVar.stopLineMain[0] = 1;
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
	  			}
				break;
			case 21:
				if(m_animeEndCount == 10){
					setAction(1, 0);
					setAction(1, 1);
					setAction(13, 2);
				}
				if(m_animeEndCount == 30){
					if(comVar.kakuJitan != 1){
						setAction(12, 0);
						setAction(12, 1);
					}
					setAction(0, 2);
				}
				if(m_animeEndCount == 160){
					setAction(0, 0);
					setAction(0, 1);
					images[16] = loadImage(16, paletteData[1], 0);
					setAnime(6, 65535);
				}
				if(m_animeEndCount == 44){
					setLampAnime(16);
				}
				break;
			default:
				break;
			}
			sigusaControl();
			//　アニメを次のセットへ進めるかチェック
			if(ANIMESET_END[m_nowAnimeSet] != 0){
				if(m_animeEndCount >= ANIMESET_END[m_nowAnimeSet] - 1){
					go2NextAnimeSet();
				}
				else{
					m_animeEndCount++;
				}
			}
			else{
				m_animeEndCount++;
			}
			if(!demoFlg){
				switchAnime();
			}
			else{
				switchAnimeDemo();
			}
			// Sound entries are matched against the count after it was advanced, or after
			// go2NextAnimeSet ran, not the count the actions above used on this tick.
			controlAnimeSound();
		}
	}

	public void switchAnime(){
		// A new spin starts only in sets 0, 1 or 22, with reelSection at 0 and at least one held
		// entry in n_horyuu.
		if((m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22)
			&& comVar.reelSection == 0 && comVar.n_horyuu > 0){
			if(comVar.kakuJitan == 2){
				// Post-increment compares the old value, so this runs on the call that finds 100.
				// The -255 set inside replaces the incremented value.
				if(comVar.n_jikan++ == 100){
					comVar.kakuJitan = 0;	// 確変も終了
					images[16] = loadImage(16, null, 0);
					comVar.n_renzokukakuhen = 0;
					comVar.n_purernekaku = 0;
					comVar.n_jikan = -255;
					comVar.seStopFlg = false;
					comVar.detagraphRenEndInit();
				}
			}
			getLot();

			comVar.n_horyuu--;
			// Checked before n_kaiten grows, so n_hamari rises by one per spin only while it is
			// below n_kaiten and never passes it.
			if(comVar.n_kaiten > comVar.n_hamari){
				comVar.n_hamari++;
			}
			comVar.n_kaiten++;
			comVar.n_soukaiten++;

			comVar.reelSection = 1;
			if(comVar.lot_reach == 9){
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}
			else{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			System.gc();
		}
	}

	/** アニメーション専用の効果音を鳴らす
	 */
	public void controlAnimeSound(){
		int tmpSound, tmp;

		if(m_nowAnimeSet != 65535){
			for(int i=0; i<ANIMESET_SOUND[m_nowAnimeSet].length; i++){
				tmpSound = ANIMESET_SOUND[m_nowAnimeSet][i][0];
				// 0xff in the sound column or -1 in the count column ends the table; entries after
				// it are never read.
				if(tmpSound == 0xff){
					return;
				}
				tmp = ANIMESET_SOUND[m_nowAnimeSet][i][1];
				if(tmp == -1){
					return;
				}
				if(tmp == m_animeEndCount){
					// Sound 0 stands for the current kakuJitan value, or 52 when lot_sound is 4.
					// The remaps below run in order, so a value produced by one check is tested
					// again by the later ones.
					if(tmpSound == 0){
						tmpSound = comVar.kakuJitan;
						if(comVar.lot_sound == 4){
							tmpSound = 52;
						}
					}
					if(tmpSound == 6 && comVar.lot_sound == 4){
						tmpSound = 7;
					}
					if(tmpSound == 0x04 && (comVar.lot_SorW == 1
						|| comVar.lot_SorW == 3)){
						tmpSound = 0x05;
					}
					// Each return drops this sound and also skips every later table entry on this
					// tick. Entries that pass all checks overwrite nextSound, so the last matching
					// one wins.
					if(tmpSound == 44){
						return;
					}
					if(!comVar.tokakuAnimeFlg){
						if(tmpSound == 48 || tmpSound == 46){
							return;
						}
					}
					else{
						if(tmpSound == 30 && comVar.kakuJitan == 1){
							tmpSound = 31;
						}
					}
					if(tmpSound == 18){
						if(comVar.lot_reach == 2 || comVar.lot_reach == 3){
							tmpSound = 0x09;
						}
						else if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							tmpSound = 0x0f;
						}
					}
					if(tmpSound == 19){
						if(comVar.lot_reach == 2){
							tmpSound = 0x0a;
						}
						else if(comVar.lot_reach == 3){
							tmpSound = 0x0d;
						}
						else if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							tmpSound = 0x10;
						}
					}
					if(tmpSound == 0x0c){
						if(comVar.lot_reach != 3){
							return;
						}
					}
					if(tmpSound == 0x14){
						if(comVar.lot_reach == 4){
							tmpSound = 0x2d;
						}
						else if(comVar.lot_reach == 6 || comVar.lot_reach == 7){
							tmpSound = 0x14;
						}
						else{
							return;
						}
					}
					if(tmpSound == 0x17){
						if(comVar.lot_atari){
							if(comVar.lot_reach == 2){
								tmpSound = 0x0b;
							}
							else if(comVar.lot_reach == 3){
								tmpSound = 0x0e;
							}
							else if(comVar.lot_reach == 5){
								tmpSound = 0x11;
							}
							else if(comVar.lot_reach == 6){
								if(m_nowAnimeSet == 11 && comVar.lot_saichuFlg == 1){
									tmpSound = 0x16;
								}
								else{
									if(comVar.lot_atari && comVar.kakuJitan == 1
										&& (comVar.atariPict % 2 != 0)){
										tmpSound = 49;
									}
									else{
										tmpSound = 0x17;
									}
								}
							}
							else if(comVar.lot_reach == 7){
								tmpSound = 0x18;
							}
							else{
								return;
							}
						}
						else{
							return;
						}
					}
					if(tmpSound == 38 && comVar.atariPict % 2 == 0){
						tmpSound = 0x27;
					}
					if(tmpSound == 40 && comVar.atariPict % 2 == 0 && comVar.lot_saichuFlg != 2){
						tmpSound = 0x29;
					}
					if((tmpSound == 42)){
						if(comVar.lot_saichuFlg != 2){
							return;
						}
					}
					comVar.nextSound = tmpSound;
					comVar.soundChangeFlg = true;
				}
			}
		}
	}
}
