/*
 * GridView that places full-width header rows above the wrapped adapter's items by installing its
 * own adapter. Each header takes a whole row of cells: the first cell holds the header stretched
 * to the grid's inner width, and the other cells are empty and sized to the header's height.
 * Positions below headers.size() times the column count belong to headers. Every adapter method
 * and the click wrapper subtract that count before reaching the wrapped adapter, so callers only
 * ever see item positions. Headers added after setAdapter trigger a refresh.
 */
package com.brireza.TripleFight.third;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with header rows above the items. Each header fills a whole row: its first cell
 * holds the header and the rest of the row is empty. Item clicks report positions counted from
 * the first item, as in the wrapped adapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * A header's list index is its row index, as getView maps position / columns to it.
     */
    private ArrayList<View> headers = new ArrayList<View>();
    private ListAdapter innerAdapter;
    private HeaderAdapter headerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        headers.add(v);
        if (headerAdapter != null)
            headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        innerAdapter = adapter;
        // A new wrapper on each call; the observer forwards the wrapped adapter's changes to it so
        // the grid refreshes.
        headerAdapter = new HeaderAdapter();
        if (adapter != null) adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                headerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                headerAdapter.notifyDataSetInvalidated();
            }
        });
        super.setAdapter(headerAdapter);
    }

    /**
     * Falls back to 1 when the grid reports no positive column count, which keeps the divisions
     * and products below valid.
     */
    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    /**
     * Example: 2 headers in a 3-column grid use 6 cells, positions 0 to 5.
     */
    private int headerCells() {
        return headers.size() * columns();
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header cells give negative values and are dropped; with 6 header cells, position
                // 6 reaches the listener as 0, and id is the wrapped adapter's id.
                int itemPosition = position - headerCells();
                if (itemPosition >= 0)
                    listener.onItemClick(parent, view, itemPosition, id);
            }
        });
    }

    /**
     * The header cells come first, then the wrapped adapter's items.
     */
    private class HeaderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With no wrapped adapter only the header cells are counted.
            return headerCells() + (innerAdapter == null ? 0 : innerAdapter.getCount());
        }

        @Override
        public Object getItem(int position) {
            int p = position - headerCells();
            return p >= 0 ? innerAdapter.getItem(p) : null;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headerCells();
            // Header cells report id -1.
            return p >= 0 ? innerAdapter.getItemId(p) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            int p = position - headerCells();
            // Header cells are never enabled, so they take no clicks or selection.
            return p >= 0 && innerAdapter.isEnabled(p);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Must be false because header cells are disabled; otherwise the grid would not check
            // isEnabled for each position.
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // One extra type beyond the wrapped adapter's types.
            return (innerAdapter == null ? 0 : innerAdapter.getViewTypeCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headerCells();
            // IGNORE_ITEM_VIEW_TYPE keeps header cells out of view recycling, so they are never
            // reused as item views.
            return p >= 0 ? innerAdapter.getItemViewType(p) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Example with 3 columns: position 0 holds header 0, positions 1 and 2 are filler
            // cells for header 0, and position 3 holds header 1.
            int p = position - headerCells();
            if (p >= 0)
                return innerAdapter.getView(p, convertView, parent);
            // 头部所在行: 第一格放头部, 其余格留空, 高度与头部一致
            HeaderCell cell = new HeaderCell(getContext());
            if (position % columns() == 0) {
                View header = headers.get(position / columns());
                // A view can have only one parent, and a new cell is built on every call, so the
                // header is first detached from its previous cell.
                if (header.getParent() != null)
                    ((ViewGroup) header.getParent()).removeView(header);
                cell.addView(header);
            } else {
                // Filler cells keep a reference to their row's header so they can take its
                // measured height.
                cell.row = headers.get(position / columns());
            }
            return cell;
        }
    }

    /**
     * A grid cell stretched to the full grid width (first cell) or sized like its row's header.
     */
    private class HeaderCell extends FrameLayout {
        View row;

        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The grid's width minus padding, used only for a header's own cell so the header
            // spans the row.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (row != null) {
                // Takes the header's most recent measured height, so it depends on the row's first
                // cell having been measured already.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(row.getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                // The width is forced to an exact value; the height follows what the grid asks
                // for.
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }
    }
}
