/*
 * Lists AMap input tips in the same location_search_item layout as PoiAdapter. Each row shows the
 * tip name, plus its address or, when that is empty, its district. The row click forwards the
 * bound Tip to OnTipClickListener, which is looked up when the click happens.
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

import com.amap.api.services.help.Tip;
import com.elvino.yabei.R;

import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Tip> items;
    private OnTipClickListener listener;

    public TipAdapter(List<Tip> items, Context context) {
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
        if (holder instanceof TipViewHolder){
            Tip tip = items.get(position);
            ((TipViewHolder)holder).bind(tip);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_search_item ,viewGroup,false);
        return new TipViewHolder(view);
    }

    private class TipViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView nameView;
        private TextView addressView;
        /**
         * Read by the click listener at click time, so a recycled row reports its current tip.
         */
        private Tip tip;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onTipClick(tip);
                }
            }
        };
        /**
         * The click listener is attached in bind, not here.
         */
        TipViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            this.itemView=itemView;
        }

        public void bind(Tip tip){
            this.tip = tip;
            nameView.setText(tip.getName());
            // Fall back to the district when the tip has no address
            if (TextUtils.isEmpty(this.tip.getAddress())){
                addressView.setText(this.tip.getDistrict());
            }else {
                addressView.setText(this.tip.getAddress());
            }


            // The same holder-owned listener object is attached on each bind, so only the first
            // call changes anything.
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Replaces any earlier listener; rows read it at click time.
     */
    public void setListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener{
        void onTipClick(Tip tip);
    }
}
