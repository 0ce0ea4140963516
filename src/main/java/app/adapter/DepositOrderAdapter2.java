/*
 * Lists member orders. Each row shows deposit-style or recycle-style wording, chosen by the
 * order's isOld flag, along with its status label, product, times and fees, and the action buttons
 * its status allows. onBindViewHolder hands the order bean to OrderViewHolder.bind. Every click on
 * the row or on a button is forwarded with that bean to the adapter's single
 * OnOrderActionListener. The status string is parsed and lowered by one, and that number both
 * indexes the label tables and decides which fee text and buttons appear.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.MemberOderListBean;

import java.util.List;

public class DepositOrderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MemberOderListBean.RowsBean> items;
    private OnOrderActionListener listener;
    // Status labels indexed by status - 1, for old-style (deposit) orders and the other orders
    final  String[] depositStatusTexts={ "寄存中","寄存中","逾期中","未赎回","赎回中","已赎回","取消"};
    /**
     * Used for every order whose isOld is not exactly "1", a null isOld included.
     */
    final  String[] overdueStatusTexts={ "退款期内","退款期内","逾期中","已过期","退款退货中","已退款","取消"};


    public DepositOrderAdapter2(List<MemberOderListBean.RowsBean> items, Context context) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()){
            return 0;
        }

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()){
            if (position==0){
                return 3;
            }
            return 2;
        }
        if (position==0){
            return 0;
        }
        if (position == getItemCount()-1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder){
            MemberOderListBean.RowsBean orderBean = items.get(position);
            ((OrderViewHolder)holder).bind(orderBean);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jicun_item ,viewGroup,false);
        return new OrderViewHolder(view);
    }
    private class OrderViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView expireTimeView;
        private TextView statusView;
        private TextView productNameView;
        private TextView depositAmountView;
        private TextView orderAmountView;
        private TextView serviceFeeView;
        private TextView depositDayView;
        private TextView startTimeView;
        private TextView returnButton;
        private TextView addContractButton;
        private TextView authButton;
        private TextView renewButton;
        private TextView reorderButton;
        private TextView orderIdView;
        /**
         * Old-style orders show ll2 and ll3 and hide ll2Second; other orders show ll2Second, hide
         * ll3 and make ll2 invisible.
         */
        private LinearLayout ll2;
        private LinearLayout ll2Second;
        private TextView ll1TitleView;
        private TextView ll4TitleView;
        private LinearLayout ll3;
        /**
         * The order bound last; the row click listener reads it at click time, so a recycled
         * holder reports the order it currently shows.
         */
        private MemberOderListBean.RowsBean bean;
        /**
         * Created once per holder and attached in the constructor, unlike the button listeners,
         * which bind replaces on every call.
         */
        View.OnClickListener clickListener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when clicked, so setListener called after binding
                // still takes effect, and clicks made while none is set are dropped.
                if (listener != null){
                    listener.onItemClick(bean);
                }
            }
        };
        OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            itemView.setOnClickListener(clickListener);
            expireTimeView = this.itemView.findViewById(R.id.tv_expire_time);
            orderAmountView = this.itemView.findViewById(R.id.tv_orderAmount);
            statusView = this.itemView.findViewById(R.id.tv_status);
            productNameView = this.itemView.findViewById(R.id.tv_product_name);
            depositAmountView = this.itemView.findViewById(R.id.tv_depositAmount);
            serviceFeeView = this.itemView.findViewById(R.id.tv_service_fee);
            depositDayView = this.itemView.findViewById(R.id.tv_deposit_day);
            startTimeView = this.itemView.findViewById(R.id.tv_start_time);
            returnButton = this.itemView.findViewById(R.id.btn_maihui);
            addContractButton = this.itemView.findViewById(R.id.btn_add_contract);
            authButton = this.itemView.findViewById(R.id.btn_authentication);
            renewButton = this.itemView.findViewById(R.id.btn_xuqi);
            reorderButton = this.itemView.findViewById(R.id.btn_xiadan);
            orderIdView = this.itemView.findViewById(R.id.tv_orderid);
            ll2=this.itemView.findViewById(R.id.ll2);
            ll2Second=this.itemView.findViewById(R.id.ll2_2);
            ll3=this.itemView.findViewById(R.id.ll3);
            ll1TitleView=this.itemView.findViewById(R.id.tv_ll1_title);
            ll4TitleView=this.itemView.findViewById(R.id.tv_ll4_title);

        }
        /**
         * Each button handler forwards the order captured when the row was bound, or does nothing
         * while no listener is set.
         */
        private void onReturnClick(MemberOderListBean.RowsBean orderBean, View view) {
            if (listener != null){
                listener.onReturnClick(orderBean);
            }
        }
        private void onRenewClick(MemberOderListBean.RowsBean orderBean, View view) {
            if (listener != null){
                listener.onRenewClick(orderBean);
            }
        }
        private void onReorderClick(MemberOderListBean.RowsBean orderBean, View view) {
            if (listener != null){
                listener.onReorderClick(orderBean);
            }
        }
        private void onAddContractClick(MemberOderListBean.RowsBean orderBean, View view) {
            if (listener != null){
                listener.onAddContractClick(orderBean);
            }
        }
        private void onAuthClick(MemberOderListBean.RowsBean orderBean, View view) {
            if (listener != null){
                listener.onAuthClick(orderBean);
            }
        }
        @SuppressLint("SetTextI18n")
        public void bind(MemberOderListBean.RowsBean orderBean){
            this.bean=orderBean;
            expireTimeView.setText(orderBean.getOtherInfo().getExpireTime());
            // Example: status "5" gives 4. A non-numeric status throws NumberFormatException, and
            // a status outside "1" to "7" makes the table lookups below throw
            // ArrayIndexOutOfBoundsException.
            int statusValue = Integer.parseInt(orderBean.getStatus())-1;
            // Holders are recycled, so both branches set every panel visibility and title they
            // touch.
            if ("1".equals(orderBean.getIsOld())){
                statusView.setText(depositStatusTexts[statusValue]);
                ll2.setVisibility(View.VISIBLE);
                ll2Second.setVisibility(View.GONE);
                depositAmountView.setText(orderBean.getOtherInfo().getDepositAmount()+"元");
                ll1TitleView.setText("寄存商品:");
                ll4TitleView.setText("寄存天数:");
                reorderButton.setText("再次寄存");
                ll3.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE hides ll2 but keeps its space in the layout.
                ll2.setVisibility(View.INVISIBLE);
                ll2Second.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                statusView.setText(overdueStatusTexts[statusValue]);
                orderAmountView.setText(orderBean.getOtherInfo().getOrderAmount()+"元");
                ll1TitleView.setText("回收商品:");
                ll4TitleView.setText("退款期限:");
                reorderButton.setText("再来一单");
            }
            // Joins five product fields with slashes; string concatenation turns a null field into
            // the text "null".
            productNameView.setText(orderBean.getProductType()+"/"+orderBean.getProductBrand()+"/"+orderBean.getProductModel()+"/"+orderBean.getProductColor()+"/"+orderBean.getProductSize());
            startTimeView.setText(orderBean.getOtherInfo().getStartTime());
            // Unit suffixes are appended to the raw server values with no number formatting.
            depositDayView.setText(orderBean.getOtherInfo().getDepositDay()+"天");
            serviceFeeView.setText(orderBean.getOtherInfo().getDepositFee()+"元");
            orderIdView.setText(orderBean.getOrderId());
            // For indexes 4 and 5 (status "5" or "6") the fee text set just above is replaced by
            // the sum of the absolute expire and overdue fees. For example, "-3.5" and "2" show
            // "5.5元". A value that is not numeric throws NumberFormatException.
            if (statusValue == 4 ||  statusValue == 5){
                float expireFee = Math.abs(Float.parseFloat(orderBean.getOtherInfo().getExpireFee()));
                float overdueFee = Math.abs(Float.parseFloat(orderBean.getOtherInfo().getOverdueFee()));
                serviceFeeView.setText(String.valueOf(expireFee+overdueFee)+"元");
            }
            // The lambdas capture this bind's order, and setting them on each bind overwrites the
            // ones from the holder's previous row.
            returnButton.setOnClickListener((view)->onReturnClick(orderBean,view));
            renewButton.setOnClickListener((view)->onRenewClick(orderBean,view));
            reorderButton.setOnClickListener((view)->onReorderClick(orderBean,view));
            addContractButton.setOnClickListener((view)->onAddContractClick(orderBean,view));
            authButton.setOnClickListener((view)->onAuthClick(orderBean,view));
            // Return and renew show only for indexes 0 to 2 with isExpiry "0". Indexes 5 and 6
            // show only the reorder button, and every other case, indexes 3 and 4 included, hides
            // all five buttons. isExpiry is read only when the index is 0 to 2, and there it must
            // not be null, or equals throws.
            if ((statusValue==0|| statusValue ==1 || statusValue ==2)&& orderBean.getIsExpiry().equals("0")){
                returnButton.setVisibility(View.VISIBLE);
                renewButton.setVisibility(View.VISIBLE);
                addContractButton.setVisibility(View.GONE);
                authButton.setVisibility(View.GONE);
                reorderButton.setVisibility(View.GONE);
            }else if (statusValue==5 || statusValue ==6){
                returnButton.setVisibility(View.GONE);
                renewButton.setVisibility(View.GONE);
                reorderButton.setVisibility(View.VISIBLE);
                addContractButton.setVisibility(View.GONE);
                authButton.setVisibility(View.GONE);
            }else {
                returnButton.setVisibility(View.GONE);
                renewButton.setVisibility(View.GONE);
                addContractButton.setVisibility(View.GONE);
                authButton.setVisibility(View.GONE);
                reorderButton.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Replaces any earlier listener; holders look it up on each click, so rows already bound use
     * the new one.
     */
    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }
    /**
     * One callback per action: the row click and each button pass the order bean bound to that
     * row.
     */
    public interface OnOrderActionListener{
        void onItemClick(MemberOderListBean.RowsBean orderBean);
        void onReturnClick(MemberOderListBean.RowsBean orderBean);
        void onRenewClick(MemberOderListBean.RowsBean orderBean);
        void onReorderClick(MemberOderListBean.RowsBean orderBean);
        void onAddContractClick(MemberOderListBean.RowsBean orderBean);
        void onAuthClick(MemberOderListBean.RowsBean orderBean);

    }
}
