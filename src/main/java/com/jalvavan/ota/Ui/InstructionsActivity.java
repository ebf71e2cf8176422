/*
 * Shows an instructions screen whose single text label behaves like a link: while touched it is
 * drawn underlined, and a click hands a PDF web address to a system app chooser. The layout comes
 * from the @Layout annotation, and ButterKnife.bind in onCreate fills the two view fields.
 * initViews sets up the toolbar with an empty title, and initDatas attaches both listeners to the
 * label.
 */
package com.jalvavan.ota.Ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.ota.R;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

//使用说明
@Layout(R.layout.activity_instructions)
public class InstructionsActivity extends BasesActivity {


    @BindView(R.id.tv_instructions_linkto)
    TextView tvInstructionsLinkto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
    }


    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);


        //textview的动画特效
        tvInstructionsLinkto.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs the raw action code of every touch event, so one press produces several
                // entries: down, any moves, then up or cancel.
                Log.e("onTouch", "onTouch: " + event.getAction());
                // Pressing underlines the label, and lifting or a cancelled gesture restores the
                // plain string.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvInstructionsLinkto.setText(Html.fromHtml("<u>" + getResources().getString(R.string.operationinstructions) + "</u>"));
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    tvInstructionsLinkto.setText(getResources().getString(R.string.operationinstructions));
                }
                // Returning false leaves the gesture unconsumed, so the view's own handling still
                // runs and the click listener below still fires after the underline effect.
                return false;//不消耗
            }
        });
        //跳转到浏览器
        tvInstructionsLinkto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wrapping the view intent in a chooser asks the user to pick the app that opens
                // the document instead of going straight to a default handler.
                Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/APPDownload/Desk/pdf/instructions.pdf")), "Open with");
                startActivity(intent);
            }

        });
    }

    @Override
    public void setEvents() {
        super.setEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
