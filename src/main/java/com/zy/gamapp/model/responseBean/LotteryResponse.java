/*
 * Holds a prize list, a draw cost and a balance. cost and diamond have getters but no setters.
 * PrizeConfig exposes only its active flag through accessors.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LotteryResponse extends BaseResponse<LotteryResponse> {
    private List<PrizeConfig> prizeConfigList;
    // The page reads the cost of a draw and the balance as the server sends them.
    private int cost;
    /**
     * diamond is a long while cost is an int, so a check such as diamond >= cost widens cost to
     * long before comparing.
     */
    private long diamond;

    public List<PrizeConfig> getPrizeConfigList() {
        return prizeConfigList;
    }

    public void setPrizeConfigList(List<PrizeConfig> prizeConfigList) {
        this.prizeConfigList = prizeConfigList;
    }

    public int getCost() {
        return cost;
    }

    public long getDiamond() {
        return diamond;
    }

    public static class PrizeConfig implements Serializable {
        private int id;
        private String name;
        private int amount;
        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
