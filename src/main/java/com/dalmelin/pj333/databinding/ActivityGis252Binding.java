/*
 * Declares the abstract binding base for a layout with three AppCompatEditText views, two images,
 * four text views and several nested layouts. Of these, the content LinearLayout and one TextView
 * are kept as final non-null fields. The constructor receives thirteen views in a fixed order,
 * forwards the binding component, root and observed-field count to ViewDataBinding, and then
 * stores those two.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGis252Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView labelText;

    /**
     * Argument order matters to the subclass casts: labelText is the twelfth view, between
     * textView2 and textView3.
     */
    public ActivityGis252Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , ImageView leftImage
        , ImageView rightImage
        , AppCompatEditText editText1
        , AppCompatEditText editText2
        , AppCompatEditText editText3
        , RelativeLayout relativeLayout
        , LinearLayout innerLayout
        , LinearLayout bottomLayout
        , TextView textView1
        , TextView textView2
        , TextView labelText
        , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        // labelText is assigned from the twelfth argument, not from textView1 to textView3.
        this.labelText = labelText;
    }
}
