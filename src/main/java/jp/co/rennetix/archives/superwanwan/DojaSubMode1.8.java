/*
 * Plays table-driven animations in parallel slots, with each slot indexed by the int passed as
 * array. doAnime advances one slot per call: it adds this motion's movement steps to shared field
 * offsets, and once the motion's frame count is reached it moves to the next motion. After the
 * last motion, the slot either loops, with offsets reset by initField, or chains through
 * go2NextAnime to an entry of ANIME_NEXT whose flag matches m_AnimeNextFlag. setAnimeSet starts a
 * whole set: it first rewrites ANIMESET_END entries from the lottery state in comVar, then starts
 * each slot that animeSetFlg allows. go2NextAnimeSet picks the next set from ANIMESET_NEXT by
 * matching m_AnimeSetNextFlag.
 */
package jp.co.rennetix.archives.superwanwan;

public final class DojaSubMode1 {
	/**
	 * Number of movement fields doAnime updates on every call, so m_animeMov and each ANIME_MOV
	 * row need at least this many entries.
	 */
	public int ANIME_MOV_MAX_NUM;

	/**
	 * Per-set values indexed by set id; setAnimeSet overwrites several of them just before that
	 * set starts.
	 */
	public int[]					ANIMESET_END;
public DojaMainMode comVar;

	/**
	 * ANIMESET[set][slot][0][0] is the first animation id that setAnimeSet gives each slot.
	 */
	public int[][][][]				ANIMESET;
	/**
	 * Each entry holds a next animation id and the flag that selects it; entries whose id is
	 * 0xffff are skipped.
	 */
	public int[][][]				ANIME_NEXT;
	public int[][][]				ANIMESET_NEXT;
	public int[][][]				ANIME_MOV;

	public int[]					ANIME_ROOP;
	/**
	 * ANIME[anime][motion] holds the object set id at index 0, the frame count at index 3 (0 means
	 * the motion never ends) and the ANIME_MOV row at index 4.
	 */
	public int[][][]				ANIME;
	/**
	 * Index 3 of each object entry is the m_animeMov field it moves; 0xff means it moves none.
	 */
	public int[][][]				OBJSET;
	public int[][][]				ANIMESET_SOUND;

	public int[]					m_animeMotion;
	public int[]					m_animeCount;
	/**
	 * Current animation id per slot; doAnime leaves a slot untouched while this is 255.
	 */
	public int[]					m_animeStatus;
	public boolean[]				m_animeFin;
	public boolean[]				m_motionFin;
	public int[]					m_animeRoopCount;
	public int[]					m_animeMotionBak;
	public int[]					m_animeCountBak;
	/**
	 * Accumulated x and y offsets per movement field, shared by every slot.
	 */
	public int[][]					m_animeMov;
	/**
	 * Reset to 0 by setAnimeSet; doAnime reads its parity for animation 45.
	 */
	public int						m_animeEndCount;
	public int						m_byokoku;

