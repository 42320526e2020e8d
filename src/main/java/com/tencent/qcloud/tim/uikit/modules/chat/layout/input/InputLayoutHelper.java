/*
 * Helper for the quick-greeting feature of the chat input bar. It reads the user's stored default
 * voice, photo and word greeting ids from per-user preferences. It builds the quick-message strip
 * entries from the greeting lists, then resolves which greeting beans to send before handing them
 * to an OnStartActivityListener. A status of 1 marks a greeting as sendable; every lookup and send
 * path filters on it. It also plays a gift SVGA animation from assets.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import com.blankj.utilcode.util.SPUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnStartActivityListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 输入栏辅助类：快速搭讪列表与发送
 */
public class InputLayoutHelper {
    public static final int STATE_NONE_INPUT = -1;  // 最底部控件全部隐藏
    public static final int STATE_SOFT_INPUT = 0;  // 输入框获取焦点，软键盘显示
    public static final int STATE_VOICE_INPUT = 1;  // 语音输入
    public static final int STATE_FACE_INPUT = 2;  // 表情选择

    /**
     * Creates a fresh Random on each call and returns a value from 0 to maxValue - 1; maxValue
     * must be positive, or Random.nextInt throws IllegalArgumentException.
     */
    public static int getRandom(int maxValue) {
        Random random = new Random();
        return random.nextInt(maxValue);
    }

    public int getInitVoiceId() {
        // Preferences are scoped by the current user id, so each account keeps its own defaults.
        // The fallback -2 means nothing was stored; sendQuickGreet treats -1 as pick at random and
        // values of 0 or more as a specific greeting id.
        SPUtils spUtils = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        return spUtils.getInt("sp_is_greet_default_voice", -2);
    }

    public int getInitPhotoId() {
        SPUtils spUtils = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        return spUtils.getInt("sp_is_greet_default_photo", -2);
    }

    public int getInitWordId() {
        SPUtils spUtils = SPUtils.getInstance(UserInfo.getInstance().getUserId());
        return spUtils.getInt("sp_is_greet_default_word", -2);
    }

    public FastMessageBean findGreetResource(List<FastMessageBean> greetList, String initGreetId) {
        // Returns the first non-null entry that has status 1 and whose id string equals
        // initGreetId, or null. An id that matches but is not yet approved is skipped, not
        // returned.
        for (int i = 0; i < greetList.size(); i++) {
            FastMessageBean greet_Temp = greetList.get(i);
            if (greet_Temp != null) {
                if (greet_Temp.getStatus() == 1) {
                    if (greet_Temp.getId().equals(initGreetId)) {
                        return greet_Temp;
                    }
                }
            }
        }
        return null;
    }

    public FastMessageBean findRandomGreetResource(List<FastMessageBean> greetList) {
        // Only non-null entries with status 1 can be picked. Returning null for an empty pool
        // keeps getRandom from being called with 0, which would throw.
        List<FastMessageBean> hasLibList = new ArrayList<>();
        for (int i = 0; i < greetList.size(); i++) {
            FastMessageBean greet_Temp = greetList.get(i);
            if (greet_Temp != null) {
                if (greet_Temp.getStatus() == 1) {
                    hasLibList.add(greet_Temp);
                }
            }
        }
        if (hasLibList.isEmpty()) {
            return null;
        }
        // Uniform pick: with three approved entries, getRandom(3) returns 0, 1 or 2.
        return hasLibList.get(getRandom(hasLibList.size()));
    }

