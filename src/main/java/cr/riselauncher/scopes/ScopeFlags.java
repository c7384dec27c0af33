package cr.riselauncher.scopes;

/**
 * A flag of the scopes, left at its default.
 */
public class ScopeFlags {

    public static int flag = 0;
}
