/*
 * Hosts a Tencent map in a fragment and acts both as the map's location source and as the listener
 * for location fixes. Fixes from LocationHelper reach onLocationChanged, are copied into an
 * Android Location and are handed to the map's OnLocationChangedListener. The map calls activate,
 * which stores that listener and starts locating, and deactivate, which drops the listener and
 * detaches from the helper. onViewCreated registers the fragment as location source and then lets
 * the host activity run its initMap. Markers from addMarker2 and the selectedMarker field feed the
 * click listener's flag, while CameraChangeListener turns the SDK camera callbacks into start,
 * changing and finished events.
 */
package com.zentetec.map.choose

import com.zentetec.map.R
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import location.LocationHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamlib.base.BaseApplication
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import java.util.LinkedList

class LocationTencentMapFragment : SupportMapFragment(), MapView<Marker>, LocationSource, TencentLocationListener {

    // 已标记的标记
    private val markerList = LinkedList<Marker>()

    /**
     * Set by startLocate from LocationHelper.getInstance and cleared by deactivate, which first
     * removes this fragment as the helper's listener.
     */
    private var locationClient: LocationHelper? = null

    private var locationRequest: TencentLocationRequest? = null

    // 存储已选中的标记
    private var selectedMarker: Marker? = null

    // 位置更新监听器
    var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Filled only by addMarker2. The click listener checks it, so markers added here count as
     * "already marked".
     */
    override val markers: MutableList<Marker> by lazy {
        mutableListOf<Marker>()
    }

    // 标记是否是首次定位
    private var isFirstLocate = true

    companion object {
        /**
         * Resolves privacy consent before any SDK use. If either stored consent from
         * PrivacyChecker is missing, both flags are replaced by the single preference "agree", so
         * from then on the two are equal. Each flag goes to its SDK inside a catch-all, and a
         * toast and error log warn when consent is still false. The fragment is returned either
         * way.
         */
        fun newInstance(context: Context): LocationTencentMapFragment {
            var mapAgree = PrivacyChecker.isMapAgreed(BaseApplication.context)
            var locationAgree = PrivacyChecker.isLocationAgreed(BaseApplication.context)
            // Example: map consent true and location consent false makes both flags take the
            // preference value, so a stored true gives true/true and a missing key gives
            // false/false, since getBoolean defaults to false.
            if (!mapAgree || !locationAgree) {
                mapAgree = SPUtils.getInstance().getBoolean("agree")
                locationAgree = mapAgree
            }
            // Any Throwable from the SDK consent call is swallowed, so fragment creation
            // continues.
            try {
                TencentMapInitializer.setAgreePrivacy(mapAgree)
            } catch (e: Throwable) {
                // ignored
            }
            try {
                TencentLocationManager.setUserAgreePrivacy(locationAgree)
            } catch (e: Throwable) {
                // ignored
            }
            if (!mapAgree || !locationAgree) {
                LogUtils.e("LocationTencentMapFragment", "newInstance: please agree tencent map and location privacy first!")
                ToastUtils.showShort("请先同意腾讯地图和定位隐私协议")
            }
            TencentMapOptions()
                .setMapKey("YOUR_TENCENT_MAP_KEY")
            LogUtils.d("LocationTencentMapFragment", "newInstance: mapAgree=$mapAgree, locationAgree=$locationAgree")
            return LocationTencentMapFragment()
        }
    }

    /**
     * 激活地图的位置源。
     *
     * 当地图需要开始接收位置更新时调用此方法。在此方法中，您通常会设置一个位置更新监听器，
     * 并启动位置服务。
     *
     * @param listener 位置更新监听器，用于接收位置更新通知。
     *
     * 调用此方法后，地图将通过 `listener` 接收位置更新。
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // 设置位置更新监听器
        LogUtils.d("LocationTencentMapFragment", "activate")
        // Stored before startLocate because startLocate may replay the cached fix synchronously
        // through onLocationChanged, which forwards to this listener.
        this.locationChangedListener = listener
        startLocate()
    }

    /**
     * 停用地图的位置源。
     *
     * 当地图不再需要接收位置更新时调用此方法。在此方法中，您通常会移除位置更新监听器，
     * 并停止位置服务。
     *
     * 调用此方法后，地图将不再接收位置更新。
     */
    override fun deactivate() {
        // 清除位置更新监听器
        this.locationChangedListener = null
        // Detaches this fragment from the helper, so later fixes no longer reach
        // onLocationChanged.
        locationClient?.setLocationListener(null)
        locationClient = null
        locationRequest = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 关闭地图定位图层
        setLocationEnabled(false)
    }

