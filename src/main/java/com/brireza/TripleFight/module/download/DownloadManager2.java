/*
 * Shares one download per url among many callers: downloadToFile records each caller's listener
 * under the url and starts the transfer only for the first one, passing this singleton as the
 * transfer's listener. Progress, success and failure events from the chat module's downloader come
 * back here and are fanned out to every listener in that url's set. Success and failure both
 * remove the set, so a url's entry lives from its first request until its result.
 */
package com.brireza.TripleFight.module.download;

import com.juxin.mumu.bean.net.DownloadListener;
import com.juxin.mumu.bean.utils.DirType;
import com.juxin.mumu.bean.util.FileUtils;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 下载管理，同一url的下载只发起一次，并把结果分发给所有监听者
 *
 */
public class DownloadManager2 implements DownloadListener {

    private DownloadManager2() {}
    private static DownloadManager2 instance = new DownloadManager2();
    public static DownloadManager2 getInstance(){
        return instance;
    }

    /**
     * Maps each url to the set of listeners waiting on it. Entries are removed when onResult reports success or failure.
     * After onDownloaded the url is no longer registered, so a later request for it starts a new
     * download.
     */
    private Map callbacks=new HashMap();
    /**
     * With remove false the set stays registered for later events; with true it is detached, so
     * listeners added afterwards start a new download. Returns null when the url has no pending
     * download.
     */
    public Set takeCallbacks(String url,boolean remove){
        synchronized (this){
            return remove?(Set)callbacks.remove(url):(Set) callbacks.get(url);
        }
    }

    @Override
    public void onProgress(String url, int total, long progress) {
        Set cbacks = takeCallbacks(url,false);
        if(cbacks != null) {
            Iterator iterator = cbacks.iterator();
            while(iterator.hasNext()) {
                ((DownloadListener) iterator.next()).onProgress(url,total,progress);
            }
        }
    }

    @Override
    public void onStart(String url, String filePath) {
    }

    /**
     * Success path, reached from onResult with status 0; each listener gets onResult with status 0
     * and the downloader's filePath, which is not necessarily the path that listener asked for.
     */
    public void onDownloaded(String url, String filePath) {
        Logger.log("url: " + url + "; fileName: " + filePath);
        Set cbacks = takeCallbacks(url,true);
        if(cbacks != null) {
            Iterator iterator = cbacks.iterator();
            while(iterator.hasNext()) {
                ((DownloadListener) iterator.next()).onResult(url, filePath, 0);
            }
        }
    }

    @Override
    public void onResult(String url, String filePath, int errorStatus) {
        if (errorStatus == 0) {
            onDownloaded(url, filePath);
            return;
        }
        Logger.log("status: " + errorStatus + "; url: " + url + "; fileName: " + filePath);
        // The set is removed before listeners run, so a listener may call downloadToFile again
        // from a failed onResult and start a fresh download.
        Set cbacks = takeCallbacks(url,true);
        if(cbacks != null) {
            Iterator iterator = cbacks.iterator();
            while(iterator.hasNext()) {
                ((DownloadListener) iterator.next()).onResult(url, filePath, errorStatus);
            }
        }
    }

    public void downloadApk(String downUrl, String fileName, DownloadListener listener) {
        // The timestamp gives each call a fresh .apk file name in the APK cache directory; if the
        // url is already pending, that path is ignored.
        downloadToFile(downUrl,fileName,
                DirManager.getPath(DirType.DT_SD_EXT_Cache_APK) + TimeUtils.getTimeStamp()+".apk", listener);
    }

    public void downloadToFile(String url, String fileName, String filePath, DownloadListener listener) {
        synchronized (this){
            Set cbacks = (Set) callbacks.get(url);
            // A download for this url is already in flight: the caller joins it and returns, and
            // its filePath and fileName go unused.
            if(cbacks != null) {
                if (listener != null) {
                    cbacks.add(listener);
                }
                return;
            } else {
                cbacks = new HashSet();
                callbacks.put(url,cbacks);
                if(listener != null)
                    cbacks.add(listener);
            }
        }
        // Called outside the lock but after the set is in the map, so events from the download
        // find their listeners.
        ModuleRegistry.getChatModule().downloadAndCacheFile(url,filePath,fileName,this);
    }

    public boolean isDownloaded(String url) {
        return FileUtils.exists(App.appContext, url);
    }
}
