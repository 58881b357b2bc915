/*
 * Exposes the tool list screen's views under names other than the parameter names they arrive
 * with. The constructor takes thirteen views in alphabetical parameter order and copies eleven of
 * them into fields. Because field and parameter names differ, the mapping has to be read from the
 * assignments, not matched by position or by name.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps the tool strip, the search bar and the three sections (Baidu, 720yun, countries) with
 * their lists and "more" buttons; the app bar and the small toolbar are passed but not stored.
 */
public abstract class FragmentToollistBinding extends ViewDataBinding {
    @NonNull
    public final View toolsLayout;
    @NonNull
    public final View searchBar;
    @NonNull
    public final TextView btnMoreTypeOne;
    /**
     * Filled from moreGws; in the same way rvCountries comes from recyclerViewGwTab and
     * layoutCountries from relCitySelected.
     */
    @NonNull
    public final TextView btnOpenTabs;
    @NonNull
    public final TextView btnMoreTypeThree;
    @NonNull
    public final RecyclerView rvBaidu;
    @NonNull
    public final RecyclerView rvCountries;
    @NonNull
    public final RecyclerView rv720yun;
    @NonNull
    public final RelativeLayout layoutCountries;
    @NonNull
    public final RelativeLayout layoutBaidu;
    @NonNull
    public final RelativeLayout layout720yun;

    public FragmentToollistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout ablBar
        , View clude
        , View includeToolbarSearch
        , View includetoolbarsmall
        , TextView moreGnClick
        , TextView moreGws
        , TextView moreVrClick
        , RecyclerView recyclerViewGn
        , RecyclerView recyclerViewGwTab
        , RecyclerView recyclerViewVr
        , RelativeLayout relCitySelected
        , RelativeLayout rootGn
        , RelativeLayout rootVr
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // clude and includeToolbarSearch arrive as plain Views, so their inner views are reached
        // through these fields rather than through typed ones.
        this.toolsLayout = clude;
        this.searchBar = includeToolbarSearch;
        this.btnMoreTypeOne = moreGnClick;
        this.btnOpenTabs = moreGws;
        this.btnMoreTypeThree = moreVrClick;
        this.rvBaidu = recyclerViewGn;
        this.rvCountries = recyclerViewGwTab;
        this.rv720yun = recyclerViewVr;
        this.layoutCountries = relCitySelected;
        this.layoutBaidu = rootGn;
        this.layout720yun = rootVr;
    }
}
