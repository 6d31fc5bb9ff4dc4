/*
 * Declares public class BpUtils with no fields or methods.
 */
package com.lanremex.mefit.databaseMoudle.bp;

public class BpUtils {

}