	public void doAnime(int array) {
		// The backups keep the motion and count from before this tick.
		m_animeMotionBak[array] = m_animeMotion[array];
		m_animeCountBak[array] = m_animeCount[array];
		m_animeCount[array]++;
		m_motionFin[array] = false;
		m_animeFin[array] = false;
		if(m_animeStatus[array] != 255) {
			int mov = ANIME[m_animeStatus[array]][m_animeMotion[array]][4];
			// For animation 45, the first field's x step is written into the shared table as 0 on
			// even m_animeEndCount and -1 on odd, so the change stays in the table.
			if(m_animeStatus[array]==45) {
				ANIME_MOV[mov][0][0]=-1;
				if(m_animeEndCount%2==0) {
					ANIME_MOV[mov][0][0]=0;
				}
			}
			for(int n = 0; n < ANIME_MOV_MAX_NUM; n++) {
				if(n==4 && m_animeStatus[array] == 59 && 
						(m_animeMotion[array] >=7 && m_animeMotion[array] <=9)) {
					int hosei=14;
					if(comVar.lot_line==1 || comVar.lot_line==13 || comVar.lot_line==14) {
						hosei=-7;
					} else if(comVar.lot_line==0 || comVar.lot_line==15 || comVar.lot_line==17) {
						hosei=-14;
					}
					m_animeMov[n][0] += hosei;
					m_animeMov[n][1] += ANIME_MOV[mov][n][1];
				} else {
					m_animeMov[n][0] += ANIME_MOV[mov][n][0];
					m_animeMov[n][1] += ANIME_MOV[mov][n][1];
				}
			}
			// With a frame count of 3, the third call ends the motion, resets the count to 0 and
			// moves to the next motion.
			if(ANIME[m_animeStatus[array]][m_animeMotion[array]][3]!=0 && 
				ANIME[m_animeStatus[array]][m_animeMotion[array]][3] <=m_animeCount[array]) {
				m_motionFin[array] = true;
				m_animeCount[array]=0;
				m_animeMotion[array]++;
				if(ANIME[m_animeStatus[array]].length<=m_animeMotion[array]) {
					m_animeFin[array] = true;
					m_animeRoopCount[array]++;
					// A loop limit of 0 makes the animation repeat forever; with a limit of 2, the
					// first pass loops and the second pass chains to the next animation.
					if(ANIME_ROOP[m_animeStatus[array]]!=0 &&
							(ANIME_ROOP[m_animeStatus[array]]==0 || 
							m_animeRoopCount[array]>=ANIME_ROOP[m_animeStatus[array]])) {
						go2NextAnime(array);
						return;
					}
					// On a loop, offsets are zeroed again unless initField exempts this animation.
					initField(m_animeStatus[array]);
					m_animeMotion[array] = 0;
				}
			}
		}
	}
	
	public void go2NextAnime(int array) {
		int next = 0xffff;
		
		// Called before the search, so any flag change it makes already applies to this choice.
		changeAnimeFlag(m_animeStatus[array]);
		for(int i= 0; i < ANIME_NEXT[m_animeStatus[array]].length; i++) {
			int id = ANIME_NEXT[m_animeStatus[array]][i][0];
			if(id!=0xffff) {
				int flag= ANIME_NEXT[m_animeStatus[array]][i][1];
				if(m_AnimeNextFlag == flag) {
					next = id;
					break;
				}
			}
		}
		// If no entry matches, the slot gets 0xffff.
		setAnime(array, next);
	}

	public void go2NextAnimeSet() {
		int next=0xffff;
		
		// Some sets clear resources on the way out, before the next set is chosen by the first
		// entry whose flag matches.
		if((m_nowAnimeSet==11 || m_nowAnimeSet==17) && comVar.lot_atari ==false) {
			clearimageReach();
		}
		if(m_nowAnimeSet == 21) {
			clearImageScene(8);
			System.gc();
			stopBGM();
			// Outside demo play, leaving set 21 also sets the comVar values before datagrafStart
			// and datagrafEnd run.
			if(!demoFlg) {
				comVar.kakuJitan=1;
				comVar.seStopFlg=false;
				comVar.atariPict=10;
				datagrafStart();
				datagrafEnd();
			}
		}
		if(m_nowAnimeSet == 25) {
			clearimage(83);
		}
		for(int i= 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++) {
			int id = ANIMESET_NEXT[m_nowAnimeSet][i][0];
			if(id!=0xffff) {
				int flag= ANIMESET_NEXT[m_nowAnimeSet][i][1];
				if(m_AnimeSetNextFlag == flag) {
					next = id;
					break;
				}
			}
		}
		setAnimeSet(next);
	}
	
	public void initField(int anime) {
		if((anime>=60 &&
				anime<=63) || 
				(anime>=74 &&
						anime<=75) || 
				anime == 172 || 
				anime == 178 || 
				anime ==173 || 
				anime ==174 || 
				anime ==175 || 
				anime ==45) {
			// これらのアニメは移動量を初期化しない
		} else {
			// Zeroes every field named by any object of any motion of this animation, so a
			// restarted animation begins from offset 0.
			int animeNum = ANIME[anime].length;
			for(int i=0; i <animeNum; i++) {
				int set=ANIME[anime][i][0];
				int setNum = OBJSET[set].length;
				for(int k=0; k <setNum; k++) {
					int field= OBJSET[set][k][3];
					if(field != 0xff) {
						m_animeMov[field][0]=0;
						m_animeMov[field][1]=0;
					}
				}
			}
		}
	}

