/*
 * Lets the user report another user with one reason, a written description and one to three
 * photos, then submits them in one request. Each photo is uploaded as soon as it is picked. The
 * server returns a fileId, which is added to allImagePathList and drives the grid. The grid shows
 * one tile per stored entry plus an add tile while fewer than three are stored. The reason rows
 * toggle a single code in resaonStr. After each change to photos, text or reason,
 * setCommitButtonAlpha dims or brightens the submit button. The submit click checks the same three
 * conditions itself, in order, before reportUser builds the request from the list, the text, the
 * reason code and the reported user's id.
 */
package com.welribex.tbxq.my;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.databinding.ReportAtyBinding;
import com.welribex.tbxq.utils.MyFileUtils;
import com.welribex.tbxq.utils.PicassoEngine;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAty extends AppCompatActivity {
    private ReportAtyBinding binding;
    /**
     * Created in initPictureListView; uploadPic and the delete buttons call notifyDataSetChanged
     * on it after changing allImagePathList.
     */
    private BaseAdapter adapter;
    /**
     * Holds the fileId strings from upload responses, in the order the uploads finished; the
     * picker limits keep it at three or fewer through the UI.
     */
    private ArrayList<String> allImagePathList = new ArrayList<>();
    /**
     * Holds "" when no reason is chosen, otherwise the code "1" to "6" of the selected row; it is
     * sent unchanged as the report type.
     */
    private String resaonStr = "";
    /**
     * Taken from the "reportuserid" intent extra and sent as the reported user's id.
     */
    private String reportUserID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReportAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, 0xFFD4D9F7, 30);

        initPictureListView();
        reportUserID = getIntent().getStringExtra("reportuserid");

        binding.reportatyTitlebar.publicTitlebarName.setText("举报");
        // The right text acts as cancel, and both it and the back button close the screen without
        // sending anything.
        binding.reportatyTitlebar.publicTitlebarRighttext.setText("取消");

        binding.reportatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.reportatyTitlebar.publicTitlebarRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.reportatyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, so 12 typed characters read "12/500"; the
                // count is only displayed here and not enforced.
                binding.reportatyContentNumber.setText(editable.toString().length() + "/500");
                setCommitButtonAlpha();
            }
        });


        // Row n calls changeReason(n), which ties rows 1 to 6 to the codes "1" to "6".
        binding.reportatyReasonrl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(1);

            }
        });
        binding.reportatyReasonrl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(2);
            }
        });
        binding.reportatyReasonrl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(3);
            }
        });
        binding.reportatyReasonrl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(4);
            }
        });
        binding.reportatyReasonrl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(5);
            }
        });
        binding.reportatyReasonrl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeReason(6);
            }
        });

        // The checks run in order: photos, then non-blank text, then reason. Only the first
        // failing one shows a toast, so a user missing everything sees the photo message first.
        binding.reportatyApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allImagePathList.size() == 0) {
                    Toast.makeText(ReportAty.this, "请上传投诉内容照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.reportatyContent.getText().toString().trim().equals("")) {
                    Toast.makeText(ReportAty.this, "请填写举报内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resaonStr.equals("")) {
                    Toast.makeText(ReportAty.this, "请选择举报原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                reportUser();
            }
        });

        TextUtils.setTextBold(binding.reportatyReason1tip);
        TextUtils.setTextBold(binding.reportatyReason2tip);
        TextUtils.setTextBold(binding.reportatyReason3tip);
        TextUtils.setTextBold(binding.reportatyReason4tip);
        TextUtils.setTextBold(binding.reportatyReason5tip);
        TextUtils.setTextBold(binding.reportatyReason6tip);
        TextUtils.setTextBold(binding.reportatyContent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.reportatyContent.setLetterSpacing(0.05f);
        }
        // Sets the starting look; with no photos, text or reason, the button starts at the dimmed
        // alpha.
        setCommitButtonAlpha();
    }

    /**
     * Every icon is reset to unselected first, so at most one row shows as selected. Tapping the
     * row that is already chosen clears the choice. With resaonStr "3", tapping row 3 sets it to
     * "" and tapping row 5 sets it to "5" with only row 5 marked.
     */
    private void changeReason(int index) {
        setCommitButtonAlpha();
        binding.reportatyReason1.setImageResource(R.mipmap.destory_reason_unselect);
        binding.reportatyReason2.setImageResource(R.mipmap.destory_reason_unselect);
        binding.reportatyReason3.setImageResource(R.mipmap.destory_reason_unselect);
        binding.reportatyReason4.setImageResource(R.mipmap.destory_reason_unselect);
        binding.reportatyReason5.setImageResource(R.mipmap.destory_reason_unselect);
        binding.reportatyReason6.setImageResource(R.mipmap.destory_reason_unselect);
        switch (index) {
            case 1:
                if (resaonStr.equals("1")) {
                    binding.reportatyReason1.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason1.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "1";
                    break;
                }
                break;
            case 2:
                if (resaonStr.equals("2")) {
                    binding.reportatyReason2.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason2.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "2";
                    break;
                }
                break;
            case 3:
                if (resaonStr.equals("3")) {
                    binding.reportatyReason3.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason3.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "3";
                    break;
                }
                break;
            case 4:
                if (resaonStr.equals("4")) {
                    binding.reportatyReason4.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason4.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "4";
                    break;
                }
                break;
            case 5:
                if (resaonStr.equals("5")) {
                    binding.reportatyReason5.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason5.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "5";
                    break;
                }
                break;
            case 6:
                if (resaonStr.equals("6")) {
                    binding.reportatyReason6.setImageResource(R.mipmap.destory_reason_unselect);
                    resaonStr = "";
                } else {
                    binding.reportatyReason6.setImageResource(R.mipmap.destory_reason_select);
                    resaonStr = "6";
                    break;
                }
                break;
        }
    }


    /**
     * Sets up the photo grid. Cells before the last hold the stored entries with a delete button,
     * and the add tile triggers the picker dialog.
     */
    private void initPictureListView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // While fewer than three entries are stored, an extra cell is added for the add
                // tile. Two entries give three cells with the add tile at position 2, and three
                // entries give three cells and no add tile.
                if (allImagePathList.size() < 3) {
                    return allImagePathList.size() + 1;
                } else {
                    return allImagePathList.size();
                }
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
                View basicItem;
                // Position equals the list size only on the extra cell, so with three entries,
                // positions 0 to 2 never produce an add tile.
                if (position == allImagePathList.size()) {
                    basicItem = View.inflate(ReportAty.this, R.layout.add_reportphoto_view, null);
                } else {
                    basicItem = View.inflate(ReportAty.this, R.layout.reportphoto_gv_itemview, null);
                    ImageView imageView = basicItem.findViewById(R.id.lifephoto_gv_itemview_iv);
                    ImageView deleteView = basicItem.findViewById(R.id.lifephoto_gv_itemview_delete);
                    TextView textView = basicItem.findViewById(R.id.lifephoto_gv_itemview_tip);
                    textView.setVisibility(View.GONE);
                    // Each stored entry, which is the fileId string from the upload response, is
                    // handed to Picasso as the load target.
                    Picasso.get().load(allImagePathList.get(position)).into(imageView);
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is the one captured when this cell was built. It stays
                            // correct because every list change calls notifyDataSetChanged, which
                            // rebuilds the cells.
                            allImagePathList.remove(position);
                            notifyDataSetChanged();
                            setCommitButtonAlpha();
                        }
                    });
                }
                return basicItem;
            }
        };

        binding.reportatyPhotoGv.setAdapter(adapter);
        binding.reportatyPhotoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only a tap on the add tile opens the picker; taps on photo cells do nothing
                // here.
                if (allImagePathList.size() < 3) {
                    if (position == allImagePathList.size()) {
                        showSelectDialog();
                    }
                }
            }
        });
    }

    /**
     * Opens a bottom menu with no menu items that shows a custom layout with camera, gallery and
     * cancel actions; every action dismisses the dialog.
     */
    private void showSelectDialog() {
        BottomMenu.show(new String[]{}).setMaskColor(Color.parseColor("#A8000000"))
                .setCancelable(true).setCustomView(new OnBindView<BottomDialog>(R.layout.lifepic_bottom_dialog) {
                    @Override
                    public void onBind(final BottomDialog dialog, View v) {
                        // The dialog's imgTab view is removed from its parent when present, so it
                        // is not shown above the custom layout.
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }
                        TextView takeView = v.findViewById(R.id.headpicbd_takephoto);
                        takeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureSelector.create(ReportAty.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // The camera returns a single shot, and only a
                                                // result of exactly one item is uploaded.
                                                if (result.size() == 1) {
                                                    uploadPic(MyFileUtils.getFileFromPath(result.get(0).getPath()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                // The dialog closes as soon as the camera is launched, without
                                // waiting for the result.
                                dialog.dismiss();
                            }
                        });
                        TextView teacView = v.findViewById(R.id.headpicbd_pic);
                        teacView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The gallery allows only the remaining slots, so with one stored
                                // entry the user can pick up to 2 more, and with none up to 3.
                                PictureSelector.create(ReportAty.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                                        .setMaxSelectNum(3 - allImagePathList.size())
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result.size() > 0) {
                                                    // Each picked image is uploaded in its own request,
                                                    // so entries are added in the order the responses
                                                    // arrive, not the order they were picked.
                                                    for (LocalMedia local : result) {
                                                        uploadPic(MyFileUtils.getFileFromPath(local.getPath()));
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                dialog.dismiss();
                            }
                        });
                        TextView cancelView = v.findViewById(R.id.headpicbd_cancel);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Uploads one image and, on success, stores its returned fileId, refreshes the grid and
     * updates the submit button. Upload errors show the server message and leave the list
     * unchanged.
     */
    private void uploadPic(File file) {
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                try {
                    allImagePathList.add(result.getString("fileId"));
                    adapter.notifyDataSetChanged();
                    setCommitButtonAlpha();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ReportAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the report and closes the screen on success. On error it shows the message and keeps
     * everything entered, so the user can submit again.
     */
    private void reportUser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("describe", binding.reportatyContent.getText().toString().trim());
            // The list's toString has its brackets stripped, so entries "a" and "b" become "a, b",
            // a comma-and-space separated string.
            jsonObject.put("image", allImagePathList.toString().replace("[", "").replace("]", ""));
            jsonObject.put("userId", reportUserID);
            // The informant is the user cached in SpUtils, while userId holds the reported user
            // from the intent.
            jsonObject.put("informant", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", resaonStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.REPORT_USER, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                Toast.makeText(ReportAty.this, "举报已受理", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ReportAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The button looks enabled (alpha 225 out of 255) only when a photo is stored, the trimmed
     * text is non-empty and a reason is chosen; otherwise it is dimmed to 125. This changes only
     * its look, because the click handler repeats the same checks.
     */
    private void setCommitButtonAlpha() {
        if (allImagePathList.size() != 0 && !binding.reportatyContent.getText().toString().trim().equals("") && !resaonStr.equals("")) {
            binding.reportatyApply.getBackground().setAlpha(225);
        } else {
            binding.reportatyApply.getBackground().setAlpha(125);
        }

    }
}
