package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

/*
 * Selects an animation set by id and sets up the animations and stop pictures
 * for the reach and lottery states, restoring the backed-up motion and count
 * of each animation where needed.
 */
public final class DojaSubMode2
{
    public int ratio;
    public int ratio2;
    public DojaMainMode comVar;
    public int[] ANIMESET_END;
    public int[][][] ANIME;
    public int m_animeEndCount;
    public int[][][] ANIME_MOV;
    public int m_nowAnimeSet;
    public int m_animeReachChar;
    public int m_animeReachCharMotion;
    public int[] m_animeMotionBak;
    public int[] m_animeCountBak;
    public int m_animeReachCharCount;
    public int[] m_animeMotion;
    public int[] m_animeCount;
    public int[][][] ANIMESET_SOUND;
    public Bitmap[] images;
    public int[][][][] ANIMESET;
    public int[][][] OBJSET;
    public int lot_step;

    /**
     * The switch first adjusts ANIMESET_END for this id. Only then are the slots loaded, so the
     * lengths are in place before jyokenAnimeSet, setStopPict and changeAsetFlag run.
     */
    public void setAnimeSet(int id)
    {
        switch(id)
        {
        default:
            break;

        case 21: // '\025'
            ANIMESET_END[21] = 200;
            break;

        case 3: // '\003'
            comVar.reelSection = 0;
            break;

        case 4: // '\004'
            int normalEnd[] = new int[10];
            normalEnd[0] = 30;
            normalEnd[1] = 40;
            normalEnd[2] = 50;
            normalEnd[3] = 60;
            normalEnd[4] = 70;
            normalEnd[5] = 80;
            normalEnd[6] = 90;
            // Index 7 keeps the array default 0, so picture 7 yields 127.
            normalEnd[8] = 10;
            normalEnd[9] = 20;
            if(comVar.lot_reach == 1)
            {
                if(comVar.lot_atari && comVar.lot_saisido == 4)
                {
                    comVar.n_saisidoHosei = Math.abs(comVar.random.nextInt()) % 10;
                    // rnd picks the shift. Below 133 the stop shifts. Below 19, hosei becomes the
                    // picture before atariPict, with 0 wrapping to 9. From 19 to 36 it becomes
                    // atariPict itself.
                    int rnd = Math.abs(comVar.random.nextInt()) % 241;
                    comVar.n_saisidoZurasi = 0;
                    if(rnd < 133)
                    {
                        comVar.n_saisidoZurasi = 1;
                        if(rnd < 19)
                            comVar.n_saisidoHosei = ((comVar.atariPict - 1) + 10) % 10;
                        else
                        if(rnd < 37)
                            comVar.n_saisidoHosei = comVar.atariPict;
                    }
                    // With no shift, hosei must not equal stopPict[0] or atariPict, and atariPict
                    // 3 or 9 always forces it. It then becomes atariPict+2 wrapped, so 9 gives 1.
                    if(comVar.n_saisidoZurasi == 0 && (comVar.stopPict[0] == comVar.n_saisidoHosei || comVar.atariPict == comVar.n_saisidoHosei || comVar.atariPict == 3 || comVar.atariPict == 9))
                        comVar.n_saisidoHosei = ((comVar.atariPict + 2) + 10) % 10;
                    // Example: hosei 3 gives 60+122+5 = 187.
                    ANIMESET_END[4] = normalEnd[comVar.n_saisidoHosei % 10] + 122 + 5;
                } else
                {
                    ANIMESET_END[4] = normalEnd[comVar.atariPict % 10] + 122 + 5;
                }
                if(comVar.lot_atari)
                {
                    if(comVar.lot_line == 0)
                        ANIMESET_END[4] += 5;
                    if(comVar.lot_line == 2)
                        ANIMESET_END[4] -= 5;
                    if(comVar.lot_saisido == 4)
                    {
                        if(comVar.n_saisidoZurasi == 0)
                        {
                            // Without a shift, slot 6 ends after 8 per picture of forward distance
                            // from atariPict to n_saisidoHosei, wrapping past 9. For example,
                            // atariPict 2 and hosei 5 give 8*(10-3) = 56, while atariPict 5 and
                            // hosei 2 give 8*3 = 24.
                            if(comVar.n_saisidoHosei >= comVar.atariPict)
                                ANIMESET_END[6] = 8 * (10 - ((comVar.atariPict - comVar.n_saisidoHosei >= 0) ? (comVar.atariPict - comVar.n_saisidoHosei) : -(comVar.atariPict - comVar.n_saisidoHosei)));
                            else
                                ANIMESET_END[6] = 8 * ((comVar.atariPict - comVar.n_saisidoHosei >= 0) ? (comVar.atariPict - comVar.n_saisidoHosei) : -(comVar.atariPict - comVar.n_saisidoHosei));
                        } else
                        {
                            ANIMESET_END[4] += 5;
                            // With a shift, slot 7 ends one picture short of the same distance,
                            // plus 4. For example, atariPict 4 and hosei 9 give 8*(9-5)+4 = 36,
                            // and equal pictures give 76.
                            if(comVar.n_saisidoHosei >= comVar.atariPict)
                                ANIMESET_END[7] = 8 * (9 - ((comVar.atariPict - comVar.n_saisidoHosei >= 0) ? (comVar.atariPict - comVar.n_saisidoHosei) : -(comVar.atariPict - comVar.n_saisidoHosei))) + 4;
                            else
                            if(comVar.atariPict - comVar.n_saisidoHosei == 1)
                            {
                                ANIMESET_END[7] = 4;
                            } else
                            {
                                int endTable[] = ANIMESET_END;
                                int index = 7;
                                int diff;
                                if(comVar.atariPict - comVar.n_saisidoHosei >= 0)
                                    diff = comVar.atariPict - comVar.n_saisidoHosei;
                                else
                                    diff = -(comVar.atariPict - comVar.n_saisidoHosei);
                                // Here hosei is below atariPict. For example, atariPict 7 and
                                // hosei 2 give 8*(5-1)+4 = 36.
                                endTable[index] = 8 * (diff - 1) + 4;
                            }
                        }
                    }
                } else
                {
                    if(comVar.lot_line == 13 || comVar.lot_line == 12)
                        ANIMESET_END[4] -= 5;
                    if(comVar.lot_line == 14 || comVar.lot_line == 11 || comVar.lot_line == 0 || comVar.lot_line == 2)
                        ANIMESET_END[4] += 5;
                    if(comVar.lot_line == 3 || comVar.lot_line == 4 || comVar.lot_line == 17 || comVar.lot_line == 18 || comVar.lot_line == 1)
                        ANIMESET_END[4] += 10;
                    if(comVar.lot_line == 17 && comVar.atariPict == 6 || comVar.lot_line == 18 && comVar.atariPict == 6 || comVar.lot_line == 1 && comVar.atariPict == 6 || comVar.lot_line == 3 && comVar.atariPict == 6 || comVar.lot_line == 4 && comVar.atariPict == 6)
                        ANIMESET_END[4] -= 100;
                }
            }
            // Reach 2 to 7 discard everything computed above. tokakuAnimeFlg is checked last, so
            // 317 wins over both.
            if(comVar.lot_reach >= 2 && comVar.lot_reach <= 7)
                ANIMESET_END[4] = 122;
            if(comVar.tokakuAnimeFlg)
                ANIMESET_END[4] = 317;
            break;

        case 2: // '\002'
            ANIMESET_END[2] = 80;
            if(comVar.kakuJitan == 0)
            {
                if(comVar.n_horyuu >= 2)
                    ANIMESET_END[2] = 20;
            } else
            if(comVar.n_horyuu >= 1)
                ANIMESET_END[2] = 4;
            break;

        case 20: // '\024'
            ANIMESET_END[20] = 76;
            if(comVar.lot_saichuFlg == 1)
                ANIMESET_END[20] = 96;
            comVar.reelSection = 0;
            break;

        case 10: // '\n'
            ANIMESET_END[10] = 60;
            if(!comVar.lot_atari)
            {
                if(comVar.lot_SorW == 0)
                {
                    if(comVar.lot_line == 15 || comVar.lot_line == 16 || comVar.lot_line == 13)
                        ANIMESET_END[10] -= 20;
                    if(comVar.lot_line == 17 || comVar.lot_line == 18 || comVar.lot_line == 14)
                        ANIMESET_END[10] += 20;
                }
                if(comVar.lot_SorW == 1)
                    if(comVar.lot_line == 11 && comVar.stopPict[0] == 0)
                        ANIMESET_END[10] = 160;
                    else
                    if(comVar.lot_ura4Flg)
                    {
                        ANIMESET_END[10] = 40;
                        if(comVar.lot_reelHosei)
                            ANIMESET_END[10] += 40;
                    } else
                    {
                        if(comVar.lot_line == 11)
                            ANIMESET_END[10] = 80;
                        else
                        if(comVar.lot_line == 12)
                            ANIMESET_END[10] = 40;
                        if(comVar.lot_reelHosei)
                            ANIMESET_END[10] += 40;
                    }
            }
            // The saisido adjustment of plus or minus 20 applies on a hit only, after any value
            // chosen above.
            if(comVar.lot_atari)
            {
                if(comVar.lot_SorW == 1)
                    if(comVar.lot_line == 3 && comVar.stopPict[0] == 0)
                        ANIMESET_END[10] = 140;
                    else
                    if(comVar.lot_line != 4 && (comVar.atariPict != 9 || comVar.stopPict[0] != 3 && comVar.stopPict[0] != 4))
                    {
                        if(comVar.lot_line == 3 || comVar.stopPict[1] == 9 && comVar.stopPict[0] == 4)
                            ANIMESET_END[10] = 100;
                    } else
                    {
                        ANIMESET_END[10] = 60;
                    }
                if(comVar.lot_saisido == 1)
                    ANIMESET_END[10] -= 20;
                else
                if(comVar.lot_saisido == 2 || comVar.lot_saisido == 3)
                    ANIMESET_END[10] += 20;
            }
            break;

        case 16: // '\020'
            if(comVar.stopPict[0] == 3 && comVar.lot_line == 3 && comVar.lot_ura4Flg)
                ANIMESET_END[16] = 24;
            else
            if(comVar.stopPict[0] == 4 && comVar.lot_line == 4 && comVar.lot_ura4Flg)
                ANIMESET_END[16] = 40;
            else
            if(comVar.stopPict[0] % 2 == 0 && comVar.lot_line == 4)
                ANIMESET_END[16] = 8;
            else
                ANIMESET_END[16] = 72;
            break;
        }
        // Ids 11 and 5 clear reelSection too, alongside cases 3 and 20.
        if(id == 11 || id == 5)
            comVar.reelSection = 0;
        if(id == 9)
        {
            // This is reset to 35 on every call to id 9, so a 65 from an earlier reach 2 or 3 does
            // not carry over.
            ANIMESET_SOUND[9][1][1] = 35;
            if(comVar.lot_reach == 2 || comVar.lot_reach == 3)
                ANIMESET_SOUND[9][1][1] = 65;
            ANIMESET_END[9] = 85;
            if(comVar.lot_4Flg)
                if(comVar.stopPict[0] == 3 && comVar.lot_SorW == 1)
                    ANIMESET_END[9] = 115;
                else
                    ANIMESET_END[9] = 125;
        }
        m_nowAnimeSet = id;
        // Id 65535 skips the slot loop, so ANIMESET is not indexed with it.
        if(m_nowAnimeSet != 65535)
        {
            for(int slot = 0; slot < ANIMESET[id].length; slot++)
            {
                // Slots 0 to 4 are never reloaded from the table here.
                if(slot == 0 || slot == 1 || slot == 2 || slot == 3 || slot == 4)
                    continue;
                // slots 5 and 10 keep their lane adjustment during reach 4 and 5
                if((comVar.lot_reach == 4 || comVar.lot_reach == 5) && (slot == 5 || slot == 10) && (m_nowAnimeSet == 9 || m_nowAnimeSet == 10 || m_nowAnimeSet == 11))
                    continue;
                setAnime(slot, ANIMESET[id][slot][0][0]);
            }

        }
        // The end count restarts before the per-id setup below.
        m_animeEndCount = 0;
        // This runs after the table loop, so its setAnime calls replace the table entry for the
        // same slot.
        jyokenAnimeSet(id);
        setStopPict(m_nowAnimeSet);
        changeAsetFlag(m_nowAnimeSet);
    }
    
