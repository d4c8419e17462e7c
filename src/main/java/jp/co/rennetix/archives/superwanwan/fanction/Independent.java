/*
 * Gathers the game's platform services: four MediaPlayer channels, keeping the screen on, alert
 * dialogs, and blocking network fetches behind a progress dialog. A sound is cut from one of four
 * packed asset files by offset and size and then started. When a channel ends, onCompletion writes
 * that channel's entry in mainview.dojaMainMode.audioState so the game loop can see it. Dialogs
 * are built on the UI thread and report the user's choice through dialogSelect, which the calling
 * thread polls. mediaPlayer_init must run before any channel method, because they all index
 * mplayer.
 */
package jp.co.rennetix.archives.superwanwan.fanction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.WindowManager;

import jp.co.rennetix.archives.superwanwan.MainView;
import jp.co.rennetix.library.Trace;

public class Independent implements android.media.MediaPlayer.OnCompletionListener{

	//=======MainViewから==================
	public MainView mainview;
	//==========宣言/変数ここまで==========

	//=======メンバ変数宣言===============
	public Http http;			//CGI通信クラス
	public byte[] savework;		//セーブワークデータ
	public ProgressDialog progressDialog;
	public int pdlgmflg;		//プログレスダイアログ表示中フラグ
	/**
	 * Holds 0 while a dialog is pending. The dialog's UI-thread callbacks write it and the polling
	 * thread reads it, which is why it is volatile.
	 */
	public volatile int dialogSelect;	//ダイアログボックスで選択ボタンを格納
	/**
	 * Filled by showhttpdialog after each request from Http.reshead, and left at 0 when that
	 * header is null or empty.
	 */
	public int sanyo_ret;		//CGIの戻り値格納場所

	public int fadecnt;			//フェード用カウンター
	public int fadeval;			//フェード用増加値
	public int fadeadd;			//フェード用加減フラグ
	public int faderet;			//フェード処理完了フラグ(戻り値)
	public int fadesetflg;		//フェード処理セット実行フラグ
	public int fadereq;			//フェード実行要求フラグ
	public int fadetype;		//フェードタイプ

	public MediaPlayer[] mplayer;		//メディアプレイヤーインスタンス
	public int bgmplaypos;		//外部停止時のBGM再開ポイント
	public final int APP_FADE_IN = 0;
	public final int APP_FADE_OUT = 1;
	public final int APP_FADE_SLOW = 120;
	public final int APP_FADE_NORMAL = 30;
	public final int APP_FADE_FAST = 15;

	/**
	 * Sound number last loaded into each channel by mediaPlayer_set; onCompletion uses it as the
	 * index into the loop tables.
	 */
	public  int		playSoundNo[]	= new int[4];		//再生中サウンド番号
	/**
	 * Set by pauseSound only for the channels it paused; read and then cleared by restartSound.
	 */
	public  boolean soundResumeFlg[]	= new boolean[4];		//サウンド再開フラグ

	/**
	 * Loop table for gameMode 1, indexed by sound number. An entry of 0 makes mediaPlayer_set loop
	 * the sound; a nonzero entry plays it once, and onCompletion then clears its audioState.
	 */
	public int tloop[] = {	0,0,0,1,0,0,1,1,0,1,
						0,1,1,0,1,1,0,1,1,0,
						0,0,1,1,1,1,1,1,0,1,
						1,1,1,1,1,1,1,1,1,1,
						1,1,1,1,1,0,1,1,1};

	/**
	 * Same scheme as tloop, used when gameMode is 3.
	 */
	public int tloopLas[] = {	0,0,0,0,0,0,1,1,0,1,
						1,1,1,1,0,1,1,0,0,1,
						1,1,0,1,0,1,1,1,1,0,
						1,1,1,1,1,1,1,1,1,1,
						1,1,1,1,1,1,1,0,0,0,
						1,1,1,1,1,0,0,1,1};
	/**
	 * Same scheme as tloop, used when gameMode is 2.
	 */
	public int tloopLove[] = {	0,0,0,1,0,0,1,1,0,1,
						0,1,1,0,1,1,0,1,1,0,
						0,0,1,1,1,1,1,1,0,1,
						1,1,1,1,1,1,1,1,1,1,
						1,1,1,1,1,0,1,1,1,1,
						1,1,0};

	/**
	 * Same scheme as tloop, used whenever roundFlg is set, whatever the gameMode. It has 22
	 * entries, so sound numbers 0 to 21.
	 */
	public int[] tloopRound = {
					0,0,1,1,0,0,1,1,0,0,
					1,1,1,1,1,1,1,1,1,1,
					1,1};

