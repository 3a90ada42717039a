/*
 * RecyclerView adapter that inflates item_play_video rows and wraps each one in a
 * RecyclerItemNormalHolder, reporting one view type for every position.
 */
package com.solvenia.ct.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.ct.R;
import com.solvenia.ct.ui.recommend.RecyclerItemNormalHolder;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView adds the row to
        // its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_video, parent, false);
        return new RecyclerItemNormalHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one holder pool and one
        // onCreateViewHolder path.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The adapter has no item list to bind from.
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        // The adapter has no item list to count.
        throw new NullPointerException();
    }

}
