package unnamed;

/** ErrorHelpers under the name the coroutine frames use. */
public final class StateErrors extends ErrorHelpers {
}
