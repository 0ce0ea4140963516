/*
 * A single-choice RecyclerView list of product types. selected holds a type's code text, and bind
 * highlights rows through the TextView's selected state. A tap stores the tapped row's text, tells
 * the ProductListener and redraws the whole list, so the old highlight clears. setSelected changes
 * the choice from outside without redrawing.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ProductTypeBean;

import java.util.List;

/**
 * Single-choice list of product types, tracked by type name. An empty selection means no filter
 * and highlights the "全部" row.
 */
public class ProductNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductTypeBean.RowsBean> items;
    private ProductListener listener;
    /**
     * Starts empty, which isSelected treats as "全部".
     */
    private String selected = "";

    public ProductNameAdapter(List<ProductTypeBean.RowsBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_name_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).bind(items.get(position));
    }

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh; the caller notifies the adapter.
     */
    public void setSelected(String name) {
        this.selected = name;
    }

    /**
     * Example: with selected "" only the row whose text is "全部" is highlighted; with selected "X"
     * only rows whose text equals "X" are, and a "全部" row is not. Several rows with the same text
     * would all be highlighted.
     */
    private boolean isSelected(String codeText) {
        if (TextUtils.isEmpty(selected)) {
            return "全部".equals(codeText);
        }
        return selected.equals(codeText);
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ProductTypeBean.RowsBean item;

        ProductViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_product_name);
            itemView.setOnClickListener(v -> onItemClicked());
        }

        private void onItemClicked() {
            // The selection is stored before the listener runs, so a redraw triggered from the
            // listener already shows the new choice.
            selected = item.getCodeText();
            if (listener != null) {
                listener.onProductSelected(item);
            }
            // Rebinds every row, since the previously highlighted row may be anywhere in the list.
            notifyDataSetChanged();
        }

        void bind(ProductTypeBean.RowsBean item) {
            this.item = item;
            textView.setText(item.getCodeText());
            // Highlighting relies entirely on the view's selected state, recomputed on every bind,
            // so recycled rows never keep a stale highlight.
            textView.setSelected(isSelected(item.getCodeText()));
        }
    }

    public interface ProductListener {
        void onProductSelected(ProductTypeBean.RowsBean bean);
    }
}
