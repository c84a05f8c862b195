// Stands in for the renamed protobuf-lite ExtensionRegistryLite; only passed through, never consulted.
package com.a.a;

public final class g {
    static final g a = new g();

    private g() {
    }
}
