/*
 * Gathers the shared state of a game sub-mode as public fields with no methods of its own, so
 * every read and write happens in other classes that hold an instance. It links to the parent
 * view, a helper of independent functions and the common main-mode variables. It also stores
 * animation tables, running animation counters, reach and reel layout data, lamp pattern tables,
 * bitmaps and backup values. None of the non-final arrays is given a value here, so they stay null
 * until outside code assigns them.
 */
package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaSubMode1
//========================================================================================
{
	//==================================================================================================
	// クラス変数宣言部
	//==================================================================================================
	/** 親ビューへの参照 */
	public MainView mainview;

	/** 独立関数クラスへの参照 */
	public Independent independent;

	/** メインゲームモード間の共通変数クラスへの参照 */
	public DojaMainMode comVar;

	/**
	 * This is the only array allocated at its declaration, with exactly two counters, so 0 and 1
	 * are its only valid indexes.
	 */
	public int m_animeObjSetCount[] = new int[2];	// アニメーションするオブジェクトセットカウント

	/**
	 * Being final fixes the array reference once it is assigned, but any class can still change
	 * its elements.
	 */
	public final int NUM_OBJ[][];
	/**
	 * The table is four index levels deep, and Java arrays at each level may be jagged, so each
	 * row's bounds must be checked on its own.
	 */
	public int ANIMESET[][][][];
	public int ANIMESET_ANIME_MAX_NUM;
	public int ANIMESET_NEXT[][][];
	public int ANIMESET_SOUND[][][];
	public boolean ANIMESET_SOUND_FLAG;
	public int ANIME[][][];
	public int ANIME_MOV[][][];
	public int ANIME_MOV_MAX_NUM;
	public int ANIME_NEXT[][][];
	public int OBJECT[][];
	public int OBJSET[][][];

	public int ANIME_ROOP[];
	public int ANIMESET_END[];

	// アニメーション関連
	public int m_animeSetNum;					// 指定されたアニメーションセットNo.
	public int m_ystaycnt;

	public int m_animeStatus[];				// 稼動中のアニメステータス

	public int m_animeCount[];
	public int m_animeMotion[];
	public int m_animeRoopCount[];
	public int m_animeMov[][];

	public int m_animeEndCount;				// 稼動中のアニメカウンタ

	public int m_animeReachCharCount;		// リーチ時のキャラクタのカウンタ

	public int m_animeReachChar;			// 今回リーチ時に決定したリーチキャラクタのNo.

	public int m_animeReachCharMotion;		// 今回リーチ時に決定したリーチキャラクタのモーションNo.

	public boolean m_syokoku;					// 初刻フラグ

	public int m_byokoku;

	public boolean animeHikitugiFlg;	// 引き継ぎ稼動フラグ

	public int ratio, ratio2;

	public boolean m_pbutton;

	public boolean lot_yakumono,lot_hikousen;		// 役物投入・飛行船投入フラグ

	public boolean[] m_motionFin;

	public int		m_nowAnimeSet;

	public int 	demoCursor;

	public boolean	demoFlg;

	public boolean	titleFlg;

	public int fingerCnt;

	public boolean	m_bigFlg;

	public int		m_AnimeNextFlag, m_AnimeSetNextFlag;

	public int		n_eachReach[];

	public final String	DEMO_TEXT_REACH[];
	public final String	DEMO_TEXT_YOKOKU[];
	public final String	DEMO_ERROR_TEXT[];

	public int []dm_stopPictBak;
	public int [][]dm_reelPictBak;

	public int m_animeCountBak[];
	public int m_animeMotionBak[];

	/**
	 * These byte fields wrap past 127 to -128, so any counter or index kept in them must stay
	 * within that range.
	 */
	public byte	lmp_patern;
	public byte	lmp_acnt;
	public byte	lmp_aidx;
	public byte	lmp_ano;
	public byte	lmp_dataanime[][];
	public byte	lmp_dataanime2[][];
	public int 	lmp_datapat[][];

	public int 	lmp_datapat2[][];

	// リール別・図柄別アニメーションパターンNo.配列
	public final int[][][] reelAnimData;

	public final int		reelAnimPos [][]; // リール用アニメーションピクチャ座標情報配列

	public final int		stopLine[][];							// リール用停止ライン配列

	// リーチ用リール別図柄配置配列
	public int		reelInfo[][][];

	public int	stopLineChance[][];

	public int	lot_setFunsui1, lot_setFunsui2;
	public int lot_lineChance;
	public int lot_lineBak, lot_funsui;

	// リール用定数定義
	public final int OBJ_MTD_NONE;
	public final int[][] REEL_LINE_X;

	public boolean[] m_animeFin;

	// パレット変更関連

	public int 	paletteData[][];

	/**
	 * Holds Android Bitmap objects in a plain array, and each slot is null until something fills
	 * it.
	 */
	public Bitmap images[];

	public int imageID[][];

	public int iuv[][];

	public int stopPictBak[];

	public int reelPict[][];

	public int dm_nowAnimeSetBak;

	public int [] dm_stopPict;
	public int dm_cursorAnime;
	public int dm_lineBak;
	public int dm_kakuJitanBak;
	public boolean dm_drawChangeFlg;
	public int dm_drawChangeCnt;
	public int dm_soundBak;
}
