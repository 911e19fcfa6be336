/*
 * Reads WorkRequestParcel objects from parcels written as id-and-size headers, and creates typed
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The outer header id is discarded, and only its size matters.
        parcel.readInt();
        // For example, a size of 40 read with the position at 8 gives an end of 48.
        int end = parcel.readInt() + parcel.dataPosition();
        WorkRequestParcel request = new WorkRequestParcel();
        // Fields come in any order; unknown ids are skipped by their size.
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            if (id == 2) {
                request.category = parcel.readString();
            } else if (id == 3) {
                request.tag = parcel.readString();
            }
            // Jumping to next skips any unread or unknown bytes, which keeps the loop aligned on
            // the next header.
            parcel.setDataPosition(next);
        }
        return request;
    }

    @Override
    public Object[] newArray(int size) {
        return new WorkRequestParcel[size];
    }
}
