package unnamed;

import com.android.framework.protobuf.MessageLite;
import com.android.framework.protobuf.UninitializedMessageException;

/** A message was built without all its required fields. */
public final class MessageNotInitializedException extends UninitializedMessageException {
    public MessageNotInitializedException() {
        super((MessageLite) null);
    }
}
