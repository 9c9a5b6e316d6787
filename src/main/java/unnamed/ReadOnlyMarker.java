package unnamed;

/** Marks a read-only collection type, as Kotlin's KMappedMarker. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
