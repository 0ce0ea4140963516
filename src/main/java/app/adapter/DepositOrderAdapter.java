/*
 * Lists deposit orders in a RecyclerView, binding each DepositOrderListBean.RowsBean into the
 * deposit_order_item layout. Two separate flags steer a row. The record's own isOld string, "1" or
 * something else, picks the deposit or refund wording and the status names. The adapter-wide isOld
 * flag given to the constructor decides whether the copy and print actions may appear. One click
 * listener per row dispatches by the clicked view's id to OnDepositActionListener, and a long
 * press on the phone text passes that text on. The status is used as an index into fixed arrays,
 * so only statuses 1 to 7 can be bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.DepositOrderListBean;

import java.util.List;

public class DepositOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DepositOrderListBean.RowsBean> depositList;
    /**
     * This adapter-wide switch only affects copy and print visibility. It is independent of each
     * record's getIsOld value.
     */
    private boolean isOld;

    private OnDepositActionListener onDepositActionListener;

    public DepositOrderAdapter(List<DepositOrderListBean.RowsBean> depositList, Context context, boolean isOld) {
        // Keeps the caller's list itself, not a copy.
        this.depositList = depositList;
        this.isOld = isOld;
    }

    @Override
    public int getItemCount() {
        return depositList.isEmpty() ? 0 : depositList.size();
    }

    /**
     * The first row is type 0, the last row type 2 and the rows between them type 1. A single row
     * is type 0, because the position-0 check comes first.
     */
    @Override
    public int getItemViewType(int position) {
        if (depositList.isEmpty()) {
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
        // onCreateViewHolder always creates DepositViewHolder, so every row reaches bind.
        if (holder instanceof DepositViewHolder) {
            DepositOrderListBean.RowsBean bean = depositList.get(position);
            ((DepositViewHolder) holder).bind(bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_order_item, parent, false);
        return new DepositViewHolder(view);
    }

    public void setOnDepositActionListener(OnDepositActionListener onDepositActionListener) {
        this.onDepositActionListener = onDepositActionListener;
    }

    /**
     * Looks up the row's views once and remembers the bound order so the shared click listener can
     * pass it to callbacks.
     */
    private class DepositViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private DepositOrderListBean.RowsBean bean;

        private TextView orderIdView;
        private TextView phoneView;

        private TextView expireTimeView;
        private TextView startTimeView;

        private TextView productView;
        private TextView feeView;
        private TextView dayView;
        private TextView depositFeeView;

        private TextView userNameView;

        private TextView statusView;
        private ImageView copyIcon;

        private TextView printView;

        /**
         * Indexed by order status minus one, so raw statuses 1 and 2 both map to the first name.
         * The seven names cover raw statuses 1 to 7. These names are used when the record's isOld
         * is not "1".
         */
        final String[] refundStatusNames = new String[]{"退款期内", "退款期内", "逾期中", "已过期", "退款退货中", "已退款", "取消"};
        /**
         * Indexed the same way as refundStatusNames. These names are used when the record's isOld
         * is "1".
         */
        final String[] redeemStatusNames = new String[]{"寄存中", "寄存中", "逾期中", "未赎回", "赎回中", "已赎回", "取消"};

        DepositViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            expireTimeView = itemView.findViewById(R.id.tv_expire_time);
            productView = itemView.findViewById(R.id.tv_product_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            feeView = itemView.findViewById(R.id.tv_fee);
            dayView = itemView.findViewById(R.id.tv_day);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            depositFeeView = itemView.findViewById(R.id.tv_deposit_fee);
            copyIcon = itemView.findViewById(R.id.iv_copy);
            statusView = itemView.findViewById(R.id.tv_status);
            startTimeView = itemView.findViewById(R.id.tv_start_time);
            orderIdView = itemView.findViewById(R.id.tv_order_id);
            printView = itemView.findViewById(R.id.tv_order_print);

            // One listener serves the copy icon, the print text and the whole row. The phone text
            // is attached to it in bind.
            copyIcon.setOnClickListener(actionClickListener);
            printView.setOnClickListener(actionClickListener);
            this.itemView.setOnClickListener(actionClickListener);
        }

        View.OnClickListener actionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches by the clicked view's id. Any view not listed, such as the row
                // itself, opens the order details.
                switch (v.getId()) {
                    case R.id.iv_copy:
                        if (onDepositActionListener != null) {
                            onDepositActionListener.onCopyClick(bean);
                        }
                        break;

                    case R.id.tv_order_print:
                        if (onDepositActionListener != null) {
                            onDepositActionListener.onPrintClick(bean);
                        }
                        break;

                    // Reached through the phone text, which bind attaches here. It passes the bare
                    // member phone, without the label prefix.
                    case R.id.tv_phone:
                        if (onDepositActionListener != null) {
                            onDepositActionListener.onCall(bean.getMemberPhone());
                        }
                        break;

                    default:
                        if (onDepositActionListener != null) {
                            onDepositActionListener.toDepositDetails(bean);
                        }
                        break;
                }
            }
        };

        public void bind(DepositOrderListBean.RowsBean bean) {
            this.bean = bean;
            orderIdView.setText("订单号: " + bean.getOrderId());
            expireTimeView.setText("退款到期: " + bean.getExpiryTime());

            // Without depositInfo, the fee, day, start-time and service-fee texts are cleared.
            if (bean.getDepositInfo() != null) {
                // When the record's isOld is "1", the row uses deposit wording and shows the
                // service-fee line. Otherwise it uses refund wording and hides that line.
                if (bean.getIsOld().equals("1")) {
                    feeView.setText("寄存金额: " + bean.getDepositInfo().getOrderAmount() + "元");
                    dayView.setText("寄存天数: " + bean.getDepositInfo().getDepositDay() + "天");
                    depositFeeView.setVisibility(View.VISIBLE);
                } else {
                    feeView.setText("退款金额: " + bean.getDepositInfo().getOrderAmount() + "元");
                    dayView.setText("退款期限: " + bean.getDepositInfo().getDepositDay() + "天");
                    depositFeeView.setVisibility(View.GONE);
                }

                // The service-fee text set here can be overwritten further down, so this
                // assignment has to stay before that step.
                startTimeView.setText("开始时间: " + bean.getDepositInfo().getStartTime());
                depositFeeView.setText("服务费: " + bean.getDepositInfo().getDepositFee() + "元");
            } else {
                feeView.setText("");
                dayView.setText("");
                startTimeView.setText("");
                depositFeeView.setText("");
            }
            userNameView.setText("姓名: " + bean.getMemberName());
            phoneView.setText("电话: " + bean.getMemberPhone());

            // Order status is 1-based; converted to an index into the status name arrays.
            int orderStatus = Integer.parseInt(bean.getOrderStatus()) - 1;
            // A non-numeric status makes parseInt throw. A status outside 1 to 7 gives an index
            // outside the seven-name arrays.
            if (bean.getIsOld().equals("1")) {
                statusView.setText(redeemStatusNames[orderStatus]);
                productView.setText("寄存商品: " + bean.getProductType() + "/" + bean.getProductBrand() + "/" + bean.getProductModel() + "/" + bean.getProductColor() + "/" + bean.getProductSize());
            } else {
                statusView.setText(refundStatusNames[orderStatus]);
                productView.setText("回收商品: " + bean.getProductType() + "/" + bean.getProductBrand() + "/" + bean.getProductModel() + "/" + bean.getProductColor() + "/" + bean.getProductSize());
            }

            // The copy icon shows only for index 5 or 6, which is raw status 6 or 7, and only when
            // the adapter flag is set. Raw status 6 gives index 5, so the icon shows.
            if ((orderStatus == 5 || orderStatus == 6) && isOld) {
                copyIcon.setVisibility(View.VISIBLE);
            } else {
                copyIcon.setVisibility(View.GONE);
            }

            // The print action shows only for index 0 or 1, which is raw status 1 or 2, and only
            // when the adapter flag is set.
            if (orderStatus < 2 && isOld) {
                printView.setVisibility(View.VISIBLE);
            } else {
                printView.setVisibility(View.GONE);
            }

            // For statuses 5 and 6, the service fee text is replaced by the sum of the absolute
            // fees. For example, "-3.5" and "2" give 5.5, shown as "5.5元", and a whole sum prints
            // with ".0". Both fee strings must parse as floats; without depositInfo the text stays
            // cleared.
            if ((orderStatus == 4 || orderStatus == 5) && bean.getDepositInfo() != null) {
                float fee = Math.abs(Float.parseFloat(bean.getDepositInfo().getExpireFee())) + Math.abs(Float.parseFloat(bean.getDepositInfo().getOverdueFee()));
                depositFeeView.setText("服务费: " + String.valueOf(fee) + "元");
            }

            // Runs on every bind so the phone text shares the row's dispatching listener. The new
            // long-click listener replaces any earlier one on this view.
            phoneView.setOnClickListener(actionClickListener);
            phoneView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onDepositActionListener != null) {
                        // Passes the displayed text with its label prefix, not getMemberPhone.
                        onDepositActionListener.onPhoneLongClick(phoneView.getText().toString());
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Every call is skipped while no listener is set. onPhoneLongClick receives the phone text as
     * displayed.
     */
    public interface OnDepositActionListener {
        void toDepositDetails(DepositOrderListBean.RowsBean bean);

        void onCopyClick(DepositOrderListBean.RowsBean bean);

        void onCall(String phone);

        void onPrintClick(DepositOrderListBean.RowsBean bean);

        void onPhoneLongClick(String toString);
    }
}
