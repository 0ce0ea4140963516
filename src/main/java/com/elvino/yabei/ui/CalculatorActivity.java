/*
 * Runs a fee calculator screen with three modes, deposit, renewal and overdue, picked from a radio
 * group that shows only the inputs each mode needs. On creation it loads product types into the
 * spinner and, depending on the logged-in user type, prefills the address field, whose tag carries
 * the address id. The day fields are filled only through picker dialogs. The calculate button
 * reads the fields for the checked mode, checks them and sends them to one of two ApiClient fee
 * calls, then writes the returned fee into the result text; the address can also be replaced by
 * the address selection screen's result.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.AddrInfoBean;
import com.elvino.yabei.bean.AddrInfoListBean;
import com.elvino.yabei.bean.CalFeeResultBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.bean.common.CalJicunFeeResultBean;
import com.elvino.yabei.custom.CustomSpinner;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class CalculatorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.rb_jicun_type)
    RadioButton rbJicunType;
    @BindView(R.id.rb_yuqi_type)
    RadioButton rbYuqiType;
    @BindView(R.id.rb_xuqi_type)
    RadioButton rbXuqiType;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_jicun_fee)
    EditText etJicunFee;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.ll_jicun_fee)
    LinearLayout llJicunFee;
    @BindView(R.id.et_jicun_day)
    EditText etJicunDay;
    @BindView(R.id.ll_jicun_day)
    LinearLayout llJicunDay;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.line_addr)
    View lineAddr;
    @BindView(R.id.et_xuqi_day)
    EditText etXuqiDay;
    @BindView(R.id.ll_xuqi_day)
    LinearLayout llXuqiDay;
    @BindView(R.id.et_yuqi_day)
    EditText etYuqiDay;
    @BindView(R.id.ll_yuqi_day)
    LinearLayout llYuqiDay;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.spinner)
    CustomSpinner spinner;

    /**
     * Display names of the product types, in server order; they are the spinner's items, so the
     * list is refilled rather than appended on each load.
     */
    private List<String> typeNames=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        header.bind(this);
        header.setTitle("费用计算器");
        // Checked before the listener is attached, so onCheckedChanged does not run for this
        // initial choice and the layout's own visibility applies until the user switches mode.
        rbJicunType.setChecked(true);
        rgType.setOnCheckedChangeListener(this);

        // The three day fields cannot take focus, so no keyboard opens; taps reach onClick
        // instead, which opens a picker that writes the chosen value into the field.
        etJicunDay.setFocusable(false);
        etJicunDay.setFocusableInTouchMode(false);
        etXuqiDay.setFocusable(false);
        etXuqiDay.setFocusableInTouchMode(false);
        etYuqiDay.setFocusable(false);
        etYuqiDay.setFocusableInTouchMode(false);

        loadProductTypes();

        // Any failure while reading the user info or its type is caught and printed, leaving the
        // address empty with no tag, which the deposit calculation then rejects.
        try {
            UserInfoBean userInfo = YabeiApp.getUserInfo();
            // Only types C and S are handled; for any other type no address is preloaded.
            if (userInfo.getData().getUserType().equalsIgnoreCase("C")) {
                //初始化有存单地址
                loadCustomerAddrs();
            } else if (userInfo.getData().getUserType().equalsIgnoreCase("S")) {
                //正常地址
                loadStaffAddr();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the address field with the user's bound address; a failed request is ignored and
     * leaves the field as it was.
     */
    private void loadStaffAddr() {
        ApiClient.getInstance().getBindAddress(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                AddrInfoBean bean=(AddrInfoBean)o;
                etAddr.setText(bean.getData().getFullAddress());
                // The tag, not the visible text, is what the deposit calculation sends as the
                // address id.
                etAddr.setTag(bean.getData().getId());
            }
        });
    }

    /**
     * Requests the platform's address list and preselects its first entry; an empty list or a
     * failed request leaves the field untouched.
     */
    private void loadCustomerAddrs() {
        ApiClient.getInstance().getPlatformAddresses(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                AddrInfoListBean.RowsBean bean=null;
                AddrInfoListBean ad=(AddrInfoListBean)o;
                if (ad.getRows().size()>0){
                    bean= ad.getRows().get(0);
                    etAddr.setText(bean.getFullAddress());
                    etAddr.setTag(bean.getId());
                }
            }
        });
    }

    /**
     * Fetches the product types and replaces the spinner items with their code texts; on error the
     * spinner keeps its previous items.
     */
    private void loadProductTypes() {
        ApiClient.getInstance().getProductTypes(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                ProductTypeBean bean=(ProductTypeBean)o;
                typeNames.clear();
                for (ProductTypeBean.RowsBean r:bean.getRows()){
                    typeNames.add(r.getCodeText());
                }
                spinner.setItems(typeNames);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 is the address picker started from the address field; its extras
            // carry the text under addr and the id under id.
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                String address = bundle.getString("addr");
                String addrId = bundle.getString("id");
                etAddr.setText(address);
                etAddr.setTag(addrId);
            }
        }
    }


    /**
     * Every mode keeps the amount row visible; deposit alone shows the address row and its
     * divider, and each mode shows only its own day row and its own result label.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_jicun_type:
                //寄存
                llJicunFee.setVisibility(View.VISIBLE);
                llJicunDay.setVisibility(View.VISIBLE);
                llXuqiDay.setVisibility(View.GONE);
                llYuqiDay.setVisibility(View.GONE);
                llAddr.setVisibility(View.VISIBLE);
                lineAddr.setVisibility(View.VISIBLE);
                tvTypeTitle.setText("服务费为：");
                break;
            case R.id.rb_xuqi_type:
                //续期
                llJicunFee.setVisibility(View.VISIBLE);
                llJicunDay.setVisibility(View.GONE);
                llXuqiDay.setVisibility(View.VISIBLE);
                llYuqiDay.setVisibility(View.GONE);
                llAddr.setVisibility(View.GONE);
                lineAddr.setVisibility(View.GONE);
                tvTypeTitle.setText("续期差价为：");
                break;
            case R.id.rb_yuqi_type:
                //逾期
                llJicunFee.setVisibility(View.VISIBLE);
                llJicunDay.setVisibility(View.GONE);
                llXuqiDay.setVisibility(View.GONE);
                llYuqiDay.setVisibility(View.VISIBLE);
                llAddr.setVisibility(View.GONE);
                lineAddr.setVisibility(View.GONE);
                tvTypeTitle.setText("逾期服务费为：");
                break;
        }
    }

    /**
     * Stops with a toast when the amount or day count is empty; the address id has already been
     * checked by the caller. The product type goes as an empty string when none is chosen.
     */
    private void calcJicunFee(String amount,String jijianDay,String addrId) {
        if (TextUtils.isEmpty(amount)){
            ToastUtil.show(this, "请输入寄存金额", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(jijianDay)){
            ToastUtil.show(this, "请输入寄存天数", Toast.LENGTH_LONG);
            return;
        }

        String productType=spinner.getValue();
        // TextUtils.isEmpty is also true for null, so a null spinner value is sent as an empty
        // string too.
        if (TextUtils.isEmpty(productType)){
            productType="";
        }

        //寄存费用计算
        ApiClient.getInstance().calculateDepositFee(amount,jijianDay,productType,addrId,new Subscriber<Object>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error's message as a long toast; the result text keeps its last value.
                ToastUtil.show(CalculatorActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                CalJicunFeeResultBean bean=(CalJicunFeeResultBean)o;
                // The fee string from the response is shown unchanged.
                tvResult.setText(bean.getData().getFee());
            }
        });
    }

    /**
     * Shared by renewal and overdue: the type argument tells the server which fee to compute, and
     * the same empty-input checks and product type handling as the deposit path apply.
     */
    private void calcXuqiOrYuqiFee(String amount,String jijianDay,String type) {
        if (TextUtils.isEmpty(amount)){
            ToastUtil.show(this, "请输入寄存金额", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(jijianDay)){
            ToastUtil.show(this, "请输入天数", Toast.LENGTH_LONG);
            return;
        }

        String productType=spinner.getValue();
        if (TextUtils.isEmpty(productType)){
            productType="";
        }

        //续期或逾期费用计算
        ApiClient.getInstance().calculateFee(amount,jijianDay,type,productType,new Subscriber<Object>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(CalculatorActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                CalFeeResultBean bean=(CalFeeResultBean)o;
                // For this call the response data itself is the fee text.
                tvResult.setText(bean.getData());
            }
        });
    }



    /**
     * Handles all six clickable views; the keyboard is hidden first so it does not stay open over
     * a dialog or the result.
     */
    @OnClick({R.id.btn_reset, R.id.btn_cal, R.id.et_addr, R.id.et_jicun_day, R.id.et_xuqi_day, R.id.et_yuqi_day})
    public void onClick(View view) {
        AppUtils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btn_reset:
                //重置
                etJicunDay.setText("");
                etJicunFee.setText("");
                etXuqiDay.setText("");
                etYuqiDay.setText("");
                // Reset clears the amount, the three day fields and the result, but keeps the
                // chosen address, its id tag and the spinner choice.
                tvResult.setText("00.00");
                break;
            case R.id.btn_cal:
                //计算
                if (rbJicunType.isChecked()) {//寄存
                    Object objAddr = etAddr.getTag();
                    // A missing tag means no address was loaded or picked yet, so nothing is sent.
                    if (null == objAddr){
                        ToastUtil.show(this, "请选择寄存地址！", Toast.LENGTH_SHORT);
                        return;
                    }
                    String addrId=(String)objAddr;
                    String jijianAmount=etJicunFee.getText().toString().trim();
                    // Any 天 character is stripped from the day text, so a picked value written as
                    // 7天 reaches the server as 7.
                    String jijianDay=etJicunDay.getText().toString().trim().replace("天", "");
                    calcJicunFee(jijianAmount,jijianDay,addrId);
                } else if (rbXuqiType.isChecked()) {//续期
                    String jijianAmount=etJicunFee.getText().toString().trim();
                    String jijianDay=etXuqiDay.getText().toString().trim().replace("天", "");
                    // Renewal sends type 1 and reads its days from the renewal field; overdue
                    // below sends type 2 with the overdue field.
                    calcXuqiOrYuqiFee(jijianAmount,jijianDay,"1");
                } else if (rbYuqiType.isChecked()) {//逾期
                    String jijianAmount=etJicunFee.getText().toString().trim();
                    String jijianDay=etYuqiDay.getText().toString().trim().replace("天", "");
                    calcXuqiOrYuqiFee(jijianAmount,jijianDay,"2");
                }
                break;
            case R.id.et_addr:
                //地址
                try {
                    UserInfoBean userInfo = YabeiApp.getUserInfo();
                    // Only customer users can pick another address; the result comes back through
                    // onActivityResult with request code 1. Staff taps do nothing, and failures
                    // reading the user info are printed and ignored.
                    if (userInfo.getData().getUserType().equalsIgnoreCase("C")) {
                        startActivityForResult(new Intent(this, AddrSelectActivity.class), 1);
                    } else if (userInfo.getData().getUserType().equalsIgnoreCase("S")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.et_jicun_day:
                //寄存天数
                DialogUtils.showDayPicker(this, "请选择天数", new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDataSelected(String item, int position) {
                        // The picked item is copied into the field verbatim, which is why the
                        // calculation later removes the 天 suffix.
                        etJicunDay.setText(item);
                    }
                });
                break;
            case R.id.et_xuqi_day:
                //续期天数
                DialogUtils.showDayPicker(this, "请选择天数", new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDataSelected(String item, int position) {
                        etXuqiDay.setText(item);
                    }
                });
                break;
            // Unlike the other two day pickers, this one offers a range from 1 to 31.
            case R.id.et_yuqi_day:
                //逾期天数
                DialogUtils.showRangePicker(this, "请选择天数", 1, 31, new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDataSelected(String item, int position) {
                        etYuqiDay.setText(item);
                    }
                });
                break;
        }
    }
}
