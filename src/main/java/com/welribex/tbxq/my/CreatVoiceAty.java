/*
 * Records a voice sample for a chosen theme while the user holds the mic button, then lets them
 * play it back, re-record it or submit it. A press starts a one-second Timer that drives the
 * counter and progress bar. It also starts a background thread that streams raw PCM from
 * AudioRecord into sound/myvoice.pcm under the external cache dir. Releasing the button, or
 * reaching 30 ticks, stops both. A take of at least 5 ticks is converted to myvoice.wav and the
 * commit panel appears; a shorter take is dropped with a tip. Submitting uploads the WAV, then
 * posts its returned file id with the theme and user id.
 */
package com.welribex.tbxq.my;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.CreatVoiceAtyBinding;
import com.welribex.tbxq.model.VoiceTheme;
import com.welribex.tbxq.utils.PcmToWavUtil;
import com.welribex.tbxq.utils.RequestUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatVoiceAty extends BaseActivity {
    private CreatVoiceAtyBinding binding;
    /**
     * Drives the progress bar and the "Ns" counter for the current press. The touch handler zeroes
     * it on release, and the timer task ends the take when it reaches 30.
     */
    private int currentTime = 0; //录制时间
    /**
     * Counts ticks for the current take and feeds the 5-second minimum check. Only stopRecordAudio
     * (short or unrecorded take) and the re-record button reset it.
     */
    private int voiceTime = 0;
    /**
     * A new Timer and task are built on every press, because a cancelled java.util.Timer cannot be
     * scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;
    /**
     * The play button flips this after each click, and the completion listener clears it when the
     * clip ends on its own.
     */
    private boolean isPlaying = false;
    private VoiceTheme voiceTheme;


    /**
     * This is the writer thread for the current take. stopRecordAudio and onDestroy join it before
     * stopping audioRecord, so no read runs against a released recorder.
     */
    private Thread recordingAudioThread;
    private AudioRecord audioRecord;
    /**
     * Volatile because the writer thread polls it while the UI thread clears it to end the loop.
     */
    private volatile boolean isRecording;
    /**
     * Absolute path of myvoice.pcm. stopRecordAudio and playback get the WAV path from it by
     * replacing .pcm with .wav.
     */
    private String recordFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreatVoiceAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag is cleared as soon as the tip is shown, so the tip appears only on the first
        // visit.
        if (SpUtils.isFirstRecordVoice()) {
            binding.creatvoiceRecordtip.setVisibility(View.VISIBLE);
            SpUtils.setFirstRecordVoice(false);
            binding.creatvoiceRecordtip.setText("将手指按在图标上录制音频");
        } else {
            binding.creatvoiceRecordtip.setVisibility(View.GONE);
        }
        // The caller's theme supplies the text shown here and the contentId and content sent later
        // in updateVoice.
        voiceTheme = (VoiceTheme) getIntent().getSerializableExtra("voiceTheme");
        binding.creatvoiceThemename.setText(voiceTheme.getContent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.creatvoiceThemename.setLetterSpacing(0.05f);
        }
        // Asks for microphone and storage access when they are not both granted. If recording is
        // still refused later, the SecurityException handler in startRecordAudio reports it.
        getRecorderPermission();

        binding.creatvoiceTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.creatvoiceTitlebar.publicTitlebarName.setText("录制声音");
        binding.creatvoiceTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A max of 30 matches the 30-tick limit in the timer task, so a full bar means the take
        // was stopped automatically.
        binding.creatvoiceMicProgress.setMax(30);
        // Returning true keeps the button receiving the whole gesture, so ACTION_UP or
        // ACTION_CANCEL reaches this listener and stops the take.
        binding.creatvoiceMicButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startVibrate();
                        binding.creatvoiceSecond.setVisibility(View.VISIBLE);
                        binding.creatvoiceMicButton.setVisibility(View.GONE);
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the Timer thread, so the view updates are posted
                                // back with runOnUiThread.
                                currentTime++;
                                voiceTime++;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.creatvoiceMicProgress.setProgress(currentTime);
                                        binding.creatvoiceSecond.setText(currentTime+"s");
                                    }
                                });
                                // The first tick comes 1 ms after the press and then one per
                                // second, so tick 30 arrives about 29 s in. The task then cancels
                                // itself and stops recording on the UI thread. The later ACTION_UP
                                // finds audioRecord null and only resets voiceTime.
                                if (currentTime == 30){
                                    timer.cancel();
                                    timerTask.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            stopRecordAudio();
                                        }
                                    });
                                }
                            }
                        };
                        // The 1 ms delay makes the first tick almost immediate. A press held 4.5 s
                        // gets ticks at about 0, 1, 2, 3 and 4 s, so voiceTime reaches 5 and
                        // passes the minimum.
                        timer.schedule(timerTask,1,1000);

                        startRecordAudio();
                        break;
                    case  MotionEvent.ACTION_UP:
                    case  MotionEvent.ACTION_CANCEL:
                        binding.creatvoiceSecond.setVisibility(View.GONE);
                        // currentTime is reset on every release, while voiceTime is kept for the
                        // length check inside stopRecordAudio.
                        currentTime = 0;
                        timer.cancel();
                        timerTask.cancel();
                        timerTask = null;
                        binding.creatvoiceMicButton.setVisibility(View.VISIBLE);
                        binding.creatvoiceMicProgress.setProgress(0);
                        // The mic UI is restored first, because stopRecordAudio may then show the
                        // short-take tip or replace this area with the commit panel.
                        stopRecordAudio();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the flag ends the writer loop, and the join waits for the PCM file to be closed
        // before the recorder it reads from is stopped and released.
        isRecording = false;
        try {
            if (recordingAudioThread != null) {
                recordingAudioThread.join();
            }
        } catch (InterruptedException e) {
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    private boolean getRecorderPermission(){
        // The request is skipped only when the microphone and the whole storage group are already
        // granted.
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO) && XXPermissions.isGranted(this,Permission.Group.STORAGE)){
            return true;
        }
        XXPermissions.with(this).permission(Permission.Group.STORAGE).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant only shows a toast, and pressing the button still tries to
                // record.
                if (!all) {
                    Toast.makeText(CreatVoiceAty.this, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_LONG).show();
                    return;
                }

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    Toast.makeText(CreatVoiceAty.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(CreatVoiceAty.this, permissions);
                }
            }
        });
        return false;
    }

    private void startRecorderingAnimation() {
        binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
        // The image view's drawable must be an AnimationDrawable. The same animation plays both
        // while recording and while previewing.
        animationDrawable = (AnimationDrawable) binding.creatvoiceAnimationiv.getDrawable();
        animationDrawable.start();
    }

    private void stopRecorderingAnimation() {
        // This guard lets the method run before any animation has been started.
        if (animationDrawable != null) {
            binding.creatvoiceAnimationiv.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }


    /**
     * Swaps the mic area for the preview and commit controls. The listeners are set again each
     * time the panel is shown, replacing the earlier ones.
     */
    private void shwoCommitView() {
        binding.creatvoiceMicButtonrl.setVisibility(View.GONE);
        binding.creatvoiceCommitrl.setVisibility(View.VISIBLE);
        binding.creatvoicePlayvoice.setVisibility(View.VISIBLE);
        binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
        binding.creatvoicePlayvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping releases the player, so every start builds a new MediaPlayer from the
                // WAV file.
                if (isPlaying) {
                    binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_play_icon);
                    stopRecorderingAnimation();
                    binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } else {
                    binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_pause_icon);
                    startRecorderingAnimation();
                    binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);

                    // This is the same file stopRecordAudio produced, the .pcm path with the
                    // extension changed to .wav.
                    Uri uri = Uri.fromFile(new File(getExternalCacheDir().getAbsolutePath() + "/sound/myvoice.wav"));
                    mediaPlayer = MediaPlayer.create(getApplicationContext(),uri);
                    // When the clip ends on its own, this listener resets the icon and the flag
                    // and frees the player, so the next click starts playback again.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            binding.creatvoicePlayvoice.setImageResource(R.mipmap.createvoice_play_icon);
                            stopRecorderingAnimation();
                            binding.creatvoiceAnimationiv.setVisibility(View.VISIBLE);
                            isPlaying = false;
                            mp.release();
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.start();
                }
                // This runs after either branch. After a natural completion the flag is already
                // false, so the next click takes the start branch.
                isPlaying = !isPlaying;

            }
        });

        binding.creatvoiceCommitvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(getExternalCacheDir().getAbsolutePath() + "/sound/myvoice.wav");
                uploadVoice(file);
            }
        });

        binding.creatvoiceRecreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-recording clears voiceTime so the next take is measured from zero, and brings
                // the mic area back.
                voiceTime = 0;
                binding.creatvoiceMicButtonrl.setVisibility(View.VISIBLE);
                binding.creatvoiceCommitrl.setVisibility(View.GONE);
                binding.creatvoicePlayvoice.setVisibility(View.GONE);
                binding.creatvoiceAnimationiv.setVisibility(View.GONE);
            }
        });
    }

    private void uploadVoice(File file) {
        // The WAV goes through MyHttp.uploadFile to MyURL.UPLOAD_USER_HEADPIC. The fileId in the
        // response becomes contentUrl in updateVoice; a response without fileId only prints a
        // stack trace and commits nothing.
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String responseMsg, JSONObject response) {
                try {
                    updateVoice(response.getString("fileId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(CreatVoiceAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Commits the uploaded file id together with the theme's contentId and content and the stored
     * user id.
     */
    private void updateVoice(String voiceFileId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentId", voiceTheme.getContentId());
            jsonObject.put("content", voiceTheme.getContent());
            jsonObject.put("contentUrl", voiceFileId);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.COMMIT_RECORDER_VOICE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String responseMsg, JSONObject response) {
                // After a successful commit the user details are refreshed. Both outcomes of that
                // refresh show the commit message and close the theme selection, edit and current
                // screens, so a failed refresh does not block the flow.
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        Toast.makeText(CreatVoiceAty.this, responseMsg, Toast.LENGTH_SHORT).show();
                        finishActivity(SelectVoiceThemeAty.class);
                        finishActivity(EditVoiceAty.class);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(CreatVoiceAty.this, responseMsg, Toast.LENGTH_SHORT).show();
                        finishActivity(SelectVoiceThemeAty.class);
                        finishActivity(EditVoiceAty.class);
                        finish();
                    }
                });

            }

            @Override
            public void onError(String errorMsg) {
                // On a commit failure the screen stays on the commit panel, so the user can submit
                // again.
                Toast.makeText(CreatVoiceAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startVibrate() {
        // Hides any tip as the press begins, then vibrates for 120 ms as feedback.
        binding.creatvoiceRecordtip.setVisibility(View.GONE);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 设置震动时间
        vibrator.vibrate(120);
    }

    protected void startRecordAudio() {
        startRecorderingAnimation();
        // Files live in the sound folder under the external app cache dir. The writer thread
        // deletes and recreates myvoice.pcm anyway, so this step mainly fixes recordFilePath.
        File fileRoot = new File(getExternalCacheDir().getAbsolutePath(), "sound");
        if (!fileRoot.exists()){
            fileRoot.mkdir();
        }
        File fileVoice = new File(fileRoot,"myvoice.pcm");
        if (!fileVoice.exists()){
            try {
                fileVoice.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recordFilePath = fileVoice.getAbsolutePath();

        // If the recorder cannot be created or started, the user is told and nothing is
        // recorded.
        try {
            // 44100 Hz stereo 16-bit gives 44100 × 2 channels × 2 bytes = 176,400 bytes per
            // second, so a full 30 s take is about 5.3 MB of PCM.
            int frequency = 44100;
            //声道
            int channelConfiguration = AudioFormat.CHANNEL_IN_STEREO;
            //音频格式,每个采样点16bit存储
            int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
            // The same minimum size serves as the recorder's buffer and as the chunk size of each
            // read in the writer loop.
            int minBufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
            //源为麦克风
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency,channelConfiguration,audioEncoding,minBufferSize);
            // The flag is set before the thread starts, so the loop's first check already sees it
            // true.
            isRecording = true;
            audioRecord.startRecording();
            recordingAudioThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    FileOutputStream fileOutputStream = null;
                    File audioRecoderFile = new File(recordFilePath);

                    // Deleting first drops the previous take, so every press writes a fresh file.
                    if (audioRecoderFile.exists()) {
                        audioRecoderFile.delete();
                    }
                    try {
                        audioRecoderFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fileOutputStream = new FileOutputStream(audioRecoderFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Without a stream the thread just ends. stopRecordAudio still joins it and
                    // releases the recorder.
                    if (fileOutputStream == null) {
                        return;
                    }
                    byte[] buffer = new byte[minBufferSize];
                    int bytesReadNumber;
                    if (fileOutputStream != null){
                        // Ends when stopRecordAudio clears isRecording or this thread is interrupted.
                        while (isRecording && !Thread.currentThread().isInterrupted()){
                            // Only positive counts are written; zero and negative error codes from
                            // read are skipped.
                            bytesReadNumber = audioRecord.read(buffer,0,minBufferSize);
                            if (bytesReadNumber > 0){
                                try {
                                    fileOutputStream.write(buffer, 0, bytesReadNumber);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                    // Closing here flushes the last bytes. The join in stopRecordAudio waits for
                    // this before the WAV conversion reads the file.
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
            recordingAudioThread.start();
        } catch (IllegalStateException | SecurityException ex) {
            // Leaving audioRecord null means the coming release event finds no recorder and only
            // resets voiceTime.
            isRecording = false;
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            stopRecorderingAnimation();
            Toast.makeText(CreatVoiceAty.this, "录音启动失败，请检查录音权限", Toast.LENGTH_SHORT).show();
        }


    }

    protected void stopRecordAudio() {
        // No recorder means this take was already stopped or never started, so there is nothing
        // to keep.
        if (audioRecord == null) {
            voiceTime = 0;
            return;
        }
        try {
            // Order matters: clearing the flag ends the loop, the join waits for the file to
            // close, and only then is the recorder stopped and released.
            isRecording = false;
            if (audioRecord != null) {
                recordingAudioThread.join();
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                recordingAudioThread = null;
            }
        } catch (Exception ex) {
        }
        stopRecorderingAnimation();
        // For example, releasing after 3 ticks gives voiceTime 3, so the take is dropped with a
        // tip. After 7 ticks, myvoice.pcm is converted to myvoice.wav and the commit panel is
        // shown.
        if (voiceTime < 5){
            voiceTime = 0;
            binding.creatvoiceRecordtip.setVisibility(View.VISIBLE);
            binding.creatvoiceRecordtip.setText("录制音频不能少于5秒,请重新录制");
        }else {
            PcmToWavUtil pcmToWavUtil = new PcmToWavUtil();
            pcmToWavUtil.pcmToWav(recordFilePath,recordFilePath.replace(".pcm",".wav"),true);
            shwoCommitView();
        }
    }
}
