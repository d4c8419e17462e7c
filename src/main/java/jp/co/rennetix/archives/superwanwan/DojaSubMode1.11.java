/*
 * Drives a frame-by-frame animation timeline for a reel display. controlAnime runs once per tick:
 * it reads the current animation set and its frame count m_animeEndCount, and at fixed counts it
 * fires actions, animations, image loads and writes to the state shared through comVar. It then
 * advances the count, handing over to go2NextAnimeSet when the set's end from ANIMESET_END is
 * reached, and afterwards runs switchAnime (or the demo variant) and the sound step. switchAnime
 * starts a new spin from an idle set while held spins remain, drawing the lot before it picks the
 * opening set.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

public final class DojaSubMode1 {
	// 【変数】
	public DojaMainMode comVar;

	// グラフィック
	public Bitmap images[];
	/**
	 * Per-object draw data. Column 1 is rewritten here as a frame offset, and column 3 is read as
	 * a step width for objects 331 and 332.
	 */
	public int OBJECT[][];
	public int 	paletteData[][];

	// 【表示・背景】
	public final int stopLine[][];

	// 【リール制御】
	/* リール・アニメーションセット */
	public int m_nowAnimeSet; // 現在のアニメーションセット
	/**
	 * Indexed by animation slot; slot 3 is restored from the saved reach character at count 79 of
	 * set 15.
	 */
	public int m_animeMotion[]; // 残りアニメーションモーション数
	public int m_animeCount[];

	/**
	 * Indexed by set number. A value N runs counts 0 to N-1 before handing over; 0 means the set
	 * never ends on its own and its count keeps rising.
	 */
	public int[] ANIMESET_END;

	/* チャンス目登録についての変数 */
	public int m_animeEndCount; // 現在のアニメーションセット終了カウント
	/**
	 * These three hold slot 3's animation, motion and count so that set 15 can put the reach
	 * character back after the bonus opening.
	 */
	public int m_animeReachChar; // リーチで登録したキャラ
	public int m_animeReachCharMotion; // リーチで登録したキャラ
	public int m_animeReachCharCount; // リーチで登録したキャラ
	public boolean lot_yakumono; // ぼとあまで洋館の抽選

	/* リール系設定変数 */
	public boolean m_syokoku; // ◇◇赤(アクション判定決定)
	public int m_byokoku; // 小役・抽選演出
	public boolean m_pbutton;
	public boolean m_bigFlg; // ボーナス中フラグ
	/**
	 * Selects switchAnimeDemo over switchAnime and keeps demo reaches out of n_reach.
	 */
	public boolean demoFlg; // デモリール処理

	// 【アニメオブジェクトセット・カウント】
	// 0 おばけセットカウント(0〜3)
	// 1 雨・幽霊セットカウント(0〜2)
	public int m_animeObjSetCount[] = new int[2];

	// 【ロット変数】
	public int lot_funsui;
	/**
	 * Animation ids started on slots 7 and 8 during set 2; slot 8 is only used when the second
	 * value is positive.
	 */
	public int lot_setFunsui1;
	public int lot_setFunsui2;
	
	//リール表示描画
	public void controlAnime() {
		// 0xffff means no active set, so nothing runs this tick, not even the count advance or
		// sound.
		if (m_nowAnimeSet == 0xffff) {
			return;
		}

		// アニメーションのセットごとの、個別の処理
		// カウントに合わせて、各アニメーションに指示
		switch (m_nowAnimeSet) {
		case 1: // 予告
			// Every second frame the offset steps by 70 and wraps at 210, giving 0, 70, 140, 0;
			// objects 323 to 330 copy 322 so they stay in step.
			if (m_animeEndCount % 2 == 0) {
				OBJECT[322][1] += 70;
				OBJECT[322][1] = OBJECT[322][1] % (70 * 3);
				OBJECT[323][1] = OBJECT[324][1] = OBJECT[325][1] = OBJECT[326][1] = OBJECT[322][1];
				OBJECT[327][1] = OBJECT[328][1] = OBJECT[329][1] = OBJECT[330][1] = OBJECT[322][1];
			}
			break;
		case 2: // スタート
			if (lot_yakumono&&m_animeEndCount == 1) {
				setAction(15, 3); // ぼとあま［洋館]
			}
			if(lot_funsui>0){
				// The freeze animations start at count 40 when set 2 lasts 80 counts, or at count
				// 5 when it lasts 20.
				if(ANIMESET_END[2]==80&&m_animeEndCount==40){//ロングフリーズ準備フリーズセット
					setAnime(7, lot_setFunsui1);
					if(lot_setFunsui2>0)setAnime(8, lot_setFunsui2);
				}
				if(ANIMESET_END[2]==20&&m_animeEndCount == 5) {// フリーズ準備フリーズセット
					setAnime(7, lot_setFunsui1);
					if(lot_setFunsui2>0)setAnime(8, lot_setFunsui2);
				}
			}
			break;
		case 3: // スタート直後の予告
			// Skipped when the spin is a hit or lot_reach is 8 or 9.
			if (m_animeEndCount == 80 && !comVar.lot_atari && comVar.lot_reach != 8 && comVar.lot_reach != 9) {
				setAction(0, 0);
				setAction(0, 1);
				comVar.hartStopFlg = true;
			}
			if (m_animeEndCount == 75 && comVar.tokakuAnimeFlg) {
				setAction(0, 0);
				setAction(0, 1);
			}
			break;
		case 4: // 順押し リーチアニメーション
			// At count 52 the reach is counted, except in demo, and the images for the drawn reach
			// type are loaded before its animation uses them.
			if (m_animeEndCount == 52) {
				if (!demoFlg)
					comVar.n_reach++;// リーチカウント

				setLampAnime(2);// ランプ設定
				if ((comVar.lot_reach == 2) || (comVar.lot_reach == 4) || (comVar.lot_reach == 3) || (comVar.lot_reach == 5)) {// ボスサメ
					if (comVar.lot_reach == 2)
						images[20] = loadImage(20, null, 0);
					if (comVar.lot_reach == 3)
						loadImageScene(4);
					if (comVar.lot_reach == 4)
						images[23] = loadImage(23, null, 0);
					else if (comVar.lot_reach == 5)
						loadImageScene(5);
				}
				if ((comVar.lot_reach == 6) || (comVar.lot_reach == 7)) {// ドラゴン・イノシン
					if (comVar.lot_reach == 6)
						loadImageScene(6);
					if (comVar.lot_reach == 7)
						loadImageScene(7);
				}

			}
			if (m_animeEndCount == 110 && lot_yakumono) {
				setAction(16, 3); // ぼとあま［洋館]
			}
			if (m_animeEndCount == 120 && lot_yakumono && comVar.lot_reach >= 2 && comVar.lot_reach <= 7) {
				setAction(17, 3); // リーチぼとあま［洋館]
			}
			if (comVar.tokakuAnimeFlg && m_animeEndCount == 237) {
				setLampAnime(13);
				loadImageScene(8);
				setAnime(3, 94);
				setAnime(7, 0xffff);
			}
			break;
		case 5: // 順押し 左リール停止
			if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 32) {
				if (comVar.lot_saisido != 4) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
			}
			break;
		case 8: // 逆押し 右リール停止
			if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 12) {
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			break;
		case 9: // 順押し 中リール		
		case 26: // 順押し 中リール	
			yokokuSet();
			// The middle line picture is set six counts before the end: count 19 for set 9 and
			// count 72 for set 26.
			int endCount = 25;
			if(m_nowAnimeSet == 26){//リーチ
				endCount = 78;
			}
			if (m_animeEndCount == endCount - 6) {
				if (comVar.lot_SorW == 0) {
					if(comVar.lot_atari&&comVar.lot_line==1){
						if(comVar.lot_4Flg){
							setLinePict(1, -3);
						}else{
							setLinePict(1, 1);
						}
					}else{
						if(comVar.lot_4Flg){
							setLinePict(1, -4);
						}else{
							setLinePict(1, 0);
						}
					}
					
					
					// On a hit, the middle stop line takes the table value with its lowest bit
					// flipped, so 2 becomes 3 and 3 becomes 2.
					if(comVar.lot_atari){
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
					}else{
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					}
					
				}
				if (comVar.lot_SorW == 1) {
					if (comVar.lot_atari && (comVar.lot_line == 4 || comVar.lot_ura4Flg || (comVar.lot_line == 3 && comVar.stopPict[0] == 0))) {
						if(comVar.lot_4Flg){
							setLinePict(1, -3);
						}else{
							if(comVar.lot_line == 3 && comVar.stopPict[0] == 0){//下段チェリーの類似
								setLinePict(1, -1);
							}else{
								setLinePict(1, 1);
							}
						}
					} else {
						//4リプレイ★
						if(comVar.lot_4Flg){
							if(comVar.stopPict[0] == 3){//ベル
								setLinePict(1, -3);
							}else{
								setLinePict(1, -4);
							}
						}else{
							setLinePict(1, 0);
						}
					}
					
					if(comVar.lot_atari){
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
					}else{
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					}
					
				}
			}
			if ((comVar.lot_reach == 2 || comVar.lot_reach == 3) &&(m_animeEndCount == 25)) {
				setAction(5, 1); // ボルテージ演出
			}
			if (comVar.lot_reach == 3 &&(m_animeEndCount == 40)) {
				setAction(1, 1); // ボルテージ演出
			}
			if (comVar.lot_reach == 4 || comVar.lot_reach == 5) {
				if (m_animeEndCount == 25) {
					// Equivalent to skipping only when m_syokoku is set and m_byokoku is 1.
					if (!m_syokoku || (m_syokoku && m_byokoku != 1)) {
						setAction(8, 0);
						setAction(9, 1);
						setAction(10, 2);
					}
					setAnime(4, 71);
					setAnime(6, 72);
				}
			}
			
			if ((comVar.lot_reach == 8 || comVar.lot_reach == 9)) {
				if (m_animeEndCount == 15 && lot_yakumono) {
					setAction(16, 3); // ぼとあま［洋館]
				}
				if (m_animeEndCount == 25 && lot_yakumono) {
					setAction(17, 3); // リーチぼとあま［洋館]
				}
			}
			break;
		case 10: // 順押し 右リール停止
			yokokuSet();
			if (m_animeEndCount == 1 && comVar.lot_reach == 8 || comVar.lot_reach == 9) {
				setAction(7, 2);// ライン点灯
			}
			if (comVar.lot_SorW == 1 && comVar.kakuJitan == 1 && comVar.stopPict[0] != 0) {
				// Waits 40 counts when the left picture is even or atariPict is 9, and 80 counts
				// when it is odd.
				if ((((comVar.stopPict[0] % 2 == 0) || comVar.atariPict == 9) && m_animeEndCount == 40)
						|| ((comVar.stopPict[0] % 2 != 0) && m_animeEndCount == 80)) {
					if (comVar.lot_reach == 6) {
						images[31] = loadImage(31, null, 0);
						setAnime(3, 78);
					}
					if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
						images[106] = loadImage(106, null, 0);
						setAnime(1, 168);
					}
				}
			}
			break;
		case 11: // 逆押し 左リール停止
		case 17: // 逆押し リーチ時 左リール停止
			// Left stop timing is count 12, or count 20 when lot_reach is 3. Set 17 always takes
			// this branch, and the next branch excludes it, so only one of the two runs.
			if ((comVar.lot_saichuFlg != 1 || m_nowAnimeSet == 17) && ((m_animeEndCount == 12 && comVar.lot_reach != 3) || (m_animeEndCount == 20 && comVar.lot_reach == 3))) {//ガイヤかどうかで左ストップ変更
					setAction(0, 1);
					setAction(0, 0);
					setAction(0, 2);
				comVar.hartStopFlg = true;
			}
			if (comVar.lot_saichuFlg == 1 && m_nowAnimeSet != 17 && ((m_animeEndCount == 12 && comVar.lot_reach != 3) || (m_animeEndCount == 20 && comVar.lot_reach == 3))) {//リーチの場合は右から回す
				setAction(1, 1);
				setAction(14, 0);
				setAction(0, 2);
			}
			break;
		case 15: // ボーナス開始
			if (m_animeEndCount == 40) {
				comVar.bg_imgID = 33;
				comVar.bg_spfHalf = false;
				comVar.bg_spd = 4;
				comVar.bg_x = 0;comVar.bg_x2 = 0;
				comVar.bg_w = 140;
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					setAnime(1, 0xffff);
					setAnime(2, 0xffff);
				} else {
					setAnime(3, 0xffff);
				}
				// Whichever branch ran, slot 3 ends this count on animation 189.
				setAnime(3, 189);
			} else if (m_animeEndCount == 79) {
				comVar.bg_imgID = 16;
				comVar.bg_spfHalf = true;
				comVar.bg_spd = 1;
				comVar.bg_x = 0;comVar.bg_x2 = 0;
				comVar.bg_w = 240;

				setAnime(3, 0xffff);
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					setAnime(1, 164);
				} else {
					setAnime(3, m_animeReachChar);
					m_animeMotion[3] = m_animeReachCharMotion;
					m_animeCount[3] = m_animeReachCharCount;
				}
			}
			
			if(m_animeEndCount==39){
				if (comVar.lot_line == -0) {
					comVar.stopPict[0] = (comVar.atariPict - 2 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 3 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 2 + 9) % 9;
				} else if (comVar.lot_line == 3) {
					comVar.stopPict[0] = (comVar.atariPict - 2 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 1 + 9) % 9;
				} else if (comVar.lot_line == 4) {
					comVar.stopPict[0] = (comVar.atariPict - 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 2 + 9) % 9;
				} else {
					comVar.stopPict[0] = (comVar.atariPict - 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 1 + 9) % 9;
				}
				
				setLinePict(0, -0);
				setLinePict(1, -0);
				setLinePict(2, -0);
			}
			
			
			// This happens on the same count that restores the background and the reach character
			// above.
			if (m_animeEndCount == 79) {
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			break;
		case 18: // ボーナス中 出目
			if (m_animeEndCount == 0) {
				setAction(12, 1);
				setAction(12, 0);
			}
			if (m_animeEndCount == 30) {// サメ・グレート変化
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			
			if (m_animeEndCount == 54 && comVar.lot_saichuFlg != 1) {
				setAction(11, 1);
				setAction(11, 0);
			}
			if (m_animeEndCount == 54 && comVar.lot_saichuFlg == 1) {
				setAction(1, 1);
				setAction(1, 0);
			}
			
			break;
		case 20: // 順押し 中リール	。
			if (m_animeEndCount == 28) {
				comVar.lot_line = 1;
				comVar.stopPict[0] = 1;comVar.stopPict[1] = 5;comVar.stopPict[2] = 1;
				comVar.stopLineMain[0] = 1;
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				
				setLinePict(0, -0);
				setLinePict(1, -0);
				setLinePict(2, -0);
			}
			break;
		case 21: // スタート直後の予告
			if (m_animeEndCount == 10) {
				setAction(1, 0);
				setAction(1, 1);
				setAction(13, 2); // ランプ設定
			}
			if (m_animeEndCount == 30) {
				if (comVar.kakuJitan != 1) {
					setAction(12, 0);
					setAction(12, 1);
				}
				setAction(0, 2);
			}
			if (m_animeEndCount == 160) {
				setAction(0, 0);
				setAction(0, 1);
				images[16] = loadImage(16,paletteData[1],0);
				setAnime(3, 0xffff);
			}
			if (m_animeEndCount == 44)
				setLampAnime(16);
			break;

		} // end switch

		// ナビ（リーチ）アニメーション更新
		if (comVar.lot_reach == 5 && (m_nowAnimeSet == 9 || m_nowAnimeSet == 10 || (m_nowAnimeSet >= 12 && m_nowAnimeSet <= 14))) {
			// For reach 5 in the listed sets, the two-face counter steps every fourth frame
			// through 0 to 3.
			if (m_animeEndCount % 4 == 0) {// ２面体
				m_animeObjSetCount[0]++;
				m_animeObjSetCount[0] = m_animeObjSetCount[0] % 4;
			}
		}
		
		// スタート時・停止時の水滴オブジェクト左右反転・スタートAGC光点滅
		if (lot_funsui > 0 && (m_nowAnimeSet == 2||m_nowAnimeSet == 3||m_nowAnimeSet == 4)) {
			if (m_animeEndCount % 2 == 0) {
				// Object 331 steps by its column-3 width and wraps at twice that width. Object 332
				// cycles through three frames: width times k plus 33, for k = 0, 1, 2.
				OBJECT[331][1] += OBJECT[331][3];
				OBJECT[331][1] = OBJECT[331][1] % (OBJECT[331][3] * 2);
				m_animeObjSetCount[1]++;
				m_animeObjSetCount[1] = m_animeObjSetCount[1] % 3;
				OBJECT[332][1] = OBJECT[332][3] * m_animeObjSetCount[1]+33;
			}
		}
		if (m_nowAnimeSet == 9 || m_nowAnimeSet == 10 || (m_nowAnimeSet == 26 && m_animeEndCount >= 82)) {
			if(comVar.lot_callReach == 2&&m_animeEndCount % 2 == 0){
				// XOR with 23 toggles the offset between two values every second frame; objects 31
				// to 37 copy it.
				OBJECT[30][1]^=23;
				OBJECT[31][1]=OBJECT[32][1]=OBJECT[34][1]=OBJECT[30][1];
				OBJECT[33][1]=OBJECT[37][1]=OBJECT[36][1]=OBJECT[35][1]=OBJECT[30][1];
			}
			if(comVar.lot_callReach == 3&&m_animeEndCount % 2 == 0){
				OBJECT[456][1]^=44;
				OBJECT[457][1]=OBJECT[458][1]=OBJECT[459][1]=OBJECT[456][1];
				OBJECT[460][1]=OBJECT[461][1]=OBJECT[462][1]=OBJECT[456][1];
			}
		}

		// カウントを進める
		if (ANIMESET_END[m_nowAnimeSet] != 0) {// 0の場合はエンドを確認しない
			// With end N, control passes to go2NextAnimeSet at count N-1 instead of incrementing.
			if(m_animeEndCount >= ANIMESET_END[m_nowAnimeSet]-1) {
				go2NextAnimeSet();// 次のアニメーションセットを呼び出す
			}
			else {
				m_animeEndCount ++;
			}
		}
		else{m_animeEndCount ++;}

		// カウントに合わせたスイッチ切り替え
		if (!demoFlg) {
			// Runs after the count has moved, so a new set chosen here begins on the next tick.
			switchAnime();
		} else {
			switchAnimeDemo();
		}

		controlAnimeSound();// アニメに合わせた効果音
	}
	
	
	//スイッチアニメ
	public void switchAnime(){
		// 絵柄停止後のアクション設定--------------------------
		if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22) && comVar.reelSection == 0 && comVar.n_horyuu > 0) {

			// The post-increment compares the old value, so the mode ends on the start where
			// n_jikan reads 100; it is then reset to -255.
			if (comVar.kakuJitan == 2) {
				if (comVar.n_jikan++ == 100) {
					comVar.kakuJitan = 0;
					images[16] = loadImage(16, null, 0);
					comVar.n_renzokukakuhen = 0;
					comVar.n_purernekaku = 0;
					comVar.n_jikan = -255;
					comVar.seStopFlg = false;
					comVar.detagraphRenEndInit();
				}
			}

			// The lot is drawn before the flags reset and the counters move, so the set choice
			// below already sees the new lot_reach.
			getLot();// リール回転前のロット抽選
			m_pbutton = false;
			m_syokoku = false;
			m_bigFlg =false;
			m_byokoku = 0;
			comVar.n_horyuu--;// 保留カウント
			// n_hamari only rises while it is below n_kaiten, and it is compared before n_kaiten
			// increments.
			if (comVar.n_kaiten > comVar.n_hamari) {
				comVar.n_hamari++;
			}
			comVar.n_kaiten++;// 回転数
			comVar.n_soukaiten++;// 総回転数
			comVar.reelSection = 1;// 回転中へ
			// Reach 11 opens with set 19 and its own actions; every other spin opens with set 2.
			if (comVar.lot_reach == 11) {// シカダーリーチもコマ速度対応
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}else{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			// Only a request to the runtime, which may ignore it.
			System.gc();//ガーベだアコレクタ

		}
	}
}
