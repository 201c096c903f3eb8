/*
 * Performs the login request off the main thread and hands the result to a callback.
 * LoginTaskRunner creates a task, sets listener and sysInfo, then executes it with the cookie as
 * the only parameter. doInBackground posts a JSON body to the login endpoint and always yields a
 * Response, which is parsed only on HTTP 200. onPostExecute then passes that Response, on the main
 * thread, to the listener together with the owning runner.
 */
package com.brireza.TripleFight.module.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;

class LoginTask extends AsyncTask<String, Void, Response> {

    final LoginTaskRunner owner;

    public LoginCallback listener = null;
    /**
     * Sent as the sysinfo field of the JSON body, so it must be set before execute, because the
     * body is built in the background.
     */
    public int sysInfo = 0;

    LoginTask(LoginTaskRunner owner) {
        this.owner = owner;
    }

    /**
     * key[0] is the cookie and must exist; if it is null or empty, no Cookie header is sent. An
     * initialized Response comes back even when the call fails or the status is not 200.
     */
    protected Response request(String... key) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.connection.timeout", 6000);// 连接超时
        httpClient.getParams().setParameter("http.socket.timeout", 6000);// 请求超时
        StringEntity entity = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // With sysInfo 3 the body is {"sysinfo":3}.
            jsonObject.putOpt("sysinfo", sysInfo);
            entity = new StringEntity(jsonObject.toString(), "UTF-8");
        } catch (Exception e) {
            Logger.error(e);
        }
        HttpPost httpPost = new HttpPost(ApiEndpoint.userLoginKey.getUrl());
        httpPost.setEntity(entity);
        httpPost.addHeader("Charset", "UTF-8");
        if (!TextUtils.isEmpty(key[0])) {
            httpPost.setHeader("Cookie", key[0]);
        }

        Response response = new Response(ApiEndpoint.userLoginKey);
        response.init();

        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                response.parseJson(EntityUtils.toString(httpResponse.getEntity()));
            }
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            // Runs on success and on IOException, and shuts down the connections of the client
            // built for this call.
            httpClient.getConnectionManager().shutdown();
        }
        return response;
    }

    protected void notifyResult(Response response) {
        super.onPostExecute(response);
        // Without a listener the result is dropped; the owning runner is passed as the trigger
        // argument.
        if (listener != null) {
            listener.onLoginResult(owner, response);
        }
    }

    @Override
    protected Response doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Response response) {
        notifyResult(response);
    }
}
