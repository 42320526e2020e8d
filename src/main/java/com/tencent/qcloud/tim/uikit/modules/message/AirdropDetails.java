package com.tencent.qcloud.tim.uikit.modules.message;

import com.zy.gamapp.family.UserBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An airdrop's gift bag (who summoned it, how many gifts and how much of its value are left) and the
 * records of the gifts grabbed from it.
 */
public class AirdropDetails implements Serializable {

    private GiftBag giftBag;
    private ArrayList<AirdropRecord> records;

    public GiftBag getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBag giftBag) {
        this.giftBag = giftBag;
    }

    public ArrayList<AirdropRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AirdropRecord> records) {
        this.records = records;
    }

    /**
     * giftCount gifts worth originalPrice in all; giftBalanceCount of them, worth balance, are left.
     */
    public static class GiftBag implements Serializable {
        private String id;
        private UserBase userBase;
        private int giftCount;
        private int giftBalanceCount;
        private int originalPrice;
        private int balance;

        public String getId() {
            return id;
        }

        public UserBase getUserBase() {
            return userBase;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public int getGiftBalanceCount() {
            return giftBalanceCount;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getBalance() {
            return balance;
        }
    }
}
