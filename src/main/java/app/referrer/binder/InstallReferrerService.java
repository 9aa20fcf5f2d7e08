/*
 * Binder interface that fetches install referrer data from another process, passing a Bundle in
 * and getting a Bundle back. Stub.asInterface turns an IBinder into this interface: it returns the
 * local object when the binder lives in the same process, and otherwise wraps the binder in Proxy.
 * Proxy.getInstallReferrer writes the interface token and the argument into a parcel, sends one
 * blocking transaction and reads back an optional Bundle.
 */
package app.referrer.binder;

import installref.play.ipc.binder.BinderProxy;
import installref.play.ipc.binder.BinderStub;
import installref.play.ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends BinderStub implements InstallReferrerService {
        private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

        public Stub() {
            super(DESCRIPTOR);
        }

        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj != null) {
                // A binder registered in this process under the same descriptor returns itself, so
                // calls on it skip parceling.
                IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface instanceof InstallReferrerService)
                    return (InstallReferrerService) queryLocalInterface;
                return new Proxy(obj);
            }
            // A null binder gives a null interface rather than a Proxy.
            return null;
        }

        public static class Proxy extends BinderProxy implements InstallReferrerService {
            public Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // The receiving side checks this token against its descriptor before it reads the
                // rest of the parcel.
                _data.writeInterfaceToken(DESCRIPTOR);
                ParcelUtils.writeBundle(_data, bundle);
                Parcel _reply = Parcel.obtain();
                try {
                    // The first call code selects getInstallReferrer, and flags 0 make it a
                    // blocking two-way call.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    _reply.readException();
                } catch (RuntimeException | RemoteException e) {
                    // The reply must be recycled here because the code after the try is skipped on
                    // failure. The finally block recycles _data in both cases.
                    _reply.recycle();
                    throw e;
                } finally {
                    _data.recycle();
                }
                // A leading non-zero int marks a present Bundle; zero means the service returned
                // null.
                Bundle result = _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                _reply.recycle();
                return result;
            }
        }
    }
}
