/*
 * An entry of AppSettings.custom_ad_tasks: a link with its title, cover image and coin reward.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class CustomAdTask implements Serializable {
    public String title;
    public int reward;
    public String webLink;
    public String cover;
}