	public final int DIALOG_SELECT_YES = 1;
	public final int DIALOG_SELECT_NO = 2;
	//==========宣言/変数ここまで==========

	//=======コンストラクタ===============
	public Independent( MainView mv ){

		mainview = mv;
	}

	/**
	 * Finds which channel finished by comparing player references. A player set to loop does not
	 * complete, so only one-shot sounds arrive here.
	 */
	public void onCompletion(MediaPlayer mp) {

		// 対象プレイヤーがゲーム内でループ再生されるものならフラグクリア
		if( mplayer[0] == mp ){

			//ループ対象はループ再生をしない
			if(mainview.dojaMainMode.roundFlg){
				// In round mode, sounds 3, 7, 16 and 17 set audioState to 3. Any other sound is
				// cleared to 0 only when its tloopRound entry is nonzero. For example, sound 4 has
				// tloopRound[4] = 0, so its state stays unchanged.
				if(playSoundNo[0] != 7 && playSoundNo[0] != 3 && playSoundNo[0] != 16 && playSoundNo[0] != 17 ){
					if(tloopRound[playSoundNo[0]] != 0) mainview.dojaMainMode.audioState[0] = 0;
				}else{
					mainview.dojaMainMode.audioState[0] = 3;
				}
			}else{
				// A gameMode other than 1, 2 or 3 leaves audioState[0] as it is.
				if(mainview.dojaMainMode.gameMode == 1){
					if(tloop[playSoundNo[0]] != 0) mainview.dojaMainMode.audioState[0] = 0;
				}
				if(mainview.dojaMainMode.gameMode == 2){
					if(tloopLove[playSoundNo[0]] != 0) mainview.dojaMainMode.audioState[0] = 0;
				}
				if(mainview.dojaMainMode.gameMode == 3){
					if(tloopLas[playSoundNo[0]] != 0) mainview.dojaMainMode.audioState[0] = 0;
				}
			}
		}


		// SE/拳の場合 1回再生 or クリア

		if( mplayer[1] == mp ){


			if(mainview.dojaMainMode.roundFlg){
				mainview.dojaMainMode.audioState[1] = 0;
			}else{
				if(mainview.dojaMainMode.gameMode == 3){
					// In gameMode 3, when sound 44 ends on channel 1, sound 58 is played through
					// playSE instead of clearing the state.
					if(playSoundNo[1] == 44){	// ボタン長押し時
						mainview.dojaMainMode.playSE( 58 );
					}else{
						mainview.dojaMainMode.audioState[1] = 0;
					}
				}else{
					mainview.dojaMainMode.audioState[1] = 0;
				}
			}
		}

		if( mplayer[2] == mp ){
			mainview.dojaMainMode.audioState[2] = 0;
		}



		if( mplayer[3] == mp ){
			mainview.dojaMainMode.audioState[3] = 0;
		}
	}

	public void bitmapRecycle( Bitmap image ){
		image.recycle();
	}

	public void mediaPlayer_init( int num ){
		// Every slot starts null; mediaPlayer_set creates players on demand.
		mplayer = new MediaPlayer[num];

		bgmplaypos = 0;
	}

