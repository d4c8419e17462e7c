package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

//ショット・ゲーム進行中
public final class DojaSubMode2 {
	// 親クラス
	public DojaMainMode comVar;

    public Bitmap images[];
    
    public int iuv[][];

    // ランプアニメ
    public byte lmp_acnt;
    public byte lmp_aidx;
    public byte lmp_ano;
    public byte lmp_dataanime[][];
    public byte lmp_patern;

    public int m_animeEndCount;
    public int m_nowAnimeSet;
    
    //shotBall
    //モチタマがあるときに玉を打ち出す
    public void shotBall(int power) {
    	//各ランクに応じたアタリハズレの数値
    	int nkaku[] = { 9, 8, 6, 4, 2, 0 };
    	int ipp, min, max, nyuusyou;
    	//モチタマがあるかフラグ
    	if (comVar.n_motitama > 0) {
    		// power is 0..255 (handlePower clamps it), so this maps it onto a row of ball_patern
    		// from 0 to length-1. With 16 rows and power 200: 16*200 = 3200, >>8 = 12.
    		ipp = (comVar.ball_patern.length * power) >> 8;
    		//当たり判断
    		if (Math.abs(comVar.random.nextInt()) % ((comVar.ball_patern[ipp][4]) + nkaku[comVar.n_rank]) == 0) {
    			nyuusyou = 1;
    		} else {
    			nyuusyou = 0;
    		}
    		
    		//ハズレの場合と当たりの場合で軌道の範囲を選ぶ
    		if (nyuusyou == 0) {
    			min = comVar.ball_patern[ipp][0];
    			max = comVar.ball_patern[ipp][1];
    		} else {
    			min = comVar.ball_patern[ipp][2];
    			max = comVar.ball_patern[ipp][3];
    		}
    		// 範囲内から軌道をランダムに選択
    		comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()) % (max - min)) + min);
    		comVar.ball_count[comVar.cur_ball] = 0;
    		comVar.ball_prio[comVar.cur_ball] = 1;

    		// The reused slot must not still be listed as some object's last hit, otherwise
    		// inYakumono would ignore the new ball.
    		yakuLastIdxReset(comVar.cur_ball);

    		//curballカウント
    		comVar.cur_ball++;
    		// 30 slots are used as a ring, so the 31st shot reuses slot 0 even if that ball is
    		// still moving.
    		if (comVar.cur_ball >= 30) {
    			comVar.cur_ball = 0;
    		}

    		comVar.n_shoottama++;
    		comVar.n_motitama--;

    		// gameover is cleared again when a payout (inYakumono case 2 or a tulip payout) adds
    		// balls.
    		if (comVar.n_motitama <= 0) {
    			comVar.gameover = 1;
    			comVar.gameovertime = System.currentTimeMillis();
    		}

    	}
	}

    //moveBall
    //たまの写る位置の調整
    public void moveBall() {
    	int ofs, len;
    	for (int i = 0; i < 30; i++) {
    		// A count of -1 marks a free slot. A ball is freed when its count reaches the length
    		// of its track.
    		if (comVar.ball_count[i] >= 0 && comVar.ball_count[i] < comVar.ball_len[comVar.ball_idx[i]]) {
	    		// Tracks are (x,y) byte pairs in ball_buf. Each byte is read as 0..255 and
	    		// doubled, so byte 128 gives coordinate 256.
	    		ofs = comVar.ball_offset[comVar.ball_idx[i]] + (comVar.ball_count[i] << 1);
	    		comVar.ball_x[i] = (short)((comVar.ball_buf[ofs + 0] & 255) << 1);
	    		comVar.ball_y[i] = (short)((comVar.ball_buf[ofs + 1] & 255) << 1);
	    		comVar.ball_count[i]++;
	    		//たま当たり判定の処理
	    		
	    		len = comVar.toplayerinf.length;
	    		for (int j = 0; j < len; j++) {
	    			int no = comVar.toplayerinf[j][0];
	    			//たま当たっているかどうかのフラグ
	    			if (comVar.ball_x[i] + 3 >= iuv[no][5] && comVar.ball_x[i] - 3 <= iuv[no][5] + iuv[no][3] && comVar.ball_y[i] + 3 >= iuv[no][6] && comVar.ball_y[i] - 3 <= iuv[no][6] + iuv[no][4]) {
						if (comVar.toplayerinf[j][0] == 17 || comVar.toplayerinf[j][0] == 18 || comVar.toplayerinf[j][0] == 6 || comVar.toplayerinf[j][0] == 26) {
							comVar.toplayerinf[j][4] = 1;
						}
						if (comVar.toplayerinf[j][0] == 22) {
							comVar.toplayerinf[j][4] = 0;
						}
						// A negative layer leaves the ball's draw priority unchanged.
						if (comVar.toplayerinf[j][1] >= 0) {
							comVar.ball_prio[i] = comVar.toplayerinf[j][1];
						}
						//当たり判定があるかどうか -1以外は判定がある
						if (comVar.toplayerinf[j][2] != -1) {
							inYakumono(i, j);
						}
					}
				}

	            //風車のあたり判定
				len = comVar.fuusya_num;
				for (int j = 0; j < len; j++) {
					int no = comVar.fuusyainfo[j][0];
					// The windmill position comes from fuusyainfo; its size comes from iuv.
					if (comVar.ball_x[i] + 3 >= comVar.fuusyainfo[j][2] && comVar.ball_x[i] - 3 <= comVar.fuusyainfo[j][2] + iuv[no][3] && comVar.ball_y[i] + 3 >= comVar.fuusyainfo[j][3] && comVar.ball_y[i] - 3 <= comVar.fuusyainfo[j][3] + iuv[no][4]) {
						//風車を回す
						comVar.fuusya_vel[j] = 90;
						// The spin direction depends on which half of the windmill the ball
						// touched.
						if (comVar.ball_x[i] < comVar.fuusyainfo[j][2] + (iuv[no][3] >> 1)) {
							comVar.fuusya_muki[j] = -1;
						} else {
							comVar.fuusya_muki[j] = 1;
						}
					}
				}
			} else {
				//ない場合 -1を代入
				comVar.ball_count[i] = -1;
			}
		}
	}

    //inYakumono
    // やくもの
    public void inYakumono(int tamaidx, int objidx) {
    	// [5] holds the last ball that triggered this object, so a ball overlapping it for several
    	// frames counts once.
    	if (comVar.toplayerinf[objidx][5] != (byte)tamaidx) {
    		comVar.toplayerinf[objidx][5] = (byte)tamaidx;

    		// Kind 0/1 adds a digital hold. Kind 2 pays out [3] balls and adds a hold. Kind 3
    		// catches the ball only while the tulip is open.
    		switch (comVar.toplayerinf[objidx][2]) {
    		case 0:
    		case 1:
    			goSurChacker();
    			break;
    		case 2:
    			comVar.n_motitama += comVar.toplayerinf[objidx][3];
                comVar.n_detama += comVar.toplayerinf[objidx][3];
    			comVar.gameover = 0;
    			goChacker();
    			break;
			case 3:
				if (comVar.n_cpflug) {
					comVar.ball_count[tamaidx] = -1;
					
					//ボールの座標から該当するところへ送り込む
					if(comVar.ball_x[tamaidx] < 118){
						// Queues the caught ball in one of 3 ball_turipflg slots used in turn. An
						// x from 118 to 122 leaves the slot as it was, but the slot index still
						// advances.
						comVar.ball_turipflg[comVar.ball_ruripinf]=1;
					}else if(comVar.ball_x[tamaidx] < 112){
						comVar.ball_turipflg[comVar.ball_ruripinf]=2;
					}else if(comVar.ball_x[tamaidx] > 122){
						comVar.ball_turipflg[comVar.ball_ruripinf]=4;
					}else if(comVar.ball_x[tamaidx] > 124){
						comVar.ball_turipflg[comVar.ball_ruripinf]=5;
					}
					comVar.ball_ruripinf=(comVar.ball_ruripinf+1)%3;
				}
				break;
    		}
    	}
    }

    //yakuLastIdxReset
    //最後に当たったたまのインデックスを消す
    public void yakuLastIdxReset(int tamaidx) {
		for(int i=0, len = comVar.toplayerinf.length;i<len;i++) {
			if (  comVar.toplayerinf[i][5] == (byte)tamaidx) {
				comVar.toplayerinf[i][5] = -1;
			}
		}		
    }

    //goChacker
    public void goChacker() {
		// Holds are capped at 4. Wins beyond that are dropped.
		if (comVar.n_horyuu < 4) {
			comVar.n_horyuu++;
		}
    }

    //goSurChacker
    // デジタルの保留
    public void goSurChacker() {
		// Same cap of 4 as goChacker.
		if(comVar.n_surhoryuu < 4) {
			comVar.n_surhoryuu++;
		}
    }

    //controlSur
    // デジタル制御
    public void controlSur() {
		long countplus;

		// n_surstatus: 0 idle, 1 spinning, 2 tulip phase, 3 cooldown. The if blocks are not
		// exclusive, so one call can pass through several states.
		if (comVar.n_surstatus == 0) {
			if (comVar.n_surhoryuu > 0) {
				// Spin time is 28.5 s when kakuJitan is 0 or anime set 21/23-25 is running.
				// Otherwise it is 5.1 s with one hold left and 1.5 s with more.
				if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
					countplus = 285 * 100L;
				} else {
					if (comVar.n_surhoryuu == 1) {
						countplus = 51 * 100L;
					} else {
						countplus = 15 * 100L;
					}
				}
				comVar.n_surhoryuu--;
				comVar.n_surstatus++;
				comVar.n_surtime = System.currentTimeMillis() + countplus;
			}
		}
		
		if (comVar.n_surstatus == 1) {
			// Toggles the lottery lamp every third call.
			comVar.n_surlot_cnt++;
			if (comVar.n_surlot_cnt == 3) {
				comVar.n_surlot = !comVar.n_surlot;
				//カウントをリセット
				comVar.n_surlot_cnt = 0;
			}
			
			if (comVar.n_surtime < System.currentTimeMillis()) {
				// Wins on 0..148 out of 0..250, which is 149/251, about 59%.
				if ((Math.abs(comVar.random.nextInt()) % 251) < 149) {
					if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
						comVar.n_surconbo = 1;
						comVar.n_surtime = System.currentTimeMillis() + 20 * 10L;
					} else {
						// Two further openings follow the first.
						comVar.n_surconbo = 2;
						comVar.n_surtime = System.currentTimeMillis() + 184 * 10L;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				} else {
					comVar.n_surlot = false;
					// Adds to the scheduled time rather than the current time, giving a 600 ms
					// cooldown.
					comVar.n_surtime = comVar.n_surtime + 6 * 100L;
					comVar.n_surstatus = 3;
				}
			}
		}

		if (comVar.n_surstatus == 2) {
			if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
				comVar.n_cpflug = true;
				if (comVar.n_surtime < System.currentTimeMillis()) {
					comVar.n_surtime = comVar.n_surtime + 6 * 100L;
					comVar.n_surstatus = 3;
				}
			} else {
				// The tulip counts as open only during the last 1840 ms of each period.
				if (comVar.n_surtime - System.currentTimeMillis() < 1840L) {
					comVar.n_cpflug = true;
				} else {
					comVar.n_cpflug = false;
				}
				if (comVar.n_surtime < System.currentTimeMillis()) {
					if (comVar.n_surconbo > 0) {
						comVar.n_surconbo--;
						// 2440 ms = 600 ms closed + 1840 ms open. With n_surconbo 2 there are
						// three openings in all.
						comVar.n_surtime = comVar.n_surtime + 244 * 10L;
					} else {
						comVar.n_surtime = comVar.n_surtime + 6 * 100L;
						comVar.n_surstatus = 3;
					}
				}
			}
		}

		if (comVar.n_surstatus == 3) {
			comVar.n_cpflug = false;
			if (comVar.n_surtime < System.currentTimeMillis()) {
				comVar.n_surstatus = 0;
				comVar.n_surlot_cnt = 0;
			}
		}
    }

    /**
     * Asking for the animation already running does not restart it. Rows are (pattern, frame
     * count) pairs.
     */
    public void setLampAnime(int no) {
    	if (  lmp_ano != no) {
    		lmp_ano = (byte)no;
    		lmp_aidx = 0;
    		lmp_patern = lmp_dataanime[no][0];
    		lmp_acnt = lmp_dataanime[no][1];
    	}
    }

    public void lampAnime() {
		// A count of 127 switches to animation 19.
		if (  lmp_acnt == 127) {
			setLampAnime(19);
		} else {
			if (  lmp_acnt > 0) {
				lmp_acnt--;
			} else {
				//アニメーションを進める
				lmp_aidx += 2;
				if (  lmp_aidx >= lmp_dataanime[  lmp_ano].length) {
					lmp_aidx = 0;
				}
				lmp_patern =   lmp_dataanime[  lmp_ano][  lmp_aidx + 0];
				lmp_acnt =   lmp_dataanime[  lmp_ano][  lmp_aidx + 1];
			}
		}
    }

    public void fuusyaInit() {
    	comVar.fuusyaInit();
    }

    public void moveFuusya() {
    	comVar.moveFuusya();
    }

    public void moveHandle() { comVar.moveHandle(); }

    //setShotFlg
    public void setShotFlg() {
    	comVar.setShotFlg();
    }
    
    //handlePower
    public void handlePower(int add) {
		// Clamped to 0..255 to match the >>8 in shotBall. The bar stays visible for 60 frames.
		comVar.shotpower += add;
		if (comVar.shotpower < 0)
		{
			comVar.shotpower = 0;
		}
		if (comVar.shotpower > 255)
		{
			comVar.shotpower = 255;
		}
		comVar.handle_viewcnt = 60;
    }

    //drawinnerparts
    public void drawinnerparts(Canvas g) {

    	//ステージ画像表示
    	drawImage(g,images[0],0,0,0,0,240,240,true);

    	//保留数
    	for (int i = 0; i < comVar.n_horyuu ; i++ ) {
			drawImage(g,images[iuv[i + 1][0]], iuv[i + 1][5],iuv[i + 1][6],iuv[i + 1][1],iuv[i + 1][2],iuv[i + 1][3],iuv[i + 1][4],checkHDFlg(iuv[i + 1][0],1));
    	}
    	if (comVar.n_horyuu == 1 && comVar.n_horyuublink1 == true) {
			drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
    	}
    	if (comVar.n_horyuu == 2 && comVar.n_horyuublink1 == true) {
    		drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
			drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    	}
    	if (comVar.n_horyuu == 3) {
			drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
    		if(comVar.n_horyuublink1 == true) {
				drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    		}
    	}
    	if (comVar.n_horyuu == 4) {
    		drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
			drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    	}
    	// Hold lamps blink whenever m_animeEndCount is a multiple of 3.
    	if (  m_animeEndCount % 3 == 0) {
    		comVar.n_horyuublink1 = !comVar.n_horyuublink1;
    	}

    	//抽選
    	if (comVar.n_surlot) {
			drawImage(g,images[iuv[15][0]],iuv[15][5],iuv[15][6],iuv[15][1],iuv[15][2],iuv[15][3],iuv[15][4],checkHDFlg(iuv[15][0],1));
    	} else {
			drawImage(g,images[iuv[16][0]],iuv[16][5],iuv[16][6],iuv[16][1],iuv[16][2],iuv[16][3],iuv[16][4],checkHDFlg(iuv[16][0],1));
    	}

    	//一個出ているとこ
    	if(comVar.kakuJitan >= 1 && !((m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21)) {
			drawImage(g,images[iuv[9][0]],iuv[9][5],iuv[9][6],iuv[9][1],iuv[9][2],iuv[9][3],iuv[9][4],checkHDFlg(iuv[9][0],1));
    	}
    	//二個出ているとこ
    	if(comVar.kakuJitan == 2 && !((m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21)) {
			drawImage(g,images[iuv[9][0]],iuv[9][5],iuv[9][6],iuv[9][1],iuv[9][2],iuv[9][3],iuv[9][4],checkHDFlg(iuv[9][0],1));
			drawImage(g,images[iuv[10][0]],iuv[10][5],iuv[10][6],iuv[10][1],iuv[10][2],iuv[10][3],iuv[10][4],checkHDFlg(iuv[10][0],1));
    	}

    	//デジタルの保留
    	for (int i = 0; i < comVar.n_surhoryuu; i++ ) {
			drawImage(g,images[iuv[i + 11][0]],iuv[i + 11][5],iuv[i + 11][6],iuv[i + 11][1],iuv[i + 11][2],iuv[i + 11][3],iuv[i + 11][4],checkHDFlg(iuv[i + 11][0],1));
    	}

		if (comVar.n_cpflug) {
			comVar.drawImageSame(g,images[1],207,436,262,244,66,24);
		}

    	//たま
		for (int i = 0; i < 3; i++) {
			// Each call advances a tulip ball one step: 1→2→7 or 4→5→7, and 7 pays out
			// toplayerinf[3][3] balls. The checks run 7,5,4,2,1, so a value set in this pass is
			// only acted on next call.
			if (comVar.ball_turipflg[i] != 0) {
				if (comVar.ball_turipflg[i]==7) {
					comVar.n_motitama  += comVar.toplayerinf[3][3];
					comVar.n_detama +=  comVar.toplayerinf[3][3];
					comVar.gameover = 0;
					goChacker();
					comVar.ball_turipflg[i] = 0;
				}
				if (comVar.ball_turipflg[i]==5) {
					drawImage(g,images[iuv[0][0]],124,221,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 7;
				}
				if (comVar.ball_turipflg[i]==4) {
					drawImage(g,images[iuv[0][0]],131,218,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 5;
				}
				if (comVar.ball_turipflg[i]==2) {
					drawImage(g,images[iuv[0][0]],109,221,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 7;
				}
				if (comVar.ball_turipflg[i]==1) {
					drawImage(g,images[iuv[0][0]],106,218,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 2;
				}
			}
		}
	}

    //drawBall
    public void drawBall(Canvas g, int prio) {
		for (int i = 0; i < 30; i++) {
			if (comVar.ball_count[i] >= 0 && comVar.ball_prio[i] == prio) {
				drawImage(g,images[iuv[0][0]], comVar.ball_x[i], comVar.ball_y[i],iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
			}
		}
    }

    //drawmiddleparts
    public void drawmiddleparts(Canvas g) {
    	//たまが当たったやくものを描画
    	for(int i = 0, len = comVar.toplayerinf.length;i<len;i++) {
			// The lit flag is cleared after drawing, so each hit highlights for one frame.
			if (comVar.toplayerinf[i][4] == 1) {
				drawImage(g,images[iuv[comVar.toplayerinf[i][0]][0]],iuv[comVar.toplayerinf[i][0]][5],iuv[comVar.toplayerinf[i][0]][6],iuv[comVar.toplayerinf[i][0]][1],iuv[comVar.toplayerinf[i][0]][2],iuv[comVar.toplayerinf[i][0]][3],iuv[comVar.toplayerinf[i][0]][4],checkHDFlg(iuv[comVar.toplayerinf[i][0]][0],1));
				comVar.toplayerinf[i][4] = 0;
			}
    	}
    }

    //drawFrontParts
    //前方部分
    public void drawFrontParts(Canvas g, int f) {
		drawImage(g,images[110],0,0,0,0,240,240,true);
		//風車
		for (int i = 0; i < comVar.fuusya_num; i++) {
			// Drawn while spinning, when [5] is set, or when f is nonzero. ang>>6 picks the frame
			// column: ang 200 gives frame 3, offset by 3 widths.
			if (comVar.fuusya_vel[i] >= 0 || comVar.fuusyainfo[i][5] != 0 || f != 0) {
				//角度に応じたコマを選ぶ
				drawImage(g,images[iuv[comVar.fuusyainfo[i][0]][0]],comVar.fuusyainfo[i][2],comVar.fuusyainfo[i][3],iuv[comVar.fuusyainfo[i][0]][1] + (((comVar.fuusya_ang[i] >> 6)) * (iuv[comVar.fuusyainfo[i][0]][3])), iuv[comVar.fuusyainfo[i][0]][2],iuv[comVar.fuusyainfo[i][0]][3],iuv[comVar.fuusyainfo[i][0]][4],checkHDFlg(iuv[comVar.fuusyainfo[i][0]][0],1));
			}
		}
		//発射用バー
		if (comVar.handle_viewcnt > 0) {
			//外側
			setColor(g,0x6666ff);
			fillRect(g,100 + 97, 113 + 116, 32 + 1, 5 + 1);
			fillRect(g,100 + 98, 113 + 115, 32 - 1 + 1, 5 + 3);
			//内側
			setColor(g,0x660033);
			fillRect(g,100 + 98, 113 + 116, 32 - 1 + 1, 5 + 1);
			setColor(g,0xff0099);
			// The fill is shotpower/8 wide, from 0 up to 31 px at power 255.
			fillRect(g,100 + 98, 113 + 116, comVar.shotpower >> 3, 5 + 1);
			if (comVar.shotpower == 4) {
				fillRect(g,100 + 98, 113 + 116, 1 , 5 + 1);
			}

			//発射可能画像
			comVar.drawImageSame(g,images[2], 281 + 100, 261 + 113, 0, 0, 88, 73);

			if (comVar.shotallow == 0) {
				comVar.drawImageSame(g,images[2], 283 + 100, 281 + 113, 0, 74, 88, 42);
			}
		}
  }
}
