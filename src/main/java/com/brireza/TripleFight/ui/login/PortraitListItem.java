/*
 * Square avatar cell: it inflates portrait_list_item into itself and forces its height to match
 * its width. bindPortrait fills the image, the selection background and the click listener for one
 * URL.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class PortraitListItem extends BaseRelativeLayout {
	public int size = 100;
	private ImageView avatarView;
	private RelativeLayout container;

	public PortraitListItem(Context context) {
		super(context);
		initView();
	}

	public PortraitListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public PortraitListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		this.setContentView(R.layout.portrait_list_item);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width comes from the parent spec, and reusing it as an EXACTLY spec for both axes
		// makes the cell square; for example, a 300 px width yields a 300 by 300 cell.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childheightMeasureSpec = childWidthMeasureSpec;
		super.onMeasure(childWidthMeasureSpec, childheightMeasureSpec);
	}
	
	public void bindPortrait(String url, boolean isSelected, PortraitSelectListener listener){
		
		// The views are looked up once and cached for later rebinds.
		if (avatarView == null) {
			avatarView = (ImageView) findViewById(R.id.portrait_img);
		}
		if (container == null) {
			container = (RelativeLayout) findViewById(R.id.portrait_container);
		}
		if (isSelected) {
			container.setBackgroundResource(R.drawable.bg_img_selected);
		}else {
			container.setBackgroundResource(R.drawable.bg_img);
		}
		// The marker "upload" shows the upload icon instead of loading a remote image; url must be
		// non-null here.
		if (url.equals("upload")) {
			avatarView.setImageResource(R.drawable.ic_upload);
			
		}else {
			ModuleRegistry.requestHelper.reqUserHeadImage(avatarView, url);
		}
		// A new listener is attached on each bind and carries this cell, the callback and the URL.
		avatarView.setOnClickListener(new PortraitClickListener(this, listener,
				url));
	}

}
