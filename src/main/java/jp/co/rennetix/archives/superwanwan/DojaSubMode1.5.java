/*
 * Picks the line code for a round from shared state in comVar, then picks the three reel pictures
 * to stop on. getLotLine reads lot_reach, lot_atari and lot_SorW and draws from comVar.random.
 * When lot_reach is 8 or 9, it also stores lot_lineBak and lot_lineChance in this object.
 * getLotPict reads lot_line, or lot_lineBak on those rounds, and returns the pictures. It also
 * writes atariPict, hazurePict and several flags back into comVar, so on a reach 8/9 round
 * getLotLine must run first or the pictures follow a stale lot_lineBak. Reels 0 and 2 wrap mod 9
 * and reel 1 wraps mod 10.
 */
package jp.co.rennetix.archives.superwanwan;

final public class DojaSubMode1{
	/**
	 * Row 0 maps an index to a line code; rows 1 to 5 hold indexes into row 0 and are read with at
	 * least 5, 10, 5, 6 and 6 entries.
	 */
	public int[][] stopLineChance;	//連チャンテーブル
	/**
	 * Needs at least three entries and is never allocated in this class; on reach 8/9 rounds the
	 * shifted stop is written here while the returned array keeps three equal pictures.
	 */
	public int[] stopPictBak;		//外れ絵柄表示用保存
	/**
	 * Line drawn on a reach 8/9 round, always 0-4 or 11-18; it selects the stopLineChance row and
	 * is read again by getLotPict.
	 */
	public int lot_lineBak;		//当選ランプ保存
	/**
	 * Index into stopLineChance[0], taken from the row that lot_lineBak selects.
	 */
	public int lot_lineChance;		//連チャン抽選用


