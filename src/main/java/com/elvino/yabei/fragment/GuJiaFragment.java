/*
 * Lets the user choose phone or tablet, then a brand, then a model to price, and has shortcut
 * entries for other product types. Checking a type loads its brands into the left menu. The first
 * brand is selected and its categories load into a two-column grid, and tapping another brand
 * reloads the grid. The brand request and the category request each have their own
 * SubscriptionManager key and are cancelled before a new one starts. When a brand has no
 * categories, or its request fails, the grid is hidden and a text linking to the application form
 * is shown.
 */
package com.elvino.yabei.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.BrandBean;
import com.elvino.yabei.bean.BrandCateBean;
import com.elvino.yabei.custom.GridSpacingItemDecoration;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.GujiaActivity;
import com.elvino.yabei.ui.ProductSearchActivity;

import app.adapter.BrandItemAdapter;
import app.adapter.BrandMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.DisplayUtils;

import rx.Subscriber;
import rx.Subscription;

public class GuJiaFragment extends Fragment implements
        BrandMenuAdapter.BrandListener,
        BrandItemAdapter.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_pad)
    RadioButton rbPad;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.btn_apply_now)
    TextView btnApplyNow;
    @BindView(R.id.btn_go_search)
    LinearLayout btnGoSearch;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    Unbinder unbinder;

    private BrandMenuAdapter menuAdapter;
    /**
     * Backing lists of the two adapters. They are cleared and refilled in place, then the adapter
     * is notified.
     */
    private List<BrandBean.DataBean.ItemsBean>brands=new ArrayList<>();
    private BrandItemAdapter itemAdapter;
    private List<BrandCateBean.DataBean.ItemsBean> items=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gu_jia, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),fake_status_bar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerMenu.setLayoutManager(layoutManager);
        recyclerMenu.setAnimation(null);
        menuAdapter = new BrandMenuAdapter(this.brands, getActivity());
        menuAdapter.setListener(this);
        recyclerMenu.setAdapter(menuAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerItem.setLayoutManager(gridLayoutManager);
        recyclerItem.setAnimation(null);
        int spacingVertical = DisplayUtils.dp2px(getActivity(),35);
        // Left spacing 0, bottom spacing 35dp, 2 columns. With a left offset of 0, the
        // first-column reset in the decoration changes nothing, so only the bottom gap applies.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(0,spacingVertical,2);
        recyclerItem.addItemDecoration(spacingItemDecoration );
        itemAdapter=new BrandItemAdapter(this.items,getActivity());
        itemAdapter.setListener(this);
        recyclerItem.setAdapter(itemAdapter);

        rgType.setOnCheckedChangeListener(this);
        // The listener is set first, so if this call changes the checked state it reaches
        // onCheckedChanged and starts the first brand load, for phones.
        rbPhone.setChecked(true);

        //暂时不支持品牌...,请直接,提交表单
        Spannable noServiceSpan = Spannable.Factory.getInstance().newSpannable("暂时不支持此品牌在线估价，请直接提交表单，进入表单");
        // The text has 25 characters. The link and the color both cover 21 to 25, the last four
        // characters (进入表单), so editing the text means changing both pairs of offsets.
        noServiceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(),ApplyV2Activity.class));
            }
        },21,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noServiceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1089e6")),21,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnApplyNow.setText(noServiceSpan);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        btnApplyNow.setMovementMethod(LinkMovementMethod.getInstance());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels both keyed requests, whose callbacks use view fields that unbind has just set to
        // null.
        SubscriptionManager.getInstance().cancelSubscription("getBrandByPage");
        SubscriptionManager.getInstance().cancelSubscription("getBrandCategories");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The four product-type buttons open the application form with a preset productType string;
     * the header opens product search.
     */
    @OnClick({R.id.rb_gold, R.id.rb_laptops, R.id.rb_camera, R.id.rb_luxuries, R.id.header})
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.header:
                intent = new Intent(getActivity(), ProductSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_gold:
                intent = new Intent(getActivity(), ApplyV2Activity.class);
                intent.putExtra("productType", "黄金");
                startActivity(intent);
                break;
            case R.id.rb_laptops:
                intent = new Intent(getActivity(), ApplyV2Activity.class);
                intent.putExtra("productType", "笔记本");
                startActivity(intent);
                break;
            case R.id.rb_camera:
                intent = new Intent(getActivity(), ApplyV2Activity.class);
                intent.putExtra("productType", "相机");
                startActivity(intent);
                break;
            case R.id.rb_luxuries:
                intent = new Intent(getActivity(), ApplyV2Activity.class);
                intent.putExtra("productType", "奢侈品");
                startActivity(intent);
                break;
        }
    }

    /**
     * productType is 0 for phones and 1 for tablets, as passed by onCheckedChanged.
     */
    private void loadBrandPage(final int productType) {
        SubscriptionManager.getInstance().cancelSubscription("getBrandByPage");
       Subscription subscription=ApiClient.getInstance().getBrandsByCategory(productType, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                BrandBean brandBean=(BrandBean)o;
                brands.clear();
                brands.addAll(brandBean.getData().getItems());
                menuAdapter.notifyDataSetChanged();
                //选中第一个
                menuAdapter.setSelectedIndex(0);
                recyclerMenu.scrollToPosition(0);
               // With no brands, a category request still pending for an earlier brand is
               // cancelled, so its reply cannot replace the fallback text that is shown here.
               if (!brands.isEmpty()) {
                   loadBrandCategories(brands.get(0));
               } else {
                   SubscriptionManager.getInstance().cancelSubscription("getBrandCategories");
                   btnApplyNow.setVisibility(View.VISIBLE);
                   recyclerItem.setVisibility(View.GONE);
               }
            }
        });
        SubscriptionManager.getInstance().addSubscription("getBrandByPage",subscription);
    }


    @Override
    public void onBrandSelected(BrandBean.DataBean.ItemsBean brand) {
        loadBrandCategories(brand);
    }

    @Override
    public void onItemClick(BrandCateBean.DataBean.ItemsBean item) {
        Intent intent=new Intent(getActivity(),GujiaActivity.class);
        intent.putExtra("name",item.getName());
        intent.putExtra("id",item.getId());
        // The type name is taken from the current radio state when the tap happens, not from when
        // the grid was loaded.
        intent.putExtra("typeName",rbPhone.isChecked()?"手机":"平板");
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int productType=0;
        switch (checkedId) {
            case R.id.rb_phone:
                productType = 0;

                break;
            case R.id.rb_pad:
                productType = 1;
                break;
            // Any other checked id returns without loading anything.
            default:
                return;
        }
        loadBrandPage(productType);
    }
    public void loadBrandCategories(BrandBean.DataBean.ItemsBean item){
        SubscriptionManager.getInstance().cancelSubscription("getBrandCategories");
        // Cancels any earlier category request first, so quick brand taps apply only the last
        // brand's categories.
        Subscription subscription=ApiClient.getInstance().getBrandCategories(item.getId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the same fallback as an empty result. items keeps its
                // earlier contents behind the hidden grid.
                btnApplyNow.setVisibility(View.VISIBLE);
                recyclerItem.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Object o) {
                BrandCateBean brandCateBean=(BrandCateBean)o;

                items.clear();
                items.addAll(brandCateBean.getData().getItems());

                //判断是否为空
                if (items.size()==0){
                    btnApplyNow.setVisibility(View.VISIBLE);
                    recyclerItem.setVisibility(View.GONE);
                }else {
                    btnApplyNow.setVisibility(View.GONE);
                    itemAdapter.notifyDataSetChanged();
                    // Goes back to the top so that a new brand's list does not keep the previous
                    // scroll position.
                    recyclerItem.scrollToPosition(0);
                    recyclerItem.setVisibility(View.VISIBLE);
                }

            }
        });
        SubscriptionManager.getInstance().addSubscription("getBrandCategories",subscription); }
}
