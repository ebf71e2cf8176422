package com.jalvavan.ota.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvavan.ota.R;
import com.jalvavan.ota.entity.Mydevice;

import java.util.List;

/**
 * Device rows of BlueMainActivity (saved desks and search results): name, mac, and a mark on the
 * desk connected last.
 */
public class ChooseHistoryAdapter extends BaseQuickAdapter<Mydevice, BaseViewHolder> {

    public ChooseHistoryAdapter(List<Mydevice> data) {
        super(R.layout.item_choose_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mydevice item) {
        helper.setText(R.id.tv_choosehistory_name, item.getName())
                .setText(R.id.tv_choosehistory_mac, item.getMac())
                .setVisible(R.id.tv_choosehistory_last, item.getState() == 1);
    }
}
