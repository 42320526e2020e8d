package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the airdrops a family member can summon.
 */
public class AirdropList implements Serializable {

    private ArrayList<Airdrop> list;

    public ArrayList<Airdrop> getList() {
        return list;
    }

    public void setList(ArrayList<Airdrop> list) {
        this.list = list;
    }
}
