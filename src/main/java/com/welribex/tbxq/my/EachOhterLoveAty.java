/*
 * Shows a paged, two-column grid of users fetched from MyURL.EATHOTHER_LOVE and opens
 * UserDetailAty for a tapped user. pageNumber is shared between the refresh layout's callbacks and
 * getUserList. Pull-to-refresh resets it to 1, load-more advances it, and a failed request steps
 * it back. Each successful reply appends parsed EachOtherLove items to userlist, which the adapter
 * reads directly, and a reply for page 1 replaces what was there.
 */
package com.welribex.tbxq.my;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EachOhterLoveAtyBinding;
import com.welribex.tbxq.model.EachOtherLove;
import com.welribex.tbxq.utils.PicassoTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EachOhterLoveAty extends BaseActivity{

    private EachOhterLoveAtyBinding binding;

    /**
     * Created in initRecyclerView, which onCreate runs before the first getUserList, so it is set
     * when the success handler calls notifyDataSetChanged.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * 1-based page index sent as "current". A value of 1 also tells the success handler to clear
     * the list before adding.
     */
    private int pageNumber = 1;

    private ArrayList<EachOtherLove> userlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = EachOhterLoveAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.eachotherloveTitlebar.publicTitlebarName.setText("互相喜欢");
        binding.eachotherloveTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.eachotherloveTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerView();

        getUserList(true);
    }

    private void initRecyclerView() {

        binding.eachotherloveRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes the success handler clear the old rows, so a refresh
                // replaces the list instead of appending to it.
                pageNumber = 1;
                getUserList(false);
            }
        });
        binding.eachotherloveRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advanced before the request is sent. If the request fails, onError steps it
                // back.
                pageNumber++;
                getUserList(false);
            }
        });

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from rearranging items to close gaps between
        // the two columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.eachotherloveRv.setLayoutManager(layoutManager);

        // Spacing unit D in pixels, which the decoration splits so the outer edges and the gap
        // between columns come out equal. With D = 14, the left column gets left 14 and right 7,
        // and the right column gets left 7 and right 14, giving 7 + 7 = 14 between columns. An odd
        // D loses a pixel in the middle because D/2 is integer division.
        final int divider = Utils.dip2px(this, 7);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = divider;
                // Adapter positions 0 and 1 are the first two items, so they get a double top gap.
                // Every other item relies on the bottom gap of the item above it.
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.top = divider * 2;
                }else {
                    outRect.top = 0;
                }
                // The span index, not the adapter position, decides the side, because in a
                // staggered grid an item's column does not follow from its position.
                if (spanIndex % 2 == 0) {
                    outRect.left = divider;
                    outRect.right = divider/2;
                }else {
                    outRect.left = divider/2;
                    outRect.right = divider;
                }
            }
        };
        binding.eachotherloveRv.addItemDecoration(itemDecoration);

        mAdapter = new RecyclerView.Adapter<EachViewHolder>() {

            @NonNull
            @Override
            public EachViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(EachOhterLoveAty.this, R.layout.lovefragment_gvitem, null);
                EachViewHolder mViewHolder = new EachViewHolder(view, new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int position) {
                        Intent intent = new Intent(EachOhterLoveAty.this, UserDetailAty.class);
                        // The position comes from the holder's onClick and indexes the same
                        // userlist the adapter binds from. openPageType is always passed as 2 from
                        // this screen.
                        intent.putExtra("userId", userlist.get(position).getUserId());
                        intent.putExtra("openPageType", 2);
                        startActivity(intent);
                    }
                });

                return mViewHolder;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull EachViewHolder holder, int position) {

                // Height is shown only when present and at least 1. For example, age 28 with
                // height 170 gives "28岁 | 170cm", while a null or 0 height gives just "28岁".
                if (userlist.get(position).getHeight() != null && userlist.get(position).getHeight() >= 1) {
                    holder.age.setText(userlist.get(position).getAge()+"岁 | "+userlist.get(position).getHeight()+"cm");
                }else {
                    holder.age.setText(userlist.get(position).getAge()+"岁");
                }
                if (userlist.get(position).isIsReal()) {
                    holder.realNameStatus.setVisibility(View.VISIBLE);
                }else {
                    holder.realNameStatus.setVisibility(View.GONE);
                }
                Picasso.get().load(userlist.get(position).getImage()).transform(PicassoTransform.picZoomTransformation(500)).into(holder.headPic);
            }

            @Override
            public int getItemCount() {
                return userlist.size();
            }
        };
        binding.eachotherloveRv.setAdapter(mAdapter);
    }

    private void getUserList(boolean isShowLoadingAnim) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.EATHOTHER_LOVE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject json) {

                // Page 1 clears the list before adding, which covers both the first load and a
                // refresh, while later pages append.
                if (pageNumber == 1) {
                    userlist.clear();
                }
                try {
                    JSONArray jsonArray = json.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        EachOtherLove user = new Gson().fromJson(jsonArray.get(i).toString(), EachOtherLove.class);
                        userlist.add(user);
                    }
                    binding.eachotherloveRefreshlayout.finishLoadMore();
                    binding.eachotherloveRefreshlayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                    // The empty-state background depends on the whole accumulated list after this
                    // reply, not just on the newest page.
                    if (userlist.size() == 0) {
                        binding.eachotherloveNullbg.setVisibility(View.VISIBLE);
                    }else {
                        binding.eachotherloveNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // When the reply has no "list" array, the rows already shown are kept, but
                    // both indicators are still stopped so the layout does not stay in a loading
                    // state.
                    e.printStackTrace();
                    binding.eachotherloveRefreshlayout.finishLoadMore();
                    binding.eachotherloveRefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(String err) {

                Toast.makeText(EachOhterLoveAty.this, err, Toast.LENGTH_SHORT).show();
                // Undoes the load-more increment so that a retry asks for the same page, and page
                // 1 is never reduced. For example, a failed request for page 3 leaves pageNumber
                // at 2, so the next load-more asks for 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.eachotherloveRefreshlayout.finishLoadMore();
                binding.eachotherloveRefreshlayout.finishRefresh();
            }
        }, isShowLoadingAnim);
    }

    /**
     * Holds the three views of one grid cell and forwards taps on the whole cell to the listener
     * given when the holder is created.
     */
    class EachViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyItemOnClickListener mListener;
        private RoundedImageView headPic;
        private TextView age;
        private TextView realNameStatus;

        public EachViewHolder(@NonNull View itemView, MyItemOnClickListener listener) {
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
                mListener.onItemOnClick(v, getPosition());
            }
        }
    }

    interface MyItemOnClickListener{

        public void onItemOnClick(View view, int pos);
    }
}
