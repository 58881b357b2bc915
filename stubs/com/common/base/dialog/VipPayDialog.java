// Stand-in for the maker's pay dialogs (VipPayDialog and the PayDialogs of lib.core.app.dialog, core.common.app.dialog, lib.app.base.dialog): shows the VIP offer; there is no payment here, so nothing is ever paid.
package com.common.base.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class VipPayDialog extends AlertDialog {

    public VipPayDialog(Context context) {
        super(context);
        setTitle("VIP会员");
        setMessage("开通VIP会员即可使用全部功能。\n此版本不提供支付，会员未开通。");
        setButton(BUTTON_NEGATIVE, "关闭", (dialog, which) -> {
        });
    }
}
