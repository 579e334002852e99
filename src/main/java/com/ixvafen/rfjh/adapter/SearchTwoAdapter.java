/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.ixvafen.rfjh.adapter;

public class SearchTwoAdapter {
}
