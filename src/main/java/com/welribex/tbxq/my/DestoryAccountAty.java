package com.welribex.tbxq.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.DestoryAccountAtyBinding;
import com.welribex.tbxq.model.AuthInfo;
import com.welribex.tbxq.utils.AuthBindUtils;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account-and-security screen that shows which third-party logins are bound to the current user
 * and lets each be bound or unbound. It also logs out and opens the account-deletion reason
 * screen.
 */
public class DestoryAccountAty extends BaseActivity {
    private DestoryAccountAtyBinding binding;
    /**
     * Binding records from the last successful server query. The lookup helpers take the first
     * entry whose loginType matches. Until the query returns, the list is empty, so every row
     * reads as unbound.
     */
    private ArrayList<AuthInfo> authInfos = new ArrayList<>();
    /**
     * Loading dialog shared by showLoadingIcon, its countdown timer and onResume; whichever of the
     * last two runs first dismisses it and nulls the field.
     */
    private CustomDialog dialog;
    /**
     * Countdown that dismisses the loading dialog; onResume cancels it when the user comes back
     * from a third-party app earlier than that.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DestoryAccountAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.destoryaccountTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.destoryaccountTitlebar.publicTitlebarName.setText("账号与安全");
        binding.destoryaccountTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.destoryaccountDestory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DestoryAccountAty.this, DestoryReasonAty.class);
                startActivity(intent);
            }
        });
        binding.destoryaccountLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonLib.logoutApp();
            }
        });
        TextUtils.setTextBold(binding.destoryaccountDestorytip);
        TextUtils.setTextBold(binding.destoryaccountWechattip);
        TextUtils.setTextBold(binding.destoryaccountWeihetip);
        TextUtils.setTextBold(binding.destoryaccountSinatip);
        TextUtils.setTextBold(binding.destoryaccountQqtip);
        TextUtils.setTextBold(binding.destoryaccountAlitip);
        TextUtils.setTextBold(binding.destoryaccountLogout);
        // The query is asynchronous, so the row labels are filled in later by setAuthState, once
        // the server answers.
        queryAllAuth();

        binding.destoryaccountWechatll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row follows the same toggle: if the record for its type is bound, unbind it
                // on the server. Otherwise fetch credentials through the matching AuthBindUtils
                // call and bind them, first with confirm "0". The shown error callbacks do
                // nothing.
                if (getAuthStateFromType("4")){
                    unBindAccount("4");
                }else {
                    showLoadingIcon();
                    AuthBindUtils.getWechatAuthInfo(DestoryAccountAty.this, new AuthBindUtils.AuthCallback() {
                        @Override
                        public void onSuccess(String openIdPre, String openId, String unionid) {
                            // The WeChat binding sends openId as the id and openIdPre as the
                            // prefix; the unionid is not sent.
                            bindAccount("4", openId, openIdPre, "0");
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        });
        binding.destoryaccountWeihell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAuthStateFromType("5")){
                    unBindAccount("5");
                }else {
                    AuthBindUtils.getWeiheAuthInfo(DestoryAccountAty.this, new AuthBindUtils.AuthCallback() {
                        @Override
                        public void onSuccess(String openIdPre, String openId, String unionid) {
                            // This type sends only openId, with an empty prefix, and no loading
                            // dialog is shown before its auth call.
                            bindAccount("5", openId, "", "0");
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        });
        binding.destoryaccountQqll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAuthStateFromType("7")){
                    unBindAccount("7");
                }else {
                    showLoadingIcon();
                    AuthBindUtils.getQQAuthInfo(DestoryAccountAty.this, new AuthBindUtils.AuthCallback() {
                        @Override
                        public void onSuccess(String openIdPre, String openId, String unionid) {
                            bindAccount("7", openId, openIdPre, "0");
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        });
        binding.destoryaccountAlill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAuthStateFromType("8")){
                    unBindAccount("8");
                }else {
                    showLoadingIcon();
                    AuthBindUtils.getAliAuthInfo(DestoryAccountAty.this, new AuthBindUtils.AuthCallback() {
                        @Override
                        public void onSuccess(String openIdPre, String openId, String unionid) {
                            // The Alipay callback's openIdPre value is passed in the openId slot.
                            // For type "8", bindAccount then moves it into the request's openIdPre
                            // field and sends openId as "". For example, openIdPre "a1" is sent as
                            // openId "" and openIdPre "a1".
                            bindAccount("8", openIdPre, "", "0");
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        });
        binding.destoryaccountSinall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAuthStateFromType("9")){
                    unBindAccount("9");
                }else {
                    showLoadingIcon();
                    AuthBindUtils.getSinaAuthInfo(DestoryAccountAty.this, new AuthBindUtils.AuthCallback() {
                        @Override
                        public void onSuccess(String openIdPre, String openId, String unionid) {
                            // The Sina binding sends the unionid as the id and openIdPre as the
                            // prefix.
                            bindAccount("9", unionid, openIdPre, "0");
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads all binding records for the stored user id and redraws the rows. The list is cleared
     * before parsing. If any entry fails to parse, the loop stops, setAuthState is skipped, and
     * the labels keep their previous text while the list holds only the entries read so far.
     */
    private void queryAllAuth() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.QUERY_BIND_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // Clearing first keeps entries from an earlier query from being matched ahead of
                // fresh ones, since lookups stop at the first match.
                authInfos.clear();
                try {
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0;i< jsonArray.length();i++){
                        // Each array element is turned back into its JSON text and mapped onto
                        // AuthInfo by Gson.
                        AuthInfo authInfo = new Gson().fromJson(jsonArray.get(i).toString(),AuthInfo.class);
                        authInfos.add(authInfo);
                    }
                    setAuthState();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String failMsg) {
                // A failed query leaves authInfos and the labels untouched and only shows the
                // server message.
                Toast.makeText(DestoryAccountAty.this,failMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets each row's button text to unbind ("解绑") when bound and to bind ("绑定") otherwise. Each
     * name label gets the bound account name in parentheses when bound, or the plain platform name
     * when not.
     */
    private void setAuthState() {
        binding.destoryaccountWechatstate.setText( getAuthStateFromType("4") ? "解绑":"绑定");
        binding.destoryaccountWeihestate.setText( getAuthStateFromType("5") ? "解绑":"绑定");
        binding.destoryaccountQqstate.setText( getAuthStateFromType("7") ? "解绑":"绑定");
        binding.destoryaccountAlistate.setText( getAuthStateFromType("8") ? "解绑":"绑定");
        // The negated test with swapped branches gives the same result as the rows above.
        binding.destoryaccountSinastate.setText(!getAuthStateFromType("9") ? "绑定":"解绑");

        if (getAuthStateFromType("4")){
            binding.destoryaccountWechattip.setText("微信（"+getAuthNameFromType("4")+")");
        }else {
            binding.destoryaccountWechattip.setText("微信");
        }
        if (getAuthStateFromType("5")){
            binding.destoryaccountWeihetip.setText("微核（微核号ID）（"+getAuthNameFromType("5")+")");
        }else {
            binding.destoryaccountWeihetip.setText("微核（微核号ID）");
        }
        if (getAuthStateFromType("7")){
            binding.destoryaccountQqtip.setText("QQ（"+getAuthNameFromType("7")+")");
        }else {
            binding.destoryaccountQqtip.setText("QQ");
        }
        // The Alipay label is always plain, with no account name, whether or not it is bound.
        binding.destoryaccountAlitip.setText("支付宝");
        if (getAuthStateFromType("9")){
            binding.destoryaccountSinatip.setText("新浪（"+getAuthNameFromType("9")+")");
        }else {
            binding.destoryaccountSinatip.setText("新浪");
        }
    }

    /**
     * Bound means a record for the type exists and its isDel flag is false. A missing type, or an
     * empty list, returns false. Duplicate records for one type are resolved by the first one
     * only.
     */
    private boolean getAuthStateFromType(String loginType){
        boolean state = false;
        for (int i = 0;i<authInfos.size();i++){
            if (loginType.equals(authInfos.get(i).getLoginType())){
                state = !authInfos.get(i).isIsDel();
                break;
            }
        }
        return state;
    }

    /**
     * Returns the third-party account of the first matching record, or "" when no record has the
     * type.
     */
    private String getAuthNameFromType(String loginType){
        String name = "";
        for (int i = 0;i<authInfos.size();i++){
            if (loginType.equals(authInfos.get(i).getLoginType())){
                name = authInfos.get(i).getThirdPartyUserAccount();
                break;
            }
        }
        return name;
    }

    /**
     * Changes only the local copy: it marks the first matching record bound or unbound by setting
     * isDel to the opposite of isBind. It sends no request, and nothing happens when the type is
     * absent.
     */
    private void setAuthStateForType(String loginType,boolean isBind){
        for (int i = 0;i<authInfos.size();i++){
            if (loginType.equals(authInfos.get(i).getLoginType())){
                authInfos.get(i).setIsDel(!isBind);
                break;
            }
        }
    }

    /**
     * Sends a bind request for the current user. The confirm value is "0" on the first try and "1"
     * after the user accepts replacing an existing binding in showTipDialog. A JSON error is
     * rethrown as a RuntimeException rather than sending a partial body.
     */
    private void bindAccount(String loginType,String openId,String openIdPre,String confirm) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("loginType", loginType);
            // The request key is spelled "comfirm", and that spelling is what this request sends.
            jsonObject.put("comfirm",confirm);
            // Type "8" carries its single identifier in the openId parameter but sends it as
            // openIdPre, with openId emptied. Every other type sends both values as given.
            if (loginType.equals("8")){
                jsonObject.put("openId", "");
                jsonObject.put("openIdPre", openId);
            }else {
                jsonObject.put("openId", openId);
                jsonObject.put("openIdPre", openIdPre);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.AUTH_BIND_PHONE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // After success, the records are re-queried so the labels reflect the server state
                // rather than a local guess.
                queryAllAuth();
                Toast.makeText(DestoryAccountAty.this,"绑定成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String failMsg) {
                // The error string "1001" is handled as a conflict. The same type and identifiers
                // go to the confirmation dialog, so a retry repeats the exact request with only
                // confirm changed. Any other failure text is shown as a toast.
                if (failMsg.equals("1001")){
                    showTipDialog(loginType,openId,openIdPre);
                }else {
                    Toast.makeText(DestoryAccountAty.this,failMsg,Toast.LENGTH_SHORT).show();
                }
            }
        },false);
    }
    /**
     * Unbinding needs only the user id and login type. On success the records are reloaded, and
     * the row flips to bind once the server stops reporting the type as bound.
     */
    private void unBindAccount(String loginType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("loginType", loginType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.AUTH_UNBIND_PHONE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                queryAllAuth();
                Toast.makeText(DestoryAccountAty.this,"解绑成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String failMsg) {
                Toast.makeText(DestoryAccountAty.this,failMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ login result comes back through this activity, so it is handed to the Tencent SDK
        // with the shared AuthBindUtils listener; that listener is what calls back into the bind
        // flow.
        Tencent.onActivityResultData(requestCode, resultCode, data, AuthBindUtils.iUiListener);
        // The Weibo handler exists only after a Sina authorization has been started, so the null
        // check skips it for other platforms.
        if (AuthBindUtils.mWBAPI != null){
            //执行新浪微博授权的回调
            AuthBindUtils.mWBAPI.authorizeCallback(this,requestCode,resultCode,data);
        }
    }

    /**
     * Shows a non-cancelable loading dialog while a third-party auth app is opened. It closes
     * after three seconds, or earlier when this screen resumes. Each call replaces the dialog and
     * timer fields.
     */
    private void showLoadingIcon(){
        dialog = CustomDialog.build()
                .setCancelable(false)
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_data_lodingtip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        ImageView loading = v.findViewById( R.id.dialog_loadingicon);
                        Glide.with(CommonLib.context)
                                .load(R.drawable.loading_icon)
                                .diskCacheStrategy( DiskCacheStrategy.NONE)
                                .into(loading);
                    }
                });
        dialog.show();

        // Runs for 3000 ms in total, with 1000 ms ticks that are ignored. Only onFinish matters,
        // and it checks for null because onResume may already have dismissed the dialog and
        // cleared the field.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (dialog != null){
                    dialog.dismiss();
                    dialog = null;
                }
            }
        };
        timer.start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the auth app resumes this screen, so the loading dialog is closed here
        // even if its three seconds have not run out.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Asks whether to move a third-party account that is already bound to another user. The local
     * dialog variable shadows the field, so this dialog never touches the loading-dialog state.
     */
    private void showTipDialog(String loginType,String openId,String openIdPre){
        CustomDialog dialog = CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_update_baseinfo_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView ok = v.findViewById(R.id.dialog_ok);
                        TextView cancel = v.findViewById(R.id.dialog_cancel);
                        TextView content = v.findViewById(R.id.dialog_content);
                        String tip = "";
                        // Maps the login type to the platform name used in the message. A type not
                        // listed leaves the name empty, and the sentence is shown without it.
                        switch (loginType){
                            case "4":
                                tip = "微信";
                                break;
                            case "5":
                                tip = "微核";
                                break;
                            case "7":
                                tip = "QQ";
                                break;
                            case "8":
                                tip = "支付宝";
                                break;
                            case "9":
                                tip = "新浪";
                                break;
                        }
                        content.setText("该" + tip+ "账号已绑定其他糖呗视频约会账号，继续绑定将替换该账号，是否继续？");
                        TextUtils.setTextBold(ok);
                        TextUtils.setTextBold(cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Repeats the bind with confirm "1" so the server replaces the
                                // other binding, then closes the dialog; the result still arrives
                                // through bindAccount's callback.
                                bindAccount(loginType,openId,openIdPre,"1");
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling only closes the dialog. No request is sent, and the
                                // row stays as it was.
                                dialog.dismiss();
                            }
                        });
                    }
                });
        dialog.show();
    }
}
