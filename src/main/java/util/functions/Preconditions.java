package util.functions;

public final class Preconditions {
    /**
     * Returns i unchanged when it is above zero. Zero or a negative value throws, with str naming
     * the argument.
     */
    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }
}
