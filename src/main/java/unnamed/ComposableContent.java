/*
 * Single-method callback that composes content into a ReportSink at a given level.
 */
package unnamed;

public interface ComposableContent {
    void compose(ReportSink reporter, int level);
}
