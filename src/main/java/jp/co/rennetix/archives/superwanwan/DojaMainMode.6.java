package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Drives the reel animation sets: changeAsetFlag runs once when a set starts, controlAnime once
 * per tick, drawAnime draws one reel's current frame.
 */
public final class DojaMainMode {
  public int[][][] ANIME;
  public int[] ANIMESET_END;
  public int[][] OBJECT;
  public int[][][] OBJSET;
  public int[][] atariinfo;
  public int bg_imgID;
  public int bg_spd;
  public boolean bg_spfHalf;
  public int bg_w;
  public int bg_x;
  public int bg_x2;
  public int bg_y;
  public boolean demoFlg;
  public boolean hartStopFlg;
  public boolean hosyouFlg;
  public Bitmap[] images;
  public int kakuJitan;
  public boolean lot_4Flg;
  public int lot_SorW;
  public boolean lot_atari;
  public int lot_callReach;
  public int lot_line;
  public int lot_reach;
  public int lot_saichuFlg;
  public int lot_saisido;
  public boolean lot_ura4Flg;
  public int m_AnimeSetNextFlag;
  public int[] m_animeCount;
  public int m_animeEndCount;
  public int[] m_animeMotion;
  public int[][] m_animeMov;
  public int m_animeReachChar;
  public int m_animeReachCharCount;
  public int m_animeReachCharMotion;
  public int[] m_animeStatus;
  public int m_nowAnimeSet;
  public int[] n_eachReach;
  public int n_kakuhen;
  public int n_premiumCnt;
  public int n_reach;
  public int n_saisidoZurasi;
  public int n_tokkakuCnt;
  public int[][][] reelInfo;
  public boolean seStopFlg;
  public int[] stopLineMain;
  public int[] stopPict;
  public boolean titleFlg;
  public boolean tokakuAnimeFlg;
  public final int[][] paletteData;
  public final int[][] NUM_OBJ;
  public int atariPict;
  public final int[][] stopLine;

