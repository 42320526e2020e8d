/*
 * Keeps the signed-in user's session and profile as one process-wide object mirrored in a
 * SharedPreferences file through SPUtils. The first getInstance loads every field from that file.
 * Each setter updates its field and writes it to the file at once. resetUserInfo empties the file
 * and reloads, so every field returns to its default. Getters read only the in-memory fields and
 * never touch storage.
 */
package com.tencent.liteav.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user and the session the login replies hand out (userId, userSig, token). Each
 * setter stores its value at once, so the session outlives the process; resetUserInfo clears it
 * on logout.
 */
public class UserInfo {

    /**
     * This is the name of the preferences file. Every key of this class lives in it, so clearing
     * it removes the whole session together with the profile.
     */
    private static final String SP_NAME = "user_info";

    private static UserInfo instance;

    private String userId;
    private String userSig;
    private String token;
    private String name;
    private String avatar;
    private String phone;
    private String gender;
    private String age;
    private String regData;
    private int newUserFlag;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
            // load runs inside the synchronized getInstance, so no other caller gets the instance
            // before its fields are read from storage.
            instance.load();
        }
        return instance;
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    private void load() {
        SPUtils sp = sp();
        // Missing keys read as "", 0 or false, so right after loading no string getter returns
        // null.
        userId = sp.getString("userId", "");
        userSig = sp.getString("userSig", "");
        token = sp.getString("token", "");
        name = sp.getString("name", "");
        avatar = sp.getString("avatar", "");
        phone = sp.getString("phone", "");
        gender = sp.getString("gender", "");
        age = sp.getString("age", "");
        regData = sp.getString("regData", "");
        newUserFlag = sp.getInt("newUserFlag", 0);
        autoLogin = sp.getBoolean("autoLogin", false);
    }

    /**
     * Clears the session and the profile, in memory and in storage.
     */
    public void resetUserInfo() {
        // clear(true) commits at once, so the load that follows reads the emptied file and resets
        // every field to its default.
        sp().clear(true);
        load();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // A null is stored as "" while the in-memory field keeps null. The getter returns null
        // until the next load, and "" after it.
        sp().put("userId", userId == null ? "" : userId);
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        sp().put("userSig", userSig == null ? "" : userSig);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        sp().put("token", token == null ? "" : token);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        sp().put("name", name == null ? "" : name);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        sp().put("avatar", avatar == null ? "" : avatar);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        sp().put("phone", phone == null ? "" : phone);
    }

    /**
     * "man" or "women", as the login replies map userGender.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        sp().put("gender", gender == null ? "" : gender);
    }

    public boolean isMan() {
        // TextUtils.equals accepts a null gender. Null, "" and any value other than exactly "man"
        // all give false.
        return TextUtils.equals("man", gender);
    }

    /**
     * The birthday the profile gives, as text.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        sp().put("age", age == null ? "" : age);
    }

    public String getRegData() {
        return regData;
    }

    public void setRegData(String regData) {
        this.regData = regData;
        sp().put("regData", regData == null ? "" : regData);
    }

    public int getNewUserFlag() {
        return newUserFlag;
    }

    public void setNewUserFlag(int newUserFlag) {
        this.newUserFlag = newUserFlag;
        // Ints and booleans are stored as they are, with no null mapping; a missing key loads back
        // as 0 or false.
        sp().put("newUserFlag", newUserFlag);
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        sp().put("autoLogin", autoLogin);
    }
}
