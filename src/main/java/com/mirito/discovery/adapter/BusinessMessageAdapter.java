/*
 * Binds message rows: a title, the update date and HTML content, coloured by the entity's status.
 * Status 0 gives one text colour to the title and content; any other value gives both a second
 * colour.
 */
package com.mirito.discovery.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mirito.common.entities.MessageEntity;
import com.mirito.common.widgets.StyleSpanTagHandler;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;
import com.mirito.discovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BusinessMessageAdapter extends BaseRecyclerAdapter {
    private String status = "1";

    public BusinessMessageAdapter(String status) {
        super(R.layout.item_business_message);
        this.status = status;
    }

    @Override
    public void convert(ItemViewHolder helper, Object item, int position) {
        // The entity is cast from items by position, so an entry that is not a MessageEntity
        // throws ClassCastException.
        MessageEntity entity = (MessageEntity) items.get(position);
        helper.setText(R.id.tv_title, entity.getTitle());
        // getUpdateTime is passed to Date as epoch milliseconds and shown in yyyy.MM.dd form.
        helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy.MM.dd").format(new Date(entity.getUpdateTime())));
        ((TextView) (helper.findView(R.id.tv_content))).setText(Html.fromHtml(entity.getContent(), null, new StyleSpanTagHandler()));

        if (entity.getStatus() == 0) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#1E2734"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#1E2734"));

        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#80848B"));
            // For a nonzero status the rendered content is read back as a plain String, which
            // drops the spans Html.fromHtml built, and one colour span then covers the whole text.
            String content = ((TextView) (helper.findView(R.id.tv_content))).getText().toString();
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#80848B")), 0, content.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (helper.findView(R.id.tv_content))).setText(spannableString);

        }
    }
}
