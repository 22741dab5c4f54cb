/*
 * Declares an empty class with no fields or methods.
 */
package com.example.myacttest;

public class Top {
}
