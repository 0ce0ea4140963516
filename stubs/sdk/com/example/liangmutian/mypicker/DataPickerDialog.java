// Stand-in for DataPickerDialog of MyPicker (com.example.liangmutian.mypicker), which no registry serves: a list dialog that reports the chosen item.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    private DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener onDataSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> dataList) {
            data.clear();
            data.addAll(dataList);
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
            this.onDataSelectedListener = onDataSelectedListener;
            return this;
        }

        /**
         * Tapping an item reports it and closes the dialog; 取消 or back reports onCancel.
         */
        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            TextView titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            root.addView(titleView);

            ListView listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, data));
            if (selection >= 0 && selection < data.size()) {
                listView.setItemChecked(selection, true);
                listView.setSelection(selection);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here a tap closes the dialog and reports the item at once. The library's
                    // dialog picks from a scrolling wheel and reports the item only when its
                    // confirm button is pressed.
                    dialog.setOnCancelListener(null);
                    dialog.dismiss();
                    if (onDataSelectedListener != null) {
                        onDataSelectedListener.onDataSelected(data.get(position), position);
                    }
                }
            });
            root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            root.addView(cancel);

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (onDataSelectedListener != null) {
                        onDataSelectedListener.onCancel();
                    }
                }
            });
            dialog.setContentView(root);
            return dialog;
        }
    }
}
