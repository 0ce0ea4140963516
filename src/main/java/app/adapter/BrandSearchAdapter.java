/*
 * Shows brand search results in a RecyclerView, one brand_search_list_item row per item in the
 * list given to the constructor, each row showing the brand name. onCreateViewHolder inflates a
 * row and onBindViewHolder hands the item at that position to the holder. The holder keeps the
 * bound item, so a tap on the row reports that item through the listener set with
 * setOnBrandClickListener. The list is stored by reference, so later changes to it appear only
 * after the caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.BrandSearchResultBean;

import java.util.List;

public class BrandSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<BrandSearchResultBean.DataBean.ItemsBean> brands;

    public BrandSearchAdapter(List<BrandSearchResultBean.DataBean.ItemsBean> brands, Context context) {
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        if (brands.isEmpty()) {
            return 0;
        }
        return brands.size();
    }

    /**
     * Rows are tagged first (0), middle (1) or last (2); with three items, positions 0, 1 and 2
     * give 0, 1 and 2, and a single item gives 0 because the first test wins. The empty branch
     * returns 3 or 2, but the count is 0 then.
     */
    @Override
    public int getItemViewType(int position) {
        if (brands.isEmpty()) {
            if (position == 0) {
                return 3;
            } else {
                return 2;
            }
        } else {
            if (position == 0) {  //第一条
                return 0;
            } else if (position == (getItemCount() - 1)) { //最后一条
                return 2;
            } else {  //中间
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandViewHolder) {
            BrandSearchResultBean.DataBean.ItemsBean brand = brands.get(position);
            ((BrandViewHolder) holder).bind(brand);
        }

    }

    /**
     * viewType is not read, so first, middle and last rows all use the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_search_list_item, parent, false);
        return new BrandViewHolder(v);
    }

    private class BrandViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on each bind, so the click listener, built once per holder, reports whichever
         * item the recycled holder shows now.
         */
        private BrandSearchResultBean.DataBean.ItemsBean brand;

        BrandViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            nameText = (TextView) rootView.findViewById(R.id.tv_value);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBrandClick(brand);
                }
            }
        };

        public void bind(BrandSearchResultBean.DataBean.ItemsBean brand) {
            this.brand = brand;
            nameText.setText(brand.getName());
            rootView.setOnClickListener(clickListener);
        }

        private View rootView;
        private TextView nameText;
    }

    /**
     * Null until setOnBrandClickListener is called; taps before that are dropped by the null check
     * in onClick.
     */
    private OnBrandClickListener listener;

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public interface OnBrandClickListener {
        public void onBrandClick(BrandSearchResultBean.DataBean.ItemsBean brand);
    }
}
