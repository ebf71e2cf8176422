package com.jalvavan.ota.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays the reminder sound. One player for the whole app; a new sound stops the previous one.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /**
     * Plays a res/raw sound. looping repeats it until stop(); notificationStream plays it as a
     * notification sound (follows the notification volume) instead of as media.
     */
    public synchronized void playRaw(int rawId, boolean looping, boolean notificationStream) {
        stop();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getPackageName() + "/" + rawId);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(notificationStream ? AudioAttributes.USAGE_NOTIFICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, uri);
            player.setLooping(looping);
            // Released when a one-shot sound ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!mp.isLooping()) {
                        release(mp);
                    }
                }
            });
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            // No sound is better than a crash in the reminder.
            Log.e(TAG, "playRaw: " + e);
            player.release();
        }
    }

    public synchronized void stop() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop: " + e);
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    private synchronized void release(MediaPlayer mp) {
        mp.release();
        if (mediaPlayer == mp) {
            mediaPlayer = null;
        }
    }
}
