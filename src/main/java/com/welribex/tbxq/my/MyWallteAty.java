/*
 * Shows the user's currency balance and a grid of recharge packages loaded from the server.
 * Tapping a package stores its index as the selection and redraws the grid with that cell
 * highlighted. The pay button opens a payment dialog for the selected package, and a successful
 * payment reloads both the packages and the balance. The package list, the adapter and the
 * selected index are static, so open instances of this screen share them. getRechargeList
 * refreshes whichever adapter is currently registered.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.model.TangBaoPackage;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyMywallteBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWallteAty extends BaseActivity {
    private AtyMywallteBinding binding;
    /**
     * These fields are static, so the list and selection outlive this screen and are shared by
     * every instance of it. The selection index also persists when the screen is reopened. The
     * adapter is cleared when the screen that set it is destroyed.
     */
    private static BaseAdapter adapter;
    /**
     * Filled by getRechargeList and read by the adapter and the pay button. It is replaced as a
     * whole on each successful response.
     */
    private static ArrayList<TangBaoPackage> rechargeInfos = new ArrayList<>();
    //记录选中了哪个价格
    private static int defaultSelectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is attached before initView, so the view setup and the first request
        // work on views that are already showing.
        binding = AtyMywallteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        getRechargeList();
    }

    @Override
    protected void onDestroy() {
        // A second instance reassigns the static adapter in initView. The identity check keeps the
        // older instance's destruction from clearing the adapter that the newer instance is using.
        if (adapter == binding.walletatyGv.getAdapter()) {
            adapter = null;
        }
        super.onDestroy();
    }

    private void initView() {
        binding.walletatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.walletatyMoneyrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWallteAty.this, TBOrderDetailAty.class);
                startActivity(intent);
            }
        });
        binding.walletatyTitlebar.publicTitlebarRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWallteAty.this, TBOrderDetailAty.class);
                startActivity(intent);
            }
        });
        binding.walletatyTitlebar.publicTitlebarName.setText("我的钱包");
        binding.walletatyTitlebar.publicTitlebarRighttext.setText("明细");

        // Both the count and each cell are taken from the static list and selection index. getItem
        // and getItemId return placeholders, so the click handler works from the position alone.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rechargeInfos.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // A fresh view is inflated on every call and the recycled view is ignored. It uses
                // CommonLib.context and the common library's resources.
                View inflate = View.inflate(CommonLib.context, R.layout.rechargedialog_lvitem, null);
                // 赠送唐宝bg布局
                LinearLayout giveCurrencyBgRl = inflate.findViewById(R.id.rechargedialog_lvitem_selectedmoneylr);
                // 赠送的唐宝数
                TextView giveCurrency = inflate.findViewById(R.id.rechargedialog_lvitem_selectedmoney);
                // 充值的唐宝数
                TextView normalCurrency = inflate.findViewById(R.id.rechargedialog_lvitem_money);
                // 充值的价格
                TextView price = inflate.findViewById(R.id.rechargedialog_lvitem_price);
                // 折扣
                TextView discountNum = inflate.findViewById(R.id.rechargedialog_lvitem_discount);
                // 空 用于占位
                View noDiscountSpace = inflate.findViewById(R.id.rechargedialog_lvitem_space);
                // 首冲赠送无
                View firstChargeBg = inflate.findViewById(R.id.rechargedialog_lvitem_firstchargebgv);
                // The spacer is always hidden here, whatever the package data.
                noDiscountSpace.setVisibility(View.GONE);
                // 首冲赠送的唐宝（是否有首冲赠送 "0"->否 ）
                if (rechargeInfos.get(i).getActiveCurrency().equals("0")) {
                    giveCurrency.setVisibility(View.GONE);
                    firstChargeBg.setVisibility(View.VISIBLE);
                } else {
                    firstChargeBg.setVisibility(View.GONE);
                    giveCurrency.setVisibility(View.VISIBLE);
                    giveCurrency.setText("首冲+" + rechargeInfos.get(i).getActiveCurrency());
                }
                // Only the cell at the stored selection index gets the red backgrounds and dark
                // text. Every other cell is styled gray.
                if (defaultSelectPosition == i) {
                    giveCurrencyBgRl.setBackgroundResource(R.drawable.postcard_bg_red);
                    giveCurrency.setBackgroundResource(R.drawable.bg_shape_amount_bg_red);
                    giveCurrency.setTextColor(0xFF6F2901);
                } else {
                    giveCurrencyBgRl.setBackgroundResource(R.drawable.postcard_bg_dialog);
                    giveCurrency.setBackgroundResource(R.drawable.bg_shape_amount_bg_gray);
                    giveCurrency.setTextColor(0xFF989898);
                }
                normalCurrency.setText(rechargeInfos.get(i).getCurrency());
                price.setText("¥" + rechargeInfos.get(i).getPrice());
                // A discount of "0" hides the label. Any other value is shown with 折 appended, so
                // "8" becomes "8折".
                if (rechargeInfos.get(i).getDiscountNum().equals("0")) {
                    discountNum.setVisibility(View.GONE);
                } else {
                    discountNum.setVisibility(View.VISIBLE);
                    discountNum.setText(rechargeInfos.get(i).getDiscountNum() + "折");
                }
                return inflate;
            }
        };
        binding.walletatyGv.setAdapter(adapter);
        binding.walletatyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The selection is stored as a grid position, and the whole grid is redrawn to
                // move the highlight.
                defaultSelectPosition = position;
                adapter.notifyDataSetChanged();
            }
        });

        binding.walletatyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 列表未加载时不能支付
                if (defaultSelectPosition >= rechargeInfos.size()) {
                    // For example, with an empty list (size 0) and the selection at 0, the tap
                    // does nothing. The same happens if a reload returns fewer packages than the
                    // stored index.
                    return;
                }
                // The selected package's id and price are passed to the payment dialog.
                PayDialog.showTangBaoPayDialog(true, true, rechargeInfos.get(defaultSelectPosition).getId(), rechargeInfos.get(defaultSelectPosition).getPrice(), new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        // 充值成功。重新获取列表
                        getRechargeList();
                    }

                    @Override
                    public void onPayError(String message) {

                    }
                });
            }
        });
    }

    /**
     * Posts userId to the package endpoint. It replaces the shared package list, redraws the
     * registered adapter and shows the balance from the response's "currency" field.
     */
    private void getRechargeList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_TANGBAO_PACKGE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject response) {
                // Emptying first makes each response replace the shared list instead of extending
                // it.
                rechargeInfos.clear();
                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TangBaoPackage tangBaoPackage = new Gson().fromJson(jsonArray.get(i).toString(), TangBaoPackage.class);
                        rechargeInfos.add(tangBaoPackage);
                    }
                    // The static adapter may already be null if the screen that set it was
                    // destroyed before this response arrived.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The balance is set only after the list parses. A missing "list" jumps to the
                    // catch and leaves the old balance text.
                    binding.walletatyMoneytv.setText(response.getString("currency"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // The toast uses CommonLib.context rather than this activity.
                Toast.makeText(CommonLib.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
