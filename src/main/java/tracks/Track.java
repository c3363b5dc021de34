/*
 * Immutable record pairing a Format with a cue list, a RangeHolder and a text string, all fixed at
 * construction; NONE is a static int constant set to 0.
 */
package tracks;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Track {
    public static final int NONE;
    public final Format format;
    public final List cues;
    public final RangeHolder range;
    public final String text;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Track(Format format, List cues, RangeHolder range, String text) {
        this.format = format;
        this.cues = cues;
        this.range = range;
        this.text = text;
    }
}
