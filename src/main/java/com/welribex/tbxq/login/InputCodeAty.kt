/*
 * Runs the verification-code step of phone login. A hidden EditText takes the typed digits, and
 * each character is mirrored into one of six TextView boxes in tvArray. Once the field holds six
 * characters, changeFocus posts the phone, the code and fixed login values to the phone-login
 * endpoint, stores the returned token, requests the user detail and then routes by the login
 * response's status. A 60-second CountDownTimer keeps the resend button unclickable until it
 * finishes, and reading msgCode requests a new code and restarts the timer. tvArray must be filled
 * before any text reaches the hidden field, because the watcher indexes into it.
 */
package com.welribex.tbxq.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.welribex.commonlibrary.model.UserDetailInfo
import com.welribex.commonlibrary.network.MyHttp
import com.welribex.commonlibrary.network.MyHttpCallback
import com.welribex.commonlibrary.network.MyURL
import com.welribex.commonlibrary.utils.SpUtils
import com.welribex.tbxq.R
import com.welribex.tbxq.base.BaseActivity
import com.welribex.tbxq.databinding.InputcodeatyBinding
import com.welribex.tbxq.main.MainActivity
import com.welribex.tbxq.utils.RequestUtils
import com.tendcloud.tenddata.TalkingDataSDK

import org.json.JSONObject

