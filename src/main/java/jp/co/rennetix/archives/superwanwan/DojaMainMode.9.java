package jp.co.rennetix.archives.superwanwan;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Random;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {
  public int m_animeEndCount;
  public int m_nowAnimeSet;
  public byte shotallow;//0 or1

  public String[] appParam = new String[14];

  public int[] fileoffsetLos;
  public int[] fileoffsetLove;
  public int[] fileoffsetLas;
  public int[] fileoffsetRound;
  public int[] fileoffsetHR;
  public int[] fileoffsetLosSound;
  public int[] fileoffsetLoveSound;
  public int[] fileoffsetLasSound;
  public int[] fileoffsetRoundSound;



  public byte lmp_aidx;
  public byte lmp_ano;
  public byte lmp_acnt;
  public byte lmp_patern;

  public int[][] iuv;

  public Bitmap[] images;
  public Bitmap[] imageSys;
  public Bitmap[] imageArchives;
  public byte soundFlg;
  public byte blightFlg;
  public byte atariCutFlg;
  public byte[] menuItem;

  public byte[] step;


  public int n_motitama;
  public int n_motitama_bak;
  public int n_detama;
  public int n_rank;

  public byte n_surhoryuu;
  public byte n_horyuu;
  public boolean n_horyuublink1;

  public int n_surlot_cnt;
  public int n_surconbo;
  public int n_surstatus;
  public boolean n_surlot;
  public boolean n_cpflug;

  public long n_surtime;


  public byte[][] toplayerinf;
  public int[] ball_turipflg;

  public int[][][] reelInfo;

  public byte[] ball_prio;
  public short[] ball_count;
  public short[] ball_x;
  public short[] ball_y;
  public short handle_viewcnt;
  public int shotpower;

  public short[][] fuusyainfo;
  public int kakuJitan;



  public byte gameover;

  public int bg_imgID;
  public int bg_spd;
  public int bg_y;
  public int bg_x;
  public int bg_x2;
  public int bg_w;
  public boolean bg_spfHalf;

  public int lmp_datapat[][];
  public byte lmp_dataanime[][];


  public byte shotcount;
  public byte[] fuusya_muki;
  public byte[] fuusya_vel;
  public short[] fuusya_ang;
  public byte fuusya_num;
  public Thread multi;

  public boolean loadEnd;
  public int gaugeCnt;
  public int gaugeCap;
  public int gaugeCapCnt;
  public boolean memberFlg;

  public Random random;
  public Canvas comCanvas;
  public byte drawflag;


  public long dg_nowTime;
  public long dg_lastTime;

public Independent independent;

  /**
   * Lottery state machine driven once per call: 0 idle, 1 spinning, 2 hit shown, 3 600 ms
   * cool-down, then back to 0. The checks are separate ifs, so a state entered in this call is
   * handled again in the same call.
   */
  public void controlSur(){
    if((n_surstatus == 0) && (n_surhoryuu > 0)){
      long j;
      // The "zone" test is kakuJitan nonzero and m_nowAnimeSet neither 21 nor 23..25. It is
      // repeated in the lottery, the hit display and the zone drawing, so all copies must change
      // together.
      if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
        if(n_surhoryuu == 1){
            // Inside the zone the last stored lottery waits 5100 ms and the others 1500 ms.
            // Outside it every lottery waits 28500 ms.
            j = 5100;
          }else{
            j = 1500;
          }
      }else{
        j = 28500;
      }
      n_surhoryuu --;
      n_surstatus++;
      n_surtime = System.currentTimeMillis() + j;
    }
    if(n_surstatus == 1){
      n_surlot_cnt++;
      if(n_surlot_cnt == 3){
        n_surlot = !n_surlot;
        n_surlot_cnt = 0;
      }
      if(n_surtime < System.currentTimeMillis()){
        // Win chance is 149 out of 251 draws, about 59%. A win holds the hit display for 1840 ms
        // (920*2) inside the zone and 200 ms outside it.
        if(Math.abs(random.nextInt())%251 < 149){
          if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
            n_surconbo = 2;
            n_surtime = System.currentTimeMillis() + 920*2;
          }else{
            n_surconbo = 1;
            n_surtime = System.currentTimeMillis() + 200;
          }
          n_surlot = true;
          n_surstatus++;
        }else{
          n_surlot = false;
          n_surtime += 600;
            n_surstatus = 3;
        }
      }
    }
    if(n_surstatus == 2){
//スーパーの制御
      if((kakuJitan != 0)&&((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
        if(n_surtime - System.currentTimeMillis() < 920*2 ){
          n_cpflug = true;
        }else{
          n_cpflug = false;
        }
        if(n_surtime < System.currentTimeMillis()){
          if(n_surconbo > 0){
            n_surconbo--;
            // n_surtime is advanced from its old deadline, not from now, so a late call does not
            // stretch the sequence. Each extra combo adds 2440 ms, and n_cpflug is on only in its
            // last 1840 ms.
            n_surtime += 1220*2;
          }else{
            n_surtime += 600;
              n_surstatus = 3;
          }
        }
      }else{
        n_cpflug = true;
        if(n_surtime < System.currentTimeMillis()){
          n_surtime += 600;
            n_surstatus = 3;
        }
      }

    }
    if(n_surstatus == 3){
      n_cpflug = false;
      if(n_surtime < System.currentTimeMillis()){
        n_surstatus = 0;
        n_surlot_cnt = 0;
      }
    }
  }

  public void setLampAnime(int no){
    // Restarting only when the number changes keeps a repeated request from resetting a running
    // animation.
    if(lmp_ano != no){
      lmp_ano = (byte)no;
      lmp_aidx = 0;
      lmp_patern = lmp_dataanime[no][0];
      lmp_acnt = lmp_dataanime[no][1];
    }
  }

  public void lampAnime(){
    // A count of 127 ends the current sequence and jumps to animation 19 instead of waiting.
    if(lmp_acnt == 127){
      setLampAnime(19);
    }else if(lmp_acnt > 0){
      lmp_acnt--;

    }else{
      // Each lmp_dataanime row holds (pattern, frames) pairs, so the index steps by 2 and wraps to
      // 0. The row length must be even.
      lmp_aidx+=2;
      if(lmp_aidx >= lmp_dataanime[lmp_ano].length) lmp_aidx = 0;
      lmp_patern = lmp_dataanime[lmp_ano][lmp_aidx+0];
      lmp_acnt = lmp_dataanime[lmp_ano][lmp_aidx+1];
    }
  }

  public void fuusyaInit(){
    for(int i = 0;i<fuusya_num;i++){
      fuusya_ang[i] = 0;
      fuusya_vel[i] = -1;
    }
  }

  public void moveFuusya(){
    for(int i = 0;i<fuusya_num;i++){
      // A velocity of -1 means stopped. Velocity drops by 1 per call, so vel 3 with muki 1 turns
      // the angle by 3, 2, 1, 0, then stops.
      if(fuusya_vel[i]>=0){
      fuusya_ang[i] += (fuusya_vel[i]*(fuusya_muki[i]));
      // The angle stays in 0..255. drawFrontParts uses ang>>6, giving frame 0..3 as a horizontal
      // offset of that many sprite widths.
      fuusya_ang[i] &= 255;
      fuusya_vel[i] --;
      if(fuusya_vel[i]<0){
        fuusya_vel[i] = -1;
      }
      }

    }
  }

  public void moveHandle(){
    if(handle_viewcnt > 0) handle_viewcnt--;
    shotcount = (byte)((shotcount+1)%15);
    // With the counter cycling 0..14, a ball is fired once every 15 calls while power is above
    // zero and shooting is on.
    if((shotcount == 0)&&(shotpower>0)&&(shotallow == 1)){
      shotBall(shotpower);
    }
  }

  public void setShotFlg(){
    if(shotallow != 1){
      shotallow = 1;
    }else{
      shotallow = 0;
    }
    // Showing the lever overlay for 60 calls after any change.
    handle_viewcnt = 60;
  }

  public void handlePower(int add){
    shotpower+= add;
    if(shotpower<0) shotpower = 0;
    if(shotpower>255) shotpower = 255;
    handle_viewcnt = 60;
  }

  public void drawinnerparts(Canvas g){
    int i;
    drawImage(g, images[0],  0,  0,         0,  0,  240,  240,  true);

    //保留の表示（左から）
    for(i=0; i<n_horyuu; i++){
        drawImage(g, images[iuv[i+1][0]], iuv[i+1][5], iuv[i+1][6],  iuv[i+1][1],  iuv[i+1][2],  iuv[i+1][3],  iuv[i+1][4],checkHDFlg(iuv[i+1][0],1));
    }
    //保留数に応じた点滅表示
    if((n_horyuu == 1) && n_horyuublink1){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
    }
    if(n_horyuu == 2){
      if(n_horyuublink1){
        drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
        drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
      }
    }
    if(n_horyuu == 3){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
      if(n_horyuublink1) drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
    }
    if(n_horyuu == 4){
      drawImage(g, images[iuv[7][0]], iuv[7][5], iuv[7][6],  iuv[7][1],  iuv[7][2],  iuv[7][3],  iuv[7][4],checkHDFlg(iuv[7][0],1));
      drawImage(g, images[iuv[8][0]], iuv[8][5], iuv[8][6],  iuv[8][1],  iuv[8][2],  iuv[8][3],  iuv[8][4],checkHDFlg(iuv[8][0],1));
    }
    // Blinking of rows 7 and 8 toggles every third value of m_animeEndCount.
    if((m_animeEndCount% 3) == 0){
      n_horyuublink1 = !n_horyuublink1;
    }

    //スーパー抽選のあたりはずれランプ
    if(n_surlot){
      drawImage(g, images[iuv[15][0]], iuv[15][5], iuv[15][6],  iuv[15][1],  iuv[15][2],  iuv[15][3],  iuv[15][4],checkHDFlg(iuv[15][0],1));
    }else{
      drawImage(g, images[iuv[16][0]], iuv[16][5], iuv[16][6],  iuv[16][1],  iuv[16][2],  iuv[16][3],  iuv[16][4],checkHDFlg(iuv[16][0],1));
    }
    //ここらへんスーパーゾーンの表示
    if(kakuJitan >= 1){
      if(((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
    drawImage(g, images[iuv[9][0]], iuv[9][5], iuv[9][6],  iuv[9][1],  iuv[9][2],  iuv[9][3],  iuv[9][4],checkHDFlg(iuv[9][0],1));
      }
    }
    if(kakuJitan == 2){
      if(((m_nowAnimeSet < 23)||(m_nowAnimeSet > 25))&&(m_nowAnimeSet != 21)){
    drawImage(g, images[iuv[9][0]], iuv[9][5], iuv[9][6],  iuv[9][1],  iuv[9][2],  iuv[9][3],  iuv[9][4],checkHDFlg(iuv[9][0],1));
    drawImage(g, images[iuv[10][0]], iuv[10][5], iuv[10][6],  iuv[10][1],  iuv[10][2],  iuv[10][3],  iuv[10][4],checkHDFlg(iuv[10][0],1));
      }
    }

    //ここからスーパー値の表示
    for(i=0; i<n_surhoryuu; i++){
        drawImage(g, images[iuv[i+11][0]], iuv[i+11][5], iuv[i+11][6],  iuv[i+11][1],  iuv[i+11][2],  iuv[i+11][3],  iuv[i+11][4],checkHDFlg(iuv[i+11][0],1));
    }

    if(n_cpflug){
      drawImageSame(g, images[1], 207, 436, 262, 244, 66, 24);
    }

    // Flags run 1 to 2 to 7 and 4 to 5 to 7. Testing 7 first means a flag advanced in this call is
    // drawn or credited only on the next call, one step per frame.
    for(i = 0;i<3;i++){
      if(ball_turipflg[i] != 0){
        if(ball_turipflg[i] == 7){
          // Reaching 7 credits toplayerinf[3][3] balls to both counters and clears gameover.
          n_motitama += toplayerinf[3][3];
          n_detama += toplayerinf[3][3];
          gameover = 0;
          goChacker();
          ball_turipflg[i] = 0;
        }
        if(ball_turipflg[i] == 5){
          drawImage(g, images[iuv[0][0]], 124  , 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
          ball_turipflg[i] = 7;
        }
        if(ball_turipflg[i] == 4){
          drawImage(g, images[iuv[0][0]], 131, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        ball_turipflg[i] = 5;
        }
        if(ball_turipflg[i] == 2){
          drawImage(g, images[iuv[0][0]], 109, 221, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
          ball_turipflg[i] = 7;
        }
        if(ball_turipflg[i] == 1){
          drawImage(g, images[iuv[0][0]], 106, 218, iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        ball_turipflg[i] = 2;
        }

      }
    }
  }

  public void drawBall(Canvas g,int prio){
    int i;
    for(i=0;i<30;i++){
      // A negative ball_count marks an unused slot. prio selects which pass draws the ball.
      if(ball_count[i]>=0){
        if(ball_prio[i]==prio){
          drawImage(g, images[iuv[0][0]], ball_x[i], ball_y[i], iuv[0][1], iuv[0][2], iuv[0][3], iuv[0][4],checkHDFlg(iuv[0][0],1));
        }
      }
    }
  }

  public void drawmiddleparts(Canvas g){
    int i;
    int len;
    len = toplayerinf.length;
    for(i=0;i<len;i++){
        // Column 4 is a one-shot request: the part is drawn once, then cleared until set again.
        if(toplayerinf[i][4] == 1){
            drawImage(g, images[iuv[toplayerinf[i][0]][0]], iuv[toplayerinf[i][0]][5], iuv[toplayerinf[i][0]][6],  iuv[toplayerinf[i][0]][1],  iuv[toplayerinf[i][0]][2],  iuv[toplayerinf[i][0]][3],  iuv[toplayerinf[i][0]][4],checkHDFlg(iuv[toplayerinf[i][0]][0],1));
            toplayerinf[i][4] = 0;

        }
    }
  }

  public void drawFrontParts(Canvas g,int f){
    int frnabg = 96;
    this.drawImage(g,images[frnabg],0,0,0,0,240,240,true);
    for(int i = 0;i<fuusya_num;i++){
        // A windmill is drawn while spinning, when its info column 5 is set, or always when f is
        // nonzero.
        if((fuusya_vel[i] >= 0)||(fuusyainfo[i][5] != 0)||(f != 0)){
          drawImage(g, images[iuv[fuusyainfo[i][0]][0]], fuusyainfo[i][2], fuusyainfo[i][3],  iuv[fuusyainfo[i][0]][1]+((fuusya_ang[i]>>6)*iuv[fuusyainfo[i][0]][3]),  iuv[fuusyainfo[i][0]][2],  iuv[fuusyainfo[i][0]][3],  iuv[fuusyainfo[i][0]][4],checkHDFlg(iuv[fuusyainfo[i][0]][0],1));
        }
    }
    //ここで、レバー部分のパワーと座標値周りを表示します。
    if(handle_viewcnt > 0){
      this.setColor(g,0x6666FF);
      this.fillRect(g,197, 229, 33, 6);
      this.fillRect(g,198, 228, 31, 8);
      this.setColor(g,0x660033);
      this.fillRect(g,198, 229, 31, 6);
      this.setColor(g,0xFF0099);
      // Power 0..255 shifted by 3 gives 0..31 px, the width of the bar background.
      this.fillRect(g,198, 229, shotpower>>3, 6);
      if(shotpower == 4) this.fillRect(g,198, 229, 1, 6);
      this.drawImageSame(g, images[2],  381,  374,        0,  0,  88,  73);
      if(shotallow == 0) this.drawImageSame(g, images[2],  383,  394,        0,  74,  88,  42);
    }
  }

  public void drawLampAnime(Canvas g){
    int i;
    int len;

    len = lmp_datapat[lmp_patern].length;
    for(i=0;i<len;i++){
      int index = lmp_datapat[lmp_patern][i];
        drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]], iuv[lmp_datapat[lmp_patern][i]][5], iuv[lmp_datapat[lmp_patern][i]][6],  iuv[lmp_datapat[lmp_patern][i]][1],  iuv[lmp_datapat[lmp_patern][i]][2],  iuv[lmp_datapat[lmp_patern][i]][3],  iuv[lmp_datapat[lmp_patern][i]][4],checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0],1));
    }
  }
  public void load(){
    // Runs only while gameInit is in state 100. Byte 0 of storage is a first-run marker. When it
    // is 0, default menu settings are saved before it is set to 1.
    if (step[1] == 100) {
      imageSys[0] = loadImage(0, null, 2);
      imageSys[1] = loadImage(1, null, 2);
      step[0] = 1;
      n_rank = 5;
      n_motitama = 50000;
      n_motitama_bak = n_motitama;
      step[1] = 0;
      byte[] firstFlag = {readByteArray(0,1,0)[0]};
      if (firstFlag[0] == 0) {
        soundFlg = 5;
        blightFlg = 1;
        atariCutFlg = 0;
        saveMenuItem();
        firstFlag[0] = 1;
        writeByteArray(0,firstFlag,0);
      }
    }
  }

  public void drawLoadingAd(Canvas g){
    // 4 by 7 tiles of 125 px cover a 500 by 875 area behind the panel.
    for (int y = 0; y < 7; y++) {
      for (int x = 0; x < 4; x++) {
        drawImageSame(g, imageArchives[2], 0 + (125 * x), 0 + (125 * y), 0, 0, 125, 125);
      }
    }
    drawImageSame(g, imageArchives[0], 30, 80, 0, 0, 420, 640);
    if(memberFlg){
      drawImageSame(g, imageArchives[1],  30,  26,          0,     0,  177,  40);
    }
    drawImageSame(g, imageArchives[1],  299,  726,          0,     40,  152,  29);
  }

  public void drawLoad(Canvas g) {
    // Redraws only when drawflag is set, and paints comCanvas rather than g.
    if(drawflag!=0){
      drawLoadingAd(comCanvas);
      drawreadlineSame(comCanvas, 10, 0, 0);
      drawflag = 0;
    }
  }

  public void loadMenuItem() {
    menuItem = new byte[3];
    // Menu bytes from offset 2: sound, brightness, hit-cut.
    menuItem = readByteArray(2,3,0);
    soundFlg = menuItem[0];
    blightFlg = menuItem[1];
    atariCutFlg = menuItem[2];
  }

  /**
   * step[1] states: 0 starts the loader thread and goes to 100. 100 waits for the gauge to reach
   * 100 and loadEnd. Then 2 pauses 500 ms, and 5 hands over to step[0] 10. 101 marks a failed
   * load, and 10 waits on its dialog and quits.
   */
  public void gameInit(){
    requestDraw();
    if (step[1] == 0) {
      independent.closepdialog();
      appInit();
      keyinit();
      step[1] = 100;
      multi = new Thread(new MultiLoad(this));
      multi.start();
    } else if (step[1] == 2) {
      threadSleep(500);
      step[1] = 5;
    } else if (step[1] == 5) {
      step[0] = 10;
      step[1] = 0;
      clearimage(0,4);
      clearimage(1,4);
      drawflag=1;

    } else if (step[1] == 10) {
      //データ作成失敗後、ダイアログの選択を待って終了
        if (independent.dialogSelect != 0) {
          appQuit();
        }
    }else if(step[1] == 100){
      if((gaugeCapCnt >= 100)&&(loadEnd)){
        loadEnd = false;
        step[1] = 2;
        System.gc();
      }
    } else if(step[1] == 101){
      step[1] = 10;
      independent.createDialog("データ作成失敗","アプリを終了します");
    }
    if(step[1] != 10){
      gaugeCnt +=2;
      // gaugeCapCnt climbs 2 per call only while below gaugeCap, so state 100 cannot finish until
      // gaugeCap lets it reach 100.
      if(gaugeCapCnt<gaugeCap){
        gaugeCapCnt +=2;
      }
    }
  }
  public void drawGameinit(Canvas g) {
    drawLoadingAd(comCanvas);
    drawreadlineSame(comCanvas, 100, gaugeCapCnt, gaugeCnt);
  }

  public void gameInitLoading(){
    try{
      iuv = commonloadint(146);
      // Rows 111 and 159 get the same source rectangle and position in columns 1..6, overriding
      // the loaded table.
      int[] pos = {110,20,47,20,120,30};
      for(int i = 0;i<6;i++){
        iuv[111][i+1] = pos[i];
        iuv[159][i+1] = pos[i];
      }
      iuv[77][1] = 140;
      iuv[77][2] = 2 + 132;
      iuv[125][1] = 140;
      iuv[125][2] = 2 + 132;
      //データ系のoffsetを取得しておきます。
      fileoffsetLos = filePosCheck("los");
      fileoffsetLove = filePosCheck("love");
      fileoffsetLas = filePosCheck("las");
      fileoffsetRound = filePosCheck("round");
      fileoffsetHR = filePosCheck("hr");
      fileoffsetLosSound = filePosCheck("losSound");
      fileoffsetLoveSound = filePosCheck("loveSound");
      fileoffsetLasSound = filePosCheck("lasSound");
      fileoffsetRoundSound = filePosCheck("roundSound");
      loadImageScene(0);
      for(int k = 0; k <= 3; k++){
        images[k] = loadImage(k,null,1);
        if(k == 1){
          images[95] = loadImage(95,null,1);
        }
      }
      // Image 96 is the full-screen front overlay used by drawFrontParts. Together with 95 it is
      // kept when gameInitTitle frees images.
      images[96] = loadImage(96,null,1);

      loadBall(142);
      loadAnimeData(143);
      lmp_datapat = commonloadint(145);
      lmp_dataanime = commonloadbyte(144);
      loadMenuItem();
      setAnimeSet(0);
      setAction(0,0);
      setAction(0,1);
      setReelPictLCR(0);
      setReelPictLCR(1);
      setReelPictLCR(2);
      dg_nowTime = System.currentTimeMillis();
      dg_lastTime = dg_nowTime;
      ballInit();
      fuusyaInit();
      if(!memberFlg){
        appParam[6] = "0";
      }
    }catch(Exception e){
    }

  }
  public void gameInitTitle(){
    try{
      //4～96番の画像を解放（95,96は残す）
      for(int i = 4;i<97; i++){
        // 95 and 96 survive because later drawing reuses them without reloading.
        if(i != 95 && i != 96){
          clearimage(i,0);
        }
      }
      loadImageScene(0);
      bg_imgID = 16;
      bg_spfHalf = true;
      bg_spd = 1;
      bg_y = 0;
      bg_x = 0;
      bg_x2 = 0;
      bg_w = 240;
      int[] is = {3, 4, 3};
      // reelInfo is rebuilt as 3 by 4 by 3 on every title init, discarding earlier reel state.
      reelInfo = new int[is[0]][is[1]][is[2]];
      setAction(1,0);
      setAction(1,1);
      setAnimeSet(0);
      setReelPictLCR(0);
      setReelPictLCR(1);
      setReelPictLCR(2);
    }catch(Exception e){
      Trace.e("gameInitTitle error:"+e.toString());
    }
  }
}
