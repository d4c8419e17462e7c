package jp.co.rennetix.archives.superwanwan;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import jp.co.rennetix.library.Trace;

public final class DojaMainMode {

	public MainView mainview;

	public Bitmap gBitmap;
	public Bitmap sBitmap;
	public Bitmap graphBitmap;
	public Bitmap comBitmap;
	public Canvas sCanvas;
	public Canvas mainCanvas;
	public Paint paint=new Paint();

	public int[] softLabel;
	public int keyonce;
	public int key;
	
	//暫定スプライトいろいろ
	public byte[] step;
	public int demoStep;

	public Bitmap[] imageAndroid;

	public int[] fileoffsetRound;
	public int[] fileoffsetLos;
	public int[] fileoffsetLas;
	public int[] fileoffsetLove;
	public int[] fileoffsetHR;

	/**
	 * Step values 0, 1, 10 and 30 show comBitmap as it stands. All other steps rebuild sBitmap on
	 * a 480x800 layout: graph in rows 0-120, map from row 120, and the key area from row 600.
	 */
	public void drawAll(){

		Bitmap drawAllBmp;
		
		//画面描画
		if (step[0]==10 || step[0]==0 || step[0]==1 || step[0]==30) {drawAllBmp=comBitmap;}
		else{

			//背景BMP作成 sBitmap
			sCanvas.save();
			sCanvas.translate(0, 0);
			sCanvas.clipRect(new Rect(0,0,480,800));
			// Clears to transparent so nothing from the last frame shows through areas this frame
			// leaves undrawn.
			sCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
			
			//グラフを貼る
			if (step[0]==2 || step[0]==4){
				Rect srcg=new Rect(0,0,480,120);
				Rect dstg=new Rect(0,0,480,120);
				sCanvas.drawBitmap(graphBitmap, srcg, dstg,paint);
			}

			//マップを書く
			sCanvas.drawBitmap(gBitmap, 0,120,paint);

			if (step[0]==2 || step[0]==4 || (step[0]==15 && demoStep==3)){
				//ボタンを書く
				int w=86;
				Rect srcOn=new Rect(0,92,w,134);
				Rect srcPush=new Rect(0,134,w,176);
				Rect dst0=new Rect(10,538,96,580);
	        	
				if ((key&0x2)!=0){
					sCanvas.drawBitmap(imageAndroid[0], srcPush,dst0,paint);
				}
				else{
					sCanvas.drawBitmap(imageAndroid[0], srcOn,dst0,paint);
				}
			}

			//ソフトキーを書く
			if (step[0]>=2){
				sCanvas.drawBitmap(imageAndroid[7], 0,600,paint);
				if (softLabel[0]!=-1){
					// Label sheets hold 48-pixel rows, one per label index. Index 2, for example,
					// takes source rows 96-144.
					Rect src1=new Rect(0,softLabel[0]*48,96,softLabel[0]*48+48);
					Rect dst1=new Rect(0,600,96,600+48);
					// Bit 0x20000 selects the pressed sheet for the left label, and bit 0x40000
					// does the same for the right.
					if ((keyonce&0x20000)!=0){
						sCanvas.drawBitmap(imageAndroid[4], src1,dst1,paint);
					}
					else{
						sCanvas.drawBitmap(imageAndroid[3], src1,dst1,paint);
					}
				}
				if (softLabel[1]!=-1){
					Rect src2=new Rect(0,softLabel[1]*48,96,softLabel[1]*48+48);
					Rect dst2=new Rect(384,600,480,600+48);
					if ((keyonce&0x40000)!=0){
						sCanvas.drawBitmap(imageAndroid[4], src2,dst2,paint);
					}
					else{
						sCanvas.drawBitmap(imageAndroid[3], src2,dst2,paint);
					}
				}
				//十字キーを書く
				int key_ox=(480-imageAndroid[5].getWidth())/2;
				int key_oy=(200-imageAndroid[5].getHeight())/2+600;
				sCanvas.drawBitmap(imageAndroid[5], key_ox,key_oy,paint);
				//各キーの押され具合
				if ((key&0x1000)!=0){
					// The pressed sheet uses the pad's own layout in 128x64 cells, so each key
					// copies the same cell to the same place.
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,0+key_oy, 128,0 ,128, 64, paint);
				}
				if ((key&0x4000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 0+key_ox,64+key_oy, 0,64 ,128, 64, paint);
				}
				if ((key&0x10000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,64+key_oy, 128,64 ,128, 64, paint);
				}
				if ((key&0x8000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 256+key_ox,64+key_oy, 256,64 ,128, 64, paint);
				}
				if ((key&0x2000)!=0){
					drawImageRect(sCanvas, imageAndroid[6], 128+key_ox,128+key_oy, 128,128 ,128, 64, paint);
				}
			}
			sCanvas.restore(); 
			drawAllBmp=sBitmap;
		}

