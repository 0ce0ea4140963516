/*
 * Drives the clerk screen that builds a deposit order for a customer and submits it to the
 * backend. The form can be filled in three ways: from a form passed in the launching Intent, from
 * a draft saved in preferences, or by hand after looking up a member by phone number. Location
 * comes from the AMap listener or a picked POI. Editing the deposit amount, day count or product
 * type triggers a server-side fee calculation. The draft is written back to preferences whenever
 * the screen stops, until a submit succeeds. OCR of a scanned serial number, and an intermediate
 * save of the clerk's form, run as asynchronous ApiClient calls that write their results straight
 * into the bound views and fields.
 */
package com.elvino.yabei.ui.clerk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.CreateOrderResultBean;
import com.elvino.yabei.bean.DicListBean;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.MemberInfoBean;
import com.elvino.yabei.bean.OcrGeneralResponseBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.SaveFormResultBean;
import com.elvino.yabei.bean.SaveOrderBean;
import com.elvino.yabei.bean.common.CalJicunFeeResultBean;
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.camera.ScanSerialNumberActivity;
import com.elvino.yabei.custom.LocationHelper;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.ToastUtil;

import rx.Subscription;
import rx.Subscriber;

/**
 * Acts as its own listener for both radio groups, for location updates from LocationHelper, and as
 * the TextWatcher on the deposit amount field.
 */
