/*
 * Gives a local service object its Binder identity: attachInterface registers it under the
 * descriptor, so asInterface in the same process returns the object itself instead of wrapping it
 * in a proxy.
 */
package installref.play.ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of a Binder interface. It attaches itself under its descriptor, so queryLocalInterface
 * finds it in this process, and is its own binder.
 */
public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
