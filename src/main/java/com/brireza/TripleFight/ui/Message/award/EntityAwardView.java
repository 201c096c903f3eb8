/*
 * Panel for claiming a physical prize. The user supplies a recipient name, phone and address, and
 * these are sent with the award id through the chat module. The starting state decides the flow:
 * state 0 prefills from the user profile, while a higher state shows a loading dialog and fetches
 * the award through AwardStatusCallback. Profile-filled fields are locked and hold their values as
 * hints, so there are two submit paths, one reading text and one reading hints. A helper pushes
 * changed hint values back to the profile.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

import java.util.HashMap;

public class EntityAwardView extends LayoutHolder
{
	TextView tipText;
	EditText nameInput;
	EditText phoneInput;
	EditText addressInput;
	private Button submitButton;
	private Button editButton;
	/**
	 * Index into AwardHolderState. The default of -1 means initViews neither prefills nor loads.
	 */
	int stateIndex = -1;
	private LinearLayout contentLayout;
	FinishCallback finishCallback;
	
	/**
	 * The award id sent with every lookup and save through the chat module.
	 */
	int awardId = 0;
	
	public EntityAwardView(Context context, int state, int rid, FinishCallback callback)
	{
		super(context);
		awardId = rid;
		this.stateIndex = state;
		this.finishCallback = callback;
		inflateLayout(R.layout.entity_award);
		// initViews looks up children of the layout, so it has to run after inflateLayout.
		initViews();
	}
	
	private void initViews()
	{
		contentLayout = (LinearLayout)findView(R.id.entity_content);
		tipText = (TextView)findView(R.id.entity_tip);
		nameInput = (EditText) findView(R.id.edit_nickname);
		phoneInput = (EditText) findView(R.id.edit_phone);
		addressInput = (EditText) findView(R.id.edit_network);
		submitButton = (Button) findView(R.id.btn_entity_submit);
		editButton = (Button) findView(R.id.btn_entity_edit);
		editButton.setOnClickListener(new EditAddressClickListener(this));
		
		submitButton.setOnClickListener(new AddressActionListener(this));
		
		// Only OWNERLESS applies its state at once; any positive state starts a load instead.
		if (stateIndex==AwardHolderState.OWNERLESS.ordinal()) {
			applyHolderState();
		}else if(stateIndex>0){
			LoadingDialog.show(context, "正在加载");
			loadAward();
		}
	}
	
	final void applyHolderState()
	{
		// values()[stateIndex] throws ArrayIndexOutOfBoundsException for a negative index or one
		// above 3, so stateIndex must be valid before this is called.
		AwardHolderState state = AwardHolderState.values()[stateIndex];
		switch (state)
		{
			case OWNERLESS:
				prefillFromProfile();
				break;
			// HAVEHOLDER and WAITFOR only lock the fields, while OVER also reveals the content
			// layout.
			case HAVEHOLDER:
				lockInputs();
				break;
			case WAITFOR:
				lockInputs();
				break;
			case OVER:
				lockInputs();
				showContent();
				break;
		}
	}
	
	private void prefillFromProfile()
	{
		// Each profile value that is present becomes its field's hint, and the field's key
		// listener is removed so it cannot be typed into. A missing value leaves its field
		// editable and empty.
		if (!TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr()))
		{
			addressInput.setHint(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr());
			addressInput.setKeyListener(null);
		}
		if (!TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getPhone()))
		{
			phoneInput.setHint(ModuleRegistry.getUserCenterModule().getUserInfo().getPhone());
			phoneInput.setKeyListener(null);
		}
		if (!TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name()))
		{
			nameInput.setHint(ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name());
			nameInput.setKeyListener(null);
		}
	}
	
	/**
	 * Checks the typed text in the order name, phone, address, and shows one toast for the first
	 * failure. The phone check here is only a length of 11. On success it shows the loader and
	 * posts the values through setAwardItem with an AddressUpdateCallback.
	 */
	final void submitTypedInfo()
	{
		if (TextUtils.isEmpty(nameInput.getText().toString()))
		{
			ToastUtils.show("为了您能准确收货，请输入您的姓名！");
		}
		else if (TextUtils.isEmpty(phoneInput.getText().toString()) || phoneInput.getText().toString().length() != 11)
		{
			ToastUtils.show("为了您能准确收货，请输入您准确的手机号！");
		}
		else if (TextUtils.isEmpty(addressInput.getText().toString()))
		{
			ToastUtils.show("为了您能准确收货，请输入您的收货地址！");
		}
		else
		{
			LoadingDialog.show(context, "正在加载");
			ModuleRegistry.getChatModule().setAwardItem(awardId, nameInput.getText().toString(), phoneInput.getText().toString(), addressInput.getText().toString(), new AddressUpdateCallback(this));
		}

	}
	
	/**
	 * Runs the same checks as submitTypedInfo, but on the hints of profile-filled fields, and
	 * saves through AddressSaveCallback instead.
	 */
	final void submitPrefilledInfo()
	{
		if (TextUtils.isEmpty(nameInput.getHint().toString()))
		{
			ToastUtils.show("为了您能准确收货，请输入您的姓名！");
		}
		else if (TextUtils.isEmpty(phoneInput.getHint().toString()) || phoneInput.getHint().toString().length() != 11)
		{
			ToastUtils.show("为了您能准确收货，请输入您准确的手机号！");
		}
		else if (TextUtils.isEmpty(addressInput.getHint().toString()))
		{
			ToastUtils.show("为了您能准确收货，请输入您的收货地址！");
		}
		else
		{
			LoadingDialog.show(context, "正在加载");
			ModuleRegistry.getChatModule().setAwardItem(awardId, nameInput.getHint().toString(), phoneInput.getHint().toString(), addressInput.getHint().toString(), new AddressSaveCallback(this));
		}

	}
	
	/**
	 * Removing the key listeners stops typing, and each field is also passed through
	 * disableTextSelection.
	 */
	private void lockInputs()
	{
		phoneInput.setKeyListener(null);
		nameInput.setKeyListener(null);
		addressInput.setKeyListener(null);
		GetGameAwardAct.disableTextSelection(phoneInput);
		GetGameAwardAct.disableTextSelection(nameInput);
		GetGameAwardAct.disableTextSelection(addressInput);
	}
	
	private void showContent()
	{
		contentLayout.setVisibility(android.view.View.VISIBLE);
	}
	
	/**
	 * Builds a map holding only the hint values that differ from the profile, keyed address_name,
	 * address and address_phone; e.g. a changed phone alone yields one entry. When nothing
	 * differs, no request is made.
	 */
	final void saveChangedAddress()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		if (!nameInput.getHint().toString().equals(ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name()))
		{
			map.put("address_name", nameInput.getHint().toString());
		}
		if (!addressInput.getHint().toString().equals(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr()))
		{
			map.put("address", addressInput.getHint().toString());
		}
		if (!phoneInput.getHint().toString().equals(ModuleRegistry.getUserCenterModule().getUserInfo().getPhone()))
		{
			map.put("address_phone", phoneInput.getHint().toString());
		}
		if (map.size()!=0)
		{
			ModuleRegistry.getUserCenterModule().updateMyInfo(map, new ConfirmAddressCallback(this));
		}
	}
	
	/** 加载奖品信息 */
	public void loadAward(){
		// The reply goes to AwardStatusCallback. initViews calls this only for a state above 0,
		// after showing the loader.
		ModuleRegistry.getChatModule().getAwardInfoItem(awardId, new AwardStatusCallback(this));
	}
}
