/*
 * One ranked member: display fields (avatar, nick, age, gender), the ids userId and liveId, and a
 * rank with a score. rank is text while score is a double, and neither is derived from the other
 * here.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class RankMember implements Serializable {
    private int age;
    private String avatar;
    private String rank;
    private String nick;
    private double score;
    /**
     * gender is a bare int; no mapping to text happens in this class.
     */
    private int gender;
    /**
     * userId and liveId are longs, so they can hold ids beyond the int range.
     */
    private long userId;
    private long liveId;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
