/*
 * Holds the fixed and changeable tables for one sub mode: digit index rows, column offsets, symbol
 * rows, per-row flags, animation sequences and positions, image ID groups and demo text lines. It
 * also keeps references to an Independent, its MainView and a DojaMainMode. No method here reads
 * the tables; other code indexes the public fields directly, and the non-final arrays keep their
 * initial contents only until that code writes to them. In the animation sequences, the byte casts
 * leave every literal unchanged because none is above 127, so entries such as 0xa1 stay 161 and
 * (byte) -1 stays -1.
 */
package jp.co.rennetix.archives.superwanwan;

import jp.co.rennetix.archives.superwanwan.fanction.Independent;

public final class DojaSubMode1 {
	public Independent independent;
	/**
	 * Copied from independent.mainview once, in the constructor, so a later change to that field
	 * is not seen here.
	 */
	public MainView mainview;
	public DojaMainMode comVar;

	/**
	 * Three rows of eleven, all ending with 20. Rows 0 and 2 are equal, and row 1 adds 10 to each
	 * of row 0's first ten values (0..9 becomes 10..19).
	 */
	public final int[][] NUM_OBJ = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 },
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 } };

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
	 * Three rows of nine with 10 in every odd slot; the field is not final, so other code may
	 * overwrite these rows.
	 */
	public int[][] reelPict = { { 2, 10, 1, 10, 0, 10, 8, 10, 7 },
			{ 2, 10, 3, 10, 4, 10, 5, 10, 6 },
			{ 4, 10, 5, 10, 6, 10, 7, 10, 8 } };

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
	 * Starts as zero in all three slots; it is mutable, so other code may replace these values.
	 */
	public int[] stopPictBak = { 0, 0, 0 };
	/**
	 * 0xff equals 255, which is outside the 0/1 and small-index ranges used by the tables above.
	 */
	public final int OBJ_MTD_NONE = 0xff;
	// Reel animation sequences, one per animation set; each ends with an all-zero entry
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

	/**
	 * Starts at 1 and is mutable; nothing in this class changes it.
	 */
	public int m_animeSetNum = 1;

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
	/**
	 * Holds three zeros until other code fills it.
	 */
	public int[] dm_stopPict = new int[3];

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
	 * Reads _independent.mainview immediately, so a null _independent throws NullPointerException
	 * here. _comVar is stored without any check.
	 */
	public DojaSubMode1(Independent _independent, DojaMainMode _comVar) {
		independent = _independent;
		mainview = independent.mainview;
		comVar = _comVar;
	}

}
