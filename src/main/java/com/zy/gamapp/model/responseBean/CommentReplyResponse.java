/*
 * Models the comment section as a two-level tree built on the imported adapter library's node
 * classes: Comment is an expandable parent, while Reply and ReplyLoadMore are leaves that report
 * no children. A comment's raw replies list and its childNode list are separate fields. What the
 * tree shows changes only through childNode and addChildNode, never by setting replies. The outer
 * response carries a paging flag plus lists and a total that have no setters.
 */
package com.zy.gamapp.model.responseBean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a moment's comments, or of one comment's replies. Comments are expandable nodes whose
 * children are their replies and, last, a load-more footer.
 */
public class CommentReplyResponse extends BaseResponse<CommentReplyResponse> {
    /**
     * Read through isNextData() and written through setNextData(); a boolean, so it reads false
     * when never set.
     */
    private boolean isNextData;
    /** A page of comments (newest first). */
    private List<Comment> comments;
    /** A page of one comment's replies. */
    private List<Reply> replies;
    /** All comments of the moment. */
    private int total;

    /**
     * comments, replies and total have no setters and nothing here assigns them, so they stay null
     * or 0 unless filled reflectively.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public int getTotal() {
        return total;
    }

    public boolean isNextData() {
        return isNextData;
    }

    public void setNextData(boolean isNextData) {
        this.isNextData = isNextData;
    }

    /**
     * Expandable parent row for one comment. It implements Serializable, but its displayed
     * children live only in the transient childNode, so a deserialized copy keeps replies while
     * its childNode comes back null.
     */
    public static class Comment extends BaseExpandNode implements Serializable {
        private String id;
        private String userId;
        private String toUserId;
        private UserBaseInfoBean userBase;
        private String content;
        private long createTime;
        /**
         * A count kept apart from replies and childNode, so adding a child node does not change
         * it.
         */
        private int replyCnt;
        /**
         * The replies as delivered; changing this list does not alter the rows the tree shows.
         */
        private List<Reply> replies;
        /**
         * replyStartIndex and replyLoad are plain state stored with the comment; nothing in this
         * class reads or updates them.
         */
        private int replyStartIndex;
        private boolean replyLoad;
        /** Never null: a reply added to a comment without replies (nodeAddData) needs a list to join. */
        public transient List<BaseNode> childNode = new ArrayList<>();

        @Override
        public List<BaseNode> getChildNode() {
            // Returns the field itself, so additions or removals made through it change this
            // comment directly; it is null after deserialization.
            return childNode;
        }

        public void addChildNode(BaseNode node) {
            // Recreates the list when null. That happens for a deserialized comment, because a
            // transient field is not restored and its initializer does not run, or when outside
            // code nulled the public field.
            if (childNode == null) {
                childNode = new ArrayList<>();
            }
            childNode.add(node);
        }

        /** The last child node, or null when there is none. */
        public BaseNode getLastNode() {
            // Example: children [r1, r2, footer] give the footer; an empty or null list gives
            // null, so a trailing ReplyLoadMore can be tested for without index checks.
            return childNode == null || childNode.isEmpty() ? null : childNode.get(childNode.size() - 1);
        }

        public void setReplyList(List<Reply> replyList) {
            // Writes the same replies field as setReplies.
            this.replies = replyList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public UserBaseInfoBean getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBaseInfoBean userBase) {
            this.userBase = userBase;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getReplyCnt() {
            return replyCnt;
        }

        public void setReplyCnt(int replyCnt) {
            this.replyCnt = replyCnt;
        }

        public List<Reply> getReplies() {
            return replies;
        }

        public void setReplies(List<Reply> replies) {
            this.replies = replies;
        }

        public int getReplyStartIndex() {
            return replyStartIndex;
        }

        public void setReplyStartIndex(int replyStartIndex) {
            this.replyStartIndex = replyStartIndex;
        }

        public boolean isReplyLoad() {
            return replyLoad;
        }

        public void setReplyLoad(boolean replyLoad) {
            this.replyLoad = replyLoad;
        }
    }

    /**
     * Leaf row for one reply, carrying userBase and toUserBase beside userId and toUserId; nothing
     * here checks that the pairs agree.
     */
    public static class Reply extends BaseNode implements Serializable {
        private String id;
        private String userId;
        private String toUserId;
        private UserBaseInfoBean userBase;
        private UserBaseInfoBean toUserBase;
        private String content;
        private long createTime;

        @Override
        public List<BaseNode> getChildNode() {
            // Null marks a leaf: a reply never expands.
            return null;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public UserBaseInfoBean getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBaseInfoBean userBase) {
            this.userBase = userBase;
        }

        public UserBaseInfoBean getToUserBase() {
            return toUserBase;
        }

        public void setToUserBase(UserBaseInfoBean toUserBase) {
            this.toUserBase = toUserBase;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Footer leaf placed after a comment's replies; commentId is a plain string and nothing else
     * links the footer to a Comment object, so whoever builds it must set commentId.
     */
    public static class ReplyLoadMore extends BaseNode implements Serializable {
        private String title;
        private String commentId;

        public ReplyLoadMore() {
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }
    }
}
