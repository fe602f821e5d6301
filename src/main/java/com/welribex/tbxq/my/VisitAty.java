/*
 * Shows the users who visited the current user as a paged, two-column staggered grid with
 * pull-to-refresh and load-more. pageNumber is the state the handlers share: onCreate loads page
 * 1, refresh resets it to 1 and load-more increments it. getVisitUserList sends it as "current"
 * and uses it to decide whether to replace or append the rows in userlist, which the adapter reads
 * directly. The cached VIP status decides whether the unlock button shows, whether a tile opens
 * the visitor's detail page or the VIP dialog, and whether avatars are clear or blurred.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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
import com.welribex.tbxq.databinding.AtyVisitBinding;
import com.welribex.tbxq.utils.BlurTransformation;
import com.welribex.tbxq.utils.PicassoTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitAty extends BaseActivity {
    private AtyVisitBinding binding;

    /**
     * The page sent to the server. 1 means replace the list; any higher value means append. It is
     * changed before a request is made and stepped back on error.
     */
    private int pageNumber = 1;
    /**
     * Rows in display order, read directly by the adapter; getVisitUserList clears it for page 1
     * and appends for later pages.
     */
    private ArrayList<UserDetailInfo> userlist = new ArrayList<>();
    /**
     * Created in initRecyclerView. The pay callbacks null-check it, while the response handler
     * assumes it already exists.
     */
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TextUtils.setTextBold(binding.atyvisitUnlock);

        binding.atyvisitTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.atyvisitTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.atyvisitTitlebar.publicTitlebarName.setText("最近来访");

        // Non-VIP users see the unlock button; VIP users do not.
        if (SpUtils.getUserDetailInfo().getVIP()) {
            binding.atyvisitUnlock.setVisibility(View.GONE);
        } else {
            binding.atyvisitUnlock.setVisibility(View.VISIBLE);
        }
        binding.atyvisitUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        // Rebinding every tile lets the avatars switch from blurred to clear if
                        // the cache now reports VIP.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            binding.atyvisitUnlock.setVisibility(View.GONE);
                        } else {
                            binding.atyvisitUnlock.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPayError(String errMsg) {

                    }
                });
            }
        });
        // The order matters: the adapter must exist before the first response arrives, because
        // onSuccess calls mAdapter.notifyDataSetChanged() without a null check.
        initRecyclerView();
        // The first load passes true for showLoading; the refresh and load-more handlers pass
        // false.
        getVisitUserList(true);
    }

    /**
     * 初始化滚动列表支持
     */
    private void initRecyclerView() {
        binding.atyvisitRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list before it adds the fresh first
                // page.
                pageNumber = 1;
                getVisitUserList(false);
            }
        });
        binding.atyvisitRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back if this page fails.
                pageNumber++;
                getVisitUserList(false);
            }
        });
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not shift items between columns to close
        // gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.atyvisitRv.setLayoutManager(mLayoutManager);

        // Called d below: the base spacing, 7dp converted to pixels by Utils.dip2px.
        final int divider = Utils.dip2px(this, 7);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();  //取得 item 的 LayoutParams, 为了取得 span 的信息.
                int currentItemPos = lp.getSpanIndex();      //取得 item 显示在第几列上
                int itemPosition = parent.getChildAdapterPosition(view); //取得 item 在 RecyclerView 中的位置
                outRect.bottom = divider;
                // The first two adapter positions fill the top row, so they get a double top
                // margin; every other item gets only the d below the item above it. Example with d
                // = 20: the first row starts 40px down, and later rows are 20px apart.
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.top = divider * 2;
                } else {
                    outRect.top = 0;
                }
                // An even span index is the left column, which gets left d and right d/2; the
                // right column mirrors it. With d = 20 the outer edges get 20 and the centre gap
                // gets 10 + 10 = 20. An odd d such as 21 gives 21 at the edges but only 10 + 10 =
                // 20 in the middle, because of integer division.
                if (currentItemPos % 2 == 0) {
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }
            }
        };
        binding.atyvisitRv.addItemDecoration(itemDecoration);

        mAdapter = new RecyclerView.Adapter<VisitViewHolder>() {
            @NonNull
            @Override
            public VisitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(VisitAty.this, R.layout.lovefragment_gvitem, null);
                // The holder forwards taps with its position. VIP users open UserDetailAty with
                // the visitor's userId and openPageType 2; everyone else gets the VIP dialog.
                return new VisitViewHolder(view, new VisitItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int position) {
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            Intent intent = new Intent(VisitAty.this, UserDetailAty.class);
                            intent.putExtra("userId", userlist.get(position).getUserId());
                            intent.putExtra("openPageType", 2);
                            startActivity(intent);
                        } else {
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    // This is the same success handling as the unlock button's
                                    // dialog above, so both must be kept in step.
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    if (SpUtils.getUserDetailInfo().getVIP()) {
                                        binding.atyvisitUnlock.setVisibility(View.GONE);
                                    } else {
                                        binding.atyvisitUnlock.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onPayError(String errMsg) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull VisitViewHolder holder, int i) {
                // A missing or non-positive height is left out. Age 25 with height 170 shows "25岁
                // | 170cm"; with a height of 0 or null it shows only "25岁".
                if (userlist.get(i).getHeight() == null || userlist.get(i).getHeight() < 1) {
                    holder.age.setText(userlist.get(i).getAge() + "岁");
                } else {
                    holder.age.setText(userlist.get(i).getAge() + "岁 | " + userlist.get(i).getHeight() + "cm");
                }

                // The real-name badge shows only when getIsReal() is true.
                if (userlist.get(i).getIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }

                // VIP users get the full picture scaled with a limit of 500. Everyone else gets a
                // 200×200 blurred bitmap in RGB_565, which uses 2 bytes per pixel instead of 4.
                // An empty image path falls back to the bundled default picture.
                RequestCreator headPic = "".equals(userlist.get(i).getImage()) ? Picasso.get().load(R.mipmap.image_bg_default) : Picasso.get().load(userlist.get(i).getImage());
                if (SpUtils.getUserDetailInfo().getVIP()) {
                    headPic.transform(PicassoTransform.picZoomTransformation(500)).into(holder.headPic);
                } else {
                    headPic.config(Bitmap.Config.RGB_565).transform(new BlurTransformation(VisitAty.this)).resize(200, 200).into(holder.headPic);
                }
            }

            @Override
            public int getItemCount() {
                return userlist.size();
            }
        };
        binding.atyvisitRv.setAdapter(mAdapter);
    }

    /**
     * 获取来访用户列表
     */
    private void getVisitUserList(boolean showLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body: the cached user's id, and the page number sent as "current".
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_VISIT_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(@NonNull String msg, @NonNull JSONObject response) {
                // Page 1 replaces the rows and any later page appends. The clear happens only once
                // a response arrives, so a failed refresh keeps the old rows on screen.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                try {
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into text and parsed by Gson into a
                        // UserDetailInfo.
                        UserDetailInfo item = new Gson().fromJson(array.get(i).toString(), UserDetailInfo.class);
                        userlist.add(item);
                    }
                    // Both indicators are stopped because this one handler serves both refresh and
                    // load-more.
                    binding.atyvisitRefreshlayout.finishLoadMore();
                    binding.atyvisitRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                    // The empty placeholder depends on the whole list, not on this page, so an
                    // empty later page leaves it hidden while earlier rows remain.
                    if (userlist.size() == 0) {
                        binding.atyvisitNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.atyvisitNullbg.setVisibility(View.GONE);
                    }
                    // The initial loading background is hidden after the first parsed response and
                    // stays hidden.
                    binding.atyvisitLoadbg.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response only stops the indicators; the rows, the placeholders
                    // and pageNumber stay as they were.
                    binding.atyvisitRefreshlayout.finishLoadMore();
                    binding.atyvisitRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(@NonNull String error) {
                Toast.makeText(VisitAty.this, error, Toast.LENGTH_SHORT).show();
                // On error the loaded rows stay as they are; a failed page is asked for again next
                // time.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.atyvisitRefreshlayout.finishLoadMore();
                binding.atyvisitRefreshlayout.finishRefresh();
            }
        }, showLoading);
    }

    /**
     * Holds the views of one grid tile and reports taps on the whole tile to the listener the
     * adapter supplied.
     */
    class VisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView headPic;
        private TextView age;
        private TextView realNameStatus;
        VisitItemOnClickListener mListener;

        public VisitViewHolder(View itemView, VisitItemOnClickListener listener) {
            super(itemView);
            mListener = listener;
            age = itemView.findViewById(R.id.lovefragment_gvage);
            realNameStatus = itemView.findViewById(R.id.lovefragment_gvrealname);
            headPic = itemView.findViewById(R.id.lovefragment_gvheadpic);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition() gives the holder's position, which the listener uses as an index
                // into userlist.
                mListener.onItemOnClick(v, getPosition());
            }
        }
    }

    /**
     * Callback from a tile to the adapter, carrying the clicked view and its position.
     */
    interface VisitItemOnClickListener {
        void onItemOnClick(View view, int position);
    }
}
