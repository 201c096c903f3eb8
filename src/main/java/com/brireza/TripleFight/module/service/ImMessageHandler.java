/*
 * Handler that runs ImConnectionManager's key-request and TCP-connect steps on its Looper thread.
 * Immediate and delayed messages give the manager its retry timing, and logout removes them to
 * cancel pending steps.
 */
package com.brireza.TripleFight.module.service;

import android.os.Handler;
import android.os.Message;

class ImMessageHandler extends Handler {
    public static final int WHAT_REQUEST_KEY = 0;
    public static final int WHAT_CONNECT_TCP = 1;

    final ImConnectionManager connection;

    ImMessageHandler(ImConnectionManager connection) {
        super();
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case WHAT_REQUEST_KEY:
                connection.requestKey();
                break;
            case WHAT_CONNECT_TCP:
                connection.connectTcp();
                break;
        }
    }
}
