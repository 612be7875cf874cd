// Stand-in for the maker's file-manager library file model (com.hncj.android.filemanager.model.FileItem):
// one file on the phone, as the pickers list it.
package com.hncj.android.filemanager.model;

import java.util.Locale;

public final class FileItem {
    public final String name;
    public final String path;
    /** Bytes. */
    public final long size;
    /** Last change, in epoch seconds. */
    public final long modifiedTime;
    /** The same time as modifiedTime, under the name other callers read. */
    public final long lastModified;
    /** Play time of an audio or video file, in milliseconds; 0 for other files. */
    public final long duration;
    public final String mimeType;

    public FileItem(String name, String path, long size, long modifiedTime, long duration, String mimeType) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.modifiedTime = modifiedTime;
        this.lastModified = modifiedTime;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public boolean isApk() {
        return "application/vnd.android.package-archive".equals(mimeType)
                || (path != null && path.toLowerCase(Locale.ROOT).endsWith(".apk"));
    }

    /** A file is its path. */
    @Override
    public boolean equals(Object o) {
        return o instanceof FileItem && java.util.Objects.equals(((FileItem) o).path, path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }
}
