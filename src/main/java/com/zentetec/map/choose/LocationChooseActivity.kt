/*
 * Lets the user pick a place on a Tencent map and hands it back to the caller as a LocationInfo in
 * the result intent. initView places the map fragment; initMap then wires the search box, the two
 * POI lists, the send button and the camera listener, and relies on mapFragment already being set.
 * When the camera stops, a nearby search runs for the map centre and fills the main list with one
 * item preselected. Moves started from a list tap set skipCameraCallback so that stop is ignored.
 * Typing runs a 300 ms debounced keyword search that fills the search list.
 */
package com.zentetec.map.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zy.gamlib.base.ktx.animateWidth
import com.zy.gamlib.base.ktx.dpToPx
import com.zy.gamlib.base.mvvm.v.BaseFrameActivity
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.zentetec.map.R
import com.zentetec.map.choose.model.LocationInfo
import com.zentetec.map.choose.model.Poi
import com.zentetec.map.choose.searcher.PoiAdapter
import com.zentetec.map.choose.searcher.PoiSearcher
import com.zentetec.map.choose.searcher.SearchCallback
import com.zentetec.map.choose.searcher.TencentPoiSearcher
import com.zentetec.map.databinding.ZentetecMapsActivityLocationChooseBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setGone

/**
 * 腾讯地图位置选择
 */
