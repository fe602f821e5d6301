/*
 * Tests recording, playing, saving, re-recording and deleting a voice clip. A shadowed AudioRecord
 * replaces the microphone so that recording runs in real time and writes a real WAV file. Touch
 * events on the mic button start and stop recording, and ShadowMediaPlayer is given each clip's
 * length so that playback can start and end. The saved voice is checked both on the stub server
 * and in the cached user detail, after each test grants the recording and storage permissions.
 */
package com.welribex.tbxq.my;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.model.VoiceTheme;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = VoiceTest.DeviceMicrophone.class)
public class VoiceTest extends AppTestBase {

    /**
     * The microphone as a device has it: Robolectric's own AudioRecord shadow gives a minimum buffer
     * no stereo frame fits in (it leaves out the channel count), so this one stands in for it and
     * answers silence in real time (44.1 kHz stereo 16 bit is 176400 bytes a second).
     */
    @Implements(AudioRecord.class)
    public static class DeviceMicrophone {
        /**
         * Gives a tenth of a second of 16-bit samples; for 44100 Hz stereo that is 4410 × 2 × 2 =
         * 17640 bytes.
         */
        @Implementation
        protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
            return sampleRateInHz / 10 * channelCount * 2;
        }

        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return AudioRecord.SUCCESS;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            // Sleeps as long as the requested bytes last in real time, for example 100 ms for
            // 17640 bytes, so the clip length follows elapsed time. An interrupt reports 0 bytes
            // read.
            try {
                Thread.sleep(sizeInBytes * 1000L / 176400);
            } catch (InterruptedException e) {
                return 0;
            }
            return sizeInBytes;
        }
    }

    /**
     * Reads which drawable resource the image view was given, to tell the play icon from the pause
     * icon.
     */
    private static int imageRes(android.app.Activity aty, int id) {
        return shadowOf(((ImageView) aty.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        // The event uses the current uptime as both down time and event time and lands at (10, 10)
        // inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the intent that CreatVoiceAty reads, carrying a theme with the given id and text.
     */
    private static Intent themeIntent(String contentId, String content) {
        VoiceTheme theme = new VoiceTheme();
        theme.setContentId(contentId);
        theme.setContent(content);
        return new Intent(RuntimeEnvironment.getApplication(), CreatVoiceAty.class).putExtra("voiceTheme", theme);
    }

    @Test
    public void aThemeIsPickedRecordedPlayedAndSaved() throws Exception {
        String id = login("13800000701", true);
        grantMicrophone();
        SelectVoiceThemeAty themes = Robolectric.buildActivity(SelectVoiceThemeAty.class).setup().get();
        ListView list = themes.findViewById(R.id.voicetheme_listview);
        // Position 1 is the second of the four themes, and its id is later saved as "2".
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 1, 0);
        Intent intent = nextStarted();
        assertEquals(CreatVoiceAty.class.getName(), intent.getComponent().getClassName());
        VoiceTheme theme = (VoiceTheme) intent.getSerializableExtra("voiceTheme");
        assertEquals("说说你理想中的周末", theme.getContent());

        CreatVoiceAty aty = Robolectric.buildActivity(CreatVoiceAty.class, intent).setup().get();
        assertEquals("将手指按在图标上录制音频", text(aty, R.id.creatvoice_recordtip));
        View mic = aty.findViewById(R.id.creatvoice_mic_button);
        touch(mic, MotionEvent.ACTION_DOWN);
        // Holding until the counter reads 5s reaches the minimum length, so the release shows the
        // commit row.
        waitFor(() -> text(aty, R.id.creatvoice_second).equals("5s"));
        touch(mic, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.creatvoice_commitrl).getVisibility());
        File wav = new File(aty.getExternalCacheDir(), "sound/myvoice.wav");
        // A WAV header is 44 bytes and one second at 44.1 kHz stereo 16-bit is 176400 bytes, so
        // more than three seconds of samples must have been written.
        assertTrue(wav.length() > 44 + 176400 * 3);

        // The shadow player plays only sources it knows, so a 1000 ms clip is registered under the
        // recorded file's URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aty, Uri.fromFile(wav)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        aty.findViewById(R.id.creatvoice_playvoice).performClick();
        assertEquals(R.mipmap.createvoice_pause_icon, imageRes(aty, R.id.creatvoice_playvoice));
        // Two seconds of main-looper time outlast the one-second clip, so the icon returns to
        // play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.mipmap.createvoice_play_icon, imageRes(aty, R.id.creatvoice_playvoice));

        aty.findViewById(R.id.creatvoice_commitvoice).performClick();
        waitFor(aty::isFinishing);
        assertEquals("声音已保存", ShadowToast.getTextOfLatestToast());
        // Saving also finishes the theme list that started the recorder.
        assertTrue(themes.isFinishing());
        State.User me = state().users.get(id);
        assertTrue(me.voiceUrl.endsWith(".wav"));
        assertEquals("2", me.voiceContentId);
        assertEquals(me.voiceUrl, SpUtils.getUserDetailInfo().getVoice().getContentUrl());
    }

    @Test
    public void aTakeUnderFiveSecondsIsRefused() throws Exception {
        String id = login("13800000702", true);
        grantMicrophone();
        // Clearing the first-record flag hides the tip until a too-short take is released.
        SpUtils.setFirstRecordVoice(false);
        CreatVoiceAty aty = Robolectric.buildActivity(CreatVoiceAty.class, themeIntent("1", "介绍一下你自己吧")).setup().get();
        assertEquals(View.GONE, aty.findViewById(R.id.creatvoice_recordtip).getVisibility());
        View mic = aty.findViewById(R.id.creatvoice_mic_button);
        touch(mic, MotionEvent.ACTION_DOWN);
        // Releasing at 2s stays under the five-second minimum.
        waitFor(() -> text(aty, R.id.creatvoice_second).equals("2s"));
        touch(mic, MotionEvent.ACTION_UP);
        assertEquals("录制音频不能少于5秒,请重新录制", text(aty, R.id.creatvoice_recordtip));
        assertEquals(View.GONE, aty.findViewById(R.id.creatvoice_commitrl).getVisibility());
        assertNull(state().users.get(id).voiceUrl);
    }

    @Test
    public void aSavedVoiceIsPlayedReRecordedOrDeleted() throws Exception {
        String id = login("13800000703", true);
        grantMicrophone();
        State.User me = state().users.get(id);
        // A voice is put on the stub user and loaded into the cached detail, which EditVoiceAty
        // receives as its extra.
        me.voiceUrl = "/seed/voice.wav";
        me.voiceContentId = "3";
        me.voiceContent = "唱一首你最喜欢的歌";
        refreshDetail(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVoiceAty.class)
                .putExtra("uservoice", SpUtils.getUserDetailInfo().getVoice());
        EditVoiceAty aty = Robolectric.buildActivity(EditVoiceAty.class, intent).setup().get();

        // Playback uses the server base URL joined with the stored path, so the clip is registered
        // under that full address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(state().baseUrl + "/seed/voice.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        aty.findViewById(R.id.creatvoice_playvoice).performClick();
        assertEquals(R.mipmap.createvoice_pause_icon, imageRes(aty, R.id.creatvoice_playvoice));
        // A second tap stops playback and restores the play icon.
        aty.findViewById(R.id.creatvoice_playvoice).performClick();
        assertEquals(R.mipmap.createvoice_play_icon, imageRes(aty, R.id.creatvoice_playvoice));

        // Re-recording opens CreatVoiceAty with the saved theme, whose id is "3".
        aty.findViewById(R.id.editvoice_edit).performClick();
        Intent again = nextStarted();
        assertEquals(CreatVoiceAty.class.getName(), again.getComponent().getClassName());
        VoiceTheme theme = (VoiceTheme) again.getSerializableExtra("voiceTheme");
        assertEquals("3", theme.getContentId());

        aty.findViewById(R.id.editvoice_delete).performClick();
        waitFor(aty::isFinishing);
        assertEquals("声音已删除", ShadowToast.getTextOfLatestToast());
        // Deleting clears the voice on the stub user object held in me.
        assertNull(me.voiceUrl);
    }
}
