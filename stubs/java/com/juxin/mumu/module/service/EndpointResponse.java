// Stand-in for the maker's framework (com.juxin.*): where the IM server is and the token to log in
// with, as the endpoint request answers: {"status": "ok", "host": "...", "port": 1234, "token": "..."}.
// Written from its callers.
package com.juxin.mumu.module.service;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class EndpointResponse extends ApiResponse {

    private String status;
    private String host;
    private int port;
    private String token;

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        status = obj.optString("status");
        host = obj.optString("host");
        port = obj.optInt("port");
        token = obj.optString("token");
    }

    public boolean isSuccess() {
        return "ok".equals(status);
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getToken() {
        return token;
    }
}