	public void mediaPlayer_set( int apNum, int num ){

		// An existing player is reused. stopSound nulls the slot, so the next load after a stop
		// gets a fresh player.
		if( mplayer[apNum] == null ){
			mplayer[apNum] = new MediaPlayer();
		}
		if(mainview.dojaMainMode.roundFlg){
			try {
				// The asset packs all round sounds end to end. getOffset and getFileSize give the
				// slice for num, and that offset is added to the asset's own start offset so the
				// player reads only that clip.
				AssetFileDescriptor afdescripter = mainview.getAs.openFd("roundSound");
				mplayer[apNum].setDataSource(afdescripter.getFileDescriptor(), 
		            afdescripter.getStartOffset() + mainview.dojaMainMode.getOffset(mainview.dojaMainMode.fileoffsetRoundSound, num),mainview.dojaMainMode.getFileSize(mainview.dojaMainMode.fileoffsetRoundSound, num) );
				// Closing the descriptor once setDataSource has returned does not affect the
				// player.
				afdescripter.close();
				// prepare is synchronous, so this call blocks until the clip is ready.
				mplayer[apNum].prepare();
			} catch (Exception e) {
				// A failure is only logged. Looping and playSoundNo are still set afterwards.
				Trace.e( "error " + e.toString() );
				e.printStackTrace();
			}
			//落とす必要0, 終わったらループ再生指定
			if(tloopRound[num]==0) mplayer[apNum].setLooping(true);
		}else{
			// gameMode 1 reads losSound with tloop, 2 reads loveSound with tloopLove, and 3 reads
			// lasSound with tloopLas. Any other mode loads nothing.
			if(mainview.dojaMainMode.gameMode==1){
				try {
					AssetFileDescriptor afdescripter = mainview.getAs.openFd("losSound");
					mplayer[apNum].setDataSource(afdescripter.getFileDescriptor(),
				            afdescripter.getStartOffset() + mainview.dojaMainMode.getOffset(mainview.dojaMainMode.fileoffsetLosSound, num),mainview.dojaMainMode.getFileSize(mainview.dojaMainMode.fileoffsetLosSound, num) );
					afdescripter.close();
					mplayer[apNum].prepare();
				} catch (Exception e) {
					Trace.e( "error " + e.toString() );
					e.printStackTrace();
				}
				//落とす必要0, 終わったらループ再生指定
				if(tloop[num]==0) mplayer[apNum].setLooping(true);
			}
			if(mainview.dojaMainMode.gameMode==2){
				try {
					AssetFileDescriptor afdescripter = mainview.getAs.openFd("loveSound");
					mplayer[apNum].setDataSource(afdescripter.getFileDescriptor(),
				            afdescripter.getStartOffset() + mainview.dojaMainMode.getOffset(mainview.dojaMainMode.fileoffsetLoveSound, num),mainview.dojaMainMode.getFileSize(mainview.dojaMainMode.fileoffsetLoveSound, num) );
					afdescripter.close();
					mplayer[apNum].prepare();
				} catch (Exception e) {
					Trace.e( "error " + e.toString() );
					e.printStackTrace();
				}
				//落とす必要0, 終わったらループ再生指定
				if(tloopLove[num]==0) mplayer[apNum].setLooping(true);
			}

			if(mainview.dojaMainMode.gameMode==3){
				try {
					AssetFileDescriptor afdescripter = mainview.getAs.openFd("lasSound");
					mplayer[apNum].setDataSource(afdescripter.getFileDescriptor(),
				            afdescripter.getStartOffset() + mainview.dojaMainMode.getOffset(mainview.dojaMainMode.fileoffsetLasSound, num),mainview.dojaMainMode.getFileSize(mainview.dojaMainMode.fileoffsetLasSound, num) );
					afdescripter.close();
					mplayer[apNum].prepare();
				} catch (Exception e) {
					Trace.e( "error " + e.toString() );
					e.printStackTrace();
				}
				//落とす必要0, 終わったらループ再生指定
				if(tloopLas[num]==0) mplayer[apNum].setLooping(true);
			}
		}
		// Recorded even when loading failed or no mode matched.
		playSoundNo[apNum] = num;
	}

	/**
	 * time is a start position in milliseconds, for example bgmplaypos, and 0 means play from the
	 * start. volFlg scales the volume in steps of 0.2.
	 */
	public void mediaPlayer_play( int apNum, int time, int volFlg){
		try {
			AudioManager audioManager = (AudioManager) mainview.getContext().getSystemService(mainview.getContext().AUDIO_SERVICE);
			float vol = 0.0f;
			int ringerMode = audioManager.getRingerMode();
			// Volume is 0.2 × volFlg only when the ringer is normal, otherwise 0, so silent or
			// vibrate mode mutes the game. For example, volFlg 3 gives 0.6.
			if(ringerMode == AudioManager.RINGER_MODE_NORMAL){
				vol = 0.2f * volFlg;
			}
			mplayer[apNum].setVolume(vol,vol);
			if(time!=0) mplayer[apNum].seekTo(time);
			mplayer[apNum].start();
			mplayer[apNum].setOnCompletionListener(this);
			// Marks the channel as playing. onCompletion resets this value later.
			mainview.dojaMainMode.audioState[apNum] = 1;
		} catch (Exception e) {
			// On any failure, such as a null player, audioState stays unchanged and only the
			// channel number is logged.
			Trace.d( "mediaPlayer_play:"+apNum );
		}
	}

	// 音ストップ
	public void stopSound( int no ){

		try {
			// Tears the player down completely and nulls the slot, so the next mediaPlayer_set
			// builds a new one.
			if( mplayer[no] != null ){
				mplayer[no].stop();
				mplayer[no].reset();
				mplayer[no].setOnCompletionListener(null);
				mplayer[no].release();
				mplayer[no] = null;
			}
		} catch (Exception e) {
			Trace.d( "stopSoundErr:"+no );
		}
	}

