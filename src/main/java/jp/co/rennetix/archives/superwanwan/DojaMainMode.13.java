package jp.co.rennetix.archives.superwanwan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Random;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {

	public byte		atariCutFlg;
	public int[][]	atariinfo;
	public byte		blightFlg;
	public Canvas	comCanvas;
	public int		dataCursorLR;
	public int		dataCursorUD;
	public int		demoCursor;
	public boolean	demoFlg;
	public byte[]	dg_data;
	public int		dg_hour;
	public int		dg_time;
	public DojaRound		dojaRound;
	public DojaSubMode1		dojaSubMode1;
	public DojaSubMode2		dojaSubMode2;
	public byte		drawflag;
	public int		gameMode;
	public int		gameStatus;
	public byte		gameover;
	public boolean	graphRenFlashDrawFlg;
	public boolean	graphRenFlashFlg;
	public int		graphRenzokukakuhen;
	public short	handle_viewcnt;
	public boolean	hdflg;
	public Bitmap[]	imageSys;
	public int		kakuJitan;
	public int		key;
	public int		keyonce;
	public int		lot_line;
	public int		lot_round;
	public byte[]	menuItem;
	public int		n_FirstAtari;
	public int		n_atari;
	public boolean	n_cpflug;
	public int		n_detama;
	public int[]	n_eachReach;
	public int		n_hamari;
	public byte		n_horyuu;
	public int		n_jikan;
	public int		n_kaiten;
	public int		n_kakuhen;
	public int		n_motitama;
	public int		n_motitama_bak;
	public int		n_premiumCnt;
	public int		n_purernekaku;
	public int		n_rank;
	public int		n_reach;
	public int		n_renzokukakuhen;
	public int		n_shoottama;
	public int		n_soukaiten;
	public int		n_surconbo;
	public byte		n_surhoryuu;
	public boolean	n_surlot;
	public int		n_surlot_cnt;
	public int		n_surstatus;
	public long		n_surtime;
	public int		n_tFirstAtari;
	public Random	random;
	public int[][]	reelAnim;
	public int		reelSection;
	public boolean	roundFlg;
	public byte		shotallow;
	public byte		shotcount;
	public int		shotpower;
	public boolean	soundChangeFlg;
	public byte		soundFlg;
	public byte[]	step;
	public int[]	stopLineMain;
	public int[]	stopPict;
	public int		titleMax;
	public int		title_banner_cursor;
	public int		title_cursor;
	public int		tranimgMode_rnd;
	public int		keycode;
	public int[]	Kakuritsu;
	public int		nowSound;
	public int		nextSound;
	public int		backSound;
	public int		seBackSound;
	public int		bgmBackSound;
	public int[]	playApNo;
	public final int[][]	iuv_function_new;
	public int		atariPict;
	public int[][]	reelPict;
	public final int[][]	reelPictInit;
	public boolean	touchHandleDrawFlg;
	public int[]	dm_stopPictBak;
	public boolean[]	title_buttonOnOff;
	public boolean	memberFlg;
	public long		dg_nowTime;
	public long		dg_lastTime;
	public int[]	dataCursorUDMax;
	public int		demoOpenState;
	public int		trainingOpenState;
	public byte[]	graph;
	public byte[]	renchan;
	public Independent		independent;
	public MainView		mainview;

	public void drawGameTitle(Canvas g)
	{
		Trace.d("drawGameTitle = " + step[1]);

		if(this.drawflag != 0){
		    if(step[1] == 1 || step[1] == 2 || (step[1] >= 12 && step[1] <= 15) || step[1] == 99){
	    		drawBG800(comCanvas);
	    		//背景ロゴ
	    		drawImageSame(comCanvas, imageSys[10], 30, 50, 0, 0, 420, 700);
	    		for(int i = 0; i < titleMax; i++){
					//ＤＥＭＯ未解禁時は別の絵
					if(demoOpenState == 0 && i == 2){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[10][5], iuv_function_new[10][6], iuv_function_new[10][1], iuv_function_new[10][2], iuv_function_new[10][3], iuv_function_new[10][4]);
					}
					else if(!title_buttonOnOff[i]){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][1], iuv_function_new[i+0][2], iuv_function_new[i+0][3], iuv_function_new[i+0][4]);
					}
					else{
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+5][5], iuv_function_new[i+5][6], iuv_function_new[i+5][1], iuv_function_new[i+5][2], iuv_function_new[i+5][3], iuv_function_new[i+0][4]);
					}
	    		}

				for(int i = 0; i < 3; i++){
    				drawImageSame(comCanvas, imageSys[iuv_function_new[i+13][0]], iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][1], iuv_function_new[i+13][2], iuv_function_new[i+13][3], iuv_function_new[i+13][4]);
				}
		    }
			this.drawflag = 0;
		}
	}

	/**
	 * Runs only while no key is held (key == 0). Buttons 0, 2 and 3 need memberFlg, and button 2
	 * also needs demoOpenState != 0. A touch on a locked button counts as no hit, so the banner
	 * row is tested instead.
	 */
	public void titleTouchProcess(){
		boolean check = false;
		boolean bannerCheck = false;
		int cursor = 0;

		titleButtonAllOff();
		//タッチ処理
		if(key == 0){
			for(int i = 0; i < titleMax; i++){
				if(touchAreaCheck(iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][3], iuv_function_new[i+0][4])){
					check = true;
					cursor = i;
					break;
				}
			}
			// If nothing was hit, cursor stays 0 and check stays false, so this test makes no
			// difference for that case.
			if(cursor == 0 || cursor == 2 || cursor == 3){
				if(!memberFlg){
					check = false;
				}
			}

			if(demoOpenState == 0){
				if(cursor == 2){
					check = false;
				}
			}

			if(check){
				title_cursor = cursor;
				//ボタン点灯
				if(mainview.touchStatus == 0 || mainview.touchStatus == 2){
					title_buttonOnOff[title_cursor] = true;
				}

				//決定
				if(mainview.touchStatus == 1 || mainview.touchStatus == 3){
					drawImageSame(comCanvas, imageSys[7], iuv_function_new[title_cursor+0][5], iuv_function_new[title_cursor+0][6], iuv_function_new[title_cursor+0][1], iuv_function_new[title_cursor+0][2], iuv_function_new[title_cursor+0][3], iuv_function_new[title_cursor+0][4]);
					titleSelectKeyCommonProcess();
				}
			}
			else{
				for(int i = 0; i < 3; i++){
					if(touchAreaCheck(iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][3], iuv_function_new[i+13][4])){
						bannerCheck = true;
						cursor = i;
						break;
					}
				}

				if(bannerCheck){
					title_banner_cursor = cursor;
					if(mainview.touchStatus == 0 || mainview.touchStatus == 2){
						if(title_banner_cursor == 0){
							independent.createDialog("確認", "CRスーパーわんわんパラダイス おかわりver.の機種サイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}
						if(title_banner_cursor == 1){
							independent.createDialog("確認", "パチワールドforSPのサイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}
						if(title_banner_cursor == 2){
							independent.createDialog("確認", "CRスーパーわんわんパラダイスの機種サイトに移動しますか？\n※ブラウザが起動します", "はい", "いいえ");
						}

						// Step 10 makes titleFree wait for the answer to the dialog just opened;
						// it reads title_banner_cursor to pick the URL.
						step[1] = 10;
					}
				}
			}
		}
	}
	public void titleSelectKeyCommonProcess(){
		//決定処理
		if(title_cursor == 0){
			migrationGameStep();
			gameStatus = 0;
		}
		else if(title_cursor == 1){
			if(trainingOpenState == 0){
				// The real ball count is saved before the 10000000 balls are given. pachiAllInit
				// puts n_motitama back from n_motitama_bak on the next return to the title.
				n_motitama_bak = n_motitama;
				n_motitama = 10000000;
				tranimgMode_rnd = Kakuritsu[0];
				n_rank = 5;
				migrationGameStep();
				gameStatus = 1;
			}
			else{
				trainingInit();
			}
		}
		else if(title_cursor == 2){
			demoModeSelectInit();
		}
		else if(title_cursor == 3){
			shopInit();
		}
		else if(title_cursor == 4){
			//設定マニュアル
			mainview.initTouchStatus();

			Intent intent = new Intent(mainview.mainAct.getApplicationContext() , WebviewActivity.class);
			if(memberFlg){
				intent.putExtra("URL", "http://www.game-vendor.example/spsp/archive_app/setting_manual/3/");
			}
			else{
				intent.putExtra("URL", "http://www.game-vendor.example/spsp/archive_app/setting_manual/7/");
			}
			mainview.getContext().startActivity(intent);
		}
	}
	public void titleButtonAllOff(){
		for(int i = 0; i < title_buttonOnOff.length; i++){
			title_buttonOnOff[i] = false;
		}
	}

	public void migrationGameStep(){
		setSoftkeyLabel("機能", null);
		step[0] = 2;
		step[1] = 0;

		allClearimageSys();

		// Both times start equal, so the elapsed time the game measures starts at zero.
		dg_nowTime = System.currentTimeMillis();

		dg_lastTime = dg_nowTime;
	}

	public void titleFree() {
    	if(step[1] == 0){

    		int launch_num = mainview.mainAct.getLaunchNum();

        	setSoftkeyLabel(null, null);

			titleMax = 5;

    		// gameStatus is -1 only while on the title. Coming back from a game (status 0 or 1)
    		// clears the whole game state once, and later entries to step 0 from the title keep
    		// it.
    		if(gameStatus != -1){
    			pachiAllInit();
    		}

    		gameStatus = -1;

        	imageSys[10] = loadImageNullCheck(10, 10, null, 2);
        	imageSys[7] = loadImageNullCheck(7, 7, null, 2);
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);
        	step[1] = 1;
    		drawflag = 1;

			mainview.initTouchStatus();
			keycode = 0;
			titleButtonAllOff();
			keysub();

			// Counted after this launch. Non-members see notice 0 on even launches and notice 1 on
			// multiples of 4, since the second test overrides the first. Launches 2 and 6 give 0,
			// 4 and 8 give 1, odd launches give none.
			launch_num++;
			//アプリ登録する項目実行
			if(!memberFlg){
	    		int requestCode = -1;
				if((launch_num % 2) == 0){
					requestCode = 0;
				}
				if((launch_num % 4) == 0){
					requestCode = 1;
				}
				if(requestCode >= 0){
					mainview.mainAct.dialoNoticeRegistration(requestCode);
				}
			}
			// Saved every time, including when the notice is skipped, so the count keeps growing.
			mainview.mainAct.putLaunchNum(launch_num);
    	}
    	else if(step[1] == 1){
    		//キーセット
    		keysub();
    		titleTouchProcess();

			drawflag = 1;
    	}
		else if(step[1] == 2){
    		//キーセット
    		keysub();

			//ダイアログ選択 1:はい 2:いいえ
			if(independent.dialogSelect == 1){
				independent.dialogSelect = 0;
				// The settings in menuItem are copied into the live flags before saving, so the
				// saved values match what was on the menu.
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
	    		saveMenuItem();
	    		appQuit();					//アプリ終了メソッド
			}
			if(independent.dialogSelect == 2){
				independent.dialogSelect = 0;
				step[1] = 1;
			}
    	}
		else if(step[1] == 10){

    		if(independent.dialogSelect == 1){

				// The default URL is kept only if title_banner_cursor is outside 0..2.
				String url = "http://www.game-vendor.example/spsp/";

				if(title_banner_cursor == 0){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_001";
				}
				if(title_banner_cursor == 1){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_003";
				}
				if(title_banner_cursor == 2){
					url = "http://www.game-vendor.example/spsp/access?url=ac201611_002";
				}

				Trace.d("url:" + url);

				mainview.gosite(url);
				independent.dialogSelect = 0;
				step[1] = 1;
				// Touch state is reset so the touch that closed the dialog does not press a title
				// button.
				mainview.initTouchStatus();
			}
    		if(independent.dialogSelect == 2){
				independent.dialogSelect = 0;
				step[1] = 1;
				mainview.initTouchStatus();
			}
    	}

		requestDraw();
	}

	public void drawGameTitleFree(Canvas g)
	{
		// Draws only when drawflag is set and then clears it; every path that changes the screen
		// must set drawflag to 1 again.
		if(this.drawflag != 0){
		    if(step[1] == 1 || step[1] == 2){
	    		drawBG800(comCanvas);
	    		//背景ロゴ
	    		drawImageSame(comCanvas, imageSys[10], 30, 50, 0, 0, 420, 700);
	    		for(int i = 0; i < titleMax; i++){
					if(title_buttonOnOff[i]){
						drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+5][5], iuv_function_new[i+5][6], iuv_function_new[i+5][1], iuv_function_new[i+5][2], iuv_function_new[i+5][3], iuv_function_new[i+0][4]);
					}
					else{
						// Unlit buttons 0, 2 and 3 use the other images in rows 16, 17 and 18.
						// These are the same buttons that titleTouchProcess blocks without
						// memberFlg.
						if(i == 0){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[16][5], iuv_function_new[16][6], iuv_function_new[16][1], iuv_function_new[16][2], iuv_function_new[16][3], iuv_function_new[i+0][4]);
						}
						else if(i == 2){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[17][5], iuv_function_new[17][6], iuv_function_new[17][1], iuv_function_new[17][2], iuv_function_new[17][3], iuv_function_new[i+0][4]);
						}
						else if(i == 3){
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[18][5], iuv_function_new[18][6], iuv_function_new[18][1], iuv_function_new[18][2], iuv_function_new[18][3], iuv_function_new[i+0][4]);
						}
						else{
							drawImageSame(comCanvas, imageSys[7], iuv_function_new[i+0][5], iuv_function_new[i+0][6], iuv_function_new[i+0][1], iuv_function_new[i+0][2], iuv_function_new[i+0][3], iuv_function_new[i+0][4]);
						}
					}
	    		}

				for(int i = 0; i < 3; i++){
    				drawImageSame(comCanvas, imageSys[iuv_function_new[i+13][0]], iuv_function_new[i+13][5], iuv_function_new[i+13][6], iuv_function_new[i+13][1], iuv_function_new[i+13][2], iuv_function_new[i+13][3], iuv_function_new[i+13][4]);
				}
		    }
			this.drawflag = 0;
		}
	}

	/**
	 * Resets all play state for a new session. It must run before the sub-mode init calls, which
	 * follow the reset values. atariinfo needs at least 12 rows, and renchan must be at least as
	 * long as graph.
	 */
	public void pachiAllInit()
	{
		dg_data = new byte[61];
		shotpower = 92;
		handle_viewcnt = 0;
		n_surlot = true;

		for(int i = 0; i < 12; i++){
			atariinfo[i][0] = 255;
			atariinfo[i][1] = 0;
			atariinfo[i][2] = 0;
			atariinfo[i][3] = 0;
		}
		for(int i = 0; i < graph.length; i++){
			graph[i] = 0;
			renchan[i] = 0;
		}
		graphRenzokukakuhen = 0;
		graphRenFlashFlg = false;
		graphRenFlashDrawFlg = false;

		// Picks a rank from 0 to 5.
		n_rank = Math.abs(random.nextInt()) % 6;
		n_motitama = n_motitama_bak;
		n_atari = 0;
		n_kakuhen = 0;
		n_renzokukakuhen = 0;
		n_purernekaku = 0;
		n_kaiten = 0;
		n_jikan = -255;
		n_soukaiten = 0;
		n_hamari = 0;
		n_shoottama = 0;
		n_detama = 0;
		n_reach = 0;
		n_premiumCnt = 0;
		n_eachReach = new int[8];

		dg_nowTime = System.currentTimeMillis();
		dg_lastTime = dg_nowTime;
		dg_time = 0;
		dg_hour = 0;

		n_tFirstAtari = 0;
		n_FirstAtari = 0;
		n_horyuu = 0;
		n_surhoryuu = 0;
		n_cpflug = false;
		n_surlot_cnt = 0;
		n_surstatus = 0;
		n_surtime = 0L;
		n_surconbo = 0;

		ballInit();
		shotallow = 0;
		shotcount = 0;
		fuusyaInit();

		kakuJitan = 0;
		lot_round = 0;
		reelSection = 0;
		atariPict = 0;
		demoCursor = 0;
		demoFlg = false;

		stopLineMain = new int[3];
		stopLineMain[0] = 1;
		stopLineMain[1] = 1;
		stopLineMain[2] = 1;
		lot_line = 1;
		reelAnim = new int[4][4];
		stopPict = new int[3];
		blightFlg = 1;
		dm_stopPictBak = new int[3];
		gameMode = 1;
		hdflg = false;

		//リール図柄を初期配列に戻す
		for(int i = 2; i >= 0; i--){
			for(int j = 6; j >= 0; j--){
				reelPict[i][j] = reelPictInit[i][j];
			}
		}

		gameInitTitle();
		dojaSubMode2.gameInitTitle();
		dojaSubMode1.gameInitTitle();
		dojaRound.gameInitTitle();

		gameover = 0;
		tranimgMode_rnd = Kakuritsu[0];

		// Every sound slot gets the same value 255, and the BGM and both effect channels are
		// stopped, so no sound is carried over into the new session.
		nowSound = 255;
		nextSound = 255;
		backSound = 255;
		seBackSound = 255;
		bgmBackSound = 255;
		playApNo[0] = 255;
		playApNo[1] = 255;
		soundChangeFlg = false;
		stopBGM();
		stopse();
		stopse2();

		touchHandleDrawFlg = false;
		roundFlg = false;
		System.gc();
	}

	public void dataInit()
	{
		dataCursorUD = 0;
		dataCursorLR = 0;

		this.drawflag = 1;

		// step[0] = 7 selects the data screen, and step[1] = 0 starts it at its first sub-step.
		step[0] = 7;
		step[1] = 0;

		imageSys[9] = loadImageNullCheck(9, 9, null, 2);
		imageSys[11] = loadImageNullCheck(11, 11, null, 2);
		imageSys[5] = loadImageNullCheck(5, 5, null, 2);
		imageSys[14] = loadImageNullCheck(14, 14, null, 2);
	}


	public void data()
	{
		//キーセット
		keysub();

		// A return key is handled alone; the cursor keys are not read in the same frame.
		if((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0){	//共通リターンコマンド
			dataReturnComProcess();
		}
		else{
		// 0x2000 moves to the next page and 0x1000 to the previous one. Both reset the column to
		// 0, and page 1 rebuilds its graph when entered.
		if((keyonce & 0x2000) != 0){
				dataCursorUD++;
				dataCursorLR = 0;

				if(dataCursorUD == 1){
					//グラフ初期化
					dataGraphInit();
				}

				//描画命令
				this.drawflag = 1;
		}else if((keyonce & 0x1000) != 0){
				dataCursorUD--;
				dataCursorLR = 0;

				if(dataCursorUD == 1){
					//グラフ初期化
					dataGraphInit();
				}

				//描画命令
				this.drawflag = 1;
		}
		else if((keyonce & 0x4000) != 0){
				if(dataCursorLR > 0){
					dataCursorLR--;
				}

				//描画命令
				this.drawflag = 1;
		}else if((keyonce & 0x8000) != 0){
			// The column stays within 0..dataCursorUDMax[dataCursorUD]. The page index is always
			// 0..4 here because the wrap below runs every frame.
			if(dataCursorLR < dataCursorUDMax[dataCursorUD]){
				dataCursorLR++;
			}

			//描画命令
			this.drawflag = 1;
		}

				//ページは0～4で循環
				if(dataCursorUD < 0){
					// The wrap runs after the page-1 check. Pages reached by wrapping are only 0
					// or 4, so the graph is never rebuilt from here.
					dataCursorUD = 4;
				}
				if(dataCursorUD > 4){
					dataCursorUD = 0;
				}

		    	requestDraw();
		}
	}
}
