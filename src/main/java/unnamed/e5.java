package unnamed;

/** A stored auth token: c the token, e its lifetime and f its creation time, in seconds. */
public final class e5 {
    public final String c;
    public final long e;
    public final long f;

    public e5(String c, long e, long f) {
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
