/*
 * Shows a paged list of candidate profiles fetched from the server and returns the one the user
 * taps. The caller passes a comma-separated id string as "selectedUserList", and profiles with
 * those ids are left out of every page. Pull-to-refresh and load-more both set pageNumber and call
 * getUserList. Its callback replaces the list for page 1 and appends for later pages, then
 * refreshes the RecyclerView adapter. Tapping a row ends the screen with result code 456 and the
 * chosen UserDetailInfo as a Serializable extra.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.ContrastlistAtyBinding;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContrastListAty extends BaseActivity {
    /**
     * Profiles gathered across all pages loaded so far, already filtered against selectedUserList;
     * row positions index into it.
     */
    private ArrayList<UserDetailInfo> users = new ArrayList<>();
    private ContrastlistAtyBinding binding;
    /**
     * One-based page to request next; the refresh and load-more listeners set it, and the request
     * callback rolls it back after a failed later page.
     */
    private int pageNumber = 1;
    /**
     * Comma-separated ids of profiles to exclude from the list.
     */
    private String selectedUserList = "";
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContrastlistAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedUserList = getIntent().getStringExtra("selectedUserList");
        // The title depends on the stored profile's gender: 1 gives 女神列表, any other value gives
        // 男神列表.
        if (SpUtils.getUserDetailInfo().getGender() == 1) {
            binding.contrastlistTitlebar.publicTitlebarName.setText("女神列表");
        } else {
            binding.contrastlistTitlebar.publicTitlebarName.setText("男神列表");
        }
        binding.contrastlistTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.contrastlistTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is set up before the first request, so the callback's notifyDataSetChanged
        // always has an adapter to act on.
        initUserList();
        getUserList();
    }

    private void initUserList() {
        binding.contrastlistRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback clear users instead of appending to
                // them.
                pageNumber = 1;
                getUserList();
            }
        });
        binding.contrastlistRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onError steps it
                // back.
                pageNumber = pageNumber + 1;
                getUserList();
            }
        });

        adapter = new RecyclerView.Adapter<ContrastListAty.ContrastListViewHolder>() {
            @NonNull
            @Override
            public ContrastListAty.ContrastListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = View.inflate(ContrastListAty.this, R.layout.contrast_list_item, null);
                return new ContrastListViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ContrastListViewHolder holder, int position) {
                Picasso.get().load(users.get(position).getImage()).into(holder.photo);
                holder.userName.setText(users.get(position).getNickname());
                if (users.get(position).getIsReal()) {
                    holder.realIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.realIcon.setVisibility(View.GONE);
                }
                if (users.get(position).getBaseInfo().getHeight() == null || users.get(position).getBaseInfo().getHeight().equals("") || Double.parseDouble(users.get(position).getBaseInfo().getHeight()) <= 0) {
                    holder.ageHeight.setText(users.get(position).getAge() + "岁");
                } else {
                    holder.ageHeight.setText(users.get(position).getAge() + "岁." + users.get(position).getBaseInfo().getHeight() + "CM");
                }
                if (users.get(position).getBaseInfo().getMarryTime() == null || users.get(position).getBaseInfo().getMarryTime().equals("")) {
                    holder.marryTime.setVisibility(View.GONE);
                    holder.marryTime.setText("");
                } else {
                    holder.marryTime.setVisibility(View.VISIBLE);
                    holder.marryTime.setText("期望" + users.get(position).getBaseInfo().getMarryTime() + "结婚");
                }
                // Holders are recycled, so each bind resets the icon to the unselected image
                // rather than keeping a selected image from another row.
                holder.selectIcon.setImageResource(R.mipmap.contrast_singleselect_icon);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap marks the row, puts the profile under "contrastUser" and closes
                        // with code 456. The cast requires UserDetailInfo to implement
                        // Serializable; otherwise it throws ClassCastException.
                        holder.selectIcon.setImageResource(R.mipmap.contrast_singleselect_icon_selected);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("contrastUser", (Serializable) users.get(position));
                        intent.putExtras(bundle);
                        setResult(456, intent);
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.contrastlistRv.setLayoutManager(new LinearLayoutManager(this));
        binding.contrastlistRv.setAdapter(adapter);
    }

    /**
     * Sends the stored user id and pageNumber, as a string, in a JSON body to the list endpoint;
     * the last argument to jsonRequest is true only when page 1 is requested.
     */
    private void getUserList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", "" + pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.GET_MYLOVE_USERLIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // Page 1 replaces the list; any later page is appended to what is already shown.
                if (pageNumber == 1) {
                    users.clear();
                }
                // For example, "u1,u2" splits into ["u1","u2"]; an empty string splits into one
                // empty entry, which matches no non-empty id.
                String[] selectedIds = selectedUserList.split(",");
                try {
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        UserDetailInfo info = new Gson().fromJson(array.get(i).toString(), UserDetailInfo.class);
                        boolean isSelected = false;
                        for (int j = 0; j < selectedIds.length; j++) {
                            // A profile is kept only if its id matches none of the excluded ids,
                            // so a page can add fewer rows than it returned, even none.
                            if (info.getUserId().equals(selectedIds[j])) {
                                isSelected = true;
                            }
                        }
                        if (!isSelected) {
                            users.add(info);
                        }
                    }
                    // The empty background depends on the whole accumulated list, so a later page
                    // whose profiles were all filtered out still leaves the earlier rows visible.
                    if (users.size() == 0) {
                        binding.contrastlistNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.contrastlistNullbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Both indicators are closed because the callback cannot tell whether a refresh, a
                // load-more or the initial load started the request.
                binding.contrastlistRefreshlayout.finishLoadMore();
                binding.contrastlistRefreshlayout.finishRefresh();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(ContrastListAty.this, errorMsg, Toast.LENGTH_SHORT).show();
                // Rolling back lets the next load-more retry the same page: if page 3 fails,
                // pageNumber returns to 2 and the next load-more asks for 3 again. Page 1 is never
                // lowered.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                binding.contrastlistRefreshlayout.finishLoadMore();
                binding.contrastlistRefreshlayout.finishRefresh();
            }
        }, pageNumber == 1);
    }

    /**
     * Looks up the row views once per holder, so onBindViewHolder only has to set their content.
     */
    class ContrastListViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView photo;
        private TextView userName;
        private ImageView realIcon;
        private TextView ageHeight;
        private TextView marryTime;
        private ImageView selectIcon;
        private LinearLayout rootView;

        public ContrastListViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.contrast_item_photo);
            userName = itemView.findViewById(R.id.contrast_item_username);
            realIcon = itemView.findViewById(R.id.contrast_item_realicon);
            ageHeight = itemView.findViewById(R.id.contrast_item_ageheight);
            marryTime = itemView.findViewById(R.id.contrast_item_marrytime);
            selectIcon = itemView.findViewById(R.id.contrast_item_selecticon);
            rootView = itemView.findViewById(R.id.contrast_item_view);
        }
    }
}
