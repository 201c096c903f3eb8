/*
 * Stages of the library-then-resource update flow that ResourceDownloader steps through.
 */
package com.brireza.TripleFight;

public enum DownloadState{
	NotStart,
	Checking,
	DownLoadingSo,
	UnzippingSo,
	DownLoadingRes,
	UnzippingRes,
	Finish,
	NoNeed	
}
