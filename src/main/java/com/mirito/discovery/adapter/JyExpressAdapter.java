/*
 * Binds one row per archive transfer record. Each row has a heading of archive type and transfer
 * mode, plus courier company and tracking number rows shown only for the 快递邮寄 mode.
 */
package com.mirito.discovery.adapter;

import android.text.TextUtils;

import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;
import com.mirito.discovery.R;

public class JyExpressAdapter extends BaseRecyclerAdapter<OrderDetailResult.JyExpressBean> {
    public JyExpressAdapter() {
        super(R.layout.item_jy_express);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderDetailResult.JyExpressBean item, int position) {
        // view_space is hidden for the first row only, leaving a gap between rows but none above
        // the first.
        helper.setVisibility(R.id.view_space, position != 0);
        helper.setText(R.id.tv_archivesType, item.getArchivesType() + "-" + item.getTransferMode());
        // An empty or null company or number falls back to 暂无信息.
        helper.setText(R.id.tv_choose_company, TextUtils.isEmpty(item.getExpressCompany())?"暂无信息":item.getExpressCompany());
        helper.setText(R.id.ed_ems_no,TextUtils.isEmpty(item.getExpressNumber())?"暂无信息":item.getExpressNumber());

        // Any other mode, null included, hides both dividers and both express rows.
        if ("快递邮寄".equals(item.getTransferMode())) {
            helper.setVisibility(R.id.tv_divider_1, true);
            helper.setVisibility(R.id.tv_divider_2, true);
            helper.setVisibility(R.id.item_express_company, true);
            helper.setVisibility(R.id.item_express_no, true);
        } else {
            helper.setVisibility(R.id.tv_divider_1, false);
            helper.setVisibility(R.id.tv_divider_2, false);
            helper.setVisibility(R.id.item_express_company, false);
            helper.setVisibility(R.id.item_express_no, false);
        }
    }

}
