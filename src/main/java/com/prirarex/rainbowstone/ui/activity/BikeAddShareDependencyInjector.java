package com.prirarex.rainbowstone.ui.activity;

import app.dao.FlowDao;

public final class BikeAddShareDependencyInjector {
    public static void injectDependency(BikeAddShareActivity bikeAddShareActivity, FlowDao flowDao) {
        // The flowDao argument lands in latelySharedUsersDao and replaces any earlier value.
        bikeAddShareActivity.latelySharedUsersDao = flowDao;
    }
}
