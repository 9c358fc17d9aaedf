/*
 * Feedback body whose three text fields are set once in the constructor. No e-mail check happens
 * here.
 */
package com.lanravio.service.data.bean.request;

/**
 * A feedback ticket.
 */
public class CustomService {
    public String type;
    public String email;
    public String content;

    public CustomService(String type, String email, String content) {
        this.type = type;
        this.email = email;
        this.content = content;
    }
}
