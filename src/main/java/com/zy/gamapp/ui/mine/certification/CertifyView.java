/*
 * Page contract for verification: the presenter reads the typed card number and readName from here
 * and pushes results, errors and the verify start back.
 */
package com.zy.gamapp.ui.mine.certification;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CustomServerResponse;

/**
 * 阿里认证页面接口
 */
public interface CertifyView extends MvpView {

    String getReadName();

    String getCardNo();

    void onMaleCertified();

    void onFemaleCertified();

    void showCertifyResult(CustomServerResponse responseBean);

    void showCheckError(String msg);

    void startVerify(String url, String certifyId);

    void showErrorCode(int code, String msg);
}
