// Stand-in for the maker's framework (com.juxin.*): why a TcpConnection ended. Written from its
// callers.
package com.juxin.mumu.bean.tcp;

public enum TcpCloseReason {
    /** No connection could be made. */
    CONNECT_FAILED,
    /** The server closed the connection. */
    CLOSED_BY_SERVER,
    /** Reading or writing failed, or a frame was malformed. */
    IO_ERROR,
    /** close() was called. */
    CLOSED
}
