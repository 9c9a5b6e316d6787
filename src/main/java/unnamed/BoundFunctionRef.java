package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference (owner, name, JVM signature): Kotlin's FunctionReferenceImpl. */
public class BoundFunctionRef extends FunctionReferenceImpl {
    public BoundFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
