/*
 * Implements VersionedParcel on an android.os.Parcel. Each field is written as a block that starts
 * with its size and id, which lets a reader jump over blocks it does not need. Writers call Z to
 * open a field. Z first calls dZ, which closes the previous field by going back and filling in its
 * size placeholder. Readers call y, which walks forward block by block from readPosition until it
 * finds the requested id. a_9 creates a nested reader on the same Parcel, bounded by the end of
 * the current field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps each field id to the Parcel offset of its size slot, so dZ can go back and fill it in.
     */
    private final SparseIntArray fieldOffsets = new SparseIntArray();
    /**
     * -1 means no field is open, so the first Z has nothing to close.
     */
    private int pendingFieldId = -1;
    private int readPosition = 0;
    private int currentFieldId = -1;
    /**
     * Reads in y stop at this offset; for a nested parcel it is the end of the enclosing field.
     */
    private final int endOffset;
    private final Parcel parcel;
    private final String prefix;
    private final int startOffset;

    private ParcelVersionedParcel(Parcel parcel, int startOffset, int endOffset, String prefix, MethodCache<String, Method> readMethodCache, MethodCache<String, Method> writeMethodCache, MethodCache<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.readPosition = this.startOffset;
        this.prefix = prefix;
    }

    public ParcelVersionedParcel(Parcel parcel) {
        // A top-level parcel reads from the current position up to the end of the data and starts
        // with an empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new MethodCache(), new MethodCache(), new MethodCache());
    }

    public final boolean y(int i) {
        // Each field is stored as: size, field id, data
        while (this.readPosition < this.endOffset) {
            int fieldId = this.currentFieldId;
            if (fieldId == i) {
                return true;
            }
            // The early stop compares ids by their decimal text, not numerically, and gives up
            // once the current id sorts after the requested one.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // The stored size covers the header as well. If a field is opened at offset 100 and
            // holds one int, it ends at 112, so its size is 12 and readPosition moves from 100 to
            // 112. The Parcel is left at 108, where the field's data starts.
            this.parcel.setDataPosition(this.readPosition);
            int readInt = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.readPosition += readInt;
        }
        // The last header read inside the loop can still match after readPosition reaches
        // endOffset.
        return this.currentFieldId == i;
    }

    public final void Z(int i) {
        dZ();
        this.pendingFieldId = i;
        // The offset is taken before writing, so it points at the size slot that dZ fills in
        // later.
        this.fieldOffsets.put(i, this.parcel.dataPosition());
        // Placeholder for the field size, filled in by dZ()
        writeInt(0);
        writeInt(i);
    }

    public final void dZ() {
        int fieldId = this.pendingFieldId;
        if (fieldId >= 0) {
            int offset = this.fieldOffsets.get(fieldId);
            int dataPosition = this.parcel.dataPosition();
            // Seeks back to write the size, then restores the position so later writes go on after
            // the closed field.
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(dataPosition - offset);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    public final VersionedParcel a_9() {
        Parcel source = this.parcel;
        // If no field has been read yet, the child reads to the parent's end; otherwise it stops
        // at readPosition, the end of the current field. The prefix gains two spaces per nesting
        // level.
        return new ParcelVersionedParcel(source, source.dataPosition(), this.readPosition == this.startOffset ? this.endOffset : this.readPosition, (this.prefix + "  "), this.p, this.q, this.r);
    }

    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            // The length is written first so a_11 can size its array before reading.
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // Null is stored as length -1, which a_11 turns back into null, keeping it distinct from
        // an empty array.
        this.parcel.writeInt(-1);
    }

    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    public final void b(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    public final void writeBoolean(boolean z) {
        // Stored as an int; readBoolean treats any non-zero value as true.
        this.parcel.writeInt(z ? 1 : 0);
    }

    public final void d(CharSequence charSequence) {
        // TextUtils writes the text together with any spans it supports, and a_10 reads it back
        // with CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    public final CharSequence a_10() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    public final int readInt() {
        return this.parcel.readInt();
    }

    public final String readString() {
        return this.parcel.readString();
    }

    public final byte[] a_11() {
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    public final <T extends Parcelable> T a_8() {
        // Unparcels with this class's class loader.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }
}
