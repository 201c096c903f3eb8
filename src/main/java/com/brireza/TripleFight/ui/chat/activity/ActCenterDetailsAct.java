/*
 * Shows the detail page of one event whose id arrives as the long extra act_id. onCreate sets the
 * layout and then calls loadData. loadData registers the content, error and loading views with the
 * state layout, shows loading, binds the views and requests the details. onResponse fills in the
 * title, HTML content, time, banner and an ended or running status, then switches to content; a
 * failed reply switches to the error view instead. Tapping the banner or the join image runs the
 * event's command once the details have arrived.
 */
package com.brireza.TripleFight.ui.chat.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.util.DensityUtil;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomFrameLayout;
import com.brireza.TripleFight.module.bean.EventInfo;
import com.brireza.TripleFight.ui.utils.TimeUtils;

public class ActCenterDetailsAct extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private TextView titleView, timeView, contentView, statusView;
    private ImageView bannerImage, statusIcon;
    private CustomFrameLayout stateLayout;
    private EventInfo actInfo = null;

    private void loadData() {
        // -1 marks a missing extra; in that case the screen shows a toast and closes without
        // calling the server.
        long id = getIntent().getLongExtra("act_id", -1L);
        stateLayout = (CustomFrameLayout) findViewById(R.id.customStautsLayout);
        stateLayout.setList(new int[]{R.id.content_layout, R.id.error_layout, R.id.loading_layout});
        // The state layout must be found and given its three child ids before any showView call,
        // and the views must be bound before a reply can reach onResponse.
        getContentView();
        inflateSlideMenu();

        if (id == -1L) {
            ToastUtils.show("请求出错");
            finish();
        } else {
            ModuleRegistry.getChatModule().getActDetails(id, this);
        }
    }

    private void showContent() {
        stateLayout.showView(R.id.content_layout);
    }

    @Override
    public void onResponse(Response response) {
        if (response.isOk()) {
            actInfo = (EventInfo) response.getData();

            titleView.setText(actInfo.getTitle());
            contentView.setText(Html.fromHtml(actInfo.getContentText()));
            timeView.setText(TimeUtils.formatTime(TimeUtils.parseTime(actInfo.getTime())));

            // -1 is MATCH_PARENT, so the banner spans the full width; only its height comes from
            // DensityUtil.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,
                    DensityUtil.scaleWidth(0.35, DensityUtil.dp2px(40.0F)));
            bannerImage.setLayoutParams(lp);
            ModuleRegistry.getBindingService().reqImageLimitWidth(bannerImage, actInfo.getPic(), 1000);

            // With no timeout, endTime stays -1, so any server time above -1 counts as ended. The
            // comparison is strict, so a server time equal to the parsed timeout still shows as
            // running.
            long endTime = -1;
            if (!TextUtils.isEmpty(actInfo.getTimeout())) {
                endTime = TimeUtils.parseTime(actInfo.getTimeout());
            }
            if (ModuleRegistry.getAppModule().getServerTime() > endTime) {
                statusIcon.setImageResource(R.drawable.avatar_activity_over_icon);
                statusView.setText("已结束");
                statusView.setTextColor(getResources().getColor(R.color.activity_over_color));
            } else {
                statusIcon.setImageResource(R.drawable.avatar_activity_dong_icon);
                statusView.setText("进行中");
                statusView.setTextColor(getResources().getColor(R.color.activity_dong_color));
            }

            showContent();
        } else {
            showError("请求出错");
        }
    }

    public void showError(String desc) {
        stateLayout.showView(R.id.error_layout);
        // The message goes into the error layout's description text, replacing whatever was there.
        TextView t = (TextView) findViewById(R.id.error_desc);
        t.setText(desc);
    }

    public void inflateSlideMenu() {
        bannerImage = (ImageView) findViewById(R.id.banner_img);
        titleView = (TextView) findViewById(R.id.content_title);
        contentView = (TextView) findViewById(R.id.content_desc);
        timeView = (TextView) findViewById(R.id.time_desc);
        statusIcon = (ImageView) findViewById(R.id.status_img);
        statusView = (TextView) findViewById(R.id.status_desc);

        bannerImage.setOnClickListener(this);
        findViewById(R.id.jion_img).setOnClickListener(this);
    }

    public void getContentView() {
        stateLayout.showView(R.id.loading_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner_img:
            case R.id.jion_img:
                // actInfo stays null until a successful reply, so taps during loading or after a
                // failure do nothing.
                if (actInfo != null) {
                    ModuleRegistry.getMediaModule().handleCommand(actInfo.getCmd(), actInfo.getData(), 0L, false);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_details);
        setTitleText("活动详细");
        setCloseButton(R.id.back_btn);
        loadData();
    }
}
