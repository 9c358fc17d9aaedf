/*
 * Spin answer that reuses the BaseBean envelope. code, msg and the Data payload all come from one
 * JSON object, and RxObserver routes refusals the same way as for any other call.
 */
package com.lanravio.service.data.bean.reponse;

import com.lanravio.common.net.BaseBean;

import java.util.List;

/**
 * Slot machine spin: the symbols, free spins left, winning lines and coins won.
 */
public class TigerRes extends BaseBean<TigerRes.Data> {

    public static class Data {
        /**
         * Symbols as strings, in the order the server sends them.
         */
        private List<String> results;
        private int freeTimes;
        private List<LuckyLine> luckyLines;
        private int totalAwards;
        private String freeToken;

        public List<String> getResults() {
            return results;
        }

        public int getFreeTimes() {
            return freeTimes;
        }

        public List<LuckyLine> getLuckyLines() {
            return luckyLines;
        }

        public int getTotalAwards() {
            return totalAwards;
        }

        public String getFreeToken() {
            return freeToken;
        }
    }

    public static class LuckyLine {
        /**
         * Identifies one winning line by its number only, without its symbols.
         */
        private int lineNum;

        public int getLineNum() {
            return lineNum;
        }
    }
}
