/*
 * Shows the signed-in user's inbox as a paged, pull-to-refresh list that is fetched from the
 * server ten entries at a time. The refresh and load-more listeners set the shared pageNumber and
 * then call getInboxList. Its callback either replaces or extends the inboxes list, notifies the
 * adapter and toggles the empty-state view. The adapter renders each Inbox from its type code ("1"
 * to "6"), which picks the labels, the source icon and the detail screen opened on tap. The
 * adapter must exist before the first response arrives.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import com.welribex.tbxq.databinding.AtyInboxBinding;
import com.welribex.tbxq.model.Inbox;
import com.welribex.tbxq.utils.PicassoTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxAty extends BaseActivity {

    private AtyInboxBinding binding;
    /**
     * Backing list for the adapter. It is only changed inside the request callback, which clears
     * it for page 1 and appends to it otherwise, and then calls notifyDataSetChanged.
     */
    private ArrayList<Inbox> inboxes = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /**
     * 1-based page index shared by the listeners and the request callback. Refresh resets it to 1
     * and load-more bumps it before the request; an empty later page or a failed request rolls it
     * back by one.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.inboxatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.inboxatyTitlebar.publicTitlebarName.setText("收件箱");
        // initRecyclerView must run first, because the success callback of getInboxList calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        getInboxList();
    }

    private void initRecyclerView() {
        binding.inboxatyRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list, so a refresh replaces
                // the entries instead of appending duplicates.
                pageNumber = 1;
                getInboxList();
            }
        });
        binding.inboxatyRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request because getInboxList reads the field both to
                // build the body and, in its callback, to decide whether to clear or roll back.
                pageNumber++;
                getInboxList();
            }
        });

        adapter = new RecyclerView.Adapter<InboxViewHolder>() {
            @NonNull
            @Override
            public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = View.inflate(InboxAty.this, R.layout.inbox_rvitem, null);
                InboxViewHolder holder = new InboxViewHolder(inflate);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
                // The item is captured by the click listeners below, which are set again on every
                // bind, so a recycled holder always routes to its current item.
                Inbox inbox = inboxes.get(position);

                Picasso.get().load(inbox.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(120))
                        .into(holder.userImg);
                holder.userName.setText(inbox.getNickname());
                holder.sendTime.setText(inbox.getCreateTime());

                // getType() must be non-null here. Codes 1, 3 and 5 show a fixed label and fixed
                // text; every other code shows the item's message content.
                if (inbox.getType().equals("1") ||
                        inbox.getType().equals("3") ||
                        inbox.getType().equals("5")) {
                    holder.contentTitle.setText("TA的点赞：");
                    holder.content.setText("[赞了]");
                } else {
                    holder.contentTitle.setText("TA的评论：");
                    holder.content.setText(inbox.getMessageContent());
                }

                // Codes 1 and 2 get the first icon and title. All other codes, including any value
                // outside 1–6, fall to the reply icon.
                if (inbox.getType().equals("1") ||
                        inbox.getType().equals("2")) {
                    holder.sourceIcon.setImageResource(R.mipmap.inbox_chain_icon_tangwen);
                    holder.sourceTitle.setText("糖文：");
                } else {
                    holder.sourceIcon.setImageResource(R.mipmap.inbox_chain_icon_reply);
                    holder.sourceTitle.setText("糖文评论：");
                }

                // All three thumbnails are hidden first because a recycled holder may still show
                // images from the previous item; only the branch below makes them visible again.
                holder.sourceiv1.setVisibility(View.GONE);
                holder.sourceiv2.setVisibility(View.GONE);
                holder.sourceiv3.setVisibility(View.GONE);
                // When there is no source text, up to three source images are shown in order. A
                // list of five shows only the first three, and a null list shows none.
                if (inbox.getOriginalContent() == null || inbox.getOriginalContent().equals("")) {
                    holder.sourceContent.setVisibility(View.GONE);
                    //没有文字内容，可能有图片
                    if (inbox.getOriginalImages() != null) {
                        for (int i = 0; i < inbox.getOriginalImages().size(); i++) {
                            if (i == 0) {
                                holder.sourceiv1.setVisibility(View.VISIBLE);
                                Picasso.get().load(inbox.getOriginalImages().get(i))
                                        .config(Bitmap.Config.RGB_565)
                                        .transform(PicassoTransform.picZoomTransformation(120))
                                        .into(holder.sourceiv1);
                            } else if (i == 1) {
                                holder.sourceiv2.setVisibility(View.VISIBLE);
                                Picasso.get().load(inbox.getOriginalImages().get(i))
                                        .config(Bitmap.Config.RGB_565)
                                        .transform(PicassoTransform.picZoomTransformation(120))
                                        .into(holder.sourceiv2);
                            } else if (i == 2) {
                                holder.sourceiv3.setVisibility(View.VISIBLE);
                                Picasso.get().load(inbox.getOriginalImages().get(i))
                                        .config(Bitmap.Config.RGB_565)
                                        .transform(PicassoTransform.picZoomTransformation(120))
                                        .into(holder.sourceiv3);
                            }
                        }
                    }
                } else {
                    // When there is source text the thumbnails stay hidden from the reset above,
                    // so text and images never show together.
                    holder.sourceContent.setVisibility(View.VISIBLE);
                    holder.sourceContent.setText(inbox.getOriginalContent());
                }

                // Deleted message or deleted original shows a toast instead of navigating.
                // Otherwise codes 1/2 open TangWenDetailAty with momentId, 3/4 open ReplyDetailAty
                // and 5/6 open ReplyReplyDetailAty, each keyed by getOriginalId(). For example,
                // code "4" opens ReplyDetailAty with replyID set to the original id. Any other
                // code does nothing.
                holder.replyll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inbox.isMessageDeleted() || inbox.isOriginalDeleted()) {
                            Toast.makeText(InboxAty.this, "内容已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (inbox.getType()) {
                                case "1":
                                case "2":
                                    Intent intentTangWenDetail = new Intent(InboxAty.this, TangWenDetailAty.class);
                                    intentTangWenDetail.putExtra("momentId", inbox.getOriginalId());
                                    intentTangWenDetail.putExtra("tangwenListPosition", 0);
                                    intentTangWenDetail.putExtra("beforePage", 3);
                                    startActivity(intentTangWenDetail);
                                    break;
                                case "3":
                                case "4":
                                    Intent intentReplyDetail = new Intent(InboxAty.this, ReplyDetailAty.class);
                                    intentReplyDetail.putExtra("replyID", inbox.getOriginalId());
                                    intentReplyDetail.putExtra("selectReplyPosition", 0);
                                    startActivity(intentReplyDetail);
                                    break;
                                case "5":
                                case "6":
                                    Intent intentReplyReplyDetail = new Intent(InboxAty.this, ReplyReplyDetailAty.class);
                                    intentReplyReplyDetail.putExtra("replyID", inbox.getOriginalId());
                                    intentReplyReplyDetail.putExtra("selectReplyPosition", 0);
                                    intentReplyReplyDetail.putExtra("refreshPageStr", "0");
                                    startActivity(intentReplyReplyDetail);
                                    break;
                            }
                        }
                    }
                });

                // Same routing as the replyll handler above; a change to one must be copied to the
                // other so both parts of the row behave alike.
                holder.tangwenll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inbox.isMessageDeleted() || inbox.isOriginalDeleted()) {
                            Toast.makeText(InboxAty.this, "内容已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (inbox.getType()) {
                                case "1":
                                case "2":
                                    Intent intentTangWenDetail = new Intent(InboxAty.this, TangWenDetailAty.class);
                                    intentTangWenDetail.putExtra("momentId", inbox.getOriginalId());
                                    intentTangWenDetail.putExtra("tangwenListPosition", 0);
                                    intentTangWenDetail.putExtra("beforePage", 3);
                                    startActivity(intentTangWenDetail);
                                    break;
                                case "3":
                                case "4":
                                    Intent intentReplyDetail = new Intent(InboxAty.this, ReplyDetailAty.class);
                                    intentReplyDetail.putExtra("replyID", inbox.getOriginalId());
                                    intentReplyDetail.putExtra("selectReplyPosition", 0);
                                    startActivity(intentReplyDetail);
                                    break;
                                case "5":
                                case "6":
                                    Intent intentReplyReplyDetail = new Intent(InboxAty.this, ReplyReplyDetailAty.class);
                                    intentReplyReplyDetail.putExtra("replyID", inbox.getOriginalId());
                                    intentReplyReplyDetail.putExtra("selectReplyPosition", 0);
                                    intentReplyReplyDetail.putExtra("refreshPageStr", "0");
                                    startActivity(intentReplyReplyDetail);
                                    break;
                            }
                        }
                    }
                });

            }

            @Override
            public int getItemCount() {
                // Count follows inboxes directly, so every change to that list must be followed by
                // a notify call.
                return inboxes.size();
            }
        };
        binding.inboxatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.inboxatyRv.setAdapter(adapter);
    }

    /**
     * Builds the request for the current pageNumber and posts it. If building the JSON throws, the
     * error is only printed and the request is still sent with whatever fields were added.
     */
    private void getInboxList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("current", pageNumber);
            // Page size is sent as the string "10", while current is sent as a number.
            jsonObject.put("size", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_INBOX_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject response) {
                // Clearing only on page 1 lets load-more append while refresh replaces. This reads
                // pageNumber at response time, not at request time.
                if (pageNumber == 1) {
                    inboxes.clear();
                }
                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    // An empty page past the first means the end was reached. For example,
                    // load-more moves 3 to 4, page 4 comes back empty and pageNumber returns to 3,
                    // so the next load-more asks for page 4 again.
                    if (jsonArray.length() == 0 && pageNumber > 1) {
                        pageNumber--;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and mapped to an
                        // Inbox by Gson.
                        inboxes.add(new Gson().fromJson(jsonArray.get(i).toString(), Inbox.class));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty-state view depends on the whole list, not on the page, so it shows
                    // only when the list is empty after the update.
                    if (inboxes.size() == 0) {
                        binding.inboxatyNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.inboxatyNullbg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                // Both finish calls run on every outcome, including a swallowed parse error.
                // Whichever gesture started the request, its indicator is stopped.
                binding.inboxatyRefreshlayout.finishLoadMore();
                binding.inboxatyRefreshlayout.finishRefresh();
            }

            @Override
            public void onError(String errorMSG) {
                Toast.makeText(InboxAty.this, errorMSG, Toast.LENGTH_SHORT).show();
                // On failure the list is left as it was. Only the page bump from load-more is
                // undone, so retrying asks for the same page; page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.inboxatyRefreshlayout.finishLoadMore();
                binding.inboxatyRefreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item so binding does not repeat findViewById.
     * Being static, it holds no reference to the activity.
     */
    static class InboxViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView userImg;
        private TextView userName;
        private TextView sendTime;
        private TextView contentTitle;
        private TextView content;
        private TextView sourceTitle;
        private ImageView sourceIcon;
        private TextView sourceContent;
        private RoundedImageView sourceiv1;
        private RoundedImageView sourceiv2;
        private RoundedImageView sourceiv3;

        private LinearLayout replyll;
        private LinearLayout tangwenll;

        public InboxViewHolder(@NonNull View itemView) {
            super(itemView);
            userImg = itemView.findViewById(R.id.inboxitem_userimg);
            userName = itemView.findViewById(R.id.inboxitem_username);
            sendTime = itemView.findViewById(R.id.inboxitem_sendtime);
            contentTitle = itemView.findViewById(R.id.inboxitem_content_title);
            content = itemView.findViewById(R.id.inboxitem_content);
            sourceTitle = itemView.findViewById(R.id.inboxitem_source_title);
            sourceIcon = itemView.findViewById(R.id.inboxitem_source_icon);
            sourceContent = itemView.findViewById(R.id.inboxitem_source_content);
            sourceiv1 = itemView.findViewById(R.id.inboxitem_source_iv1);
            sourceiv2 = itemView.findViewById(R.id.inboxitem_source_iv2);
            sourceiv3 = itemView.findViewById(R.id.inboxitem_source_iv3);

            replyll = itemView.findViewById(R.id.inboxitem_replyll);
            tangwenll = itemView.findViewById(R.id.inboxitem_tangwenll);
        }
    }
}
