package com.jalvavan.ota;

import android.app.Application;

import com.jalvavan.ota.Utils.GlideImageLoader;
import com.jalvavan.ota.Utils.languagelib.AppUtil;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.jalvavan.ota.greenDao.db.DaoMaster;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.lzy.imagepicker.ImagePicker;
import com.tencent.mmkv.MMKV;

/**
 * Sets up what every screen uses: MMKV, the saved language, the greenDAO session of the desk
 * database and the image picker's loader.
 */
public class MyApplication extends Application {
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV first: every screen reads its settings from it.
        MMKV.initialize(this);
        MultiLanguageUtil.getInstance().applyLanguage(this);
        AppUtil.setApplication(this);
        initGreenDao();
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }

    // One database, desk.db, holding devices, history and modes.
    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "desk.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
