/*
 * Writes each field as id, size and payload, patching the size in after the payload is written.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    // A header is the id, then the size of what follows, filled in by finishHeader.
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void putString(Parcel parcel, int id, String value) {
        // A null value writes nothing, so the reader leaves that field unset.
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // For example, with start 8 and end 28 it steps back to 4, writes 20 and returns to 28.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
