package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {
	public int OPTION_MAX;
	public int OPTION_SOUND_NO;
	public byte atariCutFlg;
	public int[][] atariinfo;
	public byte blightFlg;
	public int dataCursorLR;
	public int dataCursorUD;
	public byte drawflag;
	public int font;
	public int fontofs_y;
	public int gameStatus;
	public Bitmap[] imageSys;
	public Bitmap[] images;
	public int key;
	public int keyonce;
	public int menuCursor;
	public byte[] menuItem;
	public int n_atari;
	public int n_renzokukakuhen;
	public int n_soukaiten;
	public int n_tokkakuCnt;
	public int optCursorBak;
	public boolean optionFlg;
	public byte soundFlg;
	public byte[] step;
	public final int[][] iuv_function;
	public final int[][] iuv_function_new;
	public int[] dataCursorUDMax;
	public String[] OPTION_TEXT;
	public int cutOpenState;
	public MainView mainview;

	public void drawAtaridata(Canvas g) {

		setColor(g, 0xec7e7d);
		drawLine(g, iuv_function[28][5]+3, iuv_function[28][6] + 10 + 12+(fontofs_y>>1), iuv_function[28][5] + iuv_function[28][3] - (2 << 1), iuv_function[28][6] + 10 + 12+(fontofs_y>>1));
		drawLine(g, iuv_function[28][5]+3, iuv_function[28][6] + 10 + 12+1+(fontofs_y>>1), iuv_function[28][5] + iuv_function[28][3] - (2 << 1), iuv_function[28][6] + 10 + 12+1+(fontofs_y>>1));

		if (dataCursorLR == 0) {
			drawString2(g, font,"大当り詳細", iuv_function[28][5]+(iuv_function[28][3]>>1), iuv_function[28][6] + 10 + 0, 1, 0xFFFFFF, 0);

			drawString2(g, font,"☆大当り回数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 24, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_atari, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y <<1))), iuv_function[28][6] + 10 + 36, 2, 0xFFFFFF, 0x0);
			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + 36, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"☆大当り確率", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 48, 0, 0xFFFFFF, 0x0);
			// The divisor is clamped to 1 so that zero hits cannot divide by zero. The result is
			// only shown when both counts are positive; otherwise "--" is shown.
			int kakuritu = n_soukaiten / ((n_atari>0)?n_atari:1);
			if(n_atari>0&&n_soukaiten>0){
				drawString2(g, font,"1 / "+kakuritu, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 60, 2, 0xFFFFFF, 0x0);
			}else{
				drawString2(g, font,"--", (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 60, 2, 0xFFFFFF, 0x0);
			}

			drawString2(g, font,"☆連荘数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 72, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_renzokukakuhen, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 84, 2, 0xFFFFFF, 0x0);
			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + 84, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"☆突然確変回数", iuv_function[28][5]+10, iuv_function[28][6] + 10 + 96, 0, 0xFFFFFF, 0x0);
			drawValue(g, font,n_tokkakuCnt, (iuv_function[28][5]+10)+(iuv_function[28][3] - (12 + (fontofs_y << 1))), iuv_function[28][6] + 10 + 108, 2, 0xFFFFFF, 0x0);

			drawString2(g, font,"回", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y))), iuv_function[28][6] + 10 + 108, 2, 0xFFFFFF, 0x0);

		} else if(dataCursorLR <= dataCursorUDMax[dataCursorUD]){
			// history page: four entries per page
			drawString2(g, font,"大当り履歴", iuv_function[28][5]+(iuv_function[28][3]>>1), iuv_function[28][6] + 10 + 0, 1, 0xFFFFFF, 0);
			for (int i = 0; i < 4; i++) {
				// Page p (1 or more) shows rows 4p-4 to 4p-1 of atariinfo, labelled 4p-3 to 4p.
				// For example, page 3 shows rows 8 to 11 as labels 9 to 12.
				if ((dataCursorLR <<2 )-3+i>=10) {
					// Two-digit labels start half of fontofs_y further left so they line up with
					// the one-digit labels below.
					drawString2(g, font,"" + ((dataCursorLR <<2 )-3+i) + "）", iuv_function[28][5]+10-(fontofs_y>>1), iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 0, 0xFFFFFF, 0x0);
				}
				else{
					drawString2(g, font,"" + ((dataCursorLR <<2 )-3+i) + "）", iuv_function[28][5]+10, iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 0, 0xFFFFFF, 0x0);
				}
				drawString2(g, font,String.valueOf(atariinfo[(dataCursorLR <<2) - 4 + i][2]) + "回転", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y ))), iuv_function[28][6] + 10 + ((i << 1) + 2) * 12, 2, 0xFFFFFF, 0x0);
				// A kind of 0xFF leaves this entry without an icon; the spin count and ball count
				// are still drawn.
				if (atariinfo[(dataCursorLR <<2) - 4 + i][0] != 0xFF) {
					// Each icon in imageSys[11] is one 17px-tall row, so kind k starts at source y
					// k*17. For example, kind 4 starts at y 68.
					int g1_base = atariinfo[(dataCursorLR <<2) - 4 + i][0] * 17;
					int g1_y;
					// Kind 9 borrows the row of kind 3, and kind 10 uses row 9 (y 153).
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] ==9) {
						g1_y = 3 * 17;
					}
					else if (atariinfo[(dataCursorLR <<2) - 4 + i][0] ==10) {
						g1_y = (atariinfo[(dataCursorLR <<2) - 4 + i][0]-1) * 17;
					}
					else {
						g1_y = (atariinfo[(dataCursorLR <<2) - 4 + i][0]) * 17;
						int g1 = (atariinfo[(dataCursorLR <<2) - 4 + i][0]);
					}
					drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-11 , 0, g1_y, 36, 17);
					// Kind 10 has no images[6] digit. Instead it gets the overlay from source y
					// 170.
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] != 10) {
						drawImage(g, images[6], iuv_function[28][5]+10+36, iuv_function[28][6]+10+ ((i << 1) + 3) *12-15, atariinfo[(dataCursorLR <<2) - 4 + i][0]*14, 0, 14, 13, true);
					}
					if (atariinfo[(dataCursorLR <<2) - 4 + i][0] == 10) {
						drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12+2, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-9 , 0, 170, 36, 17);
					}
					// A flag of 1 in column 1 adds the overlay from source y 187 on top of the
					// icon.
					if (atariinfo[(dataCursorLR <<2) - 4 + i][1] == 1) {
						drawImageNewMenu(g, imageSys[11], iuv_function[28][5]+10+12+2, iuv_function[28][6]+10+ ((i << 1) + 3) * 12-9 , 0, 187, 36, 17);

					}
				}
				drawString2(g, font,String.valueOf(atariinfo[(dataCursorLR <<2) - 4 + i][3])+"玉", (iuv_function[28][5]+10)+(iuv_function[28][3] - (10 + (fontofs_y))), iuv_function[28][6] + 10 + ((i << 1) + 3) * 12, 2, 0xFFFFFF, 0x0);
			}
		}
		// The left arrow is drawn only past page 0, and the right arrow only before the last page
		// of the current category.
		if (dataCursorLR != 0) {
			drawImageNewMenu(g, imageSys[iuv_function[29][0]], iuv_function[28][5]+10-18, iuv_function[28][6]+10-3, iuv_function[29][1], iuv_function[29][2], iuv_function[29][3], iuv_function[29][4]);
		}
		if (dataCursorLR != dataCursorUDMax[dataCursorUD]) {
			drawImageNewMenu(g, imageSys[iuv_function[30][0]], iuv_function[28][5]+iuv_function[28][3]-11, iuv_function[28][6]+10-3, iuv_function[30][1], iuv_function[30][2], iuv_function[30][3], iuv_function[30][4]);
		}
	}

	public void dataReturnComProcess() {
		// This frees the data screen images before returning to step 5.
		clearimage(9,2);
		clearimage(11,2);
		step[0] = 5;
		step[1] = 0;
		drawflag = 1;
		keyReleased(0x80000);
	}

	public void dataTouchProcess() {
		switch(key) {
		case	0:
			boolean hit = false;
			int hit_idx = 0;
			// The five category rows are 25px apart. A touch on one selects that category and
			// resets it to page 0.
			for(int i = 0; i < 5; i++)
			if(menuTouchAreaCheck(iuv_function[22][5], iuv_function[22][6]+i*25, iuv_function[22][3], iuv_function[22][4])) {
				hit = true;
				hit_idx = i;
				break;
			}
			if(hit){
				dataCursorUD = hit_idx;
				dataCursorLR = 0;
				// Category 1 also rebuilds its graph data before returning.
				if(dataCursorUD==1)
				dataGraphInit();
				return;
			}
			if(mainview.touchStatus != 0) {
				int kk = mainview.touchStatus;
			}
			switch(mainview.touchStatus) {
			case	1:
			case	3:

				// page arrows only on the paged views
				if(dataCursorUD==1||dataCursorUD==3||dataCursorUD==4){
					if(dataCursorLR != 0) {
						// The arrow hit areas are the arrow images grown by 2px on each side, so
						// they are a little easier to hit than they look.
						if(menuTouchAreaCheck(iuv_function[28][5]+10-18-2, iuv_function[28][6]+10-3-2, iuv_function[29][3]+4, iuv_function[29][4]+4)) {
							if(dataCursorLR > 0)dataCursorLR--;
						}
					}
					if(dataCursorLR != dataCursorUDMax[dataCursorUD]) {
						if(menuTouchAreaCheck(iuv_function[28][5]+iuv_function[28][3]-11-2, iuv_function[28][6]+10-3-2, iuv_function[29][3]+2, iuv_function[29][4]+4)) {
							if(dataCursorLR < dataCursorUDMax[dataCursorUD]) dataCursorLR++;
						}
					}
				}
				drawflag = 1;
				break;
			}
			return;
		}
	}

	public void optionInit() {
		menuCursor = 0;
		optCursorBak= 0;
		Trace.i("optionInitoptionInitoptionInitoptionInitoptionInitoptionInit");
		drawflag	= 0;
		step[0]	= 17;
		step[1]	= 0;

		imageSys[3]	= loadImageNullCheck(3,3,null,2);
		imageSys[12]	= loadImageNullCheck(12,12,null,2);

		imageSys[4]	= loadImageNullCheck(4,4,null,2);
		imageSys[13]	= loadImageNullCheck(13,13,null,2);

		imageSys[6]	= loadImageNullCheck(6,6,null,2);
		imageSys[16]	= loadImageNullCheck(16,16,null,2);

		optionFlg=true;

		OPTION_MAX = 3;
		OPTION_SOUND_NO = 1;

		// When cutOpenState and gameStatus are both 0, row 0 cannot be selected, so the cursor
		// starts on row 1.
		if(cutOpenState==0&&gameStatus==0){menuCursor=1;}
	
		if (gameStatus == 2) {
			setSoftkeyLabel("戻る", null);
		}
		else {
			Trace.i("optionInitoptionInitoptionInitoptionInitoptionInitoptionInit 2");
		}

	}

	public void option() {
		keysub();
		if(((keyonce & 0x20000) != 0) || ((keyonce & 0x80000) != 0)) {
			optionReturnComProcess();
		}
		if((keyonce & 0x10000) != 0 || (keyonce & 0x4000) != 0 || (keyonce & 0x8000) != 0) {
			// With optionFlg set, the rows are: 0 = menuItem[2], 1 = volume, 2 = backlight.
			// Without it, the rows are: 0 = volume, 1 = backlight.
			if((optionFlg&&menuCursor==1)||!optionFlg&&menuCursor==0) {
				if((keyonce & 0x4000) != 0) {
					menuItem[0]--;
					// Volume runs from 0 to 5 and wraps at both ends.
					if(menuItem[0] < 0)	menuItem[0] = 5;
				}
				else if((keyonce & 0x8000) != 0) {
					menuItem[0]++;
					if(menuItem[0] > 5)	menuItem[0] = 0;
				}
			}
			if((optionFlg&&menuCursor==2)||!optionFlg&&menuCursor==1) {
				menuItem[1] ^= 1;
				// Backlight takes effect immediately. The other settings are only copied into
				// their flags when the screen is left.
				blightFlg = menuItem[1];
				if(blightFlg == 1)	setBackLight(true);
				else				setBackLight(false);
			}
			if(optionFlg&&menuCursor==0) {
				menuItem[2] ^= 1;
			}
			drawflag = 1;
		}
		if((keyonce & 0x2000) != 0) {
			menuCursor++;
			// If row 0 is locked, moving down from row 2 goes to row 1 and moving up from row 1
			// goes to row 2.
			if(cutOpenState==0&&gameStatus==0&&menuCursor==3){menuCursor=1;}
			drawflag = 1;
		}
		if((keyonce & 0x1000) != 0) {
			menuCursor--;
			if(cutOpenState==0&&gameStatus==0&&menuCursor==0){menuCursor=2;}
			drawflag = 1;
		}
		// Adding OPTION_MAX before the modulo turns -1 into 2 instead of a negative index.
		menuCursor = (menuCursor+OPTION_MAX)%OPTION_MAX;

		requestDraw();
	}

	public void drawOption(Canvas g) {
		int str_hosei = 0;
		// cursor row of each menu item
		int[] s_menuCursor = new int[]{1,2,0};
		int option_hosei = 0;
		int option_hosei2 = 0;
		if(!optionFlg){
			s_menuCursor = new int[]{0,1,2};
			option_hosei = 1;
			option_hosei2 = 30;
		}

		// The whole screen is redrawn only when drawflag is set, and drawflag is cleared at the
		// end.
		if(drawflag != 0) {
			drawBG(g);
			drawImageNewMenu(g, imageSys[iuv_function[0][0]], iuv_function[0][5], iuv_function[0][6], iuv_function[0][1], iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
			drawImageNewMenu(g, imageSys[iuv_function[1][0]], iuv_function[1][5], iuv_function[1][6], iuv_function[1][1], iuv_function[1][2], iuv_function[1][3], iuv_function[1][4]);

			for(int i=0;i<OPTION_MAX;i++){
				drawImageNewMenu(g, imageSys[13], iuv_function[12][5], iuv_function[12][6]+i*30, iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);
				// Without optionFlg, the labels start one entry later and are raised by 30px.
				drawImageNewMenu(g, imageSys[16], iuv_function[i+13+option_hosei][5], iuv_function[i+13+option_hosei][6]-option_hosei2, iuv_function[i+13+option_hosei][1], iuv_function[i+13+option_hosei][2], iuv_function[i+13+option_hosei][3]-str_hosei, iuv_function[i+13+option_hosei][4]);
			}

			drawImageNewMenu(g, imageSys[4], iuv_function[12][5], iuv_function[12][6]+menuCursor*30, iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);

			drawImageNewMenu(g, imageSys[6], iuv_function[menuCursor+13+option_hosei][5], iuv_function[menuCursor+13+option_hosei][6]-option_hosei2, iuv_function[menuCursor+13+option_hosei][1], iuv_function[menuCursor+13+option_hosei][2], iuv_function[menuCursor+13+option_hosei][3]-str_hosei, iuv_function[menuCursor+13+option_hosei][4]);

			for(int i = 0; i < OPTION_MAX; i++) {
				// The sound row shows the gauge instead of these arrows.
				if(i!=OPTION_SOUND_NO){
					int rc = 16;
					if(i == menuCursor)	{
						rc = 6;
					}
					drawImageNewMenu(g, imageSys[rc], iuv_function[18][5]-10, iuv_function[18][6]+i*30, iuv_function[18][1], iuv_function[18][2], iuv_function[18][3], iuv_function[18][4]);
					drawImageNewMenu(g, imageSys[rc], iuv_function[19][5]-10, iuv_function[19][6]+i*30, iuv_function[19][1], iuv_function[19][2], iuv_function[19][3], iuv_function[19][4]);
				}
			}

			for(int i = 0; i < OPTION_MAX; i++) {
				// menuItem[0] is the volume gauge, so only items 1 and 2 are drawn as on/off
				// images.
				if(i!=0){
					if(menuItem[i] == 0) {
						if(menuCursor==s_menuCursor[i])	drawImageNewMenu(g, imageSys[6], iuv_function[17][5]-10, iuv_function[17][6]+s_menuCursor[i]*30, iuv_function[17][1], iuv_function[17][2], iuv_function[17][3], iuv_function[17][4]);
						else	drawImageNewMenu(g, imageSys[16], iuv_function[17][5]-10, iuv_function[17][6]+s_menuCursor[i]*30, iuv_function[17][1], iuv_function[17][2], iuv_function[17][3], iuv_function[17][4]);
					}
					if(menuItem[i] != 0) {
						if(menuCursor==s_menuCursor[i])	drawImageNewMenu(g, imageSys[6], iuv_function[16][5]-10, iuv_function[16][6]+s_menuCursor[i]*30, iuv_function[16][1], iuv_function[16][2], iuv_function[16][3], iuv_function[16][4]);
						else							drawImageNewMenu(g, imageSys[16], iuv_function[16][5]-10, iuv_function[16][6]+s_menuCursor[i]*30, iuv_function[16][1], iuv_function[16][2], iuv_function[16][3], iuv_function[16][4]);
					}

				}
			}
			// sound volume gauge
			for( int i =0;i<5;i++){
				// The gauge has five segments. menuItem[0] of them use the lit images (43 to 47)
				// and the rest use the unlit images (38 to 42). For example, volume 3 lights
				// segments 0 to 2.
				if(menuCursor==OPTION_SOUND_NO){
					if(menuItem[0]>i){
						drawImageNewMenu(g, imageSys[6], iuv_function[i+43][5], iuv_function[i+43][6]-option_hosei2, iuv_function[i+43][1], iuv_function[i+43][2], iuv_function[i+43][3], iuv_function[i+43][4]);
					}else {
						drawImageNewMenu(g, imageSys[6], iuv_function[i+38][5], iuv_function[i+38][6]-option_hosei2, iuv_function[i+38][1], iuv_function[i+38][2], iuv_function[i+38][3], iuv_function[i+38][4]);
					}
					drawImageNewMenu(g, imageSys[6], iuv_function[36][5], iuv_function[36][6]-option_hosei2, iuv_function[36][1], iuv_function[36][2], iuv_function[36][3], iuv_function[36][4]);
					drawImageNewMenu(g, imageSys[6], iuv_function[37][5], iuv_function[37][6]-option_hosei2, iuv_function[37][1], iuv_function[37][2], iuv_function[37][3], iuv_function[37][4]);
				}else {
					if(menuItem[0]>i){
						drawImageNewMenu(g, imageSys[16], iuv_function[i+38][5], iuv_function[i+43][6]-option_hosei2, iuv_function[i+43][1], iuv_function[i+43][2], iuv_function[i+43][3], iuv_function[i+43][4]);
					}else {
						drawImageNewMenu(g, imageSys[16], iuv_function[i+38][5], iuv_function[i+38][6]-option_hosei2, iuv_function[i+38][1], iuv_function[i+38][2], iuv_function[i+38][3], iuv_function[i+38][4]);
					}
					drawImageNewMenu(g, imageSys[16], iuv_function[36][5], iuv_function[36][6]-option_hosei2, iuv_function[36][1], iuv_function[36][2], iuv_function[36][3], iuv_function[36][4]);
					drawImageNewMenu(g, imageSys[16], iuv_function[37][5], iuv_function[37][6]-option_hosei2, iuv_function[37][1], iuv_function[37][2], iuv_function[37][3], iuv_function[37][4]);

				}

			}

			if(cutOpenState==0&&gameStatus==0){
				drawImageSame(g, imageSys[2], iuv_function[12][5]*2, iuv_function[12][6]*2-1, iuv_function_new[12][1], iuv_function_new[12][2],  iuv_function_new[12][3],  iuv_function_new[12][4]);
			}

			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4], 0xfdfd40,  0xc46017,  0x09021a);
			// OPTION_TEXT holds two help lines per row, at indices 2*row and 2*row+1, so it needs
			// 2*OPTION_MAX entries.
			drawString2(g, font, OPTION_TEXT[menuCursor<<1],
			iuv_function[11][5]+10, iuv_function[11][6]+10, 0,
			0xc1f7ff, 0);

			drawString2(g, font, OPTION_TEXT[(menuCursor<<1)+1],
			iuv_function[11][5]+10, iuv_function[11][6]+15+fontofs_y, 0,
			0xc1f7ff, 0);

			drawflag = 0;
		}
	}

	public void optionReturnComProcess() {
		drawflag = 1;
		menuCursor = 0;
		clearimage(6,2); clearimage(16,2);
		// The flags must be updated before saveMenuItem() so that the saved values are the current
		// menu values.
		soundFlg      = menuItem[0];
		blightFlg	= menuItem[1];
		atariCutFlg	= menuItem[2];

		saveMenuItem();

		// This clears key 0x80000 so that the same press is not handled again on the next screen.
		keyReleased(0x80000);

		// From gameStatus 2, the screen goes back to step 15 and frees the option images. Every
		// other state goes to step 5.
		if (gameStatus == 2) {
			step[0] = 15;
			step[1] = 0;

			setSoftkeyLabel("機能", "ﾀｲﾄﾙ");
			clearimage(3,2); clearimage(12,2);
			clearimage(4,2); clearimage(13,2);
			clearimage(6,2); clearimage(16,2);
		}
		else {

			step[0] = 5;
			step[1] = 0;
		}
	}
}
