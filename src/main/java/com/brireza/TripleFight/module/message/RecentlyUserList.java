/*
 * Parses a page of recent chat partners: parseJson reads the last message id and hands the users
 * object to getPageInfo with RecentlyUser as the element type, and each RecentlyUser parses its
 * own uid, nickname, avatar, tag and last message. RecentlyUser is also Parcelable, writing and
 * reading its five fields in one fixed order, with RecentlyUserCreator as its CREATOR.
 */
package com.brireza.TripleFight.module.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.juxin.mumu.bean.net.ApiResponse;
import com.juxin.mumu.bean.model.PageList;

import org.json.JSONObject;

public class RecentlyUserList extends ApiResponse{
    private PageList users;
    private long lastMsgId;

    public PageList getUsers() {
        return users;
    }

    public void setLastMsgId(long lastMsgId){
        this.lastMsgId = lastMsgId;
    }

    public long getLastMsgId(){
        return lastMsgId;
    }

    @Override
    public void parseJson(String responseString) {
        JSONObject object = getJsonObject(responseString);
        setLastMsgId(object.optLong("last_msgid"));
        // users stays null until parseJson runs, and a missing users key passes null to
        // getPageInfo, since optJSONObject returns null then.
        users = getPageInfo(object.optJSONObject("users"), RecentlyUser.class);
    }

    public static class RecentlyUser extends ApiResponse implements Parcelable {
        private long uid;
        private String nickname;
        private String avatar;
        private int tag;
        private String lastMsg;

        public long getUid() {
            return uid;
        }

        public void setTag(int tag) {
            this.tag = tag;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setLastMsg(String lastMsg) {
            this.lastMsg = lastMsg;
        }

        /**
         * No-argument constructor for an empty instance that parseJson then fills.
         */
        public RecentlyUser(){}

        @Override
        public void parseJson(String responseString) {
            JSONObject object = getJsonObject(responseString);
            setUid(object.optLong("uid"));
            setNickname(object.optString("nickname"));
            setAvatar(object.optString("avatar"));
            setTag(object.optInt("tag"));
            setLastMsg(object.optString("last_msg"));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor below, uid, nickname, avatar,
            // tag, lastMsg; swapping two writes would misread every field after them.
            dest.writeLong(uid);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeInt(tag);
            dest.writeString(lastMsg);
        }

        public RecentlyUser(Parcel in){
            // Reads in the same order writeToParcel wrote, so this constructor and that method
            // must change together.
            uid = in.readLong();
            nickname = in.readString();
            avatar = in.readString();
            tag = in.readInt();
            lastMsg = in.readString();
        }

        public static final Creator CREATOR = new RecentlyUserCreator();
    }
}
