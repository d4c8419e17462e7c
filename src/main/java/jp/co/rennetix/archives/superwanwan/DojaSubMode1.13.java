/*
 * Runs the per-frame ball path playback, object hits, prize counters, a timed lottery and the
 * matching drawing, keeping almost all state in the shared comVar object. moveBall replays
 * recorded ball paths and tests each position against the hit boxes in toplayerinf and fuusyainfo,
 * which feed inYakumono, goChacker and goSurChacker. controlSur is a time-driven state machine
 * over those counters. Each draw method reads the same arrays: drawinnerparts, drawBall per
 * priority, drawmiddleparts and drawFrontParts are layers. drawmiddleparts also clears the
 * highlight flags that moveBall sets, so moveBall must run before it in each frame.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode1 {
	/**
	 * Lamp animation state: current animation number, current pattern, frames left on that
	 * pattern, and the read position in the table row, which steps by 2.
	 */
	public byte lmp_ano;
	public byte lmp_patern;
	public byte lmp_acnt;
	public byte lmp_aidx;
	/**
	 * Only read here, as a blink divider in drawinnerparts.
	 */
	public int m_animeEndCount;
	public int m_nowAnimeSet;
	/**
	 * Sprite table rows: column 0 indexes images; columns 5 and 6 are the on-screen top-left and
	 * columns 3 and 4 the width and height, as the hit tests use them.
	 */
	public int[][] iuv;
	public Bitmap[] images;
	/**
	 * Rows of (pattern, frame count) pairs; lmp_dataanime2 holds animation numbers 20 and up at
	 * index no-20.
	 */
	public byte[][] lmp_dataanime;
	public byte[][] lmp_dataanime2;
	public DojaMainMode comVar;

	public void moveBall(){
		// Fixed 30 ball slots; ball_count -1 marks a free slot, and a slot frees itself once its
		// count reaches the path length.
		for(int i=0;i<30;i++){
			if(comVar.ball_count[i]>=0&&comVar.ball_count[i]<comVar.ball_len[comVar.ball_idx[i]]){
				// Each path step is two bytes, so step n starts at offset + 2n; a byte is read
				// unsigned and doubled, e.g. byte 100 gives coordinate 200.
				final int ofs = comVar.ball_offset[comVar.ball_idx[i]]+(comVar.ball_count[i]<<1);
				comVar.ball_x[i]=(short)((0xFF&comVar.ball_buf[ofs+0])<<1);
				comVar.ball_y[i]=(short)((0xFF&comVar.ball_buf[ofs+1])<<1);
				comVar.ball_count[i]++;
				for(int j=0,len=comVar.toplayerinf.length;j<len;j++){
					final int no=comVar.toplayerinf[j][0];
					// The ball is treated as a box reaching 3 pixels either side of its centre,
					// and it hits when that box overlaps the object's rectangle.
					if( ((comVar.ball_x[i]+3>=iuv[no][5])&&(comVar.ball_x[i]-3<=(iuv[no][5]+iuv[no][3]))) && ((comVar.ball_y[i]+3>=iuv[no][6])&&(comVar.ball_y[i]-3<=(iuv[no][6]+iuv[no][4]))) ){
						if(comVar.toplayerinf[j][0]==17||comVar.toplayerinf[j][0]==18||comVar.toplayerinf[j][0]==6||comVar.toplayerinf[j][0]==26){
						// Sets the flag that drawmiddleparts draws once and then clears, so the
						// object stays lit only in frames where a ball touches it.
						comVar.toplayerinf[j][4]=1;
						}
						if(comVar.toplayerinf[j][0]==22){
						comVar.toplayerinf[j][4]=0;
						}
						if(comVar.toplayerinf[j][1]>=0){
							// A negative priority leaves the ball's current drawing layer
							// unchanged.
							comVar.ball_prio[i]=comVar.toplayerinf[j][1];
						}
						if(comVar.toplayerinf[j][2]!=-1){
							// Column 2 is the object's effect type; -1 means no effect.
							inYakumono(i,j);
						}
					}
				}

				for(int j=0,len=comVar.fuusya_num;j<len;j++){
					final int no=comVar.fuusyainfo[j][0];
					if(  ((comVar.ball_x[i]+3>=comVar.fuusyainfo[j][2])&&(comVar.ball_x[i]-3<=(comVar.fuusyainfo[j][2]+iuv[no][3]))) && ((comVar.ball_y[i]+3>=comVar.fuusyainfo[j][3])&&(comVar.ball_y[i]-3<=(comVar.fuusyainfo[j][3]+iuv[no][4]))) ){
						// Touching a windmill sets its speed to 90, and the spin direction depends
						// on which half the ball is in, e.g. left 100 and width 40 spin -1 for x
						// below 120.
						comVar.fuusya_vel[j] = 90;
						if(comVar.ball_x[i] < comVar.fuusyainfo[j][2]+(iuv[no][3]>>1)){
							comVar.fuusya_muki[j] = -1;
						}
						else{
							comVar.fuusya_muki[j] = 1;
						}
					}
				}
			}
			else{
				// Reached both for free slots and for finished paths, so a finished ball goes
				// inactive on the frame after its last step.
				comVar.ball_count[i] = -1;
			}
		}
	}
	public void inYakumono(final int tamaidx,final int objidx){
		// Column 5 remembers the last ball that triggered this object, so a ball overlapping it
		// over several frames counts once; yakuLastIdxReset clears it.
		if(comVar.toplayerinf[objidx][5]!=(byte)tamaidx){
			comVar.toplayerinf[objidx][5]=(byte)tamaidx;

			if( comVar.toplayerinf[objidx][2]==2 ){
				// Type 2 pays column 3 into both ball counters and adds a pending entry to
				// n_horyuu.
				comVar.n_motitama+=comVar.toplayerinf[objidx][3];
				comVar.n_detama   +=comVar.toplayerinf[objidx][3];
				comVar.gameover=0;
				goChacker();
			}
			else if( comVar.toplayerinf[objidx][2]==0||comVar.toplayerinf[objidx][2]==1){
				goSurChacker();
			}
			else if( comVar.toplayerinf[objidx][2]==3){
				// Type 3 acts only while n_cpflug is set by controlSur; the ball is removed at
				// once.
				if( comVar.n_cpflug ){
					comVar.ball_count[tamaidx]=-1;
					// x below 118 queues flag 1 and above 122 flag 4; in between no flag is set,
					// yet the ring slot still advances.
					if( comVar.ball_x[tamaidx] < 118){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
					}
					else if( comVar.ball_x[tamaidx] < 112){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
					}
					else if( comVar.ball_x[tamaidx] > 122){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 4;
					}
					else if( comVar.ball_x[tamaidx] > 124){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 5;
					}
					// The flag queue is a ring of 3 slots, so a fourth catch reuses slot 0.
					comVar.ball_ruripinf = (comVar.ball_ruripinf+1)%3;
				}
			}
		}
	}
	/**
	 * Frees every object whose last-trigger slot equals the given ball, so a reused ball slot can
	 * trigger them again.
	 */
	public void yakuLastIdxReset(final int tamaidx){
		for(int i=0,len=comVar.toplayerinf.length;i<len;i++){
			if( comVar.toplayerinf[i][5]==(byte)tamaidx){
				comVar.toplayerinf[i][5]=-1;
			}
		}
	}

	/**
	 * Both pending counters stop at 4, matching the four pending sprites drawn in drawinnerparts.
	 */
	public void goChacker(){
		if( comVar.n_horyuu < 4 ){
			comVar.n_horyuu++;
		}
	}

	public void goSurChacker(){
		if( comVar.n_surhoryuu < 4 ){
			comVar.n_surhoryuu++;
		}
	}

	/**
	 * Status runs 0 idle, 1 spinning, 2 open, 3 cooldown. The checks are separate ifs, so one call
	 * can move through more than one stage, e.g. 0 to 1 and then the first spin step.
	 */
	public void controlSur(){
		if( comVar.n_surstatus == 0 ){
			if( comVar.n_surhoryuu > 0){
				long countplus;
				// The short times apply only while kakuJitan is non-zero and m_nowAnimeSet is not
				// 21 or 23 to 25; otherwise a spin lasts 28500 ms.
				if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
					if( comVar.n_surhoryuu == 1 ){
						countplus = 5100;
					}
					else{
						countplus = 1500;
					}
				}
				else{
					countplus = 28500;
				}
				comVar.n_surhoryuu--;
				comVar.n_surstatus++;
				comVar.n_surtime = System.currentTimeMillis() + countplus;
			}
		}
		if( comVar.n_surstatus == 1 ){
			comVar.n_surlot_cnt++;
			// n_surlot flips every third call, giving the spinning blink drawn in drawinnerparts.
			if( comVar.n_surlot_cnt == 3 ){
				comVar.n_surlot = !comVar.n_surlot;
				comVar.n_surlot_cnt = 0;
			}
			if( comVar.n_surtime < System.currentTimeMillis() ){
				// A win needs a remainder below 149 out of 251 values, so about 59% of spins win.
				if( (Math.abs(comVar.random.nextInt())%251)<149 ){
					if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
						// Starting at 2, the combo count gives three open windows: 1840 ms, then
						// two of 2440 ms, then a 600 ms cooldown.
						comVar.n_surconbo=2;
						comVar.n_surtime = System.currentTimeMillis() + 1840;
					}
					else{
						comVar.n_surconbo=1;
						comVar.n_surtime = System.currentTimeMillis() + 200;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				}
				else{
					comVar.n_surlot = false;
					comVar.n_surtime += 600;
					comVar.n_surstatus=3;
				}
			}
		}
		if( comVar.n_surstatus == 2 ){
			if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
				// n_cpflug is on only in the last 1840 ms of each window, so each 2440 ms
				// extension starts with 600 ms closed.
				if(comVar.n_surtime-System.currentTimeMillis()<1840){
					comVar.n_cpflug = true;
				}
				else{
					comVar.n_cpflug = false;
				}
				if( comVar.n_surtime < System.currentTimeMillis() ){
					if( comVar.n_surconbo > 0 ){
						comVar.n_surconbo--;
						comVar.n_surtime += 2440;
					}
					else{
						comVar.n_surtime += 600;
						comVar.n_surstatus=3;
					}
				}
			}
			else{
				// Outside the short-time mode there is one 200 ms opening with n_cpflug set
				// throughout.
				comVar.n_cpflug = true;
				if( comVar.n_surtime < System.currentTimeMillis() ){
					comVar.n_surtime += 600;
					comVar.n_surstatus=3;
				}
			}
		}
		if( comVar.n_surstatus == 3 ){
			comVar.n_cpflug = false;
			if( comVar.n_surtime < System.currentTimeMillis() ){
				comVar.n_surstatus=0;
				// Clearing the blink counter makes the next spin start its blink cycle from zero.
				comVar.n_surlot_cnt = 0;
			}
		}
	}


	/**
	 * reelAnim[3] holds frames left, animation number and step; reelAnimData[animation][step]
	 * gives duration and sprite, and sprite 255 draws nothing.
	 */
	public void drawDogYakumono(android.graphics.Canvas g){
		if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] != 255 ){
			// Animation 16 is never drawn here, though dogYakumono still advances it.
			if( comVar.reelAnim[3][1]!=16 ){

				drawImage( g , images[iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][0]], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][5], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][6], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][1], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][2], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][3], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][4], checkHDFlg(iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][0],1));
				// Sprites 162 and 163 also draw sprite 160 on top.
				if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] == 162
					|| reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] == 163 ){
					drawImage( g , images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0],1)  );
				}
			}
		}
	}

	public final int[][][] reelAnimData;

	public void dogYakumono(){
		// A 255 sprite freezes the animation, because the counter is not decremented.
		if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] != 255 ){
			comVar.reelAnim[3][0]--;
			if (comVar.reelAnim[3][0] == 0) {
				comVar.reelAnim[3][2]++;
				// A zero duration marks the end of the sequence: animation 15 loops back to step
				// 14, others to step 0.
				if (reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][0] == 0) {
					if( comVar.reelAnim[3][1]==15 ){
						comVar.reelAnim[3][2] = 14;
					}
					else{
						comVar.reelAnim[3][2] = 0;
					}
				}
				comVar.reelAnim[3][0] = reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][0];
			}
		}

	}

	/**
	 * Does nothing when the same number is already running, so repeated calls don't restart it.
	 */
	public  void setLampAnime(final int no){
		if( lmp_ano != no ){
			lmp_ano   = (byte)no;
			lmp_aidx  = 0;
			if( lmp_ano >= 20){
				lmp_patern = lmp_dataanime2[no-20][0];
				lmp_acnt   = lmp_dataanime2[no-20][1];
			}
			else{
				lmp_patern = lmp_dataanime[no][0];
				lmp_acnt   = lmp_dataanime[no][1];
			}
		}
	}

	public void fuusyaInit(){
		comVar.fuusyaInit();
	}

	public void moveFuusya() {
		comVar.moveFuusya();
	}

	public void lampAnime(){
		// A frame count of 127 marks a hand-off: animation 20 switches to 2, any other to 19.
		if( lmp_ano==20&&lmp_acnt==127 ){
			setLampAnime(2);
		}
		else if( lmp_acnt==127 ){
			setLampAnime(19);
		}
		else if( lmp_acnt>0 ){
			lmp_acnt--;
		}
		else{
			// The index moves to the next pair and wraps to 0 past the end of the row.
			lmp_aidx += 2;
			if( lmp_ano >= 20){
				if(lmp_aidx>=lmp_dataanime2[lmp_ano-20].length){
					lmp_aidx = 0;
				}
				lmp_patern = lmp_dataanime2[lmp_ano-20][lmp_aidx+0];
				lmp_acnt   = lmp_dataanime2[lmp_ano-20][lmp_aidx+1];
			}
			else{
				if(lmp_aidx>=lmp_dataanime[lmp_ano].length){
					lmp_aidx=0;
				}
				lmp_patern = lmp_dataanime[lmp_ano][lmp_aidx+0];
				lmp_acnt   = lmp_dataanime[lmp_ano][lmp_aidx+1];
			}
		}
	}

	public void	moveHandle(){
		comVar.moveHandle();
	}

	public void setShotFlg() {
		comVar.setShotFlg();
	}

	public void handlePower(int add) {
		comVar.handlePower(add);
	}

	/**
	 * Draws the full 240x240 base, then the pending markers, the lottery sprite and the catch
	 * animation.
	 */
	public void	drawinnerparts(final Canvas g){
		drawImage(			g,
				images[0]	,
				0		,
				0			,
				0			   ,
				0				,
				240				,
				240				,
				true			);
		// Draws sprites 1 to n_horyuu, one per pending entry.
		for( int i = 0 ; i < comVar.n_horyuu ; i++ ){
			drawImage(			g ,
					images[iuv[i+1][0]] ,
					iuv[i+1][5]	,
					iuv[i+1][6]	,
					iuv[i+1][1]			   ,
					iuv[i+1][2]				,
					iuv[i+1][3]				,
					iuv[i+1][4]				,
					checkHDFlg(iuv[i+1][0],1)			);
		}
		// With 1 pending sprite 7 blinks; with 2 both 7 and 8 blink; with 3 sprite 7 is steady and
		// 8 blinks; with 4 both are steady.
		if( comVar.n_horyuu == 1 && comVar.n_horyuublink1 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]    ,
					iuv[7][6]    ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
		}
		if( comVar.n_horyuu == 2 && comVar.n_horyuublink1 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]    ,
					iuv[7][6]    ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			drawImage(			g ,
					images[iuv[8][0]]     ,
					iuv[8][5]    ,
					iuv[8][6]    ,
					iuv[8][1]      ,
					iuv[8][2]        ,
					iuv[8][3]        ,
					iuv[8][4]        ,
					checkHDFlg(iuv[8][0],1) );
		}
		if( comVar.n_horyuu == 3 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]	 ,
					iuv[7][6]	 ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			if( comVar.n_horyuublink1 ){
				drawImage(			g ,
						images[iuv[8][0]]     ,
						iuv[8][5]	 ,
						iuv[8][6]	 ,
						iuv[8][1]      ,
						iuv[8][2]        ,
						iuv[8][3]        ,
						iuv[8][4]        ,
						checkHDFlg(iuv[8][0],1) );
			}
		}
		if( comVar.n_horyuu == 4 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]	 ,
					iuv[7][6]	 ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			drawImage(			g ,
					images[iuv[8][0]]     ,
					iuv[8][5]	 ,
					iuv[8][6]	 ,
					iuv[8][1]      ,
					iuv[8][2]        ,
					iuv[8][3]        ,
					iuv[8][4]        ,
					checkHDFlg(iuv[8][0],1) );
		}
		// Toggles on every call made while m_animeEndCount is a multiple of 3.
		if ( (m_animeEndCount%3) == 0 )comVar.n_horyuublink1 = !(comVar.n_horyuublink1);


		if( comVar.n_surlot )drawImage(			g ,
				images[iuv[15][0]]     ,
				iuv[15][5]	 ,
				iuv[15][6]	 ,
				iuv[15][1]      ,
				iuv[15][2]        ,
				iuv[15][3]        ,
				iuv[15][4]        ,
				checkHDFlg(iuv[15][0],1) );
		else{
			drawImage(			g ,
					images[iuv[16][0]]     ,
					iuv[16][5]	 ,
					iuv[16][6]	 ,
					iuv[16][1]      ,
					iuv[16][2]        ,
					iuv[16][3]        ,
					iuv[16][4]        ,
					checkHDFlg(iuv[16][0],1) );
		}
		// At level 1 sprite 9 is drawn; at level 2 sprite 9 is drawn again along with 10, with the
		// same mode test as controlSur.
		if( comVar.kakuJitan >= 1 &&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
			drawImage(			g ,
					images[iuv[9][0]]     ,
					iuv[9][5]	 ,
					iuv[9][6]	 ,
					iuv[9][1]      ,
					iuv[9][2]        ,
					iuv[9][3]        ,
					iuv[9][4]        ,
					checkHDFlg(iuv[9][0],1) );
		}
		if((comVar.kakuJitan==2)&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21)){
			drawImage(			g ,
					images[iuv[9][0]]     ,
					iuv[9][5]	 ,
					iuv[9][6]	 ,
					iuv[9][1]      ,
					iuv[9][2]        ,
					iuv[9][3]        ,
					iuv[9][4]        ,
					checkHDFlg(iuv[9][0],1) );
			drawImage(			g ,
					images[iuv[10][0]]     ,
					iuv[10][5]	 ,
					iuv[10][6]	 ,
					iuv[10][1]      ,
					iuv[10][2]        ,
					iuv[10][3]        ,
					iuv[10][4]        ,
					checkHDFlg(iuv[10][0],1) );
		}

		// Sprites 11 to 14 show up to four lottery entries.
		for(int i = 0 ; i < comVar.n_surhoryuu ; i++ ){
			drawImage(			g ,
					images[iuv[i+11][0]]	,
					iuv[i+11][5]	,
					iuv[i+11][6]	,
					iuv[i+11][1]		  ,
					iuv[i+11][2]			 ,
					iuv[i+11][3]			 ,
					iuv[i+11][4]			 ,
					checkHDFlg(iuv[i+11][0],1)			);
		}

		if( comVar.n_cpflug )comVar.drawImageSame(g,images[1],207,436,262,244,66,24);

		// Each flag steps once per call: 1 draws at (106,218) then 2 at (109,221); 4 draws at
		// (131,218) then 5 at (124,221); both reach 7, and the call after that pays out
		// toplayerinf[3][3] and clears the slot. The checks run from high to low value, so one
		// call never advances a flag twice.
		for(int i=0;i<3;i++){
			if( comVar.ball_turipflg[i] != 0 ){
				if( comVar.ball_turipflg[i] == 7 ){
					comVar.n_motitama += comVar.toplayerinf[3][3];
					comVar.n_detama += comVar.toplayerinf[3][3];
					comVar.gameover=0;
					goChacker();
					comVar.ball_turipflg[i] = 0;
				}
				if( comVar.ball_turipflg[i] == 5 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							124                ,
							221               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 7;
				}
				if( comVar.ball_turipflg[i] == 4 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							131                ,
							218               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 5;
				}
				if( comVar.ball_turipflg[i] == 2 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							109                ,
							221               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 7;
				}
				if( comVar.ball_turipflg[i] == 1 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							106                ,
							218               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 2;
				}
			}
		}
	}

	/**
	 * Called once per priority layer; moveBall assigns each ball's layer from the objects it
	 * crosses.
	 */
	public void drawBall(final Canvas g,final int prio){
		for(int i=0;i<30;i++){
			if(comVar.ball_count[i]>=0&&comVar.ball_prio[i]==prio){
				drawImage(			g,
						images[iuv[0][0]] ,
						comVar.ball_x[i]		    ,
						comVar.ball_y[i]		    ,
						iuv[0][1]			   ,
						iuv[0][2]				,
						iuv[0][3]				,
						iuv[0][4]				,
						checkHDFlg(iuv[0][0],1) 			   );
			}
		}
	}

	/**
	 * Draws each flagged object once and clears its flag, so moveBall must set it again every
	 * frame.
	 */
	public void	drawmiddleparts(final Canvas g){
		for(int i=0,len=comVar.toplayerinf.length;i<len;i++){
			if(comVar.toplayerinf[i][4]==1){
				drawImage(			g ,
						images[iuv[comVar.toplayerinf[i][0]][0]] ,
						iuv[comVar.toplayerinf[i][0]][5],
						iuv[comVar.toplayerinf[i][0]][6],
						iuv[comVar.toplayerinf[i][0]][1]	,
						iuv[comVar.toplayerinf[i][0]][2]		,
						iuv[comVar.toplayerinf[i][0]][3]		,
						iuv[comVar.toplayerinf[i][0]][4]		,
						checkHDFlg(iuv[comVar.toplayerinf[i][0]][0],1)			);
				comVar.toplayerinf[i][4]=0;
			}
		}
	}
	public void	drawFrontParts(final Canvas g,final int f){
	 drawImage( g,images[113],0,0,0,0,240,240,true);
		for(int i = 0 ; i < comVar.fuusya_num ; i++ ){
			// A windmill is drawn when moving, when its info column 5 is non-zero, or when f is
			// non-zero; the frame is angle >> 6 widths across the strip, e.g. angle 130 picks
			// frame 2.
			if( comVar.fuusya_vel[i] >= 0 ||(!(comVar.fuusyainfo[i][5]==0))||(f!=0) )drawImage( g , images[iuv[comVar.fuusyainfo[i][0]][0]] , comVar.fuusyainfo[i][2] , comVar.fuusyainfo[i][3] , iuv[comVar.fuusyainfo[i][0]][1] + (comVar.fuusya_ang[i] >> 6) * iuv[comVar.fuusyainfo[i][0]][3] , iuv[comVar.fuusyainfo[i][0]][2] , iuv[comVar.fuusyainfo[i][0]][3] , iuv[comVar.fuusyainfo[i][0]][4] , checkHDFlg(iuv[comVar.fuusyainfo[i][0]][0],1) );
		}
		//shooterBarDraw
		if( comVar.handle_viewcnt > 0 ){
			setColor(g,0x666699);
			fillRect(g,197,229,33,6);
			fillRect(g,198,228,31,8);
			setColor(g,0x660033);
			fillRect(g,198,229,31,6);
			setColor(g,0xFF0099);
			// Bar length is shotpower >> 3 pixels, e.g. 200 gives 25.
			fillRect(g,198,229,comVar.shotpower>>3,6);
			// A power of 4 shifts to zero, so a single pixel is drawn instead.
			if( comVar.shotpower==4 )fillRect(g,198,229,1,6);
			comVar.drawImageSame(g,images[2],381,374,0,0,88,73);
			if( comVar.shotallow==0) comVar.drawImageSame(g,images[2],383,394,0,74,88,42);
		}
	}
}
