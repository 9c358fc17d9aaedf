/*
 * An AppSettings rate task: a title, a url and its coin reward.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class RateTask implements Serializable {
    public String title;
    public String url;
    public int reward;
}
