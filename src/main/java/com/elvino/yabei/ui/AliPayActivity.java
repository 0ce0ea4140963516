/*
 * Runs an Alipay payment for the order string passed in the "data" extra and reports the outcome
 * to the calling activity. onCreate hands the string to startPayment, which calls PayTask.payV2 on
 * a new thread and posts the returned map to resultHandler as message 1. The handler wraps the map
 * in PayResult, sets the activity result from the status code with the SDK's result string
 * attached under "result", and finishes.
 */
package com.elvino.yabei.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elvino.yabei.R;

import java.util.Map;

/**
 * @Description : 支付宝支付页
 */
public class AliPayActivity extends BaseActivity {


    private String payData = "";


    /**
     * The payment call runs on its own thread and passes its outcome back only by message, so the
     * activity is touched from the handler's thread rather than from this worker.
     */
    public void startPayment(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created without a Looper argument while the activity is being constructed, so it handles
     * messages on the thread that built the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // getResultStatus returns the SDK's result string and getResult returns the
                    // status code, so resultInfo is the payload sent back and resultStatus drives
                    // the branch below.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = payResult.getResult();
                    Intent historyDetailIntent = new Intent();
                    historyDetailIntent.putExtra("result",resultInfo);
                    // "9000" maps to RESULT_OK, "6001" to RESULT_CANCELED, and any other code to
                    // the custom result -2; the caller gets the same "result" extra in each case.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AliPayActivity.this.setResult(Activity.RESULT_OK, historyDetailIntent);
                    } else {
                        if (resultStatus.equals("6001")) {
                            AliPayActivity.this.setResult(Activity.RESULT_CANCELED, historyDetailIntent);
                        } else {
                            AliPayActivity.this.setResult(-2, historyDetailIntent);
                        }
                    }
                    AliPayActivity.this.finish();
                    break;
                }
                default:
                    break;
            }
        }
    };


    class PayResult {
        private String resultStatus; //(结果码）
        private String memo;         //(提示信息)
        private String result;

        /**
         * A null map leaves all three fields null; keys other than resultStatus, result and memo
         * are ignored.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
        public String getResultStatus() {
            return result;
        }
        public String getResult() {
            return resultStatus;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("resultStatus={").append(resultStatus).append("};");
            sb.append("memo={").append(memo).append("};");
            sb.append("result={").append(result).append("}");
            return sb.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay);
        payData = getIntent().getStringExtra("data");
        startPayment(payData);
    }
}
