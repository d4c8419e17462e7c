package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2 {

    public int[][][] ANIME;
    public int[][] OBJECT;
    public int[][][] OBJSET;
    public int[] n_eachReach;
    public Bitmap[] images;
    // アニメーションフラグ
    public boolean titleFlg;
    public boolean demoFlg;
    public DojaMainMode comVar;
    public int m_AnimeNextFlag;
    public int m_AnimeSetNextFlag;
    public int[] m_animeMotion;
    public int[] m_animeStatus;
    public int[][] m_animeMov;
    public int m_nowAnimeSet;
    public int m_animeEndCount;
    public int[][][] reelInfo;
    public final int[][] NUM_OBJ;
    public boolean sigusa_fin;

    // アニメーションフラグ変更メソッド 一つ目のフラグ
    public void changeAnimeFlag(int now) {
        // Starting at 0 means that every combination not listed leaves flag 0.
        m_AnimeNextFlag = 0;

        if ((now == 30) || (now == 31) || (now == 32)) {

            if (comVar.lot_line == 21) {
                m_AnimeNextFlag = 1;
                if (comVar.atariPict%2 != 0) {
                    m_AnimeNextFlag = 3;
                }
            }
            else if (comVar.lot_line == 22) {
                if (comVar.atariPict%2 != 0) {
                    m_AnimeNextFlag = 2;
                }
            }
            else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
                m_AnimeNextFlag = 1;
            }

        }

        if (now == 59 && comVar.lot_reach == 3) {
            m_AnimeNextFlag = 1;
        }

    }

    // アニメーションフラグ変更メソッド 2つ目のフラグ
    public void changeAsetFlag(int now) {
        // Starting at 0 means that any case that sets nothing leaves flag 0.
        m_AnimeSetNextFlag = 0;
        switch (now) {
            case 0: // 初期化
                setLampAnime(0);
                setAction(0,0);
                setAction(0,1);
                comVar.hartStopFlg = false;
                if (images[85] != null) {
                    clearimage(85);
                    // Each freed bitmap is followed by a collection before further images load.
                    System.gc();
                }
                if (images[108] != null) {
                    clearimage(108);
                    System.gc();
                }
                // titleFlg is true only after scene 9 was loaded in case 1, so the scene is
                // cleared once.
                if (titleFlg) {
                    clearImageScene(9);
                    titleFlg = false;
                }
                break;

            case 1:
                loadImageScene(9);
                sigusa_fin = true;
                titleFlg = true;
                break;

            case 2:
                setLampAnime(1);
                if (titleFlg) {
                    titleFlg = false;
                    clearImageScene(9);
                }
                // The last test is the opposite of the case 3 test for 2, so the two choices do
                // not overlap.
                if (comVar.lot_reach != 0 && comVar.lot_reach != 8
                        && (comVar.kakuJitan != 1 || !comVar.tokakuAnimeFlg)) {
                    m_AnimeSetNextFlag = 1;
                }
                break;

            case 3:
                if (comVar.lot_reach == 8) {
                    m_AnimeSetNextFlag = 1;
                }
                // This check comes last, so 2 wins over the reach flag 1.
                if (comVar.kakuJitan == 1 && comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }
                break;

            case 4:
                if (comVar.lot_reach >= 2 && comVar.lot_reach <= 7) {
                    m_AnimeSetNextFlag = 1;
                }
                if (comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }
                break;

            case 5: // 変動開始
                // Demo play never touches the counters.
                if(!demoFlg)n_eachReach[0]++;

                if (comVar.lot_atari) {
                    m_AnimeSetNextFlag = 1;
                    if (comVar.lot_saisido==4){
                        m_AnimeSetNextFlag = 2;
                        if(comVar.n_saisidoZurasi == 1){
                            m_AnimeSetNextFlag = 3;
                        }
                        // Leaving here stops saichuFlg from replacing flag 2 or 3 with 4.
                        break;
                    }
                    if (comVar.lot_saichuFlg == 1) {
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
                    // lot_reach must be at least 1 here, because reach value 1 lands on slot 0.
                    n_eachReach[comVar.lot_reach - 1]++;
                    if (comVar.lot_reach == 3 || comVar.lot_reach == 5 || comVar.lot_reach == 7) {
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
                }
                if (comVar.lot_reach == 6 ||
                    comVar.lot_reach == 7) {
                    setLampAnime(5);
                }
                break;

            case 10: // ランプ点灯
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
                //再死済判定演出設定
                if( comVar.lot_saisido == 1 ){
                    m_AnimeSetNextFlag = 1;
                }else if( comVar.lot_saisido == 2 ){
                    m_AnimeSetNextFlag = 2;
                }else if( comVar.lot_saisido == 3 ){
                    m_AnimeSetNextFlag = 3;
                }
                break;

            case 11:
                if (comVar.lot_reach == 6) {
                    if(comVar.lot_atari && comVar.lot_saichuFlg == 1){
                        images[31] = loadImage(31, null, 0);
                    }else {
                        images[30] = loadImage(30, null, 0);
                    }
                }
                //大当たり処理演出設定
                if(comVar.lot_atari){
                    // Later checks override earlier ones, giving priority 5 over 4 over 1.
                    m_AnimeSetNextFlag = 1;
                    if(comVar.lot_saichuFlg == 1){
                        m_AnimeSetNextFlag = 4;
                        if(comVar.lot_reach == 6){
                            m_AnimeSetNextFlag = 5;
                        }
                    }
                }
                break;

            case 15:
                setLampAnime(9);
                // Wraps from 9 back to 0, so atariPict stays within 0 to 9.
                if (comVar.atariPict == 9) {
                    comVar.atariPict = 0;
                } else {
                    comVar.atariPict++;
                }
                images[33]=loadImage(33, null, 0);
                break;

            case 16:
                setLampAnime(9);
                /* 以下、オマケライン制御 */
                if( comVar.stopPict[0]%2 == 0 && comVar.lot_line == 4 ){
                    comVar.lot_line = 3;
                }else{
                    comVar.lot_line = 4;
                }
                if(comVar.atariPict == 9){
                    if(comVar.lot_line == 3){
                        comVar.atariPict = 4;
                    }else{
                        comVar.atariPict = 2;
                    }
                }else{
                    if(comVar.lot_line == 3){
                        comVar.atariPict++;
                    }else{
                        comVar.atariPict--;
                    }
                }
                break;

            case 18: // 最終ランプ点灯
                setLampAnime(9);
                if(!demoFlg)n_eachReach[7]++;
                if(!demoFlg)comVar.n_premiumCnt++;
                if (comVar.lot_saichuFlg == 1) {
                    m_AnimeSetNextFlag = 4;
                }
                break;

            case 19: // 背景ロード
                setLampAnime(13);
                loadImageScene(8);
                break;

            case 20:

                setLampAnime(14);
                    setAction(1,1);
                    setAction(14,0);
                    setAction(0,2);
                if (comVar.lot_saichuFlg == 1) {
                    m_AnimeSetNextFlag = 4;
                }
                break;

            case 21:
                setLampAnime(15);
                if(comVar.kakuJitan==1){
                    loadImageScene(8);
                }
                setAction(0,0);
                setAction(0,1);
                if(!demoFlg)comVar.n_tokkakuCnt++;    //特確カウント
                break;



            case 22:
                images[85]=loadImage(85,null,0);
                // Slot 108 holds image 85 redrawn with palette 10, and case 0 frees it together
                // with slot 85.
                images[108]=loadImage(85,paletteData[10],0);
                break;

            case 23: // 図柄ロード（一部）
                comVar.seStopFlg = false;
                setLampAnime(10);
                setAction(3,0);
                setAction(3,1);
                setAction(4,2);
                if(comVar.lot_saichuFlg  == 1){
                    clearimage(33);
                    System.gc();
                }

                if(!demoFlg) {
                    loadImageScene(1);
                    // The palette index follows kakuJitan, offset by 6.
                    images[17] = loadImage(17,paletteData[comVar.kakuJitan+6],0);
                    if ((comVar.atariPict)%2 == 0 ){
                        images[72] = loadImage(72, null, 0);
                    }
                    if ((comVar.atariPict)%2 != 0 ){
                    }
                }
                if( comVar.atariPict == 9 ){
                    OBJECT[229][1] = 66;
                    OBJECT[229][2] = 0;
                }
                else{
                    // Each figure cell is 22 wide and six fit per row, so x wraps at 132 and
                    // pictures 6 to 8 drop to the row at y 38. For example, atariPict 7 gives 154
                    // % 132 = 22, y 38, and atariPict 9 is set to x 66, y 0 above.
                    OBJECT[229][1] = comVar.atariPict * 22 % 132;
                    if( comVar.atariPict >= 6 ){
                        OBJECT[229][2] = 38;
                    }else{
                        OBJECT[229][2] = 0;
                    }
                }

                if(!demoFlg)datagrafStart();
                break;

            case 24:

                clearimageReach();

                clearImageScene(1);
                clearimage(72);
                clearimage(17);
                System.gc();

                // Without the hit cut, the fanfare images and hosyouFlg are skipped and the method
                // returns at once.
                if( !comVar.isAtariCutFlg() ){
                    launchAppliNormal(0);
                    break;
                }

                //図柄の色設定
                if ((comVar.atariPict)%2 == 0 ){
                    images[78] = loadImage(78, paletteData[9], 0);
                }
                if ((comVar.atariPict)%2 != 0 ){
                    images[78] = loadImage(78, null, 0);
                }
                loadImageScene(2);
                setLampAnime(12);

                    if((comVar.atariPict)%2 == 0 ){
                        images[77] = loadImage(77, null, 0);
                    }
                    if((comVar.atariPict)%2 !=0 ){
                        images[76] = loadImage(76, null, 0);
                    }
                //通常の最終チャンスでのテロップ画像塗り替え
                    if (comVar.lot_saichuFlg == 2) {
                        images[77] = loadImage(77, null, 0);
                        images[80] = loadImage(80, null, 0);
                    }
                comVar.hosyouFlg = true;
                break;

            case 25: // ファンファーレ

                clearImageScene(3);
                if(comVar.atariPict%2 == 0 || comVar.lot_saichuFlg == 2 ){
                    // An even picture or saichuFlg 2 gives kakuJitan 1, and an odd picture gives
                    // kakuJitan 2. The palette for image 16 follows the same choice.
                    comVar.kakuJitan = 1;
                    images[16]=loadImage(16, paletteData[1], 0);
                    if (comVar.lot_saichuFlg == 2) {
                        //確変回数加算
                        if (++comVar.n_kakuhen > 99) {
                            comVar.n_kakuhen = 99;
                        }
                    	comVar.atariinfo[0][1] = 1;
                    }
                }
                else{
                    comVar.kakuJitan = 2;
                    images[16] = loadImage(16, paletteData[2], 0);
                }
                datagrafEnd();
                comVar.bg_y   = 0;

                comVar.hartStopFlg = false;
                sigusa_fin = true;
                setAction(0, 2);
                break;

        }
    }


    // 動かすアニメーションを指定した時のXYずれ
    public void drawAnime(int array, Canvas g) {
        int set = ANIME[m_animeStatus[array]][m_animeMotion[array]][0]; // アニメセット番号
        // 特確時は別のアニメセットを使う
        if(set >= 132 && set <= 149){
            if(comVar.tokakuAnimeFlg && comVar.kakuJitan == 1 ){
                // Sets 132 to 149 are shifted by 18 onto sets 150 to 167, so the replacement sets
                // must stay in the same order and count as the originals.
                set += 18;
            }
        }
        // 画像情報
        int length = OBJSET[set].length; // セット内のパーツ数
        int obj, ix, iy, iw, ih, img;

        // 位置, 使用する移動量番号
        int dx, dy, mtd;
        int reel = 0;

        for (int n = 0; n < length; n++) {
            obj = OBJSET[set][n][0]; // オブジェクト番号を読み取る

            dx = OBJSET[set][n][1]; // 開始点からのずれ分の位置
            dy = OBJSET[set][n][2]; //
            mtd = OBJSET[set][n][3]; // 移動量番号

            // The value 255 marks a part that does not move, so it has no m_animeMov entry.
            if (mtd != 255) { // 動かす場合
                dx += m_animeMov[mtd][0];
                dy += m_animeMov[mtd][1];
            }

            // 画像情報
            img = OBJECT[obj][0];
            ix = OBJECT[obj][1];
            iy = OBJECT[obj][2];
            iw = OBJECT[obj][3];
            ih = OBJECT[obj][4];

            // 当たり図柄を左右に揺らす
            if(m_nowAnimeSet == 18 && m_animeEndCount >= 35 && m_animeEndCount <= 50){
                if(obj == comVar.atariPict || obj - 10 == comVar.atariPict){
                    if(m_animeEndCount%2 == 0){
                        dx--;
                    }else{
                        dx++;
                    }
                }
            }

            // リール3種の位置保存
            if ((obj >= NUM_OBJ[0][0] && obj <= NUM_OBJ[0][9] || obj >= NUM_OBJ[1][0] && obj <= NUM_OBJ[1][9]) && array >= 7 && array <= 9) {
                reelInfo[array-7][reel][0] = obj;
                reelInfo[array-7][reel][1] = ANIME[m_animeStatus[array]][m_animeMotion[array]][1] + dx;
                reelInfo[array-7][reel][2] = ANIME[m_animeStatus[array]][m_animeMotion[array]][2] + dy;
                // reel counts the matching parts in this set, so reelInfo's second dimension must
                // hold at least that many.
                ++reel;
            }
            // Any failure drawing one part is ignored, so the remaining parts still draw.
            try {
                drawImageScene(g,
                        img, //画像番号
                        ANIME[m_animeStatus[array]][m_animeMotion[array]][1] + dx, // イメージのx位置
                        ANIME[m_animeStatus[array]][m_animeMotion[array]][2] + dy, // イメージのy位置
                        ix, iy, iw, ih, // x,y,w,h
                        obj, set, 0);
            } catch (Exception e) {

            }
        }
    }

}
