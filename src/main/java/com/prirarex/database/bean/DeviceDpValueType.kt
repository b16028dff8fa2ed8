package com.prirarex.database.bean

/**
 * Values equal ordinals (0–5), but reordering entries changes only ordinals.
 */
enum class DeviceDpValueType(val value: Int) {
    INT(0), // 数值型
    STRING(1), // 字符串型
    BOOLEAN(2), // 布尔型
    ENUM(3), // 枚举型（单选）
    ITEM(4), // 单个按钮型
    ENTER(5) // 跳转型
}
