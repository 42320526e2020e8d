/*
 * Callbacks for voice signature: confirms an update with a parameter map and shows loaded
 * voice-sign details.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.VoiceSignSimpleResponse;

import java.util.Map;

public interface VoiceSignView extends MvpView {
    void onVoiceSignUpdated(Map<String, Object> params);
    void showVoiceSignInfo(VoiceSignSimpleResponse voiceSignSimpleResponse);
}
