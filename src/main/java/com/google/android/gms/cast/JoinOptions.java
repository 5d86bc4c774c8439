package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options for joining an application on a cast device. It holds no fields, so it writes nothing of its
 * own: the presence marker written before it is what tells it from null.
 */
public class JoinOptions implements Parcelable
{
    /**
     * Reads nothing, matching writeToParcel; any read here would take bytes that belong to the
     * next value in the shared parcel.
     */
    public static final Parcelable.Creator<JoinOptions> CREATOR = new Parcelable.Creator<JoinOptions>() {
        @Override
        public JoinOptions createFromParcel(final Parcel parcel) {
            return new JoinOptions();
        }

        @Override
        public JoinOptions[] newArray(final int size) {
            return new JoinOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so createFromParcel must read nothing in turn.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {}
}
