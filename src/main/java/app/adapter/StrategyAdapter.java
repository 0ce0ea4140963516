/*
 * Shows StrategyBean entries as image tiles in a RecyclerView, loading each entry's image URL with
 * Glide into the strategy_item layout. A tap on the image hands the bound entry to the listener
 * set through setOnStrategyClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.StrategyBean;

import java.util.List;

public class StrategyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StrategyBean> strategyList;
    /**
     * Kept because every bind starts Glide with this context.
     */
    private Context context;

    private OnStrategyClickListener onStrategyClickListener;

    public StrategyAdapter(List<StrategyBean> strategyList, Context context) {
        this.strategyList = strategyList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return strategyList.isEmpty() ? 0 : strategyList.size();
    }

    /**
     * Position 0 is type 0, the last position type 2 and the others type 1. Two entries give 0 and
     * 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (strategyList.isEmpty()) {
            return position == 0 ? 3 : 2;
        }
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast without a check holds because onCreateViewHolder only creates
        // StrategyViewHolder.
        StrategyBean bean = strategyList.get(position);
        ((StrategyViewHolder) holder).bind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.strategy_item, parent, false);
        return new StrategyViewHolder(view);
    }

    public void setOnStrategyClickListener(OnStrategyClickListener onStrategyClickListener) {
        this.onStrategyClickListener = onStrategyClickListener;
    }

    private class StrategyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private StrategyBean strategy;
        private ImageView imageView;

        StrategyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.image);

            // Only the image view gets the listener, so only taps on it reach onStrategyClick.
            imageView.setOnClickListener(itemClickListener);
        }

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStrategyClickListener != null) {
                    // Reads the entry bound most recently. A tap before any bind passes null.
                    onStrategyClickListener.onStrategyClick(strategy);
                }
            }
        };

        public void bind(StrategyBean strategy, int position) {
            this.strategy = strategy;
            String itemImageUrl = strategy.getImageUrl();
            // Loading into the same ImageView on rebind replaces Glide's earlier request for that
            // view, so a recycled tile ends up with the new entry's image.
            Glide.with(context).load(itemImageUrl).into(imageView);
        }
    }

    public interface OnStrategyClickListener {
        void onStrategyClick(StrategyBean strategy);
    }
}
