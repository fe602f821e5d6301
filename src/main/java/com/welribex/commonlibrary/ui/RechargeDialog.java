/*
 * Shows a bottom sheet that lists top-up packages fetched from the server and hands the chosen one
 * to PayDialog. showRechargeDialog inflates the layout, wires the close, pay, agreement and
 * privacy links, builds an adapter over the static package list and then calls getRechargeList.
 * That request's callback refills the list, refreshes the adapter if one is still attached, and
 * writes the wallet balance into the tip view. The bind code and the network callback share the
 * package list, adapter and selected index. The selection survives between showings, while the
 * adapter is nulled on dismiss so a late response skips the refresh.
 */
package com.welribex.commonlibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.model.TangBaoPackage;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a bottom sheet of top-up packages. The package list and selected index are static, so
 * they carry over from one showing to the next. The static adapter is cleared when the sheet closes.
 */
public class RechargeDialog {
    /**
     * Replaced wholesale by each successful fetch and read by position from both the adapter and
     * the pay button.
     */
    private static ArrayList<TangBaoPackage> rechargeInfos = new ArrayList<>();
    /**
     * Set on each bind and nulled on dismiss; the fetch callback checks it for null before
     * notifying.
     */
    private static BaseAdapter adapter;
    /**
     * Starts at 0 by Java default and changes only on an item click; it is never reset on reload
     * or dismiss.
     */
    private static int defaultSelectPosition;
    /**
     * The activity context is used only to start the agreement and privacy pages, while item views
     * are inflated from CommonLib.context; callback is passed through unchanged to PayDialog.
     */
    public static void showRechargeDialog(Context activity, PayDialog.PayResultCallback callback){
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_recharge) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the sheet's built-in tab image from its parent when DialogX provides
                // one, so the custom layout shows without it.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                ImageView close = v.findViewById(R.id.rechargedialog_close);
                TextView tip = v.findViewById(R.id.rechargedialog_tip);
                TextView pay = v.findViewById(R.id.rechargedialog_pay);
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the package at the selected index, so it does nothing until the list
                        // holds more than defaultSelectPosition entries.
                        if (defaultSelectPosition >= rechargeInfos.size()) return;
                        // Opens the payment dialog with the selected package's id and price, then
                        // closes this sheet; the payment result goes to callback, not back to this
                        // class.
                        PayDialog.showTangBaoPayDialog(true,true,rechargeInfos.get(defaultSelectPosition).getId(),rechargeInfos.get(defaultSelectPosition).getPrice(),callback);
                        dialog.dismiss();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                TextView reg = v.findViewById(R.id.rechargedialog_reg);
                TextView private_ = v.findViewById(R.id.rechargedialog_privacy);
                reg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Explicit component intent: the web page activity is addressed by package
                        // and class name, with the page title and URL passed as the extras
                        // titleStr and loadurl.
                        intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.main.MyWebViewAty");
                        intent.putExtra("titleStr","注册协议");
                        intent.putExtra("loadurl", MyURL.USER_PROTOCOL);

                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the passed context
                        // is not an Activity, such as an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
                private_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Same target activity as the agreement link; only the title extra and the
                        // privacy URL differ.
                        intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.main.MyWebViewAty");
                        intent.putExtra("titleStr","隐私政策");
                        intent.putExtra("loadurl", MyURL.COMPANY_PRIVACY);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
                HorizontalListView horizontalListView = v.findViewById(R.id.rechargedialog_lv);
                // Rebuilt on every bind and reads rechargeInfos live, so getCount reflects
                // whatever the latest fetch stored. getItem and getItemId return placeholders, so
                // the click handler relies on the position argument alone.
                adapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return rechargeInfos.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A fresh row view is inflated for every position; convertView is not
                        // reused.
                        View itemView = View.inflate(CommonLib.context, R.layout.rechargedialog_lv_item,null);
                        LinearLayout root = itemView.findViewById(R.id.rechargedialog_lvitem_root);
                        TextView first = itemView.findViewById(R.id.rechargedialog_lvitem_first);
                        TextView amount = itemView.findViewById(R.id.rechargedialog_lvitem_amount);
                        TextView money = itemView.findViewById(R.id.rechargedialog_lvitem_money);
                        TextView discount = itemView.findViewById(R.id.rechargedialog_lvitem_discount);
                        View topspace = itemView.findViewById(R.id.rechargedialog_lvitem_topspace);
                        // An active currency of "0" means no first-charge bonus, so the badge is
                        // hidden and the spacer view shown in its place; any other value shows the
                        // badge, e.g. "5" gives 首冲+5.
                        if (rechargeInfos.get(position).getActiveCurrency().equals("0")){
                            first.setVisibility(View.GONE);
                            topspace.setVisibility(View.VISIBLE);
                        }else {
                            topspace.setVisibility(View.GONE);
                            first.setVisibility(View.VISIBLE);
                            first.setText("首冲+" + rechargeInfos.get(position).getActiveCurrency());
                        }

                        // Only the row at defaultSelectPosition gets the selected backgrounds and
                        // the darker badge text color; every other row gets the plain set.
                        if (defaultSelectPosition == position){
                            root.setBackgroundResource(R.drawable.rechargeitem_select_bg);
                            first.setBackgroundResource(R.drawable.rechargeitem_first_select_bg);
                            first.setTextColor(0xFF6F2901);
                        }else {
                            root.setBackgroundResource(R.drawable.rechargeitem_bg);
                            first.setBackgroundResource(R.drawable.rechargeitem_first_bg);
                            first.setTextColor(0xFF737373);
                        }

                        amount.setText(rechargeInfos.get(position).getCurrency());
                        money.setText("¥" + rechargeInfos.get(position).getPrice());
                        // A discount of "0" hides the label; any other value is shown with 折
                        // appended, e.g. "8.5" becomes 8.5折.
                        if (rechargeInfos.get(position).getDiscountNum().equals("0")){
                            discount.setVisibility(View.GONE);
                        }else {
                            discount.setVisibility(View.VISIBLE);
                            discount.setText(rechargeInfos.get(position).getDiscountNum() + "折");
                        }


                        return itemView;
                    }
                };
                horizontalListView.setAdapter(adapter);
                horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Records the choice and redraws all rows so the highlight moves; the pay
                        // button reads this same index.
                        defaultSelectPosition = position;
                        adapter.notifyDataSetChanged();
                    }
                });
                // The fetch starts after the adapter is assigned, so the response's
                // notifyDataSetChanged reaches this sheet's list.
                getRechargeList(tip);
            }
        }).setMaskColor(Color.parseColor("#A8000000")).setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                // Drops the adapter so a response arriving after close skips the refresh; the
                // package list and the selection stay.
                adapter = null;
            }
        });
    }

    /**
     * Posts the stored user's id to the package endpoint; if putting the id throws, the request
     * still goes out with an empty JSON object.
     */
    private static void getRechargeList(TextView tip){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_TANGBAO_PACKGE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String jsonS, JSONObject jsonObject) {
                // Clears before parsing, so a response without a list field leaves the list empty,
                // and a failure partway keeps only the packages read before it.
                rechargeInfos.clear();
                try {
                    JSONArray array = jsonObject.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        rechargeInfos.add(new Gson().fromJson(array.get(i).toString(), TangBaoPackage.class));
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    // The balance comes from the response's currency field; it is set after the
                    // refresh, so a missing field is caught without undoing the list update.
                    tip.setText("钱包余额" + jsonObject.getString("currency") + "糖宝，小玫瑰消耗20糖");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorInfo) {
                // Errors are only shown as a toast; the list keeps its previous contents.
                Toast.makeText(CommonLib.context, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
