/*
 * Shows express records as product rows in a RecyclerView, using the delivery_manage_item_v2
 * layout. A mode fixed at construction decides which timestamp each row shows. Each row sets a
 * product-type icon level from ProductIconUtils and builds a slash-joined product description. A
 * tap hands the row's last bound record to the listener set through setOnItemClickListener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ExpressFormBean;

import util.ProductIconUtils;

import java.util.List;

public class DeliveryManageV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExpressFormBean.RowsBean> productList;
    private OnProductClickListener onItemClickListener;
    /**
     * 0 selects the submit-time label with getCreateTime. Any other value selects the ship-time
     * label with getExpressTime.
     */
    private int mode = 0;

    /**
     * Stores the caller's list by reference, along with the mode that bind checks for every row.
     */
    public DeliveryManageV2Adapter(List<ExpressFormBean.RowsBean> productList, int mode) {
        this.productList = productList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return productList.isEmpty() ? 0 : productList.size();
    }

    /**
     * Position 0 is type 0, the last position type 2 and the rest type 1. With four rows the types
     * are 0, 1, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (productList.isEmpty()) {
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
        // onCreateViewHolder only creates ProductViewHolder, so this check passes for every row.
        if (holder instanceof ProductViewHolder) {
            ExpressFormBean.RowsBean bean = productList.get(position);
            ((ProductViewHolder) holder).bind(bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_manage_item_v2, parent, false);
        return new ProductViewHolder(view);
    }

    public void setOnItemClickListener(OnProductClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ExpressFormBean.RowsBean bean;

        private ImageView productTypeIcon;
        private TextView productInfoView;

        private TextView timeTitleView;
        private TextView timeView;

        ProductViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // itemClickListener is a field initialiser, so it is already set when the constructor
            // body reaches this line.
            this.itemView.setOnClickListener(itemClickListener);

            productTypeIcon = this.itemView.findViewById(R.id.iv_product_type);
            productInfoView = this.itemView.findViewById(R.id.tv_product_info);

            timeTitleView = this.itemView.findViewById(R.id.tv_time_title);
            timeView = this.itemView.findViewById(R.id.tv_time);
        }

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the record bound most recently, so a recycled row reports what it currently
                // shows.
                if (onItemClickListener != null) {
                    onItemClickListener.onProductClick(bean);
                }
            }
        };

        public void bind(ExpressFormBean.RowsBean bean) {
            this.bean = bean;
            if (mode == 0) {
                timeTitleView.setText("提交时间：");
                timeView.setText(bean.getCreateTime());
            } else {
                timeTitleView.setText("发货时间：");
                timeView.setText(bean.getExpressTime());
            }

            // The product type string is mapped to a drawable level, which lets the icon change
            // with the type.
            productTypeIcon.setImageLevel(ProductIconUtils.getIconLevel(bean.getProductType()));
            // Starts from the product type and appends each non-empty brand, model, size and
            // colour after a slash, so empty parts leave no doubled slash. Type Phone, brand A,
            // empty model, size 64G and empty colour give Phone/A/64G.
            StringBuffer productInfoBuffer = new StringBuffer(bean.getProductType());
            if (!TextUtils.isEmpty(bean.getProductBrand())) {
                productInfoBuffer.append("/");
                productInfoBuffer.append(bean.getProductBrand());
            }
            if (!TextUtils.isEmpty(bean.getProductModel())) {
                productInfoBuffer.append("/");
                productInfoBuffer.append(bean.getProductModel());
            }
            if (!TextUtils.isEmpty(bean.getProductSize())) {
                productInfoBuffer.append("/");
                productInfoBuffer.append(bean.getProductSize());
            }
            if (!TextUtils.isEmpty(bean.getProductColor())) {
                productInfoBuffer.append("/");
                productInfoBuffer.append(bean.getProductColor());
            }
            productInfoView.setText(productInfoBuffer.toString());
        }
    }

    /**
     * The hosting screen implements this to receive the record behind a tapped row.
     */
    public interface OnProductClickListener {
        public void onProductClick(ExpressFormBean.RowsBean product);
    }
}
