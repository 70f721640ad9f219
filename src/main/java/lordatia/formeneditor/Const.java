package lordatia.formeneditor;

/**
 * App-wide switches.
 */
public class Const {

    /** Whether SuitFolderActivity shows the banner ad. */
    public static boolean isShow = true;
}
