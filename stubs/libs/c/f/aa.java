/*
 * Stand-in for jxl's write.WriteException (jexcelapi) under its obfuscated name. The format
 * stand-ins (c.f.u, c.f.v) throw it in place of the served WriteException they catch.
 */
package c.f;

import jxl.write.WriteException;

public class aa extends WriteException {
    public aa(WriteException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
