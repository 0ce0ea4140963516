/*
 * Shows one deposit and shipping record, passed in the intent under "bean", and lets the user
 * attach a courier company and tracking number to it. onCreate fills the views and picks one of
 * three states from the record's type and company, and updateViewForState switches the title and
 * panels to match. The add button opens an AddExpressDialog. Its company selector runs
 * loadDicList, which fetches the company list and then hands it to showCompanyPicker, and the
 * chosen name is written back into the open dialog. Confirming runs submitExpress, which, once the
 * server accepts, copies the values into express and redraws in state 1.
 */
package com.elvino.yabei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.DicListBean;
import com.elvino.yabei.bean.ExpressFormBean;
import com.elvino.yabei.view.AddExpressDialog;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import util.ProductIconUtils;

import rx.Subscriber;

public class ExpressDetailV2Activity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.tv_deposit_fee)
    TextView tvDepositFee;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_serial_number)
    TextView tvProductSerialNumber;
    @BindView(R.id.tv_product_remark)
    TextView tvProductRemark;
    @BindView(R.id.rl_jicun)
    RelativeLayout rlJicun;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.rl_shoujian)
    RelativeLayout rl_shoujian;
    @BindView(R.id.tv_shoujian_name)
    TextView tv_shoujian_name;
    @BindView(R.id.tv_shoujian_phone)
    TextView tv_shoujian_phone;
    @BindView(R.id.tv_shoujian_address)
    TextView tv_shoujian_address;
    @BindView(R.id.rl_add_express)
    RelativeLayout rl_add_express;
    @BindView(R.id.rl_express)
    RelativeLayout rl_express;


    /**
     * The record taken from the intent; submitExpress changes it in place after a successful
     * submit, and the copy button reads it.
     */
    ExpressFormBean.RowsBean express =null;
    /**
     * The last company list fetched; each tap on the company selector fetches it again instead of
     * reusing it.
     */
    private DicListBean dicList =null;
    /**
     * At most one dialog builder is held; the picker callback writes the chosen company into
     * whichever one is current.
     */
    AddExpressDialog.Builder addExpressDialog;


    private void onSelectCompany(){
        loadDicList();
    }

    private void onConfirmExpress(String company,String expressNo){
        submitExpress(company,expressNo);
    }

    /**
     * 刷新view
     * @param state
     */
    private void updateViewForState(int state) {
        // State 0 means no courier info yet, so only the add panel shows; rl_shoujian is made
        // visible after the branches.
        if(state==0){
            header.setTitle("添加快递");
            setAddExpressVisible(true);
        }else if(state==1){
            header.setTitle("邮寄详情");
            // The add panel returns if either value is empty; for example, a company with an empty
            // number still shows the add panel and hides rl_express.
            setAddExpressVisible(TextUtils.isEmpty(express.getExpressCompany())||TextUtils.isEmpty(express.getExpressNo()));
            tvExpressCompany.setText(express.getExpressCompany());
            tvExpressNo.setText(express.getExpressNo());
        }else{
            // Any state other than 0 or 1 is the receiving view: the deposit and receiver panels
            // are hidden and each empty field shows placeholder text.
            header.setTitle("收货详情");
            rlJicun.setVisibility(View.GONE);
            setAddExpressVisible(false);
            tvExpressCompany.setText(TextUtils.isEmpty(express.getExpressCompany())?"还未填写":express.getExpressCompany());
            tvExpressNo.setText(TextUtils.isEmpty(express.getExpressNo())?"还未填写":express.getExpressNo());
            rl_shoujian.setVisibility(View.GONE);
            // The early return keeps rl_shoujian GONE for this state only.
            return;
        }
        rl_shoujian.setVisibility(View.VISIBLE);
    }

    /**
     * The add panel and the express panel never show together; one is VISIBLE exactly when the
     * other is GONE.
     */
    private void setAddExpressVisible(boolean visible){
        if(visible){
            rl_add_express.setVisibility(View.VISIBLE);
            rl_express.setVisibility(View.GONE);
        }else{
            rl_add_express.setVisibility(View.GONE);
            rl_express.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_add_express,R.id.tv_shoujian_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_express:
                // An earlier dialog is dismissed and dropped before a new one is built, so a later
                // company pick always lands in the newest dialog.
                if(addExpressDialog!=null){
                    addExpressDialog.dismiss();
                    addExpressDialog=null;
                }
                addExpressDialog=new AddExpressDialog.Builder(this);
                addExpressDialog.setOnSelectCompany(() -> {
                    onSelectCompany();
                }).setOnConfirm((company,expressNo)->{
                    onConfirmExpress(company,expressNo);
                }).create().show();
                break;
            case R.id.tv_shoujian_copy:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The three receiver values are joined with single spaces; string concatenation
                // turns a null part into the text "null".
                String text = express.getUsername() + " " + express.getPhone() + " " + express.getAddress();
                cm.setText(text);
                ToastUtil.show(ExpressDetailV2Activity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detail_v2);
        header.bind(this);
        header.setTitle("添加快递");
        // When the extra is absent, express stays null and the views keep their layout defaults
        // under the "添加快递" title.
        express = (ExpressFormBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (express != null) {
            tvDepositAmount.setText(express.getDepositAmount() + "元");
            tvDepositDay.setText(express.getDepositDay() + "天");
            tvDepositFee.setText(express.getDepositFee() + "元");
            tvProductName.setText(express.getProductType() + "/" + express.getProductBrand() + "/" + express.getProductModel()
                    + "/" + express.getProductColor() + "/" + express.getProductSize());
            tvProductSerialNumber.setText(express.getProductImei());
            tvProductRemark.setText(express.getFormRemark());
            tvCreateTime.setText(express.getCreateTime());
            iv_type.setImageLevel(ProductIconUtils.getImageLevel(express.getProductType()));
            tv_shoujian_name.setText(express.getUsername());
            tv_shoujian_phone.setText(express.getPhone());
            tv_shoujian_address.setText(express.getAddress());

            int state = 0; //0,添加快递 1,邮寄详情 2收货详情

            // Type "1" with an empty company gives state 0 and with a company gives state 1; any
            // other type, for example "2", gives state 2 whatever the company holds.
            if (express.getType().equals("1")) {
                state = TextUtils.isEmpty(express.getExpressCompany())?0:1;

            } else {
                state = 2;
            }

            updateViewForState(state);

        }

    }


    /**
     * 添加物流信息
     */
    public void submitExpress(String company,String expressNo) {
        // Note the argument order: expressNo comes before company, followed by the record's
        // express id.
        ApiClient.getInstance().addExpressNo(expressNo, company, express.getExpressId(),new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ExpressDetailV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);

            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(ExpressDetailV2Activity.this, "提交成功", Toast.LENGTH_LONG);
                // The local record changes only after the server answers in onNext, so a failed
                // submit leaves the view as it was.
                express.setExpressCompany(company);
                express.setExpressNo(expressNo);
                // In state 1, rl_express shows only if both values are non-empty; otherwise the
                // add panel reappears.
                updateViewForState(1);
            }
        });
    }


    public void loadDicList(){
        ApiClient.getInstance().queryExpressList(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ExpressDetailV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The response is cast to DicListBean before the picker is shown, so the picker
                // always opens with the freshest list.
                dicList= (DicListBean) o;
                showCompanyPicker();
            }
        });
    }

    public void showCompanyPicker(){

        // A null list means no fetch has succeeded yet, and then no picker is shown.
        if(dicList==null){
            return;
        }

        List<String> list = new ArrayList<>();
        // Display names are kept in server order, so the picker's position matches the index in
        // getRows.
        for (int i = 0; i < dicList.getRows().size(); i++) {
            list.add(dicList.getRows().get(i).getCodeText());
        }

        DialogUtils.showListPicker(this, "请选择物流公司", list, new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selectText, int position) {
                // If the dialog was replaced or cleared while the picker was open, the selection
                // is dropped.
                if(addExpressDialog!=null){
                    addExpressDialog.setExpressCompany(selectText);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
