// Stand-in for the number-auth SDK's LoginAuthActivity: the auth page that PhoneNumberAuthHelper.getLoginToken opens.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.pageOwner;
        PhoneNumberAuthHelper.pageOwner = null;
        if (helper == null) {
            finish();
            return;
        }
        helper.showAuthPage(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (helper != null) {
            helper.onPageCancelled(this);
        }
    }
}
