/*
 * Shows the room's broadcast notices as a paged list for the room tag held by the user center.
 * onCreate inflates the layout, wires the list, shows a progress state and requests page 1. Each
 * response adds its page to pageInfo and hands the accumulated list to the adapter.
 * Pull-to-refresh resets paging and requests page 1 again, while load-more asks pageInfo for the
 * next page number. The activity is the callback for every request, so all responses come back
 * through onResponse.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.os.Bundle;

import com.juxin.mumu.bean.model.PageList;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.activity.UserPageInfo;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import java.util.List;

public class AllBroadcastActivity extends BaseActivity implements ResponseCallback, LoadListener
{
  private ExListView listView;
  private BroadcastAdapter adapter;
  private CustomStatusListView statusView;
  private PageList pageInfo = new PageList();
  /**
   * Read once when the activity object is built, before onCreate runs, and never reassigned, so
   * every request on this screen uses this tag.
   */
  private String userId = ModuleRegistry.getUserCenterModule().getRoomInfo().getTag();

  private void inflateSlideMenu() {
    statusView = (CustomStatusListView) findViewById(R.id.broadcast_frame);
    // Starts with no data source; rows only appear once onResponse calls setItems.
    adapter = new BroadcastAdapter(this, null);
    listView = statusView.getExListView();
    listView.setExListViewHeaderTextColor(getResources().getColor(R.color.medium_gray));
    listView.setAdapter(adapter);

    listView.setXListViewListener(this);
    // Load-more stays off until the first response tells whether more pages exist.
    listView.setPullLoadEnable(false);
    statusView.showProgress();
  }

  @Override public void onResponse(Response response) {
    // Both indicators are stopped whichever request produced this response and whether or not it
    // succeeded.
    listView.stopRefresh();
    listView.stopLoadMore();
    if(response.isSuccess()) {
      UserPageInfo userPageInfo = (UserPageInfo) response.getData();
      pageInfo.addPage(userPageInfo.getUserPage());
      listView.setPullLoadEnable(pageInfo.hasMore());
      List list = pageInfo.getList();
      if(list == null || list.isEmpty()) {
        statusView.showNoData();
      } else {
        adapter.setItems(list);
        statusView.showList();
      }
    } else {
      // A failed request, including a failed load-more, switches the screen to the no-data state.
      statusView.showNoData();
    }
  }

  @Override
  public void onLoadStart() {
    // Reset comes first so the refreshed first page is not added on top of the pages already held.
    pageInfo.reset();
    ModuleRegistry.getChatModule().getSecAllNotices(userId, 1, this);
  }

  @Override
  public void onLoadEnd() {
    ModuleRegistry.getChatModule().getSecAllNotices(userId, pageInfo.getNextPage(), this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_broadcast);
    setBackButton(R.id.back, R.drawable.bg_back_img);
    inflateSlideMenu();
    ModuleRegistry.getChatModule().getSecAllNotices(userId, 1, this);
  }
}
