// Stand-in for the maker's framework (com.juxin.*): the IM server's answer to the login frame,
// {"status": "ok"} when accepted. Written from its callers.
package com.juxin.mumu.module.service;

import com.juxin.mumu.bean.net.ApiResponse;

public class LoginResult extends ApiResponse {

    private String status;

    @Override
    public void parseJson(String json) {
        status = getJsonObject(json).optString("status");
    }

    public String getStatus() {
        return status;
    }
}
