/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.belravel.schooleducation.webapi.callback;

public  class SchoolAppServerTaskCallback {
}
