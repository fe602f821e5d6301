/*
 * Shows a voice recording passed in through the "uservoice" extra and lets the user play or stop
 * it from its URL, record it again through CreatVoiceAty, or delete it. Playback state lives in
 * isPlaying, mediaPlayer and animationDrawable. The play button toggles that state, the completion
 * listener resets it, and onDestroy releases any player still held. Deleting resubmits the
 * recording's content id and text to the recording-commit endpoint with an empty contentUrl.
 * Recording and storage permissions are requested when the screen opens.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EditVoiceAtyBinding;
import com.welribex.tbxq.model.VoiceTheme;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditVoiceAty extends BaseActivity {

    private EditVoiceAtyBinding binding;
    /**
     * Must arrive as the Serializable extra "uservoice"; onCreate dereferences it straight away.
     */
    private UserDetailInfo.Voice userVoice;
    /**
     * True from the tap that creates a player until a second tap or playback completion. The click
     * handler flips it after either branch, so the completion listener has to clear it itself.
     */
    private boolean isPlaying = false;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditVoiceAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userVoice = (UserDetailInfo.Voice) getIntent().getSerializableExtra("uservoice");
        binding.creatvoiceThemename.setText(userVoice.getContent());

        // The return value is ignored here; the user's answer only leads to toasts or the settings
        // page.
        getRecorderPermission();
        binding.creatvoiceTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.creatvoiceTitlebar.publicTitlebarName.setText("录制声音");
        binding.creatvoiceTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showCommitView();
    }

    @Override
    protected void onDestroy() {
        // Releases a player left over if the user leaves mid-playback; nulling it keeps a released
        // player from being used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it starts an
     * asynchronous request and returns false at once, whatever the user later chooses. A permanent
     * denial opens the app's system permission settings.
     */
    private boolean getRecorderPermission() {
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO) && XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            return true;
        }
        XXPermissions.with(this).permission(Permission.Group.STORAGE).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    Toast.makeText(EditVoiceAty.this, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    Toast.makeText(EditVoiceAty.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(EditVoiceAty.this, permissions);
                }
            }
        });
        return false;
    }

    private void startRecorderingAnimation() {
        binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
        // The cast requires the image view's drawable to be an AnimationDrawable; it is kept in a
        // field so stopRecorderingAnimation can stop the same instance.
        animationDrawable = (AnimationDrawable) binding.creatvoiceAnimationiv.getDrawable();
        animationDrawable.start();

    }

    private void stopRecorderingAnimation() {
        // The null check covers a stop before any start. Callers make the view visible again right
        // after this, so it stays on screen with the animation stopped.
        if (animationDrawable != null) {
            binding.creatvoiceAnimationiv.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }

    private void showCommitView() {
        binding.creatvoiceCommitrl.setVisibility(View.VISIBLE);
        binding.creatvoicePlayvoice.setVisibility(View.VISIBLE);
        binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
        binding.creatvoicePlayvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlaying) {
                    binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_play_icon);
                    stopRecorderingAnimation();
                    binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
                    // The IllegalStateException is caught so that release still runs when the
                    // player is not in a state that allows stop.
                    try {
                        mediaPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                } else {
                    binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_pause_icon);
                    startRecorderingAnimation();
                    binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
                    // Each play tap builds a fresh player; the stop branch and the completion
                    // listener release it and clear the field.
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(userVoice.getContentUrl());
                        // prepareAsync returns at once and playback starts in onPrepared. If
                        // setDataSource throws, the error is only logged and onPrepared never
                        // fires.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer player) {
                            player.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_play_icon);
                            stopRecorderingAnimation();
                            binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
                            // Reset here because completion does not pass through the click
                            // handler's toggle.
                            isPlaying = false;
                            mediaPlayer.release();
                            // The callback parameter hides the field, so the field is named
                            // through EditVoiceAty.this to clear it.
                            EditVoiceAty.this.mediaPlayer = null;
                        }
                    });
                }
                isPlaying = !isPlaying;
            }
        });
        binding.editvoiceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same content id and text on, so CreatVoiceAty records for this topic;
                // this screen stays open behind it.
                VoiceTheme voice = new VoiceTheme();
                voice.setContentId(userVoice.getContentId());
                voice.setContent(userVoice.getContent());
                Intent intent = new Intent(EditVoiceAty.this, CreatVoiceAty.class);
                Bundle b = new Bundle();
                b.putSerializable("voiceTheme", voice);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        binding.editvoiceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteVoice();
            }
        });
    }

    /**
     * Sends the existing id and text with an empty contentUrl to the commit endpoint. On success
     * it shows the server's message and closes; on error it only shows the message.
     */
    private void deleteVoice() {
        JSONObject object = new JSONObject();
        try {
            object.put("contentId", userVoice.getContentId());
            object.put("content", userVoice.getContent());
            object.put("contentUrl", "");
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.COMMIT_RECORDER_VOICE, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject body) {
                Toast.makeText(EditVoiceAty.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(EditVoiceAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
