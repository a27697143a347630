/*
 * Stand-in for the Weex host's callback into the page's script (the host runtime is not served by
 * any registry): the host implements it; invoke delivers once, invokeAndKeepAlive keeps it usable.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
