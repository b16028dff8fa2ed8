package app.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.dao.FlowDao
import app.device.LatelySharedUsers

/**
 * Keeps no DAO of its own. Each call uses the FlowDao passed in, so the caller decides which store
 * is used.
 */
class SharedUserRepository : BaseViewModel() {
    fun saveLatelySharedUser(dao: FlowDao, latelySharedUsers: LatelySharedUsers) {
        dao.insert(latelySharedUsers)
    }

    fun getLatelySharedUsers(dao: FlowDao): LiveData<List<LatelySharedUsers>> {
        return dao.observeAll()
    }

    fun findLatelySharedUser(dao: FlowDao, userId: String, sharedMobile: String): LatelySharedUsers? {
        return dao.findByUserAndMobile(userId, sharedMobile)
    }

    fun deleteLatelySharedUser(dao: FlowDao, latelySharedUsers: LatelySharedUsers) {
        dao.update(latelySharedUsers)
    }
}
