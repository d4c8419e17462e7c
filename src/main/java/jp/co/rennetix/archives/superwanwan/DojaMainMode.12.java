package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Random;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************************************************************************

                      DojaMainMode

 ************************************************************************************/
public final class DojaMainMode {

	public boolean		ANIMESET_SOUND_FLAG;
	public byte			atariCutFlg;
	public int			bg_imgID;
	public int			bg_spd;
	public boolean		bg_spfHalf;
	public int			bg_w;
	public int			bg_x;
	public int			bg_x2;
	public byte			blightFlg;
	public int[]		contentsCnt;
	public int			demoCursor;
	public boolean		demoFlg;
	public int			demoStep;
	public int			dm_cursorAnime;
	public int			dm_drawChangeCnt;
	public boolean		dm_drawChangeFlg;
	public int			dm_kakuJitanBak;
	public int			dm_lineBak;
	public int			dm_nowAnimeSetBak;
	public int			dm_soundBak;
	public byte			drawflag;
	public int			font;
	public int			fonth;
	public int			fontofs;
	public int			gameStatus;
	public Bitmap[]		imageSys;
	public Bitmap[]		images;
	public int[][]		iuv;
	public int			kakuJitan;
	public int			key;
	public int			keyonce;
	public int			lot_SorW;
	public boolean		lot_atari;
	public int			lot_callReach;
	public boolean		lot_kakuhenFlg;
	public int			lot_line;
	public int			lot_reach;
	public int			lot_saichuFlg;
	public int			lot_saisido;
	public int			lot_sound;
	public boolean		lot_tokkaku;
	public boolean		lot_tokkakuSaichuFlg;
	public int			m_animeEndCount;
	public int			m_nowAnimeSet;
	public byte[]		menuItem;
	public byte			n_horyuu;
	public Random		random;
	public int			reelSection;
	public byte			shotallow;
	public byte			soundFlg;
	public byte[]		step;
	public int[]		stopLineMain;
	public int[]		stopPict;
	public int			titleMax;
	public int			title_banner_cursor;
	public boolean		tokakuAnimeFlg;
	public int			keycode;
	public int			nextSound;
	public final int[][]	paletteData;
	public int[][]		reelPict;
	public final int[][]	stopLine;
	public int			n_point;
	public int[]		dm_stopPictBak;
	public int[][]		dm_reelPictBak;
	public final String[]	DEMO_ERROR_TEXT;
	public final String[]	DEMO_TEXT_REACH;
	public final String[]	DEMO_TEXT_YOKOKU;
	public int[]		contentsID;
	public Independent	independent;
	public MainView		mainview;

	/************************************************************************************

                      DEMO制御：TOP

	 ************************************************************************************/

	public void demoInit(){

		Trace.d("demoInit start");

		// アニメセット禁止ならラインアップ画面は表示せずデモは行わない。
		// 弾き中の場合も禁止
		if( (m_nowAnimeSet != 0 && m_nowAnimeSet != 1) || shotallow != 0 || n_horyuu != 0 ) {

			// This path takes no backup and changes no game state.
			step[0] = 16;

		} else {

			stopBGM();
			stopSE();
			// Snapshot of every field the demo overwrites. demo() restores the same fields on
			// exit, so a field added here needs a matching restore there.
			dm_nowAnimeSetBak  = m_nowAnimeSet;
			dm_kakuJitanBak    = kakuJitan;
			dm_lineBak         = lot_line;
			dm_stopPictBak[0]  = stopPict[0];
			dm_stopPictBak[1]  = stopPict[1];
			dm_stopPictBak[2]  = stopPict[2];

			// Copies all 3 reels x 7 pictures; the restore loop in demo() uses the same 3x7
			// bounds.
			for( int i = 2; i >= 0; i-- ) {
				for( int j = 6; j >= 0; j-- ) {
					dm_reelPictBak[i][j] = reelPict[i][j];
				}
			}

			dm_soundBak = nextSound;	// デモ終了時に戻す

			demoFlg            = true;
			demoStep           = 0;
			kakuJitan          = 0;

			setAnimeSet(0);

			// kakuJitan is 0 during the demo, so image 16 loads without a palette; on exit it is
			// reloaded with paletteData[kakuJitan] if the restored value is nonzero.
			images[16] = loadImage(16, null, 0);

			images[89] = loadImage(89, null, 1);
			images[92] = loadImage(92, null, 0);
			images[90] = loadImage(90, null, 0);
			imageSys[19] = loadImageNullCheck(19, 19, null, 2);
			step[0] = 15;

		}
		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ") ;

		Trace.d("demoInit end");
	}

