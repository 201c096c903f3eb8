/*
 * Fetches a URL into a local file on a background thread and reports to a DownloadListener.
 * onPreExecute runs first and checks url and fileName; the background download then tries
 * FileCache, keyed by url plus suffix, before making an HTTP GET with 20-second connect and read
 * timeouts. The body is streamed into fileName with percentage progress and is cached only after a
 * full write. configure, or start, must set the fields before execute; start only stores its
 * arguments, turns caching off and does not run the task.
 */
package com.brireza.TripleFight.network.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.juxin.mumu.bean.net.DownloadListener;
import com.juxin.mumu.bean.cache.FileCache;
import com.juxin.mumu.bean.util.FileUtils;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

/**
 * Downloads url into fileName off the main thread, optionally through FileCache. The listener gets
 * onStart, then onProgress(url, percent, size), then onResult with 0 for success, 1 for cancelled
 * or 2 for failure.
 */
public class FileDownloadTask extends AsyncTask<Void, Integer, Boolean> {

	private String url = null;
	private String fileName = null;
	/**
	 * Used only to form the cache key; the HTTP request uses url alone.
	 */
	private String suffix = null;
	private DownloadListener listener = null;
	private boolean cacheEnabled = false;

	/**
	 * Set only by onPreExecute when url or fileName is empty; it is separate from AsyncTask's own
	 * cancel state.
	 */
	private boolean cancelled = false;

	protected Boolean download(Void... psParams) {

		// An empty url or fileName returns false here, so the listener receives code 2 without
		// having received onStart.
		if (cancelled) {
			return false;
		}

		String origUrl = url + suffix;
		if (cacheEnabled) {
			// 从缓存中获取文件
			String cachePath = FileCache.getCachePath(origUrl);
			if (FileUtils.fileExists(cachePath)) {
				// The cached copy already sits at the destination, so no copy is made; the long
				// length is cast to int for the size value.
				if (cachePath.equals(fileName)) {
					int size = (int) new File(fileName).length();
					publishProgress(100, size);
					return true;
				} else {
					// If the copy fails, control falls through to a normal network download.
					if (FileUtils.copyFile(cachePath, fileName)) {
						// 写入缓存中获取的文件到本地的临时文件成功
						int size = (int) new File(fileName).length();
						publishProgress(100, size);
						return true;
					}
				}
			}
		}

		// A new client is created for each download and is shut down on every exit path below.
		DefaultHttpClient httpClient = new DefaultHttpClient();

		/* 请求超时 */
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		/* 读取超时 */
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);

		HttpUriRequest request = new HttpGet(url);
		request.addHeader("Charset", "UTF-8");
		// A Cookie header is sent only when session or device info is present.
		if (!TextUtils.isEmpty(App.sessionInfo) || !TextUtils.isEmpty(App.deviceInfo))
			request.setHeader("Cookie", App.getCookies());

		HttpResponse httpResponse = null;
		// Stays 0 if execute throws, so the status check below also treats exceptions as failures,
		// and httpResponse is never read while null.
		int statusCode = 0;
		try {
			httpResponse = httpClient.execute(request);
			StatusLine statusLine = httpResponse.getStatusLine();
			statusCode = statusLine.getStatusCode();
		} catch (Exception e) {
			Logger.log("url: " + url);
			Logger.error(e);
		}

		if (statusCode != HttpStatus.SC_OK) {
			httpClient.getConnectionManager().shutdown();
			return false;
		}

		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			// The entity reports a negative length when it is unknown; max is then not positive,
			// and no progress is published during the copy.
			int max = (int) httpResponse.getEntity().getContentLength();

			inputStream = httpResponse.getEntity().getContent();
			outputStream = new FileOutputStream(fileName);
			byte[] buffer = new byte[8192];
			int count = 0;
			long total = 0;
			while ((count = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, count);
				// Because total is a long, 100 * total is computed without int overflow. For
				// example, with max = 20000 and total = 8192 the percentage is 819200 / 20000 =
				// 40.
				total += count;
				// you have to consider 64 bit content length , easy to cast
				// long to int
				if (max > 0)
					publishProgress((int) (100 * total / max), max);
			}
			outputStream.flush();
			// The file is stored in the cache only after the whole body is written, so a failed
			// download never reaches the cache.
			if (cacheEnabled) {
				FileCache.putFile(origUrl, fileName);
			}
			return true;
		} catch (Throwable e) {
			Logger.error(e);
			return false;
		} finally {
			try {
				// If getContent or the FileOutputStream constructor threw, the stream is still
				// null here; close then throws NullPointerException, which the catch logs.
				inputStream.close();
			} catch (Exception e2) {
				Logger.error(e2);
			}
			try {
				outputStream.close();
			} catch (Exception e2) {
				Logger.error(e2);
			}
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Maps true to 0 and false to 2 for the listener.
	 */
	protected void onResult(Boolean result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.onResult(url, fileName, result ? 0 : 2);
		}
	}

	public void start(String url, String fileName, DownloadListener listener) {
		configure(url, fileName, "", listener, false);
	}

	// configure
	public void configure(String url, String fileName, String suffix, DownloadListener listener, boolean cacheEnabled) {
		this.url = url;
		this.fileName = fileName;
		this.suffix = suffix;
		this.listener = listener;
		this.cacheEnabled = cacheEnabled;
	}

	protected void onProgress(Integer... values) {
		super.onProgressUpdate(values);
		if (listener != null) {
			// publishProgress always passes a percentage then a size, so both indexes exist.
			listener.onProgress(url, values[0], values[1]);
		}
	}

	@Override
	protected Boolean doInBackground(Void... psParams) {
		return download(psParams);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (listener != null) {
			listener.onResult(url, fileName, 1);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before the background work.
		super.onPreExecute();
		Logger.log("url: " + url + "; fileName: " + fileName);
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
			cancelled = true;
			return;
		}
		if (listener != null) {
			listener.onStart(url, fileName);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

}
