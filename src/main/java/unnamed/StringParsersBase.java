package unnamed;

/** Base of the string parsing helpers. */
public abstract class StringParsersBase {
}
