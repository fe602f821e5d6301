/*
 * Lets the user prune a list of profiles that arrives as a JSON array in the "userListJson" extra,
 * and hands the remaining list back as JSON when the screen closes. onCreate parses the array into
 * users once and shows it through a BaseAdapter. A parallel boolean array records which rows are
 * ticked, by position. Row taps, the clear button and the delete button each change users or the
 * flags, then refresh the adapter and the counter on the delete button. finish() packs the current
 * list into the result with code 789.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.ContrasteditAtyBinding;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class ContrastEditAty extends BaseActivity {
    private ContrasteditAtyBinding binding;
    /**
     * Working copy of the profiles; its order defines row positions, and those positions index
     * selectedStatus.
     */
    private ArrayList<UserDetailInfo> users = new ArrayList<>();
    private String userListJson;
    /**
     * One tick flag per row position, with five slots; the flag at index i belongs to
     * users.get(i), so the flags must be reset whenever rows shift or vanish.
     */
    private boolean[] selectedStatus = {false, false, false, false, false};
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContrasteditAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.contrasteditTitlebar.publicTitlebarName.setText("编辑列表");
        binding.contrasteditTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.contrasteditTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userListJson = getIntent().getStringExtra("userListJson");
        users.clear();
        // A malformed JSON string makes JSONArray throw, and the exception is rethrown unchecked,
        // which ends onCreate.
        try {
            JSONArray array = new JSONArray(userListJson);
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into its JSON text and mapped by Gson, so the field
                // names in the array must match those of UserDetailInfo.
                UserDetailInfo user = new Gson().fromJson(array.get(i).toString(), UserDetailInfo.class);
                users.add(user);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Clearing drops every profile, not only the ticked ones, and zeroes all flags so the
        // counter reads 删除(0); adapter is already set by the time a click arrives, because
        // initListView runs at the end of onCreate.
        binding.contrasteditClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < selectedStatus.length; i++) {
                    selectedStatus[i] = false;
                }
                users.clear();
                adapter.notifyDataSetChanged();
                setDeleteButtonNum();
            }
        });
        // Deletion runs in two passes. First it collects the ids of ticked rows and resets their
        // flags, so afterwards every flag is false and no tick carries over to the rows that slide
        // up. Then it removes, through the iterator, every profile whose id was collected.
        // Example: users A,B,C with flags false,true,false give deleteIds [B], the list A,C and
        // the label 删除(0).
        binding.contrasteditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> deleteIds = new ArrayList<>();
                for (int i = 0; i < users.size(); i++) {
                    if (selectedStatus[i]) {
                        deleteIds.add(users.get(i).getUserId());
                        selectedStatus[i] = false;
                    }
                }
                Iterator<UserDetailInfo> userDetailInfoIterator = users.iterator();
                while (userDetailInfoIterator.hasNext()) {
                    UserDetailInfo info = userDetailInfoIterator.next();
                    for (int j = 0; j < deleteIds.size(); j++) {
                        if (deleteIds.get(j).equals(info.getUserId())) {
                            userDetailInfoIterator.remove();
                        }
                    }
                }
                setDeleteButtonNum();
                adapter.notifyDataSetChanged();
            }
        });

        // The adapter is created after the listeners that refer to it, but before any click can be
        // delivered.
        initListView();
    }


    /**
     * The adapter's row count follows users.size(), so calling notifyDataSetChanged is enough to
     * show any change to users or selectedStatus.
     */
    private void initListView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return users.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // A fresh row is inflated on each call and fully bound from users and
                // selectedStatus, so no row state is kept between calls.
                view = View.inflate(ContrastEditAty.this, R.layout.contrast_list_item, null);
                RoundedImageView photo = view.findViewById(R.id.contrast_item_photo);
                TextView userName = view.findViewById(R.id.contrast_item_username);
                ImageView realIcon = view.findViewById(R.id.contrast_item_realicon);
                TextView ageHeight = view.findViewById(R.id.contrast_item_ageheight);
                TextView marryTime = view.findViewById(R.id.contrast_item_marrytime);
                ImageView selectIcon = view.findViewById(R.id.contrast_item_selecticon);
                LinearLayout rootView = view.findViewById(R.id.contrast_item_view);

                Picasso.get().load(users.get(position).getImage()).into(photo);
                userName.setText(users.get(position).getNickname());
                if (users.get(position).getIsReal()) {
                    realIcon.setVisibility(View.VISIBLE);
                } else {
                    realIcon.setVisibility(View.GONE);
                }
                // Height is shown only when present and positive: age 28 with height "170" reads
                // "28岁.170CM", while height "" or "0" gives just "28岁".
                if (users.get(position).getBaseInfo().getHeight() == null || users.get(position).getBaseInfo().getHeight().equals("") || Double.parseDouble(users.get(position).getBaseInfo().getHeight()) <= 0) {
                    ageHeight.setText(users.get(position).getAge() + "岁");
                } else {
                    ageHeight.setText(users.get(position).getAge() + "岁." + users.get(position).getBaseInfo().getHeight() + "CM");
                }
                // When a marriage time is set it is wrapped as 期望…结婚; otherwise the view is hidden
                // and its text blanked.
                if (users.get(position).getBaseInfo().getMarryTime() == null || users.get(position).getBaseInfo().getMarryTime().equals("")) {
                    marryTime.setVisibility(View.GONE);
                    marryTime.setText("");
                } else {
                    marryTime.setVisibility(View.VISIBLE);
                    marryTime.setText("期望" + users.get(position).getBaseInfo().getMarryTime() + "结婚");
                }
                if (selectedStatus[position]) {
                    selectIcon.setImageResource(R.mipmap.contrast_mulselect_icon_selected);
                } else {
                    selectIcon.setImageResource(R.mipmap.contrast_mulselect_icon);
                }

                // A tap flips this row's flag, redraws the list so the icon swaps, and recounts
                // the ticks for the delete button.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedStatus[position] = !selectedStatus[position];
                        adapter.notifyDataSetChanged();
                        setDeleteButtonNum();
                    }
                });
                return view;
            }
        };
        binding.contrasteditListview.setAdapter(adapter);
    }

    /**
     * Counts the true flags across all five slots and writes the total into the delete button; for
     * example, two ticked rows give 删除(2).
     */
    private void setDeleteButtonNum() {
        int selectedCount = 0;
        for (int i = 0; i < selectedStatus.length; i++) {
            if (selectedStatus[i]) {
                selectedCount++;
            }
        }
        binding.contrasteditDelete.setText("删除(" + selectedCount + ")");
    }

    /**
     * The edited list is serialized by Gson and returned under "editUserListResult" with result
     * code 789 whenever finish() is called, including from the title-bar back arrow; an empty list
     * is sent as "[]".
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("editUserListResult", new Gson().toJson(users));
        setResult(789, intent);
        super.finish();
    }
}
