package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2 extends Object {

	/** メインゲーム画面スレッド */
	public DojaMainMode comVar;
	/** 画像リスト */
	public Bitmap[] images;

	/** ラインごとの各リールの停止ライン */
	public final int[][] stopLine;

	/** 描画オブジェクト設定 */
	public int[][][] OBJSET;

	/** 停止ラインごとの表示位置 */
	public final int[][] REEL_LINE_X;

	/** リールごとの絵柄番号から描画オブジェクトへの変換テーブル */
	public final int[][] NUM_OBJ;

	/** ステップアップ状態 */
	public int lot_step;
	/** アニメーション終了フラグ */
	public boolean[] m_animeFin;
	/** アニメーションのカウント */
	public int m_animeEndCount;
	/** 現在のアニメーションセット */
	public int m_nowAnimeSet;

	/**
	 * 画像を表示します。
	 * @param	g グラフィックオブジェクト
	 * @param	img 表示する画像番号
	 * @param	dx 表示x座標
	 * @param	dy 表示y座標
	 * @param	ix イメージ座標x
	 * @param	iy イメージ座標y
	 * @param	iw イメージサイズx
	 * @param	ih イメージサイズy
	 * @param	obj 描画オブジェクト番号
	 * @param	objset	描画オブジェクトセット番号
	 * @param	type 0の時のみAnimeSet18で絵柄を拡大
	 */
	public void drawImageScene(Canvas g,int img,int dx,int dy,int ix,int iy,int iw,int ih,int obj,int objset,int type) {
		int egara = comVar.stopPict[0];
		final int SENTER_OFFSET = 5;
		int scl = 100;
		//-------------------------------
		int scl_point = 0;
		//-------------------------------
		comVar.hdflg = checkHDFlg(img,0);

		//ねらい目
		if(comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17){
			egara = (egara - 1 + 9) % 9;
		}


		// objset 1-3 match reels 0-2 (see setReelPictLCR). Here only reels 0 and 2 draw non-target
		// symbols with drawRopImage.
		if((comVar.lot_SorW == 0 || comVar.lot_SorW == 2) &&
				(objset == 1 || objset == 3) && obj != egara && ((m_nowAnimeSet == 4 && m_animeEndCount >= 56) || m_nowAnimeSet == 9 || m_nowAnimeSet == 10)){
			//ガラガラ
			drawRopImage(g,images[img],dx,dy,ix,iy,iw,ih,128,128);

		//Uターン
		}else if(((m_nowAnimeSet == 2 && m_animeEndCount >= 16) || ((m_nowAnimeSet == 3 || m_nowAnimeSet == 4) && m_animeEndCount <= 16) ||
				(m_nowAnimeSet == 15 && (m_animeEndCount >= 45 && m_animeEndCount <= 60)) ||
			 	(m_nowAnimeSet == 20 && (m_animeEndCount >= 25 && m_animeEndCount <= 58))
			 )&&
				(objset == 1 || objset == 2 || objset == 3) ){

			drawRopImage(g,images[img],dx,dy,ix,iy,iw,ih,128,128);

		}else if((((m_nowAnimeSet == 9 || m_nowAnimeSet == 10) && comVar.lot_reach == 2) ||
				  (m_nowAnimeSet == 9 && m_animeEndCount < 35 && comVar.lot_reach == 3)) && objset == 2){

			//基準点から離れるほど縮小して表示(最小70%)
			//基準点を設定=========================================================================
			if(comVar.lot_line == 0 || comVar.lot_line == 15 ||
				comVar.lot_line == 17){
				scl_point = 76;
			}else if(comVar.lot_line == 1 || comVar.lot_line == 13 ||
					 comVar.lot_line == 14){
				scl_point = 121;
			}else if(comVar.lot_line == 2 || comVar.lot_line == 16 ||
					 comVar.lot_line == 18){
				scl_point = 164;
			}

			if (dx + iw/2 < scl_point - SENTER_OFFSET){
				// Past the centre band, the scale drops 2/3 percent per pixel. Example:
				// scl_point=121, iw=30, dx=80 gives centre 95 and 116-95=21 pixels off, so scl =
				// 100-14 = 86.
				scl = (100 - ((scl_point-SENTER_OFFSET)-(dx+iw/2)) * 2 / 3);
			}
			if (dx + iw/2 > scl_point + SENTER_OFFSET){
				// Example on the right side: scl_point=121, iw=30, dx=120 gives centre 135. Then
				// 135-121+5=19, so scl = 100-12 = 88.
				scl = (100 - ((dx + iw/2 - scl_point + SENTER_OFFSET)) * 2/3);
			}

			// Scaling never goes below 70% however far the image is from the base point.
			if(scl < 70){
				scl = 70;
			}

			// The size is in whole pixels, so a width of 30 at 86% draws 25 wide.
			drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw*scl/100,ih*scl/100);
			//------------------------------------------------------------------

		}else if((objset >= 27 && objset <= 31 || objset >= 39 && objset <= 47) && comVar.lot_line == 0){
			drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
		}else if(m_nowAnimeSet == 18 && (m_animeEndCount >= 0 && m_animeEndCount < 30)){
				// A symbol matches when obj equals atariPict, or when it is the object ten higher.
				if((obj ==  comVar.atariPict || obj - 10 == comVar.atariPict) && type == 0){	//当たり絵柄と一致したら
					// The size bonus is (count%10)*2, which gives 0,2,4,6,8,10. From count%10 = 6
					// it falls back to 8,6,4,2, so the symbol pulses once every 10 frames.
					scl_point = ((m_animeEndCount % 10) << 1);
					if(scl_point > 10){
						scl_point = (8 - ((m_animeEndCount % 10 - 6)  ) * 2);
					}
	
					// Each reel pulses only in its own 10-frame window: objset 1 in frames 0-9, 2
					// in 10-19, 3 in 20-29.
					if(objset == 1 && (m_animeEndCount >= 0 && m_animeEndCount < 10)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else if(objset == 2 && (m_animeEndCount >= 10 && m_animeEndCount < 20)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else if(objset == 3 && (m_animeEndCount >= 20 && m_animeEndCount < 30)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else{
						drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
					}
				}else{
					drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
				}
		}else{
			//元画像サイズで表示
			drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
		}
		//大きな画像フラグ解除
		comVar.hdflg = false;
	}

	/**
	 * 大きな画像か判断し、判断結果を返します。
	 * @param	img 画像フレーム
	 * @param	type 処理分岐用
	 * @return	判断結果
	 */
	public boolean checkHDFlg(int img,int type){
		boolean result = false;
		if(type == 0){
			// Type 0 matches image 6 and the ranges 7-15 and 35-70. Any type other than 0 or 1
			// returns false.
			result = (img ==  6 || (img >= 7 && img <= 15) || (img >= 35 && img <= 70));
		}else if(type == 1){
			result = (img ==  1 || img ==  109 || img ==  0 || img ==  110);
		}
		return result;
	}

	/**
	 * 拡大／縮小描画します。
	 * @param	g 描画グラフィックオブジェクト
	 * @param	img 描画イメージ
	 * @param	dx 描画始点座標X
	 * @param	dy 描画始点座標Y
	 * @param	ix イメージ始点座標X
	 * @param	iy イメージ始点座標Y
	 * @param	iw イメージの幅
	 * @param	ih イメージの高さ
	 * @param	sw 描画する幅
	 * @param	sh 描画する高さ
	 */
	public void drawScaledImage(Canvas g,Bitmap img,int dx,int dy,int ix,int iy,int iw,int ih,int sw,int sh){
		comVar.drawScaledImage(g,img,dx,dy,ix,iy,iw,ih,sw,sh);
	}

	/**
	 * 画像を破棄します。
	 * @param	image イメージオブジェクト
	 */
	public void disposeImage(Bitmap image){
		comVar.disposeImage(image);
	}

	/**
	 * キーの状態を登録します
	 * @param	_key キーコード
	 */
	public void keyPressed(int _key){
		// keycode is a bit mask: pressing sets only this key's bits.
		comVar.keycode = comVar.keycode | _key;
	}

	/**
	 * キーの状態を解除します
	 * @param	_key キーコード
	 */
	public void keyReleased(int _key){
		// Only this key's bits are cleared, so other held keys stay set.
		comVar.keycode = comVar.keycode & ~_key;
	}

	/**
	 * ソフトキーラベルの設定
	 * @param   n1  左ラベル
	 * @param   n2  右ラベル
	 */
	public void setSoftkeyLabel(String n1, String n2) {

		comVar.setSoftkeyLabel(n1,n2);

	}

	/** ソフトキーラベルの削除 */
	public void removeSoftKeyLabel(){
		comVar.removeSoftKeyLabel();
	}

	/**
	 * ウェイト
	 */
	public int loopWait() {

		return comVar.loopWait();

	}

	/**
	 * スレッド待機
	 * @param   time スレッド待機時間
	 */
	public void threadSleep( int time ) {

		comVar.threadSleep(time);

	}

	/**
	 * 画面再描画 
	 */
	public void requestDraw(){
		comVar.drawflag = 1;
		// The round screen takes precedence over gameMode. A gameMode outside 1-3 draws nothing.
		if( comVar.roundFlg ) {
			comVar.dojaRound.draw( comVar.gCanvas );
		} else {
			if( comVar.gameMode == 1 ) {
				comVar.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 2 ) {
				this.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 3 ) {
				comVar.dojaSubMode1.draw( comVar.gCanvas );
			}
		}
	}

	/**
	 * リール回転管理・アニメーション後の画像処理
	 */
	public void controlReel(){
		//左リール上昇
		if(m_animeFin[7]){
			if(m_nowAnimeSet == 2 || m_nowAnimeSet == 3 || m_nowAnimeSet == 4 ||
			   m_nowAnimeSet == 15|| m_nowAnimeSet == 20){
				changeReelPict( 0 );
				setReelPictLCR( 0 );
			}
		}
		//中リール下降
		if(m_animeFin[8]){
			// The middle reel updates for every set except 0 and 23-25.
			if(m_nowAnimeSet != 0 && !(m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25)){
				changeReelPict( 1 );
				setReelPictLCR( 1 );
			}
		}
		//右リール
		if(m_animeFin[9]){
		
			if(m_nowAnimeSet == 2 || m_nowAnimeSet == 3 || m_nowAnimeSet == 4 ||
			   m_nowAnimeSet == 15|| m_nowAnimeSet == 19|| m_nowAnimeSet == 20){
				changeReelPict( 2 );
				setReelPictLCR( 2 );
			}
		}
	}

	/**
	 * リール回転管理・画像番号変更
	 * 引数  ：reel	-> 変更するリール
	 * 返値  ：なし
	 */
	public void changeReelPict( int reel ) {
		int m = 9;
		// Only slots 6, 4, 2 and 0 are stepped; the odd slots are skipped. The left reel counts
		// down and the others count up.
		for( int k = 6; k >= 0; k-- ) {
			if( k != 1 && k != 3 && k != 5 ) {
				//リール回転処理
				if( reel == 0 ){ //左リールは上昇
					comVar.reelPict[reel][k]--;
				} else { //中・右リール
					comVar.reelPict[reel][k]++;
				}
				//図柄補正
				if( reel == 1 ) { //中リールは図柄数１０
					m = 10;
				}
				// Adding m before % wraps 0-1 to 8 on a 9-symbol reel, or to 9 on the 10-symbol
				// middle reel.
				comVar.reelPict[reel][k] = (comVar.reelPict[reel][k] + m) % m;
			}
		}
	}

	/**
	 * リール回転管理・画像番号を元に絵柄を設定
	 * 引数  ：reel	-> 変更するリール
	 * 返値  ：なし
	 */
	public void setReelPictLCR( int reel ) {
		int objsetReel = reel + 1;
		// OBJSET set reel+1 holds the reel's objects, so reelPict[reel] needs at least that many
		// entries.
		int pictNum = OBJSET[ objsetReel ].length;
		for( int i = 0,k = pictNum - 1; i < pictNum; i++, k-- ) {
			int pict = comVar.reelPict[ reel ][ k ];
			OBJSET[ objsetReel ][ k ][ 0 ] = NUM_OBJ[ reel ][ pict ]; 
			// The x position comes from the reel's current stop line, so stopLineMain must be set
			// before this call.
			OBJSET[ objsetReel ][ k ][ 1 ] = REEL_LINE_X[ (comVar.stopLineMain[ reel ]) ][ k ];
		}
	}

	/**
	 * リーチライン停止状況セット・画像変更
	 * 引数  ：r	-> 変更するリール
	 *        add	-> スクロールする図柄分
	 * 返値  ：なし
	 */
	public void setLinePict( int r, int add ) {
		int m = 9;
		if( r == 1 ) {
			m = 10;
		}

		for( int i = 6; i >= 0; i-- ) {
			if( i != 1 && i != 3 && i != 5 ) {
				int p = this.getStopPict( r, add );
				if( i == 0 ) {
					comVar.reelPict[ r ][ i ] = p;
				}
				if( r == 0 ) { //左リール
					// Slot i is i/2 symbols from the stop symbol. The left reel counts down and
					// the others count up: slots 0,2,4,6 hold p, p±1, p±2, p±3.
					comVar.reelPict[ r ][ i] = p - ( i / 2 );
				} else { //中・右リール
					comVar.reelPict[ r ][ i ] = p + ( i / 2 );
				}
				// Example: left reel with p=1 at slot 6 gives 1-3 = -2, which wraps to 7.
				comVar.reelPict[ r ][ i ] = (comVar.reelPict[ r ][ i ] + m) % m;
			}
		}
		//リール設定
		this.setReelPictLCR( r );
	}

	/**
	 * リール回転管理・停止図柄リール絵柄設定
	 * 引数  ：now	-> 現在のアニメーションID
	 * 返値  ：なし
	 */
	public void setStopPict( int now ) {
		switch( now ) {
			case 3: {
				if( comVar.tokakuAnimeFlg == true ) { //特賞
					comVar.lot_line = 1;
					comVar.stopPict[0] = 8;
					comVar.stopPict[1] = 8;
					comVar.stopPict[2] = 7;
					comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

					this.setLinePict( 0, 0 );
					this.setLinePict( 1, 0 );
					this.setLinePict( 2, 0 );						
				} else {
					comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

					this.setLinePict( 0, -4 );
					this.setLinePict( 1, -4 );
					this.setLinePict( 2, -1 );
				}
				break;
			}
			case 4: {
				comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

				if( comVar.lot_reach >= 1 && comVar.lot_reach <= 7 ) {
					comVar.stopLineMain[1] = 1;
				}
	
				this.setLinePict( 0, -4 );
				this.setLinePict( 1, -5 - comVar.stopPict[1] );
				this.setLinePict( 2, -1 );
				break;
			}
			case 5: {
				if( comVar.lot_atari == true && comVar.lot_saisido == 4 ){
					if( comVar.n_saisidoZurasi == 0 ) {
						comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
						comVar.stopPict[1] = comVar.n_saisidoHosei;
						if( comVar.lot_line == 0 || comVar.lot_line == 2 ) {
							if( comVar.lot_line==0 ) { 
								this.setLinePict( 1, -1 );
							}
							if( comVar.lot_line==2 ) {
								this.setLinePict( 1, -2 );
							}
						}
					} else {
						if( comVar.lot_line == 0 || comVar.lot_line == 1 ) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei+1+10)%10;
							this.setLinePict( 1, -2 );
						}
						if( comVar.lot_line == 2 ) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei-1+10)%10;
							this.setLinePict( 1, -1 );
						}
						if( comVar.lot_line==3 || comVar.lot_line==4) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei-1+10)%10; 
							this.setLinePict( 1, 0 );
						}
					}
				} else {
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					if( comVar.lot_line == 13 || comVar.lot_line == 15 ||
						comVar.lot_line == 16 || comVar.lot_line == 12) {
						this.setLinePict( 1, -2 );
					} else {
						this.setLinePict( 1, -1 );
					}
				}
				break;
			}
			case 7: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				if( comVar.lot_line == 0 ) {
					this.setLinePict( 1, -1 );
				}
				if( comVar.lot_line == 1 ) {
					this.setLinePict( 1, -2 );
				}
				if( comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
					this.setLinePict( 1, 0 );
				}
				break;
			}
			case 11: {
				if( comVar.lot_atari == true ) { //あたり
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					this.setLinePict( 1, 0 );
				}
				break;
			}
			case 12: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				this.setLinePict( 1, -1 );
				break;
			}
			case 13:
			case 14: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				this.setLinePict( 1, 0 );
				break;
			}
			case 15:
			case 23:
			// Cases 15 and 23 share this code. Set 23 also requires lot_saichuFlg != 1.
			if( (now == 23 && comVar.lot_reach == 8 && comVar.lot_saichuFlg!=1) || (now == 15 && comVar.lot_reach == 8) ) {
				//テンパイ外し
				if(comVar.lot_line == 22){ //ﾄﾘﾌﾟﾙ->ﾀﾞﾌﾞﾙ
					// The stops are moved off the hit symbol. Example: atariPict=8 gives left 0,
					// middle 7, right 7.
					comVar.stopPict[0] = ( comVar.atariPict + 1 ) % 9;
					comVar.stopPict[1] = ( comVar.atariPict - 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.atariPict - 1 + 9 ) % 9;
					comVar.lot_line = 2;

					if(comVar.atariPict%2 != 0){
						comVar.lot_line = 1;
					}
				} else if( comVar.lot_line == 21 ) { //ﾀﾞﾌﾞﾙ
					if(( comVar.atariPict%2 ) == 0) {
						comVar.stopPict[0] = comVar.atariPict;
						comVar.stopPict[1] = comVar.atariPict;
						comVar.stopPict[2] = comVar.atariPict; 
						comVar.lot_line = 0;
					} else { //ナナメ
						comVar.stopPict[0] = ( comVar.atariPict + 1 ) % 9;
						comVar.stopPict[1] = ( comVar.atariPict - 1 +10 ) % 10;
						comVar.stopPict[2] = ( comVar.atariPict - 1 + 9 ) % 9;
						comVar.lot_line = 1;
					}
				} else if( comVar.lot_line == 23 || comVar.lot_line == 24){
					comVar.stopPict[0] = ( comVar.stopPict[0] - 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] + 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] + 1 + 9 ) % 9;
					comVar.lot_line = 3;
				} else if( comVar.lot_line == 25 || comVar.lot_line == 26){
					comVar.stopPict[0] = ( comVar.stopPict[0] - 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] + 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] + 1 + 9 ) % 9;
					comVar.lot_line = 4;
				}
				// lot_line has just changed, so the stop lines are reloaded before the reels are
				// redrawn.
				comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

				this.setLinePict( 0, 0 );
				this.setLinePict( 1, 0 );
				this.setLinePict( 2, 0 );
			}

			break;
			case 18: {
				if( comVar.lot_line == 21 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 22 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				} else
				if( comVar.lot_line == 23 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				} else
				if( comVar.lot_line == 24 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 25 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 26 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				}
				this.setLinePict( 0, 0 );
				this.setLinePict( 1, 0 );
				this.setLinePict( 2, 0 );
				break;
			}
			case 20: {
				if( comVar.lot_reach == 9 ) {
					comVar.stopLineMain[0] = comVar.stopLineMain[0] ^ 1;
					// After the left reel's stop line flips to 0, the reel also advances one step.
					if( comVar.stopLineMain[ 0 ] == 0 ) {
						this.changeReelPict( 0 );
					}
					this.setReelPictLCR( 0 );
				} else {
					comVar.stopLineMain[1] = 0;
					this.setLinePict( 1, -5 - comVar.stopPict[1] );
				}
			}
		}
	}

	/**
	 * リール回転管理・停止させる絵柄の絵柄番号を取得
	 * 引数  ：reel	-> 変更するリール
	 *        add	-> スクロールする図柄分
	 * 返値  ：絵柄番号
	 */
	public int getStopPict( int reel, int add ) {
		int ret = comVar.stopPict[ reel ];
		int m =9;
		if( reel == 1 ) { //中リールの時
			m = 10; 
		}
		// Adding m before % keeps the result in 0..m-1 only while ret + add >= -m. A larger
		// negative add would give a negative symbol number.
		ret = ( ret + add + m ) % m;
		return ret;
	}

	/**
	 * 抽選
	 */
	public void getLot(){
		//抽選結果リセット
		comVar.lot_atari = false;		//あたり
		// All results are reset before each draw, so nothing carries over from the previous spin.
		comVar.lot_reach = 0;			//リーチ状況
		comVar.lot_kakuhenFlg = false;		//確変フラグ
		comVar.lot_saichuFlg = 0;		//再チャレンジフラグ
		comVar.lot_tokkaku = false;		//特賞フラグ
		comVar.lot_sound = 0;			//SE種類
		comVar.lot_round = 0;			//ラウンド数
		comVar.lot_tokkakuSaichuFlg = false;	//特賞時,再チャレンジフラグ
		comVar.tokakuAnimeFlg = false;
		//抽選
		int _rnd = Math.abs(comVar.random.nextInt()) % 631;
		//回転数から確率抽選値の補正
		if( comVar.n_kaiten > 600 ){ 
			// Past 600 spins, halving doubles the hit odds. Example: threshold 2 then accepts
			// draws 0-3, which is 4/631.
			_rnd = _rnd >> 1;
		}

		if( comVar.kakuJitan == 1 ){ //確変時
			if( comVar.gameStatus == 1 ){
				// With kakuJitan 1 and gameStatus 1, tranimgMode_rnd is used only above 20, so the
				// odds never fall under 20/631.
				if(comVar.tranimgMode_rnd > 20) {
					if( _rnd < comVar.tranimgMode_rnd ){
						comVar.lot_atari = true;
					}
				}else if( _rnd < 20 ){
					comVar.lot_atari = true;
				}
			} else {
				if( _rnd < 20 ){	//20/631
					comVar.lot_atari = true;
				}
			}
		} else {
			if( comVar.gameStatus == 1 ){
				if( _rnd < comVar.tranimgMode_rnd ){
					comVar.lot_atari = true;
				}
			} else {
				if( _rnd < 2 ){	//2/631
					comVar.lot_atari = true;
				}
			}
		}

		//他抽選
		comVar.lot_SorW = getLotSorW();		//ビッグorスモールか抽選
		comVar.lot_line = getLotLine();		//ラインを抽選
		comVar.stopPict = getLotPict();		//停止絵柄抽選
		comVar.lot_saisido = getLotSaisido();	//最終状態の指定
		lot_step = getLotStep();		//ステップアップ状態の抽選
		// The step adjustments must run after the other draws, because they read lot_kakuhenFlg
		// and lot_saichuFlg.
		if( comVar.kakuJitan == 1 &&  (lot_step == 3 || lot_step == 5)){
			lot_step = 8; //確変時
		}
		if( comVar.kakuJitan == 1 && (!comVar.lot_kakuhenFlg ||
		    comVar.lot_saichuFlg == 2) && comVar.lot_atari && 
			(lot_step == 7 || lot_step == 8) ) {
			lot_step = 1;
		}
		getLotSigusa();	//しぐさ
		if( comVar.lot_tokkaku == false && comVar.lot_atari == true && comVar.lot_kakuhenFlg == true &&	comVar.kakuJitan == 0 && comVar.lot_sound == 0 && comVar.lot_saichuFlg != 2 ) {
			// A further 1/128 draw sets sound 4, but never for reach 3, 5, 7 or 8.
			if( ( Math.abs(comVar.random.nextInt()) % 128 ) == 1 ) {
				if( comVar.lot_reach != 3 && comVar.lot_reach != 5 && comVar.lot_reach != 7 && comVar.lot_reach != 8 ) {
					comVar.lot_sound = 4;
				}
			}
		}

		// This flag is read by setStopPict case 3, so it must be set before that call.
		if( comVar.lot_tokkaku == true ||
			comVar.lot_tokkakuSaichuFlg == true ) {
			comVar.tokakuAnimeFlg = true;
		}
	}
}
