/*
 * Lists submitted orders as cards showing the submit time, product, amount, days, address and
 * processing status. The showPhone flag, fixed at construction, decides whether each card shows a
 * phone icon or a status label. One click listener serves both the icon and the whole card. It
 * tells them apart by view id and forwards either the order's phone number or the order itself to
 * the OrderListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.FormOrderBean;

import java.util.List;

public class DispatchOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FormOrderBean> orders;
    private boolean showPhone;
    private OrderListener listener;

    public DispatchOrderAdapter(List<FormOrderBean> orders, Context context, boolean show) {
        this.orders = orders;
        showPhone = show;
    }

    @Override
    public int getItemCount() {
        return orders.isEmpty() ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On a non-empty list the first position gets 0, the last gets 2 and the rest get 1. With
        // one order, position 0 gets 0 because that check runs first.
        if (this.orders.isEmpty()) {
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
        if (holder instanceof OrderViewHolder) {
            FormOrderBean bean = this.orders.get(position);
            ((OrderViewHolder)holder).bind(bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dispatch_order_item, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOrderListener(OrderListener listener) {
        this.listener = listener;
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView createTimeView;
        private TextView nameView;
        private ImageView phoneIcon;
        private TextView feeView;
        private TextView dayView;
        private TextView addressView;
        private TextView statusView;
        private FormOrderBean order;
        final String[] statusLabels = new String[]{
                "未处理",
                "已处理",
                "已处理",
                "已处理"
        };

        OrderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneIcon = itemView.findViewById(R.id.iv_phone);
            feeView = itemView.findViewById(R.id.tv_fee);
            dayView = itemView.findViewById(R.id.tv_day);
            addressView = itemView.findViewById(R.id.tv_address);
            statusView = itemView.findViewById(R.id.tv_status);

            // Each holder reads showPhone when it is created, so the icon or label choice applies
            // to every row. The phone icon gets the click listener only when it is shown.
            if (!DispatchOrderAdapter.this.showPhone) {
                phoneIcon.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
            }
            else {
                phoneIcon.setVisibility(View.VISIBLE);
                phoneIcon.setOnClickListener(clickListener);
                statusView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(clickListener);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the phone icon goes to onPhoneClick with the phone of the bound
                // order. A click anywhere else on the card falls to the default case and passes
                // the whole order.
                switch (v.getId()) {
                    case R.id.iv_phone:
                        if (DispatchOrderAdapter.this.listener != null) {
                            DispatchOrderAdapter.this.listener.onPhoneClick(order.getPhone());
                        }
                        break;
                    default:
                        if (DispatchOrderAdapter.this.listener != null) {
                            DispatchOrderAdapter.this.listener.onOrderClick(order);
                        }
                }
            }
        };

        public void bind(FormOrderBean bean) {
            this.order = bean;
            this.createTimeView.setText("提交日期: " + bean.getCreateTime());
            String productName = bean.getProductName();
            // When the product name is empty or null, a name is built from the type, brand, model,
            // colour and size, joined with "/". For example, 手机/A/B/黑/128G.
            if (TextUtils.isEmpty(productName)) {
                productName = bean.getProductType() + "/" + bean.getProductBrand() +
                        "/" + bean.getProductModel() + "/" + bean.getProductColor()
                        + "/" + bean.getProductSize();
            }
            nameView.setText("寄存商品: " + productName);
            feeView.setText("寄存金额: " + bean.getDepositAmount() + "元");
            dayView.setText("寄存天数: " + bean.getDepositDay() + "天");
            // The address parts are joined with no separator, in the order province, city, area,
            // full address.
            addressView.setText("地址: " + bean.getProvinceName() + bean.getCityName()
                    + bean.getAreaName() + bean.getFullAddress());
            // The status must be a numeric string from 1 to 4. "1" gives 未处理, 2 to 4 give 已处理, and
            // other values throw.
            statusView.setText(this.statusLabels[Integer.parseInt(bean.getStatus())-1]);
        }
    }

    public interface OrderListener {
        void onOrderClick(FormOrderBean bean);
        void onPhoneClick(String phone);
    }
}
