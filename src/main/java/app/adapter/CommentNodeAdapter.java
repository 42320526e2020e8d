/*
 * A tree-style RecyclerView adapter that shows top-level comments, the replies under each comment
 * and a footer row per comment that either loads more replies or collapses them. getItemType maps
 * each node's class to a view type (comment 0, reply 1, footer 2), and one of the three inner
 * providers binds that type. The public methods change both the comment's reply list and its child
 * nodes, and they keep the footer as the last child. Taps and long presses are passed to four
 * optional listener fields, and each one is checked for null before it is called. A position
 * argument must point at a Comment entry in getData(), because every method casts it.
 */
package app.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing LoadMoreModule, together with addLoadMoreModule below, gives the adapter the module
 * that getLoadMoreModule() returns for paging the top-level comment list.
 */
public class CommentNodeAdapter extends BaseNodeAdapter implements LoadMoreModule {

    // Listeners
    public interface CommentActionListener {
        /**
         * Fired when a reply row is tapped. It receives the parent comment captured at bind time
         * and the parent's current index found by findParentNode.
         */
        void onReplyClick(CommentReplyResponse.Comment comment, CommentReplyResponse.Reply reply, int position);
        /**
         * Fired when a comment row is tapped. The position is read from the holder at tap time, so
         * it is still correct after rows are inserted above it.
         */
        void onCommentClick(CommentReplyResponse.Comment comment, int position);
    }

    /**
     * Receives the id of the user whose avatar, nickname or @-mention was tapped. It is never
     * called for an account that has no user base.
     */
    public interface UserClickListener {
        void onUserClick(String userId);
    }

    /**
     * Driven by the footer row. Its title decides which callback runs, and position is the parent
     * comment's index in getData().
     */
    public interface LoadMoreListener {
        void onLoadMore(int position, CommentReplyResponse.Comment parent);
        void onCollapse(int position, CommentReplyResponse.Comment parent);
    }

    public interface ReplyActionListener {
        /**
         * In this code it is fired by a long press on a comment row, not by a tap, and it receives
         * the comment's own user id, content and id.
         */
        void onUserReplyClick(String userId, String content, String replyId, int position);
        void onUserReplyLongClick(String userId, String content, String replyId, int position, CommentReplyResponse.Reply reply);
    }

    /**
     * These fields are public and also have setters. Any of them may be left null, because every
     * caller checks for null first.
     */
    public ReplyActionListener replyListener;
    public LoadMoreListener loadMoreListener;
    public CommentActionListener commentListener;
    public UserClickListener userListener;

    /**
     * The adapter starts with no data. The providers' view types 0, 1 and 2 must match the values
     * returned by getItemType, or rows will not bind.
     */
    public CommentNodeAdapter() {
        super(null);
        // Register sub-providers
        addNodeProvider(new CommentProvider());
        addNodeProvider(new ReplyProvider());
        addNodeProvider(new LoadMoreProvider());
    }

    /**
     * Returns null only when the list is empty. An index out of range throws from List.get, and a
     * non-Comment entry fails the cast.
     */
    public CommentReplyResponse.Comment getComment(int position) {
        if (getData() == null || getData().isEmpty()) {
            return null;
        }
        return (CommentReplyResponse.Comment) getData().get(position);
    }

    /**
     * For each comment that has a non-null reply list, every reply is attached as a child node. A
     * footer is appended when replyCnt > 0; for example, replyCnt 7 gives the title "展开7条评论". A
     * comment whose replies are null gets no children and no footer, and all comments are appended
     * at the end.
     */
    public void addComments(List<CommentReplyResponse.Comment> m) {
        if (m == null) return;
        for (int i = 0; i < m.size(); i++) {
            CommentReplyResponse.Comment comment = m.get(i);
            if (comment.getReplies() != null) {
                for (int j = 0; j < comment.getReplies().size(); j++) {
                    comment.addChildNode(comment.getReplies().get(j));
                    m.set(i, comment);
                }
                // The check on the last node keeps a comment that already ends in a footer from
                // getting a second one.
                if (comment.getReplyCnt() > 0 && !(comment.getLastNode() instanceof CommentReplyResponse.ReplyLoadMore)) {
                    CommentReplyResponse.ReplyLoadMore loadMore = new CommentReplyResponse.ReplyLoadMore();
                    loadMore.setTitle(String.format("展开%s条评论", comment.getReplyCnt()));
                    loadMore.setCommentId(comment.getId());
                    comment.addChildNode(loadMore);
                }
            }
        }
        addData(m);
    }

