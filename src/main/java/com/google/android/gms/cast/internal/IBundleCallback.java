/*
 * Defines a one-way Binder callback that carries a single Bundle, possibly null, from caller to
 * receiver. Proxy.onBundle writes the interface token and the Bundle into a pooled Parcel and
 * sends it with code 1. On the receiving side, Stub.onTransact checks the token, reads the Bundle
 * back using the same null marker and calls the subclass's onBundle. _Parcel supplies the matching
 * write and read of that marker.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IBundleCallback extends IInterface
{
    String DESCRIPTOR = "com.google.android.gms.cast.internal.IBundleCallback";

    void onBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IBundleCallback
    {
        /**
         * Sender and receiver must agree on this code; it lies inside
         * FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION, so the token check applies to it.
         */
        static final int TRANSACTION_onBundle = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBundleCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IBundleCallback) {
                return (IBundleCallback)queryLocalInterface;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // user-defined transaction codes carry the interface token
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Parcel.enforceInterface throws SecurityException when the leading token differs
                // from DESCRIPTOR, so no Bundle is read from a mismatched parcel.
                data.enforceInterface(DESCRIPTOR);
            }
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onBundle) {
                // Nothing is written to reply, since the Proxy sends this code one-way with no
                // reply parcel.
                this.onBundle(_Parcel.readTypedObject(data, Bundle.CREATOR));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBundleCallback
        {
            private IBinder mRemote;

            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onBundle(final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, bundle, 0);
                    // With FLAG_ONEWAY, transact returns without waiting for onBundle to run,
                    // so the reply parcel is null and the callee's result never comes back here.
                    this.mRemote.transact(Stub.TRANSACTION_onBundle, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }
        }
    }

    class Default implements IBundleCallback
    {
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * No-op receiver; any Bundle passed in is dropped.
         */
        @Override
        public void onBundle(final Bundle bundle) throws RemoteException {}
    }

    public static class _Parcel
    {
        /**
         * Reads the int marker first: 0 yields null without touching the creator, and any other
         * value builds the object from the bytes that follow.
         */
        private static <T> T readTypedObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 and then the object's own fields, or 0 alone for null; readTypedObject expects
         * this order, so a null Bundle arrives as null.
         */
        private static <T extends Parcelable> void writeTypedObject(final Parcel parcel, final T parcelable, final int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }
}
