/*
 * Declares an empty type with no fields, so it holds no data.
 */
package com.obrezo.info;

public class WeChatUserMsgInfo {
}
