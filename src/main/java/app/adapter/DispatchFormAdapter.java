/*
 * Lists dispatch forms in a RecyclerView, one dispatch_form_item row per FormOrderBean, showing
 * creation time, a product label, the form id and a status label. bind fills the row and remembers
 * the form; the click listener registered in the constructor then reports that form through the
 * listener set with setOnDispatchFormClickListener. The product label falls back to a slash-joined
 * list of product fields when the form has no product name. The status text comes from a
 * four-entry array indexed by the numeric status.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.FormOrderBean;

import java.util.List;

public class DispatchFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<FormOrderBean> forms;

    public DispatchFormAdapter(List<FormOrderBean> forms) {
        this.forms = forms;
    }

    @Override
    public int getItemCount() {
        if (forms.isEmpty()) {
            return 0;
        }
        return forms.size();
    }

    /**
     * First row 0, last row 2, others 1; a two-item list gives 0 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (forms.isEmpty()) {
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
        if (holder instanceof DispatchFormViewHolder) {
            FormOrderBean form = forms.get(position);
            ((DispatchFormViewHolder) holder).bind(form);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dispatch_form_item, parent, false);
        return new DispatchFormViewHolder(v);
    }

    private class DispatchFormViewHolder extends RecyclerView.ViewHolder {

        private FormOrderBean form;

        DispatchFormViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            createTimeText = (TextView) rootView.findViewById((R.id.tv_create_time));
            nameText = (TextView) rootView.findViewById((R.id.tv_name));
            idText = (TextView) rootView.findViewById((R.id.tv_id));
            statusText = (TextView) rootView.findViewById((R.id.tv_status));
            // statusLabels and clickListener are declared below, yet field initializers run before
            // this body, so the listener is already non-null.
            this.rootView.setOnClickListener(clickListener);
        }

        public void bind(FormOrderBean form) {
            this.form = form;
            createTimeText.setText(form.getCreateTime());
            String name = form.getProductName();
            // A null or empty product name is replaced by type/brand/model/color/size, such as
            // "A/B/C/D/E"; a null field among them is concatenated as the text "null".
            if (TextUtils.isEmpty(name)) {
                name = form.getProductType() + "/" + form.getProductBrand() + "/" + form.getProductModel() + "/" + form.getProductColor() + "/" + form.getProductSize();
            }
            nameText.setText(name);
            idText.setText(form.getId());
            // Status must be the text "1" to "4": "1" maps to index 0 and the unprocessed label,
            // "3" to index 2 and a processed label. Non-numeric text throws NumberFormatException,
            // and numbers outside 1..4 throw ArrayIndexOutOfBoundsException.
            int status = Integer.parseInt(form.getStatus());
            statusText.setText(statusLabels[status-1]);
        }

        // 1 未处理，2~4 已处理
        final String[] statusLabels = {"未处理", "已处理", "已处理","已处理"};
        /**
         * Reads the form field at click time, so it reports the form from the latest bind.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFormClick(form);
                }
            }
        };
        private View rootView;
        private TextView createTimeText;
        private TextView nameText;
        private TextView idText;
        private TextView statusText;
    }

    /**
     * Null until setOnDispatchFormClickListener is called; until then taps are ignored.
     */
    private OnDispatchFormClickListener listener;

    public void setOnDispatchFormClickListener(OnDispatchFormClickListener listener) {
        this.listener = listener;
    }

    public interface OnDispatchFormClickListener {
        public void onFormClick(FormOrderBean form);
    }
}
