/*
 * Shows one image per string entry with Glide, with ic_empty_picture as the placeholder while it
 * loads.
 */
package com.mirito.discovery.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;
import com.mirito.discovery.R;

public class DataImageAdapter extends BaseRecyclerAdapter<String> {


    public DataImageAdapter() {
        super(R.layout.item_data_image);
    }

    @Override
    public void convert(ItemViewHolder helper, String item, int position) {
        // an empty entry stands for the "add photo" placeholder
        if ("".equals(item)) {
            // The drawable id is boxed to Integer so Glide loads it as a resource id rather than
            // as a path string.
            Glide.with(context).load(Integer.valueOf(R.drawable.addphoto)).placeholder(R.drawable.ic_empty_picture).into((ImageView) helper.findView(R.id.iv_data_image));
        } else {
            Glide.with(context).load(item).placeholder(R.drawable.ic_empty_picture).into((ImageView) helper.findView(R.id.iv_data_image));
        }
    }
}
