package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

/**
 * Holds the state of the main mode and draws its save, quit and demo-select screens. step[0]
 * selects the screen and step[1] the phase within it; drawflag must be set to 1 for the next draw
 * call to repaint.
 */
public final class DojaMainMode 
{

	public Canvas gCanvas;

	public int	gameMode;

	public int gameStatus;
	public boolean roundFlg;


	public int		n_motitama;
	public int		n_motitama_bak;

	public int		key; 
	public int		keyonce;

	public byte	drawflag; 

	public byte soundFlg; 
	public byte blightFlg;
	public byte atariCutFlg;	
	public byte[] menuItem;
	public int lot_reach;	
	
	public Independent independent;
	public MainView mainview;

	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;

	public byte[] step;
	
	public int		loadGaugeNum;
		
	public int demoSelectCursor;

	public Bitmap[] images;
	public int[][] imageID;
	public Bitmap[] imageSys;
	public Bitmap[] imageArchives;

	/**
	 * Rows are laid out as: column 0 indexes the bitmap array, columns 5 and 6 give the screen
	 * position, and the touch checks use columns 3 and 4 as width and height.
	 */
	public final int[][] iuv_function;

	public int		font;

	public int		fontofs_y;

	public final int[][] DEMO_SELECT_XY;
	
	public int[][] shopIuv;
		
	public int n_point;
	public int addPoint;
		
	public int saveCursor;
			
	/**
	 * The byte order sound, blight, atariCut must match the order quit() and quitToTitle() read
	 * back. Each call replaces menuItem with a new array.
	 */
	public void saveMenuItem() {
		menuItem = new byte[3];
		menuItem[0] = soundFlg;
		menuItem[1] = blightFlg;
		menuItem[2] = atariCutFlg;
		writeByteArray(2, menuItem, 0);
		return;
	}
		
	/**
	 * Repaints only while drawflag is non-zero and clears it at the end. step[1] selects the text:
	 * 0 calculating, 1 exchange prompt, 2 negative balance, 3/5/6 balance only, 4 exchange done.
	 */
	public void drawSave(Canvas g){
		if(drawflag!=0){
			drawBG(g);

			drawImageNewMenu(g,imageSys[iuv_function[0][0]],iuv_function[0][5],iuv_function[0][6],iuv_function[0][1],iuv_function[0][2],iuv_function[0][3],iuv_function[0][4]);

			drawImageNewMenu(g,imageSys[iuv_function[10][0]],iuv_function[4][5],iuv_function[1][6],iuv_function[10][1],iuv_function[10][2],iuv_function[10][3],iuv_function[10][4]);
		
			drawDecorateBoard( g,
					   iuv_function[11][5],
					   45,
					   iuv_function[11][3],
					   180,
					   0xFDFD40,
					   0xC46017,
					   0x09021A);
			drawString2(g, font, "所持ポイント",
				iuv_function[11][5] + 10,
				55, 0, 0xFFFFFF, 0x000000);
			// The value sits two fontofs_y left of the board's right edge and its unit one
			// fontofs_y left. E.g. board x 20, width 200, fontofs_y 12 puts the value at 196 and
			// the unit at 208.
			drawValue(g, font, n_point, 
						iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
						69, 2, 0xFFFFFF, 0x000000);
			drawString2(g, font, "Ｐ", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10  - fontofs_y),
								69, 2, 0xFFFFFF, 0x000000);

			if(step[1] == 0){
				drawString2(g, font, "現在の獲得差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawString2(g, font, "計算中", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10  - fontofs_y),
							97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "準備中", iuv_function[11][5] + 10,
							111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "しばらくお待ちください...", iuv_function[11][5] + 10,
							125, 0, 0xC1F7FF, 0x000000);
			}
			if(step[1] == 1){

				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10,
								83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
								97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "差玉をポイントに交換しますか？", iuv_function[11][5] + 10,
								125, 0, 0xC1F7FF, 0x000000);
				
				// Cursor 0 draws rows 58 and 61, otherwise 60 and 59, so each button has a
				// highlighted and a plain image.
				if(saveCursor == 0){
					drawImageSame(g, imageArchives[shopIuv[58][0]],
								     shopIuv[58][5],
								     shopIuv[58][6],
								     shopIuv[58][1],
								     shopIuv[58][2],
								     shopIuv[58][3],
								     shopIuv[58][4]
								     );
					drawImageSame(g, imageArchives[shopIuv[61][0]],
								     shopIuv[61][5],
								     shopIuv[61][6],
								     shopIuv[61][1],
								     shopIuv[61][2],
								     shopIuv[61][3],
								     shopIuv[61][4]);
					
				}else{
					drawImageSame(g, imageArchives[shopIuv[60][0]],
								     shopIuv[60][5],
								     shopIuv[60][6],
								     shopIuv[60][1],
								     shopIuv[60][2],
								     shopIuv[60][3],
								     shopIuv[60][4]);
					drawImageSame(g, imageArchives[shopIuv[59][0]],
								     shopIuv[59][5],
								     shopIuv[59][6],
								     shopIuv[59][1],
								     shopIuv[59][2],
								     shopIuv[59][3],
								     shopIuv[59][4]
								     );
				}
			}else if(step[1] == 2){
				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
					97, 2, 0xFFFFFF, 0x000000);
				
