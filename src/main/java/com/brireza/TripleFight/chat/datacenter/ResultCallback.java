/*
 * Receives a socket event code, its success flag and a result Bundle.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.os.Bundle;

public interface ResultCallback {

    public void onResult(int socketEvent, boolean isSucess, Bundle bundle);
}
