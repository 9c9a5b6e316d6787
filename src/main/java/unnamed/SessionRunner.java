package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** Runs a session's block, one session at a time; it finishes at once, so it never suspends. */
public final class SessionRunner {
    public static final SessionRunner INSTANCE = new SessionRunner();

    private SessionRunner() {
    }

    public synchronized Object run(Context context, SessionType type, String key, TaggedBlock block, Continuation<Object> continuation) {
        return block.run(context, key);
    }
}
