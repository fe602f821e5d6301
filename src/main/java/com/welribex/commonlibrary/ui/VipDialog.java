/*
 * Shows a centered dialog offering VIP plans fetched from the server, with a banner of feature
 * images above them, and hands the chosen plan to PayDialog. showVipDialog starts getVipPayList
 * before building the dialog, so the response may arrive before or after the adapter exists. The
 * callback replaces the static vipInfos list and notifies the adapter only if one has been set.
 * The bind code and the network callback share the static list, adapter and selected index. The
 * selected index starts at 2 and persists between showings.
 */
package com.welribex.commonlibrary.ui;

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
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.model.VipInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipDialog {

    /**
     * Set on each bind and never cleared, so a later fetch notifies the most recently bound list.
     */
    private static BaseAdapter adapter;
    private static ArrayList<VipInfo> vipInfos = new ArrayList<>();
    /**
     * Preselects the third plan; it changes only on an item click and is kept across showings.
     */
    private static int defaultPosition = 2;
    public static void showVipDialog(PayDialog.PayResultCallback callback){
        // Requested before the dialog is built; if the data lands first, the adapter created in
        // onBind still sees it through getCount.
        getVipPayList();
        // Banner images indexed in step with titleArray and describeArray below: page i shows
        // image i with title i and description i, so all three arrays hold eight entries.
        List<Integer> imageIDArray = Arrays.asList(R.mipmap.dialog_getvip_icon0, R.mipmap.dialog_getvip_icon1, R.mipmap.dialog_getvip_icon2,
                R.mipmap.dialog_getvip_icon3, R.mipmap.dialog_getvip_icon4, R.mipmap.dialog_getvip_icon5, R.mipmap.dialog_getvip_icon6,R.mipmap.dialog_getvip_icon7);
        String titleArray [] = {"滑错反悔","无限喜欢次数", "高级筛选", "尊贵VIP标识", "查看消息是否已读", "解锁喜欢", "私聊置顶", "重新配对"};
        String describeArray[] = {
                "不小心滑错了，反悔再次配对",
                "无限右滑，和更多人配对",
                "定制化推荐，高效脱单",
                "尊贵标识让你脱颖而出",
                "了解你发的消息是否被看过",
                "查看谁喜欢我和我喜欢的人",
                "突出显示TA的消息，第一时间回复",
                "配对成功后错过发消息时限，重新配对"
        };
        CustomDialog.build().setMaskColor(Color.parseColor("#A8000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_getvip) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.dialog_getvip_title);
                TextView describe = v.findViewById(R.id.dialog_getvip_describe);
                HorizontalListView horizontalListView = v.findViewById(R.id.dialog_getvip_lv);
                // Reads vipInfos live; getItem and getItemId are placeholders, so the click
                // handler uses the position alone.
                adapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return vipInfos.size();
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
                        View itemView = View.inflate(CommonLib.context, R.layout.vipdialog_lv_item,null);
                        TextView cut = itemView.findViewById(R.id.vipdialog_item_cut);
                        TextView month = itemView.findViewById(R.id.vipdialog_item_month);
                        TextView money = itemView.findViewById(R.id.vipdialog_item_money);
                        LinearLayout linearLayout = itemView.findViewById(R.id.vipdialog_item_bgll);
                        View topview = itemView.findViewById(R.id.vipdialog_item_topview);
                        TextView titleNum =  itemView.findViewById(R.id.vipdialog_item_titlenum);
                        TextView titleStr = itemView.findViewById(R.id.vipdialog_item_titlestr);
                        TextUtils.setTextBold(cut);

                        // The discount badge appears only on the selected row and only when its
                        // description is not 无 (none); every other row hides it.
                        if (vipInfos.get(position).getDisCountDes().equals("无")){
                            cut.setVisibility(View.GONE);
                        }else {
                            if (defaultPosition == position){
                                cut.setVisibility(View.VISIBLE);
                                cut.setText(vipInfos.get(position).getDisCountDes());
                            }else {
                                cut.setVisibility(View.GONE);
                            }
                        }

                        // Splits the plan name around its first digit run, e.g. "12个月" shows 12 in
                        // the number view and 个月 in the text view. A name with no digits gives an
                        // empty number and leaves the full name in the text view.
                        String num = getNumberInString(vipInfos.get(position).getName());
                        titleNum.setText(num);
                        titleStr.setText(vipInfos.get(position).getName().replace(num,""));
                        // Shows the unit price per unit, e.g. unitPrice 30 with unit 月 gives
                        // 30元/月, followed by the total price with a yuan sign.
                        month.setText(vipInfos.get(position).getUnitPrice() + "元/" + vipInfos.get(position).getUnit());
                        money.setText("¥" + vipInfos.get(position).getPrice());
                        // The selected row gets the highlight background and hides its top view;
                        // other rows clear the background and show it.
                        if (defaultPosition == position){
                            linearLayout.setBackgroundResource(R.drawable.vipitem_select_bg);
                            topview.setVisibility(View.GONE);

                        }else {
                            linearLayout.setBackground(null);
                            topview.setVisibility(View.VISIBLE);
                        }
                        return itemView;
                    }
                };
                horizontalListView.setAdapter(adapter);

                horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Moves the selection; redrawing all rows updates both the highlight and
                        // the discount badge.
                        defaultPosition = position;
                        adapter.notifyDataSetChanged();
                    }
                });

                ImageView close = v.findViewById(R.id.dialog_getvip_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Banner banner = v.findViewById(R.id.dialog_getvip_vp);
                CircleIndicator indicator = v.findViewById(R.id.dialog_getvip_vpindicator);
                // Binds each drawable resource id from imageIDArray into the banner holder's image
                // view through Picasso.
                banner.setAdapter(new BannerImageAdapter<Integer>(imageIDArray) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        Picasso.get().load(data).into(holder.imageView);
                    }
                }).setIndicator(indicator,false)
                        .setIndicatorSpace(30)
                        .setIndicatorNormalColor(0xFFE5E1E1)
                        .setIndicatorSelectedColor(0xFFFFC54F)
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            // Updates the caption as pages scroll; positionItem indexes titleArray
                            // and describeArray, keeping the text in step with the image for the
                            // same index.
                            @Override
                            public void onPageScrolled(int positionItem, float positionOffset, int positionOffsetPixels) {
                                title.setText(titleArray[positionItem]);
                                describe.setText(describeArray[positionItem]);
                            }

                            // Left empty because onPageScrolled already drives the caption.
                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                TextView pay = v.findViewById(R.id.dialog_getvip_pay);
                TextUtils.setTextBold(pay);
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens payment for the plan at defaultPosition with its id and price,
                        // then closes this dialog; the payment result goes to callback.
                        PayDialog.showPayDialog(true,true,vipInfos.get(defaultPosition).getId(),vipInfos.get(defaultPosition).getPrice(),callback);
                        dialog.dismiss();
                    }
                });
            }
        }).show();


    }

    /**
     * Builds the same request shape as the package fetch: the stored user id in a JSON body, which
     * is sent even if the put throws.
     */
    private static void getVipPayList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.VIP_PAY_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String jsonS, JSONObject jsonObject) {
                // Clears first, so a missing list field leaves no plans, and a failure partway
                // keeps only those parsed before it.
                vipInfos.clear();
                try {
                    JSONArray array = jsonObject.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        vipInfos.add(new Gson().fromJson(array.get(i).toString(),VipInfo.class));
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorInfo) {
                // Failure only shows a toast; the previous plans stay in place.
                Toast.makeText(CommonLib.context, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the first run of digits in input, or an empty string when there is none; e.g.
     * "季度3个月" gives "3".
     */
    private static String getNumberInString(String input) {
        Pattern pattern = Pattern.compile("\\d+");  // 匹配数字的正则表达式
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group(0);  // 返回第一个匹配到的数字
        }
        return "";
    }
}
