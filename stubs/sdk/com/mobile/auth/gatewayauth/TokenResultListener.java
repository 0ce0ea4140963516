// Stand-in for the number-auth SDK's TokenResultListener: results of getLoginToken as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
