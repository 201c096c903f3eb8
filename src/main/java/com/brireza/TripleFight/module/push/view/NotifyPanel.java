package com.brireza.TripleFight.module.push.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.j.message.NotifyItem;

import java.util.List;

/**
 * 锁屏提醒面板：列出NotifyManager的提醒，点击一条时执行它的命令并关闭锁屏界面
 */
public class NotifyPanel {

    private Context context;

    private LinearLayout view;

    public NotifyPanel(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        reset();
    }

    /**
     * 按当前的提醒重新填充
     */
    public void reset() {
        view.removeAllViews();
        List items = ModuleRegistry.getMediaModule().getItems();
        for (Object obj : items) {
            final NotifyItem item = (NotifyItem) obj;
            TextView title = new TextView(context);
            title.setText(item.title);
            TextView summary = new TextView(context);
            summary.setText(item.summary);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(title);
            row.addView(summary);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModuleRegistry.getMediaModule().dismissPanel();
                    ModuleRegistry.getMediaModule().handleCommand(item.cmd, item.payload, item.uid, true);
                }
            });
            view.addView(row);
        }
    }

    public View getView() {
        return view;
    }
}
