package holders;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

/**
 * Stand-in for an R8-merged holder of one value; as kind 19 it is ExoPlayer's package-private
 * text.pgs.PgsSubtitle, whose value is a cue list shown from time 0 on.
 */
public final class ValueHolder implements Subtitle {
  public final Object value;
  public final int kind;

  public ValueHolder(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return C.INDEX_UNSET;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Cue> getCues(long timeUs) {
    return (List<Cue>) value;
  }
}
