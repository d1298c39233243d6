/*
 * Holds a paged list result: a numeric code, a message, and a DataBean with a total page count and
 * a list of ListBean entries. Each entry also nests a UserStatusBean that carries only a name. The
 * classes only store and return values; they neither compute pages nor check that the list length
 * fits totalPage. Unset ints read 0 and unset references read null, so a caller must handle a
 * missing or empty list.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 全职报名记录
 */
public class QZSignListBean {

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
         * Stored as given and not tied to the size of list; for example, totalPage 3 with a list
         * of 10 entries is accepted unchanged.
         */
        private int totalPage;
        /**
         * Null until set, and an empty list is a separate state; the reference is returned as
         * stored.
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

            private int id;
            private String jobName;
            private String companyName;
            private String companyHeadImage;
            /**
             * Salary and workYear are kept as text, never turned into numbers here, so no
             * arithmetic or sorting by value happens in this class.
             */
            private String salary;
            private String workYear;
            private String createTime;
            /**
             * May be null when never set; it wraps only a name string, unlike the StatusBean in
             * ResumeDetailBean, which also carries a numeric value.
             */
            private UserStatusBean userStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyHeadImage() {
                return companyHeadImage;
            }

            public void setCompanyHeadImage(String companyHeadImage) {
                this.companyHeadImage = companyHeadImage;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getWorkYear() {
                return workYear;
            }

            public void setWorkYear(String workYear) {
                this.workYear = workYear;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public UserStatusBean getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(UserStatusBean userStatus) {
                this.userStatus = userStatus;
            }

            /**
             * Nested inside ListBean, so its full name is
             * QZSignListBean.DataBean.ListBean.UserStatusBean and it does not clash with
             * like-named classes in other beans.
             */
            public static class UserStatusBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
