/*
 * Shows one post (a TangWen) with a paged list of its comments, and lets the signed-in user
 * comment, like, delete, edit, report, view pictures and play a video. onCreate reads the launch
 * extras, registers a receiver and wires the input bar. It then sends the detail request and page
 * one of the reply request without either waiting for the other. Each callback writes the shared
 * fields tangWen and replyList and redraws through initView or the adapter. When the screen
 * finishes, the current counters are broadcast back to the list page named by beforePage, and
 * RefreshDetailItemBR applies reply changes sent back to this screen.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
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
import com.welribex.tbxq.databinding.AtyTwdetailBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.my.ReportAty;
import com.welribex.tbxq.my.UserDetailAty;
import com.welribex.tbxq.player.TCVideoInfo;
import com.welribex.tbxq.player.TCVodPlayerActivity;
import com.welribex.tbxq.utils.KeyboardStateObserver;
import com.welribex.tbxq.utils.PicassoTransform;
import com.welribex.tbxq.utils.ScaleUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch extras read in onCreate are momentId, beforePage, tangwenListPosition and videoListURL;
 * every server request body also carries the current user's id from SpUtils.
 */
public class TangWenDetailAty extends Activity
{
    /**
     * View binding for the layout, inflated in onCreate before any other member touches a view.
     */
    private AtyTwdetailBinding binding;
    /**
     * Post id sent with the detail, reply list and delete requests; unlike videoListURL it gets no
     * default, so it is null when the extra is absent.
     */
    private String momentId = "";
    /**
     * One-based page of replies last requested: reset to 1 on refresh or after a new comment,
     * raised by load-more, and stepped back when a later page fails.
     */
    private int replayPageNum = 1;
    /**
     * Backing list of the adapter; page 1 replaces it, later pages append to it, and its indexes
     * are the positions used by delete, like and the refresh receiver.
     */
    private ArrayList<TangWen> replyList = new ArrayList<>();
    /**
     * Post from the latest detail response; null until the first one arrives, which
     * createTangWenReply and sendRefreshBroadCast check, and replaced by a new object on each
     * reload.
     */
    private TangWen tangWen;
    /**
     * Raw-typed field holding the anonymous adapter built in initRecyclerView; the network
     * callbacks and the receiver notify it after changing replyList.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Passed through unchanged to the video player in startLivePlay.
     */
    private String videoListURL = "";
    /**
     * Chooses the broadcast action in sendRefreshBroadCast: 1, 2 and 3 each map to one action, and
     * 1 is also the default when the extra is absent.
     */
    private int beforePage = 1;
    /**
     * Index of this post in the launching list, sent back in the refresh broadcast so that list
     * can update that one row.
     */
    private int tangwenListPosition;
    private RefreshDetailItemBR refreshItemBR;
    /**
     * Set only after a successful delete, and read by the broadcast sent from finish(), so the
     * launching list learns to drop the row.
     */
    private boolean isTangWenDeleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = AtyTwdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tints the status bar with the given colour and an alpha of 30.
        StatusBarUtil.setColor(this, 0xffd4d9f7, 30);
        // Defaulted to an empty string so the extra later handed to the player is never null.
        videoListURL = getIntent().getStringExtra("videoListURL");
        if (videoListURL == null)
            videoListURL = "";
        beforePage = getIntent().getIntExtra("beforePage", 1);
        momentId = getIntent().getStringExtra("momentId");
        // Falls back to 0 when the caller supplies no position.
        tangwenListPosition = getIntent().getIntExtra("tangwenListPosition", 0);
        // Registered before any request and unregistered in finish() or onDestroy().
        regBraodCast();

