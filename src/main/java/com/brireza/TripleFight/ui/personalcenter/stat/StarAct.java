/*
 * Builds the zodiac choice screen by parsing the static zodiac JSON into StarItem objects and
 * handing them to a StarAdapter on a GridView. onCreate sets the layout first because the grid is
 * found by id. Parsing then runs before the adapter is built, so the adapter receives the filled
 * list.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import android.os.Bundle;
import android.widget.GridView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.center.DatingConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarAct extends BaseActivity {

    private GridView gridView;
    private StarItem currentItem;
    private List items = new ArrayList();

    private void inflateSlideMenu() {
        StarAdapter slideMenuAdapter = new StarAdapter(StarAct.this ,
                StarAct.this,items);
        gridView = (GridView)findViewById(R.id.star_grip_view);
        gridView.setAdapter(slideMenuAdapter);
    }


    private void getContentView() {
        try {
            // Each entry of the "star" array supplies name, time and tag. optString and optInt
            // fall back to empty text and 0 when a key is missing.
            JSONObject object = new JSONObject(DatingConstants.zodiacDateJson);
            JSONArray jsonArray = object.optJSONArray("star");
            for(int i = 0;i < jsonArray.length(); i++){
                currentItem = new StarItem(StarAct.this);
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                currentItem.setName(jsonObject.optString("name"));
                currentItem.setTime(jsonObject.optString("time"));
                currentItem.setTag(jsonObject.optInt("tag"));
                items.add(currentItem);
            }
        } catch (JSONException e) {
            // When the JSON fails to parse, items becomes null, and that null is what
            // inflateSlideMenu passes to StarAdapter.
            items = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.click_star_act);
        setBackButton(R.id.left_back_layout, R.drawable.left_back_selector);
        getContentView();
        inflateSlideMenu();
    }
}
