/*
 * Thin wrapper over a LatelySharedUsersDao that the caller supplies, for recently shared users. It
 * holds no DAO or other state of its own.
 */
package com.prirarex.rainbowstone.viewmodel

import androidx.lifecycle.LiveData
import app.dao.LatelySharedUsersDao
import app.device.LatelySharedUsers
import com.prirarex.rainbowstone.base.BaseViewModel

class BikeSharedViewModel : BaseViewModel() {

    fun queryByUserIdAndSharedMobile(dao: LatelySharedUsersDao, userId: String, sharedMobile: String):LatelySharedUsers?{
        return dao.findByUserAndMobile(userId, sharedMobile)
    }

    /**
     * insert and update are plain calls, neither suspend nor launched, so they run directly on the
     * calling thread. Only queryAll returns an observable LiveData.
     */
    fun insert(dao: LatelySharedUsersDao,latelySharedUsers: LatelySharedUsers) {
        dao.insert(latelySharedUsers)
    }

    fun update(dao: LatelySharedUsersDao,latelySharedUsers: LatelySharedUsers){
        dao.update(latelySharedUsers)
    }
    
    fun queryAll(dao: LatelySharedUsersDao):LiveData<List<LatelySharedUsers>> {
        return dao.observeAll()
    }
}
