/*
 * Shows a two-page feed of posts, recommended and newest, each page a pull-to-refresh RecyclerView
 * inside a ViewPager with a tab indicator above it. initView builds both pages up front, and each
 * page has its own list, 1-based page counter and adapter. Its refresh and load-more listeners
 * call getRecommendList or getNewList, which send the page number with the stored user id, then
 * replace or append rows and notify the adapter. Row actions (like, delete, edit, report, detail
 * page, video) choose the list to change through getCurrentAdapter, so they act on the page shown
 * at that moment. A broadcast receiver, registered in initView and unregistered in onDestroyView,
 * applies like, count and delete changes made on other screens; the inbox badge reloads in
 * onResume and when the fragment is shown again.
 */
package com.welribex.tbxq.tangwen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.TangwenfragmentBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.my.ReportAty;
import com.welribex.tbxq.my.UserDetailAty;
import com.welribex.tbxq.player.TCVideoInfo;
import com.welribex.tbxq.player.TCVodPlayerActivity;
import com.welribex.tbxq.ui.MyGridView;
import com.welribex.tbxq.utils.PicassoTransform;
import com.welribex.tbxq.utils.ScaleUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both pages share one item layout and one view-holder type; pager index 0 is the recommended list
 * and index 1 the newest list, and getCurrentAdapter depends on that order.
 */
public class TangWenFragment extends BaseFragment {

    /**
     * Set in initView before initViewPager, initIndicator and any callback; every view lookup
     * outside the row adapters goes through it, including the pager index read by
     * getCurrentAdapter.
     */
    private TangwenfragmentBinding binding;

    /**
     * Adapters for pager index 0 and 1, compared by reference in getCurrentAdapter, the delete
     * callback and the receiver to decide which backing list to change.
     */
    private RecyclerView.Adapter recommendAdater;
    private RecyclerView.Adapter newAdapter;

    /**
     * Backing lists for the two adapters; a successful page-1 response clears its list and later
     * pages append, and each row's list index is the position that delete and the broadcast use.
     */
    private ArrayList<TangWen> recommendList = new ArrayList<>();
    private ArrayList<TangWen> newList = new ArrayList<>();

    /**
     * 1-based page numbers sent as current; refresh resets to 1, load more adds 1, and a failed
     * request above page 1 steps back by 1. Example: at page 3, load more sends 4, and after a
     * failure the counter is 3 again, so the next pull asks for 4 once more.
     */
    private int newListPageNumber = 1;
    private int recommendListPageNumber = 1;

    /**
     * Kept so onDestroyView can unregister it; null after unregistering, which also blocks a
     * second unregister.
     */
    private RefreshItemBR refreshItemBR;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // attachToParent is false; the root is returned at the end of this method for the fragment
        // to attach.
        binding = TangwenfragmentBinding.inflate(inflater, container, false);
        // The status bar spacer is sized from the bar height before the rest of the screen is
        // wired.
        setStatebarView();
        //注册刷新条目的广播
        regBraodCast();

