/*
 * Binds mortgage order rows. Each row shows a title of name and car id, the province and city, the
 * car type, and a status badge whose text and background drawable are picked from the status
 * string.
 */
package com.mirito.discovery.adapter;

import com.mirito.common.entities.OrderListEntity;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;
import com.mirito.discovery.R;

public class MortgageOrderAdapter extends BaseRecyclerAdapter {
    private String status = "1";

    public MortgageOrderAdapter(String status) {
        super(R.layout.item_mortgage_order);
        this.status = status;
    }

    @Override
    public void convert(ItemViewHolder helper, Object item, int position) {
        // The entity is taken from items by position and cast; the item argument is not read.
        OrderListEntity entity = (OrderListEntity) items.get(position);
        helper.setText(R.id.tv_order_name, entity.getName() + "-" + entity.getCarId());
        // Province and city are joined with no separator, so a null part prints as the text null.
        helper.setText(R.id.tv_order_address, entity.getProvinceName() + entity.getCityName());
        helper.setText(R.id.tv_order_car, entity.getCarType());

        // Status strings 1 to 9 each map to one label and one of icon_status_blue,
        // icon_status_yellow or icon_status_grey; for example "3" gives 档案拒收 on
        // icon_status_yellow. With the literal on the left, a null status matches no branch
        // instead of throwing.
        if ("1".equals(entity.getStatus())) { //待抵押
            helper.setText(R.id.iv_order_status, "待抵押");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_blue);
        } else if ("2".equals(entity.getStatus())) { //待移交
            helper.setText(R.id.iv_order_status, "待移交");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        } else if ("3".equals(entity.getStatus())) { //档案拒收
            helper.setText(R.id.iv_order_status, "档案拒收");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        } else if ("4".equals(entity.getStatus())) { //"待接收"
            helper.setText(R.id.iv_order_status, "待接收");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        } else if ("5".equals(entity.getStatus())) {  //已完成
            helper.setText(R.id.iv_order_status, "已完成");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_grey);
        } else if ("6".equals(entity.getStatus())) { //待申请
            helper.setText(R.id.iv_order_status, "待申请");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_blue);
        } else if ("7".equals(entity.getStatus())) { // 已申请
            helper.setText(R.id.iv_order_status, "已申请");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        } else if ("8".equals(entity.getStatus())) { // 已解押
            helper.setText(R.id.iv_order_status, "已解押");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        } else if ("9".equals(entity.getStatus())) { // 未解押
            helper.setText(R.id.iv_order_status, "未解押");
            helper.setBackgroundResource(R.id.iv_order_status, R.drawable.icon_status_yellow);
        }
    }
}
