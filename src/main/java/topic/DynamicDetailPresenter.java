/*
 * Sends the moment detail screen's requests and hands each result to the attached
 * DynamicDetailView. Every request carries the logged-in user's id, and most also carry the moment
 * id through momentParams. Each callback first checks that a view is still attached and drops the
 * result otherwise. A successful like chains into a second loadDetail with infoOnly set, so only
 * the likers and gifts are redrawn. Comments and replies both post to api 16, and a reply differs
 * only by adding commentId and toUserId.
 */
package topic;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A moment's details: the moment with its likers and gifts (api 301), like / unlike (api 15), its
 * comments (api 12) and a comment's further replies (api 302), commenting and replying (api 16),
 * deleting my moment (api 20) and following its author (api 132).
 */
public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {

    /**
     * Base parameters for the moment-scoped calls: the logged-in user's id and the moment id. The
     * map is new on each call, so callers can add their own keys to it.
     */
    private ArrayMap<String, Object> momentParams(String momentId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        return params;
    }

    /**
     * Full load: the same as infoOnly false, so the whole detail is redrawn.
     */
    public void loadDetail(LifecycleOwner owner, String momentId) {
        loadDetail(owner, momentId, false);
    }

    /** infoOnly: only the likers and gifts changed (after a like), so the view refreshes those. */
    public void loadDetail(LifecycleOwner owner, String momentId, boolean infoOnly) {
        NetUtils.postApiData(owner, 301, "userMoment", momentParams(momentId), DynamicDetailResponse.class, new HttpCallback<DynamicDetailResponse>() {
            @Override
            public void onSuccess(DynamicDetailResponse result) {
                if (mvpView == null) {
                    return;
                }
                // The request is the same either way; only the view method that receives the bean
                // differs.
                if (infoOnly) {
                    mvpView.showDynamicInfo(result.getResponseBean());
                } else {
                    mvpView.showDynamicDetail(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.onError(msg);
                }
            }
        });
    }

    public void like(LifecycleOwner owner, String momentId, boolean like) {
        ArrayMap<String, Object> params = momentParams(momentId);
        // Sent as 1 to like and 0 to unlike.
        params.put("like", like ? 1 : 0);
        NetUtils.postApiResponse(owner, 15, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView == null) {
                    return;
                }
                try {
                    // The data string is parsed as a JSON object to get the new like count; a
                    // missing likeNum reads as 0 through optInt. momentId is parsed as a long for
                    // the view, so a non-numeric id lands in the catch just like bad JSON.
                    JSONObject data = new JSONObject(result.getData());
                    mvpView.showLike(String.valueOf(data.optInt("likeNum")), Long.parseLong(momentId));
                } catch (JSONException | NumberFormatException e) {
                    mvpView.showMessage("点赞失败");
                    // Returning here means a failed parse skips the follow-up refresh.
                    return;
                }
                // Refetches the moment with infoOnly true, using the same owner and id, so the
                // likers and gifts reflect this like.
                loadDetail(owner, momentId, true);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void loadComments(LifecycleOwner owner, String momentId, int page) {
        ArrayMap<String, Object> params = momentParams(momentId);
        // The page number goes out as currentPage; no page size is sent.
        params.put("currentPage", page);
        NetUtils.postApiData(owner, 12, "momentComment", params, CommentReplyResponse.class, new HttpCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse result) {
                if (mvpView != null) {
                    CommentReplyResponse data = result.getResponseBean();
                    mvpView.showComments(data, data.getTotal());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void loadReplies(LifecycleOwner owner, String commentId, int startIndex) {
        // Built by hand rather than with momentParams because replies are keyed by commentId; no
        // moment id is sent.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("commentId", commentId);
        params.put("startIndex", startIndex);
        NetUtils.postApiData(owner, 302, "momentComment", params, CommentReplyResponse.class, new HttpCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse result) {
                if (mvpView != null) {
                    mvpView.showReplies(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void sendComment(LifecycleOwner owner, String momentId, String content) {
        ArrayMap<String, Object> params = momentParams(momentId);
        params.put("content", content);
        NetUtils.postApiResponse(owner, 16, "momentComment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView == null) {
                    return;
                }
                try {
                    JSONObject data = new JSONObject(result.getData());
                    // The view gets the text it sent, the server's createTime formatted by
                    // DateUtils, the current user's name and the new comment's id; optLong gives 0
                    // for either field when it is absent.
                    mvpView.showCommentSent(content, DateUtils.formatMillisOrDateTime(data.optLong("createTime")),
                            UserInfo.getInstance().getName(), data.optLong("id"));
                } catch (JSONException e) {
                    // Only a data string that is not a JSON object reaches this branch.
                    mvpView.showMessage("评论失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /**
     * position is not sent to the server; it is only handed back to showReplyAt with the parsed
     * reply, so the view can place the reply.
     */
    public void reply(LifecycleOwner owner, String momentId, String commentId, String toUserId, String content, int position) {
        ArrayMap<String, Object> params = momentParams(momentId);
        params.put("commentId", commentId);
        params.put("toUserId", toUserId);
        params.put("content", content);
        NetUtils.postApiResponse(owner, 16, "momentComment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    // The reply data is read with Gson straight into a CommentReplyResponse.Reply;
                    // unlike sendComment, there is no local catch here.
                    mvpView.showReplyAt(position, GsonUtils.fromJson(result.getData(), CommentReplyResponse.Reply.class));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void deleteMoment(LifecycleOwner owner, String momentId) {
        // Uses the same userMoment endpoint name as the detail load and is told apart by api
        // number 20.
        NetUtils.postApiResponse(owner, 20, "userMoment", momentParams(momentId), new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    // On success only onDeleteSuccess is called; nothing is reloaded here.
                    mvpView.onDeleteSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void followUser(LifecycleOwner owner, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        // likeType 1 is sent as given. The moment id is not part of this request, only the target
        // user.
        params.put("likeType", 1);
        NetUtils.postApiResponse(owner, 132, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    // The view is told only that the follow succeeded; no detail reload follows.
                    mvpView.onFollowSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
