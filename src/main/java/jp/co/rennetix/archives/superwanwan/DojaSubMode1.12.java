/*
 * Runs the per-frame presentation of a reel-and-ball game mode: it picks the sound each animation
 * set should trigger at its current frame, starts notice animations, steps three reel animation
 * counters and copies the resulting glyph indexes and positions into the shared OBJECT table.
 * Nearly all state sits on comVar and on this class's public arrays, which callers must fill
 * before use. controlAnimeSound only posts comVar.nextSound and soundChangeFlg, and controlSound
 * later consumes them, so a change is heard in the frame where both run in that order. setAction
 * resets a reel and updateAnim advances it, and both finish in updateAnimCommon. Image loading and
 * disposal, key edge detection, line drawing and ball launching are thin wrappers over comVar.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaSubMode1 {

	/**
	 * Indexed [anime][frame][field]; yokokuSet overwrites fields 1 and 2 of entries 48 to 51
	 * before starting them.
	 */
	public int[][][] ANIME;
	/** アニメセットサウンドデータ */
	public int[][][] ANIMESET_SOUND;
	/** オブジェクト座標 */
	public int[][] OBJECT;
	/**
	 * Slots indexed by image number; clearimage disposes a slot and sets it back to null.
	 */
	public Bitmap[] images;
	public boolean lot_yakumono;
	public int m_animeEndCount;
	public boolean m_bigFlg;
	/**
	 * Set to 1, 2 or 3 by yokokuSet to record which of its three branches ran.
	 */
	public int m_byokoku;
	public int m_nowAnimeSet;
	public boolean m_pbutton;
	/**
	 * Latch that makes yokokuSet return at once until something clears it.
	 */
	public boolean m_syokoku;
	public int m_ystaycnt;
	/** リールアニメの管理データ */
	public final int[][][] reelAnimData;
	/** リール回転したときの絵柄の場所 */
	public final int[][] reelAnimPos;
	public Independent independent;
	public DojaMainMode comVar;

	/*******************************************************************************************			
	 * アニメセットサウンド
	 ******************************************************************************************/
	public void controlAnimeSound(){		
		// 65535 means no animation set is active, so nothing is posted.
		if(m_nowAnimeSet == 65535){}
		else{
			// Entries are {sound, frame} pairs; a sound of 0xff or a frame of -1 ends the list.
			// Only entries whose frame equals m_animeEndCount fire, and a later match overwrites
			// an earlier one's nextSound.
			for(int count=0;count < ANIMESET_SOUND[m_nowAnimeSet].length; count++){

				int snd = ANIMESET_SOUND[m_nowAnimeSet][count][0];
				if(snd == 0xff)break;

				int point = ANIMESET_SOUND[m_nowAnimeSet][count][1];				
				if(point == -1)break;
				
				if(point != m_animeEndCount)continue;
				
				// These checks use break, not continue, so a suppressed entry also stops every
				// later entry in the list from being checked this call.
				if(snd == 44 && !lot_yakumono)break;
				if(snd == 45 && 
						(!lot_yakumono 
						|| comVar.lot_reach < 2 
						|| comVar.lot_reach > 9)
						)break;
				
				// The rewrites run in order, so one result can feed a later check: for example snd
				// 0 with kakuJitan 4 and lot_SorW 1 becomes 4 here, then 5 at the lot_SorW check.
				if(snd == 0){
					snd = comVar.kakuJitan;
					if(comVar.lot_sound == 1)snd = 3;
				}
				if(snd == 6 && comVar.lot_sound == 1)snd = 7;
				if(snd == 4 && (comVar.lot_SorW == 1 || comVar.lot_SorW == 3))snd = 5;
				if(!comVar.tokakuAnimeFlg){
					if(snd == 54 ||snd == 52)break;
				}else{
					if(snd == 31 && comVar.kakuJitan == 1)snd = 32;
				}
				// lot_reach 2 or 3 turns 16 into 9, 4 or 5 into 13; any other value keeps 16.
				if(snd == 16){
					if(comVar.lot_reach == 2 || comVar.lot_reach == 3)snd = 9;
					else{
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5)snd = 13;						
					}
				}
				if(snd == 21 && comVar.lot_reach != 3
						&& comVar.lot_reach != 5
						&& comVar.lot_reach != 7
				)break;
				
				// lot_reach 7 keeps 17 unchanged and 3 suppresses it, while other values not
				// listed also keep 17.
				if(snd == 17){
					if(comVar.lot_reach == 2)snd = 10;
					else {
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5)snd = 14;
						else if(comVar.lot_reach == 7)snd = 17;
						else if(comVar.lot_reach == 3)break;
					}
				}

				if(snd == 48){
					if(comVar.lot_reach == 2)break;
					else if(comVar.lot_reach == 4)snd = 47;
					else if(comVar.lot_reach == 8 || comVar.lot_reach==9)snd = 49;
					else if(comVar.lot_reach == 3 || comVar.lot_reach==5 || comVar.lot_reach==7)snd = 22;					
				}
				
				// 19 needs lot_atari. Reach 2, 3 and 5 are tested first, so the 50 or 51 variant
				// applies only to reach 6, 8 or 9 in set 11 with lot_saichuFlg 1.
				if(snd == 19){	

					if(!comVar.lot_atari)break;
					else if(comVar.lot_reach == 2)snd = 11;
					else if(comVar.lot_reach == 3)snd = 12;
					else if(comVar.lot_reach == 5)snd = 15;
					else if(comVar.lot_SorW == 1
							&& (comVar.lot_reach == 6 
							|| comVar.lot_reach == 8 || comVar.lot_reach == 9)
							&& m_nowAnimeSet == 11
							&& comVar.lot_saichuFlg == 1
							){
						snd = 50;
						if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
							snd = 51;
						}
					}
					else if(comVar.lot_reach == 6 || comVar.lot_reach == 8 || comVar.lot_reach == 9){
						snd = 19;
						if(comVar.lot_reach == 6 
								&& comVar.atariPict % 2 != 0
								&& comVar.kakuJitan == 1)snd = 46;						
					}
					else if(comVar.lot_reach == 7)snd = 20;
					else break;					
				}				
				// The parity of atariPict picks between paired ids: an even value turns 39 into
				// 40.
				if(snd == 39){
					if(comVar.atariPict%2 == 0)snd = 40;
				}				
				if(snd == 41){
					if(comVar.atariPict%2 == 0 && comVar.lot_saichuFlg != 2)snd = 42;
				}				
				if(snd == 43) {
					if(comVar.lot_saichuFlg != 2)break;
				}
				// Posting only; playback happens in controlSound.
				comVar.nextSound = snd;					
				comVar.soundChangeFlg = true;					

			}
		}
	}	


	/*******************************************************************************************			
	 *  予告設定
	 ******************************************************************************************/
	public void yokokuSet(){
		// Needs m_pbutton set and the m_syokoku latch clear.
		if(m_pbutton){}else return;
		if(m_syokoku == true)return;
		
		if(comVar.lot_callReach == 1 || (!m_bigFlg && comVar.lot_callReach == 4))
		{							
			// Each row holds four pairs, one per ANIME entry 48 to 51; lot_line 1, 13 or 14
			// selects row 1.
			int[][] pos =			{{88,84,50,108,140,108,89,112},{50,84,50,132,140,84,128,112}};
			
			int rp = 0;
			if(comVar.lot_line == 1||comVar.lot_line == 13 ||comVar.lot_line == 14)rp = 1;
			
			// The entries differ in length: 48 gets its first 2 frames rewritten, 49 and 50 their
			// first 4, and 51 all 7.
			for(int i=0;i < 7;i++){
				if(i < 2){
					ANIME[48][i][1] = pos[rp][0];
					ANIME[48][i][2] = pos[rp][1];	
				}
				if(i < 4){						
					ANIME[49][i][1] = pos[rp][2];
					ANIME[49][i][2] = pos[rp][3];
					
					ANIME[50][i][1] = pos[rp][4];
					ANIME[50][i][2] = pos[rp][5];						
				}
				ANIME[51][i][1] = pos[rp][6];
				ANIME[51][i][2] = pos[rp][7];						
			}
			
			setAnime(8,48);
			setAnime(9,49);
			setAnime(10,50);
			setAnime(11,51);
			// m_bigFlg makes a lot_callReach of 4 or 5 take its branch only once; with the latch
			// cleared later, the same value falls through to the third branch and starts anime 58.
			if(comVar.lot_callReach == 4)m_bigFlg = true;					
			setAction(0x02,0);		
			m_byokoku = 1;
		}
		else{
			if(comVar.lot_callReach==2
					||(!m_bigFlg && comVar.lot_callReach == 5)){
				
				setAnime(0,57);					
				if(comVar.lot_callReach == 5)m_bigFlg = true;
				m_byokoku = 2;
			}
			else{
				if(comVar.lot_callReach == 3
						|| m_bigFlg
				){
					setAnime(0,58);							
					// 17 lies outside every listed range in loadImage, so this loads through
					// loadBitmap2(17, null, 3).
					images[17] = loadImage(17,null,0);
					m_byokoku = 3;
				}

			}								
		}
		// Latched even when no branch matched, so such a call still uses up the notice.
		m_syokoku = true;
		m_ystaycnt = 0;
	}	
	
	/*******************************************************************************************			
	 * setAction:リールのアクションを設定
	 ******************************************************************************************/
	public void setAction(int action,int _reel){
		// Setting the current action again is a no-op and does not restart the animation.
		if(comVar.reelAnim[_reel][1] == action){}
		else{
			comVar.reelAnim[_reel][1] = action;
			// Actions 14 and 7 copy the counter and frame from reel 1 to stay in step with it.
			// Reel 1's frame number must also exist in the new action's data, because the next
			// line indexes reelAnimData with it.
			if(comVar.reelAnim[_reel][1] == 14 ||comVar.reelAnim[_reel][1] == 7){
				
				comVar.reelAnim[_reel][2] = comVar.reelAnim[1][2];
				comVar.reelAnim[_reel][0] = comVar.reelAnim[1][0];
			}
			else{
				comVar.reelAnim[_reel][2] = 0;
				comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
			}				
			comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];			
			updateAnimCommon(_reel);
		}		
	}
		
	/*******************************************************************************************			
	 * updateAnim:フレーム制御
	 * 
	 ******************************************************************************************/
	public void updateAnim(){
				
		int _reel;
		// A frame whose duration is d stays shown for d calls, because the counter reloads from
		// reelAnimData when it reaches 0.
		for(_reel = 0;_reel <= 2;_reel++){
			comVar.reelAnim[_reel][0]--;//フレームカウンタを減らす

			if(comVar.reelAnim[_reel][0] == 0){//カウンタが0になった時
				comVar.reelAnim[_reel][2]++;//次のフレーム番号

				//次のフレームデータが0だったらフレーム0へ
				if(reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0] == 0)comVar.reelAnim[_reel][2] = 0;				
				comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
				comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
								
				updateAnimCommon(_reel);
			}			
		}
	}	
		
	public void updateAnimCommon(int _reel) {
		int _img = 0;
		int reelobjid = 0;
		
		// Reel 0 writes OBJECT rows 0 to 9 and reel 1 rows 10 to 19; reel 2 only has its counters
		// stepped.
		if(_reel == 1)reelobjid = 10;
		if(_reel >= 2)return;
		int i;
		// Each of the 10 glyphs gets the frame's base index plus _img, except glyph 9, which uses
		// +3. With base 20, glyph 9 gets 23, the same as glyph 3; atariPict 9 likewise matches
		// _img 3 below.
		for(i = reelobjid;i < reelobjid+10;i++)
		{
			if(_img == 9)OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+3;
			
			if(_img != 9)OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+_img;

			// && binds tighter than ||, so each line is one complete set-and-frame case. In these
			// states every glyph takes the frame's position.
			if((m_nowAnimeSet >=0 && m_nowAnimeSet <=3)||m_nowAnimeSet == 15
					|| m_nowAnimeSet == 4 && m_animeEndCount < 56
					|| m_nowAnimeSet == 5 && m_animeEndCount > 32 && comVar.lot_saichuFlg == 1 && comVar.lot_saisido == 0
					|| m_nowAnimeSet == 8 && m_animeEndCount > 22 && comVar.lot_saichuFlg == 1					
					|| m_nowAnimeSet == 11 && m_animeEndCount > 32 && comVar.lot_saichuFlg == 1	
					|| m_nowAnimeSet == 11 && (comVar.lot_reach == 4 || comVar.lot_reach == 5)
					|| m_nowAnimeSet == 19
					|| m_nowAnimeSet == 20
					|| m_nowAnimeSet == 21
					|| m_nowAnimeSet == 26 && m_animeEndCount <=75
					|| m_nowAnimeSet == 18 && m_animeEndCount > 54 && comVar.lot_saichuFlg == 1				
					)
			{
				OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
				OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];				
			}else
			{
				// In set 18, or set 23 with reel action 3, only the atariPict glyph keeps its
				// position. For example, with atariPict 4, glyph 2 gets index 9 (_img+7) and
				// position 0,0.
				if((m_nowAnimeSet == 23 && comVar.reelAnim[_reel][1] == 3) ||
						m_nowAnimeSet == 18
				){
					if(comVar.atariPict == _img || comVar.atariPict == 9 && _img == 3)
					{
						OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
					}
				else{
					if(_img == 9)OBJECT[i][0] = 10;
					if(_img != 9)OBJECT[i][0] = _img+7;

					OBJECT[i][1] = 0;
					OBJECT[i][2] = 0;		
				}
				}else{			
					// Same single-glyph rule for reel 1 in set 11 with lot_reach 2 or 3 and
					// lot_atari set.
					if(_reel == 1 && (comVar.lot_reach == 2 || comVar.lot_reach == 3)
							&& (m_nowAnimeSet == 11)
							&& comVar.lot_atari){
						if(comVar.atariPict == _img || comVar.atariPict == 9 && _img == 3)
						{
							OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
						}
						else{
							if(_img == 9)OBJECT[i][0] = 10;
							if(_img != 9)OBJECT[i][0] = _img+7;

							OBJECT[i][1] = 0;
							OBJECT[i][2] = 0;		
						}

					}else{
						// Reel 0 with lot_SorW not 1 or 3: in sets 4 to 14 and 26 it shows only
						// the hazurePict or atariPict glyph. In other sets only field 0 is updated
						// and the positions are left as they were.
						if(_reel != 1 && comVar.lot_SorW != 1 && comVar.lot_SorW != 3){
							if((m_nowAnimeSet>=4 && m_nowAnimeSet <= 14)
									|| m_nowAnimeSet == 26										
							)
							{
								if(!comVar.lot_atari && comVar.hazurePict == _img
										|| comVar.hazurePict == 9 && _img == 3
										|| comVar.lot_atari && comVar.atariPict == _img
										|| comVar.atariPict == 9 && _img == 3
										
								)
								{

									OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
									OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
								}
								else{
									if(_img == 9)OBJECT[i][0] = 10;
									if(_img != 9)OBJECT[i][0] = _img+7;

									OBJECT[i][1] = 0;
									OBJECT[i][2] = 0;		
								}
							}	
						}else{
							OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];				
						}
					}
				
				}
			}			
			_img++;		
		}		
	}		

	
	
	/**
	 * loadtype picks the source: 255 gives android/N.png, 2 gives sys/N (jpg for 10), 4 gives
	 * archives/N (jpg for 0), and 0 or 1 goes to loadBitmap2. Any other loadtype returns null.
	 */
	public Bitmap loadImage(int no,int [] rgbtable,int loadtype){		
		Bitmap bitmap = null;
		if(loadtype == 255){
			bitmap = comVar.loadBitmap("android/"+no+".png",rgbtable);
		}
		else{
		if(loadtype == 2){
			if(no == 10)bitmap = comVar.loadBitmap("sys/"+no+".jpg",rgbtable);
			else
				bitmap = comVar.loadBitmap("sys/"+no+".png",rgbtable);
		}
		else{
			if(loadtype == 4){
				if(no == 0)bitmap = comVar.loadBitmap("archives/"+no+".jpg",rgbtable);
				else{
					bitmap = comVar.loadBitmap("archives/"+no+".png",rgbtable);
					
				}
			}
			else{				
				if(loadtype == 0
							|| loadtype == 1
							){


				// A few numbers are remapped with a null rgbtable; for example 114 loads 74.
				// Listed numbers use mode 4 and all others mode 3.
				if(no == 114)bitmap = comVar.loadBitmap2(74,null,4);
				else if(no == 113)bitmap = comVar.loadBitmap2(73,null,4);
				else if(no == 112)bitmap = comVar.loadBitmap2(71,null,4);
				else if(no == 109)bitmap = comVar.loadBitmap2(72,null,4);
				else if(no == 0 || no == 1 || no == 6
						|| (no >= 7 && no <= 15)
						|| (no >= 35 && no <= 43)
						|| (no >= 53 && no <= 70)
				)bitmap = comVar.loadBitmap2(no,rgbtable,4);										
				else bitmap = comVar.loadBitmap2(no,rgbtable,3);										
				}
			
		}		
	}		
		}
		return bitmap;
		
	}	
	
	/**
	 * loadtype is ignored; the name always gets ".png" appended.
	 */
	public Bitmap loadImage(String name,int [] rgbtable,int loadtype){
		String fname = name+".png";

		return comVar.loadBitmap(fname,rgbtable);
	}	
	/**
	 * Does nothing on an empty slot; nulling the slot stops a second call from disposing it again.
	 */
	public void clearimage(int imageno){
		if(images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno] = null;
		}
	}	
	
	/**
	 * type picks the array: 255 uses comVar.imageAndroid, 2 uses comVar.imageSys, 0 or 1 uses
	 * images; any other type does nothing.
	 */
	public void clearimage(int imageno,int type){
		
		if(type == 255 && comVar.imageAndroid[imageno]!=null){
			comVar.disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno] = null;			
		}

		if(type == 2 && comVar.imageSys[imageno]!=null){
			comVar.disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno] = null;			
		}

		if((type == 0 
			|| type == 1)		
			&& images[imageno]!=null)
		{
			comVar.disposeImage(images[imageno]);
			images[imageno] = null;
		}
		
	}	
	
	public byte[] loadBynary(int resno){
		return comVar.loadDataFromFile("dat/las_"+resno+".dat");		
	}
	
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc){
		comVar.drawString2(g,f,s,x,y,anc);
	}
	
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc,int color1,int color2){
		setColor(g,color1);
		this.drawString2(g,f,s,x,y,anc);
	}

	/**
	 * Draws a 0x9999 line one pixel lower, then a 0xCCCC line on top; both are shifted left by
	 * comVar.sox.
	 */
	public void drawDecorateLine(Canvas g,int x1,int y1,int x2,int y2){
		this.setColor(g,0x9999);
		this.drawLine(g,x1-comVar.sox,y1+1,x2-comVar.sox,y2+1);
		
		this.setColor(g,0xCCCC);
		this.drawLine(g,x1-comVar.sox,y1,x2-comVar.sox,y2);

	}	
	/**
	 * Same two-tone line, with the darker one offset one pixel right and no sox shift.
	 */
	public void drawDecorateLine2(Canvas g,int x1,int y1,int x2,int y2){
		this.setColor(g,0x9999);
		this.drawLine(g,x1+1,y1,x2+1,y2);
		
		this.setColor(g,0xCCCC);
		this.drawLine(g,x1,y1,x2,y2);

	}	
		
	public void drawValue(Canvas g,int f,int val,int x,int y,int anc,int color1,int color2){		
		this.drawString2(g,f,String.valueOf(val),x,y,anc,color1,color2);
	}

	public void drawBoardStr(Canvas g,String [] str){
		comVar.drawBoardStr(g, str);
	}

	public void drawBG(Canvas g){
		comVar.drawBG(g);		
	}		
	public void keyinit(){
		comVar.key = comVar.keyold = comVar.keyonce = 0;
	}
	/**
	 * keyonce keeps only bits that are newly set: keyold 0101 and key 0110 give xor 0011, masked
	 * with key to 0010. It needs exactly one call per frame, and keyinit clears the history.
	 */
	public void keysub(){
		comVar.key = comVar.keycode;
		comVar.keyonce = (comVar.key ^ comVar.keyold) & comVar.key;
		comVar.keyold = comVar.key;
	}	
	public void controlSound() {		
		if(comVar.soundChangeFlg == true){
			// 255 means there is no sound to change to. While reumeflag is set, the request stays
			// pending until the resume below clears it.
			if(comVar.nextSound == 255){
			}else{
				if(comVar.reumeflag == true){
				}else{					
					// These ids play as SE with stopSE first; the running BGM is not stopped.
					if(	comVar.nextSound == 41 || 
							comVar.nextSound == 42 ||
							comVar.nextSound == 43 ||
							
							comVar.nextSound == 53 ||
							comVar.nextSound == 52 ||
							comVar.nextSound == 54 ||
							
							comVar.nextSound == 50 ||
							comVar.nextSound == 51 ||
							
							comVar.nextSound == 47 ||
							comVar.nextSound == 48 ||
							comVar.nextSound == 49
							
						||
							comVar.nextSound == 44 ||
							comVar.nextSound == 45 
							
						){
						
						stopSE();
						playSE(comVar.nextSound);
						
						
					}else{
						// Reached only when kakuJitan is nonzero and nextSound is 38.
						if(comVar.kakuJitan != 0 && (
								
								comVar.kakuJitan == 0 || comVar.nextSound == 38
								
								)){							
							if(!((m_nowAnimeSet == 2 || m_nowAnimeSet == 3) && comVar.n_horyuu != 0)){//アニメセット2,3で保留がある時はBGMを止めない

								stopSE();
								stopBGM();
								comVar.seStopFlg = false;
							}
							stopSE();
							// seStopFlg is false here unless the set-2/3 hold skipped the reset
							// above, so 38 plays as BGM in the usual case and as SE when it must
							// not stop the BGM.
							if(comVar.seStopFlg == false)playBGM(comVar.nextSound);
							else playSE(comVar.nextSound);
						}
						else{
							
							// After 1 or 2 has started with kakuJitan nonzero, seStopFlg is set,
							// and a later 1 or 2 returns here. That return leaves soundChangeFlg
							// set and skips the resume check, so the request is retried on every
							// call.
							if(comVar.kakuJitan != 0 
									&& comVar.seStopFlg 
									&&(
											comVar.nextSound == 1 || comVar.nextSound == 2
											))
													{
								return;
							}
							stopBGM();
							
							
							if(comVar.nextSound == 38)stopSE();
							playBGM(comVar.nextSound);
							// 21 starts SE 57 alongside its BGM.
							if(comVar.nextSound == 21)playSE(57);
							if(comVar.kakuJitan != 0 
									&& (comVar.nextSound == 1 || comVar.nextSound == 2					
											)){
								comVar.seStopFlg = true;
							}
						}						
					}					
					comVar.nowSound = comVar.nextSound;
					comVar.soundChangeFlg = false;
				}
			}			
		}
		if(comVar.reumeflag == true){
			independent.restartSound();
			comVar.reumeflag = false;								
		}
	}	

	public void datagrafStart(){
	
		comVar.datagrafStart();
		
	}
	public void datagrafEnd() {		
		comVar.datagrafEnd();

	}
	
	/**
	 * nkaku[5] defaults to 0, so n_rank must be 0 to 5.
	 */
	public void shotBall(int power){
		int [] nkaku = new int[6];

		nkaku[0] = 9;
		nkaku[1] = 8;
		nkaku[2] = 6;
		nkaku[3] = 4;
		nkaku[4] = 2;

		if(comVar.n_motitama > 0)
		{
			int nyuusyou = 0;
			int min,max,ipp;

			// Scales power across the pattern rows: with 10 rows and power 128, (10*128)>>8 gives
			// row 5. Power must be below 256 to stay in range.
			ipp = ((comVar.ball_patern.length)*power)>>8;
			
			// The chance is 1 in (column 4 + nkaku); for example column 4 = 11 at rank 0 gives 1
			// in 20, which selects the min/max pair in columns 2 and 3.
			if((Math.abs(comVar.random.nextInt())%(comVar.ball_patern[ipp][4] + nkaku[comVar.n_rank])) == 0)nyuusyou = 1;
			if(nyuusyou == 0){
				min = comVar.ball_patern[ipp][0];
				max = comVar.ball_patern[ipp][1];
			}
			else{
				min = comVar.ball_patern[ipp][2];
				max = comVar.ball_patern[ipp][3];				
			}				

			// Picks a value from min up to max-1 and stores it as a byte.
			comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()))%(max - min) + min);
						
			comVar.ball_count[comVar.cur_ball] = 0;
			comVar.ball_prio[comVar.cur_ball] = 1;
			yakuLastIdxReset(comVar.cur_ball);
			// The 30 slots form a ring, so the 31st shot reuses slot 0.
			comVar.cur_ball++;
			if(comVar.cur_ball >= 30)comVar.cur_ball = 0;
			comVar.n_shoottama++;
			comVar.n_motitama--;
			// Firing the last ball starts game over and records the time.
			if(comVar.n_motitama <= 0){
				comVar.gameover = 1;
				comVar.gameovertime = System.currentTimeMillis();
			}
		}		
	}
}
