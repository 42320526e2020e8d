// Stand-in for the FaceUnity beauty panel's FaceUnityView (no beauty engine here): the plainest panel
// for the BeautyData it is bound to, one labelled bar (0-100) per skin beauty value; a bar's change
// goes into the data and into the panel's saved settings, which fill the next data it is bound to;
// it follows the host's resume/pause.
package com.faceunity.nama.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.faceunity.nama.data.BeautyData;
import com.faceunity.nama.seekbar.DiscreteSeekBar;

public class FaceUnityView extends LinearLayout {
    /** The values' keys in BeautyData (0..1) and the bars' tags. */
    public static final String[] KEYS = {"blur", "color", "red"};
    private static final String[] LABELS = {"磨皮", "美白", "红润"};
    private BeautyData data;
    private boolean resumed;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(BeautyData data) {
        this.data = data;
        SharedPreferences saved = getContext().getSharedPreferences("faceunity_beauty", Context.MODE_PRIVATE);
        removeAllViews();
        setOrientation(VERTICAL);
        setBackgroundColor(0x99000000);
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            if (!data.getValues().containsKey(key)) {
                data.setValue(key, saved.getFloat(key, 0f));
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(getContext());
            label.setText(LABELS[i]);
            label.setTextColor(Color.WHITE);
            label.setPadding(24, 24, 24, 24);
            row.addView(label);
            DiscreteSeekBar bar = new DiscreteSeekBar(getContext());
            bar.setTag(key);
            bar.setMax(100);
            bar.setValue((int) Math.round(data.getValue(key) * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        data.setValue(key, progress / 100.0);
                        saved.edit().putFloat(key, progress / 100f).apply();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public BeautyData getData() {
        return data;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
