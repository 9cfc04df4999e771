/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.obrezo.view;

public class AddDecreaseView {
}
