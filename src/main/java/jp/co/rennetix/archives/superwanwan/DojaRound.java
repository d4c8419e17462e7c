/*
 * Runs a ball-shooting board game while its payout rounds play, keeping most shared state in the
 * DojaMainMode host held in comVar, which also does the drawing, file and audio work that the
 * wrappers here forward to. gameInit loads tables, a table-driven animation script and images,
 * draws the round and slot lotteries and starts the first animation set. On each loop tick exe
 * dispatches on comVar.step[0]; in step 2, game reads keys, fires and moves balls, steps the
 * script and lamps, queues sounds and requests a draw, which drawGame layers. appInit must
 * allocate images first, and loadAnimeData must precede setAnimeSet, since it sizes the per-slot
 * arrays.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaRound {

	/**
	 * Condition value that go2NextAnime matches against the second column of ANIME_NEXT rows;
	 * changeAnimeFlag sets it to 0 just before each lookup, so only condition-0 successors are
	 * taken.
	 */
	public int m_AnimeNextFlag;
	/**
	 * Lamp animation state: lmp_ano is the running row of lmp_dataanime, lmp_aidx the offset of
	 * the current (pattern, duration) pair in it, lmp_patern the lmp_datapat row being drawn, and
	 * lmp_acnt the ticks left before lampAnime moves to the next pair.
	 */
	public byte lmp_ano;
	public byte lmp_aidx;
	public byte lmp_patern;
	public byte lmp_acnt;

	/**
	 * Lamp tables loaded in gameInit: each lmp_datapat row lists the iuv rows drawn together for
	 * one pattern, and each lmp_dataanime row is a flat run of pattern and duration byte pairs.
	 */
	public int [][] lmp_datapat;
	public byte [][] lmp_dataanime;
	/**
	 * Set to 1 when animation set 27 starts, which makes drawLampAnime add its flashing overlay in
	 * gameMode 3; controlSound clears it when BGM 7 finishes and BGM 3 takes over.
	 */
	public int lmp_getdawan;

	/**
	 * Round on which the gameMode 2 continuation effect in animeAll fires; 0 means none.
	 */
	public int lot_roundSyokaku;
	/**
	 * lotRoundSyokaku draws 0..127 and returns the second value of the first row whose threshold
	 * exceeds the draw: a draw of 8 passes 2 and 7 and stops at {9,3}, giving round 3, while draws
	 * of 98 or more fall off the table and give 0.
	 */
	public int [][] lot_roundTable = {{2,1},{7,2},{9,3},{18,4},{20,5},{50,6},{52,7},{57,8},{59,9},{74,10},{76,11},{91,12},{93,13},{98,14}};
	/**
	 * lotSlotSyokaku draws 0..198 and returns the second value of the first row whose threshold
	 * exceeds it; the last threshold is 199, so every draw lands on a row, e.g. 40 gives 5 and 195
	 * gives 14.
	 */
	public int [][] lot_SlotTable = {{6,0},{12,1},{18,2},{24,3},{39,4},
			                          {54,5},{69,6},{84,7},{110,8},{136,9},{162,10},{193,11},{199,14}};
	/**
	 * Round from which slot outcomes are winning ones: the code compares comVar.roundNo against it
	 * and treats 20 (the default) and 14 as no win.
	 */
	public int lot_SlotSyokaku;

	/**
	 * Results of the slot lotteries, redrawn per slot cycle: SlotCallMae (0 to 3) picks the
	 * pre-push effect, SlotCallAto (0, 4 or 5) the effect after the push, SlotPict (1 or 2)
	 * whether set 13 or 14 follows, SlotEffect (6 to 9) the ending, and SlotRenzokuCall how many
	 * rounds before the winning one flash calls are forced.
	 */
	public int SlotCallMae;
	public int SlotCallAto;
	public int SlotPict;
	public int SlotEffect;
	public int SlotRenzokuCall;
	/**
	 * wakuflashSound counts consecutive flash results from lotSlotCallMae and is copied into
	 * wakuflashControl, which controlSound spends one unit at a time per play of sound 18;
	 * wakuflashSoundCount is the tick countdown between those plays.
	 */
	public int wakuflashSound;
	public int wakuflashSoundCount;
	/**
	 * Two 0..3 draws taken on the button push; switchAnime uses them to pick the gameMode 3
	 * winning-slot branch.
	 */
	public int Slotrnd1;
	public int Slotrnd2;
	/**
	 * ANIMESET_END holds each set's length in ticks (0 means it never ends on its own);
	 * ANIMESET_NEXT[set] rows are {target set, condition}, or a single {0xffff} when the set has
	 * no successor; ANIMESET_SOUND[set] rows are {sound, tick, extra byte}, or a single {0xff}
	 * when the set is silent.
	 */
	public int [] ANIMESET_END;
	public int [][][] ANIMESET_NEXT;
	public int [][][] ANIMESET_SOUND;
	/**
	 * Part table from dat/r_121.dat; every use reads column 0 as the image index, 1 and 2 as the
	 * source x and y, 3 and 4 as width and height, and 5 and 6 as the screen x and y, which
	 * moveBall also uses as the hit box.
	 */
	public int[][] iuv;
	/**
	 * Colour rows from dat/r_127.dat, passed to loadImage to recolour an image; for example, rows
	 * 13 to 15 make the three flash frames from image 92.
	 */
	public int[][] paletteData;

	public int wakuflashControl;
	public int renzokuCnt;

	public boolean roundBgmFlag = false;

	public int tranceSouncnt;

	/**
	 * Sound request for the continuation effect: 1 and 2 ask controlSound for sounds 14 and 15,
	 * after which controlSound sets it to 0xff, the handled value.
	 */
	public int getdawanSound;
	/**
	 * pushButton is raised by controlPushButton inside the button window of set 11 and consumed by
	 * switchAnime on the next tick; pushButtonFlg remembers that a push happened in the current
	 * slot cycle so that set 12 can detect a missed push, and entering set 11 clears it.
	 */
	public int pushButton = 0;
	public boolean pushButtonFlg = false;
	public boolean N90XFlg;
	public boolean animeHikitugiFlg;

	public Bitmap images[] = null;	//画像を格納する配列の宣言

	/**
	 * Background scroll state: bg_x is the left edge of the 140-pixel view inside an image bg_w
	 * wide, bg_x2 is the width of the piece wrapped in from the image's right end once bg_x goes
	 * negative, and bg_spfHalf halves the speed by moving only on even ticks.
	 */
	public int bg_spd;
	public int bg_w;
	public int bg_x;
	public int bg_x2;
	public int bg_y;
	public int bg_imgID;
	public boolean bg_spfHalf;

	//---------------------------------------------
	//以下、内部アニメーション用
	//---------------------------------------------
	public int [] m_animeStatus;
	/**
	 * Per-slot script state, indexed by slot: current animation (0xffff when idle), frame index,
	 * ticks spent in the frame, finish flags for the last tick, and loops completed; the Bak
	 * arrays hold the frame and tick from before the latest doAnime step.
	 */
	public int [] m_animeMotion;
	public int [] m_animeCount;
	public boolean [] m_animeFin;
	public boolean [] m_motionFin;
	public int [] m_animeRoopCount;
	/**
	 * Accumulated {x, y} offset per movement channel, not per slot: doAnime adds into it,
	 * initField zeroes the channels an animation uses, and drawAnime adds it to any object whose
	 * object-set entry names that channel.
	 */
	public int [][] m_animeMov;
	public int [] m_animeMotionBak;
	public int [] m_animeCountBak;
	/**
	 * Condition matched against ANIMESET_NEXT when the current set ends; changeAsetFlag sets it on
	 * entry to a set, and switchAnime may change it while the set runs.
	 */
	public int m_AnimeSetNextFlag;

	/**
	 * Ticks since the current set started; setAnimeSet resets it to 0, and animeAll, drawAddAnime,
	 * controlAnimeSound and the button window all time their events from it.
	 */
	public int m_animeEndCount;

	/**
	 * Script tables from the animation file: ANIMESET[set][slot][0][0] is a slot's first
	 * animation, ANIME[anim][frame] is {object set, x, y, duration in ticks, movement row}, and
	 * OBJECT[obj] is {image, source x, source y, width, height}; changeAsetFlag and switchAnime
	 * also patch OBJECT rows at run time.
	 */
	public int [][][][] ANIMESET;
	public int [][][] ANIME;
	public int [][] OBJECT;

	/**
	 * Largest slot count of any set, read by loadAnimeDataAnimeSet; it sizes the per-slot arrays,
	 * while animeAll and drawAnimeAll address slots 0 to 15 directly.
	 */
	public int ANIMESET_ANIME_MAX_NUM;
	public int m_animeSetNum = 1;
	public int m_nowAnimeSet;

	/**
	 * Loop limit per animation: after that many passes doAnime hands the slot to its successor,
	 * and 0 keeps it repeating.
	 */
	public int [] ANIME_ROOP;
	/**
	 * Ticks spent in sets 11 to 27; switchAnime advances the round at 600 and resets it, and
	 * controlAnimeSound mutes one cue once it passes 100.
	 */
	public int DotSlotCnt;

	public int ani = 0;

	public final int OBJ_MTD_NONE = 0xff;						//動きを持たない

	/**
	 * ANIME_MOV[row][channel] is a signed {dx, dy} added to that channel on each tick of a frame
	 * using the row; OBJSET[key] rows are {object, x offset, y offset, channel}, where channel
	 * 0xff means fixed; ANIME_NEXT has the ANIMESET_NEXT layout; ANIMESET_SOUND_FLAG records
	 * whether the file carried a sound section.
	 */
	public int [][][] ANIME_MOV;
	public int [][][] OBJSET;
	public int [][][] ANIME_NEXT;
	public int ANIME_MOV_MAX_NUM;
	public boolean ANIMESET_SOUND_FLAG;

	public DojaMainMode comVar;
	public Independent independent;
	public MainView mainview;

	public DojaRound(Independent ind, DojaMainMode mainmode) {
		independent = ind;
		mainview = independent.mainview;
		comVar = mainmode;
	}

	//DojaMainMode関数用ラッピング メソッド
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h){
		// Passes w and h for both rectangles: (x1, y1) is where the piece lands on screen and (x2,
		// y2) is where it is taken from in the image, as the background and object calls show.
		comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}
	/**
	 * Same argument mapping; flg selects drawImageExTwice instead, and the board-part callers pass
	 * checkHDFlg's result here.
	 */
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, boolean flg) {
		if (flg) {
			comVar.drawImageExTwice(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
		} else {
			comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
		}
	}
	public void setColor(Canvas g, int color) {
		comVar.setColor(g, color);
	}
	public void drawRect(Canvas g, int x, int y, int width, int height) {
		comVar.drawRect(g, x, y, width, height);
	}
	public void fillRect(Canvas g, int x, int y, int width, int height) {
		comVar.fillRect(g, x, y, width, height);
	}
	public void drawLine(Canvas g, int x1, int y1, int x2, int y2) {
		comVar.drawLine(g, x1, y1, x2, y2);
	}
	public void setClip(Canvas g, int clipx, int clipy, int cliprw, int cliprh) {
		comVar.setClip(g, clipx, clipy, cliprw, cliprh);
	}
	public void drawString(Canvas g, String str, int x, int y) {
		comVar.drawString(g, str, x, y);
	}
	public void playObj(int seNo) {
		comVar.playNotify(seNo);
	}
	public void stopObj() {
		comVar.stopNotify();
	}
	public void playAp(int apNum, int time) {
		comVar.playAp(apNum, time);
	}
	public void restartBGM(int count) {
		comVar.restartBGM(count);
	}
	public void playBGM(int sndNo) {
		comVar.playbgm(sndNo);
	}
	public void stopBGM() {
		comVar.stopBGM();
	}
	public void playSE(int sndNo) {
		comVar.playSE(sndNo);
	}
	public void stopSE() {
		comVar.stopSE();
	}
	public void drawImage2(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, int trans) {
		comVar.drawImage(g, image, x1, y1, x2, y2, w, h);
	}
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy,
							 int iw, int ih, int rop, int transFlag) {
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, rop, transFlag);
	}
	/**
	 * With ApNum 0 every image qualifies; with ApNum 1 only images 0, 1, 99 and 103 do. Every call
	 * in this class passes 1, so a part whose iuv row names image 5, for example, is drawn through
	 * the plain routine.
	 */
	public boolean checkHDFlg(int id, int ApNum) {
		if (ApNum == 0) {
			return true;
		}
		if ((ApNum == 1) && (id == 1 || id == 99 || id == 0 || id == 103)) {
			return true;
		}
		return false;
	}
	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy,
								int iw, int ih, int sw, int sh) {
		comVar.drawScaledImage(g, img, dx, dy, ix, iy, iw, ih, sw, sh);
	}
	public void disposeImage(Bitmap image) {
		comVar.disposeImage(image);
	}
	/**
	 * Key state is a bit mask: presses set and releases clear bits in comVar.keycode, which keysub
	 * snapshots once per tick so that a whole tick sees one consistent state.
	 */
	public void keyPressed(int _key) {
		comVar.keycode |= _key;
	}
	public void keyReleased(int _key) {
		comVar.keycode &= ~_key;
	}
	public void setSoftkeyLabel(String n1, String n2) {
		comVar.setSoftkeyLabel(n1, n2);
	}
	public void removeSoftKeyLabel() {
		comVar.removeSoftKeyLabel();
	}
	public int loopWait() {
		return comVar.loopWait();
	}
	public void threadSleep(int time) {
		comVar.threadSleep(time);
	}

	/**
	 * Draws immediately into comVar.gCanvas; drawflag 1 tells drawFrontParts to redraw every
	 * windmill, and drawGame clears it again. Outside the round, gameMode 1, 2 and 3 select the
	 * host, dojaSubMode2 or dojaSubMode1 as the drawer.
	 */
	public void requestDraw() {
		comVar.drawflag = 1;
		if (comVar.roundFlg) {
			draw(comVar.gCanvas);
		} else {
			if (comVar.gameMode == 1) {
				comVar.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 2) {
				comVar.dojaSubMode2.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 3) {
				comVar.dojaSubMode1.draw(comVar.gCanvas);
			}
		}
	}

	//連チャン抽選
	public int lotRoundSyokaku() {
		int rnd;
		// Only lot_saichuFlg 2 with an odd atariPict enters the draw; every other case returns 0,
		// which turns the continuation effect off.
		if (comVar.lot_saichuFlg == 2 && comVar.atariPict %2 !=0) {
			rnd = Math.abs(comVar.random.nextInt()) % 128;
			for (int i=0; i<lot_roundTable.length; i++) {
				if (rnd < lot_roundTable[i][0]) 	return lot_roundTable[i][1];
			}
		}
		return 0;
	}

	//スロットの絵柄抽選
	public int lotSlotSyokaku() {
		// The draw is taken even when the condition fails, so the random sequence advances by one
		// either way; failing the condition returns the no-win value 20.
		int rnd;
		int slotPict = 20;
		rnd=Math.abs(comVar.random.nextInt()) % 199;
		if (comVar.lot_saichuFlg == 2 && comVar.atariPict %2 !=0) {
			for (int i=0; i<lot_SlotTable.length; i++) {
				if (rnd < lot_SlotTable[i][0]) return lot_SlotTable[i][1];
			}
		}
		return slotPict;
	}

	/**
	 * Needs a slot round of at least 4 that is not 14 (the default 20 also passes) plus a coin
	 * flip of 1; then rnd2 below 35 gives 1, below 85 gives 2 and the rest give 3, i.e. 17.5%, 25%
	 * and 7.5% overall. A result of 0 leaves the field unchanged.
	 */
	public int lotSlotRenzokuCall() {
		int rnd;
		int renzokuCall=0;  //連続ワクフラ回数
		rnd = Math.abs(comVar.random.nextInt()) % 2;
		int rnd2 = Math.abs(comVar.random.nextInt()) % 100;
		if ((lot_SlotSyokaku >= 4) && (lot_SlotSyokaku != 14) && (rnd != 0)) {
			if (rnd2 < 35){
				renzokuCall = 1;
				this.SlotRenzokuCall = renzokuCall;
			} else if (rnd2 < 85){
				renzokuCall = 2;
				this.SlotRenzokuCall = renzokuCall;
			} else if (rnd2 < 100){
				renzokuCall = 3;
				this.SlotRenzokuCall = renzokuCall;
			}
		}
		return renzokuCall;
	}

	/**
	 * Rounds 0 to 7 give 9 for 613, 6 for 339 and 7 for 48 draws out of 1000. Later rounds give 9
	 * for 190, 6 for 605 and 7 for 204; the single draw 999 gives 8 on a winning slot round and 9
	 * otherwise.
	 */
	public int lotSlotEffect() {
		int rnd;
		int slotEfect;
		rnd= Math.abs(comVar.random.nextInt()) % 1000;
		if ((comVar.roundNo >= 0) && (comVar.roundNo <= 7)) {
			if (rnd < 613) {
				slotEfect = 9;
			} else if (rnd < 952) {
				slotEfect = 6;
			} else {
				slotEfect = 7;
			}
		} else {
			if (rnd < 190) {
				slotEfect = 9;
			} else if (rnd < 795) {
				slotEfect = 6;
			} else if (rnd < 999){
				slotEfect = 7;
			} else {
				if ((comVar.roundNo >= this.lot_SlotSyokaku) && (lot_SlotSyokaku != 20) && (lot_SlotSyokaku != 14)) {
					slotEfect = 8;
				} else
					slotEfect = 9;
			}
		}
		return slotEfect;
	}

	/**
	 * Once the winning slot round is reached, 2 comes out for 45 draws in 100, and for 33 before
	 * that; every other draw gives 1.
	 */
	public int lotSlotPict() {
		int rnd;
		int slotPict;
		rnd= Math.abs(comVar.random.nextInt()) % 100;
		if ((comVar.roundNo >= this.lot_SlotSyokaku) && (lot_SlotSyokaku != 20) && (lot_SlotSyokaku != 14)) {
			if (rnd < 45) {
				slotPict = 2;
			}else {
				slotPict = 1;
			}
		} else {
			if (rnd < 33) {
				slotPict = 2;
			}else {
				slotPict = 1;
			}
		}
		return slotPict;
	}

	/**
	 * Once a chain is armed (SlotRenzokuCall nonzero) and roundNo is within SlotRenzokuCall rounds
	 * of the winning round, the result is 1 (flash); e.g. winning round 9 with 2 chained calls
	 * forces flashes from round 7 on. Otherwise draw 0 on a winning round gives 3, draws below 68
	 * give 2, draws below 484 give 1, and the rest give 0.
	 */
	public int lotSlotCallMae() {
		int rnd,rnd2;
		int slotCallMae = 1;
		rnd= Math.abs(comVar.random.nextInt()) % 1000;
		rnd2= Math.abs(comVar.random.nextInt()) % 4;
		if ((comVar.roundNo >= (this.lot_SlotSyokaku - this.SlotRenzokuCall)) && (this.SlotRenzokuCall != 0)) {
			// Each flash result restarts the sound countdown and extends the run, so a run of n
			// flashes lets controlSound play the flash effect up to n - 1 times.
			wakuflashSoundCount = 0;
			wakuflashSound++;
			wakuflashControl = wakuflashSound;
		} else {
			if ((rnd < 1) && (comVar.roundNo >= this.lot_SlotSyokaku) && (lot_SlotSyokaku != 20) && (lot_SlotSyokaku != 14)) {
				wakuflashSound = 0;
				slotCallMae = 3;
			} else if (rnd < 68) {
				slotCallMae = 2;
			} else if (rnd < 484){	//ワクフラ
				wakuflashSoundCount = 0;
				wakuflashSound++;
				wakuflashControl = wakuflashSound;
			} else {
				// A no-effect result ends the run, so the next flash starts counting from 1 again.
				wakuflashSound = 0;
				wakuflashControl = wakuflashSound;
				slotCallMae = 0;
			}
		}

		return slotCallMae;
	}

	/**
	 * Draws below 14 give 5 only on a winning slot round; otherwise they fall through to 4
	 * together with the rest below 486, and draws of 486 and above give 0.
	 */
	public int lotSlotCallAto() {
		int rnd;
		int slotCallAto;
		rnd= Math.abs(comVar.random.nextInt()) % 1000;
		if ((rnd < 14) && (comVar.roundNo >= this.lot_SlotSyokaku) && (lot_SlotSyokaku != 20) && (lot_SlotSyokaku != 14)){
			slotCallAto = 5;
		} else if (rnd < 486) {
			slotCallAto = 4;
		} else {
			slotCallAto = 0;
		}
		return slotCallAto;
	}

