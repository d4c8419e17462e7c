package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.Random;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaMainMode {
    public int		roundNo;
    public int		gameMode;
    public boolean graphRenFlashFlg;

    public Paint paint = new Paint();
    public int		atariPict;

    public int		sox;

    public void	drawImageScene(Canvas g, int img, int dx, int dy, int ix, int iy, int iw, int ih, int obj, int objset, int type){
        // egara is the stopped symbol; on lines other than 0, 15 and 17 it moves back one place
        // among the 9 symbols, wrapping 0 to 8. The +9 keeps the modulo from going negative.
        int		egara = stopPict[0];

        // hdflg holds only for this one draw and is cleared at the end.
        hdflg = checkHDFlg(img, 0);

        if (lot_line != 0 && lot_line != 15 && lot_line != 17) {
            egara = (egara - 1 + 9) % 9;
        }

        if (((lot_SorW == 0 || lot_SorW == 2))
                && ( objset == 1 || objset == 3) && obj != egara && ((m_nowAnimeSet == 4 && m_animeEndCount >= 56) || (m_nowAnimeSet == 9 || m_nowAnimeSet == 10) ) ) {
            drawRopImage(g, images[img], dx, dy, ix, iy, iw, ih, 128, 128);
        } else if (((m_nowAnimeSet == 2 && m_animeEndCount >= 16) || (m_nowAnimeSet == 3 || m_nowAnimeSet == 4) && m_animeEndCount <= 16
                || m_nowAnimeSet == 15 && m_animeEndCount >= 25 && m_animeEndCount <= 60
                || m_nowAnimeSet == 20 && m_animeEndCount >= 25 && m_animeEndCount <= 58) && (objset == 1 || objset == 2 || objset == 3)) {
            drawRopImage(g, images[img], dx, dy, ix, iy, iw, ih, 128, 128);
        } else if (((m_nowAnimeSet != 9 && m_nowAnimeSet != 10) || lot_reach != 2) && ((m_nowAnimeSet != 9) || m_animeEndCount >= 35 || lot_reach != 3) || objset != 2) {
            if (((objset >= 27 && objset <= 31) || (objset >= 39 && objset <= 47)) && lot_line == 0) {
                drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
            } else if (m_nowAnimeSet == 18 && (m_animeEndCount >= 0 && m_animeEndCount < 30)) {
                if ((obj == atariPict || (obj-10) == atariPict) && type == 0) {
                    int scl_point = 0;

                    // Pulse size over each 10-frame step: 0,2,4,6,8,10, then 8,6,4,2 for steps 6
                    // to 9.
                    scl_point = (((m_animeEndCount%10)<<1));
                    if (scl_point >10) {
                        scl_point = 8-(((m_animeEndCount%10)-6)*2);
                    }

                    // Each reel (objset 1, 2, 3) pulses only in its own 10-frame window of frames
                    // 0 to 29, so the win symbol pulses reel by reel.
                    if ((objset == 1) && (m_animeEndCount >= 0 && m_animeEndCount < 10)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else if ((objset == 2) && (m_animeEndCount >= 10 && m_animeEndCount < 20)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else if ((objset == 3) && (m_animeEndCount >= 20 && m_animeEndCount < 30)) {
                        drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw+scl_point, ih+scl_point);
                    } else {
                        drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
                    }
                } else {
                    drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
                }
            } else {
                drawImage(g, images[img], dx, dy, ix, iy, iw, ih);
            }
        } else {
            int		scl = 100, scl_point = 0;

            // shrink the symbol the farther it is from the centre of the line
            if (lot_line == 0 || lot_line == 15 || lot_line == 17) scl_point = 76;
            else if (lot_line == 1 || lot_line == 13 || lot_line == 14) scl_point = 121;
            else if (lot_line == 2 || lot_line == 16 || lot_line == 18) scl_point = 164;

            // Outside a 5-pixel dead zone around the line centre, scale drops 2/3 percent per
            // pixel, with a floor of 70%. With scl_point 76 and a symbol centre at 50:
            // 100-(71-50)*2/3 = 86%.
            if ((iw/2)+dx < scl_point-5) {
                scl = 100-((scl_point-5-((iw/2)+dx))*2/3);
            }
            if ((iw/2)+dx > scl_point+5) {
                scl = 100-(((iw/2)+dx-scl_point+5)*2/3);
            }

            if (scl < 70) {
                scl = 70;
            }

            drawScaledImage(g, images[img], dx, dy, ix, iy, iw, ih, iw*scl/100, ih*scl/100);
        }

        hdflg = false;
    }

    public void	drawBG(Canvas g) {
        // 5x5 tiles of 125 cover a 625x625 area. drawBG800 uses 7 rows for 875 pixels of height.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) drawImageSame(g, imageSys[0], j*125, i*125, 0, 0, 125, 125);
        }
    }

    public void	drawBG800(Canvas g) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 5; j++) drawImageSame(g, imageSys[0], j*125, i*125, 0, 0, 125, 125);
        }
    }

    public void	drawreadframe(Canvas g) {
        drawBG(g);

        if ((step[0] == 0)&&(step[1] != 4)) {
            drawImage(g, imageSys[1], 70, 95, 50, 0, 93, 15);
        } else {
            if (step[1] == 1 || step[1] == 40 || step[1] == 41 ) {
                drawImage(g, imageSys[1], 67, 94, 44, 16, 106, 16);
            } else {
                drawImage(g, imageSys[1], 67, 94, 44, 32, 106, 16);
            }
        }
    }

    public void	drawreadlineSame(Canvas g, int max, int no, int cnt) {
        // fno cycles 0,1,2 every 4 counts, picking one of three 11-pixel frame rows of the bar.
        int wid = 0, fno = cnt/4%3;
        int n;

        if (no != 0) {
            // Equals no unless no*max overflows.
            n = no * max / max;
            // fixed point: 25755255 = 393 * 65535
            wid = 25755255 / max * n / 65535;
        } else {
            n = -1;
        }

        drawImageSame(g, imageSys[1], 27, 756, 0, 96, 426, 23);
        // A full bar is drawn at its fixed width, so rounding in wid never leaves it short.
        // Dividing by max before multiplying keeps the product inside int. With max 100 and n 50,
        // the width is 196, half of 393.
        if (n >= max) {
            drawImageSame(g, imageSys[1], 43, 762, 16, 119+fno*11, 393, 11);
        } else {
            drawImageSame(g, imageSys[1], 43, 762, 16, 119+fno*11, wid, 11);
        }
    }

    public void	drawreadline(Canvas g, int max, int no) {
        int wid = 0;
        int n;

        if (no != 0) {
            n = no * max / max;
            // fixed point: 12189510 = 186 * 65535
            wid = 12189510 / max * n / 65535;
        } else {
            n = -1;
        }

        drawImage(g, imageSys[1], 23, 120, 0, 48, 194, 12);
        // With max 100 and n 50, wid is 121895*50/65535 = 93, half of 186. The full width is drawn
        // only when n equals max exactly.
        if (n == max) {
            drawImage(g, imageSys[1], 28, 123, 4, 61, 186, 5);
        } else {
            drawImage(g, imageSys[1], 28, 123, 4, 61, wid, 5);
        }
    }

    // key -------------------------------------------------
    public int		key, keyold, keyonce, keycode;
    public boolean	soundChangeFlg;
    public boolean	reumeflag;
    public int		nowSound, nextSound;
    public boolean	seStopFlg;

    public void	keyinit() {
        key = 0;
        keyold = 0;
        keyonce = 0;
        mainview.keyTouch = 0;
    }

    public void	keysub() {
        key = keycode;
        // Bits set in the current frame but not the previous one, so a held key counts as pressed
        // only once.
        keyonce = (key ^ keyold) & key;
        keyold = key;
    }

    public void	playbgm(int no) {
        playBGM(no, 0);
    }

    public void	playse(int no) {
        if (soundFlg != 0) {
            playSE(no);
        }
    }

    public void	playse2(int no) {
        if (soundFlg != 0) {
            playSE2(no);
        }
    }

    public void	stopbgm() {
        stopBGM();
    }

    public void	stopse() {
        stopSE();
    }

    public void	stopse2() {
        stopSE2();
    }

    // controlSound -----------------------------------------
    public void controlSound() {
        // Runs only while a change is pending, nextSound is not 0xff, and no resume is in
        // progress.
        if (soundChangeFlg && nextSound != 0xff && reumeflag == false) {
            // These sounds are loaded and played through the SE channel, not as BGM.
            if (nextSound == 40 || nextSound == 41 || nextSound == 42 || nextSound == 47 ||
                    nextSound == 46 || nextSound == 22 || nextSound == 48 || nextSound ==45 || nextSound == 43 || nextSound == 44) {
                stopSE(); loadBGM(nowSound, nextSound); playSE(nextSound);
            } else if(kakuJitan!=0 && (kakuJitan==0 || nextSound == 37)){
                if (((m_nowAnimeSet != 2) && (m_nowAnimeSet != 3)) || n_horyuu == 0) {
                    stopSE(); stopBGM(); seStopFlg = false;
                }
                stopSE();
                if (seStopFlg == false) { playBGM(nextSound); } else { playSE(nextSound); }
            } else {
                // This early return leaves soundChangeFlg set and nowSound unchanged, so the
                // request is retried on every call while seStopFlg holds.
                if (kakuJitan != 0 && (seStopFlg == true) && (nextSound == 2 || nextSound == 1)) {
                    return;
                }
                stopBGM();
                if (nextSound == 37) stopSE();
                loadBGM(nowSound, nextSound);
                playBGM(nextSound);
                if (kakuJitan != 0 && (nextSound == 2 || nextSound == 1)) {
                    seStopFlg = true;
                }
            }

            nowSound = nextSound;
            soundChangeFlg = false;
        }

        // The resume runs after any pending change, and only once per flag.
        if (reumeflag == true) { independent.restartSound(); reumeflag = false; }
    }
    // ------------------------------------------------------

    public int		lot_SorW;
    public int		lot_round;
    public int		lot_reach;
    public int		lot_line;

    public boolean	lot_tokkaku;

    public boolean	n_cpflug;


    public int		n_renzokukakuhen;
    public int		n_kakuhen;
    public int		n_atari;
    public int		n_purernekaku;

    public int		kakuJitan;

    public int		n_shoottama;

    public int		n_detama;
    public byte		n_horyuu;
    public byte		n_surhoryuu;

    public byte		gameover;
    public long		gameovertime;

    public boolean	hosyouFlg;

    public boolean	hdflg;

    public int[][]	atariinfo;
    public int		n_kaiten;
    public int		rounddetama;
    public int		n_motitama;

    public byte		graph[];

    public byte		renchan[];
    public int		graphRenzokukakuhen;

    public int		n_jikan;

    public int		m_animeEndCount;
    public int[][]	iuv;
    public int[]	stopPict;

    public void	datagrafStart() {
        int g_kaiten;

        g_kaiten = n_kaiten;
        rounddetama = n_motitama;

        // Shifts the 12-entry win history down one place. The newest win is always at index 0, and
        // entry 11 is dropped.
        for (int i = 11 ; i > 0 ; i--){
            atariinfo[i][0] = atariinfo[i-1][0];
            atariinfo[i][2] = atariinfo[i-1][2];
            atariinfo[i][1] = atariinfo[i-1][1];
            atariinfo[i][3] = atariinfo[i-1][3];
        }
        atariinfo[0][0] = atariPict;
        atariinfo[0][2] = n_kaiten;
        atariinfo[0][1] = 0;
        atariinfo[0][3] = 0;

        if (graphRenzokukakuhen == 0) {
            // Keeps 10 graph and renchan entries, newest at index 0.
            for (int i = 8; i >= 0 ; i--){
                graph[i+1] = graph[i];
                renchan[i+1] = renchan[i];
            }

            // The spin count is capped at 800, so the bar height is 1 to 9. For example, 350 spins
            // gives 4.
            if (g_kaiten > 800) g_kaiten = 800;
            graph[0] = (byte)((g_kaiten/100)+1);

            graphRenFlashFlg = true;
        }

        // Adding 16 marks an entry that is a continuation of a chain, keeping the height in the
        // low bits.
        if (graphRenzokukakuhen == 1) graph[0] += 16;

        n_atari++;
        // Display counters stop at 999.
        if (n_atari > 999) { n_atari = 999; }

        if (atariPict % 2 == 0) {
            n_kakuhen++;
            if (n_kakuhen > 999) n_kakuhen = 999;
        }

        // Records the spin count at the first hit of a chain.
        if (n_renzokukakuhen == 0) { n_FirstAtari = n_kaiten; }
        n_renzokukakuhen++;

        if (!lot_tokkaku) {
            n_purernekaku++;
        }
        lot_round = 0;
        if (atariPict % 2 == 0) {
            // Only for an even atariPict: lot_round is 1 at 5 wins, 2 at 10, and 3 at 15, 20, 25
            // and so on. The reach check below then replaces it with 4, or with 5 on any multiple
            // of 5.
            if (n_purernekaku == 5) {

                lot_round = 1;

            }
            if (n_purernekaku == 10) {
                lot_round = 2;

            }
            if ((n_purernekaku >= 15) && ((n_purernekaku % 5) == 0)) {

                lot_round = 3;

            }
            if (lot_reach == 5 || (gameMode == 3 && (lot_reach == 3 || lot_reach == 7))) {
                lot_round = 4;
                if ((n_purernekaku >= 5) && ((n_purernekaku % 5) == 0)) {

                    lot_round = 5;

                }
            }
        }

        graphRenzokukakuhen++;
        renchan[0] = (byte)graphRenzokukakuhen;

        // Keeps the longest chain. On a tie, it keeps the smaller first-hit spin count.
        if(n_trenzokukakuhen < n_renzokukakuhen) { n_trenzokukakuhen = n_renzokukakuhen; n_tFirstAtari = n_FirstAtari; }
        if(n_trenzokukakuhen == n_renzokukakuhen && n_tFirstAtari > n_FirstAtari) n_tFirstAtari = n_FirstAtari;
    }

    public void	datagrafEnd() {
        int	dedama_bak = n_motitama-rounddetama;
        // The guaranteed payout is drawn from 1680 to 1729.
        int	cut_dedama = (Math.abs(random.nextInt())%50)+1680;
        int	cut_shoottama;

        n_kaiten = 0;
        n_jikan = 0;

        roundNo = 0;
        if (hosyouFlg && m_nowAnimeSet != 21) {
            // When the round paid less than the guarantee, the round's payout is swapped for the
            // guaranteed amount in both counters.
            if (cut_dedama < dedama_bak) {
                atariinfo[0][3] = dedama_bak;
            } else {
                n_motitama -= dedama_bak;
                n_detama -= dedama_bak;

                atariinfo[0][3] = cut_dedama;

                n_motitama += cut_dedama;
                n_detama += cut_dedama;
            }
            // Example: a payout of 1700 gives 1700/173 = 9, so 144 extra shot balls.
            cut_shoottama = (atariinfo[0][3]/173)*16;

            n_shoottama += cut_shoottama;

            // Both hold counters are refilled to their cap of 4.
            n_horyuu = 4;				// チャッカー保留
            n_surhoryuu = 4;

            gameover = 0;
            hosyouFlg = false;
        } else {
            atariinfo[0][3] = dedama_bak;
        }
    }

    public void	drawDecorateBoard(Canvas g, int x1, int y1, int x2, int y2, int col1, int col2, int col3) {
        setColor(g, col1);
        drawRect(g, x1, y1, x2, y2);
        setColor(g, 0xf4f4f4);
        // x2 and y2 act as width and height: each inner frame moves in one pixel and loses two.
        drawRect(g, x1+1, y1+1, x2-2, y2-2);
        setColor(g, col2);
        drawRect(g, x1+2, y1+2, x2-4, y2-4);
        setColor(g, col3);
        fillRect(g, x1+3, y1+3, x2-5, y2-5);
    }

    public void	drawString2Same(Canvas g, int f, String s, int x, int y, int anc, int size) {
        paint.setTextSize((float)size);
        // anc 1 centres the text on x; anc 2 right-aligns it and shifts it further left by sox.
        if (anc == 1) {
            x = x - ((int)paint.measureText(s) >> 1);
        } else if(anc == 2){
            x -= (int)paint.measureText(s);
            x -= sox;
        }
        drawStringSame(g, s, x, y);
        // paint is shared, so the size goes back to 12 for later text.
        paint.setTextSize(12.0F);
    }

    public void	drawString2Same(Canvas g, int f, String s, int x, int y, int anc, int col, int colb, int size) {
        setColor(g, col);
        drawString2Same(g, f, s, x, y, anc, size);
    }

    public void	drawValueSame(Canvas g, int f, int no, int x, int y, int anc, int col, int colb, int size) {
        drawString2Same(g, f, String.valueOf(no), x, y, anc, col, colb, size);
    }

    public void	drawDecorateBoardSame(Canvas g, int x1, int y1, int x2, int y2, int col1, int col2, int col3) {
        setColor(g, col1);
        drawRectSame(g, x1, y1, x2, y2);
        setColor(g, 0xf4f4f4);
        drawRectSame(g, x1+1, y1+1, x2-2, y2-2);
        setColor(g, col2);
        drawRectSame(g, x1+2, y1+2, x2-4, y2-4);
        setColor(g, col3);
        fillRectSame(g, x1+3, y1+3, x2-5, y2-5);
    }

    public byte			cur_ball;
    public short[]		ball_x;
    public short[]		ball_y;
    public byte[]		ball_len;
    public byte[]		ball_idx;
    public int[]		ball_offset;
    public short[]		ball_count;
    public byte[]		ball_prio;
    public byte			ball_num;
    public byte[]		ball_buf;
    public int			ball_ruripinf;
    public int[]		ball_turipflg;

    public final byte [][] ball_patern;

    /**
     * The buffer is a run of records. Each is a count byte followed by that many x,y byte pairs,
     * so a record spans count*2+1 bytes.
     */
    public void	loadBall(int resno) {
        int ofs, len, next;

        ball_buf = loadBynary(resno);

        next = ball_buf.length;

        len = 0;
        ofs = 0;
        do {
            len++;
            ofs += (ball_buf[ofs] * 2) + 1;
        } while (ofs < next);

        ball_num = (byte)len;

        ball_offset = new int[ball_num];
        ball_len = new byte[ball_num];

        ofs = 0;
        for (int i = 0; i < ball_num; ofs += (int)ball_len[i++] * 2 + 1) {
            ball_len[i] = ball_buf[ofs];
            // The offset points past the count byte, at the first x,y pair.
            ball_offset[i] = ofs + 1;
        }
    }

    public void	ballInit() {
        for (int i = 0; i < 30; i++) {
            ball_x[i] = 0;
            ball_y[i] = 0;
            // A count of -1 marks a free slot among the 30 balls.
            ball_count[i] = -1;
            ball_idx[i] = 0;
        }
    }

    public void shotBall(int power) {
        int ofs, ball_next_idx, ipp;
        int[] nkaku = new int[6];

        nkaku[0] = 5;
        nkaku[1] = 4;
        nkaku[2] = 3;
        nkaku[3] = 2;
        nkaku[4] = 1;

        if (n_motitama > 0) {
            boolean nyuusyou;
            nyuusyou = false;
            // Maps power 0 to 255 onto the pattern rows. For example, 16 rows and power 128 give
            // row 8, and power must stay below 256.
            ipp = (ball_patern.length * power) >> 8;
            // The ball enters with a chance of 1 in (row[4] + nkaku[n_rank]). nkaku[5] adds 0.
            if ((Math.abs(random.nextInt()) % (ball_patern[ipp][4] + nkaku[n_rank])) == 0) nyuusyou = true;
            if (nyuusyou == false) {
                ofs = ball_patern[ipp][0];
                ball_next_idx = ball_patern[ipp][1];
            } else {
                ofs = ball_patern[ipp][2];
                ball_next_idx = ball_patern[ipp][3];
            }
            // Picks a path index in [ofs, ball_next_idx). The end must exceed the start, or the
            // modulo divides by zero.
            ball_idx[cur_ball] = (byte)((Math.abs(random.nextInt()) % (ball_next_idx - ofs)) + ofs);
            ball_count[cur_ball] = 0;
            ball_prio[cur_ball] = 1;

            // The slot is reused, so objects that remember this slot as their last hitter must
            // forget it, or the new ball could not trigger them.
            yakuLastIdxReset(cur_ball);
            // The 30 slots form a ring, and the oldest ball is overwritten.
            if (++cur_ball >= 30) cur_ball = 0;

            n_shoottama++;
            n_motitama--;
            if (n_motitama <= 0) {
                gameover = 1;
                gameovertime = System.currentTimeMillis();
            }
        }
    }

    public void	moveBall() {
        int	ofs, len;
        int			no;

        for (int i = 0; i < 30; i++) {
            if (ball_count[i] >= 0 && ball_count[i] < ball_len[ball_idx[i]]) {
                ofs = ball_offset[ball_idx[i]] + (ball_count[i] << 1);
                // Path bytes are unsigned and doubled, so positions run from 0 to 510.
                ball_x[i] = (short)((ball_buf[ofs + 0] & 0xff) << 1);
                ball_y[i] = (short)((ball_buf[ofs + 1] & 0xff) << 1);
                ball_count[i]++;

                len = toplayerinf.length;
                for (int j = 0; j < len; j++) {
                    no = toplayerinf[j][0];
                    // The hit box is the object's rectangle widened by 3 pixels on each side.
                    if (ball_x[i] + 3 >= iuv[no][5] && ball_x[i] - 3 <= iuv[no][5] + iuv[no][3] && ball_y[i] + 3 >= iuv[no][6] && ball_y[i] - 3 <= iuv[no][6] + iuv[no][4]) {

                        if (toplayerinf[j][0] == 17 || toplayerinf[j][0] == 18 || toplayerinf[j][0] == 6 || toplayerinf[j][0] == 26) {
                            toplayerinf[j][4] = 1;
                        }
                        if (toplayerinf[j][0] == 22) {
                            toplayerinf[j][4] = 0;
                        }
                        // A negative priority leaves the ball's current priority unchanged.
                        if (toplayerinf[j][1] >= 0) ball_prio[i] = toplayerinf[j][1];
                        if (toplayerinf[j][2] != -1) inYakumono(i, j);
                    }
                }

                len = fuusya_num;
                for (int k = 0; k < len; k++) {
                    no = fuusyainfo[k][0];
                    if (ball_x[i] + 3 >= fuusyainfo[k][2] && ball_x[i] - 3 <= fuusyainfo[k][2] + iuv[no][3] && ball_y[i] + 3 >= fuusyainfo[k][3] && ball_y[i] - 3 <= fuusyainfo[k][3] + iuv[no][4]) {
                        fuusya_vel[k] = 90;
                        // The wheel spins toward the side of its centre that the ball touched.
                        if (ball_x[i] < fuusyainfo[k][2]+(iuv[no][3]>>1)) fuusya_muki[k] = -1; else fuusya_muki[k] = 1;
                    }
                }
            } else {
                // A finished path frees the slot.
                ball_count[i] = -1;
            }
        }
    }

    public void	inYakumono(int tamaidx, int objidx) {
        // Slot 5 holds the last ball to hit this object, so a ball staying inside the box over
        // several frames triggers it only once. 0xff means none.
        if (toplayerinf[objidx][5] != (byte)tamaidx) {
            toplayerinf[objidx][5] = (byte)tamaidx;
            if (toplayerinf[objidx][2] == 0x0002) {	// 役物 - 払い出し
                n_motitama += toplayerinf[objidx][3];
                n_detama += toplayerinf[objidx][3];
                gameover = 0;
                goChacker();
            } else if (toplayerinf[objidx][2] == 0x0000 || toplayerinf[objidx][2] == 0x0001) {	// 保留アップ
                goSurChacker();
            } else if (toplayerinf[objidx][2] == 0x0003) {								// ＣＰ専用
                if (n_cpflug) {
                    ball_count[tamaidx] = -1;
                    if (ball_x[tamaidx] < 118) {
                        ball_turipflg[ball_ruripinf] = 1;
                    } else if (ball_x[tamaidx] < 112) {
                        ball_turipflg[ball_ruripinf] = 2;
                    } else if (ball_x[tamaidx] > 122) {
                        ball_turipflg[ball_ruripinf] = 4;
                    } else if (ball_x[tamaidx] > 124) {
                        ball_turipflg[ball_ruripinf] = 5;
                    }
                    // Cycles through three result slots.
                    ball_ruripinf = (ball_ruripinf + 1) % 3;
                }
            }
        }
    }

    public void	yakuLastIdxReset(int tamaidx) {
        int len;

        len = toplayerinf.length;
        for (int i = 0; i < len; i++) {
            if (toplayerinf[i][5] == (byte)tamaidx) toplayerinf[i][5] = (byte)0xff;
        }
    }

    public void goChacker(){
        // Holds are capped at 4.
        if(n_horyuu < 4){
            n_horyuu++;
        }
    }

    public void goSurChacker(){
        if(n_surhoryuu < 4){
            n_surhoryuu++;
        }
    }

    public byte[]			step;

    public Random			random;
    public byte[][]			toplayerinf;

    public short[][]		fuusyainfo;
    public byte				fuusya_num;

    public int				m_nowAnimeSet;

    public Bitmap[]				images;

    public byte				soundFlg;


    public Bitmap[]			imageSys;

    public byte[] fuusya_vel;
    public byte[] fuusya_muki;

    public int		n_FirstAtari;
    public int		n_trenzokukakuhen;
    public int		n_tFirstAtari;
    public int		n_rank;

    public MainView mainview;
    public Independent independent;
}
