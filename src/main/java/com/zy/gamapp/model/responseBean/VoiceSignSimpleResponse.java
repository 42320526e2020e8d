/*
 * Holds a reply whose data carries a list of samples, each a pair of text and an image address;
 * getResponseBean() parses data into a second instance of this class, and that instance's samples
 * list is the one filled.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class VoiceSignSimpleResponse extends BaseResponse<VoiceSignSimpleResponse> {
    private List<VoiceSignSimple> samples;

    public List<VoiceSignSimple> getSamples() {
        return samples;
    }

    public void setSamples(List<VoiceSignSimple> samples) {
        this.samples = samples;
    }

    /**
     * Serializable because a subclass's own fields go through default Java serialization, while
     * BaseResponse writes only its envelope fields.
     */
    public static class VoiceSignSimple implements Serializable {
        private String words;
        private String gifUrl;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public void setGifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
        }
    }
}
