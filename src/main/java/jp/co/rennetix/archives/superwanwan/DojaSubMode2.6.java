package jp.co.rennetix.archives.superwanwan;

// Draws the love and chiwawa gestures for the current lottery result from the main mode's state.
public final class DojaSubMode2 {
    /**
     * The unsuffixed pair and the pair suffixed 2 are all rewritten on every getLotSigusa call, so
     * values read after a call always come from that call.
     */
    public int lot_chiwawa_sigusa;
    public int lot_chiwawa_sigusa2;
    public int lot_love_sigusa;
    public int lot_love_sigusa2;
    /**
     * lot_step is only read here. It is compared against 1 (reach 1), against 7 with >=, and for
     * exact equality with 7 (reach 6 with kakuJitan 1).
     */
    public int lot_step;
    /**
     * comVar and comVar.random must be non-null before getLotSigusa runs, since every call
     * dereferences both.
     */
    public DojaMainMode comVar;

    /**
     * Picks all four gesture codes in one pass. It takes exactly one _rnd draw and, inside the
     * chosen band, at most one _rnd2 draw, so each call advances comVar.random by one or two
     * values. Every table is a cumulative if/else chain: a band's upper bound is the previous
     * bound plus its weight, and kakuJitan == 1 picks a second column of bounds within the same
     * chain.
     */
    public void getLotSigusa() {
        int _rnd, _rnd2;

        // These are the defaults for all four outputs. Bands that assign nothing, bands whose
        // sub-draw lands in a leading "keep" range, and reach values no table handles all leave
        // these values. They are reset here so nothing from a previous call survives.
        lot_love_sigusa2 = 146;//のぞみ
        lot_love_sigusa = 146;//のぞみ
        lot_chiwawa_sigusa2 = 167;//わんわん
        lot_chiwawa_sigusa = 167;//わんわん

        // Math.abs followed by % 1024 keeps _rnd in 0..1023, so a final band bound of 1024 catches
        // every value still unmatched.
        _rnd = Math.abs(comVar.random.nextInt()) % 1024;

        // There are two trees, winning and losing. In each, lot_reach selects the table, then
        // lot_step, atariPict and lot_saichuFlg select the sub-table.
        if (comVar.lot_atari) {
            // Reach 1 has its own tables. lot_step >= 1 uses one set and smaller lot_step values
            // use the other. Reach 1 never yields 173, so no rewrite follows these tables.
            if (comVar.lot_reach == 1) {
                if (lot_step >= 1) {
                    // Odd atariPict with lot_saichuFlg != 1 uses tables that never emit 156/183,
                    // 177 or 186 and never yield 153, 154 or 155. The other case adds those
                    // secondary picks at weight 1 each, plus the 153, 154 and 155 bands in the top
                    // values 1008..1023.
                    if (comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 1) {
                        // Values 0..207, or 0..432 with kakuJitan 1, keep 146/167 as the first
                        // pair. That is 208 or 433 of 1024 draws, about 20% or 42%.
                        if ((_rnd < 208 && comVar.kakuJitan != 1) ||
                                (_rnd < 433 && comVar.kakuJitan == 1)) {
                            // The second draw is skipped for kakuJitan 1, so random advances only
                            // once on that path.
                            if (comVar.kakuJitan != 1) {
                                // The modulus 208 equals this band's width, so each _rnd2 slot
                                // weighs the same as one _rnd value. Of the 208 slots, 58 keep the
                                // defaults, 60 give 168, 20 give 170, 20 give 157/171 and 50 give
                                // 158/172 (58+60+20+20+50 = 208). Overall that makes 168 land on
                                // 60 of every 1024 draws. In almost every table the sub-draw
                                // modulus matches the band width like this, so moving a band bound
                                // also means moving the modulus and its split points.
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 208;
                                if (_rnd2 >= 58) {
                                    if (_rnd2 < 118) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                    else if (_rnd2 < 138) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                    else if (_rnd2 < 158) {
                                        lot_love_sigusa2 = 157;//あさみ
                                        lot_chiwawa_sigusa2 = 171;//しんじろう
                                    } else if (_rnd2 < 208) {
                                        lot_love_sigusa2 = 158;//こしあん
                                        lot_chiwawa_sigusa2 = 172;//あんこ
                                    }
                                }
                            }
                        } else if ((_rnd < 406 && comVar.kakuJitan != 1) ||
                                (_rnd < 559 && comVar.kakuJitan == 1)) {
                            lot_love_sigusa = 147;//すず
                            if (comVar.kakuJitan != 1) {
                                // The modulus 198 equals this band's width (208..405, or 433..558
                                // with kakuJitan 1). The split is 88 keep, 36 for 168, 12 for 170,
                                // 12 for 157/171 and 50 for 158/172 (sum 198).
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 198;
                                if (_rnd2 >= 88) {
                                    if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                    else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                    else if (_rnd2 < 148) {
                                        lot_love_sigusa2 = 157;//あさみ
                                        lot_chiwawa_sigusa2 = 171;//しんじろう
                                    } else if (_rnd2 < 198) {
                                        lot_love_sigusa2 = 158;//こしあん
                                        lot_chiwawa_sigusa2 = 172;//あんこ
                                    }
                                }
                            }
                        } else if ((_rnd < 604 && comVar.kakuJitan != 1) ||
                                (_rnd < 685 && comVar.kakuJitan == 1)) {
                            lot_love_sigusa = 148;//まさはる
                            lot_chiwawa_sigusa = 179;//たま２
                            if (comVar.kakuJitan != 1) {
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 198;
                                if (_rnd2 >= 88) {
                                    if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                    else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                    else if (_rnd2 < 148) {
                                        lot_love_sigusa2 = 157;//あさみ
                                        lot_chiwawa_sigusa2 = 171;//しんじろう
                                    } else if (_rnd2 < 198) {
                                        lot_love_sigusa2 = 158;//こしあん
                                        lot_chiwawa_sigusa2 = 172;//あんこ
                                    }
                                }
                            }
                        } else if ((_rnd < 799 && comVar.kakuJitan != 1) ||
                                (_rnd < 812 && comVar.kakuJitan == 1)) {
                            lot_love_sigusa = 149;//ひかる
                            lot_chiwawa_sigusa = 190;//ろるしゃん
                            if (comVar.kakuJitan != 1) {
                                // The modulus 195 matches the band 604..798. The split is 85 keep,
                                // then 36, 12, 12 and 50, which sums to 195.
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 195;
                                if (_rnd2 >= 85) {
                                    if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                    else if (_rnd2 < 133) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                    else if (_rnd2 < 145) {
                                        lot_love_sigusa2 = 157;//あさみ
                                        lot_chiwawa_sigusa2 = 171;//しんじろう
                                    } else if (_rnd2 < 195) {
                                        lot_love_sigusa2 = 158;//こしあん
                                        lot_chiwawa_sigusa2 = 172;//あんこ
                                    }
                                }
                            }
                        } else if ((_rnd < 879 && comVar.kakuJitan != 1) ||
                                (_rnd < 912 && comVar.kakuJitan == 1)) {
                            lot_love_sigusa = 150;//ゆきよ
                            lot_chiwawa_sigusa = 179;//たま２
                            if (comVar.kakuJitan != 1) {
                                // This band is 799..878, 80 wide, and every slot sets a secondary
                                // pair: 10 for 168, 10 for 170, 10 for 157/171 and 50 for 158/172.
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 80;
                                if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 30) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 80) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        } else if ((_rnd < 949 && comVar.kakuJitan != 1) ||
                                (_rnd < 980 && comVar.kakuJitan == 1)) {
                            lot_love_sigusa = 151;//おかあさん
                            if (comVar.kakuJitan != 1) {
                                // This band is 879..948, 70 wide, and 168 is not offered: 10 for
                                // 170, 10 for 157/171 and 50 for 158/172.
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 70;
                                if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 20) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 70) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                                (_rnd < 1024 && comVar.kakuJitan == 1)) {
                            // Both columns end at 1024, so this band takes every remaining value:
                            // 949..1023, or 980..1023 with kakuJitan 1.
                            lot_love_sigusa = 152;//おばあちゃん
                            if (comVar.kakuJitan != 1) {
                                _rnd2 = Math.abs(comVar.random.nextInt()) % 75;
                                if (_rnd2 < 25) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 75) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        }
                    } else if ((_rnd < 174 && comVar.kakuJitan != 1) ||
                            (_rnd < 251 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            // Of the 174 slots, 21 keep the defaults, then 60 give 168, 1 gives
                            // 156/183, 20 give 170, 20 give 157/171, 50 give 158/172, 1 gives
                            // 158/177 and 1 gives 159/186.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 174;
                            if (_rnd2 >= 21) {
                                if (_rnd2 < 81) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 82) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 102) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 122) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 172) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 173) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 177;//シマ
                                } else if (_rnd2 < 174) {
                                    lot_love_sigusa2 = 159;//あゆみ
                                    lot_chiwawa_sigusa2 = 186;//めす
                                }
                            }
                        }
                    } else if ((_rnd < 375 && comVar.kakuJitan != 1) ||
                            (_rnd < 403 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 147;//すず
                        if (comVar.kakuJitan != 1) {
                            // This band is 174..374, 201 wide. The split is 88 keep, then 36, 1,
                            // 12, 12, 50, 1 and 1, which sums to 201.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 201;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 125) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 137) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 149) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 199) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 200) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 177;//シマ
                                } else if (_rnd2 < 201) {
                                    lot_love_sigusa2 = 159;//あゆみ
                                    lot_chiwawa_sigusa2 = 186;//めす
                                }
                            }
                        }
                    } else if ((_rnd < 576 && comVar.kakuJitan != 1) ||
                            (_rnd < 555 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 201;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 125) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 137) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 149) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 199) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 200) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 177;//シマ
                                } else if (_rnd2 < 201) {
                                    lot_love_sigusa2 = 159;//あゆみ
                                    lot_chiwawa_sigusa2 = 186;//めす
                                }
                            }
                        }
                    } else if ((_rnd < 774 && comVar.kakuJitan != 1) ||
                            (_rnd < 721 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        if (comVar.kakuJitan != 1) {
                            // This band is 576..773, 198 wide. The split is 85 keep, then 36, 1,
                            // 12, 12, 50, 1 and 1, which sums to 198.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 198;
                            if (_rnd2 >= 85) {
                                if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 122) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 134) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 146) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 196) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 197) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 177;//シマ
                                } else if (_rnd2 < 198) {
                                    lot_love_sigusa2 = 159;//あゆみ
                                    lot_chiwawa_sigusa2 = 186;//めす
                                }
                            }
                        }
                    } else if ((_rnd < 857 && comVar.kakuJitan != 1) ||
                            (_rnd < 851 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            // This band is 774..856, 83 wide, with no keep slots: 10, 1, 10, 10,
                            // 50, 1 and 1.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 83;
                            if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 11) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 21) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 31) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 81) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 82) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 83) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    } else if ((_rnd < 930 && comVar.kakuJitan != 1) ||
                            (_rnd < 946 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        if (comVar.kakuJitan != 1) {
                            // This band is 857..929, 73 wide: 1 for 156/183, 10 for 170, 10 for
                            // 157/171, 50 for 158/172 and 1 each for 177 and 186.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 73;
                            if (_rnd2 < 1) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 11) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 21) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 71) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 72) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 73) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    } else if ((_rnd < 1008 && comVar.kakuJitan != 1) ||
                            (_rnd < 1008 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 152;//おばあちゃん
                        if (comVar.kakuJitan != 1) {
                            // This band is 930..1007, 78 wide: 1, 25, 50, 1 and 1.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 78;
                            if (_rnd2 < 1) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 26) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 76) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 77) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 78) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    } else if ((_rnd < 1011 && comVar.kakuJitan != 1) ||
                            (_rnd < 1011 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 153;
                        lot_chiwawa_sigusa = 181;//くろねこ
                        if (comVar.kakuJitan != 1) {
                            // The band 1008..1010 has three values, and the three secondary pairs
                            // get one slot each.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 3;
                            if (_rnd2 < 1) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 2) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 3) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    } else if ((_rnd < 1014 && comVar.kakuJitan != 1) ||
                            (_rnd < 1014 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 154;//じゅり
                        lot_chiwawa_sigusa = 169;
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 3;
                            if (_rnd2 < 1) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 2) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 3) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        // The top 10 values, 1014..1023 in both columns, set no secondary pair.
                        lot_love_sigusa = 155;
                        lot_chiwawa_sigusa = 182;//Ｖ主人
                    }
                } else if (comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 1) {
                    if ((_rnd < 508 && comVar.kakuJitan != 1) ||
                            (_rnd < 579 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            // The modulus 508 is the width of the keep band 0..507. Of its slots,
                            // 408 keep the defaults, 60 give 168, 20 give 170 and 20 give 157/171.
                            // This lot_step 0 table never emits 158/172.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 508;
                            if (_rnd2 >= 408) {
                                if (_rnd2 < 468) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 488) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 508) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                }
                            }
                        }
                    } else if ((_rnd < 656 && comVar.kakuJitan != 1) ||
                            (_rnd < 693 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 147;//すず
                        if (comVar.kakuJitan != 1) {
                            // The band is 508..655, 148 wide. The split is 88 keep, 36 for 168, 12
                            // for 170 and 12 for 157/171.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 148;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 148) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                }
                            }
                        }
                    } else if ((_rnd < 804 && comVar.kakuJitan != 1) ||
                            (_rnd < 807 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 148;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 148) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                }
                            }
                        }
                    } else if ((_rnd < 949 && comVar.kakuJitan != 1) ||
                            (_rnd < 945 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        if (comVar.kakuJitan != 1) {
                            // The band is 804..948, 145 wide. The split is 85 keep, then 36, 12
                            // and 12.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 145;
                            if (_rnd2 >= 85) {
                                if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 133) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 145) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                }
                            }
                        }
                    } else if ((_rnd < 979 && comVar.kakuJitan != 1)) {
                        // This band exists only for kakuJitan not 1. With kakuJitan 1, values from
                        // 945 fall to the 151 band (945..995).
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 30;
                            if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    } else if ((_rnd < 999 && comVar.kakuJitan != 1) ||
                            (_rnd < 996 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 20;
                            if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 20) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        // All 25 values of 999..1023 set 157/171 directly, with no second draw.
                        lot_love_sigusa = 152;//おばあちゃん
                        if (comVar.kakuJitan != 1) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        }
                    }
                } else if ((_rnd < 474 && comVar.kakuJitan != 1) ||
                        (_rnd < 440 && comVar.kakuJitan == 1)) {
                    if (comVar.kakuJitan != 1) {
                        // The 474 slots split as 371 keep, 60 for 168, 1 for 156/183, 20 for 170,
                        // 20 for 157/171, 1 for 158/177 and 1 for 159/186. 158/172 does not appear
                        // here.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 474;
                        if (_rnd2 >= 371) {
                            if (_rnd2 < 431) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 432) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 452) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 472) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 473) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 474) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 625 && comVar.kakuJitan != 1) ||
                        (_rnd < 577 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan != 1) {
                        // The band is 474..624, 151 wide. The split is 88 keep, then 36, 1, 12,
                        // 12, 1 and 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 151;
                        if (_rnd2 >= 88) {
                            if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 125) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 137) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 149) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 150) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 151) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 776 && comVar.kakuJitan != 1) ||
                        (_rnd < 714 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 151;
                        if (_rnd2 >= 88) {
                            if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 125) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 137) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 149) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 150) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 151) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 924 && comVar.kakuJitan != 1) ||
                        (_rnd < 894 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                    if (comVar.kakuJitan != 1) {
                        // The band is 776..923, 148 wide. The split is 85 keep, then 36, 1, 12,
                        // 12, 1 and 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 148;
                        if (_rnd2 >= 85) {
                            if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 122) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 134) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 146) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 147) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 148) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 957 && comVar.kakuJitan != 1) ||
                        (_rnd < 897 && comVar.kakuJitan == 1)) {
                    // With kakuJitan 1 this band covers only 894..896, three values. Otherwise it
                    // covers 924..956, 33 values, split as 10, 1, 10, 10, 1 and 1.
                    lot_love_sigusa = 150;//ゆきよ
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 33;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        else if (_rnd2 < 11) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 21) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 31) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 32) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 33) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 980 && comVar.kakuJitan != 1) ||
                        (_rnd < 969 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 151;//おかあさん
                    if (comVar.kakuJitan != 1) {
                        // The band is 957..979, 23 wide: 1, 10, 10, 1 and 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 23;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 11) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 21) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 22) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 23) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1008 && comVar.kakuJitan != 1) ||
                        (_rnd < 1008 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 152;//おばあちゃん
                    if (comVar.kakuJitan != 1) {
                        // The band is 980..1007, 28 wide: 1 for 156/183, 25 for 157/171, and 1
                        // each for 177 and 186.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 28;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 26) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 27) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 28) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1011 && comVar.kakuJitan != 1) ||
                        (_rnd < 1011 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 153;
                    lot_chiwawa_sigusa = 181;//くろねこ
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 3;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 2) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 3) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1014 && comVar.kakuJitan != 1) ||
                        (_rnd < 1014 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 154;//じゅり
                    lot_chiwawa_sigusa = 169;
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 3;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 2) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 3) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                        (_rnd < 1024 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 155;
                    lot_chiwawa_sigusa = 182;//Ｖ主人
                }
            } else if (comVar.lot_reach != 2 && comVar.lot_reach != 4
                    && (comVar.lot_reach != 6 || comVar.kakuJitan == 1)) {
                if (comVar.lot_reach == 6 && comVar.kakuJitan == 1) {
                    // Only lot_step exactly 7 takes this table. Every other lot_step value,
                    // including values above 7, uses the two tables below it.
                    if (lot_step == 7) {
                        if (comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 1) {
                            // Inside this block kakuJitan is always 1, so every kakuJitan != 1
                            // term is false and every kakuJitan == 1 test is true. The condition
                            // reduces to _rnd >= 456, and 0..455 keep the defaults.
                            if (_rnd >= 456 || comVar.kakuJitan != 1) {
                                if (_rnd < 537 && comVar.kakuJitan == 1) {
                                    // The bands are 456..536 for 147 (81 values), 537..617 for
                                    // 148/179 (81), 618..780 for 149/190 (163), 781..858 for
                                    // 150/179 (78), 859..965 for 151 (107) and 966..1023 for 152
                                    // (58). This table never yields 153, 154 or 155.
                                    lot_love_sigusa = 147;//すず
                                } else if (_rnd < 618 && comVar.kakuJitan == 1) {
                                    lot_love_sigusa = 148;//まさはる
                                    lot_chiwawa_sigusa = 179;//たま２
                                } else if (_rnd < 781 && comVar.kakuJitan == 1) {
                                    lot_love_sigusa = 149;//ひかる
                                    lot_chiwawa_sigusa = 190;//ろるしゃん
                                } else if (_rnd < 859 && comVar.kakuJitan == 1) {
                                    lot_love_sigusa = 150;//ゆきよ
                                    lot_chiwawa_sigusa = 179;//たま２
                                } else if (_rnd < 966 && comVar.kakuJitan == 1) {
                                    lot_love_sigusa = 151;//おかあさん
                                } else if (_rnd < 1024 && comVar.kakuJitan == 1) {
                                    lot_love_sigusa = 152;//おばあちゃん
                                }
                            }
                        } else if (_rnd < 258 && comVar.kakuJitan == 1) {
                            // This path is for even atariPict or lot_saichuFlg 1. Values 0..257
                            // restate the defaults explicitly, and several bands below set
                            // lot_chiwawa_sigusa to 167, which equals the default. The bands are
                            // 258..355, 356..453, 454..665, 666..766, 767..874, 875..956,
                            // 957..991, 992..1013 and 1014..1023.
                            lot_love_sigusa = 146;//のぞみ
                            lot_chiwawa_sigusa = 167;//わんわん
                        } else if (_rnd < 356 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 147;//すず
                            lot_chiwawa_sigusa = 167;//わんわん
                        } else if (_rnd < 454 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 148;//まさはる
                            lot_chiwawa_sigusa = 179;//たま２
                        } else if (_rnd < 666 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 149;//ひかる
                            lot_chiwawa_sigusa = 167;//わんわん
                        } else if (_rnd < 767 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 150;//ゆきよ
                            lot_chiwawa_sigusa = 167;//わんわん
                        } else if (_rnd < 875 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 151;//おかあさん
                            lot_chiwawa_sigusa = 167;//わんわん
                        } else if (_rnd < 957 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 152;//おばあちゃん
                            lot_chiwawa_sigusa = 180;
                        } else if (_rnd < 992 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 153;
                            lot_chiwawa_sigusa = 181;//くろねこ
                        } else if (_rnd < 1014 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 154;//じゅり
                            lot_chiwawa_sigusa = 169;
                        } else if (_rnd < 1024 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 155;
                            lot_chiwawa_sigusa = 182;//Ｖ主人
                        }
                    } else if (comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 1) {
                        // Here lot_step is not 7 and kakuJitan is always 1, so this reduces to
                        // _rnd >= 433. The bands are 433..526 for 147, 527..620 for 148, 621..780
                        // for 149, 781..860 for 150, 861..965 for 151 and 966..1023 for 152, and
                        // 0..432 keep the defaults.
                        if (_rnd >= 433 || comVar.kakuJitan != 1) {
                            if (_rnd < 527 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 147;//すず
                            } else if (_rnd < 621 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 148;//まさはる
                                lot_chiwawa_sigusa = 179;//たま２
                            } else if (_rnd < 781 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 149;//ひかる
                                lot_chiwawa_sigusa = 190;//ろるしゃん
                            } else if (_rnd < 861 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 150;//ゆきよ
                                lot_chiwawa_sigusa = 179;//たま２
                            } else if (_rnd < 966 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 151;//おかあさん
                            } else if (_rnd < 1024 && comVar.kakuJitan == 1) {
                                lot_love_sigusa = 152;//おばあちゃん
                            }
                        }
                    } else if (_rnd >= 226 || comVar.kakuJitan != 1) {
                        // The enclosing test reduces to _rnd >= 226, because kakuJitan is always 1
                        // here, and 0..225 keep the defaults. The bands are 226..338, 339..451,
                        // 452..659, 660..763, 764..874, 875..956, 957..997, 998..1013 and
                        // 1014..1023, the same bounds as the kakuJitan 1 column of the winning
                        // lot_step below 7 table for even atariPict.
                        if (_rnd < 339 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 147;//すず
                        } else if (_rnd < 452 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 148;//まさはる
                            lot_chiwawa_sigusa = 179;//たま２
                        } else if (_rnd < 660 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 149;//ひかる
                            lot_chiwawa_sigusa = 190;//ろるしゃん
                        } else if (_rnd < 764 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 150;//ゆきよ
                            lot_chiwawa_sigusa = 179;//たま２
                        } else if (_rnd < 875 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 151;//おかあさん
                        } else if (_rnd < 957 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 152;//おばあちゃん
                        } else if (_rnd < 998 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 153;
                            lot_chiwawa_sigusa = 181;//くろねこ
                        } else if (_rnd < 1014 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 154;//じゅり
                            lot_chiwawa_sigusa = 169;
                        } else if (_rnd < 1024 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 155;
                            lot_chiwawa_sigusa = 182;//Ｖ主人
                        }
                    }
                } else if (comVar.lot_reach == 3 || comVar.lot_reach == 5 || comVar.lot_reach == 7
                        || comVar.lot_reach == 8) {
                    // Reach 3, 5, 7 and 8 share this table. Any other lot_reach value that gets
                    // this far, for example 0, matches neither branch test and keeps the defaults.
                    // With kakuJitan not 1, 0..463 is the keep band and every later band is 70
                    // wide (464..533, 534..603, and so on up to 954..1023). With kakuJitan 1 the
                    // bounds are 447, 523, 599, 771, 827, 902, 952, 1003 and 1024.
                    if ((_rnd < 464 && comVar.kakuJitan != 1) ||
                            (_rnd < 447 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            // Values 394..463 of the 464-slot draw give 70 slots of 158/172. That
                            // is the same weight of 70 that each later band of this table gets for
                            // its directly assigned pair.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 464;
                            if (_rnd2 >= 394 && _rnd2 < 464) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            }
                        }
                    } else if ((_rnd < 534 && comVar.kakuJitan != 1) ||
                            (_rnd < 523 && comVar.kakuJitan == 1)) {
                        // From this band on, the suffix-2 pair is assigned with no sub-draw and no
                        // kakuJitan test. Only the reset after all tables clears it for kakuJitan
                        // 1.
                        lot_love_sigusa = 147;//すず
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 604 && comVar.kakuJitan != 1) ||
                            (_rnd < 599 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 674 && comVar.kakuJitan != 1) ||
                            (_rnd < 771 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 744 && comVar.kakuJitan != 1) ||
                            (_rnd < 827 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 814 && comVar.kakuJitan != 1) ||
                            (_rnd < 902 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 884 && comVar.kakuJitan != 1) ||
                            (_rnd < 952 && comVar.kakuJitan == 1)) {
                        // This band is the only one in the table that pairs with 157/171 rather
                        // than 158/172.
                        lot_love_sigusa = 152;//おばあちゃん
                        lot_love_sigusa2 = 157;//あさみ
                        lot_chiwawa_sigusa2 = 171;//しんじろう
                    } else if ((_rnd < 954 && comVar.kakuJitan != 1) ||
                            (_rnd < 1003 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 153;
                        lot_chiwawa_sigusa = 181;//くろねこ
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 154;//じゅり
                        lot_chiwawa_sigusa = 169;
                        lot_love_sigusa2 = 158;//こしあん
                        lot_chiwawa_sigusa2 = 172;//あんこ
                    }
                }
            } else if (lot_step >= 7) {
                // This branch is reached for reach 2 or 4, or for reach 6 when kakuJitan is not 1.
                // The test reduces to kakuJitan == 1 with atariPict not odd or lot_saichuFlg == 1.
                // The kakuJitan 1 case with odd atariPict and lot_saichuFlg != 1 falls to the else
                // part instead.
                if (comVar.kakuJitan == 1
                        && (comVar.kakuJitan != 1 || comVar.atariPict % 2 != 1 || comVar.lot_saichuFlg == 1)) {
                    if (comVar.kakuJitan == 1 && (comVar.atariPict % 2 == 0 || comVar.lot_saichuFlg == 1)
                            && (_rnd >= 258 || comVar.kakuJitan != 1)) {
                        if (_rnd < 356 && comVar.kakuJitan == 1) {
                            // Values 0..257 keep the defaults. The bounds 356, 454, 666, 767, 875,
                            // 957, 992, 1014 and 1024 match the reach 6, lot_step 7,
                            // even-atariPict table, but there the 149, 150 and 152 bands take
                            // different chiwawa codes.
                            lot_love_sigusa = 147;//すず
                        } else if (_rnd < 454 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 148;//まさはる
                            lot_chiwawa_sigusa = 179;//たま２
                        } else if (_rnd < 666 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 149;//ひかる
                            lot_chiwawa_sigusa = 190;//ろるしゃん
                        } else if (_rnd < 767 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 150;//ゆきよ
                            lot_chiwawa_sigusa = 179;//たま２
                        } else if (_rnd < 875 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 151;//おかあさん
                        } else if (_rnd < 957 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 152;//おばあちゃん
                        } else if (_rnd < 992 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 153;
                            lot_chiwawa_sigusa = 181;//くろねこ
                        } else if (_rnd < 1014 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 154;//じゅり
                            lot_chiwawa_sigusa = 169;
                        } else if (_rnd < 1024 && comVar.kakuJitan == 1) {
                            lot_love_sigusa = 155;
                            lot_chiwawa_sigusa = 182;//Ｖ主人
                        }
                    }
                } else {
                    // This part handles kakuJitan not 1, or kakuJitan 1 with odd atariPict and
                    // lot_saichuFlg != 1. With kakuJitan 1 the 152 band already reaches 1024, so
                    // the 153 and 154 bands below only occur for kakuJitan not 1.
                    if ((_rnd < 136 && comVar.kakuJitan != 1) ||
                            (_rnd < 486 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            // Of the 136 slots, 14 keep the defaults, then 5 give 168, 10 give
                            // 156/183, 5 give 170, 5 give 157/171, 15 give 158/172, 68 give
                            // 158/173 and 14 give 158/176.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 136;
                            if (_rnd2 >= 14) {
                                if (_rnd2 < 19) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 29) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 34) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 39) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 54) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 122) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 136) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 257 && comVar.kakuJitan != 1) ||
                            (_rnd < 567 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 147;//すず
                        if (comVar.kakuJitan != 1) {
                            // The band is 136..256, 121 wide. The split is 7 keep, 7 for 168, 5,
                            // 5, 15, 68 and 14.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 121;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 14) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 19) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 24) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 39) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 107) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 121) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 378 && comVar.kakuJitan != 1) ||
                            (_rnd < 648 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 121;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 14) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 19) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 24) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 39) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 107) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 121) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 499 && comVar.kakuJitan != 1) ||
                            (_rnd < 811 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 121;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 14) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 19) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 24) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 39) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 107) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 121) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 611 && comVar.kakuJitan != 1) ||
                            (_rnd < 889 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            // The band is 499..610, 112 wide, with no keep slots: 5, 5, 5, 15, 68
                            // and 14.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 112;
                            if (_rnd2 < 5) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 15) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 98) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 112) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 718 && comVar.kakuJitan != 1) ||
                            (_rnd < 966 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        if (comVar.kakuJitan != 1) {
                            // The band is 611..717, 107 wide. 168 is not offered: 5, 5, 15, 68 and
                            // 14.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 107;
                            if (_rnd2 < 5) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 10) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 25) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 93) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 107) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 830 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 152;//おばあちゃん
                        if (comVar.kakuJitan != 1) {
                            // The band is 718..829, 112 wide: 15 for 157/171, 15 for 158/172, 68
                            // for 173 and 14 for 176.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 112;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 98) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 112) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 927 && comVar.kakuJitan != 1)) {
                        lot_love_sigusa = 153;
                        lot_chiwawa_sigusa = 181;//くろねこ
                        if (comVar.kakuJitan != 1) {
                            // The band is 830..926, 97 wide: 15, 68 and 14.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 83) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 97) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1)) {
                        lot_love_sigusa = 154;//じゅり
                        lot_chiwawa_sigusa = 169;
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 83) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 97) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    }
                    // reach 4 and 6 use their own variant of とおせんぼ
                    if (lot_chiwawa_sigusa2 == 173) {
                        if (comVar.lot_reach == 4) {
                            lot_chiwawa_sigusa2 = 174;
                        } else if (comVar.lot_reach == 6) {
                            lot_chiwawa_sigusa2 = 175;
                        }
                    }
                }
            } else if (comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 1) {
                if ((_rnd < 145 && comVar.kakuJitan != 1) ||
                        (_rnd < 458 && comVar.kakuJitan == 1)) {
                    if (comVar.kakuJitan != 1) {
                        // The 145 slots split as 22 keep, 10 for 168, 10 for 156/183, 10 for 170,
                        // 10 for 157/171, 15 for 158/172 and 68 for 158/173.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 145;
                        if (_rnd2 >= 22) {
                            if (_rnd2 < 32) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 42) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 52) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 62) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 77) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 145) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 278 && comVar.kakuJitan != 1) ||
                        (_rnd < 552 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan != 1) {
                        // The band is 145..277, 133 wide. The split is 15 keep, then 15, 10, 10,
                        // 15 and 68.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 411 && comVar.kakuJitan != 1) ||
                        (_rnd < 646 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 544 && comVar.kakuJitan != 1) ||
                        (_rnd < 806 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 657 && comVar.kakuJitan != 1) ||
                        (_rnd < 886 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 150;//ゆきよ
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        // The band is 544..656, 113 wide, with no keep slots: 10, 10, 10, 15 and
                        // 68.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 113;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 30) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 45) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 113) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 760 && comVar.kakuJitan != 1) ||
                        (_rnd < 966 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 151;//おかあさん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 103;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 20) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 35) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 103) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 858 && comVar.kakuJitan != 1) ||
                        (_rnd < 1024 && comVar.kakuJitan == 1)) {
                    // With kakuJitan 1 this band runs from 886 to 1023, so the 153 and 154 bands
                    // below apply only for kakuJitan not 1.
                    lot_love_sigusa = 152;//おばあちゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 98;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 30) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 98) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 941 && comVar.kakuJitan != 1)) {
                    lot_love_sigusa = 153;
                    lot_chiwawa_sigusa = 181;//くろねこ
                    if (comVar.kakuJitan != 1) {
                        // The band is 858..940, 83 wide: 15 for 158/172 and 68 for 158/173.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 83;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 83) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan != 1)) {
                    lot_love_sigusa = 154;//じゅり
                    lot_chiwawa_sigusa = 169;
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 83;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 83) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                }
                // reach 4 and 6 use their own variant of とおせんぼ
                if (lot_chiwawa_sigusa2 == 173) {
                    // Reach 6 only reaches this point when kakuJitan is not 1. Every 173 from the
                    // table above, for example 68 of 133 slots, becomes 174 for reach 4 or 175 for
                    // reach 6.
                    if (comVar.lot_reach == 4) {
                        lot_chiwawa_sigusa2 = 174;
                    } else if (comVar.lot_reach == 6) {
                        lot_chiwawa_sigusa2 = 175;
                    }
                }
            } else {
                if ((_rnd < 143 && comVar.kakuJitan != 1) ||
                        (_rnd < 226 && comVar.kakuJitan == 1)) {
                    if (comVar.kakuJitan != 1) {
                        // The 143 slots split as 22 keep, then 10, 10, 10, 10 and 15, then 62 for
                        // 173, 1 each for 174 and 175, and 1 each for 177 and 186.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 143;
                        if (_rnd2 >= 22) {
                            if (_rnd2 < 32) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 42) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 52) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 62) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 77) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 139) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 140) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                            } else if (_rnd2 < 141) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                            } else if (_rnd2 < 142) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 143) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 275 && comVar.kakuJitan != 1) ||
                        (_rnd < 339 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan != 1) {
                        // The band is 143..274, 132 wide. The split is 15 keep, 15 for 168, 1 for
                        // 156/183, 10, 10, 15, 62 for 173 and 1 each for 174, 175, 177 and 186.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 132;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 31) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 41) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 51) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 66) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 128) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 129) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                            } else if (_rnd2 < 130) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                            } else if (_rnd2 < 131) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 132) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 407 && comVar.kakuJitan != 1) ||
                        (_rnd < 452 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 132;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 31) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 41) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 51) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 66) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 128) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 129) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                            } else if (_rnd2 < 130) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                            } else if (_rnd2 < 131) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 132) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 539 && comVar.kakuJitan != 1) ||
                        (_rnd < 660 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 132;
                        if (_rnd2 >= 15) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 31) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 41) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 51) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 66) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 128) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 129) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                            } else if (_rnd2 < 130) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                            } else if (_rnd2 < 131) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 177;//シマ
                            } else if (_rnd2 < 132) {
                                lot_love_sigusa2 = 159;//あゆみ
                                lot_chiwawa_sigusa2 = 186;//めす
                            }
                        }
                    }
                } else if ((_rnd < 651 && comVar.kakuJitan != 1) ||
                        (_rnd < 764 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 150;//ゆきよ
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        // The band is 539..650, 112 wide, with no keep slots: 10, 1, 10, 10, 15,
                        // 62 and 1, 1, 1, 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 112;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        else if (_rnd2 < 11) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 21) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 31) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 46) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 108) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        } else if (_rnd2 < 109) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                        } else if (_rnd2 < 110) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                        } else if (_rnd2 < 111) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 112) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 753 && comVar.kakuJitan != 1) ||
                        (_rnd < 875 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 151;//おかあさん
                    if (comVar.kakuJitan != 1) {
                        // The band is 651..752, 102 wide: 1, 10, 10, 15, 62 and 1, 1, 1, 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 102;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 11) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 21) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 36) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 98) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        } else if (_rnd2 < 99) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                        } else if (_rnd2 < 100) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                        } else if (_rnd2 < 101) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 102) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 850 && comVar.kakuJitan != 1) ||
                        (_rnd < 957 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 152;//おばあちゃん
                    if (comVar.kakuJitan != 1) {
                        // The band is 753..849, 97 wide: 1, 15, 15, 62 and 1, 1, 1, 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 16) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 31) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 93) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        } else if (_rnd2 < 94) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                        } else if (_rnd2 < 95) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                        } else if (_rnd2 < 96) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 97) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 932 && comVar.kakuJitan != 1) ||
                        (_rnd < 998 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 153;
                    lot_chiwawa_sigusa = 181;//くろねこ
                    if (comVar.kakuJitan != 1) {
                        // The band is 850..931, 82 wide: 1, 15, 62 and 1, 1, 1, 1.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 82;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 16) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 78) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        } else if (_rnd2 < 79) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                        } else if (_rnd2 < 80) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                        } else if (_rnd2 < 81) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 82) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1014 && comVar.kakuJitan != 1) ||
                        (_rnd < 1014 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 154;//じゅり
                    lot_chiwawa_sigusa = 169;
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                        if (_rnd2 < 1) {
                            lot_love_sigusa2 = 156;//かおり
                            lot_chiwawa_sigusa2 = 183;//サムソン
                        } else if (_rnd2 < 16) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 78) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        } else if (_rnd2 < 79) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 174;//とおせんぼ２
                        } else if (_rnd2 < 80) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 175;//とおせんぼ３
                        } else if (_rnd2 < 81) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 177;//シマ
                        } else if (_rnd2 < 82) {
                            lot_love_sigusa2 = 159;//あゆみ
                            lot_chiwawa_sigusa2 = 186;//めす
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                        (_rnd < 1024 && comVar.kakuJitan == 1)) {
                    // The top 10 values, 1014..1023 in both columns, set no secondary pair.
                    lot_love_sigusa = 155;
                    lot_chiwawa_sigusa = 182;//Ｖ主人
                }
                // reach 4 and 6 swap the plain とおせんぼ with their own variant
                if (comVar.lot_reach == 4) {
                    if (lot_chiwawa_sigusa2 == 173) {
                        lot_chiwawa_sigusa2 = 174;
                    } else if (lot_chiwawa_sigusa2 == 174) {
                        lot_chiwawa_sigusa2 = 173;
                    }
                }
                // Only one of the two reach tests can hold, so at most one swap applies. Under
                // reach 6, the 62 slots of 173 become 175 and the single 175 slot becomes 173.
                if (comVar.lot_reach == 6) {
                    if (lot_chiwawa_sigusa2 == 173) {
                        lot_chiwawa_sigusa2 = 175;
                    } else if (lot_chiwawa_sigusa2 == 175) {
                        lot_chiwawa_sigusa2 = 173;
                    }
                }
            }
        } else if (comVar.lot_atari == false) {
            if (comVar.lot_reach == 1) {
                if (lot_step >= 1) {
                    // The bounds for kakuJitan not 1 (208, 406, 604, 799, 879, 949, 1024) and
                    // every sub-draw split match the winning reach 1 odd-atariPict table. Only the
                    // kakuJitan 1 column differs: 282, 432, 582, 744, 872, 964 and 1024.
                    if ((_rnd < 208 && comVar.kakuJitan != 1) ||
                            (_rnd < 282 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 208;
                            if (_rnd2 >= 58) {
                                if (_rnd2 < 118) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 138) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 158) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 208) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        }
                    } else if ((_rnd < 406 && comVar.kakuJitan != 1) ||
                            (_rnd < 432 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 147;//すず
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 198;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 148) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 198) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        }
                    } else if ((_rnd < 604 && comVar.kakuJitan != 1) ||
                            (_rnd < 582 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 198;
                            if (_rnd2 >= 88) {
                                if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 148) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 198) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        }
                    } else if ((_rnd < 799 && comVar.kakuJitan != 1) ||
                            (_rnd < 744 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 195;
                            if (_rnd2 >= 85) {
                                if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 133) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 145) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 195) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                }
                            }
                        }
                    } else if ((_rnd < 879 && comVar.kakuJitan != 1) ||
                            (_rnd < 872 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 80;
                            if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 80) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            }
                        }
                    } else if ((_rnd < 949 && comVar.kakuJitan != 1) ||
                            (_rnd < 964 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 70;
                            if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 20) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 70) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            }
                        }
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 152;//おばあちゃん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 75;
                            if (_rnd2 < 25) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 75) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            }
                        }
                    }
                } else if ((_rnd < 508 && comVar.kakuJitan != 1) ||
                        (_rnd < 475 && comVar.kakuJitan == 1)) {
                    // The kakuJitan not 1 column matches the winning reach 1 lot_step 0 odd table:
                    // 508, 656, 804, 949, 979, 999 and 1024. The kakuJitan 1 column is 475, 609,
                    // 743, 920, 988 and 1024, and it skips the 150 band.
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 508;
                        if (_rnd2 >= 408) {
                            if (_rnd2 < 468) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 488) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 508) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    }
                } else if ((_rnd < 656 && comVar.kakuJitan != 1) ||
                        (_rnd < 609 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 148;
                        if (_rnd2 >= 88) {
                            if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 148) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    }
                } else if ((_rnd < 804 && comVar.kakuJitan != 1) ||
                        (_rnd < 743 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 148;
                        if (_rnd2 >= 88) {
                            if (_rnd2 < 124) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 136) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 148) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    }
                } else if ((_rnd < 949 && comVar.kakuJitan != 1) ||
                        (_rnd < 920 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 145;
                        if (_rnd2 >= 85) {
                            if (_rnd2 < 121) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 133) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 145) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            }
                        }
                    }
                } else if ((_rnd < 979 && comVar.kakuJitan != 1)) {
                    // This band exists only for kakuJitan not 1. With kakuJitan 1, values from 920
                    // go straight to the 151 band (920..987).
                    lot_love_sigusa = 150;//ゆきよ
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 30;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 30) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        }
                    }
                } else if ((_rnd < 999 && comVar.kakuJitan != 1) ||
                        (_rnd < 988 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 151;//おかあさん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 20;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 20) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                        (_rnd < 1024 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 152;//おばあちゃん
                    if (comVar.kakuJitan != 1) {
                        lot_love_sigusa2 = 157;//あさみ
                        lot_chiwawa_sigusa2 = 171;//しんじろう
                    }
                }
            } else if (comVar.lot_reach != 2 && comVar.lot_reach != 4 && comVar.lot_reach != 6) {
                // This table covers every lot_reach except 1, 2, 4 and 6, so values such as 0 or 3
                // use it. With kakuJitan 0 the bands are 0..726 keep, 727..832 for 147, 833..938
                // for 148/179 and 939..1023 for 149/190. Otherwise the bands are 0..934, 935..966,
                // 967..998 and 999..1023.
                if ((_rnd < 727 && comVar.kakuJitan == 0) ||
                        (_rnd < 935 && comVar.kakuJitan != 0)) {
                    if (comVar.kakuJitan == 0) {
                        // The modulus 727 matches the keep band. Only 697..726, 30 slots, give
                        // 168, and the other 697 keep the defaults.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 727;
                        if (_rnd2 >= 697 && _rnd2 < 727) {
                            lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        }
                    }
                } else if ((_rnd < 833 && comVar.kakuJitan == 0) ||
                        (_rnd < 967 && comVar.kakuJitan != 0)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan == 0) {
                        // In the 106-slot draw, 88..105 give 168 (18 slots) and 0..87 keep the
                        // defaults.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 106;
                        if (_rnd2 >= 88 && _rnd2 < 106) {
                            lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        }
                    }
                } else if ((_rnd < 939 && comVar.kakuJitan == 0) ||
                        (_rnd < 999 && comVar.kakuJitan != 0)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan == 0) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 106;
                        if (_rnd2 >= 88 && _rnd2 < 106) {
                            lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan == 0) ||
                        (_rnd < 1024 && comVar.kakuJitan != 0)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                }
            } else {
                // The bounds for kakuJitan not 1 are 142, 261, 380, 499, 611, 718, 830, 927 and
                // 1024. For kakuJitan 1 they are 291, 389, 487, 699, 800, 907, 989, 1012 and 1024,
                // so all nine bands are reachable in both columns.
                if (lot_step >= 7) {
                    if ((_rnd < 142 && comVar.kakuJitan != 1) ||
                            (_rnd < 291 && comVar.kakuJitan == 1)) {
                        if (comVar.kakuJitan != 1) {
                            // Of the 142 slots, 25 keep the defaults, 5 give 168, 10 give 156/183,
                            // 5 give 170, 5 give 157/171, 10 give 158/172, 68 give 158/173 and 14
                            // give 158/176 (25+5+10+5+5+10+68+14 = 142).
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 142;
                            if (_rnd2 >= 25) {
                                if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 40) {
                                    lot_love_sigusa2 = 156;//かおり
                                    lot_chiwawa_sigusa2 = 183;//サムソン
                                } else if (_rnd2 < 45) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 50) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 60) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 128) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 142) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 261 && comVar.kakuJitan != 1) ||
                            (_rnd < 389 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 147;//すず
                        if (comVar.kakuJitan != 1) {
                            // Of the 119 slots, 7 keep the defaults, then 5 give 168, 5 give 170,
                            // 5 give 157/171, 15 give 158/172, 68 give 158/173 and 14 give
                            // 158/176.
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 119;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 12) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 17) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 22) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 37) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 105) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 119) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 380 && comVar.kakuJitan != 1) ||
                            (_rnd < 487 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 148;//まさはる
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 119;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 12) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 17) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 22) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 37) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 105) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 119) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 499 && comVar.kakuJitan != 1) ||
                            (_rnd < 699 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 149;//ひかる
                        lot_chiwawa_sigusa = 190;//ろるしゃん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 119;
                            if (_rnd2 >= 7) {
                                if (_rnd2 < 12) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                                else if (_rnd2 < 17) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                                else if (_rnd2 < 22) {
                                    lot_love_sigusa2 = 157;//あさみ
                                    lot_chiwawa_sigusa2 = 171;//しんじろう
                                } else if (_rnd2 < 37) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 172;//あんこ
                                } else if (_rnd2 < 105) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 173;//とおせんぼ
                                } else if (_rnd2 < 119) {
                                    lot_love_sigusa2 = 158;//こしあん
                                    lot_chiwawa_sigusa2 = 176;//まゆみ
                                }
                            }
                        }
                    } else if ((_rnd < 611 && comVar.kakuJitan != 1) ||
                            (_rnd < 800 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 150;//ゆきよ
                        lot_chiwawa_sigusa = 179;//たま２
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 112;
                            if (_rnd2 < 5) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 15) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 98) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 112) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 718 && comVar.kakuJitan != 1) ||
                            (_rnd < 907 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 151;//おかあさん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 107;
                            if (_rnd2 < 5) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 10) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 25) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 93) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 107) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 830 && comVar.kakuJitan != 1) ||
                            (_rnd < 989 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 152;//おばあちゃん
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 112;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 30) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 98) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 112) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 927 && comVar.kakuJitan != 1) ||
                            (_rnd < 1012 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 153;
                        lot_chiwawa_sigusa = 181;//くろねこ
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 83) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 97) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                            (_rnd < 1024 && comVar.kakuJitan == 1)) {
                        lot_love_sigusa = 154;//じゅり
                        lot_chiwawa_sigusa = 169;
                        if (comVar.kakuJitan != 1) {
                            _rnd2 = Math.abs(comVar.random.nextInt()) % 97;
                            if (_rnd2 < 15) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 83) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            } else if (_rnd2 < 97) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 176;//まゆみ
                            }
                        }
                    }
                } else if ((_rnd < 145 && comVar.kakuJitan != 1) ||
                        (_rnd < 290 && comVar.kakuJitan == 1)) {
                    // The kakuJitan not 1 bounds and the 145-slot split match the winning lot_step
                    // below 7 odd-atariPict table. The losing side does not split on atariPict.
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 145;
                        if (_rnd2 >= 22) {
                            if (_rnd2 < 32) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 42) {
                                lot_love_sigusa2 = 156;//かおり
                                lot_chiwawa_sigusa2 = 183;//サムソン
                            } else if (_rnd2 < 52) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 62) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 77) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 145) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 278 && comVar.kakuJitan != 1) ||
                        (_rnd < 398 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 147;//すず
                    if (comVar.kakuJitan != 1) {
                        // This sub-draw keeps the defaults on 20 of 133 slots, against 15 in the
                        // matching winning table. The remaining slots are 10 for 168, 10 for 170,
                        // 10 for 157/171, 15 for 158/172 and 68 for 158/173.
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 20) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 411 && comVar.kakuJitan != 1) ||
                        (_rnd < 506 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 148;//まさはる
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 20) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 544 && comVar.kakuJitan != 1) ||
                        (_rnd < 708 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 149;//ひかる
                    lot_chiwawa_sigusa = 190;//ろるしゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 133;
                        if (_rnd2 >= 20) {
                            if (_rnd2 < 30) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                            else if (_rnd2 < 40) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                            else if (_rnd2 < 50) {
                                lot_love_sigusa2 = 157;//あさみ
                                lot_chiwawa_sigusa2 = 171;//しんじろう
                            } else if (_rnd2 < 65) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 172;//あんこ
                            } else if (_rnd2 < 133) {
                                lot_love_sigusa2 = 158;//こしあん
                                lot_chiwawa_sigusa2 = 173;//とおせんぼ
                            }
                        }
                    }
                } else if ((_rnd < 657 && comVar.kakuJitan != 1) ||
                        (_rnd < 807 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 150;//ゆきよ
                    lot_chiwawa_sigusa = 179;//たま２
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 113;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 168;//ﾀﾏ
                        else if (_rnd2 < 20) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 30) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 45) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 113) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 760 && comVar.kakuJitan != 1) ||
                        (_rnd < 912 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 151;//おかあさん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 103;
                        if (_rnd2 < 10) lot_chiwawa_sigusa2 = 170;//ｳﾊﾟﾜﾝ
                        else if (_rnd2 < 20) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 35) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 103) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 858 && comVar.kakuJitan != 1) ||
                        (_rnd < 989 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 152;//おばあちゃん
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 98;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 157;//あさみ
                            lot_chiwawa_sigusa2 = 171;//しんじろう
                        } else if (_rnd2 < 30) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 98) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 941 && comVar.kakuJitan != 1) ||
                        (_rnd < 1012 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 153;
                    lot_chiwawa_sigusa = 181;//くろねこ
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 83;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 83) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                } else if ((_rnd < 1024 && comVar.kakuJitan != 1) ||
                        (_rnd < 1024 && comVar.kakuJitan == 1)) {
                    lot_love_sigusa = 154;//じゅり
                    lot_chiwawa_sigusa = 169;
                    if (comVar.kakuJitan != 1) {
                        _rnd2 = Math.abs(comVar.random.nextInt()) % 83;
                        if (_rnd2 < 15) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 172;//あんこ
                        } else if (_rnd2 < 83) {
                            lot_love_sigusa2 = 158;//こしあん
                            lot_chiwawa_sigusa2 = 173;//とおせんぼ
                        }
                    }
                }
                // reach 4 and 6 use their own variant of とおせんぼ
                if (lot_chiwawa_sigusa2 == 173) {
                    // On this losing path reach 6 has no separate kakuJitan 1 table, so the
                    // rewrite applies to reach 6 whatever kakuJitan is. Under kakuJitan 1 the
                    // final reset clears the result anyway.
                    if (comVar.lot_reach == 4) {
                        lot_chiwawa_sigusa2 = 174;
                    } else if (comVar.lot_reach == 6) {
                        lot_chiwawa_sigusa2 = 175;
                    }
                }
            }
        }
        // no secondary gestures while kakuJitan is 1
        if (comVar.kakuJitan == 1) {
            lot_love_sigusa2 = 146;//のぞみ
            lot_chiwawa_sigusa2 = 167;//わんわん
        }
    }
}
