// Stand-in for the maker's framework (com.juxin.*): the IM's TCP connection. open() connects on a
// thread of its own, which then reads frames and hands them to the listener. Written from its
// callers.
//
// Frame format (both ways; numbers big-endian, as java.io.DataOutputStream writes them):
//   offset  size  field
//   0       4     length     int32, number of body bytes (n)
//   4       8     msgId      int64, message id; 0 in the login frame, its reply and the heartbeat
//   12      4     groupType  int32, 2 for a group (room) message, 0 otherwise
//   16      8     sender     int64, sender's user id; in the login frame the user logging in
//   24      n     body       UTF-8 text "<tagId>|<content>": the app sends "|<token>" to log in
//                            and "|{"lat":..,"lng":..}" as heartbeat; the server answers the login
//                            with msgId 0 and "|{"status":"ok"}" (any other status: refused), and
//                            sends each chat message as "<room tag or empty>|<content>".
package com.juxin.mumu.bean.tcp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection {

    private static final int CONNECT_TIMEOUT = 15000;
    /** The most body bytes a frame may carry. */
    private static final int MAX_BODY = 1 << 20;

    private String host;
    private int port;
    private TcpListener listener;
    private volatile Socket socket;
    private volatile boolean closed;

    /** Sets where open() connects to. */
    public void connect(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setListener(TcpListener listener) {
        this.listener = listener;
    }

    public void open() {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                TcpCloseReason reason = run0();
                closeSocket();
                if (listener != null) {
                    listener.onDisconnected(TcpConnection.this, closed ? TcpCloseReason.CLOSED : reason);
                }
            }
        }, "TcpConnection " + host + ":" + port);
        reader.setDaemon(true);
        reader.start();
    }

    private TcpCloseReason run0() {
        DataInputStream in;
        try {
            Socket s = new Socket();
            socket = s;
            if (closed) {
                return TcpCloseReason.CLOSED;
            }
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            in = new DataInputStream(s.getInputStream());
        } catch (IOException | RuntimeException e) {
            return TcpCloseReason.CONNECT_FAILED;
        }
        if (listener != null) {
            listener.onConnected(this);
        }
        try {
            while (true) {
                TcpHeader header = TcpHeader.read(in);
                if (header.length < 0 || header.length > MAX_BODY) {
                    return TcpCloseReason.IO_ERROR;
                }
                byte[] body = new byte[header.length];
                in.readFully(body);
                if (listener != null) {
                    listener.onData(this, header, body, body.length);
                }
            }
        } catch (EOFException e) {
            return TcpCloseReason.CLOSED_BY_SERVER;
        } catch (IOException e) {
            return TcpCloseReason.IO_ERROR;
        }
    }

    /** Writes a whole frame; false when not connected or the write fails. */
    public boolean send(byte[] frame) {
        Socket s = socket;
        if (s == null || !s.isConnected() || s.isClosed()) {
            return false;
        }
        try {
            synchronized (this) {
                OutputStream out = s.getOutputStream();
                out.write(frame);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Ends the connection; the listener then hears onDisconnected with CLOSED. */
    public void close() {
        closed = true;
        closeSocket();
    }

    private void closeSocket() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already gone
            }
        }
    }
}
