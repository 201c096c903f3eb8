/*
 * Top bar of the chat room. It shows the user's avatar, level badge, nickname, star and diamond
 * counts, and the total from the user center's room info. Construction inflates the layout, binds
 * and fills the views once, and registers on the EventBus. A separate RoomNumberListener updates
 * the number on MT_RoomNumber_Change, while this view refreshes the profile fields on profile or
 * balance change. Clicks on the badges, counts and buttons open pages through Navigator or
 * IntentUtils with a numeric page code.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.center.tag.TagStats;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.utils.IntentUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.Navigator;

public class RoomHeaderView extends LayoutHolder implements View.OnClickListener, EventListener
{
  private ImageView levelBadgeImage;
  private ImageView ownerBadgeImage;
  private TextView nicknameText;
  private TextView starsText;
  private ImageView avatarImage;
  private TextView diamondText;
  /**
   * Package-private so RoomNumberListener can write the new number into it.
   */
  TextView balanceText;

  public RoomHeaderView(Context context) {
    super(context);
    inflateLayout(R.layout.frag_chat_room_top);
    bindViews();
    bindListeners();
  }

  private void bindViews() {
    avatarImage = (ImageView)findView(R.id.avatar);
    levelBadgeImage = (ImageView) findView(R.id.user_level_badge);
    ownerBadgeImage = (ImageView) findView(R.id.user_level_badge_owner);
    nicknameText = (TextView) findView(R.id.nick_name);
    starsText = (TextView) findView(R.id.count_star);
    diamondText = (TextView) findView(R.id.count_diamonds);
    // The diamond count is clickable too, and onClick handles it under count_diamonds.
    diamondText.setOnClickListener(this);
    balanceText = (TextView) findView(R.id.room_number);
    // This click target is bound here rather than in bindListeners; it opens the new-hand guide.
    findView(R.id.is_zero_clear).setOnClickListener(this);

    refreshUserInfo();
    TagStats tagStats = ModuleRegistry.getUserCenterModule().getRoomInfo();
    // Without room info the number shows 0.
    if(tagStats != null) {
      balanceText.setText(String.valueOf(tagStats.getTotal()));
    } else {
      balanceText.setText(String.valueOf(0));
    }
    // Room number changes go to their own listener, so onEvent below only has to handle the two
    // profile events.
    EventBus.getInstance().register(MessageType.MT_RoomNumber_Change, new RoomNumberListener(this));
    EventBus.getInstance().register(MessageType.MT_MyInfo_Change, this);
    EventBus.getInstance().register(MessageType.MT_Balance_Change, this);
  }

  private void bindListeners() {
    ownerBadgeImage.setOnClickListener(this);
    findView(R.id.more).setOnClickListener(this);
    findView(R.id.achievement).setOnClickListener(this);
    findView(R.id.rank).setOnClickListener(this);
    findView(R.id.star).setOnClickListener(this);
    findView(R.id.recharge_diamonds).setOnClickListener(this);
    findView(R.id.diamonds).setOnClickListener(this);
  }

  private void refreshUserInfo() {
    UserProfile userProfile = ModuleRegistry.getUserCenterModule().getUserInfo();
    ModuleRegistry.getUserCenterModule().showAvatar(avatarImage, levelBadgeImage);
    nicknameText.setText(userProfile.getNickname());
    starsText.setText(String.valueOf(userProfile.getAll_star()));
    diamondText.setText(String.valueOf(userProfile.getDiamond()));
  }

  @Override
  public void onEvent(MessageType messageType, EventData eventData) {
    // Both events lead to a full re-read of the profile from the user center, not to a change in
    // one field.
    if (messageType == MessageType.MT_MyInfo_Change || messageType == MessageType.MT_Balance_Change) {
      refreshUserInfo();
    }
  }

  @Override
  public void onClick(View v) {
    // Several ids share a target: rank and recharge_diamonds open page 2, diamonds and star open
    // page 1, achievement and count_diamonds open page 3; any other id does nothing.
    switch (v.getId()) {
      case R.id.user_level_badge_owner:
        Navigator.openCenter(getContext());
        break;
      case R.id.more:
        IntentUtils.openPage(getContext(), 6);
        break;
      case R.id.is_zero_clear:
        Navigator.openNewHandGuide(getContext());
        break;
      case R.id.rank:
      case R.id.recharge_diamonds:
        IntentUtils.openPage(getContext(), 2);
        break;
      case R.id.diamonds:
      case R.id.star:
        IntentUtils.openPage(getContext(), 1);
        break;
      case R.id.achievement:
      case R.id.count_diamonds:
        IntentUtils.openPage(getContext(), 3);
        break;
    }
  }
}
