/*
 * Shows one comment, loaded from the server, above a paged list of its replies, and lets the user
 * post a reply, like, delete or report entries. onCreate reads the comment ID and list position
 * from the launching Intent. It then starts the detail request, whose callback fills the header
 * through initView, and registers a receiver whose action ends with that ID. Next it builds the
 * adapter over replyList and requests page 1. Fields detail, replyList and replayPageNum are
 * shared by the request callbacks, the adapter and the receiver. When the screen closes, finish
 * broadcasts the comment's final counts and like state along with the position it was opened with.
 */
package com.welribex.tbxq.tangwen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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

public class ReplyDetailAty extends Activity {

    /**
     * Inflated in onCreate; every view in this screen is reached through it.
     */
    private AtyTwdetailBinding binding;
    /**
     * Stays null until the first detail request succeeds and is replaced on every later one.
     * createReply and sendRefreshBroadCast check for null; the header listeners that use it are
     * only attached by initView after it is set.
     */
    private TangWen detail;
    /**
     * The comment ID from the "replyID" extra. It is sent as commentId and also suffixed to the
     * receiver's action, so only broadcasts for this comment are handled.
     */
    private String replyIDStr;
    /**
     * Position of this comment in the screen that opened it, defaulting to 0; it is echoed back as
     * refreshPosition in the closing broadcast.
     */
    private int selectReplyPosition;
    private RecyclerView.Adapter adapter;
    private RefreshReplyDetailItemBR refreshItemBR;
    /**
     * One-based page number. Refresh resets it to 1 and load-more raises it before the request; a
     * failed request lowers it again when it is above 1.
     */
    private int replayPageNum = 1;
    /**
     * Backs the adapter. A page-1 response clears it first, and later pages append to it.
     */
    private ArrayList<TangWen> replyList = new ArrayList<>();
    /**
     * Becomes true only when deleting the header comment succeeds, which happens just before
     * finish. The broadcast sent from finish therefore reports a deletion.
     */
    private boolean isDeleteBroadcast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyTwdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtil.setColor(this, 0xFFD4D9F7, 30);
        replyIDStr = getIntent().getStringExtra("replyID");
        // Defaults to 0 when the extra is absent.
        selectReplyPosition = getIntent().getIntExtra("selectReplyPosition", 0);
        getReplyDetail();
        // Must run after replyIDStr is read, because the receiver's action is built from it.
        regBraodCast();

