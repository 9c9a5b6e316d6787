package unnamed;

import java.util.regex.Pattern;

/**
 * The device-token gate (PushManager.gate): a device token the service issues is an id of 8-64
 * characters from [A-Za-z0-9_-], optionally followed by ':' and a secret of 8-256 such characters,
 * e.g. dev00001:s3cretTokenValue.
 */
public final class DeviceTokenGate {
    public final Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{8,64}(:[A-Za-z0-9_-]{8,256})?");
}
