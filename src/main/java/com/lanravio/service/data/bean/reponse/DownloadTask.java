/*
 * Install task from AppSettings: a store link and its coin reward.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * url is the store page of the app to install; its package follows "id=".
 */
public class DownloadTask implements Serializable {
    public int reward;
    public String url;
}
