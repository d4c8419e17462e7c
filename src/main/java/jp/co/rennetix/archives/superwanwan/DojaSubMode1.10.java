/*
 * Reacts to the start of each animation set and draws animation slots for a sub mode, sharing game
 * state with DojaMainMode through comVar. changeAsetFlag receives the number of the set that just
 * began; it loads or clears images and image scenes, starts lamp animations and actions, updates
 * statistics counters, and leaves a branch choice in m_AnimeSetNextFlag for the caller. drawAnime
 * renders one slot: it reads the slot's status and motion from ANIME, picks an object set, remaps
 * it from comVar state, and draws each object from OBJECT. While demoFlg is true the statistics
 * counters are never touched.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode1
{
    /**
     * Shared state read and written by both methods; every branch decision depends on its fields.
     */
    public DojaMainMode comVar;

    /**
     * drawAnime treats each row's entries [0] and [9] as the inclusive id range of the reel number
     * objects.
     */
    public final int[][] NUM_OBJ;

    /**
     * Rows are palettes passed to loadImage; row 10 tints image 94, row 9 image 78, rows 1 and 2
     * image 16, and row kakuJitan+6 image 107.
     */
    public int[][] paletteData;

    /**
     * Indexed by image id; loadImage results are stored at their id and clearimage releases them.
     */
    public Bitmap images[];
    /**
     * OBJECT rows hold {image, srcX, srcY, width, height}; OBJSET[set][n] holds {object, dx, dy,
     * movement index or 255}; ANIME[status][motion] holds {object set, x, y}.
     */
    public int OBJECT[][], OBJSET[][][], ANIME[][][];

    public int[][] m_animeMov;
    /**
     * m_animeObjSetCount[0] indexes a four-entry table in drawAnime when the set is 82, so it must
     * stay within 0..3.
     */
    public int[] m_animeStatus, m_animeMotion, m_animeObjSetCount = new int[2];
    /**
     * m_AnimeSetNextFlag is zeroed at every changeAsetFlag call; m_nowAnimeSet 18 with
     * m_animeEndCount 35..50 enables the shake in drawAnime.
     */
    public int m_nowAnimeSet, m_AnimeSetNextFlag, m_animeEndCount;

    /**
     * Indexed directly at 0 and 9 and at lot_reach-1, so it needs at least ten entries and
     * lot_reach must be at least 1 where that index is used.
     */
    public int[] n_eachReach;

    public boolean demoFlg, titleFlg;

    /**
     * reelInfo[slot-4][k] holds {object, x, y} for the k-th reel number object drawn in slot 4, 5
     * or 6.
     */
    public int[][][] reelInfo;

    /**
     * Later assignments in a case override earlier ones, so the last matching condition chooses
     * the flag; with lot_atari true, lot_saisido 4 and n_saisidoZurasi 1, case 5 sets 1, then 2,
     * then 3.
     */
    public void changeAsetFlag(int now) {
        m_AnimeSetNextFlag = 0;
        switch (now) {
            case 0:
                setLampAnime(0);
                setAction(0, 0);
                setAction(0, 1);

                comVar.hartStopFlg = false;
                // Images 85 and 94 exist only after case 22, so they are cleared only when loaded.
                if (images[85] != null) clearimage(85);
                if (images[94] != null) clearimage(94);

                // Scene 9 is loaded by case 1; titleFlg keeps it from being cleared twice.
                if (titleFlg) {
                    clearImageScene(9);
                    titleFlg = false;
                }
                break;
            case 1:
                loadImageScene(9);
                titleFlg = true;
                break;
            case 2:
                setLampAnime(1);
                if (titleFlg) {
                    titleFlg = false;
                    clearImageScene(9);
                }

                // The empty branch leaves the flag at 0 for lot_reach 0, 8, 9 or 10, or for
                // kakuJitan 1 with tokakuAnimeFlg; every other state selects 1.
                if (comVar.lot_reach == 0 ||
                        comVar.lot_reach == 10 ||
                        comVar.lot_reach == 8 ||
                        comVar.lot_reach == 9 ||
                        (comVar.kakuJitan == 1 && comVar.tokakuAnimeFlg)) {
                } else {
                    m_AnimeSetNextFlag = 1;
                }
                break;
            case 3:
                if (comVar.lot_reach == 10) {
                    m_AnimeSetNextFlag = 1;
                }

                // Checked after the lot_reach 10 test, so it overrides it; the lot_reach 8/9 test
                // below overrides both.
                if (comVar.kakuJitan == 1 && comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }

                if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
                    m_AnimeSetNextFlag = 3;
                }
                break;
            case 4:
                if (comVar.lot_reach >= 2 && comVar.lot_reach <= 7) {
                    m_AnimeSetNextFlag = 1;
                }

                // Checked last, so tokakuAnimeFlg wins over a lot_reach of 2 to 7.
                if (comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }
                break;
            case 5:

                if (!demoFlg)
                    n_eachReach[0]++;


                if (comVar.lot_atari) {
                    m_AnimeSetNextFlag = 1;

                    if (comVar.lot_saisido == 4) {
                        m_AnimeSetNextFlag = 2;

                        if (comVar.n_saisidoZurasi == 1) {
                            m_AnimeSetNextFlag = 3;
                        }
                    } else if (comVar.lot_saichuFlg == 1) {
                        m_AnimeSetNextFlag = 4;
                    }
                }
                break;
            case 6:
            case 7:
                setLampAnime(9);
                break;
            case 8:
                if (comVar.lot_saichuFlg == 1) {
                    m_AnimeSetNextFlag = 4;
                }
                break;
            case 9:
                if (!demoFlg) {
                    // Counts per lot_reach; for lot_reach 3 this bumps index 2 and also the
                    // premium count.
                    n_eachReach[comVar.lot_reach - 1]++;

                    if (comVar.lot_reach == 3 ||
                            comVar.lot_reach == 5 || comVar.lot_reach == 7) {
                        comVar.n_premiumCnt++;
                    }
                }

                if (comVar.lot_reach == 2 ||
                        comVar.lot_reach == 3) {
                    setLampAnime(3);
                }

                if (comVar.lot_reach == 4 ||
                        comVar.lot_reach == 5) {
                    setLampAnime(7);
                    // Case 11 later switches the same background to half mode at speed 1.
                    comVar.bg_imgID = 16;
                    comVar.bg_spfHalf = false;
                    comVar.bg_spd = 4;
                    comVar.bg_w = 240;
                }

                if (comVar.lot_reach == 6 ||
                        comVar.lot_reach == 7) {
                    setLampAnime(5);
                }
                break;
            case 10:
                if (comVar.lot_reach == 2 ||
                        comVar.lot_reach == 3) {
                    setLampAnime(4);
                }

                if (comVar.lot_reach == 4 ||
                        comVar.lot_reach == 5) {
                    setLampAnime(8);
                }

                if (comVar.lot_reach == 6 ||
                        comVar.lot_reach == 7) {
                    setLampAnime(6);
                }

                // For lot_reach 7 both setLampAnime(6) above and this call run, with 21 issued
                // last.
                if (comVar.lot_reach == 7 ||
                        comVar.lot_reach == 8) {
                    setLampAnime(21);
                }

                // lot_saisido 1, 2 and 3 map straight to flags 1, 2 and 3; any other value keeps
                // 0.
                if (comVar.lot_saisido == 1) {
                    m_AnimeSetNextFlag = 1;
                } else if (comVar.lot_saisido == 2) {
                    m_AnimeSetNextFlag = 2;
                } else if (comVar.lot_saisido == 3) {
                    m_AnimeSetNextFlag = 3;
                }
                break;
            case 11:
                if (comVar.lot_reach == 4 || comVar.lot_reach == 5) {
                    comVar.bg_imgID = 16;
                    comVar.bg_spfHalf = true;
                    comVar.bg_spd = 1;
                    comVar.bg_w = 240;
                }

                if (comVar.lot_reach == 6) {
                    if (comVar.lot_atari && comVar.lot_saichuFlg == 1) {
                        // Images 29 and 30 serve a winning lot_reach 6 with lot_saichuFlg 1;
                        // otherwise only 27 is loaded.
                        images[29] = loadImage(29, null, 0);
                        images[30] = loadImage(30, null, 0);
                    } else {
                        images[27] = loadImage(27, null, 0);
                    }
                }

                if (comVar.lot_reach == 9 || comVar.lot_reach == 8) {
                    if (comVar.lot_saichuFlg == 1)
                        images[105] = loadImage(105, null, 0);
                    images[104] = loadImage(104, null, 0);
                }

                // Precedence: 1 for a win, 4 if lot_saichuFlg is 1, then 5 for lot_reach 6 or for
                // lot_SorW 1 with lot_reach 8 or 9.
                if (comVar.lot_atari) {
                    m_AnimeSetNextFlag = 1;

                    if (comVar.lot_saichuFlg == 1) {
                        m_AnimeSetNextFlag = 4;

                        if (comVar.lot_reach == 6)
                            m_AnimeSetNextFlag = 5;

                        if (comVar.lot_SorW == 1 &&
                                (comVar.lot_reach == 8 || comVar.lot_reach == 9)) {
                            m_AnimeSetNextFlag = 5;
                        }
                    }
                }
                break;
            case 15:
                setLampAnime(9);
                // Cycles atariPict through 0..9, wrapping 9 back to 0.
                if (comVar.atariPict == 9)
                    comVar.atariPict = 0;
                else
                    comVar.atariPict++;
                images[33] = loadImage(33, null, 0);
                images[108] = loadImage(108, null, 0);
                break;
            case 16:
                setLampAnime(9);
                // lot_line becomes 3 only when it was 4 and stopPict[0] is even; in every other
                // case it becomes 4.
                if (comVar.stopPict[0] % 2 == 0 && comVar.lot_line == 4) {
                    comVar.lot_line = 3;
                } else {
                    comVar.lot_line = 4;
                }

                if (comVar.atariPict == 9) {
                    if (comVar.lot_line == 3)
                        comVar.atariPict = 4;
                    else
                        comVar.atariPict = 2;
                } else {
                    if (comVar.lot_line == 3) {
                        comVar.atariPict++;
                    } else {
                        comVar.atariPict--;
                    }
                }
                break;

            case 18:
                setLampAnime(9);

                if (!demoFlg) {
                    n_eachReach[9]++;
                    comVar.n_premiumCnt++;
                }

                if (comVar.lot_saichuFlg == 1) {
                    m_AnimeSetNextFlag = 4;
                }
                break;
            case 19:
                setLampAnime(13);
                loadImageScene(8);
                break;
            case 20:
                setLampAnime(14);
                setAction(1, 1);
                setAction(14, 0);
                setAction(0, 2);
                if (comVar.lot_saichuFlg == 1)
                    m_AnimeSetNextFlag = 4;
                break;
            case 21:
                setLampAnime(15);
                if (comVar.kakuJitan == 1)
                    loadImageScene(8);

                setAction(0, 0);
                setAction(0, 1);

                if (!demoFlg) {
                    if (comVar.lot_reach == 1)
                        n_eachReach[0]++;

                    comVar.n_tokkakuCnt++;
                }
                break;
            case 22:
                images[85] = loadImage(85, null, 0);
                // Image 94 is built from source 85 with palette row 10, a recoloured copy stored
                // under its own id.
                images[94] = loadImage(85, paletteData[10], 0);
                break;
            case 23:
                comVar.seStopFlg = false;
                setLampAnime(10);
                setAction(3, 0);
                setAction(3, 1);
                setAction(4, 2);

                if (comVar.lot_saichuFlg == 1) {
                    clearimage(33);
                    clearimage(108);
                }

                if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
                    clearImageScene(10);
                }

                if (!demoFlg) {
                    loadImageScene(1);
                    // Palette row is kakuJitan+6, so kakuJitan 1 uses row 7.
                    images[107] = loadImage(107, paletteData[comVar.kakuJitan + 6], 0);

                    // Even atariPict loads 72 plus a palette-9 version of 78; odd loads only the
                    // plain 78.
                    if (comVar.atariPict % 2 == 0) {
                        images[72] = loadImage(72, null, 0);
                        images[78] = loadImage(78, paletteData[9], 0);
                    }
                    if (comVar.atariPict % 2 != 0) {
                        images[78] = loadImage(78, null, 0);
                    }
                    loadImageScene(2);
                    if (comVar.atariPict == 9) {
                        // Sets the source rectangle of object 229 as six 22-pixel columns in two
                        // rows; atariPict 7 gives 154%132 = 22 and y 38, atariPict 3 gives 66 and
                        // y 0, and 9 is fixed at 66, 0.
                        OBJECT[229][1] = 66;
                        OBJECT[229][2] = 0;
                    } else {
                        OBJECT[229][1] = comVar.atariPict * 22 % 132;
                        if (comVar.atariPict >= 6)
                            OBJECT[229][2] = 38;
                        else
                            OBJECT[229][2] = 0;
                    }

                    // Paired with datagrafEnd in case 25.
                    datagrafStart();
                }
                break;
            case 24:
                clearimageReach();
                clearImageScene(1);
                clearimage(72);
                // When isAtariCutFlg is false, launchAppliNormal(0) runs and the rest of the case
                // is skipped.
                if (!comVar.isAtariCutFlg()) {
                    launchAppliNormal(0);
                    break;
                } else {
                    setLampAnime(12);

                    // Odd or even atariPict picks 76 or 77; lot_saichuFlg 2 loads 77 and 80
                    // whatever the parity.
                    if (comVar.atariPict % 2 == 0) {
                        images[77] = loadImage(77, null, 0);
                    }
                    if (comVar.atariPict % 2 != 0) {
                        images[76] = loadImage(76, null, 0);
                    }
                    if (comVar.lot_saichuFlg == 2) {
                        images[77] = loadImage(77, null, 0);
                        images[80] = loadImage(80, null, 0);
                    }
                    comVar.hosyouFlg = true;
                }
                break;
            case 25:
                clearImageScene(3);
                // Odd atariPict without lot_saichuFlg 2 sets kakuJitan 2 with palette row 2;
                // otherwise kakuJitan 1 with row 1, and for lot_saichuFlg 2 n_kakuhen rises but is
                // held at 99.
                if ((comVar.atariPict % 2 != 0) && (comVar.lot_saichuFlg != 2)) {
                    comVar.kakuJitan = 2;
                    images[16] = loadImage(16, paletteData[2], 0);
                } else {
                    comVar.kakuJitan = 1;
                    images[16] = loadImage(16, paletteData[1], 0);
                    if (comVar.lot_saichuFlg == 2) {
                        if (++comVar.n_kakuhen > 99) comVar.n_kakuhen = 99;
                        comVar.atariinfo[0][1] = 1;
                    }
                }

                datagrafEnd();

                comVar.bg_y = 0;
                comVar.hartStopFlg = false;

                setAction(0, 2);

                break;

            case 26:
                setLampAnime(20);
                if (!demoFlg) {
                    comVar.n_reach++;
                    // Same lot_reach-1 indexing as case 9, so lot_reach must be at least 1 here.
                    n_eachReach[comVar.lot_reach - 1]++;


                    if (comVar.lot_reach == 9)
                        comVar.n_premiumCnt++;

                }
                loadImageScene(10);


                if (comVar.lot_reach == 8)
                    images[101] = loadImage(101, null, 0);
                if (comVar.lot_reach == 9)
                    images[102] = loadImage(102, null, 0);

                break;
            default:
                break;
        }
    }


    /**
     * array is the slot index into m_animeStatus and m_animeMotion; slots 4 to 6 also feed
     * reelInfo.
     */
    public void drawAnime(int array, Canvas g) {
        int objset, obj, dx, dy, ax, ay, img, ix, iy, iw, ih, mtd, reel = 0;
        int[] objsetInukichiLeft = {31, 32, 37, 38, 39, 40, 41, 42};
        int[] objsetGustRocky = {82, 83, 84, 83};
        objset = ANIME[m_animeStatus[array]][m_animeMotion[array]][0];

        // For lot_reach 9 the ranges shift: 322..327 to 346..351, 328..335 to 358..365, 336..340
        // to 366..370; shifted values fall outside the later ranges, so each set moves once.
        if (comVar.lot_reach == 9) {
            if (objset >= 322 && objset <= 327) {
                objset += 24;
            }
            if (objset >= 328 && objset <= 335) {
                objset += 30;
            }
            if (objset >= 336 && objset <= 340) {
                objset += 30;
            }
        }
        // With lot_line 0, sets 23..30 use the table, so 25 becomes 37.
        if (objset >= 23 && objset <= 30 && comVar.lot_line == 0) {
            objset = objsetInukichiLeft[objset - 23];
        }
        // Replaced by the counter's entry, so a count of 2 draws set 84.
        if (objset == 82) {
            objset = objsetGustRocky[m_animeObjSetCount[0]];
        }

        // Sets 132..149 move up 18 to 150..167 when tokakuAnimeFlg is set and kakuJitan is 1.
        if (objset >= 132 && objset <= 149 && comVar.tokakuAnimeFlg && comVar.kakuJitan == 1)
            objset += 18;

        for (int objNum = 0; objNum < OBJSET[objset].length; objNum++) {
            obj = OBJSET[objset][objNum][0];
            dx = OBJSET[objset][objNum][1];
            dy = OBJSET[objset][objNum][2];
            mtd = OBJSET[objset][objNum][3];
            // 255 marks an object with no movement offset.
            if (mtd != 255) {
                dx += m_animeMov[mtd][0];
                dy += m_animeMov[mtd][1];
            }
            // The slot's base position; the drawn point is base plus object offset.
            ax = ANIME[m_animeStatus[array]][m_animeMotion[array]][1];
            ay = ANIME[m_animeStatus[array]][m_animeMotion[array]][2];

            img = OBJECT[obj][0];
            ix = OBJECT[obj][1];
            iy = OBJECT[obj][2];
            iw = OBJECT[obj][3];
            ih = OBJECT[obj][4];
            // Jitters the objects whose id equals atariPict or atariPict+10 one pixel left on even
            // counts and right on odd counts.
            if (m_nowAnimeSet == 18 && m_animeEndCount >= 35 && m_animeEndCount <= 50 &&
                    (obj == comVar.atariPict || obj - 10 == comVar.atariPict)) {
                if (m_animeEndCount % 2 == 0)
                    dx -= 1;
                else
                    dx += 1;
            }

            // remember where the reel number objects are drawn
            if ((obj >= NUM_OBJ[0][0] && obj <= NUM_OBJ[0][9]) ||
                    (obj >= NUM_OBJ[1][0] && obj <= NUM_OBJ[1][9])) {
                // reel restarts at 0 on each call, so each draw overwrites the slot's entries from
                // the start.
                if (array >= 4 && array <= 6) {
                    reelInfo[array - 4][reel][0] = obj;
                    reelInfo[array - 4][reel][1] = ax + dx;
                    reelInfo[array - 4][reel][2] = ay + dy;
                    reel++;
                }
            }
            // An exception while drawing one object is swallowed, so the remaining objects are
            // still drawn.
            try {
                drawImageScene(g, img, ax + dx, ay + dy, ix, iy, iw, ih, obj, objset, 0);
            } catch (Exception e) {
            }

        }
    }


}
