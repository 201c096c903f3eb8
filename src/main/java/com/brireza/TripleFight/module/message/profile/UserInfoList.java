/*
 * Parses an API JSON body whose list array is handed to getBaseDataList with UserInfo as the
 * element class; userInfos stays null until parseJson runs.
 */
package com.brireza.TripleFight.module.message.profile;

import java.util.List;

import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;

/**
 * 用户详情列表.
 */
public class UserInfoList extends ApiResponse {

  private List userInfos = null;

  public List getUserInfos() {
    return userInfos;
  }

  @Override
  public void parseJson(String jsonStr) {
    JSONObject json = getJsonObject(jsonStr);
    userInfos = getBaseDataList(json.optJSONArray("list"), UserInfo.class);
  }
}
