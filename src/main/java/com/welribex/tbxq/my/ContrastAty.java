/*
 * Builds a list of users to compare and shows it in a ListView whose adapter reads the users field
 * directly. Users are added one at a time through ContrastListAty (request code 456). The whole
 * list is replaced from a JSON array when a screen started with request code 789 returns. After
 * each change, the empty-state background, the count on the compare button and that button's
 * opacity are worked out again from users.size(). Comparing needs at least two users, and the add
 * button refuses to open the picker once five are chosen.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.ContrastAtyBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ContrastAty extends BaseActivity {
    private ContrastAtyBinding binding;
    /**
     * Reads users on every call, so every change to users must be followed by
     * notifyDataSetChanged.
     */
    private BaseAdapter adapter;
    /**
     * Chosen users in display order. The limit of five is enforced only before the picker opens,
     * not when a result arrives.
     */
    private ArrayList<UserDetailInfo> users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContrastAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        users = new ArrayList<>();
        //不显示右侧button
        binding.contrastTitlebar.publicTitlebarName.setText("对比列表");
        binding.contrastTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.contrastTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.contrastNullbg.setVisibility(View.VISIBLE);
        // Starts half transparent (alpha 125 out of 255) with a count of 0; onActivityResult
        // raises it to 255 once there are two or more users.
        binding.contrastGoto.getBackground().setAlpha(125);
        binding.contrastGoto.setText("去对比("+0+")");




        // Gender 1 selects the woman-themed icon and texts; any other value, including 0, selects
        // the man-themed ones.
        if (SpUtils.getUserDetailInfo().getGender() == 1) {
            binding.contrastNullbgIcon.setImageResource(R.mipmap.contrast_nullbg_woman_icon);
            binding.contrastNullbgTv.setText("您还没有选择要对比的女神");
            binding.contrastAddbtTv.setText("添加女神");
        } else {
            binding.contrastNullbgIcon.setImageResource(R.mipmap.contrast_nullbg_man_icon);
            binding.contrastNullbgTv.setText("您还没有选择要对比的男神");
            binding.contrastAddbtTv.setText("添加男神");

        }
        //添加用户
        binding.contrastAdduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A size above 4 means five are already chosen, so the picker is only ever opened
                // with 0 to 4 users.
                if(users.size()>4){
                    if (SpUtils.getUserDetailInfo().getGender() == 1) {
                        Toast.makeText(ContrastAty.this,"最多对比5位女神",Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(ContrastAty.this,"最多对比5位男神",Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Builds a comma-terminated id list; for example, ids 7 and 9 give "7,9,". An
                    // empty list gives "".
                    String temp="";
                    for(UserDetailInfo item:users){
                        temp +=item.getUserId()+",";
                    }

                    Intent intent = new Intent(ContrastAty.this, ContrastListAty.class);
                    intent.putExtra("selectedUserList",temp);
                    startActivityForResult(intent, 456);
                }

            }
        });

        //编辑用户
        binding.contrastEdituser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(users.size()==0){
                    if (SpUtils.getUserDetailInfo().getGender() == 1) {
                        Toast.makeText(ContrastAty.this,"未添加女神",Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(ContrastAty.this,"未添加男神",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Intent intent = new Intent(ContrastAty.this, ContrastEditAty.class);
                    // The whole list is serialized with Gson. The editor is expected to return the
                    // edited list as a JSON array under "editUserListResult".
                    intent.putExtra("userListJson", new Gson().toJson(users));
                    startActivityForResult(intent, 789);
                }
            }
        });

        //去对比
        binding.contrastGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than two users gets a toast instead of the comparison table.
                if(users.size()<2){
                    if (SpUtils.getUserDetailInfo().getGender() == 1) {
                        Toast.makeText(ContrastAty.this,"至少添加两位女神",Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(ContrastAty.this,"至少添加两位男神",Toast.LENGTH_LONG).show();
                    }

                }else{
                    String temp="";
                    for(UserDetailInfo item:users){
                        temp +=item.getUserId()+",";
                    }
                    Intent intent = new Intent(ContrastAty.this, ContrastTableAty.class);
                    intent.putExtra("selectedUserList",temp);
                    // This shares request code 789 with the edit screen, so if the table returns
                    // result 789 with "editUserListResult", the list is replaced in the same way.
                    startActivityForResult(intent, 789);
                }
            }
        });

        initListView();
    }

    /**
     * getItem and getItemId are stubs returning null and 0; getView indexes users by position
     * directly.
     */
    private void initListView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return users.size();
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
                // A new row is inflated on every call and convertView is not used, so each row is
                // filled from scratch.
                View view = View.inflate(ContrastAty.this, R.layout.contrast_list_item, null);
                RoundedImageView item_photo = view.findViewById(R.id.contrast_item_photo);
                TextView item_name = view.findViewById(R.id.contrast_item_username);
                ImageView item_userrealicon = view.findViewById(R.id.contrast_item_realicon);
                TextView item_ageHeight = view.findViewById(R.id.contrast_item_ageheight);
                TextView item_marryTime = view.findViewById(R.id.contrast_item_marrytime);
                ImageView item_selecticon = view.findViewById(R.id.contrast_item_selecticon);
                //加载数据
                Picasso.get().load(users.get(position).getImage())
                        .into(item_photo);
                item_name.setText(users.get(position).getNickname());
                if (users.get(position).getIsReal()) {
                    item_userrealicon.setVisibility(View.VISIBLE);
                } else {
                    item_userrealicon.setVisibility(View.GONE);
                }
                // Height is shown only when it is non-null, non-empty and parses to a positive
                // number. For example, age 25 with "170" gives "25岁.170CM", while "0" gives "25岁".
                // A non-numeric height makes parseDouble throw NumberFormatException.
                if (users.get(position).getBaseInfo().getHeight()==null||users.get(position).getBaseInfo().getHeight().equals("")||Double.parseDouble(users.get(position).getBaseInfo().getHeight())<=0) {
                    item_ageHeight.setText(users.get(position).getAge() + "岁");
                } else {
                    item_ageHeight.setText(users.get(position).getAge() + "岁." + users.get(position).getBaseInfo().getHeight() + "CM");
                }
                // A null or empty marry time hides the line and clears it; otherwise the text
                // reads "期望" + time + "结婚".
                if (users.get(position).getBaseInfo().getMarryTime() == null || users.get(position).getBaseInfo().getMarryTime().equals("")) {
                    item_marryTime.setVisibility(View.GONE);
                    item_marryTime.setText("");
                } else {
                    item_marryTime.setVisibility(View.VISIBLE);
                    item_marryTime.setText("期望" + users.get(position).getBaseInfo().getMarryTime() + "结婚");
                }

                return view;
            }


        };
        binding.contrastListview.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择对比用户后的回调
        if (data != null && requestCode == 456 && resultCode == 456) {
            UserDetailInfo userInfo = (UserDetailInfo) data.getSerializableExtra("contrastUser");
            users.add(userInfo);
            adapter.notifyDataSetChanged();
            // The empty-state background is shown only while the list is empty.
            if (users.size() == 0) {
                binding.contrastNullbg.setVisibility(View.VISIBLE);
            } else {
                binding.contrastNullbg.setVisibility(View.GONE);
            }
            // The count is shown in the button, so three users give "去对比(3)". Full opacity (255)
            // marks two or more users, the minimum needed to compare.
            binding.contrastGoto.setText("去对比("+users.size()+")");
            if(users.size()<2){
                binding.contrastGoto.getBackground().setAlpha(125);
            }else{
                binding.contrastGoto.getBackground().setAlpha(255);
            }
        }

        //编辑用户列表的回调
        if (data != null && requestCode == 789 && resultCode == 789) {
            // Expected to be a JSON array of user objects; each element is turned back into a
            // UserDetailInfo by Gson.
            String result = data.getStringExtra("editUserListResult");
            //刷新用户列表
            users.clear();
            try {
                JSONArray userListJSON = new JSONArray(result);
                for (int i = 0; i < userListJSON.length(); i++) {
                    users.add(new Gson().fromJson(userListJSON.get(i).toString(), UserDetailInfo.class));
                }
                adapter.notifyDataSetChanged();
                if (users.size() == 0) {
                    binding.contrastNullbg.setVisibility(View.VISIBLE);
                } else {
                    binding.contrastNullbg.setVisibility(View.GONE);

                }
                binding.contrastGoto.setText("去对比("+users.size()+")");
                if(users.size()<2){
                    binding.contrastGoto.getBackground().setAlpha(125);
                }else{
                    binding.contrastGoto.getBackground().setAlpha(255);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    protected void onResume(){
        // Nothing is refreshed on resume; the list changes only in onActivityResult.
        super.onResume();

    }
}
