/*
 * Shows express delivery records in a RecyclerView, one row per ExpressFormBean.RowsBean, and
 * inflates the delivery_manage_item layout for every row. The caller owns the list. Rows read it
 * by position on each bind, so the caller must notify the adapter after changing it. Each view
 * holder keeps the last record bound to it. A tap on the row hands that record to the listener set
 * through setOnDeliveryClickListener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ExpressFormBean;

import java.util.List;

public class DeliveryManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExpressFormBean.RowsBean> deliveryList;
    private OnDeliveryClickListener onDeliveryClickListener;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show up once the adapter is
     * notified.
     */
    public DeliveryManageAdapter(List<ExpressFormBean.RowsBean> deliveryList, Context context) {
        this.deliveryList = deliveryList;
    }

    @Override
    public int getItemCount() {
        return deliveryList.isEmpty() ? 0 : deliveryList.size();
    }

    /**
     * The first row is type 0, the last row type 2 and every row between them type 1. A three-row
     * list gives 0, 1, 2. A one-row list gives 0, because the first-row check runs before the
     * last-row check.
     */
    @Override
    public int getItemViewType(int position) {
        if (deliveryList.isEmpty()) {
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
        // onCreateViewHolder only creates DeliveryViewHolder, so every row passes this check and
        // gets bound.
        if (holder instanceof DeliveryViewHolder) {
            ExpressFormBean.RowsBean bean = deliveryList.get(position);
            ((DeliveryViewHolder) holder).bind(bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_manage_item, parent, false);
        return new DeliveryViewHolder(view);
    }

    public void setOnDeliveryClickListener(OnDeliveryClickListener onDeliveryClickListener) {
        this.onDeliveryClickListener = onDeliveryClickListener;
    }

    /**
     * Looks up the eight text views once, when the holder is created, and remembers the bound
     * record so the click listener can report it.
     */
    private class DeliveryViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ExpressFormBean.RowsBean bean;

        private TextView timeView;
        private TextView modelView;
        private TextView serialNumberView;

        private TextView deliveryCompanyView;
        private TextView deliveryNumberView;

        private TextView deliveryNameView;
        private TextView deliveryPhoneView;
        private TextView deliveryAddressView;

        DeliveryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Field initialisers run before the rest of the constructor body, so itemClickListener
            // already holds its listener at this point.
            this.itemView.setOnClickListener(itemClickListener);

            serialNumberView = this.itemView.findViewById(R.id.tv_serial_number);
            modelView = this.itemView.findViewById(R.id.tv_model);
            timeView = this.itemView.findViewById(R.id.tv_time);

            deliveryCompanyView = this.itemView.findViewById(R.id.tv_delivery_com);
            deliveryNumberView = this.itemView.findViewById(R.id.tv_delivery_number);

            deliveryNameView = this.itemView.findViewById(R.id.tv_delivery_name);
            deliveryPhoneView = this.itemView.findViewById(R.id.tv_delivery_phone);
            deliveryAddressView = this.itemView.findViewById(R.id.tv_delivery_address);
        }

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads bean at click time, so a recycled row reports the record it currently
                // shows. A tap before any bind passes null.
                if (onDeliveryClickListener != null) {
                    onDeliveryClickListener.onDeliveryClick(bean);
                }
            }
        };

        public void bind(ExpressFormBean.RowsBean bean) {
            this.bean = bean;
            // A null or blank express number or company shows a fixed placeholder text instead of
            // an empty field.
            deliveryNumberView.setText(TextUtils.isEmpty(bean.getExpressNo()) ? "还未填写" : bean.getExpressNo());
            deliveryCompanyView.setText(TextUtils.isEmpty(bean.getExpressCompany()) ? "还未填写" : bean.getExpressCompany());
            timeView.setText("时间：" + bean.getCreateTime());
            // Brand and model are joined with a slash, so brand A and model X show as A/X.
            modelView.setText(bean.getProductBrand() + "/" + bean.getProductModel());
            serialNumberView.setText(bean.getProductImei());
            deliveryAddressView.setText(bean.getAddress());
            deliveryNameView.setText(bean.getUsername());
            deliveryPhoneView.setText(bean.getPhone());
        }
    }

    /**
     * The hosting screen implements this to receive the record of the tapped row.
     */
    public interface OnDeliveryClickListener {
        public void onDeliveryClick(ExpressFormBean.RowsBean delivery);
    }
}
