/*
 * Binds one row per attachment type. Each row has a title, an add button shown while editing is
 * allowed and fewer than 20 attachments exist, and up to three thumbnails of the latest
 * attachments loaded with Glide. The add button, thumbnails and image_more are each registered
 * through bindItemClick.
 */
package com.mirito.discovery.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirito.common.entities.AttachSsTypeListBean;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;
import com.mirito.discovery.R;

import java.util.List;

public class AttachSsTypeAdapter extends BaseRecyclerAdapter {

    /**
     * When false, convert hides the add button whatever the attachment count.
     */
    boolean editable = true;

    public AttachSsTypeAdapter() {
        super(R.layout.item_attach_sstype);
        editable = true;
    }

    public AttachSsTypeAdapter(boolean editable) {
        super(R.layout.item_attach_sstype);
        this.editable = editable;
    }

    @Override
    public void convert(ItemViewHolder helper, Object item, int position) {
        // The bean is read from items by position; the item argument is not used.
        AttachSsTypeListBean bean = (AttachSsTypeListBean) items.get(position);
        helper.setText(R.id.tv_title, bean.getAttachSsTypeName() + bean.getRequiredDesc());
        // add_pic and null_pic share one test: with editing on and 0 to 19 attachments add_pic is
        // VISIBLE and null_pic GONE; otherwise add_pic is GONE and null_pic INVISIBLE, still
        // holding its space.
        helper.findView(R.id.add_pic).setVisibility(editable && bean.getAttachList().size() < 20 ? View.VISIBLE : View.GONE);
        helper.findView(R.id.null_pic).setVisibility(editable && bean.getAttachList().size() < 20 ? View.GONE : View.INVISIBLE);

        ((ImageView) helper.findView(R.id.iv_pic1)).setImageDrawable(null);
        ((ImageView) helper.findView(R.id.iv_pic2)).setImageDrawable(null);
        ((ImageView) helper.findView(R.id.iv_pic3)).setImageDrawable(null);

        // The drawables were cleared just above so a recycled row shows no old thumbnail. The
        // slots run newest first: with 5 attachments iv_pic1 gets index 4, iv_pic2 index 3 and
        // iv_pic3 index 2. A slot past the list size turns INVISIBLE.
        List attachList = bean.getAttachList();
        if (attachList.size()>0) {
            helper.findView(R.id.iv_pic1).setVisibility(View.VISIBLE);
            Glide.with(context).load(attachList.get(attachList.size()-1)).placeholder(R.drawable.ic_empty_picture).into((ImageView) helper.findView(R.id.iv_pic1));
        }else {
            helper.findView(R.id.iv_pic1).setVisibility(View.INVISIBLE);
        }
        if (attachList.size()>1) {
            helper.findView(R.id.iv_pic2).setVisibility(View.VISIBLE);
            Glide.with(context).load(attachList.get(attachList.size()-2)).placeholder(R.drawable.ic_empty_picture).into((ImageView) helper.findView(R.id.iv_pic2));
        }else {
            helper.findView(R.id.iv_pic2).setVisibility(View.INVISIBLE);
        }
        if (attachList.size()>2) {
            helper.findView(R.id.iv_pic3).setVisibility(View.VISIBLE);
            Glide.with(context).load(attachList.get(attachList.size()-3)).placeholder(R.drawable.ic_empty_picture).into((ImageView) helper.findView(R.id.iv_pic3));
        }else {
            helper.findView(R.id.iv_pic3).setVisibility(View.INVISIBLE);
        }
        helper.bindItemClick(R.id.add_pic);
        helper.bindItemClick(R.id.iv_pic1);
        helper.bindItemClick(R.id.iv_pic2);
        helper.bindItemClick(R.id.iv_pic3);
        helper.bindItemClick(R.id.image_more);
    }
}
