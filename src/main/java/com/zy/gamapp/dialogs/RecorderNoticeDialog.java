package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Notes of the greeting-records page (its toolbar "?"): what the saved words, voices and photos
 * are for and that each is reviewed before it can be sent.
 */
public class RecorderNoticeDialog extends IllustrateDialog {

    private static final String[] NOTES = {
            "1.保存的文字、语音和图片可在打招呼时直接发送。",
            "2.每条内容需审核通过后才能使用，审核中或未通过的内容不可发送。",
            "3.长按一条内容可以删除。",
    };

    public RecorderNoticeDialog(Context context) {
        super(context);
        setTitle("使用说明");
        for (int i = 0; i < NOTES.length; i++) {
            TextView note = new TextView(context);
            note.setText(NOTES[i]);
            note.setTextColor(Color.parseColor("#E6000000"));
            note.setTextSize(15);
            note.setLineSpacing(12f, 1f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = ConvertUtils.dp2px(i == 0 ? 22 : 8);
            note.setLayoutParams(params);
            addContentView(note);
        }
    }
}
