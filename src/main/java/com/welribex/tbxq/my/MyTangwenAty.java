/*
 * Shows a paged, pull-to-refresh list of posts (TangWen) in one of four modes, chosen by the
 * launching intent's "listType" extra. Each page is fetched from a mode-specific endpoint and
 * bound into a row with text, counts, a like toggle and a picture area of one of three shapes.
 * onCreate registers a receiver, sets the title and buttons, builds the adapter and requests page
 * 1; the refresh and load-more listeners then change pageNumber and request again. tangWens,
 * pageNumber and tangwenTotal are shared by the adapter, the network callbacks, the like and
 * delete handlers and a receiver that patches or removes one row by position. In mode 1 a floating
 * create menu opens only after the stored user passes a real-name check.
 */
package com.welribex.tbxq.my;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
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
import com.welribex.tbxq.databinding.AtyMytangwenBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.player.TCVideoInfo;
import com.welribex.tbxq.player.TCVodPlayerActivity;
import com.welribex.tbxq.tangwen.PictureViewAty;
import com.welribex.tbxq.tangwen.TangWenCreateAty;
import com.welribex.tbxq.tangwen.TangWenDetailAty;
import com.welribex.tbxq.ui.MyGridView;
import com.welribex.tbxq.utils.PicassoTransform;
import com.welribex.tbxq.utils.ScaleUtils;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the post list; regBraodCast overrides a hook declared on BaseActivity and is called
 * explicitly at the start of onCreate.
 */
public class MyTangwenAty extends BaseActivity {

    /**
     * Read once in onCreate, with 1 as the default; a value outside 1 to 4 matches no case in the
     * switches below, so the title base and the request url stay empty strings.
     */
    private int listType;  //1=我的糖文列表；2=我的点赞列表；3=我的评论列表；4=其他人的糖文列表
    /**
     * One-based page index sent as "current". Refresh resets it to 1 and load-more raises it
     * before the request; a failed request lowers it again when it is above 1. A successful page 1
     * clears tangWens before the new items are appended.
     */
    private int pageNumber = 1;
    /**
     * Taken from the "total" field of each successful response and shown in the title when
     * non-zero; a local delete lowers it by one but never below zero.
     */
    private int tangwenTotal = 0;
    /**
     * Whether the floating create menu is open; flipped only at the end of the verified branch of
     * openFloatButton.
     */
    private boolean isShowFloatMenu = false;
    private AtyMytangwenBinding binding;
    /**
     * Scale animation played on the create button's halo view; it is reloaded each time the menu
     * closes so the halo restarts.
     */
    private Animation animation;
    /**
     * Backing list for the adapter; its indices are the positions handed to the like, delete and
     * detail screens and to the refresh broadcast.
     */
    private ArrayList<TangWen> tangWens = new ArrayList<>();
    /**
     * Set only in mode 4: the name builds the title and the ID is sent as the userId of the list
     * request; in other modes both stay null.
     */
    private String otherUserName;
    private String otherUserID;
    /**
     * The single adapter created in initRecyclerView; network callbacks and the receiver notify it
     * after editing tangWens.
     */
    private RecyclerView.Adapter adater;
    /**
     * Created and registered in regBraodCast, unregistered in onDestroy.
     */
    private RefreshMyTangWenItemBR refreshItemBR;

