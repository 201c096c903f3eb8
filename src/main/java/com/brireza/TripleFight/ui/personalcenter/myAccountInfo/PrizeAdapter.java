/*
 * Binds prize records to list rows. Each row loads the record's image, shows its source text, its
 * name and a date-only label, and picks a status icon. Rows are recycled through a PrizeHolder
 * kept in the view tag. Each row gets two click targets: the action area, which opens logistics
 * only for statuses 1 and 2, and the detail container, which opens the award page only for the
 * types checked below.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.record.RecordItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrizeAdapter extends DataAdapter
{
    public PrizeAdapter(Context context, List dataList)
    {
        super(context, dataList);
    }

    private void bindDetailClick(View view, long id)
    {
        PrizeItemClickListener listener = new PrizeItemClickListener(this, id);
        view.setOnClickListener(listener);
    }

    /**
     * Parses a timestamp with an RFC 822 zone offset such as +0800 and keeps only the date,
     * written with Chinese year, month and day markers. The instant is formatted in the default
     * time zone, so near midnight the day shown can differ from the day written in the string. On
     * a ParseException the empty initial value is returned.
     */
    public static String formatDate(String raw)
    {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String formatted = "";
        try
        {
            Date parsed = fmt.parse(raw);
            fmt = new SimpleDateFormat("yyyy年MM月dd日");
            formatted = fmt.format(parsed);
        }
        catch (ParseException e)
        {
            // ignore
        }
        return formatted;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View item;
        PrizeHolder holder;
        if (convertView == null)
        {
            item = inflateItem(R.layout.my_prize_item);
            holder = new PrizeHolder(this);
            holder.iconImage = (ImageView) item.findViewById(R.id.pi_img);
            holder.statusImage = (ImageView) item.findViewById(R.id.pi_status);
            holder.titleText = (TextView) item.findViewById(R.id.pi_title);
            holder.dateText = (TextView) item.findViewById(R.id.pi_date);
            holder.actionLayout = (LinearLayout) item.findViewById(R.id.pi_process);
            holder.detailContainer = (RelativeLayout) item.findViewById(R.id.pi_detail);
            holder.subtitleText = (TextView) item.findViewById(R.id.pi_subtitle);
            item.setTag(holder);
        }
        else
        {
            item = convertView;
            holder = (PrizeHolder) item.getTag();
        }
        RecordItem data = (RecordItem) getItem(position);
        ModuleRegistry.requestHelper.reqImageBySize(holder.iconImage, data.getImg(), 100);
        holder.titleText.setText(data.getFromInfo());
        holder.subtitleText.setText(data.getName());
        // The no-op listener is set first on every bind, so a recycled row never keeps an earlier
        // record's logistics listener. Statuses 1 and 2 then replace it.
        holder.actionLayout.setOnClickListener(new PrizeNoopClickListener(this));
        // Statuses 0 and 3 only change the icon. Values outside 0 to 3 leave the icon from the
        // recycled row.
        if (data.getStatus() == 0)
        {
            holder.statusImage.setImageResource(R.drawable.icon_goods_zero);
        }
        else if (data.getStatus() >= 1 && data.getStatus() <= 2)
        {
            holder.statusImage.setImageResource(R.drawable.icon_goods_process);
            bindDetailClick(holder.actionLayout, data.getId());
        }
        else if (data.getStatus() == 3)
        {
            holder.statusImage.setImageResource(R.drawable.icon_goods_finish);
        }
        String formatted = formatDate(data.getTm());
        holder.dateText.setText(formatted);
        // only record types 2 to 4 open a detail page
        if (data.getType() >= 2 && data.getType() <= 4)
        {
            holder.detailContainer.setOnClickListener(new PrizeDetailClickListener(this, data));
        }
        else
        {
            holder.detailContainer.setOnClickListener(null);
        }
        return item;
    }
}
