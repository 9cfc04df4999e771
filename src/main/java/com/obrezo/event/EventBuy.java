/*
 * Declares a type with no fields or methods; an instance carries only its class.
 */
package com.obrezo.event;

public class EventBuy {
}
