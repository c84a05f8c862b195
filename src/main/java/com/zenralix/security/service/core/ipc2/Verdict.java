/*
 * Enum of three verdicts with wire numbers -1, 0 and 1; fromValue maps a number back and returns
 * null for any other.
 */
package com.zenralix.security.service.core.ipc2;

public enum Verdict {
    WHITELISTED(-1),
    OVERLAYED(0),
    BLOCKED(1);
    
    /**
     * Set once to a VerdictValueConverter when the enum loads.
     */
    private static com.a.a.k internalValueMap;
    private final int value;

    static {
        internalValueMap = new VerdictValueConverter();
    }

    private Verdict(int n2) {
        this.value = n2;
    }

    public static Verdict fromValue(int n) {
        switch (n) {
            case -1:
                return WHITELISTED;
            case 0:
                return OVERLAYED;
            case 1:
                return BLOCKED;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
