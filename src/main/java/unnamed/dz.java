package unnamed;

public final class dz extends zy {
    public final fz f;
    public final ez g;
    public final f9 h;
    public final Object i;

    public dz(fz job, ez finishing, f9 child, Object update) {
        this.f = job;
        this.g = finishing;
        this.h = child;
        this.i = update;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable cause) {
        f9 child = this.h;
        f9 nextChild = fz.Y(child);
        fz job = this.f;
        ez finishing = this.g;
        Object update = this.i;
        if (nextChild != null && job.h0(finishing, nextChild, update)) {
            return;
        }
        finishing.b.e(new z30(2), 2);
        f9 retryChild = fz.Y(child);
        if (retryChild == null || !job.h0(finishing, retryChild, update)) {
            job.A(job.J(finishing, update));
        }
    }
}
