/*
 * Holds a reply whose DataBean groups three separate records: companyVo, employerVo and userVo.
 * Each record carries its own nested TypeBean that wraps a single int value, plus String fields
 * such as names, ID-card fields and phone numbers. Any of the three records can be null when it is
 * absent, so each one needs its own null check. The three TypeBean classes have the same shape but
 * are unrelated types.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class AllCertificationData {

    private int code;
    private String message;
    /**
     * A single object that stays null until set. getData().getUserVo() throws a
     * NullPointerException when data is missing.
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

    /**
     * Three record types side by side. They are independent references, so any of them can be null
     * while the others are filled.
     */
    public static class DataBean {

        /**
         * Returned exactly as stored. Changing the returned object's fields changes this bean too.
         */
        private CompanyVoBean companyVo;
        private EmployerVoBean employerVo;
        private UserVoBean userVo;

        public CompanyVoBean getCompanyVo() {
            return companyVo;
        }

        public void setCompanyVo(CompanyVoBean companyVo) {
            this.companyVo = companyVo;
        }

        public EmployerVoBean getEmployerVo() {
            return employerVo;
        }

        public void setEmployerVo(EmployerVoBean employerVo) {
            this.employerVo = employerVo;
        }

        public UserVoBean getUserVo() {
            return userVo;
        }

        public void setUserVo(UserVoBean userVo) {
            this.userVo = userVo;
        }

        /**
         * Record with a TypeBean and five String fields: businessLicense, employerName, introduce,
         * scale and logo.
         */
        public static class CompanyVoBean {

            /**
             * Wraps the int in an object, so a check needs getType() != null before getValue(). A
             * null type and a type whose value is 0 are different cases.
             */
            private TypeBean type;
            /**
             * businessLicense and logo are plain Strings. Nothing here checks what form they take.
             */
            private String businessLicense;
            private String employerName;
            private String introduce;
            private String scale;
            private String logo;

            public TypeBean getType() {
                return type;
            }

            public void setType(TypeBean type) {
                this.type = type;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }

            public String getEmployerName() {
                return employerName;
            }

            public void setEmployerName(String employerName) {
                this.employerName = employerName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * Separate from the other two TypeBean classes even though the fields match. An
             * instance cannot be assigned to EmployerVoBean or UserVoBean without copying the
             * value across by hand.
             */
            public static class TypeBean {

                private int value;

                /**
                 * Returns 0 for an instance built without setValue, because value is a primitive
                 * int.
                 */
                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }

        /**
         * Has the same person fields as UserVoBean, plus introduce and employerName. The two
         * classes share no supertype, so code that handles both has to be written twice.
         */
        public static class EmployerVoBean {

            private TypeBean type;
            private String truename;
            /**
             * ID-card number and the two card-image fields are plain Strings with no checks or
             * masking in this class.
             */
            private String idCardNo;
            private String idCardFront;
            private String idCardBack;
            private String phone;
            private String introduce;
            private String employerName;

            public TypeBean getType() {
                return type;
            }

            public void setType(TypeBean type) {
                this.type = type;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public void setIdCardFront(String idCardFront) {
                this.idCardFront = idCardFront;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getEmployerName() {
                return employerName;
            }

            public void setEmployerName(String employerName) {
                this.employerName = employerName;
            }

            /**
             * A third copy with the same shape, and again a distinct type that is local to
             * EmployerVoBean.
             */
            public static class TypeBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }

        /**
         * The person record with type, truename, idCardNo, idCardFront, idCardBack and phone, but
         * no introduce or employerName.
         */
        public static class UserVoBean {

            /**
             * Same null-then-value rule as the other records: check getType() before reading
             * getValue().
             */
            private TypeBean type;
            private String truename;
            private String idCardNo;
            private String idCardFront;
            private String idCardBack;
            private String phone;

            public TypeBean getType() {
                return type;
            }

            public void setType(TypeBean type) {
                this.type = type;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public void setIdCardFront(String idCardFront) {
                this.idCardFront = idCardFront;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * The last of the three identical wrappers. Changing its fields does not change the
             * other two.
             */
            public static class TypeBean {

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
