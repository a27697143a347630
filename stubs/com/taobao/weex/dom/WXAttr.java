/*
 * Stand-in for the Weex host's attribute map of a component (the host runtime is not served by any
 * registry): the attributes the page template gives, by name.
 */
package com.taobao.weex.dom;

import java.util.HashMap;

public class WXAttr extends HashMap<String, Object> {
}
