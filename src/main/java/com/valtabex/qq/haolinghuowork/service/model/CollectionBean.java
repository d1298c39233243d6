/*
 * Holds a paged list result: a code and message wrap a DataBean that carries totalPage and a list
 * of ListBean rows. Each row has a name, two int counters and an int userId. All members only read
 * or write a field, so totalPage is stored as given and is not derived from the list. With a list
 * of 10 rows and totalPage set to 5, both values come back exactly as set. The list getter returns
 * the stored reference, so callers share it with the bean.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class CollectionBean {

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
         * Independent of list.size(); nothing here keeps the two consistent.
         */
        private int totalPage;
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

            private String name;
            /**
             * Ints default to 0, so an unset creditScore, releaseNum or userId reads as 0 rather
             * than as absent.
             */
            private int creditScore;
            private int releaseNum;
            private int userId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public int getReleaseNum() {
                return releaseNum;
            }

            public void setReleaseNum(int releaseNum) {
                this.releaseNum = releaseNum;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
