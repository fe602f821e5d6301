/*
 * Collects an optional self-introduction as one step of a registration flow hosted by
 * RegistInfoAty, whose switchFragment moves between steps by an index relative to
 * getOTHER_FRAGMENT(). The field is prefilled from the stored user detail's sign. A TextWatcher
 * swaps the Next button image between its enabled and disabled looks as the field fills or
 * empties. Next with a blank field advances without sending anything, and text under 10 characters
 * is refused with a toast. Any other text goes through updateMessage, which advances only after a
 * successful response, while Skip advances with no request.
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
import com.welribex.tbxq.databinding.RegotherfragmentBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class RegOtherFragment extends BaseFragment {
    private RegotherfragmentBinding binding;
    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = RegotherfragmentBinding.inflate(inflater, container, false);

        // Back goes to the step index just before this one.
        binding.regotherfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getOTHER_FRAGMENT() - 1);
            }
        });
        binding.regotherfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty introduction just moves on to the next step
                if(binding.regotherfragmentMessage.getText().toString().trim().equals("")){
                    ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getOTHER_FRAGMENT() + 1);
                }else if(binding.regotherfragmentMessage.getText().toString().trim().equals("")){
                    Toast.makeText(getLifecycleActivity(), "请填写自我介绍内容", Toast.LENGTH_SHORT).show();
                }else if(binding.regotherfragmentMessage.getText().toString().trim().length()<10){
                    Toast.makeText(getLifecycleActivity(), "自我介绍内容至少10个字", Toast.LENGTH_SHORT).show();
                }else{
                    updateMessage();
                }

            }
        });
        binding.regotherfragmentSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getOTHER_FRAGMENT() + 1);
            }
        });
        binding.regotherfragmentMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The untrimmed length is checked here, so text made only of spaces shows the
                // enabled image even though Next treats it as blank and advances without
                // uploading.
                if(editable.toString().length()>0){
                    binding.regotherfragmentNext.setImageResource(R.mipmap.reg_next);
                }else{
                    binding.regotherfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
                }
            }
        });
        // A null or empty stored sign leaves the field empty with the disabled image. Because the
        // watcher is already attached, the setText in the other branch also fires
        // afterTextChanged, which sets the same enabled image.
        if(SpUtils.getUserDetailInfo().getSign()==null||SpUtils.getUserDetailInfo().getSign().equals("")||SpUtils.getUserDetailInfo().getSign().length()==0){
            binding.regotherfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
        }else{
            binding.regotherfragmentMessage.setText(SpUtils.getUserDetailInfo().getSign());
            binding.regotherfragmentNext.setImageResource(R.mipmap.reg_next);
        }
        return binding.getRoot();
    }
    private void updateMessage(){
        // The payload holds the trimmed text under "sign" plus the stored userId. A JSONException
        // is only printed, and the request is still sent with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign",binding.regotherfragmentMessage.getText().toString().trim());
            jsonObject.put("userId",SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_MY_MESSAGE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject resultJson) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getOTHER_FRAGMENT() + 1);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getLifecycleActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
