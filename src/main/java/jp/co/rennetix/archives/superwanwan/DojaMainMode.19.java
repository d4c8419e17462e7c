package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import java.util.Random;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {

	public MainView mainview;
	public Canvas gCanvas;
	public Canvas sCanvas;
	public Canvas graphCanvas;
	public Canvas comCanvas;
	public Bitmap gBitmap;// 画面バッファのBitmap
	public Bitmap sBitmap;// 画面バッファのBitmap
	public Bitmap graphBitmap;// グラフ用 画面バッファのBitmap
	public Bitmap comBitmap;// COM用 画面バッファのBitmap
	public Bitmap[] images;
	public Bitmap[] imageAndroid;
	public Bitmap[] imageSys;
	public Bitmap[] imageArchives;
	public String[] appParam = new String[14];

	public int waittime;

	public long laststep;

	public int sw;
	public int sh;
	public int sox;
	public int soy;

	public byte[] step;// 画面ステップ変数
	public int loadGaugeNum;

	public int[] softLabel;// ソフトキーラベル
	public int gameMode;

	// 共通Counter
	public int commonCnt;

	public int keycode;
	public int touchcode;
	public int gameSleep;

	public int atariinfo[][];

	public Paint paint = new Paint();
	public boolean reumeflag; // サスペンドからレジュームしたときtrue

	public byte drawflag;

	public byte soundFlg;// サウンド設定
	public byte blightFlg;// バックライト設定フラグ
	public byte atariCutFlg;// アタリカット
	public byte gameover;

	/********************************** 全体(localVals) **********************************/

	public int reelInfo[][][];// 回転情報
	public int[] stopPict;// 停止図柄

	public int[] dm_stopPictBak;// 停止図柄バックアップ

	public int[] reelAnim[];// アニメーション情報
	public int[][] reelPict;

	public int kakuJitan;// 転生用
	public Random random;
	public int[] stopLineMain;

	public int lot_line;// 選択している番号
	public short[] ball_x;
	public short[] ball_y;
	public short[] ball_count;
	public byte[] ball_idx;
	public byte[] ball_prio;
	public int[] ball_turipflg;

	public short[][] fuusyainfo;
	public byte fuusya_num;
	public short[] fuusya_ang;// 風車の角度
	public byte[] fuusya_vel;// 風車の角速度
	public byte[] fuusya_muki;// 風車の回転方向

	public int shotpower;

	public int n_motitama;// ユーザデータから所有の玉数取込
	public int n_point;// ユーザデータから所有のポイントの数取込
	public int n_motitama_bak;
	public int n_atari;// 当たり回数
	public int n_kakuhen;// 確変回数
	public int n_rank;// ランク
	public int n_kaiten;// 回転数
	public int n_retrycnt;// リトライ数
	public int[] n_eachReach;// リーチ確認用
	public int[] playApNo;
	public int nowSound;// 今鳴る音
	public int nextSound;// 次鳴らす音
	public boolean n_surlot;
	public int n_jikan;
	public byte[] dg_data;// データグラフ
	public byte[] work;
	public int backSound;
	public int seBackSound;
	public int bgmBackSound;
	public boolean soundChangeFlg;// マナー/通常モード切替時フラグ
	public boolean seStopFlg;

	public int bg_imgID;
	public boolean bg_spfHalf;
	public int bg_spd;
	public int bg_y;
	public int bg_w;
	public int bg_x;
	public int bg_x2;
	public int gameStatus;
	public boolean roundFlg;

	public boolean graphHamariDrawFlg;
	public int graphRenzokukakuhen;// 連続確変回数
	public boolean graphRenFlashFlg;
	public boolean graphRenFlashDrawFlg;

	public byte[] renchan;
	public byte[] graph;
	public int[] dgn_conno_big;
	public int[] dgn_conno_small;
	public int[] dgn_conno_chan;

	public int demoStep;// デモ画面用

	public boolean memberFlg;// 会員or未会員

	public int[] Kakuritsu;
	public int tranimgMode_rnd;

	// パレットデータ
	public final int[][] paletteData;
	/********************************** 全体(localVals) **********************************/

	/***************************************************** DemoMode **************************************************************/
	public int[] contentsCnt;
	public int demoOpenState;// オープン状態の記憶
	public int trainingOpenState;
	public int cutOpenState;
	public int[] contentsPos;// デモ1,デモ2,カットイン,会員
	// デモ用
	public DojaSubMode1 dojaSubMode1;
	public Independent independent;// 子mode
	/****************************************************** DemoMode **************************************************************/

	/****************************************************  Real  ***************************************************************/
	public DojaRound dojaRound;
	public DojaSubMode2 dojaSubMode2;
	/****************************************************  Real  ***************************************************************/

	public int fonth;
	public int fontofs;
	public int font;
	public int fontw;
	public int fontofs_y;

	/********************* 大当たり時のグラフ更新 *************************/

	/**
	 * 大当りデータ画面の初期化
	 */
	public void detagraphRenEndInit() {
		graphRenzokukakuhen = 0;
		graphRenFlashFlg = false;
		graphRenFlashDrawFlg = false;
	}

	/********************* グラフ *************************/

	/***
	 * グラフの枠など描画 数値はグラフと一緒に描画
	 */
	public void drawDatagraph(Canvas g) {
		// グラフベースイメージ描画
		g = graphCanvas;
		drawImageSame(g, imageAndroid[8], 0, 0, 0, 0, 480, 120);

		// グラフ描画
		drawGraph(g);

		// 当たり数描画
		drawGraphNumBig(g, n_atari, 3, 85, 24);
		// 確変数描画
		drawGraphNumBig(g, n_kakuhen, 3, 85, 71);
		// 持ち玉数描画
		if (n_motitama > 99999999) {
			drawGraphNumSmall(g, 99999999, 8, 361, 80);
		} else {
			drawGraphNumSmall(g, n_motitama, 8, 361, 80);
		}
		// 回転数描画
		drawGraphNumSmall(g, n_kaiten, 4, 413, 33);
	}

	/**
	 * グラフ描画
	 */
	public void drawGraph(Canvas g) {
		int r = 0;
		// 点滅処理 簡易版
		if (commonCnt % 8 == 0) {
			graphHamariDrawFlg = !graphHamariDrawFlg;
		}

		for (int i = 0; i < 10; i++) {
			if (graph[i] != 0) {
				// Any bit of the high nibble switches the column head to the sprite row 11 px
				// lower in the source image.
				r = (graph[i] >> 4 != 0) ? 11 : 0;
				drawImageSame(g, imageAndroid[9], i * 20 + 150, 78, i * 15,
						45 + r, 15, 11);

				// 連チャン数描画
				if (graphRenFlashFlg && i == 0) {//連荘数点滅
					if (commonCnt % 5 == 0) {
						graphRenFlashDrawFlg = !graphRenFlashDrawFlg;
					}
					if (graphRenFlashDrawFlg) {
						drawGraphNumChan(g, renchan[i], 2, i * 20 + 151, 91);
					}
				} else {
					drawGraphNumChan(g, renchan[i], 2, i * 20 + 151, 91);
				}

				int oy = 0;
				// The bar height is the entry with bit 0x10 cleared; that bit does not add
				// segments.
				for (int j = 0; j < (graph[i] & 0xef); j++) {
					// Segments climb 7 px each (68 - j * 7). The source row moves up 6 px after
					// the third segment and 12 px after the sixth, giving three colour bands.
					if (j > 5) {
						oy = -12;
					} else if (j > 2) {
						oy = -6;
					} else {
						oy = 0;
					}
					// At height 9 the eighth segment (j == 7) blinks and the loop stops there, so
					// a ninth segment is never drawn.
					if ((graph[i] & 0xef) == 9 && j == 7) {// 最上段は点滅
						if (graphHamariDrawFlg) {
							drawImageSame(g, imageAndroid[9], i * 20 + 150, 68
									- j * 6 - j, 123, 37 + oy, 15, 6);
						}
						break;
					}
					drawImageSame(g, imageAndroid[9], i * 20 + 150, 68 - j * 6
							- j, 123, 37 + oy, 15, 6);
				}
			} else {
				// The first empty entry ends the graph, so no column after a zero is drawn.
				break;
			}
		}
	}

	/**
	 * 「999」データグラフ（当たり回数・確変回数）描画 グラフ描画
	 */
	public void drawGraphNumBig(Canvas g, int no, int keta, int x, int y) {
		// x moves to the ones digit. For keta 3: x += 2 * 15 + 2 = 32, and each further digit is
		// 16 px to the left. Leading zeros are drawn, and digits above keta are dropped.
		x += (keta - 1) * 15 + (keta - 1);// 一の位を指定座標として計算
		for (int i = 0; i < keta; i++) {
			dgn_conno_big[i] = no % 10;
			no /= 10;
		}
		for (int i = 0; i < keta; i++) {
			drawImageSame(g, imageAndroid[9], x - i * 15 - i, y,
					dgn_conno_big[i] * 15, 0, 15, 23);
		}
	}

	/**
	 * 「99999999」データグラフ（持ち玉数・回転数）描画 グラフ描画
	 */
	public void drawGraphNumSmall(Canvas g, int no, int keta, int x, int y) {
		// For keta 8: x += 7 * 12 + 7 = 91, with 13 px per digit.
		x += (keta - 1) * 12 + (keta - 1);// 一の位を指定座標として計算
		for (int i = 0; i < keta; i++) {
			dgn_conno_small[i] = no % 10;
			no /= 10;
		}
		for (int i = 0; i < keta; i++) {
			drawImageSame(g, imageAndroid[9], x - i * 12 - i, y,
					dgn_conno_small[i] * 12, 23, 12, 20);
		}
	}

	/**
	 * 「01」データグラフ（連荘数）描画 グラフ描画
	 */
	public void drawGraphNumChan(Canvas g, int no, int keta, int x, int y) {
		// x is fixed before keta may drop to 1, so a value under 10 is drawn alone at the ones
		// position, with no leading zero. For keta 2: x += 7.
		x += (keta - 1) * 6 + (keta - 1);// 一の位を指定座標として計算
		if (no < 10) {
			keta = 1;// 10未満の連荘数時
		}
		for (int i = 0; i < keta; i++) {
			dgn_conno_chan[i] = no % 10;
			no /= 10;
		}
		if (keta == 1) {
			drawImageSame(g, imageAndroid[9], x, y, dgn_conno_chan[0] * 6, 67,
					6, 9);
		} else {
			for (int i = 0; i < keta; i++) {
				drawImageSame(g, imageAndroid[9], x - i * 6 - i, y,
						dgn_conno_chan[i] * 6, 67, 6, 9);
			}
		}
	}

	public void appInit() {
		setWaitTime(gameSleep);
		soundInit(49);
		keyinit();// キー入力値初期化
		random = new Random(System.currentTimeMillis());

		paint.setTextSize(12.0F);
		font = getFont(0);
		fontw = (int) paint.measureText("X");
		fonth = 12;
		fontofs = getFontDrawOffset(font);

		paint.setAntiAlias(true);
		fontofs_y = fontofs;

		images = new Bitmap[97];
		imageAndroid = new Bitmap[10];

		// Entries 1 and 2 stay null, so nothing may draw them.
		for (int i = 0; i < 10; i++) {
			if (i == 1 || i == 2) {
				// 1と2はロードしない
			} else {
				imageAndroid[i] = loadImage(i, null, 0xff);
			}
		}

		n_rank = Math.abs(random.nextInt()) % 6;

		// ユーザーデータ取込
		n_motitama = mainview.userTama;
		n_motitama_bak = n_motitama;// ゲーム終了後の所持玉数保存
		n_point = mainview.userPoint;

		if (memberFlg) {
			// 会員の場合契約プランフラグ取込
			contentsCnt = new int[mainview.userCntent.length];
			for (int i = 0; i < contentsCnt.length; i++) {
				contentsCnt[i] = mainview.userCntent[i];
				Trace.d("contentsCnt[" + i + "]:" + contentsCnt[i]);
			}
		} else {
			// Non-members get 16 zero entries, so each contentsPos lookup below reads 0.
			// contentsPos values must be under 16.
			contentsCnt = new int[16];
		}

		if (MainView.contentsPresent.IsEffective()) {

			if (memberFlg) {

				// 有効権取得制御設定
				int[] enableCnt = new int[contentsCnt.length];

				for (int i = 0; i < contentsCnt.length; i++) {
					enableCnt[i] = 0;

					if (i == contentsPos[3]) {
						// 会員チェック有効権取得
						enableCnt[i] = 1;
					}
				}

				// 権利取得処理開始
				MainView.contentsPresent.initPresent(contentsCnt, enableCnt);

				// 制御開始
				MainView.contentsPresent.initNormal();
			} else {
				// 制御開始
				MainView.contentsPresent.initFree();
			}
		}

		// デモ・練習モードオープン状態の取込
		demoOpenState = contentsCnt[contentsPos[0]];
		trainingOpenState = contentsCnt[contentsPos[1]];
		cutOpenState = contentsCnt[contentsPos[2]];
		Trace.d("demoOpenState:" + demoOpenState);
		Trace.d("trainingOpenState:" + trainingOpenState);
		Trace.d("cutOpenState:" + cutOpenState);

		// 初回時フラグ取得
		byte[] firstFlag = { readByteArray(0, 1, 0)[0] };
		// Defaults are saved before the flag is written. A first run cut off before the write
		// repeats the defaults next start.
		if (firstFlag[0] == 0) {
			// デフォルトサウンド設定
			soundFlg = 5;
			blightFlg = 1;
			atariCutFlg = 0;

			saveMenuItem();
			// 最後に書き込み
			firstFlag[0] = 1;
			writeByteArray(0, firstFlag, 0);
		}

		setSoftkeyLabel(null, null);

		// ダイアログ選択用変数の初期化
		independent.dialogSelect = 0;

		work = new byte[4];

		drawflag = 0;
		ball_x = new short[30];
		ball_y = new short[30];
		ball_count = new short[30];
		ball_idx = new byte[30];
		ball_prio = new byte[30];
		ball_turipflg = new int[3];
		// The length is cast to byte, so fuusyainfo must exist before this call and hold at most
		// 127 entries.
		fuusya_num = (byte) fuusyainfo.length;
		fuusya_ang = new short[fuusya_num];
		fuusya_vel = new byte[fuusya_num];
		fuusya_muki = new byte[fuusya_num];
		shotpower = 92;
		n_surlot = false;
		n_jikan = -255;
		dg_data = new byte[61];
		atariinfo = new int[12][4];

		for (int i = 0; i < 12; i++) {
			atariinfo[i][0] = 255;
		}
		n_retrycnt = 3;
		n_eachReach = new int[8];
		// グラフィック用
		bg_imgID = 16;
		bg_spfHalf = true;
		bg_spd = 1;
		bg_x = 0;
		bg_x2 = 0;
		bg_w = 240;
		gameStatus = -1;
		stopLineMain = new int[3];
		stopLineMain[0] = 1;
		stopLineMain[1] = 1;
		stopLineMain[2] = 1;

		lot_line = 1;// 選択している番号
		reelInfo = new int[3][4][3];// 回転情報
		reelAnim = new int[4][4];// アニメーション情報
		stopPict = new int[3];// 停止図柄
		blightFlg = 1;
		dm_stopPictBak = new int[3];// 停止図柄バックアップ
		gameMode = 1;
		// 持ち玉バックアップ
		n_motitama_bak = n_motitama;// ゲーム終了後の所持玉数保存
		// Kakuritsu must be set before appInit.
		tranimgMode_rnd = Kakuritsu[0];
	}

	public void resume() {
		keycode = 0;// 押下しているキーコード
		touchcode = 0;// タッチ制御用
		mainview.keyTouch = 0;
		reumeflag = true;
		drawflag = 1;
	}

	public void init() {
		sw = 240;
		sh = 240;
		sox = 0;
		soy = 0;
		gBitmap = Bitmap.createBitmap(480, 480,
				Bitmap.Config.ARGB_8888);

		gCanvas = new Canvas(gBitmap);
		gCanvas.clipRect(0, 0, 480, 480);
		gCanvas.save();

		sBitmap = Bitmap.createBitmap(480, 800,
				Bitmap.Config.ARGB_8888);
		sCanvas = new Canvas(sBitmap);

		// グラフ
		graphBitmap = Bitmap.createBitmap(480, 120,
				Bitmap.Config.ARGB_8888);
		graphCanvas = new Canvas(graphBitmap);

		comBitmap = Bitmap.createBitmap(480, 800,
				Bitmap.Config.ARGB_8888);

		comCanvas = new Canvas(comBitmap);

		// 各種初期化
		String[] strAp = new String[] { "50", "renkei", "0.0.1", "1" };
		appParam[0] = strAp[0];
		appParam[1] = strAp[1];
		appParam[5] = strAp[2];
		appParam[6] = strAp[3];
		// Frame wait comes from appParam[0], 50 here.
		gameSleep = Integer.parseInt(appParam[0]);
		waittime = 0;
		laststep = 0;

		setWaitTime(gameSleep);

		imageSys = new Bitmap[20];

		imageSys[0] = loadImage(0, null, 2);
		imageSys[1] = loadImage(1, null, 2);

		imageArchives = new Bitmap[20];
		step = new byte[3];
		// The first exe() call runs gameInit().
		step[0] = 1;
		step[1] = 0;
		loadGaugeNum = 0;
		softLabel = new int[2];
		softLabel[0] = -1;
		softLabel[1] = -1;
		setSoftkeyLabel(null, null);
	}
	
	
	/**
	 * Dispatches on step[0]. Values with no branch do nothing.
	 */
	public void exe() {
		if (step[0] == 0) {
			load();
		} else if (step[0] == 1) {
			gameInit();
		} else if (step[0] == 2) {
			game();
		} else if (step[0] == 3) {
			gameover();
		} else if (step[0] == 4) {
			menuInit();
		} else if (step[0] == 5) {
			menu();
		} else if (step[0] == 6) {
			dataInit();
		} else if (step[0] == 7) {
			data();
		} else if (step[0] == 8) {
			save();
		} else if (step[0] == 9) {
			quit();
		} else if (step[0] == 17) {
			option();
		} else if (step[0] == 10) {
			// 会員と非会員でタイトルを分ける
			if (memberFlg) {
				title();
			}
			else {
				titleFree();
			}
		}
		// 紹介会員
		else if (step[0] == 14) {
			demoInit();
		} else if (step[0] == 16) {
			demoError();
		} else if (step[0] == 15) {
			demo();
		} else if (step[0] == 31) {
			demoModeSelect();
		} else if (step[0] == 11) {
			trainingInit();
		} else if (step[0] == 12) {
			training();
		} else if (step[0] == 13) {
			trainingError();
		} else if (step[0] == 30) {
			if (memberFlg) {
				shop();
			}
			else {
				shop();
			}
		}
	}// exe()

	public void draw(Canvas g) {
		// Steps 1, 2, 3, 10 and 15 draw over the previous frame. All other steps start from a
		// cleared canvas, so steps without a draw branch (4, 6, 11, 14) show nothing.
		if (step[0] != 2 && step[0] != 3 && step[0] != 10
				&& step[0] != 1 && step[0] != 15) {
			g.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}

		setClip(g, 0, 0, 240, 240);
		if (step[0] == 0) {
			drawLoad(g);
		} else if (step[0] == 1) {
			drawGameinit(g);
		} else if (step[0] == 2) {
			drawGame(g);
		} else if (step[0] == 3) {
			drawGameover(g);
		} else if (step[0] == 5) {
			drawMenu(g);
		} 
		else if (step[0] == 7) {
			drawdata(g);
		} else if (step[0] == 8) {
			drawSave(g);
		} else if (step[0] == 9) {
			drawQuit(g);
		} else if (step[0] == 17) {
			drawOption(g);
		} else if (step[0] == 10) {
			if (memberFlg) {
				drawGameTitle(g);
			}
			else {
				drawGameTitleFree(g);
			}
		}
		// 紹介会員	
		else if(step[0] == 15){
			drawDemo(g);
		}else if(step[0] == 31){
			drawDemoModeSelect(g);
		}else if(step[0] == 16){
			drawDemoError(g);
		}else if(step[0] == 12){
			drawTraining(g);
		}else if(step[0] == 13){
			drawTrainingError(g);
		}else if(step[0] == 30){
			if(memberFlg){
				drawShop(g);
			}
			else{
				// 未会員版も同じメソッドを使う
				drawShop(g);
			}
		}
	}// draw()

	public void touchCheck() {
		if( step[0] < 2 ){
			// 何もしない
		} else if( step[0] == 10 // タイトル画面は除外
			|| step[0] == 0
			|| step[0] == 1
			|| step[0] == 30 // ショップ画面は除外
		) {
			if( mainview.touchStatus == 1 || mainview.touchStatus == 3 ) {
				keyReleased(keycode);
			}
		} else {
			if( mainview.touchStatus == 0 || mainview.touchStatus == 2 ) {

				// ソフトキー
				if( softLabel[0] != -1 ) {
					if( touchAreaCheck( 0, 600, 96, 48 ) ) {
						keyPressed( 131072 );
						return;
					} else {
						keyReleased( 131072 );
					}
				}
				if( softLabel[1] != -1 ) {
					if( touchAreaCheck( 384, 600, 96, 48 ) ) {
						keyPressed( 262144 );
						return;
					} else {
						keyReleased( 262144 );
					}
				}

				// The pad image is centred in a 480 x 200 area starting at y = 600. Its cells are
				// 128 x 64, in a cross of up, left, centre, right and down.
				int key_ox = ( ( 480 - imageAndroid[ 5 ].getWidth() ) / 2 );
				int key_oy = ( ( 200 - imageAndroid[ 5 ].getHeight() ) / 2 ) + 600;

				int w = 86;
				int h = 42;

				// x, y, width, height, code
				float[][] tbl = {
					{ 10, 538, w, h, 2 },
					{ key_ox + 128, key_oy + 0, 128, 64, 4096 },
					{ key_ox + 0, key_oy + 64, 128, 64, 16384 },
					{ key_ox + 128, key_oy + 64, 128, 64, 65536 },
					{ key_ox + 256, key_oy + 64, 128, 64, 32768 },
					{ key_ox + 128, key_oy + 128, 128, 64, 8192 },
				};
				for( int i = 0; i < tbl.length; i++ ) {
					boolean ret = touchAreaCheck( tbl[ i ][ 0 ], tbl[ i ][ 1 ], tbl[ i ][ 2 ], tbl[ i ][ 3 ] );
					
					// The first entry is accepted only in the game step and in demo step 3.
					if( step[0] != 2 && !( step[0] == 15 && demoStep == 3) && i == 0 ) // ゲーム画面とデモ画面の一部以外では先頭のボタンを無効化
						ret = false;
					
					// Every entry is either pressed or released on each call, so sliding off a
					// cell releases its key.
					if( ret ) {
						keyPressed( (int) tbl[ i ][ 4 ] );
					} else {
						keyReleased( (int) tbl[ i ][ 4 ] );
					}
				}
			}
			if( mainview.touchStatus == 1 || mainview.touchStatus == 3 ) {
				keyReleased(keycode);
			}
		}
	}

	public boolean touchAreaCheck( float x, float y, float w, float h ) {
		// Touch points are divided by smod to reach the 480-wide layout. Edges count as inside.
		float touchX = mainview.touchMoveX / mainview.smod;
		float touchY = mainview.touchMoveY / mainview.smod;
		
		return ( touchX >= x && touchX <= x + w ) && ( touchY >= y && touchY <= y + h );
	}

	public void drawTouchAreaDebug() {

		int key_ox = ( ( 480 - imageAndroid[ 5 ].getWidth() ) / 2 );
		int key_oy = ( ( 200 - imageAndroid[ 5 ].getHeight() ) / 2 ) + 600;

		int w = 86;
		int h = 42;
		
		// x, y, width, height, code
		int[][] tbl = {
			{ 30, 528, w, h, 2 },
			{ key_ox + 128, key_oy + 0, 128, 64, 4096 },
			{ key_ox + 0, key_oy + 64, 128, 64, 16384 },
			{ key_ox + 128, key_oy + 64, 128, 64, 65536 },
			{ key_ox + 256, key_oy + 64, 128, 64, 32768 },
			{ key_ox + 128, key_oy + 128, 128, 64, 8192 },
			{ 368, 530, 112, 72, 8 },
		};
		paint.setColor(Color.argb(127, 255, 0, 0));
		for( int[] e : tbl ) {
			Rect dst = new Rect( e[ 0 ], e[ 1 ], e[ 0 ] + e[ 2 ], e[ 1 ] + e[ 3 ] );
			sCanvas.drawRect( dst, paint );
		}		

		// Only alpha is restored; the paint colour stays red afterwards.
		paint.setAlpha(255);
	}

	/**
	 * Modes other than 0, 2 and 3 do nothing. Exceptions are discarded without a log.
	 */
	public void launchAppliNormal(int _mode) {
		try {
			if(_mode == 0){
				dojaRound.gameInit();
			}
			if(_mode == 2){//第2章
				dojaSubMode2.changeGameModeInit(1);
			}
			if(_mode == 3){//第1章
				dojaSubMode1.changeGameModeInit(1);
			}
		}catch (Exception e) {
		}
	}

	/***
	 *　通常モードに変える。
	 ***/
	public void changeGameModeInit(int _mode) {
		try{

			Trace.d("changeGameModeInit:kakujitan = " + kakuJitan);
			roundFlg = false;

			gameMode = 1;

			nowSound = 0xff;
			nextSound = 0xff;
			backSound= 0xff;
			seBackSound = 0xff;
			bgmBackSound = 0xff;
			playApNo[0] = 0xff;
			playApNo[1] = 0xff;
			soundChangeFlg = false;
			seStopFlg = false;

			// kakuJitan 0 loads the image unchanged. Any other value loads it with that row of
			// paletteData.
			if (kakuJitan == 0) {
				images[16] = loadImage(16, null, 0);
			}
			if (kakuJitan != 0) {
				images[16] = loadImage(16, paletteData[kakuJitan], 0);
			}
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			bg_imgID = 16;
			bg_spfHalf = true;
			bg_spd = 1;
			bg_y = 0;
			bg_w = 240;
			// In mode 3 the centre pictures are copied from dojaSubMode1 before the neighbours are
			// derived from them.
			if (_mode == 3) {
				reelPict[0][0] = dojaSubMode1.reelPict[0][0];
				reelPict[1][0] = dojaSubMode1.reelPict[1][0];
				reelPict[2][0] = dojaSubMode1.reelPict[2][0];
			}
			if (_mode == 2 || _mode == 3) {
				// 上下図柄情報設定
				for (int i = 2; i <= 6; i++) {
					if (i % 2 != 1) {
						reelPict[0][i] = (reelPict[0][i - 2] - 1 + 9) % 9;
						reelPict[1][i] = (reelPict[1][i - 2] + 1) % 10;
						reelPict[2][i] = (reelPict[2][i - 2] + 1) % 9;
					}
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			// The extra animation is set only when switching during the game step.
			if (step[0] == 2) {
				setAnimeSet(22);
				setAnime(7, 50 + 85);
			}

			System.gc();

		}catch(Exception e){
			Trace.e("changeGameModeInit error:"+e.toString());
		}
	}

	// デバッグ用
	public void debugmenuInit() {

	}
}
