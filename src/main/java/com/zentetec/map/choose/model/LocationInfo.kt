package com.zentetec.map.choose.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place handed between the map screens and the chat: where it is, the zoom to show it at, and
 * its name and address. Travels in an intent as the "location_info" extra.
 */
class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float,
    val name: String?,
    val address: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeFloat(zoom)
        dest.writeString(name)
        dest.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationInfo> {
            override fun createFromParcel(source: Parcel): LocationInfo = LocationInfo(source)

            override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
        }
    }
}
