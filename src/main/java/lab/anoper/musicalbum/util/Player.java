/*
 * Keeps one static looping MediaPlayer. play builds a player for a Uri and starts it at once. stop
 * halts it, releases it and sets the field back to null. setContext must run before play.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class Player {

    public static Context context;
    public static MediaPlayer player;

    public static void stop() {
        if (null != player && player.isPlaying()) {
            player.stop();
        }
        if (null != player) {
            player.release();
            player = null;
        }
    }

    public static void setContext(Context context) {
        Player.context = context;
    }

    public static void play(Uri musicUri) {
        player = new MediaPlayer();
        player.setLooping(true);
        try {
            player.setDataSource(context, musicUri);
            // prepare blocks until the source is ready. On an IOException the error is only
            // printed and playback never starts.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
