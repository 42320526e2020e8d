/*
 * Holds a status code and a nested result with an IP string and an ad_info object whose one field
 * is a city name. It implements Serializable directly instead of extending the shared response
 * base.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class LocationResponse implements Serializable {
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String ip;
        /**
         * Any of result, ad_info or city may be null, so reading the city needs a null check at
         * each step. The underscore name carries into getAd_info and setAd_info.
         */
        private AdInfo ad_info;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public AdInfo getAd_info() {
            return ad_info;
        }

        public void setAd_info(AdInfo ad_info) {
            this.ad_info = ad_info;
        }
    }

    public static class AdInfo implements Serializable {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
