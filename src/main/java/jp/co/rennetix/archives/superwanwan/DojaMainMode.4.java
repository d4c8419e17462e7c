package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * メインモード Doja互換のアニメーションなど
 */
public final class DojaMainMode {

    public int bg_x = 0;
    public int bg_imgID = 0;
    public int bg_spd = 0;
    public int bg_x2 = 0;
    public int bg_w = 0;
    public int bg_y = 0;
    public int ratio;
    public int ratio2;
    public int hart_ox;
    public int hartCnt;
    public boolean hartStopFlg;

    public int[][] reelAnim;
    public int atariPict;
    public boolean bg_spfHalf = false;

    public int[] ANIMESET_END;
    public int[][][] ANIMESET_NEXT;
    public int[][][] ANIMESET_SOUND;

    public int[] ANIME_ROOP;
    public int[][][] ANIME_NEXT;
    public int[][][] ANIME_MOV;
    public int ANIME_MOV_MAX_NUM;
    public final int[][] NUM_OBJ;

    public int[][] OBJECT;

    public int[][][] OBJSET;

    public int[] m_animeStatus;

    public int m_animeEndCount;

    public int[][] m_animeMov;
    public int[] m_animeCount;

    public int ANIMESET_ANIME_MAX_NUM;
    public int m_nowAnimeSet;
    public int m_AnimeSetNextFlag;
    public int m_AnimeNextFlag;
    public boolean demoFlg;
    public Bitmap[] images;
    public int kakuJitan;
    public boolean seStopFlg;
    public int lot_reach;
    public int lot_line;
    public boolean lot_atari;

    public int[][][] reelInfo;

    public final int[][][] reelAnimData;

    public final int[][] reelAnimPos;

    public int m_animeMotion[];
    public boolean m_animeFin[];
    public int m_animeRoopCount[];
    public int m_animeCountBak[];
    public int m_animeMotionBak[];
    public boolean m_motionFin[];

    public int loadAnimeDataAnimeSetEnd(byte[] data, int pos) {
        // Block layout is a 2-byte big-endian count followed by one 2-byte big-endian value per
        // entry. The return value is the offset just past the block, so the loaders can be
        // chained. Example: count bytes 0x00 0x03 read 3 entries and return pos + 8.
        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;

        ANIMESET_END = new int[size];
        for (int i = 0; i < size; i++) {
            ANIMESET_END[i] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
            p += 2;
        }
        return p;
    }

    /**
     * Layout is a 2-byte count, then one condition-count byte per set, then for each condition a
     * 1-byte flag and a 2-byte next-set id. All count bytes come before any condition data, so two
     * passes are needed.
     */
    public int loadAnimeDataAnimeSetNext(byte[] data, int pos) {
        int i, j;

        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;
        ANIMESET_NEXT = new int[size][][];
        int[] num = new int[size];

        for (i = 0; i < size; i++) {
            num[i] = data[p] & 0xff;
            p++;
        }

        for (i = 0; i < size; i++) {
            if (num[i] == 0) {
                // With no conditions the row holds only {0xffff} and has no flag column.
                // go2NextAnimeSet skips 0xffff before reading column 1, so it never indexes past
                // this one-element row.
                ANIMESET_NEXT[i] = new int[1][1];
                ANIMESET_NEXT[i][0][0] = 0xffff;
            } else {
                ANIMESET_NEXT[i] = new int[num[i]][2];
                for (j = 0; j < num[i]; j++) {
                    ANIMESET_NEXT[i][j][1] = data[p] & 0xff;
                    p++;
                    ANIMESET_NEXT[i][j][0] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
                    p += 2;
                }
            }
        }
        return p;
    }

    /**
     * Each condition is a 2-byte value stored in column 1, then one byte for column 0 and one for
     * column 2. A set with no conditions gets a one-element row holding 0xff instead of a 3-column
     * row.
     */
    public int loadAnimeDataAnimeSetSound(byte[] data, int pos) {
        int i, j;

        int size = (data[pos] & 0xff) << 8 | data[pos + 1] & 0xff;
        int p = pos + 2;
        ANIMESET_SOUND = new int[size][][];
        int[] num = new int[size];

        for (i = 0; i < size; i++) {
            num[i] = data[p] & 0xff;
            p++;
        }

        for (i = 0; i < size; i++) {
            if (num[i] == 0) {
                ANIMESET_SOUND[i] = new int[1][1];
                ANIMESET_SOUND[i][0][0] = 0xff;
            } else {
                ANIMESET_SOUND[i] = new int[num[i]][3];
                for (j = 0; j < num[i]; j++) {
                    ANIMESET_SOUND[i][j][1] = (data[p] & 0xff) << 8 | data[p + 1] & 0xff;
                    p += 2;
                    ANIMESET_SOUND[i][j][0] = data[p] & 0xff;
                    p++;
                    ANIMESET_SOUND[i][j][2] = data[p] & 0xff;
                    p++;
                }
            }
        }
        return p;
    }

