/*
 * Declares a Binder IPC interface for a bitmap-fetch task that adds no calls of its own beyond
 * asBinder. Callers turn an IBinder into this type with Stub.asInterface. That returns the
 * in-process object when one is registered under DESCRIPTOR, and otherwise wraps the binder in
 * Proxy. The Stub side answers only the descriptor query.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFetchBitmapTask extends IInterface
{
    /**
     * Token that attachInterface registers and queryLocalInterface matches; both ends must use the
     * same string.
     */
    String DESCRIPTOR = "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask";

    public static abstract class Stub extends Binder implements IFetchBitmapTask
    {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, and a same-process Stub is returned as is, so no Proxy is
         * created for it.
         */
        public static IFetchBitmapTask asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IFetchBitmapTask) {
                return (IFetchBitmapTask)queryLocalInterface;
            }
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
            // Every other code goes to Binder.onTransact, which returns false for codes it does
            // not handle.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFetchBitmapTask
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

    /**
     * Placeholder whose asBinder returns null, so it has no binder to send to another process.
     */
    class Default implements IFetchBitmapTask
    {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
