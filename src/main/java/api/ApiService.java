package api;

import com.elvino.yabei.bean.AddrInfoBean;
import com.elvino.yabei.bean.AddrInfoListBean;
import com.elvino.yabei.bean.AddressBean;
import com.elvino.yabei.bean.AreaListBean;
import com.elvino.yabei.bean.AuthenticationBean;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.BaseBean;
import com.elvino.yabei.bean.BrandBean;
import com.elvino.yabei.bean.BrandCateBean;
import com.elvino.yabei.bean.BrandSearchResultBean;
import com.elvino.yabei.bean.CalBrandCateFeeBean;
import com.elvino.yabei.bean.CalFeeResultBean;
import com.elvino.yabei.bean.ClerkListBean;
import com.elvino.yabei.bean.ContractListBean;
import com.elvino.yabei.bean.CreateOrderResultBean;
import com.elvino.yabei.bean.CustomerStatusBean;
import com.elvino.yabei.bean.DataBean;
import com.elvino.yabei.bean.DelAccountReasonListBean;
import com.elvino.yabei.bean.DepositOrderBean;
import com.elvino.yabei.bean.DepositOrderListBean;
import com.elvino.yabei.bean.DicListBean;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.ExpressFormBean;
import com.elvino.yabei.bean.FinishRedeemBean;
import com.elvino.yabei.bean.FormBean;
import com.elvino.yabei.bean.FormCountBean;
import com.elvino.yabei.bean.MemberAdviserBean;
import com.elvino.yabei.bean.MemberInfoBean;
import com.elvino.yabei.bean.MemberOderListBean;
import com.elvino.yabei.bean.MemberOrderDetailBean;
import com.elvino.yabei.bean.MessageBean;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.bean.OcrGeneralRequestBean;
import com.elvino.yabei.bean.OcrGeneralResponseBean;
import com.elvino.yabei.bean.PriceTreandBean;
import com.elvino.yabei.bean.PrintAddressBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.ReMarkListBean;
import com.elvino.yabei.bean.RedeemCodeBean;
import com.elvino.yabei.bean.RedeemFeeBean;
import com.elvino.yabei.bean.RenewalFeeBean;
import com.elvino.yabei.bean.RenewalTipsBean;
import com.elvino.yabei.bean.RewardBean;
import com.elvino.yabei.bean.SaveFormResultBean;
import com.elvino.yabei.bean.ServiceFeeResultBean;
import com.elvino.yabei.bean.SettleCountBean;
import com.elvino.yabei.bean.SettleDetailBean;
import com.elvino.yabei.bean.SettleOrderListBean;
import com.elvino.yabei.bean.ShareAddrBean;
import com.elvino.yabei.bean.SkuCateBean;
import com.elvino.yabei.bean.SmsCodeBean;
import com.elvino.yabei.bean.StrategyDetailBean;
import com.elvino.yabei.bean.StrategyListBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.bean.UpdateDepositFormBean;
import com.elvino.yabei.bean.UpdatePhoneInfoBean;
import com.elvino.yabei.bean.UpdatePwdBean;
import com.elvino.yabei.bean.UploadImageBean;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.bean.WxPayInfoBean;
import com.elvino.yabei.bean.common.CalJicunFeeResultBean;

import k6.e_2;
import k6.i_2;
import k6.k_2;
import k6.n_2;
import k6.p_2;
import k6.s_2;

import okhttp3.v_2;

import rx.c_2;

/**
 * 底层网络访问接口
 */
public interface ApiService {

    /**
     * This method and the four after it carry no fixed path and no token; each receives a String
     * named url. Paging here uses the keys "pageNo" and "pageSize".
     */
    @e_2
    @n_2
    c_2<BrandSearchResultBean> searchBrands(@k6.v_2 String url,
                                            @k6.c_2("content") String content,
                                            @k6.c_2("pageNo") int pageNo,
                                            @k6.c_2("pageSize") int pageSize);

    /**
     * The page index is sent under "page", not "pageNo" or "pageNumber" as in other calls.
     */
    @k6.f_2
    c_2<BrandBean> getBrandsByCategory(@k6.v_2 String url,
                                       @s_2("cateType") int cateType,
                                       @s_2("page") int page,
                                       @s_2("pageSize") int pageSize);

