/*
 * Shared no-op and constant callbacks for RxJava and plain Java APIs. It provides a do-nothing
 * Runnable, Action and Consumer with fixed toString names, a supplier that builds a new ArrayList
 * on every call, and a function that returns one stored value whatever its input.
 */
package util.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EmptyFunctions {
    /**
     * These objects hold no state, so a single instance of each can be shared everywhere.
     */
    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final Action EMPTY_ACTION = new EmptyAction();
    public static final Consumer<Object> EMPTY_CONSUMER = new EmptyConsumer();

    public static final class EmptyAction implements Action {
        public void run() {
        }

        /**
         * Gives a readable name in place of the default class-and-hash text.
         */
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        public void accept(Object obj) {
        }

        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class EmptyRunnable implements Runnable {
        public void run() {
        }

        public String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class ArrayListSupplier<T> implements Callable {
        public final int capacity;

        public ArrayListSupplier(int capacity) {
            this.capacity = capacity;
        }

        public Object call() {
            // Each call returns a new list, so callers never share one. capacity only sets the
            // starting size, so a list built with 16 can still grow, and a negative capacity
            // throws IllegalArgumentException.
            return new ArrayList<>(this.capacity);
        }
    }

    public static final class ConstantFunction<T, R> implements Callable<R>, Function<T, R> {
        public final R value;

        public ConstantFunction(R value) {
            this.value = value;
        }

        /**
         * The input is ignored, e.g. new ConstantFunction<>(5).apply(x) returns 5 for any x, and
         * call() returns the same 5.
         */
        public R apply(T t) {
            return this.value;
        }

        public R call() {
            return this.value;
        }
    }
}