    /**
     * 语音、图片、文本
     */
    public List<FastMessageBean> getFastList(List<FastMessageBean> greetVoiceList, List<FastMessageBean> greetPhotoList, List<FastMessageBean> greetWordList) {

        List<FastMessageBean> fastMessageBeans = new ArrayList<>();
        // The first entry reads as an edit action when no default voice is stored and either the
        // photo or the word default is also missing; otherwise it reads as a send action. Example:
        // voice -2, photo 5, word -2 gives edit; voice 0 gives send whatever the others are.
        if (getInitVoiceId() == -2 && (getInitPhotoId() == -2 || getInitWordId() == -2)) {
            fastMessageBeans.add(new FastMessageBean(1, "编辑快速搭讪", 0, R.drawable.ic_fast_voice_add));
        } else {
            fastMessageBeans.add(new FastMessageBean(1, "发送快速搭讪", 0, R.drawable.ic_fast_send));
        }
        // A voice entry is added only for a non-empty list. It gets first argument 1 and the
        // normal icon if any entry has status 1, otherwise first argument 0 and the other icon.
        if (greetVoiceList != null && !greetVoiceList.isEmpty()) {
            boolean isVoiceAdd = false;
            for (FastMessageBean fastMessageBean : greetVoiceList) {
                if (fastMessageBean.getStatus() == 1) {
                    isVoiceAdd = true;
                    fastMessageBeans.add(new FastMessageBean(1, "发送语音", 0, R.drawable.ic_fast_voice_nor));
                    break;
                }
            }
            if (!isVoiceAdd) {
                fastMessageBeans.add(new FastMessageBean(0, "发送语音", 0, R.drawable.ic_fast_voice_en));
            }
        }

        // Same rule as voice, applied to photos with photo icons.
        if (greetPhotoList != null && !greetPhotoList.isEmpty()) {
            boolean isPhotoAdd = false;
            for (FastMessageBean fastMessageBean : greetPhotoList) {
                if (fastMessageBean.getStatus() == 1) {
                    isPhotoAdd = true;
                    fastMessageBeans.add(new FastMessageBean(1, "发送图片", 0, R.drawable.ic_fast_photo_nor));
                    break;
                }
            }
            if (!isPhotoAdd) {
                fastMessageBeans.add(new FastMessageBean(0, "发送图片", 0, R.drawable.ic_fast_photo_en));
            }
        }
        return fastMessageBeans;
    }

    public void showQuickDialog(OnStartActivityListener iStartActivity) {
        if (iStartActivity != null)
            iStartActivity.quickGreet();
    }

    public boolean listIsEmpty(List greetList) {
        return greetList == null || greetList.isEmpty();
    }