    /**
     * Only this method sends the key under the name "Authorization"; every other method sends
     * authKey under "token". It takes a whole request object rather than separate fields.
     */
    @n_2
    c_2<OcrGeneralResponseBean> recognizeGeneralText(
            @k6.v_2 String url,
            @i_2("Authorization") String authKey,
            @k6.a_2 OcrGeneralRequestBean body);

    /**
     * Both requests are passed as Strings, so any structure must be encoded by the caller before
     * the call.
     */
    @e_2
    @n_2
    c_2<CalBrandCateFeeBean> calculateBrandCateFee(@k6.v_2 String url,
                                                   @k6.c_2("InsuredServiceCalcPriceRequest") String calcPriceRequestStr,
                                                   @k6.c_2("InsuredServiceGetSkuSpecRequest") String getSkuSpecRequestStr);

    /**
     * The Java parameter pageNo is sent under the key "page".
     */
    @k6.f_2
    c_2<BrandCateBean> getBrandCategories(@k6.v_2 String url,
                                          @s_2("brandId") int brandId,
                                          @s_2("page") int pageNo,
                                          @s_2("pageSize") int pageSize);

    /**
     * The key keeps the spelling "cateGoryId" with an upper-case G; changing the case changes the
     * key that is sent.
     */
    @k6.f_2
    c_2<SkuCateBean> getSkuCategories(@k6.v_2 String url,
                                      @s_2("cateGoryId") int cateGoryId);

    /**
     * price is an int, so fractional amounts cannot be sent through this method.
     */
    @e_2
    @n_2
    c_2<PriceTreandBean> getPriceTrend(@k6.v_2 String url,
                                       @k6.c_2("price") int price);

    /**
     * Takes no token, only the accessToken field.
     */
    @e_2
    @n_2("getMobile")
    c_2<DataBean> getMobile(@k6.c_2("accessToken") String accessToken);

    /**
     * Sends no password, unlike login. The key "jID" keeps its mixed case.
     */
    @e_2
    @n_2("autoLogin")
    c_2<UserInfoBean> autoLogin(@k6.c_2("account") String account,
                                 @k6.c_2("popularize") String popularize,
                                 @k6.c_2("jID") String jID);

    /**
     * type is an int here, while most type fields elsewhere are Strings. popularize and jID are
     * sent the same way as in autoLogin.
     */
    @e_2
    @n_2("login")
    c_2<UserInfoBean> login(@k6.c_2("account") String account,
                                @k6.c_2("password") String password,
                                @k6.c_2("type") int type,
                                @k6.c_2("popularize") String popularize,
                                @k6.c_2("jID") String jID);

    /**
     * Takes no token; bizType is an int.
     */
    @e_2
    @n_2("sendMsg")
    c_2<SmsCodeBean> sendSmsCode(@k6.c_2("account") String account,
                                  @k6.c_2("bizType") int bizType);

    /**
     * namespace is named in its annotation, while the image part carries no name of its own.
     */
    @n_2("upload/image")
    @k_2
    c_2<UploadImageBean> uploadImage(@i_2("token") String authKey,
                                      @p_2("namespace") String namespace,
                                      @p_2 v_2.b_2 image);

    //创建储值订单
    @n_2("depositForm/addDepositForm")
    @e_2
    c_2<FormBean> addDepositForm(@i_2("token") String authKey,
                                  @k6.c_2("provinceName") String provinceName,
                                  @k6.c_2("cityName") String cityName,
                                  @k6.c_2("areaName") String areaName,
                                  @k6.c_2("fullAddress") String fullAddress,
                                  @k6.c_2("productName") String productName,
                                  @k6.c_2("productModel") String productModel,
                                  @k6.c_2("productImei") String productImei,
                                  @k6.c_2("productBrand") String productBrand,
                                  @k6.c_2("productSize") String productSize,
                                  @k6.c_2("productColor") String productColor,
                                  @k6.c_2("productType") String productType,
                                  @k6.c_2("depositDay") String depositDay,
                                  @k6.c_2("depositAmount") String depositAmount,
                                  @k6.c_2("remark") String remark,
                                  @k6.c_2("type") int type);

    /**
     * type is a String here. Paging uses "pageSize" and "pageNumber".
     */
    @n_2("depositForm/getExpressForms")
    @e_2
    c_2<ExpressFormBean> getExpressForms(@i_2("token") String authKey,
                                          @k6.c_2("type") String type,
                                          @k6.c_2("pageSize") int pageSize,
                                          @k6.c_2("pageNumber") int pageNumber);

