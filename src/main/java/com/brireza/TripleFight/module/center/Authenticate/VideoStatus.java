/*
 * Carries a video status result: parseJson fills done, status and time from the keys isdo, status
 * and tm, and the object also travels between Android components as a Parcelable.
 */
package com.brireza.TripleFight.module.center.Authenticate;

import android.os.Parcel;
import android.os.Parcelable;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class VideoStatus extends ApiResponse implements Parcelable {

    public static final Parcelable.Creator CREATOR = new VideoStatusCreator();

    private int status = 0;
    private boolean done = false;
    private String time = null;

    public VideoStatus() {
    }

    VideoStatus(Parcel parcel) {
        // Reads must follow writeToParcel's order exactly (done as a 0/1 int, then status, then
        // time), or the fields get mixed up.
        this.done = parcel.readInt() != 0;
        this.status = parcel.readInt();
        this.time = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(done?1:0);
        parcel.writeInt(status);
        parcel.writeString(time);
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jb = this.getJsonObject(jsonStr);
        this.done = jb.optBoolean("isdo");
        this.status = jb.optInt("status");
        this.time = jb.optString("tm");
    }
}
