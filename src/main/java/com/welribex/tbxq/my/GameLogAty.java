/*
 * Shows the current user's game history as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the title bar and a button that sends a broadcast with fragmentName 2 and
 * closes, then builds the adapter and loads page 1. Refresh resets pageNumber to 1 and load-more
 * increments it before fetching. The callback replaces the list on page 1, appends on later pages,
 * records the server total and shows the empty background when nothing is loaded. The listeners,
 * the callback and the adapter share games, pageNumber and totalCount.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.GamelogAtyBinding;
import com.welribex.tbxq.main.MyWebViewAty;
import com.welribex.tbxq.model.GameHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameLogAty extends BaseActivity {

    private GamelogAtyBinding binding;
    /**
     * Backing list read directly by the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GameHistory> games = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /**
     * 1-based page index, sent to the server as "current".
     */
    private int pageNumber = 1;
    /**
     * Server-reported total, or -1 before the first response. With -1 the last-row test compares
     * positions against -2, so no row matches.
     */
    private int totalCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GamelogAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.gamelogTitlebar.publicTitlebarName.setText("游戏记录");
        binding.gamelogTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.gamelogTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.gamelogSwitchfragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Sends an implicit broadcast with this action and fragmentName 2, then closes
                // this screen.
                intent.putExtra("fragmentName", 2);
                intent.setAction("com.welribex.switchfragmentbroadcast");
                sendBroadcast(intent);
                finish();
            }
        });
        initList();
        getLogList();
    }


    private void initList() {
        binding.gamelogRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getLogList();
            }
        });
        binding.gamelogRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it so the next pull retries the
                // same page.
                pageNumber++;
                getLogList();
            }
        });
        adapter = new RecyclerView.Adapter<GameLogViewHolder>() {
            @NonNull
            @Override
            public GameLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(GameLogAty.this, R.layout.gamehistory_list_item, null);
                GameLogViewHolder holder = new GameLogViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull GameLogViewHolder holder, int position) {
                Picasso.get().load(games.get(position).getImage()).into(holder.photo);
                // Marks the last row of the whole result set: a total of 25 shows lastview at
                // position 24. The test uses the server total, not games.size(), so the marker
                // appears only once the final page is loaded.
                if (totalCount - 1 == position) {
                    holder.lastview.setVisibility(View.VISIBLE);
                } else {
                    holder.lastview.setVisibility(View.GONE);
                }
                holder.userName.setText(games.get(position).getNickname());
                // getTime holds epoch milliseconds as a string; parseLong throws on anything
                // non-numeric, and the date is formatted in the device's default time zone.
                SimpleDateFormat bf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date date = new Date(Long.parseLong(games.get(position).getTime()));
                holder.time.setText(bf.format(date));
                holder.gameName.setText("TA进行了【" + games.get(position).getGameName() + "】游戏互动");
                holder.userDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GameLogAty.this, UserDetailAty.class);
                        // The click listeners capture the position at bind time and look up games
                        // when tapped.
                        intent.putExtra("userId", games.get(position).getUserId());
                        intent.putExtra("openPageType", 3);
                        startActivity(intent);
                    }
                });
                holder.playGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GameLogAty.this, MyWebViewAty.class);
                        intent.putExtra("loadurl", games.get(position).getLink());
                        intent.putExtra("titleStr", games.get(position).getGameName());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return games.size();
            }
        };
        binding.gamelogRv.setLayoutManager(new LinearLayoutManager(this));
        binding.gamelogRv.setAdapter(adapter);
    }

    private void getLogList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The page is sent as a string, e.g. "2".
            object.put("current", "" + pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.GET_GAME_HISTORY, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject body) {
                // Page 1 replaces the list; later pages append to it.
                if (pageNumber == 1) {
                    games.clear();
                }
                try {
                    // A missing "total" or "list" is rethrown as RuntimeException, which skips the
                    // finish calls and the adapter notify below.
                    totalCount = body.getInt("total");
                    JSONArray array = body.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        GameHistory history = new Gson().fromJson(array.get(i).toString(), GameHistory.class);
                        games.add(history);
                    }
                    if (games.size() == 0) {
                        binding.gamelogNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.gamelogNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Both finish calls run because this callback does not know whether a refresh or a
                // load-more started it.
                binding.gamelogRefreshlayout.finishLoadMore();
                binding.gamelogRefreshlayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(GameLogAty.this, msg, Toast.LENGTH_SHORT).show();
                // Only load-more pages are rolled back; a failed first page keeps pageNumber at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.gamelogRefreshlayout.finishLoadMore();
                binding.gamelogRefreshlayout.finishRefresh();
            }
        }, pageNumber == 1);

    }

    /**
     * Looks up each row's views once in the constructor so onBindViewHolder can fill them without
     * calling findViewById.
     */
    class GameLogViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView photo;
        private LinearLayout lastview;
        private TextView userName;
        private TextView time;
        private TextView gameName;
        private TextView userDetail;
        private TextView playGame;

        public GameLogViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.gamehistory_item_photo);
            lastview = itemView.findViewById(R.id.gamehistory_item_lastview);
            userName = itemView.findViewById(R.id.gamehistory_item_username);
            time = itemView.findViewById(R.id.gamehistory_item_time);
            gameName = itemView.findViewById(R.id.gamehistory_item_gamename);
            userDetail = itemView.findViewById(R.id.gamehistory_item_userdetail);
            playGame = itemView.findViewById(R.id.gamehistory_item_playgame);
        }
    }
}