    /**
     * Takes only paging fields; pageNumber is the page index.
     */
    @n_2("depositForm/getAliMemberForms")
    @e_2
    c_2<DispatchOrderListBean> getAliMemberForms(@i_2("token") String authKey,
                                                  @k6.c_2("pageSize") int pageSize,
                                                  @k6.c_2("pageNumber") int pageNumber);

    /**
     * id identifies the form that the express number is attached to, and it goes last.
     */
    @n_2("depositForm/addExpressNo")
    @e_2
    c_2<BaseBean> addExpressNo(@i_2("token") String authKey,
                                @k6.c_2("expressNo") String expressNo,
                                @k6.c_2("expressCompany") String expressCompany,
                                @k6.c_2("id") String id);

    @n_2("banner/list")
    @e_2
    c_2<BannerBean> getBanners(@i_2("token") String authKey,
                                @k6.c_2("type") String type);

    /**
     * The parameter named size is sent as "pageNumber", so it takes the page index, not a count.
     * The Java name enabled goes out as "enable".
     */
    @n_2("member/getMessages")
    @e_2
    c_2<MsgListBean> getMessageList(@i_2("token") String authKey,
                                     @k6.c_2("enable") int enabled,
                                     @k6.c_2("pageSize") int pageSize,
                                     @k6.c_2("pageNumber") int size);

    /**
     * The message id goes under "msgId" here; getMessage uses "id" for the same value.
     */
    @n_2("member/setMessageReaded")
    @e_2
    c_2<BaseBean> setMessageRead(@i_2("token") String authKey,
                                  @k6.c_2("msgId") String msgId);

    /**
     * Here the argument named size is the page index, sent as "pageNumber"; pageSize is the count
     * per page.
     */
    @n_2("order/getMemberOrders")
    @e_2
    c_2<MemberOderListBean> getMemberOrderList(@i_2("token") String authKey,
                                                @k6.c_2("pageSize") int pageSize,
                                                @k6.c_2("pageNumber") int size);

    @n_2("order/getMemberOrder")
    @e_2
    c_2<MemberOrderDetailBean> getMemberOrderDetail(@i_2("token") String authKey,
                                                     @k6.c_2("orderId") String orderId);

    /**
     * Takes only the order id; the code it produces is returned in RedeemCodeBean.
     */
    @n_2("order/sendRedeemCode")
    @e_2
    c_2<RedeemCodeBean> sendRedeemCode(@i_2("token") String authKey,
                                        @k6.c_2("orderId") String orderId);

    /**
     * redeemType, payVoucher and payType are all Strings, so their order must match the keys.
     */
    @n_2("order/addRedeem")
    @e_2
    c_2<FinishRedeemBean> addRedeem(@i_2("token") String authKey,
                                     @k6.c_2("orderId") String orderId,
                                     @k6.c_2("redeemType") String redeemType,
                                     @k6.c_2("payVoucher") String payVoucher,
                                     @k6.c_2("payType") String payType);

    /**
     * The only path-based method here that takes no token and no fields.
     */
    @n_2("order/getPlatAddrs")
    c_2<AddrInfoListBean> getPlatformAddresses();

    /**
     * This method and the two after it send only the token, with no form fields.
     */
    @n_2("member/getDelRemark")
    c_2<DelAccountReasonListBean> getDeleteReasons(@i_2("token") String authKey);

    @n_2("member/getMemberAdviser")
    c_2<MemberAdviserBean> getMemberAdviser(@i_2("token") String authKey);

    @n_2("member/getAddress")
    c_2<AddressBean> getAddress(@i_2("token") String authKey);

    /**
     * Posts to the same path as addAddress, but also sends id and the three region ids. addAddress
     * sends only names and the full address, so a region chosen by id is kept only through this
     * method.
     */
    @n_2("member/addAddress")
    @e_2
    c_2<BaseBean> saveAddress(@i_2("token") String authKey,
                              @k6.c_2("name") String name,
                              @k6.c_2("phone") String phone,
                              @k6.c_2("provinceName") String provinceName,
                              @k6.c_2("cityName") String cityName,
                              @k6.c_2("areaName") String areaName,
                              @k6.c_2("fullAddress") String fullAddress,
                              @k6.c_2("id") String id,
                              @k6.c_2("provinceId") String provinceId,
                              @k6.c_2("cityId") String cityId,
                              @k6.c_2("areaId") String areaId);

