/*
 * View contract for the recording popup: pushes the example names in and reports a successful
 * save.
 */
package com.zy.gamapp.ui.mine.recording;

import com.zy.gamapp.base.MvpView;

import java.util.List;

public interface RecordingCallback extends MvpView {
    void setExampleNames(List<String> exampleNames);
    void onSuccess();
}
