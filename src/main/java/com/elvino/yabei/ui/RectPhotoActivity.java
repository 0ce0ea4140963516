/*
 * Full-screen photo capture using the legacy android.hardware.Camera API, driven by the
 * SurfaceHolder callbacks. surfaceCreated opens the camera and attaches the preview surface,
 * surfaceChanged runs initCamera to set sizes, orientation and focus and start the preview, and
 * surfaceDestroyed stops and releases it. The shutter button takes a JPEG only while previewing;
 * onJpegTaken decodes it, rotates it 90 degrees, passes it to AppUtils.getImagePathFromBitmap and
 * finishes. The previewing flag, shared by all these steps, guards against stopping an idle
 * preview or shooting twice.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvino.yabei.R;

import java.io.IOException;
import java.util.List;

import app.util.CameraSizePicker;
import app.util.AppUtils;

public class RectPhotoActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * True from startPreview in initCamera until takePicture is requested, the JPEG arrives or the
     * surface is destroyed.
     */
    private boolean previewing = false;//当前是否在预览
    private SurfaceView previewSurfaceView = null;//用于预览照相场景的surfaceView

    private SurfaceHolder surfaceHolder = null;//上面surfaceView对应的surfaceholder

    private Button photoButton = null;//拍照按钮

    private FrameLayout previewBox = null;//预览区

    private Camera camera = null;//声明相机对象

    private Bitmap capturedBitmap = null;//待会用来保存图片的像素数组bitmap

    private Camera.AutoFocusCallback autoFocusCallback = null;//自动聚焦 回调接口


    public class TakePhotoClickListener implements Button.OnClickListener {//拍照

        @Override
        public void onClick(View v) {
            // Both checks matter. camera is null if opening or attaching failed, and previewing
            // turns false once a picture is requested, so a second tap before the callback is
            // ignored.
            if (previewing && (camera != null)) {
                camera.takePicture(shutterCallback, null, pictureCallback);
                previewing = false;
            }
        }
    }

    Camera.ShutterCallback shutterCallback = () -> logShutter();


    private static void logShutter() {
        Log.i("RectPhoto", "myShutterCallback:onShutter...");
    }

    /**
     * The JPEG callback; it receives the compressed image bytes after the shutter callback has
     * fired.
     */
    Camera.PictureCallback pictureCallback =(data,camera)-> onJpegTaken(data,camera);

    private void onJpegTaken(byte[] data,Camera camera){
        Log.i("RectPhoto", "myJpegCallback:onPictureTaken...");

        if (null != data) {
            capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);//data是字节数据，将其解析成位图
            this.camera.stopPreview();
            previewing = false;
        }
        // 创建一个位于后置摄像头拍摄的图片的90度旋转矫正的矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        // The null guard covers the case where no bitmap was decoded.
        Bitmap correctBmp = capturedBitmap == null ? null : Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, false);
        if (correctBmp != null) {
            // The returned value is not read here; the activity finishes right after.
            AppUtils.getImagePathFromBitmap(this, correctBmp);
        }
        if (previewing) {
            this.camera.stopPreview();
        }

        this.finish();

    }

    Camera.PictureCallback myRawCallback =new Camera.PictureCallback(){

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("RectPhoto", "myRawCallback:onPictureTaken...");
        }
    };

    /**
     * Only logs the focus outcome; taking a picture does not wait for it.
     */
    private static  void onAutoFocusResult(boolean success, Camera camera) {
        String autoFocusInfo = success ? "myAutoFocusCallback: success..." : "myAutoFocusCallback: 失败了...";
        Log.i("RectPhoto", autoFocusInfo);
    }

    /**
     * Reached from surfaceChanged, possibly more than once. A running preview is stopped first
     * because the preview size must not change while previewing.
     */
    public void initCamera() {
        if (previewing) {
            camera.stopPreview();
        }
        // camera is null when surfaceCreated could not open or attach it. In that case nothing is
        // configured and the preview box keeps its layout size.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            //获取屏幕宽度高度
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            Log.i("RectPhoto", "屏幕宽度：" + screenWidth + " 屏幕高度:" + screenHeight);


            // 这里的pictureSizes和previewSizes都是相机支持的size大小
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

            for (int i = 0; i < pictureSizes.size(); i++) {
                Camera.Size size = pictureSizes.get(i);
                Log.i("RectPhoto", "initCamera:摄像头支持的pictureSizes: " + "width = " + size.width + "height = " + size.height);
            }
            for (int i = 0; i < previewSizes.size(); i++) {
                Camera.Size size = previewSizes.get(i);
                Log.i("RectPhoto", "initCamera:摄像头支持的previewSizes: " + "width = " + size.width + "height = " + size.height);
            }
            // 根据屏幕宽度选取拍摄大小
            Camera.Size pictureSize = CameraSizePicker.getInstance().chooseSize(pictureSizes, (int) screenWidth);
            Camera.Size previewSize = CameraSizePicker.getInstance().chooseSize(previewSizes, (int) screenWidth);
            // 使用pictureSize作为照片的输出大小，预览大小从相机支持的previewSizes中选取
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            Log.d("HLD2", "previewSizes: " + "width = " + previewSize.width + "height = " + previewSize.height);
            Log.d("HLD2", "pictureSize: " + "width = " + pictureSize.width + "height = " + pictureSize.height);

            camera.setDisplayOrientation(90); // 可以根据目前手机的方向顺时针调正预览图像（这里相对于水平方向顺时针调整为 90度），人眼看到的是和真实场景是一致的
            // "auto" is the value of Camera.Parameters.FOCUS_MODE_AUTO, which the autoFocus call
            // below relies on.
            parameters.setFocusMode("auto"); // 设置自动聚焦
            camera.setParameters(parameters);
            camera.startPreview();
            // autoFocus is only valid while a preview is running, so it has to follow
            // startPreview.
            camera.autoFocus(autoFocusCallback); //设置Camera 的自动聚焦回调
            previewing = true;
            // 接下来是让预览图框也改变成同比例大小

            float scaleRatio = (float) (previewSize.width) / (float) (previewSize.height);
            // 预览框宽度取屏幕宽度，高度按比例缩放
            int previewWidth = screenWidth;
            int previewHeight = (int) (scaleRatio * display.getWidth());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
            previewBox.setLayoutParams(params);
        }
    }


    /**
     * 重写创建画面时的方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rect_photo);
        previewBox = (FrameLayout) findViewById(R.id.box);

        previewSurfaceView = (SurfaceView) findViewById(R.id.previewSV);
        surfaceHolder = previewSurfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS is needed for camera preview on old platform versions and is
        // ignored on newer ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Assigned here, before any surface callback can run, because initCamera passes it to
        // autoFocus.
        autoFocusCallback = (success, camera) -> onAutoFocusResult(success, camera);
        photoButton = (Button) findViewById(R.id.photoImgBtn);
        photoButton.setOnClickListener(new TakePhotoClickListener());
    }


    /**
     * 重写方法 用以实现SurfaceHolder.Callback 接口
     * 重写当系统检测到surface画面改变时执行的方法
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("RectPhoto", "SurfaceHolder.Callback:surfaceChanged!");
        // surfaceChanged follows surfaceCreated, so the camera opened there is configured here; a
        // later surface change reruns the whole setup.
        initCamera();
    }

    /**
     * 重写方法 用以实现SurfaceHolder.Callback 接口
     * 重写当系统检测到surface创建后执行的方法
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() returns the first back-facing camera, or null if there is none, and throws
        // if the camera cannot be connected.
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            Log.i("RectPhoto", "SurfaceHolder.Callback: surfaceCreated!");
        } catch (IOException e) {
            // If the surface cannot be attached, the camera is released at once and set to null,
            // so initCamera finds null and does nothing.
            if (null != camera) {
                camera.release();
                camera = null;
            }
            e.printStackTrace();
        }
    }

    /**
     * 重写方法 用以实现SurfaceHolder.Callback 接口
     * 重写当系统检测到surface被销毁后执行的方法
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("RectPhoto", "SurfaceHolder.Callback：Surface Destroyed");
        if (null != camera) {
            // The preview callback is cleared and the preview stopped before release, so no frames
            // reach a released camera. Nulling camera lets the next surfaceCreated open it afresh.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
            camera.release();
            camera = null;
        }
    }


}
