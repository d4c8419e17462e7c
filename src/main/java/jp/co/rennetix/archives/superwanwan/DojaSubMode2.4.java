package jp.co.rennetix.archives.superwanwan;

/**
 * Lottery helpers that read and write the shared state in comVar. comVar must be assigned before
 * any method runs. Reel values stay in 0..8 for ret[0] and ret[2] and 0..9 for ret[1].
 */
public final class DojaSubMode2 {
    public DojaMainMode comVar = null;


    /**
     * Returns the lot kind: 0..3 from the draws below, or 4 when no branch assigns one. It also
     * sets lot_reach, lot_kakuhenFlg, lot_tokkaku and the saichu flags as a side effect.
     */
    public int getLotSorW() {
        int     retLot      = 4;
        int     tempRndNo   = 0;
        // kakuJitan picks the row of tempSW, so it must be 0, 1 or 2.
        int     tempKakuT   = comVar.kakuJitan;

        // one row per kakuJitan state
        int[][] tempSW = {
            {191,17,3}, {208,0,3}, {205,3,3} 
        };


        if (!comVar.lot_atari) {
            tempRndNo = Math.abs( comVar.random.nextInt() ) % 211;
            // Each row sums to 211. For row 0, 0..190 leave the default 4, 191..193 take the next
            // branch and 194..210 take the else branch. For row 1 the else branch is empty
            // (208+0+3).
            if (tempRndNo >= tempSW[tempKakuT][0]) {
                if (tempRndNo < tempSW[tempKakuT][0] + tempSW[tempKakuT][2]) {
                    // 60 of 92 outcomes give lot 0 and 32 give lot 1.
                    tempRndNo = Math.abs( comVar.random.nextInt() ) % 92;
                    int tempRndNo2 = Math.abs( comVar.random.nextInt() ) % 199;
                                        

                    if (tempRndNo < 60) {
                        if (tempRndNo2 < 10) {
                            comVar.lot_reach = 1;
                        }else if (Math.abs( comVar.random.nextInt() ) % 2 == 0) {
                            comVar.lot_reach = 2;
                        }else {
                            comVar.lot_reach = 4;
                        }
                        retLot = 0;
                    }else {
                        if (tempRndNo2 < 14) {
                            comVar.lot_reach = 1;
                        }else {
                            comVar.lot_reach = 6;
                        }
                        retLot = 1;
                    }

                }else {
                    // 450 of 578 give lot 2 and the other 128 give lot 3.
                    tempRndNo = Math.abs( comVar.random.nextInt() ) % 578;

                    comVar.lot_reach = 1;
                    if (tempRndNo < 450) {
                        retLot = 2;
                    }else {
                        retLot = 3;
                    }
                }
            }

        }else if (comVar.lot_atari) {
            // 0..45 set kakuhen only, 46..53 also set tokkaku, and 54..99 set neither. This path
            // only sets flags and never clears them, so lot_kakuhenFlg and lot_saichuFlg must be
            // reset before the call.
            tempRndNo = Math.abs( comVar.random.nextInt() ) % 100;
            if (tempRndNo < 46) {
                comVar.lot_kakuhenFlg = true;

            }else if (tempRndNo < 54) {
                comVar.lot_kakuhenFlg       = true;
                comVar.lot_tokkaku          = true;

                // With kakuJitan 1, this case returns the default 4 and leaves lot_reach
                // unchanged.
                if (comVar.kakuJitan == 1) {
                    return retLot;
                }

                if ( comVar.kakuJitan != 1 ) {

                  // 29 of 199 give reach 9 with lot 4. Every other value returns lot 0 or 1 here,
                  // so this case never reaches the draw below.
                  int tempRndNo2 = Math.abs( comVar.random.nextInt() ) % 199;
                    if (tempRndNo2 < 29) {
                        comVar.lot_reach = 9;
                        return retLot;
                    }else if (tempRndNo2 < 199) {
                        comVar.lot_reach = 1;
                        retLot = Math.abs( comVar.random.nextInt() ) % 2 + 0;
                        return retLot;
                    }
                }
        
            }

          // 30 of 50 give lot 0 and 20 give lot 1. tempRndNo3 is shared by all the threshold tests
          // below.
          int tempRndNo2 = Math.abs( comVar.random.nextInt() ) % 50;
          int tempRndNo3 = Math.abs( comVar.random.nextInt()) % 199;

            if (tempRndNo2 < 30) {
                retLot = 0;
                // The order matters because the ranges nest. If this test fails only because
                // kakuJitan is 1, values 0 and 1 fall into the "< 6" branch. Values 2..5 without
                // kakuhen reach the "< 54" branch.
                if (tempRndNo3 < 2
                  && (comVar.lot_kakuhenFlg)
                  && (comVar.kakuJitan != 1)) {
                    comVar.lot_saichuFlg         = 1;
                    comVar.lot_reach             = 9;
                    comVar.lot_tokkakuSaichuFlg  = true;

                    // Value 0 keeps the saichu flags but changes reach 9 to reach 1.
                    if (tempRndNo3 < 1) {
                        comVar.lot_reach = 1;
                    }
                }else if (tempRndNo3 < 6 && comVar.lot_kakuhenFlg) {
                    comVar.lot_reach = 8;
                    if (tempRndNo3 < 4) {
                        comVar.lot_saichuFlg = 1;
                    }
                }else if (tempRndNo3 < 54) {
                    comVar.lot_reach = 1;

                    if (tempRndNo3 < 17) {
                        if (comVar.lot_kakuhenFlg) {
                            comVar.lot_saichuFlg = 1;

                            if (tempRndNo3 < 8) {
                                comVar.lot_saichuFlg = 2;
                            }
                        }
                    }
                }else {
                    // 928..1023 is 96 of 1024 outcomes.
                    if (Math.abs( comVar.random.nextInt() ) % 1024 >= 928
                      && (comVar.lot_kakuhenFlg)) {
                        if (Math.abs( comVar.random.nextInt() ) % 2 == 0) {
                            comVar.lot_reach = 3;
                        }else {
                            comVar.lot_reach = 5;
                        }
                    }else {
                        if (Math.abs( comVar.random.nextInt()) % 2 == 0) {
                            comVar.lot_reach = 2;
                        }else {
                            comVar.lot_reach = 4;
                        }
                    }
                
                    // Only values 54..198 get here, so this covers 54..95, and the inner test
                    // covers 54..60.
                    if (tempRndNo3 < 96) {
                        if (comVar.lot_kakuhenFlg) {
                            comVar.lot_saichuFlg = 1;
                            if (tempRndNo3 < 61 && ((comVar.lot_reach == 2)
                              || (comVar.lot_reach == 4))) {
                                comVar.lot_saichuFlg = 2;
                            }
                        }
                    }
                }

            }else {
                retLot = 1;
                // Values 0 and 1 without kakuhen fall through to the "< 70" branch.
                if (tempRndNo3 < 2 && comVar.lot_kakuhenFlg) {
                    comVar.lot_reach = 8;

                    if (tempRndNo3 < 1) {
                        comVar.lot_saichuFlg = 1;
                    }
                }else if (tempRndNo3 < 70) {
                    comVar.lot_reach = 1;

                    if (tempRndNo3 < 5) {
                        if (comVar.lot_kakuhenFlg) {
                            comVar.lot_saichuFlg = 2;
                        }
                    }
                }else {
                    if (Math.abs( comVar.random.nextInt()) % 1024 >= 928
                      && (comVar.lot_kakuhenFlg)) {
                        comVar.lot_reach = 7;
                    }else {
                        comVar.lot_reach = 6;
                    }

                    if (comVar.lot_reach == 6) {
                        if (tempRndNo3 < 78) {
                            if (comVar.lot_kakuhenFlg) {
                                comVar.lot_saichuFlg = 1;
                            }
                        }

                        if (tempRndNo3 < 84) {
                            if (comVar.lot_kakuhenFlg) {
                                comVar.lot_saichuFlg = 2;
                            }
                        }
                    }
                }
            }
        }

        return retLot;
    }



