/*
 * Writes the placeholder assets under src/main/assets: plain solid shapes with a word, silent
 * sounds, and the plainest data tables that let every mode load and play.
 * Run from the project root: java -Djava.awt.headless=true tools/GenAssets.java
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds every asset in memory and writes it under OUT. main calls the image, archive, sound and
 * table encoders below, and each of them returns a finished byte array that write stores.
 */
public class GenAssets {

	static final String OUT = "src/main/assets/";
	static final int CLEAR = 0x00000000;
	/**
	 * Colours are ARGB ints. Any top byte below 0xFF, as in CLEAR or the 0xC0 overlays, makes png
	 * add a tRNS chunk.
	 */
	static final int NAVY = 0xFF203060, BLUE = 0xFF2850B0, YELLOW = 0xFFF0D020, ORANGE = 0xFFF08020, GREY = 0xFF707070,
			DARK = 0xFF202020, WHITE = 0xFFFFFFFF, BLACK = 0xFF000000, GREEN = 0xFF20A040, RED = 0xFFD03030,
			TEAL = 0xFF1E6060, PURPLE = 0xFF502070, PINK = 0xFFE070B0, GOLD = 0xFFC8A030, BROWN = 0xFF6A4A2A;

	/** An indexed image: each colour gets a palette entry in order of first use. */
	static class Img {
		final int w, h;
		/**
		 * Each pixel holds an index into pal, not a colour, and png writes each index as one byte.
		 */
		final int[] pix;
		final List<Integer> pal = new ArrayList<>();
		/**
		 * When this is set, png writes a 256-entry PLTE, zero-padded past the colours used,
		 * instead of one sized to pal.
		 */
		boolean fullPalette;

		Img(int w, int h, int bg) {
			this.w = w;
			this.h = h;
			pix = new int[w * h];
			// The background is the first colour looked up, so it becomes palette entry 0.
			int c = idx(bg);
			java.util.Arrays.fill(pix, c);
		}

		int idx(int argb) {
			// Colours are found by a linear search for the exact ARGB value. A new colour is
			// appended, so indices follow first use and never change once given.
			int i = pal.indexOf(argb);
			if (i < 0) {
				pal.add(argb);
				i = pal.size() - 1;
			}
			return i;
		}

		Img rect(int x, int y, int rw, int rh, int argb) {
			int c = idx(argb);
			// Both loops are clamped to the image, so a rectangle partly or wholly outside it is
			// clipped instead of failing. A zero or negative size draws nothing.
			for (int j = Math.max(0, y); j < Math.min(h, y + rh); j++)
				for (int i = Math.max(0, x); i < Math.min(w, x + rw); i++)
					pix[j * w + i] = c;
			return this;
		}

		Img frame(int x, int y, int rw, int rh, int t, int argb) {
			// The four edges, each t pixels thick, overlap at the corners, which does no harm
			// because they share one colour.
			rect(x, y, rw, t, argb).rect(x, y + rh - t, rw, t, argb);
			return rect(x, y, t, rh, argb).rect(x + rw - t, y, t, rh, argb);
		}

		/** A solid box with a word centred in it. */
		Img box(int x, int y, int rw, int rh, int bg, int fg, String word) {
			rect(x, y, rw, rh, bg);
			return word == null ? this : text(x, y, rw, rh, fg, word);
		}

		Img text(int x, int y, int rw, int rh, int fg, String word) {
			// The word is drawn white on black into a grey buffer the size of the box. Only its
			// bright pixels are copied in fg, so the box colour shows around the glyphs.
			BufferedImage b = new BufferedImage(rw, rh, BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = b.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			// The starting size is 70 % of the box height, held between 6 and 40: a 56-pixel box
			// starts at 39 and a 24-pixel box at 16. The loop shrinks the size by one until the
			// word fits within rw - 4; size 6 is the last one tried, and a word still too wide at
			// 6 is clipped by the buffer.
			int size = Math.max(6, Math.min(rh * 7 / 10, 40));
			Font f;
			FontMetrics fm;
			do {
				f = new Font("DejaVu Sans", Font.BOLD, size);
				fm = g.getFontMetrics(f);
			} while (fm.stringWidth(word) > rw - 4 && --size > 5);
			g.setFont(f);
			g.setColor(Color.WHITE);
			// Centres the word across by its measured width and down by the font height. The
			// ascent is added because drawString takes a baseline.
			g.drawString(word, (rw - fm.stringWidth(word)) / 2, (rh - fm.getHeight()) / 2 + fm.getAscent());
			g.dispose();
			// The 127 threshold turns the anti-alias-free grey glyphs into hard-edged indices.
			// Copying is clipped only at the image's right and bottom edges.
			int c = idx(fg);
			for (int j = 0; j < rh; j++)
				for (int i = 0; i < rw; i++)
					if ((b.getRaster().getSample(i, j, 0) & 0xFF) > 127 && x + i < w && y + j < h)
						pix[(y + j) * w + x + i] = c;
			return this;
		}

		/** Indexed 8-bit PNG with PLTE right after IHDR, as palleteChange needs. */
		byte[] png() throws IOException {
			// Palette length is 256 when fullPalette is set. Otherwise it is the number of colours
			// used, but at least 2, so a one-colour image gets a two-entry PLTE whose spare entry
			// is zero bytes, that is, black.
			int n = fullPalette ? 256 : Math.max(2, pal.size());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// This is the fixed eight-byte PNG signature.
			out.write(new byte[] { (byte) 137, 80, 78, 71, 13, 10, 26, 10 });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			// Bit depth 8 and colour type 3 (indexed), then compression, filter and interlace
			// method 0, as IHDR is defined in the PNG standard.
			d.write(new byte[] { 8, 3, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			byte[] plte = new byte[n * 3];
			byte[] trns = new byte[pal.size()];
			boolean alpha = false;
			for (int i = 0; i < pal.size(); i++) {
				int c = pal.get(i);
				plte[i * 3] = (byte) (c >> 16);
				plte[i * 3 + 1] = (byte) (c >> 8);
				plte[i * 3 + 2] = (byte) c;
				// tRNS keeps one alpha value per used entry. Under the PNG rules, entries past its
				// end are opaque, so the zero-padded entries of a full palette stay opaque.
				trns[i] = (byte) (c >>> 24);
				alpha |= (c >>> 24) != 0xFF;
			}
			chunk(out, "PLTE", plte);
			// The chunk is written only when some colour is not opaque. Writing it here keeps it
			// after PLTE and before IDAT, the order PNG requires.
			if (alpha)
				chunk(out, "tRNS", trns);
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(raw);
			for (int j = 0; j < h; j++) {
				// Each scanline starts with filter type 0, so the raw indices follow unchanged.
				z.write(0);
				for (int i = 0; i < w; i++)
					z.write(pix[j * w + i]);
			}
			// close finishes the deflate stream; reading raw before this would lose the compressed
			// tail.
			z.close();
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		}
	}

	/**
	 * Each chunk is the big-endian length of the data alone, the four-letter type, the data, then
	 * a CRC-32 over type and data but not the length. DataOutputStream adds no buffering here, so
	 * nothing needs flushing.
	 */
	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}

	static void write(String name, byte[] data) throws IOException {
		File f = new File(OUT + name);
		// The parent folders are created on every call, so paths such as dat/ or android/ need no
		// setup beforehand; an existing file is overwritten.
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(data);
		}
	}

