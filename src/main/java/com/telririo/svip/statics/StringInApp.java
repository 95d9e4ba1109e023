/*
 * Four string constants, inapp1 to inapp4, whose values differ only in their trailing digit.
 */
package com.telririo.svip.statics;

public class StringInApp {
    public static final String inapp1 = "qkgameinapp1";
    public static final String inapp2 = "qkgameinapp2";
    public static final String inapp3 = "qkgameinapp3";
    public static final String inapp4 = "qkgameinapp4";
}