    /**
     * Sends no id and no region ids; see saveAddress for the variant that carries them.
     */
    @n_2("member/addAddress")
    @e_2
    c_2<BaseBean> addAddress(@i_2("token") String authKey,
                              @k6.c_2("name") String name,
                              @k6.c_2("phone") String phone,
                              @k6.c_2("provinceName") String provinceName,
                              @k6.c_2("cityName") String cityName,
                              @k6.c_2("areaName") String areaName,
                              @k6.c_2("fullAddress") String fullAddress);

    /**
     * Same path and fields as createMemberPayment. The two differ only in the result type they
     * parse, so the caller picks the method by the shape of response it expects for the given
     * type.
     */
    @n_2("member/toPay")
    @e_2
    c_2<WxPayInfoBean> createWxPayment(@i_2("token") String authKey,
                                        @k6.c_2("type") String type,
                                        @k6.c_2("expensesId") String expensesId);

    /**
     * Shares "member/toPay" with createWxPayment, but parses the reply as a StringBean.
     */
    @n_2("member/toPay")
    @e_2
    c_2<StringBean> createMemberPayment(@i_2("token") String authKey,
                                         @k6.c_2("type") String type,
                                         @k6.c_2("expensesId") String expensesId);

    /**
     * msgId is sent under the key "id", while setMessageRead sends it as "msgId".
     */
    @n_2("member/getMessage")
    @e_2
    c_2<MessageBean> getMessage(@i_2("token") String authKey,
                                 @k6.c_2("id") String msgId);

    /**
     * realName and idCard are sent as plain String fields.
     */
    @n_2("member/authentication")
    @e_2
    c_2<AuthenticationBean> authenticate(@i_2("token") String authKey,
                                          @k6.c_2("realName") String realName,
                                          @k6.c_2("idCard") String idCard);

    /**
     * Takes a code together with the removal reason; see getDeleteReasons for the reason list.
     */
    @n_2("member/delAccount")
    @e_2
    c_2<BaseBean> deleteAccount(@i_2("token") String authKey,
                                 @k6.c_2("code") String code,
                                 @k6.c_2("remark") String remark);

    /**
     * The new password and the code are sent together in one call.
     */
    @n_2("member/modifyUserInfo")
    @e_2
    c_2<UpdatePwdBean> modifyUserPassword(@i_2("token") String authKey,
                                           @k6.c_2("password") String password,
                                           @k6.c_2("code") String code);

    /**
     * Sends account and password; the reply is parsed as UpdatePhoneInfoBean.
     */
    @n_2("member/updatePhoneByPhone")
    @e_2
    c_2<UpdatePhoneInfoBean> updatePhoneByPhone(@i_2("token") String authKey,
                                                 @k6.c_2("account") String account,
                                                 @k6.c_2("password") String password);

    @n_2("bankAccount/getList")
    c_2<UserBankInfoBean> getBankAccounts(@i_2("token") String authKey);

    /**
     * Unlike addAlipayAccount, this call also sends dicId. id goes last in both methods.
     */
    @n_2("bankAccount/addBank")
    @e_2
    c_2<BaseBean> addBankAccount(@i_2("token") String authKey,
                                  @k6.c_2("code") String code,
                                  @k6.c_2("dicId") String dicId,
                                  @k6.c_2("accountName") String accountName,
                                  @k6.c_2("id") String id);

    @n_2("bankAccount/addAlipay")
    @e_2
    c_2<BaseBean> addAlipayAccount(@i_2("token") String authKey,
                                    @k6.c_2("code") String code,
                                    @k6.c_2("accountName") String accountName,
                                    @k6.c_2("id") String id);

    @n_2("dic/query")
    @e_2
    c_2<DicListBean> queryDictionary(@i_2("token") String authKey,
                                      @k6.c_2("type") String type);

    @n_2("customer/getStatus")
    c_2<CustomerStatusBean> getCustomerStatus(@i_2("token") String authKey);

