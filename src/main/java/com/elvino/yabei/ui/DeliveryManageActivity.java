/*
 * Shows two lists of express forms, one per radio tab, and for the shouhuo tab also the user's
 * saved address. onCreate gives each RecyclerView its own adapter over a field list, starts on the
 * jihuo tab, and registers a RadioGroup listener that swaps which panels are visible and reloads
 * the list. loadExpressList asks ApiClient for type "1" or "2" depending on the checked tab, and
 * its callbacks refill the matching list or show its empty tip. loadAddress fills the address
 * panel and stores the response in the address field, which onClick later copies into the intent
 * for AddAddressActivity. onResume repeats both loads.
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

import app.adapter.DeliveryManageAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import rx.Subscriber;

public class DeliveryManageActivity extends BaseActivity {
	/**
	 * These fields are assigned by the DeliveryManageActivity_ViewBinding constructor and set back
	 * to null by its unbind, so they are only usable between those two calls.
	 */
	@BindView(R.id.iv_location)
	ImageView ivLocation;
	@BindView(R.id.iv_title)
	ImageView ivTitle;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.youji_recycler)
	RecyclerView youjiRecycler;
	@BindView(R.id.rl_shouhuo)
	RelativeLayout rlShouhuo;
	@BindView(R.id.iv_location2)
	ImageView ivLocation2;
	@BindView(R.id.rl_jihuo)
	RelativeLayout rlJihuo;
	@BindView(R.id.rb_jihuo)
	RadioButton rbJihuo;
	@BindView(R.id.rb_shouhuo)
	RadioButton rbShouhuo;
	@BindView(R.id.rg_type)
	RadioGroup rgType;
	@BindView(R.id.header)
	BlueHeaderView header;
	@BindView(R.id.tv_youji_tips)
	TextView tvYoujiTips;
	@BindView(R.id.rl_youji_list)
	RelativeLayout rlYoujiList;
	@BindView(R.id.shouhuo_recycler)
	RecyclerView shouhuoRecycler;
	@BindView(R.id.rl_shouhuo_list)
	RelativeLayout rlShouhuoList;
	@BindView(R.id.tv_shouhuo_tips)
	TextView tvShouhuoTips;
	@BindView(R.id.tv_location_default)
	TextView tvLocationDefault;
	@BindView(R.id.tv_shouhuo_address)
	TextView tvShouhuoAddress;
	@BindView(R.id.tv_shouhuo_name)
	TextView tvShouhuoName;
	@BindView(R.id.tv_shouhuo_phone)
	TextView tvShouhuoPhone;
	@BindView(R.id.ll_shouhuo_location)
	LinearLayout llShouhuoLocation;

	private DeliveryManageAdapter youjiAdapter;
	/**
	 * Both lists are handed to adapters in onCreate and afterwards changed only in place with
	 * clear and addAll, followed by notifyDataSetChanged on the matching adapter.
	 */
	private List<ExpressFormBean.RowsBean> youjiList = new ArrayList<>();
	/**
	 * Null until loadAddress gets its first response; onClick reads it to prefill the edit screen.
	 */
	private AddressBean address;
	private List<ExpressFormBean.RowsBean> shouhuoList = new ArrayList<>();
	private DeliveryManageAdapter shouhuoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_manage);

		header.bind(this);
		header.setTitle("邮寄管理");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		youjiRecycler.setLayoutManager(linearLayoutManager);
		youjiRecycler.setAnimation(null);
		youjiAdapter = new DeliveryManageAdapter(youjiList, this);
		youjiRecycler.setHasFixedSize(true);
		youjiRecycler.setNestedScrollingEnabled(false);
		youjiRecycler.setAdapter(youjiAdapter);
		youjiAdapter.setOnDeliveryClickListener(youjiClickListener);

		LinearLayoutManager shouhuoManager = new LinearLayoutManager(this);
		shouhuoRecycler.setLayoutManager(shouhuoManager);
		shouhuoRecycler.setAnimation(null);
		shouhuoAdapter = new DeliveryManageAdapter(shouhuoList, this);
		shouhuoRecycler.setHasFixedSize(true);
		shouhuoRecycler.setNestedScrollingEnabled(false);
		shouhuoRecycler.setAdapter(shouhuoAdapter);
		shouhuoAdapter.setOnDeliveryClickListener(shouhuoClickListener);

		// The screen opens on the jihuo tab. The tab is checked before the listener is registered,
		// so no callback fires here and the first list load comes from onResume.
		rlShouhuo.setVisibility(View.GONE);
		rbJihuo.setChecked(true);

		rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch only hides the other tab's panels. The current tab's list or tip
				// becomes visible later, when loadExpressList's callback runs.
				switch (checkedId) {
					case R.id.rb_jihuo:
						rlShouhuo.setVisibility(View.GONE);
						tvShouhuoTips.setVisibility(View.GONE);
						rlShouhuoList.setVisibility(View.GONE);
						break;
					case R.id.rb_shouhuo:
						// The address is fetched again every time the shouhuo tab is selected.
						loadAddress();
						rlShouhuo.setVisibility(View.VISIBLE);
						
						tvYoujiTips.setVisibility(View.GONE);
						rlYoujiList.setVisibility(View.GONE);
						break;
				}
				// Runs on every tab change and requests the type of whichever button is now
				// checked.
				loadExpressList();
			}
		});
	}

	/**
	 * Both tabs open the same detail screen with the row under the "bean" extra. putExtra accepts
	 * such an object only through its Serializable or Parcelable overload, so RowsBean must
	 * implement one of these.
	 */
	private DeliveryManageAdapter.OnDeliveryClickListener youjiClickListener = (ExpressFormBean.RowsBean bean) -> {
		openYoujiDetail(bean);
	};
	private DeliveryManageAdapter.OnDeliveryClickListener shouhuoClickListener = (ExpressFormBean.RowsBean bean) -> {
		openShouhuoDetail(bean);
	};

	private void openYoujiDetail(ExpressFormBean.RowsBean bean) {
		Intent intent = new Intent(this, ExpressDetailActivity.class);
		intent.putExtra("bean", bean);
		startActivity(intent);
	}

	private void openShouhuoDetail(ExpressFormBean.RowsBean bean) {
		Intent intent = new Intent(this, ExpressDetailActivity.class);
		intent.putExtra("bean", bean);
		startActivity(intent);
	}

	/**
	 * onError and onCompleted are empty, so a failed request leaves the panel as it was. The cast
	 * in onNext throws if the response is not an AddressBean.
	 */
	public void loadAddress(){
		ApiClient.getInstance().getAddress(new Subscriber<Object>() {
			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Object response) {
				address = (AddressBean) response;
				if (address != null && address.getData() != null) {
					llShouhuoLocation.setVisibility(View.VISIBLE);
					tvLocationDefault.setVisibility(View.GONE);
					// The parts are joined with no separator. For example, province "A", city "B",
					// area "C" and full address "D 1" display as "ABCD 1".
					tvShouhuoAddress.setText(address.getData().getProvinceName() + address.getData().getCityName() + address.getData().getAreaName() + address.getData().getFullAddress());
					tvShouhuoName.setText(address.getData().getName());
					tvShouhuoPhone.setText(address.getData().getPhone());
				}
			}

			@Override
			public void onCompleted() {

			}
		});
	}

	public void loadExpressList() {
		// The tab is captured when the request is sent, so the callbacks can tell which tab the
		// response belongs to.
		final boolean jihuo = rbJihuo.isChecked();
		ApiClient.getInstance().getExpressForms(jihuo ? "1" : "2", new Subscriber<Object>() {
			@Override
			public void onError(Throwable e) {
				// Discards a response for a tab the user has since left. If "1" was requested and
				// the user then switched to shouhuo, rbJihuo is now unchecked and nothing is
				// changed.
				if (jihuo != rbJihuo.isChecked()) {
					return;
				}
				// On failure the visibility follows whatever the list already holds. A first load
				// that fails with an empty list shows the tip, while a later failure keeps showing
				// the earlier rows.
				if (jihuo) {
					tvYoujiTips.setVisibility(youjiList.isEmpty() ? View.VISIBLE : View.GONE);
					rlYoujiList.setVisibility(youjiList.isEmpty() ? View.GONE : View.VISIBLE);
				} else {
					tvShouhuoTips.setVisibility(shouhuoList.isEmpty() ? View.VISIBLE : View.GONE);
					rlShouhuoList.setVisibility(shouhuoList.isEmpty() ? View.GONE : View.VISIBLE);
				}
			}

			@Override
			public void onNext(Object response) {
				ExpressFormBean bean = (ExpressFormBean) response;
				if (jihuo != rbJihuo.isChecked()) {
					return;
				}
				if (jihuo) {
					// Rows are replaced only when the response has some. An empty response shows
					// the tip and hides the list but leaves the previous rows stored in youjiList.
					if (bean.getRows().size() > 0) {
						youjiList.clear();
						youjiList.addAll(bean.getRows());
						youjiAdapter.notifyDataSetChanged();
						tvYoujiTips.setVisibility(View.GONE);
						rlYoujiList.setVisibility(View.VISIBLE);
					} else {
						tvYoujiTips.setVisibility(View.VISIBLE);
						rlYoujiList.setVisibility(View.GONE);
					}
				} else {
					if (bean.getRows().size() > 0) {
						shouhuoList.clear();
						shouhuoList.addAll(bean.getRows());
						shouhuoAdapter.notifyDataSetChanged();
						tvShouhuoTips.setVisibility(View.GONE);
						rlShouhuoList.setVisibility(View.VISIBLE);
					} else {
						tvShouhuoTips.setVisibility(View.VISIBLE);
						rlShouhuoList.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onCompleted() {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is also the first load after onCreate. The address is refreshed only while the
		// shouhuo tab is showing.
		loadExpressList();
		if (rbShouhuo.isChecked()) {
			loadAddress();
		}
	}

	@OnClick(R.id.rl_shouhuo)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_shouhuo:
				Intent intent = new Intent(this, AddAddressActivity.class);
				// Every text extra is always put, defaulting to "". TextUtils.isEmpty also turns a
				// null getter result into "".
				String name = "",tel = "",provinceName = "",cityName = "",areaName = "",fullAddress = "";
				if (address != null && address.getData() != null) {
					name = TextUtils.isEmpty(address.getData().getName()) ? "" : address.getData().getName();
					tel = TextUtils.isEmpty(address.getData().getPhone()) ? "" : address.getData().getPhone();
					provinceName = TextUtils.isEmpty(address.getData().getProvinceName()) ? "" : address.getData().getProvinceName();
					cityName = TextUtils.isEmpty(address.getData().getCityName()) ? "" : address.getData().getCityName();
					areaName = TextUtils.isEmpty(address.getData().getAreaName()) ? "" : address.getData().getAreaName();
					fullAddress = TextUtils.isEmpty(address.getData().getFullAddress()) ? "" : address.getData().getFullAddress();
					// The id extras are put only when an address is known, so AddAddressActivity
					// receives no id keys when no address is saved.
					intent.putExtra("id", address.getData().getId());
					intent.putExtra("provinceId", address.getData().getProvinceId());
					intent.putExtra("cityId", address.getData().getCityId());
					intent.putExtra("areaId", address.getData().getAreaId());
				}
				intent.putExtra("name", name);
				intent.putExtra("tel", tel);
				intent.putExtra("provinceName", provinceName);
				intent.putExtra("cityName", cityName);
				intent.putExtra("areaName", areaName);
				intent.putExtra("fullAddress", fullAddress);
				// Request code 1 marks this launch.
				startActivityForResult(intent, 1);
				break;
		}
	}
}
