/*
 * Holds one album photo entry, filled either from JSON through parseJson or from a Parcel through
 * the protected constructor, which PhotoCreator calls. writeToParcel and the Parcel constructor
 * must keep the same order and types (long, three strings, int). A change to one must be made in
 * the other as well, or fields are read shifted.
 */
package com.brireza.TripleFight.module.center.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

/**
 * 我的相册实体类
 */
public class MyPhoto extends ApiResponse implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it rebuilds MyPhoto from a Parcel.
     */
    public static final Creator CREATOR = new PhotoCreator();
    private long albumId;
    private String albumName;
    private String pic;
    private String picDesc;
    private int status;

    public MyPhoto() {
    }

    protected MyPhoto(Parcel parcel) {
        this.albumId = parcel.readLong();
        this.albumName = parcel.readString();
        this.pic = parcel.readString();
        this.picDesc = parcel.readString();
        this.status = parcel.readInt();
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return this.pic;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parseJson(String str) {
        JSONObject jsonObject = getJsonObject(str);
        // Missing keys fall back to 0 for numbers and an empty string for text, as optLong,
        // optString and optInt return.
        this.albumId = jsonObject.optLong("albumid");
        this.albumName = jsonObject.optString("albumname");
        this.pic = jsonObject.optString("pic");
        this.picDesc = jsonObject.optString("picdesc");
        this.status = jsonObject.optInt("status");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.albumId);
        parcel.writeString(this.albumName);
        parcel.writeString(this.pic);
        parcel.writeString(this.picDesc);
        parcel.writeInt(this.status);
    }
}
