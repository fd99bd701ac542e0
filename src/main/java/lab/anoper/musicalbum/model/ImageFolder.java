/*
 * Plain data holder for one image folder. In ImageScanner.buildFolders, path is the directory,
 * name is its last segment, cover is the first image's file Uri and images holds the image Uris.
 */
package lab.anoper.musicalbum.model;

import android.net.Uri;

import java.util.List;

/**
 * 图片文件夹
 */
public class ImageFolder {

    public String name;
    public Uri cover;
    public String path;
    /**
     * This is a raw list that stays null until setImages is called.
     */
    public List images;

    public String getName() {
        return name;
    }

    public void setCover(Uri cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public Uri getCover() {
        return cover;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List getImages() {
        return images;
    }

    public String getPath() {
        return path;
    }
}
