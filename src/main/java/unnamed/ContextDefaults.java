/*
 * Combines two contexts the way coroutine contexts are combined. Elements from the right side
 * replace elements with the same key on the left. Combined stores a context as a left-leaning
 * chain of single elements, newest last. Lookups, removals and folds all walk this chain.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** plus for contexts: the right side's elements are added to the left, replacing those with the same key. */
public final class ContextDefaults {
    public static ExecutionContext plus(ExecutionContext left, ExecutionContext right) {
        // Adding an empty context returns left itself, with no new object.
        if (right == EmptyExecutionContext.INSTANCE) {
            return left;
        }
        // The fold starts with left. Take left {A, B} and right {B2}: minusKey(B) leaves {A}, then
        // Combined(A, B2) is built. The replacement ends up last.
        return (ExecutionContext) right.fold((acc, e) -> {
            ContextElement element = (ContextElement) e;
            ExecutionContext rest = ((ExecutionContext) acc).minusKey(element.getKey());
            // When nothing else remains, the element stands alone instead of being wrapped with an
            // empty context.
            return rest == EmptyExecutionContext.INSTANCE ? element : new Combined(rest, element);
        }, left);
    }

    /** A context of left's elements followed by element. */
    private static final class Combined implements ExecutionContext {
        private final ExecutionContext left;
        private final ContextElement element;

        Combined(ExecutionContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public ContextElement get(ContextKey key) {
            // The newest element is checked first, so it shadows older elements further left.
            ContextElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public Object fold(Function2 operation, Object initial) {
            // Elements are folded from left to right, oldest first.
            return operation.invoke(left.fold(operation, initial), element);
        }

        @Override
        public ExecutionContext plus(ExecutionContext context) {
            return ContextDefaults.plus(this, context);
        }

        @Override
        public ExecutionContext minusKey(ContextKey key) {
            // When the last element holds the key, dropping it leaves the left part exactly as it
            // was.
            if (element.get(key) != null) {
                return left;
            }
            ExecutionContext rest = left.minusKey(key);
            // If the left part did not change, the same object is returned. Callers can compare by
            // identity to see that nothing was removed.
            if (rest == left) {
                return this;
            }
            return rest == EmptyExecutionContext.INSTANCE ? element : new Combined(rest, element);
        }
    }
}
