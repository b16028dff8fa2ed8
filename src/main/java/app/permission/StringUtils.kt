/*
 * Looks up string resources by name at run time and formats floats rounded down to whole numbers.
 */
package app.permission

import android.content.Context
import android.content.res.Resources
import java.math.RoundingMode
import java.text.DecimalFormat

object StringUtils {
    /**
     * 获取资源名对应的字符串，找不到时返回空字符串
     *
     * @param name 资源名
     * @return 字符串
     */
    fun getStringResource(context: Context, name: String): String {
        val resources: Resources = context.resources
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // NotFoundException; that exception is caught, so the result stays empty.
        val resIdInt = resources.getIdentifier(name, "string", context.packageName)
        var str = ""
        try {
            str = resources.getString(resIdInt, null)
        } catch (n: Resources.NotFoundException) {
        }
        return str
    }

    /**
     * 向下取整格式化为整数，如 0.89 ---> 0
     */
    fun formatFloor(number: Float):String{
        val format = DecimalFormat("#")
        // FLOOR rounds toward negative infinity, so 0.89 gives "0" and -0.2 gives "-1"; the "#"
        // pattern drops the fraction.
        format.roundingMode = RoundingMode.FLOOR
        val dataDouble = format.format(number)
        return dataDouble
    }
}
