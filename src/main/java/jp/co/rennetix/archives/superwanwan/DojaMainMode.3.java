package jp.co.rennetix.archives.superwanwan;

import java.util.Random;

public final class DojaMainMode
{

    /**
     * 乱数クラス
     */
    public Random random;

	/**
	 * オブジェクト定義
	 */

	public int OBJECT[][] ;


	/****************************************************************************/
	/**
	 * アニメセット一覧
	 *	<p> アニメ_ＳＥＴの定義テーブル
	 */
	public int ANIMESET[][][][] ;


	/**
	 * アニメセット内のアニメ数の最大値
	 */
	public int ANIMESET_ANIME_MAX_NUM;
	/**
	 * アニメセット数
	 */
	public	int m_animeSetNum;


	/****************************************************************************/

	/**
	 * アニメテーブル
	 */
	public int ANIME[][][] ;
	/**
	 * 移動テーブル
	 */
	public int ANIME_MOV[][][] ;
	/**
     *	<p> アニメ_ＭＯＶの定義テーブルのデータ数
	 */
	public int ANIME_MOV_MAX_NUM;

	/**
	 * ループ開始
	 */
	public int[] ANIME_ROOP;

	/**
	 * アニメNEXT
	 */
	public int ANIME_NEXT[][][] ;


	/**
	 * ANIMESET再生終了時処理フラグ
	 */
	public boolean ANIMESET_SOUND_FLAG;


	/*********************************************************************************************************************************************************/
	/**
	 * オブジェクトセット
	 * @see 第１インデックスはオブジェクトセットＩＤ
	 * @see 第２インデックスはセル番号
	 */
	public int OBJSET[][][] ;

	/**
	 * リーチ抽選処理用
	 */
	public int lot_reach;
	/**
	 * 当り外れ抽選処理用
	 */
	public boolean lot_atari;

	/**
	 * リールの補正フラグ
	 */
	public boolean lot_reelHosei;

	/**
	 * 裏４フラグ
	 */
	public boolean lot_ura4Flg;

	/**
	 * ４フラグ
	 */
	public boolean lot_4Flg;

	/**
	 * リーチライン
	 */
	public int lot_line;


	/**
	 * サウンド抽選
	 * 0：　なし、1：はずれ、2：当り 
	 */
	public int lot_sound;

	/**
	 * 確変当り抽選処理用
	 */
	public boolean lot_kakuhenFlg;

	/**
	 * 最終停止リールフラグ
	 */
	public int lot_saichuFlg;

	/**
	 * 赤７／通常抽選用
	 */
	public int lot_SorW;


	/**
	 * 確変状態
	 * 0:非確変状態, 1:確変状態
	 */
	public int kakuJitan;

