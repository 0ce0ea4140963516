/*
 * Shows a list of strings as tags and keeps one of them selected. The selection is kept as the
 * string itself, not as a position. A tag click stores the tag's current text, reports it to the
 * SearchListener and then refreshes every row. On each bind, a row is highlighted when its text
 * equals the stored selection.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;

import java.util.List;

public class SearchSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private SearchListener listener;
    private String selected = "";

    /**
     * The first item becomes the initial selection, so the list must not be empty. List.get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    public SearchSelectAdapter(List<String> items) {
        this.items = items;
        selected = items.get(0);
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            String bean = this.items.get(position);
            ((SearchViewHolder)holder).bind(bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.search_select_item, parent, false);
        return new SearchViewHolder(view);
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }
    /**
     * The selection is only stored here. The highlight changes only after the rows are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelected(String name) {
        this.selected = name;
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView textView;

        SearchViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.tv_tag);
            this.itemView.setOnClickListener(clickListener);
        }

        View.OnClickListener clickListener = v -> onItemClicked(v);

        private void onItemClicked(View view) {
            // The selection is read from the displayed text, so it always matches what bind wrote
            // for this row.
            SearchSelectAdapter.this.selected = textView.getText().toString();
            if (SearchSelectAdapter.this.listener != null) {
                SearchSelectAdapter.this.listener.onSelected(SearchSelectAdapter.this.selected);
            }

            // Rebinding all rows lets the old tag lose its highlight and the new one gain it.
            SearchSelectAdapter.this.notifyDataSetChanged();
        }

        public void bind(String str) {
            textView.setText(str);
            // The selection is compared by string equality, so if the list holds the same string
            // twice, both rows are highlighted.
            textView.setSelected(str.equals(SearchSelectAdapter.this.selected));
        }
    }

    public interface SearchListener {
        void onSelected(String str);
    }
}
