/*
 * Stand-in for the Weex host's description of a component to create (the host runtime is not served
 * by any registry): the host fills its attributes before it creates the component.
 */
package com.taobao.weex.ui.action;

import com.taobao.weex.dom.WXAttr;

public class BasicComponentData {
    private final WXAttr mAttrs = new WXAttr();

    public WXAttr getAttrs() {
        return mAttrs;
    }
}
