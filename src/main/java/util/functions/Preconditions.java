package util.functions;

public final class Preconditions {
    /**
     * Returns value unchanged when it is above zero. Zero or a negative value throws, with name naming
     * the argument.
     */
    public static int checkPositive(int value, String name) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }
}
