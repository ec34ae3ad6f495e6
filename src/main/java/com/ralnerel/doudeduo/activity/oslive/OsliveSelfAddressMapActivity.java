/*
 * Shows a Baidu map centred on the device, with a heading arrow driven by the orientation sensor,
 * in one of two modes chosen by the "type" extra. Type 1 shows a given title and one marker at the
 * "lat" and "lng" extras. Any other type shows a list of addresses fetched through ShopPresenter;
 * tapping a row moves the marker, and the confirm button posts the selected address on RxBus and
 * closes the screen. Location fixes and sensor events both rebuild myLocationData and share
 * coordinates through Global.mCurrentLat and Global.mCurrentLon, so the list request and the arrow
 * use the latest fix.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.model.shop.AddressInforModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OsliveSelfAddressAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.RxBus;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class OsliveSelfAddressMapActivity extends BaseFragmentActivity implements SensorEventListener, ShopContract.ShopView {


    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.viewListView)
    View viewListView;

    private OsliveSelfAddressAdapter osliveSelfAddressAdapter;
    /**
     * A value of 1 selects the single-marker mode. 0, the default when the extra is absent, and
     * every other value select the list mode.
     */
    private int type;

    @BindView(R.id.bmapViewT)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private SensorManager mSensorManager;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Radius from the last fix, reused when the sensor handler rebuilds the location data.
     */
    private float mCurrentAccracy;
    private LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Previous azimuth reading, compared with each new one to filter out small changes.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Cleared by the first fix so the camera animation runs only once.
     */
    private boolean isFirstLoc = true;

    private MyLocationData myLocationData;

    private ShopPresenter shopPresenter;
    private ShopDataManager shopDataManager;

    /**
     * Marker icon loaded when the activity object is constructed and shared by every marker
     * placed.
     */
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_self_address_map;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            String title = getIntent().getStringExtra("title");
            tvTitleName.setText(title);
            // Type 1 hides the list area, and the adapter stays null in this mode.
            viewListView.setVisibility(View.GONE);
        } else {
            tvTitleName.setText(R.string.oslive_self_selected_address);
            tvRight.setText(R.string.base_confirm);
            tvRight.setTextColor(Color.parseColor("#FB467A"));
            flRightFunction.setVisibility(View.VISIBLE);
            // Pull-to-refresh is off because location fixes refresh the list instead.
            refreshLayout.setEnableRefresh(false);
            osliveSelfAddressAdapter = new OsliveSelfAddressAdapter(this);
            osliveSelfAddressAdapter.setCallback(callback);
            rvLoad.setLayoutManager(new LinearLayoutManager(this));
            rvLoad.setAdapter(osliveSelfAddressAdapter);
        }

    }

    @Override
    protected void initData() {
        mBaiduMap = mMapView.getMap();
        mSensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // For the orientation sensor, values[0] is the azimuth in degrees, which onSensorChanged
        // uses as the arrow direction.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        // 初始化定位
        initLocation();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationData(myLocationData);
        shopPresenter = new ShopPresenter(this);
        shopDataManager = ShopDataManager.getInstance();
    }

    public void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Fixes are requested about every 1000 ms, and in list mode each fix issues a new address
        // request.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops orientation events so onSensorChanged no longer updates the map.
        mSensorManager.unregisterListener(this);
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @OnClick({R.id.flRightFunction})
    @Override
    public void onViewClicked(View view) {
        // Only the confirm frame is handled. With no row selected, it closes without posting.
        if (view.getId() == R.id.flRightFunction) {
            AddressInforBean addressInforBean = osliveSelfAddressAdapter.getSelectedBean();
            if (addressInforBean != null) {
                RxBus.get().post("update_default_address", addressInforBean);
            }
            finish();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // DATA_X is index 0, the azimuth for this sensor.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // lastX is overwritten on every event, so only a jump of more than one degree between
        // consecutive readings updates the arrow. For example, 10.0 then 10.8 then 11.5 never
        // updates, while 10.0 then 11.5 does and stores direction 11 after truncation.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // Coordinates come from Global, so before the first fix the arrow is drawn at whatever
            // values Global holds.
            myLocationData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(Global.mCurrentLat).longitude(Global.mCurrentLon).build();
            mBaiduMap.setMyLocationData(myLocationData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void success(int category, Object object) {
        // Only category 4014 is handled, and other results are ignored.
        if (category == 4014) {
            if (object instanceof AddressInforModel) {
                List<AddressInforBean> addressInforBeanList = ((AddressInforModel) object).getList();
                // A non-empty list goes to the adapter and is shown, while an empty one shows the
                // empty state.
                if (addressInforBeanList.size() > 0) {
                    osliveSelfAddressAdapter.addNewList(addressInforBeanList);
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            }
        }
    }

    @Override
    public void failed(int category, int code, String message) {
        if (category == 4014) {
            // A failed request for the same category shows the empty state, as an empty list
            // would.
            loading.showEmpty();
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Stored globally so the sensor handler and the list request read the newest fix.
            Global.mCurrentLat = location.getLatitude();
            Global.mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(myLocationData);

            // Only the first fix animates the camera to zoom 18. Later fixes leave the camera
            // alone.
            boolean firstFix = isFirstLoc;
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            // Type 1 adds its marker and moves to it on the first fix only. The list mode requests
            // the list again with the current coordinates on every fix.
            if (firstFix && type == 1) {
                // Both extras must be numeric strings, because Double.parseDouble throws on null
                // or malformed text inside this callback.
                String lat = getIntent().getStringExtra("lat");
                String lng = getIntent().getStringExtra("lng");
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                addPoiLoction(latLng);
            } else if (type != 1) {
                // Requests the address list near the current fix, for the id taken from
                // ShopDataManager.
                shopPresenter.obtainGoodsAddressList(shopDataManager.getMid(), Global.mCurrentLon, Global.mCurrentLat);
            }

        }
    }

    private OsliveSelfAddressAdapter.Callback callback = new OsliveSelfAddressAdapter.Callback() {
        @Override
        public void onClickItemView(AddressInforBean addressInforBean) {
            // Tapping a row parses its bd_lat and bd_lng strings and moves the single marker
            // there.
            LatLng latLng = new LatLng(Double.parseDouble(addressInforBean.getBd_lat()), Double.parseDouble(addressInforBean.getBd_lng()));
            addPoiLoction(latLng);

        }
    };

    private void addPoiLoction(LatLng latLng) {
        // Clearing every overlay first keeps at most one marker on the map.
        mBaiduMap.clear();
        MarkerOptions options = new MarkerOptions().position(latLng).icon(mBitmap);
        mBaiduMap.addOverlay(options);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        // Jumps to zoom 20 without animation, closer than the zoom 18 used for the first fix.
        builder.zoom(20);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
