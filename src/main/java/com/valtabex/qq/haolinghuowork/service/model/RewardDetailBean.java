/*
 * Holds a code, a message and a DataBean describing one task. The DataBean has text fields, two
 * type numbers, a work date kept both as a string and as a long, a browse count, a weight, and
 * three separate address groups, each with its own latitude and longitude strings. The class
 * stores each value as set and derives nothing: workDate and workDateStamp are not kept in step,
 * and distance is a stored string rather than a value computed from coordinates. All coordinates
 * are strings, so a caller must parse them before doing any math, and a null or non-numeric value
 * comes to light only at that point.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 悬赏任务详情
 */
public class RewardDetailBean {

    private int code;
    private String message;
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

        private String title;
        /**
         * type and expressType are separate ints with no link or range check between them here;
         * both read 0 when never set.
         */
        private int type;
        private int expressType;
        /**
         * Kept as text, so no amount arithmetic or comparison happens in this class.
         */
        private String salary;
        private String content;
        private String contact;
        /**
         * A string, so leading zeros and symbols are preserved as set.
         */
        private String mobile;
        /**
         * Not computed here from any latitude or longitude; it is whatever text was set.
         */
        private String distance;
        private String createTime;
        /**
         * Set separately from workDateStamp, and nothing here checks that the two describe the
         * same date.
         */
        private String workDate;
        /**
         * Held as a long, so values above the int maximum of 2,147,483,647 fit; it reads 0 when
         * never set.
         */
        private long workDateStamp;
        /**
         * A stored count only; nothing here increments it.
         */
        private int browseNum;
        /**
         * Text, not a number, so it can match an entry of RewardConfigBean's weights list only by
         * string comparison.
         */
        private String weight;
        /**
         * Goes with latitude and longitude below; the three address groups (detail, receive,
         * receipt) are independent, and any of them may be null when unset.
         */
        private String detailAddress;
        /**
         * Coordinates are strings, so parsing is left to the caller; for example, "31.2" must be
         * turned into a number before it can go into a distance calculation, and a null value must
         * be checked first.
         */
        private String latitude;
        private String longitude;
        /**
         * The receive and receipt groups are separate sets of fields despite their similar names;
         * setting one does not fill in the other.
         */
        private String receiveAddress;
        private String receiveLatitude;
        private String receiveLongitude;
        private String receiptAddress;
        private String receiptLatitude;
        private String receiptLongitude;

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public long getWorkDateStamp() {
            return workDateStamp;
        }

        public void setWorkDateStamp(long workDateStamp) {
            this.workDateStamp = workDateStamp;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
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
    }
}
