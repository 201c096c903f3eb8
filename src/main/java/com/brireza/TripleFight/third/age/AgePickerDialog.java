/*
 * Bottom-anchored dialog that hosts an AgePicker and passes the chosen start and end age texts to
 * an OnAgeSelectedListener when Done is tapped. onCreateView sets the content layout first.
 * onViewReady then sizes and positions the window and looks up the picker and button. onClick
 * accepts the choice only when neither column is scrolling.
 */
package com.brireza.TripleFight.third.age;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;

public class AgePickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewReadyListener {

    AgePicker picker;
    OnAgeSelectedListener listener;
    private void getDisplayMetrics() {
    	// Needs the content view to exist, which is why it is called from onViewReady.
    	picker = (AgePicker)findContentView(R.id.agePicker);
    	findContentView(R.id.btnDone).setOnClickListener(this);
    }


	@Override
	public void onViewReady(View v) {
		setSizeRatio(1.0, 0.0);
		setWindowAnimation(R.style.base_popwindow_anim);
		setGravity(Gravity.BOTTOM);
		getDisplayMetrics();
		setListener(listener);
	}

	public void setListener(OnAgeSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDone:
			try {
			// isValid is true while a column scrolls, so only a settled selection is accepted.
			// Otherwise the tap is ignored and the dialog stays open, which also happens when a
			// getter throws.
			if(!picker.isValid()) {
				if(listener!=null) {
					listener.onAgeSelected(picker.getAgeStartName(),picker.getAgeEndName());
				}   
				dismiss();
			}	
			}catch (Exception e) {
			}
			
			break;
		default:
			break;
		}
	}
	
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	    	setContent(R.layout.popwin_gender, this);
	    	return super.onCreateView(inflater, container, savedInstanceState);
	    }

}
