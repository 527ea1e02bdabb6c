/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.galneto.master.phone;

public final class AppConstants {
}
