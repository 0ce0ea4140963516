/*
 * Lists messages. Each row shows the title, the remark text, the creation time, and an icon that
 * is visible only when the message's enable field is "1". A row click forwards the bound message
 * to the adapter's OnMessageClickListener, which is read at click time and may be unset.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;

import java.util.List;

public class MessageAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MsgListBean.RowsBean> items;
    private OnMessageClickListener listener;

    public MessageAdapter(List<MsgListBean.RowsBean> items, Context context) {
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
        if (holder instanceof MessageViewHolder){
            MsgListBean.RowsBean msg = items.get(position);
            ((MessageViewHolder)holder).bind(msg);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item ,viewGroup,false);
        return new MessageViewHolder(view);
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView titleView;
        /**
         * The message bound last; the click listener created with the holder reads this field, so
         * a recycled row reports the message it now shows.
         */
        private MsgListBean.RowsBean message;
        private ImageView readIcon;
        private TextView contentView;
        private TextView startTimeView;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMessageClick(message);
                }
            }
        };
        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            RelativeLayout rl_detail=this.itemView.findViewById(R.id.rl_detail);
            // Attached once here because the listener finds the message through the field rather
            // than capturing it.
            this.itemView.setOnClickListener(clickListener);
            titleView = this.itemView.findViewById(R.id.tv_title);
            startTimeView= this.itemView.findViewById(R.id.tv_start_time);
            contentView= this.itemView.findViewById(R.id.tv_content);
           readIcon = this.itemView.findViewById(R.id.iv_read);

        }

        public void bind(MsgListBean.RowsBean message){
            this.message=message;
           // The remark fills the content line here, whereas MessageV2Adapter shows the content
           // field.
           contentView.setText(message.getRemark());
           startTimeView.setText(message.getCreateTime());
             titleView.setText(message.getTitle());
             // Both branches set the icon because holders are recycled. Any value other than "1"
             // hides it, and getEnable must not be null, or equals throws NullPointerException.
             if (message.getEnable().equals("1")){
                 readIcon.setVisibility(View.VISIBLE);

             }else{
                 readIcon.setVisibility(View.GONE);

             }
        }
    }

    /**
     * Replaces any earlier listener; rows look it up at each click, so rows already bound use the
     * new one.
     */
    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageClickListener{
        void onMessageClick(MsgListBean.RowsBean message);
    }
}
