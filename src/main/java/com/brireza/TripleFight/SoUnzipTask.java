/*
 * Extracts the downloaded library zip into the private libs folder without clearing it first, then
 * saves the server library version. Resources are downloaded next if their local version is
 * behind; otherwise the flow finishes. Failures go through reportFailure.
 */
package com.brireza.TripleFight;

import android.content.Context;
import android.util.Log;

import java.io.File;

class SoUnzipTask implements Runnable
{
	final ResourceDownloader downloader;
	SoUnzipTask(ResourceDownloader downloader)
	{
		this.downloader = downloader;
	}
	@Override
	public void run() {
		File soDir = downloader.context.getDir("libs", Context.MODE_PRIVATE);				
		Log.d("unzip so:", downloader.libFilePath);
		
		try {
			GameUtils.unzip(downloader.libFilePath, soDir.getAbsolutePath());				
			GameUtils.saveLibVersion(downloader.context,downloader.libVersion);
		} catch (Exception e) {
			Log.e("download", "unzip so error");
			downloader.reportFailure();
			return;
		}							
		
		if(GameUtils.readResVersion(downloader.context) < downloader.resVersion)
			downloader.setState(DownloadState.DownLoadingRes);
		else
			downloader.setState(DownloadState.Finish);
	};
}
