/*
 * Stand-in for the Umeng push SDK's message: a notification's custom text and its extra fields.
 */
package com.umeng.message;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra = new HashMap<String, String>();
}
