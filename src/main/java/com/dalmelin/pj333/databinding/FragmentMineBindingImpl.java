/*
 * Binds the same layout without data expressions. mapBindings gathers the root and seventeen
 * id-bearing views into an 18-slot array, the constructor casts them in the base constructor's
 * parameter order, and the binding keeps only a dirty flag. invalidateAll sets the flag and asks
 * for a rebind, and executeBindings clears it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yangjiu.wexditu.R;

/**
 * 我的
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 17, from headerRootLayout at 1 to loginOut at 17; slot 0 is reserved
        // for the NestedScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRootLayout, 1);
        sViewsWithIds.put(R.id.alginFinish, 2);
        sViewsWithIds.put(R.id.relAlg5, 3);
        sViewsWithIds.put(R.id.imgHeader, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.tvStatue, 6);
        sViewsWithIds.put(R.id.placeView, 7);
        sViewsWithIds.put(R.id.vipBg, 8);
        sViewsWithIds.put(R.id.clickOption, 9);
        sViewsWithIds.put(R.id.click1, 10);
        sViewsWithIds.put(R.id.click2, 11);
        sViewsWithIds.put(R.id.click3, 12);
        sViewsWithIds.put(R.id.click4, 13);
        sViewsWithIds.put(R.id.viewLine2, 14);
        sViewsWithIds.put(R.id.cancel, 15);
        sViewsWithIds.put(R.id.viewLineVisbielCancel, 16);
        sViewsWithIds.put(R.id.loginOut, 17);
    }

    @NonNull
    public final NestedScrollView scrollView;
    public long dirtyFlags;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is root slot 0 plus the seventeen slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: slot 2 (alginFinish) comes first, then
        // slot 15, the cancel id, which becomes cancelLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[17]
                , (View) bindings[7]
                , (RelativeLayout) bindings[3]

                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[14]
                , (View) bindings[16]
                , (LinearLayout) bindings[8]

        );
        // Holds -1L only until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        // The root must be a NestedScrollView or this cast throws ClassCastException; its layout
        // tag is then cleared.
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);


        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No field is observed, so this never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, like the writers, so a read from another thread sees the latest value of
        // the long.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings stays true until executeBindings
            // runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
