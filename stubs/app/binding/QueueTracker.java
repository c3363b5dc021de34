// Stand-in for ExoPlayer 2's private DefaultAnalyticsCollector.MediaPeriodQueueTracker as R8 widened it (RunnableTask case 25): the media period queue, the playing, reading and current periods, and the timeline of each period.
package app.binding;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.List;

public final class QueueTracker {
    public final Timeline.Period period;
    /**
     * Elements are untyped and cast to MediaPeriodId when read, so another element type throws
     * ClassCastException; ExoPlayer's field is an ImmutableList<MediaPeriodId>.
     */
    public ImmutableList<?> mediaPeriodQueue = ImmutableList.of();
    public ImmutableMap<MediaPeriodId, Timeline> mediaPeriodTimelines = ImmutableMap.of();
    /**
     * No method of this stub sets the queue or these periods; ExoPlayer's tracker updates them
     * itself on queue, discontinuity and timeline events.
     */
    @Nullable public MediaPeriodId currentPeriod;
    @Nullable public MediaPeriodId playingPeriod;
    @Nullable public MediaPeriodId readingPeriod;

    public QueueTracker(Timeline.Period period) {
        this.period = period;
    }

    /** The queued period the player is at, or the playing period when the queue is empty and it matches. */
    @Nullable
    public static MediaPeriodId findCurrentPeriod(
            Player player, @Nullable List<?> queue, @Nullable MediaPeriodId playingPeriod, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        @Nullable Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroupIndex =
                player.isPlayingAd() || timeline.isEmpty()
                        ? C.INDEX_UNSET
                        : timeline.getPeriod(periodIndex, period)
                                .getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        // A null queue counts as empty here; ExoPlayer's tracker takes a non-null list.
        if (queue != null) {
            for (int i = 0; i < queue.size(); i++) {
                MediaPeriodId id = (MediaPeriodId) queue.get(i);
                if (matches(id, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                    return id;
                }
            }
        }
        if ((queue == null || queue.isEmpty()) && playingPeriod != null
                && matches(playingPeriod, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    private static boolean matches(MediaPeriodId id, @Nullable Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        return (isPlayingAd && id.adGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup)
                || (!isPlayingAd && id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex);
    }

    /** Maps each tracked period to [preferred] when it holds the period, else to the timeline it had. */
    public void update(Timeline preferred) {
        ImmutableMap.Builder<MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        if (mediaPeriodQueue.isEmpty()) {
            add(builder, playingPeriod, preferred);
            if (!Objects.equal(readingPeriod, playingPeriod)) {
                add(builder, readingPeriod, preferred);
            }
            if (!Objects.equal(currentPeriod, playingPeriod) && !Objects.equal(currentPeriod, readingPeriod)) {
                add(builder, currentPeriod, preferred);
            }
        } else {
            for (int i = 0; i < mediaPeriodQueue.size(); i++) {
                add(builder, (MediaPeriodId) mediaPeriodQueue.get(i), preferred);
            }
            if (!mediaPeriodQueue.contains(currentPeriod)) {
                add(builder, currentPeriod, preferred);
            }
        }
        mediaPeriodTimelines = builder.buildOrThrow();
    }

    private void add(ImmutableMap.Builder<MediaPeriodId, Timeline> builder, @Nullable MediaPeriodId id, Timeline preferred) {
        if (id == null) {
            return;
        }
        if (preferred.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            builder.put(id, preferred);
        } else {
            @Nullable Timeline existing = mediaPeriodTimelines.get(id);
            if (existing != null) {
                builder.put(id, existing);
            }
        }
    }
}
