// Stand-in for androidx.databinding.DataBinderMapper of databinding-runtime (not served here):
// the contract of the generated per-module mappers (layout id or tag -> binding class).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id a root tag "layout/name_0" stands for, 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
