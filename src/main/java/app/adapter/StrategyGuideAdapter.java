/*
 * Shows strategy guide steps as collapsible rows. Each row has a numbered title, a detail text and
 * a horizontal strip of images from a nested StrategyImageAdapter. bind always collapses the row,
 * and a title tap toggles the detail and images while any empty part stays hidden. Each holder
 * owns one URL list shared by reference with its nested adapter. bind clears and refills that list
 * from the comma-separated images string, then notifies the nested adapter. Image taps travel from
 * the nested adapter through the holder to onGuideImageClick.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.StrategyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StrategyGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StrategyDetailBean.DataBean.ItemsBean> guideList;
    private OnGuideClickListener onGuideClickListener;
    /**
     * Used to build each row's layout manager and nested image adapter.
     */
    private Context context;


    public StrategyGuideAdapter(List<StrategyDetailBean.DataBean.ItemsBean> guideList, Context context) {
        this.guideList = guideList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return guideList.isEmpty() ? 0 : guideList.size();
    }

    /**
     * The first step is type 0, the last type 2 and the middle steps type 1. A three-step guide
     * gives 0, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (guideList.isEmpty()) {
            return position == 0 ? 3 : 2;
        }
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GuideViewHolder.
        StrategyDetailBean.DataBean.ItemsBean bean = guideList.get(position);
        ((GuideViewHolder) holder).bind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.strategy_guide_item, parent, false);
        return new GuideViewHolder(view);
    }

    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        this.onGuideClickListener = onGuideClickListener;
    }

    private class GuideViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView detailView;
        private StrategyDetailBean.DataBean.ItemsBean item;
        /**
         * Shared with imageAdapter by reference, so bind must change this list in place. Replacing
         * it would leave the nested adapter showing the old URLs.
         */
        private List<String> imageUrls = new ArrayList<>();
        private RecyclerView imageRecycler;
        private StrategyImageAdapter imageAdapter;

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGuideClickListener != null) {
                    onGuideClickListener.onGuideClick(item);
                }
            }
        };

        GuideViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            detailView = view.findViewById(R.id.tv_detail);
            imageRecycler = view.findViewById(R.id.recycler);

            // The selected state records whether the row is expanded, and it starts collapsed.
            titleView.setSelected(false);
            titleView.setOnClickListener(v -> onTitleClick(v));

            // Horizontal layout, so a step's images scroll sideways inside the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            imageRecycler.setLayoutManager(layoutManager);
            imageAdapter = new StrategyImageAdapter(imageUrls, context);
            // Forwards the tapped URL from the nested adapter to this adapter's listener.
            imageAdapter.setOnImageClickListener(s -> onImageClick(s));
            imageRecycler.setAdapter(imageAdapter);
        }

        // Toggles the detail text and the images; empty parts stay hidden.
        private void onTitleClick(View view) {
            titleView.setSelected(!titleView.isSelected());
            if (titleView.isSelected()) {
                detailView.setVisibility(View.VISIBLE);
                imageRecycler.setVisibility(View.VISIBLE);
            } else {
                detailView.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.GONE);
            }

            // Checked after the toggle, so even an expanded row keeps the strip hidden when there
            // are no URLs.
            if (imageUrls.size() == 0) {
                imageRecycler.setVisibility(View.GONE);
            }

            // Reads the text that bind set, so a null or empty content keeps the detail hidden.
            if (TextUtils.isEmpty(detailView.getText())) {
                detailView.setVisibility(View.GONE);
            }
        }

        private void onImageClick(String s) {
            if (onGuideClickListener != null) {
                onGuideClickListener.onGuideImageClick(s);
            }
        }

        public void bind(StrategyDetailBean.DataBean.ItemsBean item, int position) {
            this.item = item;
            String title = item.getTitle(), detail = item.getContent();
            // Numbered from one, so position 0 with title Intro shows 1.Intro.
            titleView.setText((position + 1) + "." + title);
            detailView.setText(detail);
            // Collapses on every bind because recycled holders could otherwise carry an expanded
            // state from another step.
            titleView.setSelected(false);
            detailView.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.GONE);
            // Cleared in place so the list shared with imageAdapter stays the same object.
            imageUrls.clear();
            if (!TextUtils.isEmpty(item.getImages())) {
                // Splits on commas without trimming. "a.png,b.png" gives two URLs, "a.png, b.png"
                // keeps the leading space on the second, and a trailing comma adds no empty entry.
                String[] urls = item.getImages().split(",");
                for (String url : urls) {
                    imageUrls.add(url);
                }
            }
            // Required because the shared list changed without the nested adapter being told.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onGuideImageClick receives the URL reported by the nested StrategyImageAdapter.
     */
    public interface OnGuideClickListener {
        void onGuideClick(StrategyDetailBean.DataBean.ItemsBean item);

        void onGuideImageClick(String url);
    }
}