	/**
	 * 抽選結果の図柄を取得
	 * @return 図柄
	 */
	public int[] getLotPict(){
		int[] ret = new int[3];
		int btm_x = 0;
		int mld_x = 0;
		int top_x = 0;
		int rndPick = 0;
		// This is drawn once per call and shared by the SorW 1 branch (reel timing flag) and the
		// SorW 3 branch (shift direction).
		int rnd_zurasi = Math.abs(random.nextInt()) % 2;
		// hazurePict stays -1 unless a losing SorW 0 or 2 result sets it.
		hazurePict = -1;
		lot_reelHosei = false;
		lot_ura4Flg   = false;
		lot_4Flg 	  = false;
		// The lower and upper reels wrap at 9 (0..8) and the middle reel at 10, because the middle
		// reel also has picture 9, used as the variant of picture 3. Every shift adds 9 or 10
		// before % so a negative sum wraps: (0 - 1 + 9) % 9 = 8.
		ret[0]        = Math.abs(random.nextInt()) % 9 ;

		if( lot_atari == true) {
			// Without kakuhen a win is forced to an odd picture: an even one moves up by one,
			// except 8, which moves down to 7 to stay within 0..8.
			if (lot_kakuhenFlg == false) {
				if( ret[0]%2 == 0 ){
					if( ret[0] == 8 ){
						ret[0] = 7;
					}else{
						ret[0]++;
					}
				}
			}

			if (lot_kakuhenFlg == true) {
				// With kakuhen and lot_saichuFlg 0 the picture is made even (7 becomes 8). With
				// lot_saichuFlg 1 or more it is made odd, and 0 becomes 1.
				if ( lot_saichuFlg == 0 ) {
					if( ret[0]%2 != 0 ){
						ret[0]++;
					}
				}
				if ( lot_saichuFlg >=  1 ) {
					if( ret[0]%2 == 0 ){
						if( ret[0] == 0 ){
							ret[0] = 1;
						}else{
							ret[0]--;
						}
					}
				}
			}

			// All three reels match before the per-line offsets move them apart.
			ret[1] = ret[0];
			ret[2] = ret[0];

			atariPict = ret[0];
			if( lot_reach == 8) {
				if( lot_line == 22) {
						// Example for picture 5: lower (5+2)%9 = 7, middle (5-2+10)%10 = 3, upper
						// (5-2+9)%9 = 3.
						ret[0] = (ret[0]   + 2)%9	;		//下リール
						ret[1] = (ret[1]   - 2 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 2 + 9)%9	;		//上リール
				}
				if( lot_line == 23) {
						ret[0] = (ret[0]   + 1)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 2 + 9)%9	;		//上リール
				}
				if( lot_line == 24) {
						ret[0] = (ret[0])%9			;		//下リール
						ret[1] = (ret[1]   + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
				if( lot_line == 25) {
						ret[0] = (ret[0]   + 1)%9	;		//下リール
				}
				if( lot_line == 26) {
						ret[0] = (ret[0]   + 2)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
			} else {

				if (lot_SorW == 0) {
					// 図柄３の場合、半分の確率で中リールの図柄を修正する。
					if( ret[0] == 3) {
						if( Math.abs(random.nextInt()) % 2 == 0 ){
							ret[1] = 9;
							atariPict = 9;
						}
					}
					if( lot_line != 0 ){
						ret[0] = (ret[0]   + 1)%9	;		//下リール
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
						ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
					}

				} else if (lot_SorW == 1) {
					rndPick = Math.abs(random.nextInt()) % 4;
					// Both values derive from ret[0], so a picture of 0 gives middle 9 and upper
					// 8.
					ret[1] = (ret[0]   - 1 + 10)%10	;		//中リール
					ret[2] = (ret[0]   - 1 + 9)%9	;		//上リール

					if( ret[0] == 3) {
						// rndPick 0 or 1 (half) sets the 裏４ variant unless lot_reach is 1; rndPick
						// 2 (a quarter) sets only lot_4Flg.
						if(ret[0] == 3 && rndPick <= 1 && lot_reach != 1 ){
							lot_ura4Flg = true;
							ret[1] = 9;
							atariPict = 9;
						}else if(rndPick == 2){
							lot_4Flg = true;
						}
					}
					if( lot_line == 4) {
						ret[2] = ret[0];
						ret[0] = (ret[0]   + 1)%9	;		//下リール
					}
					// This is a second shift on top of the one at 228, so middle 9 becomes 8.
					if( lot_ura4Flg == true ){
						ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
					}
				}
			}

		} else {
			if( lot_SorW == 4) {

				// リールの止まるタイミング修正フラグはfalseなので、何もしない。
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = Math.abs(random.nextInt()) % 10 ;

				//リール(上リール)の図柄の図柄を抽選する
				ret[2] = Math.abs(random.nextInt()) % 9 ;
				top_x  = (ret[0]  - 1 + 9) % 9;
				btm_x  = ((ret[2] + 1) % 9)   ;

				// This moves the lower reel two steps whenever it would repeat the upper reel or
				// line up with it. Example: 1 - 2 = -1, which wraps to 8.
				if( ret[0] == ret[2]           ||
					top_x  == btm_x            ||
					ret[0] == btm_x
				  ) {
					if( ret[0] == ret[2] ) {
						ret[0] -= 2;
					} else {
						ret[0] += 2;
					}
					//リール(下リール)の図柄の図柄の補正,番号の範囲調整
					ret[0] = (ret[0] + 9) % 9;
				}
			} else if( lot_SorW == 0 ) {
				ret[1] = ret[0];
				ret[2] = ret[0];

				if( ret[0] == 3 && Math.abs(random.nextInt()) % 2 == 0 ){
					ret[1] = 9;
				}

				if (lot_line!=15 && lot_line!=17) {
					ret[0] = (ret[0]   + 1)%9	;		//下リール
					ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
					ret[2] = (ret[2]   - 1 + 9)%9	;		//上リール
				}
				if( lot_line == 13 || lot_line == 14 ){
					ret[1] = (ret[1]   + 1 + 10)%10	;		//中リール
				}

				atariPict  = ret[1];
				hazurePict = ret[0];

				// This steps hazurePict back by one to undo the +1 shift applied to the lower
				// reel.
				if( lot_line!=0 && lot_line!=15 && lot_line!=17 ){
					hazurePict = (ret[0] - 1 + 9 ) % 9;
				}

			}else if( lot_SorW == 1) {
				rndPick = Math.abs(random.nextInt()) % 4;
				ret[1] = (ret[0]   - 1 + 10)%10	;		//中リール
				ret[2] = (ret[0]   - 1 + 9)%9	;		//上リール

				if( ret[0] == 3) {
					// These are two separate if/else chains, so rndPick 2 passes through both of
					// them.
					if(lot_line == 12 && ret[0] == 3 && rndPick <= 1 ){
						ret[1] = 9;
						lot_ura4Flg = true;
					}else if(rndPick == 2){
						lot_4Flg = true;
					}

					if(lot_line == 11 && ret[0] == 3 && rndPick <= 1 ){
						ret[1] = 9;
						lot_ura4Flg = true;
					}else if(rndPick == 2){
						lot_4Flg = true;
					}
				}

				// リーチラインが傾いている場合の、チャンス目の中リールをズラす。
				// 右下はね用
				if(lot_line == 11 && ret[0] == 0) {
					ret[1] = (ret[1]   - 1 + 10)%10	;		//中リール
				}
				// 右上はね用
				if( lot_line == 12) {
					ret[2] = ret[0];
					ret[0] = (ret[0]   + 1)%9	;		//下リール
					if( lot_ura4Flg == false){
						ret[1] = (ret[1]   + 1 + 10)%10	;		//中リール
					}
				}


				if(rnd_zurasi == 0){
					// リールの止まるタイミング修正フラグをtrueにする。
					lot_reelHosei = true;
				}

				atariPict  = ret[1];
			}else if( lot_SorW == 2) {
				// 左下がりの場合
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = Math.abs(random.nextInt()) % 10;
				ret[2] = ret[0];

				if (lot_line!=15 && lot_line!=17 && lot_line!=0) {
					//リール(下リール)の図柄の図柄の補正,番号の範囲調整
					ret[0] = (ret[0] + 1)%9;
					ret[1] = (ret[1]   - 1 + 10)%10	;
					ret[2] = (ret[2]   - 1 + 9)%9	;

					// 揃いやすい組み合わせの場合、中リールをずらす
					if( ret[2] == ret[1]            ||
						ret[0] == 4 && ret[1] == 6   ||
						ret[0] == 4 && ret[1] == 5   ||
						ret[2] == 8 && ret[1] == 9   ||
						ret[2] == 2 && ret[1] == 8   ||
	                    ret[2] == ret[1] + 1         ||
	                    ret[2] == 0 && ret[1] == 9   ||
	                    ret[2] == 3 && ret[1] == 8   ||
	                    ret[0] == ret[1] + 1         ||
	                    ret[0] == 4 && ret[1] == 9   ||
						ret[0] == 0 && ret[1] == 8
	                  ) {
	                  // A lower reel of 4 always moves the middle reel to 6. Otherwise it moves by
	                  // 3 or 4 and then wraps at 10.
	                  if (ret[0] == 4){
	                  	ret[1] = 6;
	                  }else{
	                  	if( ret[2] == 3 && ret[1] == 8 ) {
		                  	ret[1] = ret[1] + 3;
		                 } else {
		                 	ret[1] = ret[1] + 4;
		                 }
	                  }
	                  ret[1] = (ret[1] + 10) % 10;
				  }
				}else{
					if( ret[0] == ret[1]            ||
						ret[0] == 3 && ret[1] == 9    ||
						ret[2] == ret[1] + 1         ||
						ret[2] == 0 && ret[1] == 9   ||
						ret[2] == 3 && ret[1] == 8
					  ) {//ふたつ後ろにずらす
						ret[1] = ret[1] - 2;
                  		ret[1] = (ret[1] + 10) % 10;
					}
				}

				atariPict  = ret[1];
				hazurePict = ret[0];

				if( lot_line!=0 && lot_line!=15 && lot_line!=17 ){
					hazurePict = (ret[0] - 1 + 9 ) % 9;
				}

			}else if( lot_SorW == 3) {
				// 中段ねらいの場合
				//リール(中リール)の図柄の図柄を抽選する
				ret[1] = (Math.abs(random.nextInt()) % 10 - 1 + 10) % 10;
				ret[2] = (ret[0] - 1 + 9)%9	;

				mld_x  = ((ret[1] + 1) % 10)   ;

				if( ret[0] == mld_x           ||
					ret[2] == mld_x           ||
					ret[0] == 3 && mld_x == 9 ||
					ret[2] == 3 && mld_x == 9 ||
					lot_line == 11 && (ret[0] == ret[1] ||
					 				ret[0] == 3 && ret[1] == 9)  ||
					lot_line == 11 && (ret[2] == ret[1] ||
										ret[2] == 3 && ret[1] == 9)
					)
				{
					if (lot_line == 11){
          				if (ret[0]==3 || ret[0]==4){
      						ret[1] = 6;
          				}else{
          					ret[1] = ret[1] + 4;
	          			}
					}else{
						if(rnd_zurasi == 0){
							//上下斜め用(チャンス目）
	          				if( mld_x == 8  ||
	          					mld_x == 0 ){
	          					ret[1] = ret[1] + 3;
	          				}else{
	          					ret[1] = ret[1] + 2;
		          			}
						}else{
							//上下斜め用(チャンス目）
	          				if( mld_x == 8 ||
	          					mld_x == 0 ){
	          					ret[1] = ret[1] - 3;
	          				}else{
	          					ret[1] = ret[1] - 2;
				          	}
		          		}
					}

					ret[1] = (ret[1] + 10) % 10;

				}

				atariPict = ret[1];

			}
		}
		return ret;
	}

	/**
	 * リーチで２リールが停止した後のリーチアクションを取得
	 * @return リーチアクション（なしのときは0）
	 */
	public int getLotCall() {
		int rnd = 1;


		int call = 0;
		int snd_rnd = 1;
		int _gyogun[][] = {
            { 138,  81, 118, 684},
            {  43, 150, 110, 600, 336, 680}
        };
		int _tokutei = 0;
		int _gyostate = 0;   // 通常の行を指定するための変数
		// Values are 0..1023; for lot_reach 1, values below 512 give no action, so that is one
		// half.
		rnd = Math.abs(random.nextInt()) % 1024 ;

		if (lot_reach ==  0 || lot_reach ==  8){
			call =  0;
		} else if (lot_reach == 1) {
			if(rnd < 512){
				call =  0;
			}else{
				call =  1;
			}

		} else {

            if( kakuJitan == 1 ) {
                _gyostate = 1;      // 確変非確変を判別するフラグを確変に

                if( lot_kakuhenFlg == false || lot_saichuFlg == 2) {
                    // 当りになっているか？
                    if( lot_atari == true ) {
                        // This early return leaves lot_sound untouched.
                        return 1;                   // 確変時の当りは１を返す
                    }
                }
            }

            // 行先決定
            if( atariPict    % 2 == 0 ) {
                _tokutei = 1;
            }


            if( lot_atari == false &&  (lot_reach == 2 || lot_reach == 4 )) {
                // rnd is 0..1023, so each _gyogun entry is a threshold out of 1024. Row 0 has four
                // entries and row 1 has six; columns 4 and 5 are only chosen when kakuJitan is 1,
                // which has already selected row 1.
                if(rnd < _gyogun[_gyostate][_tokutei]){
                    return 2;
                } else {
                    return 1;
                }
            }

            if( lot_atari == false &&  lot_reach == 6) {
                if(rnd < _gyogun[_gyostate][2]){
                    return 2;
                } else {
                    return 1;
                }
            }


            if( lot_atari == true) {
                // lot_sound changes only when snd_rnd is 0, a 1 in 199 chance.
                snd_rnd =
						Math.abs(random.nextInt()) % 199;

                if( lot_reach == 2 || lot_reach == 4 ) {
                    _tokutei = 3;
                    if( kakuJitan == 1 && lot_saichuFlg == 1 ) {
                        _tokutei = 4;
                    }
                    if(rnd < _gyogun[_gyostate][_tokutei]){
                        // 確変終了確定の組込
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 2;
                        }
                        call = 2;
                    } else {
                        // 確変継続確定の組込（ハズレ）
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 1;
                        }
                        call = 1;
                    }
                } else if(lot_reach == 6) {
                    _tokutei = 3;
                    if( kakuJitan == 1 && lot_saichuFlg == 1 ) {
                        _tokutei = 5;
                    }
                    if(rnd < _gyogun[_gyostate][_tokutei]){
                        // 確変終了確定の組込
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 2;
                        }
                        call = 2;
                    } else {
                        //確変継続確定の組込（ハズレ）
                        if(lot_kakuhenFlg == true  && lot_saichuFlg != 2 && snd_rnd == 0) {
                            lot_sound = 1;
                        }
                        call = 1;
                    }
				} else  if( lot_reach == 7 ||
							 lot_reach == 5 ||
							 lot_reach == 3) {
                    // 0-127 gives 2, 128-255 gives 1, and the remaining three quarters give 3.
                    if(rnd < 128) {
                		call = 2;
                	} else if(rnd < 256){
                		call = 1;
                	} else {
                		call = 3;
                	}
                }
			}

		}
		return call;
	}

	/**
	 * 抽選結果の当り再生度を取得
	 * @return 0:何もなし、1:弱、2:中、3:強、4:再生度を抽選しないとき
	 */
	public int getLotSaisido(){
		int rnd = 0;
		int ret = 0;
		int saisido = 4;

		// 抽選が当りである && 確変時に最終リールが停止でない
		if ( lot_atari != false &&
		  	 !( kakuJitan == 1 && lot_saichuFlg == 2) ) {

			// && binds tighter than ||, and each random draw runs only when the terms before it
			// leave the result open, so how many values are taken from random varies. When the
			// whole test is false, saisido stays 4.
			if ( lot_reach != 1 ||
				 (lot_SorW != 1 || lot_kakuhenFlg == false || lot_saichuFlg != 0) &&
				 (kakuJitan != 1 || lot_kakuhenFlg == false) &&
				 (kakuJitan == 1 || lot_SorW != 0) ||
				 (lot_SorW != 0 || ( Math.abs(random.nextInt()) % 199) >= 27) &&
				 (lot_SorW != 1 || ( Math.abs(random.nextInt()) % 199) >= 62) ) {

				if( kakuJitan == 1 && lot_kakuhenFlg == false ) {
					saisido = 0;
				} else {

					// rnd is 0..240: 0-11 gives 1, 12-17 gives 2, 18-23 gives 3, and anything else
					// gives 0. Reach values outside 2..7 always give 0.
					rnd = Math.abs(random.nextInt()) % 241 ;
					if ((lot_reach >= 2) && (lot_reach <= 7)) {
						ret = 0;
						if (rnd < 12) {
							ret = 1;
						} else if (rnd < 18) {
							ret = 2;
						} else if (rnd < 24) {
							ret = 3;
						}
					}
					saisido = ret;

				}
			}
		} else {
			saisido = ret;
		}
		return saisido;
	}

	public int      hazurePict;
	public int      atariPict;

	/**
	 * アニメ・テーブル・ファイルの読み込み
	 * @see (アニメ・テーブル),
	 * @see (階層モーション・テーブル),
	 * @see (ＣＥＬＬセットテーブル),
	 * @see (アニメ終了後の再生テーブル),
	 * @see (アニメセット終了後の再生テーブル)
	 */
    public void loadAnimeData(int resno){
		byte[] data = loadBynary(143);
		int pos = 0;

		// 先頭４バイトを読み飛ばす
		pos += 4;
		// Each loader reads from pos and returns the position after its section, so this order
		// must match the section order of the data.
		pos = loadAnimeDataMove (data,pos);
		pos = loadAnimeDataObject (data,pos);
		pos = loadAnimeDataObjSet (data,pos);
		pos = loadAnimeDataAnimeRoop (data,pos);
		pos = loadAnimeDataAnimeNext (data,pos);
		pos = loadAnimeDataAnime (data,pos);
		pos = loadAnimeDataAnimeSet (data,pos);
		pos = loadAnimeDataAnimeSetEnd (data,pos);
		pos = loadAnimeDataAnimeSetNext (data,pos);

		// A single flag byte follows the anime-set-next section, and the sound section is read
		// only when that byte is non-zero.
		if(((data[pos]) & 0x000000ff) == 0x00000000) {
			ANIMESET_SOUND_FLAG=false;
		} else {
			ANIMESET_SOUND_FLAG=true;
		}
		++pos;

		if(ANIMESET_SOUND_FLAG == true){
			loadAnimeDataAnimeSetSound (data,pos);
		}
		initAnime();
	}

    /**
     * アニメテーブル・ファイルの読み込み(移動テーブル)
     */
    public int loadAnimeDataMove(byte[] data, int pos)
    {
    	int i,ii;
		int num;
		int _animemax = 0;


		/*  アニメ移動量 */
		num	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		int tesMov[] = new int[num];

		//データの存在数
	 	_animemax	= data[pos] & 0x000000ff;
		++pos;
		ANIME_MOV_MAX_NUM = _animemax;

		ANIME_MOV = new int[num][][];
		// サイズ決めて初期化
		for(i = 0; i < ANIME_MOV.length; i++){
			ANIME_MOV[i] = new int[_animemax][2];
	    	for(ii = 0; ii < _animemax; ii++){
	    		for(int iii = 0 ; iii < 2 ; iii++){
					// Unlike the other tables, these bytes are not masked, so they are kept signed
					// (-128..127). Each entry takes _animemax*2 bytes.
					ANIME_MOV[i][ii][iii] = (int)data[pos];
					++pos;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(リソース数,座標オフセットテーブル)
     */
    public int loadAnimeDataObject(byte[] data, int pos)
	{
    	int i,dataNum;
		/*  数字リソースＩＤ、座標オフセット */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数
		OBJECT = new int[dataNum][5];
		//  オブジェクトセットテーブルデータの読み込み
		//  数字リソースＩＤ、座標オフセット
		for(i = 0; i < dataNum;++i){//次のアニメ種類の数だけ繰り返し
	    	for(int j = 0; j < 5; ++j){
				// Each object has five unsigned bytes.
				OBJECT[i][j]	= data[pos] & 0x000000ff;
				++pos;
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ_ＯＢＪＳＥＴ定義)
     */
    public int loadAnimeDataObjSet(byte[] data, int pos)
	{
	    int i,ii,dataNum;
		/*  アニメ_ＯＢＪＳＥＴの定義テーブル */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);

		pos += 2;
		//データの存在数
		OBJSET = new int[dataNum][][];


		int[] tesObj = new int[dataNum];

		// All per-set cell counts come first, and only then the cell data.
		for(i = 0; i < OBJSET.length;++i){ //オブジェクト個数を読み込む
		 	tesObj[i]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
			pos += 2;
		}

		for(i = 0; i < OBJSET.length;++i){ //次のオブジェクト種類の数だけ繰り返し
			OBJSET[i] = new int[tesObj[i]][4];
	    	for(ii = 0; ii < OBJSET[i].length; ++ii){//セル格納数だけ繰り返し
	    		for(int j = 0; j < 4; ++j){
	    			// 符号付き１６ビット値として読み込む
	    			OBJSET[i][ii][j]	= (short)(((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff));
					pos += 2;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ終了後の再生)
     */
    public int loadAnimeDataAnimeRoop(byte[] data, int pos)
	{
	    int i,dataNum;

		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;

		//データの存在数
		ANIME_ROOP = new int[dataNum];

		//アニメ・エンド・オープションの読み込み
		for(i = 0; i < dataNum; ++i){
			ANIME_ROOP[i]	= data[pos] & 0x000000ff;
			++pos;
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメNEXT)
     */
    public int loadAnimeDataAnimeNext(byte[] data, int pos)
	{
	    int i,dataNum;

		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数

		int[] list = new int[dataNum];

		//アニメ・エンド・オープションの読み込み
		for(i = 0; i < list.length; ++i){
			list[i]	= data[pos] & 0x000000ff;
			++pos;
		}

		ANIME_NEXT = new int[dataNum][][];

		for(i = 0; i < list.length; ++i){
			// A count of 0 reads no bytes and stores the single sentinel 0xffff.
			if(list[i] == 0){
				ANIME_NEXT[i] = new int[1][1];
				ANIME_NEXT[i][0][0] = 0xffff;
			}else{
				ANIME_NEXT[i] = new int[list[i]][2];
				for(int j = 0; j < ANIME_NEXT[i].length; ++j){
					// Each entry takes 3 bytes: a byte that is stored in [1], then a 16-bit value
					// stored in [0], the reverse of file order.
					ANIME_NEXT[i][j][1]=data[pos] & 0x000000ff;
					++pos;
				    ANIME_NEXT[i][j][0] = ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
				    pos += 2;
				}
			}
		}
		return pos;
	}

    /**
     * アニメテーブル・ファイルの読み込み(アニメ)
     */
    public int loadAnimeDataAnime(byte[] data, int pos)
	{
	    int i,ii,dataNum;
		/*  アニメ */
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;
		//データの存在数
		ANIME = new int[dataNum][][];
		int[] list = new int[ANIME.length];
		for(i = 0; i < ANIME.length; ++i){//次のアニメ種類の数だけ繰り返し
			// Counts are read in this first pass and allocated here; the cell data follows in the
			// second pass.
			list[i]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
			ANIME[i] = new int[list[i]][5];
			pos += 2;
		}
		for(i = 0; i < ANIME.length; ++i){//次のアニメ種類の数だけ繰り返し
	    	for(ii = 0; ii < ANIME[i].length; ++ii){//セル格納数だけ繰り返し
	    		for(int j = 0; j < 5; ++j){
	    			// 符号付き１６ビット値として読み込む
	    			ANIME[i][ii][j]	= (short)(((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff));
					pos += 2;
				}
			}
		}
		return pos;
	}

	/**
	 * アニメセットの定義テーブル
	 */
    public int loadAnimeDataAnimeSet(byte[] data, int pos)
	{
		/*  アニメ_ＳＥＴの定義テーブル, MAX数を取得 */
		int i,ii,dataNum;
		int _animemax = 0;
		int j = 0;
		dataNum	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
		pos += 2;

		m_animeSetNum = dataNum ;	// アニメの実数をセットしておく

		ANIMESET = new int[dataNum][][][];
		//データの存在数を読み込む１）＜＝アニメット番号
		int[] list = new int[dataNum];

		for(i = 0; i < list.length; ++i){			//アニメ_ＳＥＴの数だけ繰り返し
			// Each set count is a single byte, so a set holds at most 255 anime; the largest count
			// is kept in ANIMESET_ANIME_MAX_NUM.
			list[i]	= data[pos] & 0x000000ff;
			//アニメット内のアニメのMAX数を保持する
			if(_animemax < list[i]){
				_animemax = list[i];
			}
			++pos;
		}
		ANIMESET_ANIME_MAX_NUM = _animemax;

		int[][] list2 = new int[dataNum][];

		for(i = 0; i < list2.length; ++i){
			list2[i] = new int[list[i]];
			for(j = 0; j < list[i]; ++j){
				// Every slot holds exactly one pair, and each pair consumes 2 bytes.
				list2[i][j] = 1;
			}
		}

		for(i = 0; i < ANIMESET.length; ++i){
			ANIMESET[i] = new int[list[i]][][];
			for(j = 0; j < list[i]; ++j){
				ANIMESET[i][j] = new int[list2[i][j]][];


				for(ii = 0; ii < list2[i][j]; ++ii){
					ANIMESET[i][j][ii] = new int[2];
					// Only element 0 is read from the data; element 1 stays 0 here.
					ANIMESET[i][j][ii][0]	= ((data[pos] & 0x000000ff)<<8) | (data[pos+1] & 0x000000ff);
					pos += 2;
				}
			}
		}
		return pos;
	}

}
