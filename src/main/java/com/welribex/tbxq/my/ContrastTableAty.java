/*
 * Shows a side-by-side comparison table of up to five users: a fixed column of 22 row labels, a
 * horizontal header of user photos and names, and a horizontal list of value columns, one per
 * user. Starting from the comma-joined ids passed in the launching intent, getUserList posts them
 * to the server, rebuilds users from the response and refreshes both user-backed adapters
 * together, so header item i and value column i always describe the same user. A user can be
 * removed from its header, or the picker can be opened to add one, whose returned id is appended
 * before the whole list is fetched again. Whenever the screen closes, finish reports the remaining
 * users back to the caller as JSON.
 */
package com.welribex.tbxq.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.ContrasttableAtyBinding;
import com.welribex.tbxq.model.ContrastUser;
import com.welribex.tbxq.utils.ScaleUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 男神/女神对比
 */
public class ContrastTableAty extends BaseActivity {
    /**
     * Set in onCreate before any other member runs; every adapter, listener and callback reaches
     * the screen's views through it.
     */
    private ContrasttableAtyBinding binding;
    /**
     * Filled once in initTable with 22 labels; index i names the row that cellContent i fills in
     * each value column, and indices 0, 10 and 17 are section headings rather than data rows.
     */
    private ArrayList<String> rowNameList = new ArrayList<>();
    /**
     * Shared by the header adapter and the value adapter, so its order decides both. After a fetch
     * or a delete, a placeholder entry whose userId is "add" sits last whenever fewer than five
     * real users are present.
     */
    private ArrayList<ContrastUser> users = new ArrayList<>();
    /**
     * Each id is followed by a comma, for example "12,34,", so a newly picked id can be appended
     * directly with its own trailing comma.
     */
    private String selectedUserList = "";//已选择的用户id拼接

    /**
     * Kept as fields so the network callback and the delete handler can refresh them; both must be
     * notified after any change to users, or header and value columns fall out of step.
     */
    private RecyclerView.Adapter columnAdapter;
    private RecyclerView.Adapter cellAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContrasttableAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gender 1 selects the 女神 wording, here and everywhere else on this screen; any other
        // value gets the 男神 wording.
        if (SpUtils.getUserDetailInfo().getGender() == 1) {
            binding.contrasttableTitlebar.publicTitlebarName.setText("女神对比");
        } else {
            binding.contrasttableTitlebar.publicTitlebarName.setText("男神对比");
        }
        binding.contrasttableTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        // The back arrow goes through the overridden finish, so the edited user list is returned
        // on this path as well.
        binding.contrasttableTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be read before getUserList runs, because that method splits this string to build
        // the request body.
        selectedUserList = getIntent().getStringExtra("selectedUserList");