	public DojaMainMode comVar;


//<<------------------------------------------------------------------------------------------------->>
	/*
	 * 当選ラインデータ作成処理
	 */
	public int getLotLine(){
		// Any lot_SorW value the branches below do not handle returns this 0.
		int _ret = 0;
		if(comVar.lot_reach != 8 &&
				comVar.lot_reach != 9){

			//////////////////////////////非当選/////////////////////////////////////
			if(!comVar.lot_atari){
				if(comVar.lot_SorW == 0){
					// A miss with lot_SorW 0 gives 13-18; for lot_reach 4 or 2, one more draw
					// forces the parity by a single step, so the value stays in range: 14 made odd
					// becomes 13, and 17 made even becomes 18.
					_ret = (Math.abs(comVar.random.nextInt())%6) + 13;
					//リーチ予告ランプ設定
					if(comVar.lot_reach == 4){
						if(Math.abs(comVar.random.nextInt())%3 < 2){ //2/3の確率で奇数ラインに設定
							if(_ret % 2 == 0){
								_ret -= 1;
							}
						}else{
							if(_ret % 2 == 1){
								_ret += 1;
							}
						}
					}else if(comVar.lot_reach == 2){
						if(Math.abs(comVar.random.nextInt())%3 < 2){ //2/3の確率で偶数ラインに設定
							if(_ret % 2 == 1){
								_ret += 1;
							}
						}else{
							if(_ret % 2 == 0){
								_ret -= 1;
							}
						}
					}

				}else if(comVar.lot_SorW == 1){
					// Always 11 or 12.
					_ret = (Math.abs(comVar.random.nextInt())%2) + 11;
				}else if(comVar.lot_SorW == 2){
					// Draws 0-8: 0-2 map directly and 3-8 map to 13-18. Then 13, 15 and 16 fold to
					// 14, 17 and 18, so the results are 0, 1, 2 (1/9 each) or 14, 17, 18 (2/9
					// each).
					int selectLine = Math.abs(comVar.random.nextInt())%9;
					_ret = (selectLine < 3)?selectLine:selectLine - 3 + 13;
					_ret = (_ret == 13)?14:(_ret == 15)?17:(_ret == 16)?18 : _ret;
				}else if(comVar.lot_SorW == 3){
					// 3 or 4 at 1/4 each, otherwise 11 at 1/2.
					int selectLine = Math.abs(comVar.random.nextInt())%4;
					_ret = (selectLine < 2)?selectLine + 3:11;
				}else if(comVar.lot_SorW == 4){
					// 0-8 map to themselves and 9-10 become 13-14, each with a chance of 1/11.
					int selectLine = Math.abs(comVar.random.nextInt())%11;
					_ret = (selectLine  < 5)?selectLine + 0:
						(selectLine  < 9)?selectLine - 5 + 5:
						selectLine - 9 + 13;
				}
			}

			//////////////////////////////当選/////////////////////////////////////
			if(comVar.lot_atari){
				if(comVar.lot_SorW == 0){
					// A win with lot_reach 10 gives 21-22 (lot_SorW 0) or 23-26 (lot_SorW 1);
					// otherwise it gives 0-2 or 3-4.
					if(comVar.lot_reach == 10){
						_ret = Math.abs(comVar.random.nextInt())%2 + 21;
					}else{
						_ret = Math.abs(comVar.random.nextInt())%3 + 0;
					}
				}else if(comVar.lot_SorW == 1){
					if(comVar.lot_reach == 10){
						_ret = Math.abs(comVar.random.nextInt())%4 + 23;
					}else{
						_ret = Math.abs(comVar.random.nextInt())%2 + 3;
					}
				}

			}

		}else{
			//////////////////////////////BigBeetle//////////////////////////////
			if(comVar.lot_SorW == 0){
				// Uses the same ranges as the normal path, and any lot_SorW other than 0 takes the
				// 11-12/3-4 ranges; the result is kept in lot_lineBak rather than returned.
				if(!comVar.lot_atari){
					lot_lineBak = (Math.abs(comVar.random.nextInt())%6) + 13;
				}else{
					lot_lineBak = (Math.abs(comVar.random.nextInt())%3) + 0;
				}
			}else{
				if(!comVar.lot_atari){
					lot_lineBak = (Math.abs(comVar.random.nextInt())%2) + 11;
				}else{
					lot_lineBak = (Math.abs(comVar.random.nextInt())%2) + 3;
				}
			}

			//保存したランプに応じた連チャンテーブルから抽選
			if(lot_lineBak == 0 ||
					lot_lineBak == 15 ||
					lot_lineBak == 17){
				lot_lineChance = stopLineChance[1][Math.abs(comVar.random.nextInt())%5];

			}else if(lot_lineBak == 2 ||
					lot_lineBak == 16 ||
					lot_lineBak == 18){
				lot_lineChance = stopLineChance[3][Math.abs(comVar.random.nextInt())%5];

			}else if(lot_lineBak == 1 ||
					lot_lineBak == 13 ||
					lot_lineBak == 14){
				lot_lineChance = stopLineChance[2][Math.abs(comVar.random.nextInt())%10];

			}else{
				if(lot_lineBak == 3 ||
						lot_lineBak == 11){
					lot_lineChance = stopLineChance[4][Math.abs(comVar.random.nextInt())%6];

				}else if(lot_lineBak == 4 ||
						lot_lineBak == 12){
					lot_lineChance = stopLineChance[5][Math.abs(comVar.random.nextInt())%6];
				}
			}

			// The returned line is row 0 at that index; if row 1 yields 7, the result is
			// stopLineChance[0][7].
			_ret = stopLineChance[0][lot_lineChance];
		}

		return _ret;
	}
//<<------------------------------------------------------------------------------------------------->>
	/*
	 * 絵柄データ作成処理
	 */
	public int[] getLotPict(){
		int[] ret = new int[3];
		// Drawn on every call even where unused, so it always takes one random value before the
		// reel 0 draw.
		int rnd_zurasi = Math.abs(comVar.random.nextInt())%2;	//絵柄ズラシ用抽選
		// Reset each call so a branch that skips them leaves -1/false; atariPict is not reset, and
		// the lot_SorW 4 miss keeps its old value.
		comVar.hazurePict = -1;
		comVar.lot_reelHosei = false;
		comVar.lot_ura4Flg = false;
		comVar.lot_4Flg = false;

		//中央リール絵柄を決定
		ret[0] = Math.abs(comVar.random.nextInt())%9;

		//非当選
		if(!comVar.lot_atari){

			//リーチ簡易突入かつ角転中
			if(	comVar.lot_SorW == 0 &&
					comVar.lot_reach == 8 &&
					comVar.kakuJitan == 1){
				if(ret[0] % 2 != 0){
					// Odd pictures 1, 3, 5 and 7 become 2, 4, 6 and 8; the mod 10 never wraps
					// here.
					ret[0] = (ret[0] + 1)%10;
				}
			}

			//絵柄ズラシ
				if(comVar.lot_SorW != 4 ){
					if(comVar.lot_SorW == 0){

						ret[1] = ret[0];
						ret[2] = ret[0];
						if(comVar.lot_reach == 8){
							stopPictBak[0] = ret[0];
							stopPictBak[1] = ret[1];
							stopPictBak[2] = ret[2];

							// With reel 0 at 3, a coin flip puts 9 on reel 1.
							if(stopPictBak[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
								stopPictBak[1] = 9;
							}
							if((lot_lineBak != 15 && lot_lineBak != 17)){
								stopPictBak[0] = (stopPictBak[0] + 1)%9;
								stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
								stopPictBak[2] = (stopPictBak[2] - 1 + 9)%9;
							}

							if(lot_lineBak == 13 || lot_lineBak == 14){	//絵柄もズラす
								stopPictBak[1] = (stopPictBak[1] + 1 + 10)%10;
							}

							comVar.atariPict = stopPictBak[1];	//当選絵柄保存（中絵に変化ないので）
							comVar.hazurePict = stopPictBak[0];	//はずれ絵柄保存
							if((lot_lineBak != 0 && lot_lineBak != 15 && lot_lineBak != 17)){
								comVar.hazurePict = (stopPictBak[0] - 1 + 9)%9;
							}

						}else{
							if(ret[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
								ret[1] = 9;
							}
							if((comVar.lot_line != 15 && comVar.lot_line != 17)){
								ret[0] = (ret[0] + 1)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
							}

							if(comVar.lot_line == 13 || comVar.lot_line == 14){	//絵柄もズラす
								ret[1] = (ret[1] + 1 + 10)%10;
							}

							comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
							comVar.hazurePict = ret[0];	//はずれ絵柄保存
							if((comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17)){
								comVar.hazurePict = (ret[0] - 1 + 9)%9;
							}

						}

					}
					else if(comVar.lot_SorW == 1){
						int rnd = Math.abs(comVar.random.nextInt())%4;	//4分割の抽選
						if(comVar.lot_reach == 8){
							ret[1] = ret[0];
							ret[2] = ret[0];
							stopPictBak[0] = ret[0];
							stopPictBak[1] = (stopPictBak[0] - 1 + 10)%10;
							stopPictBak[2] = (stopPictBak[0] - 1 + 9)%9;

							if(stopPictBak[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
								if(lot_lineBak == 12 && stopPictBak[0] == 3 &&	rnd <= 1){	//aタイプ抽選(4分の2)で4th-Rが確定
									stopPictBak[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){												//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}

								if(lot_lineBak == 11 &&	stopPictBak[0] == 3 && rnd <= 1){	//aタイプ抽選(4分の2)で4th-Rが確定
									stopPictBak[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){												//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
							}
							if(lot_lineBak == 11 && stopPictBak[0] == 0){			//さらに1マスずらす
								stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
							}
							if(lot_lineBak == 12){
								stopPictBak[2] = stopPictBak[0];
								stopPictBak[0] = (stopPictBak[0] + 1)%9;
								if(!comVar.lot_ura4Flg){
									stopPictBak[1] = (stopPictBak[1] + 1 + 10)%10;
								}
							}
							// The reach 8 path always sets lot_reelHosei; the path below sets it
							// only when rnd_zurasi is 0.
							comVar.lot_reelHosei = true;
							comVar.atariPict = stopPictBak[1];	//当選絵柄保存（中絵に変化ないので）
						}else{
							ret[1] = (ret[0] - 1 + 10)%10;
							ret[2] = (ret[0] - 1 + 9)%9;

							if(ret[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
								if(comVar.lot_line == 12 && ret[0] == 3 && rnd <= 1){		//aタイプ抽選(4分の2)で4th-Rが確定
									ret[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){									//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
								if(comVar.lot_line == 11 && ret[0] == 3 && rnd <= 1){		//aタイプ抽選(4分の2)で4th-Rが確定
									ret[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){									//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
							}
							if(comVar.lot_line == 11 && ret[0] == 0){				//さらに1マスずらす
								ret[1] = (ret[1] - 1 + 10)%10;
							}
							if(comVar.lot_line == 12){
								ret[2] = ret[0];
								ret[0] = (ret[0] + 1)%9;
								if(!comVar.lot_ura4Flg){
									ret[1] = (ret[1] + 1 + 10)%10;
								}
							}
							if(rnd_zurasi == 0 && comVar.lot_reach != 8){
								comVar.lot_reelHosei = true;
							}
							comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
						}
					}
					//中絵ズラシ
					else if(comVar.lot_SorW == 2){
						ret[1] = Math.abs(comVar.random.nextInt())%10;	//中絵柄抽選
						ret[2] = ret[0];

						if(!(comVar.lot_line == 15 || comVar.lot_line == 17 || comVar.lot_line == 0)){
							ret[0] = (ret[0] + 1)%9;
							ret[1] = (ret[1] - 1 + 10)%10;
							ret[2] = (ret[2] - 1 + 9)%9;
							// After the shift, a reel 1 that clashes with reel 0 or 2 is moved: to
							// 6 when reel 0 is 4, up 3 in the 3/8 case, otherwise up 4. Drawn
							// 2,3,2 shifts to 3,2,1; 3 is one above 2, so reel 1 becomes 6.
							if(ret[2] == ret[1]
							   || (ret[0] == 4 && ret[1] == 6)	//＃がかぶったらずらす
							   || (ret[0] == 4 && ret[1] == 5)
							   || (ret[2] == 8 && ret[1] == 9)
							   || (ret[2] == 2 && ret[1] == 8)
							   || ret[2] == ret[1] + 1 || (ret[2] == 0 && ret[1] == 9) || (ret[2] == 3 && ret[1] == 8)
							   || ret[0] == ret[1] + 1 || (ret[0] == 4 && ret[1] == 9) || (ret[0] == 0 && ret[1] == 8)

							){
								ret[1] = (ret[0] == 4)?6
								:(ret[2] == 3 && ret[1] == 8)?(ret[1]+3):(ret[1]+4);
								ret[1] = (ret[1] + 10)%10;
							}

						}else{// ミラー回避
							if(ret[0] == ret[1]
							   || (ret[0] == 3 && ret[1] == 9)
							   || ret[2] == ret[1] + 1 || (ret[2] == 0 && ret[1] == 9)
							   || (ret[2] == 3 && ret[1] == 8)
							){
								ret[1] = ret[1] - 2;
								ret[1] = (ret[1] + 10)%10;
							}
						}

						comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
						comVar.hazurePict = ret[0];	//はずれ絵柄保存
						if((comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17)){
							comVar.hazurePict = (ret[0] - 1 + 9)%9;
						}

					}
					else if(comVar.lot_SorW == 3){
						ret[1] = (Math.abs(comVar.random.nextInt())%10 - 1 + 10)%10;	//中絵柄抽選
						ret[2] = (ret[0] - 1 + 9)%9;
						int mld_x = (ret[1] + 1)%10;
						if(ret[0] == mld_x || ret[2] == mld_x
						|| (ret[0] == 3 && mld_x == 9) || (ret[2] == 3 && mld_x == 9)
						|| (comVar.lot_line == 11 && (ret[0] == ret[1] || (ret[0] == 3 && ret[1] == 9)))
						|| (comVar.lot_line == 11 && (ret[2] == ret[1] || (ret[2] == 3 && ret[1] == 9)))){
							if(comVar.lot_line == 11){
								if(ret[0] != 3 && ret[0] != 4){
									ret[1] += 4;
								}else{
									ret[1] = 6;
								}
							}else if(rnd_zurasi == 0){
								ret[1] += (mld_x != 8 && mld_x != 0)?2:3;
							}else{
								ret[1] -= (mld_x != 8 && mld_x != 0)?2:3;
							}
							ret[1] = (ret[1] + 10)%10;
						}
						comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
					}
				}
				else{
					// Reels 1 and 2 are drawn freely; a match or neighbour hit moves reel 0 by
					// two, once and without a recheck, so 0 over 0 becomes 7.
					ret[1] = Math.abs(comVar.random.nextInt())%10;	//中絵柄抽選
					ret[2] = Math.abs(comVar.random.nextInt())%9;		//下絵柄抽選
					int top_x = (ret[0] - 1 + 9)%9;			//上絵柄のキリ番
					int btm_x = (ret[2] + 1)%9;				//下絵柄のキリ番
					if(ret[0] == ret[2]			//上絵柄と下絵柄が同じでないか
					|| (top_x == btm_x)			//上絵柄と下絵柄が対角線同士でないか
					|| (ret[0] == btm_x)){		//上絵柄と下絵柄が対角線同士でないか
						ret[0] = (ret[0] == ret[2])?(ret[0] - 2):(ret[0] + 2);	//2回転
						ret[0] = (ret[0] + 9)%9;
					}
				}

		}
		//当選
		else{
				//絵柄ズラシ
				if(!comVar.lot_kakuhenFlg){					//角変しない場合
					// Without lot_kakuhenFlg the picture is made odd: 8 becomes 7 and other even
					// values go up one.
					if(ret[0] % 2 == 0){					//中絵柄を奇数にしておく
						if(ret[0] == 8){
							ret[0] = 7;
						}else{
							ret[0] += 1;
						}
					}
				}
				if(comVar.lot_kakuhenFlg){					//角変成功時
					// With lot_kakuhenFlg, lot_saichuFlg 0 forces even (odd values +1, at most 8)
					// and 1 or more forces odd (0 to 1, other even values down one).
					if(comVar.lot_saichuFlg == 0 && ret[0] % 2 != 0){	//偶数絵柄
						ret[0]++;
					}
					if(comVar.lot_saichuFlg >= 1 && ret[0] % 2 == 0){	//奇数絵柄
						if(ret[0] == 0){//0回避
							ret[0] = 1;
						}else{
							ret[0] -= 1;
						}
					}
				}
				ret[1] = ret[0];
				ret[2] = ret[0];

				// Taken before any offsets, so it names the matching picture rather than a reel
				// position.
				comVar.atariPict = ret[0];	//当選絵柄保存（中絵≒当選絵柄）

				if(comVar.lot_reach == 10){	//リーチ予告時のライン別ズラシ
						if(comVar.lot_line == 22){
								ret[0] = (ret[0] + 2)%9;
								ret[1] = (ret[1] - 2 + 10)%10;
								ret[2] = (ret[2] - 2 + 9)%9;
						}
						if(comVar.lot_line == 23){
								ret[0] = (ret[0] + 1)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 2 + 9)%9;
						}
						if(comVar.lot_line == 24){
								ret[0] = (ret[0] + 0)%9;
								ret[1] = (ret[1] + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
						}
						if(comVar.lot_line == 25){
								ret[0] = (ret[0] + 1)%9;
						}
						if(comVar.lot_line == 26){
								ret[0] = (ret[0] + 2)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
						}
				}
				//各抽選SWでの絵柄抽選
				else if(comVar.lot_SorW == 0){

					// Every line except 0 is shifted, on stopPictBak keyed by lot_lineBak for
					// reach 8/9, otherwise on the returned array keyed by lot_line.
					if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
						stopPictBak[0] = ret[0];
						stopPictBak[1] = ret[1];
						stopPictBak[2] = ret[2];
						if(stopPictBak[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
							stopPictBak[1] = 9;
							comVar.atariPict = 9;
						}
						if((lot_lineBak != 0)){
							stopPictBak[0] = (stopPictBak[0] + 1)%9;
							stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
							stopPictBak[2] = (stopPictBak[2] - 1 + 9)%9;
						}
					}else{	//＃ミラー作成
						if(ret[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
							ret[1] = 9;
							comVar.atariPict = 9;
						}
						if((comVar.lot_line != 0)){
							ret[0] = (ret[0] + 1)%9;
							ret[1] = (ret[1] - 1 + 10)%10;
							ret[2] = (ret[2] - 1 + 9)%9;
						}

					}

				}else if(comVar.lot_SorW == 1){
					int rnd = Math.abs(comVar.random.nextInt())%4;	//4分割の抽選

					if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
						stopPictBak[0] = ret[0];
						stopPictBak[1] = (stopPictBak[0] - 1 + 10)%10;
						stopPictBak[2] = (stopPictBak[0] - 1 + 9)%9;

						if(stopPictBak[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
							if(stopPictBak[0] == 3 && rnd <= 1 && comVar.lot_reach != 1){	//aタイプ抽選(4分の2)で4th-Rが確定
								comVar.lot_ura4Flg = true;
								stopPictBak[1] = 9;
								comVar.atariPict = 9;
							}else if(rnd == 2){												//4th-Rの可能性を示唆
								comVar.lot_4Flg = true;
							}
						}
						if(lot_lineBak == 4){
							stopPictBak[2] = stopPictBak[0];
							stopPictBak[0] = (stopPictBak[0] + 1)%9;
						}
						if(comVar.lot_ura4Flg){
							stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
						}

					}else{	//ミラー作成
						ret[1] = (ret[0] - 1 + 10)%10;
						ret[2] = (ret[0] - 1 + 9)%9;

						if(ret[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
							if(ret[0] == 3 && rnd <= 1  && comVar.lot_reach != 1){	//aタイプ抽選(4分の2)で4th-Rが確定
								comVar.lot_ura4Flg = true;
								ret[1] = 9;
								comVar.atariPict = 9;
							}else if(rnd == 2){												//4th-Rの可能性を示唆
								comVar.lot_4Flg = true;
							}
						}
						if(comVar.lot_line == 4){
							ret[2] = ret[0];
							ret[0] = (ret[0] + 1)%9;
						}
						if(comVar.lot_ura4Flg){
							ret[1] = (ret[1] - 1 + 10)%10;
						}

					}

				}
		}

		return ret;
	}


}