		//ここからすべてのBMP
		mainCanvas = mainview.holder.lockCanvas();
		if(mainCanvas != null) {

			mainCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
			mainCanvas.save();

			//Offset
			int x=(mainview.disp_w-(int)(480*mainview.smod))/2;
			int y=(mainview.disp_h-(int)(800*mainview.smod))/2;

			Rect src0=new Rect(0,0,480,800);
			Rect dst0=new Rect(0,0,mainview.disp_w,mainview.disp_h);

			//Resize
			mainCanvas.translate(x, y);
			mainCanvas.clipRect(0, 0, mainview.disp_w, mainview.disp_h); //Clip
			Rect src=new Rect(0,0,480,800);
			Rect dst=new Rect(0,0,0+(int)(480*mainview.smod),0+(int)(800*mainview.smod));
			mainCanvas.drawBitmap(drawAllBmp, src,dst,paint);

			//背景出力終了
			mainCanvas.restore(); 
			mainview.holder.unlockCanvasAndPost(mainCanvas);
		}
	}

	//-----------------------------------------------
	//その他共通関数
	//-----------------------------------------------


	//ファイル読み込み準備系
	public int[] filePosCheck(String name){
		int[] spfilepos=null;
		try {
			InputStream in=mainview.getAs.open(name);
			int num=0;
			int add=2;
			//read total number of sprite files
			num=in.read();	num|=(in.read()<<8);
			//read all file position(offset address)
			spfilepos=new int[num+1];
			for(int i=0;i<num;i++){
				int data=0;
				data=in.read();		data|=(in.read()<<8);
				data|=(in.read()<<16);		data|=(in.read()<<24);
				//ファイルサイズが見たい
				//長さを見て位置を足す
				in.skip(data);
				add+=4;
				spfilepos[i]=add;
				add+=data;
			}
			// This extra slot lets getFileSize treat the last entry like the others. On an
			// exception the array stays null or partly filled.
			spfilepos[num]=add+4;
			in.close();
		} catch (Exception e)
		{
		}
		System.gc();
		return spfilepos;
	}

	public int getOffset(int[] fileposdata, int no){
		return fileposdata[no];
	}
	public int getFileSize(int[] fileposdata, int no){
		int fileSize;
		// Next offset minus this offset minus the next entry's 4-byte length field.
		fileSize=fileposdata[no+1]-fileposdata[no]-4;
		return fileSize;
	}

	public byte[] readByteArray(int offset, int size, int spNo){
		byte[] buf=new byte[size];
		// Pairs with writeByteArray through the name spNo_offset.txt in app-private storage. On
		// failure the zero-filled buffer is still returned.
		String fileName=spNo+"_"+offset+".txt";
		try 
		{
			FileInputStream file=mainview.getContext().openFileInput(fileName);
			BufferedInputStream in=new BufferedInputStream(file);
			in.read(buf, 0, size);
			in.close();
			file.close();
		}
		catch (Exception e) 
		{
			Trace.e("error:readByteArray/"+e.toString());
		}
		return buf;
	}

	public void writeByteArray(int offset, byte[] data, int spNo){
		String fileName=spNo+"_"+offset+".txt";
		try 
		{
			FileOutputStream file = mainview.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
			BufferedOutputStream out = new BufferedOutputStream(file);
			out.write(data, 0, data.length);
			out.flush();
			out.close();
			file.close();
		}
		catch (Exception e)
		{
			Trace.e("miss file");
			Trace.e("error:writeByteArray/"+e.toString());
		}
	}

	public byte[] loadDataFromRecord(int[] fileposdata, int no,String name) {
		byte[] buf=null;
		try {
			InputStream in=mainview.getAs.open(name);
			int size=getFileSize(fileposdata,no);
			Trace.d("size = "+size);
			buf=new byte[size];
			in.skip(getOffset(fileposdata,no));
			in.read(buf);
			in.close();
		} catch (Exception e)
		{
		}
		return buf;
	}

	public byte[] loadDataFromFile(String name) {
		byte[] data=null;
		try {
			InputStream is=mainview.getAs.open(name);
			DataInputStream dis=new DataInputStream(is);
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			while (true) {
				int ret=dis.read();
				if (ret==-1){
					break;
				}
				baos.write(ret);
			}
			data=baos.toByteArray();
			baos.close();
			dis.close();
		} catch (Exception e)
		{	
			Trace.e("error:loadDataFromFile/"+e.toString());
		}
		return data;
	}

	public Bitmap loadBitmap(String name, int[] rgbtable) {
		byte[] data=null;
		try 
		{
			InputStream is=mainview.getAs.open(name);
			DataInputStream dis=new DataInputStream(is);
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			while (true) {
				int ret=dis.read();
				if (ret==-1){
					break;
				}
				baos.write(ret);
			}
			data=baos.toByteArray();
			baos.close();
			dis.close();
			is.close();

			// The palette must be patched before decoding.
			if (rgbtable!=null){ palleteChange(data, rgbtable); }
		}
		catch (Exception e) {
			Trace.e("error:loadBitmap/"+e.toString());
		}

		Bitmap bmp=BitmapFactory.decodeByteArray(data,0,data.length);

		if (bmp==null) Trace.e("loadBitmap error :"+name);

		return bmp;
	}

	/**
	 * Mode selects the archive: 0 round, 1 los, 2 love, 3 las, 4 hr. Other modes load nothing.
	 */
	public Bitmap loadBitmap2(int no,int[] rgbtable, int mode) {
		byte[] data=null;
		Bitmap bmp=null;
		try {
			if (mode==0){
				data=loadDataFromRecord(fileoffsetRound,no,"round");
			}
			if (mode==1){
				data=loadDataFromRecord(fileoffsetLos,no,"los");
			}
			if (mode==3){
				data=loadDataFromRecord(fileoffsetLas,no,"las");
			}
			if (mode==2){
				data=loadDataFromRecord(fileoffsetLove,no,"love");
			}
			if (mode==4){
				data=loadDataFromRecord(fileoffsetHR,no,"hr");
			}
			if (rgbtable!=null){
				//Pallete change
				palleteChange(data, rgbtable);
			}
		} catch (Exception e){
			Trace.e("error:loadBitmap2/"+e.toString());
		}
		bmp=BitmapFactory.decodeByteArray(data,0,data.length);
		if (bmp==null) Trace.e("loadBitmap error :"+no);
		return bmp;
	}

	public void palleteChange(byte[] imagebytes,int[] rgbtable) {
		int i;
		int palData=0;
		int palPos=palData;

		//PLTE検索
		for (i=33; i<256;i++ ){
			if ( imagebytes[i]==0x50 && 
					imagebytes[i+1]==0x4C && 
					imagebytes[i+2]==0x54 && 
					imagebytes[i+3]==0x45 ){
				palData=i+4;
				palPos=palData;
				break;
			}
		}

		//PLTE抜き出し
		int palStart=palPos-8;
		int palChunk=palPos-4;

		//パレット置き換え
		for ( i=0 ; i< rgbtable.length ; i++ ) {
			imagebytes[palPos]=(byte)((rgbtable[i]>>16) & 0xff);
			imagebytes[palPos+1]=(byte)((rgbtable[i]>>8) & 0xff);
			imagebytes[palPos+2]=(byte)(rgbtable[i] & 0xff);
			palPos+=3;
		}

		//CRC計算し直し
		long c;
		int n,len;
		len=(imagebytes[palStart] & 0xff)<<24 | (imagebytes[palStart+1] & 0xff)<<16 
		| (imagebytes[palStart+2] & 0xff)<<8 | (imagebytes[palStart+3] & 0xff);
		long[] crc_table=pngcrcx();
		c=0xffffffffL;
		for (n=0;n<len+4;n++){
			// The byte sign-extends, but & 0xff keeps only the low 8 bits, which the sign does not
			// change.
			c=crc_table[(int)((c^imagebytes[palChunk+n]) & 0xff)] ^ (c >> 8);
		}
		c=c^0xffffffffL;
		// The CRC covers type plus data (len+4 bytes) and is stored big-endian right after the
		// data.
		imagebytes[palData+len]=(byte)((c>>>24)&0xff);
		imagebytes[palData+len+1]=(byte)((c>>>16)&0xff);
		imagebytes[palData+len+2]=(byte)((c>>>8)&0xff);
		imagebytes[palData+len+3]=(byte)(c&0xff);

	}

	/**
	 * Reflected CRC-32 table with polynomial 0xedb88320, as PNG uses. It is rebuilt on every call.
	 */
	public long[] pngcrcx(){
		long[] crctable=new long[256];
		for (int n=0;n<256;n++){
			long c=n;
			for (int k=0;k<8;k++){
				if ((c & 1)!=0){
					c=0xedb88320L^(c>>1);
				}
				else c=c>>1;
			}
			crctable[n]=c;
		}
		return crctable;
	}

	public boolean isLowSpec(){
		return false;
	}


}
