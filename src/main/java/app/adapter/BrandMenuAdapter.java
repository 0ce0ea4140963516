/*
 * Shows a selectable list of brand names, one text row per item, and keeps one row highlighted. A
 * row click runs the holder's listener. That listener stores the row's position through
 * setSelectedIndex, which refreshes every row so the highlight moves, and then passes the item to
 * the BrandListener if one is set. The adapter reads the caller's list directly, so later changes
 * to that list only show after a notify call.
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
import com.elvino.yabei.bean.BrandBean;

import java.util.List;

/**
 * The selected position starts at 0, so the first row is highlighted until the user clicks another
 * one.
 */
public class BrandMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BrandBean.DataBean.ItemsBean> items;
    private BrandListener listener;
    private int selectedIndex = 0;
    BrandMenuAdapter adapter;

    public BrandMenuAdapter(List<BrandBean.DataBean.ItemsBean> orders, Context context) {
        this.items = orders;
        adapter = this;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.isEmpty()) {
            // On a non-empty list the first position gets 0, the last gets 2 and the rest get 1.
            // With a single item, position 0 gets 0 because the first-position check runs before
            // the last-position check.
            return position == 0 ? 3 : 2;
        }
        if (position == 0) {
            return 0;
        }
        if (position == (getItemCount() - 1)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandBean.DataBean.ItemsBean bean = this.items.get(position);
        ((BrandViewHolder)holder).bind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.gujia_menu_item, parent, false);
        return new BrandViewHolder(view);
    }

    /**
     * notifyDataSetChanged makes every visible row bind again, so each one compares its position
     * with the new index and updates its selected state.
     */
    public void setSelectedIndex(int selected) {
        this.selectedIndex = selected;
        notifyDataSetChanged();
    }

    public void setListener(BrandListener listener) {
        this.listener = listener;
    }

    private class BrandViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView textView;
        private BrandBean.DataBean.ItemsBean item;
        private int position = 0;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one stored by the last bind, so a recycled holder reports
                // the row it currently shows.
                BrandMenuAdapter.this.adapter.setSelectedIndex(position);
                if (BrandMenuAdapter.this.listener != null) {
                    BrandMenuAdapter.this.listener.onBrandSelected(item);
                }
            }
        };

        BrandViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.tv_menu);
        }

        /**
         * The selected state of the TextView drives the highlight. The click listener is attached
         * again on each bind, and it reads the item and position fields set here.
         */
        public void bind(BrandBean.DataBean.ItemsBean item, int pos) {
            this.item = item;
            this.position = pos;
            textView.setText(item.getName());
            textView.setSelected(pos == BrandMenuAdapter.this.selectedIndex);

            textView.setOnClickListener(this.clickListener);
        }
    }

    public interface BrandListener {
        void onBrandSelected(BrandBean.DataBean.ItemsBean item);
    }
}
