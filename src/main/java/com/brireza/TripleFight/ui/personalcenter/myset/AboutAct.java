/*
 * Static about screen: it inflates its layout and sets the header back button with its icon, and
 * holds no state.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class AboutAct extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aboutme);
        setBackButton(R.id.header_title_back, R.drawable.common_backbtn_left);
    }
}
