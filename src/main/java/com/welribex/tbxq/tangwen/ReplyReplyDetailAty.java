/*
 * Shows one reply as a header with its nested replies in a list below it, and lets the user add a
 * reply, like, delete or report. onCreate reads the reply id, the row position in the parent
 * screen and the parent's id from the intent. getReplyDetail loads the header into detail and
 * initView binds it, while getReplyList fills replyList page by page for the adapter. Screens
 * stacked on each other stay in step through broadcasts: each instance listens on an action ending
 * in its own replyIDStr and, on finish, broadcasts on the action ending in refreshPageStr, which a
 * child screen receives as its parent's replyIDStr.
 */
package com.welribex.tbxq.tangwen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.databinding.AtyTwdetailBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.my.ReportAty;
import com.welribex.tbxq.utils.KeyboardStateObserver;
import com.welribex.tbxq.utils.PicassoTransform;
import com.welribex.tbxq.utils.ScaleUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance shows one reply, and tapping a row opens another instance of this same class for
 * that row.
 */
public class ReplyReplyDetailAty extends Activity {
    private AtyTwdetailBinding binding;
    /**
     * The reply shown in the header. It is null until the first getReplyDetail succeeds, so
     * createReply and sendRefreshBroadCast return early while it is null.
     */
    private TangWen detail;
    /**
     * Id of the reply shown here. It is the key for the detail and list requests and the suffix of
     * the broadcast action this instance listens on.
     */
    private String replyIDStr;
    /**
     * Set only when deleteDetail succeeds, and sent in the finish broadcast so the parent screen
     * removes this row instead of updating it.
     */
    private boolean isDeleteBroadcast = false;
    private RefreshReplyReplyDetailItemBR refreshItemBR;
    private RecyclerView.Adapter adapter;
    /**
     * One-based page for the reply list. It is reset to 1 on pull-to-refresh and after a new
     * reply, raised by load-more, and stepped back when a page request fails.
     */
    private int replayPageNum = 1;
    /**
     * Backing list of the adapter. Only a page 1 response clears it; later pages are appended.
     */
    private ArrayList<TangWen> replyList = new ArrayList();
    /**
     * Index of this reply's row in the parent screen's list, returned in the finish broadcast so
     * the parent knows which row to change; it defaults to 0 when the extra is absent.
     */
    private int selectReplyPosition;
    /**
     * Suffix of the action broadcast on finish; a child opened from a row gets the parent's
     * replyIDStr here.
     */
    private String refreshPageStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyTwdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tints the status bar with the given colour at alpha 30.
        StatusBarUtil.setColor(this, 0xffd4d9f7, 30);

        replyIDStr = getIntent().getStringExtra("replyID");
        selectReplyPosition = getIntent().getIntExtra("selectReplyPosition",0);
        refreshPageStr = getIntent().getStringExtra("refreshPageStr");
        // The detail request starts before the list exists; initView runs only in its callback, so
        // the header stays empty until the response arrives.
        getReplyDetail();
        // Registration must follow the read of replyIDStr because the listened action is built
        // from it.
        regBraodCast();

