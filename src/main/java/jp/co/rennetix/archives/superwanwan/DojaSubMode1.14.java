/*
 * Runs one play mode of the game on a Canvas. gameInitLoading reads packed int and byte tables
 * from numbered resources and loads images, and gameInitTitle resets per-game state. After that,
 * game (or demo while a demo is shown) runs once per frame: it reads key masks from comVar,
 * advances animation, lamps, reels and sound, and requests a redraw that drawGame paints. State is
 * shared with comVar, and both per-frame routines hand control on by writing comVar.step and
 * comVar.gameMode. iuv must be loaded before any drawing, and demoInit must run before demo so the
 * backup fields that demo restores are filled.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.library.Trace;

public final class DojaSubMode1
{
	public boolean ANIMESET_SOUND_FLAG;

	public int m_nowAnimeSet = 0;
	public int m_animeEndCount = 0;
	public byte lmp_ano = 0;
	public byte lmp_patern;

	public int[] m_animeMotion;
	public int[] m_animeStatus;
	public int[][] OBJECT;

	public boolean m_pbutton = false;
	public int m_ystaycnt = 0;
	public byte[][] lmp_dataanime;
	public int[][] lmp_datapat;
	public byte[][] lmp_dataanime2;
	public int[][] lmp_datapat2;

	public Bitmap[] images;
	public int[][] reelPict;
	public DojaMainMode comVar;

	/**
	 * Draws each sprite listed in row lmp_patern of lmp_datapat2 once lmp_ano reaches 20,
	 * otherwise of lmp_datapat. Each entry selects a row of iuv: column 0 picks the Bitmap and is
	 * passed to checkHDFlg, and columns 5, 6 and then 1 to 4 are passed to drawImage in that
	 * order. For example, an entry of 111 draws with the columns 1 to 6 that gameInitLoading wrote
	 * into iuv[111].
	 */
	public void drawLampAnime(Canvas g)
	{
		if (lmp_ano >= 20)
		{
			// lmp_patern must be a valid row of the chosen table; an empty row draws nothing.
			int len = lmp_datapat2[lmp_patern].length;
			for (int i = 0; i < len; i++)
			{
				int i1 = lmp_datapat2[lmp_patern][i];
				drawImage(g, images[iuv[lmp_datapat2[lmp_patern][i]][0]],
						iuv[lmp_datapat2[lmp_patern][i]][5],
						iuv[lmp_datapat2[lmp_patern][i]][6],
						iuv[lmp_datapat2[lmp_patern][i]][1],
						iuv[lmp_datapat2[lmp_patern][i]][2],
						iuv[lmp_datapat2[lmp_patern][i]][3],
						iuv[lmp_datapat2[lmp_patern][i]][4],
						checkHDFlg(iuv[lmp_datapat2[lmp_patern][i]][0], 1));
			}
		}
		else
		{
			int len = lmp_datapat[lmp_patern].length;
			for (int i = 0; i < len; i++)
			{
				int i1 = lmp_datapat[lmp_patern][i];
				drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]],
						iuv[lmp_datapat[lmp_patern][i]][5],
						iuv[lmp_datapat[lmp_patern][i]][6],
						iuv[lmp_datapat[lmp_patern][i]][1],
						iuv[lmp_datapat[lmp_patern][i]][2],
						iuv[lmp_datapat[lmp_patern][i]][3],
						iuv[lmp_datapat[lmp_patern][i]][4],
						checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0], 1));
			}

		}
	}

	/**
	 * Order matters here: iuv is read first because the patches below and every later draw index
	 * it. Image 16 gets a paletteData row only when comVar.kakuJitan is nonzero. setReelPictLCR
	 * runs last, after the stop-line and animation tables exist. Any exception ends the remaining
	 * steps silently.
	 */
	public void gameInitLoading()
	{
		try
		{
			iuv = commonloadint(169);
			paletteData = commonloadint(173);

			// Rows 111 and 159 receive the same six values in columns 1 to 6, so they draw
			// identically; for example, column 1 becomes 110 and column 6 becomes 30.
			int[] pos =
			{ 110, 20, 47, 20, 120, 30 };
			int i;
			for (i = 0; i < 6; i++)
			{
				iuv[111][i + 1] = pos[i];
				iuv[159][i + 1] = pos[i];
			}

			iuv[77][1] = 140;
			iuv[77][2] = 134;
			iuv[125][1] = 140;
			iuv[125][2] = 134;

			// Rows 165 to 167 all use image 114 in column 0 and differ only in columns 1 and 2:
			// (0,0), (0,8) and (17,0).
			iuv[165][0] = 114;
			iuv[165][1] = 0;
			iuv[165][2] = 0;

			iuv[166][0] = 114;
			iuv[166][1] = 0;
			iuv[166][2] = 8;

			iuv[167][0] = 114;
			iuv[167][1] = 17;
			iuv[167][2] = 0;

			loadImageScene(0);
			if (comVar.kakuJitan == 0)
				images[16] = loadImage(16, null, 0);
			if (comVar.kakuJitan != 0)
			{
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}

			// Images 0 to 3, 112, 113 and 114 are loaded with mode 1, and these are exactly the
			// slots that gameInitTitle leaves in place when it clears.
			for (int k = 0; k <= 3; k++)
			{
				images[k] = loadImage(k, null, 1);
				if (k == 1)
					images[112] = loadImage(112, null, 1);
			}
			images[113] = loadImage(113, null, 1);
			images[114] = loadImage(114, null, 1);
			loadAnimeData(166);

			for (i = 0; i < 7; i++)
			{
				OBJECT[70 + i][0] = 20;
			}
			OBJECT[79][0] = 20;

			// These are the pattern tables that drawLampAnime walks.
			lmp_datapat = commonloadint(168);
			lmp_dataanime = commonloadbyte(167);
			lmp_datapat2 = commonloadint(172);
			lmp_dataanime2 = commonloadbyte(171);

			stopLineChance = commonloadint(170);
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			setAction(16, 3);

			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);

		}
		catch (Exception e)
		{
		}
	}

	/**
	 * First clears image slots 4 to 114 with mode 0, except 112 to 114. It then reloads scene 0
	 * (loadImageScene fills only null slots) and sets the comVar background fields. Finally it
	 * reallocates the reach counters and reel info as zero-filled arrays before resetting the
	 * actions, anime set and reel pictures. Errors are logged through Trace.
	 */
	public void gameInitTitle()
	{
		try
		{
			int i;
			for (i = 4; i < 115; i++)
			{
				if ((i != 112) && (i != 113) && (i != 114))
					clearimage(i, 0);
			}

			loadImageScene(0);

			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0;
			comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			comVar.bg_y = 0;

			n_eachReach = new int[10];
			reelInfo = new int[3][5][3];

			demoCursor = 0;
			demoFlg = false;

			setAction(1, 0);
			setAction(1, 1);
			setAction(16, 3);

			setAnimeSet(0);

			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
		}
		catch (Exception e)
		{
			Trace.e("gameInitTitle error:" + e.toString());
		}
	}

	/**
	 * One frame of play, using held keys (comVar.key) and newly pressed keys (comVar.keyonce)
	 * after keysub. Key 0x20000 replaces the whole update for this frame: it saves step[0] into
	 * step[2] and switches to step 4. Otherwise, touch handling, the move and animation updates,
	 * graph sampling, reels, sound, game-over processing and the draw request run in a fixed
	 * order.
	 */
	public void game()
	{
		try
		{
			keysub();

			if ((comVar.key & 0x4000) != 0)
			{
				handlePower(-4);
			}

			if ((comVar.key & 0x8000) != 0)
			{
				handlePower(4);
			}

			// Only during anime set 9 past count 8, set 10, or set 26 from count 82, does holding
			// 0x800 or 2 latch m_pbutton and reset m_ystaycnt; releasing both clears the latch.
			if ((m_nowAnimeSet == 9 && m_animeEndCount > 8)
					|| (m_nowAnimeSet == 10)
					|| (m_nowAnimeSet == 26 && m_animeEndCount >= 82))
			{
				if (((comVar.key & 0x800) != 0) || ((comVar.key & 2) != 0))
				{
					m_pbutton = true;
					m_ystaycnt = 0;
				}
				else
				{
					if ((((comVar.key & 0x800) == 0) || ((comVar.key & 2) == 0)) && m_pbutton)
					{
						m_pbutton = false;
					}
				}
			}

			if (((comVar.keyonce & 0x10000) != 0))
			{
				if (m_nowAnimeSet != 22)
				{
					setShotFlg();
				}
				// appParam[6] is parsed again on every use, and a positive value enables anime set
				// 22. A non-numeric value throws, and the outer catch then skips the rest of the
				// frame.
				if (Integer.parseInt(comVar.appParam[6]) > 0
						&& m_nowAnimeSet == 22)
				{
					setAnimeSet(0);
				}
			}

			if ((comVar.keyonce & 0x20000) != 0)
			{
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;

			}
			else
			{
				if (Integer.parseInt(comVar.appParam[6]) > 0)
				{
					if ((comVar.keyonce & (0x800 | 2)) != 0)
					{
						// Set 22 is entered only from set 0 or 1 with reelSection, n_horyuu,
						// shotallow and gameover all 0. Pressing again while slot 7 status is 130
						// to 132 calls launchAppliNormal(1).
						if (((m_nowAnimeSet == 0) || (m_nowAnimeSet == 1))
								&& comVar.reelSection == 0
								&& comVar.n_horyuu == 0
								&& comVar.shotallow == 0
								&& comVar.gameover == 0)
						{
							setAnimeSet(22);
							setAnime(7, 132);
						}

						if (m_nowAnimeSet == 22 && m_animeStatus[7] >= 130
								&& m_animeStatus[7] <= 132)
						{
							launchAppliNormal(1);
						}
					}
				}

				// Set 22 returns to set 0 once slot 7 reports motion 1 while its status is still
				// in the 130 to 132 range.
				if (Integer.parseInt(comVar.appParam[6]) > 0
						&& m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132)
				{
					if (m_animeMotion[7] == 1)
					{
						setAnimeSet(0);
					}
				}

				// Touch panel
				comVar.touchHandle();

				moveHandle();

				moveBall();

				moveFuusya();

				controlSur();
				updateAnim();

				animeAll();

				lampAnime();

				dogYakumono();

				// Store graph data every 5 minutes
				if ((comVar.dg_nowTime - comVar.dg_lastTime) >= 300000L)
				{
					comVar.setDataToGraph();
					comVar.dg_lastTime = System.currentTimeMillis();
				}

				controlReel();

				controlSound();

				comVar.gameoverComPro();

				// Wraps at 16 bits: 65535 + 1 becomes 0.
				comVar.commonCnt = (comVar.commonCnt + 1) & 0xffff;
				if (m_animeEndCount == 0)
				{
				  comVar.spCount = 0;
				}else {
				  // & ~0 keeps every bit, so spCount grows by 2 while m_animeEndCount is nonzero
				  // and drops to 0 otherwise.
				  comVar.spCount = (comVar.spCount + 2) & ~0;
				}

				// With spFlg set, frames where spCount is a multiple of 6 are not drawn; stepping
				// 2, 4, 6 means every third frame is skipped.
				if ((comVar.spFlg == true) && (comVar.spCount % 6 != 0))
				{
					requestDraw();
				}

				if (comVar.spFlg == false)
				{
					requestDraw();
				}
				comVar.dg_nowTime = System.currentTimeMillis();
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Paints back to front: first the animation under the clip from setClip(g, 50, 84, 140, 84),
	 * then the 240 by 240 clip for all other layers. Ball layer 0 goes under the middle parts,
	 * ball layer 1 over them, then the front parts and finally the data graph. drawflag is passed
	 * to drawFrontParts and then cleared, so setting it to 1 affects one draw only.
	 */
	public void drawGame(Canvas g)
	{
		try
		{
			setClip(g, 50, 84, 140, 84);
			drawAnimeAll(g);

			setClip(g, 0, 0, 240, 240);

			drawinnerparts(g);

			drawLampAnime(g);

			drawDogYakumono(g);

			// BALL
			drawBall(g, 0);

			drawmiddleparts(g);

			drawBall(g, 1);

			drawFrontParts(g, comVar.drawflag);

			comVar.drawDatagraph(g);
			comVar.drawflag = 0;

		}
		catch (Exception e)
		{
		}

	}

	/**
	 * Loaded from resource 169; column 0 of each row is an images index, and columns 1 to 6 are
	 * passed on to drawImage.
	 */
	public int[][] iuv;
	/**
	 * Rows from resource 173, indexed by comVar.kakuJitan when image 16 is loaded.
	 */
	public int[][] paletteData;
			
	public boolean demoFlg;
	public int demoCursor;
	public int[] n_eachReach;
	public int[][] stopLineChance;

	public int[][][] reelInfo;

	/**
	 * These dm_ fields are filled by demoInit and written back by demo when the demo is left.
	 */
	public int dm_kakuJitanBak;
	public int dm_lineBak;
	public int[] dm_stopPictBak;
	public int[][] dm_reelPictBak;
	public int dm_soundBak;
	public int dm_nowAnimeSetBak;
	public int dm_drawChangeCnt;
	public boolean dm_drawChangeFlg;

	/**
	 * Indexed by comVar.lot_line; columns 0 to 2 are copied into comVar.stopLineMain when the demo
	 * ends.
	 */
	public final int[][] stopLine;

	/**
	 * One list of image slot numbers per scene, walked by loadImageScene and clearImageScene.
	 */
	public int[][] imageID;

	public void clearImageScene(int scene)
	{
		for (int i = 0; i < imageID[scene].length; i++)
		{
			clearimage(imageID[scene][i]);
		}
	}

	/**
	 * Frees the images tied to the current comVar.lot_reach. Values 8 and 9 free the same set, and
	 * values 3 to 5 also free image 17. Any other value frees nothing, but setAction(16, 3) always
	 * runs.
	 */
	public void clearimageReach()
	{
		if (comVar.lot_reach == 2)
		{
			clearimage(20);
		}

		if (comVar.lot_reach == 3)
		{
			clearImageScene(4);
		}
		if (comVar.lot_reach == 4)
		{
			clearimage(23);
		}
		if (comVar.lot_reach == 5)
		{
			clearImageScene(5);
		}
		if (comVar.lot_reach == 6)
		{
			clearImageScene(6);
			clearimage(29);
			clearimage(30);
			clearimage(27);
			clearimage(31);
		}

		if (comVar.lot_reach == 7)
		{
			clearImageScene(7);
		}

		if (comVar.lot_reach == 8
				|| comVar.lot_reach == 9)
		{
			clearImageScene(10);
			clearimage(104);
			clearimage(105);
			clearimage(106);
			clearimage(101);
			clearimage(102);
		}

		if (comVar.lot_reach == 3 || comVar.lot_reach == 4
				|| comVar.lot_reach == 5)
		{
			clearimage(17);
		}

		setAction(16, 3);
	}

	/**
	 * Enters the demo only from anime set 0 or 1 with shotallow and n_horyuu both 0. In that case
	 * sound stops, and the anime set, kakuJitan, lot_line, stop pictures, the 3 by 7 reelPict
	 * block and nextSound are saved. kakuJitan is then forced to 0 so image 16 reloads without a
	 * palette, and step[0] becomes 15. Otherwise step[0] becomes 16 and nothing is saved.
	 */
	public void demoInit()
	{
		Trace.d("demoInit start");

		if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
				&& comVar.shotallow == 0 && comVar.n_horyuu == 0)
		{
			stopBGM();
			stopSE();
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;

			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			for (int i = 2; i >= 0; i--)
			{
				for (int j = 6; j >= 0; j--)
				{
					dm_reelPictBak[i][j] = reelPict[i][j];
				}
			}
			dm_soundBak = comVar.nextSound;

			demoFlg = true;
			comVar.demoStep = 0;

			comVar.kakuJitan = 0;
			setAnimeSet(0);

			images[16] = loadImage(16, null, 0);
			images[89] = loadImage(89, null, 1);
			images[92] = loadImage(92, null, 0);

			images[90] = loadImage(90, null, 0);

			comVar.imageSys[19] = comVar.loadImageNullCheck(19, 19, null,
					2);

			comVar.step[0] = 15;
		}
		else
		{
			comVar.step[0] = 16;
		}

		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");

		Trace.d("demoInit end");
	}

	/**
	 * One demo frame. Key 0x20000 or 0x80000 leaves the demo by restoring everything demoInit
	 * saved, then sets step 31; while demoStep is 3, it only stops sound and resets to set 0. Key
	 * 0x40000 jumps to step 10, 0x4000 and 0x8000 move demoCursor within 0 to 15, and 0x10000
	 * starts playback from demoStep 0.
	 */
	public void demo()
	{
		keysub();

		if (((comVar.keyonce & 0x20000) != 0)
				|| ((comVar.keyonce & 0x80000) != 0))
		{
			// 524288 equals 0x80000, one of the two bits tested above.
			keyReleased(524288);

			if (comVar.demoStep != 3)
			{
				// Restore the state saved by demoInit
				ANIMESET_SOUND_FLAG = false;
				stopBGM();
				stopSE();
				comVar.reelSection = 0;
				m_nowAnimeSet = dm_nowAnimeSetBak;

				comVar.kakuJitan = dm_kakuJitanBak;
				comVar.lot_line = dm_lineBak;

				comVar.stopPict[0] = dm_stopPictBak[0];
				comVar.stopPict[1] = dm_stopPictBak[1];
				comVar.stopPict[2] = dm_stopPictBak[2];
				for (int i = 2; i >= 0; i--)
				{
					for (int j = 6; j >= 0; j--)
					{
						reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}

				// stopLineMain is rebuilt from the restored lot_line before the reel pictures are
				// set from it.
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);

				comVar.nextSound = dm_soundBak;

				demoCursor = 0;
				demoFlg = false;

				setAnimeSet(m_nowAnimeSet);
				if (comVar.kakuJitan == 0)
					images[16] = loadImage(16, null, 0);
				if (comVar.kakuJitan != 0)
				{
					images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
				}

				clearimage(89);
				clearimage(92);
				clearimage(90);

				clearimage(19, 2);
				comVar.drawflag = 1;

				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("戻る", null);
			}
			else
			{

				stopBGM();
				stopSE();
				comVar.nextSound = 255;
				comVar.reelSection = 0;
				setAnimeSet(0);

			}

		}
		else if ((comVar.keyonce & 0x40000) != 0)
		{
			if (comVar.demoStep != 3)
			{
				comVar.step[0] = 10;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
			}
		}
		else if ((comVar.keyonce & 0x4000) != 0)
		{
			if (demoCursor != 0)
			{
				if (comVar.demoStep > 0)
				{
					stopBGM();
					stopSE();
					comVar.nextSound = 255;
					comVar.reelSection = 0;
					setAnimeSet(0);
				}
				// Moving the cursor maps demoStep 1 to 0 and 2 to 3; a step of 3 is left
				// unchanged.
				if (comVar.demoStep == 1)
				{
					comVar.demoStep = 0;
				}
				if (comVar.demoStep == 2)
				{
					comVar.demoStep = 3;
				}

				demoCursor--;

				dm_drawChangeCnt = 0;
				dm_drawChangeFlg = false;

			}
			comVar.drawflag = 1;

		}
		else if ((comVar.keyonce & 0x8000) != 0)
		{
			if (demoCursor != 15)
			{
				if (comVar.demoStep > 0)
				{
					stopBGM();
					stopSE();
					comVar.nextSound = 255;
					comVar.reelSection = 0;
					setAnimeSet(0);
				}
				if (comVar.demoStep == 1)
				{
					comVar.demoStep = 0;
				}
				if (comVar.demoStep == 2)
				{
					comVar.demoStep = 3;
				}

				demoCursor++;
				dm_drawChangeCnt = 0;
				dm_drawChangeFlg = false;
			}
			comVar.drawflag = 1;

		}
		else if ((comVar.keyonce & 0x10000) != 0)
		{
			if (comVar.demoStep != 3 && comVar.demoStep == 0)
			{
				stopBGM();
				stopSE();
				comVar.nextSound = 255;

				comVar.reelSection = 1;
				comVar.demoStep = 2;

				setSoftkeyLabel("停止", null);
				comVar.drawflag = 1;

			}
		}
	
		if ((m_nowAnimeSet == 9 && m_animeEndCount > 8)
				|| (m_nowAnimeSet == 10)
				|| (m_nowAnimeSet == 26 && m_animeEndCount >= 82))
		{
			if (((comVar.key & 0x800) != 0) || ((comVar.key & 2) != 0))
			{
				m_pbutton = true;
				m_ystaycnt = 0;
			}
			else
			{
				if ((((comVar.key & 0x800) == 0) || ((comVar.key & 2) == 0)) && m_pbutton)
				{
					m_pbutton = false;
				}
			}
		}

		// A demoStep of 20 returns to 0 with the idle softkey labels.
		if (comVar.demoStep == 20)
		{
			comVar.demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
		}

		updateAnim();
		lampAnime();

		dogYakumono();
		animeAll();
		controlSound();

		controlReel();

		requestDraw();
	}

	/**
	 * Byte layout: a 2-byte row count (high byte first), byte 2 passed over, one length byte per
	 * row, then every row's bytes in order. For example, 00 02 00 01 02 AA BB CC yields {{AA},
	 * {BB, CC}}.
	 */
	public byte[][] commonloadbyte(int resno)
	{
		int pos = 0;
		int i, k;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos + 1]);
		byte[][] back = new byte[num][];
		pos += 2;

		byte type = data[pos];
		pos++;

		for (i = 0; i < num; i++)
		{
			back[i] = new byte[data[pos]];
			pos++;
		}
		for (i = 0; i < back.length; i++)
		{
			for (k = 0; k < back[i].length; k++)
			{
				back[i][k] = data[pos];
				pos++;
			}
		}

		return (back);

	}

	/**
	 * Same layout as commonloadbyte, but byte 2 chooses the value width. For example, 00 01 01,
	 * then length 01, then 00 00 01 2C yields {{300}}.
	 */
	public int[][] commonloadint(int resno)
	{
		int i;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = ((data[pos] & 0xff) << 8) + (data[1] & 0xff);
		int back[][] = new int[num][];
		pos += 2;

		// 0: one byte per value, otherwise four bytes per value
		int type = data[pos];
		pos++;

		for (i = 0; i < num; i++)
		{
			back[i] = new int[data[pos]];
			pos++;
		}

		if (type == 0)
		{

			for (i = 0; i < back.length; i++)
			{
				for (int k = 0; k < back[i].length; k++)
				{
					back[i][k] = (int) (data[pos] & 0xff);
					pos++;
				}
			}
		}
		else
		{
			for (i = 0; i < back.length; i++)
			{
				for (int k = 0; k < back[i].length; k++)
				{
					back[i][k] = ((data[pos] & 0xff) << 24)
							+ ((data[pos + 1] & 0xff) << 16)
							+ ((data[pos + 2] & 0xff) << 8)
							+ ((data[pos + 3] & 0xff));
					pos += 4;
				}
			}
		}

		return (back);
	}

	/**
	 * Three-level table: a 2-byte outer count, then for each outer row an inner count followed by
	 * each inner row's length, then all values as 2-byte big-endian numbers. The high byte is
	 * sign-extended, so FF FE reads as -2.
	 */
	public int[][][] commonloadint2(int resno)
	{
		int i, k, n;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos + 1] & 0xff);
		int[][][] back = new int[num][][];
		pos += 2;

		for (i = 0; i < num; i++)
		{
			back[i] = new int[data[pos]&0xff][];
			pos++;
			for (k = 0; k < back[i].length; k++)
			{
				int num3 = (int) (data[pos] & 0xff);
				back[i][k] = new int[num3];
				pos++;
			}
		}

		for (i = 0; i < back.length; i++)
		{
			for (k = 0; k < back[i].length; k++)
			{
				for (n = 0; n < back[i][k].length; n++)
				{
					back[i][k][n] = (data[pos] << 8) + (data[pos + 1] & 0xff);
					pos += 2;
				}
			}
		}
		return (back);
	}

	/**
	 * Loads with mode 0 only the slots that are still null, so images loaded earlier (such as
	 * image 16 with a palette) are kept; an exception ends the loop silently.
	 */
	public void loadImageScene(int scene)
	{
		try
		{
			for (int i = 0; i < imageID[scene].length; i++)
			{
				if (images[imageID[scene][i]] == null)
				{
					images[imageID[scene][i]] = loadImage(imageID[scene][i],
							null, 0);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

}
