/*
 * Holds a reply whose DataBean carries two double amounts, availableBalances and frozenMoney, and
 * a list of DetailVosBean entries. Each entry stores its price as a String and its status as a
 * StatusBean that wraps one int. The amounts and the per-entry prices therefore use different
 * types, and callers convert between them themselves.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class BalanceGetDetailBean {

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
         * Both amounts are binary doubles. For example, 0.1 + 0.2 gives 0.30000000000000004, so
         * sums or totals need rounding before they are shown.
         */
        private double availableBalances;
        private double frozenMoney;
        /**
         * Returned without copying and null until set, so check for null before looping over the
         * detail entries.
         */
        private List<DetailVosBean> detailVos;

        public double getAvailableBalances() {
            return availableBalances;
        }

        public void setAvailableBalances(double availableBalances) {
            this.availableBalances = availableBalances;
        }

        public double getFrozenMoney() {
            return frozenMoney;
        }

        public void setFrozenMoney(double frozenMoney) {
            this.frozenMoney = frozenMoney;
        }

        public List<DetailVosBean> getDetailVos() {
            return detailVos;
        }

        public void setDetailVos(List<DetailVosBean> detailVos) {
            this.detailVos = detailVos;
        }

        public static class DetailVosBean {

            private String name;
            private String createTime;
            private StatusBean status;
            /**
             * Price is text, unlike the double balances. Adding entries together needs parsing
             * first, and that throws on null or on text that is not a number.
             */
            private String price;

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

            public StatusBean getStatus() {
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Wraps the status int in an object. Check getStatus() for null before calling
             * getValue(), which returns 0 when the value was never set.
             */
            public static class StatusBean {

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
