/*
 * Binds the map fragment layout, which has no data expressions. mapBindings gathers the root and
 * eleven id-bearing views into a 12-slot array, and the constructor casts the slots into the base
 * fields. After that the binding tracks only whether a rebind is pending: invalidateAll sets the
 * dirty flag and executeBindings clears it.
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

import com.baidu.mapapi.map.MapView;
import com.yangjiu.wexditu.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot; ivMapPlus gets slot 5 and ivMapMinus slot 6, which the
        // constructor passes as zoomInButton and zoomOutButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.relAlg3, 2);
        sViewsWithIds.put(R.id.styleImg, 3);
        sViewsWithIds.put(R.id.relAlg4, 4);
        sViewsWithIds.put(R.id.ivMapPlus, 5);
        sViewsWithIds.put(R.id.ivMapMinus, 6);
        sViewsWithIds.put(R.id.ivMyLocation, 7);
        sViewsWithIds.put(R.id.llMapNoContainer, 8);
        sViewsWithIds.put(R.id.tvMapNo, 9);
        sViewsWithIds.put(R.id.linJd, 10);
        sViewsWithIds.put(R.id.bw, 11);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers root slot 0 plus slots 1 to 11 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // Casts follow the superclass parameter order; slot 3, the style entry, goes to
        // alg4Layout, the view MapFragment322 handles as R.id.styleImg, and slot 4 (relAlg4) to
        // the styleLayout parameter, which is then dropped.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (MapView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[9]
        );
        // All bits are set at first; invalidateAll below overwrites the value with 1 before the
        // constructor returns.
        this.dirtyFlags = -1L;
        // Slot 0 is the root and must be a RelativeLayout or the cast throws; its layout tag is
        // cleared before setRootTag stores this binding on it.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate; the flag is cleared under the same lock that
        // hasPendingBindings and invalidateAll use.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so a pending check made between the two calls
            // already reports true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
