/*
 * Abstract holder for three views of a layout, an EditText, a RecyclerView and a TextView, each
 * stored once in a final field.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultList;
    @NonNull
    public final android.widget.TextView searchEmptyText;

    public ActivitySearchBinding(Object _bindingComponent, View _root
        , android.widget.EditText searchEditText
        , androidx.recyclerview.widget.RecyclerView searchResultList
        , android.widget.TextView searchEmptyText
    ) {
        // The 0 is the count of observed local fields, so none are tracked.
        super(_bindingComponent, _root, 0);
        this.searchEditText = searchEditText;
        this.searchResultList = searchResultList;
        this.searchEmptyText = searchEmptyText;
    }
}
