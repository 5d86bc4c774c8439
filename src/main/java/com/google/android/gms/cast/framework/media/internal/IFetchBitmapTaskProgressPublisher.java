/*
 * Declares a Binder IPC interface for publishing the progress of a bitmap-fetch task, with no
 * calls beyond asBinder. Stub.asInterface turns an IBinder into this type. It hands back the local
 * object when the binder lives in this process under DESCRIPTOR, and a Proxy around the binder
 * otherwise. The Stub side replies only to the descriptor query and passes every other code on to
 * Binder.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFetchBitmapTaskProgressPublisher extends IInterface
{
    String DESCRIPTOR = "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher";

    public static abstract class Stub extends Binder implements IFetchBitmapTaskProgressPublisher
    {
        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
         * finds it instead of building a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFetchBitmapTaskProgressPublisher asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IFetchBitmapTaskProgressPublisher) {
                return (IFetchBitmapTaskProgressPublisher)queryLocalInterface;
            }
            // Reached for a remote binder, or for a local one whose registered interface is not
            // this type.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds only the remote binder; asBinder returns it unchanged so the proxy can be passed
         * onward.
         */
        private static class Proxy implements IFetchBitmapTaskProgressPublisher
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
        }
    }

    class Default implements IFetchBitmapTaskProgressPublisher
    {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
