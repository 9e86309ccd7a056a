/* Stand-in for the com.appbrain SDK: an ad id keeps the string it was parsed from. */
package com.appbrain;

public final class AdId {
    private final String id;

    private AdId(String id) {
        this.id = id;
    }

    public static AdId parse(String id) {
        return new AdId(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
