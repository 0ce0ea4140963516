// Stand-in for the outside services the app reaches through @Url (valuation, price trend, text recognition) and its web pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import api.ApiUrls;
import server.BackendServer.Page;
import server.BackendServer.Req;

import static server.BackendServer.ok;
import static server.Store.rec;
import static server.Store.s;

/**
 * Serves, on the backend server, replies for brand and model lists, search, valuation, price
 * trend, text recognition, and agreement and share pages, mostly drawn from the shared Store.
 * register() binds each handler to its path, pairing ApiUrls.urls with the three page titles up to
 * the shorter list. Valuation adds the store's optionDelta for each spec option and skuCategoryId
 * to the model's base price; unknown ids add 0, and the total is floored at 0. From a price of
 * 1000, the trend is 1030, 1060 and 1090. Recognition needs the fixed Authorization header and
 * strips a data-URL prefix before Base64 decoding. It calls PrintedText only when the carried text
 * yields no non-blank line.
 */
class OutsideApi {

    /** The valuation service's own success code for brand search. */
    static final String SEARCH_OK = "sys_00000";
    /** Its refusal of a search with no words. */
    static final String SEARCH_EMPTY = "sys_00001";
    /** Each month back the price trend is this much higher (second-hand prices fall month by month). */
    static final double MONTHLY_DROP = 0.03;

    private final BackendServer server;
    private final Store store;

    OutsideApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register() {
        server.route(ApiUrls.BRANDS_BY_CATEGORY, this::brandsByCategory);
        server.route(ApiUrls.BRAND_CATEGORIES, this::brandModels);
        server.route(ApiUrls.SEARCH_BRANDS, this::search);
        server.route(ApiUrls.SKU_CATEGORIES, this::skuCategories);
        server.route(ApiUrls.CALCULATE_PRICE, this::price);
        server.route(ApiUrls.PRICE_TREND, this::trend);
        server.route(ApiUrls.OCR_GENERAL, this::ocr);
        String[] titles = {"用户协议", "隐私协议", "服务协议"};
        for (int i = 0; i < ApiUrls.urls.length && i < titles.length; i++) {
            String title = titles[i];
            server.route(URI.create(ApiUrls.urls[i]).getPath().substring(1), r -> Page.html("押呗" + title,
                    "<p>欢迎使用押呗。本页为《押呗" + title + "》，请您在使用前仔细阅读。</p>"));
        }
        server.route(s(store.share, "path").replaceAll("\\?.*", ""), r -> Page.html(s(store.share, "title"),
                "<p>" + s(store.share, "message") + "</p>"));
    }

    private static Map<String, Object> items(List<Map<String, Object>> items) {
        Map<String, Object> m = ok("data", rec("items", items, "total", items.size()));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> modelsOf(Map<String, Object> brand) {
        return (List<Map<String, Object>>) brand.get("models");
    }

    private static int id(Map<String, Object> m) {
        return ((Number) m.get("id")).intValue();
    }

    /** cateType 0 phones, 1 tablets. */
    private Object brandsByCategory(Req r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> b : store.brands) {
            if (((Number) b.get("cateType")).intValue() == r.getInt("cateType", 0)) {
                items.add(rec("id", id(b), "name", s(b, "name")));
            }
        }
        return items(items);
    }

