package com.prirarex.database.bean

// 设备功能数据点id
enum class DeviceDpId(val value: Int) {
    /**
     * Values run 1 to 26 without gaps or duplicates. Each value is one higher than the entry's
     * ordinal, so compare value, not ordinal.
     */
    LOCK(1), // 遥控
    DOOR_OPEN(2), // 开电门
    DOOR_CLOSE(3), // 关电门
    FORTIFY(4), // 防盗
    SEARCH(5), // 查找
    SEAT_LOCK(6), // 座桶开关
    ENDURANCE(7), // 续航里程
    BATTERY_POWER(8), // 电池电量
    NFC_CARD_MANAGER(9), // NFC卡管理
    OK_GO_SMART_MODE(10), // OK GO 智能模式
    BT_PAIR(11), // 蓝牙配对
    BINDING_STATUS(12), // 绑定状态
    BURGLAR_ALARM_SENSITIVITY(13), // 防盗报警灵敏度
    MUTE_FORTIFY(14), // 静音防盗
    SENSE_DISTANCE(15), // 感应距离
    TIMEOUT_AUTO_LOCK(16), // 超时自动上锁
    AUTO_OPEN_LAMP(17), // 自动开大灯
    AUTO_CLOSE_CORNERING_LAMP(18), // 自动关转向灯
    TOTAL_MILEAGE(19),//整车里程
    BATTERY_VOLTAGE(20),//电池电压
    BT_SOFTWARE_VERSION(21),//蓝牙程式版本
    BT_HARDWARE_VERSION(22),//蓝牙fm版本
    INTERNAL_MAP(23),//內建地圖版本
    BATTERY_TEMPERATURE(24),//电池温度
    PHYSICAL_EXAMINATION(25),//車況檢測
    FORCE_UNBIND(26)//强制解绑
}
