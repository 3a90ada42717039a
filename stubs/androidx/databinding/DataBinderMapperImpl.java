// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// in the app: the app's mapper com.solvenia.ct.DataBinderMapperImpl with its dependencies
// (baseAdapters, BRVAH, com.common.frame). It is named, not imported, so that this runtime builds
// before the app's binding classes do.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.solvenia.ct.DataBinderMapperImpl");
    }
}
