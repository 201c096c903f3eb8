/*
 * Routes each download-complete broadcast to the shared downloader. The id of its current library
 * or resource download goes to the unpack path, and any other id is handled as an image download.
 */
package com.brireza.TripleFight;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver
{
	final ResourceDownloader downloader;
	DownloadCompleteReceiver(ResourceDownloader downloader)
	{
		this.downloader = downloader;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
		if(downloader.downloadId == id)
			downloader.onSoOrResDownloaded(id);
		else
			downloader.notifyDownloadedImage(id);
	}
};
