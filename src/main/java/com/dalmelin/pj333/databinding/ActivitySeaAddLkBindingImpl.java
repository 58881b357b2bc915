/*
 * Builds the scenic spot search binding. The static table gives five view ids slots 1 to 5,
 * mapBindings fills a 6-slot array from the root LinearLayout at slot 0, and the array constructor
 * casts the slots into the superclass. Data binding bookkeeping reduces to one dirty flag because
 * the layout has no variables or expressions.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;

/**
 * Binding for the scenic spot search screen; slot 0 is the tagged root.
 */
public class ActivitySeaAddLkBindingImpl extends ActivitySeaAddLkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the superclass parameter order; the array constructor below
        // has to use the same numbers.
        sViewsWithIds.put(R.id.imgBacks, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySeaAddLkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest slot, 5 for tvEmpty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySeaAddLkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back button at slot 1 is cast to ImageView and handed over even though the
        // superclass keeps no field for it.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // No expressions to evaluate, so running the bindings only marks them done;
            // hasPendingBindings then returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
