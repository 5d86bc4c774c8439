/*
 * Defines the Binder interface through which a client drives a cast device connection. Through it
 * the client disconnects; launches, joins and stops receiver applications; registers and
 * unregisters message namespaces; and sends messages. Each Proxy method writes the interface token
 * and its arguments into a pooled Parcel and sends them one-way under a fixed transaction code.
 * Stub.onTransact verifies the token, reads the arguments back in the same order for that code and
 * calls the matching abstract method. No method returns data, so nothing flows back on these
 * calls. _Parcel carries the nullable JoinOptions and LaunchOptions behind a leading presence
 * marker.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.JoinOptions;
import com.google.android.gms.cast.LaunchOptions;

public interface ICastDeviceController extends IInterface
{
    String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceController";

    void disconnect() throws RemoteException;

    void joinApplication(String applicationId, String sessionId, JoinOptions joinOptions) throws RemoteException;

    void launchApplication(String applicationId, LaunchOptions launchOptions) throws RemoteException;

    void registerNamespace(String namespace) throws RemoteException;

    void sendMessage(String namespace, String message, long requestId) throws RemoteException;

    void stopApplication(String sessionId) throws RemoteException;

    void unregisterNamespace(String namespace) throws RemoteException;

    public static abstract class Stub extends Binder implements ICastDeviceController
    {
        /**
         * The codes are sparse (1, 5, 9, 11 to 14) and are the only link between Proxy and Stub,
         * so changing one breaks any peer that still uses the old value.
         */
        static final int TRANSACTION_disconnect = 1;
        static final int TRANSACTION_joinApplication = 14;
        static final int TRANSACTION_launchApplication = 13;
        static final int TRANSACTION_registerNamespace = 11;
        static final int TRANSACTION_sendMessage = 9;
        static final int TRANSACTION_stopApplication = 5;
        static final int TRANSACTION_unregisterNamespace = 12;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the in-process implementation when one is attached under
         * DESCRIPTOR, and a Proxy otherwise.
         */
        public static ICastDeviceController asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof ICastDeviceController) {
                return (ICastDeviceController)queryLocalInterface;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // user-defined transaction codes carry the interface token
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Parcel.enforceInterface throws SecurityException if the caller's token is not
                // DESCRIPTOR, which stops dispatch before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            // interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads arguments in exactly the order the matching Proxy method wrote them;
            // reordering either side shifts every later field.
            switch (code) {
                case TRANSACTION_disconnect: {
                    this.disconnect();
                    return true;
                }
                case TRANSACTION_stopApplication: {
                    // stopApplication carries only the session id string, which readString returns
                    // as null if null was written.
                    this.stopApplication(data.readString());
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    // Java evaluates arguments left to right, so namespace, message and requestId
                    // are read in that order, matching the write order.
                    this.sendMessage(data.readString(), data.readString(), data.readLong());
                    return true;
                }
                case TRANSACTION_registerNamespace: {
                    this.registerNamespace(data.readString());
                    return true;
                }
                case TRANSACTION_unregisterNamespace: {
                    this.unregisterNamespace(data.readString());
                    return true;
                }
                case TRANSACTION_launchApplication: {
                    // applicationId is read first, then the presence marker and the LaunchOptions,
                    // which may come back null.
                    this.launchApplication(data.readString(), _Parcel.readTypedObject(data, LaunchOptions.CREATOR));
                    return true;
                }
                case TRANSACTION_joinApplication: {
                    // The two strings come before the JoinOptions marker; for example, a null
                    // joinOptions on the sending side is written as a 0 marker and arrives here as
                    // null.
                    this.joinApplication(data.readString(), data.readString(), _Parcel.readTypedObject(data, JoinOptions.CREATOR));
                    return true;
                }
                default: {
                    // Unmatched codes fall through to Binder.onTransact, which returns false for
                    // codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Wraps a remote binder; every call it makes is one-way, so a RemoteException can come
         * only from the transport, never from the callee's method.
         */
        private static class Proxy implements ICastDeviceController
        {
            private IBinder mRemote;

            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void disconnect() throws RemoteException {
                // Each Proxy method takes a Parcel from the pool and returns it in finally, so a
                // throwing transact does not leak it.
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // With FLAG_ONEWAY, the call returns once the request is handed to the
                    // binder driver, with no reply parcel.
                    this.mRemote.transact(Stub.TRANSACTION_disconnect, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void joinApplication(final String applicationId, final String sessionId, final JoinOptions joinOptions) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(applicationId);
                    data.writeString(sessionId);
                    // Writes 0 for a null joinOptions, else 1 followed by its fields.
                    _Parcel.writeTypedObject(data, joinOptions, 0);
                    this.mRemote.transact(Stub.TRANSACTION_joinApplication, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public void launchApplication(final String applicationId, final LaunchOptions launchOptions) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(applicationId);
                    // launchOptions follows applicationId; the flags are 0 because no return value
                    // is being written.
                    _Parcel.writeTypedObject(data, launchOptions, 0);
                    this.mRemote.transact(Stub.TRANSACTION_launchApplication, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public void registerNamespace(final String namespace) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(namespace);
                    // registerNamespace and unregisterNamespace send the same one-string payload
                    // and differ only in code, 11 versus 12.
                    this.mRemote.transact(Stub.TRANSACTION_registerNamespace, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public void sendMessage(final String namespace, final String message, final long requestId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(namespace);
                    data.writeString(message);
                    // requestId goes last as an 8-byte long, and Stub reads it with readLong after
                    // the two strings.
                    data.writeLong(requestId);
                    this.mRemote.transact(Stub.TRANSACTION_sendMessage, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public void stopApplication(final String sessionId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sessionId);
                    // Sent with FLAG_ONEWAY and no reply parcel, like every call here, so it
                    // returns without waiting for the receiver.
                    this.mRemote.transact(Stub.TRANSACTION_stopApplication, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public void unregisterNamespace(final String namespace) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(namespace);
                    this.mRemote.transact(Stub.TRANSACTION_unregisterNamespace, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null; every call is ignored.
     */
    class Default implements ICastDeviceController
    {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void disconnect() throws RemoteException {}

        @Override
        public void joinApplication(final String applicationId, final String sessionId, final JoinOptions joinOptions) throws RemoteException {}

        @Override
        public void launchApplication(final String applicationId, final LaunchOptions launchOptions) throws RemoteException {}

        @Override
        public void registerNamespace(final String namespace) throws RemoteException {}

        @Override
        public void sendMessage(final String namespace, final String message, final long requestId) throws RemoteException {}

        @Override
        public void stopApplication(final String sessionId) throws RemoteException {}

        @Override
        public void unregisterNamespace(final String namespace) throws RemoteException {}
    }

    public static class _Parcel
    {
        /**
         * Reads an int marker: 0 means null and leaves the creator unused, and anything else
         * builds the object from the bytes that follow.
         */
        private static <T> T readTypedObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes marker 1 plus the object's fields, or 0 alone for null, and must mirror
         * readTypedObject.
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
