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
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.lang.reflect.Array;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;
import jp.co.rennetix.library.Trace;

public final class DojaSubMode1
//========================================================================================
{
	/**
	 * Copied from independent.mainview once, in the constructor, so a later change to that field
	 * is not seen here.
	 */
	//==================================================================================================
	// クラス変数宣言部
	//==================================================================================================
	/** 親ビューへの参照 */
	public MainView mainview;

	/** 独立関数クラスへの参照 */
	public Independent independent;
	/** 本体共通変数 */
	// 【変数】
	/**
	 * Shared state read and written by both methods; every branch decision depends on its fields.
	 */
	/**
	 * Holds all the shared round state; it must be set before any method here is called.
	 */

	/** メインゲームモード間の共通変数クラスへの参照 */
	public DojaMainMode comVar;
	// 【アニメオブジェクトセット・カウント】
	// 0 おばけセットカウント(0〜3)
	// 1 雨・幽霊セットカウント(0〜2)

	/**
	 * This is the only array allocated at its declaration, with exactly two counters, so 0 and 1
	 * are its only valid indexes.
	 */
	public int m_animeObjSetCount[] = new int[2];	// アニメーションするオブジェクトセットカウント
	/**
	 * drawAnime treats each row's entries [0] and [9] as the inclusive id range of the reel number
	 * objects.
	 */
	//リールごとの絵柄番号とオブジェクト番号の対応表
	/**
	 * Three rows of eleven, all ending with 20. Rows 0 and 2 are equal, and row 1 adds 10 to each
	 * of row 0's first ten values (0..9 becomes 10..19).
	 */

	/**
	 * Being final fixes the array reference once it is assigned, but any class can still change
	 * its elements.
	 */
	public final int[][] NUM_OBJ = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 },
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 } };
	/**
	 * ANIMESET[set][slot][0][0] is the first animation id that setAnimeSet gives each slot.
	 */
	/**
	 * Indexed as [set][anime][entry][2], where only [0] is loaded, as an unsigned 16-bit value.
	 */
	/**
	 * The table is four index levels deep, and Java arrays at each level may be jagged, so each
	 * row's bounds must be checked on its own.
	 */
	public int ANIMESET[][][][];
	public int ANIMESET_ANIME_MAX_NUM;
	/**
	 * Indexed as [set][entry], where [0] is a 16-bit value and [1] a byte, or a single 65535 when
	 * the set has no entries.
	 */
	public int ANIMESET_NEXT[][][];
	/** アニメセットサウンドデータ */
	/**
	 * Indexed as [set][entry], holding {byte, 16-bit value, byte}, or a single 255 when the set
	 * has no entries.
	 */
	public int ANIMESET_SOUND[][][];
	/**
	 * Set from one byte that follows the set-next section; any non-zero byte makes it true and
	 * makes loadAnimeData read the sound section.
	 */
	public boolean ANIMESET_SOUND_FLAG;
	/**
	 * Indexed [anime][frame][field]; yokokuSet overwrites fields 1 and 2 of entries 48 to 51
	 * before starting them.
	 */
	/**
	 * Indexed as set, frame, value; this code only writes value index 1 of chosen frames to shift a
	 * set before it plays.
	 */
	/**
	 * ANIME[anime][motion] holds the object set id at index 0, the frame count at index 3 (0 means
	 * the motion never ends) and the ANIME_MOV row at index 4.
	 */
	//ＤＡＴＡ保持
	public int ANIME[][][];
	/**
	 * Indexed [pattern][step][0 or 1]; each value is a signed byte from -128 to 127.
	 */
	public int ANIME_MOV[][][];
	/**
	 * Number of movement fields doAnime updates on every call, so m_animeMov and each ANIME_MOV
	 * row need at least this many entries.
	 */
	/**
	 * Row count shared by every ANIME_MOV entry; it is read from a single byte, so it is 0 to 255.
	 */
	public int ANIME_MOV_MAX_NUM;
	/**
	 * Each entry holds a next animation id and the flag that selects it; entries whose id is
	 * 0xffff are skipped.
	 */
	/**
	 * Indexed [entry][branch]: [0] is an unsigned 16-bit value and [1] is one byte; an entry with
	 * no branches holds only the single value 0xFFFF.
	 */
	public int ANIME_NEXT[][][];
	/** オブジェクト座標 */
	/**
	 * Per-object draw data. Column 1 is rewritten here as a frame offset, and column 3 is read as
	 * a step width for objects 331 and 332.
	 */
	/**
	 * OBJECT rows hold {image, srcX, srcY, width, height}; OBJSET[set][n] holds {object, dx, dy,
	 * movement index or 255}; ANIME[status][motion] holds {object set, x, y}.
	 */
	/**
	 * drawAnimeAll writes only OBJECT[20][1], the heart object's x position.
	 */
	/**
	 * Five unsigned bytes per object, each 0 to 255.
	 */
	public int OBJECT[][];
	/**
	 * Index 3 of each object entry is the m_animeMov field it moves; 0xff means it moves none.
	 */
	/**
	 * Indexed [set][row][0..3]; the row count varies per set and each value is a sign-extended
	 * 16-bit number.
	 */
	//表示するオブジェクトセット
	public int OBJSET[][][];
	/**
	 * One unsigned byte per entry, so each value is 0 to 255.
	 */

	public int ANIME_ROOP[];
	/**
	 * Indexed by set number. A value N runs counts 0 to N-1 before handing over; 0 means the set
	 * never ends on its own and its count keeps rising.
	 */
	/**
	 * Indexed by action number; action blocks below overwrite their own entry each call, so a value
	 * left from an earlier round never carries over.
	 */
	/**
	 * Per-set values indexed by set id; setAnimeSet overwrites several of them just before that
	 * set starts.
	 */
	public int ANIMESET_END[];
	/**
	 * Starts at 1 and is mutable; nothing in this class changes it.
	 */

	// アニメーション関連
	public int m_animeSetNum = 1;
	/**
	 * Not reset when m_syokoku is cleared, so it must be zeroed before m_syokoku is raised again
	 * or the timeout at 15 will not fire again.
	 */
	public int m_ystaycnt = 0;
	/**
	 * m_animeObjSetCount[0] indexes a four-entry table in drawAnime when the set is 82, so it must
	 * stay within 0..3.
	 */
	/**
	 * Current animation id per slot; doAnime leaves a slot untouched while this is 255.
	 */
	/**
	 * Per-slot status, indexed by slot; 65535 marks an idle slot that animeAll and drawAnimeAll
	 * skip.
	 */

	public int m_animeStatus[];				// 稼動中のアニメステータス

	public int m_animeCount[];
	/**
	 * Indexed by animation slot; slot 3 is restored from the saved reach character at count 79 of
	 * set 15.
	 */
	public int m_animeMotion[];
	public int m_animeRoopCount[];
	/**
	 * Accumulated x and y offsets per movement field, shared by every slot.
	 */
	public int m_animeMov[][];
	/**
	 * Only read here, as a blink divider in drawinnerparts.
	 */
	/* チャンス目登録についての変数 */
	/**
	 * Reset to 0 by setAnimeSet; doAnime reads its parity for animation 45.
	 */
	/**
	 * Serves as the frame clock for all count-based timing here: half-speed scroll, fades,
	 * highlights and finger motion.
	 */

	public int m_animeEndCount = 0;

	public int m_animeReachCharCount;		// リーチ時のキャラクタのカウンタ
	/**
	 * These three hold slot 3's animation, motion and count so that set 15 can put the reach
	 * character back after the bonus opening.
	 */
	/**
	 * Set number, motion and count last chosen for slot 3 by actions 15 and 23, kept alongside the
	 * values written into slot 3.
	 */

	public int m_animeReachChar;			// 今回リーチ時に決定したリーチキャラクタのNo.

	public int m_animeReachCharMotion;		// 今回リーチ時に決定したリーチキャラクタのモーションNo.
	/**
	 * Latch that makes yokokuSet return at once until something clears it.
	 */
	/* リール系設定変数 */

	public boolean m_syokoku;					// 初刻フラグ
	/**
	 * Set to 1, 2 or 3 by yokokuSet to record which of its three branches ran.
	 */
	/**
	 * Chooses what the 15-frame timeout clears: 1 clears slots 8 to 11 and sets an action, and 2
	 * or 3 clears slot 0.
	 */

	public int m_byokoku;

	public boolean animeHikitugiFlg;	// 引き継ぎ稼動フラグ

	public int ratio2 = 0;
	/**
	 * Set to 127 together with ratio2 when action 23 starts.
	 */
	public int ratio = 0;

	public boolean m_pbutton = false;
	/**
	 * Read by getLotYakumono to pick the reach-1 branch; this class only ever sets it to true.
	 */
	/**
	 * getLot forces it to false when the rare lot_sound draw hits, after getLotYakumono has run.
	 */
	/**
	 * getLot clears it first; getLotSorW sets it on most reach branches, and getLot adds a
	 * 200-in-512 draw when lot_reach is 1.
	 */

	public boolean lot_yakumono,lot_hikousen;		// 役物投入・飛行船投入フラグ

	public boolean[] m_motionFin;
	// 【リール制御】
	/* リール・アニメーションセット */
	/**
	 * m_AnimeSetNextFlag is zeroed at every changeAsetFlag call; m_nowAnimeSet 18 with
	 * m_animeEndCount 35..50 enables the shake in drawAnime.
	 */
	/**
	 * Current set id, or 0xffff when go2NextAnimeSet found no matching entry.
	 */
	/**
	 * 65535 means no set is active, and both per-frame methods then skip all slots.
	 */
	//アニメプログラム用変数

	public int m_nowAnimeSet = 0;
	/**
	 * Selected demo pattern, kept in 0..15 by demoTouchProcess; getLotDemo maps each value to one
	 * outcome.
	 */

	public int 	demoCursor;
	/**
	 * Selects switchAnimeDemo over switchAnime and keeps demo reaches out of n_reach.
	 */

	public boolean	demoFlg;

	public boolean	titleFlg;
	/**
	 * Ranges 0 to 3 and maps to finger offsets 0, 1, 2, 1.
	 */

	public int fingerCnt;

	public boolean	m_bigFlg;
	/**
	 * Result of changeAnimeFlag; it is reset to 0 on every call, so it reflects only the latest set
	 * number passed in.
	 */
	/**
	 * Compared with the flag column of ANIMESET_NEXT; go2NextAnime does the same with
	 * m_AnimeNextFlag and ANIME_NEXT.
	 */

	public int		m_AnimeNextFlag, m_AnimeSetNextFlag;
	/**
	 * Indexed directly at 0 and 9 and at lot_reach-1, so it needs at least ten entries and
	 * lot_reach must be at least 1 where that index is used.
	 */

	public int		n_eachReach[];
	/**
	 * 32 lines in which many repeat. Even entries form equal pairs (0 and 2, 4 and 6, up to 16 and
	 * 18), entries 1, 5, 9, 13 and 17 are equal, and entries 21 to 29 at odd positions are equal.
	 */

	public final String[] DEMO_TEXT_REACH = {
			"\u3000\u30ce\u30fc\u30de\u30eb\u30ea\u30fc\u30c1\u3000",
			"\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
			"\u3000\u30ce\u30fc\u30de\u30eb\u30ea\u30fc\u30c1\u3000",
			"\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
			"\u3000  \u72ac\u5409\u30ea\u30fc\u30c1  \u3000",
			"\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
			"\u3000  \u72ac\u5409\u30ea\u30fc\u30c1  \u3000",
			"\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
			"\u3000 \u30cd\u30aa\u30f3\u30ea\u30fc\u30c1 \u3000",
			"\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
			"\u3000 \u30cd\u30aa\u30f3\u30ea\u30fc\u30c1 \u3000",
			"\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
			" \u30e9\u30d6\u3061\u3083\u3093\u30ea\u30fc\u30c1 ",
			"\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
			" \u30e9\u30d6\u3061\u3083\u3093\u30ea\u30fc\u30c1 ",
			"\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
			"\u3000 \u30e9\u30d6\u30c1\u30e3\u30f3\u30b9\u3000 ",
			"\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
			"\u3000 \u30e9\u30d6\u30c1\u30e3\u30f3\u30b9\u3000 ",
			"\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
			"\u72ac\u5409\u30ed\u30c3\u30ad\u30fc\u30ea\u30fc\u30c1",
			"\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
			"\u30cd\u30aa\u30f3\u30ed\u30c3\u30ad\u30fc\u30ea\u30fc\u30c1",
			"\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
			"\u3000\u30ed\u30c3\u30ad\u30fc\u30ea\u30fc\u30c1\u3000",
			"\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
			"\u3000\uff97\uff8c\uff9e\uff81\uff6c\uff9d\uff7d\uff8c\uff9f\uff9a\uff90\uff71\uff91\u3000 ",
			"\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
			"\u3000\u67a0\u5916\u30d7\u30ec\u30df\u30a2\u30e0\u3000",
			"\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
			"\u78ba\u5909\u7a81\u5165\u30a2\u30af\u30b7\u30e7\u30f3",
			"\u3000  \u78ba\u5909\u7a81\u5165!?  \u3000" };
	/**
	 * Three lines; index them directly, since nothing here checks bounds.
	 */
	public final String[] DEMO_TEXT_YOKOKU = {
			"\u3000 \u4e88\u544a\u7121\u3057\uff1a\u2606\u3000\u3000\u3000",
			" BOWWOW\u4e88\u544a\uff1a\u2605\u2606\u3000\u3000",
			"\u3000 \u732b\u7fa4\u4e88\u544a\uff1a\u2605\u2605\u2605\u2605" };
	/**
	 * Six separate lines, in the order they appear.
	 */
	public final String[] DEMO_ERROR_TEXT = {
			"\u3000 \u30ea\u30fc\u30c1\u30c7\u30e2\u30a8\u30e9\u30fc\u3000 ",
			"\u30ea\u30fc\u30c1\u30c7\u30e2\u3092\u8d77\u52d5\u3059\u308b\u3068",
			"\u304d\u306f\u3001\u7389\u306e\u767a\u5c04\u3092\u505c\u6b62\u3057",
			"\u4fdd\u7559\u7389\u3092\uff10\u306b\u3057\u3066\u3001\u5f85\u6a5f",
			"\u753b\u9762\u306b\u5165\u3063\u3066\u304b\u3089\u8d77\u52d5\u3057",
			"\u3066\u304f\u3060\u3055\u3044\u3002" };
	/**
	 * Starts at 2, 3, 0 rather than the zeros used by stopPictBak.
	 */

	public int[] dm_stopPictBak = { 2, 3, 0 };
	/**
	 * Three rows of seven rather than reelPict's nine. Odd slots hold 10 or 11 instead of always
	 * 10.
	 */
	public int[][] dm_reelPictBak = { { 2, 11, 1, 10, 0, 11, 9 },
			{ 1, 11, 2, 10, 3, 11, 4 },
			{ 0, 11, 1, 11, 2, 11, 3 } };

	public int m_animeCountBak[];
	/**
	 * Saved motion and count per slot; this code only reads index 3 from these, to resume slot 3
	 * where it was saved.
	 */
	//ＢＡＫ用
	public int m_animeMotionBak[];

	/**
	 * These byte fields wrap past 127 to -128, so any counter or index kept in them must stay
	 * within that range.
	 */
	public byte	lmp_patern;
	public byte	lmp_acnt;
	public byte	lmp_aidx;
	/**
	 * Lamp animation state: current animation number, current pattern, frames left on that
	 * pattern, and the read position in the table row, which steps by 2.
	 */
	public byte lmp_ano = 0;
	/**
	 * Rows of (pattern, frame count) pairs; lmp_dataanime2 holds animation numbers 20 and up at
	 * index no-20.
	 */
	public byte	lmp_dataanime[][];
	public byte	lmp_dataanime2[][];
	public int 	lmp_datapat[][];

	public int 	lmp_datapat2[][];
	/** リールアニメの管理データ */
	// Reel animation sequences, one per animation set; each ends with an all-zero entry

	// リール別・図柄別アニメーションパターンNo.配列
	public final int[][][] reelAnimData = {
			// 0
			{
					{ (byte) 5, (byte) 0, 0 },
					{ 0, 0, 0 },
			},
			// 1
			{
					{ (byte) 5, (byte) 1, 0 },
					{ (byte) 5, (byte) 2, 0 },
					{ (byte) 5, (byte) 3, 0 },
					{ 0, 0, 0 },
			},
			// 2
			{
					{ (byte) 5, (byte) 4, 0 },
					{ (byte) 5, (byte) 5, 0 },
					{ 0, 0, 0 },
			},
			// 3
			{
					{ (byte) 20, (byte) 0, 0 },
					{ (byte) 6, (byte) 6, 0 },
					{ (byte) 6, (byte) 7, 0 },
					{ (byte) 6, (byte) 6, 0 },
					{ (byte) 6, (byte) 7, 0 },
					{ (byte) -1, (byte) 0, 0 },
					{ 0, 0, 0 },
			},
			// 4
			{
					{ (byte) 20, (byte) 8, (byte) 1 },
					{ (byte) -1, (byte) 8, 0 },
					{ 0, 0, 0 },
			},
			// 5
			{
					{ (byte) 5, (byte) 1, 0 },
					{ (byte) 5, (byte) 9, 0 },
					{ (byte) 5, (byte) 3, 0 },
					{ 0, 0, 0 },
			},
			// 6
			{
					{ (byte) 3, 0xa, 0 },
					{ (byte) 3, 0xb, 0 },
					{ 0, 0, 0 },
			},
			// 7
			{
					{ (byte) 5, 0xc, 0x2 },
					{ (byte) 5, 0xd, 0x2 },
					{ (byte) 5, 0xe, 0x2 },
					{ 0, 0, 0 },
			},
			// 8
			{
					{ (byte) -1, 0xf, 0x0 },
					{ 0, 0, 0 },
			},
			// 9
			{
					{ (byte) 2, (byte) 1, 0 },
					{ (byte) 2, (byte) 2, 0 },
					{ (byte) 2, (byte) 3, 0 },
					{ 0, 0, 0 },
			},
			// 10
			{
					{ (byte) 2, 0x10, 0x2 },
					{ (byte) 2, 0x11, 0x2 },
					{ (byte) 2, 0x12, 0x2 },
					{ 0, 0, 0 },
			},
			// 11
			{
					{ (byte) 6, (byte) 6, 0 },
					{ (byte) 6, (byte) 7, 0 },
					{ (byte) -1, (byte) 0, 0 },
					{ 0, 0, 0 },
			},
			// 12
			{
					{ (byte) 6, (byte) 6, 0 },
					{ (byte) 6, (byte) 7, 0 },
					{ 0, 0, 0 },
			},
			// 13
			{
					{ (byte) 5, 0x13, 0x2 },
					{ (byte) 5, 0x14, 0x2 },
					{ (byte) 5, 0x15, 0x2 },
					{ 0, 0, 0 },
			},
			// 14
			{
					{ (byte) 5, (byte) 1, 0 },
					{ (byte) 5, (byte) 2, 0 },
					{ (byte) 5, (byte) 3, 0 },
					{ 0, 0, 0 },
			},
			// 15
			{
					{ (byte) 1, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 10, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa4, 0x0 },
					{ 0, 0, 0 },
			},
			// 16
			{
					{ (byte) -1, 0xa1, 0x0 },
					{ 0, 0, 0 },
			},
			// 17
			{
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 15, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa1, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) 1, 0xa3, 0x0 },
					{ (byte) 1, 0xa2, 0x0 },
					{ (byte) -1, 0xa1, 0x0 },
					{ 0, 0, 0 },
			} };
	/** リール回転したときの絵柄の場所 */
	/**
	 * 22 rows of three. The first value is always 7, 35, 44, 53 or 62, the second is 0, 70 or 140,
	 * and the third is 0, 28 or 56, so the last two are multiples of 70 and 28.
	 */

	public final int[][] reelAnimPos = { { 7, 0, 0 }, { 7, 0, 28 }, { 7, 70, 28 },
			{ 7, 140, 28 }, { 7, 0, 56 }, { 7, 70, 56 }, { 62, 0, 0 },
			{ 62, 70, 0 }, { 62, 140, 0 }, { 35, 70, 0 }, { 35, 0, 28 },
			{ 35, 70, 28 }, { 44, 0, 0 }, { 44, 70, 0 }, { 44, 140, 0 },
			{ 53, 0, 0 }, { 53, 0, 28 }, { 53, 70, 28 }, { 53, 140, 28 },
			{ 62, 0, 28 }, { 62, 70, 28 }, { 62, 140, 28 } };
	/**
	 * Indexed by comVar.lot_line; columns 0 to 2 are copied into comVar.stopLineMain when the demo
	 * ends.
	 */
	// 【表示・背景】
	/**
	 * Rows are indexed by comVar.lot_line, with one column per reel; setStopPict copies columns
	 * into comVar.stopLineMain, sometimes with the low bit flipped by ^ 1.
	 */
	/**
	 * 27 rows of three 0/1 flags. Rows 0, 2, 11, 12, 19 and 20 are all zeros, rows 1, 21 and 22
	 * are all ones, and rows 23 to 26 are all 1, 0, 1.
	 */

	public final int[][] stopLine = { { 0, 0, 0 }, { 1, 1, 1 }, { 0, 0, 0 },
			{ 0, 1, 0 }, { 0, 1, 0 }, { 0, 1, 1 }, { 1, 1, 0 }, { 0, 0, 1 },
			{ 1, 0, 0 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
			{ 1, 0, 1 }, { 1, 0, 1 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 1, 0 },
			{ 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 1, 1, 1 }, { 1, 1, 1 },
			{ 1, 0, 1 }, { 1, 0, 1 }, { 1, 0, 1 }, { 1, 0, 1 } };
	/**
	 * reelInfo[slot-4][k] holds {object, x, y} for the k-th reel number object drawn in slot 4, 5
	 * or 6.
	 */
	/**
	 * Indexed as [reel][row], holding {symbol code, screen x, screen y}.
	 */

	// リーチ用リール別図柄配置配列
	public int		reelInfo[][][];
	/**
	 * Row 0 maps an index to a line code; rows 1 to 5 hold indexes into row 0 and are read with at
	 * least 5, 10, 5, 6 and 6 entries.
	 */

	public int	stopLineChance[][];
	/**
	 * Animation ids started on slots 7 and 8 during set 2; slot 8 is only used when the second
	 * value is positive.
	 */
	/**
	 * Only lot_funsui values 4 to 15 set this (to 148 to 151); values 1 to 3 leave it at the 0
	 * written by getLotFunsui.
	 */
	/**
	 * getLotFunsuiAnimk sets this to 145, 146 or 147; it stays 0 when lot_funsui is not 1 to 15.
	 */

	public int	lot_setFunsui1, lot_setFunsui2;
	/**
	 * Index into stopLineChance[0], taken from the row that lot_lineBak selects.
	 */
	/**
	 * Selects the offsets step 2 applies. Values 0 to 11 are handled, and any other value leaves
	 * the pictures unchanged.
	 */
	public int lot_lineChance;
	// 【ロット変数】
	/**
	 * Line group compared in action 26 and for sets 153 and 155: {1,13,14}, {0,15,17} and
	 * {2,16,18}.
	 */
	/**
	 * getLotFunsuiAnimk maps values 1 to 15 held here; getLotFunsui only clears it.
	 */
	/**
	 * Line drawn on a reach 8/9 round, always 0-4 or 11-18; it selects the stopLineChance row and
	 * is read again by getLotPict.
	 */
	/**
	 * Read by step 10 to pick the reel-1 offset, and copied back into comVar.lot_line by step 26.
	 */
	/**
	 * Holds the getLotFunsui result from getLot; nothing in this class reads it.
	 */
	public int lot_lineBak, lot_funsui;
	/**
	 * 0xff equals 255, which is outside the 0/1 and small-index ranges used by the tables above.
	 */

	// リール用定数定義
	public final int OBJ_MTD_NONE = 0xff;
	//ストップラインごとのリール中のオブジェクト位置
	/**
	 * Each row is one lone value followed by four pairs, where the second member of a pair is the
	 * first plus 9. Pair starts step by 0x50 (0x42, 0x92, 0xe2, 0x132), and row 1's starts sit
	 * 0x28 lower (0x42 - 0x28 = 0x1a). The lone values compute to -5 and -45.
	 */
	public final int[][] REEL_LINE_X = { { 0x5 - 10, 0x42, 0x42 + 9, 0x92, 0x92 + 9,
			0xe2, 0xe2 + 9, 0x132, 0x132 + 9 },
			{ 0x5 - 50, 0x1a, 0x1a + 9, 0x6a, 0x6a + 9, 0xba, 0xba + 9, 0x10a,
					0x10a + 9 } };
	/**
	 * Indices 4, 5 and 6 gate the left, middle and right reels in controlReel.
	 */

	public boolean[] m_animeFin;
	/** 背景画像用パレット（kakuJitan 別） */
	/**
	 * Rows from resource 173, indexed by comVar.kakuJitan when image 16 is loaded.
	 */
	/**
	 * Rows are palettes passed to loadImage; row 10 tints image 94, row 9 image 78, rows 1 and 2
	 * image 16, and row kakuJitan+6 image 107.
	 */

	// パレット変更関連

	public int 	paletteData[][];
	// ゲームモード共通
	/** 画像の集合 */
	/**
	 * Slots indexed by image number; clearimage disposes a slot and sets it back to null.
	 */
	// グラフィック
	/**
	 * Indexed by image id; loadImage results are stored at their id and clearimage releases them.
	 */
	/**
	 * Indexed by ids such as comVar.bg_imgID, 107 for the frame, and the ids held in iuv rows.
	 */

	/**
	 * Holds Android Bitmap objects in a plain array, and each slot is null until something fills
	 * it.
	 */
	public Bitmap images[];
	/**
	 * One list of image slot numbers per scene, walked by loadImageScene and clearImageScene.
	 */
	// Image IDs used by each image group

	public int[][] imageID = {
			{ 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 109, 97, 95, 96,
					107, 62, 63, 64, 65, 66, 67, 68, 69, 70, 35, 36, 37, 38, 39,
					40, 41, 42, 43, 53, 54, 55, 56, 57, 58, 59, 60, 61 },
			{ 71, 73, 74, 75, 26 },
			{ 79, 83, 98 },
			{ 76, 77, 78, 79, 80, 98 },
			{ 20, 32 },
			{ 23, 22 },
			{ 24, 25, 26, 28 },
			{ 25, 32 },
			{ 82, 34, 81 },
			{ 83, 84 },
			{ 99, 100, 103, 44, 45, 46, 47, 48, 49, 50, 51, 52 } };
	/** 画像切り出し用ＵＶデータ */
	/**
	 * Loaded from resource 169; column 0 of each row is an images index, and columns 1 to 6 are
	 * passed on to drawImage.
	 */
	/**
	 * Sprite table rows: column 0 indexes images; columns 5 and 6 are the on-screen top-left and
	 * columns 3 and 4 the width and height, as the hit tests use them.
	 */
	//ＩＮＤＥＸＡＲＲＡＹ描画

	public int iuv[][];
	/**
	 * Needs at least three entries and is never allocated in this class; on reach 8/9 rounds the
	 * shifted stop is written here while the returned array keeps three equal pictures.
	 */
	/**
	 * Step 26 restores comVar.stopPict from its first three entries, so it must hold at least
	 * three.
	 */
	/**
	 * Starts as zero in all three slots; it is mutable, so other code may replace these values.
	 */

	public int[] stopPictBak = { 0, 0, 0 };
	/** リール下絵データ */
	//リール回転中の絵柄を制御する
	/**
	 * Three rows of nine with 10 in every odd slot; the field is not final, so other code may
	 * overwrite these rows.
	 */

	public int[][] reelPict = { { 2, 10, 1, 10, 0, 10, 8, 10, 7 },
			{ 2, 10, 3, 10, 4, 10, 5, 10, 6 },
			{ 4, 10, 5, 10, 6, 10, 7, 10, 8 } };

	public int dm_nowAnimeSetBak;
	/**
	 * Holds three zeros until other code fills it.
	 */

	public int[] dm_stopPict = new int[3];
	/**
	 * Arrow bounce offset, cycled 0..4 in drawDemo.
	 */
	public int dm_cursorAnime;
	public int dm_lineBak;
	/**
	 * These dm_ fields are filled by demoInit and written back by demo when the demo is left.
	 */
	public int dm_kakuJitanBak;
	/**
	 * false shows the per-cursor DEMO_TEXT_REACH pair, true shows the DEMO_TEXT_YOKOKU caption; it
	 * only flips while demoCursor < 8.
	 */
	public boolean dm_drawChangeFlg;
	/**
	 * Frame counter for the caption swap; reset to 0 every 50 frames and on every cursor move.
	 */
	public int dm_drawChangeCnt;
	public int dm_soundBak;

	/*
	 * Holds the fixed and changeable tables for one sub mode: digit index rows, column offsets, symbol
	 * rows, per-row flags, animation sequences and positions, image ID groups and demo text lines. It
	 * also keeps references to an Independent, its MainView and a DojaMainMode. No method here reads
	 * the tables; other code indexes the public fields directly, and the non-final arrays keep their
	 * initial contents only until that code writes to them. In the animation sequences, the byte casts
	 * leave every literal unchanged because none is above 127, so entries such as 0xa1 stay 161 and
	 * (byte) -1 stays -1.
	 */

	/**
	 * Reads _independent.mainview immediately, so a null _independent throws NullPointerException
	 * here. _comVar is stored without any check.
	 */
	public DojaSubMode1(Independent _independent, DojaMainMode _comVar) {
		independent = _independent;
		mainview = independent.mainview;
		comVar = _comVar;
	}

	/*
	 * Bridges game code to the shared DojaMainMode held in comVar. Drawing, sound, key, softkey and
	 * wait calls are forwarded to it, so comVar must be set before any call. It also drives the reel
	 * display: reelPict holds a symbol number per reel position, controlReel and setLinePict update
	 * it, and setReelPictLCR copies the result into OBJSET as pairs of object number and X position.
	 * drawImageScene reads m_nowAnimeSet and m_animeEndCount to choose whether each part is drawn
	 * plainly, blended or scaled.
	 */

    public void drawImage( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h )
    {
        // The same w and h go into both size slots, so both rectangles share one size.
        comVar.drawImageEx( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);
    }

    /**
     * With flg set, drawImageExTwice is used instead; the arguments are otherwise the same as the
     * plain overload.
     */
    public void drawImage( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h,boolean flg )
    {
    	if(flg){
            comVar.drawImageExTwice( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);    		
    	}else{
            comVar.drawImageEx( g , image , x1 , y1 , w, h, x2, y2, w, h ,comVar.paint);    		
    	}
    }
    public void setColor( Canvas g , int c){
    	comVar.setColor( g, c );
    }
    public void drawRect( Canvas g , int x,int y,int wd,int hi){
    	comVar.drawRect( g, x, y, wd, hi );
    }
    public void fillRect( Canvas g , int x,int y,int wd,int hi){
    	comVar.fillRect( g, x, y, wd, hi);
    }
    public void drawLine( Canvas g , int x,int y,int wd,int hi){
    	comVar.drawLine( g, x, y, wd, hi);
    }
    public void setClip( Canvas g , int x,int y,int wd,int hi){
    	comVar.setClip( g, x, y, wd, hi );
    }
    public void drawString( Canvas g , String str , int x,int y ){
    	comVar.drawString( g, str, x, y);
    }
    public void playObj(int n){
    	comVar.playNotify(n);
    	
    }
    public void stopObj(){
    	comVar.stopNotify();
    }
    public void playAp(int num,int count){
    	comVar.playAp(num,count);
    	
    	
    }
    public void restartBGM(int num)
    {
    	comVar.restartBGM(num);
    }
    public void playBGM(int num)
    {
    	comVar.playbgm(num);
    }
    public void stopBGM()
    {
    	comVar.stopBGM();
    }
    public void playSE(int num)
    {
    	comVar.playSE(num);
    }
    public void stopSE()
    {
    	comVar.stopSE();
    }
    public void drawImage2( Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, int trans )
    {
        comVar.drawImage( g , image , x1 , y1 , x2, y2, w, h );
    }
	public void drawRopImage( Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int srcRatio, int dstRatio ) {
		comVar.drawRopImage( g, img, dx, dy, ix, iy, iw, ih, srcRatio, dstRatio );
	}
	public void drawImageScene( Canvas g, int img, int dx, int dy, int ix, int iy, int iw, int ih, int obj, int objset , int type){
		// egara starts as the first stop symbol and is used to leave that symbol out of the
		// blended draw below.
		int egara		= comVar.stopPict[0];
		int scl			= 100;
		int scl_point	= 0;

		//HD画像かどうかをチェックする
		comVar.hdflg	= checkHDFlg( img , 0 );
		
		if( (comVar.lot_line!=0)&&(comVar.lot_line!=15)&&(comVar.lot_line!=17) ){
			// Steps the symbol back by one and wraps at 9, so a symbol of 0 becomes (0-1+9)%9 = 8.
			egara		= (egara-1+9)%(9);	//斜めラインの時、表示されるドクロはその下段のもの
		}
		if(((comVar.lot_SorW==0)||(comVar.lot_SorW==2))&&
			((objset==1)||(objset==3))&&(obj!=egara)&&
			(((m_nowAnimeSet==4)&&(m_animeEndCount>=56))||
			 ((m_nowAnimeSet==26)&&(m_animeEndCount>=78))||
			 ((m_nowAnimeSet==9))||
			 ((m_nowAnimeSet==10)))
		  ){
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		}else if((((m_nowAnimeSet==2)&&(m_animeEndCount>=16))||((m_nowAnimeSet==3)|(m_nowAnimeSet==4))&&(m_animeEndCount<=16)||
			  (m_nowAnimeSet==15)&&(m_animeEndCount>=40)&&(m_animeEndCount<=60)||
			  (m_nowAnimeSet==20)&&(m_animeEndCount>=25)&&(m_animeEndCount<=58))
			  &&
			  ((objset==1)||(objset==2)||(objset==3))
				  ){
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		}else if (((objset==2)&&(m_nowAnimeSet==26))&&(m_animeEndCount>12)&&(m_animeEndCount<70)) {
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80 , 0x80 );
		} else if(
				(((m_nowAnimeSet==9)&&(m_animeEndCount>=20)||(m_nowAnimeSet==10))&&(comVar.lot_reach==2)||
				 (m_nowAnimeSet==9)&&(m_animeEndCount>=20)&&(m_animeEndCount<40)&&(comVar.lot_reach==3))&&
					(objset==2)){
			
			//ラインごとの拡縮の中心X座標
			if( (comVar.lot_line==0)||(comVar.lot_line==15)||(comVar.lot_line==17) ){
				scl_point = 76;
			}else if( (comVar.lot_line==1)||(comVar.lot_line==13)||(comVar.lot_line==14) ){
				scl_point = 120+1;
			}else if( (comVar.lot_line==2)||(comVar.lot_line==16)||(comVar.lot_line==18) ){
				scl_point = 164;
			}
			
			if( (iw/2+dx) < (scl_point-5) ){
				// Scale drops by two thirds of the distance outside the ±5 band. Example:
				// scl_point 76, iw 40 and dx 20 give centre 40, so scl = 100-(31*2/3) = 80.
				scl = 100-(((scl_point-5)-(iw/2+dx))*2/3);
			}
			if( (iw/2+dx) > (scl_point+5) ){
				scl = 100-(((iw/2+dx)-(scl_point+5))*2/3);
			}
			// Lower bound, so far-off objects never shrink below 70%.
			if( scl < 70 ){
				scl = 70;
			}
			drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw*scl/100 , ih*scl/100);
		}else if(objset==31||objset==32||(objset>=37)&&(objset<=42)){
			drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
		}else if( ((objset==48)||(objset==49))&&
				 ((m_nowAnimeSet==9)||(m_nowAnimeSet==10))&&
				 ((comVar.lot_reach==4)||(comVar.lot_reach==5)) 
				 ){
			int	cnt = m_animeEndCount;
			if( cnt>=32 || m_nowAnimeSet==10 ){
				// Caps the ratio at 0x80+32; animation set 10 uses the cap at once, while count 10
				// in set 9 gives 138.
				cnt = 32;
			}
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , 0x80+cnt , 0x80+cnt );
		}
		else if(((objset==12)||(objset==13))&&((m_ystaycnt>=13)&&(m_ystaycnt<=14)) )
		{
			// Count 13 gives 136 and count 14 gives 128, so the blend fades over those two steps.
			int inc	= 144 - (m_ystaycnt - 12) * 8 ;
			drawRopImage( g , images[img] , dx , dy , ix , iy , iw , ih , inc , inc );
		}
		else if( (m_nowAnimeSet==18)&&(m_animeEndCount>=0)&&(m_animeEndCount<30)){
			//当たり絵柄をリールごとに順番に拡大縮小する
			if((obj==comVar.atariPict||obj-10==comVar.atariPict)&&(type==0))
			{
				// The added size over one ten-count cycle runs 0,2,4,6,8,10,8,6,4,2. Count 7 gives
				// 14, which is above 10, so it becomes 8-(7-6)*2 = 6.
				scl_point	= m_animeEndCount%10*2;
				if (scl_point > 10)  
				{
					scl_point= 8-(m_animeEndCount%10-6)*2;
				}
				// Each reel pulses in its own window of ten counts: objset 1 at 0–9, objset 2 at
				// 10–19, objset 3 at 20–29.
				if(objset==1&&((m_animeEndCount>=0)&&(m_animeEndCount<10)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else if(objset==2&&((m_animeEndCount>=10)&&(m_animeEndCount<20)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else if(objset==3&&((m_animeEndCount>=20)&&(m_animeEndCount<30)))
				{
					drawScaledImage( g , images[img] , dx , dy , ix , iy , iw , ih , iw+scl_point , ih+scl_point);
				}
				else
				{
					drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
				}
			}
			else{
				drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
			}
		} else {
			drawImage( g , images[img] , dx , dy , ix , iy , iw , ih );
		}
		comVar.hdflg = false;
	}
	public boolean checkHDFlg( int img , int obj ){
		boolean	ret = false;
		if( obj==0 ){
			// Covers images 6 to 15 and 35 to 70 when obj is 0. Any obj other than 0 or 1 gives
			// false.
			if( (img==6)||((img>=7)&&(img<=15)) || ((img>=35)&&(img<=70)) ){
				ret = true;
			}		
		}else if( obj==1 ){
			if( (img==1)||(img==112)||(img==0)||(img==113)||(img==109)||(img==114) ){
				ret = true;
			}		
		}
		return ret;
	}
	public void drawScaledImage( Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int sw, int sh ) {
		comVar.drawScaledImage( g, img, dx, dy, ix, iy, iw, ih, sw, sh );
	}
	public void disposeImage( Bitmap image ){
		comVar.disposeImage(image);
	}
	
	public void keyPressed(int _key)
	{
		// Keys are bit flags, so several can be held at once. Pressing 0b0100 on keycode 0b0001
		// gives 0b0101.
		comVar.keycode|=_key;
	}
	
	public void keyReleased(int _key)
	{
		// Clears only this key's bits. Releasing 0b0100 from 0b0101 leaves 0b0001.
		comVar.keycode&=~_key;
	}
	public void  setSoftkeyLabel(String n1,String n2)
	{
		comVar.setSoftkeyLabel(n1, n2);
	}
	public void  removeSoftKeyLabel()
	{
		comVar.removeSoftKeyLabel();
	}
	
	public int loopWait()
	{
		return comVar.loopWait();
	}
	public void threadSleep( int time )
	{
		comVar.threadSleep( time);
	}
	public void requestDraw(){
		// The round screen takes priority over gameMode. A gameMode other than 1, 2 or 3 redraws
		// nothing, although drawflag is still set.
		comVar.drawflag = 1;
		if( comVar.roundFlg ){
			comVar.dojaRound.draw( comVar.gCanvas );
		}else{
			if( comVar.gameMode == 1 ){
				comVar.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 2 ){
				comVar.dojaSubMode2.draw( comVar.gCanvas );
			}
			if( comVar.gameMode == 3 ){
				draw( comVar.gCanvas );
			}
		}
	}

	/**
	 * Each call moves every gated reel by one symbol and rebuilds its OBJSET entry. The middle
	 * reel is skipped for animation set 0 and sets 23–25.
	 */
	public void controlReel(){
		if( (m_animeFin[4])&&(
			  (m_nowAnimeSet==2)||(m_nowAnimeSet==3)||(m_nowAnimeSet==4)||
			  (m_nowAnimeSet==15)||
			  (m_nowAnimeSet==20)
			)){
			changeReelPict( 0 );
			setReelPictLCR( 0 );
		}
		if( (m_animeFin[5])&&(m_nowAnimeSet!=0)&&!((m_nowAnimeSet>=23)&&(m_nowAnimeSet<=25))	){
			changeReelPict( 1 );
			setReelPictLCR( 1 );
		}
		if( (m_animeFin[6])&&(
			  (m_nowAnimeSet==2)||(m_nowAnimeSet==3)||(m_nowAnimeSet==4)||
			  (m_nowAnimeSet==15)||
			  (m_nowAnimeSet==19)||
			  (m_nowAnimeSet==20)
			)){
			changeReelPict( 2 );
			setReelPictLCR( 2 );
		}
	}
	public void changeReelPict( int reel ){
		int e = 9;
		int	k;
		//奇数位置は飛ばし、左リールは逆回転、中リールは10絵柄
		for( k=8; k>=0; k-- ){
		    // Only the even positions 8, 6, 4, 2 and 0 hold symbols.
		    if( (k==1) || (k==3) || (k==5) || (k==7) ) continue;
		    if( reel==0 ){
		        reelPict[reel][k]--;
		    }else{
		        reelPict[reel][k]++;
		    }
		    if( reel==1 ) e = 10;
		    // Wraps into 0..e-1. For the left reel, 0 minus 1 gives (-1+9)%9 = 8. For the middle
		    // reel, 9 plus 1 gives 20%10 = 0.
		    reelPict[reel][k] = (reelPict[reel][k]+e)%(e);
		}
    }
    public void setReelPictLCR( int reel ){
    	int k,i;
        // Walks every entry of OBJSET[reel+1] from last to first, so reelPict[reel] and
        // REEL_LINE_X rows must be at least that long. Reels 0..2 map to sets 1..3.
        k = OBJSET[reel+1].length-1;
        for( i=0; i<OBJSET[reel+1].length; i++ ){
            //絵柄に対応するオブジェクト番号を格納
            OBJSET[reel+1][k][0] = NUM_OBJ[reel][reelPict[reel][k]];
            //ストップラインに応じた座標を格納
            OBJSET[reel+1][k][1] = REEL_LINE_X[comVar.stopLineMain[reel]][k];
            k--;
        }
    }
    /**
     * Lays the reel out around the stop symbol p: the left reel counts down by one per even step
     * and the others count up. Example: left reel, p=1, i=4 gives (1-2+9)%9 = 8; middle reel, p=9,
     * i=8 gives 13%10 = 3.
     */
    public void setLinePict( int r, int add ){
		int i,p;
		int e = 9;
		if( r==1 ) e = 10;
		for( i=8; i>=0; i-- ){
		   	if( (i==1) || (i==3) || (i==5) || (i==7) ) continue;
		   	p = getStopPict( r, add );
		   	if( i==0 ){
		   	 	reelPict[r][i] = p;
		   	}
		    if( r==0 ){
		    	reelPict[r][i] = p -i/2;
		    }else{
		    	reelPict[r][i] = i/2 +p;
		    }
		    reelPict[r][i] = (reelPict[r][i]+e)%(e);
		}
		// Rebuilds OBJSET right away, so the new layout is shown on the next draw.
		setReelPictLCR( r );
	}

	/*
	 * Draws the outcome of one round and adjusts the per-reel stop data kept on comVar to match.
	 * getLot clears the result fields and draws whether the round wins. getLotSorW then picks the
	 * lot_reach kind and its flags, and the line, stop pictures, call, saisido, funsui and yakumono
	 * results follow in that order. setStopPict is later called with a step number and rewrites
	 * comVar.stopPict and comVar.stopLineMain for that step, reading rows of stopLine selected by
	 * comVar.lot_line. Pictures on reels 0 and 2 wrap modulo 9, and on reel 1 modulo 10.
	 */


	/**
	 * Applies the stop adjustment for step now. Steps without a case fall to default and change
	 * nothing.
	 */
	public void setStopPict(int now) {

		switch (now) {
			case 2:
				//チャンス目の場合に各リールの停止図柄をずらす
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					if (lot_lineChance == 0) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 1 || lot_lineChance == 2) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 3) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
					}
					if (lot_lineChance == 4 || lot_lineChance == 5) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
					}
					if (lot_lineChance == 6 || lot_lineChance == 9) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;
					}
					if (lot_lineChance == 7 || lot_lineChance == 8 || lot_lineChance == 10 || lot_lineChance == 11) {
						comVar.stopPict[0] = (comVar.stopPict[0] + 2) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] - 2 + 9) % 9;

					}
				}
				break;


			case 3:
				if (comVar.tokakuAnimeFlg) {
					comVar.lot_line = 1;
					comVar.stopPict[0] = 8;
					comVar.stopPict[1] = 8;
					comVar.stopPict[2] = 7;
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);
				} else {
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					// Otherwise the drawn line and pictures are kept, and only the row and these
					// offsets are applied.
					setLinePict(0, -4);
					setLinePict(1, -4);
					setLinePict(2, -1);
				}
				break;

			case 4:
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				// This override must follow the row copy, or the copy would overwrite it.
				if (comVar.lot_reach >= 1 && comVar.lot_reach <= 7) // リーチ目の時は強制的に１ライン
					comVar.stopLineMain[1] = 1;
				setLinePict(0, -4);
				// The offset depends on the reel-1 picture; for example, stopPict[1]=3 passes -8.
				setLinePict(1, -5 - comVar.stopPict[1]);
				setLinePict(2, -1);
				break;

			case 5:
				// Only wins with saisido 4 take this path. When n_saisidoZurasi is 0, the break
				// inside the if leaves the whole switch early.
				if (comVar.lot_atari && comVar.lot_saisido == 4) {
					if (comVar.n_saisidoZurasi == 0) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
						comVar.stopPict[1] = comVar.n_saisidoHosei;
						if (comVar.lot_line == 0) setLinePict(1, -1);
						if (comVar.lot_line == 2) setLinePict(1, -2);
						break;
					}
					if (comVar.lot_line == 0 || comVar.lot_line == 1) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei + 1 + 10) % 10;
						setLinePict(1, -2);
					}
					if (comVar.lot_line == 2) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
						setLinePict(1, -1);
					}
					if (comVar.lot_line == 3 || comVar.lot_line == 4) {
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
						comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
						setLinePict(1, 0);
					}
				} else {
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					if (comVar.lot_line == 13 || comVar.lot_line == 15 || comVar.lot_line == 16 || comVar.lot_line == 12)
						setLinePict(1, -2);
					else
						setLinePict(1, -1);
				}
				break;

			case 7:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				if (comVar.lot_line == 0) {
					setLinePict(1, -1);
				}
				if (comVar.lot_line == 1) {
					setLinePict(1, -2);
				}
				if (comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
					setLinePict(1, 0);
				}
				break;

			case 10:
				// Step 10 only acts for reaches 8 and 9.
				if (comVar.lot_reach != 8 && comVar.lot_reach != 9) break;

				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];

				if (comVar.lot_atari)
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
				else
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];

				setLinePict(0, 0);

				if (comVar.lot_atari && comVar.lot_line == 3 && comVar.stopPict[0] == 0) {
					setLinePict(1, -3);
				}
				else if (comVar.lot_line == 1 || lot_lineBak == 4 || (lot_lineBak == 3 && comVar.lot_ura4Flg)) {
					setLinePict(1, -1);
				} else {
					setLinePict(1, -2);
				}

				setLinePict(2, 0);
				break;

			case 11:

				// Step 11 changes nothing unless the round wins.
				if (comVar.lot_atari) {
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					setLinePict(1, 0);
				}
				break;

			case 12:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				setLinePict(1, -1);
				break;

			case 13:
			case 14:
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				setLinePict(1, 0);
				break;


			case 15:
			case 23:
				// Both steps require reach 10, and step 23 also requires lot_saichuFlg other than
				// 1.
				if ((now == 23 && comVar.lot_reach == 10 && comVar.lot_saichuFlg != 1)
						|| (now == 15 && comVar.lot_reach == 10)) {

					if (comVar.lot_line == 22) {
						comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
						comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
						comVar.lot_line = 2;
						if (comVar.atariPict % 2 != 0) comVar.lot_line = 1;

					} else if (comVar.lot_line == 21) {
						if (comVar.atariPict % 2 != 0) {
							comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else {
							comVar.stopPict[0] = comVar.atariPict;
							comVar.stopPict[1] = comVar.atariPict;
							comVar.stopPict[2] = comVar.atariPict;
							comVar.lot_line = 0;
						}
					} else if (comVar.lot_line == 23 || comVar.lot_line == 24) {
						// Shifts by -1, +1, +1; the extra +10 or +9 does not change the result,
						// since the sum is never negative.
						comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
						comVar.lot_line = 3;

					} else if (comVar.lot_line == 25 || comVar.lot_line == 26) {
						comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
						comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
						comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
						comVar.lot_line = 4;

					}

					// The row copy must come after the remapping above.
					comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
					comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
					setLinePict(0, 0);
					setLinePict(1, 0);
					setLinePict(2, 0);

				}
				break;

			case 18:
			{
				if (comVar.lot_line == 21) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;

				} else if (comVar.lot_line == 22) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				} else if (comVar.lot_line == 23) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				} else if (comVar.lot_line == 24) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
				} else if (comVar.lot_line == 25) {
					comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
				} else if (comVar.lot_line == 26) {
					comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
				}

				setLinePict(0, 0);
				setLinePict(1, 0);
				setLinePict(2, 0);
				break;
			}
			case 20:
				// Reach 11 toggles reel 0's line entry, calls changeReelPict(0) only when the
				// entry becomes 0, and then calls setReelPictLCR(0).
				if (comVar.lot_reach != 11) {
					comVar.stopLineMain[1] = 0;
					setLinePict(1, -5 - comVar.stopPict[1]);
				} else
				{
					comVar.stopLineMain[0] = comVar.stopLineMain[0] ^ 1;
					if (comVar.stopLineMain[0] == 0) changeReelPict(0);
					setReelPictLCR(0);
				}
				break;

			case 26:
				// Restores the line and pictures but leaves stopLineMain untouched.
				comVar.lot_line = lot_lineBak; //前回のlot_lineの値を入れる
				comVar.stopPict[0] = stopPictBak[0]; //前回の停止ピクチャデータを入れる
				comVar.stopPict[1] = stopPictBak[1];
				comVar.stopPict[2] = stopPictBak[2];
				break;
			default:
				break;
		}
	}

	/**
	 * Returns a reel's picture shifted by add, wrapping modulo 10 on reel 1 and modulo 9 on the
	 * other reels. For example, reel 1 at 0 with add -1 gives 9. The result stays in 0..max-1 only
	 * while ret+add+max is not negative.
	 */
	public int getStopPict(int reel, int add) {
		int max = 9;
		int ret = comVar.stopPict[reel];
		if (reel == 1) max = 10;
		ret = (ret + add + max) % max;
		return ret;
	}

	/**
	 * Resets every result field before drawing. The later calls run in a fixed order, so that
	 * getLotSorW sees the lot_atari just drawn.
	 */
	public void getLot() {

		comVar.lot_atari = false;
		comVar.lot_reach = 0;
		comVar.lot_kakuhenFlg = false;//角変フラグ
		comVar.lot_saichuFlg = 0;        //最中フラグ
		comVar.lot_tokkaku = false;        //特殊角変フラグ
		comVar.lot_sound = 0;
		comVar.lot_round = 0;

		comVar.lot_tokkakuSaichuFlg = false;
		comVar.tokakuAnimeFlg = false;


		int lotRnd;
		int work;

		lot_hikousen = false;

		//-------------
		//- 当りは選ばれた？
		//-------------
		lotRnd = Math.abs(comVar.random.nextInt()) % 631;

		// Past 600 n_kaiten, the draw is halved into 0..315, which doubles the chance of falling
		// under a threshold; for example, 39 becomes 19, which is below 20.
		if (comVar.n_kaiten > 600) {
			work = lotRnd >> 1;
			lotRnd = work;
		}

		// With kakuJitan 1, the threshold is tranimgMode_rnd when gameStatus is 1 and it exceeds
		// 20, and 20 otherwise. Otherwise it is tranimgMode_rnd under gameStatus 1, and 2
		// elsewhere.
		if ((comVar.kakuJitan == 1)) {
			if (comVar.gameStatus == 1) {
				if (comVar.tranimgMode_rnd > 20) {
					if (lotRnd < comVar.tranimgMode_rnd) {
						comVar.lot_atari = true;//当たり決定
					}
				} else {
					if (lotRnd < 20) {
						comVar.lot_atari = true;//当たり決定
					}
				}
			} else {
				if (lotRnd < 20) {
					comVar.lot_atari = true;//当たり決定
				}
			}
		} else {
			if (comVar.gameStatus == 1) {
				if (lotRnd < comVar.tranimgMode_rnd) {
					comVar.lot_atari = true;//当たり決定
				}
			} else {
				if (lotRnd < 2) {
					comVar.lot_atari = true;//当たり決定
				}
			}
		}


		//-------------
		//- どのラインに入賞したか
		//-------------
		comVar.lot_SorW = getLotSorW();
		// Adds a second chance on top of any lot_hikousen that getLotSorW already set.
		if (comVar.lot_reach == 1) {
			if (Math.abs(comVar.random.nextInt()) % 512 < 200) {
				lot_hikousen = true;//飛行船フラグON
			}
		}

		comVar.lot_line = getLotLine();

		comVar.stopPict = getLotPict();

		//-------------
		//- コールリーチ
		//-------------
		comVar.lot_callReach = getLotCall();

		comVar.lot_saisido = getLotSaisido();

		lot_funsui = getLotFunsui();
		getLotFunsuiAnimk();

		getLotYakumono();

		// This draw hits for 1 value in 128. It must run after getLotYakumono, because it
		// overrides lot_yakumono.
		lotRnd = Math.abs(comVar.random.nextInt()) % 128;
		if (!comVar.lot_tokkaku && comVar.lot_atari && comVar.lot_kakuhenFlg &&
				comVar.kakuJitan == 0 && comVar.lot_saichuFlg != 2 &&
				(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 6) && lotRnd == 0) {
			comVar.lot_sound = 1;
			lot_yakumono = false;
		}

		// Step 3 of setStopPict reads tokakuAnimeFlg.
		if (comVar.lot_tokkaku || comVar.lot_tokkakuSaichuFlg) {
			comVar.tokakuAnimeFlg = true;
		}

	}

	//---------------------------------------------------
	//- リーチ種別と各フラグを抽選し、停止タイプを返す
	//---------------------------------------------------
	public int getLotSorW() {
		// Sets lot_reach and the kakuhen and saichu flags on comVar, and returns a stop type from
		// 0 to 4. The default 4 is returned for a loss with no reach. probabTab is indexed by
		// kakuJitan, so kakuJitan must be 0, 1 or 2. For kakuJitan 0, draws 0 to 190 give 4, 191
		// to 193 take the reach branch, and 194 to 210 give reach 1.
		int stopType = 4;
		int lotRnd, lotRnd2;

		int probabTab[][] = {
				{191, 17, 3},
				{208,  0, 3},
				{205,  3, 3}
		};

		if (!comVar.lot_atari) {
			//ハズレ時
			lotRnd = Math.abs(comVar.random.nextInt()) % 211;
			if (lotRnd >= probabTab[comVar.kakuJitan][0]) {
				if (lotRnd < probabTab[comVar.kakuJitan][0] + probabTab[comVar.kakuJitan][2]) {
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 92;
					lotRnd = Math.abs(comVar.random.nextInt()) % 199;
					// 60 of the 92 values lead to stopType 0, and the rest to 1.
					if (lotRnd2 < 60) {
						if (lotRnd < 10) {
							comVar.lot_reach = 1;
						} else {
							lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
							if (lotRnd2 < 45) {
								comVar.lot_reach = 8;
							} else if (lotRnd2 < 534) {
								comVar.lot_reach = 2;
							} else {
								comVar.lot_reach = 4;
							}
							lot_hikousen = true;
						}
						stopType = 0;
					} else {
						if (lotRnd < 14) {
							comVar.lot_reach = 1;
						} else {
							if (Math.abs(comVar.random.nextInt()) % 1024 < 50) {
								comVar.lot_reach = 8;
							} else {
								comVar.lot_reach = 6;
							}
							lot_hikousen = true;
						}
						stopType = 1;
					}
				} else {
					lotRnd = Math.abs(comVar.random.nextInt()) % 578;
					comVar.lot_reach = 1;
					// 450 of the 578 values give type 2, and the rest give 3.
					stopType = lotRnd < 450 ? 2 : 3;
				}
			}
		} else {
			//当たり時
			lotRnd2 = Math.abs(comVar.random.nextInt()) % 100;
			// Values 0 to 45 give kakuhen, and 46 to 53 give kakuhen plus tokkaku. Under tokkaku,
			// kakuJitan 1 returns 4 with reach 0. Otherwise, 29 of 199 values give reach 11 and
			// return 4, and every other value passes lotRnd < 199, so tokkaku never reaches the
			// draws below.
			if (lotRnd2 < 46) {
				comVar.lot_kakuhenFlg = true;
			} else if (lotRnd2 < 54) {
				comVar.lot_kakuhenFlg = true;
				comVar.lot_tokkaku = true;
				if (comVar.kakuJitan == 1) {
					return stopType;
				}
				if (comVar.kakuJitan != 1) {
					lotRnd = Math.abs(comVar.random.nextInt()) % 199;
					if (lotRnd < 29) {
						comVar.lot_reach = 11;
						return stopType;
					}
					if (lotRnd < 199) {
						comVar.lot_reach = 1;
						return (Math.abs(comVar.random.nextInt()) % 2) + 0;
					}
				}
			}

			lotRnd2 = Math.abs(comVar.random.nextInt()) % 50;
			lotRnd = Math.abs(comVar.random.nextInt()) % 199;
			// 30 of the 50 values take the type-0 path, and the rest take type 1.
			if (lotRnd2 < 30) {
				// When kakuhen is set and kakuJitan is not 1, lotRnd 1 gives reach 11, and lotRnd
				// 0 first sets reach 11 and then overrides it to 1; both get saichu 1.
				if (lotRnd < 2 && comVar.lot_kakuhenFlg && comVar.kakuJitan != 1) {
					comVar.lot_saichuFlg = 1;
					comVar.lot_reach = 11;
					comVar.lot_tokkakuSaichuFlg = true;
					if (lotRnd < 1) {
						comVar.lot_reach = 1;
					}
				} else if (lotRnd < 6 && comVar.lot_kakuhenFlg) {
					comVar.lot_reach = 10;
					if (lotRnd < 4) {
						comVar.lot_saichuFlg = 1;
					}
				} else if (lotRnd < 54) {
					comVar.lot_reach = 1;
					int lotRnd3 = Math.abs(comVar.random.nextInt()) % 1000;
					// Saichu 1 needs lotRnd below 17, and the 242-in-1000 draw for saichu 2
					// applies only when saichu is still 0.
					if (lotRnd < 17 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					if (lotRnd3 < 242 && comVar.lot_kakuhenFlg && comVar.lot_saichuFlg == 0) {
						comVar.lot_saichuFlg = 2;
					}
				} else {
					// The 1024 draw picks the reach kind; kinds 9, 3 and 5 require kakuhen.
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
					if (lotRnd2 < 118 && (comVar.kakuJitan != 1 || comVar.lot_kakuhenFlg)) {
						if (lotRnd2 >= 98 && comVar.lot_kakuhenFlg) {
							comVar.lot_reach = 9;
						} else {
							comVar.lot_reach = 8;
						}
					} else if (lotRnd2 >= 942 && comVar.lot_kakuhenFlg) {
						if (lotRnd2 < 983) {
							comVar.lot_reach = 3;
						} else {
							comVar.lot_reach = 5;
						}
					} else if (lotRnd2 < 530) {
						comVar.lot_reach = 2;
					} else {
						comVar.lot_reach = 4;
					}
					if (lotRnd < 96 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					if (Math.abs(comVar.random.nextInt()) % 1000 < 247 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0
							&& (comVar.lot_reach == 8 || comVar.lot_reach == 2 || comVar.lot_reach == 4)) {
						comVar.lot_saichuFlg = 2;
					}
					// Runs after the saichu draws, so under kakuJitan 1, reaches 8 and 9 always
					// end with saichu 0.
					if ((comVar.lot_reach == 8 || comVar.lot_reach == 9) && comVar.kakuJitan == 1) {
						comVar.lot_saichuFlg = 0;
					}
					lot_hikousen = true;
				}
				stopType = 0;
			} else {
				// Type-1 path: with kakuhen, lotRnd 0 gives reach 10 with saichu 1, lotRnd 1 gives
				// reach 10 alone, and values up to 69 give reach 1.
				if (lotRnd < 2 && comVar.lot_kakuhenFlg) {
					comVar.lot_reach = 10;
					if (lotRnd < 1) {
						comVar.lot_saichuFlg = 1;
					}
				} else if (lotRnd < 70) {
					comVar.lot_reach = 1;
					if (Math.abs(comVar.random.nextInt()) % 1000 < 48 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0) {
						comVar.lot_saichuFlg = 2;
					}
				} else {
					lotRnd2 = Math.abs(comVar.random.nextInt()) % 1024;
					if (lotRnd2 < 160 && (comVar.kakuJitan != 1 || comVar.lot_kakuhenFlg)) {
						if (lotRnd2 >= 128 && comVar.lot_kakuhenFlg) {
							comVar.lot_reach = 9;
						} else {
							comVar.lot_reach = 8;
						}
					} else if (lotRnd2 >= 936 && comVar.lot_kakuhenFlg) {
						comVar.lot_reach = 7;
					} else {
						comVar.lot_reach = 6;
					}
					if ((comVar.lot_reach == 6 || comVar.lot_reach == 8) && lotRnd < 78 && comVar.lot_kakuhenFlg) {
						comVar.lot_saichuFlg = 1;
					}
					// Because && binds tighter than ||, reach 6 qualifies whatever kakuJitan is,
					// and reach 8 qualifies only when kakuJitan is not 1.
					if (Math.abs(comVar.random.nextInt()) % 1000 < 402 && comVar.lot_kakuhenFlg
							&& comVar.lot_saichuFlg == 0
							&& (comVar.lot_reach == 6 || comVar.lot_reach == 8 && comVar.kakuJitan != 1)) {
						comVar.lot_saichuFlg = 2;
					}
					lot_hikousen = true;
				}
				stopType = 1;
			}
		}
		return stopType;

	}

	/*
	 * Picks the line code for a round from shared state in comVar, then picks the three reel pictures
	 * to stop on. getLotLine reads lot_reach, lot_atari and lot_SorW and draws from comVar.random.
	 * When lot_reach is 8 or 9, it also stores lot_lineBak and lot_lineChance in this object.
	 * getLotPict reads lot_line, or lot_lineBak on those rounds, and returns the pictures. It also
	 * writes atariPict, hazurePict and several flags back into comVar, so on a reach 8/9 round
	 * getLotLine must run first or the pictures follow a stale lot_lineBak. Reels 0 and 2 wrap mod 9
	 * and reel 1 wraps mod 10.
	 */


//<<------------------------------------------------------------------------------------------------->>
	/*
	 * 当選ラインデータ作成処理
	 */
	public int getLotLine(){
		// Any lot_SorW value the branches below do not handle returns this 0.
		int _ret = 0;
		if(comVar.lot_reach != 8 &&
				comVar.lot_reach != 9){

			//////////////////////////////非当選/////////////////////////////////////
			if(!comVar.lot_atari){
				if(comVar.lot_SorW == 0){
					// A miss with lot_SorW 0 gives 13-18; for lot_reach 4 or 2, one more draw
					// forces the parity by a single step, so the value stays in range: 14 made odd
					// becomes 13, and 17 made even becomes 18.
					_ret = (Math.abs(comVar.random.nextInt())%6) + 13;
					//リーチ予告ランプ設定
					if(comVar.lot_reach == 4){
						if(Math.abs(comVar.random.nextInt())%3 < 2){ //2/3の確率で奇数ラインに設定
							if(_ret % 2 == 0){
								_ret -= 1;
							}
						}else{
							if(_ret % 2 == 1){
								_ret += 1;
							}
						}
					}else if(comVar.lot_reach == 2){
						if(Math.abs(comVar.random.nextInt())%3 < 2){ //2/3の確率で偶数ラインに設定
							if(_ret % 2 == 1){
								_ret += 1;
							}
						}else{
							if(_ret % 2 == 0){
								_ret -= 1;
							}
						}
					}

				}else if(comVar.lot_SorW == 1){
					// Always 11 or 12.
					_ret = (Math.abs(comVar.random.nextInt())%2) + 11;
				}else if(comVar.lot_SorW == 2){
					// Draws 0-8: 0-2 map directly and 3-8 map to 13-18. Then 13, 15 and 16 fold to
					// 14, 17 and 18, so the results are 0, 1, 2 (1/9 each) or 14, 17, 18 (2/9
					// each).
					int selectLine = Math.abs(comVar.random.nextInt())%9;
					_ret = (selectLine < 3)?selectLine:selectLine - 3 + 13;
					_ret = (_ret == 13)?14:(_ret == 15)?17:(_ret == 16)?18 : _ret;
				}else if(comVar.lot_SorW == 3){
					// 3 or 4 at 1/4 each, otherwise 11 at 1/2.
					int selectLine = Math.abs(comVar.random.nextInt())%4;
					_ret = (selectLine < 2)?selectLine + 3:11;
				}else if(comVar.lot_SorW == 4){
					// 0-8 map to themselves and 9-10 become 13-14, each with a chance of 1/11.
					int selectLine = Math.abs(comVar.random.nextInt())%11;
					_ret = (selectLine  < 5)?selectLine + 0:
						(selectLine  < 9)?selectLine - 5 + 5:
						selectLine - 9 + 13;
				}
			}

			//////////////////////////////当選/////////////////////////////////////
			if(comVar.lot_atari){
				if(comVar.lot_SorW == 0){
					// A win with lot_reach 10 gives 21-22 (lot_SorW 0) or 23-26 (lot_SorW 1);
					// otherwise it gives 0-2 or 3-4.
					if(comVar.lot_reach == 10){
						_ret = Math.abs(comVar.random.nextInt())%2 + 21;
					}else{
						_ret = Math.abs(comVar.random.nextInt())%3 + 0;
					}
				}else if(comVar.lot_SorW == 1){
					if(comVar.lot_reach == 10){
						_ret = Math.abs(comVar.random.nextInt())%4 + 23;
					}else{
						_ret = Math.abs(comVar.random.nextInt())%2 + 3;
					}
				}

			}

		}else{
			//////////////////////////////BigBeetle//////////////////////////////
			if(comVar.lot_SorW == 0){
				// Uses the same ranges as the normal path, and any lot_SorW other than 0 takes the
				// 11-12/3-4 ranges; the result is kept in lot_lineBak rather than returned.
				if(!comVar.lot_atari){
					lot_lineBak = (Math.abs(comVar.random.nextInt())%6) + 13;
				}else{
					lot_lineBak = (Math.abs(comVar.random.nextInt())%3) + 0;
				}
			}else{
				if(!comVar.lot_atari){
					lot_lineBak = (Math.abs(comVar.random.nextInt())%2) + 11;
				}else{
					lot_lineBak = (Math.abs(comVar.random.nextInt())%2) + 3;
				}
			}

			//保存したランプに応じた連チャンテーブルから抽選
			if(lot_lineBak == 0 ||
					lot_lineBak == 15 ||
					lot_lineBak == 17){
				lot_lineChance = stopLineChance[1][Math.abs(comVar.random.nextInt())%5];

			}else if(lot_lineBak == 2 ||
					lot_lineBak == 16 ||
					lot_lineBak == 18){
				lot_lineChance = stopLineChance[3][Math.abs(comVar.random.nextInt())%5];

			}else if(lot_lineBak == 1 ||
					lot_lineBak == 13 ||
					lot_lineBak == 14){
				lot_lineChance = stopLineChance[2][Math.abs(comVar.random.nextInt())%10];

			}else{
				if(lot_lineBak == 3 ||
						lot_lineBak == 11){
					lot_lineChance = stopLineChance[4][Math.abs(comVar.random.nextInt())%6];

				}else if(lot_lineBak == 4 ||
						lot_lineBak == 12){
					lot_lineChance = stopLineChance[5][Math.abs(comVar.random.nextInt())%6];
				}
			}

			// The returned line is row 0 at that index; if row 1 yields 7, the result is
			// stopLineChance[0][7].
			_ret = stopLineChance[0][lot_lineChance];
		}

		return _ret;
	}
//<<------------------------------------------------------------------------------------------------->>
	/*
	 * 絵柄データ作成処理
	 */
	public int[] getLotPict(){
		int[] ret = new int[3];
		// Drawn on every call even where unused, so it always takes one random value before the
		// reel 0 draw.
		int rnd_zurasi = Math.abs(comVar.random.nextInt())%2;	//絵柄ズラシ用抽選
		// Reset each call so a branch that skips them leaves -1/false; atariPict is not reset, and
		// the lot_SorW 4 miss keeps its old value.
		comVar.hazurePict = -1;
		comVar.lot_reelHosei = false;
		comVar.lot_ura4Flg = false;
		comVar.lot_4Flg = false;

		//中央リール絵柄を決定
		ret[0] = Math.abs(comVar.random.nextInt())%9;

		//非当選
		if(!comVar.lot_atari){

			//リーチ簡易突入かつ角転中
			if(	comVar.lot_SorW == 0 &&
					comVar.lot_reach == 8 &&
					comVar.kakuJitan == 1){
				if(ret[0] % 2 != 0){
					// Odd pictures 1, 3, 5 and 7 become 2, 4, 6 and 8; the mod 10 never wraps
					// here.
					ret[0] = (ret[0] + 1)%10;
				}
			}

			//絵柄ズラシ
				if(comVar.lot_SorW != 4 ){
					if(comVar.lot_SorW == 0){

						ret[1] = ret[0];
						ret[2] = ret[0];
						if(comVar.lot_reach == 8){
							stopPictBak[0] = ret[0];
							stopPictBak[1] = ret[1];
							stopPictBak[2] = ret[2];

							// With reel 0 at 3, a coin flip puts 9 on reel 1.
							if(stopPictBak[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
								stopPictBak[1] = 9;
							}
							if((lot_lineBak != 15 && lot_lineBak != 17)){
								stopPictBak[0] = (stopPictBak[0] + 1)%9;
								stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
								stopPictBak[2] = (stopPictBak[2] - 1 + 9)%9;
							}

							if(lot_lineBak == 13 || lot_lineBak == 14){	//絵柄もズラす
								stopPictBak[1] = (stopPictBak[1] + 1 + 10)%10;
							}

							comVar.atariPict = stopPictBak[1];	//当選絵柄保存（中絵に変化ないので）
							comVar.hazurePict = stopPictBak[0];	//はずれ絵柄保存
							if((lot_lineBak != 0 && lot_lineBak != 15 && lot_lineBak != 17)){
								comVar.hazurePict = (stopPictBak[0] - 1 + 9)%9;
							}

						}else{
							if(ret[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
								ret[1] = 9;
							}
							if((comVar.lot_line != 15 && comVar.lot_line != 17)){
								ret[0] = (ret[0] + 1)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
							}

							if(comVar.lot_line == 13 || comVar.lot_line == 14){	//絵柄もズラす
								ret[1] = (ret[1] + 1 + 10)%10;
							}

							comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
							comVar.hazurePict = ret[0];	//はずれ絵柄保存
							if((comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17)){
								comVar.hazurePict = (ret[0] - 1 + 9)%9;
							}

						}

					}
					else if(comVar.lot_SorW == 1){
						int rnd = Math.abs(comVar.random.nextInt())%4;	//4分割の抽選
						if(comVar.lot_reach == 8){
							ret[1] = ret[0];
							ret[2] = ret[0];
							stopPictBak[0] = ret[0];
							stopPictBak[1] = (stopPictBak[0] - 1 + 10)%10;
							stopPictBak[2] = (stopPictBak[0] - 1 + 9)%9;

							if(stopPictBak[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
								if(lot_lineBak == 12 && stopPictBak[0] == 3 &&	rnd <= 1){	//aタイプ抽選(4分の2)で4th-Rが確定
									stopPictBak[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){												//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}

								if(lot_lineBak == 11 &&	stopPictBak[0] == 3 && rnd <= 1){	//aタイプ抽選(4分の2)で4th-Rが確定
									stopPictBak[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){												//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
							}
							if(lot_lineBak == 11 && stopPictBak[0] == 0){			//さらに1マスずらす
								stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
							}
							if(lot_lineBak == 12){
								stopPictBak[2] = stopPictBak[0];
								stopPictBak[0] = (stopPictBak[0] + 1)%9;
								if(!comVar.lot_ura4Flg){
									stopPictBak[1] = (stopPictBak[1] + 1 + 10)%10;
								}
							}
							// The reach 8 path always sets lot_reelHosei; the path below sets it
							// only when rnd_zurasi is 0.
							comVar.lot_reelHosei = true;
							comVar.atariPict = stopPictBak[1];	//当選絵柄保存（中絵に変化ないので）
						}else{
							ret[1] = (ret[0] - 1 + 10)%10;
							ret[2] = (ret[0] - 1 + 9)%9;

							if(ret[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
								if(comVar.lot_line == 12 && ret[0] == 3 && rnd <= 1){		//aタイプ抽選(4分の2)で4th-Rが確定
									ret[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){									//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
								if(comVar.lot_line == 11 && ret[0] == 3 && rnd <= 1){		//aタイプ抽選(4分の2)で4th-Rが確定
									ret[1] = 9;
									comVar.lot_ura4Flg = true;
								}else if(rnd == 2){									//4th-Rの可能性を示唆
									comVar.lot_4Flg = true;
								}
							}
							if(comVar.lot_line == 11 && ret[0] == 0){				//さらに1マスずらす
								ret[1] = (ret[1] - 1 + 10)%10;
							}
							if(comVar.lot_line == 12){
								ret[2] = ret[0];
								ret[0] = (ret[0] + 1)%9;
								if(!comVar.lot_ura4Flg){
									ret[1] = (ret[1] + 1 + 10)%10;
								}
							}
							if(rnd_zurasi == 0 && comVar.lot_reach != 8){
								comVar.lot_reelHosei = true;
							}
							comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
						}
					}
					//中絵ズラシ
					else if(comVar.lot_SorW == 2){
						ret[1] = Math.abs(comVar.random.nextInt())%10;	//中絵柄抽選
						ret[2] = ret[0];

						if(!(comVar.lot_line == 15 || comVar.lot_line == 17 || comVar.lot_line == 0)){
							ret[0] = (ret[0] + 1)%9;
							ret[1] = (ret[1] - 1 + 10)%10;
							ret[2] = (ret[2] - 1 + 9)%9;
							// After the shift, a reel 1 that clashes with reel 0 or 2 is moved: to
							// 6 when reel 0 is 4, up 3 in the 3/8 case, otherwise up 4. Drawn
							// 2,3,2 shifts to 3,2,1; 3 is one above 2, so reel 1 becomes 6.
							if(ret[2] == ret[1]
							   || (ret[0] == 4 && ret[1] == 6)	//＃がかぶったらずらす
							   || (ret[0] == 4 && ret[1] == 5)
							   || (ret[2] == 8 && ret[1] == 9)
							   || (ret[2] == 2 && ret[1] == 8)
							   || ret[2] == ret[1] + 1 || (ret[2] == 0 && ret[1] == 9) || (ret[2] == 3 && ret[1] == 8)
							   || ret[0] == ret[1] + 1 || (ret[0] == 4 && ret[1] == 9) || (ret[0] == 0 && ret[1] == 8)

							){
								ret[1] = (ret[0] == 4)?6
								:(ret[2] == 3 && ret[1] == 8)?(ret[1]+3):(ret[1]+4);
								ret[1] = (ret[1] + 10)%10;
							}

						}else{// ミラー回避
							if(ret[0] == ret[1]
							   || (ret[0] == 3 && ret[1] == 9)
							   || ret[2] == ret[1] + 1 || (ret[2] == 0 && ret[1] == 9)
							   || (ret[2] == 3 && ret[1] == 8)
							){
								ret[1] = ret[1] - 2;
								ret[1] = (ret[1] + 10)%10;
							}
						}

						comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
						comVar.hazurePict = ret[0];	//はずれ絵柄保存
						if((comVar.lot_line != 0 && comVar.lot_line != 15 && comVar.lot_line != 17)){
							comVar.hazurePict = (ret[0] - 1 + 9)%9;
						}

					}
					else if(comVar.lot_SorW == 3){
						ret[1] = (Math.abs(comVar.random.nextInt())%10 - 1 + 10)%10;	//中絵柄抽選
						ret[2] = (ret[0] - 1 + 9)%9;
						int mld_x = (ret[1] + 1)%10;
						if(ret[0] == mld_x || ret[2] == mld_x
						|| (ret[0] == 3 && mld_x == 9) || (ret[2] == 3 && mld_x == 9)
						|| (comVar.lot_line == 11 && (ret[0] == ret[1] || (ret[0] == 3 && ret[1] == 9)))
						|| (comVar.lot_line == 11 && (ret[2] == ret[1] || (ret[2] == 3 && ret[1] == 9)))){
							if(comVar.lot_line == 11){
								if(ret[0] != 3 && ret[0] != 4){
									ret[1] += 4;
								}else{
									ret[1] = 6;
								}
							}else if(rnd_zurasi == 0){
								ret[1] += (mld_x != 8 && mld_x != 0)?2:3;
							}else{
								ret[1] -= (mld_x != 8 && mld_x != 0)?2:3;
							}
							ret[1] = (ret[1] + 10)%10;
						}
						comVar.atariPict = ret[1];	//当選絵柄保存（中絵に変化ないので）
					}
				}
				else{
					// Reels 1 and 2 are drawn freely; a match or neighbour hit moves reel 0 by
					// two, once and without a recheck, so 0 over 0 becomes 7.
					ret[1] = Math.abs(comVar.random.nextInt())%10;	//中絵柄抽選
					ret[2] = Math.abs(comVar.random.nextInt())%9;		//下絵柄抽選
					int top_x = (ret[0] - 1 + 9)%9;			//上絵柄のキリ番
					int btm_x = (ret[2] + 1)%9;				//下絵柄のキリ番
					if(ret[0] == ret[2]			//上絵柄と下絵柄が同じでないか
					|| (top_x == btm_x)			//上絵柄と下絵柄が対角線同士でないか
					|| (ret[0] == btm_x)){		//上絵柄と下絵柄が対角線同士でないか
						ret[0] = (ret[0] == ret[2])?(ret[0] - 2):(ret[0] + 2);	//2回転
						ret[0] = (ret[0] + 9)%9;
					}
				}

		}
		//当選
		else{
				//絵柄ズラシ
				if(!comVar.lot_kakuhenFlg){					//角変しない場合
					// Without lot_kakuhenFlg the picture is made odd: 8 becomes 7 and other even
					// values go up one.
					if(ret[0] % 2 == 0){					//中絵柄を奇数にしておく
						if(ret[0] == 8){
							ret[0] = 7;
						}else{
							ret[0] += 1;
						}
					}
				}
				if(comVar.lot_kakuhenFlg){					//角変成功時
					// With lot_kakuhenFlg, lot_saichuFlg 0 forces even (odd values +1, at most 8)
					// and 1 or more forces odd (0 to 1, other even values down one).
					if(comVar.lot_saichuFlg == 0 && ret[0] % 2 != 0){	//偶数絵柄
						ret[0]++;
					}
					if(comVar.lot_saichuFlg >= 1 && ret[0] % 2 == 0){	//奇数絵柄
						if(ret[0] == 0){//0回避
							ret[0] = 1;
						}else{
							ret[0] -= 1;
						}
					}
				}
				ret[1] = ret[0];
				ret[2] = ret[0];

				// Taken before any offsets, so it names the matching picture rather than a reel
				// position.
				comVar.atariPict = ret[0];	//当選絵柄保存（中絵≒当選絵柄）

				if(comVar.lot_reach == 10){	//リーチ予告時のライン別ズラシ
						if(comVar.lot_line == 22){
								ret[0] = (ret[0] + 2)%9;
								ret[1] = (ret[1] - 2 + 10)%10;
								ret[2] = (ret[2] - 2 + 9)%9;
						}
						if(comVar.lot_line == 23){
								ret[0] = (ret[0] + 1)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 2 + 9)%9;
						}
						if(comVar.lot_line == 24){
								ret[0] = (ret[0] + 0)%9;
								ret[1] = (ret[1] + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
						}
						if(comVar.lot_line == 25){
								ret[0] = (ret[0] + 1)%9;
						}
						if(comVar.lot_line == 26){
								ret[0] = (ret[0] + 2)%9;
								ret[1] = (ret[1] - 1 + 10)%10;
								ret[2] = (ret[2] - 1 + 9)%9;
						}
				}
				//各抽選SWでの絵柄抽選
				else if(comVar.lot_SorW == 0){

					// Every line except 0 is shifted, on stopPictBak keyed by lot_lineBak for
					// reach 8/9, otherwise on the returned array keyed by lot_line.
					if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
						stopPictBak[0] = ret[0];
						stopPictBak[1] = ret[1];
						stopPictBak[2] = ret[2];
						if(stopPictBak[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
							stopPictBak[1] = 9;
							comVar.atariPict = 9;
						}
						if((lot_lineBak != 0)){
							stopPictBak[0] = (stopPictBak[0] + 1)%9;
							stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
							stopPictBak[2] = (stopPictBak[2] - 1 + 9)%9;
						}
					}else{	//＃ミラー作成
						if(ret[0] == 3 && Math.abs(comVar.random.nextInt())%2 == 0){	//絵柄1が白7の場合絵柄2も白7
							ret[1] = 9;
							comVar.atariPict = 9;
						}
						if((comVar.lot_line != 0)){
							ret[0] = (ret[0] + 1)%9;
							ret[1] = (ret[1] - 1 + 10)%10;
							ret[2] = (ret[2] - 1 + 9)%9;
						}

					}

				}else if(comVar.lot_SorW == 1){
					int rnd = Math.abs(comVar.random.nextInt())%4;	//4分割の抽選

					if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
						stopPictBak[0] = ret[0];
						stopPictBak[1] = (stopPictBak[0] - 1 + 10)%10;
						stopPictBak[2] = (stopPictBak[0] - 1 + 9)%9;

						if(stopPictBak[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
							if(stopPictBak[0] == 3 && rnd <= 1 && comVar.lot_reach != 1){	//aタイプ抽選(4分の2)で4th-Rが確定
								comVar.lot_ura4Flg = true;
								stopPictBak[1] = 9;
								comVar.atariPict = 9;
							}else if(rnd == 2){												//4th-Rの可能性を示唆
								comVar.lot_4Flg = true;
							}
						}
						if(lot_lineBak == 4){
							stopPictBak[2] = stopPictBak[0];
							stopPictBak[0] = (stopPictBak[0] + 1)%9;
						}
						if(comVar.lot_ura4Flg){
							stopPictBak[1] = (stopPictBak[1] - 1 + 10)%10;
						}

					}else{	//ミラー作成
						ret[1] = (ret[0] - 1 + 10)%10;
						ret[2] = (ret[0] - 1 + 9)%9;

						if(ret[0] == 3){	//絵柄1が白7の場合絵柄2も白7になる確率
							if(ret[0] == 3 && rnd <= 1  && comVar.lot_reach != 1){	//aタイプ抽選(4分の2)で4th-Rが確定
								comVar.lot_ura4Flg = true;
								ret[1] = 9;
								comVar.atariPict = 9;
							}else if(rnd == 2){												//4th-Rの可能性を示唆
								comVar.lot_4Flg = true;
							}
						}
						if(comVar.lot_line == 4){
							ret[2] = ret[0];
							ret[0] = (ret[0] + 1)%9;
						}
						if(comVar.lot_ura4Flg){
							ret[1] = (ret[1] - 1 + 10)%10;
						}

					}

				}
		}

		return ret;
	}

	/*
	 * Runs the random draws that choose which extra effect patterns accompany a result, and loads the
	 * animation tables from one binary resource. getLotCall, getLotSaisido, getLotFunsui and
	 * getLotYakumono read the shared draw state in comVar (lot_reach, lot_atari, lot_kakuhenFlg,
	 * lot_saichuFlg, lot_callReach, kakuJitan, lot_SorW) and its random source, and return or store a
	 * small pattern code. getLotFunsuiAnimk turns a value already held in lot_funsui into the two
	 * animation numbers lot_setFunsui1 and lot_setFunsui2. loadAnimeData walks the resource with one
	 * cursor: each loadAnimeData* step reads a big-endian 16-bit count, then its table, and returns
	 * the advanced cursor, so the steps must run in file order.
	 */
	
	
	/**
	 * comVar must be assigned before any draw method is called, because every draw dereferences it and
	 * takes its numbers from comVar.random.
	 */

    public int getLotCall() {

        int ret = 0;
        // rand is 0 to 1023 and drives most of the thresholds below, so each threshold is a chance
        // out of 1024.
        int rand = Math.abs(this.comVar.random.nextInt()) % 1024;
        int rand2 = Math.abs(this.comVar.random.nextInt()) % 1024;
        // lot_reach 0 and 10 skip every branch and return 0.
        if (this.comVar.lot_reach != 0 && this.comVar.lot_reach != 10) {
            if (this.comVar.lot_reach == 1) {
                // Half of the 1024 values (512 to 1023) give 1; the rest give 0.
                if (rand >= 512) {
                    ret = 1;
                }
            } else {
                int Gyowari1 = 0;
                int Gyowariidx = 0;
                // Thresholds out of 1024, chosen by row Gyowari1 and column Gyowariidx; columns 4
                // and 5 exist only in row 1, which is safe because they are picked only when
                // kakuJitan is 1 and that also sets the row to 1.
                int Gyogun[][] = {{125, 82, 114, 664}, {42, 188, 98, 730, 350, 746}};

                if (this.comVar.kakuJitan == 1) {
                    Gyowari1 = 1;
                    // When kakuJitan is 1 and the draw is a hit without lot_kakuhenFlg, or with
                    // lot_saichuFlg 2, the result is fixed at 1 before any threshold is tried; so
                    // a hit that reaches the lower block with kakuJitan 1 always has
                    // lot_kakuhenFlg set and lot_saichuFlg other than 2.
                    if (!this.comVar.lot_kakuhenFlg || this.comVar.lot_saichuFlg == 2) {
                        if (this.comVar.lot_atari) {
                            return 1;
                        }
                    }

                }

                // An even atariPict moves the miss threshold to column 1; for example, with row 0
                // and an odd atariPict the threshold is 125, with an even one 82.
                if ((this.comVar.atariPict % 2) == 0) {
                    Gyowariidx = 1;
                }
                // Misses cover only lot_reach 2, 4, 6 and 8; odd reach values on a miss keep ret
                // at 0.
                if (!this.comVar.lot_atari) {
                    if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 4) {
                        // Example: row 0, column 0 gives rand < 125, so 2 comes up 125 times in
                        // 1024 and 1 otherwise.
                        ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                    } else if (this.comVar.lot_reach == 6) {
                        ret = (rand < Gyogun[Gyowari1][2]) ? 2 : 1;
                    } else if (this.comVar.lot_reach == 8) {
                        if (this.comVar.kakuJitan == 1) {
                            // 13 of the 50 values give 2; the rest give 1.
                            ret = (Math.abs(this.comVar.random.nextInt()) % 50 < 13) ? 2 : 1;
                        } else if (this.comVar.kakuJitan != 1) {
                            // 5 of the 15 values give 2, which is one third.
                            ret = (Math.abs(this.comVar.random.nextInt()) % 15 < 5) ? 2 : 1;
                        }
                    }
                }
                if (this.comVar.lot_atari) {
                    if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 4) {

                        Gyowariidx = 3;
                        if (this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 1) {
                            Gyowariidx = 4;
                        }
                        // A second draw below 4 out of 457, together with lot_kakuhenFlg set and
                        // lot_saichuFlg not 2, picks 4, 5 or 3 by rand: 0 to 255 gives 4, 256 to
                        // 511 gives 5, and 512 to 1023 gives 3.
                        if ((Math.abs(this.comVar.random.nextInt()) % 457) < 4
                                && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                            ret = (rand < 256) ? 4 : ((rand < 512) ? 5 : 3);
                        } else {
                            // Example: with kakuJitan 0 the threshold is Gyogun[0][3] = 664, so 2
                            // comes up for 664 of 1024 values.
                            ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                        }
                    } else if (this.comVar.lot_reach == 6) {
                        Gyowariidx = 3;
                        if (this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 1) {
                            Gyowariidx = 5;
                        }
                        // Same scheme as lot_reach 2 and 4, with a rarer gate (11 out of 875) and
                        // a split of 0–278 for 4, 279–557 for 5 and 558–1023 for 3.
                        if ((Math.abs(this.comVar.random.nextInt()) % 875) < 11
                                && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                            ret = (rand < 279) ? 4 : ((rand < 558) ? 5 : 3);
                        } else {
                            // With row 1 and lot_saichuFlg 1, column 5 gives a threshold of 746;
                            // otherwise column 3 is used (664 in row 0, 730 in row 1).
                            ret = (rand < Gyogun[Gyowari1][Gyowariidx]) ? 2 : 1;
                        }
                    } else if (this.comVar.lot_reach == 8) {
                        if (this.comVar.kakuJitan == 1) {
                            // rand2 is redrawn here as 0 to 123: below 6, if lot_kakuhenFlg is set
                            // and lot_saichuFlg is not 2, the result is 3, 4 or 5 with equal
                            // chance; otherwise below 86 gives 2 and the rest give 1, so a failed
                            // gate at rand2 < 6 still gives 2.
                            rand2 = (Math.abs(this.comVar.random.nextInt()) % 124);
                            ret = (rand2 < 6 && this.comVar.lot_kakuhenFlg
                                    && this.comVar.lot_saichuFlg != 2)
                                    ? (Math.abs(this.comVar.random.nextInt()) % 3) + 3 : ((rand2 < 86) ? 2 : 1);
                        } else if (this.comVar.kakuJitan != 1) {
                            // Same as above over 0 to 103, with 78 as the threshold for 2.
                            rand2 = (Math.abs(this.comVar.random.nextInt()) % 104);
                            ret = (rand2 < 6 && this.comVar.lot_kakuhenFlg
                                    && this.comVar.lot_saichuFlg != 2)
                                    ? (Math.abs(this.comVar.random.nextInt()) % 3) + 3 : ((rand2 < 78) ? 2 : 1);
                        }
                    } else if ((this.comVar.lot_reach == 7) || (this.comVar.lot_reach == 5)
                            || (this.comVar.lot_reach == 3) || (this.comVar.lot_reach == 9)) {
                        if (this.comVar.kakuJitan == 1) {
                            ret = (rand < 850) ? 2 : 1;
                        } else if (this.comVar.kakuJitan != 1) {
                            ret = (rand < 512) ? 2 : 1;
                        }
                    }
                }
            }
        }
        // The result is 0 to 5; 0 means none of the branches matched.
        return ret;
    }

    public int getLotSaisido() {
        int ret = 0;
        // Only hits produce a non-zero result, and a hit with kakuJitan 1 and lot_saichuFlg 2 is
        // excluded as well.
        if (this.comVar.lot_atari && !(this.comVar.kakuJitan == 1 && this.comVar.lot_saichuFlg == 2)) {
            if (this.comVar.lot_reach == 1) {
                // For lot_reach 1 the extra draw runs only in one of three cases: lot_SorW 1 with
                // lot_kakuhenFlg set and lot_saichuFlg 0; kakuJitan 1 with lot_kakuhenFlg set; or
                // kakuJitan not 1 with lot_SorW 0.
                if ((this.comVar.lot_SorW == 1 && this.comVar.lot_kakuhenFlg
                        && this.comVar.lot_saichuFlg == 0)
                        || (this.comVar.kakuJitan == 1 && this.comVar.lot_kakuhenFlg)
                        || (this.comVar.kakuJitan != 1 && this.comVar.lot_SorW == 0)) {

                    // r is 0 to 198, so 4 is returned for 27 of 199 values when lot_SorW is 0 and
                    // for 62 of 199 when it is 1; any other lot_SorW never returns 4 here.
                    int r = (Math.abs(this.comVar.random.nextInt()) % 199);

                    if ((this.comVar.lot_SorW == 0 && r < 27)
                            || (this.comVar.lot_SorW == 1 && r < 62)) {
                        return 4;            //再度
                    }
                }
            }
            // A lot_reach 1 draw that did not return 4 also ends up here, and then gets 0 from the
            // lot_reach < 2 test below.
            if (this.comVar.lot_kakuhenFlg || this.comVar.kakuJitan != 1) {// 上記以外
                int r = (Math.abs(this.comVar.random.nextInt()) % 241);
                // Only lot_reach 2 to 9 can score: with r from 0 to 240, 0–11 gives 1, 12–17 gives
                // 2, 18–23 gives 3, and anything higher gives 0.
                ret = (this.comVar.lot_reach < 2 || this.comVar.lot_reach > 9) ? 0
                        : ((r < 12) ? 1 : ((r < 18) ? 2 : ((r < 24) ? 3 : 0)));
            } else {
                ret = 0;
            }
        }
        return ret;
    }

    public int getLotFunsui() {

        // All three fields are cleared first, so a later getLotFunsuiAnimk leaves both animation
        // numbers at 0 unless lot_funsui is set again.
        this.lot_funsui = 0;
        this.lot_setFunsui1 = 0;
        this.lot_setFunsui2 = 0;
        // One r from 0 to 511 serves every branch; each branch carves stacked bands out of this
        // one value.
        int r = Math.abs(this.comVar.random.nextInt()) % 512;
        if (this.comVar.lot_reach == 0 || this.comVar.lot_reach == 10) {
            if (this.comVar.lot_reach == 10) {
                // For lot_reach 10: 0–49 gives 1, 50–124 gives 2, 125–199 gives 3; values of 200
                // and up fall through.
                if (r < 50) {
                    return 1;
                }
                if (r < 125) {
                    return 2;
                }
                if (r < 200) {
                    return 3;
                }
            }
            // For lot_reach 10, r is already at least 200 here, so only lot_reach 0 can hit this
            // band of 24 in 512.
            if ((!this.comVar.lot_atari) && this.comVar.kakuJitan == 0) {
                if (r < 24) {
                    return 1;
                }
            }
        }
        if (this.comVar.lot_reach == 1) {

            // For lot_reach 1: 0–71 gives 1, 72–120 gives 2, and 121–123 gives 3 only on a
            // qualifying hit; everything else falls through the later reach tests to 0.
            if (r < 72) {
                return 1;
            } else if (r < 121) {
                return 2;
            } else if (r < 124) {
                if (this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                        && this.comVar.lot_saichuFlg != 2) {
                    return 3;
                }
            }

        }
        if (this.comVar.lot_reach == 2 || this.comVar.lot_reach == 3) {
            // Shared bands for lot_reach 2 and 3: 0–46 gives 1, 47–93 gives 2, 94–158 gives 3, and
            // 159–302 gives 4 to 6 at random.
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                // A hit without lot_kakuhenFlg while kakuJitan is 1 gets 0 in both of these bands
                // instead of a pattern.
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            } else if (r < 303) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : (Math.abs(this.comVar.random.nextInt()) % 3) + 4);
            }



            if (this.comVar.lot_reach == 2) {
                // r is at least 303 from here on; with lot_callReach 1, 303–308 gives 7 to 12 on a
                // qualifying hit.
                if (this.comVar.lot_callReach == 1 && r < 309 && this.comVar.lot_atari
                        && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 6) + 7);
                } else if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 303–334 gives 10 or 11 and 335–354 gives 12; 355–357 gives 7 to 9 only when
                    // lot_callReach is 2 and the hit conditions hold.
                    if (r < 335) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 355) {
                        return 12;
                    }
                    if (r < 358 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 7);
                    }
                }
            }
            if (this.comVar.lot_reach == 3) {
                if (r < 335 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 355 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                // This band does not check lot_callReach, so with any lot_callReach other than 2,
                // r from 303 to 388 gives 13 or 14, and 389–408 gives 15.
                if (r < 389) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);
                }
                if (r < 409) {
                    return 15;

                }
            }
        }
        if (this.comVar.lot_reach == 4 || this.comVar.lot_reach == 5) {
            // lot_reach 4 and 5 have no 159–302 band, so their own bands start at 159.
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            }
            if (this.comVar.lot_reach == 4) {
                // With lot_callReach 1, r from 159 to 167 on a qualifying hit gives 4 to 12.
                if (this.comVar.lot_callReach == 1 && r < 168 && this.comVar.lot_atari
                        && this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 9) + 4);
                } else if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 159–190 gives 10 or 11, 191–210 gives 12, and 211–216 gives 4 to 9 for a
                    // qualifying lot_callReach 2 hit.
                    if (r < 191) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 211) {
                        return 12;
                    }
                    if (r < 217 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 6) + 4);
                    }
                }
            }
            if (this.comVar.lot_reach == 5) {
                if (r < 191 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 211 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                // As with lot_reach 3, other lot_callReach values reach this band directly: r from
                // 159 to 244 gives 13 or 14 and 245–264 gives 15.
                if (r < 245) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);

                }
                if (r < 265) {
                    return 15;
                }
            }
        }
        if (this.comVar.lot_reach == 6 || this.comVar.lot_reach == 7) {
            if (r < 47) {
                return 1;
            } else if (r < 94) {
                return 2;
            } else if (r < 159) {
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : 3);
            } else if (r < 303) {
                // For lot_reach 6 and 7 the 159–302 band gives 7 to 9 instead of 4 to 6.
                return ((!this.comVar.lot_kakuhenFlg && this.comVar.lot_atari && this.comVar.kakuJitan == 1) ? 0 : (Math.abs(this.comVar.random.nextInt()) % 3) + 7);
            } else if (this.comVar.lot_reach == 6) {

                if (this.comVar.lot_callReach == 1) {
                    // On a qualifying hit, 303–305 gives 4 to 6 and 306–308 gives 10 to 12.
                    if (r < 306 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 4);
                    }
                    if (r < 309 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 10);
                    }
                }
                if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    if (r < 335) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 355) {
                        return 12;
                    }
                    // 355–357 gives 4 to 6 here, where lot_reach 2 gives 7 to 9.
                    if (r < 358 && this.comVar.lot_atari && this.comVar.lot_kakuhenFlg
                            && this.comVar.lot_callReach == 2 && this.comVar.lot_saichuFlg != 2) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 3) + 4);
                    }

                }
            }
            if (this.comVar.lot_reach == 7) {
                if (r < 335 && this.comVar.lot_callReach == 2) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                }
                if (r < 355 && this.comVar.lot_callReach == 2) {
                    return 12;
                }
                if (r < 389) {
                    return ((Math.abs(this.comVar.random.nextInt()) % 2) + 13);

                }
                if (r < 409) {
                    return 15;
                }
            }
        }
        if (this.comVar.lot_reach == 8 || this.comVar.lot_reach == 9) {
            // Only 0–46 gives a pattern to any draw; every higher band needs a hit with
            // lot_kakuhenFlg set and lot_saichuFlg not 2.
            if (r < 47) {
                return 1;
            } else if (this.comVar.lot_kakuhenFlg && this.comVar.lot_saichuFlg != 2 && this.comVar.lot_atari) {
                if (this.comVar.lot_callReach == 1) {
                    // For lot_reach 8, 47–50 gives 2 or 3; after that, up to 59 gives 4 to 12 (for
                    // lot_reach 9 this band starts at 47).
                    if (r < 51 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 2);
                    }
                    if (r < 60) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 9) + 4);
                    }
                }
                if (this.comVar.lot_callReach == 2 || this.comVar.lot_callReach == 3
                        || this.comVar.lot_callReach == 5) {
                    // 60–78 gives 10 or 11 and 79–98 gives 12; bands 99–102 (2 or 3) and 103–108
                    // (4 to 9) apply only to lot_reach 8 with lot_callReach 2.
                    if (r < 79) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 10);
                    }
                    if (r < 99) {
                        return 12;
                    }
                    if (r < 103 && this.comVar.lot_callReach == 2 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 2) + 2);
                    }
                    if (r < 109 && this.comVar.lot_callReach == 2 && this.comVar.lot_reach == 8) {
                        return ((Math.abs(this.comVar.random.nextInt()) % 6) + 4);
                    }
                }
            }
        }
        // r past every band, a failed condition, or lot_reach outside 0 to 10 all give 0; results
        // elsewhere stay within 0 to 15, the range getLotFunsuiAnimk maps.
        return 0;
    }

    public void getLotFunsuiAnimk() {

        if (this.lot_funsui > 0) {

            // For 1 to 15, the remainder mod 3 picks the first number: 1 gives 145, 2 gives 146, 0
            // gives 147. Example: lot_funsui 8 gives 146 here and 148 below.
            if (this.lot_funsui == 1 || this.lot_funsui == 4 || this.lot_funsui == 7
                    || this.lot_funsui == 10 || this.lot_funsui == 13) {
                this.lot_setFunsui1 = 145;
            }
            if (this.lot_funsui == 2 || this.lot_funsui == 5 || this.lot_funsui == 8
                    || this.lot_funsui == 11 || this.lot_funsui == 14) {
                this.lot_setFunsui1 = 146;
            }
            if (this.lot_funsui == 3 || this.lot_funsui == 6 || this.lot_funsui == 9
                    || this.lot_funsui == 12 || this.lot_funsui == 15) {
                this.lot_setFunsui1 = 147;
            }
            // Groups of three pick the second number: 4–6 gives 151, 7–9 gives 148, 10–12 gives
            // 150, 13–15 gives 149; values outside 1 to 15 change neither field.
            if (this.lot_funsui >= 4) {
                if (this.lot_funsui >= 4 && this.lot_funsui <= 6) {
                    this.lot_setFunsui2 = 151;
                }
                if (this.lot_funsui >= 7 && this.lot_funsui <= 9) {
                    this.lot_setFunsui2 = 148;
                }
                if (this.lot_funsui >= 10 && this.lot_funsui <= 12) {
                    this.lot_setFunsui2 = 150;
                }
                if (this.lot_funsui >= 13 && this.lot_funsui <= 15) {
                    this.lot_setFunsui2 = 149;
                }
            }
        }
    }

    public void getLotYakumono() {

        int r = Math.abs(this.comVar.random.nextInt()) % 512;
        int Gyowari1 = 0;
        // Cleared on every call, so it ends true only when one of the bands below hits.
        this.lot_yakumono = false;

        // Only lot_reach 1 to 9 can win, and never while lot_tokkaku is set.
        if (this.comVar.lot_reach != 0 && this.comVar.lot_reach < 10 && !this.comVar.lot_tokkaku) {
            if (this.lot_hikousen && this.comVar.lot_reach == 1) {
                // 221 of 512 values win when lot_hikousen is already set on a lot_reach 1 draw.
                if (r < 221) {
                    this.lot_yakumono = true;
                    this.lot_hikousen = true;
                }
            } else {
                // Each lot_callReach value gets its own chance; 0 or below never wins.
                if (this.comVar.lot_callReach == 1) {
                    // The threshold is 29 of 512 when kakuJitan is 1, and 81 of 512 otherwise.
                    Gyowari1 = (this.comVar.kakuJitan == 1) ? 29 : 81;
                    if (r < Gyowari1) {
                        this.lot_yakumono = true;
                    }
                }
                if (this.comVar.lot_callReach == 2) {
                    // 324 of 512 values win, about 63 percent.
                    if (r < 324) {
                        this.lot_yakumono = true;
                    }
                }
                if (this.comVar.lot_callReach > 2) {
                    if (r < 256) {
                        this.lot_yakumono = true;	/* 50% */
                    }
                }
            }
        }
    }

