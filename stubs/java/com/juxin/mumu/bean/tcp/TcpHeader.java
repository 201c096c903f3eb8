// Stand-in for the maker's framework (com.juxin.*): the header of an IM frame (the frame format is
// described in TcpConnection). Written from its callers.
package com.juxin.mumu.bean.tcp;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class TcpHeader {

    /** Bytes in a header. */
    public static final int SIZE = 24;

    public int length;
    public long msgId;
    public int groupType;
    public long sender;

    /** A whole frame: the header (its length being body's) then body. */
    public static byte[] frame(long msgId, int groupType, long sender, byte[] body) {
        return ByteBuffer.allocate(SIZE + body.length).putInt(body.length).putLong(msgId).putInt(groupType)
                .putLong(sender).put(body).array();
    }

    static TcpHeader read(DataInputStream in) throws IOException {
        TcpHeader h = new TcpHeader();
        h.length = in.readInt();
        h.msgId = in.readLong();
        h.groupType = in.readInt();
        h.sender = in.readLong();
        return h;
    }
}