        // Back goes through finish(), which also sends the refresh broadcast and unregisters the
        // receiver.
        binding.twdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        binding.twdetailTitlebar.publicTitlebarName.setText("糖文详情");
        // Only afterTextChanged acts. Any non-empty text lights the send button, including spaces
        // only; createTangWenReply trims the text and still rejects that case.
        binding.twdetailInputview.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.toString().length() > 0)
                {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg_light);
                }
                else
                {
                    binding.twdetailSend.setBackgroundResource(R.drawable.send_reply_button_bg);
                }
            }
        });
        // Sending goes straight to createTangWenReply, which does its own validation.
        binding.twdetailSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                createTangWenReply();
            }
        });
        // Must run before getTangWenReplyList, because that request's success callback calls
        // notifyDataSetChanged on the adapter created here.
        initRecyclerView();
        // The detail and the reply list load independently, so the list can appear before the post
        // header is filled, or the other way round.
        getTangWenDetail();

        getTangWenReplyList();
        addKeyboardListener();
    }

    /**
     * While the soft keyboard is up, the overlay above the input bar takes taps and closes the
     * keyboard. Once the keyboard hides it is set not clickable, so it stops consuming taps.
     */
    private void addKeyboardListener()
    {
        KeyboardStateObserver.getKeyboardStateObserver(TangWenDetailAty.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener()
                {
                    @Override
                    public void onKeyboardShow()
                    {
                        binding.twdetailInputTopview.setClickable(true);
                        // A new listener replaces the old one on each show. Setting a click
                        // listener also makes the view clickable again.
                        binding.twdetailInputTopview.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                closeKeyboard();
                            }
                        });
                    }

                    @Override
                    public void onKeyboardHide()
                    {
                        binding.twdetailInputTopview.setClickable(false);
                    }
                });
    }

    private void closeKeyboard()
    {
        // The window token of the input view tells the input method which window's keyboard to
        // hide; isActive() guards the call.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(binding.twdetailInputview.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads the post and hands it to initView. It is re-run after a comment is created, after a
     * reply is deleted here, and when the receiver reports a deletion, so the comment counts in
     * the header stay current. A JSONException from put is only printed, and the request is still
     * sent.
     */
    private void getTangWenDetail()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("momentId", momentId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_DETAIL, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                // The whole response object maps to TangWen and replaces the field; click
                // listeners read the field when tapped, so they always see the newest post.
                tangWen = new Gson().fromJson(response.toString(), TangWen.class);
                initView();
            }

            @Override
            public void onError(String errorMsg)
            {
                // On failure the header stays as it was, or empty on the first load.
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests page replayPageNum of the replies, sent as current. Both callbacks end the refresh
     * and the load-more animation, so whichever gesture started the request is closed.
     */
    private void getTangWenReplyList()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("momentId", momentId);
            jsonObject.put("current", replayPageNum);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_LIST, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                // Page 1 clears the list inside the callback, so a refresh or a reload after
                // commenting replaces the rows instead of duplicating them. The old rows stay
                // visible until the response arrives.
                if (replayPageNum == 1)
                    replyList.clear();
                try
                {
                    // Each entry is mapped to a TangWen and appended. If parsing fails midway, the
                    // entries already added stay, the rest are dropped, and the adapter is still
                    // notified below.
                    JSONArray list = response.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++)
                    {
                        Gson gson = new Gson();
                        TangWen tangWen = gson.fromJson(list.get(i).toString(), TangWen.class);
                        replyList.add(tangWen);
                    }
                }
                catch (Exception e)
                {
                }

                adapter.notifyDataSetChanged();
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
                // Undoes the increment made by load-more. For example, if page 3 fails the counter
                // returns to 2, and the next load-more asks for page 3 again; page 1 is never
                // lowered.
                if (replayPageNum > 1)
                    replayPageNum--;
                binding.twdetailRefreshlayout.finishLoadMore();
                binding.twdetailRefreshlayout.finishRefresh();
            }
        }, false);
    }

    /**
     * Sets up the reply list inside the outer scroll view, the refresh layout's two gestures, and
     * an adapter that binds each reply into the row holder defined in TangWenFragment.
     */
    private void initRecyclerView()
    {
        // Nested scrolling is turned off on both views, so the list does not run a nested scroll
        // of its own under the outer scroll view.
        binding.twdetailScrollview.setNestedScrollingEnabled(false);
        binding.twdetailRv.setNestedScrollingEnabled(false);
        binding.twdetailRv.setFocusable(false);
        fixRecyclerView();
        binding.twdetailRefreshlayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Refresh restarts at page 1; the success callback then clears the old rows.
                replayPageNum = 1;
                getTangWenReplyList();
            }
        });
        binding.twdetailRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is raised before the request; onError lowers it again if that page
                // fails.
                replayPageNum++;
                getTangWenReplyList();
            }
        });
        adapter = new RecyclerView.Adapter<TangWenFragment.TangWenViewHolder>()
        {
            @NonNull
            @Override
            public TangWenFragment.TangWenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
            {
                // Inflated with no parent, so layout attributes on the row's root element are not
                // applied.
                View view = View.inflate(TangWenDetailAty.this, R.layout.tangwen_pager_rvitem, null);
                TangWenFragment.TangWenViewHolder holder = new TangWenFragment.TangWenViewHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull TangWenFragment.TangWenViewHolder holder, int tempPosition)
            {
                TangWen reply = replyList.get(tempPosition);
                // Reply rows show line2 and hide line1; both are set on every bind because holders
                // are recycled from rows that may differ.
                holder.line1.setVisibility(View.GONE);
                holder.line2.setVisibility(View.VISIBLE);
                // The avatar is decoded as RGB_565 (two bytes per pixel, no alpha) and passed
                // through picZoomTransformation(120).
                Picasso.get().load(reply.getImage()).
                        config(Bitmap.Config.RGB_565).transform(PicassoTransform.picZoomTransformation(120)).into(holder.userimg);
                // A null or empty body hides the text view instead of showing a blank line.
                if (reply.getContent() != null && !reply.getContent().equals(""))
                {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(reply.getContent());
                }
                else
                {
                    holder.content.setVisibility(View.GONE);
                }
                holder.username.setText(reply.getNickname());
                holder.sendtime.setText(reply.getCreateTime());
                if (reply.getPosition() != null && !reply.getPosition().equals(""))
                {
                    holder.positionll.setVisibility(View.VISIBLE);
                    holder.position.setText(reply.getPosition());
                }
                else
                {
                    holder.positionll.setVisibility(View.GONE);
                }

                // Empty or zero counters show a text label instead of a number. For example, a
                // like count of "0" shows the like label, while "5" shows 5. Only the reply count
                // is also checked for null.
                if (reply.getReadCount().equals("") || reply.getReadCount().equals("0"))
                    holder.readtv.setText("查看");
                else
                    holder.readtv.setText(reply.getReadCount());
                if (reply.getReplyCount() == null || reply.getReplyCount().equals("") || reply.getReplyCount().equals("0"))
                    holder.replytv.setText("评论");
                else
                    holder.replytv.setText(reply.getReplyCount());
                if (reply.getLikeCount().equals("") || reply.getLikeCount().equals("0"))
                    holder.praisetv.setText("点赞");
                else
                    holder.praisetv.setText(reply.getLikeCount());
                // The icon follows isIsLike, which praiseReply and the receiver update before
                // asking for a rebind.
                if (reply.isIsLike())
                {
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                }
                else
                    holder.praiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                // Replies never show pictures
                holder.onePicRl.setVisibility(View.GONE);
                // The grids are hidden on every bind because a recycled holder may keep its
                // visibility from earlier use.
                holder.fourPicGv.setVisibility(View.GONE);
                holder.ninePicGv.setVisibility(View.GONE);

                // Passes the reply object and its bound position, so praiseReply can edit that
                // object and rebind only that row.
                holder.praisell.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        praiseReply(reply, tempPosition);
                    }
                });

                // Collapsing only shows a toast. Expanding does not expand in place; it opens the
                // reply detail, the same as tapping the row.
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener()
                {
                    @Override
                    public void onClick(StatusType status)
                    {
                        if (status.equals(StatusType.STATUS_CONTRACT))
                            Toast.makeText(TangWenDetailAty.this, "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                        else
                        {
                            // The reply id and its list position go to ReplyDetailAty.
                            Intent intent = new Intent(TangWenDetailAty.this, ReplyDetailAty.class);
                            intent.putExtra("replyID", reply.getId());
                            intent.putExtra("selectReplyPosition", tempPosition);
                            startActivity(intent);
                        }
                    }
                }, false);
                holder.rootview.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(TangWenDetailAty.this, ReplyDetailAty.class);
                        intent.putExtra("replyID", reply.getId());
                        intent.putExtra("selectReplyPosition", tempPosition);
                        startActivity(intent);
                    }
                });
                holder.showBottomDialog.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // isTW is false here, so the menu offers delete or report for this reply,
                        // and delete acts on tempPosition.
                        showPopView(holder.showBottomDialog, reply.getUserId(), false, tempPosition);
                    }
                });
            }

            @Override
            public int getItemCount()
            {
                // The count follows replyList directly, so every change to the list must be
                // followed by a notify call.
                return replyList.size();
            }
        };
        // A vertical linear layout; no view type is overridden, so every row uses type 0, which
        // the pool in fixRecyclerView is sized for.
        binding.twdetailRv.setLayoutManager(new LinearLayoutManager(this));
        binding.twdetailRv.setAdapter(adapter);
    }

    /**
     * Fills the post header from tangWen. It runs after every detail response, so it resets all
     * text, visibility, listeners and grid adapters each time instead of adding to them.
     */
    private void initView()
    {
        // Called on every fill, so the post's text view is set up the same way even after a
        // reload.
        binding.twdetailTangwen.tangwenContent.setNeedExpend(false);
        // A null, empty or "0" comment count all give the zero header; otherwise the count is put
        // inside the header text.
        if (tangWen.getCommentCount() == null ||
                tangWen.getCommentCount().equals("0") ||
                tangWen.getCommentCount().equals(""))
            binding.twdetailReplyTitle.setText("共0条评论");
        else
            binding.twdetailReplyTitle.setText("共" + tangWen.getCommentCount() + "条评论");

        // Same avatar decoding and transform as the reply rows.
        Picasso.get().load(tangWen.getImage()).
                config(Bitmap.Config.RGB_565).transform(PicassoTransform.picZoomTransformation(120)).into(binding.twdetailTangwen.tangwenUserimg);
        if (tangWen.getContent() != null && !tangWen.getContent().equals(""))
        {
            binding.twdetailTangwen.tangwenContent.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenContent.setContent(tangWen.getContent());
        }
        else
            binding.twdetailTangwen.tangwenContent.setVisibility(View.GONE);
        binding.twdetailTangwen.tangwenUsername.setText(tangWen.getNickname());
        binding.twdetailTangwen.tangwenSendtime.setText(tangWen.getCreateTime());
        if (tangWen.getPosition() != null && !tangWen.getPosition().equals(""))
        {
            binding.twdetailTangwen.tangwenPositionll.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenPosition.setText(tangWen.getPosition());
        }
        else
            binding.twdetailTangwen.tangwenPositionll.setVisibility(View.GONE);

        // Opens the author's profile with openPageType 5, but only when the author is not the
        // current user; tapping your own avatar does nothing.
        binding.twdetailTangwen.tangwenUserimg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!SpUtils.getUserDetailInfo().getUserId().equals(tangWen.getUserId()))
                {
                    Intent intent = new Intent(TangWenDetailAty.this, UserDetailAty.class);
                    intent.putExtra("userId", tangWen.getUserId());
                    intent.putExtra("openPageType", 5);
                    startActivity(intent);
                }
            }
        });
        // Same rule as the avatar, applied to the author name.
        binding.twdetailTangwen.tangwenUsername.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!SpUtils.getUserDetailInfo().getUserId().equals(tangWen.getUserId()))
                {
                    Intent intent = new Intent(TangWenDetailAty.this, UserDetailAty.class);
                    intent.putExtra("userId", tangWen.getUserId());
                    intent.putExtra("openPageType", 5);
                    startActivity(intent);
                }
            }
        });

        // Same empty-or-zero label rule as the reply rows.
        if (tangWen.getReadCount().equals("") || tangWen.getReadCount().equals("0"))
            binding.twdetailTangwen.tangwenReadtv.setText("查看");
        else
            binding.twdetailTangwen.tangwenReadtv.setText(tangWen.getReadCount());
        // Like the header above, this counter treats a null comment count as empty.
        if (tangWen.getCommentCount() == null || tangWen.getCommentCount().equals("") || tangWen.getCommentCount().equals("0"))
            binding.twdetailTangwen.tangwenReplytv.setText("评论");
        else
            binding.twdetailTangwen.tangwenReplytv.setText(tangWen.getCommentCount());
        if (tangWen.getLikeCount().equals("") || tangWen.getLikeCount().equals("0"))
            binding.twdetailTangwen.tangwenPraisetv.setText("点赞");
        else
            binding.twdetailTangwen.tangwenPraisetv.setText(tangWen.getLikeCount());
        // The icon set here is later updated in place by praiseTangWen without another call to
        // initView.
        if (tangWen.isIsLike())
        {
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
        }
        else
            binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);

        // The like click reads tangWen when tapped, so after a reload it acts on the new object.
        binding.twdetailTangwen.tangwenPraisell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                praiseTangWen();
            }
        });

        // Chooses one of three media blocks. No links hides all three. A video or a single link
        // uses the single view. Two or four links use the four-cell grid. Any other count, such as
        // 3 or 5 to 9, uses the nine-cell grid. For example, 4 image links give the four-cell
        // grid, and 3 links give the nine-cell grid.
        if (tangWen.getContentLink().size() == 0)
        {
            binding.twdetailTangwen.tangwenOnePicRl.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.GONE);
        }
        // Content type "2" is a video: shown as one cover image with a play icon
        else if (tangWen.getContentType().equals("2") || tangWen.getContentLink().size() == 1)
        {
            binding.twdetailTangwen.tangwenOnePicRl.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.GONE);
            // A video shows its cover with the play icon and opens the player on tap; link 0
            // becomes the play URL in startLivePlay.
            if (tangWen.getContentType().equals("2"))
            {
                binding.twdetailTangwen.tangwenOnePicPlayicon.setVisibility(View.VISIBLE);
                Picasso.get().load(tangWen.getCover()).
                        into(binding.twdetailTangwen.tangwenOnePicRv);
                binding.twdetailTangwen.tangwenOnePicRv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startLivePlay(tangWen);
                    }
                });
            }
            else
            {
                binding.twdetailTangwen.tangwenOnePicPlayicon.setVisibility(View.GONE);
                // A single image loads link 0, and a tap opens the viewer at index 0 with the full
                // link list.
                Picasso.get().load(tangWen.getContentLink().get(0)).
                        into(binding.twdetailTangwen.tangwenOnePicRv);
                binding.twdetailTangwen.tangwenOnePicRv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(TangWenDetailAty.this, PictureViewAty.class);
                        intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                        intent.putExtra("selectPosition", 0);
                        startActivity(intent);
                    }
                });
            }
        }
        else if (tangWen.getContentLink().size() == 2 || tangWen.getContentLink().size() == 4)
        {
            binding.twdetailTangwen.tangwenOnePicRl.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.VISIBLE);
            binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.GONE);
            // Cells are inflated fresh on every getView call, and only the position is used to
            // find the link; getItem and getItemId are not used for lookup.
            binding.twdetailTangwen.tangwenFourPicGv.setAdapter(new BaseAdapter()
            {
                @Override
                public int getCount()
                {
                    return tangWen.getContentLink().size();
                }

                @Override
                public Object getItem(int position)
                {
                    return null;
                }

                @Override
                public long getItemId(int position)
                {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent)
                {
                    View view = View.inflate(TangWenDetailAty.this, R.layout.tangwen_fourpic_item, null);
                    RoundedImageView rv = view.findViewById(R.id.tangwen_fourPic_rv);
                    Picasso.get().load(tangWen.getContentLink().get(position)).into(rv);
                    return view;
                }
            });
            // Opens the picture viewer with all links, starting at the tapped index.
            binding.twdetailTangwen.tangwenFourPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent intent = new Intent(TangWenDetailAty.this, PictureViewAty.class);
                    intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                    intent.putExtra("selectPosition", position);
                    startActivity(intent);
                }
            });
        }
        else
        {
            binding.twdetailTangwen.tangwenOnePicRl.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenFourPicGv.setVisibility(View.GONE);
            binding.twdetailTangwen.tangwenNinePicGv.setVisibility(View.VISIBLE);
            // Same cell logic as the four-cell grid, with the nine-cell item layout.
            binding.twdetailTangwen.tangwenNinePicGv.setAdapter(new BaseAdapter()
            {
                @Override
                public int getCount()
                {
                    return tangWen.getContentLink().size();
                }

                @Override
                public Object getItem(int position)
                {
                    return null;
                }

                @Override
                public long getItemId(int position)
                {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent)
                {
                    View view = View.inflate(TangWenDetailAty.this, R.layout.tangwen_ninepic_item, null);
                    RoundedImageView rv = view.findViewById(R.id.tangwen_ninePic_rv);
                    Picasso.get().load(tangWen.getContentLink().get(position)).into(rv);
                    return view;
                }
            });
            // Same viewer launch as the four-cell grid, starting at the tapped index.
            binding.twdetailTangwen.tangwenNinePicGv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent intent = new Intent(TangWenDetailAty.this, PictureViewAty.class);
                    intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                    intent.putExtra("selectPosition", position);
                    startActivity(intent);
                }
            });
        }
        // isTW is true, so the menu acts on the post; the 0 passed as the reply position is
        // ignored on this path.
        binding.twdetailTangwen.tangwenShowdialog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopView(binding.twdetailTangwen.tangwenShowdialog, tangWen.getUserId(), true, 0);
            }
        });
    }

    /**
     * Shows the overflow menu below anchor v. If userID is the current user, the menu offers
     * delete, plus edit for a post that is not a video; anyone else sees only report. isTW decides
     * whether delete removes the post or the reply at replyPosition.
     */
    private void showPopView(View v, String userID, boolean isTW, int replyPosition)
    {
        boolean isMyself = SpUtils.getUserDetailInfo().getUserId().equals(userID);
        View view = View.inflate(this, R.layout.popview_tangwen, null);
        LinearLayout editll = view.findViewById(R.id.tangwen_pop_editll);
        LinearLayout deletell = view.findViewById(R.id.tangwen_pop_deletell);
        LinearLayout reportll = view.findViewById(R.id.tangwen_pop_reportll);
        View line = view.findViewById(R.id.tangwen_pop_line);

        if (isMyself)
        {
            reportll.setVisibility(View.GONE);
            deletell.setVisibility(View.VISIBLE);
            // Edit appears only for the user's own non-video post. The divider line appears only
            // when edit is shown next to delete.
            if (isTW && !tangWen.getContentType().equals("2"))
            {
                editll.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            else
            {
                editll.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
        else
        {
            reportll.setVisibility(View.VISIBLE);

            editll.setVisibility(View.GONE);
            deletell.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }


        // Wraps the menu layout at its natural size; the last argument makes the popup focusable.
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.TangwenShowPopupAnimation);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The wider menu (edit + delete) needs a larger offset
        if (isTW && isMyself && !tangWen.getContentType().equals("2"))
        {
            // Offsets are given in dp and converted to pixels: 170 dp to the left for the two-item
            // menu and 90 dp otherwise, both 31 dp up, so the menu sits to the left of and over
            // the anchor.
            popWindow.showAsDropDown(v, -ScaleUtils.dip2px(this, 170), -ScaleUtils.dip2px(this, 31));
        }
        else
            popWindow.showAsDropDown(v, -ScaleUtils.dip2px(this, 90), -ScaleUtils.dip2px(this, 31));
        // Opens the editor with the post id and closes the menu. Listeners attached after the
        // popup is shown still work, because no tap can arrive before this method returns.
        editll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(TangWenDetailAty.this, TangWenCreateAty.class);
                intent.putExtra("tangwenID", tangWen.getId());
                startActivity(intent);
                popWindow.dismiss();
            }
        });
        // The menu closes right away, whether or not the delete request later succeeds.
        deletell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isTW)
                    deleteTangWen();
                else
                    deleteReply(replyPosition);
                popWindow.dismiss();
            }
        });
        // Reports the author of whichever item opened the menu, either the post or the reply.
        reportll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(TangWenDetailAty.this, ReportAty.class);
                intent.putExtra("reportuserid", userID);
                startActivity(intent);
                popWindow.dismiss();
            }
        });
    }


    /**
     * Checks the trimmed input, then posts it against tangWen.getId() rather than momentId. On
     * success it clears the input, reloads page 1 of the replies and reloads the detail, so the
     * new comment and the new count both appear.
     */
    private void createTangWenReply()
    {
        // Text made only of spaces trims to empty and is rejected with a toast.
        if (binding.twdetailInputview.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns without a message if the detail has not loaded yet, because the request needs
        // the post id.
        if (tangWen == null)
            return;
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("momentId", tangWen.getId());
            jsonObject.put("content", binding.twdetailInputview.getText().toString().trim());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_CREATE_REPLY, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                binding.twdetailInputview.setText("");
                replayPageNum = 1;
                getTangWenReplyList();
                getTangWenDetail();
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the post named by momentId, then closes the screen on success.
     */
    private void deleteTangWen()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("momentId", momentId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_DELETE, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                Toast.makeText(TangWenDetailAty.this, "糖文已删除", Toast.LENGTH_SHORT).show();
                // Must be set before finish(), since finish() sends the broadcast that reads it.
                isTangWenDeleted = true;
                finish();
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the reply at replyPosition, and on success removes it locally instead of reloading
     * the list.
     */
    private void deleteReply(int replyPosition)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The id is read when the request is built, so the position must still point at the
            // same reply at this moment.
            jsonObject.put("momentCommentId", replyList.get(replyPosition).getId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_REPLY_DELETE, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                Toast.makeText(TangWenDetailAty.this, "评论已删除", Toast.LENGTH_SHORT).show();
                // The same position is removed after the response. If the list was reloaded while
                // the request was in flight, this may now be a different reply.
                replyList.remove(replyPosition);
                adapter.notifyItemRemoved(replyPosition);
                // Rebinds every row after the removed one so the positions captured by their click
                // listeners move down by one. For example, deleting index 1 from 5 replies leaves
                // 4, and rows 1 to 3 are rebound (count 4 - 1 = 3).
                adapter.notifyItemRangeChanged(replyPosition, replyList.size() - replyPosition);
                // Reloads the post so the header comment count drops.
                getTangWenDetail();
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles the like on a reply, sending type "2" with the reply id. After the server accepts
     * it, the state is flipped and the count is worked out locally, with no reload.
     */
    private void praiseReply(TangWen reply, int replyPosition)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", "2");
            jsonObject.put("momentCommentId", reply.getId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                int praiseNum = 0;
                // An empty count is treated as 0. For example, "" followed by a like becomes "1",
                // and "3" followed by an unlike becomes "2".
                if (reply.getLikeCount().equals(""))
                    praiseNum = 0;
                else
                    praiseNum = Integer.parseInt(reply.getLikeCount());
                // The flag is flipped first, so the branch below moves the count in the direction
                // of the new state.
                reply.setIsLike(!reply.isIsLike());

                if (reply.isIsLike())
                {
                    reply.setLikeCount((++praiseNum) + "");
                }
                else
                {
                    reply.setLikeCount((--praiseNum) + "");
                }
                // Rebinds only this row; change animations are off, so it updates without a flash.
                adapter.notifyItemChanged(replyPosition);
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Toggles the like on the post, sending type "1" with the post id, and updates the header
     * views directly instead of calling initView again.
     */
    private void praiseTangWen()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", tangWen.getId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, jsonObject.toString(), new MyHttpCallback()
        {
            @Override
            public void onSuccess(String code, JSONObject response)
            {
                int praiseNum = 0;
                if (tangWen.getLikeCount().equals(""))
                    praiseNum = 0;
                else
                    praiseNum = Integer.parseInt(tangWen.getLikeCount());
                tangWen.setIsLike(!tangWen.isIsLike());

                if (tangWen.isIsLike())
                {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                    // The new count is shown and written back to tangWen, so the broadcast sent on
                    // finish carries it.
                    binding.twdetailTangwen.tangwenPraisetv.setText((++praiseNum) + "");
                    tangWen.setLikeCount(praiseNum + "");
                }
                else
                {
                    binding.twdetailTangwen.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                    // Falling to zero shows the label, matching initView. For example, unliking at
                    // "1" shows the label and stores "0".
                    binding.twdetailTangwen.tangwenPraisetv.setText((--praiseNum) == 0 ? "点赞" : praiseNum + "");
                    tangWen.setLikeCount(praiseNum + "");
                }
            }

            @Override
            public void onError(String errorMsg)
            {
                Toast.makeText(TangWenDetailAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * finish() runs for both back and delete. It sends the refresh broadcast, then unregisters the
     * receiver.
     */
    @Override
    public void finish()
    {
        super.finish();
        sendRefreshBroadCast();
        try
        {
            // The catch absorbs the exception thrown when the receiver is no longer registered,
            // because onDestroy tries the same unregister later.
            unregisterReceiver(refreshItemBR);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    protected void onDestroy()
    {
        // Also unregisters, for a destroy that does not pass through finish(); if finish() already
        // did it, the exception is ignored.
        super.onDestroy();
        try
        {
            unregisterReceiver(refreshItemBR);
        }
        catch (Exception e)
        {
        }
    }

    // Tells the list page this detail was opened from to refresh the item's counters
    private void sendRefreshBroadCast()
    {
        // With no post loaded there are no counters to report, so nothing is sent.
        if (tangWen == null)
            return;
        Intent intent = new Intent();
        // The action selects which list page's receiver gets the update; values other than 1, 2
        // and 3 set no action.
        switch (beforePage)
        {
            case 1:
                intent.setAction("com.welribex.broadcast.refreshitem");
                break;
            case 2:
                intent.setAction("com.welribex.broadcast.refreshmytangwenitem");
                break;
            case 3:
                intent.setAction("com.welribex.broadcast.refreshinboxitem");
                break;
        }
        // Counter values are taken from tangWen, which reloads and praiseTangWen keep current.
        intent.putExtra("readNum", tangWen.getReadCount());
        intent.putExtra("replyNum", tangWen.getCommentCount());
        intent.putExtra("praiseNum", tangWen.getLikeCount());
        intent.putExtra("isPraise", tangWen.isIsLike());
        intent.putExtra("isdeletebroadcast", isTangWenDeleted);
        // Echoes the index the caller supplied, so the caller can find the row to update or
        // remove.
        intent.putExtra("refreshPosition", tangwenListPosition);
        sendBroadcast(intent);
    }

    /**
     * Gives the list its own view pool holding up to 10 views of type 0, which is the only type
     * this adapter produces. It also removes the change animation so rows updated by
     * notifyItemChanged are redrawn in place.
     */
    private void fixRecyclerView()
    {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.twdetailRv.setRecycledViewPool(recycledViewPool);
        // Setting the change duration to zero and turning off change animations means a like
        // rebind does not cross-fade the row.
        binding.twdetailRv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.twdetailRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Listens for the detail-refresh action. RECEIVER_NOT_EXPORTED keeps broadcasts from other
     * apps out.
     */
    public void regBraodCast()
    {
        refreshItemBR = new RefreshDetailItemBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welribex.broadcast.refreshdetailitem");
        ContextCompat.registerReceiver(this, refreshItemBR, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Inner receiver that edits replyList and the adapter of this activity when a reply is changed
     * or deleted elsewhere.
     */
    class RefreshDetailItemBR extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.welribex.broadcast.refreshdetailitem".equals(intent.getAction()))
            {
                int position = intent.getIntExtra("refreshPosition", 0);
                // Positions outside the current list are ignored, for example when the list shrank
                // or was reloaded after the sender captured the index.
                if (position < 0 || position >= replyList.size())
                    return;
                boolean isPraise = intent.getBooleanExtra("isPraise", false);
                String readNum = intent.getStringExtra("readNum");
                String replyNum = intent.getStringExtra("replyNum");
                String praiseNum = intent.getStringExtra("praiseNum");
                boolean isdelete = intent.getBooleanExtra("isdeletebroadcast", false);
                // Deletion follows the same steps as deleteReply: remove, rebind the following
                // rows, and reload the post for its count.
                if (isdelete)
                {
                    replyList.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, replyList.size() - position);
                    getTangWenDetail();
                }
                else
                {
                    // Otherwise copies all four values into the reply and rebinds that one row; a
                    // missing string extra becomes null in the reply.
                    replyList.get(position).setIsLike(isPraise);
                    replyList.get(position).setReadCount(readNum);
                    replyList.get(position).setReplyCount(replyNum);
                    replyList.get(position).setLikeCount(praiseNum);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Builds one TCVideoInfo for this post and opens the player on a list holding just that item
     * at position 0. Link 0 is the play URL, and the whole post is also passed under firstTangWen
     * as a Serializable.
     */
    private void startLivePlay(TangWen tangWen)
    {
        TCVideoInfo info = new TCVideoInfo();
        info.playurl = tangWen.getContentLink().get(0);
        info.frontcover = tangWen.getCover();
        info.nickname = tangWen.getNickname();
        info.userid = tangWen.getUserId();
        info.headpic = tangWen.getImage();
        info.fileid = tangWen.getVideoId();
        info.createTime = tangWen.getCreateTime();
        info.review_status = 1;
        ArrayList<TCVideoInfo> list = new ArrayList<>();
        list.add(info);
        Intent mIntent = new Intent(this, TCVodPlayerActivity.class);
        mIntent.putExtra("play_url", info.playurl);
        mIntent.putExtra("pusher_id", info.userid);
        // Without a nickname, the player is given the user id as the name.
        mIntent.putExtra("pusher_name", info.nickname == null ? info.userid : info.nickname);
        mIntent.putExtra("pusher_avatar", info.headpic);
        mIntent.putExtra("cover_pic", info.frontcover);
        // A null video id is sent as an empty string.
        mIntent.putExtra("file_id", info.fileid != null ? info.fileid : "");
        mIntent.putExtra("txlive_info_list", list);
        mIntent.putExtra("timestamp", info.createTime);
        mIntent.putExtra("txlive_info_position", 0);
        // Passes on the list URL received at launch, or the empty string set in onCreate.
        mIntent.putExtra("videoListURL", videoListURL);
        Bundle bundle = new Bundle();
        bundle.putSerializable("firstTangWen", tangWen);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }
}
