package p7;

/** Stands in for a provider interface of the UMP consent SDK's internals as R8 packed them into p7 (j = get). */
public interface O_2 {
    Object j();
}
