/*
 * Lists the current user's activity sign-ups in a vertical list, paged through pull-to-refresh and
 * load-more and reloaded from page 1 on every resume. getActivityList posts the userId and the
 * page number, then in its callback replaces or extends activitys, stores the server total in
 * totalCount and notifies the adapter, which reads both fields. Each row shows the title, status,
 * city, fee, sign-up time and start time, and tapping it opens a web page for that activity. The
 * page counter is shared by refresh, load-more, onResume and the error rollback.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.Compute;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.MyactivitysAtyBinding;
import com.welribex.tbxq.main.MyWebViewAty;
import com.welribex.tbxq.model.ActivityInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivitysAty  extends BaseActivity {

    private MyactivitysAtyBinding binding;
    /**
     * Backing rows for the adapter. They are cleared when a page-1 response arrives and appended
     * to for later pages.
     */
    private ArrayList<ActivityInfo> activitys = new ArrayList<ActivityInfo>();
    private RecyclerView.Adapter adapter;
    /**
     * The 1-based page number sent as "current". Load-more raises it first, and onError lowers it
     * again.
     */
    private int pageNumber =1;

    /**
     * The total reported by the server, or -1 until the first successful response. The bind step
     * shows the footer only on position totalCount - 1, so a total of 5 puts it on row 4.
     */
    private int totalCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyactivitysAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myatysTitlebar.publicTitlebarName.setText("报名列表");
        binding.myatysTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.myatysTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only sets up the listeners and the adapter. The first load comes from onResume, which
        // runs after onCreate.
        initActivityList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume from page 1, which replaces the list.
        pageNumber = 1;
        getActivityList();
    }

    private void initActivityList(){
        binding.myatysRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber =1;
                getActivityList();
            }
        });

        binding.myatysRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber ++;
                getActivityList();
            }
        });

        adapter = new RecyclerView.Adapter<MyAtysListViewHolder>() {
            @Override
            public MyAtysListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(MyActivitysAty.this, R.layout.myatys_list_item, null);
                MyAtysListViewHolder holder = new MyAtysListViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(MyAtysListViewHolder vholder, int tempPosition) {
                vholder.titleName.setText(activitys.get(tempPosition).getTitle());
                // Status is compared as a string. "1" shows the signed-up text in green, and any
                // other value shows the other text in orange.
                if(activitys.get(tempPosition).getStatus().equals("1")){
                    vholder.state.setText("已报名");
                    vholder.state.setTextColor(0xFF72BF6A);
                }else{
                    vholder.state.setText("取消报名");
                    vholder.state.setTextColor(0xFFFF8F17);
                }

                // Only the first row shows the top spacer.
                if(tempPosition ==0){
                    vholder.topSpace.setVisibility(View.VISIBLE);
                }else{
                    vholder.topSpace.setVisibility(View.GONE);
                }

                vholder.city.setText(activitys.get(tempPosition).getCity());
                // Price is stored in cents
                if(activitys.get(tempPosition).getPrice().equals("0")){
                    vholder.fee.setText("免费");
                }else {
                    // Compute.BDDivide divides the price string by "100" before "元" is appended.
                    // For example, "1990" cents is shown as the yuan amount of 1990 / 100.
                    vholder.fee.setText(Compute.BDDivide(activitys.get(tempPosition).getPrice(), "100") + "元");
                }

                // Both fields hold epoch milliseconds as strings. They are parsed with
                // Long.parseLong and formatted in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date tts = new Date();
                tts.setTime(Long.parseLong(activitys.get(tempPosition).getOperationDate()));
                Date temPrize = new Date();
                temPrize.setTime(Long.parseLong(activitys.get(tempPosition).getExecutionStartDate()));
                String tdate = sdf.format(tts);
                String ptime = sdf.format(temPrize);
                vholder.time.setText("报名时间: " + tdate + " | " + "活动时间: " + ptime);

                // The footer view marks the last row of the whole server result, not of the pages
                // loaded so far.
                if (totalCount - 1 == tempPosition) {
                    vholder.lastView.setVisibility(View.VISIBLE);
                } else {
                    vholder.lastView.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind and captures the position at bind time to
                // choose the activity.
                vholder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent toMyWeb = new Intent(MyActivitysAty.this, MyWebViewAty.class);
                        // The page URL carries the user id, the activity id, the stored real-name
                        // flag and platform=android as query parameters.
                        toMyWeb.putExtra("loadurl", MyURL.ACTIVITY_H5_URL+"/activityDetail?userId="+SpUtils.getUserDetailInfo().getUserId()+"&activeId="+activitys.get(tempPosition).getId()+"&isReal="+SpUtils.getUserDetailInfo().getIsReal()+"&platform=android");
                        toMyWeb.putExtra("titleStr", "活动报名");
                        startActivity(toMyWeb);
                    }
                });
            }
            @Override
            public int getItemCount() {
                return activitys.size();
            }
        };
        binding.myatysRv.setLayoutManager(new LinearLayoutManager(this));
        binding.myatysRv.setAdapter(adapter);
    }
    /**
     * Requests one page of the user's activities and updates the list, the empty view and the
     * indicators from the response.
     */
    private void getActivityList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // Here the page number is sent as a string.
            jsonObject.put("current", pageNumber+"");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The final argument is true only for page-1 requests, so the dialog appears on resume and
        // on refresh but not on load-more.
        MyHttp.jsonRequest(MyURL.MY_ACTIVITY_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String requestURL, JSONObject result) {
                // Clearing happens when the response arrives, so the old rows stay until a page-1
                // result replaces them.
                if(pageNumber == 1){
                    activitys.clear();
                }
                try {
                    totalCount = result.getInt("total");
                    JSONArray jsonArray = result.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ActivityInfo activityInfo = new Gson().fromJson(jsonArray.get(i).toString(), ActivityInfo.class);
                        activitys.add(activityInfo);
                    }
                    if(activitys.size() ==0){
                        binding.myatysNullbg.setVisibility(View.VISIBLE);
                    }else{
                        binding.myatysNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A parse error leaves as an unchecked exception, so the indicator and adapter
                    // calls below are not reached in that case.
                    throw new RuntimeException(e);
                }
                binding.myatysRefreshlayout.finishLoadMore();
                binding.myatysRefreshlayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(MyActivitysAty.this, errMsg, Toast.LENGTH_SHORT).show();
                // For example, if page 3 fails, pageNumber returns to 2 so the next load-more asks
                // for page 3 again. Page 1 is never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.myatysRefreshlayout.finishLoadMore();
                binding.myatysRefreshlayout.finishRefresh();
            }
        }, (pageNumber == 1));


    }

    /**
     * Caches the row views. The adapter sets their content and the click handling on each bind.
     */
    class MyAtysListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleName;
        private TextView state;
        private TextView city;
        private TextView fee;
        private TextView time;
        private LinearLayout lastView;

        private LinearLayout rootview;
        private View topSpace;
        public MyAtysListViewHolder(View view) {
            super(view);
            titleName = view.findViewById(R.id.myatys_item_title);
            state = view.findViewById(R.id.myatys_item_state);
            city = view.findViewById(R.id.myatys_item_city);
            fee = view.findViewById(R.id.myatys_item_fee);
            time = view.findViewById(R.id.myatys_item_time);

            // Footer view, made visible only on the row at totalCount - 1.
            lastView = view.findViewById(R.id.myatys_item_lastview);

            rootview = view.findViewById(R.id.myatys_item_view);
            topSpace = view.findViewById(R.id.myatys_item_topspace);
        }

    }
}
