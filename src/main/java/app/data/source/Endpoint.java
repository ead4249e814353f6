/*
 * Stores a base address and an optional path with edge slashes trimmed, and joins them back as
 * base/path/, or just base when path is null.
 */
package app.data.source;

public class Endpoint {

    private String base;
    private String path;

    public Endpoint(String base, String path) {
        // Only one trailing slash is removed, so "a//" becomes "a/".
        this.base = base.replaceFirst("/$", "");
        if(path != null) {
            this.path = path.replaceFirst("^/", "").replaceFirst("/$", "");
        }
    }

    public String getPath() {
        return path;
    }

    public String getBase() {
        return base;
    }

    @Override
    public String toString() {
        if(path != null) {
            return base + "/" + path + "/";
        } else {
            return base;
        }
    }
}
