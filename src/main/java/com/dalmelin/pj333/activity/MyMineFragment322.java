/*
 * Renders the account screen from cached login and entitlement state and routes its rows to login,
 * feedback, policy, share, about, account-deletion and sign-out flows. initData wires the click
 * handlers through bindListeners, and refreshUserState redraws the header from CacheUtils. That
 * redraw runs on each resume, after successful pay or auto-login events, after a successful
 * deletion and after sign-out. Account deletion is a chain: a text-entry dialog, then a
 * confirmation dialog, then a logout request whose outcome returns as a DeleteUserEvent. Views
 * must be bound before refreshUserState runs, since it writes to viewBinding directly.
 */
package com.dalmelin.pj333.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mylhyl.circledialog.CircleDialog;
import base.core.app.dialog.LoadingDialog;
import app.map.util.ToastUtils;

import com.mylhyl.circledialog.params.TitleParams;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.FragmentMineBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogLogout;
import com.dalmelin.pj333.dialog.DialogLogoutOk;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.event.AutoLoginEvent;
import com.dalmelin.pj333.net.event.DeleteUserEvent;
import com.dalmelin.pj333.net.event.PayEvent;
import com.dalmelin.pj333.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMineFragment322 extends BaseFragment322<FragmentMineBinding> {


    public static MyMineFragment322 newInstance() {
        return new MyMineFragment322();
    }


    @Override
    public void initData() {
        // Listeners are bound here, and nothing else in this class binds them again.
        bindListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            // Only a non-null, successful result triggers a redraw; exceptions are printed and
            // swallowed.
            if (event != null && event.isSuccess()) {
                refreshUserState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A resume redraw picks up login changes made in screens opened from here, such as the
            // login activity.
            refreshUserState();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        try {
            // Redraws only on a successful payment; any exception is printed, not rethrown.
            if (event.isSucceed()) {
                refreshUserState();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        // A failed or null auto-login leaves the screen as it is.
        if (event != null && event.isSuccess()) {
            try {
                refreshUserState();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        // A null event is ignored; a failure shows the server message when present, otherwise a
        // generic retry toast, and does not redraw.
        if (event != null) {
            if (event.isSuccess()) {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                refreshUserState();
            } else {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    public final void bindListeners() {
        viewBinding.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FeedYJActivity322.class));
            }
        });
        // The status text, name and avatar open login only for guests; for a logged-in user these
        // taps do nothing.
        viewBinding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity322.class));
                }

            }
        });
        viewBinding.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity322.class));
                }

            }
        });
        viewBinding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity322.class));
                }

            }
        });
        viewBinding.vipBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get a fresh loading dialog that nothing here dismisses; guests
                // get the login hint instead.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {

                    LoadingDialog loadingDialog = new LoadingDialog(requireActivity()) {
                    };
                    loadingDialog.show();
                    return;
                }
                DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                dialogLogHintNew.setListener(str -> openLogin(str));
                dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");


            }

            private void openLogin(String str) {

                startActivity(new Intent(requireActivity(), LoginActivity322.class));
            }
        });
        viewBinding.click1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity322.startIntent(requireActivity(), 2);
            }
        });
        viewBinding.click2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity322.startIntent(requireActivity(), 1);
            }
        });
        viewBinding.click3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity322.class));
            }
        });
        viewBinding.click4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AbActivity322.class));
            }
        });
        viewBinding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLogout dialogLogout = DialogLogout.newInstance();

                // First step of deletion: the entered text is passed on to the confirmation step.
                dialogLogout.setListener(str -> showLogoutConfirm(str));
                dialogLogout.show(getChildFragmentManager(), "DialogLogin");

            }

            private void showLogoutConfirm(String text) {
                // Empty input stops the chain with a toast and no confirmation dialog.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast(requireActivity(), "请输入内容");
                    return;
                }
                DialogLogoutOk dialogLogoutOk = DialogLogoutOk.newInstance();
                // The confirm listener ignores its own argument and sends the text captured from
                // the first dialog.
                dialogLogoutOk.setListener(str -> logout(text));
                dialogLogoutOk.show(getChildFragmentManager(), "DialogLogoutOk");

            }

            private void logout(String str) {
                // No redraw here; the outcome arrives later through onDeleteUser.
                LoginInterface.logoutAccount(str);
            }

        });
        viewBinding.loginOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle((TitleParams params) -> params.isShowBottomDivider = true);
                builder.setWidth(0.6f);
                builder.setText("是否退出登录状态");
                builder.setNegative("暂不", null);
                builder.setPositive("退出", this::onExitConfirmed);

                builder.show(getChildFragmentManager());
            }

            // Sign-out clears the cached login and redraws at once, with no event involved.
            private boolean onExitConfirmed(View view) {
                CacheUtils.exitLogin();
                refreshUserState();
                return true;
            }
        });
    }

    public final void refreshUserState() {

        // Computed once and used for both the banner and the status text.
        boolean sjCanUse = CacheUtils.canUse(FeatureEnum.MAP_VR);

        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {

            viewBinding.usernameText.setText("用户: " + CacheUtils.getUserPassword().getUserName());
            // Example: logged in, payment on, MAP_VR granted: banner hidden and gold VIP text; the
            // same user without MAP_VR sees the banner and grey text.
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBackground.setVisibility(sjCanUse ? View.GONE : View.VISIBLE);
            } else {
                viewBinding.vipBackground.setVisibility(View.GONE);
            }


            viewBinding.cancelLayout.setVisibility(View.VISIBLE);
            viewBinding.loginOutLayout.setVisibility(View.VISIBLE);
            viewBinding.cancelLineView.setVisibility(View.VISIBLE);
            viewBinding.statusText.setText(sjCanUse ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员权益");
            viewBinding.statusText.setTextColor(sjCanUse ? Color.parseColor("#FFBB12") : Color.parseColor("#999999"));
            viewBinding.line2View.setVisibility(View.VISIBLE);
        } else {
            // Guests see the VIP banner whenever payment is on, regardless of entitlement, and the
            // account-only rows are hidden.
            viewBinding.statusText.setTextColor(Color.parseColor("#999999"));
            viewBinding.usernameText.setText("登录/注册");
            viewBinding.statusText.setText("尚未登录，无法享受全部功能");
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBackground.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBackground.setVisibility(View.GONE);
            }

            viewBinding.cancelLayout.setVisibility(View.GONE);
            viewBinding.loginOutLayout.setVisibility(View.GONE);
            viewBinding.cancelLineView.setVisibility(View.GONE);
            viewBinding.line2View.setVisibility(View.GONE);
        }
        // The status text is hidden whenever payment is off, overriding whichever text was set
        // above.
        if (CacheUtils.isNeedPay()) {
            viewBinding.statusText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.statusText.setVisibility(View.GONE);
        }

    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }
}
