/*
 * Holds fourteen view references of a fragment layout as final fields, filled once by the
 * constructor from arguments the Impl subclass passes in parameter order. Several fields are named
 * differently from their parameters, for example click1 becomes click1Layout and tvStatue becomes
 * statusText.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 我的
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cancelLayout;
    @NonNull
    public final RelativeLayout click1Layout;
    @NonNull
    public final RelativeLayout click2Layout;
    @NonNull
    public final RelativeLayout click3Layout;
    @NonNull
    public final RelativeLayout click4Layout;
    @NonNull
    public final RelativeLayout optionLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RelativeLayout loginOutLayout;
    /**
     * Typed as plain View, so any widget class in the layout passes the Impl's cast; line2View and
     * cancelLineView work the same way.
     */
    @NonNull
    public final View placeView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final View line2View;
    @NonNull
    public final View cancelLineView;
    @NonNull
    public final LinearLayout vipBackground;

    /**
     * Seventeen views arrive by position. alginFinish, headerRootLayout and relAlg5 are accepted
     * but assigned to no field, so the other fourteen are all this type exposes. Two swapped
     * RelativeLayout arguments would still compile.
     */
    public FragmentMineBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ImageView alginFinish
            , RelativeLayout cancelLayout
            , RelativeLayout click1
            , RelativeLayout click2
            , RelativeLayout click3
            , RelativeLayout click4
            , RelativeLayout clickOption
            , RelativeLayout headerRootLayout
            , ImageView imgHeader
            , RelativeLayout loginOut
            , View placeView
            , RelativeLayout relAlg5
            , TextView tvStatue
            , TextView username
            , View viewLine2
            , View viewLineVisbielCancel
            , LinearLayout vipBg
    ) {
        // The base class is set up first; the assignments that follow only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.click1Layout = click1;
        this.click2Layout = click2;
        this.click3Layout = click3;
        this.click4Layout = click4;
        this.optionLayout = clickOption;
        this.headerImage = imgHeader;
        this.loginOutLayout = loginOut;
        this.placeView = placeView;
        // The layout ids tvStatue and username surface as statusText and usernameText; callers
        // must use the field names.
        this.statusText = tvStatue;
        this.usernameText = username;
        this.line2View = viewLine2;
        this.cancelLineView = viewLineVisbielCancel;
        this.vipBackground = vipBg;
    }
}