				drawString2(g, font, "現在の差玉がマイナスの為", iuv_function[11][5] + 10, 111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "ポイントに交換できません", iuv_function[11][5] + 10, 125, 0, 0xC1F7FF, 0x000000);
			}

			if(step[1] == 3 ||
			   step[1] == 5 ||
			   step[1] == 6
			  ){
				drawString2(g, font, "現在の差玉", iuv_function[11][5] + 10, 83, 0, 0xFFFFFF, 0x000000);
				drawValue(g, font, addPoint,
					iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 - (fontofs_y << 1)),
					97, 2, 0xFFFFFF, 0x000000);
				drawString2(g, font, "発", iuv_function[11][5] + 10 + (iuv_function[11][3] - 10 -  fontofs_y),
					97, 2, 0xFFFFFF, 0x000000);
			}else if(step[1] == 4){
				drawString2(g, font, "正常にポイントに交換されました", iuv_function[11][5] + 10, 111, 0, 0xC1F7FF, 0x000000);
				drawString2(g, font, "ポイント交換所に移動しますか？", iuv_function[11][5] + 10, 125, 0, 0xC1F7FF, 0x000000);

				if(saveCursor == 0){
					drawImageSame(g, imageArchives[shopIuv[58][0]],
								     shopIuv[58][5],
								     shopIuv[58][6],
								     shopIuv[58][1],
								     shopIuv[58][2],
								     shopIuv[58][3],
								     shopIuv[58][4]
								     );
					drawImageSame(g, imageArchives[shopIuv[61][0]],
								     shopIuv[61][5],
								     shopIuv[61][6],
								     shopIuv[61][1],
								     shopIuv[61][2],
								     shopIuv[61][3],
								     shopIuv[61][4]);
					
				}else{
					drawImageSame(g, imageArchives[shopIuv[60][0]],
								     shopIuv[60][5],
								     shopIuv[60][6],
								     shopIuv[60][1],
								     shopIuv[60][2],
								     shopIuv[60][3],
								     shopIuv[60][4]);
					drawImageSame(g, imageArchives[shopIuv[59][0]],
								     shopIuv[59][5],
								     shopIuv[59][6],
								     shopIuv[59][1],
								     shopIuv[59][2],
								     shopIuv[59][3],
								     shopIuv[59][4]
								     );
				}

			}

			// The reset notice shows in every phase except 2 and 4.
			if(step[1] == 0 ||
			   step[1] == 1 ||
			   step[1] == 3 ||
			   step[1] == 5 ||
			   step[1] == 6
			  ){
				drawString2(g, font, "ポイント交換後、", iuv_function[11][5] + 10, 181, 0, 0xF0F000, 0x000000);
				drawString2(g, font, "獲得差玉は初期化されます。", iuv_function[11][5] + 10, 195, 0, 0xF0F000, 0x000000);
			}
			
			drawflag = 0;
		}
	}
	
	public boolean saveTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * mainview.smod;
		// The 120 offset is added before scaling, so a design y of 10 with smod 2 tests from 260.
		// All edges count as inside.
		float y = (_y + 120) * mainview.smod;
		float w = _w * mainview.smod;
		float h = _h * mainview.smod;
		if ((mainview.touchMoveX >= x) && (mainview.touchMoveX <= x + w)
				&& (mainview.touchMoveY >= y) && (mainview.touchMoveY <= y + h)) {
			return true;
		} else {
			return false;
		}
	}
	public void saveTouchProcess(){
		boolean bf = false;
		int cursor = 0;
		// Touch only acts while no key is held, and only in phases 1 and 4, the two that show
		// buttons. Row 58 maps to cursor 0 and row 59 to cursor 1.
		if (key == 0){	
			if ((step[1] == 1)||(step[1] == 4)){
				for (int i = 0; i < 2; i++) {
					if (saveTouchAreaCheck(shopIuv[i + 58][5],
							shopIuv[i + 58][6],
							shopIuv[i + 58][3],
							shopIuv[i + 58][4])) {
						bf = true;
						cursor = i;
						break;
					}
				}
				if (bf == true) {
					saveCursor = cursor;	
					
					// A touch inside a button moves the cursor, but only lifting or cancelling the
					// touch commits the choice.
					switch (mainview.touchStatus) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						saveSelectKeyCommonProcess();
						break;
					default:
						break;
					}
				}
			}
		}
	}
	
	public void saveReturnComProcess() {
		// Images are cleared before leaving so the return to mode 5 does not keep them loaded.
		clearimage(18, 4);

		step[0] = 5;
		step[1] = 0;
	}
	public void saveSelectKeyCommonProcess() {
		if(step[1] == 1){
			if(saveCursor == 0){
				// Cursor 0 moves on to phase 3, and the softkeys are blanked meanwhile. Cursor 1
				// abandons the exchange and returns to mode 5.
				step[1] = 3;
				setSoftkeyLabel(null,null);
			}else{
				step[0] = 5;
				step[1] = 0;
			}
		}else if(step[1] == 4){
			if(saveCursor == 0){
				Trace.d("shop_goooooo");
				shopInit();
				setSoftkeyLabel(null,null);
				Trace.d("shop_goooooo_end");
			}else{
				saveReturnComProcess();
			}
		}
	}

	/**
	 * Phase 0 opens the dialog once and moves to phase 1. Phase 1 polls dialogSelect on every call
	 * until a button is chosen.
	 */
	public void quit(){
		if(step[1] == 0){
			removeSoftKeyLabel();
			step[1]++;
			drawflag=1;

			String title = "確認";
			String mes =  "終了しますか？";
			String label_l = "タイトルへ戻る。";
			String label_r = "継続する。";
			independent.createDialog(title,mes,label_l,label_r);

		}else if(step[1] == 1 ){
			keysub();
			// 1: left button (back to title), 2: right button (continue)
			if ( independent.dialogSelect == 1 ) {
				// dialogSelect is reset so the same choice is not handled twice.
				independent.dialogSelect = 0;
				setSoftkeyLabel( null , null );
				// The flags are taken back from the snapshot in menuItem and written out, so
				// menuItem must already hold three bytes.
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				step[0] = 10;
				step[1] = 0;
				drawflag=1;
				if(gameStatus==0){
					n_motitama_bak = n_motitama;
				}
				loadGaugeNum = 0;
				return;
			}else if( independent.dialogSelect == 2 ){
				independent.dialogSelect = 0;
				setSoftkeyLabel("戻る",null);

				step[0] = 5;
				step[1] = 0;
				drawflag=1;
				return;
			}
		}
		// Reached only while no dialog choice has been made, since both choices return early.
		requestDraw();
	}
	
	public void drawQuit(Canvas g){
		if(drawflag!=0){
			drawBG(g);
			drawImageNewMenu(g,imageSys[iuv_function[0][0]],iuv_function[0][5],iuv_function[0][6],iuv_function[0][1],iuv_function[0][2],iuv_function[0][3],iuv_function[0][4]);
			drawImageNewMenu(g,imageSys[iuv_function[5][0]],iuv_function[5][5],iuv_function[1][6],iuv_function[5][1],iuv_function[5][2],iuv_function[5][3],iuv_function[5][4]);
			drawflag=0;
		}
	}

	/**
	 * When gameStatus is 0, this reloads the title images and draws the title at once, leaving
	 * step[1] at 99 instead of 0.
	 */
	public void quitToTitle() {
		setSoftkeyLabel(null,null);
		soundFlg = menuItem[0];
		blightFlg = menuItem[1];
		atariCutFlg = menuItem[2];
		saveMenuItem();

		step[0] = 10;
		step[1] = 0;
		drawflag=1;
		if(gameStatus==0){
			n_motitama_bak = n_motitama;

			imageSys[10] = loadImageNullCheck(10, 10, null, 2);

			imageSys[7] = loadImageNullCheck(7, 7, null, 2);
			
			imageSys[17] = loadImageNullCheck(17, 17, null, 2);
			
			imageSys[18] = loadImageNullCheck(18, 18, null, 2);

			step[1] = 99;
			drawGameTitle(gCanvas);
		}

		loadGaugeNum = 0;
		gameMode = 1;
		roundFlg = false;
	}

	// Layout: row count (2 bytes), value width flag (0: 1 byte, else 4 bytes), row lengths, values
	public int[][] commonloadint(int resno) {
		int[][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		// The count is big-endian and unsigned, so 0x01 0x02 gives 258 rows.
		int num = ((data[pos] & 0xFF) << 8) + (data[pos+1] & 0xFF);
		back = new int[num][];
		pos += 2;

		int type = data[pos] & 0xFF; pos += 1;
		for (int i = 0; i < num; i++) {
			int num2 = data[pos] & 0xFF; pos += 1;
			back[i] = new int[num2];
		}
		if (type == 0) {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++){
					back[i][j] = data[pos] & 0xFF; pos += 1;
				}
			}
		}
		else {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++){
					// The value is big-endian, and a set top bit yields a negative int.
					back[i][j] = ((data[pos] & 0xFF) << 24) + ((data[pos + 1] & 0xFF) << 16) + ((data[pos + 2] & 0xFF) << 8) + (data[pos + 3] & 0xFF);
					pos += 4;
				}
			}
		}
		return back;
	}
	public byte[][] commonloadbyte(int resno) {
		byte[][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		// Unlike commonloadint, the count and row lengths are read as signed bytes, so each row
		// length must stay within 0..127. pos skips the count and one more header byte.
		int num = (data[pos + 0] << 8) + data[pos + 1];
		back = new byte[num][];
		pos += 3;

		for (int i = 0; i < num; i++) {
			int num2 = data[pos + 0];
			back[i] = new byte[num2];
			pos++;
		}
		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				back[i][j] = data[pos];
				pos++;
			}
		}
		return back;
	}
	public int[][][] commonloadint2(int resno) {
		int[][][] back;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos+1] & 0xFF);
		back = new int[num][][];
		pos += 2;
		for (int i = 0; i < num; i++) {
			int num2 = data[pos] & 0xFF; pos += 1;
			back[i] = new int[num2][];
			for (int j = 0; j < back[i].length; j++) {
				num2 = data[pos] & 0xFF; pos += 1;
				back[i][j] = new int[num2];
			}
		}
		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				for (int k = 0; k < back[i][j].length; k++) {
					// The value is a big-endian 16-bit value with the high byte signed, giving
					// -32768..32767. E.g. 0xFF 0xFE gives -2.
					back[i][j][k] = (data[pos]<<8)+(data[pos+1] & 0xFF); pos += 2;
				}
			}
		}
		return back;
	}

	public void loadImageScene(int scene)
	{
		// Only images that are still null are loaded. Any exception ends the loop silently,
		// leaving the rest of the scene null.
		try {
			for (int i = 0; i < imageID[scene].length; i++) {
				if (images[imageID[scene][i]] == null) images[imageID[scene][i]] = loadImage(imageID[scene][i],null,0);
			}
		} catch (Exception e) {
		}
	}

	public void clearImageScene(int scene)
	{
		for ( int i = 0; i < imageID[ scene ].length; i++ ){
			clearimage( imageID[ scene ][ i ] );
		}
	}
	
	public void clearimageReach()
	{
		// lot_reach values outside 2..7 clear nothing.
		if (lot_reach == 2) clearimage(20);		
		if (lot_reach == 3) clearImageScene(4);
		if (lot_reach == 4) clearimage(23);
		if (lot_reach == 5) clearImageScene(5);
		if (lot_reach == 6) {
			clearImageScene(6);
			clearimage(31);
			clearimage(30);
		}
		if (lot_reach == 7) clearImageScene(7);
	}

	public void demoModeSelectInit(){
			setSoftkeyLabel("戻る",null);

			imageSys[8] = loadImageNullCheck(8, 8, null, 2);

			demoSelectCursor = 0;
			drawflag=1;
			step[0] = 31;
			step[1] = 0;
	}

	public void demoModeSelect(){
		keysub();
		if(step[1] == 0){

			// Either of these bits leaves the selection for mode 10.
			if((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0)
			{
				keyReleased(0x80000);
				setSoftkeyLabel(null,"終了");

				clearimage(8, 2);

				step[0] = 10;
				step[1] = 0;
				return;
			}

			if( ( keyonce & 0x1000) != 0 )
			{
				demoSelectCursor--;
			}

			if(( keyonce & 0x2000) != 0 )
			{
				demoSelectCursor++;
			}
			
			// This wraps the cursor into 0..2, so -1 becomes 2 and 3 becomes 0.
			demoSelectCursor = (demoSelectCursor + 3) % 3;
			
			if( (keyonce & 0x10000) != 0)
			{
			
				selectSelectKeyCommonProcess();	
			}
			drawflag=1;
		}	
		requestDraw();
	}

	public void drawDemoModeSelect(Canvas g){
		if(drawflag!=0){
			drawBG(g);
			drawImageSame(g, imageSys[iuv_function[48][0]],
					    iuv_function[48][5],
					    iuv_function[48][6],
					    iuv_function[48][1],
					    iuv_function[48][2],
					    iuv_function[48][3],
					    iuv_function[48][4]);

			// The selected entry uses rows 49 and 51+i and the others 50 and 54+i, so rows 48 to
			// 56 must exist.
			for (int i = 0;i<3;i++){
				if (demoSelectCursor == i){
					drawImageSame(g, imageSys[iuv_function[49][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[49][1],
								    iuv_function[49][2],
								    iuv_function[49][3],
								    iuv_function[49][4]);
					drawImageSame(g, imageSys[iuv_function[51+i][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[51+i][1],
								    iuv_function[51+i][2],
								    iuv_function[51+i][3],
								    iuv_function[51+i][4]);
				}else{
					drawImageSame(g, imageSys[iuv_function[50][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[50][1],
								    iuv_function[50][2],
								    iuv_function[50][3],
								    iuv_function[50][4]);
					drawImageSame(g, imageSys[iuv_function[54+i][0]],
								    DEMO_SELECT_XY[i][0],
								    DEMO_SELECT_XY[i][1],
								    iuv_function[54+i][1],
								    iuv_function[54+i][2],
								    iuv_function[54+i][3],
								    iuv_function[54+i][4]);
				}
			}
			drawflag=0;
		}
	}
	public void selectTouchProcess(){
		boolean bf = false;
		int cursor = 0;
		if (key == 0){	
					for (int i = 0; i < 3; i++) {
						// All three hit boxes take their size from row 51.
						if (selectTouchAreaCheck(DEMO_SELECT_XY[i][0],
								DEMO_SELECT_XY[i][1],
								iuv_function[51][3],
								iuv_function[51][4])) {
							bf = true;
							cursor = i;
							break;
						}
					}
					if (bf == true) {
						demoSelectCursor = cursor;	
						
						switch (mainview.touchStatus) {
						case MotionEvent.ACTION_DOWN:
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							selectSelectKeyCommonProcess();
							break;
						default:
							break;
						}
					}
			}
	}
	public void selectSelectKeyCommonProcess(){
		// Cursor 0 starts this class's demo, 1 starts DojaSubMode2 and 2 starts DojaSubMode1.
		// gameStatus becomes 2 whatever the cursor.
		if (demoSelectCursor == 0){
			demoInit();
		}
		if (demoSelectCursor == 1){
			dojaSubMode2.changeGameModeInit(1);
			dojaSubMode2.demoInit();
		}
		if (demoSelectCursor == 2){
			dojaSubMode1.changeGameModeInit(1);
			dojaSubMode1.demoInit();
		}
		gameStatus = 2;
				
		drawflag=1;				
		return;		
	}
	public boolean selectTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * mainview.smod;
		float y = (_y + 120) * mainview.smod;
		float w = _w * mainview.smod;
		float h = _h * mainview.smod;
		if ((mainview.touchMoveX >= x) && (mainview.touchMoveX <= x + w)
				&& (mainview.touchMoveY >= y) && (mainview.touchMoveY <= y + h)) {
			return true;
		} else {
			return false;
		}
	}

	
}
