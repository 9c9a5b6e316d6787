// Stand-in for a Glance LazyColumn's content block (LazyListScope.() -> Unit): emits the list's items.
package unnamed;

public interface ListContent {
    void items(UiComposer composer);
}
