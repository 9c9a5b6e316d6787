package unnamed;

/** A function of no arguments: Kotlin's Function0 (raw, as function references implement Function). */
public interface Lambda0 extends kotlin.jvm.functions.Function0 {
}
