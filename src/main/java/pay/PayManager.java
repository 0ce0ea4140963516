/*
 * One shared instance keeps the WeChat api and the pending callback between pay and the later
 * handleIntent. A handleIntent call that comes before any pay does nothing, because api is still
 * null. A second pay replaces the callback of the first.
 */
package pay;

import android.app.Activity;
import android.content.Intent;

import com.elvino.yabei.bean.WxPayInfoBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: hands the server's signed order to WeChat. WeChat answers through
 * com.elvino.yabei.wxapi.WXPayEntryActivity, which passes the answer back here; only then does
 * the callback hear paid, failed or cancelled.
 */
public class PayManager implements IWXAPIEventHandler {
    private static final PayManager INSTANCE = new PayManager();

    private IWXAPI api;
    private PayCallback callback;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, WxPayInfoBean payInfo, PayCallback callback) {
        WxPayInfoBean.DataBean order = payInfo.getData();
        // The callback is stored before the request is sent, so the answer can find it.
        this.callback = callback;
        api = WXAPIFactory.createWXAPI(activity, order.getAppid());
        api.registerApp(order.getAppid());
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        // If the request cannot be sent, the callback is cleared and hears failed at once.
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.onPayFailed();
        }
    }

    /**
     * Called by WXPayEntryActivity with the intent WeChat started it with.
     */
    public void handleIntent(Intent intent) {
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Taking the callback and clearing it means each payment is reported at most once, and any
        // repeated answer is ignored.
        PayCallback pending = callback;
        callback = null;
        if (pending == null) {
            return;
        }
        // ERR_OK reports success, ERR_USER_CANCEL reports cancel, and any other code reports
        // failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            pending.onPaySuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            pending.onCancel();
        } else {
            pending.onPayFailed();
        }
    }
}
