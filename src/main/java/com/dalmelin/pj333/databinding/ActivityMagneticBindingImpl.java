/*
 * The static table places each id's view in a slot of a 9-element array, with the root at 0, and
 * the second constructor reorders those slots into the base class's alphabetical parameter order.
 * With no bound variables, the dirty flag is the only binding state: construction sets it via
 * invalidateAll and executeBindings clears it.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmelin.pj333.view.SpeedView;
import com.yangjiu.wexditu.R;

/**
 * Binding for the magnetic field layout, with the gauge at slot 1.
 */
public class ActivityMagneticBindingImpl extends ActivityMagneticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; 0 is the tagged root.
        sViewsWithIds.put(R.id.magneticDashboard, 1);
        // Example of the reordering: tvTotal sits in slot 2 but is the fifth view argument, after
        // the gauge, tvMax, tvMin and tvState.
        sViewsWithIds.put(R.id.tvTotal, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.tvX, 4);
        sViewsWithIds.put(R.id.tvY, 5);
        sViewsWithIds.put(R.id.tvZ, 6);
        sViewsWithIds.put(R.id.tvMax, 7);
        sViewsWithIds.put(R.id.tvMin, 8);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMagneticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot passed in the wrong position either fails the SpeedView cast or silently lands a
        // text in the wrong TextView field.
        super(bindingComponent, root, 0
            , (SpeedView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag links the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
