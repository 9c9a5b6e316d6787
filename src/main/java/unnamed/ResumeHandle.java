package unnamed;

/** The continuation a suspended call resumes when it completes. */
public interface ResumeHandle extends kotlin.coroutines.Continuation<Object> {
}