    /**
     * Returns the line number for the current lot_atari and lot_SorW. Any other combination
     * returns 0.
     */
    public int getLotLine() {
        if (!comVar.lot_atari) {
            if (comVar.lot_SorW == 0) {
                // The line is 13..18, and the reach 4 and reach 2 steps keep it inside that range.
                int retLine = Math.abs( comVar.random.nextInt() ) % 6 + 13;
                // Reach 4 makes the line odd two times in three (14 to 13, 18 to 17) and even
                // otherwise (13 to 14). Reach 2 below does the reverse.
                if (comVar.lot_reach == 4) {
                    if (Math.abs( comVar.random.nextInt() ) % 3 < 2) {
                        if (retLine % 2 == 0) {
                            retLine = retLine - 1;
                        }
                    }else {
                        if (retLine % 2 ==  1) {
                            retLine = retLine + 1;
                        }
                    }
                }
           
                if (comVar.lot_reach == 2) {
                  if (Math.abs( comVar.random.nextInt() ) % 3 < 2 ) {
                        if (retLine % 2 == 1) {
                            retLine = retLine + 1;
                        }
                    }else {
                        if (retLine % 2 == 0) {
                            retLine = retLine - 1;
                        }
                    }
                }

                return retLine;

            }else if (comVar.lot_SorW == 1) {
                return Math.abs( comVar.random.nextInt() ) % 2 + 11;
                
            }else if (comVar.lot_SorW == 2) {
                int retLine = Math.abs( comVar.random.nextInt() ) % 9;
                if (retLine < 3) {
                    return retLine + 0;
                }
                if (retLine - 3 + 13 == 13) {
                    return 14;
                }
                if (retLine - 3 + 13 == 15) {
                    return 17;
                }
                if (retLine - 3 + 13 == 16) {
                    return 18;
                }
                return retLine - 3 + 13;
                
            }else if (comVar.lot_SorW == 3) {
                // 0 gives 3, 1 gives 4, and 2 or 3 give 11.
                int retLine = Math.abs( comVar.random.nextInt() ) % 4;
                if (retLine < 2) {
                    return retLine + 3;
                }
                return 11;
                
            }else if (comVar.lot_SorW == 4) {
                // Draws 0..8 come back unchanged, 9 gives 13 and 10 gives 14.
                int retLine = Math.abs( comVar.random.nextInt() ) % 11;
                if (retLine < 5) {
                    return retLine + 0;
                }
                if (retLine < 9) {
                    return retLine - 5 + 5;
                }
                return retLine - 9 + 13;
                
            }
        }

        if (comVar.lot_atari) {
            if (comVar.lot_SorW == 0) {
                int retLine;
                if (comVar.lot_reach == 8) {
                    return Math.abs( comVar.random.nextInt() ) % 2 + 21;
                }

                retLine = Math.abs( comVar.random.nextInt() ) % 3 + 0;
                return retLine;
                
            }else if(comVar.lot_SorW == 1){
                int retLine;
                if (comVar.lot_reach == 8) {
                    retLine = Math.abs( comVar.random.nextInt() ) % 4 + 23;
                    return retLine;
                }

                retLine = Math.abs( comVar.random.nextInt() ) % 2 + 3;
                return retLine;
                
            }

        }    
        return 0;
    }

