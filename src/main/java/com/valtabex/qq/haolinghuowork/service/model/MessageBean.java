/*
 * Plain mutable holder for a paged list. The top level keeps an int code, a String message and one
 * DataBean, which pairs a totalPage count with a List of ListBean entries. Each ListBean carries
 * text fields, order references and two small wrappers that each hold one int. Getters and setters
 * pass references straight through, so the List given to setList is the same object getList
 * returns, and later changes to it show through. An unset list is null rather than empty, so
 * iteration needs a null check.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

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
         * Only stored, never checked against list.size(). A holder with totalPage 3 may hold any
         * number of entries, including none.
         */
        private int totalPage;
        /**
         * Null until setList is called, so an empty list and a missing list are distinct states.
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
            private String title;
            /**
             * content and text are two separate Strings with no rule linking them, and either may
             * be null independently.
             */
            private String content;
            private String text;
            private String createTime;
            /**
             * orderId, orderStatus and pageType read 0 when unset, so 0 on its own cannot signal a
             * missing order.
             */
            private int orderId;
            private int orderStatus;
            /**
             * Kept alongside the int orderStatus with nothing keeping the two in step; setting one
             * leaves the other unchanged.
             */
            private String orderStatusStr;
            private int pageType;
            private TypeBean type;
            private MessageStatusBean messageStatus;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public int getPageType() {
                return pageType;
            }

            public void setPageType(int pageType) {
                this.pageType = pageType;
            }

            public TypeBean getType() {
                return type;
            }

            public void setType(TypeBean type) {
                this.type = type;
            }

            public MessageStatusBean getMessageStatus() {
                return messageStatus;
            }

            public void setMessageStatus(MessageStatusBean messageStatus) {
                this.messageStatus = messageStatus;
            }

            public static class TypeBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * Identical in shape to TypeBean but a distinct class, so values cannot be passed
             * between setType and setMessageStatus.
             */
            public static class MessageStatusBean {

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
