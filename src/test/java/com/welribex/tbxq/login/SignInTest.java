/*
 * Drives sign-in by an outside identity (a loginType with openId and openIdPre) under Robolectric:
 * the identity is checked through the CHECK_AUTH_LOGIN endpoint, BindPhoneAty binds a phone number
 * using the SMS code read back from the test state, and the flow goes on to RegBaseInfoAty or
 * MainActivity. Each test then calls the same endpoints through call() to confirm that the binding
 * or user was recorded. The WeChat test installs a fake signed WeChat package and sends an
 * authorization response through the OpenSDK's message channel to reach WXEntryActivity. A shared
 * helper walks both sign-in screens through their phone and code checks.
 */
package com.welribex.tbxq.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.welribex.tbxq.login.RegBaseInfoAtyTest.nextStartedClass;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.pick;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.picture;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /** What LoginAty.chekAuthLogin sends for a QQ identity. */
    private static final String QQ_CHECK = "{\"loginType\":\"7\",\"openId\":\"qq-openid-441\",\"openIdPre\":\"\"}";

    /**
     * Starts BindPhoneAty with the identity in the loginType, openId and openIdPre extras and runs
     * it through setup(), so it is created, started and resumed before the test touches its views.
     */
    private static BindPhoneAty open(String loginType, String openId, String openIdPre) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneAty.class)
                .putExtra("loginType", loginType).putExtra("openId", openId).putExtra("openIdPre", openIdPre);
        return Robolectric.buildActivity(BindPhoneAty.class, intent).setup().get();
    }

    @Test
    public void aQqIdentityBindsANewPhoneAndRegistersThroughTheBaseInfo() throws Exception {
        // The identity reports isPhoneBind 0 here and must report 1 at the end, so the pair of
        // checks proves this flow made the binding.
        assertEquals(0, call(MyURL.CHECK_AUTH_LOGIN, QQ_CHECK).getAsJsonObject("data").get("isPhoneBind").getAsInt());
        BindPhoneAty aty = open("7", "qq-openid-441", "qq-token");
        ((EditText) aty.findViewById(R.id.bindphone_phone)).setText("13700000441");
        // Requesting a code must start the resend countdown, so the button text begins with the
        // resend label once settle() has let the request's reply be handled.
        aty.findViewById(R.id.bindphone_getcode).performClick();
        settle();
        assertTrue(((TextView) aty.findViewById(R.id.bindphone_getcode)).getText().toString().startsWith("重新发送"));
        ((EditText) aty.findViewById(R.id.bindphone_code)).setText(state().smsCodes.get("13700000441"));
        aty.findViewById(R.id.bindphone_login).performClick();
        // An unbound identity goes to base-info registration, not to the main screen.
        waitFor(() -> RegBaseInfoAty.class.getName().equals(nextStartedClass()));
        // Built fresh without the started intent; the test fills the profile and answers the
        // picture request with request and result code 6543 and the path of a 200 by 200 picture
        // in cropImagePathResult.
        RegBaseInfoAty reg = Robolectric.buildActivity(RegBaseInfoAty.class).setup().get();
        reg.findViewById(R.id.regbaseinfo_manrl).performClick();
        reg.onActivityResult(6543, 6543, new Intent().putExtra("cropImagePathResult", picture(200, 200).getPath()));
        settle();
        reg.findViewById(R.id.regbaseinfo_timetv).performClick();
        pick(4);
        reg.findViewById(R.id.regbaseinfo_next).performClick();
        // Finishing registration opens MainActivity and also finishes the BindPhoneAty that began
        // the chain.
        waitFor(() -> MainActivity.class.getName().equals(nextStartedClass()));
        settle();
        assertTrue(aty.isFinishing());

        assertEquals(1, call(MyURL.CHECK_AUTH_LOGIN, QQ_CHECK).getAsJsonObject("data").get("isPhoneBind").getAsInt());
        // Logging in with the same identity and empty phone and verify fields returns the user
        // this flow created, whose phone must be the bound number.
        String login = "{\"phone\":\"\",\"verify\":\"\",\"pushToken\":\"\",\"loginType\":\"7\",\"openId\":\"qq-openid-441\",\"openIdPre\":\"qq-token\"}";
        String userId = call(MyURL.PHONE_LOGIN, login).getAsJsonObject("data").get("userId").getAsString();
        assertEquals("13700000441", state().users.get(userId).phone);
    }

    @Test
    public void aCompleteAccountGoesToTheMainScreenAndTheProvidersStandInsFail() throws Exception {
        // An account for 13700000442 exists before the binding, so binding a new identity to that
        // number skips registration and goes straight to MainActivity.
        login("13700000442", true);
        BindPhoneAty aty = open("8", "ali-auth-code-442", "");
        ((EditText) aty.findViewById(R.id.bindphone_phone)).setText("13700000442");
        aty.findViewById(R.id.bindphone_getcode).performClick();
        settle();
        ((EditText) aty.findViewById(R.id.bindphone_code)).setText(state().smsCodes.get("13700000442"));
        aty.findViewById(R.id.bindphone_login).performClick();
        waitFor(() -> MainActivity.class.getName().equals(nextStartedClass()));
        assertTrue(aty.isFinishing());
        // loginType 8 carries its value in openIdPre with an empty openId, the reverse of the
        // QQ_CHECK layout.
        String aliCheck = "{\"loginType\":\"8\",\"openId\":\"\",\"openIdPre\":\"ali-auth-code-442\"}";
        assertEquals(1, call(MyURL.CHECK_AUTH_LOGIN, aliCheck).getAsJsonObject("data").get("isPhoneBind").getAsInt());

        LoginAty loginAty = Robolectric.buildActivity(LoginAty.class).setup().get();
        loginAty.findViewById(R.id.loginaty_qqlogin).performClick();
        settle();
        // The first button fails at once, so its toast is read directly, while the second fails
        // later and its toast is awaited; neither starts another screen.
        assertEquals("QQ授权失败：未安装QQ", ShadowToast.getTextOfLatestToast());
        loginAty.findViewById(R.id.loginaty_alilogin).performClick();
        waitForToast("支付宝授权失败");
        assertNull(nextStartedClass());
    }

    @Test
    public void weChatsAnswerToTheEntryChecksTheIdentityAndOpensThePhoneBinding() throws Exception {
        // A WeChat app on the device, signed as the OpenSDK checks it.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // Reads the OpenSDK's private WX_APP_SIGNATURE constant so the fake package carries the
        // signature the SDK compares against; the VISIBLE check below relies on the SDK accepting
        // this package.
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // installPackage registers the package with Robolectric's shadow package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginAty loginAty = Robolectric.buildActivity(LoginAty.class).setup().get();
        assertEquals(View.VISIBLE, loginAty.findViewById(R.id.loginaty_wechatlogin).getVisibility());
        loginAty.findViewById(R.id.loginaty_wechatlogin).performClick();

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-445";
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent entry = nextStarted();
        // Other activities, such as one started by the button click, may come first, so started
        // intents are skipped until the one for WXEntryActivity.
        while (!WXEntryActivity.class.getName().equals(entry.getComponent().getClassName())) {
            entry = nextStarted();
        }
        // The entry activity finishes as soon as it has handled the response; the identity check
        // that follows leads to BindPhoneAty.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get().isFinishing());
        waitFor(() -> BindPhoneAty.class.getName().equals(nextStartedClass()));
    }

    @Test
    public void bothSignInScreensCheckThePhoneAndTheCode() throws Exception {
        // The same checks run on the plain login screen and on the binding screen with a loginType
        // 4 identity; afterwards no screen has opened and no binding exists, since every attempt
        // was rejected.
        checkPhoneAndCode(Robolectric.buildActivity(LoginAty.class).setup().get(), R.id.loginaty_phone,
                R.id.loginaty_code, R.id.loginaty_getcode, R.id.loginaty_login, "13700000443");
        checkPhoneAndCode(open("4", "wx-openid-444", "wx-token"), R.id.bindphone_phone,
                R.id.bindphone_code, R.id.bindphone_getcode, R.id.bindphone_login, "13700000444");
        assertNull(nextStartedClass());
        assertEquals(0, state().bindings.size());
    }

    /**
     * Trace for 13700000443: an empty phone gives the enter-phone toast; the ten-digit 3700000443
     * gives the wrong-number toast; then the full number gets a real code and a different code
     * ends in the wrong-code toast.
     */
    private static void checkPhoneAndCode(Activity aty, int phoneId, int codeId, int getCodeId, int loginId, String number) {
        EditText phone = aty.findViewById(phoneId);
        EditText code = aty.findViewById(codeId);
        aty.findViewById(getCodeId).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText(number.substring(1));
        aty.findViewById(getCodeId).performClick();
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        // Login checks for an empty code before the phone's format, so the short number still
        // yields the missing-code toast here.
        aty.findViewById(loginId).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        aty.findViewById(loginId).performClick();
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        phone.setText(number);
        aty.findViewById(getCodeId).performClick();
        settle();
        // The typed code always differs from the issued one: 123456, or 654321 when 123456 is the
        // issued code.
        code.setText(state().smsCodes.get(number).equals("123456") ? "654321" : "123456");
        aty.findViewById(loginId).performClick();
        // The wrong-code answer arrives asynchronously, so the toast is awaited rather than read
        // at once.
        waitForToast("验证码错误");
    }
}
