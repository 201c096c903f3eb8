/*
 * Shows another player's profile card: basic fields come from a UserProfile, and level and arena
 * progress come from an ArenaInfo challenge record. The constructor inflates the layout, stores
 * the record, binds the views and then fills them through setProfile, so the record is in place
 * before setProfile reads it. When no record was passed in, setProfile asks the chat module for
 * the player's ranking, and this view, acting as the ResponseCallback, renders the reply through
 * showStageInfo. Tapping the win/loss row opens that player's album.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.Navigator;

public class UserInfoView extends LayoutHolder implements View.OnClickListener, ResponseCallback {
	private ImageView avatarView;

	private TextView nicknameView;

	private TextView idView;

	private TextView winView;

	private TextView loseView;

	private TextView stageView;

	private TextView rankView;

	private TextView ageView;

	private TextView genderView;

	private TextView locationView;

	private TextView starView;

	/**
	 * Both labels get the fixed text 保密 (private) at the end of setProfile.
	 */
	private TextView secretView, secretView2;

	private LinearLayout statsLayout;

	private LinearLayout stageLayout, rankLayout;
	
	/**
	 * Null until a record is passed in or a ranking reply succeeds; in setProfile a null record is
	 * what triggers the ranking request.
	 */
	private ArenaInfo challengeRecord;
	
	private UserProfile profile;

	public UserInfoView(Context context, UserProfile profile, ArenaInfo challengeRecord) {
		super(context);

		inflateLayout(R.layout.page_otheridactivity);
		setChallengeRecord(challengeRecord);

		bindViews();
		bindButtons();
		// Must run after bindViews, since setProfile writes into the bound views.
		setProfile(profile);
	}

	private void bindViews() {
		avatarView = (ImageView) findView(R.id.otherAvatar);
		nicknameView = (TextView) findView(R.id.otherNickname);
		idView = (TextView) findView(R.id.otherId);
		stageView = (TextView) findView(R.id.otherStage);
		winView = (TextView) findView(R.id.otherWin);
		loseView = (TextView) findView(R.id.otherLose);
		rankView = (TextView) findView(R.id.otherArena);
		ageView = (TextView) findView(R.id.otherAge);
		genderView = (TextView) findView(R.id.otherGender);
		locationView = (TextView) findView(R.id.otherLocation);
		starView = (TextView) findView(R.id.otherConstellation);
		secretView = (TextView) findView(R.id.privacyLabel);
		secretView2 = (TextView) findView(R.id.privacyLabel2);
	}

	private void bindButtons() {
		statsLayout = (LinearLayout) findView(R.id.otherWinLose);
		stageLayout = (LinearLayout) findView(R.id.otherStageRow);
		rankLayout = (LinearLayout) findView(R.id.otherRankRow);

		// Only the win/loss row gets a click listener; the stage and rank rows are looked up but
		// get none here.
		statsLayout.setOnClickListener(this);
	}
	
	private void showStageInfo(){
		if (getChallengeRecord() != null) {
			// A max passed level of 0 reads as 第1关 未通过 (level 1 not passed); otherwise, for
			// example, 5 gives 第5关 已通过 (level 5 passed).
			stageView.setText((getChallengeRecord().getMaxPassedLevel() == 0 ?
					"第1关  未通过" : ("第" + getChallengeRecord().getMaxPassedLevel() + "关  已通过")));
			// An empty arena comment shows 暂未参赛 (not entered yet). Otherwise the comment is
			// followed by the target ranking, so rank 3 appends "  第3名".
			rankView.setText((TextUtils.isEmpty(getChallengeRecord().getArenaComment()) ?
					"暂未参赛" : (getChallengeRecord().getArenaComment() + "  第" + getChallengeRecord().getTargetRanking() + "名")));
		}
		else{
			// Fallback texts, used when the ranking reply failed or no record is stored.
			stageView.setText("没有过关记录");
			rankView.setText("暂未参赛");
		}
	}

	// -------------------- 玩家详情 -------------------------//
	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			// The reply data is cast to ArenaInfo; a payload of another type would throw
			// ClassCastException.
			setChallengeRecord((ArenaInfo) response.getData());
			showStageInfo();
		}
		else{
			// Failure clears the record, so showStageInfo shows the placeholder texts instead of
			// keeping an older record.
			setChallengeRecord((ArenaInfo) null);
			showStageInfo();
		}
	}

	public void setProfile(UserProfile user) {
		profile = user;
		// user must be non-null; it is dereferenced here before any check.
		ModuleRegistry.requestHelper.reqBigUserHeadImage(avatarView,
				user.getAvatar());
		nicknameView.setText(user.getNickname());
		idView.setText("ID:" + user.getUid());
		// Age 0 means unset and shows 未填写 (not filled in).
		ageView.setText((user.getAge() == 0 ? "未填写" : user.getAge() + ""));
		genderView.setText(user.getGenderStr());
		locationView.setText(user.getProvince() + " " + user.getCity());
		// Star values index zodiacNames from 1, and 0 means unset; for example, star 1 reads
		// zodiacNames[0].
		starView.setText((user.getStar() == 0 ? "未设置" : DatingConstants.zodiacNames[user
				.getStar() - 1]));
		winView.setText(user.getWin() + "");
		loseView.setText(user.getLose() + "");
		if (getChallengeRecord() != null) {
			stageView.setText((getChallengeRecord().getMaxPassedLevel() == 0 ?
					"第1关  未通过" : ("第" + getChallengeRecord().getMaxPassedLevel() + "关  已通过")));
			// Formats the same way as showStageInfo, except that an empty arena comment shows 暂未夺宝
			// here.
			rankView.setText((TextUtils.isEmpty(getChallengeRecord().getArenaComment()) ?
					"暂未夺宝" : (getChallengeRecord().getArenaComment() + "  第" + getChallengeRecord().getTargetRanking() + "名")));
		}
		else{
			// With no record yet, the ranking is fetched asynchronously; the stage and rank rows
			// keep their layout text until onResponse fills them.
			ModuleRegistry.getChatModule().getRanking(user.getUid(), this);
		}
		secretView.setText("保密");
		secretView2.setText("保密");
	}
	
	public void setChallengeRecord(ArenaInfo challengeRecord) {
		this.challengeRecord = challengeRecord;
	}

	public ArenaInfo getChallengeRecord() {
		return challengeRecord;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.otherWinLose:
			// Uses the uid of the profile most recently passed to setProfile.
			Navigator.openOtherAlbum(getContext(), profile.getUid());
			break;
		}
	}
}