	public void demo() {
		keysub() ; 	// キーデータを更新

		if( ( keyonce & 0x20000 ) != 0 || ( keyonce & 0x80000 ) != 0 ) {
			// While demoStep is 3 the exit keys only cut the running demo short: sound stops and
			// anime set 0 lets switchAnimeDemo finish it, and the demo screen stays open.
			keyReleased(0x80000);
			if ( demoStep != 3 )
			{
				ANIMESET_SOUND_FLAG = false;
				stopBGM();
				stopSE();
				reelSection       = 0;
				// Restore order matters: lot_line must be back before stopLineMain is rebuilt from
				// stopLine[lot_line] just below.
				m_nowAnimeSet     = dm_nowAnimeSetBak;
				kakuJitan         = dm_kakuJitanBak;
				lot_line          = dm_lineBak;
				stopPict[0]       = dm_stopPictBak[0];
				stopPict[1]       = dm_stopPictBak[1];
				stopPict[2]       = dm_stopPictBak[2];

				for( int i = 2; i >= 0; i-- ) {
					for( int j = 6; j >= 0; j-- ) {
						reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}

				stopLineMain[0]   = stopLine[lot_line][0];
				stopLineMain[1]   = stopLine[lot_line][1];
				stopLineMain[2]   = stopLine[lot_line][2];

				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
				nextSound         = dm_soundBak;
				demoCursor        = 0;
				demoFlg           = false;
				setAnimeSet(m_nowAnimeSet);
				if( kakuJitan == 0 ) {
					images[16] = loadImage(16, null, 0);
				}
				if( kakuJitan != 0 ) {
					images[16] = loadImage(16, paletteData[kakuJitan], 0);
				}
				clearimage(89);
				clearimage(92);
				clearimage(90);
				clearimage(19, 2);

				drawflag          = 1;
				step[0]           = 31;

				step[1]           = 0;

				setSoftkeyLabel("戻る", null);

			}
			else
			{
				stopBGM();
				stopSE();
				nextSound = 255;
				reelSection = 0;
				setAnimeSet(0);
			}

		} else if( ( keyonce & 0x40000 ) != 0 ) {

			if( demoStep != 3 ) {
				step[0] = 10;
				step[1] = 0;
			}

		} else if( ( keyonce & 0x4000 ) != 0 ) {

			// Cursor range is 0..12. Moving stops any running demo: step 1 goes back to 0, and
			// step 2 becomes 3 so switchAnimeDemo finishes it.
			if( demoCursor != 0 ) {
				if( demoStep > 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 0;
					setAnimeSet(0);
				}
				if( demoStep == 1 ) {
					demoStep = 0;
				}
				if( demoStep == 2 ) {
					demoStep = 3;
				}
				demoCursor--;
				dm_drawChangeCnt = 0;			// 表示切替カウンタをリセット
				dm_drawChangeFlg = false;
			}

			drawflag = 1;

		} else if( ( keyonce & 0x8000 ) != 0 ) {
			if( demoCursor != 12 ) {
				if( demoStep > 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 0;
					setAnimeSet(0);
				}
				if( demoStep == 1 ) {
					demoStep = 0;
				}
				if( demoStep == 2 ) {
					demoStep = 3;
				}
				demoCursor++;
				dm_drawChangeCnt = 0;			// 表示切替カウンタをリセット
				dm_drawChangeFlg = false;
			}
			drawflag = 1;

		} else if( ( keyonce & 0x10000 ) != 0 ) {

			if( demoStep != 3 ) {	// デモ終了中は無視
				// Starts only from idle (step 0). Step 2 asks switchAnimeDemo to draw the lot and
				// move to step 3 on its next pass.
				if( demoStep == 0 ) {
					stopBGM();
					stopSE();
					nextSound = 255;
					reelSection = 1;
					demoStep = 2;
					setSoftkeyLabel("停止", null) ;
					drawflag = 1;
				}
			}
		}

		// デモ終了後の復帰
		if( demoStep == 20 ) {
			// switchAnimeDemo sets 20 when a demo finishes; it becomes idle here and the labels
			// from demoInit come back.
			demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ") ;
		}

		updateAnim() ;
		lampAnime();
		animeAll() ;
		controlSound();	// 音制御
		controlReel();
		requestDraw();

	}

	public void drawDemo(Canvas g) {
		int	strx = 120, stry = 120, strh = fonth + 4;

		setClip(g, 50,84,140,84);	// クリッピング
		drawAnimeAll(g) ;

		setClip(g, 0,0,240,240);	// クリッピング

		// 背景描画
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true) ; // 背景画像

		// 背景描画
		drawImage(g, images[96], 0, 0, 0, 0, 240, 240, true) ;

		drawLampAnime(g);

		drawImageNewMenu(g , imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24) ;

		if( demoStep != 2 && demoStep != 3 ) {
			// 右カーソル
			if( demoCursor != 12 ) {
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}

			if( demoCursor != 0 ) {
				// 左カーソル
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}

			// カーソルアニメ用カウンタ(2Cycleごとにずらす)
			if( m_animeEndCount % 2 == 0 ) {
				// Cycles 0..4, advancing only on even m_animeEndCount, so the arrows drift by up
				// to 4 px.
				dm_cursorAnime = ((dm_cursorAnime + 1) % 5);
			}
		}

		drawImage(g, images[iuv[61][0]], iuv[61][5], 185, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0], 1));

		drawImage(g, images[iuv[57][0]], iuv[57][5], 211, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0], 1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 211, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0], 1));
		drawImage(g, images[iuv[59][0]], iuv[59][5], 229, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0], 1));

		drawImage(g, images[iuv[60][0]], iuv[60][5], 199, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0], 1));

		//----- テキスト表示

		if( dm_drawChangeFlg ) {
			switch( demoCursor ) {
				case 0:
				case 1:
					drawString2(g, font, DEMO_TEXT_YOKOKU[0], strx, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
					drawString2(g, font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
					break;

				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					drawString2(g, font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
					drawString2(g, font, DEMO_TEXT_YOKOKU[2], strx, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
					break;

				default:
					break;
			}
		}

		if( !dm_drawChangeFlg ) {
			// Two lines per cursor, entries 2n and 2n+1, so DEMO_TEXT_REACH needs 26 entries for
			// cursors 0..12.
			drawString2(g, font, DEMO_TEXT_REACH[ demoCursor << 1        ], 126, (strh << 2) + stry + fontofs + 2, 1, 0, 0xffffff);
			drawString2(g, font, DEMO_TEXT_REACH[(demoCursor << 1) + 1   ], 126, (strh << 2) + stry + (fontofs << 1) + 5 + 2, 1, 0, 0xffffff);
		}

		dm_drawChangeCnt++;

		// Toggles every 50 draws and only for cursors below 8, so cursors 8..12 keep the reach
		// text. Moving the cursor resets the count and the flag.
		if( (dm_drawChangeCnt % 50) == 0 ) {
			if ( demoCursor < 8 ) {
				dm_drawChangeFlg = !dm_drawChangeFlg;
			}
			dm_drawChangeCnt = 0;
		}

		drawflag = 0 ;

	}

	// デモエラー画面用制御
	public void demoError() {

		keysub() ;	// キーデータを更新

			// 戻る
		if( ( keyonce & 0x20000 ) != 0 ) {
			step[0] = 5;
		}

	}

	public void drawDemoError(Canvas g) {

		// 背景描画
		drawBG(g) ;

		drawBoardStr(g, DEMO_ERROR_TEXT) ;

	}


	// デモ用抽選
	public void getLotDemo() {

		// Every lot_ field is reset first, then demoCursor picks a fixed outcome; only cursors 0,
		// 1, 11 and 12 draw at random.
		lot_atari = false;
		lot_saichuFlg = 0;
		lot_kakuhenFlg = false;
		lot_saisido = 0;
		lot_tokkaku = false;
		lot_sound = 0;

		lot_tokkakuSaichuFlg = false;
		tokakuAnimeFlg = false;

		if ( demoCursor == 0 ) {
			lot_atari = true;
			lot_SorW = Math.abs(random.nextInt())%2;
			lot_reach = 1;
		} else if ( demoCursor == 1 ) {
			switch( Math.abs(random.nextInt())%4 ) {
				case 0:
					lot_SorW = 0;
					break;
				case 1:
					lot_SorW = 1;
					break;
				case 2:
					lot_SorW = 2;
					break;
				case 3:
					lot_SorW = 3;
					break;
			}
			lot_reach = 1;
		} else if ( demoCursor == 2 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 2;
		} else if ( demoCursor == 3 ) {
			lot_SorW = 0;
			lot_reach = 2;
		} else if ( demoCursor == 4 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 4;
		} else if ( demoCursor == 5 ) {
			lot_SorW = 0;
			lot_reach = 4;
		} else if ( demoCursor == 6 ) {
			lot_atari = true;
			lot_SorW = 1;
			lot_reach = 6;
		} else if ( demoCursor == 7 ) {
			lot_SorW = 1;
			lot_reach = 6;
		} else if ( demoCursor == 8 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 3;
		} else if ( demoCursor == 9 ) {
			lot_atari = true;
			lot_SorW = 0;
			lot_reach = 5;
		} else if ( demoCursor == 10 ) {
			lot_atari = true;
			lot_SorW = 1;
			lot_reach = 7;
		} else if ( demoCursor == 11 ) {
			lot_atari = true;
			lot_SorW = Math.abs(random.nextInt())%2;
			lot_reach = 8;
		} else if ( demoCursor == 12 ) {
			lot_atari = true;
			lot_kakuhenFlg = true;
			lot_tokkaku = true;
			if( Math.abs(random.nextInt())%2 == 0 ) {
				lot_reach = 9;
				lot_SorW = 4;
			} else {
				lot_reach = 1;
				lot_SorW = 0 + ( Math.abs(random.nextInt())%2 );
			}
		}

		// A win always sets kakuhenFlg from cursor 8 up and half the time below. saichuFlg then
		// has a 1-in-3 chance, never for cursors 10 and 12, and is cleared for SorW 1 with reach
		// 1.
		if ( lot_atari && ( (Math.abs(random.nextInt())%2 == 0) || demoCursor >= 8 ) ) {
			lot_kakuhenFlg = true;
			if( ( Math.abs(random.nextInt())%3 == 0 ) && demoCursor <= 11 && demoCursor != 10) {
				lot_saichuFlg = 1;
				if ( lot_SorW == 1 && lot_reach == 1 ) {
					lot_saichuFlg = 0;
				}
			}
		}

		// These run only after all lot_ fields above are settled.
		lot_callReach = getLotCall();
		lot_line 	  = getLotLine(); 	// 当選ライン取得
		stopPict      = getLotPict();
		lot_saisido   = getLotSaisido();

		if ( lot_tokkaku || lot_tokkakuSaichuFlg ) {
			tokakuAnimeFlg = true;
		}

	}

	// デモ用アニメセット切替
	public void switchAnimeDemo() {

		// デモ停止済み or アニメ終了の時
		if( ( m_nowAnimeSet == 0 &&
				demoStep == 3 ) ||
				m_nowAnimeSet >= 23 ) {
			// Ends the demo when a stop was requested and the anime is back at set 0, or when the
			// set index reaches 23 or more. demo() turns step 20 back into 0 on its next pass.
			demoStep = 20;		// 終了処理
			setAnimeSet(0);
			setLampAnime(0);
			clearimageReach();
			// 背景設定を戻す
			bg_imgID = 16;
			bg_spfHalf = true;
			bg_spd		= 1;
			bg_x		= 0;
			bg_x2		= 0;
			bg_w		= 240;
			images[16] = loadImage(16, null, 0);
			drawflag = 1;
		}

		// Runs after the end check, so a demo ended above (demoStep 20) cannot restart in the same
		// call.
		if( ( m_nowAnimeSet == 0 || m_nowAnimeSet == 1 ) && demoStep == 2 ) {
			demoStep = 3;
			// 抽選
			getLotDemo();	// デモ用抽選
		 	// Reach 9 comes only from cursor 12 and uses anime set 19 with actions 9, 9, 10; every
		 	// other lot uses set 2 with 1, 1, 0.
		 	if( lot_reach == 9 ) {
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
		 	Runtime.getRuntime().gc();
		}

	}

	public void demoTouchProcess() {

		// キー入力中、タッチが離されていない時、デモ再生中は無視
		if( key != 0 ||
			( mainview.touchStatus != 1 &&
			mainview.touchStatus != 3 ) ||
			demoStep == 2 ||
			demoStep == 3 ) {
			return;
		}

		// 左カーソル
		if( demoCursor > 0 && menuTouchAreaCheck(iuv[62][5] + dm_cursorAnime, iuv[62][6], iuv[62][3], iuv[62][4]) ) {
			// The hit boxes include dm_cursorAnime so they follow the drawn arrows. Both checks
			// can fire in one call; the right check then sees the updated cursor.
			demoCursor--;
			if ( demoCursor < 0 ) demoCursor = 0;			// 0より下にいかないようにガード
			dm_drawChangeCnt = 0;							// 表示切替カウンタをリセット
			dm_drawChangeFlg = false;
		}

		// 右カーソル
		if( demoCursor < 12 && menuTouchAreaCheck(iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][3], iuv[63][4]) ) {
			demoCursor++;
			if ( demoCursor > 12 ) demoCursor = 12; // 12より上にいかないようにガード
			dm_drawChangeCnt = 0;									// 表示切替カウンタをリセット
			dm_drawChangeFlg = false;
		}

	}



	/************************************************************************************

                            TITLE

	************************************************************************************/

	public void title() {

		// タイトルは別サブプロセス
		if (step[1] == 0 || step[1] == 99) {
			Trace.d("Title = " + step[1]);
			setSoftkeyLabel(null, null);
			titleMax = 5;

			// gameStatus -1 marks the init as done, so coming back to the title does not run
			// pachiAllInit again.
			if (gameStatus != -1) {
				pachiAllInit();
			}

			gameStatus = -1;	// 初期化判断用
			imageSys[10] = loadImageNullCheck(10, 10, null, 2);	// システム画像読み込み
			imageSys[7]  = loadImageNullCheck(7,   7, null, 2);	// システム画像読み込み
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);	// システム画像読み込み
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);	// システム画像読み込み
			step[1] = 1;

			drawflag = 1 ;

			mainview. initTouchStatus();	// タッチ状態初期化

			// keycode を初期化する。
			keycode = 0;
			titleButtonAllOff();
			keysub() ;		 				// キーデータを更新


		} else if (step[1] == 1) {
			// メイン
			keysub() ;
			titleTouchProcess();
			drawflag = 1 ;

		} else if (step[1] == 2) {
			// 終了確認中
			keysub() ;

			if (independent.dialogSelect == 1) {
				/* YESボタンが選択された。*/
				independent.dialogSelect = 0;	/* 応答を消費した。 */

				// Menu choices are committed and saved before the app quits.
				soundFlg    = menuItem[0];
				blightFlg   = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				appQuit();

			} else if (independent.dialogSelect == 2) {
				/* NOボタンが選択された。*/
				independent.dialogSelect = 0;	/* 応答を消費した。 */

				step[1] = 1;
			}
		} else if (step[1] == 10) {
			// サイト遷移確認
			if (independent.dialogSelect == 1) {

				String url = "http://www.pachi-maker.example/spsp/";
				// Banner cursor 0..2 picks a link; any other value keeps the base one.
				if (title_banner_cursor == 0){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_001";
				}
				if (title_banner_cursor == 1){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_003";
				}
				if (title_banner_cursor == 2){
					url = "http://www.pachi-maker.example/spsp/access?url=ac201611_002";
				}

				Trace.d("url:" + url);
				mainview.gosite(url);

				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();

			} else if (independent.dialogSelect == 2) {
				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();
			}
		}
		else if (step[1] == 12) {
			// 商品一覧を取得
			{
				// Sends the current points plus 200 with contentsID[3]; n_point 300 sends 500.
				int send_point = n_point + 200;
				int send_id = contentsID[3];
				Trace.d("aaaaaaaaaaaaaaaaaaaaaa send_point:"+send_point);
				Trace.d("aaaaaaaaaaaaaaaaaaaaaa send_id:"+send_id);
				String pp = mainview.skey +"&point="+send_point+"&contid="+send_id;

				byte[] dat;

				String url = "https://mypage.pachi-maker.example/spsp/api/app/buyArcitem/";

				independent.pdlgmflg = 1;
				dat = independent.showretryhttpdialog("", url, pp.getBytes());
				independent.closepdialog();

				// A nonzero status or no data goes to the error dialog at step 14, the same as a
				// parse error.
				if (independent.sanyo_ret != 0 || dat == null) {
					step[1] = 14;
				}
				else {
					String list;
					list = new String(dat);
					try {
						JSONObject json = new JSONObject(list);
						mainview.MakeSKey(json.getString("skey"));
						mainview.userPoint = json.getInt("point");
						JSONArray cont = json.getJSONArray("contents");
						int i,cmax;
						cmax = cont.length();
						// contentsCnt must hold at least as many entries as the response's
						// contents array. Only JSONException is caught and sent to step 14.
						mainview.userCntent = new int[cmax];
						for (i = 0; i < cmax; i++) {
							JSONObject torjs = cont.getJSONObject(i);
							mainview.userCntent[i] = torjs.getInt("flg");
							Trace.d("aaaaaaaaaaaaaaaaaaaaaa userCntent["+i+"]:"+mainview.userCntent[i]);

							contentsCnt[i] = mainview.userCntent[i];
							Trace.d("aaaaaaaaaaaaaaaaaaaaaa contentsCnt["+i+"]:"+contentsCnt[i]);
						}


						step[1] = 13;
					} catch (JSONException e) {
						step[1] = 14;
					}
				}
			}
		}
		else if (step[1] == 13) {
			MainView.contentsPresent.setPresentDialog(false);
			// 取得したアイテム一覧をダイアログに表示する。
			mainview.mainAct.dialogShopPresent();
			// ポイント表示更新
			n_point = mainview.userPoint;
			step[1] = 1;
		}
		else if (step[1] == 14) {
			// 一覧取得エラーのときのダイアログ。
			independent.createDialog("確認", "電波状況の良い場所で\nお試し下さい。");
			// Step 14 shows the dialog once; step 15 then waits for the answer.
			step[1] = 15;
		}
		else if (step[1] == 15) {
			// エラーダイアログでOKが押されたときの処理。
			int ds;
			ds = independent.dialogSelect;
			if (ds == 1) {
				independent.dialogSelect = 0;
			}
		}

		requestDraw() ;
	}
}
