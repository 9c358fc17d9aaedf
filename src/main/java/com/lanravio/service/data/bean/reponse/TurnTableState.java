/*
 * Number of free wheel spins the account has left.
 */
package com.lanravio.service.data.bean.reponse;

public class TurnTableState {
    public int freeTimes;
}
