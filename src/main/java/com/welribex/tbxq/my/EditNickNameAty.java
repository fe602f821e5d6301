/*
 * Lets the signed-in user change their nickname. The screen reads the cached user profile from
 * SpUtils, fills the edit field with its nickname and places the cursor at the end. Pressing the
 * button sends the trimmed text and the user id to the update endpoint. Only when the server
 * reports success is the new nickname written into the cached profile and the screen closed; on
 * error the server's message is shown and the screen stays open.
 */
package com.welribex.tbxq.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EditnicknameatyBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNickNameAty extends BaseActivity {

    private EditnicknameatyBinding binding;
    /**
     * Profile snapshot read once in onCreate; the success callback changes this same object and
     * serializes it back, so its other fields are saved as they were when the screen opened.
     */
    private UserDetailInfo userDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditnicknameatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userDetailInfo = SpUtils.getUserDetailInfo();
        binding.editnicknameNickname.setText(userDetailInfo.getNickname());
        binding.editnicknameNickname.setFocusable(true);// 可编辑
        binding.editnicknameNickname.requestFocus();// 获取焦点 光标出现
        binding.editnicknameNickname.setCursorVisible(true);
        // The selection index is the nickname's length, so "Tom" puts the cursor at index 3, after
        // the last character; like the setText above, this needs getNickname() to be non-null.
        binding.editnicknameNickname.setSelection(userDetailInfo.getNickname().length());//将光标移至文字末尾
        binding.editnicknameTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.editnicknameTitlebar.publicTitlebarName.setText("修改昵称");
        binding.editnicknameTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.editnicknameUpdatebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input such as "   " count as empty, so it shows
                // the toast and sends no request.
                if (binding.editnicknameNickname.getText().toString().trim().equals("")) {
                    Toast.makeText(EditNickNameAty.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    updateNikeName();
                }
            }
        });

        binding.editnicknameNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This uses the untrimmed length, so "   " still gives the brighter alpha (225 of
                // 255) even though the click handler would reject it; empty text gives 125.
                if (s.toString().length() > 0) {
                    binding.editnicknameUpdatebt.getBackground().setAlpha(225);
                } else {
                    binding.editnicknameUpdatebt.getBackground().setAlpha(125);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateNikeName() {
        // Captured as a final local so the async callback saves exactly the value that was sent,
        // even if the field is edited before the response arrives.
        final String nickname = binding.editnicknameNickname.getText().toString().trim();
        JSONObject object = new JSONObject();
        // If a put fails, the exception is only logged and the request still goes out with
        // whatever fields were added.
        try {
            object.put("nickname", binding.editnicknameNickname.getText().toString().trim());
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject body) {
                userDetailInfo.setNickname(nickname);
                SpUtils.saveUserDetailInfoToSP(new Gson().toJson(userDetailInfo));
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(EditNickNameAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
