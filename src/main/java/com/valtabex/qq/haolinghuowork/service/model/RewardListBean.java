/*
 * Holds a paged list result: a code, a message and a DataBean with a total page count and a list
 * of ListBean entries. Each entry holds a subset of RewardDetailBean.DataBean's fields plus an id,
 * with no coordinates, type numbers or date string, only workDateStamp. Values are stored and
 * returned as given; unset ints read 0 and unset references read null.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 悬赏任务列表
 */
public class RewardListBean {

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

        /**
         * Not checked against the size of the list; for example, totalPage 5 with an empty list is
         * accepted as is.
         */
        private int totalPage;
        /**
         * Null until set; a caller must handle a null list and an empty list as separate cases.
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

        public static class ListBean {

            /**
             * RewardDetailBean.DataBean has no id field, so among these reward beans only the list
             * entry holds a task's id.
             */
            private int id;
            private String title;
            /**
             * Kept as text, not parsed into an amount here.
             */
            private String salary;
            private String content;
            private String contact;
            private String mobile;
            /**
             * Stored text only; the entry has no coordinates from which it could be computed.
             */
            private String distance;
            private String detailAddress;
            /**
             * Held as a long, so values beyond the int maximum fit; the entry has no separate date
             * string, so any readable date has to be formatted from this number by the caller.
             */
            private long workDateStamp;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public long getWorkDateStamp() {
                return workDateStamp;
            }

            public void setWorkDateStamp(long workDateStamp) {
                this.workDateStamp = workDateStamp;
            }
        }
    }
}
