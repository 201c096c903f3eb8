/*
 * Rebuilds MyPhoto objects from a Parcel and sizes MyPhoto arrays for Android's Parcelable
 * machinery; the two interface methods delegate to typed helpers.
 */
package com.brireza.TripleFight.module.center.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MyPhoto 的 Parcelable 创建器
 */
final class PhotoCreator implements Parcelable.Creator {
    PhotoCreator() {
    }

    public MyPhoto createPhoto(Parcel parcel) {
        return new MyPhoto(parcel);
    }

    public MyPhoto[] newPhotoArray(int i) {
        return new MyPhoto[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPhoto(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newPhotoArray(i);
    }
}
