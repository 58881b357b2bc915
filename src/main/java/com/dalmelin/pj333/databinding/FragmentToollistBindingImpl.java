/*
 * Binds a layout with a CoordinatorLayout root and a collapsing toolbar that also carries the same
 * list ids as the main fragment layout, without data expressions. mapBindings fills a 16-slot
 * array. Slots 0 to 2 hold the three views this class keeps, and slots 3 to 15 hold id-bearing
 * views passed to the FragmentToollistBinding constructor. The only state is a dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.dalmelin.pj333.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yangjiu.wexditu.R;

public class FragmentToollistBindingImpl extends FragmentToollistBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 3 because slots 0 to 2 are filled by mapBindings from the views'
        // binding tags, not by id.
        sViewsWithIds = new SparseIntArray();
        // With sIncludes null, the three include ids are mapped as plain Views rather than as
        // nested bindings.
        sViewsWithIds.put(R.id.clude, 3);
        sViewsWithIds.put(R.id.include_toolbar_search, 4);
        sViewsWithIds.put(R.id.includetoolbarsmall, 5);
        sViewsWithIds.put(R.id.abl_bar, 6);
        sViewsWithIds.put(R.id.rootVr, 7);
        sViewsWithIds.put(R.id.moreVrClick, 8);
        sViewsWithIds.put(R.id.recyclerViewVr, 9);
        sViewsWithIds.put(R.id.rootGn, 10);
        sViewsWithIds.put(R.id.moreGnClick, 11);
        sViewsWithIds.put(R.id.recyclerViewGn, 12);
        sViewsWithIds.put(R.id.relCitySelected, 13);
        sViewsWithIds.put(R.id.moreGws, 14);
        sViewsWithIds.put(R.id.recyclerViewGwTab, 15);
    }
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    public long dirtyFlags;

    public FragmentToollistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers slots 0 to 15: three tagged views plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentToollistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the FragmentToollistBinding constructor. The AppBarLayout from slot 6
        // comes first, then slots 3 to 5 as plain Views, then the nine list views in the same
        // order FragmentMainDataBindingImpl passes them, so slot 11 (moreGnClick) leads and slot 7
        // (rootVr) ends.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[6]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
        );
        // Holds -1L only until invalidateAll below sets it to 1.
        this.dirtyFlags = -1L;
        // Slots 0 to 2 are kept on this class; each cast throws if the layout uses another view
        // type, and each view's tag is cleared after the cast.
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        collapsingToolbar.setTag(null);
        toolbar = (Toolbar) bindings[2];
        toolbar.setTag(null);
        // Records this binding on the root view once all three tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate; resetting the flag under the lock is the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a call from another thread sees the
            // latest flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the binding reports pending work until executeBindings
            // runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
