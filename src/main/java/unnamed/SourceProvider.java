package unnamed;

/** Gives a data source. */
public interface SourceProvider {
    DataSource getSource();

    boolean isEmpty();
}