    /**
     * Returns the same type as getCustomerStatus, so the reply can be read the same way.
     */
    @n_2("customer/updateStatus")
    @e_2
    c_2<CustomerStatusBean> updateCustomerStatus(@i_2("token") String authKey,
                                                  @k6.c_2("status") String status);

    /**
     * The region filters are ids sent as Strings, not names.
     */
    @n_2("customer/getServicers")
    @e_2
    c_2<ClerkListBean> getServicers(@i_2("token") String authKey,
                                     @k6.c_2("provinceId") String provinceId,
                                     @k6.c_2("cityId") String cityId,
                                     @k6.c_2("areaId") String areaId);

    /**
     * Java names and keys differ: type is sent as "orderStatus", pType as "productType", and size
     * as "pageNumber". All the filters are Strings, so their order must match the keys.
     */
    @n_2("customer/getMemberOrders")
    @e_2
    c_2<DepositOrderListBean> getCustomerMemberOrders(@i_2("token") String authKey,
                                                       @k6.c_2("keyword") String keyword,
                                                       @k6.c_2("orderStatus") String type,
                                                       @k6.c_2("productType") String pType,
                                                       @k6.c_2("day") String day,
                                                       @k6.c_2("pageSize") int pageSize,
                                                       @k6.c_2("pageNumber") int size);

    @n_2("customer/getMemberOrder")
    @e_2
    c_2<DepositOrderBean> getCustomerMemberOrder(@i_2("token") String authKey,
                                                  @k6.c_2("orderId") String orderId);

    @n_2("servicer/getMemberOrder")
    @e_2
    c_2<DepositOrderBean> getServicerMemberOrder(@i_2("token") String authKey,
                                                  @k6.c_2("orderId") String orderId);

    /**
     * The argument named type is sent as "status", and size as "pageNumber".
     */
    @n_2("customer/getMemberForms")
    @e_2
    c_2<DispatchOrderListBean> getCustomerMemberForms(@i_2("token") String authKey,
                                                       @k6.c_2("keyword") String keyword,
                                                       @k6.c_2("status") String type,
                                                       @k6.c_2("pageSize") int pageSize,
                                                       @k6.c_2("pageNumber") int size);

    /**
     * Unlike the customer variant, this one has no status filter; only the keyword and paging are
     * sent.
     */
    @n_2("servicer/getMemberForms")
    @e_2
    c_2<DispatchOrderListBean> getServicerMemberForms(@i_2("token") String authKey,
                                                       @k6.c_2("keyword") String keyword,
                                                       @k6.c_2("pageSize") int pageSize,
                                                       @k6.c_2("pageNumber") int size);

    /**
     * The Java parameter day is sent as "depositDay".
     */
    @n_2("customer/getServiceFee")
    @e_2
    c_2<ServiceFeeResultBean> getServiceFee(@i_2("token") String authKey,
                                             @k6.c_2("depositAmount") String depositAmount,
                                             @k6.c_2("depositDay") String day);

    /**
     * orderId is the last argument and goes out under the key "id", while updateForm takes it
     * second. Every argument is a String, so a call copied from updateForm compiles but sends each
     * value under the wrong key.
     */
    @n_2("customer/updateDepositForm")
    @e_2
    c_2<UpdateDepositFormBean> updateDepositForm(@i_2("token") String authKey,
                                                  @k6.c_2("productType") String productType,
                                                  @k6.c_2("productBrand") String productBrand,
                                                  @k6.c_2("productModel") String productModel,
                                                  @k6.c_2("productImei") String productImei,
                                                  @k6.c_2("productColor") String productColor,
                                                  @k6.c_2("productSize") String productSize,
                                                  @k6.c_2("depositAmount") String depositAmount,
                                                  @k6.c_2("depositFee") String depositFee,
                                                  @k6.c_2("depositDay") String depositDay,
                                                  @k6.c_2("type") String type,
                                                  @k6.c_2("businessId") String businessId,
                                                  @k6.c_2("remark") String remark,
                                                  @k6.c_2("id") String orderId);

