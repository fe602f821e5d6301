/*
 * Paged list of the user's order records, each showing a description, a formatted time and an
 * amount. pageNum is shared state: pull-to-refresh resets it to 1, load-more increments it, and
 * both then call getOrderList. getOrderList sends userId and pageNum. On success it replaces the
 * list for page 1 or appends for later pages, and shows a placeholder when the list ends up empty.
 * On failure it rolls pageNum back so the next load-more asks for the same page again.
 */
package com.welribex.tbxq.my;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyTborderdetailBinding;
import com.welribex.tbxq.model.TBOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TBOrderDetailAty extends BaseActivity {
    private AtyTborderdetailBinding binding;
    private RecyclerView.Adapter adapter;
    /**
     * Rows shown by the adapter. Page 1 replaces them; each later page is appended.
     */
    private ArrayList<TBOrder> tbOrders=new ArrayList<>();
    /**
     * One-based number of the page most recently requested. The request reads it when it is sent,
     * and the callback reads it again when the response arrives.
     */
    private int pageNum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= AtyTborderdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getOrderList();
    }

    private void initView() {
        binding.tborderdetailTitlebar.publicTitlebarName.setText("明细");
        binding.tborderdetailTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.tborderdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tborderdetailRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                getOrderList();
            }
        });
        binding.tborderdetailRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that request fails, onError
                // lowers it again: for example, page 3 fails, pageNum returns to 2, and the next
                // load-more asks for page 3 again.
                pageNum++;
                getOrderList();
            }
        });
        adapter=new RecyclerView.Adapter<TBOrderViewHolder>(){

            @Override
            public TBOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=View.inflate(TBOrderDetailAty.this,R.layout.tborder_list_item,null);
                return new TBOrderViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull TBOrderViewHolder holder, int position) {
                // Without a nick name, the description is shown as plain text with no bolding.
                if(tbOrders.get(position).getNickName()==null){
                    holder.name.setText(tbOrders.get(position).getDescribe());
                }else{
                    // With a nick name, the second space-separated word of describe is bolded. For
                    // example, "A B C" becomes "A <b>B</b> C". The spaces lost in split are put
                    // back between the words.
                    String words[]=tbOrders.get(position).getDescribe().split(" ");
                    // A description with only one word has no second word to bold, so it is left
                    // unchanged.
                    if(words.length>1){
                        words[1]="<b>"+words[1]+"</b>"; //关键词高亮
                    }
                    String result="";
                    for(int i=0;i<words.length;i++){
                        if(i>0){
                            result+=' ';
                        }
                        result+=words[i];
                    }
                    // Html.fromHtml turns the <b> tags into bold text. Any other markup characters
                    // in the description are parsed as HTML too.
                    holder.name.setText(Html.fromHtml(result));
                }

                Date date=new Date();
                // getDate is treated as milliseconds since the epoch. It is shown as
                // year-month-day and 24-hour hour:minute in the device's default time zone.
                date.setTime(tbOrders.get(position).getDate());
                holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                holder.number.setText(tbOrders.get(position).getCurrencyString());
            }

            @Override
            public int getItemCount() {
                return tbOrders.size();
            }
        };

        binding.tborderdetailRv.setLayoutManager(new LinearLayoutManager(this));
        binding.tborderdetailRv.setAdapter(adapter);

    }

    private void getOrderList() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",SpUtils.getUserDetailInfo().getUserId());
            // pageNum is sent as a string, not as a JSON number.
            jsonObject.put("pageNum",""+pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_TANGBAO_ORDERLIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject response) {
                // Clearing only for page 1 is what makes a refresh replace the rows while
                // load-more appends to them.
                if(pageNum==1){
                    tbOrders.clear();
                }
                try {
                    JSONArray jsonArray=response.getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        tbOrders.add(new Gson().fromJson(jsonArray.get(i).toString(),TBOrder.class));
                    }
                    // Both indicators are stopped whichever one started the request, since only
                    // one of them is active at a time.
                    binding.tborderdetailRefreshlayout.finishLoadMore();
                    binding.tborderdetailRefreshlayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    // The placeholder depends on the whole list, so a later page that comes back
                    // empty keeps the earlier rows visible.
                    if(tbOrders.size()==0){
                        binding.tborderdetailNullbg.setVisibility(View.VISIBLE);
                    }else{
                        binding.tborderdetailNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // On a parse error the indicators are still stopped and the adapter notified.
                    // The placeholder's visibility is left unchanged.
                    e.printStackTrace();
                    binding.tborderdetailRefreshlayout.finishLoadMore();
                    binding.tborderdetailRefreshlayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String errInfo) {
                // The toast uses the app-wide context from CommonLib rather than this activity.
                Toast.makeText(CommonLib.context,errInfo,Toast.LENGTH_SHORT).show();
                // Only pages after the first are rolled back, so pageNum never drops below 1.
                if(pageNum>1){
                    pageNum--;
                }
                binding.tborderdetailRefreshlayout.finishLoadMore();
                binding.tborderdetailRefreshlayout.finishRefresh();
            }
        },false);

    }

    /**
     * The holder looks up the three text views once, so binding a row does not search the view
     * tree again.
     */
    class TBOrderViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private TextView time;
        private TextView number;
        public TBOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.tborderitem_name);
            time=itemView.findViewById(R.id.tborderitem_time);
            number=itemView.findViewById(R.id.tborderitem_number);
        }
    }
}
