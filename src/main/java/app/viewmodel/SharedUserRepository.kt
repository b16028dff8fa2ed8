package app.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.dao.LatelySharedUsersDao
import app.device.LatelySharedUsers

/**
 * Keeps no DAO of its own. Each call uses the LatelySharedUsersDao passed in, so the caller decides which store
 * is used.
 */
class SharedUserRepository : BaseViewModel() {
    fun saveLatelySharedUser(dao: LatelySharedUsersDao, latelySharedUsers: LatelySharedUsers) {
        dao.insert(latelySharedUsers)
    }

    fun getLatelySharedUsers(dao: LatelySharedUsersDao): LiveData<List<LatelySharedUsers>> {
        return dao.observeAll()
    }

    fun findLatelySharedUser(dao: LatelySharedUsersDao, userId: String, sharedMobile: String): LatelySharedUsers? {
        return dao.findByUserAndMobile(userId, sharedMobile)
    }

    fun updateLatelySharedUser(dao: LatelySharedUsersDao, latelySharedUsers: LatelySharedUsers) {
        dao.update(latelySharedUsers)
    }
}
