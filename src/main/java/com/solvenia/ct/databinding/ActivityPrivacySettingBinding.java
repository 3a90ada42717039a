/*
 * Abstract binding that exposes one non-null RecyclerView field, assigned from its constructor,
 * and registers zero observed local fields.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
    public ActivityPrivacySettingBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // 0 is the number of local fields this binding observes.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;

}
