/*
 * Collects a nickname, a gender and an avatar, then posts them through the settings module. The
 * nickname and avatar URL can arrive as intent extras. Avatar choices come from a comma-separated
 * cached list plus a trailing "upload" entry; they are grouped into rows of five for the list
 * adapter, and selectionMap marks the one chosen URL. Picking the last entry opens the photo
 * picker, while any other entry becomes avatarUrl. onResponse chains the post into a profile load
 * and then a delayed finish callback.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.NoScrollListView;
import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.module.activity.MediaType;
import com.brireza.TripleFight.module.login.LocalCache;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.third.photoutils.PhotoPickCallback;
import com.brireza.TripleFight.third.photoutils.PhotoPicker;
import com.brireza.TripleFight.ui.utils.InputValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfoAct extends BaseActivity implements ResponseCallback, PhotoPickCallback, PortraitSelectListener {
	
	EditText nickEdit;
	private ImageView avatarView;
	private RadioGroup genderGroup;
	private RadioButton maleRadio, femaleRadio;
	private NoScrollListView optionList;
	PortraitAdapter optionAdapter;
	private Button confirmButton;
	private int gender = 0;
	private String nickName, avatarUrl; // 给EditText赋值，给服务端传值
	/**
	 * Raw avatar URLs in display order; onPortraitSelected treats the last element as the upload
	 * entry.
	 */
	List avatarOptions = new ArrayList();
	private List firstNames = new ArrayList();
	private List lastNames = new ArrayList();
	/**
	 * Maps each avatar URL to whether it is selected; selectAvatar leaves exactly one entry true.
	 */
	HashMap selectionMap = new HashMap();
	
	/**
	 * Full rows of five are emitted as they fill, and once no full rows remain, the leftover items
	 * form one final row at the last index. For example, 7 items give rows of 5 and 2, 10 items
	 * give two rows of 5, and an empty list gives no rows.
	 */
	List groupIntoRows(List list){
		List selected = new ArrayList();
		List groupped = new ArrayList();
		int rows = list.size() / 5;
		for(int i = 0; i < list.size(); i++){
			selected.add(list.get(i));
			if(rows > 0 && selected.size() == 5){
				rows--;
				groupped.add(selected);
				selected = new ArrayList();
			}else if(rows == 0 && i == list.size() - 1){
				groupped.add(selected);
			}
		}
		return groupped;
	}

	/**
	 * Gender codes are 1 for male and 2 for female; 0 remains the unselected value that submit
	 * rejects.
	 */
	void onGenderChecked(int checkedId){
		if(checkedId == maleRadio.getId()){
			setGender(1);
		}else if(checkedId == femaleRadio.getId()){
			setGender(2);
		}
	}
	void selectAvatar(String url){
		// Both branches end with url true and every other key false; the second branch first adds
		// url when it is new.
		if (selectionMap.containsKey(url)) {
			for (Object key : selectionMap.keySet()) {
				if (key.equals(url)) {
					selectionMap.put(key, true);
				}else {
					selectionMap.put(key, false);
				}
			}
		}else{
			selectionMap.put(url, true);
			for(Object key : selectionMap.keySet()){
				if(key.equals(url)){
					selectionMap.put(key, true);
				}else{
					selectionMap.put(key, false);
				}
			}
		}
	}
	
	/**
	 * Removes the slash, colon, asterisk, question mark, angle brackets, pipe, double quote,
	 * newline and tab.
	 */
	final String stripIllegalChars(String nickName){
		return Pattern.compile("[/\\:*?<>|\"\n\t]").matcher(nickName).replaceAll("");
	}
	
	private void initViews(){
		Intent intent = getIntent();
		nickName = intent.getStringExtra("nickName");
		avatarUrl = intent.getStringExtra("imgUrl");
		nickEdit = (EditText) findViewById(R.id.input_nick);
		nickEdit.setText(nickName);
		nickEdit.addTextChangedListener(new LengthLimitWatcher(this));
		
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		
		genderGroup = (RadioGroup) findViewById(R.id.select_gender);
		maleRadio = (RadioButton) findViewById(R.id.male);
		femaleRadio = (RadioButton) findViewById(R.id.female);
		optionList = (NoScrollListView) findViewById(R.id.user_avatar_list);
		confirmButton = (Button) findViewById(R.id.confirm);
		
		avatarView.setOnClickListener(new NextStepClickListener(this));
		confirmButton.setOnClickListener(new PrevStepClickListener(this));
		genderGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
		// The adapter starts from the still-empty option list, which loadAvatarOptions fills after
		// initViews in onCreate.
		optionAdapter = new PortraitAdapter(this, groupIntoRows(avatarOptions), selectionMap, this);
		optionList.setAdapter(optionAdapter);
	}
	
	private void loadData(){
		loadNameLists();
		loadAvatarOptions();
	}
	
	final void submit(){
		// The checks run in the order nickname, avatar, gender, and only the first failure is
		// shown.
		if(TextUtils.isEmpty(getNickName())){
			ToastUtils.show("请输入昵称");
		}else if(TextUtils.isEmpty(getAvatarUrl())){
			ToastUtils.show("请选择或上传头像");
		}else if(getGender() == 0){
			ToastUtils.show("请选择性别");
		}else{
			LoadingDialog.show(this, "正在上传资料");
			ModuleRegistry.getSettingsModule().postGuideInfo(getGender(), getNickName(), getAvatarUrl(), this);
		}
	}
	
	final void loadAvatarOptions(){
		String avatars = LocalCache.getInstance().getDefaultAvatar();
		if(!TextUtils.isEmpty(avatars)){
			String[] avatarArray = avatars.split(",");
			// The loop runs one step past the array to append "upload", and only the first entry
			// starts selected; for example, "a,b" gives a, b, upload with only a true.
			for(int i = 0; i <= avatarArray.length; i++){
				if (i == avatarArray.length) {
					avatarOptions.add("upload");
				}else {
					avatarOptions.add(avatarArray[i]);
				}
				if(i == 0){
					selectionMap.put(avatarOptions.get(i), true);
				}else{
					selectionMap.put(avatarOptions.get(i), false);
				}
			}
			optionAdapter.setSelectedMap(selectionMap);
			optionAdapter.setItems(groupIntoRows(avatarOptions));
			// An avatar URL from the intent is inserted in front and selected instead, so a, b,
			// upload becomes x, a, b, upload with x true.
			if(!TextUtils.isEmpty(avatarUrl)){
				selectionMap.put(avatarOptions.get(0), false);
				avatarOptions.add(0, avatarUrl);
				selectionMap.put(avatarOptions.get(0), true);
				optionAdapter.setSelectedMap(selectionMap);
				optionAdapter.setItems(groupIntoRows(avatarOptions));
				optionAdapter.notifyDataSetChanged();
			}
			// Going through onPortraitSelected makes the first option the avatarUrl and refreshes
			// the adapter.
			onPortraitSelected((String)avatarOptions.get(0));
			optionAdapter.notifyDataSetChanged();
		}else{
			// With no cached avatar list, the config is fetched and RegisterInfoCallback runs
			// after a 1000 ms delayed dismiss.
			LoadingDialog.show(this, "正在载入资料");
			ModuleRegistry.getDataModule().fetchConfig();
			LoadingDialog.dismissDelayed(1000, new RegisterInfoCallback(this));
		}
	}

	final void fillRandomName(){
		if(!TextUtils.isEmpty(buildRandomName())){
			nickEdit.setText(buildRandomName());
			nickEdit.setSelection(nickEdit.getText().length());
			nickEdit.requestFocus();
			String nickStr = nickEdit.getText().toString();
			setNickName(nickStr);
		}else{
			ToastUtils.show("随机昵称出错，请手动输入昵称");
		}
	}
	
	private String buildRandomName(){
		String fistName = "";
		String secondName = "";
		Random random = new Random();
		// An empty list contributes an empty part, so the name is empty when both lists are empty.
		if(firstNames.size() != 0){
			fistName = (String) firstNames.get(random.nextInt(firstNames.size()));
		}
		if(lastNames.size() != 0){
			secondName = (String) lastNames.get(random.nextInt(lastNames.size()));
		}
		return fistName + secondName;
	}
	
	private void loadNameLists(){
		String wordsA = DatingConstants.nicknameWordsA;
		String wordsB  = DatingConstants.nicknameWordsB;
		try {
			JSONObject jsonObjA = new JSONObject(wordsA);
			JSONObject jsonObjB = new JSONObject(wordsB);
			// Each JSON constant holds its words as one comma-separated string under "names"; a
			// parse failure is logged and leaves the lists as they were.
			String[] jsonWordsArrayA = jsonObjA.optString("names").split(",");
			String[] jsonWordsArrayB = jsonObjB.optString("names").split(",");
			for(int i = 0; i < jsonWordsArrayA.length; i++){
				firstNames.add(jsonWordsArrayA[i]);
			}
			for(int i = 0; i < jsonWordsArrayB.length; i++){
				lastNames.add(jsonWordsArrayB[i]);
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public void onResponse(Response result) {
		// A post success starts a profile load, and a profile success finishes through
		// RegisterDoneCallback after 1000 ms; any other endpoint, or a failure, toasts the message
		// and dismisses the dialog.
		if(result.isSuccess()){
			if(result.getEndpoint() == ApiEndpoint.postGuideInfo){
				LoadingDialog.show(this, "正在加载个人信息");
				ModuleRegistry.getUserCenterModule().loadMyInfo(this);
			}else if(result.getEndpoint() == ApiEndpoint.getMyInfo){
				LoadingDialog.dismissDelayed(1000, new RegisterDoneCallback(this));
			}else{
				ToastUtils.show(InputValidator.orNetworkError(result.getMessage()));
				LoadingDialog.dismiss();
			}
		}else{
			ToastUtils.show(InputValidator.orNetworkError(result.getMessage()));
			LoadingDialog.dismiss();
		}
		
	}

	@Override
	public void onPortraitSelected(String url) {
		// The last option counts as the upload entry and opens the picker for one photo instead of
		// changing the selection.
		if (url.equals(avatarOptions.get(avatarOptions.size() - 1))) {
			PhotoPicker.getInstance().pick(this, 1, this);
		}else {
			selectAvatar(url);
			optionAdapter.setSelectedMap(selectionMap);
			optionAdapter.setItems(groupIntoRows(avatarOptions));
			optionAdapter.notifyDataSetChanged();
			
			setAvatarUrl(url);
		}
		
	}

	@Override
	public void onPicked(String... paths) {
		// A cancelled or empty pick returns before any dialog is shown.
		if (paths == null || paths.length == 0 || TextUtils.isEmpty(paths[0])) {
			return;
		}
		LoadingDialog.show(this, "正在上传头像");
		// Only the first path is uploaded, as a photo, and UploadAvatarListener receives the
		// outcome.
		ModuleRegistry.getChatModule().uploadImage2(MediaType.photo.toString(),
				paths[0], null, new UploadAvatarListener(this));
	}

	/**
	 * 获取填写的昵称
	 */
	public String getNickName() {
		// The field wins once it is set, so the edit text is read only while nickName is empty;
		// later edits do not replace a non-empty value unless setNickName is called.
		if(TextUtils.isEmpty(nickName)){
			nickName = nickEdit.getText().toString().trim();
		}
		return nickName;
	}
	/**
	 * 设置填写的昵称
	 */
	public void setNickName(String nickName){
		this.nickName = nickName;
	}

	/**
	 * 获取头像路径
	 */
	public String getAvatarUrl() {
		return avatarUrl;
	}
	/**
	 * 设置头像路径
	 */
	public void setAvatarUrl(String avatarUrl){
		this.avatarUrl = avatarUrl;
	}

	/**
	 * 获取性别
	 */
	public int getGender() {
		return gender;
	}
	/**
	 * 设置性别
	 */
	public void setGender(int gender){
		this.gender = gender;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Starts the Intent carried in "clear_all", and finishes and clears the reset flag when
		// the settings module says it should.
		Parcelable intentParcel = intent.getParcelableExtra("clear_all");
		if (intentParcel != null) {
			startActivity((Intent) intentParcel);
			if (ModuleRegistry.getSettingsModule().shouldFinish()) {
				finish();
				ModuleRegistry.getSettingsModule().setResetFlag(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_info_new);
		setLeftIcon(R.drawable.back);

		// initViews must run first, because loadData writes into optionAdapter, which initViews
		// creates.
		initViews();
		loadData();
	}
	
}
