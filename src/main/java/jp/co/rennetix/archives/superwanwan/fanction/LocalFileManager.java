/*
 * Stores a list of integers in app-private internal storage using Java serialization and reads it
 * back. Save returns 0 on success and -1 on an I/O failure. Load returns an empty list when the
 * file is missing or unreadable, so callers see the same result as an empty save.
 */
package jp.co.rennetix.archives.superwanwan.fanction;

import android.app.Activity;
import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class LocalFileManager {


	// field
	private Activity m_activity = null;

	// constructor
	/**
	 * コンストラクタ
	 * @param activity
	 */
	public LocalFileManager(Activity activity){
		m_activity = activity;
	}

	/**
	 * セーブ
	 * @param dat
	 * @param fileName
	 */
	public int Save(List<Integer> dat, String fileName) {

		FileOutputStream outFile = null;
		try {

			// MODE_PRIVATE replaces any existing file with the same name.
			outFile = m_activity.openFileOutput(fileName, Context.MODE_PRIVATE);
			ObjectOutputStream outObject = new ObjectOutputStream(outFile);
			outObject.writeObject(dat);
			// Closing the object stream also closes outFile; the second close in finally has no
			// further effect.
			outObject.close();
		}catch(FileNotFoundException e){
			return -1;
		}catch(IOException e){
			return -1;
		}finally{
			if(outFile != null){
				try { outFile.close(); } catch(IOException e){}
			}
		}

		return 0;
	}

	/**
	 * ロード
	 * @param fileName
	 */
	public List<Integer> Load(String fileName) {

		// Returned unchanged when reading fails.
		List<Integer> data = new ArrayList<Integer>();
		Object a;

		FileInputStream inFile = null;
		try {

			inFile = m_activity.openFileInput(fileName);
			ObjectInputStream inObject = new ObjectInputStream(inFile);
			a = inObject.readObject();
			// Unchecked cast: a stored object of another type throws ClassCastException, which
			// none of these catches handle.
			data = (ArrayList<Integer>)a;
			inObject.close();
		}catch(FileNotFoundException e){
		}catch(StreamCorruptedException e){
		}catch(IOException e){
		}catch(ClassNotFoundException e){
		}finally{
			if(inFile != null){
				try { inFile.close(); } catch(IOException e){}
			}
		}

		return data;
	}
}
