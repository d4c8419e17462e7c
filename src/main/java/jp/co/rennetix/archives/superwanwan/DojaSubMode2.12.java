package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaSubMode2{
	public final int[][][] reelAnimData;
	public final int[][] reelAnimPos;//表示位置
	public int m_animeEndCount;

	public Bitmap[] images;
	public DojaMainMode comVar;
	public Independent independent;
	public boolean baloonSoundFlag;
	public boolean baloonSound2Flag;
	public boolean chiwawaSoundFlag;
	public boolean waoonFlag;
	
	public int m_nowAnimeSet;//番号
	
	public int[][] OBJECT;//表示画像

	public int lot_chiwawa_sigusa;
	public int lot_chiwawa_sigusa2;
	public int lot_love_sigusa;
	public int lot_love_sigusa2;
	
	/**
	 * The blocks run in order, so a later setAnime on the same slot in the same tick replaces an
	 * earlier one.
	 */
	public void sigusaControl(){
		if((m_nowAnimeSet==1)
	   ||(m_nowAnimeSet==21 && comVar.kakuJitan==1 && m_animeEndCount==10)
	   ||(m_nowAnimeSet==9 && (comVar.lot_reach==6 || comVar.lot_reach==7) && m_animeEndCount==5)
	   ||(m_nowAnimeSet==9 && comVar.lot_reach==5 && m_animeEndCount==50)
	   ){
			setAnime(0,65535);
			setAnime(1,65535);
			setAnime(2,65535);
	   }
	   
	   if(m_nowAnimeSet==4 && m_animeEndCount==55){
	   		setAnime(2,166);
	   }
	   
	   if(m_nowAnimeSet==15 && 
	   		((comVar.lot_reach==1 && comVar.tokakuAnimeFlg==false) || comVar.lot_reach==4 || comVar.lot_reach==8) && 
	   		m_animeEndCount==1){
	   		setAnime(2,160);
	   }	   

	   if((m_nowAnimeSet==4 && comVar.tokakuAnimeFlg && m_animeEndCount==230)
	   || (m_nowAnimeSet==19 && m_animeEndCount==1)
	   || (m_nowAnimeSet==9 && (comVar.lot_reach==2 || comVar.lot_reach==3) && m_animeEndCount==1))
	   {
			setAnime(1,65535);
		    setAnime(2,162);
		    setAnime(0,178);
	   }
	   
	   if(m_nowAnimeSet==9 && (comVar.lot_reach==4 || comVar.lot_reach==5) && m_animeEndCount==5){
	   		setAnime(2,161);
		    setAnime(0,185);
	   }
	   
	   if((m_nowAnimeSet==11 || m_nowAnimeSet==17)&& (comVar.lot_reach==4 || comVar.lot_reach==5) && m_animeEndCount==5){
			setAnime(5,65535);
			setAnime(10,65535);
			if(comVar.lot_reach==4){
				setAnime(2,146);
				setAnime(0,167);
			}
	   }

	   if(m_nowAnimeSet==23 && 
	   		((comVar.lot_reach==1 && comVar.tokakuAnimeFlg==false) || comVar.lot_reach==4 || comVar.lot_reach==8) && 
	   		m_animeEndCount==1){
	   		if((comVar.atariPict % 2)==1){
				if(comVar.kakuJitan!=1){
					setAnime(1,65535);
					setAnime(2,164);
					setAnime(0,193);
				}else{
					setAnime(1,65535);
					setAnime(2,163);
					setAnime(0,184);
				}	   			
	   		}else if((comVar.atariPict % 2)==0){
				setAnime(1,65535);
				setAnime(2,165);
				setAnime(0,193);
	   		}

	   }
	   
	   if((m_nowAnimeSet==0 && m_animeEndCount==1)
	    ||(m_nowAnimeSet==2 && m_animeEndCount==1)){
			setAnime(1,145);
			setAnime(2,146);
			setAnime(0,167);
	   }

	   if(comVar.kakuJitan==0 && comVar.n_horyuu<2 && m_nowAnimeSet==2){//保留2未満
     		if(m_animeEndCount==10){
     			// 153 and 154 set slot 1 to 65535 here. Slot 1 goes back to 145 twenty counts
     			// later, at 30 or 34.
     			if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			// 146 and 167 are the values slots 2 and 0 already got at count 1 of sets 0 and 2,
     			// so they are not set again.
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);
     		}
     		if(m_animeEndCount==30 && lot_love_sigusa==153
     		|| m_animeEndCount==34 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
     		if(m_animeEndCount==43){
     			if(lot_love_sigusa2!=146)setAnime(2,lot_love_sigusa2);
     			if(lot_chiwawa_sigusa2!=167)setAnime(0,lot_chiwawa_sigusa2);
     		}
     		if(m_animeEndCount==63 
			&& lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     			chiwawaSoundFlag=true;
     		}
	   }else if(comVar.kakuJitan==0 && comVar.n_horyuu>=2 && m_nowAnimeSet==2){//保留2以上
     		if(m_animeEndCount==10){
     		    // With two or more held, or during kakuJitan, a second pick in 172 to 177 replaces
     		    // the first one, so only that pick is shown.
     		    if(lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     		    	lot_love_sigusa=lot_love_sigusa2;
     		    	lot_chiwawa_sigusa=lot_chiwawa_sigusa2;
     		    }
     		
     			if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);     		
     		}
	   }else if(comVar.kakuJitan==0 && comVar.n_horyuu>=2 && 
	   	(m_nowAnimeSet==3 || m_nowAnimeSet==4)	   ){//保留2以上
     		if(m_animeEndCount==10 && lot_love_sigusa==153
     		|| m_animeEndCount==14 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
	   	if(m_animeEndCount==10 
	   	&& lot_chiwawa_sigusa>=172 && lot_chiwawa_sigusa<=177){//ワオワオ
	     	chiwawaSoundFlag=true;
	    }	   	          	
	   }else if(comVar.kakuJitan!=0 && (m_nowAnimeSet==3 || m_nowAnimeSet==4)){
	   	    if(m_animeEndCount==6){
     		    if(lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     		    	lot_love_sigusa=lot_love_sigusa2;
     		    	lot_chiwawa_sigusa=lot_chiwawa_sigusa2;
     		    }
	   	 	    if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);     	 	    	
	   	    }     		
     		
	   	    if(m_animeEndCount==26 && lot_love_sigusa==153
     		|| m_animeEndCount==30 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
	   	    if(m_animeEndCount==26 
	   	    && lot_chiwawa_sigusa>=172 && lot_chiwawa_sigusa<=177){//ワオワオ
	     		chiwawaSoundFlag=true;
	    	}	   	          
	   	
	   }	
	}
	
	/**
	 * Acts only when the reel's action really changes. reelAnim[reel] holds the frame countdown in
	 * column 0, the action in 1, the frame index in 2 and the frame's column-2 value in 3.
	 */
	public void setAction(int newAct,int _reel){
		if(comVar.reelAnim[_reel][1]!=newAct){//当マスの絵が変っているなら
			comVar.reelAnim[_reel][1]=newAct;
			
			// Action 14 takes over reel 1's frame index and countdown so it runs in step with reel
			// 1. Every other action restarts at frame 0 with that frame's duration.
			if(newAct==14){
				//アクション14だけはリール1の進行状態をコピー
				comVar.reelAnim[_reel][2]=comVar.reelAnim[1][2];
				comVar.reelAnim[_reel][0]=comVar.reelAnim[1][0];
			}
			if(newAct!=14){
				comVar.reelAnim[_reel][2]=0;
				comVar.reelAnim[_reel][0]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
			}
			comVar.reelAnim[_reel][3]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];	
				
			
			updateAnimCommon(_reel);
													
		}
	} 	

	/**
	 * Runs once per tick for reels 0 to 2. A frame whose duration is 0 marks the end of an
	 * action's frame list and sends the reel back to frame 0. Frame 0 of each action must have a
	 * nonzero duration, or the countdown goes below zero, never reaches 0 again, and the reel
	 * stops advancing.
	 */
	public void updateAnim(){
		for(int _reel=0;_reel<=2;_reel++){
			comVar.reelAnim[_reel][0]--;
			if(comVar.reelAnim[_reel][0]==0){
				comVar.reelAnim[_reel][2]++;
				if(reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0]==0){
					comVar.reelAnim[_reel][2]=0;//先頭のコマへ戻る
				}
				comVar.reelAnim[_reel][0]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
				comVar.reelAnim[_reel][3]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
		
				
				updateAnimCommon(_reel);
				
			}
		}
	}

	/**
	 * Reel 0 writes OBJECT[0..9] and reel 1 writes OBJECT[10..19]. Reel 2 returns before writing,
	 * so its timing advances but nothing is drawn for it.
	 */
	public void updateAnimCommon(int _reel){
				//表示、立ち位置命令
				int reelobjid=0;
				if(_reel==1)reelobjid=10;

		if(_reel>=2){
			return;
		}
				for (int img=0;img<10;img++){
					// The tenth picture reuses the image of picture 3. With a base image of 20,
					// pictures 0 to 8 get 20 to 28 and picture 9 gets 23. This is why atariPict or
					// hazurePict 9 is matched against img 3 below.
					if(img==9)OBJECT[reelobjid+img][0]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+3;//表示
					if(img!=9)OBJECT[reelobjid+img][0]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+img;//表示
					
					if((m_nowAnimeSet>=0 && m_nowAnimeSet<=3) || 
						m_nowAnimeSet==15 || 
					  (m_nowAnimeSet==4 && m_animeEndCount<56) || 
				 (m_nowAnimeSet==5 && m_animeEndCount >32 && comVar.lot_saichuFlg==1 && comVar.lot_saisido==0) || 
					 (m_nowAnimeSet==8 && m_animeEndCount>22 && comVar.lot_saichuFlg==1) || 
					 (m_nowAnimeSet==11 && m_animeEndCount>32 && comVar.lot_saichuFlg==1)|| 
					 (m_nowAnimeSet==11 && (comVar.lot_reach==4 || comVar.lot_reach==5)) || 
					 (m_nowAnimeSet==19) || 
					 (m_nowAnimeSet==20)  || 
					 (m_nowAnimeSet==21) || 
					 (m_nowAnimeSet==18 && m_animeEndCount>54 && comVar.lot_saichuFlg==1)
					 ){//立ち位置
						OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
					}else if((m_nowAnimeSet==23 && comVar.reelAnim[_reel][1]==3)||(m_nowAnimeSet==18)){
						if(
						(comVar.atariPict==img)//当選絵
						||(comVar.atariPict==9 && img==3)
						){
							OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
						}else{
							// A picture that isn't the winning or losing one gets image img+7 (10
							// for picture 9) and is placed at 0,0.
							if(img==9)OBJECT[reelobjid+img][0]=10;//表示
							if(img!=9)OBJECT[reelobjid+img][0]=img+7;
							OBJECT[reelobjid+img][1]=0;
							OBJECT[reelobjid+img][2]=0;
						}
					}else if(_reel==1 && (comVar.lot_reach==2 || comVar.lot_reach==3) && m_nowAnimeSet==11 && comVar.lot_atari){
						if(
						(comVar.atariPict==img)//当選絵
						||(comVar.atariPict==9 && img==3)
						){
							OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
						}else{
							if(img==9)OBJECT[reelobjid+img][0]=10;//表示
							if(img!=9)OBJECT[reelobjid+img][0]=img+7;
							OBJECT[reelobjid+img][1]=0;
							OBJECT[reelobjid+img][2]=0;
						}						
					}else if(_reel!=1 && comVar.lot_SorW!=1 && comVar.lot_SorW!=3){
						if(m_nowAnimeSet>=4 && m_nowAnimeSet<=14){
							if((!comVar.lot_atari && comVar.hazurePict==img)
							|| (comVar.hazurePict==9 && img==3)
							|| (comVar.lot_atari && comVar.atariPict==img)
							|| (comVar.atariPict==9 && img==3)
							){
								OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
								OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
							}else{
								if(img==9)OBJECT[reelobjid+img][0]=10;//表示
								if(img!=9)OBJECT[reelobjid+img][0]=img+7;
								OBJECT[reelobjid+img][1]=0;
								OBJECT[reelobjid+img][2]=0;
							}
						}
					}else{
						OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
					}	
				}

	}


	public Bitmap loadImage(int no,int[] rgbtable,int loadtype){
		Bitmap bitmap=null;
		// Any other loadtype returns null.
		if(loadtype==255){
			//pngだけ読み込み
			bitmap=comVar.loadBitmap("android/"+no+".png",rgbtable);
		}else if(loadtype==2){
			if(no==10){
				bitmap=comVar.loadBitmap("sys/"+no+".jpg",rgbtable);
			}else{
				bitmap=comVar.loadBitmap("sys/"+no+".png",rgbtable);
			}
		}else if(loadtype==4){
			if(no==0){
				bitmap=comVar.loadBitmap("archives/"+no+".jpg",rgbtable);
			}else{
				bitmap=comVar.loadBitmap("archives/"+no+".png",rgbtable);
			}
		}else if(loadtype==0 || loadtype==1){
			// 110 and 109 load 73 and 71 instead, with no rgbtable.
			if(no==110){	
				bitmap=comVar.loadBitmap2(73,null,4);
			}else if(no==109){	
				bitmap=comVar.loadBitmap2(71,null,4);
			}else if(no!=0 && no!=1 && no!=6 && (no<7 || no>15) && (no<35 || no>70)){
				bitmap=comVar.loadBitmap2(no,rgbtable,2);
			}else{
				bitmap=comVar.loadBitmap2(no,rgbtable,4);
			}
		}
		return bitmap;
	}
	public Bitmap loadImage(String name,int[] rgbtable,int loadtype){
		String fname=name+".png";
	    return comVar.loadBitmap(fname,rgbtable);
		
	}
	
	public void clearimage(int imageno){
		if(images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno]=null;
		}
	}
	
	public void clearimage(int imageno,int type){
		// type matches the loadtype used in loadImage: 255 is imageAndroid, 2 is imageSys, and 0
		// or 1 is images. Null entries are skipped, so clearing twice does nothing.
		if(type==255 && comVar.imageAndroid[imageno]!=null){
			comVar.disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno]=null;
		}
		if(type==2 && comVar.imageSys[imageno]!=null){
			comVar.disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno]=null;
		}
		
		if((type==0 || type==1) && images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno]=null;
		}
	}
	public byte[] loadBynary(int resno){
		return comVar.loadDataFromFile("dat/love_"+resno+".dat");
	}
	/********************************************************************/
		/*				文字を描く					*/
		/********************************************************************/
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc){
		comVar.drawString2(g,f,s,x,y,anc);
	}
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc,int color1,int color2){
		setColor(g,color1);
		drawString2(g,f,s,x,y,anc);
	}
		
	/**
	 * The shadow is drawn first so the main line is on top. Only this variant shifts x by
	 * comVar.sox.
	 */
	public void drawDecorateLine(Canvas g,int x1, int y1, int x2, int y2){
		//1ドット下に影を描いてから本線を描く
		setColor(g,0x9999);
		drawLine(g,x1-comVar.sox,y1+1,x2-comVar.sox,y2+1);
		setColor(g,0xcccc);
		drawLine(g,x1-comVar.sox,y1,x2-comVar.sox,y2);
	}
	public void drawDecorateLine2(Canvas g,int x1, int y1, int x2, int y2){
		//1ドット右に影を描いてから本線を描く
		setColor(g,0x9999);
		drawLine(g,x1+1,y1,x2+1,y2);
		setColor(g,0xcccc);
		drawLine(g,x1,y1,x2,y2);
	}


	public void drawValue(Canvas g, int f, int val, int x, int y, int anc,int color1,int color2){
		drawString2(g, f, String.valueOf(val), x, y, anc,color1,color2);
	}
	public void drawBoardStr(Canvas g,String[] str){
		comVar.drawBoardStr(g,str);
	}
	
	public void drawBG(Canvas g){
		comVar.drawBG(g);
	}
	
	/** キー入力状態の初期化 */
	public void keyinit(){
        comVar.key=0;
        comVar.keyold=0;
        comVar.keyonce=0;
    }
    /** 1フレームごとのキー入力状態処理*/
    public void keysub(){
         comVar.key = comVar.keycode;
         // keyonce keeps only the bits newly down this frame. With keyold 0b0101 and key 0b0110,
         // keyonce is 0b0010.
         comVar.keyonce = (comVar.key ^ comVar.keyold) & comVar.key;
         comVar.keyold = comVar.key;
    }   
 	/**
 	 * Each flag stops the current effect and plays its own, then clears itself so it fires once.
 	 * If several are set in the same frame, the last one wins.
 	 */
 	public void controlSound(){
 		
 		if(chiwawaSoundFlag){
			stopSE();
			playSE(43);
			chiwawaSoundFlag=false;
		}
		
 		if(baloonSoundFlag){
			stopSE();
			playSE(44);
			baloonSoundFlag=false;
		}
		
 		if(baloonSound2Flag){
			stopSE();
			playSE(50);
			baloonSound2Flag=false;
		}
		    
 		if(waoonFlag){
			stopSE();
			playSE(51);
			waoonFlag=false;
		}        

		// Sound changes wait while a resume is pending. The resume is handled after them.
		if(comVar.soundChangeFlg && comVar.nextSound!=255 && !comVar.reumeflag){
			// These numbers are always played as effects, never as BGM.
			if(comVar.nextSound==40 || comVar.nextSound==41 || comVar.nextSound==42 || comVar.nextSound==47 || comVar.nextSound==46 || comVar.nextSound==22 || comVar.nextSound==48 || comVar.nextSound==45 || comVar.nextSound==51 || comVar.nextSound==43){
				stopSE();
				playSE(comVar.nextSound);
			}else{
				// This only passes when kakuJitan is nonzero and nextSound is 37.
				if(comVar.kakuJitan!=0 && (comVar.kakuJitan==0||comVar.nextSound==37)){
					if((m_nowAnimeSet!=2 && m_nowAnimeSet!=3) || comVar.n_horyuu==0){
						stopSE();
						stopBGM();
						comVar.seStopFlg=false;
					}
					stopSE();
					// Once BGM 1 or 2 has started during kakuJitan, seStopFlg makes sound 37 play
					// as an effect and leaves that BGM running.
					if(!comVar.seStopFlg){
						playBGM(comVar.nextSound);
					}else{
						playSE(comVar.nextSound);
					}
				}else{
					// This returns before soundChangeFlg is cleared, so the request stays pending
					// and is checked again each call.
					if(comVar.kakuJitan!=0 && comVar.seStopFlg && (comVar.nextSound==2||comVar.nextSound==1)){
						return;
					}
					stopBGM();
					if(comVar.nextSound==37){//ワオワオサウンド中なら
						stopSE();
					}
					playBGM(comVar.nextSound);
					if(comVar.kakuJitan!=0 && (comVar.nextSound==2||comVar.nextSound==1)){
						comVar.seStopFlg=true;
					}
				}
			}
			comVar.nowSound=comVar.nextSound;	
			comVar.soundChangeFlg=false;
		}

    	if(comVar.reumeflag){//BGM再開
			independent.restartSound();
			comVar.reumeflag=false;
		}
	}
	
	public void datagrafStart(){
		comVar.datagrafStart();
	}
	public void datagrafEnd(){
		comVar.datagrafEnd();		
	}
}
