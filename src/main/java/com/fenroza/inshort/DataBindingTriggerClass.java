/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenroza.inshort;

public class DataBindingTriggerClass {
}
