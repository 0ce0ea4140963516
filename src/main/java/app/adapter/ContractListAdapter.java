/*
 * Lists contracts in a RecyclerView, one contract_item row per entry in the given list, showing
 * the contract id, product name and signing time. Each holder registers its click listener once,
 * when it is created, and keeps the bound row in a field. A tap therefore reports the contract
 * most recently bound to that recycled holder through the listener set by
 * setOnContractClickListener. When no listener is set, taps do nothing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ContractListBean;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ContractListBean.RowsBean> contracts;

    public ContractListAdapter(List<ContractListBean.RowsBean> contracts) {
        this.contracts = contracts;
    }

    @Override
    public int getItemCount() {
        if (contracts.isEmpty()) {
            return 0;
        }
        return contracts.size();
    }

    /**
     * Tags rows as first (0), middle (1) or last (2); for a one-item list, position 0 is tagged 0,
     * not 2, because the first test is checked first.
     */
    @Override
    public int getItemViewType(int position) {
        if (contracts.isEmpty()) {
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
        if (holder instanceof ContractViewHolder) {
            ContractListBean.RowsBean contract = contracts.get(position);
            ((ContractViewHolder) holder).bind(contract);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item, parent, false);
        return new ContractViewHolder(v);
    }

    private class ContractViewHolder extends RecyclerView.ViewHolder {

        private ContractListBean.RowsBean contract;

        ContractViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // clickListener is declared further down, but field initializers run before the
            // constructor body, so it is already assigned here.
            rootView.setOnClickListener(clickListener);
            contractIdText = (TextView) this.rootView.findViewById((R.id.tv_contract_id));
            productText = (TextView) this.rootView.findViewById((R.id.tv_product));
            signTimeText = (TextView) this.rootView.findViewById((R.id.tv_sign_time));
        }

        /**
         * Every text view is overwritten on each bind, so a recycled holder never keeps the
         * previous contract's values.
         */
        public void bind(ContractListBean.RowsBean contract) {
            this.contract = contract;
            contractIdText.setText(contract.getFadadaContractId());
            productText.setText(contract.getProductName());
            signTimeText.setText(contract.getFadadaDateTime());
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContractClick(contract);
                }
            }
        };
        private View rootView;
        private TextView contractIdText;
        private TextView productText;
        private TextView signTimeText;
    }

    /**
     * Shared by all holders; setting it again affects rows already on screen, because onClick
     * reads the field at click time.
     */
    private OnContractClickListener listener;

    public void setOnContractClickListener(OnContractClickListener listener) {
        this.listener = listener;
    }

    public interface OnContractClickListener {
        public void onContractClick(ContractListBean.RowsBean contract);
    }
}
