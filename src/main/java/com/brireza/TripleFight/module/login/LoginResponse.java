/*
 * Parses a login or registration reply into uid, sid, password, nickname, sex, age, image URL, an
 * exists flag and a new-user flag. The phone, register and third-party callbacks read uid and sid
 * from it to save the session and call App.login. When the reply marks a new user and carries a
 * non-null "wxinfo" object, that object's profile fields overwrite the top-level ones. Its
 * nickname and avatar are also pushed into the settings module.
 */
package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.modules.ModuleRegistry;

import org.json.JSONObject;

public class LoginResponse extends ApiResponse {

    private int uid;
    private String sid;
    private String password;
    private int exists;
    private String nickname;
    private int sex;
    private int age;
    private String imgUrl;
    private int ifNew;
    private String openId;

    public int getIfNew() {
        return ifNew;
    }

    public void setIfNew(int ifNew) {
        this.ifNew = ifNew;
    }

    public void setOpenId(String openId){
        this.openId= openId;
    }

    public String getSid() {
        return sid;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public void setSid(String sid) {
        this.sid = sid;

    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jo = getJsonObject(json);
        // Every field uses an opt getter, so a missing key gives 0 for ints and an empty string
        // for strings instead of throwing.
        setUid(jo.optInt("uid"));
        setSid(jo.optString("sid"));
        setPassword(jo.optString("password"));
        setNickname(jo.optString("nickname"));
        setSex(jo.optInt("sex"));
        setAge(jo.optInt("age"));
        setImgUrl(jo.optString("img"));
        setExists(jo.optInt("exists"));
        setIfNew(jo.optInt("ifnew"));
        // isNull is true both for a missing key and for an explicit JSON null, and ifnew must be
        // exactly 1. In any other case the top-level nickname, sex and image are kept and openId
        // stays unset.
        if (getIfNew() == 1 && !jo.isNull("wxinfo")) {
            JSONObject wxinfo  = jo.optJSONObject("wxinfo");
            setNickname(wxinfo.optString("nickname"));
            setSex(wxinfo.optInt("sex"));
            // "headimgurl" replaces the top-level "img", so imgUrl holds the wxinfo image whenever
            // this branch runs.
            setImgUrl(wxinfo.optString("headimgurl"));
            setOpenId(wxinfo.optString("openid"));
            // The wxinfo nickname and image URL are kept as the third-party ones for RegisterInfoAct.
            ModuleRegistry.getSettingsModule().setThirdNickname(nickname);
            ModuleRegistry.getSettingsModule().setThirdAvatar(imgUrl);
        }
    }

    /**
     * The text leaves out password, openId and ifNew.
     */
    @Override
    public String toString() {
        return "UserDetail [uid=" + uid + ", sid=" + sid + ", exists=" + exists + ", nickname=" + nickname + ", sex=" + sex + ", age=" + age + ", imgUrl=" + imgUrl + "]";
    }
}