	public void setAnime(int array, int id) {
		
		// 0xffff skips the offset reset but is still stored as the slot's status.
		if(id!=0xffff) {
			initField(id);
		}
		m_animeStatus[array] = id;
		m_animeMotion[array] = 0;
		m_animeCount[array] = 0;
		m_animeRoopCount[array] = 0;
	}
	public void setAnimeSet(int id) {
		// アニメセットが開始時に条件によって終了フレームがかわる処理
		switch(id) {
			case 2:
				// 80 by default; 20 when kakuJitan is 0 and n_horyuu is at least 2; 4 when
				// kakuJitan is nonzero and n_horyuu is at least 1.
				ANIMESET_END[2]=80;
				if(comVar.kakuJitan==0) {
					if(comVar.n_horyuu >= 2) {
						ANIMESET_END[2]=20;
					}
				} else {
					if(comVar.n_horyuu >= 1) {
						ANIMESET_END[2]=4;
					}
				}
			break;
			case 3:
				comVar.reelSection=0;
			break;
			
			case 4: {
				int[] 				ANIMESET_NORMAL_STOPKAKU_END	= {	 30, 40, 50, 60, 70, 80, 90, 0, 10, 20};
				if(comVar.lot_reach==1) {
					if((comVar.lot_atari && comVar.lot_saisido==4)) {
						// n_saisidoHosei is 0 to 9 and _rnd is 0 to 240. Below 133 sets zurasi to
						// 1; below 19 the digit becomes atariPict-1, wrapping so that 0 gives 9;
						// from 19 to 36 it becomes atariPict.
						comVar.n_saisidoHosei = Math.abs(comVar.random.nextInt())%10;
						int _rnd = Math.abs(comVar.random.nextInt())%241;
						comVar.n_saisidoZurasi =0;
						if(_rnd<133) {
							comVar.n_saisidoZurasi =1;
							if(_rnd<19) {
								comVar.n_saisidoHosei= (comVar.atariPict -1 +10)%10;
							} else if(_rnd<37) {
								comVar.n_saisidoHosei= comVar.atariPict;
							}
						}
						if(comVar.n_saisidoZurasi==0 &&
									(comVar.n_saisidoHosei==comVar.stopPict[0]|| 
									comVar.atariPict==comVar.n_saisidoHosei || 
									comVar.atariPict==3 || 
									comVar.atariPict==9)) {
							// A non-shifted digit that collides is moved two steps past atariPict,
							// so atariPict 8 gives 0.
							comVar.n_saisidoHosei= (comVar.atariPict + 2 +10)%10;
						}
						// Base 127 plus the table value; for example, digit 3 gives 127+60=187.
						ANIMESET_END[4]=122+5 + ANIMESET_NORMAL_STOPKAKU_END[(comVar.n_saisidoHosei)%10];
					} else {
						// 通常時
						ANIMESET_END[4]=122+5 + ANIMESET_NORMAL_STOPKAKU_END[(comVar.atariPict)%10];

					}

					if(comVar.lot_atari) {
						if(comVar.lot_line==0) {
							ANIMESET_END[4]+=5;
						}
						if(comVar.lot_line==2) {
							ANIMESET_END[4]-=5;
						}
						if(comVar.lot_saisido==4) {
							if(comVar.n_saisidoZurasi==0) {
								if(comVar.n_saisidoHosei>=comVar.atariPict) {
									// With atariPict 2 and n_saisidoHosei 5 this gives
									// (10-3)*8=56; when the digit is lower, the result is
									// |difference|*8.
									ANIMESET_END[6]=(10-((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei)))*8;
								} else {
									ANIMESET_END[6]=((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei))*8;
								}
							} else {
								ANIMESET_END[4]+=5;
								if(comVar.n_saisidoHosei>=comVar.atariPict) {
									// With atariPict 2 and n_saisidoHosei 5 this gives
									// (9-3)*8+4=52; if atariPict is higher by 1 the result is 4,
									// and if higher by 3 it is (3-1)*8+4=20.
									ANIMESET_END[7]=(9-((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei)))*8+4;
								} else {
									if((comVar.atariPict-comVar.n_saisidoHosei)==1) {
										ANIMESET_END[7]=4;
									} else {
										ANIMESET_END[7]=(((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei))-1)*8+4;
									}
								}
							}
						}
					} else {
						if(comVar.lot_line==12 || comVar.lot_line==13) {
							ANIMESET_END[4]-=5;
						}
						if(comVar.lot_line==11 || comVar.lot_line==14 || comVar.lot_line==0 || comVar.lot_line==2) {
							ANIMESET_END[4]+=5;
						}
						if(comVar.lot_line==1 || comVar.lot_line==3 || comVar.lot_line==4 || comVar.lot_line==17 || comVar.lot_line==18) {
							ANIMESET_END[4]+=10;
						}
						if((comVar.lot_line==17 && comVar.atariPict==6) || (comVar.lot_line==18 && comVar.atariPict==6) || (comVar.lot_line==1 && comVar.atariPict==6) || (comVar.lot_line==3 && comVar.atariPict==6) ||(comVar.lot_line==4 && comVar.atariPict==6)) {
							ANIMESET_END[4]-=100;
						}
					}
				}
				// These overrides run last: reach 2 to 7 fixes the value at 122, and
				// tokakuAnimeFlg replaces even that with 317.
				if(comVar.lot_reach>=2 && comVar.lot_reach<=7) {
					ANIMESET_END[4]=122;
				}
				if(comVar.tokakuAnimeFlg) {
					ANIMESET_END[4]=317;
				}
			}
			break;
			
			case 9:
				((ANIMESET_SOUND[9][1][1])) = 35;
				if(comVar.lot_reach==2) {
					((ANIMESET_SOUND[9][1][1])) = 45;
				}
				ANIMESET_END[9] = 85;
				if(comVar.lot_4Flg) {
					if(comVar.stopPict[0]==3 && comVar.lot_SorW==1) {
						ANIMESET_END[9] = 115;
					} else {
						ANIMESET_END[9] = 125;
					}
				}
			break;
			case 10: {
				// Starts at 60; the miss rules and the hit rules each adjust it, and the result is
				// stored only at the end.
				int tmpNum = 60;
				if(comVar.lot_atari==false) {				// ハズレ
					if(comVar.lot_SorW==0) {
						if(comVar.lot_line==15 || comVar.lot_line==16 || comVar.lot_line==13) {
							tmpNum -=20;
						} else if(comVar.lot_line==17 || comVar.lot_line==18 || comVar.lot_line==14) {
							tmpNum +=20;
						}
					}
					if(comVar.lot_SorW==1) {
						if(comVar.lot_line == 11 && comVar.stopPict[0]==0) {
							tmpNum +=100;
						} else if(comVar.lot_ura4Flg) {
							tmpNum = 40;
							if(comVar.lot_reelHosei) {
								tmpNum +=40;
							}
						} else {
							if(comVar.lot_line == 11) {
								tmpNum +=20;
							} else if(comVar.lot_line == 12) {
								tmpNum =40;
							}
							if(comVar.lot_reelHosei) {
								tmpNum +=40;
							}
						}
					}
				}
				if(comVar.lot_atari) {
					if(comVar.lot_SorW==1) {
						if(comVar.lot_line == 3 && comVar.stopPict[0]==0) {
							tmpNum +=80;
						} else if(comVar.lot_line == 4 ||
									(comVar.atariPict==9 && (comVar.stopPict[0]==3 || comVar.stopPict[0]==4))) {
							tmpNum =60;
						} else if(comVar.lot_line == 3 ||
							(comVar.stopPict[1]==9 && comVar.stopPict[0]==4)) {
							tmpNum +=40;
						}
					}
					if(comVar.lot_saisido==1) {
						tmpNum -=20;
					} else if(comVar.lot_saisido==2 || comVar.lot_saisido==3) {
						tmpNum +=20;
					}
				}
				ANIMESET_END[10]=tmpNum;
			}
			break;
			
			case 21: 
				ANIMESET_END[21]=200;
			break;

			case 26:
				ANIMESET_END[26]=122+16;
				if(comVar.lot_SorW==1) {
					if(comVar.lot_4Flg) {
						// Reads the saved stopPictBak, not comVar.stopPict.
						if(stopPictBak[0]==3) {
							ANIMESET_END[26]=168;
						} else {
							ANIMESET_END[26]=178;
						}
					}
				}
			break;
				
			case 16:
				if(comVar.stopPict[0]==3 && comVar.lot_line == 3 && comVar.lot_ura4Flg) {
					ANIMESET_END[16]=(4*6);
				} else if(comVar.stopPict[0]==4 && comVar.lot_line == 4 && comVar.lot_ura4Flg) {
					ANIMESET_END[16]=40;
				} else if(comVar.stopPict[0]%2==0 && comVar.lot_line == 4) {
					ANIMESET_END[16]=8;
				} else {
					ANIMESET_END[16]=72;
				}
			break;
			case 20:
				ANIMESET_END[20]=76;
				if(comVar.lot_saichuFlg==1) {
					ANIMESET_END[20]=96;
				}
				comVar.reelSection=0;
			break;
		}
		// Sets 3 and 20 also reset reelSection inside the switch.
		if(id==11 || id==5) {
			comVar.reelSection=0;
		}
		m_nowAnimeSet = id;
		// For 0xffff no slot is started, but the end count reset and the calls below still run
		// with 0xffff.
		if(m_nowAnimeSet != 0xffff) {
			for(int i= 0; i < ANIMESET[id].length; i++) {
				if(animeSetFlg(id, i)) {
					setAnime(i, ANIMESET[id][i][0][0]);
				}
			}
		}
		m_animeEndCount = 0;
	// 条件初期化
		jyokenAnimeSet(id);
	// 停止絵柄データ初期化
		setStopPict(m_nowAnimeSet);
	// 次回用フラグ
		changeAsetFlag(m_nowAnimeSet);
	}
	
