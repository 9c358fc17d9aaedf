/*
 * Referenced by AppSettings.price; both amounts are whole coins.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * Coins paid for one follow task and for one like task.
 */
public class UnitPrice implements Serializable {
    public int follow;
    public int like;
}
