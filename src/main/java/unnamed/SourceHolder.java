/*
 * Fixed SourceProvider that returns the DataSource given at construction and never reports itself
 * as empty.
 */
package unnamed;

public final class SourceHolder implements SourceProvider {
    public final DataSource source;

    public SourceHolder(DataSource source) {
        this.source = source;
    }

    @Override
    public final DataSource getSource() { return this.source; }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
