// Stand-in for the maker's LoadingDialog (base.core.app.dialog), which the app opens to start a purchase: it is the VIP offer of VipPayDialog, and nothing is paid.
package base.core.app.dialog;

import android.content.Context;

import com.common.base.dialog.VipPayDialog;

public class LoadingDialog extends VipPayDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
