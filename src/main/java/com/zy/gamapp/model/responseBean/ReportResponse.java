/*
 * Lists the report types offered as ReportBean rows. Each row is a typeName with a numeric
 * reportType and a selection flag.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ReportResponse extends BaseResponse<ReportResponse> {
    private List<ReportBean> configList;

    public List<ReportBean> getConfigList() {
        return configList;
    }

    public void setConfigList(List<ReportBean> configList) {
        this.configList = configList;
    }

    public static class ReportBean implements Serializable {
        private String typeName;
        private int reportType;
        /**
         * isSelect has no accessors and starts false; code outside this class reads and writes it
         * directly.
         */
        public boolean isSelect;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getReportType() {
            return reportType;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }
    }
}
