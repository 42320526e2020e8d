/*
 * Shows one moment with its likes, gifts and comments, and hands every request to a presenter that
 * answers through the DynamicDetailView callbacks. The moment id extra is required; without it the
 * screen closes. The whole moment, when passed, is bound at once, and showDynamicDetail later
 * replaces and re-binds it. Comments are paged through the adapter's load-more module, with
 * commentPage holding the last page merged. Extra replies under a comment are fetched and inserted
 * by adapter position. replyTo and replyPosition carry the reply target from a tap to send(), and
 * showReplyAt resets replyTo afterwards.
 */
package com.zy.gamapp.ui.dynamic;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentNodeAdapter;
import app.adapter.MomentGiftAdapter;
import app.adapter.MomentLikeAdapter;
import app.user.relation.PhotoBannerAdapter;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.DynamicDetailDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

import topic.DynamicDetailPresenter;
import topic.DynamicDetailView;

/**
 * A moment's details: author, text, topics, pictures (or the video with its cover), who liked it
 * and sent gifts, and the comments with their replies. The viewer likes / unlikes it, comments,
 * replies to a comment (tap it), and deletes it when it is their own.
 */
public class DynamicDetailActivity extends BaseActivity<DynamicDetailDataBinding, DynamicDetailPresenter> implements DynamicDetailView {

    /**
     * Extra keys shared by the intent builders and onCreate; onCreate requires only the moment id
     * to be non-empty.
     */
    public static final String EXTRA_MOMENT = "moment";
    public static final String EXTRA_MOMENT_ID = "momentId";
    public static final String EXTRA_USER_ID = "userId";

    public MomentData moment;
    public String momentId;
    public String authorId;
    /**
     * Last comment page merged into the list; showComments sets it, and load-more asks for the
     * page after it.
     */
    public int commentPage = 1;
    public int commentTotal;
    public CommentNodeAdapter commentAdapter;
    public MomentLikeAdapter likeAdapter;
    public MomentGiftAdapter giftAdapter;
    public PhotoBannerAdapter bannerAdapter;
    /** The comment being replied to (tapped), or null for a new comment. */
    public CommentReplyResponse.Comment replyTo;
    /**
     * Adapter position of the comment held in replyTo, or -1 when there is none. It travels
     * through presenter.reply and comes back to showReplyAt, which uses it to place the new reply.
     */
    public int replyPosition = -1;
    /**
     * Position of the comment whose further replies were last requested; showReplies ignores
     * answers while it is still -1.
     */
    private int loadMorePosition = -1;

