/*
 * Decodes raw byte frames from the host into typed beans or simple values. Each method wraps the
 * input in a DataInputStream, reads fixed-width fields in order into preallocated arrays, closes
 * the streams, and converts each field through ByteConverter. commonMessage splits the outer
 * frame. The other methods each read one payload layout. Apart from the constant tag, the object
 * holds no state, and no call order is required between methods.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.bean.Data05H
import com.prirarex.bluetooth.bean.Data22H
import com.prirarex.bluetooth.bean.Data85H
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.extension.ByteConverter as TypeConversion
import com.prirarex.extension.convertToLong
import app.log.RcLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * Description: 解码host发送来的数据
 **/
object Decode {

    /**
     * Log tag for the hex dump of each frame and for the parsed frame.
     */
    private const val TAG = "Decode"

    /**
     * The lock is the Decode object itself, so only one decode runs at a time across all
     * synchronized methods here.
     */
    @Synchronized
    @Throws(IOException::class)
    fun commonMessage(bytes: ByteArray): DataBean {
        // Logs the whole input in hex before any parsing, so frames that later parse badly still
        // show in the log.
        RcLog.d(TAG, "[commonMessage]" + TypeConversion.bytes2HexString(bytes))
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 读取数据帧帧头
        val head = ByteArray(1)

        // 读取命令
        val code = ByteArray(1)
        // 剩余分片
        val surplus = ByteArray(1)
        // 数据 (帧数据最长为16字节)
        val data = ByteArray(16)
        // 校验和
        val check = ByteArray(1)

        // Field offsets are fixed: head is byte 0, code is byte 1, surplus is byte 2, data is
        // bytes 3 to 18 and check is byte 19, for 20 bytes in all. If the input is shorter, read
        // fills fewer bytes and the rest of each array stays zero; no exception is raised here.
        dis.read(head)
        dis.read(code)
        dis.read(surplus)
        dis.read(data)
        dis.read(check)
        // Closing these in-memory streams leaves the caller's byte array untouched.
        dis.close()
        bis.close()
        val commonMessage =
            DataBean(
                TypeConversion.byteToInt(head),
                TypeConversion.byteToInt(code),
                TypeConversion.byteToInt(surplus),
                data,
                TypeConversion.byteToInt(check)
            )
        // Logs the bean through its toString. The data field is kept as raw bytes, not converted.
        RcLog.d(TAG, commonMessage.toString())
        return commonMessage
    }

    /**
     * 接收序列号的数据
     * @param bytes
     * @return
     */
    @Synchronized
    fun data03H(bytes: ByteArray):String{
        // TODO 新加入发送序列号会应答的数据，发送的序列号连接后的响应
        return TypeConversion.bytes2HexString(bytes)
    }

    /**
     * 接收PID的数据
     * @param bytes
     * @return
     */
    @Synchronized
    fun dataA3H(bytes: ByteArray):String{
        // TODO 新加入发送PID会应答的数据，发送的PID连接后的响应
        return TypeConversion.bytes2HexString(bytes)
    }

    /**
     * 接收发送的时间校准的数据
     * @param bytes
     * @return
     */
    @Synchronized
    fun data83H(bytes: ByteArray):Boolean{
        // TODO 发送时间校准的数据连接后的响应
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 读取结果
        val data = ByteArray(1)
        // Only the first byte is read, and any further bytes are ignored.
        dis.read(data)
        dis.close()
        bis.close()
        // Returns true only when the one-byte result converts to 0. For example, 0x00 gives true
        // and 0x01 gives false.
        return data.convertToLong() == 0L
    }

    /**
     * 接收发送的电量的数据
     * @param bytes
     * @return
     */
    @Synchronized
    fun dataC3H(bytes: ByteArray):Int{
        // TODO 发送电量的数据连接后的响应
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 读取结果
        val data = ByteArray(1)
        dis.read(data)
        dis.close()
        bis.close()
        // The single result byte is returned as an Int through byteToInt.
        return TypeConversion.byteToInt(data)
    }

