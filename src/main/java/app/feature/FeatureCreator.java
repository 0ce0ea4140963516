/*
 * Rebuilds a Play services Feature from a Parcel in the SafeParcel format. It reads tagged fields
 * until the end offset taken from the object header, checks that reading stopped exactly there,
 * and then constructs the Feature.
 */
package app.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        java.lang.String name = null;
        int version = 0;

        // Defaults used when a field is absent: name null, version 0, longVersion -1.
        long longVersion = -1;

        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);

            // Field 1 is the name, 2 the int version and 3 the long version; unknown ids are
            // skipped, so extra fields written by others do not break reading.
            switch (SafeParcelReader.getFieldId(header)) {
                case 0x00000001:
                    java.lang.String nameValue = SafeParcelReader.createString(in, header);
                    name = nameValue;
                    break;
                case 0x00000002:
                    int versionValue = SafeParcelReader.readInt(in, header);
                    version = versionValue;
                    break;
                case 0x00000003:
                    long longVersionValue = SafeParcelReader.readLong(in, header);
                    longVersion = longVersionValue;
                    break;

                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Fails if the read position does not match the end offset from the header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new Feature(name, version, longVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
