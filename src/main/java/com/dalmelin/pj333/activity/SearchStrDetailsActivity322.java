/*
 * Shows one point of interest from the launching intent on a Baidu map, with a marker, an address
 * card, zoom and style controls, a "go there" dialog and a street-view thumbnail. initParam reads
 * the POI and its coordinates, initView wires the views and registers with EventBus, and
 * onMapLoaded configures the map and draws the marker through showPoiLocation. The street-list
 * cache is filled asynchronously: initRecyclerView sends the request, and getStreetListEvent
 * stores the reply under the same world/domestic key. Users who must pay and lack the MAP_VR
 * feature are held below a zoom limit and cannot open the panorama.
 */
package com.dalmelin.pj333.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.app.core.dialog.GoThereDialog;
import app.map.util.LocationDirection;
import app.map.util.GsonCache;
import app.map.util.OrientationSensor;
import android.Manifest;
import app.map.util.PermissionUtils;
import com.app.core.util.StatusBarUtil;
import app.map.util.ToastUtils;
import com.ads.core.config.AdConfig;
import com.logging.core.util.LogUtil;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.bean.event.StreetMessageEvent;
import com.dalmelin.pj333.databinding.ActivityAddPoiBinding;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.PagedList;
import com.dalmelin.pj333.net.StreetNetEventBusAPI;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, map-loaded callback and orientation listener, so every callback
 * below runs on this activity's state.
 */
public class SearchStrDetailsActivity322 extends BaseActivity322<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OrientationListener {

    /**
     * Stays true until the first showPoiLocation call, which is the only call that sets a zoom
     * level.
     */
    private boolean isFirstRequest = true;

    /**
     * startIntent launches with this request code, so the caller's onActivityResult receives it
     * when this screen closes.
     */
    public static final int REQUEST_SETTING_HOME = 0xA6;

    /**
     * Starts at TYPE_NORMAL and flips between the two constants each time the storage permission
     * is granted in the style handler; setMapType passes the value straight to
     * BaiduMap.setMapType.
     */
    private int mType = TYPE_NORMAL;

    public static final int TYPE_SATELLITE = 2;// 卫星
    public static final int TYPE_NORMAL = 1;// 普通
    private BaiduMap baiduMap;
    /**
     * Copied from the POI in initParam and used for both panorama lookups and the street-view
     * launch; they stay 0 when no POI was passed.
     */
    private double mLat;
    private double mLng;
    /**
     * Started in onResume and stopped in onPause; onOrientationChanged ignores its readings.
     */
    private OrientationSensor orientationSensor;


    /**
     * The POI travels as the "mPoi" parcelable extra, the same key initParam reads back.
     */
    public static void startIntent(Activity activity, PoiModel poiModel) {
        Intent intent = new Intent(activity, SearchStrDetailsActivity322.class);
        intent.putExtra("mPoi", poiModel);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Fills the street-list cache only when it is empty; world POIs use the "worldStreet" key and
     * "google", others use "baiduStreet" and "baidu". Requires mPoi to be set, so it must run
     * after initParam.
     */
    private void initRecyclerView() {
        // The cache key depends on isWorld, and getStreetListEvent writes to the same key, so
        // world and domestic lists never overwrite each other.
        List<ScenicSpotVO> list = (List<ScenicSpotVO>) GsonCache.getCache(mPoi.isWorld() ? "worldStreet" : "baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            // No result is returned here; the reply arrives later as a StreetViewListMessageEvent2
            // delivered to getStreetListEvent.
            StreetNetEventBusAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetMessageEvent.StreetViewListMessageEvent2());
        }
    }

    private PoiModel mPoi;



