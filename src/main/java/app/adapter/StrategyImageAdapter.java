/*
 * Displays image URLs as tiles loaded with Glide into the strategy_guide_image_item layout, and
 * reports a tapped tile's URL to the listener set through setOnImageClickListener.
 * StrategyGuideAdapter creates one of these per guide row and refills the list it passed in, so
 * tiles read that list by position on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;

import java.util.List;

public class StrategyImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so whoever changes it must then notify this adapter.
     */
    private List<String> imageList;
    private Context context;
    private OnImageClickListener onImageClickListener;

    public StrategyImageAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imageList.isEmpty() ? 0 : imageList.size();
    }

    /**
     * Position 0 is type 0, the last position type 2 and the rest type 1. A single image is type
     * 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (imageList.isEmpty()) {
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
        // The cast is sound because onCreateViewHolder only creates ImageViewHolder.
        String bean = imageList.get(position);
        ((ImageViewHolder) holder).bind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.strategy_guide_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView imageView;
        private String imageUrl;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.image);

            // Only the image view carries the click listener.
            imageView.setOnClickListener(imageClickListener);
        }

        View.OnClickListener imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    // Reports the URL bound most recently, so a recycled tile reports its current
                    // image.
                    onImageClickListener.onImageClick(imageUrl);
                }
            }
        };

        public void bind(String imageUrl, int position) {
            this.imageUrl = imageUrl;
            // Glide starts from the adapter's context. A rebind replaces the earlier load into
            // this view.
            Glide.with(context).load(imageUrl).into(imageView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl);
    }
}
