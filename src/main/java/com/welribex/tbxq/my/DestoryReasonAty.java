/*
 * Collects one account-cancellation reason and submits it. Six reason rows share a single
 * selection held in resaonStr, and changeReason keeps the row icons in step with that string. The
 * apply button will not submit while the string is empty. Otherwise destoryAccount posts the
 * reason with the cached user id and, on a successful reply, hands over to CommonLib.logoutApp.
 */
package com.welribex.tbxq.my;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.DestoryReasonAtyBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class DestoryReasonAty extends BaseActivity{

    private DestoryReasonAtyBinding binding;

    /**
     * Text of the currently chosen reason, sent as-is to the server. The empty string means
     * nothing is chosen, which is what the apply button tests.
     */
    private String resaonStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DestoryReasonAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TextView.setLetterSpacing exists only from API 21, so older devices skip the call and
        // keep default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.destoryreasonToptv.setLetterSpacing((float) 0.05);
        }

        binding.destoryreasonTitlebar.publicTitlebarName.setText("账号注销");
        binding.destoryreasonTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.destoryreasonTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row passes a fixed index from 1 to 6, and that index picks both the icon to
        // highlight and the reason text to store.
        binding.destoryreasonReasonrl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(1);
            }
        });
        binding.destoryreasonReasonrl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(2);
            }
        });
        binding.destoryreasonReasonrl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(3);
            }
        });
        binding.destoryreasonReasonrl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(4);
            }
        });
        binding.destoryreasonReasonrl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(5);
            }
        });
        binding.destoryreasonReasonrl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeReason(6);
            }
        });

        binding.destoryreasonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty selection never reaches the network. This covers both the initial state
                // and a reason that was tapped twice to deselect it.
                if (resaonStr.equals("")) {
                    Toast.makeText(DestoryReasonAty.this, "请选择注销原因", Toast.LENGTH_SHORT).show();
                }else {
                    destoryAccount();
                }
            }
        });

        TextUtils.setTextBold(binding.destoryreasonReason1tip);
        TextUtils.setTextBold(binding.destoryreasonReason2tip);
        TextUtils.setTextBold(binding.destoryreasonReason3tip);
        TextUtils.setTextBold(binding.destoryreasonReason4tip);
        TextUtils.setTextBold(binding.destoryreasonReason5tip);
        TextUtils.setTextBold(binding.destoryreasonReason6tip);
        TextUtils.setTextBold(binding.destoryreasonApply);
    }

    /**
     * Makes the six rows act as a single-choice list that can also be cleared. All icons are reset
     * first, so at most one row shows selected after the call, and then the tapped row is either
     * selected or deselected. For example, tapping row 2 stores its text; tapping row 5 next swaps
     * to row 5's text with only icon 5 lit; tapping row 5 again sets resaonStr back to "" with
     * every icon unselected.
     */
    private void changeReason(int selectIndex) {

        binding.destoryreasonReason1.setImageResource(R.mipmap.destory_reason_unselect);
        binding.destoryreasonReason2.setImageResource(R.mipmap.destory_reason_unselect);
        binding.destoryreasonReason3.setImageResource(R.mipmap.destory_reason_unselect);
        binding.destoryreasonReason4.setImageResource(R.mipmap.destory_reason_unselect);
        binding.destoryreasonReason5.setImageResource(R.mipmap.destory_reason_unselect);
        binding.destoryreasonReason6.setImageResource(R.mipmap.destory_reason_unselect);

        switch (selectIndex) {
            case 1 : {
                // Comparing against the stored text detects a second tap on the row that is
                // already selected, and that tap turns the selection off.
                if (resaonStr.equals("我已经在糖呗找到了心仪的伴侣了")) {
                    binding.destoryreasonReason1.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason1.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "我已经在糖呗找到了心仪的伴侣了";
                }
            };
            break;
            case 2 : {
                if (resaonStr.equals("我已通过其他方式找到伴侣了")) {
                    binding.destoryreasonReason2.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason2.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "我已通过其他方式找到伴侣了";
                }
            };
            break;
            case 3 : {
                if (resaonStr.equals("被婚托，酒托骚扰")) {
                    binding.destoryreasonReason3.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason3.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "被婚托，酒托骚扰";
                }
            };
            break;
            case 4 : {
                if (resaonStr.equals("人少，看来看去就那么几个")) {
                    binding.destoryreasonReason4.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason4.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "人少，看来看去就那么几个";
                }
            };
            break;
            case 5 : {
                if (resaonStr.equals("找到我的心仪对象太难了")) {
                    binding.destoryreasonReason5.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason5.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "找到我的心仪对象太难了";
                }
            };
            break;
            case 6 : {
                if (resaonStr.equals("APP体验不佳")) {
                    binding.destoryreasonReason6.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                }else {
                    binding.destoryreasonReason6.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "APP体验不佳";
                }
            };
            break;
            default: {};break;
        }
    }

    /**
     * Builds the request body from the current selection and the user id held by SpUtils. If a put
     * throws JSONException, the trace is printed and the request still goes out with the fields
     * added so far.
     */
    private void destoryAccount() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("destroyReason", resaonStr);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.DESTORY_USRE_ACCOUNT, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject json) {

                // Only a successful server reply leads to CommonLib.logoutApp, and this screen
                // does not call finish here.
                CommonLib.logoutApp();
            }

            @Override
            public void onError(String err) {

                // On failure the server's error text is shown and the selection stays in place, so
                // the user can press apply again without choosing again.
                Toast.makeText(DestoryReasonAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