class InputCodeAty : BaseActivity() {
    private lateinit var binding: InputcodeatyBinding
    /**
     * Holds the current countdown so that onDestroy can cancel it. Each startTimer call assigns a
     * new one.
     */
    private var timer: CountDownTimer? = null
    private var phoneNumber: String? = null
    /**
     * The last non-empty text of the hidden field. It is set and read only inside
     * afterTextChanged.
     */
    private var tempStr = ""
    /**
     * The six boxes in display order. Box i shows character i of the code, and the box whose index
     * equals the text length gets the selected background.
     */
    private val tvArray = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        binding = InputcodeatyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading the msgCode property runs its getter, which sends the resend request, so the
        // lambda's only job is that read.
        binding.inputcodeatyResend.setOnClickListener { v: View? -> msgCode }
        // The previous screen has just sent a code, so resend starts disabled and the countdown
        // starts at once.
        binding.inputcodeatyResend.isClickable = false
        startTimer()
        // The key "phonenumber" matches the extra that InputPhoneAty puts. This number is reused
        // by both the login request and the resend request.
        phoneNumber = intent.getStringExtra("phonenumber")
        binding.inputcodeatyPhonenumber.text = phoneNumber
        // Clearing first keeps exactly six entries, at indices 0 to 5, even if onCreate runs again
        // on this instance.
        tvArray.clear()
        tvArray.add(binding.inputcodeatyTv0)
        tvArray.add(binding.inputcodeatyTv1)
        tvArray.add(binding.inputcodeatyTv2)
        tvArray.add(binding.inputcodeatyTv3)
        tvArray.add(binding.inputcodeatyTv4)
        tvArray.add(binding.inputcodeatyTv5)
        // Focus goes to the hidden field, so typing lands there and not in the display boxes.
        binding.inputcodeatyTransparentEdit.requestFocus()
        binding.inputcodeatyTransparentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                //这里可以获取某一个文本框内容的长度，根据这个长度去设置光标的位置
                if (binding.inputcodeatyTransparentEdit.text
                        .toString().isNotEmpty()
                ) {
                    // Moving the cursor to the end makes every new character append, so the boxes
                    // fill strictly from left to right.
                    binding.inputcodeatyTransparentEdit.setSelection(
                        binding.inputcodeatyTransparentEdit.text
                            .toString().length
                    )
                }
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Every box is blanked and then refilled from index 0, so a deletion empties the last
            // box. For example, "123" fills boxes 0 to 2, leaves 3 to 5 empty, and changeFocus
            // then highlights box 3.
            override fun afterTextChanged(editable: Editable?) {
                //把所有的文本框重新编辑为空字符
                for (textView in tvArray) {
                    textView.text = ""
                }
                //遍历字符串长度
                if (editable.toString() != "") {
                    tempStr = editable.toString()
                    for (i in 0 until tempStr.length) {
                        //根据长度设置多个TextView的值
                        tvArray[i].text = tempStr[i].toString()
                    }
                }
                changeFocus()
            }
        })
        // On backspace key-down, the cursor moves to the end so the last character is the one
        // removed. Returning false lets the EditText still carry out the deletion.
        binding.inputcodeatyTransparentEdit.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            //判断是否是退格键，并且按下
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event!!.action == KeyEvent.ACTION_DOWN
            ) {
                //判断输入框中内容长度非0的情况下，设置光标位置
                if (binding.inputcodeatyTransparentEdit.text
                        .toString().isNotEmpty()
                ) {
                    binding.inputcodeatyTransparentEdit.setSelection(
                        binding.inputcodeatyTransparentEdit.text
                            .toString().length
                    )
                }
            }
            false
        }
    }

    /**
     * The text length picks the case. At 6, every box is reset to normal and login is attempted.
     * Otherwise only the box at index length is highlighted, for example box 0 for empty text and
     * box 5 for five characters.
     */
    fun changeFocus() {
        val length = binding.inputcodeatyTransparentEdit.text
            .toString().length
        if (length == 6) {
            for (textView in tvArray) {
                textView.setBackgroundResource(R.drawable.verifycodenormal)
            }
            // loginType and pushToken are sent with the same fixed values on every attempt.
            val params = JSONObject()
            params.put("phone", phoneNumber)
            params.put("verify", binding.inputcodeatyTransparentEdit.text.toString())
            params.put("loginType", "1")
            params.put("pushToken", "")
            // This request fires each time the text reaches six characters, including after a
            // deletion and retype.
            MyHttp.jsonRequest(
                MyURL.PHONE_LOGIN,
                params.toString(),
                object : MyHttpCallback {
                    override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                        val gson = Gson()
                        // The response data is parsed into UserDetailInfo, and its token is saved
                        // before the detail request starts.
                        val userInfo =
                            gson.fromJson(responseData.toString(), UserDetailInfo::class.java)
                        SpUtils.setUserToken(userInfo.token)
                        //获取用户个人信息，判断状态
                        RequestUtils.getUserInfoDetail(
                            userInfo.userId,
                            object : RequestUtils.RequestCallback {
                                override fun onSuccess(jsonObject: JSONObject?) {
                                    // Routing reads status from the login response, not from the
                                    // detail JSON. "1" logs a register event and opens
                                    // RegistInfoAty. "2" logs a login event, opens MainActivity
                                    // and closes InputPhoneAty and LoginAty.
                                    when (userInfo.status) {
                                        "1" -> {
                                            TalkingDataSDK.onRegister(
                                                userInfo.userId,
                                                null,
                                                null
                                            )
                                            val intent =
                                                Intent(this@InputCodeAty, RegistInfoAty::class.java)
                                            startActivity(intent)
                                        }
                                        "2" -> {
                                            TalkingDataSDK.onLogin(userInfo.userId, null)
                                            val intent =
                                                Intent(this@InputCodeAty, MainActivity::class.java)
                                            startActivity(intent)
                                            finishActivity(InputPhoneAty::class.java)
                                            finishActivity(LoginAty::class.java)
                                        }
                                        "3" -> {}
                                        "4" -> {}
                                        "5" -> {}
                                    }
                                    // This runs after the when for every status value, so even an
                                    // unmatched status closes this screen.
                                    finish()
                                }

                                // If the detail request fails, the message is shown and this
                                // screen stays open.
                                override fun onError(msg: String?) {
                                    Toast.makeText(this@InputCodeAty, msg, Toast.LENGTH_SHORT).show()
                                }
                            })
                    }

                    // On login failure the six characters stay in the field. No new attempt is
                    // made until the text changes back to six characters.
                    override fun onError(errorMsg: String?) {
                        Toast.makeText(this@InputCodeAty, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                })
        } else {
            for (i in tvArray.indices) {
                if (i == binding.inputcodeatyTransparentEdit.text.toString().length) {
                    tvArray[i].setBackgroundResource(R.drawable.verifycodeselect)
                } else {
                    tvArray[i].setBackgroundResource(R.drawable.verifycodenormal)
                }
            }
        }
    }

    //倒计时
    private fun startTimer() {
        // 60000 ms with a tick every 1000 ms. onTick shows whole seconds through integer division,
        // so 59999 ms displays "59s".
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.inputcodeatySecond.text = "${millisUntilFinished / 1000}s"
            }

            // Clears the countdown text and re-enables resend, which completes the cycle that
            // msgCode starts again.
            override fun onFinish() {
                binding.inputcodeatySecond.text = ""
                binding.inputcodeatyResend.isClickable = true
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * A Unit-typed property whose getter sends a code request for phoneNumber. On success it
     * disables resend and restarts the countdown. On error, resend stays clickable.
     */
    private val msgCode: Unit
        private get() {
            val params = JSONObject()
            params.put("phone", phoneNumber)
            MyHttp.jsonRequest(
                MyURL.GET_PHONE_MSG_CODE,
                params.toString(),
                object : MyHttpCallback {
                    override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                        Toast.makeText(this@InputCodeAty, responseMsg, Toast.LENGTH_SHORT).show()
                        binding.inputcodeatyResend.isClickable = false
                        startTimer()
                    }

                    override fun onError(errorMsg: String?) {
                        Toast.makeText(this@InputCodeAty, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                })
        }

    /**
     * Cancelling stops any later onTick or onFinish from writing to the views of a destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
    }
}
