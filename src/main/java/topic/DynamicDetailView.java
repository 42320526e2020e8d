/*
 * View contract a presenter drives to render a dynamic post's detail page. It covers detail and
 * info from the same response type, comment pages with a total, replies, one reply placed at a
 * list position, and the results of sending, deleting, following and liking.
 */
package topic;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;

public interface DynamicDetailView extends MvpView {
    void showDynamicDetail(DynamicDetailResponse response);
    void showDynamicInfo(DynamicDetailResponse response);
    void showComments(CommentReplyResponse response, int total);
    void showReplies(CommentReplyResponse response);
    void showReplyAt(int position, CommentReplyResponse.Reply reply);
    void showCommentSent(String content, String date, String userNickName, long id);
    void onDeleteSuccess();
    void onFollowSuccess();
    void showLike(String like, long id);

}
