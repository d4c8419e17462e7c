package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

/**
 * Holds shared state and tables for a sub mode as public fields, with no logic of its own, so a
 * change to what a field means has to be checked against every class that reads it. The inline
 * paletteData rows are not all the same length: most hold 32 entries, but some hold 16, 8, 69 or
 * 96, so code that walks a row must use that row's own length rather than a fixed count.
 */
public final class DojaSubMode2 {
	/* インスタンス変数 */
	// 親クラス
	/**
	 * comVar and comVar.random must be non-null before getLotSigusa runs, since every call
	 * dereferences both.
	 */
	/** メインゲーム画面スレッド */
	
	/**
	 * These three references are not set in this class; they stay null until another class assigns
	 * them.
	 */
	public DojaMainMode comVar = null;
	public Independent independent;
	public MainView mainview;
	/** リールごとの絵柄番号から描画オブジェクトへの変換テーブル */
	/**
	 * Row 1 is row 0 shifted by 10, so index 3 gives 3 in rows 0 and 2 but 13 in row 1. The last
	 * entry is 20 in every row.
	 */

	//**************************************************************************************************************************************
	//DojaMainモード
	public final int[][] NUM_OBJ = {
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20},
			{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20}
	};
	public int[][] imageID = {
			{16, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 96, 97, 98, 99, 100, 101, 103, 104},
			{71, 73, 74, 75, 29, 62, 63, 64, 65, 66, 67, 68, 69, 70},
			{79, 83},
			{76, 77, 78, 79, 80},
			{20, 21, 22, 44, 45, 46, 47, 48, 49, 50, 51, 52},
			{23, 24, 25},
			{26, 27, 28, 29, 95},
			{26, 29, 32, 95, 105, 94},
			{82, 34, 81, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70},
			{83, 84},
			{62, 63, 64, 65, 66, 67, 68, 69, 70},
			{35, 36, 37, 38, 39, 40, 41, 42, 43},
			{53, 54, 55, 56, 57, 58, 59, 60, 61},
	};
	public int m_animeSetNum = 1;
	/* 操作変数 */
	
	//==============+++++
	public int demoCursor;
	//
	public int dm_cursorAnime;
	/**
	 * NUM_OBJ, OBJ_MTD_NONE, the three text tables, stopLine, REEL_LINE_X, reelAnimData and
	 * reelAnimPos are blank finals with no initializer here, so every constructor has to assign
	 * each of them exactly once or the class will not compile.
	 */
	public final int OBJ_MTD_NONE = 0xff;

	/**
	 * final only fixes which array these fields point to; the strings inside can still be replaced
	 * through an index.
	 */
	public final String[] DEMO_ERROR_TEXT = {
		"　 リーチデモエラー　 ",
		"リーチデモを起動すると",
		"きは、玉の発射を停止し",
		"保留玉を０にして、待機",
		"画面に入ってから起動し",
		"てください。"
	};
	// デモモード説明文
	/**
	 * Entries come in pairs. Index 2n is a reach title and 2n+1 is its outcome line, giving 13
	 * pairs in 26 entries.
	 */
	public final String[] DEMO_TEXT_REACH = {
		"　ノーマルリーチ　",
		"　　　 当り 　　　",
		"　ノーマルリーチ　",
		"　　　はずれ　　　",
		"　  犬吉リーチ  　",
		"　　　 当り 　　　",
		"　  犬吉リーチ  　",
		"　　　はずれ　　　",
		"　　突風リーチ　　",
		"　　　 当り 　　　",
		"　　突風リーチ　　",
		"　　　はずれ　　　",
		"ラブちゃんリーチ  ",

		"　　　 当り 　　　",
		"ラブちゃんリーチ  ",
		"　　　はずれ　　　",
		"　 ナースリーチ 　",
		"　 確変大当り!? 　",
		"突風ロッキーリーチ",
		"　 確変大当り!? 　",
		"　　水着リーチ　　",
		"　 確変大当り!? 　",
		"　枠外プレミアム　",
		"　 確変大当り!? 　",
		"確変突入アクション",
		"　  確変突入!?  　"
	};
	// デモモード説明文抜粋
	public final String[] DEMO_TEXT_YOKOKU = {
		"　 予告無し：☆　　　",
		" BOWWOW予告：★☆　　",
		"　 猫群予告：★★★★"
	};
	/** 画像リスト */
	public Bitmap[] images;

	//----------------------------------------------------------------------------------------------------
	//アニメーション
	public boolean animeHikitugiFlg;

	public int m_animeReachChar;
	public int m_animeReachCharMotion;
	public int m_animeReachCharCount;

	//アニメーション定義テーブル
	public int ANIME[][][];
	public int ANIMESET[][][][];

	public int ANIMESET_END[];
	public int ANIME_NEXT[][][];
	public int ANIMESET_NEXT[][][];
	public  int ANIMESET_ANIME_MAX_NUM;
	
	public int ANIMESET_SOUND[][][];
	//--- Anime set sound table; a set without sounds holds 0xff
	public boolean ANIMESET_SOUND_FLAG;
	public int ANIME_MOV_MAX_NUM;
	public int ANIME_MOV[][][];
	public int ANIME_ROOP[];

	//アニメーションオブジェクトデータ
	public boolean[] m_motionFin = null; // モーションの再生終了フラグ
	/** アニメーション終了フラグ */
	public boolean[] m_animeFin = null; // アニメーションの再生終了フラグ

	public int[] m_animeStatus = null; // 現在のアニメーションID
	public int[] m_animeMotion = null; // 現在のモーション番号
	public int[] m_animeMotionBak = null; // 一つ手前のモーション番号 
	public int[] m_animeCount = null; // モーション内で何コマ進んでいるか
	public int[] m_animeCountBak = null; // 一つ手前のコマ数
	public int[] m_animeRoopCount = null; // アニメーションのn回繰り返し対応用カウンタ
	/** アニメーションのカウント */
	public int m_animeEndCount = 0;
	/** 描画オブジェクト設定 */

	//オブジェクト定義
	public int OBJSET[][][];
	public int OBJECT[][];

	//==================================================
	public int[][][] reelInfo; 
	public int[][] iuv;
	/** ラインごとの各リールの停止ライン */
	/**
	 * Each of the 27 rows holds three flags, and every flag is 0 or 1.
	 */	

	//==================================================
	public final int[][] stopLine = new int[][]{
			new int[]{0, 0, 0},
			new int[]{1, 1, 1},
			new int[]{0, 0, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 1},
			new int[]{1, 1, 0},
			new int[]{0, 0, 1},
			new int[]{1, 0, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},

			new int[]{0, 0, 0},
			new int[]{0, 0, 0},

			new int[]{1, 0, 1},
			new int[]{1, 0, 1},

			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 1, 0},
			new int[]{0, 0, 0},
			new int[]{0, 0, 0},
			new int[]{1, 1, 1},
			new int[]{1, 1, 1},

			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
			new int[]{1, 0, 1},
	}; 

	//==================================================
	public boolean love_lowBody_drawFlag = true;
	public boolean sigusa_fin = true;
	public int wakugaiAnime;
	public boolean roundBgmFlag = false;
	/** 停止ラインごとの表示位置 */
	/**
	 * Row 1 is row 0 moved 40 to the left; for example, -5 becomes -45. Within a row, neighbouring
	 * values alternate steps of 71 and 9.
	 */


	//****************************************************************************************************
	public final int[][] REEL_LINE_X = {{-5, 66, 75, 146, 155, 226, 235}, {-45, 26, 35, 106, 115, 186, 195}};

	public int n_eachReach[];

	//==============================================================================
	public int[][] m_animeMov = null; // x,y座標に対するオフセット

	/**
	 * These are stored as byte, so each lmp_ value only holds -128 to 127; a counter or index that
	 * passes 127 wraps to a negative number.
	 */
	public byte lmp_ano; 
	public byte lmp_aidx;
	public byte lmp_patern; 
	public int[][] lmp_datapat;
	public byte[][] lmp_dataanime;
	// ランプアニメ
	public byte lmp_acnt;
	/* ワーク変数 */
	/**
	 * lot_step is only read here. It is compared against 1 (reach 1), against 7 with >=, and for
	 * exact equality with 7 (reach 6 with kakuJitan 1).
	 */
	/** ステップアップ状態 */

	//==============================================================================
	// サブモード用などの汎用
	public int lot_step;
	/**
	 * The unsuffixed pair and the pair suffixed 2 are all rewritten on every getLotSigusa call, so
	 * values read after a call always come from that call.
	 */
	public int lot_chiwawa_sigusa;
	public int lot_chiwawa_sigusa2;
	public int lot_love_sigusa;
	public int lot_love_sigusa2;
	public int dm_nowAnimeSetBak;


	public int dm_kakuJitanBak;
	public int dm_stopPictBak[] = {2, 3, 0};
	/**
	 * There are three rows of seven, the same width as each REEL_LINE_X row.
	 */
	public int dm_reelPictBak[][] = {
			{2, 11, 1, 10, 0, 11, 9},
			{1, 11, 2, 10, 3, 11, 4},
			{0, 11, 1, 11, 2, 11, 3},
	};
	public boolean demoFlg = false;
	// アニメーションフラグ
	public boolean titleFlg;

	public int dm_drawChangeCnt;
	public boolean dm_drawChangeFlg;

	public int dm_lineBak;
	public int dm_soundBak;  

	public int m_AnimeSetNextFlag = 0; // 同上(アニメーションセット用)
	/**
	 * There are three slots, all zero until assigned.
	 */

	public int[] dm_stopPict = new int[3];

	public int m_AnimeNextFlag = 0; // NEXT先を指定するためのフラグ
	/** 現在のアニメーションセット */
	public int m_nowAnimeSet = 0; // 現在表示中のアニメセット

	public int ratio;
	public int ratio2;

	// サウンド関連フラグ
	public boolean baloonSoundFlag;
	public boolean baloonSound2Flag;
	public boolean baloon_Purple_Flag;
	public boolean chiwawaSoundFlag;
	public boolean waoonFlag;

	// ラブ背景
	public int bg_imgID_love;
	public int bg_spd_love;
	public boolean bg_spfHalf_love;
	public int bg_w_love;
	//--- Scrolls the background for the current anime set, then runs every active anime
	public int bg_x_love;
	public int bg_x2_love;
	public int bg_y_love;



	//パレット
	public	final int[][] paletteData = {			  
		{
			45824, 11775562, 11757359, 10753110, 11283311, 11352442, 11554446, 11428490,
			11496081, 11695770, 11766180, 1352052, 299364, 7385738, 5222270, 8893335,
			11776947, 11382189, 10592673, 9671571, 8421504, 7434609, 6447714, 5921370,
			5395026, 5197647, 4605510, 4539717, 3815994, 3223857, 6102311, 8851756
		},
		{
			9918208, 15758746, 7879168, 12087296, 15439791, 15121349, 6626048, 14868442,
			13664594, 15822228, 15567014, 11494400, 7602176, 11468800, 16142969, 16725395,
			14033730, 4128768, 16740264, 9458176, 16758665, 16748799, 16747327, 16711783,
			16724578, 16319744, 16745216, 16711707, 13526783, 16711680, 10175679, 12648703
		},
		{
			38656, 7462144, 31744, 2403840, 10217794, 13105303, 22528, 16711417,
			5424384, 10858240, 13091391, 2991104, 14080, 1529344, 8428288, 14509312,
			5534720, 8192, 14848768, 33024, 9560064, 16035072, 16775936, 14430720,
			9658880, 7552000, 16760064, 16711936, 4623295, 10944512, 37887, 3614976
		},
		{
			5680681, 10405624, 4691996, 6931000, 12049145, 15002609, 4159535, 16711421,
			8639347, 12174279, 13816279, 7256451, 4479291, 6583662, 10531509, 14975876,
			8622240, 3031332, 15117199, 5807486, 11266182, 16171205, 16775724, 14898032,
			11305325, 9919547, 16763956, 16719694, 8103410, 12261644, 4172543, 7556028
		},
		{
			10841356, 15894952, 9065740, 12747532, 15639737, 15385805, 8010764, 15066081,
			14127979, 15958436, 15702195, 12220716, 8850444, 12195628, 16214925, 16732834,
			14369119, 5770252, 16745141, 10513164, 16761242, 16752895, 16751707, 16719741,
			16732026, 16328985, 16749580, 16714815, 13925375, 16714764, 11100104, 13178623
		},
		{
			1811468, 8708636, 1806092, 4176140, 11136095, 13629861, 1797900, 16711417,
			6737164, 11647504, 13617755, 4698380, 1790732, 3435788, 9480460, 14777100,
			6915852, 1785868, 15048972, 1807116, 10412812, 16168716, 16775436, 14765836,
			10647564, 8803852, 16761868, 16721164, 6266056, 11739148, 1811199, 5326604
		},
		{
			1310940, 10731007, 1573866, 9940479, 11913727, 9150463, 16053240, 2761194,
			13096956, 4147967, 9354743, 14477304, 8492543, 5595903, 7703039, 6846719
		},
		{
			7012513, 16355262, 9109709, 16753380, 16364750, 16675583, 16772095, 10551551,
			16764385, 12782591, 15758746, 16767731, 15820031, 14624255, 14833151, 13647871
		},
		{
			281344, 9955401, 161024, 11857790, 12645269, 11398768, 15596513, 1475584,
			13104291, 3910912, 7462144, 14284994, 9890114, 4571136, 9102888, 7986176
		},
		{
			4131076, 8335389, 5184524, 8335389, 8335389, 6497122, 6304530, 9193016,
			10368283, 9193016, 9261664, 9130792, 9261664, 10970733, 9130792, 10773216,
			12219253, 15615504, 12812418, 12287985, 15756046, 13013652, 15769367, 15047831,
			16035600, 15047831, 16305678, 16172817, 15514313, 16438289, 16377319, 16513530
		},
		{
			65280, 1907489, 3630756, 7577032, 11193062, 14279404, 15397110, 16777215,
			16511181, 14667460, 16242326, 13546924, 12688526, 15447406, 16492319, 14518064,
			13853989, 12417086, 11566957, 11101755, 10767900, 8925457, 12850969, 14562613,
			1750056, 46592, 37632, 36096, 30208, 22528, 13824, 27392,
			15872, 1403156, 3293235, 3958842, 6846565, 7711349, 11908785, 6422528,
			6881280, 7475218, 11403264, 11534378, 11927870, 11540554, 7417648, 8277837,
			12005214, 12076151, 9728364, 12082840, 11963035, 12170677, 11909048, 10261160,
			6580894, 6335668, 1750713, 43449, 35510, 19355, 12937, 7557,
			1940, 112, 197235, 795031, 3228307
		},
		{
			215, 13727100, 13785440, 12440840, 10667264, 14140160, 14068736, 14127616,
			13991970, 13919256, 14121728, 14116096, 14112512, 13782528, 13975040, 13904640,
			10890496, 12139776, 13565952, 13306368, 13308713, 13640759, 13712716, 11023417,
			8257555, 11144219, 10485775, 8526348, 5771784, 2949120, 7, 4601115,
			2304829, 4015445, 8413241, 8341024, 7418137, 3186479, 6392674, 5146958,
			3638845, 3243060, 2191404, 22022, 29208, 1597975, 34050, 429100,
			499969, 2337280, 2199552, 4300288, 6531840, 8894464, 7326475, 5487629,
			4173575, 9147667, 8171808, 9686314, 8305986, 6270032, 4357834, 3563958,
			411512, 2248344, 486273, 2194304, 2199188, 3187377, 5974935, 5985161,
			8291771, 9850049, 8961231, 8430282, 5484489, 10790577, 11648715, 13223885,
			14079701, 13947585, 13947043, 13025452, 13617037, 13089665, 12365176, 11509346,
			10785106, 9402448, 8362889, 9028226, 13095763, 11259463, 13284428, 13212482
		},
		{
			1245701, 1902093, 4131855, 7018518, 6759961, 10820118, 9119263, 8074264,
			10040099, 11741461, 9060635, 12528671, 11549470, 10243355, 14232111, 12665372,
			13580319, 10376784, 11556376, 13519148, 13194274, 12345884, 15021913, 13786424,
			13462559, 14834533, 14252856, 14060568, 14721572, 14587736, 15191068, 16312361
		},
		{
			196098, 9924173, 10652514, 12357254, 12623982, 14270627, 14336994, 16578809
		},
		{
			196098, 2931966, 5475838, 6448619, 4674512, 9750271, 7973631, 12582911
		},
		{
			196098, 10328896, 9355079, 11714341, 6917423, 14148993, 12838795, 16711613
		},
	};
	/**
	 * Every sequence ends with an all-zero row, so anything walking a sequence has to stop there.
	 * Each row holds three ints, and the middle values stay within 0..21, the index range of the
	 * 22 rows in reelAnimPos.
	 */

	/**
	 * As with paletteData, final fixes only the array reference here; the entries of reelAnimData
	 * and reelAnimPos stay writable.
	 */
	public final int[][][] reelAnimData = new int[][][]
			{
					new int[][]{
							new int[]{5, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 2, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 4, 0},
							new int[]{5, 5, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{20, 0, 0},
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{-1, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{20, 8, 1},
							new int[]{-1, 8, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 9, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{3, 10, 0},
							new int[]{3, 11, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 12, 2},
							new int[]{5, 13, 2},
							new int[]{5, 14, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{-1, 15, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{2, 1, 0},
							new int[]{2, 2, 0},
							new int[]{2, 3, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{2, 16, 2},
							new int[]{2, 17, 2},
							new int[]{2, 18, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{-1, 0, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{6, 6, 0},
							new int[]{6, 7, 0},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 19, 2},
							new int[]{5, 20, 2},
							new int[]{5, 21, 2},
							new int[]{0, 0, 0},
					},
					new int[][]{
							new int[]{5, 1, 0},
							new int[]{5, 2, 0},
							new int[]{5, 3, 0},
							new int[]{0, 0, 0},
					},
			};
	/* 座標はここ */	

	//リール位置
	public final int[][] reelAnimPos = new int[][]
			{
					new int[]{7, 0, 0},
					new int[]{7, 0, 28},
					new int[]{7, 70, 28},
					new int[]{7, 140, 28},

					new int[]{7, 0, 56},
					new int[]{7, 70, 56},

					new int[]{62, 0, 0},
					new int[]{62, 70, 0},
					new int[]{62, 140, 0},

					new int[]{35, 70, 0},
					new int[]{35, 0, 28},
					new int[]{35, 70, 28},

					new int[]{44, 0, 0},
					new int[]{44, 70, 0},
					new int[]{44, 140, 0},

					new int[]{53, 0, 0},
					new int[]{53, 0, 28},
					new int[]{53, 70, 28},
					new int[]{53, 140, 28},

					new int[]{62, 0, 28},
					new int[]{62, 70, 28},
					new int[]{62, 140, 28},
			};

	/**
	 * sys must be non-null, because its mainview is read once here and kept from then on.
	 */
	public DojaSubMode2(Independent sys, DojaMainMode t) {
		this.independent = sys;
		mainview = independent.mainview;
		comVar = t;
	}

	/**　画像表示
	 * @param image
	 * @param sx
	 * @param sy
	 * @param dx
	 * @param dy
	 * @param dw
	 * @param dh
	 * @param g	描画対象
	 */
	public void drawImage(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh)
	{
		// Source and destination both use dw by dh, so the image is copied unscaled from (sx, sy)
		// in the bitmap to (dx, dy) on the canvas.
		comVar.drawImageEx( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
	}
	public void drawImage(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh,boolean twice)
	{
		// This is the same unscaled copy. The twice flag only chooses drawImageExTwice over
		// drawImageEx.
		if( twice ) {
			comVar.drawImageExTwice( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
		}
		else {
			comVar.drawImageEx( g, image, sx, sy, dw, dh, dx, dy, dw, dh, comVar.paint );
		}
	}
	/**
	 * These wrappers pass their arguments to comVar unchanged, so comVar must be set before any of
	 * them runs.
	 */
	public void setColor(Canvas g, int t) {
		comVar.setColor(g, t);
	}
	public void drawRect(Canvas g, int x,int y,int w,int h) {
		comVar.drawRect(g, x, y, w, h);
	}
	public void fillRect(Canvas g, int x, int y, int w, int h) {
		comVar.fillRect(g, x, y, w, h);
	}
	public void drawLine(Canvas g, int x, int y, int w,int h) {
		comVar.drawLine(g, x, y, w, h);
	}
	public void setClip(Canvas g, int x,int y,int w,int h) {
		comVar.setClip(g, x, y, w, h);
	}
	public void drawString(Canvas g, String str,int x,int y) {
		comVar.drawString(g, str, x, y);
	}
	/**
	 * playObj and stopObj go to the notify calls of comVar, not to the BGM or SE calls.
	 */
	public void playObj(int apNum) {
		comVar.playNotify(apNum);
	}
	public void stopObj() {
		comVar.stopNotify();
	}
	public void playAp(int apNum, int count) {
		comVar.playAp(apNum, count);
	}
	public void restartBGM(int count) {
		comVar.restartBGM(count);
	}
	public void playBGM(int apNum) {
		comVar.playbgm(apNum);
	}
	public void stopBGM() {
		comVar.stopBGM();
	}
	public void playSE(int apNum) {
		comVar.playSE(apNum);
	}
	public void stopSE() {
		comVar.stopSE();
	}
	public void drawImage2(Canvas g, android.graphics.Bitmap image,int sx,int sy,int dx,int dy,int dw,int dh,int newPal)
	{
			comVar.drawImage(g, image, sx, sy, dx, dy, dw, dh);
	}
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int iv, int ov)
	{
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, iv, ov);
	}

	/**
	 * 画像を表示します。
	 * @param	g グラフィックオブジェクト
	 * @param	img 表示する画像番号
	 * @param	dx 表示x座標
	 * @param	dy 表示y座標
	 * @param	ix イメージ座標x
	 * @param	iy イメージ座標y
	 * @param	iw イメージサイズx
	 * @param	ih イメージサイズy
	 * @param	obj 描画オブジェクト番号
	 * @param	objset	描画オブジェクトセット番号
	 * @param	type 0の時のみAnimeSet18で絵柄を拡大
	 */
	public void drawImageScene(Canvas g,int img,int dx,int dy,int ix,int iy,int iw,int ih,int obj,int objset,int type) {
		int egara = comVar.stopPict[0];
		final int SENTER_OFFSET = 5;
		int scl = 100;
		//-------------------------------
		int scl_point = 0;
		//-------------------------------
		comVar.hdflg = checkHDFlg(img,0);

		//ねらい目
		if(comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17){
			egara = (egara - 1 + 9) % 9;
		}


		// objset 1-3 match reels 0-2 (see setReelPictLCR). Here only reels 0 and 2 draw non-target
		// symbols with drawRopImage.
		if((comVar.lot_SorW == 0 || comVar.lot_SorW == 2) &&
				(objset == 1 || objset == 3) && obj != egara && ((m_nowAnimeSet == 4 && m_animeEndCount >= 56) || m_nowAnimeSet == 9 || m_nowAnimeSet == 10)){
			//ガラガラ
			drawRopImage(g,images[img],dx,dy,ix,iy,iw,ih,128,128);

		//Uターン
		}else if(((m_nowAnimeSet == 2 && m_animeEndCount >= 16) || ((m_nowAnimeSet == 3 || m_nowAnimeSet == 4) && m_animeEndCount <= 16) ||
				(m_nowAnimeSet == 15 && (m_animeEndCount >= 45 && m_animeEndCount <= 60)) ||
			 	(m_nowAnimeSet == 20 && (m_animeEndCount >= 25 && m_animeEndCount <= 58))
			 )&&
				(objset == 1 || objset == 2 || objset == 3) ){

			drawRopImage(g,images[img],dx,dy,ix,iy,iw,ih,128,128);

		}else if((((m_nowAnimeSet == 9 || m_nowAnimeSet == 10) && comVar.lot_reach == 2) ||
				  (m_nowAnimeSet == 9 && m_animeEndCount < 35 && comVar.lot_reach == 3)) && objset == 2){

			//基準点から離れるほど縮小して表示(最小70%)
			//基準点を設定=========================================================================
			if(comVar.lot_line == 0 || comVar.lot_line == 15 ||
				comVar.lot_line == 17){
				scl_point = 76;
			}else if(comVar.lot_line == 1 || comVar.lot_line == 13 ||
					 comVar.lot_line == 14){
				scl_point = 121;
			}else if(comVar.lot_line == 2 || comVar.lot_line == 16 ||
					 comVar.lot_line == 18){
				scl_point = 164;
			}

			if (dx + iw/2 < scl_point - SENTER_OFFSET){
				// Past the centre band, the scale drops 2/3 percent per pixel. Example:
				// scl_point=121, iw=30, dx=80 gives centre 95 and 116-95=21 pixels off, so scl =
				// 100-14 = 86.
				scl = (100 - ((scl_point-SENTER_OFFSET)-(dx+iw/2)) * 2 / 3);
			}
			if (dx + iw/2 > scl_point + SENTER_OFFSET){
				// Example on the right side: scl_point=121, iw=30, dx=120 gives centre 135. Then
				// 135-121-5=9, so scl = 100-6 = 94.
				scl = (100 - ((dx + iw/2 - scl_point - SENTER_OFFSET)) * 2/3);
			}

			// Scaling never goes below 70% however far the image is from the base point.
			if(scl < 70){
				scl = 70;
			}

			// The size is in whole pixels, so a width of 30 at 86% draws 25 wide.
			drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw*scl/100,ih*scl/100);
			//------------------------------------------------------------------

		}else if((objset >= 27 && objset <= 31 || objset >= 39 && objset <= 47) && comVar.lot_line == 0){
			drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
		}else if(m_nowAnimeSet == 18 && (m_animeEndCount >= 0 && m_animeEndCount < 30)){
				// A symbol matches when obj equals atariPict, or when it is the object ten higher.
				if((obj ==  comVar.atariPict || obj - 10 == comVar.atariPict) && type == 0){	//当たり絵柄と一致したら
					// The size bonus is (count%10)*2, which gives 0,2,4,6,8,10. From count%10 = 6
					// it falls back to 8,6,4,2, so the symbol pulses once every 10 frames.
					scl_point = ((m_animeEndCount % 10) << 1);
					if(scl_point > 10){
						scl_point = (8 - ((m_animeEndCount % 10 - 6)  ) * 2);
					}
	
					// Each reel pulses only in its own 10-frame window: objset 1 in frames 0-9, 2
					// in 10-19, 3 in 20-29.
					if(objset == 1 && (m_animeEndCount >= 0 && m_animeEndCount < 10)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else if(objset == 2 && (m_animeEndCount >= 10 && m_animeEndCount < 20)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else if(objset == 3 && (m_animeEndCount >= 20 && m_animeEndCount < 30)){	//数字の場所だけ
						drawScaledImage(g,images[img],dx,dy,ix,iy,iw,ih,iw + scl_point,ih + scl_point);
					}else{
						drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
					}
				}else{
					drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
				}
		}else{
			//元画像サイズで表示
			drawImage(g,images[img],dx,dy,ix,iy,iw,ih);
		}
		//大きな画像フラグ解除
		comVar.hdflg = false;
	}

	/**
	 * 大きな画像か判断し、判断結果を返します。
	 * @param	img 画像フレーム
	 * @param	type 処理分岐用
	 * @return	判断結果
	 */
	public boolean checkHDFlg(int img,int type){
		boolean result = false;
		if(type == 0){
			// Type 0 matches image 6 and the ranges 7-15 and 35-70. Any type other than 0 or 1
			// returns false.
			result = (img ==  6 || (img >= 7 && img <= 15) || (img >= 35 && img <= 70));
		}else if(type == 1){
			result = (img ==  1 || img ==  109 || img ==  0 || img ==  110);
		}
		return result;
	}

	/**
	 * 拡大／縮小描画します。
	 * @param	g 描画グラフィックオブジェクト
	 * @param	img 描画イメージ
	 * @param	dx 描画始点座標X
	 * @param	dy 描画始点座標Y
	 * @param	ix イメージ始点座標X
	 * @param	iy イメージ始点座標Y
	 * @param	iw イメージの幅
	 * @param	ih イメージの高さ
	 * @param	sw 描画する幅
	 * @param	sh 描画する高さ
	 */
	public void drawScaledImage(Canvas g,Bitmap img,int dx,int dy,int ix,int iy,int iw,int ih,int sw,int sh){
		comVar.drawScaledImage(g,img,dx,dy,ix,iy,iw,ih,sw,sh);
	}

	/**
	 * 画像を破棄します。
	 * @param	image イメージオブジェクト
	 */
	public void disposeImage(Bitmap image){
		comVar.disposeImage(image);
	}

	/**
	 * キーの状態を登録します
	 * @param	_key キーコード
	 */
	public void keyPressed(int _key){
		// keycode is a bit mask: pressing sets only this key's bits.
		comVar.keycode = comVar.keycode | _key;
	}

	/**
	 * キーの状態を解除します
	 * @param	_key キーコード
	 */
	public void keyReleased(int _key){
		// Only this key's bits are cleared, so other held keys stay set.
		comVar.keycode = comVar.keycode & ~_key;
	}

	/**
	 * ソフトキーラベルの設定
	 * @param   n1  左ラベル
	 * @param   n2  右ラベル
	 */
	public void setSoftkeyLabel(String n1, String n2) {

		comVar.setSoftkeyLabel(n1,n2);

	}

	/** ソフトキーラベルの削除 */
	public void removeSoftKeyLabel(){
		comVar.removeSoftKeyLabel();
	}

	/**
	 * ウェイト
	 */
	public int loopWait() {

		return comVar.loopWait();

	}

	/**
	 * スレッド待機
	 * @param   time スレッド待機時間
	 */
	public void threadSleep( int time ) {

		comVar.threadSleep(time);

	}

	/**
	 * 画面再描画 
	 */
	public void requestDraw(){
		comVar.drawflag = 1;
		// The round screen takes precedence over gameMode. A gameMode outside 1-3 draws nothing.
		if( comVar.roundFlg ) {
			comVar.dojaRound.draw( comVar.gCanvas );
		} else {
			if( comVar.gameMode == 1 ) {
				comVar.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 2 ) {
				this.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 3 ) {
				comVar.dojaSubMode1.draw( comVar.gCanvas );
			}
		}
	}

	/**
	 * リール回転管理・アニメーション後の画像処理
	 */
	public void controlReel(){
		//左リール上昇
		if(m_animeFin[7]){
			if(m_nowAnimeSet == 2 || m_nowAnimeSet == 3 || m_nowAnimeSet == 4 ||
			   m_nowAnimeSet == 15|| m_nowAnimeSet == 20){
				changeReelPict( 0 );
				setReelPictLCR( 0 );
			}
		}
		//中リール下降
		if(m_animeFin[8]){
			// The middle reel updates for every set except 0 and 23-25.
			if(m_nowAnimeSet != 0 && !(m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25)){
				changeReelPict( 1 );
				setReelPictLCR( 1 );
			}
		}
		//右リール
		if(m_animeFin[9]){
		
			if(m_nowAnimeSet == 2 || m_nowAnimeSet == 3 || m_nowAnimeSet == 4 ||
			   m_nowAnimeSet == 15|| m_nowAnimeSet == 19|| m_nowAnimeSet == 20){
				changeReelPict( 2 );
				setReelPictLCR( 2 );
			}
		}
	}

	/**
	 * リール回転管理・画像番号変更
	 * 引数  ：reel	-> 変更するリール
	 * 返値  ：なし
	 */
	public void changeReelPict( int reel ) {
		int m = 9;
		// Only slots 6, 4, 2 and 0 are stepped; the odd slots are skipped. The left reel counts
		// down and the others count up.
		for( int k = 6; k >= 0; k-- ) {
			if( k != 1 && k != 3 && k != 5 ) {
				//リール回転処理
				if( reel == 0 ){ //左リールは上昇
					comVar.reelPict[reel][k]--;
				} else { //中・右リール
					comVar.reelPict[reel][k]++;
				}
				//図柄補正
				if( reel == 1 ) { //中リールは図柄数１０
					m = 10;
				}
				// Adding m before % wraps 0-1 to 8 on a 9-symbol reel, or to 9 on the 10-symbol
				// middle reel.
				comVar.reelPict[reel][k] = (comVar.reelPict[reel][k] + m) % m;
			}
		}
	}

	/**
	 * リール回転管理・画像番号を元に絵柄を設定
	 * 引数  ：reel	-> 変更するリール
	 * 返値  ：なし
	 */
	public void setReelPictLCR( int reel ) {
		int objsetReel = reel + 1;
		// OBJSET set reel+1 holds the reel's objects, so reelPict[reel] needs at least that many
		// entries.
		int pictNum = OBJSET[ objsetReel ].length;
		for( int i = 0,k = pictNum - 1; i < pictNum; i++, k-- ) {
			int pict = comVar.reelPict[ reel ][ k ];
			OBJSET[ objsetReel ][ k ][ 0 ] = NUM_OBJ[ reel ][ pict ]; 
			// The x position comes from the reel's current stop line, so stopLineMain must be set
			// before this call.
			OBJSET[ objsetReel ][ k ][ 1 ] = REEL_LINE_X[ (comVar.stopLineMain[ reel ]) ][ k ];
		}
	}

	/**
	 * リーチライン停止状況セット・画像変更
	 * 引数  ：r	-> 変更するリール
	 *        add	-> スクロールする図柄分
	 * 返値  ：なし
	 */
	public void setLinePict( int r, int add ) {
		int m = 9;
		if( r == 1 ) {
			m = 10;
		}

		for( int i = 6; i >= 0; i-- ) {
			if( i != 1 && i != 3 && i != 5 ) {
				int p = this.getStopPict( r, add );
				if( i == 0 ) {
					comVar.reelPict[ r ][ i ] = p;
				}
				if( r == 0 ) { //左リール
					// Slot i is i/2 symbols from the stop symbol. The left reel counts down and
					// the others count up: slots 0,2,4,6 hold p, p±1, p±2, p±3.
					comVar.reelPict[ r ][ i] = p - ( i / 2 );
				} else { //中・右リール
					comVar.reelPict[ r ][ i ] = p + ( i / 2 );
				}
				// Example: left reel with p=1 at slot 6 gives 1-3 = -2, which wraps to 7.
				comVar.reelPict[ r ][ i ] = (comVar.reelPict[ r ][ i ] + m) % m;
			}
		}
		//リール設定
		this.setReelPictLCR( r );
	}

	/**
	 * リール回転管理・停止図柄リール絵柄設定
	 * 引数  ：now	-> 現在のアニメーションID
	 * 返値  ：なし
	 */
	public void setStopPict( int now ) {
		switch( now ) {
			case 3: {
				if( comVar.tokakuAnimeFlg == true ) { //特賞
					comVar.lot_line = 1;
					comVar.stopPict[0] = 8;
					comVar.stopPict[1] = 8;
					comVar.stopPict[2] = 7;
					comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

					this.setLinePict( 0, 0 );
					this.setLinePict( 1, 0 );
					this.setLinePict( 2, 0 );						
				} else {
					comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

					this.setLinePict( 0, -4 );
					this.setLinePict( 1, -4 );
					this.setLinePict( 2, -1 );
				}
				break;
			}
			case 4: {
				comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

				if( comVar.lot_reach >= 1 && comVar.lot_reach <= 7 ) {
					comVar.stopLineMain[1] = 1;
				}
	
				this.setLinePict( 0, -4 );
				this.setLinePict( 1, -5 - comVar.stopPict[1] );
				this.setLinePict( 2, -1 );
				break;
			}
			case 5: {
				if( comVar.lot_atari == true && comVar.lot_saisido == 4 ){
					if( comVar.n_saisidoZurasi == 0 ) {
						comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
						comVar.stopPict[1] = comVar.n_saisidoHosei;
						if( comVar.lot_line == 0 || comVar.lot_line == 2 ) {
							if( comVar.lot_line==0 ) { 
								this.setLinePict( 1, -1 );
							}
							if( comVar.lot_line==2 ) {
								this.setLinePict( 1, -2 );
							}
						}
					} else {
						if( comVar.lot_line == 0 || comVar.lot_line == 1 ) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei+1+10)%10;
							this.setLinePict( 1, -2 );
						}
						if( comVar.lot_line == 2 ) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei-1+10)%10;
							this.setLinePict( 1, -1 );
						}
						if( comVar.lot_line==3 || comVar.lot_line==4) {
							comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1] ^ 1; //中リールのライン反転
							comVar.stopPict[1] = (comVar.n_saisidoHosei-1+10)%10; 
							this.setLinePict( 1, 0 );
						}
					}
				} else {
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					if( comVar.lot_line == 13 || comVar.lot_line == 15 ||
						comVar.lot_line == 16 || comVar.lot_line == 12) {
						this.setLinePict( 1, -2 );
					} else {
						this.setLinePict( 1, -1 );
					}
				}
				break;
			}
			case 7: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				if( comVar.lot_line == 0 ) {
					this.setLinePict( 1, -1 );
				}
				if( comVar.lot_line == 1 ) {
					this.setLinePict( 1, -2 );
				}
				if( comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
					this.setLinePict( 1, 0 );
				}
				break;
			}
			case 11: {
				if( comVar.lot_atari == true ) { //あたり
					comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
					this.setLinePict( 1, 0 );
				}
				break;
			}
			case 12: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				this.setLinePict( 1, -1 );
				break;
			}
			case 13:
			case 14: {
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				this.setLinePict( 1, 0 );
				break;
			}
			case 15:
			case 23:
			// Cases 15 and 23 share this code. Set 23 also requires lot_saichuFlg != 1.
			if( (now == 23 && comVar.lot_reach == 8 && comVar.lot_saichuFlg!=1) || (now == 15 && comVar.lot_reach == 8) ) {
				//テンパイ外し
				if(comVar.lot_line == 22){ //ﾄﾘﾌﾟﾙ->ﾀﾞﾌﾞﾙ
					// The stops are moved off the hit symbol. Example: atariPict=8 gives left 0,
					// middle 7, right 7.
					comVar.stopPict[0] = ( comVar.atariPict + 1 ) % 9;
					comVar.stopPict[1] = ( comVar.atariPict - 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.atariPict - 1 + 9 ) % 9;
					comVar.lot_line = 2;

					if(comVar.atariPict%2 != 0){
						comVar.lot_line = 1;
					}
				} else if( comVar.lot_line == 21 ) { //ﾀﾞﾌﾞﾙ
					if(( comVar.atariPict%2 ) == 0) {
						comVar.stopPict[0] = comVar.atariPict;
						comVar.stopPict[1] = comVar.atariPict;
						comVar.stopPict[2] = comVar.atariPict; 
						comVar.lot_line = 0;
					} else { //ナナメ
						comVar.stopPict[0] = ( comVar.atariPict + 1 ) % 9;
						comVar.stopPict[1] = ( comVar.atariPict - 1 +10 ) % 10;
						comVar.stopPict[2] = ( comVar.atariPict - 1 + 9 ) % 9;
						comVar.lot_line = 1;
					}
				} else if( comVar.lot_line == 23 || comVar.lot_line == 24){
					comVar.stopPict[0] = ( comVar.stopPict[0] - 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] + 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] + 1 + 9 ) % 9;
					comVar.lot_line = 3;
				} else if( comVar.lot_line == 25 || comVar.lot_line == 26){
					comVar.stopPict[0] = ( comVar.stopPict[0] - 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] + 1 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] + 1 + 9 ) % 9;
					comVar.lot_line = 4;
				}
				// lot_line has just changed, so the stop lines are reloaded before the reels are
				// redrawn.
				comVar.stopLineMain[0] = stopLine[ comVar.lot_line ][0];
				comVar.stopLineMain[1] = stopLine[ comVar.lot_line ][1];
				comVar.stopLineMain[2] = stopLine[ comVar.lot_line ][2];

				this.setLinePict( 0, 0 );
				this.setLinePict( 1, 0 );
				this.setLinePict( 2, 0 );
			}

			break;
			case 18: {
				if( comVar.lot_line == 21 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 22 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				} else
				if( comVar.lot_line == 23 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				} else
				if( comVar.lot_line == 24 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 25 ) {
					comVar.stopPict[0] = ( comVar.stopPict[0] + 1 + 9 ) % 9;
					comVar.stopPict[1] = ( comVar.stopPict[1] - 2 +10 ) % 10;
					comVar.stopPict[2] = ( comVar.stopPict[2] - 1 + 9 ) % 9;
				} else
				if( comVar.lot_line == 26 ) {
					comVar.stopPict[1] = ( comVar.stopPict[1] - 1 +10 ) % 10;
				}
				this.setLinePict( 0, 0 );
				this.setLinePict( 1, 0 );
				this.setLinePict( 2, 0 );
				break;
			}
			case 20: {
				if( comVar.lot_reach == 9 ) {
					comVar.stopLineMain[0] = comVar.stopLineMain[0] ^ 1;
					// After the left reel's stop line flips to 0, the reel also advances one step.
					if( comVar.stopLineMain[ 0 ] == 0 ) {
						this.changeReelPict( 0 );
					}
					this.setReelPictLCR( 0 );
				} else {
					comVar.stopLineMain[1] = 0;
					this.setLinePict( 1, -5 - comVar.stopPict[1] );
				}
			}
		}
	}

	/**
	 * リール回転管理・停止させる絵柄の絵柄番号を取得
	 * 引数  ：reel	-> 変更するリール
	 *        add	-> スクロールする図柄分
	 * 返値  ：絵柄番号
	 */
	public int getStopPict( int reel, int add ) {
		int ret = comVar.stopPict[ reel ];
		int m =9;
		if( reel == 1 ) { //中リールの時
			m = 10; 
		}
		// Adding m before % keeps the result in 0..m-1 only while ret + add >= -m. A larger
		// negative add would give a negative symbol number.
		ret = ( ret + add + m ) % m;
		return ret;
	}

	/**
	 * 抽選
	 */
	public void getLot(){
		//抽選結果リセット
		comVar.lot_atari = false;		//あたり
		// All results are reset before each draw, so nothing carries over from the previous spin.
		comVar.lot_reach = 0;			//リーチ状況
		comVar.lot_kakuhenFlg = false;		//確変フラグ
		comVar.lot_saichuFlg = 0;		//再チャレンジフラグ
		comVar.lot_tokkaku = false;		//特賞フラグ
		comVar.lot_sound = 0;			//SE種類
		comVar.lot_round = 0;			//ラウンド数
		comVar.lot_tokkakuSaichuFlg = false;	//特賞時,再チャレンジフラグ
		comVar.tokakuAnimeFlg = false;
		//抽選
		int _rnd = Math.abs(comVar.random.nextInt()) % 631;
		//回転数から確率抽選値の補正
		if( comVar.n_kaiten > 600 ){ 
			// Past 600 spins, halving doubles the hit odds. Example: threshold 2 then accepts
			// draws 0-3, which is 4/631.
			_rnd = _rnd >> 1;
		}

		if( comVar.kakuJitan == 1 ){ //確変時
			if( comVar.gameStatus == 1 ){
				// With kakuJitan 1 and gameStatus 1, tranimgMode_rnd is used only above 20, so the
				// odds never fall under 20/631.
				if(comVar.tranimgMode_rnd > 20) {
					if( _rnd < comVar.tranimgMode_rnd ){
						comVar.lot_atari = true;
					}
				}else if( _rnd < 20 ){
					comVar.lot_atari = true;
				}
			} else {
				if( _rnd < 20 ){	//20/631
					comVar.lot_atari = true;
				}
			}
		} else {
			if( comVar.gameStatus == 1 ){
				if( _rnd < comVar.tranimgMode_rnd ){
					comVar.lot_atari = true;
				}
			} else {
				if( _rnd < 2 ){	//2/631
					comVar.lot_atari = true;
				}
			}
		}

		//他抽選
		comVar.lot_SorW = getLotSorW();		//ビッグorスモールか抽選
		comVar.lot_line = getLotLine();		//ラインを抽選
		comVar.stopPict = getLotPict();		//停止絵柄抽選
		comVar.lot_saisido = getLotSaisido();	//最終状態の指定
		lot_step = getLotStep();		//ステップアップ状態の抽選
		// The step adjustments must run after the other draws, because they read lot_kakuhenFlg
		// and lot_saichuFlg.
		if( comVar.kakuJitan == 1 &&  (lot_step == 3 || lot_step == 5)){
			lot_step = 8; //確変時
		}
		if( comVar.kakuJitan == 1 && (!comVar.lot_kakuhenFlg ||
		    comVar.lot_saichuFlg == 2) && comVar.lot_atari && 
			(lot_step == 7 || lot_step == 8) ) {
			lot_step = 1;
		}
		getLotSigusa();	//しぐさ
		if( comVar.lot_tokkaku == false && comVar.lot_atari == true && comVar.lot_kakuhenFlg == true &&	comVar.kakuJitan == 0 && comVar.lot_sound == 0 && comVar.lot_saichuFlg != 2 ) {
			// A further 1/128 draw sets sound 4, but never for reach 3, 5, 7 or 8.
			if( ( Math.abs(comVar.random.nextInt()) % 128 ) == 1 ) {
				if( comVar.lot_reach != 3 && comVar.lot_reach != 5 && comVar.lot_reach != 7 && comVar.lot_reach != 8 ) {
					comVar.lot_sound = 4;
				}
			}
		}

		// This flag is read by setStopPict case 3, so it must be set before that call.
		if( comVar.lot_tokkaku == true ||
			comVar.lot_tokkakuSaichuFlg == true ) {
			comVar.tokakuAnimeFlg = true;
		}
	}

	/**
	 * Lottery helpers that read and write the shared state in comVar. comVar must be assigned before
	 * any method runs. Reel values stay in 0..8 for ret[0] and ret[2] and 0..9 for ret[1].
	 */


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

	/*
	 * Lottery step and saisido calculation, reading state from the main mode
	 * object.
	 */

	public int getLotStep() {
		int result = 1;
		// Drawn before the early returns, so every call advances comVar.random once, even when it
		// returns straight away.
		int rnd = Math.abs(comVar.random.nextInt()) % 1024;
		if (comVar.lot_reach == 0 || comVar.lot_reach == 8) {
			return 0;
		}
		if (comVar.lot_reach == 1) {
			if (rnd < 512) {
				result = 0;
			} else {
				result = 1;
			}
			return result;
		}
		// Cleared only after the reach 0, 8 and 1 exits, so those calls leave the flag from the
		// previous call.
		baloon_Purple_Flag = false;
		if (!comVar.lot_atari) {
			if (comVar.lot_reach == 2 || comVar.lot_reach == 4) {
				if (rnd < 305) {
					return result;
				}
				if (rnd < 531) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 636) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 2;
					}
					return 3;
				}
				if (rnd < 799) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 885) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 4;
					}
					return 5;
				}
				if (rnd < 979) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1024) {
					if (!comVar.lot_reelHosei && comVar.lot_line != 17
							&& comVar.lot_line != 18
							&& comVar.lot_line != 14) {
						baloon_Purple_Flag = true;
						return 7;
					}
					return 8;
				}
				return result;
			}

			if (comVar.lot_reach == 6) {
				if (rnd < 309) {
					return result;
				}
				if (rnd < 544) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 651) {
					if (comVar.lot_reelHosei) {
						return 3;
					}
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 816) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 905) {
					if (comVar.lot_reelHosei) {
						return 5;
					}
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 984) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1024) {
					if (comVar.lot_reelHosei) {
						return 8;
					}
					baloon_Purple_Flag = true;
					return 7;
				}
			}
		}
		if (comVar.lot_atari) {
			if (comVar.lot_reach == 2 || comVar.lot_reach == 4
					|| comVar.lot_reach == 3 || comVar.lot_reach == 5) {
				if (rnd < 76) {
					return result;
				}
				if (rnd < 144) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 186) {
					return 3;
				}
				if (rnd < 288) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 332) {
					return 5;
				}
				if (rnd < 780) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1004) {
					return 8;
				}
				// Steps 6 and 9 exist only for reach 3 or 5, so reach 2 or 4 with rnd 1004 to 1023
				// (20 in 1024) gets the default step 1.
				if (rnd < 1014 && (comVar.lot_reach == 3 || comVar.lot_reach == 5)) {
					return 6;
				}
				if (rnd < 1024 && (comVar.lot_reach == 3 || comVar.lot_reach == 5)) {
					baloon_Purple_Flag = true;
					return 9;
				}
				// Remaining values keep the default step
				return result;
			} else if (comVar.lot_reach == 6
					|| comVar.lot_reach == 7 && comVar.atariPict % 2 == 0
					&& comVar.lot_saichuFlg == 0) {
				if (rnd < 86) {
					return result;
				}
				if (rnd < 149) {
					baloon_Purple_Flag = true;
					return 2;
				}
				if (rnd < 186) {
					return 3;
				}
				if (rnd < 283) {
					baloon_Purple_Flag = true;
					return 4;
				}
				if (rnd < 328) {
					return 5;
				}
				if (rnd < 776) {
					baloon_Purple_Flag = true;
					return 7;
				}
				if (rnd < 1002) {
					return 8;
				}
				if (rnd < 1013 && comVar.lot_reach == 7) {
					return 6;
				}
				if (rnd < 1024 && comVar.lot_reach == 7) {
					baloon_Purple_Flag = true;
					return 9;
				}
				// Remaining values keep the default step
				return result;
			}
		}
		// Reached for a miss with reach 3, 5 or 7, and for a hit with a reach outside both groups.
		return 0;
	}

	public int getLotSaisido() {
		int result = 4;
		int ret = 0;
		if (!comVar.lot_atari) {
			return 0;
		}
		if (comVar.kakuJitan == 1 && comVar.lot_saichuFlg == 2) {
			return 0;
		}
		// A lucky draw on a single reach keeps the default value
		if (comVar.lot_reach == 1
				&& (comVar.lot_SorW == 1 && comVar.lot_kakuhenFlg
						&& comVar.lot_saichuFlg == 0
						|| comVar.kakuJitan == 1 && comVar.lot_kakuhenFlg
						|| comVar.kakuJitan != 1 && comVar.lot_SorW == 0)
				&& (comVar.lot_SorW == 0
						&& Math.abs(comVar.random.nextInt()) % 199 < 27
						|| comVar.lot_SorW == 1
						&& Math.abs(comVar.random.nextInt()) % 199 < 62)) {
			return result;
		}
		if (!comVar.lot_kakuhenFlg && comVar.kakuJitan == 1) {
			return 0;
		}
		// Drawn before the reach check, so it is used up even when the result is 0.
		int rnd = Math.abs(comVar.random.nextInt()) % 241;
		ret = 0;
		if (comVar.lot_reach < 2 || comVar.lot_reach > 7) {
			return ret;
		}
		// Out of 241, values 0 to 11 give 1 (12 values), 12 to 17 give 2 (6), and 18 to 23 give 3
		// (6).
		if (rnd < 12) {
			return 1;
		}
		if (rnd < 18) {
			return 2;
		}
		ret = 0;
		if (rnd < 24) {
			return 3;
		}
		return ret;
	}

	// Draws the love and chiwawa gestures for the current lottery result from the main mode's state.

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

	//--- Loads all anime tables; the data always comes from resource 161.
    public void loadAnimeData(int resourceIndex)
    {
        byte[]
        anime;

        int index = 0;
        
        anime = loadBynary( 161 );
        // skip the 4-byte header
        index += 4;
        // Each loader reads its table from index on and returns the index just past it, so the
        // call order must match the byte order in the data.
        index = loadAnimeDataMove( anime, index );
        index = loadAnimeDataObject( anime, index );
        index = loadAnimeDataObjSet( anime, index );
        index = loadAnimeDataAnimeRoop( anime, index );
        index = loadAnimeDataAnimeNext( anime, index );
        index = loadAnimeDataAnime(anime,index);
        index = loadAnimeDataAnimeSet(anime,index);
        index = loadAnimeDataAnimeSetEnd(anime,index);
        index = loadAnimeDataAnimeSetNext(anime,index);
        if( ( anime[ index ] & 0xff ) == 0 ){ ANIMESET_SOUND_FLAG = false; }
        else{ ANIMESET_SOUND_FLAG = true; }
        // The flag byte is always consumed; when it is zero no sound table follows and
        // ANIMESET_SOUND keeps its previous value.
        index++;
        if( ANIMESET_SOUND_FLAG == true ){
            index = loadAnimeDataAnimeSetSound(anime,index);
        }

        initAnime();
    }

	//--- Move table: count, pattern count, then signed x/y pairs
	public int loadAnimeDataMove( byte[]  anime, int index )
	{
		// Counts are big-endian 16-bit, with the high byte read first; bytes 0x01 0x02 give 258.
		// Only the array length is used.
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];
		int patCnt;

		patCnt = (anime[index++]&0xff);
		ANIME_MOV_MAX_NUM = patCnt;

		ANIME_MOV=new int[objCnt.length][patCnt][2];
		for(int i=0;i<ANIME_MOV.length;i++){
		for(int k=0;k<patCnt;k++){
		for(int n=0;n<2;n++){
			// No & 0xff here, so offsets are signed; byte 0xFE gives -2.
			ANIME_MOV[i][k][n]=anime[index] ;
			index++;
			}
		}
		}
		return index;
	}

	//--- Object table: five unsigned bytes per object
	public int loadAnimeDataObject( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		OBJECT=new int[objCnt.length][5];
		for(int i=0;i<objCnt.length;i++){
		for(int k=0;k<5;k++){
			OBJECT[i][k]=(anime[index++]&0xff);
		}
		}
		return index;
	}


	//--- Object set table: per-set counts, then four 16-bit values per entry
	public int loadAnimeDataObjSet( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		OBJSET=new int[objCnt.length][][];
		int[] setCnt=new int[objCnt.length];
		for(int i=0;i<OBJSET.length;i++){
		{
			setCnt[i]=(anime[index++]&0xff);
			setCnt[i]=(setCnt[i]<<8)|(anime[index++]&0xff);
		}
		}
		for(int i=0;i<OBJSET.length;i++){
		{
			OBJSET[i]=new int[setCnt[i]][4];
			for(int k=0;k<OBJSET[i].length;k++){
			{
				for(int n=0;n<4;n++){
				{
					int temp0=(int)(anime[index++]&0xff);
					int temp1=(int)(anime[index++]&0xff);	
					// The short cast sign-extends, so 0xFFFF becomes -1 and 0x8000 becomes -32768.
					OBJSET[i][k][n]=(short)((temp0<<8)|temp1);
					
				}}
			}}
		}}
		return index;
	}


	//--- Anime loop table
	public int loadAnimeDataAnimeRoop( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		ANIME_ROOP=new int[objCnt.length];
		for(int i=0;i<ANIME_ROOP.length;i++){
		{
			ANIME_ROOP[i]=(int)(anime[index++]&0xff);

		}
		}
		return index;
	}

	//--- Anime next table; an entry without targets holds 0xffff
	public int loadAnimeDataAnimeNext( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		// All target counts come first, then the target data for every entry.
		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIME_NEXT=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				// Entries with no targets get a 1x1 array holding 0xffff, so a reader must check
				// the length or the sentinel before using [k][1].
				ANIME_NEXT[i]=new int[1][1];
				ANIME_NEXT[i][0][0]=0xffff;
				
			}}else{
			{
				ANIME_NEXT[i]=new int[targetCnt[i]][2];
				for(k=0;k<targetCnt[i];k++){
				{
					// Each target is 3 bytes: one byte into [1], then a big-endian 16-bit value
					// into [0].
					ANIME_NEXT[i][k][1]=(anime[index++]&0xff);
					ANIME_NEXT[i][k][0]=(int)(anime[index++]&0xff);
					ANIME_NEXT[i][k][0]=(ANIME_NEXT[i][k][0]<<8)|(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}


    //--- Anime table: per-anime frame counts, then five 16-bit values per frame
    public int loadAnimeDataAnime( byte[]  anime, int index )
    {
        int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

        ANIME=new int[objCnt.length][][];
        int[] setCnt=new int[objCnt.length];
        for(int i=0;i<ANIME.length;i++){
        {
            setCnt[i]=(anime[index++]&0xff);
            setCnt[i]=(setCnt[i]<<8)|(anime[index++]&0xff);
        }
        }
        for(int i=0;i<ANIME.length;i++){
        {
            ANIME[i]=new int[setCnt[i]][5];
            for(int k=0;k<ANIME[i].length;k++){
            {
                for(int n=0;n<5;n++){
                {
                    int temp0=(int)(anime[index++]&0xff);
                    int temp1=(int)(anime[index++]&0xff);   
                    ANIME[i][k][n]=(short)((temp0<<8)|temp1);
                    
                }}
            }}
        }}
        return index;
    }
    
    
	
	//--- Anime set table: each anime of a set holds one frame with a 16-bit id
	public int loadAnimeDataAnimeSet( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		ANIMESET=new int[objCnt.length][][][];
		int[] animeCnt=new int[objCnt.length];
		int max_num=0;
		m_animeSetNum=objCnt.length;
		for(int i=0;i<objCnt.length;i++){
		{
			animeCnt[i]=(anime[index++]&0xff);
			if(max_num<animeCnt[i]){max_num=animeCnt[i];}
		}
		}
		ANIMESET_ANIME_MAX_NUM=max_num;
		int[][] frameCnt=new int[objCnt.length][];
		for(int i=0;i<objCnt.length;i++){
		{
			frameCnt[i]=new int[animeCnt[i]];
			for(int k=0;k<animeCnt[i];k++){
			{
				// Every anime of a set has exactly one frame, so the table holds one 16-bit value
				// per anime.
				frameCnt[i][k]=1;
			}
			}
		}
		}
		for(int i=0;i<objCnt.length;i++){
		{
			ANIMESET[i]=new int[animeCnt[i]][][];
			for(int k=0;k<animeCnt[i];k++){
			{
				ANIMESET[i][k]=new int[frameCnt[i][k]][2];
				for(int m=0;m<frameCnt[i][k];m++){
				{
					ANIMESET[i][k][m][0]=(int)(anime[index++]&0xff);
					// Unlike ANIME, this is not cast to short, so ids range from 0 to 65535. Slot
					// [1] is never read and stays 0.
					ANIMESET[i][k][m][0]=(ANIMESET[i][k][m][0]<<8)|(anime[index++]&0xff);
				}
				}
			}
			}
		}
		}
		return index;
	}

	//--- Anime set end table: one 16-bit value per set
	public int loadAnimeDataAnimeSetEnd( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int temp0,temp1;
		ANIMESET_END=new int[objCnt.length];
		for(int i=0;i<objCnt.length;i++){
		  {
			temp0=(int)(anime[index++]&0xff);
			temp1=(int)(anime[index++]&0xff);
			ANIMESET_END[i]=((temp0<<8)|temp1);
		}
		}
		return index;
	}

	//--- Anime set next table; a set without targets holds 0xffff
	public int loadAnimeDataAnimeSetNext( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIMESET_NEXT=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				ANIMESET_NEXT[i]=new int[1][1];
				ANIMESET_NEXT[i][0][0]=0xffff;
				
			}}else{
			{
				ANIMESET_NEXT[i]=new int[targetCnt[i]][2];
				for(k=0;k<targetCnt[i];k++){
				{
					ANIMESET_NEXT[i][k][1]=(anime[index++]&0xff);
					ANIMESET_NEXT[i][k][0]=(int)(anime[index++]&0xff);
					ANIMESET_NEXT[i][k][0]=(ANIMESET_NEXT[i][k][0]<<8)|(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}
	public int loadAnimeDataAnimeSetSound( byte[]  anime, int index )
	{
		int[] objCnt = new int[((anime[index++]&0xff)<<8)|(anime[index++]&0xff)];

		int i,k;
		
		int[] targetCnt=new int[objCnt.length];

		for(int j=0;j<objCnt.length;j++){
		{
			targetCnt[j]=(anime[index++]&0xff);
		}
		}
		ANIMESET_SOUND=new int[objCnt.length][][];
		for(i=0;i<objCnt.length;i++){
		{
			if(targetCnt[i]==0){
			{
				ANIMESET_SOUND[i]=new int[1][1];
				ANIMESET_SOUND[i][0][0]=0xff;
				
			}}else{
			{
				ANIMESET_SOUND[i]=new int[targetCnt[i]][3];
				for(k=0;k<targetCnt[i];k++){
				{
					// Each sound is 4 bytes: a big-endian 16-bit value into [1], then one byte
					// each into [0] and [2].
					ANIMESET_SOUND[i][k][1]=(int)(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][1]=(ANIMESET_SOUND[i][k][1]<<8)|(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][0]=(int)(anime[index++]&0xff);
					ANIMESET_SOUND[i][k][2]=(anime[index++]&0xff);
				}
				}
			}}
		}
		}
		return index;
	}
    public void animeAll()
    {

       	{
       		// Any exception in this block silently skips the rest of it, but the per-slot loop
       		// below still runs.
       		try{
       		// && binds tighter than ||, so lot_reach only matters for sets 9 to 15; sets 16, 17
       		// and 23 always keep the background still.
       		if( (m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 23) ){
       			// these sets keep the background still
       			if((m_nowAnimeSet>=9 && m_nowAnimeSet<=15)&&(comVar.lot_reach==2 || comVar.lot_reach==3 || comVar.lot_reach==6 || comVar.lot_reach==7) || m_nowAnimeSet==23 || m_nowAnimeSet==16 || m_nowAnimeSet==17){}else{
    			// half speed: scroll only on even counts
    			if ((m_animeEndCount%2==0) && (comVar.bg_spfHalf == true))
    			{
    				comVar.bg_x = comVar.bg_x - comVar.bg_spd;
    				// Only updated on the half-speed path, at 1.5 times bg_x with truncation
    				// toward zero; bg_x of -10 gives -15 and 7 gives 10.
    				bg_x_love = comVar.bg_x * 3 / 2;
    				if(comVar.bg_x < 0)
    				{
    					comVar.bg_x2 = comVar.bg_x2 + comVar.bg_spd;
    				}
    			}
    			if (comVar.bg_spfHalf == false)
    			{
    				comVar.bg_x = comVar.bg_x - comVar.bg_spd;
    				if(comVar.bg_x < 0)
    				{
    					comVar.bg_x2 = comVar.bg_x2 + comVar.bg_spd;
    				}
    			}
    			// wrap the background around
    			if(comVar.bg_x < -140)
				{
					// Wrapping resets both layers together: bg_x jumps to bg_w - 140 and bg_x2 to
					// 0.
					comVar.bg_x = comVar.bg_w - 140;
					comVar.bg_x2 = 0;
					bg_x_love = comVar.bg_w - 140;
				}
    			}
       			if(m_nowAnimeSet == 23){
       				if(m_animeEndCount >= 53){
       					if(m_animeEndCount == 53)
       					{
       						comVar.bg_y = 30;
       					}
       					// Java's % keeps the sign, so counts 54 and 57 also pass; bg_y goes 30, 31
       					// at 54, 32 at 57, then one step every 3 counts, and stops at 55.
       					if(comVar.bg_y <= 54 && (m_animeEndCount - 60) % 3 == 0)
       					{
       						comVar.bg_y++;
       					}
       				}
       			}
       		}
       		controlAnime();
       		// This fires once, because it clears sigusa_fin, and never while set 1 is current.
       		if((m_nowAnimeSet != 1)&&(sigusa_fin == true)){
        		setAnime(1,145);
                setAnime(2,146);
                setAnime(0,167);
                sigusa_fin=false;
        	}
            
       		}catch(Exception e){}
            
               // controlAnime has already run by this point; only the per-slot loop is skipped.
               if( m_nowAnimeSet == 0xffff ){
           return;
       }
            
            
        // There are 16 fixed slots, so m_animeStatus needs at least 16 entries. 0xffff marks an
        // idle slot, and each slot's own try stops one failure from halting the rest.
        for( int i = 0; i < 16; i++ ){
            if( m_animeStatus[ i ] != 0xffff ){
                try{
                	doAnime( i );
                }catch(Exception e){}
            }
        }

    }
    }

	public void drawAnimeAll(Canvas g) {

		int i;
		int j, k;
		int ap = 0;
		int aec = 0;

		// 画面140x84
		if ((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 23) || (m_nowAnimeSet >= 19 && m_nowAnimeSet <= 21)) {

			// x軸でオバ-しない場合
			if (comVar.bg_x >= 0) {
				if (comVar.bg_imgID == 16) {
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 7,
							140, 84 - comVar.bg_y);
				} else {
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 0,
							140, 84 - comVar.bg_y);

				}
			}

			// x軸でオバ-した場合
			if (comVar.bg_x < 0) {

				if (comVar.bg_imgID == 16) {
					drawImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 7,
							140 - comVar.bg_x2, 84 - comVar.bg_y);
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84,
							comVar.bg_w - comVar.bg_x2, 7, comVar.bg_x2, 84 - comVar.bg_y);
				} else {
					drawImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
							140 - comVar.bg_x2, 84 - comVar.bg_y);
					drawImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84,
							comVar.bg_w - comVar.bg_x2, 0, comVar.bg_x2, 84 - comVar.bg_y);
				}
			}

			if (comVar.bg_y >= 30) {
				drawImage(g, images[17], 50, 84, 0, 55 - comVar.bg_y, 140, comVar.bg_y);
			}
		}

		// 背景を拡大して描画
		if (((comVar.lot_reach == 6) || (comVar.lot_reach == 7))
				&& (((m_nowAnimeSet >= 9) && (m_nowAnimeSet <= 14))
						|| ((m_nowAnimeSet >= 16) && (m_nowAnimeSet <= 17)) || (m_nowAnimeSet == 23))) {
			if (comVar.bg_x >= 0) { // x軸でオバ-しない場合
				drawScaledImage(g, images[16], 50, comVar.bg_y + 84, comVar.bg_x, 0, 140, 84 - comVar.bg_y,
						140 *
				130 / 100, 84 *
				130 / 100);
			}
			if (comVar.bg_x < 0) { // x軸でオバ-した場合
				drawScaledImage(g, images[16], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
						140 - comVar.bg_x2,
						84 - comVar.bg_y, (140 - comVar.bg_x2) * 130 / 100, 84 *
				130 / 100);
				drawScaledImage(g, images[16], 50, comVar.bg_y + 84, comVar.bg_w - comVar.bg_x2, 0,
						comVar.bg_x2, 84 - comVar.bg_y, comVar.bg_x2 * 130 / 100, 84 *
				130 / 100);
			}
		}

		if (m_nowAnimeSet == 21)
		{
			if (comVar.kakuJitan == 1) {
				if (m_animeEndCount > 10 && m_animeEndCount < 40) {

					setColor(g, 0xffffff); // 白
					fillRect(g, 50, 84, 140, 84);

				}
			}
		}

		if (m_nowAnimeSet != 65535) {

			// Walks a fixed 16 slots, so ANIMESET_ANIME_MAX_NUM must be at least 16.
			for (i = 0; i < 16; i++) {

				// 背景を合成比率を変えながら再描画
				if ((i == 10) && (m_nowAnimeSet == 23) && (m_animeEndCount >= 54)) {

					if (m_animeEndCount % 3 == 0) {
						ratio += 31;
						ratio2 -= 31;
					}
					if (ratio >= 0xff) {
						ratio = 0xff;
					}
					if (ratio2 <= 0) {
						ratio2 = 0;
					}

					if (comVar.bg_x >= 0) { // x軸でオバ-しない場合
						drawRopImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_x, 0,
								140, 84 - comVar.bg_y,
								ratio, ratio2);
					}
					if (comVar.bg_x < 0) { // x軸でオバ-した場合
						drawRopImage(g, images[comVar.bg_imgID], comVar.bg_x2 + 50, comVar.bg_y + 84, 0, 0,
								140 - comVar.bg_x2, 84 - comVar.bg_y, ratio, ratio2);
						drawRopImage(g, images[comVar.bg_imgID], 50, comVar.bg_y + 84, comVar.bg_w - comVar.bg_x2, 0,
								comVar.bg_x2, 84 - comVar.bg_y, ratio, ratio2);
					}

					if (comVar.bg_y >= 30) {
						drawRopImage(g, images[17], 50, 84, 0, 55 - comVar.bg_y, 140, comVar.bg_y,
								ratio, ratio2);
					}
				}

				if (m_animeStatus[i] != 65535) {
					// An exception while drawing one slot is dropped, so the remaining slots and
					// the reels are still drawn.
					try {
						drawAnime(i, g);
					} catch (Exception e) {
					}
				}

				// 9番目のアニメーションの後にリール図柄を描画
				if (((m_nowAnimeSet >= 0) && (m_nowAnimeSet <= 23)) || ((m_nowAnimeSet >= 19) && (m_nowAnimeSet <= 21))) {
					// Reel symbols are drawn right after slot 9, so slots 10 to 15 draw over the
					// reels and slots 0 to 9 stay under them.
					if (i == 9) {

						if ((m_nowAnimeSet != 0) && (m_nowAnimeSet != 1) && (m_nowAnimeSet != 22)) {

							comVar.hart_ox = 24;

							int objset_y = 0;
							int wakugaiHosei_x = 0;
							int wakugaiHosei_y = 0;

							// Cycles 0..7 once every 8 counts from count 30: phases 0-1 use source
							// row 13, 2-3 and 6-7 row 31, and 4-5 row 49. The blinking branch only
							// runs from count 30, so this value is never negative where it is
							// used.
							aec = (m_animeEndCount - 30) % 8;

							for (j = 0; j < 3; j++) {
								for (k = 0; k < 4; k++) {
									// Reels 0 and 2 take their symbol base from NUM_OBJ[0], and
									// reel 1 takes it from NUM_OBJ[1].
									ap = reelInfo[j][k][0] - NUM_OBJ[j % 2][0];
									if (m_nowAnimeSet == 18) {
										// Reset for every cell so that one cell's highlight does
										// not carry over to the next.
										objset_y = wakugaiHosei_x = wakugaiHosei_y = 0;

										if ((m_animeEndCount >= 30
												&& m_animeEndCount < 48)
												&& (ap == comVar.atariPict)) {

											// 枠点滅用
											if (aec == 0 || aec == 1) {
												objset_y = 13;
											}
											if (aec == 2 || aec == 3 || aec == 6 || aec == 7) {
												objset_y = 31;
											}
											if (aec == 4 || aec == 5) {
												objset_y = 49;
											}
											wakugaiHosei_x = 6;
											wakugaiHosei_y = 5;

										} else if (((m_animeEndCount >= 0 && j == 0) ||
												(m_animeEndCount >= 10 && j == 1) ||
												(m_animeEndCount >= 20 && j == 2)) &&
												(ap == comVar.atariPict) && m_animeEndCount < 48) {

											objset_y = 13;
											wakugaiHosei_x = 6;
											wakugaiHosei_y = 5;

										}
									}

									if (m_nowAnimeSet == 19) {
										drawImageScene(g, 82, reelInfo[j][k][1] + 20, reelInfo[j][k][2] - 6,
												((comVar.hartCnt >> 2) * 17), 0, 17, 16, ap, j, 1);
									}
									// The highlight frame is 6 wider and 5 taller (20x18 against
									// 14x13), so the position shifts left 3 and up 2 to keep it
									// centred. The source x steps by the cell width per symbol,
									// e.g. ap 2 with highlight gives 40.
									drawImageScene(g, 6, reelInfo[j][k][1] + 48 - (wakugaiHosei_x >> 1),
											reelInfo[j][k][2] - (wakugaiHosei_y >> 1), ((14 + wakugaiHosei_x) * ap),
											objset_y, 14 + wakugaiHosei_x, 13 + wakugaiHosei_y, ap, j + 1, 1);

									if ((comVar.reelAnim[2][3] != 0)
											&& ((((ap == comVar.atariPict) || ((comVar.atariPict == 9) && (ap == 3)))
													&& (m_nowAnimeSet == 23))
													|| ((comVar.reelAnim[2][3] == 2) && (j == 1))
													|| ((comVar.reelAnim[2][3] == 2)
															&& ((m_nowAnimeSet == 19) || (m_nowAnimeSet == 21))))) {
										// Symbol 9 is shown with symbol 3's reel image, which
										// matches the atariPict 9 / ap 3 test above.
										if (ap == 9) {
											ap = 3;
										}
										if (((comVar.lot_reach == 3) && ((m_nowAnimeSet == 9) || (m_nowAnimeSet == 10))
												&& (comVar.lot_line == 0) && (reelInfo[j][k][1] < 96))
												|| ((comVar.lot_line == 1) && (reelInfo[j][k][1] > 56)
														&& (reelInfo[j][k][1] < 136))
												|| ((comVar.lot_line == 2) && (reelInfo[j][k][1] > 96))) {
											drawImage(g,
													images[reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][0]
															+ ap],
													reelInfo[j][k][1], reelInfo[j][k][2],
													reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][1],
													reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][2], 70,
													28, true);
										} else {
											if (comVar.lot_reach != 3) {
												drawImage(g,
														images[reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][0]
																+ ap],
														reelInfo[j][k][1], reelInfo[j][k][2],
														reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][1],
														reelAnimPos[reelAnimData[comVar.reelAnim[2][1]][comVar.reelAnim[2][2]][1]][2], 70,
														28, true);
											}
										}
									}
								}
							}
						} else {
							comVar.hart_ox = 0;
						}

					}
				}

			}
		}

		comVar.hartCnt++;

		// In sets 9 and 10 with reach 4 or 5, odd values are bumped to even, so the counter moves
		// 2 per frame. It still lands exactly on 4, 8, 12 and 16, which doubles the heart speed.
		if ((m_nowAnimeSet >= 9) && (m_nowAnimeSet <= 10)) {
			if ((comVar.lot_reach == 4) || (comVar.lot_reach == 5)) {
				if ((comVar.hartCnt % 2) == 1) {
					comVar.hartCnt++;

				}
			}
		}

		// ハートの表示位置を更新
		if (comVar.hartCnt == 4) {
			OBJECT[20][1] = 140 + comVar.hart_ox;
		} else if (comVar.hartCnt == 8) {
			OBJECT[20][1] = 148 + comVar.hart_ox;
		} else if (comVar.hartCnt == 12) {
			OBJECT[20][1] = 156 + comVar.hart_ox;
		} else if (comVar.hartCnt == 16) {
			OBJECT[20][1] = 148 + comVar.hart_ox;
			comVar.hartCnt = 0;
		}

		if (comVar.hartStopFlg)
		{
			// A stopped heart ignores hart_ox.
			OBJECT[20][1] = 140;
		}

	}

	/**
	 * Call this after ANIMESET_ANIME_MAX_NUM and ANIME_MOV_MAX_NUM are set. Each m_animeMov entry
	 * holds an x and a y offset.
	 */
	public void initAnime() {
		m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];

		m_animeMov = new int[ANIME_MOV_MAX_NUM][2];

		m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
	}

	public void doAnime(int array) {

		// 1つ前の番号を記憶しておく
		m_animeMotionBak[array] = m_animeMotion[array];
		m_animeCountBak[array] = m_animeCount[array];

		++m_animeCount[array];
		m_motionFin[array] = false;
		m_animeFin[array] = false;

		// Status 255 still advances the count but plays nothing.
		if (m_animeStatus[array] == 255) {
			return;
		}

		int f = m_animeStatus[array];

		int mov = ANIME[m_animeStatus[array]][m_animeMotion[array]][4];

		// Animation 45 writes into the shared ANIME_MOV table, alternating the x step between -1
		// and 0 on odd and even counts.
		if (f == 45) {
			ANIME_MOV[mov][0][0] = -1;
			if (m_animeEndCount % 2 == 0) {
				ANIME_MOV[mov][0][0] = 0;
			}
		}

		// Offsets accumulate every frame until initField clears them.
		for (int k = 0; k < ANIME_MOV_MAX_NUM; ++k) {
			m_animeMov[k][0] += ANIME_MOV[mov][k][0];
			m_animeMov[k][1] += ANIME_MOV[mov][k][1];
		}

		// モーションのコマ数に到達したら次のモーションへ
		if ((ANIME[m_animeStatus[array]][m_animeMotion[array]][3] != 0)
				&& (ANIME[m_animeStatus[array]][m_animeMotion[array]][3] <= m_animeCount[array])) {
			m_motionFin[array] = true;
			m_animeCount[array] = 0;

			++m_animeMotion[array];
			if (ANIME[m_animeStatus[array]].length <= m_animeMotion[array]) {
				m_animeFin[array] = true;

				++m_animeRoopCount[array];
				// An ANIME_ROOP of 0 loops forever. Otherwise the animation moves on once the loop
				// count reaches ANIME_ROOP, and on each earlier loop it restarts with its offsets
				// cleared.
				if ((ANIME_ROOP[m_animeStatus[array]] != 0)
						&& ((ANIME_ROOP[m_animeStatus[array]] == 0)
								|| (m_animeRoopCount[array] >= ANIME_ROOP[m_animeStatus[array]]))) {
					go2NextAnime(array);
				} else {
					initField(m_animeStatus[array]);
					m_animeMotion[array] = 0;
				}
			}
		}
	}

	public void go2NextAnime(int array) {
		int next = 65535;
		// The flag is updated before the lookup so that it picks the branch.
		changeAnimeFlag(m_animeStatus[array]);

		// The first entry whose flag matches wins. If none match, the slot is set to 65535 and
		// stops.
		for (int k = 0; k < ANIME_NEXT[m_animeStatus[array]].length; ++k) {
			int id = ANIME_NEXT[m_animeStatus[array]][k][0];

			if (id != 65535) {
				int flag = ANIME_NEXT[m_animeStatus[array]][k][1];
				if (m_AnimeNextFlag == flag) {
					next = id;
					break;
				}
			}
		}

		setAnime(array, next);
	}

	public void go2NextAnimeSet() {

		int next = 65535;

		if (((m_nowAnimeSet == 11) || (m_nowAnimeSet == 17)) && (!comVar.lot_atari)) {
			clearimageReach();
		}
		if (m_nowAnimeSet == 21) {
			clearImageScene(8);
			System.gc();
			stopBGM();
			if (!demoFlg) {
				comVar.kakuJitan = 1;
				comVar.seStopFlg = false;
				comVar.atariPict = 10;

				datagrafStart();
				datagrafEnd();
			}
		}
		if (m_nowAnimeSet == 25) {
			clearimage(38 + 45);
		}

		// Same rule as go2NextAnime; with no match the set becomes 65535.
		for (int k = 0; k < ANIMESET_NEXT[m_nowAnimeSet].length; ++k) {
			int id = ANIMESET_NEXT[m_nowAnimeSet][k][0];

			if (id != 65535) {
				int flag = ANIMESET_NEXT[m_nowAnimeSet][k][1];
				if (m_AnimeSetNextFlag == flag) {
					next = id;
					break;
				}
			}

		}

		setAnimeSet(next);
	}

	public void initField(int id) {
		// These ids keep their accumulated offsets across loops and restarts. This includes 45,
		// whose x step doDoAnime rewrites.
		if ((id >= 60 && id <= 63) || (id >= 66 && id <= 68) || (id > 73 && id <= 75) || (id == 45)) {

			return;
		}

		for (int j = 0, k = ANIME[id].length; j < k; ++j) {
			int os_id = ANIME[id][j][0];

			for (int m = 0, l = OBJSET[os_id].length; m < l; ++m) {
				int aid = OBJSET[os_id][m][3];

				// An aid of 255 marks an object with no offset slot.
				if (aid != 255) {
					m_animeMov[aid][0] = 0;
					m_animeMov[aid][1] = 0;
				}
			}
		}
	}

	public void setAnime(int array, int id) {

		// 65535 is skipped because it is not a valid ANIME index.
		if (id != 65535) {
			initField(id);
		}
		m_animeStatus[array] = id;

		m_animeMotion[array] = 0;
		m_animeCount[array] = 0;
		m_animeRoopCount[array] = 0;
	}

	/*
	 * Selects an animation set by id and sets up the animations and stop pictures
	 * for the reach and lottery states, restoring the backed-up motion and count
	 * of each animation where needed.
	 */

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

	/**
	 * Per-tick state of the stage animation sets. Each set runs actions keyed to m_animeEndCount and
	 * reads and writes the shared lottery state in comVar.
	 */

	/**
 	 * 各パーツの状態を設定(2)
 	 */
	public void controlAnime(){
		//　ステージアニメ
		if(m_nowAnimeSet != 65535){
			// With m_nowAnimeSet at 65535 nothing below runs, so neither the count nor the sound
			// changes.
			switch(m_nowAnimeSet){
			case 1:
				// Every second tick the value advances by 70 and wraps at 210, so one starting at
				// 0 cycles 0, 70, 140. Objects 323 to 330 copy it to stay in step.
				if(m_animeEndCount % 2 == 0){
					OBJECT[322][1] += 70;
					OBJECT[322][1] = OBJECT[322][1] % 210;

					OBJECT[323][1] = OBJECT[324][1] = OBJECT[325][1] = OBJECT[326][1] = OBJECT[322][1];
					OBJECT[327][1] = OBJECT[328][1] = OBJECT[329][1] = OBJECT[330][1] = OBJECT[322][1];
				}
				break;
			case 3:
				if(m_animeEndCount == 80 && !comVar.lot_atari){
					setAction(0, 0);
					setAction(0, 1);
					comVar.hartStopFlg = true;
				}
				// Tick 75 acts only when tokakuAnimeFlg is set; tick 80 acts only without a hit
				// and also sets hartStopFlg.
				if(m_animeEndCount == 75 && comVar.tokakuAnimeFlg){
					setAction(0, 0);
					setAction(0, 1);
				}
				break;
			case 4:
				if(lot_step >= 1){
					if(m_animeEndCount == 5){
						setAnime(10, 52);
						setAnime(11, 53);
						setAnime(12, 54);
						setAnime(13, 55);
					}
				}
				if(lot_step >= 2){
					if(m_animeEndCount == 85){
						baloonSoundFlag = true;
						if(lot_step == 6){
							setAnime(3, 189);
						}
						else{
							if(baloon_Purple_Flag){
								setAnime(3, 187);
							}
							else{
								setAnime(3, 188);
							}
						}
					}
					if(m_animeEndCount == 100 && lot_step == 6){
						baloonSound2Flag = true;
					}
				}

				if(m_animeEndCount == 52){
					if(!demoFlg){
						comVar.n_reach++;
					}
					//　パトランプアニメ
					setLampAnime(2);
					if(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 3 || comVar.lot_reach == 5){
						if(comVar.lot_reach == 2 || comVar.lot_reach == 3){
							images[20] = loadImage(20, null, 0);
							loadImageScene(11);
							if(comVar.lot_reach == 3){
								loadImageScene(4);
							}
						}
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							images[23] = loadImage(23, null, 0);
							loadImageScene(12);
							if(comVar.lot_reach == 5){
								loadImageScene(5);
							}
						}
					}
					if(comVar.lot_reach == 6 || comVar.lot_reach == 7){
						if(comVar.lot_reach == 6){
							loadImageScene(6);
						}
						if(comVar.lot_reach == 7){
							loadImageScene(7);
						}
					}
				}
				if(m_animeEndCount == 60 && lot_step >= 1){
					setAction(2, 0);
				}
				if(m_animeEndCount == 107 && lot_step >= 1){
					setAction(14, 0);
				}
				if(comVar.tokakuAnimeFlg && m_animeEndCount == 237){
					setLampAnime(13);
					loadImageScene(8);
					setAnime(6, 94);
					setAnime(10, 65535);
				}
				break;
			case 5:
				if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 32 && comVar.lot_saisido != 4) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 8:
				if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 12) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 9:
				if(lot_step >= 7 && lot_step <= 9){
					if(lot_step == 7 || lot_step == 8){
						if(m_animeEndCount == 5){
							setAnime(4, 57);
						}
					}
					if(lot_step == 9){
						if(m_animeEndCount == 5){
							setAnime(4, 58);
						}
					}
					if(m_animeEndCount % 2 == 0){
						//小マス
						OBJECT[30][1] ^= 0x0007 + 0x0010;

						OBJECT[31][1] = OBJECT[32][1] = OBJECT[34][1] = OBJECT[30][1];
						OBJECT[35][1] = OBJECT[36][1] = OBJECT[37][1] = OBJECT[33][1] = OBJECT[30][1];
					}
				}

				if(m_animeEndCount == 19){
					if(comVar.lot_SorW == 0){
						if(comVar.lot_atari){
							if(comVar.lot_line == 1){
								if(comVar.lot_4Flg){
									setLinePict(1, -3);
								}
								if(!comVar.lot_4Flg){
									setLinePict(1, 1);
								}
							}
							else{
								if(comVar.lot_4Flg){
									setLinePict(1, -4);
								}
								if(!comVar.lot_4Flg){
									setLinePict(1, 0);
								}
							}
						}
						else{
							if(comVar.lot_4Flg){
								setLinePict(1, -4);
							}
							if(!comVar.lot_4Flg){
								setLinePict(1, 0);
							}
						}
						if(comVar.lot_atari){
							// On a hit the middle stop position is the stopLine entry with its low
							// bit flipped.
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 0x01;
						}
						if(!comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						}
					}
					if(comVar.lot_SorW == 1){
						if(comVar.lot_atari && (comVar.lot_line == 4 || comVar.lot_ura4Flg
							|| (comVar.lot_line == 3 && comVar.stopPict[0%3] == 0))){
							if(comVar.lot_4Flg){
								setLinePict(1, -3);
							}
							if(!comVar.lot_4Flg){
								if(comVar.lot_line == 3 && comVar.stopPict[0%3] == 0){
									setLinePict(1, -1);
								}
								else{
									setLinePict(1, 1);
								}
							}
						}
						else{
							if(comVar.lot_4Flg){
								if(comVar.stopPict[0%3] == 3){
									setLinePict(1, -3);
								}
								else{
									setLinePict(1, -4);
								}
							}
							if(!comVar.lot_4Flg){
								setLinePict(1, 0);
							}
						}
						if(comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 0x01;
						}
						if(!comVar.lot_atari){
							comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						}
					}
				}

				if((comVar.lot_reach == 2 || comVar.lot_reach == 3)){
					if(m_animeEndCount == 25){
						setAction(5, 1);
					}
				}

				if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
					if(m_animeEndCount == 25){
						setAction(8, 0);
						setAction(9, 1);
						setAction(10, 2);
						setAnime(7, 71);
						setAnime(9, 72);
					}
				}
				if(comVar.lot_reach == 3){
					if(m_animeEndCount == 35){
						setAction(1, 1);
						setAction(7, 2);
					}
				}
				break;
			case 10:
				if(comVar.lot_reach == 6){
					if(comVar.kakuJitan == 1 && comVar.stopPict[0] != 0){
						// Reads as (even stopPict[0] or lot_ura4Flg) at count 40, or odd
						// stopPict[0] at count 80.
						if(((comVar.stopPict[0] % 2 == 0) || comVar.lot_ura4Flg) && m_animeEndCount == 40
							|| (comVar.stopPict[0] % 2 != 0) && m_animeEndCount == 80){
							images[93] = loadImage(93, null, 0);
							setAnime(6, 191);
						}
					}
				}
				break;
			case 11:
			case 17:
				// Set 17 takes this branch whatever lot_saichuFlg is. The trigger tick is 12, or
				// 20 when lot_reach is 3; at that tick exactly one of this block and the next one
				// runs.
				if (((comVar.lot_saichuFlg != 1 || m_nowAnimeSet == 17) && (((m_animeEndCount == 12) && comVar.lot_reach != 3) || ((m_animeEndCount == 20) && comVar.lot_reach == 3)))) {
					setAction(0, 1);
					setAction(0, 0);
					setAction(0, 2);
					comVar.hartStopFlg = true;
				}
				if (comVar.lot_saichuFlg == 1 && m_nowAnimeSet != 17 && (((m_animeEndCount == 12) && comVar.lot_reach != 3) || ((m_animeEndCount == 20) && comVar.lot_reach == 3))) {
					setAction(1, 1);
					setAction(14, 0);
					setAction(0, 2);
				}
				break;
			case 15:
		  		if(m_animeEndCount == 45){
					comVar.bg_imgID = 33;
					comVar.bg_spfHalf = false;
					comVar.bg_spd = 4;
					comVar.bg_x = 0;
					comVar.bg_x2 = 0;
					comVar.bg_w = 140;
					setAnime(6, 65535);
					setAnime(0, 65535);
					setAnime(1, 65535);
					setAnime(2, 65535);
		  		}
		  		else if(m_animeEndCount == 84){
					comVar.bg_imgID = 16;
					comVar.bg_spfHalf = true;
					comVar.bg_spd = 1;
					comVar.bg_x = 0;
					comVar.bg_x2 = 0;
					comVar.bg_w = 240;
					setAnime(6, m_animeReachChar);
					// Assigned after setAnime(6, ...) so the saved motion and count are the values
					// left in place.
					m_animeMotion[6] = m_animeReachCharMotion;
					m_animeCount[6] = m_animeReachCharCount;
					if((comVar.lot_reach == 1 && !comVar.tokakuAnimeFlg)
						|| comVar.lot_reach == 4 || comVar.lot_reach == 8){
						setAnime(1, 145);
						setAnime(2, 146);
						setAnime(0, 167);
					}
		  		}
				// Stop pictures are set at count 44, one tick before the background switch at 45.
				if(m_animeEndCount == 44){
					int pict1, pict2, pict3;
					if(comVar.lot_line == 0){
						// Adding 9 or 10 before the modulo keeps results non-negative for small
						// atariPict. stopPict[0] and [2] wrap in 0..8, stopPict[1] in 0..9. With
						// lot_line 0 and atariPict 1 this gives 8, 4, 3.
						pict1 = (comVar.atariPict - 2 + 9) % 9;
						pict2 = (comVar.atariPict + 3 + 10) % 10;
						pict3 = (comVar.atariPict + 2 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else if(comVar.lot_line == 3){
						pict1 = (comVar.atariPict - 2 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 1 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else if(comVar.lot_line == 4){
						pict1 = (comVar.atariPict - 1 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 2 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					else{
						pict1 = (comVar.atariPict - 1 + 9) % 9;
						pict2 = (comVar.atariPict + 2 + 10) % 10;
						pict3 = (comVar.atariPict + 1 + 9) % 9;
						comVar.stopPict[0] = pict1;
						comVar.stopPict[1] = pict2;
						comVar.stopPict[2] = pict3;
					}
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
				}

				if(m_animeEndCount == 84){
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				break;
			case 18:
				// Count 0 is the first tick of the set, so these actions run once as set 18
				// starts.
				if(m_animeEndCount == 0){
					setAction(12, 1);
					setAction(12, 0);
					loadImageScene(10);
				}
				if(m_animeEndCount == 30){
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
				if(m_animeEndCount == 54 && comVar.lot_saichuFlg != 1){
					setAction(11, 1);
					setAction(11, 0);
				}
				if(m_animeEndCount == 54 && comVar.lot_saichuFlg == 1){
					setAction(1, 1);
					setAction(1, 0);
				}
				break;
			case 20:
	  			if(m_animeEndCount == 28){
					comVar.lot_line = 1;
					comVar.stopPict[0] = 1;
					comVar.stopPict[1] = 5;
					comVar.stopPict[2] = 1;
					comVar.stopLineMain[0] = 1;
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
	  			}
				break;
			case 21:
				if(m_animeEndCount == 10){
					setAction(1, 0);
					setAction(1, 1);
					setAction(13, 2);
				}
				if(m_animeEndCount == 30){
					if(comVar.kakuJitan != 1){
						setAction(12, 0);
						setAction(12, 1);
					}
					setAction(0, 2);
				}
				if(m_animeEndCount == 160){
					setAction(0, 0);
					setAction(0, 1);
					images[16] = loadImage(16, paletteData[1], 0);
					setAnime(6, 65535);
				}
				if(m_animeEndCount == 44){
					setLampAnime(16);
				}
				break;
			default:
				break;
			}
			sigusaControl();
			//　アニメを次のセットへ進めるかチェック
			if(ANIMESET_END[m_nowAnimeSet] != 0){
				if(m_animeEndCount >= ANIMESET_END[m_nowAnimeSet] - 1){
					go2NextAnimeSet();
				}
				else{
					m_animeEndCount++;
				}
			}
			else{
				m_animeEndCount++;
			}
			if(!demoFlg){
				switchAnime();
			}
			else{
				switchAnimeDemo();
			}
			// Sound entries are matched against the count after it was advanced, or after
			// go2NextAnimeSet ran, not the count the actions above used on this tick.
			controlAnimeSound();
		}
	}

	public void switchAnime(){
		// A new spin starts only in sets 0, 1 or 22, with reelSection at 0 and at least one held
		// entry in n_horyuu.
		if((m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22)
			&& comVar.reelSection == 0 && comVar.n_horyuu > 0){
			if(comVar.kakuJitan == 2){
				// Post-increment compares the old value, so this runs on the call that finds 100.
				// The -255 set inside replaces the incremented value.
				if(comVar.n_jikan++ == 100){
					comVar.kakuJitan = 0;	// 確変も終了
					images[16] = loadImage(16, null, 0);
					comVar.n_renzokukakuhen = 0;
					comVar.n_purernekaku = 0;
					comVar.n_jikan = -255;
					comVar.seStopFlg = false;
					comVar.detagraphRenEndInit();
				}
			}
			getLot();

			comVar.n_horyuu--;
			// Checked before n_kaiten grows, so n_hamari rises by one per spin only while it is
			// below n_kaiten and never passes it.
			if(comVar.n_kaiten > comVar.n_hamari){
				comVar.n_hamari++;
			}
			comVar.n_kaiten++;
			comVar.n_soukaiten++;

			comVar.reelSection = 1;
			if(comVar.lot_reach == 9){
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}
			else{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			System.gc();
		}
	}

	/** アニメーション専用の効果音を鳴らす
	 */
	public void controlAnimeSound(){
		int tmpSound, tmp;

		if(m_nowAnimeSet != 65535){
			for(int i=0; i<ANIMESET_SOUND[m_nowAnimeSet].length; i++){
				tmpSound = ANIMESET_SOUND[m_nowAnimeSet][i][0];
				// 0xff in the sound column or -1 in the count column ends the table; entries after
				// it are never read.
				if(tmpSound == 0xff){
					return;
				}
				tmp = ANIMESET_SOUND[m_nowAnimeSet][i][1];
				if(tmp == -1){
					return;
				}
				if(tmp == m_animeEndCount){
					// Sound 0 stands for the current kakuJitan value, or 52 when lot_sound is 4.
					// The remaps below run in order, so a value produced by one check is tested
					// again by the later ones.
					if(tmpSound == 0){
						tmpSound = comVar.kakuJitan;
						if(comVar.lot_sound == 4){
							tmpSound = 52;
						}
					}
					if(tmpSound == 6 && comVar.lot_sound == 4){
						tmpSound = 7;
					}
					if(tmpSound == 0x04 && (comVar.lot_SorW == 1
						|| comVar.lot_SorW == 3)){
						tmpSound = 0x05;
					}
					// Each return drops this sound and also skips every later table entry on this
					// tick. Entries that pass all checks overwrite nextSound, so the last matching
					// one wins.
					if(tmpSound == 44){
						return;
					}
					if(!comVar.tokakuAnimeFlg){
						if(tmpSound == 48 || tmpSound == 46){
							return;
						}
					}
					else{
						if(tmpSound == 30 && comVar.kakuJitan == 1){
							tmpSound = 31;
						}
					}
					if(tmpSound == 18){
						if(comVar.lot_reach == 2 || comVar.lot_reach == 3){
							tmpSound = 0x09;
						}
						else if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							tmpSound = 0x0f;
						}
					}
					if(tmpSound == 19){
						if(comVar.lot_reach == 2){
							tmpSound = 0x0a;
						}
						else if(comVar.lot_reach == 3){
							tmpSound = 0x0d;
						}
						else if(comVar.lot_reach == 4 || comVar.lot_reach == 5){
							tmpSound = 0x10;
						}
					}
					if(tmpSound == 0x0c){
						if(comVar.lot_reach != 3){
							return;
						}
					}
					if(tmpSound == 0x14){
						if(comVar.lot_reach == 4){
							tmpSound = 0x2d;
						}
						else if(comVar.lot_reach == 6 || comVar.lot_reach == 7){
							tmpSound = 0x14;
						}
						else{
							return;
						}
					}
					if(tmpSound == 0x17){
						if(comVar.lot_atari){
							if(comVar.lot_reach == 2){
								tmpSound = 0x0b;
							}
							else if(comVar.lot_reach == 3){
								tmpSound = 0x0e;
							}
							else if(comVar.lot_reach == 5){
								tmpSound = 0x11;
							}
							else if(comVar.lot_reach == 6){
								if(m_nowAnimeSet == 11 && comVar.lot_saichuFlg == 1){
									tmpSound = 0x16;
								}
								else{
									if(comVar.lot_atari && comVar.kakuJitan == 1
										&& (comVar.atariPict % 2 != 0)){
										tmpSound = 49;
									}
									else{
										tmpSound = 0x17;
									}
								}
							}
							else if(comVar.lot_reach == 7){
								tmpSound = 0x18;
							}
							else{
								return;
							}
						}
						else{
							return;
						}
					}
					if(tmpSound == 38 && comVar.atariPict % 2 == 0){
						tmpSound = 0x27;
					}
					if(tmpSound == 40 && comVar.atariPict % 2 == 0 && comVar.lot_saichuFlg != 2){
						tmpSound = 0x29;
					}
					if((tmpSound == 42)){
						if(comVar.lot_saichuFlg != 2){
							return;
						}
					}
					comVar.nextSound = tmpSound;
					comVar.soundChangeFlg = true;
				}
			}
		}
	}
	
	/**
	 * The blocks run in order, so a later setAnime on the same slot in the same tick replaces an
	 * earlier one.
	 */
	public void sigusaControl(){
		if((m_nowAnimeSet==1)
	   ||(m_nowAnimeSet==21 && comVar.kakuJitan==1 && m_animeEndCount==10)
	   ||(m_nowAnimeSet==9 && (comVar.lot_reach==6 || comVar.lot_reach==7) && m_animeEndCount==5)
	   ||(m_nowAnimeSet==9 && comVar.lot_reach==5 && m_animeEndCount==50)
	   ){
			setAnime(0,65535);
			setAnime(1,65535);
			setAnime(2,65535);
	   }
	   
	   if(m_nowAnimeSet==4 && m_animeEndCount==55){
	   		setAnime(2,166);
	   }
	   
	   if(m_nowAnimeSet==15 && 
	   		((comVar.lot_reach==1 && comVar.tokakuAnimeFlg==false) || comVar.lot_reach==4 || comVar.lot_reach==8) && 
	   		m_animeEndCount==1){
	   		setAnime(2,160);
	   }	   

	   if((m_nowAnimeSet==4 && comVar.tokakuAnimeFlg && m_animeEndCount==230)
	   || (m_nowAnimeSet==19 && m_animeEndCount==1)
	   || (m_nowAnimeSet==9 && (comVar.lot_reach==2 || comVar.lot_reach==3) && m_animeEndCount==1))
	   {
			setAnime(1,65535);
		    setAnime(2,162);
		    setAnime(0,178);
	   }
	   
	   if(m_nowAnimeSet==9 && (comVar.lot_reach==4 || comVar.lot_reach==5) && m_animeEndCount==5){
	   		setAnime(2,161);
		    setAnime(0,185);
	   }
	   
	   if((m_nowAnimeSet==11 || m_nowAnimeSet==17)&& (comVar.lot_reach==4 || comVar.lot_reach==5) && m_animeEndCount==5){
			setAnime(5,65535);
			setAnime(10,65535);
			if(comVar.lot_reach==4){
				setAnime(2,146);
				setAnime(0,167);
			}
	   }

	   if(m_nowAnimeSet==23 && 
	   		((comVar.lot_reach==1 && comVar.tokakuAnimeFlg==false) || comVar.lot_reach==4 || comVar.lot_reach==8) && 
	   		m_animeEndCount==1){
	   		if((comVar.atariPict % 2)==1){
				if(comVar.kakuJitan!=1){
					setAnime(1,65535);
					setAnime(2,164);
					setAnime(0,193);
				}else{
					setAnime(1,65535);
					setAnime(2,163);
					setAnime(0,184);
				}	   			
	   		}else if((comVar.atariPict % 2)==0){
				setAnime(1,65535);
				setAnime(2,165);
				setAnime(0,193);
	   		}

	   }
	   
	   if((m_nowAnimeSet==0 && m_animeEndCount==1)
	    ||(m_nowAnimeSet==2 && m_animeEndCount==1)){
			setAnime(1,145);
			setAnime(2,146);
			setAnime(0,167);
	   }

	   if(comVar.kakuJitan==0 && comVar.n_horyuu<2 && m_nowAnimeSet==2){//保留2未満
     		if(m_animeEndCount==10){
     			// 153 and 154 set slot 1 to 65535 here. Slot 1 goes back to 145 twenty counts
     			// later, at 30 or 34.
     			if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			// 146 and 167 are the values slots 2 and 0 already got at count 1 of sets 0 and 2,
     			// so they are not set again.
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);
     		}
     		if(m_animeEndCount==30 && lot_love_sigusa==153
     		|| m_animeEndCount==34 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
     		if(m_animeEndCount==43){
     			if(lot_love_sigusa2!=146)setAnime(2,lot_love_sigusa2);
     			if(lot_chiwawa_sigusa2!=167)setAnime(0,lot_chiwawa_sigusa2);
     		}
     		if(m_animeEndCount==63 
			&& lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     			chiwawaSoundFlag=true;
     		}
	   }else if(comVar.kakuJitan==0 && comVar.n_horyuu>=2 && m_nowAnimeSet==2){//保留2以上
     		if(m_animeEndCount==10){
     		    // With two or more held, or during kakuJitan, a second pick in 172 to 177 replaces
     		    // the first one, so only that pick is shown.
     		    if(lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     		    	lot_love_sigusa=lot_love_sigusa2;
     		    	lot_chiwawa_sigusa=lot_chiwawa_sigusa2;
     		    }
     		
     			if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);     		
     		}
	   }else if(comVar.kakuJitan==0 && comVar.n_horyuu>=2 && 
	   	(m_nowAnimeSet==3 || m_nowAnimeSet==4)	   ){//保留2以上
     		if(m_animeEndCount==10 && lot_love_sigusa==153
     		|| m_animeEndCount==14 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
	   	if(m_animeEndCount==10 
	   	&& lot_chiwawa_sigusa>=172 && lot_chiwawa_sigusa<=177){//ワオワオ
	     	chiwawaSoundFlag=true;
	    }	   	          	
	   }else if(comVar.kakuJitan!=0 && (m_nowAnimeSet==3 || m_nowAnimeSet==4)){
	   	    if(m_animeEndCount==6){
     		    if(lot_chiwawa_sigusa2>=172 && lot_chiwawa_sigusa2<=177){//ワオワオ
     		    	lot_love_sigusa=lot_love_sigusa2;
     		    	lot_chiwawa_sigusa=lot_chiwawa_sigusa2;
     		    }
	   	 	    if(lot_love_sigusa==153 || lot_love_sigusa==154){
     				setAnime(1,65535);
     			}
     			if(lot_love_sigusa!=146)setAnime(2,lot_love_sigusa);
				if(lot_chiwawa_sigusa!=167)setAnime(0,lot_chiwawa_sigusa);     	 	    	
	   	    }     		
     		
	   	    if(m_animeEndCount==26 && lot_love_sigusa==153
     		|| m_animeEndCount==30 && lot_love_sigusa==154){
     			setAnime(1,145);
     		}
	   	    if(m_animeEndCount==26 
	   	    && lot_chiwawa_sigusa>=172 && lot_chiwawa_sigusa<=177){//ワオワオ
	     		chiwawaSoundFlag=true;
	    	}	   	          
	   	
	   }	
	}
	
	/**
	 * Acts only when the reel's action really changes. reelAnim[reel] holds the frame countdown in
	 * column 0, the action in 1, the frame index in 2 and the frame's column-2 value in 3.
	 */
	public void setAction(int newAct,int _reel){
		if(comVar.reelAnim[_reel][1]!=newAct){//当マスの絵が変っているなら
			comVar.reelAnim[_reel][1]=newAct;
			
			// Action 14 takes over reel 1's frame index and countdown so it runs in step with reel
			// 1. Every other action restarts at frame 0 with that frame's duration.
			if(newAct==14){
				//アクション14だけはリール1の進行状態をコピー
				comVar.reelAnim[_reel][2]=comVar.reelAnim[1][2];
				comVar.reelAnim[_reel][0]=comVar.reelAnim[1][0];
			}
			if(newAct!=14){
				comVar.reelAnim[_reel][2]=0;
				comVar.reelAnim[_reel][0]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
			}
			comVar.reelAnim[_reel][3]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];	
				
			
			updateAnimCommon(_reel);
													
		}
	} 	

	/**
	 * Runs once per tick for reels 0 to 2. A frame whose duration is 0 marks the end of an
	 * action's frame list and sends the reel back to frame 0. Frame 0 of each action must have a
	 * nonzero duration, or the countdown goes below zero, never reaches 0 again, and the reel
	 * stops advancing.
	 */
	public void updateAnim(){
		for(int _reel=0;_reel<=2;_reel++){
			comVar.reelAnim[_reel][0]--;
			if(comVar.reelAnim[_reel][0]==0){
				comVar.reelAnim[_reel][2]++;
				if(reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0]==0){
					comVar.reelAnim[_reel][2]=0;//先頭のコマへ戻る
				}
				comVar.reelAnim[_reel][0]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
				comVar.reelAnim[_reel][3]=reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
		
				
				updateAnimCommon(_reel);
				
			}
		}
	}

	/**
	 * Reel 0 writes OBJECT[0..9] and reel 1 writes OBJECT[10..19]. Reel 2 returns before writing,
	 * so its timing advances but nothing is drawn for it.
	 */
	public void updateAnimCommon(int _reel){
				//表示、立ち位置命令
				int reelobjid=0;
				if(_reel==1)reelobjid=10;

		if(_reel>=2){
			return;
		}
				for (int img=0;img<10;img++){
					// The tenth picture reuses the image of picture 3. With a base image of 20,
					// pictures 0 to 8 get 20 to 28 and picture 9 gets 23. This is why atariPict or
					// hazurePict 9 is matched against img 3 below.
					if(img==9)OBJECT[reelobjid+img][0]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+3;//表示
					if(img!=9)OBJECT[reelobjid+img][0]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+img;//表示
					
					if((m_nowAnimeSet>=0 && m_nowAnimeSet<=3) || 
						m_nowAnimeSet==15 || 
					  (m_nowAnimeSet==4 && m_animeEndCount<56) || 
				 (m_nowAnimeSet==5 && m_animeEndCount >32 && comVar.lot_saichuFlg==1 && comVar.lot_saisido==0) || 
					 (m_nowAnimeSet==8 && m_animeEndCount>22 && comVar.lot_saichuFlg==1) || 
					 (m_nowAnimeSet==11 && m_animeEndCount>32 && comVar.lot_saichuFlg==1)|| 
					 (m_nowAnimeSet==11 && (comVar.lot_reach==4 || comVar.lot_reach==5)) || 
					 (m_nowAnimeSet==19) || 
					 (m_nowAnimeSet==20)  || 
					 (m_nowAnimeSet==21) || 
					 (m_nowAnimeSet==18 && m_animeEndCount>54 && comVar.lot_saichuFlg==1)
					 ){//立ち位置
						OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
					}else if((m_nowAnimeSet==23 && comVar.reelAnim[_reel][1]==3)||(m_nowAnimeSet==18)){
						if(
						(comVar.atariPict==img)//当選絵
						||(comVar.atariPict==9 && img==3)
						){
							OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
						}else{
							// A picture that isn't the winning or losing one gets image img+7 (10
							// for picture 9) and is placed at 0,0.
							if(img==9)OBJECT[reelobjid+img][0]=10;//表示
							if(img!=9)OBJECT[reelobjid+img][0]=img+7;
							OBJECT[reelobjid+img][1]=0;
							OBJECT[reelobjid+img][2]=0;
						}
					}else if(_reel==1 && (comVar.lot_reach==2 || comVar.lot_reach==3) && m_nowAnimeSet==11 && comVar.lot_atari){
						if(
						(comVar.atariPict==img)//当選絵
						||(comVar.atariPict==9 && img==3)
						){
							OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
						}else{
							if(img==9)OBJECT[reelobjid+img][0]=10;//表示
							if(img!=9)OBJECT[reelobjid+img][0]=img+7;
							OBJECT[reelobjid+img][1]=0;
							OBJECT[reelobjid+img][2]=0;
						}						
					}else if(_reel!=1 && comVar.lot_SorW!=1 && comVar.lot_SorW!=3){
						if(m_nowAnimeSet>=4 && m_nowAnimeSet<=14){
							if((!comVar.lot_atari && comVar.hazurePict==img)
							|| (comVar.hazurePict==9 && img==3)
							|| (comVar.lot_atari && comVar.atariPict==img)
							|| (comVar.atariPict==9 && img==3)
							){
								OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
								OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
							}else{
								if(img==9)OBJECT[reelobjid+img][0]=10;//表示
								if(img!=9)OBJECT[reelobjid+img][0]=img+7;
								OBJECT[reelobjid+img][1]=0;
								OBJECT[reelobjid+img][2]=0;
							}
						}
					}else{
						OBJECT[reelobjid+img][1]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[reelobjid+img][2]=reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
					}	
				}

	}


	public Bitmap loadImage(int no,int[] rgbtable,int loadtype){
		Bitmap bitmap=null;
		// Any other loadtype returns null.
		if(loadtype==255){
			//pngだけ読み込み
			bitmap=comVar.loadBitmap("android/"+no+".png",rgbtable);
		}else if(loadtype==2){
			if(no==10){
				bitmap=comVar.loadBitmap("sys/"+no+".jpg",rgbtable);
			}else{
				bitmap=comVar.loadBitmap("sys/"+no+".png",rgbtable);
			}
		}else if(loadtype==4){
			if(no==0){
				bitmap=comVar.loadBitmap("archives/"+no+".jpg",rgbtable);
			}else{
				bitmap=comVar.loadBitmap("archives/"+no+".png",rgbtable);
			}
		}else if(loadtype==0 || loadtype==1){
			// 110 and 109 load 73 and 71 instead, with no rgbtable.
			if(no==110){	
				bitmap=comVar.loadBitmap2(73,null,4);
			}else if(no==109){	
				bitmap=comVar.loadBitmap2(71,null,4);
			}else if(no!=0 && no!=1 && no!=6 && (no<7 || no>15) && (no<35 || no>70)){
				bitmap=comVar.loadBitmap2(no,rgbtable,2);
			}else{
				bitmap=comVar.loadBitmap2(no,rgbtable,4);
			}
		}
		return bitmap;
	}
	public Bitmap loadImage(String name,int[] rgbtable,int loadtype){
		String fname=name+".png";
	    return comVar.loadBitmap(fname,rgbtable);
		
	}
	
	public void clearimage(int imageno){
		if(images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno]=null;
		}
	}
	
	public void clearimage(int imageno,int type){
		// type matches the loadtype used in loadImage: 255 is imageAndroid, 2 is imageSys, and 0
		// or 1 is images. Null entries are skipped, so clearing twice does nothing.
		if(type==255 && comVar.imageAndroid[imageno]!=null){
			comVar.disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno]=null;
		}
		if(type==2 && comVar.imageSys[imageno]!=null){
			comVar.disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno]=null;
		}
		
		if((type==0 || type==1) && images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno]=null;
		}
	}
	public byte[] loadBynary(int resno){
		return comVar.loadDataFromFile("dat/love_"+resno+".dat");
	}
	/********************************************************************/
		/*				文字を描く					*/
		/********************************************************************/
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc){
		comVar.drawString2(g,f,s,x,y,anc);
	}
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc,int color1,int color2){
		setColor(g,color1);
		drawString2(g,f,s,x,y,anc);
	}
		
	/**
	 * The shadow is drawn first so the main line is on top. Only this variant shifts x by
	 * comVar.sox.
	 */
	public void drawDecorateLine(Canvas g,int x1, int y1, int x2, int y2){
		//1ドット下に影を描いてから本線を描く
		setColor(g,0x9999);
		drawLine(g,x1-comVar.sox,y1+1,x2-comVar.sox,y2+1);
		setColor(g,0xcccc);
		drawLine(g,x1-comVar.sox,y1,x2-comVar.sox,y2);
	}
	public void drawDecorateLine2(Canvas g,int x1, int y1, int x2, int y2){
		//1ドット右に影を描いてから本線を描く
		setColor(g,0x9999);
		drawLine(g,x1+1,y1,x2+1,y2);
		setColor(g,0xcccc);
		drawLine(g,x1,y1,x2,y2);
	}


	public void drawValue(Canvas g, int f, int val, int x, int y, int anc,int color1,int color2){
		drawString2(g, f, String.valueOf(val), x, y, anc,color1,color2);
	}
	public void drawBoardStr(Canvas g,String[] str){
		comVar.drawBoardStr(g,str);
	}
	
	public void drawBG(Canvas g){
		comVar.drawBG(g);
	}
	
	/** キー入力状態の初期化 */
	public void keyinit(){
        comVar.key=0;
        comVar.keyold=0;
        comVar.keyonce=0;
    }
    /** 1フレームごとのキー入力状態処理*/
    public void keysub(){
         comVar.key = comVar.keycode;
         // keyonce keeps only the bits newly down this frame. With keyold 0b0101 and key 0b0110,
         // keyonce is 0b0010.
         comVar.keyonce = (comVar.key ^ comVar.keyold) & comVar.key;
         comVar.keyold = comVar.key;
    }   
 	/**
 	 * Each flag stops the current effect and plays its own, then clears itself so it fires once.
 	 * If several are set in the same frame, the last one wins.
 	 */
 	public void controlSound(){
 		
 		if(chiwawaSoundFlag){
			stopSE();
			playSE(43);
			chiwawaSoundFlag=false;
		}
		
 		if(baloonSoundFlag){
			stopSE();
			playSE(44);
			baloonSoundFlag=false;
		}
		
 		if(baloonSound2Flag){
			stopSE();
			playSE(50);
			baloonSound2Flag=false;
		}
		    
 		if(waoonFlag){
			stopSE();
			playSE(51);
			waoonFlag=false;
		}        

		// Sound changes wait while a resume is pending. The resume is handled after them.
		if(comVar.soundChangeFlg && comVar.nextSound!=255 && !comVar.reumeflag){
			// These numbers are always played as effects, never as BGM.
			if(comVar.nextSound==40 || comVar.nextSound==41 || comVar.nextSound==42 || comVar.nextSound==47 || comVar.nextSound==46 || comVar.nextSound==22 || comVar.nextSound==48 || comVar.nextSound==45 || comVar.nextSound==51 || comVar.nextSound==43){
				stopSE();
				playSE(comVar.nextSound);
			}else{
				// This only passes when kakuJitan is nonzero and nextSound is 37.
				if(comVar.kakuJitan!=0 && (comVar.kakuJitan==0||comVar.nextSound==37)){
					if((m_nowAnimeSet!=2 && m_nowAnimeSet!=3) || comVar.n_horyuu==0){
						stopSE();
						stopBGM();
						comVar.seStopFlg=false;
					}
					stopSE();
					// Once BGM 1 or 2 has started during kakuJitan, seStopFlg makes sound 37 play
					// as an effect and leaves that BGM running.
					if(!comVar.seStopFlg){
						playBGM(comVar.nextSound);
					}else{
						playSE(comVar.nextSound);
					}
				}else{
					// This returns before soundChangeFlg is cleared, so the request stays pending
					// and is checked again each call.
					if(comVar.kakuJitan!=0 && comVar.seStopFlg && (comVar.nextSound==2||comVar.nextSound==1)){
						return;
					}
					stopBGM();
					if(comVar.nextSound==37){//ワオワオサウンド中なら
						stopSE();
					}
					playBGM(comVar.nextSound);
					if(comVar.kakuJitan!=0 && (comVar.nextSound==2||comVar.nextSound==1)){
						comVar.seStopFlg=true;
					}
				}
			}
			comVar.nowSound=comVar.nextSound;	
			comVar.soundChangeFlg=false;
		}

    	if(comVar.reumeflag){//BGM再開
			independent.restartSound();
			comVar.reumeflag=false;
		}
	}
	
	public void datagrafStart(){
		comVar.datagrafStart();
	}
	public void datagrafEnd(){
		comVar.datagrafEnd();		
	}

	//ショット・ゲーム進行中
    
    //shotBall
    //モチタマがあるときに玉を打ち出す
    public void shotBall(int power) {
    	//各ランクに応じたアタリハズレの数値
    	int nkaku[] = { 9, 8, 6, 4, 2, 0 };
    	int ipp, min, max, nyuusyou;
    	//モチタマがあるかフラグ
    	if (comVar.n_motitama > 0) {
    		// power is 0..255 (handlePower clamps it), so this maps it onto a row of ball_patern
    		// from 0 to length-1. With 16 rows and power 200: 16*200 = 3200, >>8 = 12.
    		ipp = (comVar.ball_patern.length * power) >> 8;
    		//当たり判断
    		if (Math.abs(comVar.random.nextInt()) % ((comVar.ball_patern[ipp][4]) + nkaku[comVar.n_rank]) == 0) {
    			nyuusyou = 1;
    		} else {
    			nyuusyou = 0;
    		}
    		
    		//ハズレの場合と当たりの場合で軌道の範囲を選ぶ
    		if (nyuusyou == 0) {
    			min = comVar.ball_patern[ipp][0];
    			max = comVar.ball_patern[ipp][1];
    		} else {
    			min = comVar.ball_patern[ipp][2];
    			max = comVar.ball_patern[ipp][3];
    		}
    		// 範囲内から軌道をランダムに選択
    		comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()) % (max - min)) + min);
    		comVar.ball_count[comVar.cur_ball] = 0;
    		comVar.ball_prio[comVar.cur_ball] = 1;

    		// The reused slot must not still be listed as some object's last hit, otherwise
    		// inYakumono would ignore the new ball.
    		yakuLastIdxReset(comVar.cur_ball);

    		//curballカウント
    		comVar.cur_ball++;
    		// 30 slots are used as a ring, so the 31st shot reuses slot 0 even if that ball is
    		// still moving.
    		if (comVar.cur_ball >= 30) {
    			comVar.cur_ball = 0;
    		}

    		comVar.n_shoottama++;
    		comVar.n_motitama--;

    		// gameover is cleared again when a payout (inYakumono case 2 or a tulip payout) adds
    		// balls.
    		if (comVar.n_motitama <= 0) {
    			comVar.gameover = 1;
    			comVar.gameovertime = System.currentTimeMillis();
    		}

    	}
	}

    //moveBall
    //たまの写る位置の調整
    public void moveBall() {
    	int ofs, len;
    	for (int i = 0; i < 30; i++) {
    		// A count of -1 marks a free slot. A ball is freed when its count reaches the length
    		// of its track.
    		if (comVar.ball_count[i] >= 0 && comVar.ball_count[i] < comVar.ball_len[comVar.ball_idx[i]]) {
	    		// Tracks are (x,y) byte pairs in ball_buf. Each byte is read as 0..255 and
	    		// doubled, so byte 128 gives coordinate 256.
	    		ofs = comVar.ball_offset[comVar.ball_idx[i]] + (comVar.ball_count[i] << 1);
	    		comVar.ball_x[i] = (short)((comVar.ball_buf[ofs + 0] & 255) << 1);
	    		comVar.ball_y[i] = (short)((comVar.ball_buf[ofs + 1] & 255) << 1);
	    		comVar.ball_count[i]++;
	    		//たま当たり判定の処理
	    		
	    		len = comVar.toplayerinf.length;
	    		for (int j = 0; j < len; j++) {
	    			int no = comVar.toplayerinf[j][0];
	    			//たま当たっているかどうかのフラグ
	    			if (comVar.ball_x[i] + 3 >= iuv[no][5] && comVar.ball_x[i] - 3 <= iuv[no][5] + iuv[no][3] && comVar.ball_y[i] + 3 >= iuv[no][6] && comVar.ball_y[i] - 3 <= iuv[no][6] + iuv[no][4]) {
						if (comVar.toplayerinf[j][0] == 17 || comVar.toplayerinf[j][0] == 18 || comVar.toplayerinf[j][0] == 6 || comVar.toplayerinf[j][0] == 26) {
							comVar.toplayerinf[j][4] = 1;
						}
						if (comVar.toplayerinf[j][0] == 22) {
							comVar.toplayerinf[j][4] = 0;
						}
						// A negative layer leaves the ball's draw priority unchanged.
						if (comVar.toplayerinf[j][1] >= 0) {
							comVar.ball_prio[i] = comVar.toplayerinf[j][1];
						}
						//当たり判定があるかどうか -1以外は判定がある
						if (comVar.toplayerinf[j][2] != -1) {
							inYakumono(i, j);
						}
					}
				}

	            //風車のあたり判定
				len = comVar.fuusya_num;
				for (int j = 0; j < len; j++) {
					int no = comVar.fuusyainfo[j][0];
					// The windmill position comes from fuusyainfo; its size comes from iuv.
					if (comVar.ball_x[i] + 3 >= comVar.fuusyainfo[j][2] && comVar.ball_x[i] - 3 <= comVar.fuusyainfo[j][2] + iuv[no][3] && comVar.ball_y[i] + 3 >= comVar.fuusyainfo[j][3] && comVar.ball_y[i] - 3 <= comVar.fuusyainfo[j][3] + iuv[no][4]) {
						//風車を回す
						comVar.fuusya_vel[j] = 90;
						// The spin direction depends on which half of the windmill the ball
						// touched.
						if (comVar.ball_x[i] < comVar.fuusyainfo[j][2] + (iuv[no][3] >> 1)) {
							comVar.fuusya_muki[j] = -1;
						} else {
							comVar.fuusya_muki[j] = 1;
						}
					}
				}
			} else {
				//ない場合 -1を代入
				comVar.ball_count[i] = -1;
			}
		}
	}

    //inYakumono
    // やくもの
    public void inYakumono(int tamaidx, int objidx) {
    	// [5] holds the last ball that triggered this object, so a ball overlapping it for several
    	// frames counts once.
    	if (comVar.toplayerinf[objidx][5] != (byte)tamaidx) {
    		comVar.toplayerinf[objidx][5] = (byte)tamaidx;

    		// Kind 0/1 adds a digital hold. Kind 2 pays out [3] balls and adds a hold. Kind 3
    		// catches the ball only while the tulip is open.
    		switch (comVar.toplayerinf[objidx][2]) {
    		case 0:
    		case 1:
    			goSurChacker();
    			break;
    		case 2:
    			comVar.n_motitama += comVar.toplayerinf[objidx][3];
                comVar.n_detama += comVar.toplayerinf[objidx][3];
    			comVar.gameover = 0;
    			goChacker();
    			break;
			case 3:
				if (comVar.n_cpflug) {
					comVar.ball_count[tamaidx] = -1;
					
					//ボールの座標から該当するところへ送り込む
					if(comVar.ball_x[tamaidx] < 112){
						// Queues the caught ball in one of 3 ball_turipflg slots used in turn. The
						// farther it lies from the middle, the earlier its flag starts.
						comVar.ball_turipflg[comVar.ball_ruripinf]=1;
					}else if(comVar.ball_x[tamaidx] < 118){
						comVar.ball_turipflg[comVar.ball_ruripinf]=2;
					}else if(comVar.ball_x[tamaidx] > 124){
						comVar.ball_turipflg[comVar.ball_ruripinf]=4;
					}else if(comVar.ball_x[tamaidx] > 122){
						comVar.ball_turipflg[comVar.ball_ruripinf]=5;
					}else{
						comVar.ball_turipflg[comVar.ball_ruripinf]=7;
					}
					comVar.ball_ruripinf=(comVar.ball_ruripinf+1)%3;
				}
				break;
    		}
    	}
    }

    //yakuLastIdxReset
    //最後に当たったたまのインデックスを消す
    public void yakuLastIdxReset(int tamaidx) {
		for(int i=0, len = comVar.toplayerinf.length;i<len;i++) {
			if (  comVar.toplayerinf[i][5] == (byte)tamaidx) {
				comVar.toplayerinf[i][5] = -1;
			}
		}		
    }

    //goChacker
    public void goChacker() {
		// Holds are capped at 4. Wins beyond that are dropped.
		if (comVar.n_horyuu < 4) {
			comVar.n_horyuu++;
		}
    }

    //goSurChacker
    // デジタルの保留
    public void goSurChacker() {
		// Same cap of 4 as goChacker.
		if(comVar.n_surhoryuu < 4) {
			comVar.n_surhoryuu++;
		}
    }

    //controlSur
    // デジタル制御
    public void controlSur() {
		long countplus;

		// n_surstatus: 0 idle, 1 spinning, 2 tulip phase, 3 cooldown. The if blocks are not
		// exclusive, so one call can pass through several states.
		if (comVar.n_surstatus == 0) {
			if (comVar.n_surhoryuu > 0) {
				// Spin time is 28.5 s when kakuJitan is 0 or anime set 21/23-25 is running.
				// Otherwise it is 5.1 s with one hold left and 1.5 s with more.
				if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
					countplus = 285 * 100L;
				} else {
					if (comVar.n_surhoryuu == 1) {
						countplus = 51 * 100L;
					} else {
						countplus = 15 * 100L;
					}
				}
				comVar.n_surhoryuu--;
				comVar.n_surstatus++;
				comVar.n_surtime = System.currentTimeMillis() + countplus;
			}
		}
		
		if (comVar.n_surstatus == 1) {
			// Toggles the lottery lamp every third call.
			comVar.n_surlot_cnt++;
			if (comVar.n_surlot_cnt == 3) {
				comVar.n_surlot = !comVar.n_surlot;
				//カウントをリセット
				comVar.n_surlot_cnt = 0;
			}
			
			if (comVar.n_surtime < System.currentTimeMillis()) {
				// Wins on 0..148 out of 0..250, which is 149/251, about 59%.
				if ((Math.abs(comVar.random.nextInt()) % 251) < 149) {
					if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
						comVar.n_surconbo = 1;
						comVar.n_surtime = System.currentTimeMillis() + 20 * 10L;
					} else {
						// Two further openings follow the first.
						comVar.n_surconbo = 2;
						comVar.n_surtime = System.currentTimeMillis() + 184 * 10L;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				} else {
					comVar.n_surlot = false;
					// Adds to the scheduled time rather than the current time, giving a 600 ms
					// cooldown.
					comVar.n_surtime = comVar.n_surtime + 6 * 100L;
					comVar.n_surstatus = 3;
				}
			}
		}

		if (comVar.n_surstatus == 2) {
			if (comVar.kakuJitan == 0 || (m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21) {
				comVar.n_cpflug = true;
				if (comVar.n_surtime < System.currentTimeMillis()) {
					comVar.n_surtime = comVar.n_surtime + 6 * 100L;
					comVar.n_surstatus = 3;
				}
			} else {
				// The tulip counts as open only during the last 1840 ms of each period.
				if (comVar.n_surtime - System.currentTimeMillis() < 1840L) {
					comVar.n_cpflug = true;
				} else {
					comVar.n_cpflug = false;
				}
				if (comVar.n_surtime < System.currentTimeMillis()) {
					if (comVar.n_surconbo > 0) {
						comVar.n_surconbo--;
						// 2440 ms = 600 ms closed + 1840 ms open. With n_surconbo 2 there are
						// three openings in all.
						comVar.n_surtime = comVar.n_surtime + 244 * 10L;
					} else {
						comVar.n_surtime = comVar.n_surtime + 6 * 100L;
						comVar.n_surstatus = 3;
					}
				}
			}
		}

		if (comVar.n_surstatus == 3) {
			comVar.n_cpflug = false;
			if (comVar.n_surtime < System.currentTimeMillis()) {
				comVar.n_surstatus = 0;
				comVar.n_surlot_cnt = 0;
			}
		}
    }

    /**
     * Asking for the animation already running does not restart it. Rows are (pattern, frame
     * count) pairs.
     */
    public void setLampAnime(int no) {
    	if (  lmp_ano != no) {
    		lmp_ano = (byte)no;
    		lmp_aidx = 0;
    		lmp_patern = lmp_dataanime[no][0];
    		lmp_acnt = lmp_dataanime[no][1];
    	}
    }

    public void lampAnime() {
		// A count of 127 switches to animation 19.
		if (  lmp_acnt == 127) {
			setLampAnime(19);
		} else {
			if (  lmp_acnt > 0) {
				lmp_acnt--;
			} else {
				//アニメーションを進める
				lmp_aidx += 2;
				if (  lmp_aidx >= lmp_dataanime[  lmp_ano].length) {
					lmp_aidx = 0;
				}
				lmp_patern =   lmp_dataanime[  lmp_ano][  lmp_aidx + 0];
				lmp_acnt =   lmp_dataanime[  lmp_ano][  lmp_aidx + 1];
			}
		}
    }

    public void fuusyaInit() {
    	comVar.fuusyaInit();
    }

    public void moveFuusya() {
    	comVar.moveFuusya();
    }

    public void moveHandle() { comVar.moveHandle(); }

    //setShotFlg
    public void setShotFlg() {
    	comVar.setShotFlg();
    }
    
    //handlePower
    public void handlePower(int add) {
		// Clamped to 0..255 to match the >>8 in shotBall. The bar stays visible for 60 frames.
		comVar.shotpower += add;
		if (comVar.shotpower < 0)
		{
			comVar.shotpower = 0;
		}
		if (comVar.shotpower > 255)
		{
			comVar.shotpower = 255;
		}
		comVar.handle_viewcnt = 60;
    }

    //drawinnerparts
    public void drawinnerparts(Canvas g) {

    	//ステージ画像表示
    	drawImage(g,images[0],0,0,0,0,240,240,true);

    	//保留数
    	for (int i = 0; i < comVar.n_horyuu ; i++ ) {
			drawImage(g,images[iuv[i + 1][0]], iuv[i + 1][5],iuv[i + 1][6],iuv[i + 1][1],iuv[i + 1][2],iuv[i + 1][3],iuv[i + 1][4],checkHDFlg(iuv[i + 1][0],1));
    	}
    	if (comVar.n_horyuu == 1 && comVar.n_horyuublink1 == true) {
			drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
    	}
    	if (comVar.n_horyuu == 2 && comVar.n_horyuublink1 == true) {
    		drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
			drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    	}
    	if (comVar.n_horyuu == 3) {
			drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
    		if(comVar.n_horyuublink1 == true) {
				drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    		}
    	}
    	if (comVar.n_horyuu == 4) {
    		drawImage(g,images[iuv[7][0]],iuv[7][5],iuv[7][6],iuv[7][1],iuv[7][2],iuv[7][3],iuv[7][4],checkHDFlg(iuv[7][0],1));
			drawImage(g,images[iuv[8][0]],iuv[8][5],iuv[8][6],iuv[8][1],iuv[8][2],iuv[8][3],iuv[8][4],checkHDFlg(iuv[8][0],1));
    	}
    	// Hold lamps blink whenever m_animeEndCount is a multiple of 3.
    	if (  m_animeEndCount % 3 == 0) {
    		comVar.n_horyuublink1 = !comVar.n_horyuublink1;
    	}

    	//抽選
    	if (comVar.n_surlot) {
			drawImage(g,images[iuv[15][0]],iuv[15][5],iuv[15][6],iuv[15][1],iuv[15][2],iuv[15][3],iuv[15][4],checkHDFlg(iuv[15][0],1));
    	} else {
			drawImage(g,images[iuv[16][0]],iuv[16][5],iuv[16][6],iuv[16][1],iuv[16][2],iuv[16][3],iuv[16][4],checkHDFlg(iuv[16][0],1));
    	}

    	//一個出ているとこ
    	if(comVar.kakuJitan >= 1 && !((m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21)) {
			drawImage(g,images[iuv[9][0]],iuv[9][5],iuv[9][6],iuv[9][1],iuv[9][2],iuv[9][3],iuv[9][4],checkHDFlg(iuv[9][0],1));
    	}
    	//二個出ているとこ
    	if(comVar.kakuJitan == 2 && !((m_nowAnimeSet >= 23 && m_nowAnimeSet <= 25) || m_nowAnimeSet == 21)) {
			drawImage(g,images[iuv[9][0]],iuv[9][5],iuv[9][6],iuv[9][1],iuv[9][2],iuv[9][3],iuv[9][4],checkHDFlg(iuv[9][0],1));
			drawImage(g,images[iuv[10][0]],iuv[10][5],iuv[10][6],iuv[10][1],iuv[10][2],iuv[10][3],iuv[10][4],checkHDFlg(iuv[10][0],1));
    	}

    	//デジタルの保留
    	for (int i = 0; i < comVar.n_surhoryuu; i++ ) {
			drawImage(g,images[iuv[i + 11][0]],iuv[i + 11][5],iuv[i + 11][6],iuv[i + 11][1],iuv[i + 11][2],iuv[i + 11][3],iuv[i + 11][4],checkHDFlg(iuv[i + 11][0],1));
    	}

		if (comVar.n_cpflug) {
			comVar.drawImageSame(g,images[1],207,436,262,244,66,24);
		}

    	//たま
		for (int i = 0; i < 3; i++) {
			// Each call advances a tulip ball one step: 1→2→7 or 4→5→7, and 7 pays out
			// toplayerinf[3][3] balls. The checks run 7,5,4,2,1, so a value set in this pass is
			// only acted on next call.
			if (comVar.ball_turipflg[i] != 0) {
				if (comVar.ball_turipflg[i]==7) {
					comVar.n_motitama  += comVar.toplayerinf[3][3];
					comVar.n_detama +=  comVar.toplayerinf[3][3];
					comVar.gameover = 0;
					goChacker();
					comVar.ball_turipflg[i] = 0;
				}
				if (comVar.ball_turipflg[i]==5) {
					drawImage(g,images[iuv[0][0]],124,221,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 7;
				}
				if (comVar.ball_turipflg[i]==4) {
					drawImage(g,images[iuv[0][0]],131,218,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 5;
				}
				if (comVar.ball_turipflg[i]==2) {
					drawImage(g,images[iuv[0][0]],109,221,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 7;
				}
				if (comVar.ball_turipflg[i]==1) {
					drawImage(g,images[iuv[0][0]],106,218,iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
					comVar.ball_turipflg[i] = 2;
				}
			}
		}
	}

    //drawBall
    public void drawBall(Canvas g, int prio) {
		for (int i = 0; i < 30; i++) {
			if (comVar.ball_count[i] >= 0 && comVar.ball_prio[i] == prio) {
				drawImage(g,images[iuv[0][0]], comVar.ball_x[i], comVar.ball_y[i],iuv[0][1],iuv[0][2],iuv[0][3],iuv[0][4],checkHDFlg(iuv[0][0],1));
			}
		}
    }

    //drawmiddleparts
    public void drawmiddleparts(Canvas g) {
    	//たまが当たったやくものを描画
    	for(int i = 0, len = comVar.toplayerinf.length;i<len;i++) {
			// The lit flag is cleared after drawing, so each hit highlights for one frame.
			if (comVar.toplayerinf[i][4] == 1) {
				drawImage(g,images[iuv[comVar.toplayerinf[i][0]][0]],iuv[comVar.toplayerinf[i][0]][5],iuv[comVar.toplayerinf[i][0]][6],iuv[comVar.toplayerinf[i][0]][1],iuv[comVar.toplayerinf[i][0]][2],iuv[comVar.toplayerinf[i][0]][3],iuv[comVar.toplayerinf[i][0]][4],checkHDFlg(iuv[comVar.toplayerinf[i][0]][0],1));
				comVar.toplayerinf[i][4] = 0;
			}
    	}
    }

    //drawFrontParts
    //前方部分
    public void drawFrontParts(Canvas g, int f) {
		drawImage(g,images[110],0,0,0,0,240,240,true);
		//風車
		for (int i = 0; i < comVar.fuusya_num; i++) {
			// Drawn while spinning, when [5] is set, or when f is nonzero. ang>>6 picks the frame
			// column: ang 200 gives frame 3, offset by 3 widths.
			if (comVar.fuusya_vel[i] >= 0 || comVar.fuusyainfo[i][5] != 0 || f != 0) {
				//角度に応じたコマを選ぶ
				drawImage(g,images[iuv[comVar.fuusyainfo[i][0]][0]],comVar.fuusyainfo[i][2],comVar.fuusyainfo[i][3],iuv[comVar.fuusyainfo[i][0]][1] + (((comVar.fuusya_ang[i] >> 6)) * (iuv[comVar.fuusyainfo[i][0]][3])), iuv[comVar.fuusyainfo[i][0]][2],iuv[comVar.fuusyainfo[i][0]][3],iuv[comVar.fuusyainfo[i][0]][4],checkHDFlg(iuv[comVar.fuusyainfo[i][0]][0],1));
			}
		}
		//発射用バー
		if (comVar.handle_viewcnt > 0) {
			//外側
			setColor(g,0x6666ff);
			fillRect(g,100 + 97, 113 + 116, 32 + 1, 5 + 1);
			fillRect(g,100 + 98, 113 + 115, 32 - 1 + 1, 5 + 3);
			//内側
			setColor(g,0x660033);
			fillRect(g,100 + 98, 113 + 116, 32 - 1 + 1, 5 + 1);
			setColor(g,0xff0099);
			// The fill is shotpower/8 wide, from 0 up to 31 px at power 255.
			fillRect(g,100 + 98, 113 + 116, comVar.shotpower >> 3, 5 + 1);
			if (comVar.shotpower == 4) {
				fillRect(g,100 + 98, 113 + 116, 1 , 5 + 1);
			}

			//発射可能画像
			comVar.drawImageSame(g,images[2], 281 + 100, 261 + 113, 0, 0, 88, 73);

			if (comVar.shotallow == 0) {
				comVar.drawImageSame(g,images[2], 283 + 100, 281 + 113, 0, 74, 88, 42);
			}
		}
  }

	public void drawLampAnime(final Canvas g) {
		final int len = lmp_datapat[lmp_patern].length;
		for(int i = 0; i < len; i++) {
			drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]], iuv[lmp_datapat[lmp_patern][i]][5], iuv[lmp_datapat[lmp_patern][i]][6], iuv[lmp_datapat[lmp_patern][i]][1], iuv[lmp_datapat[lmp_patern][i]][2], iuv[lmp_datapat[lmp_patern][i]][3], iuv[lmp_datapat[lmp_patern][i]][4], checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0], 1));
		}
		if(lot_step < 4 || lot_step == 6) {
			return;
		}
		if(m_nowAnimeSet == 4 && m_animeEndCount == ANIMESET_END[4] - 5) {
			waoonFlag = true;
		}
		if(m_nowAnimeSet == 4 && (m_animeEndCount >= ANIMESET_END[4] - 5 && m_animeEndCount <= ANIMESET_END[4]) || m_nowAnimeSet == 9 && (m_animeEndCount >= 0 && m_animeEndCount <= 10)) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
		if(!(m_nowAnimeSet == 9 && m_animeEndCount >= 10 && m_animeEndCount < 28)) {
			return;
		}
		if(m_animeEndCount >= 10 && m_animeEndCount <= 12) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
		}
		else if(m_animeEndCount >= 13 && m_animeEndCount <= 15) {
			drawImage(g, images[iuv[161][0]], iuv[161][5], iuv[161][6], iuv[161][1], iuv[161][2], iuv[161][3], iuv[161][4], checkHDFlg(iuv[161][0], 1));
		}
		else if(m_animeEndCount >= 16 && m_animeEndCount <= 18) {
			drawImage(g, images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0], 1));
		}
		else if(m_animeEndCount >= 19 && m_animeEndCount <= 21) {
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
		else if(m_animeEndCount >= 22 && m_animeEndCount <= 24) {
			drawImage(g, images[iuv[112][0]], iuv[112][5], iuv[112][6], iuv[112][1], iuv[112][2], iuv[112][3], iuv[112][4], checkHDFlg(iuv[112][0], 1));
		}
		else if(m_animeEndCount >= 25 && m_animeEndCount <= 27) {
			drawImage(g, images[iuv[163][0]], iuv[163][5], iuv[163][6], iuv[163][1], iuv[163][2], iuv[163][3], iuv[163][4], checkHDFlg(iuv[163][0], 1));
		}
	}

	public void gameInitLoading() {
		try {
			iuv = commonloadint(164);
			int[] pos = { 110, 20, 47, 20, 120, 30 };
			for(int i = 0; i < 6; i++) {
				iuv[111][i + 1] = pos[i];
				iuv[159][i + 1] = pos[i];
			}
			iuv[77][1] = 140;
			iuv[77][2] = 134;
			iuv[125][1] = 140;
			iuv[125][2] = 134;
			loadImageScene(0);
			if(comVar.kakuJitan == 0) {
				images[16] = loadImage(16, null, 0);
			}
			if(comVar.kakuJitan != 0) {
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			for(int k = 0; k <= 3; k++) {
				if(k == 1) {
					images[1] = loadImage(1, null, 0);
					images[109] = loadImage(109, null, 0);
				}
				else {
					images[k] = loadImage(k, null, 1);
				}
			}
			images[110] = loadImage(110, null, 1);
			loadAnimeData(161);
			lmp_datapat = commonloadint(163);
			lmp_dataanime = commonloadbyte(162);
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
			setAnime(1, 145);
			setAnime(2, 146);
			setAnime(0, 167);
			setAnime(3, 0xFFFF);
			setAnime(4, 0xFFFF);
			comVar.dg_nowTime = System.currentTimeMillis();
			comVar.dg_lastTime = comVar.dg_nowTime;
		}
		catch (Exception e) {}
	}

	public void gameInitTitle() {
		try {
			for(int i = 4; i < 111; i++) {
				if(i != 109 && i != 110) {
					clearimage(i, 0);
				}
			}
			loadImageScene(0);
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0;
			comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			comVar.bg_y = 0;
			int[] dims = { 3, 4, 3 };
			reelInfo = new int[dims[0]][dims[1]][dims[2]];
			n_eachReach = new int[8];
			demoCursor = 0;
			demoFlg = false;
			setAction(1, 0);
			setAction(1, 1);
			setAnimeSet(0);
			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
			setAnime(1, 145);
			setAnime(2, 146);
			setAnime(0, 167);
			setAnime(3, 0xFFFF);
			setAnime(4, 0xFFFF);
		}
		catch (Exception e) {
			Trace.e("gameInitTitle error:" + e.toString());
		}
	}

	public void game() {
		try {
			keysub();
			if((comVar.key & 0x4000) != 0) {
				handlePower(-4);
			}
			if((comVar.key & 0x8000) != 0) {
				handlePower(4);
			}
			if((comVar.keyonce & 0x10000) != 0) {
				if(m_nowAnimeSet != 22) {
					setShotFlg();
				}
				if(Integer.parseInt(comVar.appParam[6]) > 0) {
					if(m_nowAnimeSet == 22) {
						setAnimeSet(0);
					}
				}
			}
			if(Integer.parseInt(comVar.appParam[6]) > 0) {
				if((comVar.keyonce & 0x800) != 0 || (comVar.keyonce & 0x2) != 0) {
					if((m_nowAnimeSet == 0 || m_nowAnimeSet == 1) && comVar.reelSection == 0 && comVar.n_horyuu == 0 && comVar.shotallow == 0 && comVar.gameover == 0) {
						setAnimeSet(22);
						setAnime(10, 131);
					}
					if(m_nowAnimeSet == 22 && m_animeStatus[10] >= 130 && m_animeStatus[10] <= 132) {
						launchAppliNormal(3);
					}
				}
			}
			if(Integer.parseInt(comVar.appParam[6]) > 0 && m_nowAnimeSet == 22 && m_animeStatus[10] >= 130 && m_animeStatus[10] <= 132 && m_animeMotion[10] == 1) {
				setAnimeSet(0);
			}
			if((comVar.keyonce & 0x20000) != 0) {
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;
				return;
			}
			comVar.touchHandle();
			moveHandle();
			moveBall();
			moveFuusya();
			controlSur();
			updateAnim();
			try {
				animeAll();
			}
			catch (Exception e) {}
			try {
				lampAnime();
			}
			catch (Exception e) {}
			if(comVar.dg_nowTime - comVar.dg_lastTime >= 300000L) {
				comVar.setDataToGraph();
				comVar.dg_lastTime = System.currentTimeMillis();
			}
			controlReel();
			controlSound();
			comVar.gameoverComPro();
			comVar.commonCnt = comVar.commonCnt + 1 & 0xFFFF;
			if(m_animeEndCount == 0) {
				comVar.spCount = 0;
			}
			else {
				comVar.spCount = comVar.spCount + 2 & ~0;
			}
			if(comVar.spFlg && comVar.spCount % 6 != 0) {
				requestDraw();
			}
			if(!comVar.spFlg) {
				requestDraw();
			}
			comVar.dg_nowTime = System.currentTimeMillis();
		}
		catch (Exception e) {}
	}

	public void drawGame(final Canvas g) {
		try {
			setClip(g, 50, 84, 140, 84);
			try {
				drawAnimeAll(g);
			}
			catch (Exception e) {}
			setClip(g, 0, 0, 240, 240);
			try {
				drawinnerparts(g);
			}
			catch (Exception e) {}
			try {
				drawLampAnime(g);
			}
			catch (Exception e) {}
			drawBall(g, 0);
			drawmiddleparts(g);
			drawBall(g, 1);
			drawFrontParts(g, comVar.drawflag);
			comVar.drawDatagraph(g);
			comVar.drawflag = 0;
		}
		catch (Exception e) {}
	}

	// Layout: 2-byte entry count, a width flag (0 = 1-byte values, else 4-byte), one length byte per entry, then the values.
	public int[][] commonloadint(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = ((data[pos] & 0xFF) << 8) + (data[1] & 0xFF);
		int[][] back = new int[num][];
		pos += 2;
		int num2 = data[pos];
		pos++;
		for(int i = 0; i < num; i++) {
			back[i] = new int[data[pos]];
			pos++;
		}
		if(num2 == 0) {
			for(int i = 0; i < back.length; i++) {
				for(int k = 0; k < back[i].length; k++) {
					back[i][k] = data[pos] & 0xFF;
					pos++;
				}
			}
		}
		else {
			for(int i = 0; i < back.length; i++) {
				for(int k = 0; k < back[i].length; k++) {
					back[i][k] = ((data[pos] & 0xFF) << 24) + ((data[pos + 1] & 0xFF) << 16) + ((data[pos + 2] & 0xFF) << 8) + (data[pos + 3] & 0xFF);
					pos += 4;
				}
			}
		}
		return back;
	}

	public byte[][] commonloadbyte(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + data[1];
		byte[][] back = new byte[num][];
		pos += 2;
		byte type = data[pos];
		pos++;
		for(int i = 0; i < num; i++) {
			back[i] = new byte[data[pos]];
			pos++;
		}
		for(int i = 0; i < back.length; i++) {
			for(int k = 0; k < back[i].length; k++) {
				back[i][k] = data[pos];
				pos++;
			}
		}
		return back;
	}

	public int[][][] commonloadint2(int resno) {
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[1] & 0xFF);
		int[][][] back = new int[num][][];
		pos += 2;
		for(int i = 0; i < num; i++) {
			back[i] = new int[data[pos] & 0xFF][];
			pos++;
			for(int k = 0; k < back[i].length; k++) {
				int num3 = data[pos] & 0xFF;
				back[i][k] = new int[num3];
				pos++;
			}
		}
		for(int i = 0; i < back.length; i++) {
			for(int k = 0; k < back[i].length; k++) {
				for(int n = 0; n < back[i][k].length; n++) {
					back[i][k][n] = (data[pos] << 8) + (data[pos + 1] & 0xFF);
					pos += 2;
				}
			}
		}
		return back;
	}

	public void loadImageScene(final int scene) {
		try {
			for(int i = 0; i < imageID[scene].length; i++) {
				if(images[imageID[scene][i]] == null) {
					images[imageID[scene][i]] = loadImage(imageID[scene][i], null, 0);
				}
			}
		}
		catch (Exception e) {}
	}

	public void clearImageScene(final int scene) {
		for(int i = 0; i < imageID[scene].length; i++) {
			clearimage(imageID[scene][i]);
		}
		System.gc();
	}

	public void clearimageReach() {
		if(comVar.lot_reach == 2) {
			clearImageScene(11);
			clearimage(20);
		}
		if(comVar.lot_reach == 3) {
			clearImageScene(11);
			clearImageScene(4);
		}
		if(comVar.lot_reach == 4) {
			clearImageScene(12);
			clearimage(23);
		}
		if(comVar.lot_reach == 5) {
			clearImageScene(12);
			clearImageScene(5);
		}
		if(comVar.lot_reach == 6) {
			clearImageScene(6);
			clearimage(31);
			clearimage(30);
			clearimage(93);
		}
		if(comVar.lot_reach == 7) {
			clearImageScene(7);
		}
		if(comVar.lot_reach == 8) {
			clearImageScene(10);
		}
		if(comVar.lot_reach == 9 || comVar.lot_reach == 10) {
			clearImageScene(8);
		}
		System.gc();
	}

	public void demoInit() {
		if((m_nowAnimeSet != 0) && (m_nowAnimeSet != 1) || comVar.shotallow != 0 || comVar.n_horyuu != 0) {
			comVar.step[0] = 16;
		}
		else {
			stopBGM();
			stopSE();
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;
			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			for(int i = 2; i >= 0; i--) {
				for(int j = 6; j >= 0; j--) {
					dm_reelPictBak[i][j] = comVar.reelPict[i][j];
				}
			}
			dm_soundBak = comVar.nextSound;
			demoFlg = true;
			comVar.demoStep = 0;
			comVar.kakuJitan = 0;
			setAnimeSet(0);
			images[16] = loadImage(16, null, 0);
			images[89] = loadImage(89, null, 1);
			images[92] = loadImage(92, null, 0);
			images[90] = loadImage(90, null, 0);
			comVar.imageSys[19] = comVar.loadImageNullCheck(19, 19, null, 2);
			comVar.step[0] = 15;
		}
		setSoftkeyLabel("\u623b\u308b", "\uFF80\uFF72\uFF84\uFF99");
	}

	public void demo() {
		keysub();
		if((comVar.keyonce & 0x20000) == 0 && (comVar.keyonce & 0x80000) == 0) {
			if((comVar.keyonce & 0x40000) != 0) {
				if(comVar.demoStep != 3) {
					comVar.step[0] = 10;
					comVar.step[1] = 0;
					comVar.gameMode = 1;
				}
			}
			else if((comVar.keyonce & 0x4000) != 0) {
				if(demoCursor != 0) {
					if(comVar.demoStep > 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 0;
						setAnimeSet(0);
					}
					if(comVar.demoStep == 1) {
						comVar.demoStep = 0;
					}
					if(comVar.demoStep == 2) {
						comVar.demoStep = 3;
					}
					demoCursor--;
					dm_drawChangeCnt = 0;
					dm_drawChangeFlg = false;
				}
				comVar.drawflag = 1;
			}
			else if((comVar.keyonce & 0x8000) != 0) {
				if(demoCursor != 12) {
					if(comVar.demoStep > 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 0;
						setAnimeSet(0);
					}
					if(comVar.demoStep == 1) {
						comVar.demoStep = 0;
					}
					if(comVar.demoStep == 2) {
						comVar.demoStep = 3;
					}
					demoCursor++;
					dm_drawChangeCnt = 0;
					dm_drawChangeFlg = false;
				}
				comVar.drawflag = 1;
			}
			else if((comVar.keyonce & 0x10000) != 0) {
				if(comVar.demoStep != 3) {
					if(comVar.demoStep == 0) {
						stopBGM();
						stopSE();
						comVar.nextSound = 255;
						comVar.reelSection = 1;
						comVar.demoStep = 2;
						setSoftkeyLabel("\u505C\u6B62", null);
						comVar.drawflag = 1;
					}
				}
			}
		}
		else {
			keyReleased(524288);
			if(comVar.demoStep != 3) {
				ANIMESET_SOUND_FLAG = false;
				stopBGM();
				stopSE();
				comVar.reelSection = 0;
				m_nowAnimeSet = dm_nowAnimeSetBak;
				comVar.kakuJitan = dm_kakuJitanBak;
				comVar.lot_line = dm_lineBak;
				comVar.stopPict[0] = dm_stopPictBak[0];
				comVar.stopPict[1] = dm_stopPictBak[1];
				comVar.stopPict[2] = dm_stopPictBak[2];
				for(int i = 2; i >= 0; i--) {
					for(int j = 6; j >= 0; j--) {
						comVar.reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
				comVar.nextSound = dm_soundBak;
				demoCursor = 0;
				demoFlg = false;
				setAnimeSet(m_nowAnimeSet);
				if(comVar.kakuJitan == 0) {
					images[16] = loadImage(16, null, 0);
				}
				if(comVar.kakuJitan != 0) {
					images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
				}
				clearimage(89);
				clearimage(92);
				clearimage(90);
				clearimage(19, 2);
				System.gc();
				comVar.drawflag = 1;
				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("\u623b\u308B", null);
			}
			else {
				stopBGM();
				stopSE();
				comVar.nextSound = 255;
				comVar.reelSection = 0;
				setAnimeSet(0);
			}
		}
		if(comVar.demoStep == 20) {
			comVar.demoStep = 0;
			setSoftkeyLabel("\u623b\u308B", "\uFF80\uFF72\uFF84\uFF99");
		}
		updateAnim();
		lampAnime();
		animeAll();
		controlSound();
		controlReel();
		requestDraw();
	}

	/**
	 * デモモード画面表示
	 * @param g グラフィックス
	 */
	public void drawDemo(Canvas g) {
		int strx = 120, stry = 120, strh = (comVar.fonth + 4);
		// リール描画
		setClip(g, 50, 84, 140, 84);
		// The reels are drawn first inside their clip, then the 240x240 background is drawn over
		// them.
		drawAnimeAll(g);
		// 背景を更新
		setClip(g, 0, 0, 240, 240);
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
		drawImage(g, images[110] , 0, 0, 0, 0, 240, 240, true);
		drawLampAnime(g);	// ランプのアニメ
		// モード名
		comVar.drawImageNewMenu(g, comVar.imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24);
		// While demoStep is 2 or 3 the arrows are hidden; demoTouchProcess ignores touches in
		// those same steps.
		if((comVar.demoStep != 2) && (comVar.demoStep != 3)){
			// カーソル
			// 右
			if(demoCursor != 12){
				// The right arrow is hidden at 12 and the left at 0, the ends of the cursor range.
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}
			// 左
			if(demoCursor != 0){
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}
			// The arrow offset cycles 0..4 and advances only on even m_animeEndCount values.
			if((m_animeEndCount % 2) == 0){
				dm_cursorAnime = (dm_cursorAnime + 1) % 5;
			}
		}
		// ボールボード
		drawImage(g, images[iuv[61][0]], iuv[61][5], 185, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0], 1));
		// スタートガラス
		drawImage(g, images[iuv[57][0]], iuv[57][5], 211, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0], 1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 211, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0], 1));
		// ボート
		drawImage(g, images[iuv[59][0]], iuv[59][5], 229, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0], 1));
		drawImage(g, images[iuv[60][0]], iuv[60][5], 199, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0], 1));
		if(dm_drawChangeFlg == true){
			switch(demoCursor){
			case 0:
			case 1:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[0], strx, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[2], strx, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
				break;
			default:
				break;
			}
		}
		if(dm_drawChangeFlg == false){
			// Two text lines per entry, so DEMO_TEXT_REACH needs 2 × 13 = 26 strings for cursor
			// 0..12; cursor 3 shows indices 6 and 7.
			drawString2(g, comVar.font, DEMO_TEXT_REACH[demoCursor << 1], 126, (strh << 2) + stry + comVar.fontofs + 2, 1, 0x000000, 0xffffff);
			drawString2(g, comVar.font, DEMO_TEXT_REACH[(demoCursor << 1) + 1], 126, (strh << 2) + stry + comVar.fontofs * 2 + 5 + 2, 1, 0x000000, 0xffffff);
		}
		dm_drawChangeCnt++;
		// 切り替えタイミング
		if(dm_drawChangeCnt % 50 == 0){
			// Only entries 0..7 alternate with the summary text; for 8..12 the flag stays false,
			// because moving the cursor clears it, so the reach text stays on screen.
			if(demoCursor < 8){
				dm_drawChangeFlg ^= true;	// フラグの切り替え
			}
			dm_drawChangeCnt = 0;
		}
		comVar.drawflag = 0;
	}

	/**
	 * デモモードエラー処理
	 */
	public void demoError(){
		// キー入力でメニューへ戻る
		keysub();
		// Key bit 0x20000 returns to the menu, step 5.
		if((comVar.keyonce & 0x20000) != 0){
			comVar.step[0] = 5;
		}
	}

	/**
	 * デモモードエラー描画
	 * @param g グラフィックス
	 */
	public void drawDemoError(Canvas g){
		// 背景描画
		drawBG(g);
		// 定型文表示
		drawBoardStr(g, DEMO_ERROR_TEXT);
	}

	/**
	 * デモモード用アニメーション切替
	 */
	public void switchAnimeDemo(){
		// Ends a running demo: either step 3 has gone back to set 0, or the set index has reached
		// 23 or more. Either way the reels and background return to the idle demo state.
		if((m_nowAnimeSet == 0 && comVar.demoStep == 3) || (m_nowAnimeSet >= 23)){
			comVar.demoStep = 20;
			setAnimeSet(0);	// ランプ点灯 アニメーション開始
			setLampAnime(0);
			clearimageReach();
			setAnime(1, 145);		// リールカバー ガラスカバー
			setAnime(2, 146);		// リールカバー ガラスカバー
			setAnime(0, 167);		// リールカバー 裏カバー
			setAnime(3, 65535);		// リーチアクションなし
			setAnime(4, 65535);
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0; comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			images[16] = loadImage(16, null, 0);
			comVar.drawflag = 1;
		}
		// demoStep moves to 3 first, so the draw and the reel start run only once per demo.
		if(((m_nowAnimeSet == 0) || (m_nowAnimeSet == 1)) && comVar.demoStep == 2){
			comVar.demoStep = 3;
			getLotDemo(); // デモモード専用抽選処理
			// lot_reach 9 comes only from cursor 12's first pattern.
			if (comVar.lot_reach == 9)
			{
				setAnimeSet(19);
				setAction(9, 0);	// 左リール開始位置クリア
				setAction(9, 1);	// 中リール開始位置クリア
				setAction(10, 2);	// 右リール開始位置クリア
			}
			else
			{
				setAnimeSet(2);
				setAction(1, 0);	// 左リール開始位置クリア
				setAction(1, 1);	// 中リール開始位置クリア
				setAction(0, 2);	// 右リール開始位置クリア
			}
			System.gc();
		}
	}

	/**
	 * デモモードでの抽選処理
	 */
	public void getLotDemo(){
		// Clear every draw result so nothing carries over from the previous demo.
		comVar.lot_atari = false;						// 当たり外れフラグ
		comVar.lot_saichuFlg = 0;						// 再抽選

		comVar.lot_kakuhenFlg = false;					// 確変フラグ
		comVar.lot_saisido = 0;							// 確変回数カウンタ

		comVar.lot_tokkaku = false;						// 特殊確変確率変動-外れパターン
		comVar.lot_sound = 0;							// サウンドの種類

		comVar.lot_tokkakuSaichuFlg = false;			// 特殊保留
		comVar.tokakuAnimeFlg = false;						// 特殊確変アニメ用

		if (demoCursor == 0) {		// 小当り確言短調
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 1;
		}
		else if (demoCursor == 1) {	// 小当り保留短調
			int temp = Math.abs(comVar.random.nextInt()) % 4;
			switch (temp) {
			case 0:	comVar.lot_SorW = 0; break;
			case 1:	comVar.lot_SorW = 1; break;
			case 2:	comVar.lot_SorW = 2; break;
			case 3:	comVar.lot_SorW = 3; break;
			}
			comVar.lot_reach = 1;
		}
		else if (demoCursor == 2) {	// 突確(あし1ビタ終了)
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 2;
		}
		else if (demoCursor == 3) {	// 時短変動
			comVar.lot_SorW = 0;
			comVar.lot_reach = 2;
		}
		else if (demoCursor == 4) {	// 高速変動
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 4;
		}
		else if (demoCursor == 5) {	// 高速変動
			comVar.lot_SorW = 0;
			comVar.lot_reach = 4;
		}
		else if (demoCursor == 6) {	// リーチあり
			comVar.lot_atari = true;
			comVar.lot_SorW = 1;
			comVar.lot_reach = 6;
		}
		else if (demoCursor == 7) {	// リーチあり
			comVar.lot_SorW = 1;
			comVar.lot_reach = 6;
		}
		else if (demoCursor == 8) {	// 発展リーチ 1
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 3;
		}
		else if (demoCursor == 9) {	// 発展リーチ 2
			comVar.lot_atari = true;
			comVar.lot_SorW = 0;
			comVar.lot_reach = 5;
		}
		else if (demoCursor == 10) {	// 発展リーチ 3
			comVar.lot_atari = true;
			comVar.lot_SorW = 1;
			comVar.lot_reach = 7;
		}
		else if (demoCursor == 11) {	// 発展リーチ 4
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 8;
		}
		else if (demoCursor == 12) {	// 特殊保留
			comVar.lot_atari = true;
			comVar.lot_kakuhenFlg = true;	// 確変フラグ
			comVar.lot_tokkaku = true;	// 特殊確変抽選
			if ((Math.abs(comVar.random.nextInt()) % 2) == 0) { // トンチャンパターン
				comVar.lot_reach = 9;
				comVar.lot_SorW = 4;	// 別突確処理
			}
			else {	// 拡張投票パターン
				comVar.lot_reach = 1;
				comVar.lot_SorW = 0 + Math.abs(comVar.random.nextInt()) % 2;
			}
		}
		/* 当たり時の確変抽選 */
		if (comVar.lot_atari && (((Math.abs(comVar.random.nextInt()) % 2) == 0) || (demoCursor >= 8))) {	// 確変抽選
			comVar.lot_kakuhenFlg = true;
			// Re-draw happens with a 1/3 chance, never for cursor 10 or 12, and is cancelled for
			// SorW 1 with reach 1.
			if (((Math.abs(comVar.random.nextInt()) % 3) == 0) && (demoCursor <= 11) && (demoCursor != 10)) {	// 再抽選ありの時
				comVar.lot_saichuFlg = 1;
				if((comVar.lot_SorW == 1) && (comVar.lot_reach == 1)){
					comVar.lot_saichuFlg = 0;
				}
			}
		}
		// Runs after all lot_ flags for the selected entry are fixed.
		lot_step = getLotStep();			// ステップ数を指定
		comVar.lot_line = getLotLine();		// ライン番号を抽選
		comVar.stopPict = getLotPict();		// 図柄を抽選
		comVar.lot_saisido = getLotSaisido();
		getLotSigusa();

		if(comVar.lot_tokkaku == false){	// 特殊確変抽選がfalseの場合のみ
			if(comVar.lot_atari == true){	// トンチャの処理
				if(comVar.lot_kakuhenFlg == true){
					if(comVar.kakuJitan == 0){
						if(comVar.lot_sound == 0){
							// A 1/128 chance of sound 4, only on a plain kakuhen hit with
							// kakuJitan 0, a sound still 0, and a reach other than 3, 5, 7 or 8.
							if((Math.abs(comVar.random.nextInt()) % 128) == 1){	// 1/128
								if((comVar.lot_reach != 3) && (comVar.lot_reach != 5)
									&& (comVar.lot_reach != 7) && (comVar.lot_reach != 8)){
									comVar.lot_sound = 4;
								}
							}
						}
					}
				}
			}
		}

		if((comVar.lot_tokkaku == true) || (comVar.lot_tokkakuSaichuFlg)){
			comVar.tokakuAnimeFlg = true;
		}
	}

	/**
	 * デモモードメニュー
	 */
	public void demoTouchProcess(){
		if(comVar.key == 0){
			if(mainview.touchStatus == 1 || mainview.touchStatus == 3){
				if((comVar.demoStep != 2) && (comVar.demoStep != 3)){
					if(demoCursor > 0){
						// The hit box uses the same bobbing offset as the drawn arrow, so it moves
						// with the arrow.
						if(comVar.menuTouchAreaCheck(iuv[62][5] - dm_cursorAnime, iuv[62][6], iuv[62][3], iuv[62][4])){	// 左
							demoCursor--;
							if(demoCursor < 0){
								demoCursor = 0;
							}
							// Restart the alternation so the newly selected entry shows its own
							// reach text for a full 50 frames.
							dm_drawChangeCnt = 0;
							dm_drawChangeFlg = false;
						}
					}
					if(demoCursor < 12){
						if(comVar.menuTouchAreaCheck(iuv[63][5] + dm_cursorAnime, iuv[63][6], iuv[63][3], iuv[63][4])){	// 右
							demoCursor++;
							if(demoCursor > 12){
								demoCursor = 12;
							}
							dm_drawChangeCnt = 0;
							dm_drawChangeFlg = false;
						}
					}
				}
			}
		}
	}

	// -----------------------------------------------------------------------------

	/**
	 * Debugメニュー用初期化
	 */
	public void debugmenuInit(){
	}

	public void launchAppliNormal(int _mode){
		// Only modes 0, 1 and 3 do anything; exceptions are dropped without a trace.
		try {
			if(_mode == 0){
				comVar.dojaRound.gameInit();
			}
			if(_mode == 1){
				comVar.changeGameModeInit(2);
			}
			if(_mode == 3){
				comVar.dojaSubMode1.changeGameModeInit(2);
			}
		} catch(Exception e){}
	}

	/**
	 * ゲームモード切替時の初期化
	 * @param _mode [1,3:リール図柄を再配置][3:サブモード1の図柄を引き継ぐ]
	 */
	public void changeGameModeInit(int _mode){
		try{
			Trace.d("changeGameModeInit:kakujitan = " + comVar.kakuJitan);
			comVar.roundFlg = false;
			comVar.gameMode = 2;
			comVar.nowSound = 0xFF; comVar.nextSound = 0xFF;
			comVar.backSound = 0xFF; comVar.seBackSound = 0xFF;
			comVar.bgmBackSound = 0xFF;
			comVar.playApNo[0] = 255;		// 再生アニメーションNo.
			comVar.playApNo[1] = 255;
			comVar.soundChangeFlg = false;
			comVar.seStopFlg = false;
			// テクスチャ復帰
			if(comVar.kakuJitan == 0){
				images[16] = loadImage(16, null, 0);
			}
			// A non-zero kakuJitan picks a palette row for image 16.
			if(comVar.kakuJitan != 0){
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			setAnimeSet(0);			// アニメーション情報をクリア
			setAction(0, 0x00);		// 左リール アクションクリア
			setAction(0, 0x01);		// 中リール アクションクリア
			// 背景処理用
			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_w = 240;
			comVar.bg_y = 0;
			if(_mode == 3){
				// Mode 3 takes the top row from sub mode 1 before the other rows are built from
				// it.
				comVar.reelPict[0][0] = comVar.dojaSubMode1.reelPict[0][0];
				comVar.reelPict[1][0] = comVar.dojaSubMode1.reelPict[1][0];
				comVar.reelPict[2][0] = comVar.dojaSubMode1.reelPict[2][0];
			}
			if((_mode == 1) || (_mode == 3)){
				for (int i = 2; i <= 6; i++) {		// リール図柄配置
					if ((i % 2) == 1) {continue;}	// 奇数はスキップ
					// Rows 2, 4 and 6 are built from the row two above. The left reel counts down
					// mod 9, with +9 keeping it non-negative; the centre counts up mod 10 and the
					// right up mod 9. Left 0 gives 8, 7, 6; centre 9 gives 0, 1, 2.
					comVar.reelPict[0][i] = (comVar.reelPict[0][i - 2] - 1 + 9) % 9;
					comVar.reelPict[1][i] = (comVar.reelPict[1][i - 2] + 1) % 10;
					comVar.reelPict[2][i] = (comVar.reelPict[2][i - 2] + 1) % 9;
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			if(comVar.step[0] == 2){	// ゲーム中
				setAnimeSet(22);
				setAnime(10, 133);
			}
			Trace.d("changeGameModeInit end");
			System.gc();
		}catch(Exception e){
			Trace.e("changeGameModeInit error:" + e.toString());
		}
	}

	/**
	 * appInit
	 */
	public void appInit(){
		// 111 slots; the highest index used here is 110.
		images = new Bitmap[111];	// イメージbitmap
		n_eachReach= new int[8];// リーチ図柄№保持
		// デモモード用
		comVar.bg_w = 240;
		comVar.bg_spd = 1;
		comVar.bg_imgID = 16;
		comVar.bg_spfHalf = true;
		int[] dims = {3, 4, 3};
		reelInfo = new int[dims[0]][dims[1]][dims[2]];
		dm_stopPictBak = new int[3];
	}

	/* 初期化 */
	public void init() {
		appInit();
	}

	public void exe() {
		// The init steps 4, 6, 11 and 14 have no branch in draw.
		if (comVar.step[0] == 2) {
			game();
		}
		else if (comVar.step[0] == 3) {
			comVar.gameover();
		}
		else if (comVar.step[0] == 4) {
			comVar.menuInit();
		}
		else if (comVar.step[0] == 5) {
			comVar.menu();
		}
		else if (comVar.step[0] == 6) {
			comVar.dataInit();
		}
		else if (comVar.step[0] == 7) {
			comVar.data();
		}
		else if (comVar.step[0] == 8) {
			comVar.save();
		}
		else if (comVar.step[0] == 9) {
			comVar.quit();
		}
		else if (comVar.step[0] == 17) {
			comVar.option();
		}
		else if (comVar.step[0] == 30) {
			comVar.shop();
		}
		else if (comVar.step[0] == 14) {
			demoInit();
		}
		else if (comVar.step[0] == 16) {
			demoError();
		}
		else if (comVar.step[0] == 15) {
			demo();
		}
		else if (comVar.step[0] == 11) {
			comVar.trainingInit();
		}
		else if (comVar.step[0] == 12) {
			comVar.training();
		}
		else if (comVar.step[0] == 13) {
			comVar.trainingError();
		}
	}

	public void draw(Canvas g) {
		// Steps 1, 2, 3, 10 and 15 skip the clear; drawDemo repaints the full 240x240 background
		// itself.
		if ((comVar.step[0] != 2) && (comVar.step[0] != 3) && (comVar.step[0] != 10) && (comVar.step[0] != 1)
				&& (comVar.step[0] != 15)){
			// クリア
			g.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		}
		// ゲーム
		if (comVar.step[0] == 2) {
			drawGame(g);
		}
		else if (comVar.step[0] == 3) {		// ゲームオーバー
			comVar.drawGameover(g);
		}
		else if (comVar.step[0] == 5) {		// メニュー
			comVar.drawMenu(g);
		}
		else if (comVar.step[0] == 7) {		// データ
			comVar.drawdata(g);
		}
		else if (comVar.step[0] == 8) {		// ロード・セーブ
			comVar.drawSave(g);
		}
		else if (comVar.step[0] == 9) {		// クイット
			comVar.drawQuit(g);
		}
		else if (comVar.step[0] == 17) {	// オプション
			comVar.drawOption(g);
		}
		// ショップ
		else if (comVar.step[0] == 30) {
			comVar.drawShop(g);
		}
		// デモモード
		else if (comVar.step[0] == 15) {
			drawDemo(g);
		}
		else if (comVar.step[0] == 16) {
			drawDemoError(g);
		}
		// トレーニングモード
		else if (comVar.step[0] == 12) {
			comVar.drawTraining(g);
		}
		else if (comVar.step[0] == 13) {
			comVar.drawTrainingError(g);		// トレーニングエラー
		}
	}
}
