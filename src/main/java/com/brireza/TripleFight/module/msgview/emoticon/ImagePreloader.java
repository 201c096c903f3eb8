/*
 * A background thread that walks every image URL list in the owner's allImgs map and requests each
 * one not yet in smileImgs, one at a time. loadImage holds this thread's monitor and waits on it,
 * while ImageLoadCallback notifies on the same object after a network response, so the thread
 * paces itself against the downloads.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import com.juxin.core.app.MuMuApplication;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;

/**

 预加载，并缓存
 */
public class ImagePreloader extends Thread{
    final MsgViewModule owner;
    volatile boolean stopRequested=false;

    public ImagePreloader(MsgViewModule owner) {
        this.owner = owner;
    }


    /**
     * 缓存所有图片
     */

    private void loadAllImages() throws InterruptedException {
        for (Map.Entry<String,List<String>> entry : owner.allImgs.entrySet()) {
            List<String> imgs = entry.getValue();
            for (String s : imgs) {
                loadImage(s);
            }
        }

    }
    private synchronized void loadImage(String url) throws InterruptedException{
        if((!TextUtils.isEmpty(url))&&
                (!owner.smileImgs.contains(url))){
            Logger.debug(url);
            // waits until the callback reports the download, unless the request was not issued
            if(!ModuleRegistry.requestHelper.reqAsynImage(url, new ImageLoadCallback(this, url))){
                wait();
            }
            // Setting the interrupt flag makes the following wait throw InterruptedException,
            // which leaves both loops and ends in the catch in run.
            if(stopRequested){
                this.interrupt();
            }
            // Pauses up to one second per image, or less if a notify arrives first.
            wait(1000);
        }
    }
    @Override
    public void run() {
        super.run();
        if(NetworkUtil.isNetworkAvailable(MuMuApplication.context)){
            try{
                loadAllImages();
            }catch(Exception ex){
                Logger.error(ex);
            }
        }
    }
}
