/*
 * Searches brands: the keyword is saved to history and sent to the brand search API, and the
 * results replace the recommendation panel. History is loaded from BannerCache on create and
 * written back on every change; it is shown as tags alongside fixed hot words. Tapping a tag only
 * fills the input, so the search button must still be pressed. One search request at a time is
 * tracked in SubscriptionManager under searchTag and cancelled on destroy. Choosing a result
 * finishes this screen and opens GujiaActivity with the brand's name and id.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.BrandSearchResultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.adapter.BrandSearchAdapter;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.ToastUtil;

import printer.BannerCache;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ProductSearchActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener, BrandSearchAdapter.OnBrandClickListener {


    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.history_layout)
    TagFlowLayout historyLayout;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.in_great_layout)
    TagFlowLayout inHotWordLayout;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recycler)
    RecyclerView recyclerResult;

    private BrandSearchAdapter searchAdapter;

    /**
     * Key under which the current search subscription is registered and cancelled.
     */
    private final String searchTag = new String("searchTag");

    private final String[] hotWords = new String[]{"华为", "苹果", "三星", "vivo", "OPPO", "荣耀", "小米", "魅族"};

    /**
     * Backs the history tag adapter directly, so it is changed in place and followed by
     * notifyDataChanged, never replaced.
     */
    private List<String> historyKeywords = new ArrayList<>();
    private List<String> hotWordList = new ArrayList<>();
    /**
     * Shared with BrandSearchAdapter and refilled in place on each successful search.
     */
    private List<BrandSearchResultBean.DataBean.ItemsBean> searchResults = new ArrayList<>();

    /**
     * Keeps the newest keyword last with no duplicates: above 15 entries the oldest is dropped,
     * then an equal older entry is removed, then the keyword is appended. From 16 entries a new
     * word gives 15, then 16, so the list tops out at 16.
     */
    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (historyKeywords.size() > 15) {
            historyKeywords.remove(0);
        }
        for (String historyKeyword : historyKeywords) {
            if (historyKeyword.equals(keyword)) {
                // Breaking right after the remove stops the for-each loop from going on over the
                // changed list.
                historyKeywords.remove(historyKeyword);
                break;
            }
        }
        historyKeywords.add(keyword);

        BannerCache.getInstance().saveSearchHistory(historyKeywords);
        historyLayout.getAdapter().notifyDataChanged();
    }

    private void clearHistory() {
        historyKeywords.clear();
        BannerCache.getInstance().saveSearchHistory(historyKeywords);
        historyLayout.getAdapter().notifyDataChanged();
    }

    private void initHistoryLayout() {

        // Only non-empty saved history is copied into the list, which starts empty.
        List<String> fromSp = BannerCache.getInstance().getSearchHistory();
        if (fromSp != null && fromSp.size() > 0) {
            historyKeywords.addAll(fromSp);
        }

        historyLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(historyKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) LayoutInflater.from(ProductSearchActivity.this)
                        .inflate(R.layout.search_history_item, historyLayout, false);
                tv.setText(str);
                return tv;
            }
        });

        historyLayout.setOnTagClickListener(this);
    }

    private void initHotWordLayout() {
        for (String hotWord : hotWords) {
            hotWordList.add(hotWord);
        }
        // Hot-word tags use the same item layout and the same click listener as history tags.
        inHotWordLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(hotWordList) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) LayoutInflater.from(ProductSearchActivity.this)
                        .inflate(R.layout.search_history_item, inHotWordLayout, false);
                tv.setText(str);
                return tv;
            }
        });
        inHotWordLayout.setOnTagClickListener(this);
    }

    private void searchBrand(String keyword) {

        // Cancelling the previous request first means a slow earlier response cannot overwrite
        // newer results.
        SubscriptionManager.getInstance().cancelSubscription(searchTag);

        Subscription sub = ApiClient.getInstance().searchBrands(keyword, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ProductSearchActivity.this, "搜索失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                BrandSearchResultBean brandSearchResultBean = (BrandSearchResultBean) o;
                // Only the "sys_00000" code counts as success; any other code shows the same
                // failure toast as a request error.
                if (brandSearchResultBean.getCode().equals("sys_00000")) {
                    // The first success swaps the recommendation panel for the result list; later
                    // searches find the list already visible and skip this.
                    if (recyclerResult.getVisibility() == View.GONE) {
                        llRecommend.setVisibility(View.GONE);
                        recyclerResult.setVisibility(View.VISIBLE);
                    }
                    searchResults.clear();
                    searchResults.addAll(brandSearchResultBean.getData().getItems());
                    searchAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ProductSearchActivity.this, "搜索失败", Toast.LENGTH_LONG);
                }

            }
        });
        SubscriptionManager.getInstance().addSubscription(searchTag, sub);
    }

    private void search(String s) {
        saveHistory(s);
        searchBrand(s);
    }

    @Override
    public void onBrandClick(BrandSearchResultBean.DataBean.ItemsBean data) {
        // finish runs before the next screen starts, so Back from GujiaActivity does not return
        // here.
        finish();
        Intent intent = new Intent(this, GujiaActivity.class);
        intent.putExtra("name", data.getName());
        intent.putExtra("id", data.getId());
        startActivity(intent);
    }

    @OnClick({R.id.iv_header_back, R.id.tv_search, R.id.tv_clear, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back: {
                finish();
                break;
            }
            case R.id.tv_search: {
                // The input is trimmed, so text of only spaces arrives empty: saveHistory ignores
                // it, but searchBrand still receives it.
                search(etSearch.getText().toString().trim());
                break;
            }
            case R.id.tv_clear: {
                clearHistory();
                break;
            }
            case R.id.iv_clear: {
                etSearch.setText("");
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);

        initHistoryLayout();
        initHotWordLayout();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerResult.setLayoutManager(manager);
        recyclerResult.setAnimation(null);
        searchAdapter = new BrandSearchAdapter(searchResults, this);
        recyclerResult.setAdapter(searchAdapter);
        searchAdapter.setOnBrandClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box brings back the recommendation panel and hides the results and
                // the clear button; any text shows the clear button.
                if (s.toString().length() == 0) {
                    if (llRecommend.getVisibility() == View.GONE) {
                        llRecommend.setVisibility(View.VISIBLE);
                        recyclerResult.setVisibility(View.GONE);
                    }
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so its callback does not run against this destroyed activity.
        SubscriptionManager.getInstance().cancelSubscription(searchTag);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position indexes the adapter of whichever layout was tapped, so one listener serves both
        // history and hot-word tags.
        String s = (String) ((TagFlowLayout) parent).getAdapter().getItem(position);
        etSearch.setText(s);
        // The cursor is moved to the end of the inserted word; no search starts until the button
        // is tapped.
        etSearch.setSelection(s.length());
        return false;
    }

}
