/*
 * Renders deposit-style records as cards, in one of two layouts picked by mode: deposit records
 * ("1") or refund/return records (any other value). For each record, bind reads the pay status and
 * the numeric type, sets the header and amount rows for the mode, and then shows or hides the
 * field rows by type (1 to 4). subMode, passed in as the constructor's device argument, further
 * trims rows in the non-"1" mode. A card click passes the bound record to the RecordListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.DepositRecordBean;

import java.util.List;

public class DepositRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DepositRecordBean> records;
    private RecordListener listener;
    private String mode = "1";// "1": 寄存记录, 其他: 退款退货记录
    /**
     * Only the value "1" is tested. Set once from the constructor, it hides the deposit amount and
     * service fee rows for type 1, and the expire fee row for type 4, when mode is not "1".
     */
    private String subMode = "1";

    public DepositRecordAdapter(List<DepositRecordBean> orders, String device, Context context) {
        this.records = orders;
        this.subMode = device;
    }

    @Override
    public int getItemCount() {
        return records.isEmpty() ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.records.isEmpty()) {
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
        if (holder instanceof RecordViewHolder) {
            DepositRecordBean bean = this.records.get(position);
            ((RecordViewHolder)holder).bind(bean, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.xuqi_item, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * Changing the mode does not refresh the list on its own. Rows already on screen keep their
     * old layout until they are bound again.
     */
    public void setMode(String m) {
        this.mode = m;
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView tagView;
        private TextView depositAmountView;
        private TextView orderAmountView;
        private TextView serviceFeeView;
        private TextView renewDiffView;
        private TextView renewDayView;
        private TextView depositDayView;
        private TextView startTimeView;
        private TextView endTimeView;
        private TextView statusView;
        private TextView typeView;
        private TextView expireFeeView;
        private TextView expireFeeTitleView;
        private CharSequence expireFeeDefaultTitle;
        private TextView applyTimeView;
        private TextView overdueFeeView;
        private TextView payTimeView;
        private FrameLayout titleTagLayout;
        private TextView staticTitleView;
        /**
         * Indexed by type minus one, so type "1" becomes 寄存 and type "4" becomes 赎回. The
         * redeemTypeLabels array is used instead when mode is not "1".
         */
        String[] typeLabels = new String[]{
                "寄存",
                "延期",
                "逾期",
                "赎回"
        };
        String[] redeemTypeLabels = new String[]{
                "寄存回收",
                "延期",
                "逾期",
                "买回"
        };
        /**
         * Indexed by payStatus minus one. For example, "2" gives index 1, 已支付. Values 3 to 5 give
         * 未知, and values outside 1 to 5 throw an index exception.
         */
        String[] payStatusLabels = new String[]{
                "未支付",
                "已支付",
                "未知",
                "未知",
                "未知"
        };
        private RelativeLayout expireFeeRow;
        private RelativeLayout overdueFeeRow;
        private RelativeLayout payTimeRow;
        private RelativeLayout renewDiffRow;
        private RelativeLayout renewDayRow;
        private RelativeLayout startTimeRow;
        private RelativeLayout endTimeRow;
        private RelativeLayout depositDayRow;
        private RelativeLayout statusRow;
        private RelativeLayout applyTimeRow;
        private TextView staticTitleLabelView;
        private RelativeLayout depositAmountRow;
        private TextView depositDayTitleView;
        private TextView serviceFeeTitleView;
        private RelativeLayout orderAmountRow;
        private RelativeLayout serviceFeeRow;
        private DepositRecordBean record;

        RecordViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // clickListener is an instance field initialiser. It runs before this constructor
            // body, so it is already non-null here even though it is declared further down.
            itemView.setOnClickListener(clickListener);

            titleTagLayout = itemView.findViewById(R.id.iv_title_tag2);
            staticTitleView = itemView.findViewById(R.id.tv_static_jicun_title);
            tagView = itemView.findViewById(R.id.tv_tag);
            depositAmountView = itemView.findViewById(R.id.tv_deposit_amount);
            orderAmountView = itemView.findViewById(R.id.tv_order_amount);
            serviceFeeView = itemView.findViewById(R.id.tv_service_fee);
            renewDiffView = itemView.findViewById(R.id.tv_xuqi_chajia);
            renewDayView = itemView.findViewById(R.id.tv_xuqi_day);
            depositDayView = itemView.findViewById(R.id.tv_deposit_day);
            startTimeView = itemView.findViewById(R.id.tv_start_time);
            endTimeView = itemView.findViewById(R.id.tv_end_time);
            statusView = itemView.findViewById(R.id.tv_status);
            typeView = itemView.findViewById(R.id.tv_type);
            applyTimeView = itemView.findViewById(R.id.tv_apply_time);
            expireFeeView = itemView.findViewById(R.id.tv_expire_fee);
            expireFeeTitleView = itemView.findViewById(R.id.tv_expire_fee_title);
            // The title from the layout is kept because a type 2 record in mode "1" overwrites
            // this title. A type 4 record then restores it.
            expireFeeDefaultTitle = expireFeeTitleView.getText();
            overdueFeeView = itemView.findViewById(R.id.tv_overdue_fee);
            payTimeView = itemView.findViewById(R.id.tv_pay_time);
            expireFeeRow = itemView.findViewById(R.id.rl_expire_fee);
            overdueFeeRow = itemView.findViewById(R.id.rl_overdue_fee);
            payTimeRow = itemView.findViewById(R.id.rl_pay_time);
            renewDiffRow = itemView.findViewById(R.id.rl_xuqi_chajia);
            serviceFeeRow = itemView.findViewById(R.id.rl_service_fee);
            renewDayRow = itemView.findViewById(R.id.rl_xuqi_day);
            startTimeRow = itemView.findViewById(R.id.rl_start_time);
            endTimeRow = itemView.findViewById(R.id.rl_end_time);
            depositDayRow = itemView.findViewById(R.id.rl_deposit_day);
            statusRow = itemView.findViewById(R.id.rl_status);
            applyTimeRow = itemView.findViewById(R.id.rl_apply_time);
            staticTitleLabelView = itemView.findViewById(R.id.tv_static_jicun_title);
            depositAmountRow = itemView.findViewById(R.id.rl_deposit_amount);
            depositDayTitleView = itemView.findViewById(R.id.tv_deposit_day_title);
            serviceFeeTitleView = itemView.findViewById(R.id.tv_service_fee_title);
            orderAmountRow = itemView.findViewById(R.id.rl_order_amount);
            serviceFeeRow = itemView.findViewById(R.id.rl_service_fee);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DepositRecordAdapter.this.listener != null) {
                    DepositRecordAdapter.this.listener.onRecordClick(record);
                }
            }
        };

        public void bind(DepositRecordBean bean, int pos) {
            this.record = bean;
            // The title tag and the static title are turned visible only for the first card. The
            // other positions leave them as they are.
            if (pos == 0) {
                titleTagLayout.setVisibility(View.VISIBLE);
                staticTitleView.setVisibility(View.VISIBLE);
            }
            tagView.setText(String.valueOf(pos+1));

            // payStatus and type must be numeric strings. Anything else throws
            // NumberFormatException while binding.
            int status = Integer.parseInt(bean.getPayStatus());
            statusView.setText(payStatusLabels[status-1]);

            int type = Integer.parseInt(bean.getType());
            if (DepositRecordAdapter.this.mode.equals("1")) {
                typeView.setText(typeLabels[type-1]);

                staticTitleLabelView.setText("寄存记录");
                depositAmountView.setText(bean.getDepositAmount()+"元");
                orderAmountRow.setVisibility(View.GONE);
                depositAmountRow.setVisibility(View.VISIBLE);
                serviceFeeTitleView.setText("服务费:");
                depositDayTitleView.setText("寄存天数:");
            }
            else {
                typeView.setText(redeemTypeLabels[type-1]);

                staticTitleLabelView.setText("退款退货记录");
                orderAmountView.setText(bean.getOrderAmount()+"元");
                depositAmountView.setText(bean.getDepositAmount()+"元");
                orderAmountRow.setVisibility(View.VISIBLE);
                depositAmountRow.setVisibility(View.GONE);
                serviceFeeTitleView.setText("续期费:");
                depositDayTitleView.setText("退款期限:");
            }
            // The service fee row starts hidden on every bind. Types 1, 2 (outside mode "1") and
            // the final else branch show it again. Every row layout gets an explicit visibility on
            // each bind, so a reused holder does not keep rows from an earlier record.
            serviceFeeRow.setVisibility(View.GONE);

            // Type 4 is redemption or buy-back. It shows the fee and payment rows and hides the
            // term rows: renewal difference, renewal days, start, end and deposit days.
            if (type == 4) {
                expireFeeTitleView.setText(expireFeeDefaultTitle);
                expireFeeView.setText(bean.getExpireFee()+"元");
                // The overdue fee is parsed as a float and shown as an absolute value. For
                // example, "-12.5" is shown as 12.5元. A non-numeric value throws.
                overdueFeeView.setText(String.valueOf(Math.abs(Float.parseFloat(bean.getOverdueFee())))+"元");;
                payTimeView.setText(bean.getPayTime());
                expireFeeRow.setVisibility(View.VISIBLE);
                payTimeRow.setVisibility(View.VISIBLE);
                overdueFeeRow.setVisibility(View.VISIBLE);
                statusRow.setVisibility(View.VISIBLE);
                // Status 1 means unpaid. The status and pay-time rows are replaced by the
                // application time, which is taken from the creation time.
                if (status == 1) {
                    statusRow.setVisibility(View.GONE);
                    payTimeRow.setVisibility(View.GONE);
                    applyTimeRow.setVisibility(View.VISIBLE);
                    applyTimeView.setText(bean.getCreateTime());
                }
                else {
                    applyTimeRow.setVisibility(View.GONE);
                }
                // In the refund/return mode, the status row comes back and its text changes from
                // pay status to review state. An empty or null redeemStatus gives 审核中, "1" gives
                // 已审核 and anything else gives 未通过.
                if (!DepositRecordAdapter.this.mode.equals("1")){
                    if ("1".equals(DepositRecordAdapter.this.subMode))expireFeeRow.setVisibility(View.GONE);
                    statusRow.setVisibility(View.VISIBLE);
                    String redeemStatus = bean.getRedeemStatus();
                    if (TextUtils.isEmpty(redeemStatus))statusView.setText("审核中");
                    else if (redeemStatus.equals("1"))statusView.setText("已审核");
                    else statusView.setText("未通过");
                }
                renewDiffRow.setVisibility(View.GONE);
                renewDayRow.setVisibility(View.GONE);
                startTimeRow.setVisibility(View.GONE);
                endTimeRow.setVisibility(View.GONE);
                depositDayRow.setVisibility(View.GONE);
            }
            else if (type == 1) {
                serviceFeeRow.setVisibility(View.VISIBLE);
                serviceFeeView.setText(bean.getDepositFee()+"元");
                renewDiffView.setText(bean.getRenewalPrice()+"元");
                renewDayView.setText(bean.getDepositDay()+"天");
                startTimeView.setText(bean.getStartTime());
                endTimeView.setText(bean.getExpireTime());
                depositDayView.setText(bean.getDepositDay()+"天");
                statusView.setText(payStatusLabels[status-1]);
                expireFeeRow.setVisibility(View.GONE);
                payTimeRow.setVisibility(View.GONE);
                overdueFeeRow.setVisibility(View.GONE);
                applyTimeRow.setVisibility(View.GONE);
                statusRow.setVisibility(View.VISIBLE);
                renewDiffRow.setVisibility(View.GONE);
                renewDayRow.setVisibility(View.GONE);
                startTimeRow.setVisibility(View.VISIBLE);
                endTimeRow.setVisibility(View.VISIBLE);
                depositDayRow.setVisibility(View.VISIBLE);
                // depositAmountRow was hidden by the mode branch above when mode is not "1". Here
                // it comes back only when subMode is not "1", and in that case it is shown
                // together with the service fee row.
                if (DepositRecordAdapter.this.mode.equals("1")) {
                    serviceFeeRow.setVisibility(View.VISIBLE);
                }
                else if (!DepositRecordAdapter.this.subMode.equals("1")){
                    depositAmountRow.setVisibility(View.VISIBLE);
                    serviceFeeRow.setVisibility(View.VISIBLE);
                }
                else {
                    depositAmountRow.setVisibility(View.GONE);
                    serviceFeeRow.setVisibility(View.GONE);
                }
            }
            else if (type == 2) {
                serviceFeeView.setText(bean.getDepositFee()+"元(本次已支付)");
                renewDiffView.setText(bean.getRenewalPrice()+"元(本次已支付)");
                renewDiffRow.setVisibility(View.VISIBLE);
                renewDayView.setText(bean.getDepositDay()+"天");
                startTimeView.setText(bean.getStartTime());
                endTimeView.setText(bean.getExpireTime());
                // In mode "1", the expire-fee row is reused with the title 上期服务费. Outside mode
                // "1", the service fee title is changed to 延期服务费, which replaces the 续期费 title set
                // by the mode branch.
                if (DepositRecordAdapter.this.mode.equals("1")) {
                    expireFeeTitleView.setText("上期服务费:");
                    expireFeeView.setText(bean.getExpireFee()+"元(本次已支付)");
                    expireFeeRow.setVisibility(View.VISIBLE);
                }
                else {
                    serviceFeeTitleView.setText("延期服务费:");
                    serviceFeeRow.setVisibility(View.VISIBLE);
                    expireFeeRow.setVisibility(View.GONE);
                }
                payTimeRow.setVisibility(View.GONE);
                overdueFeeRow.setVisibility(View.GONE);
                applyTimeRow.setVisibility(View.GONE);
                statusRow.setVisibility(View.VISIBLE);
                renewDayRow.setVisibility(View.VISIBLE);
                startTimeRow.setVisibility(View.VISIBLE);
                endTimeRow.setVisibility(View.VISIBLE);
                depositDayRow.setVisibility(View.GONE);
            }
            else {
                serviceFeeRow.setVisibility(View.VISIBLE);
                serviceFeeView.setText(bean.getDepositFee()+"元");
                renewDiffView.setText(bean.getRenewalPrice()+"元");
                renewDayView.setText(bean.getDepositDay()+"天");
                startTimeView.setText(bean.getStartTime());
                endTimeView.setText(bean.getExpireTime());
                expireFeeRow.setVisibility(View.GONE);
                payTimeRow.setVisibility(View.GONE);
                overdueFeeRow.setVisibility(View.GONE);
                applyTimeRow.setVisibility(View.GONE);
                statusRow.setVisibility(View.VISIBLE);
                if (!DepositRecordAdapter.this.mode.equals("1")) {
                    renewDiffRow.setVisibility(View.GONE);
                }
                else {
                    renewDiffRow.setVisibility(View.VISIBLE);
                }
                renewDayRow.setVisibility(View.VISIBLE);
                startTimeRow.setVisibility(View.VISIBLE);
                endTimeRow.setVisibility(View.VISIBLE);
                depositDayRow.setVisibility(View.GONE);
            }
        }
    }

    public interface RecordListener {
        void onRecordClick(DepositRecordBean bean);
    }
}
