/*
 * Shows a paged two-column grid of the users returned by the love-me list endpoint, with
 * pull-to-refresh and load-more both calling one request method through the shared pageNumber
 * field. Each successful response either replaces userlist (page 1) or appends to it, and the
 * adapter reads that list directly. After each response the grid, the title count and the
 * empty-state view are updated. The VIP flag, read from SpUtils each time it is needed, decides
 * whether the unlock bar shows, whether avatars are sharp or blurred, and whether tapping a card
 * opens the user detail screen or the VIP purchase dialog. A separate button broadcasts a
 * fragment-switch request and closes the screen.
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
import com.welribex.tbxq.databinding.LovemeAtyBinding;
import com.welribex.tbxq.utils.BlurTransformation;
import com.welribex.tbxq.utils.PicassoTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveMeAty extends BaseActivity {

    /**
     * Set in onCreate before any other use, and every view access in this class goes through it.
     */
    private LovemeAtyBinding binding;

    /**
     * Backing data for mAdapter, so list indexes are adapter positions. It is cleared only when a
     * page-1 response arrives and is appended to for later pages.
     */
    private ArrayList<UserDetailInfo> userlist = new ArrayList<>();
    /**
     * Created in initRecyclerView, which onCreate runs before the first request, so the response
     * callback and the pay-success callback can call notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * The 1-based page number sent as "current". Load-more raises it before requesting, and
     * onError lowers it again so a failed page is requested once more on the next load-more.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LovemeAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loveatyTitlebar.publicTitlebarBack.setVisibility(View.VISIBLE);
        binding.loveatyTitlebar.publicTitlebarRighttext.setText("");
        binding.loveatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The unlock bar opens the VIP purchase dialog. On success the stored VIP flag is read
        // again, and every card is redrawn so avatars can switch from blurred to sharp.
        binding.loveatyUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        if(SpUtils.getUserDetailInfo().getVIP()){
                            binding.loveatyUnlock.setVisibility(View.GONE);
                        }else{
                            binding.loveatyUnlock.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPayError(String msg) {

                    }
                });

            }
        });

        TextUtils.setTextBold(binding.loveatySwitchfragment);

        // Broadcasts the fragment-switch action with fragmentName 1 and then closes this screen.
        // What happens next depends on whichever receiver handles that action.
        binding.loveatySwitchfragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  switchFragmentIntent= new Intent();
                switchFragmentIntent.putExtra("fragmentName", 1);
                switchFragmentIntent.setAction("com.welribex.switchfragmentbroadcast");
                sendBroadcast(switchFragmentIntent);
                finish();
            }
        });

        // Must run before getLoveMeUserList, because the request callback dereferences mAdapter.
        initRecyclerView();
        pageNumber = 1;
        getLoveMeUserList(false);

        // Sets the first visibility of the unlock bar from the stored VIP flag. The pay-success
        // callbacks later repeat this check.
        if(SpUtils.getUserDetailInfo().getVIP()){
            binding.loveatyUnlock.setVisibility(View.GONE);
        }else{
            binding.loveatyUnlock.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the stored userId and pageNumber, and passes isShowDialog through to
     * MyHttp.jsonRequest. Whether the result replaces or extends userlist depends on pageNumber
     * when the response arrives.
     */
    private void getLoveMeUserList(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_LOVEME_USERLIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String requestURL, JSONObject result) {
                // The list is cleared inside the callback, not before the request, so the old
                // cards stay visible until a page-1 response replaces them.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                try {
                    JSONArray tlist = result.getJSONArray("list");
                    for (int i = 0; i < tlist.length(); i++) {
                        // Each array element is turned back into a string and parsed on its own
                        // into UserDetailInfo.
                        UserDetailInfo userinfo = new Gson().fromJson(tlist.get(i).toString(), UserDetailInfo.class);
                        userlist.add(userinfo);
                    }
                    // Both indicators are stopped because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    binding.loveatyRefreshlayout.finishLoadMore();
                    binding.loveatyRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();

                    // total is compared as a string. "0" gives the fixed title, while any other
                    // value is put in front of the suffix, so total "12" gives "12人喜欢我".
                    if(result.getString("total").equals("0")){
                        binding.loveatyTitlebar.publicTitlebarName.setText("谁喜欢我");
                    }else{
                        binding.loveatyTitlebar.publicTitlebarName.setText(result.getString("total") + "人喜欢我");
                    }
                    // The empty view follows the whole accumulated list, not the size of this
                    // page.
                    if(userlist.size() ==0){
                        binding.loveatyNullbg.setVisibility(View.VISIBLE);
                    }else{
                        binding.loveatyNullbg.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // The indicators are still stopped on a parse error. Users added before the
                    // bad element stay in userlist.
                    e.printStackTrace();
                    binding.loveatyRefreshlayout.finishLoadMore();
                    binding.loveatyRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(String errMsg) {
                // Example of the rollback: if page 3 fails, pageNumber goes back to 2 and the next
                // load-more asks for 3 again. A failed page 1 leaves it at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.loveatyRefreshlayout.finishLoadMore();
                binding.loveatyRefreshlayout.finishRefresh();
                Toast.makeText(LoveMeAty.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }, isShowDialog);
    }

    /**
     * Wires the refresh and load-more gestures to getLoveMeUserList and builds the grid layout,
     * spacing and adapter. The adapter is stored in mAdapter so the callbacks can notify it.
     */
    private void initRecyclerView() {
        binding.loveatyRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getLoveMeUserList(false);
            }
        });

        binding.loveatyRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                getLoveMeUserList(false);
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        binding.loveatyRv.setLayoutManager(staggeredGridLayoutManager);

        // space is 7dp converted to pixels, and every margin below is derived from it.
        int space = Utils.dip2px(this, 7.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Outer edges get a full space and inner edges get half. For example, with space
                // 21px the left span gets left 21 and right 10, and the right span gets left 10
                // and right 21, leaving a middle gap of 20px from integer division.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = space;
                // Adapter positions 0 and 1 begin the two spans, so they get a double top margin.
                // Every later card gets no top margin and relies on the bottom margin of the card
                // above it.
                if (position == 0 || position == 1) {
                    outRect.top = 2 * space;
                } else {
                    outRect.top = 0;
                }
                // With a span count of 2, spanIndex is 0 for the left column and 1 for the right.
                if (spanIndex % 2 == 0) {
                    outRect.left = space;
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                    outRect.right = space;
                }
            }
        };
        binding.loveatyRv.addItemDecoration(itemDecoration);

        mAdapter = new RecyclerView.Adapter<MyLoveViewHolder>() {

            @Override
            public MyLoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(LoveMeAty.this, R.layout.lovefragment_gvitem, null);
                // The click listener receives the holder's position and uses it as an index into
                // userlist.
                MyLoveViewHolder holder = new MyLoveViewHolder(view, new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int position) {
                        // A VIP user opens the detail screen with the clicked userId and
                        // openPageType 1. Anyone else gets the purchase dialog.
                        if(SpUtils.getUserDetailInfo().getVIP()){
                            Intent toUserDetail = new Intent(LoveMeAty.this, UserDetailAty.class);
                            toUserDetail.putExtra("userId", userlist.get(position).getUserId());
                            toUserDetail.putExtra("openPageType", 1);
                            startActivity(toUserDetail);
                        }else{
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    // This success path updates only the unlock bar's visibility.
                                    if(SpUtils.getUserDetailInfo().getVIP()){
                                        binding.loveatyUnlock.setVisibility(View.GONE);
                                    }else{
                                        binding.loveatyUnlock.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onPayError(String msg) {

                                }
                            });
                        }

                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(MyLoveViewHolder holder, int position) {

                // Height is a string. When it is null, empty or parses below 1, only the age is shown,
                // e.g. "25岁". Otherwise the result looks like "25岁 | 170cm". A non-numeric height
                // makes parseDouble throw.
                if (userlist.get(position).getBaseInfo().getHeight() == null || userlist.get(position).getBaseInfo().getHeight().equals("") ||Double.parseDouble(userlist.get(position).getBaseInfo().getHeight()) < 1) {
                    holder.age.setText(userlist.get(position).getAge() + "岁");
                } else {
                    holder.age.setText(userlist.get(position).getAge() + "岁" + " | " + userlist.get(position).getBaseInfo().getHeight() + "cm");
                }

                // The real-name badge is shown only when getIsReal is true for this user.
                if (userlist.get(position).getIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }

                // Non-VIP users only see a blurred avatar
                if(SpUtils.getUserDetailInfo().getVIP()){
                    // The VIP path loads the full image through
                    // PicassoTransform.picZoomTransformation with 500.
                    Picasso.get().load(userlist.get(position).getImage()).transform(PicassoTransform.picZoomTransformation(500)).into(holder.headPic);
                }else{
                    // RGB_565 and the 200x200 resize keep the bitmap small before
                    // BlurTransformation runs on it.
                    Picasso.get().load(userlist.get(position).getImage()).config(Bitmap.Config.RGB_565).transform(new BlurTransformation(LoveMeAty.this)).
                            resize(200, 200).into(holder.headPic);
                }

            }

            @Override
            public int getItemCount() {
                return userlist.size();
            }
        };

        binding.loveatyRv.setAdapter(mAdapter);

    }

    /**
     * Caches the age, badge and avatar views of one card and sends clicks on the whole card to the
     * listener it was given.
     */
    class MyLoveViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        MyItemOnClickListener mListener;

        private TextView age;

        private TextView realNameStatus;

        private RoundedImageView headPic;

        public MyLoveViewHolder(View view, MyItemOnClickListener mListener) {
            super(view);
            this.mListener = mListener;

            age = view.findViewById(R.id.lovefragment_gvage);
            realNameStatus = view.findViewById(R.id.lovefragment_gvrealname);
            headPic = view.findViewById(R.id.lovefragment_gvheadpic);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the holder's position so the listener can look up the matching user.
                mListener.onItemOnClick(view, getPosition());
            }
        }
    }

    /**
     * Lets the adapter decide what a card tap does while the holder only reports the view and
     * position.
     */
    interface MyItemOnClickListener {
        void onItemOnClick(View view, int position);
    }

}
