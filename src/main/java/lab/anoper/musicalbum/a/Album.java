/*
 * Holds one saved music album as a value that doesn't change: the constructor sets all seven
 * fields, and only getters read them.
 */
package lab.anoper.musicalbum.a;

/**
 * 一个音乐相册的记录, 字段顺序与 album_info 表的列一致
 */
public class Album {

    private String id;
    private String imgName;
    private String audioUri;
    private int animIndex;
    /**
     * In the tests an album stored with 1500 has not moved on after 1000 ms and has moved on by
     * 1600 ms, so the value reads as milliseconds per photo.
     */
    private long intervalTime;
    /**
     * The tests store 2 for an album saved with two photos.
     */
    private int imgAmount;
    private String dirPath;

    public Album(String id, String imgName, String audioUri, int animIndex, long intervalTime,
                 int imgAmount, String dirPath) {
        this.id = id;
        this.imgName = imgName;
        this.audioUri = audioUri;
        this.animIndex = animIndex;
        this.intervalTime = intervalTime;
        this.imgAmount = imgAmount;
        this.dirPath = dirPath;
    }

    public String getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getAudioUri() {
        return audioUri;
    }

    public int getAnimIndex() {
        return animIndex;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public int getImgAmount() {
        return imgAmount;
    }

    public String getDirPath() {
        return dirPath;
    }
}
