package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;
import org.json.JSONException;
import org.json.JSONObject;

public final class DojaMainMode {
	public byte atariCutFlg;
	public byte blightFlg;
	public int commonCnt;
	public byte drawflag;
	public int font;
	public int gameStatus;
	public byte gameover;
	public short handle_viewcnt;
	public Bitmap[] imageArchives;
	public Bitmap[] imageSys;
	public int key;
	public int keyonce;

	// スクリーン・アニメ関係
	public int[] m_animeMotion;
	public int[] m_animeStatus;
	public int m_nowAnimeSet;

	// メニュー関係
	public int menuCursor;
	public int menuCursorBak;
	public byte[] menuItem;
	public int menuMax;

	// ゲーム関係
	public byte n_horyuu;
	public int n_motitama;
	public int n_motitama_bak;
	public int reelSection;
	public boolean reumeflag;
	public boolean roundFlg;
	public int rounddetama;
	public byte shotallow;
	public byte soundFlg;
	public byte[] step;
	public String[] appParam = new String[14];
	public final int[][] iuv_function;
	public final int[][] iuv_function_new;
	public boolean touchHandleDrawFlg;
	public final String[] KINOU_TEXT;
	public final String[] KINOU_TEXT2;
	public final String[] KINOU_TEXT3;
	public int n_point;
	public int addPoint;
	public int saveCursor;

	// グラフ用
	public long dg_nowTime;
	public long dg_lastTime;

	public int trainingOpenState;
	public int cutOpenState;
	public Independent independent;
	public MainView mainview;

