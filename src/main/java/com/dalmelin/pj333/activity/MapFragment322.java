/*
 * Shows an interactive map, starts device location once the map has loaded and permission is
 * granted, and centres the map on accepted fixes. Startup runs from onCreate (map manager) to
 * initView (binding, listeners), then onMapLoaded, requestLocationPermission and
 * makeLocationClients, whose listener filters fixes and passes them to handleLocation. The shared
 * flags firstLocate and needLocate decide whether a fix moves the camera. handleLocation stops the
 * client after each fix, and onResume or moveToMyLocation start it again. The status listener
 * checks a paid feature whenever zooming ends above level 18.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.settings.app.config.ConfigUtils;
import base.core.app.dialog.LoadingDialog;
import app.map.util.MapHelper;
import app.map.util.PermissionUtils;
import app.map.util.MapUrls;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.bean.RefreshPositionEvent;
import com.dalmelin.pj333.databinding.FragmentMapBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.util.PublicUtil;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment322 extends BaseFragment322<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {


    //定位
    public LocationClient locationClient;
    public BaiduMap baiduMap;
    /**
     * Set by moveToMyLocation and cleared by handleLocation once it recentres, so only the first
     * fix after a tap moves the camera.
     */
    public boolean needLocate = true;
    /**
     * True until the first accepted fix, which is the only one that also sets zoom 15; later
     * recentres keep the user's current zoom.
     */
    public boolean firstLocate = true;

    public static MapFragment322 newInstance() {
        return new MapFragment322();
    }

    public BMapManager mapManager = null;

    /**
     * Creates the manager once and reuses it, but calls init on every invocation; the empty
     * callback ignores the init result, so only the boolean return is reported, as a long toast on
     * the application context.
     */
    public void initMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }

        boolean ok = mapManager.init(result -> {
        });

        if (!ok) {
            Toast.makeText(MyApplication322.getInstance(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void initView() {


        viewBinding.alg3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearAddressActivity322.startIntent(requireActivity());
            }
        });
        // INVISIBLE rather than GONE, so the search entry keeps its space in the layout when
        // payment is off.
        viewBinding.alg3Layout.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);

        viewBinding.myLocationButton.setOnClickListener(this);
        viewBinding.zoomInButton.setOnClickListener(this);
        viewBinding.zoomOutButton.setOnClickListener(this);
        viewBinding.alg4Layout.setOnClickListener(this);
        // The built-in zoom controls are hidden; zoomIn and zoomOut below step the map instead.
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The status listener caps zoom for users without the paid feature, and the loaded
        // callback starts the permission request once the map is ready.
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.mapNoContainer.setVisibility(ConfigUtils.isShowMapNotice() ? View.VISIBLE : View.INVISIBLE);

        // Builds whose channel metadata contains the given marker show a fixed map-approval notice
        // in place of the layout's default text.
        if (PublicUtil.metadata(getContext(), "UMENG_CHANNEL").contains("huawei")) {
            viewBinding.mapNoText.setText("北京百度网讯科技有限公司\n©2023 Baidu - GS(2021)6026号 - 甲测资字11111342");
        }


    }

    /**
     * Builds and starts a new LocationClient on every call, including every RefreshPositionEvent.
     * The previous client is stopped first. It needs baiduMap, so it must run after initView.
     */
    public void makeLocationClients() {
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = new LocationClient(MyApplication322.getInstance());
            LocationClientOption option = new LocationClientOption();
            //设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置坐标类型
            option.setCoorType("bd09ll");
            //设置是否使用gps
            option.setOpenGps(true);
            //设置发起定位请求的间隔，单位ms
            option.setScanSpan(10000);
            //设置定位同时是否需要返回海拔高度信息
            option.setIsNeedAltitude(true);
            //设置是否需要地址信息
            option.setIsNeedAddress(true);
            //设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //设置是否当GPS有效时按照1S/1次频率输出GPS结果
            option.setLocationNotify(true);
            //设置是否需要设备方向结果
            option.setNeedDeviceDirect(true);
            // Applied to the map before the client starts; the location layer itself is switched
            // on and off in onResume and onPause.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
            baiduMap.setMyLocationConfiguration(config);


            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // Drops fixes with a zero or Double.MIN_VALUE coordinate, e.g. latitude 0.0
                    // with longitude 116.4 is rejected, so the readout and the camera only react
                    // to fixes with both coordinates set.
                    if (bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0
                            || bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                        return;
                    }


                    // Reveals and fills the coordinate readout for every accepted fix, even one
                    // that handleLocation then leaves off the camera.
                    viewBinding.jdLayout.setVisibility(View.VISIBLE);
                    viewBinding.bwText.setText("纬度：" + bdLocation.getLatitude() + "   经度：" + bdLocation.getLongitude());
                    handleLocation(bdLocation);
                }
            });

            // Options are set before start, so the first request already uses them.
            locationClient.setLocOption(option);

            //启动定位
            locationClient.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        // A fix moves the camera only on the very first fix or after moveToMyLocation; otherwise
        // only the stop below runs.
        if (firstLocate || needLocate) {
            // The location is saved only when the camera is moved, not for ignored fixes.
            MapHelper.saveLocation(location);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (firstLocate) {

                builder.zoom(15.0f);
                firstLocate = false;
            }

            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
            // One location marker: the previous fix's marker is removed when a new one is added.
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = baiduMap.addOverlay(option);

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            needLocate = false;
        }
        // Stopped on every call, so each start yields one handled fix; this relies on
        // locationClient being set, which holds for the listener built in makeLocationClients.
        locationClient.stop();

    }

    public Overlay locationMarker;

    public LoadingDialog loadingDialog2;

    /**
     * Each call builds a new dialog and replaces the field; nothing in this class dismisses it.
     */
    public final void showLoadingDialog() {
        loadingDialog2 = new LoadingDialog(requireActivity());
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }

    }


    /**
     * The first call, or any call with force set, records the "only" flag and takes the explaining
     * request path, gated by checkGpsEnabled. Later calls use the plain request, gated by
     * isGpsAvailable.
     */
    public void requestLocationPermission(final boolean force) {

        // "only" 记录是否已经请求过定位权限
        if (!(boolean) SharePreferenceUtils.get("only", false) || force) {
            // The flag is written before the GPS check, so a first call that returns early still
            // counts, and later calls go to the else branch.
            SharePreferenceUtils.put("only", true);
            if (!checkGpsEnabled()) {
                return;
            }


            PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip,
                    MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Location starts only from the grant callback; a denial leaves
                            // locationClient null.
                            makeLocationClients();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        } else {
            // Later calls use a different availability check and the plain permission request,
            // with the same grant handling.
            if (!isGpsAvailable()) {
                return;
            }

            PermissionUtils.ensurePermission(requireActivity(), PermissionUtils.permissionTip,
                    MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            makeLocationClients();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView needs these lifecycle calls forwarded (onCreate, onResume, onPause,
        // onSaveInstanceState, onDestroy) for the map to render and hold its state.
        viewBinding.mapView.onCreate(getActivity(), savedInstanceState);

    }

    /** The base class keeps its view for reuse, so the map is destroyed with the fragment. */
    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears down.
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            // The new client keeps the current flags, so after the first fix its result only moves
            // the camera if needLocate was set.
            makeLocationClients();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public void initData() {


    }


    @Override
    public boolean isUserAdControl() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The map manager is set up on the application context before the base creation steps run.
        initMapManager(MyApplication322.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // 隐藏地图上的logo或缩放控件
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // Called with force false: the first load takes the explaining request path, later loads
        // the plain one.
        requestLocationPermission(false);

    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Location stops while the fragment is paused; baiduMap comes from initView, so these
        // calls assume it has run.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // Restarts a client that handleLocation stopped, so each resume asks for a fresh fix; with
        // both flags false that fix only updates the readout and stops the client again.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }


    public void moveToMyLocation() {
        // Set before starting so the coming fix recentres and is saved.
        needLocate = true;
        if (locationClient != null) {
            locationClient.start();


            MapStatus.Builder builder = new MapStatus.Builder();
            // Meanwhile the camera jumps to the application's stored point, skipping zero or
            // Double.MIN_VALUE coordinates as the listener does; the real fix then recentres
            // again.
            double lat = MyApplication322.getInstance().getPoiModel().getLatitude();
            double lng = MyApplication322.getInstance().getPoiModel().getLongitude();
            if (lat == 0 || lng == 0 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
                return;
            }
            builder.target(new LatLng(lat, lng));

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // No client exists yet, so the first-time request path is forced, and its grant
            // callback builds one.
            requestLocationPermission(true);
        }

    }

    /**
     * Current map type, toggled between normal and satellite by the style case in onClick.
     */
    public int mapType = BaiduMap.MAP_TYPE_NORMAL;

    /**
     * Traffic is switched off on every type change.
     */
    public void applyMapType(int mapType) {
        baiduMap.setMapType(mapType);
        baiduMap.setTrafficEnabled(false);
    }

    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }


        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Zoom ending above 18, e.g. a pinch to 19.2, in paid mode without the MAP_VR feature
            // animates back to 15 and shows the VIP dialog; with the feature or with payment off
            // nothing happens.
            if (mapStatus.zoom > 18) {
                try {
                    if (CacheUtils.isNeedPay()) {

                        if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            return;
                        }
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
                        MapHelper.showVipDialog(new MapHelper.UnlockCallback() {

                            @Override
                            public void onUnlock(int errCode) {

                                // Logged-in users get a loading dialog; guests get the login hint,
                                // whose listener opens the login screen.
                                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                    showLoadingDialog();
                                    return;
                                }
                                DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                                dialogLogHintNew.setListener(str -> openLogin(str));
                                dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
                            }

                            private void openLogin(String str) {

                                startActivity(new Intent(requireActivity(), LoginActivity322.class));
                            }
                        }, getChildFragmentManager());


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    };

    @Override
    public void onClick(View v) {

        // Dispatches by view id; the location and style cases both run only after the GPS gate and
        // a granted permission request.
        switch (v.getId()) {
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMyLocation:
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermission(this, PermissionUtils.permissionTip,
                            MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    moveToMyLocation();
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }

                break;
            case R.id.styleImg:
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip,
                            MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // The style toggle flips between two types, so two taps return
                                    // to normal.
                                    mapType = mapType == BaiduMap.MAP_TYPE_NORMAL ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
                                    applyMapType(mapType);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }

                break;
            default:

                break;
        }

    }

    public void zoomIn() {
        // Steps only while below the map's maximum, e.g. with a maximum of 21 and current zoom 21
        // the tap does nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }


    public void zoomOut() {
        // Mirror of zoomIn: steps out only while above the map's minimum zoom.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }

    }


}