    /**
     * Appends one page of replies to the comment at position and rebuilds its footer. This assumes
     * the comment's last child is currently the footer.
     */
    public void addMoreReplies(CommentReplyResponse m, List<CommentReplyResponse.Reply> replies, int position) {
        CommentReplyResponse.Comment parent = (CommentReplyResponse.Comment) getData().get(position);
        // The offset moves forward by a fixed 5, whatever replies.size() is.
        parent.setReplyStartIndex(parent.getReplyStartIndex() + 5);
        parent.setReplyLoad(true);
        // newReplies is a separate list from replies, which may itself become the parent's reply
        // list in the else branch below.
        List<CommentReplyResponse.Reply> newReplies = new ArrayList<>();
        for (int i = 0; i < replies.size(); i++) {
            newReplies.add(replies.get(i));
        }
        if (parent.getReplies() != null) {
            parent.getReplies().addAll(replies);
        } else {
            parent.setReplyList(replies);
        }

        CommentReplyResponse.ReplyLoadMore loadMore = new CommentReplyResponse.ReplyLoadMore();
        loadMore.setCommentId(parent.getId());
        // When the server reports no next page, the footer becomes "收起", which LoadMoreProvider
        // treats as the collapse action.
        if (!m.isNextData()) {
            loadMore.setTitle("收起");
        } else {
            if (parent.isReplyLoad()) {
                loadMore.setTitle("展开更多评论");
            } else {
                loadMore.setTitle(String.format("展开%s条评论", parent.getReplyCnt()));
            }
        }
        // The new replies go in before the current footer, and the new footer takes its place.
        nodeAddData(parent, parent.getChildNode().size() - 1, newReplies);
        nodeSetData(parent, parent.getChildNode().size() - 1, loadMore);
    }

