/*
 * Lets the user pick attributes for a product, given by the "name" and "id" extras, then sends the
 * choices to GujiaResultActivity. onCreate wires a RecyclerView over allItems and registers for
 * attribute and multi-select callbacks, then requests SKU categories for categoryId. Items that
 * have a parameter list feed the adapter. Items without one are wrapped, per category, into a
 * synthetic multi-select group shown in ProductMultipleAttributeView, which opens on the first
 * attribute change. The check-price action serialises selectedItems and selectedAttributes to JSON
 * and forwards them with the product name, category id and type name.
 */
package com.elvino.yabei.ui;

import app.adapter.AttributeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SkuCateBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.ProductMultipleAttributeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

import app.util.JsonUtil;

public class GujiaActivity extends BaseActivity implements AttributeAdapter.OnAttributeChangedListener,
                                                           ProductMultipleAttributeView.OnSelectChangedListener{

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SkuCateBean skuData;
    /**
     * The list given to the adapter; onNext clears and refills this same object and then calls
     * resetSelection.
     */
    private List<SkuCateBean.DataBean.ListBean> allItems = new ArrayList<>();
    /**
     * Holds one synthetic group per category that had parameterless items; only the first group is
     * displayed.
     */
    private List<SkuCateBean.DataBean.ListBean> paramGroups = new ArrayList<>();
    private AttributeAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check_price)
    TextView tvCheckPrice;
    @BindView(R.id.product_multi_attribute_view)
    ProductMultipleAttributeView productMultiAttributeView;
    /**
     * Null until the adapter first reports a change through onAttributesChanged.
     */
    private List<SkuCateBean.DataBean.ListBean> selectedItems = null;

    /**
     * Taken from the "id" extra, or 0 when absent; used for the request and forwarded unchanged to
     * the result screen.
     */
    private int categoryId;
    /**
     * onCreate replaces this default with the "typeName" extra when given (the 估价 tab passes it;
     * a search result carries no type and keeps the default).
     */
    private String typeName = "手机";
    private String productName;
    /**
     * Latest map from the multi-select view, replaced whole on each onSelected call.
     */
    private Map<Integer, String> selectedAttributes = null;

    /**
     * Issues one request for categoryId and, on success, splits each category's entries between
     * the adapter list and the multi-select group.
     */
    private void loadSkuData() {
        // On error a message is shown, and the list and the multi-select view stay as they were.
        ApiClient.getInstance().getSkuCategories(categoryId, new Subscriber<Object>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(GujiaActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes the client emits a SkuCateBean for this request.
                skuData = (SkuCateBean) o;
                allItems.clear();
                for (SkuCateBean.DataBean dataBean : skuData.getData())
                {
                    // A fresh list per category, so two categories with bare entries produce two
                    // separate groups.
                    List<SkuCateBean.DataBean.ListBean.ParamListBean> paramList = new ArrayList<>();
                    for (SkuCateBean.DataBean.ListBean item : dataBean.getList())
                    {
                        // An entry with a parameter list becomes an attribute row in the adapter.
                        if (null != item.getParamList())
                        {
                            allItems.add(item);
                        }
                        else
                        {
                            // A bare entry keeps only its id and name as a parameter; for example,
                            // entries A and B with no params become parameters A and B of one
                            // group.
                            SkuCateBean.DataBean.ListBean.ParamListBean param = new SkuCateBean.DataBean.ListBean.ParamListBean();
                            param.setId(item.getId());
                            param.setName(item.getName());
                            paramList.add(param);
                        }
                    }

                    // Entries without parameters are gathered into one synthetic multi-select group
                    if (paramList.size() > 0)
                    {
                        SkuCateBean.DataBean.ListBean listBean = new SkuCateBean.DataBean.ListBean();
                        // The cast keeps only the low 32 bits of the millisecond clock.
                        listBean.setId((int)System.currentTimeMillis());
                        listBean.setName("功能情况（可多选或不选）");
                        listBean.setParamList(paramList);
                        paramGroups.add(listBean);
                    }
                }

                // Called after allItems has been refilled.
                adapter.resetSelection();

                if (paramGroups.size() > 0)
                {
                    productMultiAttributeView.setVisibility(View.VISIBLE);
                    // Only the first group is shown, and it starts collapsed until an attribute
                    // changes.
                    productMultiAttributeView.setData(paramGroups.get(0));
                    productMultiAttributeView.close();
                }
                else
                {
                    productMultiAttributeView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAttributesChanged(List<SkuCateBean.DataBean.ListBean> attributes) {
        selectedItems = attributes;
        // The check-price action becomes visible from the first attribute change onward.
        tvCheckPrice.setVisibility(View.VISIBLE);

        // Opens the multi-select only when a group was loaded, since it is GONE otherwise.
        if (productMultiAttributeView.getVisibility() == View.VISIBLE)
        {
            productMultiAttributeView.open();
        }
    }

    @OnClick({R.id.tv_check_price})
    public void onClick(View view) {
        Intent intent = new Intent(this, GujiaResultActivity.class);
        // selectedItems is passed to JsonUtil as is, including while it is still null.
        String strData = JsonUtil.toJson(selectedItems);
        String strOther = "";
        // A null or empty selection map sends an empty string instead of JSON.
        if (null != selectedAttributes && selectedAttributes.size() > 0)
        {
            strOther = JsonUtil.toJson(selectedAttributes);
        }
        intent.putExtra("data", strData);
        intent.putExtra("otherdata", strOther);
        intent.putExtra("name", productName);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("typeName", typeName);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujia);

        header.bind(this);
        header.setTitle("机型估价");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);
        adapter = new AttributeAdapter(allItems, this);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        adapter.setListener(this);

        productName = getIntent().getStringExtra("name");
        // Defaults to 0 when the caller gave no "id".
        categoryId = getIntent().getIntExtra("id", 0);
        if (getIntent().hasExtra("typeName")) {
            typeName = getIntent().getStringExtra("typeName");
        }
        tvTitle.setText(productName);

        productMultiAttributeView.setOnSelectChangedListener(this);

        // Runs last because onNext relies on the adapter and the multi-select view being set up.
        loadSkuData();
    }

    @Override
    public void onSelected(Map<Integer, String> data) {
        selectedAttributes = data;
    }
}
