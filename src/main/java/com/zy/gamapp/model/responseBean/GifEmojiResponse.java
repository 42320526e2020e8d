/*
 * Holds a list of GIF emoticon entries in a BaseResponse typed to itself. Each GifEmoji pairs a
 * data id and a gif string with an md5 string and two int fields, w and h.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class GifEmojiResponse extends BaseResponse<GifEmojiResponse> {
    /**
     * Null when not set; getEmoticons returns the stored list, not a copy.
     */
    private List<GifEmoji> emoticons;

    public List<GifEmoji> getEmoticons() {
        return emoticons;
    }

    public void setEmoticons(List<GifEmoji> emoticons) {
        this.emoticons = emoticons;
    }

    public static class GifEmoji implements Serializable {
        private String dataId;
        private String gif;
        /**
         * Stored exactly as given; nothing in this class computes or checks it against any file.
         */
        private String md5;
        /**
         * w and h are primitive ints, so unset values read as 0.
         */
        private int w;
        private int h;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }
    }
}
