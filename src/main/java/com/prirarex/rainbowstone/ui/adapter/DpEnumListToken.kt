package com.prirarex.rainbowstone.ui.adapter

import com.google.gson.reflect.TypeToken
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean

// 写一个公共的顶级token实现类型擦除问题
class DpEnumListToken : TypeToken<List<DeviceDpEnumBean>>()
