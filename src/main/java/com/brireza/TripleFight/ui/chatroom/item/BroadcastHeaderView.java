/*
 * Chat room header that shows either a rotating broadcast ticker or a temporary hint inside one
 * frame layout. Construction inflates the layout, registers a NotifyListener for pushed notices,
 * requests the first page of room notices and hides every child. A non-empty response or a pushed
 * notice shows the ticker. showHint shows the hint text, and after five seconds HintHideTask hides
 * the frame and requests the notices again, which brings the ticker back when there are any.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.activity.RoomInfo;
import com.brireza.TripleFight.module.activity.UserPageInfo;
import com.brireza.TripleFight.module.baseui.CustomFrameLayout;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.j.message.NotifyMessage;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class BroadcastHeaderView extends LayoutHolder implements ResponseCallback
{
  private TextView hintText;
  private BroadcastView broadcastView;
  /**
   * Created with the constructing thread's looper and used only to time the hint.
   */
  final Handler handler = new Handler();
  CustomFrameLayout frameLayout;
  /**
   * A single task instance, so removeCallbacks in showHint can cancel the hide that is already
   * pending.
   */
  Runnable hideHintTask = new HintHideTask(this);
  private List broadcastList;

  public BroadcastHeaderView(Context context) {
    super(context);
    inflateLayout(R.layout.frag_chat_room_top_body);
    frameLayout = (CustomFrameLayout) findView(R.id.frag_top_body);
    setupBroadcast();
    bindViews();
    // Nothing shows until a non-empty response or a pushed notice selects child 0.
    frameLayout.hideAll();
  }

  private void setupBroadcast() {
    broadcastView = (BroadcastView)findView(R.id.broadcast);
    ModuleRegistry.getMediaModule().setListener(new NotifyListener(this));
    ModuleRegistry.getChatModule().getSecRoomNotices(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), 1, this);
  }

  private void bindViews() {
    hintText = (TextView)findView(R.id.broadcast_hint);
  }

  @Override
  public void onResponse(Response response) {
    // A failed response leaves the frame as it is.
    if(response.isSuccess()) {
      List list = ((UserPageInfo) response.getData()).getUserPage().getList();
      if(list == null || list.isEmpty()) {
        frameLayout.hideAll();
        return;
      }
      // child 0 holds the broadcast ticker, child 1 the hint text
      frameLayout.showChild(0);
      // A fresh list each time, holding the notify object of each RoomInfo; setBroadList replaces
      // the ticker's entries and starts again from index 0.
      broadcastList = new ArrayList();
      for(int i = 0; i < list.size(); i++) {
        broadcastList.add(((RoomInfo) list.get(i)).getRoomNotify());
      }
      broadcastView.setBroadList(broadcastList);
    }
  }

  public void addBroadcast(NotifyMessage notifyMessage) {
    frameLayout.showChild(0);
    broadcastView.addItem(notifyMessage);
  }

  public void showHint(String text) {
    hintText.setText(text);
    frameLayout.showChild(1);
    // the hint is hidden again after five seconds
    handler.removeCallbacks(hideHintTask);
    handler.postDelayed(hideHintTask, 5000L);
  }
}
