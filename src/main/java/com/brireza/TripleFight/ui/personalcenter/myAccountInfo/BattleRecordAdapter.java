/*
 * Binds arena battle records to list rows. Each row shows the opponent's nickname, a won or lost
 * phrase, the new ranking coloured by whether it rose, fell or stayed, an up or down marker from
 * the action type, and a reformatted time. Rows are recycled through a BattleRecordHolder kept in
 * the view tag, so each bind must overwrite what an earlier record set. Only lost battles get a
 * BattleRecordClickListener.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.ui.atkrecord.ArenaRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BattleRecordAdapter extends DataAdapter
{
    public BattleRecordAdapter(Context context, List dataList)
    {
        super(context, dataList);
    }

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" string and rewrites it with Chinese year, month, day, hour
     * and minute markers, dropping the seconds: 14:07:09 becomes 14时07分. If parsing fails, the
     * ParseException is swallowed and the empty initial value is returned, so the time label goes
     * blank.
     */
    public static String formatTimestamp(String timestamp)
    {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatted = "";
        try
        {
            Date parsed = fmt.parse(timestamp);
            fmt = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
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
        BattleRecordHolder holder;
        // A new row is inflated and its views are looked up once. The holder is stored as the tag,
        // so a recycled convertView skips every findViewById call.
        if (convertView == null)
        {
            convertView = inflateItem(R.layout.att_record_item);
            holder = new BattleRecordHolder(this);
            holder.upIcon = (TextView) convertView.findViewById(R.id.att_up);
            holder.downIcon = (TextView) convertView.findViewById(R.id.att_down);
            holder.nameText = (TextView) convertView.findViewById(R.id.att_name);
            holder.resultText = (TextView) convertView.findViewById(R.id.att_result);
            holder.rankValueText = (TextView) convertView.findViewById(R.id.att_level);
            holder.rankStatusText = (TextView) convertView.findViewById(R.id.att_status);
            holder.timeText = (TextView) convertView.findViewById(R.id.att_time);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.att_detail);
            holder.resultImage = (ImageView) convertView.findViewById(R.id.att_img);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BattleRecordHolder) convertView.getTag();
        }
        ArenaRecord data = (ArenaRecord) getItem(position);
        // a fight result of 0 means the user won
        boolean success = (data.getFightResult() == 0);
        String status = "";
        // Each known ranking state sets both the text and the colour: 0 is green, 1 is red and 2
        // is gray. Any other value leaves the status empty and keeps the ranking text and colour
        // the recycled row last showed.
        if (data.getRankingStat() == 0)
        {
            status = "排名上升";
            holder.rankValueText.setText("" + data.getNewRanking());
            holder.rankValueText.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        else if (data.getRankingStat() == 1)
        {
            status = "排名下降";
            holder.rankValueText.setText("" + data.getNewRanking());
            holder.rankValueText.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        else if (data.getRankingStat() == 2)
        {
            status = "排名不变";
            holder.rankValueText.setText("" + data.getNewRanking());
            holder.rankValueText.setTextColor(getContext().getResources().getColor(R.color.gray));
        }
        holder.rankStatusText.setText(status);
        String resultMsg = success ? "，您获胜了" : "，您失败了";
        holder.resultText.setText(resultMsg);
        holder.nameText.setText(data.getEnemyNickname());
        // Action type 0 shows the up marker and 1 shows the down marker, hiding the other, and
        // both pick the success or fail icon. Other values leave the markers and the icon as the
        // recycled row had them.
        if (data.getActionType() == 0)
        {
            holder.upIcon.setVisibility(View.VISIBLE);
            holder.downIcon.setVisibility(View.GONE);
            holder.resultImage.setImageResource(success ? R.drawable.icon_arena_success : R.drawable.icon_arena_fail);
        }
        else if (data.getActionType() == 1)
        {
            holder.upIcon.setVisibility(View.GONE);
            holder.downIcon.setVisibility(View.VISIBLE);
            holder.resultImage.setImageResource(success ? R.drawable.icon_arena_success : R.drawable.icon_arena_fail);
        }
        // Won rows explicitly clear the listener, so a recycled row cannot keep an earlier
        // record's detail handler.
        if (!success)
        {
            holder.detailLayout.setOnClickListener(new BattleRecordClickListener(this, data));
        }
        else
        {
            holder.detailLayout.setOnClickListener(null);
        }
        holder.timeText.setText(formatTimestamp(data.getTime()));
        return convertView;
    }
}
