// Stand-in for a Compose layout scope (ColumnScope/BoxScope) as a receiver type.
package unnamed;

public interface ComposeScope {
}
