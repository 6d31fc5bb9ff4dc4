/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, not served by any registry):
 * com.litesuits.orm.db.annotation.NotNull gives the field's column a NOT NULL constraint.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NotNull {
}
