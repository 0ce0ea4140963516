/*
 * Wraps the backend and outside-service endpoints of ApiService behind one lazily created
 * instance. Each call becomes an Rx request that runs on the io scheduler and delivers to the
 * given Observer on the Android main thread. Backend calls go through request(), which hands every
 * reply to checkReply: a BaseBean whose code is not "200" becomes onError carrying its msg, and a
 * "401" reply also reaches the login callback first. Outside-service calls go through
 * requestOutside and reach the observer unchanged. Calls that need the user read the shared token
 * field when they are made, so setToken has to come before them.
 */
package api;

import com.elvino.yabei.bean.BaseBean;
import com.elvino.yabei.bean.InsuredServiceCalcPriceRequestBean;
import com.elvino.yabei.bean.InsuredServiceGetSkuSpecRequestBean;
import com.elvino.yabei.bean.OcrGeneralRequestBean;
import com.google.gson.Gson;

import java.io.File;

import callback.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口：在 io 线程请求，在主线程回调。
 * 后台回复 code 不是 "200" 时走 onError（信息为 msg）；code 为 LOGIN_EXPIRED_CODE 时另通知登录回调。
 */
public class ApiClient {

    /**
     * Compared as constant.equals(code), so a reply whose code is null counts as neither success
     * nor login expiry and ends in onError.
     */
    public static final String SUCCESS_CODE = "200";
    /**
     * A reply with this code is also a failure, because it is not SUCCESS_CODE: checkReply
     * notifies loginCallback and then still sends onError.
     */
    public static final String LOGIN_EXPIRED_CODE = "401";
    // 短信验证码用途
    public static final int SMS_BIZ_LOGIN = 1;
    public static final int SMS_BIZ_VERIFY = 2;
    // 字典类型
    public static final String DICT_TYPE_BANK = "bank";
    public static final String DICT_TYPE_EXPRESS = "express";
    // 支付方式
    public static final String PAY_TYPE_ALIPAY = "1";
    public static final String PAY_TYPE_WECHAT = "2";
    // 结算统计不按状态筛选
    public static final String SETTLE_STATUS_ALL = "";
    /**
     * Form part name under which uploadFile sends the image.
     */
    public static final String UPLOAD_PART_NAME = "file";
    /**
     * Rows per page for the paged lists whose methods take only a page number; getAliMemberForms
     * and getArticleList take their page size from the caller instead.
     */
    public static final int PAGE_SIZE = 10;
    // 整表一次取回时的条数
    public static final int ALL_PAGE_SIZE = 9999;

    /**
     * Holds the single client; created on the first getInstance call.
     */
    private static ApiClient instance;

    /**
     * Built once in the constructor. Retrofit generates the ApiService implementation, Gson parses
     * the bodies, and the RxJava adapter makes each service method return an Observable.
     */
    private final ApiService service;
    /**
     * Null until setToken is called. Each request method reads it at the moment it builds the
     * call, so a later setToken does not change requests that were already made.
     */
    private String token;
    /**
     * Optional; while it is null, a 401 reply only produces onError.
     */
    private Callback<Object> loginCallback;