        //查看消息button
        binding.wenfragmentInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the inbox screen; on return, onResume reloads the unread badge.
                Intent intent = new Intent(getLifecycleActivity(), InboxAty.class);
                startActivity(intent);
            }
        });

        //初始化viewpager
        initViewPager();

        //初始化indicator
        initIndicator();

        return binding.getRoot();
    }

    /**
     * Builds both pager pages from the same layout; each adapter is created before that page's
     * first request so the response has an adapter to notify. Both first loads start here at page
     * 1.
     */
    private void initViewPager() {
        ArrayList<View> views = new ArrayList<>();
        // Inflated without a parent; the pager adapter below adds and removes these same view
        // objects, so each page keeps its list, scroll and refresh state for the life of the
        // fragment view.
        View view = getLayoutInflater().inflate(R.layout.tangwen_pager, null);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.tangwen_refreshlayout);
        creatRecommendRecycleViewAdapter(view);
        // The first load for index 0 gets the same refresh layout the listeners use, so the finish
        // calls in the response end any refresh state on it.
        getRecommendList(refreshLayout);

        View view1 = getLayoutInflater().inflate(R.layout.tangwen_pager, null);
        SmartRefreshLayout refreshLayout1 = view1.findViewById(R.id.tangwen_refreshlayout);
        creatNewRecycleViewAdapter(view1);
        getNewList(refreshLayout1);

        // Order matters: position 0 must be the recommended page and 1 the newest page, to match
        // the indicator titles and getCurrentAdapter.
        views.add(view);
        views.add(view1);

        // Pager adapter over the fixed list of two pre-built views; no view is created per
        // position.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the pager but keeps it in views, so it is re-added
                // unchanged when the pager needs that position again.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // instantiateItem must return the object that isViewFromObject later matches; here
                // that is the page view itself.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        binding.wenfragmentViewpager.setAdapter(pagerAdapter);
    }

    /**
     * Sets up the recommended page: refresh and load-more listeners that drive
     * recommendListPageNumber, and an adapter binding rows from recommendList.
     * creatNewRecycleViewAdapter repeats this setup with newList, newListPageNumber and the newest
     * list URL.
     */
    private void creatRecommendRecycleViewAdapter(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.tangwen_rv);
        fixRecyclerView(recyclerView);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.tangwen_refreshlayout);

        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts over at page 1, so a successful response clears recommendList
                // before adding rows.
                recommendListPageNumber = 1;
                getRecommendList(refreshLayout);
            }
        });

        //设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, and onError steps it back.
                recommendListPageNumber++;
                getRecommendList(refreshLayout);
            }
        });

        // Row binder for recommendList; each bind resets the row's texts, visibilities and
        // listeners because holders are reused across different posts.
        recommendAdater = new RecyclerView.Adapter<TangWenViewHolder>() {
            @NonNull
            @Override
            public TangWenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // With a null root the item layout's root params are dropped and the layout
                // manager supplies its default params.
                View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_pager_rvitem, null);
                return new TangWenViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull TangWenViewHolder holder, int position) {
                // tangWen and tempPosition are captured by the listeners below; the position is
                // the bind-time index, so it goes stale if rows shift without a rebind, which is
                // why deletes also notify the range after the removed row.
                final TangWen tangWen = recommendList.get(position);
                final int tempPosition = position;
                // Avatar decoded as RGB_565 (no alpha, two bytes per pixel) and passed through the
                // project transform with 120 as its argument.
                Picasso.get().load(tangWen.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userimg);
                // Null or empty text hides the expandable text view instead of leaving a blank
                // line.
                if (tangWen.getContent() != null && !tangWen.getContent().equals("")) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(tangWen.getContent());
                } else {
                    holder.content.setVisibility(View.GONE);
                }
                holder.username.setText(tangWen.getNickname());
                holder.sendtime.setText(tangWen.getCreateTime());
                // The location row shows only when the post has a non-empty position string.
                if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(tangWen.getPosition());
                } else {
                    holder.positionll.setVisibility(View.GONE);
                }

                holder.userimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到用户详情页
                        Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                        intent.putExtra("userId", tangWen.getUserId());
                        intent.putExtra("openPageType", 5);
                        startActivity(intent);
                    }
                });

                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到用户详情页
                        Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                        intent.putExtra("userId", tangWen.getUserId());
                        intent.putExtra("openPageType", 5);
                        startActivity(intent);
                    }
                });

                // Counts arrive as strings; an empty string or "0" shows a fixed label in place of
                // the number, any other string is shown as is. Example: "12" shows 12, while "0"
                // shows the label.
                if (tangWen.getReadCount().equals("") || tangWen.getReadCount().equals("0")) {
                    holder.readtv.setText("查看");
                } else {
                    holder.readtv.setText(tangWen.getReadCount());
                }

                if (tangWen.getCommentCount().equals("") || tangWen.getCommentCount().equals("0")) {
                    holder.replytv.setText("评论");
                } else {
                    holder.replytv.setText(tangWen.getCommentCount());
                }

                if (tangWen.getLikeCount().equals("") || tangWen.getLikeCount().equals("0")) {
                    holder.praisetv.setText("点赞");
                } else {
                    holder.praisetv.setText(tangWen.getLikeCount());
                }

                // The like icon follows isIsLike, which praiseTangWen and the broadcast receiver
                // change before they notify this row.
                if (tangWen.isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                }

                // Media layout is chosen in this order: 0 links hides all three areas, type "2" or
                // exactly 1 link uses the single area, 2 or 4 links use the four-grid, and any
                // other count (3, 5 and more) uses the nine-grid. Example: 4 links with type "2"
                // still pick the single area because that test comes first.
                if (tangWen.getContentLink().size() == 0) {
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.GONE);
                } else if (tangWen.getContentType().equals("2") || tangWen.getContentLink().size() == 1) {
                    //显示单图/视频模式
                    holder.onePicRl.setVisibility(View.VISIBLE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.GONE);
                    // Type "2" treats the post as a video: the cover is shown with the play icon,
                    // and a tap passes the first link to the player as its URL.
                    if (tangWen.getContentType().equals("2")) {
                        holder.playIcon.setVisibility(View.VISIBLE);
                        Picasso.get().load(tangWen.getCover()).into(holder.onePicRv);
                        holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始播放视频
                                startLivePlay(tangWen, MyURL.TANGWEN_RECOMMEND_LIST);
                            }
                        });
                    } else {
                        holder.playIcon.setVisibility(View.GONE);
                        // Single image: the first link is the preview, and a tap opens the viewer
                        // on the whole link list starting at index 0.
                        Picasso.get().load(tangWen.getContentLink().get(0)).into(holder.onePicRv);
                        holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开预览图片页面
                                Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                                intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                                intent.putExtra("selectPosition", 0);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (tangWen.getContentLink().size() == 2 || tangWen.getContentLink().size() == 4) {
                    //显示gridview模式
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.VISIBLE);
                    holder.ninePicGv.setVisibility(View.GONE);
                    // A new grid adapter is set on every bind because the grid is reused across
                    // posts with different link lists; getView inflates a new cell on each call
                    // and ignores convertView.
                    holder.fourPicGv.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return tangWen.getContentLink().size();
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
                            View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_fourpic_item, null);
                            RoundedImageView roundedImageView = view.findViewById(R.id.tangwen_fourPic_rv);
                            Picasso.get().load(tangWen.getContentLink().get(position)).into(roundedImageView);
                            return view;
                        }
                    });

                    // The grid position equals the index in getContentLink, so the viewer opens on
                    // the tapped image.
                    holder.fourPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //打开预览图片页面
                            Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                            intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                } else {
                    //显示ninegridview模式
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.VISIBLE);
                    // Same pattern as the four-grid but with the nine-grid cell layout; link
                    // counts of 3 or of 5 and more land here.
                    holder.ninePicGv.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return tangWen.getContentLink().size();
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
                            View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_ninepic_item, null);
                            RoundedImageView roundedImageView = view.findViewById(R.id.tangwen_ninePic_rv);
                            Picasso.get().load(tangWen.getContentLink().get(position)).into(roundedImageView);
                            return view;
                        }
                    });

                    holder.ninePicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //打开预览图片页面
                            Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                            intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                }

                //点赞
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like request keeps the bind-time position so the row can be rebound
                        // once the server answers.
                        praiseTangWen(tangWen, tempPosition);
                    }
                });

                //展开收起
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        // The expand link does not expand in place: an expand tap opens the detail
                        // page, and a collapse tap shows a toast and nothing else.
                        if (statusType.equals(StatusType.STATUS_CONTRACT)) {
                            Toast.makeText(getLifecycleActivity(), "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        } else {
                            //跳转到详情页面
                            Intent intent = new Intent(getLifecycleActivity(), TangWenDetailAty.class);
                            // Extras for the detail page: the post id, the row index that a later
                            // broadcast sends back, beforePage 1, and the URL of the list the row
                            // came from, so the index is read against the right list.
                            intent.putExtra("momentId", tangWen.getId());
                            intent.putExtra("tangwenListPosition", tempPosition);
                            intent.putExtra("beforePage", 1);
                            intent.putExtra("videoListURL", MyURL.TANGWEN_RECOMMEND_LIST);
                            startActivity(intent);
                        }
                    }
                }, false);

                // A tap elsewhere on the row opens the same detail page with the same extras.
                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到详情页面
                        Intent intent = new Intent(getLifecycleActivity(), TangWenDetailAty.class);
                        intent.putExtra("momentId", tangWen.getId());
                        intent.putExtra("tangwenListPosition", tempPosition);
                        intent.putExtra("beforePage", 1);
                        intent.putExtra("videoListURL", MyURL.TANGWEN_RECOMMEND_LIST);
                        startActivity(intent);
                    }
                });

                // The menu is anchored on the row's menu icon and carries the row index for a
                // later delete.
                holder.showBottomDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出popupwindow
                        showPopView(holder.showBottomDialog, tangWen, tempPosition);
                    }
                });


            }

            @Override
            public int getItemCount() {
                // The row count reads recommendList directly, so any change to that list has to be
                // followed by a notify call.
                return recommendList.size();
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setAdapter(recommendAdater);
    }

    /**
     * Mirror of the recommended setup for pager index 1, reading newList and newListPageNumber and
     * passing the newest list URL to the detail page and the player; a change to row binding has
     * to be made in both adapters.
     */
    private void creatNewRecycleViewAdapter(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.tangwen_rv);
        fixRecyclerView(recyclerView);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.tangwen_refreshlayout);

        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                newListPageNumber = 1;
                getNewList(refreshLayout);
            }
        });

        //设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same advance-then-request order as the recommended page; onError in getNewList
                // steps the counter back after a failure.
                newListPageNumber++;
                getNewList(refreshLayout);
            }
        });

        // Row binder for newList; it matches the recommended binder in layout and actions, apart
        // from the list it reads and the URL it passes on.
        newAdapter = new RecyclerView.Adapter<TangWenViewHolder>() {
            @NonNull
            @Override
            public TangWenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_pager_rvitem, null);
                return new TangWenViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull TangWenViewHolder holder, int position) {

                final TangWen tangWen = newList.get(position);
                final int tempPosition = position;
                Picasso.get().load(tangWen.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userimg);
                if (tangWen.getContent() != null && !tangWen.getContent().equals("")) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(tangWen.getContent());
                } else {
                    holder.content.setVisibility(View.GONE);
                }
                holder.username.setText(tangWen.getNickname());
                holder.sendtime.setText(tangWen.getCreateTime());
                if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(tangWen.getPosition());
                } else {
                    holder.positionll.setVisibility(View.GONE);
                }

                holder.userimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到用户详情页
                        Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                        intent.putExtra("userId", tangWen.getUserId());
                        intent.putExtra("openPageType", 5);
                        startActivity(intent);
                    }
                });

                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到用户详情页
                        Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                        intent.putExtra("userId", tangWen.getUserId());
                        intent.putExtra("openPageType", 5);
                        startActivity(intent);
                    }
                });

                if (tangWen.getReadCount().equals("") || tangWen.getReadCount().equals("0")) {
                    holder.readtv.setText("查看");
                } else {
                    holder.readtv.setText(tangWen.getReadCount());
                }

                if (tangWen.getCommentCount().equals("") || tangWen.getCommentCount().equals("0")) {
                    holder.replytv.setText("评论");
                } else {
                    holder.replytv.setText(tangWen.getCommentCount());
                }

                if (tangWen.getLikeCount().equals("") || tangWen.getLikeCount().equals("0")) {
                    holder.praisetv.setText("点赞");
                } else {
                    holder.praisetv.setText(tangWen.getLikeCount());
                }

                if (tangWen.isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                }

                // Same media choice as the recommended binder: 0 links none, type "2" or 1 link
                // single, 2 or 4 links four-grid, any other count nine-grid.
                if (tangWen.getContentLink().size() == 0) {
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.GONE);
                } else if (tangWen.getContentType().equals("2") || tangWen.getContentLink().size() == 1) {
                    //显示单图/视频模式
                    holder.onePicRl.setVisibility(View.VISIBLE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.GONE);
                    if (tangWen.getContentType().equals("2")) {
                        holder.playIcon.setVisibility(View.VISIBLE);
                        Picasso.get().load(tangWen.getCover()).into(holder.onePicRv);
                        // The newest list URL is passed, so startLivePlay looks up this post's
                        // index in newList.
                        holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始播放视频
                                startLivePlay(tangWen, MyURL.TANGWEN_NEW_LIST);
                            }
                        });
                    } else {
                        holder.playIcon.setVisibility(View.GONE);
                        Picasso.get().load(tangWen.getContentLink().get(0)).into(holder.onePicRv);
                        holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开预览图片页面
                                Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                                intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                                intent.putExtra("selectPosition", 0);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (tangWen.getContentLink().size() == 2 || tangWen.getContentLink().size() == 4) {
                    //显示gridview模式
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.VISIBLE);
                    holder.ninePicGv.setVisibility(View.GONE);
                    holder.fourPicGv.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return tangWen.getContentLink().size();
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
                            View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_fourpic_item, null);
                            RoundedImageView roundedImageView = view.findViewById(R.id.tangwen_fourPic_rv);
                            Picasso.get().load(tangWen.getContentLink().get(position)).into(roundedImageView);
                            return view;
                        }
                    });

                    holder.fourPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //打开预览图片页面
                            Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                            intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                } else {
                    //显示ninegridview模式
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.VISIBLE);
                    holder.ninePicGv.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return tangWen.getContentLink().size();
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
                            View view = View.inflate(getLifecycleActivity(), R.layout.tangwen_ninepic_item, null);
                            RoundedImageView roundedImageView = view.findViewById(R.id.tangwen_ninePic_rv);
                            Picasso.get().load(tangWen.getContentLink().get(position)).into(roundedImageView);
                            return view;
                        }
                    });

                    holder.ninePicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //打开预览图片页面
                            Intent intent = new Intent(getLifecycleActivity(), PictureViewAty.class);
                            intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                }

                //点赞
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        praiseTangWen(tangWen, tempPosition);
                    }
                });

                //展开操作
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        if (statusType.equals(StatusType.STATUS_CONTRACT)) {
                            Toast.makeText(getLifecycleActivity(), "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        } else {
                            //跳转到详情页面
                            Intent intent = new Intent(getLifecycleActivity(), TangWenDetailAty.class);
                            intent.putExtra("momentId", tangWen.getId());
                            intent.putExtra("tangwenListPosition", tempPosition);
                            intent.putExtra("beforePage", 1);
                            // The newest list URL tells the detail page which list
                            // tangwenListPosition refers to.
                            intent.putExtra("videoListURL", MyURL.TANGWEN_NEW_LIST);
                            startActivity(intent);
                        }
                    }
                }, false);

                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到详情页面
                        Intent intent = new Intent(getLifecycleActivity(), TangWenDetailAty.class);
                        intent.putExtra("momentId", tangWen.getId());
                        intent.putExtra("tangwenListPosition", tempPosition);
                        intent.putExtra("beforePage", 1);
                        intent.putExtra("videoListURL", MyURL.TANGWEN_NEW_LIST);
                        startActivity(intent);
                    }
                });

                holder.showBottomDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出popupwindow
                        showPopView(holder.showBottomDialog, tangWen, tempPosition);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return newList.size();
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setAdapter(newAdapter);
    }

    /**
     * Builds the two tab titles and binds them to the pager, so a tab tap changes the page and a
     * swipe moves the indicator. Title order must match the page order in initViewPager.
     */
    private void initIndicator() {
        final ArrayList<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add("推荐");
        mTitleDataList.add("最新");

        CommonNavigator commonNavigator = new CommonNavigator(getLifecycleActivity());
        // Adjust mode fits the two titles to the indicator's width instead of laying them out in a
        // scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title turns bold when selected and normal when deselected, in addition to
                // the color change the base title view makes.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                };
                // ARGB colors for unselected and selected titles; setTextSize with a bare number
                // uses sp, TextView's default unit.
                simplePagerTitleView.setNormalColor(0xff989898);
                simplePagerTitleView.setSelectedColor(0xff000000);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager; the helper bound below keeps the indicator in
                        // step with it.
                        binding.wenfragmentViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline width follows the title text, and the line uses the single color
                // given below.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10);
                indicator.setColors(0xff7B61DE);
                indicator.setYOffset(10);
                return indicator;
            }
        });
        binding.wenfragmentIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(binding.wenfragmentIndicator, binding.wenfragmentViewpager);
    }

    /**
     * Loads one page of the recommended list for the current recommendListPageNumber and ends both
     * the refresh and load-more states on the given layout, whichever one started the request.
     */
    private void getRecommendList(RefreshLayout refreshLayout) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Body is {current, userId}; the page number is read when the body is built, so
            // callers must set it before calling.
            jsonObject.put("current", recommendListPageNumber);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_RECOMMEND_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // Page 1 replaces the list, but it is cleared only after a successful response, so
                // a failed refresh keeps the old rows.
                if (recommendListPageNumber == 1) {
                    recommendList.clear();
                }
                // Each element is turned back into a JSON string and parsed with Gson into a
                // TangWen; an error stops parsing but keeps the rows already added, and an empty
                // array adds nothing.
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        String str = list.get(i).toString();
                        Gson gson = new Gson();
                        TangWen tangWen = gson.fromJson(str, TangWen.class);
                        recommendList.add(tangWen);
                    }
                } catch (Exception e) {

                }
                // Both finish calls run so the layout leaves whichever state started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Rebinds the whole page, since page 1 replaces rows and later pages append them.
                if (recommendAdater != null) {
                    recommendAdater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_SHORT).show();
                // Only load-more pages step back; page 1 stays 1, so a failed refresh cannot drop
                // the counter to 0.
                if (recommendListPageNumber > 1) {
                    recommendListPageNumber--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, false);
    }

    /**
     * Same flow as getRecommendList, using newList, newListPageNumber and the newest list URL.
     */
    private void getNewList(RefreshLayout refreshLayout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current", newListPageNumber);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_NEW_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // Cleared only on a successful page-1 response, as with the recommended list.
                if (newListPageNumber == 1) {
                    newList.clear();
                }
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        String str = list.get(i).toString();
                        Gson gson = new Gson();
                        TangWen tangWen = gson.fromJson(str, TangWen.class);
                        newList.add(tangWen);
                    }
                } catch (Exception e) {

                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (newAdapter != null) {
                    newAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_SHORT).show();
                // Undoes the load-more increment so the next pull retries the same page.
                if (newListPageNumber > 1) {
                    newListPageNumber--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, false);
    }

    /**
     * Sends {userId, momentId} to the delete endpoint and, on success, removes the row at
     * itemPosition from the list of the page shown when the menu action ran.
     */
    private void deleteTangWen(String momentId, final int itemPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("momentId", momentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Taken before the request, so the result is applied to the page the user acted on even if
        // the pager moves before the response.
        final RecyclerView.Adapter adapter = getCurrentAdapter();
        MyHttp.jsonRequest(MyURL.TANGWEN_DELETE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // The item is removed from the list of the page shown when the delete was
                // requested, at the index captured when its row was bound.
                Toast.makeText(getLifecycleActivity(), "糖文已删除", Toast.LENGTH_SHORT).show();

                //刷新当前界面
                if (adapter == newAdapter) {
                    //newList
                    newList.remove(itemPosition);
                    // notifyItemRemoved animates the removal, and the range change rebinds the
                    // rows after it so their captured positions move down by one. Example: with 10
                    // rows, removing index 3 leaves 9 and rebinds indexes 3 to 8, a count of 6.
                    adapter.notifyItemRemoved(itemPosition);
                    adapter.notifyItemRangeChanged(itemPosition, newList.size() - itemPosition);
                } else {
                    //recommendList
                    recommendList.remove(itemPosition);
                    adapter.notifyItemRemoved(itemPosition);
                    adapter.notifyItemRangeChanged(itemPosition, recommendList.size() - itemPosition);
                }

            }

            @Override
            public void onError(String message) {
                Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a like request with type "1" for the post on every tap, whether it is liked or not,
     * and on success flips isIsLike and adjusts likeCount locally instead of reloading the list.
     */
    private void praiseTangWen(final TangWen tangWen, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", tangWen.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                int number;
                // An empty count is read as 0; after the flip the count goes up by 1 if the post
                // is now liked, otherwise down by 1. Example: "5" and not liked becomes liked with
                // "6"; "5" and liked becomes not liked with "4".
                if (tangWen.getLikeCount().equals("")) {
                    number = 0;
                } else {
                    number = Integer.parseInt(tangWen.getLikeCount());
                }
                tangWen.setIsLike(!tangWen.isIsLike());
                if (tangWen.isIsLike()) {
                    tangWen.setLikeCount("" + (number + 1));
                } else {
                    tangWen.setLikeCount("" + (number - 1));
                }

                // Rebinds only this row, using the adapter of the page shown when the response
                // arrives; the TangWen fields above change in place.
                getCurrentAdapter().notifyItemChanged(position);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Registers the row-refresh receiver on the host activity; it is called from initView and
     * paired with the unregister in onDestroyView. RECEIVER_NOT_EXPORTED limits delivery to
     * broadcasts from this app.
     */
    public void regBraodCast() {
        refreshItemBR = new RefreshItemBR();
        IntentFilter intf = new IntentFilter();
        intf.addAction("com.welribex.broadcast.refreshitem");
        ContextCompat.registerReceiver(getLifecycleActivity(), refreshItemBR, intf, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Handles row updates sent by other screens under the action registered above; the extras
     * carry the row index and the new like flag and counts, or a delete flag.
     */
    class RefreshItemBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.welribex.broadcast.refreshitem")) {
                // A missing refreshPosition defaults to 0, and the target list is the one for the
                // page shown now.
                int refreshPosition = intent.getIntExtra("refreshPosition", 0);
                boolean isPraise = intent.getBooleanExtra("isPraise", false);
                String readNum = intent.getStringExtra("readNum");
                String replyNum = intent.getStringExtra("replyNum");
                String praiseNum = intent.getStringExtra("praiseNum");
                ArrayList<TangWen> targetList = getCurrentAdapter() == recommendAdater ? recommendList : newList;
                // An index outside the chosen list is ignored, so a late broadcast after the list
                // shrank or was refreshed does nothing. Example: a list of 5 rows accepts indexes
                // 0 to 4.
                if (refreshPosition < 0 || refreshPosition >= targetList.size()) {
                    return;
                }
                // A post deleted on its detail page leaves the list.
                if (intent.getBooleanExtra("isdeletebroadcast", false)) {
                    targetList.remove(refreshPosition);
                    getCurrentAdapter().notifyItemRemoved(refreshPosition);
                    getCurrentAdapter().notifyItemRangeChanged(refreshPosition, targetList.size() - refreshPosition);
                    return;
                }
                // The new values overwrite the row; the counts are strings and go through the same
                // empty or "0" label rule when the row is rebound.
                if (getCurrentAdapter() == recommendAdater) {
                    recommendList.get(refreshPosition).setIsLike(isPraise);
                    recommendList.get(refreshPosition).setReadCount(readNum);
                    recommendList.get(refreshPosition).setCommentCount(replyNum);
                    recommendList.get(refreshPosition).setLikeCount(praiseNum);
                } else {
                    newList.get(refreshPosition).setIsLike(isPraise);
                    newList.get(refreshPosition).setReadCount(readNum);
                    newList.get(refreshPosition).setCommentCount(replyNum);
                    newList.get(refreshPosition).setLikeCount(praiseNum);
                }
                getCurrentAdapter().notifyItemChanged(refreshPosition);
            }
        }
    }

    /**
     * Maps pager index 0 to the recommended adapter and any other index to the newest adapter;
     * this depends on the page order set in initViewPager.
     */
    private RecyclerView.Adapter getCurrentAdapter() {
        if (binding.wenfragmentViewpager.getCurrentItem() == 0) {
            return recommendAdater;
        } else {
            return newAdapter;
        }
    }

    /**
     * Gives each list its own view pool of up to 10 views of type 0, the default type, since
     * neither adapter overrides getItemViewType; it also turns off change animations.
     */
    private void fixRecyclerView(RecyclerView recyclerView) {

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);

        // With change animations off, notifyItemChanged after a like or a broadcast rebinds the
        // row in place instead of cross-fading old and new views.
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Holds the views of one feed row, looked up once for each inflated item; both adapters use it
     * with the same item layout.
     */
    static class TangWenViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView userimg;
        ExpandableTextView content;
        TextView username;
        TextView sendtime;
        TextView position;
        TextView readtv;
        TextView praisetv;
        ImageView praiseiv;
        LinearLayout praisell;
        TextView replytv;
        RoundedImageView onePicRv;
        RelativeLayout onePicRl;
        ImageView playIcon;
        MyGridView fourPicGv;
        MyGridView ninePicGv;
        LinearLayout positionll;
        LinearLayout rootview;
        View line1;
        View line2;
        ImageView showBottomDialog;

        public TangWenViewHolder(@NonNull View itemView) {
            super(itemView);
            userimg = itemView.findViewById(R.id.tangwen_userimg);
            content = itemView.findViewById(R.id.tangwen_content);
            username = itemView.findViewById(R.id.tangwen_username);
            sendtime = itemView.findViewById(R.id.tangwen_sendtime);
            position = itemView.findViewById(R.id.tangwen_position);
            readtv = itemView.findViewById(R.id.tangwen_readtv);
            praisetv = itemView.findViewById(R.id.tangwen_praisetv);
            praiseiv = itemView.findViewById(R.id.tangwen_praiseiv);
            praisell = itemView.findViewById(R.id.tangwen_praisell);
            replytv = itemView.findViewById(R.id.tangwen_replytv);
            onePicRv = itemView.findViewById(R.id.tangwen_onePic_rv);
            onePicRl = itemView.findViewById(R.id.tangwen_onePic_rl);
            playIcon = itemView.findViewById(R.id.tangwen_onePic_playicon);
            fourPicGv = itemView.findViewById(R.id.tangwen_fourPic_gv);
            ninePicGv = itemView.findViewById(R.id.tangwen_ninePic_gv);
            positionll = itemView.findViewById(R.id.tangwen_positionll);
            rootview = itemView.findViewById(R.id.tangwen_rootview);
            showBottomDialog = itemView.findViewById(R.id.tangwen_showdialog);
            line1 = itemView.findViewById(R.id.tangwen_bottom_line1);
            line2 = itemView.findViewById(R.id.tangwen_bottom_line2);
        }
    }

    /**
     * Showing a hidden fragment calls this instead of onResume, so the unread badge reloads here
     * as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getInboxCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getInboxCount();
    }

    /**
     * Unregisters from the same activity the receiver was registered on; clearing the field keeps
     * a second call from unregistering again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshItemBR != null) {
            getLifecycleActivity().unregisterReceiver(refreshItemBR);
            refreshItemBR = null;
        }
    }

    /**
     * Requests the unread message count and updates the badge: hidden for 0 or less, the wider
     * background above 9, and the text capped at "99+". Example: 7 shows "7" on the small dot, 42
     * shows "42" on the wide one, and 150 shows "99+".
     */
    private void getInboxCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.INBOX_MSG_COUNT, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // A missing or non-integer unReadCount throws into the empty catch, and the badge
                // stays as it was.
                try {
                    int unReadCount = data.getInt("unReadCount");
                    if (unReadCount > 0) {
                        binding.wenfragmentInboxNumber.setVisibility(View.VISIBLE);
                        if (unReadCount > 9) {
                            binding.wenfragmentInboxNumber.setBackgroundResource(R.drawable.circle_dot_red_more);
                        } else {
                            binding.wenfragmentInboxNumber.setBackgroundResource(R.drawable.circle_dot_red);
                        }

                        if (unReadCount > 99) {
                            binding.wenfragmentInboxNumber.setText("99+");
                        } else {
                            binding.wenfragmentInboxNumber.setText(unReadCount + "");
                        }
                    } else {
                        binding.wenfragmentInboxNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    private void showPopView(View showView, final TangWen tangWen, final int itemPosition) {

        // Ownership is decided by comparing the stored user id with the post's user id; owners get
        // edit and delete, and everyone else gets report.
        boolean isOwner = SpUtils.getUserDetailInfo().getUserId().equals(tangWen.getUserId());

        View root = View.inflate(getLifecycleActivity(), R.layout.popview_tangwen, null);
        LinearLayout editLayout = root.findViewById(R.id.tangwen_pop_editll);
        LinearLayout deleteLayout = root.findViewById(R.id.tangwen_pop_deletell);
        LinearLayout reportLayout = root.findViewById(R.id.tangwen_pop_reportll);
        View popLine = root.findViewById(R.id.tangwen_pop_line);

        if (isOwner) {
            //属于自己的糖文
            reportLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
            popLine.setVisibility(View.VISIBLE);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
            popLine.setVisibility(View.GONE);
        }

        // Wrap-content popup; the final true makes it focusable so it takes key events such as
        // back.
        final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.TangwenShowPopupAnimation);//设置pop动画风格
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown below the anchor, moved 90dp left and 31dp up, both converted to pixels for this
        // screen.
        popupWindow.showAsDropDown(showView, -ScaleUtils.dip2px(getLifecycleActivity(), 90), -ScaleUtils.dip2px(getLifecycleActivity(), 31));

        //编辑按钮
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开编辑页面
                Intent intent = new Intent(getLifecycleActivity(), TangWenCreateAty.class);
                // The create screen receives the post id so it opens that post for editing.
                intent.putExtra("tangwenID", tangWen.getId());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        //删除按钮
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            // Passes the post id and the row index from the bind that opened this menu, then
            // closes the popup.
            @Override
            public void onClick(View v) {
                //请求删除糖文的接口
                deleteTangWen(tangWen.getId(), itemPosition);
                popupWindow.dismiss();
            }
        });

        //举报按钮
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开举报页面
                Intent intent = new Intent(getLifecycleActivity(), ReportAty.class);
                // The report screen receives the author's user id, not the post id.
                intent.putExtra("reportuserid", tangWen.getUserId());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a one-item video list from the post and opens the player on it at index 0;
     * videoListUrl tells the player which feed the post came from.
     */
    private void startLivePlay(TangWen tangWen, String videoListUrl) {

        //封装为播放页使用的视频信息
        TCVideoInfo tcVideoInfo = new TCVideoInfo();
        // For type "2" posts the first content link is the video URL, and the cover is the preview
        // image.
        tcVideoInfo.playurl = tangWen.getContentLink().get(0);
        tcVideoInfo.frontcover = tangWen.getCover();
        tcVideoInfo.nickname = tangWen.getNickname();
        tcVideoInfo.userid = tangWen.getUserId();
        tcVideoInfo.headpic = tangWen.getImage();
        tcVideoInfo.fileid = tangWen.getVideoId();
        tcVideoInfo.createTime = tangWen.getCreateTime();
        // review_status is set to 1 for every post opened from here.
        tcVideoInfo.review_status = 1;

        ArrayList<TCVideoInfo> tcVideoInfos = new ArrayList<>();
        tcVideoInfos.add(tcVideoInfo);

        Intent intent = new Intent(getLifecycleActivity(), TCVodPlayerActivity.class);
        intent.putExtra("play_url", tcVideoInfo.playurl);
        intent.putExtra("pusher_id", tcVideoInfo.userid);
        // Without a nickname, the user id is shown as the poster name.
        if (tcVideoInfo.nickname == null) {
            intent.putExtra("pusher_name", tcVideoInfo.userid);
        } else {
            intent.putExtra("pusher_name", tcVideoInfo.nickname);
        }
        intent.putExtra("pusher_avatar", tcVideoInfo.headpic);
        intent.putExtra("cover_pic", tcVideoInfo.frontcover);
        // A missing video id is sent as an empty string rather than null.
        intent.putExtra("file_id", tcVideoInfo.fileid == null ? "" : tcVideoInfo.fileid);
        intent.putExtra("txlive_info_list",tcVideoInfos);
        intent.putExtra("timestamp", tcVideoInfo.createTime);
        intent.putExtra("txlive_info_position", 0);
        // The recommended URL selects recommendList for the index lookup below and any other URL
        // selects newList; indexOf gives -1 when the post is not found, and the receiver ignores a
        // negative position.
        intent.putExtra("videoListURL", videoListUrl);
        // The row, for the player's reply button and its praise broadcast.
        intent.putExtra("tangwenListPosition", (videoListUrl.equals(MyURL.TANGWEN_RECOMMEND_LIST) ? recommendList : newList).indexOf(tangWen));
        intent.putExtra("beforePage", 1);

        Bundle bundle = new Bundle();
        // The whole post is also passed as a Serializable extra under firstTangWen.
        bundle.putSerializable("firstTangWen", tangWen);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * 设置顶部状态栏占位
     */
    private void setStatebarView() {
        // 获取状态栏高度
        int statusbarHeight = Utils.getStatusBarHeight(getLifecycleActivity());
        // 动态设置占位view的高度
        ViewGroup.LayoutParams params = binding.wenfragmentStatebarview.getLayoutParams();
        // The spacer's height is set to the status bar height so the content below starts under
        // the bar.
        params.height = statusbarHeight;
        binding.wenfragmentStatebarview.setLayoutParams(params);
    }
}
