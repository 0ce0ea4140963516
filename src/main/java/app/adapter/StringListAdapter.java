/*
 * Shows a list of strings in simple text rows and reports clicks. On each bind, the holder stores
 * the string and its position and attaches its click listener. A click passes that stored pair to
 * the StringListener, if one has been set. The caller's list is kept by reference, so changes to
 * it show only after a notify call.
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

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private StringListener listener;

    public StringListAdapter(List<String> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On a non-empty list the first position gets 0, the last gets 2 and the rest get 1. With
        // one item, position 0 gets 0 because that check comes first.
        if (this.items.isEmpty()) {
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
        if (holder instanceof StringViewHolder) {
            String bean = this.items.get(position);
            ((StringViewHolder)holder).bind(bean, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.string_item, parent, false);
        return new StringViewHolder(view);
    }

    public void setListener(StringListener listener) {
        this.listener = listener;
    }

    private class StringViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView textView;
        private String text;
        private int position = 0;

        StringViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.tv_value);
        }

        /**
         * The listener reads the text and position stored by the latest bind, so a recycled holder
         * reports the row it is currently showing.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringListAdapter.this.listener != null) {
                    StringListAdapter.this.listener.onItemClick(text, position);
                }
            }
        };

        /**
         * The position is stored at bind time. If items are inserted or removed without rebinding,
         * a click reports the old position.
         */
        public void bind(String s, int pos) {
            this.position = pos;
            this.text = s;
            textView.setText(s);
            itemView.setOnClickListener(clickListener);
        }
    }

    public interface StringListener{
        void onItemClick(String str, int position);
    }

}
