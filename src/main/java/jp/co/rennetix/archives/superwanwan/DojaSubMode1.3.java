/*
 * Bridges game code to the shared DojaMainMode held in comVar. Drawing, sound, key, softkey and
 * wait calls are forwarded to it, so comVar must be set before any call. It also drives the reel
 * display: reelPict holds a symbol number per reel position, controlReel and setLinePict update
 * it, and setReelPictLCR copies the result into OBJSET as pairs of object number and X position.
 * drawImageScene reads m_nowAnimeSet and m_animeEndCount to choose whether each part is drawn
 * plainly, blended or scaled.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode1
{
    public DojaMainMode comVar;

    public void drawImage( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h )
    {
        // The same w and h go into both size slots, so both rectangles share one size.
        comVar.drawImageEx( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);
    }

    /**
     * With flg set, drawImageExTwice is used instead; the arguments are otherwise the same as the
     * plain overload.
     */
    public void drawImage( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h,boolean flg )
    {
    	if(flg){
            comVar.drawImageExTwice( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);    		
    	}else{
            comVar.drawImageEx( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);    		
    	}
    }
    public void setColor( Canvas g , int c){
    	comVar.setColor( g, c );
    }
    public void drawRect( Canvas g , int x,int y,int wd,int hi){
    	comVar.drawRect( g, x, y, wd, hi );
    }
    public void fillRect( Canvas g , int x,int y,int wd,int hi){
    	comVar.fillRect( g, x, y, wd, hi);
    }
    public void drawLine( Canvas g , int x,int y,int wd,int hi){
    	comVar.drawLine( g, x, y, wd, hi);
    }
    public void setClip( Canvas g , int x,int y,int wd,int hi){
    	comVar.setClip( g, x, y, wd, hi );
    }
    public void drawString( Canvas g , String str , int x,int y ){
    	comVar.drawString( g, str, x, y);
    }
    public void playObj(int n){
    	comVar.playNotify(n);
    	
    }
    public void stopObj(){
    	comVar.stopNotify();
    }
    public void playAp(int num,int count){
    	comVar.playAp(num,count);
    	
    	
    }
    public void restartBGM(int num)
    {
    	comVar.restartBGM(num);
    }
    public void playBGM(int num)
    {
    	comVar.playbgm(num);
    }
    public void stopBGM()
    {
    	comVar.stopBGM();
    }
    public void playSE(int num)
    {
    	comVar.playSE(num);
    }
    public void stopSE()
    {
    	comVar.stopSE();
    }
    public void drawImage2( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, int trans )
    {
        comVar.drawImage( g , image , x1 , y1 , x2, y2, w, h );
    }
	public void drawRopImage( Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int srcRatio, int dstRatio ) {
		comVar.drawRopImage( g, img, dx, dy, ix, iy, iw, ih, srcRatio, dstRatio );
	}
	public void drawImageScene( Canvas g, int img, int dx, int dy, int ix, int iy, int iw, int ih, int obj, int objset , int type){
		// egara starts as the first stop symbol and is used to leave that symbol out of the
		// blended draw below.
		int egara		= comVar.stopPict[0];
		int scl			= 100;
		int scl_point	= 0;

		//HD画像かどうかをチェックする
		comVar.hdflg	= checkHDFlg( img , 0 );
		
		if( (comVar.lot_line!=0)&&(comVar.lot_line!=15)&&(comVar.lot_line!=17) ){
			// Steps the symbol back by one and wraps at 9, so a symbol of 0 becomes (0-1+9)%9 = 8.
			egara		= (egara-1+9)%(9);	//斜めラインの時、表示されるドクロはその下段のもの
		}
		if(((comVar.lot_SorW==0)||(comVar.lot_SorW==2))&&
			((objset==1)||(objset==3))&&(obj!=egara)&&
			(((m_nowAnimeSet==4)&&(m_animeEndCount>=56))||
			 ((m_nowAnimeSet==26)&&(m_animeEndCount>=78))||
			 ((m_nowAnimeSet==9))||
			 ((m_nowAnimeSet==10)))
		  ){
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		}else if((((m_nowAnimeSet==2)&&(m_animeEndCount>=16))||((m_nowAnimeSet==3)|(m_nowAnimeSet==4))&&(m_animeEndCount<=16)||
			  (m_nowAnimeSet==15)&&(m_animeEndCount>=40)&&(m_animeEndCount<=60)||
			  (m_nowAnimeSet==20)&&(m_animeEndCount>=25)&&(m_animeEndCount<=58))
			  &&
			  ((objset==1)||(objset==2)||(objset==3))
				  ){
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		}else if (((objset==2)&&(m_nowAnimeSet==26))&&(m_animeEndCount>12)&&(m_animeEndCount<70)) {
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		} else if(
				(((m_nowAnimeSet==9)&&(m_animeEndCount>=20)||(m_nowAnimeSet==10))&&(comVar.lot_reach==2)||
				 (m_nowAnimeSet==9)&&(m_animeEndCount>=20)&&(m_animeEndCount<40)&&(comVar.lot_reach==3))&&
					(objset==2)){
			
			//ラインごとの拡縮の中心X座標
			if( (comVar.lot_line==0)||(comVar.lot_line==15)||(comVar.lot_line==17) ){
				scl_point = 76;
			}else if( (comVar.lot_line==1)||(comVar.lot_line==13)||(comVar.lot_line==14) ){
				scl_point = 120+1;
			}else if( (comVar.lot_line==2)||(comVar.lot_line==16)||(comVar.lot_line==18) ){
				scl_point = 164;
			}
			
			if( (iw/2+dx) < (scl_point-5) ){
				// Scale drops by two thirds of the distance outside the ±5 band. Example:
				// scl_point 76, iw 40 and dx 20 give centre 40, so scl = 100-(31*2/3) = 80.
				scl = 100-(((scl_point-5)-(iw/2+dx))*2/3);
			}
			if( (iw/2+dx) > (scl_point+5) ){
				scl = 100-(((iw/2+dx)-scl_point+5)*2/3);
			}
			// Lower bound, so far-off objects never shrink below 70%.
			if( scl < 70 ){
				scl = 70;
			}
			drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw*scl/100 , ih*scl/100);
		}else if(objset==31||objset==32||(objset>=37)&&(objset<=42)){
			drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
		}else if( ((objset==48)||(objset==49))&&
				 ((m_nowAnimeSet==9)||(m_nowAnimeSet==10))&&
				 ((comVar.lot_reach==4)||(comVar.lot_reach==5)) 
				 ){
			int	cnt = m_animeEndCount;
			if( cnt>=32 || m_nowAnimeSet==10 ){
				// Caps the ratio at 0x80+32; animation set 10 uses the cap at once, while count 10
				// in set 9 gives 138.
				cnt = 32;
			}
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80+cnt , 0x80+cnt );
		}
		else if(((objset==12)||(objset==13))&&((m_ystaycnt>=13)&&(m_ystaycnt<=14)) )
		{
			// Count 13 gives 136 and count 14 gives 128, so the blend fades over those two steps.
			int inc	= 144 - (m_ystaycnt - 12) * 8 ;
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , inc , inc );
		}
		else if( (m_nowAnimeSet==18)&&(m_animeEndCount>=0)&&(m_animeEndCount<30)){
			//当たり絵柄をリールごとに順番に拡大縮小する
			if((obj==comVar.atariPict||obj-10==comVar.atariPict)&&(type==0))
			{
				// The added size over one ten-count cycle runs 0,2,4,6,8,10,8,6,4,2. Count 7 gives
				// 14, which is above 10, so it becomes 8-(7-6)*2 = 6.
				scl_point	= m_animeEndCount%10*2;
				if (scl_point > 10)  
				{
					scl_point= 8-(m_animeEndCount%10-6)*2;
				}
				// Each reel pulses in its own window of ten counts: objset 1 at 0–9, objset 2 at
				// 10–19, objset 3 at 20–29.
				if(objset==1&&((m_animeEndCount>=0)&&(m_animeEndCount<10)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else if(objset==2&&((m_animeEndCount>=10)&&(m_animeEndCount<20)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else if(objset==3&&((m_animeEndCount>=20)&&(m_animeEndCount<30)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else
				{
					drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
				}
			}
			else{
				drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
			}
		} else {
			drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
		}
		comVar.hdflg = false;
	}
	public boolean checkHDFlg( int img , int obj ){
		boolean	ret = false;
		if( obj==0 ){
			// Covers images 6 to 15 and 35 to 70 when obj is 0. Any obj other than 0 or 1 gives
			// false.
			if( (img==6)||((img>=7)&&(img<=15)) || ((img>=35)&&(img<=70)) ){
				ret = true;
			}		
		}else if( obj==1 ){
			if( (img==1)||(img==112)||(img==0)||(img==113)||(img==109)||(img==114) ){
				ret = true;
			}		
		}
		return ret;
	}
	public void drawScaledImage( Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int sw, int sh ) {
		comVar.drawScaledImage( g, img, dx, dy, ix, iy, iw, ih, sw, sh );
	}
	public void disposeImage( Bitmap image ){
		comVar.disposeImage(image);
	}
	
	public void keyPressed(int _key)
	{
		// Keys are bit flags, so several can be held at once. Pressing 0b0100 on keycode 0b0001
		// gives 0b0101.
		comVar.keycode|=_key;
	}
	
	public void keyReleased(int _key)
	{
		// Clears only this key's bits. Releasing 0b0100 from 0b0101 leaves 0b0001.
		comVar.keycode&=~_key;
	}
	public void  setSoftkeyLabel(String n1,String n2)
	{
		comVar.setSoftkeyLabel(n1, n2);
	}
	public void  removeSoftKeyLabel()
	{
		comVar.removeSoftKeyLabel();
	}
	
	public int loopWait()
	{
		return comVar.loopWait();
	}
	public void threadSleep( int time )
	{
		comVar.threadSleep( time);
	}
	public void requestDraw(){
		// The round screen takes priority over gameMode. A gameMode other than 1, 2 or 3 redraws
		// nothing, although drawflag is still set.
		comVar.drawflag = 1;
		if( comVar.roundFlg ){
			comVar.dojaRound.draw( comVar.gCanvas );
		}else{
			if( comVar.gameMode == 1 ){
				comVar.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 2 ){
				comVar.dojaSubMode2.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 3 ){
				draw( comVar.gCanvas );
			}
		}
	}

	//リール回転中の絵柄を制御する
	public int[][]		reelPict;
	//表示するオブジェクトセット
	public int[][][]	OBJSET;
	//ストップラインごとのリール中のオブジェクト位置
	public final int[][]	REEL_LINE_X;
	//リールごとの絵柄番号とオブジェクト番号の対応表
	public final int[][]	NUM_OBJ;
	//アニメプログラム用変数
	public int			m_nowAnimeSet;		//アニメセット番号
	/**
	 * Indices 4, 5 and 6 gate the left, middle and right reels in controlReel.
	 */
	public boolean[]	m_animeFin;			//アニメ完了フラグ
	public int			m_animeEndCount;	//経過カウント
	public int			m_ystaycnt;
	public	Bitmap	images[];

	/**
	 * Each call moves every gated reel by one symbol and rebuilds its OBJSET entry. The middle
	 * reel is skipped for animation set 0 and sets 23–25.
	 */
	public void controlReel(){
		if( (m_animeFin[4])&&(
			  (m_nowAnimeSet==2)||(m_nowAnimeSet==3)||(m_nowAnimeSet==4)||
			  (m_nowAnimeSet==15)||
			  (m_nowAnimeSet==20)
			)){
			changeReelPict( 0 );
			setReelPictLCR( 0 );
		}
		if( (m_animeFin[5])&&(m_nowAnimeSet!=0)&&!((m_nowAnimeSet>=23)&&(m_nowAnimeSet<=25))	){
			changeReelPict( 1 );
			setReelPictLCR( 1 );
		}
		if( (m_animeFin[6])&&(
			  (m_nowAnimeSet==2)||(m_nowAnimeSet==3)||(m_nowAnimeSet==4)||
			  (m_nowAnimeSet==15)||
			  (m_nowAnimeSet==19)||
			  (m_nowAnimeSet==20)
			)){
			changeReelPict( 2 );
			setReelPictLCR( 2 );
		}
	}
	public void changeReelPict( int reel ){
		int e = 9;
		int	k;
		//奇数位置は飛ばし、左リールは逆回転、中リールは10絵柄
		for( k=8; k>=0; k-- ){
		    // Only the even positions 8, 6, 4, 2 and 0 hold symbols.
		    if( (k==1) || (k==3) || (k==5) || (k==7) ) continue;
		    if( reel==0 ){
		        reelPict[reel][k]--;
		    }else{
		        reelPict[reel][k]++;
		    }
		    if( reel==1 ) e = 10;
		    // Wraps into 0..e-1. For the left reel, 0 minus 1 gives (-1+9)%9 = 8. For the middle
		    // reel, 9 plus 1 gives 20%10 = 0.
		    reelPict[reel][k] = (reelPict[reel][k]+e)%(e);
		}
    }
    public void setReelPictLCR( int reel ){
    	int k,i;
        // Walks every entry of OBJSET[reel+1] from last to first, so reelPict[reel] and
        // REEL_LINE_X rows must be at least that long. Reels 0..2 map to sets 1..3.
        k = OBJSET[reel+1].length-1;
        for( i=0; i<OBJSET[reel+1].length; i++ ){
            //絵柄に対応するオブジェクト番号を格納
            OBJSET[reel+1][k][0] = NUM_OBJ[reel][reelPict[reel][k]];
            //ストップラインに応じた座標を格納
            OBJSET[reel+1][k][1] = REEL_LINE_X[comVar.stopLineMain[reel]][k];
            k--;
        }
    }
    /**
     * Lays the reel out around the stop symbol p: the left reel counts down by one per even step
     * and the others count up. Example: left reel, p=1, i=4 gives (1-2+9)%9 = 8; middle reel, p=9,
     * i=8 gives 13%10 = 3.
     */
    public void setLinePict( int r, int add ){
		int i,p;
		int e = 9;
		if( r==1 ) e = 10;
		for( i=8; i>=0; i-- ){
		   	if( (i==1) || (i==3) || (i==5) || (i==7) ) continue;
		   	p = getStopPict( r, add );
		   	if( i==0 ){
		   	 	reelPict[r][i] = p;
		   	}
		    if( r==0 ){
		    	reelPict[r][i] = p -i/2;
		    }else{
		    	reelPict[r][i] = i/2 +p;
		    }
		    reelPict[r][i] = (reelPict[r][i]+e)%(e);
		}
		// Rebuilds OBJSET right away, so the new layout is shown on the next draw.
		setReelPictLCR( r );
	}
	
}
