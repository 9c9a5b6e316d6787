// Stand-in for Compose's Composer as Glance drives it: change checks and remembered values kept in slots, and
// the node tree the body emits (groups need no keeping here). Every composition builds the tree anew, so no body
// is skipped.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function3;

public final class UiComposer {
    /** What a slot holds before anything was remembered in it (Composer.Empty). */
    public static final Object EMPTY = new Object();

    private final ArrayDeque<UiNode> open = new ArrayDeque<>();
    private final List<Object> slots = new ArrayList<>();
    private int slot;

    /** Runs content as the body of a root column and returns that column. */
    public UiNode compose(Function3 content) {
        UiNode root = UiNode.container(UiNode.COLUMN, null);
        slot = 0;
        open.clear();
        open.push(root);
        content.invoke(LayoutScope.INSTANCE, this, 0);
        return root;
    }

    public void emit(UiNode node) {
        open.peek().children.add(node);
    }

    public void openNode(UiNode node) {
        emit(node);
        open.push(node);
    }

    public void closeNode() {
        open.pop();
    }

    public void startGroup(int key) {
    }

    public void endGroup(boolean unused) {
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean shouldExecute(int forced, boolean parametersChanged) {
        // The tree is rebuilt on every composition: a skipped body would leave its part out.
        return true;
    }

    public void skipToGroupEnd() {
        // Nothing was composed before that could be kept.
    }

    public Object rememberedValue() {
        Object value = slot < slots.size() ? slots.get(slot) : EMPTY;
        slot++;
        return value;
    }

    public void updateRememberedValue(Object value) {
        while (slots.size() < slot) {
            slots.add(EMPTY);
        }
        slots.set(slot - 1, value);
    }
}
