/*
 * Rebuilds many unrelated Parcelable types from a Parcel, choosing the type by the int given to
 * the constructor, so one class can act as the CREATOR for all of them. createFromParcel and
 * newArray switch on the same value, so an instance maps to one type in both methods. Type values
 * 0 to 28 each have a case, and any other value falls to default, which builds zam. Cases 0, 1, 2,
 * 4, 5, 6, 7 and default read tagged fields up to an end position, skip unknown tags and leave
 * absent fields at their defaults. The other cases read raw values in a fixed order or pass the
 * whole Parcel to a constructor.
 */
package parcelable;

import animation.AnimationSavedState;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.C_2;
import android.support.v4.app.D_2;
import android.support.v4.app.c_2;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.a_2;
import android.support.v4.media.b;
import android.support.v4.media.session.p_2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.fragment.app.V_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.w0_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class LorriRex implements Parcelable.Creator {
    /**
     * Selects the target type for both methods; it is final, so an instance never changes type
     * after construction.
     */
    public final int type;

    public LorriRex(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A Parcel stores no names for untagged values, so each case must read values in exactly
        // the order and encoding the matching writer used.
        switch (this.type) {
            case 0:
                // Gives the parcel position where this object's fields stop; the loop reads tagged
                // fields until dataPosition reaches it.
                int responseEnd = ParcelReader.readObjectEnd(parcel);
                // These defaults stand in for fields absent from the parcel: with no field 1 the
                // id is 0, and with no field 2 the flag is false.
                int responseId = 0;
                boolean responseFlag = false;
                while (parcel.dataPosition() < responseEnd) {
                    // Each field starts with an int header; the char cast keeps its low 16 bits as
                    // the field id, and the whole header is then passed to the ParcelReader call
                    // that reads the value.
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        responseId = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        // Any id other than 1 and 2 is skipped, so unexpected fields are passed
                        // over rather than misread; id 2 is handled in the final else branch.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        responseFlag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                // Checks the read position against the end marker before the object is built from
                // what was read.
                ParcelReader.ensureAtEnd(parcel, responseEnd);
                return new ModuleInstallResponse(responseId, responseFlag);
            case 1:
                int updateEnd = ParcelReader.readObjectEnd(parcel);
                int sessionId = 0;
                int installState = 0;
                int errorCode = 0;
                // The counts are boxed Long, so a field that never appears stays null instead of
                // becoming 0.
                Long secondCount = null;
                Long firstCount = null;
                while (parcel.dataPosition() < updateEnd) {
                    int header = parcel.readInt();
                    // Switches on the low 16 bits of the header; ids 1 to 5 each fill one
                    // variable, and every other id is skipped.
                    switch ((char) header) {
                        case 1:
                            sessionId = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            installState = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            firstCount = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 4:
                            secondCount = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 5:
                            errorCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, updateEnd);
                // The constructor takes field 3 before field 4, and the value from field 5 goes
                // last.
                return new ModuleInstallStatusUpdate(sessionId, installState, firstCount, secondCount, errorCode);
            case 2:
                int requestEnd = ParcelReader.readObjectEnd(parcel);
                boolean requestFlag = false;
                String requestPackage = null;
                ArrayList features = null;
                String requestName = null;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a list of Feature built through Feature.CREATOR; if it is
                        // absent, features stays null.
                        features = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        requestFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        requestName = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        requestPackage = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, requestEnd);
                // Arguments follow the field order 1, 2, 3, 4, even though the checks above test
                // id 4 last.
                return new ApiFeatureRequest(features, requestFlag, requestName, requestPackage);
            case 3:
                // The constructor receives the parcel before any field is read here, so whatever
                // it reads comes first; the six reads that follow must match the writer's order.
                AnimationSavedState savedState = new AnimationSavedState(parcel);
                savedState.animationName = parcel.readString();
                savedState.progress = parcel.readFloat();
                // The flag travels as an int, and only 1 gives true, so 0 or any other value gives
                // false.
                savedState.isAnimating = parcel.readInt() == 1;
                savedState.imageFolder = parcel.readString();
                savedState.repeatMode = parcel.readInt();
                savedState.repeatCount = parcel.readInt();
                return savedState;
            case 4:
                // Same tagged layout as above; absent fields leave version 0, namespace null and
                // type 0.
                int diagnosticsEnd = ParcelReader.readObjectEnd(parcel);
                int diagnosticsVersion = 0;
                String diagnosticsNamespace = null;
                int diagnosticsType = 0;
                while (parcel.dataPosition() < diagnosticsEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        diagnosticsVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        diagnosticsNamespace = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        diagnosticsType = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, diagnosticsEnd);
                return new FavaDiagnosticsEntity(diagnosticsVersion, diagnosticsNamespace, diagnosticsType);
            case 5:
                int converterEnd = ParcelReader.readObjectEnd(parcel);
                StringToIntConverter stringToIntConverter = null;
                int converterVersion = 0;
                while (parcel.dataPosition() < converterEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        converterVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Field 2 is a nested Parcelable read through
                        // StringToIntConverter.CREATOR, and the cast restores its type; without
                        // field 2 the zaa is built with a null converter.
                        stringToIntConverter = (StringToIntConverter) ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, converterEnd);
                return new zaa(converterVersion, stringToIntConverter);
            case 6:
                int mapEnd = ParcelReader.readObjectEnd(parcel);
                ArrayList entries = null;
                int mapVersion = 0;
                while (parcel.dataPosition() < mapEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        mapVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // The entries are zac objects built through zac.CREATOR; case 7 below is
                        // where this class builds zac directly from ids 1, 2 and 3.
                        entries = ParcelReader.readTypedList(parcel, header, zac.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, mapEnd);
                return new StringToIntConverter(mapVersion, entries);
            case 7:
                int entryEnd = ParcelReader.readObjectEnd(parcel);
                int entryVersion = 0;
                String entryKey = null;
                int entryValue = 0;
                while (parcel.dataPosition() < entryEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        entryVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        entryKey = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        entryValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, entryEnd);
                // Absent fields leave version 0, key null and value 0.
                return new zac(entryVersion, entryKey, entryValue);
            case 8:
                // Cases 8, 10, 11, 13, 23, 24 and 27 do no reading of their own and leave the
                // whole parcel to the target's constructor.
                return new c_2(parcel);
            case 9:
                C_2 managerState = new C_2();
                managerState.d = -1;
                // Reads a D_2 array, an int array, a c_2 array and then two ints for d and e, in
                // that order, each element array through its class's CREATOR.
                managerState.a = parcel.createTypedArray(D_2.CREATOR);
                managerState.b = parcel.createIntArray();
                managerState.c = parcel.createTypedArray(c_2.CREATOR);
                managerState.d = parcel.readInt();
                managerState.e = parcel.readInt();
                return managerState;
            case 10:
                return new D_2(parcel);
            case 11:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 12:
                // Delegates to the framework MediaDescription creator; if that returns null, this
                // case returns null instead of a MediaDescriptionCompat.
                Object fromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (fromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) fromParcel;
                    String mediaId = a_2.g(mediaDescription);
                    CharSequence title = a_2.i(mediaDescription);
                    CharSequence subtitle = a_2.h(mediaDescription);
                    CharSequence descriptionText = a_2.c(mediaDescription);
                    Bitmap iconBitmap = a_2.e(mediaDescription);
                    Uri iconUri = a_2.f(mediaDescription);
                    Bundle extras = a_2.d(mediaDescription);
                    // p_2.z is applied only when extras exist, and its result becomes the extras
                    // used from here on.
                    if (extras != null) {
                        extras = p_2.z(extras);
                    }
                    Uri mediaUri;
                    if (extras != null) {
                        // The URI is looked up under the MEDIA_URI key; without extras there is
                        // nothing to look up, so mediaUri is null.
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    // the media URI may be carried in the extras; strip it back out
                    if (mediaUri != null) {
                        // A non-null mediaUri proves MEDIA_URI is present, so a bundle holding the
                        // flag with size 2 has nothing else and becomes null; for example,
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI,
                        // NULL_BUNDLE_FLAG, k} keeps only k.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Otherwise both keys are removed and any other entries stay; removing
                            // an absent flag key leaves the bundle unchanged.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // When the extras held no URI, the value of b.a(mediaDescription) is passed as
                    // the media URI instead.
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, mediaUri == null ? b.a(mediaDescription) : mediaUri);
                    mediaDescriptionCompat.i = mediaDescription;
                }
                return mediaDescriptionCompat;
            case 13:
                return new MediaMetadataCompat(parcel);
            case 14:
                // Style is read before value, matching the order the writer must use.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingStyle, ratingValue);
            case 15:
                // Cases 15 to 22 each construct with 0 and then set field a from the parcel; the
                // boolean travels as an int, and only 1 means true.
                ObservableBoolean observableBoolean = new ObservableBoolean(0);
                observableBoolean.a = parcel.readInt() == 1;
                return observableBoolean;
            case 16:
                ObservableByte observableByte = new ObservableByte(0);
                observableByte.a = parcel.readByte();
                return observableByte;
            case 17:
                ObservableChar observableChar = new ObservableChar(0);
                // A char travels as an int and is narrowed to its low 16 bits; for example, 65601
                // becomes 65.
                observableChar.a = (char) parcel.readInt();
                return observableChar;
            case 18:
                ObservableDouble observableDouble = new ObservableDouble(0);
                observableDouble.a = parcel.readDouble();
                return observableDouble;
            case 19:
                ObservableFloat observableFloat = new ObservableFloat(0);
                observableFloat.a = parcel.readFloat();
                return observableFloat;
            case 20:
                ObservableInt observableInt = new ObservableInt(0);
                observableInt.a = parcel.readInt();
                return observableInt;
            case 21:
                ObservableLong observableLong = new ObservableLong(0);
                observableLong.a = parcel.readLong();
                return observableLong;
            case 22:
                ObservableShort observableShort = new ObservableShort(0);
                // A short also travels as an int, and the cast keeps the low 16 bits; for example,
                // 70000 becomes 4464.
                observableShort.a = (short) parcel.readInt();
                return observableShort;
            case 23:
                // This is fully qualified because the imports already bind b to
                // android.support.v4.media.b, and c_2 in case 24 is qualified because c_2 is bound
                // to android.support.v4.app.c_2.
                return new androidx.fragment.app.b(parcel);
            case 24:
                return new androidx.fragment.app.c_2(parcel);
            case 25:
                V_2 stateEntry = new V_2();
                // The string is read first and the int second, into a and b.
                stateEntry.a = parcel.readString();
                stateEntry.b = parcel.readInt();
                return stateEntry;
            case 26:
                b0_2 managerSavedState = new b0_2();
                managerSavedState.e = null;
                managerSavedState.f = new ArrayList< >();
                managerSavedState.g = new ArrayList< >();
                // Every field, including the e, f and g set just above, is overwritten by these
                // reads in order: two string lists, a typed array, an int, a string, a string list
                // and two typed lists.
                managerSavedState.a = parcel.createStringArrayList();
                managerSavedState.b = parcel.createStringArrayList();
                // The typed array and typed lists are built through each element class's CREATOR,
                // so the element types must match what was written.
                managerSavedState.c = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                managerSavedState.d = parcel.readInt();
                managerSavedState.e = parcel.readString();
                managerSavedState.f = parcel.createStringArrayList();
                managerSavedState.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerSavedState.h = parcel.createTypedArrayList(V_2.CREATOR);
                return managerSavedState;
            case 27:
                return new e0_2(parcel);
            case 28:
                w0_2 recyclerState = new w0_2();
                recyclerState.a = parcel.readInt();
                recyclerState.b = parcel.readInt();
                // d is read before the length and travels as an int, with only 1 meaning true.
                recyclerState.d = parcel.readInt() == 1;
                // A length prefix comes before the int array, and the array is read only when the
                // length is positive; for example, 3 allocates and fills three ints, while 0 or a
                // negative value leaves c as the constructor set it.
                int count = parcel.readInt();
                if (count > 0) {
                    int[] values = new int[count];
                    recyclerState.c = values;
                    parcel.readIntArray(values);
                }
                return recyclerState;
            default:
                // Any type outside 0 to 28 lands here and builds a zam from a version, a name and
                // a nested FastJsonResponse$Field.
                int fieldEnd = ParcelReader.readObjectEnd(parcel);
                int fieldVersion = 0;
                FastJsonResponse$Field jsonField = null;
                String fieldName = null;
                while (parcel.dataPosition() < fieldEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        fieldVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        fieldName = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // The nested field comes through FastJsonResponse$Field.CREATOR, and the
                        // cast restores its type; if it is absent, null is passed.
                        jsonField = (FastJsonResponse$Field) ParcelReader.readParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, fieldEnd);
                return new zam(fieldVersion, fieldName, jsonField);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // This uses the same type mapping as createFromParcel, including zam for default, so
        // arrays match the objects this instance creates; i goes straight to the allocation, so a
        // negative i throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new ModuleInstallResponse[i];
            case 1:
                return new ModuleInstallStatusUpdate[i];
            case 2:
                return new ApiFeatureRequest[i];
            case 3:
                return new AnimationSavedState[i];
            case 4:
                return new FavaDiagnosticsEntity[i];
            case 5:
                return new zaa[i];
            case 6:
                return new StringToIntConverter[i];
            case 7:
                return new zac[i];
            case 8:
                return new c_2[i];
            case 9:
                return new C_2[i];
            case 10:
                return new D_2[i];
            case 11:
                return new MediaBrowserCompat$MediaItem[i];
            case 12:
                return new MediaDescriptionCompat[i];
            case 13:
                return new MediaMetadataCompat[i];
            case 14:
                return new RatingCompat[i];
            case 15:
                return new ObservableBoolean[i];
            case 16:
                return new ObservableByte[i];
            case 17:
                return new ObservableChar[i];
            case 18:
                return new ObservableDouble[i];
            case 19:
                return new ObservableFloat[i];
            case 20:
                return new ObservableInt[i];
            case 21:
                return new ObservableLong[i];
            case 22:
                return new ObservableShort[i];
            case 23:
                return new androidx.fragment.app.b[i];
            case 24:
                return new androidx.fragment.app.c_2[i];
            case 25:
                return new V_2[i];
            case 26:
                return new b0_2[i];
            case 27:
                return new e0_2[i];
            case 28:
                return new w0_2[i];
            default:
                return new zam[i];
        }
    }
}
