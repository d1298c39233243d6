/*
 * Holds one reply about reward orders: a numeric code and a message at the top, and a data part
 * that carries a page count and a list of order entries, each with its own nested status. Every
 * type here only stores and returns its fields, and nothing validates, converts or computes them.
 * Unset int fields read as 0 and unset object or text fields read as null. A reader therefore
 * can't tell a missing number from an explicit 0, and must check each nested level for null before
 * calling into it.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 我发布/领取的悬赏
 */
public class RewardOrderBean {

    /**
     * As a primitive this is 0 both when the reply leaves it out and when the reply sends 0, so a
     * 0 alone can't show whether the field was sent.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no data part, and then getData().getList() throws
     * NullPointerException.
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

    /**
     * Wraps the paged part of the reply, which is a count next to a list of entries.
     */
    public static class DataBean {

        /**
         * Stored next to the list, not derived from it: nothing compares it with list.size(), and
         * it reads 0 when missing.
         */
        private int totalPage;
        /**
         * getList returns this same reference, so a caller that adds or removes entries also
         * changes this object. It is null when absent and empty when the list arrives with no
         * entries.
         */
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order entry. Its amounts, times and locations are all held as text.
         */
        public static class ListBean {

            private int id;
            private String orderNo;
            private String title;
            /**
             * type and expressType are bare ints and no constants for them are defined here, so
             * their meaning is fixed only by whatever fills them.
             */
            private int type;
            private int expressType;
            /**
             * The amount is text, so it keeps its formatting as sent, for example "12.50", and
             * must be parsed before any arithmetic.
             */
            private String salary;
            private String content;
            private String userName;
            private String headImage;
            private String contact;
            private String mobile;
            /**
             * Both times are plain strings in whatever format they arrive in; no parsing and no
             * time zone handling happens here.
             */
            private String workDate;
            private String createTime;
            /**
             * Three address blocks follow: this one, receive and receipt. Each block is a text
             * address with its own latitude and longitude strings, and nothing keeps a block's
             * three fields consistent. A coordinate must be parsed, for example with
             * Double.parseDouble("31.23"), before it can be used as a number.
             */
            private String detailAddress;
            private String latitude;
            private String longitude;
            private String receiveAddress;
            private String receiveLatitude;
            private String receiveLongitude;
            private String receiptAddress;
            private String receiptLatitude;
            private String receiptLongitude;
            /**
             * Null when missing, so read status.getValue() only after a null check.
             */
            private StatusBean status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getExpressType() {
                return expressType;
            }

            public void setExpressType(int expressType) {
                this.expressType = expressType;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public String getReceiveLatitude() {
                return receiveLatitude;
            }

            public void setReceiveLatitude(String receiveLatitude) {
                this.receiveLatitude = receiveLatitude;
            }

            public String getReceiveLongitude() {
                return receiveLongitude;
            }

            public void setReceiveLongitude(String receiveLongitude) {
                this.receiveLongitude = receiveLongitude;
            }

            public String getReceiptAddress() {
                return receiptAddress;
            }

            public void setReceiptAddress(String receiptAddress) {
                this.receiptAddress = receiptAddress;
            }

            public String getReceiptLatitude() {
                return receiptLatitude;
            }

            public void setReceiptLatitude(String receiptLatitude) {
                this.receiptLatitude = receiptLatitude;
            }

            public String getReceiptLongitude() {
                return receiptLongitude;
            }

            public void setReceiptLongitude(String receiptLongitude) {
                this.receiptLongitude = receiptLongitude;
            }

            public StatusBean getStatus() {
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            /**
             * value is a numeric code and name is a label, both stored as given, and nothing
             * checks that the two agree. employerName sits on the status object, not on the entry
             * itself.
             */
            public static class StatusBean {

                /**
                 * Reads 0 when absent, which can't be told apart from a status sent as 0.
                 */
                private int value;
                private String name;
                private String employerName;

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

                public String getEmployerName() {
                    return employerName;
                }

                public void setEmployerName(String employerName) {
                    this.employerName = employerName;
                }
            }
        }
    }
}
