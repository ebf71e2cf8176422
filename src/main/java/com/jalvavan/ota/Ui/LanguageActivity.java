/*
 * Lets the user switch the app between Chinese and English. initDatas reads the current locale
 * language once and shows a tick icon beside the matching row. Each row's click handler moves the
 * tick, passes a numeric code to MultiLanguageUtil.updateLanguage and restarts MainActivity in a
 * fresh task. Clicking the row of the language already in use does nothing.
 */
package com.jalvavan.ota.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvavan.ota.MainActivity;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

//语言选择
@Layout(R.layout.activity_language)
public class LanguageActivity extends BasesActivity {
    @BindView(R.id.iv_language_chinese)
    ImageView ivLanguageChinese;
    @BindView(R.id.rl_language_chinese)
    RelativeLayout rlLanguageChinese;
    @BindView(R.id.iv_language_english)
    ImageView ivLanguageEnglish;
    @BindView(R.id.rl_language_english)
    RelativeLayout rlLanguageEnglish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Code handed to updateLanguage: 2 for the Chinese row and 1 for the English row; the initial
     * 0 is never passed.
     */
    int selectedLanguage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);
        // Captured once when the screen opens; both click handlers compare against this value, not
        // against the latest choice.
        final String language = MultiLanguageUtil.getInstance().getLanguageLocale(this).getLanguage();
        Log.e("language", "initDatas: "+language);
        // Only "zh" shows the Chinese tick; any other language, for example "fr", shows the
        // English one.
        if(language.equals("zh")){
            ivLanguageChinese.setVisibility(View.VISIBLE);
            ivLanguageEnglish.setVisibility(View.INVISIBLE);
        }else{
            ivLanguageChinese.setVisibility(View.INVISIBLE);
            ivLanguageEnglish.setVisibility(View.VISIBLE);
        }

        rlLanguageChinese.setOnClickListener(view ->{
            if(language.equals("zh")){
                return;
            }
            ivLanguageChinese.setVisibility(View.VISIBLE);
            ivLanguageEnglish.setVisibility(View.INVISIBLE);
            selectedLanguage=2;
            MultiLanguageUtil.getInstance().updateLanguage(this, selectedLanguage);
            Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, this screen
            // included, so MainActivity becomes the only activity after the switch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        rlLanguageEnglish.setOnClickListener(view -> {
            if(language.equals("en")){
                return;
            }
            ivLanguageChinese.setVisibility(View.INVISIBLE);
            ivLanguageEnglish.setVisibility(View.VISIBLE);
            selectedLanguage=1;
            MultiLanguageUtil.getInstance().updateLanguage(this, selectedLanguage);
            Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    @Override
    public void setEvents() {
        super.setEvents();
    }


}
