/*
 * Models one page of a worker list in the usual code, message and data envelope, with data holding
 * a total page count and the workers on this page. Each worker row keeps id, name, age, phone,
 * introduction and avatar as flat fields. Sex and authentication type come as small nested
 * objects, so their single value has to be read through an extra getter. The rows are plain
 * holders, and their getters hand back stored references with no checks.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class LaborWorkerBean {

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
         * Counts pages in the whole result, independent of list.size(), which only counts the rows
         * on this page.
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

            private int id;
            private String name;
            /**
             * An object with a name field rather than a plain string, so showing it takes
             * getSex().getName() with a null check on the first call.
             */
            private SexBean sex;
            private int age;
            private String industryType;
            /**
             * An int flag rather than a boolean, so the numeric code comes through unchanged and 0
             * is both the default and a possible value.
             */
            private int isCraftsman;
            /**
             * Wrapped in an object with an int value; getAuthType() returns null when that object
             * was never set.
             */
            private AuthTypeBean authType;
            private String phone;
            private String introduce;
            private String headImage;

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

            public SexBean getSex() {
                return sex;
            }

            public void setSex(SexBean sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getIndustryType() {
                return industryType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public int getIsCraftsman() {
                return isCraftsman;
            }

            public void setIsCraftsman(int isCraftsman) {
                this.isCraftsman = isCraftsman;
            }

            public AuthTypeBean getAuthType() {
                return authType;
            }

            public void setAuthType(AuthTypeBean authType) {
                this.authType = authType;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            /**
             * Only the name of the sex object is held here.
             */
            public static class SexBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Has the same shape as LaborWorkerDetailBean.DataBean.AuthTypeBean but is a separate
             * class, so values cannot be assigned across the two.
             */
            public static class AuthTypeBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
