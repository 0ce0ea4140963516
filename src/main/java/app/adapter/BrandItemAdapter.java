/*
 * A RecyclerView adapter that shows one text row per model of a brand, inflating gujia_brand_item
 * for each. Each holder remembers the item it last bound, and a tap passes that item to the
 * OnItemClickListener set through setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.BrandCateBean;

import java.util.List;

/**
 * Grid of one brand's models; tapping a model hands it to the listener.
 */
public class BrandItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; after changing the list, the caller must notify the adapter for rows to
     * update.
     */
    private List<BrandCateBean.DataBean.ItemsBean> items;
    private OnItemClickListener listener;

    public BrandItemAdapter(List<BrandCateBean.DataBean.ItemsBean> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gujia_brand_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private BrandCateBean.DataBean.ItemsBean item;

        /**
         * The click handler is installed once per holder and reads item at tap time, so a recycled
         * holder reports the item it was most recently bound to.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_brand_item);
            // listener is read when the tap happens, so a listener set after the rows were created
            // still receives clicks.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        /**
         * Must run before any tap, since the click handler passes this stored item on.
         */
        void bind(BrandCateBean.DataBean.ItemsBean item) {
            this.item = item;
            textView.setText(item.getName());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BrandCateBean.DataBean.ItemsBean item);
    }
}
