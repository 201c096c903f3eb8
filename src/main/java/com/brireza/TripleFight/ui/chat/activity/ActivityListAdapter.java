/*
 * Lists events in one of two row styles and keeps them sorted by timeout. setItems sorts the given
 * list in place through ItemComparator before handing it to the base adapter. getView reuses rows
 * through ActivityViewHolder and fills either the image layout or the text layout with status,
 * banner and title. It then sets the name, the time and two click listeners, both of which run the
 * item's command through the media module.
 */
package com.brireza.TripleFight.ui.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.bean.EventInfo;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import java.util.Collections;
import java.util.List;

public class ActivityListAdapter extends DataAdapter {

    public ActivityListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public void setItems(List items) {
        // Collections.sort reorders the caller's own list, so the caller sees the new order too.
        sortItems(items);
        super.setItems(items);
    }
    @SuppressLint("UseValueOf")
    public void sortItems(List items) {
        // Lists with fewer than two entries are already in order, so the comparator is skipped.
        if (items.size() < 2) {
            return;
        }
        Collections.sort(items, new ItemComparator(this));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder;
        // A fresh row has its views looked up once and stored in a tagged holder; recycled rows
        // read the holder back from the tag.
        if (convertView == null) {
            holder = new ActivityViewHolder(this);
            convertView = inflateItem(R.layout.act_activity_list_item);

            holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.joinLayout = (LinearLayout) convertView.findViewById(R.id.jion_layout);
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.text_layout);
            holder.bannerImage = (ImageView) convertView.findViewById(R.id.activity_img);
            holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
            holder.textContent = (TextView) convertView.findViewById(R.id.content_text);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.item_status_img);
            holder.statusText = (TextView) convertView.findViewById(R.id.status_text);

            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);
            holder.imageBanner = (ImageView) convertView.findViewById(R.id.content_img);
            holder.imageDesc = (TextView) convertView.findViewById(R.id.image_desc);
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }

        EventInfo item = (EventInfo) getItem(position);
        if (item != null) {
            // Both layouts are hidden first because a recycled row may still show the other
            // style's layout.
            holder.textLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            // "1" marks an image-only entry; everything else uses the text layout
            if ("1".equals(item.getStyle())) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                // The "" + prefix always passes a String to Html.fromHtml.
                holder.imageDesc.setText(Html.fromHtml("" + item.getContentText()));
                ModuleRegistry.getBindingService().reqImageBySizeORNoDefault(holder.imageBanner, item.getContentPic(), 200);
            } else {
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.contentText.setText(Html.fromHtml("" + item.getContentText()));

                // -1 is MATCH_PARENT; only the height comes from DensityUtil, with 50dp here
                // rather than the 40dp used on the detail screen.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,
                        DensityUtil.scaleWidth(0.35, DensityUtil.dp2px(50.0F)));
                holder.bannerImage.setLayoutParams(lp);

                holder.contentText.setText(Html.fromHtml("" + item.getContentText()));
                // An empty timeout leaves endTime at -1, so any server time above -1 shows the
                // entry as ended; a server time equal to the timeout still counts as running.
                long endTime = -1;
                if (!TextUtils.isEmpty(item.getTimeout())) {
                    endTime = TimeUtils.parseTime(item.getTimeout());
                }
                if (ModuleRegistry.getAppModule().getServerTime() > endTime) {
                    holder.statusIcon.setImageResource(R.drawable.avatar_activity_over_icon);
                    holder.statusText.setText("已结束");
                    holder.statusText.setTextColor(getContext().getResources().getColor(R.color.activity_over_color));
                } else {
                    holder.statusIcon.setImageResource(R.drawable.avatar_activity_dong_icon);
                    holder.statusText.setText("进行中");
                    holder.statusText.setTextColor(getContext().getResources().getColor(R.color.activity_dong_color));
                }

                ModuleRegistry.getBindingService().reqImageLimitWidthNoDefaultImg(holder.bannerImage, item.getPic(),1000);

                // The title is cleared explicitly so a recycled row never keeps the previous
                // entry's title.
                if (TextUtils.isEmpty(item.getTitle())) {
                    holder.textContent.setText("");
                } else {
                    holder.textContent.setText(Html.fromHtml(item.getTitle()));
                }
            }
            holder.nameText.setText(item.getTip());

            long time = TimeUtils.parseTime(item.getTime());
            holder.timeText.setText(TimeUtils.formatTime(time));
            // New listeners are built on every bind, so a recycled row acts on the item it now
            // shows rather than the one it was created for.
            holder.joinLayout.setOnClickListener(new JoinClickListener(this, item));
            holder.bannerImage.setOnClickListener(new DetailClickListener(this, item));
        }

        return convertView;
    }
}
