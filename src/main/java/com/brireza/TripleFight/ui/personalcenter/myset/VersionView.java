/*
 * Settings panel that shows the installed version and handles two buttons. Check update shows a
 * loading dialog and asks the settings module for version info, with this view as callback. About
 * opens the about page. A successful reply with a non-empty title builds an update dialog; an
 * empty title means the app is current.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.UpdateDialog;
import com.brireza.TripleFight.module.setting.UpdateInfo;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.List;

/**
 * 检测版本
 */
public class VersionView extends LayoutHolder implements android.view.View.OnClickListener, ResponseCallback
{
    private TextView versionText;

    private UpdateListener updateListener;

    public VersionView(Context context, final UpdateListener listener)
    {
        super(context);
        inflateLayout(R.layout.layout_version);
        updateListener = listener;
        initViews();
    }

    private void initViews()
    {
        versionText = (TextView) findView(R.id.text_app_version);
        findView(R.id.check_update).setOnClickListener(this);
        findView(R.id.about_us).setOnClickListener(this);
        // The module's version name is appended right after a v, so 1.2 shows as v1.2.
        versionText.setText("当前版本v" + ModuleRegistry.getAppModule().getVersionName());
    }

    @Override
    public void onResponse(Response response)
    {
        LoadingDialog.dismiss();
        // A failed reply only closes the loading dialog; no message is shown.
        if (response.isSuccess())
        {
            UpdateInfo updateInfo = (UpdateInfo) response.getData();
            if (!TextUtils.isEmpty(updateInfo.getTitle()))
            {
                UpdateDialog dialog = new UpdateDialog();
                List<String> summarys = updateInfo.getSummary();
                String total = "";
                // Each summary item is followed by two newlines, so items A and B give A, a blank
                // line, B and a blank line, trailing breaks included.
                for (int i = 0; i < summarys.size(); i++)
                {
                    total += summarys.get(i) + "\n\n";
                }
                dialog.setUpdateInfo(updateInfo.getForceUpdate(), updateInfo.getSize(), updateInfo.getTitle(), total, updateInfo.getUrl());
                // The cast requires the constructor's context to be a FragmentActivity; any other
                // context throws here.
                dialog.showIn((FragmentActivity) context);
            }
            else
            {
                ToastUtils.show("当前为最新版本");
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.check_update:
                LoadingDialog.show(context, "检测中");
                ModuleRegistry.getSettingsModule().checkVersion(this);
                break;
            case R.id.about_us:
                Navigator.openAbout(context);
                break;
        }
    }

}
