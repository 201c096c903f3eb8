/*
 * One row of the room's user list, showing a UserProfile and handling its own clicks. bindUser
 * fills the row and enables chat only for other users, and gift only for other users whose game
 * state is not 0. Toggle flips the profile's showOption flag and asks the listener to refresh, so
 * the next bindUser opens or closes the options panel. Chat closes the sliding menu and posts the
 * user with MT_Chat_AT; gift joins that user's game room; the avatar opens their user center.
 */
package com.brireza.TripleFight.ui.chatroom.userlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.module.utils.IntentUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.Navigator;

public class UserItemView extends LayoutHolder implements View.OnClickListener {


  private View toggleView;
  private View optionsView;
  private ImageView avatarImage;
  private TextView nicknameText;
  private TextView levelText;
  private TextView starsText;
  private View firstSelectorView;
  private View secondSelectorView;
  private View chatButton;
  private View giftButton;
  /**
   * The last bound profile; every click acts on it, so clicks depend on bindUser having run first.
   */
  private UserProfile userInfo;
  private OnItemActionListener listener;

  public UserItemView(Context context) {
    super(context);
    inflateLayout(R.layout.view_user_item);
    bindViews();
    bindListeners();
  }

  private void bindViews() {
    toggleView = findView(R.id.toggle);
    optionsView = findView(R.id.options);
    firstSelectorView = findView(R.id.first_selector);
    secondSelectorView = findView(R.id.second_selector);
    chatButton = findView(R.id.chat);
    giftButton = findView(R.id.gift);
    avatarImage = (ImageView)findView(R.id.avatar);
    nicknameText = (TextView)findView(R.id.nickname);
    levelText = (TextView)findView(R.id.level);
    starsText = (TextView)findView(R.id.stars);
    // The avatar listener is set here, while the other click targets are set in bindListeners.
    avatarImage.setOnClickListener(this);
  }

  private void bindListeners() {
    toggleView.setOnClickListener(this);
    chatButton.setOnClickListener(this);
    giftButton.setOnClickListener(this);
  }

  public void bindUser(UserProfile userInfo) {
    this.userInfo = userInfo;
    UserProfile myInfo = ModuleRegistry.getUserCenterModule().getUserInfo();
    // the own entry shows the avatar currently held by the user center
    if(myInfo.getUid() == userInfo.getUid())
      userInfo.setAvatar(myInfo.getAvatar());
    // The avatar was written onto the passed profile object itself, so it stays on that list item
    // after this call.
    ModuleRegistry.getUserCenterModule().reqUserHeadImage(avatarImage, userInfo.getAvatar());
    nicknameText.setText(userInfo.getNickname());
    levelText.setText(String.valueOf(userInfo.getMax_passed_level()));
    starsText.setText(String.valueOf(userInfo.getGot_stars()));
    // The panel and both selectors follow the flag kept on the profile, so the state holds when
    // the row view is recycled for another user.
    optionsView.setVisibility(userInfo.isShowOption() ? View.VISIBLE : View.GONE);
    firstSelectorView.setSelected(userInfo.isShowOption());
    secondSelectorView.setSelected(userInfo.isShowOption());
    chatButton.setEnabled(userInfo.getUid() != App.uid);
    // For another user in game state 0, chat is enabled and gift disabled; on the user's own row
    // both are disabled.
    giftButton.setEnabled(userInfo.getUid() != App.uid && userInfo.getGameinfo().getState() != 0 ? true : false);
  }

  public void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  public View getToggleView() {
    return toggleView;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.avatar:
        // Uses App.serviceContext rather than this view's context.
        Navigator.openUserCenter(App.serviceContext, userInfo.getUid(), (ArenaInfo) null);
        break;
      case R.id.gift:
        IntentUtils.joinGame(userInfo.getUid(), userInfo.getGameinfo().getRoomId());
        break;
      case R.id.chat:
        // The sliding menu is closed first, then the profile is posted with MT_Chat_AT.
        EventBus.getInstance().post(MessageType.MT_SlidingMenu_Close, (EventData) null);
        EventData ed = new EventData();
        ed.setData(userInfo);
        EventBus.getInstance().post(MessageType.MT_Chat_AT, ed);
        break;
      case R.id.toggle:
        // The row is not redrawn here; the listener's refresh causes the rebind, and without a
        // listener the flag changes but the row looks the same until its next bind.
        userInfo.setShowOption(!userInfo.isShowOption());
        if(listener != null)
          listener.onItemChanged();
        break;
    }
  }
}
