/*
 * Singleton that drives the update flow and image downloads through the system DownloadManager.
 * init must run first, and setHandler supplies the UI handler. start2 moves NotStart to Checking
 * and launches VersionChecker. After that, setState runs each new state's side effect: enqueueing
 * a zip, starting an unzip thread or posting 101. Completions return through
 * DownloadCompleteReceiver, and failures go through reportFailure back to NotStart, so a later
 * start2 checks again.
 */
package com.brireza.TripleFight;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.brireza.TripleFight.module.setting.AppConstants;

public class ResourceDownloader {
	private static ResourceDownloader instance = new ResourceDownloader();
	/**
	 * Maps image download ids, boxed as Long, to the URL the caller passed; filled by
	 * downloadImage and read by notifyDownloadedImage.
	 */
	private Map pendingUrls = new HashMap();
	private DownloadManager downloadManager = null; 
	Context context= null;
	private Handler handler = null;
	String libFilePath = "";
	String resFilePath = "";
	/**
	 * Written from the version-check and unzip worker threads and read by getState and start2.
	 */
	private volatile DownloadState state = DownloadState.NotStart;
	/**
	 * Overwritten by each enqueueDownload; the receiver compares against it to tell library or
	 * resource downloads from image downloads.
	 */
	long downloadId = -1;
	/**
	 * Server versions set by VersionChecker; the unzip tasks save them as the new local versions.
	 */
	int libVersion = -1;
	int resVersion = -1;
	private ResourceDownloader() {
		
		
	}		
	
	private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

	public static ResourceDownloader getInstance() {
		return instance;
	}
	
	void notifyDownloadedImage(long id)
	{
		String url = (String) pendingUrls.get(id);
		if(url != null)
		{
			String local = queryLocalPath(id);
			
			String fileName;
			try {
				int begin = local.lastIndexOf("file://");
				fileName = local.substring(begin + "file://".length());
			} catch (Exception e) {
				Log.e("download error", "local url: "+ local);
				return;
			}
			
			Log.d("download", "downLoad end: "+id+"url :" +url);
			
				Bundle data = new Bundle();
				data.putString("imageURl", url);
				data.putString("localURl", fileName);
				Log.d("download","downLoad end local url: "+fileName);			
			

			Message msg = new Message();
			msg.what = 100;
			msg.setData(data);
			
			handler.sendMessage(msg);
		}
	}

	
	/**
	 * An unchanged state does nothing, so repeating a state never re-enqueues a download or
	 * restarts a thread. Download states enqueue their zip and unzip states start a worker. Finish
	 * and NoNeed both post 101 when a handler is set. Checking and NotStart only record the value.
	 */
	void setState(DownloadState state)
	{
		if(this.state != state)
		{
			// 先记下新状态：解压线程可能在本方法返回前就进入下一状态
			this.state = state;
			switch(state)
			{
			case Checking:
				break;
			case DownLoadingRes:
				enqueueDownload(AppConstants.downHost + "tripleFight/game_resource2.zip");
				break;
			case DownLoadingSo:
				enqueueDownload(AppConstants.downHost + "triplefight/libcocos2djs2.zip");
				break;
			case Finish:
				if(this.handler != null)
				{
					Message msg = new Message();
					msg.what = 101;
					this.handler.sendMessage(msg);
				}
				break;
			case NoNeed:
				if(this.handler != null)
				{
					Message msg = new Message();
					msg.what = 101;
					this.handler.sendMessage(msg);
				}
				break;
			case NotStart:
				break;
			case UnzippingRes:
				new Thread(new ResUnzipTask(this)).start(); 
				break;
			case UnzippingSo:
				new Thread(new SoUnzipTask(this)).start();				
				break;
			
			}
		}
	}
	
