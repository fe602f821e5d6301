/*
 * This is the final registration step, where the user picks interests. It fetches interest
 * categories from the server and shows each one as a list row with a tag cloud. Tapping a tag
 * toggles the selected flag stored on that item in the shared favorites list, with at most five
 * selected across all categories. The next button sends the selected interest ids. After that, the
 * user detail is refreshed, the main screen opens, and this activity is finished. The login
 * activities are then finished through RegistInfoAty.finishActivity. The adapter, getSelectCount,
 * setNextState and updateFavorite all read the same favorites list.
 */
package com.welribex.tbxq.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.RegfavoritefragmentBinding;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.model.Favorite;
import com.welribex.tbxq.utils.RequestUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegFavoriteFragment extends BaseFragment {

    private RegfavoritefragmentBinding binding;
    /**
     * Selection state lives in the FavoriteItem objects of this list, not in the tag views. Each
     * successful fetch replaces the list's contents.
     */
    private ArrayList<Favorite> favorites = new ArrayList<>();
    private BaseAdapter listAdapter;

    @Override
    public View initView(ViewGroup viewGroup, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        binding = RegfavoritefragmentBinding.inflate(layoutInflater, viewGroup, false);
        binding.regfavoritefragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getFAVORITE_FRAGMENT()-1);
            }
        });
        binding.regfavoritefragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectCount() == 0) {
                    Toast.makeText(getLifecycleActivity(), "请选择兴趣爱好", Toast.LENGTH_SHORT).show();
                } else {
                    updateFavorite();
                }
            }
        });
        // Before any data arrives, the count is zero, so the button starts disabled. This also
        // overrides the clickable state that setOnClickListener turned on.
        setNextState();
        // The adapter must exist before the request is made, because the success callback calls
        // notifyDataSetChanged on it.
        initListView();
        getFavoriteList();
        return binding.getRoot();
    }

    private void initListView() {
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
                // A new row is inflated on every call and convertView is ignored. The tags are
                // therefore rebuilt from the model's selected flags each time, which is why taps
                // write to the model.
                convertView = View.inflate(getLifecycleActivity(), R.layout.reg_favorite_listitem, null);
                TextView title = convertView.findViewById(R.id.regfavorite_item_title);
                TagContainerLayout container = convertView.findViewById(R.id.regfavorite_item_container);
                title.setText(favorites.get(position).getInterestTypeName());
                setClickState(container, favorites.get(position));
                return convertView;
            }
        };
        binding.regfavoritefragmentList.setAdapter(listAdapter);
    }

    /**
     * Fills a row's tags with the item names and highlights the items that are already selected.
     * Taps toggle the model and the colours together.
     */
    private void setClickState(final TagContainerLayout containerLayout, final Favorite favorite) {
        ArrayList<String> tagArray = new ArrayList<>();
        for (Favorite.FavoriteItem item : favorite.getList()) {
            tagArray.add(item.getInterestName());
        }
        containerLayout.setTags(tagArray);
        // Tag index i matches list index i, because the tags were set from the list in the same
        // order.
        for (int i=0; i<favorite.getList().size(); i++) {
            if (favorite.getList().get(i).getSelected()) {
                containerLayout.getTagView(i).setTagTextColor(0xffffffff);
                containerLayout.getTagView(i).setTagBackgroundColor(0xff8372df);
            }
        }
        containerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (favorite.getList().get(position).getSelected()) {
                    containerLayout.getTagView(position).setTagBackgroundColor(0xfff9f9f9);
                    containerLayout.getTagView(position).setTagTextColor(0xff333333);
                    favorite.getList().get(position).setSelected(false);
                } else {
                    // The limit counts selections across every category. With five already
                    // selected, tapping an unselected tag changes nothing, but the tip and button
                    // state below still refresh.
                    if (getSelectCount() < 5) {
                        containerLayout.getTagView(position).setTagBackgroundColor(0xff8372df);
                        containerLayout.getTagView(position).setTagTextColor(0xffffffff);
                        favorite.getList().get(position).setSelected(true);
                    }
                }
                // Shows the current total out of five, for example "3/5" after three picks.
                binding.regfavoritefragmentTips.setText("已选"+getSelectCount()+"/5");
                setNextState();
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    /**
     * Counts selected items by scanning every item of every category. This fresh count is what
     * enforces the five-item cap and drives the button.
     */
    private int getSelectCount() {
        int allCount = 0;
        for (int i=0; i<favorites.size(); i++) {
            for (int j=0; j<favorites.get(i).getList().size(); j++) {
                if (favorites.get(i).getList().get(j).getSelected()) allCount++;
            }
        }
        return allCount;
    }

    private void getFavoriteList() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.QUERY_FAVORITE_LIST, ob.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultDesc, JSONObject datas) {
                // Clearing first keeps a repeated fetch from duplicating categories.
                favorites.clear();
                try {
                    JSONArray jsonArray = datas.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is mapped into a Favorite with Gson, including any selected
                        // flags the server returns.
                        favorites.add(new Gson().fromJson(jsonArray.get(i).toString(), Favorite.class));
                    }
                    // Calling setNextState after loading means that items the server returns as
                    // already selected enable the button right away.
                    listAdapter.notifyDataSetChanged();
                    setNextState();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String resultDesc) {
                // On a fetch error the list stays empty and the server message is shown.
                Toast.makeText(getLifecycleActivity(), resultDesc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects the ids of every selected item across all categories and posts them with the
     * userId.
     */
    private void updateFavorite() {
        JSONObject ob = new JSONObject();
        JSONArray array = new JSONArray();
        for (int i=0; i<favorites.size(); i++) {
            for (int j=0; j<favorites.get(i).getList().size(); j++) {
                // Each id is turned into a string with +"", so the interest array holds strings;
                // for example, 12 becomes "12".
                if (favorites.get(i).getList().get(j).getSelected()) array.put(favorites.get(i).getList().get(j).getInterestId()+"");
            }
        }
        try {
            ob.put("interest", array);
            ob.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_FAVORITE, ob.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultDesc, JSONObject datas) {
                // The main screen opens only after the refreshed user detail loads. If that call
                // fails, its error message is shown and the user stays on this step.
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject userInfo) {
                        // The main screen is started before this activity finishes. The same
                        // activity reference is then used to close InputPhoneAty and LoginAty, so
                        // the earlier login screens do not remain on the back stack behind the
                        // main screen.
                        Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
                        startActivity(intent);
                        getLifecycleActivity().finish();
                        ((RegistInfoAty)getLifecycleActivity()).finishActivity(InputPhoneAty.class);
                        ((RegistInfoAty)getLifecycleActivity()).finishActivity(LoginAty.class);
                    }

                    @Override
                    public void onError(String resultDesc) {
                        Toast.makeText(getLifecycleActivity(), resultDesc, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String resultDesc) {
                Toast.makeText(getLifecycleActivity(), resultDesc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The button is enabled as soon as at least one interest is selected anywhere; no other
     * condition applies.
     */
    private void setNextState() {
        if (getSelectCount() == 0) {
            binding.regfavoritefragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
            binding.regfavoritefragmentNext.setClickable(false);
        } else {
            binding.regfavoritefragmentNext.setImageResource(R.mipmap.reg_next);
            binding.regfavoritefragmentNext.setClickable(true);
        }
    }
}
