/*
 * Rebuilds RecentlyUser objects from a Parcel and allocates typed arrays of them, serving as the
 * CREATOR that RecentlyUser exposes.
 */
package com.brireza.TripleFight.module.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RecentlyUserCreator implements Parcelable.Creator{
    @Override
    public RecentlyUserList.RecentlyUser createFromParcel(Parcel source) {
        return new RecentlyUserList.RecentlyUser(source);
    }

    @Override
    public RecentlyUserList.RecentlyUser[] newArray(int size) {
        return new RecentlyUserList.RecentlyUser[size];
    }
}
