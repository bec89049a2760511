/*
 * Shows one notice passed in as a serialized MessageEntity under the "message" extra: its title,
 * its update time formatted as year.month.day hour:minute, and its content rendered from HTML with
 * StyleSpanTagHandler handling tags. The text views are filled by the view binding class for this
 * activity. A missing extra closes the screen, and initListeners checks again because finish()
 * does not stop the remaining setup calls.
 */
package com.mirito.discovery.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MessageEntity;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.common.widgets.StyleSpanTagHandler;
import com.mirito.discovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@Route(path = "/discovery/NoticeMessageDetailActivity")
public class NoticeMessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AppToolBar toolbar;
    @BindView(R.id.tv_title_notic)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btv_to_next)
    Button btvToNext;
    private MessageEntity message;

    @Override
    protected void initWidgets() {
        message = (MessageEntity) getIntent().getSerializableExtra("message");
        if(message == null){
            finish();
            return;
        }
        LogUtils.debug("messageEntity====="+message.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message_detail;
    }

    @Override
    protected void initListeners() {
        if(message == null){
            return;
        }
        tvTitle.setText(message.getTitle());
        // getUpdateTime is read as epoch milliseconds and formatted in the device's default time
        // zone.
        tvDate.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(message.getUpdateTime())));
        // With no image getter passed, img tags in the content are not fetched.
        tvContent.setText(Html.fromHtml(message.getContent(), null, new StyleSpanTagHandler()));
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("公告消息").setBackVisible(true).setDividerVisible(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public WeakProxy createPresenter() {
        return null;
    }
}
