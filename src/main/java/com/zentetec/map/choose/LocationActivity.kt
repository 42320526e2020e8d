package com.zentetec.map.choose

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentetec.map.R
import com.zentetec.map.choose.model.LocationInfo
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * Shows a place sent in a chat ("location_info" extra, view mode): the map centred on it with a
 * marker, its name and address below, and the own position on the map.
 */
class LocationActivity : AppCompatActivity() {

    private lateinit var mapFragment: LocationTencentMapFragment

    private val locationInfo: LocationInfo? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("location_info", LocationInfo::class.java)
        } else {
            intent.getParcelableExtra<LocationInfo>("location_info")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zentetec_maps_activity_location)
        requireViewById<android.view.View>(R.id.back_btn).setThrottleClickListener { finish() }
        requireViewById<TextView>(R.id.tvName).text = locationInfo?.name.orEmpty()
        requireViewById<TextView>(R.id.tvAddress).text = locationInfo?.address.orEmpty()
        mapFragment = LocationTencentMapFragment.newInstance(this)
        supportFragmentManager.beginTransaction().replace(R.id.mapLayout, mapFragment).commit()
    }

    /** Called by the map fragment once its map exists. */
    fun initMap() {
        mapFragment.setLocationEnabled(true)
        mapFragment.setupLocationStyle()
        locationInfo?.let {
            mapFragment.addMarker2(it.latitude, it.longitude)
            mapFragment.animateCameraTo(it.latitude, it.longitude, it.zoom)
        }
    }
}
