/*
 * Runs a quick-greet dialog that shows a grid of recommended users, all preselected, and lets the
 * user pick one greeting text before sending it to the selected users through GreetPresenter.
 * initView asks the presenter for records; the showWords callback fills the paged text list and
 * preselects the saved text or a random valid one. showFlirts fills or replaces the user grid and
 * runs after the shuffle button and after a successful send. The callbacks share selectedUserIds,
 * selectedWordId (where -2 means none) and the paging cursor wordPage. EventBus registration in
 * onActivityCreated is paired with unregistration in onDestroy.
 */
package com.zy.gamapp.ui.chat.greet;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.chat.ui.WordChooseAdapter;
import app.chat.ui.GreetPresenter;
import app.chat.ui.GreetView;

import recharge.RechargeConfig;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.GreetManDataBinding;
import com.zy.gamapp.base.BaseDialog;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class GreetManDialog extends BaseDialog<GreetManDataBinding, GreetPresenter> implements GreetView {

    public static final String TAG = GreetManDialog.class.getSimpleName();

    private GreetPresenter greetPresenter;
    /**
     * Holds the recommended users shown in the grid; setRecommendedUsers changes its contents in
     * place.
     */
    private List<FlirtResponse.UserFates> recommendedUsers = new ArrayList<>();
    private BoysAdapter manAdapter;

    /**
     * Holds the ids of the users the greeting goes to. refreshSelectedUserIds fills it with every
     * recommended user, and grid taps add or remove ids.
     */
    private Set<Integer> selectedUserIds = new HashSet<>();
    /**
     * Holds the full list of texts; wordAdapter shows only one page of it at a time.
     */
    private List<FastMessageBean> wordList = new ArrayList<>();
    private WordChooseAdapter wordAdapter;

    /**
     * -2 is the no-choice sentinel that sendGreet checks; it is also the fallback value read from
     * preferences.
     */
    private int selectedWordId = -2; /*当前选中的文案id*/

    /**
     * Holds the 1-based page of wordList to show next; showNextWordPage advances it and wraps it
     * back to 1.
     */
    private int wordPage = 1;
    private int wordPageSize = 4;

    private ConstraintLayout randomChooseLayout, clearChooseLayout, goAddLayout;
    private TextView randomChooseTv;

    private boolean isWordListExpanded;//文案列表是否展开
    /**
     * Set by setRecommendedUsers and read in initView, so a count passed in before the dialog is
     * built decides the first label.
     */
    private int sayHelloFreeCount;//免费搭讪次数
    /**
     * Holds the last text id sent, which sendGreet stores per user; it is -2 when nothing was
     * saved.
     */
    private int defaultWordId;//默认帮用户选中的搭讪语id
    @Override
    public int getLayoutId() {
        return R.layout.dialog_man_quick_greet;
    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Dialog;
    }

    @Override
    public void bindPresenter() {
        if(greetPresenter == null) {
            greetPresenter = new GreetPresenter();
        }
        greetPresenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        binding.sayHelloBtn.setSelected(true);
        // The preference file is keyed by the current user id, so each account keeps its own
        // default text.
        defaultWordId = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_is_greet_default_word",-2);
        // Loads the greeting records; the text list arrives through showWords.
        greetPresenter.loadRecords((LifecycleOwner) getContext());

        // Lays the users out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL, false);
        binding.rcvBoys.setLayoutManager(gridLayoutManager);
        manAdapter = new BoysAdapter();
        manAdapter.setList(recommendedUsers);
        binding.rcvBoys.setAdapter(manAdapter);
        // Grid taps keep selectedUserIds in step with the checks. Adding an id already present, or
        // removing one that is missing, changes nothing, as with any Set.
        manAdapter.setSelectListener(new BoysAdapter.SelectListener() {
            @Override
            public void onSelect(int position, int userId, boolean check) {
                if (check) {
                    selectedUserIds.add(userId);
                } else {
                    selectedUserIds.remove(userId);
                }
            }
        });

        // Uses the same label rule as showFlirts, with the count given before the dialog was
        // shown.
        if(sayHelloFreeCount > 0) {
            String sNum = String.format("剩余%d次免费搭讪", sayHelloFreeCount);
            binding.lastSayhiNumTv.setText(sNum);
        } else {
            binding.lastSayhiNumTv.setText("搭讪1个用户需要1绵币");
        }

        initWordFooter();

        FamilyViewKt.setClickListeners(binding.getRoot(), new int[]{R.id.close_img,  R.id.word_ll,  R.id.random_women_ll,  R.id.say_hello_btn}, this::handleClick);
    }

    /**
     * Adapts onClick to the Kotlin function type that setClickListeners expects.
     */
    private Unit handleClick(View view) {
        onClick(view);
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.MenuPopup;
        dialogWindow.setAttributes(lp);
        // Centres the window at 82% of screen width. For example, a 1080 px screen gives 1080 ×
        // 0.82 = 885.6, truncated to 885 px.
        dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth() * 0.82), ViewGroup.LayoutParams.WRAP_CONTENT);
        EventBus.getDefault().register(this);
        // Reports that the quick-greet dialog was shown.
        ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.QUICK_HELLO_DIALOG, "", "", "show", "");
    }

    /**
     * Replaces the user list and reselects every user. users must not be null, because addAll is
     * called on it.
     */
    public void setRecommendedUsers(List<FlirtResponse.UserFates> users, int sayHelloFreeCount) {
        if(!recommendedUsers.isEmpty()) {
            recommendedUsers.clear();
        }
        recommendedUsers.addAll(users);
        refreshSelectedUserIds();
        this.sayHelloFreeCount = sayHelloFreeCount;
    }

    /**
     * Every recommended user starts selected, so sending without touching the grid greets them
     * all. The refresh is skipped when this runs before initView has built the adapter.
     */
    private void refreshSelectedUserIds() {
        if(!selectedUserIds.isEmpty()) {
            selectedUserIds.clear();
        }
        for(FlirtResponse.UserFates flirt : recommendedUsers) {
            selectedUserIds.add(flirt.getUserId());
        }
        if(manAdapter != null) {
            manAdapter.refresh();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                this.dismiss();
                break;
            case R.id.word_ll:   //点击文案列表
                /*隐藏、展开文案区域*/
                toggleWordList();
                break;
            case R.id.say_hello_btn://搭讪
                // A click within 1000 ms of the previous one on this button is dropped, so one
                // quick double tap cannot send twice.
                if(DoubleClickUtils.isFastDoubleClick(R.id.say_hello_btn,1000L)) {
                    return;
                }
                sendGreet();
                break;
            case R.id.random_women_ll:
                // Shuffling users is blocked while the text list is expanded.
                if(binding.rcvWordChoose.getVisibility() == View.VISIBLE) { //文案列表正在展开
                    return;
                }
                startRandomWomenAnimation();
                // The icon keeps rotating until showFlirts clears the animation.
                greetPresenter.loadFlirts(((LifecycleOwner) getContext()));
                break;
        }
    }

    private void startRandomWomenAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        // fillAfter keeps the icon at its final angle once the animation ends.
        rotate.setFillAfter(true);
        binding.randomWomenIv.startAnimation(rotate);
    }

    //展开or折叠文案
    private void toggleWordList() {
        // The visibility and the flag flip together, and the arrow's selected state follows the
        // flag.
        binding.rcvWordChoose.setVisibility(isWordListExpanded ? View.GONE : View.VISIBLE);
        isWordListExpanded = !isWordListExpanded;
        binding.wordNextIv.setSelected(isWordListExpanded);
    }



    /*初始化文案列表*/
    private void initWordFooter() {
        wordAdapter = new WordChooseAdapter();
        // A footer under the text list holds the shuffle control; its clear and add entries are
        // hidden here.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_greet_word_footer, null, false);
        randomChooseLayout = footer.findViewById(R.id.random_choose_cl);
        clearChooseLayout = footer.findViewById(R.id.clear_choose_cl);
        randomChooseTv = footer.findViewById(R.id.random_choose_tv);
        goAddLayout = footer.findViewById(R.id.go_add_cl);
        clearChooseLayout.setVisibility(View.GONE);
        goAddLayout.setVisibility(View.GONE);
        randomChooseTv.setText("换一换");
        randomChooseTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_change_example), null);
        randomChooseTv.setCompoundDrawablePadding(AutoSizeUtils.dp2px(getContext(), 5));
        wordAdapter.addFooterView(footer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rcvWordChoose.setLayoutManager(linearLayoutManager);
        wordAdapter.setList(wordList);
        binding.rcvWordChoose.setAdapter(wordAdapter);

        randomChooseLayout.setOnClickListener(this::onRandomChooseClick);

        wordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FastMessageBean fastMessageBean = wordAdapter.getItem(position);
                // Tapping the checked text unchecks it and returns to the no-choice state, so
                // sendGreet will refuse to send until another text is picked.
                if(fastMessageBean.isCheck()) {
                    fastMessageBean.setCheck(false);
                    wordAdapter.notifyItemChanged(position,"check");
                    selectedWordId = -2;
                    binding.wordNameTv.setText("选择招呼语");
                } else {
                    // Before a new text is checked, every text outside the current page is
                    // unchecked, so a text checked on an earlier page does not stay checked.
                    // checkItem is given only the current page's data.
                    for(FastMessageBean bean : wordList) {
                        if(bean != null && !wordAdapter.getData().contains(bean)) {
                            bean.setCheck(false);
                        }
                    }
                    greetPresenter.checkItem(wordAdapter,wordAdapter.getData(),fastMessageBean);
                    // The id is a string and is parsed to an int here, as it is in showWords.
                    selectedWordId = TimeFormatUtils.parseInt(fastMessageBean.getId());
                    binding.wordNameTv.setText(fastMessageBean.getMessageContent());
                }
            }
        });
    }

    private void onRandomChooseClick(View view) {
        showNextWordPage();
    }

    /**
     * Runs three checks in order: no selected users, then no logged-in user id, then no chosen
     * text. Each failure shows a toast and stops, and a missing login also closes the dialog.
     */
    public void sendGreet() {

        List<Integer> sayHelloFlirtIds = new ArrayList<>();
        List<Integer> sayHelloFlirtWords = new ArrayList<>();
        sayHelloFlirtIds.addAll(selectedUserIds);
        if(sayHelloFlirtIds.isEmpty()) {
            ToastUtil.toastShortMessage("嘉宾未选择成功，请重新选择");
            return;
        }
        if(TextUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            ToastUtil.toastShortMessage("登录失效，请重新登录");
            dismiss();
            return;
        }
        if(selectedWordId == -2) {
            ToastUtil.toastShortMessage("请选择文案");
            return;
        }

        sayHelloFlirtWords.add(selectedWordId);
        // The chosen text is saved as the default before the request, so the next opening
        // preselects it in showWords.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_word",selectedWordId);
        showLoading("正在打招呼");
        greetPresenter.sayHello(((LifecycleOwner) getContext()), sayHelloFlirtIds, sayHelloFlirtWords, 3);
    }

    @Override
    public void onSayHelloSuccess() {
        hideLoading();
        ToastUtil.toastShortMessage("请静候佳音");
        // Drops the old users and selection, then loads a new batch; showFlirts will select all of
        // the new users.
        if(!recommendedUsers.isEmpty()) {
            recommendedUsers.clear();
        }
        if(!selectedUserIds.isEmpty()) {
            selectedUserIds.clear();
        }
        greetPresenter.loadFlirts(((LifecycleOwner) getContext()));
    }



    @Override
    public void showFlirts(FlirtResponse flirtResponse) {
        List<FlirtResponse.UserFates> userFates = flirtResponse.getUserFates();
        // An empty or null batch shows a toast and closes the dialog; otherwise the new users and
        // free count replace the current ones.
        if(userFates == null || userFates.isEmpty()) {
            ToastUtil.toastShortMessage("匹配不到合适女嘉宾，请稍后再试");
            dismiss();
        } else {
            setRecommendedUsers(userFates,flirtResponse.getSayHelloFreeCount());
        }
        // The grid is reset and the shuffle rotation stopped in both cases.
        manAdapter.setList(recommendedUsers);
        binding.randomWomenIv.clearAnimation();
        // A positive free count shows how many free greetings remain; zero or less shows the
        // per-user cost text.
        if(flirtResponse.getSayHelloFreeCount() > 0) {
            String sNum = String.format("剩余%d次免费搭讪",flirtResponse.getSayHelloFreeCount());
            binding.lastSayhiNumTv.setText(sNum);
        } else {
            binding.lastSayhiNumTv.setText("搭讪1个用户需要1绵币");
        }
    }

    @Override
    public void showVoices(List<FastMessageBean> voices) {

    }

    @Override
    public void showWords(List<FastMessageBean> words) {
        // Rebuilds the list and clears any earlier choice before a default is picked.
        wordList.clear();
        if(words != null) {
            wordList.addAll(words);
        }
        selectedWordId = -2;
        wordPage = 1;
        binding.wordNameTv.setText("选择招呼语");
        FastMessageBean defaultWordMsg = null;
        List<FastMessageBean> validWordMessageBeans = new ArrayList<>();
        for(int i = 0; i < wordList.size(); i++) {
            FastMessageBean fastMessageBean  = wordList.get(i);
            if(fastMessageBean != null) {
                fastMessageBean.setCheck(false);
            }
            // Every text is unchecked first, and only texts with status 1 and a parsed id above 0
            // can be preselected.
            if(fastMessageBean != null && fastMessageBean.getStatus() == 1) {
                int wordId = TimeFormatUtils.parseInt(fastMessageBean.getId());
                if(wordId > 0) {
                    validWordMessageBeans.add(fastMessageBean);
                    // If several valid texts share the saved id, the last one in the list is
                    // preselected.
                    if(defaultWordId == wordId) {
                        defaultWordMsg = fastMessageBean;
                        continue;
                    }
                }
            }
        }
        /*如果默认选中的文案id没有找到，则随机选中一个文案*/
        if(defaultWordMsg == null && !validWordMessageBeans.isEmpty()) {
            // When the saved id matches no valid text, randomInt is given the count of valid texts
            // and its result indexes that list.
            int randomPosition = TimeFormatUtils.randomInt(validWordMessageBeans.size());
            defaultWordMsg = validWordMessageBeans.get(randomPosition);
        }
        if(defaultWordMsg != null) {
            selectedWordId = TimeFormatUtils.parseInt(defaultWordMsg.getId());
            defaultWordMsg.setCheck(true);
            binding.wordNameTv.setText(defaultWordMsg.getMessageContent());
        }
        // Because wordPage was reset to 1, this shows the first page.
        showNextWordPage();
    }

    /*换一换*/
    public void showNextWordPage() {
        // Wraps back to the first page after the last one. For example, if pageCount gives 3 for
        // 10 texts at 4 per page, pages 1, 2 and 3 show in turn; wordPage then reaches 4, and the
        // next call starts again at 1.
        if(wordPage > TimeFormatUtils.pageCount(wordList, wordPageSize)) {
            wordPage = 1;
        }
        // With no pages, the adapter keeps its current rows.
        if(TimeFormatUtils.pageCount(wordList, wordPageSize) == 0) {
            return;
        }
        List<FastMessageBean> nextPageMessages = TimeFormatUtils.paginate(wordList, wordPage, wordPageSize);
        wordAdapter.setList(nextPageMessages);
        wordPage++;
    }

    @Override
    public void showPhotos(List<FastMessageBean> photos) {

    }

    @Override
    public void onSayHelloFailure(int code, String msg) {
        hideLoading();
        // Code 9 also opens the recharge dialog, and the server message is shown either way.
        if(code == 9) {
            DialogHelper.getInstance().showRechargeDialog(getContext(), "CHAT", RechargeConfig.Companion.getSource());
        }
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
