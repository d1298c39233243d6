/*
 * Turns a remaining time in milliseconds into a fixed end instant, then reports the seconds left
 * each time it is asked.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 列表条目的倒计时：创建时给出距结束的毫秒数，getRainTime()返回此刻还剩的秒数(随时间减少)
 */
public class TimeBean {

    private long endTime;

    public TimeBean(long rainTime) {
        this.endTime = System.currentTimeMillis() + rainTime;
    }

    public long getRainTime() {
        // Integer division truncates toward zero. For example, new TimeBean(90500) first reads 90,
        // reads 0 from about 89.5 s to 91.5 s later, then goes negative. It also follows any
        // change to the system clock.
        return (endTime - System.currentTimeMillis()) / 1000;
    }
}
