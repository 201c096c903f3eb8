/*
 * Shows a profile screen: the user's own editable PersonalInfoView when no uid extra is given,
 * otherwise a UserInfoView for that uid with the ranking extra. onCreate reads the extras and
 * shows a loading dialog, then either builds the view from cached user info at once or requests
 * the data. onResponse builds the view when the matching endpoint answers. Each build path and
 * each failed response dismisses the dialog. Later MT_MyInfo_Change events and onResume rebind the
 * own view from cached info.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class CenterActivity extends BaseActivity implements EventListener, ResponseCallback {

    private PersonalInfoView infoView;
    private UserInfoView otherInfoView;

    private LinearLayout contentLayout;

    /**
     * -1 means no uid extra, which selects the own profile; any other value selects another user's
     * profile.
     */
    private long uid = -1;
    /**
     * -1 means no position extra; any other value is passed to PersonalInfoView to scroll there.
     */
    private int taskId = -1;
    private ArenaInfo ranking;

    private void getContentView() {
        UserProfile profile = ModuleRegistry.getUserCenterModule().getUserInfo();

        infoView = new PersonalInfoView(this, profile);

        contentLayout.addView(infoView.getContentView());

        LoadingDialog.dismiss();
    }

    /**
     * Same as getContentView, but the view is built with a scroll position.
     */
    private void showMyInfoWithTask(int position) {
        UserProfile profile = ModuleRegistry.getUserCenterModule().getUserInfo();

        infoView = new PersonalInfoView(this, profile, position);

        contentLayout.addView(infoView.getContentView());

        LoadingDialog.dismiss();
    }

    private void showOtherInfo(UserProfile profile, ArenaInfo ranking) {
        otherInfoView = new UserInfoView(this, profile, ranking);

        contentLayout.addView(otherInfoView.getContentView());

        LoadingDialog.dismiss();
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        switch (type) {
            case MT_MyInfo_Change:
                // only the own profile has a view to rebind
                if (infoView != null) {
                    infoView.bindInfo(ModuleRegistry.getUserCenterModule().getUserInfo());
                }
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            // Each endpoint is matched to the mode chosen in onCreate, so a getOtherInfo answer is
            // ignored when showing the own profile.
            if (response.getEndpoint() == ApiEndpoint.getOtherInfo) {
                if (uid != -1) {
                    showOtherInfo((UserProfile)response.getData(), ranking);
                }

            } else if (response.getEndpoint() == ApiEndpoint.getMyInfo) {
                if (taskId == -1) {
                    getContentView();
                } else {
                    showMyInfoWithTask(taskId);
                }

            }
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
            LoadingDialog.dismiss();
        }
    }

    /**
     * Must run after setContentView and before any of the build methods, which add into
     * contentLayout.
     */
    public void inflateSlideMenu() {
        contentLayout = (LinearLayout) findViewById(R.id.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_fragment);

        taskId = getIntent().getIntExtra("taskId", -1);
        uid = getIntent().getLongExtra("uid", -1);
        // The back button drawable differs between the own profile and another user's.
        if (uid == -1) {
            setBackButton(R.id.backButton, R.drawable.v5_persnal_title);
        } else {
            setBackButton(R.id.backButton, R.drawable.v5_text_message);
        }

        // May be null when the extra is absent; it is only handed to UserInfoView.
        ranking = (ArenaInfo)getIntent().getSerializableExtra("ranking");

        inflateSlideMenu();

        LoadingDialog.show(this, "加载中");

        // Own info that is already cached is shown synchronously; otherwise loadMyInfo answers
        // through onResponse with getMyInfo.
        if (uid != -1) {
            ModuleRegistry.getUserCenterModule().loadOtherInfo(this, uid);
        } else if (ModuleRegistry.getUserCenterModule().getUserInfo() == null) {
            ModuleRegistry.getUserCenterModule().loadMyInfo(this);
        } else if (taskId == -1) {
            getContentView();
        } else {
            showMyInfoWithTask(taskId);
        }

        registerMessageHandler(MessageType.MT_MyInfo_Change, this);
        registerMessageHandler(MessageType.MT_Dynamic_Comment_Change, this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // the view only exists once my info has been loaded
        if (uid == -1 && infoView != null) {
            infoView.bindInfo(ModuleRegistry.getUserCenterModule().getUserInfo());
        }
    }
}
