package util.functions;

/**
 * A presenter method bound to its receiver, for the handlers that implement a typed Function1:
 * Kotlin's FunctionReferenceImpl is a raw Function, which a class implementing Function1 with
 * type arguments can't also be in Java. The name and signature only describe the method.
 */
public abstract class BoundReference {
    protected final Object receiver;

    /**
     * Only receiver is kept; arity, owner, name, signature and flags are accepted and dropped.
     */
    protected BoundReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }
}
