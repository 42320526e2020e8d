/*
 * Parses a recharge reply with Gson and checks that switchRewardStrategy attaches each recharge
 * config to its gift bag. Config 3 has a bag and reads its tips and members through it; config 4
 * has none and keeps its own firstRechargeReward.
 */
package com.zy.gamapp.model.responseBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;

public class RechargeResponseTest {

    /**
     * Config 3 carries rewardId "7", and the one bag has id 7 and rechargeConfigId 3; config 4
     * carries neither.
     */
    private static final String REPLY = "{\"resultCode\":0,\"resultInfo\":\"ok\",\"data\":{"
            + "\"diamond\":\"120\",\"isFirstRecharged\":false,"
            + "\"giftBagList\":[{\"id\":7,\"rechargeConfigId\":3,\"rechargePrice\":\"6\",\"tips\":\"bag tips\","
            + "\"giftBagMembers\":[{\"type\":\"giveDiamond\",\"value\":\"60\"}]}],"
            + "\"rechargeConfigList\":["
            + "{\"rechargeConfigId\":3,\"rechargePrice\":\"6\",\"rechargeAmount\":\"60\",\"rewardId\":\"7\"},"
            + "{\"rechargeConfigId\":4,\"rechargePrice\":\"30\",\"rechargeAmount\":\"300\",\"firstRechargeReward\":\"30\"}]}}";

    @Test
    public void rewardStrategyLinksConfigsToTheirGiftBags() {
        RechargeResponse reply = new Gson().fromJson(REPLY, RechargeResponse.class);
        // The payload under data is itself read as a RechargeResponse.
        RechargeResponse data = reply.getResponseBean();
        // Must run before the getters below, since it is what fills each config's gift bag.
        data.switchRewardStrategy();

        RechargeResponse.RechargeConfigListBean withBag = data.getRechargeConfigList().get(0);
        // assertSame requires the exact list instance, not an equal copy.
        assertSame(data.getGiftBagList().get(0), withBag.getGiftBag());
        assertEquals("bag tips", withBag.getTips());
        assertEquals("60", withBag.getGiftBag().getGiftBagMembers().get(0).getValue());

        RechargeResponse.RechargeConfigListBean plain = data.getRechargeConfigList().get(1);
        // A config without a bag keeps null and still exposes its own reward.
        assertNull(plain.getGiftBag());
        assertEquals("30", plain.getFirstRechargeReward());
    }
}
