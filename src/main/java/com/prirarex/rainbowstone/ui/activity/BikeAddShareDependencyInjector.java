package com.prirarex.rainbowstone.ui.activity;

import app.dao.LatelySharedUsersDao;

public final class BikeAddShareDependencyInjector {
    public static void injectDependency(BikeAddShareActivity bikeAddShareActivity, LatelySharedUsersDao latelySharedUsersDao) {
        // The latelySharedUsersDao argument lands in latelySharedUsersDao and replaces any earlier value.
        bikeAddShareActivity.latelySharedUsersDao = latelySharedUsersDao;
    }
}