    public int[][][] ANIME;

    public void animeAll() {

        try {
            if (m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) {
                // The background scroll is skipped only when lot_reach is 2 or 3 and either the
                // set is 9–15 or it is set 23 before count 53.
                if ((m_nowAnimeSet < 9 || m_nowAnimeSet > 15) && (m_nowAnimeSet != 23 || m_animeEndCount >= 53) || (lot_reach != 2 && lot_reach != 3)) {
                    // With bg_spfHalf the step is applied only on even m_animeEndCount, which
                    // halves the speed. Once bg_x is negative, bg_x2 grows by the same step and
                    // sets the width of the wrapped piece.
                    if (m_animeEndCount % 2 == 0 && bg_spfHalf) {
                        bg_x -= bg_spd;
                        if (bg_x < 0) {
                            bg_x2 += bg_spd;
                        }
                    }
                    if (bg_spfHalf == false) {
                        bg_x -= bg_spd;
                        if (bg_x < 0) {
                            bg_x2 += bg_spd;
                        }
                    }
                    // The view is 140 wide. Past -140 the strip restarts so that its right edge
                    // lines up with the window.
                    if (bg_x < -140) {
                        bg_x = bg_w - 140;
                        bg_x2 = 0;
                    }
                }
                // In set 23, bg_y starts at 30 at count 53. From count 54 it grows by 1 every
                // third count; (53-60)%3 is -1 in Java, so the first step comes at 54. It stops
                // after reaching 55 at count 126.
                if (m_nowAnimeSet == 23 && m_animeEndCount >= 53) {
                    if (m_animeEndCount == 53) {
                        bg_y = 30;
                    }
                    if (bg_y > 54) {

                    } else {
                        if ((m_animeEndCount - 60) % 3 == 0) {
                            bg_y++;
                        }
                    }
                }
            }
            // Any exception from the scroll or from controlAnime is swallowed, so the slot loop
            // below still runs.
            controlAnime();
        } catch (Exception e0) {
        }

        // 0xffff means no animation set, so no slot is advanced.
        if (m_nowAnimeSet == 0xffff) {
            return;
        }
        // コントロールリストに登録されてあるアニメーションを動作させる
        for (int i = 0; i < 16; i++) {
            // The loop is fixed at 16 slots, so ANIMESET_ANIME_MAX_NUM must be at least 16. Empty
            // slots hold 0xffff.
            if (m_animeStatus[i] == 0xffff) {
                continue;
            }
            // Each slot has its own try so that one failing slot does not stop the others.
            try {
                doAnime(i);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Call this only after ANIMESET_ANIME_MAX_NUM and ANIME_MOV_MAX_NUM are set. New arrays are
     * zero-filled, so every slot starts with status 0, not the empty marker 0xffff.
     */
    public void initAnime() {
        // アニメーションステータス配列生成
        m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
        m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
        // アニメーションカウント配列生成
        m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
        // アニメーション終了配列生成
        m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        // モーション終了配列生成
        m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        // アニメーション繰り返しカウント配列生成
        m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];
        // イメージ移動量配列生成
        m_animeMov = new int[ANIME_MOV_MAX_NUM][2];

        m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];

        m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
    }

    /**
     * 指定のコントロールの位置のアニメーションカウンタをアニメーションさせる
     *
     * @param i 指定の位置
     */
    public void doAnime(int i) {

        // The motion and count from before this step are saved on every call, before anything
        // advances.
        m_animeMotionBak[i] = m_animeMotion[i];

        m_animeCountBak[i] = m_animeCount[i];

        // アニメーションカウンタ１進める
        m_animeCount[i]++;
        // モーション終了フラグ用変数初期化
        m_motionFin[i] = false;
        // アニメーション終了フラグ用変数初期化
        m_animeFin[i] = false;

        // Status 0xff only advances the counter; no movement or motion change is applied.
        if (m_animeStatus[i] != 0xff) {
            // 位置移動を反映
            int ani = ANIME[m_animeStatus[i]][m_animeMotion[i]][4];
            // 差分が0のときは移動を行わなくする
            if (m_animeStatus[i] == 45) {
                // This writes into the shared ANIME_MOV table: -1 on odd counts and 0 on even
                // ones. Every animation using that movement row therefore drifts at half speed.
                ANIME_MOV[ani][0][0] = -1;
                if (m_animeEndCount % 2 == 0) {
                    ANIME_MOV[ani][0][0] = 0;
                }
            }

            // Offsets accumulate every frame and are cleared only by initField.
            for (int j = 0; j < ANIME_MOV_MAX_NUM; j++) {
                m_animeMov[j][0] += ANIME_MOV[ani][j][0];
                m_animeMov[j][1] += ANIME_MOV[ani][j][1];
            }

            // モーション繰り返し時間
            if (ANIME[m_animeStatus[i]][m_animeMotion[i]][3] != 0) {
                // アニメーションカウンタがモーション繰り返し時間に達したらモーション終了
                if (ANIME[m_animeStatus[i]][m_animeMotion[i]][3] <= m_animeCount[i]) {
                    // モーション終了フラグON
                    m_motionFin[i] = true;
                    // カウンタクリア
                    m_animeCount[i] = 0;
                    // 次のモーション
                    m_animeMotion[i]++;
                    // 次のモーションがあるか
                    if (ANIME[m_animeStatus[i]].length <= m_animeMotion[i]) {
                        // 無かったらアニメーション終了
                        // アニメーション終了フラグON
                        m_animeFin[i] = true;
                        // A motion duration of 0 never ends the motion. The next animation is
                        // chosen only when ANIME_ROOP is nonzero and the pass count has reached
                        // it; a ROOP of 0 repeats forever.
                        m_animeRoopCount[i]++;
                        // 繰り返し回数に達していれば次のアニメーションに切り替える
                        if (ANIME_ROOP[m_animeStatus[i]] != 0 && (ANIME_ROOP[m_animeStatus[i]] == 0 || m_animeRoopCount[i] >= ANIME_ROOP[m_animeStatus[i]])) {
                            go2NextAnime(i);
                        } else {
                            // Accumulated offsets are cleared before the loop restarts at motion
                            // 0.
                            initField(m_animeStatus[i]);
                            // 達していなければ最初からアニメーションを行う
                            m_animeMotion[i] = 0;
                        }
                    }
                }
            }
        }
    }

    public void go2NextAnime(int i) {
        // This runs before the lookup, so the flag compared below is whatever is current after
        // this call.
        changeAnimeFlag(m_animeStatus[i]);
        // デフォルトはnullアニメーション
        int data = 0xffff;

        // The first entry whose flag equals m_AnimeNextFlag wins. With no match the slot becomes
        // 0xffff.
        for (int j = 0; j < ANIME_NEXT[m_animeStatus[i]].length; j++) {
            data = ANIME_NEXT[m_animeStatus[i]][j][0];
            // 次の条件が設定されていなければ無視
            if (data == 0xffff) {
                continue;
            }

            int flag = ANIME_NEXT[m_animeStatus[i]][j][1];

            if (m_AnimeNextFlag == flag) {
                break;
            }

            // Without this reset, a non-matching last entry would leak its id into setAnime.
            data = 0xffff;
        }
        setAnime(i, data);
    }

    public void go2NextAnimeSet() {
        // デフォルトはnullアニメーション
        int data = 0xffff;

        // These clean-ups depend on the set that is ending, so they must run before setAnimeSet
        // replaces m_nowAnimeSet.
        if ((m_nowAnimeSet == 11 || m_nowAnimeSet == 17) && lot_atari == false) {
            clearimageReach();
        }

        if (m_nowAnimeSet == 21) {
            clearImageScene(8);
            System.gc();

            stopBGM();
            if (demoFlg == false) {
                kakuJitan = 1;
                seStopFlg = false;

                atariPict = 10;
                datagrafStart();
                datagrafEnd();
            }
        }

        if (m_nowAnimeSet == 25) {
            clearimage(83);
        }

        // Same selection rule as go2NextAnime, using m_AnimeSetNextFlag.
        for (int i = 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++) {
            data = ANIMESET_NEXT[m_nowAnimeSet][i][0];
            // 次の条件が設定されていなければ無視
            if (data == 0xffff) {
                continue;
            }

            int flag = ANIMESET_NEXT[m_nowAnimeSet][i][1];

            if (m_AnimeSetNextFlag == flag) {
                break;
            }

            data = 0xffff;
        }

        setAnimeSet(data);

    }

    /**
     * Clears the accumulated offsets of every movement slot named by this animation's object sets;
     * 0xff means none. Ids 45, 60–63, 66–68 and 74–75 keep their offsets.
     */
    public void initField(int data) {

        if ((data >= 60 && data <= 63) || (data >= 66 && data <= 68) || (data > 73 && data <= 75) || data == 45) {
        } else {
            int animeNum = ANIME[data].length;
            for (int ani = 0; ani < animeNum; ani++) {
                int setNum = OBJSET[ANIME[data][ani][0]].length;
                for (int set = 0; set < setNum; set++) {
                    int mov = OBJSET[ANIME[data][ani][0]][set][3];
                    if (mov == 0xff) {
                        continue;
                    }
                    m_animeMov[mov][0] = 0;
                    m_animeMov[mov][1] = 0;
                }
            }
        }
    }

    public void drawAnimeAll(Canvas g) {

        if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {
            if (bg_x >= 0) {
                if (bg_imgID == 16) {
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 7, 140, 84 - bg_y);
                } else {
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 0, 140, 84 - bg_y);
                }
            }
            if (bg_x < 0) {
                if (bg_imgID == 16) {
                    drawImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 7, 140 - bg_x2, 84 - bg_y);
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 7, bg_x2, 84 - bg_y);
                } else {
                    drawImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 0, 140 - bg_x2, 84 - bg_y);
                    drawImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 0, bg_x2, 84 - bg_y);
                }
            }
            // Image 17 covers the top bg_y rows. The source y 55 - bg_y gives 25 at 30 and 0 at
            // 55.
            if (bg_y >= 30) {
                drawImage(g, images[17], 50, 84, 0, 55 - bg_y, 140, bg_y);
            }
        }
        // White fill over the 140x84 window for counts 11–39.
        if (m_nowAnimeSet == 21 && kakuJitan == 1 && m_animeEndCount > 10 && m_animeEndCount < 40) {
            setColor(g, 0xffffff);
            fillRect(g, 50, 84, 140, 84);
        }

        if (m_nowAnimeSet != 0xffff) {
            for (int i = 0; i < 16; i++) {

                // Crossfade drawn just before slot 7, so slot 7 and later slots appear above it.
                // Each step is ±31 every third count, clamped to 0–255; from 0, ratio reaches 255
                // in 9 steps.
                if (i == 7 && m_nowAnimeSet == 23 && m_animeEndCount >= 54) {

                    if (m_animeEndCount % 3 == 0) {
                        ratio += 31;
                        ratio2 -= 31;
                    }
                    if (ratio >= 255) {
                        ratio = 255;
                    }
                    if (ratio2 <= 0) {
                        ratio2 = 0;
                    }

                    if (bg_x >= 0) {
                        drawRopImage(g, images[bg_imgID], 50, bg_y + 84, bg_x, 0, 140, 84 - bg_y, ratio, ratio2);
                    }
                    if (bg_x < 0) {
                        drawRopImage(g, images[bg_imgID], 50 + bg_x2, bg_y + 84, 0, 0, 140 - bg_x2, 84 - bg_y, ratio, ratio2);
                        drawRopImage(g, images[bg_imgID], 50, bg_y + 84, bg_w - bg_x2, 0, bg_x2, 84 - bg_y, ratio, ratio2);
                    }
                    if (bg_y >= 30) {
                        drawRopImage(g, images[17], 50, 84, 0, 55 - bg_y, 140, bg_y, ratio, ratio2);
                    }
                }

                // 描画
                if (m_animeStatus[i] != 0xffff) {
                    try {
                        drawAnime(i, g);
                    } catch (Exception e0) {
                    }
                }

                // Reel symbols are drawn after slot 6, layering them between slots 6 and 7.
                if (i == 6) {
                    if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {
                        if (m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22) {
                            hart_ox = 0;
                        } else {
                            hart_ox = 24;
                            int objset_y = 0;
                            int wakugaiHosei_x = 0;
                            int wakugaiHosei_y = 0;
                            // The cycle of 8 counts maps to frame rows 13,13,31,31,49,49,31,31.
                            // The branch using it needs count >= 30, so no negative remainder is
                            // used.
                            int aec = (m_animeEndCount - 30) % 8;

                            int ref;

                            for (int k = 0; k < 3; k++) {
                                for (int l = 0; l < 4; l++) {
                                    // Reels 0 and 2 share the NUM_OBJ[0] base.
                                    ref = reelInfo[k][l][0] - NUM_OBJ[k % 2][0];

                                    if (m_nowAnimeSet == 18) {
                                        objset_y = 0;
                                        wakugaiHosei_x = 0;
                                        wakugaiHosei_y = 0;
                                        // In set 18, counts 30–47, the winning symbol uses a 20x18
                                        // frame shifted left and up by 3 and 2 to stay centred.
                                        if (m_animeEndCount >= 30 && m_animeEndCount < 30 + 18 && ref == atariPict) {
                                            if (aec == 0 || aec == 1) {
                                                objset_y = 13;
                                            }
                                            if (aec == 2 || aec == 3 || aec == 6 || aec == 7) {
                                                objset_y = 31;
                                            }
                                            if (aec == 4 || aec == 5) {
                                                objset_y = 49;
                                            }
                                            wakugaiHosei_x = 6;
                                            wakugaiHosei_y = 5;
                                        } else if ((m_animeEndCount >= 0 && k == 0) || (m_animeEndCount >= 10 && k == 1) || (m_animeEndCount >= 20 && k == 2)) {
                                            if (ref == atariPict && m_animeEndCount < 30 + 18) {
                                                objset_y = 13;
                                                wakugaiHosei_x = 6;
                                                wakugaiHosei_y = 5;
                                            }
                                        }
                                    }
                                    if (m_nowAnimeSet == 19) {
                                        drawImageScene(g, 82, reelInfo[k][l][1] + 20, reelInfo[k][l][2] - 6, ((hartCnt >> 2) * 17), 0, 17, 16, ref, k, 1);
                                    }
                                    // Symbols sit side by side at a 14-pixel pitch, or 20 when
                                    // enlarged.
                                    drawImageScene(g, 6, (reelInfo[k][l][1] + 48) - (wakugaiHosei_x >> 1), reelInfo[k][l][2] - (wakugaiHosei_y >> 1), ref * (14 + wakugaiHosei_x), objset_y, 14 + wakugaiHosei_x, 13 + wakugaiHosei_y, ref, k + 1, 1);

                                    //リーチ演出描画スタート
                                    if (reelAnim[2][3] != 0) {
                                        if (((ref == atariPict || (atariPict == 9 && ref == 3)) && m_nowAnimeSet == 23) || (reelAnim[2][3] == 2 && k == 1) || (reelAnim[2][3] == 2 && (m_nowAnimeSet == 19 || m_nowAnimeSet == 21))) {

                                            // Symbol 9 is drawn with the art of symbol 3.
                                            if (ref == 9) {
                                                ref = 3;
                                            }

                                            if (lot_reach == 3 && (m_nowAnimeSet == 9 || m_nowAnimeSet == 10) && lot_line == 0 && reelInfo[k][l][1] < 96) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_line == 1 && reelInfo[k][l][1] > 56 && reelInfo[k][l][1] < 136) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_line == 2 && reelInfo[k][l][1] > 96) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            } else if (lot_reach != 3) {
                                                drawImage(g, images[reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][0] + ref], reelInfo[k][l][1], reelInfo[k][l][2], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[reelAnim[2][1]][reelAnim[2][2]][1]][2], 70, 28, true);
                                            }

                                        }
                                        //リーチ演出描画エンド
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The heart counter has a period of 16 draws. In sets 9–10 with lot_reach 4 or 5 it steps
        // by 2 and stays even, so 4, 8, 12 and 16 are still hit. x goes 140, 148, 156, 148 plus
        // hart_ox.
        hartCnt++;
        if (m_nowAnimeSet >= 9 && m_nowAnimeSet <= 10 && (lot_reach == 4 || lot_reach == 5)) {
            if (hartCnt % 2 == 1) {
                hartCnt++;
            }
        }
        if (hartCnt == 4) {
            OBJECT[20][1] = 140 + hart_ox;
        } else if (hartCnt == 8) {
            OBJECT[20][1] = 140 + 8 + hart_ox;
        } else if (hartCnt == 12) {
            OBJECT[20][1] = 140 + 16 + hart_ox;
        } else if (hartCnt == 16) {
            OBJECT[20][1] = 140 + 8 + hart_ox;
            hartCnt = 0;
        }
        if (hartStopFlg) {
            OBJECT[20][1] = 140;
        }
    }

    public void setAnime(int index, int data) {
        // 0xffff clears the slot without touching offsets. Otherwise offsets are reset before
        // motion 0 starts.
        if (data != 0xffff) {
            initField(data);
        }
        m_animeStatus[index] = data;
        m_animeMotion[index] = 0;
        m_animeCount[index] = 0;
        m_animeRoopCount[index] = 0;
    }
}
