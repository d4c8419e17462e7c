/*
 * Runs the demo and general game-mode screens, sharing nearly all of its state through comVar.
 * exe() and draw() are called each frame and both branch on comVar.step[0]; the demo path goes
 * through demoInit(), demo() and drawDemo(). In the demo, demoTouchProcess moves demoCursor
 * (0..15). switchAnimeDemo then calls getLotDemo, which turns the cursor into a forced lottery
 * outcome, and starts the reels from that result. changeGameModeInit switches play into game mode
 * 3, resets sound state and reloads background image 16. It can also seed the reel pictures from
 * comVar.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.lang.reflect.Array;
import jp.co.rennetix.library.Trace;

public final class DojaSubMode1
{
	/** 本体共通変数 */
	public DojaMainMode comVar;
	public MainView mainview;
	
	// ゲームモード共通
	/** 画像の集合 */
	public Bitmap images[];
	
	/** リール下絵データ */
	public int reelPict[][];
	
	/** 画像切り出し用ＵＶデータ */
	public int iuv[][];
	
	public boolean lot_hikousen;
	
	public int[] n_eachReach;
	
	public int m_byokoku;
	public int m_animeEndCount;
	public int m_nowAnimeSet;			// 現在の絵柄セットＮｏ．
	public boolean m_syokoku;
	public boolean m_bigFlg;
	public boolean m_pbutton;
	public int lot_funsui;				// 噴水演出

	public int reelInfo[][][];

	/** 背景画像用パレット（kakuJitan 別） */
	public int paletteData[][];
	
	/**
	 * Arrow bounce offset, cycled 0..4 in drawDemo.
	 */
	public int dm_cursorAnime;
	/**
	 * Selected demo pattern, kept in 0..15 by demoTouchProcess; getLotDemo maps each value to one
	 * outcome.
	 */
	public int demoCursor;					// デモ用カーソル
	public int[] dm_stopPictBak;
	/**
	 * Frame counter for the caption swap; reset to 0 every 50 frames and on every cursor move.
	 */
	public int dm_drawChangeCnt;
	/**
	 * false shows the per-cursor DEMO_TEXT_REACH pair, true shows the DEMO_TEXT_YOKOKU caption; it
	 * only flips while demoCursor < 8.
	 */
	public boolean dm_drawChangeFlg;
	
	public final String[]	DEMO_TEXT_REACH;
	public final String[]	DEMO_TEXT_YOKOKU;
	public final String[]	DEMO_ERROR_TEXT;
	
	public void drawDemo(Canvas g)
	{
		//======================================================================
		// 帯用テキスト領域
		final int	strx	= 120;
		// Caption rows start four text lines below stry; the second row adds a further fontofs
		// plus 5 pixels.
		final int	strh	= comVar.fonth + 4;
		final int	stry	= 120;
		
		// The animated reels are drawn first inside this clip, so the full-screen layers drawn
		// next overlay them.
		setClip(g, 0+50, 84, 140, 84);
		drawAnimeAll(g);

		setClip(g, 0, 0, 240, 240);
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
		
		drawImage(g, images[113], 0, 0, 0, 0, 240, 240, true);
		
		drawLampAnime(g);
		
		drawDogYakumono(g);
		
		// モード名
		comVar.drawImageNewMenu(g, comVar.imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24);
		
		
		// demoStep 2 and 3 are the reel spin; arrows are hidden so the pattern cannot change
		// mid-spin, matching the guard in demoTouchProcess.
		if(comVar.demoStep != 2 && comVar.demoStep != 3)	// リール回転中は非表示
		{
			// The right arrow is hidden at the last pattern (15) and the left arrow at the first
			// (0), so the visible arrows match the clamp range.
			if(demoCursor != 15)
			{
				// ＞
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6]
						, iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}
			if(demoCursor != 0)
			{
				// ＜
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6]
						, iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}
			
			// カーソル位置の矢印アニメ
			// アニメ速度をちょっと遅くする
			if(m_animeEndCount%2 == 0)dm_cursorAnime = (dm_cursorAnime+1)%5;
		}
		drawImage(g, images[iuv[61][0]], iuv[61][5], 180 + 5, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0],1));
		drawImage(g, images[iuv[57][0]], iuv[57][5], 186 + 25, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0],1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 186 + 25, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0],1));
		drawImage(g, images[iuv[59][0]], iuv[59][5], 184 + 45, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0],1));
		drawImage(g, images[iuv[60][0]], iuv[60][5], 164 + 35, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0],1));
		
		if(dm_drawChangeFlg)
		{
			switch(demoCursor)
			{
			case 0:
			case 1:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[0], strx, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[2], strx, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
				break;
			default:
				break;
			}
		}
		
		if(!dm_drawChangeFlg)
		{
			// Each pattern owns two consecutive captions, e.g. cursor 3 uses entries 6 and 7, so
			// the array needs 32 entries for cursor 15.
			drawString2(g, comVar.font, DEMO_TEXT_REACH[demoCursor<<1], strx+6, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
			drawString2(g, comVar.font, DEMO_TEXT_REACH[(demoCursor<<1)+1], strx+6, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
		}
		
		// 50フレームごとに表示文字列を切り替える
		dm_drawChangeCnt++;
		if(dm_drawChangeCnt%50 == 0)
		{
			if(demoCursor<8)dm_drawChangeFlg = !dm_drawChangeFlg;
			dm_drawChangeCnt = 0;
		}
		
		// Cleared after a full frame; switchAnimeDemo sets it back to 1 when it reloads the
		// background.
		comVar.drawflag = 0;	// 描画完了
	}
	
	public void demoError()
	{
		keysub();
		// Bit 17 of the one-shot key mask leaves the error screen for step 5, which exe() routes
		// to comVar.menu().
		if((comVar.keyonce & (1<<17)) != 0)
		{
			comVar.step[0] = 5;
		}
	}
	
	public void drawDemoError(Canvas g)
	{
		drawBG(g);
		drawBoardStr(g, DEMO_ERROR_TEXT);
	}
	
	public void switchAnimeDemo()
	{
		// End of a demo round: either set 0 after the spin (demoStep 3) or set 23. The demo is
		// parked at step 20, and the background is reloaded without a palette.
		if(
				(m_nowAnimeSet == 0 && comVar.demoStep == 3)
				||
				m_nowAnimeSet == 23
		)
		{
			comVar.demoStep = 20;
			setAnimeSet(0);
			setLampAnime(0);
			
			clearimageReach();
			
			clearImageScene(8);
			
			comVar.bg_imgID			= 16;
			comVar.bg_spfHalf		= true;
			comVar.bg_spd			= 1;
			comVar.bg_x				= 0;
			comVar.bg_x2			= 0;
			comVar.bg_w				= 240;
			images[16]	= loadImage(16, null, 0);
			
			comVar.drawflag = 1;	// 描画フラグを立てる
		}
		
		// デモモードのみ：アニメの次セットを決定
		if(
				(m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
				&&
				comVar.demoStep == 2
		)
		{
			comVar.demoStep = 3;
			
			// デモモードではスタート押さなくても開始
			getLotDemo();
			
			// 引いた抽選結果に従い、リールをスタートさせる
			if(comVar.lot_reach == 11)
			{
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}
			else
			{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			
			System.gc();
		}
	}
	
	/**
	 * デモ用演出決定コマンド
	 */
	public void getLotDemo()
	{
		// Every lottery field is reset first, so a branch below that sets only some of them never
		// inherits values from the previous demo round.
		comVar.lot_atari			= false;
		comVar.lot_saichuFlg		= 0;
		comVar.lot_kakuhenFlg		= false;					// 確変フラグを無し状態へ
		comVar.lot_saisido			= 0;
		comVar.lot_tokkaku			= false;
		comVar.lot_sound			= 0;
		comVar.lot_tokkakuSaichuFlg	= false;
		comVar.tokakuAnimeFlg		= false;
		lot_hikousen				= false;
		m_pbutton					= false;
		m_syokoku					= false;
		m_bigFlg					= false;
		m_byokoku					= 0;
		
		// 当たり情報決定
		if(demoCursor == 0)
		{
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 1;
			// About 200/512 odds of the airship effect; patterns 2–12 force it on further down
			// regardless.
			if(Math.abs(comVar.random.nextInt()) % 512 < 200)
			{
				lot_hikousen = true;
			}
		}
		else if(demoCursor == 1)
		{
			// The switch maps 0..3 straight onto lot_SorW; lot_atari stays false, so this pattern
			// is a reach that does not hit.
			switch(Math.abs(comVar.random.nextInt())%4)
			{
			case 0:
				comVar.lot_SorW	= 0;
				break;
			case 1:
				comVar.lot_SorW	= 1;
				break;
			case 2:
				comVar.lot_SorW	= 2;
				break;
			case 3:
				comVar.lot_SorW	= 3;
				break;
			default:
				break;
			}
			comVar.lot_reach = 1;
			if(Math.abs(comVar.random.nextInt()) % 512 < 200)
			{
				lot_hikousen = true;
			}
		}
		else if(demoCursor == 2)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 2;
		}
		else if(demoCursor == 3)
		{
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 2;
		}
		else if(demoCursor == 4)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 4;
		}
		else if(demoCursor == 5)
		{
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 4;
		}
		else if(demoCursor == 6)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 6;
		}
		else if(demoCursor == 7)
		{
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 6;
		}
		else if(demoCursor == 8)
		{
			comVar.lot_atari				= true;
			comVar.lot_reach				= 8;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 9)
		{
			comVar.lot_reach				= 8;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 10)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 3;
		}
		else if(demoCursor == 11)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 5;
		}
		else if(demoCursor == 12)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 7;
		}
		else if(demoCursor == 13)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_reach				= 9;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 14)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 10;
		}
		else if(demoCursor == 15)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_kakuhenFlg			= true;						// 確変は必須
			comVar.lot_tokkaku				= true;
			
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_reach			= 11;
				comVar.lot_SorW = 4;
			}
			else
			{
				comVar.lot_reach			= 1;
				comVar.lot_SorW = 0 + (Math.abs(comVar.random.nextInt()) % 2);
				{
					if(Math.abs(comVar.random.nextInt()) % 512 < 200)
					{
						lot_hikousen = true;
					}
				}
			}
		}
		// Only winning outcomes can turn kakuhen on: a coin flip for patterns 0–9, always for 10
		// and up. Pattern 15 already set it.
		if(comVar.lot_atari && (Math.abs(comVar.random.nextInt()) % 2 == 0
				|| demoCursor >= 10))									// 確変抽選
		{
			comVar.lot_kakuhenFlg = true;
			
			// A 1-in-3 roll marks a re-draw effect, but never for patterns 12 and 15, nor for 13
			// with lot_SorW 1. It is also undone below when lot_SorW is 1 with reach 1.
			if(Math.abs(comVar.random.nextInt()) % 3 == 0 && demoCursor <= 14
					&& demoCursor != 12
					&& !(demoCursor == 13 && comVar.lot_SorW == 1)
			)
			{
				comVar.lot_saichuFlg = 1;		// ３回に一回の割合で再抽選演出
				
				if(	comVar.lot_SorW == 1
						&&
						comVar.lot_reach == 1)
				{
					comVar.lot_saichuFlg = 0;
				}
			}
		}
		
		// These derived values are computed only after lot_reach, lot_SorW and the flags above are
		// final.
		comVar.lot_callReach	= getLotCall();
		comVar.lot_line			= getLotLine();
		comVar.stopPict			= getLotPict();			// 絵柄抽選
		comVar.lot_saisido		= getLotSaisido();
		if(demoCursor >= 2 && demoCursor <= 12)
		{
			lot_hikousen = true;
		}
		
		lot_funsui = getLotFunsui();
		getLotFunsuiAnimk();
		
		// 役物抽選
		getLotYakumono();
		
		// In the demo only pattern 15 sets lot_tokkaku, so only it turns this anime flag on.
		if(comVar.lot_tokkaku || comVar.lot_tokkakuSaichuFlg)
		{
			comVar.tokakuAnimeFlg = true;			// アニメーションフラグオン
		}
		
		Trace.d("demomomomomomomomomomomomomomomomomomom = " + comVar.lot_callReach);
	}
	
	public void demoTouchProcess()
	{
		// Touch only counts with no key held, on touch status 1 or 3, and outside the reel spin.
		if(comVar.key == 0)
		{
			// リール回転中はいじらない
			if(
					(mainview.touchStatus == 1
					|| mainview.touchStatus == 3)
					&&
					comVar.demoStep != 2 && comVar.demoStep != 3
			)
			{
				// Both arrow tests run in one call; the hit boxes use iuv rows 62 and 63 shifted
				// by the current bounce offset. Each move restarts the caption cycle on the
				// DEMO_TEXT_REACH pair.
				if(
						demoCursor > 0
						&&
						comVar.menuTouchAreaCheck(
								iuv[62][5]+dm_cursorAnime,
								iuv[62][6],
								iuv[62][3],
								iuv[62][4]
						)
				)
				{
					demoCursor--;
					if(demoCursor < 0)demoCursor = 0;
					dm_drawChangeCnt = 0;	// 文字列切替をリセット
					dm_drawChangeFlg = false;
				}
				
				if(
						demoCursor < 15
						&&
						comVar.menuTouchAreaCheck(
								iuv[63][5]+dm_cursorAnime,
								iuv[63][6],
								iuv[63][3],
								iuv[63][4]
						)
				)
				{
					demoCursor++;
					if(demoCursor > 15)demoCursor = 15;
					dm_drawChangeCnt = 0;	// 文字列切替をリセット
					dm_drawChangeFlg = false;
				}
			}
		}

	}
	
	public void debugmenuInit()
	{
	}

	/**
	 * Mode 0 starts a round, mode 1 enters game mode 3 through comVar and mode 2 through
	 * dojaSubMode2; any exception is dropped without a trace.
	 */
	public void launchAppliNormal(int _mode)
	{
		try
		{
			if(_mode == 0)
			{
				comVar.dojaRound.gameInit();
			}
			if(_mode == 1)
			{
				comVar.changeGameModeInit(3);
			}
			if(_mode == 2)
			{
				comVar.dojaSubMode2.changeGameModeInit(3);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	public void changeGameModeInit(int _mode)
	{
		try
		{
			Trace.d("changeGameModeInit:kakujitan = " + comVar.kakuJitan);
			
			comVar.roundFlg		= false;
			comVar.gameMode		= 3;
			
			// 255 serves as the "nothing playing" value for every sound slot, so the next sound
			// request starts from a clean state.
			comVar.nowSound		= 255;
			comVar.nextSound	= 255;
			comVar.backSound	= 255;
			
			comVar.seBackSound	= 255;
			comVar.bgmBackSound	= 255;
			
			comVar.playApNo[0]	= 255;
			comVar.playApNo[1]	= 255;
			
			comVar.soundChangeFlg	= false;
			comVar.seStopFlg		= false;
			
			// kakuJitan selects the palette row: 0 loads the plain image, any other value
			// recolours it with paletteData[kakuJitan].
			if (comVar.kakuJitan == 0)
			{
				images[16]	= loadImage(16, null, 0);
			}
			if (comVar.kakuJitan != 0)
			{
				// 確変中パレットを読み込み
				images[16]	= loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			
			// ゲーム処理用の絵柄にする
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			
			comVar.bg_imgID			= 16;
			comVar.bg_spfHalf		= true;
			comVar.bg_spd			= 1;
			comVar.bg_y				= 0;
			comVar.bg_w				= 240;
			
			// Only modes 1 and 2 seed the local reels from the pictures held in comVar.
			if(_mode == 2 || _mode == 1)
			{
				// 一旦セットする
				int np = 0;
				reelPict[0][0]	= comVar.reelPict[0][0];
				reelPict[1][0]	= comVar.reelPict[1][0];
				reelPict[2][0]	= comVar.reelPict[2][0];
				
				// 偶数段の絵柄を先頭から順にずらして埋める
				for(np = 2; np <= 6; np++)
				{
					if(np % 2 == 1)
					{
						continue;
					}
					// Only rows 2, 4 and 6 are filled, each stepped from the row two above. The
					// left reel counts down mod 9, the centre up mod 10 and the right up mod 9.
					// For example, left 0 gives 8, 7, 6 and centre 9 gives 0, 1, 2.
					reelPict[0][np]	= (reelPict[0][np - 2] - 1 + 9) % 9;
					reelPict[1][np]	= (reelPict[1][np - 2] + 1) % 10;
					reelPict[2][np]	= (reelPict[2][np - 2] + 1) % 9;
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			
			// If the game is already running (step 2), it switches straight to anime set 22
			// instead of staying on the idle set 0.
			if(comVar.step[0] == 2)
			{
				setAnimeSet(22);
				setAnime(7, 134);
			}
			
			Trace.d("changeGameModeInit end");
			
			System.gc();
		}
		catch (Exception e)
		{
			Trace.e("changeGameModeInit error:" + e.toString());
		}
	}
	
	// 初期化
	public void appInit()
	{
		// 画像ワーク指定
		images = new Bitmap[115];
		// One slot per reach kind, 10 in all.
		n_eachReach = new int[10];
		
		comVar.bg_w		= 240;
		comVar.bg_spd	= 1;
		comVar.bg_imgID	= 16;
		comVar.bg_spfHalf = true;
		
		final int reellen[]	= {3, 5, 3};
		// Reflection builds a 3×5×3 int array, the same shape as new int[3][5][3].
		reelInfo			= (int[][][])Array.newInstance(int.class, reellen);
		
		dm_stopPictBak		= new int[3];
	}
	
	public void init()
	{
		appInit();
	}
	
	// ゲーム処理
	public void exe()
	{	
		// Steps not listed here do nothing in this update.
		if (comVar.step[0] == 2)		// ゲーム中
		{
			game();
		}
		else if (comVar.step[0] == 3)
		{
			comVar.gameover();
		}
		else if (comVar.step[0] == 4)
		{
			comVar.menuInit();
		}
		else if (comVar.step[0] == 5)
		{
			comVar.menu();
		}
		else if (comVar.step[0] == 6)	comVar.dataInit();
		else if (comVar.step[0] == 7)	comVar.data();
		else if (comVar.step[0] == 8)	comVar.save();
		else if (comVar.step[0] == 9)	comVar.quit();
		else if (comVar.step[0] == 17)	comVar.option();
		else if (comVar.step[0] == 30)	comVar.shop();
		else if (comVar.step[0] == 14)	demoInit();
		else if (comVar.step[0] == 16)	demoError();
		else if (comVar.step[0] == 15)	demo();
		else if (comVar.step[0] == 11)	comVar.trainingInit();
		else if (comVar.step[0] == 12)	comVar.training();
		else if (comVar.step[0] == 13)	comVar.trainingError();
	}
	
	// 描画処理
	public void draw(Canvas g)
	{	
		// ゲーム中以外は強制的に消す
		if(
				comVar.step[0] != 2
				&&
				comVar.step[0] != 3
				&&
				comVar.step[0] != 10
				&&
				comVar.step[0] != 1
				&&
				comVar.step[0] != 15
		)
		{
			// 透明クリア
			g.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		
		if (comVar.step[0] == 2)	drawGame(g);
		else if (comVar.step[0] == 3)	comVar.drawGameover(g);
		else if (comVar.step[0] == 5)	comVar.drawMenu(g);
		else if (comVar.step[0] == 7)	comVar.drawdata(g);
		else if (comVar.step[0] == 8)	comVar.drawSave(g);
		else if (comVar.step[0] == 9)	comVar.drawQuit(g);
		else if (comVar.step[0] == 17)	comVar.drawOption(g);
		else if (comVar.step[0] == 30)	comVar.drawShop(g);
		else if (comVar.step[0] == 15)	drawDemo(g);
		else if (comVar.step[0] == 16)	drawDemoError(g);
		else if (comVar.step[0] == 12)	comVar.drawTraining(g);
		else if (comVar.step[0] == 13)	comVar.drawTrainingError(g);
	}
}
