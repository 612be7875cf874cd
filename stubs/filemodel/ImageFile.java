// Stand-in for the maker's data library model of an image file (filemodel.ImageFile): the path that
// the image preview shows.
package filemodel;

public final class ImageFile {
    public final String imagePath;

    public ImageFile(String imagePath) {
        this.imagePath = imagePath;
    }
}
