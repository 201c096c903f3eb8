/*
 * Rotates through a list of NotifyMessage entries one at a time by posting itself as a Runnable on
 * the view's own queue. setBroadList and addItem reset the index and call restartScroll, which
 * removes any pending run before posting a new one so only one cycle is queued. Each run shows one
 * entry's content as HTML, shows its default button's key as the title, and installs a
 * BroadcastClickListener for that entry.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.VerticalScrollTextView;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.module.j.message.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

public class BroadcastView extends LinearLayout implements Runnable
{
  private TextView titleText;
  private VerticalScrollTextView scrollText;
  private boolean paused = false;
  private int currentIndex = 0;
  /**
   * Package-private so BroadcastClickListener can read the entry at its position.
   */
  List broadList;

  public BroadcastView(Context context) {
    super(context);
    initViews();
  }

  public BroadcastView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public BroadcastView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // With attachToRoot true, inflate returns this view itself, so the lookups search this layout.
    View container = inflater.inflate(R.layout.view_broadcast_item, this, true);
    titleText = (TextView) container.findViewById(R.id.title);
    scrollText = (VerticalScrollTextView) container.findViewById(R.id.scroll_text);
  }

  public void restartScroll() {
    paused = false;
    // Without this removal, each call would queue another five-second cycle and the entries would
    // rotate faster.
    removeCallbacks(this);
    post(this);
  }

  public void addItem(NotifyMessage notifyMessage) {
    if(broadList == null)
      broadList = new ArrayList();
    // The newest notice goes to the front and the index is reset, so it is the next one shown.
    broadList.add(0, notifyMessage);
    currentIndex = 0;
    restartScroll();
  }

  // shows the current broadcast and moves on to the next one every five seconds
  @Override
  public void run() {
    if(broadList == null || broadList.isEmpty() || paused) {
      return;
    }
    scrollText.resetScroll();
    scrollText.setText(Html.fromHtml(((NotifyMessage)broadList.get(currentIndex)).getContent()));
    // Captured before the increment so the click listener points at the entry just shown.
    int i = currentIndex;
    ActionButton actionButton = ((NotifyMessage) broadList.get(currentIndex)).getDefaultButton();
    titleText.setText(actionButton.getKey());
    setOnClickListener(new BroadcastClickListener(this, actionButton, i));
    currentIndex++;
    // Wraps around; with three entries the indices shown are 0, 1, 2, 0, and so on.
    if(currentIndex >= broadList.size()) {
      currentIndex = 0;
    }
    // Re-posts itself; the cycle only ends on a run that finds the list empty or paused set.
    postDelayed(this, 5000L);
  }

  public void setBroadList(List broadList) {
    // Stored as given, so addItem later inserts into this same list object.
    this.broadList = broadList;
    currentIndex = 0;
    restartScroll();
  }
}
