/*
 * Zero-argument function reference to the FactoryProduct constructor, shared through FACTORY. Each
 * invoke creates a new FactoryProduct.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * The arguments record arity 0, the owner class and the constructor's JVM name and descriptor;
     * invoke does not read them.
     */
    public static final ConstructorFactory FACTORY = new ConstructorFactory(0, FactoryProduct.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new FactoryProduct();
    }

    public ConstructorFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
