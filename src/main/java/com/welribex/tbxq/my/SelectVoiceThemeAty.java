/*
 * Shows a list of voice themes loaded from the server. Tapping one opens CreatVoiceAty with the
 * chosen theme passed under the key "voiceTheme". The adapter and the request callback share
 * arrayList: the callback refills it, then tells the adapter to redraw. initListView must run
 * before getVoiceThemeList, because the success callback calls notifyDataSetChanged on the adapter
 * field.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.SelectvoicethemeatyBinding;
import com.welribex.tbxq.model.VoiceTheme;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectVoiceThemeAty extends BaseActivity {
    private SelectvoicethemeatyBinding binding;

    private BaseAdapter adapter;
    /**
     * Backing list for the adapter. It starts empty, so the list shows no rows until the first
     * successful response arrives.
     */
    private ArrayList<VoiceTheme> arrayList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= SelectvoicethemeatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The right-hand title bar text is hidden, leaving only the back button and the title on
        // this page.
        binding.voicethemeTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.voicethemeTitlebar.publicTitlebarName.setText("选择话题");
        binding.voicethemeTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListView();
        getVoiceThemeList();
    }

    private void initListView() {
        adapter =new BaseAdapter(){

            @Override
            public int getCount() {
                // The row count reads arrayList directly, so changes to the list appear only after
                // notifyDataSetChanged.
                return arrayList.size();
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
                // Each call inflates a new row instead of reusing convertView. The row shows the
                // content of the theme at the same position in arrayList.
                View view=View.inflate(SelectVoiceThemeAty.this,R.layout.voice_theme_item,null);
                TextView vt=view.findViewById(R.id.voicetheme_item_name);
                vt.setText(arrayList.get(position).getContent());
                return view;
            }
        };

        binding.voicethemeListview.setAdapter(adapter);
        binding.voicethemeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SelectVoiceThemeAty.this,CreatVoiceAty.class);
                Bundle bundle=new Bundle();
                // The cast succeeds at runtime only if VoiceTheme implements Serializable;
                // otherwise it throws ClassCastException when the row is tapped.
                bundle.putSerializable("voiceTheme",(Serializable) arrayList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getVoiceThemeList() {
        MyHttp.requestGET(MyURL.GET_VOICE_THEME_LIST, new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject response) {
                // The list is cleared before parsing, so each response replaces the themes rather
                // than adding to them.
                arrayList.clear();
                try {
                    // Each element of the "list" array is turned back into a JSON string and
                    // parsed by Gson into a VoiceTheme. A missing "list" key throws JSONException,
                    // which is only printed.
                    JSONArray jsonArray=response.getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        arrayList.add(new Gson().fromJson(jsonArray.get(i).toString(),VoiceTheme.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errInfo) {
                // On failure, the server's error text is shown in a short toast and arrayList is
                // left as it was.
                Toast.makeText(SelectVoiceThemeAty.this,errInfo,Toast.LENGTH_SHORT).show();
            }
        },true);
    }
}
