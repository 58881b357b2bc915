/*
 * Binds the map layout declared by ActivityAddPoiBinding, with no variables. The first constructor
 * has mapBindings collect fifteen view slots: slot 0 holds the root, and sViewsWithIds assigns
 * slots 1 to 14. The second constructor casts each slot into the superclass constructor. After
 * that, rebinding depends on mDirtyFlags under the instance lock. invalidateAll sets it and
 * schedules a pass, hasPendingBindings reports whether it is nonzero, and executeBindings resets
 * it to zero.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.yangjiu.wexditu.R;

public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here are the indices the second constructor casts from; for example,
        // R.id.map lands in slot 1 and becomes the MapView argument.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.relAlg4, 2);
        sViewsWithIds.put(R.id.ivMapPlus, 3);
        sViewsWithIds.put(R.id.ivMapMinus, 4);
        sViewsWithIds.put(R.id.ivMyLocation, 5);
        sViewsWithIds.put(R.id.llMapNoContainer, 6);
        sViewsWithIds.put(R.id.tvMapNo, 7);
        sViewsWithIds.put(R.id.styleImg, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivThumbnail, 10);
        sViewsWithIds.put(R.id.cardGoThere, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tvStreetAddress, 13);
        sViewsWithIds.put(R.id.adLinearLayout, 14);
    }

    public ActivityAddPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers slots 0 to 14, the highest entry being adLinearLayout at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityAddPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: bindings[14] comes
        // first as adLinearLayout, and bindings[2] fills relAlg4Layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            );
        // Clears the tag that mapBindings read from the root to place it in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Starts dirty, so a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Requests the pass outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under; the
            // all-ones initial value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, returning true without keeping them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, so nothing is rebound from field notifications.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
