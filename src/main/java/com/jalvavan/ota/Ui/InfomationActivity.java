/*
 * Shows and edits a user profile (name, sex, height, age, weight and an avatar) whose values all
 * live in the default MMKV store. initDatas calls setdata to fill the labels from MMKV. Each label
 * tap goes through onViewClicked to a bottom popup with a wheel picker, and every wheel change
 * writes both the label and MMKV at once. Height, age and weight also store the wheel position, so
 * the picker reopens on the last choice. The name is saved only in onStop, and the avatar path
 * only in onActivityResult after the image picker returns.
 */
package com.jalvavan.ota.Ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.CircleTransform;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.itheima.wheelpicker.WheelPicker;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Layout(R.layout.activity_infomation)
public class InfomationActivity extends BasesActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_info_name)
    EditText etInfoName;
    @BindView(R.id.tv_info_sexdetail)
    TextView tvInfoSexdetail;
    @BindView(R.id.tv_info_sgdetail)
    TextView tvInfoSgdetail;
    @BindView(R.id.tv_info_agedetail)
    TextView tvInfoAgedetail;
    @BindView(R.id.tv_info_tizhongdetail)
    TextView tvInfoTizhongdetail;
    @BindView(R.id.tv_clockring_ok)
    ImageView tvClockringOk;
    @BindView(R.id.iv_info_head)
    ImageView ivInfoHead;
    /**
     * Visible only while no avatar path is stored or picked; it is hidden as soon as an image is
     * loaded into ivInfoHead.
     */
    @BindView(R.id.tv_asfjkregrelxz)
    TextView tvAsfjkregrelxz;
    /**
     * Each of the four windows is created on its first tap and reused afterwards, so the dismiss
     * listener attached at creation stays for the activity's lifetime.
     */
    PopupWindow sexmPopupWindow;
    PopupWindow sgmPopupWindow;
    PopupWindow agemPopupWindow;
    PopupWindow tzPopupWindow;
    /**
     * Holds the items returned by the last image pick; only the first element is ever used.
     */
    ArrayList<ImageItem> images;
    /**
     * Request code shared by both picker launches, so onActivityResult treats a camera shot and a
     * gallery pick the same way.
     */
    final int IMAGE_PICKER = 105;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");

    }

    @Override
    public void initDatas(JumpParameter jump) {
        super.initDatas(jump);
        // Fills every label and the name field from MMKV; the bound views must already be set when
        // this runs.
        setdata();
    }

    @Override
    public void setEvents() {
        super.setEvents();
    }

    private int count = 0;

    /**
     * Single handler for all six click targets; the binding class delivers each tap here after
     * debouncing.
     */
    @OnClick({R.id.tv_info_sexdetail, R.id.tv_info_sgdetail, R.id.tv_info_agedetail, R.id.tv_info_tizhongdetail, R.id.tv_clockring_ok, R.id.iv_info_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info_head:
                // This assigns a static field of the dialog library, so the iOS style also applies
                // to any later dialog shown by the app.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                BottomMenu.show(this, new String[]{getResources().getString(R.string.photo), getResources().getString(R.string.formphoto)}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // The index follows the order of the menu array: 0 is the first entry and
                        // adds the "TAKE" extra, 1 is the second and opens the grid without it.
                        if (index == 0) {
                            Intent intent = new Intent(InfomationActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);  // 是否是直接打开相机
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                        if (index == 1) {
                            Intent intent = new Intent(InfomationActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }

                    }
                });
                break;
            // Reset puts the prompt text on the four labels, blanks the stored sex, height and
            // age, writes weight 60 (the same default setdata uses) and sets all three wheel
            // positions to 0; the stored avatar path is left as is, and the cleared name field is
            // written to MMKV at the next onStop.
            case R.id.tv_clockring_ok:
                etInfoName.setText("");
                tvInfoSexdetail.setText(getResources().getString(R.string.pleasesece));
                MMKV.defaultMMKV().encode("sex", "");
                tvInfoSgdetail.setText(getResources().getString(R.string.pleasesece));
                MMKV.defaultMMKV().encode("sg", "");
                tvInfoAgedetail.setText(getResources().getString(R.string.pleasesece));
                MMKV.defaultMMKV().encode("age", "");
                tvInfoTizhongdetail.setText(getResources().getString(R.string.pleasesece));
                MMKV.defaultMMKV().encode("tizhong", 60);

                MMKV.defaultMMKV().encode("tizhongposition", 0);
                MMKV.defaultMMKV().encode("ageposition", 0);
                MMKV.defaultMMKV().encode("sgposition", 0);
                break;
            case R.id.tv_info_sexdetail:  // 性别
                showsexPopupWindow(tvInfoSexdetail);
                break;
            case R.id.tv_info_sgdetail:  // 身高
                showshenggaoPopupWindow(tvInfoSgdetail);
                break;
            case R.id.tv_info_agedetail:  // 年龄
                showagePopupWindow(tvInfoAgedetail);
                break;
            case R.id.tv_info_tizhongdetail:  // 体重
                showtizhongPopupWindow(tvInfoTizhongdetail);
                break;
        }
    }

    /**
     * 显示性别选择 PopupWindow
     */
    public void showsexPopupWindow(TextView tv) {
        // The stored sex is the displayed word itself, so a value saved in one language keeps that
        // wording after the locale changes; the preselection below accepts both forms for that
        // reason.
        List<String> strings = new ArrayList<>();
        if (MultiLanguageUtil.getInstance().getLanguageLocale(this).getLanguage().equals("en")) {
            strings.add("male");
            strings.add("female");
        } else {
            strings.add("男");
            strings.add("女");
        }

        // 获取屏幕的宽度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The popup is as wide as the screen in pixels, with its height wrapping the content.
        int screenWidth = outMetrics.widthPixels;
        // 布局文件中的布局
        View view = LayoutInflater.from(this).inflate(R.layout.show_boom_pop, null);
        // The window is created once and reused. Later calls give it the new view and show it
        // again when it is not already visible.
        if (sexmPopupWindow == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的宽度
            // 参数3:height 指定PopupWindow的高度
            sexmPopupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            // 内容如何进入
            sexmPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            // 使其聚集
            sexmPopupWindow.setFocusable(true);
            // 设置允许在外点击消失
            sexmPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sexmPopupWindow.setTouchable(true);
            // 相对于父控件的位置
            // 参数1:parent 显示在当前控件的上下左右
            sexmPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
            // 设置dismiss()监听
            sexmPopupWindow.setOnDismissListener(new poponDismissListener());
        } else if (!sexmPopupWindow.isShowing()) {
            // When the window exists but is hidden, the freshly inflated view becomes its content,
            // so the wheel and button wired below are the ones the user sees.
            sexmPopupWindow.setContentView(view);
            sexmPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        }
        // Controls are looked up in the newly inflated view, not through the popup, so each call
        // wires a fresh set of listeners.
        TextView tvpoptitle = view.findViewById(R.id.tv_pop_title);
        TextView tvpopsure = view.findViewById(R.id.tv_pop_sure);
        WheelPicker wheelPicker = view.findViewById(R.id.wlshow_boom_pop);
        // Data is set before any position is selected, so the index given to
        // setSelectedItemPosition exists in the wheel.
        wheelPicker.setData(strings);

        tvpoptitle.setText(getResources().getString(R.string.pleasesece) + getResources().getString(R.string.sex));
        // Preselection only runs when the label holds a value: "male" or "男" gives position 0, any
        // other text gives 1, and the prompt text leaves the wheel where it starts.
        if (!tvInfoSexdetail.getText().toString().equals(getResources().getString(R.string.pleasesece))) {
            if (tvInfoSexdetail.getText().toString().equals("male") || tvInfoSexdetail.getText().toString().equals("男")) {
                wheelPicker.setSelectedItemPosition(0);
            } else {
                wheelPicker.setSelectedItemPosition(1);
            }
        }
        // dismiss also fires poponDismissListener, which sets the same full opacity again.
        tvpopsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexmPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // The choice is applied on every wheel change, not on confirm, so closing the popup by an
        // outside tap keeps the last value shown; sex stores no position and is rebuilt from the
        // label on the next open.
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                tvInfoSexdetail.setText(strings.get(position).toString());
                MMKV.defaultMMKV().encode("sex", strings.get(position).toString());
            }
        });

    }

    /**
     * 显示身高选择 PopupWindow
     */
    public void showshenggaoPopupWindow(TextView tv) {
        List<String> strings = new ArrayList<>();
        // 250 entries from "50cm" to "299cm"; position p maps to p + 50 cm, for example position
        // 120 is "170cm".
        for (int i = 50; i < 300; i++) {
            strings.add(i + "cm");
        }
        // 获取屏幕的宽度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // 布局文件中的布局
        View view = LayoutInflater.from(this).inflate(R.layout.show_boom_pop, null);
        if (sgmPopupWindow == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的宽度
            // 参数3:height 指定PopupWindow的高度
            sgmPopupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            // 内容如何进入
            sgmPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            // 使其聚集
            sgmPopupWindow.setFocusable(true);
            // 设置允许在外点击消失
            sgmPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sgmPopupWindow.setTouchable(true);
            // 相对于父控件的位置
            // 参数1:parent 显示在当前控件的上下左右
            sgmPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
            // 设置dismiss()监听
            sgmPopupWindow.setOnDismissListener(new poponDismissListener());
        } else if (!sgmPopupWindow.isShowing()) {
            sgmPopupWindow.setContentView(view);
            sgmPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        }
        TextView tvpoptitle = view.findViewById(R.id.tv_pop_title);
        TextView tvpopsure = view.findViewById(R.id.tv_pop_sure);
        WheelPicker wheelPicker = view.findViewById(R.id.wlshow_boom_pop);
        wheelPicker.setData(strings);
        tvpoptitle.setText(getResources().getString(R.string.pleasesece) + getResources().getString(R.string.shenggao));
        // The saved position reopens the wheel on the last height; with nothing saved it starts at
        // 0, which is "50cm".
        wheelPicker.setSelectedItemPosition(MMKV.defaultMMKV().decodeInt("sgposition", 0));
        tvpopsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgmPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                // The string with its "cm" suffix is what setdata later parses with getnum for the
                // inch display.
                tvInfoSgdetail.setText(strings.get(position).toString());
                MMKV.defaultMMKV().encode("sg", strings.get(position).toString());
                MMKV.defaultMMKV().encode("sgposition", position);
            }
        });

    }

    /**
     * 显示年龄选择 PopupWindow
     */
    public void showagePopupWindow(TextView tv) {
        List<String> strings = new ArrayList<>();
        // 119 entries from "1" to "119"; position p maps to age p + 1, for example position 29 is
        // "30", stored without a unit.
        for (int i = 1; i < 120; i++) {
            strings.add(i + "");
        }
        // 获取屏幕的宽度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // 布局文件中的布局
        View view = LayoutInflater.from(this).inflate(R.layout.show_boom_pop, null);
        if (agemPopupWindow == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的宽度
            // 参数3:height 指定PopupWindow的高度
            agemPopupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            // 内容如何进入
            agemPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            // 使其聚集
            agemPopupWindow.setFocusable(true);
            // 设置允许在外点击消失
            agemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            agemPopupWindow.setTouchable(true);
            // 相对于父控件的位置
            // 参数1:parent 显示在当前控件的上下左右
            agemPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
            // 设置dismiss()监听
            agemPopupWindow.setOnDismissListener(new poponDismissListener());
        } else if (!agemPopupWindow.isShowing()) {
            agemPopupWindow.setContentView(view);
            agemPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        }
        TextView tvpoptitle = view.findViewById(R.id.tv_pop_title);
        TextView tvpopsure = view.findViewById(R.id.tv_pop_sure);
        WheelPicker wheelPicker = view.findViewById(R.id.wlshow_boom_pop);
        wheelPicker.setData(strings);
        tvpoptitle.setText(getResources().getString(R.string.pleasesece) + getResources().getString(R.string.age));
        // The saved position reopens the wheel on the last age; 0 shows "1".
        wheelPicker.setSelectedItemPosition(MMKV.defaultMMKV().decodeInt("ageposition", 0));
        tvpopsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agemPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                tvInfoAgedetail.setText(strings.get(position).toString());
                MMKV.defaultMMKV().encode("age", strings.get(position).toString());
                MMKV.defaultMMKV().encode("ageposition", position);
            }
        });
    }

    /**
     * 显示体重选择 PopupWindow
     */
    public void showtizhongPopupWindow(TextView tv) {
        List<String> strings = new ArrayList<>();
        // 241 entries from "10KG" to "250KG"; position p maps to p + 10 KG, for example position
        // 62 is "72KG".
        for (int i = 10; i < 251; i++) {
            strings.add(i + "KG");
        }
        // 获取屏幕的宽度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // 布局文件中的布局
        View view = LayoutInflater.from(this).inflate(R.layout.show_boom_pop, null);
        if (tzPopupWindow == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的宽度
            // 参数3:height 指定PopupWindow的高度
            tzPopupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            // 内容如何进入
            tzPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            // 使其聚集
            tzPopupWindow.setFocusable(true);
            // 设置允许在外点击消失
            tzPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            tzPopupWindow.setTouchable(true);
            // 相对于父控件的位置
            // 参数1:parent 显示在当前控件的上下左右
            tzPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
            // 设置dismiss()监听
            tzPopupWindow.setOnDismissListener(new poponDismissListener());
        } else if (!tzPopupWindow.isShowing()) {
            tzPopupWindow.setContentView(view);
            tzPopupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        }
        TextView tvpoptitle = view.findViewById(R.id.tv_pop_title);
        TextView tvpopsure = view.findViewById(R.id.tv_pop_sure);
        WheelPicker wheelPicker = view.findViewById(R.id.wlshow_boom_pop);
        wheelPicker.setData(strings);
        tvpoptitle.setText(getResources().getString(R.string.pleasesece) + getResources().getString(R.string.tizhong));
        wheelPicker.setSelectedItemPosition(MMKV.defaultMMKV().decodeInt("tizhongposition", 0));
        tvpopsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tzPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                tvInfoTizhongdetail.setText(strings.get(position).toString());
                // Weight is stored as a number: "72KG" goes through getnum to 72, while position
                // 62 is stored under its own key for the wheel.
                MMKV.defaultMMKV().encode("tizhong", getnum(strings.get(position).toString()));
                MMKV.defaultMMKV().encode("tizhongposition", position);
            }
        });

    }

    /**
     * Removes every character that is not 0 to 9 and parses the rest, so "170cm" becomes "170" and
     * 170; signs and decimal points are dropped too ("-5.5" gives 55), and a string with no digits
     * leaves "" and makes parseInt throw NumberFormatException.
     */
    public int getnum(String str) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        String digits = matcher.replaceAll("").trim();
        return Integer.parseInt(digits);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup; every caller here
        // passes 1f, which is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity however the popup closes, including taps outside it, which the confirm
     * button's handler does not cover.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 在dismiss中恢复透明度
            backgroundAlpha(1f);
        }
    }

    @Override
    protected void onStop() {
        // The name field is persisted only here, before super.onStop, so whatever text is in the
        // field when the activity stops replaces the stored name.
        MMKV.defaultMMKV().encode("username", etInfoName.getText().toString());
        super.onStop();
    }

    // 数据
    public void setdata() {
        // An empty string marks a value as unset and shows the prompt; weight instead defaults to
        // 60, so its label never shows the prompt after a load and reads "60KG".
        String sexdata = MMKV.defaultMMKV().decodeString("sex", "");
        String sgdata = MMKV.defaultMMKV().decodeString("sg", "");
        String agedata = MMKV.defaultMMKV().decodeString("age", "");
        int tzdata = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        Boolean inch = MMKV.defaultMMKV().decodeBool("inch", false);
        if (sgdata.equals("")) {
            tvInfoSgdetail.setText(getResources().getString(R.string.pleasesece));
        } else {
            // The inch flag only changes the display and the stored value stays in cm: "170cm"
            // gives 170 / 2.54 = 66.93, which "#.0" formats as "66.9in".
            if (inch) {
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                double inches = getnum(sgdata) / 2.54;
                tvInfoSgdetail.setText(decimalFormat.format(inches) + "in");
            } else {
                tvInfoSgdetail.setText(sgdata);
            }
        }
        if (sexdata.equals("")) {
            tvInfoSexdetail.setText(getResources().getString(R.string.pleasesece));
        } else {
            tvInfoSexdetail.setText(sexdata);
        }
        if (agedata.equals("")) {
            tvInfoAgedetail.setText(getResources().getString(R.string.pleasesece));
        } else {
            tvInfoAgedetail.setText(agedata);
        }

        tvInfoTizhongdetail.setText(tzdata + "KG");
        String username = MMKV.defaultMMKV().decodeString("username", "");
        etInfoName.setText(username);
        // A stored avatar path is loaded through Glide with CircleTransform, and the placeholder
        // text is hidden; with no path the text stays visible.
        String headurl = MMKV.defaultMMKV().decodeString("headurl", "");
        if (!headurl.equals("")) {
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().transform(new CircleTransform())).load(headurl).into(ivInfoHead);
            tvAsfjkregrelxz.setVisibility(View.INVISIBLE);
        } else {
            tvAsfjkregrelxz.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker launches return here under IMAGE_PICKER; a result without an Intent is
        // ignored.
        if (data != null && requestCode == IMAGE_PICKER) {
            // The picker returns its selection as a serializable list under "extra_result_items";
            // an empty or absent list changes nothing.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() != 0) {
                Glide.with(this).setDefaultRequestOptions(new RequestOptions().transform(new CircleTransform())).load(images.get(0).path).into(ivInfoHead);
                tvAsfjkregrelxz.setVisibility(View.INVISIBLE);
                // The path saved here is what setdata loads into the avatar the next time the
                // activity starts.
                MMKV.defaultMMKV().encode("headurl", images.get(0).path);
            }
        }
    }
}
