package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LotteryResponse extends BaseResponse<LotteryResponse> {
    private List<PrizeConfig> prizeConfigList;

    public List<PrizeConfig> getPrizeConfigList() {
        return prizeConfigList;
    }

    public void setPrizeConfigList(List<PrizeConfig> prizeConfigList) {
        this.prizeConfigList = prizeConfigList;
    }

    public static class PrizeConfig implements Serializable {
        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
