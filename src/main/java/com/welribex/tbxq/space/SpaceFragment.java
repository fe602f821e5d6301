/*
 * Builds a screen from three server lists: a paged list of activities in a RecyclerView, a top
 * image banner with a dot indicator, and a grid of game icons. The banner and the game grid both
 * come from the same banner endpoint, each requested with a different position value.
 * Pull-to-refresh reloads all three and resets paging to page 1, while load-more asks only for the
 * next activity page. The request callbacks and the list adapter share pageNumber and activitys.
 * Tapping an activity row, a type "1" banner or a game icon opens MyWebViewAty with a URL and a
 * title in the intent.
 */
package com.welribex.tbxq.space;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.FloatBanner;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.Compute;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.SpacefragmentBinding;
import com.welribex.tbxq.main.MyWebViewAty;
import com.welribex.tbxq.model.ActivityInfo;
import com.welribex.tbxq.utils.ScaleUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpaceFragment extends BaseFragment {
    /**
     * Set in initView. Every other method reaches its views through it, so none of them may run
     * before initView has inflated it.
     */
    private SpacefragmentBinding binding;
    /**
     * Created in initActivityList and notified after each activity page response is merged into
     * activitys.
     */
    private Adapter adapter;
    /**
     * Rebuilt on each banner response. onPageSelected notifies it so the dots redraw around the
     * new indiSelectedPosition.
     */
    private BaseAdapter indiAdapter;
    /**
     * One-based page number sent as the current query value. Refresh resets it to 1, load-more
     * raises it, and a failed request for a page above 1 lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Holds every loaded page in request order. It is cleared only when a page 1 response arrives,
     * so load-more responses are appended after the rows already shown.
     */
    private ArrayList<ActivityInfo> activitys = new ArrayList<>();
    /**
     * Index of the highlighted indicator dot, compared against each dot position in the indicator
     * adapter's getView.
     */
    private int indiSelectedPosition = 0;

    @Override
    public View initView(ViewGroup viewGroup, LayoutInflater inflater, Bundle bundle) {
        // The binding must exist before the status bar spacer is sized. initActivityList must run
        // before getActivityList so that adapter is already set when the response callback calls
        // notifyDataSetChanged.
        binding = SpacefragmentBinding.inflate(inflater, viewGroup, false);
        setStatebarView();
        initActivityList();
        getActivityList();
        getTopBanner();
        getGameList();
        return binding.getRoot();
    }

    private void initActivityList() {
        // Nested scrolling is turned off on both views so the outer scroll view moves the list as
        // one piece of content, rather than the RecyclerView scrolling on its own inside it.
        binding.spacefragmentScrollview.setNestedScrollingEnabled(false);
        binding.spacefragmentRv.setNestedScrollingEnabled(false);
        binding.spacefragmentRv.setFocusable(false);
        fixRecyclerView();
        binding.spacefragmentRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getActivityList reads pageNumber when it builds the URL, so the reset must come
                // before the call. The call then clears and refills the list from page 1.
                pageNumber = 1;
                getActivityList();
                getTopBanner();
                getGameList();
            }
        });
        binding.spacefragmentRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment comes before the request. For example, after pages 1 and 2 have
                // loaded, pageNumber becomes 3 and current=3 is requested.
                pageNumber++;
                getActivityList();
            }
        });
        adapter = new Adapter<ActivityListViewHolder>() {
            @NonNull
            @Override
            public ActivityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(getLifecycleActivity(), R.layout.activity_list_item, null);
                return new ActivityListViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ActivityListViewHolder holder, int position) {
                // The click listener looks up the activity by this bind-time position. A tap
                // therefore opens the item that was at this index when the row was bound.
                int tempPosition = position;
                holder.titleName.setText(activitys.get(position).getTitle());
                Picasso.get().load(activitys.get(position).getCover()).into(holder.bgImg);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date resultDate = new Date();
                // The start date is read as epoch milliseconds and formatted in the device's
                // default time zone. Long.parseLong throws if the string is not a whole number.
                resultDate.setTime(Long.parseLong(activitys.get(position).getExecutionStartDate()));
                holder.timeCity.setText(sdf.format(resultDate) + "  " + activitys.get(position).getCity());
                // Only the exact string "0" shows as free. Any other price, such as "1500", is
                // passed to Compute.BDDivide together with "100", and the result is followed by 元.
                if (activitys.get(position).getPrice().equals("0")) {
                    holder.fee.setText("免费");
                } else {
                    holder.fee.setText(Compute.BDDivide(activitys.get(position).getPrice(), "100") + "元");
                }
                holder.shadowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getLifecycleActivity(), MyWebViewAty.class);
                        // The detail URL carries the stored user's id, the activity id, the user's
                        // isReal value and platform=android as query parameters. Both extras are
                        // passed under the keys that MyWebViewAty is started with elsewhere in
                        // this screen.
                        intent.putExtra("loadurl", MyURL.ACTIVITY_H5_URL + "/activityDetail?userId=" + SpUtils.getUserDetailInfo().getUserId() + "&activeId=" + activitys.get(tempPosition).getId() + "&isReal=" + SpUtils.getUserDetailInfo().getIsReal() + "&platform=android");
                        intent.putExtra("titleStr", "活动详情");
                        startActivity(intent);
                    }
                });
                // A null status hides the badge. Statuses "1" to "7" each pick a mipmap, with "2"
                // and "4" sharing one.
                if (activitys.get(position).getStatus() == null) {
                    holder.stateIcon.setVisibility(View.GONE);
                } else {
                    // Any other non-null status leaves icon at 0 and still makes the badge
                    // visible.
                    int icon = 0;
                    switch (activitys.get(position).getStatus()) {
                        case "2":
                        case "4":
                            icon = R.mipmap.aty_state_icon2;
                            break;
                        case "3":
                            icon = R.mipmap.aty_state_icon3;
                            break;
                        case "5":
                            icon = R.mipmap.aty_state_icon5;
                            break;
                        case "6":
                            icon = R.mipmap.aty_state_icon6;
                            break;
                        case "7":
                            icon = R.mipmap.aty_state_icon7;
                            break;
                        case "1":
                            icon = R.mipmap.aty_state_icon1;
                            break;
                    }
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    holder.stateIcon.setImageResource(icon);
                }
            }

            @Override
            public int getItemCount() {
                return activitys.size();
            }
        };
        binding.spacefragmentRv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.spacefragmentRv.setAdapter(adapter);
    }

    // 修复RecyclerView闪烁
    private void fixRecyclerView() {
        // This pool is private to this RecyclerView. It keeps up to 10 spare holders of view type
        // 0, the only type this adapter creates because it never overrides getItemViewType.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        binding.spacefragmentRv.setRecycledViewPool(pool);
        // With a zero change duration and change animations off, notifyDataSetChanged rebinds rows
        // in place instead of cross-fading old and new holders.
        binding.spacefragmentRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.spacefragmentRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void getActivityList() {
        // The page is captured when the request starts. The callbacks compare it with pageNumber,
        // which may have changed while the request was in flight.
        final int requestPage = pageNumber;
        MyHttp.requestGET(MyURL.GET_ACTIVITY_LIST + "?current=" + pageNumber + "&userId=" + SpUtils.getUserDetailInfo().getUserId(), new MyHttpCallback() {
            @Override
            public void onSuccess(String code, JSONObject jsonObject) {
                // The page sent with the request is kept. A response for a page that is no longer
                // current is dropped.
                if (requestPage != pageNumber) {
                    return;
                }
                // A page 1 response replaces the whole list. Later pages only append.
                if (requestPage == 1) {
                    activitys.clear();
                }
                try {
                    // If the response has no "list" array, an error is shown and the refresh and
                    // load-more indicators below are still stopped.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and mapped onto
                        // ActivityInfo by Gson.
                        ActivityInfo activityInfo = new Gson().fromJson(jsonArray.get(i).toString(), ActivityInfo.class);
                        activitys.add(activityInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getLifecycleActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whichever gesture started the request. The adapter
                // is notified even when parsing failed part way, so rows added before the failure
                // are shown.
                binding.spacefragmentRefreshlayout.finishLoadMore();
                binding.spacefragmentRefreshlayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String err) {
                Toast.makeText(getLifecycleActivity(), err, Toast.LENGTH_SHORT).show();
                // The page is rolled back only if it is still current, so the next load-more asks
                // for it again. For example, if page 3 fails, pageNumber returns to 2 and the next
                // load-more requests 3 again. Page 1 is never rolled back.
                if (requestPage > 1 && requestPage == pageNumber) {
                    pageNumber--;
                }
                binding.spacefragmentRefreshlayout.finishLoadMore();
                binding.spacefragmentRefreshlayout.finishRefresh();
            }
        }, false);
    }

    private void getTopBanner() {
        JSONObject object = new JSONObject();
        try {
            // The top banner and the game grid call the same endpoint and differ only in this
            // position value.
            object.put("position", "111");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_FLOAT_BANNER, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String code, JSONObject jsonObject) {
                ArrayList<FloatBanner> floatBanners = new ArrayList<>();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FloatBanner floatBanner = new Gson().fromJson(jsonArray.get(i).toString(), FloatBanner.class);
                        floatBanners.add(floatBanner);
                    }
                    // With a single banner, auto-loop and swiping are both turned off, so the one
                    // image stays put.
                    if (floatBanners.size() == 1) {
                        binding.spacefragmentTopbanner.isAutoLoop(false);
                        binding.spacefragmentTopbanner.setUserInputEnabled(false);
                    }
                    // The dot indicator is shown only when there are at least two banners to
                    // switch between.
                    if (floatBanners.size() > 1) {
                        binding.spacefragmentBannerindi.setVisibility(View.VISIBLE);
                    } else {
                        binding.spacefragmentBannerindi.setVisibility(View.GONE);
                    }
                    indiAdapter = new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return floatBanners.size();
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
                            // Every call inflates a new dot view and ignores convertView. This
                            // keeps the selected and normal states from carrying over between
                            // positions.
                            convertView = View.inflate(getLifecycleActivity(), R.layout.space_topbanner_indi, null);
                            View normal = convertView.findViewById(R.id.space_topindi_normal);
                            View select = convertView.findViewById(R.id.space_topindi_select);
                            View space = convertView.findViewById(R.id.space_topindi_space);
                            if (position == indiSelectedPosition) {
                                normal.setVisibility(View.GONE);
                                select.setVisibility(View.VISIBLE);
                            } else {
                                normal.setVisibility(View.VISIBLE);
                                select.setVisibility(View.GONE);
                            }
                            // The spacer after each dot is hidden on the last dot, so the row ends
                            // flush with its final dot.
                            if (position == floatBanners.size() - 1) {
                                space.setVisibility(View.GONE);
                            } else {
                                space.setVisibility(View.VISIBLE);
                            }
                            return convertView;
                        }
                    };
                    binding.spacefragmentBannerindi.setAdapter(indiAdapter);
                    ViewGroup.LayoutParams layoutParams = binding.spacefragmentBannerindi.getLayoutParams();
                    // The width is 9dp plus 8dp for each extra dot, with each part converted to
                    // pixels separately. For example, 4 banners give 9 + 3 × 8 = 33dp.
                    layoutParams.width = ScaleUtils.dip2px(getLifecycleActivity(), 9) + ScaleUtils.dip2px(getLifecycleActivity(), (floatBanners.size() - 1) * (4 * 2));
                    binding.spacefragmentBannerindi.setLayoutParams(layoutParams);
                    binding.spacefragmentTopbanner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The page index is stored before notifying, so the redrawn dots read
                            // the new value.
                            indiSelectedPosition = position;
                            indiAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    binding.spacefragmentTopbanner.setAdapter(new BannerImageAdapter<FloatBanner>(floatBanners) {
                        @Override
                        public void onBindView(BannerImageHolder holder, FloatBanner data, int position, int size) {
                            // fit() scales the loaded image to the size of the banner's ImageView.
                            Picasso.get().load(data.getImage()).fit().into(holder.imageView);
                            holder.imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only banners of type "1" react to a tap. They open their
                                    // param as the page URL and their title as the screen title.
                                    // Any other type does nothing.
                                    switch (data.getType()) {
                                        case "1":
                                            Intent intent = new Intent(getLifecycleActivity(), MyWebViewAty.class);
                                            intent.putExtra("titleStr", data.getTitle());
                                            intent.putExtra("loadurl", data.getParam());
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(String err) {
                Toast.makeText(getLifecycleActivity(), err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getGameList() {
        JSONObject object = new JSONObject();
        try {
            // Same endpoint as the top banner, but with position "112". The response fills the
            // game grid instead.
            object.put("position", "112");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_FLOAT_BANNER, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String code, JSONObject jsonObject) {
                ArrayList<FloatBanner> games = new ArrayList<>();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FloatBanner floatBanner = new Gson().fromJson(jsonArray.get(i).toString(), FloatBanner.class);
                        // The user fields are appended straight after param with no separator, so
                        // param must already end with the query start or a joiner. The nickname
                        // and image are percent-encoded so that spaces and reserved characters
                        // survive as query values; for example, "a b" becomes "a%20b".
                        floatBanner.setParam(floatBanner.getParam() + "userId=" + SpUtils.getUserDetailInfo().getUserId() + "&userName=" + Uri.encode(SpUtils.getUserDetailInfo().getNickname()) + "&userImg=" + Uri.encode(SpUtils.getUserDetailInfo().getImage()));
                        games.add(floatBanner);
                    }
                    // A new grid adapter and click listener are installed on every response,
                    // replacing the previous ones.
                    initGameGv(games);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(String err) {
                Toast.makeText(getLifecycleActivity(), err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initGameGv(ArrayList<FloatBanner> games) {
        binding.spacefragmentGamegv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return games.size();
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
                // A fresh item view is inflated for every position, and each icon is loaded by
                // Picasso from the game's image field.
                convertView = View.inflate(getLifecycleActivity(), R.layout.games_gv_item, null);
                ImageView gameIcon = convertView.findViewById(R.id.games_item_iv);
                Picasso.get().load(games.get(position).getImage()).into(gameIcon);
                return convertView;
            }
        });
        binding.spacefragmentGamegv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getLifecycleActivity(), MyWebViewAty.class);
                // The URL opened is the param with the user fields already appended when the list
                // was parsed.
                intent.putExtra("loadurl", games.get(position).getParam());
                intent.putExtra("titleStr", games.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the views of one activity_list_item row once, so onBindViewHolder can fill them
     * without searching the layout again.
     */
    class ActivityListViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView bgImg;
        private TextView titleName;
        private TextView timeCity;
        private TextView fee;
        private ShadowLayout shadowLayout;
        private ImageView stateIcon;

        public ActivityListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.activitylist_item_name);
            bgImg = itemView.findViewById(R.id.activitylist_item_img);
            timeCity = itemView.findViewById(R.id.activitylist_item_timecity);
            fee = itemView.findViewById(R.id.activitylist_item_fee);
            shadowLayout = itemView.findViewById(R.id.activitylist_item_shadowview);
            stateIcon = itemView.findViewById(R.id.activitylist_item_state);
        }
    }

    private void setStatebarView() {
        // The spacer view is set to the system status bar height, so the content below it starts
        // under the bar.
        int statebarH = Utils.getStatusBarHeight(getLifecycleActivity());
        ViewGroup.LayoutParams layoutParams = binding.spacefragmentStatebarview.getLayoutParams();
        layoutParams.height = statebarH;
        binding.spacefragmentStatebarview.setLayoutParams(layoutParams);
    }
}
