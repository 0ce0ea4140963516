/*
 * Lists deposit settlement orders in a RecyclerView, one settle_order_item row per order. Each row
 * shows labelled order fields, a status label and an action button whose text depends on the
 * settlement status. A single click listener per holder is shared by the settle button, print
 * button, phone text and row. It dispatches on the clicked view's id to onSettle, onPrint, onCall
 * or onItemClick of the listener set with setOnSettleOrderActionListener. The holder keeps the
 * order from its latest bind, and every callback reports that order.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SettleOrderListBean;

import java.util.List;

public class SettleOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<SettleOrderListBean.RowsBean> rows;

    public SettleOrderAdapter(List<SettleOrderListBean.RowsBean> rows, Context context, boolean showPrint) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        if (rows.isEmpty()) {
            return 0;
        }
        return rows.size();
    }

    /**
     * First row 0, last row 2, others 1; with an empty list the count is 0 and no rows are asked
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        if (rows.isEmpty()) {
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
        if (holder instanceof SettleOrderViewHolder) {
            SettleOrderListBean.RowsBean row = rows.get(position);
            ((SettleOrderViewHolder) holder).bind(row);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settle_order_item, parent, false);
        return new SettleOrderViewHolder(v);
    }

    private class SettleOrderViewHolder extends RecyclerView.ViewHolder {

        private SettleOrderListBean.RowsBean order;

        SettleOrderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            expireTimeText = (TextView) rootView.findViewById(R.id.tv_expire_time);
            productNameText = (TextView) this.rootView.findViewById(R.id.tv_product_name);
            phoneText = (TextView) this.rootView.findViewById(R.id.tv_phone);
            feeText = (TextView) this.rootView.findViewById(R.id.tv_fee);
            dayText = (TextView) this.rootView.findViewById(R.id.tv_day);
            userNameText = (TextView) this.rootView.findViewById(R.id.tv_user_name);
            depositFeeText = (TextView) this.rootView.findViewById(R.id.tv_deposit_fee);
            settleButton = (TextView) this.rootView.findViewById(R.id.tv_settle);
            statusText = (TextView) this.rootView.findViewById(R.id.tv_status);
            startTimeText = (TextView) this.rootView.findViewById(R.id.tv_start_time);
            orderIdText = (TextView) this.rootView.findViewById(R.id.tv_order_id);
            printButton = (TextView) this.rootView.findViewById(R.id.tv_order_print);
            // The settle button, print button and row root share one listener; onClick tells them
            // apart by view id, and the root view falls through to the default case.
            settleButton.setOnClickListener(clickListener);
            printButton.setOnClickListener(clickListener);
            this.rootView.setOnClickListener(clickListener);
        }

        public void bind(SettleOrderListBean.RowsBean order) {
            this.order = order;
            // Each value is joined to a fixed label, and amounts and days get a unit suffix:
            // depositAmount "100" shows 寄存金额: 100元 and depositDay "30" shows 寄存天数: 30天. A null
            // value is printed as "null".
            orderIdText.setText("订单号: " + order.getId());
            expireTimeText.setText("结束时间: " + order.getFinishTime());
            productNameText.setText("寄存商品: " + order.getProductName());
            feeText.setText("寄存金额: " + order.getDepositAmount() + "元");
            dayText.setText("寄存天数: " + order.getDepositDay() + "天");
            startTimeText.setText("开始时间: " + order.getCreateTime());
            depositFeeText.setText("服务费: " + order.getDepositFee() + "元");
            userNameText.setText("姓名: " + order.getRealName());
            phoneText.setText("电话: " + order.getPhone());

            // Settlement status must be "1" to "4": "3" gives index 2 and 已结算. Non-numeric text
            // throws NumberFormatException, and other numbers throw
            // ArrayIndexOutOfBoundsException.
            int status = Integer.parseInt(order.getSettlementStatus());
            statusText.setText(statusLabels[status-1]);
            // Hidden on every bind, so no row shows a print button, even though the button is
            // wired to onPrint.
            printButton.setVisibility(View.GONE);
            // Status 1 labels the button 结算 and any other status 查看, but both go to onSettle, so
            // the listener must check the status itself to tell them apart.
            settleButton.setText(status-1 == 0? "结算":"查看");
            // The phone view has its own listener, so a tap on the number reaches the tv_phone
            // case and calls onCall with the phone string instead of onItemClick.
            phoneText.setOnClickListener(clickListener);
        }

        // 1 未结算 2 待审核 3 已结算 4 审核不通过
        final String[] statusLabels = {"未结算", "待审核", "已结算", "审核不通过"};
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_order_print:
                        if (listener != null) {
                            listener.onPrint(order);
                        }
                        break;
                    case R.id.tv_settle:
                        if (listener != null) {
                            listener.onSettle(order);
                        }
                        break;
                    case R.id.tv_phone:
                        if (listener != null) {
                            listener.onCall(order.getPhone());
                        }
                        break;
                    // Covers the row root and any other view given this listener.
                    default:
                        if (listener != null) {
                            listener.onItemClick(order);
                        }
                        break;
                }
            }
        };
        private View rootView;
        private TextView productNameText;
        private TextView expireTimeText;
        private TextView phoneText;
        private TextView feeText;
        private TextView dayText;
        private TextView userNameText;
        private TextView depositFeeText;
        private TextView settleButton;
        private TextView statusText;
        private TextView startTimeText;
        private TextView orderIdText;
        private TextView printButton;
    }

    /**
     * Null until setOnSettleOrderActionListener is called; each case checks it, so taps are
     * ignored until then.
     */
    private OnSettleOrderActionListener listener;

    public void setOnSettleOrderActionListener(OnSettleOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per action; only onCall receives the phone text instead of the whole order.
     */
    public interface OnSettleOrderActionListener {
        public void onItemClick(SettleOrderListBean.RowsBean order);

        public void onSettle(SettleOrderListBean.RowsBean order);

        public void onPrint(SettleOrderListBean.RowsBean order);

        public void onCall(String phone);
    }
}