public class AddDispatchOrderActivity extends ClerkBaseActivity implements RadioGroup.OnCheckedChangeListener, AMapLocationListener, TextWatcher {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_user_name)
    EditText etBankUserName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    /**
     * Shows the bitmap decoded from a scan or crop result before it is sent for text recognition.
     */
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.et_zhifubao_account)
    EditText etZhifubaoAccount;
    @BindView(R.id.et_zhifubao_name)
    EditText etZhifubaoName;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.et_handle_address)
    EditText etHandleAddress;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rb_delivery)
    RadioButton rbDelivery;
    @BindView(R.id.rb_city_wide)
    RadioButton rbCityWide;
    @BindView(R.id.rb_face_to_face)
    RadioButton rbFaceToFace;
    @BindView(R.id.rg_redeem_tpye)
    RadioGroup rgRedeemTpye;
    @BindView(R.id.et_product_model)
    EditText etProductModel;
    @BindView(R.id.et_product_serial_number)
    EditText etProductSerialNumber;
    @BindView(R.id.et_product_remark)
    EditText etProductRemark;
    @BindView(R.id.et_product_size)
    EditText etProductSize;
    @BindView(R.id.et_product_color)
    EditText etProductColor;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.iv_select_day)
    ImageView ivSelectDay;
    @BindView(R.id.rl_select_day)
    RelativeLayout rlSelectDay;
    @BindView(R.id.et_deposit_fee)
    EditText etDepositFee;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.btn_order_remark_save)
    TextView btnOrderRemarkSave;
    @BindView(R.id.et_deposit_amount)
    EditText etDepositAmount;
    @BindView(R.id.btn_order_deposit_save)
    TextView btnOrderDepositSave;
    @BindView(R.id.btn_order_product_save)
    TextView btnOrderProductSave;
    @BindView(R.id.tv_user_info_error)
    TextView tvUserInfoError;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_product_brand)
    EditText etProductBrand;
    @BindView(R.id.btn_create_order)
    Button btnCreateOrder;
    @BindView(R.id.iv_select_product_type)
    ImageView ivSelectProductType;
    @BindView(R.id.et_product_type)
    EditText etProductType;
    @BindView(R.id.rl_select_product_type)
    RelativeLayout rlSelectProductType;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_static_title_remark)
    TextView tvStaticTitleRemark;


    /**
     * 待编辑的寄存单
     */
    DispatchOrderBean dispatchOrder = null;

    LocationHelper locationHelper = null;

    /**
     * Ids of the customer-submitted and clerk-saved forms. submitOrder sends clerkFormId when it
     * is non-empty and customerFormId otherwise, and both are stored in and restored from the
     * draft.
     */
    private String customerFormId = "";
    private String clerkFormId = "";

    /**
     * Request codes for startActivityForResult. onActivityResult routes on them: 1 is a location
     * pick, 3 a camera capture that goes on to cropping, and 4 and 5 are image results to OCR.
     */
    private static final int PICK_POSITION = 1;
    private static final int CAPTURE = 3;
    private static final int CROP = 4;
    private static final int PICK_CROP = 5;
    /**
     * Administrative area names and the street part of the address. They are set by
     * onLocationChanged, by a POI pick or by a draft. submitOrder refuses to run until province,
     * city and area are all non-empty.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String fullAddress = "";
    /**
     * Result of the last member lookup. It stays null until queryMemberInfo completes. On a lookup
     * error it is replaced by a stub with code "400", so that submitOrder can show the error
     * message.
     */
    MemberInfoBean memberInfo = null;
    /**
     * 0 = delivery, 1 = face to face, 2 = city-wide. It is sent to the server as redeemType + 1.
     */
    private int redeemType = 1;
    /**
     * Last fee computed by the server, or restored from a form or draft. The half-off button only
     * acts while the fee field still holds exactly this value.
     */
    private String depositFee = "";

    /**
     * Cleared only after a successful submit, so that onStop does not write a draft for an order
     * that was just created.
     */
    private boolean shouldSaveDraft = true;

    /**
     * Read by the CAPTURE branch of onActivityResult as the image to hand to the crop activity.
     */
    private Uri cameraImageUri = null;

    /**
     * Handles both radio groups with one switch, because their button ids differ. Payment buttons
     * toggle which account panel is visible, and redeem buttons set redeemType. This only runs for
     * changes made after the listeners are attached at the end of onCreate.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_bank:
                llBank.setVisibility(View.VISIBLE);
                llZhifubao.setVisibility(View.GONE);
                break;
            case R.id.rb_zhifubao:
                llBank.setVisibility(View.GONE);
                llZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_delivery:
                redeemType = 0;
                break;
            case R.id.rb_city_wide:
                redeemType = 2;
                break;
            case R.id.rb_face_to_face:
                redeemType = 1;
                break;
            default:
                break;
        }
    }




    /***
     * 提交订单，用户已实名认证则添加订单，否则提示未实名认证
     */
    private void submitOrder() {
        // A failed lookup leaves a stub whose code is not "200", so its message is shown instead.
        // A null memberInfo skips this check and ends in the "not verified" toast in the else
        // branch.
        if (memberInfo != null && !memberInfo.getCode().equals("200")) {
            ToastUtil.show(AddDispatchOrderActivity.this, memberInfo.getMsg(), Toast.LENGTH_LONG);
            return;
        }

        // A member counts as verified only when the lookup returned a member with a non-empty ID
        // card number.
        if (memberInfo != null && memberInfo.getData() != null && memberInfo.getData().getMember() != null && !TextUtils.isEmpty(memberInfo.getData().getMember().getIdCard())) {
            if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(areaName)) {
                ToastUtil.show(AddDispatchOrderActivity.this, "所在位置还未加载完成，请稍后...", Toast.LENGTH_LONG);
                return;
            }

            // Defaults to the Alipay fields and payType "1". Bank selection overrides them with
            // payType "3". If neither radio is checked, the Alipay values are sent without
            // validation.
            String payName = etZhifubaoName.getText().toString();
            String payAccount = etZhifubaoAccount.getText().toString();
            String bankName = "";
            String payType = "1";
            if (rbBank.isChecked()) {
                payName = etBankUserName.getText().toString();
                payAccount = etBankAccount.getText().toString();
                bankName = etBankName.getText().toString();
                payType = "3";

                if (TextUtils.isEmpty(payAccount) || TextUtils.isEmpty(payName) || TextUtils.isEmpty(bankName)) {
                    ToastUtil.show(AddDispatchOrderActivity.this, "请填写完整银行卡账号信息", Toast.LENGTH_LONG);
                    return;
                }
            } else if (rbZhifubao.isChecked()) {
                if (TextUtils.isEmpty(payAccount) || TextUtils.isEmpty(payName)) {
                    ToastUtil.show(AddDispatchOrderActivity.this, "请填写完整支付宝账号信息", Toast.LENGTH_LONG);
                    return;
                }
            }

            // Rate limit of one order per phone number per 60 seconds. For example, if the same
            // number was submitted 20 seconds ago, diff is 20 and the toast asks the clerk to wait
            // 40 seconds.
            String lastCreateUserName = PrefsUtils.getString(this, "lastCreateTel", "");
            long lastCreateTime = PrefsUtils.getLong(this, "lastCreateTime", 0L);
            long currentTime = System.currentTimeMillis();
            long diff = (currentTime - lastCreateTime) / 1000;

            /***
             * 1分钟内只允许给同一个用户添加一个订单
             */
            if (lastCreateUserName.equals(tvUserTel.getText().toString().trim()) && diff < 60) {
                ToastUtil.show(AddDispatchOrderActivity.this, "同个用户添加订单过于频繁，请在" + (60 - diff) + "S后再试!", Toast.LENGTH_LONG);
                return;
            } else {
                // The timestamp is stored before the request is sent, so the 60-second window also
                // starts when the request later fails.
                PrefsUtils.putString(AddDispatchOrderActivity.this, "lastCreateTel", tvUserTel.getText().toString().trim());
                PrefsUtils.putLong(AddDispatchOrderActivity.this, "lastCreateTime", System.currentTimeMillis());
            }

            DialogUtils.showLoading(AddDispatchOrderActivity.this, "正在提交订单...");
            /***
             * 添加寄存单，在服务员已经编辑了信息的前提下，会有服务员与用户填写表单id，其它情况用户填写表单id
             */
            String formId = TextUtils.isEmpty(clerkFormId) ? customerFormId : clerkFormId;

            String productModel = etProductModel.getText().toString().trim();
            String productImei = etProductSerialNumber.getText().toString().trim();
            String productBrand = etProductBrand.getText().toString().trim();
            String productSize = etProductSize.getText().toString().trim();
            String productColor = etProductColor.getText().toString().trim();
            String depositDay = tvDepositDay.getText().toString().trim();
            String productType = etProductType.getText().toString().trim();
            String depositAmount = etDepositAmount.getText().toString().trim();
            String remark = etOrderRemark.getText().toString().trim();
            String productRemark = etProductRemark.getText().toString().trim();
            String depositFee = etDepositFee.getText().toString().trim();
            String tel = tvUserTel.getText().toString().trim();

            // The redeem type is shifted by one for the server. Delivery 0 is sent as "1", face to
            // face 1 as "2", and city-wide 2 as "3".
            Subscription s = ApiClient.getInstance().addDispatchOrder(formId, provinceName, cityName, areaName, fullAddress, productModel, productImei, productBrand, productSize, productColor, depositDay, productType, depositAmount, productRemark, depositFee, tel, remark, payName, payAccount, bankName, payType, String.valueOf(redeemType + 1), new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    DialogUtils.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show(AddDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                    DialogUtils.dismissLoading();
                }

                @Override
                public void onNext(Object object) {
                    // On success, the draft is removed and shouldSaveDraft is cleared before
                    // finish(), so the onStop that follows does not write the draft again. The
                    // detail screen is then opened with the id of the new order.
                    DialogUtils.dismissLoading();
                    ToastUtil.show(AddDispatchOrderActivity.this, "订单添加成功", Toast.LENGTH_LONG);
                    setResult(RESULT_OK, new Intent());
                    PrefsUtils.remove(AddDispatchOrderActivity.this, "last_edit_order");
                    shouldSaveDraft = false;
                    finish();
                    CreateOrderResultBean createOrderResultBean = ((CreateOrderResultBean) object);

                    Intent intent = new Intent(AddDispatchOrderActivity.this, DepositOrderDetailActivity.class);
                    intent.putExtra("orderid", createOrderResultBean.getData().getId());
                    startActivity(intent);

                }
            });

            // Registered so that onDestroy's cancelAll can cancel the submit if the screen is
            // destroyed mid-request.
            SubscriptionManager.getInstance().addSubscription(s, s);
        } else {
            ToastUtil.show(AddDispatchOrderActivity.this, "该用户未实名认证,请认证后再试", Toast.LENGTH_LONG);
        }
    }

    @OnClick({
            R.id.iv_location,
            R.id.rl_location,
            R.id.btn_search,
            R.id.btn_create_order,
            R.id.btn_order_remark_save,
            R.id.btn_order_product_save,
            R.id.btn_order_deposit_save,
            R.id.et_bank_name,
            R.id.iv_select_product_type,
            R.id.et_product_type,
            R.id.rl_select_day,
            R.id.iv_scan,
            R.id.btn_half_off
    })
    public void onClick(View view) {
        // The keyboard is hidden first for every bound view, so pickers and dialogs are not
        // covered by it.
        AppUtils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btn_half_off:
                //如果寄存金输入不正确，则不继续处理
                if (TextUtils.isEmpty(etDepositFee.getText()) || TextUtils.isEmpty(depositFee) || !etDepositFee.getText().toString().equals(depositFee)) {
                    break;
                }

                float original = Float.parseFloat(depositFee);
                etDepositFee.setText(String.valueOf(original / 2));
                break;

            case R.id.btn_search:
                queryMemberInfo(etSearch.getText().toString().trim());
                break;

            case R.id.rl_select_day:
                //选择寄存天数
                DialogUtils.showDayPicker(AddDispatchOrderActivity.this, "请选择寄存天数", new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int position) {
                        tvDepositDay.setText(value);
                        queryDepositFee(false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;

            // All three save buttons perform the same full save of the servicer form.
            case R.id.btn_order_remark_save:
                saveOrderInfo();
                break;

            case R.id.btn_order_product_save:
                saveOrderInfo();
                break;

            case R.id.btn_order_deposit_save:
                saveOrderInfo();
                break;

            case R.id.et_bank_name:
                showBankPicker();
                break;

            case R.id.et_product_type:
            case R.id.iv_select_product_type:
                showProductTypePicker();
                break;

            case R.id.iv_scan:
                //扫描机身号
                startSerialNumberScan();
                break;

            case R.id.btn_create_order:
                // Submission goes through a confirmation dialog. submitOrder runs only when the
                // clerk taps the confirm button.
                DialogUtils.showConfirmDialog(this, "", "确认信息无误添加订单", 16, "确定", () -> submitOrderConfirmed());
                break;

            default:
                break;
        }
    }

    /**
     * 扫描机身号，拍照OCR
     */
    protected void startSerialNumberScan() {
        // On API 23 and later, the scanner is launched from the PermissionRequester grant callback
        // with request code 110. Its result comes back as PICK_CROP and is OCR'd in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester mPermissionRequester = new PermissionRequester(this) {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(AddDispatchOrderActivity.this, ScanSerialNumberActivity.class);
                    startActivityForResult(intent, PICK_CROP);
                }
            };
            mPermissionRequester.requestWithRationale(110);
        } else {
            Intent intent = new Intent(AddDispatchOrderActivity.this, ScanSerialNumberActivity.class);
            startActivityForResult(intent, PICK_CROP);
        }
    }

    /**
     * The product type list is loaded from the server each time the picker is opened. A failed
     * load shows nothing. A chosen type triggers a fee recalculation, because the fee depends on
     * it.
     */
    private void showProductTypePicker() {
        ApiClient.getInstance().getProductTypes(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {
                ProductTypeBean bean = ((ProductTypeBean) object);
                List<String> items = new ArrayList<>();
                for (ProductTypeBean.RowsBean rowsBean : bean.getRows()) {
                    items.add(rowsBean.getCodeText());
                }

                DialogUtils.showListPicker(AddDispatchOrderActivity.this, "选择物品类型", items, new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int position) {
                        etProductType.setText(value);
                        queryDepositFee(false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }


    /**
     * The bank list is fetched from the server and shown as a picker. The chosen name is written
     * into the bank name field, and load errors are ignored silently.
     */
    public void showBankPicker() {
        ApiClient.getInstance().queryBankList(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {
                DicListBean listBean = (DicListBean) object;
                List<String> items = new ArrayList<>();
                for (DicListBean.RowsBean rowsBean : listBean.getRows()) {
                    items.add(rowsBean.getCodeText());
                }

                DialogUtils.showListPicker(AddDispatchOrderActivity.this, "请选择开户银行", items, new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String value, int position) {
                        etBankName.setText(value);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * 计算寄存押金
     */
    private void queryDepositFee(boolean isLowest) {
        // When isLowest is true, the amount is forced to "1000" and only the end time is updated
        // from the result. Every call shown passes false, so the amount typed by the clerk is
        // used.
        String depositAmount = etDepositAmount.getText().toString();
        if (isLowest) {
            depositAmount = "1000";
        }
        // The day count is sent without its unit suffix, so "3天" becomes "3".
        ApiClient.getInstance().calculateDepositFee(depositAmount, tvDepositDay.getText().toString().trim().replace("天", ""), etProductType.getText().toString(), null, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed calculation blanks the end time, the fee field and depositFee, which
                // also disables the half-off button.
                tvEndTime.setText("");
                etDepositFee.setText("");
                depositFee = "";

            }

            @Override
            public void onNext(Object object) {
                CalJicunFeeResultBean resultBean = (CalJicunFeeResultBean) object;
                tvEndTime.setText(resultBean.getData().getExpireTime());
                if (isLowest) {
                    return;
                }
                etDepositFee.setText(resultBean.getData().getFee());
                depositFee = resultBean.getData().getFee();
            }
        });
    }


    /**
     * Empty input is rejected before any request is made. The lookup fills the member, payment and
     * phone views from the response, and stores the result in memberInfo for submitOrder to check.
     */
    private void queryMemberInfo(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show(AddDispatchOrderActivity.this, "请输入要查询的电话号码", Toast.LENGTH_LONG);
            return;
        }

        ApiClient.getInstance().getMemberInfo(userName, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tvUserInfoError.setVisibility(View.VISIBLE);
                tvUserInfoError.setText(e.getMessage());

                //未查询到用户信息,提交时候提示信息
                memberInfo = new MemberInfoBean();
                memberInfo.setCode("400");
                memberInfo.setMsg(e.getMessage());
                ToastUtil.show(AddDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object object) {
                tvUserInfoError.setVisibility(View.GONE);
                tvUserInfoError.setText("");
                memberInfo = ((MemberInfoBean) object);
                // Assumes getData() is non-null on success. The Alipay fields take the first entry
                // in the bank list whose type is "1", and the bank fields come from the single
                // getBank() entry.
                MemberInfoBean.DataBean.BankBean bankBean = memberInfo.getData().getBank();
                MemberInfoBean.DataBean.MemberBean memberBean = memberInfo.getData().getMember();

                if (memberInfo.getData().getBanks() != null) {
                    for (MemberInfoBean.DataBean.BankBean type : memberInfo.getData().getBanks()) {
                        if (type.getType().equals("1")) {
                            etZhifubaoName.setText(type.getUserName());
                            etZhifubaoAccount.setText(type.getAccountName());
                            break;
                        }
                    }
                }

                if (bankBean != null) {
                    tvBankAccount.setText(memberInfo.getData().getBank().getAccountName());
                    tvBankName.setText(memberInfo.getData().getBank().getBankName());
                    etBankUserName.setText(memberInfo.getData().getBank().getUserName());
                    etBankAccount.setText(memberInfo.getData().getBank().getAccountName());
                    etBankName.setText(memberInfo.getData().getBank().getBankName());
                } else {
                    ToastUtil.show(AddDispatchOrderActivity.this, "该用户未绑定银行卡！", Toast.LENGTH_LONG);
                }

                if(memberBean != null) {
                    tvUserName.setText(memberInfo.getData().getMember().getRealName());
                    tvOrderCount.setText(TextUtils.isEmpty(memberBean.getOrderCount()) ? "0" : memberBean.getOrderCount());
                    tvIdCard.setText(memberBean.getIdCard());
                    // The phone number falls back to the account user name when the member has no
                    // phone set. submitOrder later uses this view as the rate-limit key and as the
                    // tel parameter.
                    String userTel = memberInfo.getData().getMember().getPhone();
                    if (TextUtils.isEmpty(userTel)) {
                        userTel = memberInfo.getData().getMember().getUserName();
                    }
                    tvUserTel.setText(userTel);
                } else {
                    ToastUtil.show(AddDispatchOrderActivity.this, "查无该用户信息！", Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_order_add);

        header.bind(this);
        header.setTitle("添加订单");
        // The header's calculator button is routed to showCalculator through onCalculatorClicked.
        header.bindCalculator(v -> onCalculatorClicked(v));

        dispatchOrder = (DispatchOrderBean) getIntent().getSerializableExtra("form");
        getIntent().getBooleanExtra("isCopy", false);

        locationHelper = new LocationHelper(this, this);

        //尝试加载草稿
        SaveOrderBean draftOrder = loadDraftOrder();
        boolean shouldShowConfirmation = draftOrder != null;
        if (shouldShowConfirmation) {
            // "Start over" goes through initForm, which removes the saved draft.
            DialogUtils.showConfirmDialog(this, "", "有未完成订单！", 16, "继续完善", () -> {
                restoreDraft(draftOrder);
            }, "重新录入", () -> {
                startNewOrder();
            });
        } else {
            initForm(false);
        }

        // Attached last. The synchronous initForm above therefore sets the radio buttons without
        // firing onCheckedChanged, and redeemType keeps its field default of 1.
        rgType.setOnCheckedChangeListener(this);
        rgRedeemTpye.setOnCheckedChangeListener(this);
    }

    /**
     * 计算器
     */
    private void onCalculatorClicked(View view) {
        showCalculator();
    }

    /**
     * Returns the object saved under "last_edit_order" by saveDraft, or whatever
     * PrefsUtils.getObject returns when nothing is stored, which onCreate treats as no draft only
     * when it is null.
     */
    private SaveOrderBean loadDraftOrder() {
        SaveOrderBean draftOrder = PrefsUtils.getObject(this, "last_edit_order", SaveOrderBean.class);
        return draftOrder;
    }

    /**
     * 恢复草稿
     *
     * @param orderBean
     */
    private void restoreDraft(SaveOrderBean orderBean) {
        fillFromDraft(orderBean);
    }

    /**
     * 开始新订单
     */
    private void startNewOrder() {
        initForm(false);
    }

    /**
     * Restores every field saveDraft wrote, including form ids, location and redeem type. Unlike
     * initForm, it leaves the stored draft in place until a successful submit removes it.
     */
    private void fillFromDraft(SaveOrderBean orderBean) {
        customerFormId = orderBean.getCustomerFormId();
        clerkFormId = orderBean.getClerkFormid();

        // payType "3" restores the bank fields and "1" the Alipay fields. Any other value leaves
        // both payment radios as they were.
        if (orderBean.getPayType().equals("3")) {
            etBankUserName.setText(orderBean.getTransName());
            etBankAccount.setText(orderBean.getIdentity());
            etBankName.setText(orderBean.getInstName());
            rbBank.setChecked(true);
        } else if (orderBean.getPayType().equals("1")) {
            etZhifubaoName.setText(orderBean.getTransName());
            etZhifubaoAccount.setText(orderBean.getIdentity());
            rbZhifubao.setChecked(true);
        }

        // Because this runs from the dialog after the listener is attached, checking face to face
        // first sets redeemType to 1. The draft value read below then overwrites it, and the
        // matching button is rechecked.
        rbFaceToFace.setChecked(true); //默认当面赎回

        etProductModel.setText(orderBean.getProductModel());
        etProductSerialNumber.setText(orderBean.getProductImei());
        etProductBrand.setText(orderBean.getProductBrand());
        etProductSize.setText(orderBean.getProductSize());
        etProductColor.setText(orderBean.getProductColor());

        tvDepositDay.setText(orderBean.getDepositDay());
        etProductType.setText(orderBean.getProductType());
        // The amount is set before the TextWatcher is added further down, so restoring it does not
        // trigger a fee recalculation that would replace the restored fee and end time.
        etDepositAmount.setText(orderBean.getDepositAmount());
        etOrderRemark.setText(orderBean.getRemark());
        etProductRemark.setText(orderBean.getProductRemark());
        etDepositFee.setText(orderBean.getDepositFee());
        depositFee = orderBean.getDepositFee();

        tvUserTel.setText(orderBean.getTel());

        tvEndTime.setText(orderBean.getEndTime());
        provinceName = orderBean.getProviceName();
        cityName = orderBean.getCityName();
        areaName = orderBean.getAreaName();
        fullAddress = orderBean.getFullAddress();

        redeemType = orderBean.getRedeemType();

        if (redeemType == 1) {
            rbFaceToFace.setChecked(true);
        } else if (redeemType == 2) {
            rbCityWide.setChecked(true);
        } else if (redeemType == 0) {
            rbDelivery.setChecked(true);
        }

        etDepositAmount.addTextChangedListener(AddDispatchOrderActivity.this);
        // Refreshes memberInfo for the restored phone number. Without this, submitOrder would see
        // null and report the user as not verified.
        queryMemberInfo(orderBean.getTel());
    }


    /**
     * Snapshots the current form, form ids, location and redeem type into preferences under
     * "last_edit_order". Called from onStop, so leaving for the scanner or camera keeps the
     * entered data.
     */
    private void saveDraft() {
        SaveOrderBean draftOrder = new SaveOrderBean();
        String payName = etZhifubaoName.getText().toString();
        String payAccount = etZhifubaoAccount.getText().toString();
        String bankName = "";
        // Uses the same payment selection rule as submitOrder: bank fields and type "3" when bank
        // is checked, otherwise the Alipay fields and type "1".
        String payType = "1";
        if (rbBank.isChecked()) {
            payName = etBankUserName.getText().toString();
            payAccount = etBankAccount.getText().toString();
            bankName = etBankName.getText().toString();
            payType = "3";
        }

        String mCustomerFormId = customerFormId;
        String mClerkFormid = clerkFormId;


        String productModel = etProductModel.getText().toString().trim();
        String productImei = etProductSerialNumber.getText().toString().trim();
        String productBrand = etProductBrand.getText().toString().trim();
        String productSize = etProductSize.getText().toString().trim();
        String productColor = etProductColor.getText().toString().trim();
        String depositDay = tvDepositDay.getText().toString().trim();
        String productType = etProductType.getText().toString().trim();
        String depositAmount = etDepositAmount.getText().toString().trim();
        String remark = etOrderRemark.getText().toString().trim();
        String productRemark = etProductRemark.getText().toString().trim();
        String depositFee = etDepositFee.getText().toString().trim();
        String tel = tvUserTel.getText().toString().trim();


        String endTime = tvEndTime.getText().toString().trim();

        draftOrder.setTransName(payName);

        draftOrder.setIdentity(payAccount);
        draftOrder.setInstName(bankName);
        draftOrder.setPayType(payType);

        draftOrder.setClerkFormid(mClerkFormid);
        draftOrder.setCustomerFormId(mCustomerFormId);

        draftOrder.setProductModel(productModel);
        draftOrder.setProductImei(productImei);
        draftOrder.setProductBrand(productBrand);
        draftOrder.setProductSize(productSize);
        draftOrder.setProductColor(productColor);
        draftOrder.setDepositDay(depositDay);
        draftOrder.setProductType(productType);
        draftOrder.setDepositAmount(depositAmount);
        draftOrder.setRemark(remark);
        draftOrder.setProductRemark(productRemark);
        draftOrder.setDepositFee(depositFee);

        draftOrder.setEndTime(endTime);

        draftOrder.setTel(tel);
        draftOrder.setProviceName(provinceName);
        draftOrder.setCityName(cityName);
        draftOrder.setAreaName(areaName);
        draftOrder.setFullAddress(fullAddress);


        draftOrder.setRedeemType(redeemType);
        PrefsUtils.putObject(this, "last_edit_order", draftOrder);

    }

    /**
     * Removes any saved draft, then fills the form from dispatchOrder when one was passed in, or
     * with defaults. It ends by attaching the amount watcher and checking Alipay and face to face.
     */
    private void initForm(boolean isCopy) {
        // 清空草稿箱
        PrefsUtils.remove(this, "last_edit_order");

        // 如果没有传入寄存单,则使用默认寄存天数
        if (dispatchOrder == null) {
            // Default deposit period of three days, stored with the unit suffix that
            // queryDepositFee strips again.
            tvDepositDay.setText("3" + "天"); // 默认3天
        } else {

            String orderRemark = getIntent().getStringExtra("orderRemark");

            CustomerFormBean customerForm = dispatchOrder.getData().getCustomerForm();
            if (customerForm != null) {
                customerFormId = dispatchOrder.getData().getCustomerForm().getId();
            }
            ServicerFormBean servicerForm = dispatchOrder.getData().getServicerForm();
            // 判断是客户提交的还是后台人员复制订单,如果是后台提交订单，获取后台订单
            if (servicerForm != null) {
                clerkFormId = servicerForm.getId();
                tvUserTel.setText(servicerForm.getUserName());
                queryMemberInfo(dispatchOrder.getData().getServicerForm().getUserName());
                // Any existing unit is stripped before appending it again, so both "5" and "5天"
                // become "5天".
                tvDepositDay.setText(servicerForm.getDepositDay().replace("天", "") + "天");
                etDepositFee.setText(servicerForm.getDepositFee());
                depositFee = servicerForm.getDepositFee();
                etDepositAmount.setText(servicerForm.getDepositAmount());

                // 保存订单物品信息，优先级店员>网站
                if ((TextUtils.isEmpty(servicerForm.getProductType()) && (TextUtils.isEmpty(servicerForm.getProductModel()))) && customerForm != null) {
                    etProductType.setText(customerForm.getProductType());
                    etProductBrand.setText(customerForm.getProductBrand());
                    etProductModel.setText(customerForm.getProductModel());
                    etProductSerialNumber.setText(customerForm.getProductImei());
                    etProductColor.setText(customerForm.getProductColor());
                    etProductSize.setText(customerForm.getProductSize());
                    // 保存物品备注信息，优先级店员>网站
                    if (TextUtils.isEmpty(servicerForm.getRemark())) {
                        etProductRemark.setText(customerForm.getRemark());
                    } else {
                        etProductRemark.setText(servicerForm.getRemark());
                    }
                } else {
                    etProductType.setText(servicerForm.getProductType());
                    etProductBrand.setText(servicerForm.getProductBrand());
                    etProductModel.setText(servicerForm.getProductModel());
                    etProductSerialNumber.setText(servicerForm.getProductImei());
                    etProductColor.setText(servicerForm.getProductColor());
                    etProductSize.setText(servicerForm.getProductSize());

                    // 保存物品备注信息，优先级店员>网站
                    if ((TextUtils.isEmpty(servicerForm.getRemark())) && customerForm != null) {
                        etProductRemark.setText(customerForm.getRemark());
                    } else {
                        etProductRemark.setText(servicerForm.getRemark());
                    }
                }

                etOrderRemark.setText(TextUtils.isEmpty(orderRemark) ? "" : orderRemark);
                // Recalculates the fee from the prefilled values, so the fee field may be replaced
                // by the server's value.
                queryDepositFee(false);

            } else if (customerForm != null) {
                tvUserTel.setText(customerForm.getUserName());
                queryMemberInfo(customerForm.getUserName());
                tvDepositDay.setText(customerForm.getDepositDay().replace("天", "") + "天");
                etDepositFee.setText(customerForm.getDepositFee());
                depositFee = customerForm.getDepositFee();
                etDepositAmount.setText(customerForm.getDepositAmount());

                etProductType.setText(customerForm.getProductType());
                etProductBrand.setText(customerForm.getProductBrand());
                etProductModel.setText(customerForm.getProductModel());
                etProductSerialNumber.setText(customerForm.getProductImei());
                etProductColor.setText(customerForm.getProductColor());
                etProductSize.setText(customerForm.getProductSize());
                etProductRemark.setText(customerForm.getRemark());
                queryDepositFee(false);
            }

            // 如果订单是拖过来的，就不可以搜索
            llSearch.setVisibility(View.GONE);
        }

        // 如果 寄存金额有变化，则重新计算费用....
        etDepositAmount.addTextChangedListener(this);

        rbZhifubao.setChecked(true);
        rbFaceToFace.setChecked(true); //默认当面赎回
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri uri = null;

        // A picked POI supplies the area names separately. The visible address joins province,
        // city and district, then a space and the snippet.
        if (resultCode == RESULT_OK && requestCode == PICK_POSITION) {
            PoiItem poiItem = ((PoiItem) intent.getExtras().getParcelable("poiitem"));
            provinceName = poiItem.getProvinceName();
            cityName = poiItem.getCityName();
            areaName = poiItem.getAdName();
            fullAddress = poiItem.getSnippet();
            etHandleAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + " " + poiItem.getSnippet());
        } else if (requestCode == CAPTURE && resultCode == RESULT_OK) {
            uri = cameraImageUri;
            // Sends the captured image to the system crop action with a 5:1 aspect ratio and a 700
            // by 100 output, asking for the data to come back in the result. That result returns
            // as CROP.
            Intent intent2 = new Intent("com.android.camera.action.CROP");
            intent2.setDataAndType(uri, "image/*");
            intent2.putExtra("crop", "true");
            intent2.putExtra("aspectX", 5);
            intent2.putExtra("aspectY", 1);
            intent2.putExtra("outputX", 700);
            intent2.putExtra("outputY", 100);
            intent2.putExtra("scale ", true);
            intent2.putExtra("return-data", true);
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(intent2, CROP);
        } else if ((requestCode == CROP || requestCode == PICK_CROP) && resultCode == RESULT_OK) {
            Uri uri1 = intent.getExtras().getParcelable("data");

            try {
                DialogUtils.showLoading(AddDispatchOrderActivity.this, "正在解析图片...");
                InputStream in = getApplicationContext().getContentResolver().openInputStream(uri1);
                final Bitmap b;
                try {
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                iv_test.setImageBitmap(b);
                String path = AppUtils.bitmapToBase64(b);

                ApiClient.getInstance().recognizeText(path, new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        DialogUtils.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dismissLoading();
                    }

                    @Override
                    public void onNext(Object object) {
                        OcrGeneralResponseBean bean = (OcrGeneralResponseBean) object;
                        if (bean.isSuccess()) {
                            StringBuffer result = new StringBuffer();
                            // Only words with a confidence above 0.95 are kept, joined with no
                            // separator. For example, words with confidence 0.99, 0.80 and 0.97
                            // keep the first and third. An empty result still overwrites the
                            // serial number field.
                            for (OcrGeneralResponseBean.RetBean ret : bean.getRet()) {

                                if (bean.getRet().size() > 0 && ret.getProb() > 0.95) {
                                    result.append(ret.getWord());
                                }
                            }
                            etProductSerialNumber.setText(result.toString());

                        } else {
                            ToastUtil.show(AddDispatchOrderActivity.this, "识别失败！", Toast.LENGTH_SHORT);
                        }
                    }
                });

            } catch (FileNotFoundException e) {
                DialogUtils.dismissLoading();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Each location update overwrites any earlier location or a POI pick. The street part is
        // the address with the province, city and district names removed. For example, an address
        // made of province, city, district and a street keeps only the street.
        if (location != null) {
            provinceName = location.getProvince();
            cityName = location.getCity();
            areaName = location.getDistrict();

            fullAddress = location.getAddress().replace(provinceName, "").replace(cityName, "").replace(areaName, "");
            etHandleAddress.setText(location.getAddress());
        }
    }

    /**
     * Location updates run only while the screen is in the foreground. They stop on pause and
     * restart on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    /**
     * onStop also runs when the scanner, picker or camera covers the screen, so the draft is saved
     * before each of those trips.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //页面不可见时保存草稿,比如从添加页面跳到拍照页面时...
        if (shouldSaveDraft) {
            saveDraft();
        }

    }

    /**
     * Releases the location client and cancels the subscriptions registered with
     * SubscriptionManager. The loading dialog is dismissed so it cannot outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.destroy();
            locationHelper = null;
        }

        DialogUtils.dismissLoading();
        SubscriptionManager.getInstance().cancelAll();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit to the deposit amount, so each keystroke sends a new fee calculation.
     */
    @Override
    public void afterTextChanged(Editable edt) {
        // 金额改变后，重新计算
        queryDepositFee(false);
    }

    private void submitOrderConfirmed() {
        submitOrder();
    }

    /**
     * Saves the product, deposit and location fields to the servicer form without creating an
     * order, and only when the screen was opened with a form. The id used is the servicer form's
     * own id when present, otherwise clerkFormId, falling back to customerFormId.
     */
    private void saveOrderInfo() {
        if (dispatchOrder == null) {
            return;
        }
        ServicerFormBean servicerForm = dispatchOrder.getData().getServicerForm();
        String serviceId;
        if (servicerForm != null && !TextUtils.isEmpty(servicerForm.getId())) {
            serviceId = servicerForm.getId();
        } else {
            serviceId = TextUtils.isEmpty(clerkFormId) ? customerFormId : clerkFormId;
        }

        String productModel = etProductModel.getText().toString().trim();
        String productImei = etProductSerialNumber.getText().toString().trim();
        String productBrand = etProductBrand.getText().toString().trim();
        String productSize = etProductSize.getText().toString().trim();
        String productColor = etProductColor.getText().toString().trim();
        String depositDay = tvDepositDay.getText().toString().trim();
        String productType = etProductType.getText().toString().trim();
        String depositAmount = etDepositAmount.getText().toString().trim();
        String remark = etOrderRemark.getText().toString().trim();
        String productRemark = etProductRemark.getText().toString().trim();
        String depositFee = etDepositFee.getText().toString().trim();

        ApiClient.getInstance().saveServicerForm(serviceId, productModel, productImei, productBrand, productSize, productColor, depositDay, productType, depositAmount, depositFee, productRemark, provinceName, cityName, areaName, fullAddress, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(AddDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object object) {
                SaveFormResultBean bean = (SaveFormResultBean) object;
                // The returned id becomes clerkFormId, so a later submitOrder sends the clerk form
                // rather than the customer form.
                clerkFormId = bean.getData().getId();
                ToastUtil.show(AddDispatchOrderActivity.this, "保存成功", Toast.LENGTH_LONG);
            }
        });
    }


}