    /**
     * Inserts the new comment at the top of the list. A null comment shows a toast and inserts
     * nothing.
     */
    public void addComment(CommentReplyResponse.Comment m) {
        if (m != null) {
            addData(0, m);
        } else {
            ToastUtil.toastShortMessage("评论数据为空!");
        }
        // Load-more is switched back on while the data list holds fewer than 20 entries. The check
        // runs even when nothing was inserted.
        if (getData().size() < 20) {
            getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    public void removeComment(int pos) {
        if (getData().size() > pos && getData().get(pos) != null) {
            removeAt(pos);
        }
    }

    /**
     * Only delegates, with the arguments in the opposite order.
     */
    public void addReply(int pos, CommentReplyResponse.Reply reply) {
        addReplyToComment(reply, pos);
    }

    /**
     * Acts only when the reply list holds more entries than replyCnt, and returns early when the
     * list is null. In that case it cuts the replies down to the first two, resets the page offset
     * to 2 and replaces all children, footer included, with those two before appending a fresh
     * footer. Example: replyCnt 3 with 8 loaded replies gives 8 − 3 = 5 > 0, so the children
     * become [r1, r2, "展开3条评论"].
     */
    public void expandReplies(int position) {
        CommentReplyResponse.Comment parent = (CommentReplyResponse.Comment) getData().get(position);
        if (parent.getReplies() == null) return;
        if (parent.getReplies().size() - parent.getReplyCnt() > 0) {
            List<CommentReplyResponse.Reply> childNode = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                childNode.add(parent.getReplies().get(i));
            }
            parent.setReplyList(childNode);
            CommentReplyResponse.ReplyLoadMore loadMore = new CommentReplyResponse.ReplyLoadMore();
            loadMore.setTitle(String.format("展开%s条评论", parent.getReplyCnt()));
            loadMore.setCommentId(parent.getId());
            parent.setReplyStartIndex(2);
            nodeReplaceChildData(parent, childNode);
            nodeAddData(parent, loadMore);
        }
    }

    /**
     * Counts the replies plus one. Example: 3 replies gives 4; a null or empty reply list gives 1;
     * an empty adapter gives 0.
     */
    public int getReplyItemCount(int pos) {
        CommentReplyResponse.Comment parent = getComment(pos);
        if (parent == null) return 0;
        if (parent.getReplies() == null || parent.getReplies().isEmpty()) return 1;
        return parent.getReplies().size() + 1;
    }

    /**
     * Records the reply in the parent's reply list, creating the list if it is null, and then adds
     * it as a child node. A null reply only shows a toast.
     */
    public void addReplyToComment(CommentReplyResponse.Reply m, int position) {
        CommentReplyResponse.Comment parent = (CommentReplyResponse.Comment) getData().get(position);
        if (m != null) {
            if (parent.getReplies() != null) {
                parent.getReplies().add(m);
            } else {
                List<CommentReplyResponse.Reply> list = new ArrayList<>();
                list.add(m);
                parent.setReplyList(list);
            }
            // When a footer exists, the reply is inserted just before it so that the footer stays
            // the last child.
            if (parent.getLastNode() instanceof CommentReplyResponse.ReplyLoadMore) {
                nodeAddData(parent, parent.getChildNode().size() - 1, m);
            } else {
                nodeAddData(parent, m);
            }
        } else {
            ToastUtil.toastShortMessage("回复数据为空!");
        }
    }

    /**
     * Reply is tested first and Comment second. Any other node class gets -1, which no provider
     * handles.
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // 评论回复
        if (node instanceof CommentReplyResponse.Reply) return 1;
        // 评论
        else if (node instanceof CommentReplyResponse.Comment) return 0;
        // 展开评论记录
        else if (node instanceof CommentReplyResponse.ReplyLoadMore) return 2;
        else return -1;
    }

    /**
     * Binds comment rows (view type 0) using item_comment.
     */
    public class CommentProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_comment;
        }

        /**
         * An account with no user base is treated as deleted: a toast is shown and the listener is
         * skipped.
         */
        private void onHeadClick(CommentReplyResponse.Comment node, String userId, View v) {
            if (node.getUserBase() == null) {
                ToastUtil.toastShortMessage("账户已注销");
                return;
            }
            UserInfo.getInstance().isMan();
            if (getUserListener() != null) {
                getUserListener().onUserClick(userId);
            }
        }

        private void onCommentClick(CommentReplyResponse.Comment node, BaseViewHolder holder, View v) {
            if (getCommentListener() != null) {
                getCommentListener().onCommentClick(node, holder.getAbsoluteAdapterPosition());
            }
        }

        private void onNickClick(CommentReplyResponse.Comment node, String userId, View view) {
            if (node.getUserBase() == null) {
                ToastUtil.toastShortMessage("账户已注销");
                return;
            }
            UserInfo.getInstance().isMan();
            if (getUserListener() != null) {
                getUserListener().onUserClick(userId);
            }
        }

