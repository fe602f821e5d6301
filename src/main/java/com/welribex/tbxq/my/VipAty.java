/*
 * Displays the cached user's avatar, nickname and VIP state, and opens the VIP purchase dialog
 * from either of two buttons. Everything shown is read from SpUtils.getUserDetailInfo() rather
 * than fetched here. The initial state block sets the card button's label, colours and
 * clickability. After a successful payment, the callbacks of both buttons re-read the cache and
 * update the status text and the card button, but they do not change its clickability.
 */
package com.welribex.tbxq.my;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.VipAtyBinding;

public class VipAty extends BaseActivity {

    private VipAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this);
        binding = VipAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bolds the eight item tips, the user name and the pay button through the shared helper.
        TextUtils.setTextBold(binding.vipatyItemtip1);
        TextUtils.setTextBold(binding.vipatyItemtip2);
        TextUtils.setTextBold(binding.vipatyItemtip3);
        TextUtils.setTextBold(binding.vipatyItemtip4);
        TextUtils.setTextBold(binding.vipatyItemtip5);
        TextUtils.setTextBold(binding.vipatyItemtip6);
        TextUtils.setTextBold(binding.vipatyItemtip7);
        TextUtils.setTextBold(binding.vipatyItemtip8);
        TextUtils.setTextBold(binding.vipAtyUsername);
        TextUtils.setTextBold(binding.dialogGetvipPay);

        String url = SpUtils.getUserDetailInfo().getImage();
        // With no stored image the bundled default picture is loaded; otherwise the stored URL is
        // loaded.
        if (url.equals("")) {
            Picasso.get().load(R.mipmap.image_bg_default).into(binding.vipAtyUsericon);
        } else {
            Picasso.get().load(SpUtils.getUserDetailInfo().getImage()).into(binding.vipAtyUsericon);
        }

        binding.vipAtyUsername.setText(SpUtils.getUserDetailInfo().getNickname());
        binding.vipAtyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.dialogGetvipCardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read back from the cached user info, not from the dialog, so the
                // screen shows whatever the cache holds when onPaySuccess runs.
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            // A null end date shows only the label, with no date after it.
                            binding.vipAtyVipstatetv.setText("到期时间" + ((SpUtils.getUserDetailInfo().getVipEndDateNew() == null) ? "" : SpUtils.getUserDetailInfo().getVipEndDateNew()));
                            binding.dialogGetvipCardPay.setBackgroundResource(R.drawable.me_getvip_buttonbg_suc);
                            binding.dialogGetvipCardPay.setText("已开通");
                            // 0xFF6F2901 is an ARGB colour with full alpha, the same value the
                            // initial VIP state below uses.
                            binding.dialogGetvipCardPay.setTextColor(0xFF6F2901);
                        } else {
                            binding.vipAtyVipstatetv.setText("未开通VIP");
                        }
                    }

                    // Payment failures are ignored here, so the screen keeps its current state.
                    @Override
                    public void onPayError(String errMsg) {

                    }
                });
            }
        });
        // This must follow setOnClickListener above, because that call makes the view clickable.
        // Calling setClickable(false) afterwards is what keeps a VIP user's taps on the card
        // button from reaching the listener.
        if (SpUtils.getUserDetailInfo().getVIP()) {
            binding.vipAtyVipstatetv.setText("到期时间" + ((SpUtils.getUserDetailInfo().getVipEndDateNew() == null) ? "" : SpUtils.getUserDetailInfo().getVipEndDateNew()));
            binding.dialogGetvipCardPay.setClickable(false);
            binding.dialogGetvipCardPay.setBackgroundResource(R.drawable.me_getvip_buttonbg_suc);
            binding.dialogGetvipCardPay.setText("已开通");
            binding.dialogGetvipCardPay.setTextColor(0xFF6F2901);
        } else {
            binding.vipAtyVipstatetv.setText("未开通VIP");
            binding.dialogGetvipCardPay.setClickable(true);
            binding.dialogGetvipCardPay.setBackgroundResource(R.drawable.me_getvip_buttonbg);
            binding.dialogGetvipCardPay.setText("立即开通");
            // 0xFFFFFFFF is opaque white text for the not-yet-bought state.
            binding.dialogGetvipCardPay.setTextColor(0xFFFFFFFF);
        }

        //vip
        binding.dialogGetvipPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        // This is the same success path as the card button's callback, so the two
                        // must be kept in step when either changes.
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            binding.vipAtyVipstatetv.setText("到期时间" + ((SpUtils.getUserDetailInfo().getVipEndDateNew() == null) ? "" : SpUtils.getUserDetailInfo().getVipEndDateNew()));
                            binding.dialogGetvipCardPay.setBackgroundResource(R.drawable.me_getvip_buttonbg_suc);
                            binding.dialogGetvipCardPay.setText("已开通");
                            binding.dialogGetvipCardPay.setTextColor(0xFF6F2901);
                        } else {
                            binding.vipAtyVipstatetv.setText("未开通VIP");
                        }
                    }

                    @Override
                    public void onPayError(String errMsg) {

                    }
                });
            }
        });
    }
}