    /**
     * Private, so instances come only from getInstance. Uses a default OkHttpClient, which means
     * no extra interceptors or timeouts beyond the OkHttp defaults.
     */
    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two clients and two
     * Retrofit services.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Stored on the shared singleton, so it applies to every later call from any screen.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Receives the BaseBean of the expired reply. It is called on the main thread, just before the
     * observer's onError, and only for calls made through request().
     */
    public void setLoginCallback(Callback<Object> loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * 后台接口：按 code 分流
     */
    private Subscription request(Observable<?> call, Observer<Object> callback) {
        // schedule runs first, so checkReply, applied through flatMap after observeOn, runs on the
        // main thread. A failing reply becomes Observable.error and reaches callback.onError
        // instead of onNext.
        return deliver(schedule(call).flatMap(this::checkReply), callback);
    }

    /**
     * 外部服务：回复有自己的状态字段，原样交给调用方
     */
    private Subscription requestOutside(Observable<?> call, Observer<Object> callback) {
        // No code check here. Any parsed reply goes to onNext, and only transport or parsing
        // failures reach onError.
        return deliver(schedule(call), callback);
    }

    private Observable<Object> schedule(Observable<?> call) {
        // cast(Object.class) lets any typed service Observable share one Observer<Object>.
        // subscribeOn moves the network call onto the io pool, and observeOn moves every later
        // step and the callback onto the main thread.
        return call.cast(Object.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Subscription deliver(Observable<Object> replies, Observer<Object> callback) {
        // Subscribes with the observer's three methods, and the returned Subscription lets the
        // caller stop delivery, for example through SubscriptionManager. The method references are
        // bound here, so a null callback throws NullPointerException before any request starts.
        return replies.subscribe(callback::onNext, callback::onError, callback::onCompleted);
    }

    private Observable<Object> checkReply(Object reply) {
        // Replies that are not BaseBean pass through unchanged, whatever they contain.
        if (reply instanceof BaseBean) {
            BaseBean bean = (BaseBean) reply;
            // Example: with a callback set, code "401" calls loginCallback.call(bean), then fails
            // the next check and returns an error carrying the bean's msg.
            if (LOGIN_EXPIRED_CODE.equals(bean.getCode()) && loginCallback != null) {
                loginCallback.call(bean);
            }
            if (!SUCCESS_CODE.equals(bean.getCode())) {
                // The msg becomes the exception message; if msg is null, the message seen in
                // onError is null too.
                return Observable.error(new Exception(bean.getMsg()));
            }
        }
        return Observable.just(reply);
    }

    // ---------------- 登录 / 短信 ----------------

    public Subscription sendLoginSmsCode(String phone, Observer<Object> callback) {
        // Login and SMS calls send no token; the phone and the purpose value are the only
        // arguments.
        return request(service.sendSmsCode(phone, SMS_BIZ_LOGIN), callback);
    }

    public Subscription sendVerifySmsCode(String phone, Observer<Object> callback) {
        return request(service.sendSmsCode(phone, SMS_BIZ_VERIFY), callback);
    }

    public Subscription login(String account, String password, int type, String popularize, String jID, Observer<Object> callback) {
        return request(service.login(account, password, type, popularize, jID), callback);
    }

    public Subscription getMobile(String accessToken, Observer<Object> callback) {
        return request(service.getMobile(accessToken), callback);
    }

    public Subscription autoLogin(String account, String popularize, String jID, Observer<Object> callback) {
        return request(service.autoLogin(account, popularize, jID), callback);
    }

    // ---------------- 会员 ----------------

    public Subscription getBanners(String type, Observer<Object> callback) {
        // Most backend calls from here on pass the current token as their first argument.
        return request(service.getBanners(token, type), callback);
    }

    public Subscription getAllFormCount(Observer<Object> callback) {
        return request(service.getAllFormCount(token), callback);
    }

    public Subscription getMessageList(int enable, int page, Observer<Object> callback) {
        // enable is passed through unchanged. Rows per page are fixed at PAGE_SIZE, and the caller
        // chooses the page.
        return request(service.getMessageList(token, enable, PAGE_SIZE, page), callback);
    }

    public Subscription setMessageRead(String msgId, Observer<Object> callback) {
        return request(service.setMessageRead(token, msgId), callback);
    }

    public Subscription getMessage(String msgId, Observer<Object> callback) {
        return request(service.getMessage(token, msgId), callback);
    }

    public Subscription getMemberAdviser(Observer<Object> callback) {
        return request(service.getMemberAdviser(token), callback);
    }

    public Subscription getMemberOrderList(int page, Observer<Object> callback) {
        return request(service.getMemberOrderList(token, PAGE_SIZE, page), callback);
    }

    public Subscription getMemberOrderDetail(String orderId, Observer<Object> callback) {
        return request(service.getMemberOrderDetail(token, orderId), callback);
    }

    public Subscription getRedeemFee(String orderId, Observer<Object> callback) {
        return request(service.getRedeemFee(token, orderId), callback);
    }

    public Subscription getRenewalFee(String orderId, String day, Observer<Object> callback) {
        return request(service.getRenewalFee(token, orderId, day), callback);
    }

    public Subscription isRenewalTipNeeded(String orderId, String day, Observer<Object> callback) {
        return request(service.isRenewalTipNeeded(token, orderId, day), callback);
    }

    public Subscription createAliPayment(String orderId, String day, Observer<Object> callback) {
        return request(service.createAliPayment(token, orderId, day), callback);
    }

    public Subscription createWxPay(String orderId, String day, Observer<Object> callback) {
        return request(service.createWxPay(token, orderId, day), callback);
    }

    public Subscription payByAlipay(String expensesId, Observer<Object> callback) {
        // Uses createMemberPayment with pay type "1"; payByWechat uses a separate service method,
        // createWxPayment, with "2".
        return request(service.createMemberPayment(token, PAY_TYPE_ALIPAY, expensesId), callback);
    }

    public Subscription payByWechat(String expensesId, Observer<Object> callback) {
        return request(service.createWxPayment(token, PAY_TYPE_WECHAT, expensesId), callback);
    }

    public Subscription addRedeem(String orderId, String redeemType, String payVoucher, String payType, Observer<Object> callback) {
        return request(service.addRedeem(token, orderId, redeemType, payVoucher, payType), callback);
    }

    public Subscription getContractSignUrl(String orderId, Observer<Object> callback) {
        // Asks service.signContract for the order and returns whatever reply the backend gives,
        // after the code check.
        return request(service.signContract(token, orderId), callback);
    }

    public Subscription getVerifyUrl(Observer<Object> callback) {
        return request(service.getVerifyUrl(token), callback);
    }

    public Subscription getOrderContracts(Observer<Object> callback) {
        // Fetches page 1 with ALL_PAGE_SIZE rows so the whole contract list comes back in one
        // reply; getRenewalContracts and getExpressForms do the same.
        return request(service.getOrderContracts(token, ALL_PAGE_SIZE, 1), callback);
    }

    public Subscription getRenewalContracts(Observer<Object> callback) {
        return request(service.getRenewalContracts(token, ALL_PAGE_SIZE, 1), callback);
    }

    public Subscription addDepositForm(String provinceName, String cityName, String areaName, String fullAddress,
                                        String productName, String productModel, String productImei, String productBrand,
                                        String productSize, String productColor, String productType, String depositDay,
                                        String depositAmount, String remark, int type, Observer<Object> callback) {
        // Arguments are forwarded in the method's own parameter order. All of them are Strings, so
        // a swapped pair would still compile; keep both lists aligned when adding a field.
        return request(service.addDepositForm(token, provinceName, cityName, areaName, fullAddress, productName,
                productModel, productImei, productBrand, productSize, productColor, productType, depositDay,
                depositAmount, remark, type), callback);
    }

    public Subscription getAliMemberForms(int page, int pageSize, Observer<Object> callback) {
        // This method takes page before pageSize, but the service takes pageSize first, so the two
        // are swapped here to match it.
        return request(service.getAliMemberForms(token, pageSize, page), callback);
    }

    public Subscription getExpressForms(String type, Observer<Object> callback) {
        return request(service.getExpressForms(token, type, ALL_PAGE_SIZE, 1), callback);
    }

    public Subscription addExpressNo(String expressNo, String expressCompany, String id, Observer<Object> callback) {
        return request(service.addExpressNo(token, expressNo, expressCompany, id), callback);
    }

    public Subscription getAddress(Observer<Object> callback) {
        return request(service.getAddress(token), callback);
    }

    public Subscription addAddress(String name, String phone, String provinceName, String cityName, String areaName,
                                  String fullAddress, Observer<Object> callback) {
        return request(service.addAddress(token, name, phone, provinceName, cityName, areaName, fullAddress), callback);
    }

    public Subscription saveAddress(String name, String phone, String provinceName, String cityName, String areaName,
                                      String fullAddress, String id, String provinceId, String cityId, String areaId,
                                      Observer<Object> callback) {
        return request(service.saveAddress(token, name, phone, provinceName, cityName, areaName, fullAddress, id,
                provinceId, cityId, areaId), callback);
    }

    public Subscription getPlatformAddresses(Observer<Object> callback) {
        // Sent without the token, unlike the other calls in this section.
        return request(service.getPlatformAddresses(), callback);
    }

    public Subscription getBankAccounts(Observer<Object> callback) {
        return request(service.getBankAccounts(token), callback);
    }

    public Subscription addBankAccount(String code, String dicId, String accountName, String id, Observer<Object> callback) {
        return request(service.addBankAccount(token, code, dicId, accountName, id), callback);
    }

    public Subscription addAlipayAccount(String code, String accountName, String id, Observer<Object> callback) {
        return request(service.addAlipayAccount(token, code, accountName, id), callback);
    }

    public Subscription queryBankList(Observer<Object> callback) {
        // The bank and express lists share one dictionary endpoint and differ only in the type
        // key.
        return request(service.queryDictionary(token, DICT_TYPE_BANK), callback);
    }

    public Subscription queryExpressList(Observer<Object> callback) {
        return request(service.queryDictionary(token, DICT_TYPE_EXPRESS), callback);
    }

    public Subscription authenticate(String realName, String idCard, Observer<Object> callback) {
        return request(service.authenticate(token, realName, idCard), callback);
    }

    public Subscription modifyUserPassword(String password, String code, Observer<Object> callback) {
        return request(service.modifyUserPassword(token, password, code), callback);
    }

    public Subscription updatePhoneByPhone(String account, String password, Observer<Object> callback) {
        return request(service.updatePhoneByPhone(token, account, password), callback);
    }

    public Subscription getDeleteReasons(Observer<Object> callback) {
        return request(service.getDeleteReasons(token), callback);
    }

    public Subscription deleteAccount(String code, String remark, Observer<Object> callback) {
        return request(service.deleteAccount(token, code, remark), callback);
    }

    public Subscription addProposal(String type, String title, String remark, String images, Observer<Object> callback) {
        return request(service.addProposal(token, type, title, remark, images), callback);
    }

    public Subscription uploadFile(String namespace, String path, Observer<Object> callback) {
        File file = new File(path);
        MultipartBody.Part image = MultipartBody.Part.createFormData(UPLOAD_PART_NAME, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return request(service.uploadImage(token, namespace, image), callback);
    }

    public Subscription getArticleList(int pageSize, int page, Observer<Object> callback) {
        return request(service.getArticleList(token, pageSize, page), callback);
    }

    public Subscription getArticleDetail(String id, Observer<Object> callback) {
        return request(service.getArticleDetail(token, id), callback);
    }

    public Subscription getShareAddress(Observer<Object> callback) {
        return request(service.getShareAddress(token), callback);
    }

    public Subscription getRewardData(Observer<Object> callback) {
        return request(service.getRewardData(token), callback);
    }

    public Subscription withdraw(Observer<Object> callback) {
        return request(service.withdraw(token), callback);
    }

    public Subscription calculateDepositFee(String depositAmount, String day, String typeName, String addrId, Observer<Object> callback) {
        return request(service.getJicunFee(token, depositAmount, day, typeName, addrId), callback);
    }

    public Subscription calculateFee(String depositAmount, String day, String type, String typeName, Observer<Object> callback) {
        return request(service.calculateFee(token, depositAmount, day, type, typeName), callback);
    }

    public Subscription getAreaList(String parentId, Observer<Object> callback) {
        return request(service.getAreaList(token, parentId), callback);
    }

    // ---------------- 估价 / 识别（外部服务） ----------------

    public Subscription getBrandsByCategory(int cateType, Observer<Object> callback) {
        // Outside-service calls pass a full address, BASE_URL plus a service path, for example
        // BASE_URL + "valuation/getBrandsByCategory", and list calls ask for page 1 of
        // ALL_PAGE_SIZE rows. Their replies skip checkReply, so any status has to be read from the
        // reply object itself.
        return requestOutside(service.getBrandsByCategory(ApiUrls.BASE_URL + ApiUrls.BRANDS_BY_CATEGORY, cateType, 1, ALL_PAGE_SIZE), callback);
    }

    public Subscription getBrandCategories(int brandId, Observer<Object> callback) {
        return requestOutside(service.getBrandCategories(ApiUrls.BASE_URL + ApiUrls.BRAND_CATEGORIES, brandId, 1, ALL_PAGE_SIZE), callback);
    }

    public Subscription getSkuCategories(int categoryId, Observer<Object> callback) {
        // The only outside list call without paging arguments; just the category id is sent.
        return requestOutside(service.getSkuCategories(ApiUrls.BASE_URL + ApiUrls.SKU_CATEGORIES, categoryId), callback);
    }

    public Subscription calcInsurancePrice(InsuredServiceCalcPriceRequestBean calcPriceRequest,
                                           InsuredServiceGetSkuSpecRequestBean skuSpecRequest, Observer<Object> callback) {
        // Both request beans are turned into JSON strings with a new Gson and sent as two separate
        // arguments, not as one body.
        Gson gson = new Gson();
        return requestOutside(service.calculateBrandCateFee(ApiUrls.BASE_URL + ApiUrls.CALCULATE_PRICE,
                gson.toJson(calcPriceRequest), gson.toJson(skuSpecRequest)), callback);
    }

    public Subscription getPriceTrend(int price, Observer<Object> callback) {
        // The price goes as an int exactly as given; no conversion happens here.
        return requestOutside(service.getPriceTrend(ApiUrls.BASE_URL + ApiUrls.PRICE_TREND, price), callback);
    }

    public Subscription searchBrands(String keyword, Observer<Object> callback) {
        return requestOutside(service.searchBrands(ApiUrls.BASE_URL + ApiUrls.SEARCH_BRANDS, keyword, 1, ALL_PAGE_SIZE), callback);
    }

    public Subscription recognizeText(String imageBase64, Observer<Object> callback) {
        // The base64 image travels inside an OcrGeneralRequestBean and is sent with the fixed
        // OCR_AUTHORIZATION value from ApiUrls.
        OcrGeneralRequestBean body = new OcrGeneralRequestBean();
        body.setImage(imageBase64);
        return requestOutside(service.recognizeGeneralText(ApiUrls.BASE_URL + ApiUrls.OCR_GENERAL, ApiUrls.OCR_AUTHORIZATION, body), callback);
    }

    // ---------------- 业务员 ----------------

    public Subscription getServicerMemberForms(String keyword, int page, Observer<Object> callback) {
        // Servicer lists page at PAGE_SIZE; keyword and filters are passed through unchanged.
        return request(service.getServicerMemberForms(token, keyword, PAGE_SIZE, page), callback);
    }

    public Subscription getServicerMemberOrders(String keyword, String orderStatus, String productType, String day, int page,
                                      Observer<Object> callback) {
        return request(service.getServicerMemberOrders(token, keyword, orderStatus, productType, day, PAGE_SIZE, page), callback);
    }

    public Subscription getOrderDetail(String orderId, Observer<Object> callback) {
        // Reads the detail from the servicer endpoint; getOldOrderDetail asks the customer-side
        // endpoint for the same kind of id.
        return request(service.getServicerMemberOrder(token, orderId), callback);
    }

    public Subscription getOldOrderDetail(String orderId, Observer<Object> callback) {
        return request(service.getCustomerMemberOrder(token, orderId), callback);
    }

    public Subscription getServicerFormCount(Observer<Object> callback) {
        return request(service.getServicerFormCount(token), callback);
    }

    public Subscription getServicerOrderCount(Observer<Object> callback) {
        return request(service.getServicerOrderCount(token), callback);
    }

    public Subscription getPrinterAddress(Observer<Object> callback) {
        return request(service.getPrinterAddress(token), callback);
    }

    public Subscription markPrinted(String id, Observer<Object> callback) {
        return request(service.updateRecordPrint(token, id), callback);
    }

    public Subscription getBindAddress(Observer<Object> callback) {
        return request(service.getBindAddress(token), callback);
    }

    public Subscription getProductTypes(Observer<Object> callback) {
        return request(service.getProductTypes(token), callback);
    }

    public Subscription getServicerCustomerDetail(String id, Observer<Object> callback) {
        return request(service.getServicerCustomerDetail(token, id), callback);
    }

    public Subscription getMemberInfo(String memberPhone, Observer<Object> callback) {
        return request(service.getMemberInfo(token, memberPhone), callback);
    }

    public Subscription saveServicerForm(String formId, String productModel, String productImei, String productBrand,
                                         String productSize, String productColor, String depositDay, String productType,
                                         String depositAmount, String depositFee, String remark, String provinceName,
                                         String cityName, String areaName, String fullAddress, Observer<Object> callback) {
        // Arguments follow the method's parameter order; like the other long String lists here, a
        // swapped pair would compile silently.
        return request(service.saveFormInfo(token, formId, productModel, productImei, productBrand, productSize,
                productColor, depositDay, productType, depositAmount, depositFee, remark, provinceName, cityName,
                areaName, fullAddress), callback);
    }

    public Subscription addDispatchOrder(String id, String provinceName, String cityName, String areaName,
                                         String fullAddress, String productModel, String productImei, String productBrand,
                                         String productSize, String productColor, String depositDay, String productType,
                                         String depositAmount, String remark, String depositFee, String memberPhone,
                                         String orderRemark, String transName, String identity, String instName,
                                         String payType, String redeemType, Observer<Object> callback) {
        return request(service.createOrder(token, id, provinceName, cityName, areaName, fullAddress, productModel,
                productImei, productBrand, productSize, productColor, depositDay, productType, depositAmount, remark,
                depositFee, memberPhone, orderRemark, transName, identity, instName, payType, redeemType), callback);
    }

    public Subscription getServicerVerifyUrl(String orderId, Observer<Object> callback) {
        return request(service.getServicerVerifyUrl(token, orderId), callback);
    }

    public Subscription sendRedeemCode(String orderId, Observer<Object> callback) {
        return request(service.sendRedeemCode(token, orderId), callback);
    }

    public Subscription addOrderRemark(String orderId, String type, String remark, Observer<Object> callback) {
        // This method takes type before remark, but the service is called with remark before type.
        return request(service.addOrderRemark(token, orderId, remark, type), callback);
    }

    public Subscription getOrderRemarks(String orderId, Observer<Object> callback) {
        return request(service.getOrderRemarks(token, orderId), callback);
    }

    public Subscription getSettlementOrders(String keyword, String status, int page, Observer<Object> callback) {
        return request(service.getSettlementOrders(token, keyword, status, PAGE_SIZE, page), callback);
    }

    public Subscription getSettlementCount(Observer<Object> callback) {
        // Passes SETTLE_STATUS_ALL rather than a caller value, so the count is not narrowed by
        // status.
        return request(service.getSettlementCount(token, SETTLE_STATUS_ALL), callback);
    }

    public Subscription getSettlementOrderDetail(String orderId, Observer<Object> callback) {
        return request(service.getSettlementOrderDetail(token, orderId), callback);
    }

    public Subscription settleOrder(String orderId, String img, String settlementType, Observer<Object> callback) {
        return request(service.settleOrder(token, orderId, img, settlementType), callback);
    }

    // ---------------- 客服 ----------------

    public Subscription getCustomerMemberForms(String keyword, String status, int page, Observer<Object> callback) {
        // Customer-service lists page at PAGE_SIZE; status and keyword are forwarded as given.
        return request(service.getCustomerMemberForms(token, keyword, status, PAGE_SIZE, page), callback);
    }

    public Subscription getCustomerMemberOrders(String keyword, String orderStatus, String productType, String day, int page,
                                         Observer<Object> callback) {
        return request(service.getCustomerMemberOrders(token, keyword, orderStatus, productType, day, PAGE_SIZE, page), callback);
    }

    public Subscription getCustomerStatus(Observer<Object> callback) {
        return request(service.getCustomerStatus(token), callback);
    }

    public Subscription updateCustomerStatus(String status, Observer<Object> callback) {
        return request(service.updateCustomerStatus(token, status), callback);
    }

    public Subscription getCustomerDetail(String id, Observer<Object> callback) {
        return request(service.getCustomerDetail(token, id), callback);
    }

    public Subscription getServiceFee(String depositAmount, String day, Observer<Object> callback) {
        return request(service.getServiceFee(token, depositAmount, day), callback);
    }

    public Subscription updateDepositForm(String productType, String productBrand, String productModel, String productImei,
                                       String productColor, String productSize, String depositAmount, String depositFee,
                                       String depositDay, String type, String businessId, String remark, String orderId,
                                       Observer<Object> callback) {
        // The service receives the arguments in the method's own order, ending with businessId,
        // remark and orderId; keep both lists aligned when changing either one.
        return request(service.updateDepositForm(token, productType, productBrand, productModel, productImei,
                productColor, productSize, depositAmount, depositFee, depositDay, type, businessId, remark, orderId), callback);
    }

    public Subscription updateForm(String orderId, String depositDay, String depositAmount, String productBrand,
                                         String productImei, String productColor, String productSize, String depositFee,
                                         String productModel, String productType, String remark, Observer<Object> callback) {
        // orderId comes first here, unlike updateDepositForm, where it is last.
        return request(service.updateForm(token, orderId, depositDay, depositAmount, productBrand, productImei,
                productColor, productSize, depositFee, productModel, productType, remark), callback);
    }

    public Subscription getServicers(String provinceId, String cityId, String areaId, Observer<Object> callback) {
        // Region ids are forwarded as given to narrow the list of servicers.
        return request(service.getServicers(token, provinceId, cityId, areaId), callback);
    }
}
