/*
 * Carries one temporary upload credential: the constructor sets all six values at once, and
 * getters and setters read or replace them one by one; the class holds no validation or expiry
 * logic, so any check of the time window is left to the code that uses it.
 */
package com.zy.gamapp.model;

import java.io.Serializable;

/**
 * Temporary COS upload credential, parsed from JSON.
 */
public class CosCredential implements Serializable {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private String bucket;
    /**
     * Kept as raw longs with no unit conversion.
     */
    private long startTime;
    private long expiredTime;

    /**
     * Arguments follow field order; the first four are adjacent Strings and the last two adjacent
     * longs, so swapping a pair compiles without any error.
     */
    public CosCredential(String tmpSecretId, String tmpSecretKey, String sessionToken, String bucket, long startTime, long expiredTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.bucket = bucket;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }
}
