/*
 * Declares the base binding type for the main fragment layout; its constructor takes nine views in
 * a fixed parameter order.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainDataBinding extends ViewDataBinding {


    public FragmentMainDataBinding(Object bindingComonment, View root, int localFie, TextView moreGnClick,
                            TextView moreGws, TextView moreVrClick, RecyclerView recyclerViewGn, RecyclerView recyclerViewGwTab, RecyclerView recyclerViewVr,
                            RelativeLayout relCitySelected, RelativeLayout rootGn, RelativeLayout rootVr
    ) {
        // Only the component, root and field count reach ViewDataBinding, and no view argument is
        // assigned to a field, so this type exposes no view.
        super(bindingComonment, root, localFie);
    }
}
