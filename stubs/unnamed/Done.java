// Stand-in for kotlin.Unit as composable bodies return it.
package unnamed;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
