/*
 * Turns the inflated measuring layout into the view fields of its abstract binding superclass and
 * keeps one dirty flag for the data binding runtime. The static table gives each view id an array
 * slot. The two-argument constructor has mapBindings fill a 17-slot array from the root, and the
 * array constructor casts those slots into superclass fields, tags the root and requests the first
 * rebind. The layout has no variables or expressions, so executeBindings only resets mDirtyFlags,
 * which hasPendingBindings reads under the same lock.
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

import com.baidu.mapapi.map.MapView;
import com.yangjiu.wexditu.R;

/**
 * Binding for the measuring layout, with the Baidu MapView at slot 3.
 */
public class ActivityMjMeasureBindingImpl extends ActivityMjMeasureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view reaches a binding field only through an entry here; R.id.map, for example, gets
        // slot 3, which the array constructor casts to MapView.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout; 0 is the tagged root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.adLinearLayout, 2);
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.ivMapType, 4);
        sViewsWithIds.put(R.id.ivMapPlus, 5);
        sViewsWithIds.put(R.id.ivMapMinus, 6);
        sViewsWithIds.put(R.id.ivMyLocation, 7);
        sViewsWithIds.put(R.id.relWithdraw, 8);
        sViewsWithIds.put(R.id.relClean, 9);
        sViewsWithIds.put(R.id.tvCopyright, 10);
        sViewsWithIds.put(R.id.extraView, 11);
        sViewsWithIds.put(R.id.llLine, 12);
        sViewsWithIds.put(R.id.tvDistance, 13);
        sViewsWithIds.put(R.id.llArea, 14);
        sViewsWithIds.put(R.id.tvPerimeter, 15);
        sViewsWithIds.put(R.id.tvArea, 16);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMjMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16 for tvArea, so indexes 0 to 16 all exist; a new view
        // needs both an entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMjMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must
        // match its table entry; a view whose type differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (View) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (MapView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that placed the root at slot 0; setRootTag then stores this binding
        // on the root view instead.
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
        // Reports every id as set even though nothing is stored, since the layout declares no
        // variables.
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
            // No expressions, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
