/*
 * Holds the app configuration model in memory behind a lazily created instance; nothing here loads
 * or stores it, so getAppConfigModel returns null until setAppConfigModel has been called.
 */
package com.personal.baseutils.manager;

import com.personal.baseutils.model.common.AppConfigModel;

public class AppConfigManager {
    private static AppConfigManager mInstance;
    private AppConfigModel appConfigModel;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (AppConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new AppConfigManager();
                }
            }
        }
        return mInstance;
    }

    public AppConfigModel getAppConfigModel() {
        return appConfigModel;
    }

    public void setAppConfigModel(AppConfigModel appConfigModel) {
        this.appConfigModel = appConfigModel;
    }
}
