/*
 * The static table puts each view in a slot of an 11-element array, with the root at 0 and each
 * tab's container directly followed by its icon. The second constructor reorders the slots into
 * the base class's alphabetical parameters. No variables are bound, so one dirty bit, set by
 * invalidateAll and cleared by executeBindings, is the whole rebind cycle.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yangjiu.wexditu.R;

/**
 * Binding for the main layout; the pager is slot 1 and the tabs follow in tab order.
 */
public class ActivityMains323BindingImpl extends ActivityMains323Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; 0 is the tagged root.
        sViewsWithIds.put(R.id.viewPager, 1);
        // The view with id adLinearLayout becomes the base class's adContainer field.
        sViewsWithIds.put(R.id.adLinearLayout, 2);
        // Tabs occupy pairs 3/4, 5/6, 7/8 and 9/10 in map, tools, horizontal, mine order.
        sViewsWithIds.put(R.id.layoutMap, 3);
        sViewsWithIds.put(R.id.ivMap, 4);
        sViewsWithIds.put(R.id.layoutTools, 5);
        sViewsWithIds.put(R.id.ivTools, 6);
        sViewsWithIds.put(R.id.layoutHorizontal, 7);
        sViewsWithIds.put(R.id.ivHorizontal, 8);
        sViewsWithIds.put(R.id.layoutMine, 9);
        sViewsWithIds.put(R.id.ivMine, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMains323BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMains323BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: ivMap is slot 4 but the third argument, after the ad
        // container and ivHorizontal from slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (ViewPager2) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so the rebind it requests sees every field assigned.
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
        // No observable fields, so a change never triggers a rebind.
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
