/*
 * A serializable holder for a command name, its data string and a uid, which the notify handlers
 * put into LaunchActivity intents under "cmdData".
 */
package com.brireza.TripleFight.module.j.message;

import java.io.Serializable;

public class CmdData implements Serializable {

    public String cmd;
    public String data;
    public long uid;

    public CmdData() {
    }

    public CmdData(String cmd, String data, long uid) {
        this.cmd = cmd;
        this.data = data;
        this.uid = uid;
    }
}