  /**
   * Prepares the set numbered anime. It loads or frees images, sets lamps and actions, and picks
   * the branch in m_AnimeSetNextFlag. Sets with no branch rule leave it at 0.
   */
  public void changeAsetFlag(int anime) {
    // Reset first so a case that assigns nothing gives 0. Within a case, a later assignment wins
    // over an earlier one.
    m_AnimeSetNextFlag = 0;

    switch (anime) {
      case 0: {
        setLampAnime(0);
        setAction(0, 0);
        setAction(0, 1);
        hartStopFlg = false;
        // Slots 85 and 94 are filled only by set 22, so they are freed only when present.
        if (images[85] != null) {
          clearimage(85);
        }

        if (images[94] != null) {
          clearimage(94);
        }

        // The title scene is loaded by set 1 and freed only while titleFlg says it is loaded, so
        // it is never freed twice.
        if (titleFlg) {
          clearImageScene(9);
          titleFlg = false;
        }
        break;
      }

      case 1: {
        loadImageScene(9);
        titleFlg = true;
        break;
      }

      case 2: {
        setLampAnime(1);
        if (titleFlg) {
          titleFlg = false;
          clearImageScene(9);
        }

        if (lot_reach != 0 && lot_reach != 8 && (kakuJitan != 1 || !tokakuAnimeFlg)) {
          m_AnimeSetNextFlag = 1;
        }

        break;
      }

      case 3: {
        if (lot_reach == 8) {
          m_AnimeSetNextFlag = 1;
        }

        // Overrides the lot_reach == 8 branch when both hold.
        if (kakuJitan == 1 && tokakuAnimeFlg) {
          m_AnimeSetNextFlag = 2;
        }
        break;
      }

      case 4: {
        if (lot_reach >= 2 && lot_reach <= 7) {
          m_AnimeSetNextFlag = 1;
        }

        // Takes priority over the lot_reach 2..7 branch.
        if (tokakuAnimeFlg) {
          m_AnimeSetNextFlag = 2;
        }
        break;
      }

      case 5: {
        if (!demoFlg) {
          n_eachReach[0]++;
        }

        // Winning results: saisido 4 gives branch 2, or 3 when n_saisidoZurasi is 1. Otherwise
        // saichuFlg 1 gives 4, and anything else keeps 1.
        if (lot_atari) {
          m_AnimeSetNextFlag = 1;
          if (lot_saisido == 4) {
            m_AnimeSetNextFlag = 2;
            if (n_saisidoZurasi == 1) {
              m_AnimeSetNextFlag = 3;
            }
          } else {
            if (lot_saichuFlg != 1) {
              break;
            }
            m_AnimeSetNextFlag = 4;
          }
        }
        break;
      }

      case 6:
      case 7: {
        setLampAnime(9);
        break;
      }

      case 8: {
        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 9: {
        if (!demoFlg) {
          // Requires lot_reach >= 1. A value of 0 would index -1 and throw. Counters are only
          // advanced outside demo mode.
          n_eachReach[lot_reach - 1]++;
          if (lot_reach == 3 || lot_reach == 5 || lot_reach == 7) {
            n_premiumCnt++;
          }
        }
        // Lamp pairs: reach 2/3 uses lamp 3, 4/5 uses 7, 6/7 uses 5. Other values set no lamp
        // here.
        if (lot_reach == 2 || lot_reach == 3) {
          setLampAnime(3);
        }
        if (lot_reach == 4 || lot_reach == 5) {
          setLampAnime(7);
        }
        if (lot_reach != 6 && lot_reach != 7) {
          break;
        }
        setLampAnime(5);
        break;
      }

      case 10: {
        if (lot_reach == 2 || lot_reach == 3) {
          setLampAnime(4);
        }
        if (lot_reach == 4 || lot_reach == 5) {
          setLampAnime(8);
        }
        if (lot_reach == 6 || lot_reach == 7) {
          setLampAnime(6);
        }
        // saisido 1..3 maps straight to branches 1..3. Any other value leaves 0.
        if (lot_saisido == 1) {
          m_AnimeSetNextFlag = 1;
          break;
        }
        if (lot_saisido == 2) {
          m_AnimeSetNextFlag = 2;
          break;
        }
        if (lot_saisido != 3) {
          break;
        }
        m_AnimeSetNextFlag = 3;
        break;
      }

      case 11: {
        if (lot_reach == 6) {
          if (lot_atari && lot_saichuFlg == 1) {
            images[31] = loadImage(31, null, 0);
          } else {
            images[30] = loadImage(30, null, 0);
          }
        }
        if (lot_atari) {
          m_AnimeSetNextFlag = 1;
          if (lot_saichuFlg == 1) {
            m_AnimeSetNextFlag = 4;
            if (lot_reach == 6) {
              m_AnimeSetNextFlag = 5;
            }
          }
        }
        break;
      }

      case 12:
      case 13:
      case 14:
      case 17:
      default: {
        break;
      }

      case 15: {
        setLampAnime(9);
        // atariPict cycles 0..9, wrapping 9 back to 0.
        if (atariPict == 9) {
          atariPict = 0;
        } else {
          atariPict = atariPict + 1;
        }
        images[33] = loadImage(33, null, 0);
        break;
      }

      case 16: {
        setLampAnime(9);
        if (stopPict[0] % 2 == 0 && lot_line == 4) {
          lot_line = 3;
        } else {
          lot_line = 4;
        }

        if (atariPict == 9) {
          if (lot_line == 3) {
            atariPict = 4;
          } else {
            atariPict = 2;
          }
        } else if (lot_line == 3) {
          atariPict = atariPict + 1;
        } else {
          atariPict = atariPict - 1;
        }
        break;
      }

      case 18: {
        setLampAnime(9);
        if (!demoFlg) {
          n_eachReach[7]++;
          n_premiumCnt++;
        }

        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 19: {
        setLampAnime(13);
        loadImageScene(8);
        break;
      }

      case 20: {
        setLampAnime(14);
        setAction(1, 1);
        setAction(14, 0);
        setAction(0, 2);
        if (lot_saichuFlg == 1) {
          m_AnimeSetNextFlag = 4;
        }
        break;
      }

      case 21: {
        setLampAnime(15);
        if (kakuJitan == 1) {
          loadImageScene(8);
        }
        setAction(0, 0);
        setAction(0, 1);
        if (!demoFlg) {
          if (lot_reach == 1) {
            n_eachReach[0]++;
          }
          n_tokkakuCnt++;
        }
        break;
      }

      case 22: {
        images[85] = loadImage(85, null, 0);
        // Slot 94 holds image 85 recoloured with palette 10, not image 94.
        images[94] = loadImage(85, paletteData[10], 0);
        break;
      }

      case 23: {
        seStopFlg = false;
        setLampAnime(10);
        setAction(3, 0);
        setAction(3, 1);
        setAction(4, 2);
        if (lot_saichuFlg == 1) {
          clearimage(33);
        }
        loadImageScene(1);
        // Palette follows kakuJitan: 1 uses palette 7, 2 uses palette 8.
        images[17] = loadImage(17, paletteData[kakuJitan + 6], 0);
        if (atariPict % 2 == 0) {
          images[72] = loadImage(72, null, 0);
          images[78] = loadImage(78, paletteData[9], 0);
        }
        if (atariPict % 2 != 0) {
          images[78] = loadImage(78, null, 0);
        }
        loadImageScene(2);
        if (atariPict == 9) {
          OBJECT[229][1] = 66;
          OBJECT[229][2] = 0;
        } else {
          // Source x steps 22 per symbol and wraps after 6. Symbols 6..8 come from the row at y
          // 38, and 9 is fixed at (66, 0). For example, atariPict 7 gives x 154 % 132 = 22, y 38.
          OBJECT[229][1] = atariPict * 22 % 132;
          if (atariPict >= 6) {
            OBJECT[229][2] = 38;
          } else {
            OBJECT[229][2] = 0;
          }
        }
        if (!demoFlg) {
          datagrafStart();
        }
        break;
      }

      case 24: {
        clearimageReach();
        clearImageScene(1);
        // Image 72 was loaded in set 23 only for even atariPict.
        clearimage(72);
        if (!isAtariCutFlg()) {
          launchAppliNormal(0);
        } else {
          setLampAnime(12);
          if (atariPict % 2 == 0) {
            images[77] = loadImage(77, null, 0);
          }
          if (atariPict % 2 != 0) {
            images[76] = loadImage(76, null, 0);
          }
          // Loaded whatever the parity of atariPict, in addition to 76 or 77 above.
          if (lot_saichuFlg == 2) {
            images[77] = loadImage(77, null, 0);
            images[80] = loadImage(80, null, 0);
          }
          hosyouFlg = true;
        }
        break;
      }

      case 25: {
        clearImageScene(3);
        // Odd atariPict without saichuFlg 2 gives kakuJitan 2. Everything else gives kakuJitan 1,
        // with the matching palette on image 16.
        if (atariPict % 2 != 0 && lot_saichuFlg != 2) {
          kakuJitan = 2;
          images[16] = loadImage(16, paletteData[2], 0);
        } else {
          kakuJitan = 1;
          images[16] = loadImage(16, paletteData[1], 0);
          if (lot_saichuFlg == 2) {
            n_kakuhen++;
            // Capped so the count stays at most 99.
            if (n_kakuhen > 99) {
              n_kakuhen = 99;
            }
            atariinfo[0][1] = 1;
          }
        }
        datagrafEnd();
        bg_y = 0;
        hartStopFlg = false;
        setAction(0, 2);
      }
    }
  }

  /**
   * Draws every object of the current frame of reel reelnum. For reels 4..6 it also records each
   * drawn number symbol in reelInfo, in drawing order.
   */
  public void drawAnime(int reelnum, Canvas g) {
    int i = 0; int reelPal = 0;

    reelPal = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][0];
    // Object sets 132..149 have an alternate variant 18 entries later
    if (reelPal >= 132 && reelPal <= 149 && tokakuAnimeFlg && kakuJitan == 1) {
      reelPal += 18;
    }
    for (int setObj = 0; setObj < OBJSET[reelPal].length; setObj++) {
      int objNum = OBJSET[reelPal][setObj][0];
      int dx = OBJSET[reelPal][setObj][1];
      int dy = OBJSET[reelPal][setObj][2];
      int mtd = OBJSET[reelPal][setObj][3];
      // 255 marks an object with no movement offset. Any other value indexes m_animeMov.
      if (mtd != 255) {
        dx += m_animeMov[mtd][0];
        dy += m_animeMov[mtd][1];
      }
      int ax = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][1];
      int ay = ANIME[m_animeStatus[reelnum]][m_animeMotion[reelnum]][2];
      int img = OBJECT[objNum][0];
      int ix = OBJECT[objNum][1];
      int iy = OBJECT[objNum][2];
      int iw = OBJECT[objNum][3];
      int ih = OBJECT[objNum][4];
      // Shake the winning symbol horizontally for a short span
      if (m_nowAnimeSet == 18 && m_animeEndCount >= 35 && m_animeEndCount <= 50 && (objNum == atariPict || objNum - 10 == atariPict)) {
        if (m_animeEndCount % 2 == 0) {
          dx--;
        } else {
          dx++;
        }
      }
      // Record positions of number symbols drawn on the reels
      if ((objNum >= NUM_OBJ[0][0] && objNum <= NUM_OBJ[0][9] || objNum >= NUM_OBJ[1][0] && objNum <= NUM_OBJ[1][9]) && reelnum >= 4 && reelnum <= 6) {
        // i counts only recorded symbols, so reelInfo rows fill from 0 without gaps.
        reelInfo[reelnum - 4][i][0] = objNum;
        reelInfo[reelnum - 4][i][1] = ax + dx;
        reelInfo[reelnum - 4][i][2] = ay + dy;
        i++;
      }
      // A failing object is skipped so the remaining objects of the set are still drawn.
      try {
        drawImageScene(g, img, ax + dx, ay + dy, ix, iy, iw, ih, objNum, reelPal, 0);
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Runs one tick of the current set. 65535 means no set is active, and then nothing happens. Each
   * case fires its events on exact m_animeEndCount values.
   */
  public void controlAnime() {
    if (m_nowAnimeSet != 65535) {
      switch (m_nowAnimeSet) {
        default: {
          break;
        }

        case 1: {
          // Every second tick the x offset steps 0, 70, 140, 0. Object 322 must be updated before
          // it is copied to 323..330.
          if (m_animeEndCount % 2 == 0) {
            // Advance the frame offset and share it with the linked objects
            OBJECT[322][1] += 70;
            OBJECT[322][1] = OBJECT[322][1] % 210;
            int[] obj323 = OBJECT[323];
            int[] obj324 = OBJECT[324];
            int[] obj325 = OBJECT[325];
            int[] obj326 = OBJECT[326];
            int frameX = OBJECT[322][1];
            obj326[1] = frameX;
            obj325[1] = frameX;
            obj324[1] = frameX;
            obj323[1] = frameX;
            int[] obj327 = OBJECT[327];
            int[] obj328 = OBJECT[328];
            int[] obj329 = OBJECT[329];
            int[] obj330 = OBJECT[330];
            int frameX2 = OBJECT[322][1];
            obj330[1] = frameX2;
            obj329[1] = frameX2;
            obj328[1] = frameX2;
            obj327[1] = frameX2;
          }
          break;
        }

        case 3: {
          if (m_animeEndCount == 80 && !lot_atari) {
            setAction(0, 0);
            setAction(0, 1);
            hartStopFlg = true;
          }
          if (m_animeEndCount != 75 || !tokakuAnimeFlg) {
            break;
          }
          setAction(0, 0);
          setAction(0, 1);
          break;
        }

        case 4: {
          if ((lot_callReach == 2 || lot_callReach == 3) && m_animeEndCount % 2 == 0) {
            // Toggle the frame offset and share it with the linked objects
            int[] obj30 = OBJECT[30];
            // XOR toggles between two values every second tick, for example 0 and 23. Object 30 is
            // updated before it is copied.
            obj30[1] ^= 0x17;
            int[] obj31 = OBJECT[31];
            int[] obj32 = OBJECT[32];
            int[] obj34 = OBJECT[34];
            int frameX = OBJECT[30][1];
            obj34[1] = frameX;
            obj32[1] = frameX;
            obj31[1] = frameX;
            int[] obj35 = OBJECT[35];
            int[] obj36 = OBJECT[36];
            int[] obj37 = OBJECT[37];
            int[] obj33 = OBJECT[33];
            int frameX2 = OBJECT[30][1];
            obj33[1] = frameX2;
            obj37[1] = frameX2;
            obj36[1] = frameX2;
            obj35[1] = frameX2;
          }
          if (m_animeEndCount == 52) {
            if (!demoFlg) {
              n_reach++;
            }
            setLampAnime(2);
            if (lot_reach == 2 || lot_reach == 4 || lot_reach == 3 || lot_reach == 5) {
              if (lot_reach == 2) {
                images[20] = loadImage(20, null, 0);
              }
              if (lot_reach == 3) {
                loadImageScene(4);
              }
              if (lot_reach == 4) {
                images[23] = loadImage(23, null, 0);
              } else if (lot_reach == 5) {
                loadImageScene(5);
              }
            }
            if (lot_reach == 6 || lot_reach == 7) {
              if (lot_reach == 6) {
                loadImageScene(6);
              }
              if (lot_reach == 7) {
                loadImageScene(7);
              }
            }
          }
          if (m_animeEndCount == 60 && lot_callReach == 1) {
            setAction(2, 0);
          }
          if (m_animeEndCount == 107 && lot_callReach == 1) {
            setAction(14, 0);
          }
          if (tokakuAnimeFlg && m_animeEndCount == 237) {
            setLampAnime(13);
            loadImageScene(8);
            setAnime(3, 94);
            // 65535 is the same value that marks no active set in this method.
            setAnime(7, 65535);
          }
          break;
        }

        case 5: {
          if (lot_saichuFlg == 1 || m_animeEndCount != 32 || lot_saisido == 4) {
            break;
          }
          setAction(0, 1);
          setAction(0, 0);
          hartStopFlg = true;
          break;
        }

        case 8: {
          if (lot_saichuFlg == 1 || m_animeEndCount != 12) {
            break;
          }
          setAction(0, 1);
          setAction(0, 0);
          hartStopFlg = true;
          break;
        }

        case 9: {
          if (m_animeEndCount == 19) {
            if (lot_SorW != 0) {
              if (lot_SorW == 1) {
                // Computed at count 19, before the count-25 actions below.
                if (!lot_atari || (lot_line != 4 && !lot_ura4Flg && (lot_line != 3 || stopPict[0] != 0))) {
                  if (lot_4Flg) {
                    if (stopPict[0] == 3) {
                      setLinePict(1, -3);
                    } else {
                      setLinePict(1, -4);
                    }
                  }
                  if (!lot_4Flg) {
                    setLinePict(1, 0);
                  }
                } else {
                  if (lot_4Flg) {
                    setLinePict(1, -3);
                  }
                  if (!lot_4Flg) {
                    if (lot_line == 3 && stopPict[0] == 0) {
                      setLinePict(1, -1);
                    } else {
                      setLinePict(1, 1);
                    }
                  }
                }
                if (lot_atari) {
                  // XOR 1 flips the lowest bit, so 4 becomes 5 and 5 becomes 4.
                  stopLineMain[1] = stopLine[lot_line][1] ^ 1;
                }
                if (!lot_atari) {
                  stopLineMain[1] = stopLine[lot_line][1];
                }
              }
            } else {
              if (lot_atari && lot_line == 1) {
                if (lot_4Flg) {
                  setLinePict(1, -3);
                }
                if (!lot_4Flg) {
                  setLinePict(1, 1);
                }
              } else {
                if (lot_4Flg) {
                  setLinePict(1, -4);
                }
                if (!lot_4Flg) {
                  setLinePict(1, 0);
                }
              }
              if (lot_atari) {
                stopLineMain[1] = stopLine[lot_line][1] ^ 1;
              }
              if (!lot_atari) {
                stopLineMain[1] = stopLine[lot_line][1];
              }
            }
          }
          if ((lot_reach == 2 || lot_reach == 3) && m_animeEndCount == 25) {
            setAction(5, 1);
          }

          if ((lot_reach == 4 || lot_reach == 5) && m_animeEndCount == 25) {
            setAction(8, 0);
            setAction(9, 1);
            setAction(10, 2);
            setAnime(4, 71);
            setAnime(6, 72);
          }

          if (lot_reach == 3 && m_animeEndCount == 35) {
            setAction(1, 1);
            setAction(7, 2);
          }
          break;
        }

        case 11:
        case 17: {
          // Exactly one of these two blocks runs: set 17 or saichuFlg other than 1 takes this one.
          // Reach 3 fires at count 20, every other reach at 12.
          if (lot_saichuFlg != 1 || m_nowAnimeSet == 17) {
            if (m_animeEndCount == 12 && lot_reach != 3 || m_animeEndCount == 20 && lot_reach == 3) {
              setAction(0, 1);
              setAction(0, 0);
              setAction(0, 2);
              hartStopFlg = true;
            }
          }
          if (lot_saichuFlg == 1 && m_nowAnimeSet != 17) {
            if (m_animeEndCount == 12 && lot_reach != 3 || m_animeEndCount == 20 && lot_reach == 3) {
              setAction(1, 1);
              setAction(14, 0);
              setAction(0, 2);
            }
          }
          break;
        }

        case 15: {
          if (m_animeEndCount == 25) {
            bg_imgID = 33;
            bg_spfHalf = false;
            bg_spd = 4;
            bg_x = 0;
            bg_x2 = 0;
            bg_w = 140;
            setAnime(3, 65535);
          } else if (m_animeEndCount == 64) {
            bg_imgID = 16;
            bg_spfHalf = true;
            bg_spd = 1;
            bg_x = 0;
            bg_x2 = 0;
            bg_w = 240;
            // Restores the reach character together with its saved motion and count.
            setAnime(3, m_animeReachChar);
            m_animeMotion[3] = m_animeReachCharMotion;
            m_animeCount[3] = m_animeReachCharCount;
          }

          if (m_animeEndCount == 24) {
            if (lot_line == 0) {
              stopPict[0] = (atariPict - 2 + 9) % 9;
              stopPict[1] = (atariPict + 3 + 10) % 10;
              stopPict[2] = (atariPict + 2 + 9) % 9;
            } else if (lot_line == 3) {
              stopPict[0] = (atariPict - 2 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 1 + 9) % 9;
            } else if (lot_line == 4) {
              stopPict[0] = (atariPict - 1 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 2 + 9) % 9;
            } else {
              stopPict[0] = (atariPict - 1 + 9) % 9;
              stopPict[1] = (atariPict + 2 + 10) % 10;
              stopPict[2] = (atariPict + 1 + 9) % 9;
            }

            setLinePict(0, 0);
            setLinePict(1, 0);
            setLinePict(2, 0);
          }

          if (m_animeEndCount == 64) {
            setAction(0, 1);
            setAction(0, 0);
            hartStopFlg = true;
          }
          break;
        }

        case 18: {
          if (m_animeEndCount == 0) {
            setAction(12, 1);
            setAction(12, 0);
          }
          if (m_animeEndCount == 30) {
            setAction(0, 1);
            setAction(0, 0);
            hartStopFlg = true;
          }
          if (m_animeEndCount == 54 && lot_saichuFlg != 1) {
            setAction(11, 1);
            setAction(11, 0);
          }
          if (m_animeEndCount == 54 && lot_saichuFlg == 1) {
            setAction(1, 1);
            setAction(1, 0);
          }
          break;
        }

        case 20: {
          if (m_animeEndCount == 28) {
            // lot_line must be set before stopLine[lot_line] is read below.
            lot_line = 1;
            stopPict[0] = 1;
            stopPict[1] = 5;
            stopPict[2] = 1;
            stopLineMain[0] = 1;
            stopLineMain[1] = stopLine[lot_line][1];
            stopLineMain[2] = stopLine[lot_line][2];
            setLinePict(0, 0);
            setLinePict(1, 0);
            setLinePict(2, 0);
          }
          break;
        }

        case 21: {
          if (m_animeEndCount == 10) {
            setAction(1, 0);
            setAction(1, 1);
            setAction(13, 2);
          }
          if (m_animeEndCount == 30) {
            if (kakuJitan != 1) {
              setAction(12, 0);
              setAction(12, 1);
            }
            setAction(0, 2);
          }
          if (m_animeEndCount == 160) {
            setAction(0, 0);
            setAction(0, 1);
            images[16] = loadImage(16, paletteData[1], 0);
            setAnime(3, 65535);
          }
          if (m_animeEndCount == 44) {
            setLampAnime(16);
          }
          break;
        }
      }

      // An end value of 0 means the set has no fixed length and the count keeps rising. Otherwise,
      // with end 80, counts 0..79 run and the next set starts at 79.
      if (ANIMESET_END[m_nowAnimeSet] != 0) {
        if (m_animeEndCount >= ANIMESET_END[m_nowAnimeSet] - 1) {
          go2NextAnimeSet();
        } else {
          m_animeEndCount++;
        }
      } else {
        m_animeEndCount++;
      }

      if (!demoFlg) {
        switchAnime();
      } else {
        switchAnimeDemo();
      }

      controlAnimeSound();
    }
  }

}
