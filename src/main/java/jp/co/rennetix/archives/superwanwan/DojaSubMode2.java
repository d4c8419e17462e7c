package jp.co.rennetix.archives.superwanwan;

import android.graphics.Bitmap;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

/**
 * Holds shared state and tables for a sub mode as public fields, with no logic of its own, so a
 * change to what a field means has to be checked against every class that reads it. The inline
 * paletteData rows are not all the same length: most hold 32 entries, but some hold 16, 8, 69 or
 * 96, so code that walks a row must use that row's own length rather than a fixed count.
 */
public final class DojaSubMode2 {
	
	/**
	 * These three references are not set in this class; they stay null until another class assigns
	 * them.
	 */
	public DojaMainMode comVar;
	public Independent independent;
	public MainView mainview;

	//**************************************************************************************************************************************
	//DojaMainモード
	public final int NUM_OBJ[][];
	public int imageID[][]; //イメージID
	public int m_animeSetNum;
	
	//==============+++++
	public int demoCursor;
	//
	public int dm_cursorAnime;
	/**
	 * NUM_OBJ, OBJ_MTD_NONE, the three text tables, stopLine, REEL_LINE_X, reelAnimData and
	 * reelAnimPos are blank finals with no initializer here, so every constructor has to assign
	 * each of them exactly once or the class will not compile.
	 */
	public final int OBJ_MTD_NONE;

	/**
	 * final only fixes which array these fields point to; the strings inside can still be replaced
	 * through an index.
	 */
	public final String[] DEMO_ERROR_TEXT;
	public final String[] DEMO_TEXT_REACH;
	public final String[] DEMO_TEXT_YOKOKU;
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
	public boolean ANIMESET_SOUND_FLAG;
	public int ANIME_MOV_MAX_NUM;
	public int ANIME_MOV[][][];
	public int ANIME_ROOP[];

	//アニメーションオブジェクトデータ
	public boolean m_motionFin[]; //モーション単位での終了
	public boolean m_animeFin[]; //アニメーション単位での終了（階層１）

	public int m_animeStatus[]; //アニメーション制御状態
	public int m_animeMotion[]; //アニメーション制御オブジェクト（対象物モーション）
	public int m_animeMotionBak[]; 
	public int m_animeCount[]; //アニメーション制御カウンタ
	public int m_animeCountBak[];
	public int m_animeRoopCount[]; //アニメーションループカウント
	public int m_animeEndCount; //終了モーションカウンタ

	//オブジェクト定義
	public int OBJSET[][][];
	public int OBJECT[][];

	//==================================================
	public int[][][] reelInfo; 
	public int[][] iuv;	

	//==================================================
	public final int[][] stopLine; 

	//==================================================
	public boolean love_lowBody_drawFlag;
	public boolean sigusa_fin;
	public int wakugaiAnime;
	public boolean roundBgmFlag;


	//****************************************************************************************************
	public final int REEL_LINE_X[][];

	public int n_eachReach[];

	//==============================================================================
	public int[][] m_animeMov;

	/**
	 * These are stored as byte, so each lmp_ value only holds -128 to 127; a counter or index that
	 * passes 127 wraps to a negative number.
	 */
	public byte lmp_ano; 
	public byte lmp_aidx;
	public byte lmp_patern; 
	public int[][] lmp_datapat;
	public byte[][] lmp_dataanime;
	public byte lmp_acnt;

	//==============================================================================
	// サブモード用などの汎用
	public int lot_step;
	public int lot_chiwawa_sigusa;
	public int lot_chiwawa_sigusa2;
	public int lot_love_sigusa;
	public int lot_love_sigusa2;
	public int dm_nowAnimeSetBak;


	public int dm_kakuJitanBak;
	public int[] dm_stopPictBak;
	public int[][] dm_reelPictBak;
	public boolean demoFlg;
	public boolean titleFlg;

	public int dm_drawChangeCnt;
	public boolean dm_drawChangeFlg;

	public int dm_lineBak;
	public int dm_soundBak;  

	public int m_AnimeSetNextFlag;

	public int[] dm_stopPict;

	public int m_AnimeNextFlag;
	public int m_nowAnimeSet;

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
	 * As with paletteData, final fixes only the array reference here; the entries of reelAnimData
	 * and reelAnimPos stay writable.
	 */
	public final int[][][] reelAnimData;	

	//リール位置
	public final int[][] reelAnimPos;


}
