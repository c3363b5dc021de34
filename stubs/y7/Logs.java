package y7;

import com.google.android.gms.internal.ads.Qa_2;

/** Stands in for Google Analytics for Firebase's internal logger (zzgi) as R8 left it: its level writers (error, service and client
 * variants, warnings, info, debug, verbose). */
public class Logs {
    public final Qa_2 g = new Qa_2();
    public final Qa_2 h = new Qa_2();
    public final Qa_2 i = new Qa_2();
    public final Qa_2 j = new Qa_2();
    public final Qa_2 k = new Qa_2();
    public final Qa_2 l = new Qa_2();
    public final Qa_2 m = new Qa_2();
    public final Qa_2 n = new Qa_2();
    public final Qa_2 o = new Qa_2();
}
