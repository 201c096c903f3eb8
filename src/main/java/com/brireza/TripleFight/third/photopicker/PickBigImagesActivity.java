/*
 * Shows the caller's images in a swipeable pager so the user can pick images up to a quota, then
 * returns the picked paths. onCreate finds the views first, then reads the intent extras, builds
 * the adapter and opens the starting page. onPageSelected tracks currentIndex and updates the page
 * counter. onClick keeps three things in step: each PickItem's selected flag, selectedPaths and
 * remainingCount. finish sends selectedPaths and the finished flag back in the result intent.
 */
package com.brireza.TripleFight.third.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

import java.util.ArrayList;

public class PickBigImagesActivity extends BaseActivity implements OnPageChangeListener ,View.OnClickListener
{
	ViewPager viewPager;
	/**
	 * Holds PickItem objects; the helpers below cast each entry, so any other element type throws
	 * ClassCastException.
	 */
	private ArrayList images;
	private ImagePagerAdapter adapter;//对应的ImageView适配器
	/**
	 * Paths in the order they were picked; unpicking removes a path by value.
	 */
	ArrayList<String> selectedPaths;
	private TextView completeButton;
	private ImageView selectIcon;//已选择标志
	/**
	 * Returned to the caller as "isFinish" by finish().
	 */
	boolean finished=false;//是否完成标志
	final String getPath(int position)//获得图片的filepath
	{
		return ((PickItem) images.get(position)).path;
	}
	private boolean isSelected(int position)//该图片是否已经选择过
	{
		return ((PickItem) images.get(position)).selected;
	}
	private void toggleSelected(int position)//切换选择状态
	{
		((PickItem) images.get(position)).selected= !((PickItem) images.get(position)).selected;
	}
	final int getCount()
	{
		return images.size();
	}

	private int currentIndex;//当前图片index
	/**
	 * The number of picks still allowed, so maxCount - remainingCount is the number picked; with
	 * max 9 and remaining 6 the bottom text shows 3 of 9.
	 */
	private int remainingCount;//剩余的图片数目
	private int maxCount;
	/**
	 * Must run before getContentView, which sets the icon and the pager found here.
	 */
	protected void inflateSlideMenu() {
		viewPager = (ViewPager) findViewById(R.id.photoPager);
		completeButton = (TextView)findViewById(R.id.photoCompleteButton);
		selectIcon = (ImageView) findViewById(R.id.photoSelectIcon);
		completeButton.setOnClickListener(this);
		selectIcon.setOnClickListener(this);//for Select
		showTitleBar(R.id.title_bar, "");
		setBottomButtonDefault("完成",new ConfirmListener(this));
	}

	protected void getContentView() {

		images = (ArrayList) getIntent().getSerializableExtra("extra_data");
		selectedPaths = (ArrayList)getIntent().getSerializableExtra("extra_pick_data");
		// When the caller passes no picks, start with an empty list so that add and remove in
		// onClick never hit null.
		if(selectedPaths==null)
			selectedPaths = new ArrayList();

		currentIndex = getIntent().getIntExtra("extra_current_pic",0);//默认0
		remainingCount = getIntent().getIntExtra("extra_last_pic", 0);//默认0
		maxCount = getIntent().getIntExtra("extra_total_pic",9);//默认9，用于判断有没有选择底部状态
		// The counter is 1-based: index 0 of 5 images shows "1/5".
		setRightButton((currentIndex+1)+"/"+getCount(),null);
		// Throws if images is empty or the start index is out of range.
		if(isSelected(currentIndex))
			selectIcon.setBackgroundResource(R.drawable.ico_selected);//已选状态
		else
			selectIcon.setBackgroundResource(R.drawable.ico_unselect);//未选中状态
		adapter = new ImagePagerAdapter(this);//Adapter
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);//监听器
		viewPager.setCurrentItem(currentIndex);
		// 已有选择时底部显示已选张数
		if(remainingCount<maxCount)
		{
			// Blue text with the count appears only when something is already picked; otherwise
			// the default bottom button stays.
			this.getBottomButtonView().setTextColor(this.getResources().getColor(R.color.text_blue));
			this.getBottomButtonView().setText(String.format(this.getString(R.string.pick_text_bottom), maxCount-remainingCount, maxCount));
		}
	}

	/**
	 * Always reports RESULT_OK, even when the user leaves with back, so the caller always gets the
	 * current picks.
	 */
	public void finish()//重新设置新数据
	{
		Intent intent = new Intent();
		intent.putExtra("pick_data", selectedPaths);
		intent.putExtra("isFinish", finished);
       setResult(RESULT_OK, intent);
        super.finish();
	}
	@Override
	public void onClick(View v) {
		toggleSelected(currentIndex);

		if(isSelected(currentIndex))//由不被选择到被选择
		{
			if(remainingCount>0)
			{
				selectedPaths.add(getPath(currentIndex));
				--remainingCount;
				selectIcon.setBackgroundResource(R.drawable.ico_selected);
				// remainingCount equal to maxCount-1 means this is the first pick (9 becomes 8),
				// so the text turns blue only once.
				if(remainingCount==maxCount-1)
				{
					getBottomButtonView().setTextColor(getResources().getColor(R.color.text_blue));//更改颜色
				}
				getBottomButtonView().setText(String.format(this.getString(R.string.pick_text_bottom), maxCount-remainingCount, maxCount));
			}
			else
			{
				toggleSelected(currentIndex);
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this,String.format(this.getString(R.string.pick_error_warning),maxCount),0).show();
			}
		}
		else
		{
			selectedPaths.remove(getPath(currentIndex));//取消选择该图片
			++remainingCount;
			selectIcon.setBackgroundResource(R.drawable.ico_unselect);
			// Back at maxCount means nothing is picked, so the bottom button returns to its gray
			// default text.
			if(remainingCount==maxCount)
			{
				getBottomButtonView().setTextColor(getResources().getColor(R.color.text_clazz_gray_info));
				getBottomButtonView().setText(this.getString(R.string.ok_icon));
			}
			else
			{
				getBottomButtonView().setText(String.format(this.getString(R.string.pick_text_bottom), maxCount-remainingCount, maxCount));
			}
		}
	}
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	// Called before super.onCreate so the base activity sees slide as disabled while it
	    	// sets up.
	    	setSlideEnabled(false);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_photo_pager);
	        inflateSlideMenu();//初始化视图
			getContentView();//初始化数据
	    }


		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			if(isSelected(position))
				selectIcon.setBackgroundResource(R.drawable.ico_selected);//已选状态
			else
				selectIcon.setBackgroundResource(R.drawable.ico_unselect);//未选中状态
			// onClick toggles the item at this index, so it must follow the page shown.
			currentIndex = position;

			getRightButtonView().setText((currentIndex+1)+"/"+getCount());
		}

}
