/*
 * Shows a couple's anniversary screen. onCreate binds the views, sets up a vertical list and asks
 * MemorialPresenter to load data for the user id passed through start. The presenter answers
 * through showMemorialDays, which fills both avatars, the day count and date, and the anniversary
 * list, so the views and adapter must exist before that answer arrives.
 */
package com.zy.gamapp.ui.home.guard;

import app.lover.MemorialDayAdapter;
import app.lover.MemorialPresenter;
import app.lover.MemorialView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.MemorialDayDataBindingView;
import com.zy.gamapp.model.responseBean.MemorialResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class MemorialDayActivity extends BaseActivity<MemorialDayDataBindingView,MemorialPresenter> implements MemorialView {
    public ImageView topImage;
    public ImageView backImage;
    public TextView toolbarTitle;
    public CircleImageView leftHeadImage;
    public CircleImageView rightHeadImage;
    public RelativeLayout headLayout;
    public TextView loveDaysText;
    public TextView loveDateText;
    public RecyclerView memorialRecyclerView;
    public MemorialDayAdapter anniversaryAdapter;
    /**
     * Opens this screen. The extra key "targetUserId" must match the key read back in onCreate, or
     * the presenter receives null as the user id.
     */
    public static void start(Context context, String targetUserId){
        Intent intent = new Intent(context,MemorialDayActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        context.startActivity(intent);
    }
    @Override
    public void showMemorialDays(MemorialResponse memorialResponse) {
        // Both avatars load from response URLs into the circle views found in initViews, so
        // initViews must have run first.
        GlideImageLoader.loadOriginalSize(this, memorialResponse.getUserHeadImg(),leftHeadImage);
        GlideImageLoader.loadOriginalSize(this, memorialResponse.getToUserHeadImg(),rightHeadImage);
        // Appending an empty string turns the day count into text. That text is placed in the
        // sentence and also passed as the part to colour, so for 100 days the "100" inside the
        // sentence is drawn in #E4296B.
        String loveDays = memorialResponse.getLoversDay()+"";
        if (!TextUtils.isEmpty(loveDays)){
            SpannableStringBuilder spannableStringBuilder = ColorTextUtils.setSignalSpanClick("我们已经相恋"+loveDays+"天",loveDays,"#E4296B",null);
            loveDaysText.setText(spannableStringBuilder);
            loveDateText.setText(memorialResponse.getLoversDate()+"在一起");
        }
        // The list is replaced only when the response holds at least one anniversary. A null or
        // empty list leaves whatever the adapter already shows.
        if (memorialResponse.getGuardLoversAnniversary() !=null && !memorialResponse.getGuardLoversAnniversary().isEmpty()) {
            anniversaryAdapter.setList(memorialResponse.getGuardLoversAnniversary());
        }
    }

    /**
     * Looks up each view by id. The layout from getLayoutId must already be set, or each lookup
     * returns null.
     */
    public final void initViews() {
        topImage = (ImageView) findViewById(R.id.top_iv);
        backImage =  (ImageView) findViewById(R.id.toolbar_back_all);
        toolbarTitle =  (TextView) findViewById(R.id.toolbar_title);
        leftHeadImage =  (CircleImageView) findViewById(R.id.left_head);
        rightHeadImage =  (CircleImageView) findViewById(R.id.right_head);
        headLayout =  findViewById(R.id.head_rl);
        loveDaysText =  (TextView) findViewById(R.id.in_love_days_tv);
        loveDateText =  (TextView) findViewById(R.id.in_love_date_tv);
        memorialRecyclerView =  (RecyclerView) findViewById(R.id.memorial_rcv);
    }
    @Override
    public void initPresenter() {
        // An existing presenter is reused and only re-attached, so a second call does not create a
        // second presenter.
        if (presenter == null) {
            presenter = new MemorialPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up right after the base setup so the lines below can use the title, the
        // list and the back button.
        initViews();
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        toolbarTitle.setText("纪念日");
        String targetUserId = getIntent().getStringExtra("targetUserId");
        // The adapter is created and attached before the load starts, because showMemorialDays
        // writes into it when the result comes back.
        anniversaryAdapter = new MemorialDayAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        memorialRecyclerView.setLayoutManager(layoutManager);
        memorialRecyclerView.setAdapter(anniversaryAdapter);
        // presenter must already be set at this point, so it has to be created and attached before
        // this line runs.
        presenter.loadMemorialDays(this,targetUserId);
        backImage.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memorial_day;
    }
}