    /**
     * Carries the whole moment, so onCreate can bind before any request, plus its id and author id
     * as separate extras.
     */
    public static Intent newIntent(Context context, MomentData moment) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT, moment);
        intent.putExtra(EXTRA_MOMENT_ID, moment.getMomentId());
        intent.putExtra(EXTRA_USER_ID, moment.getUserId());
        return intent;
    }

    public static Intent createIntent(Context context, MomentData moment) {
        return newIntent(context, moment);
    }

    /** The gift panel, sending to the author on this moment (im 4 with momentId). */
    private void showGiftPanel() {
        // The gift recipient is described as a one-to-one chat with authorId, which
        // showDynamicDetail may have replaced with the loaded moment's author.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(authorId);
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(this, momentId);
        dialog.putFragmentFlag(GiftFragment.class.getSimpleName(), "礼物");
        dialog.setChatInfo(chatInfo);
        dialog.show(getSupportFragmentManager(), "gift");
    }

    /**
     * Without a moment extra, onCreate binds nothing and the page stays empty until
     * showDynamicDetail receives the loaded moment.
     */
    public static Intent createIntent(Context context, String momentId, String userId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void initPresenter() {
        // Keeps a presenter the base class may already hold and creates one otherwise; onAttach
        // links it to this view in both cases.
        if (presenter == null) {
            presenter = new DynamicDetailPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moment = (MomentData) getIntent().getSerializableExtra(EXTRA_MOMENT);
        momentId = getIntent().getStringExtra(EXTRA_MOMENT_ID);
        authorId = getIntent().getStringExtra(EXTRA_USER_ID);
        // Without an id nothing can be loaded, so the screen closes; the return is needed because
        // finish() does not stop the rest of onCreate.
        if (TextUtils.isEmpty(momentId)) {
            finish();
            return;
        }
        commentAdapter = new CommentNodeAdapter();
        binding.commentRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.commentRcv.setAdapter(commentAdapter);
        // A tap on a comment and a tap on one of its replies both make the top-level comment the
        // reply target.
        commentAdapter.setCommentListener(new CommentNodeAdapter.CommentActionListener() {
            @Override
            public void onReplyClick(CommentReplyResponse.Comment comment, CommentReplyResponse.Reply reply, int position) {
                startReply(comment, position);
            }

            @Override
            public void onCommentClick(CommentReplyResponse.Comment comment, int position) {
                startReply(comment, position);
            }
        });
        commentAdapter.setLoadMoreListener(new CommentNodeAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int position, CommentReplyResponse.Comment parent) {
                loadMorePosition = position;
                // Asks for replies from the comment's own start index; the answer arrives in
                // showReplies, which finds the comment through loadMorePosition.
                presenter.loadReplies(DynamicDetailActivity.this, parent.getId(), parent.getReplyStartIndex());
            }

            @Override
            public void onCollapse(int position, CommentReplyResponse.Comment parent) {
                // 收起: back to the first two replies under a 展开N条评论 footer
                commentAdapter.expandReplies(position);
            }
        });
        // Asks for the page after commentPage; showComments works out from the list state how to
        // merge the answer.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadComments(this, momentId, commentPage + 1));

        likeAdapter = new MomentLikeAdapter();
        binding.likeRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.likeRcv.setAdapter(likeAdapter);
        giftAdapter = new MomentGiftAdapter();
        binding.giftRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.giftRcv.setAdapter(giftAdapter);

        binding.backIv.setOnClickListener(v -> finish());
        // Requests the opposite of the shown like state; taps do nothing until a moment is bound,
        // from the intent or from the detail answer.
        binding.likeLl.setOnClickListener(v -> {
            if (moment != null) {
                presenter.like(this, momentId, moment.getLikeFlag() != 1);
            }
        });
        binding.sendBtn.setOnClickListener(v -> send());
        binding.gifIv.setOnClickListener(v -> showGiftPanel());
        binding.moreIv.setOnClickListener(v -> confirmDelete());
        // The delete button shows only when the signed-in user is the author; showDynamicDetail
        // repeats this check because it can change authorId.
        binding.moreIv.setVisibility(UserInfo.getInstance().getUserId().equals(authorId) ? View.VISIBLE : View.GONE);

        if (moment != null) {
            bindMoment();
        }
        // Detail and the first comment page are requested together, and their answers arrive
        // separately in showDynamicDetail and showComments.
        presenter.loadDetail(this, momentId);
        presenter.loadComments(this, momentId, 1);
    }

    /**
     * Remembers the target and its position for send(), and puts the target author's name in the
     * hint; a comment without user data gives an empty name.
     */
    private void startReply(CommentReplyResponse.Comment comment, int position) {
        replyTo = comment;
        replyPosition = position;
        String name = comment.getUserBase() != null ? comment.getUserBase().getNickName() : "";
        binding.commentEt.setHint("回复 " + name);
        binding.commentEt.requestFocus();
    }

    /**
     * Refuses empty or whitespace-only text with a toast. Otherwise it sends a reply when a target
     * is set and a new comment when none is set. The input is cleared in showReplyAt and
     * showCommentSent, not here.
     */
    private void send() {
        String content = binding.commentEt.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.toastShortMessage("请输入评论内容");
            return;
        }
        if (replyTo != null) {
            presenter.reply(this, momentId, replyTo.getId(), replyTo.getUserId(), content, replyPosition);
        } else {
            presenter.sendComment(this, momentId, content);
        }
    }

    private void confirmDelete() {
        BaseXpopup popup = new BaseXpopup(this);
        popup.setTitle("");
        popup.setContent("确定删除这条动态吗？");
        popup.setCancelText("取消");
        popup.setConfirmText("删除");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                // Deletion is requested only on confirm; onDeleteSuccess then closes the screen.
                presenter.deleteMoment(DynamicDetailActivity.this, momentId);
            }

            @Override
            public void cancel() {
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * Fills the header, text, topics and media from moment, which must be non-null; every caller
     * checks this first or has just set it. Each topic title becomes a "#" label, so the titles A
     * and B give #A and #B. The label view hides when there are no topics.
     */
    public final void bindMoment() {
        if (moment.getUserBase() != null) {
            binding.nicknameTv.setText(moment.getUserBase().getNickName());
            GlideImageLoader.loadCircle(this, moment.getUserBase().getHeadImgUrl(), binding.headIv);
            binding.ivOfficial.setVisibility(moment.getUserBase().getOfficialAccount() == 1 ? View.VISIBLE : View.GONE);
        }
        String time = DateUtils.formatMillisOrDateTime(moment.getCreateDate());
        binding.timeAddressTv.setText(TextUtils.isEmpty(moment.getLocation()) ? time : time + " · " + moment.getLocation());
        binding.contentTv.setText(moment.getDescription());
        binding.contentTv.setVisibility(TextUtils.isEmpty(moment.getDescription()) ? View.GONE : View.VISIBLE);
        List<String> topics = new ArrayList<>();
        if (moment.getTopics() != null) {
            for (TopicBean topic : moment.getTopics()) {
                topics.add("#" + topic.getTitle());
            }
        }
        binding.topicTag.setLabels(topics);
        binding.topicTag.setVisibility(topics.isEmpty() ? View.GONE : View.VISIBLE);

        List<PhotoInfo> pages = new ArrayList<>();
        // A video takes precedence and gives a single page with its cover, ignoring any photos;
        // otherwise there is one page per photo.
        if (!TextUtils.isEmpty(moment.getVideoUrl())) {
            pages.add(new PhotoInfo(moment.getVideoUrl(), moment.getVideoCoverUrl()));
        } else if (moment.getNewPhotos() != null) {
            for (ImageBean image : moment.getNewPhotos()) {
                pages.add(new PhotoInfo(image.getUrl()));
            }
        }
        binding.bannerFl.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        if (!pages.isEmpty()) {
            // bindMoment runs again when the detail arrives, so the previous adapter's player is
            // released before that adapter is replaced.
            if (bannerAdapter != null) {
                bannerAdapter.releasePlayer();
            }
            bannerAdapter = new PhotoBannerAdapter(pages);
            binding.banner.setAdapter(bannerAdapter, false);
            // Only photo banners open the viewer when tapped.
            if (TextUtils.isEmpty(moment.getVideoUrl())) {
                binding.banner.setOnBannerListener((data, position, page) -> showPhotos(pages, position, page));
            }
            // The listener reads the bannerAdapter field at call time, so page changes reach the
            // newest adapter.
            binding.banner.addOnPageChangeListener(new com.widget.banner.listener.IndicatorListener() {
                @Override
                public void onPageSelected(int position) {
                    bannerAdapter.setPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
        bindLike();
    }

    /** A photo of the banner opens the photo viewer, as the list's photos do (NewMyDynamicActivity.showImagePreview). */
    private void showPhotos(List<PhotoInfo> pages, int position, View page) {
        // The viewer gets every page's path, starts at the tapped position and takes its source
        // view from the tapped page's image.
        List<Object> urls = new ArrayList<>();
        for (PhotoInfo info : pages) {
            urls.add(info.getPath());
        }
        MyImageViewerPopupView popup = new CustomImageViewerPopup(this);
        popup.setImageUrls(urls);
        popup.setSrcView((ImageView) page.findViewById(R.id.image), position);
        popup.setImageLoader(new PopupImageLoader());
        popup.isShowSaveButton(false);
        popup.isShowIndicator(false);
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(popup).show();
    }

    /**
     * Each count is shown in two views, both set here; the like icon is selected only when
     * likeFlag is 1.
     */
    private void bindLike() {
        binding.likeIv.setSelected(moment.getLikeFlag() == 1);
        binding.likeNumTv.setText(String.valueOf(moment.getLikeCnt()));
        binding.selfLikeNumTv.setText(String.valueOf(moment.getLikeCnt()));
        binding.selfGiftNumTv.setText(String.valueOf(moment.getGiftCnt()));
        binding.gifNumTv.setText(String.valueOf(moment.getGiftCnt()));
    }

    @Override
    public void showDynamicDetail(DynamicDetailResponse response) {
        // A response without a moment keeps whatever was bound from the intent.
        if (response == null || response.getMomentObject() == null) {
            return;
        }
        moment = response.getMomentObject();
        authorId = moment.getUserId();
        binding.moreIv.setVisibility(UserInfo.getInstance().getUserId().equals(authorId) ? View.VISIBLE : View.GONE);
        bindMoment();
        // The same response then fills the like and gift lists.
        showDynamicInfo(response);
    }

    @Override
    public void showDynamicInfo(DynamicDetailResponse response) {
        if (response == null) {
            return;
        }
        // Copies the counts and like flag onto the bound moment instead of replacing it. When
        // showDynamicDetail calls this method, the bound moment is already the response's own.
        if (response.getMomentObject() != null && moment != null) {
            moment.setLikeCnt(response.getMomentObject().getLikeCnt());
            moment.setLikeFlag(response.getMomentObject().getLikeFlag());
            moment.setGiftCnt(response.getMomentObject().getGiftCnt());
            bindLike();
        }
        likeAdapter.setList(response.getLikeList());
        // The like row always shows, and the gift row shows only when there are gifts.
        binding.likeLl.setVisibility(View.VISIBLE);
        giftAdapter.setList(response.getGiftList());
        binding.giftLl.setVisibility(response.getGiftList() == null || response.getGiftList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showComments(CommentReplyResponse response, int total) {
        if (response == null) {
            return;
        }
        commentTotal = total;
        binding.commentTotalNumTv.setText("共" + total + "条评论");
        binding.commentNumTv.setText(String.valueOf(total));
        List<CommentReplyResponse.Comment> comments = response.getComments() == null ? new ArrayList<>() : response.getComments();
        // The page number comes from the list state. An empty list means this answer is page 1 and
        // replaces the list; otherwise it is the page after commentPage. For example, with page 2
        // shown, a load-more answer becomes page 3 and is appended.
        int page = commentAdapter.getData().isEmpty() ? 1 : commentPage + 1;
        if (page == 1) {
            commentAdapter.setList(null);
        }
        commentAdapter.addComments(comments);
        commentPage = page;
        // More data keeps load-more enabled; otherwise load-more ends, and true hides the end
        // footer in this library's API.
        if (response.isNextData()) {
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            commentAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void showReplies(CommentReplyResponse response) {
        if (response != null && loadMorePosition >= 0) {
            commentAdapter.addMoreReplies(response, response.getReplies(), loadMorePosition);
        }
    }

    @Override
    public void showReplyAt(int position, CommentReplyResponse.Reply reply) {
        // Puts the input back into new-comment mode after a reply has gone out, then inserts the
        // reply under the comment at the position sent with it.
        binding.commentEt.setText("");
        binding.commentEt.setHint("说点什么...");
        replyTo = null;
        if (reply != null && position >= 0) {
            commentAdapter.addReplyToComment(reply, position);
        }
    }

    @Override
    public void showCommentSent(String content, String date, String userNickName, long id) {
        binding.commentEt.setText("");
        // Reloads the first page, where the new comment now stands first.
        commentPage = 1;
        // Emptying the list makes showComments treat the answer as page 1 and replace the list.
        commentAdapter.setList(null);
        presenter.loadComments(this, momentId, 1);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.toastShortMessage("删除成功");
        finish();
    }

    @Override
    public void onFollowSuccess() {
        ToastUtil.toastShortMessage("关注成功");
    }

    @Override
    public void showLike(String like, long id) {
        if (moment == null) {
            return;
        }
        // The request asked for the opposite of the shown state; like is the new count.
        moment.setLikeFlag(moment.getLikeFlag() == 1 ? 0 : 1);
        // like is the new total as a decimal string; for example, "12" sets the count to 12.
        moment.setLikeCnt(Integer.parseInt(like));
        bindLike();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's player before the activity is torn down.
        if (bannerAdapter != null) {
            bannerAdapter.releasePlayer();
        }
        super.onDestroy();
    }
}
