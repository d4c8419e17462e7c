package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DojaMainMode {

	public MainView mainview;
	public int backScene;
	public int touchAreaId;
	public Independent independent;
	public byte[] step;
	public int keyonce;
	public int key;
	public int gameMode; //情報保持用
	public int gameStatus; //情報保持用
	public int m_nowAnimeSet;
	public byte drawflag;
	public Bitmap[] imageSys; //システム画像管理配列
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;
	public byte[] menuItem;	/*menuItem[0] 音量　*/
	public byte blightFlg; //バックライトのフラグ
	public byte n_horyuu;
	public byte shotallow;
	public boolean roundFlg;
	public int[] Kakuritsu; //フィーバー確率を確認するための配列

	public final String[] TRAINING_TEXT;

	public final String[] KAKURITSU_TEXT;
	public final String[] TRAINING_ERROR_TEXT;
	public int OPTION_MAX;
	public int[][] shopIuv; //ショップ用IUV配列

	public int n_point;
	public int demoOpenState;
	public int trainingOpenState;
	public int cutOpenState;
	public  boolean memberFlg;
	/*byte[] menuItem
	 * [0]VOL [1]点灯
	 */

	public boolean optionFlg; //タイトル画面とオプション画面の制御保持用
	public int n_rank;	//ランク数
	public int[] contentsCnt;
	//アーカイブ関連
	public Bitmap[] imageArchives;
	public int page;
	public int[] contentsID;
	public int[] contentsPrice;
	public int[] contentsPos;
	public int[] contentsType;
	public int[] contentsImg1;
	public int[] contentsImg2;
	public int[] contentsImg3;

	public int tranimgMode_rnd; //フィーバー確率用

	public int font;
	public boolean reumeflag;

	//練習
	public int trainingCursor; //カーソル番号
	public int trainingCursorBak; //トレーニング状態の進行度用バックアップ

	public int n_motitama; //持ち玉
	//バックアップ用変数
	public int n_motitama_bak; //持ち玉

	//値
	public int menuCursor;
	public int menuCursorBak;

	public int optCursorBak;

	public int arrow_wait;
	public int reelSection;

	public int title_count;

	public final int[][] iuv_function;

	public int contNumber;
	public int afterPoint;

	public void optionTouchProcess() {
		boolean bf = false;
		int cursor = 0;
		int i;
		if (key == 0) {
			for (i = 0; i < OPTION_MAX; i++) {
				if (menuTouchAreaCheck(iuv_function[12][5], iuv_function[12][6] + (i * 30),
						iuv_function[12][3], iuv_function[12][4])) {
					bf = true;
					cursor = i;
					break;
				}
			}
			if (cutOpenState == 0 && gameStatus == 0) {
				if (cursor == 0) {
					bf = false;
				}
			}

			if (bf) {
				menuCursor = cursor;

				if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
					if (menuCursor == optCursorBak) {
						if (optionFlg && menuCursor == 1 || !optionFlg && menuCursor == 0) {
							menuItem[0]++;
							if (menuItem[0] > 5) {
								menuItem[0] = 0;
							}
						}
						if (optionFlg && menuCursor == 2 || !optionFlg && menuCursor == 1) {
							menuItem[1] ^= 1;
							blightFlg = menuItem[1];
							if (blightFlg == 1) {
								setBackLight(true);
							} else {
								setBackLight(false);
							}
						}
						if (optionFlg && menuCursor == 0) {
							menuItem[2] ^= 1;
						}
						drawflag = 1;
					} else {
						optCursorBak = menuCursor;
					}
				}
			}
		}
	}

	public void trainingInit() {
		Trace.d("gameStatus = " + gameStatus);
		Trace.d("n_horyuu = " + n_horyuu);
		Trace.d("shotallow = " + shotallow);
		Trace.d("los m_nowAnimeSet = " + m_nowAnimeSet);
		Trace.d("lave m_nowAnimeSet = " + dojaSubMode2.m_nowAnimeSet);
		Trace.d("las m_nowAnimeSet = " + dojaSubMode1.m_nowAnimeSet);
		if (gameStatus == -1
				|| gameStatus == 1
				&& shotallow == 0  && reelSection == 0
				&& n_horyuu == 0
				&& (gameMode == 1 && (m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
						|| gameMode == 2 && (dojaSubMode2.m_nowAnimeSet == 0 || dojaSubMode2.m_nowAnimeSet == 1)
						|| gameMode == 3 && (dojaSubMode1.m_nowAnimeSet == 0 || dojaSubMode1.m_nowAnimeSet == 1))
				&& !roundFlg) {
			if (gameStatus == 1) {
				trainingCursor = trainingCursorBak;
			} else {
				trainingCursor = 0;
			}

			setSoftkeyLabel("戻る", null);
			stopBGM();
			stopSeAll();
			reumeflag = true;

			imageSys[4] = loadImageNullCheck(4, 4, null, 2);
			imageSys[3] = loadImageNullCheck(3, 3, null, 2);
			imageSys[5] = loadImageNullCheck(5, 5, null, 2);
			imageSys[9] = loadImageNullCheck(9, 9, null, 2);

			drawflag = 1;
			step[0] = 12;
			step[1] = 1;
		} else { // エラー
			step[0] = 13;
		}
		requestDraw();
	}

	public void training() {
		if (step[1] == 1) {
			keysub();
			if ((keyonce & 0x00020000) != 0 || (keyonce & 0x00080000) != 0) { // 戻る処理
				trainingReturnComProcess();
			}
			if ((int) System.currentTimeMillis() - arrow_wait > 80) {
				arrow_wait = (int) System.currentTimeMillis();
				title_count = title_count ^ 2;
			}

			if ((keyonce & 0x00004000) != 0) {
				trainingCursor--;
				if (trainingCursor < 0) {
					trainingCursor = 0;
				}
			}
			if ((keyonce & 0x00008000) != 0) {
				trainingCursor++;
				if (trainingCursor > 5) {
					trainingCursor = 5;
				}
			}
			if ((keyonce & 0x00010000) != 0) {
				trainingCursorBak = trainingCursor;

				if (gameStatus != 1) { //初回起動時
					n_motitama_bak = n_motitama;
					//トレーニング用の持ち玉を設定
					n_motitama = 10000000;
				}
				tranimgMode_rnd = Kakuritsu[trainingCursor];

				n_rank = 5;
				migrationGameStep();
				gameStatus = 1;
				return;
			}
			drawflag = 1;
		}
		requestDraw();
	}

	public void drawTraining(Canvas g) {
		if (drawflag != 0) {
			drawBG(g);
			drawImageNewMenu(g, imageSys[4],
					iuv_function[12][5] - 10 + 10, iuv_function[12][6] + 60 - 20,
					iuv_function[12][1], iuv_function[12][2], iuv_function[12][3], iuv_function[12][4]);
			drawImageNewMenu(g, imageSys[3], 39, 98, iuv_function[9][1], iuv_function[9][2], iuv_function[9][3], iuv_function[9][4]);
			//カーソル時の矢印変化

			if (trainingCursor > 0) {
				drawImageNewMenu(g, imageSys[9], 115 - title_count - 10 + 10, 97, 0, 0, 16, 16);
			}
			if (trainingCursor < 5) {
				drawImageNewMenu(g, imageSys[9], 200 + title_count - 10 + 10, 97, 0, 16, 16, 16);
			}

			if (trainingCursor == 0 || trainingCursor == 1) {
				//フィーパーモード(確率)
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 145, 100, 0, 0xffffff, 0x000000);
			} else if (trainingCursor == 2) { //位置調整の処理
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 150, 100, 0, 0xffffff, 0x000000);
			} else if (trainingCursor == 5) {
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 160, 100, 0, 0xffffff, 0x000000);
			} else { //位置調整の処理
				drawStringShadow(g, font, KAKURITSU_TEXT[trainingCursor], 155, 100, 0, 0xffffff, 0x000000);
			}

			drawImageNewMenu(g, imageSys[4], iuv_function[0][5], iuv_function[0][6], 0, iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
			drawImageNewMenu(g, imageSys[3], iuv_function[7][5], iuv_function[7][6], iuv_function[7][1], iuv_function[7][2], iuv_function[7][3], iuv_function[7][4]);


			//説明文を表示
			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4],
					0xFDFD40, 0xC46017, 0x09021A);
			drawString2(g, font, TRAINING_TEXT[0], iuv_function[11][5]
							+ 10, iuv_function[11][6] + 10, 0, 0xC1F7FF, 0x0);
			drawString2(g, font, TRAINING_TEXT[1], iuv_function[11][5]
							+ 10, iuv_function[11][6] + 25, 0, 0xC1F7FF, 0x0);


			drawflag = 0;
		}
	}

	public void trainingError() {
		keysub();
		if ((keyonce & 0x00020000) != 0 || (keyonce & 0x00080000) != 0) {
			step[0] = 5;
			menuCursorBak = menuCursor;
			keyReleased(0x00080000);
		}
		requestDraw();
	}

	public void drawTrainingError(Canvas g) {
		drawBG(g);
		drawBoardStr(g, TRAINING_ERROR_TEXT);
	}

	public void trainingReturnComProcess() {
		//戻る時の処理
		keyReleased(0x00080000);
		if (gameStatus == 1 || gameStatus == 13) {
			step[0] = 5;
			step[1] = 0;
			menuCursorBak = menuCursor;
		} else {
			setSoftkeyLabel(null, "終了");
			//フィーバーモードを初期化
			tranimgMode_rnd = Kakuritsu[0];

			// 画像データを削除
			clearimage(3, 2);
			clearimage(12, 2);
			clearimage(5, 2);
			clearimage(4, 2);
			clearimage(9, 2);
			step[0] = 10;
			step[1] = 0;
		}
	}

	public void trainingTouchProcess() {
		if (key == 0) {
			if (mainview.touchStatus == 0 || mainview.touchStatus == 2) {
				if (menuTouchAreaCheck(145, 93, 40, 24)) {
					keyPressed(0x00010000);
				}
			}
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				if (trainingCursor > 0 && menuTouchAreaCheck(111, 93, 22, 24)) {
					trainingCursor--;
					if (trainingCursor < 0) {
						trainingCursor = 0;
					}
				}
				if (trainingCursor < 5 && menuTouchAreaCheck(198, 93, 22, 24)) {
					trainingCursor++;
					if (trainingCursor > 5) {
						trainingCursor = 5;
					}
				}
			}
		}
	}

	public void setNextTouchArea (int stp){
		clrTouchArea();
		if (stp == 1) {	//各画面の初期設定
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[12][5], shopIuv[12][6], shopIuv[12][3], shopIuv[12][4], 2);
			//前へを設定

			for (int i = 0; i < 4; i++) {
				int s_img = contentsImg1[page * 4 + i];
				int s_waku = 34 + i;
				if (s_img != -1) {
					if (contentsType[page * 4 + i] != 1 || contentsCnt[contentsPos[page * 4 + i]] == 0) {
						setTouchArea(shopIuv[s_waku][5], shopIuv[s_waku][6], shopIuv[s_waku][3], shopIuv[s_waku][4], 3+i);
						//Num4-7を設定
					}
				}
			}
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 2) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			if (afterPoint >= 0) {
				setTouchArea(shopIuv[44][5], shopIuv[44][6], shopIuv[44][3], shopIuv[44][4], 2);
				//購入を設定(購入後のPtが0未満ならでない)
			}
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 8) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}

		if (stp == 9) {
			setTouchArea(shopIuv[8][5], shopIuv[8][6], shopIuv[8][3], shopIuv[8][4], 0);
			//MENUを設定(取得枚数変化)
			setTouchArea(shopIuv[10][5], shopIuv[10][6], shopIuv[10][3], shopIuv[10][4], 1);
			//戻るを設定
			setTouchArea(shopIuv[44][5], shopIuv[44][6], shopIuv[44][3], shopIuv[44][4], 2);
			//ダウンロードページを設定
			setTouchArea(shopIuv[67][5], shopIuv[67][6], shopIuv[67][3], shopIuv[67][4], 100); //お気にを設定
		}
	}

	public void shopInit() {
		imageArchives[3] = loadImageNullCheck(3, 3, null, 4); //画像データを読み込み
		imageArchives[4] = loadImageNullCheck(4, 4, null, 4);
		imageArchives[5] = loadImageNullCheck(5, 5, null, 4);
		imageArchives[6] = loadImageNullCheck(6, 6, null, 4);
		imageArchives[19] = loadImageNullCheck(19, 19, null, 4);

		backScene = step[0]; //前のステップを保持
		step[0] = 30;
		step[1] = 0;
		page = 0;
		contNumber = 0;
	}

	public void shop() {
		keysub();
		if (step[1] > 0) {
			if (touchAreaId == 100) {
				touchAreaId = -1;
				mainview.mainAct.dialogHelp(memberFlg);
			}
		}

		if (step[1] == 0) { //各画面の初期設定
			step[1] = 1;
			setNextTouchArea(step[1]);
			if (MainView.contentsPresent.IsEffective()) {
				if (MainView.contentsPresent.callFastHelpDialog()) {
					step[1] = 11;
				}
			}
		} else if (step[1] == 1) { //トップ画面の制御
			if ((keyonce & 0x00080000) != 0) {
				shopReturnComProcess();
				return;
			}
			if (touchAreaId == 0) { //MENUが押されたとき
				touchAreaId = -1;
				if (page < 0) {
					page++;
					setNextTouchArea(step[1]);
				}
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			} else if (touchAreaId == 2) { //前へが押されたとき
				touchAreaId = -1;
				if (page > 0) {
					page--;
					setNextTouchArea(step[1]);
				}
			} else if (3 <= touchAreaId && touchAreaId <= 6) { //Num4～7が選択されたとき
				contNumber = page * 4 + (touchAreaId - 3);
				Trace.d("contNumber = " + contNumber);
				touchAreaId = -1;

				imageArchives[contentsImg2[contNumber]] = loadImageNullCheck(contentsImg2[contNumber],
						contentsImg2[contNumber], null, 4); //セットされたら画像読み込み
				imageArchives[contentsImg3[contNumber]] = loadImageNullCheck(contentsImg3[contNumber],
						contentsImg3[contNumber], null, 4); //セットされたら画像読み込み

				if (contentsCnt[contentsPos[contNumber]] == 0 && contNumber != 4) { //未所持の場合
					afterPoint = n_point - contentsPrice[contNumber];
					step[1] = 2;
					setNextTouchArea(step[1]);
				} else if (contentsType[contNumber] == 0) { //ダウンロードデーターの場合
					step[1]= 9;
					setNextTouchArea(step[1]);
				} else {
					step[1]= 8;
					setNextTouchArea(step[1]);
				}
			}
		} else if (step[1] == 2) { //確認画面での処理
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			} else if (touchAreaId == 2) { //購入が押されたとき
				touchAreaId = -1;
				independent.createDialog("確認", "コンテンツを交換しますか？", "はい", "いいえ");
				step[1] = 4;
				clrTouchArea();
			}
		} else if (step[1] == 3) { //購入失敗時の表示処理
			if (independent.dialogSelect != 0) {
				step[1] = 2;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 4) { //購入時の確認処理
			if (independent.dialogSelect == 1) {
				independent.dialogSelect = 0;
				step[1] = 5;
			}
			if (independent.dialogSelect == 2) {
				independent.dialogSelect = 0;
				step[1] = 2;
				setNextTouchArea(step[1]);
			}

		} else if (step[1] == 5) { //サーバの通信の処理
			String pp;
			int send_point = n_point - contentsPrice[contNumber]; //送るポイント
			int send_id = contentsID[contNumber]; //送るコンテンツ

			Trace.d("send_point:" + send_point);
			Trace.d("send_id:" + send_id);

			pp = mainview.skey
					+ "&point="+ send_point
					+ "&contid=" + send_id;

			byte[] da;

			independent.pdlgmflg = 1;
			da = independent.showretryhttpdialog("", "https://points.example/spsp/api/app/buyArcitem/", pp.getBytes());
			independent.closepdialog();

			if (independent.sanyo_ret == 0 && da != null) {
				String list = new String(da);

				try {
					JSONObject json = new JSONObject(list);

					mainview.MakeSKey(json.getString("skey"));

					mainview.userPoint = json.getInt("point");

					JSONArray conts = json.getJSONArray("contents");

					int contsMax = conts.length();
					int i;
					Trace.d("getparametermainOK_contsMax:" + contsMax);

					mainview.userCntent = new int[contsMax];

					for (i = 0; i < contsMax; i++) {
						JSONObject cont = conts.getJSONObject(i);
						mainview.userCntent[i] = cont.getInt("flg");
						Trace.d("getparametermainOK_userCntent[" + i + "]:" + mainview.userCntent[i]);
					}

					//ポイント変更
					n_point = mainview.userPoint;
					Trace.d("get_point:" + n_point);
					//契約状態変更
					for (i = 0; i < contsMax; i++) {
						contentsCnt[i] = mainview.userCntent[i];
						Trace.d("contentsCnt[" + i + "]:" + contentsCnt[i]);
					}
					demoOpenState = contentsCnt[contentsPos[0]];
					trainingOpenState = contentsCnt[contentsPos[1]];
					cutOpenState = contentsCnt[contentsPos[2]];

					if (contentsType[contNumber] == 0) { //ダウンロードデーターの場合
						step[1]= 9;
					} else {
						step[1]= 8;
					}
					setNextTouchArea(step[1]);

				} catch (JSONException e) {
					step[1] = 6;
				}
			} else {
				step[1] = 6;
			}

		} else if (step[1] == 6) {
			independent.createDialog("通信エラー", "データの送信に失敗しました。");
			step[1] = 7;
		} else if (step[1] == 7) { //通信失敗時の処理
			if (independent.dialogSelect != 0) {
				step[1] = 2;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 8) { //確認画面での処理(商品所持時の処理)
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			}
		} else if (step[1] == 9) { //確認画面での処理(ダウンロード商材時の処理)
			if (touchAreaId == 0 || (keyonce & 0x00080000) != 0) { //MENUが押されたとき
				keyReleased(0x00080000);
				touchAreaId = -1;
				step[1] = 1;
				setNextTouchArea(step[1]);
			} else if (touchAreaId == 1) { //戻るが押されたとき
				shopReturnComProcess();
			}

			if (touchAreaId == 2) { //ダウンロードページが押されたとき
				touchAreaId = -1;
				independent.createDialog("確認", "ダウンロードページに移動しますか？", "はい", "いいえ");
				step[1] = 10;
				clrTouchArea();
			}

		} else if (step[1] == 10) { //ダウンロードページに移動するかの確認処理
			if (independent.dialogSelect == 1) {
				independent.dialogSelect = 0;
				String url;
				url = "http://www.shop-site.example/spsp/archive_app/items?app_id=YOUR_APP_ID&item_id=" + contentsID[contNumber];

				Trace.d("contNumber = " + contNumber);
				Trace.d("url:" + url);

				mainview.gosite(url);
				step[1] = 9;
				setNextTouchArea(step[1]);
			}

			if (independent.dialogSelect == 2) {
				independent.dialogSelect = 0;
				step[1] = 9;
				setNextTouchArea(step[1]);
			}
		} else if (step[1] == 11) { //ヘルプダイアログ表示
			threadSleep(100);
			if (MainView.contentsPresent.callFastHelpDialog()) {
				MainView.contentsPresent.setFastHelpDialog(false);
				mainview.mainAct.dialogHelp(memberFlg);
			}
			step[1] = 0;
		}
		requestDraw();
	}
}