    /**
     * The id comes second here, while updateDepositForm takes it last. Both send it under the key
     * "id", but their argument orders differ throughout.
     */
    @n_2("customer/updateForm")
    @e_2
    c_2<SaveFormResultBean> updateForm(@i_2("token") String authKey,
                                        @k6.c_2("id") String orderId,
                                        @k6.c_2("depositDay") String depositDay,
                                        @k6.c_2("depositAmount") String depositAmount,
                                        @k6.c_2("productBrand") String productBrand,
                                        @k6.c_2("productImei") String productImei,
                                        @k6.c_2("productColor") String productColor,
                                        @k6.c_2("productSize") String productSize,
                                        @k6.c_2("depositFee") String depositFee,
                                        @k6.c_2("productModel") String productModel,
                                        @k6.c_2("productType") String productType,
                                        @k6.c_2("remark") String remark);

    @n_2("customer/getCustomerDetail")
    @e_2
    c_2<DispatchOrderBean> getCustomerDetail(@i_2("token") String authKey,
                                              @k6.c_2("id") String id);

    /**
     * size is the page index, sent as "pageNumber".
     */
    @n_2("fadada/getOrderContracts")
    @e_2
    c_2<ContractListBean> getOrderContracts(@i_2("token") String authKey,
                                             @k6.c_2("pageSize") int pageSize,
                                             @k6.c_2("pageNumber") int size);

    /**
     * Same paging keys as getOrderContracts.
     */
    @n_2("fadada/getRenewalContracts")
    @e_2
    c_2<ContractListBean> getRenewalContracts(@i_2("token") String authKey,
                                               @k6.c_2("pageSize") int pageSize,
                                               @k6.c_2("pageNumber") int size);

    /**
     * The reply is read as a StringBean.
     */
    @n_2("fadada/extsign")
    @e_2
    c_2<StringBean> signContract(@i_2("token") String authKey,
                                  @k6.c_2("orderId") String orderId);

    @n_2("fadada/getVerifyUrl")
    c_2<StringBean> getVerifyUrl(@i_2("token") String authKey);

    @n_2("servicer/getOrderCount")
    c_2<FormCountBean> getServicerOrderCount(@i_2("token") String authKey);

    @n_2("servicer/getFormCount")
    c_2<FormCountBean> getServicerFormCount(@i_2("token") String authKey);

    @n_2("servicer/getPrinterAddr")
    c_2<PrintAddressBean> getPrinterAddress(@i_2("token") String authKey);

    @n_2("reward/getRewardData")
    c_2<RewardBean> getRewardData(@i_2("token") String authKey);

    @n_2("reward/getShareAddr")
    c_2<ShareAddrBean> getShareAddress(@i_2("token") String authKey);

    /**
     * Sends only the token; no amount field is passed.
     */
    @n_2("reward/withdrawal")
    c_2<BaseBean> withdraw(@i_2("token") String authKey);

    /**
     * The Java parameter day goes out as "depositDay". The address id is passed as a String under
     * "addrId".
     */
    @n_2("order/getFee")
    @e_2
    c_2<CalJicunFeeResultBean> getJicunFee(@i_2("token") String authKey,
                                            @k6.c_2("depositAmount") String depositAmount,
                                            @k6.c_2("depositDay") String day,
                                            @k6.c_2("typeName") String typeName,
                                            @k6.c_2("addrId") String addrId);

    /**
     * Sends the day under the key "day", while getJicunFee, getServiceFee and the renewal calls
     * send it as "depositDay". The keys are not interchangeable between these fee calls.
     */
    @n_2("order/calFee")
    @e_2
    c_2<CalFeeResultBean> calculateFee(@i_2("token") String authKey,
                                        @k6.c_2("depositAmount") String depositAmount,
                                        @k6.c_2("day") String day,
                                        @k6.c_2("type") String type,
                                        @k6.c_2("typeName") String typeName);

    @n_2("order/getAllFormCount")
    c_2<DataBean> getAllFormCount(@i_2("token") String authKey);

    @n_2("servicer/getCustomerDetail")
    @e_2
    c_2<DispatchOrderBean> getServicerCustomerDetail(@i_2("token") String authKey,
                                                      @k6.c_2("id") String id);

    /**
     * Same keys and argument order as getCustomerMemberOrders, under the servicer path: type is
     * "orderStatus", pType is "productType", and size is the page index.
     */
    @n_2("servicer/getMemberOrders")
    @e_2
    c_2<DepositOrderListBean> getServicerMemberOrders(@i_2("token") String authKey,
                                                       @k6.c_2("keyword") String keyword,
                                                       @k6.c_2("orderStatus") String type,
                                                       @k6.c_2("productType") String pType,
                                                       @k6.c_2("day") String day,
                                                       @k6.c_2("pageSize") int pageSize,
                                                       @k6.c_2("pageNumber") int size);

