/*
 * Forms the common part of a request body: a user id and a nested block of device and app-build
 * strings. Both classes have setters but no getters, so their values leave only through
 * reflection-based serialization of the whole object. DevicePropertiesBean's setters return the
 * bean for chaining; BaseBean's two setters return nothing.
 */
package com.zy.gamapp.network.model.requestBean;

/**
 * The fields every request body starts with: the signed-in user (left out before login) and the
 * device block. NetUtils adds the payload beside them.
 */
public class BaseBean {

    /**
     * Null until setUserId is called; the setter makes no check and accepts null.
     */
    private String userId;

    /**
     * Stores the passed bean by reference, so later setter calls on that same DevicePropertiesBean
     * also show up in this request.
     */
    private DevicePropertiesBean deviceProperties;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceProperties(DevicePropertiesBean deviceProperties) {
        this.deviceProperties = deviceProperties;
    }

    /**
     * The device and app build; each setter returns the bean so a request can chain them.
     */
    public static class DevicePropertiesBean {
        /**
         * Every field is a String, number-like ones such as versionCode included, so a serializer
         * writes them as strings, not numbers.
         */
        private String deviceParams;
        private String versionCode;
        private String appId;
        private String version;
        private String appVersion;
        private String channelId;
        private String model;
        private String osVersion;
        private String ipAddr;
        private String imei;
        private String userAgent;
        private String androidId;
        private String ouId;
        private String abi;

        /**
         * Each setter stores the value without checks and returns this, so one chained expression
         * fills one bean. A second call for the same field replaces the first value.
         */
        public DevicePropertiesBean setDeviceParams(String deviceParams) {
            this.deviceParams = deviceParams;
            return this;
        }

        public DevicePropertiesBean setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public DevicePropertiesBean setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public DevicePropertiesBean setVersion(String version) {
            this.version = version;
            return this;
        }

        public DevicePropertiesBean setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public DevicePropertiesBean setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public DevicePropertiesBean setModel(String model) {
            this.model = model;
            return this;
        }

        public DevicePropertiesBean setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public DevicePropertiesBean setIpAddr(String ipAddr) {
            this.ipAddr = ipAddr;
            return this;
        }

        public DevicePropertiesBean setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public DevicePropertiesBean setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public DevicePropertiesBean setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public DevicePropertiesBean setOuId(String ouId) {
            this.ouId = ouId;
            return this;
        }

        public DevicePropertiesBean setAbi(String abi) {
            this.abi = abi;
            return this;
        }
    }
}
