package rise.application;

/**
 * Prints the steps that the launcher reports.
 */
public class Toggles {

    public static boolean active = false;

    public static void update(Object[] args) {
        long key = (Long) args[0];
        String message = (String) args[1];
        System.out.println(message);
    }
}
