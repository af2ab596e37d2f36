/*
 * Holds one parsed application entry, a control code and a URL, as a Parcelable metadata entry.
 */
package broadcast.ait;

import android.os.Parcel;
import android.os.Parcelable;

import strings.LogHelper;

import media.Metadata;

public final class AitEntry implements Metadata.Entry {
    public final int controlCode;
    public final String url;

    public static final android.os.Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
        @Override
        public AitEntry createFromParcel(Parcel in) {
            String str = in.readString();
            // A missing string makes the whole read fail with NullPointerException instead of
            // building an entry with a null URL.
            if (str == null) throw new NullPointerException();
            // Reads the URL before the control code, the same order writeToParcel writes them;
            // changing one order without the other breaks round trips.
            return new AitEntry(in.readInt(), str);
        }

        @Override
        public AitEntry[] newArray(int size) {
            return new AitEntry[size];
        }
    };

    /**
     * The second argument is stored as url.
     */
    public AitEntry(int controlCode, String name) {
        this.controlCode = controlCode;
        this.url = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return LogHelper.appendClosing(sb, url, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
