/*
 * Holds a set of settings in the same code, message and data wrapper as the other beans: many
 * strings, fee and ratio numbers, and three lists of small beans with an id and a name or title.
 * The class only stores and returns these values and computes nothing from them; for example, fees
 * are never applied here. Unset doubles and ints read as 0 and unset strings and lists as null,
 * which callers should treat as absent rather than as a real zero.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class FirstConfigBean {

    private int code;
    private String message;
    /**
     * Null until set; every setting sits under it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three phone fields are Strings, so any formatting in them is kept as written and
         * nothing checks it.
         */
        private String servicePhone;
        private String reportPhone;
        private String cooperatePhone;
        /**
         * refundRule, withdrawRule, unionFund and clauseRules are stored as whole Strings with no
         * parsing, so callers must read any structure inside them themselves.
         */
        private String refundRule;
        /**
         * privacyUrl and useUrl are plain Strings; no URL parsing or validation happens here.
         */
        private String privacyUrl;
        private String useUrl;
        private String withdrawRule;
        private String unionFund;
        private String clauseRules;
        /**
         * platformFee and fullPlatformFee are doubles and are stored without rounding; any
         * rounding is left to callers, and a value such as 0.1 cannot be held exactly as a double.
         */
        private double platformFee;
        private double fullPlatformFee;
        /**
         * As an int it holds only whole numbers, so a fractional ratio cannot be stored here.
         */
        private int withdrawRatio;
        private double interviewPrice;
        /**
         * The three lists are null until set and are returned by reference, so callers that
         * iterate should check for null, and any change made through a returned list changes this
         * bean.
         */
        private List<IndexImagesBean> indexImages;
        private List<TeamTypesBean> teamTypes;
        private List<FullTypesBean> fullTypes;

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getReportPhone() {
            return reportPhone;
        }

        public void setReportPhone(String reportPhone) {
            this.reportPhone = reportPhone;
        }

        public String getCooperatePhone() {
            return cooperatePhone;
        }

        public void setCooperatePhone(String cooperatePhone) {
            this.cooperatePhone = cooperatePhone;
        }

        public String getRefundRule() {
            return refundRule;
        }

        public void setRefundRule(String refundRule) {
            this.refundRule = refundRule;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public String getUseUrl() {
            return useUrl;
        }

        public void setUseUrl(String useUrl) {
            this.useUrl = useUrl;
        }

        public String getWithdrawRule() {
            return withdrawRule;
        }

        public void setWithdrawRule(String withdrawRule) {
            this.withdrawRule = withdrawRule;
        }

        public String getUnionFund() {
            return unionFund;
        }

        public void setUnionFund(String unionFund) {
            this.unionFund = unionFund;
        }

        public String getClauseRules() {
            return clauseRules;
        }

        public void setClauseRules(String clauseRules) {
            this.clauseRules = clauseRules;
        }

        public double getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(double platformFee) {
            this.platformFee = platformFee;
        }

        public double getFullPlatformFee() {
            return fullPlatformFee;
        }

        public void setFullPlatformFee(double fullPlatformFee) {
            this.fullPlatformFee = fullPlatformFee;
        }

        public int getWithdrawRatio() {
            return withdrawRatio;
        }

        public void setWithdrawRatio(int withdrawRatio) {
            this.withdrawRatio = withdrawRatio;
        }

        public double getInterviewPrice() {
            return interviewPrice;
        }

        public void setInterviewPrice(double interviewPrice) {
            this.interviewPrice = interviewPrice;
        }

        public List<IndexImagesBean> getIndexImages() {
            return indexImages;
        }

        public void setIndexImages(List<IndexImagesBean> indexImages) {
            this.indexImages = indexImages;
        }

        public List<TeamTypesBean> getTeamTypes() {
            return teamTypes;
        }

        public void setTeamTypes(List<TeamTypesBean> teamTypes) {
            this.teamTypes = teamTypes;
        }

        public List<FullTypesBean> getFullTypes() {
            return fullTypes;
        }

        public void setFullTypes(List<FullTypesBean> fullTypes) {
            this.fullTypes = fullTypes;
        }

        public static class IndexImagesBean {

            /**
             * id is a String here, whereas TeamTypesBean and FullTypesBean use int ids, so ids
             * cannot be compared across these lists without conversion.
             */
            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * TeamTypesBean and FullTypesBean have identical fields but are distinct types, so a list
         * of one cannot be assigned to a field of the other.
         */
        public static class TeamTypesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class FullTypesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
