/*
 * Drives each binder Stub the way a caller in another process does. `remote` wraps a Stub in a
 * plain Binder that forwards `transact` but holds no attached interface, so `asInterface` has to
 * build a Proxy that marshals every argument into a Parcel. The Stubs append each call they
 * receive to the shared `calls` list, and the tests compare that list with what was sent. Other
 * tests write raw transactions to check interface tokens, codes without a case, and the descriptor
 * query.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask;
import com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher;
import com.google.android.gms.cast.internal.IBundleCallback;
import com.google.android.gms.cast.internal.ICastDeviceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binder interfaces, called as a caller in another process calls them: through a Proxy. */
@RunWith(RobolectricTestRunner.class)
public class CastBindersTest {
	/**
	 * Each entry is one call a Stub received: its name, then its arguments, in arrival order.
	 * JUnit makes a new instance for every test, so the list starts empty each time.
	 */
	private final List<List<Object>> calls = new ArrayList<>();

	/** A binder of another process: its calls reach the Stub, but it hands out no local interface. */
	private static IBinder remote(Binder stub) {
		// This Binder has no attached interface, so `queryLocalInterface` returns null and
		// `asInterface` cannot return the Stub itself. `onTransact` hands the already marshalled
		// Parcels to the Stub, which unmarshals them.
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return stub.transact(code, data, reply, flags);
			}
		};
	}

	/**
	 * `Arrays.asList` keeps null elements, so a call with null options is recorded with a null
	 * entry that the expected lists can match.
	 */
	private void record(Object... call) {
		calls.add(Arrays.asList(call));
	}

	/**
	 * `JoinOptions` and `LaunchOptions` define no `equals`, so only the class name of what arrived
	 * is recorded. Null stays null, which tells an absent argument from an empty one.
	 */
	private static String kind(Object options) {
		return options == null ? null : options.getClass().getSimpleName();
	}

	/**
	 * Every method only records its name and arguments, so `calls` shows exactly what survived the
	 * round trip through the Parcel.
	 */
	private final ICastDeviceController.Stub controller = new ICastDeviceController.Stub() {
		@Override
		public void disconnect() {
			record("disconnect");
		}

		@Override
		public void joinApplication(String applicationId, String sessionId, JoinOptions joinOptions) {
			record("join", applicationId, sessionId, kind(joinOptions));
		}

		@Override
		public void launchApplication(String applicationId, LaunchOptions launchOptions) {
			record("launch", applicationId, kind(launchOptions));
		}

		@Override
		public void registerNamespace(String namespace) {
			record("register", namespace);
		}

		@Override
		public void sendMessage(String namespace, String message, long requestId) {
			record("send", namespace, message, requestId);
		}

		@Override
		public void stopApplication(String sessionId) {
			record("stop", sessionId);
		}

		@Override
		public void unregisterNamespace(String namespace) {
			record("unregister", namespace);
		}
	};

	private final IBundleCallback.Stub callback = new IBundleCallback.Stub() {
		@Override
		public void onBundle(Bundle bundle) {
			// `Bundle` has no value equality, so only its "state" entry is recorded. A null Bundle
			// must arrive as null rather than as an empty Bundle.
			record("bundle", bundle == null ? null : bundle.getString("state"));
		}
	};

	@Test
	public void castDeviceControllerCallsReachTheService() throws RemoteException {
		// Without `assertNotSame`, a Proxy path that was never taken would pass unnoticed, because
		// the Stub itself would be called with no parceling at all.
		ICastDeviceController proxy = ICastDeviceController.Stub.asInterface(remote(controller));
		assertNotSame(controller, proxy);
		proxy.disconnect();
		proxy.joinApplication("app", "session-1", new JoinOptions());
		// A null options argument goes through the presence marker and must be read back as null,
		// not as a new `JoinOptions`.
		proxy.joinApplication("app", "session-2", null);
		proxy.launchApplication("app", new LaunchOptions());
		proxy.launchApplication("app", null);
		proxy.registerNamespace("urn:x-cast:one");
		// (1L << 40) + 7 needs more than 32 bits. A long cut to an int on the way would come back
		// as 7 and fail the comparison.
		proxy.sendMessage("urn:x-cast:one", "{\"type\":\"PING\"}", (1L << 40) + 7);
		proxy.stopApplication("session-1");
		proxy.unregisterNamespace("urn:x-cast:one");

		// Comparing whole lists also checks the order of calls, and that no call was dropped or
		// delivered twice.
		assertEquals(Arrays.asList(
				Arrays.asList("disconnect"),
				Arrays.asList("join", "app", "session-1", "JoinOptions"),
				Arrays.asList("join", "app", "session-2", null),
				Arrays.asList("launch", "app", "LaunchOptions"),
				Arrays.asList("launch", "app", null),
				Arrays.asList("register", "urn:x-cast:one"),
				Arrays.asList("send", "urn:x-cast:one", "{\"type\":\"PING\"}", (1L << 40) + 7),
				Arrays.asList("stop", "session-1"),
				Arrays.asList("unregister", "urn:x-cast:one")), calls);
	}

	@Test
	public void bundleCallbackReachesTheService() throws RemoteException {
		IBundleCallback proxy = IBundleCallback.Stub.asInterface(remote(callback));
		Bundle bundle = new Bundle();
		bundle.putString("state", "connected");
		proxy.onBundle(bundle);
		proxy.onBundle(null);
		assertEquals(Arrays.asList(Arrays.asList("bundle", "connected"), Arrays.asList("bundle", null)), calls);
	}

	@Test
	public void aCallStampedWithAnotherInterfaceIsRefused() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// The token names `IBundleCallback` while the receiver is the controller Stub, so the Stub
		// refuses the call rather than running the method for code 11.
		data.writeInterfaceToken(IBundleCallback.DESCRIPTOR);
		data.writeString("urn:x-cast:one");
		controller.transact(11, data, reply, 0);
		// the binder hands the refusal back to the caller in the reply
		assertThrows(SecurityException.class, reply::readException);
		data.recycle();
		reply.recycle();
		// The refused call ran no method, so nothing was recorded.
		assertEquals(0, calls.size());
	}

	@Test
	public void codesWithoutACaseAreNotHandled() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
		// For code 2, `transact` must report false, meaning `onTransact` did not handle it. A
		// oneway call expects no reply, so null is passed for the reply Parcel.
		assertFalse(controller.transact(2, data, null, IBinder.FLAG_ONEWAY));
		data.recycle();
		assertEquals(0, calls.size());
	}

	/**
	 * Covers the three outcomes of `asInterface`: null for a null binder, the Stub itself when it
	 * is local, and a new Proxy over a remote binder whose `asBinder` returns that same binder.
	 */
	private static void checkBinder(Binder stub, String descriptor, Function<IBinder, IInterface> asInterface)
			throws RemoteException {
		assertNull(asInterface.apply(null));
		assertSame(stub, asInterface.apply(stub));
		IBinder remote = remote(stub);
		IInterface proxy = asInterface.apply(remote);
		assertNotSame(stub, proxy);
		assertSame(remote, proxy.asBinder());

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// `INTERFACE_TRANSACTION` is answered by `Binder` writing the descriptor into `reply`; an
		// empty data Parcel is enough for it.
		remote.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
		assertEquals(descriptor, reply.readString());
		data.recycle();
		reply.recycle();
	}

	@Test
	public void asInterfaceAndTheDescriptorQuery() throws RemoteException {
		checkBinder(controller, ICastDeviceController.DESCRIPTOR, ICastDeviceController.Stub::asInterface);
		checkBinder(callback, IBundleCallback.DESCRIPTOR, IBundleCallback.Stub::asInterface);
		// These two Stubs are empty anonymous subclasses, so for them only the `asInterface`
		// wiring and the descriptor are checked. They compile only because their interfaces leave
		// no method to implement.
		checkBinder(new IFetchBitmapTask.Stub() {}, IFetchBitmapTask.DESCRIPTOR, IFetchBitmapTask.Stub::asInterface);
		checkBinder(new IFetchBitmapTaskProgressPublisher.Stub() {}, IFetchBitmapTaskProgressPublisher.DESCRIPTOR,
				IFetchBitmapTaskProgressPublisher.Stub::asInterface);
	}
}
