/*
 * Searches goods: the search button and pull-to-refresh both read the trimmed keyword, set a
 * URL-encoded search path on a GoodsListHelper and load it into a two-column grid. The helper is
 * built without floating views or a sort group, so init adds only the adapter and the retry
 * handler, and retry repeats the last code with the last path.
 */
package com.dorvelor.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.list.GoodsListHelper;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;

/**
 * 商品搜索
 */
public class GoodsSearchActivity extends Activity {

    private EditText editKeyword;
    private SwipeToLoadLayout swipeLayout;
    private GoodsListHelper list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        editKeyword = (EditText) findViewById(R.id.edit_search_keyword);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new SpaceItemDecoration(10006, 8));
        list = new GoodsListHelper(this, recycler, swipeLayout,
                findViewById(R.id.linear_error_reload), findViewById(R.id.btn_error_reload))
                .setBoxes(findViewById(R.id.linear_loading), null);
        list.init();
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 shows the loading box; the refresh gesture passes 70001, which relies on
                // the swipe indicator instead.
                search(70002);
            }
        });
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(70001);
            }
        });
    }

    private void search(int code) {
        String keyword = editKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            // 空关键词不发请求
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            // The swipe spinner is stopped here because no request will run to stop it.
            swipeLayout.setRefreshing(false);
            return;
        }
        // Uri.encode escapes spaces and reserved characters so the keyword cannot split the query
        // string.
        list.setPath("goods?list=search&q=" + Uri.encode(keyword)).load(code);
    }
}
