/*
 * Runs the random draws that choose which extra effect patterns accompany a result, and loads the
 * animation tables from one binary resource. getLotCall, getLotSaisido, getLotFunsui and
 * getLotYakumono read the shared draw state in comVar (lot_reach, lot_atari, lot_kakuhenFlg,
 * lot_saichuFlg, lot_callReach, kakuJitan, lot_SorW) and its random source, and return or store a
 * small pattern code. getLotFunsuiAnimk turns a value already held in lot_funsui into the two
 * animation numbers lot_setFunsui1 and lot_setFunsui2. loadAnimeData walks the resource with one
 * cursor: each loadAnimeData* step reads a big-endian 16-bit count, then its table, and returns
 * the advanced cursor, so the steps must run in file order.
 */
package jp.co.rennetix.archives.superwanwan;

import java.lang.reflect.Array;

/**
 * comVar must be assigned before any draw method is called, because every draw dereferences it and
 * takes its numbers from comVar.random.
 */
public final class DojaSubMode1 {

    /**
     * Set from one byte that follows the set-next section; any non-zero byte makes it true and
     * makes loadAnimeData read the sound section.
     */
    public boolean ANIMESET_SOUND_FLAG;
    /**
     * One unsigned byte per entry, so each value is 0 to 255.
     */
    public int[] ANIME_ROOP;
    /**
     * Row count shared by every ANIME_MOV entry; it is read from a single byte, so it is 0 to 255.
     */
    public int ANIME_MOV_MAX_NUM;
    /**
     * Indexed [pattern][step][0 or 1]; each value is a signed byte from -128 to 127.
     */
    public int[][][] ANIME_MOV;
    /**
     * Indexed [entry][branch]: [0] is an unsigned 16-bit value and [1] is one byte; an entry with
     * no branches holds only the single value 0xFFFF.
     */
    public int[][][] ANIME_NEXT;
    /**
     * Five unsigned bytes per object, each 0 to 255.
     */
    public int[][] OBJECT;
    /**
     * Indexed [set][row][0..3]; the row count varies per set and each value is a sign-extended
     * 16-bit number.
     */
    public int[][][] OBJSET;
    public DojaMainMode comVar;
    /**
     * getLotFunsuiAnimk sets this to 145, 146 or 147; it stays 0 when lot_funsui is not 1 to 15.
     */
    public int lot_setFunsui1;	/* 噴水アニメ番号１ */
    /**
     * Only lot_funsui values 4 to 15 set this (to 148 to 151); values 1 to 3 leave it at the 0
     * written by getLotFunsui.
     */
    public int lot_setFunsui2;	/* 噴水アニメ番号２ */
    /**
     * Read by getLotYakumono to pick the reach-1 branch; this class only ever sets it to true.
     */
    public boolean lot_hikousen;
    public boolean lot_yakumono;	/* 役物抽選 */
    /**
     * getLotFunsuiAnimk maps values 1 to 15 held here; getLotFunsui only clears it.
     */
    public int lot_funsui; /* 噴水抽選 */

