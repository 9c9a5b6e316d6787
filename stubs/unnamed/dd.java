// Stand-in for Compose's Composer under the short names dw0 calls (e changed, f changedInstance,
// I shouldExecute, P startGroup, n endGroup, L skipToGroupEnd, G/Y remembered value get/set); UiComposer
// implements it.
package unnamed;

public interface dd {
    boolean changed(Object value);

    boolean changedInstance(Object value);

    boolean shouldExecute(int forced, boolean parametersChanged);

    void startGroup(int key);

    void endGroup(boolean unused);

    void skipToGroupEnd();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    default boolean e(Object value) {
        return changed(value);
    }

    default boolean f(Object value) {
        return changedInstance(value);
    }

    default boolean I(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    default void P(int key) {
        startGroup(key);
    }

    default void n(boolean unused) {
        endGroup(unused);
    }

    default void L() {
        skipToGroupEnd();
    }

    default Object G() {
        return rememberedValue();
    }

    default void Y(Object value) {
        updateRememberedValue(value);
    }
}
