/*
 * Shows one article by id: a video player with a poster image, the article's guide items, and a
 * horizontal list of all articles. Tapping a listed article opens a new instance of this activity
 * for that id, so screens stack rather than reload. The two request subscribers are kept in fields
 * so onDestroy can unsubscribe them. The player is paused in onPause and released in onDestroy.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.StrategyBean;
import com.elvino.yabei.bean.StrategyDetailBean;
import com.elvino.yabei.bean.StrategyListBean;
import com.elvino.yabei.custom.JZMediaExo;

import app.adapter.StrategyGuideAdapter;
import app.adapter.StrategyAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.DialogUtils;

import rx.Subscriber;

public class StrategyDetailActivity extends BaseActivity {

    @BindView(R.id.strategy_recycler)
    RecyclerView strategyRecycler;
    private StrategyAdapter strategyAdapter;
    private StrategyGuideAdapter guideAdapter;
    @BindView(R.id.iv_back2)
    ImageButton iv_back2;
    @OnClick(R.id.iv_back2)
    public void onClick(View view) {
        if(view.getId()==R.id.iv_back2){
            finish();
        }
    }


    @BindView(R.id.jz_video)
    JzvdStd jzvdStd;
    @BindView(R.id.guide_recycler)
    RecyclerView guideRecycler;
    private List<StrategyDetailBean.DataBean.ItemsBean> guideItems = new ArrayList<>();
    private List<StrategyBean> strategyItems = new ArrayList<>();
    private String strategyId = "";
    private Subscriber<Object> detailSubscriber;
    private Subscriber<Object> listSubscriber;

    /**
     * Starts a fresh activity instead of reloading this one, so back returns to the previous
     * article.
     */
    private void openStrategyDetail(StrategyBean strategyBean) {
        Intent intent = new Intent(this, StrategyDetailActivity.class);
        intent.putExtra("id", strategyBean.getId());
        startActivity(intent);
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar translucent over the video player view.
        StatusBarUtil.setTranslucentForImageView(this, jzvdStd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);
        // Null when the extra is absent, and passed to getArticleDetail as is.
        strategyId = getIntent().getStringExtra("id");

        LinearLayoutManager layoutManager1 =new LinearLayoutManager(this);
        guideRecycler.setLayoutManager(layoutManager1);
        guideRecycler.setHasFixedSize(true);
        guideRecycler.setNestedScrollingEnabled(false);
        guideAdapter =new StrategyGuideAdapter(guideItems, this);
        guideAdapter.setOnGuideClickListener(new StrategyGuideAdapter.OnGuideClickListener() {
            @Override
            public void onGuideClick(StrategyDetailBean.DataBean.ItemsBean strategyBean) {

            }

            @Override
            public void onGuideImageClick(String imgUrl) {
                DialogUtils.showImageDialog(StrategyDetailActivity.this, imgUrl);
            }
        });
        guideRecycler.setAdapter(guideAdapter);


        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so the related articles scroll sideways.
        layoutManager.setOrientation(0);
        strategyRecycler.setLayoutManager(layoutManager);
        strategyAdapter =new StrategyAdapter(strategyItems, this);
        strategyAdapter.setOnStrategyClickListener(strategyBean -> openStrategyDetail(strategyBean));
        strategyRecycler.setAdapter(strategyAdapter);
        loadStrategyList();
        loadStrategyDetail(strategyId);
    }

    public void loadStrategyDetail(String id){
        // Errors are ignored silently. Only a response with code "200" fills the player and the
        // guide list.
        ApiClient.getInstance().getArticleDetail(id,detailSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(Object o) {
                StrategyDetailBean strategyBean = (StrategyDetailBean) o;
                if(strategyBean!=null && strategyBean.getCode().equals("200")){
                    String videoUrl=strategyBean.getData().getArticle().getVideoUrl();
                    // Clearing the saved progress for this URL makes the video start from the
                    // beginning.
                    JZUtils.clearSavedProgress(StrategyDetailActivity.this, videoUrl);
                    Glide.with(StrategyDetailActivity.this)
                            .load(strategyBean.getData().getArticle().getImageUrl())
                            .into(jzvdStd.posterImageView);
                    jzvdStd.setUp(videoUrl, "", 0,JZMediaExo.class);
                    Jzvd.setVideoImageDisplayType(0);
                    // Items are appended without clearing, because each activity loads its detail
                    // only once, from onCreate.
                    guideItems.addAll(strategyBean.getData().getItems());
                    guideAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void loadStrategyList(){
        ApiClient.getInstance().getArticleList(9999, 1, listSubscriber = new Subscriber<Object>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                StrategyListBean strategyListBean = (StrategyListBean) o;
                // Unlike the guide list, this list is replaced on each successful response.
                if (strategyListBean != null && strategyListBean.getCode().equals("200")) {
                    strategyItems.clear();
                    strategyItems.addAll(strategyListBean.getRows());
                    strategyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing first keeps late responses from touching views and adapters of a destroyed
        // activity. All players are released after super.onDestroy.
        if (detailSubscriber != null) {
            detailSubscriber.unsubscribe();
        }
        if (listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
