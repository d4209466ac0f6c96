/*
 * Binds a list of products to rows inflated from item_recommended_product, filling name, formatted
 * price and first image. A tap restarts the host's own activity class with the product's id as
 * "productId", so the host must be a screen that reads that extra. updateProducts swaps in a new
 * list and redraws every row; the adapter keeps the list it is given, not a copy.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.model.Product;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Recommended products, a row each (image, name, price); a tap opens that product on a screen like the host's.
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private ArrayList<Product> products;

    public RecommendedProductsAdapter(Activity activity, ArrayList<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    public void updateProducts(ArrayList<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; views are looked up
        // again on each bind, not cached.
        return new RecyclerView.ViewHolder(
                activity.getLayoutInflater().inflate(R.layout.item_recommended_product, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product product = products.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.recommendedName)).setText(product.getName());
        ((TextView) row.findViewById(R.id.recommendedPrice)).setText(product.getPriceText());
        Glide.with(activity).load(product.getImageUrl()).into((ImageView) row.findViewById(R.id.recommendedImage));
        // The listener is replaced on every bind, so a recycled row opens the product it now
        // shows.
        holder.itemView.setOnClickListener(view -> activity.startActivity(
                new Intent(activity, activity.getClass()).putExtra("productId", product.getId())));
    }
}
