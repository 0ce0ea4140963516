/*
 * Opens activities directly with Robolectric, each with a null or hand-built intent, and checks
 * titles, a pay dialog, mode switches by extra, the camera preview sizing and form submission.
 * Small helpers build and set up a screen in one call, make an explicit intent for it, and read
 * its header title from the window. The ServiceFixtures helpers next and started return an intent
 * a screen started, and next can return null.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.ui.service.ServiceFixtures.next;
import static com.elvino.yabei.ui.service.ServiceFixtures.pickInDialog;
import static com.elvino.yabei.ui.service.ServiceFixtures.started;
import static com.elvino.yabei.ui.service.ServiceFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.common.UserFormBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Screens that nothing in the app starts, opened with the intent their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the full lifecycle, so the returned screen is already resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent to the screen, used when extras have to be added.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String title(Activity screen) {
        // The header title is read as text from the whole window, so the view need not be looked
        // up per screen.
        return text(screen.getWindow().getDecorView(), R.id.tv_header_title);
    }

    @Test
    public void messageDetailShowsItsSampleAndTheStaticScreensTheirTitles() {
        MsgDetailActivity message = open(MsgDetailActivity.class, null);
        assertEquals("消息详情", title(message));
        assertTrue(text(message.getWindow().getDecorView(), R.id.tv_msg_detail).trim().startsWith("临阵换帅对上抠门足协"));
        // The header back button finishes the screen.
        message.findViewById(R.id.iv_header_back).performClick();
        assertTrue(message.isFinishing());
        assertEquals("邀请成功", title(open(InviteSuccessActivity.class, null)));
        assertEquals("乐享手机寄存快速换钱", title(open(JicunActivity.class, null)));
        PayProcessActivity process = open(PayProcessActivity.class, null);
        assertEquals("支付流程", title(process));
        process.findViewById(R.id.btn_contact_kefu).performClick();
        // The pay-process contact button starts nothing, so next() yields null.
        assertEquals(null, next());
    }

    @Test
    public void payingOpensThePayDialogWhichClosesOnPay() {
        PayingActivity paying = open(PayingActivity.class, null);
        paying.btnPaying.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // The dialog opens with iv_select_weixin selected; selecting iv_select_zhifubao clears it,
        // so the two act as a single choice.
        assertTrue(pay.findViewById(R.id.iv_select_weixin).isSelected());
        pay.findViewById(R.id.iv_select_zhifubao).performClick();
        assertTrue(pay.findViewById(R.id.iv_select_zhifubao).isSelected());
        assertFalse(pay.findViewById(R.id.iv_select_weixin).isSelected());
        pay.findViewById(R.id.btn_pay).performClick();
        // Paying closes the dialog.
        assertFalse(pay.isShowing());
    }

    @Test
    public void deliveryScreensPickACompanyAndShowTheirMode() {
        TakeDeliveryActivity take = open(TakeDeliveryActivity.class, null);
        take.findViewById(R.id.rl_delivery).performClick();
        // The company picked in the dialog is then shown in tvDelivery.
        pickInDialog("中通快递");
        assertEquals("中通快递", take.tvDelivery.getText().toString());

        // Without a type extra the screen is in add mode: submit shown and the detail buttons
        // hidden.
        AddDeliveryActivity add = open(AddDeliveryActivity.class, intent(AddDeliveryActivity.class));
        assertEquals("添加快递", title(add));
        assertEquals(View.VISIBLE, add.btnSumbit.getVisibility());
        assertEquals(View.GONE, add.llDeliveryDetailBtn.getVisibility());
        // type 1 switches to detail mode with its own title and hides submit.
        AddDeliveryActivity detail = open(AddDeliveryActivity.class, intent(AddDeliveryActivity.class).putExtra("type", 1));
        assertEquals("邮寄详情", title(detail));
        assertEquals(View.GONE, detail.btnSumbit.getVisibility());
        detail.findViewById(R.id.tv_contact_kefu).performClick();
        assertEquals(KeFuWebActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rectPhotoPreviewsOnlyOnceTheSurfaceIsReady() {
        RectPhotoActivity photo = open(RectPhotoActivity.class, null);
        // A shot before any surface callback leaves the screen open.
        photo.findViewById(R.id.photoImgBtn).performClick();
        assertFalse(photo.isFinishing());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) photo.findViewById(R.id.previewSV))
                .getFakeSurfaceHolder();
        // The surface callbacks are invoked by hand, and the camera field is read only after
        // surfaceCreated has run.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(photo, "camera");
        // the narrowest portrait size at least as wide as the screen is taken
        camera.getParameters().set("picture-size-values", "1080x1920,800x600,240x320,480x640");
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // surfaceChanged is where the picture size is chosen from the values set just above.
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        int width = photo.getWindowManager().getDefaultDisplay().getWidth();
        // With a 320 px screen, 240x320 is too narrow and 800x600 is landscape, leaving 1080x1920
        // and 480x640, so width 480 is chosen.
        assertEquals(320, width);
        assertEquals(480, camera.getParameters().getPictureSize().width);
        assertEquals(width, photo.findViewById(R.id.box).getLayoutParams().width);
        // The box keeps the picture's ratio at the screen's width: 320 × 640 / 480 = 426.67,
        // truncated to 426.
        assertEquals(426, photo.findViewById(R.id.box).getLayoutParams().height);
    }

    @Test
    public void applyTypesZeroAndOneSubmitAFormAndTheSuccessScreenLeadsOn() {
        loginAs("13800138000", "member123");
        // Location and Wi-Fi permissions are granted up front so the screen can fill its address
        // fields.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        ApplyActivity apply = open(ApplyActivity.class, null);
        // The address arrives asynchronously, so the test waits until the location field is
        // non-empty.
        waitFor(() -> apply.etCurrentLocation.length() > 0);
        assertEquals("广东省广州市越秀区", apply.etCurrentLocation.getText().toString());
        assertEquals("广园西路121号", apply.etLocationStreet.getText().toString());
        apply.etProductName.setText("手机/苹果/iPhone 13");
        // Submitting without a deposit period is refused with a toast.
        apply.btnApplyNow.performClick();
        waitFor(() -> "请选择寄存天数".equals(ShadowToast.getTextOfLatestToast()));
        // The queue is drained with next() so that started() below sees the submit's start.
        next();
        apply.etSelectDay.performClick();
        pickInDialog("7天");
        // The amount is typed as 2000 and reaches the server as 2000.00 with depositDay 7.
        apply.etFee.setText("2000");
        apply.btnApplyNow.performClick();
        assertEquals(ApplySuccessActivity.class.getName(), started().getComponent().getClassName());
        String forms = server.dump("forms");
        // The area name sent is the district part of the filled location.
        assertTrue(forms, forms.contains("\"areaName\":\"越秀区\"") && forms.contains("\"depositAmount\":\"2000.00\",\"depositDay\":\"7\""));

        UserFormBean again = new UserFormBean();
        again.setProductName("手机/苹果/iPhone 13");
        again.setDepositDay("30");
        again.setDepositAmount("3000");
        again.setRemark("再来一单");
        // type 1 with a userform extra prefills the form: day 30 is shown as 30天 and the amount as
        // given.
        ApplyActivity reorder = open(ApplyActivity.class, intent(ApplyActivity.class).putExtra("type", 1).putExtra("userform", again));
        assertEquals("30天", reorder.etSelectDay.getText().toString());
        assertEquals("3000", reorder.etFee.getText().toString());
        reorder.btnApplyNow.performClick();
        assertEquals(ApplySuccessActivity.class.getName(), started().getComponent().getClassName());

        ApplySuccessActivity success = open(ApplySuccessActivity.class, null);
        assertEquals("提交成功", title(success));
        // From the success screen the contact button opens KeFuWebActivity and the home button
        // opens MainActivityV2.
        success.findViewById(R.id.btn_cantact_kefu).performClick();
        assertEquals(KeFuWebActivity.class.getName(), next().getComponent().getClassName());
        success.findViewById(R.id.btn_back_home).performClick();
        assertEquals(MainActivityV2.class.getName(), next().getComponent().getClassName());
    }
}
