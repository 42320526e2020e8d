// Stand-in for the COS SDK's CosXmlServiceConfig: region and host settings (kept; uploads go to the
// stub server).
package com.tencent.cos.xml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CosXmlServiceConfig {
    /**
     * Region does not reach the result: the stub upload task always reports an ap-guangzhou
     * address, where the real SDK uses the configured region.
     */
    private final String region;
    private final boolean https;
    private final String hostFormat;
    private final List<String> noSignHeaders;

    private CosXmlServiceConfig(Builder b) {
        this.region = b.region;
        this.https = b.https;
        this.hostFormat = b.hostFormat;
        this.noSignHeaders = b.noSignHeaders;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public String getHostFormat() {
        return hostFormat;
    }

    public List<String> getNoSignHeaders() {
        return noSignHeaders;
    }

    public static class Builder {
        private String region;
        private boolean https = true;
        private String hostFormat;
        private final List<String> noSignHeaders = new ArrayList<>();

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setHostFormat(String hostFormat) {
            this.hostFormat = hostFormat;
            return this;
        }

        public Builder addNoSignHeaders(String... keys) {
            noSignHeaders.addAll(Arrays.asList(keys));
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
