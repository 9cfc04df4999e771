/*
 * Declares an empty type: no fields and no methods, only its class identity.
 */
package com.obrezo.event;

public class VideoEvent {
}
