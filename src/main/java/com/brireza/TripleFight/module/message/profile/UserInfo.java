/*
 * Describes a user's profile, filled from one of two sources with different key names. fromProfile
 * reads a MessageExtras map (channelID for uid, name, gender, avatar, aboutme, isVip, rating for
 * grade, time). parseJson reads an API JSON body (uid, isvip, grade, gender, nickname, avatar,
 * aboutme) and never sets time.
 */
package com.brireza.TripleFight.module.message.profile;

import java.util.Map;

import org.json.JSONObject;

import com.juxin.mumu.bean.net.ApiResponse;
import com.brireza.TripleFight.module.chat.MessageExtras;

/**
 * 用户详情(个人资料).
 */
public class UserInfo extends ApiResponse {

  private long uid;
  private String nickname;
  private int gender;
  private String avatar;
  private String aboutMe;
  private int isVip;
  private int grade; //用户等级
  private long time;

  public static UserInfo fromProfile(MessageExtras ext) {
    // A null argument yields null rather than an empty user.
    if (null == ext) return null;

    UserInfo user = new UserInfo();

    Map<String, Object> extras = ext.getExtras();
    // Each entry is converted with toString and then parsed. A missing key gives 0 or an empty
    // string, while a present but non-numeric value such as abc throws NumberFormatException out
    // of this method; a value 42 stored as an Integer becomes uid 42.
    user.setUid(extras.get("channelID") == null ? 0 : Long.parseLong(extras.get("channelID").toString()));
    user.setNickname(extras.get("name") == null ? "" : extras.get("name").toString());
    user.setGender(extras.get("gender") == null ? 0 : Integer.parseInt(extras.get("gender").toString()));
    user.setAvatar(extras.get("avatar") == null ? "" : extras.get("avatar").toString());
    user.setAboutMe(extras.get("aboutme") == null ? "" : extras.get("aboutme").toString());
    user.setIsVip(extras.get("isVip") == null ? 0 : Integer.parseInt(extras.get("isVip").toString()));
    user.setGrade(extras.get("rating") == null ? 0 : Integer.parseInt(extras.get("rating").toString()));
    user.setTime(extras.get("time") == null ? 0 : Long.parseLong(extras.get("time").toString()));

    return user;
  }

  public long getUid() {
    return uid;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setUid(long uid) {
    this.uid = uid;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getNickname() {
    return nickname;
  }

  public void setIsVip(int isVip) {
    this.isVip = isVip;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getGender() {
    return gender;
  }

  public void setGrade(int grade) {
    this.grade = grade;
  }

  public void setAboutMe(String aboutMe) {
    this.aboutMe = aboutMe;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getAboutMe() {
    return aboutMe;
  }

  public int getIsVip() {
    return isVip;
  }

  public int getGrade() {
    return grade;
  }

  public long getTime() {
    return time;
  }

  @Override
  public void parseJson(String jsonStr) {
    JSONObject json = getJsonObject(jsonStr);
    // Missing keys fall back to 0 or an empty string through optLong, optInt and optString, and
    // time keeps whatever it held before.
    setUid(json.optLong("uid"));
    setIsVip(json.optInt("isvip"));
    setGrade(json.optInt("grade"));
    setGender(json.optInt("gender"));
    setNickname(json.optString("nickname"));
    setAvatar(json.optString("avatar"));
    setAboutMe(json.optString("aboutme"));
  }
}
