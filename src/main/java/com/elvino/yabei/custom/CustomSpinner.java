package com.elvino.yabei.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down choice: shows the chosen text, and a tap opens the list under it. setItems chooses the
 * first item without telling the listener; a pick from the list tells it.
 */
public class CustomSpinner extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(String value, int position);
    }

    private final List<String> items = new ArrayList<>();
    private String value;
    private OnItemSelectedListener listener;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        value = this.items.isEmpty() ? null : this.items.get(0);
        setText(value);
    }

    /**
     * The chosen text, or "" while there are no items (callers read it before setItems).
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showList() {
        if (items.isEmpty()) {
            return;
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            select(position);
        });
        popup.show();
    }

    private void select(int position) {
        value = items.get(position);
        setText(value);
        if (listener != null) {
            listener.onItemSelected(value, position);
        }
    }
}
