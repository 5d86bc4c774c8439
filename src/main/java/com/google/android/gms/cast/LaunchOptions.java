package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options for launching an application on a cast device. It holds no fields, so it writes nothing of its
 * own: the presence marker written before it is what tells it from null.
 */
public class LaunchOptions implements Parcelable
{
    /**
     * Reads nothing, matching writeToParcel; any read here would take bytes that belong to the
     * next value in the shared parcel.
     */
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new Parcelable.Creator<LaunchOptions>() {
        @Override
        public LaunchOptions createFromParcel(final Parcel parcel) {
            return new LaunchOptions();
        }

        @Override
        public LaunchOptions[] newArray(final int size) {
            return new LaunchOptions[size];
        }
    };

    /**
     * Writes nothing, so createFromParcel must read nothing back.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {}
}
