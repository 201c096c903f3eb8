/*
 * Feeds the album grid with one cell for each MyPhoto in the adapter's list, plus a trailing add
 * cell. Each cell keeps an AlbumViewHolder in its view tag so recycled cells skip view lookups. A
 * photo cell loads its image and shows a coloured review-status label. The extra last cell shows
 * the add image and no label.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.center.photo.MyPhoto;

import java.util.List;

public class AlbumGridAdapter extends DataAdapter
{
    private int reviewingColor;

    private int rejectedColor;

    public AlbumGridAdapter(Context context, List data)
    {
        super(context, data);
        // Both label colours are resolved once here, so getView never looks up resources per cell.
        reviewingColor = context.getResources().getColor(R.color.album_reviewing_bg);
        rejectedColor = context.getResources().getColor(R.color.red);
    }

    /**
     * Reports one slot more than the data list; the extra slot is the add cell that getView draws
     * last.
     */
    @Override
    public int getCount()
    {
    	/* 设置图库，加号图标 */
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumViewHolder holder;
        if (convertView == null)
        {
            convertView = inflateItem(R.layout.item_album);
            holder = new AlbumViewHolder(this);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_view);
            holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // A null list, or any position at or past the list size, is the add cell; with three
        // photos, position 3 lands here.
        if (getItems() == null || position >= getItems().size())
        {
        	// 显示加号，隐藏审核状态
            com.squareup.picasso.Picasso.with(App.serviceContext).load(R.drawable.add_bg).into(holder.avatarView);
            // The label is hidden explicitly because a recycled cell may still show a photo's
            // status.
            holder.statusText.setVisibility(View.GONE);
        }
        else
        {
            MyPhoto myPhoto = (MyPhoto) getItem(position);
            ModuleRegistry.requestHelper.reqBigUserHeadImage(holder.avatarView, myPhoto.getPic());
            // 按审核状态显示：0 审核中，1 已通过，2 未通过
            switch (myPhoto.getStatus())
            {
                // A status other than 0, 1 or 2 matches no case, so the label keeps whatever
                // visibility and text the recycled view last had.
                case 0:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setTextColor(reviewingColor);
                    holder.statusText.setText("审核中");
                    break;

                case 1:
                    holder.statusText.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setTextColor(rejectedColor);
                    holder.statusText.setText("未通过审核");
                    break;
            }
        }
        return convertView;
    }
}
