/*
 * Declares the Retrofit interface the app's network layer turns into HTTP calls. Each method maps
 * to one server endpoint and returns an RxJava 1 Observable of the parsed response bean. The first
 * seven methods take a full address through @Url, which replaces the base URL. All later methods
 * use relative paths resolved against the Retrofit instance's base URL. Most authenticated calls
 * send the session credential in a "token" header, and list endpoints page with pageSize plus a
 * page, pageNo or pageNumber value. The interface holds no state, and nothing here ties one call
 * to another, so any call order is up to the caller.
 */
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 底层网络访问接口
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<BrandSearchResultBean> searchBrands(@Url String url,
                                            @Field("content") String content,
                                            @Field("pageNo") int pageNo,
                                            @Field("pageSize") int pageSize);

    /**
     * A GET that appends the three ints as query parameters, for example
     * cateType=2&page=1&pageSize=20. Being primitives, they are always present. Paging here is
     * sent under the name page, while searchBrands sends pageNo.
     */
    @GET
    Observable<BrandBean> getBrandsByCategory(@Url String url,
                                       @Query("cateType") int cateType,
                                       @Query("page") int page,
                                       @Query("pageSize") int pageSize);

    /**
     * Posts the request bean as the raw body, encoded by the converter registered on the Retrofit
     * instance, not as form fields. The credential goes in an Authorization header instead of the
     * token header the app's own endpoints use.
     */
    @POST
    Observable<OcrGeneralResponseBean> recognizeGeneralText(
            @Url String url,
            @Header("Authorization") String authKey,
            @Body OcrGeneralRequestBean body);

    /**
     * Carries two request strings that the caller has already serialized, each as a form field
     * named after its request type. This method builds neither string, and a null for either one
     * drops that field from the body.
     */
    @FormUrlEncoded
    @POST
    Observable<CalBrandCateFeeBean> calculateBrandCateFee(@Url String url,
                                                   @Field("InsuredServiceCalcPriceRequest") String calcPriceRequestStr,
                                                   @Field("InsuredServiceGetSkuSpecRequest") String getSkuSpecRequestStr);

    /**
     * The Java argument pageNo is sent under the query name page. With brandId=5, pageNo=1 and
     * pageSize=10, the URL gains brandId=5&page=1&pageSize=10.
     */
    @GET
    Observable<BrandCateBean> getBrandCategories(@Url String url,
                                          @Query("brandId") int brandId,
                                          @Query("page") int pageNo,
                                          @Query("pageSize") int pageSize);

    /**
     * The single query key is spelled cateGoryId, with an inner capital, and that exact spelling
     * is what reaches the server.
     */
    @GET
    Observable<SkuCateBean> getSkuCategories(@Url String url,
                                      @Query("cateGoryId") int cateGoryId);

    /**
     * Posts only the integer price to the caller-supplied url. Since it is a primitive, it is sent
     * even when left at 0.
     */
    @FormUrlEncoded
    @POST
    Observable<PriceTreandBean> getPriceTrend(@Url String url,
                                       @Field("price") int price);

    /**
     * The first method on a relative path, resolved against the base URL. It posts only an
     * accessToken form field and sends no token header.
     */
    @FormUrlEncoded
    @POST("getMobile")
    Observable<DataBean> getMobile(@Field("accessToken") String accessToken);

    /**
     * Logs in with an account plus popularize and jID fields, without any password field. Like
     * login, it returns a UserInfoBean and sends no token header.
     */
    @FormUrlEncoded
    @POST("autoLogin")
    Observable<UserInfoBean> autoLogin(@Field("account") String account,
                                 @Field("popularize") String popularize,
                                 @Field("jID") String jID);

    /**
     * Adds password and an int type to the fields autoLogin sends. The type is a primitive and is
     * always sent, while a null popularize or jID is simply left out.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<UserInfoBean> login(@Field("account") String account,
                                @Field("password") String password,
                                @Field("type") int type,
                                @Field("popularize") String popularize,
                                @Field("jID") String jID);

    /**
     * No token header is sent. bizType is a primitive, so it is posted even when the caller leaves
     * it at 0.
     */
    @FormUrlEncoded
    @POST("sendMsg")
    Observable<SmsCodeBean> sendSmsCode(@Field("account") String account,
                                  @Field("bizType") int bizType);

    /**
     * A multipart upload. The namespace value becomes its own named part. The image part is
     * annotated without a name, so the MultipartBody.Part passed in must already carry its own
     * form-data headers. The session token goes in a header.
     */
    @POST("upload/image")
    @Multipart
    Observable<UploadImageBean> uploadImage(@Header("token") String authKey,
                                      @Part("namespace") String namespace,
                                      @Part MultipartBody.Part image);

    //创建储值订单
    @POST("depositForm/addDepositForm")
    @FormUrlEncoded
    Observable<FormBean> addDepositForm(@Header("token") String authKey,
                                  @Field("provinceName") String provinceName,
                                  @Field("cityName") String cityName,
                                  @Field("areaName") String areaName,
                                  @Field("fullAddress") String fullAddress,
                                  @Field("productName") String productName,
                                  @Field("productModel") String productModel,
                                  @Field("productImei") String productImei,
                                  @Field("productBrand") String productBrand,
                                  @Field("productSize") String productSize,
                                  @Field("productColor") String productColor,
                                  @Field("productType") String productType,
                                  @Field("depositDay") String depositDay,
                                  @Field("depositAmount") String depositAmount,
                                  @Field("remark") String remark,
                                  @Field("type") int type);

    /**
     * The type filter is a String field, and paging is sent as pageSize and pageNumber. A null
     * type drops the filter field entirely.
     */
    @POST("depositForm/getExpressForms")
    @FormUrlEncoded
    Observable<ExpressFormBean> getExpressForms(@Header("token") String authKey,
                                          @Field("type") String type,
                                          @Field("pageSize") int pageSize,
                                          @Field("pageNumber") int pageNumber);

    /**
     * A paged list that sends only the token and the paging fields. It returns the same
     * DispatchOrderListBean as getCustomerMemberForms and getServicerMemberForms.
     */
    @POST("depositForm/getAliMemberForms")
    @FormUrlEncoded
    Observable<DispatchOrderListBean> getAliMemberForms(@Header("token") String authKey,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("pageNumber") int pageNumber);

    /**
     * Posts a shipping number and carrier name against the record identified by id. The reply is a
     * generic BaseBean.
     */
    @POST("depositForm/addExpressNo")
    @FormUrlEncoded
    Observable<BaseBean> addExpressNo(@Header("token") String authKey,
                                @Field("expressNo") String expressNo,
                                @Field("expressCompany") String expressCompany,
                                @Field("id") String id);

    /**
     * The type argument is a String form field. A null type leaves the request with only the token
     * header.
     */
    @POST("banner/list")
    @FormUrlEncoded
    Observable<BannerBean> getBanners(@Header("token") String authKey,
                                @Field("type") String type);

    /**
     * The int enabled is sent under the field name enable, and the argument named size is sent as
     * pageNumber. For example, enabled=1, pageSize=20 and size=2 posts
     * enable=1&pageSize=20&pageNumber=2.
     */
    @POST("member/getMessages")
    @FormUrlEncoded
    Observable<MsgListBean> getMessageList(@Header("token") String authKey,
                                     @Field("enable") int enabled,
                                     @Field("pageSize") int pageSize,
                                     @Field("pageNumber") int size);

    /**
     * Sends the message id under the field name msgId. getMessage sends its id under the name id
     * instead.
     */
    @POST("member/setMessageReaded")
    @FormUrlEncoded
    Observable<BaseBean> setMessageRead(@Header("token") String authKey,
                                  @Field("msgId") String msgId);

    /**
     * The argument named size is posted as pageNumber, next to pageSize.
     */
    @POST("order/getMemberOrders")
    @FormUrlEncoded
    Observable<MemberOderListBean> getMemberOrderList(@Header("token") String authKey,
                                                @Field("pageSize") int pageSize,
                                                @Field("pageNumber") int size);

    /**
     * Fetches one order by orderId. sendRedeemCode, addRedeem and getRedeemFee use the same field
     * name for the order.
     */
    @POST("order/getMemberOrder")
    @FormUrlEncoded
    Observable<MemberOrderDetailBean> getMemberOrderDetail(@Header("token") String authKey,
                                                     @Field("orderId") String orderId);

    /**
     * Posts only the orderId with the token and gets back a RedeemCodeBean.
     */
    @POST("order/sendRedeemCode")
    @FormUrlEncoded
    Observable<RedeemCodeBean> sendRedeemCode(@Header("token") String authKey,
                                        @Field("orderId") String orderId);

    /**
     * All four values are Strings passed through unchanged, so redeemType and payType must already
     * be in the form the server accepts. A null for any of them omits that field.
     */
    @POST("order/addRedeem")
    @FormUrlEncoded
    Observable<FinishRedeemBean> addRedeem(@Header("token") String authKey,
                                     @Field("orderId") String orderId,
                                     @Field("redeemType") String redeemType,
                                     @Field("payVoucher") String payVoucher,
                                     @Field("payType") String payType);

    /**
     * The only method here with neither a token header nor any parameter. Retrofit sends the POST
     * with an empty body.
     */
    @POST("order/getPlatAddrs")
    Observable<AddrInfoListBean> getPlatformAddresses();

    /**
     * A token-only POST. With no form fields, the body is empty.
     */
    @POST("member/getDelRemark")
    Observable<DelAccountReasonListBean> getDeleteReasons(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body that returns a MemberAdviserBean.
     */
    @POST("member/getMemberAdviser")
    Observable<MemberAdviserBean> getMemberAdviser(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body. The address entered through saveAddress or addAddress
     * is posted to a different path.
     */
    @POST("member/getAddress")
    Observable<AddressBean> getAddress(@Header("token") String authKey);

    /**
     * Posts to the same member/addAddress path as addAddress, but also sends id and the province,
     * city and area ids. Retrofit drops null fields, so passing null for all four of them produces
     * the same request that addAddress builds.
     */
    @POST("member/addAddress")
    @FormUrlEncoded
    Observable<BaseBean> saveAddress(@Header("token") String authKey,
                              @Field("name") String name,
                              @Field("phone") String phone,
                              @Field("provinceName") String provinceName,
                              @Field("cityName") String cityName,
                              @Field("areaName") String areaName,
                              @Field("fullAddress") String fullAddress,
                              @Field("id") String id,
                              @Field("provinceId") String provinceId,
                              @Field("cityId") String cityId,
                              @Field("areaId") String areaId);

    /**
     * Sends only names, phone and the full address text, with no ids. See saveAddress for the
     * variant that also carries an id and region ids.
     */
    @POST("member/addAddress")
    @FormUrlEncoded
    Observable<BaseBean> addAddress(@Header("token") String authKey,
                              @Field("name") String name,
                              @Field("phone") String phone,
                              @Field("provinceName") String provinceName,
                              @Field("cityName") String cityName,
                              @Field("areaName") String areaName,
                              @Field("fullAddress") String fullAddress);

    /**
     * Shares the member/toPay path and both fields with createMemberPayment. Only the expected
     * response type differs: WxPayInfoBean here, StringBean there. The caller must pick the method
     * whose bean matches what the server returns for the type it sends.
     */
    @POST("member/toPay")
    @FormUrlEncoded
    Observable<WxPayInfoBean> createWxPayment(@Header("token") String authKey,
                                        @Field("type") String type,
                                        @Field("expensesId") String expensesId);

    /**
     * Same request as createWxPayment, but the reply is parsed as a StringBean.
     */
    @POST("member/toPay")
    @FormUrlEncoded
    Observable<StringBean> createMemberPayment(@Header("token") String authKey,
                                         @Field("type") String type,
                                         @Field("expensesId") String expensesId);

    /**
     * The msgId argument is sent under the field name id, unlike setMessageRead, which uses msgId.
     */
    @POST("member/getMessage")
    @FormUrlEncoded
    Observable<MessageBean> getMessage(@Header("token") String authKey,
                                 @Field("id") String msgId);

    /**
     * Sends the real name and identity card number as form fields under the session token, and
     * returns an AuthenticationBean.
     */
    @POST("member/authentication")
    @FormUrlEncoded
    Observable<AuthenticationBean> authenticate(@Header("token") String authKey,
                                          @Field("realName") String realName,
                                          @Field("idCard") String idCard);

    /**
     * Both code and remark are plain Strings. At the Retrofit level either may be null, in which
     * case that field is left out.
     */
    @POST("member/delAccount")
    @FormUrlEncoded
    Observable<BaseBean> deleteAccount(@Header("token") String authKey,
                                 @Field("code") String code,
                                 @Field("remark") String remark);

    /**
     * Posts to member/modifyUserInfo with a password and a code. The method name mentions a
     * password, but the path is the general user-info one.
     */
    @POST("member/modifyUserInfo")
    @FormUrlEncoded
    Observable<UpdatePwdBean> modifyUserPassword(@Header("token") String authKey,
                                           @Field("password") String password,
                                           @Field("code") String code);

    /**
     * Sends the new account together with a password under the current session token.
     */
    @POST("member/updatePhoneByPhone")
    @FormUrlEncoded
    Observable<UpdatePhoneInfoBean> updatePhoneByPhone(@Header("token") String authKey,
                                                 @Field("account") String account,
                                                 @Field("password") String password);

    /**
     * A token-only POST with an empty body, returning the stored accounts as a UserBankInfoBean.
     */
    @POST("bankAccount/getList")
    Observable<UserBankInfoBean> getBankAccounts(@Header("token") String authKey);

    /**
     * Sends code, dicId, accountName and id as form fields. A null id is omitted from the body
     * rather than sent empty.
     */
    @POST("bankAccount/addBank")
    @FormUrlEncoded
    Observable<BaseBean> addBankAccount(@Header("token") String authKey,
                                  @Field("code") String code,
                                  @Field("dicId") String dicId,
                                  @Field("accountName") String accountName,
                                  @Field("id") String id);

    /**
     * Same shape as addBankAccount without dicId, posted to bankAccount/addAlipay.
     */
    @POST("bankAccount/addAlipay")
    @FormUrlEncoded
    Observable<BaseBean> addAlipayAccount(@Header("token") String authKey,
                                    @Field("code") String code,
                                    @Field("accountName") String accountName,
                                    @Field("id") String id);

    /**
     * The type argument picks which dictionary list the server returns in the DicListBean.
     */
    @POST("dic/query")
    @FormUrlEncoded
    Observable<DicListBean> queryDictionary(@Header("token") String authKey,
                                      @Field("type") String type);

    /**
     * A token-only POST. It returns the same CustomerStatusBean type as updateCustomerStatus.
     */
    @POST("customer/getStatus")
    Observable<CustomerStatusBean> getCustomerStatus(@Header("token") String authKey);

    /**
     * Posts the new status as a String. The reply uses the same bean as getCustomerStatus, so the
     * same parsing handles both.
     */
    @POST("customer/updateStatus")
    @FormUrlEncoded
    Observable<CustomerStatusBean> updateCustomerStatus(@Header("token") String authKey,
                                                  @Field("status") String status);

    /**
     * Region ids are Strings. Each null one is dropped, so a call can narrow by province only, by
     * province and city, or by all three.
     */
    @POST("customer/getServicers")
    @FormUrlEncoded
    Observable<ClerkListBean> getServicers(@Header("token") String authKey,
                                     @Field("provinceId") String provinceId,
                                     @Field("cityId") String cityId,
                                     @Field("areaId") String areaId);

    /**
     * The Java names differ from the wire names: type goes as orderStatus, pType as productType,
     * and size as pageNumber. getServicerMemberOrders sends the identical field set to the
     * servicer path.
     */
    @POST("customer/getMemberOrders")
    @FormUrlEncoded
    Observable<DepositOrderListBean> getCustomerMemberOrders(@Header("token") String authKey,
                                                       @Field("keyword") String keyword,
                                                       @Field("orderStatus") String type,
                                                       @Field("productType") String pType,
                                                       @Field("day") String day,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("pageNumber") int size);

    /**
     * Same request and response as getServicerMemberOrder, but on the customer path.
     */
    @POST("customer/getMemberOrder")
    @FormUrlEncoded
    Observable<DepositOrderBean> getCustomerMemberOrder(@Header("token") String authKey,
                                                  @Field("orderId") String orderId);

    /**
     * The servicer-path twin of getCustomerMemberOrder, sending the same orderId field.
     */
    @POST("servicer/getMemberOrder")
    @FormUrlEncoded
    Observable<DepositOrderBean> getServicerMemberOrder(@Header("token") String authKey,
                                                  @Field("orderId") String orderId);

    /**
     * The argument named type is sent as status, and size as pageNumber. The servicer variant has
     * no status field.
     */
    @POST("customer/getMemberForms")
    @FormUrlEncoded
    Observable<DispatchOrderListBean> getCustomerMemberForms(@Header("token") String authKey,
                                                       @Field("keyword") String keyword,
                                                       @Field("status") String type,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("pageNumber") int size);

    /**
     * Like getCustomerMemberForms but without any status filter, so only keyword and paging are
     * posted.
     */
    @POST("servicer/getMemberForms")
    @FormUrlEncoded
    Observable<DispatchOrderListBean> getServicerMemberForms(@Header("token") String authKey,
                                                       @Field("keyword") String keyword,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("pageNumber") int size);

    /**
     * The day argument is sent as depositDay. Both amounts are Strings, so the caller controls
     * their formatting.
     */
    @POST("customer/getServiceFee")
    @FormUrlEncoded
    Observable<ServiceFeeResultBean> getServiceFee(@Header("token") String authKey,
                                             @Field("depositAmount") String depositAmount,
                                             @Field("depositDay") String day);

    /**
     * Thirteen form fields follow the token, and orderId is sent as id. Unlike updateForm, this
     * method also sends type and businessId and returns an UpdateDepositFormBean.
     */
    @POST("customer/updateDepositForm")
    @FormUrlEncoded
    Observable<UpdateDepositFormBean> updateDepositForm(@Header("token") String authKey,
                                                  @Field("productType") String productType,
                                                  @Field("productBrand") String productBrand,
                                                  @Field("productModel") String productModel,
                                                  @Field("productImei") String productImei,
                                                  @Field("productColor") String productColor,
                                                  @Field("productSize") String productSize,
                                                  @Field("depositAmount") String depositAmount,
                                                  @Field("depositFee") String depositFee,
                                                  @Field("depositDay") String depositDay,
                                                  @Field("type") String type,
                                                  @Field("businessId") String businessId,
                                                  @Field("remark") String remark,
                                                  @Field("id") String orderId);

    /**
     * Eleven form fields in an order different from updateDepositForm, though many names match.
     * Positional String arguments must follow this exact signature. It returns the same
     * SaveFormResultBean as saveFormInfo.
     */
    @POST("customer/updateForm")
    @FormUrlEncoded
    Observable<SaveFormResultBean> updateForm(@Header("token") String authKey,
                                        @Field("id") String orderId,
                                        @Field("depositDay") String depositDay,
                                        @Field("depositAmount") String depositAmount,
                                        @Field("productBrand") String productBrand,
                                        @Field("productImei") String productImei,
                                        @Field("productColor") String productColor,
                                        @Field("productSize") String productSize,
                                        @Field("depositFee") String depositFee,
                                        @Field("productModel") String productModel,
                                        @Field("productType") String productType,
                                        @Field("remark") String remark);

    /**
     * Fetches one record by id on the customer path. getServicerCustomerDetail does the same on
     * the servicer path.
     */
    @POST("customer/getCustomerDetail")
    @FormUrlEncoded
    Observable<DispatchOrderBean> getCustomerDetail(@Header("token") String authKey,
                                              @Field("id") String id);

    /**
     * The argument named size is sent as pageNumber. The reply type is shared with
     * getRenewalContracts.
     */
    @POST("fadada/getOrderContracts")
    @FormUrlEncoded
    Observable<ContractListBean> getOrderContracts(@Header("token") String authKey,
                                             @Field("pageSize") int pageSize,
                                             @Field("pageNumber") int size);

    /**
     * Same paging fields and response type as getOrderContracts, on a different path.
     */
    @POST("fadada/getRenewalContracts")
    @FormUrlEncoded
    Observable<ContractListBean> getRenewalContracts(@Header("token") String authKey,
                                               @Field("pageSize") int pageSize,
                                               @Field("pageNumber") int size);

    /**
     * Posts only the orderId, and the result comes back as a StringBean.
     */
    @POST("fadada/extsign")
    @FormUrlEncoded
    Observable<StringBean> signContract(@Header("token") String authKey,
                                  @Field("orderId") String orderId);

    /**
     * A token-only POST with an empty body. The servicer variant also sends an orderId.
     */
    @POST("fadada/getVerifyUrl")
    Observable<StringBean> getVerifyUrl(@Header("token") String authKey);

    /**
     * A token-only POST. It returns the same FormCountBean type as getServicerFormCount.
     */
    @POST("servicer/getOrderCount")
    Observable<FormCountBean> getServicerOrderCount(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body, returning a FormCountBean.
     */
    @POST("servicer/getFormCount")
    Observable<FormCountBean> getServicerFormCount(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body, returning a PrintAddressBean.
     */
    @POST("servicer/getPrinterAddr")
    Observable<PrintAddressBean> getPrinterAddress(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body, returning a RewardBean.
     */
    @POST("reward/getRewardData")
    Observable<RewardBean> getRewardData(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body, returning a ShareAddrBean.
     */
    @POST("reward/getShareAddr")
    Observable<ShareAddrBean> getShareAddress(@Header("token") String authKey);

    /**
     * Sends no amount or account field. The request carries only the token header and an empty
     * body.
     */
    @POST("reward/withdrawal")
    Observable<BaseBean> withdraw(@Header("token") String authKey);

    /**
     * The day argument is sent as depositDay, next to typeName and addrId. The reply is parsed
     * into CalJicunFeeResultBean from the common bean package.
     */
    @POST("order/getFee")
    @FormUrlEncoded
    Observable<CalJicunFeeResultBean> getJicunFee(@Header("token") String authKey,
                                            @Field("depositAmount") String depositAmount,
                                            @Field("depositDay") String day,
                                            @Field("typeName") String typeName,
                                            @Field("addrId") String addrId);

    /**
     * Unlike getJicunFee and getServiceFee, the day argument is sent under the field name day, not
     * depositDay. It sends both type and typeName.
     */
    @POST("order/calFee")
    @FormUrlEncoded
    Observable<CalFeeResultBean> calculateFee(@Header("token") String authKey,
                                        @Field("depositAmount") String depositAmount,
                                        @Field("day") String day,
                                        @Field("type") String type,
                                        @Field("typeName") String typeName);

    /**
     * A token-only POST. It reuses the DataBean response type that getMobile also returns.
     */
    @POST("order/getAllFormCount")
    Observable<DataBean> getAllFormCount(@Header("token") String authKey);

    /**
     * The servicer-path twin of getCustomerDetail, sending the same id field.
     */
    @POST("servicer/getCustomerDetail")
    @FormUrlEncoded
    Observable<DispatchOrderBean> getServicerCustomerDetail(@Header("token") String authKey,
                                                      @Field("id") String id);

    /**
     * Sends the same fields as getCustomerMemberOrders: type goes as orderStatus, pType as
     * productType, and size as pageNumber.
     */
    @POST("servicer/getMemberOrders")
    @FormUrlEncoded
    Observable<DepositOrderListBean> getServicerMemberOrders(@Header("token") String authKey,
                                                       @Field("keyword") String keyword,
                                                       @Field("orderStatus") String type,
                                                       @Field("productType") String pType,
                                                       @Field("day") String day,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("pageNumber") int size);

    /**
     * Unlike getVerifyUrl, this posts an orderId, and the reply is again a StringBean.
     */
    @POST("servicer/getVerifyUrl")
    @FormUrlEncoded
    Observable<StringBean> getServicerVerifyUrl(@Header("token") String authKey,
                                          @Field("orderId") String orderId);

    /**
     * A token-only POST with an empty body, returning a ProductTypeBean.
     */
    @POST("servicer/getProductTypes")
    Observable<ProductTypeBean> getProductTypes(@Header("token") String authKey);

    /**
     * A token-only POST with an empty body, returning a single AddrInfoBean rather than a list.
     */
    @POST("servicer/getBindAddr")
    Observable<AddrInfoBean> getBindAddress(@Header("token") String authKey);

    /**
     * Posts only the record id with the token and gets back a generic BaseBean.
     */
    @POST("servicer/updateRecordPrint")
    @FormUrlEncoded
    Observable<BaseBean> updateRecordPrint(@Header("token") String authKey,
                                     @Field("id") String id);

    /**
     * The model argument is sent as productModel and formId as id, for fifteen form fields in all,
     * address included. It returns the same SaveFormResultBean as updateForm.
     */
    @POST("servicer/saveFormInfo")
    @FormUrlEncoded
    Observable<SaveFormResultBean> saveFormInfo(@Header("token") String authKey,
                                          @Field("id") String formId,
                                          @Field("productModel") String model,
                                          @Field("productImei") String productImei,
                                          @Field("productBrand") String productBrand,
                                          @Field("productSize") String productSize,
                                          @Field("productColor") String productColor,
                                          @Field("depositDay") String depositDay,
                                          @Field("productType") String productType,
                                          @Field("depositAmount") String depositAmount,
                                          @Field("depositFee") String depositFee,
                                          @Field("remark") String remark,
                                          @Field("provinceName") String provinceName,
                                          @Field("cityName") String cityName,
                                          @Field("areaName") String areaName,
                                          @Field("fullAddress") String fullAddress);

    /**
     * Twenty-two String form fields follow the token and are bound by position, so swapping two
     * adjacent arguments still compiles but sends values under the wrong names. Null arguments are
     * left out rather than sent empty.
     */
    @POST("servicer/createOrder")
    @FormUrlEncoded
    Observable<CreateOrderResultBean> createOrder(@Header("token") String authKey,
                                            @Field("id") String id,
                                            @Field("provinceName") String provinceName,
                                            @Field("cityName") String cityName,
                                            @Field("areaName") String areaName,
                                            @Field("fullAddress") String fullAddress,
                                            @Field("productModel") String productModel,
                                            @Field("productImei") String productImei,
                                            @Field("productBrand") String productBrand,
                                            @Field("productSize") String productSize,
                                            @Field("productColor") String productColor,
                                            @Field("depositDay") String depositDay,
                                            @Field("productType") String productType,
                                            @Field("depositAmount") String depositAmount,
                                            @Field("remark") String remark,
                                            @Field("depositFee") String depositFee,
                                            @Field("memberPhone") String memberPhone,
                                            @Field("orderRemark") String orderRemark,
                                            @Field("transName") String transName,
                                            @Field("identity") String identity,
                                            @Field("instName") String instName,
                                            @Field("payType") String payType,
                                            @Field("redeemType") String redeemType);

    /**
     * Looks a member up by the memberPhone field, the same field name createOrder sends.
     */
    @POST("servicer/getMemberInfo")
    @FormUrlEncoded
    Observable<MemberInfoBean> getMemberInfo(@Header("token") String authKey,
                                       @Field("memberPhone") String memberPhone);

    /**
     * The path starts with a capital S, which must stay as written. The argument named size is
     * sent as pageNumber.
     */
    @POST("Settlement/getSettlementOrders")
    @FormUrlEncoded
    Observable<SettleOrderListBean> getSettlementOrders(@Header("token") String authKey,
                                                  @Field("keyword") String keyword,
                                                  @Field("status") String status,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("pageNumber") int size);

    /**
     * The argument named type is what is posted as orderId.
     */
    @POST("Settlement/getSettlementOrderDetail")
    @FormUrlEncoded
    Observable<SettleDetailBean> getSettlementOrderDetail(@Header("token") String authKey,
                                                    @Field("orderId") String type);

    /**
     * Posts settlementStatus as a String and returns a SettleCountBean.
     */
    @POST("Settlement/getSettlementCount")
    @FormUrlEncoded
    Observable<SettleCountBean> getSettlementCount(@Header("token") String authKey,
                                             @Field("settlementStatus") String settlementStatus);

    /**
     * The argument named id is sent as orderId, with img and settlementType as plain Strings.
     */
    @POST("Settlement/settlementOrder")
    @FormUrlEncoded
    Observable<BaseBean> settleOrder(@Header("token") String authKey,
                               @Field("orderId") String id,
                               @Field("img") String img,
                               @Field("settlementType") String settlementType);

    /**
     * The argument named size is posted as pageNumber, next to pageSize.
     */
    @POST("article/getList")
    @FormUrlEncoded
    Observable<StrategyListBean> getArticleList(@Header("token") String authKey,
                                          @Field("pageSize") int pageSize,
                                          @Field("pageNumber") int size);

    /**
     * Fetches one article by the id field and returns a StrategyDetailBean.
     */
    @POST("article/getDetail")
    @FormUrlEncoded
    Observable<StrategyDetailBean> getArticleDetail(@Header("token") String authKey,
                                             @Field("id") String id);

    /**
     * Sends orderId, remark and type. getOrderRemarks lists the entries for the same orderId.
     */
    @POST("order/remark/add")
    @FormUrlEncoded
    Observable<BaseBean> addOrderRemark(@Header("token") String authKey,
                                  @Field("orderId") String orderId,
                                  @Field("remark") String remark,
                                  @Field("type") String type);

    /**
     * Posts only the orderId with the token and returns a ReMarkListBean.
     */
    @POST("order/remark/getList")
    @FormUrlEncoded
    Observable<ReMarkListBean> getOrderRemarks(@Header("token") String authKey,
                                     @Field("orderId") String orderId);

    /**
     * The day argument is sent as depositDay. getRenewalFee posts the same two fields to a
     * different path.
     */
    @POST("pay/isNeedTip")
    @FormUrlEncoded
    Observable<RenewalTipsBean> isRenewalTipNeeded(@Header("token") String authKey,
                                @Field("orderId") String orderId,
                                @Field("depositDay") String day);

    /**
     * The same orderId and depositDay fields as isRenewalTipNeeded, with the reply parsed as a
     * RenewalFeeBean.
     */
    @POST("order/getRenewalFee")
    @FormUrlEncoded
    Observable<RenewalFeeBean> getRenewalFee(@Header("token") String authKey,
                                       @Field("orderId") String orderId,
                                       @Field("depositDay") String day);

    /**
     * Posts only the orderId. addRedeem and sendRedeemCode use the same field name.
     */
    @POST("order/getRedeemFee")
    @FormUrlEncoded
    Observable<RedeemFeeBean> getRedeemFee(@Header("token") String authKey,
                                     @Field("orderId") String orderId);

    /**
     * The images value is a single String field, so any list of images must be joined into one
     * string by the caller.
     */
    @POST("proposal/add")
    @FormUrlEncoded
    Observable<BaseBean> addProposal(@Header("token") String authKey,
                               @Field("type") String type,
                               @Field("title") String title,
                               @Field("remark") String remark,
                               @Field("images") String images);

    /**
     * Posts only parentId as a String. A null parentId omits the field.
     */
    @POST("area/getList")
    @FormUrlEncoded
    Observable<AreaListBean> getAreaList(@Header("token") String authKey,
                                   @Field("parentId") String parentId);

    /**
     * Keyed by orderId and depositDay, unlike the member/toPay calls, which use type and
     * expensesId. Returns a WxPayInfoBean.
     */
    @POST("pay/toWxPay")
    @FormUrlEncoded
    Observable<WxPayInfoBean> createWxPay(@Header("token") String authKey,
                                    @Field("orderId") String orderId,
                                    @Field("depositDay") String depositDay);

    /**
     * Sends the same fields as createWxPay to pay/toAliPay, and the reply is parsed as a
     * StringBean instead.
     */
    @POST("pay/toAliPay")
    @FormUrlEncoded
    Observable<StringBean> createAliPayment(@Header("token") String authKey,
                                      @Field("orderId") String orderId,
                                      @Field("depositDay") String depositDay);
}
