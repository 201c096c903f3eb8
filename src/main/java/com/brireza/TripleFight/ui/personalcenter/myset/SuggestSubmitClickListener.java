/*
 * Submit handler for the feedback screen. An empty suggestion shows a warning tip. Otherwise it
 * shows a loading dialog and sends the text, with the activity as the response callback.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.text.TextUtils;
import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

class SuggestSubmitClickListener implements android.view.View.OnClickListener
{
    final UsersSuggestAct owner;

    SuggestSubmitClickListener(UsersSuggestAct userssuggestact)
    {
        owner = userssuggestact;
    }

    @Override
    public void onClick(View view)
    {
        String suggest = owner.suggestInput.getText().toString();
        // TextUtils.isEmpty treats only null or a zero-length string as empty, so input made only
        // of spaces is still sent.
        if (TextUtils.isEmpty(suggest))
        {
            owner.statusTip.setWarning("请填写您的宝贵建议");
            owner.statusTip.show();
        }
        else
        {
            LoadingDialog.show(owner, "正在提交");
            ModuleRegistry.getSettingsModule().submitSuggestion(suggest, owner);
        }

    }
}
