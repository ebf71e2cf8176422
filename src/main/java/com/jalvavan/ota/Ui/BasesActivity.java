package com.jalvavan.ota.Ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * Base of the app's screens: binds the @BindView fields once the @Layout is set, shows the screen
 * in the chosen language and sets up the toolbar.
 */
public class BasesActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.getInstance().attachBaseContext(newBase));
    }

    // Runs right after setContentView, so subclasses can use their fields after super.initViews().
    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    /**
     * Uses the toolbar as the action bar with the given title; showBack adds the back arrow,
     * which closes the screen.
     */
    public void initToolBar(Toolbar toolbar, boolean showBack, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
