/*
 * Holds one user's profile as parsed from a flat JSON object: id, nickname, avatar, show text,
 * age, grade, province, city, height and online value. parseJson copies every field through its
 * setter, and this class has no getters.
 */
package com.brireza.TripleFight.module.activity;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class UserInfo extends ApiResponse {
    /**
     * Read with optLong, so ids above the int range are kept.
     */
    private long uid;
    private String nickname;
    private String avatar;
    private String show;
    private int age;
    private int grade;
    private String province;
    private String city;
    private int height;
    private int online;

    public UserInfo() {
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setShow(String show) {
        this.show = show;
    }

    @Override
    public void parseJson(String jsonStr) {
        // Missing numeric keys give 0 and missing string keys give an empty string, so a sparse
        // object still parses.
        JSONObject jobj = getJsonObject(jsonStr);
        setUid(jobj.optLong("uid"));
        setNickname(jobj.optString("nickname"));
        setAge(jobj.optInt("age"));
        setAvatar(jobj.optString("avatar"));
        setHeight(jobj.optInt("height"));
        setGrade(jobj.optInt("grade"));
        setProvince(jobj.optString("province"));
        setCity(jobj.optString("city"));
        setShow(jobj.optString("show"));
        // online is stored as the int that was sent; it is not turned into a boolean.
        setOnline(jobj.optInt("online"));
    }
}