//リソースを読み込む
	public void loadAnimeData(int resno) {
		// Sections follow a 4-byte header in a fixed order, and each loader returns the offset
		// just past its section, so the calls must stay in file order. The byte after the
		// ANIMESET_NEXT section says whether a sound section follows; initAnime then sizes the
		// slot arrays from the counts just read.
		byte [] source = comVar.loadDataFromFile("dat/r_120.dat");
		int index = 0;

		index += 4;	//ヘッダ

		index = loadAnimeDataMove(source, index);
		index = loadAnimeDataObject(source, index);
		index = loadAnimeDataObjSet(source, index);
		index = loadAnimeDataAnimeRoop(source, index);
		index = loadAnimeDataAnimeNext(source, index);
		index = loadAnimeDataAnime(source, index);
		index = loadAnimeDataAnimeSet(source, index);
		index = loadAnimeDataAnimeSetEnd(source, index);
		index = loadAnimeDataAnimeSetNext(source, index);
		if ((source[index] & 0xff) == 0) {
			ANIMESET_SOUND_FLAG = false;
		} else {
			ANIMESET_SOUND_FLAG = true;
		}
		index ++;
		if (ANIMESET_SOUND_FLAG == true) {
			index = loadAnimeDataAnimeSetSound(source, index);
		}
		initAnime();
	}
	public int loadAnimeDataMove(byte [] source, int index) {
		// Counts are unsigned big-endian 16-bit values: the bytes 0x01 0x02 give 258. Each
		// movement row holds one signed {dx, dy} pair per channel.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		ANIME_MOV_MAX_NUM = source[index] & 0xff;
		index++;
		ANIME_MOV = new int [size][0][0];
		for (int i = 0; i < ANIME_MOV.length ; i++) {
			ANIME_MOV[i] = new int [ANIME_MOV_MAX_NUM][2];
			for (int j = 0; j < ANIME_MOV_MAX_NUM ; j++) {
				for (int k = 0; k < 2 ; k++) {
					// Kept as a signed byte so movement can go negative: 0xFE reads as -2.
					ANIME_MOV[i][j][k] = source[index];
					index++;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataObject(byte [] source, int index) {
		// Five unsigned bytes per object, so source coordinates and sizes range from 0 to 255.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		OBJECT = new int [size][5];
		index += 2;

		for (int i = 0; i < size; i++) {
			for (int j = 0; j < 5; j++) {
				OBJECT[i][j] = source[index] & 0xff;
				index++;
			}
		}
		return index;
	}
	public int loadAnimeDataObjSet(byte [] source, int index) {
		// All per-set entry counts come first, then the entries; each value is a big-endian 16-bit
		// number cast to short, so 0xFF 0xF6 gives an offset of -10.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		OBJSET = new int [size][0][0];
		index += 2;
		int key[] = new int[OBJSET.length];
		for (int i = 0; i < OBJSET.length; i++) {
			key[i] = source[index] & 0xff;
			key[i] = key[i] << 8 | source[index + 1] & 0xff;
			index += 2;
		}
		for (int i = 0; i < OBJSET.length; i++) {
			OBJSET[i] = new int [key[i]][4];
			for (int j = 0; j < OBJSET[i].length; j++) {
				for (int k = 0; k < 4; k++) {
					OBJSET[i][j][k] = (short) ((source[index] & 0xff) << 8 | source[index + 1] & 0xff);
					index += 2;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataAnimeRoop(byte [] source, int index) {
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		ANIME_ROOP = new int [size];
		for (int i = 0; i < size; i++) {
			ANIME_ROOP[i] = source[index] & 0xff;
			index++;
		}
		return index;
	}
	public int loadAnimeDataAnimeNext(byte [] source, int index) {
		// Successor counts come first; a zero count becomes a single {0xffff} row, which lookups
		// detect through column 0 before reading the condition. Each entry is three bytes, the
		// condition and then the 16-bit target, stored as {target, condition}.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		int [] key = new int [size];
		for (int i = 0; i < size; i++) {
			key[i] = source[index] & 0xff;
			index++;
		}
		ANIME_NEXT = new int [size][0][0];
		for (int i = 0; i < ANIME_NEXT.length; i++) {
			if (key[i] == 0) {
				ANIME_NEXT[i] = new int [1][1];
				ANIME_NEXT[i][0][0] = 0xffff;
			} else {
				ANIME_NEXT[i] = new int [key[i]][2];
				for (int j = 0; j < key[i]; j ++) {
					ANIME_NEXT[i][j][1] = source[index] & 0xff;
					index++;
					ANIME_NEXT[i][j][0] = source[index] & 0xff;
					ANIME_NEXT[i][j][0] = ANIME_NEXT[i][j][0] << 8 | source[index + 1] & 0xff;
					index += 2;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataAnime(byte [] source, int index) {
		// 16-bit frame counts come first, then five signed 16-bit values per frame.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		ANIME = new int [size][0][0];
		index += 2;
		int [] key = new int [size];
		for (int i = 0; i < ANIME.length; i++) {
			key[i] = source[index] & 0xff;
			key[i] = key[i] << 8 | source[index + 1] & 0xff;
			index += 2;
		}
		for (int i = 0; i < ANIME.length; i++) {
			ANIME[i] = new int [key[i]][5];
			for (int j = 0; j < ANIME[i].length; j++) {
				for (int k = 0; k < 5; k++) {
					ANIME[i][j][k] = (short) ((source[index] & 0xff) << 8 | source[index + 1] & 0xff);
					index += 2;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataAnimeSet(byte [] source, int index) {
		// Each set's slot count is one byte, and the largest becomes ANIMESET_ANIME_MAX_NUM; every
		// slot then gets exactly one entry whose 16-bit first-animation number fills column 0,
		// leaving column 1 at 0, so a set with 3 slots takes 6 bytes.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		int maxnum = 0;
		index += 2;
		m_animeSetNum = size;
		ANIMESET = new int [size][0][0][0];
		int [] key = new int [size];
		for (int i = 0; i < key.length; i++) {
			key[i] = source[index] & 0xff;
			if (maxnum < key[i]) {
				maxnum = key[i];
			}
			index++;
		}
		ANIMESET_ANIME_MAX_NUM = maxnum;
		int [][] jyouken = new int [size][0];
		for (int i = 0; i < key.length; i++) {
			jyouken[i] = new int [key[i]];
			for (int j = 0; j < key[i]; j++) {
				jyouken[i][j] = 1;
			}
		}

		for (int i = 0; i < size; i++) {
			ANIMESET[i] = new int [key[i]][0][0];
			for (int j = 0; j < key[i]; j ++) {
				ANIMESET[i][j] = new int [jyouken[i][j]][2];
				for (int k = 0; k < jyouken[i][j]; k ++) {
					ANIMESET[i][j][k][0] = source[index] & 0xff;
					ANIMESET[i][j][k][0] = ANIMESET[i][j][k][0] << 8 | source[index + 1] & 0xff;
					index += 2;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataAnimeSetEnd(byte [] source, int index) {
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		ANIMESET_END = new int[size];
		for (int i = 0; i < size; i++) {
			ANIMESET_END[i] = source[index] & 0xff;
			index++;
			ANIMESET_END[i] = ANIMESET_END[i] << 8 | source[index] & 0xff;
			index++;
		}
		return index;
	}
	public int loadAnimeDataAnimeSetNext(byte [] source, int index) {
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		ANIMESET_NEXT = new int [size][0][0];
		int [] key = new int [size];
		for (int i = 0; i < size; i++) {
			key[i] = source[index] & 0xff;
			index++;
		}
		for (int i = 0; i < size; i++) {
			if (key[i] == 0) {
				ANIMESET_NEXT[i] = new int [1][1];
				ANIMESET_NEXT[i][0][0] = 0xffff;
			} else {
				ANIMESET_NEXT[i] = new int [key[i]][2];
				for (int j = 0; j < key[i]; j ++) {
					ANIMESET_NEXT[i][j][1] = source[index] & 0xff;
					index++;
					ANIMESET_NEXT[i][j][0] = source[index] & 0xff;
					ANIMESET_NEXT[i][j][0] = ANIMESET_NEXT[i][j][0] << 8 | source[index + 1] & 0xff;
					index += 2;
				}
			}
		}
		return index;
	}
	public int loadAnimeDataAnimeSetSound(byte [] source, int index) {
		// A silent set gets the single row {0xff}, which controlAnimeSound treats as the end of
		// the list. Each cue is four bytes (16-bit tick, sound number, extra byte), stored as
		// {sound, tick, extra}.
		int size = (source[index] & 0xff) << 8 | source[index + 1] & 0xff;
		index += 2;
		ANIMESET_SOUND = new int [size][0][0];
		int [] key = new int [size];
		for (int i = 0; i < size; i++) {
			key[i] = source[index] & 0xff;
			index++;
		}
		for (int i = 0; i < size; i++) {
			if (key[i] == 0) {
				ANIMESET_SOUND[i] = new int [1][1];
				ANIMESET_SOUND[i][0][0] = 0xff;
			} else {
				ANIMESET_SOUND[i] = new int [key[i]][3];
				for (int j = 0; j < key[i]; j ++) {
					ANIMESET_SOUND[i][j][1] = source[index] & 0xff;
					index++;
					ANIMESET_SOUND[i][j][1] = ANIMESET_SOUND[i][j][1] << 8 | source[index] & 0xff;
					index++;
					ANIMESET_SOUND[i][j][0] = source[index] & 0xff;
					index++;
					ANIMESET_SOUND[i][j][2] = source[index] & 0xff;
					index++;
				}
			}
		}
		return index;
	}

//アニメを動かす
	public void animeAll() {
		// Called once per tick from game: scrolls the background, fires scripted events at fixed
		// values of m_animeEndCount, lets controlAnime end or switch sets, then steps each active
		// slot. An exception in the scripted part is caught, so the slot loop still runs.
		try{
			// 背景の移動
			if (m_nowAnimeSet >= 3 && m_nowAnimeSet <= 27) {
			// The half-speed scroll moves only on even ticks; once bg_x goes below 0, bg_x2 grows
			// by the same step, so it equals the width of the piece wrapped in from the image's
			// right end.
			if ((this.m_animeEndCount % 2 == 0) && this.bg_spfHalf == true) {
				this.bg_x -= this.bg_spd;
				if (this.bg_x < 0) {
					this.bg_x2 += bg_spd;
				}
			}
			if (this.bg_spfHalf == false) {
				this.bg_x -= this.bg_spd;
				if (this.bg_x < 0) {
					this.bg_x2 += bg_spd;
				}
			}
			// Past -140 the view has scrolled through the wrapped piece, so it restarts on the
			// image's right part: with bg_w 240 and speed 4, bg_x runs from 100 down to -140,
			// where the view equals the one at 100, and the next step resets it.
			if (this.bg_x <-140) {
				bg_x = bg_w - 140;
				bg_x2 = 0;
			}
			}

			// Continuation effect in gameMode 2: during sets 3 to 10 of the round drawn by
			// lotRoundSyokaku, tick 20 starts slot 13 on animation 100 with lamp row 18 and sound
			// request 1, and tick 80 puts animation 14 on slot 15, requests sound 2 and raises
			// n_kakuhen by one, capped at 99.
			if ((this.m_nowAnimeSet >= 3 && this.m_nowAnimeSet <= 10) && (comVar.roundNo == this.lot_roundSyokaku) && (this.lot_roundSyokaku != 0) && (comVar.gameMode == 2)) {
				if (m_animeEndCount == 20) {
					getdawanSound = 1;
					this.setAnime(13, 100);
					this.setLampAnime(18);
				}
				if (m_animeEndCount == 80) {
					getdawanSound = 2;
					this.setAnime(15, 14);
					comVar.n_kakuhen++;
					if (comVar.n_kakuhen > 99) {
						comVar.n_kakuhen = 99;
					}
					comVar.atariinfo[0][1]=1;
				}
			}
			// At tick 25 of set 11, call results 3 and 2 replace slot 11 with animations 45 and
			// 102.
			if ((this.m_nowAnimeSet == 11) && m_animeEndCount == 25) {
				if (this.SlotCallMae == 3) {
					this.setAnime(11, 45);
				} else if (this.SlotCallMae == 2) {
					this.setAnime(11, 102);
				}
			}
			// Sets 13 and 14 show the after-push result on slot 11 at tick 80, and ending 6 starts
			// animation 130 on slot 13 at tick 120.
			if ((this.m_nowAnimeSet == 13) || (this.m_nowAnimeSet == 14)) {
				if (m_animeEndCount == 80) {
					if (this.SlotCallAto == 4) {
						this.setAnime(11, 44);
					} else if (this.SlotCallAto == 5) {
						this.setAnime(11, 103);
					}
				}
				if ((m_animeEndCount == 120) && (this.SlotEffect == 6)) {
					this.setAnime(13, 130);
				}
			}
			// Each of sets 21 to 26 starts animation 42 on slot 7 at its own tick: 80, 112, 80,
			// 112, 77 and 112.
			if ((this.m_nowAnimeSet >= 21 && this.m_nowAnimeSet <= 26)) {
				if ((m_nowAnimeSet == 21 && m_animeEndCount == 80)) {
					setAnime(7, 42);
				}
				if ((m_nowAnimeSet == 22 && m_animeEndCount == 112)) {
					setAnime(7, 42);
				}
				if ((m_nowAnimeSet == 23 && m_animeEndCount == 80)) {
					setAnime(7, 42);
				}
				if ((m_nowAnimeSet == 24 && m_animeEndCount == 112)) {
					setAnime(7, 42);
				}
				if ((m_nowAnimeSet == 25 && m_animeEndCount == 77)) {
					setAnime(7, 42);
				}
				if ((m_nowAnimeSet == 26 && m_animeEndCount == 112)) {
					setAnime(7, 42);
				}
			}

			// Ending 8 starts animation 131 on slot 13 at tick 1; whenever slot 10 is on animation
			// 111 or 113, slot 13 is idled.
			if ((this.m_nowAnimeSet >= 23) && (this.m_nowAnimeSet <= 26)) {
				if ((m_animeEndCount == 1) && (this.SlotEffect == 8)) {
					this.setAnime(13, 131);
				}
				if (this.m_animeStatus[10] == 111 || this.m_animeStatus[10] == 113) {
					this.setAnime(13, 0xffff);
				}

			}
			// Ends or switches the set before the slot loop, so a newly started set's slots take
			// their first step in this same tick.
			controlAnime();
			} catch ( Exception a){}
			if (m_nowAnimeSet != 0xffff) {
				// Each active slot is stepped inside its own try, so one broken slot leaves the
				// others running.
				for(int i = 0; i < 16; i++) {
					if(m_animeStatus[i] != 0xffff) {
						try{
							doAnime(i);
						} catch(Exception b){}
					}
				}
			}
	}

//アニメを描画する
	public void drawAnimeAll(Canvas g) {
		// Draws the background, then every slot, then each slot's extra overlay. When bg_x is
		// negative the view comes in two pieces: the image's first 140 - bg_x2 columns start at
		// screen x 50 + bg_x2, and its last bg_x2 columns fill the gap at x 50; e.g. bg_x2 20
		// draws columns 0..119 at 70 and the last 20 at 50.
		if (m_nowAnimeSet != 0xffff) {
			if(m_nowAnimeSet >= 0 && m_nowAnimeSet <= 27) {
				if (bg_x >= 0) {
					drawImage(g, images[bg_imgID], 50, 84, bg_x, 0, 140, 84);
				}
				if (bg_x < 0) {
					drawImage(g, images[bg_imgID], 50+bg_x2, 84, 0, 0, 140-bg_x2, 84);
					drawImage(g, images[bg_imgID], 50, 84, bg_w-bg_x2, 0, bg_x2, 84);
				}
			}
		}
		if(m_nowAnimeSet == 0xffff) {
			return;
		}
		// drawAddAnime also runs for idle slots and comes after slot i's own drawing, so the
		// overlay for 14 lands above slots 0 to 14 and below slot 15.
		for(int i = 0; i < 16; i++) {
			if(m_animeStatus[i] != 0xffff) {
				try{
					drawAnime(i, g);
				} catch(Exception b){}
			}
			drawAddAnime(i, g);
		}
	}

//アニメの初期化
	public void initAnime() {
		// Rebuilds every slot array with zeroed contents (animation number 0, not idle);
		// gameInit's setAnimeSet call then assigns real animations. m_animeMov gets one row per
		// movement channel.
		m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMov = new int [ANIME_MOV_MAX_NUM][2];

		m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];

	}

	//アニメを実行する
	public void doAnime(int animeno) {
		// One tick for one slot. The frame's movement row is added to every movement channel and
		// the tick counter runs 1, 2, ...; when it reaches the frame's nonzero duration the next
		// frame starts, so a duration of 3 shows a frame for three calls and a duration of 0 holds
		// it forever.
		int mov;
		m_animeMotionBak[animeno] = m_animeMotion[animeno];
		m_animeCountBak[animeno] = m_animeCount[animeno];
		m_animeCount[animeno]++;
		m_motionFin[animeno] = false;
		m_animeFin[animeno] = false;
		// A slot set to 0xff only counts ticks; its frames never advance.
		if (m_animeStatus[animeno] != OBJ_MTD_NONE) {
			mov = ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][4];
			for (int i = 0; i < ANIME_MOV_MAX_NUM; i++) {
				m_animeMov[i][0] += ANIME_MOV[mov][i][0];
				m_animeMov[i][1] += ANIME_MOV[mov][i][1];
			}
			if (ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][3] != 0 && ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][3] <= m_animeCount[animeno]) {
				m_motionFin[animeno] = true;
				m_animeCount[animeno] = 0;
				m_animeMotion[animeno]++;
				// After the last frame, a loop limit of 0 restarts at frame 0 with its channels
				// zeroed; otherwise reaching the limit, e.g. the second pass with a limit of 2,
				// hands the slot to go2NextAnime.
				if (ANIME[m_animeStatus[animeno]].length <= m_animeMotion[animeno]) {
					m_animeFin[animeno] = true;
					m_animeRoopCount[animeno]++;
					// ループ回数に達したら次のアニメへ
					if (ANIME_ROOP[m_animeStatus[animeno]] != 0 && (ANIME_ROOP[m_animeStatus[animeno]] == 0 || m_animeRoopCount[animeno] >= ANIME_ROOP[m_animeStatus[animeno]])) {
						go2NextAnime(animeno);
					} else {
						initField(m_animeStatus[animeno]);
						m_animeMotion[animeno] = 0;
					}
				}
			}
		}
	}

	// 状態を変更する
	public void go2NextAnime(int animeno) {
		// 次の状態を検索
		int hitAnimeNo = 0xffff;
		// Takes the first ANIME_NEXT row whose condition matches the flag; with no match the slot
		// gets 0xffff and goes idle, since setAnime then skips initField.
		changeAnimeFlag(m_animeStatus[animeno]);
		// 状態のフラグチェック
		for (int i = 0; i < ANIME_NEXT[m_animeStatus[animeno]].length; i++) {
			if (ANIME_NEXT[m_animeStatus[animeno]][i][0] != 0xffff) {
				if (m_AnimeNextFlag == ANIME_NEXT[m_animeStatus[animeno]][i][1]) {
					hitAnimeNo = ANIME_NEXT[m_animeStatus[animeno]][i][0];
					break;
				}
			}
		}
		setAnime(animeno, hitAnimeNo);

	}

	// セットを変更する
	public void go2NextAnimeSet() {
		// 次のセットを検索
		int hitAnimeSetNo = 0xffff;
		// 背景の設定
		if (m_nowAnimeSet == 0 ) {
			// Leaving set 0 prepares the background for the coming round: lot_round 1, 2, 3 and 5
			// choose a still 140-wide image by roundNo (lot_round 1 with roundNo 5 gives image
			// 81), while other lot_round values change image, width and speed only for the listed
			// rounds and otherwise keep the previous ones. Either way the scroll restarts at 0.
			if (comVar.lot_round == 1) {
				bg_spd = 0;
				bg_w = 140;
				if (comVar.roundNo == 0 || comVar.roundNo == 4 || comVar.roundNo == 8 || comVar.roundNo == 12) {
					bg_imgID = 80;
				}
				if (comVar.roundNo == 1 || comVar.roundNo == 5 || comVar.roundNo == 9 || comVar.roundNo == 13) {
					bg_imgID = 81;
				}
				if (comVar.roundNo == 2 || comVar.roundNo == 6 || comVar.roundNo == 10) {
					bg_imgID = 82;
				}
				if (comVar.roundNo == 3 || comVar.roundNo == 7 || comVar.roundNo == 11 || comVar.roundNo == 14) {
					bg_imgID = 83;
				}
			} else if (comVar.lot_round == 2) {
				bg_spd = 0;
				bg_w = 140;
				if (comVar.roundNo == 0 || comVar.roundNo == 4 || comVar.roundNo == 8 || comVar.roundNo == 12) {
					bg_imgID = 80;
				}
				if (comVar.roundNo == 1 || comVar.roundNo == 5 || comVar.roundNo == 9 || comVar.roundNo == 13) {
					bg_imgID = 86;
				}
				if (comVar.roundNo == 2 || comVar.roundNo == 6 || comVar.roundNo == 10) {
					bg_imgID = 87;
				}
				if (comVar.roundNo == 3 || comVar.roundNo == 7 || comVar.roundNo == 11 || comVar.roundNo == 14) {
					bg_imgID = 83;
				}
			} else if (comVar.lot_round == 3) {
				bg_spd = 0;
				bg_w = 140;
				if (comVar.roundNo == 0 || comVar.roundNo == 5 || comVar.roundNo == 6 || comVar.roundNo == 11 || comVar.roundNo == 12) {
					bg_imgID = 81;
				}
				if (comVar.roundNo == 1 || comVar.roundNo == 7 || comVar.roundNo == 13) {
					bg_imgID = 89;
				}
				if (comVar.roundNo == 2 || comVar.roundNo == 8) {
					bg_imgID = 82;
				}
				if (comVar.roundNo == 3 || comVar.roundNo == 9 || comVar.roundNo == 14) {
					bg_imgID = 83;
				}
				if (comVar.roundNo == 4 || comVar.roundNo == 10) {
					bg_imgID = 90;
				}
			} else if (comVar.lot_round == 5) {
				bg_spd = 0;
				bg_w = 140;
				if (comVar.roundNo == 0 || comVar.roundNo == 5 || comVar.roundNo == 10 || comVar.roundNo == 14) {
					bg_imgID = 90;
				}
				if (comVar.roundNo == 1 || comVar.roundNo == 6 || comVar.roundNo == 11) {
					bg_imgID = 81;
				}
				if (comVar.roundNo == 2 || comVar.roundNo == 7 || comVar.roundNo == 12) {
					bg_imgID = 87;
				}
				if (comVar.roundNo == 3 || comVar.roundNo == 8 || comVar.roundNo == 13) {
					bg_imgID = 89;
				}
				if (comVar.roundNo == 4 || comVar.roundNo == 9) {
					bg_imgID = 83;
				}
			}
			else {
				if (comVar.roundNo ==3 || comVar.roundNo == 11) {
					bg_imgID = 42;
					bg_spd = 4;
					bg_w = 240;
					bg_spfHalf = false;
				}
				if (comVar.roundNo ==5 || comVar.roundNo == 13) {
					bg_imgID = 46;
					bg_spd = 1;
					bg_w = 140;
				}
				if (comVar.roundNo == 6) {
					bg_imgID = 33;
					bg_spd = 4;
					bg_w = 240;
				}
				if (comVar.roundNo == 8) {
					bg_imgID = 39;
					bg_w = 140;
					bg_spd = 4;
				}
				if ((comVar.roundNo == 7 || comVar.roundNo == 14) && comVar.lot_round == 4) {
					if (comVar.gameMode == 3) {
						bg_imgID = 42;
						bg_w = 240;
						bg_spd = 4;
					} else {
						bg_imgID = 68;
						bg_w = 140;
						bg_spd = 4;
					}
				}
				if ((comVar.roundNo == 12 || comVar.roundNo == 14) && comVar.gameMode == 3 && comVar.lot_round == 0) {
					bg_imgID = 60;
					bg_w = 140;
					bg_spd = 0;
				}
			}
			bg_x = 0;
			bg_x2 = 0;
		}
		// Leaving set 2 frees the round's images and reinitialises the game mode selected by
		// gameMode.
		if (m_nowAnimeSet == 2) {
			launchAppliNormal(comVar.gameMode);
		}
		// The next set is the first ANIMESET_NEXT row whose condition equals m_AnimeSetNextFlag;
		// with no match it stays 0xffff, which stops the script.
		for (int i = 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++) {
			if (ANIMESET_NEXT[m_nowAnimeSet][i][0] != 0xffff) {
				if (m_AnimeSetNextFlag == ANIMESET_NEXT[m_nowAnimeSet][i][1]) {
					hitAnimeSetNo = ANIMESET_NEXT[m_nowAnimeSet][i][0];
					break;
				}
			}
		}
		setAnimeSet(hitAnimeSetNo);
	}

//移動量を初期化
	public void initField(int animeno) {
		// Zeroes every movement channel named by any object of any frame of the animation, so a
		// restart begins from unshifted positions; channels are shared, so other slots using them
		// jump back too. Animations 106 to 109, 111 and 113 are left alone and keep drifting
		// across restarts.
		if ((animeno != 106) && (animeno != 107) && (animeno != 108) && (animeno != 109) && (animeno != 111) && (animeno != 113)) {
			int animeyo ;
			int objsetbasu;
			int obj;
			animeyo = ANIME[animeno].length;
			for (int j = 0; j < animeyo; j++) {
				obj = ANIME[animeno][j][0];
				objsetbasu = OBJSET[obj].length;
				for(int i = 0; i< objsetbasu; i++) {
					if (OBJSET[obj][i][3] != OBJ_MTD_NONE) {
						m_animeMov[OBJSET[obj][i][3]][0] = 0;
						m_animeMov[OBJSET[obj][i][3]][1] = 0;
					}
				}
			}

		}
	}

//アニメをセットする
	public void setAnime(int animeno,int animeset) {
		// 0xffff idles the slot and skips the channel reset; any other value starts the animation
		// at frame 0 with all counters cleared.
		if(animeset != 0xffff) {
			initField(animeset);
		}
		m_animeStatus[animeno] = animeset;
		m_animeMotion[animeno] = 0;
		m_animeCount[animeno] = 0;
		m_animeRoopCount[animeno] = 0;
	}

//アニメセットをセットする
	public void setAnimeSet(int animesetflag) {
		// Gives each slot of the set its first animation (slots beyond the set's count keep what
		// they had) and restarts the tick count. jyokenAnimeSet then overrides slots, and
		// changeAsetFlag sets the exit condition and side effects; running them in that order lets
		// the overrides win over the defaults.
		m_nowAnimeSet = animesetflag;
		if (m_nowAnimeSet != 0xffff) {
			for (int i = 0; i < ANIMESET[animesetflag].length; i++) {
				setAnime(i, ANIMESET[animesetflag][i][0][0]);
			}
		}

		m_animeEndCount = 0;
		jyokenAnimeSet(animesetflag);
		changeAsetFlag(m_nowAnimeSet);

	}

	//アニメセット中の状態遷移を条件分岐
	public void jyokenAnimeSet(int animesetflag){
		// For sets 3 to 10 with lot_round 1, 2, 3 or 5, slots 0 to 14 are idled and slot 9 gets a
		// round-specific animation (lot_round 2 with roundNo 6 gives 79); slot 15 is never cleared
		// here. Other branches give lot_round 4, gameMode 3 and sets 6 and 9 their own layouts.
		if(animesetflag >= 3 && animesetflag <= 10) {
			if (comVar.lot_round == 1 || comVar.lot_round == 2 || comVar.lot_round == 3 || comVar.lot_round == 5) {
				for (int i = 0; i < 15; i++) {
					setAnime(i, 0xffff);
				}
				if (comVar.lot_round == 1) {
					if (comVar.roundNo == 0 || comVar.roundNo == 4 || comVar.roundNo == 8 || comVar.roundNo == 12) {
						setAnime(9, 73);
					}
					if (comVar.roundNo == 1 || comVar.roundNo == 5 || comVar.roundNo == 9 || comVar.roundNo == 13) {
						setAnime(9, 74);
					}
					if (comVar.roundNo == 2 || comVar.roundNo == 6 || comVar.roundNo == 10) {
						setAnime(9, 75);
					}
					if (comVar.roundNo == 3 || comVar.roundNo == 7 || comVar.roundNo == 11 || comVar.roundNo == 14) {
						setAnime(9, 76);
					}
				} else if (comVar.lot_round == 2) {
					if (comVar.roundNo == 0 || comVar.roundNo == 4 || comVar.roundNo == 8 || comVar.roundNo == 12) {
						setAnime(9, 77);
					}
					if (comVar.roundNo == 1 || comVar.roundNo == 5 || comVar.roundNo == 9 || comVar.roundNo == 13) {
						setAnime(9, 78);
					}
					if (comVar.roundNo == 2 || comVar.roundNo == 6 || comVar.roundNo == 10) {
						setAnime(9, 79);
					}
					if (comVar.roundNo == 3 || comVar.roundNo == 7 || comVar.roundNo == 11 || comVar.roundNo == 14) {
						setAnime(9, 80);
					}
				} else if (comVar.lot_round == 3) {
					if (comVar.roundNo == 0 || comVar.roundNo == 6 || comVar.roundNo == 12) {
						setAnime(9, 81);
					}
					if (comVar.roundNo == 1 || comVar.roundNo == 7 || comVar.roundNo == 13) {
						setAnime(9, 82);
					}
					if (comVar.roundNo == 2 || comVar.roundNo == 8) {
						setAnime(9, 83);
					}
					if (comVar.roundNo == 3 || comVar.roundNo == 9 || comVar.roundNo == 14) {
						setAnime(9, 84);
					}
					if (comVar.roundNo == 4 || comVar.roundNo == 10) {
						setAnime(9, 85);
					}
					if (comVar.roundNo == 5 || comVar.roundNo == 11) {
						setAnime(9, 86);
					}
				}
				if (comVar.lot_round == 5) {
					if (comVar.roundNo == 0 || comVar.roundNo == 5 || comVar.roundNo == 10 || comVar.roundNo == 14) {
						setAnime(9, 87);
					}
					if (comVar.roundNo == 1 || comVar.roundNo == 6 || comVar.roundNo == 11) {
						setAnime(9, 88);
					}
					if (comVar.roundNo == 2 || comVar.roundNo == 7 || comVar.roundNo == 12) {
						setAnime(9, 89);
					}
					if (comVar.roundNo == 3 || comVar.roundNo == 8 || comVar.roundNo == 13) {
						setAnime(9, 90);
					}
					if (comVar.roundNo == 4 || comVar.roundNo == 9) {
						setAnime(9, 91);
					}
				}
			} else if ((comVar.lot_round == 4) && (animesetflag == 4 || animesetflag == 5 || animesetflag == 10)) {
				for (int i = 0; i < 15; i++) {
					setAnime(i, 0xffff);
				}
				if (animesetflag == 4) {
					setAnime(6, 35);
					setAnime(7, 65);
					if (comVar.gameMode == 3) {
						setAnime(8, 132);
					}
					setAnime(9, 64);
				}
				if (animesetflag == 5) {
					setAnime(7, 35);
					setAnime(8, 68);
					setAnime(9, 66);
					setAnime(10, 67);
				}
				if (animesetflag == 10) {
					if (comVar.gameMode == 1 || comVar.gameMode == 2) {
						setAnime(8, 70);
						setAnime(9, 71);
						setAnime(10, 72);
					}
					setAnime(11, 69);
				}
			} else if (animesetflag == 4 && comVar.gameMode == 3){
				setAnime(9, 132);
			} else if (animesetflag == 7 && comVar.gameMode == 3){
				setAnime(11, 132);
			} else if (animesetflag == 10 && comVar.gameMode == 3){
				setAnime(9, 132);
			} else if ((animesetflag == 6) && (comVar.lot_round == 0 || comVar.lot_round == 4)) {
				for (int i = 0; i < 15; i++) {
					setAnime(i, 0xffff);
				}
				setAnime(8, 92);
				setAnime(9, 93);
				setAnime(10, 94);
				setAnime(11, 95);
			} else if ((animesetflag == 9) && (comVar.lot_round == 0 || comVar.lot_round == 4)) {
				for (int i = 0; i < 15; i++) {
					setAnime(i, 0xffff);
				}
				setAnime(8, 96);
				setAnime(9, 97);
				setAnime(10, 98);
			}
		}

		// When lot_saichuFlg is not 2 or atariinfo[0][1] is 1, slot 8 is idled and slot 10 gets
		// animation 4 for an even atariPict or that flag; otherwise slots 8, 9 and 10 get 11 (37
		// in gameMode 3), 9 and 99.
		if (animesetflag == 1) {
			if (comVar.lot_saichuFlg != 2 || comVar.atariinfo[0][1] == 1) {
				setAnime(8, 0xffff);
				if (comVar.atariPict%2 == 0 || comVar.atariinfo[0][1] == 1) {
					setAnime(10, 4);
				}
			}
			if (comVar.lot_saichuFlg == 2 && comVar.atariinfo[0][1] != 1) {
				if (comVar.gameMode == 3) {
					setAnime(8, 37);
				} else {
					setAnime(8, 11);
				}
				setAnime(9, 9);
				setAnime(10, 99);
			}
		}

		//ジャンプする場合のサウンドコマンド変更
		if (SlotEffect == 8) {
			// With ending 8, the first cue of sets 23 to 26 is rewritten to sound 21; the change
			// stays in the table until loadAnimeData reads the file again.
			if (animesetflag == 23) {
				ANIMESET_SOUND[23][0][0] = 21;
			}
			if (animesetflag == 24) {
				ANIMESET_SOUND[24][0][0] = 21;
			}
			if (animesetflag == 25) {
				ANIMESET_SOUND[25][0][0] = 21;
			}
			if (animesetflag == 26) {
				ANIMESET_SOUND[26][0][0] = 21;
			}
		}
	}

	//対象アニメからの変更先の状態フラグを設定する
	public void changeAnimeFlag(int animeset) {
		// Resets the flag to 0 whatever the animation, so every animation hand-off in go2NextAnime
		// follows a condition-0 row.
		m_AnimeNextFlag = 0;
	}
	//対象アニメセットからの変更先の状態フラグを設定する
	public void changeAsetFlag(int animesetmotionfalg) {
		// Runs on entry to every set, after its slots are assigned, to choose the exit condition
		// and apply per-set side effects; an unlisted set leaves the condition at 0.
		m_AnimeSetNextFlag = 0;
		switch(animesetmotionfalg) {
		// Set 0 maps the current round to the set that follows, e.g. roundNo 3 or 11 gives
		// condition 5; while isAtariCutFlg holds, the condition stays 0 and hosyouFlg is raised
		// for datagrafEnd.
		case 0:
			setLampAnime(11);
			if (!comVar.isAtariCutFlg()) {
				if (comVar.roundNo == 0 || comVar.roundNo == 8) {
					m_AnimeSetNextFlag = 2;
				}
				if (comVar.roundNo == 1 || comVar.roundNo == 9) {
					m_AnimeSetNextFlag = 3;
				}
				if (comVar.roundNo == 2 || comVar.roundNo == 10) {
					m_AnimeSetNextFlag = 4;
				}
				if (comVar.roundNo == 3 || comVar.roundNo == 11) {
					m_AnimeSetNextFlag = 5;
				}
				if (comVar.roundNo == 4 || comVar.roundNo == 12) {
					m_AnimeSetNextFlag = 6;
				}
				if (comVar.roundNo == 5) {
					m_AnimeSetNextFlag = 7;
				}
				if (comVar.roundNo == 6 || comVar.roundNo == 13) {
					m_AnimeSetNextFlag = 8;
				}
				if (comVar.roundNo == 7) {
					m_AnimeSetNextFlag = 1;
				}
			}
			if (comVar.isAtariCutFlg()) {
				comVar.hosyouFlg = true;
			}
			// The round counter advances here, and OBJECT[76]'s source point moves by round:
			// roundNo 9 gives x 25, y 54.
			comVar.roundNo++;
			comVar.roundCnt = 0;
			OBJECT[76][1] = (comVar.roundNo % 8) * 25;
			OBJECT[76][2] = (comVar.roundNo / 8) * 24 + 30;
			break;
		case 1:
			setLampAnime(12);
			// Set 1 points OBJECT[250] at image 27 or 22 and reloads that image, recoloured with
			// palette row 12 or 9 when atariPict is even or atariinfo[0][1] is 1, and plain
			// otherwise.
			if (comVar.gameMode == 3) {
				OBJECT[250][0] = 27;
			} else {
				OBJECT[250][0] = 22;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				if (comVar.gameMode == 3) {
					images[27] = loadImage(27, paletteData[12], 0);
				} else {
					images[22] = loadImage(22, paletteData[9], 0);
				}

			} else if (comVar.atariPict %2 != 0) {
				if (comVar.gameMode == 3) {
					images[27] = loadImage(27, null, 0);
				} else {
					images[22] = loadImage(22, null, 0);
				}
			}
			break;
		case 2:

			// Set 2 sets kakuJitan to 1 when atariPict is even or lot_saichuFlg is 2, and to 2
			// otherwise; with lot_saichuFlg 2 and atariinfo[0][1] not yet 1, it also raises
			// n_kakuhen (capped at 99) and sets that flag. It then settles the payout in
			// datagrafEnd.
			if (comVar.atariPict %2 == 0 || comVar.lot_saichuFlg == 2) {
				comVar.kakuJitan = 1;
				if (comVar.lot_saichuFlg == 2 && comVar.atariinfo[0][1] != 1) {
					comVar.n_kakuhen++;
					if (comVar.n_kakuhen > 99) {
						comVar.n_kakuhen = 99;
					}
					comVar.atariinfo[0][1]=1;
				}
			} else {
				comVar.kakuJitan = 2;
			}
			datagrafEnd();
			tranceSouncnt = 0;

			break;
		case 3:
			setLampAnime(11);
			// On round 0 the result number picks OBJECT[71]'s source x (atariPict 3 gives 42) and
			// OBJECT[77]'s source y (3 gives 51, and 9 is held at 51), and the ball count at round
			// start is saved for datagrafEnd.
			if (comVar.roundNo == 0) {
				OBJECT[71][1] = comVar.atariPict * 14;
				if (comVar.atariPict ==9) {
					OBJECT[77][2] = 51;
				} else {
					OBJECT[77][2] = comVar.atariPict * 17;
				}
				comVar.rounddetama = comVar.n_motitama;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 4:
			// Sets 4 to 7 and 10 point OBJECT[251] at image 39, or at 59 or 60 in gameMode 3.
			OBJECT[251][0] = 39;
			if (comVar.gameMode == 3) {
				OBJECT[251][0] = 59;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 5:
			OBJECT[251][0] = 39;
			if (comVar.gameMode == 3) {
				OBJECT[251][0] = 60;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 6:
		case 7:
			OBJECT[251][0] = 39;
			if (comVar.gameMode == 3) {
				OBJECT[251][0] = 60;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 8:
		case 9:
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 10:
			OBJECT[251][0] = 39;
			if (comVar.gameMode == 3) {
				OBJECT[251][0] = 60;
			}
			if (comVar.roundNo == 14) {
				m_AnimeSetNextFlag = 1;
			}
			if (comVar.atariPict %2 == 0 || comVar.atariinfo[0][1] == 1) {
				setAnime(15, 14);
			}
			break;
		case 11:
			pushButtonFlg = false;
			setLampAnime(11);
			if (comVar.roundNo == 0) {
				OBJECT[71][1] = comVar.atariPict * 14;
				if (comVar.atariPict ==9) {
					OBJECT[77][2] = 51;
				} else {
					OBJECT[77][2] = comVar.atariPict * 17;
				}
				comVar.rounddetama = comVar.n_motitama;
			}
			SlotCallMae = lotSlotCallMae();
			break;
		case 12:
			// Reaching the winning slot round without a push turns the slot win into the no-win
			// value 14 for the rest of the round.
			if (comVar.roundNo == this.lot_SlotSyokaku && (lot_SlotSyokaku != 20) && (lot_SlotSyokaku != 14) && (!pushButtonFlg)) {
				this.lot_SlotSyokaku = 14;
			}
			if (comVar.isAtariCutFlg()) {
				m_AnimeSetNextFlag = 1;
			} else {
				m_AnimeSetNextFlag = 0;
			}
			break;
		case 13:
			// Sets 13 and 14 last 93 ticks when SlotCallAto is 0 and the ending is 9 or 7, and 145
			// otherwise; this rewrites ANIMESET_END, so the value persists for later entries.
			if ((this.SlotCallAto == 0) && (this.SlotEffect == 9 || this.SlotEffect == 7)) {
				ANIMESET_END[13] = 93;
			} else {
				ANIMESET_END[13] = 145;
			}
			break;
		case 14:
			if ((this.SlotCallAto == 0) && (this.SlotEffect == 9 || this.SlotEffect == 7)) {
				ANIMESET_END[14] = 93;
			} else {
				ANIMESET_END[14] = 145;
			}
			break;
		case 27:
			// Set 27 raises the lamp overlay flag, shows animation 14 on slot 15, raises n_kakuhen
			// (capped at 99) and sets atariinfo[0][1], and adds animation 61 on slot 8 for slot
			// picture 2.
			lmp_getdawan = 1;
			this.setAnime(15, 14);
			comVar.n_kakuhen++;
			if (comVar.n_kakuhen > 99) {
				comVar.n_kakuhen = 99;
			}
			comVar.atariinfo[0][1]=1;
			if (this.SlotPict == 2) {
				this.setAnime(8, 61);
			}
			break;
		}
	}


	//ゲームモード3でのオブジェクトセット番号の差し替え
	public int animeSetSubstitution(int i, int key){
		// Only gameMode 3 substitutes object sets, for certain slot and set pairs: slot 9 in set 1
		// turns key 30 into 182 and key 29 into 184. Other modes get the key back unchanged.
		if (comVar.gameMode == 3) {
			if (i == 9 && this.m_nowAnimeSet == 0) {
				key += 167;
			}
			if (i == 9 && this.m_nowAnimeSet == 1){
				if (key >= 30) {
					key += 152;
				} else {
					key += 155;
				}
			}
			if (comVar.lot_round == 4) {
				if (i == 9 &&this.m_nowAnimeSet == 4) {
					key += 40;
				}
				if (i == 9 &&this.m_nowAnimeSet == 5) {
					key += 40;
				}
				if (i == 11 &&this.m_nowAnimeSet == 10) {
					key +=35;
				}
			} else if (comVar.lot_round == 0){
				if (i == 9 &&this.m_nowAnimeSet == 5) {
					key +=97;
				}
				if (i == 10 &&this.m_nowAnimeSet == 10) {
					key +=60;
				}
			}
		}
		return key;
	}

//アニメを描画する
	public void drawAnime(int animeno, Canvas g) {
		// OBJSET
		int key = ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][0];

		// Draws one slot's current frame: each object-set entry is placed at the frame's x,y plus
		// its offsets plus its movement channel, culled against the 140 by 84 window at (50, 84),
		// trimmed to it, and copied from its OBJECT source rectangle.
		key = animeSetSubstitution(animeno, key);

		for (int i = 0; i < OBJSET[key].length; i++) {
			// OBJ
			int obj = OBJSET[key][i][0];

			int x, y, w, h;

			int offset_x = OBJSET[key][i][1];
			int offset_y = OBJSET[key][i][2];

			// MTD
			int mtd = OBJSET[key][i][3];
			// 動き設定あり
			if (mtd != OBJ_MTD_NONE) {
				offset_x += m_animeMov[mtd][0];
				offset_y += m_animeMov[mtd][1];
			}

			// アニメ配置X/Y
			int anime_x = ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][1];
			int anime_y = ANIME[m_animeStatus[animeno]][m_animeMotion[animeno]][2];
			//画像を設定
			int imageno = OBJECT[obj][0];
			x = OBJECT[obj][1];
			y = OBJECT[obj][2];
			w = OBJECT[obj][3];
			h = OBJECT[obj][4];


			// 画面内か判定
			offset_x = offset_x + 0;
			offset_y = offset_y + 0;
			// The added w and h cancel, so an object is skipped when its left edge is past 190 or
			// its top past 168, or when it ends left of 50 or above 84.
			if ( (anime_x + offset_x) + w > 190 + w || (anime_y + offset_y) + h > 168 + h ) {
				continue;
			}
			if ( (anime_x + offset_x) < (50 - w) || (anime_y + offset_y) < (84 - h) ) {
				continue;
			}

			// From set 11 on, slots 8 to 10 are clipped to a 24-pixel-high strip at y 90 inside
			// the window; everything else gets the full 240 by 240 area.
			if((m_nowAnimeSet >= 11) && ((animeno == 8) || (animeno == 9)||(animeno == 10))){
				setClip(g,50,90,140,24);
			}else{
				setClip(g,0,0,240,240);
			}

			// はみ出ている分は減らす
			if((anime_x + offset_x) + w > 50 + 140){
				// Pieces running past the right or bottom edge are shortened; pieces starting left
				// of or above the window shift their source point by the overhang and are drawn
				// from the edge, so x 40 with w 30 becomes source x + 10 and w 20, drawn at 50.
				w -= ((anime_x + offset_x) + w) - (50 + 140);
			}
			if((anime_y + offset_y) + h > 84 + 84) {
				h -= ((anime_y + offset_y) + h) - (84 + 84);
			}
			if((anime_x + offset_x) < 50){
				x += ((50) - (anime_x + offset_x));
				w -= ((50) - (anime_x + offset_x));
				offset_x += ((50)- (anime_x + offset_x));
			}
			if((anime_y + offset_y) < 84){
				y += ((84) - (anime_y + offset_y));
				h -= ((84) - (anime_y + offset_y));
				offset_y += ((84) - (anime_y + offset_y));
			}
			try{
				drawImage(g, images[imageno], (anime_x + offset_x), (anime_y + offset_y), x, y, w,  h);
			} catch(Exception e){}
		}
	}

//アニメのコントロール
	public void controlAnime() {
		// With a nonzero length, the set switches on the tick its count reaches length - 1, so a
		// length of 93 gives ticks 0 to 92; with 0 it counts on until switchAnime acts.
		// switchAnime and the sound cues then run on whichever set is current, so a new set's
		// tick-0 cue plays in this same tick.
		if (m_nowAnimeSet != 0xffff) {
			if (ANIMESET_END[m_nowAnimeSet] != 0) {
				if (m_animeEndCount >= ANIMESET_END[m_nowAnimeSet]-1) {
					go2NextAnimeSet();
				} else {
					m_animeEndCount++;
				}
			} else {
				m_animeEndCount++;
			}
			switchAnime();
			controlAnimeSound();
		}
	}

	public void switchAnime() {
		// In sets 0 to 10, nine counted entries (roundCnt, raised by moveBall) end the stage: set
		// 10 on round 14 goes to set 1, and any other case goes to set 0.
		if (this.m_nowAnimeSet >= 0 && this.m_nowAnimeSet <= 10 && comVar.roundCnt >= 9) {
			if ((this.m_nowAnimeSet == 10) && (comVar.roundNo == 14)) {
				setAnimeSet(1);
			} else {
				setAnimeSet(0);
			}
			comVar.roundCnt = 0;
		}
		// In sets 11 to 27, nine entries or 600 ticks advance the round without leaving the set,
		// moving OBJECT[76]'s source point as changeAsetFlag does; set 27 past tick 200 returns to
		// set 0 instead.
		if (this.m_nowAnimeSet >= 11 && this.m_nowAnimeSet <= 27) {
			DotSlotCnt++;
			if (comVar.roundCnt >= 9 || DotSlotCnt >= 600) {
				if (m_nowAnimeSet == 27 && m_animeEndCount > 200) {
					comVar.roundCnt = 0;
					setAnimeSet(0);
					return;
				}
				DotSlotCnt = 0;
				comVar.roundNo++;
				comVar.roundCnt = 0;
				OBJECT[76][1] = (comVar.roundNo % 8) * 25;
				OBJECT[76][2] = (comVar.roundNo / 8) * 24 + 30;
			}
		}
		// The push from controlPushButton is consumed here: picture, after-push effect, ending and
		// both branch draws are taken once, and set 13 or 14 starts according to the picture.
		if ((this.m_nowAnimeSet) == 11 && pushButton == 1) {
			pushButton = 0;
			pushButtonFlg = true;
			SlotPict = this.lotSlotPict();
			SlotCallAto = this.lotSlotCallAto();
			SlotEffect = this.lotSlotEffect();
			Slotrnd1 = Math.abs(comVar.random.nextInt()) % 4;
			Slotrnd2 = Math.abs(comVar.random.nextInt()) % 4;
			if (this.SlotPict == 1) {
				this.setAnimeSet(13);
			}	else {
				this.setAnimeSet(14);
			}
		}
		if ((this.m_nowAnimeSet == 13) || (this.m_nowAnimeSet == 14)) {
			// Re-evaluated on every tick of sets 13 and 14: ending 7 exits with condition 3 and
			// other endings with 0. On a winning slot round in gameMode 3, except round 11 and the
			// value 14, Slotrnd1 of 0 keeps that choice; otherwise Slotrnd2 of 0 gives 5 (endings
			// 7 or 8) or 2, and the rest give 4 or 1, splitting the cases 1/4, 3/16 and 9/16.
			if (SlotEffect == 7) {
				this.m_AnimeSetNextFlag = 3;
			} else {
				this.m_AnimeSetNextFlag = 0;
			}
			if ((comVar.roundNo >= this.lot_SlotSyokaku) && (lot_SlotSyokaku != 20) && (comVar.gameMode == 3)) {
				if ((lot_SlotSyokaku != 14) && (comVar.roundNo != 11)) {
					if (Slotrnd1 % 4 == 0) {
						if (SlotEffect == 7) {
							this.m_AnimeSetNextFlag = 3;
						} else {
							this.m_AnimeSetNextFlag = 0;
						}
					} else {
						if (Slotrnd2 % 4 == 0) {
							if ((SlotEffect == 7) || (SlotEffect == 8)) {
								this.m_AnimeSetNextFlag = 5;
							} else {
								this.m_AnimeSetNextFlag = 2;
							}
						} else {
							if ((SlotEffect == 7) || (SlotEffect == 8)) {
								this.m_AnimeSetNextFlag = 4;
							} else {
								this.m_AnimeSetNextFlag = 1;
							}
						}
					}
				}
			}
		}
		// From round 11 on, set 12 exits with condition 1 and the entry count restarts.
		if (this.m_nowAnimeSet == 12 && (comVar.roundNo >= 11)) {
			this.m_AnimeSetNextFlag = 1;
			comVar.roundCnt = 0;
		}
	}

	/**
	 * Scans the current set's cues for one whose tick equals m_animeEndCount and hands it to
	 * controlSound through nextSound and soundChangeFlg. A 0xff sound ends the scan, and a muted
	 * cue returns at once, skipping later cues of the same tick; if several cues fire, the last
	 * one wins.
	 */
	public void controlAnimeSound() {
		if (m_nowAnimeSet != 0xffff) {
			int snd;
			int pp;
			for (int i = 0; i < ANIMESET_SOUND[m_nowAnimeSet].length; i++) {

				snd = ANIMESET_SOUND[m_nowAnimeSet][i][0];
				if (snd == 0xff) {
					return;
				}
				pp = ANIMESET_SOUND[m_nowAnimeSet][i][1];
				if (pp == -1) {
					return;
				}
				// Muted cues: sounds 0 and 3 outside round 0; sound 3 on round 0 in gameMode 3
				// once DotSlotCnt passes 100; sound 1 outside round 14; and sound 12 unless
				// lot_saichuFlg is 2 with atariinfo[0][1] not 1.
				if (pp == m_animeEndCount) {
					// 鳴らさない音の条件
					if (comVar.roundNo != 0 && (snd == 0x00 || snd == 0x03)) {
						return;
					}
					if ((comVar.roundNo == 0) && (comVar.gameMode == 3) && (snd == 0x03 && DotSlotCnt > 100)) {
						return;
					}
					if (comVar.roundNo != 14 && snd == 0x01) {
						return;
					}
					if (snd == 0x0c && (comVar.lot_saichuFlg != 2 || (comVar.lot_saichuFlg == 2 && comVar.atariinfo[0][1] == 1))) {
						return;
					}
					// 条件による音の差し替え
					if ((snd == 0x00) ) {
						// Sound 0 becomes 8 (gameMode 1) or 9 for lot_round 1, 2, 3 and 5, and
						// otherwise 3 in gameMode 2 or 3; sound 1 is muted for those lot_round
						// values and otherwise becomes 5 in gameMode 2 or 3; sound 2 becomes 6 in
						// those modes.
						if (comVar.lot_round == 1 || comVar.lot_round == 2 || comVar.lot_round == 3 || comVar.lot_round == 5) {
								if (comVar.gameMode == 1) {
									snd = 8;
								} else {
									snd = 9;
								}
						} else {
							if (comVar.gameMode == 2 || comVar.gameMode == 3) {
								snd = 3;
							}
						}
					}
					if (snd == 0x01) {
						if (comVar.lot_round == 1 || comVar.lot_round == 2 || comVar.lot_round == 3 || comVar.lot_round == 5) {
							return;
						}
						if (comVar.gameMode == 2 || comVar.gameMode == 3) {
							snd = 5;
						}
					}
					if (snd == 0x02 && (comVar.gameMode == 2 || comVar.gameMode == 3)) {
						snd = 6;
					}
					// Sound 10 becomes 11 when atariPict is even and lot_saichuFlg is not 2, or
					// when lot_saichuFlg is 2 and atariinfo[0][1] is 1.
					if (snd == 0x0a && ((comVar.atariPict % 2 == 0) && (comVar.lot_saichuFlg != 2) || (comVar.lot_saichuFlg == 2 && comVar.atariinfo[0][1] == 1))) {
						snd = 11;
					}
					comVar.nextSound = snd;
					comVar.soundChangeFlg = true;
				}
			}
		}
	}

	/**
	 * Overlays outside the script: slot 15 blinks the push prompt in set 11 during the same
	 * windows controlPushButton accepts (ticks 21 to 99 without a call effect, 91 to 169
	 * otherwise), raising the upright piece one pixel for the first 5 of every 10 ticks.
	 */
	public void drawAddAnime(int i, Canvas g) {
		if ((i == 15) && (this.m_nowAnimeSet == 11) && (this.pushButton == 0)) {
			if (this.SlotCallMae == 0) {
				if (m_animeEndCount > 20 && m_animeEndCount < 100) {
					if (this.m_animeEndCount % 10 < 5) {
						drawImage(g, images[16], 51, 159, 127, 0, 21,  9);
						drawImage(g, images[16], 53, 142 - 1, 112, 0, 15, 21);
					} else {
						drawImage(g, images[16], 51, 159, 127, 0, 21,  9);
						drawImage(g, images[16], 53, 142, 112, 0, 15, 21);
					}
				}
			} else {
				if (m_animeEndCount > 90 && m_animeEndCount < 170) {
					if (this.m_animeEndCount % 10 < 5) {
						drawImage(g, images[16], 51, 159, 127, 0, 21,  9);
						drawImage(g, images[16], 53, 142 - 1, 112, 0, 15, 21);
					} else {
						drawImage(g, images[16], 51, 159, 127, 0, 21,  9);
						drawImage(g, images[16], 53, 142, 112, 0, 15, 21);
					}
				}
			}
		}
		// Slot 14 carries the flash effect for call result 1 from tick 5 to 89, cycling images
		// 101, 102 and 100 for 5 ticks each (gameInit builds them from image 92 with palette rows
		// 14, 15 and 13), plus the ending-8 frame from image 93 for the first 30 ticks of sets 23
		// to 26.
		if (i == 14) {
			if ((this.m_nowAnimeSet == 11) && (this.SlotCallMae == 1) && m_animeEndCount >= 5 && m_animeEndCount <90) {
				// ワクフラ演出
				if (m_animeEndCount % 15 >= 0 && m_animeEndCount % 15 < 5) {
					drawImage(g, images[101], 50, 84, 0, 0, 140, 35);
				} else if (m_animeEndCount % 15 >= 5 && m_animeEndCount % 15 < 10) {
					drawImage(g, images[102], 50, 84, 0, 0, 140, 35);
				} else if (m_animeEndCount % 15 >= 10 && m_animeEndCount % 15 < 15) {
					drawImage(g, images[100], 50, 84, 0, 0, 140, 35);
				}
				drawImage(g, images[52], 105, 84, 0, 27, 29, 7);
			}
			if ((m_nowAnimeSet >= 23 && m_nowAnimeSet <= 26) && (SlotEffect == 8)) {
				if (m_animeEndCount >= 0 && m_animeEndCount < 30) {
					drawImage(g, images[93], 50, 84, 0, 0, 140, 50);
				}
			}
		}
	}

	/**
	 * loadtype picks the source: 0xff the android folder as png, 2 the sys folder (image 10 as
	 * jpg), 4 the archives folder (image 0 as jpg), and 0 or 1 the host's numbered loader, where
	 * 103 and 99 are read as numbers 73 and 71 without a palette and 0 and 1 use mode 4. Any other
	 * loadtype returns null.
	 */
	public Bitmap loadImage(int imageno, int[] rgb, int loadtype) {
		Bitmap bitmap = null;
		if (loadtype == 0xff) {	//Androidイメージを読み込む
			bitmap = comVar.loadBitmap("android/" + imageno + ".png", rgb);
		}
		else if (loadtype == 2) {
			if (imageno == 10) {
				bitmap = comVar.loadBitmap("sys/" + imageno + ".jpg", rgb);
			} else {
				bitmap = comVar.loadBitmap("sys/" + imageno + ".png", rgb);
			}
		}
		else if(loadtype == 4) {
			if (imageno == 0) {
				bitmap = comVar.loadBitmap("archives/" + imageno + ".jpg", rgb);
			} else {
				bitmap = comVar.loadBitmap("archives/" + imageno + ".png", rgb);
			}
		}

		else if(loadtype == 0 || loadtype == 1) {
			if (imageno == 103) {
				bitmap = comVar.loadBitmap2(73, null, 4);
			} else if (imageno == 99) {
				bitmap = comVar.loadBitmap2(71, null, 4);
			} else if (imageno == 0 || imageno == 1) {
				bitmap = comVar.loadBitmap2(imageno, rgb, 4);
			} else {
				bitmap = comVar.loadBitmap2(imageno, rgb, 0);
			}
		}
		return bitmap;
	}

	public Bitmap loadImage(String file, int[] rgb, int loadtype){
		Bitmap bitmap = null;
		String filename = file + ".png";
		bitmap = comVar.loadBitmap(filename, rgb);
		return bitmap;
	}

	//イメージのメモリ解放（個別）
	public void clearimage(int imageno){
		// Nulling the slot lets loadImageScene load the image again later.
		if (images[imageno] != null) {
			comVar.disposeImage(images[imageno]);
			images[imageno] = null;
		}
	}
	/**
	 * loadtype picks the store: 0xff the host's Android images, 2 its system images, and 0 or 1
	 * this class's images.
	 */
	public void clearimage(int imageno, int loadtype){
		if (loadtype == 0xff && comVar.imageAndroid[imageno] != null) {
			comVar.disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno] = null;

		}
		if (loadtype == 2 && comVar.imageSys[imageno] != null) {
			comVar.disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno] = null;

		}
		if (loadtype == 0 || loadtype == 1) {
			if (images[imageno] != null) {
				comVar.disposeImage(images[imageno]);
				images[imageno] = null;
			}
		}
	}

	public byte[] loadBynary(int datno){
		String filename = "dat/r_" + datno + ".dat";
		return comVar.loadDataFromFile(filename);
	}

	public void drawString2(Canvas g, int sFont, String str, int x, int y, int anchor) {
		comVar.drawString2(g, sFont, str, x, y, anchor);
	}
	public void drawString2(Canvas g,int sFont, String str,int x,int y,int anchor,int bgcolor,int color){
		setColor(g,bgcolor);
		drawString2(g,sFont, str,x,y,anchor);
	}

	/**
	 * Draws a copy one pixel lower in the first colour, then the line itself in the second, both
	 * shifted left by comVar.sox; drawDecorateLine2 puts the copy one pixel to the right instead
	 * and applies no shift.
	 */
	public void drawDecorateLine(Canvas g,int x1,int y1,int x2,int y2){
		setColor(g,39321);
		drawLine(g,x1 - comVar.sox, y1 + 1, x2 - comVar.sox, y2 + 1);
		setColor(g,52428);
		drawLine(g,x1 - comVar.sox, y1, x2 - comVar.sox, y2);
	}
	public void drawDecorateLine2(Canvas g,int x1,int y1,int x2,int y2){
		setColor(g,39321);
		drawLine(g,x1 + 1, y1, x2 + 1, y2);
		setColor(g,52428);
		drawLine(g,x1, y1, x2, y2);
	}
	public void drawValue(Canvas g,int sFont, int val, int x,int y,int anchor,int bgcolor,int color){
		drawString2(g,sFont, String.valueOf(val),x,y,anchor,bgcolor,color);
	}
	public void drawBoardStr(Canvas g,String[] str) {
		comVar.drawBoardStr(g, str);
	}
	public void drawBG(Canvas g){
		comVar.drawBG(g);
	}

	public void keyinit(){
		comVar.key = 0;
		comVar.keyold = 0;
		comVar.keyonce = 0;
	}
	public void keysub(){
		// keyonce holds the keys that went down this tick: keyold 0x4000 with key 0x14000 gives
		// 0x10000, so held keys don't repeat edge actions.
		comVar.key = comVar.keycode;
		comVar.keyonce = (comVar.key ^ comVar.keyold) & comVar.key;
		comVar.keyold = comVar.key;
	}

	/**
	 * Plays queued sound requests, repeats the flash sound, and handles resume and BGM chaining;
	 * game calls it after the script and button checks, so a push is heard in the tick it is made.
	 */
	public void controlSound() {
		if (this.getdawanSound != 0xff) {
			if (this.getdawanSound == 1) {
				comVar.soundChangeFlg = true;
				comVar.nextSound = 14;
			} else if(this.getdawanSound == 2) {
				comVar.soundChangeFlg = true;
				comVar.nextSound = 15;
			}
			this.getdawanSound = 0xff;
		}
		if (pushButton == 1) {
			comVar.soundChangeFlg = true;
			comVar.nextSound = 16;
		}
		// ワクフラ中の効果音
		if (this.SlotCallMae == 1) {
			// While the call result is 1, sound 18 replays every 9 ticks until wakuflashControl
			// drops to 1.
			if (wakuflashControl > 1) {
				if (wakuflashSoundCount == 0) {
					stopSE();
					playSE(18);
					wakuflashSoundCount = 9;
					wakuflashControl--;

				}
				if (wakuflashSoundCount > 0) {
					wakuflashSoundCount--;
				}
			}
		}

		// 音の切り替え（効果音とBGM）
		if ((comVar.soundChangeFlg) && (comVar.nextSound != 0xff) && (!comVar.reumeflag)) {
			// The listed numbers play as effects, and everything else plays as BGM after both are
			// stopped; a pending switch waits while reumeflag is set, and since that flag is
			// cleared after this check, the switch happens on the next tick.
			if (comVar.nextSound >= 10 && comVar.nextSound <= 12 || (comVar.nextSound == 14 && comVar.gameMode == 2) || (comVar.nextSound == 15 && comVar.gameMode == 2)
					|| (comVar.nextSound == 16) || (comVar.nextSound == 17) || (comVar.nextSound == 18)
					|| (comVar.nextSound == 20) || (comVar.nextSound == 21)) {
				stopSE();
				playSE(comVar.nextSound);

			} else {
				stopSE();
				stopBGM();
				playBGM(comVar.nextSound);
			}
			comVar.nowSound = comVar.nextSound;
			comVar.soundChangeFlg = false;
		}
		if (comVar.reumeflag) {
			independent.restartSound();
			comVar.reumeflag = false;
		}
		// 再生状態が3になったBGMを次のBGMへ切り替える
		if ((comVar.nowSound == 7) && (comVar.audioState[0] == 3)) {
			// When the host reports state 3 for the playing track, BGM 7 hands over to 3 (clearing
			// the lamp overlay flag), and tracks 3, 16 and 17 hand over to 4.
			stopBGM();
			playBGM(3);
			comVar.nowSound = 3;
			lmp_getdawan = 0;
			return;
		}
		if (((comVar.nowSound == 3) && (comVar.audioState[0] == 3)) || ((comVar.nowSound == 16) && (comVar.audioState[0] == 3))
			|| ((comVar.nowSound == 17) && (comVar.audioState[0] == 3))) {
			if (comVar.nowSound != 4) {
				stopBGM();
				playBGM(4);
				comVar.nowSound = 4;
			}
		}

	}

	/**
	 * Settles the round: the payout is the ball count minus the count saved at round start. Under
	 * hosyouFlg, a payout up to 1680 plus a 0..49 draw is topped up to that amount (1500 with a
	 * draw of 20 adds 200 and records 1700), both hold counts are set to 4 and game over is
	 * cleared.
	 */
	public void datagrafEnd() {
		int dedama_bak = 0;
		int cut_dedama = 0;
		int rnd = 0;
		dedama_bak = comVar.n_motitama - comVar.rounddetama;
		rnd = Math.abs(comVar.random.nextInt()) % 50;
		cut_dedama = 1680 + rnd;
		comVar.n_kaiten = 0;
		comVar.n_jikan = 0;
		comVar.roundNo = 0;
		if (!comVar.hosyouFlg) {
			comVar.atariinfo[0][3] = dedama_bak;
		} else if (comVar.hosyouFlg) {
			if (cut_dedama < dedama_bak) {
				comVar.atariinfo[0][3] = dedama_bak;
			} else {
				comVar.n_motitama -= dedama_bak;
				comVar.n_detama -= dedama_bak;
				comVar.atariinfo[0][3] = cut_dedama;
				comVar.n_motitama += cut_dedama;
				comVar.n_detama += cut_dedama;
			}
			comVar.n_horyuu = 4;
			comVar.n_surhoryuu = 4;
			comVar.gameover = 0;
			comVar.hosyouFlg = false;
		}
	}


	//---------------------------------------------
	//以下、ハンドル回りのメソッド
	//---------------------------------------------
	//玉の発射
	public void shotBall(int keta_power){
		// The power picks a pattern row: (rows × power) >> 8 stays below the row count, so 10 rows
		// at power 128 give row 5. A silver path comes with chance 1 in (column 4 +
		// nkaku[n_rank]), so 20 at rank 0 gives 1 in 29; the path index is then drawn from [idx1,
		// idx2) of that row.
		int nkaku[] = new int[]{9, 8, 6, 4, 2, 0};
		int pp;
		boolean silver;
		int idx1, idx2;
		if(comVar.n_motitama <= 0)
			return;
		pp = (comVar.ball_patern.length * keta_power) >> 8;
		silver = (((Math.abs(comVar.random.nextInt()) % (comVar.ball_patern[pp][4] + nkaku[comVar.n_rank]))) == 0);
		if(!silver){
			idx1 = comVar.ball_patern[pp][0];
			idx2 = comVar.ball_patern[pp][1];
		}else{
			idx1 = comVar.ball_patern[pp][2];
			idx2 = comVar.ball_patern[pp][3];
		}
		comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()) % (idx2 - idx1)) + idx1);
		comVar.ball_count[comVar.cur_ball] = 0;
		comVar.ball_prio[comVar.cur_ball] = 1;
		// Reusing a ball slot clears any part still remembering that index, so inYakumono counts
		// the new ball; 30 balls share the ring buffer.
		yakuLastIdxReset(comVar.cur_ball);
		comVar.cur_ball++;
		if(comVar.cur_ball >= 30)
			comVar.cur_ball = 0;
		comVar.n_shoottama++;
		comVar.n_motitama--;
		if(comVar.n_motitama <= 0){
			comVar.gameover = 1;
			comVar.gameovertime = System.currentTimeMillis();
		}
	}
	//玉の移動
	public void moveBall(){
		// Steps every ball one point along its precomputed path, each point two bytes doubled into
		// screen units, then tests round entries, part hits and windmill hits. A ball past its
		// path end is marked -1 and skipped until its slot is reused.
		int i;
		int bal, sno;
		for(i=0; i<30; i++){
			if((comVar.ball_count[i] < 0) || (comVar.ball_count[i] >= comVar.ball_len[comVar.ball_idx[i]])){
				comVar.ball_count[i] = -1;	// 無効な玉
				continue;
			}
			bal = comVar.ball_offset[comVar.ball_idx[i]] + (comVar.ball_count[i] << 1);
			comVar.ball_x[i] = (short)((comVar.ball_buf[bal+0] & 0xff) << 1);
			comVar.ball_y[i] = (short)((comVar.ball_buf[bal+1] & 0xff) << 1);
			comVar.ball_count[i]++;

			// ラウンド中の入賞判定
			sno = m_nowAnimeSet;
			// During sets 3 to 27, with roundCnt at most 9, a ball at its path end below y 210
			// counts as an entry for 170 of 256 draws (values 86 to 255): 14 balls are paid,
			// roundCnt rises and the payout is recorded.
			if(((sno >= 3 && sno <= 10) || (sno >= 11 && sno <= 27)) &&
			comVar.roundCnt <= 9 && ((Math.abs(comVar.random.nextInt()) % 256) > 85) &&
				(comVar.ball_count[i] == comVar.ball_len[comVar.ball_idx[i]]) && (comVar.ball_y[i] > 210)){
					comVar.n_motitama += 14;
					comVar.n_detama += 14;
					comVar.roundCnt++;
					comVar.atariinfo[0][3] = comVar.n_motitama - comVar.rounddetama;
			}
			for(int k = 0, len = comVar.toplayerinf.length; k < len; k++){
				bal = comVar.toplayerinf[k][0];
				// Hit boxes are widened by 3 pixels on each side of the part's iuv rectangle.
				// Parts 17, 18, 6 and 26 flag a highlight for drawmiddleparts and part 22 clears
				// it; a nonnegative column 1 sets the ball's draw layer, and column 2 other than
				// -1 sends the hit to inYakumono.
				if(((comVar.ball_x[i] + 3) >= iuv[bal][5]) &&
				   ((comVar.ball_x[i] - 3) <= (iuv[bal][5] + iuv[bal][3])) &&
				   ((comVar.ball_y[i] + 3) >= iuv[bal][6]) &&
				   ((comVar.ball_y[i] - 3) <= (iuv[bal][6] + iuv[bal][4]))){
					// ボールと当たっている
					if ((comVar.toplayerinf[k][0] == 17) || (comVar.toplayerinf[k][0] == 18) || (comVar.toplayerinf[k][0] == 6) || (comVar.toplayerinf[k][0] == 26)) {
						comVar.toplayerinf[k][4] = 1;
					}
					if (comVar.toplayerinf[k][0] == 22) {
						comVar.toplayerinf[k][4] = 0;
					}
					if(comVar.toplayerinf[k][1] >= 0){
						comVar.ball_prio[i] = comVar.toplayerinf[k][1];
					}
					if(comVar.toplayerinf[k][2] != -1){	// 当たり判定のある役物のみ
						inYakumono(i, k);
					}
				}
			}
			for(int k = 0, len = comVar.fuusya_num; k < len; k++){
				bal = comVar.fuusyainfo[k][0];
				if(((comVar.ball_x[i] + 3) >= comVar.fuusyainfo[k][2]) &&
					((comVar.ball_x[i] - 3) <= (comVar.fuusyainfo[k][2] + iuv[bal][3])) &&
					((comVar.ball_y[i] + 3) >= comVar.fuusyainfo[k][3]) &&
					((comVar.ball_y[i] - 3) <= (comVar.fuusyainfo[k][3] + iuv[bal][4]))){
						// A hit spins the windmill from speed 90, turning one way when the ball is
						// left of its centre and the other way otherwise.
						comVar.fuusya_vel[k] = 90;
						if(comVar.ball_x[i] < (comVar.fuusyainfo[k][2] + (iuv[bal][3] >> 1)))
							comVar.fuusya_muki[k] = -1;
						else
							comVar.fuusya_muki[k] = 1;
				}
			}
		}
	}

	/**
	 * Column 5 remembers the last ball counted, so a ball overlapping for several ticks counts
	 * once. Type 2 pays column 3 balls and adds a hold, types 0 and 1 add a side hold, and type 3,
	 * while n_cpflug is set, removes the ball and records a ball_turipflg step in one of 3
	 * rotating entries: x below 118 gives 1, above 122 gives 4, and x 118 to 122 leaves the entry
	 * as it was.
	 */
	public void inYakumono(int tamaidx, int objidx){
		if(comVar.toplayerinf[objidx][5] == (byte)tamaidx) // 同じ玉は一度だけ
			return;
		comVar.toplayerinf[objidx][5] = (byte)tamaidx;
		if (comVar.toplayerinf[objidx][2] == 2){
			comVar.n_motitama += comVar.toplayerinf[objidx][3];
			comVar.n_detama += comVar.toplayerinf[objidx][3];

			comVar.gameover = 0;
			goChacker();
		}else if(comVar.toplayerinf[objidx][2] == 0 || comVar.toplayerinf[objidx][2] == 1){
			goSurChacker();
		}else if (comVar.toplayerinf[objidx][2] == 3){
			if(comVar.n_cpflug == true){
				comVar.ball_count[tamaidx] = -1;
				if(comVar.ball_x[tamaidx] < 118)
					comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
				else if(comVar.ball_x[tamaidx] < 112)
					comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
				else if(comVar.ball_x[tamaidx] > 122)
					comVar.ball_turipflg[comVar.ball_ruripinf] = 4;
				else if(comVar.ball_x[tamaidx] > 124)
					comVar.ball_turipflg[comVar.ball_ruripinf] = 5;
				comVar.ball_ruripinf = (comVar.ball_ruripinf + 1) % 3;
			}
		}
	}
	/**
	 * Frees the ball index from every part's memory.
	 */
	public void yakuLastIdxReset(int tamaidx){
		for(int i = 0, len = comVar.toplayerinf.length; i < len; i++){
			if(comVar.toplayerinf[i][5] == (byte)tamaidx)
				comVar.toplayerinf[i][5] = -1;
		}
	}
	/**
	 * Holds are capped at 4, so further entries are dropped.
	 */
	public void goChacker(){
		if(comVar.n_horyuu < 4)
			comVar.n_horyuu++;
	}
	public void goSurChacker(){
		if(comVar.n_surhoryuu < 4)
			comVar.n_surhoryuu++;
	}
	/**
	 * Side-attacker cycle driven by n_surstatus: 0 takes a hold and sets a timer, 1 spins until it
	 * expires, 2 keeps it open, and 3 waits 600 ms before going idle. With kakuJitan set outside
	 * sets 0 to 27, spins last 5100 ms when one hold remains and 1500 ms otherwise; elsewhere they
	 * last 28500 ms. Wins come 149 times in 251 and open once for 200 ms, or in that short mode
	 * three times for 1840 ms with 600 ms closed between.
	 */
	public void controlSur(){
		long countplus;
		if((comVar.n_surstatus == 0) && (comVar.n_surhoryuu > 0)){
			if(((comVar.kakuJitan != 0) && !((m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 27)))){
				if(comVar.n_surhoryuu == 1)
					countplus = 3400L+1700L;
				else
					countplus = 1000L+500L;
			}else{
				countplus = 28000L+500L;
			}
			comVar.n_surhoryuu--;
			comVar.n_surstatus++;
			comVar.n_surtime = System.currentTimeMillis() + countplus;
		}
		if(comVar.n_surstatus == 1){
			// The lamp toggles every third tick while spinning.
			comVar.n_surlot_cnt++;
			if(comVar.n_surlot_cnt == 3){
				comVar.n_surlot = !comVar.n_surlot;
				comVar.n_surlot_cnt = 0;
			}
			if(comVar.n_surtime < System.currentTimeMillis()){
				if((Math.abs(comVar.random.nextInt()) % 251) < 149){
					if(((comVar.kakuJitan != 0) && !((m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 27)))){
						comVar.n_surconbo = 2;
						comVar.n_surtime = System.currentTimeMillis() + 600L+1240L;
					}else{
						comVar.n_surconbo = 1;
						comVar.n_surtime = System.currentTimeMillis() + 200L;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				}else{
					comVar.n_surlot = false;
					comVar.n_surtime += 600L;
					comVar.n_surstatus = 3;
				}
			}
		}
		if(comVar.n_surstatus == 2){
			if ((comVar.kakuJitan != 0) && !((m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 27))) {
				if((comVar.n_surtime - System.currentTimeMillis()) < 600L+1240L){
					comVar.n_cpflug = true;
				}else{
					comVar.n_cpflug = false;
				}
				if(comVar.n_surtime < System.currentTimeMillis()){
					if(comVar.n_surconbo >0){
						comVar.n_surconbo--;
						comVar.n_surtime += 1200L+1240L;
					}else{
						comVar.n_surtime += 600L;
						comVar.n_surstatus = 3;
					}
				}
			}else{
				comVar.n_cpflug = true;
				if(comVar.n_surtime < System.currentTimeMillis()){
					comVar.n_surtime += 600L;
					comVar.n_surstatus = 3;
				}
			}
		}
		if(comVar.n_surstatus == 3){
			comVar.n_cpflug = false;
			if(comVar.n_surtime < System.currentTimeMillis()){
				comVar.n_surstatus = 0;
				comVar.n_surlot_cnt = 0;
			}
		}
	}

	//---------------------------------------------
	//以下、ランプアニメ用メソッド
	//---------------------------------------------
	public void setLampAnime(int no){
		// Restarts only when a different row is requested, so repeated calls leave a running lamp
		// alone.
		if(lmp_ano != no){
			lmp_ano = (byte)no;
			lmp_aidx = 0;
			lmp_patern = lmp_dataanime[no][0];
			lmp_acnt = lmp_dataanime[no][1];
		}
	}
	public void lampAnime(){
		// A pattern is shown for its duration plus one tick: row {3, 5, 7, 2} shows pattern 3 for
		// 6 ticks, then 7 for 3, then wraps. A duration of 127 hands over to lamp row 19 on the
		// next tick.
		if(lmp_acnt == 127){
			setLampAnime(19);
		}else if(lmp_acnt > 0){
			lmp_acnt--;
		}else{
			lmp_aidx += 2;
			if(lmp_aidx >= lmp_dataanime[lmp_ano].length){
				lmp_aidx = 0;
			}
			lmp_patern = lmp_dataanime[lmp_ano][lmp_aidx + 0];
			lmp_acnt = lmp_dataanime[lmp_ano][lmp_aidx + 1];
		}
	}

	//---------------------------------------------
	//以下、風車用メソッド
	//---------------------------------------------
	public void fuusyaInit(){
		for(int i = 0; i < comVar.fuusya_num; i++){
			comVar.fuusya_ang[i] = 0;
			comVar.fuusya_vel[i] = -1;	// 停止
		}
	}
	public void moveFuusya(){
		// The angle wraps at 256 and the speed drops by one per tick, so a hit at 90 turns the
		// windmill by 90 + 89 + ... + 0 steps before it stops; drawFrontParts picks one of four
		// frames from angle >> 6.
		for(int i = 0; i < comVar.fuusya_num; i++){
			if(comVar.fuusya_vel[i] >= 0){
				comVar.fuusya_ang[i] += (comVar.fuusya_vel[i] * comVar.fuusya_muki[i]);
				comVar.fuusya_ang[i] &= 0xff;
				comVar.fuusya_vel[i]--;
				if(comVar.fuusya_vel[i] < 0)
					comVar.fuusya_vel[i] = -1;	// 停止
			}
		}
	}

	//---------------------------------------------
	//以下、ハンドル操作
	//---------------------------------------------
	public void moveHandle(){
		// shotcount cycles from 0 to 14, so while shooting is on and power is above 0, one ball
		// leaves every 15 ticks.
		if(comVar.handle_viewcnt > 0)
			comVar.handle_viewcnt--;
		comVar.shotcount = (byte)((comVar.shotcount + 1) % 15);
		if((comVar.shotcount == 0) && (comVar.shotpower > 0) && (comVar.shotallow == 1)){
			shotBall(comVar.shotpower);
		}
	}
	public void setShotFlg() {
		// Toggles shooting and shows the handle gauge for 60 ticks.
		if (comVar.shotallow != 1) {
			comVar.shotallow = 1;
		} else {
			comVar.shotallow = 0;
		}
		comVar.handle_viewcnt = 60;
	}
	public void handlePower(int val) {
		// Power stays within 0 to 255; game changes it by 4 per held tick, so crossing the full
		// range takes 64 ticks.
		comVar.shotpower += val;
		if (comVar.shotpower < 0) {
			comVar.shotpower = 0;
		}
		if (comVar.shotpower > 255) {
			comVar.shotpower = 255;
		}
		comVar.handle_viewcnt = 60;
	}

	//
	// 描画メソッド
	//
	public void drawinnerparts(Canvas g){
		// Draws the board base, hold lamps, side-attacker lamps and ball_turipflg steps. Rows 1 to
		// 4 show held entries, and rows 7 and 8 blink on a flag toggled when the set tick is a
		// multiple of 3. ball_turipflg runs 1 → 2 → 7 or 4 → 5 → 7 over successive draws, drawing
		// a ball at fixed spots, and state 7 pays toplayerinf[3][3] balls and adds a hold, so this
		// payout happens only as frames are drawn.
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);

		for(int i=0; i<comVar.n_horyuu; i++)
			drawImage(g, images[iuv[i + 1][0]], iuv[i + 1][5], iuv[i + 1][6], iuv[i + 1][1], iuv[i + 1][2], iuv[i + 1][3], iuv[i + 1][4], checkHDFlg(iuv[i + 1][0], 1));
		if(comVar.n_horyuu == 1 && comVar.n_horyuublink1){
			drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6], iuv[7][1], iuv[7][2], iuv[7][3], iuv[7][4], checkHDFlg(iuv[7][0], 1));
		}
		if(comVar.n_horyuu == 2 && comVar.n_horyuublink1){
			drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6], iuv[7][1], iuv[7][2], iuv[7][3], iuv[7][4], checkHDFlg(iuv[7][0], 1));
			drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6], iuv[8][1], iuv[8][2], iuv[8][3], iuv[8][4], checkHDFlg(iuv[8][0], 1));
		}
		if(comVar.n_horyuu == 3){
			drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6], iuv[7][1], iuv[7][2], iuv[7][3], iuv[7][4], checkHDFlg(iuv[7][0], 1));
			if(comVar.n_horyuublink1)
				drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6], iuv[8][1], iuv[8][2], iuv[8][3], iuv[8][4], checkHDFlg(iuv[8][0], 1));
		}
		if(comVar.n_horyuu == 4){
			drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6], iuv[7][1], iuv[7][2], iuv[7][3], iuv[7][4], checkHDFlg(iuv[7][0], 1));
			drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6], iuv[8][1], iuv[8][2], iuv[8][3], iuv[8][4], checkHDFlg(iuv[8][0], 1));
		}
		if (m_animeEndCount % 3 == 0) {	// 表示切り替え
			comVar.n_horyuublink1 ^= true;
		}

		if(comVar.n_surlot)
			drawImage(g, images[iuv[15][0]], iuv[15][5], iuv[15][6], iuv[15][1], iuv[15][2], iuv[15][3], iuv[15][4], checkHDFlg(iuv[15][0], 1));
		else
			drawImage(g, images[iuv[16][0]], iuv[16][5], iuv[16][6], iuv[16][1], iuv[16][2], iuv[16][3], iuv[16][4], checkHDFlg(iuv[16][0], 1));
		for(int i=0; i<comVar.n_surhoryuu; i++)
			drawImage(g, images[iuv[i + 11][0]], iuv[i + 11][5], iuv[i + 11][6], iuv[i + 11][1], iuv[i + 11][2], iuv[i + 11][3], iuv[i + 11][4], checkHDFlg(iuv[i + 11][0], 1));
		for(int i = 0; i < 3; i++){
			if(comVar.ball_turipflg[i] == 0)
				continue;
			if(comVar.ball_turipflg[i] == 7){
				comVar.n_motitama += comVar.toplayerinf[3][3];
				comVar.n_detama += comVar.toplayerinf[3][3];

				comVar.gameover = 0;
				goChacker();
				comVar.ball_turipflg[i] = 0;
			}

			if(comVar.ball_turipflg[i] == 5)	{
				drawImage(g, images[iuv[0][0]], 124, 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4], checkHDFlg(iuv[0][0], 1));
				comVar.ball_turipflg[i] = 7;
			}
			if(comVar.ball_turipflg[i] == 4){
				drawImage(g, images[iuv[0][0]], 131, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4], checkHDFlg(iuv[0][0], 1));
				comVar.ball_turipflg[i] = 5;
			}
			if(comVar.ball_turipflg[i] == 2){
				drawImage(g, images[iuv[0][0]], 109, 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4], checkHDFlg(iuv[0][0], 1));
				comVar.ball_turipflg[i] = 7;
			}
			if(comVar.ball_turipflg[i] == 1){
				drawImage(g, images[iuv[0][0]], 106, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4], checkHDFlg(iuv[0][0], 1));
				comVar.ball_turipflg[i] = 2;
			}
		}
		// While n_cpflug is set, rows 23 to 25 are drawn over the board.
		if(comVar.n_cpflug){
			drawImage(g, images[iuv[23][0]], iuv[23][5], iuv[23][6], iuv[23][1], iuv[23][2], iuv[23][3], iuv[23][4], checkHDFlg(iuv[23][0], 1));
			drawImage(g, images[iuv[24][0]], iuv[24][5], iuv[24][6], iuv[24][1], iuv[24][2], iuv[24][3], iuv[24][4], checkHDFlg(iuv[24][0], 1));
			drawImage(g, images[iuv[25][0]], iuv[25][5], iuv[25][6], iuv[25][1], iuv[25][2], iuv[25][3], iuv[25][4], checkHDFlg(iuv[25][0], 1));
		}
	}
	public void drawDai(Canvas g){
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240);
	}

	/**
	 * Layer 0 balls are drawn below the highlighted parts and layer 1 balls above them; shotBall
	 * starts each ball on layer 1, and part hits may move it.
	 */
	public void drawBall(Canvas g, int z){
		for(int i=0; i<30; i++){
			if((comVar.ball_count[i] < 0) || (comVar.ball_prio[i] != z))
				continue;
			drawImage(g, images[iuv[0][0]], comVar.ball_x[i], comVar.ball_y[i], iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4], checkHDFlg(iuv[0][0], 1));
		}
	}

	public void drawmiddleparts(Canvas g) {
		// Highlights are one-shot: each flagged part is drawn once and its flag cleared, so it
		// shows only while hits keep setting it.
		for (int i=0, len = comVar.toplayerinf.length; i < len; i++) {
			if (comVar.toplayerinf[i][4] == 1) {
				drawImage(g, images[iuv[comVar.toplayerinf[i][0]][0]], iuv[comVar.toplayerinf[i][0]][5], iuv[comVar.toplayerinf[i][0]][6], iuv[comVar.toplayerinf[i][0]][1], iuv[comVar.toplayerinf[i][0]][2], iuv[comVar.toplayerinf[i][0]][3], iuv[comVar.toplayerinf[i][0]][4], checkHDFlg(iuv[comVar.toplayerinf[i][0]][0], 1));
				comVar.toplayerinf[i][4] = 0;
			}
		}
	}

	//前面パーツと風車、ハンドル表示
	public void drawFrontParts(Canvas g, int drawflag) {
		// Draws the front overlay, the windmills and, for 60 ticks after a handle change, the
		// power gauge. A still windmill is skipped unless its column 5 is set or a full redraw was
		// requested; the frame's source x steps by one width per frame, so angle 200 uses frame 3.
		drawImage(g, images[103], 0, 0, 0, 0, 240, 240, true);
		for (int i=0; i<comVar.fuusya_num; i++) {
			if (comVar.fuusya_vel[i] >= 0 || comVar.fuusyainfo[i][5] != 0 || drawflag !=0) {
				drawImage(g, images[iuv[comVar.fuusyainfo[i][0]][0]],
						  comVar.fuusyainfo[i][2], comVar.fuusyainfo[i][3],
						  iuv[comVar.fuusyainfo[i][0]][1] + ((comVar.fuusya_ang[i] >> 6) * iuv[comVar.fuusyainfo[i][0]][3]),
						  iuv[comVar.fuusyainfo[i][0]][2], iuv[comVar.fuusyainfo[i][0]][3], iuv[comVar.fuusyainfo[i][0]][4],checkHDFlg(iuv[comVar.fuusyainfo[i][0]][0], 1));
			}
		}
		if (comVar.handle_viewcnt > 0) {
			setColor(g,0x6666ff);
			this.fillRect(g,197,229,33,6);
			this.fillRect(g,198,228,31,8);
			setColor(g,0x660033);
			this.fillRect(g,198,229,31,6);
			setColor(g, 0xff0099);
			// The bar width is power >> 3, from 0 to 31 pixels (128 gives 16); power 4 would give
			// 0, so a 1-pixel bar is drawn for it.
			this.fillRect(g,198,229,comVar.shotpower >> 3, 6); //インジケータ
			if (comVar.shotpower == 4) {
				this.fillRect(g,198,229,1,6);
			}
			comVar.drawImageSame(g, images[2], 381, 374, 0, 0, 88, 73);
			if (comVar.shotallow == 0) {
				comVar.drawImageSame(g, images[2], 383, 394, 0, 74, 88, 42);
			}
		}
	}

	//ランプのアニメーション
	public void drawLampAnime(Canvas g) {
		// Draws every part of the current lamp pattern; in gameMode 3 with the overlay flag, ticks
		// 0 to 5 step through a six-frame sequence, and from tick 6 two pairs alternate each tick
		// (tick 6 draws both the first frame and the even pair).
		for(int i=0, len = lmp_datapat[lmp_patern].length; i<len; i++) {
			drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]], iuv[lmp_datapat[lmp_patern][i]][5], iuv[lmp_datapat[lmp_patern][i]][6], iuv[lmp_datapat[lmp_patern][i]][1], iuv[lmp_datapat[lmp_patern][i]][2], iuv[lmp_datapat[lmp_patern][i]][3], iuv[lmp_datapat[lmp_patern][i]][4], checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0], 1));
		}
		if (lmp_getdawan == 1 && comVar.gameMode == 3) {
			if (m_animeEndCount <= 6) {
				if (m_animeEndCount % 6 == 0) {
					drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
				} else if (m_animeEndCount % 6 == 1) {
					drawImage(g, images[iuv[161][0]], iuv[161][5], iuv[161][6], iuv[161][1], iuv[161][2], iuv[161][3], iuv[161][4], checkHDFlg(iuv[161][0], 1));
				} else if (m_animeEndCount % 6 == 2) {
					drawImage(g, images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0], 1));
				} else if (m_animeEndCount % 6 == 3) {
					drawImage(g, images[iuv[162][0]], iuv[162][5], iuv[162][6], iuv[162][1], iuv[162][2], iuv[162][3], iuv[162][4], checkHDFlg(iuv[162][0], 1));
				} else if (m_animeEndCount % 6 == 4) {
					drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
				} else if (m_animeEndCount % 6 == 5) {
					drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
				}
			}
			if (m_animeEndCount >= 6) {
				if (m_animeEndCount % 2 == 0) {
					drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
					drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
				} else if (m_animeEndCount % 2 == 1) {
					drawImage(g, images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0], 1));
					drawImage(g, images[iuv[164][0]], iuv[164][5], iuv[164][6], iuv[164][1], iuv[164][2], iuv[164][3], iuv[164][4], checkHDFlg(iuv[164][0], 1));
				}
			}
		}
	}

	public void controlPushButton() {
		// Only raises pushButton, which switchAnime then acts on; key bits 0x800 and 2 count,
		// inside the same windows as the blinking prompt.
		if (this.m_nowAnimeSet == 11) {
			if (this.SlotCallMae == 0) {
				if (this.m_animeEndCount > 20 && this.m_animeEndCount < 100
						) {
					if (
							((comVar.key & 0x800) != 0) ||
							((comVar.key & 2) != 0)
							) {
						pushButton = 1;
					}
				}
			} else {
				if (this.m_animeEndCount > 90 && this.m_animeEndCount < 170
						) {
					if (
							((comVar.key & 0x800) != 0) ||
							((comVar.key & 2) != 0)
							) {
						pushButton = 1;
					}
				}
			}
		}
	}


	//DojaRoundの初期化
	public void gameInit() {
		// Must follow appInit, which allocates images. Stops audio, resets the round, loads the
		// part, palette, script and lamp tables, loads fixed images and scene sets, draws the
		// lotteries in dependency order, strips 6 from lot_round values of 6 or more (8 becomes 2,
		// noted in tranceSouncnt), picks the background, and starts set 11 for a gameMode 3 slot
		// round or set 3 otherwise. Any exception sets step[1] to 10.
		try{
		stopBGM();
		comVar.stopse();
		comVar.stopse2();
		tranceSouncnt = 0;

		comVar.roundNo = 0;
		comVar.roundCnt = 0;
		DotSlotCnt = 0;

		iuv = commonloadint(121);
		// Rows 77 and 125 get fixed source points after loading.
		iuv[77][1] = 140;
		iuv[77][2] = 134;
		iuv[125][1] = 140;
		iuv[125][2] = 134;
		paletteData = commonloadint(127);

		loadAnimeData(120);
		lmp_datapat = commonloadint(123);
		lmp_dataanime = commonloadbyte(122);
		for (int i = 0; i <= 5; i++) {
			images[i] = loadImage(i, null, 1);

			if (i == 1) {
				images[99] = loadImage(99, null, 1);

			}
		}
		images[103] = loadImage(103, null, 1);

		this.loadImageScene(0);
		// Even and odd results load different images, and lot_saichuFlg 2 loads both 21 and 24.
		if (comVar.atariPict % 2 ==0){
			this.images[21] = loadImage(21, null, 0);
		}
		if (comVar.atariPict % 2 !=0){
			this.images[20] = loadImage(20, null, 0);
		}
		if (comVar.lot_saichuFlg == 2) {
			this.images[21] = loadImage(21, null, 0);
			this.images[24] = loadImage(24, null, 0);
		}
		lot_roundSyokaku = 0;
		// Only gameMode 2 draws the continuation round, loading scene 11 when one is drawn, and
		// only gameMode 3 draws the slot round.
		if (comVar.gameMode == 2) {
			lot_roundSyokaku = this.lotRoundSyokaku();
			if (lot_roundSyokaku >= 1) this.loadImageScene(11);
		}
		lot_SlotSyokaku = 20;
		if (comVar.gameMode == 3) {
			lot_SlotSyokaku = this.lotSlotSyokaku();
		}
		SlotRenzokuCall = 0;
		if (comVar.gameMode == 3) {
			SlotRenzokuCall = this.lotSlotRenzokuCall();		//lot_SlotSyokaku使うのでその後
		}

		bg_w = 140;
		bg_spd = 4;
		bg_imgID = 39;
		bg_spfHalf = true;
		bg_y = 0;
		bg_x = 0;
		bg_x2 = 0;


		if(comVar.lot_round >= 6){
			comVar.lot_round -= 6;
			tranceSouncnt = 6;
		}

		//背景の読み込み
		if (comVar.lot_round == 0) {
			this.loadImageScene(1);
		}
		if (comVar.lot_round == 1) {
			bg_imgID = 80;
			bg_spd = 0;
			bg_w = 140;
			this.loadImageScene(3);
		}
		if (comVar.lot_round == 2) {
			bg_imgID = 80;
			bg_spd = 0;
			bg_w = 140;
			this.loadImageScene(4);
		}
		if (comVar.lot_round == 3) {
			bg_imgID = 81;
			bg_spd = 0;
			bg_w = 140;
			this.loadImageScene(5);
		}
		if (comVar.lot_round == 5) {
			bg_imgID = 90;
			bg_spd = 0;
			bg_w = 140;
			this.loadImageScene(6);
		}
		if (comVar.lot_round == 4) {
			this.loadImageScene(1);
			if (comVar.gameMode != 3) {
				this.loadImageScene(9);
			} else {
				this.loadImageScene(10);
			}
		}

		// The slot route starts with a slow 240-wide scrolling background, scene 8 and the three
		// flash frames built from image 92.
		if (comVar.gameMode == 3 && (comVar.lot_saichuFlg == 2 || comVar.atariPict % 2 !=0)) {
			bg_imgID = 42;
			bg_spd = 1;
			bg_w = 240;
			this.setAnimeSet(11);
			this.loadImageScene(8);
			images[100] = loadImage(92, paletteData[13], 0);
			images[101] = loadImage(92, paletteData[14], 0);
			images[102] = loadImage(92, paletteData[15], 0);
		} else {
			this.setAnimeSet(3);
		}
		comVar.roundFlg = true;
		}catch(Exception e) {
			comVar.step[1] = 10;
			comVar.drawflag = 1;
		}
	}

	//DojaRoundのゲームの仕事
	public void game() {
		// One simulation tick. Keys are sampled first so that every step sees the same state; bits
		// 0x4000 and 0x8000 lower and raise power while held, 0x10000 toggles shooting on its
		// press, and a 0x20000 press saves step[0] in step[2] and switches to the menu instead of
		// simulating.
		try {

		// 現在のキー入力状態を得る
		keysub();
		if((comVar.key & 0x4000) != 0){
			handlePower(-4);
		}
		if((comVar.key & 0x8000) != 0){
			handlePower(4);
		}
		if((comVar.keyonce & 0x10000) != 0){
			setShotFlg();
		}

		// メニュー処理に
		if((comVar.keyonce & 0x20000) != 0){
			comVar.step[2] = comVar.step[0];
			comVar.step[0] = 4;
			comVar.step[1] = 0;
		}else{
			// Order matters: the handle fires before balls move, and the script runs before the
			// button check and sound, so a push is heard in its own tick and acted on in the next.
			comVar.touchHandle();
			moveHandle();
			moveBall();
			moveFuusya();
			controlSur();
			animeAll();
			lampAnime();

			if (comVar.dg_nowTime - comVar.dg_lastTime >= 300000) {
				comVar.setDataToGraph(); //5分ごとにデータグラフへ記録
				comVar.dg_lastTime = System.currentTimeMillis();

			}
			controlPushButton();
			controlSound();
			comVar.gameoverComPro();

			comVar.commonCnt = (comVar.commonCnt + 1) & 0xffff;
			// With spFlg set, draws are skipped whenever spCount is a multiple of 6; counting by 2
			// skips one tick in three, including the first tick of each set, where the count
			// restarts at 0.
			if (m_animeEndCount == 0) {
				comVar.spCount = 0;
			} else {
				comVar.spCount = comVar.spCount + 2;
			}
			if (comVar.spFlg && comVar.spCount % 6 != 0) {
				requestDraw();
			}
			if (!comVar.spFlg) {
				requestDraw();
			}
		}
	}catch(Exception e){}
}

	//DojaRoundの描画の仕事
	public void drawGame(Canvas g) {
		// Layers from back to front: script and background, board base, lamps, layer-0 balls,
		// highlights, layer-1 balls, front parts and gauge, data graph; drawflag is cleared
		// afterwards.
		try {
		drawAnimeAll(g);
		drawinnerparts(g);
		drawLampAnime(g);		//ランプアニメーション
		drawBall(g, 0);
		drawmiddleparts(g);
		drawBall(g, 1);
		drawFrontParts(g, comVar.drawflag);
		comVar.drawDatagraph(g);
		comVar.drawflag=0;
		} catch (Exception e) {}
	}

	public int[][] commonloadint(int datno){
		// Table layout: a 16-bit row count, a type byte, one length byte per row, then the values
		// as unsigned bytes when the type is 0 or as big-endian 32-bit integers otherwise, so 00
		// 00 01 2C gives 300.
		int index = 0;
		byte[] buff = loadBynary(datno);
		int size = ((buff[index] & 0xff) << 8) + (buff[1] & 0xff);
		int [][] vdata = new int [size][];
		index += 2;
		byte cmd = buff[index];
		index++;
		for (int i = 0; i < size; i++){
			int nl = buff[index];
			vdata[i] = new int [nl];
			index++;
		}
		if (cmd == 0) {
			for(int i = 0; i < vdata.length; i++) {
				for(int j =0; j < vdata[i].length; j++) {
					vdata[i][j] = buff[index] & 0xff;
					index ++;
				}
			}
		} else {
			for(int i = 0; i < vdata.length; i++) {
				for(int j =0; j < vdata[i].length; j++) {
					vdata[i][j] = ((buff[index] & 0xff) << 24) + ((buff[index + 1] & 0xff) << 16) + ((buff[index + 2] & 0xff) << 8) + (buff[index + 3] & 0xff);
					index +=4;
				}
			}
		}
		return vdata;
	}
	public byte[][] commonloadbyte(int datno) {
		// Same layout as commonloadint, with the raw bytes kept signed.
		byte [][] vdata = null;
		int index = 0;
		byte[] buff = loadBynary(datno);
		int size = (buff[index] << 8) + buff[1];
		vdata = new byte [size][];
		index += 2;
		byte cmd = buff[index];
		index++;
		for (int i = 0; i < size; i++){
			int nl = buff[index];
			vdata[i] = new byte [nl];
			index++;
		}
		for(int i = 0; i < vdata.length; i++) {
			for(int j =0; j < vdata[i].length; j++) {
				vdata[i][j] = buff[index];
				index ++;
			}
		}
		return vdata;
	}
	public int[][][] commonloadint2(int datno){
		// Three-level table: a 16-bit count, then per entry a sub-count and one length byte per
		// sub-row, followed by all values as 16-bit big-endian numbers whose high byte is signed.
		int index = 0;
		byte[] buff = loadBynary(datno);
		int[][][] data = null;
		int key = ((buff[index] << 8) + (buff[1] & 0xff));
		data = new int [key][][];
		index += 2;
		for (int i = 0; i < key; i++) {
			int arykey = buff[index] & 0xff;
			data[i] = new int [arykey][];
			index ++;
			for (int j = 0; j < arykey; j++) {
				int aryar = buff[index] & 0xff;
				data[i][j] = new int [aryar];
				index++;
			}
		}
		for(int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				for (int k =0; k < data[i][j].length; k++) {
					data[i][j][k] = (buff[index] << 8) + (buff[index + 1] & 0xff);
					index += 2;
				}
			}
		}
		return data;
	}

	//画像のロード
	public void loadImageScene(int num) {
		// imageID rows list each scene's images; bit 16 selects loadtype 1 and the low 16 bits
		// give the image, so 0x10005 loads image 5 with type 1. Slots already loaded are kept, so
		// scenes sharing images don't reload them; an exception ends the scene silently.
		try{
			for (int i =0; i < imageID[num].length; i++) {
				if (images[imageID[num][i] & 0xffff] == null) {
					images[imageID[num][i] & 0xffff] = loadImage(imageID[num][i]& 0xffff, null, (imageID[num][i] & 0x10000) >> 16);
				}
			}
		}catch(Exception e){}
	}
	//画像の解放
	public void clearImageScene(int num) {
		for (int i = 0; i < imageID[num].length; i++) {
				clearimage((imageID[num][i] & 0xffff));
		}
		System.gc();
	}

	// 0x10000 はロードタイプ1で読み込む画像
	public int imageID[][] = {
			{(5|0x10000),(6|0x10000),16,17,19,20,21,22,23,24,25,26,32,18,27,28,29,30,31,59,60},
			{7,(8|0x10000),(9|0x10000),(10|0x10000),11,12,13,14,15,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50},
			{73,75,76},
			{79,80,81,82,83},
			{79,80,83,84,85,86,87},
			{79,81,82,83,88,89,90},
			{79,81,83,84,87,88,89,90,91},
			{18,28,29,30,31,49,50,59,60},
			{42,51,52,53,54,55,56,57,58,78,92,93,94,95,96},
			{61,62,63,64,65,66,67,68,69},
			{63,65,66,67,68,69,70,71,72},
			{51,78},
				};

	public void launchAppliNormal(int i) {
		// Frees all 104 image slots, then reinitialises the host (gameMode 1) or the matching sub
		// mode with argument 0.
		try{
		for(int k =0; k < 104; k++){
			clearimage(k, 0);
		}
		if(i == 1) {
			comVar.changeGameModeInit(0);
		}
		if(i == 2) {
			comVar.dojaSubMode2.changeGameModeInit(0);
		}
		if(i == 3) {
			comVar.dojaSubMode1.changeGameModeInit(0);
		}
		}catch(Exception e){}
	}

	public void gameInitTitle() {
		for(int k =0; k < 104; k++){
			try{
				clearimage(k, 0);
			}catch(Exception e){break;}
		}
	}

	/*DojaRoundクラスのinit部分*/
	public void appInit() {
		images = new Bitmap[104];
		bg_w = 140;
		bg_spd = 4;
		bg_imgID = 39;
		bg_spfHalf = true;
	}


	/*DojaRoundクラスの初期化*/
	public void init() {
		appInit();
	}

	/*ゲームループ内で呼ばれる*/
	public void exe() {
		// Separate ifs run in sequence, so a handler that moves step[0] to a later value lets that
		// handler run in the same call: a menu press in game sets 4, and menuInit runs at once.
		if(comVar.step[0] == 2) { game();  }
		if(comVar.step[0] == 3) { comVar.gameover(); }
		if(comVar.step[0] == 4) { comVar.menuInit(); }
		if(comVar.step[0] == 5) { comVar.menu(); }
		if(comVar.step[0] == 6) { comVar.dataInit(); }
		if(comVar.step[0] == 7) { comVar.data(); }
		if(comVar.step[0] == 8) { comVar.save(); }
		if(comVar.step[0] == 9) { comVar.quit(); }
		if(comVar.step[0] == 17) { comVar.option(); }
		if(comVar.step[0] == 30) { comVar.shop(); }
	}

	/*ゲームループ内のdrawで呼ばれる*/
	public void draw(Canvas g) {
		// The canvas is cleared to transparent except in steps 1 and 3, which draw over the
		// previous frame; save and restore bracket the step's drawing.
		g.save();
		if(comVar.step[0] != 3 && comVar.step[0] != 1){
			g.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if(comVar.step[0] == 2) { drawGame(g); }
		if(comVar.step[0] == 3) { comVar.drawGameover(g); }
		if(comVar.step[0] == 5) { comVar.drawMenu(g); }
		if(comVar.step[0] == 7) { comVar.drawdata(g); }
		if(comVar.step[0] == 8) { comVar.drawSave(g); }
		if(comVar.step[0] == 9) { comVar.drawQuit(g); }
		if(comVar.step[0] == 17) { comVar.drawOption(g); }
		if(comVar.step[0] == 30) { comVar.drawShop(g); }
		g.restore();
	}
}
