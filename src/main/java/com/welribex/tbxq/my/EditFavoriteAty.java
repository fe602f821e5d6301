/*
 * Lets the user edit their interest tags. On create it fetches the interest groups for the stored
 * user id and shows each group as a list row with a tag container. A tag click flips the selected
 * flag on that group's item in place. Selection state lives only in the Favorite items held by
 * favorites, so getSelectCount, the counter text, the confirm-button alpha and the upload all read
 * the same objects. The confirm button refuses to send with zero selections; otherwise
 * updateFavorite posts every selected interest id and closes the screen once the server reports
 * success.
 */
package com.welribex.tbxq.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EditfavoriteatyBinding;
import com.welribex.tbxq.model.Favorite;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditFavoriteAty extends BaseActivity {

    private EditfavoriteatyBinding binding;
    /**
     * Interest groups from the last list response. The list is replaced on each successful fetch,
     * and tag clicks change the selected flags on its items.
     */
    private ArrayList<Favorite> favorites = new ArrayList<>();
    private BaseAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditfavoriteatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.editfavoriteTitlebar.publicTitlebarName.setVisibility(View.VISIBLE);
        binding.editfavoriteTitlebar.publicTitlebarName.setText("兴趣爱好");
        binding.editfavoriteTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.editfavoriteTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.editfavoriteatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count covers all groups, so one selection in any group is enough to submit.
                if (getSelectCount() == 0){
                    Toast.makeText(EditFavoriteAty.this, "请至少选择一个兴趣爱好", Toast.LENGTH_SHORT).show();
                    return;
                }
                updateFavorite();
            }
        });
        // The adapter is created before the fetch starts, so the response handler has an adapter
        // to notify.
        initListView();
        getFavoriteList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListView(){
        listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return favorites.size();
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
                // Each call inflates a new row and rebuilds its tags from the group, so the tag
                // colors follow the current selected flags.
                View view = View.inflate(EditFavoriteAty.this, R.layout.reg_favorite_listitem, null);
                TextView title = view.findViewById(R.id.regfavorite_item_title);
                TagContainerLayout container = view.findViewById(R.id.regfavorite_item_container);
                title.setText(favorites.get(position).getInterestTypeName());
                setClickState(container, favorites.get(position));
                return view;
            }
        };
        binding.editfavoriteatyList.setAdapter(listAdapter);
    }

    /**
     * Tag i in the container stands for item i of the group, because the titles are added in list
     * order; the click listener relies on that index match.
     */
    private void setClickState(TagContainerLayout container, Favorite favorite){
        ArrayList<String> titles = new ArrayList<>();
        for (Favorite.FavoriteItem item : favorite.getList()){
            // pad short names so tags have a similar width
            if (item.getInterestName().length() == 1){
                // A one-character name gets an ideographic space on each side and a two-character
                // name gets an en space on each side; longer names are added unchanged.
                titles.add("\u3000"+item.getInterestName()+"\u3000");
            } else if (item.getInterestName().length() == 2){
                titles.add("\u2002"+item.getInterestName()+"\u2002");
            } else {
                titles.add(item.getInterestName());
            }

        }
        container.setTags(titles);
        // Only selected tags are recolored here; unselected tags keep the container's default
        // look.
        for (int i = 0; i < favorite.getList().size(); i++){
            if (favorite.getList().get(i).getSelected()){
                container.getTagView(i).setTagTextColor(Color.parseColor("#ffffffff"));
                container.getTagView(i).setTagBackgroundColor(Color.parseColor("#ff7B61DE"));
            }
        }
        container.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Deselecting is always allowed. Selecting only happens while the total across all
                // groups is below 5, so with 5 chosen a sixth click only shows the toast and
                // leaves the state unchanged.
                if (favorite.getList().get(position).getSelected()){
                    container.getTagView(position).setTagBackgroundColor(Color.parseColor("#fff9f7ff"));
                    container.getTagView(position).setTagTextColor(Color.parseColor("#ff403a58"));
                    favorite.getList().get(position).setSelected(false);
                } else {
                    if (getSelectCount() < 5){
                        container.getTagView(position).setTagBackgroundColor(Color.parseColor("#ff7B61DE"));
                        container.getTagView(position).setTagTextColor(Color.parseColor("#ffffffff"));
                        favorite.getList().get(position).setSelected(true);
                    } else {
                        Toast.makeText(EditFavoriteAty.this, "最多可选择5个兴趣爱好", Toast.LENGTH_SHORT).show();
                    }
                }
                // The counter and button alpha are refreshed after every click, even a refused
                // one; for example, 3 selections render as 3/5 in the accent color.
                String countStr = "选择您喜欢的内容，已选<font color=\"#7B61DE\">"+getSelectCount()+"/5</font>项";
                binding.editfavoriteCount.setText(Html.fromHtml(countStr));
                if (getSelectCount() == 0){
                    // Drawable alpha runs from 0 to 255, so the button is drawn fainter while
                    // nothing is selected; the confirm click handler still enforces the
                    // at-least-one rule.
                    binding.editfavoriteatyOk.getBackground().setAlpha(125);
                } else {
                    binding.editfavoriteatyOk.getBackground().setAlpha(225);
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    /**
     * Walks every item of every group; it returns 0 while the list is empty, as it is before the
     * fetch completes.
     */
    private int getSelectCount(){
        int selectCount = 0;
        for (int i = 0; i < favorites.size(); i++){
            for (int j = 0; j < favorites.get(i).getList().size(); j++){
                if (favorites.get(i).getList().get(j).getSelected()){
                    selectCount += 1;
                }
            }
        }
        return selectCount;
    }

    private void getFavoriteList(){
        JSONObject object = new JSONObject();//创建一个根 json 对象
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.QUERY_FAVORITE_LIST, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                // The list is cleared first, so a repeat response replaces the groups rather than
                // appending to them.
                favorites.clear();
                try {
                    JSONArray list = result.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        Object jsonObject = list.get(i);
                        Gson gson=new Gson();
                        // Each array element is turned back into text and parsed by Gson into a
                        // Favorite whose items carry the server's selected flags, which become the
                        // starting selection.
                        Favorite entity = gson.fromJson(jsonObject.toString(), Favorite.class);
                        favorites.add(entity);
                    }
                    listAdapter.notifyDataSetChanged();
                    // Same counter and button-alpha logic as a tag click, applied here to the
                    // server's initial selection.
                    String countStr = "选择您喜欢的内容，已选<font color=\"#7B61DE\">"+getSelectCount()+"/5</font>项";
                    binding.editfavoriteCount.setText(Html.fromHtml(countStr));
                    if (getSelectCount() == 0){
                        binding.editfavoriteatyOk.getBackground().setAlpha(125);
                    } else {
                        binding.editfavoriteatyOk.getBackground().setAlpha(225);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String  errInfo) {
                Toast.makeText(EditFavoriteAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects the interest id of each selected item, in group order and then item order, and
     * posts them with the user id. The screen closes only on success; on an error it stays open
     * with a toast, so the user can try again.
     */
    private void updateFavorite(){
        JSONObject object = new JSONObject();//创建一个根 json 对象
        JSONArray interest = new JSONArray();
        for (int i = 0; i < favorites.size(); i++){
            for (int j = 0; j < favorites.get(i).getList().size(); j++){
                if (favorites.get(i).getList().get(j).getSelected()){
                    // Concatenating with an empty string sends each id as a JSON string rather
                    // than a number.
                    interest.put(""+ favorites.get(i).getList().get(j).getInterestId());
                }
            }
        }
        try {
            object.put("interest", interest);
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_FAVORITE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                finish();
            }

            @Override
            public void onError(String  errInfo) {
                Toast.makeText(EditFavoriteAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
