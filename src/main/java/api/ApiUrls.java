/*
 * Addresses of the backend, of the outside services reached through full URLs, and of the
 * agreement pages, all built from BASE_URL. ApiClient appends the path constants to BASE_URL for
 * each outside call.
 */
package api;

/**
 * 网络地址配置：后台服务、估价/识别等外部服务、协议页面都在 BASE_URL 之下。
 * 换服务器时改这里的 BASE_URL（协议地址在类加载时由它拼成，运行中不再改）。
 */
public class ApiUrls {

    public static final String BASE_URL = "http://127.0.0.1:8090/";

    // 外部服务（经 @Url 访问），地址为 BASE_URL + 路径
    public static final String SEARCH_BRANDS = "valuation/searchBrands";
    public static final String BRANDS_BY_CATEGORY = "valuation/getBrandsByCategory";
    public static final String BRAND_CATEGORIES = "valuation/getBrandCategories";
    public static final String SKU_CATEGORIES = "valuation/getSkuCategories";
    public static final String CALCULATE_PRICE = "valuation/calculatePrice";
    public static final String PRICE_TREND = "valuation/getPriceTrend";
    public static final String OCR_GENERAL = "ocr/general";
    /**
     * Sent by ApiClient.recognizeText together with the OCR request body.
     */
    public static final String OCR_AUTHORIZATION = "APPCODE local";

    /**
     * [0] 用户协议, [1] 隐私协议, [2] 服务协议
     */
    public static String[] urls = {
            BASE_URL + "agreement/user.html",
            BASE_URL + "agreement/privacy.html",
            BASE_URL + "agreement/service.html"
    };
}
