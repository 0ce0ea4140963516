/*
 * Renders rows of a table in a RecyclerView: each row is a map whose keys are column indexes
 * written as strings, "0", "1" and so on. bind rebuilds the key_value_item container with one
 * centered, equally weighted TextView per column and a blue vertical line between neighbouring
 * columns. The column count is fixed at construction, and the line above a row is hidden for the
 * first row only. A row tap reports the row map and its position to the listener when one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;

import app.util.DisplayUtils;

import java.util.List;
import java.util.Map;

public class KeyValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<Map<String, String>> rows;
    /**
     * The default of 1 is always overwritten by the constructor.
     */
    private int columnCount = 1;
    private Context context;

    public KeyValueAdapter(List<Map<String, String>> rows, int columnCount, Context context) {
        this.rows = rows;
        this.columnCount = columnCount;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (rows.isEmpty()) {
            return 0;
        }
        return rows.size();
    }

    /**
     * Tags rows first (0), middle (1) or last (2); the single layout is inflated whatever the tag.
     */
    @Override
    public int getItemViewType(int position) {
        if (rows.isEmpty()) {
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
        if (holder instanceof KeyValueViewHolder) {
            Map<String, String> row = rows.get(position);
            ((KeyValueViewHolder) holder).bind(row, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.key_value_item, parent, false);
        return new KeyValueViewHolder(v);
    }

    private class KeyValueViewHolder extends RecyclerView.ViewHolder {
        private Map row;
        /**
         * Saved at bind so a tap reports the adapter position the row had when it was last bound.
         */
        private int position = 0;


        KeyValueViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            container = (LinearLayout) rootView.findViewById(R.id.ll_container);
            divider = (View) this.rootView.findViewById(R.id.line);
        }

        public void bind(Map row, int position) {
            this.position = position;
            this.row = row;
            // Hiding the divider on position 0 leaves no line above the first row, while every
            // later row gets one above it.
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            rootView.setOnClickListener(clickListener);

            // Holders are recycled, so old cells must be cleared; without this each bind would
            // append another full set of columns.
            container.removeAllViews();
            // 每列的值按列序号取出，列之间插入分隔线
            for (int i = 0; i < columnCount; i++) {

                // Columns are looked up as "0", "1", ... up to columnCount - 1; a key missing from
                // the map yields null, and keys at or above columnCount are never shown.
                String value = (String) row.get(String.valueOf(i));
                TextView valueText = new TextView(context);
                valueText.setTextSize(13);
                valueText.setTextColor(context.getResources().getColor(R.color.text_102));
                valueText.setGravity(Gravity.CENTER);
                valueText.setText(value);
                // Zero width with weight 1 splits the space left after the separators equally;
                // with three columns each cell gets one third of it.
                valueText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                container.addView(valueText);
                // Separators go only between cells: columnCount 3 adds them after cells 0 and 1,
                // giving five children in all.
                if (i < (columnCount - 1)) {
                    View temp = new View(context);
                    temp.setBackgroundColor(context.getResources().getColor(R.color.blue));
                    int width = DisplayUtils.dp2px(context, 1);
                    temp.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
                    container.addView(temp);
                }

            }
        }

        /**
         * Uses the row and position fields, so it reports whatever was last bound to this holder.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRowClick(row, position);
                }
            }
        };
        private View rootView;
        private LinearLayout container;
        private View divider;
    }

    private OnKeyValueClickListener listener;

    public interface OnKeyValueClickListener {
        public void onRowClick(Map row, int position);
    }
}
