/*
 * Shows a grid of shopping categories read from the "catelogy" asset, a JSON array whose objects
 * carry "name" and "url". onCreate parses it into categories and pairs the i-th object with the
 * i-th drawable in categoryIcons. The list then goes to CategoryAdapter. Tapping a cell opens that
 * category's url through CategoryItemClickListener, and the title bar's left area closes the
 * screen.
 */
package com.me.joker;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.joker.adapter.CategoryAdapter;
import com.me.joker.model.Category;
import com.me.joker.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaobaoKeActivity extends FragmentActivity {

    private TextView titleView;
    private LinearLayout titleLeft;

    private GridView categoryGrid;
    private CategoryAdapter categoryAdapter;
    /**
     * Shared by position with CategoryItemClickListener, so its order must match the grid's.
     */
    List<Category> categories = new ArrayList<Category>();

    /**
     * Nine icons, matched to asset entries by index, so the asset may hold at most nine entries in
     * the same order.
     */
    private int[] categoryIcons = new int[]{R.drawable.nvzhuang, R.drawable.xie,
            R.drawable.nanzhuang, R.drawable.xiangbao, R.drawable.lingshi, R.drawable.muyin,
            R.drawable.meizhuang, R.drawable.tttj, R.drawable.jhs};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.taobaoke_catelogy);

        String data = StringUtil.getFromAsset("catelogy", this);
        Log.i("catelogy json === ", data);

        JSONArray json;
        // A JSONException, from bad JSON or a missing "name" or "url", stops parsing. Entries
        // added before it remain, so the grid shows a partial list.
        try {
            json = new JSONArray(data);
            for (int i = 0; i < json.length(); i++) {
                Category item = new Category();
                JSONObject object = json.optJSONObject(i);
                item.setIconRes(categoryIcons[i]);
                item.setLabel(object.getString("name"));
                item.setUrl(object.getString("url"));
                categories.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        categoryGrid = (GridView) findViewById(R.id.catelogyGrid);
        categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this));
        // The adapter receives the filled list, so parsing must finish before this point.
        categoryAdapter = new CategoryAdapter(this, categories);
        categoryGrid.setAdapter(categoryAdapter);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.taobao_item);

        titleLeft = (LinearLayout) findViewById(R.id.title_left);
        titleLeft.setOnClickListener(new CategoryBackClickListener(this));
    }
}