    public int getLotCall() {

        int ret = 0;
        // rand is 0 to 1023 and drives most of the thresholds below, so each threshold is a chance
        // out of 1024.
        int rand = Math.abs(this.comVar.random.nextInt()) % 1024;
        int rand2 = Math.abs(this.comVar.random.nextInt()) % 1024;
        // lot_reach 0 and 10 skip every branch and return 0.
        if (this.comVar.lot_reach != 0 && this.comVar.lot_reach != 10) {
            if (this.comVar.lot_reach == 1) {
                // Half of the 1024 values (512 to 1023) give 1; the rest give 0.
                if (rand >= 512) {
                    ret = 1;
                }
            } else {
                int Gyowari1 = 0;
                int Gyowariidx = 0;
                // Thresholds out of 1024, chosen by row Gyowari1 and column Gyowariidx; columns 4
                // and 5 exist only in row 1, which is safe because they are picked only when
                // kakuJitan is 1 and that also sets the row to 1.
                int Gyogun[][] = {{125, 82, 114, 664}, {42, 188, 98, 730, 350, 746}};

                if (this.comVar.kakuJitan == 1) {
                    Gyowari1 = 1;
                    // When kakuJitan is 1 and the draw is a hit without lot_kakuhenFlg, or with
                    // lot_saichuFlg 2, the result is fixed at 1 before any threshold is tried; so
                    // a hit that reaches the lower block with kakuJitan 1 always has
                    // lot_kakuhenFlg set and lot_saichuFlg other than 2.
                    if (!this.comVar.lot_kakuhenFlg || this.comVar.lot_saichuFlg == 2) {
                        if (this.comVar.lot_atari) {
                            return 1;
                        }
                    }

                }

                // An even atariPict moves the miss threshold to column 1; for example, with row 0
                // and an odd atariPict the threshold is 125, with an even one 82.
                if ((this.comVar.atariPict % 2) == 0) {
                    Gyowariidx = 1;
                }
                // Misses cover only lot_reach 2, 4, 6 and 8; odd reach values on a miss keep ret
                // at 0.
                if (!this.comVar.lot_atari) {
                    if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 4) {
                        // Example: row 0, column 0 gives rand < 125, so 2 comes up 125 times in
                        // 1024 and 1 otherwise.
                        ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                    } else if (this.comVar.lot_reach == 6) {
                        ret = (rand < Gyogun[Gyowari1][2]) ? 2 : 1;
                    } else if (this.comVar.lot_reach == 8) {
                        if (this.comVar.kakuJitan == 1) {
                            // 13 of the 50 values give 2; the rest give 1.
                            ret = (Math.abs(this.comVar.random.nextInt()) % 50 < 13) ? 2 : 1;
                        } else if (this.comVar.kakuJitan != 1) {
                            // 5 of the 15 values give 2, which is one third.
                            ret = (Math.abs(this.comVar.random.nextInt()) % 15 < 5) ? 2 : 1;
                        }
                    }
                }
                if (this.comVar.lot_atari) {
                    if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 4) {

                        Gyowariidx = 3;
                        if (this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 1) {
                            Gyowariidx = 4;
                        }
                        // A second draw below 4 out of 457, together with lot_kakuhenFlg set and
                        // lot_saichuFlg not 2, picks 4, 5 or 3 by rand: 0 to 255 gives 4, 256 to
                        // 511 gives 5, and 512 to 1023 gives 3.
                        if ((Math.abs(this.comVar.random.nextInt()) % 457) < 4
                                && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                            ret = (rand < 256) ? 4 : ((rand < 512) ? 5 : 3);
                        } else {
                            // Example: with kakuJitan 0 the threshold is Gyogun[0][3] = 664, so 2
                            // comes up for 664 of 1024 values.
                            ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                        }
                    } else if (this.comVar.lot_reach == 6) {
                        Gyowariidx = 3;
                        if (this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 1) {
                            Gyowariidx = 5;
                        }
                        // Same scheme as lot_reach 2 and 4, with a rarer gate (11 out of 875) and
                        // a split of 0–278 for 4, 279–557 for 5 and 558–1023 for 3.
                        if ((Math.abs(this.comVar.random.nextInt()) % 875) < 11
                                && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                            ret = (rand < 279) ? 4 : ((rand < 558) ? 5 : 3);
                        } else {
                            // With row 1 and lot_saichuFlg 1, column 5 gives a threshold of 746;
                            // otherwise column 3 is used (664 in row 0, 730 in row 1).
                            ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                        }
                    } else if (this.comVar.lot_reach == 8) {
                        if (this.comVar.kakuJitan == 1) {
                            // rand2 is redrawn here as 0 to 123: below 6, if lot_kakuhenFlg is set
                            // and lot_saichuFlg is not 2, the result is 3, 4 or 5 with equal
                            // chance; otherwise below 86 gives 2 and the rest give 1, so a failed
                            // gate at rand2 < 6 still gives 2.
                            rand2 = (Math.abs(this.comVar.random.nextInt()) % 124);
                            ret = (rand2 < 6 && this.comVar.lot_kakuhenFlg
                                    && this.comVar.lot_saichuFlg != 2)
                                    ? (Math.abs(this.comVar.random.nextInt()) % 3) + 3 : ((rand2 < 86) ? 2 : 1);
                        } else if (this.comVar.kakuJitan != 1) {
                            // Same as above over 0 to 103, with 78 as the threshold for 2.
                            rand2 = (Math.abs(this.comVar.random.nextInt()) % 104);
                            ret = (rand2 < 6 && this.comVar.lot_kakuhenFlg
                                    && this.comVar.lot_saichuFlg != 2)
                                    ? (Math.abs(this.comVar.random.nextInt()) % 3) + 3 : ((rand2 < 78) ? 2 : 1);
                        }
                    } else if ((this.comVar.lot_reach == 7) || (this.comVar.lot_reach == 5)
                            || (this.comVar.lot_reach == 3) || (this.comVar.lot_reach == 9)) {
                        if (this.comVar.kakuJitan == 1) {
                            ret = (rand < 850) ? 2 : 1;
                        } else if (this.comVar.kakuJitan != 1) {
                            ret = (rand < 512) ? 2 : 1;
                        }
                    }
                }
            }
        }
        // The result is 0 to 5; 0 means none of the branches matched.
        return ret;
    }

    public int getLotSaisido() {
        int ret = 0;
        // Only hits produce a non-zero result, and a hit with kakuJitan 1 and lot_saichuFlg 2 is
        // excluded as well.
        if (this.comVar.lot_atari && !(this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 2)) {
            if (this.comVar.lot_reach == 1) {
                // For lot_reach 1 the extra draw runs only in one of three cases: lot_SorW 1 with
                // lot_kakuhenFlg set and lot_saichuFlg 0; kakuJitan 1 with lot_kakuhenFlg set; or
                // kakuJitan not 1 with lot_SorW 0.
                if ((this.comVar.lot_SorW == 1 && this.comVar.lot_kakuhenFlg
                        && this.comVar.lot_saichuFlg == 0)
                        || (this.comVar.kakuJitan == 1 && this.comVar.lot_kakuhenFlg)
                        || (this.comVar.kakuJitan != 1 && this.comVar.lot_SorW == 0)) {

                    // r is 0 to 198, so 4 is returned for 27 of 199 values when lot_SorW is 0 and
                    // for 62 of 199 when it is 1; any other lot_SorW never returns 4 here.
                    int r = (Math.abs(this.comVar.random.nextInt()) % 199);

                    if ((this.comVar.lot_SorW == 0 && r < 27)
                            || (this.comVar.lot_SorW == 1 && r < 62)) {
                        return 4;            //再度
                    }
                }
            }
            // A lot_reach 1 draw that did not return 4 also ends up here, and then gets 0 from the
            // lot_reach < 2 test below.
            if (this.comVar.lot_kakuhenFlg || this.comVar.kakuJitan != 1) {// 上記以外
                int r = (Math.abs(this.comVar.random.nextInt()) % 241);
                // Only lot_reach 2 to 9 can score: with r from 0 to 240, 0–11 gives 1, 12–17 gives
                // 2, 18–23 gives 3, and anything higher gives 0.
                ret = (this.comVar.lot_reach < 2 || this.comVar.lot_reach > 9) ? 0
                        : ((r < 12) ? 1 : ((r < 18) ? 2 : ((r < 24) ? 3 : 0)));
            } else {
                ret = 0;
            }
        }
        return ret;
    }

    public int getLotFunsui() {

        // All three fields are cleared first, so a later getLotFunsuiAnimk leaves both animation
        // numbers at 0 unless lot_funsui is set again.
        this.lot_funsui = 0;
        this.lot_setFunsui1 = 0;
        this.lot_setFunsui2 = 0;
        // One r from 0 to 511 serves every branch; each branch carves stacked bands out of this
        // one value.
        int r = Math.abs(this.comVar.random.nextInt()) % 512;
        if (this.comVar.lot_reach == 0 || this.comVar.lot_reach == 10) {
            if (this.comVar.lot_reach == 10) {
                // For lot_reach 10: 0–49 gives 1, 50–124 gives 2, 125–199 gives 3; values of 200
                // and up fall through.
                if (r < 50) {
                    return 1;
                }
                if (r < 125) {
                    return 2;
                }
                if (r < 200) {
                    return 3;
                }
            }
            // For lot_reach 10, r is already at least 200 here, so only lot_reach 0 can hit this
            // band of 24 in 512.
            if ((!this.comVar.lot_atari) && this.comVar.kakuJitan == 0) {
                if (r < 24) {
                    return 1;
                }
            }
        }
        if (this.comVar.lot_reach == 1) {

            // For lot_reach 1: 0–71 gives 1, 72–120 gives 2, and 121–123 gives 3 only on a
            // qualifying hit; everything else falls through the later reach tests to 0.
            if (r < 72) {
                return 1;
            } else if (r < 121) {
                return 2;
            } else if (r < 124) {
                if (this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                        && this.comVar.lot_saichuFlg != 2) {
                    return 3;
                }
            }

        }
        if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 3) {
            // Shared bands for lot_reach 2 and 3: 0–46 gives 1, 47–93 gives 2, 94–158 gives 3, and
            // 159–302 gives 4 to 6 at random.
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                // A hit without lot_kakuhenFlg while kakuJitan is 1 gets 0 in both of these bands
                // instead of a pattern.
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            } else if (r < 303) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : (Math.abs(this.comVar.random.nextInt()) % 3) + 4);
            }



            if (this.comVar.lot_reach == 2) {
                // r is at least 303 from here on; with lot_callReach 1, 303–308 gives 7 to 12 on a
                // qualifying hit.
                if (this.comVar.lot_callReach == 1 && r < 309 && this.comVar.lot_atari
                        && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 6) + 7);
                } else if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 303–334 gives 10 or 11 and 335–354 gives 12; 355–357 gives 7 to 9 only when
                    // lot_callReach is 2 and the hit conditions hold.
                    if (r < 335) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 355) {
                        return 12;
                    }
                    if (r < 358 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 7);
                    }
                }
            }
            if (this.comVar.lot_reach == 3) {
                if (r < 335 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 355 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                // This band does not check lot_callReach, so with any lot_callReach other than 2,
                // r from 303 to 388 gives 13 or 14, and 389–408 gives 15.
                if (r < 389) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);
                }
                if (r < 409) {
                    return 15;

                }
            }
        }
        if (this.comVar.lot_reach == 4 || this.comVar.lot_reach == 5) {
            // lot_reach 4 and 5 have no 159–302 band, so their own bands start at 159.
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            }
            if (this.comVar.lot_reach == 4) {
                // With lot_callReach 1, r from 159 to 167 on a qualifying hit gives 4 to 12.
                if (this.comVar.lot_callReach == 1 && r < 168 && this.comVar.lot_atari
                        && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 9) + 4);
                } else if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 159–190 gives 10 or 11, 191–210 gives 12, and 211–216 gives 4 to 9 for a
                    // qualifying lot_callReach 2 hit.
                    if (r < 191) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 211) {
                        return 12;
                    }
                    if (r < 217 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 6) + 4);
                    }
                }
            }
            if (this.comVar.lot_reach == 5) {
                if (r < 191 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 211 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                // As with lot_reach 3, other lot_callReach values reach this band directly: r from
                // 159 to 244 gives 13 or 14 and 245–264 gives 15.
                if (r < 245) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);

                }
                if (r < 265) {
                    return 15;
                }
            }
        }
        if (this.comVar.lot_reach == 6 || this.comVar.lot_reach == 7) {
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            } else if (r < 303) {
                // For lot_reach 6 and 7 the 159–302 band gives 7 to 9 instead of 4 to 6.
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : (Math.abs(this.comVar.random.nextInt()) % 3) + 7);
            } else if (this.comVar.lot_reach == 6) {

                if (this.comVar.lot_callReach == 1) {
                    // On a qualifying hit, 303–305 gives 4 to 6 and 306–308 gives 10 to 12.
                    if (r < 306 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 4);
                    }
                    if (r < 309 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 10);
                    }
                }
                if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    if (r < 335) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 355) {
                        return 12;
                    }
                    // 355–357 gives 4 to 6 here, where lot_reach 2 gives 7 to 9.
                    if (r < 358 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 4);
                    }

                }
            }
            if (this.comVar.lot_reach == 7) {
                if (r < 335 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 355 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                if (r < 389) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);

                }
                if (r < 409) {
                    return 15;
                }
            }
        }
        if (this.comVar.lot_reach == 8 || this.comVar.lot_reach == 9) {
            // Only 0–46 gives a pattern to any draw; every higher band needs a hit with
            // lot_kakuhenFlg set and lot_saichuFlg not 2.
            if (r < 47) {
                return 1;
            } else if (this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2 && this.comVar.lot_atari) {
                if (this.comVar.lot_callReach == 1) {
                    // For lot_reach 8, 47–50 gives 2 or 3; after that, up to 59 gives 4 to 12 (for
                    // lot_reach 9 this band starts at 47).
                    if (r < 51 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 2);
                    }
                    if (r < 60) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 9) + 4);
                    }
                }
                if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 60–78 gives 10 or 11 and 79–98 gives 12; bands 99–102 (2 or 3) and 103–108
                    // (4 to 9) apply only to lot_reach 8 with lot_callReach 2.
                    if (r < 79) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 99) {
                        return 12;
                    }
                    if (r < 103 && this.comVar.lot_callReach == 2 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 2);
                    }
                    if (r < 109 && this.comVar.lot_callReach == 2 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 6) + 4);
                    }
                }
            }
        }
        // r past every band, a failed condition, or lot_reach outside 0 to 10 all give 0; results
        // elsewhere stay within 0 to 15, the range getLotFunsuiAnimk maps.
        return 0;
    }

    public void getLotFunsuiAnimk() {

        if (this.lot_funsui > 0) {

            // For 1 to 15, the remainder mod 3 picks the first number: 1 gives 145, 2 gives 146, 0
            // gives 147. Example: lot_funsui 8 gives 146 here and 148 below.
            if (this.lot_funsui == 1 || this.lot_funsui == 4 || this.lot_funsui == 7
                    || this.lot_funsui == 10 || this.lot_funsui == 13) {
                this.lot_setFunsui1 = 145;
            }
            if (this.lot_funsui == 2 || this.lot_funsui == 5 || this.lot_funsui == 8
                    || this.lot_funsui == 11 || this.lot_funsui == 14) {
                this.lot_setFunsui1 = 146;
            }
            if (this.lot_funsui == 3 || this.lot_funsui == 6 || this.lot_funsui == 9
                    || this.lot_funsui == 12 || this.lot_funsui == 15) {
                this.lot_setFunsui1 = 147;
            }
            // Groups of three pick the second number: 4–6 gives 151, 7–9 gives 148, 10–12 gives
            // 150, 13–15 gives 149; values outside 1 to 15 change neither field.
            if (this.lot_funsui >= 4) {
                if (this.lot_funsui >= 4 && this.lot_funsui <= 6) {
                    this.lot_setFunsui2 = 151;
                }
                if (this.lot_funsui >= 7 && this.lot_funsui <= 9) {
                    this.lot_setFunsui2 = 148;
                }
                if (this.lot_funsui >= 10 && this.lot_funsui <= 12) {
                    this.lot_setFunsui2 = 150;
                }
                if (this.lot_funsui >= 13 && this.lot_funsui <= 15) {
                    this.lot_setFunsui2 = 149;
                }
            }
        }
    }

    public void getLotYakumono() {

        int r = Math.abs(this.comVar.random.nextInt()) % 512;
        int Gyowari1 = 0;
        // Cleared on every call, so it ends true only when one of the bands below hits.
        this.lot_yakumono = false;

        // Only lot_reach 1 to 9 can win, and never while lot_tokkaku is set.
        if (this.comVar.lot_reach != 0 && this.comVar.lot_reach < 10 && !this.comVar.lot_tokkaku) {
            if (this.lot_hikousen && this.comVar.lot_reach == 1) {
                // 221 of 512 values win when lot_hikousen is already set on a lot_reach 1 draw.
                if (r < 221) {
                    this.lot_yakumono = true;
                    this.lot_hikousen = true;
                }
            } else {
                // Each lot_callReach value gets its own chance; 0 or below never wins.
                if (this.comVar.lot_callReach == 1) {
                    // The threshold is 29 of 512 when kakuJitan is 1, and 81 of 512 otherwise.
                    Gyowari1 = (this.comVar.kakuJitan == 1) ? 29 : 81;
                    if (r < Gyowari1) {
                        this.lot_yakumono = true;
                    }
                }
                if (this.comVar.lot_callReach == 2) {
                    // 324 of 512 values win, about 63 percent.
                    if (r < 324) {
                        this.lot_yakumono = true;
                    }
                }
                if (this.comVar.lot_callReach > 2) {
                    if (r < 256) {
                        this.lot_yakumono = true;	/* 50% */
                    }
                }
            }
        }
    }

