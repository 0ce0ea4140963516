/*
 * Shows one express form passed in as the "bean" extra and lets the user attach a courier company
 * and tracking number to a mailing form. onCreate picks one of three modes from the form's type
 * and whether a company is already set, and setupMode shapes the screen for it. The three modes
 * are an entry mode, a read-only mailing view and a read-only receiving view. In entry mode the
 * company list is fetched in the background and offered through a picker. submit sends the number
 * and company and, on success, switches the same screen to the read-only mailing view.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DicListBean;
import com.elvino.yabei.bean.ExpressFormBean;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class ExpressDetailActivity extends BaseActivity {
    @BindView(R.id.et_express_company)
    EditText etExpressCompany;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.btn_submit)
    Button btnSumbit;
    @BindView(R.id.rl_jicun)
    RelativeLayout rlJicun;
    @BindView(R.id.iv_select_company)
    ImageView ivSelectCompany;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.tv_deposit_fee)
    TextView tvDepositFee;
    @BindView(R.id.et_product_serial_number)
    TextView etProductSerialNumber;
    @BindView(R.id.jicun_line)
    View jicunLine;
    @BindView(R.id.et_product_remark)
    TextView etProductRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    //传入的单据信息
    ExpressFormBean.RowsBean express = null;
    //物流公司列表
    private DicListBean companyList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detail);
        header.bind(this);
        header.setTitle("添加快递");

        // When the extra is absent, no field is filled and setupMode is never called, so the
        // layout keeps its default visibility.
        express = (ExpressFormBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (express != null) {
            tvDepositAmount.setText(express.getDepositAmount() + "元");
            tvDepositDay.setText(express.getDepositDay() + "天");
            tvDepositFee.setText(express.getDepositFee() + "元");
            tvProductName.setText(express.getProductType() + "/" + express.getProductBrand() + "/" + express.getProductModel() + "/" + express.getProductColor() + "/" + express.getProductSize());
            etProductSerialNumber.setText(express.getProductImei());
            etProductRemark.setText(express.getFormRemark());

            // Example of the mode choice: type "1" with an empty or null company gives 0 (entry),
            // and type "1" with a company set gives 1 (mailing details). Any other type, such as
            // "2", gives 2 (receiving details).
            int mode = 0;
            if (express.getType().equals("1")) {
                //添加邮寄和邮寄详情
                mode = !TextUtils.isEmpty(express.getExpressCompany()) ? 1 : 0;
                //mode=0时，添加快递，mode=1时，邮寄详情
            } else {
                //收货详情
                mode = 2;
            }
            setupMode(mode);
        }
    }

    //添加快递，邮寄详情，收货详情三种模式
    private void setupMode(int mode) {
        // Mode 0 makes the company field unfocusable so it cannot be typed into; tapping it opens
        // the picker instead. The tracking number field stays editable.
        if (mode == 0) {
            header.setTitle("添加快递");
            btnSumbit.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            etExpressCompany.setFocusableInTouchMode(false);
            etExpressCompany.setFocusable(false);
            // Started here so the picker has data by the time the user taps. Until the response
            // arrives, showCompanyPicker does nothing.
            loadCompanyList();
            etExpressCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCompanyPicker();
                }
            });
        } else if (mode == 1) {
            header.setTitle("邮寄详情");
            //邮寄详情
            etExpressCompany.setOnClickListener(null);
            etExpressCompany.setFocusableInTouchMode(false);
            etExpressCompany.setFocusable(false);
            // express already holds the submitted values, because submit writes them before
            // sending the request.
            etExpressCompany.setText(express.getExpressCompany());
            ivSelectCompany.setVisibility(View.GONE);
            etExpressNo.setBackground(null);
            etExpressNo.setFocusable(false);
            etExpressNo.setFocusableInTouchMode(false);
            etExpressNo.setText(express.getExpressNo());
            btnSumbit.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            // Receiving details hide the deposit section and both action areas. An empty company
            // or number is replaced by a fixed placeholder text.
            header.setTitle("收货详情");
            btnSumbit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            jicunLine.setVisibility(View.GONE);
            rlJicun.setVisibility(View.GONE);
            ivSelectCompany.setVisibility(View.GONE);
            etExpressCompany.setFocusableInTouchMode(false);
            etExpressCompany.setFocusable(false);
            etExpressCompany.setText(TextUtils.isEmpty(express.getExpressCompany()) ? "还未填写" : express.getExpressCompany());
            etExpressCompany.setBackground(null);
            etExpressNo.setBackground(null);
            etExpressNo.setFocusable(false);
            etExpressNo.setFocusableInTouchMode(false);
            etExpressNo.setText(TextUtils.isEmpty(express.getExpressNo()) ? "还未填写" : express.getExpressNo());
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_select_company, R.id.rl_contact_kefu, R.id.rl_backhome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_select_company:
                showCompanyPicker();
                break;
            case R.id.rl_contact_kefu:
                YabeiApp.openCustomerService(this);
                break;
            case R.id.rl_backhome:
                goHomeAndLogStat();
                break;
        }
    }

    public void submit() {
        String company = etExpressCompany.getText().toString().trim();
        String no = etExpressNo.getText().toString().trim();

        // The row is updated before the request, so it keeps the typed values even when the
        // request fails. Only a successful response switches the view to mode 1, and empty strings
        // are sent as they are.
        express.setExpressCompany(company);
        express.setExpressNo(no);

        ApiClient.getInstance().addExpressNo(no, company, express.getExpressId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ExpressDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(ExpressDetailActivity.this, "提交成功", Toast.LENGTH_LONG);
                setupMode(1);
            }
        });
    }

    public void loadCompanyList() {
        ApiClient.getInstance().queryExpressList(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ExpressDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // Stored whole, and showCompanyPicker reads its rows each time it opens. If this
                // call fails, companyList stays null and the picker never opens.
                companyList = (DicListBean) o;
            }
        });
    }

    public void showCompanyPicker() {
        if (companyList == null) return;
        List<String> list = new ArrayList<>();
        // Picker entries are the rows' code texts in row order. The chosen entry's text is written
        // into the company field unchanged; for example, picking the second entry puts the second
        // row's code text there.
        for (int i = 0; i < companyList.getRows().size(); i++) {
            list.add(companyList.getRows().get(i).getCodeText());
        }
        DialogUtils.showListPicker(this, "请选择物流公司", list, new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String value, int index) {
                etExpressCompany.setText(value);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
