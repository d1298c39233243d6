/*
 * Holds a user profile reply: a status code and message around one DataBean that carries profile
 * numbers, text fields, a nested sex object and a list of comments. The outer bean, DataBean and
 * its two nested classes are plain holders whose setters store values as given, with no checks,
 * copies or defaults beyond Java's own. Reading deeper values means walking getData(), then
 * getSex() or getCommentVos(), and each of these can be null when never set.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class HaveUserInfoBean {

    /**
     * Unset, this reads 0, which cannot be told apart from an explicit 0 code.
     */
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
         * Primitive int fields from here down default to 0 when never set, so a 0 age, height or
         * score may mean absent rather than a real value.
         */
        private int userId;
        private String name;
        private String headImage;
        private String phone;
        /**
         * Kept as text, not a date type, so any ordering or arithmetic needs parsing by the
         * caller.
         */
        private String createTime;
        /**
         * Sex is an object with only a name, so reading it takes getSex().getName() behind a null
         * check on getSex().
         */
        private SexBean sex;
        private int age;
        private int height;
        private int weight;
        private int receiptNum;
        private int commentScore;
        private int creditScore;
        /**
         * Held as int, not boolean; no range is enforced, so any int can be stored.
         */
        private int isCollect;
        private int isAuth;
        /**
         * A single string, not a list; the setter stores it unchanged.
         */
        private String images;
        private List<CommentVosBean> commentVos;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getReceiptNum() {
            return receiptNum;
        }

        public void setReceiptNum(int receiptNum) {
            this.receiptNum = receiptNum;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean's
         * contents.
         */
        public List<CommentVosBean> getCommentVos() {
            return commentVos;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes by the caller show
         * up here too.
         */
        public void setCommentVos(List<CommentVosBean> commentVos) {
            this.commentVos = commentVos;
        }

        /**
         * Its one field can stay null even when the SexBean itself exists.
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
         * Each comment's star is an int with no bound checked here; the other four fields are kept
         * as given text.
         */
        public static class CommentVosBean {

            private String content;
            private String headImage;
            private String name;
            private String createTime;
            private int star;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}
