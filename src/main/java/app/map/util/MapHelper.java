/*
 * Copies a location reading into the POI model held by MyApplication322, and shows a dialog asking
 * the user to unlock VIP. The saved model is what MapNavigation.openBaiduDrivingRoute later reads
 * as its start point, so saveLocation must run before that method.
 */
package app.map.util;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.dalmelin.pj333.MyApplication322;
import com.mylhyl.circledialog.CircleDialog;

public class MapHelper {
    public static void saveLocation(BDLocation bdLocation) {
        MyApplication322.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
        MyApplication322.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
        // The name is always this fixed label, replacing whatever name the model held before.
        MyApplication322.getInstance().getPoiModel().setName("我的位置");
        MyApplication322.getInstance().getPoiModel().setCity(bdLocation.getCity());
        MyApplication322.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
        MyApplication322.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());
    }


    public interface UnlockCallback {
        void onUnlock(int type);
    }

    public static void showVipDialog(UnlockCallback unlockCallback, FragmentManager fragmentManager) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("VIP会员专享");
        //配置对话框参数
        builder.configTitle(params -> {
            params.isShowBottomDivider = true;
        });
        builder.setWidth(0.5f);
        builder.setText("继续放大地图，请解锁VIP会员");
        builder.setNegative("取消", null);
        // Only the confirm button reports back, always with type 1; cancel has no listener, so the
        // callback is not called.
        builder.setPositive("解锁", view -> {
            unlockCallback.onUnlock(1);
            return true;
        });

        builder.show(fragmentManager);
    }
}
