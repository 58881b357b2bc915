/*
 * Binds a five-slot layout holding a LevelView to ActivityFradienterBinding, with no variables.
 * mapBindings puts the root in slot 0 and the four ids from sViewsWithIds in slots 1 to 4. The
 * second constructor casts the slots into the superclass in its parameter order. Pending work is
 * then tracked by mDirtyFlags under the instance lock: invalidateAll sets it, and executeBindings
 * clears it.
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
import com.dalmelin.pj333.view.LevelView;

public class ActivityFradienterBindingImpl extends ActivityFradienterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view here has an id, so slots run 1 to 4 with none found by tag.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.gv_hv, 2);
        sViewsWithIds.put(R.id.tvNumbers, 3);
        sViewsWithIds.put(R.id.adLinearLayout, 4);
    }

    public ActivityFradienterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFradienterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], at gv_hv, is cast to LevelView; a view of another type there would make the
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LevelView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // rootLayout was set by the superclass from slot 0; its binding tag is cleared here.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the all-ones start value, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id; no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no rebind comes from fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
