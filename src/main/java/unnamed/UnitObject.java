package unnamed;

/** The unit value: the single result of code that returns nothing. */
public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    private UnitObject() {
    }
}
