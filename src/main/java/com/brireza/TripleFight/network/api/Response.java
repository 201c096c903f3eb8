/*
 * Outcome of one request, shared between the code that fills it and the callbacks that read it.
 * parseJson keeps the raw text and splits the JSON into status, msg and code. Only when status is
 * ok does it ask the endpoint for a fresh ApiResponse, which parses the same text into data. Image
 * and voice tasks instead set ok, the content or a bitmap directly. isSuccess reads the JSON
 * status when JSON was parsed, and the ok flag otherwise.
 */
package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求结果：传输状态、服务器返回的状态与消息，以及解析后的数据（接口的ApiResponse或图片）
 */
public class Response extends ApiResponse {

    private ApiEndpoint api;

    private String cacheKey = null;

    // 请求是否成功返回（传输层）
    private boolean ok = false;

    private boolean fromCache = false;

    // 接口的ApiResponse，或图片请求的Bitmap
    private Object data = null;

    private String content = null;

    // 服务器返回的整个JSON
    private JSONObject responseJson = null;

    private String status = null;
    private String message = null;
    private String code = null;

    public Response(ApiEndpoint api) {
        this.api = api;
    }

    /**
     * 清空结果，回到未请求的状态
     */
    public void init() {
        // Resets everything except api and cacheKey, so the object can be reused for the same
        // endpoint.
        ok = false;
        fromCache = false;
        data = null;
        content = null;
        responseJson = null;
        status = null;
        message = null;
        code = null;
    }

    /**
     * 解析服务器返回：{"status":"ok","msg":"...","code":"..."}以及接口的数据，数据由接口的ApiResponse读取；
     * 服务器拒绝的结果不读数据（getData为null），由界面自己的失败分支处理。不是JSON时请求记为失败。
     */
    @Override
    public void parseJson(String json) {
        content = json;
        try {
            responseJson = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            responseJson = null;
            setError();
            return;
        }
        // Missing keys read as empty strings, not null.
        status = responseJson.optString("status");
        message = responseJson.optString("msg");
        code = responseJson.optString("code");

        // A rejected or status-less reply, or a Response without an endpoint, leaves data null.
        ApiResponse apiResponse = api != null && "ok".equals(status) ? api.newResponse() : null;
        if (apiResponse != null) {
            apiResponse.parseJson(json);
        }
        data = apiResponse;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setOk() {
        ok = true;
    }

    public void setError() {
        ok = false;
    }

    /**
     * 服务器接受了请求（同isSuccess）
     */
    public boolean isOk() {
        return isSuccess();
    }

    /**
     * 请求成功：接口返回的JSON的status为ok；图片等不是JSON的结果以取到为成功
     */
    public boolean isSuccess() {
        // After a JSON parse the ok flag is ignored; for example, status "fail" gives false even
        // if setOk was called.
        return responseJson != null ? "ok".equals(status) : ok;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setBitmap(Bitmap bitmap) {
        this.data = bitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getData() {
        return data;
    }

    public ApiEndpoint getEndpoint() {
        return api;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