	// 音一時停止
	public void pauseSound() {
		int i=0;
		for(i=0; i<4; i++) {

			try {
				Trace.d( "サウンド休止処理開始:"+i );
				// Only channels that are actually playing and have a nonzero audioState are paused
				// and flagged. A null slot throws inside the try, so the loop still goes on to the
				// next channel.
				if( mplayer[i].isPlaying() &&
						mainview.dojaMainMode.audioState[i] != 0 ) {
					soundResumeFlg[i] = true;
					mplayer[i].pause();
				}
				Trace.d( "サウンド休止処理完了:"+i );
			} catch (Exception e) {
				Trace.d( "pauseSoundErr:"+e.toString() );
			}

		}
	}

	// 音一時停止復帰
	public void restartSound(){
		int i=0;
		for(i=0; i<4; i++){
			try {
				Trace.d( "サウンド再開処理開始:"+i );
				// Resumes a flagged channel only if its audioState is still nonzero. The flag is
				// cleared either way, so a second call does nothing.
				if( soundResumeFlg[i] == true &&
						mainview.dojaMainMode.audioState[i] != 0 ) {
					mplayer[i].start();
				}
				soundResumeFlg[i] = false;
				Trace.d( "サウンド再開処理完了:"+i );
			} catch (Exception e) {
				Trace.d( "restartSound　Err:"+e.toString() );
			}
		}
	}

	public void SetBgmPlayPos(){
		if(mplayer[0] != null){
			// Saves channel 0's position in milliseconds, for later use as the time argument of
			// mediaPlayer_play.
			bgmplaypos = mplayer[0].getCurrentPosition();
		}else{
			bgmplaypos = 0;
		}
		Trace.d( "play bgm pos:"+bgmplaypos );
	}

	public void setBackLight( int on ){         //バックライト　ON＝1、OFF=0

		// Window flags must be changed on the UI thread, so the change is posted there. 0 clears
		// keep-screen-on; any other value sets it.
		final int fon = on;
		((Activity) mainview.getContext()).runOnUiThread( new Runnable()
		{
			public void run()
			{
				if(fon == 0){
					mainview.mainAct.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
				}else{
					mainview.mainAct.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
				}
			}
		});
	}

	public void createDialog( String title, String msg ){

		final String ftitle = title;
		final String fmsg = msg;

		// Reset before posting, so the poller cannot read the answer left by a previous dialog.
		dialogSelect = 0;
		((Activity) mainview.getContext()).runOnUiThread( new Runnable()
		{
			public void run()
			{

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( mainview.getContext() );
				alertDialogBuilder.setTitle( ftitle );
				alertDialogBuilder.setMessage( fmsg );
				alertDialogBuilder.setPositiveButton( "OK", new DialogInterface.OnClickListener(){
					public void onClick( DialogInterface dialog, int which ){
						dialogSelect = DIALOG_SELECT_YES;
					}
				} );

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.setCanceledOnTouchOutside( false );
				alertDialog.show();
				// A button press sets dialogSelect first, so this only fills in when the dialog
				// closed some other way, and it counts that as YES.
				alertDialog.setOnDismissListener( new DialogInterface.OnDismissListener( )
				{
					@Override
					public void onDismiss( DialogInterface dialog )
					{
				        if ( dialogSelect == 0 )
				        	dialogSelect = DIALOG_SELECT_YES;
					}
				});
			}
		});

	}

	public void createDialog( String title, String msg, String posi, String nega ){

		final String ftitle = title;
		final String fmsg = msg;
		final String fposi = posi;
		final String fnega = nega;

		dialogSelect = 0;
		((Activity) mainview.getContext()).runOnUiThread( new Runnable()
		{
			public void run()
			{

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( mainview.getContext() );
				alertDialogBuilder.setTitle( ftitle );
				alertDialogBuilder.setMessage( fmsg );
				alertDialogBuilder.setPositiveButton( fposi, new DialogInterface.OnClickListener(){
					public void onClick( DialogInterface dialog, int which ){
						dialogSelect = DIALOG_SELECT_YES;
					}
				} );
				alertDialogBuilder.setNegativeButton( fnega, new DialogInterface.OnClickListener(){
					public void onClick( DialogInterface dialog, int which ){
						dialogSelect = DIALOG_SELECT_NO;
					}
				} );

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.setCanceledOnTouchOutside( false );
				alertDialog.show();
				alertDialog.setOnDismissListener( new DialogInterface.OnDismissListener( )
				{
					@Override
					public void onDismiss( DialogInterface dialog )
					{
				        // In the two-button version, closing the dialog without a button counts as
				        // NO.
				        if ( dialogSelect == 0 )
				        	dialogSelect = DIALOG_SELECT_NO;
					}
				});
			}
		});

	}

