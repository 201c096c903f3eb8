// Stands in for the Weibo SDK request runner (com.sina.weibo.sdk.net): a plain HTTP request on a
// worker thread (GET with the parameters in the query, otherwise a form POST), the body or the error
// handed to the listener on the main thread. setBaseUrlForTest points https://api.weibo.com/ at
// another host (a stand-in server), as the app's own hosts are pointed by settings.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncWeiboRunner {
    private static final String WEIBO_BASE = "https://api.weibo.com/";
    private static String baseUrl = WEIBO_BASE;

    public AsyncWeiboRunner(Context context) {
    }

    /** Tests only: the base URL that stands for https://api.weibo.com/ (ends with "/"). */
    public static void setBaseUrlForTest(String url) {
        baseUrl = url;
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
            final RequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    final String body = request(url, params, httpMethod);
                    main.post(new Runnable() {
                        public void run() {
                            listener.onComplete(body);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            listener.onWeiboException(e instanceof WeiboException ? (WeiboException) e : new WeiboException(e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String request(String url, WeiboParameters params, String httpMethod) throws Exception {
        String target = url.startsWith(WEIBO_BASE) ? baseUrl + url.substring(WEIBO_BASE.length()) : url;
        String query = params.encode();
        boolean get = "GET".equalsIgnoreCase(httpMethod);
        HttpURLConnection conn = (HttpURLConnection) new URL(get && query.length() > 0
                ? target + (target.contains("?") ? "&" : "?") + query : target).openConnection();
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod(get ? "GET" : "POST");
        if (!get) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        int code = conn.getResponseCode();
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
        }
        String body = buf.toString("UTF-8");
        conn.disconnect();
        if (code != 200) {
            throw new WeiboException("HTTP " + code + ": " + body);
        }
        return body;
    }
}
