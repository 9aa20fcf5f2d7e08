/*
 * Holds the remote binder for a generated proxy and hands it back from asBinder, so the proxy can
 * be passed across processes like the binder itself.
 */
package installref.play.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Caller's side of a Binder interface in another process. Subclasses marshal each call through
 * remote.
 */
public class BinderProxy implements IInterface {
    protected final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
