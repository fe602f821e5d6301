/*
 * Feedback form with a description field and a contact field, both required after trimming.
 * setButtonStatus only dims the commit button while either field is blank; the click handler
 * checks again and decides whether to submit. commitSuggest sends both fields plus the logged-in
 * user's id as JSON. On success it closes the screen; on error it leaves the form filled in so the
 * user can retry.
 */
package com.welribex.tbxq.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.SuggestAtyBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestAty extends BaseActivity {
    private SuggestAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= SuggestAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.suggestatyTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.suggestatyTitlebar.publicTitlebarName.setText("意见反馈");
        binding.suggestatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.suggestatyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is checked before the contact field, so when both are empty only
                // the description prompt appears.
                if(binding.suggestatyDescribe.getText().toString().trim().equals("")){
                    Toast.makeText(SuggestAty.this,"请输入意见或建议",Toast.LENGTH_SHORT).show();
                }else if(binding.suggestatyContact.getText().toString().trim().equals("")){
                    Toast.makeText(SuggestAty.this,"请输入您的联系方式",Toast.LENGTH_SHORT).show();
                }else{
                    commitSuggest();
                }
            }
        });
        binding.suggestatyDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's look is recomputed after every edit to either field.
                setButtonStatus();
            }
        });
        binding.suggestatyContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });
        // Called once at startup so the button starts dimmed while both fields are empty.
        setButtonStatus();
    }

    private void setButtonStatus() {
        // An alpha of 125 out of 255 makes the background roughly half transparent; 255 makes it
        // fully opaque. Only the appearance changes, so the button can still be clicked while
        // dimmed.
        if(binding.suggestatyContact.getText().toString().trim().equals("")||binding.suggestatyDescribe.getText().toString().trim().equals("")){
            binding.suggestatyCommit.getBackground().setAlpha(125);
        }else{
            binding.suggestatyCommit.getBackground().setAlpha(255);
        }
    }

    private void commitSuggest(){
        JSONObject jsonObject=new JSONObject();
        try {
            // The values are trimmed the same way as in the check, so the text sent matches the
            // text that was validated.
            jsonObject.put("contact",binding.suggestatyContact.getText().toString().trim());
            jsonObject.put("describe",binding.suggestatyDescribe.getText().toString().trim());
            jsonObject.put("image","");
            jsonObject.put("type","2");
            // The user id comes from the user detail info cached in SpUtils.
            jsonObject.put("userId",SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.USER_SUGGEST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject response) {
                Toast.makeText(SuggestAty.this,"我们已收到您的意见或建议！",Toast.LENGTH_SHORT).show();
                // The screen closes only after a success, which returns the user to the previous
                // page.
                finish();
            }
            @Override
            public void onError(String errInfo) {
                Toast.makeText(SuggestAty.this,errInfo,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
