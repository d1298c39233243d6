/*
 * Holds previously saved settings in the same code, message and data envelope, where every data
 * field is one String. Skill ids, certificate, service area, introduction and images each arrive
 * as a single text value, so splitting any of them into several items is left to the caller.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class LaborHaveSetInfoBean {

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
         * The name is plural but the type is one String rather than a list of ints, so turning it
         * into ids needs parsing.
         */
        private String industryTypeSkillIds;
        private String certificate;
        private String serviceArea;
        private String introduce;
        /**
         * A single String, unlike the ImagesBean list in LaborConfigBean.
         */
        private String images;

        public String getIndustryTypeSkillIds() {
            return industryTypeSkillIds;
        }

        public void setIndustryTypeSkillIds(String industryTypeSkillIds) {
            this.industryTypeSkillIds = industryTypeSkillIds;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