    /**
     * Delivered on the main thread. Only a non-null content list is cached, and nothing is stored
     * when mPoi is null, because the cache key depends on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent2 event) {
        hideProgress();
        if (event != null) {
            PagedList<ScenicSpotVO> result = (PagedList<ScenicSpotVO>) event.response.getData();
            if ((result != null) && (result.getContent() != null)) {
                List<ScenicSpotVO> list = result.getContent();
                if (mPoi != null) {
                    GsonCache.putCache(mPoi.isWorld() ? "worldStreet" : "baiduStreet", list);
                }
            }
        }
    }

    /**
     * Opens the system location settings with request code 9007; it is only reached from the GPS
     * dialog in checkGpsEnabled, and the returned true is not read there.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // Either coordinate being exactly 0 triggers the warning, for example latitude 0 with
            // longitude 116. The screen still loads and the map centres on those values.
            if (mLat == 0 || mLng == 0) {
                ToastUtils.showShortToast(SearchStrDetailsActivity322.this, "抱歉，没有查到该位置的地理信息");
            }
            viewBinding.titleText.setText(mPoi.getName());
            viewBinding.streetAddressText.setText(mPoi.getAddress());

            // Any exception from the panorama lookup is caught and printed, which leaves the
            // thumbnail at its layout visibility. This code only ever makes it visible, never
            // hides it.
            try {
                PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(this);
                // The panorama API takes longitude first and latitude second.
                BaiduPanoData panoramaInfo = panoramaRequest.getPanoramaInfoByLatLon(mLng, mLat);
                if (panoramaInfo.hasStreetPano()) {
                    viewBinding.thumbnailContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setColor(this, 0);
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) { //注册EventBus
            EventBus.getDefault().register(this);
        }

        baiduMap = viewBinding.mapView.getMap();
        viewBinding.backContainer.setOnClickListener(this);
        viewBinding.myLocationButton.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.styleLayout.setOnClickListener(this);
        viewBinding.zoomInButton.setOnClickListener(this);
        viewBinding.zoomOutButton.setOnClickListener(this);
        viewBinding.thumbnailContainer.setOnClickListener(this);
        // The map setup in initLocationSdk is deferred until this callback fires, when the map has
        // finished loading.
        baiduMap.setOnMapLoadedCallback(this);
        // The map-number container is shown only when AdConfig.shouldShowMapNo returns true;
        // otherwise it is INVISIBLE and still takes up layout space.
        viewBinding.mapNoContainer.setVisibility(!AdConfig.shouldShowMapNo() ? View.INVISIBLE : View.VISIBLE);
        initRecyclerView();

        String umengChannel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // The replacement text is applied only when the UMENG_CHANNEL metadata contains "huawei";
        // other channels keep the layout's text.
        if (umengChannel.contains("huawei")) {
            viewBinding.mapNoText.setText("北京百度网讯科技有限公司\n©2023 Baidu - GS(2021)6026号 - 甲测资字11111342");
        }
    }

    /**
     * Creates the manager only once, then calls init with an empty error listener. A false result
     * from init shows a long toast with the application context.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication322.getInstance().getApplicationContext(), "BMapManager  初始化错误!",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The engine manager is set up before super.onCreate. mapView.onCreate comes after it
        // because viewBinding must already be available.
        initEngineManager(MyApplication322.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {

        // The map view's second child is hidden only when it is an ImageView or ZoomControls; any
        // other child, or no child, is left alone.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        initLocationSdk();
    }

    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        // The loaded map opens in satellite view, while mType still starts at TYPE_NORMAL.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);

        // Runs after the map has loaded, so the first showPoiLocation call applies its initial
        // zoom to a ready map.
        showPoiLocation(mPoi);
    }

    /**
     * Created in initEngineManager from onCreate and destroyed in onDestroy.
     */
    private BMapManager mBMapManager = null;
    /**
     * Of these callbacks, only onMapStatusChangeFinish does anything.
     */
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtil.log("zoom = " + mapStatus.zoom);
            // The zoom limit is 8 for world POIs and 18 otherwise. For example, a domestic POI
            // pinched to zoom 18.5 exceeds 18; a paying-required user without MAP_VR is then
            // animated back to 15 and shown the VIP dialog. Exactly 18 passes, because the test is
            // strictly greater.
            float zoom = mPoi != null && mPoi.isWorld() ? 8.0F : 18.0f;
            if (mapStatus.zoom > zoom) {
                if (CacheUtils.isNeedPay()) {
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        // The pull-back animation itself ends in another finish callback at 7 or
                        // 15, which is under the limit, so the dialog is not shown again.
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7 : 15));
                        showScaleVipDialog();
                    }
                }
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
    };

    /**
     * Holds the only marker this screen adds; showPoiLocation removes it before adding a new one,
     * so markers never pile up.
     */
    private Overlay poiMarker;

    /**
     * Each call replaces the POI's marker overlay. Only the first call sets the zoom; later calls
     * just re-centre the map at the current zoom.
     */
    public void showPoiLocation(PoiModel poi) {
        if (poi != null) {

            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng latLngPoi = new LatLng(poi.getLatitude(), poi.getLongitude());
            builder.target(latLngPoi);
            if (isFirstRequest) {
                builder.zoom(poi.isWorld() ? 7 : 15);
                isFirstRequest = false;
            }
            LatLng latLng = new LatLng(
                    poi.getLatitude(),
                    poi.getLongitude());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location_marker);
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            if (poiMarker != null) {
                poiMarker.remove();
            }
            poiMarker = baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onResume() {
        // The map view is resumed before location display and the orientation sensor are turned
        // on; the banner ad is shown only after super.onResume.
        viewBinding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, SearchStrDetailsActivity322.this);
    }

    @Override
    public void onPause() {
        // Mirrors onResume: the map, location display and sensor are paused before super.onPause.
        viewBinding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed first, then the engine manager created in onCreate.
        viewBinding.mapView.onDestroy();
        if (mBMapManager != null) {
            mBMapManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onOrientationChanged(float x) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            // Re-centres on the POI rather than the device, keeping the current zoom once the
            // first request has been made.
            case R.id.ivMyLocation:
                showPoiLocation(mPoi);
                break;
            case R.id.cardGoThere:
                GoThereDialog guide = new GoThereDialog(this);
                guide.setPoi(mPoi);
                guide.show();
                break;
            case R.id.styleImg:
                // The style toggle requires GPS to be on (checkGpsEnabled) and then the storage
                // permission; the map type only changes once that permission is granted.
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(this, "存储权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Toggles only after permission is granted; a denial leaves mType and
                            // the map unchanged.
                            mType = mType == TYPE_NORMAL ? TYPE_SATELLITE : TYPE_NORMAL;
                            setMapType(mType);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.ivThumbnail:
                // The panorama lookup is repeated on click rather than reusing the result from
                // initParam.
                BaiduPanoData panoramaInfo = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat);
                if (panoramaInfo.hasStreetPano()) {

                    // The paywall applies only when payment is required and MAP_VR is unavailable;
                    // otherwise street view opens at the stored latitude and longitude.
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                        showVipDialog(0);
                        break;
                    } else {
                        BaiduStreetViewActivity322.startMe(this, mLat, mLng);
                    }

                } else {
                    ToastUtils.showShortToast(this, "暂无街景");
                }
                break;
        }
    }

    public void zoomIn() {
        // Zooming in happens only while the current zoom is below the map's maximum; zoomOut below
        // does the same against the minimum, so taps at a limit are ignored.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {

        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Every style change also switches the traffic layer off.
     */
    public void setMapType(int mapType) {
        baiduMap.setMapType(mapType);
        baiduMap.setTrafficEnabled(false);
    }

    /**
     * The GPS check runs only on API 23 and above; older versions return true without checking.
     * When GPS is off it shows a dialog and returns false straight away, so the user must tap
     * again after enabling GPS. "暂不" just closes the dialog, and "打开" opens location settings.
     */
    public boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            if (!LocationDirection.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocationSettings(v);
                    }
                });
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is saved into the same bundle after the base class has written its
        // own.
        viewBinding.mapView.onSaveInstanceState(outState);
    }
}
