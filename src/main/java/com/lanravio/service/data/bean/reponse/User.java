/*
 * Account part of AppSettings, with its balance, invite codes and profile fields held as text.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * The device's account; coins is the balance the app shows.
 */
public class User implements Serializable {
    public int coins;
    public boolean is_new;
    public String invitingCode;
    public String invitedCode;
    public String username;
    public String gender;
    public String birthday;
    public int level;
}
