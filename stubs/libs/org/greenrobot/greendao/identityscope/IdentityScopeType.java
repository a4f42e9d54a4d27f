/*
 * Stand-in for greenDAO's IdentityScopeType: Session keeps one entity object per primary key for
 * the session's life (see DaoConfig.identityScope); None reads every row into a new object.
 */
package org.greenrobot.greendao.identityscope;

public enum IdentityScopeType {
    Session, None
}