    /**
     * Applies per-id overrides on top of the table defaults. Wherever a backup is restored, the
     * restore follows the setAnime call so that the backed-up motion and count are what remain.
     */
    public void jyokenAnimeSet(int id)
    {
        if(id == 22)
            setAnime(10, 134);
        if(id == 4 && lot_step >= 1)
        {
            int yokokuPos[][] = {
                {88, 84, 50, 108, 140, 108, 89, 112}, {50, 84, 50, 132, 140, 84, 128, 112}
            };
            int row = 0;
            if(comVar.lot_line == 1 || comVar.lot_line == 13 || comVar.lot_line == 14)
                row = 1;
            // Anime 48 gets steps 0 to 1, animes 49 and 50 get steps 0 to 3, and anime 51 gets
            // steps 0 to 6.
            for(int step = 0; step < 7; step++)
            {
                if(step < 2)
                {
                    ANIME[48][step][1] = yokokuPos[row][0];
                    ANIME[48][step][2] = yokokuPos[row][1];
                }
                if(step < 4)
                {
                    ANIME[49][step][1] = yokokuPos[row][2];
                    ANIME[49][step][2] = yokokuPos[row][3];
                    ANIME[50][step][1] = yokokuPos[row][4];
                    ANIME[50][step][2] = yokokuPos[row][5];
                }
                ANIME[51][step][1] = yokokuPos[row][6];
                ANIME[51][step][2] = yokokuPos[row][7];
            }
            setAnime(10, 52);
            setAnime(11, 53);
            setAnime(12, 54);
            setAnime(13, 55);
        }
        if(id == 5)
        {
            ANIMESET_END[id] = 40;
            if(comVar.lot_saichuFlg == 1 && comVar.lot_saisido == 0)
                ANIMESET_END[id] = 50;
        }
        if(id == 8)
        {
            ANIMESET_END[id] = 30;
            if(comVar.lot_saichuFlg == 1)
                ANIMESET_END[id] = 40;
        }
        if(id == 5)
        {
            ANIMESET_END[id] = 40;
            if(comVar.lot_saichuFlg == 1 && comVar.lot_saisido == 0)
                ANIMESET_END[id] = 50;
        }
        if(id == 9)
        {
            if(comVar.lot_reach == 2 || comVar.lot_reach == 3)
            {
                // The offsets depend on the line and are written into the tables before
                // setAnime(6, 59) loads them.
                int hoseiTime = -3;
                int hoseiX = 100;
                if(comVar.lot_line == 1 || comVar.lot_line == 13 || comVar.lot_line == 14)
                {
                    hoseiTime = -5;
                    hoseiX = 65;
                } else
                if(comVar.lot_line == 0 || comVar.lot_line == 15 || comVar.lot_line == 17)
                {
                    hoseiTime = -7;
                    hoseiX = 30;
                }
                for(int n = 0; n < 4; n++)
                {
                    ANIME[65][n][1] = hoseiX;
                    if(n < 3)
                        ANIME_MOV[ANIME[59][n][4]][4][0] = hoseiTime;
                }

                setAnime(5, 64);
                setAnime(6, 59);
                if(comVar.lot_reach == 3)
                {
                    OBJSET[39][0][1] = 16;
                    OBJSET[40][0][1] = 0;
                    OBJSET[41][0][1] = -37;
                    OBJSET[42][0][1] = -37;
                    OBJSET[42][1][1] = -55;
                    OBJSET[43][0][1] = -37;
                    OBJSET[43][1][1] = -61;
                    OBJSET[44][0][1] = -37;
                    OBJSET[44][1][1] = -60;
                    OBJSET[45][0][1] = -37;
                    OBJSET[46][0][1] = -37;
                    OBJSET[46][1][1] = 11;
                    OBJSET[47][0][1] = -37;
                    OBJSET[47][1][1] = 12;
                }
            }
            if(comVar.lot_reach == 4 || comVar.lot_reach == 5)
            {
                images[16] = loadImage(16, paletteData[comVar.kakuJitan + 3], 0);
                setAnime(5, 69);
                setAnime(10, 70);
            }
            if(comVar.lot_reach == 5)
                setAnime(6, 73);
            if(comVar.lot_reach == 6)
            {
                setAnime(6, 76);
                setAnime(10, 92);
            }
            if(comVar.lot_reach == 7)
                setAnime(5, 87);
        }
        if(id == 10 || id == 13 || id == 14 || id == 12)
        {
            if(comVar.lot_reach == 2)
            {
                setAnime(6, 61);
                // Id 10 starts slot 6 fresh. Ids 12 to 14 continue from the backup.
                if(id != 10)
                {
                    m_animeMotion[6] = m_animeMotionBak[6];
                    m_animeCount[6] = m_animeCountBak[6];
                }
            }
            if(comVar.lot_reach == 3)
            {
                setAnime(6, 67);
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
            }
            // Slots 5 and 10 were skipped by the table loop for id 10, so restoring them here
            // keeps them running across the set change.
            if(comVar.lot_reach == 4 || comVar.lot_reach == 5)
            {
                setAnime(7, 71);
                setAnime(9, 72);
                m_animeMotion[5] = m_animeMotionBak[5];
                m_animeCount[5] = m_animeCountBak[5];
                m_animeMotion[10] = m_animeMotionBak[10];
                m_animeCount[10] = m_animeCountBak[10];
                m_animeMotion[7] = m_animeMotionBak[7];
                m_animeCount[7] = m_animeCountBak[7];
                m_animeMotion[9] = m_animeMotionBak[9];
                m_animeCount[9] = m_animeCountBak[9];
            }
            if(comVar.lot_reach == 5)
            {
                setAnime(6, 74);
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
            }
            if(comVar.lot_reach == 6)
            {
                setAnime(6, 79);
                setAnime(10, 93);
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
                m_animeMotion[10] = m_animeMotionBak[10];
                m_animeCount[10] = m_animeCountBak[10];
            }
            if(comVar.lot_reach == 7)
            {
                // An exception from setAnime here is discarded, and the backup below is still
                // restored.
                try
                {
                    setAnime(6, 89);
                }
                catch(Exception exception) { }
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
            }
        }
        if(id == 11 || id == 17)
        {
            ANIMESET_END[id] = 40;
            if(comVar.lot_atari)
                ANIMESET_END[id] = 50;
            // Actions are reset on a miss, and on reach 4 or 5 even on a hit.
            if(!comVar.lot_atari || comVar.lot_reach == 4 || comVar.lot_reach == 5)
            {
                setAction(1, 1);
                setAction(14, 0);
                setAction(0, 2);
            }
            if(comVar.lot_reach == 2)
            {
                if(comVar.lot_atari)
                {
                    setAnime(6, 63);
                    setAnime(10, 65);
                    setAction(6, 1);
                    OBJSET[27][0][1] = -10;
                    OBJSET[27][1][1] = -20;
                    OBJSET[28][0][1] = -14;
                    OBJSET[28][1][1] = -28;
                    OBJSET[29][0][1] = -14;
                    OBJSET[29][1][1] = -20;
                    OBJSET[30][0][1] = -42;
                    OBJSET[31][0][1] = -20;
                    OBJSET[31][1][1] = -47;
                }
                if(!comVar.lot_atari)
                {
                    setAnime(6, 62);
                    if(comVar.lot_line == 13 || comVar.lot_line == 15 || comVar.lot_line == 16)
                        m_animeMotion[6] = 1;
                }
            }
            if(comVar.lot_reach == 3)
            {
                setAction(2, 1);
                setAction(0, 2);
                setAnime(6, 68);
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
            }
            if(comVar.lot_reach == 4 || comVar.lot_reach == 5)
            {
                if(comVar.kakuJitan == 0)
                    images[16] = loadImage(16, null, 0);
                if(comVar.kakuJitan != 0)
                    images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
            }
            if(comVar.lot_reach == 5)
                setAnime(6, 75);
            // On reach 6, a miss gives 82. Id 11 in mid-lottery gives 85 with a 22 end. An odd
            // atariPict with kakuJitan 1 gives 192, and anything else gives 83.
            if(comVar.lot_reach == 6)
                if(!comVar.lot_atari)
                    setAnime(6, 82);
                else
                if(id == 11 && comVar.lot_saichuFlg == 1)
                {
                    setAnime(6, 85);
                    ANIMESET_END[11] = 22;
                } else
                if(comVar.lot_reach == 6 && comVar.lot_atari && comVar.kakuJitan == 1 && comVar.atariPict % 2 != 0)
                    setAnime(6, 192);
                else
                    setAnime(6, 83);
            if(id == 11 && comVar.lot_reach == 7)
                setAnime(6, 91);
        }
        if(id == 16)
        {
            setAnime(6, 85);
            m_animeMotion[6] = m_animeMotionBak[6];
            m_animeCount[6] = m_animeCountBak[6];
        }
        // Id 17 also sets the end length of set 11, after its own was set above.
        if(id == 17)
            ANIMESET_END[11] = 50;
        if(id == 23 || id == 15)
        {
            // If no reach matches, which covers reach 4 and reach 0 or 1 without tokakuAnimeFlg,
            // slot 6 is given 65535 with motion and count 0.
            int reachSet = 65535;
            int motion = 0;
            int count = 0;
            if(id == 23)
            {
                // Both ratios are set only for id 23.
                ratio2 = 127;
                ratio = 127;
                if(comVar.atariPict % 2 == 0)
                    setAnime(15, 100);
            }
            // These ids mirror the reach-character ids chosen for ids 11 and 17 on a hit,
            // including the reach 6 case of 192.
            if(comVar.lot_reach == 2)
            {
                reachSet = 63;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            } else
            if(comVar.lot_reach == 3)
            {
                reachSet = 68;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            } else
            if(comVar.lot_reach == 5)
            {
                reachSet = 75;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            } else
            if(comVar.lot_reach == 6)
            {
                if(comVar.lot_atari && comVar.kakuJitan == 1 && comVar.atariPict % 2 != 0)
                    reachSet = 192;
                else
                    reachSet = 84;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            } else
            if(comVar.lot_reach == 7)
            {
                reachSet = 91;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            } else
            if(comVar.tokakuAnimeFlg)
            {
                reachSet = 96;
                motion = m_animeMotionBak[6];
                count = m_animeCountBak[6];
            }
            // The choice is kept in the m_animeReachChar fields as well as applied to slot 6.
            m_animeReachChar = reachSet;
            m_animeReachCharMotion = motion;
            m_animeReachCharCount = count;
            setAnime(6, m_animeReachChar);
            m_animeMotion[6] = m_animeReachCharMotion;
            m_animeCount[6] = m_animeReachCharCount;
        }
        if(id == 24)
        {
            // Outside lottery state 2, slot 9 follows atariPict parity: even gives 122 and odd
            // gives 120.
            if(comVar.lot_saichuFlg != 2)
            {
                if(comVar.atariPict % 2 == 0)
                    setAnime(9, 122);
                if(comVar.atariPict % 2 != 0)
                    setAnime(9, 120);
            }
            if(comVar.lot_saichuFlg == 2)
            {
                setAnime(7, 117);
                setAnime(8, 115);
                setAnime(9, 124);
            }
        }
        if(id == 21)
        {
            // kakuJitan 1 starts 141 fresh. Any other value resumes 96 from the backup.
            if(comVar.kakuJitan == 1)
                setAnime(6, 141);
            if(comVar.kakuJitan != 1)
            {
                setAnime(6, 96);
                m_animeMotion[6] = m_animeMotionBak[6];
                m_animeCount[6] = m_animeCountBak[6];
            }
        }
    }
}
