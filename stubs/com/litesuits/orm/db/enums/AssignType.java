/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, published only as a GitHub jar, no registry serves it):
 * com.litesuits.orm.db.enums.AssignType, how a primary key gets its value.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the entity sets the key itself; saving an entity whose key is null fails */
    BY_MYSELF,
    /** SQLite assigns the key (INTEGER AUTOINCREMENT) when the entity's key is 0 or null */
    AUTO_INCREMENT
}