    /**
     * Unlike getVerifyUrl, this variant sends an orderId.
     */
    @n_2("servicer/getVerifyUrl")
    @e_2
    c_2<StringBean> getServicerVerifyUrl(@i_2("token") String authKey,
                                          @k6.c_2("orderId") String orderId);

    @n_2("servicer/getProductTypes")
    c_2<ProductTypeBean> getProductTypes(@i_2("token") String authKey);

    @n_2("servicer/getBindAddr")
    c_2<AddrInfoBean> getBindAddress(@i_2("token") String authKey);

    @n_2("servicer/updateRecordPrint")
    @e_2
    c_2<BaseBean> updateRecordPrint(@i_2("token") String authKey,
                                     @k6.c_2("id") String id);

    /**
     * formId goes out as "id", and model as "productModel". The address fields come last here,
     * after remark.
     */
    @n_2("servicer/saveFormInfo")
    @e_2
    c_2<SaveFormResultBean> saveFormInfo(@i_2("token") String authKey,
                                          @k6.c_2("id") String formId,
                                          @k6.c_2("productModel") String model,
                                          @k6.c_2("productImei") String productImei,
                                          @k6.c_2("productBrand") String productBrand,
                                          @k6.c_2("productSize") String productSize,
                                          @k6.c_2("productColor") String productColor,
                                          @k6.c_2("depositDay") String depositDay,
                                          @k6.c_2("productType") String productType,
                                          @k6.c_2("depositAmount") String depositAmount,
                                          @k6.c_2("depositFee") String depositFee,
                                          @k6.c_2("remark") String remark,
                                          @k6.c_2("provinceName") String provinceName,
                                          @k6.c_2("cityName") String cityName,
                                          @k6.c_2("areaName") String areaName,
                                          @k6.c_2("fullAddress") String fullAddress);

    /**
     * All 23 arguments are Strings bound by position, so swapping two of them, such as productSize
     * and productColor, still compiles and sends each value under the other's key. The order here
     * also differs from saveFormInfo and addDepositForm; match arguments to the key names, not to
     * another method's order.
     */
    @n_2("servicer/createOrder")
    @e_2
    c_2<CreateOrderResultBean> createOrder(@i_2("token") String authKey,
                                            @k6.c_2("id") String id,
                                            @k6.c_2("provinceName") String provinceName,
                                            @k6.c_2("cityName") String cityName,
                                            @k6.c_2("areaName") String areaName,
                                            @k6.c_2("fullAddress") String fullAddress,
                                            @k6.c_2("productModel") String productModel,
                                            @k6.c_2("productImei") String productImei,
                                            @k6.c_2("productBrand") String productBrand,
                                            @k6.c_2("productSize") String productSize,
                                            @k6.c_2("productColor") String productColor,
                                            @k6.c_2("depositDay") String depositDay,
                                            @k6.c_2("productType") String productType,
                                            @k6.c_2("depositAmount") String depositAmount,
                                            @k6.c_2("remark") String remark,
                                            @k6.c_2("depositFee") String depositFee,
                                            @k6.c_2("memberPhone") String memberPhone,
                                            @k6.c_2("orderRemark") String orderRemark,
                                            @k6.c_2("transName") String transName,
                                            @k6.c_2("identity") String identity,
                                            @k6.c_2("instName") String instName,
                                            @k6.c_2("payType") String payType,
                                            @k6.c_2("redeemType") String redeemType);

    /**
     * Looks up a member by the phone value sent as "memberPhone".
     */
    @n_2("servicer/getMemberInfo")
    @e_2
    c_2<MemberInfoBean> getMemberInfo(@i_2("token") String authKey,
                                       @k6.c_2("memberPhone") String memberPhone);

    /**
     * The path begins with an upper-case "Settlement", unlike every other path here; the case is
     * part of the path string that is sent. size is the page index.
     */
    @n_2("Settlement/getSettlementOrders")
    @e_2
    c_2<SettleOrderListBean> getSettlementOrders(@i_2("token") String authKey,
                                                  @k6.c_2("keyword") String keyword,
                                                  @k6.c_2("status") String status,
                                                  @k6.c_2("pageSize") int pageSize,
                                                  @k6.c_2("pageNumber") int size);

