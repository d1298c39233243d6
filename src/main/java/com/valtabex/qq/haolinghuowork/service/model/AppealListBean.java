/*
 * Holds a reply whose data is a list of DataBean entries. Each entry pairs a PlatformStatusBean
 * object, holding an int value and a name, with a plain int confirmStatus and text fields for
 * order number, contents, address and messages. The two status fields are shaped differently, so
 * code reading them takes a different path for each.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class AppealListBean {

    private int code;
    private String message;
    /**
     * List at the top level. It is null when never set and is returned without copying.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Nested object, so read it as getPlatformStatus().getValue(). That throws when the object
         * is absent, unlike confirmStatus, which simply reads 0.
         */
        private PlatformStatusBean platformStatus;
        private String orderNo;
        private String appealContent;
        private String createTime;
        /**
         * A bare int with no accompanying name. Any label for it has to be produced outside this
         * class.
         */
        private int confirmStatus;
        private String address;
        private String replyContent;
        private String systemMessage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public PlatformStatusBean getPlatformStatus() {
            return platformStatus;
        }

        public void setPlatformStatus(PlatformStatusBean platformStatus) {
            this.platformStatus = platformStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAppealContent() {
            return appealContent;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getSystemMessage() {
            return systemMessage;
        }

        public void setSystemMessage(String systemMessage) {
            this.systemMessage = systemMessage;
        }

        /**
         * Carries the numeric code and its text name together, so a display can use getName
         * directly instead of mapping the number.
         */
        public static class PlatformStatusBean {

            /**
             * Defaults to 0 and name defaults to null when the object is built without setters.
             */
            private int value;
            private String name;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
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
