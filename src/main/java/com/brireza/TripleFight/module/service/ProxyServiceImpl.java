/*
 * Service-side implementation of ProxyService that keeps one callback per calling process id, in a
 * map locked on itself. A second registration from the same process replaces the earlier entry,
 * and registering null removes that process's entry.
 */
package com.brireza.TripleFight.module.service;

import android.os.Binder;

import java.util.HashMap;

import com.juxin.mumu.bean.log.Logger;

public class ProxyServiceImpl extends ProxyServiceStub {

    private static ProxyServiceImpl instance = null;

    private HashMap callbacks = new HashMap();

    /**
     * Writes the shared static reference while holding the class lock.
     */
    public void setInstance(ProxyServiceImpl proxyService) {
        synchronized (ProxyServiceImpl.class) {
            instance = proxyService;
        }
    }

    @Override
    public void sendMessage(String message) {

    }

    @Override
    public void registerCallback(ProxyCallback callback) {
        Logger.debug(callback);
        synchronized (this.callbacks) {
            if (callback == null) {
                this.callbacks.remove(Binder.getCallingPid());
            } else {
                this.callbacks.put(Binder.getCallingPid(), callback);
            }
        }
    }
}
