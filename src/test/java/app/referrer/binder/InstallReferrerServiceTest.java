/*
 * Tests InstallReferrerService.Stub and its Proxy against Store, a Binder that answers the way a
 * store service in another process would. Store checks the interface token, reads the request
 * Bundle behind a 0/1 flag, then writes either an exception or a no-exception header followed by
 * an optional reply Bundle. Each test sets reply or failure before the call and reads received
 * after it, so one Store records one call at a time.
 */
package app.referrer.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    /** Plays the store's service in another process. */
    static final class Store extends Binder {
        Bundle received;
        Bundle reply;
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // getInstallReferrer must travel as transaction 1, the value of
            // IBinder.FIRST_CALL_TRANSACTION.
            assertEquals(1, code);
            // enforceInterface consumes the token the proxy wrote with writeInterfaceToken and
            // throws SecurityException on a mismatch, so it has to run before any argument is
            // read.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            received = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            if (failure != null) {
                // writeException takes the place of the normal header; the proxy's readException
                // rethrows an exception of the same type in the caller, which the third test
                // relies on.
                reply.writeException(failure);
                return true;
            }
            reply.writeNoException();
            // The same 0/1 flag as the request, so a null reply comes back to the caller as null
            // instead of an empty Bundle.
            reply.writeInt(this.reply == null ? 0 : 1);
            if (this.reply != null) {
                this.reply.writeToParcel(reply, 0);
            }
            return true;
        }
    }

    @Test
    public void asInterfaceGivesNullTheLocalStubOrAProxy() {
        assertNull(InstallReferrerService.Stub.asInterface(null));
        InstallReferrerService.Stub local = new InstallReferrerService.Stub() {
            @Override
            public Bundle getInstallReferrer(Bundle bundle) {
                return bundle;
            }
        };
        assertSame(local, InstallReferrerService.Stub.asInterface(local));
        // Store attaches no interface, so queryLocalInterface finds nothing and asInterface has to
        // wrap it in a Proxy.
        assertTrue(InstallReferrerService.Stub.asInterface(new Store()) instanceof InstallReferrerService.Stub.Proxy);
    }

    @Test
    public void proxyCarriesBundlesBothWaysAndNullAsNull() throws Exception {
        Store store = new Store();
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(store);
        Bundle asked = new Bundle();
        asked.putString("package_name", "app.weldador.constituency");
        store.reply = new Bundle();
        store.reply.putString("install_referrer", "utm_source=store");

        assertEquals("utm_source=store", service.getInstallReferrer(asked).getString("install_referrer"));
        assertEquals("app.weldador.constituency", store.received.getString("package_name"));

        store.reply = null;
        // A null request goes out as flag 0, so Store records null; with reply also null, the
        // result is null on both sides.
        assertNull(service.getInstallReferrer(null));
        assertNull(store.received);
    }

    @Test
    public void anExceptionWrittenByTheStoreReachesTheCaller() {
        Store store = new Store();
        store.failure = new SecurityException("not allowed");
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(store);
        assertThrows(SecurityException.class, () -> service.getInstallReferrer(new Bundle()));
    }
}
