/*
 * Holds one filter option as an id plus a display name. It is built through the two-argument
 * constructor, and its setters can change either value later.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/** 工种/类别筛选项（id、名称），由各配置数据在本地组装 */
public class JZWorkClassifyBean {

    private int id;
    private String name;

    public JZWorkClassifyBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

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