	// アニメセット内の各アニメを開始するかどうか
	public boolean animeSetFlg(int id, int num) {
		// Starts true, and each rule below can only clear it, so any single matching rule
		// suppresses the slot.
		boolean _ret = true;
		// While lot_funsui is positive, sets 3 and 4 skip slot 7, and also slot 8 when
		// lot_setFunsui2 is positive.
		if(lot_funsui>0 && (id==4 || id==3)) {
			if(num==7) {
				_ret = false;
			}
			if(num==8 && lot_setFunsui2>0) {
				_ret = false;
			}
		}
		if(id==10 || id==13 || id==14 || id==12) {
			if((	comVar.lot_reach== 2 ||
					comVar.lot_reach== 6 || 
					comVar.lot_reach== 3 ||
					comVar.lot_reach== 5 || 
					comVar.lot_reach== 7) && num==3) {
				_ret = false;
			}
			if((comVar.lot_reach== 4 ||
				comVar.lot_reach== 5) && 
				(num==1 || num==7 || num==4 || num==6)) {
				_ret = false;
			}
			if(comVar.lot_reach==8 || comVar.lot_reach==9) {
				if(num==1 || num==2) {
					_ret = false;
				}
				if(num==3&&comVar.lot_reach== 9) {
					_ret = false;
				}
			}
			// m_byokoku 2 or 3 drops slot 0, and 1 drops slots 8 to 11, only in sets 10, 12, 13
			// and 14.
			if((m_byokoku==2 || m_byokoku==3) && num==0) {
				_ret = false;
			}
			if(m_byokoku==1 && num>=8 && num<=11) {
				_ret = false;
			}
		}
		if(id==11 && comVar.lot_SorW==1 && 
				(comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				comVar.lot_atari && comVar.lot_saichuFlg==1 && num==2) {
			_ret = false;
		}
		if(id==16) {
			if(comVar.lot_reach== 6 && num==3) { 
				_ret = false;
			}
			if((comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
				_ret = false;
			}
		}
		if(id==15 && (comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
			_ret = false;
		}
		if(id==23 && (comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
			_ret = false;
		}
		return _ret;
	}

	/**
	 * Current set id, or 0xffff when go2NextAnimeSet found no matching entry.
	 */
	public int m_nowAnimeSet;
	public int[] stopPictBak;
	public int lot_setFunsui2;
	public int lot_funsui;	
	/**
	 * Compared with the flag column of ANIMESET_NEXT; go2NextAnime does the same with
	 * m_AnimeNextFlag and ANIME_NEXT.
	 */
	public int m_AnimeSetNextFlag;
	public int m_AnimeNextFlag;
	public boolean demoFlg;
}
