package jp.co.rennetix.archives.superwanwan.fanction;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request at a time on its own thread: start() begins it, isDone() turns true once it has
 * finished or failed, isOK() tells whether the whole body came back with status 200, get() gives
 * the body and reshead the server's result code from the X-Result header.
 */
public class Http {

	/** サーバー設定: http://host:port。設定時は URL のスキーム・ホスト部をこれに置き換える */
	public static final String SERVER_PROPERTY = "superwanwan.server";

	public static volatile String reshead;

	private static volatile boolean done = true;
	private static volatile boolean ok;
	private static volatile byte[] body;

	public static void start(final String url, final byte[] postData) {
		done = false;
		ok = false;
		body = null;
		reshead = null;
		new Thread(new Runnable() {
			public void run() {
				request(url, postData);
				done = true;
			}
		}).start();
	}

	private static void request(String url, byte[] postData) {
		HttpURLConnection con = null;
		try {
			String server = System.getProperty(SERVER_PROPERTY);
			if (server != null && server.length() != 0) {
				url = server + url.replaceFirst("^[a-z]+://[^/]*", "");
			}
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			if (postData != null) {
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = con.getOutputStream();
				out.write(postData);
				out.close();
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return;
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			reshead = con.getHeaderField("X-Result");
			body = buf.toByteArray();
			ok = true;
		} catch (Exception e) {
			ok = false;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}

	public static boolean isDone() {
		return done;
	}

	public static boolean isOK() {
		return ok;
	}

	public static byte[] get() {
		return body;
	}
}
