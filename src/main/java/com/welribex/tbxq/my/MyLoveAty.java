/*
 * Shows the current user's liked users in a two-column staggered grid, loaded from the server one
 * page at a time with pull-to-refresh and load-more. The refresh and load-more listeners change
 * the shared pageNumber and then call getMyLoveUserList. Its callback either clears userlist (page
 * 1) or appends to it, then redraws mAdapter. For users who are not VIP, items from position 10
 * onward are blurred and open the VIP purchase dialog instead of the user's detail screen. A
 * successful payment redraws the grid and rechecks the unlock banner.
 */
package com.welribex.tbxq.my;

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
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyMyloveBinding;
import com.welribex.tbxq.utils.BlurTransformation;
import com.welribex.tbxq.utils.PicassoTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLoveAty extends BaseActivity {
    /**
     * 1-based page number sent as "current" in the next request. Refresh resets it to 1 and
     * load-more increments it before the request. onError steps it back, so a failed page is asked
     * for again on the next load-more.
     */
    private int pageNumber = 1;
    /**
     * Backing list for mAdapter. It is cleared only when a page-1 response arrives, and later
     * pages are appended to it.
     */
    private ArrayList<UserDetailInfo> userlist = new ArrayList<UserDetailInfo>();
    /**
     * Assigned in initRecyclerView. The pay callbacks null-check it, but the request callback uses
     * it directly.
     */
    private RecyclerView.Adapter mAdapter;
    private AtyMyloveBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is configured fully here and only attached with setContentView at the end of
        // onCreate.
        binding = AtyMyloveBinding.inflate(getLayoutInflater());
        TextUtils.setTextBold(binding.atymyloveToptip);
        TextUtils.setTextBold(binding.atymyloveUnlock);
        binding.atymyloveTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.atymyloveTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.atymyloveTitlebar.publicTitlebarName.setText("我喜欢的");
        // The unlock banner is shown only to users whose stored profile is not VIP at the time the
        // screen opens.
        if (SpUtils.getUserDetailInfo().getVIP()) {
            binding.atymyloveUnlock.setVisibility(View.GONE);
        } else {
            binding.atymyloveUnlock.setVisibility(View.VISIBLE);
        }

        // Sends a broadcast with the switch-fragment action and fragmentName 1, then closes this
        // screen.
        binding.atymyloveOpenhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("fragmentName", 1);
                intent.setAction("com.welribex.switchfragmentbroadcast");
                sendBroadcast(intent);
                finish();
            }
        });

        binding.atymyloveUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful purchase, every item is rebound so blurred items are
                // re-evaluated against the refreshed VIP flag. The banner is hidden if the user is
                // now VIP.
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
                    public void onPayError(String message) {

                    }
                });
            }
        });

        // initRecyclerView must run before the first request, because the success callback calls
        // mAdapter.notifyDataSetChanged without a null check.
        initRecyclerView();
        getMyLoveUserList(true);
        setContentView(binding.getRoot());
    }

    /**
     * Posts userId and the current pageNumber to the liked-users endpoint. isShowLoading is passed
     * to MyHttp as its last argument: the first load passes true, and the refresh and load-more
     * listeners pass false.
     */
    private void getMyLoveUserList(boolean isShowLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_MYLOVE_USERLIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject response) {
                // The list is cleared on response rather than before the request, so the old items
                // stay on screen until page 1 actually returns.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                try {
                    // Each element of "list" is parsed with Gson into a UserDetailInfo and
                    // appended. If "list" is missing, the catch only stops the indicators, so the
                    // adapter, the empty placeholder and the loading background are left
                    // unchanged.
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        UserDetailInfo userDetailInfo = new Gson().fromJson(jsonArray.get(i).toString(), UserDetailInfo.class);
                        userlist.add(userDetailInfo);
                    }
                    // Both indicators are finished because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    binding.atymyloveRefreshlayout.finishLoadMore();
                    binding.atymyloveRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                    // The empty placeholder depends on the whole accumulated list. Page 1 with
                    // zero items shows it, while an empty page 3 after two full pages leaves it
                    // hidden.
                    if (userlist.size() == 0) {
                        binding.atymyloveNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.atymyloveNullbg.setVisibility(View.GONE);
                    }
                    binding.atymyloveLoadbg.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.atymyloveRefreshlayout.finishLoadMore();
                    binding.atymyloveRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(MyLoveAty.this, message, Toast.LENGTH_SHORT).show();
                // For example, load-more moved the page from 2 to 3 and the request failed. The
                // page goes back to 2, so the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.atymyloveRefreshlayout.finishLoadMore();
                binding.atymyloveRefreshlayout.finishRefresh();
            }
        }, isShowLoading);
    }

    /**
     * Carries a click from a view holder (the clicked view and its adapter position) to the
     * adapter's handler.
     */
    interface MyItemOnClickListener {
        void onItemOnClick(View view, int position);
    }

    private void initRecyclerView() {
        // 刷新和加载
        binding.atymyloveRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the list and replace it, instead
                // of appending to it.
                pageNumber = 1;
                getMyLoveUserList(false);
            }
        });
        binding.atymyloveRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. onError undoes this if the request
                // fails.
                pageNumber++;
                getMyLoveUserList(false);
            }
        });
        // 初始化recycler view
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置图片不会左右晃动
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.atymyloveRv.setLayoutManager(layoutManager);
        // The base spacing unit, 7dp converted to pixels for this device.
        final int divider = Utils.dip2px(MyLoveAty.this, 7.0F);
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            //获取Item偏移量
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Span index 0 is the left column and 1 is the right column. It comes from the
                // layout params that StaggeredGridLayoutManager assigns to each child.
                int colum = ((StaggeredGridLayoutManager.LayoutParams) view
                        .getLayoutParams()).getSpanIndex();
                int position = parent.getChildAdapterPosition(view);

                outRect.bottom = divider;
                // Positions 0 and 1 get double top spacing, above the first row. All other items
                // rely on the bottom spacing of the item above them.
                if (position == 0 || position == 1) {
                    outRect.top = divider * 2;
                } else {
                    outRect.top = 0;
                }
                // Outer edges get a full divider and inner edges get half. With divider 21px, the
                // left item's margins are 21/10 and the right item's are 10/21. That makes the gap
                // between the columns 20px, because of integer division.
                if (colum % 2 == 0) {
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }
            }
        };
        binding.atymyloveRv.addItemDecoration(mItemDecoration);
        // Reads userlist directly, so every change to the list must be followed by a notify call
        // on this adapter.
        mAdapter = new RecyclerView.Adapter<MyLoveViewHolder>() {
            @Override
            public MyLoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated without a parent, so its layout params are generated by the
                // layout manager rather than taken from the XML root.
                View inflate = View.inflate(MyLoveAty.this, R.layout.lovefragment_gvitem, null);
                MyLoveViewHolder myLoveViewHolder = new MyLoveViewHolder(inflate, new MyItemOnClickListener() {

                    @Override
                    public void onItemOnClick(final View view, final int position) {
                        // Same gate as the blur in onBindViewHolder. For a user who is not VIP,
                        // position 10 (the eleventh user) and beyond open the VIP dialog.
                        // Positions 0 through 9 open the detail screen.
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
                                public void onPayError(String message) {

                                }
                            });
                        } else {
                            // Opens the liked user's detail screen with their userId and
                            // openPageType 2.
                            Intent intent = new Intent(MyLoveAty.this, UserDetailAty.class);
                            intent.putExtra("userId", userlist.get(position).getUserId());
                            intent.putExtra("openPageType", 2);
                            startActivity(intent);
                        }
                    }
                });
                return myLoveViewHolder;
            }

            @Override
            public void onBindViewHolder(MyLoveViewHolder holder, int position) {
                // A height that is null, not numeric or below 1 counts as missing. For example,
                // "0" gives "25岁" and "170" gives "25岁 | 170cm".
                String height = userlist.get(position).getBaseInfo().getHeight();
                boolean noHeight;
                try {
                    noHeight = height == null || Double.parseDouble(height) < 1;
                } catch (NumberFormatException e) {
                    noHeight = true;
                }
                if (noHeight) {
                    holder.age.setText(userlist.get(position).getAge() + "岁");
                } else {
                    holder.age.setText(userlist.get(position).getAge() + "岁 | " + userlist.get(position).getBaseInfo().getHeight() + "cm");
                }

                if (userlist.get(position).getIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }
                // Locked items load a blurred image, downscaled to 200x200 in RGB_565. Unlocked
                // items use the zoom transformation with 500.
                if (position > 9 && !SpUtils.getUserDetailInfo().getVIP()) {
                    Picasso.get().load(userlist.get(position).getImage()).config(Bitmap.Config.RGB_565).transform(new BlurTransformation(MyLoveAty.this)).resize(200, 200).into(holder.headPic);
                } else {
                    Picasso.get().load(userlist.get(position).getImage()).transform(PicassoTransform.picZoomTransformation(500)).into(holder.headPic);
                }
            }

            @Override
            public int getItemCount() {
                return userlist.size();
            }
        };
        binding.atymyloveRv.setAdapter(mAdapter);
    }

    /**
     * Holds the age, real-name badge and photo views for one grid cell. A click on the whole cell
     * is forwarded to the listener with the holder's current position.
     */
    class MyLoveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView age;
        private TextView realNameStatus;
        private RoundedImageView headPic;
        MyItemOnClickListener mListener;

        public MyLoveViewHolder(View view, MyItemOnClickListener mListener) {
            super(view);
            this.mListener = mListener;
            age = view.findViewById(R.id.lovefragment_gvage);
            realNameStatus = view.findViewById(R.id.lovefragment_gvrealname);
            headPic = view.findViewById(R.id.lovefragment_gvheadpic);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time, not at bind time, so it follows the holder's
                // current place in the adapter.
                mListener.onItemOnClick(v, getPosition());
            }
        }
    }
}
