package app.media;

import com.google.android.exoplayer2.util.Util;
import java.util.List;

/** Stands in for ExoPlayer's Util.binarySearchFloor/binarySearchCeil as R8 shrank them (results may leave the bounds). */
public final class SearchUtil {
    public static int floorIndexInList(List<Long> list, long value, boolean inclusive) {
        return Util.binarySearchFloor(list, value, inclusive, false);
    }

    public static int floorIndex(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, false);
    }

    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
