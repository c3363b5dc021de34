package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, which brings in the base adapters one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper, DataBindingUtil finds no binding class for the app's layouts.
        addMapper(new com.bridaren.casttotv.DataBinderMapperImpl());
    }
}
