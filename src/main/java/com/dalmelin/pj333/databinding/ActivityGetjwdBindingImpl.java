/*
 * Binds a ten-slot layout to ActivityGetjwdBinding, with no variables or observed fields.
 * mapBindings fills slot 0 with the root and slots 1 to 9 from the nine ids in sViewsWithIds. The
 * second constructor passes three linear layouts, the RelativeLayout root and six text views to
 * the superclass in its parameter order. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll and reset by executeBindings, which writes no view values.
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

import com.yangjiu.wexditu.R;

public class ActivityGetjwdBindingImpl extends ActivityGetjwdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All nine non-root views are found by id, so slots run 1 to 9 with none left to a binding
        // tag.
        sViewsWithIds.put(R.id.algLin2, 1);
        sViewsWithIds.put(R.id.tvPosition, 2);
        sViewsWithIds.put(R.id.tvWdzb, 3);
        sViewsWithIds.put(R.id.tvJdzb, 4);
        sViewsWithIds.put(R.id.tvDirection2, 5);
        sViewsWithIds.put(R.id.linHblayout, 6);
        sViewsWithIds.put(R.id.tvQy, 7);
        sViewsWithIds.put(R.id.tvClickSp, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
    }

    public ActivityGetjwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is nine id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityGetjwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: bindings[9], the adLayout view, comes
        // first, and bindings[0], the root, is fourth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // rootLayout comes from the superclass, filled from slot 0; its binding tag is cleared
        // here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for lookup.
        setRootTag(root);
        // Starts dirty so a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, since there are no variables to distinguish.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
