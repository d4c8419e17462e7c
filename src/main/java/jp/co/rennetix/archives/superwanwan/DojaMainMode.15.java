package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaMainMode {

    // イメージ
    public Bitmap[] imageSys;

    public int[] n_eachReach;                   // 各リーチの回数記録用
    public int   n_premiumCnt;                  // プレミアム系リーチ回数記録用
    public int   n_reach;                       // リーチ回数記録用
    public int   n_soukaiten;                   // 総回転数
    public DojaSubMode1 dojaSubMode1;
    public DojaSubMode2 dojaSubMode2;

    // その他のデータ
    public int   dataCursorUD;
    public int   dataCursorLR;                  // リーチ表示ページ（0→合計回数）
    public int[] dataCursorUDMax;

    // 定義済み領域
    public final int[][] iuv_function;

    public int font, fontofs, fontofs_y;

    /**
     * Draws one page of reach statistics inside the box in iuv_function[28], where index 5 is used
     * as the left edge, 6 as the top and 3 as the width. dataCursorLR picks the page: 0 is the
     * summary and 1 to 4 break the count down by reach type. Any other value draws only the rule,
     * the markers and no title.
     */
    public void drawReachdata(Canvas g1) {
        // リーチデータの表示
        setColor(g1, 15498877);
        // Two lines one pixel apart form a 2-pixel rule under the title. Its y is top + 22 +
        // fontofs_y / 2.
        drawLine(g1, iuv_function[28][5] + 3, iuv_function[28][6] + 10 + 12 + (fontofs_y >> 1), iuv_function[28][5] + iuv_function[28][3] - 4, iuv_function[28][6] + 10 + 12 + (fontofs_y >> 1));
        drawLine(g1, iuv_function[28][5] + 3, iuv_function[28][6] + 10 + 12 + 1 + (fontofs_y >> 1), iuv_function[28][5] + iuv_function[28][3] - 4, iuv_function[28][6] + 10 + 12 + 1 + (fontofs_y >> 1));
        // Rows step 12 pixels from top + 10. Labels sit on even multiples (2, 4, 6, 8) and their
        // values on the odd row just below, so a page holds at most four entries.
        if (dataCursorLR == 0) {
            // 16777215 is 0xFFFFFF, plain white text.
            drawString2(g1, font, "☆リーチ回数", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            // Numbers use anchor 2 at left + 10 + width - 12 - 2 * fontofs_y. The "回" suffix uses
            // left + 10 + width - 10 - fontofs_y, so it lands after the number's anchor point.
            drawValue(g1, font, n_reach, iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "☆プレミアム回数", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, n_premiumCnt, iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "☆リーチ確率", iuv_function[28][5] + 10, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            // Both counts must be positive, so the division below can never divide by zero. With
            // no reaches or no spins the page shows "--".
            if (n_reach > 0 && n_soukaiten > 0) {
                // The integer division truncates, so 1000 spins over 30 reaches shows "1 / 33".
                drawString2(g1, font, "1 / " + (n_soukaiten / n_reach), iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            } else {
                drawString2(g1, font, "--", iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            }
        }
        if (dataCursorLR == 1) {
            // Breakdown labels start 3 pixels left of the summary labels.
            drawString2(g1, font, "ﾉｰﾏﾙﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            // Totals add this mode's counter to both sub-modes' counters, but array slots do not
            // line up: a label can read different indices per array, or only one array.
            drawValue(g1, font, (dojaSubMode1.n_eachReach[0] + dojaSubMode2.n_eachReach[0]) + n_eachReach[0], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "犬吉ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, (dojaSubMode1.n_eachReach[1] + dojaSubMode2.n_eachReach[1]) + n_eachReach[1], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);

            drawString2(g1, font, "突風ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode2.n_eachReach[3] + n_eachReach[3], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "ﾈｵﾝﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[3], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 2) {
            drawString2(g1, font, "ﾗﾌﾞちゃんﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[5] + (dojaSubMode1.n_eachReach[5] + dojaSubMode2.n_eachReach[5]), iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "ﾗﾌﾞﾁｬﾝｽ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[7], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "ﾅｰｽﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[2] + dojaSubMode2.n_eachReach[2], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "犬吉ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[2], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 3) {
            drawString2(g1, font, "突風ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode2.n_eachReach[4] + n_eachReach[4], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "ﾈｵﾝﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[4], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "水着ﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 6, 0, 16777215, 0);
            drawValue(g1, font, n_eachReach[6] + dojaSubMode2.n_eachReach[6], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 7, 2, 16777215, 0);
            drawString2(g1, font, "ﾛｯｷｰﾘｰﾁ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 8, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[6], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 9, 2, 16777215, 0);

        }
        if (dataCursorLR == 4) {
            drawString2(g1, font, "ﾗﾌﾞﾁｬﾝｽﾌﾟﾚﾐｱﾑ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 2, 0, 16777215, 0);
            drawValue(g1, font, dojaSubMode1.n_eachReach[8], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 3, 2, 16777215, 0);
            drawString2(g1, font, "枠外ﾌﾟﾚﾐｱﾑ", iuv_function[28][5] + 10 - 3, iuv_function[28][6] + 10 + 12 * 4, 0, 16777215, 0);
            // This total reads three different slots, n_eachReach[7], dojaSubMode1 [9] and
            // dojaSubMode2 [7], so dojaSubMode1.n_eachReach needs at least 10 entries.
            drawValue(g1, font, n_eachReach[7] + dojaSubMode1.n_eachReach[9] + dojaSubMode2.n_eachReach[7], iuv_function[28][5] + 10 + (iuv_function[28][3] - 12 - (fontofs_y << 1)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
            drawString2(g1, font, "回", iuv_function[28][5] + 10 + (iuv_function[28][3] - 10 - (fontofs_y)), iuv_function[28][6] + 10 + 12 * 5, 2, 16777215, 0);
        }
        if (dataCursorLR == 0) {
            drawString2(g1, font, "リーチ詳細", iuv_function[28][5] + (iuv_function[28][3] >> 1), iuv_function[28][6] + 10 + 0, 1, 16777215, 0);
        }
        // Every page after the summary gets the left marker and the "リーチ履歴" title, while page 0
        // uses "リーチ詳細" instead.
        if (dataCursorLR != 0) {
            drawImageNewMenu(g1, imageSys[iuv_function[29][0]], iuv_function[28][5] + 10 - 14, iuv_function[28][6] + 10 - 3, iuv_function[29][1], iuv_function[29][2], iuv_function[29][3], iuv_function[29][4]);
            drawString2(g1, font, "リーチ履歴", iuv_function[28][5] + (iuv_function[28][3] >> 1), iuv_function[28][6] + 10 + 0, 1, 16777215, 0);
        }
        // The right marker shows only while dataCursorLR is below the last page for the current
        // row. dataCursorUD must be a valid index into dataCursorUDMax.
        if (dataCursorLR != dataCursorUDMax[dataCursorUD]) {
            drawImageNewMenu(g1, imageSys[iuv_function[30][0]], iuv_function[28][5] + iuv_function[28][3] - 11, iuv_function[28][6] + 10 - 3, iuv_function[30][1], iuv_function[30][2], iuv_function[30][3], iuv_function[30][4]);
        }
    }
}