    /**
     * A fix at exactly 0.0 latitude or longitude counts as
     * invalid and is not forwarded. No toast is shown in that case because the code is still
     * ERROR_OK.
     */
    override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        // 检查定位结果是否有效
        if (error == TencentLocation.ERROR_OK && tencentLocation != null && tencentLocation.latitude != 0.0 && tencentLocation.longitude != 0.0) {
            // The listener takes an android.location.Location, so the SDK fix is copied field by
            // field and keeps the SDK provider string as its provider.
            val location = Location(tencentLocation.provider)
            location.latitude = tencentLocation.latitude
            location.longitude = tencentLocation.longitude
            location.accuracy = tencentLocation.accuracy.toFloat()
            // 将 tencentLocation 的 direction 转换为 Float 并设置为 location 的 bearing
            val bearing = tencentLocation.direction
            // A NaN direction leaves the Location without a bearing instead of storing NaN.
            if (!bearing.isNaN()) location.bearing = bearing.toFloat()
            // 地图定位更新
            locationChangedListener?.onLocationChanged(location)
            // 首次定位到位置
            if (isFirstLocate) {
                // Only a LocationChooseActivity host gets the automatic camera move. For example,
                // a first fix at 39.9, 116.4 animates there at zoom 16 and keeps the current tilt
                // and bearing. isFirstLocate is cleared for every host, so other hosts never get
                // the move later.
                val activity = requireActivity()
                if (activity is LocationChooseActivity) {
                    animateCameraTo(location.latitude, location.longitude, 16f)
                }
                isFirstLocate = false
            }
        }
        // This check is separate from the one above, so any non-OK error shows the toast, while an
        // OK result that has a null location or a zero coordinate is dropped silently.
        if (error != TencentLocation.ERROR_OK) {
            ToastUtils.showShort("定位失败，请检查系统定位服务或应用定位权限是否已开启")
        }
        // Every callback is logged at error level, including successful ones.
        LogUtils.e(
            "LocationTencentMapFragment",
            "onLocationChanged: error=$error, reason=$reason ,locationChangedListener:$locationChangedListener"
        )
    }

    /**
     * Provider status changes are only logged.
     */
    override fun onStatusUpdate(source: String?, status: Int, desc: String?) {
        LogUtils.e("LocationTencentMapFragment", "onStatusUpdate: name=$source, status=$status, desc=$desc")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs before this check. When map is null, the rotation setting, the location
        // source and the host's initMap are all skipped.
        if (map == null) return
        // 禁用地图旋转手势
        map.uiSettings.isRotateGesturesEnabled = false
        // 设置地图定位数据提供者
        map.setLocationSource(this)
        // initMap runs only after this fragment is set as location source. Hosts other than these
        // two activity types get no initMap call.
        val activity = requireActivity()
        if (activity is LocationChooseActivity) {
            activity.initMap()
        } else if (activity is LocationActivity) {
            activity.initMap()
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 设置定位样式
     *
     * 此方法会对地图的定位样式进行设置，包括定位图标、精度圆形的样式和地图上的定位标记类型。
     */
    override fun setupLocationStyle() {
        // 获取当前的地图对象，如果为空则直接返回，不进行后续操作
        val map = map ?: return
        // 创建新的定位样式对象
        val locationStyle = MyLocationStyle()

        // 设置定位图标，使用 BitmapDescriptorFactory 将资源 ID 转换为 BitmapDescriptor
        locationStyle.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.locationDot)
            )
        )

        // 设置定位圆形样式的边缘宽度，0 表示无边框
        locationStyle.strokeWidth(0)
        // 设置定位圆形样式的边缘颜色，0 表示透明
        locationStyle.strokeColor(Color.TRANSPARENT)
        // 设置定位圆形样式的填充色
        locationStyle.fillColor(ContextCompat.getColor(requireActivity(), R.color.accuracyFill))
        // 设置地图上定位标记的样式类型
        locationStyle.myLocationType(1)

        // 将新创建的定位样式设置到地图上
        map.setMyLocationStyle(locationStyle)
    }

    /**
     * 获取设备的定位坐标
     *
     * 通过获取地图的定位信息，返回设备的经纬度坐标。如果定位信息无效或地图未初始化，则返回 null。
     *
     * @return LatLng? 返回包含设备经纬度坐标的 LatLng 对象，定位无效时返回 null。
     */
    override fun getMyLocationLatLng(): LatLng? {
        // 检查地图实例和定位信息是否有效
        map?.myLocation?.let {
            // A position at exactly 0.0 latitude or longitude counts as no position, as in
            // onLocationChanged. A null map or a null myLocation also gives null.
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                return LatLng(it.latitude, it.longitude)
            }
            return null
        } ?: return null
    }

    /**
     * 开始定位。
     *
     * 当用户请求定位时调用此方法。此方法应处理定位逻辑，并在定位成功后通过 `onLocationChanged` 方法通知结果。
     *
     */
    fun startLocate() {
        LogUtils.d("LocationTencentMapFragment", "startLocate")
        // 获取客户端实例
        locationClient = LocationHelper.getInstance(BaseApplication.context)
        // 设置监听器
        locationClient?.setLocationListener(this@LocationTencentMapFragment)
        // 开启定位
        locationClient?.startLocation()
        // Replays the helper's cached last location at once as an OK result, so a position can
        // show before a fresh fix arrives. The replay goes through the same zero and NaN filtering
        // and the same first-locate camera move.
        if (LocationHelper.getLastLocation() != null) {
            onLocationChanged(LocationHelper.getLastLocation(), TencentLocation.ERROR_OK, "")
        }
    }

    /**
     * 以动画效果将相机移动到指定的地理坐标点。
     *
     * @param latitude 目标纬度
     * @param longitude 目标经度
     * @param zoom 目标缩放级别
     */
    override fun animateCameraTo(latitude: Double?, longitude: Double?, zoom: Float?) {
        if (map == null) {
            return
        }
        // 打印调用栈，便于排查调用来源
        try {
            throw Exception("animateCamera")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The camera is read now, but the animation is posted to the view's queue. A null argument
        // falls back to this snapshot's target or zoom, and tilt and bearing are always kept. For
        // example, (null, null, 18f) zooms to 18 around the current center. If view is null,
        // nothing is posted and the camera does not move.
        val cameraPosition: CameraPosition = map.cameraPosition
        view?.post {
            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        TencentLatLng(
                            latitude ?: cameraPosition.target.latitude,
                            longitude ?: cameraPosition.target.longitude
                        ),
                        zoom ?: cameraPosition.zoom,
                        cameraPosition.tilt,
                        cameraPosition.bearing
                    )
                )
            )
        }
    }

    /**
     * 在指定的经度和纬度添加标记
     *
     * 此方法会在地图上指定的地理坐标位置添加一个标记，使用提供的图标并设置其锚点和层级。
     * 如果地图尚未初始化，则方法会直接返回而不添加标记。
     *
     * @param latitude 标记的纬度
     * @param longitude 标记的经度
     */
    override fun addMarker2(latitude: Double, longitude: Double) {
        // 检查地图是否初始化，未初始化则直接返回
        if (map == null) return
        // 将图标解码为 Bitmap 对象
        val markerBitmap = BitmapFactory.decodeResource(resources, R.drawable.poi)
        // 配置标记属性
        val markerOptions = MarkerOptions(TencentLatLng(latitude, longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            .anchor(0.5f, 1.0f)
        // The anchor 0.5, 1.0 places the icon's bottom center on the coordinate. zIndex 200
        // decides the draw order against other overlays.
        markerOptions.zIndex(200f)
        // 在地图上添加标记
        val marker = map.addMarker(markerOptions)
        // 获取标记集合并添加当前标记
        markers.add(marker)
    }

    /**
     * Does nothing when map is null.
     */
    override fun setLocationEnabled(enabled: Boolean) {
        map?.setMyLocationEnabled(enabled)
    }

    /**
     * Positions are compared by exact double equality. The flag is true if the clicked marker
     * matches selectedMarker or any entry in markers.
     */
    override fun setMarkerClickListener(listener: (LatLng, Boolean) -> Unit) {
        // Example: if markers holds a marker at 30.0, 120.0, clicking a marker at that exact
        // position calls listener with the position and true, and any other marker gives false.
        // Returning true marks the click as consumed for the SDK.
        map?.setOnMarkerClickListener {
            val markerPosition = it.position
            val isAlreadySelected = selectedMarker?.let { selected ->
                selected.position.latitude == markerPosition.latitude && selected.position.longitude == markerPosition.longitude
            } ?: false

            val isAlreadyMarked = markers.any { marker ->
                marker.position.latitude == markerPosition.latitude && marker.position.longitude == markerPosition.longitude
            }
            // 返回点击标记的位置坐标
            listener(LatLng(markerPosition.latitude, markerPosition.longitude), isAlreadySelected || isAlreadyMarked)
            // 返回 true 表示已消费点击事件
            return@setOnMarkerClickListener true
        }
    }

    override fun setCameraChangeListener(listener: MapView.CameraListener) {
        // A new CameraChangeListener is built on each call, so its isMoving state starts false
        // whenever the listener is replaced.
        map?.setOnCameraChangeListener(CameraChangeListener(listener))
    }

    /**
     * Tracks whether a move is under way, so onCameraMoveStarted fires once per move. The first
     * onCameraChange after a finish sets isMoving, and onCameraChangeFinished clears it.
     */
    class CameraChangeListener(private val listener: MapView.CameraListener) : TencentMap.OnCameraChangeListener {
        private var isMoving = false
        override fun onCameraChange(cameraPosition: CameraPosition?) {
            // Null positions are ignored and leave isMoving unchanged.
            cameraPosition ?: return
            if (!isMoving) {
                listener.onCameraMoveStarted()
                isMoving = true
            }
            listener.onCameraChanging(
                LatLng(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
            )
        }

        override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
            cameraPosition ?: return
            isMoving = false
            listener.onCameraChangeFinished(
                LatLng(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
            )
        }
    }
}
