package rise.application;

/**
 * Prints a line when a scope's pane is built.
 */
public class Log {

    public static void report(Object[] args) {
        boolean rootHasId = (Boolean) args[0];
        String scopeName = (String) args[1];
        System.out.println("Built scope " + scopeName + (rootHasId ? "" : ", its root has no id"));
    }
}
