/*
 * SQLiteOpenHelper that creates the album_info table the first time the database file is opened.
 * The table holds one row per album, keyed by a 32-character id.
 */
package lab.anoper.musicalbum.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlbumDbHelper extends SQLiteOpenHelper {

    /**
     * AlbumDatabase reads columns by position, so it depends on this column order. char(32) fits
     * the dash-free strings that UuidUtils.randomId returns.
     */
    private static final String CREATE = "create table album_info("
            + "id char(32) primary key,"
            + "img_name varchar,"
            + "audio_uri varchar,"
            + "anim_index int,"
            + "interval_time int,"
            + "img_amount int,"
            + "dir_path varchar)";

    public AlbumDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        /* not implemented */
    }
}
