package app.profile2;

import ra.l_2;

import sa.j_2;

public final class ErrorFunction extends j_2 implements l_2 {
    @Override
    public Object c(Object o) {
        Throwable th = (Throwable) o;
        w.e_2.j(th, "p0");
        // Forwards the throwable to the static ProfilePresenter2.onError, passing the bound
        // presenter as its first argument.
        ProfilePresenter2.onError((ProfilePresenter2) b, th);
        return ia.j_2.a;
    }

    public ErrorFunction(Object receiver) {
        super(1, receiver, ProfilePresenter2.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
}
