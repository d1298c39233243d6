/*
 * Holds the user info reply: a code and a message, a data part with a single user, and inside the
 * user the identity fields, money amounts, two sets of scores and three one-field status wrappers.
 * Each level can be null. A read such as getData().getUser().getAuthType().getValue() therefore
 * needs a null check at each of its three object steps, or it throws NullPointerException.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 用户信息
 */
public class UserInfoBean {

    /**
     * As a primitive it is 0 both when absent and when sent as 0.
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

    public static class DataBean {

        /**
         * Null when the reply's data part has no user in it.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            /**
             * teamId reads 0 when missing, which can't be told apart from a team numbered 0.
             */
            private int id;
            private int teamId;
            private String name;
            /**
             * mobile and headImage are plain text stored as sent, with no format check.
             */
            private String mobile;
            private String headImage;
            /**
             * Both money fields are doubles. Decimal cents are held approximately, so for example
             * 0.1 + 0.2 yields 0.30000000000000004, and totals need rounding before they are
             * shown.
             */
            private double availableBalances;
            /**
             * Stored separately from availableBalances; nothing here adds the two together or
             * keeps one in step with the other.
             */
            private double frozenMoney;
            /**
             * creditScore is an int while commentScore is a double, so only the comment score can
             * hold a fraction such as 4.5.
             */
            private int creditScore;
            private double commentScore;
            /**
             * The employer-prefixed pair repeats the types of the pair above and is stored
             * independently of it; nothing here links or copies values between the two pairs.
             */
            private int employerCreditScore;
            private double employerCommentScore;
            /**
             * Each of the three wrappers below holds one int and nothing else. A wrapper is null
             * when missing, and its value is 0 when the wrapper is present but the number was not
             * set.
             */
            private AuthTypeBean authType;
            private EmployerAuthCheckBean employerAuthCheck;
            private CompanyAuthCheckBean companyAuthCheck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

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

            public int getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public double getCommentScore() {
                return commentScore;
            }

            public void setCommentScore(double commentScore) {
                this.commentScore = commentScore;
            }

            public int getEmployerCreditScore() {
                return employerCreditScore;
            }

            public void setEmployerCreditScore(int employerCreditScore) {
                this.employerCreditScore = employerCreditScore;
            }

            public double getEmployerCommentScore() {
                return employerCommentScore;
            }

            public void setEmployerCommentScore(double employerCommentScore) {
                this.employerCommentScore = employerCommentScore;
            }

            public AuthTypeBean getAuthType() {
                return authType;
            }

            public void setAuthType(AuthTypeBean authType) {
                this.authType = authType;
            }

            public EmployerAuthCheckBean getEmployerAuthCheck() {
                return employerAuthCheck;
            }

            public void setEmployerAuthCheck(EmployerAuthCheckBean employerAuthCheck) {
                this.employerAuthCheck = employerAuthCheck;
            }

            public CompanyAuthCheckBean getCompanyAuthCheck() {
                return companyAuthCheck;
            }

            public void setCompanyAuthCheck(CompanyAuthCheckBean companyAuthCheck) {
                this.companyAuthCheck = companyAuthCheck;
            }

            /**
             * Wraps a single int; no constants for its values are defined here, so callers compare
             * raw numbers.
             */
            public static class AuthTypeBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * Same single-int shape as AuthTypeBean, but a separate class, so the two aren't
             * interchangeable.
             */
            public static class EmployerAuthCheckBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * A third single-int wrapper, stored independently of the other two; nothing checks
             * the three values against one another.
             */
            public static class CompanyAuthCheckBean {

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
