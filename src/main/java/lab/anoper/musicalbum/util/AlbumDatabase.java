/*
 * Stores and reads Album records in the album_info table that AlbumDbHelper creates. The
 * constructor opens one writable connection, and every method shares it. The reads map each row to
 * an Album by column position, and saveAlbum writes an Album by column name.
 */
package lab.anoper.musicalbum.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lab.anoper.musicalbum.a.Album;

/**
 * 相册信息存储库
 */
public class AlbumDatabase {

    private AlbumDbHelper helper;
    private SQLiteDatabase database;

    public AlbumDatabase(Context context) {
        // Opens or creates albumInfo.db at version 1. On first use getWritableDatabase runs
        // AlbumDbHelper.onCreate, which builds the table.
        helper = new AlbumDbHelper(context, "albumInfo.db", null, 1);
        database = helper.getWritableDatabase();
    }

    /** 列出所有相册 */
    public List queryAll() {
        List list = new ArrayList();
        // Passing null for the columns selects all of them, so the indexes below follow the
        // declared order: id, img_name, audio_uri, anim_index, interval_time, img_amount,
        // dir_path.
        Cursor cursor = database.query("album_info", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String imgName = cursor.getString(1);
            String audioUri = cursor.getString(2);
            int animIndex = cursor.getInt(3);
            long intervalTime = cursor.getLong(4);
            int imgAmount = cursor.getInt(5);
            String dirPath = cursor.getString(6);
            Album album = new Album(id, imgName, audioUri, animIndex, intervalTime, imgAmount,
                    dirPath);
            list.add(album);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据id查找相册
     */
    public Album findById(String id) {
        // id is the primary key, so at most one row can match and only the first row is read.
        Cursor cursor = database.query("album_info", null, "id=?", new String[]{id}, null, null,
                null);
        // Stays null when no row has that id, and that null is what gets returned.
        Album album = null;
        if (cursor.moveToNext()) {
            String albumId = cursor.getString(0);
            String imgName = cursor.getString(1);
            String audioUri = cursor.getString(2);
            int animIndex = cursor.getInt(3);
            long intervalTime = cursor.getLong(4);
            int imgAmount = cursor.getInt(5);
            String dirPath = cursor.getString(6);
            album = new Album(albumId, imgName, audioUri, animIndex, intervalTime, imgAmount,
                    dirPath);
        }
        cursor.close();
        return album;
    }

    /**
     * 保存一个相册
     */
    public void saveAlbum(Album album) {
        ContentValues values = new ContentValues();
        values.put("id", album.getId());
        values.put("img_name", album.getImgName());
        values.put("audio_uri", album.getAudioUri());
        values.put("anim_index", album.getAnimIndex());
        values.put("interval_time", album.getIntervalTime());
        values.put("img_amount", album.getImgAmount());
        values.put("dir_path", album.getDirPath());
        // The primary key makes SQLite reject a row whose id is already stored rather than replace
        // the old row.
        database.insert("album_info", null, values);
    }

}
