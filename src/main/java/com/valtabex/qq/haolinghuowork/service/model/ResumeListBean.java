/*
 * Holds a code, a message and, unlike most beans here, a list of DataBean entries directly as data
 * rather than a single object wrapping a list, so there is no page count. Each entry has an id,
 * some text fields, a progress int, an eduType int, a creation time string and a StatusBean
 * holding only a name. Values are stored and returned as set, with no checks.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 我的简历列表
 */
public class ResumeListBean {

    private int code;
    private String message;
    /**
     * The list reference is returned as stored; it is null until set, and a caller must tell an
     * empty list apart from a null one.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 when never set, which looks the same as a real id of 0.
         */
        private int id;
        private String position;
        private String workYear;
        private String salary;
        /**
         * A plain int that nothing here clamps to any range, so a value such as -1 or 250 is kept
         * as given.
         */
        private int progress;
        /**
         * An int here while ResumeDetailBean also has an int eduType; neither class maps its
         * numbers to labels.
         */
        private int eduType;
        /**
         * Kept as text and never parsed or compared here.
         */
        private String createTime;
        /**
         * May be null when never set; it holds only a name, with no numeric value alongside.
         */
        private StatusBean status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getEduType() {
            return eduType;
        }

        public void setEduType(int eduType) {
            this.eduType = eduType;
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

        public static class StatusBean {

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
