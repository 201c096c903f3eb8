/*
 * Base class for background resource downloads. execute starts a new thread that calls the
 * subclass's doRequest. If doRequest returns, the listener's onSuccess is posted through EventBus;
 * if it throws, the url and error are logged and onFailure is posted with that exception.
 * Subclasses put their results into shared objects such as a Response rather than returning them.
 */
package com.brireza.TripleFight.network.api;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;

/**
 * 资源请求任务（图片、语音）：在后台线程执行doRequest，在主线程通知监听
 */
abstract class RequestTask implements Runnable {

    protected final String url;

    private RequestTaskListener listener = null;

    RequestTask(String url) {
        this.url = url;
    }

    public void setListener(RequestTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts another thread and runs doRequest again.
     */
    public void execute() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            doRequest();
            EventBus.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onSuccess(RequestTask.this);
                }
            });
        } catch (final Exception e) {
            Logger.log("url: " + url);
            Logger.error(e);
            EventBus.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFailure(RequestTask.this, e);
                }
            });
        }
    }

    /**
     * 后台执行请求，失败时抛出异常
     */
    protected abstract void doRequest() throws Exception;
}