	/**
	 * Returns the local URI only for a successful download; a failed one is also removed from the
	 * manager. Failed, still-running and unknown ids all yield an empty string.
	 */
	private String queryLocalPath(long downloadId)
	{
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor c = downloadManager.query(query);  
		if(c!=null && c.moveToFirst()) {  
		    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));  
		    String local = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));   			
			switch(status) {  
		    case DownloadManager.STATUS_FAILED:  
		        Log.v("tag", "STATUS_FAILED");  
		      downloadManager.remove(downloadId);  
		        break;  
		    case DownloadManager.STATUS_SUCCESSFUL:  
		    	c.close();
		    	return local;
		    }  
		}			
		if(c!=null)
			c.close();
		return "";
	}
	
	/**
	 * Saves into the external cache dir under the URL's last path segment. It uses Wi-Fi or mobile
	 * data but not roaming, shows no notification or Downloads entry, and records the new id in
	 * downloadId.
	 */
	private String enqueueDownload(String urlString)
	{
		Uri downloadUri = Uri.parse(urlString);
		
		String fileName = urlString.substring(urlString.lastIndexOf("/")+1);
		String localFileName = context.getExternalCacheDir().getAbsoluteFile() + "/" + fileName;
		Uri localUri = Uri.fromFile(new File(localFileName));
		DownloadManager.Request request = new DownloadManager.Request(
				downloadUri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false).setDestinationUri(localUri);

		if (Build.VERSION.SDK_INT >= 11) {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		}

		request.setVisibleInDownloadsUi(false);
		downloadId = downloadManager.enqueue(request);
		return localFileName;
	}
	/**
	 * Derives the file path as notifyDownloadedImage does. The current state tells which zip
	 * finished: DownLoadingSo stores libFilePath and starts the library unzip, and DownLoadingRes
	 * stores resFilePath and starts the resource unzip. In any other state the completion is
	 * ignored.
	 */
	final void onSoOrResDownloaded(long id)
	{
		String local = queryLocalPath(id);
		  
		String fileName;
		try {
			int begin = local.lastIndexOf("file://");
			fileName = local.substring(begin + "file://".length());
		} catch (Exception e) {
			Log.e("download error", "local url: "+ local);
			// 下载失败(queryLocalPath已移除该下载)
			reportFailure();
			return;
		}
		
		switch (this.state) {
		case DownLoadingSo:
			this.libFilePath = fileName;
			setState(DownloadState.UnzippingSo);
			break;
		case DownLoadingRes:
			this.resFilePath = fileName;
			setState(DownloadState.UnzippingRes);
			break;
		default:
			break;
		}
	}

	// 下载或解压失败：报告错误，下次进入游戏时重新检查
	void reportFailure()
	{
		setState(DownloadState.NotStart);
		if(this.handler != null)
			this.handler.sendEmptyMessage(102);
	}

	/**
	 * Must run before start2 or downloadImage, since both use context and downloadManager.
	 */
	public void init(Context ctx) {
		context = ctx;		
		downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);		
		context.registerReceiver(downloadReceiver,
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));		
	}

	public void setHandler(Handler h)
	{
		handler = h;
	}
	
	/**
	 * Requests a 192-pixel thumbnail, but names the local file after the original URL's last
	 * segment and records the original URL. notifyDownloadedImage therefore reports the URL the
	 * caller passed.
	 */
	public void downloadImage(String imageUrl) {
		String downloadUrl = GameUtils.buildThumbnailUrl(imageUrl, 192);
		Uri downloadUri = Uri.parse(downloadUrl);
		Log.d("download", "download size img: "+downloadUrl);
		String fileName = imageUrl
				.substring(imageUrl.lastIndexOf("/") + 1);
		String localFileName = context.getExternalCacheDir().getAbsoluteFile() + "/" + fileName;
		Uri localUri = Uri.fromFile(new File(localFileName));
		DownloadManager.Request request = new DownloadManager.Request(
				downloadUri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false).setDestinationUri(localUri);

		if (Build.VERSION.SDK_INT >= 11) {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		}

		request.setVisibleInDownloadsUi(false);
		long id = downloadManager.enqueue(request);
		pendingUrls.put(id, imageUrl);
	}
	
	public DownloadState getState()
	{
		return this.state;
	}
	

	/**
	 * Acts only from NotStart, so calls made during a check, download or unzip, or after Finish or
	 * NoNeed, are ignored.
	 */
	public void start2(Context ctx)
	{
		if(this.state == DownloadState.NotStart)
		{
			this.setState(DownloadState.Checking);
			new Thread(new VersionChecker(this, ctx)).start();
		}
	}

	public long getDownloadId()
	{
		return downloadId;
	}

}
