package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import jp.co.rennetix.library.Trace;

public final class DojaSubMode2 {
	/* インスタンス変数 */
	public DojaMainMode comVar;

	public MainView mainview;
	public Bitmap[] images;
	public int[][] iuv;	 // GFX image, useful imformation table

	/* 操作変数 */
	public int demoCursor;				// デモモードのカーソル位置
	public boolean dm_drawChangeFlg;	// デモ説明文の切り替え
	public int dm_drawChangeCnt;		// デモ説明文切り替え用カウンタ
	public int dm_cursorAnime;			// デモカーソルアニメ用カウンタ
	public int dm_stopPictBak[];		// デモ停止図柄バックアップ用
	/* ワーク変数 */
	public int lot_step;				// ステップ数
	public int[][][] reelInfo;			// リール停止時のアニメ情報
	public final String[] DEMO_ERROR_TEXT;	// デモモード開くエラーメッセージ
	// デモモード説明文抜粋
	public final String[] DEMO_TEXT_YOKOKU;
	// デモモード説明文
	public final String[] DEMO_TEXT_REACH;

	public int m_animeEndCount;
	public int m_nowAnimeSet;

	public int[] n_eachReach;

	/**
	 * デモモード画面表示
	 * @param g グラフィックス
	 */
	public void drawDemo(Canvas g) {
		int strx = 120, stry = 120, strh = (comVar.fonth + 4);
		// リール描画
		setClip(g, 50, 84, 140, 84);
		// The reels are drawn first inside their clip, then the 240x240 background is drawn over
		// them.
		drawAnimeAll(g);
		// 背景を更新
		setClip(g, 0, 0, 240, 240);
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
		drawImage(g, images[110] , 0, 0, 0, 0, 240, 240, true);
		drawLampAnime(g);	// ランプのアニメ
		// モード名
		comVar.drawImageNewMenu(g, comVar.imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24);
		// While demoStep is 2 or 3 the arrows are hidden; demoTouchProcess ignores touches in
		// those same steps.
		if((comVar.demoStep != 2) && (comVar.demoStep != 3)){
			// カーソル
			// 右
			if(demoCursor != 12){
				// The right arrow is hidden at 12 and the left at 0, the ends of the cursor range.
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}
			// 左
			if(demoCursor != 0){
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}
			// The arrow offset cycles 0..4 and advances only on even m_animeEndCount values.
			if((m_animeEndCount % 2) == 0){
				dm_cursorAnime = (dm_cursorAnime + 1) % 5;
			}
		}
		// ボールボード
		drawImage(g, images[iuv[61][0]], iuv[61][5], 185, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0], 1));
		// スタートガラス
		drawImage(g, images[iuv[57][0]], iuv[57][5], 211, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0], 1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 211, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0], 1));
		// ボート
		drawImage(g, images[iuv[59][0]], iuv[59][5], 229, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0], 1));
		drawImage(g, images[iuv[60][0]], iuv[60][5], 199, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0], 1));
		if(dm_drawChangeFlg == true){
			switch(demoCursor){
			case 0:
			case 1:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[0], strx, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[2], strx, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
				break;
			default:
				break;
			}
		}
		if(dm_drawChangeFlg == false){
			// Two text lines per entry, so DEMO_TEXT_REACH needs 2 × 13 = 26 strings for cursor
			// 0..12; cursor 3 shows indices 6 and 7.
			drawString2(g, comVar.font, DEMO_TEXT_REACH[demoCursor << 1], 126, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
			drawString2(g, comVar.font, DEMO_TEXT_REACH[(demoCursor << 1) + 1], 126, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
		}
		dm_drawChangeCnt++;
		// 切り替えタイミング
		if(dm_drawChangeCnt % 50 == 0){
			// Only entries 0..7 alternate with the summary text; for 8..12 the flag stays false,
			// because moving the cursor clears it, so the reach text stays on screen.
			if(demoCursor < 8){
				dm_drawChangeFlg ^= true;	// フラグの切り替え
			}
			dm_drawChangeCnt = 0;
		}
		comVar.drawflag = 0;
	}

	/**
	 * デモモードエラー処理
	 */
	public void demoError(){
		// キー入力でメニューへ戻る
		keysub();
		// Key bit 0x20000 returns to the menu, step 5.
		if((comVar.keyonce & 0x20000) != 0){
			comVar.step[0] = 5;
		}
	}

	/**
	 * デモモードエラー描画
	 * @param g グラフィックス
	 */
	public void drawDemoError(Canvas g){
		// 背景描画
		drawBG(g);
		// 定型文表示
		drawBoardStr(g, DEMO_ERROR_TEXT);
	}

	/**
	 * デモモード用アニメーション切替
	 */
	public void switchAnimeDemo(){
		// Ends a running demo: either step 3 has gone back to set 0, or the set index has reached
		// 23 or more. Either way the reels and background return to the idle demo state.
		if((m_nowAnimeSet == 0 && comVar.demoStep == 3) || (m_nowAnimeSet >= 23)){
			comVar.demoStep = 20;
			setAnimeSet(0);	// ランプ点灯 アニメーション開始
			setLampAnime(0);
			clearimageReach();
			setAnime(1, 145);		// リールカバー ガラスカバー
			setAnime(2, 146);		// リールカバー ガラスカバー
			setAnime(0, 167);		// リールカバー 裏カバー
			setAnime(3, 65535);		// リーチアクションなし
			setAnime(4, 65535);
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0; comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			images[16] = loadImage(16, null, 0);
			comVar.drawflag = 1;
		}
		// demoStep moves to 3 first, so the draw and the reel start run only once per demo.
		if(((m_nowAnimeSet == 0) || (m_nowAnimeSet == 1)) && comVar.demoStep == 2){
			comVar.demoStep = 3;
			getLotDemo(); // デモモード専用抽選処理
			// lot_reach 9 comes only from cursor 12's first pattern.
			if (comVar.lot_reach == 9)
			{
				setAnimeSet(19);
				setAction(9, 0);	// 左リール開始位置クリア
				setAction(9, 1);	// 中リール開始位置クリア
				setAction(10, 2);	// 右リール開始位置クリア
			}
			else
			{
				setAnimeSet(2);
				setAction(1, 0);	// 左リール開始位置クリア
				setAction(1, 1);	// 中リール開始位置クリア
				setAction(0, 2);	// 右リール開始位置クリア
			}
			System.gc();
		}
	}

	/**
	 * デモモードでの抽選処理
	 */
	public void getLotDemo(){
		// Clear every draw result so nothing carries over from the previous demo.
		comVar.lot_atari = false;						// 当たり外れフラグ
		comVar.lot_saichuFlg = 0;						// 再抽選

		comVar.lot_kakuhenFlg = false;					// 確変フラグ
		comVar.lot_saisido = 0;							// 確変回数カウンタ

		comVar.lot_tokkaku = false;						// 特殊確変確率変動-外れパターン
		comVar.lot_sound = 0;							// サウンドの種類

		comVar.lot_tokkakuSaichuFlg = false;			// 特殊保留
		comVar.tokakuAnimeFlg = false;						// 特殊確変アニメ用

		if (demoCursor == 0) {		// 小当り確言短調
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 1;
		}
		else if (demoCursor == 1) {	// 小当り保留短調
			int temp = Math.abs(comVar.random.nextInt()) % 4;
			switch (temp) {
			case 0:	comVar.lot_SorW = 0; break;
			case 1:	comVar.lot_SorW = 1; break;
			case 2:	comVar.lot_SorW = 2; break;
			case 3:	comVar.lot_SorW = 3; break;
			}
			comVar.lot_reach = 1;
		}
		else if (demoCursor == 2) {	// 突確(あし1ビタ終了)
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 2;
		}
		else if (demoCursor == 3) {	// 時短変動
			comVar.lot_SorW = 0;
			comVar.lot_reach = 2;
		}
		else if (demoCursor == 4) {	// 高速変動
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 4;
		}
		else if (demoCursor == 5) {	// 高速変動
			comVar.lot_SorW = 0;
			comVar.lot_reach = 4;
		}
		else if (demoCursor == 6) {	// リーチあり
			comVar.lot_atari = true;
			comVar.lot_SorW = 1;
			comVar.lot_reach = 6;
		}
		else if (demoCursor == 7) {	// リーチあり
			comVar.lot_SorW = 1;
			comVar.lot_reach = 6;
		}
		else if (demoCursor == 8) {	// 発展リーチ 1
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 3;
		}
		else if (demoCursor == 9) {	// 発展リーチ 2
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 5;
		}
		else if (demoCursor == 10) {	// 発展リーチ 3
			comVar.lot_atari = true;
			comVar.lot_SorW = 1;
			comVar.lot_reach = 7;
		}
		else if (demoCursor == 11) {	// 発展リーチ 4
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 8;
		}
		else if (demoCursor == 12) {	// 特殊保留
			comVar.lot_atari = true;
			comVar.lot_kakuhenFlg = true;	// 確変フラグ
			comVar.lot_tokkaku = true;	// 特殊確変抽選
			if ((Math.abs(comVar.random.nextInt()) % 2) == 0) { // トンチャンパターン
				comVar.lot_reach = 9;
				comVar.lot_SorW = 4;	// 別突確処理
			}
			else {	// 拡張投票パターン
				comVar.lot_reach = 1;
				comVar.lot_SorW = 0 + Math.abs(comVar.random.nextInt()) % 2;
			}
		}
		/* 当たり時の確変抽選 */
		if (comVar.lot_atari && (((Math.abs(comVar.random.nextInt()) % 2) == 0) || (demoCursor >= 8))) {	// 確変抽選
			comVar.lot_kakuhenFlg = true;
			// Re-draw happens with a 1/3 chance, never for cursor 10 or 12, and is cancelled for
			// SorW 1 with reach 1.
			if (((Math.abs(comVar.random.nextInt()) % 3) == 0) && (demoCursor <= 11) && (demoCursor != 10)) {	// 再抽選ありの時
				comVar.lot_saichuFlg = 1;
				if((comVar.lot_SorW == 1) && (comVar.lot_reach == 1)){
					comVar.lot_saichuFlg = 0;
				}
			}
		}
		// Runs after all lot_ flags for the selected entry are fixed.
		lot_step = getLotStep();			// ステップ数を指定
		comVar.lot_line = getLotLine();		// ライン番号を抽選
		comVar.stopPict = getLotPict();		// 図柄を抽選
		comVar.lot_saisido = getLotSaisido();
		getLotSigusa();

		if(comVar.lot_tokkaku == false){	// 特殊確変抽選がfalseの場合のみ
			if(comVar.lot_atari == true){	// トンチャの処理
				if(comVar.lot_kakuhenFlg == true){
					if(comVar.kakuJitan == 0){
						if(comVar.lot_sound == 0){
							// A 1/128 chance of sound 4, only on a plain kakuhen hit with
							// kakuJitan 0, a sound still 0, and a reach other than 3, 5, 7 or 8.
							if((Math.abs(comVar.random.nextInt()) % 128) == 1){	// 1/128
								if((comVar.lot_reach != 3) && (comVar.lot_reach != 5)
									&& (comVar.lot_reach != 7) && (comVar.lot_reach != 8)){
									comVar.lot_sound = 4;
								}
							}
						}
					}
				}
			}
		}

		if((comVar.lot_tokkaku == true) || (comVar.lot_tokkakuSaichuFlg)){
			comVar.tokakuAnimeFlg = true;
		}
	}

	/**
	 * デモモードメニュー
	 */
	public void demoTouchProcess(){
		if(comVar.key == 0){
			if(mainview.touchStatus == 1 || mainview.touchStatus == 3){
				if((comVar.demoStep != 2) && (comVar.demoStep != 3)){
					if(demoCursor > 0){
						// The hit box uses the same bobbing offset as the drawn arrow, so it moves
						// with the arrow.
						if(comVar.menuTouchAreaCheck(iuv[62][5] + dm_cursorAnime, iuv[62][6], iuv[62][3], iuv[62][4])){	// 左
							demoCursor--;
							if(demoCursor < 0){
								demoCursor = 0;
							}
							// Restart the alternation so the newly selected entry shows its own
							// reach text for a full 50 frames.
							dm_drawChangeCnt = 0;
							dm_drawChangeFlg = false;
						}
					}
					if(demoCursor < 12){
						if(comVar.menuTouchAreaCheck(iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][3], iuv[63][4])){	// 右
							demoCursor++;
							if(demoCursor > 12){
								demoCursor = 12;
							}
							dm_drawChangeCnt = 0;
							dm_drawChangeFlg = false;
						}
					}
				}
			}
		}
	}

	// -----------------------------------------------------------------------------

	/**
	 * Debugメニュー用初期化
	 */
	public void debugmenuInit(){
	}

	public void launchAppliNormal(int _mode){
		// Only modes 0, 1 and 3 do anything; exceptions are dropped without a trace.
		try {
			if(_mode == 0){
				comVar.dojaRound.gameInit();
			}
			if(_mode == 1){
				comVar.changeGameModeInit(2);
			}
			if(_mode == 3){
				comVar.dojaSubMode1.changeGameModeInit(2);
			}
		} catch(Exception e){}
	}

	/**
	 * ゲームモード切替時の初期化
	 * @param _mode [1,3:リール図柄を再配置][3:サブモード1の図柄を引き継ぐ]
	 */
	public void changeGameModeInit(int _mode){
		try{
			Trace.d("changeGameModeInit:kakujitan = " + comVar.kakuJitan);
			comVar.roundFlg = false;
			comVar.gameMode = 2;
			comVar.nowSound = 0xFF; comVar.nextSound = 0xFF;
			comVar.backSound = 0xFF; comVar.seBackSound = 0xFF;
			comVar.bgmBackSound = 0xFF;
			comVar.playApNo[0] = 255;		// 再生アニメーションNo.
			comVar.playApNo[1] = 255;
			comVar.soundChangeFlg = false;
			comVar.seStopFlg = false;
			// テクスチャ復帰
			if(comVar.kakuJitan == 0){
				images[16] = loadImage(16, null, 0);
			}
			// A non-zero kakuJitan picks a palette row for image 16.
			if(comVar.kakuJitan != 0){
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			setAnimeSet(0);			// アニメーション情報をクリア
			setAction(0, 0x00);		// 左リール アクションクリア
			setAction(0, 0x01);		// 中リール アクションクリア
			// 背景処理用
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_w = 240;
			comVar.bg_y = 0;
			if(_mode == 3){
				// Mode 3 takes the top row from sub mode 1 before the other rows are built from
				// it.
				comVar.reelPict[0][0] = comVar.dojaSubMode1.reelPict[0][0];
				comVar.reelPict[1][0] = comVar.dojaSubMode1.reelPict[1][0];
				comVar.reelPict[2][0] = comVar.dojaSubMode1.reelPict[2][0];
			}
			if((_mode == 1) || (_mode == 3)){
				for (int i = 2; i <= 6; i++) {		// リール図柄配置
					if ((i % 2) == 1) {continue;}	// 奇数はスキップ
					// Rows 2, 4 and 6 are built from the row two above. The left reel counts down
					// mod 9, with +9 keeping it non-negative; the centre counts up mod 10 and the
					// right up mod 9. Left 0 gives 8, 7, 6; centre 9 gives 0, 1, 2.
					comVar.reelPict[0][i] = (comVar.reelPict[0][i - 2] - 1 + 9) % 9;
					comVar.reelPict[1][i] = (comVar.reelPict[1][i - 2] + 1) % 10;
					comVar.reelPict[2][i] = (comVar.reelPict[2][i - 2] + 1) % 9;
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			if(comVar.step[0] == 2){	// ゲーム中
				setAnimeSet(22);
				setAnime(10, 133);
			}
			Trace.d("changeGameModeInit end");
			System.gc();
		}catch(Exception e){
			Trace.e("changeGameModeInit error:" + e.toString());
		}
	}

	/**
	 * appInit
	 */
	public void appInit(){
		// 111 slots; the highest index used here is 110.
		images = new Bitmap[111];	// イメージbitmap
		n_eachReach= new int[8];// リーチ図柄№保持
		// デモモード用
		comVar.bg_w = 240;
		comVar.bg_spd = 1;
		comVar.bg_imgID = 16;
		comVar.bg_spfHalf = true;
		int[] dims = {3, 4, 3};
		reelInfo = new int[dims[0]][dims[1]][dims[2]];
		dm_stopPictBak = new int[3];
	}

	/* 初期化 */
	public void init() {
		appInit();
	}

	public void exe() {
		// The init steps 4, 6, 11 and 14 have no branch in draw.
		if (comVar.step[0] == 2) {
			game();
		}
		else if (comVar.step[0] == 3) {
			comVar.gameover();
		}
		else if (comVar.step[0] == 4) {
			comVar.menuInit();
		}
		else if (comVar.step[0] == 5) {
			comVar.menu();
		}
		else if (comVar.step[0] == 6) {
			comVar.dataInit();
		}
		else if (comVar.step[0] == 7) {
			comVar.data();
		}
		else if (comVar.step[0] == 8) {
			comVar.save();
		}
		else if (comVar.step[0] == 9) {
			comVar.quit();
		}
		else if (comVar.step[0] == 17) {
			comVar.option();
		}
		else if (comVar.step[0] == 30) {
			comVar.shop();
		}
		else if (comVar.step[0] == 14) {
			demoInit();
		}
		else if (comVar.step[0] == 16) {
			demoError();
		}
		else if (comVar.step[0] == 15) {
			demo();
		}
		else if (comVar.step[0] == 11) {
			comVar.trainingInit();
		}
		else if (comVar.step[0] == 12) {
			comVar.training();
		}
		else if (comVar.step[0] == 13) {
			comVar.trainingError();
		}
	}

	public void draw(Canvas g) {
		// Steps 1, 2, 3, 10 and 15 skip the clear; drawDemo repaints the full 240x240 background
		// itself.
		if ((comVar.step[0] != 2) && (comVar.step[0] != 3) && (comVar.step[0] != 10) && (comVar.step[0] != 1)
				&& (comVar.step[0] != 15)){
			// クリア
			g.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		}
		// ゲーム
		if (comVar.step[0] == 2) {
			drawGame(g);
		}
		else if (comVar.step[0] == 3) {		// ゲームオーバー
			comVar.drawGameover(g);
		}
		else if (comVar.step[0] == 5) {		// メニュー
			comVar.drawMenu(g);
		}
		else if (comVar.step[0] == 7) {		// データ
			comVar.drawdata(g);
		}
		else if (comVar.step[0] == 8) {		// ロード・セーブ
			comVar.drawSave(g);
		}
		else if (comVar.step[0] == 9) {		// クイット
			comVar.drawQuit(g);
		}
		else if (comVar.step[0] == 17) {	// オプション
			comVar.drawOption(g);
		}
		// ショップ
		else if (comVar.step[0] == 30) {
			comVar.drawShop(g);
		}
		// デモモード
		else if (comVar.step[0] == 15) {
			drawDemo(g);
		}
		else if (comVar.step[0] == 16) {
			drawDemoError(g);
		}
		// トレーニングモード
		else if (comVar.step[0] == 12) {
			comVar.drawTraining(g);
		}
		else if (comVar.step[0] == 13) {
			comVar.drawTrainingError(g);		// トレーニングエラー
		}
	}
}
