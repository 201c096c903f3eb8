/*
 * Activity that shows one award panel, chosen by the intent's type extra. It passes the holder
 * state and award id extras to that panel, along with a callback that finishes the activity. It
 * also provides a static helper that locked fields use to limit text selection.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class GetGameAwardAct extends BaseActivity
{
	private LinearLayout contentContainer;
	private EntityAwardView entityView;
	private CardAwardDialog prepaidCardView;
	private ChargeAwardDialog jdCardView;
	private int awardType = 0;
	private int holderState = -1;
	private int awardId = 0;

	public static void disableTextSelection(EditText editText)
	{
		// At API level 11 or below, long-press is simply turned off; higher levels set
		// EmojiClickSpan as the selection action-mode callback instead.
		if(android.os.Build.VERSION.SDK_INT <= 11)
		{
			editText.setLongClickable(false);
			return;
		} else{
			editText.setCustomSelectionActionModeCallback(new EmojiClickSpan());
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_award);
		setBackButton(R.id.btn_topbar_left, R.drawable.back_icon);
		
		// Defaults: type 0 (NONE) shows no panel, state -1 means no state, and award id 0.
		awardType = getIntent().getIntExtra("type", 0);
		holderState = getIntent().getIntExtra("state", -1);
		awardId = getIntent().getIntExtra("awardId", 0);

		inflateSlideMenu();
	}



	private void inflateSlideMenu()
	{
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		// values() is indexed by ordinal, so a type extra outside 0 to 4 throws. NONE and WAITE
		// fall to the default case and leave the container as laid out.
		AwardType awardType = AwardType.values()[this.awardType];
		switch (awardType)
		{
			case ENTITY:
				entityView = new EntityAwardView(this, holderState, awardId, new EntityFinishCallback(this));
				// The container is emptied before the panel's root view is added, so only one
				// panel is shown.
				contentContainer.removeAllViews();
				contentContainer.addView(entityView.getContentView());
				break;
			case PREPAIDCARD:
				prepaidCardView = new CardAwardDialog(this, holderState, awardId, new PrepaidCardFinishCallback(this));
				contentContainer.removeAllViews();
				contentContainer.addView(prepaidCardView.getContentView());
				break;
			case JDCARD:
				jdCardView = new ChargeAwardDialog(this, holderState, awardId, new JdCardFinishCallback(this));
				contentContainer.removeAllViews();
				contentContainer.addView(jdCardView.getContentView());
				break;
			default:
				break;
		}

	}
}
