package unnamed;

/** A function of two arguments: Kotlin's Function2 (raw, as function references implement Function). */
public interface Lambda2 extends kotlin.jvm.functions.Function2 {
}
