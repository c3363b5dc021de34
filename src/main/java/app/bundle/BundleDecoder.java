/*
 * Turns media-player Bundles back into track groups, ad playback states, ad groups or cues, builds
 * executor and transport components, routes events to receivers and encodes reports to UTF-8
 * bytes, with one class serving many callback interfaces. The final kind field, fixed at
 * construction, picks the branch in each switching method. A caller must therefore build an
 * instance with the kind that matches the interface it will use: 8 to 11 or any other value for
 * fromBundle, 2 to 5, 23, 24 or others for create, and 26 to 28 or others for dispatchEvent.
 * Beyond that field the methods keep no state.
 */
package app.bundle;

import com.google.firebase.components.ComponentContainer;

import handlers.ErrorHandler;

import executors.MainThreadExecutor;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupAccess;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.TrackGroupArrayAccess;
import com.google.android.exoplayer2.text.Cue;
import media.ResourceHolder;

import reports.ReportData;

import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.Transformer;

import app.mapping.EventDispatcher;
import app.mapping.EventPayload;
import app.mapping.EventReceiver;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;

import binding.AttachListener;
import binding.AttachTarget;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import encoders.ReportEncoding;

import com.google.android.exoplayer2.source.ads.AdGroupAccess;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdPlaybackStateAccess;

import com.google.android.exoplayer2.text.CueAccess;

import com.google.android.exoplayer2.util.BundleableUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import com.google.common.collect.ImmutableList;

public final class BundleDecoder implements Evaluator, AttachListener, ErrorHandler, OnFailureListener, Bundleable.Creator, Transformer, ComponentFactory, EventDispatcher {

