/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, not served by any registry):
 * com.litesuits.orm.db.annotation.PrimaryKey marks the field that is the table's primary key.
 */
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
    AssignType value();
}
