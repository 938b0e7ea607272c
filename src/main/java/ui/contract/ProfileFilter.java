/*
 * Profile tab filters ALL, MY and BID, each with an integer code.
 */
package ui.contract;

public enum ProfileFilter {
    ALL(0),
    MY(1),
    BID(2);

    public final int code;

    private ProfileFilter(int code) {
        this.code = code;
    }
}
