/*
 * Resolves Cue's seventeen private bundle keys once at class load and creates Cues through the
 * private constructor, turning any reflective failure into IllegalStateException.
 */
package com.google.android.exoplayer2.text;

import access.PrivateFields;
import android.graphics.Bitmap;
import android.text.Layout;

import java.lang.reflect.Constructor;

/**
 * Stands in for the access R8 widened on ExoPlayer's Cue: its private bundle keys (FIELD_*) and its
 * private all-fields constructor, both read from the library's own Cue by reflection.
 */
public final class CueAccess {
    public static final String FIELD_TEXT = key("FIELD_TEXT");
    public static final String FIELD_TEXT_ALIGNMENT = key("FIELD_TEXT_ALIGNMENT");
    public static final String FIELD_MULTI_ROW_ALIGNMENT = key("FIELD_MULTI_ROW_ALIGNMENT");
    public static final String FIELD_BITMAP = key("FIELD_BITMAP");
    public static final String FIELD_LINE = key("FIELD_LINE");
    public static final String FIELD_LINE_TYPE = key("FIELD_LINE_TYPE");
    public static final String FIELD_LINE_ANCHOR = key("FIELD_LINE_ANCHOR");
    public static final String FIELD_POSITION = key("FIELD_POSITION");
    public static final String FIELD_POSITION_ANCHOR = key("FIELD_POSITION_ANCHOR");
    public static final String FIELD_TEXT_SIZE_TYPE = key("FIELD_TEXT_SIZE_TYPE");
    public static final String FIELD_TEXT_SIZE = key("FIELD_TEXT_SIZE");
    public static final String FIELD_SIZE = key("FIELD_SIZE");
    public static final String FIELD_BITMAP_HEIGHT = key("FIELD_BITMAP_HEIGHT");
    public static final String FIELD_WINDOW_COLOR = key("FIELD_WINDOW_COLOR");
    public static final String FIELD_WINDOW_COLOR_SET = key("FIELD_WINDOW_COLOR_SET");
    public static final String FIELD_VERTICAL_TYPE = key("FIELD_VERTICAL_TYPE");
    public static final String FIELD_SHEAR_DEGREES = key("FIELD_SHEAR_DEGREES");

    private CueAccess() {
    }

    /**
     * Arguments follow the private constructor's order, where windowColorSet comes before
     * windowColor, unlike the key order above.
     */
    public static Cue newCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shearDegrees) {
        try {
            Constructor<Cue> constructor = Cue.class.getDeclaredConstructor(CharSequence.class, Layout.Alignment.class,
                    Layout.Alignment.class, Bitmap.class, float.class, int.class, int.class, float.class, int.class,
                    int.class, float.class, float.class, float.class, boolean.class, int.class, int.class, float.class);
            constructor.setAccessible(true);
            return constructor.newInstance(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                    position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor,
                    verticalType, shearDegrees);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String name) {
        return (String) PrivateFields.read(Cue.class, null, name);
    }
}
