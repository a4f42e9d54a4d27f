/*
 * Stand-in for greenDAO's DaoConfig: what a DAO needs to know about its table, read once by
 * reflection from the DAO class (its TABLENAME constant and the Property constants of its nested
 * Properties class, ordered by ordinal).
 */
package org.greenrobot.greendao.internal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DaoConfig implements Cloneable {
    public final Database db;
    public final String tablename;
    /** The entity's properties in column order. */
    public final Property[] properties;
    /** The primary-key property, or null when the entity has none. */
    public final Property pkProperty;
    /** Every column, quoted and comma-separated, in column order. */
    public final String allColumns;
    /**
     * The session's identity scope: the one entity object held for each primary key, so that a row
     * read twice gives the same object. Null for IdentityScopeType.None.
     */
    public Map<Object, WeakReference<Object>> identityScope;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            List<Property> list = new ArrayList<>();
            Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties", true, daoClass.getClassLoader());
            for (Field field : propertiesClass.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    list.add((Property) field.get(null));
                }
            }
            Collections.sort(list, new Comparator<Property>() {
                @Override
                public int compare(Property p1, Property p2) {
                    return p1.ordinal - p2.ordinal;
                }
            });
            properties = list.toArray(new Property[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read the table of " + daoClass, e);
        }
        Property pk = null;
        StringBuilder columns = new StringBuilder();
        for (Property property : properties) {
            if (property.primaryKey) {
                pk = property;
            }
            columns.append(columns.length() == 0 ? "" : ",").append('"').append(property.columnName).append('"');
        }
        pkProperty = pk;
        allColumns = columns.toString();
    }

    @Override
    public DaoConfig clone() {
        try {
            DaoConfig copy = (DaoConfig) super.clone();
            copy.identityScope = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void initIdentityScope(IdentityScopeType type) {
        identityScope = type == IdentityScopeType.Session ? new HashMap<Object, WeakReference<Object>>() : null;
    }

    public void clearIdentityScope() {
        if (identityScope != null) {
            synchronized (identityScope) {
                identityScope.clear();
            }
        }
    }
}