    /**
     * The argument named type is sent as "orderId", so it must hold the order id.
     */
    @n_2("Settlement/getSettlementOrderDetail")
    @e_2
    c_2<SettleDetailBean> getSettlementOrderDetail(@i_2("token") String authKey,
                                                    @k6.c_2("orderId") String type);

    /**
     * The status filter goes under "settlementStatus", while getSettlementOrders uses "status".
     */
    @n_2("Settlement/getSettlementCount")
    @e_2
    c_2<SettleCountBean> getSettlementCount(@i_2("token") String authKey,
                                             @k6.c_2("settlementStatus") String settlementStatus);

    /**
     * id goes out as "orderId". The image is a single String field, not an uploaded part.
     */
    @n_2("Settlement/settlementOrder")
    @e_2
    c_2<BaseBean> settleOrder(@i_2("token") String authKey,
                               @k6.c_2("orderId") String id,
                               @k6.c_2("img") String img,
                               @k6.c_2("settlementType") String settlementType);

    @n_2("article/getList")
    @e_2
    c_2<StrategyListBean> getArticleList(@i_2("token") String authKey,
                                          @k6.c_2("pageSize") int pageSize,
                                          @k6.c_2("pageNumber") int size);

    @n_2("article/getDetail")
    @e_2
    c_2<StrategyDetailBean> getArticleDetail(@i_2("token") String authKey,
                                             @k6.c_2("id") String id);

    /**
     * type is a String. All three fields are positional Strings.
     */
    @n_2("order/remark/add")
    @e_2
    c_2<BaseBean> addOrderRemark(@i_2("token") String authKey,
                                  @k6.c_2("orderId") String orderId,
                                  @k6.c_2("remark") String remark,
                                  @k6.c_2("type") String type);

    @n_2("order/remark/getList")
    @e_2
    c_2<ReMarkListBean> getOrderRemarks(@i_2("token") String authKey,
                                     @k6.c_2("orderId") String orderId);

    /**
     * The Java parameter day goes out as "depositDay".
     */
    @n_2("pay/isNeedTip")
    @e_2
    c_2<RenewalTipsBean> isRenewalTipNeeded(@i_2("token") String authKey,
                                @k6.c_2("orderId") String orderId,
                                @k6.c_2("depositDay") String day);

    /**
     * Same keys as isRenewalTipNeeded: orderId and "depositDay".
     */
    @n_2("order/getRenewalFee")
    @e_2
    c_2<RenewalFeeBean> getRenewalFee(@i_2("token") String authKey,
                                       @k6.c_2("orderId") String orderId,
                                       @k6.c_2("depositDay") String day);

    @n_2("order/getRedeemFee")
    @e_2
    c_2<RedeemFeeBean> getRedeemFee(@i_2("token") String authKey,
                                     @k6.c_2("orderId") String orderId);

    /**
     * images is a single String field.
     */
    @n_2("proposal/add")
    @e_2
    c_2<BaseBean> addProposal(@i_2("token") String authKey,
                               @k6.c_2("type") String type,
                               @k6.c_2("title") String title,
                               @k6.c_2("remark") String remark,
                               @k6.c_2("images") String images);

    /**
     * parentId is a String; the list returned is for that parent.
     */
    @n_2("area/getList")
    @e_2
    c_2<AreaListBean> getAreaList(@i_2("token") String authKey,
                                   @k6.c_2("parentId") String parentId);

    /**
     * Not the same call as createWxPayment. This one is keyed by orderId and depositDay under
     * "pay/toWxPay", while that one uses type and expensesId under "member/toPay".
     */
    @n_2("pay/toWxPay")
    @e_2
    c_2<WxPayInfoBean> createWxPay(@i_2("token") String authKey,
                                    @k6.c_2("orderId") String orderId,
                                    @k6.c_2("depositDay") String depositDay);

    /**
     * Same fields as createWxPay, but the reply is parsed as a StringBean rather than
     * WxPayInfoBean.
     */
    @n_2("pay/toAliPay")
    @e_2
    c_2<StringBean> createAliPayment(@i_2("token") String authKey,
                                      @k6.c_2("orderId") String orderId,
                                      @k6.c_2("depositDay") String depositDay);
}
