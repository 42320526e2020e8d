package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class SmallGameListResponse extends BaseResponse<SmallGameListResponse> {
}
