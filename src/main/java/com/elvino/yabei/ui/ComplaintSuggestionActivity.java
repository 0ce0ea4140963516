/*
 * Collects a complaint or suggestion form and sends it to the server with up to four uploaded
 * images. A top-level choice in rgType sets complaintType, and a checked sub-option button writes
 * its label into reasonText. Adding an image runs openImagePicker, then onActivityResult, which
 * resolves the returned Uri to a file path. The path then goes through compressImage and
 * uploadImage; only after a successful upload are the server file name appended to
 * uploadedFileNames and the local path to imagePaths, and showImages redraws the strip. Submitting
 * sends all of this through addProposal and closes the screen on success; switching the top-level
 * type wipes reason, file names and images.
 */
package com.elvino.yabei.ui;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.UploadImageBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;
import app.util.DisplayUtils;
import app.util.PermissionRequester;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as listener both for the rgType group and for every sub-option button; Java picks the
 * onCheckedChanged overload by parameter type, so the two are never confused.
 */
public class ComplaintSuggestionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener{

    /**
     * These fields are assigned by ComplaintSuggestionActivity_ViewBinding; onCreate uses header
     * right after setContentView, so they must be bound by then.
     */
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;

    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.rb_tousu_type)
    RadioButton rbTousuType;
    @BindView(R.id.rb_jianyi_type)
    RadioButton rbJianyiType;
    @BindView(R.id.rb_qita_type)
    RadioButton rbQitaType;

    @BindView(R.id.rb_tousu_shouhou)
    RadioButton rbTousuShouhou;
    @BindView(R.id.rb_tousu_kefu)
    RadioButton rbTousuKefu;
    @BindView(R.id.rb_tousu_yewu)
    RadioButton rbTousuYewu;
    @BindView(R.id.rb_tousu_qita)
    RadioButton rbTousuQita;
    /**
     * Shown only while the rbTousuType branch is active; rgProposalType plays the same role for
     * rbJianyiType.
     */
    @BindView(R.id.rg_complaint_type)
    RadioGroup rgQuistionType;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.tv_images_size)
    TextView tvImagesSize;

    @BindView(R.id.rg_proposal_type)
    RadioGroup rgProposalType;
    @BindView(R.id.rb_add_features)
    RadioButton rbAddFeatures;
    @BindView(R.id.rb_optimize_features)
    RadioButton rbOptimizeFeatures;
    @BindView(R.id.rb_proposal_other)
    RadioButton rbProposalOther;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    //投诉/建议类型
    private String complaintType = "2";
    //问题类型/建议类型, 文本
    private String reasonText = "";
    //上传的文件名称
    private String uploadedFileNames = "";
    //上传的图片地址
    private List<String> imagePaths = new ArrayList<>();

    /**
     * 用于显示选择的图片
     */
    private void showImages(List<String> imagePaths) {
        // The whole strip is rebuilt on each call, so repeated calls never stack up duplicate
        // views; each image is a 65dp square followed by a 10dp spacer.
        llImages.removeAllViews();
        for (String path : imagePaths) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this, 65), DisplayUtils.dp2px(this, 65));
            imageView.setLayoutParams(params);
            // Glide fills the view asynchronously, so the tile can appear empty for a moment.
            Glide.with(this).load(path).into(imageView);
            llImages.addView(imageView);

            View view = new View(this);
            LinearLayout.LayoutParams paramsTest = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this, 10), DisplayUtils.dp2px(this, 65));
            view.setLayoutParams(paramsTest);
            llImages.addView(view);
        }
        // The limit of four is kept only by hiding the add tile; with 3 images the strip holds 3
        // images, 3 spacers and the add tile (7 children), and with 4 there is no tile left to
        // open the picker.
        if (imagePaths.size() < 4) {
            ImageView addView = new ImageView(this);
            addView.setScaleType(ImageView.ScaleType.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this, 65), DisplayUtils.dp2px(this, 65));
            addView.setLayoutParams(params);
            addView.setImageDrawable(getResources().getDrawable(R.drawable.icon_complaint_add_picture));
            addView.setOnClickListener(this::onAddImageClick);
            llImages.addView(addView);
        }

        // Counter text such as "2/4", built from the same list the strip was drawn from.
        tvImagesSize.setText(imagePaths.size() + "/4");
    }

    /**
     * 清空图片
     */
    private void clearImages() {
        // Leaves uploadedFileNames untouched, so callers reset it themselves; the redraw shows
        // only the add tile and "0/4".
        imagePaths.clear();
        showImages(imagePaths);
    }

    /**
     * 用于对图片进行压缩
     * @param path 源图片地址
     */
    private void compressImage(String path) {
        // ignoreBy(100) sets the Luban size threshold below which a file is not compressed, and
        // the output goes to the app's external cache directory.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getExternalCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    // This parameter shadows the outer path; it returns true only for non-empty
                    // names not ending in ".gif" in any case, so "A.GIF" is excluded.
                    @Override
                    public boolean apply(String path) {
                        //不对gif进行压缩
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                 })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy's path is what gets uploaded and later shown, so
                        // imagePaths holds cache files rather than the picked originals.
                        String path = file.getAbsolutePath();
                        uploadImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        uploadImage(path);
                    }
                }).launch();
    }

    /**
     * Uploads under the "proposal" category; the image joins the strip only once the server
     * replies, so a failed upload leaves no trace in the form.
     */
    public void uploadImage(String path){
        ApiClient.getInstance().uploadFile("proposal", path, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ComplaintSuggestionActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object aBoolean) {
                UploadImageBean uploadImageBean = (UploadImageBean)aBoolean;
                // Only the first returned name is used, and each gets a trailing comma; after two
                // uploads the value is "a.jpg,b.jpg,", which submitComplaint sends as is.
                uploadedFileNames = uploadedFileNames + uploadImageBean.getFileNames().get(0) + ",";
                // Both lists grow in reply order, which can differ from pick order when several
                // uploads are in flight.
                imagePaths.add(path);
                showImages(imagePaths);
            }
        });
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query yields no cursor
     * or no rows; the cursor is closed in both cases.
     */
    private String queryImagePath(Uri uri, String selection) {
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

    /**
     * Used below API 19, where the Uri is queried directly.
     */
    private void handleGetContentResult(Intent data) {
        String content = null;
        Uri uri = data.getData();
        content = queryImagePath(uri, null);
        compressImage(content);
    }

    @TargetApi(19)
    private void handleKitKatResult(Intent data) {
        String content = null;
        Uri uri = data.getData();
        // For a media document the id has the form "image:42", so the part after the colon gives
        // the selection "_id=42" against the external images table.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                content = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                content = queryImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            content = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            content = uri.getPath();
        }
        compressImage(content);
    }

    private void onAddImageClick(View view) {
        openImagePicker();
    }
    /**
     * 打开系统图片库
     */
    private void openImagePicker() {
        // From API 23 the picker opens only from onGranted, after PermissionRequester has handled
        // the runtime permission request.
        if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequester(this) {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // Request code 1 must match the case handled in onActivityResult.
                    ComplaintSuggestionActivity.this.startActivityForResult(intent, 1);
                }
            }.requestWithRationale(110);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }
    }

    private void submitComplaint() {
        // Sends the state collected so far; nothing is reset here, because the screen finishes on
        // success.
        ApiClient.getInstance().addProposal(complaintType, reasonText, etExplain.getText().toString().trim(), uploadedFileNames, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ComplaintSuggestionActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object aBoolean) {
                // finish only runs on success; after an error the form and its uploaded files stay
                // in place for another try.
                ToastUtil.show(ComplaintSuggestionActivity.this, "提交成功", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so cancelling the picker changes nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleKitKatResult(data);
                    } else {
                        handleGetContentResult(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button writes; the unchecked one also fires with false and is
        // ignored, so reasonText follows the current selection.
        if (isChecked) {
            reasonText = buttonView.getText().toString();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch sets its complaintType and clears reasonText, uploaded names and images, so
        // nothing from one type is sent under another.
        switch (checkedId){
            case R.id.rb_tousu_type://选中投诉按钮
                // reasonText is cleared after this check, so any label the check callback just
                // wrote is wiped; it becomes non-empty again only when the user picks another
                // option.
                rbTousuShouhou.setChecked(true);
                rgQuistionType.setVisibility(View.VISIBLE);
                rgProposalType.setVisibility(View.GONE);
                tvTitle.setText("选择投诉问题");
                tvTitle.setVisibility(View.VISIBLE);

                reasonText = "";
                complaintType = "2";
                uploadedFileNames = "";
                clearImages();
                break;
            case R.id.rb_jianyi_type://选中建议按钮
                complaintType = "1";
                // Here the clear comes before rbAddFeatures is checked, so its label refills
                // reasonText, but only if that button was not already checked, since setChecked
                // fires no change then.
                reasonText = "";
                uploadedFileNames = "";
                clearImages();
                rbAddFeatures.setChecked(true);
                tvTitle.setVisibility(View.VISIBLE);
                rgQuistionType.setVisibility(View.GONE);
                rgProposalType.setVisibility(View.VISIBLE);
                tvTitle.setText("选择建议类型");
                break;
            case R.id.rb_qita_type://选中其他按钮
                // This branch shows no sub-options, so reasonText stays empty.
                complaintType = "3";
                reasonText = "";
                uploadedFileNames = "";
                clearImages();
                tvTitle.setVisibility(View.GONE);
                rgQuistionType.setVisibility(View.GONE);
                rgProposalType.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitComplaint();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_suggestion);
        header.bind(this);
        header.setTitle("投诉建议");

        // Shows the current length against 240 after every edit, e.g. "12/240".
        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvWordCount.setText(s.length() + "/" + 240);
            }
        });
        // This is checked before rgType gets its listener at the next lines, so the reset branch
        // does not run at startup and complaintType is set by hand.
        rbTousuType.setChecked(true);
        complaintType = "2";
        rgType.setOnCheckedChangeListener(this);
        rbTousuKefu.setOnCheckedChangeListener(this);
        rbTousuQita.setOnCheckedChangeListener(this);
        rbTousuShouhou.setOnCheckedChangeListener(this);
        rbTousuYewu.setOnCheckedChangeListener(this);

        rbAddFeatures.setOnCheckedChangeListener(this);
        rbOptimizeFeatures.setOnCheckedChangeListener(this);
        rbProposalOther.setOnCheckedChangeListener(this);
        // Checked after the listeners are attached so that reasonText starts with this button's
        // label.
        rbTousuShouhou.setChecked(true);
        // With an empty list this draws just the add tile and "0/4".
        showImages(imagePaths);
    }
}
