/*
 * Lets a fragment consume key-down events that MainActivity forwards to it first.
 */
package com.obrezo;

import android.view.KeyEvent;

public interface IComponent {
    /**
     * 由activity的onKeyDown转发，返回true表示已处理
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
