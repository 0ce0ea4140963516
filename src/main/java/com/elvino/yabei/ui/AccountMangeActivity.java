package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.RoundImageView;

import app.util.AppUtils;

/**
 * Account hub of a logged-in member: name and masked phone, and the ways to real-name
 * verification, rebinding the phone, setting the password, deleting the account and logging out.
 * The user panel is read again on every resume, so changes made on those screens show on return.
 */
public class AccountMangeActivity extends BaseActivity {
    @BindView(R.id.iv_user_icon)
    RoundImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.btn_realname)
    TextView btnRealname;
    @BindView(R.id.btn_bind_tel)
    TextView btnBindTel;
    @BindView(R.id.btn_modify_pwd)
    TextView btnModifyPwd;

    /**
     * Request code of DelAccountActivity, whose RESULT_OK means the account is gone.
     */
    private static final int DEL_ACCOUNT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_mange);
        header.bind(this);
        header.setTitle("账号管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * Name falls back from real name to nick name to user name, and the phone to the user name,
     * as on the 我的 page.
     */
    private void showUser() {
        if (!YabeiApp.isLoggedIn()) {
            return;
        }
        UserInfoBean.DataBean.UserBean user = YabeiApp.getUserInfo().getData().getUser();
        if (!TextUtils.isEmpty(user.getRealName())) {
            tvUserName.setText(user.getRealName());
        } else if (!TextUtils.isEmpty(user.getNickName())) {
            tvUserName.setText(user.getNickName());
        } else {
            tvUserName.setText(user.getUserName());
        }
        String phone = user.getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = user.getUserName();
        }
        tvTel.setText(AppUtils.maskString(3, 7, phone));
        btnRealname.setText(isRealName(user) ? "已认证" : "未认证");
        btnModifyPwd.setText(TextUtils.isEmpty(user.getPassword()) ? "设置密码" : "修改密码");
    }

    private static boolean isRealName(UserInfoBean.DataBean.UserBean user) {
        return TextUtils.equals(user.getIsRealName(), "1");
    }

    @OnClick({R.id.btn_realname, R.id.btn_bind_tel, R.id.btn_modify_pwd, R.id.btn_quit, R.id.btn_del_account})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_realname:
                // A verified user sees the stored name and ID number read-only.
                intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra("isAuth", isRealName(YabeiApp.getUserInfo().getData().getUser()));
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_bind_tel:
                startActivityForResult(new Intent(this, RebindTelActivity.class), 2);
                break;
            case R.id.btn_modify_pwd:
                startActivityForResult(new Intent(this, ModifyPasswdActivity.class), 3);
                break;
            case R.id.btn_del_account:
                startActivityForResult(new Intent(this, DelAccountActivity.class), DEL_ACCOUNT);
                break;
            case R.id.btn_quit:
                logout();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A deleted account is logged out here, since the deletion screens keep the user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEL_ACCOUNT && resultCode == RESULT_OK) {
            logout();
            finish();
        }
    }
}
