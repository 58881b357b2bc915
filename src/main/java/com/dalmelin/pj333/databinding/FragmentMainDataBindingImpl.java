/*
 * Binds the main fragment layout without data expressions. The constructor maps the view tree into
 * a slot array, casts the slots into the base constructor's arguments and marks the binding dirty.
 * executeBindings only clears that mark, so hasPendingBindings is true only between invalidateAll
 * and the next executeBindings.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;

public class FragmentMainDataBindingImpl extends FragmentMainDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array that mapBindings returns; slot 0
        // holds the root, so the ids use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootVr, 1);
        sViewsWithIds.put(R.id.moreVrClick, 2);
        sViewsWithIds.put(R.id.recyclerViewVr, 3);
        sViewsWithIds.put(R.id.rootGn, 4);
        sViewsWithIds.put(R.id.moreGnClick, 5);
        sViewsWithIds.put(R.id.recyclerViewGn, 6);
        sViewsWithIds.put(R.id.relCitySelected, 7);
        sViewsWithIds.put(R.id.moreGws, 8);
        sViewsWithIds.put(R.id.recyclerViewGwTab, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public FragmentMainDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the nine id slots plus root slot 0, so the array is indexed 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentMainDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so slot 5
        // (moreGnClick) comes first; a layout view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
        );
        // All bits are set only until invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then records this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until the
            // scheduled executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