    /**
     * Returns 0 for null or non-numeric input, so a result of 0 cannot be told apart from a parsed
     * "0".
     */
    public int parseInteger(String target) {
        try {
            return Integer.parseInt(target);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 发送快速搭讪
     */
    public void sendQuickGreet(OnStartActivityListener iStartActivity, List<FastMessageBean> greetVoiceList, List<FastMessageBean> greetPhotoList, List<FastMessageBean> greetWordList) {

        FastMessageBean greetVoice = null;
        FastMessageBean greetPhoto = null;
        FastMessageBean greetWord = null;

        // Default ids are read once here so that all three lookups below use the same stored
        // values.
        int initGreetVoiceId = getInitVoiceId();
        int initGreetPhotoId = getInitPhotoId();
        int initGreetWordId = getInitWordId();

        // -1 picks a random approved voice. An id of 0 or more looks up that exact approved entry,
        // for example 7 matches id "7". Any other value, including the unset -2, sends no voice.
        if (initGreetVoiceId == -1 && !listIsEmpty(greetVoiceList)) {
            greetVoice = findRandomGreetResource(greetVoiceList);
        } else if (initGreetVoiceId >= 0 && !listIsEmpty(greetVoiceList)) {
            greetVoice = findGreetResource(greetVoiceList, "" + initGreetVoiceId);
        }

        if (initGreetPhotoId == -1 && !listIsEmpty(greetPhotoList)) {
            greetPhoto = findRandomGreetResource(greetPhotoList);
        } else if (initGreetPhotoId >= 0 && !listIsEmpty(greetPhotoList)) {
            greetPhoto = findGreetResource(greetPhotoList, "" + initGreetPhotoId);
        }

        if (initGreetWordId == -1 && !listIsEmpty(greetWordList)) {
            greetWord = findRandomGreetResource(greetWordList);
        } else if (initGreetWordId >= 0 && !listIsEmpty(greetWordList)) {
            greetWord = findGreetResource(greetWordList, "" + initGreetWordId);
        }

        // A missing listener stops here, after the lookups, so nothing is sent.
        if (iStartActivity == null) return;

        // Entries are added in voice, photo, word order. The list can be empty when nothing
        // resolved, and it is still passed on.
        List<FastMessageBean> fastMessageBeans = new ArrayList<>();
        if (greetVoice != null) {
            fastMessageBeans.add(greetVoice);
        }
        if (greetPhoto != null) {
            fastMessageBeans.add(greetPhoto);
        }
        if (greetWord != null) {
            fastMessageBeans.add(greetWord);
        }

        iStartActivity.sendFastMessage(fastMessageBeans);
    }

    public void sendGreetText(OnStartActivityListener iStartActivity, FastMessageBean mMessageList) {
        if (iStartActivity == null) return;
        // Greetings whose status is not 1 are refused with a toast. mMessageList must be non-null.
        if (mMessageList.getStatus() != 1) {
            ToastUtil.toastShortMessage("搭讪内容审核中或未通过，审核通过后可发送");
            return;
        }
        // Message type 0 means add, so the host opens the add flow instead of sending.
        if (mMessageList.getMessageType() == 0) {
            iStartActivity.addFastMessage();
        } else {
            iStartActivity.sendFastMessage(mMessageList);
        }
    }

    public void sendGreetPhoto(OnStartActivityListener iStartActivity, List<FastMessageBean> greetList) {
        if (iStartActivity == null) return;
        // greetList must be non-null, since the random pick reads its size. A null result means no
        // entry has status 1.
        FastMessageBean greetPhoto = findRandomGreetResource(greetList);
        if (greetPhoto == null) {
            ToastUtil.toastShortMessage("搭讪内容审核中或未通过，审核通过后可发送");
            return;
        }
        List<FastMessageBean> fastMessageBeans = new ArrayList<>();
        fastMessageBeans.add(greetPhoto);
        iStartActivity.sendFastMessage(fastMessageBeans);
    }

    public void sendGreetVoice(OnStartActivityListener iStartActivity, List<FastMessageBean> greetList) {
        if (iStartActivity == null) return;
        // Same flow as sendGreetPhoto, but the random pick comes from the voice list.
        FastMessageBean greetVoice = findRandomGreetResource(greetList);
        if (greetVoice == null) {
            ToastUtil.toastShortMessage("搭讪内容审核中或未通过，审核通过后可发送");
            return;
        }
        List<FastMessageBean> fastMessageBeans = new ArrayList<>();
        fastMessageBeans.add(greetVoice);
        iStartActivity.sendFastMessage(fastMessageBeans);
    }

    public void sendGreetVoice(OnStartActivityListener iStartActivity, FastMessageBean mMessageList) {
        if (iStartActivity == null) return;
        // Same checks as sendGreetText, except a sendable bean is wrapped in a one-element list
        // for the list overload.
        if (mMessageList.getStatus() != 1) {
            ToastUtil.toastShortMessage("搭讪内容审核中或未通过，审核通过后可发送");
            return;
        }
        if (mMessageList.getMessageType() == 0) {
            iStartActivity.addFastMessage();
        } else {
            List<FastMessageBean> fastMessageBeans = new ArrayList<>();
            fastMessageBeans.add(mMessageList);
            iStartActivity.sendFastMessage(fastMessageBeans);
        }
    }

    public void startGiftSvge(SVGAImageView svgaImageView) {
        // Decodes the bundled gift_icon.svga with the shared parser. On success the view is
        // cleared, given the new video and started; decode errors are ignored, so the view keeps
        // its previous state.
        SVGAParser svgaParser = SVGAParser.Companion.shareParser();
        svgaParser.decodeFromAssets("gift_icon.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaImageView.clear();
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }
}
