/*
 * Lets the user edit a free-text self-introduction kept in the cached user details and saves it to
 * the server. The text field drives the commit button's transparency, its clickability and a
 * length counter. Commit checks the trimmed text and calls updateAboutMe, whose success handler
 * writes the new text into the SpUtils cache before closing the screen.
 */
package com.welribex.tbxq.my;

import android.os.Build;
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
import com.welribex.tbxq.databinding.EditaboutmeatyBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAboutMeAty extends BaseActivity{

    private EditaboutmeatyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = EditaboutmeatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.editaboutmeTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.editaboutmeTitlebar.publicTitlebarName.setText("关于我");
        binding.editaboutmeTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.editaboutmeCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks use the trimmed text, so a field of only spaces counts as empty and " a b
                // " counts as 3 characters. At least 10 characters are required after trimming.
                if (binding.editaboutmeContent.getText().toString().trim().equals("")) {
                    Toast.makeText(EditAboutMeAty.this, "请填写自我介绍内容", Toast.LENGTH_SHORT).show();
                }else if (binding.editaboutmeContent.getText().toString().trim().length() < 10) {
                    Toast.makeText(EditAboutMeAty.this, "自我介绍内容至少10个字", Toast.LENGTH_SHORT).show();
                }else {
                    updateAboutMe();
                }
            }
        });
        binding.editaboutmeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The button state follows the raw, untrimmed length, so spaces alone make it
                // clickable and the click handler then shows the empty-content message.
                if (s.toString().length() > 0) {
                    binding.editaboutmeCommit.getBackground().setAlpha(255);
                    binding.editaboutmeCommit.setClickable(true);
                }else {
                    binding.editaboutmeCommit.getBackground().setAlpha(125);
                    binding.editaboutmeCommit.setClickable(false);
                }
                // Shows the raw length against 300; for example, 12 typed characters read
                // "12/300".
                binding.editaboutmeContentlength.setText(s.toString().length() + "/300");
            }
        });

        // The watcher is registered above, so the setText below also runs afterTextChanged and the
        // counter starts at the prefilled length.
        if (SpUtils.getUserDetailInfo().getSign() != null && !SpUtils.getUserDetailInfo().getSign().equals("")) {
            binding.editaboutmeContent.setText(SpUtils.getUserDetailInfo().getSign());
            binding.editaboutmeCommit.getBackground().setAlpha(255);
            binding.editaboutmeCommit.setClickable(true);

            binding.editaboutmeContent.setFocusable(true);
            binding.editaboutmeContent.requestFocus();
            binding.editaboutmeContent.setCursorVisible(true);
            // Places the cursor after the last character of the prefilled text so that typing
            // continues at the end.
            binding.editaboutmeContent.setSelection(SpUtils.getUserDetailInfo().getSign().length());
        }else {
            // With no saved text the watcher has not run yet, so the button's faded, unclickable
            // state has to be set here.
            binding.editaboutmeCommit.getBackground().setAlpha(125);
            binding.editaboutmeCommit.setClickable(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            binding.editaboutmeContent.setLetterSpacing((float) 0.05);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateAboutMe() {

        final String sign = binding.editaboutmeContent.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            // If a put throws, the trace is printed and the request is still sent with whatever
            // fields were added.
            jsonObject.put("sign", binding.editaboutmeContent.getText().toString().trim());
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_MY_MESSAGE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject json) {

                // The cached copy changes only after the server accepts the update. The text is
                // the one captured at submit time, not read from the field at response time.
                UserDetailInfo userDetail = SpUtils.getUserDetailInfo();
                userDetail.setSign(sign);
                String userDetailStr = new Gson().toJson(userDetail);
                SpUtils.saveUserDetailInfoToSP(userDetailStr);
                finish();
            }

            @Override
            public void onError(String err) {

                // On failure the screen stays open with the typed text, so the user can submit
                // again.
                Toast.makeText(EditAboutMeAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
