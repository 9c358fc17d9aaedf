/*
 * An entry of AppSettings.fb_task: a url, username, title and coin reward.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class FbTask implements Serializable {
    public String title;
    public String username;
    public String url;
    public int reward;
}
