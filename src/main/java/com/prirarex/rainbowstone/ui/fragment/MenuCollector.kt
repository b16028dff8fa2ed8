/*
 * Reconciles a device's stored data points with the menu list returned by the API. On success it
 * loads the rows stored for the device's MAC. If there are none, it sends commands for the whole
 * list and requests version info. Otherwise it remaps each entry's id from its tag, deletes stored
 * rows the list no longer holds, sends commands only for new entries and updates matched rows.
 * Failures are logged and shown as a toast.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.ktx.showToast
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.retrofit.ResultBuilder
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.RcLog
import mapper.DpIdMapper
import app.permission.TimeUtils

class MenuCollector(private val device: DeviceBean, private val fragment: HomeFragment) : (ResultBuilder<List<MenuEntity>>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<List<MenuEntity>>) {
        resultBuilder.apply {

            // A null list skips everything. An empty list with no stored rows still reaches the
            // initialization branch, with nothing to send.
            onSuccess = { entities ->
                if (entities != null) {
                // Each success launches a new coroutine in a fresh main scope, but on the database
                // writer dispatcher, so the DAO calls below run there rather than on the caller's
                // thread.
                MainScope().launch(
                        DatabaseModule.dpWriter
                    ) {
                        println("${TimeUtils.timestamp()}==========out===========${device.pid}")
                        val deviceDp = DatabaseModule.database.deviceDpDao().getDevicesByMac(device.macAddress)

                        // With at least one stored row this is an incremental sync; an empty
                        // result for the MAC falls to the initialization branch below.
                        if (deviceDp.size>0) {
                        //----以下的api数据全部转换为DB的DP_ID
                        val dbMac = (entities.map { entity->
                            val map = DpIdMapper.map(entity.tag)
                            // Copies every field but replaces dpId with the value mapped from the
                            // tag, so the comparisons below match on that value rather than on the
                            // id the API sent.
                            MenuEntity(
                                id = entity.id,
                                dpId = map,
                                name = entity.name,
                                tag = entity.tag,
                                type = entity.type,
                                unit = entity.unit,
                                productCode = entity.productCode,
                                item = entity.item
                            )
                        })

                        //1.所有不包含在请求下来的数据源里面的数据就是DB里面不要的,就是应该删除的
                        val shouldDeleteDpList = deviceDp.filter { dpBean ->
                            dbMac.none { dto ->
                                dto.dpId == dpBean.dpId && device.macAddress == dpBean.macAddress
                            }
                        }
                        // partition puts entries with no stored row of the same dpId and MAC first
                        // (to insert) and matched ones second (to update). Example: stored {1,2,5}
                        // and mapped {2,3} give delete {1,5}, insert {3}, update {2}.
                        val (shouldInsertList,shouldUpdateList) = dbMac.partition {menuEntity->
                            deviceDp.none { dpBean->
                                menuEntity.dpId == dpBean.dpId && device.macAddress == dpBean.macAddress
                            }
                        }

                        shouldDeleteDpList.forEach {dpBean->
                            if (DeviceDpId.BINDING_STATUS.value != dpBean.dpId && DeviceDpId.BT_SOFTWARE_VERSION.value != dpBean.dpId && DeviceDpId.BT_HARDWARE_VERSION.value != dpBean.dpId) {
                                // Removing the pairing row also removes that MAC's binding status
                                // row, the only way this loop deletes binding status.
                                if (DeviceDpId.BT_PAIR.value == dpBean.dpId){
                                    DatabaseModule.database.deviceDpDao().deleteByMacAndDpId(dpBean.macAddress,DeviceDpId.BT_PAIR.value)
                                    DatabaseModule.database.deviceDpDao().deleteByMacAndDpId(dpBean.macAddress,DeviceDpId.BINDING_STATUS.value)
                                }
                                DatabaseModule.database.deviceDpDao().deleteByMacAndDpId(dpBean.macAddress, dpBean.dpId)
                                RcLog.logDebug(fragment.className,"[shouldDeleteDpList]===========${device.pid}  ====  $dpBean")
                            }
                        }

                        //需要添加的==={手机DB没有，API有的}
                        val activity = fragment.activity
                        // New entries are sent only while the fragment has an activity; otherwise
                        // they are skipped for this run.
                        if (shouldInsertList.isNotEmpty() && activity != null) {
                            fragment.deviceViewModel.sendMenuCommands(
                                activity,
                                device.macAddress,
                                device.userId,
                                device.pid,
                                device.isOnline,
                                shouldInsertList
                            )
                            RcLog.logDebug(fragment.className,"[shouldInsertList]===========${device.pid}  ====   $shouldInsertList")
                        }

                        //DB已经存在了,但是数据需要更新
                        if (shouldUpdateList.isNotEmpty()){
                            shouldUpdateList.forEach { menu->
                                val findMatchingOf = fragment.findMatching(menu.dpId, device.macAddress, deviceDp)
                             if (findMatchingOf != null) {
                                 findMatchingOf.pid=menu.productCode
                                 findMatchingOf.dpUnit=menu.unit
                                 // rows seeded before the bike's online state landed take it now
                                 findMatchingOf.isOnline=device.isOnline
                                 DatabaseModule.database.deviceDpDao()
                                     .updateDevice(findMatchingOf)
                             }
                        }
                            RcLog.logDebug(fragment.className,"[shouldUpdateList]===========${device.pid}  ====   $shouldUpdateList")
                        }

                        } else {
                            // 初始化
                            val activity = fragment.activity ?: return@launch
                            // The first sync for this MAC sends every entity, not just new ones,
                            // then asks for version info; with no activity the coroutine ends
                            // before either.
                            fragment.deviceViewModel.sendMenuCommands(
                                activity,
                                device.macAddress,
                                device.userId,
                                device.pid,
                                device.isOnline,
                                entities
                            )
                            fragment.deviceViewModel.requestVersionInfo(
                                activity,
                                device.macAddress,
                                device.userId,
                                device.pid
                            )
                        }
                    }
            }
        }

            // A failure only logs and shows the error code's mapped message; stored rows are left
            // unchanged.
            onFailed = { errorCode, errorMsg ->
                RcLog.logDebug(
                    fragment.className,
                    "modelInfo errorCode: $errorCode errorMsg: $errorMsg"
                )
                fragment.showToast(HttpErrorCode.transform(errorCode))
            }
        }
    }
}
