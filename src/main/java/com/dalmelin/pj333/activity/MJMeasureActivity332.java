/*
 * Measures a path's length or a polygon's perimeter and area on a map, with the mode chosen by the
 * "type" intent extra. initParam sets the mode, wires the buttons and map listeners, and starts
 * location once permission is held. Each map tap passes through onMapClick into updateMapState,
 * which appends to points, redraws the overlay and updates the totals; the withdraw button calls
 * the same method with false to drop the last point. The points list, mLastPt and the running
 * length numberCountDistance are shared state that clearData resets together. Location fixes
 * update the app-wide position model and recenter the camera, and zooming past level 18 can be
 * pushed back behind a VIP check.
 */
package com.dalmelin.pj333.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.map.callback.TextCallback;
import com.common.base.dialog.VipPayDialog;
import app.map.util.LocationDirection;
import app.map.util.MapUrls;
import app.map.util.PermissionUtils;
import app.map.util.ClickThrottle;
import lib.common.log.core.LogHelper;
import lib.config.core.store.AppConfig;
import lib.permission.core.PermissionRequester;
import lib.permission.core.PermissionResult;
import com.mylhyl.circledialog.CircleDialog;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.databinding.ActivityMjMeasureBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogMeasureClear;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MJMeasureActivity332 extends BaseActivity322<ActivityMjMeasureBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {


	/**
	 * Set by positionTo so that the next location fix recenters the camera; showLocation resets it
	 * after one successful fix.
	 */
	private  boolean isRequest = true;
	/**
	 * True until the first valid fix, which is the only one that also sets zoom level 15.
	 */
	private  boolean isFirstLocation = true;
	private BMapManager mBMapManager = null;
	/**
	 * Running line length in kilometres, null until the first segment exists; kept as BigDecimal
	 * so repeated add and subtract on undo do not drift.
	 */
	private BigDecimal numberCountDistance;//长度
	private LatLng mCurrentPt;
	/**
	 * Previous placed point, the start of the next line segment; null means no point has been
	 * placed yet.
	 */
	private LatLng mLastPt;
	//点的图标
	private final BitmapDescriptor mbitmap = BitmapDescriptorFactory
			.fromResource(R.drawable.planimetering_dot_icon);
	private BaiduMap baiduMap;
	private LocationClient mLocClient;
	private Overlay mLocationMarker;
	/**
	 * Points in click order; the polyline or polygon is always drawn from the whole list.
	 */
	private List<LatLng> points = new ArrayList<>();
	private int mTag;  //0测线模式    1测面模式
	private int mType = BaiduMap.MAP_TYPE_NORMAL;//1普通图  2卫星图

	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_mj_measure;
	}

	@Override
	public void initParam() {
		super.initParam();
		if (getIntent() != null) {
			// Any nonzero extra selects area mode, because setAreaMode then forces mTag to 1.
			mTag = getIntent().getIntExtra("type", 0);
		}
		setTitle(mTag == 0 ? "线路测量" : "面积测量");
		viewBinding.tvTitle.setText(mTag == 0 ? "线路测量" : "面积测量");
		if (mTag == 0) {
			setLineMode();
		} else {
			setAreaMode();
		}
		viewBinding.ivMapType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With GPS off on Android 6.0 and above, checkGpsEnabled shows a prompt and
				// returns false, so the map type does not change.
				if (checkGpsEnabled()) {
					PermissionUtils.requestPermissionFromActivity(MJMeasureActivity332.this,
							PermissionUtils.permissionTip,
							MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
								@Override
								public void onGranted() {
									// Toggles between normal and satellite; any other value
									// becomes satellite.
									mType = (mType == BaiduMap.MAP_TYPE_NORMAL) ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
									setMapType(mType);
								}

								@Override
								public void onDenied() {
								}
							});
				}
			}
		});
		viewBinding.ivMyLocation.setOnClickListener(this);
		viewBinding.ivMapMinus.setOnClickListener(this);
		viewBinding.ivMapPlus.setOnClickListener(this);
		viewBinding.relWithdraw.setOnClickListener(this);
		viewBinding.relClean.setOnClickListener(this);
		// The extra view is made invisible rather than gone, so it still takes up layout space.
		viewBinding.extraView.setVisibility(AppConfig.isExtraViewEnabled() ? View.VISIBLE : View.INVISIBLE);

		viewBinding.mapView.showZoomControls(false);
		// baiduMap is assigned only here, after setLineMode or setAreaMode has run, so those calls
		// must not touch the map at startup.
		baiduMap = viewBinding.mapView.getMap();
		baiduMap.setMapType(mType);
		baiduMap.setOnMapLoadedCallback(this);
		baiduMap.setOnMapStatusChangeListener(mapStatusListener);

		//初始化定位
		verifyPermissions();

		//baidumap相关
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				mCurrentPt = latLng;
				// The first tap on an empty map gets a marker here, before updateMapState adds the
				// point and places its own marker.
				if (mLastPt == null) {
					mLastPt = mCurrentPt;
					MarkerOptions options = new MarkerOptions().position(mCurrentPt)
							.icon(mbitmap).yOffset(20);
					baiduMap.addOverlay(options);
				}
				updateMapState(true);
			}

			@Override
			public void onMapPoiClick(MapPoi mapPoi) {
			}
		});
		if (PublicUtil.metadata(this, "UMENG_CHANNEL").contains("huawei")) {
			viewBinding.tvCopyright.setText("北京百度网讯科技有限公司\n©2023 Baidu - GS(2021)6026号 - 甲测资字11111342");
		}
	}


	public void initEngineManager(Context context) {
		// The manager is created once and reused, but init runs again on every call; a false
		// return only shows a long toast.
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}

		if (!mBMapManager.init(new MKGeneralListener() {
			@Override
			public void onGetPermissionState(int iError) {
			}
		})) {
			Toast.makeText(MyApplication322.getInstance(),
					"BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}
	}


	public boolean checkGpsEnabled() {
		// Below Android 6.0 this always returns true without checking GPS.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationDirection.isGpsEnabled(this)) {
			CircleDialog.Builder builder = new CircleDialog.Builder();
			builder.setTitle("提示");
			builder.configTitle(params -> params.isShowBottomDivider = true);
			builder.setWidth(0.5f);
			builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
			builder.setNegative("暂不", null);
			builder.setPositive("打开", this::openLocationSettings);
			builder.show(getSupportFragmentManager());
			return false;
		}
		return true;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 111 restarts location through initMapSdk; code 9001 recenters only if every
		// location permission is now held.
		if (requestCode == 111) {
			initMapSdk();
		} else if (requestCode == 9001 && PermissionUtils.hasAllPermissions(this, MapUrls.locationPermissions)) {
			positionTo();
		}
	}

	public void verifyPermissions() {
		//判断是否是6.0以上的系统
		// Below Android 6.0, permissions are granted at install, so the SDK starts directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //判断是否为6.0以上版本，如果是，需要动态添加权限
			// Both coarse and fine location must be granted; if either is missing, the request
			// path runs instead.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
					== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED) {
				initMapSdk();
			} else {
				requestPermission();
			}
		} else {
			initMapSdk();
		}
	}

	private void requestPermission() {
		PermissionRequester permissions = new PermissionRequester(this);
		permissions.requestEach(MapUrls.locationPermissions)
				.subscribe(this::onPermissionResult);
	}

	/**
	 * Runs for each result the requester emits. A denial where rationale is not expected opens the
	 * settings prompt, rate-limited by ClickThrottle so repeated denials do not stack dialogs.
	 */
	private void onPermissionResult(PermissionResult result) throws Throwable {
		if (result.granted) {
			initMapSdk();
		} else {
			if (!result.shouldShowRationale && ClickThrottle.isClickAllowed()) {
				showPermissionDialog();
			}
		}
	}

	public void initMapSdk() {
		// A client from an earlier call is stopped before it is replaced.
		if (mLocClient != null) {
			mLocClient.stop();
		}
		try {
			// If the client cannot be built, mLocClient keeps the stopped earlier client or stays
			// null, and no listener is registered.
			mLocClient = new LocationClient(MyApplication322.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回经纬度坐标类型
		option.setOpenGps(true);//设置使用gps
		// Fixes arrive every 10 seconds while the client runs, but showLocation stops it after
		// each fix it handles.
		option.setScanSpan(10 * 1000);//设置发起定位请求的间隔，单位ms
		option.setIsNeedAltitude(true);//需要海拔信息
		option.setIsNeedAddress(true);//需要地址信息
		option.setIsNeedLocationDescribe(true);//需要地址描述
		option.setLocationNotify(true);//GPS有效时输出GPS结果
		option.setNeedDeviceDirect(true);//需要设备方向结果
		MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null,
				Integer.MIN_VALUE, Integer.MIN_VALUE);
		baiduMap.setMyLocationConfiguration(configuration);
		mLocClient.registerLocationListener(new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix is dropped before its address is read.
				if (location == null) {
					return;
				}
				LogHelper.debug("HomeFragment", "" + location.getAddress().address);
				showLocation(location);
			}
		});
		mLocClient.setLocOption(option);
		mLocClient.start();//开始定位
	}

	/**
	 * Sends one valid fix into the shared position model, the marker and the camera, and then
	 * stops the client.
	 */
	private void showLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		if (isFirstLocation || isRequest) {
			// Fixes with a zero or Double.MIN_VALUE coordinate return early, before the stop call,
			// so the client keeps running and retries at the next interval.
			if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
				return;
			}
			MyApplication322.getInstance().getPoiModel().setLongitude(location.getLongitude());
			MyApplication322.getInstance().getPoiModel().setLatitude(location.getLatitude());
			MyApplication322.getInstance().getPoiModel().setName("我的位置");
			MyApplication322.getInstance().getPoiModel().setCity(location.getCity());
			MyApplication322.getInstance().getPoiModel().setAltitude(location.getAltitude());
			MyApplication322.getInstance().getPoiModel().setAddress(location.getAddrStr());

			MapStatus.Builder builder = new MapStatus.Builder();
			builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
			// Later recenters keep the user's current zoom, because only the target is set.
			if (isFirstLocation) {
				builder.zoom(15);//缩放等级
				isFirstLocation = false;
			}
			LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.mipmap.ic_location_marker);
			OverlayOptions option = new MarkerOptions().position(point)
					.icon(bitmap);
			//在地图上添加Marker,并显示; the previous location marker is taken off first
			if (mLocationMarker != null) {
				mLocationMarker.remove();
			}
			mLocationMarker = baiduMap.addOverlay(option);

			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
			// After this, further fixes skip the block and only stop the client until positionTo
			// sets isRequest again.
			isRequest = false;
		}
		//停止定位
		mLocClient.stop();
	}

	public void showPermissionDialog() {
		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setTitle("权限申请");
		builder.configTitle(params -> params.isShowBottomDivider = true);
		builder.setWidth(0.5f);
		builder.setText("当前功能需要获得位置权限，否则您可能无法正常使用");
		builder.setNegative("暂不", null);
		builder.setPositive("去设置", this::openAppSettings);
		builder.show(getSupportFragmentManager());
	}

	/**
	 * Returns true from the dialog callback after opening the app settings screen.
	 */
	private boolean openAppSettings(View view) {
		goIntentSetting();
		return true;
	}

	private boolean openLocationSettings(View view) {
		// Opens the system location settings with request code 9007.
		startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
		return true;
	}

	/**
	 * 将相机移动到当前的位置
	 */
	public void positionTo() {
		// The camera first moves to the last stored position; restarting the client with isRequest
		// set makes the next fix recenter and move the marker again.
		isRequest = true;
		if (mLocClient != null) {
			mLocClient.start();
			MapStatus.Builder builder = new MapStatus.Builder();
			builder.target(new LatLng(MyApplication322.getInstance().getPoiModel().getLatitude(),
					MyApplication322.getInstance().getPoiModel().getLongitude()));
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
			Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
		} else {
			// With no client yet, this falls back to the permission check, which starts location
			// if access is already granted.
			verifyPermissions();
		}
	}

	/**
	 * Clears only when switching from line mode. At startup mTag already matches, so nothing is
	 * cleared, which matters because baiduMap is still null when initParam calls this.
	 */
	private void setAreaMode() {
		if (mTag != 1) {
			clearData();
		}
		mTag = 1;
		viewBinding.llLine.setVisibility(View.GONE);
		viewBinding.llArea.setVisibility(View.VISIBLE);
		viewBinding.tvDistance.setText("");
	}

	/**
	 * The text views are blanked before the mode check, so the startup call never reaches
	 * clearData while baiduMap is still null.
	 */
	private void setLineMode() {
		viewBinding.llLine.setVisibility(View.VISIBLE);
		viewBinding.llArea.setVisibility(View.GONE);
		viewBinding.tvPerimeter.setText("");
		viewBinding.tvArea.setText("");
		if (mTag != 0) {
			clearData();
		}
		mTag = 0;
	}

	private void clearData() {
		// Removes every overlay, including the location marker, although mLocationMarker still
		// holds a reference to it.
		baiduMap.clear();
		points.clear();
		numberCountDistance = null;
		mLastPt = null;
		viewBinding.tvDistance.setText("");
		viewBinding.tvPerimeter.setText("");
		viewBinding.tvArea.setText("");
	}

	/**
	 * Sums the edges in the order the points were clicked, with the closing edge from the last
	 * point back to the first. For example, A–B 100 m, B–C 200 m and C–A 250 m give 550 m.
	 */
	private double getPerimeterMeter() {
		// Returns 0 for none or one point. With two points the closing edge repeats the only edge,
		// so points 300 m apart give 600 m.
		if (points.size() <= 1) {
			return 0;
		}
		LatLng start = null;
		double perimeter = 0;
		for (int i = 0; i < points.size(); i++) {
			if (start == null) {
				start = points.get(i);
			} else {
				perimeter += DistanceUtil.getDistance(start, points.get(i));
				start = points.get(i);
			}
		}
		perimeter += DistanceUtil.getDistance(start, points.get(0));
		return perimeter;
	}

	/**
	 * fromMapClick true appends mCurrentPt; false removes the last point, redraws everything from
	 * the shortened list and subtracts the removed segment. Drawing needs 2 points in line mode
	 * and 3 in area mode.
	 */
	private void updateMapState(boolean fromMapClick) {
		if (fromMapClick)points.add(mCurrentPt);
		if (mTag == 0 ? points.size() >= 2 : points.size() >= 3) {
			if (!fromMapClick) {
				// The list is cut before the overlays are cleared and redrawn from it, so the map
				// matches the shortened list.
				points = points.subList(0, points.size() - 1);
				baiduMap.clear();
			}
			if (mTag == 0) {
				//添加一条折线
				OverlayOptions ooPolyline = new PolylineOptions().width(5)
						.color(Color.parseColor("#cc0000")).points(points);
				Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
				//不使用虚线
				polyline.setDottedLine(false);
			} else {
				//添加多边形
				OverlayOptions ooPolygon = new PolygonOptions().points(points)
						.stroke(new Stroke(5, Color.argb(255, 0, 245, 255)))
						.fillColor(Color.argb(100, 187, 255, 255));
				Polygon polygon = (Polygon) baiduMap.addOverlay(ooPolygon);
			}

			if (mTag == 0) {
				if (fromMapClick) {
					//测线
					// Segments are summed unrounded; only the shown total is rounded.
					double distance = DistanceUtil.getDistance(mLastPt, mCurrentPt) / 1000;
					if (numberCountDistance == null) {
						// Built from the decimal string so the BigDecimal holds the printed double
						// value, e.g. 1234.0 m gives 1.234 km.
						numberCountDistance = new BigDecimal(String.valueOf(distance));
					} else {
						numberCountDistance = new BigDecimal(String.valueOf(distance))
								.add(numberCountDistance);
					}
				} else {
					// mLastPt still holds the removed point here, so this is the length of
					// the segment being undone.
					double distance = DistanceUtil.getDistance(mLastPt, points.get(points.size() - 1)) / 1000;
					numberCountDistance = numberCountDistance.subtract(new BigDecimal(String.valueOf(distance)));
				}
				// Rounded half-up to one decimal only for display: 1.234 km shows as "1.2km",
				// while 1.25 km shows as "1.3km".
				viewBinding.tvDistance.setText(numberCountDistance.setScale(1, BigDecimal.ROUND_HALF_UP) + "km");
			} else {
				// Area mode recomputes perimeter and area from the full list, so adding and
				// undoing both need no incremental state.
				setAreaData(fromMapClick);
			}
		}

		// mLastPt always tracks the last placed point, so the next segment starts from it.
		if (fromMapClick) {
			mLastPt = mCurrentPt;
			OverlayOptions options = new MarkerOptions()
					.position(mCurrentPt)
					.icon(mbitmap)
					.yOffset(20);
			baiduMap.addOverlay(options);
		} else {
			try {
				// After an undo, every marker is placed again because baiduMap.clear removed them,
				// and mLastPt moves back to the new last point.
				mLastPt = points.get(points.size() - 1);
				for (int i = 0; i < points.size(); i++) {
					OverlayOptions options = new MarkerOptions()
							.position(points.get(i))
							.icon(mbitmap)
							.yOffset(20);
					baiduMap.addOverlay(options);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Recomputes the perimeter and area from all points on every call; fromMapClick has no effect
	 * on the result.
	 */
	private void setAreaData(boolean fromMapClick) {
		//面积测量 计算周长
		double perimeterMeter = getPerimeterMeter();
		double area = 0;
		String strArea = "";

		//计算面积
		area = AreaUtil.calculateArea(points);
		//周长
		String strPerimeter = PublicUtil.round(perimeterMeter, 1) + "m" + "    " + PublicUtil.round(perimeterMeter / 1000, 1) + "km";
		viewBinding.tvPerimeter.setText(strPerimeter);
		// Above 1,000,000 m² the area is shown in km², e.g. 2,500,000 m² gives "2.5km²"; exactly
		// 1,000,000 m² stays in m².
		if (area / 1e6 > 1) {
			strArea = PublicUtil.round(area / 1e6, 2) + "km\u00B2";
		} else {
			strArea = PublicUtil.round(area, 2) + "m\u00B2";
		}
		//亩
		strArea += "  " + PublicUtil.round(area * 0.0015, 2) + "亩";
		viewBinding.tvArea.setText(strArea);
	}

	/**
	 * The hint dialog's string is ignored; it always opens the login screen.
	 */
	private void openLogDlg(String s) {
		startActivity(new Intent(this, LoginActivity322.class));
	}

	private VipPayDialog mPayDialog;

	private boolean openVipDlg(View view) {
		// A stored user name means signed in, so the pay dialog opens; otherwise the login hint is
		// shown first.
		if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
			showVipDialog();
		} else {
			DialogLogHintNew dialog = DialogLogHintNew.newInstance();
			dialog.setListener(s -> openLogDlg(s));
			dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
		}
		return true;
	}

	/**
	 * 显示会员弹窗
	 */
	private void showVipDialog() {
		// A new dialog is built on each call, so the isShowing check applies only to that fresh
		// instance.
		mPayDialog = new VipPayDialog(this);
		if (!mPayDialog.isShowing()) {
			mPayDialog.show();
		}
	}


	public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
		@Override
		public void onMapStatusChangeStart(MapStatus status) {     //地图状态开始改变

		}

		@Override
		public void onMapStatusChangeFinish(MapStatus status) { //地图状态结束改变
			// Beyond zoom 18, when payment is required and the MAP_VR feature is not usable, the
			// map zooms back to 15 and prompts for VIP.
			if (status.zoom > 18) {
				try {
					if (CacheUtils.isNeedPay() && !(CacheUtils.canUse(FeatureEnum.MAP_VR))) {
						baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
						CircleDialog.Builder builder = new CircleDialog.Builder();
						builder.setTitle("VIP会员专享");
						builder.configTitle(params -> params.isShowBottomDivider = true);
						builder.setWidth(0.5f);
						builder.setText("继续放大地图，请解锁VIP会员");
						builder.setNegative("取消",null);
						builder.setPositive("解锁", MJMeasureActivity332.this::openVipDlg);
						builder.show(getSupportFragmentManager());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onMapStatusChangeStart(MapStatus status, int reason) { //地图状态开始改变

		}

		@Override
		public void onMapStatusChange(MapStatus status) { //地图状态变化中

		}
	};


	/**
	 * Starts this screen with the mode in the "type" extra: 0 for line, any other value for area.
	 */
	public static void startIntent(Context context, int type) {
		Intent intent = new Intent(context, MJMeasureActivity332.class);
		intent.putExtra("type", type);
		context.startActivity(intent);


	}


	@Override
	public void onPause() {
		viewBinding.mapView.onPause();
		// Location stops while the screen is paused; onResume starts it again if a client exists.
		if (mLocClient != null && mLocClient.isStarted()) {
			mLocClient.stop();
		}
		baiduMap.setMyLocationEnabled(false);
		super.onPause();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		viewBinding.mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		viewBinding.mapView.onResume();
		// A restarted client delivers a fix that showLocation only uses if isRequest or
		// isFirstLocation is still set; either way it stops the client again.
		if (mLocClient != null && !mLocClient.isStarted()) {
			mLocClient.start();
		}
		baiduMap.setMyLocationEnabled(true);
		super.onResume();
		// The ad is shown on every resume, through the adControl inherited from the base activity.
		adControl.showAd(viewBinding.adContainer, this);


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The BMapManager engine is initialised before super.onCreate, which runs the layout and
		// initParam that use the map.
		initEngineManager(MyApplication322.getInstance());//初始化BaiduMap引擎；
		// super.onCreate inflates the view binding, so the mapView forwarding below must come
		// after it.
		super.onCreate(savedInstanceState);
		// The MapView lifecycle calls (onCreate, onResume, onPause, onSaveInstanceState,
		// onDestroy) are forwarded so the map follows the activity.
		viewBinding.mapView.onCreate(this, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (mLocClient != null) {
			mLocClient.stop();
		}
		viewBinding.mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean isUserAdControl() {
		return true;
	}

	@Override
	public void onMapLoaded() {
		// Hides the map view's second child only when it is an ImageView or ZoomControls; other
		// children are left visible.
		View child = viewBinding.mapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.GONE);
		}
	}


	/**
	 * 放大缩小
	 */
	public void zoomIn() {
		/**放大地图缩放级别*/
		float maxZoomLevel = baiduMap.getMaxZoomLevel();
		float zoom = baiduMap.getMapStatus().zoom;
		// Zooms in only while below the map's maximum level; a press at the limit does nothing.
		if (maxZoomLevel > zoom) {
			baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
		}
	}

	public void zoomOut() {
		/**缩小地图缩放级别*/
		float minZoomLevel = baiduMap.getMinZoomLevel();
		float zoom = baiduMap.getMapStatus().zoom;
		// Zooms out only while above the minimum level.
		if (minZoomLevel < zoom) {
			baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
		}
	}

	public void setMapType(int type) {
		baiduMap.setMapType(type);
		// Traffic is switched off each time the map type changes.
		baiduMap.setTrafficEnabled(false);
	}

	/**
	 * 每个View绑定相同的监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivMapPlus:
				zoomIn();
				break;
			case R.id.ivMapMinus:
				zoomOut();
				break;
			case R.id.ivMyLocation:
				PermissionUtils.requestPermissionFromActivity(this,
						PermissionUtils.permissionTip,
						MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
							@Override
							public void onGranted() {
								positionTo();
							}

							@Override
							public void onDenied() {
							}
						});
				break;
			case R.id.relClean:
				DialogMeasureClear clear = DialogMeasureClear.newInstance();
				clear.setListener(new TextCallback() {
					@Override
					public void onResult(String url) {
						clearData();
					}
				});
				clear.show(getSupportFragmentManager(), "DialogMeasureClear");
				break;
			case R.id.relWithdraw:
				// An undo that would leave too few points to draw (two or fewer in line mode,
				// three or fewer in area mode) clears everything instead of calling
				// updateMapState.
				if (mTag == 0 ? points.size() <= 2 : points.size() <= 3) {
					clearData();
				} else {
					updateMapState(false);
				}
				break;
		}
	}
}
