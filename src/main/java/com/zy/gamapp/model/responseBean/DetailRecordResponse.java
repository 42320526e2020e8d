/*
 * Holds a list of record rows whose amount, source and status arrive already as text, alongside
 * numeric user and family ids and a long timestamp. The response adds nothing beyond the list.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class DetailRecordResponse extends BaseResponse<DetailRecordResponse> {
    private List<DetailBean> detailList;

    public List<DetailBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Serializable row; its long fields read 0 when missing, so a 0 familyId cannot be told from
     * an absent one.
     */
    public static class DetailBean implements Serializable {
        private long sourceUserId;
        /**
         * A long here, whereas FamilyInfo keeps familyId as a String, so matching the two needs a
         * conversion.
         */
        private long familyId;
        private String sourceDesc;
        private String statusDesc;
        /**
         * Display text, not a number, so sums or comparisons of amounts cannot be done from this
         * row.
         */
        private String amountDesc;
        private long createTime;

        public long getSourceUserId() {
            return sourceUserId;
        }

        public void setSourceUserId(long sourceUserId) {
            this.sourceUserId = sourceUserId;
        }

        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public String getSourceDesc() {
            return sourceDesc;
        }

        public void setSourceDesc(String sourceDesc) {
            this.sourceDesc = sourceDesc;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public void setAmountDesc(String amountDesc) {
            this.amountDesc = amountDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
