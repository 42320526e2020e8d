/*
 * Declares a response type with no fields of its own, plus a nested Serializable LoveStory that
 * holds a list of image strings; that list is null until set.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LoveStoryResponse extends BaseResponse<LoveStoryResponse> {

    public static class LoveStory implements Serializable {
        private List<String> loveImages;

        public List<String> getLoveImages() {
            return loveImages;
        }

        public void setLoveImages(List<String> loveImages) {
            this.loveImages = loveImages;
        }
    }
}