	public void game() {
		try {
			keysub(); // 押したタイミング判定
			if (step[1] < 100) {
				if ((key & 0x4000) != 0) {
					handlePower(-4);
				}
				if ((key & 0x8000) != 0) {
					handlePower(4);
				}

				if ((keyonce & 0x10000) != 0) {
					Trace.d("fffffffffffffffffff " + appParam[6]);
					if (m_nowAnimeSet != 22) {
						setShotFlg();
					}
					if (Integer.parseInt(appParam[6]) > 0 && m_nowAnimeSet == 22) {
						setAnimeSet(0);
					}
				}

				if (Integer.parseInt(appParam[6]) > 0 && ((keyonce & 0x800) != 0 || (keyonce & 2) != 0)) {
					if (m_nowAnimeSet == 0 || m_nowAnimeSet == 1) {
						if (reelSection == 0 && n_horyuu == 0 && shotallow == 0 && gameover == 0) {
							setAnimeSet(22);
							setAnime(7, 130);
						}
					}
					if (m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132) {
						launchAppliNormal(2); // アプリ起動
					}
				}
				if (Integer.parseInt(appParam[6]) > 0 && m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132) {
					if (m_animeMotion[7] == 1) {
						setAnimeSet(0);
					}
				}

				if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
					step[2] = step[0];
					step[0] = 4;
					step[1] = 0;
					return;
				}

				touchHandle();
				moveHandle(); // 玉発射レバー操作
				moveBall(); // 球移動
				moveFuusya(); // 風車移動
				controlSur(); // 穴判定

				updateAnim(); // アニメ座標更新
				animeAll(); // アニメ登録
				lampAnime();

				if (dg_nowTime - dg_lastTime >= 300000) {	// 5分毎にグラフ用データを登録
					setDataToGraph();
					dg_lastTime = System.currentTimeMillis();
				}
				controlReel();
				controlSound();
				gameoverComPro();
			}
			requestDraw(); // 描画開始
			dg_nowTime = System.currentTimeMillis();

			commonCnt = (commonCnt + 1) & 0xFFFF;
		} catch (Exception e) {
		}
	}

	public void drawGame(Canvas g) {
		try {
			if (step[1] < 100) {
				setClip(g, 50, 84, 140, 84);
				drawAnimeAll(g); // アニメ描画
				setClip(g, 0, 0, 240, 240);
				drawinnerparts(g);
				drawLampAnime(g);    // ランプアニメ描画
				drawBall(g,0);
				drawmiddleparts(g);
				drawBall(g, 1);
				drawFrontParts(g, drawflag);
				drawDatagraph(g);
			}
			drawflag = 0;
		} catch (Exception e) {
		}
	}
	public void gameTouchProcess() {
		if (key == 0) {
			return;
		}

	}

	//
	// 画面タッチ処理
	//
	public void touchHandle() {
		if (handle_viewcnt > 0 && touchAreaCheck((int)(231 + 150), (int)(293 + 201), 47 * 2, 103)) {
			if (mainview.touchStatus == 0 || mainview.touchStatus == 2) {
				if (touchHandleDrawFlg == false) {
					setShotFlg();
					touchHandleDrawFlg = true;
				}
			}
			
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				touchHandleDrawFlg = false;
			}
		} 
		// 盤面の中央以外をタッチしたらハンドルを表示する
		if (key == 0 && (mainview.touchStatus == 0 || mainview.touchStatus == 2)
				&& touchAreaCheck(0.0F, 120.0F, 480.0F, 480.0F) && !touchAreaCheck(100.0F, 288.0F, 280.0F, 168.0F)) {
			handle_viewcnt = 60;
		}
	}

	// デバッグ用キー処理
	public void judDebugKey() {
		}

	//
	// ゲームオーバー
	//
	public void gameover() {
		if (step[1] == 0) {
			removeSoftKeyLabel();
			step[1] = 1;
			drawflag = 1;
			independent.createDialog("GAME OVER", "終了しますか？", "タイトルへ戻る", "継続する");
		} else if (step[1] == 1) {
			keysub();
			if (independent.dialogSelect == 1) {
				independent.dialogSelect = 0;
				soundFlg = menuItem[0];
				blightFlg = menuItem[1];
				atariCutFlg = menuItem[2];
				saveMenuItem();
				step[0] = 10;
				step[1] = 0;
				drawflag = 1;
				return;
			} else if (independent.dialogSelect == 2) {
				independent.dialogSelect = 0;
				n_motitama = 500;
				n_motitama_bak += 500;
				setSoftkeyLabel("機能", "ﾃﾞｰﾀ");
				reumeflag = true;
				gameover = 0;
				if (roundFlg == true) {
					rounddetama = n_motitama;
				}
				step[0] = 2;
				step[1] = 0;
			}

		}
		requestDraw();
	}

	public void drawGameover(Canvas g) {
	}

	public void gameoverComPro() {
		if (gameover == 1) {
			if (gameStatus == 1 || gameStatus == 3) {
				n_motitama = 10000000;
				gameover = 0;
			} else if (gameStatus == 0 || gameStatus == 4) {
				Trace.d(new StringBuilder().append("n_motitama_bak = ").append(n_motitama_bak).toString()); 
				n_motitama = 500;
				n_motitama_bak += 500;
				if (roundFlg == true) {
					rounddetama = n_motitama;
				}
				gameover = 0;
				
				mainview.mainAct.displayToastThroughHandler();

			}

		}
	}

	//
	// メニュー処理
	//
	public void menuInit() {
		menuCursor = 0;
		if (menuCursorBak != -1) {
			menuCursor = menuCursorBak;
		}
		menuCursorBak = -1;
		menuMax = 4;
		if (gameStatus == 3) {
			menuMax = 3;
		}
		menuItem = new byte[3];
		menuItem[0] = soundFlg;
		menuItem[1] = blightFlg;
		menuItem[2] = atariCutFlg;

		setSoftkeyLabel("戻る", null);
		
		independent.pauseSound();

		imageSys[3] = loadImageNullCheck(3,3,null, 2);
		imageSys[12] = loadImageNullCheck(12,12,null, 2);
		imageSys[4] = loadImageNullCheck(4,4,null, 2);
		imageSys[13] = loadImageNullCheck(13,13,null, 2);
		if (trainingOpenState == 0 || cutOpenState == 0) {
			imageSys[2] = loadImageNullCheck(2,2,null, 2);
		}

		drawflag = 2;
		step[0] = 5;
		step[1] = 0;
		requestDraw();
		keyReleased(524288);
	}
	
	public void menu() {
		keysub(); // 押したタイミング判定
		
		if (step[1] == 0) {
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				menuReturnComProcess();
				return;
			}
			if ((keyonce & 0x10000) != 0) {
				menuSelectKeyCommonProcess();
			}
			if ((keyonce & 0x2000) != 0) {
				menuCursor++;
				if (menuCursor >= menuMax) {
					menuCursor = 0;
				}
				if (gameStatus == 1) {
					if (roundFlg == true || trainingOpenState == 0) {
						if (menuCursor == 2) {
							// ラウンド中／トレーニング未開放時は項目2を飛ばす
							menuCursor++;
						}
					}
				} 
				drawflag = 1;
			}
			if ((keyonce & 0x1000) != 0) {
				menuCursor--;
				if (gameStatus == 1) {
					if (roundFlg == true || trainingOpenState == 0) {
						if (menuCursor == 2) {
							// ラウンド中／トレーニング未開放時は項目2を飛ばす
							menuCursor--;
						}
					}
				} 
				if (menuCursor < 0) {
					menuCursor = menuMax - 1;
				}
				drawflag = 1;
			}
		} else if (step[1] == 1) {
			if (independent.dialogSelect == 1) {
				independent.dialogSelect = 0;
				quitToTitle();
			} 
			if (independent.dialogSelect == 2) {
				independent.dialogSelect = 0;
				step[1] = 0;
			}
		}

		requestDraw();
	}

	// メニュー描画
	public void drawMenu(Canvas g) {
		if (drawflag > 0) {
			int cursor_hosei;
			// 内枠の背景表示
			drawBG(g);
			for(int i = 0; i < menuMax; i++) {
				drawImageNewMenu(g, imageSys[13], iuv_function[0][5], iuv_function[0][6] + i * 30, iuv_function[0][1], iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);
				if (i == 0) {
					drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[1][1], iuv_function[1][2], iuv_function[1][3], iuv_function[1][4]);
				} else if (i == 1){
					if (gameStatus == 3) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[6][1], iuv_function[6][2], iuv_function[6][3], iuv_function[6][4]);
					} else {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[2][1], iuv_function[2][2], iuv_function[2][3], iuv_function[2][4]);
					}
				} 
				if (i == 2) {
					if (gameStatus == 1) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[7][1], iuv_function[7][2], iuv_function[7][3], iuv_function[7][4]);
					} else if (gameStatus == 3) {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[5][1], iuv_function[5][2], iuv_function[5][3], iuv_function[5][4]);
					} else {
						drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[10][1], iuv_function[10][2], iuv_function[10][3], iuv_function[10][4]);
					}
				} else if (i == 3){
					drawImageNewMenu(g, imageSys[12], iuv_function[i + 1][5], iuv_function[i + 1][6], iuv_function[5][1], iuv_function[5][2], iuv_function[5][3], iuv_function[5][4]);
				}				
			}
			drawImageNewMenu(g, imageSys[4], iuv_function[0][5], iuv_function[0][6] + menuCursor * 30, 0, iuv_function[0][2], iuv_function[0][3], iuv_function[0][4]);

						
			//カーソル文字列
			if (gameStatus == 1) {
				if (menuCursor == 2) {
					cursor_hosei = 4;
				} else if (menuCursor == 3){
					cursor_hosei = 1;
				} else {
					cursor_hosei = 0;
				}
			} else if (gameStatus == 3) {
				if (menuCursor == 1) {
					cursor_hosei = 4;
				} else if (menuCursor == 2){
					cursor_hosei = 2;
				} else {
					cursor_hosei = 0;
				}
			} else {
				if (menuCursor == 2) {
					cursor_hosei = 7;
				} else if (menuCursor == 3){
					cursor_hosei = 1;
				} else {
					cursor_hosei = 0;
				}
			}
			drawImageNewMenu(g, imageSys[3], iuv_function[menuCursor + 1][5], iuv_function[menuCursor + 1][6], iuv_function[menuCursor + 1 + cursor_hosei][1], iuv_function[menuCursor + 1 + cursor_hosei][2], iuv_function[menuCursor + 1 + cursor_hosei][3], iuv_function[menuCursor + 1 + cursor_hosei][4]);

			if (trainingOpenState == 0 && gameStatus == 1) {
				drawImageSame(g, imageSys[2], iuv_function[0][5] * 2, (iuv_function[0][6] + 60) * 2, iuv_function_new[11][1], iuv_function_new[11][2], iuv_function_new[11][3], iuv_function_new[11][4]);
			}

			// 枠描画
			drawDecorateBoard(g, iuv_function[11][5], iuv_function[11][6], iuv_function[11][3], iuv_function[11][4], 0x00FDFD40, 0x00C46017, 0x0009021A);
			//文字列描画
			if (gameStatus == 1) {
				drawString2(g, font, KINOU_TEXT2[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			} else if (gameStatus == 3) {
				drawString2(g, font, KINOU_TEXT3[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			} else {
				drawString2(g, font, KINOU_TEXT[menuCursor], iuv_function[11][5] + 10, iuv_function[11][6] + 10, 0, 0x00C1F7FF, 0);
			}

			drawflag--;

			return;
		}
	}

	public void menuReturnComProcess() {
		menuCursorBak = -1;

		soundFlg = menuItem[0];
		blightFlg = menuItem[1];
		atariCutFlg = menuItem[2];
		
		saveMenuItem();

		clearimage(3, 2);
		clearimage(12, 2);
		clearimage(4, 2);
		clearimage(13, 2);
		clearimage(2, 2);

		setSoftkeyLabel("機能", null);

		drawflag = 1;
		step[0] = step[2];
		step[1] = 0;
		requestDraw();
		reumeflag = true;
		keyReleased(524288);
	}
	
	public boolean menuTouchAreaCheck(int _x, int _y, int _w, int _h) {
		float x = _x * 2 * mainview.smod;
		float y = (_y * 2 + 120) * mainview.smod;
		float w = _w * 2 * mainview.smod;
		float h = _h * 2 * mainview.smod;
		
		if (mainview.touchMoveX >= x && mainview.touchMoveX <= x + w && mainview.touchMoveY >= y && mainview.touchMoveY <= y + h) {
				return true;
		}
		return false;
	}
	
	public void menuTouchProcess() {
		boolean bf = false;
		int cursor = 0;
				
		if (key != 0) {
			return;
		}
		for(int i = 0; i < menuMax; i++) {
			if (menuTouchAreaCheck(iuv_function[0][5], iuv_function[0][6] + i * 30, iuv_function[0][3], iuv_function[0][4])) {
				bf = true;
				cursor = i;
				break;
			}
		}
		if (bf) {
			if (gameStatus == 1) {
				if (roundFlg == true || trainingOpenState == 0) {
					// ラウンド中／トレーニング未開放時は項目2を選択させない
					if (cursor == 2) {
						return;
					}
					menuCursor = cursor;
				} else {
					menuCursor = cursor;
				}
			} else {
				menuCursor = cursor;
			}
			
			if (mainview.touchStatus != 0) {
				if (mainview.touchStatus == 1) {
				}
			}
			if (mainview.touchStatus == 1 || mainview.touchStatus == 3) {
				if (menuCursor == 0) {
					imageSys[4] = loadImageNullCheck(4,4,null, 2);
					imageSys[13] = loadImageNullCheck(13,13,null, 2);
				
					imageSys[6] = loadImageNullCheck(6,6,null, 2);
					imageSys[16] = loadImageNullCheck(16,16,null, 2);
				}
				
				menuSelectKeyCommonProcess();
			} 
		} 
	}

	
	public void menuSelectKeyCommonProcess() {
		if (menuCursor == 0) {
			optionInit();
		} else if (menuCursor == 1) {
			dataInit();
		} else {
			if (gameStatus == 1) {
				if (menuCursor == 2) {
					trainingInit();
					return;
				}
			} else if (gameStatus == 3) {
				step[0] = 9;
				step[1] = 0;
				return;
			} else {
				if (menuCursor == 2) {
					step[0] = 8;
					step[1] = 0;
					return;
				}
			}
			
			if (menuCursor == 3) {
				int sadama = n_motitama - n_motitama_bak; 
				if (sadama > 0 && gameStatus == 0) {
					independent.createDialog("確認",
						"現在、" + sadama + "発の\n差玉があります。\nタイトルに戻りますか？", "はい", "いいえ");
					step[1] = 1;

				} else {
					independent.createDialog("確認", "タイトルに戻りますか？", "はい", "いいえ");
					step[1] = 1;
				}
			} else {
				drawflag = 1;
			}

		}
	}

	// ポイント保存
	public void save() {
		keysub(); // 押したタイミング判定

		if (step[1] == 0) {
			imageArchives[18] = loadImageNullCheck(18,18,null, 4);

			addPoint = n_motitama - n_motitama_bak; 
			if (addPoint > 0) {
				step[1] = 1;
			} else {
				step[1] = 2;
			}
			saveCursor = 0;
			drawflag = 1;
		} else if (step[1] == 1) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
			if ((keyonce & 0x8000) != 0) {
				saveCursor++;
				if (saveCursor >= 2) {
					saveCursor = 0;
				}
			}
			if ((keyonce & 0x4000) != 0) {
				saveCursor--;
				if (saveCursor < 0) {
					saveCursor = 1;
				}
			}
			if ((keyonce & 0x10000) != 0) {
				saveSelectKeyCommonProcess();
			}

		} else if (step[1] == 2) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
		} else if (step[1] == 3){
			drawflag = 1;
			int save_point = n_point + addPoint;
			String pp = mainview.skey + "&point=" + save_point + "&tama=" + n_motitama;
			Trace.d("save_point:" + save_point);
			Trace.d("save_tama:" + n_motitama);
			independent.pdlgmflg = 1;
			byte[] da = independent.showretryhttpdialog(
					"ポイント保存通信中", "https://www.points-portal.example/spsp/api/app/setPoint/", pp.getBytes());
			independent.closepdialog();
			Trace.d("save_independent.sanyo_ret:" + independent.sanyo_ret);
			if (independent.sanyo_ret == 0 && da != null) {
				Trace.d("save_success_________");
				String list = new String(da);
				// JSON文字列からのインスタンスの生成
				try {
					JSONObject json = new JSONObject(list);
					mainview.MakeSKey(json.getString("skey"));
					mainview.userTama = json.getInt("tama");
					mainview.userPoint = json.getInt("point");
					n_motitama = mainview.userTama;
					n_motitama_bak = n_motitama;
					n_point = mainview.userPoint;
					Trace.d("get_point:" + n_point);
					Trace.d("get_tama:" + n_motitama);
					addPoint = n_motitama - n_motitama_bak; 
					step[1] = 4;
					setSoftkeyLabel("戻る", null);
				} catch (JSONException e) {
					Trace.d("save_success_To_Err_____");
					step[1] = 5;
				}
			} else {
				Trace.d("save_error_________");
				step[1] = 5;
			}

		} else if (step[1] == 4) {
			drawflag = 1;
			if ((keyonce & 0x20000) != 0 || (keyonce & 0x80000) != 0) {
				// ソフトキー離し処理
				keyReleased(524288);
				saveReturnComProcess();
				return;
			}
			if ((keyonce & 0x8000) != 0) {
				saveCursor++;
				if (saveCursor >= 2) {
					saveCursor = 0;
				}
			}
			if ((keyonce & 0x4000) != 0) {
				saveCursor--;
				if (saveCursor < 0) {
					saveCursor = 1;
				}
			}
			if ((keyonce & 0x10000) != 0) {
				saveSelectKeyCommonProcess();
			}
		} else if (step[1] == 5) {
			independent.createDialog("通信エラー", "ポイントへの交換に失敗しました。");
			step[1] = 6;
		} else if (step[1] == 6) {
			if (independent.dialogSelect != 0) {
				step[1] = 1;
				setSoftkeyLabel("戻る", null);
			}
		}

		requestDraw();
	}
}
