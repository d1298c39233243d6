/*
 * Holds one record with a numeric code, a message text and a nested DataBean. The DataBean carries
 * one job entry's id and names, an interview status number, an icon object and a list of progress
 * steps. Nothing here computes or checks values: each getter returns the field exactly as last
 * set, so an unset int reads 0 and an unset string, object or list reads null. A caller reading
 * deep values such as getData().getProgresses() must guard each level against null itself.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 全职报名详情
 */
public class QZSignDetailBean {

    /**
     * Reads 0 until set; the class attaches no meaning to any particular value.
     */
    private int code;
    private String message;
    /**
     * Stays null until set, so getData() can return null.
     */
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
         * Plain int with no check; 0 is indistinguishable from a value that was never set.
         */
        private int fullWorkId;
        private String jobName;
        private String companyName;
        private String companyHeadImage;
        /**
         * Plain int with no range check, so any value set is kept; the meaning of its values is
         * not defined in this class.
         */
        private int interviewStatus;
        /**
         * May be null when never set; nothing here ties its value, title or content to
         * interviewStatus.
         */
        private IconTypeBean iconType;
        /**
         * Stored and returned by reference, so a caller that edits the list obtained from the
         * getter changes this object's data too.
         */
        private List<ProgressesBean> progresses;

        public int getFullWorkId() {
            return fullWorkId;
        }

        public void setFullWorkId(int fullWorkId) {
            this.fullWorkId = fullWorkId;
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

        public int getInterviewStatus() {
            return interviewStatus;
        }

        public void setInterviewStatus(int interviewStatus) {
            this.interviewStatus = interviewStatus;
        }

        public IconTypeBean getIconType() {
            return iconType;
        }

        public void setIconType(IconTypeBean iconType) {
            this.iconType = iconType;
        }

        public List<ProgressesBean> getProgresses() {
            return progresses;
        }

        public void setProgresses(List<ProgressesBean> progresses) {
            this.progresses = progresses;
        }

        public static class IconTypeBean {

            private int value;
            private String title;
            private String content;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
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
        }

        public static class ProgressesBean {

            /**
             * Nothing here sorts the progress list by this number; the list keeps whatever order
             * it was given in.
             */
            private int number;
            private String name;
            /**
             * Kept as text and never parsed into a date or time here.
             */
            private String createTime;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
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
        }
    }
}