	public void closepdialog(){
		if( progressDialog != null ){
			if( progressDialog.isShowing() ){
				progressDialog.dismiss();
			}
		}
		// Cleared even when no dialog existed.
		pdlgmflg = 0;					//ダイアログ表示中フラグクリア
	}

	public byte[] showhttpdialog( String message, String filename ){
		return showhttpdialog( message, filename, null );
	}
	public byte[] showhttpdialog( String filename ){
		return showhttpdialog( null, filename, null );
	}

	/**
	 * Blocks the calling thread until the request ends. It returns the body only when Http.isOK is
	 * true, otherwise null. The progress dialog is left open for the caller.
	 */
	public byte[] showhttpdialog( String message, String filename, byte[] postdata ){
		Http.start( filename, postdata );

		final String fmsg;
		// A null or empty message falls back to the default text.
		if( message == null ){
			fmsg = "通信中";
		}else{
			if( message.length() == 0 ){
				fmsg = "通信中";
			}else{
				fmsg = message;
			}
		}

		// This reduces to progressDialog being non-null and showing, in which case only its text
		// is changed.
		if( progressDialog != null && ( progressDialog == null || progressDialog.isShowing() ) ){			//ダイアログ表示済みならメッセージのみ更新
			((Activity) mainview.getContext()).runOnUiThread( new Runnable()
			{
				public void run()
				{
					if( progressDialog != null ){
						progressDialog.setMessage( fmsg );
					}
				}
			});
		}else{
		//============================
			((Activity) mainview.getContext()).runOnUiThread( new Runnable()
			{
				public void run()
				{
					progressDialog = new ProgressDialog( mainview.getContext() );
					progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
					// Cancelling is disabled and the key listener swallows search and back, so the
					// user cannot close the spinner while waiting.
					progressDialog.setCancelable( false );
					progressDialog.setMessage( fmsg );
					progressDialog.show();
					progressDialog.setOnKeyListener( new DialogInterface.OnKeyListener( ){
						@Override
						public boolean onKey( DialogInterface dlgi, int keyCode, KeyEvent keyEvent ) {
							if( KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode ){ return true; }
							return false;
						}
					});
				}
			});
		}
		// Spins with yield on the calling thread. That thread must not be the UI thread, because
		// the dialog is created by a posted task and the wait below would never end.
		while( Http.isDone() == false ){
			try{
				Thread.yield();
			}catch( Exception e ){}
		}

		byte[] b;
		if( Http.isOK() == true )
			b = Http.get();
		else b = null;

		sanyo_ret = 0;
		if( ( Http.reshead != null ) && ( Http.reshead.length() != 0 ) ){
			// A header that is not numeric throws NumberFormatException out of this method.
			sanyo_ret = Integer.parseInt( Http.reshead );
		}
		// ダイアログが表示されるまで待つ
		while( progressDialog == null || !progressDialog.isShowing() ){
			try{
				Thread.yield();
			}catch( Exception e ){}
		}
		return b;

	}

	public byte[] showretryhttpdialog( String message, String filename ){
		return showretryhttpdialog( message, filename, null );
	}
	public byte[] showretryhttpdialog( String filename ){
		return showretryhttpdialog( null, filename, null );
	}

	/**
	 * Allows 3 retries, so at most 4 attempts. If every attempt fails and the user answers yes
	 * each time, retrycnt goes 3 → 2 → 1 → 0, and after the fourth failure the method exits with
	 * null.
	 */
	public byte[] showretryhttpdialog( String message, String filename, byte[] postdata ){

		boolean exit = false;
		int retrycnt = 3;

		byte[] b = null;
		do {

			b = showhttpdialog( message, filename, postdata );

			if( b != null ){
				break;
			}

			// On failure the spinner is closed before the retry question appears. On success it
			// stays open for the caller.
			if( progressDialog.isShowing() ){
				progressDialog.dismiss();
			}

			if( retrycnt == 0 ){
				exit = true;
			}else{
				createDialog( "通信エラー", "リトライしますか？", "はい", "いいえ" );

				// Waits for the answer from the yes/no dialog, then sleeps 100 ms before
				// continuing.
				do {
					try{
						Thread.yield();
					}catch( Exception e ){}

					if( dialogSelect == DIALOG_SELECT_YES ){
						retrycnt--;
						try{
							Thread.sleep( 100 );
						}catch( InterruptedException e ){}
						break;

					}else if( dialogSelect == DIALOG_SELECT_NO ){
						exit = true;
						try{
							Thread.sleep( 100 );
						}catch( InterruptedException e ){}
						break;
					}
				} while( true );
			}

		} while( !exit );
		// null when the user declined or the retries ran out.
		return b;
	}



}
