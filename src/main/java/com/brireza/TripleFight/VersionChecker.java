/*
 * Started by start2 on its own thread. It compares local and server versions for the library and
 * the resources, storing the server values on the downloader. The library comes first when behind,
 * and SoUnzipTask then checks the resources itself. With both current the state becomes NoNeed.
 */
package com.brireza.TripleFight;

import android.content.Context;
import android.util.Log;

class VersionChecker implements Runnable
{
	final ResourceDownloader downloader;
	final Context context;
	VersionChecker(ResourceDownloader downloader, Context ctx)
	{
		this.downloader = downloader;
		this.context = ctx;
	}
	@Override
	public void run() {
		
		int localLibVersion = GameUtils.readLibVersion(this.context);
		int serverLibVersion = GameUtils.fetchLibVersion(context, GameInfo.getInstance().getMainChannel(), GameInfo.getInstance().getChildChannel());
		int localResVersion = GameUtils.readResVersion(this.context);
		int serverResVersion = GameUtils.fetchResVersion(context, GameInfo.getInstance().getMainChannel(), GameInfo.getInstance().getChildChannel());

		this.downloader.libVersion = serverLibVersion;
		this.downloader.resVersion = serverResVersion;
		
		Log.d("version", String.format("lib version: %d, %d", localLibVersion, serverLibVersion));
		Log.d("version", String.format("res version: %d, %d", localResVersion, serverResVersion));
		
		
		// For example, local library 3 and server 3, with local resources -1 (no file) and server
		// 5, gives DownLoadingRes.
		if(localLibVersion < serverLibVersion) {
			downloader.setState(DownloadState.DownLoadingSo);
		} else if(localResVersion < serverResVersion ) {
			downloader.setState(DownloadState.DownLoadingRes);
		} else {
			downloader.setState(DownloadState.NoNeed);
		}		
	}		
}
