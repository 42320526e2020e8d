package report;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a user (api 32 with a target) or sends app feedback (api 32 without one); loads the
 * report types (api 34) for the report screen.
 */
public class ReportPresenter extends BasePresenter<ReportView> {

    /** Loads the report types; familyProfile asks for the ones of a family's profile. */
    public void initView(ReportView view, boolean familyProfile) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("scene", familyProfile ? 1 : 0);
        NetUtils.postApiData((LifecycleOwner) view, 34, "requestParam", params, ReportResponse.class, new HttpCallback<ReportResponse>() {
            @Override
            public void onSuccess(ReportResponse result) {
                mvpView.showConfigList(result.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }

    /**
     * Reports targetUserId for the chosen report type, with the text the user wrote and the
     * uploaded pictures; reportType, sceneId and source tell where the report was made.
     */
    public void report(LifecycleOwner owner, String targetUserId, int selectedReportType, int reportType,
                       List<String> imageUrls, String sceneId, String source) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("reportType", selectedReportType);
        params.put("sceneType", reportType);
        params.put("sceneId", sceneId == null ? "" : sceneId);
        params.put("source", source == null ? "" : source);
        params.put("content", mvpView.getDescription());
        params.put("images", imageUrls == null ? new ArrayList<String>() : imageUrls);
        send(owner, params);
    }

    /** Sends the user's feedback with the uploaded pictures. */
    public void suggest(LifecycleOwner owner, String userId, List<String> imageUrls) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("content", mvpView.getDescription());
        params.put("images", imageUrls == null ? new ArrayList<String>() : imageUrls);
        send(owner, params);
    }

    private void send(LifecycleOwner owner, ArrayMap<String, Object> params) {
        NetUtils.postApiData(owner, 32, "userReport", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mvpView.hideLoading();
                mvpView.showMessage(result.getResultInfo());
                mvpView.finishActivity();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoading();
                mvpView.showMessage(TextUtils.isEmpty(msg) ? "提交失败" : msg);
            }
        });
    }
}
