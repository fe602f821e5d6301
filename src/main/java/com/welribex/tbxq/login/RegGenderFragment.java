/*
 * Collects the user's gender, birthday and height for one step of the registration flow hosted by
 * RegistInfoAty, then saves them to the server. initView seeds three string fields from the stored
 * user profile, falling back to defaults, and wires a gender toggle, a height seek bar and a date
 * picker that each rewrite those fields. The Next button is enabled only once a gender of 1 or 2
 * is chosen. Next sends the fields through updateGender, and the flow moves to the school step
 * only after the server reports success.
 */
package com.welribex.tbxq.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.ReggenderfragmentBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the edited values as strings in the form sent to the server: birthday as yyyy-MM-dd,
 * height in whole centimetres, and gender as "0" (not chosen), "1" or "2". The field defaults
 * survive only when the stored profile lacks a usable value.
 */
public class RegGenderFragment extends BaseFragment {
    /// 数据绑定
    private ReggenderfragmentBinding binding;
    /// 生日
    private String myBirthday = "1997-01-01";
    /// 身高
    private String myHeight = "168";
    /// 性别
    private String myGender = "0";


    /**
     * 初始化view，通过 databinding 方式返回
     *
     * @param inflater           this is the  inflater object
     * @param container          this is the root
     * @param savedInstanceState this is the savedInstanceState
     * @return 根视图
     */
    @Override
    public View initView
    (ViewGroup container, LayoutInflater
            inflater, Bundle savedInstanceState) {
        // The view is not attached here because the fragment returns the root itself.
        binding = ReggenderfragmentBinding.inflate(inflater, container, false);

        // A missing gender counts as not chosen, and changeGender(0) also greys out and disables
        // Next.
        if (SpUtils.getUserDetailInfo().getGender() == null) {
            myGender = "0";
            changeGender(0);
        } else {
            myGender = "" + SpUtils.getUserDetailInfo().getGender();
            changeGender(SpUtils.getUserDetailInfo().getGender());
        }

        // A stored height replaces the default 168 only if it is non-blank and within 140–220, the
        // same range given to the seek bar below, so setProgress is never handed an out-of-range
        // value.
        if (SpUtils.getUserDetailInfo().getBaseInfo().getHeight() != null &&
                !SpUtils.getUserDetailInfo().getBaseInfo().getHeight().trim().equals("") &&
                Float.parseFloat(SpUtils.getUserDetailInfo().getBaseInfo().getHeight()) >= 140 && Float.parseFloat(SpUtils.getUserDetailInfo().getBaseInfo().getHeight()) <= 220)
            myHeight = SpUtils.getUserDetailInfo().getBaseInfo().getHeight();

        // An empty stored birthday keeps the default date.
        if (SpUtils.getUserDetailInfo().getBirthday() != null && !SpUtils.getUserDetailInfo().getBirthday().equals("")) {
            myBirthday = SpUtils.getUserDetailInfo().getBirthday();
        }

        binding.regenderfragmentSelectagetv.setText(myBirthday);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If the birthday is not in yyyy-MM-dd form, the ParseException is only printed and
            // the age label stays empty.
            binding.regenderfragmentAgetv.setText(calcuAge(simpleDateFormat.parse(myBirthday)) + "岁");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /// 生日选择器
        binding.regenderfragmentSelectagetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });


        //设置seekbar范围 ，以及位置
        binding.regenderfragmentHeightseekbar.setRange(140, 220);
        // This runs after setRange so that the progress value falls inside the 140–220 range.
        binding.regenderfragmentHeightseekbar.setProgress(Float.parseFloat(myHeight));
        binding.regenderfragmentHeight.setText(myHeight + "cm");

        binding.regenderfragmentHeightseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                //重新设置进度之后，处理控件需要改变的内容
                binding.regenderfragmentHeight.setText((int) leftValue + "cm");
                // The left thumb value is truncated, not rounded: 172.8 becomes "172". This string
                // is what updateGender sends.
                myHeight = "" + ((int) leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //SeekBar滑动开始的回调
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                //SeekBar滑动结束的回调
            }
        });

        /// 返回
        binding.reggenderfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment
                        (RegistInfoAty.getNAME_FRAGMENT());
            }
        });

        //设置下一步
        binding.reggenderfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler is reachable only when Next is clickable, which changeGender allows
                // only for gender 1 or 2.
                updateGender();
            }
        });
        //修改性别 男性
        binding.reggenderfragmentManll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGender(1);
            }
        });

        //修改性别 女性
        binding.reggenderfragmentWomanll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGender(2);
            }
        });

        if (myGender.equals("0")) {
            binding.reggenderfragmentNext.setClickable(false);
            binding.reggenderfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
        }

        return binding.getRoot();
    }

    //设置性别
    private void updateGender() {

        // Builds the update body from the three fields plus userId. A JSONException is only
        // printed, so the request still goes out with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gender", myGender);
            jsonObject.put("birthday", myBirthday);
            jsonObject.put("height", myHeight);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the flow moves to the school step. On error the server message is toasted and
        // the user stays on this step to retry.
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getSCHOOL_FRAGMENT());

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //修改性别
    private void changeGender(int i) {
        // Both icons are reset first so a previous highlight never lingers. Any value other than
        // 0, 1 or 2 leaves both icons plain and changes neither myGender nor the Next state.
        binding.reggenderfragmentManiv.setImageResource(R.mipmap.icon_man);
        binding.reggenderfragmentWomaniv.setImageResource(R.mipmap.icon_woman);
        switch (i) {
            case 0:
                binding.reggenderfragmentManiv.setImageResource(R.mipmap.icon_man);
                binding.reggenderfragmentWomaniv.setImageResource(R.mipmap.icon_woman);
                myGender = "0";
                binding.reggenderfragmentNext.setClickable(false);
                binding.reggenderfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
                break;
            case 1:
                binding.reggenderfragmentManiv.setImageResource(R.mipmap.icon_man_choice);
                binding.reggenderfragmentWomaniv.setImageResource(R.mipmap.icon_woman);
                myGender = "1";
                binding.reggenderfragmentNext.setClickable(true);
                binding.reggenderfragmentNext.setImageResource(R.mipmap.reg_next);
                break;
            case 2:
                binding.reggenderfragmentManiv.setImageResource(R.mipmap.icon_man);
                binding.reggenderfragmentWomaniv.setImageResource(R.mipmap.icon_woman_choice);
                myGender = "2";
                binding.reggenderfragmentNext.setClickable(true);
                binding.reggenderfragmentNext.setImageResource(R.mipmap.reg_next);
                break;
        }
    }

    /**
     * 日期选择器
     */
    private void showPicker() {
        // 时间选择器

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = simpleDateFormat.format(System.currentTimeMillis());

        //选中某个日期
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current birthday, split into year, month and day. The month is
        // reduced by one because Calendar months start at 0, so "1997-01-01" becomes (1997, 0, 1).
        calendar.set(Integer.parseInt(myBirthday.split("-")[0]),
                Integer.parseInt(myBirthday.split("-")[1]) - 1,
                Integer.parseInt(myBirthday.split("-")[2]));

        //设置指定日期的范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from 75 years to 20 years before today, on today's month and
        // day, so any picked date gives an age of 20 to 75. In year Y, the range runs from Y-75 to
        // Y-20.
        startDate.set(Integer.parseInt(currentTime.split("-")[0]) - 75,
                Integer.parseInt(currentTime.split("-")[1]) - 1,
                Integer.parseInt(currentTime.split("-")[2]));
        endDate.set(Integer.parseInt(currentTime.split("-")[0]) - 20,
                Integer.parseInt(currentTime.split("-")[1]) - 1,
                Integer.parseInt(currentTime.split("-")[2]));

        TimePickerView pvTime = new TimePickerBuilder(getLifecycleActivity()
                , new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The label, age and myBirthday all use the same yyyy-MM-dd format, so the next
                // showPicker call can split the stored value again.
                binding.regenderfragmentSelectagetv.setText(simpleDateFormat.format(date));
                binding.regenderfragmentAgetv.setText(calcuAge(date) + "岁");
                myBirthday = simpleDateFormat.format(date);

            }
        }).setDate(calendar)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }


    /**
     * Returns completed years of age and throws if the birth date is later than now. The age
     * starts as the difference in years and drops by one if this year's birthday has not come yet.
     * For example, someone born in May, checked in March 27 calendar years later, is 26.
     */
    private Integer calcuAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "当前时间早于出生时间");
        }

        // 按出生月日计算周岁
        Calendar birthCal = Calendar.getInstance();
        birthCal.setTime(birthDay);
        Integer age = cal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
        if (cal.get(Calendar.MONTH) < birthCal.get(Calendar.MONTH)
                || (cal.get(Calendar.MONTH) == birthCal.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) < birthCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;

    }
}
