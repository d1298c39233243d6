/*
 * Holds a three-level tree of named nodes under a code and message. The tree is a list of
 * DataBean, each with a list of ChildrenBeanX, each with a list of ChildrenBean that carry only a
 * name. The getters hand back the stored list objects themselves, so adding to or clearing a list
 * taken from getData or getChildren changes the bean. Any list is null until its setter runs, so
 * code walking the tree must check each level before iterating.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class CityAreaBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    /**
     * Returns the same list object that was passed to setData, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Middle level of the tree. Its children list holds the leaf ChildrenBean nodes, which
         * have no children field, so the depth stops at three.
         */
        public static class ChildrenBeanX {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf node holding a name alone, null until setName runs.
             */
            public static class ChildrenBean {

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