    private Object brandModels(Req r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> b : store.brands) {
            if (id(b) == r.getInt("brandId", -1)) {
                for (Map<String, Object> m : modelsOf(b)) {
                    items.add(rec("id", id(m), "name", s(m, "name")));
                }
            }
        }
        return items(items);
    }

    /** Models whose name or brand contains the words typed (case ignored); no words is refused. */
    private Object search(Req r) {
        String word = r.get("content").toLowerCase();
        if (word.isEmpty()) {
            return rec("code", SEARCH_EMPTY, "msg", "请输入搜索内容");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> m : store.models.values()) {
            if ((s(m, "name") + " " + s(m, "brandName")).toLowerCase().contains(word)) {
                items.add(rec("id", id(m), "name", s(m, "name")));
            }
        }
        Map<String, Object> reply = items(items);
        reply.put("code", SEARCH_OK);
        return reply;
    }

    private Object skuCategories(Req r) {
        List<Map<String, Object>> list = store.skuLists.get(r.getInt("cateGoryId", -1));
        List<Map<String, Object>> data = new ArrayList<>();
        if (list != null) {
            data.add(rec("list", list));
        }
        return ok("data", data);
    }

    /** The model's base price plus the price step of every option chosen (spec fields and skuCategoryIds), never below 0. */
    private Object price(Req r) {
        JsonObject spec = JsonParser.parseString(r.get("InsuredServiceGetSkuSpecRequest").isEmpty() ? "{}"
                : r.get("InsuredServiceGetSkuSpecRequest")).getAsJsonObject();
        JsonElement calc = JsonParser.parseString(r.get("InsuredServiceCalcPriceRequest").isEmpty() ? "{}"
                : r.get("InsuredServiceCalcPriceRequest"));
        Map<String, Object> model = store.models.get(spec.has("categoryId") ? spec.get("categoryId").getAsInt() : -1);
        if (model == null) {
            return rec("status", 404, "msg", "未找到该机型", "data", rec("price", 0));
        }
        int price = ((Number) model.get("price")).intValue();
        for (String key : new String[]{"channel", "color", "gsm", "memory", "model", "repair"}) {
            if (spec.has(key)) {
                price += delta(spec.get(key).getAsInt());
            }
        }
        if (calc.isJsonObject() && calc.getAsJsonObject().has("skuCategoryIds")) {
            JsonArray ids = calc.getAsJsonObject().getAsJsonArray("skuCategoryIds");
            for (JsonElement e : ids) {
                price += delta(e.getAsInt());
            }
        }
        return rec("status", 200, "msg", "success", "data", rec("price", Math.max(0, price)));
    }

    private int delta(int optionId) {
        Integer d = store.optionDelta.get(optionId);
        return d == null ? 0 : d;
    }

    /** price is this month; price1..price3 are one to three months back. */
    private Object trend(Req r) {
        int price = r.getInt("price", 0);
        Map<String, Object> m = ok();
        m.put("price", price);
        for (int k = 1; k <= 3; k++) {
            m.put("price" + k, (int) Math.round(price * (1 + MONTHLY_DROP * k)));
        }
        return m;
    }

    /**
     * General text recognition. No recogniser exists here, so it reads only what it can: the text the image file
     * itself carries (JPEG comment segments, or the whole upload when it is plain text), one word per line; else the
     * lines of dot-matrix digits printed in the photo (PrintedText), each with how well it matches. Any other photo
     * gives an empty result.
     */
    private Object ocr(Req r) {
        if (!ApiUrls.OCR_AUTHORIZATION.equals(r.header("Authorization"))) {
            return rec("success", false, "msg", "Unauthorized", "ret", new ArrayList<>());
        }
        byte[] image;
        try {
            JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
            String data = body.has("image") ? body.get("image").getAsString() : "";
            image = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        } catch (RuntimeException e) {
            return rec("success", false, "msg", "Invalid image", "ret", new ArrayList<>());
        }
        List<Map<String, Object>> ret = new ArrayList<>();
        for (String line : carriedText(image).split("[\\r\\n]+")) {
            if (!line.trim().isEmpty()) {
                ret.add(rec("word", line.trim(), "prob", 0.99));
            }
        }
        if (ret.isEmpty()) {
            for (Object[] line : PrintedText.read(image)) {
                ret.add(rec("word", line[0], "prob", line[1]));
            }
        }
        return rec("success", true, "request_id", "ocr" + store.nextId(), "ret", ret);
    }

    private static String carriedText(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8) {
            StringBuilder text = new StringBuilder();
            int i = 2;
            while (i + 4 <= data.length && (data[i] & 0xff) == 0xFF) {
                int marker = data[i + 1] & 0xff;
                if (marker == 0xDA || marker == 0xD9) {
                    break;
                }
                int length = ((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff);
                if (marker == 0xFE && i + 2 + length <= data.length) {
                    text.append(new String(data, i + 4, length - 2, StandardCharsets.UTF_8)).append('\n');
                }
                i += 2 + length;
            }
            return text.toString();
        }
        try {
            String text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(data)).toString();
            return text.matches("[^\\x00-\\x08\\x0e-\\x1f]*") ? text : "";
        } catch (CharacterCodingException e) {
            return "";
        }
    }
}
