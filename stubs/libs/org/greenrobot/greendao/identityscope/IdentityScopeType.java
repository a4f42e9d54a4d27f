/*
 * Stand-in for greenDAO's IdentityScopeType. The stand-in keeps no identity scope: every load reads
 * the row afresh, whichever type is chosen.
 */
package org.greenrobot.greendao.identityscope;

public enum IdentityScopeType {
    Session, None
}
