// Stand-in for Glance's ColumnScope: the receiver of a column's body.
package unnamed;

public final class LayoutScope implements ComposeScope {
    public static final LayoutScope INSTANCE = new LayoutScope();

    private LayoutScope() {
    }
}
