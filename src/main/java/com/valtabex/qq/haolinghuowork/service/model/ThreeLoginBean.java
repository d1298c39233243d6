package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 第三方登录/绑定手机
 */
public class ThreeLoginBean {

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

        private int status;
        private String token;
        private UserBean user;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            private int id;
            private String name;
            private String mobile;
            private String headImage;
            private double availableBalances;
            private double frozenMoney;
            private int creditScore;
            private double commentScore;
            private int employerCreditScore;
            private double employerCommentScore;
            private int vip;
            private int height;
            private int weight;
            private SexBean sex;
            private int age;
            private String birthday;
            private LaborMarketTypeBean laborMarketType;
            private AuthTypeBean authType;
            private String account;
            private String aliName;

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

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public SexBean getSex() {
                return sex;
            }

            public void setSex(SexBean sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public LaborMarketTypeBean getLaborMarketType() {
                return laborMarketType;
            }

            public void setLaborMarketType(LaborMarketTypeBean laborMarketType) {
                this.laborMarketType = laborMarketType;
            }

            public AuthTypeBean getAuthType() {
                return authType;
            }

            public void setAuthType(AuthTypeBean authType) {
                this.authType = authType;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAliName() {
                return aliName;
            }

            public void setAliName(String aliName) {
                this.aliName = aliName;
            }

            public static class SexBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class LaborMarketTypeBean {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            public static class AuthTypeBean {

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