    /**
     * Selects the branch in fromBundle, create and dispatchEvent, and a kind outside a method's
     * listed cases falls to its default branch; for example, kind 8 passed to create reaches
     * TransportRegistrar.a.
     */
    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // In branches 8 to 11, a missing list or array becomes an empty one rather than null.
        switch (this.kind) {
            case 8:
                // Each format Bundle is decoded through Format.CREATOR in list order.
                ArrayList<Bundle> formatBundles = bundle.getParcelableArrayList(TrackGroupAccess.FIELD_FORMATS);
                ImmutableList formats;
                if (formatBundles == null) {
                    formats = ImmutableList.of();
                } else {
                    formats = BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                }
                // A missing id defaults to an empty id.
                String id = bundle.getString(TrackGroupAccess.FIELD_ID, "");
                // Passing a zero-length array makes toArray allocate one of the exact size.
                return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
            case 9:
                ArrayList<Bundle> groupBundles = bundle.getParcelableArrayList(TrackGroupArrayAccess.FIELD_TRACK_GROUPS);
                // A missing list yields the empty TrackGroupArray from the no-argument
                // constructor.
                return groupBundles == null ? new TrackGroupArray() : new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, groupBundles).toArray(new TrackGroup[0]));
            case 10:
                ArrayList<Bundle> scheduledBundles = bundle.getParcelableArrayList(AdPlaybackStateAccess.FIELD_AD_GROUPS);
                // The array is sized to the list, so each loop index fills exactly one slot; with
                // no list it stays empty and the loop is skipped.
                AdPlaybackState.AdGroup[] scheduledGroups = scheduledBundles == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[scheduledBundles.size()];
                if (scheduledBundles != null) {
                    for (int i = 0; i < scheduledBundles.size(); i++) {
                        // Each element is decoded by AdGroup.CREATOR and keeps its position.
                        scheduledGroups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) scheduledBundles.get(i));
                    }
                }
                // A missing duration falls back to C.TIME_UNSET, one above Long.MIN_VALUE,
                // distinct from a real length; position and count fall back to zero.
                return AdPlaybackStateAccess.newAdPlaybackState(scheduledGroups, bundle.getLong(AdPlaybackStateAccess.FIELD_AD_RESUME_POSITION_US, 0), bundle.getLong(AdPlaybackStateAccess.FIELD_CONTENT_DURATION_US, C.TIME_UNSET), bundle.getInt(AdPlaybackStateAccess.FIELD_REMOVED_AD_GROUP_COUNT, 0));
            case 11:
                // Unlike the other branches, these scalars have no explicit default, so absent
                // keys read as Bundle's zero or false.
                long time = bundle.getLong(AdGroupAccess.FIELD_TIME_US);
                int count = bundle.getInt(AdGroupAccess.FIELD_COUNT);
                int originalCount = bundle.getInt(AdGroupAccess.FIELD_ORIGINAL_COUNT);
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(AdGroupAccess.FIELD_URIS);
                int[] states = bundle.getIntArray(AdGroupAccess.FIELD_STATES);
                long[] durations = bundle.getLongArray(AdGroupAccess.FIELD_DURATIONS_US);
                long offset = bundle.getLong(AdGroupAccess.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean inserted = bundle.getBoolean(AdGroupAccess.FIELD_IS_SERVER_SIDE_INSERTED);
                // States, URIs and durations each fall back to an empty array on their own,
                // independent of count and of each other.
                if (states == null) {
                    states = new int[0];
                }
                return AdGroupAccess.newAdGroup(time, count, originalCount, states, uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]), durations != null ? durations : new long[0], offset, inserted);
            default:
                // Text, both alignments and the bitmap are read as stored and stay null when
                // absent.
                CharSequence charSequence = bundle.getCharSequence(CueAccess.FIELD_TEXT);
                CharSequence cueText = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueAccess.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment textAlignment = alignment != null ? alignment : null;
                Layout.Alignment rowAlignmentValue = (Layout.Alignment) bundle.getSerializable(CueAccess.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment rowAlignment = rowAlignmentValue != null ? rowAlignmentValue : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueAccess.FIELD_BITMAP);
                Bitmap cueBitmap = bitmap != null ? bitmap : null;
                String lineKey = CueAccess.FIELD_LINE;
                // Integer.MIN_VALUE and Cue.DIMEN_UNSET (negative Float.MAX_VALUE) stand for an
                // absent value throughout this branch.
                int lineType = Integer.MIN_VALUE;
                float line = Cue.DIMEN_UNSET;
                // The line value is only read when its type is stored as well
                if (bundle.containsKey(lineKey) && bundle.containsKey(CueAccess.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(lineKey);
                    lineType = bundle.getInt(CueAccess.FIELD_LINE_TYPE);
                }
                // Each optional scalar is read only when its key exists, because getInt or
                // getFloat would otherwise give zero, which is a real value; a missing anchor
                // gives Integer.MIN_VALUE, not 0.
                int lineAnchor = bundle.containsKey(CueAccess.FIELD_LINE_ANCHOR) ? bundle.getInt(CueAccess.FIELD_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(CueAccess.FIELD_POSITION) ? bundle.getFloat(CueAccess.FIELD_POSITION) : Cue.DIMEN_UNSET;
                int positionAnchor = bundle.containsKey(CueAccess.FIELD_POSITION_ANCHOR) ? bundle.getInt(CueAccess.FIELD_POSITION_ANCHOR) : Integer.MIN_VALUE;
                int textSizeType = Integer.MIN_VALUE;
                float textSize = Cue.DIMEN_UNSET;
                // As with line, text size needs both its value and its type keys; with only
                // FIELD_TEXT_SIZE present, both stay unset.
                if (bundle.containsKey(CueAccess.FIELD_TEXT_SIZE) && bundle.containsKey(CueAccess.FIELD_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(CueAccess.FIELD_TEXT_SIZE);
                    textSizeType = bundle.getInt(CueAccess.FIELD_TEXT_SIZE_TYPE);
                }
                float size = bundle.containsKey(CueAccess.FIELD_SIZE) ? bundle.getFloat(CueAccess.FIELD_SIZE) : Cue.DIMEN_UNSET;
                float bitmapHeight = bundle.containsKey(CueAccess.FIELD_BITMAP_HEIGHT) ? bundle.getFloat(CueAccess.FIELD_BITMAP_HEIGHT) : Cue.DIMEN_UNSET;
                // Without a stored color the default is opaque black.
                int windowColor = bundle.containsKey(CueAccess.FIELD_WINDOW_COLOR) ? bundle.getInt(CueAccess.FIELD_WINDOW_COLOR) : Color.BLACK;
                // The flag only counts when a window color is stored
                boolean windowColorSet = bundle.getBoolean(CueAccess.FIELD_WINDOW_COLOR_SET, false) && bundle.containsKey(CueAccess.FIELD_WINDOW_COLOR);
                int verticalType = bundle.containsKey(CueAccess.FIELD_VERTICAL_TYPE) ? bundle.getInt(CueAccess.FIELD_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear falls back to 0 degrees rather than the unset marker, so an absent shear
                // means no shear.
                return CueAccess.newCue(cueText, textAlignment, rowAlignment, cueBitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, bundle.containsKey(CueAccess.FIELD_SHEAR_DEGREES) ? bundle.getFloat(CueAccess.FIELD_SHEAR_DEGREES) : 0.0f);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kinds 2, 3 and 4 return whatever get() gives on the registrar's a, c and b fields
        // respectively, each cast to ScheduledExecutorService; kind 5 returns a shared main-thread
        // executor, and the transport kinds pass the container on.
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
                // Every other kind, including 8 to 11 and 26 to 28, lands here.
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Errors passed in are discarded.
     */
    @Override
    public void ignoreError(Exception exc) {
    }

    /**
     * Attach notifications are ignored.
     */
    @Override
    public void onAttached(AttachTarget target) {
    }

    @Override
    public void dispatchEvent(EventReceiver receiver, EventPayload payload) {
        // Kinds 26, 27 and 28 forward the payload to onAdded, onChanged and onRemoved; any other
        // kind calls onCleared and drops the payload.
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
        // Answers false for every combination of arguments.
        return false;
    }

    @Override
    public Object apply(Object obj) {
        // The report is first encoded to a string, then to UTF-8 bytes; an argument that is not a
        // ReportData throws ClassCastException.
        return ReportEncoding.ENCODER.encode((ReportData) obj).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Releases the resource held by the given holder; an argument that is not a ResourceHolder
     * throws ClassCastException.
     */
    public void releaseBuffer(Object obj) {
        ((ResourceHolder) obj).resource.release();
    }

    @Override
    public void onFailure(Exception exc) {
        // The failure is only logged under the Crashlytics tag, and the method returns without
        // retrying.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
