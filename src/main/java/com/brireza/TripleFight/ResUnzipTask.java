/*
 * Runs after the resource zip has downloaded. It empties the internal gamerun folder, extracts the
 * zip there and saves the server resource version, then sets Finish. Any failure calls
 * reportFailure, which resets the flow to NotStart.
 */
package com.brireza.TripleFight;

import android.util.Log;

import java.io.File;

class ResUnzipTask implements Runnable
{
	final ResourceDownloader downloader;
	ResUnzipTask(ResourceDownloader downloader)
	{
		this.downloader = downloader;
	}
	@Override
	public void run() {
		String resDir = downloader.context.getFilesDir().getAbsolutePath()+"/gamerun";
		
		Log.d("unzip res:", downloader.resFilePath);
		try {
			File file = new File(resDir);									
			GameUtils.deleteRecursively(file);
			// deleteRecursively keeps the folder itself, so this only creates it when it did not
			// exist yet.
			if(!file.exists()) {file.mkdir();}
			Log.d("unzip res:", file.getAbsolutePath());
			GameUtils.unzip(downloader.resFilePath, file.getAbsolutePath());
			
			GameUtils.saveResVersion(downloader.context, downloader.resVersion);
		} catch (Exception e) {
			Log.e("download", "unzip res error");
			downloader.reportFailure();
			return;
		}							
		
		downloader.setState(DownloadState.Finish);		
	}
}
