/*
 * Lets the user choose a payment-voucher image, compresses and uploads it, and then submits an
 * order as either a buyback (redeem) or a settlement. Tapping the image area calls pickImage,
 * which opens the image picker with request code 1. onActivityResult turns the returned URI into a
 * file path, compressImage shrinks the file, and uploadVoucher sends it and stores the server file
 * name in certificateFileName. Both submit methods refuse to run until that name is set. payType
 * is shared state: it starts from the intent and is then updated by the radio group.
 */
package com.elvino.yabei.ui;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.UploadImageBean;
import com.elvino.yabei.view.BlueHeaderView;

import java.io.File;

import api.ApiClient;

import app.util.PermissionRequester;
import app.util.ToastUtil;

import rx.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubmitCertificateActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_submit_image)
    RelativeLayout rlSumbitImage;
    @BindView(R.id.btn_finish_buyback)
    Button btnFinishBuyback;
    @BindView(R.id.btn_finish_settle)
    Button btnFinishSettle;

    /**
     * Payment channel index: 0 is zhifubao, 1 is weixin and 2 is bank, as both onCreate and
     * onCheckedChanged map it.
     */
    private int payType = 0;
    /**
     * Taken only from the intent and sent as redeemType + 1, so 0 is sent as "1".
     */
    private int redeemType = 0;
    /**
     * Stays empty until an upload succeeds. Both submit paths check it before calling the server.
     */
    private String certificateFileName = "";
    private String orderId = "";
    /**
     * A value of 1 switches the screen to settle mode. Any other value keeps buyback mode.
     */
    private int serviceType = 0;

    /**
     * Request code for the buyback success screen. It must differ from 1, which is used for the
     * image picker.
     */
    static final int REQUEST_SUCCESS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_certificate);
        header.bind(this);
        header.setTitle("提交凭证");
        payType = getIntent().getIntExtra("payType", 0);
        redeemType = getIntent().getIntExtra("redeemType", 0);
        orderId = getIntent().getStringExtra("orderid");
        serviceType = getIntent().getIntExtra("serviceType", 0);
        // The listener is attached before the initial setChecked below, so checking a button also
        // runs onCheckedChanged. Because both use the same mapping, payType ends with the same
        // value. A payType outside 0–2 checks no button and keeps the intent value.
        rgType.setOnCheckedChangeListener(this);
        // Settle mode shows only the settle button and hides the weixin option. The zhifubao
        // button gets the left-edge background because it becomes the first visible option.
        if(serviceType == 1){
            btnFinishSettle.setVisibility(View.VISIBLE);
            btnFinishBuyback.setVisibility(View.GONE);
            rbWeixin.setVisibility(View.GONE);
            rbZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_submit_cert_left_selector));
        }
        switch (payType) {
            case 0:
                rbZhifubao.setChecked(true);
                break;
            case 1:
                rbWeixin.setChecked(true);
                break;
            case 2:
                rbBank.setChecked(true);
                break;
        }
    }

    private void compressImage(String path) {
        // ignoreBy(100) sets Luban's size threshold below which a file is not compressed. Output
        // goes to the external cache directory. The filter keeps empty paths and GIFs out of
        // compression.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getExternalCacheDir().getAbsolutePath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadVoucher(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the original file is uploaded instead, so a voucher is
                // still sent.
                uploadVoucher(path);
            }
        }).launch();

    }

    /**
     * A null path means no file could be resolved and shows an error toast. Otherwise the file is
     * decoded at full size, shown, and the hint text is hidden.
     */
    private void showCertificateImage(String imageUrl) {
        if (imageUrl != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            ivCertification.setImageBitmap(bitmap);
            tvTips.setVisibility(View.GONE);
        } else {
            ToastUtil.show(this, "failed to get iamge", Toast.LENGTH_SHORT);
        }
    }

    private void submitBuyback() {
        if (TextUtils.isEmpty(certificateFileName)) {
            ToastUtil.show(this, "您还未提交凭证，请先提交凭证", Toast.LENGTH_LONG);
            return;
        }
        // Both indexes are shifted by one for the server. For example, payType 0 (zhifubao) is
        // sent as "1" and bank (2) as "3".
        ApiClient.getInstance().addRedeem(orderId, String.valueOf(redeemType + 1), certificateFileName, String.valueOf(payType + 1), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SubmitCertificateActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(SubmitCertificateActivity.this, BuyBackSuccessActivity.class);
                // The success screen is opened for a result. When it returns, onActivityResult
                // finishes this screen as well.
                startActivityForResult(intent, REQUEST_SUCCESS);
            }
        });
    }

    private void submitSettle() {
        if (TextUtils.isEmpty(certificateFileName)) {
            ToastUtil.show(this, "您还未提交凭证，请先提交凭证", Toast.LENGTH_LONG);
            return;
        }
        String payTypeStr = "支付宝";
        // Only index 0 maps to zhifubao. Any other payType, including weixin, is sent as the
        // bank-card label.
        if(payType != 0){
            payTypeStr = "银行卡";
        }
        ApiClient.getInstance().settleOrder(orderId, certificateFileName, payTypeStr, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SubmitCertificateActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(SubmitCertificateActivity.this , "提交成功", Toast.LENGTH_LONG);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The return from the buyback success screen closes this screen with RESULT_OK whatever
        // its result code is.
        if(requestCode == REQUEST_SUCCESS){
            setResult(RESULT_OK);
            finish();
            return;
        }

        // A cancelled pick, or any other request code, is ignored. From API 19 up, the URI may be
        // a document URI, which needs its own handling.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 19) {
                handleDocumentImageResult(data);
            } else {
                handleLegacyImageResult(data);
            }
        }
    }

    @OnClick({R.id.rl_submit_image, R.id.btn_finish_buyback, R.id.btn_finish_settle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit_image:
                pickImage();
                break;
            case R.id.btn_finish_buyback:
                submitBuyback();
                break;
            case R.id.btn_finish_settle:
                submitSettle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id, such as -1 after the group is cleared, returns early and leaves payType
        // unchanged.
        int temp = 0;
        switch (checkedId) {
            case R.id.rb_bank:
                temp = 2;
                break;
            case R.id.rb_weixin:
                temp = 1;
                break;
            case R.id.rb_zhifubao:
                temp = 0;
                break;
            default:
                return;
        }
        payType = temp;
    }

    //------------------- 选择图片开始 -------------------

    private void handleLegacyImageResult(Intent data) {
        // Before API 19, the picker's URI is queried directly for its DATA column.
        Uri uri = data.getData();
        String imagePath = queryFilePath(uri, null);
        compressImage(imagePath);
    }

    @TargetApi(19)
    private void handleDocumentImageResult(Intent data) {
        // imagePath stays null for URIs that match no branch below. That case ends in the error
        // toast.
        String imagePath = null;
        Uri uri = data.getData();
        //硬件设备版本大于4.4 并选择图片在文件夹中存在的方法
        boolean isDocumentUri = DocumentsContract.isDocumentUri(this, uri);
        if (isDocumentUri) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "type:number". For example, "image:42" gives
                // the selection "_id=42" against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already holds the file path. For example,
                    // "raw:/sdcard/Download/a.jpg" gives "/sdcard/Download/a.jpg".
                    imagePath = docId.replaceFirst("raw:", "");
                } else {
                    // From API 26 the downloads URI is queried as is. Older builds expect a
                    // numeric id appended to the public downloads URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        imagePath = queryFilePath(uri, null);
                    } else {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = queryFilePath(contentUri, null);
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果不是document类型的 URI，则使用普通方式处理
            imagePath = queryFilePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        if (imagePath == null) {
            showCertificateImage(null);
            return;
        }
        compressImage(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row. It returns null when the cursor is null
     * or empty. The cursor is closed whenever one is returned.
     */
    private String queryFilePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    // 6.0 及以上先申请权限，再选择图片
    private void pickImage() {
        // From API 23 the picker opens only after PermissionRequester reports the permission
        // granted, using request code 110. Both branches use request code 1, which
        // onActivityResult checks for.
        if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequester(this) {
                @Override
                public void onGranted() {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    SubmitCertificateActivity.this.startActivityForResult(intent, 1);
                }
            }.requestWithRationale(110);
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }
    }

    //------------------- 选择图片结束 -------------------

    public void uploadVoucher(final String imagePath) {
        // The file is sent under the "payVoucher" field. On failure the toast appears and any file
        // name from an earlier upload stays in use.
        ApiClient.getInstance().uploadFile("payVoucher", imagePath, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SubmitCertificateActivity.this, "上传失败，请重试！", Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The preview appears only after the server accepts the file. It shows the
                // uploaded local path, which may be the compressed copy.
                showCertificateImage(imagePath);
                UploadImageBean uploadImageBean = (UploadImageBean) o;
                // Only the first name in the response is kept. Each new upload replaces the
                // earlier one.
                certificateFileName = uploadImageBean.getFileNames().get(0);
            }
        });
    }
}
