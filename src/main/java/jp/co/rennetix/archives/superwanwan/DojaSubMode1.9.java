/*
 * Chooses, for one numbered action step, which animation sets go into which slots, using lottery
 * state from the DojaMainMode held in comVar plus the line and chance values kept on this object.
 * jyokenAnimeSet runs a series of separate if-blocks keyed on actNum. Some call setAnime, some
 * patch frame values inside ANIME for the set about to play, and some set that action's entry in
 * ANIMESET_END. changeAnimeFlag is the follow-up for a set that is already running: from the set
 * number now playing it recomputes m_AnimeNextFlag, mirroring the tests that chose sets 153 and
 * 155, so comVar's lottery fields must be current before either call.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

public final class DojaSubMode1 {
   /**
    * Result of changeAnimeFlag; it is reset to 0 on every call, so it reflects only the latest set
    * number passed in.
    */
   public int m_AnimeNextFlag;
   /**
    * Set to 127 together with ratio2 when action 23 starts.
    */
   public int ratio;
   public int ratio2;
   public Bitmap[] images;
   public int[][] paletteData;
   /**
    * Indexed by action number; action blocks below overwrite their own entry each call, so a value
    * left from an earlier round never carries over.
    */
   public int[] ANIMESET_END;
   /**
    * Set number, motion and count last chosen for slot 3 by actions 15 and 23, kept alongside the
    * values written into slot 3.
    */
   public int m_animeReachChar;
   public int m_animeReachCharMotion;
   public int m_animeReachCharCount;
   public int[] m_animeMotion;
   public int[] m_animeCount;
   /**
    * Saved motion and count per slot; this code only reads index 3 from these, to resume slot 3
    * where it was saved.
    */
   public int[] m_animeMotionBak;
   public int[] m_animeCountBak;
   /**
    * Indexed as set, frame, value; this code only writes value index 1 of chosen frames to shift a
    * set before it plays.
    */
   public int[][][] ANIME;
   /**
    * Line group compared in action 26 and for sets 153 and 155: {1,13,14}, {0,15,17} and
    * {2,16,18}.
    */
   public int lot_lineBak;
   public int lot_lineChance;
   public boolean lot_hikousen;
   public DojaMainMode comVar;

   /**
    * The if-blocks are not exclusive, so one actNum can pass through several of them in order, and
    * a later block wins where two write the same slot or end value.
    */
   public void jyokenAnimeSet(int actNum) {
      int i;
      if (actNum == 3) {
         if (this.comVar.lot_reach == 8 || this.comVar.lot_reach == 9) {
            this.setAnime(4, 179);
            this.setAnime(6, 180);
         }
      }

      if (actNum == 4) {
         if (this.lot_hikousen) {
            this.setAnime(3, 152);
         }
      }

      // Runs for action 5 again below with the same values, so the result is 40, or 50 when
      // saichuFlg is 1 and saisido is 0.
      if (actNum == 5) {
         this.ANIMESET_END[actNum] = 40;
         if (this.comVar.lot_saichuFlg == 1 && this.comVar.lot_saisido == 0) {
            this.ANIMESET_END[actNum] = 50;
         }
      }

      if (actNum == 8) {
         this.ANIMESET_END[actNum] = 30;
         if (this.comVar.lot_saichuFlg == 1) {
            this.ANIMESET_END[actNum] = 40;
         }
      }

      if (actNum == 5) {
         this.ANIMESET_END[actNum] = 40;
         if (this.comVar.lot_saichuFlg == 1 && this.comVar.lot_saisido == 0) {
            this.ANIMESET_END[actNum] = 50;
         }
      }

      if (actNum == 9) {
         if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 3) {
            int hoseiX = 50;
            int hoseiWanX = 100;
            this.setAnime(1, 64);
            if (this.comVar.lot_reach == 2) {
               this.setAnime(3, 59);
               if (this.comVar.lot_line != 1 && this.comVar.lot_line != 13 && this.comVar.lot_line != 14) {
                  if (this.comVar.lot_line == 0 || this.comVar.lot_line == 15 || this.comVar.lot_line == 17) {
                     hoseiWanX = 30;
                     hoseiX = 134;
                  }
               } else {
                  hoseiWanX = 65;
                  hoseiX = 134;
               }

               // Each set has its own frame count, so one loop to 14 fills frames 0-3 of set 65,
               // 0-1 of 62, 0-9 of 63 and 60, 0-10 of 59 and all 14 of 61.
               for(i = 0; i < 14; ++i) {
                  if (i <= 3) {
                     this.ANIME[65][i][1] = hoseiWanX;
                  }

                  if (i <= 1) {
                     this.ANIME[62][i][1] = hoseiX;
                  }

                  if (i <= 9) {
                     this.ANIME[63][i][1] = hoseiX;
                  }

                  if (i <= 9) {
                     this.ANIME[60][i][1] = hoseiX;
                  }

                  if (i <= 10) {
                     this.ANIME[59][i][1] = hoseiX;
                  }

                  if (i <= 13) {
                     this.ANIME[61][i][1] = hoseiX;
                  }
               }
            } else {
               this.setAnime(3, 66);

               for(i = 0; i < 3; ++i) {
                  if (this.comVar.lot_line != 1 && this.comVar.lot_line != 13 && this.comVar.lot_line != 14) {
                     if (this.comVar.lot_line == 0 || this.comVar.lot_line == 15 || this.comVar.lot_line == 17) {
                        hoseiX = 134;
                     }
                  } else {
                     hoseiX = 134;
                  }
               }

               for(i = 0; i < 8; ++i) {
                  this.ANIME[66][i][1] = hoseiX;
               }
            }
         }

         if (this.comVar.lot_reach == 4 || this.comVar.lot_reach == 5) {
            // The palette row is kakuJitan + 3, so paletteData must have more than kakuJitan + 3
            // rows; actions 11 and 17 use row kakuJitan instead.
            this.images[16] = this.loadImage(16, this.paletteData[this.comVar.kakuJitan + 3], 0);
            this.setAnime(1, 69);
            this.setAnime(7, 70);
         }

         // Runs after the reach 4 and 5 block, so reach 5 gets both that setup and set 73 in slot
         // 3.
         if (this.comVar.lot_reach == 5) {
            this.setAnime(3, 73);
         }

         if (this.comVar.lot_reach == 6) {
            this.setAnime(3, 76);
         }

         if (this.comVar.lot_reach == 7) {
            this.setAnime(3, 67);
         }
      }

      if (actNum == 10 && this.comVar.lot_reach == 9) {
         this.setAnime(3, 185);

         for(i = 0; i < 7; ++i) {
            if (this.comVar.lot_line != 2 && this.comVar.lot_line != 16 && this.comVar.lot_line != 18) {
               if (this.comVar.lot_line != 0 && this.comVar.lot_line != 15 && this.comVar.lot_line != 17) {
                  this.ANIME[186][i][1] = 50;
               } else {
                  this.ANIME[186][i][1] = 9;
               }
            } else {
               this.ANIME[186][i][1] = 90;
            }
         }
      }

      if (actNum == 11 || actNum == 17) {
         // A win lengthens the end from 40 to 50; the reach 6, 8 and 9 branches below may cut
         // action 11's end to 22.
         this.ANIMESET_END[actNum] = 40;
         if (this.comVar.lot_atari) {
            this.ANIMESET_END[actNum] = 50;
         }

         if (!this.comVar.lot_atari || this.comVar.lot_reach == 4 || this.comVar.lot_reach == 5) {
            this.setAction(1, 1);
            this.setAction(14, 0);
            this.setAction(0, 2);
         }

         if (this.comVar.lot_reach == 2) {
            if (this.comVar.lot_atari) {
               this.setAnime(3, 63);
               this.setAnime(7, 65);
               this.setAction(6, 1);
            }

            if (!this.comVar.lot_atari) {
               this.setAnime(3, 62);
            }
         }

         if (this.comVar.lot_reach == 3) {
            this.setAction(2, 1);
            this.setAction(0, 2);
            this.setAnime(3, 80);
         }

         if (this.comVar.lot_reach == 4 || this.comVar.lot_reach == 5) {
            // kakuJitan 0 loads image 16 with a null palette; any other value uses that palette
            // row.
            if (this.comVar.kakuJitan == 0) {
               this.images[16] = this.loadImage(16, (int[])null, 0);
            }

            if (this.comVar.kakuJitan != 0) {
               this.images[16] = this.loadImage(16, this.paletteData[this.comVar.kakuJitan], 0);
            }
         }

         if (this.comVar.lot_reach == 5) {
            this.setAnime(3, 75);
         }

         // Outcome picks the branch: a loss shows 82 for reach 6 or 165 and 178 for reach 8 and 9,
         // while a win checks the special saichuFlg cases before the plain win sets.
         if (this.comVar.lot_reach == 6 || this.comVar.lot_reach == 8 || this.comVar.lot_reach == 9) {
            if (!this.comVar.lot_atari) {
               if (this.comVar.lot_reach == 6) {
                  this.setAnime(3, 82);
               } else {
                  this.setAnime(1, 165);
                  this.setAnime(2, 178);
               }
            } else if (this.comVar.lot_reach == 6 && actNum == 11 && this.comVar.lot_saichuFlg == 1) {
               this.setAnime(3, 85);
               this.ANIMESET_END[11] = 22;
            } else if (this.comVar.lot_SorW == 1 && (this.comVar.lot_reach == 8 || this.comVar.lot_reach == 9) && actNum == 11 && this.comVar.lot_saichuFlg == 1) {
               this.setAnime(1, 166);
               this.ANIMESET_END[11] = 22;
            } else if (this.comVar.lot_reach == 6) {
               // Example: atariPict 3 with kakuJitan 1 gives set 79; atariPict 4, or kakuJitan 0,
               // gives set 83.
               if (this.comVar.atariPict % 2 != 0 && this.comVar.kakuJitan == 1) {
                  this.setAnime(3, 79);
               } else {
                  this.setAnime(3, 83);
               }
            } else {
               this.setAnime(1, 163);
               this.setAnime(2, 173);
            }
         }

         if (actNum == 11 && this.comVar.lot_reach == 7) {
            this.setAnime(3, 80);
         }
      }

      // Writes index 11, not 17, so after action 17 the end value for action 11 is 50 whatever
      // earlier rounds set.
      if (actNum == 17) {
         this.ANIMESET_END[11] = 50;
      }

      if (actNum == 23 || actNum == 15) {
         // 65535 is passed to slot 3 unchanged, with motion and count 0, when no reach case and no
         // tokakuAnimeFlg matches.
         int _set = 65535;
         int _motion = 0;
         int _count = 0;
         int anime_x = 50;
         if (actNum == 23) {
            this.ratio2 = this.ratio = 127;
            if (this.comVar.atariPict % 2 == 0) {
               this.setAnime(12, 100);
            }
         }

         if (actNum == 15) {
            if (this.comVar.lot_line != 23 && this.comVar.lot_line != 24 && this.comVar.lot_line != 25 && this.comVar.lot_line != 26) {
               this.setAnime(9, 187);
               if (this.comVar.lot_line == 1) {
                  anime_x = 10;
               }

               if ((this.comVar.lot_line == 22 || this.comVar.lot_line == 21) && this.comVar.atariPict % 2 != 0) {
                  anime_x = 10;
               }

               for(i = 0; i < 7; ++i) {
                  this.ANIME[187][i][1] = anime_x;
               }
            } else {
               this.setAnime(9, 188);
            }
         }

         // Every matching case resumes from the saved slot 3 motion and count, so the new set
         // continues at the saved point.
         if (this.comVar.lot_reach == 2) {
            _set = 63;
            _motion = this.m_animeMotionBak[3];
            _count = this.m_animeCountBak[3];
         } else if (this.comVar.lot_reach == 3) {
            _set = 81;
            _motion = this.m_animeMotionBak[3];
            _count = this.m_animeCountBak[3];
         } else if (this.comVar.lot_reach == 6) {
            if (this.comVar.atariPict % 2 != 0 && this.comVar.kakuJitan == 1) {
               _set = 79;
            } else {
               _set = 84;
            }

            _motion = this.m_animeMotionBak[3];
            _count = this.m_animeCountBak[3];
         } else if (this.comVar.lot_reach == 7) {
            _set = 81;
            _motion = this.m_animeMotionBak[3];
            _count = this.m_animeCountBak[3];
         } else if (this.comVar.tokakuAnimeFlg) {
            _set = 96;
            _motion = this.m_animeMotionBak[3];
            _count = this.m_animeCountBak[3];
         }

         this.m_animeReachChar = _set;
         this.m_animeReachCharMotion = _motion;
         this.m_animeReachCharCount = _count;
         // The motion and count are written after setAnime so that they are the values slot 3
         // holds when this call returns.
         this.setAnime(3, this.m_animeReachChar);
         this.m_animeMotion[3] = this.m_animeReachCharMotion;
         this.m_animeCount[3] = this.m_animeReachCharCount;
      }

      if (actNum == 24) {
         // An even atariPict gives set 122 and an odd one 120 in slot 6; saichuFlg 2 instead fills
         // slots 4, 5 and 6.
         if (this.comVar.lot_saichuFlg != 2) {
            if (this.comVar.atariPict % 2 == 0) {
               this.setAnime(6, 122);
            }

            if (this.comVar.atariPict % 2 != 0) {
               this.setAnime(6, 120);
            }
         }

         if (this.comVar.lot_saichuFlg == 2) {
            this.setAnime(4, 117);
            this.setAnime(5, 115);
            this.setAnime(6, 124);
         }
      }

      if (actNum == 21) {
         if (this.comVar.kakuJitan == 1) {
            this.setAnime(3, 141);
         }

         // Only the kakuJitan other than 1 path restores the saved motion and count; set 141 is
         // left as setAnime sets it.
         if (this.comVar.kakuJitan != 1) {
            this.setAnime(3, 96);
            this.m_animeMotion[3] = this.m_animeMotionBak[3];
            this.m_animeCount[3] = this.m_animeCountBak[3];
         }
      }

      if (actNum == 26) {
         if (this.lot_lineBak == 2 || this.lot_lineBak == 16 || this.lot_lineBak == 18) {
            this.setAnime(2, 170);
         }

         if (this.lot_lineBak == 0 || this.lot_lineBak == 15 || this.lot_lineBak == 17) {
            this.setAnime(2, 171);
         }

         if (this.comVar.lot_SorW == 0) {
            // With lot_SorW 0 the pairs are: group {1,13,14} with chance 0-2 or 9-11, {0,15,17}
            // with 4-5, {2,16,18} with 6-7 select set 153; changeAnimeFlag reads the same pairs
            // for that set.
            if ((this.lot_lineBak == 1 || this.lot_lineBak == 13 || this.lot_lineBak == 14) && (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11 || this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) || (this.lot_lineBak == 0 || this.lot_lineBak == 15 || this.lot_lineBak == 17) && (this.lot_lineChance == 4 || this.lot_lineChance == 5) || (this.lot_lineBak == 2 || this.lot_lineBak == 16 || this.lot_lineBak == 18) && (this.lot_lineChance == 6 || this.lot_lineChance == 7)) {
               this.setAnime(4, 153);
            }

            // Pairs for set 155: {1,13,14} with chance 4-7, {0,15,17} with 0-2, {2,16,18} with
            // 9-11; chances 3 and 8 match neither test when lot_SorW is 0.
            if ((this.lot_lineBak == 1 || this.lot_lineBak == 13 || this.lot_lineBak == 14) && (this.lot_lineChance == 6 || this.lot_lineChance == 7 || this.lot_lineChance == 4 || this.lot_lineChance == 5) || (this.lot_lineBak == 0 || this.lot_lineBak == 15 || this.lot_lineBak == 17) && (this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) || (this.lot_lineBak == 2 || this.lot_lineBak == 16 || this.lot_lineBak == 18) && (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11)) {
               this.setAnime(6, 155);
            }
         }

         if (this.comVar.lot_SorW == 1) {
            // With lot_SorW 1 the line group is ignored: chance 3-8 selects set 153 and chance 0-2
            // or 9-11 selects set 155.
            if (this.lot_lineChance == 6 || this.lot_lineChance == 7 || this.lot_lineChance == 8 || this.lot_lineChance == 3 || this.lot_lineChance == 4 || this.lot_lineChance == 5 || this.lot_lineChance == 4) {
               this.setAnime(4, 153);
            }

            if (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11 || this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) {
               this.setAnime(6, 155);
            }
         }
      }

   }

   /**
    * Reads lot_line, atariPict, lot_SorW, lot_lineBak and lot_lineChance; a set number other than
    * 30-32, 153 or 155 always leaves the flag at 0.
    */
   public void changeAnimeFlag(int now) {
      this.m_AnimeNextFlag = 0;
      // Example: lot_line 21 gives 1, or 3 when atariPict is odd; lot_line 22 gives 2 only with an
      // odd atariPict; lot_line 24 or 25 gives 1.
      if (now == 30 || now == 31 || now == 32) {
         if (this.comVar.lot_line == 21) {
            this.m_AnimeNextFlag = 1;
            if (this.comVar.atariPict % 2 != 0) {
               this.m_AnimeNextFlag = 3;
            }
         } else if (this.comVar.lot_line == 22 && this.comVar.atariPict % 2 != 0) {
            this.m_AnimeNextFlag = 2;
         } else if (this.comVar.lot_line == 24 || this.comVar.lot_line == 25) {
            this.m_AnimeNextFlag = 1;
         }
      }

      // Assignments of 0 here only restate the reset value; the cases that matter are those giving
      // 1, e.g. lot_SorW 0, lot_lineBak 13, lot_lineChance 1 gives 1, while chance 10 gives 0.
      if (now == 153) {
         if (this.comVar.lot_SorW == 0) {
            if (this.lot_lineBak == 1 || this.lot_lineBak == 13 || this.lot_lineBak == 14) {
               if (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11) {
                  this.m_AnimeNextFlag = 0;
               }

               if (this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) {
                  this.m_AnimeNextFlag = 1;
               }
            }

            if (this.lot_lineBak == 0 || this.lot_lineBak == 15 || this.lot_lineBak == 17) {
               if (this.lot_lineChance == 4 || this.lot_lineChance == 5) {
                  this.m_AnimeNextFlag = 0;
               }
            }

            if (this.lot_lineBak == 2 || this.lot_lineBak == 16 || this.lot_lineBak == 18) {
               if (this.lot_lineChance == 6 || this.lot_lineChance == 7) {
                  this.m_AnimeNextFlag = 1;
               }
            }
         }

         if (this.comVar.lot_SorW == 1) {
            if (this.lot_lineChance == 6 || this.lot_lineChance == 7 || this.lot_lineChance == 8) {
               this.m_AnimeNextFlag = 0;
            }

            // With lot_SorW 1 the flag for set 153 is 1 for chances 3-5 and stays 0 for 6-8.
            if (this.lot_lineChance == 3 || this.lot_lineChance == 4 || this.lot_lineChance == 5 || this.lot_lineChance == 4) {
               this.m_AnimeNextFlag = 1;
            }
         }
      }

      // For set 155 the flag is 1 for group {1,13,14} with chance 4-5 or group {2,16,18} with
      // 9-11; with lot_SorW 1 it is 1 for chances 0-2.
      if (now == 155) {
         if (this.comVar.lot_SorW == 0) {
            if (this.lot_lineBak == 1 || this.lot_lineBak == 13 || this.lot_lineBak == 14) {
               if (this.lot_lineChance == 6 || this.lot_lineChance == 7) {
                  this.m_AnimeNextFlag = 0;
               }

               if (this.lot_lineChance == 4 || this.lot_lineChance == 5) {
                  this.m_AnimeNextFlag = 1;
               }
            }

            if (this.lot_lineBak == 0 || this.lot_lineBak == 15 || this.lot_lineBak == 17) {
               if (this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) {
                  this.m_AnimeNextFlag = 0;
               }
            }

            if (this.lot_lineBak == 2 || this.lot_lineBak == 16 || this.lot_lineBak == 18) {
               if (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11) {
                  this.m_AnimeNextFlag = 1;
               }
            }
         }

         if (this.comVar.lot_SorW == 1) {
            if (this.lot_lineChance == 9 || this.lot_lineChance == 10 || this.lot_lineChance == 11) {
               this.m_AnimeNextFlag = 0;
            }

            if (this.lot_lineChance == 0 || this.lot_lineChance == 1 || this.lot_lineChance == 2) {
               this.m_AnimeNextFlag = 1;
            }
         }
      }

   }
}
