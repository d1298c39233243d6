/*
 * Describes a configuration response wrapped in code, message and data. The data part bundles an
 * introduction text block, industry types that each carry their own skill list, a flat skill list,
 * string lists of labels and ages, and image entries. Nested static classes give each JSON object
 * its own type, so the tree is read top-down: getData, then a list getter, then each item's
 * fields. No getter copies or guards anything, so a part that was never set reads back as null and
 * a number reads back as 0.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.io.Serializable;
import java.util.List;

public class LaborConfigBean {

    /**
     * Stays 0 if never set, which cannot be told apart from a real value of 0.
     */
    private int code;
    private String message;
    /**
     * Null whenever no data object was set, so callers must check it before chaining
     * getData().getX().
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

        private IntroduceBean introduce;
        /**
         * A two-level list: each type carries its own skill list, unlike the flat industrySkills
         * below.
         */
        private List<IndustryTypesBean> industryTypes;
        private List<IndustrySkillsBean> industrySkills;
        /**
         * Plain strings with no ids attached, unlike the skill entries.
         */
        private List<String> label;
        private List<String> ages;
        private List<ImagesBean> images;

        public IntroduceBean getIntroduce() {
            return introduce;
        }

        public void setIntroduce(IntroduceBean introduce) {
            this.introduce = introduce;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made by the caller change this
         * bean.
         */
        public List<IndustryTypesBean> getIndustryTypes() {
            return industryTypes;
        }

        public void setIndustryTypes(List<IndustryTypesBean> industryTypes) {
            this.industryTypes = industryTypes;
        }

        public List<IndustrySkillsBean> getIndustrySkills() {
            return industrySkills;
        }

        public void setIndustrySkills(List<IndustrySkillsBean> industrySkills) {
            this.industrySkills = industrySkills;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<String> getAges() {
            return ages;
        }

        public void setAges(List<String> ages) {
            this.ages = ages;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class IntroduceBean {

            private String title;
            private String content;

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

        /**
         * Implements Serializable so instances can go through Java serialization. That only works
         * if the runtime list class and every ListBean in it are serializable too, and the nested
         * class below covers its part of that.
         */
        public static class IndustryTypesBean implements Serializable {

            private int id;
            private String name;
            private String icon;
            private List<ListBean> list;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {

                /**
                 * Numeric skill key paired with name; IndustrySkillsBean uses the same field name.
                 */
                private int industryTypeSkillId;
                private String name;

                public int getIndustryTypeSkillId() {
                    return industryTypeSkillId;
                }

                public void setIndustryTypeSkillId(int industryTypeSkillId) {
                    this.industryTypeSkillId = industryTypeSkillId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Has the same two fields as IndustryTypesBean.ListBean but is a separate type that does
         * not implement Serializable, so the two cannot be swapped for each other.
         */
        public static class IndustrySkillsBean {

            private int industryTypeSkillId;
            private String name;

            public int getIndustryTypeSkillId() {
                return industryTypeSkillId;
            }

            public void setIndustryTypeSkillId(int industryTypeSkillId) {
                this.industryTypeSkillId = industryTypeSkillId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Wraps a single image string in an object, matching a list of objects rather than a list
         * of plain strings.
         */
        public static class ImagesBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
