/*
 * Declares the backend HTTP endpoints as a Retrofit interface covering accounts, SMS and picture
 * codes, bound and shared devices, firmware and app upgrades, product menus and languages, GPS and
 * device messaging. Each method is a suspend function, so callers invoke it from a coroutine and
 * get back an ApiResponse whose data type is the generic argument. POST endpoints take a
 * ready-built okhttp RequestBody, so encoding the body and its media type is the caller's job. GET
 * endpoints carry their inputs in the URL through @Path placeholders or an @Query parameter.
 * RetrofitClient.service builds the implementation once, lazily, against the configured base URL.
 */
package com.prirarex.rainbowstone.retrofit

import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.bean.ApiDeviceBean
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.bean.LanguageBean
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.Self
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.bean.UserInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 判断账号是否注册过
     * @return Boolean
     */
    @POST("/api/user/alreadyRegistered")
    suspend fun alreadyRegistered(@Body data1: RequestBody): ApiResponse<Boolean>

    /**
     * 注销账号
     * @return Boolean
     */
    @POST("/api/user/cancellation")
    suspend fun bannedUser(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 修改用户信息
     * @return UserInfo
     */
    @POST("/api/user/changeUserInfo")
    suspend fun changeUserInfo(@Body data: RequestBody): ApiResponse<UserInfo>

    /**
     * 校验短信验证码
     */
    @POST("/api/user/sms/checkMessageCode")
    suspend fun checkMessageCode(@Body data: RequestBody): ApiResponse<String>

    /**
     * 原手机号验证码校验
     * @return Boolean
     */
    @POST("/api/user/checkOldMobile")
    suspend fun checkOldMobile(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 已绑定设备列表
     * @return List<DeviceBindEntity>
     */
    @GET("/api/device/ext/deviceList/all")
    suspend fun deviceList(): ApiResponse<List<DeviceBindEntity>>

    /**
     * 设备固件升级信息
     * @return OtaInfo
     */
    @POST("/api/device/ext/high/fota")
    suspend fun deviceOta(@Body data: RequestBody): ApiResponse<OtaInfo>

    /**
     * 设备验证
     * @return Self
     */
    @GET("/api/device/ext/deviceList/self")
    suspend fun deviceSelf(@Query("sn") sn: String): ApiResponse<Self>

    /**
     * 判断设备是否注册
     * @return Boolean
     */
    @GET("/api/device/ext/isRegister/{sn}")
    suspend fun isRegistered(@Path("sn") sn: String): ApiResponse<Boolean>

    /**
     * 设备注册激活
     * @return Boolean
     */
    @POST("/api/device/ext/register")
    suspend fun deviceRegister(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 设备设置
     * @return Boolean
     */
    @POST("/api/device/ext/setting")
    suspend fun deviceSetting(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 分享设备
     * @return Boolean
     */
    @POST("/api/device/ext/share")
    suspend fun deviceShare(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 共享设备列表
     * @return List<ApiDeviceBean>
     */
    @GET("/api/device/ext/deviceList/share")
    suspend fun deviceSharedList(): ApiResponse<List<ApiDeviceBean>>

    /**
     * 解绑定设备
     * @return Boolean
     */
    @POST("/api/device/ext/unBind")
    suspend fun deviceUnBind(@Body data: RequestBody): ApiResponse<Boolean>


    /**
     * 查询产品菜单
     */
    @GET("/api/product/ext/product/endpoint/{productId}")
    suspend fun endpoint(@Path("productId") productId: String): ApiResponse<List<MenuEntity>>

    /**
     * 找回密码
     * @return TokenBean
     */
    @POST("/api/user/forgetPass")
    suspend fun forgotPassword(@Body data: RequestBody): ApiResponse<TokenBean>

    /**
     * 获取阿里oss授权码
     * @return AliOssToken
     */
    @POST("/api/user/aliOss")
    suspend fun getAliOssToken(@Body data: RequestBody): ApiResponse<AliOssToken>

    /**
     * 获取app语言版本
     * @return LanguageBean
     */
    @GET("/api/product/app/getAppLanguage/{appId}")
    suspend fun getAppLanguage(@Path("appId") productId: String): ApiResponse<LanguageBean>

    /**
     * 获取命令状态
     */
    @GET("/api/device/ext/command/status/{sn}/{productId}")
    suspend fun getCommandStatus(
        @Path("sn") sn: String,
        @Path("productId") productId: String
    ): ApiResponse<Any>

    /**
     * 获取产品支持的通信方式
     * @return String
     */
    @GET("/api/product/ext/getCommunicationType/{productId}")
    suspend fun getCommunicationType(@Path("productId") productId: String): ApiResponse<String>

    /**
     * 获取GPS 坐标
     * @return GpsBean
     */
    @GET("/api/device/ext/gps/{sn}/{productId}")
    suspend fun getGps(
        @Path("sn") sn: String,
        @Path("productId") productId: String
    ): ApiResponse<GpsBean>

    /**
     * 获取产品语言版本
     * @return LanguageBean
     */
    @GET("/api/product/app/getProductLanguage/{productId}")
    suspend fun getProductLanguage(@Path("productId") productId: String): ApiResponse<LanguageBean>

    /**
     * 检查升级
     * @return UpgradeEntity
     */
    @GET("/api/product/app/getupgrade/{code}/{version}/{appSystemType}/{userId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getUpgrade(
        @Path("userId") userId: String,
        @Path("appSystemType") appSystemType: String,
        @Path("code") code: String,
        @Path("version") version: String
    ): ApiResponse<UpgradeEntity>

    /**
     * 获取用户信息
     * @return UserInfo
     */
    @GET("/api/user/userInfo")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * 用户登录
     * @return TokenBean
     */
    @POST("/api/user/login")
    suspend fun login(@Body data: RequestBody): ApiResponse<TokenBean>

    /**
     * 退出登录
     * @return Boolean
     */
    @POST("/api/user/logout")
    suspend fun logout(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 获取设备模型图
     * @return ModeInfoImage
     */
    @GET("/api/device/ext/modelInfo/{sn}")
    suspend fun modelInfo(@Path("sn") sn: String?): ApiResponse<ModeInfoImage>

    /**
     * 获取mqtt渠道信息
     * @return String
     */
    @GET("/api/device/ext/message/user/mqttChannel/{userId}")
    suspend fun mqttChannel(@Path("userId") text: String): ApiResponse<String>

    /**
     * 用户注册
     * @return Boolean
     */
    @POST("/api/user/register")
    suspend fun register(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 日志上报
     * @return Boolean
     */
    @POST("/api/user/reportLog")
    suspend fun reportLog(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 重置密码
     * @return TokenBean
     */
    @POST("/api/user/changePass")
    suspend fun resetPassword(@Body data: RequestBody): ApiResponse<TokenBean>

    /**
     * 重置手机号
     * @return TokenBean
     */
    @POST("/api/user/changeMobile")
    suspend fun resetPhoneNumber(@Body data: RequestBody): ApiResponse<TokenBean>

    /**
     * 下行消息推送
     * @return Boolean
     */
    @POST("/api/device/ext/message/sendMessageToDevice")
    suspend fun sendMessageToDevice(@Body data: RequestBody): ApiResponse<Boolean>

    /**
     * 手机无密码登录
     * @return TokenBean
     */
    @POST("/api/user/login/message")
    suspend fun smsLogin(@Body data: RequestBody): ApiResponse<TokenBean>

    /**
     * 短信验证码（通用）
     * @return String
     */
    @POST("/api/user/sms/sendCode")
    suspend fun smsVerificationCode(@Body data: RequestBody): ApiResponse<String>

    /**
     * 图形验证码
     * @return String
     */
    @POST("/api/user/sms/picture")
    suspend fun verificationPicture(@Body data: RequestBody): ApiResponse<String>


}
