/*
 * Drives a step-by-step picker over a list of SKU attributes. Each row wraps a
 * ProductSingleAttributeView bound to one list entry, and only the row at selectedIndex opens, and
 * only while its content is still empty. When a row reports a choice, its holder writes the
 * content and id straight into the shared list entry. If that row was the current step it moves
 * selectedIndex forward, then refreshes every row. Once the step reaches the last entry, each
 * further choice refreshes the rows and passes the whole list to the listener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SkuCateBean;
import com.elvino.yabei.view.ProductSingleAttributeView;

import java.util.List;

public class AttributeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SkuCateBean.DataBean.ListBean> items;
    private OnAttributeChangedListener listener;
    // Index of the attribute currently expanded for selection
    private int selectedIndex = 0;

    public AttributeAdapter(List<SkuCateBean.DataBean.ListBean> items, Context context) {
        this.items = items;

    }


    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            if (position == 0) {
                return 3;
            }
            return 2;
        }
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AttributeViewHolder) {
            SkuCateBean.DataBean.ListBean bean = items.get(i);
            ((AttributeViewHolder) viewHolder).bind(i);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_attribute_item, viewGroup, false);
        return new AttributeViewHolder(view);
    }

    public void resetSelection() {
        // Only rewinds the step; choices already made stay in the list, so row 0 opens again only
        // if its content is empty.
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    private class AttributeViewHolder extends RecyclerView.ViewHolder implements ProductSingleAttributeView.OnSelectChangedListener {


        private View itemView;
        private ProductSingleAttributeView attributeView;
        /**
         * Adapter position of the bound entry, reset on each bind so a recycled holder writes
         * choices into the row it now shows.
         */
        private int position;


        AttributeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            attributeView = itemView.findViewById(R.id.attr_view);
            attributeView.setOnSelectChangedListener(this);
        }

        public void bind(int i) {
            this.position = i;
            attributeView.setData(items.get(i));
            // Every other row, including a current step that already has a choice, is closed again
            // on each bind.
            if (i == selectedIndex && TextUtils.isEmpty(items.get(i).getContent())) {
                attributeView.open();
            } else {
                attributeView.close();
            }
        }

        @Override
        public void onSelected(String content, int contentId) {
            // Example with three entries and selectedIndex 0: a choice on row 0 sets selectedIndex
            // to 1 and refreshes, which opens row 1 if it is empty. A choice on row 2 while
            // selectedIndex is 1 only stores the value, with no refresh. Once selectedIndex is 2,
            // any choice refreshes and reports.
            items.get(position).setContent(content);
            items.get(position).setContentId(contentId);
            // Advance to the next attribute, or report once the last one is chosen
            if (selectedIndex < items.size() - 1) {
                if (position == selectedIndex) {
                    selectedIndex = position + 1;
                    notifyDataSetChanged();
                }
            } else {
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAttributesChanged(items);
                }

            }
        }
    }

    public void setListener(OnAttributeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnAttributeChangedListener {
        void onAttributesChanged(List<SkuCateBean.DataBean.ListBean> attributes);
    }
}
