/*
 * Rebuilds an ImageGraphicShape from a Parcel one field at a time. The reads must match the
 * writer's order and types exactly, or every later field shifts.
 */
package ixvelio.app.valvotec.data.editor;

import android.os.Parcel;
import android.os.Parcelable;

// Reads an ImageGraphicShape in the order its writeToParcel writes it (kind 24).
public final class ImageGraphicShapeCreator implements Parcelable.Creator<ImageGraphicShape> {
    public final int kind;

    public ImageGraphicShapeCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ImageGraphicShape createFromParcel(Parcel parcel) {
        String category = parcel.readString();
        int height = parcel.readInt();
        String id = parcel.readString();
        int width = parcel.readInt();
        String subCategory = parcel.readString();
        // A nullable Boolean takes two ints: a flag of 0 means null; otherwise the next int is
        // read, and nonzero means true.
        Boolean requiredPro = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        // The two final strings are read in argument order and fill the last two constructor
        // parameters.
        return new ImageGraphicShape(category, height, id, width, subCategory, requiredPro, parcel.readString(), parcel.readString());
    }

    @Override
    public ImageGraphicShape[] newArray(int size) {
        // The array comes back filled with nulls, for the Parcel to fill.
        return new ImageGraphicShape[size];
    }
}
