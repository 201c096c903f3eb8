// Stand-in for the maker's framework (com.juxin.*): hears a TcpConnection, on its reader thread.
// Written from its callers.
package com.juxin.mumu.bean.tcp;

public interface TcpListener {

    void onConnected(TcpConnection tcp);

    /** One frame: its header and body (the first dataLength bytes of data). */
    void onData(TcpConnection tcp, TcpHeader header, byte[] data, int dataLength);

    /** Called once per open(), whether or not the connection was ever made. */
    void onDisconnected(TcpConnection tcp, TcpCloseReason reason);
}
