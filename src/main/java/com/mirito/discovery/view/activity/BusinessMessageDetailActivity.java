/*
 * Shows one business message passed in the intent as a serialized MessageEntity under the key
 * message. Its title, update time and HTML content fill the bound views, and a button routes to
 * the mortgage or release order screen depending on the message type. No presenter is created and
 * no event bus is used.
 */
package com.mirito.discovery.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MessageEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.common.widgets.StyleSpanTagHandler;
import com.mirito.discovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Callers reaching this route must supply the message extra, or the screen calls finish().
 */
@Route(path = "/discovery/BusinessMessageDetailActivity")
public class BusinessMessageDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AppToolBar toolbar;
    @BindView(R.id.tv_title_business)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btv_to_next)
    Button btvToNext;
    private MessageEntity message;

    @Override
    public WeakProxy createPresenter() {
        return null;
    }

    @Override
    protected void initWidgets() {
        // finish() does not stop this method or later setup, so code that reads message afterwards
        // has to allow for null.
        message= (MessageEntity) getIntent().getSerializableExtra("message");
        if (message==null){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_message_detail;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        getToolbar().setTitleText("业务消息").setBackVisible(true).setDividerVisible(true);

    }

    @Override
    protected void initData() {
        btvToNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 0 or 1 makes the button do nothing.
                if (message.getType()==0){//0：按揭，1：解押
                    RouteNavigator.navigate("/discovery/MortgageOrderActivity");

                }else if (message.getType()==1){
                    RouteNavigator.navigate("/discovery/ReleaseOrderActivity");
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        if (message==null){
            return;
        }
        tvTitle.setText(message.getTitle());
        // The pattern gives year.month.day and 24-hour time in the device's default time zone.
        // updateTime is read as milliseconds since the epoch.
        SimpleDateFormat format=new SimpleDateFormat("yyyy.MM.dd HH:mm");
        tvDate.setText(format.format(new Date(message.getUpdateTime())));
        // A null image getter leaves img tags without pictures, and tags Html does not handle go
        // to StyleSpanTagHandler.
        tvContent.setText(Html.fromHtml(message.getContent(),null,new StyleSpanTagHandler()));
    }
}
