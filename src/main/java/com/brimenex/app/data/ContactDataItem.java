/*
 * Key and value pair that Gson maps to key_name and key_value, used for extra contact fields such
 * as a zip code.
 */
package com.brimenex.app.data;

import com.google.gson.annotations.SerializedName;

public class ContactDataItem {
    @SerializedName("key_name")
    public String keyName;

    @SerializedName("key_value")
    public String keyValue;

}
