/*
 * Declares two bindable values for one item, an AudioTypeBean and a nullable Boolean selected
 * flag, which a subclass assigns in setVariable and reads when it binds.
 */
package com.solvenia.ct.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.bean.AudioTypeBean;

public abstract class ItemAudioFormatBinding extends ViewDataBinding {

    // Bindable data.
    @Bindable
    public AudioTypeBean mAudioType;
    @Bindable
    public Boolean mSelected;

    public ItemAudioFormatBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
