// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// in the app: the app's mapper com.solvenia.ct.DataBinderMapperImpl with its dependencies
// (baseAdapters, BRVAH, com.common.frame).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solvenia.ct.DataBinderMapperImpl());
    }
}
