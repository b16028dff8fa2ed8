package com.prirarex.rainbowstone.widgets;

/**
 * 数据更新回调
 */
public interface FlowNotification {

    /**
     * 数据发生变化时调用
     */
    void onChange();

}
