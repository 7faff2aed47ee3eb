package tools.videoplayforiphone.com.Extra1;

/**
 * Splits a path at its separator and extension marks.
 */
public class PathParser {
    final String path;
    final char separator;
    final char extensionMark;

    public PathParser(String path, char separator, char extensionMark) {
        this.path = path;
        this.separator = separator;
        this.extensionMark = extensionMark;
    }

    /** The file name without its extension: "/a/b.c/clip.mp4" gives "clip", "/a/clip" "clip". */
    public String getBaseName() {
        String name = path.substring(path.lastIndexOf(separator) + 1);
        int mark = name.lastIndexOf(extensionMark);
        return mark > 0 ? name.substring(0, mark) : name;
    }
}
