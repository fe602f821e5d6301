/*
 * Handles the phone-number step of login. The get-code button is drawn at background alpha 125
 * until Utils.isPhoneNumber accepts the field's text, then at 255. A click logs an analytics
 * event, checks the number again, posts it to the SMS-code endpoint and, on success, opens
 * InputCodeAty with the number under "phonenumber". Dimming never disables the button, so the
 * check made on click is the one that decides whether the request is sent.
 */
package com.welribex.tbxq.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.welribex.commonlibrary.network.MyHttp
import com.welribex.commonlibrary.network.MyHttpCallback
import com.welribex.commonlibrary.network.MyURL
import com.welribex.commonlibrary.utils.Utils
import com.welribex.tbxq.base.BaseActivity
import com.welribex.tbxq.databinding.InputphoneatyBinding
import com.tendcloud.tenddata.TalkingDataSDK

import org.json.JSONObject

class InputPhoneAty : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = InputphoneatyBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        // The button starts dimmed because the field starts empty.
        changeAlphaValue(binding.inputphoneatyGetcode, false)
        binding.inputphoneatyClose.setOnClickListener { v: View? -> finish() }
        binding.inputphoneatyPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-evaluated after every edit, so the button's look follows the current text.
            override fun afterTextChanged(s: Editable?) {
                if (Utils.isPhoneNumber(s.toString())) {
                    changeAlphaValue(binding.inputphoneatyGetcode, true)
                } else {
                    changeAlphaValue(binding.inputphoneatyGetcode, false)
                }
            }
        })
        binding.inputphoneatyPhone.requestFocus()
        // The analytics event is logged on every click, whether or not the number is valid.
        binding.inputphoneatyGetcode.setOnClickListener { v: View? ->
            TalkingDataSDK.onEvent(
                this,
                "获取验证码按钮点击",
                0.0,
                null
            )
            // The check is repeated here because a dimmed button still receives clicks.
            if (Utils.isPhoneNumber(binding.inputphoneatyPhone.getText().toString())) {
                val params = JSONObject()
                params.put("phone", binding.inputphoneatyPhone.getText().toString())
                MyHttp.jsonRequest(
                    MyURL.GET_PHONE_MSG_CODE,
                    params.toString(),
                    object : MyHttpCallback {
                        override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                            Toast.makeText(this@InputPhoneAty, responseMsg, Toast.LENGTH_SHORT)
                                .show()
                            // This screen stays beneath the code screen. InputCodeAty closes it
                            // when status "2" leads to MainActivity.
                            val intent = Intent(this@InputPhoneAty, InputCodeAty::class.java)
                            intent.putExtra(
                                "phonenumber",
                                binding.inputphoneatyPhone.getText().toString()
                            )
                            startActivity(intent)
                        }

                        override fun onError(errorMsg: String?) {
                            Toast.makeText(this@InputPhoneAty, errorMsg, Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
            } else {
                Toast.makeText(this, "手机号输入正确", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Changes only the background alpha, 255 for enabled and 125 for disabled. Clickability and
     * the listener are left as they are.
     */
    fun changeAlphaValue(button: TextView, clickAble: Boolean) {
        if (clickAble) {
            button.getBackground().setAlpha(255)
        } else {
            button.getBackground().setAlpha(125)
        }
    }
}
