/*
 * Fragment that inflates fragment_main_data and returns false for both base-class flags,
 * isUserAdControl and isUserEvent; initData reads a "type" integer only when arguments were
 * supplied.
 */
package com.dalmelin.pj333.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.FragmentMainDataBinding;

public class MainDataFragment322 extends BaseFragment322<FragmentMainDataBinding> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_data;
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
        if (getArguments() != null) {
            // getInt returns 0 when the "type" key is absent.
            int type = getArguments().getInt("type");
        }
    }
}
