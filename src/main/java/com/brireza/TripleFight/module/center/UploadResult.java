/*
 * Holds an upload reply's server-relative path and full http path, read from file_s_path and
 * file_http_path.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class UploadResult extends ApiResponse {
    private String relativePath;
    private String httpPath;

    public UploadResult() {
    }

    public String getHttpPath() {
        return httpPath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setHttpPath(String httpPath) {
        this.httpPath = httpPath;
    }

    @Override
    public void parseJson(String response) {
        JSONObject json = getJsonObject(response);
        // optString gives an empty string for a missing key, so both paths are non-null after
        // parsing.
        setRelativePath(json.optString("file_s_path"));
        setHttpPath(json.optString("file_http_path"));
    }

    @Override
    public String toString() {
        // relativePath has no getter, so this string is the only place it is read.
        return "UpLoadResult [relativePath=" + relativePath + ", httpPath="
                + httpPath + "]";
    }
}
