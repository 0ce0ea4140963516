/*
 * Lists AMap POI search results. Each row shows the POI title and, below it, the area name and
 * snippet joined by a space. The row click forwards the bound PoiItem to OnPoiClickListener, which
 * is looked up when the click happens.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.elvino.yabei.R;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PoiItem> items;
    private OnPoiClickListener listener;


    public PoiAdapter(List<PoiItem> items, Context context) {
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
        if (holder instanceof PoiViewHolder){
            PoiItem poiItem=items.get(position);
            ((PoiViewHolder)holder).bind(poiItem);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_search_item ,viewGroup,false);
        return new PoiViewHolder(view);
    }

    private class PoiViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView nameView;
        private TextView addressView;
        /**
         * Read by the click listener at click time, so a recycled row reports its current POI.
         */
        private PoiItem poiItem;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onPoiClick(poiItem);
                }
            }
        };
        /**
         * The click listener is attached in bind, not here.
         */
        PoiViewHolder(@NonNull View itemView) {
            super(itemView);
           nameView = itemView.findViewById(R.id.tv_name);
           addressView = itemView.findViewById(R.id.tv_address);
           this.itemView=itemView;
        }

        public void bind(PoiItem poiItem){
            this.poiItem=poiItem;
            nameView.setText(poiItem.getTitle());
            // For example, area "A" and snippet "B" show "A B"; concatenation turns a null part
            // into "null".
            addressView.setText(poiItem.getAdName()+" "+poiItem.getSnippet());
            // The same holder-owned listener object is attached on every bind, so only the first
            // call changes anything.
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Replaces any earlier listener; rows read it at click time.
     */
    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public interface OnPoiClickListener{
        void onPoiClick(PoiItem poiItem);
    }
}
