/*
 * Contact record sent to and returned by the API, with each field mapped by Gson to the JSON name
 * in its annotation. MessageHelper fills platform, mobileId and messageCode, and adds email and
 * extraData when they are stored; id is read from the server's reply.
 */
package com.brimenex.app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactItem {
    @SerializedName("id")
    public String id;

    @SerializedName("mobile_id")
    public String mobileId;

    @SerializedName("sns_endpoint")
    public String snsEndpoint;

    @SerializedName("client_ip")
    public String clientIp;

    @SerializedName("message_code")
    public String messageCode;

    /**
     * As a primitive, this reads as 0 when it is never set.
     */
    @SerializedName("platform")
    public int platform;

    @SerializedName("email")
    public String email;

    @SerializedName("extra_data")
    public List<ContactDataItem> extraData;
}
