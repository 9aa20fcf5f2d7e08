/*
 * Writes an optional Bundle behind an int presence flag, the layout a receiver reads back with
 * readInt and Bundle.CREATOR.
 */
package installref.play.ipc.binder;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelUtils {
    /**
     * Writes int 0 for a null Bundle, else 1 followed by the Bundle, as the reading side expects.
     */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 write the Bundle as plain data, without PARCELABLE_WRITE_RETURN_VALUE.
            bundle.writeToParcel(parcel, 0);
        }
    }
}
