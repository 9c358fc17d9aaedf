/*
 * The wheel's answer after a spin, mapped by Gson.
 */
package com.lanravio.service.data.bean.reponse;

/**
 * The prize won: its position in the wheel and its text.
 */
public class TurnTableResult {
    public int index;
    public String description;
}