    /**
     * Returns the three reel values for lot_SorW and lot_line. It also sets atariPict, hazurePict
     * and the reel flags.
     */
    public int[] getLotPict() {
        int mld_x;
        int top_x;
        int btm_x;
        int[] ret = {0,0,0};

        // rnd_zurasi is drawn on every call, even on paths that never read it, so later draws
        // always come after it.
        int rnd_zurasi  = Math.abs( comVar.random.nextInt() ) % 2;

        // These are reset on every call, so a path that does not set them leaves -1 or false.
        comVar.hazurePict       = -1;
        comVar.lot_reelHosei    = false;
        comVar.lot_ura4Flg      = false;
        comVar.lot_4Flg         = false;

        ret[0] = Math.abs( comVar.random.nextInt() ) % 9;

        if (!comVar.lot_atari){
            if (comVar.lot_SorW == 4) {
                ret[1] = Math.abs( comVar.random.nextInt() ) % 10;
                ret[2] = Math.abs( comVar.random.nextInt() ) % 9;

                // top_x is the value before ret[0] on its reel, and btm_x is the value after
                // ret[2]. Adding 9 before % keeps the result non-negative, so 0 gives 8.
                top_x = (ret[0] - 1 + 9) % 9;
                btm_x = (ret[2] + 1) % 9;

                // On a clash ret[0] moves by 2 and wraps. For example, ret[0]=ret[2]=1 gives -1,
                // which becomes 8.
                if (ret[0] == ret[2] || top_x == btm_x || ret[0] == btm_x) {
                    if (ret[0] == ret[2]) {
                        ret[0] -= 2;
                    }else {
                        ret[0] += 2;
                    }
                    ret[0] = (ret[0] + 9) % 9;
                }

            }
            
            else if (comVar.lot_SorW == 0) {
                ret[1] = ret[0];
                ret[2] = ret[0];

                // A middle value of 9 counts as matching 3 in every comparison in this method.
                if (ret[0] == 3) {
                    if (Math.abs( comVar.random.nextInt()) % 2 == 0) {
                        ret[1] = 9;
                    }
                }

                if (comVar.lot_line == 15 || comVar.lot_line == 17) {
                }else {
                    ret[0] = (ret[0] + 1) % 9;
                    ret[1] = (ret[1] - 1 + 10) % 10;
                    ret[2] = (ret[2] - 1 + 9) % 9;
                }

                if(comVar.lot_line == 13 || comVar.lot_line == 14) {
                    ret[1] = (ret[1] + 1 + 10) % 10;
                }

                comVar.atariPict = ret[1];
                comVar.hazurePict = ret[0];

                // hazurePict steps one back from ret[0]. For example, 0 gives 8.
                if (comVar.lot_line != 0
                    && comVar.lot_line != 15
                    && comVar.lot_line != 17) {
                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
                }
            }

            else if (comVar.lot_SorW == 1) {
                int tempRndNo = Math.abs( comVar.random.nextInt()) % 4;

                // For example, ret[0]=0 gives a middle of 9 and a right of 8.
                ret[1] = (ret[0] - 1 + 10) % 10;
                ret[2] = (ret[0] - 1 + 9) % 9;
                if (ret[0] == 3) {
                    if (comVar.lot_line == 12 && ret[0] == 3 && tempRndNo <= 1) {
                      ret[1] = 9;
                      comVar.lot_ura4Flg = true;
                    }else if (tempRndNo == 2) {
                        comVar.lot_4Flg = true;
                    }

                    if (comVar.lot_line == 11 && ret[0] == 3 && tempRndNo <= 1) {
                      ret[1] = 9;
                      comVar.lot_ura4Flg = true;
                    }else if (tempRndNo == 2) {
                        comVar.lot_4Flg = true;
                    }
                }
                // Here a middle of 9 drops once more, to 8.
                if (comVar.lot_line == 11 && ret[0] == 0) {
                    ret[1] = (ret[1] - 1 + 10) % 10;
                }

                if (comVar.lot_line == 12) {
                  ret[2] = ret[0];
                    ret[0] = (ret[0] + 1) % 9;
                    if (!comVar.lot_ura4Flg)  {
                        ret[1] = (ret[1] + 1 + 10) % 10;
                    }
                }

                if (rnd_zurasi == 0) {
                    comVar.lot_reelHosei = true;
                }

                comVar.atariPict = ret[1];

            }

            else if (comVar.lot_SorW == 2) {
                ret[1] = Math.abs( comVar.random.nextInt() ) % 10;
                ret[2] = ret[0];

                if (comVar.lot_line == 15 || comVar.lot_line == 17 || comVar.lot_line == 0) {

                    // The adjustment runs once and is not rechecked. For example, 5,4,5 matches
                    // the "ret[1] + 1" test, and the middle becomes 2.
                    if (ret[0] == ret[1]
                        || (ret[0] == 3 && ret[1] == 9)
                        || ret[2] == ret[1] + 1
                        || (ret[2] == 0 && ret[1] == 9)
                        || (ret[2] == 3 && ret[1] == 8)) {
                            ret[1] = ret[1] - 2;
                    }
                    ret[1] = (ret[1] + 10) % 10;

                }else {
                    // This is the same shift as for SorW 0. The tests below then move the middle
                    // away from values near either side.
                    ret[0] = (ret[0] + 1) % 9;
                    ret[1] = (ret[1] - 1 + 10) % 10;
                    ret[2] = (ret[2] - 1 + 9) % 9;

                    if (ret[2] == ret[1]
                        || (ret[0] == 4 && ret[1] == 6)
                        || (ret[0] == 4 && ret[1] == 5)
                        || (ret[2] == 8 && ret[1] == 9)
                        || (ret[2] == 2 && ret[1] == 8)
                        || ret[2] == ret[1] + 1
                        || (ret[2] == 0 && ret[1] == 9)
                        || (ret[2] == 3 && ret[1] == 8)
                        || ret[0] == ret[1] + 1
                        || (ret[0] == 4 && ret[1] == 9)
                        || (ret[0] == 0 && ret[1] == 8)
                        ) {

                        // For example, a middle of 8 beside a right of 3 becomes 11 and wraps to
                        // 1.
                        if (ret[0] == 4) {
                          ret[1] = 6;
                        }else if (ret[2] == 3 && ret[1] == 8) {
                            ret[1] += 3;
                        }else {
                            ret[1] += 4;
                        }
                        ret[1] = (ret[1] + 10) % 10;
                    }
                }

                comVar.atariPict = ret[1];
                    comVar.hazurePict = ret[0];

                if (comVar.lot_line != 0
                    && comVar.lot_line != 15
                    && comVar.lot_line != 17) {
                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
                }
              
            }

            else if (comVar.lot_SorW == 3) {
              // The middle stays uniform over 0..9. mld_x is the value after it, so 9 gives 0.
              ret[1] = (Math.abs( comVar.random.nextInt() ) % 10 - 1 + 10) % 10;
                ret[2] = (ret[0] - 1 + 9) % 9;
                mld_x = (ret[1] + 1) % 10;

                if (ret[0] == mld_x
                    || ret[2] == mld_x
                    || (ret[0] == 3 && mld_x == 9)
                    || (ret[2] == 3 && mld_x == 9)
                    || (comVar.lot_line == 11
                        && (ret[0] == ret[1] || (ret[0] == 3 && ret[1] == 9)))
                    || (comVar.lot_line == 11
                        && (ret[2] == ret[1] || (ret[2] == 3 && ret[1] == 9)))
                    ) {
                    if (comVar.lot_line == 11) {
                        if (ret[0] == 3 || ret[0] == 4) {
                            ret[1] = 6;
                        }else {
                            ret[1] += 4;
                        }
                    }else {
                        // rnd_zurasi chooses the direction. The step is 3 when mld_x is 8 or 0,
                        // and 2 otherwise.
                        if (rnd_zurasi == 0) {
                            if (mld_x == 8 || mld_x == 0) {
                                ret[1] += 3;
                            }else {
                                ret[1] += 2;
                            }
                        }else {
                            if (mld_x == 8 || mld_x == 0) {
                                ret[1] -= 3;
                            }else {
                                ret[1] -= 2;
                            }
                        }
                    }

                    ret[1] = (ret[1] + 10) % 10;
                }

                comVar.atariPict = ret[1];
            }
        }else if (comVar.lot_atari) {
            // Without kakuhen the symbol becomes odd, and 8 maps down to 7 to stay in 0..8.
            if (!comVar.lot_kakuhenFlg && ret[0] % 2 == 0) {
                if (ret[0] == 8) {
                    ret[0] = 7;
                }else {
                    ret[0] += 1;
                }
            }

            // With kakuhen, saichu 0 makes the symbol even (7 to 8), and saichu 1 or 2 makes it
            // odd (0 to 1, others down by 1).
            if (comVar.lot_kakuhenFlg) {
                if (comVar.lot_saichuFlg == 0 && ret[0] % 2 != 0) {
                    ret[0]++;
                }
                if (comVar.lot_saichuFlg >= 1 && ret[0] % 2 == 0) {
                    if (ret[0] == 0) {
                        ret[0] = 1;
                    }else {
                        ret[0] = ret[0] - 1;
                    }
                }
            }

            ret[1] = ret[0];
            ret[2] = ret[0];
            // atariPict is taken before the line offsets below, so it holds the matched symbol.
            comVar.atariPict = ret[0];

            if (comVar.lot_reach == 8) {
                if (comVar.lot_line == 22) {
                    ret[0] = (ret[0] + 2) % 9;
                    ret[1] = (ret[1] - 2 + 10) % 10;
                    ret[2] = (ret[2] - 2 + 9) % 9;
                }
                if (comVar.lot_line == 23) {
                    ret[0] = (ret[0] + 1) % 9;
                    ret[1] = (ret[1] - 1 + 10) % 10;
                    ret[2] = (ret[2] - 2 + 9) % 9;
                }
                if (comVar.lot_line == 24) {
                    ret[0] = ret[0] % 9;
                    ret[1] = (ret[1] + 10) % 10;
                    ret[2] = (ret[2] - 1 + 9) % 9;
                }
                if (comVar.lot_line == 25) {
                    ret[0] = (ret[0] + 1) % 9;
                }
          
                if (comVar.lot_line == 26) {
                    ret[0] = (ret[0] + 2) % 9;
                    ret[1] = (ret[1] - 1 + 10) % 10;
                    ret[2] = (ret[2] - 1 + 9) % 9;
                }
            }
            else if (comVar.lot_SorW == 0) {
              if (ret[0] == 3) {
                if (Math.abs( comVar.random.nextInt()) % 2 == 0) {
                    ret[1] = 9;

                        comVar.atariPict = 9;
                }
              }

                if (comVar.lot_line != 0) {
                    ret[0] = (ret[0] + 1) % 9;
                    ret[1] = (ret[1] - 1 + 10) % 10;
                    ret[2] = (ret[2] - 1 + 9) % 9;
                }
            }

            else if (comVar.lot_SorW == 1) {
                int tempRndNo = Math.abs( comVar.random.nextInt() ) % 4;

                // Unlike the miss case, ura4 here needs lot_reach other than 1.
                ret[1] = (ret[0] - 1 + 10) % 10;
                ret[2] = (ret[0] - 1 + 9) % 9;
                if (ret[0] == 3) {
                    if (ret[0] == 3
                        && tempRndNo <= 1
                        && comVar.lot_reach != 1) {
                        comVar.lot_ura4Flg = true;
                        ret[1] = 9;

                        comVar.atariPict = 9;
                    }else if (tempRndNo == 2) {
                        comVar.lot_4Flg = true;
                    }
                }

                if (comVar.lot_line == 4) {
                  ret[2] = ret[0];
                    ret[0] = (ret[0] + 1) % 9;
                }

                // With ura4 the middle 9 becomes 8.
                if (comVar.lot_ura4Flg) {
                    ret[1] = (ret[1] - 1 + 10) % 10;
                }

            }
        }

        return ret;
    }
}
