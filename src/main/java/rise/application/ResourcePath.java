/*
 * Holds a parent and a child string and joins them with "/" in getPath, so "ui" and "main.fxml"
 * give "ui/main.fxml". No separator cleanup is done, and a null part appears as the text "null".
 */
package rise.application;

public class ResourcePath {

    public String parent;
    public String child;

    public static boolean trackCounts = false;

    public ResourcePath(String p, String c) {
        boolean b = trackCounts;
        parent = p;
        child = c;
        if (RiseApplication.tally != 0) trackCounts = !b;
    }

    public void setParent(Object[] args) {
        String value = ((String) args[0]);
        parent = value;
    }

    public String getPath(Object[] args) {
        boolean b = trackCounts;
        String separator = "/";
        String pathStr = parent + separator + child;
        if (b) RiseApplication.tally++;
        return pathStr;
    }

}
