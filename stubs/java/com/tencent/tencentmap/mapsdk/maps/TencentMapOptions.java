// Stand-in for the Tencent map SDK's TencentMapOptions.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    private String mapKey;

    public TencentMapOptions setMapKey(String key) {
        this.mapKey = key;
        return this;
    }

    public String getMapKey() {
        return mapKey;
    }
}
