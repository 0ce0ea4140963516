/*
 * Shows one image, loaded by Glide from the URL in the "image" extra, under a header bound to this
 * activity and titled 图片详情.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ImageActivity extends BaseActivity {


    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        header.bind(this);
        header.setTitle("图片详情");

        // Glide loads asynchronously, so the image appears in the view once the load finishes,
        // after onCreate returns.
        String url = getIntent().getStringExtra("image");
        Glide.with(this).load(url).into(image);
    }
}
