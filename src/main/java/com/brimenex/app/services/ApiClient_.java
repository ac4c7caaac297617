/*
 * Implements ApiClient with a Spring RestTemplate built once in the constructor; addContact posts
 * through it, and setRootUrl redirects every later request, as the tests do.
 */
package com.brimenex.app.services;

import android.content.Context;

import com.brimenex.app.data.ContactItem;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class ApiClient_
    implements ApiClient
{

    private String rootUrl;
    private RestTemplate restTemplate;

    public ApiClient_(Context context) {
        rootUrl = "https://api.example/v1";
        restTemplate = new RestTemplate();
        // Gson becomes the only converter, so bodies in both directions are JSON.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    }

    @Override
    public ContactItem addContact(ContactItem contact) {
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<ContactItem> requestEntity = new HttpEntity<ContactItem>(contact, httpHeaders);
        return restTemplate.exchange(rootUrl.concat("/contacts"), HttpMethod.POST, requestEntity, ContactItem.class).getBody();
    }

    @Override
    public String getRootUrl() {
        return rootUrl;
    }

    @Override
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

}
