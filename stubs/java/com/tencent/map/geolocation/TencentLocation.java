// Stand-in for the Tencent location SDK's TencentLocation: a position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    /** Heading in degrees, NaN when unknown. */
    double getDirection();

    String getProvider();

    String getName();

    String getAddress();

    String getProvince();

    String getCity();

    String getDistrict();

    long getTime();
}
