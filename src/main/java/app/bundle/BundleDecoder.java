package app.bundle;

import components.DependencyContainer;

import handlers.ErrorHandler;

import executors.MainThreadExecutor;

import media.FormatGroup;
import media.FormatGroupList;
import media.ResourceHolder;

import reports.ReportData;

import registry.ComponentFactory;
import registry.ObjectTransformer;

import app.mapping.EventDispatcher;
import app.mapping.EventPayload;
import app.mapping.EventReceiver;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;

import binding.AttachListener;
import binding.AttachTarget;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import bundles.BundleCreator;
import bundles.BundleStorable;
import bundles.MediaFormat;

import encoders.ReportEncoding;

import schedule.GroupSchedule;
import schedule.ScheduledGroup;

import text.TextCue;

import util.BundleLists;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import collect.ArrayFixedList;
import collect.FixedList;

/**
 * One class serves many callbacks; the kind passed to the constructor picks which branch each
 * method takes, and each method reads only the kinds it switches on.
 */
public final class BundleDecoder implements Evaluator, AttachListener, ErrorHandler, OnFailureListener, BundleCreator, ObjectTransformer, ComponentFactory, EventDispatcher {

    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public BundleStorable createFromBundle(Bundle bundle) {
        switch (this.kind) {
            case 8:
                ArrayList<Bundle> formatBundles = bundle.getParcelableArrayList(FormatGroup.FORMATS_KEY);
                FixedList formats;
                if (formatBundles == null) {
                    formats = ArrayFixedList.EMPTY;
                } else {
                    formats = BundleLists.decodeList(MediaFormat.CREATOR, formatBundles);
                }
                // A missing id becomes the empty string rather than null.
                String id = bundle.getString(FormatGroup.ID_KEY, "");
                return new FormatGroup(id, (MediaFormat[]) formats.toArray(new MediaFormat[0]));
            case 9:
                ArrayList<Bundle> groupBundles = bundle.getParcelableArrayList(FormatGroupList.GROUPS_KEY);
                // A missing list yields an empty group list instead of null.
                return groupBundles == null ? new FormatGroupList() : new FormatGroupList((FormatGroup[]) BundleLists.decodeList(FormatGroup.CREATOR, groupBundles).toArray(new FormatGroup[0]));
            case 10:
                ArrayList<Bundle> scheduledBundles = bundle.getParcelableArrayList(GroupSchedule.GROUPS_KEY);
                // Size the array to the stored list, or zero when none is stored, so the loop
                // below fills every slot.
                ScheduledGroup[] scheduledGroups = scheduledBundles == null ? new ScheduledGroup[0] : new ScheduledGroup[scheduledBundles.size()];
                if (scheduledBundles != null) {
                    for (int i = 0; i < scheduledBundles.size(); i++) {
                        scheduledGroups[i] = (ScheduledGroup) ScheduledGroup.CREATOR.createFromBundle((Bundle) scheduledBundles.get(i));
                    }
                }
                // A missing duration falls back to -9223372036854775807, one above Long.MIN_VALUE,
                // distinct from a real length; position and count fall back to zero.
                return new GroupSchedule(scheduledGroups, bundle.getLong(GroupSchedule.POSITION_KEY, 0), bundle.getLong(GroupSchedule.DURATION_KEY, -9223372036854775807L), bundle.getInt(GroupSchedule.COUNT_KEY, 0));
            case 11:
                long time = bundle.getLong(ScheduledGroup.TIME_KEY);
                int count = bundle.getInt(ScheduledGroup.COUNT_KEY);
                int originalCount = bundle.getInt(ScheduledGroup.ORIGINAL_COUNT_KEY);
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(ScheduledGroup.URIS_KEY);
                int[] states = bundle.getIntArray(ScheduledGroup.STATES_KEY);
                long[] durations = bundle.getLongArray(ScheduledGroup.DURATIONS_KEY);
                long offset = bundle.getLong(ScheduledGroup.OFFSET_KEY);
                boolean inserted = bundle.getBoolean(ScheduledGroup.INSERTED_KEY);
                // A missing state array is replaced by an empty one so the group never holds null;
                // uris and durations get the same treatment below.
                if (states == null) {
                    states = new int[0];
                }
                return new ScheduledGroup(time, count, originalCount, states, uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]), durations != null ? durations : new long[0], offset, inserted);
            // Every kind not listed above decodes a text cue, so a wrong kind silently yields a
            // cue.
            default:
                CharSequence charSequence = bundle.getCharSequence(TextCue.TEXT_KEY);
                CharSequence cueText = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(TextCue.ALIGNMENT_KEY);
                Layout.Alignment textAlignment = alignment != null ? alignment : null;
                Layout.Alignment rowAlignmentValue = (Layout.Alignment) bundle.getSerializable(TextCue.ROW_ALIGNMENT_KEY);
                Layout.Alignment rowAlignment = rowAlignmentValue != null ? rowAlignmentValue : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.BITMAP_KEY);
                Bitmap cueBitmap = bitmap != null ? bitmap : null;
                String lineKey = TextCue.LINE_KEY;
                // Integer.MIN_VALUE and -3.4028235E38f (negative Float.MAX_VALUE) stand for an
                // absent value throughout this branch.
                int lineType = Integer.MIN_VALUE;
                float line = -3.4028235E38f;
                // The line value is only read when its type is stored as well
                if (bundle.containsKey(lineKey) && bundle.containsKey(TextCue.LINE_TYPE_KEY)) {
                    line = bundle.getFloat(lineKey);
                    lineType = bundle.getInt(TextCue.LINE_TYPE_KEY);
                }
                int lineAnchor = bundle.containsKey(TextCue.LINE_ANCHOR_KEY) ? bundle.getInt(TextCue.LINE_ANCHOR_KEY) : Integer.MIN_VALUE;
                float position = bundle.containsKey(TextCue.POSITION_KEY) ? bundle.getFloat(TextCue.POSITION_KEY) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(TextCue.POSITION_ANCHOR_KEY) ? bundle.getInt(TextCue.POSITION_ANCHOR_KEY) : Integer.MIN_VALUE;
                int textSizeType = Integer.MIN_VALUE;
                float textSize = -3.4028235E38f;
                // Like the line, the text size is kept only when its type is stored too; otherwise
                // both stay at the absent values.
                if (bundle.containsKey(TextCue.TEXT_SIZE_KEY) && bundle.containsKey(TextCue.TEXT_SIZE_TYPE_KEY)) {
                    textSize = bundle.getFloat(TextCue.TEXT_SIZE_KEY);
                    textSizeType = bundle.getInt(TextCue.TEXT_SIZE_TYPE_KEY);
                }
                float size = bundle.containsKey(TextCue.SIZE_KEY) ? bundle.getFloat(TextCue.SIZE_KEY) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(TextCue.BITMAP_HEIGHT_KEY) ? bundle.getFloat(TextCue.BITMAP_HEIGHT_KEY) : -3.4028235E38f;
                // Without a stored color the default is -16777216, which is 0xFF000000, opaque
                // black.
                int windowColor = bundle.containsKey(TextCue.WINDOW_COLOR_KEY) ? bundle.getInt(TextCue.WINDOW_COLOR_KEY) : -16777216;
                // The flag only counts when a window color is stored
                boolean windowColorSet = bundle.getBoolean(TextCue.WINDOW_COLOR_SET_KEY, false) && bundle.containsKey(TextCue.WINDOW_COLOR_KEY);
                int verticalType = bundle.containsKey(TextCue.VERTICAL_TYPE_KEY) ? bundle.getInt(TextCue.VERTICAL_TYPE_KEY) : Integer.MIN_VALUE;
                // A missing shear defaults to 0, not to the absent value used for the other
                // floats.
                return new TextCue(cueText, textAlignment, rowAlignment, cueBitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, bundle.containsKey(TextCue.SHEAR_DEGREES_KEY) ? bundle.getFloat(TextCue.SHEAR_DEGREES_KEY) : 0.0f);
        }
    }

    @Override
    public Object provideComponent(DependencyContainer container) {
        // Kinds 2 to 5 hand out shared executors; 23, 24 and any other kind build transport
        // components from the container.
        switch (this.kind) {
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 5:
                return MainThreadExecutor.INSTANCE;
            case 23:
                return TransportRegistrar.c(container);
            case 24:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Errors are dropped on purpose for this handler.
     */
    @Override
    public void ignoreError(Exception exc) {
    }

    @Override
    public void onAttached(AttachTarget target) {
    }

    @Override
    public void dispatchEvent(EventReceiver receiver, EventPayload payload) {
        // Kinds 26 to 28 map to add, change and remove; every other kind clears the receiver.
        switch (this.kind) {
            case 26:
                receiver.onAdded(payload);
                return;
            case 27:
                receiver.onChanged(payload);
                return;
            case 28:
                receiver.onRemoved(payload);
                return;
            default:
                receiver.onCleared();
                return;
        }
    }

    @Override
    public boolean evaluate(int requiredAdaptiveSupport, int requiredBufferTypes, int requiredDecoderSupport, int requiredHardwareAccelerationSupport, int requiredTrackBitrateBps) {
        // Always reports the requirements as unmet, whatever is passed.
        return false;
    }

    @Override
    public Object apply(Object obj) {
        // The report is encoded to a string and returned as its UTF-8 bytes; the argument must be
        // a ReportData or the cast throws.
        return ReportEncoding.ENCODER.encode((ReportData) obj).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * The argument must be a ResourceHolder; its resource is released in place.
     */
    public void releaseBuffer(Object obj) {
        ((ResourceHolder) obj).resource.release();
    }

    @Override
    public void onFailure(Exception exc) {
        // Failure is only logged; no retry happens here.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
