/*
 * Group tab filters, each tagged with a fixed integer code from zero.
 */
package ui.contract;

public enum GroupsFilter {
    ALL(0),
    MY(1);
    public final int code;

    private GroupsFilter(int code) {
        this.code = code;
    }
}
