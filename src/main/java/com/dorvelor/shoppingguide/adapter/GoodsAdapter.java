/*
 * Binds a JSONArray of goods objects to RecyclerView rows. setData swaps the array and redraws,
 * onCreateViewHolder inflates the item layout, and onBindViewHolder reads pic, title, price,
 * original_price and sales from the object at the row position. Those values go into the views
 * that the Holder looked up once, and the row count is the array length.
 */
package com.dorvelor.shoppingguide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表适配器
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    private final Context context;
    /**
     * Starts as an empty array so getItemCount returns 0 before any data arrives.
     */
    private JSONArray data = new JSONArray();

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must be non-null, since getItemCount calls length() on whatever array is held
     * here.
     */
    public void setData(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject goods = data.optJSONObject(position);
        // The pic URL passes through ImageUrlHelper.normalizeUrl with 0 before Glide loads it;
        // prices go into price_format as strings and sales into sales_format as an int, so a
        // missing sales field shows as 0.
        Glide.with(context).load(ImageUrlHelper.normalizeUrl(goods.optString("pic"), 0)).into(holder.pic);
        holder.title.setText(goods.optString("title"));
        holder.price.setText(context.getString(R.string.price_format, goods.optString("price")));
        holder.originalPrice.setText(context.getString(R.string.price_format, goods.optString("original_price")));
        holder.sales.setText(context.getString(R.string.sales_format, goods.optInt("sales")));
    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    /**
     * Caches the five views of one row so binding does not search the layout each time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        Holder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.image_goods_pic);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) view.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) view.findViewById(R.id.tv_goods_sales);
            // 原价加删除线
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
