package unnamed;

/** Companion of ru.valbelor.push.Wake; it holds nothing. */
public final class WakeCompanion {
}
