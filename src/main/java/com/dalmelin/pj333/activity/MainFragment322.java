/*
 * Fragment that inflates fragment_main and returns false for the base-class flags isUserAdControl
 * and isUserEvent; initData calls onDataLoaded, which is final so subclasses cannot replace it.
 */
package com.dalmelin.pj333.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.FragmentMainBinding;


public class MainFragment322 extends BaseFragment322<FragmentMainBinding> {

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate this
     * fragment.
     */
    public MainFragment322() {
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isUserAdControl() {
        return false;
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public void initData() {
        onDataLoaded();
    }

    public final void onDataLoaded() {
    }

}