        binding.twdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
                // The send button looks active for any non-empty text, including text that is only
                // spaces. createReply still rejects such text after trimming.
                if (editable.toString().length() > 0) {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg_light);
                } else {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg);
                }
            }
        });

        binding.twdetailSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createReply();
            }
        });
        // The adapter has to exist before getReplyList's success callback calls
        // notifyDataSetChanged, so the list is built before the first page is requested.
        initRecyclerView();
        getReplyList();
        addKeyboardListener();
    }

    /**
     * 添加键盘监听
     */
    private void addKeyboardListener() {
        //键盘监听
        KeyboardStateObserver.getKeyboardStateObserver(ReplyDetailAty.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        // While the keyboard is up, the overlay above the input becomes clickable
                        // and a tap on it hides the keyboard. When the keyboard hides, the overlay
                        // is made non-clickable again, so it stops handling taps.
                        binding.twdetailInputTopview.setClickable(true);
                        binding.twdetailInputTopview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * 关闭软键盘
     */
    private void closeKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the soft keyboard unless the user opened it explicitly.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.twdetailInputview.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void getReplyList() {
        JSONObject object = new JSONObject();
        try {
            // A JSONException from put is only printed, and the request is still sent with
            // whatever fields were added.
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("commentId", replyIDStr);
            object.put("current", replayPageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_LIST, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                // Clearing only on page 1 makes a refresh replace the list while load-more appends
                // to it.
                if (replayPageNum == 1) {
                    replyList.clear();
                }
                // A parse failure is swallowed. Items added before the failing element stay in the
                // list, and the adapter is still notified.
                try {
                    JSONArray array = result.getJSONArray("list");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        replyList.add(gson.fromJson(array.get(i).toString(), TangWen.class));
                    }
                } catch (Exception e) {
                }
                adapter.notifyDataSetChanged();
                // Both spinners are stopped, because this callback does not know whether a refresh
                // or a load-more started the request.
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
                // Undoes load-more's increment. For example, if load-more moved from page 2 to 3
                // and the request fails, the page goes back to 2, so the next load-more asks for
                // page 3 again.
                if (replayPageNum > 1) {
                    replayPageNum--;
                }
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }
        }, false);
    }

    private void initRecyclerView() {
        // Nested scrolling is off on both the scroll view and the list, and the list cannot take
        // focus.
        binding.twdetailScrollview.setNestedScrollingEnabled(false);
        binding.twdetailRv.setNestedScrollingEnabled(false);
        binding.twdetailRv.setFocusable(false);
        fixRecyclerView();

        binding.twdetailRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                replayPageNum = 1;
                getReplyList();
            }
        });

        binding.twdetailRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the error path in getReplyList rolls it back.
                replayPageNum++;
                getReplyList();
            }
        });

        // Reuses TangWenFragment's row view holder and row layout for replies.
        adapter = new RecyclerView.Adapter<TangWenFragment.TangWenViewHolder>() {
            @Override
            public TangWenFragment.TangWenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(ReplyDetailAty.this, R.layout.tangwen_pager_rvitem, null);
                return new TangWenFragment.TangWenViewHolder(view);
            }

            @Override
            public void onBindViewHolder(TangWenFragment.TangWenViewHolder holder, int position) {
                // The position is captured at bind time, and every click listener below uses this
                // captured value. deleteReply and the receiver therefore rebind the rows after a
                // removal, so the captured positions of later rows move down with them.
                int tempPosition = position;
                TangWen reply = replyList.get(position);
                // Replies show the second separator line instead of the first.
                holder.line1.setVisibility(View.GONE);
                holder.line2.setVisibility(View.VISIBLE);

                // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. The image is then
                // passed through picZoomTransformation(120) before being shown.
                Picasso.get().load(reply.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userimg);

                if (reply.getContent() != null && !reply.getContent().equals("")) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(reply.getContent());
                } else {
                    holder.content.setVisibility(View.GONE);
                }
                holder.username.setText(reply.getNickname());
                holder.sendtime.setText(reply.getCreateTime());
                if (reply.getPosition() != null && !reply.getPosition().equals("")) {
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(reply.getPosition());
                } else {
                    holder.positionll.setVisibility(View.GONE);
                }
                // An empty or "0" count is replaced by a label. Only the reply count is also
                // checked for null here; the read and like counts are compared directly.
                if (reply.getReadCount().equals("") || reply.getReadCount().equals("0")) {
                    holder.readtv.setText("查看");
                } else {
                    holder.readtv.setText(reply.getReadCount());
                }
                if (reply.getReplyCount() == null || reply.getReplyCount().equals("") || reply.getReplyCount().equals("0")) {
                    holder.replytv.setText("评论");
                } else {
                    holder.replytv.setText(reply.getReplyCount());
                }
                if (reply.getLikeCount().equals("") || reply.getLikeCount().equals("0")) {
                    holder.praisetv.setText("点赞");
                } else {
                    holder.praisetv.setText(reply.getLikeCount());
                }
                if (reply.isIsLike()) {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                } else {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                }

                // All three picture containers are hidden, so replies in this screen never show
                // images.
                holder.onePicRl.setVisibility(View.GONE);
                holder.fourPicGv.setVisibility(View.GONE);
                holder.ninePicGv.setVisibility(View.GONE);

                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the row's own object, so the like handler changes the same
                        // instance the adapter reads.
                        praiseReply(reply, tempPosition);
                    }
                });

                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType type) {
                        // Collapsing only shows a toast. Expanding opens the reply's own detail
                        // screen, the same screen a tap on the row opens.
                        if (type.equals(StatusType.STATUS_CONTRACT)) {
                            //不是真正触发收回操作
                            Toast.makeText(ReplyDetailAty.this, "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        } else {
                            //点击展开时进入回复详情
                            Intent intent = new Intent(ReplyDetailAty.this, ReplyReplyDetailAty.class);
                            intent.putExtra("replyID", reply.getId());
                            intent.putExtra("selectReplyPosition", tempPosition);
                            // refreshPageStr carries this comment's ID, which is the same suffix
                            // this screen's receiver listens under.
                            intent.putExtra("refreshPageStr", replyIDStr);
                            startActivity(intent);
                        }
                    }
                }, false);

                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ReplyDetailAty.this, ReplyReplyDetailAty.class);
                        intent.putExtra("replyID", reply.getId());
                        intent.putExtra("selectReplyPosition", tempPosition);
                        intent.putExtra("refreshPageStr", replyIDStr);
                        startActivity(intent);
                    }
                });

                holder.showBottomDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the reply author's ID to decide between delete and report.
                        // isDetail is false, so a delete in the popup removes this row.
                        showPopView(holder.showBottomDialog, reply.getUserId(), false, tempPosition);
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

    private void initView() {
        // The header comment is always shown in full, with no expand control.
        binding.twdetailTangwen.tangwenContent.setNeedExpend(false);

        // initView runs after every successful detail load, so the header text and its listeners
        // are rebuilt each time the detail is refetched.
        if (detail.getReplyCount() == null || detail.getReplyCount().equals("0") || detail.getReplyCount().equals("")) {
            binding.twdetailReplyTitle.setText("共0条评论");
        } else {
            // For example, a reply count of "12" gives "共12条评论".
            binding.twdetailReplyTitle.setText("共" + detail.getReplyCount() + "条评论");
        }

        Picasso.get().load(detail.getImage())
                .config(Bitmap.Config.RGB_565)
                .transform(PicassoTransform.picZoomTransformation(120))
                .into(binding.twdetailTangwen.tangwenUserimg);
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
        // Each count falls back to its label when it is null, empty or "0".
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
        if (detail.isIsLike()) {
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
        } else {
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
        }
        binding.twdetailTangwen.tangwenPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the header views in place instead of calling initView again.
                praiseDetail();
            }
        });

        // The header hides every picture container, as the reply rows do.
        binding.twdetailTangwen.tangwenOnePicRv.setVisibility(View.GONE);
        binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.GONE);
        binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.GONE);

        binding.twdetailTangwen.tangwenShowdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDetail is true, so a delete here removes the header comment itself. The
                // position argument is not used on this path.
                showPopView(binding.twdetailTangwen.tangwenShowdialog, detail.getUserId(), true, 0);
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void showPopView(View anchor, String userid, boolean isDetail, int replyPosition) {
        // The current user's ID is compared with the author's. The owner sees only delete and
        // everyone else sees only report; edit and the divider are hidden in both cases.
        boolean isOwner = SpUtils.getUserDetailInfo().getUserId().equals(userid);
        View contentView = View.inflate(this, R.layout.popview_tangwen, null);
        LinearLayout editll = contentView.findViewById(R.id.tangwen_pop_editll);
        LinearLayout deletell = contentView.findViewById(R.id.tangwen_pop_deletell);
        LinearLayout reportll = contentView.findViewById(R.id.tangwen_pop_reportll);
        View line = contentView.findViewById(R.id.tangwen_pop_line);
        if (isOwner) {
            reportll.setVisibility(View.GONE);
            deletell.setVisibility(View.VISIBLE);
            editll.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            reportll.setVisibility(View.VISIBLE);
            editll.setVisibility(View.GONE);
            deletell.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Created focusable, so the popup takes input focus while it is shown.
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.TangwenShowPopupAnimation);
        // A fully transparent background drawable is set on the popup.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The popup opens 90dp to the left of and 31dp above the anchor's default drop-down
        // position.
        popWindow.showAsDropDown(anchor, -ScaleUtils.dip2px(ReplyDetailAty.this, 90), -ScaleUtils.dip2px(ReplyDetailAty.this, 31));

        /**
         * 举报和删除
         */
        deletell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the header comment closes the screen on success, while deleting a reply
                // only removes its row. The popup is dismissed right away in both cases, without
                // waiting for the request.
                if (isDetail) {
                    deleteDetail();
                } else {
                    deleteReply(replyPosition);
                }
                popWindow.dismiss();
            }
        });

        reportll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReplyDetailAty.this, ReportAty.class);
                // The report screen receives the ID of the author being reported.
                intent.putExtra("reportuserid", userid);
                startActivity(intent);
                popWindow.dismiss();
            }
        });
    }

    /**
     * 删除详情
     */
    private void deleteDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The header comment is deleted by its own ID, taken from the loaded detail.
            object.put("momentCommentId", detail.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_DELETE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                // Must be set before finish, because finish sends the broadcast that reads this
                // flag.
                isDeleteBroadcast = true;
                Toast.makeText(ReplyDetailAty.this, "评论已删除", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除回复
     */
    private void deleteReply(int replyPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The ID is read from the list when the delete is requested, using the row's bound
            // position.
            object.put("replyId", replyList.get(replyPosition).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPLY_REPLY_DELETE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                Toast.makeText(ReplyDetailAty.this, "评论已删除", Toast.LENGTH_SHORT).show();
                // Removes the row, animates its removal, then rebinds every later row so their
                // captured positions drop by one. For example, with 5 rows and position 1 deleted,
                // the list has 4 rows and positions 1 to 3 are rebound.
                replyList.remove(replyPosition);
                adapter.notifyItemRemoved(replyPosition);    //刷新被删除的地方
                adapter.notifyItemRangeChanged(replyPosition, replyList.size() - replyPosition); //刷新被删除数据，以及其后面的数据
                // Refetches the header so its reply count reflects the deletion.
                getReplyDetail();
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点赞回复
     */
    private void praiseReply(TangWen reply, int replyPosition) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // Type "3" is sent with momentReplyId for a reply, while praiseDetail sends type "2"
            // with momentCommentId for the comment.
            object.put("type", "3");
            object.put("momentReplyId", reply.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                int praisenum;
                // The like count must be empty or an integer string. Empty is treated as 0.
                if (reply.getLikeCount().equals("")) {
                    praisenum = 0;
                } else {
                    praisenum = Integer.parseInt(reply.getLikeCount());
                }
                // The like state is flipped locally and the response body is not read. For
                // example, "5" and not liked becomes liked with "6"; "1" and liked becomes not
                // liked with "0", which the binder shows as "点赞".
                reply.setIsLike(!reply.isIsLike());
                if (reply.isIsLike()) {
                    praisenum++;
                    reply.setLikeCount(praisenum + "");
                } else {
                    praisenum--;
                    reply.setLikeCount(praisenum + "");
                }
                // Rebinds only the changed row; change animations are turned off in
                // fixRecyclerView.
                adapter.notifyItemChanged(replyPosition);
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    private void getReplyDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("commentId", replyIDStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_DETAIL, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                // The whole response object is parsed as the comment and replaces detail. initView
                // then redraws the header from it.
                detail = new Gson().fromJson(result.toString(), TangWen.class);
                initView();
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void praiseDetail() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("type", "2");
            object.put("momentCommentId", detail.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                int praisenum;
                // Uses the same toggle as praiseReply, but writes the header views directly. For
                // example, unliking at "1" gives 0, so the label shows "点赞" and "0" is stored.
                if (detail.getLikeCount().equals("")) {
                    praisenum = 0;
                } else {
                    praisenum = Integer.parseInt(detail.getLikeCount());
                }
                detail.setIsLike(!detail.isIsLike());
                if (detail.isIsLike()) {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                    binding.twdetailTangwen.tangwenPraisetv.setText((++praisenum) + "");
                    // The new count is stored in detail as well, so the broadcast sent from finish
                    // reports it.
                    detail.setLikeCount(praisenum + "");
                } else {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                    binding.twdetailTangwen.tangwenPraisetv.setText((--praisenum) == 0 ? "点赞" : (praisenum + ""));
                    detail.setLikeCount(praisenum + "");
                }
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * The broadcast is sent from finish, so both the back button and a successful deletion report
     * the final state to the previous screen. The receiver is unregistered here and again in
     * onDestroy. The catch absorbs the IllegalArgumentException that a second unregister throws
     * when finish runs twice.
     */
    @Override
    public void finish() {
        super.finish();
        sendRefreshBroadCast();
        try {
            unregisterReceiver(refreshItemBR);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the activity is destroyed without finish being called.
        try {
            unregisterReceiver(refreshItemBR);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private void sendRefreshBroadCast() {
        // 详情尚未加载完成时没有可回传的数据
        if (detail == null) {
            return;
        }
        Intent intent = new Intent();
        // Uses a fixed action, unlike the receiver's action, which is suffixed with the ID. It
        // carries the counts as strings, the like state, the launch position and the deletion
        // flag.
        intent.setAction("com.welribex.broadcast.refreshdetailitem");
        intent.putExtra("readNum", detail.getReadCount());
        intent.putExtra("replyNum", detail.getReplyCount());
        intent.putExtra("praiseNum", detail.getLikeCount());
        intent.putExtra("isPraise", detail.isIsLike());
        intent.putExtra("refreshPosition", selectReplyPosition);
        intent.putExtra("isdeletebroadcast", isDeleteBroadcast);
        sendBroadcast(intent);
    }

    private void fixRecyclerView() {
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // The adapter never overrides getItemViewType, so every row has view type 0, and up to 10
        // detached rows are kept for reuse.
        pool.setMaxRecycledViews(0, 10);
        binding.twdetailRv.setRecycledViewPool(pool);
        // With a zero change duration and change animations off, notifyItemChanged rebinds a row
        // in place with no cross-fade.
        binding.twdetailRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.twdetailRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    class RefreshReplyDetailItemBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the registered action check, so only broadcasts for this comment's replies
            // are applied.
            if (intent.getAction().equals("com.welribex.broadcast.refreshreplyitem" + replyIDStr)) {
                // A missing position defaults to 0, the first row.
                int refreshPosition = intent.getIntExtra("refreshPosition", 0);
                boolean isPraise = intent.getBooleanExtra("isPraise", false);
                String readnum = intent.getStringExtra("readNum");
                String replynum = intent.getStringExtra("replyNum");
                String praisenum = intent.getStringExtra("praiseNum");
                boolean isdeletebroadcast = intent.getBooleanExtra("isdeletebroadcast", false);
                // A deletion reported from the reply's detail screen is handled like deleteReply:
                // the row is removed, later rows are rebound and the header is refetched.
                if (isdeletebroadcast) {
                    replyList.remove(refreshPosition);
                    adapter.notifyItemRemoved(refreshPosition);    //刷新被删除的地方
                    adapter.notifyItemRangeChanged(refreshPosition, replyList.size() - refreshPosition); //刷新被删除数据，以及其后面的数据
                    getReplyDetail();
                } else {
                    // Otherwise the row's like state and three counts are overwritten with the
                    // values sent back, and only that row is rebound.
                    replyList.get(refreshPosition).setIsLike(isPraise);
                    replyList.get(refreshPosition).setReadCount(readnum);
                    replyList.get(refreshPosition).setReplyCount(replynum);
                    replyList.get(refreshPosition).setLikeCount(praisenum);
                    adapter.notifyItemChanged(refreshPosition);
                }
            }
        }
    }

    public void regBraodCast() {
        refreshItemBR = new RefreshReplyDetailItemBR();
        IntentFilter intentFilter = new IntentFilter();
        // The action string is built with concatenation, so a missing replyID gives the suffix
        // "null".
        intentFilter.addAction("com.welribex.broadcast.refreshreplyitem" + replyIDStr);
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, refreshItemBR, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void createReply() {
        // Text that is empty after trimming is rejected before any request is made.
        if (binding.twdetailInputview.getText().toString().trim().equals("")) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a loaded detail there is no comment ID or author to reply to, so the request is
        // skipped without a message.
        if (detail == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The reply targets the loaded comment and names its author as the user being replied
            // to.
            object.put("commentId", detail.getId());
            object.put("content", binding.twdetailInputview.getText().toString().trim());
            object.put("replyUserId", detail.getUserId());
            object.put("replyId", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_REPLY, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject result) {
                // Clearing the input also resets the send button through the text watcher. The
                // list is then reloaded from page 1 and the header refetched, so the new reply and
                // the updated count both appear.
                binding.twdetailInputview.setText("");
                replayPageNum = 1;
                getReplyList();
                getReplyDetail();
            }

            @Override
            public void onError(String errormsg) {
                Toast.makeText(ReplyDetailAty.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
