// Stand-in for the maker's framework (com.juxin.*): hears how a file download goes. Written from
// its callers.
package com.juxin.mumu.bean.net;

public interface DownloadListener {

    void onStart(String url, String filePath);

    void onProgress(String url, int percent, long size);

    /** errorCode 0: the file is at filePath; 1: cancelled; 2: failed. */
    void onResult(String url, String filePath, int errorCode);
}
