/*
 * Feedback screen. onCreate sets the layout, then wires the status tip, close button, title, input
 * and submit button. SuggestSubmitClickListener sends the text with this activity as callback.
 * onResponse either shows success and finishes after a short delay, or shows the error in the
 * status tip.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.EditText;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

/**
 * 反馈意见页
 */
public class UsersSuggestAct extends BaseActivity implements ResponseCallback
{


    /**
     * Package-private fields so SuggestSubmitClickListener can read the input and show warnings.
     */
    EditText suggestInput;

    CustomStatusTipView statusTip;

    private void inflateSlideMenu()
    {
        statusTip = (CustomStatusTipView) findViewById(R.id.status_tip);
        setCloseButton(R.id.close);
        setTitleText("意见反馈");
        suggestInput = (EditText) findViewById(R.id.suggest_input);
        setBottomButtonDefault("提交", new SuggestSubmitClickListener(this));
    }

    @Override
    public void onResponse(Response response)
    {
        if (response.isSuccess())
        {
            LoadingDialog.show("提交成功");
            // The success dialog closes after 500 ms, then SuggestSentCallback hides the keyboard
            // and finishes.
            LoadingDialog.dismissDelayed(500, new SuggestSentCallback(this));
        }
        else
        {
            LoadingDialog.dismiss();
            statusTip.setWarning(InputValidator.orNetworkError(response.getMessage()));
            statusTip.show();
        }
    }

    @Override
    public void dismissKeyboardAndFinish()
    {
        super.dismissKeyboardAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_suggest);
        // Must follow setContentView, because the lookups search the layout just set.
        inflateSlideMenu();
    }

}
