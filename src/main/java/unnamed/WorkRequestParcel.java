/*
 * Writes a category and a tag into a Parcel as fields 2 and 3 inside a header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WorkRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<WorkRequestParcel> CREATOR = (Parcelable.Creator)new ParcelCreator(3);
    public String category;
    public String tag;

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.putString(parcel, 2, this.category);
        ParcelWriter.putString(parcel, 3, this.tag);
        // Closes the block opened at start, so beginHeader must run before the field writes.
        ParcelWriter.finishHeader(parcel, start);
    }
}
