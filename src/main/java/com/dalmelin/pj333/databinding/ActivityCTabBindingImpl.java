/*
 * Binds a six-slot layout to ActivityCTabBinding, with no variables. mapBindings places the root
 * in slot 0, finds the content layout in slot 1 by its binding tag, and takes slots 2 to 5 from
 * sViewsWithIds. The second constructor casts all slots into the superclass, clears the tags it
 * used and attaches itself to the root. A lock-guarded dirty flag then records whether a binding
 * pass is pending.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;

public class ActivityCTabBindingImpl extends ActivityCTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is found by tag rather than by
        // id.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.recyclerViewDate, 3);
        sViewsWithIds.put(R.id.imgNotdata, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityCTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the tagged content view and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5], from the adLinearLayout id, becomes the superclass's adLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the binding tag that placed this view in slot 1.
        this.contentLayout.setTag(null);
        // The root from slot 0, typed as RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Leaves the binding dirty and requests its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id; nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no rebind is triggered by fields.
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
