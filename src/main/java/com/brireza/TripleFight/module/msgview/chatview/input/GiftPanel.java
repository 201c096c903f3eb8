/*
 * Shows the gift list as a ViewPager of grid pages, gridColumns gifts per page, each page a
 * GridView backed by its own GiftAdapter. Page adapters are kept in gridAdapters in page order so
 * a later refresh can find the page after a given one. Tapping a gift shows a loading dialog and
 * sends a gift message through the binding service, with a GiftSendCallback that dismisses the
 * dialog and handles unlocking.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.ViewPagerAdapter;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.emoticon.GiftInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftPanel extends BasePanel implements AdapterView.OnItemClickListener
{

    private ViewPager viewPager = null;

    List gifts = null;
    /**
     * Columns per grid row and also items per page; GiftRefreshRunnable reads it to spot a tap on
     * a page's last cell.
     */
    static int gridColumns = 4;
    List gridAdapters = new ArrayList();
    private View createPage(int index)
    {
        List pageItems = getPageItems(index);
        if(pageItems == null) return null;

        View pageLayout = View.inflate(getContext(), R.layout.chat_emoji_page, null);
        GridView pageGridView = (GridView)pageLayout.findViewById(R.id.emoji_page_gridview);
        pageGridView.setNumColumns(gridColumns);

        GiftAdapter gridAdapter = new GiftAdapter(getContext(), pageItems,getChatInstance().adapter);
        pageGridView.setAdapter(gridAdapter);
        pageGridView.setOnItemClickListener(this);
        gridAdapters.add(gridAdapter);
        return pageLayout;
    }

    /**
     * Builds pages from index 0 until createPage returns null; clearing gridAdapters first keeps
     * its order matching the new pages.
     */
    private List createPages()
    {
        List pages = new ArrayList();

        int index = 0;
        View page;
        gridAdapters.clear();
        while((page = createPage(index++)) != null)
        {
            pages.add(page);
        }
        return pages;
    }

    /**
     * Returns the slice for one page, or null past the end, which stops createPages. With 10 gifts
     * and 4 per page, page 2 gives from 8 and cnt 2, so subList(8, 10); page 3 gives cnt -2 and
     * null. A null gift list yields no pages.
     */
    public List getPageItems(int page)
    {
        if(gifts == null) return null;

        int from = gridColumns * page;
        int cnt = gifts.size() - from;

        int to = cnt > gridColumns ? gridColumns: cnt;
        if(to <= 0) return null;

        to = from + to;

        return gifts.subList(from, to);
    }

    public void initPager()
    {
        viewPager = (ViewPager)findView(R.id.panel_pager);

        ViewPagerAdapter adapter = new ViewPagerAdapter(createPages());
        viewPager.setAdapter(adapter);
        /* 创建圆点 */
        setupPager(viewPager, adapter.getCount());
    }

    /**
     * gifts must be assigned before initPager, since building the pages reads it.
     */
    public GiftPanel(Context context, List datas,ChatAdapter.ChatInstance chatInstance)
    {
        super(context,chatInstance);
        gifts = datas;
        inflateLayout(R.layout.chat_gift_panel);
        initPager();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
        // An item id of -1 is ignored.
        if(id == -1) return;
        ChatAdapter adapter = getChatInstance().adapter;
        String userName = "";
        long anchorId = 0;
        // A failed lookup leaves the name empty, and leaves the anchor id 0 if reading the user id
        // itself failed.
        try
        {
            anchorId = adapter.getUserIdLong();
            userName = adapter.getCachedInstance(anchorId).getNickname();
        }
        catch (Exception e)
        {
        }
        LoadingDialog.show(getContext(),"正在送礼物");
        GiftInfo giftInfo = (GiftInfo)parent.getAdapter().getItem(position);
        ModuleRegistry.getBindingService().sendGiftMessageFull(adapter.getChatMode(), adapter.getGroupId(), adapter.getUserId(), 0L, anchorId, "", userName,giftInfo.getGiftId(), giftInfo.getName(), giftInfo.getInfo(), giftInfo.getImg(), giftInfo.getRes(), new GiftSendCallback(this, anchorId, parent, position, adapter));
	}
}
