/*
 * Shows the user's express forms in two tabs, a mailing list and a receiving list, each with its
 * own list, adapter and RecyclerView, and shows the saved receiving address on the receiving tab.
 * The checked radio button decides which form type loadExpressList requests and which list the
 * response fills. onTypeChanged swaps the visible panels and reloads, and onResume reloads each
 * time the screen returns. loadAddress keeps the fetched address in a field, and the address row's
 * click handler copies it into extras for the address editor. Tapping a row opens a detail screen
 * with that row's bean.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.AddressBean;
import com.elvino.yabei.bean.ExpressFormBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DeliveryManageV2Adapter;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DeliveryManageV2Activity extends BaseActivity {
    /**
     * Request code for the address editor launch. onResume reloads the address while the receiving
     * tab is checked, so an edit shows up when this screen returns.
     */
    private static final int REQUEST_ADDRESS = 1;

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.youji_recycler)
    RecyclerView youjiRecycler;
    @BindView(R.id.rb_jihuo)
    RadioButton rbJihuo;
    @BindView(R.id.rb_shouhuo)
    RadioButton rbShouhuo;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.ll_tips_layout)
    LinearLayout ll_tips_layout;
    @BindView(R.id.rl_youji_list)
    RelativeLayout rlYoujiList;
    @BindView(R.id.shouhuo_recycler)
    RecyclerView shouhuoRecycler;
    @BindView(R.id.rl_shouhuo_list)
    RelativeLayout rlShouhuoList;
    @BindView(R.id.tv_shouhuo_address)
    TextView tvShouhuoAddress;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_shouhuo_phone)
    TextView tvShouhuoPhone;
    @BindView(R.id.ll_shouhuo_location)
    LinearLayout llShouhuoLocation;
    @BindView(R.id.ll_location_default)
    LinearLayout llLocationDefault;

    /**
     * Backing lists for the two adapters. loadExpressList clears and refills them in place and
     * then calls notifyDataSetChanged, so the list objects handed to the adapters in onCreate are
     * never replaced.
     */
    private List<ExpressFormBean.RowsBean> youjiList = new ArrayList<>();
    private List<ExpressFormBean.RowsBean> shouhuoList = new ArrayList<>();
    private DeliveryManageV2Adapter youjiAdapter;
    private DeliveryManageV2Adapter shouhuoAdapter;

    /**
     * Last address returned by loadAddress, null until the first response arrives. The address
     * row's click handler reads it to prefill the editor.
     */
    private AddressBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_manage_v2);
        header.bind(this);
        header.setTitle("邮寄管理");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        youjiRecycler.setLayoutManager(layoutManager);
        youjiRecycler.setAnimation(null);
        // The second argument is 0 for the mailing adapter and 1 for the receiving adapter. Apart
        // from that and their click listeners, the two recyclers are set up the same way.
        youjiAdapter = new DeliveryManageV2Adapter(youjiList, 0);
        youjiRecycler.setHasFixedSize(true);
        youjiRecycler.setNestedScrollingEnabled(false);
        youjiRecycler.setAdapter(youjiAdapter);
        youjiAdapter.setOnItemClickListener(youjiClickListener);

        //收货列表
        LinearLayoutManager layout2 = new LinearLayoutManager(this);
        shouhuoRecycler.setLayoutManager(layout2);
        shouhuoRecycler.setAnimation(null);
        shouhuoAdapter = new DeliveryManageV2Adapter(shouhuoList, 1);
        shouhuoRecycler.setHasFixedSize(true);
        shouhuoRecycler.setNestedScrollingEnabled(false);
        shouhuoRecycler.setAdapter(shouhuoAdapter);
        shouhuoAdapter.setOnItemClickListener(shouhuoClickListener);


        // Starting state is the mailing tab checked and the address panel hidden. The button is
        // checked before the change listener is attached, so onTypeChanged does not run here and
        // the first list load comes from onResume.
        rlShouhuo.setVisibility(View.GONE);
        //默认展示邮寄列表
        rbJihuo.setChecked(true);

        //点击相应按钮，触发相应的状态
        rgType.setOnCheckedChangeListener((radioGroup, i) -> onTypeChanged(radioGroup, i));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, for example from a detail screen or the address
        // editor. The list is refetched each time, and the address too while the receiving tab is
        // checked.
        loadExpressList();

        if(rbShouhuo.isChecked()){
            loadAddress();
        }
    }

    private void openYoujiDetail(ExpressFormBean.RowsBean bean) {
        Intent intent = new Intent(this, ExpressDetailV2Activity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    private void openShouhuoDetail(ExpressFormBean.RowsBean bean) {
        Intent intent = new Intent(this, ExpressDetailV2Activity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    /**
     * Both listeners open the same detail activity with the tapped row as the "bean" extra. They
     * differ only in which adapter they are attached to.
     */
    private DeliveryManageV2Adapter.OnProductClickListener youjiClickListener = bean -> {
        openYoujiDetail(bean);
    };

    private DeliveryManageV2Adapter.OnProductClickListener shouhuoClickListener = bean -> {
        openShouhuoDetail(bean);
    };

    @OnClick({R.id.btn_refresh, R.id.rl_shouhuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                loadExpressList();
                break;

            // Opens the address editor prefilled from the last loaded address. The text fields
            // default to empty strings, so every text extra is always present. The id, provinceId,
            // cityId and areaId extras are added only when an address with data has been loaded.
            case R.id.rl_shouhuo:
                Intent intent = new Intent(this, AddAddressActivity.class);
                String name = "";
                String tel = "";
                String provinceName = "";
                String cityName = "";
                String areaName = "";
                String fullAddress = "";
                if (address != null && address.getData() != null) {
                    // TextUtils.isEmpty treats null and "" alike, so a null name from the server
                    // is passed on as an empty extra rather than null.
                    name = TextUtils.isEmpty(address.getData().getName()) ? "" : address.getData().getName();
                    tel = TextUtils.isEmpty(address.getData().getPhone()) ? "":address.getData().getPhone();
                    provinceName = TextUtils.isEmpty(address.getData().getProvinceName()) ? "":address.getData().getProvinceName();
                    cityName = TextUtils.isEmpty(address.getData().getCityName()) ? "":address.getData().getCityName();
                    areaName = TextUtils.isEmpty(address.getData().getAreaName()) ? "":address.getData().getAreaName();
                    fullAddress = TextUtils.isEmpty(address.getData().getFullAddress()) ? "":address.getData().getFullAddress();
                    intent.putExtra("id",address.getData().getId());
                    intent.putExtra("provinceId",address.getData().getProvinceId());
                    intent.putExtra("cityId",address.getData().getCityId());
                    intent.putExtra("areaId",address.getData().getAreaId());
                }
                intent.putExtra("name", name);
                intent.putExtra("tel", tel);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityName", cityName);
                intent.putExtra("areaName", areaName);
                intent.putExtra("fullAddress", fullAddress);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
        }
    }


    /**
     * 切换寄存/收货列表
     */
    private void onTypeChanged(RadioGroup radioGroup, int i) {
        // Neither branch makes the newly selected list visible. loadExpressList shows the matching
        // list container, or the tips layout when there are no rows, once its response arrives.
        // The tips layout is hidden in both branches so the previous tab's empty-state message
        // does not linger.
        switch (i) {
            case R.id.rb_shouhuo:
                loadAddress();
                rlShouhuo.setVisibility(View.VISIBLE);
                ll_tips_layout.setVisibility(View.GONE);
                rlYoujiList.setVisibility(View.GONE);
                tvTitle.setText("收货列表");
                break;

            case R.id.rb_jihuo:
                rlShouhuo.setVisibility(View.GONE);
                ll_tips_layout.setVisibility(View.GONE);
                rlShouhuoList.setVisibility(View.GONE);
                tvTitle.setText("寄存列表");
                break;
        }
        // Runs after the switch, so rbJihuo.isChecked() inside loadExpressList already reflects
        // the new tab and the right type is requested.
        loadExpressList();
    }


    /**
     * 查询地址
     */
    public void loadAddress() {
        // Errors and completion are ignored. On failure, or when the response has no data, the
        // address views keep what they showed before, including the default placeholder.
        ApiClient.getInstance().getAddress(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                address = (AddressBean) o;
                //判空处理，避免出现null
                if (address != null && address.getData() != null) {
                    // Once the filled layout is shown, nothing here switches back to the default
                    // layout, even if a later response lacks data.
                    llShouhuoLocation.setVisibility(View.VISIBLE);
                    llLocationDefault.setVisibility(View.GONE);
                    tvShouhuoAddress.setText(address.getData().getProvinceName() + address.getData().getCityName() + address.getData().getAreaName() + address.getData().getFullAddress());
                    tvShouhuoName.setText(address.getData().getName());
                    tvShouhuoPhone.setText(address.getData().getPhone());
                }
            }
        });
    }

    public void loadExpressList() {
        // Captured before the call so the response handler can compare the requested tab with the
        // tab checked on arrival. Mailing maps to type "1" and receiving to "2". For example, with
        // the receiving tab checked the request uses "2" and the rows go into shouhuoList.
        final boolean requestedJihuo = rbJihuo.isChecked();
        ApiClient.getInstance().getExpressForms(requestedJihuo ? "1" : "2", new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                ExpressFormBean bean = (ExpressFormBean) o;
                // The tab is read again on arrival; rows for a tab that is no longer checked are
                // dropped, since switching tabs sends a new request.
                if (requestedJihuo != rbJihuo.isChecked()) {
                    return;
                }
                if (rbJihuo.isChecked()) {
                    // An empty result shows the tips layout and hides the list container but
                    // leaves the old rows in youjiList. They stay hidden until a non-empty load
                    // replaces them.
                    if (bean.getRows().size() > 0) {
                        youjiList.clear();
                        youjiList.addAll(bean.getRows());
                        youjiAdapter.notifyDataSetChanged();
                        ll_tips_layout.setVisibility(View.GONE);
                        rlYoujiList.setVisibility(View.VISIBLE);
                    } else {
                        ll_tips_layout.setVisibility(View.VISIBLE);
                        rlYoujiList.setVisibility(View.GONE);
                    }
                } else {
                    // Same handling for the receiving tab, writing to shouhuoList and
                    // rlShouhuoList.
                    if (bean.getRows().size() > 0) {
                        shouhuoList.clear();
                        shouhuoList.addAll(bean.getRows());
                        shouhuoAdapter.notifyDataSetChanged();
                        ll_tips_layout.setVisibility(View.GONE);
                        rlShouhuoList.setVisibility(View.VISIBLE);
                    } else {
                        ll_tips_layout.setVisibility(View.VISIBLE);
                        rlShouhuoList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
