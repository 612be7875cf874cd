// Stand-in for the maker's data library model of the file that a transfer record names (filemodel.RecordData),
// kept inside its RecordEntity row.
package filemodel;

import androidx.room.Ignore;

public final class RecordData {
    /** The file on this phone. */
    public String path;
    public String name;
    /** The URI that opens the file. */
    public String url;
    public String mimeType;
    /** 0 app (apk), 1 image, 2 video, any other value another file. */
    public int type;

    public RecordData() {
    }

    @Ignore
    public RecordData(String path, String name, String url, String mimeType, int type) {
        this.path = path;
        this.name = name;
        this.url = url;
        this.mimeType = mimeType;
        this.type = type;
    }
}
