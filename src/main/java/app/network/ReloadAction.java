package app.network;

/**
 * Adapter that runs a stored deferred call; the kind argument is ignored.
 */
public final class ReloadAction implements u9.c_2, u9.a_2 {
    public final ra.a_2 $reload;

    public ReloadAction(ra.a_2 reload, int kind) {
        this.$reload = reload;
    }

    @Override
    public Object apply(Object obj) {
        ra.a_2 reload = this.$reload;
        // The call's result must be a reactive source, since it replaces the failed request.
        return (q9.m_2) reload.b();
    }

    @Override
    public void run() {
        ra.a_2 reload = this.$reload;
        reload.b();
    }
}
