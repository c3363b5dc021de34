package subtitles;

import com.google.android.gms.internal.ads.Zn;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class DecoderState {
    public int bitmapHeight;
    public int bitmapWidth;
    public final Object bufferStream;
    public final int[] colors;
    public boolean hasPalette;
    public int videoHeight;
    public int videoWidth;
    public int windowX;
    public int windowY;

    /**
     * Type 1 stores a Zn in bufferStream and every other type stores a ParsableByteArray. The 256 colors
     * match an unsigned byte index.
     */
    public DecoderState(int type) {
        switch (type) {
            case 1:
                this.bufferStream = new Zn();
                this.colors = new int[256];
                return;
            default:
                this.bufferStream = new ParsableByteArray();
                this.colors = new int[256];
                return;
        }
    }
}
