/*
 * Builds the address search binding. The static table gives nine view ids slots 1 to 9,
 * mapBindings fills a 10-slot array from the root, and the array constructor casts the slots into
 * the superclass fields in that class's parameter order. It then tags the root and requests the
 * first rebind. The layout has no variables or expressions, so the only state is the dirty flag
 * read by hasPendingBindings.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yangjiu.wexditu.R;

/**
 * Binding for the address search layout; the result list sits inside its refresh layout.
 */
public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; 0 is the tagged root.
        sViewsWithIds.put(R.id.tvSearchs, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.etAddress, 3);
        // Id adLinearLayout fills slot 4, which becomes the superclass field adLayout.
        sViewsWithIds.put(R.id.adLinearLayout, 4);
        sViewsWithIds.put(R.id.linVisibleTitle, 5);
        sViewsWithIds.put(R.id.llNotSearchInfo, 6);
        sViewsWithIds.put(R.id.llSearchResultContainer, 7);
        sViewsWithIds.put(R.id.addressRefreshLayout, 8);
        sViewsWithIds.put(R.id.addressRecycler, 9);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivitySearchAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past slot 9, the result RecyclerView; every table entry must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySearchAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView at slot 9 and the SmartRefreshLayout at slot 8 come first because the
        // superclass lists them first; a mismatched index or type throws ClassCastException while
        // the screen is created.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // Any nonzero value counts as pending; invalidateAll sets 1 and executeBindings sets
            // 0.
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
        // No observables are tracked, so nothing here requests a rebind.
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
