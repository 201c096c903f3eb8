/*
 * A list adapter where each item is an ArrayList of portrait names forming one row. Each row is
 * drawn by a PortraitRowView, using a shared selection map and a shared listener.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brireza.TripleFight.module.baseui.DataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PortraitAdapter extends DataAdapter {
    private PortraitSelectListener listener;
    private HashMap selectedMap;

    public PortraitAdapter(Context context, List items, HashMap selectedMap, PortraitSelectListener listener) {
        super(context, items);
        setSelectedMap(selectedMap);
        this.listener = listener;
    }

    /**
     * Only replaces the map reference. Rows already on screen keep their old state until the
     * caller calls notifyDataSetChanged(), as UploadAvatarListener does.
     */
    public void setSelectedMap(HashMap selectedMap) {
        this.selectedMap = selectedMap;
    }

    public HashMap getSelectedMap() {
        return this.selectedMap;
    }

    public View getView(int position, View view, ViewGroup parent) {
        PortraitRowView holder;
        // This is the usual holder pattern: a new row view is built only when there is nothing to
        // recycle. It is stored as the tag of its content view, so a recycled view gives it back
        // through getTag().
        if (view == null) {
            holder = new PortraitRowView(getContext());
            holder.getContentView().setTag(holder);
        } else {
            holder = (PortraitRowView) view.getTag();
        }
        // The row is rebound on every call, so a recycled view shows the new position's portraits
        // and their current selection state.
        holder.bind((ArrayList) getItem(position), getSelectedMap(), this.listener);
        return holder.getContentView();
    }
}
