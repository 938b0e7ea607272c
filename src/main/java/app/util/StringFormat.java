/*
 * Concatenates the five parts in order, with no separators added.
 */
package app.util;

public final class StringFormat {

    public static String concatenate(String first, int firstNum, String second, int secondNum, String end) {
        return first + firstNum + second + secondNum + end;
    }
}
