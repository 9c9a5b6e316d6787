package unnamed;

/** Marks a sink that composable content reports into. */
public interface ReportSink {
}
