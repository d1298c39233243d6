/*
 * Plain mutable holder. The top level keeps an int code, a String message and one DataBean holding
 * a selectType int and five independent int counts. Nothing sums the counts or ties selectType to
 * any one of them, and every int reads 0 until set, so an unset count looks the same as a real
 * zero.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 各状态订单数量
 */
public class OrderNumBean {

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
         * Stored on its own: setting selectType to 3 does not change what getTypeThreeCount
         * returns.
         */
        private int selectType;
        /**
         * Each count is an int capped at 2147483647. A sum of all five computed in int arithmetic
         * wraps to a negative number once it passes that value.
         */
        private int typeOneCount;
        private int typeTwoCount;
        private int typeThreeCount;
        private int typeFourCount;
        private int typeFiveCount;

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public int getTypeOneCount() {
            return typeOneCount;
        }

        public void setTypeOneCount(int typeOneCount) {
            this.typeOneCount = typeOneCount;
        }

        public int getTypeTwoCount() {
            return typeTwoCount;
        }

        public void setTypeTwoCount(int typeTwoCount) {
            this.typeTwoCount = typeTwoCount;
        }

        public int getTypeThreeCount() {
            return typeThreeCount;
        }

        public void setTypeThreeCount(int typeThreeCount) {
            this.typeThreeCount = typeThreeCount;
        }

        public int getTypeFourCount() {
            return typeFourCount;
        }

        public void setTypeFourCount(int typeFourCount) {
            this.typeFourCount = typeFourCount;
        }

        public int getTypeFiveCount() {
            return typeFiveCount;
        }

        public void setTypeFiveCount(int typeFiveCount) {
            this.typeFiveCount = typeFiveCount;
        }
    }
}
