package jp.co.rennetix.archives.superwanwan;

/**
 * The loader that DojaMainMode.gameInit starts: it loads the main mode and both chapters while
 * the loading screen runs, raises gaugeCap as each part ends and sets loadEnd when all are in.
 * A part that comes out incomplete sets step[1] to 101, the failed-load branch of gameInit.
 */
public class MultiLoad implements Runnable {

	private final DojaMainMode main;

	public MultiLoad(DojaMainMode m) {
		main = m;
	}

	public void run() {
		// 各ローダーは例外を握りつぶすので、最後に読む表が揃ったかで成否を判断する
		main.gameInitLoading();
		main.gaugeCap = 40;
		main.dojaSubMode1.gameInitLoading();
		main.gaugeCap = 70;
		main.dojaSubMode2.gameInitLoading();
		if (main.fileoffsetRoundSound == null || main.lmp_dataanime == null
				|| main.dojaSubMode1.stopLineChance == null || main.dojaSubMode2.lmp_dataanime == null) {
			main.step[1] = 101;
			return;
		}
		main.gaugeCap = 100;
		main.loadEnd = true;
	}
}
