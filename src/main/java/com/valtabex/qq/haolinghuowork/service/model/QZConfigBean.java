/*
 * Serializable holder of selectable option lists. The top level keeps an int code, a String
 * message and one DataBean. DataBean holds a platformFee int, a list of FullTypesBean groups,
 * several plain String lists and a list of LabelsBean entries. Each FullTypesBean pairs an id and
 * a name with its own list of ListBean items, giving a two-level grouping of names under a parent.
 * The outer class and all four nested classes implement Serializable, so the whole tree can be
 * written with Java serialization, provided the List objects placed in it are themselves
 * serializable.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全职配置(行业、经验、学历、薪资等)
 */
public class QZConfigBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding,
     * removing or retyping a field changes that value, and bytes written under the earlier layout
     * then fail to read with InvalidClassException.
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

    /**
     * DataBean implements Serializable on its own because the outer class's declaration does not
     * extend to nested classes. A field value that is not serializable would make writeObject
     * throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so it cannot carry a fractional amount; its unit is not defined here.
         */
        private int platformFee;
        /**
         * A two-level grouping: each FullTypesBean carries its own list of ListBean children, so a
         * child is found by first choosing its parent group.
         */
        private List<FullTypesBean> fullTypes;
        /**
         * These option lists hold plain Strings with no ids, so mapping a chosen option back to an
         * entry relies on equal text, and nothing here prevents duplicates within a list.
         */
        private List<String> workYears;
        private List<String> eduLevels;
        private List<String> salarys;
        private List<String> contracts;
        private List<String> classSystem;
        private List<String> insurances;
        private List<String> ages1;
        private List<String> companySize;
        /**
         * Unlike the String lists above, labels carry an int id alongside each name.
         */
        private List<LabelsBean> labels;

        public int getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(int platformFee) {
            this.platformFee = platformFee;
        }

        public List<FullTypesBean> getFullTypes() {
            return fullTypes;
        }

        public void setFullTypes(List<FullTypesBean> fullTypes) {
            this.fullTypes = fullTypes;
        }

        public List<String> getWorkYears() {
            return workYears;
        }

        public void setWorkYears(List<String> workYears) {
            this.workYears = workYears;
        }

        public List<String> getEduLevels() {
            return eduLevels;
        }

        public void setEduLevels(List<String> eduLevels) {
            this.eduLevels = eduLevels;
        }

        public List<String> getSalarys() {
            return salarys;
        }

        public void setSalarys(List<String> salarys) {
            this.salarys = salarys;
        }

        public List<String> getContracts() {
            return contracts;
        }

        public void setContracts(List<String> contracts) {
            this.contracts = contracts;
        }

        public List<String> getClassSystem() {
            return classSystem;
        }

        public void setClassSystem(List<String> classSystem) {
            this.classSystem = classSystem;
        }

        public List<String> getInsurances() {
            return insurances;
        }

        public void setInsurances(List<String> insurances) {
            this.insurances = insurances;
        }

        public List<String> getAges1() {
            return ages1;
        }

        public void setAges1(List<String> ages1) {
            this.ages1 = ages1;
        }

        public List<String> getCompanySize() {
            return companySize;
        }

        public void setCompanySize(List<String> companySize) {
            this.companySize = companySize;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public static class FullTypesBean implements Serializable {

            private int id;
            private String name;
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

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {

                /**
                 * Identifies the child item. Nothing ties it to the parent FullTypesBean id, and
                 * this class does not enforce uniqueness across groups.
                 */
                private int fullTypeSkillId;
                private String name;

                public int getFullTypeSkillId() {
                    return fullTypeSkillId;
                }

                public void setFullTypeSkillId(int fullTypeSkillId) {
                    this.fullTypeSkillId = fullTypeSkillId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class LabelsBean implements Serializable {

            private int id;
            private String name;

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
        }
    }
}
