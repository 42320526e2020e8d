/*
 * Shows a centered dialog where the user picks target users from a grid, plus at most one voice,
 * one text and one photo greeting, and sends them through the presenter. Each greeting kind has
 * its own list, adapter, footer with random and add entries, and an int id field where -2 means
 * nothing chosen and -1 means random mode. The id that is actually sent lives in greetSelections
 * under key_voice, key_word or key_photo. On open, initView reads the last saved ids from per-user
 * SPUtils storage, builds the panels and asks the presenter to load records; the showVoices,
 * showWords and showPhotos callbacks then refill the lists and reapply those saved defaults.
 * submitGreet saves the current id fields back as the new defaults, sends every value in
 * greetSelections and dismisses, while an EventBus message of type 29 triggers a reload.
 */
package com.zy.gamapp.ui.chat.greet;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import app.chat.ui.AudioChooseAdapter;
import app.chat.ui.GreetPresenter;
import app.chat.ui.GreetView;
import app.chat.ui.PhotoGreetAdapter;
import app.chat.ui.WordChooseAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.GreetDataBinding;
import com.zy.gamapp.base.BaseDialog;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.helper.MediaPlayerHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.ui.words.QuickChatBottomSheetFragment;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 女嘉宾
 */
public class GreetWomenDialog extends BaseDialog<GreetDataBinding, GreetPresenter> implements GreetView {
    /**
     * Used as the log tag in onMessageEvent.
     */
    public static final String TAG = GreetWomenDialog.class.getSimpleName();
    public BoysAdapter boysAdapter;
    /**
     * Read only in initView, so it must be set before that runs for the target-user grid to be
     * hidden.
     */
    public  boolean  boysHidden;
    /**
     * Candidate target users. setFates refills this list in place, and initView hands this same
     * list object to boysAdapter, so the instance is kept rather than replaced.
     */
    public List<FlirtResponse.UserFates> fates = new ArrayList<>();
    /**
     * Ids of the users to greet. setFates fills it with every user in fates, and the grid's select
     * listener then adds or removes single ids; being a Set, repeated adds of one id are harmless.
     */
    public Set<Integer> selectedUserIds = new HashSet<>();
    public AudioChooseAdapter audioAdapter;
    public WordChooseAdapter wordAdapter;
    public PhotoGreetAdapter photoAdapter;
    /**
     * Each panel looks these up in its own inflated footer, because all three footers reuse the
     * ids random_choose_cl and go_add_cl.
     */
    public ConstraintLayout wordRandomChooseCl, wordGoAddCl, audioRandomChooseCl, audioGoAddCl, photoRandomChooseCl, photoGoAddCl;
    public TextView wordRandomChooseTv, audioRandomChooseTv, photoRandomChooseTv;
    public TextView wordFooterTv3, audioFooterTv3, photoFooterTv3;
    /**
     * Expansion flags of the three panels; the toggle methods keep at most one of them true.
     */
    public boolean audioExpanded, wordExpanded, photoExpanded;
    /**
     * Backing lists that the show callbacks refill in place and that are handed to the adapters.
     */
    public List<FastMessageBean> audioList = new ArrayList<>();
    public List<FastMessageBean> wordList = new ArrayList<>();
    public List<FastMessageBean> photoList = new ArrayList<>();
    public GreetPresenter presenter;
    /**
     * Current choice per kind: -2 means nothing chosen, -1 means random mode (the real picked id
     * is only in greetSelections), and any other value is the parsed id of a checked item.
     */
    public int selectedVoiceId = -2, selectedWordId = -2, selectedPhotoId = -2;
    /**
     * Ids saved by the last submitGreet, read in initView; a missing key yields -2.
     */
    public int defaultVoiceId, defaultWordId, defaultPhotoId;
    /* 配置选择的内容（获取打招呼的id） */
    public Map<String, Object> greetSelections = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quick_greet;
    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Dialog;
    }

    public void stopAudio() {
        AudioPlayer.getInstance().stopPlay();
    }


    /**
     * Keeps an existing presenter and attaches this dialog as its view; initView calls
     * presenter.loadRecords, so the presenter must be bound first.
     */
    @Override
    public void bindPresenter() {
        if (presenter == null) presenter = new GreetPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void initView(View view) {
        // 加载默认配置id
        defaultVoiceId = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_is_greet_default_voice", -2);
        // Defaults are stored under the current user id, so each account keeps its own; a missing
        // key gives -2, the nothing-chosen value.
        defaultWordId = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_is_greet_default_word", -2);
        defaultPhotoId = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_is_greet_default_photo", -2);
        if (boysHidden){
            binding.rcvBoys.setVisibility(View.GONE);
        }
        // The context is cast to LifecycleOwner, so the host must be one or the cast throws.
        presenter.loadRecords((LifecycleOwner) getContext());
        // Three-column vertical grid of candidate users.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        binding.rcvBoys.setLayoutManager(gridLayoutManager);
        boysAdapter = new BoysAdapter();
        boysAdapter.setList(fates);
        binding.rcvBoys.setAdapter(boysAdapter);
        // Keeps selectedUserIds in step with each select or deselect in the grid, keyed by
        // followId.
        boysAdapter.setSelectListener(new BoysAdapter.SelectListener() {
            @Override
            public void onSelect(int position,int followId,boolean selected) {
                if (selected){
                    selectedUserIds.add(followId);
                }else {
                    selectedUserIds.remove(followId);
                }
            }
        });
        initAudioPanel();
        initWordPanel();
        initPhotoPanel();
        // Routes the listed view ids to onClick; rootView is included so a tap outside the panels
        // collapses the open one.
        FamilyViewKt.setClickListeners(view,
                new int[]{R.id.close_img,
                        R.id.voice_ll,
                        R.id.word_ll,
                        R.id.photo_ll,
                        R.id.say_hello_btn,
                        R.id.rootView
                }, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View v) {
                        onClick(v);
                        return null;
                    }
                });
    }

    /**
     * Builds the voice list with a footer holding the random and add entries, then wires row taps
     * (check or uncheck), play-button taps and the footer clicks.
     */
    public final void initAudioPanel() {
        // Inflated with a null parent because the adapter attaches it as a footer rather than a
        // layout child.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_greet_audio_footer, null, false);
        audioAdapter = new AudioChooseAdapter();

        audioRandomChooseCl = footer.findViewById(R.id.random_choose_cl);
        audioGoAddCl = footer.findViewById(R.id.go_add_cl);
        audioRandomChooseTv = footer.findViewById(R.id.footer_audio_tv1);
        audioFooterTv3 = footer.findViewById(R.id.footer_audio_tv3);
        audioAdapter.addFooterView(footer);
        updateAudioFooterColors();

        LinearLayoutManager audioRecyclerviewLm = new LinearLayoutManager(getContext());
        binding.rcvAudioChoose.setLayoutManager(audioRecyclerviewLm);
        audioAdapter.setList(audioList);
        binding.rcvAudioChoose.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adpter, View view, int position) {
                FastMessageBean fastMessageBean = (FastMessageBean) adpter.getItem(position);
                int status = fastMessageBean.getStatus();
                boolean isCheck = fastMessageBean.isCheck();
                // Tapping a checked row unchecks it whatever its status. Example: a status-1 row
                // with id "12" tapped while unchecked gives selectedVoiceId 12 and key_voice 12;
                // tapping it again gives -2, removes the key and resets the label.
                if (isCheck) {
                    fastMessageBean.setCheck(false);
                    selectedVoiceId = -2;
                    greetSelections.remove("key_voice");
                    binding.voiceNameTv.setText("语音");
                    audioAdapter.notifyItemChanged(position, "check");
                } else {
                    // Status 0 and 2 only show a toast and change nothing; only status 1 can
                    // become the choice.
                    switch (status) {
                        case 0:
                            ToastUtil.toastShortMessage("审核中，不可用");
                            break;
                        case 1:
                            presenter.checkItem(audioAdapter, audioAdapter.getData(), fastMessageBean);
                            // The string id is parsed by TimeFormatUtils.parseInt; the same parsed
                            // value goes to both the field and the map.
                            selectedVoiceId = TimeFormatUtils.parseInt(fastMessageBean.getId());
                            binding.voiceNameTv.setText(fastMessageBean.getMessageName());
                            greetSelections.put("key_voice", selectedVoiceId);
                            break;
                        case 2:
                            ToastUtil.toastShortMessage("审核不通过，不可用");
                            break;
                    }
                }
                // Every row tap stops playback, whether it checked, unchecked or was refused.
                stopAudio();
                updateSayHelloButton();
                updateAudioFooterColors();
            }
        });
        // Only the play_img child is handled. A playing row is stopped and redrawn with the play
        // payload; a non-playing status-1 row is handed to presenter.playItem and then started by
        // playAudio.
        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adpter, View childView, int position) {
                FastMessageBean fastMessageBean = (FastMessageBean) adpter.getItem(position);
                int status = fastMessageBean.getStatus();
                boolean isPlay = fastMessageBean.isPlay();
                if (childView.getId() == R.id.play_img) {
                    //播放
                    if (isPlay) {
                        fastMessageBean.setPlay(false);
                        audioAdapter.notifyItemChanged(position, "play");
                        stopAudio();
                    } else {
                        //未播放
                        switch (status) {
                            case 0:
                                ToastUtil.toastShortMessage("审核中，不可用");
                                break;
                            case 1:
                                presenter.playItem(audioAdapter, audioAdapter.getData(), fastMessageBean);
                                playAudio(fastMessageBean, position);
                                break;
                            case 2:
                                ToastUtil.toastShortMessage("审核不通过，不可用");
                                break;
                        }

                    }

                }
            }
        });
        // The footer's random entry toggles random voice mode; the add entry opens the quick-chat
        // sheet on the voice page.
        audioRandomChooseCl.setOnClickListener(this::onRandomVoiceClick);
        audioGoAddCl.setOnClickListener(this::onAddVoiceClick);
    }

    /**
     * Text counterpart of initAudioPanel: same check and uncheck rules by status, but the label
     * shows the message content, rows have no playback, and a tap does not stop audio.
     */
    public final void initWordPanel() {
        wordAdapter = new WordChooseAdapter();
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_greet_word_footer, null, false);

        wordRandomChooseCl = footer.findViewById(R.id.random_choose_cl);
        wordGoAddCl = footer.findViewById(R.id.go_add_cl);
        wordRandomChooseTv = footer.findViewById(R.id.random_choose_tv);
        wordFooterTv3 = footer.findViewById(R.id.footer_text_tv3);

        wordAdapter.addFooterView(footer);
        updateWordFooterColors();

        LinearLayoutManager wordRecyclerviewLm = new LinearLayoutManager(getContext());
        binding.rcvWordChoose.setLayoutManager(wordRecyclerviewLm);
        binding.rcvWordChoose.setAdapter(wordAdapter);
        wordAdapter.setList(wordList);
        wordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adpter, View view, int position) {
                //自定义item 点击
                FastMessageBean fastMessageBean = (FastMessageBean) adpter.getItem(position);
                int status = fastMessageBean.getStatus();
                boolean isCheck = fastMessageBean.isCheck();
                // Unchecking clears selectedWordId to -2 and drops key_word, so the say-hello
                // button may dim again.
                if (isCheck) {
                    fastMessageBean.setCheck(false);
                    selectedWordId = -2;
                    greetSelections.remove("key_word");
                    wordAdapter.notifyItemChanged(position, "check");
                    binding.wordNameTv.setText("文字");
                } else {
                    switch (status) {
                        case 0:
                            ToastUtil.toastShortMessage("审核中，不可用");
                            break;
                        case 1:
                            presenter.checkItem(wordAdapter, wordAdapter.getData(), fastMessageBean);
                            selectedWordId = TimeFormatUtils.parseInt(fastMessageBean.getId());
                            binding.wordNameTv.setText(fastMessageBean.getMessageContent());
                            greetSelections.put("key_word", selectedWordId);
                            break;
                        case 2:
                            ToastUtil.toastShortMessage("审核不通过，不可用");
                            break;
                    }
                }
                updateSayHelloButton();
                updateWordFooterColors();
            }
        });
        wordRandomChooseCl.setOnClickListener(this::onRandomWordClick);
        wordGoAddCl.setOnClickListener(this::onAddWordClick);
    }

    /**
     * Builds the photo panel as a three-column grid with the same footer layout; row taps go to
     * onPhotoItemClick.
     */
    public final void initPhotoPanel() {
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_greet_photo_footer, null, false);
        photoAdapter = new PhotoGreetAdapter();

        photoRandomChooseCl = footer.findViewById(R.id.random_choose_cl);
        photoGoAddCl = footer.findViewById(R.id.go_add_cl);
        photoRandomChooseTv = footer.findViewById(R.id.footer_photo_tv1);
        photoFooterTv3 = footer.findViewById(R.id.footer_photo_tv3);

        photoAdapter.addFooterView(footer);
        updatePhotoFooterColors();

        GridLayoutManager photoRecyclerviewLm = new GridLayoutManager(getContext(), 3);
        binding.rcvPhotoChoose.setLayoutManager(photoRecyclerviewLm);
        photoAdapter.setList(photoList);
        binding.rcvPhotoChoose.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this::onPhotoItemClick);
        photoRandomChooseCl.setOnClickListener(this::onRandomPhotoClick);
        photoGoAddCl.setOnClickListener(this::onAddPhotoClick);
    }

    /**
     * Centers the dialog and sizes it to 82% of the screen width, e.g. 1080 px gives 885 px since
     * the cast truncates 885.6; height wraps the content.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // 显示在中间
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.MenuPopup;
        win.setAttributes(lp);
        int w = (int) (ScreenUtils.getScreenWidth() * 0.82);
        win.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Reports that the quick-greet dialog was shown, through ChannelHelper.
        ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.QUICK_HELLO_DIALOG, "", "", "show", "");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.voice_ll:
                toggleAudioPanel();
                break;
            case R.id.word_ll:
                toggleWordPanel();
                break;
            case R.id.photo_ll:
                togglePhotoPanel();
                break;
            // Collapses the first expanded panel in the order audio, word, photo; since at most
            // one is open, that is the open one, and a tap with none open does nothing.
            case R.id.rootView: {
                if (audioExpanded) {
                    toggleAudioPanel();
                    break;
                }
                if (wordExpanded) {
                    toggleWordPanel();
                    break;
                }
                if (photoExpanded) {
                    togglePhotoPanel();
                }
                break;
            }
            case R.id.say_hello_btn:
                submitGreet();
                break;
        }
    }

    /**
     * Dims the button to 0.6 alpha while no greeting is chosen; the button stays clickable, and
     * submitGreet repeats the check.
     */
    public void updateSayHelloButton() {
        if (greetSelections.isEmpty()) {
            binding.sayHelloBtn.setAlpha(0.6f);
            return;
        }
        binding.sayHelloBtn.setAlpha(1.0f);
    }

    /**
     * 说hello
     * 自定义提交
     */
    public void submitGreet() {
        // Checks run in order: at least one target, a logged-in user id, at least one greeting.
        // The first failure shows a toast and returns, and only the login failure also closes the
        // dialog.
        List<Integer> targetUserIds = new ArrayList<>();
        List<Integer> sayMyId = new ArrayList<>();
        targetUserIds.addAll(selectedUserIds);
        if (targetUserIds.isEmpty()||(targetUserIds.size()==0)) {
            ToastUtil.toastShortMessage("请选择男嘉宾");
            return;
        }
        if (TextUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            ToastUtil.toastShortMessage("登录失效，请重新登录");
            dismiss();
            return;
        }
        if (greetSelections.isEmpty()) {
            ToastUtil.toastShortMessage("请选择搭讪方式");
            return;
        }
        // Collects at most three ids, one per kind, in HashMap iteration order; every value was
        // stored as an Integer, so the cast holds. Example: voice 12 and photo 30 chosen gives
        // sayMyId with 12 and 30 in unspecified order.
        for (Map.Entry<String, Object> entry : greetSelections.entrySet()) {
            sayMyId.add((Integer) entry.getValue());
        }
        /* 记录默认配置的id */
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_voice", selectedVoiceId);
        // Saves the id fields, not the map values, so random mode is stored as -1 and the next
        // opening picks again rather than repeating the last random id; kinds left empty are saved
        // as -2.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_word", selectedWordId);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_photo", selectedPhotoId);

        // getContext() must be a LifecycleOwner, or this cast throws ClassCastException. The same holds
        // at the loadRecords calls.
        presenter.sayHello(((LifecycleOwner) getContext()), targetUserIds, sayMyId, 3);
        // Dismissing triggers onDismiss, which stops any playback.
        dismiss();
    }

    /*  一键打招呼拿到数据之后 搭讪方式显示出来（status ： 0-审核中  1-成功 2-失败 ） */
    @Override
    public void showPhotos(List<FastMessageBean> beans) {
        // Refills photoList in place because photoAdapter was given this same list.
        if (!photoList.isEmpty()) {
            photoList.clear();
        }
        photoList.addAll(beans);
        // Counts approved items (status 1) and checks the one whose parsed id equals the saved
        // default, but only if it is approved; a saved id that is now pending or rejected leaves
        // the photo kind unchosen.
        int passCount = 0;
        for (int i = 0; i < beans.size(); i++) {
            int status = beans.get(i).getStatus();
            int id = TimeFormatUtils.parseInt(beans.get(i).getId());
            if (status == 1) passCount++;
            if (defaultPhotoId == id && status == 1) {
                selectedPhotoId = id;
                // The label is a fixed prefix plus the 1-based position, e.g. index 2 gives suffix
                // 3.
                String photoName = "图片" + (i + 1);
                binding.photoNameTv.setText(photoName);
                greetSelections.put("key_photo", selectedPhotoId);
                photoList.get(i).setCheck(true);
            }
        }
        /* 默认配置为随机时使用随机选择 */
        if (defaultPhotoId == -1 && selectedPhotoId != -1) {
            toggleRandomPhoto();
        }
        // The random entry shows only with at least two approved items. Example: statuses 1, 0, 1
        // give passCount 2, so it is visible; with one approved item it is hidden.
        photoRandomChooseCl.setVisibility(passCount < 2 ? View.GONE : View.VISIBLE);
        photoAdapter.setList(photoList);
        updateSayHelloButton();
    }

    /**
     * Resets both footer texts to the idle color; the random toggles switch the random text to a
     * second color while random mode is on.
     */
    public final void updatePhotoFooterColors() {
        photoRandomChooseTv.setTextColor(Color.parseColor("#A177FE"));
        photoFooterTv3.setTextColor(Color.parseColor("#A177FE"));
    }

    /* 默认选中打招呼方式（status ： 0-审核中  1-成功 2-失败 ） */
    @Override
    public void showVoices(List<FastMessageBean> res) {
        // Voice counterpart of showPhotos: refills audioList in place and rechecks the saved
        // default only if it is approved.
        if (!audioList.isEmpty()) {
            audioList.clear();
        }
        audioList.addAll(res);
        int passCount = 0;
        for (int i = 0; i < res.size(); i++) {
            int status = res.get(i).getStatus();
            int id = TimeFormatUtils.parseInt(res.get(i).getId());
            if (status == 1) passCount++;
            if (id == defaultVoiceId && status == 1) {
                selectedVoiceId = id;
                // The voice label uses the message name, not its content.
                binding.voiceNameTv.setText(res.get(i).getMessageName());
                greetSelections.put("key_voice", selectedVoiceId);
                audioList.get(i).setCheck(true);
            }
        }
        /* 默认配置为随机时使用随机选择 */
        if (defaultVoiceId == -1 && selectedVoiceId != -1) {
            toggleRandomVoice();
        }
        audioRandomChooseCl.setVisibility(passCount < 2 ? View.GONE : View.VISIBLE);
        audioAdapter.setList(audioList);
        updateSayHelloButton();
    }

    /* 默认选中文字（status ： 0-审核中  1-成功 2-失败 ） */
    @Override
    public void showWords(List<FastMessageBean> beans) {
        // Text counterpart of showPhotos; the label shows the matched message's content.
        if (!wordList.isEmpty()) {
            wordList.clear();
        }
        wordList.addAll(beans);
        int passCount = 0;
        for (int i = 0; i < beans.size(); i++) {
            int status = beans.get(i).getStatus();
            int id = TimeFormatUtils.parseInt(beans.get(i).getId());
            if (status == 1) passCount++;
            if (defaultWordId == id && status == 1) {
                selectedWordId = id;
                String word = beans.get(i).getMessageContent();
                binding.wordNameTv.setText(word);
                greetSelections.put("key_word", selectedWordId);
                wordList.get(i).setCheck(true);
            }
        }
        /* 默认配置为随机时使用随机选择 */
        if (defaultWordId == -1 && selectedWordId != -1) {
            toggleRandomWord();
        }
        wordRandomChooseCl.setVisibility(passCount < 2 ? View.GONE : View.VISIBLE);
        wordAdapter.setList(wordList);
        updateSayHelloButton();
    }

    /**
     * Resets the text footer colors to their idle value.
     */
    public final void updateWordFooterColors() {
        wordRandomChooseTv.setTextColor(Color.parseColor("#A177FE"));
        wordFooterTv3.setTextColor(Color.parseColor("#A177FE"));
    }

    /**
     * A second press leaves random mode only when the id is -1 and the footer text is selected;
     * otherwise it picks again. Only items with status 1 are candidates. If none pass, the field
     * and the footer stay as they were, and "key_word" is removed from the map.
     */
    public void toggleRandomWord() {
        if (selectedWordId == -1 && wordRandomChooseTv.isSelected()) {
            selectedWordId = -2;
            wordRandomChooseTv.setSelected(false);
            updateWordFooterColors();
            binding.wordNameTv.setText("文字");
            greetSelections.remove("key_word");
            return;
        }
        List<FastMessageBean> passedFastMessageBeans = new ArrayList<>();
        for (int i = 0; i < wordList.size(); i++) {
            FastMessageBean fastMessageBean = wordList.get(i);
            if (fastMessageBean != null && fastMessageBean.getStatus() == 1) {
                passedFastMessageBeans.add(fastMessageBean);
            }
        }
        // Stays -2 when no approved item exists.
        int randomWordId = -2;
        if (!passedFastMessageBeans.isEmpty()) {
            // The randomInt result is used as an index into the approved list, so it must lie in
            // 0..size-1. Example: three approved items give an index of 0, 1 or 2, and that item's
            // parsed id goes into the map while selectedWordId becomes -1.
            int randomIndex = TimeFormatUtils.randomInt(passedFastMessageBeans.size());
            int tmpWordId = TimeFormatUtils.parseInt(passedFastMessageBeans.get(randomIndex).getId());
            selectedWordId = -1;
            randomWordId = tmpWordId;
            wordRandomChooseTv.setTextColor(Color.parseColor("#F22F60"));
            wordRandomChooseTv.setSelected(true);
        }
        presenter.checkItem(wordAdapter, wordAdapter.getData(), null);
        binding.wordNameTv.setText("随机");
        if (randomWordId != -2) {
            greetSelections.put("key_word", randomWordId);
        } else {
            greetSelections.remove("key_word");
        }
        updateSayHelloButton();
    }

    /**
     * Handles photo row taps. Status 0 or 2 returns with a toast before the check flag is read; a
     * status-1 photo is toggled between checked and unchecked.
     */
    private void onPhotoItemClick(BaseQuickAdapter<?, ?> adpter, View view, int position) {
        FastMessageBean fastMessageBean = photoAdapter.getItem(position);
        int status = fastMessageBean.getStatus();
        boolean isCheck = fastMessageBean.isCheck();

        if (status == 0 || status == 2) {
            ToastUtil.toastShortMessage("图片不可用，请选择其他图片");
            return;
        }

        // The id is assigned before the branch; unchecking a photo then clears it.
        selectedPhotoId = TimeFormatUtils.parseInt(photoAdapter.getData().get(position).getId());
        if (isCheck){
            fastMessageBean.setCheck(false);
            selectedPhotoId = -2;
            greetSelections.remove("key_photo");
            binding.photoNameTv.setText("图片");
            photoAdapter.notifyItemChanged(position,"check");
        }else {
            // Photos set their own check flag before handing the item to the presenter.
            fastMessageBean.setCheck(true);
            presenter.checkItem(photoAdapter, photoAdapter.getData(), fastMessageBean);
            String photoName = "图片" + (position + 1);
            binding.photoNameTv.setText(photoName);
            greetSelections.put("key_photo", selectedPhotoId);

        }
        updateSayHelloButton();
        updatePhotoFooterColors();
    }

    /**
     * Photo counterpart of toggleRandomWord: a second press while random mode is on clears
     * key_photo and resets the label; otherwise one approved photo is picked at random, its id is
     * put under key_photo and selectedPhotoId becomes -1.
     */
    public void toggleRandomPhoto() {
        if (selectedPhotoId == -1 && photoRandomChooseTv.isSelected()) {
            selectedPhotoId = -2;
            photoRandomChooseTv.setSelected(false);
            updatePhotoFooterColors();
            binding.photoNameTv.setText("图片");
            greetSelections.remove("key_photo");
            return;
        }
        List<FastMessageBean> passedFastMessageBeans = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            FastMessageBean fastMessageBean = photoList.get(i);
            if (fastMessageBean != null && fastMessageBean.getStatus() == 1) {
                passedFastMessageBeans.add(fastMessageBean);
            }
        }
        int randomPhotoId = -2;
        if (!passedFastMessageBeans.isEmpty()) {
            int randomIndex = TimeFormatUtils.randomInt(passedFastMessageBeans.size());
            int tmpPhotoId = TimeFormatUtils.parseInt(passedFastMessageBeans.get(randomIndex).getId());
            selectedPhotoId = -1;
            randomPhotoId = tmpPhotoId;
            photoRandomChooseTv.setTextColor(Color.parseColor("#F22F60"));
            photoRandomChooseTv.setSelected(true);
        }
        binding.photoNameTv.setText("随机");
        greetSelections.put("key_photo", randomPhotoId);
        presenter.checkItem(photoAdapter, photoAdapter.getData(), null);
        updateSayHelloButton();
    }

    /**
     * Accordion toggle: collapses the other two panels and flips this one. Example: audio open and
     * text closed gives audio hidden, text shown and wordExpanded true; a second press hides text
     * again.
     */
    public final void toggleWordPanel() {
        photoExpanded = false;
        audioExpanded = false;
        binding.rcvAudioChoose.setVisibility(View.GONE);
        binding.rcvPhotoChoose.setVisibility(View.GONE);
        binding.voiceNextIv.setSelected(false);
        binding.photoNextIv.setSelected(false);
        // Visibility is taken from the old flag before it is flipped, so the two stay in step.
        binding.rcvWordChoose.setVisibility(wordExpanded ? View.GONE : View.VISIBLE);
        wordExpanded = !wordExpanded;
        binding.wordNextIv.setSelected(wordExpanded);
    }

    /**
     * Photo counterpart of toggleWordPanel, collapsing the voice and text panels.
     */
    public final void togglePhotoPanel() {
        wordExpanded = false;
        audioExpanded = false;
        binding.rcvAudioChoose.setVisibility(View.GONE);
        binding.rcvWordChoose.setVisibility(View.GONE);
        binding.voiceNextIv.setSelected(false);
        binding.wordNextIv.setSelected(false);
        binding.rcvPhotoChoose.setVisibility(photoExpanded ? View.GONE : View.VISIBLE);
        photoExpanded = !photoExpanded;
        binding.photoNextIv.setSelected(photoExpanded);
    }

    /**
     * Voice counterpart of toggleWordPanel, collapsing the text and photo panels.
     */
    public final void toggleAudioPanel() {
        wordExpanded = false;
        photoExpanded = false;
        binding.rcvWordChoose.setVisibility(View.GONE);
        binding.rcvPhotoChoose.setVisibility(View.GONE);
        binding.photoNextIv.setSelected(false);
        binding.wordNextIv.setSelected(false);
        binding.rcvAudioChoose.setVisibility(audioExpanded ? View.GONE : View.VISIBLE);
        audioExpanded = !audioExpanded;
        binding.voiceNextIv.setSelected(audioExpanded);
    }

    /**
     * Resets the voice footer colors to their idle value.
     */
    public final void updateAudioFooterColors() {
        audioRandomChooseTv.setTextColor(Color.parseColor("#A177FE"));
        audioFooterTv3.setTextColor(Color.parseColor("#A177FE"));
    }

    /**
     * Voice counterpart of toggleRandomWord: a second press while random mode is on leaves it;
     * otherwise one approved voice is picked, its id is put under key_voice and selectedVoiceId
     * becomes -1.
     */
    public void toggleRandomVoice() {
        if (selectedVoiceId == -1 && audioRandomChooseTv.isSelected()) {
            selectedVoiceId = -2;
            audioRandomChooseTv.setSelected(false);
            updateAudioFooterColors();
            binding.voiceNameTv.setText("语音");
            greetSelections.remove("key_voice");
            return;
        }
        List<FastMessageBean> passedFastMessageBeans = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            FastMessageBean fastMessageBean = audioList.get(i);
            if (fastMessageBean != null && fastMessageBean.getStatus() == 1) {
                passedFastMessageBeans.add(fastMessageBean);
            }
        }
        int randomVoiceId = -2;
        if (!passedFastMessageBeans.isEmpty()) {
            int randomIndex = TimeFormatUtils.randomInt(passedFastMessageBeans.size());
            int tmpVoiceId = TimeFormatUtils.parseInt(passedFastMessageBeans.get(randomIndex).getId());
            selectedVoiceId = -1;
            randomVoiceId = tmpVoiceId;
            audioRandomChooseTv.setTextColor(Color.parseColor("#F22F60"));
            audioRandomChooseTv.setSelected(true);
        }
        presenter.checkItem(audioAdapter, audioAdapter.getData(), null);
        binding.voiceNameTv.setText("随机");
        greetSelections.put("key_voice", randomVoiceId);
        updateSayHelloButton();
    }

    private void onAddVoiceClick(View v) {
        openQuickChat(1);
    }

    private void onAddWordClick(View v) {
        openQuickChat(0);
    }

    private void onAddPhotoClick(View v) {
        openQuickChat(2);
    }

    private void onRandomVoiceClick(View v) {
        toggleRandomVoice();
    }

    private void onRandomWordClick(View v) {
        toggleRandomWord();
    }

    private void onRandomPhotoClick(View v) {
        toggleRandomPhoto();
    }

    /**
     * Opens the quick-chat sheet on the page for a kind; as wired here, 0 is text, 1 is voice and
     * 2 is photo.
     */
    public final void openQuickChat(int page) {
        // The host activity is cast to AppCompatActivity, so it must be one.
        QuickChatBottomSheetFragment bottomSheet = new QuickChatBottomSheetFragment((AppCompatActivity) getActivity());
        bottomSheet.setCurrentPage(page);
        bottomSheet.show();
    }

    @Override
    public void onSayHelloSuccess() {
        ToastUtil.toastShortMessage("请静候佳音");
    }

    /**
     * Flirt responses are ignored by this dialog.
     */
    @Override
    public void showFlirts(FlirtResponse response) {}

    @Override
    public void onSayHelloFailure(int code, String msg) {
        // Shows the message passed in; the code is not used.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops both players, so no greeting keeps playing once the dialog closes.
        MediaPlayerHelper.getInstance(getContext()).stop2();
        stopAudio();
    }

    /**
     * Stops whatever the shared player is playing, then plays the row's message content as the
     * audio source.
     */
    public void playAudio(FastMessageBean data, int position) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        AudioPlayer.getInstance().startPlay(data.getMessageContent(), new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                // Runs whether or not playback succeeded: it clears the row's play flag and
                // redraws only that row with the play payload.
                data.setPlay(false);
                audioAdapter.notifyItemChanged(position, "play");
            }
        });
    }

    /**
     * Runs on the main thread; only events of type 29 cause a reload of records through the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 29) {
            AppLogger.logInfo(TAG, "消息列表 eventbus 回调 ");
            presenter.loadRecords((LifecycleOwner) getContext());
        }
    }

    /**
     * Replaces the candidates in place and marks every one of them as selected, discarding earlier
     * selections. Example: users 5 and 9 give selectedUserIds {5, 9}.
     */
    public void setFates(List<FlirtResponse.UserFates> fates) {
        if (!this.fates.isEmpty()) this.fates.clear();
        this.fates.addAll(fates);
        rebuildSelectedUserIds();
    }


    //重新计算选中的对象
    public final void rebuildSelectedUserIds() {
        // Clearing first drops the ids of users no longer in fates.
        if (!selectedUserIds.isEmpty()){
            selectedUserIds.clear();
        }
        for (FlirtResponse.UserFates userFate : fates) {
            selectedUserIds.add(userFate.getUserId());
        }
    }
}
