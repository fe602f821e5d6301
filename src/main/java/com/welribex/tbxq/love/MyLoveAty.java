/*
 * Shows a paged two-column grid of the users the current user has liked, loaded from the server
 * one page at a time. onCreate sets up the title bar and the unlock and home buttons, builds the
 * list in initRecyclerView, then requests page 1. Pull-to-refresh resets pageNumber to 1 and
 * load-more increments it before calling getMyLoveUserList, whose callback replaces or extends
 * userlist and redraws the adapter. Binding and clicks share a VIP check: a non-VIP user sees the
 * cards after the first ten blurred, and tapping them opens the VIP dialog instead of the detail
 * screen.
 */
package com.welribex.tbxq.love;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyMyloveBinding;
import com.welribex.tbxq.model.RecommendInfo;
import com.welribex.tbxq.utils.BlurTransformation;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLoveAty extends BaseActivity {

    private AtyMyloveBinding binding;
    /**
     * 1-based page index sent to the server as "current"; the refresh and load-more listeners
     * change it before each request, and the response callback reads it to decide whether to clear
     * the list.
     */
    private int pageNumber = 1;
    private RecyclerView.Adapter mAdapter;
    /**
     * Backing data for the adapter, indexed by adapter position for binding and click handling; it
     * grows page by page and is cleared when page 1 arrives.
     */
    private ArrayList<RecommendInfo> userlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyMyloveBinding.inflate(getLayoutInflater());
        binding.atymyloveTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.atymyloveTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.atymyloveTitlebar.publicTitlebarName.setText("我喜欢的");
        // The unlock button is shown only to users whose stored details are not VIP.
        if (SpUtils.getUserDetailInfo().getVIP()) {
            binding.atymyloveUnlock.setVisibility(View.GONE);
        } else {
            binding.atymyloveUnlock.setVisibility(View.VISIBLE);
        }
        binding.atymyloveUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        // Rebinding all items reruns the VIP check in onBindViewHolder, so after a
                        // successful payment the blurred cards past the tenth are reloaded at full
                        // quality.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            binding.atymyloveUnlock.setVisibility(View.GONE);
                        } else {
                            binding.atymyloveUnlock.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPayError(String msg) {

                    }
                });
            }
        });
        // Broadcasts the switch action and then closes this screen.
        binding.atymyloveOpenhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.welribex.switchfragmentbroadcast");
                sendBroadcast(intent);
                finish();
            }
        });
        binding.atymyloveUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the click before the VIP dialog opens, so the event is counted whether or
                // not the payment succeeds.
                TalkingDataSDK.onEvent(MyLoveAty.this, "解锁我喜欢过的人点击", 0.0, null);
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            binding.atymyloveUnlock.setVisibility(View.GONE);
                        } else {
                            binding.atymyloveUnlock.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPayError(String msg) {

                    }
                });
            }
        });
        // The adapter must exist before the first request, because the success callback calls
        // mAdapter.notifyDataSetChanged without a null check.
        initRecyclerView();
        // The flag goes straight to MyHttp.jsonRequest; only this first load passes true, while
        // refresh and load-more pass false.
        getMyLoveUserList(true);
        setContentView(binding.getRoot());
        TalkingDataSDK.onPageBegin(this, "我喜欢的页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the page timing begun in onCreate; the name string must match the one passed to
        // onPageBegin.
        TalkingDataSDK.onPageEnd(this, "我喜欢的页面");
    }

    /**
     * Requests the page in pageNumber for the stored user id and merges the response into
     * userlist. Every path ends both refresh and load-more animations, since either gesture may
     * have started the request.
     */
    private void getMyLoveUserList(boolean flag) {
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed; the request is still sent with whatever fields were added.
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_MYLOVE_USERLIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String code, JSONObject jsonObject) {
                // Page 1 replaces the list and later pages append, so loading page 2 with 10
                // entries on top of 10 existing ones gives 20 cards.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                JSONArray jsonArray;
                try {
                    jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into JSON text and parsed by Gson into
                        // a RecommendInfo.
                        RecommendInfo user = new Gson().fromJson(jsonArray.get(i).toString(), RecommendInfo.class);
                        userlist.add(user);
                    }
                    binding.atymyloveRefreshlayout.finishLoadMore();
                    binding.atymyloveRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                    // The empty background depends on the whole accumulated list, not just this
                    // page, so an empty later page keeps the earlier cards visible.
                    if (userlist.size() == 0) {
                        binding.atymyloveNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.atymyloveNullbg.setVisibility(View.GONE);
                    }
                    // The loading background is hidden only here; the JSON error path and onError
                    // leave it as it was.
                    binding.atymyloveLoadbg.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // If parsing fails partway, the entries already appended stay in userlist, but
                    // the adapter is not notified on this path.
                    e.printStackTrace();
                    binding.atymyloveRefreshlayout.finishLoadMore();
                    binding.atymyloveRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(MyLoveAty.this, msg, Toast.LENGTH_SHORT).show();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; for example a failed page 3 resets to 2, and the next swipe requests 3.
                // Page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.atymyloveRefreshlayout.finishLoadMore();
                binding.atymyloveRefreshlayout.finishRefresh();
            }
        }, flag);
    }

    private void initRecyclerView() {
        binding.atymyloveRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                getMyLoveUserList(false);
            }
        });
        binding.atymyloveRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber++;
                getMyLoveUserList(false);
            }
        });
        // Two vertical columns; with gap handling off, items keep their column instead of being
        // moved to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);  // 防止交换位置
        binding.atymyloveRv.setLayoutManager(manager);
        final int divider = Utils.dip2px(this, 10);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Span index 0 is the left column and 1 the right; the adapter position picks out
                // the top row.
                int index = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                int position = parent.getChildAdapterPosition(view);
                // item底部留空
                outRect.bottom = divider;
                // 前两个item的顶部留空
                if (position == 0 || position == 1) {
                    // Positions 0 and 1 fill the first row, one in each column, so only they get
                    // the doubled top margin.
                    outRect.top = divider * 2;
                } else {
                    outRect.top = 0;
                }
                // If dip2px returns 30, a left card gets left 30 and right 15 and a right card
                // gets left 15 and right 30, so the gap between columns (15 + 15) equals each
                // outer margin.
                if (index % 2 == 0) { //左侧
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }

            }
        };
        binding.atymyloveRv.addItemDecoration(itemDecoration);
        mAdapter = new RecyclerView.Adapter<MyLoveViewHolder>() {
            @Override
            public MyLoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so the item's size comes from the staggered grid's
                // layout params, not from the root's XML parameters.
                View view = View.inflate(MyLoveAty.this, R.layout.lovefragment_gvitem, null);
                return new MyLoveViewHolder(view, new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View v, int position) {
                        //非会员点击靠后的卡片时弹出会员弹窗，否则跳转到详情页
                        if (position > 9 && !SpUtils.getUserDetailInfo().getVIP()) {
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    if (SpUtils.getUserDetailInfo().getVIP()) {
                                        binding.atymyloveUnlock.setVisibility(View.GONE);
                                    } else {
                                        binding.atymyloveUnlock.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onPayError(String msg) {

                                }
                            });
                        } else {
                            TalkingDataSDK.onEvent(MyLoveAty.this, "用户卡片点击", 0.0, null);
                            Intent intent = new Intent(MyLoveAty.this, LoveUserDetailAty.class);
                            // The clicked position indexes userlist directly, so it has to match
                            // the list the adapter currently shows.
                            intent.putExtra("userId", userlist.get(position).getUserId());
                            // needControl is sent as false so the detail screen receives it
                            // explicitly, not as a missing extra.
                            intent.putExtra("needControl",false);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(MyLoveViewHolder holder, final int position) {
                // With no education the label is the age plus the 岁 suffix; otherwise the
                // education follows after a vertical bar separator.
                if (userlist.get(position).getBaseInfo().getEducation().equals("")) {
                    holder.age.setText(userlist.get(position).getAge() + "岁");
                } else {
                    holder.age.setText(userlist.get(position).getAge() + "岁 | " + userlist.get(position).getBaseInfo().getEducation());
                }
                if (userlist.get(position).getIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }
                // Same threshold as the click handler: locked cards load blurred at 200 by 200 in
                // RGB_565, using less memory, while unlocked cards load sharp at 500 by 500.
                if (position > 9 && !SpUtils.getUserDetailInfo().getVIP()) {
                    Picasso.get().load(userlist.get(position).getImage())
                            .config(Bitmap.Config.RGB_565)
                            .transform(new BlurTransformation(MyLoveAty.this))
                            .resize(200, 200)
                            .into(holder.headPic);
                } else {
                    Picasso.get().load(userlist.get(position).getImage())
                            .resize(500, 500)
                            .into(holder.headPic);
                }

            }

            @Override
            public int getItemCount() {
                // The count follows userlist directly, so every change to the list must be
                // followed by a notify call before the grid scrolls or rebinds.
                return userlist.size();
            }
        };
        binding.atymyloveRv.setAdapter(mAdapter);
    }

    /**
     * Holds the views of one card and passes whole-card clicks to the listener given by
     * onCreateViewHolder, together with the card's position.
     */
    class MyLoveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView age;
        private TextView realNameStatus;
        MyItemOnClickListener mListener;
        private RoundedImageView headPic;


        public MyLoveViewHolder(View itemView, MyItemOnClickListener listener) {
            super(itemView);
            this.mListener = listener;
            age = itemView.findViewById(R.id.lovefragment_gvage);
            realNameStatus = itemView.findViewById(R.id.lovefragment_gvrealname);
            headPic = itemView.findViewById(R.id.lovefragment_gvheadpic);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the holder's current position, which the listener uses to index userlist
                // and to apply the VIP threshold.
                mListener.onItemOnClick(v, getPosition());
            }
        }
    }

    /**
     * Callback from a card's ViewHolder to the adapter's code that opens the detail screen or the
     * VIP dialog.
     */
    interface MyItemOnClickListener {
        void onItemOnClick(View view, int position);
    }
}
