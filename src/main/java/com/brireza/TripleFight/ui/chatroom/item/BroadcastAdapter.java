/*
 * Renders each RoomInfo item as a broadcast row with the notice's image and HTML content, a
 * formatted date, a second image and the item's name. getView inflates a row only when no recycled
 * view is given, keeps its child views in a BroadcastViewHolder stored in the view tag, and
 * rebinds every field on each call so recycled rows never keep old data.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.activity.RoomInfo;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BroadcastAdapter extends DataAdapter
{

  /**
   * Parses the server timestamp with the pattern below, where Z expects a numeric offset such as
   * +0800, and reformats it as year, month and day with Chinese unit characters; any text that
   * does not parse yields an empty string.
   */
  private String formatDate(String date) {
    // New formatters are built per call; both use the device's default locale and time zone, so
    // the shown day follows the device's zone, not the offset in the input.
    SimpleDateFormat srcDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    String result = "";
    try {
      Date parsed = srcDateFormatter.parse(date);
      SimpleDateFormat destDateFormatter = new SimpleDateFormat("yyyy年MM月dd日");
      result = destDateFormatter.format(parsed);
    } catch (ParseException e) {
      // an unparsable date is shown as empty text
    }
    return result;
  }

  public BroadcastAdapter(Context context, List dataSource) {
    super(context, dataSource);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BroadcastViewHolder viewHolder = null;
    if(convertView == null) {
      convertView = inflateItem(R.layout.view_all_broadcast_item);
      viewHolder = new BroadcastViewHolder(this);
      viewHolder.avatarImage = (ImageView)convertView.findViewById(R.id.avatar);
      viewHolder.contentText = (TextView)convertView.findViewById(R.id.content);
      viewHolder.timeText = (TextView)convertView.findViewById(R.id.time);
      viewHolder.badgeImage = (ImageView)convertView.findViewById(R.id.image);
      viewHolder.bodyText = (TextView)convertView.findViewById(R.id.body);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (BroadcastViewHolder) convertView.getTag();
    }
    // The data source must hold RoomInfo objects, or this cast fails.
    RoomInfo item = (RoomInfo) getItem(position);
    // The first image comes from the nested notify object, while the one further down comes from
    // the item itself.
    ModuleRegistry.requestHelper.reqUserHeadImage(viewHolder.avatarImage, item.getRoomNotify().getImg());
    viewHolder.contentText.setText(Html.fromHtml(item.getRoomNotify().getContent()));
    viewHolder.timeText.setText(formatDate(item.getTime()));
    ModuleRegistry.requestHelper.reqUserHeadImage(viewHolder.badgeImage, item.getImg());
    viewHolder.bodyText.setText(item.getName());
    return convertView;
  }
}
