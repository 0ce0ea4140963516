/*
 * Shows a three-page swipeable intro of full-image pages, with dot indicators that track the
 * current page and a submit button that appears, with a fade-in animation, only on the last page.
 * onCreate fills the dot list, marks the first dot and builds the pager. If BannerCache reports
 * that privacy has not been agreed, it opens PrivacyActivity after a delay with request code 2. A
 * cancelled privacy result cancels and closes this screen, while an OK result only records
 * RESULT_OK. Submit stores the version name, returns RESULT_OK and finishes with a fade, and the
 * first back press is swallowed.
 */
package com.elvino.yabei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import printer.BannerCache;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Delayer;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.ivPoint1)
    ImageView ivPoint1;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.ivPoint3)
    ImageView ivPoint3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    /**
     * Dot views in page order, so index i matches pager position i; onCreate must fill this before
     * updatePoints is first called.
     */
    private List<ImageView> pointImages = new ArrayList<>();
    /**
     * Stays null until onCreate loads it, which onPageSelected checks before using it.
     */
    private Animation guideAnimation = null;

    /**
     * Builds one ImageView per drawable resource id in images, and uses the view itself as the
     * page key.
     */
    public class GuidePagerAdapter extends PagerAdapter
    {
        private Context context;
        private List<Integer> images;

        public GuidePagerAdapter(Context context, List<Integer> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return null == images ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Because instantiateItem returns the ImageView as the key, plain identity comparison
            // finds a page's view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // position indexes images directly; ViewPager only asks for 0 to getCount()-1.
            iv.setImageResource(images.get(position));
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object here is the ImageView added in instantiateItem, so the cast holds.
            container.removeView((View)object);
        }
    }

    /**
     * The argument is not read; request code 2 is what onActivityResult matches.
     */
    private void jumpToPrivacy(Object data) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Selects the dot at index and unselects all others, so an index outside 0 to size-1 leaves
     * every dot unselected.
     */
    private void updatePoints(int index)
    {
        for (int i = 0; i < pointImages.size(); i++)
        {
            pointImages.get(i).setImageResource(index == i ? R.drawable.guide_dot_selected : R.drawable.guide_dot_unselected);
        }
    }

    /**
     * images is captured by the listener, so its size decides which position counts as last
     * (position 2 for these three pages).
     */
    protected void setupViewPager()
    {
        List<Integer> images = new ArrayList<Integer>();
        images.add(R.mipmap.bg_guide1);
        images.add(R.mipmap.bg_guide2);
        images.add(R.mipmap.bg_guide3);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this, images);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int i) {
                // The submit button only shows on the last page
                if (images.size() - 1 == i)
                {
                    btnSubmit.setVisibility(View.VISIBLE);
                    if (null != guideAnimation)
                    {
                        // The animation is reattached and started on every arrival at the last
                        // page, so the fade-in replays each time.
                        btnSubmit.setAnimation(guideAnimation);
                        guideAnimation.start();
                    }
                }
                else
                {
                    // INVISIBLE keeps the button's layout space, so the layout does not shift
                    // between pages.
                    btnSubmit.setVisibility(View.INVISIBLE);
                }
                updatePoints(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the privacy screen's result is handled; other request codes pass through untouched.
        if (requestCode == 2)
        {
            if (resultCode == RESULT_OK)
            {
                // The activity stays open, and this result is what the caller gets if it later
                // finishes without another setResult.
                setResult(RESULT_OK);
            }
            else if (resultCode == RESULT_CANCELED)
            {
                // Any result code other than OK or CANCELED is ignored and leaves the screen as it
                // is.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnSubmit:
                // Stores the app's current version name through BannerCache before closing.
                BannerCache.getInstance().saveVersion(AppUtils.getVersionName(this));
                setResult(RESULT_OK);
                finish();
                // Called after finish() so the fade replaces the default closing transition.
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarUtil.setTranslucentForImageView(this, null);

        guideAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_guide_alpha_in);

        pointImages.add(ivPoint1);
        pointImages.add(ivPoint2);
        pointImages.add(ivPoint3);
        // Marks page 0 by hand, because the page-change listener is only attached afterwards in
        // setupViewPager.
        updatePoints(0);

        setupViewPager();

        // The privacy screen opens 500 ms after creation, and only while BannerCache says it has
        // not been agreed.
        if (!BannerCache.getInstance().isPrivacyAgreed())
            Delayer.delay(500L, this::jumpToPrivacy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on the guide screen
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            // Only the first back event is consumed; held-key repeats with a count above zero fall
            // through to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
