/*
 * Stand-in for the drama SDK's drama record (the SDK is not served by any registry): the public
 * fields the plug-in and the page's script read; fastjson turns it to and from JSON.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    /** The episode to start at, 1-based. */
    public int index = 1;
    public String title;
    public String coverImage;
    public int total;
    /** Episodes that play without unlocking. */
    public int freeSet;
    public String category;
    public String desc;
    public long popularity;
}