class LocationChooseActivity :
    BaseFrameActivity<ZentetecMapsActivityLocationChooseBinding, BaseViewModel>() {

    /**
     * Assigned in initView; initMap and moveMapTo read it, so any access before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: LocationTencentMapFragment
    /**
     * Exposed to the base class through the viewModel override below.
     */
    private val mViewModel: BaseViewModel by viewModels()

    /**
     * Read lazily from the starting intent; API 33+ uses the typed overload. The !! makes the
     * first access throw if the intent lacks "location_info".
     */
    private val locationInfo: LocationInfo by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("location_info", LocationInfo::class.java)!!
        } else {
            intent.getParcelableExtra<LocationInfo>("location_info")!!
        }
    }

    /**
     * 可移动地图标记
     */
    private lateinit var centerMarker: ImageView

    /**
     * 当前滚动到的位置，对镜头指定的点
     */
    private var currentLocation: LatLng? = null

    private val recentLocations = ArrayList<LocationInfo>()

    /**
     * Created while the activity object is constructed, with the activity passed in. It is
     * released in onDestroy, and searchNearby recreates it if it is null.
     */
    private var poiSearcher: PoiSearcher? = createPoiSearcher()

    // 搜索状态
    private data class SearchState(
        var page: Int = 0,
        var keyword: String = "",
        var location: LatLng? = null
    ) {
        // Nulls location so the next searchNearby treats any position as new, which resets the
        // page to 1 there.
        fun reset() {
            page = 1
            keyword = ""
            location = null
        }
    }

    /**
     * Holds the location and page of the last nearby request; searchNearby reads only those two
     * fields.
     */
    private val nearbyState = SearchState()

    // 列表适配器
    private val poiAdapter = PoiAdapter()

    // 搜索适配器
    private val searchAdapter = PoiAdapter()

    // 由列表点击引起的镜头移动，跳过下一次镜头停止回调
    var skipCameraCallback: Boolean = false

    /**
     * Puts the map fragment into the giftPlayView container; commit() is asynchronous, so the
     * fragment is attached later, not on return.
     */
    override fun initView() {
        mapFragment = LocationTencentMapFragment.newInstance(this)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.giftPlayView, mapFragment).commit()
    }

    /**
     * Lets ImmersionBar size navigationBar as the status bar area.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.navigationBar).init()
        binding.backBtn.setThrottleClickListener {
            onBackPressed()
        }
    }

    /**
     * Releases the searcher; the callbacks also check isFinishing/isDestroyed so late results do
     * not touch the lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        poiSearcher?.release()
    }

    /**
     * While the search box has focus, Back closes the search panel and consumes the key, so the
     * activity stays open; otherwise default handling applies.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.searchEdt.hasFocus()) {
            hideSearchPanel()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override val viewModel: BaseViewModel
        get() = mViewModel

    @SuppressLint("NotifyDataSetChanged", "NewApi")
    fun initMap() {
        mapFragment.setLocationEnabled(true)
        mapFragment.setupLocationStyle()
        binding.sendBtn.alpha = 0.6f
        binding.sendBtn.isEnabled = false

        /**
         * 点击定位按钮
         */
        findViewById<View>(R.id.titleBarView)!!.setOnClickListener {
            // With no location fix yet, the tap does nothing. This camera move leaves
            // skipCameraCallback false, so when it stops a nearby search runs for the user's
            // position.
            val myLocation = mapFragment.getMyLocationLatLng() ?: return@setOnClickListener
            binding.searchEdt.setText("")
            poiAdapter.setKeyword("")
            KeyboardUtils.hideSoftInput(binding.searchEdt)
            binding.searchEdt.clearFocus()
            mapFragment.animateCameraTo(
                myLocation.latitude,
                myLocation.longitude,
                16f
            )
        }

        // Overlays the pointer on the map centre; the negative top margin moves it 15.5dp above
        // the exact centre.
        val iconView = ImageView(this)
        iconView.setImageResource(R.drawable.maps_ic_location_pointer)
        this.centerMarker = iconView
        binding.mapLayout.addView(iconView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            topMargin = -ConvertUtils.dp2px(15.5f)
        })


        binding.cancelSearch.setThrottleClickListener {
            hideSearchPanel()
        }

        // Gaining focus shows the search panel and shrinks the entrance to screen width minus
        // 80dp; hideSearchPanel restores minus 30dp. At 1080px width and density 3 that is 840px
        // versus 990px.
        binding.searchEdt.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.searchPanel.visibility = View.VISIBLE
                    binding.searchEntrancePanel.animateWidth(
                        ScreenUtils.getScreenWidth() - 80.dpToPx()
                    )
                }
            }

        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        binding.searchPanel.setThrottleClickListener {

        }

        // Keeps the send button in step with the main list: enabled at full alpha only while some
        // item is selected.
        poiAdapter.onSelectedChanged = { hasSelected ->
            if (hasSelected) {
                binding.sendBtn.alpha = 1f
                binding.sendBtn.isEnabled = true
            } else {
                binding.sendBtn.alpha = 0.6f
                binding.sendBtn.isEnabled = false
            }
        }

        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                // Each edit cancels everything pending on the handler; a new search is posted 300
                // ms later, so typing "abc" quickly sends one request for "abc". An empty keyword
                // just clears the search list.
                if (keyword.isEmpty()) {
                    handler.removeCallbacksAndMessages(null)
                    searchAdapter.setList(emptyList())
                } else {
                    handler.removeCallbacksAndMessages(null)
                    val runnable = SearchRunnable(
                        this@LocationChooseActivity,
                        keyword
                    )
                    handler.postDelayed(
                        runnable,
                        300
                    )
                }
            }
        })

        // Main nearby list, with a top divider drawn over each item.
        binding.poiRecyclerView.addItemDecoration(PoiDividerDecoration(binding.poiRecyclerView))
        binding.poiRecyclerView.layoutManager =
            LinearLayoutManager(binding.poiRecyclerView.context)
        binding.poiRecyclerView.setHasFixedSize(true)
        binding.poiRecyclerView.adapter = poiAdapter

        // Makes the tapped item the only selected one, then moves the camera with the skip flag so
        // the stop does not rerun the nearby search and replace this list.
        poiAdapter.setOnItemClickListener { _, _, position ->
            hideSearchPanel()
            val poi = poiAdapter.getItem(position)
            poiAdapter.data.forEach { it.isSelected = false }
            poi.isSelected = true
            poiAdapter.notifyDataSetChanged()
            moveMapTo(poi.latitude(), poi.longitude(), 16f, true)
            KeyboardUtils.hideSoftInput(binding.searchEdt)
            binding.searchEdt.clearFocus()
            binding.searchEdt.setText(
                ""
            )
        }

        // Copies the whole search result list into the main list with the tapped item marked
        // selected and moved to the front. Tapping index 2 of [A, B, C] gives [C, A, B]. The
        // camera move uses the skip flag, so this list survives the stop.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val poi = searchAdapter.getItem(position)
            moveMapTo(poi.latitude(), poi.longitude(), 16f, true)
            val newList = searchAdapter.data.toMutableList()
            newList[position].isSelected = true
            newList.removeAt(position)
            newList.add(0, poi)
            poiAdapter.setList(newList)
            KeyboardUtils.hideSoftInput(binding.searchEdt)
            binding.searchEdt.clearFocus()
            binding.searchEdt.setText(
                ""
            )
            hideSearchPanel()
        }

        // Returns the first selected POI with zoom fixed at 16. If none is selected, RESULT_OK is
        // still set but the intent has no "location_info" extra.
        binding.sendBtn.setThrottleClickListener {
            val intent = Intent()
            val selectedPoi = poiAdapter.data.find { it.isSelected }
            if (selectedPoi != null) {
                intent.putExtra(
                    "location_info", LocationInfo(
                        selectedPoi.latitude(),
                        selectedPoi.longitude(),
                        16f,
                        selectedPoi.name(),
                        selectedPoi.address()
                    )
                )
            }
            setResult(Activity.RESULT_OK, intent)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.searchRecyclerView.addItemDecoration(SearchDividerDecoration(binding.searchRecyclerView))
        binding.searchRecyclerView.layoutManager =
            LinearLayoutManager(binding.searchRecyclerView.context)
        binding.searchRecyclerView.setHasFixedSize(true)
        binding.searchRecyclerView.adapter = searchAdapter

        mapFragment.setMarkerClickListener { _, _ ->
        }
        // The map reports camera moves here; the stop handler drives the nearby search.
        mapFragment.setCameraChangeListener(object : MapView.CameraListener {
            override fun onCameraChanging(position: LatLng) {
                // Tracked during movement so matching and keyword searches use the latest camera
                // target.
                currentLocation = position
                LogUtils.d("LocationActivity", "onCameraChange position=$position")
                try {
                    throw Exception("onCameraChange")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCameraChangeFinished(position: LatLng) {
                try {
                    throw Exception("onCameraFinish")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The flag is consumed once: it is cleared and the stop ignored, leaving
                // currentLocation at the last changing position.
                if (skipCameraCallback) {
                    skipCameraCallback = false
                    return
                }
                currentLocation = position

                // Because reset nulls location, searchNearby always takes the new-location branch
                // here and requests page 1.
                nearbyState.reset()
                searchNearby(position)
            }

            override fun onCameraMoveStarted() {

            }

        })
    }

    private fun createPoiSearcher(): PoiSearcher {
        return TencentPoiSearcher(this)
    }

    /**
     * Cancels any request in flight, recreates the searcher if needed, and installs the result
     * callback only once. It then requests the page stored in nearbyState for the given position.
     */
    private fun searchNearby(position: LatLng) {
        poiSearcher?.cancel()

        if (poiSearcher == null) {
            poiSearcher = createPoiSearcher()
        }
        if (poiSearcher!!.nearbyCallback == null) {
            poiSearcher!!.nearbyCallback = object : SearchCallback {
                @SuppressLint("NewApi")
                override fun onSuccess(pois: List<Poi>?, keyword: String?) {
                    // Results that arrive after the activity started finishing are dropped.
                    if (isFinishing || isDestroyed) return
                    // With no camera position yet, results are ignored and the list keeps its
                    // previous contents.
                    currentLocation?.let { current ->
                        // 与当前位置坐标完全一致的 Poi 作为选中项
                        var selectedPoi = pois?.firstOrNull {
                            current.latitude == it.latitude() && current.longitude ==
                                    it.longitude()
                        }
                        selectedPoi?.isSelected = true
                        if (selectedPoi != null && pois != null) {
                            val mutablePois = pois.toMutableList()
                            mutablePois.remove(selectedPoi!!)
                            mutablePois.add(0, selectedPoi!!)
                            poiAdapter.setList(mutablePois)
                        } else {
                            if (pois == null || pois.isEmpty()) {
                                // 情况1: pois==null 或 pois.empty -> 清空列表，不设置选中
                                poiAdapter.setList(emptyList())
                            } else {
                                // With no exact match, the last POI is preselected and the order
                                // is kept.
                                pois?.last()?.isSelected = true
                                // 情况2: pois中没有和currentLocation匹配的POI -> 取最后一个选中
                                poiAdapter.setList(pois)
                            }
                        }
                    }
                }

                @SuppressLint("NewApi")
                override fun onFailure(errorMsg: String?) {
                    if (isFinishing) return
                    if (isDestroyed) return
                    poiAdapter.setList(emptyList())
                }
            }
        }
        // A new position restarts at page 1; the same position keeps the stored page. Searching
        // (1,2) after (1,2) at page 3 asks for page 3 again.
        if (nearbyState.location == null || position != nearbyState.location) {
            nearbyState.location = position
            nearbyState.page = 1
        }
        poiSearcher!!.searchNearby(nearbyState.location!!, nearbyState.page)
    }

    /**
     * Uses the existing searcher and installs the keyword callback only once.
     */
    private fun search(keyword: String) {
        // 发起搜索
        if (poiSearcher!!.searchCallback == null) {
            poiSearcher!!.searchCallback = object : SearchCallback {
                @SuppressLint("NewApi")
                override fun onSuccess(pois: List<Poi>?, keyword: String?) {
                    if (isFinishing || isDestroyed) return
                    // Unlike the nearby search, an exact match is marked selected but not moved to
                    // the front.
                    currentLocation?.let { current ->
                        val selectedPoi =
                            pois?.firstOrNull { current.latitude == it.latitude() && current.longitude == it.longitude() }
                        selectedPoi?.let {
                            it.isSelected = true
                        }
                    }
                    searchAdapter.setList(pois ?: emptyList())
                }

                @SuppressLint("NewApi")
                override fun onFailure(errorMsg: String?) {
                    // A failed keyword search leaves the search list showing its previous results.
                    if (isFinishing) return
                    if (isDestroyed) return
                }
            }
        }
        // The adapter receives the keyword before the request is sent; with no currentLocation, no
        // request is sent at all.
        searchAdapter.setKeyword(keyword)
        currentLocation?.let { current ->
            poiSearcher!!.searchKeyword(keyword, current, 1)
        }
    }

    /**
     * Keeps a strong reference to the activity until it runs or is removed from the handler.
     */
    private class SearchRunnable(
        private val activity: LocationChooseActivity,
        private val keyword: String
    ) : Runnable {
        override fun run() {
            activity.search(keyword)
        }

    }

    /**
     * Clearing the text fires afterTextChanged with an empty keyword, which cancels any pending
     * search and empties the search list.
     */
    private fun hideSearchPanel() {
        KeyboardUtils.hideSoftInput(binding.searchEdt)
        binding.searchEdt.clearFocus()
        binding.searchEdt.setText("")
        binding.searchPanel.setGone()
        binding.searchEntrancePanel.animateWidth(
            ScreenUtils.getScreenWidth() - 30.dpToPx()
        )
    }

    /**
     * Draws a 0.5px line over the top edge of each visible item, inset 16dp on both sides (48px at
     * density 3). onDrawOver paints above the item content.
     */
    class PoiDividerDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {

        private val paint: Paint = Paint().apply {
            strokeWidth = 0.5f
            isAntiAlias = true
            color = view.resources.getColor(R.color.divider)
        }

        private val margin = 16 * view.resources.displayMetrics.density

        override fun onDrawOver(c: Canvas, parent: RecyclerView) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val left = child.left + margin
                val right = child.right - margin
                val top = child.top.toFloat()

                // 绘制顶部分割线
                c.drawLine(left, top, right, top, paint)
            }
        }
    }

    /**
     * Same top-divider drawing as PoiDividerDecoration, applied to the search result list.
     */
    class SearchDividerDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {

        private val paint: Paint = Paint().apply {
            strokeWidth = 0.5f
            isAntiAlias = true
            color = view.resources.getColor(R.color.divider)
        }

        private val margin = 16 * view.resources.displayMetrics.density
        override fun onDrawOver(c: Canvas, parent: RecyclerView) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val left = child.left + margin
                val right = child.right - margin
                val top = child.top.toFloat()

                // 绘制顶部分割线
                c.drawLine(left, top, right, top, paint)
            }
        }
    }

    /**
     * Sets skipCameraCallback before animating, so when isCancelOnDisplay is true the stop of this
     * move does not trigger a nearby search.
     */
    fun moveMapTo(latitude: Double, longitude: Double, zoom: Float?, isCancelOnDisplay: Boolean) {
        skipCameraCallback = isCancelOnDisplay
        mapFragment.animateCameraTo(
            latitude,
            longitude,
            zoom
        )
    }

    companion object
}
