/*
 * Holds a reply whose DataBean carries two int counters, releaseNum and totalPage, and a list of
 * ListBean entries. Each entry has five text fields: headImage, name, content, createTime and
 * phone. Nested reads go through getData() first and fail if data is null.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class BMMessageBean {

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

    /**
     * Groups the counters with the entries in the same object, so both come from the same payload.
     */
    public static class DataBean {

        /**
         * releaseNum and totalPage are ints that read 0 when unset, and that cannot be told apart
         * from a real zero.
         */
        private int releaseNum;
        private int totalPage;
        private List<ListBean> list;

        public int getReleaseNum() {
            return releaseNum;
        }

        public void setReleaseNum(int releaseNum) {
            this.releaseNum = releaseNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list, not a copy. It is null when never set, even if totalPage is
         * greater than 0.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Plain holder for one entry. Every field is a String that starts as null.
         */
        public static class ListBean {

            private String headImage;
            private String name;
            private String content;
            private String createTime;
            private String phone;

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
