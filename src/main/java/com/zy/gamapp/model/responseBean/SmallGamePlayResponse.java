package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class SmallGamePlayResponse extends BaseResponse<SmallGamePlayResponse> {
    private Player player;

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** The started game as the game page opens it: the partner, the page, the game id, same gender ("1"). */
    public static class Player {
        private String toAccount;
        private String gameurl;
        private String gameId;
        private String sameGender;

        public String getToAccount() {
            return toAccount;
        }

        public String getGameurl() {
            return gameurl;
        }

        public String getGameId() {
            return gameId;
        }

        public String getSameGender() {
            return sameGender;
        }
    }
}
