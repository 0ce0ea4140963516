/*
 * Lists remarks, each row showing the account, creation time and remark text of a ReMarkBean. A
 * row click forwards the bound remark to the adapter's OnRemarkClickListener when one is set, and
 * is otherwise ignored.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ReMarkBean;

import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ReMarkBean> items;
    private OnRemarkClickListener listener;

    public RemarkAdapter(List<ReMarkBean> items, Context context) {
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
        if (holder instanceof RemarkViewHolder){
            ReMarkBean remark = items.get(position);
            ((RemarkViewHolder)holder).bind(remark);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mark_item ,viewGroup,false);
        return new RemarkViewHolder(view);
    }

    private class RemarkViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView accountView;
        private TextView remarkView;
        private TextView createTimeView;
        /**
         * The remark bound last, read by the click listener at click time, so a recycled row
         * reports the remark it now shows.
         */
        private ReMarkBean remark;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onRemarkClick(remark);
                }

            }
        };
        RemarkViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView=itemView;
            // Attached once in the constructor because the listener reads the remark field rather
            // than capturing it.
            itemView.setOnClickListener(clickListener);
            accountView = this.itemView.findViewById(R.id.tv_name);
            createTimeView = this.itemView.findViewById(R.id.tv_time);
            remarkView  = this.itemView.findViewById(R.id.tv_content);

        }

        public void bind(ReMarkBean remark){
            // Must be stored before the setters below, which read through this field.
            this.remark=remark;
            accountView.setText(this.remark.getAccount());
            createTimeView.setText(this.remark.getCreateTime());
            remarkView.setText(this.remark.getRemark());
        }
    }

    public interface OnRemarkClickListener{
        void onRemarkClick(ReMarkBean mark);
    }
}
