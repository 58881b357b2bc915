/*
 * Binds a six-slot layout to ActivityFeedBackBinding, with no variables or observed fields.
 * mapBindings gives the root slot 0, the content layout slot 1 through its binding tag, and the
 * edit text, count text, commit layout and ad layout slots 2 to 5 through sViewsWithIds. The
 * second constructor casts the slots into the superclass. Afterwards mDirtyFlags, read and written
 * under the instance lock, marks whether a pass is due.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yangjiu.wexditu.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent because the content layout is found by its binding tag; slots 2 to 5
        // come from these ids.
        sViewsWithIds.put(R.id.etRemark, 2);
        sViewsWithIds.put(R.id.tvN, 3);
        sViewsWithIds.put(R.id.commIt, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged view at 1 and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is adLayout (slot 5), commitLayout (4), contentLayout (1), the edit text (2) and
        // countText (3).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[3]
            );
        // Removes the tag that let mapBindings locate slot 1.
        this.contentLayout.setTag(null);
        // Slot 0 holds the root as a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is set; nonzero means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock used by the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true without storing the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no views are touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
