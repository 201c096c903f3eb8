/*
 * Rebuilds VideoStatus objects from a Parcel for the Android parcel framework, through
 * VideoStatus.CREATOR, and makes typed arrays of them.
 */
package com.brireza.TripleFight.module.center.Authenticate;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoStatusCreator implements Parcelable.Creator {
    @Override
    public VideoStatus createFromParcel(Parcel source) {
        return new VideoStatus(source);
    }

    @Override
    public VideoStatus[] newArray(int size) {
        return new VideoStatus[size];
    }
}