    /**
     * Order in onCreate matters: listType must be read before setTitleName, and initRecyclerView
     * must run before getTangWenList so the adapter exists when the first response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyMytangwenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before any rows load; until then the receiver's bounds check against the
        // empty tangWens turns any broadcast into a no-op.
        regBraodCast();

        listType = getIntent().getIntExtra("listType", 1);
        // The other user's extras are read only in mode 4; other modes never use them.
        if (listType == 4) {
            otherUserName = getIntent().getStringExtra("otherUserName");
            otherUserID = getIntent().getStringExtra("otherUserID");
        }

        // tangwenTotal is still 0 here, so the title is shown without a count until the first
        // response.
        setTitleName();

        binding.mytangwenTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //去发糖文按钮
        binding.mytangwenCreateNulltangwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This empty-state button opens the editor directly, without the real-name check
                // that openFloatButton applies.
                Intent intent = new Intent(MyTangwenAty.this, TangWenCreateAty.class);
                startActivity(intent);
            }
        });

        // Only mode 1 gets the floating create button, its halo animation and the two menu
        // entries; every other mode hides the button and the halo.
        if (listType == 1) {
            animation = AnimationUtils.loadAnimation(MyTangwenAty.this, R.anim.balloonscale);  //初始放大动画
            binding.mytangwenCreatetangwenAnim.startAnimation(animation);
            binding.mytangwenCreate.setVisibility(View.VISIBLE);

            binding.mytangwenCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the menu, or shows the verification dialog instead when the user is
                    // not verified.
                    MyTangwenAty.this.openFloatButton();
                }
            });

            //录播
            binding.mytangwenFloatll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After launching the recorder, openFloatButton runs again; because the menu
                    // is open at that point, this call closes it, so the screen shows it closed on
                    // return.
                    Intent intent = new Intent(MyTangwenAty.this, TCVideoRecordActivity.class);
                    startActivity(intent);
                    MyTangwenAty.this.openFloatButton();
                }
            });

            //发糖文
            binding.mytangwenFloatll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyTangwenAty.this, TangWenCreateAty.class);
                    startActivity(intent);
                    MyTangwenAty.this.openFloatButton();
                }
            });

        } else {
            binding.mytangwenCreate.setVisibility(View.GONE);
            binding.mytangwenCreatetangwenAnim.setVisibility(View.GONE);
        }

        initRecyclerView();
        getTangWenList();
    }


    private void initRecyclerView() {
        // Resetting to page 1 makes the success callback clear tangWens before adding the fresh
        // items.
        binding.mytangwenRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getTangWenList();
            }
        });

        binding.mytangwenRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again so the next
                // load-more asks for the same page.
                pageNumber = pageNumber + 1;
                getTangWenList();
            }
        });

        adater = new RecyclerView.Adapter<TWHolder>() {

            @Override
            public TWHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so the layout params on the XML root are not applied,
                // and the layout manager supplies default ones.
                View view = View.inflate(MyTangwenAty.this, R.layout.tangwen_pager_rvitem, null);
                TWHolder holder = new TWHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(TWHolder holder, int position) {
                // Position captured at bind time for the click handlers below; after a removal,
                // notifyItemRangeChanged rebinds the shifted rows so these captures are refreshed.
                final int tempPosition = position;
                TangWen tangWen = tangWens.get(position);

                //用户图标
                Picasso.get()
                        .load(tangWen.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userimg);

                //内容
                if (tangWen.getContent() != null && !tangWen.getContent().equals("")) {
                    // Shown only for non-null, non-empty text; setting GONE otherwise stops a
                    // recycled row from showing an earlier post's text.
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(tangWen.getContent());
                } else {
                    holder.content.setVisibility(View.GONE);
                }

                //用户名
                holder.username.setText(tangWen.getNickname());

                //发送时间
                holder.sendtime.setText(tangWen.getCreateTime());

                //位置
                if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
                    // The location row follows the same rule as the text, so a recycled row drops
                    // a stale location.
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(tangWen.getPosition());
                } else {
                    holder.positionll.setVisibility(View.GONE);
                }

                //用户头像
                holder.userimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                //用户名
                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                //阅读数
                if (tangWen.getReadCount().equals("") || tangWen.getReadCount().equals("0")) {
                    // Counts are strings and equals is called on them directly, so each getter
                    // must return non-null; "" or "0" shows a label in place of the number.
                    holder.readtv.setText("查看");
                } else {
                    holder.readtv.setText(tangWen.getReadCount());
                }

                //评论数
                if (tangWen.getCommentCount().equals("") || tangWen.getCommentCount().equals("0")) {
                    holder.replytv.setText("评论");
                } else {
                    holder.replytv.setText(tangWen.getCommentCount());
                }

                //点赞数
                if (tangWen.getLikeCount().equals("") || tangWen.getLikeCount().equals("0")) {
                    holder.praisetv.setText("点赞");
                } else {
                    holder.praisetv.setText(tangWen.getLikeCount());
                }

                //点赞状态
                if (tangWen.isIsLike()) {
                    // The icon follows isIsLike on every bind, so a notifyItemChanged after a like
                    // toggle redraws it.
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                }

                //图片区域
                if (tangWen.getContentLink().size() == 0) { //无图片
                    holder.onePicRl.setVisibility(View.GONE);
                    holder.fourPicGv.setVisibility(View.GONE);
                    holder.ninePicGv.setVisibility(View.GONE);

                } else {
                    // contentType "2" is handled as a video: it always takes the single view with
                    // the play icon and the cover image, whatever the link count.
                    if (tangWen.getContentType().equals("2") || tangWen.getContentLink().size() == 1) { //单张图片
                        holder.onePicRl.setVisibility(View.VISIBLE);
                        holder.fourPicGv.setVisibility(View.GONE);
                        holder.ninePicGv.setVisibility(View.GONE);

                        if (tangWen.getContentType().equals("2")) {
                            // The play icon is set on both branches so a recycled row never keeps
                            // it from a video post.
                            holder.playIcon.setVisibility(View.VISIBLE);

                            // A video row shows the cover image, not its first link, which
                            // startLivePlay uses as the play url.
                            Picasso.get()
                                    .load(tangWen.getCover())
                                    .into(holder.onePicRv);

                            holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The list endpoint for the current mode goes to the player as
                                    // "videoListURL".
                                    String url = "";
                                    switch (listType) {
                                        case 1: //我的糖文列表
                                            url = MyURL.MY_TANGWEN_LIST;
                                            break;
                                        case 2: //我的点赞列表
                                            url = MyURL.MY_PRIASE_LIST;
                                            break;
                                        case 3: //我的评论列表
                                            url = MyURL.MY_REPLY_LIST;
                                            break;
                                        case 4: //其他人的糖文列表
                                            url = MyURL.OTHER_TANGWEN_LIST;
                                            break;
                                    }
                                    startLivePlay(tangWen, url);
                                }
                            });

                        } else {

                            // An image row shows only the first link in the single view; the
                            // viewer still receives the whole list.
                            holder.playIcon.setVisibility(View.GONE);

                            Picasso.get()
                                    .load(tangWen.getContentLink().get(0))
                                    .into(holder.onePicRv);

                            holder.onePicRv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the picture viewer with every link and index 0 as the
                                    // start picture.
                                    Intent intent = new Intent(MyTangwenAty.this, PictureViewAty.class);
                                    intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                                    intent.putExtra("selectPosition", 0);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else if (tangWen.getContentLink().size() == 2 || tangWen.getContentLink().size() == 4) { //两张或四张图片
                        holder.onePicRl.setVisibility(View.GONE);
                        holder.fourPicGv.setVisibility(View.VISIBLE);
                        holder.ninePicGv.setVisibility(View.GONE);

                        // A new adapter is set on every bind so the grid reads the links of the
                        // row being bound; its count is the number of links.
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
                                View itemView = View.inflate(MyTangwenAty.this, R.layout.tangwen_fourpic_item, null);
                                RoundedImageView picView = itemView.findViewById(R.id.tangwen_fourPic_rv);
                                Picasso.get()
                                        .load(tangWen.getContentLink().get(position))
                                        .into(picView);
                                return itemView;
                            }
                        });

                        // The grid position equals the index in the link list, so the viewer opens
                        // at the tapped picture.
                        holder.fourPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(MyTangwenAty.this, PictureViewAty.class);
                                intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                                intent.putExtra("selectPosition", position);
                                startActivity(intent);
                            }
                        });

                    } else { //其他数量的图片
                        holder.onePicRl.setVisibility(View.GONE);
                        holder.fourPicGv.setVisibility(View.GONE);
                        holder.ninePicGv.setVisibility(View.VISIBLE);

                        // Same scheme as the four-grid, with the nine-picture item layout.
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
                                View itemView = View.inflate(MyTangwenAty.this, R.layout.tangwen_ninepic_item, null);
                                RoundedImageView picView = itemView.findViewById(R.id.tangwen_ninePic_rv);
                                Picasso.get()
                                        .load(tangWen.getContentLink().get(position))
                                        .into(picView);
                                return itemView;
                            }
                        });

                        // As in the four-grid, the tapped index selects the viewer's start
                        // picture.
                        holder.ninePicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(MyTangwenAty.this, PictureViewAty.class);
                                intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                                intent.putExtra("selectPosition", position);
                                startActivity(intent);
                            }
                        });
                    }
                }

                // The like area sends the bind-time position so the success callback can rebind
                // just this row.
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        praiseTangWen(tangWen, tempPosition);
                    }
                });

                //展开收起监听器
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        if (statusType.equals(StatusType.STATUS_CONTRACT)) {
                            Toast.makeText(MyTangwenAty.this, "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        } else {
                            // The detail screen gets the post id, this row's position, a fixed
                            // "beforePage" of 2 and the mode's list endpoint.
                            Intent intent = new Intent(MyTangwenAty.this, TangWenDetailAty.class);
                            intent.putExtra("momentId", tangWen.getId());
                            intent.putExtra("tangwenListPosition", tempPosition);
                            intent.putExtra("beforePage", 2);
                            String url = "";
                            switch (listType) {
                                case 1: //我的糖文列表
                                    url = MyURL.MY_TANGWEN_LIST;
                                    break;
                                case 2: //我的点赞列表
                                    url = MyURL.MY_PRIASE_LIST;
                                    break;
                                case 3: //我的评论列表
                                    url = MyURL.MY_REPLY_LIST;
                                    break;
                                case 4: //其他人的糖文列表
                                    url = MyURL.OTHER_TANGWEN_LIST;
                                    break;
                            }
                            intent.putExtra("videoListURL", url);
                            startActivity(intent);
                        }
                    }
                }, false);

                //设置所有item都可以跳转
                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the same four extras as the expand handler, so both routes open
                        // the detail screen in the same state.
                        Intent intent = new Intent(MyTangwenAty.this, TangWenDetailAty.class);
                        intent.putExtra("momentId", tangWen.getId());
                        intent.putExtra("tangwenListPosition", tempPosition);
                        intent.putExtra("beforePage", 2);
                        String url = "";
                        switch (listType) {
                            case 1: //我的糖文列表
                                url = MyURL.MY_TANGWEN_LIST;
                                break;
                            case 2: //我的点赞列表
                                url = MyURL.MY_PRIASE_LIST;
                                break;
                            case 3: //我的评论列表
                                url = MyURL.MY_REPLY_LIST;
                                break;
                            case 4: //其他人的糖文列表
                                url = MyURL.OTHER_TANGWEN_LIST;
                                break;
                        }
                        intent.putExtra("videoListURL", url);
                        startActivity(intent);
                    }
                });

                //添加弹出对话框
                holder.showBottomDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored to the row's menu icon and receives the post and
                        // its bind-time position.
                        showPopView(holder.showBottomDialog, tangWen, tempPosition);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The row count always follows tangWens, so every list change must be followed by
                // a notify call.
                return tangWens.size();
            }
        };
        // A vertical linear layout; fixRecyclerView runs after the adapter is set and replaces the
        // pool and the change animation.
        binding.mytangwenRv.setLayoutManager(new LinearLayoutManager(MyTangwenAty.this));
        binding.mytangwenRv.setAdapter(adater);

        fixRecyclerView();
    }

    /**
     * Sends userId, type "1" and momentId to the like endpoint. The local like state and count
     * change only after the server succeeds, and then only this row is rebound.
     */
    private void praiseTangWen(TangWen tangWen, int position) { //单点赞或取消点赞
        JSONObject postData = new JSONObject();
        try {
            // The user id comes from the stored user details, which must be present for the
            // request to be built.
            postData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            postData.put("type", "1");
            postData.put("momentId", tangWen.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, postData.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String data, JSONObject jsonObject) {
                // The count must be empty or a decimal integer string, and empty counts as 0. For
                // example, "5" when not liked becomes liked with "6"; "1" when liked becomes "0",
                // which the bind shows as the label.
                int praisenum = tangWen.getLikeCount().equals("") ? 0 : Integer.parseInt(tangWen.getLikeCount());
                tangWen.setIsLike(!tangWen.isIsLike());  //取反
                if (tangWen.isIsLike()) {
                    tangWen.setLikeCount((++praisenum) + "");
                } else {
                    tangWen.setLikeCount((--praisenum) + "");
                }

                // Rebinds one row; with change animations turned off in fixRecyclerView, the row
                // redraws without a cross-fade.
                adater.notifyItemChanged(position);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(MyTangwenAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Builds a popup whose items depend on who owns the post. On the user's own post it shows edit
     * and delete, with edit and the divider hidden for a video (contentType "2"). On anyone else's
     * post it shows only report.
     */
    private void showPopView(View anchorView, TangWen tangWen, int itemPosition) { //创建PopupWindow
        // Ownership compares the stored user id with the post's user id; the stored id must be
        // non-null for equals.
        boolean isMyselfTangWen = SpUtils.getUserDetailInfo().getUserId().equals(tangWen.getUserId());
        View contentView = View.inflate(this, R.layout.popview_tangwen, null);
        LinearLayout editll = contentView.findViewById(R.id.tangwen_pop_editll);
        LinearLayout deletell = contentView.findViewById(R.id.tangwen_pop_deletell);
        LinearLayout reportll = contentView.findViewById(R.id.tangwen_pop_reportll);
        View line = contentView.findViewById(R.id.tangwen_pop_line);

        if (isMyselfTangWen) { //是我的糖文
            reportll.setVisibility(View.GONE);

            if (tangWen.getContentType().equals("2")) { //视频糖文不能编辑
                editll.setVisibility(View.GONE);
                deletell.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);

            } else {
                editll.setVisibility(View.VISIBLE);
                deletell.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

        } else {
            reportll.setVisibility(View.VISIBLE);
            editll.setVisibility(View.GONE);
            deletell.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Sized to its content; the third argument makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.TangwenShowPopupAnimation);
        // The transparent background drawable leaves only the inflated layout's own styling
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //背景透明

        //相对锚点控件偏移显示
        if (isMyselfTangWen && tangWen.getContentType().equals("1")) {
            popupWindow.showAsDropDown(anchorView, -ScaleUtils.dip2px(MyTangwenAty.this, 170),
                    -ScaleUtils.dip2px(MyTangwenAty.this, 31));
        } else {
            popupWindow.showAsDropDown(anchorView, -ScaleUtils.dip2px(MyTangwenAty.this, 90),
                    -ScaleUtils.dip2px(MyTangwenAty.this, 31));
        }

        //编辑糖文
        editll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor opens with the post id, unlike the create buttons, which pass no id.
                Intent intent = new Intent(MyTangwenAty.this, TangWenCreateAty.class);
                intent.putExtra("tangwenID", tangWen.getId());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        //删除糖文
        deletell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes using the position captured when the row was bound.
                deleteTangWen(tangWen.getId(), itemPosition);
                popupWindow.dismiss();
            }
        });

        //举报糖文
        reportll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives the post author's user id, not the post id.
                Intent intent = new Intent(MyTangwenAty.this, ReportAty.class);
                intent.putExtra("reportuserid", tangWen.getUserId());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Posts userId and momentId to the delete endpoint. On success it removes the row at
     * itemPosition, updates the adapter, lowers the total and refreshes the title. For example,
     * deleting index 1 of five rows leaves four, and notifyItemRangeChanged(1, 3) rebinds rows 1
     * to 3 so their captured positions shift down.
     */
    private void deleteTangWen(String tangWenId, int itemPosition) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            postData.put("momentId", tangWenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.TANGWEN_DELETE, postData.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String data, JSONObject jsonObject) {
                Toast.makeText(MyTangwenAty.this, "糖文已删除", Toast.LENGTH_SHORT).show();
                tangWens.remove(itemPosition);
                adater.notifyItemRemoved(itemPosition);
                adater.notifyItemRangeChanged(itemPosition, tangWens.size() - itemPosition);
                // The guard keeps the count from going below zero.
                if (tangwenTotal > 0) tangwenTotal = tangwenTotal - 1;
                setTitleName();
                // When the list empties, modes 1 to 3 show their own empty background; mode 4 has
                // none.
                if (tangWens.size() == 0) {
                    switch (listType) {
                        case 1: //我的糖文列表
                            binding.mytangwenTangwennullbg.setVisibility(View.VISIBLE);
                            break;
                        case 2: //我的点赞列表
                            binding.mytangwenPraisenullbg.setVisibility(View.VISIBLE);
                            break;
                        case 3: //我的评论列表
                            binding.mytangwenReplynullbg.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(MyTangwenAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gives the list a pool that keeps up to 10 recycled rows. It also turns off change animations
     * so notifyItemChanged redraws a row in place.
     */
    private void fixRecyclerView() { //修复RecyclerView出现的局部刷新，其他的item出现闪动的bug
        // 共享Item缓存
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 is the only type here, because the adapter does not override
        // getItemViewType.
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.mytangwenRv.setRecycledViewPool(recycledViewPool);
        //禁用动画效果
        binding.mytangwenRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.mytangwenRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Requests one page for the current mode and user. On success, page 1 replaces tangWens while
     * later pages append to it. It then updates the total, stops both refresh indicators, rebinds
     * everything and toggles the mode's empty background.
     */
    private void getTangWenList() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("current", pageNumber);
            // Mode 4 lists the other user's posts; every other mode uses the stored user's id.
            if (listType == 4) { //其他人的糖文列表
                postData.put("userId", otherUserID);
            } else {
                postData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "";
        switch (listType) {
            case 1: //我的糖文列表
                url = MyURL.MY_TANGWEN_LIST;
                break;
            case 2: //我的点赞列表
                url = MyURL.MY_PRIASE_LIST;
                break;
            case 3: //我的评论列表
                url = MyURL.MY_REPLY_LIST;
                break;
            case 4: //其他人的糖文列表
                url = MyURL.OTHER_TANGWEN_LIST;
                break;
        }

        MyHttp.jsonRequest(url, postData.toString(), new MyHttpCallback() {

            @Override
            public void onSuccess(String data, JSONObject jsonObject) {
                // The list is cleared only on success, so a failed refresh keeps the rows already
                // shown.
                if (pageNumber == 1) {
                    tangWens.clear();
                }

                try {
                    // The total is read before the list; if "total" or "list" is missing, the
                    // catch skips the remaining parsing, and a page-1 response leaves tangWens
                    // empty.
                    tangwenTotal = jsonObject.getInt("total");
                    setTitleName();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into JSON text and mapped to a TangWen
                        // by Gson, in server order.
                        Gson gson = new Gson();
                        TangWen tw = gson.fromJson(jsonArray.get(i).toString(), TangWen.class);
                        tangWens.add(tw);
                    }

                } catch (Exception e) {

                }

                // Both finish calls run whichever gesture started the request, so the active
                // indicator always stops.
                binding.mytangwenRefreshlayout.finishLoadMore();
                binding.mytangwenRefreshlayout.finishRefresh();
                // A full rebind, since page 1 replaces the rows and later pages append them.
                if (adater != null) adater.notifyDataSetChanged();

                // The empty state is recomputed after every success, so a refresh that brings
                // items back hides the background again.
                if (tangWens.size() == 0) {
                    switch (listType) {
                        case 1: //我的糖文列表
                            binding.mytangwenTangwennullbg.setVisibility(View.VISIBLE);
                            break;
                        case 2: //我的点赞列表
                            binding.mytangwenPraisenullbg.setVisibility(View.VISIBLE);
                            break;
                        case 3: //我的评论列表
                            binding.mytangwenReplynullbg.setVisibility(View.VISIBLE);
                            break;
                        case 4: //其他人的糖文列表

                            break;
                    }
                } else {
                    switch (listType) {
                        case 1: //我的糖文列表
                            binding.mytangwenTangwennullbg.setVisibility(View.GONE);
                            break;
                        case 2: //我的点赞列表
                            binding.mytangwenPraisenullbg.setVisibility(View.GONE);
                            break;
                        case 3: //我的评论列表
                            binding.mytangwenReplynullbg.setVisibility(View.GONE);
                            break;
                        case 4: //其他人的糖文列表

                            break;
                    }
                }

            }

            @Override
            public void onError(String error) {
                // Rolls the page back so a retry asks for the same page. For example, if page 3
                // fails, pageNumber returns to 2 and the next load-more asks for 3 again; page 1
                // stays 1.
                Toast.makeText(MyTangwenAty.this, error, Toast.LENGTH_SHORT).show();
                if (pageNumber > 1) pageNumber = pageNumber - 1;
                // The indicators stop on failure too, so the layout does not stay in a loading
                // state.
                binding.mytangwenRefreshlayout.finishLoadMore();
                binding.mytangwenRefreshlayout.finishRefresh();
            }
        }, false);
    }

    /**
     * Builds the title from the mode and adds the total in parentheses when it is non-zero; for
     * example, mode 2 with a total of 12 gets "(12)" appended. In mode 4 a null otherUserName is
     * written as "null" by string concatenation.
     */
    private void setTitleName() {
        String title = "";
        switch (listType) {
            case 1:
                title = "我的糖文";
                break;
            case 2:
                title = "我的点赞";
                break;
            case 3:
                title = "我的评论";
                break;
            case 4:
                title = otherUserName + "的糖文";
                break;
        }

        if (tangwenTotal != 0) {
            title = title + "(" + tangwenTotal + ")";
        }

        binding.mytangwenTitlebar.publicTitlebarName.setText(title);
    }

    /**
     * Listens for a single action and registers with RECEIVER_NOT_EXPORTED, so broadcasts from
     * other apps are not delivered to it.
     */
    @Override
    public void regBraodCast() {
        refreshItemBR = new RefreshMyTangWenItemBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welribex.broadcast.refreshmytangwenitem");
        ContextCompat.registerReceiver(this, refreshItemBR, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in regBraodCast; the null check covers a receiver that was
        // never created.
        if (refreshItemBR != null) unregisterReceiver(refreshItemBR);
    }

    /**
     * Receives the refresh action for one row, found by "refreshPosition". A delete flag removes
     * that row; otherwise the row's like state and three counts are overwritten from the extras
     * and it is rebound.
     */
    class RefreshMyTangWenItemBR extends BroadcastReceiver {  //收到广播后，刷新指定item

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.welribex.broadcast.refreshmytangwenitem")) {
                // A missing position extra defaults to 0, which targets the first row.
                int refreshPosition = intent.getIntExtra("refreshPosition", 0);
                // Positions outside the current list are ignored, for example after a refresh has
                // shrunk it.
                if (refreshPosition < 0 || refreshPosition >= tangWens.size()) {
                    return;
                }
                // A post deleted on its detail page leaves the list.
                if (intent.getBooleanExtra("isdeletebroadcast", false)) {
                    // Removes the row and rebinds the ones below, as deleteTangWen does; here
                    // tangwenTotal, the title and the empty-state views are left unchanged.
                    tangWens.remove(refreshPosition);
                    adater.notifyItemRemoved(refreshPosition);
                    adater.notifyItemRangeChanged(refreshPosition, tangWens.size() - refreshPosition);
                    return;
                }
                // A missing "isPraise" extra counts as not liked. The sender must supply all three
                // count strings, because the bind calls equals on each of them.
                boolean isPraise = intent.getBooleanExtra("isPraise", false);
                String readNum = intent.getStringExtra("readNum");
                String replyNum = intent.getStringExtra("replyNum");
                String praiseNum = intent.getStringExtra("praiseNum");

                tangWens.get(refreshPosition).setIsLike(isPraise);
                tangWens.get(refreshPosition).setReadCount(readNum);
                tangWens.get(refreshPosition).setCommentCount(replyNum);
                tangWens.get(refreshPosition).setLikeCount(praiseNum);

                // Only the patched row is rebound.
                adater.notifyItemChanged(refreshPosition);

            }

        }
    }

    /**
     * Wraps the post in a one-item video info list and opens the player with the post's details
     * and the list endpoint. The post itself also goes along as a serializable extra.
     */
    private void startLivePlay(TangWen tangWen, String videoListUrl) {
        // 设置视频数据
        TCVideoInfo info = new TCVideoInfo();
        // The first link is the video url; the bind only calls this for rows whose link list is
        // non-empty.
        info.playurl = tangWen.getContentLink().get(0);
        info.frontcover = tangWen.getCover();
        info.nickname = tangWen.getNickname();
        info.userid = tangWen.getUserId();
        info.headpic = tangWen.getImage();  // 头像
        info.fileid = tangWen.getVideoId();
        info.createTime = tangWen.getCreateTime();
        // The review status is always sent as 1.
        info.review_status = 1;  // 审核状态
        // 传递视频信息给TCVodPlayerActivity
        ArrayList<TCVideoInfo> videoInfoArrayList = new ArrayList<>();
        videoInfoArrayList.add(info);
        Intent intent = new Intent(this, TCVodPlayerActivity.class);
        intent.putExtra("play_url", info.playurl);
        intent.putExtra("pusher_id", info.userid);
        // The player name falls back to the user id when the nickname is null, and a null file id
        // is sent as an empty string.
        intent.putExtra("pusher_name", info.nickname == null ? info.userid : info.nickname);
        intent.putExtra("pusher_avatar", info.headpic);
        intent.putExtra("cover_pic", info.frontcover);
        intent.putExtra("file_id", info.fileid != null ? info.fileid : "");
        intent.putExtra("txlive_info_list", videoInfoArrayList);
        intent.putExtra("timestamp", info.createTime);
        intent.putExtra("txlive_info_position", 0);
        intent.putExtra("videoListURL", videoListUrl);
        // The row, for the player's reply button and its praise broadcast.
        intent.putExtra("tangwenListPosition", tangWens.indexOf(tangWen));
        intent.putExtra("beforePage", 2);

        Bundle bundle = new Bundle();
        // putSerializable requires TangWen to implement Serializable.
        bundle.putSerializable("firstTangWen", tangWen);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Unverified users get the verification dialog and the menu state stays as it was. Verified
     * users toggle the menu. Opening hides the halo, shows a dimmed backdrop that catches clicks,
     * shows the menu, turns the button 45 degrees and slides the two entries in. Closing reverses
     * this over 150 ms, then removes the backdrop and the menu.
     */
    private void openFloatButton() {
        if (!SpUtils.getUserDetailInfo().getIsReal()) {
            showVerifyDialog();
        } else {
            if (isShowFloatMenu) { // 需要关闭浮动菜单
                //还原成原始状态
                binding.mytangwenCreatetangwenAnim.setVisibility(View.VISIBLE);
                // The halo is shown again and its scale animation restarted, since opening the
                // menu cleared it.
                animation = AnimationUtils.loadAnimation(MyTangwenAty.this, R.anim.balloonscale);  //初始放大动画
                binding.mytangwenCreatetangwenAnim.startAnimation(animation);

                // Closing slides the record entry 50dp down and the create entry 10dp down over
                // 150 ms while both fade over 300 ms.
                ObjectAnimator.ofFloat(binding.mytangwenFloatll3, "translationY", new float[]{0, ScaleUtils.dip2px(MyTangwenAty.this, 50f)}).setDuration(150).start();
                ObjectAnimator.ofFloat(binding.mytangwenFloatll4, "translationY", new float[]{0, ScaleUtils.dip2px(MyTangwenAty.this, 10f)}).setDuration(150).start();

                ObjectAnimator.ofFloat(binding.mytangwenFloatll3, "alpha", new float[]{1, 0}).setDuration(300).start();
                ObjectAnimator.ofFloat(binding.mytangwenFloatll4, "alpha", new float[]{1, 0}).setDuration(300).start();

                ObjectAnimator.ofFloat(binding.mytangwenCreate, "rotation", new float[]{45, 0}).setDuration(150).start();

                // The delay equals the 150 ms rotation and slide, so the backdrop and menu are
                // hidden once those finish, before the 300 ms fades end.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mytangwenCreateBgview.setFocusable(false);
                        binding.mytangwenCreateBgview.setClickable(false);
                        // Fully transparent, so the backdrop no longer dims the screen and, being
                        // unclickable, lets touches through.
                        binding.mytangwenCreateBgview.setBackgroundColor(0x00000000);

                        binding.mytangwenFloatll.setVisibility(View.GONE);
                        binding.mytangwenCreate.setBackgroundResource(R.drawable.circle_purple);
                    }
                }, 150);

            } else { // 需要打开浮动菜单
                binding.mytangwenCreatetangwenAnim.setVisibility(View.GONE);
                // clearAnimation stops the halo's scale animation while the menu is open.
                binding.mytangwenCreatetangwenAnim.clearAnimation();

                //除我的糖文外，不允许其他View被点击
                binding.mytangwenCreateBgview.setFocusable(true);
                binding.mytangwenCreateBgview.setClickable(true);
                binding.mytangwenCreateBgview.setBackgroundColor(0x88000000);

                binding.mytangwenFloatll.setVisibility(View.VISIBLE);
                // The purple circle background is removed while the menu is open and restored when
                // it closes.
                binding.mytangwenCreate.setBackgroundResource(0);

                ObjectAnimator.ofFloat(binding.mytangwenCreate, "rotation", new float[]{0, 45}).setDuration(150).start();
                // Keyframes: the record entry starts 100dp below, overshoots to -40 pixels (raw
                // pixels, not dp) and settles at 0 over 300 ms; the create entry starts 20dp
                // below.
                ObjectAnimator.ofFloat(binding.mytangwenFloatll3, "translationY", new float[]{ScaleUtils.dip2px(MyTangwenAty.this, 100f), -40, 0}).setDuration(300).start();
                ObjectAnimator.ofFloat(binding.mytangwenFloatll4, "translationY", new float[]{ScaleUtils.dip2px(MyTangwenAty.this, 20f), -40, 0}).setDuration(300).start();

                ObjectAnimator.ofFloat(binding.mytangwenFloatll3, "alpha", new float[]{0, 1}).setDuration(300).start();  //设置渐变透明效果
                ObjectAnimator.ofFloat(binding.mytangwenFloatll4, "alpha", new float[]{0, 1}).setDuration(300).start();  //设置渐变透明效果
            }

            // Flipped only in the verified branch, so an unverified tap never changes the menu
            // state.
            isShowFloatMenu = !isShowFloatMenu;
        }
    }

    /**
     * Shows a modal dialog with a dark mask, a message, a button that opens the real-name screen
     * and a button that only dismisses it.
     */
    private void showVerifyDialog() {
        CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_verify) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView go = v.findViewById(R.id.dialog_verify_go);
                        TextView ignore = v.findViewById(R.id.dialog_verify_ignore);
                        TextView content = v.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.dialog_verify_content);

                        content.setText("完成实名认证后，才能发布糖文！");

                        go.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // The intent names the target by package and class strings, so
                                // renaming that activity is not caught at compile time.
                                intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.my.RealNameAty");
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                        ignore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignore only dismisses, so the menu stays closed until the user
                                // is verified.
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    //自定义ViewHolder
    static class TWHolder extends RecyclerView.ViewHolder {
        com.makeramen.roundedimageview.RoundedImageView userimg;
        com.ctetin.expandabletextviewlibrary.ExpandableTextView content;  //糖文内容
        TextView username;  //用户名
        TextView sendtime;  //发送时间
        TextView position; //发送位置
        TextView readtv; //阅读数
        TextView praisetv;  //点赞数
        ImageView praiseiv; //点赞图标
        LinearLayout praisell;  //点赞区域
        TextView replytv;  //评论数
        RoundedImageView onePicRv;   //如果只有一张图片
        ImageView playIcon;  //播放图标
        MyGridView fourPicGv;  //如果只有2/4张图片
        MyGridView ninePicGv;  //其他数量的图片
        LinearLayout positionll;  //位置布局
        ImageView showBottomDialog;  //底部弹出框
        LinearLayout rootview;
        RelativeLayout onePicRl;
        View line1, line2;

        /**
         * Finds every child view once so the bind does no lookups; findViewById returns null for
         * any id missing from the row layout.
         */
        public TWHolder(View view) {
            super(view);
            userimg = view.findViewById(R.id.tangwen_userimg);
            content = view.findViewById(R.id.tangwen_content);
            username = view.findViewById(R.id.tangwen_username);
            sendtime = view.findViewById(R.id.tangwen_sendtime);
            position = view.findViewById(R.id.tangwen_position);
            readtv = view.findViewById(R.id.tangwen_readtv);
            praisetv = view.findViewById(R.id.tangwen_praisetv);
            praiseiv = view.findViewById(R.id.tangwen_praiseiv);
            praisell = view.findViewById(R.id.tangwen_praisell);
            replytv = view.findViewById(R.id.tangwen_replytv);
            onePicRv = view.findViewById(R.id.tangwen_onePic_rv);
            fourPicGv = view.findViewById(R.id.tangwen_fourPic_gv);
            ninePicGv = view.findViewById(R.id.tangwen_ninePic_gv);
            positionll = view.findViewById(R.id.tangwen_positionll);
            rootview = view.findViewById(R.id.tangwen_rootview);
            showBottomDialog = view.findViewById(R.id.tangwen_showdialog);
            line1 = view.findViewById(R.id.tangwen_bottom_line1);
            line2 = view.findViewById(R.id.tangwen_bottom_line2);
            onePicRl = view.findViewById(R.id.tangwen_onePic_rl);
            playIcon = view.findViewById(R.id.tangwen_onePic_playicon);
        }
    }
}
