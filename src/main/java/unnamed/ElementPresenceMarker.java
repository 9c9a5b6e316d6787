package unnamed;

/**
 * Receiver of BridgeHandler variant 0: remembers whether the last element it was asked about is
 * required and nullable (so its absence can be read as null).
 */
public final class ElementPresenceMarker {
    public boolean absentNullable;
}