        binding.twdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReplyReplyDetailAty.this.finish();
            }
        });
        binding.twdetailTitlebar.publicTitlebarName.setText("评论回复");

        binding.twdetailInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is not trimmed here, so whitespace alone lights the button, but
                // createReply still rejects it after trimming.
                if (editable.toString().length() > 0) {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg_light);
                } else {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg);
                }
            }
        });

        // Sending goes through createReply, which does the empty check and the request.
        binding.twdetailSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createReply();
            }
        });

        // initRecyclerView assigns adapter, which the list callback dereferences, so it must run
        // before getReplyList.
        initRecyclerView();
        getReplyList();
        // Keyboard tracking is installed last, after the views it touches are bound.
        addKeyboardListener();

    }


    /**
     * While the keyboard is up, the overlay above the input becomes clickable and a tap on it
     * hides the keyboard; when the keyboard hides, only the clickable flag is cleared and the
     * listener stays attached.
     */
    private void addKeyboardListener() {
        KeyboardStateObserver.getKeyboardStateObserver(ReplyReplyDetailAty.this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                binding.twdetailInputTopview.setClickable(true);
                binding.twdetailInputTopview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeKeyboard();
                    }
                });
            }

            @Override
            public void onKeyboardHide() {
                binding.twdetailInputTopview.setClickable(false);
            }
        });
    }

    /**
     * 关闭输入框
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active;
        // HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(binding.twdetailInputview.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取回复列表
     */
    private void getReplyList() {
        // The body holds the current user, the parent reply id and the page number sent as
        // current.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("replyId", replyIDStr);
            object.put("current", replayPageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_LIST, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                // Clearing only on page 1 makes refresh replace the list while load-more appends
                // to it.
                if (replayPageNum == 1) {
                    replyList.clear();
                }
                try {
                    // Any parse failure is caught silently; items added before the failure stay in
                    // the list and the adapter is still notified.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TangWen temp = new Gson().fromJson(jsonArray.get(i).toString(), TangWen.class);
                        replyList.add(temp);
                    }
                } catch (Exception e) {
                }
                // Both the load-more and refresh indicators are stopped, whichever one started the
                // request.
                adapter.notifyDataSetChanged();
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }

            @Override
            public void onError(String error) {
                // Steps the page back so the next load-more asks for the same page again; for
                // example, a failed page 3 sets the counter to 2, and the next pull requests 3
                // again.
                if (replayPageNum > 1) {
                    replayPageNum -= 1;
                }
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }
        }, false);
    }

    private void initRecyclerView() {
        // Nested scrolling is disabled on both views so the list scrolls as part of the outer
        // scroll view.
        binding.twdetailScrollview.setNestedScrollingEnabled(false);//设置ScrollView滑动流畅
        binding.twdetailRv.setNestedScrollingEnabled(false);
        binding.twdetailRv.setFocusable(false);
        // Replaces the view pool and turns off change animations before the adapter is set.
        fixRecyclerView();

        binding.twdetailRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, which makes the success callback clear the list.
                replayPageNum = 1;
                getReplyList();
            }
        });
        binding.twdetailRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page before the request; onError lowers it again on
                // failure.
                replayPageNum += 1;
                getReplyList();
            }
        });

        // Reuses the feed's item layout and view holder from TangWenFragment for each nested
        // reply.
        adapter = new RecyclerView.Adapter<TangWenFragment.TangWenViewHolder>() {
            @Override
            public TangWenFragment.TangWenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = View.inflate(ReplyReplyDetailAty.this, R.layout.tangwen_pager_rvitem, null);
                TangWenFragment.TangWenViewHolder holder = new TangWenFragment.TangWenViewHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(TangWenFragment.TangWenViewHolder holder, int position) {
                TangWen tangWen = replyList.get(position);
                // The position captured at bind time is used by the click handlers below, so they
                // stay correct only if rows after a removal are rebound, which the
                // notifyItemRangeChanged calls after removals do.
                int tempPosition = position;
                // Reply rows hide the first divider and show the second.
                holder.line1.setVisibility(View.GONE);
                holder.line2.setVisibility(View.VISIBLE);
                //用户头像
                Picasso.get().load(tangWen.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userimg);
                //正文
                if (tangWen.getContent() != null && !tangWen.getContent().equals("")) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(tangWen.getContent());
                } else {
                    holder.content.setVisibility(View.GONE);
                }
                //用户标题
                holder.username.setText(tangWen.getNickname());
                //发表时间
                holder.sendtime.setText(tangWen.getCreateTime());
                //发表位置
                if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(tangWen.getPosition());
                } else {
                    holder.positionll.setVisibility(View.GONE);
                }
                //阅读数量
                if (tangWen.getReadCount().equals("") || tangWen.getReadCount().equals("0")) {
                    holder.readtv.setText("查看");
                } else {
                    holder.readtv.setText(tangWen.getReadCount());
                }
                //评论数量
                if (tangWen.getReplyCount() == null || tangWen.getReplyCount().equals("") || tangWen.getReplyCount().equals("0")) {
                    holder.replytv.setText("评论");
                } else {
                    holder.replytv.setText(tangWen.getReplyCount());
                }
                //点赞数量
                if (tangWen.getLikeCount().equals("") || tangWen.getLikeCount().equals("0")) {
                    holder.praisetv.setText("点赞");
                } else {
                    holder.praisetv.setText(tangWen.getLikeCount());
                }
                //是否点赞
                if (tangWen.isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                }

                // Every picture container is hidden, so reply rows never show images.
                holder.onePicRl.setVisibility(View.GONE);
                holder.fourPicGv.setVisibility(View.GONE);
                holder.ninePicGv.setVisibility(View.GONE);

                //点赞逻辑
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        praiseReply(tangWen, tempPosition);
                    }
                });

                //回复逻辑
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        // Collapse clicks only show a toast; any other status opens this reply's
                        // own detail screen. The trailing false is passed through to the library
                        // unchanged.
                        if (statusType.equals(StatusType.STATUS_CONTRACT)) {
                            Toast.makeText(ReplyReplyDetailAty.this, "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(ReplyReplyDetailAty.this, ReplyReplyDetailAty.class);
                            // The child gets the row's id, its index here, and this screen's id as
                            // refreshPageStr, so its finish broadcast reaches this instance's
                            // receiver.
                            intent.putExtra("replyID", tangWen.getId());
                            intent.putExtra("selectReplyPosition", tempPosition);
                            intent.putExtra("refreshPageStr", replyIDStr);
                            startActivity(intent);
                        }
                    }
                }, false);

                // Tapping anywhere on the row opens the same child detail screen with the same
                // three extras.
                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ReplyReplyDetailAty.this, ReplyReplyDetailAty.class);
                        intent.putExtra("replyID", tangWen.getId());
                        intent.putExtra("selectReplyPosition", tempPosition);
                        intent.putExtra("refreshPageStr", replyIDStr);
                        startActivity(intent);
                    }
                });

                holder.showBottomDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the action popup for this row with isDetail false, so delete goes
                        // to deleteReply for this index.
                        showPopView(holder.showBottomDialog, tangWen.getUserId(), false, tempPosition);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return replyList.size();
            }
        };
        binding.twdetailRv.setLayoutManager(new LinearLayoutManager(this));
        binding.twdetailRv.setAdapter(adapter);
    }

    /**
     * Binds detail into the header. It runs after every successful getReplyDetail, including those
     * after a delete or a new reply, so counts and click listeners are set again each time.
     */
    private void initView() {
        // Expansion is off, so the header's text is not folded the way row text can be.
        binding.twdetailTangwen.tangwenContent.setNeedExpend(false);
        // The title reads "共N条评论", with 0 shown when the reply count is missing, "" or "0".
        if (detail.getReplyCount() == null || detail.getReplyCount().equals("0") || detail.getReplyCount().equals("")) {
            binding.twdetailReplyTitle.setText("共0条评论");
        } else {
            binding.twdetailReplyTitle.setText("共" + detail.getReplyCount() + "条评论");
        }
        Picasso.get().load(detail.getImage()).config(Bitmap.Config.RGB_565).transform(PicassoTransform.picZoomTransformation(120)).into(binding.twdetailTangwen.tangwenUserimg);
        if (detail.getContent() != null && !detail.getContent().equals("")) {
            binding.twdetailTangwen.tangwenContent.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenContent.setContent(detail.getContent());
        } else {
            binding.twdetailTangwen.tangwenContent.setVisibility(View.GONE);
        }
        binding.twdetailTangwen.tangwenUsername.setText(detail.getNickname());
        binding.twdetailTangwen.tangwenSendtime.setText(detail.getCreateTime());

        if (detail.getPosition() != null && !detail.getPosition().equals("")) {
            binding.twdetailTangwen.tangwenPositionll.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenPosition.setText(detail.getPosition());
        } else {
            binding.twdetailTangwen.tangwenPositionll.setVisibility(View.GONE);
        }

        if (detail.getReadCount() == null || detail.getReadCount().equals("") || detail.getReadCount().equals("0")) {
            binding.twdetailTangwen.tangwenReadtv.setText("查看");
        } else {
            binding.twdetailTangwen.tangwenReadtv.setText(detail.getReadCount());
        }

        if (detail.getReplyCount() == null || detail.getReplyCount().equals("") || detail.getReplyCount().equals("0")) {
            binding.twdetailTangwen.tangwenReplytv.setText("评论");
        } else {
            binding.twdetailTangwen.tangwenReplytv.setText(detail.getReplyCount());
        }
        if (detail.getLikeCount() == null || detail.getLikeCount().equals("") || detail.getLikeCount().equals("0")) {
            binding.twdetailTangwen.tangwenPraisetv.setText("点赞");
        } else {
            binding.twdetailTangwen.tangwenPraisetv.setText(detail.getLikeCount());
        }
        // The like icon follows isIsLike, the same way as in the rows.
        if (detail.isIsLike()) {
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
        } else {
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
        }

        binding.twdetailTangwen.tangwenPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praiseDetail();
            }
        });

        // The header never shows pictures.
        binding.twdetailTangwen.tangwenOnePicRv.setVisibility(View.GONE);
        binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.GONE);
        binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.GONE);

        binding.twdetailTangwen.tangwenShowdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is passed only to fill the parameter; with isDetail true the delete
                // path does not use it.
                showPopView(binding.twdetailTangwen.tangwenShowdialog, detail.getUserId(), true, 0);
            }
        });
    }

    /**
     * Builds and shows the action popup below the anchor. The user owns the item when the stored
     * user id equals userid; an owner sees only delete, anyone else sees only report, and edit and
     * the divider are always hidden.
     */
    private void showPopView(View showView, String userid, boolean isDetail, int replyPosition) {
        boolean isTangwenMine;
        String mineUserid = SpUtils.getUserDetailInfo().getUserId();
        // Comparison is called on the stored id, so a null userid only yields false.
        if (mineUserid.equals(userid)) {
            isTangwenMine = true;
        } else {
            isTangwenMine = false;
        }
        View showView3PopView = View.inflate(this, R.layout.popview_tangwen, null);
        LinearLayout editll = showView3PopView.findViewById(R.id.tangwen_pop_editll);
        LinearLayout deletell = showView3PopView.findViewById(R.id.tangwen_pop_deletell);
        LinearLayout reportll = showView3PopView.findViewById(R.id.tangwen_pop_reportll);
        View popLine = showView3PopView.findViewById(R.id.tangwen_pop_line);
        if (isTangwenMine) {//是自己的唐文详情
            reportll.setVisibility(View.GONE);
            deletell.setVisibility(View.VISIBLE);
            editll.setVisibility(View.GONE);
            popLine.setVisibility(View.GONE);
        } else {
            reportll.setVisibility(View.VISIBLE);
            editll.setVisibility(View.GONE);
            deletell.setVisibility(View.GONE);
            popLine.setVisibility(View.GONE);
        }

        // The last argument makes the popup focusable, and the transparent background drawable
        // gives it no backing colour of its own.
        PopupWindow showView3PopWindow = new PopupWindow(showView3PopView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        showView3PopWindow.setOutsideTouchable(false);
        showView3PopWindow.setTouchable(true);
        showView3PopWindow.setAnimationStyle(R.style.TangwenShowPopupAnimation);
        showView3PopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Offsets the popup 90dp left and 31dp up from the anchor's lower-left corner, after
        // converting both values from dp to pixels.
        showView3PopWindow.showAsDropDown(showView, -ScaleUtils.dip2px(this, 90), -ScaleUtils.dip2px(this, 31));


        deletell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header's popup deletes the whole reply; a row's popup deletes that row's
                // reply.
                if (isDetail) {
                    deleteDetail();
                } else {
                    deleteReply(replyPosition);
                }
                showView3PopWindow.dismiss();
            }
        });

        reportll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the report screen with the owner's user id and dismisses the popup.
                Intent intent = new Intent(ReplyReplyDetailAty.this, ReportAty.class);
                intent.putExtra("reportuserid", userid);
                startActivity(intent);
                showView3PopWindow.dismiss();
            }
        });
    }

    /**
     * Deletes the header reply. On success it sets isDeleteBroadcast and calls finish, whose
     * broadcast tells the parent to remove the row at selectReplyPosition.
     */
    private void deleteDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("replyId", detail.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_DELETE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                isDeleteBroadcast = true;
                Toast.makeText(ReplyReplyDetailAty.this, "评论已删除", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes one row's reply and, on success, removes it locally, then reloads the header so its
     * reply count updates. For example, removing index 2 from a list of 5 leaves 4 items and
     * rebinds the range starting at 2 with 2 items, so rows 2 and 3 get their new positions.
     */
    private void deleteReply(int replyPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The id is read from the list when the request is built, using the position captured
            // at bind time.
            object.put("replyId", replyList.get(replyPosition).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_DELETE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                Toast.makeText(ReplyReplyDetailAty.this, "评论已删除", Toast.LENGTH_SHORT).show();
                replyList.remove(replyPosition);
                adapter.notifyItemRemoved(replyPosition);
                adapter.notifyItemRangeChanged(replyPosition, replyList.size() - replyPosition);
                getReplyDetail();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles the like on one row. Type "3" with momentReplyId is sent to the shared like
     * endpoint, and on success the row's flag is flipped locally and its count moved by one,
     * without reading the response.
     */
    private void praiseReply(TangWen tangWen, int tempPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("type", "3");
            object.put("momentReplyId", tangWen.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                int pNum = 0;
                // An empty count counts as 0; any other value must parse as an integer.
                if (tangWen.getLikeCount().equals("")) {
                    pNum = 0;
                } else {
                    pNum = Integer.parseInt(tangWen.getLikeCount());
                }
                // Flips the flag before choosing the direction, so the new state decides whether
                // to add or subtract; for example, "5" unliked becomes liked with "6", and liked
                // "6" becomes "5".
                tangWen.setIsLike(!tangWen.isIsLike());

                if (tangWen.isIsLike()) {
                    tangWen.setLikeCount(pNum + 1 + "");
                } else {
                    tangWen.setLikeCount(pNum - 1 + "");
                }
                // Rebinding the single row shows the new icon and count; change animations are
                // off, so it updates in place.
                adapter.notifyItemChanged(tempPosition);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Loads the header reply and rebuilds it through initView; this runs on open, after a row
     * delete, after a broadcast delete and after a new reply.
     */
    private void getReplyDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("replyId", replyIDStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_DETAIL, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                // The whole response object is parsed into one TangWen and replaces detail.
                detail = new Gson().fromJson(object.toString(), TangWen.class);
                initView();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Likes or unlikes the header reply. Unlike praiseReply, it writes the icon and count straight
     * into the header views instead of rebinding, and it stores the new count in detail so the
     * finish broadcast carries it.
     */
    private void praiseDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("type", "3");
            object.put("momentReplyId", detail.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                int pNum = 0;
                if (detail.getLikeCount().equals("")) {
                    pNum = 0;
                } else {
                    pNum = Integer.parseInt(detail.getLikeCount());
                }
                detail.setIsLike(!detail.isIsLike());

                if (detail.isIsLike()) {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                    binding.twdetailTangwen.tangwenPraisetv.setText(pNum + 1 + "");
                    detail.setLikeCount(pNum + 1 + "");
                } else {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                    int now = pNum - 1;
                    // When unliking drops the count to 0, the label "点赞" is shown instead of the
                    // number; for example, 1 becomes 0 and shows the label.
                    if(now == 0){
                        binding.twdetailTangwen.tangwenPraisetv.setText("点赞");
                    }else{
                        binding.twdetailTangwen.tangwenPraisetv.setText(now + "");
                    }
                    detail.setLikeCount(pNum - 1 + "");
                }

            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Broadcasts the final state to the parent before unregistering. Exceptions are swallowed
     * because onDestroy unregisters again, and unregistering a receiver that is no longer
     * registered throws IllegalArgumentException.
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, still within this call, so detail holds its latest counts when
        // the broadcast is built.
        sendRefreshBroadCast();
        try{
            unregisterReceiver(refreshItemBR);
        }catch (Exception e){
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            unregisterReceiver(refreshItemBR);
        }catch (Exception e){
        }
    }

    /**
     * Sends this reply's counts, like flag, row position and delete flag on the parent's action.
     * It does nothing if detail was never loaded, and setPackage limits delivery to this app.
     */
    private void sendRefreshBroadCast() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.welribex.broadcast.refreshreplyitem" + refreshPageStr);
        intent.setPackage(getPackageName());
        intent.putExtra("readNum", detail.getReadCount());
        intent.putExtra("replyNum", detail.getReplyCount());
        intent.putExtra("praiseNum", detail.getLikeCount());
        intent.putExtra("isPraise", detail.isIsLike());
        intent.putExtra("refreshPosition", selectReplyPosition);
        intent.putExtra("isdeletebroadcast", isDeleteBroadcast);
        sendBroadcast(intent);
    }

    /**
     * Gives the list its own view pool holding up to 10 views of type 0, and turns off change
     * animations so notifyItemChanged redraws a row in place.
     */
    private void fixRecyclerView() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        int max_size = 10;
        int viewType = 0;
        recycledViewPool.setMaxRecycledViews(viewType, max_size);
        binding.twdetailRv.setRecycledViewPool(recycledViewPool);
        binding.twdetailRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.twdetailRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Listens on the action ending in this reply's id, which is the action a child screen opened
     * from a row sends on finish. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
     */
    public void regBraodCast() {
        refreshItemBR = new RefreshReplyReplyDetailItemBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welribex.broadcast.refreshreplyitem"+replyIDStr);
        ContextCompat.registerReceiver(this, refreshItemBR, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    class RefreshReplyReplyDetailItemBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again in code, even though the filter has only this one action.
            if (intent.getAction().equals("com.welribex.broadcast.refreshreplyitem" + replyIDStr)) {
                int refreshPosition = intent.getIntExtra("refreshPosition", 0);
                // Ignores positions outside the current list, for example after a refresh has
                // shortened it since the child was opened.
                if (refreshPosition < 0 || refreshPosition >= replyList.size()) {
                    return;
                }
                boolean isPraise = intent.getBooleanExtra("isPraise", false);
                String readNum = intent.getStringExtra("readNum");
                String replyNum = intent.getStringExtra("replyNum");
                String praiseNum = intent.getStringExtra("praiseNum");
                boolean isdeletebroadcast = intent.getBooleanExtra("isdeletebroadcast", false);
                // A child deleted its reply: the row is removed, later rows are rebound with their
                // new positions, and the header is reloaded for its reply count.
                if (isdeletebroadcast) {
                    replyList.remove(refreshPosition);
                    adapter.notifyItemRemoved(refreshPosition);
                    adapter.notifyItemRangeChanged(refreshPosition, replyList.size() - refreshPosition);
                    getReplyDetail();
                } else {
                    // Otherwise, the child's like flag and three counts are copied into the row
                    // and the row is rebound.
                    replyList.get(refreshPosition).setIsLike(isPraise);
                    replyList.get(refreshPosition).setReadCount(readNum);
                    replyList.get(refreshPosition).setReplyCount(replyNum);
                    replyList.get(refreshPosition).setLikeCount(praiseNum);
                    adapter.notifyItemChanged(refreshPosition);
                }
            }
        }
    }

    /**
     * Posts the input text as a reply to the header reply. Blank input after trimming is rejected
     * with a toast, and nothing is sent while detail is still null because the body needs its
     * commentId, userId and id.
     */
    private void createReply() {
        if (binding.twdetailInputview.getText().toString().trim().equals("")) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (detail == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("commentId", detail.getCommentId());
            object.put("content", binding.twdetailInputview.getText().toString().trim());
            object.put("replyUserId", detail.getUserId());
            object.put("replyId", detail.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_REPLY, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag, JSONObject object) {
                // After success, the input is cleared, the list restarts at page 1, and the header
                // is reloaded to show the new reply count.
                binding.twdetailInputview.setText("");
                replayPageNum = 1;
                getReplyList();
                getReplyDetail();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ReplyReplyDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