	/**
	 * Fills the whole image with bg and centres the word over the full area.
	 */
	static Img sprite(int w, int h, int bg, int fg, String word) {
		return new Img(w, h, bg).text(0, 0, w, h, fg, word);
	}

	// ---------------------------------------------------------------- packed archives
	static byte[] archive(List<byte[]> entries) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The header is the entry count as 16-bit little-endian, so at most 65535 entries. Each
		// entry then has a 32-bit little-endian length before its bytes. An empty entry costs only
		// its four length bytes, which is how modeArchive and hrImage leave a slot empty.
		out.write(entries.size() & 0xFF);
		out.write(entries.size() >> 8);
		for (byte[] e : entries) {
			for (int i = 0; i < 4; i++)
				out.write(e.length >> (8 * i));
			out.write(e);
		}
		return out.toByteArray();
	}

	/** 100 ms of 8 kHz mono 16-bit silence. */
	static byte[] wav() throws IOException {
		// 1600 zero bytes are 800 samples of 2 bytes, which at 8000 samples a second last 100 ms.
		int n = 1600;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes());
		// The RIFF size counts everything after this field: 4 for WAVE, 24 for the fmt chunk and 8
		// for the data header, 36 in all, plus the samples.
		le(out, 36 + n, 4);
		out.write("WAVEfmt ".getBytes());
		le(out, 16, 4);
		// PCM format 1 with one channel. The byte rate of 16000 is 8000 Hz times the 2-byte block
		// align, and each sample is 16 bits.
		le(out, 1, 2);
		le(out, 1, 2);
		le(out, 8000, 4);
		le(out, 16000, 4);
		le(out, 2, 2);
		le(out, 16, 2);
		out.write("data".getBytes());
		le(out, n, 4);
		out.write(new byte[n]);
		return out.toByteArray();
	}

	/**
	 * Writes the low n bytes of v, least significant first. write keeps only the low 8 bits of
	 * each shifted value.
	 */
	static void le(ByteArrayOutputStream o, int v, int n) {
		for (int i = 0; i < n; i++)
			o.write(v >> (8 * i));
	}

	// ---------------------------------------------------------------- data files
	/** commonloadint: u16 rows, type 1, row lengths, s32 values. */
	static byte[] ints(int[][] rows) throws IOException {
		// Everything here is big-endian, unlike archive and wav. A row length is one byte, so a
		// row can hold at most 255 values.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeShort(rows.length);
		d.writeByte(1);
		for (int[] r : rows)
			d.writeByte(r.length);
		for (int[] r : rows)
			for (int v : r)
				d.writeInt(v);
		return b.toByteArray();
	}

	/** commonloadbyte: count, a spare byte, row lengths, values. */
	static byte[] bytes(int[][] rows) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The row count is 16-bit big-endian, then one zero byte, then one length byte per row and
		// one byte per value, each keeping only its low 8 bits.
		b.write(rows.length >> 8);
		b.write(rows.length);
		b.write(0);
		for (int[] r : rows)
			b.write(r.length);
		for (int[] r : rows)
			for (int v : r)
				b.write(v);
		return b.toByteArray();
	}

	static int[][] same(int n, int... row) {
		// Each row is its own clone, so changing one row's values cannot change any other row.
		int[][] r = new int[n][];
		for (int i = 0; i < n; i++)
			r[i] = row.clone();
		return r;
	}

	/** The board's sprite rows, shared by all four modes (toplayerinf and fuusyainfo name them). */
	static int[][] iuv() {
		// Each of the 170 rows starts as a 1 followed by six zeros. Only the rows set below
		// differ, and every row keeps seven values.
		int[][] r = same(170, 1, 0, 0, 0, 0, 0, 0);
		r[0] = new int[] { 1, 0, 0, 4, 4, 0, 0 };
		for (int i = 0; i < 4; i++) {
			// Rows 1-4 get 78, 86, 94 and 102 in their sixth value, and rows 11-14 get 150 to 174,
			// stepping by 8; all eight get 172 in the seventh value.
			r[1 + i] = new int[] { 1, 8, 0, 6, 6, 78 + i * 8, 172 };
			r[11 + i] = new int[] { 1, 32, 0, 6, 6, 150 + i * 8, 172 };
		}
		r[7] = new int[] { 1, 16, 0, 6, 6, 78, 172 };
		r[8] = new int[] { 1, 16, 0, 6, 6, 86, 172 };
		r[9] = new int[] { 1, 24, 0, 8, 8, 52, 70 };
		r[10] = new int[] { 1, 24, 0, 8, 8, 180, 70 };
		r[15] = new int[] { 1, 40, 0, 6, 6, 190, 172 };
		r[16] = new int[] { 1, 48, 0, 6, 6, 190, 172 };
		r[17] = new int[] { 1, 56, 0, 12, 12, 24, 120 };
		r[18] = new int[] { 1, 56, 0, 12, 12, 198, 120 };
		r[20] = new int[] { 1, 0, 16, 20, 12, 110, 182 };
		r[23] = new int[] { 1, 0, 28, 20, 8, 110, 206 };
		r[24] = new int[] { 1, 0, 40, 16, 16, 0, 0 };
		r[25] = new int[] { 1, 0, 40, 16, 16, 0, 0 };
		r[31] = new int[] { 1, 0, 0, 0, 0, 68, 4 };
		r[57] = new int[] { 1, 0, 120, 60, 8, 30, 0 };
		r[58] = new int[] { 1, 0, 120, 60, 8, 150, 0 };
		r[59] = new int[] { 1, 0, 120, 180, 8, 30, 0 };
		r[60] = new int[] { 1, 0, 120, 180, 8, 30, 0 };
		r[61] = new int[] { 1, 0, 64, 200, 40, 20, 0 };
		r[62] = new int[] { 1, 0, 104, 16, 16, 12, 196 };
		r[63] = new int[] { 1, 16, 104, 16, 16, 212, 196 };
		return r;
	}

	/** Ball paths in half-board units: 0 misses down the left, 1 drops into the start pocket. */
	static byte[] balls() {
		// This is the rise shared by both paths: x 228 with y from 230 up to 30 in steps of 10, 21
		// points.
		List<int[]> up = new ArrayList<>();
		for (int y = 230; y >= 30; y -= 10)
			up.add(new int[] { 228, y });
		int[][] arc = { { 222, 16 }, { 210, 10 } };
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Each path is a fresh copy of the rise plus the two arc points, so adding points to one
		// path leaves the shared list unchanged.
		for (int path = 0; path < 2; path++) {
			List<int[]> p = new ArrayList<>(up);
			for (int[] a : arc)
				p.add(a);
			// Path 0 runs along y 8 from x 190 to 50 (8 points), then down x 30 from y 20 to 220
			// (26 points), 57 points in all.
			if (path == 0) {
				for (int x = 190; x > 30; x -= 20)
					p.add(new int[] { x, 8 });
				for (int y = 20; y <= 220; y += 8)
					p.add(new int[] { 30, y });
			} else {
				// Path 1 falls down x 204 from y 20 to 156 (18 points), then follows the nine
				// fixed points to (120, 220), 50 points in all.
				for (int y = 20; y <= 160; y += 8)
					p.add(new int[] { 204, y });
				int[][] in = { { 190, 170 }, { 170, 176 }, { 150, 180 }, { 130, 184 }, { 120, 188 }, { 120, 196 }, { 120, 204 }, { 120, 212 }, { 120, 220 } };
				for (int[] a : in)
					p.add(a);
			}
			// Each path is written as a count byte, then x, y byte pairs halved, so 228 is stored
			// as 114. The largest value, 230, becomes 115, so everything fits in one byte.
			b.write(p.size());
			for (int[] a : p) {
				b.write(a[0] / 2);
				b.write(a[1] / 2);
			}
		}
		return b.toByteArray();
	}

	/**
	 * The animation file. Reel slots run anime 1-3 (objsets 1-3 of reelCells cells); every other
	 * anime is one still motion on the empty objset 0. next[set][flag] gives the following set.
	 */
	static byte[] anime(int animes, int[][] motions, int objects, int objsets, int reelCells, int[] reelSlots,
			int[] end, int[][] next, int[][][] sound) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// The file starts with a zero int; the sections follow big-endian, each with its own
		// 16-bit count, except SETSOUND, which begins with a byte.
		d.writeInt(0);
		// MOVE: one pattern of five still rows
		d.writeShort(1);
		d.writeByte(5);
		d.write(new byte[10]);
		// OBJECT
		d.writeShort(objects);
		for (int o = 0; o < objects; o++) {
			// 331 needs a width: chapter 1 steps its source x modulo twice the width
			int[] row = o < 20 ? new int[] { 7, 0, 0, 70, 28 } : o == 20 ? new int[] { 7, 0, 0, 9, 28 }
					: o == 331 || o == 332 ? new int[] { 1, 0, 0, 4, 4 } : new int[5];
			for (int v : row)
				d.writeByte(v);
		}
		// OBJSET
		d.writeShort(objsets);
		// Cells per objset: none for set 0, reelCells for sets 1-3, two for sets 4-47 and none
		// from 48 on. All the counts are written before any cell.
		int[] cells = new int[objsets];
		for (int s = 1; s < objsets; s++)
			cells[s] = s <= 3 ? reelCells : s < 48 ? 2 : 0;
		for (int c : cells)
			d.writeShort(c);
		for (int s = 1; s < objsets; s++)
			for (int c = 0; c < cells[s]; c++) {
				// Each cell is four shorts: object 20 for reel sets and 21 for the rest, then two
				// zeros, then 255.
				d.writeShort(s <= 3 ? 20 : 21);
				d.writeShort(0);
				d.writeShort(0);
				d.writeShort(255);
			}
		// ROOP and ANEXT: every anime loops, none hands on
		d.writeShort(animes);
		d.write(new byte[animes]);
		d.writeShort(animes);
		d.write(new byte[animes]);
		// ANIME
		int[] count = new int[animes];
		java.util.Arrays.fill(count, 1);
		for (int[] m : motions)
			count[m[0]] = m[1];
		d.writeShort(animes);
		for (int c : count)
			d.writeShort(c);
		for (int a = 0; a < animes; a++)
			for (int m = 0; m < count[a]; m++) {
				boolean reel = a >= 1 && a <= 3;
				// Reel animes 1-3 use their own objset with 50 and 84, 112 or 140, from 84 + (a -
				// 1) * 28. Every other anime uses the empty objset 0 with zeros.
				d.writeShort(reel ? a : 0);
				d.writeShort(reel ? 50 : 0);
				d.writeShort(reel ? 84 + (a - 1) * 28 : 0);
				// The first motion of animes 130-132 gets 100 here; every other motion gets 8.
				d.writeShort(a >= 130 && a <= 132 && m == 0 ? 100 : 8);
				d.writeShort(0);
			}
		// ANIMESET: 16 slots each
		int sets = end.length;
		d.writeShort(sets);
		for (int t = 0; t < sets; t++)
			d.writeByte(16);
		for (int t = 0; t < sets; t++)
			for (int slot = 0; slot < 16; slot++) {
				// Slots default to 0xFFFF. A slot listed in reelSlots gets that reel's anime, so
				// {4, 5, 6} puts animes 1, 2 and 3 into slots 4, 5 and 6 of every set.
				int a = 0xFFFF;
				for (int r = 0; r < reelSlots.length; r++)
					if (reelSlots[r] == slot)
						a = r + 1;
				d.writeShort(a);
			}
		// SETEND
		d.writeShort(sets);
		for (int e : end)
			d.writeShort(e);
		// SETNEXT: one branch per flag that leads somewhere
		d.writeShort(sets);
		for (int t = 0; t < sets; t++)
			d.writeByte((int) java.util.Arrays.stream(next[t]).filter(v -> v >= 0).count());
		for (int t = 0; t < sets; t++)
			for (int f = 0; f < next[t].length; f++)
				if (next[t][f] >= 0) {
					d.writeByte(f);
					d.writeShort(next[t][f]);
				}
		// SETSOUND rows {frame, sound, extra}
		d.writeByte(1);
		d.writeShort(sets);
		for (int t = 0; t < sets; t++)
			d.writeByte(sound[t].length);
		for (int t = 0; t < sets; t++)
			for (int[] row : sound[t]) {
				d.writeShort(row[0]);
				// The sound goes out as one byte, so 0xFF stays 255. row[2] is never read; a zero
				// byte is written in its place.
				d.writeByte(row[1]);
				d.writeByte(0);
			}
		return b.toByteArray();
	}

	static int[] to(int set, int flags) {
		// Gives every flag the same target set; playAnime and roundAnime start from this default
		// and then override single flags.
		int[] n = new int[flags];
		java.util.Arrays.fill(n, set);
		return n;
	}

	/** Play graph of the three chapters: idle 0, spin 2-5, reach 9-14, jackpot 23-25. */
	static byte[] playAnime(int animes, int[][] motions, int reelCells, int[] reelSlots, int sets) throws IOException {
		// Each set has six branch flags. By default a set ends at 40, flag 0 returns to idle set 0
		// and every other flag goes to jackpot set 23.
		int flags = 6;
		int[] end = new int[sets];
		int[][] next = new int[sets][];
		int[][][] sound = new int[sets][][];
		for (int t = 0; t < sets; t++) {
			end[t] = 40;
			next[t] = to(23, flags);
			next[t][0] = 0;
			sound[t] = new int[0][];
		}
		// Set 0 ends at 0 and, with every target -1, has no branches. Set 22 ends at 100.
		end[0] = 0;
		end[22] = 100;
		next[0] = to(-1, flags);
		next[1] = to(0, flags);
		next[2] = to(3, flags);
		next[3] = to(4, flags);
		// Traced: a spin runs 2 → 3 → 4. At set 4, flag 1 goes to reach set 9 and any other flag
		// to 5. Reach goes 9 → 10, where flags 0-3 pick sets 11-14 and flags 4-5 fall back to 11.
		next[4] = new int[] { 5, 9, 5, 5, 5, 5 };
		next[9] = to(10, flags);
		next[10] = new int[] { 11, 12, 13, 14, 11, 11 };
		// Sets 12-14 return to 11. Sets 21, 22 and 25 go back to idle 0, the last after jackpot 23
		// → 24 → 25.
		next[12] = next[13] = next[14] = to(11, flags);
		next[19] = to(20, flags);
		next[20] = to(21, flags);
		next[21] = next[22] = next[25] = to(0, flags);
		next[23] = to(24, flags);
		next[24] = to(25, flags);
		sound[0] = new int[][] { { 1, 0 } };
		// Set 0 plays sound 0 at frame 1, and set 9 plays 0xFF at frames 1 and 2; all other sets
		// have no sound rows.
		sound[9] = new int[][] { { 1, 0xFF }, { 2, 0xFF } };
		// The 470 objects include 331 and 332, and with 48 objsets, every set from 4 to 47 gets
		// two cells.
		return anime(animes, motions, 470, 48, reelCells, reelSlots, end, next, sound);
	}

	/** Round graph: 3-10 play a round until nine balls count, 0 leads to the next, 1-2 end it. */
	static byte[] roundAnime() throws IOException {
		// Each set has nine flags. By default every flag leads to set 3, and sets 23-26 play 0xFF
		// at frame 1.
		int sets = 28, flags = 9;
		int[] end = new int[sets];
		int[][] next = new int[sets][];
		int[][][] sound = new int[sets][][];
		for (int t = 0; t < sets; t++) {
			end[t] = 40;
			next[t] = to(3, flags);
			sound[t] = t >= 23 && t <= 26 ? new int[][] { { 1, 0xFF } } : new int[0][];
		}
		end[0] = 60;
		// At set 0, flag 0 goes to 1 and flag 8 to 10; the others go to 3. Set 1 always goes on to
		// 2, which keeps the default branches to 3.
		next[0] = new int[] { 1, 3, 3, 3, 3, 3, 3, 3, 10 };
		next[1] = to(2, flags);
		end[1] = 60;
		end[2] = 30;
		// Sets 3-10 end at 0, set 11 at 200 and set 27 at 0. Set 12 sends flag 1 to 1 and every
		// other flag to 3.
		for (int t = 3; t <= 10; t++)
			end[t] = 0;
		end[11] = 200;
		next[12] = new int[] { 3, 1, 3, 3, 3, 3, 3, 3, 3 };
		end[27] = 0;
		sound[3] = new int[][] { { 1, 0 } };
		// 200 animes with no extra motions and 170 objsets; reelCells is 0, so only sets 4-47 get
		// cells. reelSlots is empty, so every ANIMESET slot is 0xFFFF.
		return anime(200, new int[0][], 470, 170, 0, new int[0], end, next, sound);
	}

	// ---------------------------------------------------------------- images
	static byte[] generic(String word, int n, boolean palette) throws IOException {
		// The colour cycles with the index modulo 8, so neighbouring entries differ; for example,
		// n = 9 takes GREEN.
		int[] colours = { BLUE, GREEN, PURPLE, TEAL, BROWN, RED, NAVY, GOLD };
		Img i = sprite(240, 96, colours[n % colours.length], WHITE, word);
		i.fullPalette = palette;
		return i.png();
	}

	static List<byte[]> modeArchive(String prefix, int count, int[] hr, int[] paletted) throws IOException {
		List<byte[]> list = new ArrayList<>();
		for (int n = 0; n < count; n++) {
			final int k = n;
			// The checks run in this order: an index listed in hr is always an empty entry, even
			// index 2. Otherwise index 2 is the lever and stop image, the rest are generic, and
			// those listed in paletted get a 256-colour palette.
			if (java.util.Arrays.stream(hr).anyMatch(v -> v == k)) {
				list.add(new byte[0]);
			} else if (n == 2) {
				// An 88 by 116 image: a 73-pixel LEVER part over a 42-pixel STOP part, with one
				// transparent row at y 73 between them.
				list.add(new Img(88, 116, CLEAR).box(0, 0, 88, 73, GREY, WHITE, "LEVER").box(0, 74, 88, 42, RED, WHITE, "STOP").png());
			} else {
				list.add(generic(prefix + n, n, java.util.Arrays.stream(paletted).anyMatch(v -> v == k)));
			}
		}
		return list;
	}

	static int[] range(int from, int to) {
		// Both ends are included, so range(7, 15) gives nine values.
		return java.util.stream.IntStream.rangeClosed(from, to).toArray();
	}

	static int[] concat(int[]... parts) {
		return java.util.Arrays.stream(parts).flatMapToInt(java.util.Arrays::stream).toArray();
	}

	static byte[] hrImage(int n) throws IOException {
		// Only indices 0, 1, 6, 7-15 and 35-74 are drawn. Any other index returns an empty array,
		// which archive stores as a zero-length entry.
		if (n == 0) {
			// board with the reel window (px 100-380 x 168-336) left open
			return new Img(480, 480, BROWN).frame(0, 0, 480, 480, 8, GOLD).rect(100, 168, 280, 168, CLEAR)
					.box(220, 364, 40, 24, GOLD, BLACK, "IN").png();
		}
		if (n == 1) {
			// A 512-pixel sheet of small parts at fixed places. Its CLEAR background and the 0xC0
			// overlays are not opaque, so this image gets a tRNS chunk.
			Img i = new Img(512, 512, CLEAR);
			i.rect(0, 0, 8, 8, WHITE);
			i.rect(16, 0, 12, 12, RED).rect(32, 0, 12, 12, YELLOW).rect(48, 0, 16, 16, PINK);
			i.rect(64, 0, 12, 12, 0xFF40E0E0).rect(80, 0, 12, 12, GREEN).rect(96, 0, 12, 12, 0xFF104020);
			i.rect(112, 0, 24, 24, ORANGE);
			i.box(0, 32, 40, 24, GOLD, BLACK, "IN").rect(0, 56, 40, 16, PINK);
			// Four 32-pixel tiles whose colour and label, + or x, alternate with f % 2.
			for (int f = 0; f < 4; f++)
				i.box(f * 32, 80, 32, 32, f % 2 == 0 ? 0xFF4080FF : 0xFF80C0FF, WHITE, "+x".substring(f % 2, f % 2 + 1));
			i.box(0, 128, 400, 80, 0xC0202020, WHITE, null);
			i.box(0, 208, 32, 32, YELLOW, BLACK, "<").box(32, 208, 32, 32, YELLOW, BLACK, ">");
			i.rect(0, 240, 360, 16, 0xC0404040);
			i.box(262, 244, 66, 24, PINK, WHITE, "CP");
			return i.png();
		}
		if (n == 6) {
			Img i = new Img(400, 134, CLEAR);
			// Ten 28-pixel digit tiles fill the top 26 rows. Below them, three rows of ten 40 by
			// 36 digit tiles fill 400 pixels each, and the middle row is orange.
			for (int s = 0; s < 10; s++) {
				i.box(s * 28, 0, 28, 26, s % 2 == 0 ? RED : BLUE, WHITE, "" + s);
				for (int r = 0; r < 3; r++)
					i.box(s * 40, 26 + r * 36, 40, 36, r == 1 ? ORANGE : GOLD, BLACK, "" + s);
			}
			return i.png();
		}
		if (n == 73) {
			return new Img(480, 480, CLEAR).frame(0, 0, 480, 480, 6, GOLD).png();
		}
		if ((n >= 7 && n <= 15) || (n >= 35 && n <= 70)) {
			// Indices come in groups of nine: 7-15 form one group, and 35-70 split into 35-43,
			// 44-52, 53-61 and 62-70. Example n = 50: (50 - 35) / 9 = 1, so base 44; the colour
			// index is 44 / 9 % 5 = 4, TEAL; and all nine cells show 6.
			int base = n <= 15 ? 7 : 35 + (n - 35) / 9 * 9;
			int[] colours = { RED, BLUE, GREEN, PURPLE, TEAL };
			Img i = new Img(420, 168, DARK);
			for (int c = 0; c < 9; c++)
				i.box((c % 3) * 140 + 2, (c / 3) * 56 + 2, 136, 52, colours[(base / 9) % 5], WHITE, "" + (n - base));
			return i.png();
		}
		if (n == 71 || n == 72 || n == 74) {
			return sprite(256, 128, TEAL, WHITE, "HR" + n).png();
		}
		return new byte[0];
	}

	public static void main(String[] args) throws IOException {
		// --- key area (android/) ---
		String[] soft = { "DATA", "MENU", "BACK", "QUIT", "NEXT", "SITE", "STOP", "TITLE" };
		// Soft keys: two 96 by 384 strips of eight 48-pixel keys, grey in android/3 and yellow in
		// android/4, in the same order.
		Img s3 = new Img(96, 384, DARK), s4 = new Img(96, 384, DARK);
		for (int k = 0; k < 8; k++) {
			s3.box(2, k * 48 + 2, 92, 44, GREY, WHITE, soft[k]);
			s4.box(2, k * 48 + 2, 92, 44, YELLOW, BLACK, soft[k]);
		}
		// Two PUSH halves stacked under 92 transparent rows.
		write("android/0.png", new Img(86, 176, CLEAR).box(0, 92, 86, 42, GREEN, WHITE, "PUSH").box(0, 134, 86, 42, 0xFF105020, YELLOW, "PUSH").png());
		write("android/3.png", s3.png());
		write("android/4.png", s4.png());
		String[] pad = { "UP", "LEFT", "OK", "RIGHT", "DOWN" };
		int[][] cell = { { 128, 0 }, { 0, 64 }, { 128, 64 }, { 256, 64 }, { 128, 128 } };
		Img p5 = new Img(384, 192, CLEAR), p6 = new Img(384, 192, CLEAR);
		for (int k = 0; k < 5; k++) {
			p5.box(cell[k][0] + 2, cell[k][1] + 2, 124, 60, BLUE, WHITE, pad[k]);
			p6.box(cell[k][0] + 2, cell[k][1] + 2, 124, 60, ORANGE, BLACK, pad[k]);
		}
		write("android/5.png", p5.png());
		write("android/6.png", p6.png());
		write("android/7.png", new Img(480, 200, 0xFF101828).png());
		write("android/8.png", new Img(480, 120, 0xFF102040).frame(0, 0, 480, 120, 2, GREY).png());
		Img a9 = new Img(150, 76, CLEAR);
		// Three digit rows with their own cell sizes, 15 by 23, 12 by 20 and 6 by 9, each at its
		// own height.
		for (int k = 0; k < 10; k++) {
			a9.box(k * 15, 0, 15, 23, DARK, WHITE, "" + k).box(k * 12, 23, 12, 20, DARK, YELLOW, "" + k).box(k * 6, 67, 6, 9, DARK, WHITE, "" + k);
		}
		a9.rect(0, 45, 15, 11, GREEN).rect(0, 56, 15, 11, RED).rect(123, 25, 15, 18, ORANGE);
		write("android/9.png", a9.png());

		// --- system screens (sys/) ---
		write("sys/0.png", new Img(125, 125, TEAL).frame(0, 0, 125, 125, 2, 0xFF2A7A7A).png());
		write("sys/1.png", new Img(430, 152, CLEAR).box(50, 0, 93, 15, NAVY, WHITE, "LOAD").box(44, 16, 106, 16, NAVY, WHITE, "LOAD")
				.box(44, 32, 106, 16, NAVY, WHITE, "LOAD").rect(0, 48, 194, 12, GREY).rect(4, 61, 186, 5, GREEN)
				.rect(0, 96, 426, 23, GREY).rect(16, 119, 393, 11, GREEN).rect(16, 130, 393, 11, 0xFF30C050).rect(16, 141, 393, 11, 0xFF40E060).png());
		write("sys/2.png", new Img(390, 104, CLEAR).box(0, 0, 390, 52, GREY, BLACK, "LOCKED").box(0, 52, 390, 52, GREY, BLACK, "LOCKED").png());
		String[] labels = { "OPTION", "DATA", "TITLE", "QUIT", "TRAINING", "ODDS", "POINT SAVE" };
		int[] labelY = { 0, 32, 64, 96, 128, 160, 192 };
		Img l3 = new Img(280, 224, CLEAR), l12 = new Img(280, 224, CLEAR);
		for (int k = 0; k < labels.length; k++) {
			// ODDS, label 5, is half width and 24 high; every other label is 280 by 32 at its
			// place in labelY.
			int w = k == 5 ? 140 : 280, h = k == 5 ? 24 : 32;
			l3.box(0, labelY[k], w, h, YELLOW, BLACK, labels[k]);
			l12.box(0, labelY[k], w, h, NAVY, WHITE, labels[k]);
		}
		write("sys/3.png", l3.png());
		write("sys/12.png", l12.png());
		write("sys/4.png", new Img(390, 52, ORANGE).png());
		write("sys/13.png", new Img(390, 52, BLUE).frame(0, 0, 390, 52, 3, NAVY).png());
		String[] data = { "BALL", "GRAPH", "SPIN", "REACH", "HIT" };
		Img d5 = new Img(100, 120, CLEAR), d14 = new Img(100, 120, CLEAR);
		for (int k = 0; k < 5; k++) {
			d5.box(0, k * 24, 100, 24, YELLOW, BLACK, data[k]);
			d14.box(0, k * 24, 100, 24, NAVY, WHITE, data[k]);
		}
		write("sys/5.png", d5.png());
		write("sys/14.png", d14.png());
		String[] opt = { "CUT", "VOLUME", "LIGHT" };
		// lit 1 is the highlighted sheet and is written to sys/6.png; lit 0 goes to sys/16.png.
		for (int lit = 0; lit < 2; lit++) {
			int bg = lit == 1 ? YELLOW : NAVY, fg = lit == 1 ? BLACK : WHITE;
			Img o = new Img(256, 128, CLEAR);
			for (int k = 0; k < 3; k++)
				o.box(0, k * 32, 160, 32, bg, fg, opt[k]);
			o.box(0, 96, 80, 32, lit == 1 ? GREEN : 0xFF206030, WHITE, "ON").box(80, 96, 80, 32, lit == 1 ? RED : 0xFF602020, WHITE, "OFF");
			o.box(160, 96, 20, 32, bg, fg, "<").box(180, 96, 20, 32, bg, fg, ">").rect(200, 96, 8, 32, fg).rect(208, 96, 8, 32, fg);
			o.rect(216, 96, 20, 32, GREY).rect(236, 96, 20, 32, lit == 1 ? GREEN : 0xFF60A060);
			write(lit == 1 ? "sys/6.png" : "sys/16.png", o.png());
		}
		String[] title = { "PLAY", "TRAINING", "DEMO", "SHOP", "MANUAL" };
		Img t7 = new Img(900, 280, CLEAR);
		for (int k = 0; k < 5; k++) {
			t7.box(0, k * 56, 300, 56, BLUE, WHITE, title[k]).box(300, k * 56, 300, 56, YELLOW, BLACK, title[k]);
			// Each title row has a normal and a highlighted cell. PLAY, DEMO and SHOP add a grey
			// members-only cell, TRAINING's row adds a grey locked-demo cell, and MANUAL adds
			// none.
			if (k == 0 || k == 2 || k == 3)
				t7.box(600, k * 56, 300, 56, GREY, BLACK, title[k] + " (MEMBERS)");
			if (k == 1)
				t7.box(600, k * 56, 300, 56, GREY, BLACK, "DEMO (LOCKED)");
		}
		write("sys/7.png", t7.png());
		String[] demo = { "MAIN BOARD", "CHAPTER 2", "CHAPTER 1" };
		Img s8 = new Img(720, 380, CLEAR).box(0, 0, 400, 60, PURPLE, WHITE, "REACH DEMO").rect(0, 60, 360, 80, YELLOW).rect(360, 60, 360, 80, NAVY);
		for (int k = 0; k < 3; k++)
			s8.box(0, 140 + k * 80, 360, 80, YELLOW, BLACK, demo[k]).box(360, 140 + k * 80, 360, 80, NAVY, WHITE, demo[k]);
		write("sys/8.png", s8.png());
		write("sys/9.png", new Img(32, 64, CLEAR).box(0, 0, 32, 32, YELLOW, BLACK, "<").box(0, 32, 32, 32, YELLOW, BLACK, ">").png());
		write("sys/10.jpg", new Img(420, 700, 0xFF801818).box(20, 40, 380, 120, 0xFFB02020, WHITE, "SUPER WANWAN").png());
		Img s11 = new Img(72, 408, CLEAR);
		for (int k = 0; k < 12; k++)
			s11.box(0, k * 34, 72, 34, k % 2 == 0 ? RED : BLUE, WHITE, "" + k);
		write("sys/11.png", s11.png());
		write("sys/17.png", new Img(140, 120, CLEAR).box(0, 0, 140, 60, GREEN, WHITE, "SITE 1").box(0, 60, 140, 60, TEAL, WHITE, "SITE 2").png());
		write("sys/18.png", sprite(140, 60, PURPLE, WHITE, "SITE 3").png());
		write("sys/19.png", sprite(208, 48, PURPLE, WHITE, "DEMO").png());

		// --- loading screen and shop (archives/) ---
		write("archives/0.jpg", new Img(420, 640, NAVY).box(60, 260, 300, 80, BLUE, WHITE, "NOW LOADING").png());
		write("archives/1.png", new Img(177, 69, CLEAR).box(0, 0, 177, 40, GOLD, BLACK, "MEMBER").box(0, 40, 152, 29, GREY, WHITE, "PLEASE WAIT").png());
		write("archives/2.png", new Img(125, 125, 0xFF182848).frame(0, 0, 125, 125, 2, NAVY).png());
		write("archives/3.png", new Img(460, 560, PURPLE).frame(0, 0, 460, 560, 4, GOLD).png());
		String[] btn = { "NEXT", "PREV", "LIST", "BACK", "DOWNLOAD", "EXCHANGE", "EXCHANGE", "BACK" };
		Img b4 = new Img(280, 480, CLEAR);
		for (int k = 0; k < 8; k++) {
			// Button 6 has only its grey copy; its highlighted half stays transparent.
			if (k == 6) {
				b4.box(0, k * 60, 140, 60, GREY, DARK, btn[k]);
				continue;
			}
			b4.box(0, k * 60, 140, 60, BLUE, WHITE, btn[k]).box(140, k * 60, 140, 60, YELLOW, BLACK, btn[k]);
		}
		write("archives/4.png", b4.png());
		String[] item = { "DEMO", "ODDS", "CUT", "WALLPAPER" };
		int[] itemColour = { RED, GREEN, BLUE, ORANGE };
		Img t5 = new Img(800, 150, CLEAR);
		for (int k = 0; k < 4; k++)
			t5.box(k * 200, 0, 200, 150, itemColour[k], WHITE, item[k]);
		write("archives/5.png", t5.png());
		Img i6 = new Img(440, 230, CLEAR);
		for (int k = 0; k < 10; k++)
			i6.box(k * 20, 0, 20, 30, DARK, YELLOW, "" + k);
		i6.box(200, 0, 40, 30, GOLD, BLACK, "P").frame(0, 30, 200, 150, 4, GOLD).box(200, 30, 120, 40, GOLD, BLACK, "GET");
		for (int k = 0; k < 4; k++)
			i6.box(200, 70 + k * 40, 120, 40, itemColour[k], WHITE, item[k]);
		i6.box(320, 30, 120, 30, GREEN, WHITE, "OWNED").box(320, 60, 120, 30, PINK, WHITE, "FREE");
		write("archives/6.png", i6.png());
		for (int k = 0; k < 10; k++) {
			// Entries 7-14 pair each item with its OWNED version, with k / 2 picking the item.
			// Entries 15 and 16 are ITEM, coloured by k / 2 % 4, which is RED for both.
			String word = k < 8 ? item[k / 2] + (k % 2 == 1 ? " OWNED" : "") : "ITEM";
			write("archives/" + (7 + k) + ".png", new Img(300, 225, itemColour[(k / 2) % 4]).box(0, 0, 150, 150, itemColour[(k / 2) % 4], WHITE, word)
					.box(150, 0, 150, 150, DARK, WHITE, word).png());
		}
		write("archives/18.png", new Img(240, 100, CLEAR).box(0, 0, 120, 50, YELLOW, BLACK, "YES").box(120, 0, 120, 50, YELLOW, BLACK, "NO")
				.box(0, 50, 120, 50, NAVY, WHITE, "YES").box(120, 50, 120, 50, NAVY, WHITE, "NO").png());
		write("archives/19.png", new Img(120, 40, CLEAR).box(0, 0, 60, 40, ORANGE, BLACK, "HELP").box(60, 0, 60, 40, YELLOW, BLACK, "HELP").png());

		// --- packed image archives ---
		List<byte[]> hr = new ArrayList<>();
		// Holds 75 images indexed 0-74; many are empty, as decided in hrImage.
		for (int n = 0; n < 75; n++)
			hr.add(hrImage(n));
		write("hr", archive(hr));
		// The indices listed here are stored empty in the mode archive. pal marks the entries that
		// get a full 256-colour palette.
		int[] mainHr = concat(new int[] { 0, 1, 6 }, range(7, 15), range(35, 70), new int[] { 95, 96 });
		int[] pal = { 16, 17, 78, 85 };
		write("los", archive(modeArchive("L", 97, mainHr, pal)));
		write("love", archive(modeArchive("V", 111, concat(new int[] { 0, 1, 6 }, range(7, 15), range(35, 70), new int[] { 109, 110 }), pal)));
		// las leaves 44-52 as generic images and adds 107 to the paletted list.
		write("las", archive(modeArchive("S", 115, concat(new int[] { 0, 1, 6 }, range(7, 15), range(35, 43), range(53, 70), new int[] { 109, 112, 113, 114 }),
				concat(pal, new int[] { 107 }))));
		write("round", archive(modeArchive("R", 104, new int[] { 0, 1, 99, 103 }, new int[] { 22, 27, 92 })));

		// --- sounds, one silent clip per entry of Independent's loop tables ---
		int[] soundCount = { 49, 53, 59, 22 };
		String[] soundName = { "losSound", "loveSound", "lasSound", "roundSound" };
		// Each sound archive holds silent clips, 49, 53, 59 and 22 of them in soundName order.
		for (int k = 0; k < 4; k++) {
			List<byte[]> clips = new ArrayList<>();
			for (int n = 0; n < soundCount[k]; n++)
				clips.add(wav());
			write(soundName[k], archive(clips));
		}

		// --- data ---
		byte[] iuv = ints(iuv());
		// Twenty rows of {0, 100} are shared by every lamp file, and the pattern table is one
		// empty row.
		int[][] lamps = same(20, 0, 100);
		int[][] lampPattern = { {} };
		int[][] mainMotions = { { 48, 2 }, { 49, 4 }, { 50, 4 }, { 51, 7 }, { 59, 3 }, { 65, 4 }, { 130, 2 }, { 131, 2 }, { 132, 2 } };
		write("dat/142.dat", balls());
		// Main and love share the motion list and seven reel cells and differ only in reel slots,
		// 4-6 against 7-9. las has its own motions and nine reel cells.
		write("dat/143.dat", playAnime(200, mainMotions, 7, new int[] { 4, 5, 6 }, 28));
		write("dat/144.dat", bytes(lamps));
		write("dat/145.dat", ints(lampPattern));
		write("dat/146.dat", iuv);
		write("dat/love_161.dat", playAnime(200, mainMotions, 7, new int[] { 7, 8, 9 }, 28));
		write("dat/love_162.dat", bytes(lamps));
		write("dat/love_163.dat", ints(lampPattern));
		write("dat/love_164.dat", iuv);
		int[][] lasMotions = { { 48, 2 }, { 49, 4 }, { 50, 4 }, { 51, 7 }, { 59, 11 }, { 60, 10 }, { 61, 14 }, { 62, 2 }, { 63, 10 }, { 65, 4 },
				{ 66, 8 }, { 130, 2 }, { 131, 2 }, { 132, 2 }, { 186, 7 }, { 187, 7 } };
		write("dat/las_166.dat", playAnime(200, lasMotions, 9, new int[] { 4, 5, 6 }, 28));
		write("dat/las_167.dat", bytes(lamps));
		write("dat/las_168.dat", ints(lampPattern));
		write("dat/las_169.dat", iuv);
		// Six rows: twelve values cycling 21-26 twice, then rows of 5, 10, 5, 6 and 6 values.
		write("dat/las_170.dat", ints(new int[][] { { 21, 22, 23, 24, 25, 26, 21, 22, 23, 24, 25, 26 }, range(0, 4), range(0, 9), range(0, 4), range(0, 5), range(0, 5) }));
		write("dat/las_171.dat", bytes(same(2, 0, 100)));
		write("dat/las_172.dat", ints(lampPattern));
		// Tables of empty rows: eleven here and sixteen in r_127.
		write("dat/las_173.dat", ints(new int[11][0]));
		write("dat/r_120.dat", roundAnime());
		write("dat/r_121.dat", iuv);
		write("dat/r_122.dat", bytes(lamps));
		write("dat/r_123.dat", ints(lampPattern));
		write("dat/r_127.dat", ints(new int[16][0]));
	}
}