    /**
     * 回复表共管头信息
     * @param bytes
     * @return
     */
    @Synchronized
    @Throws(IOException::class)
    fun data22H(bytes: ByteArray): Data22H {
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 读取数据帧帧头
        val method = ByteArray(1)
        // Layout is method at byte 0, Characteristic at bytes 1 and 2 (converted by wordToInt),
        // and timestamp at bytes 3 to 6 (converted by dword2long), for 7 bytes in all.
        val Characteristic = ByteArray(2)
        val timestamp = ByteArray(4)
        dis.read(method)
        dis.read(Characteristic)
        dis.read(timestamp)
        dis.close()
        bis.close()
        val ba =
            Data22H(
                TypeConversion.byteToInt(method),
                TypeConversion.wordToInt(Characteristic),
                TypeConversion.dword2long(timestamp)
            )
        return ba
    }

    /**
     * 表共请求的连接参数响应数据
     * @param bytes
     * @return
     */
    @Synchronized
    @Throws(IOException::class)
    fun dataA1H004D(bytes: ByteArray):Long{
        // TODO 连接后的表共请求连接参数响应的数据
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)
        // 状态 (4字节)
        val data = ByteArray(4)
        // Only the first 4 bytes are read as the status and converted by dword2long. Any later
        // bytes are ignored.
        dis.read(data)
        dis.close()
        bis.close()
        return TypeConversion.dword2long(data)
    }

    /**
     * 下发指令请求表共请求的连接参数应答帧
     * @param bytes
     * @return
     */
    @Synchronized
    @Throws(IOException::class)
    fun data05H(bytes: ByteArray): Data05H {
        // TODO 下发指令请求表共返回指令结果的数据
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 指令id
        val cmdId = ByteArray(4)
        // 指令下发时间
        val sendtime = ByteArray(4)
        // 过期时间
        val valid = ByteArray(4)
        // 指令数据
        val data = ByteArray(4)
        // Four 4-byte fields are read in order: cmdId at bytes 0 to 3, sendtime at 4 to 7, valid
        // at 8 to 11 and data at 12 to 15. Each is converted by dword2long.
        dis.read(cmdId)
        dis.read(sendtime)
        dis.read(valid)
        dis.read(data)
        dis.close()
        bis.close()
        val ba =
            Data05H(
                TypeConversion.dword2long(cmdId),
                TypeConversion.dword2long(sendtime),
                TypeConversion.dword2long(valid),
                TypeConversion.dword2long(data)
            )
        return ba
    }

    /**
     * 逐条应答指令执行结果
     * @param bytes
     * @return
     */
    @Synchronized
    @Throws(IOException::class)
    fun data85H(bytes: ByteArray):Data85H{
        // TODO 表共回应逐条指令执行结果数据
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)

        // 指令id
        val cmdId = ByteArray(4)
        // 表共这次指令执行结果
        val executeRet = ByteArray(1)
        // 指令反馈状态
        val backRet = ByteArray(1)
        // cmdId takes bytes 0 to 3, executeRet takes byte 4 and backRet takes byte 5, so 6 bytes
        // are consumed.
        dis.read(cmdId)
        dis.read(executeRet)
        dis.read(backRet)
        dis.close()
        bis.close()
        val ba =
            Data85H(
                TypeConversion.dword2long(cmdId), TypeConversion.byteToInt(executeRet),
                TypeConversion.byteToInt(backRet)
            )
        return ba
    }

    /**
     * Reads the same 6-byte layout as data85H, so for the same input it builds an equal Data85H.
     */
    @Synchronized
    @Throws(IOException::class)
    fun dataAnalysis(bytes: ByteArray): Data85H {
        val bis = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bis)
        // 指令id
        val cmdId = ByteArray(4)
        // 表共这次指令执行结果
        val executeRet = ByteArray(1)
        // 指令反馈状态
        val backRet = ByteArray(1)
        dis.read(cmdId)
        dis.read(executeRet)
        dis.read(backRet)
        dis.close()
        bis.close()
        val ba =
            Data85H(
                TypeConversion.dword2long(cmdId), TypeConversion.byteToInt(executeRet),
                TypeConversion.byteToInt(backRet)
            )
        return ba
    }
}
