/*
 * Parses a packed big-endian byte stream into animation tables (per-animation frames, animation
 * sets, set end values, follow-on entries and sound entries), then updates and draws up to 16
 * animation slots over a horizontally scrolling background each frame. Each load method reads from
 * the given offset and returns the offset just past what it consumed, so callers chain them in
 * stream order. loadAnimeDataAnimeSet must run before initAnime, because it sets
 * ANIMESET_ANIME_MAX_NUM, which sizes the per-slot state arrays. animeAll advances the state and
 * drawAnimeAll renders it; both branch on m_nowAnimeSet and m_animeEndCount and share the fields
 * of comVar.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode1
{
    // ============================================
    // （１）ＡＮＩＭＥの読み込み
    // 概要：animeの読み込み。
    // 引数：byte read[]	ＲＯＭデータ
    // 引数：int idx		読み込み位置
    // 返値：int idx		終了時の読み込み位置
    // ============================================
    public int loadAnimeDataAnime(byte[] read, int idx)
    {
        //（Ａ）ＡＮＩＭＥの数
        int anime_num = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
        // The first two bytes are an unsigned big-endian count, so bytes 0x00 0x03 give three
        // animations.
        ANIME = new int[anime_num][][];
        idx += 2;
        // All frame counts are stored as one block ahead of all frame data, so the stream must
        // follow this two-pass layout.
        int[] aniime = new int[anime_num];
        //（Ｃ）ループ回数読み込み
        for (int i = 0; i<ANIME.length; i++)
        {
            aniime[i] = (read[idx]&0xff);
            aniime[i] = aniime[i]<<8 | (read[idx+1]&0xff);
            idx += 2;
        }

        for (int i = 0; i<ANIME.length; i++)
        {
            // Each frame is five 16-bit values, which is 10 bytes per frame.
            ANIME[i] = new int[aniime[i]][5];
            // The (short) cast sign-extends each value, so 0xFFFF is stored as -1 and anything
            // above 32767 turns negative; the counts above stay unsigned.
            for (int aime = 0; aime<ANIME[i].length; aime++)
                for (int j = 0; j<5; j++, idx+=2)
                    ANIME[i][aime][j] = (short)((read[idx]&0xff)<<8	| (read[idx+1]&0xff));
        }
        // For example, two animations with 3 and 1 frames consume 2 + 2*2 + 10*4 = 46 bytes.
        return idx;
    }

    // ============================================
    // （２）ＡＮＩＭＥＳＥＴ－Ａの読み込み
    //複数アニメをあわせたアニメセット
    // ============================================
    public int loadAnimeDataAnimeSet(byte[] read, int idx)
    {
        //アニメセットの数
        int animeSetNum	 = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
        idx += 2;
        // Keeps the set count for later use, since the local count goes out of scope.
        m_animeSetNum = animeSetNum;
        ANIMESET = new int[animeSetNum][][][];

        //１アニメセット内のアニメの個数
        int[] animesetNum = new int[animeSetNum];
        // Reset before scanning, so the maximum reflects only this stream; initAnime sizes every
        // per-slot array from it.
        ANIMESET_ANIME_MAX_NUM = 0;
        for (int i = 0; i<animeSetNum; i++)
        {
            // Each per-set anime count is a single unsigned byte (0..255), unlike the 16-bit
            // counts elsewhere.
            animesetNum[i] = (read[idx]&0xff);
            if (ANIMESET_ANIME_MAX_NUM<animesetNum[i])
                ANIMESET_ANIME_MAX_NUM = animesetNum[i];
            idx++;
        }

        //アニメセット（ｉ）内のアニメ（ｊ）の件数（常に１）
        int[][] jjKaiNum = new int[animeSetNum][0];
        // Every (set, anime) pair gets exactly one entry, so the table keeps a fixed shape even
        // though its depth never varies.
        for (int i = 0; i<animeSetNum; i++)
        {
            jjKaiNum[i] = new int[animesetNum[i]];
            for (int j = 0; j<animesetNum[i]; j++)
                jjKaiNum[i][j] = 1;
        }

        //アニメセット読み込み
        for (int i = 0; i<animeSetNum; i++)
        {
            ANIMESET[i] = new int[animesetNum[i]][][];
            for (int j = 0; j<animesetNum[i]; j++)
            {
                // Each entry has two ints, but only index 0 is filled from the stream; index 1
                // stays 0.
                ANIMESET[i][j] = new int[jjKaiNum[i][j]][2];
                for (int jj = 0; jj<jjKaiNum[i][j]; jj++)
                {
                    ANIMESET[i][j][jj][0] = (read[idx]&0xff);
                    ANIMESET[i][j][jj][0] = ANIMESET[i][j][jj][0]<<8	| (read[idx+1]&0xff);
                    idx+=2;
                }
            }
        }
        // For example, two sets holding 2 and 1 animes consume 2 + 2 + 3*2 = 10 bytes.
        return idx;
    }

    // ============================================
    // （３）ＡＮＩＭＥＳＥＴＥＮＤの読み込み
    //アニメセットが終わったときに、どのアニメセットに移るか
    // ============================================
    public int loadAnimeDataAnimeSetEnd(byte[] read, int idx)
    {
        int animeNum1 = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
        idx += 2;
        // The length comes from this section's own 16-bit header, not from m_animeSetNum, so each
        // section carries its own count.
        ANIMESET_END = new int[animeNum1];
        for (int i = 0; i<animeNum1; i++)
        {
            ANIMESET_END[i] = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
            idx += 2;
        }
        // Consumes 2 + 2n bytes, one unsigned 16-bit value per set.
        return idx;
    }

    // ============================================
    // （４）ＡＮＩＭＥＳＥＴＮＥＸＴの読み込み
    //アニメセット終了後の移行先
    // ============================================
    public int loadAnimeDataAnimeSetNext(byte[] read, int idx)
    {
        //アニメセットの数
        int animeSetNum	 = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
        idx += 2;
        ANIMESET_NEXT = new int[animeSetNum][][];

        // Per-set entry counts are single bytes, read as one block before any entry data.
        int[] animesetNum = new int[animeSetNum];
        for (int i = 0; i<animeSetNum; i++)
        {
            animesetNum[i] = (read[idx]&0xff);
            idx++;
        }

        for (int i = 0; i<animeSetNum; i++)
        {
            //ｉのアニメセットがおわったときに、種類ｊｊにうつる
            if (animesetNum[i] == 0)
            {
                // A set with no entries consumes no bytes and gets a one-element placeholder
                // holding 65535, the value this class's update and draw code treats as empty.
                ANIMESET_NEXT[i] = new int[1][1];
                ANIMESET_NEXT[i][0][0] = 65535;
            }
            else
            {
                ANIMESET_NEXT[i] = new int[animesetNum[i]][2];
                for (int j = 0; j<animesetNum[i]; j++)
                {
                    // Each entry is 3 bytes, and stream order differs from array order: the first
                    // byte goes to [1] and the following 16-bit value to [0]. For example, bytes
                    // 02 00 05 give {5, 2}.
                    ANIMESET_NEXT[i][j][1] = (read[idx]&0xff);
                    idx++;
                    ANIMESET_NEXT[i][j][0] = (read[idx]&0xff);
                    ANIMESET_NEXT[i][j][0] = ANIMESET_NEXT[i][j][0]<<8 | (read[idx+1]&0xff);
                    idx += 2;
                }
            }
        }
        return idx;
    }

    // ============================================
    // （５）ＡＮＩＭＥＳＥＴＳＯＵＮＤの読み込み
    //サウンドＮｏ
    // ============================================
    public int loadAnimeDataAnimeSetSound(byte[] read, int idx)
    {
        int animeSetNum	 = (read[idx]&0xff)<<8 | (read[idx+1]&0xff);
        idx += 2;
        ANIMESET_SOUND = new int[animeSetNum][][];

        int[] animesetNum = new int[animeSetNum];
        for (int i = 0; i<animeSetNum; i++)
        {
            animesetNum[i] = (read[idx]&0xff);
            idx++;
        }

        for (int i = 0; i<animeSetNum; i++)
        {
            //アニメセット効果音が所属しない時
            if (animesetNum[i] == 0)
            {
                // With no entries, 255 is stored as a one-element marker and no bytes are
                // consumed.
                ANIMESET_SOUND[i] = new int[1][1];
                ANIMESET_SOUND[i][0][0] = 255;
            }
            //アニメセット効果音が所属するとき
            else
            {
                ANIMESET_SOUND[i] = new int[animesetNum[i]][3];
                for (int j = 0; j<animesetNum[i]; j++)
                {
                    // Each entry is 4 bytes: a 16-bit value into [1], then one byte into [0] and
                    // one into [2]. For example, bytes 00 0A 03 01 give {3, 10, 1}.
                    ANIMESET_SOUND[i][j][1] = (read[idx]&0xff);
                    ANIMESET_SOUND[i][j][1] = ANIMESET_SOUND[i][j][1]<<8 | (read[idx+1]&0xff);
                    idx+=2;
                    ANIMESET_SOUND[i][j][0] = (read[idx]&0xff);
                    idx++;
                    ANIMESET_SOUND[i][j][2] = (read[idx]&0xff);
                    idx++;
                }
            }
        }
        return idx;
    }

    public void animeAll()
    {
        // Exceptions from scrolling or controlAnime are swallowed here, so the slot updates below
        // still run that frame.
        try {
            //背景のスクロール処理
            if ((m_nowAnimeSet>=0&&m_nowAnimeSet<=23) || m_nowAnimeSet==26)
            {
                // With bg_spfHalf set, the background moves only on even m_animeEndCount values,
                // which is half speed; otherwise it moves on every call.
                if (m_animeEndCount%2 == 0 && comVar.bg_spfHalf)	{
                    comVar.bg_x -= comVar.bg_spd;
                    // Once bg_x is negative, the 140-pixel window runs off the image start, and
                    // bg_x2 grows by the same step to track the wrapped width.
                    if (comVar.bg_x<0) comVar.bg_x2+=comVar.bg_spd;
                }
                if (!comVar.bg_spfHalf)	{
                    comVar.bg_x -= comVar.bg_spd;
                    if (comVar.bg_x<0) comVar.bg_x2+=comVar.bg_spd;
                }
                // At -140 the window has fully wrapped, so it restarts at the image's last 140
                // columns. For example, bg_w 300 gives bg_x 160 and bg_x2 0.
                if (comVar.bg_x<-140) {	comVar.bg_x = comVar.bg_w-140; comVar.bg_x2 = 0; }

                // In set 23, bg_y jumps to 30 at count 53. It then rises by one whenever
                // (count-60) is a multiple of 3, so at counts 54, 57, 60 and so on, stopping at
                // 55. The drawn strip height 84-bg_y therefore shrinks from 54 to 29.
                if ((m_nowAnimeSet == 23)&&(m_animeEndCount>=(53)) ) {
                    if (m_animeEndCount == 53) { comVar.bg_y = 30; }
                    if ( (comVar.bg_y <= 84-30) && ((((m_animeEndCount-60))%3) == 0) ) { comVar.bg_y++; }
                }
            }

            //アニメセット
            controlAnime();
        }
        catch (Exception e){
        }


        // 65535 in m_nowAnimeSet or in a slot status means inactive. Each slot's doAnime is
        // wrapped separately, so one failing slot does not stop the others.
        if (m_nowAnimeSet != 65535) {
            //アニメ変化
            for (int i = 0; i<16; i++)
            {
                if (m_animeStatus[i] == 65535) continue;
                try	{	doAnime(i);	}
                catch (Exception e)	{	}
            }
        }
    }

    public void drawAnimeAll(Canvas g)
    {
        //背景物
        if ((m_nowAnimeSet>=0&&m_nowAnimeSet<=23)
                || (m_nowAnimeSet>=19&&m_nowAnimeSet<=21)
                || m_nowAnimeSet==26
                )	{
            // The background is drawn in a 140-pixel-wide area at screen (50, 84+bg_y) with height
            // 84-bg_y. A non-negative bg_x needs only one slice. Frame image 107 is drawn over it
            // once bg_y reaches 30.
            if (comVar.bg_x>=0)
                drawImage(g, images[comVar.bg_imgID], 50, 84+comVar.bg_y, comVar.bg_x, 0, 140, 84-comVar.bg_y);
            if (comVar.bg_x<0) {
                // When wrapped, two slices are needed: the image start goes right of bg_x2, and
                // the image's last bg_x2 columns fill the left. For example, bg_x2 40 puts columns
                // bg_w-40..bg_w at x 50..90 and columns 0..100 at x 90..190.
                drawImage(g, images[comVar.bg_imgID], 50+comVar.bg_x2, 84+comVar.bg_y, 0, 0, 140-comVar.bg_x2, 84-comVar.bg_y);
                drawImage(g, images[comVar.bg_imgID], 50, 84+comVar.bg_y, comVar.bg_w-comVar.bg_x2, 0, comVar.bg_x2,  84-comVar.bg_y);
            }
            //フレーム
            if (comVar.bg_y>=30) {	drawImage(g, images[107], 50, 84, 0, 55-comVar.bg_y, 140, comVar.bg_y);}
        }

        //背景領域を白で塗る
        if ((m_nowAnimeSet == 21)&&(comVar.kakuJitan == 1)&&(m_animeEndCount>10)&&(m_animeEndCount<40))
        {
            // In set 21 with kakuJitan 1, counts 11 through 39 blank the whole 140x84 area white
            // before any slot is drawn.
            setColor(g,0x00ffffff);
            fillRect(g, 50,84,140,84);
        }


        //アニメ描画
        if (m_nowAnimeSet != 65535) {
            // Slots are drawn in index order, so later slots paint over earlier ones; the checks
            // for slots 7, 3 and 6 depend on this ordering.
            for (int i = 0; i<16; i++)
            {
                if (i == 7)
                {
                    // In set 23 from count 54, the background is redrawn before slot 7 with the
                    // blend pair ratio/ratio2, so slots 7 to 15 appear over the blended copy.
                    if ((m_nowAnimeSet == 23)&&(m_animeEndCount>=(54))) {
                        //背景を比率合成で描き直す
                        if (((m_animeEndCount)%3) == 0){ ratio += 31;	ratio2 -= 31; }
                        // Every third count moves ratio up by 31 and ratio2 down by 31, clamped to
                        // 255 and 0. Starting from 0, ratio reaches 279 after nine steps and is
                        // held at 255. Neither value is reset in this method.
                        if (ratio>=255) ratio = 255; if (ratio2<=0)ratio2 = 0;
                        if (comVar.bg_x>=0)
                            drawRopImage(g, images[comVar.bg_imgID], 50, 84+comVar.bg_y, comVar.bg_x, 0, 140, 84-comVar.bg_y,  ratio, ratio2);
                        if (comVar.bg_x<0) {
                            drawRopImage(g, images[comVar.bg_imgID], 50+comVar.bg_x2, 84+comVar.bg_y, 0, 0, 140-comVar.bg_x2, 84-comVar.bg_y, ratio, ratio2);
                            drawRopImage(g, images[comVar.bg_imgID], 50, 84+comVar.bg_y, comVar.bg_w-comVar.bg_x2, 0, comVar.bg_x2,  84-comVar.bg_y,  ratio, ratio2);
                        }
                        //フレーム
                        if (comVar.bg_y>=30) {	drawRopImage(g, images[107], 50, 84, 0, 55-comVar.bg_y, 140, comVar.bg_y, ratio, ratio2); }
                    }
                }


                if (m_animeStatus[i] != 65535) {
                    try	{
                        //アニメ３のステータス59・66の序盤はアニメ６の後に描く
                        if (i != 3 || ((m_animeStatus[3] != 59 || m_animeMotion[3] > 8) && (m_animeStatus[3] != 66 || m_animeMotion[3] > 7)))
                            drawAnime(i, g);
                    }
                    catch (Exception e)	{ }
                }

                //アニメ６の後にリール図柄の枠を描く
                if ((i == 6)&&(
                        (m_nowAnimeSet == 26)
                                ||(m_nowAnimeSet>=0&&m_nowAnimeSet<=23)
                                ||(m_nowAnimeSet>=19&&m_nowAnimeSet<=21)
                ))
                {
                    // Sets 0, 1 and 22 draw no reel frames and zero hart_ox; the others shift the
                    // heart object right by 24.
                    if (m_nowAnimeSet != 0 && m_nowAnimeSet != 1 && m_nowAnimeSet != 22){
                        comVar.hart_ox = 24;
                        int hako_ox = 0, hako_oy = 0;	//枠
                        int aa9=0, objset_y=0;
                        // Iterates 3 reels by 4 rows. A symbol number is reelInfo[j][k][0] minus
                        // NUM_OBJ[j%2][0], and entries [1] and [2] give the screen position.
                        for (int j = 0; j<3; j++)
                        {
                            for (int k = 0; k<4; k++)
                            {
                                if (m_nowAnimeSet==18)
                                {
                                    objset_y = 0;
                                    hako_ox = hako_oy = 0;
                                    // For set 18, counts 30 to 47 give symbols that equal
                                    // atariPict an enlarged box (6 and 5 pixels larger). Its
                                    // source row cycles 13, 31, 49, 31, holding each for two
                                    // counts over an 8-count period.
                                    aa9 = (m_animeEndCount-30)%8;
                                    if ((m_animeEndCount>=30)&&(m_animeEndCount<48)&&(reelInfo[j][k][0]-NUM_OBJ[j%2][0] == comVar.atariPict ))
                                    {
                                        if ((aa9==0)||(aa9==1))														objset_y = 13;
                                        if ((aa9==2)||(aa9==3)||(aa9==6)||(aa9==7))									objset_y = 31;
                                        if ((aa9==4)||(aa9==5))														objset_y = 49;
                                        hako_ox = 6;
                                        hako_oy = 5;
                                    }
                                    else if ( ((m_animeEndCount>=0)&&(j==0)) || ((m_animeEndCount>=10)&&(j==1)) || ((m_animeEndCount>=20)&&(j==2)) )
                                    {
                                        if ((reelInfo[j][k][0]-NUM_OBJ[j%2][0] == comVar.atariPict )&&(m_animeEndCount<48))
                                        {
                                            objset_y = 13;
                                            hako_ox = 6;
                                            hako_oy = 5;
                                        }
                                    }
                                }

                                if (m_nowAnimeSet == 19)
                                {
                                    // In set 19, hartCnt is between 0 and 15 when drawn, so
                                    // hartCnt>>2 selects one of four 17-pixel-wide frames.
                                    aa9 = comVar.hartCnt>>2;
                                    drawImageScene(g, 82, reelInfo[j][k][1]+20, reelInfo[j][k][2]-6, aa9*17, 0, 17, 16, reelInfo[j][k][0]-NUM_OBJ[j%2][0], j, 1);
                                }

                                // The box is shifted left and up by half its enlargement so it
                                // stays centred. The source x is symbol*(14+hako_ox); for example,
                                // symbol 2 enlarged takes x 40, width 20, height 18.
                                drawImageScene(g, 6, reelInfo[j][k][1]+48-(hako_ox>>1), reelInfo[j][k][2]-(hako_oy>>1), (reelInfo[j][k][0]-NUM_OBJ[j%2][0])*(14+hako_ox), objset_y, 14+hako_ox, 13+hako_oy, reelInfo[j][k][0]-NUM_OBJ[j%2][0], j+1, 1);
                                //リールアニメ表示
                                if((comVar.reelAnim[2][3] != 0) && (((reelInfo[j][k][0]-NUM_OBJ[j%2][0] == comVar.atariPict) || ((comVar.atariPict == 9)&&(reelInfo[j][k][0]-NUM_OBJ[j%2][0] == 3)))&&(m_nowAnimeSet == 23) || (comVar.reelAnim[2][3] == 2)&&(j == 1) || (comVar.reelAnim[2][3] == 2)&&((m_nowAnimeSet == 19) || (m_nowAnimeSet == 21)) ))
                                {
                                    // Symbol 9 reuses the reel animation image of symbol 3. The
                                    // image index is the base from reelAnimPos plus the symbol,
                                    // and the source offset comes from its entries [1] and [2],
                                    // size 70x28.
                                    aa9 = reelInfo[j][k][0]-NUM_OBJ[j%2][0];
                                    if (aa9 == 9) { aa9 = 3; }
                                    drawImage(g, images[reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][0]+aa9], reelInfo[j][k][1], reelInfo[j][k][2], reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][1], reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][2], 70, 28, true);
                                }
                            }
                        }
                    } else {
                        comVar.hart_ox = 0;
                    }

                }

                // This is the deferred draw of slot 3 for the early motions of statuses 59 and 66
                // that were skipped above.
                if ((i == 6)&&(((m_animeStatus[3] == 59) && (m_animeMotion[3] <= 8)) ||((m_animeStatus[3] == 66) && (m_animeMotion[3] <= 7))))
                {	drawAnime(3, g);}

            }
        }
        // ＨＡＲＴ表示
        comVar.hartCnt++;

        // In sets 9 and 10 with lot_reach 4 or 5, an odd count gets an extra step, so the heart
        // cycle runs at double speed.
        if((m_nowAnimeSet>=9 && m_nowAnimeSet<=10) && ((comVar.lot_reach == 4) || (comVar.lot_reach == 5)) && (comVar.hartCnt%2 == 1)) {
            comVar.hartCnt++;
        }
        // Object 20's x steps through 140, 148, 156 and 148 (plus hart_ox) at counts 4, 8, 12 and
        // 16; 16 wraps to 0.
        if(comVar.hartCnt == 4) {
            OBJECT[20][1] = comVar.hart_ox+140;
        } else if((comVar.hartCnt == 8) || (comVar.hartCnt == 16)) {
            OBJECT[20][1] = comVar.hart_ox+148;
            if(comVar.hartCnt == 16) comVar.hartCnt = 0;
        } else if(comVar.hartCnt == 12) {
            OBJECT[20][1] = comVar.hart_ox+156;
        }
        // hartStopFlg pins the x at 140, ignoring both hart_ox and the cycle.
        if(comVar.hartStopFlg) OBJECT[20][1] = 140;

        // 指表示---------------------------------------------

        if ((m_nowAnimeSet == 9 && m_animeEndCount > 8) || m_nowAnimeSet == 10 || (m_nowAnimeSet == 26 && m_animeEndCount >= 82)) {

            if (m_pbutton == false) {
                // Each iuv row holds an image id in [0], source x, y, w and h in [1] to [4], and
                // screen x and y in [5] and [6]. Rows 165 and 166 are the released and pressed
                // states, and row 167 is the finger.
                drawImage(g, images[iuv[165][0]], iuv[165][5], iuv[165][6], iuv[165][1], iuv[165][2], iuv[165][3], iuv[165][4], checkHDFlg(iuv[165][0],1));
                if (fingerCnt != 3) {
                    drawImage(g, images[iuv[167][0]], iuv[167][5], iuv[167][6] + fingerCnt, iuv[167][1], iuv[167][2], iuv[167][3], iuv[167][4], checkHDFlg(iuv[167][0],1));
                }
                // fingerCnt cycles 0 to 3 but value 3 draws at offset 1, so the finger bobs by 0,
                // 1, 2, 1.
                if (fingerCnt == 3) {
                    drawImage(g, images[iuv[167][0]], iuv[167][5], iuv[167][6] + 1, iuv[167][1], iuv[167][2], iuv[167][3], iuv[167][4], checkHDFlg(iuv[167][0],1));
                }

                if (m_animeEndCount % 2 == 0) {
                    // The finger advances only on even counts, so each offset holds for two
                    // frames.
                    fingerCnt = (fingerCnt + 1) % 4;
                }
            }

            if (m_pbutton == true) {
                drawImage(g, images[iuv[166][0]], iuv[166][5], iuv[166][6], iuv[166][1], iuv[166][2], iuv[166][3], iuv[166][4], checkHDFlg(iuv[166][0],1));
                // While pressed, the finger stays fixed at offset 3 and fingerCnt does not
                // advance.
                drawImage(g, images[iuv[167][0]], iuv[167][5], iuv[167][6] + 3, iuv[167][1], iuv[167][2], iuv[167][3], iuv[167][4], checkHDFlg(iuv[167][0],1));
            }
            if ((m_pbutton == false)) {
                if (m_syokoku) {
                    // Counts only frames with the button released. At 15, m_byokoku 1 clears slots
                    // 8 to 11 and calls setAction 8 when lot_reach is 4 or 5, and setAction 1
                    // otherwise; values 2 and 3 clear slot 0. Clearing m_syokoku makes this run
                    // once, and m_ystaycnt is not reset here.
                    m_ystaycnt++;

                    if(m_ystaycnt == 15) {
                        if (m_byokoku == 1) {
                            //アニメ８～１１を消去
                            setAnime(8, 65535);
                            setAnime(9, 65535);
                            setAnime(10, 65535);
                            setAnime(11, 65535);
                            if (comVar.lot_reach == 4 || comVar.lot_reach == 5) {
                                setAction(8, 0);
                            } else {
                                setAction(1, 0);
                            }
                        }
                        if ((m_byokoku == 2) || (m_byokoku == 3)) {
                            setAnime(0, 65535);
                        }
                        m_syokoku = false;
                    }
                }
            }

        }
    }


    // ============================================
    // ＡＮＩＭＥ制御初期化
    // ============================================
    public void initAnime() {
        //ＡＮＩＭＥ状態配列
        m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
        // Every per-slot array is sized by ANIMESET_ANIME_MAX_NUM, so the animation-set data must
        // be loaded first. Calling this again discards all slot state.
        m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
        m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
        m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
        m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];

        // ANIME_MOV_MAX_NUM must be set before this call; at 0 the table is empty.
        m_animeMov = new int[ANIME_MOV_MAX_NUM][2];

        //ＢＡＫ用
        m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
        // These backups have the same slot count as m_animeMotion and m_animeCount.
        m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
    }



    /**
     * Per-slot status, indexed by slot; 65535 marks an idle slot that animeAll and drawAnimeAll
     * skip.
     */
    public int[] m_animeStatus;
    public int[] m_animeMotion;
    public int[] m_animeCount;
    public boolean[] m_animeFin;
    public boolean[] m_motionFin;
    public int[] m_animeRoopCount;
    public int[][] m_animeMov;

    //ＢＡＫ用
    public int[] m_animeMotionBak;
    public int[] m_animeCountBak;
    
    /**
     * Indexed by ids such as comVar.bg_imgID, 107 for the frame, and the ids held in iuv rows.
     */
    public Bitmap images[];	//イメージ
    
    public DojaMainMode comVar;//変数
    
    //ＤＡＴＡ保持
    public int[][][] ANIME;//アニメー
    /**
     * Indexed as [set][anime][entry][2], where only [0] is loaded, as an unsigned 16-bit value.
     */
    public int[][][][] ANIMESET;
    public int[] ANIMESET_END;
    /**
     * Indexed as [set][entry], where [0] is a 16-bit value and [1] a byte, or a single 65535 when
     * the set has no entries.
     */
    public int[][][] ANIMESET_NEXT;
    /**
     * Indexed as [set][entry], holding {byte, 16-bit value, byte}, or a single 255 when the set
     * has no entries.
     */
    public int[][][] ANIMESET_SOUND;
    /**
     * 65535 means no set is active, and both per-frame methods then skip all slots.
     */
    public int m_nowAnimeSet;//現在のアニメセットの種類番号
    public int ANIMESET_ANIME_MAX_NUM;//アニメセットに含まれるアニメの最大数
    public int ANIME_MOV_MAX_NUM;

    public int m_animeSetNum;

    /**
     * Serves as the frame clock for all count-based timing here: half-speed scroll, fades,
     * highlights and finger motion.
     */
    public int m_animeEndCount;

    /**
     * A blend pair that only moves toward 255 and 0 in drawAnimeAll and is never reset there.
     */
    public int ratio = 0;
    public int ratio2 = 0;

    /**
     * drawAnimeAll writes only OBJECT[20][1], the heart object's x position.
     */
    public int[][] OBJECT;

    /**
     * Indexed as [reel][row], holding {symbol code, screen x, screen y}.
     */
    public int[][][] reelInfo;
    public final int[][] NUM_OBJ;
    public final int[][][] reelAnimData;
    public final int[][] reelAnimPos;

    /**
     * Ranges 0 to 3 and maps to finger offsets 0, 1, 2, 1.
     */
    public int fingerCnt;
    public boolean m_pbutton;
    public boolean m_syokoku;
    /**
     * Chooses what the 15-frame timeout clears: 1 clears slots 8 to 11 and sets an action, and 2
     * or 3 clears slot 0.
     */
    public int m_byokoku;

	//ＩＮＤＥＸＡＲＲＡＹ描画
	public int[][] iuv;

	/**
	 * Not reset when m_syokoku is cleared, so it must be zeroed before m_syokoku is raised again
	 * or the timeout at 15 will not fire again.
	 */
	public int m_ystaycnt;		// 予告消去までのカウント

}
