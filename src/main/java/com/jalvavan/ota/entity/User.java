package com.jalvavan.ota.entity;

/**
 * The one EventBus payload; name carries the event's value (an index, "sit"/"stand", a height...).
 */
public class User {
    public String name;

    public User(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