// ------------------------------------------------------------------------
// 【関数名】		言語取込処理関数
// 処理概要：バイナリデータを取込み、アニメーションデータを取り出す。
// 引数：Ｉ：resno（未使用。常にリソース166を読み込む）
// ------------------------------------------------------------------------
    public void loadAnimeData(int resno) {

        // The whole array is parsed in place; every section reads its length from the array, so a
        // truncated resource would throw an index exception partway through.
        byte[] animeData = loadBynary(166);
        int pos = 0;

        // The first four bytes are skipped without being read.
        pos += 4;

        //移動パターンデータ
        pos = this.loadAnimeDataMove(animeData, pos);

        //オブジェクトデータ
        pos = this.loadAnimeDataObject(animeData, pos);

        //オブジェクトセットデータ
        pos = this.loadAnimeDataObjSet(animeData, pos);

        //アニメーションパターンデータ
        pos = this.loadAnimeDataAnimeRoop(animeData, pos);

        //アニメーション分岐データ
        pos = this.loadAnimeDataAnimeNext(animeData, pos);

        //アニメーション番号データ
        pos = this.loadAnimeDataAnime(animeData, pos);

        //アニメーションセットデータ
        pos = this.loadAnimeDataAnimeSet(animeData, pos);

        //アニメーションセット番号データ(ＦＩＮ用)
        pos = this.loadAnimeDataAnimeSetEnd(animeData, pos);

        //アニメーションセット分岐データ
        pos = this.loadAnimeDataAnimeSetNext(animeData, pos);

        //サウンドフラグ
        int bytedata = animeData[pos];
        // The mask turns a byte such as 0x80 into 128 rather than -128 before the zero test.
        bytedata = bytedata & 0xFF;
        if (bytedata == 0) {
            this.ANIMESET_SOUND_FLAG = false;
        } else {
            this.ANIMESET_SOUND_FLAG = true;
        }
        // Steps past the flag byte so the sound section starts right after it.
        pos++;

        //サウンドデータ
        if (this.ANIMESET_SOUND_FLAG) {
            // Its returned cursor is not kept because nothing is parsed after the sound section.
            this.loadAnimeDataAnimeSetSound(animeData, pos);
        }

        //アニメーションデータロード後初期処理実行
        this.initAnime();
    }

    /**
     *
     * 【関数名】移動パターンデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、移動パターンデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataMove(byte[] animeData, int pos) {
        int[][][] movPatternData = null;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // The pattern count is big-endian; bytes 0x01 0x02 give 258 patterns.
        movPatternData = new int[lenbyte2[0] << 8 | lenbyte2[1]][0][0];
        int[] lenbyte1 = {animeData[pos] & 0xFF};
        pos++;
        // A single count byte sets the row count shared by every pattern.
        this.ANIME_MOV_MAX_NUM = lenbyte1[0];

        //移動パターンデータセット（符号付きで取込む）
        this.ANIME_MOV = movPatternData;
        for (int i = 0; i < this.ANIME_MOV.length; i++) {
            this.ANIME_MOV[i] = new int[this.ANIME_MOV_MAX_NUM][2];
            for (int l1 = 0; l1 < this.ANIME_MOV_MAX_NUM; l1++) {
                for (int l2 = 0; l2 < 2; l2++) {
                    // No mask here, so each byte keeps its sign; the section takes count ×
                    // ANIME_MOV_MAX_NUM × 2 bytes.
                    this.ANIME_MOV[i][l1][l2] = animeData[pos++];
                }
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】オブジェクトデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、オブジェクトデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataObject(byte[] animeData, int pos) {

        int[][] objData = null;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // Big-endian 16-bit object count, 0 to 65535.
        int objDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        //オブジェクトデータセット
        objData = new int[objDataLen][5];
        this.OBJECT = objData;
        for (int i = 0; i < this.OBJECT.length; i++) {
            for (int s = 0; s < 5; s++) {
                // Masked to 0 to 255; the section takes five bytes per object.
                this.OBJECT[i][s] = animeData[pos++] & 0xFF;
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】オブジェクトセットデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、オブジェクトセットデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataObjSet(byte[] animeData, int pos) {

        int[] objSetPtn = null; //オブジェクトセットのオブジェクト数

        int bytedata = 0;

        //データ長取込み
        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        int objSetDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        // The outer array gets its real length now; each inner array is replaced once its row
        // count is known.
        this.OBJSET = new int[objSetDataLen][0][0];
        objSetPtn = new int[objSetDataLen];

        //オブジェクトセットのオブジェクト数取込み
        for (int l1 = 0; l1 < this.OBJSET.length; l1++) {
            // Every set's two-byte row count comes before any row data, so all the counts must be
            // read first.
            bytedata = animeData[pos++] & 0xFF;
            bytedata = bytedata << 8 | (animeData[pos] & 0xFF);
            objSetPtn[l1] = bytedata;
            pos++;
        }

        //各値は符号付き16ビットとして取込む
        for (int l1 = 0; l1 < this.OBJSET.length; l1++) {
            this.OBJSET[l1] = new int[objSetPtn[l1]][4];
            for (int l2 = 0; l2 < this.OBJSET[l1].length; l2++) {
                for (int l3 = 0; l3 < 4; l3++) {
                    // Java evaluates the left pos++ first, so the high byte comes first; the short
                    // cast sign-extends, for example 0xFF 0xFE gives -2.
                    this.OBJSET[l1][l2][l3] = (short)((animeData[pos++] & 0xFF) << 8 | (animeData[pos++] & 0xFF));
                }
            }
        }
        return pos;
    }

    /**
     *
     * 【関数名】アニメーションパターンデータ分解処理
     *
     * 処理概要：	バイナリデータを解析し、アニメーションパターンデータを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataAnimeRoop(byte[] animeData, int pos) {

        int[] lenbyte2 = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        // Big-endian entry count; one byte per entry follows.
        int aniptnDataLen = lenbyte2[0] << 8 | lenbyte2[1];

        //ルーピングフラグセット
        this.ANIME_ROOP = new int[aniptnDataLen];
        for (int s = 0; s < aniptnDataLen; s++) {
            this.ANIME_ROOP[s] = (animeData[pos++] & 0xFF);
        }
        return pos;
    }

    /**
     *
     * 【関数名】アニメーション分岐データ分解処理
     *
     * 処理概要：	バイナリデータを解析し、アニメーション分岐データを取出す。
     *
     * 引数：O:byte[]型　animeDataバイナリデータ O:pos　分解カーソル
     *
     * 戻り値：分解終了時のカーソルを返す
     */
    public int loadAnimeDataAnimeNext(byte[] animeData, int pos) {

        int[] aniNextLen = null;		//アニメーション分岐データ数

        int bytedata = 0;

        int[] lenbyte = {animeData[pos] & 0xFF, animeData[pos + 1] & 0xFF};
        pos += 2;
        int animeNextDataLen = lenbyte[0] << 8 | lenbyte[1];

        //アニメーション分岐数取込み
        aniNextLen = new int[animeNextDataLen];
        for (int s = 0; s < animeNextDataLen; s++) {
            // All branch counts, one byte each, come before any branch data.
            aniNextLen[s] = animeData[pos++] & 0xFF;
        }
        int[] atemp = {animeNextDataLen, 0, 0};
        // Creates an int[animeNextDataLen][0][0], so every entry must be replaced in the loop
        // below.
        this.ANIME_NEXT = (int[][][]) Array.newInstance(Integer.TYPE, atemp);

        for (int l1 = 0; l1 < animeNextDataLen; l1++) {
            if (aniNextLen[l1] == 0) {
                // An entry with zero branches reads no bytes and gets the 0xFFFF marker as its
                // only value.
                this.ANIME_NEXT[l1] = new int[1][1];
                this.ANIME_NEXT[l1][0][0] = 0xFFFF;  //分岐なし時のダミーデータ
            } else {
                this.ANIME_NEXT[l1] = new int[aniNextLen[l1]][2];
                for (int l2 = 0; l2 < aniNextLen[l1]; l2++) {
                    // Each branch takes three bytes: the first goes to [1] and the next two form
                    // [0] big-endian; for example, 05 01 2C gives [0] = 300 and [1] = 5.
                    bytedata = animeData[pos++] & 0xFF;
                    this.ANIME_NEXT[l1][l2][1] = bytedata;
                    bytedata = animeData[pos++] & 0xFF;
                    bytedata = bytedata << 8 | (animeData[pos++] & 0xFF);
                    this.ANIME_NEXT[l1][l2][0] = bytedata;
                }
            }
        }

        return pos;
    }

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

	/*
	 * Plays table-driven animations in parallel slots, with each slot indexed by the int passed as
	 * array. doAnime advances one slot per call: it adds this motion's movement steps to shared field
	 * offsets, and once the motion's frame count is reached it moves to the next motion. After the
	 * last motion, the slot either loops, with offsets reset by initField, or chains through
	 * go2NextAnime to an entry of ANIME_NEXT whose flag matches m_AnimeNextFlag. setAnimeSet starts a
	 * whole set: it first rewrites ANIMESET_END entries from the lottery state in comVar, then starts
	 * each slot that animeSetFlg allows. go2NextAnimeSet picks the next set from ANIMESET_NEXT by
	 * matching m_AnimeSetNextFlag.
	 */

	public void doAnime(int array) {
		// The backups keep the motion and count from before this tick.
		m_animeMotionBak[array] = m_animeMotion[array];
		m_animeCountBak[array] = m_animeCount[array];
		m_animeCount[array]++;
		m_motionFin[array] = false;
		m_animeFin[array] = false;
		if(m_animeStatus[array] != 255) {
			int mov = ANIME[m_animeStatus[array]][m_animeMotion[array]][4];
			// For animation 45, the first field's x step is written into the shared table as 0 on
			// even m_animeEndCount and -1 on odd, so the change stays in the table.
			if(m_animeStatus[array]==45) {
				ANIME_MOV[mov][0][0]=-1;
				if(m_animeEndCount%2==0) {
					ANIME_MOV[mov][0][0]=0;
				}
			}
			for(int n = 0; n < ANIME_MOV_MAX_NUM; n++) {
				if(n==4 && m_animeStatus[array] == 59 && 
						(m_animeMotion[array] >=7 && m_animeMotion[array] <=9)) {
					int hosei=14;
					if(comVar.lot_line==1 || comVar.lot_line==13 || comVar.lot_line==14) {
						hosei=-7;
					} else if(comVar.lot_line==0 || comVar.lot_line==15 || comVar.lot_line==17) {
						hosei=-14;
					}
					m_animeMov[n][0] += hosei;
					m_animeMov[n][1] += ANIME_MOV[mov][n][1];
				} else {
					m_animeMov[n][0] += ANIME_MOV[mov][n][0];
					m_animeMov[n][1] += ANIME_MOV[mov][n][1];
				}
			}
			// With a frame count of 3, the third call ends the motion, resets the count to 0 and
			// moves to the next motion.
			if(ANIME[m_animeStatus[array]][m_animeMotion[array]][3]!=0 && 
				ANIME[m_animeStatus[array]][m_animeMotion[array]][3] <=m_animeCount[array]) {
				m_motionFin[array] = true;
				m_animeCount[array]=0;
				m_animeMotion[array]++;
				if(ANIME[m_animeStatus[array]].length<=m_animeMotion[array]) {
					m_animeFin[array] = true;
					m_animeRoopCount[array]++;
					// A loop limit of 0 makes the animation repeat forever; with a limit of 2, the
					// first pass loops and the second pass chains to the next animation.
					if(ANIME_ROOP[m_animeStatus[array]]!=0 &&
							(ANIME_ROOP[m_animeStatus[array]]==0 || 
							m_animeRoopCount[array]>=ANIME_ROOP[m_animeStatus[array]])) {
						go2NextAnime(array);
						return;
					}
					// On a loop, offsets are zeroed again unless initField exempts this animation.
					initField(m_animeStatus[array]);
					m_animeMotion[array] = 0;
				}
			}
		}
	}
	
	public void go2NextAnime(int array) {
		int next = 0xffff;
		
		// Called before the search, so any flag change it makes already applies to this choice.
		changeAnimeFlag(m_animeStatus[array]);
		for(int i= 0; i < ANIME_NEXT[m_animeStatus[array]].length; i++) {
			int id = ANIME_NEXT[m_animeStatus[array]][i][0];
			if(id!=0xffff) {
				int flag= ANIME_NEXT[m_animeStatus[array]][i][1];
				if(m_AnimeNextFlag == flag) {
					next = id;
					break;
				}
			}
		}
		// If no entry matches, the slot gets 0xffff.
		setAnime(array, next);
	}

	public void go2NextAnimeSet() {
		int next=0xffff;
		
		// Some sets clear resources on the way out, before the next set is chosen by the first
		// entry whose flag matches.
		if((m_nowAnimeSet==11 || m_nowAnimeSet==17) && comVar.lot_atari ==false) {
			clearimageReach();
		}
		if(m_nowAnimeSet == 21) {
			clearImageScene(8);
			System.gc();
			stopBGM();
			// Outside demo play, leaving set 21 also sets the comVar values before datagrafStart
			// and datagrafEnd run.
			if(!demoFlg) {
				comVar.kakuJitan=1;
				comVar.seStopFlg=false;
				comVar.atariPict=10;
				datagrafStart();
				datagrafEnd();
			}
		}
		if(m_nowAnimeSet == 25) {
			clearimage(83);
		}
		for(int i= 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++) {
			int id = ANIMESET_NEXT[m_nowAnimeSet][i][0];
			if(id!=0xffff) {
				int flag= ANIMESET_NEXT[m_nowAnimeSet][i][1];
				if(m_AnimeSetNextFlag == flag) {
					next = id;
					break;
				}
			}
		}
		setAnimeSet(next);
	}
	
	public void initField(int anime) {
		if((anime>=60 &&
				anime<=63) || 
				(anime>=74 &&
						anime<=75) || 
				anime == 172 || 
				anime == 178 || 
				anime ==173 || 
				anime ==174 || 
				anime ==175 || 
				anime ==45) {
			// これらのアニメは移動量を初期化しない
		} else {
			// Zeroes every field named by any object of any motion of this animation, so a
			// restarted animation begins from offset 0.
			int animeNum = ANIME[anime].length;
			for(int i=0; i <animeNum; i++) {
				int set=ANIME[anime][i][0];
				int setNum = OBJSET[set].length;
				for(int k=0; k <setNum; k++) {
					int field= OBJSET[set][k][3];
					if(field != 0xff) {
						m_animeMov[field][0]=0;
						m_animeMov[field][1]=0;
					}
				}
			}
		}
	}

	public void setAnime(int array, int id) {
		
		// 0xffff skips the offset reset but is still stored as the slot's status.
		if(id!=0xffff) {
			initField(id);
		}
		m_animeStatus[array] = id;
		m_animeMotion[array] = 0;
		m_animeCount[array] = 0;
		m_animeRoopCount[array] = 0;
	}
	public void setAnimeSet(int id) {
		// アニメセットが開始時に条件によって終了フレームがかわる処理
		switch(id) {
			case 2:
				// 80 by default; 20 when kakuJitan is 0 and n_horyuu is at least 2; 4 when
				// kakuJitan is nonzero and n_horyuu is at least 1.
				ANIMESET_END[2]=80;
				if(comVar.kakuJitan==0) {
					if(comVar.n_horyuu >= 2) {
						ANIMESET_END[2]=20;
					}
				} else {
					if(comVar.n_horyuu >= 1) {
						ANIMESET_END[2]=4;
					}
				}
			break;
			case 3:
				comVar.reelSection=0;
			break;
			
			case 4: {
				int[] 				ANIMESET_NORMAL_STOPKAKU_END	= {	 30, 40, 50, 60, 70, 80, 90, 0, 10, 20};
				if(comVar.lot_reach==1) {
					if((comVar.lot_atari && comVar.lot_saisido==4)) {
						// n_saisidoHosei is 0 to 9 and _rnd is 0 to 240. Below 133 sets zurasi to
						// 1; below 19 the digit becomes atariPict-1, wrapping so that 0 gives 9;
						// from 19 to 36 it becomes atariPict.
						comVar.n_saisidoHosei = Math.abs(comVar.random.nextInt())%10;
						int _rnd = Math.abs(comVar.random.nextInt())%241;
						comVar.n_saisidoZurasi =0;
						if(_rnd<133) {
							comVar.n_saisidoZurasi =1;
							if(_rnd<19) {
								comVar.n_saisidoHosei= (comVar.atariPict -1 +10)%10;
							} else if(_rnd<37) {
								comVar.n_saisidoHosei= comVar.atariPict;
							}
						}
						if(comVar.n_saisidoZurasi==0 &&
									(comVar.n_saisidoHosei==comVar.stopPict[0]|| 
									comVar.atariPict==comVar.n_saisidoHosei || 
									comVar.atariPict==3 || 
									comVar.atariPict==9)) {
							// A non-shifted digit that collides is moved two steps past atariPict,
							// so atariPict 8 gives 0.
							comVar.n_saisidoHosei= (comVar.atariPict + 2 +10)%10;
						}
						// Base 127 plus the table value; for example, digit 3 gives 127+60=187.
						ANIMESET_END[4]=122+5 + ANIMESET_NORMAL_STOPKAKU_END[(comVar.n_saisidoHosei)%10];
					} else {
						// 通常時
						ANIMESET_END[4]=122+5 + ANIMESET_NORMAL_STOPKAKU_END[(comVar.atariPict)%10];

					}

					if(comVar.lot_atari) {
						if(comVar.lot_line==0) {
							ANIMESET_END[4]+=5;
						}
						if(comVar.lot_line==2) {
							ANIMESET_END[4]-=5;
						}
						if(comVar.lot_saisido==4) {
							if(comVar.n_saisidoZurasi==0) {
								if(comVar.n_saisidoHosei>=comVar.atariPict) {
									// With atariPict 2 and n_saisidoHosei 5 this gives
									// (10-3)*8=56; when the digit is lower, the result is
									// |difference|*8.
									ANIMESET_END[6]=(10-((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei)))*8;
								} else {
									ANIMESET_END[6]=((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei))*8;
								}
							} else {
								ANIMESET_END[4]+=5;
								if(comVar.n_saisidoHosei>=comVar.atariPict) {
									// With atariPict 2 and n_saisidoHosei 5 this gives
									// (9-3)*8+4=52; if atariPict is higher by 1 the result is 4,
									// and if higher by 3 it is (3-1)*8+4=20.
									ANIMESET_END[7]=(9-((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei)))*8+4;
								} else {
									if((comVar.atariPict-comVar.n_saisidoHosei)==1) {
										ANIMESET_END[7]=4;
									} else {
										ANIMESET_END[7]=(((comVar.atariPict-comVar.n_saisidoHosei)<0?-(comVar.atariPict-comVar.n_saisidoHosei):(comVar.atariPict-comVar.n_saisidoHosei))-1)*8+4;
									}
								}
							}
						}
					} else {
						if(comVar.lot_line==12 || comVar.lot_line==13) {
							ANIMESET_END[4]-=5;
						}
						if(comVar.lot_line==11 || comVar.lot_line==14 || comVar.lot_line==0 || comVar.lot_line==2) {
							ANIMESET_END[4]+=5;
						}
						if(comVar.lot_line==1 || comVar.lot_line==3 || comVar.lot_line==4 || comVar.lot_line==17 || comVar.lot_line==18) {
							ANIMESET_END[4]+=10;
						}
						if((comVar.lot_line==17 && comVar.atariPict==6) || (comVar.lot_line==18 && comVar.atariPict==6) || (comVar.lot_line==1 && comVar.atariPict==6) || (comVar.lot_line==3 && comVar.atariPict==6) ||(comVar.lot_line==4 && comVar.atariPict==6)) {
							ANIMESET_END[4]-=100;
						}
					}
				}
				// These overrides run last: reach 2 to 7 fixes the value at 122, and
				// tokakuAnimeFlg replaces even that with 317.
				if(comVar.lot_reach>=2 && comVar.lot_reach<=7) {
					ANIMESET_END[4]=122;
				}
				if(comVar.tokakuAnimeFlg) {
					ANIMESET_END[4]=317;
				}
			}
			break;
			
			case 9:
				((ANIMESET_SOUND[9][1][1])) = 35;
				if(comVar.lot_reach==2) {
					((ANIMESET_SOUND[9][1][1])) = 45;
				}
				ANIMESET_END[9] = 85;
				if(comVar.lot_4Flg) {
					if(comVar.stopPict[0]==3 && comVar.lot_SorW==1) {
						ANIMESET_END[9] = 115;
					} else {
						ANIMESET_END[9] = 125;
					}
				}
			break;
			case 10: {
				// Starts at 60; the miss rules and the hit rules each adjust it, and the result is
				// stored only at the end.
				int tmpNum = 60;
				if(comVar.lot_atari==false) {				// ハズレ
					if(comVar.lot_SorW==0) {
						if(comVar.lot_line==15 || comVar.lot_line==16 || comVar.lot_line==13) {
							tmpNum -=20;
						} else if(comVar.lot_line==17 || comVar.lot_line==18 || comVar.lot_line==14) {
							tmpNum +=20;
						}
					}
					if(comVar.lot_SorW==1) {
						if(comVar.lot_line == 11 && comVar.stopPict[0]==0) {
							tmpNum +=100;
						} else if(comVar.lot_ura4Flg) {
							tmpNum = 40;
							if(comVar.lot_reelHosei) {
								tmpNum +=40;
							}
						} else {
							if(comVar.lot_line == 11) {
								tmpNum +=20;
							} else if(comVar.lot_line == 12) {
								tmpNum =40;
							}
							if(comVar.lot_reelHosei) {
								tmpNum +=40;
							}
						}
					}
				}
				if(comVar.lot_atari) {
					if(comVar.lot_SorW==1) {
						if(comVar.lot_line == 3 && comVar.stopPict[0]==0) {
							tmpNum +=80;
						} else if(comVar.lot_line == 4 ||
									(comVar.atariPict==9 && (comVar.stopPict[0]==3 || comVar.stopPict[0]==4))) {
							tmpNum =60;
						} else if(comVar.lot_line == 3 ||
							(comVar.stopPict[1]==9 && comVar.stopPict[0]==4)) {
							tmpNum +=40;
						}
					}
					if(comVar.lot_saisido==1) {
						tmpNum -=20;
					} else if(comVar.lot_saisido==2 || comVar.lot_saisido==3) {
						tmpNum +=20;
					}
				}
				ANIMESET_END[10]=tmpNum;
			}
			break;
			
			case 21: 
				ANIMESET_END[21]=200;
			break;

			case 26:
				ANIMESET_END[26]=122+16;
				if(comVar.lot_SorW==1) {
					if(comVar.lot_4Flg) {
						// Reads the saved stopPictBak, not comVar.stopPict.
						if(stopPictBak[0]==3) {
							ANIMESET_END[26]=168;
						} else {
							ANIMESET_END[26]=178;
						}
					}
				}
			break;
				
			case 16:
				if(comVar.stopPict[0]==3 && comVar.lot_line == 3 && comVar.lot_ura4Flg) {
					ANIMESET_END[16]=(4*6);
				} else if(comVar.stopPict[0]==4 && comVar.lot_line == 4 && comVar.lot_ura4Flg) {
					ANIMESET_END[16]=40;
				} else if(comVar.stopPict[0]%2==0 && comVar.lot_line == 4) {
					ANIMESET_END[16]=8;
				} else {
					ANIMESET_END[16]=72;
				}
			break;
			case 20:
				ANIMESET_END[20]=76;
				if(comVar.lot_saichuFlg==1) {
					ANIMESET_END[20]=96;
				}
				comVar.reelSection=0;
			break;
		}
		// Sets 3 and 20 also reset reelSection inside the switch.
		if(id==11 || id==5) {
			comVar.reelSection=0;
		}
		m_nowAnimeSet = id;
		// For 0xffff no slot is started, but the end count reset and the calls below still run
		// with 0xffff.
		if(m_nowAnimeSet != 0xffff) {
			for(int i= 0; i < ANIMESET[id].length; i++) {
				if(animeSetFlg(id, i)) {
					setAnime(i, ANIMESET[id][i][0][0]);
				}
			}
		}
		m_animeEndCount = 0;
	// 条件初期化
		jyokenAnimeSet(id);
	// 停止絵柄データ初期化
		setStopPict(m_nowAnimeSet);
	// 次回用フラグ
		changeAsetFlag(m_nowAnimeSet);
	}
	
	// アニメセット内の各アニメを開始するかどうか
	public boolean animeSetFlg(int id, int num) {
		// Starts true, and each rule below can only clear it, so any single matching rule
		// suppresses the slot.
		boolean _ret = true;
		// While lot_funsui is positive, sets 3 and 4 skip slot 7, and also slot 8 when
		// lot_setFunsui2 is positive.
		if(lot_funsui>0 && (id==4 || id==3)) {
			if(num==7) {
				_ret = false;
			}
			if(num==8 && lot_setFunsui2>0) {
				_ret = false;
			}
		}
		if(id==10 || id==13 || id==14 || id==12) {
			if((	comVar.lot_reach== 2 ||
					comVar.lot_reach== 6 || 
					comVar.lot_reach== 3 ||
					comVar.lot_reach== 5 || 
					comVar.lot_reach== 7) && num==3) {
				_ret = false;
			}
			if((comVar.lot_reach== 4 ||
				comVar.lot_reach== 5) && 
				(num==1 || num==7 || num==4 || num==6)) {
				_ret = false;
			}
			if(comVar.lot_reach==8 || comVar.lot_reach==9) {
				if(num==1 || num==2) {
					_ret = false;
				}
				if(num==3&&comVar.lot_reach== 9) {
					_ret = false;
				}
			}
			// m_byokoku 2 or 3 drops slot 0, and 1 drops slots 8 to 11, only in sets 10, 12, 13
			// and 14.
			if((m_byokoku==2 || m_byokoku==3) && num==0) {
				_ret = false;
			}
			if(m_byokoku==1 && num>=8 && num<=11) {
				_ret = false;
			}
		}
		if(id==11 && comVar.lot_SorW==1 && 
				(comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				comVar.lot_atari && comVar.lot_saichuFlg==1 && num==2) {
			_ret = false;
		}
		if(id==16) {
			if(comVar.lot_reach== 6 && num==3) { 
				_ret = false;
			}
			if((comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
				_ret = false;
			}
		}
		if(id==15 && (comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
			_ret = false;
		}
		if(id==23 && (comVar.lot_reach== 8 || comVar.lot_reach== 9) && 
				(num==1 || num==2)) {
			_ret = false;
		}
		return _ret;
	}

	/*
	 * Chooses, for one numbered action step, which animation sets go into which slots, using lottery
	 * state from the DojaMainMode held in comVar plus the line and chance values kept on this object.
	 * jyokenAnimeSet runs a series of separate if-blocks keyed on actNum. Some call setAnime, some
	 * patch frame values inside ANIME for the set about to play, and some set that action's entry in
	 * ANIMESET_END. changeAnimeFlag is the follow-up for a set that is already running: from the set
	 * number now playing it recomputes m_AnimeNextFlag, mirroring the tests that chose sets 153 and
	 * 155, so comVar's lottery fields must be current before either call.
	 */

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

	/*
	 * Reacts to the start of each animation set and draws animation slots for a sub mode, sharing game
	 * state with DojaMainMode through comVar. changeAsetFlag receives the number of the set that just
	 * began; it loads or clears images and image scenes, starts lamp animations and actions, updates
	 * statistics counters, and leaves a branch choice in m_AnimeSetNextFlag for the caller. drawAnime
	 * renders one slot: it reads the slot's status and motion from ANIME, picks an object set, remaps
	 * it from comVar state, and draws each object from OBJECT. While demoFlg is true the statistics
	 * counters are never touched.
	 */

    /**
     * Later assignments in a case override earlier ones, so the last matching condition chooses
     * the flag; with lot_atari true, lot_saisido 4 and n_saisidoZurasi 1, case 5 sets 1, then 2,
     * then 3.
     */
    public void changeAsetFlag(int now) {
        m_AnimeSetNextFlag = 0;
        switch (now) {
            case 0:
                setLampAnime(0);
                setAction(0, 0);
                setAction(0, 1);

                comVar.hartStopFlg = false;
                // Images 85 and 94 exist only after case 22, so they are cleared only when loaded.
                if (images[85] != null) clearimage(85);
                if (images[94] != null) clearimage(94);

                // Scene 9 is loaded by case 1; titleFlg keeps it from being cleared twice.
                if (titleFlg) {
                    clearImageScene(9);
                    titleFlg = false;
                }
                break;
            case 1:
                loadImageScene(9);
                titleFlg = true;
                break;
            case 2:
                setLampAnime(1);
                if (titleFlg) {
                    titleFlg = false;
                    clearImageScene(9);
                }

                // The empty branch leaves the flag at 0 for lot_reach 0, 8, 9 or 10, or for
                // kakuJitan 1 with tokakuAnimeFlg; every other state selects 1.
                if (comVar.lot_reach == 0 ||
                        comVar.lot_reach == 10 ||
                        comVar.lot_reach == 8 ||
                        comVar.lot_reach == 9 ||
                        (comVar.kakuJitan == 1 && comVar.tokakuAnimeFlg)) {
                } else {
                    m_AnimeSetNextFlag = 1;
                }
                break;
            case 3:
                if (comVar.lot_reach == 10) {
                    m_AnimeSetNextFlag = 1;
                }

                // Checked after the lot_reach 10 test, so it overrides it; the lot_reach 8/9 test
                // below overrides both.
                if (comVar.kakuJitan == 1 && comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }

                if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
                    m_AnimeSetNextFlag = 3;
                }
                break;
            case 4:
                if (comVar.lot_reach >= 2 && comVar.lot_reach <= 7) {
                    m_AnimeSetNextFlag = 1;
                }

                // Checked last, so tokakuAnimeFlg wins over a lot_reach of 2 to 7.
                if (comVar.tokakuAnimeFlg) {
                    m_AnimeSetNextFlag = 2;
                }
                break;
            case 5:

                if (!demoFlg)
                    n_eachReach[0]++;


                if (comVar.lot_atari) {
                    m_AnimeSetNextFlag = 1;

                    if (comVar.lot_saisido == 4) {
                        m_AnimeSetNextFlag = 2;

                        if (comVar.n_saisidoZurasi == 1) {
                            m_AnimeSetNextFlag = 3;
                        }
                    } else if (comVar.lot_saichuFlg == 1) {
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
                    // Counts per lot_reach; for lot_reach 3 this bumps index 2 and also the
                    // premium count.
                    n_eachReach[comVar.lot_reach - 1]++;

                    if (comVar.lot_reach == 3 ||
                            comVar.lot_reach == 5 || comVar.lot_reach == 7) {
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
                    // Case 11 later switches the same background to half mode at speed 1.
                    comVar.bg_imgID = 16;
                    comVar.bg_spfHalf = false;
                    comVar.bg_spd = 4;
                    comVar.bg_w = 240;
                }

                if (comVar.lot_reach == 6 ||
                        comVar.lot_reach == 7) {
                    setLampAnime(5);
                }
                break;
            case 10:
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

                // For lot_reach 7 both setLampAnime(6) above and this call run, with 21 issued
                // last.
                if (comVar.lot_reach == 7 ||
                        comVar.lot_reach == 8) {
                    setLampAnime(21);
                }

                // lot_saisido 1, 2 and 3 map straight to flags 1, 2 and 3; any other value keeps
                // 0.
                if (comVar.lot_saisido == 1) {
                    m_AnimeSetNextFlag = 1;
                } else if (comVar.lot_saisido == 2) {
                    m_AnimeSetNextFlag = 2;
                } else if (comVar.lot_saisido == 3) {
                    m_AnimeSetNextFlag = 3;
                }
                break;
            case 11:
                if (comVar.lot_reach == 4 || comVar.lot_reach == 5) {
                    comVar.bg_imgID = 16;
                    comVar.bg_spfHalf = true;
                    comVar.bg_spd = 1;
                    comVar.bg_w = 240;
                }

                if (comVar.lot_reach == 6) {
                    if (comVar.lot_atari && comVar.lot_saichuFlg == 1) {
                        // Images 29 and 30 serve a winning lot_reach 6 with lot_saichuFlg 1;
                        // otherwise only 27 is loaded.
                        images[29] = loadImage(29, null, 0);
                        images[30] = loadImage(30, null, 0);
                    } else {
                        images[27] = loadImage(27, null, 0);
                    }
                }

                if (comVar.lot_reach == 9 || comVar.lot_reach == 8) {
                    if (comVar.lot_saichuFlg == 1)
                        images[105] = loadImage(105, null, 0);
                    images[104] = loadImage(104, null, 0);
                }

                // Precedence: 1 for a win, 4 if lot_saichuFlg is 1, then 5 for lot_reach 6 or for
                // lot_SorW 1 with lot_reach 8 or 9.
                if (comVar.lot_atari) {
                    m_AnimeSetNextFlag = 1;

                    if (comVar.lot_saichuFlg == 1) {
                        m_AnimeSetNextFlag = 4;

                        if (comVar.lot_reach == 6)
                            m_AnimeSetNextFlag = 5;

                        if (comVar.lot_SorW == 1 &&
                                (comVar.lot_reach == 8 || comVar.lot_reach == 9)) {
                            m_AnimeSetNextFlag = 5;
                        }
                    }
                }
                break;
            case 15:
                setLampAnime(9);
                // Cycles atariPict through 0..9, wrapping 9 back to 0.
                if (comVar.atariPict == 9)
                    comVar.atariPict = 0;
                else
                    comVar.atariPict++;
                images[33] = loadImage(33, null, 0);
                images[108] = loadImage(108, null, 0);
                break;
            case 16:
                setLampAnime(9);
                // lot_line becomes 3 only when it was 4 and stopPict[0] is even; in every other
                // case it becomes 4.
                if (comVar.stopPict[0] % 2 == 0 && comVar.lot_line == 4) {
                    comVar.lot_line = 3;
                } else {
                    comVar.lot_line = 4;
                }

                if (comVar.atariPict == 9) {
                    if (comVar.lot_line == 3)
                        comVar.atariPict = 4;
                    else
                        comVar.atariPict = 2;
                } else {
                    if (comVar.lot_line == 3) {
                        comVar.atariPict++;
                    } else {
                        comVar.atariPict--;
                    }
                }
                break;

            case 18:
                setLampAnime(9);

                if (!demoFlg) {
                    n_eachReach[9]++;
                    comVar.n_premiumCnt++;
                }

                if (comVar.lot_saichuFlg == 1) {
                    m_AnimeSetNextFlag = 4;
                }
                break;
            case 19:
                setLampAnime(13);
                loadImageScene(8);
                break;
            case 20:
                setLampAnime(14);
                setAction(1, 1);
                setAction(14, 0);
                setAction(0, 2);
                if (comVar.lot_saichuFlg == 1)
                    m_AnimeSetNextFlag = 4;
                break;
            case 21:
                setLampAnime(15);
                if (comVar.kakuJitan == 1)
                    loadImageScene(8);

                setAction(0, 0);
                setAction(0, 1);

                if (!demoFlg) {
                    if (comVar.lot_reach == 1)
                        n_eachReach[0]++;

                    comVar.n_tokkakuCnt++;
                }
                break;
            case 22:
                images[85] = loadImage(85, null, 0);
                // Image 94 is built from source 85 with palette row 10, a recoloured copy stored
                // under its own id.
                images[94] = loadImage(85, paletteData[10], 0);
                break;
            case 23:
                comVar.seStopFlg = false;
                setLampAnime(10);
                setAction(3, 0);
                setAction(3, 1);
                setAction(4, 2);

                if (comVar.lot_saichuFlg == 1) {
                    clearimage(33);
                    clearimage(108);
                }

                if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
                    clearImageScene(10);
                }

                if (!demoFlg) {
                    loadImageScene(1);
                    // Palette row is kakuJitan+6, so kakuJitan 1 uses row 7.
                    images[107] = loadImage(107, paletteData[comVar.kakuJitan + 6], 0);

                    // Even atariPict loads 72 plus a palette-9 version of 78; odd loads only the
                    // plain 78.
                    if (comVar.atariPict % 2 == 0) {
                        images[72] = loadImage(72, null, 0);
                        images[78] = loadImage(78, paletteData[9], 0);
                    }
                    if (comVar.atariPict % 2 != 0) {
                        images[78] = loadImage(78, null, 0);
                    }
                    loadImageScene(2);
                    if (comVar.atariPict == 9) {
                        // Sets the source rectangle of object 229 as six 22-pixel columns in two
                        // rows; atariPict 7 gives 154%132 = 22 and y 38, atariPict 3 gives 66 and
                        // y 0, and 9 is fixed at 66, 0.
                        OBJECT[229][1] = 66;
                        OBJECT[229][2] = 0;
                    } else {
                        OBJECT[229][1] = comVar.atariPict * 22 % 132;
                        if (comVar.atariPict >= 6)
                            OBJECT[229][2] = 38;
                        else
                            OBJECT[229][2] = 0;
                    }

                    // Paired with datagrafEnd in case 25.
                    datagrafStart();
                }
                break;
            case 24:
                clearimageReach();
                clearImageScene(1);
                clearimage(72);
                // When isAtariCutFlg is false, launchAppliNormal(0) runs and the rest of the case
                // is skipped.
                if (!comVar.isAtariCutFlg()) {
                    launchAppliNormal(0);
                    break;
                } else {
                    setLampAnime(12);

                    // Odd or even atariPict picks 76 or 77; lot_saichuFlg 2 loads 77 and 80
                    // whatever the parity.
                    if (comVar.atariPict % 2 == 0) {
                        images[77] = loadImage(77, null, 0);
                    }
                    if (comVar.atariPict % 2 != 0) {
                        images[76] = loadImage(76, null, 0);
                    }
                    if (comVar.lot_saichuFlg == 2) {
                        images[77] = loadImage(77, null, 0);
                        images[80] = loadImage(80, null, 0);
                    }
                    comVar.hosyouFlg = true;
                }
                break;
            case 25:
                clearImageScene(3);
                // Odd atariPict without lot_saichuFlg 2 sets kakuJitan 2 with palette row 2;
                // otherwise kakuJitan 1 with row 1, and for lot_saichuFlg 2 n_kakuhen rises but is
                // held at 99.
                if ((comVar.atariPict % 2 != 0) && (comVar.lot_saichuFlg != 2)) {
                    comVar.kakuJitan = 2;
                    images[16] = loadImage(16, paletteData[2], 0);
                } else {
                    comVar.kakuJitan = 1;
                    images[16] = loadImage(16, paletteData[1], 0);
                    if (comVar.lot_saichuFlg == 2) {
                        if (++comVar.n_kakuhen > 99) comVar.n_kakuhen = 99;
                        comVar.atariinfo[0][1] = 1;
                    }
                }

                datagrafEnd();

                comVar.bg_y = 0;
                comVar.hartStopFlg = false;

                setAction(0, 2);

                break;

            case 26:
                setLampAnime(20);
                if (!demoFlg) {
                    comVar.n_reach++;
                    // Same lot_reach-1 indexing as case 9, so lot_reach must be at least 1 here.
                    n_eachReach[comVar.lot_reach - 1]++;


                    if (comVar.lot_reach == 9)
                        comVar.n_premiumCnt++;

                }
                loadImageScene(10);


                if (comVar.lot_reach == 8)
                    images[101] = loadImage(101, null, 0);
                if (comVar.lot_reach == 9)
                    images[102] = loadImage(102, null, 0);

                break;
            default:
                break;
        }
    }


    /**
     * array is the slot index into m_animeStatus and m_animeMotion; slots 4 to 6 also feed
     * reelInfo.
     */
    public void drawAnime(int array, Canvas g) {
        int objset, obj, dx, dy, ax, ay, img, ix, iy, iw, ih, mtd, reel = 0;
        int[] objsetInukichiLeft = {31, 32, 37, 38, 39, 40, 41, 42};
        int[] objsetGustRocky = {82, 83, 84, 83};
        objset = ANIME[m_animeStatus[array]][m_animeMotion[array]][0];

        // For lot_reach 9 the ranges shift: 322..327 to 346..351, 328..335 to 358..365, 336..340
        // to 366..370; shifted values fall outside the later ranges, so each set moves once.
        if (comVar.lot_reach == 9) {
            if (objset >= 322 && objset <= 327) {
                objset += 24;
            }
            if (objset >= 328 && objset <= 335) {
                objset += 30;
            }
            if (objset >= 336 && objset <= 340) {
                objset += 30;
            }
        }
        // With lot_line 0, sets 23..30 use the table, so 25 becomes 37.
        if (objset >= 23 && objset <= 30 && comVar.lot_line == 0) {
            objset = objsetInukichiLeft[objset - 23];
        }
        // Replaced by the counter's entry, so a count of 2 draws set 84.
        if (objset == 82) {
            objset = objsetGustRocky[m_animeObjSetCount[0]];
        }

        // Sets 132..149 move up 18 to 150..167 when tokakuAnimeFlg is set and kakuJitan is 1.
        if (objset >= 132 && objset <= 149 && comVar.tokakuAnimeFlg && comVar.kakuJitan == 1)
            objset += 18;

        for (int objNum = 0; objNum < OBJSET[objset].length; objNum++) {
            obj = OBJSET[objset][objNum][0];
            dx = OBJSET[objset][objNum][1];
            dy = OBJSET[objset][objNum][2];
            mtd = OBJSET[objset][objNum][3];
            // 255 marks an object with no movement offset.
            if (mtd != 255) {
                dx += m_animeMov[mtd][0];
                dy += m_animeMov[mtd][1];
            }
            // The slot's base position; the drawn point is base plus object offset.
            ax = ANIME[m_animeStatus[array]][m_animeMotion[array]][1];
            ay = ANIME[m_animeStatus[array]][m_animeMotion[array]][2];

            img = OBJECT[obj][0];
            ix = OBJECT[obj][1];
            iy = OBJECT[obj][2];
            iw = OBJECT[obj][3];
            ih = OBJECT[obj][4];
            // Jitters the objects whose id equals atariPict or atariPict+10 one pixel left on even
            // counts and right on odd counts.
            if (m_nowAnimeSet == 18 && m_animeEndCount >= 35 && m_animeEndCount <= 50 &&
                    (obj == comVar.atariPict || obj - 10 == comVar.atariPict)) {
                if (m_animeEndCount % 2 == 0)
                    dx -= 1;
                else
                    dx += 1;
            }

            // remember where the reel number objects are drawn
            if ((obj >= NUM_OBJ[0][0] && obj <= NUM_OBJ[0][9]) ||
                    (obj >= NUM_OBJ[1][0] && obj <= NUM_OBJ[1][9])) {
                // reel restarts at 0 on each call, so each draw overwrites the slot's entries from
                // the start.
                if (array >= 4 && array <= 6) {
                    reelInfo[array - 4][reel][0] = obj;
                    reelInfo[array - 4][reel][1] = ax + dx;
                    reelInfo[array - 4][reel][2] = ay + dy;
                    reel++;
                }
            }
            // An exception while drawing one object is swallowed, so the remaining objects are
            // still drawn.
            try {
                drawImageScene(g, img, ax + dx, ay + dy, ix, iy, iw, ih, obj, objset, 0);
            } catch (Exception e) {
            }

        }
    }

	/*
	 * Drives a frame-by-frame animation timeline for a reel display. controlAnime runs once per tick:
	 * it reads the current animation set and its frame count m_animeEndCount, and at fixed counts it
	 * fires actions, animations, image loads and writes to the state shared through comVar. It then
	 * advances the count, handing over to go2NextAnimeSet when the set's end from ANIMESET_END is
	 * reached, and afterwards runs switchAnime (or the demo variant) and the sound step. switchAnime
	 * starts a new spin from an idle set while held spins remain, drawing the lot before it picks the
	 * opening set.
	 */
	
	//リール表示描画
	public void controlAnime() {
		// 0xffff means no active set, so nothing runs this tick, not even the count advance or
		// sound.
		if (m_nowAnimeSet == 0xffff) {
			return;
		}

		// アニメーションのセットごとの、個別の処理
		// カウントに合わせて、各アニメーションに指示
		switch (m_nowAnimeSet) {
		case 1: // 予告
			// Every second frame the offset steps by 70 and wraps at 210, giving 0, 70, 140, 0;
			// objects 323 to 330 copy 322 so they stay in step.
			if (m_animeEndCount % 2 == 0) {
				OBJECT[322][1] += 70;
				OBJECT[322][1] = OBJECT[322][1] % (70 * 3);
				OBJECT[323][1] = OBJECT[324][1] = OBJECT[325][1] = OBJECT[326][1] = OBJECT[322][1];
				OBJECT[327][1] = OBJECT[328][1] = OBJECT[329][1] = OBJECT[330][1] = OBJECT[322][1];
			}
			break;
		case 2: // スタート
			if (lot_yakumono&&m_animeEndCount == 1) {
				setAction(15, 3); // ぼとあま［洋館]
			}
			if(lot_funsui>0){
				// The freeze animations start at count 40 when set 2 lasts 80 counts, or at count
				// 5 when it lasts 20.
				if(ANIMESET_END[2]==80&&m_animeEndCount==40){//ロングフリーズ準備フリーズセット
					setAnime(7, lot_setFunsui1);
					if(lot_setFunsui2>0)setAnime(8, lot_setFunsui2);
				}
				if(ANIMESET_END[2]==20&&m_animeEndCount == 5) {// フリーズ準備フリーズセット
					setAnime(7, lot_setFunsui1);
					if(lot_setFunsui2>0)setAnime(8, lot_setFunsui2);
				}
			}
			break;
		case 3: // スタート直後の予告
			// Skipped when the spin is a hit or lot_reach is 8 or 9.
			if (m_animeEndCount == 80 && !comVar.lot_atari && comVar.lot_reach != 8 && comVar.lot_reach != 9) {
				setAction(0, 0);
				setAction(0, 1);
				comVar.hartStopFlg = true;
			}
			if (m_animeEndCount == 75 && comVar.tokakuAnimeFlg) {
				setAction(0, 0);
				setAction(0, 1);
			}
			break;
		case 4: // 順押し リーチアニメーション
			// At count 52 the reach is counted, except in demo, and the images for the drawn reach
			// type are loaded before its animation uses them.
			if (m_animeEndCount == 52) {
				if (!demoFlg)
					comVar.n_reach++;// リーチカウント

				setLampAnime(2);// ランプ設定
				if ((comVar.lot_reach == 2) || (comVar.lot_reach == 4) || (comVar.lot_reach == 3) || (comVar.lot_reach == 5)) {// ボスサメ
					if (comVar.lot_reach == 2)
						images[20] = loadImage(20, null, 0);
					if (comVar.lot_reach == 3)
						loadImageScene(4);
					if (comVar.lot_reach == 4)
						images[23] = loadImage(23, null, 0);
					else if (comVar.lot_reach == 5)
						loadImageScene(5);
				}
				if ((comVar.lot_reach == 6) || (comVar.lot_reach == 7)) {// ドラゴン・イノシン
					if (comVar.lot_reach == 6)
						loadImageScene(6);
					if (comVar.lot_reach == 7)
						loadImageScene(7);
				}

			}
			if (m_animeEndCount == 110 && lot_yakumono) {
				setAction(16, 3); // ぼとあま［洋館]
			}
			if (m_animeEndCount == 120 && lot_yakumono && comVar.lot_reach >= 2 && comVar.lot_reach <= 7) {
				setAction(17, 3); // リーチぼとあま［洋館]
			}
			if (comVar.tokakuAnimeFlg && m_animeEndCount == 237) {
				setLampAnime(13);
				loadImageScene(8);
				setAnime(3, 94);
				setAnime(7, 0xffff);
			}
			break;
		case 5: // 順押し 左リール停止
			if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 32) {
				if (comVar.lot_saisido != 4) {
					setAction(0, 1);
					setAction(0, 0);
					comVar.hartStopFlg = true;
				}
			}
			break;
		case 8: // 逆押し 右リール停止
			if (comVar.lot_saichuFlg != 1 && m_animeEndCount == 12) {
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			break;
		case 9: // 順押し 中リール		
		case 26: // 順押し 中リール	
			yokokuSet();
			// The middle line picture is set six counts before the end: count 19 for set 9 and
			// count 72 for set 26.
			int endCount = 25;
			if(m_nowAnimeSet == 26){//リーチ
				endCount = 78;
			}
			if (m_animeEndCount == endCount - 6) {
				if (comVar.lot_SorW == 0) {
					if(comVar.lot_atari&&comVar.lot_line==1){
						if(comVar.lot_4Flg){
							setLinePict(1, -3);
						}else{
							setLinePict(1, 1);
						}
					}else{
						if(comVar.lot_4Flg){
							setLinePict(1, -4);
						}else{
							setLinePict(1, 0);
						}
					}
					
					
					// On a hit, the middle stop line takes the table value with its lowest bit
					// flipped, so 2 becomes 3 and 3 becomes 2.
					if(comVar.lot_atari){
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
					}else{
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					}
					
				}
				if (comVar.lot_SorW == 1) {
					if (comVar.lot_atari && (comVar.lot_line == 4 || comVar.lot_ura4Flg || (comVar.lot_line == 3 && comVar.stopPict[0] == 0))) {
						if(comVar.lot_4Flg){
							setLinePict(1, -3);
						}else{
							if(comVar.lot_line == 3 && comVar.stopPict[0] == 0){//下段チェリーの類似
								setLinePict(1, -1);
							}else{
								setLinePict(1, 1);
							}
						}
					} else {
						//4リプレイ★
						if(comVar.lot_4Flg){
							if(comVar.stopPict[0] == 3){//ベル
								setLinePict(1, -3);
							}else{
								setLinePict(1, -4);
							}
						}else{
							setLinePict(1, 0);
						}
					}
					
					if(comVar.lot_atari){
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
					}else{
						comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
					}
					
				}
			}
			if ((comVar.lot_reach == 2 || comVar.lot_reach == 3) &&(m_animeEndCount == 25)) {
				setAction(5, 1); // ボルテージ演出
			}
			if (comVar.lot_reach == 3 &&(m_animeEndCount == 40)) {
				setAction(1, 1); // ボルテージ演出
			}
			if (comVar.lot_reach == 4 || comVar.lot_reach == 5) {
				if (m_animeEndCount == 25) {
					// Equivalent to skipping only when m_syokoku is set and m_byokoku is 1.
					if (!m_syokoku || (m_syokoku && m_byokoku != 1)) {
						setAction(8, 0);
						setAction(9, 1);
						setAction(10, 2);
					}
					setAnime(4, 71);
					setAnime(6, 72);
				}
			}
			
			if ((comVar.lot_reach == 8 || comVar.lot_reach == 9)) {
				if (m_animeEndCount == 15 && lot_yakumono) {
					setAction(16, 3); // ぼとあま［洋館]
				}
				if (m_animeEndCount == 25 && lot_yakumono) {
					setAction(17, 3); // リーチぼとあま［洋館]
				}
			}
			break;
		case 10: // 順押し 右リール停止
			yokokuSet();
			if (m_animeEndCount == 1 && comVar.lot_reach == 8 || comVar.lot_reach == 9) {
				setAction(7, 2);// ライン点灯
			}
			if (comVar.lot_SorW == 1 && comVar.kakuJitan == 1 && comVar.stopPict[0] != 0) {
				// Waits 40 counts when the left picture is even or atariPict is 9, and 80 counts
				// when it is odd.
				if ((((comVar.stopPict[0] % 2 == 0) || comVar.atariPict == 9) && m_animeEndCount == 40)
						|| ((comVar.stopPict[0] % 2 != 0) && m_animeEndCount == 80)) {
					if (comVar.lot_reach == 6) {
						images[31] = loadImage(31, null, 0);
						setAnime(3, 78);
					}
					if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
						images[106] = loadImage(106, null, 0);
						setAnime(1, 168);
					}
				}
			}
			break;
		case 11: // 逆押し 左リール停止
		case 17: // 逆押し リーチ時 左リール停止
			// Left stop timing is count 12, or count 20 when lot_reach is 3. Set 17 always takes
			// this branch, and the next branch excludes it, so only one of the two runs.
			if ((comVar.lot_saichuFlg != 1 || m_nowAnimeSet == 17) && ((m_animeEndCount == 12 && comVar.lot_reach != 3) || (m_animeEndCount == 20 && comVar.lot_reach == 3))) {//ガイヤかどうかで左ストップ変更
					setAction(0, 1);
					setAction(0, 0);
					setAction(0, 2);
				comVar.hartStopFlg = true;
			}
			if (comVar.lot_saichuFlg == 1 && m_nowAnimeSet != 17 && ((m_animeEndCount == 12 && comVar.lot_reach != 3) || (m_animeEndCount == 20 && comVar.lot_reach == 3))) {//リーチの場合は右から回す
				setAction(1, 1);
				setAction(14, 0);
				setAction(0, 2);
			}
			break;
		case 15: // ボーナス開始
			if (m_animeEndCount == 40) {
				comVar.bg_imgID = 33;
				comVar.bg_spfHalf = false;
				comVar.bg_spd = 4;
				comVar.bg_x = 0;comVar.bg_x2 = 0;
				comVar.bg_w = 140;
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					setAnime(1, 0xffff);
					setAnime(2, 0xffff);
				} else {
					setAnime(3, 0xffff);
				}
				// Whichever branch ran, slot 3 ends this count on animation 189.
				setAnime(3, 189);
			} else if (m_animeEndCount == 79) {
				comVar.bg_imgID = 16;
				comVar.bg_spfHalf = true;
				comVar.bg_spd = 1;
				comVar.bg_x = 0;comVar.bg_x2 = 0;
				comVar.bg_w = 240;

				setAnime(3, 0xffff);
				if (comVar.lot_reach == 8 || comVar.lot_reach == 9) {
					setAnime(1, 164);
				} else {
					setAnime(3, m_animeReachChar);
					m_animeMotion[3] = m_animeReachCharMotion;
					m_animeCount[3] = m_animeReachCharCount;
				}
			}
			
			if(m_animeEndCount==39){
				if (comVar.lot_line == -0) {
					comVar.stopPict[0] = (comVar.atariPict - 2 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 3 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 2 + 9) % 9;
				} else if (comVar.lot_line == 3) {
					comVar.stopPict[0] = (comVar.atariPict - 2 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 1 + 9) % 9;
				} else if (comVar.lot_line == 4) {
					comVar.stopPict[0] = (comVar.atariPict - 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 2 + 9) % 9;
				} else {
					comVar.stopPict[0] = (comVar.atariPict - 1 + 9) % 9;
					comVar.stopPict[1] = (comVar.atariPict + 2 + 10) % 10;
					comVar.stopPict[2] = (comVar.atariPict + 1 + 9) % 9;
				}
				
				setLinePict(0, -0);
				setLinePict(1, -0);
				setLinePict(2, -0);
			}
			
			
			// This happens on the same count that restores the background and the reach character
			// above.
			if (m_animeEndCount == 79) {
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			break;
		case 18: // ボーナス中 出目
			if (m_animeEndCount == 0) {
				setAction(12, 1);
				setAction(12, 0);
			}
			if (m_animeEndCount == 30) {// サメ・グレート変化
				setAction(0, 1);
				setAction(0, 0);
				comVar.hartStopFlg = true;
			}
			
			if (m_animeEndCount == 54 && comVar.lot_saichuFlg != 1) {
				setAction(11, 1);
				setAction(11, 0);
			}
			if (m_animeEndCount == 54 && comVar.lot_saichuFlg == 1) {
				setAction(1, 1);
				setAction(1, 0);
			}
			
			break;
		case 20: // 順押し 中リール	。
			if (m_animeEndCount == 28) {
				comVar.lot_line = 1;
				comVar.stopPict[0] = 1;comVar.stopPict[1] = 5;comVar.stopPict[2] = 1;
				comVar.stopLineMain[0] = 1;
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				
				setLinePict(0, -0);
				setLinePict(1, -0);
				setLinePict(2, -0);
			}
			break;
		case 21: // スタート直後の予告
			if (m_animeEndCount == 10) {
				setAction(1, 0);
				setAction(1, 1);
				setAction(13, 2); // ランプ設定
			}
			if (m_animeEndCount == 30) {
				if (comVar.kakuJitan != 1) {
					setAction(12, 0);
					setAction(12, 1);
				}
				setAction(0, 2);
			}
			if (m_animeEndCount == 160) {
				setAction(0, 0);
				setAction(0, 1);
				images[16] = loadImage(16,paletteData[1],0);
				setAnime(3, 0xffff);
			}
			if (m_animeEndCount == 44)
				setLampAnime(16);
			break;

		} // end switch

		// ナビ（リーチ）アニメーション更新
		if (comVar.lot_reach == 5 && (m_nowAnimeSet == 9 || m_nowAnimeSet == 10 || (m_nowAnimeSet >= 12 && m_nowAnimeSet <= 14))) {
			// For reach 5 in the listed sets, the two-face counter steps every fourth frame
			// through 0 to 3.
			if (m_animeEndCount % 4 == 0) {// ２面体
				m_animeObjSetCount[0]++;
				m_animeObjSetCount[0] = m_animeObjSetCount[0] % 4;
			}
		}
		
		// スタート時・停止時の水滴オブジェクト左右反転・スタートAGC光点滅
		if (lot_funsui > 0 && (m_nowAnimeSet == 2||m_nowAnimeSet == 3||m_nowAnimeSet == 4)) {
			if (m_animeEndCount % 2 == 0) {
				// Object 331 steps by its column-3 width and wraps at twice that width. Object 332
				// cycles through three frames: width times k plus 33, for k = 0, 1, 2.
				OBJECT[331][1] += OBJECT[331][3];
				OBJECT[331][1] = OBJECT[331][1] % (OBJECT[331][3] * 2);
				m_animeObjSetCount[1]++;
				m_animeObjSetCount[1] = m_animeObjSetCount[1] % 3;
				OBJECT[332][1] = OBJECT[332][3] * m_animeObjSetCount[1]+33;
			}
		}
		if (m_nowAnimeSet == 9 || m_nowAnimeSet == 10 || (m_nowAnimeSet == 26 && m_animeEndCount >= 82)) {
			if(comVar.lot_callReach == 2&&m_animeEndCount % 2 == 0){
				// XOR with 23 toggles the offset between two values every second frame; objects 31
				// to 37 copy it.
				OBJECT[30][1]^=23;
				OBJECT[31][1]=OBJECT[32][1]=OBJECT[34][1]=OBJECT[30][1];
				OBJECT[33][1]=OBJECT[37][1]=OBJECT[36][1]=OBJECT[35][1]=OBJECT[30][1];
			}
			if(comVar.lot_callReach == 3&&m_animeEndCount % 2 == 0){
				OBJECT[456][1]^=44;
				OBJECT[457][1]=OBJECT[458][1]=OBJECT[459][1]=OBJECT[456][1];
				OBJECT[460][1]=OBJECT[461][1]=OBJECT[462][1]=OBJECT[456][1];
			}
		}

		// カウントを進める
		if (ANIMESET_END[m_nowAnimeSet] != 0) {// 0の場合はエンドを確認しない
			// With end N, control passes to go2NextAnimeSet at count N-1 instead of incrementing.
			if(m_animeEndCount >= ANIMESET_END[m_nowAnimeSet]-1) {
				go2NextAnimeSet();// 次のアニメーションセットを呼び出す
			}
			else {
				m_animeEndCount ++;
			}
		}
		else{m_animeEndCount ++;}

		// カウントに合わせたスイッチ切り替え
		if (!demoFlg) {
			// Runs after the count has moved, so a new set chosen here begins on the next tick.
			switchAnime();
		} else {
			switchAnimeDemo();
		}

		controlAnimeSound();// アニメに合わせた効果音
	}
	
	
	//スイッチアニメ
	public void switchAnime(){
		// 絵柄停止後のアクション設定--------------------------
		if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 22) && comVar.reelSection == 0 && comVar.n_horyuu > 0) {

			// The post-increment compares the old value, so the mode ends on the start where
			// n_jikan reads 100; it is then reset to -255.
			if (comVar.kakuJitan == 2) {
				if (comVar.n_jikan++ == 100) {
					comVar.kakuJitan = 0;
					images[16] = loadImage(16, null, 0);
					comVar.n_renzokukakuhen = 0;
					comVar.n_purernekaku = 0;
					comVar.n_jikan = -255;
					comVar.seStopFlg = false;
					comVar.detagraphRenEndInit();
				}
			}

			// The lot is drawn before the flags reset and the counters move, so the set choice
			// below already sees the new lot_reach.
			getLot();// リール回転前のロット抽選
			m_pbutton = false;
			m_syokoku = false;
			m_bigFlg =false;
			m_byokoku = 0;
			comVar.n_horyuu--;// 保留カウント
			// n_hamari only rises while it is below n_kaiten, and it is compared before n_kaiten
			// increments.
			if (comVar.n_kaiten > comVar.n_hamari) {
				comVar.n_hamari++;
			}
			comVar.n_kaiten++;// 回転数
			comVar.n_soukaiten++;// 総回転数
			comVar.reelSection = 1;// 回転中へ
			// Reach 11 opens with set 19 and its own actions; every other spin opens with set 2.
			if (comVar.lot_reach == 11) {// シカダーリーチもコマ速度対応
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}else{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			// Only a request to the runtime, which may ignore it.
			System.gc();//ガーベだアコレクタ

		}
	}

	/*
	 * Runs the per-frame presentation of a reel-and-ball game mode: it picks the sound each animation
	 * set should trigger at its current frame, starts notice animations, steps three reel animation
	 * counters and copies the resulting glyph indexes and positions into the shared OBJECT table.
	 * Nearly all state sits on comVar and on this class's public arrays, which callers must fill
	 * before use. controlAnimeSound only posts comVar.nextSound and soundChangeFlg, and controlSound
	 * later consumes them, so a change is heard in the frame where both run in that order. setAction
	 * resets a reel and updateAnim advances it, and both finish in updateAnimCommon. Image loading and
	 * disposal, key edge detection, line drawing and ball launching are thin wrappers over comVar.
	 */

	/*******************************************************************************************			
	 * アニメセットサウンド
	 ******************************************************************************************/
	public void controlAnimeSound(){		
		// 65535 means no animation set is active, so nothing is posted.
		if(m_nowAnimeSet == 65535){}
		else{
			// Entries are {sound, frame} pairs; a sound of 0xff or a frame of -1 ends the list.
			// Only entries whose frame equals m_animeEndCount fire, and a later match overwrites
			// an earlier one's nextSound.
			for(int count=0;count < ANIMESET_SOUND[m_nowAnimeSet].length; count++){

				int snd = ANIMESET_SOUND[m_nowAnimeSet][count][0];
				if(snd == 0xff)break;

				int point = ANIMESET_SOUND[m_nowAnimeSet][count][1];				
				if(point == -1)break;
				
				if(point != m_animeEndCount)continue;
				
				// These checks use break, not continue, so a suppressed entry also stops every
				// later entry in the list from being checked this call.
				if(snd == 44 && !lot_yakumono)break;
				if(snd == 45 && 
						(!lot_yakumono 
						|| comVar.lot_reach < 2 
						|| comVar.lot_reach > 9)
						)break;
				
				// The rewrites run in order, so one result can feed a later check: for example snd
				// 0 with kakuJitan 4 and lot_SorW 1 becomes 4 here, then 5 at the lot_SorW check.
				if(snd == 0){
					snd = comVar.kakuJitan;
					if(comVar.lot_sound == 1)snd = 3;
				}
				if(snd == 6 && comVar.lot_sound == 1)snd = 7;
				if(snd == 4 && (comVar.lot_SorW == 1 || comVar.lot_SorW == 3))snd = 5;
				if(!comVar.tokakuAnimeFlg){
					if(snd == 54 ||snd == 52)break;
				}else{
					if(snd == 31 && comVar.kakuJitan == 1)snd = 32;
				}
				// lot_reach 2 or 3 turns 16 into 9, 4 or 5 into 13; any other value keeps 16.
				if(snd == 16){
					if(comVar.lot_reach == 2 || comVar.lot_reach == 3)snd = 9;
					else{
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5)snd = 13;						
					}
				}
				if(snd == 21 && comVar.lot_reach != 3
						&& comVar.lot_reach != 5
						&& comVar.lot_reach != 7
				)break;
				
				// lot_reach 7 keeps 17 unchanged and 3 suppresses it, while other values not
				// listed also keep 17.
				if(snd == 17){
					if(comVar.lot_reach == 2)snd = 10;
					else {
						if(comVar.lot_reach == 4 || comVar.lot_reach == 5)snd = 14;
						else if(comVar.lot_reach == 7)snd = 17;
						else if(comVar.lot_reach == 3)break;
					}
				}

				if(snd == 48){
					if(comVar.lot_reach == 2)break;
					else if(comVar.lot_reach == 4)snd = 47;
					else if(comVar.lot_reach == 8 || comVar.lot_reach==9)snd = 49;
					else if(comVar.lot_reach == 3 || comVar.lot_reach==5 || comVar.lot_reach==7)snd = 22;					
				}
				
				// 19 needs lot_atari. Reach 2, 3 and 5 are tested first, so the 50 or 51 variant
				// applies only to reach 6, 8 or 9 in set 11 with lot_saichuFlg 1.
				if(snd == 19){	

					if(!comVar.lot_atari)break;
					else if(comVar.lot_reach == 2)snd = 11;
					else if(comVar.lot_reach == 3)snd = 12;
					else if(comVar.lot_reach == 5)snd = 15;
					else if(comVar.lot_SorW == 1
							&& (comVar.lot_reach == 6 
							|| comVar.lot_reach == 8 || comVar.lot_reach == 9)
							&& m_nowAnimeSet == 11
							&& comVar.lot_saichuFlg == 1
							){
						snd = 50;
						if(comVar.lot_reach == 8 || comVar.lot_reach == 9){
							snd = 51;
						}
					}
					else if(comVar.lot_reach == 6 || comVar.lot_reach == 8 || comVar.lot_reach == 9){
						snd = 19;
						if(comVar.lot_reach == 6 
								&& comVar.atariPict % 2 != 0
								&& comVar.kakuJitan == 1)snd = 46;						
					}
					else if(comVar.lot_reach == 7)snd = 20;
					else break;					
				}				
				// The parity of atariPict picks between paired ids: an even value turns 39 into
				// 40.
				if(snd == 39){
					if(comVar.atariPict%2 == 0)snd = 40;
				}				
				if(snd == 41){
					if(comVar.atariPict%2 == 0 && comVar.lot_saichuFlg != 2)snd = 42;
				}				
				if(snd == 43) {
					if(comVar.lot_saichuFlg != 2)break;
				}
				// Posting only; playback happens in controlSound.
				comVar.nextSound = snd;					
				comVar.soundChangeFlg = true;					

			}
		}
	}	


	/*******************************************************************************************			
	 *  予告設定
	 ******************************************************************************************/
	public void yokokuSet(){
		// Needs m_pbutton set and the m_syokoku latch clear.
		if(m_pbutton){}else return;
		if(m_syokoku == true)return;
		
		if(comVar.lot_callReach == 1 || (!m_bigFlg && comVar.lot_callReach == 4))
		{							
			// Each row holds four pairs, one per ANIME entry 48 to 51; lot_line 1, 13 or 14
			// selects row 1.
			int[][] pos =			{{88,84,50,108,140,108,89,112},{50,84,50,132,140,84,128,112}};
			
			int rp = 0;
			if(comVar.lot_line == 1||comVar.lot_line == 13 ||comVar.lot_line == 14)rp = 1;
			
			// The entries differ in length: 48 gets its first 2 frames rewritten, 49 and 50 their
			// first 4, and 51 all 7.
			for(int i=0;i < 7;i++){
				if(i < 2){
					ANIME[48][i][1] = pos[rp][0];
					ANIME[48][i][2] = pos[rp][1];	
				}
				if(i < 4){						
					ANIME[49][i][1] = pos[rp][2];
					ANIME[49][i][2] = pos[rp][3];
					
					ANIME[50][i][1] = pos[rp][4];
					ANIME[50][i][2] = pos[rp][5];						
				}
				ANIME[51][i][1] = pos[rp][6];
				ANIME[51][i][2] = pos[rp][7];						
			}
			
			setAnime(8,48);
			setAnime(9,49);
			setAnime(10,50);
			setAnime(11,51);
			// m_bigFlg makes a lot_callReach of 4 or 5 take its branch only once; with the latch
			// cleared later, the same value falls through to the third branch and starts anime 58.
			if(comVar.lot_callReach == 4)m_bigFlg = true;					
			setAction(0x02,0);		
			m_byokoku = 1;
		}
		else{
			if(comVar.lot_callReach==2
					||(!m_bigFlg && comVar.lot_callReach == 5)){
				
				setAnime(0,57);					
				if(comVar.lot_callReach == 5)m_bigFlg = true;
				m_byokoku = 2;
			}
			else{
				if(comVar.lot_callReach == 3
						|| m_bigFlg
				){
					setAnime(0,58);							
					// 17 lies outside every listed range in loadImage, so this loads through
					// loadBitmap2(17, null, 3).
					images[17] = loadImage(17,null,0);
					m_byokoku = 3;
				}

			}								
		}
		// Latched even when no branch matched, so such a call still uses up the notice.
		m_syokoku = true;
		m_ystaycnt = 0;
	}	
	
	/*******************************************************************************************			
	 * setAction:リールのアクションを設定
	 ******************************************************************************************/
	public void setAction(int action,int _reel){
		// Setting the current action again is a no-op and does not restart the animation.
		if(comVar.reelAnim[_reel][1] == action){}
		else{
			comVar.reelAnim[_reel][1] = action;
			// Actions 14 and 7 copy the counter and frame from reel 1 to stay in step with it.
			// Reel 1's frame number must also exist in the new action's data, because the next
			// line indexes reelAnimData with it.
			if(comVar.reelAnim[_reel][1] == 14 ||comVar.reelAnim[_reel][1] == 7){
				
				comVar.reelAnim[_reel][2] = comVar.reelAnim[1][2];
				comVar.reelAnim[_reel][0] = comVar.reelAnim[1][0];
			}
			else{
				comVar.reelAnim[_reel][2] = 0;
				comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
			}				
			comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];			
			updateAnimCommon(_reel);
		}		
	}
		
	/*******************************************************************************************			
	 * updateAnim:フレーム制御
	 * 
	 ******************************************************************************************/
	public void updateAnim(){
				
		int _reel;
		// A frame whose duration is d stays shown for d calls, because the counter reloads from
		// reelAnimData when it reaches 0.
		for(_reel = 0;_reel <= 2;_reel++){
			comVar.reelAnim[_reel][0]--;//フレームカウンタを減らす

			if(comVar.reelAnim[_reel][0] == 0){//カウンタが0になった時
				comVar.reelAnim[_reel][2]++;//次のフレーム番号

				//次のフレームデータが0だったらフレーム0へ
				if(reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0] == 0)comVar.reelAnim[_reel][2] = 0;				
				comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
				comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
								
				updateAnimCommon(_reel);
			}			
		}
	}	
		
	public void updateAnimCommon(int _reel) {
		int _img = 0;
		int reelobjid = 0;
		
		// Reel 0 writes OBJECT rows 0 to 9 and reel 1 rows 10 to 19; reel 2 only has its counters
		// stepped.
		if(_reel == 1)reelobjid = 10;
		if(_reel >= 2)return;
		int i;
		// Each of the 10 glyphs gets the frame's base index plus _img, except glyph 9, which uses
		// +3. With base 20, glyph 9 gets 23, the same as glyph 3; atariPict 9 likewise matches
		// _img 3 below.
		for(i = reelobjid;i < reelobjid+10;i++)
		{
			if(_img == 9)OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+3;
			
			if(_img != 9)OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0]+_img;

			// && binds tighter than ||, so each line is one complete set-and-frame case. In these
			// states every glyph takes the frame's position.
			if((m_nowAnimeSet >=0 && m_nowAnimeSet <=3)||m_nowAnimeSet == 15
					|| m_nowAnimeSet == 4 && m_animeEndCount < 56
					|| m_nowAnimeSet == 5 && m_animeEndCount > 32 && comVar.lot_saichuFlg == 1 && comVar.lot_saisido == 0
					|| m_nowAnimeSet == 8 && m_animeEndCount > 22 && comVar.lot_saichuFlg == 1					
					|| m_nowAnimeSet == 11 && m_animeEndCount > 32 && comVar.lot_saichuFlg == 1	
					|| m_nowAnimeSet == 11 && (comVar.lot_reach == 4 || comVar.lot_reach == 5)
					|| m_nowAnimeSet == 19
					|| m_nowAnimeSet == 20
					|| m_nowAnimeSet == 21
					|| m_nowAnimeSet == 26 && m_animeEndCount <=75
					|| m_nowAnimeSet == 18 && m_animeEndCount > 54 && comVar.lot_saichuFlg == 1				
					)
			{
				OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
				OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];				
			}else
			{
				// In set 18, or set 23 with reel action 3, only the atariPict glyph keeps its
				// position. For example, with atariPict 4, glyph 2 gets index 9 (_img+7) and
				// position 0,0.
				if((m_nowAnimeSet == 23 && comVar.reelAnim[_reel][1] == 3) ||
						m_nowAnimeSet == 18
				){
					if(comVar.atariPict == _img || comVar.atariPict == 9 && _img == 3)
					{
						OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
					}
				else{
					if(_img == 9)OBJECT[i][0] = 10;
					if(_img != 9)OBJECT[i][0] = _img+7;

					OBJECT[i][1] = 0;
					OBJECT[i][2] = 0;		
				}
				}else{			
					// Same single-glyph rule for reel 1 in set 11 with lot_reach 2 or 3 and
					// lot_atari set.
					if(_reel == 1 && (comVar.lot_reach == 2 || comVar.lot_reach == 3)
							&& (m_nowAnimeSet == 11)
							&& comVar.lot_atari){
						if(comVar.atariPict == _img || comVar.atariPict == 9 && _img == 3)
						{
							OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
						}
						else{
							if(_img == 9)OBJECT[i][0] = 10;
							if(_img != 9)OBJECT[i][0] = _img+7;

							OBJECT[i][1] = 0;
							OBJECT[i][2] = 0;		
						}

					}else{
						// Reel 0 with lot_SorW not 1 or 3: in sets 4 to 14 and 26 it shows only
						// the hazurePict or atariPict glyph. In other sets only field 0 is updated
						// and the positions are left as they were.
						if(_reel != 1 && comVar.lot_SorW != 1 && comVar.lot_SorW != 3){
							if((m_nowAnimeSet>=4 && m_nowAnimeSet <= 14)
									|| m_nowAnimeSet == 26										
							)
							{
								if(!comVar.lot_atari && comVar.hazurePict == _img
										|| comVar.hazurePict == 9 && _img == 3
										|| comVar.lot_atari && comVar.atariPict == _img
										|| comVar.atariPict == 9 && _img == 3
										
								)
								{

									OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
									OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];						
								}
								else{
									if(_img == 9)OBJECT[i][0] = 10;
									if(_img != 9)OBJECT[i][0] = _img+7;

									OBJECT[i][1] = 0;
									OBJECT[i][2] = 0;		
								}
							}	
						}else{
							OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
							OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];				
						}
					}
				
				}
			}			
			_img++;		
		}		
	}		

	
	
	/**
	 * loadtype picks the source: 255 gives android/N.png, 2 gives sys/N (jpg for 10), 4 gives
	 * archives/N (jpg for 0), and 0 or 1 goes to loadBitmap2. Any other loadtype returns null.
	 */
	public Bitmap loadImage(int no,int [] rgbtable,int loadtype){		
		Bitmap bitmap = null;
		if(loadtype == 255){
			bitmap = comVar.loadBitmap("android/"+no+".png",rgbtable);
		}
		else{
		if(loadtype == 2){
			if(no == 10)bitmap = comVar.loadBitmap("sys/"+no+".jpg",rgbtable);
			else
				bitmap = comVar.loadBitmap("sys/"+no+".png",rgbtable);
		}
		else{
			if(loadtype == 4){
				if(no == 0)bitmap = comVar.loadBitmap("archives/"+no+".jpg",rgbtable);
				else{
					bitmap = comVar.loadBitmap("archives/"+no+".png",rgbtable);
					
				}
			}
			else{				
				if(loadtype == 0
							|| loadtype == 1
							){


				// A few numbers are remapped with a null rgbtable; for example 114 loads 74.
				// Listed numbers use mode 4 and all others mode 3.
				if(no == 114)bitmap = comVar.loadBitmap2(74,null,4);
				else if(no == 113)bitmap = comVar.loadBitmap2(73,null,4);
				else if(no == 112)bitmap = comVar.loadBitmap2(71,null,4);
				else if(no == 109)bitmap = comVar.loadBitmap2(72,null,4);
				else if(no == 0 || no == 1 || no == 6
						|| (no >= 7 && no <= 15)
						|| (no >= 35 && no <= 43)
						|| (no >= 53 && no <= 70)
				)bitmap = comVar.loadBitmap2(no,rgbtable,4);										
				else bitmap = comVar.loadBitmap2(no,rgbtable,3);										
				}
			
		}		
	}		
		}
		return bitmap;
		
	}	
	
	/**
	 * loadtype is ignored; the name always gets ".png" appended.
	 */
	public Bitmap loadImage(String name,int [] rgbtable,int loadtype){
		String fname = name+".png";

		return comVar.loadBitmap(fname,rgbtable);
	}	
	/**
	 * Does nothing on an empty slot; nulling the slot stops a second call from disposing it again.
	 */
	public void clearimage(int imageno){
		if(images[imageno]!=null){
			comVar.disposeImage(images[imageno]);
			images[imageno] = null;
		}
	}	
	
	/**
	 * type picks the array: 255 uses comVar.imageAndroid, 2 uses comVar.imageSys, 0 or 1 uses
	 * images; any other type does nothing.
	 */
	public void clearimage(int imageno,int type){
		
		if(type == 255 && comVar.imageAndroid[imageno]!=null){
			comVar.disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno] = null;			
		}

		if(type == 2 && comVar.imageSys[imageno]!=null){
			comVar.disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno] = null;			
		}

		if((type == 0 
			|| type == 1)		
			&& images[imageno]!=null)
		{
			comVar.disposeImage(images[imageno]);
			images[imageno] = null;
		}
		
	}	
	
	public byte[] loadBynary(int resno){
		return comVar.loadDataFromFile("dat/las_"+resno+".dat");		
	}
	
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc){
		comVar.drawString2(g,f,s,x,y,anc);
	}
	
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc,int color1,int color2){
		setColor(g,color1);
		this.drawString2(g,f,s,x,y,anc);
	}

	/**
	 * Draws a 0x9999 line one pixel lower, then a 0xCCCC line on top; both are shifted left by
	 * comVar.sox.
	 */
	public void drawDecorateLine(Canvas g,int x1,int y1,int x2,int y2){
		this.setColor(g,0x9999);
		this.drawLine(g,x1-comVar.sox,y1+1,x2-comVar.sox,y2+1);
		
		this.setColor(g,0xCCCC);
		this.drawLine(g,x1-comVar.sox,y1,x2-comVar.sox,y2);

	}	
	/**
	 * Same two-tone line, with the darker one offset one pixel right and no sox shift.
	 */
	public void drawDecorateLine2(Canvas g,int x1,int y1,int x2,int y2){
		this.setColor(g,0x9999);
		this.drawLine(g,x1+1,y1,x2+1,y2);
		
		this.setColor(g,0xCCCC);
		this.drawLine(g,x1,y1,x2,y2);

	}	
		
	public void drawValue(Canvas g,int f,int val,int x,int y,int anc,int color1,int color2){		
		this.drawString2(g,f,String.valueOf(val),x,y,anc,color1,color2);
	}

	public void drawBoardStr(Canvas g,String [] str){
		comVar.drawBoardStr(g, str);
	}

	public void drawBG(Canvas g){
		comVar.drawBG(g);		
	}		
	public void keyinit(){
		comVar.key = comVar.keyold = comVar.keyonce = 0;
	}
	/**
	 * keyonce keeps only bits that are newly set: keyold 0101 and key 0110 give xor 0011, masked
	 * with key to 0010. It needs exactly one call per frame, and keyinit clears the history.
	 */
	public void keysub(){
		comVar.key = comVar.keycode;
		comVar.keyonce = (comVar.key ^ comVar.keyold) & comVar.key;
		comVar.keyold = comVar.key;
	}	
	public void controlSound() {		
		if(comVar.soundChangeFlg == true){
			// 255 means there is no sound to change to. While reumeflag is set, the request stays
			// pending until the resume below clears it.
			if(comVar.nextSound == 255){
			}else{
				if(comVar.reumeflag == true){
				}else{					
					// These ids play as SE with stopSE first; the running BGM is not stopped.
					if(	comVar.nextSound == 41 || 
							comVar.nextSound == 42 ||
							comVar.nextSound == 43 ||
							
							comVar.nextSound == 53 ||
							comVar.nextSound == 52 ||
							comVar.nextSound == 54 ||
							
							comVar.nextSound == 50 ||
							comVar.nextSound == 51 ||
							
							comVar.nextSound == 47 ||
							comVar.nextSound == 48 ||
							comVar.nextSound == 49
							
						||
							comVar.nextSound == 44 ||
							comVar.nextSound == 45 
							
						){
						
						stopSE();
						playSE(comVar.nextSound);
						
						
					}else{
						// Reached only when kakuJitan is nonzero and nextSound is 38.
						if(comVar.kakuJitan != 0 && (
								
								comVar.kakuJitan == 0 || comVar.nextSound == 38
								
								)){							
							if(!((m_nowAnimeSet == 2 || m_nowAnimeSet == 3) && comVar.n_horyuu != 0)){//アニメセット2,3で保留がある時はBGMを止めない

								stopSE();
								stopBGM();
								comVar.seStopFlg = false;
							}
							stopSE();
							// seStopFlg is false here unless the set-2/3 hold skipped the reset
							// above, so 38 plays as BGM in the usual case and as SE when it must
							// not stop the BGM.
							if(comVar.seStopFlg == false)playBGM(comVar.nextSound);
							else playSE(comVar.nextSound);
						}
						else{
							
							// After 1 or 2 has started with kakuJitan nonzero, seStopFlg is set,
							// and a later 1 or 2 returns here. That return leaves soundChangeFlg
							// set and skips the resume check, so the request is retried on every
							// call.
							if(comVar.kakuJitan != 0 
									&& comVar.seStopFlg 
									&&(
											comVar.nextSound == 1 || comVar.nextSound == 2
											))
													{
								return;
							}
							stopBGM();
							
							
							if(comVar.nextSound == 38)stopSE();
							playBGM(comVar.nextSound);
							// 21 starts SE 57 alongside its BGM.
							if(comVar.nextSound == 21)playSE(57);
							if(comVar.kakuJitan != 0 
									&& (comVar.nextSound == 1 || comVar.nextSound == 2					
											)){
								comVar.seStopFlg = true;
							}
						}						
					}					
					comVar.nowSound = comVar.nextSound;
					comVar.soundChangeFlg = false;
				}
			}			
		}
		if(comVar.reumeflag == true){
			independent.restartSound();
			comVar.reumeflag = false;								
		}
	}	

	public void datagrafStart(){
	
		comVar.datagrafStart();
		
	}
	public void datagrafEnd() {		
		comVar.datagrafEnd();

	}
	
	/**
	 * nkaku[5] defaults to 0, so n_rank must be 0 to 5.
	 */
	public void shotBall(int power){
		int [] nkaku = new int[6];

		nkaku[0] = 9;
		nkaku[1] = 8;
		nkaku[2] = 6;
		nkaku[3] = 4;
		nkaku[4] = 2;

		if(comVar.n_motitama > 0)
		{
			int nyuusyou = 0;
			int min,max,ipp;

			// Scales power across the pattern rows: with 10 rows and power 128, (10*128)>>8 gives
			// row 5. Power must be below 256 to stay in range.
			ipp = ((comVar.ball_patern.length)*power)>>8;
			
			// The chance is 1 in (column 4 + nkaku); for example column 4 = 11 at rank 0 gives 1
			// in 20, which selects the min/max pair in columns 2 and 3.
			if((Math.abs(comVar.random.nextInt())%(comVar.ball_patern[ipp][4] + nkaku[comVar.n_rank])) == 0)nyuusyou = 1;
			if(nyuusyou == 0){
				min = comVar.ball_patern[ipp][0];
				max = comVar.ball_patern[ipp][1];
			}
			else{
				min = comVar.ball_patern[ipp][2];
				max = comVar.ball_patern[ipp][3];				
			}				

			// Picks a value from min up to max-1 and stores it as a byte.
			comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()))%(max - min) + min);
						
			comVar.ball_count[comVar.cur_ball] = 0;
			comVar.ball_prio[comVar.cur_ball] = 1;
			yakuLastIdxReset(comVar.cur_ball);
			// The 30 slots form a ring, so the 31st shot reuses slot 0.
			comVar.cur_ball++;
			if(comVar.cur_ball >= 30)comVar.cur_ball = 0;
			comVar.n_shoottama++;
			comVar.n_motitama--;
			// Firing the last ball starts game over and records the time.
			if(comVar.n_motitama <= 0){
				comVar.gameover = 1;
				comVar.gameovertime = System.currentTimeMillis();
			}
		}		
	}

	/*
	 * Runs the per-frame ball path playback, object hits, prize counters, a timed lottery and the
	 * matching drawing, keeping almost all state in the shared comVar object. moveBall replays
	 * recorded ball paths and tests each position against the hit boxes in toplayerinf and fuusyainfo,
	 * which feed inYakumono, goChacker and goSurChacker. controlSur is a time-driven state machine
	 * over those counters. Each draw method reads the same arrays: drawinnerparts, drawBall per
	 * priority, drawmiddleparts and drawFrontParts are layers. drawmiddleparts also clears the
	 * highlight flags that moveBall sets, so moveBall must run before it in each frame.
	 */

	public void moveBall(){
		// Fixed 30 ball slots; ball_count -1 marks a free slot, and a slot frees itself once its
		// count reaches the path length.
		for(int i=0;i<30;i++){
			if(comVar.ball_count[i]>=0&&comVar.ball_count[i]<comVar.ball_len[comVar.ball_idx[i]]){
				// Each path step is two bytes, so step n starts at offset + 2n; a byte is read
				// unsigned and doubled, e.g. byte 100 gives coordinate 200.
				final int ofs = comVar.ball_offset[comVar.ball_idx[i]]+(comVar.ball_count[i]<<1);
				comVar.ball_x[i]=(short)((0xFF&comVar.ball_buf[ofs+0])<<1);
				comVar.ball_y[i]=(short)((0xFF&comVar.ball_buf[ofs+1])<<1);
				comVar.ball_count[i]++;
				for(int j=0,len=comVar.toplayerinf.length;j<len;j++){
					final int no=comVar.toplayerinf[j][0];
					// The ball is treated as a box reaching 3 pixels either side of its centre,
					// and it hits when that box overlaps the object's rectangle.
					if( ((comVar.ball_x[i]+3>=iuv[no][5])&&(comVar.ball_x[i]-3<=(iuv[no][5]+iuv[no][3]))) && ((comVar.ball_y[i]+3>=iuv[no][6])&&(comVar.ball_y[i]-3<=(iuv[no][6]+iuv[no][4]))) ){
						if(comVar.toplayerinf[j][0]==17||comVar.toplayerinf[j][0]==18||comVar.toplayerinf[j][0]==6||comVar.toplayerinf[j][0]==26){
						// Sets the flag that drawmiddleparts draws once and then clears, so the
						// object stays lit only in frames where a ball touches it.
						comVar.toplayerinf[j][4]=1;
						}
						if(comVar.toplayerinf[j][0]==22){
						comVar.toplayerinf[j][4]=0;
						}
						if(comVar.toplayerinf[j][1]>=0){
							// A negative priority leaves the ball's current drawing layer
							// unchanged.
							comVar.ball_prio[i]=comVar.toplayerinf[j][1];
						}
						if(comVar.toplayerinf[j][2]!=-1){
							// Column 2 is the object's effect type; -1 means no effect.
							inYakumono(i,j);
						}
					}
				}

				for(int j=0,len=comVar.fuusya_num;j<len;j++){
					final int no=comVar.fuusyainfo[j][0];
					if(  ((comVar.ball_x[i]+3>=comVar.fuusyainfo[j][2])&&(comVar.ball_x[i]-3<=(comVar.fuusyainfo[j][2]+iuv[no][3]))) && ((comVar.ball_y[i]+3>=comVar.fuusyainfo[j][3])&&(comVar.ball_y[i]-3<=(comVar.fuusyainfo[j][3]+iuv[no][4]))) ){
						// Touching a windmill sets its speed to 90, and the spin direction depends
						// on which half the ball is in, e.g. left 100 and width 40 spin -1 for x
						// below 120.
						comVar.fuusya_vel[j] = 90;
						if(comVar.ball_x[i] < comVar.fuusyainfo[j][2]+(iuv[no][3]>>1)){
							comVar.fuusya_muki[j] = -1;
						}
						else{
							comVar.fuusya_muki[j] = 1;
						}
					}
				}
			}
			else{
				// Reached both for free slots and for finished paths, so a finished ball goes
				// inactive on the frame after its last step.
				comVar.ball_count[i] = -1;
			}
		}
	}
	public void inYakumono(final int tamaidx,final int objidx){
		// Column 5 remembers the last ball that triggered this object, so a ball overlapping it
		// over several frames counts once; yakuLastIdxReset clears it.
		if(comVar.toplayerinf[objidx][5]!=(byte)tamaidx){
			comVar.toplayerinf[objidx][5]=(byte)tamaidx;

			if( comVar.toplayerinf[objidx][2]==2 ){
				// Type 2 pays column 3 into both ball counters and adds a pending entry to
				// n_horyuu.
				comVar.n_motitama+=comVar.toplayerinf[objidx][3];
				comVar.n_detama   +=comVar.toplayerinf[objidx][3];
				comVar.gameover=0;
				goChacker();
			}
			else if( comVar.toplayerinf[objidx][2]==0||comVar.toplayerinf[objidx][2]==1){
				goSurChacker();
			}
			else if( comVar.toplayerinf[objidx][2]==3){
				// Type 3 acts only while n_cpflug is set by controlSur; the ball is removed at
				// once.
				if( comVar.n_cpflug ){
					comVar.ball_count[tamaidx]=-1;
					// The farther the ball lies from the middle, the earlier its flag starts:
					// 1 or 2 on the left, 4 or 5 on the right, and 7 in the middle.
					if( comVar.ball_x[tamaidx] < 112){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
					}
					else if( comVar.ball_x[tamaidx] < 118){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
					}
					else if( comVar.ball_x[tamaidx] > 124){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 4;
					}
					else if( comVar.ball_x[tamaidx] > 122){
						comVar.ball_turipflg[comVar.ball_ruripinf] = 5;
					}
					else{
						comVar.ball_turipflg[comVar.ball_ruripinf] = 7;
					}
					// The flag queue is a ring of 3 slots, so a fourth catch reuses slot 0.
					comVar.ball_ruripinf = (comVar.ball_ruripinf+1)%3;
				}
			}
		}
	}
	/**
	 * Frees every object whose last-trigger slot equals the given ball, so a reused ball slot can
	 * trigger them again.
	 */
	public void yakuLastIdxReset(final int tamaidx){
		for(int i=0,len=comVar.toplayerinf.length;i<len;i++){
			if( comVar.toplayerinf[i][5]==(byte)tamaidx){
				comVar.toplayerinf[i][5]=-1;
			}
		}
	}

	/**
	 * Both pending counters stop at 4, matching the four pending sprites drawn in drawinnerparts.
	 */
	public void goChacker(){
		if( comVar.n_horyuu < 4 ){
			comVar.n_horyuu++;
		}
	}

	public void goSurChacker(){
		if( comVar.n_surhoryuu < 4 ){
			comVar.n_surhoryuu++;
		}
	}

	/**
	 * Status runs 0 idle, 1 spinning, 2 open, 3 cooldown. The checks are separate ifs, so one call
	 * can move through more than one stage, e.g. 0 to 1 and then the first spin step.
	 */
	public void controlSur(){
		if( comVar.n_surstatus == 0 ){
			if( comVar.n_surhoryuu > 0){
				long countplus;
				// The short times apply only while kakuJitan is non-zero and m_nowAnimeSet is not
				// 21 or 23 to 25; otherwise a spin lasts 28500 ms.
				if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
					if( comVar.n_surhoryuu == 1 ){
						countplus = 5100;
					}
					else{
						countplus = 1500;
					}
				}
				else{
					countplus = 28500;
				}
				comVar.n_surhoryuu--;
				comVar.n_surstatus++;
				comVar.n_surtime = System.currentTimeMillis() + countplus;
			}
		}
		if( comVar.n_surstatus == 1 ){
			comVar.n_surlot_cnt++;
			// n_surlot flips every third call, giving the spinning blink drawn in drawinnerparts.
			if( comVar.n_surlot_cnt == 3 ){
				comVar.n_surlot = !comVar.n_surlot;
				comVar.n_surlot_cnt = 0;
			}
			if( comVar.n_surtime < System.currentTimeMillis() ){
				// A win needs a remainder below 149 out of 251 values, so about 59% of spins win.
				if( (Math.abs(comVar.random.nextInt())%251)<149 ){
					if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
						// Starting at 2, the combo count gives three open windows: 1840 ms, then
						// two of 2440 ms, then a 600 ms cooldown.
						comVar.n_surconbo=2;
						comVar.n_surtime = System.currentTimeMillis() + 1840;
					}
					else{
						comVar.n_surconbo=1;
						comVar.n_surtime = System.currentTimeMillis() + 200;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				}
				else{
					comVar.n_surlot = false;
					comVar.n_surtime += 600;
					comVar.n_surstatus=3;
				}
			}
		}
		if( comVar.n_surstatus == 2 ){
			if( comVar.kakuJitan != 0&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
				// n_cpflug is on only in the last 1840 ms of each window, so each 2440 ms
				// extension starts with 600 ms closed.
				if(comVar.n_surtime-System.currentTimeMillis()<1840){
					comVar.n_cpflug = true;
				}
				else{
					comVar.n_cpflug = false;
				}
				if( comVar.n_surtime < System.currentTimeMillis() ){
					if( comVar.n_surconbo > 0 ){
						comVar.n_surconbo--;
						comVar.n_surtime += 2440;
					}
					else{
						comVar.n_surtime += 600;
						comVar.n_surstatus=3;
					}
				}
			}
			else{
				// Outside the short-time mode there is one 200 ms opening with n_cpflug set
				// throughout.
				comVar.n_cpflug = true;
				if( comVar.n_surtime < System.currentTimeMillis() ){
					comVar.n_surtime += 600;
					comVar.n_surstatus=3;
				}
			}
		}
		if( comVar.n_surstatus == 3 ){
			comVar.n_cpflug = false;
			if( comVar.n_surtime < System.currentTimeMillis() ){
				comVar.n_surstatus=0;
				// Clearing the blink counter makes the next spin start its blink cycle from zero.
				comVar.n_surlot_cnt = 0;
			}
		}
	}


	/**
	 * reelAnim[3] holds frames left, animation number and step; reelAnimData[animation][step]
	 * gives duration and sprite, and sprite 255 draws nothing.
	 */
	public void drawDogYakumono(android.graphics.Canvas g){
		if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] != 255 ){
			// Animation 16 is never drawn here, though dogYakumono still advances it.
			if( comVar.reelAnim[3][1]!=16 ){

				drawImage( g , images[iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][0]], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][5], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][6], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][1], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][2], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][3], iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][4], checkHDFlg(iuv[reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1]][0],1));
				// Sprites 162 and 163 also draw sprite 160 on top.
				if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] == 162
					|| reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] == 163 ){
					drawImage( g , images[iuv[160][0]], iuv[160][5], iuv[160][6], iuv[160][1], iuv[160][2], iuv[160][3], iuv[160][4], checkHDFlg(iuv[160][0],1)  );
				}
			}
		}
	}

	public void dogYakumono(){
		// A 255 sprite freezes the animation, because the counter is not decremented.
		if( reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][1] != 255 ){
			comVar.reelAnim[3][0]--;
			if (comVar.reelAnim[3][0] == 0) {
				comVar.reelAnim[3][2]++;
				// A zero duration marks the end of the sequence: animation 15 loops back to step
				// 14, others to step 0.
				if (reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][0] == 0) {
					if( comVar.reelAnim[3][1]==15 ){
						comVar.reelAnim[3][2] = 14;
					}
					else{
						comVar.reelAnim[3][2] = 0;
					}
				}
				comVar.reelAnim[3][0] = reelAnimData[comVar.reelAnim[3][1]][comVar.reelAnim[3][2]][0];
			}
		}

	}

	/**
	 * Does nothing when the same number is already running, so repeated calls don't restart it.
	 */
	public  void setLampAnime(final int no){
		if( lmp_ano != no ){
			lmp_ano   = (byte)no;
			lmp_aidx  = 0;
			if( lmp_ano >= 20){
				lmp_patern = lmp_dataanime2[no-20][0];
				lmp_acnt   = lmp_dataanime2[no-20][1];
			}
			else{
				lmp_patern = lmp_dataanime[no][0];
				lmp_acnt   = lmp_dataanime[no][1];
			}
		}
	}

	public void fuusyaInit(){
		comVar.fuusyaInit();
	}

	public void moveFuusya() {
		comVar.moveFuusya();
	}

	public void lampAnime(){
		// A frame count of 127 marks a hand-off: animation 20 switches to 2, any other to 19.
		if( lmp_ano==20&&lmp_acnt==127 ){
			setLampAnime(2);
		}
		else if( lmp_acnt==127 ){
			setLampAnime(19);
		}
		else if( lmp_acnt>0 ){
			lmp_acnt--;
		}
		else{
			// The index moves to the next pair and wraps to 0 past the end of the row.
			lmp_aidx += 2;
			if( lmp_ano >= 20){
				if(lmp_aidx>=lmp_dataanime2[lmp_ano-20].length){
					lmp_aidx = 0;
				}
				lmp_patern = lmp_dataanime2[lmp_ano-20][lmp_aidx+0];
				lmp_acnt   = lmp_dataanime2[lmp_ano-20][lmp_aidx+1];
			}
			else{
				if(lmp_aidx>=lmp_dataanime[lmp_ano].length){
					lmp_aidx=0;
				}
				lmp_patern = lmp_dataanime[lmp_ano][lmp_aidx+0];
				lmp_acnt   = lmp_dataanime[lmp_ano][lmp_aidx+1];
			}
		}
	}

	public void	moveHandle(){
		comVar.moveHandle();
	}

	public void setShotFlg() {
		comVar.setShotFlg();
	}

	public void handlePower(int add) {
		comVar.handlePower(add);
	}

	/**
	 * Draws the full 240x240 base, then the pending markers, the lottery sprite and the catch
	 * animation.
	 */
	public void	drawinnerparts(final Canvas g){
		drawImage(			g,
				images[0]	,
				0		,
				0			,
				0			   ,
				0				,
				240				,
				240				,
				true			);
		// Draws sprites 1 to n_horyuu, one per pending entry.
		for( int i = 0 ; i < comVar.n_horyuu ; i++ ){
			drawImage(			g ,
					images[iuv[i+1][0]] ,
					iuv[i+1][5]	,
					iuv[i+1][6]	,
					iuv[i+1][1]			   ,
					iuv[i+1][2]				,
					iuv[i+1][3]				,
					iuv[i+1][4]				,
					checkHDFlg(iuv[i+1][0],1)			);
		}
		// With 1 pending sprite 7 blinks; with 2 both 7 and 8 blink; with 3 sprite 7 is steady and
		// 8 blinks; with 4 both are steady.
		if( comVar.n_horyuu == 1 && comVar.n_horyuublink1 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]    ,
					iuv[7][6]    ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
		}
		if( comVar.n_horyuu == 2 && comVar.n_horyuublink1 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]    ,
					iuv[7][6]    ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			drawImage(			g ,
					images[iuv[8][0]]     ,
					iuv[8][5]    ,
					iuv[8][6]    ,
					iuv[8][1]      ,
					iuv[8][2]        ,
					iuv[8][3]        ,
					iuv[8][4]        ,
					checkHDFlg(iuv[8][0],1) );
		}
		if( comVar.n_horyuu == 3 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]	 ,
					iuv[7][6]	 ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			if( comVar.n_horyuublink1 ){
				drawImage(			g ,
						images[iuv[8][0]]     ,
						iuv[8][5]	 ,
						iuv[8][6]	 ,
						iuv[8][1]      ,
						iuv[8][2]        ,
						iuv[8][3]        ,
						iuv[8][4]        ,
						checkHDFlg(iuv[8][0],1) );
			}
		}
		if( comVar.n_horyuu == 4 ){
			drawImage(			g ,
					images[iuv[7][0]]     ,
					iuv[7][5]	 ,
					iuv[7][6]	 ,
					iuv[7][1]      ,
					iuv[7][2]        ,
					iuv[7][3]        ,
					iuv[7][4]        ,
					checkHDFlg(iuv[7][0],1) );
			drawImage(			g ,
					images[iuv[8][0]]     ,
					iuv[8][5]	 ,
					iuv[8][6]	 ,
					iuv[8][1]      ,
					iuv[8][2]        ,
					iuv[8][3]        ,
					iuv[8][4]        ,
					checkHDFlg(iuv[8][0],1) );
		}
		// Toggles on every call made while m_animeEndCount is a multiple of 3.
		if ( (m_animeEndCount%3) == 0 )comVar.n_horyuublink1 = !(comVar.n_horyuublink1);


		if( comVar.n_surlot )drawImage(			g ,
				images[iuv[15][0]]     ,
				iuv[15][5]	 ,
				iuv[15][6]	 ,
				iuv[15][1]      ,
				iuv[15][2]        ,
				iuv[15][3]        ,
				iuv[15][4]        ,
				checkHDFlg(iuv[15][0],1) );
		else{
			drawImage(			g ,
					images[iuv[16][0]]     ,
					iuv[16][5]	 ,
					iuv[16][6]	 ,
					iuv[16][1]      ,
					iuv[16][2]        ,
					iuv[16][3]        ,
					iuv[16][4]        ,
					checkHDFlg(iuv[16][0],1) );
		}
		// At level 1 sprite 9 is drawn; at level 2 sprite 9 is drawn again along with 10, with the
		// same mode test as controlSur.
		if( comVar.kakuJitan >= 1 &&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21) ){
			drawImage(			g ,
					images[iuv[9][0]]     ,
					iuv[9][5]	 ,
					iuv[9][6]	 ,
					iuv[9][1]      ,
					iuv[9][2]        ,
					iuv[9][3]        ,
					iuv[9][4]        ,
					checkHDFlg(iuv[9][0],1) );
		}
		if((comVar.kakuJitan==2)&&(m_nowAnimeSet<23||m_nowAnimeSet>25)&&(m_nowAnimeSet != 21)){
			drawImage(			g ,
					images[iuv[9][0]]     ,
					iuv[9][5]	 ,
					iuv[9][6]	 ,
					iuv[9][1]      ,
					iuv[9][2]        ,
					iuv[9][3]        ,
					iuv[9][4]        ,
					checkHDFlg(iuv[9][0],1) );
			drawImage(			g ,
					images[iuv[10][0]]     ,
					iuv[10][5]	 ,
					iuv[10][6]	 ,
					iuv[10][1]      ,
					iuv[10][2]        ,
					iuv[10][3]        ,
					iuv[10][4]        ,
					checkHDFlg(iuv[10][0],1) );
		}

		// Sprites 11 to 14 show up to four lottery entries.
		for(int i = 0 ; i < comVar.n_surhoryuu ; i++ ){
			drawImage(			g ,
					images[iuv[i+11][0]]	,
					iuv[i+11][5]	,
					iuv[i+11][6]	,
					iuv[i+11][1]		  ,
					iuv[i+11][2]			 ,
					iuv[i+11][3]			 ,
					iuv[i+11][4]			 ,
					checkHDFlg(iuv[i+11][0],1)			);
		}

		if( comVar.n_cpflug )comVar.drawImageSame(g,images[1],207,436,262,244,66,24);

		// Each flag steps once per call: 1 draws at (106,218) then 2 at (109,221); 4 draws at
		// (131,218) then 5 at (124,221); both reach 7, and the call after that pays out
		// toplayerinf[3][3] and clears the slot. The checks run from high to low value, so one
		// call never advances a flag twice.
		for(int i=0;i<3;i++){
			if( comVar.ball_turipflg[i] != 0 ){
				if( comVar.ball_turipflg[i] == 7 ){
					comVar.n_motitama += comVar.toplayerinf[3][3];
					comVar.n_detama += comVar.toplayerinf[3][3];
					comVar.gameover=0;
					goChacker();
					comVar.ball_turipflg[i] = 0;
				}
				if( comVar.ball_turipflg[i] == 5 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							124                ,
							221               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 7;
				}
				if( comVar.ball_turipflg[i] == 4 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							131                ,
							218               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 5;
				}
				if( comVar.ball_turipflg[i] == 2 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							109                ,
							221               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 7;
				}
				if( comVar.ball_turipflg[i] == 1 ){
					drawImage(			g ,
							images[iuv[0][0]]	       ,
							106                ,
							218               ,
							iuv[0][1]		        ,
							iuv[0][2]			     ,
							iuv[0][3]			     ,
							iuv[0][4]			     ,
							checkHDFlg(iuv[0][0],1)			    );
					comVar.ball_turipflg[i] = 2;
				}
			}
		}
	}

	/**
	 * Called once per priority layer; moveBall assigns each ball's layer from the objects it
	 * crosses.
	 */
	public void drawBall(final Canvas g,final int prio){
		for(int i=0;i<30;i++){
			if(comVar.ball_count[i]>=0&&comVar.ball_prio[i]==prio){
				drawImage(			g,
						images[iuv[0][0]] ,
						comVar.ball_x[i]		    ,
						comVar.ball_y[i]		    ,
						iuv[0][1]			   ,
						iuv[0][2]				,
						iuv[0][3]				,
						iuv[0][4]				,
						checkHDFlg(iuv[0][0],1) 			   );
			}
		}
	}

	/**
	 * Draws each flagged object once and clears its flag, so moveBall must set it again every
	 * frame.
	 */
	public void	drawmiddleparts(final Canvas g){
		for(int i=0,len=comVar.toplayerinf.length;i<len;i++){
			if(comVar.toplayerinf[i][4]==1){
				drawImage(			g ,
						images[iuv[comVar.toplayerinf[i][0]][0]] ,
						iuv[comVar.toplayerinf[i][0]][5],
						iuv[comVar.toplayerinf[i][0]][6],
						iuv[comVar.toplayerinf[i][0]][1]	,
						iuv[comVar.toplayerinf[i][0]][2]		,
						iuv[comVar.toplayerinf[i][0]][3]		,
						iuv[comVar.toplayerinf[i][0]][4]		,
						checkHDFlg(iuv[comVar.toplayerinf[i][0]][0],1)			);
				comVar.toplayerinf[i][4]=0;
			}
		}
	}
	public void	drawFrontParts(final Canvas g,final int f){
	 drawImage( g,images[113],0,0,0,0,240,240,true);
		for(int i = 0 ; i < comVar.fuusya_num ; i++ ){
			// A windmill is drawn when moving, when its info column 5 is non-zero, or when f is
			// non-zero; the frame is angle >> 6 widths across the strip, e.g. angle 130 picks
			// frame 2.
			if( comVar.fuusya_vel[i] >= 0 ||(!(comVar.fuusyainfo[i][5]==0))||(f!=0) )drawImage( g , images[iuv[comVar.fuusyainfo[i][0]][0]] , comVar.fuusyainfo[i][2] , comVar.fuusyainfo[i][3] , iuv[comVar.fuusyainfo[i][0]][1] + (comVar.fuusya_ang[i] >> 6) * iuv[comVar.fuusyainfo[i][0]][3] , iuv[comVar.fuusyainfo[i][0]][2] , iuv[comVar.fuusyainfo[i][0]][3] , iuv[comVar.fuusyainfo[i][0]][4] , checkHDFlg(iuv[comVar.fuusyainfo[i][0]][0],1) );
		}
		//shooterBarDraw
		if( comVar.handle_viewcnt > 0 ){
			setColor(g,0x666699);
			fillRect(g,197,229,33,6);
			fillRect(g,198,228,31,8);
			setColor(g,0x660033);
			fillRect(g,198,229,31,6);
			setColor(g,0xFF0099);
			// Bar length is shotpower >> 3 pixels, e.g. 200 gives 25.
			fillRect(g,198,229,comVar.shotpower>>3,6);
			// A power of 4 shifts to zero, so a single pixel is drawn instead.
			if( comVar.shotpower==4 )fillRect(g,198,229,1,6);
			comVar.drawImageSame(g,images[2],381,374,0,0,88,73);
			if( comVar.shotallow==0) comVar.drawImageSame(g,images[2],383,394,0,74,88,42);
		}
	}

	/*
	 * Runs one play mode of the game on a Canvas. gameInitLoading reads packed int and byte tables
	 * from numbered resources and loads images, and gameInitTitle resets per-game state. After that,
	 * game (or demo while a demo is shown) runs once per frame: it reads key masks from comVar,
	 * advances animation, lamps, reels and sound, and requests a redraw that drawGame paints. State is
	 * shared with comVar, and both per-frame routines hand control on by writing comVar.step and
	 * comVar.gameMode. iuv must be loaded before any drawing, and demoInit must run before demo so the
	 * backup fields that demo restores are filled.
	 */

	/**
	 * Draws each sprite listed in row lmp_patern of lmp_datapat2 once lmp_ano reaches 20,
	 * otherwise of lmp_datapat. Each entry selects a row of iuv: column 0 picks the Bitmap and is
	 * passed to checkHDFlg, and columns 5, 6 and then 1 to 4 are passed to drawImage in that
	 * order. For example, an entry of 111 draws with the columns 1 to 6 that gameInitLoading wrote
	 * into iuv[111].
	 */
	public void drawLampAnime(Canvas g)
	{
		if (lmp_ano >= 20)
		{
			// lmp_patern must be a valid row of the chosen table; an empty row draws nothing.
			int len = lmp_datapat2[lmp_patern].length;
			for (int i = 0; i < len; i++)
			{
				drawImage(g, images[iuv[lmp_datapat2[lmp_patern][i]][0]],
						iuv[lmp_datapat2[lmp_patern][i]][5],
						iuv[lmp_datapat2[lmp_patern][i]][6],
						iuv[lmp_datapat2[lmp_patern][i]][1],
						iuv[lmp_datapat2[lmp_patern][i]][2],
						iuv[lmp_datapat2[lmp_patern][i]][3],
						iuv[lmp_datapat2[lmp_patern][i]][4],
						checkHDFlg(iuv[lmp_datapat2[lmp_patern][i]][0], 1));
			}
		}
		else
		{
			int len = lmp_datapat[lmp_patern].length;
			for (int i = 0; i < len; i++)
			{
				drawImage(g, images[iuv[lmp_datapat[lmp_patern][i]][0]],
						iuv[lmp_datapat[lmp_patern][i]][5],
						iuv[lmp_datapat[lmp_patern][i]][6],
						iuv[lmp_datapat[lmp_patern][i]][1],
						iuv[lmp_datapat[lmp_patern][i]][2],
						iuv[lmp_datapat[lmp_patern][i]][3],
						iuv[lmp_datapat[lmp_patern][i]][4],
						checkHDFlg(iuv[lmp_datapat[lmp_patern][i]][0], 1));
			}

		}
	}

	/**
	 * Order matters here: iuv is read first because the patches below and every later draw index
	 * it. Image 16 gets a paletteData row only when comVar.kakuJitan is nonzero. setReelPictLCR
	 * runs last, after the stop-line and animation tables exist. Any exception ends the remaining
	 * steps silently.
	 */
	public void gameInitLoading()
	{
		try
		{
			iuv = commonloadint(169);
			paletteData = commonloadint(173);

			// Rows 111 and 159 receive the same six values in columns 1 to 6, so they draw
			// identically; for example, column 1 becomes 110 and column 6 becomes 30.
			int[] pos =
			{ 110, 20, 47, 20, 120, 30 };
			int i;
			for (i = 0; i < 6; i++)
			{
				iuv[111][i + 1] = pos[i];
				iuv[159][i + 1] = pos[i];
			}

			iuv[77][1] = 140;
			iuv[77][2] = 134;
			iuv[125][1] = 140;
			iuv[125][2] = 134;

			// Rows 165 to 167 all use image 114 in column 0 and differ only in columns 1 and 2:
			// (0,0), (0,8) and (17,0).
			iuv[165][0] = 114;
			iuv[165][1] = 0;
			iuv[165][2] = 0;

			iuv[166][0] = 114;
			iuv[166][1] = 0;
			iuv[166][2] = 8;

			iuv[167][0] = 114;
			iuv[167][1] = 17;
			iuv[167][2] = 0;

			loadImageScene(0);
			if (comVar.kakuJitan == 0)
				images[16] = loadImage(16, null, 0);
			if (comVar.kakuJitan != 0)
			{
				images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
			}

			// Images 0 to 3, 112, 113 and 114 are loaded with mode 1, and these are exactly the
			// slots that gameInitTitle leaves in place when it clears.
			for (int k = 0; k <= 3; k++)
			{
				images[k] = loadImage(k, null, 1);
				if (k == 1)
					images[112] = loadImage(112, null, 1);
			}
			images[113] = loadImage(113, null, 1);
			images[114] = loadImage(114, null, 1);
			loadAnimeData(166);

			for (i = 0; i < 7; i++)
			{
				OBJECT[70 + i][0] = 20;
			}
			OBJECT[79][0] = 20;

			// These are the pattern tables that drawLampAnime walks.
			lmp_datapat = commonloadint(168);
			lmp_dataanime = commonloadbyte(167);
			lmp_datapat2 = commonloadint(172);
			lmp_dataanime2 = commonloadbyte(171);

			stopLineChance = commonloadint(170);
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			setAction(16, 3);

			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);

		}
		catch (Exception e)
		{
		}
	}

	/**
	 * First clears image slots 4 to 114 with mode 0, except 112 to 114. It then reloads scene 0
	 * (loadImageScene fills only null slots) and sets the comVar background fields. Finally it
	 * reallocates the reach counters and reel info as zero-filled arrays before resetting the
	 * actions, anime set and reel pictures. Errors are logged through Trace.
	 */
	public void gameInitTitle()
	{
		try
		{
			int i;
			for (i = 4; i < 115; i++)
			{
				if ((i != 112) && (i != 113) && (i != 114))
					clearimage(i, 0);
			}

			loadImageScene(0);

			comVar.bg_imgID = 16;
			comVar.bg_spfHalf = true;
			comVar.bg_spd = 1;
			comVar.bg_x = 0;
			comVar.bg_x2 = 0;
			comVar.bg_w = 240;
			comVar.bg_y = 0;

			n_eachReach = new int[10];
			reelInfo = new int[3][5][3];

			demoCursor = 0;
			demoFlg = false;

			setAction(1, 0);
			setAction(1, 1);
			setAction(16, 3);

			setAnimeSet(0);

			setReelPictLCR(0);
			setReelPictLCR(1);
			setReelPictLCR(2);
		}
		catch (Exception e)
		{
			Trace.e("gameInitTitle error:" + e.toString());
		}
	}

	/**
	 * One frame of play, using held keys (comVar.key) and newly pressed keys (comVar.keyonce)
	 * after keysub. Key 0x20000 replaces the whole update for this frame: it saves step[0] into
	 * step[2] and switches to step 4. Otherwise, touch handling, the move and animation updates,
	 * graph sampling, reels, sound, game-over processing and the draw request run in a fixed
	 * order.
	 */
	public void game()
	{
		try
		{
			keysub();

			if ((comVar.key & 0x4000) != 0)
			{
				handlePower(-4);
			}

			if ((comVar.key & 0x8000) != 0)
			{
				handlePower(4);
			}

			// Only during anime set 9 past count 8, set 10, or set 26 from count 82, does holding
			// 0x800 or 2 latch m_pbutton and reset m_ystaycnt; releasing both clears the latch.
			if ((m_nowAnimeSet == 9 && m_animeEndCount > 8)
					|| (m_nowAnimeSet == 10)
					|| (m_nowAnimeSet == 26 && m_animeEndCount >= 82))
			{
				if (((comVar.key & 0x800) != 0) || ((comVar.key & 2) != 0))
				{
					m_pbutton = true;
					m_ystaycnt = 0;
				}
				else
				{
					if ((((comVar.key & 0x800) == 0) || ((comVar.key & 2) == 0)) && m_pbutton)
					{
						m_pbutton = false;
					}
				}
			}

			if (((comVar.keyonce & 0x10000) != 0))
			{
				if (m_nowAnimeSet != 22)
				{
					setShotFlg();
				}
				// appParam[6] is parsed again on every use, and a positive value enables anime set
				// 22. A non-numeric value throws, and the outer catch then skips the rest of the
				// frame.
				if (Integer.parseInt(comVar.appParam[6]) > 0
						&& m_nowAnimeSet == 22)
				{
					setAnimeSet(0);
				}
			}

			if ((comVar.keyonce & 0x20000) != 0)
			{
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;

			}
			else
			{
				if (Integer.parseInt(comVar.appParam[6]) > 0)
				{
					if ((comVar.keyonce & (0x800 | 2)) != 0)
					{
						// Set 22 is entered only from set 0 or 1 with reelSection, n_horyuu,
						// shotallow and gameover all 0. Pressing again while slot 7 status is 130
						// to 132 calls launchAppliNormal(1).
						if (((m_nowAnimeSet == 0) || (m_nowAnimeSet == 1))
								&& comVar.reelSection == 0
								&& comVar.n_horyuu == 0
								&& comVar.shotallow == 0
								&& comVar.gameover == 0)
						{
							setAnimeSet(22);
							setAnime(7, 132);
						}

						if (m_nowAnimeSet == 22 && m_animeStatus[7] >= 130
								&& m_animeStatus[7] <= 132)
						{
							launchAppliNormal(1);
						}
					}
				}

				// Set 22 returns to set 0 once slot 7 reports motion 1 while its status is still
				// in the 130 to 132 range.
				if (Integer.parseInt(comVar.appParam[6]) > 0
						&& m_nowAnimeSet == 22 && m_animeStatus[7] >= 130 && m_animeStatus[7] <= 132)
				{
					if (m_animeMotion[7] == 1)
					{
						setAnimeSet(0);
					}
				}

				// Touch panel
				comVar.touchHandle();

				moveHandle();

				moveBall();

				moveFuusya();

				controlSur();
				updateAnim();

				animeAll();

				lampAnime();

				dogYakumono();

				// Store graph data every 5 minutes
				if ((comVar.dg_nowTime - comVar.dg_lastTime) >= 300000L)
				{
					comVar.setDataToGraph();
					comVar.dg_lastTime = System.currentTimeMillis();
				}

				controlReel();

				controlSound();

				comVar.gameoverComPro();

				// Wraps at 16 bits: 65535 + 1 becomes 0.
				comVar.commonCnt = (comVar.commonCnt + 1) & 0xffff;
				if (m_animeEndCount == 0)
				{
				  comVar.spCount = 0;
				}else {
				  // & ~0 keeps every bit, so spCount grows by 2 while m_animeEndCount is nonzero
				  // and drops to 0 otherwise.
				  comVar.spCount = (comVar.spCount + 2) & ~0;
				}

				// With spFlg set, frames where spCount is a multiple of 6 are not drawn; stepping
				// 2, 4, 6 means every third frame is skipped.
				if ((comVar.spFlg == true) && (comVar.spCount % 6 != 0))
				{
					requestDraw();
				}

				if (comVar.spFlg == false)
				{
					requestDraw();
				}
				comVar.dg_nowTime = System.currentTimeMillis();
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Paints back to front: first the animation under the clip from setClip(g, 50, 84, 140, 84),
	 * then the 240 by 240 clip for all other layers. Ball layer 0 goes under the middle parts,
	 * ball layer 1 over them, then the front parts and finally the data graph. drawflag is passed
	 * to drawFrontParts and then cleared, so setting it to 1 affects one draw only.
	 */
	public void drawGame(Canvas g)
	{
		try
		{
			setClip(g, 50, 84, 140, 84);
			drawAnimeAll(g);

			setClip(g, 0, 0, 240, 240);

			drawinnerparts(g);

			drawLampAnime(g);

			drawDogYakumono(g);

			// BALL
			drawBall(g, 0);

			drawmiddleparts(g);

			drawBall(g, 1);

			drawFrontParts(g, comVar.drawflag);

			comVar.drawDatagraph(g);
			comVar.drawflag = 0;

		}
		catch (Exception e)
		{
		}

	}

	public void clearImageScene(int scene)
	{
		for (int i = 0; i < imageID[scene].length; i++)
		{
			clearimage(imageID[scene][i]);
		}
	}

	/**
	 * Frees the images tied to the current comVar.lot_reach. Values 8 and 9 free the same set, and
	 * values 3 to 5 also free image 17. Any other value frees nothing, but setAction(16, 3) always
	 * runs.
	 */
	public void clearimageReach()
	{
		if (comVar.lot_reach == 2)
		{
			clearimage(20);
		}

		if (comVar.lot_reach == 3)
		{
			clearImageScene(4);
		}
		if (comVar.lot_reach == 4)
		{
			clearimage(23);
		}
		if (comVar.lot_reach == 5)
		{
			clearImageScene(5);
		}
		if (comVar.lot_reach == 6)
		{
			clearImageScene(6);
			clearimage(29);
			clearimage(30);
			clearimage(27);
			clearimage(31);
		}

		if (comVar.lot_reach == 7)
		{
			clearImageScene(7);
		}

		if (comVar.lot_reach == 8
				|| comVar.lot_reach == 9)
		{
			clearImageScene(10);
			clearimage(104);
			clearimage(105);
			clearimage(106);
			clearimage(101);
			clearimage(102);
		}

		if (comVar.lot_reach == 3 || comVar.lot_reach == 4
				|| comVar.lot_reach == 5)
		{
			clearimage(17);
		}

		setAction(16, 3);
	}

	/**
	 * Enters the demo only from anime set 0 or 1 with shotallow and n_horyuu both 0. In that case
	 * sound stops, and the anime set, kakuJitan, lot_line, stop pictures, the 3 by 7 reelPict
	 * block and nextSound are saved. kakuJitan is then forced to 0 so image 16 reloads without a
	 * palette, and step[0] becomes 15. Otherwise step[0] becomes 16 and nothing is saved.
	 */
	public void demoInit()
	{
		Trace.d("demoInit start");

		if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
				&& comVar.shotallow == 0 && comVar.n_horyuu == 0)
		{
			stopBGM();
			stopSE();
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;

			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			for (int i = 2; i >= 0; i--)
			{
				for (int j = 6; j >= 0; j--)
				{
					dm_reelPictBak[i][j] = reelPict[i][j];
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

			comVar.imageSys[19] = comVar.loadImageNullCheck(19, 19, null,
					2);

			comVar.step[0] = 15;
		}
		else
		{
			comVar.step[0] = 16;
		}

		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");

		Trace.d("demoInit end");
	}

	/**
	 * One demo frame. Key 0x20000 or 0x80000 leaves the demo by restoring everything demoInit
	 * saved, then sets step 31; while demoStep is 3, it only stops sound and resets to set 0. Key
	 * 0x40000 jumps to step 10, 0x4000 and 0x8000 move demoCursor within 0 to 15, and 0x10000
	 * starts playback from demoStep 0.
	 */
	public void demo()
	{
		keysub();

		if (((comVar.keyonce & 0x20000) != 0)
				|| ((comVar.keyonce & 0x80000) != 0))
		{
			// 524288 equals 0x80000, one of the two bits tested above.
			keyReleased(524288);

			if (comVar.demoStep != 3)
			{
				// Restore the state saved by demoInit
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
				for (int i = 2; i >= 0; i--)
				{
					for (int j = 6; j >= 0; j--)
					{
						reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}

				// stopLineMain is rebuilt from the restored lot_line before the reel pictures are
				// set from it.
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
				if (comVar.kakuJitan == 0)
					images[16] = loadImage(16, null, 0);
				if (comVar.kakuJitan != 0)
				{
					images[16] = loadImage(16, paletteData[comVar.kakuJitan], 0);
				}

				clearimage(89);
				clearimage(92);
				clearimage(90);

				clearimage(19, 2);
				comVar.drawflag = 1;

				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("戻る", null);
			}
			else
			{

				stopBGM();
				stopSE();
				comVar.nextSound = 255;
				comVar.reelSection = 0;
				setAnimeSet(0);

			}

		}
		else if ((comVar.keyonce & 0x40000) != 0)
		{
			if (comVar.demoStep != 3)
			{
				comVar.step[0] = 10;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
			}
		}
		else if ((comVar.keyonce & 0x4000) != 0)
		{
			if (demoCursor != 0)
			{
				if (comVar.demoStep > 0)
				{
					stopBGM();
					stopSE();
					comVar.nextSound = 255;
					comVar.reelSection = 0;
					setAnimeSet(0);
				}
				// Moving the cursor maps demoStep 1 to 0 and 2 to 3; a step of 3 is left
				// unchanged.
				if (comVar.demoStep == 1)
				{
					comVar.demoStep = 0;
				}
				if (comVar.demoStep == 2)
				{
					comVar.demoStep = 3;
				}

				demoCursor--;

				dm_drawChangeCnt = 0;
				dm_drawChangeFlg = false;

			}
			comVar.drawflag = 1;

		}
		else if ((comVar.keyonce & 0x8000) != 0)
		{
			if (demoCursor != 15)
			{
				if (comVar.demoStep > 0)
				{
					stopBGM();
					stopSE();
					comVar.nextSound = 255;
					comVar.reelSection = 0;
					setAnimeSet(0);
				}
				if (comVar.demoStep == 1)
				{
					comVar.demoStep = 0;
				}
				if (comVar.demoStep == 2)
				{
					comVar.demoStep = 3;
				}

				demoCursor++;
				dm_drawChangeCnt = 0;
				dm_drawChangeFlg = false;
			}
			comVar.drawflag = 1;

		}
		else if ((comVar.keyonce & 0x10000) != 0)
		{
			if (comVar.demoStep != 3 && comVar.demoStep == 0)
			{
				stopBGM();
				stopSE();
				comVar.nextSound = 255;

				comVar.reelSection = 1;
				comVar.demoStep = 2;

				setSoftkeyLabel("停止", null);
				comVar.drawflag = 1;

			}
		}
	
		if ((m_nowAnimeSet == 9 && m_animeEndCount > 8)
				|| (m_nowAnimeSet == 10)
				|| (m_nowAnimeSet == 26 && m_animeEndCount >= 82))
		{
			if (((comVar.key & 0x800) != 0) || ((comVar.key & 2) != 0))
			{
				m_pbutton = true;
				m_ystaycnt = 0;
			}
			else
			{
				if ((((comVar.key & 0x800) == 0) || ((comVar.key & 2) == 0)) && m_pbutton)
				{
					m_pbutton = false;
				}
			}
		}

		// A demoStep of 20 returns to 0 with the idle softkey labels.
		if (comVar.demoStep == 20)
		{
			comVar.demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
		}

		updateAnim();
		lampAnime();

		dogYakumono();
		animeAll();
		controlSound();

		controlReel();

		requestDraw();
	}

	/**
	 * Byte layout: a 2-byte row count (high byte first), byte 2 passed over, one length byte per
	 * row, then every row's bytes in order. For example, 00 02 00 01 02 AA BB CC yields {{AA},
	 * {BB, CC}}.
	 */
	public byte[][] commonloadbyte(int resno)
	{
		int pos = 0;
		int i, k;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos + 1]);
		byte[][] back = new byte[num][];
		pos += 2;

		byte type = data[pos];
		pos++;

		for (i = 0; i < num; i++)
		{
			back[i] = new byte[data[pos]];
			pos++;
		}
		for (i = 0; i < back.length; i++)
		{
			for (k = 0; k < back[i].length; k++)
			{
				back[i][k] = data[pos];
				pos++;
			}
		}

		return (back);

	}

	/**
	 * Same layout as commonloadbyte, but byte 2 chooses the value width. For example, 00 01 01,
	 * then length 01, then 00 00 01 2C yields {{300}}.
	 */
	public int[][] commonloadint(int resno)
	{
		int i;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = ((data[pos] & 0xff) << 8) + (data[1] & 0xff);
		int back[][] = new int[num][];
		pos += 2;

		// 0: one byte per value, otherwise four bytes per value
		int type = data[pos];
		pos++;

		for (i = 0; i < num; i++)
		{
			back[i] = new int[data[pos]];
			pos++;
		}

		if (type == 0)
		{

			for (i = 0; i < back.length; i++)
			{
				for (int k = 0; k < back[i].length; k++)
				{
					back[i][k] = (int) (data[pos] & 0xff);
					pos++;
				}
			}
		}
		else
		{
			for (i = 0; i < back.length; i++)
			{
				for (int k = 0; k < back[i].length; k++)
				{
					back[i][k] = ((data[pos] & 0xff) << 24)
							+ ((data[pos + 1] & 0xff) << 16)
							+ ((data[pos + 2] & 0xff) << 8)
							+ ((data[pos + 3] & 0xff));
					pos += 4;
				}
			}
		}

		return (back);
	}

	/**
	 * Three-level table: a 2-byte outer count, then for each outer row an inner count followed by
	 * each inner row's length, then all values as 2-byte big-endian numbers. The high byte is
	 * sign-extended, so FF FE reads as -2.
	 */
	public int[][][] commonloadint2(int resno)
	{
		int i, k, n;
		int pos = 0;
		byte[] data = loadBynary(resno);
		int num = (data[pos] << 8) + (data[pos + 1] & 0xff);
		int[][][] back = new int[num][][];
		pos += 2;

		for (i = 0; i < num; i++)
		{
			back[i] = new int[data[pos]&0xff][];
			pos++;
			for (k = 0; k < back[i].length; k++)
			{
				int num3 = (int) (data[pos] & 0xff);
				back[i][k] = new int[num3];
				pos++;
			}
		}

		for (i = 0; i < back.length; i++)
		{
			for (k = 0; k < back[i].length; k++)
			{
				for (n = 0; n < back[i][k].length; n++)
				{
					back[i][k][n] = (data[pos] << 8) + (data[pos + 1] & 0xff);
					pos += 2;
				}
			}
		}
		return (back);
	}

	/**
	 * Loads with mode 0 only the slots that are still null, so images loaded earlier (such as
	 * image 16 with a palette) are kept; an exception ends the loop silently.
	 */
	public void loadImageScene(int scene)
	{
		try
		{
			for (int i = 0; i < imageID[scene].length; i++)
			{
				if (images[imageID[scene][i]] == null)
				{
					images[imageID[scene][i]] = loadImage(imageID[scene][i],
							null, 0);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/*
	 * Runs the demo and general game-mode screens, sharing nearly all of its state through comVar.
	 * exe() and draw() are called each frame and both branch on comVar.step[0]; the demo path goes
	 * through demoInit(), demo() and drawDemo(). In the demo, demoTouchProcess moves demoCursor
	 * (0..15). switchAnimeDemo then calls getLotDemo, which turns the cursor into a forced lottery
	 * outcome, and starts the reels from that result. changeGameModeInit switches play into game mode
	 * 3, resets sound state and reloads background image 16. It can also seed the reel pictures from
	 * comVar.
	 */
	
	public void drawDemo(Canvas g)
	{
		//======================================================================
		// 帯用テキスト領域
		final int	strx	= 120;
		// Caption rows start four text lines below stry; the second row adds a further fontofs
		// plus 5 pixels.
		final int	strh	= comVar.fonth + 4;
		final int	stry	= 120;
		
		// The animated reels are drawn first inside this clip, so the full-screen layers drawn
		// next overlay them.
		setClip(g, 0+50, 84, 140, 84);
		drawAnimeAll(g);

		setClip(g, 0, 0, 240, 240);
		drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
		
		drawImage(g, images[113], 0, 0, 0, 0, 240, 240, true);
		
		drawLampAnime(g);
		
		drawDogYakumono(g);
		
		// モード名
		comVar.drawImageNewMenu(g, comVar.imageSys[19], iuv[31][5], iuv[31][6], 0, 0, 104, 24);
		
		
		// demoStep 2 and 3 are the reel spin; arrows are hidden so the pattern cannot change
		// mid-spin, matching the guard in demoTouchProcess.
		if(comVar.demoStep != 2 && comVar.demoStep != 3)	// リール回転中は非表示
		{
			// The right arrow is hidden at the last pattern (15) and the left arrow at the first
			// (0), so the visible arrows match the clamp range.
			if(demoCursor != 15)
			{
				// ＞
				drawImage(g, images[iuv[63][0]], iuv[63][5] + dm_cursorAnime, iuv[63][6]
						, iuv[63][1], iuv[63][2], iuv[63][3], iuv[63][4], checkHDFlg(iuv[63][0], 1));
			}
			if(demoCursor != 0)
			{
				// ＜
				drawImage(g, images[iuv[62][0]], iuv[62][5] - dm_cursorAnime, iuv[62][6]
						, iuv[62][1], iuv[62][2], iuv[62][3], iuv[62][4], checkHDFlg(iuv[62][0], 1));
			}
			
			// カーソル位置の矢印アニメ
			// アニメ速度をちょっと遅くする
			if(m_animeEndCount%2 == 0)dm_cursorAnime = (dm_cursorAnime+1)%5;
		}
		drawImage(g, images[iuv[61][0]], iuv[61][5], 180 + 5, iuv[61][1], iuv[61][2], iuv[61][3], iuv[61][4], checkHDFlg(iuv[61][0],1));
		drawImage(g, images[iuv[57][0]], iuv[57][5], 186 + 25, iuv[57][1], iuv[57][2], iuv[57][3], iuv[57][4], checkHDFlg(iuv[57][0],1));
		drawImage(g, images[iuv[58][0]], iuv[58][5], 186 + 25, iuv[58][1], iuv[58][2], iuv[58][3], iuv[58][4], checkHDFlg(iuv[58][0],1));
		drawImage(g, images[iuv[59][0]], iuv[59][5], 184 + 45, iuv[59][1], iuv[59][2], iuv[59][3], iuv[59][4], checkHDFlg(iuv[59][0],1));
		drawImage(g, images[iuv[60][0]], iuv[60][5], 164 + 35, iuv[60][1], iuv[60][2], iuv[60][3], iuv[60][4], checkHDFlg(iuv[60][0],1));
		
		if(dm_drawChangeFlg)
		{
			switch(demoCursor)
			{
			case 0:
			case 1:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[0], strx, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[1], strx, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
				drawString2(g, comVar.font, DEMO_TEXT_YOKOKU[2], strx, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
				break;
			default:
				break;
			}
		}
		
		if(!dm_drawChangeFlg)
		{
			// Each pattern owns two consecutive captions, e.g. cursor 3 uses entries 6 and 7, so
			// the array needs 32 entries for cursor 15.
			drawString2(g, comVar.font, DEMO_TEXT_REACH[demoCursor<<1], strx+6, stry + (strh<<2) + comVar.fontofs+2, 1, 0, 0xffffff);
			drawString2(g, comVar.font, DEMO_TEXT_REACH[(demoCursor<<1)+1], strx+6, stry + (strh<<2) + (comVar.fontofs<<1) + 5+2, 1, 0, 0xffffff);
		}
		
		// 50フレームごとに表示文字列を切り替える
		dm_drawChangeCnt++;
		if(dm_drawChangeCnt%50 == 0)
		{
			if(demoCursor<8)dm_drawChangeFlg = !dm_drawChangeFlg;
			dm_drawChangeCnt = 0;
		}
		
		// Cleared after a full frame; switchAnimeDemo sets it back to 1 when it reloads the
		// background.
		comVar.drawflag = 0;	// 描画完了
	}
	
	public void demoError()
	{
		keysub();
		// Bit 17 of the one-shot key mask leaves the error screen for step 5, which exe() routes
		// to comVar.menu().
		if((comVar.keyonce & (1<<17)) != 0)
		{
			comVar.step[0] = 5;
		}
	}
	
	public void drawDemoError(Canvas g)
	{
		drawBG(g);
		drawBoardStr(g, DEMO_ERROR_TEXT);
	}
	
	public void switchAnimeDemo()
	{
		// End of a demo round: either set 0 after the spin (demoStep 3) or set 23. The demo is
		// parked at step 20, and the background is reloaded without a palette.
		if(
				(m_nowAnimeSet == 0 && comVar.demoStep == 3)
				||
				m_nowAnimeSet == 23
		)
		{
			comVar.demoStep = 20;
			setAnimeSet(0);
			setLampAnime(0);
			
			clearimageReach();
			
			clearImageScene(8);
			
			comVar.bg_imgID			= 16;
			comVar.bg_spfHalf		= true;
			comVar.bg_spd			= 1;
			comVar.bg_x				= 0;
			comVar.bg_x2			= 0;
			comVar.bg_w				= 240;
			images[16]	= loadImage(16, null, 0);
			
			comVar.drawflag = 1;	// 描画フラグを立てる
		}
		
		// デモモードのみ：アニメの次セットを決定
		if(
				(m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
				&&
				comVar.demoStep == 2
		)
		{
			comVar.demoStep = 3;
			
			// デモモードではスタート押さなくても開始
			getLotDemo();
			
			// 引いた抽選結果に従い、リールをスタートさせる
			if(comVar.lot_reach == 11)
			{
				setAnimeSet(19);
				setAction(9, 0);
				setAction(9, 1);
				setAction(10, 2);
			}
			else
			{
				setAnimeSet(2);
				setAction(1, 0);
				setAction(1, 1);
				setAction(0, 2);
			}
			
			System.gc();
		}
	}
	
	/**
	 * デモ用演出決定コマンド
	 */
	public void getLotDemo()
	{
		// Every lottery field is reset first, so a branch below that sets only some of them never
		// inherits values from the previous demo round.
		comVar.lot_atari			= false;
		comVar.lot_saichuFlg		= 0;
		comVar.lot_kakuhenFlg		= false;					// 確変フラグを無し状態へ
		comVar.lot_saisido			= 0;
		comVar.lot_tokkaku			= false;
		comVar.lot_sound			= 0;
		comVar.lot_tokkakuSaichuFlg	= false;
		comVar.tokakuAnimeFlg		= false;
		lot_hikousen				= false;
		m_pbutton					= false;
		m_syokoku					= false;
		m_bigFlg					= false;
		m_byokoku					= 0;
		
		// 当たり情報決定
		if(demoCursor == 0)
		{
			comVar.lot_atari = true;
			comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 1;
			// About 200/512 odds of the airship effect; patterns 2–12 force it on further down
			// regardless.
			if(Math.abs(comVar.random.nextInt()) % 512 < 200)
			{
				lot_hikousen = true;
			}
		}
		else if(demoCursor == 1)
		{
			// The switch maps 0..3 straight onto lot_SorW; lot_atari stays false, so this pattern
			// is a reach that does not hit.
			switch(Math.abs(comVar.random.nextInt())%4)
			{
			case 0:
				comVar.lot_SorW	= 0;
				break;
			case 1:
				comVar.lot_SorW	= 1;
				break;
			case 2:
				comVar.lot_SorW	= 2;
				break;
			case 3:
				comVar.lot_SorW	= 3;
				break;
			default:
				break;
			}
			comVar.lot_reach = 1;
			if(Math.abs(comVar.random.nextInt()) % 512 < 200)
			{
				lot_hikousen = true;
			}
		}
		else if(demoCursor == 2)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 2;
		}
		else if(demoCursor == 3)
		{
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 2;
		}
		else if(demoCursor == 4)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 4;
		}
		else if(demoCursor == 5)
		{
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 4;
		}
		else if(demoCursor == 6)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 6;
		}
		else if(demoCursor == 7)
		{
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 6;
		}
		else if(demoCursor == 8)
		{
			comVar.lot_atari				= true;
			comVar.lot_reach				= 8;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 9)
		{
			comVar.lot_reach				= 8;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 10)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 3;
		}
		else if(demoCursor == 11)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 0;
			comVar.lot_reach				= 5;
		}
		else if(demoCursor == 12)
		{
			comVar.lot_atari				= true;
			comVar.lot_SorW					= 1;
			comVar.lot_reach				= 7;
		}
		else if(demoCursor == 13)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_reach				= 9;
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_SorW = 0;
			}
			else
			{
				comVar.lot_SorW = 1;
			}
		}
		else if(demoCursor == 14)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_SorW					= Math.abs(comVar.random.nextInt()) % 2;
			comVar.lot_reach = 10;
		}
		else if(demoCursor == 15)
		{
			comVar.lot_atari				= true;						// 当り
			comVar.lot_kakuhenFlg			= true;						// 確変は必須
			comVar.lot_tokkaku				= true;
			
			if(Math.abs(comVar.random.nextInt()) % 2 == 0)
			{
				comVar.lot_reach			= 11;
				comVar.lot_SorW = 4;
			}
			else
			{
				comVar.lot_reach			= 1;
				comVar.lot_SorW = 0 + (Math.abs(comVar.random.nextInt()) % 2);
				{
					if(Math.abs(comVar.random.nextInt()) % 512 < 200)
					{
						lot_hikousen = true;
					}
				}
			}
		}
		// Only winning outcomes can turn kakuhen on: a coin flip for patterns 0–9, always for 10
		// and up. Pattern 15 already set it.
		if(comVar.lot_atari && (Math.abs(comVar.random.nextInt()) % 2 == 0
				|| demoCursor >= 10))									// 確変抽選
		{
			comVar.lot_kakuhenFlg = true;
			
			// A 1-in-3 roll marks a re-draw effect, but never for patterns 12 and 15, nor for 13
			// with lot_SorW 1. It is also undone below when lot_SorW is 1 with reach 1.
			if(Math.abs(comVar.random.nextInt()) % 3 == 0 && demoCursor <= 14
					&& demoCursor != 12
					&& !(demoCursor == 13 && comVar.lot_SorW == 1)
			)
			{
				comVar.lot_saichuFlg = 1;		// ３回に一回の割合で再抽選演出
				
				if(	comVar.lot_SorW == 1
						&&
						comVar.lot_reach == 1)
				{
					comVar.lot_saichuFlg = 0;
				}
			}
		}
		
		// These derived values are computed only after lot_reach, lot_SorW and the flags above are
		// final.
		comVar.lot_line			= getLotLine();
		comVar.stopPict			= getLotPict();			// 絵柄抽選
		comVar.lot_callReach	= getLotCall();
		comVar.lot_saisido		= getLotSaisido();
		if(demoCursor >= 2 && demoCursor <= 12)
		{
			lot_hikousen = true;
		}
		
		lot_funsui = getLotFunsui();
		getLotFunsuiAnimk();
		
		// 役物抽選
		getLotYakumono();
		
		// In the demo only pattern 15 sets lot_tokkaku, so only it turns this anime flag on.
		if(comVar.lot_tokkaku || comVar.lot_tokkakuSaichuFlg)
		{
			comVar.tokakuAnimeFlg = true;			// アニメーションフラグオン
		}
		
		Trace.d("demomomomomomomomomomomomomomomomomomom = " + comVar.lot_callReach);
	}
	
	public void demoTouchProcess()
	{
		// Touch only counts with no key held, on touch status 1 or 3, and outside the reel spin.
		if(comVar.key == 0)
		{
			// リール回転中はいじらない
			if(
					(mainview.touchStatus == 1
					|| mainview.touchStatus == 3)
					&&
					comVar.demoStep != 2 && comVar.demoStep != 3
			)
			{
				// Both arrow tests run in one call; the hit boxes use iuv rows 62 and 63 shifted
				// by the current bounce offset. Each move restarts the caption cycle on the
				// DEMO_TEXT_REACH pair.
				if(
						demoCursor > 0
						&&
						comVar.menuTouchAreaCheck(
								iuv[62][5]-dm_cursorAnime,
								iuv[62][6],
								iuv[62][3],
								iuv[62][4]
						)
				)
				{
					demoCursor--;
					if(demoCursor < 0)demoCursor = 0;
					dm_drawChangeCnt = 0;	// 文字列切替をリセット
					dm_drawChangeFlg = false;
				}
				
				if(
						demoCursor < 15
						&&
						comVar.menuTouchAreaCheck(
								iuv[63][5]+dm_cursorAnime,
								iuv[63][6],
								iuv[63][3],
								iuv[63][4]
						)
				)
				{
					demoCursor++;
					if(demoCursor > 15)demoCursor = 15;
					dm_drawChangeCnt = 0;	// 文字列切替をリセット
					dm_drawChangeFlg = false;
				}
			}
		}

	}
	
	public void debugmenuInit()
	{
	}

	/**
	 * Mode 0 starts a round, mode 1 enters game mode 3 through comVar and mode 2 through
	 * dojaSubMode2; any exception is dropped without a trace.
	 */
	public void launchAppliNormal(int _mode)
	{
		try
		{
			if(_mode == 0)
			{
				comVar.dojaRound.gameInit();
			}
			if(_mode == 1)
			{
				comVar.changeGameModeInit(3);
			}
			if(_mode == 2)
			{
				comVar.dojaSubMode2.changeGameModeInit(3);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	public void changeGameModeInit(int _mode)
	{
		try
		{
			Trace.d("changeGameModeInit:kakujitan = " + comVar.kakuJitan);
			
			comVar.roundFlg		= false;
			comVar.gameMode		= 3;
			
			// 255 serves as the "nothing playing" value for every sound slot, so the next sound
			// request starts from a clean state.
			comVar.nowSound		= 255;
			comVar.nextSound	= 255;
			comVar.backSound	= 255;
			
			comVar.seBackSound	= 255;
			comVar.bgmBackSound	= 255;
			
			comVar.playApNo[0]	= 255;
			comVar.playApNo[1]	= 255;
			
			comVar.soundChangeFlg	= false;
			comVar.seStopFlg		= false;
			
			// kakuJitan selects the palette row: 0 loads the plain image, any other value
			// recolours it with paletteData[kakuJitan].
			if (comVar.kakuJitan == 0)
			{
				images[16]	= loadImage(16, null, 0);
			}
			if (comVar.kakuJitan != 0)
			{
				// 確変中パレットを読み込み
				images[16]	= loadImage(16, paletteData[comVar.kakuJitan], 0);
			}
			
			// ゲーム処理用の絵柄にする
			setAnimeSet(0);
			setAction(0, 0);
			setAction(0, 1);
			
			comVar.bg_imgID			= 16;
			comVar.bg_spfHalf		= true;
			comVar.bg_spd			= 1;
			comVar.bg_y				= 0;
			comVar.bg_w				= 240;
			
			// Only modes 1 and 2 seed the local reels from the pictures held in comVar.
			if(_mode == 2 || _mode == 1)
			{
				// 一旦セットする
				int np = 0;
				reelPict[0][0]	= comVar.reelPict[0][0];
				reelPict[1][0]	= comVar.reelPict[1][0];
				reelPict[2][0]	= comVar.reelPict[2][0];
				
				// 偶数段の絵柄を先頭から順にずらして埋める
				for(np = 2; np <= 6; np++)
				{
					if(np % 2 == 1)
					{
						continue;
					}
					// Only rows 2, 4 and 6 are filled, each stepped from the row two above. The
					// left reel counts down mod 9, the centre up mod 10 and the right up mod 9.
					// For example, left 0 gives 8, 7, 6 and centre 9 gives 0, 1, 2.
					reelPict[0][np]	= (reelPict[0][np - 2] - 1 + 9) % 9;
					reelPict[1][np]	= (reelPict[1][np - 2] + 1) % 10;
					reelPict[2][np]	= (reelPict[2][np - 2] + 1) % 9;
				}
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
			}
			
			// If the game is already running (step 2), it switches straight to anime set 22
			// instead of staying on the idle set 0.
			if(comVar.step[0] == 2)
			{
				setAnimeSet(22);
				setAnime(7, 134);
			}
			
			Trace.d("changeGameModeInit end");
			
			System.gc();
		}
		catch (Exception e)
		{
			Trace.e("changeGameModeInit error:" + e.toString());
		}
	}
	
	// 初期化
	public void appInit()
	{
		// 画像ワーク指定
		images = new Bitmap[115];
		// One slot per reach kind, 10 in all.
		n_eachReach = new int[10];
		
		comVar.bg_w		= 240;
		comVar.bg_spd	= 1;
		comVar.bg_imgID	= 16;
		comVar.bg_spfHalf = true;
		
		final int reellen[]	= {3, 5, 3};
		// Reflection builds a 3×5×3 int array, the same shape as new int[3][5][3].
		reelInfo			= (int[][][])Array.newInstance(int.class, reellen);
		
		dm_stopPictBak		= new int[3];
	}
	
	public void init()
	{
		appInit();
	}
	
	// ゲーム処理
	public void exe()
	{	
		// Steps not listed here do nothing in this update.
		if (comVar.step[0] == 2)		// ゲーム中
		{
			game();
		}
		else if (comVar.step[0] == 3)
		{
			comVar.gameover();
		}
		else if (comVar.step[0] == 4)
		{
			comVar.menuInit();
		}
		else if (comVar.step[0] == 5)
		{
			comVar.menu();
		}
		else if (comVar.step[0] == 6)	comVar.dataInit();
		else if (comVar.step[0] == 7)	comVar.data();
		else if (comVar.step[0] == 8)	comVar.save();
		else if (comVar.step[0] == 9)	comVar.quit();
		else if (comVar.step[0] == 17)	comVar.option();
		else if (comVar.step[0] == 30)	comVar.shop();
		else if (comVar.step[0] == 14)	demoInit();
		else if (comVar.step[0] == 16)	demoError();
		else if (comVar.step[0] == 15)	demo();
		else if (comVar.step[0] == 11)	comVar.trainingInit();
		else if (comVar.step[0] == 12)	comVar.training();
		else if (comVar.step[0] == 13)	comVar.trainingError();
	}
	
	// 描画処理
	public void draw(Canvas g)
	{	
		// ゲーム中以外は強制的に消す
		if(
				comVar.step[0] != 2
				&&
				comVar.step[0] != 3
				&&
				comVar.step[0] != 10
				&&
				comVar.step[0] != 1
				&&
				comVar.step[0] != 15
		)
		{
			// 透明クリア
			g.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		
		if (comVar.step[0] == 2)	drawGame(g);
		else if (comVar.step[0] == 3)	comVar.drawGameover(g);
		else if (comVar.step[0] == 5)	comVar.drawMenu(g);
		else if (comVar.step[0] == 7)	comVar.drawdata(g);
		else if (comVar.step[0] == 8)	comVar.drawSave(g);
		else if (comVar.step[0] == 9)	comVar.drawQuit(g);
		else if (comVar.step[0] == 17)	comVar.drawOption(g);
		else if (comVar.step[0] == 30)	comVar.drawShop(g);
		else if (comVar.step[0] == 15)	drawDemo(g);
		else if (comVar.step[0] == 16)	drawDemoError(g);
		else if (comVar.step[0] == 12)	comVar.drawTraining(g);
		else if (comVar.step[0] == 13)	comVar.drawTrainingError(g);
	}
}
