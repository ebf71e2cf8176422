/*
 * Fills each mode row from a ModeDetail. The minute, sit and stand labels are read from the row
 * view's resources, so they follow the screen's language. For example, a mode with 40 sit minutes
 * shows the sit label, a space, 40 and then the minute text.
 */
package com.jalvavan.ota.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvavan.ota.R;
import com.jalvavan.ota.entity.ModeDetail;

import java.util.List;

/**
 * Mode rows of ModeActivity: name, sit and stand minutes, and a check on the chosen mode.
 */
public class ModeSelectAdapter extends BaseQuickAdapter<ModeDetail, BaseViewHolder> {

    public ModeSelectAdapter(List<ModeDetail> data) {
        super(R.layout.item_mode_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModeDetail item) {
        Resources res = helper.itemView.getResources();
        String minute = res.getString(R.string.minute);
        // The check shows only on the row whose isselect is true.
        helper.setText(R.id.tv_modeselect_name, item.getModename())
                .setText(R.id.tv_modeselect_sit, res.getString(R.string.sit) + " " + item.getSittime() + minute)
                .setText(R.id.tv_modeselect_stand, res.getString(R.string.stand) + " " + item.getStandtime() + minute)
                .setVisible(R.id.iv_modeselect_check, item.getIsselect());
    }
}
