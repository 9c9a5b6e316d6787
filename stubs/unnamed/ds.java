// Stand-in for a Glance LazyColumn's content block (LazyListScope.() -> Unit): emits the list's items.
package unnamed;

public interface ds {
    void items(UiComposer composer);
}