// ------------------------------------------------------------------------
// 【関数名】		言語取込処理関数
// 処理概要：バイナリデータを取込み、アニメーションデータを取り出す。
// 引数：Ｉ：resno（未使用。常にリソース166を読み込む）
// ------------------------------------------------------------------------
    public void loadAnimeData(int resno) {

        // The whole array is parsed in place; every section reads its length from the array, so a
        // truncated resource would throw an index exception partway through.
        byte[] animeData = loadBynary(166);
        int pos = 0;

        // The first four bytes are skipped without being read.
        pos += 4;

        //移動パターンデータ
        pos = this.loadAnimeDataMove(animeData, pos);

        //オブジェクトデータ
        pos = this.loadAnimeDataObject(animeData, pos);

        //オブジェクトセットデータ
        pos = this.loadAnimeDataObjSet(animeData, pos);

        //アニメーションパターンデータ
        pos = this.loadAnimeDataAnimeRoop(animeData, pos);

        //アニメーション分岐データ
        pos = this.loadAnimeDataAnimeNext(animeData, pos);

        //アニメーション番号データ
        pos = this.loadAnimeDataAnime(animeData, pos);

        //アニメーションセットデータ
        pos = this.loadAnimeDataAnimeSet(animeData, pos);

        //アニメーションセット番号データ(ＦＩＮ用)
        pos = this.loadAnimeDataAnimeSetEnd(animeData, pos);

        //アニメーションセット分岐データ
        pos = this.loadAnimeDataAnimeSetNext(animeData, pos);

        //サウンドフラグ
        int bytedata = animeData[pos];
        // The mask turns a byte such as 0x80 into 128 rather than -128 before the zero test.
        bytedata = bytedata & 0xFF;
        if (bytedata == 0) {
            this.ANIMESET_SOUND_FLAG = false;
        } else {
            this.ANIMESET_SOUND_FLAG = true;
        }
        // Steps past the flag byte so the sound section starts right after it.
        pos++;

        //サウンドデータ
        if (this.ANIMESET_SOUND_FLAG) {
            // Its returned cursor is not kept because nothing is parsed after the sound section.
            this.loadAnimeDataAnimeSetSound(animeData, pos);
        }

        //アニメーションデータロード後初期処理実行
        this.initAnime();
    }

    /**
     *
     * 【関数名】移動パターンデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、移動パターンデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataMove(byte[] animeData, int pos) {
        int[][][] movPatternData = null;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // The pattern count is big-endian; bytes 0x01 0x02 give 258 patterns.
        movPatternData = new int[lenbyte2[0] << 8 | lenbyte2[1]][0][0];
        int[] lenbyte1 = {animeData[pos] & 0xFF};
        pos++;
        // A single count byte sets the row count shared by every pattern.
        this.ANIME_MOV_MAX_NUM = lenbyte1[0];

        //移動パターンデータセット（符号付きで取込む）
        this.ANIME_MOV = movPatternData;
        for (int i = 0; i < this.ANIME_MOV.length; i++) {
            this.ANIME_MOV[i] = new int[this.ANIME_MOV_MAX_NUM][2];
            for (int l1 = 0; l1 < this.ANIME_MOV_MAX_NUM; l1++) {
                for (int l2 = 0; l2 < 2; l2++) {
                    // No mask here, so each byte keeps its sign; the section takes count ×
                    // ANIME_MOV_MAX_NUM × 2 bytes.
                    this.ANIME_MOV[i][l1][l2] = animeData[pos++];
                }
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】オブジェクトデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、オブジェクトデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataObject(byte[] animeData, int pos) {

        int[][] objData = null;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // Big-endian 16-bit object count, 0 to 65535.
        int objDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        //オブジェクトデータセット
        objData = new int[objDataLen][5];
        this.OBJECT = objData;
        for (int i = 0; i < this.OBJECT.length; i++) {
            for (int s = 0; s < 5; s++) {
                // Masked to 0 to 255; the section takes five bytes per object.
                this.OBJECT[i][s] = animeData[pos++] & 0xFF;
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】オブジェクトセットデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、オブジェクトセットデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataObjSet(byte[] animeData, int pos) {

        int[] objSetPtn = null; //オブジェクトセットのオブジェクト数

        int bytedata = 0;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        int objSetDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        // The outer array gets its real length now; each inner array is replaced once its row
        // count is known.
        this.OBJSET = new int[objSetDataLen][0][0];
        objSetPtn = new int[objSetDataLen];

        //オブジェクトセットのオブジェクト数取込み
        for (int l1 = 0; l1 < this.OBJSET.length; l1++) {
            // Every set's two-byte row count comes before any row data, so all the counts must be
            // read first.
            bytedata = animeData[pos++] & 0xFF;
            bytedata = bytedata << 8 | (animeData[pos] & 0xFF);
            objSetPtn[l1] = bytedata;
            pos++;
        }

        //各値は符号付き16ビットとして取込む
        for (int l1 = 0; l1 < this.OBJSET.length; l1++) {
            this.OBJSET[l1] = new int[objSetPtn[l1]][4];
            for (int l2 = 0; l2 < this.OBJSET[l1].length; l2++) {
                for (int l3 = 0; l3 < 4; l3++) {
                    // Java evaluates the left pos++ first, so the high byte comes first; the short
                    // cast sign-extends, for example 0xFF 0xFE gives -2.
                    this.OBJSET[l1][l2][l3] = (short)((animeData[pos++] & 0xFF) << 8 | (animeData[pos++] & 0xFF));
                }
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】アニメーションパターンデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、アニメーションパターンデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataAnimeRoop(byte[] animeData, int pos) {

        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // Big-endian entry count; one byte per entry follows.
        int aniptnDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        //ルーピングフラグセット
        this.ANIME_ROOP = new int[aniptnDataLen];
        for (int s = 0; s < aniptnDataLen; s++) {
            this.ANIME_ROOP[s] = (animeData[pos++] & 0xFF);
        }
        return pos;
    }

    /**
     *
     * 【関数名】アニメーション分岐データ分解処理
     *
     * 処理概要：	バイナリデータを解析し、アニメーション分岐データを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataAnimeNext(byte[] animeData, int pos) {

        int[] aniNextLen = null;		//アニメーション分岐データ数

        int bytedata = 0;

        int[] lenbyte = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        int animeNextDataLen = lenbyte[0] << 8 | lenbyte[1];

        //アニメーション分岐数取込み
        aniNextLen = new int[animeNextDataLen];
        for (int s = 0; s < animeNextDataLen; s++) {
            // All branch counts, one byte each, come before any branch data.
            aniNextLen[s] = animeData[pos++] & 0xFF;
        }
        int[] atemp = {animeNextDataLen, 0, 0};
        // Creates an int[animeNextDataLen][0][0], so every entry must be replaced in the loop
        // below.
        this.ANIME_NEXT = (int[][][]) Array.newInstance(Integer.TYPE, atemp);

        for (int l1 = 0; l1 < animeNextDataLen; l1++) {
            if (aniNextLen[l1] == 0) {
                // An entry with zero branches reads no bytes and gets the 0xFFFF marker as its
                // only value.
                this.ANIME_NEXT[l1] = new int[1][1];
                this.ANIME_NEXT[l1][0][0] = 0xFFFF;  //分岐なし時のダミーデータ
            } else {
                this.ANIME_NEXT[l1] = new int[aniNextLen[l1]][2];
                for (int l2 = 0; l2 < aniNextLen[l1]; l2++) {
                    // Each branch takes three bytes: the first goes to [1] and the next two form
                    // [0] big-endian; for example, 05 01 2C gives [0] = 300 and [1] = 5.
                    bytedata = animeData[pos++] & 0xFF;
                    this.ANIME_NEXT[l1][l2][1] = bytedata;
                    bytedata = animeData[pos++] & 0xFF;
                    bytedata = bytedata << 8 | (animeData[pos++] & 0xFF);
                    this.ANIME_NEXT[l1][l2][0] = bytedata;
                }
            }
        }

        return pos;
    }

}
