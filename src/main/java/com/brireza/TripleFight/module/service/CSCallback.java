/*
 * Declares the two calls the chat side receives over Binder: an incoming chat message, and a
 * status change carrying a status value, a code and a text.
 */
package com.brireza.TripleFight.module.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CSCallback extends IInterface {

    abstract void onMessage(long msgId, boolean group, String tagId, long sender, String text) throws RemoteException;

    abstract void onStatus(int status, int code, String message) throws RemoteException;

}
