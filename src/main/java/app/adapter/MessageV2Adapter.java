/*
 * Lists messages like MessageAdapter but with the message_item_v2 layout. The content field is
 * shown with "<br>" tags stripped, and a type icon takes its drawable level from the numeric
 * message type. Row clicks forward the bound message to OnMessageV2ClickListener, looked up at
 * click time.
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
import com.elvino.yabei.bean.MsgListBean;

import java.util.List;

public class MessageV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MsgListBean.RowsBean> items;
    private OnMessageV2ClickListener listener;

    public MessageV2Adapter(List<MsgListBean.RowsBean> items, Context context) {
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
        if (holder instanceof MessageV2ViewHolder){
            MsgListBean.RowsBean msg = items.get(position);
            ((MessageV2ViewHolder)holder).bind(msg);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_v2 ,viewGroup,false);
        return new MessageV2ViewHolder(view);
    }

    private class MessageV2ViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView titleView;
        /**
         * Read by the click listener at click time, so a recycled row reports the message it
         * currently shows.
         */
        private MsgListBean.RowsBean message;
        private ImageView readIcon;
        private TextView contentView;
        private TextView startTimeView;
        private ImageView typeIcon;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMessageClick(message);
                }
            }
        };
        MessageV2ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            // Attached once because the listener reads the message field rather than capturing a
            // value.
            this.itemView.setOnClickListener(clickListener);
            titleView = this.itemView.findViewById(R.id.tv_title);
            startTimeView= this.itemView.findViewById(R.id.tv_start_time);
            contentView= this.itemView.findViewById(R.id.tv_content);
           readIcon = this.itemView.findViewById(R.id.iv_read);
            typeIcon = this.itemView.findViewById(R.id.iv_msg_type);
        }

        public void bind(MsgListBean.RowsBean message){
            this.message=message;
            // Removes each literal "<br>" without adding a line break, so "a<br>b" shows as "ab";
            // other markup stays visible as plain text.
            contentView.setText(message.getContent().replace("<br>",""));
            startTimeView.setText(message.getCreateTime());
             titleView.setText(message.getTitle());
             // Both branches run on every bind because holders are recycled; getEnable must not be
             // null.
             if (message.getEnable().equals("1")){
                 readIcon.setVisibility(View.VISIBLE);

             }else{
                 readIcon.setVisibility(View.GONE);

             }
             // The message type selects the icon's drawable level
             typeIcon.setImageLevel(Integer.parseInt(message.getType()));
        }
    }

    /**
     * Replaces any earlier listener; holders read it on each click.
     */
    public void setListener(OnMessageV2ClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageV2ClickListener{
        void onMessageClick(MsgListBean.RowsBean message);
    }
}
