/*
 * Shows a paged two-column grid of users from the "love me" list endpoint, with pull-to-refresh
 * and load-more sharing one pageNumber that getLoveMeUserList sends as "current". Each time the
 * fragment is shown, it resets to page 1, reloads, and shows or hides the unlock view from the
 * stored user's VIP flag. The adapter reads userlist directly, so response handlers update that
 * list before calling notifyDataSetChanged. Non-VIP users see blurred, downscaled photos and get
 * the VIP dialog instead of a user's detail screen. Title-bar and switch clicks open the
 * liked-users screen or broadcast a request to switch fragments.
 */
package com.welribex.tbxq.love;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.LovefragmentBinding;
import com.welribex.tbxq.model.RecommendInfo;
import com.welribex.tbxq.utils.BlurTransformation;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveFragment extends BaseFragment {
    /**
     * Backing list for the adapter; it is cleared only when a page-1 response arrives, so refresh
     * replaces the content and load-more extends it.
     */
    private ArrayList<RecommendInfo> userlist = new ArrayList<>();
    /**
     * Created in initRecyclerView; getLoveMeUserList calls notifyDataSetChanged on it, so that
     * setup must run before any request completes.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * One-based page index sent as "current". Refresh and onHiddenChanged set it to 1, load-more
     * increments it before requesting, and onError steps it back so a failed page is asked for
     * again.
     */
    private int pageNumber = 1;
    private LovefragmentBinding binding;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Kept in a field because the click and network callbacks later toggle its views.
        binding = LovefragmentBinding.inflate(inflater, container, false);
        //设置标题
        binding.lovefragmentTitlebar.publicTitlebarBack.setVisibility(View.GONE);
        binding.lovefragmentTitlebar.publicTitlebarRighttext.setText("我喜欢的");
        // Logs an event and opens the VIP dialog. After a successful payment the button is hidden
        // only if the stored user info now reports VIP; otherwise it stays visible.
        binding.lovefragmentUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getLifecycleActivity(), "查看谁喜欢我点击", 0, null);
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            binding.lovefragmentUnlock.setVisibility(View.GONE);
                        } else {
                            binding.lovefragmentUnlock.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPayError(String msg) {

                    }
                });
            }
        });
        binding.lovefragmentTitlebar.publicTitlebarRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getLifecycleActivity(), "我喜欢的按钮点击", 0, null);
                Intent intent = new Intent(getLifecycleActivity(), MyLoveAty.class);
                startActivity(intent);
            }
        });
        // Sends a broadcast with a custom action, so the actual fragment switch is left to
        // whichever receiver listens for it.
        binding.lovefragmentSwitchfragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.welribex.switchfragmentbroadcast");
                getLifecycleActivity().sendBroadcast(intent);
            }
        });
        //初始化视图，适配器，监听器
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * Loading starts here rather than in initView, so data is fetched each time a hidden fragment
     * is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restarting from page 1 makes the response clear userlist instead of appending to
            // stale entries.
            pageNumber = 1;
            getLoveMeUserList(false);
            if (SpUtils.getUserDetailInfo().getVIP()) {
                binding.lovefragmentUnlock.setVisibility(View.GONE);
            } else {
                binding.lovefragmentUnlock.setVisibility(View.VISIBLE);
            }
        }
        // Page-timing events are paired: the page ends on hide and begins on show.
        if (hidden) {
            TalkingDataSDK.onPageEnd(getLifecycleActivity(), "喜欢我页面");
        } else {
            TalkingDataSDK.onPageBegin(getLifecycleActivity(), "喜欢我页面");
        }
    }

    /**
     * needLoading is passed through as MyHttp's last argument; each call in this class passes
     * false.
     */
    private void getLoveMeUserList(boolean needLoading) {
        JSONObject jsonRootBean = new JSONObject();
        // If a put fails, the exception is only printed and the request still goes out with
        // whatever fields were set.
        try {
            jsonRootBean.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonRootBean.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_LOVEME_USERLIST, jsonRootBean.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject obj) {
                // The list is cleared inside the callback, so the old cards stay on screen until
                // the page-1 response arrives.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                try {
                    JSONArray cardlist = obj.getJSONArray("list");
                    // Each array element is turned back into JSON text and parsed by Gson into a
                    // RecommendInfo.
                    for (int i = 0; i < cardlist.length(); i++) {
                        Gson gson = new Gson();
                        RecommendInfo cardInfo = gson.fromJson(cardlist.get(i).toString(), RecommendInfo.class);
                        userlist.add(cardInfo);
                    }
                    // Both finish calls run whichever gesture started the request, in the normal
                    // and the parse-error paths alike.
                    binding.lovefragmentRefreshlayout.finishLoadMore();
                    binding.lovefragmentRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                    // The title uses the server's total, not userlist.size(). For example, a total
                    // of "12" shows "12人喜欢我", while "0" shows the plain title.
                    if (obj.getString("total").equals("0")) {
                        binding.lovefragmentTitlebar.publicTitlebarName.setText("谁喜欢我");
                    } else {
                        binding.lovefragmentTitlebar.publicTitlebarName.setText(obj.getString("total") + "人喜欢我");
                    }
                    // The empty-state background depends on all items held across the loaded
                    // pages, not just the latest page.
                    if (userlist.size() == 0) {
                        binding.lovefragmentNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.lovefragmentNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.lovefragmentRefreshlayout.finishLoadMore();
                    binding.lovefragmentRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(String msg) {
                // Undoes the increment made by onLoadMore. If page 3 fails, pageNumber returns to
                // 2, so the next load-more requests page 3 again; page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
                binding.lovefragmentRefreshlayout.finishLoadMore();
                binding.lovefragmentRefreshlayout.finishRefresh();
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }, needLoading);
    }

    private void initRecyclerView() {
        //设置下拉刷新和自动加载更多
        binding.lovefragmentRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getLoveMeUserList(false);
            }
        });
        binding.lovefragmentRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber += 1;
                getLoveMeUserList(false);
            }
        });
        //创建瀑布流管理器，设置两列，纵向排布
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.lovefragmentRv.setLayoutManager(staggeredGridLayoutManager);
        //创建item分割线，以便于设置item间距
        final int divider = Utils.dip2px(getLifecycleActivity(), 10.0f);
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //得到每个item在每行中的位置，然后根据divider设置间距
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //得到当前 child 在当前 spanCount 中的索引
                int spanIndex = lp.getSpanIndex();
                //得到当前 child 在适配器中的位置
                int posion = parent.getChildAdapterPosition(view);
                // Worked example with divider = 30px: positions 0 and 1 get a top offset of 60,
                // the others 0, and every item gets a bottom offset of 30.
                outRect.bottom = divider;
                if (posion == 0 || posion == 1) {
                    outRect.top = divider * 2;
                } else {
                    outRect.top = 0;
                }
                // Span 0 gets left 30 and right 15, and the other span gets left 15 and right 30.
                // The outer margins are therefore 30 and the gap between columns is 15+15=30.
                if (spanIndex % 2 == 0) {
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }
            }
        };
        binding.lovefragmentRv.addItemDecoration(itemDecoration);
        //创建适配器
        mAdapter = new RecyclerView.Adapter<MyLoveViewHolder>() {
            @NonNull
            @Override
            public MyLoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = View.inflate(getLifecycleActivity(), R.layout.lovefragment_gvitem, null);
                //创建viewholder，设置监听器
                return new MyLoveViewHolder(v, new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int postion) {
                        TalkingDataSDK.onEvent(getLifecycleActivity(), "用户卡片点击", 0, null);
                        //设置点击效果
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            Intent intent = new Intent(getLifecycleActivity(), LoveUserDetailAty.class);
                            intent.putExtra("userId", userlist.get(postion).getUserId());
                            intent.putExtra("needControl", true);
                            startActivity(intent);
                        } else {
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    if (SpUtils.getUserDetailInfo().getVIP()) {
                                        binding.lovefragmentUnlock.setVisibility(View.GONE);
                                    } else {
                                        binding.lovefragmentUnlock.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onPayError(String msg) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull MyLoveViewHolder holder, int position) {
                //将数据填充进viewholder里面
                if(userlist.get(position).getBaseInfo().getEducation().equals(""))
                {
                    holder.age.setText(userlist.get(position).getAge() + "岁");
                }
                else
                {
                    holder.age.setText(userlist.get(position).getAge() + "岁 | " + userlist.get(position).getBaseInfo().getEducation());
                }
                if (userlist.get(position).getIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }
                // VIP status is checked at bind time, so cards keep their blurred images after a
                // purchase until they are rebound, for example by the reload in onHiddenChanged or
                // a refresh.
                if (SpUtils.getUserDetailInfo().getVIP()) {
                    Picasso.get().load(userlist.get(position).getImage()).resize(500, 500).into(holder.headPic);
                } else {
                    // Non-VIP images are decoded as RGB_565, blurred and resized to 200x200; VIP
                    // images are loaded unblurred at 500x500.
                    Picasso.get().load(userlist.get(position).getImage()).config(Bitmap.Config.RGB_565).transform(new BlurTransformation(getLifecycleActivity())).resize(200, 200).into(holder.headPic);
                }
            }

            @Override
            public int getItemCount() {
                return userlist.size();
            }
        };
        binding.lovefragmentRv.setAdapter(mAdapter);
    }

    /**
     * The holder uses this callback to hand a card click and its position to the adapter's code.
     */
    interface MyItemOnClickListener {
        void onItemOnClick(View view, int postion);
    }

    /**
     * Holds the views of one grid card and forwards a click anywhere on the card to mListener.
     */
    class MyLoveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView age;
        private TextView realNameStatus;
        private RoundedImageView headPic;
        MyItemOnClickListener mListener;

        public MyLoveViewHolder(@NonNull View itemView, MyItemOnClickListener listener) {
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
                // The holder's position at click time is passed on, so the listener reads the
                // current entry rather than one captured at bind time.
                mListener.onItemOnClick(v, getPosition());
            }
        }
    }
}