        /**
         * Renders the content with emoji at size 18 and the creation time, then fills in the
         * author fields.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
            CommentReplyResponse.Comment comment = (CommentReplyResponse.Comment)data;
            TextView commentTv = holder.getView(R.id.comment_tv);
            FaceManager.handlerEmojiText(commentTv, comment.getContent(), 18);
            holder.setText(R.id.time_tv, DateUtils.formatMillisOrDateTime(comment.getCreateTime()));

            if(comment.getUserBase() != null){
                TextView nick = holder.getView(R.id.nickname_tv);
                // Only the strike-through bit is cleared. Holders are recycled, so a previous
                // binding of a deleted account could have left it set.
                nick.getPaint().setFlags(nick.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.nickname_tv, comment.getUserBase().getNickName());
                GlideImageLoader.loadCircleSmall(context,comment.getUserBase().getHeadImgUrl(),(ImageView) holder.getView(R.id.head_iv));
            } else {
                TextView tv = holder.getView(R.id.nickname_tv);
                // This replaces the whole flag set, not only the strike-through bit, and keeps
                // anti-aliasing on.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv.setText("账户已注销");
                GlideImageLoader.loadCircleSmall(context,"",(ImageView) holder.getView(R.id.head_iv));
            }
            // The official badge is shown only when officialAccount is exactly 1.
            if (comment.getUserBase() != null) {
                if (comment.getUserBase().getOfficialAccount() == 1) {
                    holder.setVisible(R.id.iv_official, true);
                } else {
                    holder.setVisible(R.id.iv_official, false);
                }
            } else {
                holder.setVisible(R.id.iv_official, false);
            }

            comment.getToUserId();
            String commentUserId;
            // Captured by the avatar and nickname click handlers below.
            commentUserId = comment.getUserId();

            holder.getView(R.id.head_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadClick(comment, commentUserId, v);
                }
            });

            holder.getView(R.id.nickname_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNickClick(comment, commentUserId, v);
                }
            });

            // Returning false leaves the long press unconsumed, so Android also delivers the tap
            // on release and onCommentClick runs as well.
            holder.getView(R.id.comment_rootView).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getReplyListener() != null) {
                        getReplyListener().onUserReplyClick(comment.getUserId(), comment.getContent(), comment.getId(), holder.getAbsoluteAdapterPosition());
                    }
                    return false;
                }
            });
            holder.getView(R.id.comment_rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClick(comment, holder, v);
                }
            });
        }
    }

    /**
     * Binds reply rows (view type 1) using item_reply.
     */
    public class ReplyProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reply;
        }

        /**
         * Same deleted-account rule as for comments: no user base means a toast and no callback.
         */
        private void onUserClick(CommentReplyResponse.Reply reply, String userId, View view) {
            if (reply.getUserBase() == null) {
                ToastUtil.toastShortMessage("账户已注销");
                return;
            }
            UserInfo.getInstance().isMan();
            if (getUserListener() != null) {
                getUserListener().onUserClick(userId);
            }
        }

        private void onReplyItemClick(CommentReplyResponse.Comment parent, CommentReplyResponse.Reply reply, int position, View view) {
            if (getCommentListener() != null) {
                getCommentListener().onReplyClick(parent, reply, position);
            }
        }

        private void onNicknameClick(CommentReplyResponse.Reply reply, String userId, View view) {
            if (reply.getUserBase() == null) {
                ToastUtil.toastShortMessage("账户已注销");
                return;
            }
            UserInfo.getInstance().isMan();
            if (getUserListener() != null) {
                getUserListener().onUserClick(userId);
            }
        }

        /**
         * Binds a reply row in the same way as a comment row, then adds the "landlord" marker and
         * the clickable @-mention.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
            CommentReplyResponse.Reply reply = (CommentReplyResponse.Reply) data;
            TextView commentTv = holder.getView(R.id.comment_tv);
            holder.setText(R.id.time_tv, DateUtils.formatMillisOrDateTime(reply.getCreateTime()));

            if(reply.getUserBase() != null){
                TextView nick = holder.getView(R.id.nickname_tv);
                nick.getPaint().setFlags(nick.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.nickname_tv, reply.getUserBase().getNickName());
                GlideImageLoader.loadCircleSmall(context,reply.getUserBase().getHeadImgUrl(),(ImageView) holder.getView(R.id.head_iv));
            } else {
                TextView tv = holder.getView(R.id.nickname_tv);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv.setText("账户已注销");
                GlideImageLoader.loadCircleSmall(context,"",(ImageView) holder.getView(R.id.head_iv));
            }

            if (reply.getUserBase() != null) {
                if (reply.getUserBase().getOfficialAccount() == 1) {
                    holder.setVisible(R.id.iv_official, true);
                } else {
                    holder.setVisible(R.id.iv_official, false);
                }
            } else {
                holder.setVisible(R.id.iv_official, false);
            }
            // 判断是否是楼主
            final int position = findParentNode(data);
            CommentReplyResponse.Comment parent = (CommentReplyResponse.Comment) getData().get(position);
            String commentUserId = parent.getToUserId();
            String replyUserId = reply.getUserId();
            parent.getUserId();
            reply.getToUserId();
            if (commentUserId.equals(replyUserId)) {
                holder.getView(R.id.landlord_tv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.landlord_tv).setVisibility(View.GONE);
            }
            // 设置回复文本
            commentTv.setText(ColorTextUtils.setEmojiSpanClick(reply.getContent(),
                    "@" + (reply.getToUserBase() != null ? reply.getToUserBase().getNickName() : ""), "#3E6BD4", 18,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reply.getUserBase() == null) {
                                ToastUtil.toastShortMessage("账户已注销");
                                return;
                            }
                            UserInfo.getInstance().isMan();
                            if(reply.getToUserBase() == null) return;
                            if (getUserListener() != null) {
                                getUserListener().onUserClick(reply.getToUserId());
                            }
                        }
                    }));

            // Both the avatar and the nickname pass the reply author's id, not the target's.
            holder.getView(R.id.head_iv).setOnClickListener((v) -> onUserClick(reply, replyUserId, v));
            holder.getView(R.id.nickname_tv).setOnClickListener((v) -> onNicknameClick(reply, replyUserId, v));

            // The parent position is looked up again at press time rather than taken from bind
            // time, so it reflects later inserts or removals.
            holder.getView(R.id.reply_rootView).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getReplyListener() != null) {
                        getReplyListener().onUserReplyLongClick(replyUserId, reply.getContent(), reply.getId(), findParentNode(data), reply);
                    }
                    return false;
                }
            });

            // The parent object is fixed at bind time, but its position is looked up again on each
            // tap.
            holder.getView(R.id.reply_rootView).setOnClickListener((v) -> onReplyItemClick(parent, reply, findParentNode(data), v));
        }
    }

    /**
     * Binds the footer row (view type 2) using item_reply_load_more.
     */
    public class LoadMoreProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reply_load_more;
        }

        /**
         * Taps within 500 ms of the last one are dropped, and this check runs before the listener
         * null check. The title "收起" means collapse; any other title shows "加载中..." at once, and
         * that label stays until the footer node is replaced, for example by addMoreReplies.
         */
        private void onLoadMoreClick(BaseNode data, CommentReplyResponse.ReplyLoadMore loadMore, BaseViewHolder holder, View view) {
            if (DoubleClickUtils.isFastDoubleClick(500)) return;
            int position = findParentNode(data);
            if (getLoadMoreListener() == null) return;
            if (loadMore.getTitle().equals("收起")) {
                getLoadMoreListener().onCollapse(position, (CommentReplyResponse.Comment) getData().get(position));
            } else {
                holder.setText(R.id.load_more_tv, "加载中...");
                getLoadMoreListener().onLoadMore(position, (CommentReplyResponse.Comment) getData().get(position));
            }
        }

        /**
         * The footer's text comes from its own title, so replacing the node is how its label
         * changes.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
            CommentReplyResponse.ReplyLoadMore rlm = (CommentReplyResponse.ReplyLoadMore) data;
            holder.setText(R.id.load_more_tv, rlm.getTitle());
            holder.getView(R.id.load_more_ll).setOnClickListener((v) -> onLoadMoreClick(data, rlm, holder, v));
        }
    }

    /**
     * Logs every bind at verbose level, then binds as usual.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull BaseViewHolder holder, int position) {
        Log.v("CommentNodeAdapter", "onBindViewHolder " + position);
        super.onBindViewHolder(holder, position);
    }

    public CommentActionListener getCommentListener() {
        return commentListener;
    }

    public ReplyActionListener getReplyListener() {
        return replyListener;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public UserClickListener getUserListener() {
        return userListener;
    }

    public void setUserListener(UserClickListener userListener) {
        this.userListener = userListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull @NotNull BaseQuickAdapter adapter) {
        return new BaseLoadMoreModule(adapter);
    }

    public void setCommentListener(CommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setReplyListener(ReplyActionListener replyListener) {
        this.replyListener = replyListener;
    }
}
