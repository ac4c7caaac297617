/*
 * Declares the mobile REST API for the AndroidAnnotations Rest-Spring processor: the root URL is
 * fixed at compile time from SettingsHelper constants, bodies are converted with Gson, and
 * addContact posts a ContactItem to /contacts and returns the reply.
 */
package com.brimenex.app.services;

import com.brimenex.app.data.ContactItem;
import com.brimenex.app.helpers.SettingsHelper;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * The app's mobile API; use the generated ApiClient_.
 */
@Rest(rootUrl = SettingsHelper.MOBILE_API_ROOT + "/" + SettingsHelper.MOBILE_API_VERSION, converters = { GsonHttpMessageConverter.class })
public interface ApiClient extends RestClientRootUrl {
    @Post("/contacts")
    ContactItem addContact(@Body ContactItem contact);
}
