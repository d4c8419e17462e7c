package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.library.Trace;

public final class DojaSubMode2 {
	public int[] ANIMESET_END;
	public boolean ANIMESET_SOUND_FLAG;

	public int lot_step;
	public DojaMainMode comVar;
	public int m_animeEndCount;
	public boolean waoonFlag;
	public byte[][] lmp_dataanime;
	public int n_eachReach[];
	public Bitmap[] images;
	public int[][] iuv;
	public int m_nowAnimeSet;
	public boolean demoFlg;
	public int demoCursor;
	public int[] m_animeStatus;
	public int[] m_animeMotion;
	public byte lmp_patern;
	public int[][] lmp_datapat;
	public int dm_kakuJitanBak;
	public int dm_soundBak;
	public int dm_lineBak;
	public int dm_nowAnimeSetBak;
	public boolean dm_drawChangeFlg;
	public int dm_drawChangeCnt;
	public int[] dm_stopPictBak;
	public int[][] dm_reelPictBak;
	public int[][][] reelInfo;
	public final int[][] stopLine;
	public int[][] imageID;

	public void drawLampAnime(final Canvas g) {
		final int len = lmp_datapat[lmp_patern].length;
		for(int i = 0; i < len; i++) {
			int part = lmp_datapat[lmp_patern][i];
			drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]], iuv[lmp_datapat[lmp_patern][i]][5], iuv[lmp_datapat[lmp_patern][i]][6], iuv[lmp_datapat[lmp_patern][i]][1], iuv[lmp_datapat[lmp_patern][i]][2], iuv[lmp_datapat[lmp_patern][i]][3], iuv[lmp_datapat[lmp_patern][i]][4], checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0], 1));
		}
		if(lot_step < 4 || lot_step == 6) {
			return;
		}
		if(m_nowAnimeSet == 4 && m_animeEndCount == ANIMESET_END[4] - 5) {
			waoonFlag = true;
		}
		if(m_nowAnimeSet == 4 && (m_animeEndCount >= ANIMESET_END[4] - 5 && m_animeEndCount <= ANIMESET_END[4]) || m_nowAnimeSet == 9 && (m_animeEndCount >= 0 && m_animeEndCount <= 10)) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
		if(!(m_nowAnimeSet == 9 && m_animeEndCount >= 10 && m_animeEndCount < 28)) {
			return;
		}
		if(m_animeEndCount >= 10 && m_animeEndCount <= 12) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
		}
		else if(m_animeEndCount >= 13 && m_animeEndCount <= 15) {
			drawImage(g, images[iuv[161][0]], iuv[161][5], iuv[161][6], iuv[161][1], iuv[161][2], iuv[161][3], iuv[161][4], checkHDFlg(iuv[161][0], 1));
		}
		else if(m_animeEndCount >= 16 && m_animeEndCount <= 18) {
			drawImage(g, images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0], 1));
		}
		else if(m_animeEndCount >= 19 && m_animeEndCount <= 21) {
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
		else if(m_animeEndCount >= 22 && m_animeEndCount <= 24) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
		}
		else if(m_animeEndCount >= 25 && m_animeEndCount <= 27) {
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
	}

	public void gameInitLoading() {
		try {
			iuv = commonloadint(164);
			int[] pos = { 110, 20, 47, 20, 120, 30 };
			for(int i = 0; i < 6; i++) {
				iuv[111][i + 1] = pos[i];
				iuv[159][i + 1] = pos[i];
			}
			iuv[77][1] = 140;
			iuv[77][2] = 134;
			iuv[125][1] = 140;
			iuv[125][2] = 134;
			loadImageScene(0);
			if(comVar.kakuJitan == 0) {
				images[16] = loadImage(16, null, 0);
			}
			if(comVar.kakuJitan != 0) {
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			for(int k = 0; k <= 3; k++) {
				if(k == 1) {
					images[1] = loadImage(1, null, 0);
					images[109] = loadImage(109, null, 0);
				}
				else {
					images[k] = loadImage(k, null, 1);
				}
			}
			images[110] = loadImage(110, null, 1);
			loadAnimeData(161);
			lmp_datapat = commonloadint(163);
			lmp_dataanime = commonloadbyte(162);
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
			setAnime(1, 145);
			setAnime(2, 146);
			setAnime(0, 167);
			setAnime(3, 0xFFFF);
			setAnime(4, 0xFFFF);
			comVar.dg_nowTime = System.currentTimeMillis();
			comVar.dg_lastTime = comVar.dg_nowTime;
		}
		catch (Exception e) {}
	}

	public void gameInitTitle() {
		try {
			for(int i = 4; i < 111; i++) {
				if(i != 109 && i != 110) {
					clearimage(i, 0);
				}
			}
			loadImageScene(0);
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0;
			comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			comVar.bg_y = 0;
			int[] dims = { 3, 4, 3 };
			reelInfo = new int[dims[0]][dims[1]][dims[2]];
			n_eachReach = new int[8];
			demoCursor = 0;
			demoFlg = false;
			setAction(1, 0);
			setAction(1, 1);
			setAnimeSet(0);
			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
			setAnime(1, 145);
			setAnime(2, 146);
			setAnime(0, 167);
			setAnime(3, 0xFFFF);
			setAnime(4, 0xFFFF);
		}
		catch (Exception e) {
			Trace.e("gameInitTitle error:" + e.toString());
		}
	}

	public void game() {
		try {
			keysub();
			if((comVar.key & 0x4000) != 0) {
				handlePower(-4);
			}
			if((comVar.key & 0x8000) != 0) {
				handlePower(4);
			}
			if((comVar.keyonce & 0x10000) != 0) {
				if(m_nowAnimeSet != 22) {
					setShotFlg();
				}
				if(Integer.parseInt(comVar.appParam[6]) > 0) {
					if(m_nowAnimeSet == 22) {
						setAnimeSet(0);
					}
				}
			}
			if(Integer.parseInt(comVar.appParam[6]) > 0) {
				if((comVar.keyonce & 0x800) != 0 || (comVar.keyonce & 0x2) != 0) {
					if((m_nowAnimeSet == 0 || m_nowAnimeSet == 1) && comVar.reelSection == 0 && comVar.n_horyuu == 0 && comVar.shotallow == 0 && comVar.gameover == 0) {
						setAnimeSet(22);
						setAnime(10, 131);
					}
					if(m_nowAnimeSet == 22 && m_animeStatus[10] >= 130 && m_animeStatus[10] <= 132) {
						launchAppliNormal(3);
					}
				}
			}
			if(Integer.parseInt(comVar.appParam[6]) > 0 && m_nowAnimeSet == 22 && m_animeStatus[10] >= 130 && m_animeStatus[10] <= 132 && m_animeMotion[10] == 1) {
				setAnimeSet(0);
			}
			if((comVar.keyonce & 0x20000) != 0) {
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;
				return;
			}
			comVar.touchHandle();
			moveHandle();
			moveBall();
			moveFuusya();
			controlSur();
			updateAnim();
			try {
				animeAll();
			}
			catch (Exception e) {}
			try {
				lampAnime();
			}
			catch (Exception e) {}
			if(comVar.dg_nowTime - comVar.dg_lastTime >= 300000L) {
				comVar.setDataToGraph();
				comVar.dg_lastTime = System.currentTimeMillis();
			}
			controlReel();
			controlSound();
			comVar.gameoverComPro();
			comVar.commonCnt = comVar.commonCnt + 1 & 0xFFFF;
			if(m_animeEndCount == 0) {
				comVar.spCount = 0;
			}
			else {
				comVar.spCount = comVar.spCount + 2 & ~0;
			}
			if(comVar.spFlg && comVar.spCount % 6 != 0) {
				requestDraw();
			}
			if(!comVar.spFlg) {
				requestDraw();
			}
			comVar.dg_nowTime = System.currentTimeMillis();
		}
		catch (Exception e) {}
	}

	public void drawGame(final Canvas g) {
		try {
			setClip(g, 50, 84, 140, 84);
			try {
				drawAnimeAll(g);
			}
			catch (Exception e) {}
			setClip(g, 0, 0, 240, 240);
			try {
				drawinnerparts(g);
			}
			catch (Exception e) {}
			try {
				drawLampAnime(g);
			}
			catch (Exception e) {}
			drawBall(g, 0);
			drawmiddleparts(g);
			drawBall(g, 1);
			drawFrontParts(g, comVar.drawflag);
			comVar.drawDatagraph(g);
			comVar.drawflag = 0;
		}
		catch (Exception e) {}
	}

	// Layout: 2-byte entry count, a width flag (0 = 1-byte values, else 4-byte), one length byte per entry, then the values.
	public int[][] commonloadint(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = ((data[pos] & 0xFF) << 8) + (data[1] & 0xFF);
		int[][] back = new int[num][];
		pos += 2;
		int num2 = data[pos];
		pos++;
		for(int i = 0; i < num; i++) {
			back[i] = new int[data[pos]];
			pos++;
		}
		if(num2 == 0) {
			for(int i = 0; i < back.length; i++) {
				for(int k = 0; k < back[i].length; k++) {
					back[i][k] = data[pos] & 0xFF;
					pos++;
				}
			}
		}
		else {
			for(int i = 0; i < back.length; i++) {
				for(int k = 0; k < back[i].length; k++) {
					back[i][k] = ((data[pos] & 0xFF) << 24) + ((data[pos + 1] & 0xFF) << 16) + ((data[pos + 2] & 0xFF) << 8) + (data[pos + 3] & 0xFF);
					pos += 4;
				}
			}
		}
		return back;
	}

	public byte[][] commonloadbyte(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + data[1];
		byte[][] back = new byte[num][];
		pos += 2;
		byte type = data[pos];
		pos++;
		for(int i = 0; i < num; i++) {
			back[i] = new byte[data[pos]];
			pos++;
		}
		for(int i = 0; i < back.length; i++) {
			for(int k = 0; k < back[i].length; k++) {
				back[i][k] = data[pos];
				pos++;
			}
		}
		return back;
	}

	public int[][][] commonloadint2(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[1] & 0xFF);
		int[][][] back = new int[num][][];
		pos += 2;
		for(int i = 0; i < num; i++) {
			back[i] = new int[data[pos] & 0xFF][];
			pos++;
			for(int k = 0; k < back[i].length; k++) {
				int num3 = data[pos] & 0xFF;
				back[i][k] = new int[num3];
				pos++;
			}
		}
		for(int i = 0; i < back.length; i++) {
			for(int k = 0; k < back[i].length; k++) {
				for(int n = 0; n < back[i][k].length; n++) {
					back[i][k][n] = (data[pos] << 8) + (data[pos + 1] & 0xFF);
					pos += 2;
				}
			}
		}
		return back;
	}

	public void loadImageScene(final int scene) {
		try {
			for(int i = 0; i < imageID[scene].length; i++) {
				if(images[imageID[scene][i]] == null) {
					images[imageID[scene][i]] = loadImage(imageID[scene][i], null, 0);
				}
			}
		}
		catch (Exception e) {}
	}

	public void clearImageScene(final int scene) {
		for(int i = 0; i < imageID[scene].length; i++) {
			clearimage(imageID[scene][i]);
		}
		System.gc();
	}

	public void clearimageReach() {
		if(comVar.lot_reach == 2) {
			clearImageScene(11);
			clearimage(20);
		}
		if(comVar.lot_reach == 3) {
			clearImageScene(11);
			clearImageScene(4);
		}
		if(comVar.lot_reach == 4) {
			clearImageScene(12);
			clearimage(23);
		}
		if(comVar.lot_reach == 5) {
			clearImageScene(12);
			clearImageScene(5);
		}
		if(comVar.lot_reach == 6) {
			clearImageScene(6);
			clearimage(31);
			clearimage(30);
			clearimage(93);
		}
		if(comVar.lot_reach == 7) {
			clearImageScene(7);
		}
		if(comVar.lot_reach == 8) {
			clearImageScene(10);
		}
		if(comVar.lot_reach == 9 || comVar.lot_reach == 10) {
			clearImageScene(8);
		}
		System.gc();
	}

	public void demoInit() {
		if((m_nowAnimeSet != 0) && (m_nowAnimeSet != 1) || comVar.shotallow != 0 || comVar.n_horyuu != 0) {
			comVar.step[0] = 16;
		}
		else {
			stopBGM();
			stopSE();
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;
			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			for(int i = 2; i >= 0; i--) {
				for(int j = 6; j >= 0; j--) {
					dm_reelPictBak[i][j] = comVar.reelPict[i][j];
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
			comVar.imageSys[19] = comVar.loadImageNullCheck(19, 19, null, 2);
			comVar.step[0] = 15;
		}
		setSoftkeyLabel("\u623b\u308b", "\uFF80\uFF72\uFF84\uFF99");
	}

	public void demo() {
		keysub();
		if((comVar.keyonce & 0x20000) == 0 && (comVar.keyonce & 0x80000) == 0) {
			if((comVar.keyonce & 0x40000) != 0) {
				if(comVar.demoStep != 3) {
					comVar.step[0] = 10;
					comVar.step[1] = 0;
					comVar.gameMode = 1;
				}
			}
			else if((comVar.keyonce & 0x4000) != 0) {
				if(demoCursor != 0) {
					if(comVar.demoStep > 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 0;
						setAnimeSet(0);
					}
					if(comVar.demoStep == 1) {
						comVar.demoStep = 0;
					}
					if(comVar.demoStep == 2) {
						comVar.demoStep = 3;
					}
					demoCursor--;
					dm_drawChangeCnt = 0;
					dm_drawChangeFlg = false;
				}
				comVar.drawflag = 1;
			}
			else if((comVar.keyonce & 0x8000) != 0) {
				if(demoCursor != 12) {
					if(comVar.demoStep > 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 0;
						setAnimeSet(0);
					}
					if(comVar.demoStep == 1) {
						comVar.demoStep = 0;
					}
					if(comVar.demoStep == 2) {
						comVar.demoStep = 3;
					}
					demoCursor++;
					dm_drawChangeCnt = 0;
					dm_drawChangeFlg = false;
				}
				comVar.drawflag = 1;
			}
			else if((comVar.keyonce & 0x10000) != 0) {
				if(comVar.demoStep != 3) {
					if(comVar.demoStep == 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 1;
						comVar.demoStep = 2;
						setSoftkeyLabel("\u505C\u6B62", null);
						comVar.drawflag = 1;
					}
				}
			}
		}
		else {
			keyReleased(524288);
			if(comVar.demoStep != 3) {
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
				for(int i = 2; i >= 0; i--) {
					for(int j = 6; j >= 0; j--) {
						comVar.reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}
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
				if(comVar.kakuJitan == 0) {
					images[16] = loadImage(16, null, 0);
				}
				if(comVar.kakuJitan != 0) {
					images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
				}
				clearimage(89);
				clearimage(92);
				clearimage(90);
				clearimage(19, 2);
				System.gc();
				comVar.drawflag = 1;
				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("\u623b\u308B", null);
			}
			else {
				stopBGM();
				stopSE();
				comVar.nextSound = 255;
				comVar.reelSection = 0;
				setAnimeSet(0);
			}
		}
		if(comVar.demoStep == 20) {
			comVar.demoStep = 0;
			setSoftkeyLabel("\u623b\u308B", "\uFF80\uFF72\uFF84\uFF99");
		}
		updateAnim();
		lampAnime();
		animeAll();
		controlSound();
		controlReel();
		requestDraw();
	}
}
