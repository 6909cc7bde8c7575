/*
 * Rebuilds app model objects from a Parcel. The constructor fixes kind, and both createFromParcel
 * and newArray switch on that same number, so one instance always yields one model type. A Parcel
 * is read sequentially, so each case must read fields in exactly the order they were written, or
 * every later value shifts. A nullable primitive is read as a presence int followed by its value
 * only when that int is non-zero. Nested models are read either directly through another CREATOR,
 * with no class header, or through readParcelable with a class loader.
 */
package app.valvotec.parcel;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Attributes;
import ixvelio.app.valvotec.data.template.Background;
import ixvelio.app.valvotec.data.template.BoundingBox;
import ixvelio.app.valvotec.data.template.Center;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.data.template.Effect;
import ixvelio.app.valvotec.data.template.Font;
import ixvelio.app.valvotec.data.template.Image;
import ixvelio.app.valvotec.data.template.Position;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.data.template.Text;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline;
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow;
import ixvelio.app.valvotec.screen.home.list.TemplateItem;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;
import kotlin.jvm.internal.Intrinsics;

// One creator serves several parcelable models; the kind selects which one is read.
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * Kinds 0 to 15 pick a specific model, and any other value falls to RemovingImageData in both
     * methods.
     */
    public final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every case first checks the parcel with Intrinsics, which throws on null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates constructor arguments left to right, so the reads run in the
                // written order. For a presence int of 0 the value is null and no float is read,
                // as in 0 then 7 giving null and leaving 7 for the string.
                return new Attributes(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstString = parcel.readString();
                // The Image is read through Image.CREATOR directly, so no class name is expected
                // in the stream, unlike readParcelable, which reads one first.
                Image image = (Image) (parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel));
                String secondString = parcel.readString();
                // The Position read happens before the final readString because of left-to-right
                // evaluation. Moving arguments would change what each one receives.
                return new Background(firstString, image, secondString, (Position) (parcel.readInt() == 0 ? null : Position.CREATOR.createFromParcel(parcel)), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new BoundingBox(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Center reads two plain floats with no presence markers, so they are never null.
                return new Center(parcel.readFloat(), parcel.readFloat());
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String conceptFirstString = parcel.readString();
                // readParcelable returns null if null was written, so the Image, Text and Position
                // here may be null.
                Image conceptImage = (Image) parcel.readParcelable(Concept.class.getClassLoader());
                Text conceptText = (Text) parcel.readParcelable(Concept.class.getClassLoader());
                String conceptSecondString = parcel.readString();
                // A nullable boolean takes two ints, presence then value. The pair 1,0 gives FALSE
                // and 1,5 gives TRUE, while 0 gives null and reads only one int.
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Position conceptPosition = (Position) parcel.readParcelable(Concept.class.getClassLoader());
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean thirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList effects = null;
                // A zero presence int leaves effects null rather than empty. Otherwise a count
                // follows, then each Effect read through Effect.CREATOR.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    effects = new ArrayList<>(count);
                    // A count of 0 gives an empty list. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    for (int index = 0; index != count; index++) {
                        effects.add(Effect.CREATOR.createFromParcel(parcel));
                    }
                }
                return new Concept(conceptFirstString, conceptImage, conceptText, conceptSecondString, firstFlag, conceptPosition, secondFlag, thirdFlag, effects);
            }
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Attributes is read through readParcelable, so it can be null.
                return new Effect(parcel.readString(), (Attributes) parcel.readParcelable(Effect.class.getClassLoader()));
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Font(parcel.readString(), parcel.readString());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Image(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Center is read through readParcelable between two plain floats, and two
                // nullable booleans follow.
                return new Position(parcel.readFloat(), (Center) parcel.readParcelable(Position.class.getClassLoader()), parcel.readFloat(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String templateFirstString = parcel.readString();
                String templateSecondString = parcel.readString();
                String templateThirdString = parcel.readString();
                Boolean templateFirstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String templateFourthString = parcel.readString();
                String templateFifthString = parcel.readString();
                Boolean templateSecondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                AspectRatio ratio = (AspectRatio) parcel.readParcelable(Template.class.getClassLoader());
                Background background = (Background) parcel.readParcelable(Template.class.getClassLoader());
                // Unlike Concept's effects, this list has no presence int, so it is never null.
                // Each element carries its own class name for readParcelable.
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(Template.class.getClassLoader()));
                }
                return new Template(templateFirstString, templateSecondString, templateThirdString, templateFirstFlag, templateFourthString, templateFifthString, templateSecondFlag, ratio, background, items);
            }
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Font is present only when its presence int is non-zero, and is then read
                // directly through Font.CREATOR.
                return new Text(parcel.readFloat(), (Font) (parcel.readInt() == 0 ? null : Font.CREATOR.createFromParcel(parcel)), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five floats then two ints, none of them optional.
                return new LayerTransformInfo(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt());
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The two booleans are plain ints with no presence marker, so they are never null.
                // LayerShadow is read through its CREATOR without a presence int and is always
                // built, while the LayerOutline read through readParcelable may be null.
                return new EditorMenuBackgroundItem(parcel.readString(), (Uri) parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()), parcel.readString(), parcel.readInt(), (LayerTransformInfo) parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, LayerShadow.CREATOR.createFromParcel(parcel), (LayerOutline) parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string followed by three plain ints.
                return new LayerOutline(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A string, three ints and two floats, in that order.
                return new LayerShadow(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Template is read through readParcelable, so it can be null.
                return new TemplateItem(parcel.readString(), (Template) parcel.readParcelable(TemplateItem.class.getClassLoader()));
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four Uris, a string and two Rects, with every parcelable read through
                // readParcelable and able to be null.
                return new RemovingImageData((Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovingImageData.class.getClassLoader()), parcel.readString(), (Rect) parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Rect) parcel.readParcelable(RemovingImageData.class.getClassLoader()));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new Attributes[size];
            case 1:
                return new Background[size];
            case 2:
                return new BoundingBox[size];
            case 3:
                return new Center[size];
            case 4:
                return new Concept[size];
            case 5:
                return new Effect[size];
            case 6:
                return new Font[size];
            case 7:
                return new Image[size];
            case 8:
                return new Position[size];
            case 9:
                return new Template[size];
            case 10:
                return new Text[size];
            case 11:
                return new LayerTransformInfo[size];
            case 12:
                return new EditorMenuBackgroundItem[size];
            case 13:
                return new LayerOutline[size];
            case 14:
                return new LayerShadow[size];
            case 15:
                return new TemplateItem[size];
            default:
                return new RemovingImageData[size];
        }
    }
}
