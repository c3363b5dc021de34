package H4;

/** Stands in for Google Analytics for Firebase's internal scion component interface as R8 named it (C1 = its logger). */
public interface f {
    y7.Logs C1();
}
