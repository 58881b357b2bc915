/*
 * Binds a five-slot layout whose root is a RelativeLayout, with no variables and no observed
 * fields. mapBindings fills slot 0 with the root and slots 1 to 4 from sViewsWithIds. The second
 * constructor casts those slots into the superclass call and keeps the root as rootLayout. Pending
 * work is tracked by a dirty-flag long guarded by the instance lock: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yangjiu.wexditu.R;

public class ActivityBaiduStreetviewBindingImpl extends ActivityBaiduStreetviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_layout takes slot 1 and is passed last to the superclass as webLayout; the other
        // three ids fill slots 2 to 4.
        sViewsWithIds.put(R.id.web_layout, 1);
        sViewsWithIds.put(R.id.adLinearLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityBaiduStreetviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5: four id slots plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBaiduStreetviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the argument order must match the superclass parameters, with
        // bindings[2], the adLinearLayout view, first.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Slot 0 is the root view, so this field gives typed access to the same view as root.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the binding tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the binding has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the instance lock; nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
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
            // Resets to zero under the lock; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