        // initTable runs first so columnAdapter and cellAdapter already exist when the fetch
        // callback calls notifyDataSetChanged on them.
        initTable();
        getUserList();
    }

    /**
     * Fills the row labels, links the scroll containers and installs the three adapters plus the
     * vertical scroll listener. The row header never changes after this, while the header and
     * value lists render straight from users, which stays empty until the first fetch returns.
     */
    @SuppressLint("SetTextI18n")
    private void initTable() {
        //init row name list
        rowNameList.add("基础信息");
        rowNameList.add("身高");
        rowNameList.add("体重");
        rowNameList.add("职业");
        rowNameList.add("月收入");
        rowNameList.add("学历");
        rowNameList.add("工作居住地");
        rowNameList.add("家乡");
        rowNameList.add("期望结婚时间");
        rowNameList.add("婚姻状况");
        rowNameList.add("认证信息");
        rowNameList.add("实名认证");
        rowNameList.add("照片认证");
        rowNameList.add("学历认证");
        rowNameList.add("房产认证");
        rowNameList.add("车辆认证");
        rowNameList.add("企业认证");
        rowNameList.add("更多信息");
        rowNameList.add("兴趣爱好");
        rowNameList.add("自我介绍");
        rowNameList.add("声音");
        rowNameList.add("生活照");

        //可以解决横向联动
        binding.contrasttableColumnContainer.setScrollView(binding.contrasttableCellContainer);
        binding.contrasttableColumnContainer.setShadowView(binding.contrasttableShadow);
        // Together with the call above, each container now holds the other as its partner in both
        // directions, so scrolling either one can move the other; only the column container also
        // receives the shadow view.
        binding.contrasttableCellContainer.setScrollView(binding.contrasttableColumnContainer);

        // Horizontal like the value list, so header item i sits above value column i.
        binding.contrasttableColumnHeader.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        columnAdapter = new RecyclerView.Adapter<TableColumnHolder>() {
            @SuppressLint("SetTextI18n")
            @NonNull
            @Override
            public TableColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(ContrastTableAty.this, R.layout.contrast_table_column_header_cell, null);
                return new TableColumnHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull TableColumnHolder holder, int position) {
                // The placeholder entry turns into the add button instead of a user header.
                if (users.get(position).getUserId().equals("add")) {
                    holder.addll.setVisibility(View.VISIBLE);
                    holder.userName.setVisibility(View.GONE);
                    // Same gender rule as the title: 1 shows 添加女神, anything else 添加男神.
                    if (SpUtils.getUserDetailInfo().getGender() == 1) {
                        holder.addTv.setText("添加女神");
                    } else {
                        holder.addTv.setText("添加男神");
                    }

                    holder.addll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joins the id of every entry in users, the placeholder included, each
                            // followed by a comma, and hands the result to the picker under the
                            // same key this screen reads; request code 456 is what
                            // onActivityResult checks for.
                            String userIds = "";
                            for (ContrastUser user : users) {
                                userIds += user.getUserId() + ",";
                            }

                            Intent intent = new Intent(ContrastTableAty.this, ContrastListAty.class);
                            intent.putExtra("selectedUserList", userIds);
                            startActivityForResult(intent, 456);
                        }
                    });
                } else {
                    holder.addll.setVisibility(View.GONE);
                    holder.userName.setVisibility(View.VISIBLE);

                    //set name
                    holder.userName.setText(users.get(position).getNickname());
                    //set photo
                    Picasso.get().load(users.get(position).getImage()).into(holder.photoiv);

                    //delete
                    holder.delete.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // The size includes the placeholder. With 3 users plus the placeholder
                            // (size 4) removal is allowed and leaves 2 users; with 2 users plus
                            // the placeholder (size 3) the toast appears; with 5 users and no
                            // placeholder (size 5) one is removed and a placeholder is appended
                            // below.
                            if (users.size() > 3) {
                                //remove item
                                users.remove(position);
                                // Rebuilt from the remaining real users so a later add appends to
                                // the current set, not to the one the screen was opened with.
                                selectedUserList = "";
                                for (ContrastUser user : users) {
                                    if (!user.getUserId().equals("add")) {
                                        selectedUserList += user.getUserId() + ",";
                                    }
                                }

                                // The placeholder is re-added only when there is room and the list
                                // does not already end with one, so at most one exists and it is
                                // always last.
                                if (users.size() < 5 && !users.get(users.size() - 1).getUserId().equals("add")) {
                                    ContrastUser addModel = new ContrastUser();
                                    addModel.setUserId("add");
                                    users.add(addModel);
                                }

                                cellAdapter.notifyDataSetChanged();
                                columnAdapter.notifyDataSetChanged();

                                // The placeholder is not counted: for example, 3 users plus the
                                // placeholder shows 共3位.
                                int userCount = 0;
                                for (ContrastUser user : users) {
                                    if (!user.getUserId().equals("add")) {
                                        ++userCount;
                                    }
                                }
                                if (SpUtils.getUserDetailInfo().getGender() == 1) {
                                    // Html.fromHtml turns the font tag into colour, so only the
                                    // number and 位 appear in the purple shade.
                                    String s = "共<font color=\"#883BE3\">" + userCount + "位</font>女神";
                                    binding.contrasttableUserCount.setText(Html.fromHtml(s));
                                } else {
                                    String s = "共<font color=\"#883BE3\">" + userCount + "位</font>男神";
                                    binding.contrasttableUserCount.setText(Html.fromHtml(s));
                                }
                            } else {
                                if (SpUtils.getUserDetailInfo().getGender() == 1) {
                                    Toast.makeText(ContrastTableAty.this, "至少保留两位女神", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ContrastTableAty.this, "至少保留两位男神", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.contrasttableColumnHeader.setAdapter(columnAdapter);

        binding.contrasttableRowHeader.setLayoutManager(new LinearLayoutManager(this));
        binding.contrasttableRowHeader.setAdapter(new RecyclerView.Adapter<TableRowHolder>() {
            @SuppressLint("SetTextI18n")
            @NonNull
            @Override
            public TableRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(ContrastTableAty.this, R.layout.contrast_table_row_header_cell, null);
                return new TableRowHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull TableRowHolder holder, int position) {
                // Rows 0, 10 and 17 (基础信息, 认证信息, 更多信息) use the heading view, row 18 (兴趣爱好) uses
                // its own layout, and every other row uses the plain label view; each branch hides
                // the other two views because holders are recycled.
                if (position == 0 || position == 10 || position == 17) {
                    holder.titleName.setVisibility(View.VISIBLE);
                    holder.namell.setVisibility(View.GONE);
                    holder.favoritell.setVisibility(View.GONE);
                    holder.titleName.setText(rowNameList.get(position));
                } else if (position == 18) {
                    holder.titleName.setVisibility(View.GONE);
                    holder.namell.setVisibility(View.GONE);
                    holder.favoritell.setVisibility(View.VISIBLE);
                    holder.favoriteTitle.setText(rowNameList.get(position));
                } else {
                    holder.titleName.setVisibility(View.GONE);
                    holder.namell.setVisibility(View.VISIBLE);
                    holder.favoritell.setVisibility(View.GONE);
                    holder.name.setText(rowNameList.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return rowNameList.size();
            }
        });

        binding.contrasttableScv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //上下滚动监听
                int centerScrollY = ScaleUtils.px2dip(ContrastTableAty.this, scrollY);
                // centerScrollY is the vertical offset converted from pixels to dp, so the bounds
                // are in dp: 500 shows 认证信息, 800 shows 更多信息, and 100 shows 基础信息.
                if (centerScrollY >= 419 && centerScrollY <= 709) {
                    binding.contrasttableFloatTitlename.setText("认证信息");
                } else if (centerScrollY > 709) {
                    binding.contrasttableFloatTitlename.setText("更多信息");
                } else {
                    binding.contrasttableFloatTitlename.setText("基础信息");
                }
            }
        });

        //cell
        binding.contrasttableCellRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each item is one whole user column holding 22 TextViews, where cellContent i shows the
        // value for rowNameList entry i.
        cellAdapter = new RecyclerView.Adapter<TableCellHolder>() {
            @SuppressLint({"SetTextI18n", "ResourceAsColor"})
            @NonNull
            @Override
            public TableCellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(ContrastTableAty.this, R.layout.contrast_table_cell, null);
                return new TableCellHolder(view);
            }

            @SuppressLint({"SetTextI18n", "ResourceAsColor"})
            @Override
            public void onBindViewHolder(@NonNull TableCellHolder holder, int position) {
                // All 22 views are blanked for the placeholder because a recycled holder may still
                // show a previous user's values.
                if (users.get(position).getUserId().equals("add")) {
                    holder.cellContent0.setText("");
                    holder.cellContent1.setText("");
                    holder.cellContent2.setText("");
                    holder.cellContent3.setText("");
                    holder.cellContent4.setText("");
                    holder.cellContent5.setText("");
                    holder.cellContent6.setText("");
                    holder.cellContent7.setText("");
                    holder.cellContent8.setText("");
                    holder.cellContent9.setText("");
                    holder.cellContent10.setText("");
                    holder.cellContent11.setText("");
                    holder.cellContent12.setText("");
                    holder.cellContent13.setText("");
                    holder.cellContent14.setText("");
                    holder.cellContent15.setText("");
                    holder.cellContent16.setText("");
                    holder.cellContent17.setText("");
                    holder.cellContent18.setText("");
                    holder.cellContent19.setText("");
                    holder.cellContent20.setText("");
                    holder.cellContent21.setText("");
                } else {
                    // Rows 0, 10 and 17 are headings, so their cells stay blank in every column.
                    holder.cellContent0.setText("");
                    //set base info
                    if (users.get(position).getBaseInfo().getHeight() != null && !users.get(position).getBaseInfo().getHeight().equals("-1")) {
                        holder.cellContent1.setText(users.get(position).getBaseInfo().getHeight() + "CM");
                    } else {
                        holder.cellContent1.setText("未设置");
                    }
                    if (users.get(position).getBaseInfo().getWeight() != null && !users.get(position).getBaseInfo().getWeight().equals("-1")) {
                        holder.cellContent2.setText(users.get(position).getBaseInfo().getWeight() + "KG");
                    } else {
                        holder.cellContent2.setText("未设置");
                    }
                    // Rows 3 to 9 show the server string as it is, except that an empty string
                    // becomes a dash.
                    holder.cellContent3.setText(users.get(position).getBaseInfo().getOccupation().equals("") ? "—" : users.get(position).getBaseInfo().getOccupation());
                    holder.cellContent4.setText(users.get(position).getBaseInfo().getIncome().equals("") ? "—" : users.get(position).getBaseInfo().getIncome());
                    holder.cellContent5.setText(users.get(position).getBaseInfo().getEducation().equals("") ? "—" : users.get(position).getBaseInfo().getEducation());
                    holder.cellContent6.setText(users.get(position).getBaseInfo().getCity().equals("") ? "—" : users.get(position).getBaseInfo().getCity());
                    holder.cellContent7.setText(users.get(position).getBaseInfo().getHometown().equals("") ? "—" : users.get(position).getBaseInfo().getHometown());
                    holder.cellContent8.setText(users.get(position).getBaseInfo().getMarryTime().equals("") ? "—" : users.get(position).getBaseInfo().getMarryTime());
                    holder.cellContent9.setText(users.get(position).getBaseInfo().getEmotion().equals("") ? "—" : users.get(position).getBaseInfo().getEmotion());
                    holder.cellContent10.setText("");
                    //set auth info
                    holder.cellContent11.setText(users.get(position).getAuth().isIsReal() ? "已认证" : "未认证");
                    // Rows 11 to 16 map each authentication flag to 已认证 when true and 未认证 when
                    // false.
                    holder.cellContent12.setText(users.get(position).getAuth().isIsPhotoVerified() ? "已认证" : "未认证");
                    holder.cellContent13.setText(users.get(position).getAuth().isIsEducation() ? "已认证" : "未认证");
                    holder.cellContent14.setText(users.get(position).getAuth().isIsHome() ? "已认证" : "未认证");
                    holder.cellContent15.setText(users.get(position).getAuth().isIsCar()? "已认证" : "未认证");
                    holder.cellContent16.setText(users.get(position).getAuth().isIsAuthCompany() ? "已认证" : "未认证");
                    //set other info
                    holder.cellContent17.setText("");
                    //set interest info
                    String s = "";
                    // Interests are joined with a newline between items and none after the last:
                    // ["A","B","C"] gives "A\nB\nC", and an empty list leaves s empty, so a dash
                    // is shown.
                    for (int i = 0; i < users.get(position).getInterest().size(); i++) {
                        if (i == users.get(position).getInterest().size() - 1) {
                            s += users.get(position).getInterest().get(i);
                        } else {
                            s += users.get(position).getInterest().get(i) + "\n";
                        }
                    }
                    String realShow = s.equals("") ? "—" : s;
                    holder.cellContent18.setText(realShow);
                    // Rows 19 and 20 show the status names exactly as the server sent them.
                    holder.cellContent19.setText(users.get(position).getSignStatusName());
                    holder.cellContent20.setText(users.get(position).getVoiceStatusName());
                    //set lifestyle info
                    holder.cellContent21.setText(users.get(position).getLifeCount() + "张生活照");
                }
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.contrasttableCellRv.setAdapter(cellAdapter);

    }

    /**
     * Only request code 456 with result code 456 and non-null data is handled. The picked user's
     * id is appended and the whole list is fetched again rather than inserted locally, so the
     * placeholder and the count are recomputed from the response.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 456 && resultCode == 456) {
                UserDetailInfo contrastedUser = (UserDetailInfo) data.getSerializableExtra("contrastUser");
                // selectedUserList already ends with a comma, so appending the id plus "," keeps
                // the same format for the next split.
                selectedUserList = selectedUserList + contrastedUser.getUserId() + ",";
                getUserList();
            }
        }
    }

    /**
     * Sends the ids in selectedUserList as a JSON array under "userIds" and, on success, replaces
     * users with the returned list, adds the placeholder if there is room, refreshes both
     * user-backed lists and rewrites the count line. Errors are only toasted, and users is left as
     * it was.
     */
    private void getUserList() {
        // String.split drops trailing empty strings, so "12,34," yields exactly ["12","34"].
        String[] s = selectedUserList.split(",");
        JSONObject params = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < s.length; i++) {
              array.put(s[i]);
            }
            params.put("userIds", array);
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked, so it is not silently swallowed.
            throw new RuntimeException(e);
        }
        //请求接口
        MyHttp.jsonRequest(MyURL.GET_CONTRAST_USER_LIST, params.toString(), new MyHttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // Cleared first so each response fully replaces the list; the placeholder is added
                // again below when needed.
                users.clear();
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each element of "list" is converted back to text and parsed on its own
                        // into a ContrastUser with Gson.
                        ContrastUser user = new Gson().fromJson(list.get(i).toString(), ContrastUser.class);
                        users.add(user);
                    }
                    //判断数目是否小于五个
                    if (users.size() < 5) {
                        ContrastUser addModel = new ContrastUser();
                        addModel.setUserId("add");
                        users.add(addModel);
                    }

                    //刷新视图
                    columnAdapter.notifyDataSetChanged();
                    cellAdapter.notifyDataSetChanged();

                    // Same count rule as the delete handler: the placeholder is skipped, so the
                    // count line shows real users only.
                    int userCount = 0;
                    for (ContrastUser user : users) {
                        if (!user.getUserId().equals("add")) {
                            ++userCount;
                        }
                    }
                    if (SpUtils.getUserDetailInfo().getGender() == 1) {
                        String s = "共<font color=\"#883BE3\">" + userCount + "位</font>女神";
                        binding.contrasttableUserCount.setText(Html.fromHtml(s));
                    } else {
                        String s = "共<font color=\"#883BE3\">" + userCount + "位</font>男神";
                        binding.contrasttableUserCount.setText(Html.fromHtml(s));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ContrastTableAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Runs on every close of the screen, including the back arrow, and sets result code 789 with a
     * JSON array of the remaining real users. Each entry carries only image, nickname, id,
     * real-name flag, age, height and expected marriage time; the placeholder is skipped.
     */
    @Override
    public void finish() {
        //返回需要编辑的用户集合
        ArrayList<UserDetailInfo> infos = new ArrayList<>();
        for (ContrastUser contrastUser : users) {
            if (!contrastUser.getUserId().equals("add")) {
                UserDetailInfo info = new UserDetailInfo();
                info.setImage(contrastUser.getImage());
                info.setNickname(contrastUser.getNickname());
                info.setUserId(contrastUser.getUserId());
                info.setIsReal(contrastUser.getAuth().isIsReal());
                info.setAge(contrastUser.getAge());
                UserDetailInfo.BaseInfo baseInfo = new UserDetailInfo.BaseInfo();
                baseInfo.setHeight(contrastUser.getBaseInfo().getHeight());
                baseInfo.setMarryTime(contrastUser.getBaseInfo().getMarryTime());
                info.setBaseInfo(baseInfo);

                infos.add(info);
            }
        }
        // The Gson output of infos travels as a string extra under "editUserListResult".
        Intent intent = new Intent();
        intent.putExtra("editUserListResult", new Gson().toJson(infos));
        setResult(789, intent);
        super.finish();
    }

    /**
     * Holds one row-label item; it offers three alternative layouts (heading, interests and plain
     * label), and the row adapter shows exactly one per position.
     */
    class TableRowHolder extends RecyclerView.ViewHolder {
        private TextView titleName;
        private TextView name;
        private LinearLayout namell;
        private TextView favoriteTitle;
        private LinearLayout favoritell;

        public TableRowHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.table_row_header_titlename);
            name = itemView.findViewById(R.id.table_row_header_name);
            namell = itemView.findViewById(R.id.table_row_header_namell);
            favoriteTitle = itemView.findViewById(R.id.table_row_header_favoritetv);
            favoritell = itemView.findViewById(R.id.table_row_header_favoritell);
        }
    }

    /**
     * Holds one header item; addll is shown for the placeholder, and userName, with the photo and
     * delete button, for a real user.
     */
    class TableColumnHolder extends RecyclerView.ViewHolder {
        private RoundedImageView photoiv;
        private ImageView delete;
        private TextView addTv;
        private LinearLayout addll;
        private TextView userName;

        public TableColumnHolder(@NonNull View itemView) {
            super(itemView);
            photoiv = itemView.findViewById(R.id.table_column_header_photo);
            delete = itemView.findViewById(R.id.table_column_header_delete);
            addTv = itemView.findViewById(R.id.table_column_header_addtv);
            addll = itemView.findViewById(R.id.table_column_header_addll);
            userName = itemView.findViewById(R.id.table_column_header_uname);
        }
    }

    /**
     * Holds the 22 TextViews of one user column; each field's number is the rowNameList index of
     * the row it fills.
     */
    class TableCellHolder extends RecyclerView.ViewHolder {
        private TextView cellContent0;
        private TextView cellContent1;
        private TextView cellContent2;
        private TextView cellContent3;
        private TextView cellContent4;
        private TextView cellContent5;
        private TextView cellContent6;
        private TextView cellContent7;
        private TextView cellContent8;
        private TextView cellContent9;
        private TextView cellContent10;
        private TextView cellContent11;
        private TextView cellContent12;
        private TextView cellContent13;
        private TextView cellContent14;
        private TextView cellContent15;
        private TextView cellContent16;
        private TextView cellContent17;
        private TextView cellContent18;
        private TextView cellContent19;
        private TextView cellContent20;
        private TextView cellContent21;

        public TableCellHolder(@NonNull View itemView) {
            super(itemView);
            cellContent0 = itemView.findViewById(R.id.table_cell_content0);
            cellContent1 = itemView.findViewById(R.id.table_cell_content1);
            cellContent2 = itemView.findViewById(R.id.table_cell_content2);
            cellContent3 = itemView.findViewById(R.id.table_cell_content3);
            cellContent4 = itemView.findViewById(R.id.table_cell_content4);
            cellContent5 = itemView.findViewById(R.id.table_cell_content5);
            cellContent6 = itemView.findViewById(R.id.table_cell_content6);
            cellContent7 = itemView.findViewById(R.id.table_cell_content7);
            cellContent8 = itemView.findViewById(R.id.table_cell_content8);
            cellContent9 = itemView.findViewById(R.id.table_cell_content9);
            cellContent10 = itemView.findViewById(R.id.table_cell_content10);
            cellContent11 = itemView.findViewById(R.id.table_cell_content11);
            cellContent12 = itemView.findViewById(R.id.table_cell_content12);
            cellContent13 = itemView.findViewById(R.id.table_cell_content13);
            cellContent14 = itemView.findViewById(R.id.table_cell_content14);
            cellContent15 = itemView.findViewById(R.id.table_cell_content15);
            cellContent16 = itemView.findViewById(R.id.table_cell_content16);
            cellContent17 = itemView.findViewById(R.id.table_cell_content17);
            cellContent18 = itemView.findViewById(R.id.table_cell_content18);
            cellContent19 = itemView.findViewById(R.id.table_cell_content19);
            cellContent20 = itemView.findViewById(R.id.table_cell_content20);
            cellContent21 = itemView.findViewById(R.id.table_cell_content21);
        }
    }

}
