/*
 * Settings screen with a version row, links to the password, privacy, suggestion and address
 * pages, and a logout entry. onCreate inflates the layout into rootView, and initViews wires the
 * rows and buttons; onRestart empties the row container and runs initViews again. showLogoutDialog
 * offers a single red logout item handled by LogoutItemListener, and inflateSlideMenu clears
 * WebView cookies.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomListDialog;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class UsersSetAct extends BaseActivity
{
    private VersionView accountItem;

    private View rootView;

    private LinearLayout listContainer;

    private CustomStatusTipView statusTip;

    /**
     * Each call adds a new VersionView row, so listContainer must be emptied before a repeat call,
     * as onRestart does.
     */
    private void initViews(View rootView) {
        statusTip = (CustomStatusTipView) rootView.findViewById(R.id.status_tip);

        listContainer = (LinearLayout)rootView.findViewById(R.id.container_linear);
        accountItem = new VersionView(this, new UsersSetListener(this));
        listContainer.addView(accountItem.getContentView());

        // Logout goes through InflateClickListener; the other entries open their pages directly
        // through Navigator.
        findViewById(R.id.tv_mc_logout).setOnClickListener(new InflateClickListener(this));
        findViewById(R.id.tv_update_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toActivity(UsersSetAct.this, UsersUpdatePwd.class);
            }
        });
        findViewById(R.id.tv_privacy_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toActivity(UsersSetAct.this, PrivacySetAct.class);
            }
        });
        findViewById(R.id.tv_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toActivity(UsersSetAct.this, UsersSuggestAct.class);
            }
        });
        findViewById(R.id.tv_my_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMyAddress(UsersSetAct.this);
            }
        });
    }

    void showLogoutDialog(View parent) {
        List<ActionItem> items = new ArrayList<ActionItem>();
        // One item with id 1, drawn in the red color resource.
        items.add(new ActionItem(1, "退出登录", getResources().getColor(R.color.red_red)));
        ButtomListDialog bottomListDialog = new ButtomListDialog(this);
        bottomListDialog.setListener(new LogoutItemListener(this));
        bottomListDialog.showList(items, true);
        bottomListDialog.show();
    }

    final void inflateSlideMenu() {
        // CookieSyncManager.getInstance requires createInstance to have run first; sync then
        // writes the removal of all cookies to storage.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        rootView= LayoutInflater.from(this).inflate(R.layout.act_usersset, null);
        setContentView(rootView);
        setBackButton(R.id.header_title_back, R.drawable.system_setting_backbtn);

        initViews(rootView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only initViews sets listContainer, so the null check skips the rebuild until it has run.
        // Emptying the container first keeps the version row from being added twice.
        if (listContainer != null)
        {
            listContainer.removeAllViews();

            initViews(rootView);
        }
    }
}
