/*
 * Runs one HTTP request on a new background thread and hands the outcome over through EventBus: on
 * success onResult runs and then the listener's onSuccess; on any exception only onFailure runs.
 * The static request method picks the body from its arguments: a multipart upload when files is
 * non-empty, a JSON body when only post is set, and a plain GET otherwise. It attaches the app's
 * cookies, treats any status other than 200 as an error and returns the raw body bytes, and the
 * image and voice tasks reuse it for their downloads.
 */
package com.brireza.TripleFight.network.api;

import android.text.TextUtils;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接口请求：在后台线程请求url（无参数时GET，有POST参数时以JSON为请求体POST，有文件时multipart上传），
 * 结果在主线程先交给onResult，再通知监听（界面数据只在主线程改动）。
 */
public class BaseRequest implements Runnable {

    // 连接与读取超时
    static final int TIMEOUT = 20000;

    protected final String url;
    /**
     * Form fields: sent as a JSON body for a plain POST, or as text parts ahead of the files in a
     * multipart upload; null with no files gives a GET.
     */
    protected final Map post;
    /**
     * Part name to File; each value is cast to File while the body is written.
     */
    protected final Map files;

    /**
     * Optional; without one the request still runs and only onResult sees the content.
     */
    private RequestErrorHandler listener = null;

    public BaseRequest(String url, Map post, Map files) {
        this.url = url;
        this.post = post;
        this.files = files;
    }

    public void setListener(RequestErrorHandler listener) {
        this.listener = listener;
    }

    /**
     * Each call starts another thread, so calling twice sends the request twice.
     */
    public void execute() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            // The body is decoded as UTF-8 whatever charset the server declares.
            final String content = new String(request(url, post, files), "UTF-8");
            // onResult runs before the listener, so a listener can read whatever onResult stored
            // on this request.
            EventBus.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    onResult(url, content);
                    if (listener != null) listener.onSuccess(BaseRequest.this);
                }
            });
        } catch (final Exception e) {
            // Every failure ends here, including a non-200 status, a bad url or a missing file;
            // onResult is skipped and the listener receives the exception.
            Logger.log("url: " + url);
            Logger.error(e);
            EventBus.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFailure(BaseRequest.this, e);
                }
            });
        }
    }

    /**
     * 请求返回的内容，在主线程调用
     */
    protected void onResult(String url, String content) {
    }

    /**
     * 请求url，返回内容；状态码不是200时抛出IOException
     */
    static byte[] request(String url, Map post, Map files) throws IOException {
        // The cast needs an http or https url; any other scheme throws ClassCastException, which
        // run catches as a failed request.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Charset", "UTF-8");
        // Cookies are sent only when the app has a non-empty cookie string.
        String cookies = App.getCookies();
        if (!TextUtils.isEmpty(cookies)) {
            conn.setRequestProperty("Cookie", cookies);
        }
        try {
            if (files != null && !files.isEmpty()) {
                // The boundary is taken from the clock, so requests made in different milliseconds
                // get different boundaries.
                String boundary = "----" + System.currentTimeMillis();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                OutputStream out = conn.getOutputStream();
                // Text fields go first, each in its own part, with the value written through its
                // toString.
                if (post != null) {
                    for (Map.Entry e : (java.util.Set<Map.Entry>) post.entrySet()) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                }
                for (Map.Entry e : (java.util.Set<Map.Entry>) files.entrySet()) {
                    // A value that is not a File throws here and fails the whole request.
                    File file = (File) e.getValue();
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    // The file is streamed in 8 KB chunks rather than read whole, and it is closed
                    // even if copying throws.
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    // Each part's content must end with CRLF before the next boundary line.
                    out.write("\r\n".getBytes("UTF-8"));
                }
                // The closing boundary with its trailing dashes ends the multipart body.
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                out.close();
            } else if (post != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(new JSONObject(post).toString().getBytes("UTF-8"));
                out.close();
            }
            // For a GET nothing has been written yet, so this call is what sends the request.
            int status = conn.getResponseCode();
            // Only exactly 200 counts as success; 201, 204 and unfollowed redirects are reported
            // as failures.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + ": " + url);
            }
            // The whole response body is buffered in memory before it is returned.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                copy(in, bytes);
            } finally {
                in.close();
            }
            return bytes.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Copies until end of stream and closes neither stream; the callers close them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
