/*
 * Abstract binding that keeps the about screen's six views in final fields set once by the
 * constructor; AbActivity322 reads the icon, name, QQ, version and ad fields.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about screen: ad area, content layout, app icon, name, QQ and version texts.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppQQ;
    /**
     * AbActivity322 writes the version name here with a V prefix.
     */
    @NonNull
    public final TextView tvVersion123;

    /**
     * A subclass supplies the views in this parameter order, and each is stored unchanged under
     * the same name.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LinearLayout contentLayout
        , ImageView ivIcon
        , TextView tvAppName
        , TextView tvAppQQ
        , TextView tvVersion123
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.contentLayout = contentLayout;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvAppQQ = tvAppQQ;
        this.tvVersion123 = tvVersion123;
    }
}
