/*
 * Registration page for entering a nickname, prefilled from the cached user detail. A text watcher
 * swaps the next button image between enabled and disabled as the trimmed text becomes non-empty
 * or empty, and the click handler repeats that check before sending the trimmed name with the user
 * id. After a successful update it switches to the gender page.
 */
package com.welribex.tbxq.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.RegnamefragmentBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class RegNameFragment extends BaseFragment {
    private RegnamefragmentBinding binding;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding=RegnamefragmentBinding.inflate(inflater,container,false);

        // Registered before the prefill below, so setting the cached nickname also runs
        // afterTextChanged and picks the right button image.
        binding.regnamefragmentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, e.g. "   " shows the disabled image.
                if(!s.toString().trim().isEmpty()){
                    binding.regnamefragmentNext.setImageResource(R.mipmap.reg_next);
                }else {
                    binding.regnamefragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
                }
            }
        });

        // The button stays clickable, so a blank or whitespace-only name makes the click do
        // nothing.
        binding.regnamefragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!binding.regnamefragmentName.getText().toString().trim().isEmpty())
                    updateNickname();
            }
        });
        binding.regnamefragmentName.setText(SpUtils.getUserDetailInfo().getNickname());

        return binding.getRoot();
    }

    /**
     * Advancing happens only in the success callback; an error leaves the user on this page with a
     * message.
     */
    private void updateNickname(){
        JSONObject jso=new JSONObject();
        try {
            // The value is trimmed like the check, e.g. "  Tom " is stored as "Tom".
            jso.put("nickname",binding.regnamefragmentName.getText().toString().trim());
            jso.put("userId", SpUtils.getUserDetailInfo().getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Success goes to the gender page by its own index rather than to this page's index plus
        // one.
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jso.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String response, JSONObject dataJso) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getGENDER_FRAGMENT());
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getLifecycleActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
